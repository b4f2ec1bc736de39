// Stand-in for Qt's QtActivity (the Qt runtime is a host, not rebuilt here): a plain Activity
// that, in onCreate, runs the loader the host has set, as Qt's customised loader does.
package org.qtproject.qt5.android.bindings;

import android.app.Activity;
import android.os.Bundle;

import org.qtproject.qt5.android.QtNative;

public class QtActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QtNative.setActivity(this);
        QtLoader.loadActivity(this);
    }
}
