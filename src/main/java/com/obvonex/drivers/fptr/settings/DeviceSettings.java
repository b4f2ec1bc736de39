/*
 * Holds settings as an insertion-ordered key/value map that fromXML fills from a pull parser and
 * toXML writes back with the platform serializer, so keys come out in the order they were first
 * seen. fromXML merges into what is already held rather than clearing it, and get, add and getMap
 * all work on that same map.
 */
package com.obvonex.drivers.fptr.settings;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlSerializer;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The driver's device settings: the XML <settings version=".."><value name="Key">text</value>...
 * </settings> as an ordered map of keys to values.
 */
public class DeviceSettings {
    /**
     * Written by toXML unless fromXML met a settings tag that carries a version attribute.
     */
    private String version = "4";
    private final Map<String, String> values = new LinkedHashMap<String, String>();

    /** Reads the settings XML; null or unreadable XML leaves the settings as they were. */
    public void fromXML(String xml) {
        if (xml == null)
            return;
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(xml));
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG)
                    continue;
                // For a value tag, nextText reads the element's text and leaves the parser on its
                // end tag; a repeated name overwrites the value but keeps its first position in
                // the map.
                if (parser.getName().equals("settings") && parser.getAttributeValue(null, "version") != null)
                    version = parser.getAttributeValue(null, "version");
                else if (parser.getName().equals("value"))
                    values.put(parser.getAttributeValue(null, "name"), parser.nextText());
            }
        } catch (Exception e) {
            // Values read before the failure stay in the map.
            android.util.Log.e("DeviceSettings", "Can't read settings", e);
        }
    }

    public String toXML() {
        try {
            XmlSerializer serializer = Xml.newSerializer();
            StringWriter writer = new StringWriter();
            serializer.setOutput(writer);
            serializer.startDocument("UTF-8", null);
            serializer.startTag(null, "settings");
            serializer.attribute(null, "version", version);
            for (Map.Entry<String, String> entry : values.entrySet()) {
                serializer.startTag(null, "value");
                serializer.attribute(null, "name", entry.getKey());
                // A null value is written as empty text, so it reads back as "".
                serializer.text(entry.getValue() == null ? "" : entry.getValue());
                serializer.endTag(null, "value");
            }
            serializer.endTag(null, "settings");
            serializer.endDocument();
            return writer.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The value of a key, null when it is absent. */
    public String get(String key) {
        return values.get(key);
    }

    public void add(String key, String value) {
        values.put(key, value);
    }

    public Map<String, String> getMap() {
        // This is the live map, so edits made through it show up in the next toXML.
        return values;
    }
}
