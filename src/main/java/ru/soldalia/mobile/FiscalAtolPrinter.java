/*
 * Wraps one fiscal printer driver object, held in static fields, for callers that print receipts,
 * read fiscal data and run shift reports. setActivity must run first: it stores the activity,
 * makes a driver object and opens the preferences store that holds the device settings string.
 * preparePrinter then creates the driver handle, loads those settings, enables the device, checks
 * its status and sets isInited when all of that succeeds. Driver calls are tested for a negative
 * return, which checkError turns into a DriverException carrying the result code and description;
 * many public methods catch it, log it and return false, -1 or an empty string. A receipt is built
 * by init, then addSku and addSummary, then close.
 */
package ru.soldalia.mobile;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.obvonex.drivers.fptr.Fptr;
import com.obvonex.drivers.fptr.IFptr;
import com.obvonex.drivers.fptr.settings.SettingsActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FiscalAtolPrinter {
    private static final boolean PRINT_NONFISCAL_CHECK = true;
    /**
     * Passed to put_PrintCheck before each item registration in registrationFZ54.
     */
    private static final boolean PRINT_FISCAL_CHECK = true;
    /**
     * Request code given to startActivityForResult when the settings screen is launched; a result
     * handler has to compare against this same value.
     */
    private static final int REQUEST_SHOW_SETTINGS = 100500;
    /**
     * Name of the private SharedPreferences file opened by setActivity; the settings string lives
     * in it under the key ECR_DEVICE_SETTINGS.
     */
    private static final String FPTR_PREFERENCES = "FPTR_PREFERENCES";

    /**
     * The string goes to native code first and the driver is then rebuilt by preparePrinter, whose
     * result is discarded; preparePrinter loads settings from the preferences store, not from this
     * argument.
     */
    public static void sendNewSettings(String settings) {
        Log.e("FisclaAtol",settings);
        sendNewPrinterSettings(settings);
        preparePrinter();
    }

    private static native void sendNewPrinterSettings(String pjson);

    /**
     * The local `error` starts true and becomes false when any step throws, so it works as a
     * success flag. Steps run in a fixed order: release, create, load settings, enable, status
     * check, cancel of any open check. The first failing step skips all later ones, including
     * setting isInited.
     */
    private static boolean preparePrinter() {
        boolean error = true;
        try {
            // A null object, as left by destroyPrinter, is replaced here; _mActivity must already
            // be set, or getApplication throws and the method returns false.
            if (_printer == null)
                _printer = new Fptr();
            // A resend finds the printer already created: its handle is released first.
            _printer.destroy();
            // The application context is passed rather than the activity itself.
            _printer.create(_mActivity.getApplication());
            Log.e("FISCAL", "Загрузка настроек");
            Log.e("SETTINGS", getSettings());
            // getSettings falls back to the driver defaults when nothing is stored; it is called a
            // second time here after the log line above.
            if(_printer.put_DeviceSettings(getSettings())<0)
                checkError();
            Log.e("FISCAL", "Установка соединения...");
            // The log text marks this as the connection step; a negative return stops
            // initialisation through checkError.
            if(_printer.put_DeviceEnabled(true)<0)
                checkError();
            Log.e("FISCAL", "OK");
            Log.e("FISCAL", "Проверка связи...");
            if(_printer.GetStatus()<0)
                checkError();
            Log.e("FISCAL", "OK");
            Log.e("FISCAL", "Отмена чека...");
            // Result codes -16 and -3801 from the cancel are tolerated and initialisation goes on;
            // any other failing code is rethrown to the outer handler.
            try {
                if(_printer.CancelCheck()<0)
                    checkError();
            } catch (DriverException e) {
                int error_code = _printer.get_ResultCode();
                if (error_code != -16 && error_code != -3801)	{
                    throw e;
                }
            }
            // Reached only after every step above succeeded; on failure isInited keeps whatever
            // value it had.
            isInited = true;
            Log.e("FISCAL", "OK");
        } catch (Exception e) {
            Log.e("FISCAL Err", e.toString());
            error = false;
        } finally {
            Log.e("FISCAL", "Prepare Successfull");
        }
        return error;
    }

    /**
     * Switches to mode 1, reads fiscal property 1062 and maps the position of the single set bit
     * in its hex value to an index from 0 to 5. Any failure, including a hex string that
     * Integer.parseInt rejects, gives -1.
     */
    public static int osn() {
        int osn = 0;
        try {
            setMode(1,"0");
            _printer.put_FiscalPropertyType(0);
            _printer.put_FiscalPropertyNumber(1062);
            _printer.ReadFiscalProperty();
            String rnm_hex = _printer.get_FiscalPropertyValue();
            Log.e("FiscalAtol",String.format("RNM HEX: %s", rnm_hex));
            // The hex text is parsed as an int and rewritten in binary, so "04" becomes 4 and then
            // "100", which maps to 2 below; "20" becomes 32, "100000", which maps to 5.
            String rnm = Integer.toBinaryString(Integer.parseInt(rnm_hex,16));
            Log.e("FiscalAtol",String.format("RNM BYTE: %s", rnm));
            // Only a single 1 followed by up to five zeros matches; a value of 0 ("0"), several
            // set bits such as 3 ("11") or a higher bit such as 64 ("1000000") fall to -1.
            if (rnm.equals("1"))
                osn = 0;
            else if (rnm.equals("10"))
                osn = 1;
            else if (rnm.equals("100"))
                osn = 2;
            else if (rnm.equals("1000"))
                osn = 3;
            else if (rnm.equals("10000"))
                osn = 4;
            else if (rnm.equals("100000"))
                osn = 5;
            else {
                Log.e("FiscalAtol","Can't get OSN type");
                osn = -1;
            }

        } catch (Exception e) {
            Log.e("FiscalAtol","Can't get printer OSN");
            osn = -1;
        }
        return osn;
    }

    /**
     * Reads fiscal property 1037 as type 5 and removes every space from the value; returns the
     * empty string when any call throws.
     */
    public static String rnm() {
        String rnm = "";
        try {
            _printer.put_FiscalPropertyType(5);
            _printer.put_FiscalPropertyNumber(1037);
            _printer.ReadFiscalProperty();
            rnm = _printer.get_FiscalPropertyValue();
            rnm = rnm.replace(" ", "");
        } catch (Exception e) {
            Log.e("FiscalAtol","Can't get printer register number");
        }
        return rnm;
    }

    /**
     * Selects register 51, reads it and returns get_Summ as text via String.valueOf; the empty
     * string means the read failed.
     */
    public static String lastCheckSumm() {
        String summ = "";
        try {
            if(_printer.put_RegisterNumber(51)<0)
                checkError();
            if(_printer.GetRegister()<0)
                checkError();
            summ = String.valueOf(_printer.get_Summ());
        } catch (Exception e) {
            Log.e("FiscalAtol","Can't get last check summ");
        }
        return summ;
    }

    /**
     * Enters mode 4, reads the caption with purpose 296 and strips its spaces; the log line
     * encloses the result in angle brackets so an empty value stays visible.
     */
    public static String fnsWebsite() {
        String site = "";
        try {
            setMode(4,"0");
            if(_printer.put_CaptionPurpose(296)<0)
                checkError();
            if(_printer.GetCaption()<0)
                checkError();
            site = _printer.get_Caption();
            site = site.replace(" ", "");
        } catch (Exception e) {
            Log.e("FiscalAtol","Can't get fns website");
        }
        Log.e("FiscalAtol", String.format("FNS website: <%s>", site) );
        return site;
    }

    /**
     * Reports the flag that preparePrinter sets and destroyPrinter clears; the device itself is
     * not queried.
     */
    public static boolean printerInited() {
        Log.e("FiscalAtol", String.format("Fiscal printer %s inited", (FiscalAtolPrinter.isInited ? "" : "not")) );
        return FiscalAtolPrinter.isInited;
    }

    /**
     * The handle is released only when initialised, and isInited is cleared either way; false
     * comes back only if destroy throws. After a release _printer is null, so direct getters such
     * as isFiscal throw NullPointerException until setActivity or preparePrinter runs again.
     */
    public static boolean destroyPrinter() {
        boolean destroyed = false;
        try {
            if (printerInited()) {
                FiscalAtolPrinter._printer.destroy();
                FiscalAtolPrinter._printer = null;
            }
            FiscalAtolPrinter.isInited = false;
            destroyed = true;
        } catch (Exception e) {
            Log.e("FiscalAtol","Can't destroy printer object");
        }
        return destroyed;
    }

    /**
     * Reads register 21 and returns get_Session plus one, so a stored value of 41 gives 42; -1
     * means the read failed.
     */
    public static int sessionNumber() {
        int number = -1;
        try {
            if(_printer.put_RegisterNumber(21)<0)
                checkError();
            if(_printer.GetRegister()<0)
                checkError();
            number = (int)_printer.get_Session()+1;
        } catch (Exception e) {
            Log.e("FiscalAtol","Can't get session number");
        }
        return number;
    }

    /**
     * Reads register 53 and returns get_CheckNumber; -1 means the read failed.
     */
    public static int sessionCheckNumber() {
        int number = -1;
        try {
            if(_printer.put_RegisterNumber(53)<0)
                checkError();
            if(_printer.GetRegister()<0)
                checkError();
            number = (int)_printer.get_CheckNumber();
        } catch (Exception e) {
            Log.e("FiscalAtol","Can't get session check number");
        }
        return number;
    }

    /**
     * Reads register 52; the value passes through a double and is cast back to int, and -1 remains
     * when the read fails.
     */
    public static int latestDocNumber() {
        double number = -1;
        try {
            if(_printer.put_RegisterNumber(52)<0)
                checkError();
            if(_printer.GetRegister()<0)
                checkError();
            number = (double)_printer.get_DocNumber();
        } catch (Exception e) {
            Log.e("FiscalAtol","Can't get latest doc number");
        }
        return (int) number;
    }

    /**
     * Uses the same register 52 as latestDocNumber but returns get_Value instead of get_DocNumber.
     */
    public static int latestDocFpNumber() {
        int number = -1;
        try {
            if(_printer.put_RegisterNumber(52)<0)
                checkError();
            if(_printer.GetRegister()<0)
                checkError();
            number = (int)_printer.get_Value();
        } catch (Exception e) {
            Log.e("FiscalAtol","Can't get latest doc fp number");
        }
        return number;
    }

    /**
     * Reads register 47 and returns get_SerialNumber with every space removed; empty on failure.
     */
    public static String fnSerialNumber() {
        String number = "";
        try {
            if(_printer.put_RegisterNumber(47)<0)
                checkError();
            if(_printer.GetRegister()<0)
                checkError();
            number = _printer.get_SerialNumber();
            number = number.replace(" ", "");
        } catch (Exception e) {
            Log.e("FiscalAtol","Can't get latest doc fp number");
        }
        Log.e("FiscalAtol", String.format("FN Serial Number: <%s>", number) );
        return number;
    }

    /**
     * Enters mode 1, reads register 51 and joins the separate date and time getters as
     * month/day/year followed by 24-hour hours:minutes:seconds. SimpleDateFormat uses the default
     * locale and time zone; the empty string means a step failed.
     */
    public static String lastCheckDateTime() {
        String value = "";
        try {
            setMode(1,"0");
            if(_printer.put_RegisterNumber(51)<0)
                checkError();
            if(_printer.GetRegister()<0)
                checkError();
            DateFormat tf = new SimpleDateFormat("HH:mm:ss");
            DateFormat df = new SimpleDateFormat("MM/dd/yyyy");
            Date time = _printer.get_Time();
            Date date = _printer.get_Date();
            value = String.format("%s %s", df.format(date), tf.format(time) );
        } catch (Exception e) {
            Log.e("FiscalAtol","Can't get latest check datetime number");
        }
        return value;
    }

    /**
     * Must be called before any other method: it stores the activity, replaces _printer with a
     * fresh object whose handle is not yet created, and opens the preferences store. isInited is
     * left as it was.
     */
    public static void setActivity(Activity activity) {
        _mActivity = activity;
        _printer = new Fptr();
        preferences = _mActivity.getSharedPreferences(FPTR_PREFERENCES, Activity.MODE_PRIVATE);
    }

    /**
     * The default is an argument, so Java evaluates it on every call: a temporary driver handle is
     * created and destroyed even when a stored value exists.
     */
    private static String getSettings() {
        return preferences.getString("ECR_DEVICE_SETTINGS", getDefaultSettings());
    }

    /**
     * apply updates the in-memory preferences at once and writes to disk in the background, so a
     * following getSettings already sees the new string.
     */
    public static void setSettings(String settings) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("ECR_DEVICE_SETTINGS", settings);
        editor.apply();
    }

    /**
     * Uses a throwaway driver created with the activity and destroyed after reading, so _printer
     * is not touched.
     */
    private static String getDefaultSettings() {
        IFptr fprint = new Fptr();
        fprint.create(_mActivity);
        String settings = fprint.get_DeviceSettings();
        fprint.destroy();
        return settings;
    }

    /**
     * A non-empty cachedSettings is stored first, so the settings screen opens with it; an empty
     * one keeps the stored or default settings. A null argument throws in length(), and that
     * exception is caught and logged.
     */
    public static boolean launchSettingsActivity(String cachedSettings){
        try {
            Intent intent = new Intent(_mActivity, SettingsActivity.class);
            if(cachedSettings.length()>0)
                FiscalAtolPrinter.setSettings(cachedSettings);
            String current_settings = FiscalAtolPrinter.getSettings();
            // Falls back to the driver defaults if the preferences lookup yields null.
            if (null == current_settings)
                current_settings = FiscalAtolPrinter.getDefaultSettings();
            intent.putExtra("ECR_DEVICE_SETTINGS", current_settings);
            _mActivity.startActivityForResult(intent, REQUEST_SHOW_SETTINGS);
        } catch (Exception e) {
            Log.e("FiscalAtol","Can't launch fiscal settings activity");
        }finally {
            // Returning from finally makes the method report true in every case, and it would also
            // discard any exception raised in the catch block.
            return true;
        }
    }

    /**
     * A non-negative result code returns quietly, so calling this after a step that succeeded does
     * nothing. Only code -6 adds the bad-parameter text, giving "[-6] description (parameter)";
     * other codes give "[code] description".
     */
    private static void checkError() throws DriverException {
        int error_code = _printer.get_ResultCode();
        if (error_code < 0) {
            String error_description = _printer.get_ResultDescription();
            String param_description = null;
            if (error_code == -6) {
                param_description = _printer.get_BadParamDescription();
                }

            if (param_description != null) {
                throw new DriverException(String.format("[%d] %s (%s)", error_code, error_description, param_description));
            }

            throw new DriverException(String.format("[%d] %s", error_code, error_description));
        }
    }

    /**
     * All barcode properties are set before PrintBarcode; the first failing setter throws and the
     * print call is never reached. Type 4 gets height 0, any other type a height of 50.
     */
    private static void printBarcode(int barcode_type, String barcode, double scale) throws DriverException {
        if(_printer.put_Alignment(1)<0)
            checkError();
        if(_printer.put_BarcodeType(barcode_type)<0)
            checkError();
        if(_printer.put_Barcode(barcode)<0)
            checkError();
        if (barcode_type == 4)
        {
            // для QR-кода устанавливаем высоту в ноль, чтобы она автоматически подставлялось штрих-кодом
            if(_printer.put_Height(0)<0)
                checkError();
        }
        else
        {
            // для линейных штрих-кодов устанавливаем вручную высоту в пикселях, например, 50 точек
            if(_printer.put_Height(50)<0)
                checkError();
        }
        if(_printer.put_BarcodePrintType(2)<0)
            checkError();
            // указываем, что не нужно печатать текст под штрих-кодом

        if(_printer.put_PrintBarcodeText(false)<0)
            checkError();
            // указываем, что нужно напечатать контрольный код

        if(_printer.put_BarcodeControlCode(true)<0)
            checkError();
        if(_printer.put_Scale(scale)<0)
            checkError();

            // Дополнительные настройки для PDF417
            // Для QR-кода размер ошибки задается параметром BarcodeCorrection,
            // а кол-во столбцов и рядов BarcodeColumns и BarcodeRows соответственно
            // Для PDF417 кол-во столбцов и рядов задаются параметрами BarcodeColumns и BarcodeRows,
            // а размер ошибки в зависимости от того, используется или нет BarcodeUseProportions

        if(_printer.put_BarcodeCorrection(0)<0)
            checkError();
        if(_printer.put_BarcodeColumns(3)<0)
            checkError();
        if(_printer.put_BarcodeRows(1)<0)
            checkError();
        if(_printer.put_BarcodeProportions(50)<0)
            checkError();
        if(_printer.put_BarcodeUseProportions(true)<0)
            checkError();
        if(_printer.put_BarcodePackingMode(0)<0)
            checkError();
        if(_printer.put_BarcodePixelProportions(300)<0)
            checkError();
        // Printing uses whatever properties the setters above left on the driver object.
        if(_printer.PrintBarcode()<0)
            checkError();
    }

    /**
     * Sets tax, position sum, quantity, price, wrap mode and name, then Registration adds the
     * item; addSku calls it after init has opened a check.
     */
    private static void registrationFZ54(String name, double price, double quantity, double positionSum, int taxNumber) throws DriverException {
        if(_printer.put_TaxNumber(taxNumber)<0)
            checkError();
        if(_printer.put_PositionSum(positionSum)<0)
            checkError();
        if(_printer.put_Quantity(quantity)<0)
            checkError();
        if(_printer.put_Price(price)<0)
            checkError();
        if(_printer.put_TextWrap(1)<0)
            checkError();
        if(_printer.put_Name(name)<0)
            checkError();
        if(_printer.put_PrintCheck(PRINT_FISCAL_CHECK)<0)
            checkError();
        if(_printer.Registration()<0)
            checkError();
    }

    /**
     * Sets the close type first, since CloseCheck is called with no arguments; close passes 0.
     */
    private static void closeCheck(int typeClose) throws DriverException {
        if(_printer.put_TypeClose(typeClose)<0)
            checkError();
        if(_printer.CloseCheck()<0)
            checkError();
    }

    /**
     * Switches to mode 3 itself and runs report type 1; closeDay enters mode 1 beforehand.
     */
    private static void reportZ() throws DriverException {
        if(_printer.put_Mode(3)<0)
            checkError();
        if(_printer.SetMode()<0)
            checkError();
        if(_printer.put_ReportType(1)<0)
            checkError();
        if(_printer.Report()<0)
            checkError();
    }

    /**
     * Reads fiscal property 1018 as type 5 and strips spaces; the return in finally yields the
     * empty string after any failure.
     */
    public static String inn(){
        String inn = "";
        try {
            _printer.put_FiscalPropertyType(5);
            _printer.put_FiscalPropertyNumber(1018);
            _printer.ReadFiscalProperty();
            inn = _printer.get_FiscalPropertyValue();
            inn = inn.replace(" ", "");
        }catch (Exception e){
            Log.e("FiscalAtol","Can't access to fiscal property: INN");
        }finally {
            return inn;
        }
    }

    /**
     * Reads the driver directly with no result check, so it depends on _printer being non-null.
     */
    public static boolean isFiscal() {
        return _printer.get_Fiscal();
    }

    public static String serialNumber() {
        String serial = _printer.get_SerialNumber();
        return serial;
    }

    /**
     * Date.toString gives the default Java text form, not the format used by lastCheckDateTime.
     */
    public static String getTime() {
        return _printer.get_Time().toString();
    }

    public static String getDate() {
        return _printer.get_Date().toString();
    }

    /**
     * Prints a fixed row of underscores with alignment 1 and wrap 2, the same settings as
     * printText(String).
     */
    public static boolean printLine() {
        return printText("__________________________",1, 2);
    }

    /**
     * Prints a single newline with alignment 0 and wrap 0.
     */
    public static boolean printSpace() {
        return printText("\n",0, 0);
    }

    public static boolean printText(String text) {
        return printText(text,1, 2);
    }

    /**
     * This reports false after a driver error, which is logged. The public wrappers addCaption,
     * addDate, addFirm and addEmployee pass that result on.
     */
    private static boolean printText(String text, int alignment, int wrap) {
        try {
            // Caption, wrap and alignment are loaded before PrintString, which takes no arguments;
            // the first failing step skips the rest.
            if(_printer.put_Caption(text) < 0 )
                checkError();
            if(_printer.put_TextWrap(wrap) < 0 )
                checkError();
            if(_printer.put_Alignment(alignment) < 0 )
                checkError();
            if(_printer.PrintString() <0 )
                checkError();
        } catch (Exception e) {
            Log.e("FISCAL", "Text Print Error");
            return false;
        }
        return true;
    }

    /**
     * This reports false after a driver error, as in printText.
     */
    public static boolean printDoubleSizeText(String text, int alignment, int wrap) {
        try {
            if(_printer.put_Caption(text) < 0 )
                checkError();
            if(_printer.put_TextWrap(wrap) < 0 )
                checkError();
            if(_printer.put_Alignment(alignment) < 0 )
                checkError();
            // Double height and receipt font height 1 are set here and are not reset when the
            // method returns.
            if(_printer.put_FontDblHeight(true) < 0 )
                checkError();
            if(_printer.put_ReceiptFontHeight(1) < 0 )
                checkError();
            if(_printer.PrintFormattedText() < 0 )
                checkError();
        } catch (Exception e) {
            Log.e("FISCAL", "Text Print Error");
            return false;
        }
        return true;
    }

    public static boolean printQrCode(String string){
        try
        {
            // Type 4 takes the zero-height branch in printBarcode; scale 500 is passed as given.
            printBarcode(4, string, 500);
        }
        catch (Exception e)
        {
            Log.e("FISCAL", "QR Code Error");
            return false;
        }
        return true;
    }

    /**
     * Failures of put_ReportType and Report are passed to checkError, so only a thrown exception
     * produces false.
     */
    public static boolean printReport() {
        try {
            // Mode 2 is entered first; a failing setMode throws into the catch below and also
            // produces false.
            setMode(2, "");
            if(_printer.put_ReportType(2)<0)
                checkError();
            if(_printer.Report()<0)
                checkError();
            return true;
        } catch (Exception e) {
            Log.e("FiscalAtol","Can't print X report");
            return false;
        }
    }

    public static boolean closeDay(){
        try {
            // Mode 1 is set before reportZ, which then switches to mode 3 on its own.
            setMode(1, "0");
            reportZ();
            return true;
        } catch (Exception e) {
            Log.e("FiscalAtol","Can't close session");
            return false;
        }
    }

    /**
     * True only when this call opened a session; an already open day and any failure both give
     * false. isDayOpen reports false on its own errors, so a failed status read leads to an
     * attempt to open.
     */
    public static boolean openDay() {
        try {
            if (isDayOpen()) {
                Log.e("FiscalAtol","The day is already open");
            } else {
                setMode(1, "0");
                if(_printer.OpenSession()<0)
                    checkError();
                return true;
            }
        } catch (Exception e) {
            Log.e("FiscalAtol","Can't open new day");
        }
        return false;
    }

    /**
     * vatRate is truncated to an int before the switch, so 18.0 gives 18 and tax number 3, 10.5
     * gives 10 and tax number 2, and 9.99 gives 9, which has no case and is refused. Only 0, 10,
     * 18, 110 and 118 are accepted; amount is passed as the position sum.
     */
    public static boolean addSku(String name, double price, double qty, double vatRate, double vatAmount, double amount) {
        int taxVal = -1;
        int n = (int)vatRate;
        switch(n) {
            case 0:
                taxVal = 4;
                break;
            case 10:
                taxVal = 2;
                break;
            case 18:
                taxVal = 3;
                break;
            case 110:
                taxVal = 5;
                break;
            case 118:
                taxVal = 6;
                break;
        }
        if (taxVal<0){
            Log.e("FiscalAtol",String.format("Can't register SKU with undefined TAX value %s",String.valueOf(n)));
            return false;
        } else {
            Log.e("FiscalAtol",String.format("SKU registered with TAX: %s %s",String.valueOf(n),String.valueOf(taxVal)));
            try {
                // A driver error during registration is logged and the method returns false, as
                // for an unknown rate.
                registrationFZ54(name, price, qty, amount, taxVal);
            } catch (DriverException e) {
                Log.e("FiscalAtol",String.format("Can't register SKU %s",name));
                return false;
            }
        }
        return true;
    }

    /**
     * The payment is always sent with type 0 and title is not used. Errors are logged and false is
     * returned when the payment is not made.
     */
    public static boolean addSummary(String title, double amount) {
        try {
            // payment returns false without throwing when the device is not in mode 1, so both
            // paths give false.
            if (!payment(amount,0))
                return false;
        } catch (DriverException e) {
            Log.e("FiscalAtol","Can't process payment sum");
            return false;
        }
        return true;
    }

    public static boolean addTaxType(String title, String type) {
        return true;
    }

    public static boolean addTaxSummary(String title, double amount) {
        return true;
    }

    public static boolean addPayType(String title) {
        return true;
    }

    public static boolean addQRCode(String string) {
        return true;
    }

    /**
     * Uses alignment 1 with wrap 1, unlike printText(String), which uses wrap 2.
     */
    public static boolean addCaption(String name) {
        return printText(name,1, 1);
    }

    public static boolean addDate(String datetime) {
        return printText(datetime,1, 1);
    }

    /**
     * The &= operator runs all three prints even after one fails; the result is true only if each
     * one succeeded.
     */
    public static boolean addFirm(String name, String address, String inn) {
        boolean printed = printText(name,1, 1);
        printed &= printDoubleSizeText(String.format("ИНН %s",inn),1, 1);
        printed &= printText(address,1, 1);
        return printed;
    }

    public static boolean addOperationType(String type) {
        return true;
    }

    public static boolean addSkuHeader(String name, String price, String qty, String amount) {
        return true;
    }

    /**
     * Prints the position and the name separated by ": ", with alignment 1 and wrap 1.
     */
    public static boolean addEmployee(String position, String name) {
        return printText(String.format("%s: %s",position,name),1, 1);
    }

    public static boolean print() {
        return true;
    }

    /**
     * GetCurrentStatus refreshes the status before get_SessionOpened is read; any failure reports
     * the day as closed, and the return in finally always supplies the result.
     */
    public static boolean isDayOpen() {
        boolean tmp = false;
        try {
            if(_printer.GetCurrentStatus()<0)
                checkError();
            tmp = _printer.get_SessionOpened();
            Log.e("FiscalAtol",String.format("Day open status: %s",String.valueOf(tmp)));
        } catch (Exception e) {
            Log.e("FiscalAtol","Can't determine if day was opened");
            tmp = false;
        } finally {
            return tmp;
        }
    }

    /**
     * Opens a check of type 1, not in test mode and with printing on; false means the open failed.
     */
    public static boolean init() {
        boolean open_check = true;
        try {
            openCheck(1,false, true);
        } catch (Exception e) {
            Log.e("FiscalAtol","Can't open new check");
            open_check = false;
        } finally {
            return open_check;
        }
    }

    /**
     * Closes the current check with close type 0; false after any failure.
     */
    public static boolean close() {
        boolean close_check = false;
        try {
            closeCheck(0);
            close_check = true;
        } catch (Exception e) {
            Log.e("FiscalAtol","Can't open new check");
        } finally {
            return close_check;
        }
    }

    /**
     * The device must be in mode 1; otherwise the method returns false, and the checkError call
     * there throws only if the last driver result was negative. Sum and close type are set before
     * Payment reads them.
     */
    public static boolean payment(double sum, int type) throws DriverException {
        if(_printer.get_Mode()!=1) {
            checkError();
            Log.e("FiscalAtol","Can't process payment in non-registration mode");
            return false;
        }

        if(_printer.put_Summ(sum)<0)
            checkError();
        if(_printer.put_TypeClose(type)<0)
            checkError();

        if(_printer.Payment()<0)
            checkError();
        return true;
    }

    /**
     * The password argument is never sent to the driver. Because checkError throws on a negative
     * code, false comes back only when a step returned negative while the result code was not
     * negative.
     */
    public static boolean setMode(int mode, String password) throws DriverException {

        if(_printer.put_Mode(mode)<0)
            checkError();
        else {
            if(_printer.SetMode()<0)
                checkError();
            else
                return true;
        }
        return false;
    }

    /**
     * Enters mode 1 itself, so it can be called from any mode; it either returns true or throws.
     */
    public static boolean openCheck(int type, boolean testMode, boolean printCheck) throws DriverException {
        //-----------------Start check------------------
        if(_printer.put_Mode(1)<0)
            checkError();
        if(_printer.SetMode()<0)
            checkError();
        if(_printer.put_CheckType(type)<0)
            checkError();
        if(_printer.put_TestMode(testMode)<0)
            checkError();
        if(_printer.put_PrintCheck(printCheck)<0)
            checkError();
        if(_printer.OpenCheck()<0)
            checkError();
        return true;
    }

    /**
     * Writes fiscal property 1008 as type 5 with the given value only when get_PrintCheck is
     * false; when it is true, false is returned after checkError.
     */
    public static boolean setPrintDigitalCheck(String userMail) throws DriverException {
        if(_printer.get_PrintCheck()) {
            checkError();
            Log.e("FiscalAtol","Can't set digital print check property. PrintCheck is false");
            return false;
        }
        _printer.put_FiscalPropertyNumber(1008);
        _printer.put_FiscalPropertyType(5);
        _printer.put_FiscalPropertyValue(userMail);
        _printer.WriteFiscalProperty();
        return true;
    }

    public static int getCheckNumber() {
        return _printer.get_CheckNumber();
    }

    public static int getDocumentNumber() {
        return _printer.get_DocNumber();
    }

    public static boolean openSession(String caption) throws DriverException {

        if(_printer.put_Caption(caption)<0)
            checkError();
        if(_printer.OpenSession()<0)
            checkError();
        return true;
    }

    public static boolean isSessionOpened() {
        return _printer.get_SessionOpened();
    }

    /**
     * Returns the raw get_Session value, while sessionNumber reads register 21 and adds one.
     */
    public static int getSessionNumber() {
        return _printer.get_Session();
    }

    /**
     * Set only by setActivity; preparePrinter and getDefaultSettings need it to create driver
     * handles.
     */
    private static Activity _mActivity = null;
    /**
     * Shared by every method; null before setActivity and after destroyPrinter has released an
     * initialised handle.
     */
    private static IFptr _printer = null;
    private static boolean isInited = false;
    /**
     * Null until setActivity runs, so getSettings and setSettings throw before then.
     */
    private static SharedPreferences preferences;
    private static final boolean USE_FZ54 = true;
    //Errors
    private static class DriverException extends Exception {
        public DriverException(String msg) {
            super(msg);
        }
    }
}
