/*
 * Runs the package's registrations in order: the ping handler first, then the bus.
 */
package ru.soldalia.mobile.interbus;

import ru.soldalia.mobile.LogJni;

public final class Setup {
    public static void Do() {
        LogJni.i("InterBus", "Setup");
        Ping.Setup();
        Bus.Setup();
    }
}
