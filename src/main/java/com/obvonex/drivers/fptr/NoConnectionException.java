/*
 * Checked exception with no state of its own, created either empty or around a cause.
 */
package com.obvonex.drivers.fptr;

public class NoConnectionException extends Exception {

    public NoConnectionException(Throwable throwable) {
        super(throwable);
    }

    public NoConnectionException() {
    }
}
