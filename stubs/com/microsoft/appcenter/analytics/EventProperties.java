// Stand-in for App Center Analytics' event properties: the typed values an event carries.
package com.microsoft.appcenter.analytics;

import java.util.LinkedHashMap;
import java.util.Map;

public class EventProperties {
    private final Map<String, Object> properties = new LinkedHashMap<>();

    public EventProperties set(String key, String value) {
        properties.put(key, value);
        return this;
    }

    public EventProperties set(String key, long value) {
        properties.put(key, value);
        return this;
    }
}
