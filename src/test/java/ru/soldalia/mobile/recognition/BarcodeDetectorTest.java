/*
 * Checks the barcode detector on synthetic camera frames. ZXing draws a QR code and a Code 128
 * into a grayscale picture, frame packs it as NV21 turned by a quarter, and detect submits it with
 * rotation 90 and waits. Results arrive through the recorded detectionSucceeded. A blank frame is
 * expected to report an empty array rather than nothing.
 */
package ru.soldalia.mobile.recognition;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = BarcodeDetectorTest.NativeSide.class)
public class BarcodeDetectorTest {
    /** Records what reaches native code. */
    @Implements(BarcodeDetector.class)
    public static class NativeSide {
        static String[] values;

        @Implementation
        protected static void detectionSucceeded(String[] v) {
            values = v;
        }
    }

    /** An NV21 frame of an upright w x h picture, turned a quarter counterclockwise as a sensor held upright gives it. */
    static byte[] frame(int w, int h, BitMatrix... codes) {
        byte[] upright = new byte[w * h];
        // White background, so that only the dark modules drawn below are 0.
        Arrays.fill(upright, (byte) 255);
        int left = 20;
        for (BitMatrix m : codes) {
            for (int y = 0; y < m.getHeight(); y++) {
                for (int x = 0; x < m.getWidth(); x++) {
                    // Codes sit 20 rows down and start 20 columns in, with a 40-pixel gap between
                    // them. For example, the 160-wide QR code covers columns 20 to 179 and the
                    // 300-wide Code 128 starts at 220, which still fits within 560.
                    if (m.get(x, y)) upright[(20 + y) * w + left + x] = 0;
                }
            }
            left += m.getWidth() + 40;
        }
        byte[] nv21 = new byte[w * h * 3 / 2];
        // NV21 is the w×h luma plane followed by interleaved chroma taking half that size again;
        // 128 there means no color.
        Arrays.fill(nv21, (byte) 128);
        // The frame is h wide and w high; ROTATION_90 turns it back upright.
        for (int y = 0; y < w; y++) {
            for (int x = 0; x < h; x++) {
                // Frame pixel (x, y) takes upright pixel (column y, row h-1-x). For example, the
                // upright top-left pixel lands at the frame's top-right corner, x = h-1 and y = 0.
                nv21[y * h + x] = upright[(h - 1 - x) * w + y];
            }
        }
        return nv21;
    }

    static String[] detect(BarcodeDetector d, byte[] nv21, int w, int h) throws InterruptedException {
        NativeSide.values = null;
        // Width and height are passed swapped, because the rotated frame is h wide and w high.
        assertTrue(d.startDetection(nv21, h, w, 90));
        // One pass at a time: a frame arriving meanwhile is refused.
        assertFalse(d.startDetection(nv21, h, w, 90));
        // Waits at most 500 rounds of 10 ms. Each round idles the main looper, so anything the
        // detector posted there gets to run.
        for (int i = 0; i < 500 && d.IsDetectionRunning(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return NativeSide.values;
    }

    @Test
    public void decodesEachBarcodeInTheFrameAndNoneInABlankOne() throws Exception {
        MultiFormatWriter writer = new MultiFormatWriter();
        BitMatrix qr = writer.encode("ST-QR-42", BarcodeFormat.QR_CODE, 160, 160);
        BitMatrix code128 = writer.encode("SKU1234567", BarcodeFormat.CODE_128, 300, 120);
        BarcodeDetector d = new BarcodeDetector();

        String[] found = detect(d, frame(560, 200, qr, code128), 560, 200);
        // Sorted because the test does not rely on the order in which codes are reported.
        Arrays.sort(found);
        assertArrayEquals(new String[] {"SKU1234567", "ST-QR-42"}, found);
        assertArrayEquals(new String[0], detect(d, frame(560, 200), 560, 200));
    }
}
