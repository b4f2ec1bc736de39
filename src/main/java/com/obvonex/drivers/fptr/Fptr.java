/*
 * Wraps one native fiscal-printer driver interface behind the IFptr methods. create asks
 * IFptrNative for an interface handle and stores it in nativePtr. Every other instance method
 * passes that handle, plus its own arguments, to the matching IFptrNative method and returns the
 * result unchanged. destroy, or finalize as a fallback, releases the handle. The Java side keeps
 * only the handle and the IFptrNative object and caches no property values, so each getter is a
 * fresh native call. Until create succeeds, and again after destroy, each forwarded call receives
 * 0 as the handle.
 */
package com.obvonex.drivers.fptr;

import android.content.Context;

import java.util.Date;

/**
 * create writes nativePtr without checking or releasing a previous value, and only destroy
 * releases a handle. Each successful create should therefore be followed by one destroy before the
 * next create on the same object.
 */
public class Fptr implements IFptr {

    /**
     * Sent as the first argument to createInterface on each create call and used nowhere else in
     * the class. Changing it changes only that argument.
     */
    private static final int IFPTR_VER = 12;
    /**
     * One IFptrNative per Fptr, built with the object and never reassigned in this class. Instance
     * calls, including createInterface and destroyInterface, go through it, while setLogLvl and
     * setLogPath use its static methods instead.
     */
    private IFptrNative fptrNative = new IFptrNative();
    /**
     * Native interface handle, where 0 means none. It stays 0 from construction until
     * createInterface returns a nonzero value, and destroy sets it back to 0. destroy reads it to
     * decide whether anything is left to release.
     */
    private long nativePtr = 0;

    /**
     * Static, so it needs no instance and no handle and can run before any create. The level goes
     * to the native side with no range check here.
     */
    public static void setLogLvl(int lvl) {
        IFptrNative.setLogLvl(lvl);
    }

    /**
     * Private and called only from create, with the absolute path of the drivers9 external files
     * directory, so no outside caller chooses the log location.
     */
    private static void setLogPath(String appPath) {
        IFptrNative.setLogPath(appPath);
    }

    /**
     * Sets up logging first, then obtains the native handle. The logging step catches
     * NullPointerException, which a null context or a null result from getExternalFilesDir would
     * raise; Android returns null there when shared storage is unavailable. The handle request
     * runs either way. A zero handle is reported only by throwing, so the caller learns of success
     * from the absence of an exception, and on failure nativePtr is left at 0.
     */
    @Override
    public void create(Context context) throws NullPointerException {

        try {
            // mkdirs creates the directory and any missing parents when needed. Its boolean result
            // is not used, so setLogPath runs whether the directory already existed or was just
            // made.
            context.getExternalFilesDir("drivers9").mkdirs();

            // The directory is looked up a second time to get its absolute path, which becomes the
            // native log path. If this lookup yields null, the NullPointerException is caught
            // below and no log path is set by this call.
            setLogPath(context.getExternalFilesDir("drivers9").getAbsolutePath());
        } catch (NullPointerException npe) {
            // Only the stack trace is printed, and the method goes on. A logging-setup problem
            // alone therefore does not stop the interface from being requested.
            npe.printStackTrace();
        }

        // Gets the version constant and the same context that the logging step used. The result is
        // stored before the zero test, so after a failed attempt nativePtr reads 0, even if it
        // held a handle before.
        nativePtr = fptrNative.createInterface(IFPTR_VER, context);
        // Throwing null makes the JVM raise a NullPointerException with no message, which matches
        // the throws clause and is the only failure signal create gives for a zero handle.
        if (nativePtr == 0)
            throw null;
    }

    /**
     * Lets garbage collection release a handle the caller never destroyed. If destroy already ran,
     * nativePtr is 0 and only the superclass finalizer does anything.
     */
    @Override
    protected void finalize() throws Throwable {

        // Going through destroy rather than calling destroyInterface directly reuses its zero
        // check, so an interface already destroyed explicitly is not released a second time here.
        destroy();

        super.finalize();
    }

    /**
     * Idempotent: the first call releases the handle and zeroes it, and later calls see 0 and
     * return at once. Forwarding methods still run after it, but they pass 0 as the handle.
     */
    @Override
    public void destroy() {

        if (nativePtr != 0) {
            fptrNative.destroyInterface(nativePtr);
            // Zeroing right after the release keeps a repeated destroy, or the later finalize,
            // from handing the same released handle back to destroyInterface.
            nativePtr = 0;
        }
    }

    @Override
    public int get_LicenseValid() {
        // Read-only: the class has no setter for it. The int is the raw result of getLicenseValid,
        // with no mapping on the Java side.
        return fptrNative.getLicenseValid(nativePtr);
    }

    /**
     * Comes back as a String, not a Date, even though get_Time and get_Date use Date. Any parsing
     * is left to the caller.
     */
    @Override
    public String get_LicenseExpiredDate() {
        return fptrNative.getLicenseExpiredDate(nativePtr);
    }

    /**
     * Version and driver name are per-handle queries like the rest, so before create they are
     * asked for with a handle of 0.
     */
    @Override
    public String get_Version() {
        return fptrNative.getVersion(nativePtr);
    }

    @Override
    public String get_DriverName() {
        return fptrNative.getDriverName(nativePtr);
    }

    /**
     * Paired with put_DeviceEnabled, but nothing is stored here. The boolean is whatever
     * getDeviceEnabled reports at the moment of the call, not the last value passed in.
     */
    @Override
    public boolean get_DeviceEnabled() {
        return fptrNative.getDeviceEnabled(nativePtr);
    }

    @Override
    public int put_DeviceEnabled(boolean DeviceEnabled) {
        // The native int is returned as is. No exception is raised on the Java side whatever that
        // value is, so the caller has to inspect it.
        return fptrNative.putDeviceEnabled(nativePtr, DeviceEnabled);
    }

    @Override
    public int get_ResultCode() {
        // The result and bad-parameter queries are four read-only calls, each a separate trip to
        // the native side. Reading a code and then its description takes two calls on the handle.
        return fptrNative.getResultCode(nativePtr);
    }

    @Override
    public String get_ResultDescription() {
        return fptrNative.getResultDescription(nativePtr);
    }

    @Override
    public int get_BadParam() {
        return fptrNative.getBadParam(nativePtr);
    }

    @Override
    public String get_BadParamDescription() {
        return fptrNative.getBadParamDescription(nativePtr);
    }

    @Override
    public String get_DeviceSettings() {
        // The full settings block travels as one String in both directions. put_DeviceSettings
        // neither parses nor checks it before handing it over.
        return fptrNative.getDeviceSettings(nativePtr);
    }

    @Override
    public int put_DeviceSettings(String Settings) {
        return fptrNative.putDeviceSettings(nativePtr, Settings);
    }

    @Override
    public String get_DeviceSingleSetting(String Param) {
        // Single settings are keyed by the Param string. The getter's Java type is String no
        // matter which put_DeviceSingleSetting overload stored the value.
        return fptrNative.getDeviceSingleSetting(nativePtr, Param);
    }

    /**
     * Three overloads choose the native variant by Java's compile-time resolution: a String goes
     * to the String variant, an int to the Int variant, a double to the Double variant. Widening
     * happens first, so a byte, short or char reaches the Int variant, while a long or float
     * reaches the Double variant. For example, passing 5L sends 5.0 through
     * putDeviceSingleSettingDouble.
     */
    @Override
    public int put_DeviceSingleSetting(String Param, String Value) {
        return fptrNative.putDeviceSingleSettingString(nativePtr, Param, Value);
    }

    @Override
    public int put_DeviceSingleSetting(String Param, int Value) {
        // A boxed Integer argument is unboxed to reach this overload. A null Integer therefore
        // throws NullPointerException before any native call is made.
        return fptrNative.putDeviceSingleSettingInt(nativePtr, Param, Value);
    }

    @Override
    public int put_DeviceSingleSetting(String Param, double Value) {
        // A value such as 1.5 can bind only here, since Java never narrows double to int
        // implicitly. No rounding happens on the Java side.
        return fptrNative.putDeviceSingleSettingDouble(nativePtr, Param, Value);
    }

    @Override
    public String get_DeviceSingleSettingMapping(String Param) {
        // Read-only, keyed by the same Param string the single-setting getters and setters use.
        return fptrNative.getDeviceSingleSettingMapping(nativePtr, Param);
    }

    @Override
    public int put_ErrorHandler(ErrorHandler errorHandler) {
        // The handler goes to putErrorHandler along with the handle. Fptr keeps no field for it,
        // so replacing it means calling this method again.
        return fptrNative.putErrorHandler(nativePtr, errorHandler);
    }

    @Override
    public int ShowProperties() {
        // ShowProperties, ApplySingleSettings and ResetSingleSettings send nothing but the handle.
        // Whatever they show, apply or reset is state already held by the native instance.
        return fptrNative.ShowProperties(nativePtr);
    }

    @Override
    public int ApplySingleSettings() {
        return fptrNative.ApplySingleSettings(nativePtr);
    }

    @Override
    public int ResetSingleSettings() {
        return fptrNative.ResetSingleSettings(nativePtr);
    }

    @Override
    public String get_Caption() {
        // get_Caption and put_Caption reach getCaption and putCaption, which are different native
        // methods from GetCaption and SetCaption further down. Mixing up the casing calls a
        // different native entry point.
        return fptrNative.getCaption(nativePtr);
    }

    @Override
    public int put_Caption(String Caption) {
        return fptrNative.putCaption(nativePtr, Caption);
    }

    @Override
    public int get_CaptionPurpose() {
        // CaptionPurpose and ValuePurpose are plain ints with no range check here. Any int reaches
        // the native call unchanged.
        return fptrNative.getCaptionPurpose(nativePtr);
    }

    @Override
    public int put_CaptionPurpose(int CaptionPurpose) {
        return fptrNative.putCaptionPurpose(nativePtr, CaptionPurpose);
    }

    @Override
    public boolean get_CaptionIsSupported() {
        // The caption's IsSupported flag and Name are read-only here; no put_ counterpart exists
        // for either.
        return fptrNative.getCaptionIsSupported(nativePtr);
    }

    @Override
    public String get_CaptionName() {
        return fptrNative.getCaptionName(nativePtr);
    }

    @Override
    public double get_Value() {
        // Value travels as a double in both directions, while Caption is a String. get_Value and
        // GetValue are distinct native calls.
        return fptrNative.getValue(nativePtr);
    }

    @Override
    public int put_Value(double Value) {
        return fptrNative.putValue(nativePtr, Value);
    }

    @Override
    public int get_ValuePurpose() {
        return fptrNative.getValuePurpose(nativePtr);
    }

    @Override
    public int put_ValuePurpose(int ValuePurpose) {
        return fptrNative.putValuePurpose(nativePtr, ValuePurpose);
    }

    @Override
    public boolean get_ValueIsSupported() {
        // The value's IsSupported, Name and Mapping are read-only, and each is fetched fresh from
        // the native side on every call.
        return fptrNative.getValueIsSupported(nativePtr);
    }

    @Override
    public String get_ValueName() {
        return fptrNative.getValueName(nativePtr);
    }

    @Override
    public String get_ValueMapping() {
        return fptrNative.getValueMapping(nativePtr);
    }

    @Override
    public int get_CharLineLength() {
        // A read-only int. It is a separate native query from the Rcp, Jrn and Slip
        // character-length getters further down, and no value is derived from the others here.
        return fptrNative.getCharLineLength(nativePtr);
    }

    @Override
    public String get_SerialNumber() {
        // put_SerialNumber only hands the String over. SetSerialNumber further down is a separate
        // native action that takes no argument.
        return fptrNative.getSerialNumber(nativePtr);
    }

    @Override
    public int put_SerialNumber(String value) {
        return fptrNative.putSerialNumber(nativePtr, value);
    }

    @Override
    public Date get_Time() {
        // Time and Date are both java.util.Date on the Java side but go to separate native
        // methods. put_Time and put_Date are distinct from the argument-free SetTime and SetDate
        // actions.
        return fptrNative.getTime(nativePtr);
    }

    @Override
    public int put_Time(Date value) {
        return fptrNative.putTime(nativePtr, value);
    }

    @Override
    public Date get_Date() {
        return fptrNative.getDate(nativePtr);
    }

    @Override
    public int put_Date(Date value) {
        return fptrNative.putDate(nativePtr, value);
    }

    @Override
    public boolean get_Fiscal() {
        // Read-only flag with no setter in this class.
        return fptrNative.getFiscal(nativePtr);
    }

    @Override
    public boolean get_TestMode() {
        // TestMode and EnableCheckSumm are boolean pairs, each getter and setter mapped one to one
        // onto its own native call.
        return fptrNative.getTestMode(nativePtr);
    }

    @Override
    public int put_TestMode(boolean value) {
        return fptrNative.putTestMode(nativePtr, value);
    }

    @Override
    public boolean get_EnableCheckSumm() {
        return fptrNative.getEnableCheckSumm(nativePtr);
    }

    @Override
    public int put_EnableCheckSumm(boolean value) {
        return fptrNative.putEnableCheckSumm(nativePtr, value);
    }

    @Override
    public String get_UserPassword() {
        // The password String passes through in both directions. This class neither keeps a copy
        // nor clears one.
        return fptrNative.getUserPassword(nativePtr);
    }

    @Override
    public int put_UserPassword(String value) {
        return fptrNative.putUserPassword(nativePtr, value);
    }

    @Override
    public int get_Mode() {
        // get_Mode and put_Mode move the int through getMode and putMode. SetMode, ResetMode and
        // GetCurrentMode further down are separate native actions.
        return fptrNative.getMode(nativePtr);
    }

    @Override
    public int put_Mode(int value) {
        return fptrNative.putMode(nativePtr, value);
    }

    @Override
    public int get_Alignment() {
        // Alignment and TextWrap are ints handed over with no validation on the Java side.
        return fptrNative.getAlignment(nativePtr);
    }

    @Override
    public int put_Alignment(int value) {
        return fptrNative.putAlignment(nativePtr, value);
    }

    @Override
    public int get_TextWrap() {
        return fptrNative.getTextWrap(nativePtr);
    }

    @Override
    public int put_TextWrap(int value) {
        return fptrNative.putTextWrap(nativePtr, value);
    }

    @Override
    public String get_Barcode() {
        // The String barcode property. GetBarcode further down is an unrelated native action
        // returning an int, and AddBarcode is another separate call.
        return fptrNative.getBarcode(nativePtr);
    }

    @Override
    public int put_Barcode(String value) {
        return fptrNative.putBarcode(nativePtr, value);
    }

    @Override
    public int get_BarcodeType() {
        return fptrNative.getBarcodeType(nativePtr);
    }

    @Override
    public int put_BarcodeType(int value) {
        return fptrNative.putBarcodeType(nativePtr, value);
    }

    @Override
    public boolean get_PrintBarcodeText() {
        // A boolean pair mapped straight onto getPrintBarcodeText and putPrintBarcodeText.
        return fptrNative.getPrintBarcodeText(nativePtr);
    }

    @Override
    public int put_PrintBarcodeText(boolean value) {
        return fptrNative.putPrintBarcodeText(nativePtr, value);
    }

    @Override
    public int get_SlipDocOrientation() {
        // SlipDocOrientation is a plain int pair. Scale, which follows, is a double pair.
        return fptrNative.getSlipDocOrientation(nativePtr);
    }

    @Override
    public int put_SlipDocOrientation(int value) {
        return fptrNative.putSlipDocOrientation(nativePtr, value);
    }

    @Override
    public double get_Scale() {
        return fptrNative.getScale(nativePtr);
    }

    @Override
    public int put_Scale(double value) {
        return fptrNative.putScale(nativePtr, value);
    }

    @Override
    public int get_Height() {
        // Height is its own int pair, separate from Width and from the receipt and journal font
        // heights further down.
        return fptrNative.getHeight(nativePtr);
    }

    @Override
    public int put_Height(int value) {
        return fptrNative.putHeight(nativePtr, value);
    }

    @Override
    public int get_TypeClose() {
        // TypeClose is an int pair with no Java-side check of which values are accepted.
        return fptrNative.getTypeClose(nativePtr);
    }

    @Override
    public int put_TypeClose(int value) {
        return fptrNative.putTypeClose(nativePtr, value);
    }

    @Override
    public double get_Summ() {
        // get_Summ and put_Summ are a double property. GetSumm further down is a separate native
        // action whose int result is not this double.
        return fptrNative.getSumm(nativePtr);
    }

    @Override
    public int put_Summ(double value) {
        return fptrNative.putSumm(nativePtr, value);
    }

    @Override
    public int get_CheckType() {
        // CheckType can be read and written, while get_CheckState has no setter. put_CheckType
        // being declared after get_CheckState changes nothing about which native method each call
        // reaches.
        return fptrNative.getCheckType(nativePtr);
    }

    @Override
    public int get_CheckState() {
        return fptrNative.getCheckState(nativePtr);
    }

    @Override
    public int put_CheckType(int value) {
        return fptrNative.putCheckType(nativePtr, value);
    }

    @Override
    public int get_CheckNumber() {
        // CheckNumber, RegisterNumber and DocNumber are three separate int pairs. None is computed
        // from another on the Java side.
        return fptrNative.getCheckNumber(nativePtr);
    }

    @Override
    public int put_CheckNumber(int value) {
        return fptrNative.putCheckNumber(nativePtr, value);
    }

    @Override
    public int get_RegisterNumber() {
        return fptrNative.getRegisterNumber(nativePtr);
    }

    @Override
    public int put_RegisterNumber(int value) {
        return fptrNative.putRegisterNumber(nativePtr, value);
    }

    @Override
    public int get_DocNumber() {
        return fptrNative.getDocNumber(nativePtr);
    }

    @Override
    public int put_DocNumber(int value) {
        return fptrNative.putDocNumber(nativePtr, value);
    }

    @Override
    public boolean get_SessionOpened() {
        // SessionOpened is a read-only boolean. Session is a read-write int, each with its own
        // native call.
        return fptrNative.getSessionOpened(nativePtr);
    }

    @Override
    public int get_Session() {
        return fptrNative.getSession(nativePtr);
    }

    @Override
    public int put_Session(int value) {
        return fptrNative.putSession(nativePtr, value);
    }

    @Override
    public boolean get_CheckPaperPresent() {
        // Both paper-present flags are read-only booleans fetched per call.
        return fptrNative.getCheckPaperPresent(nativePtr);
    }

    @Override
    public boolean get_ControlPaperPresent() {
        return fptrNative.getControlPaperPresent(nativePtr);
    }

    @Override
    public int get_PLUNumber() {
        // PLUNumber, Name, Price, Quantity and Department are independent properties. Setting one
        // does not touch the others here.
        return fptrNative.getPLUNumber(nativePtr);
    }

    @Override
    public int put_PLUNumber(int value) {
        return fptrNative.putPLUNumber(nativePtr, value);
    }

    @Override
    public String get_Name() {
        return fptrNative.getName(nativePtr);
    }

    @Override
    public int put_Name(String value) {
        return fptrNative.putName(nativePtr, value);
    }

    @Override
    public double get_Price() {
        // Price and Quantity are sent as doubles with no decimal scaling or rounding here. For
        // example, 0.1 reaches the native side as the nearest double to 0.1.
        return fptrNative.getPrice(nativePtr);
    }

    @Override
    public int put_Price(double value) {
        return fptrNative.putPrice(nativePtr, value);
    }

    @Override
    public double get_Quantity() {
        return fptrNative.getQuantity(nativePtr);
    }

    @Override
    public int put_Quantity(double value) {
        return fptrNative.putQuantity(nativePtr, value);
    }

    @Override
    public int get_Department() {
        return fptrNative.getDepartment(nativePtr);
    }

    @Override
    public int put_Department(int value) {
        return fptrNative.putDepartment(nativePtr, value);
    }

    @Override
    public int get_DiscountType() {
        // DiscountType and ReportType are int pairs, forwarded unchanged.
        return fptrNative.getDiscountType(nativePtr);
    }

    @Override
    public int put_DiscountType(int value) {
        return fptrNative.putDiscountType(nativePtr, value);
    }

    @Override
    public int get_ReportType() {
        return fptrNative.getReportType(nativePtr);
    }

    @Override
    public int put_ReportType(int value) {
        return fptrNative.putReportType(nativePtr, value);
    }

    @Override
    public String get_InfoLine() {
        // InfoLine and Model are read-only, a String and an int respectively.
        return fptrNative.getInfoLine(nativePtr);
    }

    @Override
    public int get_Model() {
        return fptrNative.getModel(nativePtr);
    }

    @Override
    public boolean get_ClearFlag() {
        // ClearFlag is a boolean pair and FileName a String pair, both passed without checks.
        return fptrNative.getClearFlag(nativePtr);
    }

    @Override
    public int put_ClearFlag(boolean value) {
        return fptrNative.putClearFlag(nativePtr, value);
    }

    @Override
    public String get_FileName() {
        return fptrNative.getFileName(nativePtr);
    }

    @Override
    public int put_FileName(String value) {
        return fptrNative.putFileName(nativePtr, value);
    }

    @Override
    public String get_INN() {
        // INN and MachineNumber are Strings handed over as given, with no format or length check
        // here.
        return fptrNative.getINN(nativePtr);
    }

    @Override
    public int put_INN(String value) {
        return fptrNative.putINN(nativePtr, value);
    }

    @Override
    public String get_MachineNumber() {
        return fptrNative.getMachineNumber(nativePtr);
    }

    @Override
    public int put_MachineNumber(String value) {
        return fptrNative.putMachineNumber(nativePtr, value);
    }

    @Override
    public String get_License() {
        // get_License, put_License, get_LicenseNumber and put_LicenseNumber move values.
        // GetLicense and SetLicense further down are argument-free actions on separate native
        // methods.
        return fptrNative.getLicense(nativePtr);
    }

    @Override
    public int put_License(String value) {
        return fptrNative.putLicense(nativePtr, value);
    }

    @Override
    public int get_LicenseNumber() {
        return fptrNative.getLicenseNumber(nativePtr);
    }

    @Override
    public int put_LicenseNumber(int value) {
        return fptrNative.putLicenseNumber(nativePtr, value);
    }

    @Override
    public int get_Table() {
        // Table, Row, Field and FieldType are four independent int properties. This class does not
        // link them, and GetTableField and SetTableField further down send only the handle.
        return fptrNative.getTable(nativePtr);
    }

    @Override
    public int put_Table(int value) {
        return fptrNative.putTable(nativePtr, value);
    }

    @Override
    public int get_Row() {
        return fptrNative.getRow(nativePtr);
    }

    @Override
    public int put_Row(int value) {
        return fptrNative.putRow(nativePtr, value);
    }

    @Override
    public int get_Field() {
        return fptrNative.getField(nativePtr);
    }

    @Override
    public int put_Field(int value) {
        return fptrNative.putField(nativePtr, value);
    }

    @Override
    public int get_FieldType() {
        return fptrNative.getFieldType(nativePtr);
    }

    @Override
    public int put_FieldType(int value) {
        return fptrNative.putFieldType(nativePtr, value);
    }

    @Override
    public String get_CommandBuffer() {
        // CommandBuffer is a String pair, while AnswerBuffer has only a getter. RunCommand and
        // RunFNCommand further down take no Java argument.
        return fptrNative.getCommandBuffer(nativePtr);
    }

    @Override
    public int put_CommandBuffer(String value) {
        return fptrNative.putCommandBuffer(nativePtr, value);
    }

    @Override
    public String get_AnswerBuffer() {
        return fptrNative.getAnswerBuffer(nativePtr);
    }

    @Override
    public Date get_DateEnd() {
        // DateEnd is a Date and SessionEnd an int. Both have their own native pair, separate from
        // Date and Session.
        return fptrNative.getDateEnd(nativePtr);
    }

    @Override
    public int put_DateEnd(Date value) {
        return fptrNative.putDateEnd(nativePtr, value);
    }

    @Override
    public int get_SessionEnd() {
        return fptrNative.getSessionEnd(nativePtr);
    }

    @Override
    public int put_SessionEnd(int value) {
        return fptrNative.putSessionEnd(nativePtr, value);
    }

    @Override
    public int get_EKLZFlags() {
        // EKLZFlags is read-only. EKLZKPKNumber is read-write, and it is a different native call
        // from get_EKLZKPK and the EKLZGetKPK action further down.
        return fptrNative.getEKLZFlags(nativePtr);
    }

    @Override
    public int get_EKLZKPKNumber() {
        return fptrNative.getEKLZKPKNumber(nativePtr);
    }

    @Override
    public int put_EKLZKPKNumber(int value) {
        return fptrNative.putEKLZKPKNumber(nativePtr, value);
    }

    @Override
    public int get_UnitType() {
        // UnitType, PictureNumber and LeftMargin are int pairs. BottomMargin, near the end of the
        // class, is a separate pair.
        return fptrNative.getUnitType(nativePtr);
    }

    @Override
    public int put_UnitType(int value) {
        return fptrNative.putUnitType(nativePtr, value);
    }

    @Override
    public int get_PictureNumber() {
        return fptrNative.getPictureNumber(nativePtr);
    }

    @Override
    public int put_PictureNumber(int value) {
        return fptrNative.putPictureNumber(nativePtr, value);
    }

    @Override
    public int get_LeftMargin() {
        return fptrNative.getLeftMargin(nativePtr);
    }

    @Override
    public int put_LeftMargin(int value) {
        return fptrNative.putLeftMargin(nativePtr, value);
    }

    @Override
    public int get_Memory() {
        // Memory and PictureState are read-only ints.
        return fptrNative.getMemory(nativePtr);
    }

    @Override
    public int get_PictureState() {
        return fptrNative.getPictureState(nativePtr);
    }

    @Override
    public int get_Width() {
        // Width and Operator are int pairs forwarded without checks.
        return fptrNative.getWidth(nativePtr);
    }

    @Override
    public int put_Width(int value) {
        return fptrNative.putWidth(nativePtr, value);
    }

    @Override
    public int get_Operator() {
        return fptrNative.getOperator(nativePtr);
    }

    @Override
    public int put_Operator(int value) {
        return fptrNative.putOperator(nativePtr, value);
    }

    /**
     * The six font flags each come as a setter followed by its getter, and each maps to its own
     * native call. Setting several flags therefore takes several separate native calls.
     */
    @Override
    public int put_FontBold(boolean value) {
        return fptrNative.putFontBold(nativePtr, value);
    }

    @Override
    public boolean get_FontBold() {
        return fptrNative.getFontBold(nativePtr);
    }

    @Override
    public int put_FontItalic(boolean value) {
        return fptrNative.putFontItalic(nativePtr, value);
    }

    @Override
    public boolean get_FontItalic() {
        return fptrNative.getFontItalic(nativePtr);
    }

    @Override
    public int put_FontNegative(boolean value) {
        return fptrNative.putFontNegative(nativePtr, value);
    }

    @Override
    public boolean get_FontNegative() {
        return fptrNative.getFontNegative(nativePtr);
    }

    @Override
    public int put_FontUnderline(boolean value) {
        return fptrNative.putFontUnderline(nativePtr, value);
    }

    @Override
    public boolean get_FontUnderline() {
        return fptrNative.getFontUnderline(nativePtr);
    }

    @Override
    public int put_FontDblHeight(boolean value) {
        return fptrNative.putFontDblHeight(nativePtr, value);
    }

    @Override
    public boolean get_FontDblHeight() {
        return fptrNative.getFontDblHeight(nativePtr);
    }

    @Override
    public int put_FontDblWidth(boolean value) {
        return fptrNative.putFontDblWidth(nativePtr, value);
    }

    @Override
    public boolean get_FontDblWidth() {
        return fptrNative.getFontDblWidth(nativePtr);
    }

    @Override
    public int put_PrintPurpose(int value) {
        // PrintPurpose is an int pair, separate from CaptionPurpose and ValuePurpose.
        return fptrNative.putPrintPurpose(nativePtr, value);
    }

    @Override
    public int get_PrintPurpose() {
        return fptrNative.getPrintPurpose(nativePtr);
    }

    @Override
    public int put_ReceiptFont(int value) {
        // Receipt and journal each have font, font height, brightness and line spacing as separate
        // int pairs with matching names. Nothing here copies values from one set to the other.
        return fptrNative.putReceiptFont(nativePtr, value);
    }

    @Override
    public int get_ReceiptFont() {
        return fptrNative.getReceiptFont(nativePtr);
    }

    @Override
    public int put_ReceiptFontHeight(int value) {
        return fptrNative.putReceiptFontHeight(nativePtr, value);
    }

    @Override
    public int get_ReceiptFontHeight() {
        return fptrNative.getReceiptFontHeight(nativePtr);
    }

    @Override
    public int put_ReceiptBrightness(int value) {
        return fptrNative.putReceiptBrightness(nativePtr, value);
    }

    @Override
    public int get_ReceiptBrightness() {
        return fptrNative.getReceiptBrightness(nativePtr);
    }

    @Override
    public int put_ReceiptLinespacing(int value) {
        return fptrNative.putReceiptLinespacing(nativePtr, value);
    }

    @Override
    public int get_ReceiptLinespacing() {
        return fptrNative.getReceiptLinespacing(nativePtr);
    }

    @Override
    public int put_JournalFont(int value) {
        return fptrNative.putJournalFont(nativePtr, value);
    }

    @Override
    public int get_JournalFont() {
        return fptrNative.getJournalFont(nativePtr);
    }

    @Override
    public int put_JournalFontHeight(int value) {
        return fptrNative.putJournalFontHeight(nativePtr, value);
    }

    @Override
    public int get_JournalFontHeight() {
        return fptrNative.getJournalFontHeight(nativePtr);
    }

    @Override
    public int put_JournalBrightness(int value) {
        return fptrNative.putJournalBrightness(nativePtr, value);
    }

    @Override
    public int get_JournalBrightness() {
        return fptrNative.getJournalBrightness(nativePtr);
    }

    @Override
    public int put_JournalLinespacing(int value) {
        return fptrNative.putJournalLinespacing(nativePtr, value);
    }

    @Override
    public int get_JournalLinespacing() {
        return fptrNative.getJournalLinespacing(nativePtr);
    }

    @Override
    public int put_SummPointPosition(int value) {
        // put_SummPointPosition only stores an int on the native side by its own call.
        // SetPointPosition further down is a different, argument-free native action.
        return fptrNative.putSummPointPosition(nativePtr, value);
    }

    @Override
    public int get_SummPointPosition() {
        return fptrNative.getSummPointPosition(nativePtr);
    }

    @Override
    public int put_TaxNumber(int value) {
        // TaxNumber is an int pair, separate from TaxSum and TaxMode near the end of the class.
        return fptrNative.putTaxNumber(nativePtr, value);
    }

    @Override
    public int get_TaxNumber() {
        return fptrNative.getTaxNumber(nativePtr);
    }

    @Override
    public int put_BarcodePrintType(int value) {
        // The barcode print options (BarcodePrintType, ControlCode, Correction, Encoding,
        // EncodingMode) are independent pairs. Setting one changes nothing else on the Java side.
        return fptrNative.putBarcodePrintType(nativePtr, value);
    }

    @Override
    public int get_BarcodePrintType() {
        return fptrNative.getBarcodePrintType(nativePtr);
    }

    @Override
    public int put_BarcodeControlCode(boolean value) {
        return fptrNative.putBarcodeControlCode(nativePtr, value);
    }

    @Override
    public boolean get_BarcodeControlCode() {
        return fptrNative.getBarcodeControlCode(nativePtr);
    }

    @Override
    public int put_BarcodeCorrection(int value) {
        return fptrNative.putBarcodeCorrection(nativePtr, value);
    }

    @Override
    public int get_BarcodeCorrection() {
        return fptrNative.getBarcodeCorrection(nativePtr);
    }

    @Override
    public int put_BarcodeEncoding(int value) {
        return fptrNative.putBarcodeEncoding(nativePtr, value);
    }

    @Override
    public int get_BarcodeEncoding() {
        return fptrNative.getBarcodeEncoding(nativePtr);
    }

    @Override
    public int put_BarcodeEncodingMode(int value) {
        return fptrNative.putBarcodeEncodingMode(nativePtr, value);
    }

    @Override
    public int get_BarcodeEncodingMode() {
        return fptrNative.getBarcodeEncodingMode(nativePtr);
    }

    @Override
    public int put_FeedValue(int value) {
        // FeedValue is an int pair. The Feed action further down sends only the handle.
        return fptrNative.putFeedValue(nativePtr, value);
    }

    @Override
    public int get_FeedValue() {
        return fptrNative.getFeedValue(nativePtr);
    }

    @Override
    public long get_ClsPtr() {
        // Returned as a long, the same width as nativePtr. The value is passed through without
        // being read or checked here.
        return fptrNative.getClsPtr(nativePtr);
    }

    @Override
    public int get_PixelLineLength() {
        // The pixel and character line-length getters for receipt, journal and slip are all
        // read-only, and each is a distinct native query.
        return fptrNative.getPixelLineLength(nativePtr);
    }

    @Override
    public int get_RcpPixelLineLength() {
        return fptrNative.getRcpPixelLineLength(nativePtr);
    }

    @Override
    public int get_JrnPixelLineLength() {
        return fptrNative.getJrnPixelLineLength(nativePtr);
    }

    @Override
    public int get_SlipPixelLineLength() {
        return fptrNative.getSlipPixelLineLength(nativePtr);
    }

    @Override
    public int get_RcpCharLineLength() {
        return fptrNative.getRcpCharLineLength(nativePtr);
    }

    @Override
    public int get_JrnCharLineLength() {
        return fptrNative.getJrnCharLineLength(nativePtr);
    }

    @Override
    public int get_SlipCharLineLength() {
        return fptrNative.getSlipCharLineLength(nativePtr);
    }

    @Override
    public int put_Count(int value) {
        // Count and SlotNumber are int pairs, forwarded unchanged.
        return fptrNative.putCount(nativePtr, value);
    }

    @Override
    public int get_Count() {
        return fptrNative.getCount(nativePtr);
    }

    @Override
    public int put_SlotNumber(int value) {
        return fptrNative.putSlotNumber(nativePtr, value);
    }

    @Override
    public int get_SlotNumber() {
        return fptrNative.getSlotNumber(nativePtr);
    }

    @Override
    public boolean get_DrawerOpened() {
        // Drawer, cover and battery states are read-only booleans, fetched anew on each call.
        return fptrNative.getDrawerOpened(nativePtr);
    }

    @Override
    public boolean get_CoverOpened() {
        return fptrNative.getCoverOpened(nativePtr);
    }

    @Override
    public boolean get_BatteryLow() {
        return fptrNative.getBatteryLow(nativePtr);
    }

    @Override
    public String get_VerHi() {
        // VerHi, VerLo and Build are separate String queries, so a full version takes three native
        // calls. Codepage is a read-only int.
        return fptrNative.getVerHi(nativePtr);
    }

    @Override
    public String get_VerLo() {
        return fptrNative.getVerLo(nativePtr);
    }

    @Override
    public String get_Build() {
        return fptrNative.getBuild(nativePtr);
    }

    @Override
    public int get_Codepage() {
        return fptrNative.getCodepage(nativePtr);
    }

    @Override
    public double get_Remainder() {
        // Remainder and Change are read-only doubles with no Java-side rounding.
        return fptrNative.getRemainder(nativePtr);
    }

    @Override
    public double get_Change() {
        return fptrNative.getChange(nativePtr);
    }

    @Override
    public int get_LogicalNumber() {
        // LogicalNumber, OperationType, DiscountNumber and CounterType are independent int pairs.
        return fptrNative.getLogicalNumber(nativePtr);
    }

    @Override
    public int put_LogicalNumber(int value) {
        return fptrNative.putLogicalNumber(nativePtr, value);
    }

    @Override
    public int get_OperationType() {
        return fptrNative.getOperationType(nativePtr);
    }

    @Override
    public int put_OperationType(int value) {
        return fptrNative.putOperationType(nativePtr, value);
    }

    @Override
    public int put_DiscountNumber(int value) {
        return fptrNative.putDiscountNumber(nativePtr, value);
    }

    @Override
    public int get_DiscountNumber() {
        return fptrNative.getDiscountNumber(nativePtr);
    }

    @Override
    public int put_CounterType(int value) {
        return fptrNative.putCounterType(nativePtr, value);
    }

    @Override
    public int get_CounterType() {
        return fptrNative.getCounterType(nativePtr);
    }

    @Override
    public double get_PowerSupplyValue() {
        // PowerSupplyValue (double) and PowerSupplyState (int) are read-only, while
        // PowerSupplyType can be both set and read.
        return fptrNative.getPowerSupplyValue(nativePtr);
    }

    @Override
    public int get_PowerSupplyState() {
        return fptrNative.getPowerSupplyState(nativePtr);
    }

    @Override
    public int put_PowerSupplyType(int value) {
        return fptrNative.putPowerSupplyType(nativePtr, value);
    }

    @Override
    public int get_PowerSupplyType() {
        return fptrNative.getPowerSupplyType(nativePtr);
    }

    @Override
    public int put_StepCounterType(int value) {
        // StepCounterType and Destination are int pairs forwarded as given.
        return fptrNative.putStepCounterType(nativePtr, value);
    }

    @Override
    public int get_StepCounterType() {
        return fptrNative.getStepCounterType(nativePtr);
    }

    @Override
    public int put_Destination(int value) {
        return fptrNative.putDestination(nativePtr, value);
    }

    @Override
    public int get_Destination() {
        return fptrNative.getDestination(nativePtr);
    }

    @Override
    public int put_BarcodePixelProportions(int value) {
        // Each barcode layout value and each BarcodeUse flag has its own pair. For example,
        // put_BarcodeColumns does not set BarcodeUseColumns on the Java side.
        return fptrNative.putBarcodePixelProportions(nativePtr, value);
    }

    @Override
    public int get_BarcodePixelProportions() {
        return fptrNative.getBarcodePixelProportions(nativePtr);
    }

    @Override
    public int put_BarcodeProportions(int value) {
        return fptrNative.putBarcodeProportions(nativePtr, value);
    }

    @Override
    public int get_BarcodeProportions() {
        return fptrNative.getBarcodeProportions(nativePtr);
    }

    @Override
    public int put_BarcodeColumns(int value) {
        return fptrNative.putBarcodeColumns(nativePtr, value);
    }

    @Override
    public int get_BarcodeColumns() {
        return fptrNative.getBarcodeColumns(nativePtr);
    }

    @Override
    public int put_BarcodeRows(int value) {
        return fptrNative.putBarcodeRows(nativePtr, value);
    }

    @Override
    public int get_BarcodeRows() {
        return fptrNative.getBarcodeRows(nativePtr);
    }

    @Override
    public int put_BarcodePackingMode(int value) {
        return fptrNative.putBarcodePackingMode(nativePtr, value);
    }

    @Override
    public int get_BarcodePackingMode() {
        return fptrNative.getBarcodePackingMode(nativePtr);
    }

    @Override
    public int put_BarcodeUseProportions(boolean value) {
        return fptrNative.putBarcodeUseProportions(nativePtr, value);
    }

    @Override
    public boolean get_BarcodeUseProportions() {
        return fptrNative.getBarcodeUseProportions(nativePtr);
    }

    @Override
    public int put_BarcodeUseRows(boolean value) {
        return fptrNative.putBarcodeUseRows(nativePtr, value);
    }

    @Override
    public boolean get_BarcodeUseRows() {
        return fptrNative.getBarcodeUseRows(nativePtr);
    }

    @Override
    public int put_BarcodeUseColumns(boolean value) {
        return fptrNative.putBarcodeUseColumns(nativePtr, value);
    }

    @Override
    public boolean get_BarcodeUseColumns() {
        return fptrNative.getBarcodeUseColumns(nativePtr);
    }

    @Override
    public int put_BarcodeUseCorrection(boolean value) {
        return fptrNative.putBarcodeUseCorrection(nativePtr, value);
    }

    @Override
    public boolean get_BarcodeUseCorrection() {
        return fptrNative.getBarcodeUseCorrection(nativePtr);
    }

    @Override
    public int put_BarcodeUseCodeWords(boolean value) {
        return fptrNative.putBarcodeUseCodeWords(nativePtr, value);
    }

    @Override
    public boolean get_BarcodeUseCodeWords() {
        return fptrNative.getBarcodeUseCodeWords(nativePtr);
    }

    @Override
    public int put_BarcodeInvert(boolean value) {
        // BarcodeInvert and BarcodeDeferredPrint are boolean pairs. BarcodeNumber, which follows,
        // is an int pair.
        return fptrNative.putBarcodeInvert(nativePtr, value);
    }

    @Override
    public boolean get_BarcodeInvert() {
        return fptrNative.getBarcodeInvert(nativePtr);
    }

    @Override
    public int put_BarcodeDeferredPrint(boolean value) {
        return fptrNative.putBarcodeDeferredPrint(nativePtr, value);
    }

    @Override
    public boolean get_BarcodeDeferredPrint() {
        return fptrNative.getBarcodeDeferredPrint(nativePtr);
    }

    @Override
    public int put_BarcodeNumber(int value) {
        return fptrNative.putBarcodeNumber(nativePtr, value);
    }

    @Override
    public int get_BarcodeNumber() {
        return fptrNative.getBarcodeNumber(nativePtr);
    }

    @Override
    public int put_DrawerOnTimeout(int value) {
        // The two drawer timeouts and DrawerOnQuantity are int pairs. OpenDrawer and
        // AdvancedOpenDrawer further down send only the handle.
        return fptrNative.putDrawerOnTimeout(nativePtr, value);
    }

    @Override
    public int get_DrawerOnTimeout() {
        return fptrNative.getDrawerOnTimeout(nativePtr);
    }

    @Override
    public int put_DrawerOffTimeout(int value) {
        return fptrNative.putDrawerOffTimeout(nativePtr, value);
    }

    @Override
    public int get_DrawerOffTimeout() {
        return fptrNative.getDrawerOffTimeout(nativePtr);
    }

    @Override
    public int put_DrawerOnQuantity(int value) {
        return fptrNative.putDrawerOnQuantity(nativePtr, value);
    }

    @Override
    public int get_DrawerOnQuantity() {
        return fptrNative.getDrawerOnQuantity(nativePtr);
    }

    @Override
    public int put_Frequency(int value) {
        // Frequency and Duration are int pairs. Beep and Sound further down take no Java argument.
        return fptrNative.putFrequency(nativePtr, value);
    }

    @Override
    public int get_Frequency() {
        return fptrNative.getFrequency(nativePtr);
    }

    @Override
    public int put_Duration(int value) {
        return fptrNative.putDuration(nativePtr, value);
    }

    @Override
    public int get_Duration() {
        return fptrNative.getDuration(nativePtr);
    }

    @Override
    public int put_Directory(String value) {
        // Directory is a String, and the file size, open type, open mode, offset and read size are
        // ints. The directory and file actions further down pass only the handle.
        return fptrNative.putDirectory(nativePtr, value);
    }

    @Override
    public String get_Directory() {
        return fptrNative.getDirectory(nativePtr);
    }

    @Override
    public int put_FileSize(int value) {
        return fptrNative.putFileSize(nativePtr, value);
    }

    @Override
    public int get_FileSize() {
        return fptrNative.getFileSize(nativePtr);
    }

    @Override
    public int put_FileOpenType(int value) {
        return fptrNative.putFileOpenType(nativePtr, value);
    }

    @Override
    public int get_FileOpenType() {
        return fptrNative.getFileOpenType(nativePtr);
    }

    @Override
    public int put_FileOpenMode(int value) {
        return fptrNative.putFileOpenMode(nativePtr, value);
    }

    @Override
    public int get_FileOpenMode() {
        return fptrNative.getFileOpenMode(nativePtr);
    }

    @Override
    public int put_FileOffset(int value) {
        return fptrNative.putFileOffset(nativePtr, value);
    }

    @Override
    public int get_FileOffset() {
        return fptrNative.getFileOffset(nativePtr);
    }

    @Override
    public int put_FileReadSize(int value) {
        return fptrNative.putFileReadSize(nativePtr, value);
    }

    @Override
    public int get_FileReadSize() {
        return fptrNative.getFileReadSize(nativePtr);
    }

    @Override
    public int SetMode() {
        // SetMode and ResetMode are argument-free actions, distinct from put_Mode.
        return fptrNative.SetMode(nativePtr);
    }

    @Override
    public int ResetMode() {
        return fptrNative.ResetMode(nativePtr);
    }

    @Override
    public int Beep() {
        // Beep and Sound reach separate native methods, and neither passes Frequency or Duration
        // from the Java side.
        return fptrNative.Beep(nativePtr);
    }

    @Override
    public int Sound() {
        return fptrNative.Sound(nativePtr);
    }

    @Override
    public int OpenDrawer() {
        // Both drawer actions send only the handle and return the native int.
        return fptrNative.OpenDrawer(nativePtr);
    }

    @Override
    public int AdvancedOpenDrawer() {
        return fptrNative.AdvancedOpenDrawer(nativePtr);
    }

    @Override
    public int FullCut() {
        // FullCut and PartialCut are separate native calls, and Feed, which follows, is a third.
        return fptrNative.FullCut(nativePtr);
    }

    @Override
    public int PartialCut() {
        return fptrNative.PartialCut(nativePtr);
    }

    @Override
    public int Feed() {
        return fptrNative.Feed(nativePtr);
    }

    @Override
    public int OpenDirectory() {
        // The class keeps no open or closed flag for directories or files, so OpenDirectory,
        // ReadDirectory, CloseDirectory, OpenFile and CloseFile are forwarded in whatever order
        // they are called.
        return fptrNative.OpenDirectory(nativePtr);
    }

    @Override
    public int ReadDirectory() {
        return fptrNative.ReadDirectory(nativePtr);
    }

    @Override
    public int CloseDirectory() {
        return fptrNative.CloseDirectory(nativePtr);
    }

    @Override
    public int OpenFile() {
        return fptrNative.OpenFile(nativePtr);
    }

    @Override
    public int CloseFile() {
        return fptrNative.CloseFile(nativePtr);
    }

    @Override
    public int DeleteFileFromSD() {
        // DeleteFileFromSD, WriteFileToSD and ReadFile each pass only the handle.
        return fptrNative.DeleteFileFromSD(nativePtr);
    }

    @Override
    public int WriteFileToSD() {
        return fptrNative.WriteFileToSD(nativePtr);
    }

    @Override
    public int ReadFile() {
        return fptrNative.ReadFile(nativePtr);
    }

    @Override
    public int GetStatus() {
        // GetStatus, GetRegister, GetRange and GetSumm are actions returning an int. Any data they
        // produce has to be read through the property getters afterwards, since nothing else comes
        // back here.
        return fptrNative.GetStatus(nativePtr);
    }

    @Override
    public int GetRegister() {
        return fptrNative.GetRegister(nativePtr);
    }

    @Override
    public int GetRange() {
        return fptrNative.GetRange(nativePtr);
    }

    @Override
    public int GetSumm() {
        return fptrNative.GetSumm(nativePtr);
    }

    @Override
    public int OpenSession() {
        // OpenSession, CashIncome, CashOutcome and Report are one-call actions, each on its own
        // native method.
        return fptrNative.OpenSession(nativePtr);
    }

    @Override
    public int CashIncome() {
        return fptrNative.CashIncome(nativePtr);
    }

    @Override
    public int CashOutcome() {
        return fptrNative.CashOutcome(nativePtr);
    }

    @Override
    public int Report() {
        return fptrNative.Report(nativePtr);
    }

    @Override
    public int NewDocument() {
        // The receipt actions from NewDocument through CloseCheck are forwarded one by one. This
        // class keeps no receipt state and checks no order among them.
        return fptrNative.NewDocument(nativePtr);
    }

    @Override
    public int OpenCheck() {
        return fptrNative.OpenCheck(nativePtr);
    }

    @Override
    public int Registration() {
        return fptrNative.Registration(nativePtr);
    }

    @Override
    public int Annulate() {
        return fptrNative.Annulate(nativePtr);
    }

    @Override
    public int Return() {
        return fptrNative.Return(nativePtr);
    }

    @Override
    public int Buy() {
        return fptrNative.Buy(nativePtr);
    }

    @Override
    public int BuyReturn() {
        return fptrNative.BuyReturn(nativePtr);
    }

    @Override
    public int BuyAnnulate() {
        return fptrNative.BuyAnnulate(nativePtr);
    }

    @Override
    public int Storno() {
        // Storno, Discount, Charge and ResetChargeDiscount are separate argument-free native
        // calls.
        return fptrNative.Storno(nativePtr);
    }

    @Override
    public int Discount() {
        return fptrNative.Discount(nativePtr);
    }

    @Override
    public int Charge() {
        return fptrNative.Charge(nativePtr);
    }

    @Override
    public int ResetChargeDiscount() {
        return fptrNative.ResetChargeDiscount(nativePtr);
    }

    @Override
    public int Payment() {
        // Payment and StornoPayment send only the handle.
        return fptrNative.Payment(nativePtr);
    }

    @Override
    public int StornoPayment() {
        return fptrNative.StornoPayment(nativePtr);
    }

    @Override
    public int CancelCheck() {
        return fptrNative.CancelCheck(nativePtr);
    }

    @Override
    public int CloseCheck() {
        // CloseCheck and CancelCheck are distinct native methods; neither is called for the other
        // here.
        return fptrNative.CloseCheck(nativePtr);
    }

    @Override
    public int SummTax() {
        // SummTax and StornoTax are argument-free actions, separate from the TaxSum property.
        return fptrNative.SummTax(nativePtr);
    }

    @Override
    public int StornoTax() {
        return fptrNative.StornoTax(nativePtr);
    }

    @Override
    public int PrintString() {
        // PrintString, AddTextField and PrintFormattedText each pass only the handle.
        return fptrNative.PrintString(nativePtr);
    }

    @Override
    public int AddTextField() {
        return fptrNative.AddTextField(nativePtr);
    }

    @Override
    public int PrintFormattedText() {
        return fptrNative.PrintFormattedText(nativePtr);
    }

    @Override
    public int PrintHeader() {
        // PrintHeader and PrintFooter, and BeginDocument and EndDocument, are independent calls.
        // No Java-side flag pairs a begin with its end.
        return fptrNative.PrintHeader(nativePtr);
    }

    @Override
    public int PrintFooter() {
        return fptrNative.PrintFooter(nativePtr);
    }

    @Override
    public int BeginDocument() {
        return fptrNative.BeginDocument(nativePtr);
    }

    @Override
    public int EndDocument() {
        return fptrNative.EndDocument(nativePtr);
    }

    @Override
    public int PrintLastCheckCopy() {
        // A single argument-free native call.
        return fptrNative.PrintLastCheckCopy(nativePtr);
    }

    @Override
    public int PrintBarcode() {
        // Picture and barcode printing, array-status queries, add, delete and clear operations all
        // send only the handle. The arrays, if any, are not mirrored in Java.
        return fptrNative.PrintBarcode(nativePtr);
    }

    @Override
    public int PrintPicture() {
        return fptrNative.PrintPicture(nativePtr);
    }

    @Override
    public int GetPictureArrayStatus() {
        return fptrNative.GetPictureArrayStatus(nativePtr);
    }

    @Override
    public int GetPictureStatus() {
        return fptrNative.GetPictureStatus(nativePtr);
    }

    @Override
    public int PrintPictureByNumber() {
        return fptrNative.PrintPictureByNumber(nativePtr);
    }

    @Override
    public int AddPicture() {
        return fptrNative.AddPicture(nativePtr);
    }

    @Override
    public int AddPictureFromFile() {
        return fptrNative.AddPictureFromFile(nativePtr);
    }

    @Override
    public int DeleteLastPicture() {
        return fptrNative.DeleteLastPicture(nativePtr);
    }

    @Override
    public int ClearPictureArray() {
        return fptrNative.ClearPictureArray(nativePtr);
    }

    @Override
    public int GetPicture() {
        return fptrNative.GetPicture(nativePtr);
    }

    @Override
    public int ClearBarcodeArray() {
        return fptrNative.ClearBarcodeArray(nativePtr);
    }

    @Override
    public int GetBarcode() {
        return fptrNative.GetBarcode(nativePtr);
    }

    @Override
    public int PrintBarcodeByNumber() {
        return fptrNative.PrintBarcodeByNumber(nativePtr);
    }

    @Override
    public int DeleteLastBarcode() {
        return fptrNative.DeleteLastBarcode(nativePtr);
    }

    @Override
    public int BeginReport() {
        // BeginReport, GetRecord and EndReport, like BeginAdd, SetRecord and EndAdd, are forwarded
        // individually with no tracking of whether a report or an add is in progress.
        return fptrNative.BeginReport(nativePtr);
    }

    @Override
    public int GetRecord() {
        return fptrNative.GetRecord(nativePtr);
    }

    @Override
    public int EndReport() {
        return fptrNative.EndReport(nativePtr);
    }

    @Override
    public int BeginAdd() {
        return fptrNative.BeginAdd(nativePtr);
    }

    @Override
    public int SetRecord() {
        return fptrNative.SetRecord(nativePtr);
    }

    @Override
    public int EndAdd() {
        return fptrNative.EndAdd(nativePtr);
    }

    @Override
    public int SetCaption() {
        // SetCaption, GetCaption, SetValue and GetValue are actions on their own native methods,
        // not the get_ and put_ property accessors of the same names.
        return fptrNative.SetCaption(nativePtr);
    }

    @Override
    public int GetCaption() {
        return fptrNative.GetCaption(nativePtr);
    }

    @Override
    public int SetValue() {
        return fptrNative.SetValue(nativePtr);
    }

    @Override
    public int GetValue() {
        return fptrNative.GetValue(nativePtr);
    }

    @Override
    public int SetTableField() {
        return fptrNative.SetTableField(nativePtr);
    }

    @Override
    public int GetTableField() {
        return fptrNative.GetTableField(nativePtr);
    }

    @Override
    public int Fiscalization() {
        // Fiscalization and ResetSummary send only the handle and return the native int.
        return fptrNative.Fiscalization(nativePtr);
    }

    @Override
    public int ResetSummary() {
        return fptrNative.ResetSummary(nativePtr);
    }

    @Override
    public int SetDate() {
        // SetDate and SetTime take no Date here. They are distinct native calls from put_Date and
        // put_Time.
        return fptrNative.SetDate(nativePtr);
    }

    @Override
    public int SetTime() {
        return fptrNative.SetTime(nativePtr);
    }

    @Override
    public int GetLicense() {
        // GetLicense and SetLicense are actions separate from the get_License and put_License
        // property calls.
        return fptrNative.GetLicense(nativePtr);
    }

    @Override
    public int SetLicense() {
        return fptrNative.SetLicense(nativePtr);
    }

    @Override
    public int SetPointPosition() {
        // SetPointPosition, SetSerialNumber, InitTables and TechZero are argument-free actions.
        return fptrNative.SetPointPosition(nativePtr);
    }

    @Override
    public int SetSerialNumber() {
        return fptrNative.SetSerialNumber(nativePtr);
    }

    @Override
    public int InitTables() {
        return fptrNative.InitTables(nativePtr);
    }

    @Override
    public int TechZero() {
        return fptrNative.TechZero(nativePtr);
    }

    @Override
    public int RunCommand() {
        // RunCommand sends only the handle. The command text, if any, is whatever CommandBuffer
        // holds on the native side.
        return fptrNative.RunCommand(nativePtr);
    }

    @Override
    public int TestConnector() {
        // TestConnector, DemoPrint and PowerOff each forward only the handle.
        return fptrNative.TestConnector(nativePtr);
    }

    @Override
    public int DemoPrint() {
        return fptrNative.DemoPrint(nativePtr);
    }

    @Override
    public int PowerOff() {
        return fptrNative.PowerOff(nativePtr);
    }

    @Override
    public int ClearOutput() {
        // ClearOutput and WriteData are separate native calls with no Java argument.
        return fptrNative.ClearOutput(nativePtr);
    }

    @Override
    public int WriteData() {
        return fptrNative.WriteData(nativePtr);
    }

    @Override
    public int EKLZActivate() {
        // The three EKLZ actions, and EKLZGetKPK further down, send only the handle.
        return fptrNative.EKLZActivate(nativePtr);
    }

    @Override
    public int EKLZCloseArchive() {
        return fptrNative.EKLZCloseArchive(nativePtr);
    }

    @Override
    public int EKLZGetStatus() {
        return fptrNative.EKLZGetStatus(nativePtr);
    }

    /**
     * As with put_ErrorHandler, IFptrNative keeps a reference to the handler for the native side.
     */
    @Override
    public int put_ScannerEventHandler(ScannerHandler handler) {
        // Forwards to putScannerHandler, whose name differs from this method's; that is the name
        // to look for when tracing the native side.
        return fptrNative.putScannerHandler(nativePtr, handler);
    }

    @Override
    public long get_ScannerPortHandler() {
        // Returned as a long and passed through unread, like get_ClsPtr.
        return fptrNative.getScannerPortHandler(nativePtr);
    }

    @Override
    public int put_ScannerMode(int value) {
        // ScannerMode is an int pair with no Java-side check.
        return fptrNative.putScannerMode(nativePtr, value);
    }

    @Override
    public int get_ScannerMode() {
        return fptrNative.getScannerMode(nativePtr);
    }

    @Override
    public int put_PinPadMode(int value) {
        // PinPadMode is an int pair. The pin-pad power, write, read, open, close and status
        // actions each pass only the handle.
        return fptrNative.putPinPadMode(nativePtr, value);
    }

    @Override
    public int get_PinPadMode() {
        return fptrNative.getPinPadMode(nativePtr);
    }

    @Override
    public int PowerOnPinPad() {
        return fptrNative.PowerOnPinPad(nativePtr);
    }

    @Override
    public int PowerOffPinPad() {
        return fptrNative.PowerOffPinPad(nativePtr);
    }

    @Override
    public int WritePinPad() {
        return fptrNative.WritePinPad(nativePtr);
    }

    @Override
    public int ReadPinPad() {
        return fptrNative.ReadPinPad(nativePtr);
    }

    @Override
    public long get_PinPadDevice() {
        // A raw long from the native side, not interpreted here.
        return fptrNative.getPinPadDevice(nativePtr);
    }

    @Override
    public int put_ModemMode(int value) {
        // ModemMode is an int pair. The modem actions mirror the pin-pad ones and also take no
        // Java argument.
        return fptrNative.putModemMode(nativePtr, value);
    }

    @Override
    public int get_ModemMode() {
        return fptrNative.getModemMode(nativePtr);
    }

    @Override
    public int PowerOnModem() {
        return fptrNative.PowerOnModem(nativePtr);
    }

    @Override
    public int PowerOffModem() {
        return fptrNative.PowerOffModem(nativePtr);
    }

    @Override
    public int WriteModem() {
        return fptrNative.WriteModem(nativePtr);
    }

    @Override
    public int ReadModem() {
        return fptrNative.ReadModem(nativePtr);
    }

    @Override
    public long get_ModemDevice() {
        // A raw long from the native side, like get_PinPadDevice.
        return fptrNative.getModemDevice(nativePtr);
    }

    @Override
    public int put_ReadSize(int value) {
        // ReadSize is an int pair, while get_WriteSize further down is read-only.
        return fptrNative.putReadSize(nativePtr, value);
    }

    @Override
    public int get_ReadSize() {
        return fptrNative.getReadSize(nativePtr);
    }

    @Override
    public int put_NeedResultFlag(boolean value) {
        // NeedResultFlag is a boolean pair forwarded unchanged.
        return fptrNative.putNeedResultFlag(nativePtr, value);
    }

    @Override
    public boolean get_NeedResultFlag() {
        return fptrNative.getNeedResultFlag(nativePtr);
    }

    @Override
    public int OpenPinPad() {
        // OpenPinPad, ClosePinPad, OpenModem and CloseModem keep no Java-side open state.
        return fptrNative.OpenPinPad(nativePtr);
    }

    @Override
    public int ClosePinPad() {
        return fptrNative.ClosePinPad(nativePtr);
    }

    @Override
    public int OpenModem() {
        return fptrNative.OpenModem(nativePtr);
    }

    @Override
    public int CloseModem() {
        return fptrNative.CloseModem(nativePtr);
    }

    @Override
    public int put_ModemConnectionType(int value) {
        // Connection type and port are ints and the address a String, all forwarded without
        // validation.
        return fptrNative.putModemConnectionType(nativePtr, value);
    }

    @Override
    public int get_ModemConnectionType() {
        return fptrNative.getModemConnectionType(nativePtr);
    }

    @Override
    public int put_ModemAddress(String value) {
        return fptrNative.putModemAddress(nativePtr, value);
    }

    @Override
    public String get_ModemAddress() {
        return fptrNative.getModemAddress(nativePtr);
    }

    @Override
    public int put_ModemPort(int value) {
        return fptrNative.putModemPort(nativePtr, value);
    }

    @Override
    public int get_ModemPort() {
        return fptrNative.getModemPort(nativePtr);
    }

    @Override
    public int GetModemStatus() {
        // GetModemStatus and GetPinPadStatus are actions. get_ModemStatus further down is a
        // separate read-only property call.
        return fptrNative.GetModemStatus(nativePtr);
    }

    @Override
    public int GetPinPadStatus() {
        return fptrNative.GetPinPadStatus(nativePtr);
    }

    @Override
    public int get_WriteSize() {
        // Read-only, with no setter, unlike ReadSize.
        return fptrNative.getWriteSize(nativePtr);
    }

    @Override
    public int get_ModemStatus() {
        // Modem status, signal, operator and error are read-only, each fetched by its own native
        // call.
        return fptrNative.getModemStatus(nativePtr);
    }

    @Override
    public int get_ModemSignal() {
        return fptrNative.getModemSignal(nativePtr);
    }

    @Override
    public String get_ModemOperator() {
        return fptrNative.getModemOperator(nativePtr);
    }

    @Override
    public String get_ModemError() {
        return fptrNative.getModemError(nativePtr);
    }

    @Override
    public int GetDeviceMetrics() {
        // GetDeviceMetrics is an action returning an int. get_DeviceDescription reads a String
        // with a separate call.
        return fptrNative.GetDeviceMetrics(nativePtr);
    }

    @Override
    public String get_DeviceDescription() {
        return fptrNative.getDeviceDescription(nativePtr);
    }

    @Override
    public int GetCurrentMode() {
        // A separate native action from get_Mode and SetMode.
        return fptrNative.GetCurrentMode(nativePtr);
    }

    @Override
    public boolean get_OutOfPaper() {
        // The out-of-paper and printer error flags are read-only booleans, one native call each.
        return fptrNative.getOutOfPaper(nativePtr);
    }

    @Override
    public boolean get_PrinterConnectionFailed() {
        return fptrNative.getPrinterConnectionFailed(nativePtr);
    }

    @Override
    public boolean get_PrinterMechanismError() {
        return fptrNative.getPrinterMechanismError(nativePtr);
    }

    @Override
    public boolean get_PrinterCutMechanismError() {
        return fptrNative.getPrinterCutMechanismError(nativePtr);
    }

    @Override
    public boolean get_PrinterOverheatError() {
        return fptrNative.getPrinterOverheatError(nativePtr);
    }

    @Override
    public int GetCurrentStatus() {
        // GetCurrentStatus and GetLastSummary pass only the handle.
        return fptrNative.GetCurrentStatus(nativePtr);
    }

    @Override
    public int GetLastSummary() {
        return fptrNative.GetLastSummary(nativePtr);
    }

    @Override
    public int get_AdvancedMode() {
        // Read-only int with no setter in this class.
        return fptrNative.getAdvancedMode(nativePtr);
    }

    @Override
    public int put_BottomMargin(int value) {
        // BottomMargin is its own pair, separate from LeftMargin.
        return fptrNative.putBottomMargin(nativePtr, value);
    }

    @Override
    public int get_BottomMargin() {
        return fptrNative.getBottomMargin(nativePtr);
    }

    @Override
    public int EKLZGetKPK() {
        // EKLZGetKPK is an action, get_EKLZKPK a read-only property and get_EKLZKPKNumber another
        // property. These are three distinct native methods.
        return fptrNative.EKLZGetKPK(nativePtr);
    }

    @Override
    public int get_EKLZKPK() {
        return fptrNative.getEKLZKPK(nativePtr);
    }

    @Override
    public int put_BarcodeVersion(int value) {
        // BarcodeVersion is an int pair. TaxPassword and Classifier, which follow, are String
        // pairs.
        return fptrNative.putBarcodeVersion(nativePtr, value);
    }

    @Override
    public int get_BarcodeVersion() {
        return fptrNative.getBarcodeVersion(nativePtr);
    }

    @Override
    public int put_TaxPassword(String value) {
        return fptrNative.putTaxPassword(nativePtr, value);
    }

    @Override
    public String get_TaxPassword() {
        return fptrNative.getTaxPassword(nativePtr);
    }

    @Override
    public int put_Classifier(String value) {
        return fptrNative.putClassifier(nativePtr, value);
    }

    @Override
    public String get_Classifier() {
        return fptrNative.getClassifier(nativePtr);
    }

    @Override
    public int put_FiscalPropertyNumber(int value) {
        // A fiscal property is described by Number, Value (a String), Type, Print and, at the end
        // of the class, User, each set by its own call. WriteFiscalProperty, ReadFiscalProperty
        // and AddFiscalProperty take only the handle.
        return fptrNative.putFiscalPropertyNumber(nativePtr, value);
    }

    @Override
    public int get_FiscalPropertyNumber() {
        return fptrNative.getFiscalPropertyNumber(nativePtr);
    }

    @Override
    public int put_FiscalPropertyValue(String value) {
        return fptrNative.putFiscalPropertyValue(nativePtr, value);
    }

    @Override
    public String get_FiscalPropertyValue() {
        return fptrNative.getFiscalPropertyValue(nativePtr);
    }

    @Override
    public int put_FiscalPropertyType(int value) {
        return fptrNative.putFiscalPropertyType(nativePtr, value);
    }

    @Override
    public int get_FiscalPropertyType() {
        return fptrNative.getFiscalPropertyType(nativePtr);
    }

    @Override
    public int put_FiscalPropertyPrint(boolean value) {
        return fptrNative.putFiscalPropertyPrint(nativePtr, value);
    }

    @Override
    public boolean get_FiscalPropertyPrint() {
        return fptrNative.getFiscalPropertyPrint(nativePtr);
    }

    @Override
    public int WriteFiscalProperty() {
        return fptrNative.WriteFiscalProperty(nativePtr);
    }

    @Override
    public int ReadFiscalProperty() {
        return fptrNative.ReadFiscalProperty(nativePtr);
    }

    @Override
    public boolean get_HasNotSendedDocs() {
        // Read-only boolean, fetched per call.
        return fptrNative.getHasNotSendedDocs(nativePtr);
    }

    @Override
    public int RunFNCommand() {
        // Sends only the handle, separately from RunCommand.
        return fptrNative.RunFNCommand(nativePtr);
    }

    @Override
    public int get_CounterDimension() {
        // CounterDimension is an int pair, separate from CounterType.
        return fptrNative.getCounterDimension(nativePtr);
    }

    @Override
    public int put_CounterDimension(int value) {
        return fptrNative.putCounterDimension(nativePtr, value);
    }

    @Override
    public double get_DiscountInSession() {
        // DiscountInSession and ChargeInSession are read-only doubles.
        return fptrNative.getDiscountInSession(nativePtr);
    }

    @Override
    public double get_ChargeInSession() {
        return fptrNative.getChargeInSession(nativePtr);
    }

    @Override
    public int get_NetworkError() {
        // The network, OFD and FN error values are three read-only ints, each its own native
        // query.
        return fptrNative.getNetworkError(nativePtr);
    }

    @Override
    public int get_OFDError() {
        return fptrNative.getOFDError(nativePtr);
    }

    @Override
    public int get_FNError() {
        return fptrNative.getFNError(nativePtr);
    }

    @Override
    public int get_TimeoutACK() {
        // The ACK and ENQ timeouts are int pairs sent with no unit conversion on the Java side.
        return fptrNative.getTimeoutACK(nativePtr);
    }

    @Override
    public int put_TimeoutACK(int value) {
        return fptrNative.putTimeoutACK(nativePtr, value);
    }

    @Override
    public int get_TimeoutENQ() {
        return fptrNative.getTimeoutENQ(nativePtr);
    }

    @Override
    public int put_TimeoutENQ(int value) {
        return fptrNative.putTimeoutENQ(nativePtr, value);
    }

    @Override
    public int AddBarcode() {
        // AddBarcode and GetBarcodeArrayStatus pass only the handle.
        return fptrNative.AddBarcode(nativePtr);
    }

    @Override
    public int GetBarcodeArrayStatus() {
        return fptrNative.GetBarcodeArrayStatus(nativePtr);
    }

    @Override
    public int Correction() {
        // The four correction actions are separate native calls with no Java argument.
        return fptrNative.Correction(nativePtr);
    }

    @Override
    public int ReturnCorrection() {
        return fptrNative.ReturnCorrection(nativePtr);
    }

    @Override
    public int BuyCorrection() {
        return fptrNative.BuyCorrection(nativePtr);
    }

    @Override
    public int BuyReturnCorrection() {
        return fptrNative.BuyReturnCorrection(nativePtr);
    }

    @Override
    public int put_PrintCheck(boolean value) {
        // PrintCheck is a boolean pair, while get_FNState and the GetUnitVersion action that
        // follow take only the handle.
        return fptrNative.putPrintCheck(nativePtr, value);
    }

    @Override
    public boolean get_PrintCheck() {
        return fptrNative.getPrintCheck(nativePtr);
    }

    @Override
    public int get_FNState() {
        return fptrNative.getFNState(nativePtr);
    }

    @Override
    public int GetUnitVersion() {
        return fptrNative.GetUnitVersion(nativePtr);
    }

    @Override
    public double get_TaxSum() {
        // TaxSum is a double pair and TaxMode an int pair.
        return fptrNative.getTaxSum(nativePtr);
    }

    @Override
    public int put_TaxSum(double value) {
        return fptrNative.putTaxSum(nativePtr, value);
    }

    @Override
    public int get_TaxMode() {
        return fptrNative.getTaxMode(nativePtr);
    }

    @Override
    public int put_TaxMode(int value) {
        return fptrNative.putTaxMode(nativePtr, value);
    }

    @Override
    public int get_PositionType() {
        // PositionType and PositionPaymentType are int pairs. PositionSum, near the end of the
        // class, is a double pair.
        return fptrNative.getPositionType(nativePtr);
    }

    @Override
    public int put_PositionType(int value) {
        return fptrNative.putPositionType(nativePtr, value);
    }

    @Override
    public int get_PositionPaymentType() {
        return fptrNative.getPositionPaymentType(nativePtr);
    }

    @Override
    public int put_PositionPaymentType(int value) {
        return fptrNative.putPositionPaymentType(nativePtr, value);
    }

    @Override
    public int AddFiscalProperty() {
        // AddFiscalProperty and ResetFiscalProperties send only the handle. The fiscal-property
        // fields they rely on are not kept in Java.
        return fptrNative.AddFiscalProperty(nativePtr);
    }

    @Override
    public int ResetFiscalProperties() {
        return fptrNative.ResetFiscalProperties(nativePtr);
    }

    @Override
    public int get_FfdVersion() {
        // The three FFD version getters are read-only and each a separate native query.
        return fptrNative.getFfdVersion(nativePtr);
    }

    @Override
    public int get_DeviceFfdVersion() {
        return fptrNative.getDeviceFfdVersion(nativePtr);
    }

    @Override
    public int get_FNFfdVersion() {
        return fptrNative.getFNFfdVersion(nativePtr);
    }

    @Override
    public int get_CommandCode() { return fptrNative.getCommandCode(nativePtr);
    }

    @Override
    public int get_ErrorCode() { return fptrNative.getErrorCode(nativePtr);
    }

    @Override
    public String get_ErrorData() { return fptrNative.getErrorData(nativePtr);
    }
    @Override
    public int put_PositionSum(double value) {
        // A double pair passed without rounding.
        return fptrNative.putPositionSum(nativePtr, value);
    }

    @Override
    public double get_PositionSum() {
        return fptrNative.getPositionSum(nativePtr);
    }
    @Override
    public int put_FiscalPropertyUser(boolean value) {
        // Boolean pair completing the fiscal-property fields set one at a time above.
        return fptrNative.putFiscalPropertyUser(nativePtr, value);
    }

    @Override
    public boolean get_FiscalPropertyUser() {
        return fptrNative.getFiscalPropertyUser(nativePtr);
    }
}
