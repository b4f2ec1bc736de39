// Stand-in for Firebase ML Vision's on-device barcode detector (not served): ZXing
// (com.google.zxing:core) decodes every barcode of the asked symbologies in the frame, off the
// main thread; the task's listeners run on the main thread.
package com.google.firebase.ml.vision.barcode;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Unlike Firebase's detector, it has no close().
 */
public class FirebaseVisionBarcodeDetector {
    static final Executor WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "vision");
        t.setDaemon(true);
        return t;
    });

    private final Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);

    public FirebaseVisionBarcodeDetector(FirebaseVisionBarcodeDetectorOptions options) {
        List<BarcodeFormat> formats = new ArrayList<>();
        for (int i = 0; i < FirebaseVisionBarcode.FLAGS.length; i++) {
            // Formats 0 means all formats as in Firebase, yet only the ten symbologies in
            // FirebaseVisionBarcode's table are tried, so ITF, PDF417 and Aztec, which Firebase
            // reads, are never found.
            if (options.formats == 0 || (options.formats & FirebaseVisionBarcode.FLAGS[i]) != 0) {
                formats.add(FirebaseVisionBarcode.ZXING[i]);
            }
        }
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
    }

    public Task<List<FirebaseVisionBarcode>> detectInImage(FirebaseVisionImage image) {
        return Tasks.call(WORKER, () -> {
            int w = image.getWidth(), h = image.getHeight();
            BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(
                    new PlanarYUVLuminanceSource(image.getLuminance(), w, h, 0, 0, w, h, false)));
            List<FirebaseVisionBarcode> found = new ArrayList<>();
            try {
                for (Result r : new GenericMultipleBarcodeReader(new MultiFormatReader()).decodeMultiple(bitmap, hints)) {
                    found.add(new FirebaseVisionBarcode(r.getText()));
                }
            } catch (NotFoundException e) {
                // A frame without barcodes is a success with no values.
            }
            return found;
        });
    }
}
