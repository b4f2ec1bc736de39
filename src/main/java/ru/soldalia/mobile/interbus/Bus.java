package ru.soldalia.mobile.interbus;

import java.util.ArrayList;
import java.util.TreeMap;

import ru.soldalia.mobile.LogJni;

/**
 * Java's stop on the bus between the Go and Qt halves: each half calls Java on its own bus port,
 * naming the method as "destination.method" (e.g. "dst_qt.Show"), and Bus carries the call on to
 * the transport of that destination and returns its result. A destination with no transport is
 * logged and answered with no result.
 */
public final class Bus implements ITransport.Handler {
    /**
     * Keyed by destination prefix; filled only in Setup and afterwards only read by onCalled.
     */
    private static final TreeMap<String, ITransport> m_transports = new TreeMap<String, ITransport>();

    public static void Setup() {
        LogJni.i("Bus", "Setup");
        Bus bus = new Bus();
        // Each transport is registered before it listens, so a call that arrives at once already
        // finds its destination.
        for (ITransport t : new ITransport[] {
                new Transport(SocketJni.Dst_Go, SocketJni.Port_Bus_JavaGo),
                new Transport(SocketJni.Dst_Qt, SocketJni.Port_Bus_JavaQt)}) {
            m_transports.put(t.Destination(), t);
            t.Listen(bus);
        }
    }

    @Override
    public Object onCalled(String method, ArrayList<Object> args) {
        int dot = method.indexOf('.');
        // No dot, or a dot at position 0, means no destination; e.g. "dst_qt.Show" gives "dst_qt"
        // and "Show".
        ITransport t = dot > 0 ? m_transports.get(method.substring(0, dot)) : null;
        if (t == null) {
            LogJni.e("Bus", "unknown method: " + method);
            return null;
        }
        // Splits at the first dot, so any later dots stay in the method name.
        return t.Call(method.substring(dot + 1), args);
    }
}
