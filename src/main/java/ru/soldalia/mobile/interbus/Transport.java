/*
 * Carries JSON method calls over one SocketJni port to a named destination. Call encodes the
 * method and parameters, sends them, and decodes the reply's result. Incoming requests on the same
 * port reach OnRequest only after Listen has registered this object. OnRequest decodes the
 * request, passes it to the stored handler, and encodes the handler's return value as the reply.
 */
package ru.soldalia.mobile.interbus;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.soldalia.mobile.LogJni;

public final class Transport implements ITransport, SocketJni.Handler {
    public static boolean debug = false;

    private int m_port;
    private String m_dst;
    private ITransport.Handler m_handler = null;

    public Transport(String dst, int port) {
        m_dst = dst;
        m_port = port;
    }

    @Override
    public String Destination() {
        return m_dst;
    }

    /**
     * For example, Call("sum", [1, 2]) sends {"method":"sum","params":[1,2]}; a reply of
     * {"result":3} returns 3, while a missing or null result returns null.
     */
    @Override
    public Object Call(String method, ArrayList<Object> params) {
        JSONObject json = new JSONObject();
        try {
            json.put("method", method);
            if (params != null) {
                JSONArray array = new JSONArray();
                for (Object p : params) {
                    array.put(p);
                }
                json.put("params", array);
            } else {
                // A null list is sent as an explicit JSON null, so the receiver sees "params"
                // present but null.
                json.put("params", JSONObject.NULL);
            }
        } catch (JSONException e) {
            // If encoding fails, the error is logged and the partly built object is still sent.
            LogJni.e("Transport", "marshal err: " + e.getMessage());
        }
        String in = json.toString();

        String out = SocketJni.Send(m_port, in);
        if (debug) {
            LogJni.i("Transport", "Send port: " + Integer.toString(m_port) + ", in: " + in + ", out: " + out);
        }

        Object res = null;
        try {
            json = new JSONObject(out);
            // A non-null "error" is only logged, and the result is still read.
            if (!json.isNull("error")) {
                LogJni.e("Transport", (String)json.get("error"));
            }
            if (!json.isNull("result")) {
                res = json.get("result");
            }
        } catch (JSONException e) {
            LogJni.e("Transport", "unmarshal err: " + e.getMessage());
        }
        return res;
    }

    /**
     * Passing null clears the stored handler but does not remove this object from the SocketJni
     * registry.
     */
    @Override
    public void Listen(Handler h) {
        m_handler = h;
        if (m_handler != null) {
            SocketJni.Listen(m_port, this);
        }
    }

    /**
     * A request that cannot be parsed gets an empty-string reply, and the handler is not called.
     */
    @Override
    public String OnRequest(String in) {
        String method = "";
        ArrayList<Object> params = new ArrayList<Object>();
        JSONObject json = null;
        try {
            json = new JSONObject(in);
            method = (String)json.get("method");
            if (!json.isNull("params")) {
                JSONArray array = json.getJSONArray("params");
                for (int i = 0; i < array.length(); i++) {
                    params.add(array.get(i));
                }
            }
        } catch (JSONException e) {
            LogJni.e("Transport", "unmarshal err: " + e.getMessage());
            return "";
        }

        Object res = m_handler.onCalled(method, params);

        String out = "";
        json = new JSONObject();
        try {
            // org.json drops a key when it is put with a null value, so a null result leaves
            // "result" out of the reply.
            json.put("result", res);
            json.put("error", "");
            out = json.toString();
        } catch (JSONException e) {
            LogJni.e("Transport", "marshal err: " + e.getMessage());
            return "";
        }

        if (debug) {
            LogJni.i("Transport", "OnRequest in: " + in + ", out: " + out);
        }
        return out;
    }
}
