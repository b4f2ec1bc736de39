/*
 * Defines the contract of a payment card driver. Its constants hold the string names of settings,
 * the integer values of some of those settings, and the integer codes for payment systems,
 * operation types, report types and authorization types. Its methods are paired put_ and get_
 * accessors for the fields of one transaction or report record, plus action methods such as
 * Execute, Authorization and the BeginReport, AddToReport and EndReport trio. The interface fixes
 * only signatures: the meaning of the int returned by put_ and action methods, and the order in
 * which callers must use them, are left to implementations.
 */
package com.obvonex.drivers.paycard;

import android.content.Context;

public interface IPaycard {
    /**
     * The key is the string value, not the Java name, so renaming a constant is harmless but
     * changing its value changes the key.
     */
    static final String SETTING_PATH_AC = "PathAC";

    static final String SETTING_SERIALKEY_NUMBER = "SerialKeyNumber";
    static final String SETTING_VID = "Vid";
    static final String SETTING_PID = "Pid";
    static final String SETTING_CHECK_TIMEOUT = "CheckTimeout";

    /**
     * Modem mode values are ints (0 and 1), whereas the port values further down are strings such
     * as "USB", so the two settings take values of different types.
     */
    static final String SETTING_MODEM_MODE = "ModemMode";
    // Значения параметра SETTING_MODEM_MODE
    static final int MODEM_MODE_TCPIP = 0; // IP-протокол
    static final int MODEM_MODE_ECR = 1;

    static final String SETTING_IPADDRESS = "IPAddress";
    static final String SETTING_IPPORT = "IPPort";
    static final String SETTING_MACADDRESS = "MACAddress";
    static final String SETTING_USE_PROXY = "UseProxy";
    static final String SETTING_PROXY_SERVER = "ProxyServer";
    static final String SETTING_PROXY_PORT = "ProxyPort";

    static final String SETTING_TERMINAL_ID = "TerminalID";

    // Настройки порта
    static final String SETTING_PORT = "Port";
    // Значения параметра SETTING_PORT
    static final String SETTING_PORT_TTY = "TTY";
    static final String SETTING_PORT_USB = "USB";
    static final String SETTING_PORT_TCPIP = "TCPIP";
    static final String SETTING_PORT_BLUETOOTH = "BLUETOOTH";

    static final String SETTING_DEVICENAME = "DeviceName";
    /**
     * The value of this constant is "TTYSuffix", so it is a separate key from SETTING_DEVICENAME,
     * whose value is "DeviceName", despite the near-identical Java names.
     */
    static final String SETTING_DEVICE_NAME = "TTYSuffix";
    static final String SETTING_PROTOCOL = "Protocol";
    static final String SETTING_BAUDRATE = "BaudRate";
    static final String SETTING_SLIP = "Slip";
    static final String SETTING_TIMEOUT = "Timeout";

    static final String SETTING_KEY_LOAD_PWD = "KeyLoadPwd";

    static final String SETTING_URL = "URL";
    static final String SETTING_DEALER_CODE = "DealerCode";
    static final String SETTING_POINT_CODE = "PointCode";

    static final String SETTING_OPCODE_CLOSE_DAY = "OpcodeCloseDay";
    static final String SETTING_OPCODE_PRINT_JOURNAL = "OpcodePrintJournal";

    static final String SETTING_HEADER = "Header";
    static final String SETTING_FOOTER = "Footer";
    static final String SETTING_HIDE_CARRD = "HideCard";

    // Настройки оператора
    static final String SETTING_OPERATOR = "Operator";
    /**
     * These operator keys are short unprefixed strings such as "Code" and "Name". The commission
     * keys are spelled "Comission" in their string values while the Java names say COMMISSION, and
     * the string is what counts as the key.
     */
    static final String SETTING_OPERATOR_CODE = "Code";
    static final String SETTING_OPERATOR_NAME = "Name";
    static final String SETTING_OPERATOR_MIN_SUM = "MinSum";
    static final String SETTING_OPERATOR_MAX_SUM = "MaxSum";
    static final String SETTING_OPERATOR_ADD_REQ_SUM = "AddReqSum";
    static final String SETTING_OPERATOR_COMMISSION = "Comission";
    static final String SETTING_OPERATOR_COMMISSION_TYPE = "ComissionType";
    static final String SETTING_OPERATOR_COMMISSION_ADDITION = "ComissionAddition";
    static final String SETTING_OPERATOR_COMMISSION_ROUNDING = "ComissionRounding";

    static final String SETTING_OPERATOR_GATEWAY = "Gateway";
    static final String SETTING_OPERATOR_PARAM_1 = "Param1";
    static final String SETTING_OPERATOR_PARAM_2 = "Param2";
    static final String SETTING_OPERATOR_MASK1 = "Mask1";
    static final String SETTING_OPERATOR_MASK2 = "Mask2";

    static final String SETTING_OPERATOR_COMMISSION_WARE_CODE = "ComissionWareCode";
    static final String SETTING_OPERATOR_SUM_WARE_CODE = "SumWareCode";

    // Типы платёжных систем
    static final int PAYSYSTEM_INPAS = 0;
    /**
     * There are fifteen payment system codes, numbered 0 through 14 without gaps, and each value
     * is distinct. A new system needs an unused number.
     */
    static final int PAYSYSTEM_OSMP = 1;
    static final int PAYSYSTEM_CYBERPLAT = 2;
    static final int PAYSYSTEM_EPORT = 3;
    static final int PAYSYSTEM_SBERBANK = 4;
    static final int PAYSYSTEM_RLINE = 5;
    static final int PAYSYSTEM_ARCOM_ARCUS2 = 6;
    static final int PAYSYSTEM_GAZPROMBANK = 7;
    static final int PAYSYSTEM_INPAS_FPRINTPAY = 8;
    static final int PAYSYSTEM_ARCOM_ARCUS2_FPRINTPAY = 9;
    static final int PAYSYSTEM_SBERBANK_FPRINTPAY = 10;
    static final int PAYSYSTEM_SBERBANK_ATOL = 11;
    static final int PAYSYSTEM_INPAS_ATOL = 12;
    static final int PAYSYSTEM_ARCOM_ARCUS2_ATOL = 13;
    static final int PAYSYSTEM_ICMP = 14;

    // Типы операций
    static final int OPERATION_SUB = 0;
    /**
     * Operation codes run from 0 to 10 without gaps, with OPERATION_SUB at 0.
     */
    static final int OPERATION_ADD = 1;
    static final int OPERATION_CANCEL_SUB = 2;
    static final int OPERATION_CANCEL_ADD = 3;
    static final int OPERATION_ACTIVATION = 4;
    static final int OPERATION_ACTIVATION_SUM = 5;
    static final int OPERATION_BONUS_DISCOUNT = 6;
    static final int OPERATION_PREPAY = 7;
    static final int OPERATION_BALANCE = 8;
    static final int OPERATION_SERVICE_PAYMENT = 9;
    static final int OPERATION_SERVICE_PAYMENT_CARD = 10;

    // Типы отчётов
    static final int REPORT_CLOSE_SESSION = 0;
    /**
     * There are only two report types, 0 and 1.
     */
    static final int REPORT_JOURNAL_SESSION = 1;

    /**
     * NullPointerException is unchecked, so declaring it forces nothing on callers and only
     * records that create may throw it.
     */
    void create(Context context) throws NullPointerException;

    void destroy();

    int Execute();

    int Authorization();

    int PrepareAuthorization();

    int AddToReport();

    int BeginReport();

    int EndReport();

    int Reset();

    int ResetState();

    /**
     * Unlike most put_ and get_ pairs in this interface, this one carries a boolean and not a
     * String, int or double.
     */
    int put_DeviceEnabled(boolean value);

    boolean get_DeviceEnabled();

    int put_AuthCode(String value);

    int put_AuthorizationType(int value);

    int put_Barcode(String value);

    int put_Cashier(String value);

    int put_ECRReceiptNumber(int value);

    int put_ECRSessionNumber(int value);

    int put_CharLineLength(int value);

    /**
     * Both device setters take a long, the same type the native layer uses for its interface
     * handle, rather than an int or String.
     */
    int put_ModemDevice(long value);

    int put_PhoneNumber(String value);

    int put_CurrentOperator(int value);

    int put_PinPadDevice(long value);

    int put_ReferenceNumber(String value);

    int put_ReportAuthCode(String value);

    int put_ReportCardExpDate(String value);

    int put_ReportCardNumber(String value);

    int put_ReportMsgNumber(int value);

    int put_ReportOperationType(int value);

    int put_ReportReferenceNumber(String value);

    int put_ReportResponseCode(String value);

    int put_ReportSlipNumber(int value);

    int put_ReportSum(double value);

    int put_ReportTerminalID(String value);

    int put_ReportTransDate(String value);

    int put_ReportTransTime(String value);

    int put_ReportTransType(int value);

    int put_ReportType(int value);

    /**
     * The report getters mirror the put_Report setters above, field for field.
     */
    int get_ReportMsgNumber();

    String get_ReportTransDate();

    String get_ReportTransTime();

    int get_ReportSum();

    String get_ReportReferenceNumber();

    String get_ReportCardNumber();

    String get_ReportCardExpDate();

    String get_ReportAuthCode();

    String get_ReportTerminalID();

    int get_ReportOperationType();

    int get_ReportSlipNumber();

    String get_ReportResponseCode();

    int get_ReportTransType();

    int get_ReportType();

    int get_OperationType();

    int put_OperationType(int value);

    String get_Account();

    int put_Account(String value);

    String get_Name();

    int put_Name(String value);

    int get_MsgNumber();

    int get_ResultCode();

    String get_ResultDescription();

    int get_TerminalNumber();

    int put_TerminalNumber(int value);

    String get_TerminalID();

    String get_AuthCode();

    String get_ReferenceNumber();

    String get_TransDate();

    String get_TransTime();

    double get_Bonus();

    double get_Discount();

    String get_Currency();

    int put_Currency(String value);

    String get_Cashier();

    int get_SlipNumber();

    double get_Sum();

    int put_Sum(double sum);

    String get_CardNumber();

    String get_Mask();

    String get_CardType();

    String get_CardExpDate();

    String get_CardHolderName();

    int put_CardNumber(String value);

    int put_CardExpDate(String value);

    int put_CardHolderName(String value);

    int put_SlipNumber(int value);

    String get_Text();

    int get_TransType();

    String get_Version();

    String get_DriverName();

    String get_MerchNumber();

    String get_MerchEngName();

    String get_MerchCategoryCode();

    int get_ECRReceiptNumber();

    int get_ECRSessionNumber();

    String get_PhoneNumber();

    String get_DataTracks();

    String get_DataTrack2();

    String get_TransID();

    int get_ResponseCode();

    int get_CurrentOperator();

    String get_CurrentOperatorCode();

    String get_MessageType();

    int get_AuthorizationType();

    int get_ServiceOperationType();

    int put_ServiceOperationType(int value);

    String get_ServiceOperator();

    String get_CurrentOperatorName();

    double get_CurrentOperatorMinSum();

    double get_CurrentOperatorMaxSum();

    int get_CurrentOperatorAddReqSum();

    int get_CurrentOperatorCommission();

    int get_CurrentOperatorCommissionType();

    int get_CurrentOperatorCommissionAddition();

    String get_CurrentOperatorCommissionRounding();

    int get_CurrentOperatorParam1();

    int get_CurrentOperatorParam2();

    String get_CurrentOperatorMask1();

    String get_CurrentOperatorMask2();

    String get_CurrentOperatorGateway();

    String get_CurrentOperatorCommissionWareCode();

    String get_CurrentOperatorSumWareCode();

    String get_Barcode();

    int get_BadParam();

    String get_BadParamDescription();

    String get_CommissionWareCode();

    String get_SumWareCode();

    int get_Commission();

    int get_CharLineLength();

    int put_DataTracks(String value);

    /**
     * There are three overloads, for String, int and double values, but get_DeviceSingleSetting
     * returns a String whatever type was stored, so numeric values come back as text.
     */
    int put_DeviceSingleSetting(String key, String value);

    int put_DeviceSingleSetting(String key, int value);

    int put_DeviceSingleSetting(String key, double value);

    String get_DeviceSingleSetting(String key);

    String get_DeviceSingleSettingMapping(String key);

    /**
     * Takes the whole settings set as one String, and get_DeviceSettings returns it as one String.
     */
    int put_DeviceSettings(String value);

    String get_DeviceSettings();

    /**
     * Neither method takes arguments, so each acts on whatever single settings the implementation
     * is holding.
     */
    int ApplySingleSettings();

    int ResetSingleSettings();

    int put_DataTrack2(String value);

    /**
     * Authorization type codes run from 0 to 4 and match the int taken by put_AuthorizationType.
     */
    static final int AUTHORIZATION_READER_SIGN = 0; // считыватель, подпись
    static final int AUTHORIZATION_MANUAL_SIGN = 1; // ручной ввод, подпись
    static final int AUTHORIZATION_READER_PIN = 2; // считыватель, PIN
    static final int AUTHORIZATION_MANUAL_PIN = 3; // ручной ввод, PIN
    static final int AUTHORIZATION_CHIP = 4; // чип

}
