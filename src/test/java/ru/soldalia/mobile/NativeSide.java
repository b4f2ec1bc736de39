package ru.soldalia.mobile;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Plays the app's native half for the system bridges: the natives they call back into are
 * recorded here, one line a call, as "name(arguments)".
 */
public final class NativeSide {
    public static final List<String> calls = Collections.synchronizedList(new ArrayList<>());

    static void record(String name, Object... args) {
        StringBuilder line = new StringBuilder(name).append('(');
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            line.append(i > 0 ? ", " : "")
                .append(arg instanceof Object[] ? Arrays.toString((Object[]) arg)
                        : arg instanceof int[] ? Arrays.toString((int[]) arg) : String.valueOf(arg));
        }
        calls.add(line.append(')').toString());
    }

    @Implements(LogJni.class)
    public static class Log {
        @Implementation protected static void _logDebug(String msg) { record("_logDebug", msg); }
        @Implementation protected static void _logInfo(String msg) { record("_logInfo", msg); }
        @Implementation protected static void _logWarn(String msg) { record("_logWarn", msg); }
        @Implementation protected static void _logErr(String msg) { record("_logErr", msg); }
    }

    @Implements(TimerJni.class)
    public static class Timer {
        @Implementation protected static void _onTimeout(long actionPointer) { record("_onTimeout", actionPointer); }
    }

    @Implements(SystemJni.class)
    public static class System {
        @Implementation
        public static void permissionRequested(String[] permissions, int[] result) {
            record("permissionRequested", permissions, result);
        }
    }
}
