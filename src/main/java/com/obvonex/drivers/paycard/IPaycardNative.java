/*
 * Binds Java to a native payment card driver library through JNI. When the class is first
 * initialized, the static block loads the main library and then tries four optional payment system
 * libraries, logging and skipping any that fail. createInterface returns a long handle, and every
 * other instance method takes that handle as its first argument, so the Java object holds no
 * per-driver state of its own. The native method names match the IPaycard accessors without the
 * underscore.
 */
package com.obvonex.drivers.paycard;

import android.util.Log;

/**
 * The class has no handle field, so one instance can serve any number of handles, and keeping each
 * handle's lifetime is up to the caller.
 */
public class IPaycardNative {
    private final static String TAG = "IPaycardNative";

    static {
	// This load sits outside any try, so if it fails the UnsatisfiedLinkError leaves the static
	// initializer, the class fails to initialize, and later uses of it get NoClassDefFoundError.
	System.loadLibrary("paycard"); // The main driver library
	// Optional payment system drivers; a missing library is only logged
	try {
	    // On Android, loadLibrary("inpas") looks for libinpas.so, the file named in the log
	    // message. Catching Throwable covers both UnsatisfiedLinkError and SecurityException.
	    System.loadLibrary("inpas"); //PAYSYSTEM_INPAS
	} catch (Throwable e) {
	    Log.d(TAG, "Не удалось загрузить libinpas.so");
	}
	try {
	    System.loadLibrary("arcus2"); //PAYSYSTEM_ARCOM_ARCUS2
	} catch (Throwable e) {
	    Log.d(TAG, "Не удалось загрузить libarcus2.so");
	}
	try {
	    System.loadLibrary("sberbank"); //PAYSYSTEM_SBERBANK
	} catch (Throwable e) {
	    Log.d(TAG, "Не удалось загрузить libsberbank.so");
	}
	try {
	    // Like the others, this library is tried only after "paycard" has loaded, because a
	    // failure on the main library stops the static block before any optional load is reached.
	    System.loadLibrary("ttk");
	} catch (Throwable e) {
	    Log.d(TAG, "Не удалось загрузить libttk.so");
	}
    }

    /**
     * Both log methods are static, so they can be called before any handle exists.
     */
    public native static void setLogPath(String val);

    public native static void setLogLvl(int val);

    /**
     * The returned long is the handle pIP that every instance method below expects. context is
     * typed Object rather than Context, so no type check happens on the Java side.
     */
    public native long createInterface(int connectionType, Object context);

    /**
     * Nothing here clears or tracks the handle after this call, so the caller must not pass the
     * same pIP to other methods afterwards.
     */
    public native void destroyInterface(long pIP);

    /**
     * Each action method takes the handle explicitly, and the handle is the only link between a
     * call and the driver state it acts on.
     */
    public native int Execute(long pIP);

    public native int Authorization(long pIP);

    public native int PrepareAuthorization(long pIP);

    public native int AddToReport(long pIP);

    public native int ApplySingleSettings(long pIP);

    public native int ResetSingleSettings(long pIP);

    public native int BeginReport(long pIP);

    public native int EndReport(long pIP);

    public native int Reset(long pIP);

    public native int ResetState(long pIP);

    /**
     * Accessor names drop the underscore used in IPaycard, so putDeviceEnabled corresponds to
     * put_DeviceEnabled.
     */
    public native int putDeviceEnabled(long pIP, boolean value);

    public native boolean getDeviceEnabled(long pIP);

    public native int putAuthCode(long pIP, String value);

    public native int putAuthorizationType(long pIP, int value);

    public native int putBarcode(long pIP, String value);

    public native int putCashier(long pIP, String value);

    public native int putECRReceiptNumber(long pIP, int value);

    public native int putECRSessionNumber(long pIP, int value);

    public native int putCharLineLength(long pIP, int value);

    public native int putModemDevice(long pIP, long value);

    public native int putPhoneNumber(long pIP, String value);

    public native int putCurrentOperator(long pIP, int value);

    public native int putPinPadDevice(long pIP, long value);

    public native int putReferenceNumber(long pIP, String value);

    public native int putReportAuthCode(long pIP, String value);

    public native int putReportCardExpDate(long pIP, String value);

    public native int putReportCardNumber(long pIP, String value);

    public native int putReportMsgNumber(long pIP, int value);

    public native int putReportOperationType(long pIP, int value);

    public native int putReportReferenceNumber(long pIP, String value);

    public native int putReportResponseCode(long pIP, String value);

    public native int putReportSlipNumber(long pIP, int value);

    public native int putReportSum(long pIP, double value);

    public native int putReportTerminalID(long pIP, String value);

    public native int putReportTransDate(long pIP, String value);

    public native int putReportTransTime(long pIP, String value);

    public native int putReportTransType(long pIP, int value);

    public native int putReportType(long pIP, int value);

    public native int getReportMsgNumber(long pIP);

    public native String getReportTransDate(long pIP);

    public native String getReportTransTime(long pIP);

    public native int getReportSum(long pIP);

    public native String getReportReferenceNumber(long pIP);

    public native String getReportCardNumber(long pIP);

    public native String getReportCardExpDate(long pIP);

    public native String getReportAuthCode(long pIP);

    public native String getReportTerminalID(long pIP);

    public native int getReportSlipNumber(long pIP);

    public native int getReportOperationType(long pIP);

    public native String getReportResponseCode(long pIP);

    public native int getReportTransType(long pIP);

    public native int getReportType(long pIP);

    public native int getOperationType(long pIP);

    public native int putOperationType(long pIP, int value);

    public native String getAccount(long pIP);

    public native int putAccount(long pIP, String value);

    public native int getMsgNumber(long pIP);

    public native int getResultCode(long pIP);

    public native int getTerminalNumber(long pIP);

    public native int putTerminalNumber(long pIP, int value);

    public native String getTerminalID(long pIP);

    public native String getAuthCode(long pIP);

    public native String getReferenceNumber(long pIP);

    public native String getTransDate(long pIP);

    public native String getTransTime(long pIP);

    public native double getBonus(long pIP);

    public native double getDiscount(long pIP);

    public native String getCurrency(long pIP);

    public native int putCurrency(long pIP, String value);

    public native String getCashier(long pIP);

    public native int getSlipNumber(long pIP);

    public native double getSum(long pIP);

    public native int putSum(long pIP, double value);

    public native String getCardNumber(long pIP);

    public native String getMask(long pIP);

    public native String getCardType(long pIP);

    public native String getCardExpDate(long pIP);

    public native String getCardHolderName(long pIP);

    public native int putCardNumber(long pIP, String value);

    public native int putCardExpDate(long pIP, String value);

    public native int putCardHolderName(long pIP, String value);

    public native int putSlipNumber(long pIP, int value);

    public native String getText(long pIP);

    public native int getTransType(long pIP);

    public native String getVersion(long pIP);

    public native String getDriverName(long pIP);

    public native String getMerchNumber(long pIP);

    public native String getMerchEngName(long pIP);

    public native String getMerchCategoryCode(long pIP);

    public native int getECRReceiptNumber(long pIP);

    public native int getECRSessionNumber(long pIP);

    public native String getPhoneNumber(long pIP);

    public native String getDataTracks(long pIP);

    public native String getDataTrack2(long pIP);

    public native String getTransID(long pIP);

    public native int getResponseCode(long pIP);

    public native int getCurrentOperator(long pIP);

    public native String getCurrentOperatorCode(long pIP);

    public native String getMessageType(long pIP);

    public native String getName(long pIP);

    public native int putName(long pIP, String val);

    public native int getAuthorizationType(long pIP);

    public native int getServiceOperationType(long pIP);

    public native int putServiceOperationType(long pIP, int value);

    public native String getServiceOperator(long pIP);

    public native String getCurrentOperatorName(long pIP);

    public native double getCurrentOperatorMinSum(long pIP);

    public native double getCurrentOperatorMaxSum(long pIP);

    public native int getCurrentOperatorAddReqSum(long pIP);

    public native int getCurrentOperatorCommission(long pIP);

    public native int getCurrentOperatorCommissionType(long pIP);

    public native int getCurrentOperatorCommissionAddition(long pIP);

    public native String getCurrentOperatorCommissionRounding(long pIP);

    public native int getCurrentOperatorParam1(long pIP);

    public native int getCurrentOperatorParam2(long pIP);

    public native String getCurrentOperatorMask1(long pIP);

    public native String getCurrentOperatorMask2(long pIP);

    public native String getCurrentOperatorGateway(long pIP);

    public native String getCurrentOperatorCommissionWareCode(long pIP);

    public native String getCurrentOperatorSumWareCode(long pIP);

    public native String getBarcode(long pIP);

    public native int getBadParam(long pIP);

    public native String getBadParamDescription(long pIP);

    /**
     * Writes the track data string. getDataTracks reads it back through the same handle.
     */
    public native int putDataTracks(long pIP, String value);

    public native String getResultDescription(long pIP);

    public native String getCommissionWareCode(long pIP);

    public native String getSumWareCode(long pIP);

    public native int getCommission(long pIP);

    public native int getCharLineLength(long pIP);

    /**
     * The three typed setters have distinct names, one each for String, int and double, where
     * IPaycard uses one overloaded name.
     */
    public native int putDeviceSingleSettingString(long pIP, String key, String value);

    public native int putDeviceSingleSettingInt(long pIP, String key, int value);

    public native int putDeviceSingleSettingDouble(long pIP, String key, double value);

    /**
     * Returns a String whichever of the three typed setters stored the value.
     */
    public native String getDeviceSingleSetting(long pIP, String key);

    public native String getDeviceSingleSettingMapping(long pIP, String key);

    public native int putDeviceSettings(long pIP, String value);

    public native String getDeviceSettings(long pIP);

    /**
     * Writes track 2 separately from putDataTracks, and getDataTrack2 reads it back through the
     * same handle.
     */
    public native int putDataTrack2(long pIP, String value);
}
