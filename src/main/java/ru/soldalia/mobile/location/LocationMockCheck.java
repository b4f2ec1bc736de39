/*
 * Detects conditions that allow fake device locations and tells native code when they may have
 * changed. isSettingsAllowMock reads the allow-mock-location secure setting.
 * permissionsAllowMockApps lists installed packages that request a mock-location permission,
 * skipping approved name prefixes. Each check registers its broadcast receiver on first use,
 * guarded by a static flag, and the receivers send provider changes and package installs or
 * removals to native callbacks. decrypt reverses AES-CBC encryption keyed by the SHA-256 hash of a
 * passphrase, with the IV stored in front of the ciphertext.
 */
package ru.soldalia.mobile.location;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.provider.Settings;
import android.util.Base64;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import ru.soldalia.mobile.LogJni;
import ru.soldalia.mobile.SystemJni;

public class LocationMockCheck {

    private final static String TAG = "LocationMockCheck";
    /**
     * Nothing in this class unregisters the receivers, so these flags stay true for the life of
     * the process.
     */
    private static boolean m_mockSettingReceiverRegistered;
    private static boolean m_packageReceiverRegistered;

    public static void onResume() {
    }

    public static boolean isSettingsAllowMock() {

        LogJni.i(TAG, "try isSettingsAllowMock");
        boolean result = false;
        try {
            // Defaults to 0 when the setting is absent, which gives false. Only the value 1 counts
            // as allowed.
            result = Settings.Secure.getInt(SystemJni.context().getContentResolver(), Settings.Secure.ALLOW_MOCK_LOCATION, 0) == 1;

            // registerMockSettingReceiver catches its own errors, so the flag is set after the
            // first attempt whether or not registration succeeded.
            if (!m_mockSettingReceiverRegistered) {
                registerMockSettingReceiver();
                m_mockSettingReceiverRegistered = true;
            }

        } catch (Exception e) {
            LogJni.e(TAG, e.toString());

        }

        return result;
    }


    private static void registerMockSettingReceiver() {
        try {
            // A mock-location app adds and enables test providers, which changes the providers.
            IntentFilter intentFilter = new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION);

            SystemJni.context().registerReceiver(LocationMockCheck.m_mockSettingReceiver, intentFilter);


            LogJni.i(TAG, "success registred MockSettingReceiver");
        } catch (Exception e) {
            LogJni.e(TAG, e.toString());
        }
    }

    private static native void jni_onAllowMockSettingChanged();

    private static final BroadcastReceiver m_mockSettingReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
			LogJni.i(TAG, "mockSettingReceiver onReceive action: " + intent.getAction()); 
	    	// The broadcast carries no setting value to native code, so native code must query
	    	// isSettingsAllowMock again.
	    	jni_onAllowMockSettingChanged();
		}
    };



    public static String permissionsAllowMockApps(String approvedList)  {

        LogJni.i(TAG, "try permissionsAllowMockApps");
        StringBuilder sb = new StringBuilder();

        // This runs outside the try block, so an exception while parsing the list leaves the
        // method instead of being logged.
        List<String> packagesNoCheck = toApprovedList(approvedList);

        try {

            PackageManager pm = SystemJni.context().getPackageManager();
            // Flag 0 returns basic package info only; each package's permissions are fetched
            // separately in isPermissionsAllowMock.
            List<PackageInfo> packages = pm.getInstalledPackages(0);

            for (PackageInfo packageInfo : packages) {

                String packageName = packageInfo.packageName;

                if (isApproved(packageName, packagesNoCheck))
                    continue;

                // The result holds one package name per line, each ending in "\n", and is an empty
                // string when nothing matches.
                if (isPermissionsAllowMock(packageName, pm)) {
                    sb.append(packageName);
                    sb.append("\n");
                }
            }


        } catch (Exception e) {
            LogJni.e(TAG, e.toString());

        }

        // This also runs when the scan above failed, so later installs and removals still reach
        // native code.
        if (!m_packageReceiverRegistered) { 
            registerPackageReceiver();
            m_packageReceiverRegistered = true;
        }

        return sb.toString();
    }

    private static boolean isPermissionsAllowMock(String packageName, PackageManager pm) {

        try {

            PackageInfo packageInfoEx = pm.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS);
            String[] requestedPermissions = packageInfoEx.requestedPermissions;

            if (requestedPermissions == null)
                return false;

            for (String requestedPermission : requestedPermissions) {

                // Substring match: any requested permission whose name contains this text counts,
                // such as android.permission.ACCESS_MOCK_LOCATION.
                if (requestedPermission.contains("ACCESS_MOCK_LOCATION")) {
                    return true;
                }
            }

        } catch (Exception e) {
            LogJni.e(TAG, e.toString());
        }

        return false;
    }

    /**
     * Prefix match. An entry "com.example" approves "com.example.app" and also "com.exampleother".
     */
    private static boolean isApproved(String packageName, List<String> packagesNoCheck){

        for (String packageNoCheck: packagesNoCheck){
            if (packageName.startsWith(packageNoCheck))
                return true;
        }

        return false;

    }

    /**
     * The first line is always skipped, and one trailing "*" is removed from each remaining line.
     * For example, "header\ncom.a*\ncom.b" gives ["com.a", "com.b"]. An empty input gives an empty
     * list, but an empty line after the first makes charAt throw.
     */
    private static List<String> toApprovedList(String approvedList) {
        List<String> res = new ArrayList<>();

        String[] split = approvedList.split("\n");
        for (int i = 1; i < split.length; i++ ) {
            String s = split[i];
            if (s.charAt(s.length()-1) == '*')
                s = s.substring(0, s.length()-1);

            res.add(s);
        }
        return res;

    }

    private static native void jni_onPackageAdded(String packageName);
    private static native void jni_onPackageRemoved(String packageName);

    private static void registerPackageReceiver() {
        try {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
            intentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
            intentFilter.addDataScheme("package");

            SystemJni.context().registerReceiver(LocationMockCheck.m_packageReceiver, intentFilter);


            LogJni.i(TAG, "success registred PackageReceiver");
        } catch (Exception e) {
            LogJni.e(TAG, e.toString());
        }
    }

    private static final BroadcastReceiver m_packageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
            String packageName = intent.getDataString();
            LogJni.i(TAG, "PackageReceiver onReceive action: " + action+ ", packageName: "+packageName);
            // The data string has the form "package:<name>". The scheme is removed so that native
            // code gets only the package name.
            if (packageName != null && packageName.startsWith("package:"))
                packageName = packageName.replaceFirst("package:", "");

            // Any action other than added or removed is ignored, as is an intent with no data.
            if (action != null  && packageName != null) {
                if (action.equals(Intent.ACTION_PACKAGE_ADDED))
                    jni_onPackageAdded(packageName);
                else if (action.equals(Intent.ACTION_PACKAGE_REMOVED))
                    jni_onPackageRemoved(packageName);
            }
		}
    };

    /**
     * The input is decoded as Base64. The plaintext is built with the platform default charset,
     * and any decryption failure gives an empty string.
     */
    public static String decrypt(String key, String hex_text) {

        byte[] encryptedDataRaw = Base64.decode(hex_text, Base64.DEFAULT);

        byte[] encryptedData = decryptBytes(key, encryptedDataRaw);
        return new String(encryptedData);
    }

    private static byte[] decryptBytes(String key, byte[] encryptedDataRaw) {

        try {
            // Hashing the UTF-8 passphrase with SHA-256 always gives 32 bytes, so the key is
            // AES-256 whatever the passphrase length.
            byte[] keyArray = key.getBytes("UTF-8");

            MessageDigest sha256 = MessageDigest.getInstance("SHA-256");
            sha256.update(keyArray);
            byte[] keyArraySHA256 = sha256.digest();

            // The first 16 bytes are the IV and the rest is ciphertext. With fewer than 16 bytes
            // the second copy throws, which is caught below.
            byte[] iv = Arrays.copyOfRange(encryptedDataRaw, 0, 16);
            byte[] encryptedData = Arrays.copyOfRange(encryptedDataRaw, 16, encryptedDataRaw.length);

            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
            SecretKeySpec secretKeySpec = new SecretKeySpec(keyArraySHA256, "AES");

            // PKCS5Padding with AES works as PKCS#7 padding on 16-byte blocks.
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec);

            return cipher.doFinal(encryptedData);

        } catch (Exception ex) {
            LogJni.e(TAG, ex.toString());
            // Every failure, including bad padding from a wrong passphrase, gives an empty array
            // instead of an exception.
            return "".getBytes();
        }
    }
}
