/*
 * Checks whether fingerprint authentication can be used, runs it through the platform
 * FingerprintManager and reports each outcome to native code. authenticate() first creates an AES
 * key in the Android keystore that needs user authentication for each use. initCipher() then loads
 * that key into an encrypt-mode cipher, which is wrapped in a CryptoObject so that a successful
 * scan authorises the key. The anonymous callback passes success, failure, help and error to the
 * four native methods. cancel() works through the static CancellationSignal, which holds only the
 * signal of the most recent authenticate() call.
 */
package ru.soldalia.mobile.auth;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import androidx.core.app.ActivityCompat;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

import ru.soldalia.mobile.JniContextWrapper;

public class FingerprintScanner {
    /**
     * Replaced on every authenticate() call and null until the first one, which is why cancel()
     * checks it before use.
     */
    private static CancellationSignal m_cancellationSignal;
    /**
     * Alias under which generateKey stores the key and initCipher reads it back, so both must use
     * the same value.
     */
    private static final String KEY_NAME = "MT_PIN_AUTH_KEY";
    private static final String KEYSTORE_NAME = "AndroidKeyStore";

    private static Context context() {
        return JniContextWrapper.getApplicationContext();
    }

    public static boolean isAvailable() {
        //noinspection deprecation
        FingerprintManager fingerprintManager =
                (FingerprintManager)context().getSystemService(Context.FINGERPRINT_SERVICE);
        // The service lookup returns null on devices that expose no fingerprint service.
        if (fingerprintManager == null) {
            return false;
        }

        // Without the USE_FINGERPRINT grant the manager queries below cannot be used, so the
        // device is reported as unavailable.
        if (ActivityCompat.checkSelfPermission(context(), android.Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }

        //noinspection deprecation
        return fingerprintManager.isHardwareDetected() && fingerprintManager.hasEnrolledFingerprints();
    }

    public static void authenticate() {
        // If key generation fails, the attempt ends here and no native callback is ever called.
        if (!generateKey()) {
            return;
        }
        try {
            // initCipher wraps every keystore and cipher failure in a RuntimeException, which is
            // caught below and only printed, again with no native callback.
            Cipher cipher = initCipher();
            FingerprintManager.CryptoObject cryptoObject = new FingerprintManager.CryptoObject(cipher);
            //noinspection deprecation
            FingerprintManager fingerprintManager =
                    (FingerprintManager)context().getSystemService(Context.FINGERPRINT_SERVICE);

            // A fresh signal is made for each call, and any earlier signal is dropped without
            // being cancelled.
            m_cancellationSignal = new CancellationSignal();

            fingerprintManager.authenticate(cryptoObject, m_cancellationSignal, 0, new FingerprintManager.AuthenticationCallback() {
                @Override
                public void onAuthenticationError(int errorCode, CharSequence errString) {
                    // Cancellation, including the one that cancel() triggers, is not reported to
                    // native code; every other error passes its message on.
                    if (FingerprintManager.FINGERPRINT_ERROR_CANCELED == errorCode) {
                        return;
                    }
                    authenticationError(errString.toString());
                }

                @Override
                public void onAuthenticationFailed() {
                    authenticationFailed();
                }

                @Override
                public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
                    authenticationHelp(helpString.toString());
                }

                @Override
                public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                    authenticationSucceeded();
                }

            }, null);

        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    public static void cancel() {
        if (m_cancellationSignal != null) {
            m_cancellationSignal.cancel();
        }
    }

    /**
     * Called from every authenticate(), so a key under KEY_NAME is generated again on each
     * attempt. It returns false, after printing the exception, if any of the listed keystore or
     * generator errors occurs.
     */
    private static boolean generateKey() {
        boolean result = true;
        try {
            KeyStore keyStore = KeyStore.getInstance(KEYSTORE_NAME);
            keyStore.load(null);

            KeyGenerator keyGenerator;
            keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, KEYSTORE_NAME);
            //noinspection deprecation
            KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(KEY_NAME, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT);
            // The block mode and padding set here must match the transformation that initCipher
            // requests, or the cipher will not accept the key.
            builder.setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setUserAuthenticationRequired(true) // Require the user to authenticate with a fingerprint to authorize every use of the key
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7);

            keyGenerator.init(builder.build());
            keyGenerator.generateKey();
        } catch (KeyStoreException | NoSuchAlgorithmException | NoSuchProviderException
                | InvalidAlgorithmParameterException | CertificateException | IOException e) {
            e.printStackTrace();
            result = false;
        }
        return result;
    }

    /**
     * Builds the transformation string "AES/CBC/PKCS7Padding" from the KeyProperties constants and
     * initialises the cipher for encryption with the stored key. Every checked exception is
     * rethrown as a RuntimeException. The method relies on generateKey having run first, because
     * getKey returns null when no entry exists under KEY_NAME.
     */
    public static Cipher initCipher() {
        Cipher cipher;
        try {
            cipher = Cipher.getInstance(
                    KeyProperties.KEY_ALGORITHM_AES + "/"
                            + KeyProperties.BLOCK_MODE_CBC + "/"
                            + KeyProperties.ENCRYPTION_PADDING_PKCS7);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            throw new RuntimeException("Failed to get Cipher", e);
        }
        try {
            KeyStore keyStore = KeyStore.getInstance(KEYSTORE_NAME);
            // The Android keystore has to be loaded before getKey; it takes no stream or password,
            // so null is passed.
            keyStore.load(null);

            SecretKey key = (SecretKey) keyStore.getKey(KEY_NAME, null);
            // In encrypt mode no IV is passed, so the provider generates one itself.
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return cipher;
        } catch (KeyStoreException | CertificateException
                | UnrecoverableKeyException | IOException
                | NoSuchAlgorithmException | InvalidKeyException e) {
            throw new RuntimeException("Failed to init Cipher", e);
        }
    }

    /**
     * These four are implemented in native code and are called only from the FingerprintManager
     * callbacks in authenticate().
     */
    public static native void authenticationSucceeded();
    public static native void authenticationFailed();
    public static native void authenticationHelp(String help);
    public static native void authenticationError(String error);
}
