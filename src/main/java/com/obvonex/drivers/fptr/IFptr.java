/*
 * Declares, with no implementation, the contract of a stateful device object with lifecycle
 * methods create(Context) and destroy(): a flat set of int and String constants, two nested
 * single-method callback interfaces, and many abstract methods. The methods come in three shapes:
 * capitalized commands that take no arguments and return int, get_ accessors, and put_ mutators
 * that take one value and return int. Since commands take no arguments, any input they need has to
 * be placed on the object first, for example through put_ calls. Any result beyond the returned
 * int has to be read back through get_ calls afterwards, so callers depend on a set, run, read
 * order.
 */
package com.obvonex.drivers.fptr;

import android.content.Context;

import java.util.Date;

/**
 * All fields here are implicitly public static final, and the int and String ones are compile-time
 * constants, so Java copies their values into each class that uses them; changing a value here has
 * no effect on already compiled callers until they are rebuilt. Constants are listed
 * alphabetically by name, not by value, and groups reuse the same small numbers, so the compiler
 * cannot stop a value from one group being passed where another group is meant.
 */
public interface IFptr {
    /**
     * Left is 0, center 1 and right 2; because the list is alphabetical, center appears first
     * although left is the zero value.
     */
    int ALIGNMENT_CENTER = 1;
    int ALIGNMENT_LEFT = 0;
    int ALIGNMENT_RIGHT = 2;
    /**
     * PDF417 packing modes run 0 to 3 with DEFAULT at 0; the listing order BIN, DEFAULT, NUMBERS,
     * TEXT does not match the numeric order 2, 0, 3, 1.
     */
    int BARCODE_PDF417_PACKING_MODE_BIN = 2;
    int BARCODE_PDF417_PACKING_MODE_DEFAULT = 0;
    int BARCODE_PDF417_PACKING_MODE_NUMBERS = 3;
    int BARCODE_PDF417_PACKING_MODE_TEXT = 1;
    /**
     * SOFTWARE is 0, HARDWARE 1 and AUTO 2, so an int left at Java's default of 0 matches
     * SOFTWARE, not AUTO.
     */
    int BARCODE_PRINTTYPE_AUTO = 2;
    int BARCODE_PRINTTYPE_HARDWARE = 1;
    int BARCODE_PRINTTYPE_SOFTWARE = 0;
    /**
     * Correction levels run 0 to 4: DEFAULT is 0 and L, M, Q, H follow as 1 through 4, so
     * numerically L < M < Q < H, with DEFAULT below all of them.
     */
    int BARCODE_QR_CORRECTION_DEFAULT = 0;
    int BARCODE_QR_CORRECTION_H = 4;
    int BARCODE_QR_CORRECTION_L = 1;
    int BARCODE_QR_CORRECTION_M = 2;
    int BARCODE_QR_CORRECTION_Q = 3;
    /**
     * ENCODING and ENCODING_MODE are separate groups whose values overlap; for example
     * BARCODE_QR_ENCODING_UTF8 and BARCODE_QR_ENCODING_MODE_NUMBERS_LETTERS are both 1, and since
     * put_BarcodeEncoding and put_BarcodeEncodingMode both take a plain int, swapping them
     * compiles without complaint.
     */
    int BARCODE_QR_ENCODING_ISO8859 = 0;
    int BARCODE_QR_ENCODING_MODE_8BIT = 2;
    int BARCODE_QR_ENCODING_MODE_ECI = 3;
    int BARCODE_QR_ENCODING_MODE_NUMBERS = 0;
    int BARCODE_QR_ENCODING_MODE_NUMBERS_LETTERS = 1;
    int BARCODE_QR_ENCODING_UTF8 = 1;
    /**
     * Barcode types cover every value from 0 to 11 with no gaps, so a range check of 0 to 11
     * accepts exactly this set; EAN8 is 0.
     */
    int BARCODE_TYPE_CODABAR = 9;
    int BARCODE_TYPE_CODE128 = 11;
    int BARCODE_TYPE_CODE39 = 3;
    int BARCODE_TYPE_CODE93 = 10;
    int BARCODE_TYPE_EAN13 = 1;
    int BARCODE_TYPE_EAN8 = 0;
    int BARCODE_TYPE_INTERLEAVED_2_OF_5 = 7;
    int BARCODE_TYPE_ITF14 = 6;
    int BARCODE_TYPE_PDF417 = 5;
    int BARCODE_TYPE_QRCODE = 4;
    int BARCODE_TYPE_UPCA = 2;
    int BARCODE_TYPE_UPCE = 8;
    /**
     * Income is 0 and outcome 1.
     */
    int CASH_INCOME = 0;
    int CASH_OUTCOME = 1;
    /**
     * Each CHEQUE_STATE value from 1 to 10 equals the CHEQUE_TYPE and REGISTRATION_TYPE constant
     * with the same suffix; SELL is 1 and BUY_RETURN_CORRECTION is 10 in all three groups, while 0
     * here means CLOSED. An int from get_CheckState can therefore be compared directly with a
     * CHEQUE_TYPE constant once 0 has been handled.
     */
    int CHEQUE_STATE_ANNULATE = 3;
    int CHEQUE_STATE_ANNULATE_BUY = 6;
    int CHEQUE_STATE_BUY = 4;
    int CHEQUE_STATE_BUY_CORRECTION = 9;
    int CHEQUE_STATE_BUY_RETURN_CORRECTION = 10;
    int CHEQUE_STATE_CLOSED = 0;
    int CHEQUE_STATE_RETURN = 2;
    int CHEQUE_STATE_RETURN_BUY = 5;
    int CHEQUE_STATE_SELL = 1;
    int CHEQUE_STATE_SELL_CORRECTION = 7;
    int CHEQUE_STATE_SELL_RETURN_CORRECTION = 8;
    /**
     * CHEQUE_TYPE has no constant for 0, unlike CHEQUE_STATE (CLOSED) and REGISTRATION_TYPE
     * (STORNO), so 0 matches no named type in this group.
     */
    int CHEQUE_TYPE_ANNULATE = 3;
    int CHEQUE_TYPE_ANNULATE_BUY = 6;
    int CHEQUE_TYPE_BUY = 4;
    int CHEQUE_TYPE_BUY_CORRECTION = 9;
    int CHEQUE_TYPE_BUY_RETURN_CORRECTION = 10;
    int CHEQUE_TYPE_RETURN = 2;
    int CHEQUE_TYPE_RETURN_BUY = 5;
    int CHEQUE_TYPE_SELL = 1;
    int CHEQUE_TYPE_SELL_CORRECTION = 7;
    int CHEQUE_TYPE_SELL_RETURN_CORRECTION = 8;
    /**
     * Only 0 and 1 are defined for counter dimension.
     */
    int COUNTER_DIMENSION_7BCD = 0;
    int COUNTER_DIMENSION_9BCD = 1;
    /**
     * DESTINATION and DISCOUNT each use just 0 and 1; DISCOUNT_SUMM is 0 and DISCOUNT_PERCENT is
     * 1, so an int left at 0 selects SUMM.
     */
    int DESTINATION_CHECK = 0;
    int DESTINATION_POSITION = 1;
    int DISCOUNT_PERCENT = 1;
    int DISCOUNT_SUMM = 0;
    /**
     * Field type values run 0 to 4 with no gaps; INTEGER is 0 and STRING_EX is 4.
     */
    int FIELD_BUFFER = 2;
    int FIELD_INTEGER = 0;
    int FIELD_INTEGER_BIN = 3;
    int FIELD_STRING = 1;
    int FIELD_STRING_EX = 4;
    /**
     * Fiscal property types run 0 to 5; RAW is 0, and UNIXTIME (4) sits between INT32 (3) and
     * STRING (5), so the numbers do not follow value width.
     */
    int FISCAL_PROPERTY_TYPE_BYTE = 1;
    int FISCAL_PROPERTY_TYPE_INT16 = 2;
    int FISCAL_PROPERTY_TYPE_INT32 = 3;
    int FISCAL_PROPERTY_TYPE_RAW = 0;
    int FISCAL_PROPERTY_TYPE_STRING = 5;
    int FISCAL_PROPERTY_TYPE_UNIXTIME = 4;
    /**
     * BY_SETTINGS is 0, and STRETCHED (1) comes before SINGLE (2) numerically, so these values are
     * labels that cannot be compared as sizes.
     */
    int FONTHEIGHT_BY_SETTINGS = 0;
    int FONTHEIGHT_SINGLE = 2;
    int FONTHEIGHT_STRETCHED = 1;
    /**
     * Font codes 0 to 6 are labels: the size figures in the names do not grow with the value, e.g.
     * FONT_12x24 is 1 while FONT_12x10 is 4, and 0 again means BY_SETTINGS.
     */
    int FONT_10x14 = 6;
    int FONT_12x10 = 4;
    int FONT_12x10_BOLD = 5;
    int FONT_12x16 = 3;
    int FONT_12x20 = 2;
    int FONT_12x24 = 1;
    int FONT_BY_SETTINGS = 0;
    /**
     * MODE values cover 0 to 7 without gaps, with SELECT at 0.
     */
    int MODE_EKLZ = 6;
    int MODE_EXTRA = 7;
    int MODE_FISCAL_MEMORY = 5;
    int MODE_PROGRAMMING = 4;
    int MODE_REGISTRATION = 1;
    int MODE_REPORT_CLEAR = 3;
    int MODE_REPORT_NO_CLEAR = 2;
    int MODE_SELECT = 0;
    /**
     * MODEL values are scattered between 14 and 150 with many unused numbers, so they suit a
     * switch or map lookup but not an array index; a number outside this list is still a valid int
     * to the compiler.
     */
    int MODEL_ATOL_02F = 68;
    int MODEL_ATOL_03F = 65;
    int MODEL_ATOL_11F = 67;
    int MODEL_ATOL_15F = 78;
    int MODEL_ATOL_22F = 63;
    int MODEL_ATOL_25F = 57;
    int MODEL_ATOL_30F = 61;
    int MODEL_ATOL_42FS = 76;
    int MODEL_ATOL_52F = 64;
    int MODEL_ATOL_55F = 62;
    int MODEL_ATOL_60F = 75;
    int MODEL_ATOL_77F = 69;
    int MODEL_ATOL_90F = 72;
    int MODEL_EVOTOR_ST2F = 74;
    int MODEL_EVOTOR_ST3F = 79;
    int MODEL_FELICS_02 = 15;
    int MODEL_FELICS_3SK = 27;
    int MODEL_FELICS_RF = 14;
    int MODEL_FELICS_RK = 24;
    int MODEL_FPRINT_02 = 30;
    int MODEL_FPRINT_03 = 31;
    int MODEL_FPRINT_11 = 51;
    int MODEL_FPRINT_22 = 52;
    int MODEL_FPRINT_30 = 73;
    int MODEL_FPRINT_5200 = 35;
    int MODEL_FPRINT_55 = 47;
    int MODEL_FPRINT_77 = 53;
    int MODEL_FPRINT_88 = 32;
    int MODEL_FPRINT_PAY_01 = 54;
    int MODEL_KAZNACHEY_FA = 77;
    int MODEL_PIRIT_FR_K = 114;
    int MODEL_SHTRIH_FR_K = 25;
    int MODEL_SHTRIH_LIGHT_FR_K = 113;
    int MODEL_SHTRIH_M_PTK = 150;
    int MODEL_SM_02 = 71;
    /**
     * OFF 0, SYNC 1, ASYNC 2, the same numbers the PINPAD_MODE group uses.
     */
    int MODEM_MODE_ASYNC = 2;
    int MODEM_MODE_OFF = 0;
    int MODEM_MODE_SYNC = 1;
    /**
     * Modem states cover 0 to 8 without gaps, OFF at 0.
     */
    int MODEM_STATE_BUSY = 6;
    int MODEM_STATE_CONNECTED = 4;
    int MODEM_STATE_CONNECTING = 3;
    int MODEM_STATE_DISCONNECTING = 5;
    int MODEM_STATE_GPRS_ESTABLISHED = 7;
    int MODEM_STATE_INIT = 1;
    int MODEM_STATE_NOT_CONNECTED = 2;
    int MODEM_STATE_OFF = 0;
    int MODEM_STATE_TCP_DISCONNECTING = 8;
    int PICTURE_CLOSED = 0;
    int PICTURE_OPENED = 1;
    int PINPAD_MODE_ASYNC = 2;
    int PINPAD_MODE_OFF = 0;
    int PINPAD_MODE_SYNC = 1;
    /**
     * RECEIPT is 0, JOURNAL 1 and EVERYWHERE 2; EVERYWHERE is its own value, not a bitwise OR of
     * the other two, since 0 | 1 gives 1.
     */
    int PRINTPURPOSE_EVERYWHERE = 2;
    int PRINTPURPOSE_JOURNAL = 1;
    int PRINTPURPOSE_RECEIPT = 0;
    /**
     * DEFAULT is 0 and the two numbered protocols sit at 1 and 2, so the digit in a name is not
     * its value: PROTOCOL_ATOL3 is 2.
     */
    int PROTOCOL_ATOL2 = 1;
    int PROTOCOL_ATOL3 = 2;
    int PROTOCOL_DEFAULT = 0;
    /**
     * Same numbering as CHEQUE_TYPE for 1 to 10, plus STORNO at 0, which has no counterpart in the
     * CHEQUE groups.
     */
    int REGISTRATION_TYPE_ANNULATE = 3;
    int REGISTRATION_TYPE_ANNULATE_BUY = 6;
    int REGISTRATION_TYPE_BUY = 4;
    int REGISTRATION_TYPE_BUY_CORRECTION = 9;
    int REGISTRATION_TYPE_BUY_RETURN_CORRECTION = 10;
    int REGISTRATION_TYPE_RETURN = 2;
    int REGISTRATION_TYPE_RETURN_BUY = 5;
    int REGISTRATION_TYPE_SELL = 1;
    int REGISTRATION_TYPE_SELL_CORRECTION = 7;
    int REGISTRATION_TYPE_SELL_RETURN_CORRECTION = 8;
    int REGISTRATION_TYPE_STORNO = 0;
    /**
     * Report codes lie between 0 and 45, listed in no numeric order, and skip 9, 16, 17, 18, 21,
     * 37 and 40, so looping over that range or indexing an array by them would hit unnamed values.
     */
    int REPORT_ACCOUNTING_STATE = 42;
    int REPORT_CASHIERS = 8;
    int REPORT_CR_CLEAR = 0;
    int REPORT_CR_PRINT_FULL = 35;
    int REPORT_CR_PRINT_REDUCED = 36;
    int REPORT_DEPARTMENTS = 7;
    int REPORT_DOCUMENT_BY_NUMBER = 34;
    int REPORT_DUMP_RIBBON = 14;
    int REPORT_DUMP_RIBBON_CHEQUE = 15;
    int REPORT_EKLZ_ACTIVATION_TOTAL = 22;
    int REPORT_EKLZ_DATES_DEPARTMENTS_FULL = 27;
    int REPORT_EKLZ_DATES_DEPARTMENTS_REDUCED = 26;
    int REPORT_EKLZ_DATES_SESSIONS_TOTAL_FULL = 29;
    int REPORT_EKLZ_DATES_SESSIONS_TOTAL_REDUCED = 28;
    int REPORT_EKLZ_KPK_DOC = 25;
    int REPORT_EKLZ_SESSIONS_DEPARTMENTS_FULL = 31;
    int REPORT_EKLZ_SESSIONS_DEPARTMENTS_REDUCED = 30;
    int REPORT_EKLZ_SESSIONS_TOTAL_FULL = 33;
    int REPORT_EKLZ_SESSIONS_TOTAL_REDUCED = 32;
    int REPORT_EKLZ_SESSION_CR = 24;
    int REPORT_EKLZ_SESSION_TOTAL = 23;
    int REPORT_FISCAL_DATES_FULL = 5;
    int REPORT_FISCAL_DATES_REDUSED = 3;
    int REPORT_FISCAL_SESSIONS_FULL = 6;
    int REPORT_FISCAL_SESSIONS_REDUSED = 4;
    int REPORT_HOURS = 10;
    int REPORT_JOURNAL_DATA = 41;
    int REPORT_OFD_CONNECTION_DIAGNOSTIC = 45;
    int REPORT_PRINT_INFO = 43;
    int REPORT_QUANTITY = 11;
    int REPORT_RIBBON = 12;
    int REPORT_RIBBON_CHEQUE = 13;
    int REPORT_ROM = 19;
    int REPORT_ROM_UNIT = 20;
    int REPORT_SD = 39;
    int REPORT_SERVICE = 38;
    int REPORT_TEST_DEVICE = 44;
    /**
     * X is 2 and Z is 1, the reverse of their listing order, while REPORT_CR_CLEAR holds 0.
     */
    int REPORT_X = 2;
    int REPORT_Z = 1;
    /**
     * Scanner mode has only OFF at 0 and ASYNC at 1, unlike the modem and pin pad groups where
     * ASYNC is 2; MODEM_MODE_ASYNC (2) passed to put_ScannerMode is not a named scanner mode.
     */
    int SCANER_MODE_ASYNC = 1;
    int SCANER_MODE_OFF = 0;
    /**
     * These SETTING_ strings are text keys; get_DeviceSingleSetting,
     * get_DeviceSingleSettingMapping and the put_DeviceSingleSetting overloads are the only
     * members taking a String name, which is where such keys fit. Compared with String.equals,
     * "BaudRate" and "baudrate" are different keys, so use the constants rather than retyping
     * them.
     */
    String SETTING_ACCESSPASSWORD = "AccessPassword";
    String SETTING_BAUDRATE = "BaudRate";
    String SETTING_BITS = "Bits";
    String SETTING_BT_AUTODISABLE = "AutoDisableBluetooth";
    String SETTING_BT_AUTOENABLE = "AutoEnableBluetooth";
    String SETTING_BT_CONNECTION_TYPE = "ConnectionType";
    String SETTING_DEVICENAME = "DeviceName";
    String SETTING_FLOWCONTROL = "FlowControl";
    String SETTING_IPADDRESS = "IPAddress";
    String SETTING_IPPORT = "IPPort";
    String SETTING_MACADDRESS = "MACAddress";
    String SETTING_MODEL = "Model";
    String SETTING_OFD_PORT = "OfdPort";
    String SETTING_PARITY = "Parity";
    String SETTING_PID = "Pid";
    String SETTING_PORT = "Port";
    /**
     * The SETTING_PORT_ values are upper-case words, distinct in form from the mixed-case key
     * strings such as SETTING_PORT itself, which holds "Port".
     */
    String SETTING_PORT_BLUETOOTH = "BLUETOOTH";
    String SETTING_PORT_NONE = "NONE";
    String SETTING_PORT_TCPIP = "TCPIP";
    String SETTING_PORT_UDPIP = "UDPIP";
    String SETTING_PORT_USB = "USB";
    String SETTING_PROTOCOL = "Protocol";
    String SETTING_SEARCHDIR = "SearchDir";
    String SETTING_STOPBITS = "StopBits";
    String SETTING_TTYSUFFIX = "TTYSuffix";
    String SETTING_USERPASSWORD = "UserPassword";
    String SETTING_VID = "Vid";
    /**
     * TAX_VAT values are codes 0 to 6, not rates: TAX_VAT_18 is 3 and TAX_VAT_10 is 2, so
     * arithmetic on them gives no tax figure; BY_DEPARTMENT is 0.
     */
    int TAX_VAT_0 = 1;
    int TAX_VAT_10 = 2;
    int TAX_VAT_110 = 5;
    int TAX_VAT_118 = 6;
    int TAX_VAT_18 = 3;
    int TAX_VAT_BY_DEPARTMENT = 0;
    int TAX_VAT_NO = 4;
    /**
     * Unit types start at 1 with no 0 constant, so an int left at 0 matches no unit.
     */
    int UNIT_BOOT_BLOCK = 3;
    int UNIT_FISCAL_MEMORY = 2;
    int UNIT_MAIN = 1;
    int UNIT_PRINTER = 4;
    int UNIT_PRINTER_BOOT_BLOCK = 5;
    int WRAP_LINE = 2;
    int WRAP_NONE = 0;
    int WRAP_WORD = 1;

    /**
     * Members of an interface are implicitly public and static, so ScannerHandler is as public as
     * ErrorHandler below even without the modifier, and either can be implemented by a lambda
     * because each has a single abstract method.
     */
    interface ScannerHandler {
        /**
         * Receives a byte array; nothing here states its length or whether it stays valid after
         * the call, so a handler that keeps it should copy it first.
         */
        void onDataHandle(byte[] data);
    }

    /**
     * The handler receives only an int code, with no message text; a lambda such as code -> { }
     * satisfies it.
     */
    public interface ErrorHandler {
        void onErrorOccurred(int errorCode);
    }

    /**
     * Every command from here through WritePinPad takes no arguments and returns an int. Its
     * inputs come from earlier calls on the same object and its other outputs are read with get_
     * calls afterwards, so two threads running set, run, read sequences on one instance can
     * interleave and mix each other's values.
     */
    int AddBarcode();
    int AddFiscalProperty();
    int AddPicture();
    int AddPictureFromFile();
    int AddTextField();
    int AdvancedOpenDrawer();
    int Annulate();
    int ApplySingleSettings();
    int Beep();
    int BeginAdd();
    int BeginDocument();
    int BeginReport();
    int Buy();
    int BuyAnnulate();
    int BuyCorrection();
    int BuyReturn();
    int BuyReturnCorrection();
    int CancelCheck();
    int CashIncome();
    int CashOutcome();
    int Charge();
    int ClearBarcodeArray();
    int ClearOutput();
    int ClearPictureArray();
    int CloseCheck();
    int CloseDirectory();
    int CloseFile();
    int CloseModem();
    int ClosePinPad();
    int Correction();
    int DeleteFileFromSD();
    int DeleteLastBarcode();
    int DeleteLastPicture();
    int DemoPrint();
    int Discount();
    int EKLZActivate();
    int EKLZCloseArchive();
    int EKLZGetKPK();
    int EKLZGetStatus();
    int EndAdd();
    int EndDocument();
    int EndReport();
    int Feed();
    int Fiscalization();
    int FullCut();
    int GetBarcode();
    int GetBarcodeArrayStatus();
    int GetCaption();
    int GetCurrentMode();
    int GetCurrentStatus();
    int GetDeviceMetrics();
    int GetLastSummary();
    int GetLicense();
    int GetModemStatus();
    int GetPicture();
    int GetPictureArrayStatus();
    int GetPictureStatus();
    int GetPinPadStatus();
    int GetRange();
    int GetRecord();
    int GetRegister();
    int GetStatus();
    int GetSumm();
    int GetTableField();
    int GetUnitVersion();
    int GetValue();
    int InitTables();
    int NewDocument();
    int OpenCheck();
    int OpenDirectory();
    int OpenDrawer();
    int OpenFile();
    int OpenModem();
    int OpenPinPad();
    int OpenSession();
    int PartialCut();
    int Payment();
    int PowerOff();
    int PowerOffModem();
    int PowerOffPinPad();
    int PowerOnModem();
    int PowerOnPinPad();
    int PrintBarcode();
    int PrintBarcodeByNumber();
    int PrintFooter();

    int PrintFormattedText();

    int PrintHeader();
    int PrintLastCheckCopy();
    int PrintPicture();
    int PrintPictureByNumber();
    int PrintString();
    int ReadDirectory();
    int ReadFile();
    int ReadFiscalProperty();
    int ReadModem();
    int ReadPinPad();
    int Registration();
    int Report();
    int ResetChargeDiscount();
    int ResetFiscalProperties();
    int ResetMode();
    int ResetSingleSettings();
    int ResetSummary();
    int Return();
    int ReturnCorrection();
    int RunCommand();
    int RunFNCommand();
    int SetCaption();
    int SetDate();
    int SetLicense();
    int SetMode();
    int SetPointPosition();
    int SetRecord();
    int SetSerialNumber();
    int SetTableField();
    int SetTime();
    int SetValue();
    int ShowProperties();
    int Sound();
    int Storno();
    int StornoPayment();
    int StornoTax();
    int SummTax();
    int TechZero();
    int TestConnector();
    int WriteData();
    int WriteFileToSD();
    int WriteFiscalProperty();
    int WriteModem();
    int WritePinPad();

    /**
     * NullPointerException is unchecked, so this throws clause does not force callers to catch it;
     * it only documents that the call may end with one.
     */
    void create(Context context) throws NullPointerException;

    /**
     * Returns nothing, so unlike the commands it gives no int to check.
     */
    void destroy();

    /**
     * Getters take no arguments except the two DeviceSingleSetting lookups, and return int,
     * boolean, double, long, String or Date depending on the value.
     */
    int get_AdvancedMode();

    int get_Alignment();

    String get_AnswerBuffer();

    int get_BadParam();

    String get_BadParamDescription();

    String get_Barcode();

    int get_BarcodeColumns();

    boolean get_BarcodeControlCode();

    int get_BarcodeCorrection();

    boolean get_BarcodeDeferredPrint();

    int get_BarcodeEncoding();

    int get_BarcodeEncodingMode();

    boolean get_BarcodeInvert();

    int get_BarcodeNumber();

    int get_BarcodePackingMode();

    int get_BarcodePixelProportions();

    int get_BarcodePrintType();

    int get_BarcodeProportions();

    int get_BarcodeRows();

    int get_BarcodeType();

    boolean get_BarcodeUseCodeWords();

    boolean get_BarcodeUseColumns();

    boolean get_BarcodeUseCorrection();

    boolean get_BarcodeUseProportions();

    boolean get_BarcodeUseRows();

    int get_BarcodeVersion();

    boolean get_BatteryLow();

    int get_BottomMargin();

    String get_Build();

    String get_Caption();

    boolean get_CaptionIsSupported();

    String get_CaptionName();

    int get_CaptionPurpose();

    double get_Change();

    int get_CharLineLength();

    double get_ChargeInSession();

    int get_CheckNumber();

    boolean get_CheckPaperPresent();

    int get_CheckState();

    int get_CheckType();

    String get_Classifier();

    boolean get_ClearFlag();

    /**
     * This and get_ModemDevice, get_PinPadDevice and get_ScannerPortHandler are the only getters
     * returning long.
     */
    long get_ClsPtr();

    int get_Codepage();

    String get_CommandBuffer();

    int get_CommandCode();

    boolean get_ControlPaperPresent();

    int get_Count();

    int get_CounterDimension();

    int get_CounterType();

    boolean get_CoverOpened();

    /**
     * Dates travel as java.util.Date, a mutable type; get_Date, get_DateEnd and get_Time return it
     * and put_Date, put_DateEnd and put_Time accept it.
     */
    Date get_Date();

    Date get_DateEnd();

    int get_Department();

    int get_Destination();

    String get_DeviceDescription();

    boolean get_DeviceEnabled();

    int get_DeviceFfdVersion();

    String get_DeviceSettings();

    /**
     * Together with get_DeviceSingleSettingMapping below, the only getter that takes an argument;
     * the String name is where a SETTING_ key fits.
     */
    String get_DeviceSingleSetting(String name);

    String get_DeviceSingleSettingMapping(String name);

    String get_Directory();

    double get_DiscountInSession();

    int get_DiscountNumber();

    int get_DiscountType();

    int get_DocNumber();

    int get_DrawerOffTimeout();

    int get_DrawerOnQuantity();

    int get_DrawerOnTimeout();

    boolean get_DrawerOpened();

    String get_DriverName();

    int get_Duration();

    int get_EKLZFlags();

    int get_EKLZKPK();

    int get_EKLZKPKNumber();

    boolean get_EnableCheckSumm();

    /**
     * No put_ErrorCode exists, so through this interface the error code is read-only, as are
     * get_ResultCode and get_ResultDescription.
     */
    int get_ErrorCode();

    String get_ErrorData();

    int get_FNError();

    int get_FNFfdVersion();

    int get_FNState();

    int get_FeedValue();

    int get_FfdVersion();

    int get_Field();

    int get_FieldType();

    String get_FileName();

    int get_FileOffset();

    int get_FileOpenMode();

    int get_FileOpenType();

    int get_FileReadSize();

    int get_FileSize();

    boolean get_Fiscal();

    int get_FiscalPropertyNumber();

    boolean get_FiscalPropertyPrint();

    int get_FiscalPropertyType();

    boolean get_FiscalPropertyUser();

    String get_FiscalPropertyValue();

    boolean get_FontBold();

    boolean get_FontDblHeight();

    boolean get_FontDblWidth();

    boolean get_FontItalic();

    boolean get_FontNegative();

    boolean get_FontUnderline();

    int get_Frequency();

    boolean get_HasNotSendedDocs();

    int get_Height();

    String get_INN();

    String get_InfoLine();

    int get_JournalBrightness();

    int get_JournalFont();

    int get_JournalFontHeight();

    int get_JournalLinespacing();

    int get_JrnCharLineLength();

    int get_JrnPixelLineLength();

    int get_LeftMargin();

    String get_License();

    String get_LicenseExpiredDate();

    int get_LicenseNumber();

    int get_LicenseValid();

    int get_LogicalNumber();

    String get_MachineNumber();

    int get_Memory();

    int get_Mode();

    int get_Model();

    String get_ModemAddress();

    int get_ModemConnectionType();

    long get_ModemDevice();

    String get_ModemError();

    int get_ModemMode();

    String get_ModemOperator();

    int get_ModemPort();

    int get_ModemSignal();

    int get_ModemStatus();

    String get_Name();

    boolean get_NeedResultFlag();

    int get_NetworkError();

    int get_OFDError();

    int get_OperationType();

    int get_Operator();

    boolean get_OutOfPaper();

    int get_PLUNumber();

    int get_PictureNumber();

    int get_PictureState();

    long get_PinPadDevice();

    int get_PinPadMode();

    int get_PixelLineLength();

    int get_PositionPaymentType();

    double get_PositionSum();

    int get_PositionType();

    int get_PowerSupplyState();

    int get_PowerSupplyType();

    double get_PowerSupplyValue();

    double get_Price();

    boolean get_PrintBarcodeText();

    boolean get_PrintCheck();

    int get_PrintPurpose();

    boolean get_PrinterConnectionFailed();

    boolean get_PrinterCutMechanismError();

    boolean get_PrinterMechanismError();

    boolean get_PrinterOverheatError();

    double get_Quantity();

    int get_RcpCharLineLength();

    int get_RcpPixelLineLength();

    int get_ReadSize();

    int get_ReceiptBrightness();

    int get_ReceiptFont();

    int get_ReceiptFontHeight();

    int get_ReceiptLinespacing();

    int get_RegisterNumber();

    double get_Remainder();

    int get_ReportType();

    int get_ResultCode();

    String get_ResultDescription();

    int get_Row();

    double get_Scale();

    int get_ScannerMode();

    long get_ScannerPortHandler();

    String get_SerialNumber();

    int get_Session();

    int get_SessionEnd();

    boolean get_SessionOpened();

    int get_SlipCharLineLength();

    int get_SlipDocOrientation();

    int get_SlipPixelLineLength();

    int get_SlotNumber();

    int get_StepCounterType();

    double get_Summ();

    int get_SummPointPosition();

    int get_Table();

    int get_TaxMode();

    int get_TaxNumber();

    String get_TaxPassword();

    double get_TaxSum();

    boolean get_TestMode();

    int get_TextWrap();

    Date get_Time();

    int get_TimeoutACK();

    int get_TimeoutENQ();

    int get_TypeClose();

    int get_UnitType();

    String get_UserPassword();

    double get_Value();

    boolean get_ValueIsSupported();

    String get_ValueMapping();

    String get_ValueName();

    int get_ValuePurpose();

    String get_VerHi();

    String get_VerLo();

    String get_Version();

    int get_Width();

    int get_WriteSize();

    /**
     * Every put_ mutator returns an int, even when setting a single field, so each assignment has
     * a result that can be checked like a command's.
     */
    int put_Alignment(int value);

    int put_Barcode(String value);

    int put_BarcodeColumns(int value);

    int put_BarcodeControlCode(boolean value);

    int put_BarcodeCorrection(int value);

    int put_BarcodeDeferredPrint(boolean value);

    int put_BarcodeEncoding(int value);

    int put_BarcodeEncodingMode(int value);

    int put_BarcodeInvert(boolean value);

    int put_BarcodeNumber(int value);

    int put_BarcodePackingMode(int value);

    int put_BarcodePixelProportions(int value);

    int put_BarcodePrintType(int value);

    int put_BarcodeProportions(int value);

    int put_BarcodeRows(int value);

    int put_BarcodeType(int value);

    int put_BarcodeUseCodeWords(boolean value);

    int put_BarcodeUseColumns(boolean value);

    int put_BarcodeUseCorrection(boolean value);

    int put_BarcodeUseProportions(boolean value);

    int put_BarcodeUseRows(boolean value);

    int put_BarcodeVersion(int value);

    int put_BottomMargin(int value);

    int put_Caption(String value);

    int put_CaptionPurpose(int value);

    int put_CheckNumber(int value);

    int put_CheckType(int value);

    int put_Classifier(String value);

    int put_ClearFlag(boolean value);

    int put_CommandBuffer(String value);

    int put_Count(int value);

    int put_CounterDimension(int value);

    int put_CounterType(int value);

    int put_Date(Date date);

    int put_DateEnd(Date date);

    int put_Department(int value);

    int put_Destination(int value);

    int put_DeviceEnabled(boolean value);

    int put_DeviceSettings(String value);

    /**
     * The overload is picked at compile time from the argument's static type: 5 picks the int
     * version, while 5.0, a long or a float pick the double version through widening. A String or
     * a null literal picks the String version, the only reference-typed one.
     */
    int put_DeviceSingleSetting(String name, double value);

    int put_DeviceSingleSetting(String name, int value);

    int put_DeviceSingleSetting(String name, String value);

    int put_Directory(String value);

    int put_DiscountNumber(int value);

    int put_DiscountType(int value);

    int put_DocNumber(int value);

    int put_DrawerOffTimeout(int value);

    int put_DrawerOnQuantity(int value);

    int put_DrawerOnTimeout(int value);

    int put_Duration(int value);

    int put_EKLZKPKNumber(int value);

    int put_EnableCheckSumm(boolean value);

    /**
     * Registers the ErrorHandler callback; because it has one method, a lambda can be passed
     * directly.
     */
    int put_ErrorHandler(ErrorHandler errorHandler);

    int put_FeedValue(int value);

    int put_Field(int value);

    int put_FieldType(int value);

    int put_FileName(String value);

    int put_FileOffset(int value);

    int put_FileOpenMode(int value);

    int put_FileOpenType(int value);

    int put_FileReadSize(int value);

    int put_FileSize(int value);

    int put_FiscalPropertyNumber(int value);

    int put_FiscalPropertyPrint(boolean value);

    int put_FiscalPropertyType(int value);

    int put_FiscalPropertyUser(boolean value);

    int put_FiscalPropertyValue(String value);

    int put_FontBold(boolean value);

    int put_FontDblHeight(boolean value);

    int put_FontDblWidth(boolean value);

    int put_FontItalic(boolean value);

    int put_FontNegative(boolean value);

    int put_FontUnderline(boolean value);

    int put_Frequency(int value);

    int put_Height(int value);

    int put_INN(String value);

    int put_JournalBrightness(int value);

    int put_JournalFont(int value);

    int put_JournalFontHeight(int value);

    int put_JournalLinespacing(int value);

    int put_LeftMargin(int value);

    int put_License(String value);

    int put_LicenseNumber(int value);

    int put_LogicalNumber(int value);

    int put_MachineNumber(String value);

    int put_Mode(int value);

    int put_ModemAddress(String value);

    int put_ModemConnectionType(int value);

    /**
     * Takes a MODEM_MODE value from 0 to 2.
     */
    int put_ModemMode(int value);

    int put_ModemPort(int value);

    int put_Name(String value);

    int put_NeedResultFlag(boolean value);

    int put_OperationType(int value);

    int put_Operator(int value);

    int put_PLUNumber(int value);

    int put_PictureNumber(int value);

    /**
     * Takes a PINPAD_MODE value; since it shares the modem's 0 to 2 numbering, a MODEM_MODE
     * constant compiles here and carries the same number.
     */
    int put_PinPadMode(int value);

    int put_PositionPaymentType(int value);

    int put_PositionSum(double value);

    int put_PositionType(int value);

    int put_PowerSupplyType(int value);

    /**
     * Price, quantity, sums and tax amounts are doubles, so decimal amounts are not exact in
     * binary; for example 0.1 + 0.2 evaluates to 0.30000000000000004, which matters when totals
     * are compared with ==.
     */
    int put_Price(double value);

    int put_PrintBarcodeText(boolean value);

    int put_PrintCheck(boolean value);

    int put_PrintPurpose(int value);

    int put_Quantity(double value);

    int put_ReadSize(int value);

    int put_ReceiptBrightness(int value);

    int put_ReceiptFont(int value);

    int put_ReceiptFontHeight(int value);

    int put_ReceiptLinespacing(int value);

    int put_RegisterNumber(int value);

    int put_ReportType(int value);

    int put_Row(int value);

    int put_Scale(double value);

    int put_ScannerEventHandler(ScannerHandler scannerHandler);

    /**
     * Expects a SCANER_MODE value, where ASYNC is 1, not the 2 used by the modem and pin pad
     * groups.
     */
    int put_ScannerMode(int value);

    int put_SerialNumber(String value);

    int put_Session(int value);

    int put_SessionEnd(int value);

    int put_SlipDocOrientation(int value);

    int put_SlotNumber(int value);

    int put_StepCounterType(int value);

    int put_Summ(double value);

    int put_SummPointPosition(int value);

    int put_Table(int value);

    int put_TaxMode(int value);

    int put_TaxNumber(int value);

    int put_TaxPassword(String value);

    int put_TaxSum(double value);

    int put_TestMode(boolean value);

    int put_TextWrap(int value);

    int put_Time(Date date);

    int put_TimeoutACK(int value);

    int put_TimeoutENQ(int value);

    int put_TypeClose(int value);

    int put_UnitType(int value);

    int put_UserPassword(String value);

    int put_Value(double value);

    int put_ValuePurpose(int value);

    /**
     * put_Width pairs with get_Width, as put_Height does with get_Height, and both take a plain
     * int whose unit this interface does not state.
     */
    int put_Width(int value);
}
