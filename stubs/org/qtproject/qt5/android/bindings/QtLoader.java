// Stand-in for Qt's loader (the Qt runtime is a host, not rebuilt here): the host sets the loader
// that QtActivity runs during onCreate; Callback receives the module bundle to load.
package org.qtproject.qt5.android.bindings;

import android.os.Bundle;

public abstract class QtLoader {
    public interface Callback {
        void load(Bundle modules);
    }

    private static QtLoader s_loader;

    public static void setLoader(QtLoader loader) {
        s_loader = loader;
    }

    static void loadActivity(QtActivity activity) {
        if (s_loader != null) {
            s_loader.onCreate(activity);
        }
    }

    protected abstract void onCreate(QtActivity activity);
}
