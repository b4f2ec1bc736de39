package ru.soldalia.mobile;

import ru.soldalia.mobile.location.LocationMockCheck;

/**
 * Whether fixes may be mocked: the mock-location setting is on, or an installed app that is not on
 * the approved list asks for the mock-location permission. The app scan runs when the status is
 * made and again whenever PackageOperationsReceiver hears of an installed package.
 */
public class GPSMockStatus
{
	/**
	 * Volatile, so a rescan's result is seen by getMockedStatus on any thread.
	 */
	private static volatile boolean s_mockAppInstalled = false;

	public GPSMockStatus()
	{
		checkInstalledApps();
	}

	static void checkInstalledApps()
	{
		// The reader skips the first line of the list, as native code sends it under a header line.
		String approvedList = "GpsApprovedList\n" + String.join("\n", GpsApprovedList.defaultApprovedList());
		// Each scan overwrites the flag: any app in the result marks fixes as mocked, and an empty
		// result clears it.
		s_mockAppInstalled = !LocationMockCheck.permissionsAllowMockApps(approvedList).isEmpty();
	}

	public boolean getMockedStatus()
	{
		// The setting is read on every call and not cached like the app scan.
		return s_mockAppInstalled || LocationMockCheck.isSettingsAllowMock();
	}
}
