/*
 * Contract for an endpoint that sends method calls with arguments and accepts one handler for
 * incoming calls.
 */
package ru.soldalia.mobile.interbus;

import java.util.ArrayList;

public interface ITransport {
    String Destination();
    Object Call(String method, ArrayList<Object> args);
    void Listen(Handler h);

    interface Handler {
        Object onCalled(String method, ArrayList<Object> args);
    }
}
