/*
 * Checks the Java end of the socket bridge. Requests that arrive from native code on numbered
 * ports must be answered, and the outgoing _Send calls they trigger are answered by a fake native
 * half. That half echoes pings and evaluates a small JSON call with method and params. Setup first
 * sends an empty request on the setup port and expects an empty reply, before any other port is
 * used.
 */
package ru.soldalia.mobile.interbus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = InterBusTest.NativeSide.class)
public class InterBusTest {
    /** Plays the native half behind _Send: Go on the ping port, Qt on its bus port. */
    @Implements(SocketJni.class)
    public static class NativeSide {
        @Implementation
        protected static String _Send(int port, String data) throws Exception {
            // Ping replies append a marker, so the final string shows every hop in order: go,
            // java's greeting, go's answer, java's welcome.
            if (port == SocketJni.Port_Ping) {
                return data + " -> go answers";
            }
            JSONObject call = new JSONObject(data);
            JSONArray p = call.getJSONArray("params");
            // Only Sum gets a result, for example params [2,3] give 5. Any other method gets a
            // JSON null and an empty error.
            Object result = "Sum".equals(call.getString("method")) ? p.getInt(0) + p.getInt(1) : null;
            return new JSONObject().put("result", result).put("error", "").toString();
        }
    }

    @Before
    public void setUp() {
        assertEquals("", SocketJni._OnRequest(SocketJni.Port_Setup, ""));
    }

    @Test
    public void pingMakesTheRoundTripThroughNative() {
        assertEquals("go -> hello, I am java -> go answers -> java welcomes you",
                SocketJni._OnRequest(SocketJni.Port_Ping, "go"));
    }

    @Test
    public void busCarriesGoCallToQtAndRefusesUnknownMethod() throws Exception {
        JSONObject reply = new JSONObject(SocketJni._OnRequest(SocketJni.Port_Bus_JavaGo,
                "{\"method\":\"dst_qt.Sum\",\"params\":[2,3]}"));
        assertEquals(5, reply.getInt("result"));
        assertEquals("", reply.getString("error"));

        reply = new JSONObject(SocketJni._OnRequest(SocketJni.Port_Bus_JavaQt,
                "{\"method\":\"dst_java.Nope\",\"params\":[]}"));
        // A refused method still has an empty error, so a caller can tell refusal only from the
        // null result.
        assertTrue(reply.isNull("result"));
        assertEquals("", reply.getString("error"));
        // An unknown port such as 99 is expected to get an empty reply rather than an exception.
        assertEquals("", SocketJni._OnRequest(99, "{}"));
    }
}
