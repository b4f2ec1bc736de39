/*
 * Bridges Android GPS positioning to native code. The constructor hands this instance to the
 * native side, and run registers it for GPS fixes and satellite-status events on the UI thread.
 * Each fix is flattened into a ten-string array and passed to updateLocationNative, with the
 * satellite count and mean signal cached from the latest status event. isEmulated sets a mock
 * flag, and while that flag is set every fix is dropped. Enabling or disabling the "gps" provider
 * is forwarded to native code.
 */
package ru.soldalia.mobile;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.hardware.GeomagneticField;
import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.qtproject.qt5.android.QtNative;

public class VLocation2 implements   android.location.LocationListener,  GpsStatus.Listener
{
	private static final String TAG = "VLocation2";
	
	/**
	 * Package names the mock-location scan in isEmulated skips over.
	 */
	private List<String> approvedList = new ArrayList<String>();

	/**
	 * Written by isEmulated and read by onLocationChanged, which drops every fix while it is true.
	 */
	private AtomicBoolean isLocationMocked = new AtomicBoolean(false);

	private  Activity _mainActivity = null;

	/**
	 * Implemented in the native library; setLocationToNative gives the native side this object so
	 * it can call back into it.
	 */
	public static native void setLocationToNative(VLocation2 listner);
	public static native void updateLocationNative(String[]  data);
	public static native void gpsStatusChanged(String statusString);
	public static native void providerEnabled(String providerString);
	public static native void providerDisabled(String providerString);
	public static native void gpsSettingsCloseNatine();

	private LocationManager _locationManager;
	private LocationListener _locationListener = null;
	private GpsStatus.Listener _gpsListner;
	/**
	 * Written by onGpsStatusChanged and read by onLocationChanged, so each fix carries the figures
	 * from the latest status event.
	 */
	private int m_lastCountSatellite;
	private GpsStatus _status = null;

	private float m_lastSatelliteSignal;
	/**
	 * Update interval in milliseconds, as parsed by run.
	 */
	private long _updateTime;

	//constructor
	public VLocation2(Activity mainActivity)
	{
		_mainActivity = mainActivity;
		_locationManager = (LocationManager)_mainActivity.getSystemService(_mainActivity.LOCATION_SERVICE);
		// Both listener fields point at this object, so stop can remove the same registrations by
		// passing this.
		_locationListener = this;
		_gpsListner = this;
		setLocationToNative(this);
	}

	public boolean isAllowed()
	{
		String provider_info = Settings.Secure.getString(_mainActivity.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
		// Returns false if the secure setting returns null; the check is a substring match on the
		// provider list.
		return provider_info != null && provider_info.contains(LocationManager.GPS_PROVIDER);
	}

	public boolean isEmulated()
	{
		// Without an activity, no new check is made and the previous result is returned.
		if (_mainActivity == null)
		{
			LogJni.e(TAG, "GPS Location activity not set");
			return isLocationMocked.get();
		}

		// On API 23 and later, installed packages are scanned for the mock-location permission;
		// older releases use the global developer setting.
		if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M)
		{
			PackageManager pm = _mainActivity.getPackageManager();
			List<ApplicationInfo> packageList = pm.getInstalledApplications(PackageManager.GET_META_DATA);

			for (ApplicationInfo applicationInfo : packageList)
			{
				try
				{
					PackageInfo packageInfo = pm.getPackageInfo(applicationInfo.packageName, PackageManager.GET_PERMISSIONS);

					// Any package name that contains these substrings anywhere is skipped, not
					// just names that start with them.
					if (packageInfo.packageName.contains("com.android.")
							|| packageInfo.packageName.contains("com.google"))
						continue;

					if (approvedList.contains(packageInfo.packageName))
						continue;

					String[] permissions = packageInfo.requestedPermissions;

					if (permissions != null)
					{
						for (int i = 0; i < permissions.length; i++)
						{
							// The first package asking for a permission whose name contains
							// ACCESS_MOCK_LOCATION ends the scan. The alert needs the activity to
							// be an STMobile, and it is not shown if an error dialog is already on
							// top.
							if (permissions[i].contains("ACCESS_MOCK_LOCATION"))
							{
								if (!STMobile.m_isErrorDialogOnTop.get())
								{
									((STMobile)_mainActivity).showAlertDialog(((STMobile)_mainActivity).getResources().getString(R.string.fake_gps_app_detected, pm.getApplicationLabel(applicationInfo).toString(), packageInfo.packageName), true);
								}

								isLocationMocked.set(true);
								Log.e("MOCK APPLICATION", packageInfo.packageName);
								return isLocationMocked.get();
							}
						}
					}
				}
				catch (PackageManager.NameNotFoundException e)
				{
					// A package that can't be looked up is logged and skipped, and the scan goes
					// on.
					LogJni.e(TAG, "GPS Can't get packages from PackageManager");
				}
			}

			// Reached only when no package matched, so any earlier mock result is cleared.
			isLocationMocked.set(false);
		}
		else
		{
			// The setting defaults to 0 when absent, which counts as not mocked.
			if (Settings.Secure.getInt(_mainActivity.getContentResolver(), Settings.Secure.ALLOW_MOCK_LOCATION, 0) == 1)
			{
				isLocationMocked.set(true);
			}
			else
			{
				isLocationMocked.set(false);
			}
		}

		return isLocationMocked.get();
	}

	public void showGpsOptions()
	{
		Intent gpsOptionsIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
		// Request code 90 tells this result apart from 91, which is used for developer options.
		_mainActivity.startActivityForResult(gpsOptionsIntent, 90);
	}

	public void showDevelopersOptions()
	{
		Intent gpsOptionsIntent = new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS);

		try
		{
			_mainActivity.startActivityForResult(gpsOptionsIntent, 91);
		}
		catch (ActivityNotFoundException ex)
		{
			Log.e("VLocation2", ex.getMessage());
		}
	}

	public void run(String interval)
	{
		try
		{
			// The interval is in milliseconds. Text that isn't a number falls back to 60*1000 =
			// 60000 ms, one minute.
			_updateTime = Long.parseLong(interval);
		}
		catch (NumberFormatException e)
		{
			e.printStackTrace();
			_updateTime = 60*1000;
		}

		_mainActivity = QtNative.activity();
		if(_mainActivity!=null)
		{
			// Registration is posted to the UI thread so callbacks arrive on its looper. Failures
			// such as a missing permission are only logged.
			_mainActivity.runOnUiThread(new Runnable()
			{
				public void run() {
					try
					{
						// A minimum distance of 0 means updates are limited only by time.
						_locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, _updateTime, 0, _locationListener);
						_locationManager.addGpsStatusListener(_gpsListner);
					}
					catch (Exception e)
					{
						Log.v("ex", e.getMessage());
					}
				}
			});
		}
		else
			Log.v("gps","mainActivety==null");
	}

	public void stop()
	{
		_locationManager.removeUpdates(this);
		_locationManager.removeGpsStatusListener(this);
	}

	public boolean isRun()
	{
		return true;
	}

	public void closeGpsSettings()
	{
		gpsSettingsCloseNatine();
	}

	@Override
	public void onLocationChanged(Location location)
	{
		if (isLocationMocked.get())
		{
			return;
		}

		// Index layout that native code relies on: 0 latitude, 1 longitude, 2 altitude, 3 time in
		// ms, 4 bearing, 5 speed, 6 magnetic declination, 7 accuracy, 8 satellite count, 9 mean
		// SNR.
		String[] getData = new String[10];
		//вычисляем поле
        GeomagneticField _geomagneticField;
		// Declination depends on where and when the fix was taken, so it is recomputed for every
		// fix.
		_geomagneticField = new GeomagneticField( (float)location.getLatitude(),
					(float)location.getLongitude(),
					(float)location.getAltitude(),
					location.getTime());
//перегоним в QString данные

		getData[0]=Double.toString(location.getLatitude());
		getData[1]=Double.toString(location.getLongitude());
		getData[2]=Double.toString(location.getAltitude());
		getData[3]=Long.toString(location.getTime());
		getData[4]=Double.toString(location.getBearing());
		getData[5]=Double.toString(location.getSpeed());
		getData[6]=Double.toString(_geomagneticField.getDeclination());
		getData[7]=Double.toString(location.getAccuracy());

		// Satellites used in the last fix and their mean signal, from onGpsStatusChanged.
		getData[8]=Double.toString(m_lastCountSatellite);
		getData[9]=Double.toString(m_lastSatelliteSignal);
		Log.v("gps",getData[0]);
		updateLocationNative(getData);
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	@Override
	public void onProviderEnabled(String provider)
	{
		// Only the GPS provider is reported, matched without regard to case; other providers are
		// ignored.
		if(provider.equalsIgnoreCase("gps"))
		{
			providerEnabled("gps");
		}
	}

	@Override
	public void onProviderDisabled(String provider)
	{
		if(provider.equalsIgnoreCase("gps"))
		{
			providerDisabled("gps");
		}
	}
	
	// Keeps the count of satellites used in the fix and their mean signal-to-noise ratio for the
	// next fix sent to native code.
	@Override
	public void onGpsStatusChanged(int event) {
		// Start, stop and first-fix events carry no new satellite data here, so they are ignored.
		if (event != GpsStatus.GPS_EVENT_SATELLITE_STATUS)
			return;
		// Passing the previous object lets the manager refill it instead of allocating a new one.
		_status = _locationManager.getGpsStatus(_status);
		if (_status == null)
			return;
		int count = 0;
		float signal = 0;
		for (GpsSatellite satellite : _status.getSatellites())
		{
			if (satellite.usedInFix())
			{
				count++;
				signal += satellite.getSnr();
			}
		}
		m_lastCountSatellite = count;
		// For example, three satellites in fix with SNR 30, 35 and 40 give count 3 and mean 105/3
		// = 35. With no satellites the mean is set to 0, avoiding 0/0 = NaN.
		m_lastSatelliteSignal = count > 0 ? signal / count : 0;
	}

    public void startBrowser(String url) {
        // The URL opens in whichever app handles ACTION_VIEW for that URI.
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        _mainActivity.startActivity(i);
    }

}
