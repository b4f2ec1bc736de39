// Stand-in for Qt's QtMultimediaUtils (the Qt runtime is a host, not rebuilt here): keeps the context it is given.
package org.qtproject.qt5.android.multimedia;

import android.content.Context;

public class QtMultimediaUtils {
    private static Context s_context;

    public static void setContext(Context context) {
        s_context = context;
    }
}
