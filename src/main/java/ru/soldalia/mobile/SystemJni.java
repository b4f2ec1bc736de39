/*
 * Bridges the app to native code for runtime permissions and a few system values.
 * requestPermissions passes the lazily created single instance to STMobile as the requester, with
 * code 1000. The outcome comes back through onPermissionRequestFinished and is forwarded unchanged
 * to the native permissionRequested. A static flag, set through _setIsJniReady, tells Java callers
 * whether the native side is ready.
 */
package ru.soldalia.mobile;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;

public final class SystemJni implements IPermissionRequester {

	private static SystemJni m_instance;
	private static final String TAG = "SystemJni";
	
	@Override
	public int code() { return 1000; }
	
	@Override
	public void onPermissionRequestFinished(String[] permission, int[] result) {
		permissionRequested(permission, result);
	}
	
	public static SystemJni getInstance() {
		if (m_instance == null)
			m_instance = new SystemJni();
		return m_instance;
	}
	
	public static Context context() {
		return JniContextWrapper.getBaseContext();
	}

	private static boolean m_isJniReady;
	public static boolean isJniReady()
	{
		return m_isJniReady;
	}

	public static void _setIsJniReady(boolean isJniReady) {
		Log.i(TAG, String.format("_setIsJniReady: %s", isJniReady));	
		m_isJniReady = isJniReady;
	}
	
	public static int androidSdkVersion() {
		return Build.VERSION.SDK_INT;
	}

	/**
	 * Milliseconds since boot, including deep sleep, so the value is unaffected by changes to the
	 * wall clock.
	 */
	public static long elapsedRealtime()
	{
		return SystemClock.elapsedRealtime();
	}
	
	public static void requestPermissions(String[] permissions) {
		STMobile stmobile = STMobile.instance();
		stmobile.requestPermissions(permissions, getInstance());
	}

	public static native void permissionRequested(String[] permissions, int[] result);
}
