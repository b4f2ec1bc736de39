package ru.soldalia.mobile;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import ru.soldalia.server.UpdateServer;

/**
 * Starts the app in its host here, with the update server stand-in serving a library zip made
 * here: STMobile through create, start and resume, the library download and unpacking, up to the
 * Qt loader callback; then prints what the screen shows and saves it as target/stmobile.png.
 * Run by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
    @Test
    public void start() throws Exception {
        QtHost.installPlayServices();
        // The update server stand-in serves a library zip made here, at the manifest's address
        File zip = QtHost.libraryZip(new File("target/stmobile.libs.zip"), "Core", "Gui", "Qml");
        STMobile activity;
        // The server closes when this block ends, so the download has to be complete once runUntil
        // returns.
        try (UpdateServer server = QtHost.startUpdateServer(zip)) {
            System.out.println("Update server stand-in: serving " + zip + " at the manifest's address");
            activity = QtHost.start(QtHost.launchParameters("Core", "Gui", "Qml")).get();
            // modules is null-checked below, so the screen is still printed and saved even if the
            // loader callback never came.
            QtHost.runUntil(() -> QtHost.loadedModules != null);
        }
        Bundle modules = QtHost.loadedModules;
        File lib = new File(activity.getFilesDir(), "lib");
        System.out.println("Unpacked into " + lib + ": " + Arrays.toString(lib.list()));
        System.out.println("Qt loader callback: "
                + (modules == null ? "not reached" : "native.libraries=" + modules.getStringArrayList("native.libraries")));
        TextView title = activity.findViewById(R.id.launchStateTitle);
        TextView status = activity.findViewById(R.id.launchStateStatus);
        System.out.println("STMobile: " + title.getText() + " / " + status.getText());
        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's size; a zero width or height makes createBitmap throw.
        // Real pixels come from the native graphics mode.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/stmobile.png")) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to target/stmobile.png");
    }
}
