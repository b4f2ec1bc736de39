/*
 * Binds Java methods to the native fptr library through JNI. The static initializer loads fptr
 * once, when the class initializes, then tries an optional ofd library whose failure is only
 * logged. createInterface returns a long handle that the caller keeps and passes as the first
 * argument to every other instance method. The class stores no handle and checks none; each value
 * goes straight to native code. Most members take one of three forms: get methods return a value,
 * put methods pass one in and return an int, and capitalized methods take only the handle and
 * return an int. The two handler wrappers are the only non-native methods, and they also keep the
 * handler in a field.
 */
package com.obvonex.drivers.fptr;

import android.util.Log;

import java.util.Date;

/**
 * Внутренний класс JNI
 */
public class IFptrNative {

    /**
     * Log tag, used only when the optional ofd library fails to load in the static initializer.
     */
    private static final String TAG = "IFptrNative";

    static {
        // Загружаем библиотеку fptr
        System.loadLibrary("fptr");

        // fptr is loaded outside any try, so an UnsatisfiedLinkError there escapes class
        // initialization as it is. The class is then marked erroneous, and later uses fail with
        // NoClassDefFoundError. ofd is loaded inside this try so that its absence cannot stop
        // initialization.
        try {
            // The catch takes Throwable rather than only UnsatisfiedLinkError, so the class still
            // initializes whatever this load throws. Only fptr has to load for initialization to
            // succeed.
            System.loadLibrary("ofd");
        } catch (Throwable e) {
            // The failure is logged at debug level and then ignored, and initialization finishes
            // with only fptr loaded.
            Log.d(TAG, "Не удалось загрузить libofd.so");
        }
    }

    // Keep references to the handlers passed to native code
    private IFptr.ErrorHandler errorHandler = null;
    /**
     * Written only by putScannerHandler, and assigned before the native registration. Like
     * errorHandler, it keeps the handler reachable for as long as this instance is reachable. Each
     * new registration replaces the previous reference.
     */
    private IFptr.ScannerHandler scannerHandler = null;

    /****************************** JNI ******************************/

    public native long createInterface(int interfaceType, Object androidContext);

    /**
     * This class keeps no copy of any handle, so the value from createInterface stays with the
     * caller for its whole life, including this call. Nothing on the Java side marks it as used
     * afterwards.
     */
    public native void destroyInterface(long handle);

    /**
     * Static and without a handle, so it can be called before any createInterface. Calling it
     * triggers class initialization, so fptr is already loaded when the native method is resolved.
     */
    public native static void setLogPath(String path);

    /**
     * Like setLogPath, it needs no interface and is called through the class rather than through
     * an instance.
     */
    public native static void setLogLvl(int lvl);

    /**
     * This method, getFfdVersion and getFNFfdVersion are three separate native methods with
     * similar names. With default JNI linking, each binds its own symbol derived from package,
     * class and method name. Renaming one, or moving the class to another package, changes the
     * symbol the runtime looks for.
     */
    public native int getDeviceFfdVersion(long handle);

    public native String getDriverName(long handle);

    public native int getModel(long handle);

    public native String getInfoLine(long handle);

    public native int getMode(long handle);

    /**
     * Put methods return int rather than void. The value comes straight from native code, and this
     * class neither inspects it nor throws on it, so any checking is up to the caller.
     */
    public native int putMode(long handle, int value);

    public native int getAdvancedMode(long handle);

    public native String getSerialNumber(long handle);

    public native int putSerialNumber(long handle, String value);

    /**
     * Capitalized methods like this one take no value argument. Anything they use must come from
     * state the native side already holds for the handle. putSerialNumber is the Java path that
     * passes a serial number in for the handle.
     */
    public native int SetSerialNumber(long handle);

    /**
     * Dates cross JNI as java.util.Date in both directions, and date and time are separate
     * properties even though getTime and putTime use the same Java type. The Java side does not
     * check a Date passed to putDate or putTime, so null goes to native code unchanged.
     */
    public native Date getDate(long handle);

    public native int putDate(long handle, Date value);

    public native int SetDate(long handle);

    public native Date getTime(long handle);

    public native int putTime(long handle, Date value);

    public native int SetTime(long handle);

    public native int getUnitType(long handle);

    public native int putUnitType(long handle, int value);

    public native String getBuild(long handle);

    public native int getBadParam(long handle);

    public native String getBadParamDescription(long handle);

    public native String getAnswerBuffer(long handle);

    public native String getCaptionName(long handle);

    public native int getCaptionPurpose(long handle);

    public native int putCaptionPurpose(long handle, int value);

    public native int getDestination(long handle);

    public native int putDestination(long handle, int value);

    public native int getField(long handle);

    public native int putField(long handle, int value);

    public native int getErrorCode(long handle);

    public native String getErrorData(long handle);

    public native int getFieldType(long handle);

    public native int putFieldType(long handle, int value);

    public native int getResultCode(long handle);

    public native String getResultDescription(long handle);

    public native int getValuePurpose(long handle);

    public native int putValuePurpose(long handle, int value);

    public native String getClassifier(long handle);

    public native int putClassifier(long handle, String value);

    public native boolean getCaptionIsSupported(long handle);

    public native boolean getValueIsSupported(long handle);

    public native String getValueName(long handle);

    public native String getValueMapping(long handle);

    public native String getName(long handle);

    public native int putName(long handle, String value);

    public native int getRegisterNumber(long handle);

    public native int putRegisterNumber(long handle, int value);

    public native int GetRegister(long handle);

    public native boolean getClearFlag(long handle);

    public native int putClearFlag(long handle, boolean value);

    /**
     * Sums, quantities, prices and similar amounts cross JNI as double, so a value such as 0.1 has
     * no exact binary form. This class does no rounding of its own.
     */
    public native double getSumm(long handle);

    public native int putSumm(long handle, double value);

    public native int getSummPointPosition(long handle);

    public native int putSummPointPosition(long handle, int value);

    public native int SetPointPosition(long handle);

    public native double getChange(long handle);

    public native int getTable(long handle);

    public native int putTable(long handle, int value);

    // Common

    public native int getDepartment(long handle);

    public native int putDepartment(long handle, int value);

    public native double getQuantity(long handle);

    public native int putQuantity(long handle, double value);

    public native double getPrice(long handle);

    public native int putPrice(long handle, double value);

    public native int getOperationType(long handle);

    public native int putOperationType(long handle, int value);

    public native int getPositionType(long handle);

    public native int putPositionType(long handle, int value);

    public native int getPositionPaymentType(long handle);

    public native int putPositionPaymentType(long handle, int value);

    public native double getPositionSum(long handle);

    public native int putPositionSum(long handle, double value);

    public native int getPLUNumber(long handle);

    public native int putPLUNumber(long handle, int value);

    public native double getTaxSum(long handle);

    public native int putTaxSum(long handle, double value);

    public native int getTaxNumber(long handle);

    public native int putTaxNumber(long handle, int value);

    public native String getCaption(long handle);

    public native int putCaption(long handle, String value);

    public native double getValue(long handle);

    public native int putValue(long handle, double value);

    /**
     * Its getter, getMachineNumber, is declared near the end of the class. Both use String.
     */
    public native int putMachineNumber(long handle, String value);

    public native int getLogicalNumber(long handle);

    public native int putLogicalNumber(long handle, int value);

    /**
     * Has no put counterpart, so from Java this value can only be read. The same holds for
     * getChange, getChargeInSession, getDiscountInSession and several other getters here.
     */
    public native double getRemainder(long handle);

    // intern

    public native int AdvancedOpenDrawer(long handle);

    public native int Annulate(long handle);

    public native int Beep(long handle);

    public native int Sound(long handle);

    /**
     * Paired by name with EndAdd further down, as BeginDocument is with EndDocument and
     * BeginReport with EndReport. Nothing in Java enforces that these pairs are called in order or
     * balanced.
     */
    public native int BeginAdd(long handle);

    public native int NewDocument(long handle);

    public native int BeginDocument(long handle);

    public native int ClearOutput(long handle);

    public native int BeginReport(long handle);

    public native int Buy(long handle);

    public native int BuyAnnulate(long handle);

    public native int BuyCorrection(long handle);

    public native int BuyReturn(long handle);

    public native int BuyReturnCorrection(long handle);

    public native int Correction(long handle);

    public native int CancelCheck(long handle);

    public native int CashIncome(long handle);

    public native int CashOutcome(long handle);

    public native int Charge(long handle);

    public native int Registration(long handle);

    /**
     * Like the other Open/Close pairs here (directory, file, pin pad, modem), OpenCheck and
     * CloseCheck are independent native calls. The Java side tracks no open state between them.
     */
    public native int OpenCheck(long handle);

    public native int CloseCheck(long handle);

    public native boolean getControlPaperPresent(long handle);

    public native int getCount(long handle);

    public native int putCount(long handle, int value);

    public native int getCounterDimension(long handle);

    public native int putCounterDimension(long handle, int value);

    public native int getCounterType(long handle);

    public native int putCounterType(long handle, int value);

    public native int getSession(long handle);

    public native int putSession(long handle, int value);

    /**
     * Its getter, getSessionEnd, is declared much further down. The two are still bound as
     * separate native methods whatever their order in the class.
     */
    public native int putSessionEnd(long handle, int value);

    public native double getChargeInSession(long handle);

    public native double getDiscountInSession(long handle);

    public native int Discount(long handle);

    public native int ResetChargeDiscount(long handle);

    public native int getDiscountNumber(long handle);

    public native int putDiscountNumber(long handle, int value);

    public native int getDiscountType(long handle);

    public native int putDiscountType(long handle, int value);

    public native int GetCurrentMode(long handle);

    public native int GetCurrentStatus(long handle);

    public native int GetLastSummary(long handle);

    public native int ResetSummary(long handle);

    public native int EndAdd(long handle);

    public native int EndDocument(long handle);

    public native int EndReport(long handle);

    public native int getFfdVersion(long handle);

    public native int getFNFfdVersion(long handle);

    public native int GetStatus(long handle);

    public native boolean getHasNotSendedDocs(long handle);

    public native int getFNError(long handle);

    public native int getFNState(long handle);

    public native int getNetworkError(long handle);

    public native int getOFDError(long handle);

    public native boolean getFiscal(long handle);

    public native boolean getPrintCheck(long handle);

    public native int putPrintCheck(long handle, boolean value);

    /**
     * Returns a raw native value as long, like createInterface, getPinPadDevice, getModemDevice
     * and getScannerPortHandler. Java treats each of these as a plain number with no type or
     * lifetime attached.
     */
    public native long getClsPtr(long handle);

    public native boolean getTestMode(long handle);

    public native int putTestMode(long handle, boolean value);

    public native boolean getSessionOpened(long handle);

    public native double getScale(long handle);

    public native int putScale(long handle, double value);

    public native int GetUnitVersion(long handle);

    public native int GetDeviceMetrics(long handle);

    public native String getVerHi(long handle);

    public native String getVerLo(long handle);

    public native String getVersion(long handle);

    public native int Payment(long handle);

    public native int Report(long handle);

    public native int getReportType(long handle);

    public native int putReportType(long handle, int value);

    public native int Return(long handle);

    public native int ReturnCorrection(long handle);

    public native int SetCaption(long handle);

    /**
     * GetCaption and getCaption differ only in the case of the first letter. The same is true of
     * GetValue/getValue, GetBarcode/getBarcode, GetSumm/getSumm, GetLicense/getLicense and
     * GetModemStatus/getModemStatus. JNI name mangling keeps that case, so each binds its own
     * native symbol, and changing either name changes which symbol the runtime looks up.
     */
    public native int GetCaption(long handle);

    public native int SetValue(long handle);

    public native int ShowProperties(long handle);

    public native int Storno(long handle);

    public native int StornoTax(long handle);

    public native int SummTax(long handle);

    public native String getUserPassword(long handle);

    public native int putUserPassword(long handle, String value);

    public native int GetValue(long handle);

    public native int OpenDrawer(long handle);

    public native int Feed(long handle);

    public native int PrintBarcode(long handle);

    public native int PrintBarcodeByNumber(long handle);

    public native int PrintPicture(long handle);

    public native int PrintPictureByNumber(long handle);

    public native int AddBarcode(long handle);

    public native int AddPicture(long handle);

    public native int AddPictureFromFile(long handle);

    public native int DeleteLastBarcode(long handle);

    public native int DeleteLastPicture(long handle);

    public native int ClearBarcodeArray(long handle);

    public native int ClearPictureArray(long handle);

    public native int GetBarcode(long handle);

    public native String getBarcode(long handle);

    public native int putBarcode(long handle, String value);

    public native int GetBarcodeArrayStatus(long handle);

    public native int GetPicture(long handle);

    public native int GetPictureArrayStatus(long handle);

    public native int GetPictureStatus(long handle);

    public native int getPictureState(long handle);

    public native int getBarcodeNumber(long handle);

    public native int putBarcodeNumber(long handle, int value);

    public native int getBarcodeType(long handle);

    public native int putBarcodeType(long handle, int value);

    public native int getHeight(long handle);

    public native int putHeight(long handle, int value);

    public native int getWidth(long handle);

    public native int putWidth(long handle, int value);

    public native int getRow(long handle);

    public native int putRow(long handle, int value);

    public native int getAlignment(long handle);

    public native int putAlignment(long handle, int value);

    public native boolean getBarcodeControlCode(long handle);

    public native int putBarcodeControlCode(long handle, boolean value);

    //                     PropBarcode - Header

    public native boolean getBarcodeDeferredPrint(long handle);

    public native int putBarcodeDeferredPrint(long handle, boolean value);

    public native int getBarcodeEncoding(long handle);

    public native int putBarcodeEncoding(long handle, int value);

    public native int getBarcodePackingMode(long handle);

    public native int putBarcodePackingMode(long handle, int value);

    public native boolean getBarcodeUseCodeWords(long handle);

    public native int putBarcodeUseCodeWords(long handle, boolean value);

//                     PropBarcode - QRCode

    public native int getBarcodeCorrection(long handle);

    public native int putBarcodeCorrection(long handle, int value);

    public native int getBarcodeVersion(long handle);

    public native int putBarcodeVersion(long handle, int value);

    //                     PropBarcode - Pdf417

    public native boolean getBarcodeUseColumns(long handle);

    public native int putBarcodeUseColumns(long handle, boolean value);

    public native boolean getBarcodeUseCorrection(long handle);

    public native int putBarcodeUseCorrection(long handle, boolean value);

    public native boolean getBarcodeUseRows(long handle);

    public native int putBarcodeUseRows(long handle, boolean value);

    public native boolean getBarcodeUseProportions(long handle);

    public native int putBarcodeUseProportions(long handle, boolean value);

    public native int getBarcodeColumns(long handle);

    public native int putBarcodeColumns(long handle, int value);

    public native int getBarcodeRows(long handle);

    public native int putBarcodeRows(long handle, int value);

    public native int getBarcodeProportions(long handle);

    public native int putBarcodeProportions(long handle, int value);

    //                     PropBarcode - Aztec

    public native int getBarcodePixelProportions(long handle);

    public native int putBarcodePixelProportions(long handle, int value);

    public native int ApplySingleSettings(long handle);

    public native int ResetSingleSettings(long handle);

    public native boolean getDeviceEnabled(long handle);

    public native int putDeviceEnabled(long handle, boolean value);

    public native String getDeviceDescription(long handle);

    public native String getDeviceSettings(long handle);

    public native int putDeviceSettings(long handle, String value);

    /**
     * Key-based access has one getter per key but three typed setters below (String, int, double).
     * The getter returns String in every case, so the caller must parse a number set through the
     * int or double setter back out of the text.
     */
    public native String getDeviceSingleSetting(long handle, String key);

    /**
     * The key is passed with every call, and the Java side keeps no list of keys. A misspelled key
     * therefore reaches native code unchanged, and so does a null one.
     */
    public native int putDeviceSingleSettingString(long handle, String key, String value);

    public native int putDeviceSingleSettingInt(long handle, String key, int value);

    public native int putDeviceSingleSettingDouble(long handle, String key, double value);

    public native String getDeviceSingleSettingMapping(long handle, String key);

    public native int getOperator(long handle);

    public native int putOperator(long handle, int value);

    public native String getLicense(long handle);

    public native int putLicense(long handle, String value);

    public native int getLicenseNumber(long handle);

    public native int putLicenseNumber(long handle, int value);

    /**
     * Declared int rather than boolean, unlike most flag-like getters here such as getFiscal, so
     * it can carry more than two states.
     */
    public native int getLicenseValid(long handle);

    /**
     * Unlike getDate and getDateEnd, this date-named value is returned as String, so it is not
     * converted to Date on the Java side.
     */
    public native String getLicenseExpiredDate(long handle);

    public native int InitTables(long handle);

    public native int Fiscalization(long handle);

    public native int getSlotNumber(long handle);

    public native int putSlotNumber(long handle, int value);

    public native boolean getBatteryLow(long handle);

    public native boolean getOutOfPaper(long handle);

    public native boolean getCoverOpened(long handle);

    public native boolean getDrawerOpened(long handle);

    public native int OpenSession(long handle);

    public native int FullCut(long handle);

    public native int PartialCut(long handle);

    public native int PowerOff(long handle);

    public native int DemoPrint(long handle);

    public native int TechZero(long handle);

    public native int GetSumm(long handle);

    public native int StornoPayment(long handle);

    public native int FlushBuffer(long handle);

    public native int getTimeoutENQ(long handle);

    public native int putTimeoutENQ(long handle, int value);

    public native int getTimeoutACK(long handle);

    public native int putTimeoutACK(long handle, int value);

    public native int OpenDirectory(long handle);

    public native int ReadDirectory(long handle);

    public native int CloseDirectory(long handle);

    public native int getCodepage(long handle);

    public native String getDirectory(long handle);

    public native int putDirectory(long handle, String value);

    public native int OpenFile(long handle);

    public native int ReadFile(long handle);

    public native int WriteData(long handle);

    public native int CloseFile(long handle);

    public native int getFileOpenMode(long handle);

    public native int putFileOpenMode(long handle, int value);

    public native int getFileOpenType(long handle);

    public native int putFileOpenType(long handle, int value);

    /**
     * File offsets and sizes are int, so no position or length above Integer.MAX_VALUE (2147483647
     * bytes) can be expressed through these methods. Java does no range check, so negative values
     * reach native code as given.
     */
    public native int getFileOffset(long handle);

    public native int putFileOffset(long handle, int value);

    public native int getFileSize(long handle);

    public native int putFileSize(long handle, int value);

    public native int getFileReadSize(long handle);

    public native int putFileReadSize(long handle, int value);

    public native String getFileName(long handle);

    public native int putFileName(long handle, String value);

    public native int getReadSize(long handle);

    public native int putReadSize(long handle, int value);

    public native int getWriteSize(long handle);

    public native int getCheckState(long handle);

    public native int TestConnector(long handle);

    public native int getTaxMode(long handle);

    public native int putTaxMode(long handle, int value);

    public native String getTaxPassword(long handle);

    public native int putTaxPassword(long handle, String value);

    public native String getCommandBuffer(long handle);

    public native int putCommandBuffer(long handle, String value);

    public native int getCommandCode(long handle);

    public native int RunCommand(long handle);

    public native int RunFNCommand(long handle);

    public native int getMemory(long handle);

    public native int ClosePinPad(long handle);

    public native int GetPinPadStatus(long handle);

    public native int OpenPinPad(long handle);

    public native int PowerOffPinPad(long handle);

    public native int PowerOnPinPad(long handle);

    public native int ReadPinPad(long handle);

    public native int WritePinPad(long handle);

    public native long getPinPadDevice(long handle);

    public native int getPinPadMode(long handle);

    public native int putPinPadMode(long handle, int value);

    public native boolean getPrintBarcodeText(long handle);

    public native int putPrintBarcodeText(long handle, boolean value);

    public native boolean getCheckPaperPresent(long handle);

    public native int PrintLastCheckCopy(long handle);

    public native int getFeedValue(long handle);

    public native int putFeedValue(long handle, int value);

    //реквизиты чека

    public native int getPrintPurpose(long handle);

    public native int putPrintPurpose(long handle, int value);

    // Fonts

    public native int getJournalFont(long handle);

    public native int putJournalFont(long handle, int value);

    public native int getJournalFontHeight(long handle);

    public native int putJournalFontHeight(long handle, int value);

    public native int getJrnPixelLineLength(long handle);

    public native int getJrnCharLineLength(long handle);

    public native int getReceiptFont(long handle);

    public native int putReceiptFont(long handle, int value);

    public native int getReceiptFontHeight(long handle);

    public native int putReceiptFontHeight(long handle, int value);

    public native int getRcpPixelLineLength(long handle);

    public native int getRcpCharLineLength(long handle);

    //свойства шрифта чека и ПД чека

    public native boolean getFontBold(long handle);

    public native int putFontBold(long handle, boolean value);

    public native boolean getFontItalic(long handle);

    public native int putFontItalic(long handle, boolean value);

    public native boolean getFontUnderline(long handle);

    public native int putFontUnderline(long handle, boolean value);

    public native boolean getFontDblWidth(long handle);

    public native int putFontDblWidth(long handle, boolean value);

    public native boolean getFontDblHeight(long handle);

    public native int putFontDblHeight(long handle, boolean value);

    public native boolean getFontNegative(long handle);

    public native int putFontNegative(long handle, boolean value);

    // свойства ПД бланка

    public native int getLeftMargin(long handle);

    public native int putLeftMargin(long handle, int value);

    public native int getTextWrap(long handle);

    public native int putTextWrap(long handle, int value);

    public native int getSlipPixelLineLength(long handle);

    public native int getSlipCharLineLength(long handle);

    public native int getSlipDocOrientation(long handle);

    public native int putSlipDocOrientation(long handle, int value);

    public native int getPixelLineLength(long handle);

    public native int getCharLineLength(long handle);

    // ПД контрольной ленты

    public native int PrintFormattedText(long handle);

    public native int PrintString(long handle);

    public native int PrintHeader(long handle);

    public native int PrintFooter(long handle);

    // ПД бланка

    public native int getBottomMargin(long handle);

    public native int putBottomMargin(long handle, int value);

    public native int getReceiptBrightness(long handle);

    public native int putReceiptBrightness(long handle, int value);

    public native int getJournalBrightness(long handle);

    public native int putJournalBrightness(long handle, int value);

    public native int getReceiptLinespacing(long handle);

    public native int putReceiptLinespacing(long handle, int value);

    public native int getJournalLinespacing(long handle);

    public native int putJournalLinespacing(long handle, int value);

    public native long getModemDevice(long handle);

    public native String getModemAddress(long handle);

    public native int putModemAddress(long handle, String value);

    public native int getModemPort(long handle);

    public native int putModemPort(long handle, int value);

    public native int getModemConnectionType(long handle);

    public native int putModemConnectionType(long handle, int value);

    public native int getModemMode(long handle);

    public native int putModemMode(long handle, int value);

    public native int ReadModem(long handle);

    public native int WriteModem(long handle);

    public native int CloseModem(long handle);

    public native int GetModemStatus(long handle);

    public native String getModemError(long handle);

    public native String getModemOperator(long handle);

    public native int getModemSignal(long handle);

    public native int OpenModem(long handle);

    public native int PowerOffModem(long handle);

    public native int PowerOnModem(long handle);

    public native int AddTextField(long handle);

    public native int GetTableField(long handle);

    public native int SetTableField(long handle);

    public native int GetRecord(long handle);

    public native int SetRecord(long handle);

    public native int GetRange(long handle);

    public native int WriteFiscalProperty(long handle);

    public native int ReadFiscalProperty(long handle);

    public native int AddFiscalProperty(long handle);

    public native boolean getFiscalPropertyUser(long handle);

    public native int putFiscalPropertyUser(long handle, boolean value);

    public native boolean getFiscalPropertyPrint(long handle);

    public native int putFiscalPropertyPrint(long handle, boolean value);

    public native int getFiscalPropertyNumber(long handle);

    public native int putFiscalPropertyNumber(long handle, int value);

    public native int getFiscalPropertyType(long handle);

    public native int putFiscalPropertyType(long handle, int value);

    public native String getFiscalPropertyValue(long handle);

    public native int putFiscalPropertyValue(long handle, String value);

    public native int ResetFiscalProperties(long handle);

    public native int WriteFileToSD(long handle);

    public native int DeleteFileFromSD(long handle);

    public native int ResetMode(long handle);

    public native int EKLZCloseArchive(long handle);

    public native int EKLZActivate(long handle);

    public native int EKLZGetKPK(long handle);

    public native int EKLZGetStatus(long handle);

    public native String getINN(long handle);

    public native int putINN(long handle, String value);

    public native int getDuration(long handle);

    public native int putDuration(long handle, int value);

    public native int getFrequency(long handle);

    public native int putFrequency(long handle, int value);

    public native int getEKLZKPK(long handle);

    public native int getEKLZKPKNumber(long handle);

    public native int putEKLZKPKNumber(long handle, int value);

    public native int getEKLZFlags(long handle);

    /**
     * The put for this flag is declared before its get, the reverse of most pairs here.
     * Declaration order has no effect on JNI binding.
     */
    public native int putNeedResultFlag(long handle, boolean value);

    public native boolean getNeedResultFlag(long handle);

    public native int getStepCounterType(long handle);

    public native int putStepCounterType(long handle, int value);

    public native int getDocNumber(long handle);

    public native int putDocNumber(long handle, int value);

    public native boolean getEnableCheckSumm(long handle);

    public native int putEnableCheckSumm(long handle, boolean value);

    public native int getPowerSupplyType(long handle);

    public native int putPowerSupplyType(long handle, int value);

    public native int getPowerSupplyState(long handle);

    public native int getSessionEnd(long handle);

    public native Date getDateEnd(long handle);

    public native int putDateEnd(long handle, Date value);

    public native double getPowerSupplyValue(long handle);

    /**
     * Takes only the handle, unlike putMode near the top. The distinction between capitalized and
     * lowercase methods noted at SetSerialNumber applies here too.
     */
    public native int SetMode(long handle);

    public native int SetLicense(long handle);

    public native int GetLicense(long handle);

    public native int getTypeClose(long handle);

    public native int putTypeClose(long handle, int value);

    public native int getModemStatus(long handle);

    /**
     * Registers the handler without storing it in a field. Calling this directly bypasses the
     * reference that putErrorHandler keeps, so the wrapper below is the path that keeps the
     * handler reachable through this instance.
     */
    public native int putErrorHandlerNative(long handle, IFptr.ErrorHandler errorHandler);

    /**
     * Stores the handler first, then registers it and returns the native int unchanged. The field
     * is assigned even when that int reports a failure, and a later call replaces it, so only the
     * most recent handler is kept. Passing null clears the Java reference and passes null to
     * native code.
     */
    public int putErrorHandler(long handle, IFptr.ErrorHandler errorHandler) {
        this.errorHandler = errorHandler;
        return putErrorHandlerNative(handle, errorHandler);
    }

    /**
     * Same as putErrorHandlerNative, but for the scanner handler. Calling it directly leaves the
     * scannerHandler field untouched.
     */
    public native int putScannerHandlerNative(long handle, IFptr.ScannerHandler scannerHandler);

    /**
     * Mirrors putErrorHandler: the field is set before the native call, so the handler stays
     * referenced during and after registration whatever int comes back. A second call replaces the
     * earlier reference.
     */
    public int putScannerHandler(long handle, IFptr.ScannerHandler scannerHandler) {
        this.scannerHandler = scannerHandler;
        return putScannerHandlerNative(handle, scannerHandler);
    }

    public native long getScannerPortHandler(long handle);

    public native int getScannerMode(long handle);

    public native int putScannerMode(long handle, int value);

    public native int getPictureNumber(long handle);

    public native int putPictureNumber(long handle, int value);

    public native boolean getBarcodeInvert(long handle);

    public native int putBarcodeInvert(long handle, boolean value);

    public native int getBarcodePrintType(long handle);

    public native int putBarcodePrintType(long handle, int value);

    public native int getBarcodeEncodingMode(long handle);

    public native int putBarcodeEncodingMode(long handle, int value);

    public native int getCheckNumber(long handle);

    public native int putCheckNumber(long handle, int value);

    public native int getCheckType(long handle);

    public native int putCheckType(long handle, int value);

    public native String getMachineNumber(long handle);

    /**
     * These printer flags can only be read. There are no matching put methods, and each is a
     * separate native boolean.
     */
    public native boolean getPrinterConnectionFailed(long handle);

    public native boolean getPrinterMechanismError(long handle);

    public native boolean getPrinterCutMechanismError(long handle);

    public native boolean getPrinterOverheatError(long handle);

    public native int getDrawerOnQuantity(long handle);

    public native int putDrawerOnQuantity(long handle, int value);

    public native int getDrawerOffTimeout(long handle);

    public native int putDrawerOffTimeout(long handle, int value);

    /**
     * The three drawer values are independent get/put pairs. Java applies no range check, so zero
     * or negative values reach native code as given.
     */
    public native int getDrawerOnTimeout(long handle);

    public native int putDrawerOnTimeout(long handle, int value);
}
