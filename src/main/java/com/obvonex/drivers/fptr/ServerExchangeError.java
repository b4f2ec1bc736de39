/*
 * Extends Exception rather than Error, so it is checked; it is created empty or around a cause.
 */
package com.obvonex.drivers.fptr;

public class ServerExchangeError extends Exception {

    public ServerExchangeError(Throwable throwable) {
        super(throwable);
    }

    public ServerExchangeError() {
    }
}
