// Stand-in for the remote fiscal-printer driver server (absent here) that FptrProxy calls over TCP on 127.0.0.1.
package com.obvonex.drivers.fptr;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlSerializer;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the remote driver server that FptrProxy talks to: it listens on 127.0.0.1 and
 * answers the proxy's protocol (frames of a 4-byte big-endian length and a UTF-8 XML
 * <method name=".."><param name=".." type="i|f|b|s|array">..</param>..</method>), running each
 * method on a VirtualPrinter with one property set per connection and sending back its outputs.
 */
public class DriverServer implements AutoCloseable {
    private final VirtualPrinter device;
    private final ServerSocket server;
    private final java.util.List<Socket> connections = new java.util.concurrent.CopyOnWriteArrayList<Socket>();

    public DriverServer(VirtualPrinter device) throws IOException {
        this.device = device;
        server = new ServerSocket(0, 8, InetAddress.getByName("127.0.0.1"));
        Thread accept = new Thread(new Runnable() {
            public void run() {
                try {
                    while (true) {
                        final Socket socket = server.accept();
                        connections.add(socket);
                        new Thread(new Runnable() {
                            public void run() {
                                serve(socket);
                            }
                        }).start();
                    }
                } catch (IOException closed) {
                }
            }
        }, "DriverServer");
        accept.setDaemon(true);
        accept.start();
    }

    public int getPort() {
        return server.getLocalPort();
    }

    @Override
    public void close() throws IOException {
        server.close();
        for (Socket socket : connections)
            socket.close();
    }

    private void serve(Socket socket) {
        Map<String, Object> props = new HashMap<String, Object>();
        props.put("DeviceEnabled", true);
        try (Socket s = socket) {
            DataInputStream in = new DataInputStream(s.getInputStream());
            DataOutputStream out = new DataOutputStream(s.getOutputStream());
            while (true) {
                byte[] request = new byte[in.readInt()];
                in.readFully(request);
                byte[] reply = answer(new String(request, StandardCharsets.UTF_8), props).getBytes(StandardCharsets.UTF_8);
                byte[] frame = new byte[reply.length + 4];
                java.nio.ByteBuffer.wrap(frame).putInt(reply.length).put(reply);
                out.write(frame);
                out.flush();
            }
        } catch (Exception e) {
            // the client went away
        }
    }

    private String answer(String request, Map<String, Object> props) throws Exception {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader(request));
        parser.nextTag();
        String method = parser.getAttributeValue(null, "name");
        while (parser.nextTag() == XmlPullParser.START_TAG) {
            String name = parser.getAttributeValue(null, "name");
            String type = parser.getAttributeValue(null, "type");
            String text = parser.nextText();
            if ("i".equals(type))
                props.put(name, Integer.parseInt(text));
            else if ("f".equals(type))
                props.put(name, Double.parseDouble(text));
            else if ("b".equals(type))
                props.put(name, Boolean.parseBoolean(text));
            else if ("array".equals(type)) {
                String[] parts = text.split(":");
                Integer[] values = new Integer[parts.length];
                for (int i = 0; i < parts.length; i++)
                    values[i] = Integer.parseInt(parts[i]);
                props.put(name, values);
            } else
                props.put(name, text);
        }
        Map<String, Object> outputs = device.run(method, props);

        XmlSerializer serializer = Xml.newSerializer();
        StringWriter writer = new StringWriter();
        serializer.setOutput(writer);
        serializer.startDocument("UTF-8", null);
        serializer.startTag(null, "method");
        serializer.attribute(null, "name", method);
        for (Map.Entry<String, Object> entry : outputs.entrySet()) {
            Object value = entry.getValue();
            String type = value instanceof Integer ? "i" : value instanceof Double ? "f"
                    : value instanceof Boolean ? "b" : value instanceof Date ? "array" : "s";
            if (value instanceof Date) {
                // dates go as day:month:year, times as hour:minute:second
                Calendar c = Calendar.getInstance();
                c.setTime((Date) value);
                value = entry.getKey().equals("Time")
                        ? c.get(Calendar.HOUR_OF_DAY) + ":" + c.get(Calendar.MINUTE) + ":" + c.get(Calendar.SECOND)
                        : c.get(Calendar.DAY_OF_MONTH) + ":" + (c.get(Calendar.MONTH) + 1) + ":" + c.get(Calendar.YEAR);
            }
            serializer.startTag(null, "param");
            serializer.attribute(null, "name", entry.getKey());
            serializer.attribute(null, "type", type);
            serializer.text(String.valueOf(value));
            serializer.endTag(null, "param");
        }
        serializer.endTag(null, "method");
        serializer.endDocument();
        return writer.toString();
    }
}
