/*
 * Combines GPS and network fixes, keeps the most accurate one received since the last timer tick,
 * and at each tick sends it to native code as JSON. Satellite status is also sent as JSON, and raw
 * NMEA sentences are forwarded as they arrive. Fixes are dropped while GPSMockStatus reports
 * mocking. run restarts the listeners and the timer only when the interval changes or tracking is
 * stopped, and stop removes all of them. The constructor also registers a
 * PackageOperationsReceiver for package added/install broadcasts.
 */
package ru.soldalia.mobile;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.OnNmeaMessageListener;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.qtproject.qt5.android.QtNative;

public class VLocation3 implements  GpsStatus.Listener,GpsStatus.NmeaListener
{
	private static final String TAG = "VLocation3";

	/**
	 * Checked before each fix is sent; while it reports mocking, nothing is passed to native code.
	 */
	private GPSMockStatus     _gpsMockStatus = null;

	Activity                  _mainActivity = null;


	/**
	 * Starts true and is returned as is by isApplicable.
	 */
	private AtomicBoolean isApplicable = new AtomicBoolean(true);

	public native static void setLocationToNative(VLocation3 listner);
	public native static void updateLocationNative(String  data);
	public native static void gpsStatusChanged(String statusString);
	public native static void providerEnabled(String providerString);
	public native static void providerDisabled(String providerString);
	public native static void gpsSettingsCloseNative();
	public native static void updateGPSStatusNative(String statusString);
	public native static void nmeaReceived(String nmea);
	public native static void notApplicable();


	private LocationManager _lm = null;
	/**
	 * The pending best fix and its provider. Listener callbacks write them, and the timer task
	 * reads and clears them.
	 */
	private Location _actualLocation = null;
	private String _actualProvider = "";

	private Timer _timer = null;
	
	/**
	 * Together with _isRunning, lets run skip a restart when called again with the same interval.
	 */
	private long   _interval = 0;
	private boolean _isRunning = false;

	private TimerTask _timerTask = null;

	/**
	 * Each tick sends the pending fix, if any, and then clears it. A tick with no new fix sends
	 * nothing, and no fix is sent twice.
	 */
	private class LocationTask extends TimerTask
	{
		public void run()
		{
			if (_actualLocation != null)
			{
				updateLocationData(_actualLocation, _actualProvider);

				_actualLocation = null;
				_actualProvider = "";
			}
		}
	}


	//changing location callbacks

	private final LocationListener _locationListenerGps = new LocationListener()
	{
		public void onStatusChanged(String provider, int status, Bundle extras)
		{
		}

		public void onLocationChanged(Location location)
		{
			setActualLocation(location, LocationManager.GPS_PROVIDER);
		}

		public void onProviderDisabled(String provider)
		{
			LogJni.i(TAG, String.format("GPS Provider (%s) disabled ", provider));
			providerDisabled(LocationManager.GPS_PROVIDER);
		}

		public void onProviderEnabled(String provider)
		{
			LogJni.i(TAG, String.format("GPS Provider (%s) enabled ", provider));
			providerEnabled(LocationManager.GPS_PROVIDER);
		}
	};

	private final LocationListener _locationListenerNetwork = new LocationListener()
	{
		public void onStatusChanged(String provider, int status, Bundle extras)
		{
		}

		public void onLocationChanged(Location location)
		{
			LogJni.i(TAG, "GPS Location changed by Network Provider");
			setActualLocation(location, LocationManager.NETWORK_PROVIDER);
		}

		public void onProviderDisabled(String provider)
		{
			LogJni.e(TAG, String.format("GPS Provider (%s) disabled ", provider));
		}

		public void onProviderEnabled(String provider)
		{
			LogJni.i(TAG, String.format("GPS Provider (%s) enabled ", provider));
		}
	};



	//constructor
	public VLocation3(Activity mainActivity, GPSMockStatus mockStatus)
	{
		_mainActivity = mainActivity;
		_gpsMockStatus = mockStatus;

		_lm = (LocationManager)_mainActivity.getSystemService(_mainActivity.LOCATION_SERVICE);

		// The listener field is declared further down, beside onGpsStatusChanged.
		mGpsListner = this;
		// From Android 11 adding a GpsStatus.NmeaListener does nothing; before Android 7 there is
		// no OnNmeaMessageListener, so no NMEA is forwarded there
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
		{
			// Adapts the (message, timestamp) order of the platform callback to
			// onNmeaReceived(timestamp, nmea).
			mNmeaListener = new OnNmeaMessageListener()
			{
				public void onNmeaMessage(String message, long timestamp)
				{
					onNmeaReceived(timestamp, message);
				}
			};
		}
		setLocationToNative(this);


		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("android.intent.action.PACKAGE_ADDED");
		intentFilter.addAction("android.intent.action.PACKAGE_INSTALL");
		// Package broadcasts carry package: URIs, and a filter without this data scheme would not
		// match them.
		intentFilter.addDataScheme("package");

		_mainActivity.registerReceiver(new PackageOperationsReceiver(), intentFilter);
	}

	//run gps
	public void run(String interval)
	{
		long newInterval = 0;
		try
		{
			newInterval = Long.parseLong(interval);
		}
		catch (NumberFormatException e)
		{
			e.printStackTrace();
			// Fallback is 60000 ms, one minute.
			newInterval = 60*1000;
		}

		// For example, run("5000") while already running at 5000 ms returns here with nothing
		// changed.
		if (newInterval == _interval && _isRunning)
		{
			return;
		}

		// The old listeners and timer are torn down first, so a new interval never leaves two sets
		// registered.
		stop();
		_isRunning = true;

		_interval = newInterval;
		_mainActivity = QtNative.activity();
		if(_mainActivity!=null)
		{
			_mainActivity.runOnUiThread(new Runnable()
			{
				public void run() 
				{
					try
					{
						_lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, _interval, 0, _locationListenerGps);
						_lm.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, _interval, 0, _locationListenerNetwork);
						_lm.addGpsStatusListener(mGpsListner);

						// A cancelled Timer can't be reused, so each run creates a new one. It
						// first fires after one interval, then once every interval; 5000 gives
						// ticks at 5 s, 10 s, 15 s and so on.
						_timer = new Timer();
						_timerTask = new LocationTask();
						_timer.scheduleAtFixedRate(_timerTask, _interval, _interval);
						// Set only on API 24 and later, so older devices get no NMEA.
						if (mNmeaListener != null)
							_lm.addNmeaListener(mNmeaListener);
					}
					catch (Exception e)
					{
						LogJni.e(TAG, e.getMessage());
					}
				}
			});
		}
		else
			LogJni.e(TAG, "mainActivity == null");
	}

	//stop gps
	public void stop()
	{
		LogJni.i(TAG, "GPS Location stop");

		// Nulling the timer lets a later stop skip this block; run makes a new one.
		if (_timer != null)
		{
			_timer.cancel();
			_timer.purge();
			_timer = null;
		}

		if (_timerTask != null)
		{
			_timerTask.cancel();
		}

		_lm.removeUpdates(_locationListenerGps);
		_lm.removeUpdates(_locationListenerNetwork);
		_lm.removeGpsStatusListener(mGpsListner);
		if (mNmeaListener != null)
			_lm.removeNmeaListener(mNmeaListener);
		_isRunning = false;
	}

	private void setActualLocation(Location location, String provider)
	{
		// A smaller accuracy radius is better, and a tie goes to the newer fix. For example, with
		// GPS at 12 m pending, a 30 m network fix is ignored and a later 8 m GPS fix replaces it.
		if (_actualLocation != null)
		{
			if (location.getAccuracy() <= _actualLocation.getAccuracy())
			{
				_actualLocation = location;
				_actualProvider = provider;
			}
		}
		else
		{
			_actualLocation = location;
			_actualProvider = provider;
		}
	}

	//update Data
	public void updateLocationData(Location location, String provider)
	{
		// A mocked fix is dropped here, but the timer task still clears it, so it is never
		// retried.
		if (_gpsMockStatus.getMockedStatus()) 
			return;
			
        // Every value is stored as a string under the key names the native side reads.
        JSONObject locationData = new JSONObject();
        try {
            locationData.put("latitude", 	String.valueOf(location.getLatitude()));
            locationData.put("longitude", 	String.valueOf(location.getLongitude()));
            locationData.put("altitude",	String.valueOf(location.getAltitude()));
            locationData.put("time", 		String.valueOf(location.getTime()));
	        locationData.put("bearing", 	String.valueOf(location.getBearing()));
	        locationData.put("speed", 	    String.valueOf(location.getSpeed()));
	        locationData.put("accuracy", 	String.valueOf(location.getAccuracy()));
            locationData.put("sattelites",  String.valueOf(1));
            locationData.put("provider", 	"gps");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        updateLocationNative(locationData.toString());
	}

	public boolean isApplicable()
	{
		return isApplicable.get();
	}

	public boolean isAllowed()
	{
		String provider_info =
				Settings
				.Secure
				.getString (
						_mainActivity.getContentResolver(),
						Settings.Secure.LOCATION_PROVIDERS_ALLOWED
				);

		// Returns false if the secure setting returns null; GPS counts as allowed when its name appears
		// anywhere in the list.
		return provider_info != null && provider_info.contains(LocationManager.GPS_PROVIDER);
	}
	
	public void showGpsOptions()
	{
		Intent gpsOptionsIntent = new Intent( android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
		_mainActivity.startActivityForResult(gpsOptionsIntent, 90);
	}

	public void showDevelopersOptions()
	{
		Intent gpsOptionsIntent = new Intent( android.provider.Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS);

		try 
		{
			_mainActivity.startActivityForResult(gpsOptionsIntent, 91);
		}
		catch (ActivityNotFoundException e) 
		{
			LogJni.e(TAG, e.getMessage());
		}

	}
	
	public void closeGpsSettings()
	{
		gpsSettingsCloseNative();
	}
	
	// Nmea listner
	public void  onNmeaReceived (long timestamp,  String nmea)
	{
		// The timestamp is dropped; only the sentence text reaches native code.
		nmeaReceived(nmea);
	};

	//gps status listner
	private GpsStatus.Listener mGpsListner;
	private OnNmeaMessageListener mNmeaListener;
	private GpsStatus gpsStatus = null;
	
	@Override
	public void onGpsStatusChanged(int event)
	{
		// The first call passes null so the manager allocates the status; later calls let it
		// refill the same object.
		if (gpsStatus == null) 
		{
			gpsStatus = _lm.getGpsStatus(null);
		}
		else
		{
			gpsStatus = _lm.getGpsStatus(gpsStatus);			
		}

		if (gpsStatus == null)
			 return;

		JSONObject json = new JSONObject();

		// Only first-fix and satellite-status events produce a message: timeToFirstFix plus one
		// entry per satellite. Started and stopped events send nothing.
		switch (event)
		{
			case GpsStatus.GPS_EVENT_FIRST_FIX:
			case GpsStatus.GPS_EVENT_SATELLITE_STATUS:
				try {
					json.put("timeToFirstFix", gpsStatus.getTimeToFirstFix());

					JSONArray satelliteArray = new JSONArray();
					for (GpsSatellite sat : gpsStatus.getSatellites()) {
						JSONObject satObj = new JSONObject();

						satObj.put("azimuth", sat.getAzimuth());
						satObj.put("elevation", sat.getElevation());
						satObj.put("prn", sat.getPrn());
						satObj.put("snr", sat.getSnr());
						satObj.put("hasAlmanac", sat.hasAlmanac());
						satObj.put("hasEphemeris", sat.hasEphemeris());
						satObj.put("usedInFix", sat.usedInFix());

						satelliteArray.put(satObj);
					}

					json.put("satellites", satelliteArray);
					updateGPSStatusNative(json.toString());
					break;
				} catch (JSONException e) {
					// On a JSON error the event is logged and no status is sent.
					LogJni.e(TAG, "GpsStatusListener: json exception " + e.getMessage());
					break;
				}
		}
	}
}
