/*
 * Implements the device interface by keeping every property in one local key-value map and
 * forwarding each command to a network client as a named request with a parameter map. The
 * client's reply is merged back into the same map. put_ methods only store values, and get_
 * methods read them back with typed fallbacks. Each command checks the connection, gathers its
 * inputs from the map, calls the client, merges the reply and reduces ResultCode to 0 or -1.
 * Connection settings live in two string maps: staged single settings are copied over the current
 * ones, and put_DeviceEnabled(true) reads the address and port from the current map when it opens
 * a client. Failures are reported by writing ResultCode and its description into the property map,
 * and a lost connection notifies the registered handler once per enable cycle.
 */
package com.obvonex.drivers.fptr;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * One instance holds at most one client at a time, kept in mClient. create must run before
 * put_DeviceEnabled(true), because create places the address and port entries in mSettings that
 * the enable step parses.
 */
public class FptrProxy implements IFptr {
	private static final String TAG = "FptrProxy";
	private static final int DEFAULT_TIMEOUT = 10;
	private static final int REPORT_TIMEOUT = 120;
	//
	// Object to communicate with FptrProxy
	//
	private FptrProxyClient mClient = null;
	//
	// Object to remember all arguments
	//
	private Map<String, Object> mParams = new HashMap<String, Object>();
	//
	// Object to remember settings params (all settings and selected mode setting) <key, value>
	//
	private Map<String, String> mSingleSettings = new HashMap<String, String>();
	/**
	 * Current connection settings, all held as strings. put_DeviceEnabled(true) reads IPAddress
	 * and IPPort from this map, so a change made here takes effect only on the next enable. The
	 * map is filled by create, put_DeviceSettings and ApplySingleSettings.
	 */
	private Map<String, String> mSettings = new HashMap<String, String>();
	//
	// Callback notified when the connection is lost
	//
	private ErrorHandler mErrorHandler;
	/**
	 * Set once the lost-connection callback has fired. put_DeviceEnabled clears it, so each enable
	 * cycle reports at most one loss through mErrorHandler.
	 */
	private boolean mConnectionLostWasSent = false;
	
	/**
	 * Save param result from method response
	 * @param Object mParams
	 */
	private void saveParams(Object mParams) {
		// Merges the reply into the shared property map. Every key in the reply replaces the
		// stored value, including inputs set earlier by put_ calls, while keys the reply omits
		// keep their old values. A null reply makes putAll throw, and a reply that is not a Map
		// fails the cast. Both happen inside the caller's try, so they end as a call error.
		this.mParams.putAll((Map<String, Object>)mParams);
	}
	
	/**
	 * Check connection before method request.
	 * @throws NoConnectionException
	 */
	private void checkClient() throws NoConnectionException {
		// A client that was never created and one that reports itself disconnected lead to the
		// same -11 state before the throw. The caller's catch then hands the exception to
		// handleMethodException, which writes -11 again.
		if (mClient == null) {
			initDisabledError();
			throw new NoConnectionException();
		}
		if (!mClient.isConnected()) {
			initDisabledError();
			throw new NoConnectionException();
		}
	}
	
	/**
	 * Error handler of server request
	 * @param Exception e
	 */
	private int handleMethodException(Exception e) {
		// The full stack trace goes to the error log before any error state is chosen, so each
		// failed command leaves a trace there.
		StringWriter sw = new StringWriter();
		PrintWriter pw = new PrintWriter(sw);
		e.printStackTrace(pw);
		Log.e(TAG, sw.toString());
		
		// Every branch rewrites the four error fields and returns -1; the exception type only
		// selects the stored ResultCode. No connection gives -11, a lost connection gives -21, and
		// a server exchange error or any other exception gives -1.
		if (e instanceof NoConnectionException) {
			initDisabledError();
			return -1;
		} else if (e instanceof ServerExchangeError) {
			initCallError();
			return -1;
		} else if (e instanceof ConnectionLostException) {
			initConnectionLostError();
			// The handler is called with -21 only when one is registered and it has not yet been
			// told in this cycle. The flag stays set until put_DeviceEnabled runs again, so later
			// lost-connection failures only update ResultCode.
			if (this.mErrorHandler != null && !this.mConnectionLostWasSent) {
				this.mConnectionLostWasSent = true;
				this.mErrorHandler.onErrorOccurred(-21);
			}
			return -1;
		} else {
			initCallError();
			return -1;
		}
	}
	
	/**
	 * Return last method result
	 * @return int -1 if method was throw error, otherwise 0
	 */
	private int getLastMethodResult() {
		// return 0 if no errors occured
		if (this.mParams != null && this.mParams.containsKey("ResultCode")) {
			// A ResultCode stored as anything other than an Integer throws ClassCastException
			// here. Every caller runs this inside its try, so such a reply ends as a call error
			// with -1. For example, ResultCode -3 gives -1, and 0 or any positive code gives 0. A
			// reply without ResultCode gives 0, unless an older negative code is still stored.
			int nResultCode = (Integer) this.mParams.get("ResultCode");
			if (nResultCode < 0) {
				return -1;
			}
		}
		return 0;
	}
	
	/**
	 * Set default error values
	 */
	private void resetError() {
		// Restores the no-error state after a successful enable or disable, overwriting whatever
		// code and description earlier commands left behind.
		setParam("ResultCode", 0);
		setParam("ResultDescription", "Ошибок нет");
		setParam("BadParam", 0);
		setParam("BadParamDescription", "Ошибок в параметрах нет");
	}
	
	/**
	 * Used for server exchange errors and for any exception not matched by a specific branch. It
	 * uses the generic -1 code, the same number as initConnectError but with a different
	 * description.
	 */
	private void initCallError() {
		setParam("ResultCode", -1);
		setParam("ResultDescription", "Ошибка обмена с УТМ АТОЛ HUB");
		setParam("BadParam", 0);
		setParam("BadParamDescription", "Ошибок в параметрах нет");
	}
	
	/**
	 * Set only when put_DeviceEnabled(true) fails to connect. This stores -1, whereas a command
	 * issued without a connected client stores -11.
	 */
	private void initConnectError() {
		setParam("ResultCode", -1);
		setParam("ResultDescription", "Нет связи");
		setParam("BadParam", 0);
		setParam("BadParamDescription", "Ошибок в параметрах нет");
	}
	
	/**
	 * -21 matches the code handed to the error handler in handleMethodException, so the stored
	 * code and the callback agree.
	 */
	private void initConnectionLostError() {
		setParam("ResultCode", -21);
		setParam("ResultDescription", "Потеряно соединение с УТМ АТОЛ HUB");
		setParam("BadParam", 0);
		setParam("BadParamDescription", "Ошибок в параметрах нет");
	}
	
	/**
	 * -11 marks commands attempted while no connected client exists, and is written by both
	 * checkClient and handleMethodException.
	 */
	private void initDisabledError() {
		setParam("ResultCode", -11);
		setParam("ResultDescription", "Устройство не включено");
		setParam("BadParam", 0);
		setParam("BadParamDescription", "Ошибок в параметрах нет");
	}
	
	/**
	 * -12 is written by interface methods this proxy does not forward. Because it is negative,
	 * getLastMethodResult turns it into -1 for the caller.
	 */
	private void initNotSupportedError() {
		setParam("ResultCode", -12);
		setParam("ResultDescription", "Не поддерживается в данной версии оборудования");
		setParam("BadParam", 0);
		setParam("BadParamDescription", "Ошибок в параметрах нет");
	}
	
	/**
	 * Set param value
	 * @param String key
	 * @param Object value
	 */
	private void setParam(String key, Object value) {
		// Recreates the map if it is ever null, so the error-state helpers can run even before any
		// reply has arrived.
		if (this.mParams == null) {
			this.mParams = new HashMap<String, Object>();
		}
		this.mParams.put(key, value);
	}
	
	/**
	 * Get string param value from server
	 * @param String key
	 * @return String
	 */
	private String getStringParam(String key) {
		// Returns the stored object if it is a String, and returns null if null itself was stored.
		// A missing key gives "". A value of another type also gives "", because the failed cast
		// lands in the catch. For example, BadParam holds Integer 0, so reading it through this
		// getter gives "".
		try {
			if (this.mParams != null && this.mParams.containsKey(key)) {
				return (String)this.mParams.get(key);
			} else {
				return "";
			}
		} catch (Exception e) {
			return "";
		}
	}
	
	/**
	 * Get double param value from server
	 * @param String key
	 * @return double
	 */
	private double getDoubleParam(String key) {
		// Only a stored Double passes the cast. An Integer such as 5 fails and yields 0.0, so
		// values meant for this getter must be stored as doubles. A stored null also yields 0.0,
		// through the failed unboxing.
		try {
			if (this.mParams != null && this.mParams.containsKey(key)) {
				return (Double)this.mParams.get(key);
			} else {
				return 0.0;
			}
		} catch (Exception e) {
			return 0.0;
		}
	}
	
	/**
	 * Get bool param from server
	 * @param String key 
	 * @return boolean
	 */
	private boolean getBoolParam(String key) {
		// Missing keys, non-Boolean values and stored nulls all read as false. A String such as
		// "0" therefore also reads as false.
		try {
			if (this.mParams != null && this.mParams.containsKey(key)) {
				return (Boolean)this.mParams.get(key);
			} else {
				return false;
			}
		} catch (Exception e) {
			return false;
		}
	}
	
	/**
	 * Get int param from server
	 * @param String key
	 * @return int
	 */
	private int getIntParam(String key) {
		// Only Integer values are read. A String such as "2", a Double or a Long falls into the
		// catch and reads as 0.
		try {
			if (this.mParams != null && this.mParams.containsKey(key)) {
				return (Integer)this.mParams.get(key);
			} else {
				return 0;
			}
		} catch (Exception e) {
			return 0;
		}
	}
	
	/**
	 * Get date param from server
	 * @param String key
	 * @return Date
	 */
	private Date getDateParam(String key) {
		try {
			if (this.mParams != null && this.mParams.containsKey(key)) {
				// Dates are kept as three numbers in day, month, year order, the layout that
				// put_Date and put_DateEnd write.
				Object[] t = (Object[])this.mParams.get(key);
				// The deprecated constructor takes years since 1900 and zero-based months. So the
				// create default {1, 1, 1998} becomes year 98, month 0, day 1 at local midnight,
				// the first of January 1998.
				return new Date(
					(Integer)t[2] - 1900,
					(Integer)t[1] - 1,
					(Integer)t[0],
					0, 0, 0
				);
			} else {
				// Day 0 of January 1900 is normalised to the last day of December 1899 at
				// midnight. Callers receive that date when the key is missing.
				return new Date(0, 0, 0, 0, 0, 0);
			}
		} catch (Exception e) {
			// Unlike the other getters, this one prints the failure. The stored value may be an
			// array that is too short, hold non-Integer elements, or not be an array at all.
			e.printStackTrace();
			return new Date(0, 0, 0, 0, 0, 0);
		}
	}
	
	/**
	 * Get time param from server
	 * @param String key
	 * @return Date
	 */
	private Date getTimeParam(String key) {
		try {
			if (this.mParams != null && this.mParams.containsKey(key)) {
				Object[] t = (Object[])this.mParams.get(key);
				// Time is stored as hours, minutes, seconds, and the date part is fixed at day 0
				// of January 1900. So {14, 5, 30} reads as 14:05:30 on the last day of December
				// 1899.
				return new Date(
					0,
					0,
					0,
					(Integer)t[0],
					(Integer)t[1],
					(Integer)t[2]
				);
			} else {
				// A missing Time reads as midnight of that same placeholder day.
				return new Date(0, 0, 0, 0, 0, 0);
			}
		} catch (Exception e) {
			return new Date(0, 0, 0, 0, 0, 0);
		}
	}
	
	/**
	 * Get time param as raw array from server
	 * @param String key
	 * @return Object[]
	 */
	private Object[] getTimeParamRaw(String key) {
		try {
			if (this.mParams != null && this.mParams.containsKey(key)) {
				// Returns the stored array reference itself, which put_Time writes as an
				// Integer[]. A value of any other type falls into the catch and gives {0, 0, 0}.
				return (Integer[])this.mParams.get(key);
			} else {
				return new Object[] {0, 0, 0};
			}
		} catch (Exception e) {
			return new Object[] {0, 0, 0};
		}
	}
	
	/**
	 * Get date param as raw array from server
	 * @param String key
	 * @return Object[]
	 */
	private Object[] getDateParamRaw(String key) {
		try {
			if (this.mParams != null && this.mParams.containsKey(key)) {
				// Hands the day, month, year array to SetDate and Report unchanged. A missing or
				// wrongly typed value sends {0, 0, 0} instead.
				return (Integer[])this.mParams.get(key);
			} else {
				return new Object[] {0, 0, 0};
			}
		} catch (Exception e) {
			return new Object[] {0, 0, 0};
		}
	}
	
	//
	// Interface implementation
	//
	
	// 0.1 Initialisation, destruction

	// It is a constructor!
	@Override
	public void create(Context paramContext) throws NullPointerException {
		// Set default settings
		this.mSettings.put("IPAddress", "192.168.1.130");
		// The port is kept as decimal text, because put_DeviceEnabled converts it with
		// Integer.parseInt when it connects.
		this.mSettings.put("IPPort", "8123");
		// Apply the single settings over the defaults
		this.ApplySingleSettings();
		// Set default data
		this.setParam("UserPassword", "30");
		// These working defaults go into mParams, the same map the commands read. For example,
		// Registration sends TextWrap 1 and PrintPicture sends Scale 100.0 until a put_ call
		// changes them.
		this.setParam("TextWrap", 1);
		this.setParam("ReportType", 1);
		this.setParam("Scale", 100.0);
		// The ClearFlag default of true is what Report sends for report types 35 and 36 when
		// put_ClearFlag has not been called.
		this.setParam("ClearFlag", true);
		// Date and DateEnd start as day 1, month 1, year 1998 arrays, in the layout getDateParam
		// and getDateParamRaw expect.
		this.setParam("Date", new Integer[] {1, 1, 1998});
		this.setParam("DateEnd", new Integer[] {1, 1, 1998});
		// Defaults stored as Strings read as 0, false or 0.0 through the int, bool and double
		// getters until a typed put_ call replaces them.
		this.setParam("PointPositionSumm", "2");
		this.setParam("BarcodePrintType", "0");
		this.setParam("BarcodeControlCode", "0");
		this.setParam("BottomMargin", "0");
		this.setParam("ResultCode", "0");
		this.setParam("ResultDescription", "Ошибок нет");
		this.setParam("BadParam", 0);
		this.setParam("BadParamDescription", "Ошибок в параметрах нет");
	}

	// It is a destructor!
	@Override
	public void destroy() {
		// Disabling disconnects and drops the client and resets the error fields. The property map
		// and both settings maps keep their contents, so a later enable sees the same inputs.
		this.put_DeviceEnabled(false);
	}
	
	/**
	 * Answers 0 locally without any request, just as get_LicenseExpiredDate answers "".
	 */
	@Override
	public int get_LicenseValid() {
		Log.d(TAG, "get_LicenseValid()");
		return 0;
	}

	@Override
	public String get_LicenseExpiredDate() {
		Log.d(TAG, "get_LicenseExpiredDate()");
		return "";
	}

	/**
	 * Reads whatever a reply stored under Version. No put_ method here writes that key, so the
	 * result is "" until a reply includes it. get_DriverName behaves the same way.
	 */
	@Override
	public String get_Version() {
		Log.d(TAG, "get_Version()");
		// From server
		return this.getStringParam("Version");
	}

	@Override
	public String get_DriverName() {
		Log.d(TAG, "get_DriverName()");
		// From server
		return this.getStringParam("DriverName");
	}

	/**
	 * Asks the client directly instead of reading mParams, so the answer follows isConnected
	 * rather than the last put_DeviceEnabled argument. A null client reads as disabled.
	 */
	@Override
	public boolean get_DeviceEnabled() {
		Log.d(TAG, "get_DeviceEnabled()");
		// true if client is connected
		if (this.mClient == null) {
			return false;
		}
		return this.mClient.isConnected();
	}

	@Override
	public int put_DeviceEnabled(boolean paramBoolean) {
		Log.d(TAG, "put_DeviceEnabled(" + paramBoolean + ")");
		
		// Cleared on both enable and disable, so a fresh connection can raise the lost-connection
		// callback again.
		this.mConnectionLostWasSent = false;
		
		if (paramBoolean) {
			// Turn on
			if (this.mClient != null) {
				// Any previous client is disconnected before it is replaced, so enabling twice
				// reconnects with the current settings.
				this.mClient.disconnect();
			}
			this.mClient = null;
			this.mClient = new FptrProxyClient();
			// The address and port come from mSettings at this moment, so single settings must be
			// applied and XML settings loaded before enabling. Integer.parseInt throws
			// NumberFormatException for non-numeric port text, and this method does not catch it.
			if (!this.mClient.connect(
				this.mSettings.get("IPAddress"),
				Integer.parseInt(this.mSettings.get("IPPort"))
			)) {
				// On a failed connect, the new client object stays in mClient, ResultCode becomes
				// -1 and the method returns -1.
				this.initConnectError();
				return -1;
			}
			// Success clears any error left by earlier commands, so get_ResultCode reads 0
			// straight after a good enable.
			this.resetError();
			Log.d(TAG, "put_DeviceEnabled(OK)");
			return 0;
		} else {
			// Turn off
			if (this.mClient != null) {
				this.mClient.disconnect();
			}
			// With mClient null, checkClient rejects every command with -11 until the next enable.
			this.mClient = null;
			this.resetError();
			return 0;
		}
	}

	@Override
	public int get_ResultCode() {
		Log.d(TAG, "get_ResultCode()");
		// Logs and then returns the same stored value. That is an Integer from the last reply or
		// error helper, or 0 when the stored value has another type, such as the String written by
		// create.
		Log.d(TAG, "ResultCode = " + getIntParam("ResultCode"));
		return this.getIntParam("ResultCode");
	}

	@Override
	public String get_ResultDescription() {
		// The description is either text merged from a reply or one of the fixed texts written by
		// the error helpers. It changes together with ResultCode.
		Log.d(TAG, "get_ResultDescription()");
		Log.d(TAG, "ResultDescription = " + getStringParam("ResultDescription"));
		return this.getStringParam("ResultDescription");
	}

	@Override
	public int get_BadParam() {
		Log.d(TAG, "get_BadParam()");
		return this.getIntParam("BadParam");
	}

	@Override
	public String get_BadParamDescription() {
		Log.d(TAG, "get_BadParamDescription()");
		return this.getStringParam("BadParamDescription");
	}

	@Override
	public String get_DeviceSettings() {
		Log.d(TAG, "get_DeviceSettings()");
		// Return the default settings as xml
		return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><settings version=\"4\"><value name=\"IPAddress\">127.0.0.1</value><value name=\"IPPort\">8123</value></settings>";
	}

	@Override
	public int put_DeviceSettings(String paramString) {
		Log.d(TAG, "put_DeviceSettings(" + paramString + ")");
		
		// Parse xml and apply it to mSettings key-value table
		try {
			// Malformed XML or a read failure ends in one of the catch blocks with -1. Entries
			// stored before the failure stay in mSettings, because each pair is written as soon as
			// its end tag is seen.
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			XmlPullParser parser = factory.newPullParser();
			parser.setInput(new StringReader(paramString));
			int eventType = parser.getEventType();
			String currentName = "";
			String currentValue = "";
			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
					case XmlPullParser.START_TAG:
						// Reset at every start tag, so each value element is filed under its own
						// name attribute. A value element without that attribute yields null from
						// getAttributeValue and is stored under a null key.
						currentName = "";
						if (parser.getName().equals("value")) {
							currentName = parser.getAttributeValue(null, "name");
						}
						break;
					case XmlPullParser.TEXT:
						// The text is remembered until the closing value tag. For example, in
						// <value name="IPPort">8123</value> the text event supplies 8123 just
						// before the end tag stores IPPort as "8123".
						currentValue = parser.getText();
						break;
					case XmlPullParser.END_TAG:
						if (parser.getName().equals("value")) {
							this.mSettings.put(currentName, currentValue);
						}
						break;
				}
				eventType = parser.next();
			}
		} catch (XmlPullParserException e) {
			return -1;
		} catch (IOException e) {
			return -1;
		}
		return 0;
	}

	@Override
	public String get_DeviceSingleSetting(String paramString) {
		Log.d(TAG, "get_DeviceSingleSetting(" + paramString + ")");
		// Return a temp setting value as string, empty if not set
		String _value = this.mSingleSettings.get(paramString);
		return _value == null ? "" : _value;
	}

	@Override
	public int put_DeviceSingleSetting(String paramString1, String paramString2) {
		Log.d(TAG, "put_DeviceSingleSetting(" + paramString1 + ", " + paramString2 + ")");
		// Save temp settings until applied
		this.mSingleSettings.put(paramString1, paramString2);
		return 0;
	}

	@Override
	public int put_DeviceSingleSetting(String paramString, int paramInt) {
		Log.d(TAG, "put_DeviceSingleSetting(" + paramString + ", " + paramInt + ")");
		// Save temp settings until applied
		this.mSingleSettings.put(paramString, String.valueOf(paramInt));
		return 0;
	}

	@Override
	public int put_DeviceSingleSetting(String paramString, double paramDouble) {
		Log.d(TAG, "put_DeviceSingleSetting(" + paramString + ", " + paramDouble + ")");
		// Save temp settings until applied
		this.mSingleSettings.put(paramString, String.valueOf(paramDouble));
		return 0;
	}

	@Override
	public String get_DeviceSingleSettingMapping(String paramString) {
		Log.d(TAG, "get_DeviceSingleSettingMapping(" + paramString + ")");
		// Answers "" for every key without consulting either settings map.
		return "";
	}

	@Override
	public int put_ErrorHandler(ErrorHandler paramErrorHandler) {
		Log.d(TAG, "put_ErrorHandler(" + paramErrorHandler + ")");
		// Just save reference of handler
		this.mErrorHandler = paramErrorHandler;
		return 0;
	}

	@Override
	public int ShowProperties() {
		Log.d(TAG, "ShowProperties()");
		// No request is made. The -12 state is recorded and -1 is returned directly, without going
		// through getLastMethodResult.
		this.initNotSupportedError();
		return -1;
	}

	@Override
	public int ApplySingleSettings() {
		Log.d(TAG, "ApplySingleSettings()");
		// Save a single settings in mSettings
		this.mSettings.putAll(this.mSingleSettings);
		return 0;
	}

	@Override
	public int ResetSingleSettings() {
		Log.d(TAG, "ResetSingleSettings()");
		// Reset single settings to the current settings
		this.mSingleSettings = this.mSettings;
		return 0;
	}

	// 0.2 Common properties

	@Override
	public String get_Caption() {
		Log.d(TAG, "get_Caption()");
		// Caption is the shared text input sent by PrintString, AddTextField, PrintFormattedText,
		// OpenSession, SetCaption, SetTableField, WriteFileToSD and AddPicture. A reply that
		// contains Caption replaces it.
		return this.getStringParam("Caption");
	}

	@Override
	public int put_Caption(String paramString) {
		Log.d(TAG, "put_Caption(" + paramString + ")");
		this.setParam("Caption", paramString);
		return 0;
	}

	@Override
	public int get_CaptionPurpose() {
		Log.d(TAG, "get_CaptionPurpose()");
		return this.getIntParam("CaptionPurpose");
	}

	@Override
	public int put_CaptionPurpose(int paramInt) {
		Log.d(TAG, "put_CaptionPurpose(" + paramInt + ")");
		// CaptionPurpose is sent by SetCaption and GetCaption to choose which stored text on the
		// device is addressed.
		this.setParam("CaptionPurpose", paramInt);
		return 0;
	}

	@Override
	public boolean get_CaptionIsSupported() {
		Log.d(TAG, "get_CaptionIsSupported()");
		// No put_ method writes CaptionIsSupported or CaptionName. They read false and "" until a
		// reply supplies them.
		return this.getBoolParam("CaptionIsSupported");
	}

	@Override
	public String get_CaptionName() {
		Log.d(TAG, "get_CaptionName()");
		return this.getStringParam("CaptionName");
	}

	@Override
	public double get_Value() {
		Log.d(TAG, "get_Value()");
		// Value is stored as a Double, so getDoubleParam can read it back. SetValue sends it
		// together with ValuePurpose.
		return this.getDoubleParam("Value");
	}

	@Override
	public int put_Value(double paramDouble) {
		Log.d(TAG, "put_Value(" + paramDouble + ")");
		this.setParam("Value", paramDouble);
		return 0;
	}

	@Override
	public int get_ValuePurpose() {
		Log.d(TAG, "get_ValuePurpose()");
		return this.getIntParam("ValuePurpose");
	}

	@Override
	public int put_ValuePurpose(int paramInt) {
		Log.d(TAG, "put_ValuePurpose(" + paramInt + ")");
		// ValuePurpose is sent by SetValue and GetValue.
		this.setParam("ValuePurpose", paramInt);
		return 0;
	}

	@Override
	public boolean get_ValueIsSupported() {
		Log.d(TAG, "get_ValueIsSupported()");
		// ValueIsSupported, ValueName and ValueMapping have no setters here, so only a merged
		// reply gives them content.
		return this.getBoolParam("ValueIsSupported");
	}

	@Override
	public String get_ValueName() {
		Log.d(TAG, "get_ValueName()");
		return this.getStringParam("ValueName");
	}

	@Override
	public String get_ValueMapping() {
		Log.d(TAG, "get_ValueMapping()");
		return this.getStringParam("ValueMapping");
	}

	@Override
	public int get_CharLineLength() {
		Log.d(TAG, "get_CharLineLength()");
		// No setter writes CharLineLength, so it reads 0 until a reply carries an Integer under
		// that key.
		return this.getIntParam("CharLineLength");
	}

	@Override
	public String get_SerialNumber() {
		Log.d(TAG, "get_SerialNumber()");
		return this.getStringParam("SerialNumber");
	}

	@Override
	public int put_SerialNumber(String paramString) {
		Log.d(TAG, "put_SerialNumber(" + paramString + ")");
		// SerialNumber is sent by SetSerialNumber as a String.
		this.setParam("SerialNumber", paramString);
		return 0;
	}

	@Override
	public Date get_Time() {
		Log.d(TAG, "get_Time()");
		// Converts the stored hour, minute, second array into a Date whose date part is a fixed
		// placeholder day, as getTimeParam explains.
		return this.getTimeParam("Time");
	}

	@Override
	public int put_Time(Date paramDate) {
		Log.d(TAG, "put_Time(" + paramDate + ")");
		// Only the clock fields are kept and the day is dropped, so get_Time cannot return the
		// calendar date that was passed in. A null Date throws NullPointerException at the first
		// getter, and this method does not catch it.
		this.setParam("Time", new Integer[] {
			paramDate.getHours(),
			paramDate.getMinutes(),
			paramDate.getSeconds()
		});
		return 0;
	}

	@Override
	public Date get_Date() {
		Log.d(TAG, "get_Date()");
		return this.getDateParam("Date");
	}

	@Override
	public int put_Date(Date paramDate) {
		Log.d(TAG, "put_Date(" + paramDate + ")");
		// Undoes the offsets of the deprecated getters: getMonth counts from 0 and getYear from
		// 1900. So the first of January 1998 is stored as {1, 1, 1998}, the same layout as the
		// create default.
		this.setParam("Date", new Integer[] {
			paramDate.getDate(),
			paramDate.getMonth() + 1,
			paramDate.getYear() + 1900
		});
		return 0;
	}

	@Override
	public boolean get_Fiscal() {
		Log.d(TAG, "get_Fiscal()");
		// Fiscal has no setter here and reads false until a reply stores a Boolean.
		return this.getBoolParam("Fiscal");
	}

	@Override
	public boolean get_TestMode() {
		Log.d(TAG, "get_TestMode()");
		return this.getBoolParam("TestMode");
	}

	@Override
	public int put_TestMode(boolean paramBoolean) {
		Log.d(TAG, "put_TestMode(" + paramBoolean + ")");
		// TestMode is sent by the check, cash, payment, tax and text-field commands, including
		// OpenCheck, Registration, Payment and CloseCheck. It stays in effect for all of them
		// until changed.
		this.setParam("TestMode", paramBoolean);
		return 0;
	}

	@Override
	public boolean get_EnableCheckSumm() {
		Log.d(TAG, "get_EnableCheckSumm()");
		return this.getBoolParam("EnableCheckSumm");
	}

	@Override
	public int put_EnableCheckSumm(boolean paramBoolean) {
		Log.d(TAG, "put_EnableCheckSumm(" + paramBoolean + ")");
		// EnableCheckSumm is sent only by the shorter item requests: Annulate, ReturnCorrection
		// and BuyReturnCorrection.
		this.setParam("EnableCheckSumm", paramBoolean);
		return 0;
	}

	@Override
	public String get_UserPassword() {
		Log.d(TAG, "get_UserPassword()");
		// UserPassword starts as "30" from create and is sent by SetMode, OpenSession and
		// NewDocument.
		return this.getStringParam("UserPassword");
	}

	@Override
	public int put_UserPassword(String paramString) {
		// Unlike most setters, this log line leaves the value out.
		Log.d(TAG, "put_UserPassword()");
		this.setParam("UserPassword", paramString);
		return 0;
	}

	@Override
	public int get_Mode() {
		Log.d(TAG, "get_Mode()");
		return this.getIntParam("Mode");
	}

	@Override
	public int put_Mode(int paramInt) {
		Log.d(TAG, "put_Mode(" + paramInt + ")");
		// Mode is sent by SetMode and NewDocument. A reply carrying Mode replaces the stored
		// value.
		this.setParam("Mode", paramInt);
		return 0;
	}

	@Override
	public int get_Alignment() {
		Log.d(TAG, "get_Alignment()");
		return this.getIntParam("Alignment");
	}

	@Override
	public int put_Alignment(int paramInt) {
		Log.d(TAG, "put_Alignment(" + paramInt + ")");
		// Alignment is shared by PrintString, PrintFormattedText, PrintBarcode, AddBarcode,
		// PrintPicture and PrintPictureByNumber.
		this.setParam("Alignment", paramInt);
		return 0;
	}

	@Override
	public int get_TextWrap() {
		Log.d(TAG, "get_TextWrap()");
		return this.getIntParam("TextWrap");
	}

	@Override
	public int put_TextWrap(int paramInt) {
		Log.d(TAG, "put_TextWrap(" + paramInt + ")");
		// TextWrap starts at 1 from create and is sent by the item commands, PrintString and
		// PrintFormattedText.
		this.setParam("TextWrap", paramInt);
		return 0;
	}

	@Override
	public String get_Barcode() {
		Log.d(TAG, "get_Barcode()");
		return this.getStringParam("Barcode");
	}

	@Override
	public int put_Barcode(String paramString) {
		Log.d(TAG, "put_Barcode(" + paramString + ")");
		// Barcode holds the text to encode, and is sent by PrintBarcode and AddBarcode together
		// with the layout inputs.
		this.setParam("Barcode", paramString);
		return 0;
	}

	@Override
	public int get_BarcodeType() {
		Log.d(TAG, "get_BarcodeType()");
		return this.getIntParam("BarcodeType");
	}

	@Override
	public int put_BarcodeType(int paramInt) {
		Log.d(TAG, "put_BarcodeType(" + paramInt + ")");
		this.setParam("BarcodeType", paramInt);
		return 0;
	}

	@Override
	public boolean get_PrintBarcodeText() {
		Log.d(TAG, "get_PrintBarcodeText()");
		return this.getBoolParam("PrintBarcodeText");
	}

	@Override
	public int put_PrintBarcodeText(boolean paramBoolean) {
		Log.d(TAG, "put_PrintBarcodeText(" + paramBoolean + ")");
		this.setParam("PrintBarcodeText", paramBoolean);
		return 0;
	}

	@Override
	public int get_SlipDocOrientation() {
		Log.d(TAG, "get_SlipDocOrientation()");
		return this.getIntParam("SlipDocOrientation");
	}

	@Override
	public int put_SlipDocOrientation(int paramInt) {
		Log.d(TAG, "put_SlipDocOrientation(" + paramInt + ")");
		// SlipDocOrientation is sent only by BeginDocument.
		this.setParam("SlipDocOrientation", paramInt);
		return 0;
	}

	@Override
	public double get_Scale() {
		Log.d(TAG, "get_Scale()");
		return this.getDoubleParam("Scale");
	}

	@Override
	public int put_Scale(double paramDouble) {
		Log.d(TAG, "put_Scale(" + paramDouble + ")");
		// Scale is shared by PrintBarcode, AddBarcode and PrintPicture, so a value set for one
		// applies to the others.
		this.setParam("Scale", paramDouble);
		return 0;
	}

	@Override
	public int get_Height() {
		Log.d(TAG, "get_Height()");
		return this.getIntParam("Height");
	}

	@Override
	public int put_Height(int paramInt) {
		Log.d(TAG, "put_Height(" + paramInt + ")");
		// Height is shared by PrintBarcode, AddBarcode and AddPicture.
		this.setParam("Height", paramInt);
		return 0;
	}

	@Override
	public int get_TypeClose() {
		Log.d(TAG, "get_TypeClose()");
		return this.getIntParam("TypeClose");
	}

	@Override
	public int put_TypeClose(int paramInt) {
		Log.d(TAG, "put_TypeClose(" + paramInt + ")");
		// TypeClose is sent by Payment, StornoPayment and CloseCheck, and by GetRegister for
		// register 3.
		this.setParam("TypeClose", paramInt);
		return 0;
	}

	@Override
	public double get_Summ() {
		Log.d(TAG, "get_Summ()");
		return this.getDoubleParam("Summ");
	}

	@Override
	public int put_Summ(double paramDouble) {
		Log.d(TAG, "put_Summ(" + paramDouble + ")");
		// Summ is the shared amount input for CashIncome, CashOutcome, Discount, Charge, Payment,
		// StornoPayment, SummTax and StornoTax. It persists from one of these commands to the next
		// unless changed.
		this.setParam("Summ", paramDouble);
		return 0;
	}

	@Override
	public int get_CheckType() {
		Log.d(TAG, "get_CheckType()");
		return this.getIntParam("CheckType");
	}

	@Override
	public int get_CheckState() {
		Log.d(TAG, "get_CheckState()");
		// CheckState has no setter and reads 0 until a reply carries an Integer under that key.
		return this.getIntParam("CheckState");
	}

	@Override
	public int put_CheckType(int paramInt) {
		Log.d(TAG, "put_CheckType(" + paramInt + ")");
		// CheckType is sent by OpenCheck, and by GetRegister for registers 1, 2, 3, 6, 7, 31, 40,
		// 41 and 42.
		this.setParam("CheckType", paramInt);
		return 0;
	}

	@Override
	public int get_CheckNumber() {
		Log.d(TAG, "get_CheckNumber()");
		return this.getIntParam("CheckNumber");
	}

	@Override
	public int put_CheckNumber(int paramInt) {
		Log.d(TAG, "put_CheckNumber(" + paramInt + ")"); 
		this.setParam("CheckNumber", paramInt);
		return 0;
	}

	@Override
	public int get_RegisterNumber() {
		Log.d(TAG, "get_RegisterNumber()");
		return this.getIntParam("RegisterNumber");
	}

	@Override
	public int put_RegisterNumber(int paramInt) {
		Log.d(TAG, "put_RegisterNumber(" + paramInt + ")");
		// RegisterNumber decides which extra inputs GetRegister adds; see the switch there.
		this.setParam("RegisterNumber", paramInt);
		return 0;
	}

	@Override
	public int get_DocNumber() {
		Log.d(TAG, "get_DocNumber()");
		return this.getIntParam("DocNumber");
	}

	@Override
	public int put_DocNumber(int paramInt) {
		Log.d(TAG, "put_DocNumber(" + paramInt + ")");
		// Report type 34 sends this value under the request key Session, not DocNumber.
		this.setParam("DocNumber", paramInt);
		return 0;
	}

	@Override
	public boolean get_SessionOpened() {
		Log.d(TAG, "get_SessionOpened()");
		// SessionOpened has no setter here, so it reads false until a reply stores a Boolean.
		return this.getBoolParam("SessionOpened");
	}

	@Override
	public int get_Session() {
		Log.d(TAG, "get_Session()");
		return this.getIntParam("Session");
	}

	@Override
	public int put_Session(int paramInt) {
		Log.d(TAG, "put_Session(" + paramInt + ")");
		// Session is the start of a session range for report types 4, 6 and 30 to 33, and the
		// single session for types 23 and 24.
		this.setParam("Session", paramInt);
		return 0;
	}

	@Override
	public boolean get_CheckPaperPresent() {
		Log.d(TAG, "get_CheckPaperPresent()");
		// CheckPaperPresent and ControlPaperPresent have no setters and only change when a reply
		// carries them.
		return this.getBoolParam("CheckPaperPresent");
	}

	@Override
	public boolean get_ControlPaperPresent() {
		Log.d(TAG, "get_ControlPaperPresent()");
		return this.getBoolParam("ControlPaperPresent");
	}

	@Override
	public int get_PLUNumber() {
		Log.d(TAG, "get_PLUNumber()");
		return this.getIntParam("PLUNumber");
	}

	@Override
	public int put_PLUNumber(int paramInt) {
		Log.d(TAG, "put_PLUNumber(" + paramInt + ")");
		// PLUNumber is stored for the caller but is not part of any request built here.
		this.setParam("PLUNumber", paramInt);
		return 0;
	}

	@Override
	public String get_Name() {
		Log.d(TAG, "get_Name()");
		return this.getStringParam("Name");
	}

	@Override
	public int put_Name(String paramString) {
		Log.d(TAG, "put_Name(" + paramString + ")");
		// Name is the item text sent by every registration, return, annulment, storno and
		// correction command.
		this.setParam("Name", paramString);
		return 0;
	}

	@Override
	public double get_Price() {
		Log.d(TAG, "get_Price()");
		return this.getDoubleParam("Price");
	}

	@Override
	public int put_Price(double paramDouble) {
		Log.d(TAG, "put_Price(" + paramDouble + ")");
		// Price and Quantity are stored as doubles and sent by every item command through
		// getDoubleParam.
		this.setParam("Price", paramDouble);
		return 0;
	}

	@Override
	public double get_Quantity() {
		Log.d(TAG, "get_Quantity()");
		return this.getDoubleParam("Quantity");
	}

	@Override
	public int put_Quantity(double paramDouble) {
		Log.d(TAG, "put_Quantity(" + paramDouble + ")");
		this.setParam("Quantity", paramDouble);
		return 0;
	}

	@Override
	public int get_Department() {
		Log.d(TAG, "get_Department()");
		return this.getIntParam("Department");
	}

	@Override
	public int put_Department(int paramInt) {
		Log.d(TAG, "put_Department(" + paramInt + ")");
		// Department is sent by the item commands and by GetRegister for register 41.
		this.setParam("Department", paramInt);
		return 0;
	}

	@Override
	public int get_DiscountType() {
		Log.d(TAG, "get_DiscountType()");
		return this.getIntParam("DiscountType");
	}

	@Override
	public int put_DiscountType(int paramInt) {
		Log.d(TAG, "put_DiscountType(" + paramInt + ")");
		// DiscountType is sent by Discount and Charge together with Summ and Destination.
		this.setParam("DiscountType", paramInt);
		return 0;
	}

	@Override
	public int get_ReportType() {
		Log.d(TAG, "get_ReportType()");
		return this.getIntParam("ReportType");
	}

	@Override
	public int put_ReportType(int paramInt) {
		Log.d(TAG, "put_ReportType(" + paramInt + ")");
		// ReportType starts at 1 from create. Report uses it to choose which extra inputs to send,
		// and BeginReport sends it with UnitType.
		this.setParam("ReportType", paramInt);
		return 0;
	}

	@Override
	public String get_InfoLine() {
		Log.d(TAG, "get_InfoLine()");
		// Answers "" without reading the property map.
		return "";
	}

	@Override
	public int get_Model() {
		Log.d(TAG, "get_Model()");
		// Model has no setter and reads 0 until a reply supplies an Integer.
		return this.getIntParam("Model");
	}

	@Override
	public boolean get_ClearFlag() {
		Log.d(TAG, "get_ClearFlag()");
		return this.getBoolParam("ClearFlag");
	}

	@Override
	public int put_ClearFlag(boolean paramBoolean) {
		Log.d(TAG, "put_ClearFlag(" + paramBoolean + ")");
		this.setParam("ClearFlag", paramBoolean);
		return 0;
	}

	@Override
	public String get_FileName() {
		Log.d(TAG, "get_FileName()");
		return this.getStringParam("FileName");
	}

	@Override
	public int put_FileName(String paramString) {
		Log.d(TAG, "put_FileName(" + paramString + ")");
		// FileName is sent by ReadDirectory, OpenFile, DeleteFileFromSD, PrintPicture and
		// AddPictureFromFile.
		this.setParam("FileName", paramString);
		return 0;
	}

	@Override
	public String get_INN() {
		Log.d(TAG, "get_INN()");
		return this.getStringParam("INN");
	}

	@Override
	public int put_INN(String paramString) {
		Log.d(TAG, "put_INN(" + paramString + ")");
		// INN, MachineNumber and TaxPassword are sent together by Fiscalization.
		this.setParam("INN", paramString);
		return 0;
	}

	@Override
	public String get_MachineNumber() {
		Log.d(TAG, "get_MachineNumber()");
		return this.getStringParam("MachineNumber");
	}

	@Override
	public int put_MachineNumber(String paramString) {
		Log.d(TAG, "put_MachineNumber(" + paramString + ")");
		this.setParam("MachineNumber", paramString);
		return 0;
	}

	@Override
	public String get_License() {
		Log.d(TAG, "get_License()");
		return this.getStringParam("License");
	}

	@Override
	public int put_License(String paramString) {
		Log.d(TAG, "put_License(" + paramString + ")");
		// SetLicense sends License with LicenseNumber, while GetLicense sends only the number.
		this.setParam("License", paramString);
		return 0;
	}

	@Override
	public int get_LicenseNumber() {
		Log.d(TAG, "get_LicenseNumber()");
		return this.getIntParam("LicenseNumber");
	}

	@Override
	public int put_LicenseNumber(int paramInt) {
		Log.d(TAG, "put_LicenseNumber(" + paramInt + ")");
		this.setParam("LicenseNumber", paramInt);
		return 0;
	}

	@Override
	public int get_Table() {
		Log.d(TAG, "get_Table()");
		return this.getIntParam("Table");
	}

	@Override
	public int put_Table(int paramInt) {
		Log.d(TAG, "put_Table(" + paramInt + ")");
		// Table, Row, Field and FieldType together address one entry for SetTableField and
		// GetTableField. SetTableField sends the new content as Caption.
		this.setParam("Table", paramInt);
		return 0;
	}

	@Override
	public int get_Row() {
		Log.d(TAG, "get_Row()");
		return this.getIntParam("Row");
	}

	@Override
	public int put_Row(int paramInt) {
		Log.d(TAG, "put_Row(" + paramInt + ")");
		this.setParam("Row", paramInt);
		return 0;
	}

	@Override
	public int get_Field() {
		Log.d(TAG, "get_Field()");
		return this.getIntParam("Field");
	}

	@Override
	public int put_Field(int paramInt) {
		Log.d(TAG, "put_Field(" + paramInt + ")");
		this.setParam("Field", paramInt);
		return 0;
	}

	@Override
	public int get_FieldType() {
		Log.d(TAG, "get_FieldType()");
		return this.getIntParam("FieldType");
	}

	@Override
	public int put_FieldType(int paramInt) {
		Log.d(TAG, "put_FieldType(" + paramInt + ")");
		this.setParam("FieldType", paramInt);
		return 0;
	}

	@Override
	public String get_CommandBuffer() {
		Log.d(TAG, "get_CommandBuffer()");
		return this.getStringParam("CommandBuffer");
	}

	@Override
	public int put_CommandBuffer(String paramString) {
		Log.d(TAG, "put_CommandBuffer(" + paramString + ")");
		// CommandBuffer is the raw command text for RunCommand, RunFNCommand, WriteData,
		// WritePinPad and WriteModem.
		this.setParam("CommandBuffer", paramString);
		return 0;
	}

	@Override
	public String get_AnswerBuffer() {
		Log.d(TAG, "get_AnswerBuffer()");
		// AnswerBuffer has no setter, so only a merged reply gives it content.
		return this.getStringParam("AnswerBuffer");
	}

	@Override
	public Date get_DateEnd() {
		Log.d(TAG, "get_DateEnd()");
		return this.getDateParam("DateEnd");
	}

	@Override
	public int put_DateEnd(Date paramDate) {
		Log.d(TAG, "put_DateEnd(" + paramDate + ")");
		// Uses the same day, month, year layout as put_Date. Report sends Date and DateEnd as the
		// range for types 3, 5 and 26 to 29.
		this.setParam("DateEnd", new Integer[] {
			paramDate.getDate(),
			paramDate.getMonth() + 1,
			paramDate.getYear() + 1900
		});
		return 0;
	}

	@Override
	public int get_SessionEnd() {
		Log.d(TAG, "get_SessionEnd()");
		return this.getIntParam("SessionEnd");
	}

	@Override
	public int put_SessionEnd(int paramInt) {
		Log.d(TAG, "put_SessionEnd(" + paramInt + ")");
		// SessionEnd is the end of the session range for report types 4, 6 and 30 to 33.
		this.setParam("SessionEnd", paramInt);
		return 0;
	}

	@Override
	public int get_EKLZFlags() {
		Log.d(TAG, "get_EKLZFlags()");
		// EKLZFlags has no setter and reads 0 until a reply supplies an Integer.
		return this.getIntParam("EKLZFlags");
	}

	@Override
	public int get_EKLZKPKNumber() {
		Log.d(TAG, "get_EKLZKPKNumber()");
		return this.getIntParam("EKLZKPKNumber");
	}

	@Override
	public int put_EKLZKPKNumber(int paramInt) {
		Log.d(TAG, "put_EKLZKPKNumber(" + paramInt + ")");
		// EKLZKPKNumber is sent by EKLZGetKPK, and by Report type 25 under the key Session.
		this.setParam("EKLZKPKNumber", paramInt);
		return 0;
	}

	@Override
	public int get_UnitType() {
		Log.d(TAG, "get_UnitType()");
		return this.getIntParam("UnitType");
	}

	@Override
	public int put_UnitType(int paramInt) {
		Log.d(TAG, "put_UnitType(" + paramInt + ")");
		// UnitType is sent by BeginReport and GetUnitVersion.
		this.setParam("UnitType", paramInt);
		return 0;
	}

	@Override
	public int get_PictureNumber() {
		Log.d(TAG, "get_PictureNumber()");
		return this.getIntParam("PictureNumber");
	}

	@Override
	public int put_PictureNumber(int paramInt) {
		Log.d(TAG, "put_PictureNumber(" + paramInt + ")");
		// PictureNumber selects a stored picture for GetPictureStatus, PrintPictureByNumber and
		// GetPicture.
		this.setParam("PictureNumber", paramInt);
		return 0;
	}

	@Override
	public int get_LeftMargin() {
		Log.d(TAG, "get_LeftMargin()");
		return this.getIntParam("LeftMargin");
	}

	@Override
	public int put_LeftMargin(int paramInt) {
		Log.d(TAG, "put_LeftMargin(" + paramInt + ")");
		// LeftMargin is sent by PrintBarcode, AddBarcode and PrintPicture.
		this.setParam("LeftMargin", paramInt);
		return 0;
	}

	@Override
	public int get_Memory() {
		Log.d(TAG, "get_Memory()");
		// Memory and PictureState have no setters and only change when a reply carries them.
		return this.getIntParam("Memory");
	}

	@Override
	public int get_PictureState() {
		Log.d(TAG, "get_PictureState()");
		return this.getIntParam("PictureState");
	}

	@Override
	public int get_Width() {
		Log.d(TAG, "get_Width()");
		return this.getIntParam("Width");
	}

	@Override
	public int put_Width(int paramInt) {
		Log.d(TAG, "put_Width(" + paramInt + ")");
		// Width is sent only by AddPicture, together with Height and Caption.
		this.setParam("Width", paramInt);
		return 0;
	}

	@Override
	public int get_Operator() {
		Log.d(TAG, "get_Operator()");
		return this.getIntParam("Operator");
	}

	@Override
	public int put_Operator(int paramInt) {
		Log.d(TAG, "put_Operator(" + paramInt + ")");
		this.setParam("Operator", paramInt);
		return 0;
	}

	@Override
	public int put_FontBold(boolean paramBoolean) {
		Log.d(TAG, "put_FontBold(" + paramBoolean + ")");
		// FontBold, FontUnderline and FontNegative are sent by AddTextField and PrintFormattedText
		// as Booleans.
		this.setParam("FontBold", paramBoolean);
		return 0;
	}

	@Override
	public boolean get_FontBold() {
		Log.d(TAG, "get_FontBold()");
		return this.getBoolParam("FontBold");
	}

	@Override
	public int put_FontItalic(boolean paramBoolean) {
		Log.d(TAG, "put_FontItalic(" + paramBoolean + ")");
		this.setParam("FontItalic", paramBoolean);
		return 0;
	}

	@Override
	public boolean get_FontItalic() {
		Log.d(TAG, "get_FontItalic()");
		return this.getBoolParam("FontItalic");
	}

	@Override
	public int put_FontNegative(boolean paramBoolean) {
		Log.d(TAG, "put_FontNegative(" + paramBoolean + ")");
		this.setParam("FontNegative", paramBoolean);
		return 0;
	}

	@Override
	public boolean get_FontNegative() {
		Log.d(TAG, "get_FontNegative()");
		return this.getBoolParam("FontNegative");
	}

	@Override
	public int put_FontUnderline(boolean paramBoolean) {
		Log.d(TAG, "put_FontUnderline(" + paramBoolean + ")");
		this.setParam("FontUnderline", paramBoolean);
		return 0;
	}

	@Override
	public boolean get_FontUnderline() {
		Log.d(TAG, "get_FontUnderline()");
		return this.getBoolParam("FontUnderline");
	}

	@Override
	public int put_FontDblHeight(boolean paramBoolean) {
		Log.d(TAG, "put_FontDblHeight(" + paramBoolean + ")");
		this.setParam("FontDblHeight", paramBoolean);
		return 0;
	}

	@Override
	public boolean get_FontDblHeight() {
		Log.d(TAG, "get_FontDblHeight()");
		return this.getBoolParam("FontDblHeight");
	}

	@Override
	public int put_FontDblWidth(boolean paramBoolean) {
		Log.d(TAG, "put_FontDblWidth(" + paramBoolean + ")");
		this.setParam("FontDblWidth", paramBoolean);
		return 0;
	}

	@Override
	public boolean get_FontDblWidth() {
		Log.d(TAG, "get_FontDblWidth()");
		return this.getBoolParam("FontDblWidth");
	}

	@Override
	public int put_PrintPurpose(int paramInt) {
		Log.d(TAG, "put_PrintPurpose(" + paramInt + ")");
		// PrintPurpose is sent by PrintFormattedText and PrintBarcodeByNumber.
		this.setParam("PrintPurpose", paramInt);
		return 0;
	}

	@Override
	public int get_PrintPurpose() {
		Log.d(TAG, "get_PrintPurpose()");
		return this.getIntParam("PrintPurpose");
	}

	@Override
	public int put_ReceiptFont(int paramInt) {
		Log.d(TAG, "put_ReceiptFont(" + paramInt + ")");
		// The receipt and journal font, height, brightness and line-spacing values are sent
		// together by PrintFormattedText.
		this.setParam("ReceiptFont", paramInt);
		return 0;
	}

	@Override
	public int get_ReceiptFont() {
		Log.d(TAG, "get_ReceiptFont()");
		return this.getIntParam("ReceiptFont");
	}

	@Override
	public int put_ReceiptFontHeight(int paramInt) {
		Log.d(TAG, "put_ReceiptFontHeight(" + paramInt + ")");
		this.setParam("ReceiptFontHeight", paramInt);
		return 0;
	}

	@Override
	public int get_ReceiptFontHeight() {
		Log.d(TAG, "get_ReceiptFontHeight()");
		return this.getIntParam("ReceiptFontHeight");
	}

	@Override
	public int put_ReceiptBrightness(int paramInt) {
		Log.d(TAG, "put_ReceiptBrightness(" + paramInt + ")");
		this.setParam("ReceiptBrightness", paramInt);
		return 0;
	}

	@Override
	public int get_ReceiptBrightness() {
		Log.d(TAG, "get_ReceiptBrightness()");
		return this.getIntParam("ReceiptBrightness");
	}

	@Override
	public int put_ReceiptLinespacing(int paramInt) {
		Log.d(TAG, "put_ReceiptLinespacing(" + paramInt + ")");
		this.setParam("ReceiptLinespacing", paramInt);
		return 0;
	}

	@Override
	public int get_ReceiptLinespacing() {
		Log.d(TAG, "get_ReceiptLinespacing()");
		return this.getIntParam("ReceiptLinespacing");
	}

	@Override
	public int put_JournalFont(int paramInt) {
		Log.d(TAG, "put_JournalFont(" + paramInt + ")");
		this.setParam("JournalFont", paramInt);
		return 0;
	}

	@Override
	public int get_JournalFont() {
		Log.d(TAG, "get_JournalFont()");
		return this.getIntParam("JournalFont");
	}

	@Override
	public int put_JournalFontHeight(int paramInt) {
		Log.d(TAG, "put_JournalFontHeight(" + paramInt + ")");
		this.setParam("JournalFontHeight", paramInt);
		return 0;
	}

	@Override
	public int get_JournalFontHeight() {
		Log.d(TAG, "get_JournalFontHeight()");
		return this.getIntParam("JournalFontHeight");
	}

	@Override
	public int put_JournalBrightness(int paramInt) {
		Log.d(TAG, "put_JournalBrightness(" + paramInt + ")");
		this.setParam("JournalBrightness", paramInt);
		return 0;
	}

	@Override
	public int get_JournalBrightness() {
		Log.d(TAG, "get_JournalBrightness()");
		return this.getIntParam("JournalBrightness");
	}

	@Override
	public int put_JournalLinespacing(int paramInt) {
		Log.d(TAG, "put_JournalLinespacing(" + paramInt + ")");
		this.setParam("JournalLinespacing", paramInt);
		return 0;
	}

	@Override
	public int get_JournalLinespacing() {
		Log.d(TAG, "get_JournalLinespacing()");
		return this.getIntParam("JournalLinespacing");
	}

	@Override
	public int put_SummPointPosition(int paramInt) {
		Log.d(TAG, "put_SummPointPosition(" + paramInt + ")");
		// SummPointPosition is the key SetPointPosition sends.
		this.setParam("SummPointPosition", paramInt);
		return 0;
	}

	@Override
	public int get_SummPointPosition() {
		Log.d(TAG, "get_SummPointPosition()");
		return this.getIntParam("SummPointPosition");
	}

	@Override
	public int put_TaxNumber(int paramInt) {
		Log.d(TAG, "put_TaxNumber(" + paramInt + ")");
		// TaxNumber is sent by the full item commands, SummTax and StornoTax, and by GetRegister
		// for register 31.
		this.setParam("TaxNumber", paramInt);
		return 0;
	}

	@Override
	public int get_TaxNumber() {
		Log.d(TAG, "get_TaxNumber()");
		return this.getIntParam("TaxNumber");
	}

	@Override
	public int put_BarcodePrintType(int paramInt) {
		Log.d(TAG, "put_BarcodePrintType(" + paramInt + ")");
		// create stores "0" under BarcodePrintType as a String. This setter replaces it with an
		// Integer, which the barcode commands then send instead of the 0 fallback.
		this.setParam("BarcodePrintType", paramInt);
		return 0;
	}

	@Override
	public int get_BarcodePrintType() {
		Log.d(TAG, "get_BarcodePrintType()");
		return this.getIntParam("BarcodePrintType");
	}

	@Override
	public int put_BarcodeControlCode(boolean paramBoolean) {
		Log.d(TAG, "put_BarcodeControlCode(" + paramBoolean + ")");
		// create stores the String "0" under BarcodeControlCode, while this setter and its getter
		// use a Boolean. The key therefore reads false until it is set here.
		this.setParam("BarcodeControlCode", paramBoolean);
		return 0;
	}

	@Override
	public boolean get_BarcodeControlCode() {
		Log.d(TAG, "get_BarcodeControlCode()");
		return this.getBoolParam("BarcodeControlCode");
	}

	@Override
	public int put_BarcodeCorrection(int paramInt) {
		Log.d(TAG, "put_BarcodeCorrection(" + paramInt + ")");
		this.setParam("BarcodeCorrection", paramInt);
		return 0;
	}

	@Override
	public int get_BarcodeCorrection() {
		Log.d(TAG, "get_BarcodeCorrection()");
		return this.getIntParam("BarcodeCorrection");
	}

	@Override
	public int put_BarcodeEncoding(int paramInt) {
		Log.d(TAG, "put_BarcodeEncoding(" + paramInt + ")");
		this.setParam("BarcodeEncoding", paramInt);
		return 0;
	}

	@Override
	public int get_BarcodeEncoding() {
		Log.d(TAG, "get_BarcodeEncoding()");
		return this.getIntParam("BarcodeEncoding");
	}

	@Override
	public int put_BarcodeEncodingMode(int paramInt) {
		Log.d(TAG, "put_BarcodeEncodingMode(" + paramInt + ")");
		this.setParam("BarcodeEncodingMode", paramInt);
		return 0;
	}

	@Override
	public int get_BarcodeEncodingMode() {
		Log.d(TAG, "get_BarcodeEncodingMode()");
		return this.getIntParam("BarcodeEncodingMode");
	}

	@Override
	public int put_FeedValue(int paramInt) {
		Log.d(TAG, "put_FeedValue(" + paramInt + ")");
		this.setParam("FeedValue", paramInt);
		return 0;
	}

	@Override
	public int get_FeedValue() {
		Log.d(TAG, "get_FeedValue()");
		return this.getIntParam("FeedValue");
	}

	@Override
	public long get_ClsPtr() {
		Log.d(TAG, "get_ClsPtr()");
		// Answers 0 without reading the map, as get_PinPadDevice and get_ModemDevice also do.
		return 0;
	}

	@Override
	public int get_PixelLineLength() {
		Log.d(TAG, "get_PixelLineLength()");
		// The pixel and character line lengths in this block have no setters and read 0 until a
		// reply supplies them.
		return this.getIntParam("PixelLineLength");
	}

	@Override
	public int get_RcpPixelLineLength() {
		Log.d(TAG, "get_RcpPixelLineLength()");
		return this.getIntParam("RcpPixelLineLength");
	}

	@Override
	public int get_JrnPixelLineLength() {
		Log.d(TAG, "get_JrnPixelLineLength()");
		return this.getIntParam("JrnPixelLineLength");
	}

	@Override
	public int get_SlipPixelLineLength() {
		Log.d(TAG, "get_SlipPixelLineLength()");
		return this.getIntParam("SlipPixelLineLength");
	}

	@Override
	public int get_RcpCharLineLength() {
		Log.d(TAG, "get_RcpCharLineLength()");
		return this.getIntParam("RcpCharLineLength");
	}

	@Override
	public int get_JrnCharLineLength() {
		Log.d(TAG, "get_JrnCharLineLength()");
		return this.getIntParam("JrnCharLineLength");
	}
	
	@Override
	public int get_SlipCharLineLength() {
		Log.d(TAG, "get_SlipCharLineLength()");
		return this.getIntParam("SlipCharLineLength");
	}

	@Override
	public int put_Count(int paramInt) {
		Log.d(TAG, "put_Count(" + paramInt + ")");
		this.setParam("Count", paramInt);
		return 0;
	}

	@Override
	public int get_Count() {
		Log.d(TAG, "get_Count()");
		return this.getIntParam("Count");
	}

	@Override
	public int put_SlotNumber(int paramInt) {
		Log.d(TAG, "put_SlotNumber(" + paramInt + ")");
		// SlotNumber is sent by TestConnector and WriteData.
		this.setParam("SlotNumber", paramInt);
		return 0;
	}

	@Override
	public int get_SlotNumber() {
		Log.d(TAG, "get_SlotNumber()");
		return this.getIntParam("SlotNumber");
	}

	@Override
	public boolean get_DrawerOpened() {
		Log.d(TAG, "get_DrawerOpened()");
		// DrawerOpened, CoverOpened and BatteryLow have no setters and read false until a reply
		// stores Booleans.
		return this.getBoolParam("DrawerOpened");
	}

	@Override
	public boolean get_CoverOpened() {
		Log.d(TAG, "get_CoverOpened()");
		return this.getBoolParam("CoverOpened");
	}

	@Override
	public boolean get_BatteryLow() {
		Log.d(TAG, "get_BatteryLow()");
		return this.getBoolParam("BatteryLow");
	}

	@Override
	public String get_VerHi() {
		Log.d(TAG, "get_VerHi()");
		// VerHi, VerLo and Build are read as Strings. A number stored under them reads as "".
		return this.getStringParam("VerHi");
	}

	@Override
	public String get_VerLo() {
		Log.d(TAG, "get_VerLo()");
		return this.getStringParam("VerLo");
	}

	@Override
	public String get_Build() {
		Log.d(TAG, "get_Build()");
		return this.getStringParam("Build");
	}

	@Override
	public int get_Codepage() {
		Log.d(TAG, "get_Codepage()");
		// Codepage has no setter and reads 0 until a reply supplies an Integer.
		return this.getIntParam("Codepage");
	}

	@Override
	public double get_Remainder() {
		Log.d(TAG, "get_Remainder()");
		// Remainder and Change are read as Doubles. A reply value sent as an Integer reads as 0.0,
		// because only Double passes getDoubleParam's cast.
		return this.getDoubleParam("Remainder");
	}

	@Override
	public double get_Change() {
		Log.d(TAG, "get_Change()");
		return this.getDoubleParam("Change");
	}

	@Override
	public int get_LogicalNumber() {
		Log.d(TAG, "get_LogicalNumber()");
		return this.getIntParam("LogicalNumber");
	}

	@Override
	public int put_LogicalNumber(int paramInt) {
		Log.d(TAG, "put_LogicalNumber(" + paramInt + ")");
		// LogicalNumber is sent by OpenSession.
		this.setParam("LogicalNumber", paramInt);
		return 0;
	}

	@Override
	public int get_OperationType() {
		Log.d(TAG, "get_OperationType()");
		return this.getIntParam("OperationType");
	}

	@Override
	public int put_OperationType(int paramInt) {
		Log.d(TAG, "put_OperationType(" + paramInt + ")");
		// OperationType is sent by GetRegister for registers 12, 13, 14 and 30.
		this.setParam("OperationType", paramInt);
		return 0;
	}

	@Override
	public int put_DiscountNumber(int paramInt) {
		Log.d(TAG, "put_DiscountNumber(" + paramInt + ")");
		// DiscountNumber is sent by GetRegister for register 32.
		this.setParam("DiscountNumber", paramInt);
		return 0;
	}

	@Override
	public int get_DiscountNumber() {
		Log.d(TAG, "get_DiscountNumber()");
		return this.getIntParam("DiscountNumber");
	}

	@Override
	public int put_CounterType(int paramInt) {
		Log.d(TAG, "put_CounterType(" + paramInt + ")");
		// CounterType is sent by GetRegister for registers 33, 34 and 35.
		this.setParam("CounterType", paramInt);
		return 0;
	}

	@Override
	public int get_CounterType() {
		Log.d(TAG, "get_CounterType()");
		return this.getIntParam("CounterType");
	}

	@Override
	public double get_PowerSupplyValue() {
		Log.d(TAG, "get_PowerSupplyValue()");
		// PowerSupplyValue and PowerSupplyState have no setters and only change through replies.
		return this.getDoubleParam("PowerSupplyValue");
	}

	@Override
	public int get_PowerSupplyState() {
		Log.d(TAG, "get_PowerSupplyState()");
		return this.getIntParam("PowerSupplyState");
	}

	@Override
	public int put_PowerSupplyType(int paramInt) {
		Log.d(TAG, "put_PowerSupplyType(" + paramInt + ")");
		// PowerSupplyType is sent by GetRegister for register 38.
		this.setParam("PowerSupplyType", paramInt);
		return 0;
	}

	@Override
	public int get_PowerSupplyType() {
		Log.d(TAG, "get_PowerSupplyType()");
		return this.getIntParam("PowerSupplyType");
	}

	@Override
	public int put_StepCounterType(int paramInt) {
		Log.d(TAG, "put_StepCounterType(" + paramInt + ")");
		this.setParam("StepCounterType", paramInt);
		return 0;
	}

	@Override
	public int get_StepCounterType() {
		Log.d(TAG, "get_StepCounterType()");
		return this.getIntParam("StepCounterType");
	}

	@Override
	public int put_Destination(int paramInt) {
		Log.d(TAG, "put_Destination(" + paramInt + ")");
		// Destination is sent by Discount, Charge and SummTax.
		this.setParam("Destination", paramInt);
		return 0;
	}

	@Override
	public int get_Destination() {
		Log.d(TAG, "get_Destination()");
		return this.getIntParam("Destination");
	}

	@Override
	public int put_BarcodePixelProportions(int paramInt) {
		Log.d(TAG, "put_BarcodePixelProportions(" + paramInt + ")");
		// The barcode layout values from here to BarcodeDeferredPrint are sent as one block by
		// PrintBarcode and AddBarcode.
		this.setParam("BarcodePixelProportions", paramInt);
		return 0;
	}

	@Override
	public int get_BarcodePixelProportions() {
		Log.d(TAG, "get_BarcodePixelProportions()");
		return this.getIntParam("BarcodePixelProportions");
	}

	@Override
	public int put_BarcodeProportions(int paramInt) {
		Log.d(TAG, "put_BarcodeProportions(" + paramInt + ")");
		this.setParam("BarcodeProportions", paramInt);
		return 0;
	}

	@Override
	public int get_BarcodeProportions() {
		Log.d(TAG, "get_BarcodeProportions()");
		return this.getIntParam("BarcodeProportions");
	}

	@Override
	public int put_BarcodeColumns(int paramInt) {
		Log.d(TAG, "put_BarcodeColumns(" + paramInt + ")");
		this.setParam("BarcodeColumns", paramInt);
		return 0;
	}

	@Override
	public int get_BarcodeColumns() {
		Log.d(TAG, "get_BarcodeColumns()");
		return this.getIntParam("BarcodeColumns");
	}

	@Override
	public int put_BarcodeRows(int paramInt) {
		Log.d(TAG, "put_BarcodeRows(" + paramInt + ")");
		this.setParam("BarcodeRows", paramInt);
		return 0;
	}

	@Override
	public int get_BarcodeRows() {
		Log.d(TAG, "get_BarcodeRows()");
		return this.getIntParam("BarcodeRows");
	}

	@Override
	public int put_BarcodePackingMode(int paramInt) {
		Log.d(TAG, "put_BarcodePackingMode(" + paramInt + ")");
		this.setParam("BarcodePackingMode", paramInt);
		return 0;
	}

	@Override
	public int get_BarcodePackingMode() {
		Log.d(TAG, "get_BarcodePackingMode()");
		return this.getIntParam("BarcodePackingMode");
	}

	@Override
	public int put_BarcodeUseProportions(boolean paramBoolean) {
		Log.d(TAG, "put_BarcodeUseProportions(" + paramBoolean + ")");
		this.setParam("BarcodeUseProportions", paramBoolean);
		return 0;
	}

	@Override
	public boolean get_BarcodeUseProportions() {
		Log.d(TAG, "get_BarcodeUseProportions()");
		return this.getBoolParam("BarcodeUseProportions");
	}

	@Override
	public int put_BarcodeUseRows(boolean paramBoolean) {
		Log.d(TAG, "put_BarcodeUseRows(" + paramBoolean + ")");
		this.setParam("BarcodeUseRows", paramBoolean);
		return 0;
	}

	@Override
	public boolean get_BarcodeUseRows() {
		Log.d(TAG, "get_BarcodeUseRows()");
		return this.getBoolParam("BarcodeUseRows");
	}

	@Override
	public int put_BarcodeUseColumns(boolean paramBoolean) {
		Log.d(TAG, "put_BarcodeUseColumns(" + paramBoolean + ")");
		this.setParam("BarcodeUseColumns", paramBoolean);
		return 0;
	}

	@Override
	public boolean get_BarcodeUseColumns() {
		Log.d(TAG, "get_BarcodeUseColumns()");
		return this.getBoolParam("BarcodeUseColumns");
	}

	@Override
	public int put_BarcodeUseCorrection(boolean paramBoolean) {
		Log.d(TAG, "put_BarcodeUseCorrection(" + paramBoolean + ")");
		this.setParam("BarcodeUseCorrection", paramBoolean);
		return 0;
	}

	@Override
	public boolean get_BarcodeUseCorrection() {
		Log.d(TAG, "get_BarcodeUseCorrection()");
		return this.getBoolParam("BarcodeUseCorrection");
	}

	@Override
	public int put_BarcodeUseCodeWords(boolean paramBoolean) {
		Log.d(TAG, "put_BarcodeUseCodeWords(" + paramBoolean + ")");
		this.setParam("BarcodeUseCodeWords", paramBoolean);
		return 0;
	}

	@Override
	public boolean get_BarcodeUseCodeWords() {
		Log.d(TAG, "get_BarcodeUseCodeWords()");
		return this.getBoolParam("BarcodeUseCodeWords");
	}

	@Override
	public int put_BarcodeInvert(boolean paramBoolean) {
		Log.d(TAG, "put_BarcodeInvert(" + paramBoolean + ")");
		this.setParam("BarcodeInvert", paramBoolean);
		return 0;
	}

	@Override
	public boolean get_BarcodeInvert() {
		Log.d(TAG, "get_BarcodeInvert()");
		return this.getBoolParam("BarcodeInvert");
	}

	@Override
	public int put_BarcodeDeferredPrint(boolean paramBoolean) {
		Log.d(TAG, "put_BarcodeDeferredPrint(" + paramBoolean + ")");
		this.setParam("BarcodeDeferredPrint", paramBoolean);
		return 0;
	}

	@Override
	public boolean get_BarcodeDeferredPrint() {
		Log.d(TAG, "get_BarcodeDeferredPrint()");
		return this.getBoolParam("BarcodeDeferredPrint");
	}

	@Override
	public int put_BarcodeNumber(int paramInt) {
		Log.d(TAG, "put_BarcodeNumber(" + paramInt + ")");
		// BarcodeNumber selects an entry for GetBarcode, PrintBarcodeByNumber and
		// DeleteLastBarcode.
		this.setParam("BarcodeNumber", paramInt);
		return 0;
	}

	@Override
	public int get_BarcodeNumber() {
		Log.d(TAG, "get_BarcodeNumber()");
		return this.getIntParam("BarcodeNumber");
	}

	@Override
	public int put_DrawerOnTimeout(int paramInt) {
		Log.d(TAG, "put_DrawerOnTimeout(" + paramInt + ")");
		// DrawerOnTimeout, DrawerOffTimeout and DrawerOnQuantity are sent together by
		// AdvancedOpenDrawer.
		this.setParam("DrawerOnTimeout", paramInt);
		return 0;
	}

	@Override
	public int get_DrawerOnTimeout() {
		Log.d(TAG, "get_DrawerOnTimeout()");
		return this.getIntParam("DrawerOnTimeout");
	}

	@Override
	public int put_DrawerOffTimeout(int paramInt) {
		Log.d(TAG, "put_DrawerOffTimeout(" + paramInt + ")");
		this.setParam("DrawerOffTimeout", paramInt);
		return 0;
	}

	@Override
	public int get_DrawerOffTimeout() {
		Log.d(TAG, "get_DrawerOffTimeout()");
		return this.getIntParam("DrawerOffTimeout");
	}

	@Override
	public int put_DrawerOnQuantity(int paramInt) {
		Log.d(TAG, "put_DrawerOnQuantity(" + paramInt + ")");
		this.setParam("DrawerOnQuantity", paramInt);
		return 0;
	}

	@Override
	public int get_DrawerOnQuantity() {
		Log.d(TAG, "get_DrawerOnQuantity()");
		return this.getIntParam("DrawerOnQuantity");
	}

	@Override
	public int put_Frequency(int paramInt) {
		Log.d(TAG, "put_Frequency(" + paramInt + ")");
		// Frequency and Duration are sent by Sound, and go as 0 when unset.
		this.setParam("Frequency", paramInt);
		return 0;
	}

	@Override
	public int get_Frequency() {
		Log.d(TAG, "get_Frequency()");
		return this.getIntParam("Frequency");
	}

	@Override
	public int put_Duration(int paramInt) {
		Log.d(TAG, "put_Duration(" + paramInt + ")");
		this.setParam("Duration", paramInt);
		return 0;
	}

	@Override
	public int get_Duration() {
		Log.d(TAG, "get_Duration()");
		return this.getIntParam("Duration");
	}

	@Override
	public int put_Directory(String paramString) {
		Log.d(TAG, "put_Directory(" + paramString + ")");
		// Directory is sent by OpenDirectory.
		this.setParam("Directory", paramString);
		return 0;
	}

	@Override
	public String get_Directory() {
		Log.d(TAG, "get_Directory()");
		return this.getStringParam("Directory");
	}

	@Override
	public int put_FileSize(int paramInt) {
		Log.d(TAG, "put_FileSize(" + paramInt + ")");
		// FileSize is sent by ReadDirectory together with FileName.
		this.setParam("FileSize", paramInt);
		return 0;
	}

	@Override
	public int get_FileSize() {
		Log.d(TAG, "get_FileSize()");
		return this.getIntParam("FileSize");
	}

	@Override
	public int put_FileOpenType(int paramInt) {
		Log.d(TAG, "put_FileOpenType(" + paramInt + ")");
		// FileOpenType and FileOpenMode are sent by OpenFile together with FileName.
		this.setParam("FileOpenType", paramInt);
		return 0;
	}

	@Override
	public int get_FileOpenType() {
		Log.d(TAG, "get_FileOpenType()");
		return this.getIntParam("FileOpenType");
	}

	@Override
	public int put_FileOpenMode(int paramInt) {
		Log.d(TAG, "put_FileOpenMode(" + paramInt + ")");
		this.setParam("FileOpenMode", paramInt);
		return 0;
	}

	@Override
	public int get_FileOpenMode() {
		Log.d(TAG, "get_FileOpenMode()");
		return this.getIntParam("FileOpenMode");
	}

	@Override
	public int put_FileOffset(int paramInt) {
		Log.d(TAG, "put_FileOffset(" + paramInt + ")");
		// FileOffset is sent by WriteFileToSD and ReadFile, and FileReadSize by ReadFile only.
		this.setParam("FileOffset", paramInt);
		return 0;
	}

	@Override
	public int get_FileOffset() {
		Log.d(TAG, "get_FileOffset()");
		return this.getIntParam("FileOffset");
	}

	@Override
	public int put_FileReadSize(int paramInt) {
		Log.d(TAG, "put_FileReadSize(" + paramInt + ")");
		this.setParam("FileReadSize", paramInt);
		return 0;
	}

	@Override
	public int get_FileReadSize() {
		Log.d(TAG, "get_FileReadSize()");
		return this.getIntParam("FileReadSize");
	}

	// 0.3 Common methods

	@Override
	public int SetMode() {
		Log.d(TAG, "SetMode()");
		// Each forwarded command follows the same steps: checkClient, a fresh request map filled
		// from mParams through the typed getters, one named call, a merge of the reply, then the
		// ResultCode check. Any exception in those steps, including a reply of the wrong shape,
		// becomes -1 through handleMethodException.
		try {
			this.checkClient();
			Map<String, Object> params = new HashMap<String, Object>();
			// Missing inputs are sent as typed fallbacks rather than left out, so an unset Mode
			// goes as 0 and an unset password as "".
			params.put("UserPassword", this.getStringParam("UserPassword"));
			params.put("Mode", this.getIntParam("Mode"));
			// The first argument names the remote operation. The reply is merged before the result
			// is computed, so the getters see its values even when -1 is returned.
			this.saveParams(this.mClient.call("SetMode", params));
			// The return value is only 0 or -1, while the detailed code stays in ResultCode for
			// get_ResultCode.
			return this.getLastMethodResult();
		} catch (Exception e) {
			return this.handleMethodException(e);	
		}
	}

	@Override
	public int ResetMode() {
		Log.d(TAG, "ResetMode()");
		try {
			this.checkClient();
			Map<String, Object> params = new HashMap<String, Object>();
			// Sends an empty map, because this operation reads no stored inputs; Beep, OpenDrawer
			// and the cut commands do the same.
			this.saveParams(this.mClient.call("ResetMode", params));
			return this.getLastMethodResult();
		} catch (Exception e) {
			return this.handleMethodException(e);	
		}
	}

	@Override
	public int Beep() {
		Log.d(TAG, "Beep()");
		try {
			this.checkClient();
			Map<String, Object> params = new HashMap<String, Object>();
			this.saveParams(this.mClient.call("Beep", params));
			return this.getLastMethodResult();
		} catch (Exception e) {
			return this.handleMethodException(e);	
		}
	}

	@Override
	public int Sound() {
		Log.d(TAG, "Sound()");
		try {
			this.checkClient();
			Map<String, Object> params = new HashMap<String, Object>();
			// Both values are read as Integers, so an unset frequency or duration is sent as 0.
			params.put("Frequency", this.getIntParam("Frequency"));
			params.put("Duration", this.getIntParam("Duration"));
			this.saveParams(this.mClient.call("Sound", params));
			return this.getLastMethodResult();
		} catch (Exception e) {
			return this.handleMethodException(e);	
		}
	}

	@Override
	public int OpenDrawer() {
		Log.d(TAG, "OpenDrawer()");
		try {
			this.checkClient();
			Map<String, Object> params = new HashMap<String, Object>();
			this.saveParams(this.mClient.call("OpenDrawer", params));
			return this.getLastMethodResult();
		} catch (Exception e) {
			return this.handleMethodException(e);	
		}
	}

	@Override
	public int AdvancedOpenDrawer() {
		Log.d(TAG, "AdvancedOpenDrawer()");
		try {
			this.checkClient();
			Map<String, Object> params = new HashMap<String, Object>();
			// The three drawer timing values are read fresh on every call, so they must be set
			// before this command.
			params.put("DrawerOnTimeout", this.getIntParam("DrawerOnTimeout"));
			params.put("DrawerOffTimeout", this.getIntParam("DrawerOffTimeout"));
			params.put("DrawerOnQuantity", this.getIntParam("DrawerOnQuantity"));
			this.saveParams(this.mClient.call("AdvancedOpenDrawer", params));
			return this.getLastMethodResult();
		} catch (Exception e) {
			return this.handleMethodException(e);	
		}
	}

	@Override
	public int FullCut() {
		Log.d(TAG, "FullCut()");
		try {
			this.checkClient();
			Map<String, Object> params = new HashMap<String, Object>();
			this.saveParams(this.mClient.call("FullCut", params));
			return this.getLastMethodResult();
		} catch (Exception e) {
			return this.handleMethodException(e);	
		}
	}

	@Override
	public int PartialCut() {
		Log.d(TAG, "PartialCut()");
		try {
			this.checkClient();
			Map<String, Object> params = new HashMap<String, Object>();
			this.saveParams(this.mClient.call("PartialCut", params));
			return this.getLastMethodResult();
		} catch (Exception e) {
			return this.handleMethodException(e);	
		}
	}

	@Override
	public int OpenDirectory() {
		Log.d(TAG, "OpenDirectory()");
		try {
			this.checkClient();
			Map<String, Object> params = new HashMap<String, Object>();
			// A directory never set is sent as the empty string.
			params.put("Directory", this.getStringParam("Directory"));
			this.saveParams(this.mClient.call("OpenDirectory", params));
			return this.getLastMethodResult();
		} catch (Exception e) {
			return this.handleMethodException(e);	
		}
	}

	@Override
	public int ReadDirectory() {
		Log.d(TAG, "ReadDirectory()");
		try {
			this.checkClient();
			Map<String, Object> params = new HashMap<String, Object>();
			// Sends the current FileName and FileSize; a reply carrying either key replaces the
			// stored value.
			params.put("FileName", this.getStringParam("FileName"));
			params.put("FileSize", this.getIntParam("FileSize"));
			this.saveParams(this.mClient.call("ReadDirectory", params));
			return this.getLastMethodResult();
		} catch (Exception e) {
			return this.handleMethodException(e);	
		}
	}

	@Override
	public int CloseDirectory() {
		Log.d(TAG, "CloseDirectory()");
		try {
			this.checkClient();
			Map<String, Object> params = new HashMap<String, Object>();
			this.saveParams(this.mClient.call("CloseDirectory", params));
			return this.getLastMethodResult();
		} catch (Exception e) {
			return this.handleMethodException(e);	
		}
	}

	@Override
	public int OpenFile() {
		Log.d(TAG, "OpenFile()");
		try {
			this.checkClient();
			Map<String, Object> params = new HashMap<String, Object>();
			// The file is named by FileName, and the two open settings go as 0 when unset.
			params.put("FileName", this.getStringParam("FileName"));
			params.put("FileOpenMode", this.getIntParam("FileOpenMode"));
			params.put("FileOpenType", this.getIntParam("FileOpenType"));
			this.saveParams(this.mClient.call("OpenFile", params));
			return this.getLastMethodResult();
		} catch (Exception e) {
			return this.handleMethodException(e);	
		}
	}

	@Override
	public int CloseFile() {
		Log.d(TAG, "CloseFile()");
		try {
			this.checkClient();
			Map<String, Object> params = new HashMap<String, Object>();
			this.saveParams(this.mClient.call("CloseFile", params));
			return this.getLastMethodResult();
		} catch (Exception e) {
			return this.handleMethodException(e);	
		}
	}

	@Override
	public int DeleteFileFromSD() {
		Log.d(TAG, "DeleteFileFromSD()");
		try {
			this.checkClient();
			Map<String, Object> params = new HashMap<String, Object>();
			// Only FileName is sent, so the target is whatever name was stored last, possibly by a
			// reply.
			params.put("FileName", this.getStringParam("FileName"));
			this.saveParams(this.mClient.call("DeleteFileFromSD", params));
			return this.getLastMethodResult();
		} catch (Exception e) {
			return this.handleMethodException(e);	
		}
	}

	@Override
	public int WriteFileToSD() {
		Log.d(TAG, "WriteFileToSD()");
		try {
			this.checkClient();
			Map<String, Object> params = new HashMap<String, Object>();
			// The data to write travels in Caption, together with FileOffset.
			params.put("FileOffset", this.getIntParam("FileOffset"));
			params.put("Caption", this.getStringParam("Caption"));
			this.saveParams(this.mClient.call("WriteFileToSD", params));
			return this.getLastMethodResult();
		} catch (Exception e) {
			return this.handleMethodException(e);	
		}
	}

	@Override
	public int ReadFile() {
		Log.d(TAG, "ReadFile()");
		try {
			this.checkClient();
			Map<String, Object> params = new HashMap<String, Object>();
			// Offset and size both go as 0 when unset.
			params.put("FileOffset", this.getIntParam("FileOffset"));
			params.put("FileReadSize", this.getIntParam("FileReadSize"));
			this.saveParams(this.mClient.call("ReadFile", params));
			return this.getLastMethodResult();
		} catch (Exception e) {
			return this.handleMethodException(e);	
		}
	}

	@Override
	public int GetStatus() {
		Log.d(TAG, "GetStatus()");
		try {
			this.checkClient();
			Map<String, Object> params = new HashMap<String, Object>();
			// Whatever keys the reply carries become readable through the matching get_ methods
			// after this merge.
			this.saveParams(this.mClient.call("GetStatus", params));
			return this.getLastMethodResult();
		} catch (Exception e) {
			return this.handleMethodException(e);	
		}
	}

	@Override
	public int GetRegister() {
		Log.d(TAG, "GetRegister()");
		try {
			this.checkClient();
			Map<String, Object> params = new HashMap<String, Object>();
			// Read once, so the switch and the request use the same register number.
			int RegisterNumber = this.getIntParam("RegisterNumber");
			params.put("RegisterNumber", RegisterNumber);
			// Extra arguments depend on the requested register
			switch (RegisterNumber) {
				// For example, RegisterNumber 3 sends RegisterNumber, CheckType and TypeClose. A
				// number with no case, such as 5, sends RegisterNumber alone.
				case 1:
				case 2:
				case 6:
				case 7:
				case 40:
				case 42:
					params.put("CheckType", this.getIntParam("CheckType"));
				break;
				case 3:
					params.put("CheckType", this.getIntParam("CheckType"));
					params.put("TypeClose", this.getIntParam("TypeClose"));
				break;
				case 12:
				case 13:
				case 14:
				case 30:
					params.put("OperationType", this.getIntParam("OperationType"));
				break;
				case 31:
					params.put("CheckType", this.getIntParam("CheckType"));
					params.put("TaxNumber", this.getIntParam("TaxNumber"));
				break;
				case 32:
					params.put("DiscountNumber", this.getIntParam("DiscountNumber"));
				break;
				case 33:
				case 34:
				case 35:
					params.put("CounterType", this.getIntParam("CounterType"));
				break;
				case 38:
					params.put("PowerSupplyType", this.getIntParam("PowerSupplyType"));
				break;
				case 41:
					params.put("CheckType", this.getIntParam("CheckType"));
					params.put("Department", this.getIntParam("Department"));
				break;
			}
			this.saveParams(this.mClient.call("GetRegister", params));
			return this.getLastMethodResult();
		} catch (Exception e) {
			return this.handleMethodException(e);
		}
	}

	@Override
	public int GetRange() {
		Log.d(TAG, "GetRange()");
		try {
			this.checkClient();
			Map<String, Object> params = new HashMap<String, Object>();
			this.saveParams(this.mClient.call("GetRange", params));
			return this.getLastMethodResult();
		} catch (Exception e) {
			return this.handleMethodException(e);	
		}
	}

	@Override
	public int GetSumm() {
		Log.d(TAG, "GetSumm()");
		try {
			this.checkClient();
			Map<String, Object> params = new HashMap<String, Object>();
			this.saveParams(this.mClient.call("GetSumm", params));
			return this.getLastMethodResult();
		} catch (Exception e) {
			return this.handleMethodException(e);	
		}
	}

	@Override
	public int OpenSession() {
		Log.d(TAG, "OpenSession()");
		try {
			this.checkClient();
			Map<String, Object> params = new HashMap<String, Object>();
			// Sends TestMode, Caption, LogicalNumber and UserPassword, all read from the shared
			// map.
			params.put("TestMode", this.getBoolParam("TestMode"));
			params.put("Caption", this.getStringParam("Caption"));
			params.put("LogicalNumber", this.getIntParam("LogicalNumber"));
			params.put("UserPassword", this.getStringParam("UserPassword"));
			this.saveParams(this.mClient.call("OpenSession", params));
			return this.getLastMethodResult();
		} catch (Exception e) {
			return this.handleMethodException(e);	
		}
	}

	@Override
	public int CashIncome() {
		Log.d(TAG, "CashIncome()");
		try {
			this.checkClient();
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("TestMode", this.getBoolParam("TestMode"));
			// Summ is read as a Double, so an Integer stored under it by a reply is sent as 0.0.
			params.put("Summ", this.getDoubleParam("Summ"));
			this.saveParams(this.mClient.call("CashIncome", params));
			return this.getLastMethodResult();
		} catch (Exception e) {
			return this.handleMethodException(e);	
		}
	}

	@Override
	public int CashOutcome() {
		Log.d(TAG, "CashOutcome()");
		try {
			this.checkClient();
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("TestMode", this.getBoolParam("TestMode"));
			// Builds the same request as CashIncome under its own operation name.
			params.put("Summ", this.getDoubleParam("Summ"));
			this.saveParams(this.mClient.call("CashOutcome", params));
			return this.getLastMethodResult();
		} catch (Exception e) {
			return this.handleMethodException(e);	
		}
	}

	@Override
	public int Report() {
		Log.d(TAG, "Report()");
		try {
			this.checkClient();
			Map<String, Object> params = new HashMap<String, Object>();
			// With the create default ReportType of 1, no case matches and only ReportType is
			// sent.
			int ReportType = this.getIntParam("ReportType");
			params.put("ReportType", ReportType);
			// Extra arguments depend on the report type
			switch (ReportType) {
				case 3:
				case 5:
				case 26:
				case 27:
				case 28:
				case 29:
					// Dates go as raw day, month, year arrays, not as Date objects, so the server
					// receives the layout put_Date stored.
					params.put("Date", this.getDateParamRaw("Date"));
					params.put("DateEnd", this.getDateParamRaw("DateEnd"));
				break;
				case 4:
				case 6:
				case 30:
				case 31:
				case 32:
				case 33:
					params.put("Session", this.getIntParam("Session"));
					params.put("SessionEnd", this.getIntParam("SessionEnd"));
				break;
				case 23:
				case 24:
					params.put("Session", this.getIntParam("Session"));
				break;
				case 25:
					// Type 25 reuses the Session request key for the EKLZKPKNumber value.
					params.put("Session", this.getIntParam("EKLZKPKNumber"));
				break;
				case 34:
					// Type 34 reuses the Session request key for the DocNumber value.
					params.put("Session", this.getIntParam("DocNumber"));
				break;
				case 35:
				case 36:
					// ClearFlag starts as true from create, so types 35 and 36 send true unless it
					// was changed.
					params.put("ClearFlag", this.getBoolParam("ClearFlag"));
				break;
			}
			this.saveParams(this.mClient.call("Report", params));
			return this.getLastMethodResult();
		} catch (Exception e) {
			return this.handleMethodException(e);	
		}
	}

	@Override
	public int NewDocument() {
		Log.d(TAG, "NewDocument()");
		try {
			this.checkClient();
			Map<String, Object> params = new HashMap<String, Object>();
			// Sends Mode and UserPassword in the same way SetMode does.
			params.put("Mode", this.getIntParam("Mode"));
			params.put("UserPassword", this.getStringParam("UserPassword"));
			this.saveParams(this.mClient.call("NewDocument", params));
			return this.getLastMethodResult();
		} catch (Exception e) {
			return this.handleMethodException(e);	
		}
	}

	@Override
	public int OpenCheck() {
		Log.d(TAG, "OpenCheck()");
		try {
			this.checkClient();
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("TestMode", this.getBoolParam("TestMode"));
			params.put("CheckType", this.getIntParam("CheckType"));
			// PrintCheck reads false unless put_PrintCheck(true) was called.
			params.put("PrintCheck", this.getBoolParam("PrintCheck"));
			this.saveParams(this.mClient.call("OpenCheck", params));
			return this.getLastMethodResult();
		} catch (Exception e) {
			return this.handleMethodException(e);
		}
	}

	@Override
	public int Registration() {
		Log.d(TAG, "Registration()");
		try {
			this.checkClient();
			Map<String, Object> params = new HashMap<String, Object>();
			// Sends the full item input set. PositionSum, TaxSum, TaxMode, PositionType and
			// PositionPaymentType go as 0 unless set through their put_ methods. All these inputs
			// carry over to the next item unless changed or replaced by a reply.
			params.put("TestMode", this.getBoolParam("TestMode"));
			params.put("TextWrap", this.getIntParam("TextWrap"));
			params.put("Quantity", this.getDoubleParam("Quantity"));
			params.put("Price", this.getDoubleParam("Price"));
			params.put("Department", this.getIntParam("Department"));
			params.put("Name", this.getStringParam("Name"));
			params.put("PositionSum", this.getDoubleParam("PositionSum"));
			params.put("TaxSum", this.getDoubleParam("TaxSum"));
			params.put("TaxNumber", this.getIntParam("TaxNumber"));
			params.put("TaxMode", this.getIntParam("TaxMode"));
			params.put("PositionType", this.getIntParam("PositionType"));
			params.put("PositionPaymentType", this.getIntParam("PositionPaymentType"));
			params.put("PrintCheck", this.getBoolParam("PrintCheck"));
			this.saveParams(this.mClient.call("Registration", params));
			return this.getLastMethodResult();
		} catch (Exception e) {
			return this.handleMethodException(e);	
		}
	}

	@Override
	public int Annulate() {
		Log.d(TAG, "Annulate()");
		try {
			this.checkClient();
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("TestMode", this.getBoolParam("TestMode"));
			params.put("TextWrap", this.getIntParam("TextWrap"));
			params.put("Quantity", this.getDoubleParam("Quantity"));
			params.put("Price", this.getDoubleParam("Price"));
			params.put("Department", this.getIntParam("Department"));
			// Sends a shorter set than Registration: EnableCheckSumm in place of the sum, tax,
			// position and PrintCheck fields.
			params.put("EnableCheckSumm", this.getBoolParam("EnableCheckSumm"));
			params.put("Name", this.getStringParam("Name"));
			this.saveParams(this.mClient.call("Annulate", params));
			return this.getLastMethodResult();
		} catch (Exception e) {
			return this.handleMethodException(e);	
		}
	}

	@Override
	public int Return() {
		Log.d(TAG, "Return()");
		try {
			this.checkClient();
			Map<String, Object> params = new HashMap<String, Object>();
			// Return builds the same full item request as Registration under its own operation
			// name.
			params.put("TestMode", this.getBoolParam("TestMode"));
			params.put("TextWrap", this.getIntParam("TextWrap"));
			params.put("Quantity", this.getDoubleParam("Quantity"));
			params.put("Price", this.getDoubleParam("Price"));
			params.put("Department", this.getIntParam("Department"));
			params.put("Name", this.getStringParam("Name"));
			params.put("PositionSum", this.getDoubleParam("PositionSum"));
			params.put("TaxSum", this.getDoubleParam("TaxSum"));
			params.put("TaxNumber", this.getIntParam("TaxNumber"));
			params.put("TaxMode", this.getIntParam("TaxMode"));
			params.put("PositionType", this.getIntParam("PositionType"));
			params.put("PositionPaymentType", this.getIntParam("PositionPaymentType"));
			params.put("PrintCheck", this.getBoolParam("PrintCheck"));
			this.saveParams(this.mClient.call("Return", params));
			return this.getLastMethodResult();
		} catch (Exception e) {
			return this.handleMethodException(e);	
		}
	}

	@Override
	public int Buy() {
		Log.d(TAG, "Buy()");
		try {
			this.checkClient();
			Map<String, Object> params = new HashMap<String, Object>();
			// Buy uses the full item request as well.
			params.put("TestMode", this.getBoolParam("TestMode"));
			params.put("TextWrap", this.getIntParam("TextWrap"));
			params.put("Quantity", this.getDoubleParam("Quantity"));
			params.put("Price", this.getDoubleParam("Price"));
			params.put("Department", this.getIntParam("Department"));
			params.put("Name", this.getStringParam("Name"));
			params.put("PositionSum", this.getDoubleParam("PositionSum"));
			params.put("TaxSum", this.getDoubleParam("TaxSum"));
			params.put("TaxNumber", this.getIntParam("TaxNumber"));
			params.put("TaxMode", this.getIntParam("TaxMode"));
			params.put("PositionType", this.getIntParam("PositionType"));
			params.put("PositionPaymentType", this.getIntParam("PositionPaymentType"));
			params.put("PrintCheck", this.getBoolParam("PrintCheck"));
			this.saveParams(this.mClient.call("Buy", params));
			return this.getLastMethodResult();
		} catch (Exception e) {
			return this.handleMethodException(e);	
		}
	}

	@Override
	public int BuyReturn() {
		Log.d(TAG, "BuyReturn()");
		try {
			this.checkClient();
			Map<String, Object> params = new HashMap<String, Object>();
			// BuyReturn uses the full item request as well.
			params.put("TestMode", this.getBoolParam("TestMode"));
			params.put("TextWrap", this.getIntParam("TextWrap"));
			params.put("Quantity", this.getDoubleParam("Quantity"));
			params.put("Price", this.getDoubleParam("Price"));
			params.put("Department", this.getIntParam("Department"));
			params.put("Name", this.getStringParam("Name"));
			params.put("PositionSum", this.getDoubleParam("PositionSum"));
			params.put("TaxSum", this.getDoubleParam("TaxSum"));
			params.put("TaxNumber", this.getIntParam("TaxNumber"));
			params.put("TaxMode", this.getIntParam("TaxMode"));
			params.put("PositionType", this.getIntParam("PositionType"));
			params.put("PositionPaymentType", this.getIntParam("PositionPaymentType"));
			params.put("PrintCheck", this.getBoolParam("PrintCheck"));
			this.saveParams(this.mClient.call("BuyReturn", params));
			return this.getLastMethodResult();
		} catch (Exception e) {
			return this.handleMethodException(e);	
		}
	}

	@Override
	public int BuyAnnulate() {
		Log.d(TAG, "BuyAnnulate()");
		try {
			this.checkClient();
			Map<String, Object> params = new HashMap<String, Object>();
			// Sends the short item set without EnableCheckSumm.
			params.put("TestMode", this.getBoolParam("TestMode"));
			params.put("TextWrap", this.getIntParam("TextWrap"));
			params.put("Quantity", this.getDoubleParam("Quantity"));
			params.put("Price", this.getDoubleParam("Price"));
			params.put("Department", this.getIntParam("Department"));
			params.put("Name", this.getStringParam("Name"));
			this.saveParams(this.mClient.call("BuyAnnulate", params));
			return this.getLastMethodResult();
		} catch (Exception e) {
			return this.handleMethodException(e);	
		}
	}

	@Override
	public int Storno() {
		Log.d(TAG, "Storno()");
		try {
			this.checkClient();
			Map<String, Object> params = new HashMap<String, Object>();
			// Storno uses the full item request.
			params.put("TestMode", this.getBoolParam("TestMode"));
			params.put("TextWrap", this.getIntParam("TextWrap"));
			params.put("Quantity", this.getDoubleParam("Quantity"));
			params.put("Price", this.getDoubleParam("Price"));
			params.put("Department", this.getIntParam("Department"));
			params.put("Name", this.getStringParam("Name"));
			params.put("PositionSum", this.getDoubleParam("PositionSum"));
			params.put("TaxSum", this.getDoubleParam("TaxSum"));
			params.put("TaxNumber", this.getIntParam("TaxNumber"));
			params.put("TaxMode", this.getIntParam("TaxMode"));
			params.put("PositionType", this.getIntParam("PositionType"));
			params.put("PositionPaymentType", this.getIntParam("PositionPaymentType"));
			params.put("PrintCheck", this.getBoolParam("PrintCheck"));
			this.saveParams(this.mClient.call("Storno", params));
			return this.getLastMethodResult();
		} catch (Exception e) {
			return this.handleMethodException(e);	
		}
	}

	@Override
	public int Discount() {
		Log.d(TAG, "Discount()");
		try {
			this.checkClient();
			Map<String, Object> params = new HashMap<String, Object>();
			// Sends Summ with Destination and DiscountType. Charge builds the same request under
			// its own name.
			params.put("TestMode", this.getBoolParam("TestMode"));
			params.put("Summ", this.getDoubleParam("Summ"));
			params.put("Destination", this.getIntParam("Destination"));
			params.put("DiscountType", this.getIntParam("DiscountType"));
			this.saveParams(this.mClient.call("Discount", params));
			return this.getLastMethodResult();
		} catch (Exception e) {
			return this.handleMethodException(e);	
		}
	}

	@Override
	public int Charge() {
		Log.d(TAG, "Charge()");
		try {
			this.checkClient();
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("TestMode", this.getBoolParam("TestMode"));
			params.put("Summ", this.getDoubleParam("Summ"));
			params.put("Destination", this.getIntParam("Destination"));
			params.put("DiscountType", this.getIntParam("DiscountType"));
			this.saveParams(this.mClient.call("Charge", params));
			return this.getLastMethodResult();
		} catch (Exception e) {
			return this.handleMethodException(e);	
		}
	}

	@Override
	public int ResetChargeDiscount() {
		Log.d(TAG, "ResetChargeDiscount()");
		try {
			this.checkClient();
			Map<String, Object> params = new HashMap<String, Object>();
			// Sends no inputs.
			this.saveParams(this.mClient.call("ResetChargeDiscount", params));
			return this.getLastMethodResult();
		} catch (Exception e) {
			return this.handleMethodException(e);	
		}
	}

	@Override
	public int Payment() {
		Log.d(TAG, "Payment()");
		try {
			this.checkClient();
			Map<String, Object> params = new HashMap<String, Object>();
			// Sends TestMode, Summ and TypeClose; StornoPayment builds the same request.
			params.put("TestMode", this.getBoolParam("TestMode"));
			params.put("Summ", this.getDoubleParam("Summ"));
			params.put("TypeClose", this.getIntParam("TypeClose"));
			this.saveParams(this.mClient.call("Payment", params));
			return this.getLastMethodResult();
		} catch (Exception e) {
			return this.handleMethodException(e);	
		}
	}

	@Override
	public int StornoPayment() {
		Log.d(TAG, "StornoPayment()");
		try {
			this.checkClient();
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("TestMode", this.getBoolParam("TestMode"));
			params.put("Summ", this.getDoubleParam("Summ"));
			params.put("TypeClose", this.getIntParam("TypeClose"));
			this.saveParams(this.mClient.call("StornoPayment", params));
			return this.getLastMethodResult();
		} catch (Exception e) {
			return this.handleMethodException(e);	
		}
	}

	@Override
	public int CancelCheck() {
		Log.d(TAG, "CancelCheck()");
		try {
			this.checkClient();
			Map<String, Object> params = new HashMap<String, Object>();
			// Sends no inputs, so it needs no stored state.
			this.saveParams(this.mClient.call("CancelCheck", params));
			return this.getLastMethodResult();
		} catch (Exception e) {
			return this.handleMethodException(e);	
		}
	}

	@Override
	public int CloseCheck() {
		Log.d(TAG, "CloseCheck()");
		try {
			this.checkClient();
			Map<String, Object> params = new HashMap<String, Object>();
			// Sends TestMode and TypeClose only; Summ is not part of this request.
			params.put("TestMode", this.getBoolParam("TestMode"));
			params.put("TypeClose", this.getIntParam("TypeClose"));
			this.saveParams(this.mClient.call("CloseCheck", params));
			return this.getLastMethodResult();
		} catch (Exception e) {
			return this.handleMethodException(e);	
		}
	}

	@Override
	public int SummTax() {
		Log.d(TAG, "SummTax()");
		try {
			this.checkClient();
			Map<String, Object> params = new HashMap<String, Object>();
			// Sends Destination, TaxNumber and Summ with TestMode.
			params.put("TestMode", this.getBoolParam("TestMode"));
			params.put("Destination", this.getIntParam("Destination"));
			params.put("TaxNumber", this.getIntParam("TaxNumber"));
			params.put("Summ", this.getDoubleParam("Summ"));
			this.saveParams(this.mClient.call("SummTax", params));
			return this.getLastMethodResult();
		} catch (Exception e) {
			return this.handleMethodException(e);	
		}
	}

	@Override
	public int StornoTax() {
		Log.d(TAG, "StornoTax()");
		try {
			this.checkClient();
			Map<String, Object> params = new HashMap<String, Object>();
			// Like SummTax, but without Destination.
			params.put("TestMode", this.getBoolParam("TestMode"));
			params.put("TaxNumber", this.getIntParam("TaxNumber"));
			params.put("Summ", this.getDoubleParam("Summ"));
			this.saveParams(this.mClient.call("StornoTax", params));
			return this.getLastMethodResult();
		} catch (Exception e) {
			return this.handleMethodException(e);	
		}
	}

	@Override
	public int PrintString() {
		Log.d(TAG, "PrintString()");
		try {
			this.checkClient();
			Map<String, Object> params = new HashMap<String, Object>();
			// Sends TextWrap, Caption and Alignment. TestMode is not part of this request.
			params.put("TextWrap", this.getIntParam("TextWrap"));
			params.put("Caption", this.getStringParam("Caption"));
			params.put("Alignment", this.getIntParam("Alignment"));
			this.saveParams(this.mClient.call("PrintString", params));
			return this.getLastMethodResult();
		} catch (Exception e) {
			return this.handleMethodException(e);	
		}
	}

	@Override
	public int AddTextField() {
		Log.d(TAG, "AddTextField()");
		try {
			this.checkClient();
			Map<String, Object> params = new HashMap<String, Object>();
			// Sends the text in Caption with the three Boolean font flags.
			params.put("TestMode", this.getBoolParam("TestMode"));
			params.put("Caption", this.getStringParam("Caption"));
			params.put("FontNegative", this.getBoolParam("FontNegative"));
			params.put("FontUnderline", this.getBoolParam("FontUnderline"));
			params.put("FontBold", this.getBoolParam("FontBold"));
			this.saveParams(this.mClient.call("AddTextField", params));
			return this.getLastMethodResult();
		} catch (Exception e) {
			return this.handleMethodException(e);	
		}
	}

	@Override
	public int PrintFormattedText() {
		Log.d(TAG, "PrintFormattedText()");
		try {
			this.checkClient();
			Map<String, Object> params = new HashMap<String, Object>();
			// Sends every text formatting input in one request. Any unset font value goes as 0 or
			// false.
			params.put("TestMode", this.getBoolParam("TestMode"));
			params.put("Caption", this.getStringParam("Caption"));
			params.put("Alignment", this.getIntParam("Alignment"));
			params.put("TextWrap", this.getIntParam("TextWrap"));
			params.put("PrintPurpose", this.getIntParam("PrintPurpose"));
			params.put("ReceiptFont", this.getIntParam("ReceiptFont"));
			params.put("ReceiptFontHeight", this.getIntParam("ReceiptFontHeight"));
			params.put("ReceiptLinespacing", this.getIntParam("ReceiptLinespacing"));
			params.put("ReceiptBrightness", this.getIntParam("ReceiptBrightness"));
			params.put("JournalFont", this.getIntParam("JournalFont"));
			params.put("JournalFontHeight", this.getIntParam("JournalFontHeight"));
			params.put("JournalLinespacing", this.getIntParam("JournalLinespacing"));
			params.put("JournalBrightness", this.getIntParam("JournalBrightness"));
			params.put("FontNegative", this.getBoolParam("FontNegative"));
			params.put("FontUnderline", this.getBoolParam("FontUnderline"));
			params.put("FontBold", this.getBoolParam("FontBold"));
			this.saveParams(this.mClient.call("PrintFormattedText", params));
			return this.getLastMethodResult();
		} catch (Exception e) {
			return this.handleMethodException(e);	
		}
	}

	@Override
	public int PrintHeader() {
		Log.d(TAG, "PrintHeader()");
		try {
			this.checkClient();
			Map<String, Object> params = new HashMap<String, Object>();
			// PrintHeader and PrintFooter send no inputs.
			this.saveParams(this.mClient.call("PrintHeader", params));
			return this.getLastMethodResult();
		} catch (Exception e) {
			return this.handleMethodException(e);	
		}
	}

	@Override
	public int PrintFooter() {
		Log.d(TAG, "PrintFooter()");
		try {
			this.checkClient();
			Map<String, Object> params = new HashMap<String, Object>();
			this.saveParams(this.mClient.call("PrintFooter", params));
			return this.getLastMethodResult();
		} catch (Exception e) {
			return this.handleMethodException(e);	
		}
	}

	@Override
	public int BeginDocument() {
		Log.d(TAG, "BeginDocument()");
		try {
			this.checkClient();
			Map<String, Object> params = new HashMap<String, Object>();
			// Only SlipDocOrientation is sent, and EndDocument sends nothing.
			params.put("SlipDocOrientation", this.getIntParam("SlipDocOrientation"));
			this.saveParams(this.mClient.call("BeginDocument", params));
			return this.getLastMethodResult();
		} catch (Exception e) {
			return this.handleMethodException(e);	
		}
	}

	@Override
	public int EndDocument() {
		Log.d(TAG, "EndDocument()");
		try {
			this.checkClient();
			Map<String, Object> params = new HashMap<String, Object>();
			this.saveParams(this.mClient.call("EndDocument", params));
			return this.getLastMethodResult();
		} catch (Exception e) {
			return this.handleMethodException(e);	
		}
	}

	@Override
	public int PrintLastCheckCopy() {
		Log.d(TAG, "PrintLastCheckCopy()");
		try {
			this.checkClient();
			Map<String, Object> params = new HashMap<String, Object>();
			// Sends no inputs.
			this.saveParams(this.mClient.call("PrintLastCheckCopy", params));
			return this.getLastMethodResult();
		} catch (Exception e) {
			return this.handleMethodException(e);	
		}
	}

	@Override
	public int PrintBarcode() {
		Log.d(TAG, "PrintBarcode()");
		try {
			this.checkClient();
			Map<String, Object> params = new HashMap<String, Object>();
			// Sends every barcode input in one request. BottomMargin and BarcodePrintType go as 0
			// until set through their int setters, because create stored them as Strings.
			params.put("Barcode", this.getStringParam("Barcode"));
			params.put("Alignment", this.getIntParam("Alignment"));
			params.put("Height", this.getIntParam("Height"));
			params.put("BottomMargin", this.getIntParam("BottomMargin"));
			params.put("LeftMargin", this.getIntParam("LeftMargin"));
			params.put("BarcodeType", this.getIntParam("BarcodeType"));
			// Scale defaults to 100.0 until put_Scale stores another double.
			params.put("Scale", this.getDoubleParam("Scale"));
			params.put("PrintBarcodeText", this.getBoolParam("PrintBarcodeText"));
			params.put("BarcodePrintType", this.getIntParam("BarcodePrintType"));
			// BarcodeControlCode goes as false until put_BarcodeControlCode stores a Boolean.
			params.put("BarcodeControlCode", this.getBoolParam("BarcodeControlCode"));
			params.put("BarcodeCorrection", this.getIntParam("BarcodeCorrection"));
			params.put("BarcodeEncoding", this.getIntParam("BarcodeEncoding"));
			params.put("BarcodeEncodingMode", this.getIntParam("BarcodeEncodingMode"));
			params.put("BarcodePixelProportions", this.getIntParam("BarcodePixelProportions"));
			params.put("BarcodeProportions", this.getIntParam("BarcodeProportions"));
			params.put("BarcodeColumns", this.getIntParam("BarcodeColumns"));
			params.put("BarcodeRows", this.getIntParam("BarcodeRows"));
			params.put("BarcodePackingMode", this.getIntParam("BarcodePackingMode"));
			params.put("BarcodeUseProportions", this.getBoolParam("BarcodeUseProportions"));
			params.put("BarcodeUseRows", this.getBoolParam("BarcodeUseRows"));
			params.put("BarcodeUseColumns", this.getBoolParam("BarcodeUseColumns"));
			params.put("BarcodeUseCorrection", this.getBoolParam("BarcodeUseCorrection"));
			params.put("BarcodeInvert", this.getBoolParam("BarcodeInvert"));
			params.put("BarcodeDeferredPrint", this.getBoolParam("BarcodeDeferredPrint"));
			// BarcodeVersion goes as 0 until put_BarcodeVersion sets it.
			params.put("BarcodeVersion", this.getIntParam("BarcodeVersion"));
			this.saveParams(this.mClient.call("PrintBarcode", params));
			return this.getLastMethodResult();
		} catch (Exception e) {
			return this.handleMethodException(e);	
		}
	}

	@Override
	public int PrintPicture() {
		Log.d(TAG, "PrintPicture()");
		try {
			this.checkClient();
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("FileName", this.getStringParam("FileName"));
			// Shares Scale, LeftMargin and Alignment with the barcode commands.
			params.put("Scale", this.getDoubleParam("Scale"));
			params.put("LeftMargin", this.getIntParam("LeftMargin"));
			params.put("Alignment", this.getIntParam("Alignment"));
			this.saveParams(this.mClient.call("PrintPicture", params));
			return this.getLastMethodResult();
		} catch (Exception e) {
			return this.handleMethodException(e);	
		}
	}

	@Override
	public int GetPictureArrayStatus() {
		Log.d(TAG, "GetPictureArrayStatus()");
		try {
			this.checkClient();
			Map<String, Object> params = new HashMap<String, Object>();
			// Sends no inputs; the reply's keys are merged like any other.
			this.saveParams(this.mClient.call("GetPictureArrayStatus", params));
			return this.getLastMethodResult();
		} catch (Exception e) {
			return this.handleMethodException(e);	
		}
	}

	@Override
	public int GetPictureStatus() {
		Log.d(TAG, "GetPictureStatus()");
		try {
			this.checkClient();
			Map<String, Object> params = new HashMap<String, Object>();
			// Sends only the PictureNumber to query.
			params.put("PictureNumber", this.getIntParam("PictureNumber"));
			this.saveParams(this.mClient.call("GetPictureStatus", params));
			return this.getLastMethodResult();
		} catch (Exception e) {
			return this.handleMethodException(e);	
		}
	}

	@Override
	public int PrintPictureByNumber() {
		Log.d(TAG, "PrintPictureByNumber()");
		try {
			this.checkClient();
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("PictureNumber", this.getIntParam("PictureNumber"));
			params.put("Alignment", this.getIntParam("Alignment"));
			// Sends PictureNumber and Alignment.
			this.saveParams(this.mClient.call("PrintPictureByNumber", params));
			return this.getLastMethodResult();
		} catch (Exception e) {
			return this.handleMethodException(e);	
		}
	}

	@Override
	public int AddPicture() {
		Log.d(TAG, "AddPicture()");
		try {
			this.checkClient();
			Map<String, Object> params = new HashMap<String, Object>();
			// Sends Caption, Height and Width as read from the map at call time.
			params.put("Caption", this.getStringParam("Caption"));
			params.put("Height", this.getIntParam("Height"));
			params.put("Width", this.getIntParam("Width"));
			this.saveParams(this.mClient.call("AddPicture", params));
			return this.getLastMethodResult();
		} catch (Exception e) {
			return this.handleMethodException(e);
		}
	}

	@Override
	public int AddPictureFromFile() {
		Log.d(TAG, "AddPictureFromFile()");
		try {
			this.checkClient();
			Map<String, Object> params = new HashMap<String, Object>();
			// Only FileName is sent.
			params.put("FileName", this.getStringParam("FileName"));
			this.saveParams(this.mClient.call("AddPictureFromFile", params));
			return this.getLastMethodResult();
		} catch (Exception e) {
			return this.handleMethodException(e);
		}
	}

	@Override
	public int DeleteLastPicture() {
		Log.d(TAG, "DeleteLastPicture()");
		try {
			this.checkClient();
			Map<String, Object> params = new HashMap<String, Object>();
			// DeleteLastPicture and ClearPictureArray send no inputs.
			this.saveParams(this.mClient.call("DeleteLastPicture", params));
			return this.getLastMethodResult();
		} catch (Exception e) {
			return this.handleMethodException(e);
		}
	}

	@Override
	public int ClearPictureArray() {
		Log.d(TAG, "ClearPictureArray()");
		try {
			this.checkClient();
			Map<String, Object> params = new HashMap<String, Object>();
			this.saveParams(this.mClient.call("ClearPictureArray", params));
			return this.getLastMethodResult();
		} catch (Exception e) {
			return this.handleMethodException(e);
		}
	}

	@Override
	public int GetPicture() {
		Log.d(TAG, "GetPicture()");
		try {
			this.checkClient();
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("PictureNumber", this.getIntParam("PictureNumber"));
			this.saveParams(this.mClient.call("GetPicture", params));
			return this.getLastMethodResult();
		} catch (Exception e) {
			return this.handleMethodException(e);
		}
	}

	@Override
	public int ClearBarcodeArray() {
		Log.d(TAG, "ClearBarcodeArray()");
		try {
			this.checkClient();
			Map<String, Object> params = new HashMap<String, Object>();
			// Sends no inputs.
			this.saveParams(this.mClient.call("ClearBarcodeArray", params));
			return this.getLastMethodResult();
		} catch (Exception e) {
			return this.handleMethodException(e);
		}
	}

	@Override
	public int GetBarcode() {
		Log.d(TAG, "GetBarcode()");
		try {
			this.checkClient();
			Map<String, Object> params = new HashMap<String, Object>();
			// Only BarcodeNumber is sent.
			params.put("BarcodeNumber", this.getIntParam("BarcodeNumber"));
			this.saveParams(this.mClient.call("GetBarcode", params));
			return this.getLastMethodResult();
		} catch (Exception e) {
			return this.handleMethodException(e);
		}
	}

	@Override
	public int PrintBarcodeByNumber() {
		Log.d(TAG, "PrintBarcodeByNumber()");
		try {
			this.checkClient();
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("BarcodeNumber", this.getIntParam("BarcodeNumber"));
			params.put("PrintPurpose", this.getIntParam("PrintPurpose"));
			// Sends BarcodeNumber with PrintPurpose.
			this.saveParams(this.mClient.call("PrintBarcodeByNumber", params));
			return this.getLastMethodResult();
		} catch (Exception e) {
			return this.handleMethodException(e);
		}
	}

	@Override
	public int DeleteLastBarcode() {
		Log.d(TAG, "DeleteLastBarcode()");
		try {
			this.checkClient();
			Map<String, Object> params = new HashMap<String, Object>();
			// Sends the stored BarcodeNumber as well.
			params.put("BarcodeNumber", this.getIntParam("BarcodeNumber"));
			this.saveParams(this.mClient.call("DeleteLastBarcode", params));
			return this.getLastMethodResult();
		} catch (Exception e) {
			return this.handleMethodException(e);
		}
	}

	@Override
	public int BeginReport() {
		Log.d(TAG, "BeginReport()");
		try {
			this.checkClient();
			Map<String, Object> params = new HashMap<String, Object>();
			// Only BeginReport carries ReportType and UnitType; GetRecord and EndReport send empty
			// maps.
			params.put("ReportType", this.getIntParam("ReportType"));
			params.put("UnitType", this.getIntParam("UnitType"));
			this.saveParams(this.mClient.call("BeginReport", params));
			return this.getLastMethodResult();
		} catch (Exception e) {
			return this.handleMethodException(e);
		}
	}

	@Override
	public int GetRecord() {
		Log.d(TAG, "GetRecord()");
		try {
			this.checkClient();
			Map<String, Object> params = new HashMap<String, Object>();
			this.saveParams(this.mClient.call("GetRecord", params));
			return this.getLastMethodResult();
		} catch (Exception e) {
			return this.handleMethodException(e);
		}
	}

	@Override
	public int EndReport() {
		Log.d(TAG, "EndReport()");
		try {
			this.checkClient();
			Map<String, Object> params = new HashMap<String, Object>();
			this.saveParams(this.mClient.call("EndReport", params));
			return this.getLastMethodResult();
		} catch (Exception e) {
			return this.handleMethodException(e);
		}
	}

	@Override
	public int BeginAdd() {
		Log.d(TAG, "BeginAdd()");
		try {
			// No request is made. getLastMethodResult returns -1 from the -12 code just written.
			this.initNotSupportedError();
			return this.getLastMethodResult();
		} catch (Exception e) {
			return this.handleMethodException(e);
		}
	}

	@Override
	public int SetRecord() {
		Log.d(TAG, "SetRecord()");
		try {
			// Takes the same not-supported path as BeginAdd.
			this.initNotSupportedError();
			return this.getLastMethodResult();
		} catch (Exception e) {
			return this.handleMethodException(e);
		}
	}

	@Override
	public int EndAdd() {
		Log.d(TAG, "EndAdd()");
		try {
			// Takes the same not-supported path as BeginAdd.
			this.initNotSupportedError();
			return this.getLastMethodResult();
		} catch (Exception e) {
			return this.handleMethodException(e);
		}
	}

	@Override
	public int SetCaption() {
		Log.d(TAG, "SetCaption()");
		try {
			this.checkClient();
			Map<String, Object> params = new HashMap<String, Object>();
			// Sends CaptionPurpose with the text to store.
			params.put("CaptionPurpose", this.getIntParam("CaptionPurpose"));
			params.put("Caption", this.getStringParam("Caption"));
			this.saveParams(this.mClient.call("SetCaption", params));
			return this.getLastMethodResult();
		} catch (Exception e) {
			return this.handleMethodException(e);
		}
	}

	@Override
	public int GetCaption() {
		Log.d(TAG, "GetCaption()");
		try {
			this.checkClient();
			Map<String, Object> params = new HashMap<String, Object>();
			// Only CaptionPurpose is sent. If the reply has a Caption key, it replaces the stored
			// Caption.
			params.put("CaptionPurpose", this.getIntParam("CaptionPurpose"));
			this.saveParams(this.mClient.call("GetCaption", params));
			return this.getLastMethodResult();
		} catch (Exception e) {
			return this.handleMethodException(e);
		}
	}

	@Override
	public int SetValue() {
		Log.d(TAG, "SetValue()");
		try {
			this.checkClient();
			Map<String, Object> params = new HashMap<String, Object>();
			// Sends ValuePurpose with the Double Value.
			params.put("ValuePurpose", this.getIntParam("ValuePurpose"));
			params.put("Value", this.getDoubleParam("Value"));
			this.saveParams(this.mClient.call("SetValue", params));
			return this.getLastMethodResult();
		} catch (Exception e) {
			return this.handleMethodException(e);
		}
	}

	@Override
	public int GetValue() {
		Log.d(TAG, "GetValue()");
		try {
			this.checkClient();
			Map<String, Object> params = new HashMap<String, Object>();
			// Only ValuePurpose is sent, and a Value in the reply replaces the stored one.
			params.put("ValuePurpose", this.getIntParam("ValuePurpose"));
			this.saveParams(this.mClient.call("GetValue", params));
			return this.getLastMethodResult();
		} catch (Exception e) {
			return this.handleMethodException(e);
		}
	}

	@Override
	public int SetTableField() {
		Log.d(TAG, "SetTableField()");
		try {
			this.checkClient();
			Map<String, Object> params = new HashMap<String, Object>();
			// Addresses the entry with Table, Row, Field and FieldType, and sends Caption as its
			// content.
			params.put("Table", this.getIntParam("Table"));
			params.put("Row", this.getIntParam("Row"));
			params.put("Field", this.getIntParam("Field"));
			params.put("FieldType", this.getIntParam("FieldType"));
			params.put("Caption", this.getStringParam("Caption"));
			this.saveParams(this.mClient.call("SetTableField", params));
			return this.getLastMethodResult();
		} catch (Exception e) {
			return this.handleMethodException(e);
		}
	}

	@Override
	public int GetTableField() {
		Log.d(TAG, "GetTableField()");
		try {
			this.checkClient();
			Map<String, Object> params = new HashMap<String, Object>();
			// Sends the same address as SetTableField, without Caption.
			params.put("Table", this.getIntParam("Table"));
			params.put("Row", this.getIntParam("Row"));
			params.put("Field", this.getIntParam("Field"));
			params.put("FieldType", this.getIntParam("FieldType"));
			this.saveParams(this.mClient.call("GetTableField", params));
			return this.getLastMethodResult();
		} catch (Exception e) {
			return this.handleMethodException(e);
		}
	}

	@Override
	public int Fiscalization() {
		Log.d(TAG, "Fiscalization()");
		try {
			this.checkClient();
			Map<String, Object> params = new HashMap<String, Object>();
			// The three fiscalisation inputs are read as Strings, so unset ones go as "".
			params.put("MachineNumber", this.getStringParam("MachineNumber"));
			params.put("INN", this.getStringParam("INN"));
			params.put("TaxPassword", this.getStringParam("TaxPassword"));
			this.saveParams(this.mClient.call("Fiscalization", params));
			return this.getLastMethodResult();
		} catch (Exception e) {
			return this.handleMethodException(e);
		}
	}

	@Override
	public int ResetSummary() {
		Log.d(TAG, "ResetSummary()");
		try {
			this.checkClient();
			Map<String, Object> params = new HashMap<String, Object>();
			// Sends no inputs.
			this.saveParams(this.mClient.call("ResetSummary", params));
			return this.getLastMethodResult();
		} catch (Exception e) {
			return this.handleMethodException(e);
		}
	}

	@Override
	public int SetDate() {
		Log.d(TAG, "SetDate()");
		try {
			this.checkClient();
			Map<String, Object> params = new HashMap<String, Object>();
			// Sends the stored array, so the date should be set with put_Date first. Otherwise the
			// create default {1, 1, 1998} is sent.
			params.put("Date", this.getDateParamRaw("Date"));
			this.saveParams(this.mClient.call("SetDate", params));
			return this.getLastMethodResult();
		} catch (Exception e) {
			return this.handleMethodException(e);
		}
	}

	@Override
	public int SetTime() {
		Log.d(TAG, "SetTime()");
		try {
			this.checkClient();
			Map<String, Object> params = new HashMap<String, Object>();
			// create stores no Time, so without put_Time the request carries {0, 0, 0}.
			params.put("Time", this.getTimeParamRaw("Time"));
			this.saveParams(this.mClient.call("SetTime", params));
			return this.getLastMethodResult();
		} catch (Exception e) {
			return this.handleMethodException(e);
		}
	}

	@Override
	public int GetLicense() {
		Log.d(TAG, "GetLicense()");
		try {
			this.checkClient();
			Map<String, Object> params = new HashMap<String, Object>();
			// Only LicenseNumber is sent.
			params.put("LicenseNumber", this.getIntParam("LicenseNumber"));
			this.saveParams(this.mClient.call("GetLicense", params));
			return this.getLastMethodResult();
		} catch (Exception e) {
			return this.handleMethodException(e);
		}
	}

	@Override
	public int SetLicense() {
		Log.d(TAG, "SetLicense()");
		try {
			this.checkClient();
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("LicenseNumber", this.getIntParam("LicenseNumber"));
			params.put("License", this.getStringParam("License"));
			this.saveParams(this.mClient.call("SetLicense", params));
			return this.getLastMethodResult();
		} catch (Exception e) {
			return this.handleMethodException(e);
		}
	}

	@Override
	public int SetPointPosition() {
		Log.d(TAG, "SetPointPosition()");
		try {
			this.checkClient();
			Map<String, Object> params = new HashMap<String, Object>();
			// Sends SummPointPosition as an Integer.
			params.put("SummPointPosition", this.getIntParam("SummPointPosition"));
			this.saveParams(this.mClient.call("SetPointPosition", params));
			return this.getLastMethodResult();
		} catch (Exception e) {
			return this.handleMethodException(e);
		}
	}

	@Override
	public int SetSerialNumber() {
		Log.d(TAG, "SetSerialNumber()");
		try {
			this.checkClient();
			Map<String, Object> params = new HashMap<String, Object>();
			// Sends SerialNumber as a String.
			params.put("SerialNumber", this.getStringParam("SerialNumber"));
			this.saveParams(this.mClient.call("SetSerialNumber", params));
			return this.getLastMethodResult();
		} catch (Exception e) {
			return this.handleMethodException(e);
		}
	}

	@Override
	public int InitTables() {
		Log.d(TAG, "InitTables()");
		try {
			this.checkClient();
			Map<String, Object> params = new HashMap<String, Object>();
			// InitTables and TechZero send no inputs.
			this.saveParams(this.mClient.call("InitTables", params));
			return this.getLastMethodResult();
		} catch (Exception e) {
			return this.handleMethodException(e);
		}
	}

	@Override
	public int TechZero() {
		Log.d(TAG, "TechZero()");
		try {
			this.checkClient();
			Map<String, Object> params = new HashMap<String, Object>();
			this.saveParams(this.mClient.call("TechZero", params));
			return this.getLastMethodResult();
		} catch (Exception e) {
			return this.handleMethodException(e);
		}
	}

	@Override
	public int RunCommand() {
		Log.d(TAG, "RunCommand()");
		try {
			this.checkClient();
			Map<String, Object> params = new HashMap<String, Object>();
			// TimeoutACK and TimeoutENQ go as 0 unless set through their put_ methods, and
			// NeedResultFlag goes as false.
			params.put("CommandBuffer", this.getStringParam("CommandBuffer"));
			params.put("NeedResultFlag", this.getBoolParam("NeedResultFlag"));
			params.put("TimeoutACK", this.getIntParam("TimeoutACK"));
			params.put("TimeoutENQ", this.getIntParam("TimeoutENQ"));
			this.saveParams(this.mClient.call("RunCommand", params));
			return this.getLastMethodResult();
		} catch (Exception e) {
			return this.handleMethodException(e);
		}
	}

	@Override
	public int TestConnector() {
		Log.d(TAG, "TestConnector()");
		try {
			this.checkClient();
			Map<String, Object> params = new HashMap<String, Object>();
			// Only SlotNumber is sent.
			params.put("SlotNumber", this.getIntParam("SlotNumber"));
			this.saveParams(this.mClient.call("TestConnector", params));
			return this.getLastMethodResult();
		} catch (Exception e) {
			return this.handleMethodException(e);
		}
	}

	@Override
	public int DemoPrint() {
		Log.d(TAG, "DemoPrint()");
		try {
			this.checkClient();
			Map<String, Object> params = new HashMap<String, Object>();
			// DemoPrint and PowerOff send no inputs.
			this.saveParams(this.mClient.call("DemoPrint", params));
			return this.getLastMethodResult();
		} catch (Exception e) {
			return this.handleMethodException(e);
		}
	}

	@Override
	public int PowerOff() {
		Log.d(TAG, "PowerOff()");
		try {
			this.checkClient();
			Map<String, Object> params = new HashMap<String, Object>();
			this.saveParams(this.mClient.call("PowerOff", params));
			return this.getLastMethodResult();
		} catch (Exception e) {
			return this.handleMethodException(e);
		}
	}

	@Override
	public int ClearOutput() {
		Log.d(TAG, "ClearOutput()");
		try {
			// Takes the same not-supported path as BeginAdd.
			this.initNotSupportedError();
			return this.getLastMethodResult();
		} catch (Exception e) {
			return this.handleMethodException(e);
		}
	}

	@Override
	public int WriteData() {
		Log.d(TAG, "WriteData()");
		try {
			this.checkClient();
			Map<String, Object> params = new HashMap<String, Object>();
			// Sends CommandBuffer with SlotNumber.
			params.put("CommandBuffer", this.getStringParam("CommandBuffer"));
			params.put("SlotNumber", this.getIntParam("SlotNumber"));
			this.saveParams(this.mClient.call("WriteData", params));
			return this.getLastMethodResult();
		} catch (Exception e) {
			return this.handleMethodException(e);
		}
	}

	@Override
	public int EKLZActivate() {
		Log.d(TAG, "EKLZActivate()");
		try {
			this.checkClient();
			Map<String, Object> params = new HashMap<String, Object>();
			// The EKLZ commands here send empty maps.
			this.saveParams(this.mClient.call("EKLZActivate", params));
			return this.getLastMethodResult();
		} catch (Exception e) {
			return this.handleMethodException(e);
		}
	}

	@Override
	public int EKLZCloseArchive() {
		Log.d(TAG, "EKLZCloseArchive()");
		try {
			this.checkClient();
			Map<String, Object> params = new HashMap<String, Object>();
			this.saveParams(this.mClient.call("EKLZCloseArchive", params));
			return this.getLastMethodResult();
		} catch (Exception e) {
			return this.handleMethodException(e);
		}
	}

	@Override
	public int EKLZGetStatus() {
		Log.d(TAG, "EKLZGetStatus()");
		try {
			this.checkClient();
			Map<String, Object> params = new HashMap<String, Object>();
			this.saveParams(this.mClient.call("EKLZGetStatus", params));
			return this.getLastMethodResult();
		} catch (Exception e) {
			return this.handleMethodException(e);
		}
	}

	//
	// Scanner, pin pad and modem API
	//
	@Override
	public int put_ScannerEventHandler(ScannerHandler paramScannerHandler)
	{
		// The handler is only logged, not kept.
		Log.d(TAG, "put_ScannerEventHandler(" + paramScannerHandler + ")");
		return 0;
	}
	
	@Override
	public long get_ScannerPortHandler() {
		Log.d(TAG, "get_ScannerPortHandler()");
		return 0;
	}
	
	@Override
	public int put_ScannerMode(int paramInt) {
		// Unlike put_PinPadMode, the value is not stored, so get_ScannerMode keeps returning
		// whatever a reply stored, or 0.
		Log.d(TAG, "put_ScannerMode(" + paramInt + ")");
		return 0;
	}
	
	@Override
	public int get_ScannerMode() {
		Log.d(TAG, "get_ScannerMode()");
		return this.getIntParam("ScannerMode");
	}
	
	@Override
	public int put_PinPadMode(int paramInt) {
		Log.d(TAG, "put_PinPadMode(" + paramInt + ")");
		this.setParam("PinPadMode", paramInt);
		return 0;
	}

	@Override
	public int get_PinPadMode() {
		Log.d(TAG, "get_PinPadMode()"); 
		return this.getIntParam("PinPadMode");
	}

	@Override
	public int PowerOnPinPad() {
		Log.d(TAG, "PowerOnPinPad()");
		try {
			this.checkClient();
			Map<String, Object> params = new HashMap<String, Object>();
			// The pin pad and modem power, open and close commands send empty maps.
			this.saveParams(this.mClient.call("PowerOnPinPad", params));
			return this.getLastMethodResult();
		} catch (Exception e) {
			return this.handleMethodException(e);
		}
	}

	@Override
	public int PowerOffPinPad() {
		Log.d(TAG, "PowerOffPinPad()");
		try {
			this.checkClient();
			Map<String, Object> params = new HashMap<String, Object>();
			this.saveParams(this.mClient.call("PowerOffPinPad", params));
			return this.getLastMethodResult();
		} catch (Exception e) {
			return this.handleMethodException(e);
		}
	}

	@Override
	public int WritePinPad() {
		Log.d(TAG, "WritePinPad()");
		try {
			this.checkClient();
			Map<String, Object> params = new HashMap<String, Object>();
			// Shares CommandBuffer with the other write commands, so it must be set just before
			// this call.
			params.put("CommandBuffer", this.getStringParam("CommandBuffer"));
			this.saveParams(this.mClient.call("WritePinPad", params));
			return this.getLastMethodResult();
		} catch (Exception e) {
			return this.handleMethodException(e);
		}
	}

	@Override
	public int ReadPinPad() {
		Log.d(TAG, "ReadPinPad()");
		try {
			this.checkClient();
			Map<String, Object> params = new HashMap<String, Object>();
			// ReadSize is shared with ReadModem and goes as 0 when unset.
			params.put("ReadSize", this.getIntParam("ReadSize"));
			this.saveParams(this.mClient.call("ReadPinPad", params));
			return this.getLastMethodResult();
		} catch (Exception e) {
			return this.handleMethodException(e);
		}
	}

	@Override
	public long get_PinPadDevice() {
		Log.d(TAG, "get_PinPadDevice()");
		return 0;
	}

	@Override
	public int put_ModemMode(int paramInt) {
		Log.d(TAG, "put_ModemMode(" + paramInt + ")");
		this.setParam("ModemMode", paramInt);
		return 0;
	}

	@Override
	public int get_ModemMode() {
		Log.d(TAG, "get_ModemMode()");
		return this.getIntParam("ModemMode");
	}

	@Override
	public int PowerOnModem() {
		Log.d(TAG, "PowerOnModem()");
		try {
			this.checkClient();
			Map<String, Object> params = new HashMap<String, Object>();
			this.saveParams(this.mClient.call("PowerOnModem", params));
			return this.getLastMethodResult();
		} catch (Exception e) {
			return this.handleMethodException(e);
		}
	}

	@Override
	public int PowerOffModem() {
		Log.d(TAG, "PowerOffModem()");
		try {
			this.checkClient();
			Map<String, Object> params = new HashMap<String, Object>();
			this.saveParams(this.mClient.call("PowerOffModem", params));
			return this.getLastMethodResult();
		} catch (Exception e) {
			return this.handleMethodException(e);
		}
	}

	@Override
	public int WriteModem() {
		Log.d(TAG, "WriteModem()");
		try {
			this.checkClient();
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("CommandBuffer", this.getStringParam("CommandBuffer"));
			this.saveParams(this.mClient.call("WriteModem", params));
			return this.getLastMethodResult();
		} catch (Exception e) {
			return this.handleMethodException(e);
		}
	}

	@Override
	public int ReadModem() {
		Log.d(TAG, "ReadModem()");
		try {
			this.checkClient();
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("ReadSize", this.getIntParam("ReadSize"));
			this.saveParams(this.mClient.call("ReadModem", params));
			return this.getLastMethodResult();
		} catch (Exception e) {
			return this.handleMethodException(e);
		}
	}

	@Override
	public long get_ModemDevice() {
		Log.d(TAG, "get_ModemDevice()");
		return 0;
	}

	@Override
	public int put_ReadSize(int paramInt) {
		Log.d(TAG, "put_ReadSize(" + paramInt + ")");
		this.setParam("ReadSize", paramInt);
		return 0;
	}

	@Override
	public int get_ReadSize() {
		Log.d(TAG, "get_ReadSize()");
		return this.getIntParam("ReadSize");
	}

	@Override
	public int put_NeedResultFlag(boolean paramBoolean)
	{
		Log.d(TAG, "put_NeedResultFlag(" + paramBoolean + ")");
		this.setParam("NeedResultFlag", paramBoolean);
		return 0;
	}

	@Override
	public boolean get_NeedResultFlag()
	{
		Log.d(TAG, "get_NeedResultFlag()");
		return this.getBoolParam("NeedResultFlag");
	}

	@Override
	public int OpenPinPad() {
		Log.d(TAG, "OpenPinPad()");
		try {
			this.checkClient();
			Map<String, Object> params = new HashMap<String, Object>();
			this.saveParams(this.mClient.call("OpenPinPad", params));
			return this.getLastMethodResult();
		} catch (Exception e) {
			return this.handleMethodException(e);
		}
	}

	@Override
	public int ClosePinPad() {
		Log.d(TAG, "ClosePinPad()");
		try {
			this.checkClient();
			Map<String, Object> params = new HashMap<String, Object>();
			this.saveParams(this.mClient.call("ClosePinPad", params));
			return this.getLastMethodResult();
		} catch (Exception e) {
			return this.handleMethodException(e);
		}
	}

	@Override
	public int OpenModem() {
		Log.d(TAG, "OpenModem()");
		try {
			this.checkClient();
			Map<String, Object> params = new HashMap<String, Object>();
			// Sends the address, mode, port and connection type, each read from the map at call
			// time.
			params.put("ModemAddress", this.getStringParam("ModemAddress"));
			params.put("ModemMode", this.getIntParam("ModemMode"));
			params.put("ModemPort", this.getIntParam("ModemPort"));
			params.put("ModemConnectionType", this.getIntParam("ModemConnectionType"));
			this.saveParams(this.mClient.call("OpenModem", params));
			return this.getLastMethodResult();
		} catch (Exception e) {
			return this.handleMethodException(e);
		}
	}

	@Override
	public int CloseModem() {
		Log.d(TAG, "CloseModem()");
		try {
			this.checkClient();
			Map<String, Object> params = new HashMap<String, Object>();
			this.saveParams(this.mClient.call("CloseModem", params));
			return this.getLastMethodResult();
		} catch (Exception e) {
			return this.handleMethodException(e);
		}
	}

	@Override
	public int put_ModemConnectionType(int paramInt) {
		Log.d(TAG, "put_ModemConnectionType(" + paramInt + ")");
		this.setParam("ModemConnectionType", paramInt);
		return 0;
	}

	@Override
	public int get_ModemConnectionType() {
		Log.d(TAG, "get_ModemConnectionType()");
		return this.getIntParam("ModemConnectionType");
	}

	@Override
	public int put_ModemAddress(String paramString) {
		Log.d(TAG, "put_ModemAddress(" + paramString + ")");
		this.setParam("ModemAddress", paramString);
		return 0;
	}

	@Override
	public String get_ModemAddress() {
		Log.d(TAG, "get_ModemAddress()");
		return this.getStringParam("ModemAddress");
	}

	@Override
	public int put_ModemPort(int paramInt) {
		Log.d(TAG, "put_ModemPort(" + paramInt + ")");
		this.setParam("ModemPort", paramInt);
		return 0;
	}

	@Override
	public int get_ModemPort() {
		Log.d(TAG, "get_ModemPort()");
		return this.getIntParam("ModemPort");
	}

	@Override
	public int GetModemStatus() {
		Log.d(TAG, "GetModemStatus()");
		try {
			this.checkClient();
			Map<String, Object> params = new HashMap<String, Object>();
			// GetModemStatus and GetPinPadStatus send no inputs.
			this.saveParams(this.mClient.call("GetModemStatus", params));
			return this.getLastMethodResult();
		} catch (Exception e) {
			return this.handleMethodException(e);
		}
	}

	@Override
	public int GetPinPadStatus() {
		Log.d(TAG, "GetPinPadStatus()");
		try {
			this.checkClient();
			Map<String, Object> params = new HashMap<String, Object>();
			this.saveParams(this.mClient.call("GetPinPadStatus", params));
			return this.getLastMethodResult();
		} catch (Exception e) {
			return this.handleMethodException(e);
		}
	}

	@Override
	public int get_WriteSize()
	{
		Log.d(TAG, "get_WriteSize()");
		// WriteSize has no setter and only changes through replies.
		return this.getIntParam("WriteSize");
	}

	@Override
	public int get_ModemStatus() {
		Log.d(TAG, "get_ModemStatus()");
		// The modem status, signal, operator and error values have no setters here and only change
		// through replies.
		return this.getIntParam("ModemStatus");
	}

	@Override
	public int get_ModemSignal() {
		Log.d(TAG, "get_ModemSignal()");
		return this.getIntParam("ModemSignal");
	}

	@Override
	public String get_ModemOperator() {
		Log.d(TAG, "get_ModemOperator()");
		return this.getStringParam("ModemOperator");
	}

	@Override
	public String get_ModemError() {
		Log.d(TAG, "get_ModemError()");
		return this.getStringParam("ModemError");
	}

	@Override
	public int GetDeviceMetrics() {
		Log.d(TAG, "GetDeviceMetrics()");
		try {
			this.checkClient();
			Map<String, Object> params = new HashMap<String, Object>();
			// Sends no inputs.
			this.saveParams(this.mClient.call("GetDeviceMetrics", params));
			return this.getLastMethodResult();
		} catch (Exception e) {
			return this.handleMethodException(e);
		}
	}

	@Override
	public String get_DeviceDescription() {
		Log.d(TAG, "get_DeviceDescription()");
		// DeviceDescription has no setter, so it reads "" until a reply supplies a String.
		return this.getStringParam("DeviceDescription");
	}

	@Override
	public int GetCurrentMode() {
		Log.d(TAG, "GetCurrentMode()");
		try {
			this.checkClient();
			Map<String, Object> params = new HashMap<String, Object>();
			// GetCurrentMode, GetCurrentStatus and GetLastSummary send empty maps.
			this.saveParams(this.mClient.call("GetCurrentMode", params));
			return this.getLastMethodResult();
		} catch (Exception e) {
			return this.handleMethodException(e);
		}
	}

	@Override
	public boolean get_OutOfPaper() {
		Log.d(TAG, "get_OutOfPaper()");
		// The paper and printer error flags have no setters and read false until a reply stores
		// Booleans.
		return this.getBoolParam("OutOfPaper");
	}

	@Override
	public boolean get_PrinterConnectionFailed() {
		Log.d(TAG, "get_PrinterConnectionFailed()");
		return this.getBoolParam("PrinterConnectionFailed");
	}

	@Override
	public boolean get_PrinterMechanismError() {
		Log.d(TAG, "get_PrinterMechanismError()");
		return this.getBoolParam("PrinterMechanismError");
	}

	@Override
	public boolean get_PrinterCutMechanismError() {
		Log.d(TAG, "get_PrinterCutMechanismError()");
		return this.getBoolParam("PrinterCutMechanismError");
	}

	@Override
	public boolean get_PrinterOverheatError() {
		Log.d(TAG, "get_PrinterOverheatError()");
		return this.getBoolParam("PrinterOverheatError");
	}

	@Override
	public int GetCurrentStatus() {
		Log.d(TAG, "GetCurrentStatus()");
		try {
			this.checkClient();
			Map<String, Object> params = new HashMap<String, Object>();
			this.saveParams(this.mClient.call("GetCurrentStatus", params));
			return this.getLastMethodResult();
		} catch (Exception e) {
			return this.handleMethodException(e);
		}
	}

	@Override
	public int GetLastSummary() {
		Log.d(TAG, "GetLastSummary()");
		try {
			this.checkClient();
			Map<String, Object> params = new HashMap<String, Object>();
			this.saveParams(this.mClient.call("GetLastSummary", params));
			return this.getLastMethodResult();
		} catch (Exception e) {
			return this.handleMethodException(e);
		}
	}

	@Override
	public int get_AdvancedMode() {
		Log.d(TAG, "get_AdvancedMode()");
		// AdvancedMode has no setter and reads 0 until a reply supplies an Integer.
		return this.getIntParam("AdvancedMode");
	}

	@Override
	public int put_BottomMargin(int paramInt) {
		Log.d(TAG, "put_BottomMargin(" + paramInt + ")");
		// Replaces the String "0" that create stored with an Integer, which the barcode commands
		// then send.
		this.setParam("BottomMargin", paramInt);
		return 0;
	}

	@Override
	public int get_BottomMargin() {
		Log.d(TAG, "get_BottomMargin()"); 
		return this.getIntParam("BottomMargin");
	}

	@Override
	public int EKLZGetKPK() {
		Log.d(TAG, "EKLZGetKPK()");
		try {
			this.checkClient();
			Map<String, Object> params = new HashMap<String, Object>();
			// Sends EKLZKPKNumber; the reply may fill EKLZKPK for get_EKLZKPK.
			params.put("EKLZKPKNumber", this.getIntParam("EKLZKPKNumber"));
			this.saveParams(this.mClient.call("EKLZGetKPK", params));
			return this.getLastMethodResult();
		} catch (Exception e) {
			return this.handleMethodException(e);
		}
	}

	@Override
	public int get_EKLZKPK() {
		Log.d(TAG, "get_EKLZKPK()");
		return this.getIntParam("EKLZKPK");
	}

	@Override
	public int Feed()
	{
		Log.d(TAG, "Feed()");
		// Returns 0 without any request, even when the device is disabled.
		return 0;
	}

	@Override
	public int put_BarcodeVersion(int paramInt)
	{
		Log.d(TAG, "put_BarcodeVersion(" + paramInt + ")");
		this.setParam("BarcodeVersion", paramInt);
		return 0;
	}

	@Override
	public int get_BarcodeVersion()
	{
		Log.d(TAG, "get_BarcodeVersion()");
		return this.getIntParam("BarcodeVersion");
	}

	@Override
	public int put_TaxPassword(String paramString) {
		// Like put_UserPassword, the log line leaves the value out.
		Log.d(TAG, "put_TaxPassword()");
		this.setParam("TaxPassword", paramString);
		return 0;
	}

	@Override
	public String get_TaxPassword()
	{
		Log.d(TAG, "get_TaxPassword()");
		return this.getStringParam("TaxPassword");
	}
	
	@Override
	public int put_Classifier(String paramString) {
		Log.d(TAG, "put_Classifier()");
		this.setParam("Classifier", paramString);
		return 0;
	}

	@Override
	public String get_Classifier()
	{
		Log.d(TAG, "get_Classifier()");
		return this.getStringParam("Classifier");
	}

	@Override
	public int put_FiscalPropertyNumber(int paramInt) {
		Log.d(TAG, "put_FiscalPropertyNumber()");
		// FiscalPropertyNumber, Type, Value and Print are sent by WriteFiscalProperty and
		// AddFiscalProperty. ReadFiscalProperty sends only the number.
		this.setParam("FiscalPropertyNumber", paramInt);
		return 0;
	}

	@Override
	public int get_FiscalPropertyNumber()
	{
		Log.d(TAG, "get_FiscalPropertyNumber()");
		return this.getIntParam("FiscalPropertyNumber");
	}
	
	@Override
	public int put_FiscalPropertyValue(String paramString) {
		Log.d(TAG, "put_FiscalPropertyValue()");
		this.setParam("FiscalPropertyValue", paramString);
		return 0;
	}

	@Override
	public String get_FiscalPropertyValue()
	{
		Log.d(TAG, "get_FiscalPropertyValue()");
		return this.getStringParam("FiscalPropertyValue");
	}
	
	@Override
	public int put_FiscalPropertyType(int paramInt) {
		Log.d(TAG, "put_FiscalPropertyType()");
		this.setParam("FiscalPropertyType", paramInt);
		return 0;
	}

	@Override
	public int get_FiscalPropertyType()
	{
		Log.d(TAG, "get_FiscalPropertyType()");
		return this.getIntParam("FiscalPropertyType");
	}

	@Override
	public int put_FiscalPropertyPrint(boolean paramBoolean) {
		Log.d(TAG, "put_FiscalPropertyPrint()");
		this.setParam("FiscalPropertyPrint", paramBoolean);
		return 0;
	}

	@Override
	public boolean get_FiscalPropertyPrint()
	{
		Log.d(TAG, "get_FiscalPropertyPrint()");
		return this.getBoolParam("FiscalPropertyPrint");
	}

	@Override
	public int WriteFiscalProperty() {
		Log.d(TAG, "WriteFiscalProperty()");
		try {
			this.checkClient();
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("FiscalPropertyNumber", this.getIntParam("FiscalPropertyNumber"));
			params.put("FiscalPropertyType", this.getIntParam("FiscalPropertyType"));
			params.put("FiscalPropertyValue", this.getStringParam("FiscalPropertyValue"));
			params.put("FiscalPropertyPrint", this.getBoolParam("FiscalPropertyPrint"));
			// FiscalPropertyUser is part of this request but not of AddFiscalProperty.
			params.put("FiscalPropertyUser", this.getBoolParam("FiscalPropertyUser"));
			this.saveParams(this.mClient.call("WriteFiscalProperty", params));
			return this.getLastMethodResult();
		} catch (Exception e) {
			return this.handleMethodException(e);
		}
	}

	@Override
	public int ReadFiscalProperty() {
		Log.d(TAG, "ReadFiscalProperty()");
		try {
			this.checkClient();
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("FiscalPropertyNumber", this.getIntParam("FiscalPropertyNumber"));
			// Only FiscalPropertyNumber is sent.
			this.saveParams(this.mClient.call("ReadFiscalProperty", params));
			return this.getLastMethodResult();
		} catch (Exception e) {
			return this.handleMethodException(e);
		}
	}

	@Override
	public boolean get_HasNotSendedDocs() {
		Log.d(TAG, "get_HasNotSendedDocs()");
		// HasNotSendedDocs has no setter and reads false until a reply stores a Boolean.
		return this.getBoolParam("HasNotSendedDocs");
	}

	@Override
	public int RunFNCommand() {
		Log.d(TAG, "RunFNCommand()");
		try {
			this.checkClient();
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("CommandBuffer", this.getStringParam("CommandBuffer"));
			// Sends CommandBuffer and NeedResultFlag, without the two timeouts RunCommand adds.
			params.put("NeedResultFlag", this.getBoolParam("NeedResultFlag"));
			this.saveParams(this.mClient.call("RunFNCommand", params));
			return this.getLastMethodResult();
		} catch (Exception e) {
			return this.handleMethodException(e);
		}
	}

	@Override
	public int get_CounterDimension() {
		Log.d(TAG, "get_CounterDimension()");
		return this.getIntParam("CounterDimension");
	}

	@Override
	public int put_CounterDimension(int paramInt) {
		Log.d(TAG, "put_CounterDimension()");
		this.setParam("CounterDimension", paramInt);
		return 0;
	}

	@Override
	public double get_DiscountInSession() {
		Log.d(TAG, "get_DiscountInSession()");
		// DiscountInSession and ChargeInSession are read as Doubles; an Integer in the reply reads
		// as 0.0.
		return this.getDoubleParam("DiscountInSession");
	}

	@Override
	public double get_ChargeInSession() {
		Log.d(TAG, "get_ChargeInSession()");
		return this.getDoubleParam("ChargeInSession");
	}

	@Override
	public int get_NetworkError() {
		Log.d(TAG, "get_NetworkError()");
		// The network, OFD and FN error codes have no setters and only change through replies.
		return this.getIntParam("NetworkError");
	}

	@Override
	public int get_OFDError() {
		Log.d(TAG, "get_OFDError()");
		return this.getIntParam("OFDError");
	}

	@Override
	public int get_FNError() {
		Log.d(TAG, "get_FNError()");
		return this.getIntParam("FNError");
	}

	@Override
	public int get_TimeoutACK() {
		Log.d(TAG, "get_TimeoutACK()");
		return this.getIntParam("TimeoutACK");
	}

	@Override
	public int put_TimeoutACK(int paramInt) {
		Log.d(TAG, "put_TimeoutACK()");
		// Stored for RunCommand, which sends it together with TimeoutENQ.
		this.setParam("TimeoutACK", paramInt);
		return 0;
	}

	@Override
	public int get_TimeoutENQ() {
		Log.d(TAG, "get_TimeoutENQ()");
		return this.getIntParam("TimeoutENQ");
	}

	@Override
	public int put_TimeoutENQ(int paramInt) {
		Log.d(TAG, "put_TimeoutENQ()");
		this.setParam("TimeoutENQ", paramInt);
		return 0;
	}

	@Override
	public int AddBarcode() {
		Log.d(TAG, "AddBarcode()");
		try {
			this.checkClient();
			Map<String, Object> params = new HashMap<String, Object>();
			// Builds the same request as PrintBarcode under the AddBarcode name.
			params.put("Barcode", this.getStringParam("Barcode"));
			params.put("Alignment", this.getIntParam("Alignment"));
			params.put("Height", this.getIntParam("Height"));
			params.put("BottomMargin", this.getIntParam("BottomMargin"));
			params.put("LeftMargin", this.getIntParam("LeftMargin"));
			params.put("BarcodeType", this.getIntParam("BarcodeType"));
			params.put("Scale", this.getDoubleParam("Scale"));
			params.put("PrintBarcodeText", this.getBoolParam("PrintBarcodeText"));
			params.put("BarcodePrintType", this.getIntParam("BarcodePrintType"));
			params.put("BarcodeControlCode", this.getBoolParam("BarcodeControlCode"));
			params.put("BarcodeCorrection", this.getIntParam("BarcodeCorrection"));
			params.put("BarcodeEncoding", this.getIntParam("BarcodeEncoding"));
			params.put("BarcodeEncodingMode", this.getIntParam("BarcodeEncodingMode"));
			params.put("BarcodePixelProportions", this.getIntParam("BarcodePixelProportions"));
			params.put("BarcodeProportions", this.getIntParam("BarcodeProportions"));
			params.put("BarcodeColumns", this.getIntParam("BarcodeColumns"));
			params.put("BarcodeRows", this.getIntParam("BarcodeRows"));
			params.put("BarcodePackingMode", this.getIntParam("BarcodePackingMode"));
			params.put("BarcodeUseProportions", this.getBoolParam("BarcodeUseProportions"));
			params.put("BarcodeUseRows", this.getBoolParam("BarcodeUseRows"));
			params.put("BarcodeUseColumns", this.getBoolParam("BarcodeUseColumns"));
			params.put("BarcodeUseCorrection", this.getBoolParam("BarcodeUseCorrection"));
			params.put("BarcodeInvert", this.getBoolParam("BarcodeInvert"));
			params.put("BarcodeDeferredPrint", this.getBoolParam("BarcodeDeferredPrint"));
			params.put("BarcodeVersion", this.getIntParam("BarcodeVersion"));
			this.saveParams(this.mClient.call("AddBarcode", params));
			return this.getLastMethodResult();
		} catch (Exception e) {
			return this.handleMethodException(e);
		}
	}

	@Override
	public int GetBarcodeArrayStatus() {
		Log.d(TAG, "GetBarcodeArrayStatus()");
		try {
			this.checkClient();
			Map<String, Object> params = new HashMap<String, Object>();
			// Sends no inputs.
			this.saveParams(this.mClient.call("GetBarcodeArrayStatus", params));
			return this.getLastMethodResult();
		} catch (Exception e) {
			return this.handleMethodException(e);
		}
	}

	@Override
	public int Correction() {
		Log.d(TAG, "Correction()");
		try {
			this.checkClient();
			Map<String, Object> params = new HashMap<String, Object>();
			// Correction uses the full item request.
			params.put("TestMode", this.getBoolParam("TestMode"));
			params.put("TextWrap", this.getIntParam("TextWrap"));
			params.put("Quantity", this.getDoubleParam("Quantity"));
			params.put("Price", this.getDoubleParam("Price"));
			params.put("Department", this.getIntParam("Department"));
			params.put("Name", this.getStringParam("Name"));
			params.put("PositionSum", this.getDoubleParam("PositionSum"));
			params.put("TaxSum", this.getDoubleParam("TaxSum"));
			params.put("TaxNumber", this.getIntParam("TaxNumber"));
			params.put("TaxMode", this.getIntParam("TaxMode"));
			params.put("PositionType", this.getIntParam("PositionType"));
			params.put("PositionPaymentType", this.getIntParam("PositionPaymentType"));
			params.put("PrintCheck", this.getBoolParam("PrintCheck"));
			this.saveParams(this.mClient.call("Correction", params));
			return this.getLastMethodResult();
		} catch (Exception e) {
			return this.handleMethodException(e);
		}
	}

	@Override
	public int ReturnCorrection(){
		Log.d(TAG, "ReturnCorrection()");
		try {
			this.checkClient();
			Map<String, Object> params = new HashMap<String, Object>();
			// Sends the short item set with EnableCheckSumm, like Annulate.
			params.put("TestMode", this.getBoolParam("TestMode"));
			params.put("TextWrap", this.getIntParam("TextWrap"));
			params.put("Quantity", this.getDoubleParam("Quantity"));
			params.put("Price", this.getDoubleParam("Price"));
			params.put("Department", this.getIntParam("Department"));
			params.put("EnableCheckSumm", this.getBoolParam("EnableCheckSumm"));
			params.put("Name", this.getStringParam("Name"));
			this.saveParams(this.mClient.call("ReturnCorrection", params));
			return this.getLastMethodResult();
		} catch (Exception e) {
			return this.handleMethodException(e);
		}
	}

	@Override
	public int BuyCorrection(){
		Log.d(TAG, "BuyCorrection()");
		try {
			this.checkClient();
			Map<String, Object> params = new HashMap<String, Object>();
			// Uses the full item request.
			params.put("TestMode", this.getBoolParam("TestMode"));
			params.put("TextWrap", this.getIntParam("TextWrap"));
			params.put("Quantity", this.getDoubleParam("Quantity"));
			params.put("Price", this.getDoubleParam("Price"));
			params.put("Department", this.getIntParam("Department"));
			params.put("Name", this.getStringParam("Name"));
			params.put("PositionSum", this.getDoubleParam("PositionSum"));
			params.put("TaxSum", this.getDoubleParam("TaxSum"));
			params.put("TaxNumber", this.getIntParam("TaxNumber"));
			params.put("TaxMode", this.getIntParam("TaxMode"));
			params.put("PositionType", this.getIntParam("PositionType"));
			params.put("PositionPaymentType", this.getIntParam("PositionPaymentType"));
			params.put("PrintCheck", this.getBoolParam("PrintCheck"));
			this.saveParams(this.mClient.call("BuyCorrection", params));
			return this.getLastMethodResult();
		} catch (Exception e) {
			return this.handleMethodException(e);
		}
	}

	@Override
	public int BuyReturnCorrection(){
		Log.d(TAG, "BuyReturnCorrection()");
		try {
			this.checkClient();
			Map<String, Object> params = new HashMap<String, Object>();
			// Sends the short item set with EnableCheckSumm.
			params.put("TestMode", this.getBoolParam("TestMode"));
			params.put("TextWrap", this.getIntParam("TextWrap"));
			params.put("Quantity", this.getDoubleParam("Quantity"));
			params.put("Price", this.getDoubleParam("Price"));
			params.put("Department", this.getIntParam("Department"));
			params.put("EnableCheckSumm", this.getBoolParam("EnableCheckSumm"));
			params.put("Name", this.getStringParam("Name"));
			this.saveParams(this.mClient.call("BuyReturnCorrection", params));
			return this.getLastMethodResult();
		} catch (Exception e) {
			return this.handleMethodException(e);
		}
	}

	@Override
	public int put_PrintCheck(boolean paramBoolean) {
		Log.d(TAG, "put_PrintCheck()");
		// PrintCheck is sent by OpenCheck and by the commands that carry the full item input set.
		this.setParam("PrintCheck", paramBoolean);
		return 0;
	}

	@Override
	public boolean get_PrintCheck() {
		Log.d(TAG, "get_PrintCheck()");
		return this.getBoolParam("PrintCheck");
	}

	@Override
	public int get_FNState() {
		Log.d(TAG, "get_FNState()");
		// FNState has no setter and reads 0 until a reply supplies an Integer.
		return this.getIntParam("FNState");
	}

	@Override
	public int GetUnitVersion() {
		Log.d(TAG, "GetUnitVersion()");
		try {
			this.checkClient();
			Map<String, Object> params = new HashMap<String, Object>();
			// Only UnitType is sent.
			params.put("UnitType", this.getIntParam("UnitType"));
			this.saveParams(this.mClient.call("GetUnitVersion", params));
			return this.getLastMethodResult();
		} catch (Exception e) {
			return this.handleMethodException(e);
		}
	}

	@Override
	public double get_TaxSum() {
		Log.d(TAG, "get_TaxSum()");
		return this.getDoubleParam("TaxSum");
	}

	@Override
	public int put_TaxSum(double paramDouble) {
		Log.d(TAG, "put_TaxSum()");
		// Stored as a Double, so the full item commands can read it through getDoubleParam.
		this.setParam("TaxSum", paramDouble);
		return 0;
	}

	@Override
	public int get_TaxMode() {
		Log.d(TAG, "get_TaxMode()");
		return this.getIntParam("TaxMode");
	}

	@Override
	public int put_TaxMode(int paramInt) {
		Log.d(TAG, "put_TaxMode()");
		// TaxMode, PositionType and PositionPaymentType are Integers sent by the full item
		// commands.
		this.setParam("TaxMode", paramInt);
		return 0;
	}

	@Override
	public int get_PositionType() {
		Log.d(TAG, "get_PositionType()");
		return this.getIntParam("PositionType");
	}

	@Override
	public int put_PositionType(int paramInt) {
		Log.d(TAG, "put_PositionType()");
		this.setParam("PositionType", paramInt);
		return 0;
	}

	@Override
	public int get_PositionPaymentType() {
		Log.d(TAG, "get_PositionPaymentType()");
		return this.getIntParam("PositionPaymentType");
	}

	@Override
	public int put_PositionPaymentType(int paramInt) {
		Log.d(TAG, "put_PositionPaymentType()");
		this.setParam("PositionPaymentType", paramInt);
		return 0;
	}

	@Override
	public int AddFiscalProperty() {
		Log.d(TAG, "AddFiscalProperty()");
		try {
			this.checkClient();
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("FiscalPropertyNumber", this.getIntParam("FiscalPropertyNumber"));
			params.put("FiscalPropertyType", this.getIntParam("FiscalPropertyType"));
			params.put("FiscalPropertyValue", this.getStringParam("FiscalPropertyValue"));
			params.put("FiscalPropertyPrint", this.getBoolParam("FiscalPropertyPrint"));
			// Sends the four fiscal property inputs without FiscalPropertyUser.
			this.saveParams(this.mClient.call("AddFiscalProperty", params));
			return this.getLastMethodResult();
		} catch (Exception e) {
			return this.handleMethodException(e);
		}
	}

	@Override
	public int ResetFiscalProperties() {
		Log.d(TAG, "ResetFiscalProperties()");
		try {
			this.checkClient();
			Map<String, Object> params = new HashMap<String, Object>();
			// Sends no inputs.
			this.saveParams(this.mClient.call("ResetFiscalProperties", params));
			return this.getLastMethodResult();
		} catch (Exception e) {
			return this.handleMethodException(e);
		}
	}

	@Override
	public int get_FfdVersion() {
		Log.d(TAG, "get_FfdVersion()");
		// The FFD versions, CommandCode, ErrorCode and ErrorData have no setters and only change
		// through replies.
		return this.getIntParam("FfdVersion");
	}

	@Override
	public int get_DeviceFfdVersion() {
		Log.d(TAG, "get_DeviceFfdVersion()");
		return this.getIntParam("DeviceFfdVersion");
	}

	@Override
	public int get_FNFfdVersion() {
		Log.d(TAG, "get_FNFfdVersion()");
		return this.getIntParam("FNFfdVersion");
	}

	@Override
	public int get_CommandCode() {
		Log.d(TAG, "get_CommandCode()");
		return this.getIntParam("CommandCode");
	}

	@Override
	public int get_ErrorCode() {
		Log.d(TAG, "get_ErrorCode()");
		return this.getIntParam("ErrorCode");
	}

	@Override
	public String get_ErrorData() {
		Log.d(TAG, "get_ErrorData()");
		return this.getStringParam("ErrorData");
	}

	@Override
	public int put_PositionSum(double paramDouble) {
		Log.d(TAG, "put_PositionSum()");
		// Stored as a Double, so the full item commands can read it.
		this.setParam("PositionSum", paramDouble);
		return 0;
	}

	@Override
	public double get_PositionSum() {
		Log.d(TAG, "get_PositionSum()");
		return this.getDoubleParam("PositionSum");
	}

	@Override
	public int put_FiscalPropertyUser(boolean paramBoolean) {
		Log.d(TAG, "put_FiscalPropertyUser()");
		// Read only by WriteFiscalProperty when it builds its request.
		this.setParam("FiscalPropertyUser", paramBoolean);
		return 0;
	}

	@Override
	public boolean get_FiscalPropertyUser() {
		Log.d(TAG, "get_FiscalPropertyUser()");
		return this.getBoolParam("FiscalPropertyUser");
	}

}
