/*
 * Runs on-device text recognition on one NV21 frame with Firebase ML Kit and hands the text of
 * each recognized block to native code. recognize sets a busy flag and starts the asynchronous
 * job. The success or failure listener field clears the flag and calls the matching native method,
 * so each instance runs one recognition at a time.
 */
package ru.soldalia.mobile.recognition;

import android.graphics.ImageFormat;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.ml.vision.FirebaseVision;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;
import com.google.firebase.ml.vision.common.FirebaseVisionImageMetadata;
import com.google.firebase.ml.vision.text.FirebaseVisionText;
import com.google.firebase.ml.vision.text.FirebaseVisionTextRecognizer;

import java.util.ArrayList;

public class OpticalCharacterRecognizer {
    private boolean mIsRecognitionRunning = false;

    public boolean isRecognitionRunning() {
        return mIsRecognitionRunning;
    }

    /**
     * Returns false while a recognition is pending and true once a new one is started; the text
     * arrives only through the native callbacks. rotationDegrees becomes quarter turns, so 180 /
     * 90 gives 2.
     */
    public boolean recognize(byte[] image, int width, int height, int rotationDegrees) {
        if (mIsRecognitionRunning) {
            return false;
        }

        mIsRecognitionRunning = true;

        FirebaseVisionImageMetadata metadata = new FirebaseVisionImageMetadata.Builder()
            .setWidth(width)
            .setHeight(height)
            .setFormat(ImageFormat.NV21)
            .setRotation(rotationDegrees / 90)
            .build();

        FirebaseVisionImage firImage = FirebaseVisionImage.fromByteArray(image, metadata);

        FirebaseVisionTextRecognizer detector = FirebaseVision.getInstance().getOnDeviceTextRecognizer();

        detector.processImage(firImage)
            .addOnSuccessListener(mOnSuccessListener)
            .addOnFailureListener(mOnFailureListener);

        return true;
    }

    private OnSuccessListener<FirebaseVisionText> mOnSuccessListener = new OnSuccessListener<FirebaseVisionText>() {
        @Override
        public void onSuccess(FirebaseVisionText firebaseVisionText) {
            // The flag is cleared before notifying, so the native side can start the next
            // recognition from within the callback.
            mIsRecognitionRunning = false;

            ArrayList<String> values = new ArrayList<>();

            // Adds one string per text block, in the order the recognizer returns them; if there
            // are no blocks, native code gets an empty array.
            for (FirebaseVisionText.TextBlock block: firebaseVisionText.getTextBlocks()) {
                values.add(block.getText());
            }

            notifyRecognizeSuccess(values.toArray(new String[]{}));
        }
    };

    private OnFailureListener mOnFailureListener = new OnFailureListener() {
        @Override
        public void onFailure(Exception e) {
            mIsRecognitionRunning = false;

            notifyRecognizeFailure(e.getMessage());
        }
    };

    private static native void notifyRecognizeSuccess(String[] values);
    private static native void notifyRecognizeFailure(String error);
}
