/*
 * Bridges string messages between Java and native code by port number. Outgoing messages pass
 * through Send to the native _Send and come back as a reply string. Incoming messages enter
 * through _OnRequest, which hands them to the handler that Listen registered for that port in a
 * shared static map.
 */
package ru.soldalia.mobile.interbus;

import java.util.TreeMap;

import ru.soldalia.mobile.LogJni;

public final class SocketJni {
    public static boolean debug = false;

    public static final String Dst_Go = "dst_go";
    public static final String Dst_Qt = "dst_qt";
    public static final String Dst_Java = "dst_java";

    public static final int Port_Setup = 101;

    public static final int Port_Ping = 110;

    public static final int Port_Bus_JavaGo = 120;
    public static final int Port_Bus_JavaQt = 20;

    public static String Destination() {
        return Dst_Go;
    }

    public static String Send(int port, String data) {
        String reply = _Send(port, data);
        if (debug) {
            LogJni.i("SocketJni", "Send port: " + Integer.toString(port) + ", in: " + data + ", out: " + reply);
        }
        return reply;
    }

    public interface Handler {
        String OnRequest(String data);
    }
    /**
     * Holds one handler per port, so a second Listen on the same port replaces the first.
     */
    private static TreeMap<Integer, Handler> m_handlers = new TreeMap<Integer, Handler>();

    public static void Listen(int port, Handler h) {
        m_handlers.put(new Integer(port), h);
    }

    public static String _OnRequest(int port, String data) {
        if (debug) {
            LogJni.i("SocketJni", "_OnRequest port: " + Integer.toString(port) + ", data: " + data);
        }

        String reply = "";
        // A request on the setup port runs the package registration instead of a handler lookup,
        // so it works before any handler exists.
        if (port == SocketJni.Port_Setup) {
            Setup.Do();
        } else {
            Handler h = m_handlers.get(new Integer(port));
            if (h != null) {
                reply = h.OnRequest(data);
            } else {
                // An unknown port, like the setup port, gets an empty-string reply.
                LogJni.e("SocketJni", "not found handler for port: " + Integer.toString(port));
            }
        }
        return reply;
    }

    /**
     * Implemented in native code; Send wraps it only to add debug logging.
     */
    public static native String _Send(int port, String data);
}
