/*
 * Registers a handler on the ping port that answers each request by sending it back over the same
 * port and adding text on both legs.
 */
package ru.soldalia.mobile.interbus;

import ru.soldalia.mobile.LogJni;

public final class Ping implements SocketJni.Handler {

    public static void Setup() {
        LogJni.i("Ping", "Setup");
        SocketJni.Listen(SocketJni.Port_Ping, new Ping());
    }

    @Override
    public String OnRequest(String data) {
        // The reply wraps the other side's answer between two added phrases, so the log shows the
        // whole round trip.
        data += " -> hello, I am java";
        data = SocketJni.Send(SocketJni.Port_Ping, data);
        data += " -> java welcomes you";
        LogJni.i("Ping", data);
        return data;
    }
}
