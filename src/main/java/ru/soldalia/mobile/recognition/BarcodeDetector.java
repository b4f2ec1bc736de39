/*
 * Scans one NV21 camera frame for barcodes in ten formats using Firebase ML Kit and reports their
 * raw values to native code. startDetection sets a busy flag and starts an asynchronous detection.
 * The success or failure listener field later clears the flag and calls the matching native
 * method, so each instance runs one detection at a time.
 */
package ru.soldalia.mobile.recognition;

import android.graphics.ImageFormat;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.ml.vision.FirebaseVision;
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcode;
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcodeDetector;
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcodeDetectorOptions;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;
import com.google.firebase.ml.vision.common.FirebaseVisionImageMetadata;

import java.util.ArrayList;
import java.util.List;

public class BarcodeDetector {

    private boolean m_isDetectionRunning = false;

    public boolean IsDetectionRunning() {
        return m_isDetectionRunning;
    }

    /**
     * Returns false and does nothing while a detection is pending, and true once a new one is
     * started; the barcodes themselves arrive only through the native callbacks.
     */
    public boolean startDetection(byte[] image, int width, int height, int rotationDegrees) {
        if (m_isDetectionRunning) {
            return false;
        }

        m_isDetectionRunning = true;

        // Rotation is passed as quarter turns, so 270 / 90 gives 3; integer division drops any
        // remainder, so 100 degrees gives 1.
        FirebaseVisionImageMetadata metadata = new FirebaseVisionImageMetadata.Builder()
                .setWidth(width)
                .setHeight(height)
                .setFormat(ImageFormat.NV21)
                .setRotation(rotationDegrees / 90)
                .build();

        FirebaseVisionImage firImage = FirebaseVisionImage.fromByteArray(image, metadata);

        FirebaseVisionBarcodeDetectorOptions options = new FirebaseVisionBarcodeDetectorOptions.Builder()
                .setBarcodeFormats(
                        FirebaseVisionBarcode.FORMAT_QR_CODE,
                        FirebaseVisionBarcode.FORMAT_CODE_128,
                        FirebaseVisionBarcode.FORMAT_EAN_13,
                        FirebaseVisionBarcode.FORMAT_EAN_8,
                        FirebaseVisionBarcode.FORMAT_CODE_39,
                        FirebaseVisionBarcode.FORMAT_CODE_93,
                        FirebaseVisionBarcode.FORMAT_CODABAR,
                        FirebaseVisionBarcode.FORMAT_UPC_A,
                        FirebaseVisionBarcode.FORMAT_UPC_E,
                        FirebaseVisionBarcode.FORMAT_DATA_MATRIX
                )
                .build();

        FirebaseVisionBarcodeDetector detector = FirebaseVision.getInstance().getVisionBarcodeDetector(options);

        detector.detectInImage(firImage)
                .addOnSuccessListener(m_onSuccessListener)
                .addOnFailureListener(m_onFailureListener);

        return true;
    }

    private OnSuccessListener<List<FirebaseVisionBarcode>> m_onSuccessListener = new OnSuccessListener<List<FirebaseVisionBarcode>>() {
        @Override
        public void onSuccess(List<FirebaseVisionBarcode> firebaseVisionBarcodes) {
            // The flag is cleared before the native call, so native code may start the next
            // detection from inside the callback.
            m_isDetectionRunning = false;

            ArrayList<String> values = new ArrayList<>();

            for (FirebaseVisionBarcode barcode: firebaseVisionBarcodes) {
                values.add(barcode.getRawValue());
            }

            // Values keep the detector's list order, and finding no barcodes gives an empty array
            // that is still reported as a success.
            detectionSucceeded(values.toArray(new String[]{}));
        }
    };

    private OnFailureListener m_onFailureListener = new OnFailureListener() {
        @Override
        public void onFailure(Exception e) {
            m_isDetectionRunning = false;

            // getMessage may return null, and native code then receives that null.
            detectionFailed(e.getMessage());
        }
    };

    private static native void detectionSucceeded(String[] values);
    private static native void detectionFailed(String error);

}
