// Stand-in for Google Play services' LocationRequest (play-services-location): the interval,
// fastest interval and priority of a fused request.
package com.google.android.gms.location;

public class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;

    private long m_interval;
    private long m_fastestInterval;
    /**
     * All default to zero, unlike the served request.
     */
    private int m_priority;

    public LocationRequest setInterval(long millis) {
        m_interval = millis;
        return this;
    }

    public long getInterval() {
        return m_interval;
    }

    public LocationRequest setFastestInterval(long millis) {
        m_fastestInterval = millis;
        return this;
    }

    long getFastestInterval() {
        return m_fastestInterval;
    }

    public LocationRequest setPriority(int priority) {
        m_priority = priority;
        return this;
    }

    int getPriority() {
        return m_priority;
    }
}
