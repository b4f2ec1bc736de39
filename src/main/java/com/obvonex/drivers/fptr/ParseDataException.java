/*
 * Checked exception with no fields of its own, optionally wrapping a cause.
 */
package com.obvonex.drivers.fptr;

public class ParseDataException extends Exception {

    public ParseDataException(Throwable throwable) {
        super(throwable);
    }

    public ParseDataException() {
    }
}
