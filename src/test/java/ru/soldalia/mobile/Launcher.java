package ru.soldalia.mobile;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app in its host here: STMobile through create, start and resume, then prints what
 * the screen shows and saves it as target/stmobile.png. Run by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
    @Test
    public void start() throws Exception {
        QtHost.installPlayServices();
        STMobile activity = QtHost.start(QtHost.launchParameters("Core", "Gui", "Qml")).get();
        shadowOf(Looper.getMainLooper()).idle();
        TextView title = activity.findViewById(R.id.launchStateTitle);
        TextView status = activity.findViewById(R.id.launchStateStatus);
        System.out.println("STMobile: " + title.getText() + " / " + status.getText());
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/stmobile.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to target/stmobile.png");
    }
}
