/*
 * Contract that each crash-reporting backend chosen by CrashReport implements: SDK setup, then
 * native crash handler setup.
 */
package ru.soldalia.mobile.crashreport;

import android.app.Application;

public interface CrashReportInitializer {
    void initialize(Application application);
    void setupNativeCrashesListener();
}
