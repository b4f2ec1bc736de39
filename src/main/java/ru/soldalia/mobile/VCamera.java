/*
 * Launches a camera app that can handle the image-capture intent, so that it saves a photo to a
 * path chosen by the caller, then reports the result to native code. takePicture turns the path
 * into a FileProvider content URI and grants read and write access to every activity that can
 * handle the intent. activityCompleted then reports the picture on RESULT_OK, revokes that grant
 * and always signals that the camera closed. The path is held in a static field between the two
 * calls.
 */
package ru.soldalia.mobile;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.List;

public class VCamera {


    private Activity m_mainActivity = null;
    /**
     * Static, so the path set by takePicture is the one activityCompleted and revokeUriPermissions
     * use.
     */
    private static String m_photoFileName = "";

    /**
     * getUriForFile needs a FileProvider registered under this authority whose configured paths
     * include the target file.
     */
    private static final String FILE_PROVIDER_AUTHORITY =
            "ru.soldalia.mobile.fileprovider";


    public VCamera(Activity activity) {
        m_mainActivity = activity;
        setCameraToNative(this);
        // Registers this instance with native code through two separate entry points.
        Native.setCamera(this);
    }

    public void takePicture(String fileName) {
        m_photoFileName = fileName;
        File mediaFile = new File(fileName);
        Uri uri = FileProvider.getUriForFile(m_mainActivity,
                FILE_PROVIDER_AUTHORITY,
                mediaFile);
        Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        i.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

        i.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        PackageManager packageManager = m_mainActivity.getPackageManager();
        List<ResolveInfo> activities = packageManager.queryIntentActivities(
                i, PackageManager.MATCH_DEFAULT_ONLY);

        for (ResolveInfo activity: activities) {
            String packageName = activity.activityInfo.packageName;
            // Each handling package gets access explicitly, because the camera app writes through
            // the content URI rather than to the raw path.
            m_mainActivity.grantUriPermission(packageName, uri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION |
                            Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        m_mainActivity.startActivityForResult(i, 65281);
    }

    public void activityCompleted(int resultCode) {
        if (resultCode == Activity.RESULT_OK) {
            notifyCameraPictureTaken(m_photoFileName);
        }
        // Revocation and the closed notification happen for every result, including cancellation.
        revokeUriPermissions();
        notifyCameraClosed();
    }

    private void revokeUriPermissions() {
        // Rebuilds the same URI from the stored path so that the grants made in takePicture can be
        // revoked.
        File mediaFile = new File(m_photoFileName);
        Uri uri = FileProvider.getUriForFile(m_mainActivity,
                FILE_PROVIDER_AUTHORITY,
                mediaFile);
        int flags = Intent.FLAG_GRANT_READ_URI_PERMISSION |
                Intent.FLAG_GRANT_WRITE_URI_PERMISSION;
        m_mainActivity.revokeUriPermission(uri, flags);
    }

    public static native void setCameraToNative(VCamera camera);
    public static native void notifyCameraPictureTaken(String imagePath);
    public static native void notifyCameraError(int msgCode);
    public static native void notifyCameraClosed();
}
