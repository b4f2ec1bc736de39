package com.obvonex.drivers.fptr;

/**
 * The driver server's connection broke off in the middle of a call.
 */
public class ConnectionLostException extends Exception {

    /**
     * Keeps the failure that broke the connection as the cause.
     */
    public ConnectionLostException(Throwable throwable) {
        super(throwable);
    }

    /**
     * For a break found without an underlying exception.
     */
    public ConnectionLostException() {
    }
}
