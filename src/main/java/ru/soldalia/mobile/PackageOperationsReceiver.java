package ru.soldalia.mobile;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Told of each installed package; scans the apps again, so that a mock-location app installed
 * while locations are sent marks them as mocked.
 */
public class PackageOperationsReceiver extends BroadcastReceiver
{
	@Override
	public void onReceive(Context context, Intent intent)
	{
		// Logs the action and the package URI of each broadcast.
		LogJni.i("PackageOperationsReceiver", intent.getAction() + " " + intent.getDataString());
		// Rescans on every broadcast whatever its action, not only on installs.
		GPSMockStatus.checkInstalledApps();
	}
}
