/*
 * Checks text recognition on a frame drawn with Android graphics in native mode. The rendered line
 * of text is converted to NV21 luma and submitted, and the words come back through the recorded
 * success callback. An empty frame is expected to reach the failure callback and leave the
 * recognizer free for the next call.
 */
package ru.soldalia.mobile.recognition;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = OpticalCharacterRecognizerTest.NativeSide.class)
public class OpticalCharacterRecognizerTest {
    /** Records what reaches native code. */
    @Implements(OpticalCharacterRecognizer.class)
    public static class NativeSide {
        static String[] values;
        /**
         * Set only by the failure callback and never cleared, so it is null until an empty frame
         * has been sent.
         */
        static String error;

        @Implementation
        protected static void notifyRecognizeSuccess(String[] v) {
            values = v;
        }

        @Implementation
        protected static void notifyRecognizeFailure(String e) {
            error = e;
        }
    }

    @Test
    public void sendsTheWordsPrintedInTheFrame() throws Exception {
        int w = 640, h = 200;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(56);
        // Black text 56 pixels high with its baseline at y = 120, so the whole line stays inside
        // the 200-pixel-high frame.
        canvas.drawText("MILK 2 LITRES", 40, 120, paint);

        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        byte[] nv21 = new byte[w * h * 3 / 2];
        // Chroma 128 is neutral, so the frame is pure grayscale.
        Arrays.fill(nv21, (byte) 128);
        for (int i = 0; i < pixels.length; i++) {
            // Luma from the standard 299/587/114 weights. White gives (255·1000)/1000 = 255, black
            // gives 0, and anti-aliased edges fall in between.
            nv21[i] = (byte) ((Color.red(pixels[i]) * 299 + Color.green(pixels[i]) * 587 + Color.blue(pixels[i]) * 114) / 1000);
        }

        OpticalCharacterRecognizer ocr = new OpticalCharacterRecognizer();
        assertTrue(ocr.recognize(nv21, w, h, 0));
        // A second call while recognition is still running is refused.
        assertFalse(ocr.recognize(nv21, w, h, 0));
        await(ocr);
        // The line is expected back as one string, not split into words.
        assertArrayEquals(new String[] {"MILK 2 LITRES"}, NativeSide.values);

        // An empty frame can't be read: the failure reaches native code and frees the recognizer.
        assertTrue(ocr.recognize(new byte[0], 0, 0, 0));
        await(ocr);
        assertNotNull(NativeSide.error);
        assertFalse(ocr.isRecognitionRunning());
    }

    private static void await(OpticalCharacterRecognizer ocr) throws InterruptedException {
        // Waits at most 1000 rounds of 10 ms, idling the main looper each time so results posted
        // there are delivered.
        for (int i = 0; i < 1000 && ocr.isRecognitionRunning(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
