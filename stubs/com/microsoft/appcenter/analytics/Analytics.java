// Stand-in for App Center Analytics (an analytics service): only named at start; records nothing.
package com.microsoft.appcenter.analytics;

public final class Analytics {
    /**
     * Records nothing, unlike App Center, which sends the event.
     */
    public static void trackEvent(String name, EventProperties properties) {
    }
}
