// Stand-in for the fiscal printer itself (a device, absent here), on which the driver stand-ins run commands.
package com.obvonex.drivers.fptr;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.CRC32;

/**
 * Stand-in for the fiscal printer (a device) behind the native driver libfptr: it keeps the
 * printer's state (mode, day/session, the open receipt, counters, its fiscal storage, captions)
 * and runs the driver's commands on it. A command reads its input properties from the caller's
 * property map and writes its outputs there (and returns them): the IFptrNative shadow hands it
 * one map per driver handle, DriverServer one per TCP connection.
 */
public class VirtualPrinter {
    public final String serialNumber;
    public final String fnSerialNumber;

    private int mode = 0;
    private boolean sessionOpened = false;
    private int lastClosedSession = 0;
    private int sessionChecks = 0;
    private int docNumber = 0;
    private boolean fiscal = false;
    /** Type of the open receipt, 0 when none is open. */
    private int checkState = 0;
    private boolean checkPrinted;
    private double checkTotal, checkPaid;
    private final List<String> checkLines = new ArrayList<String>();
    private final Map<Integer, String> checkProperties = new LinkedHashMap<Integer, String>();
    private double lastCheckSumm;
    private Date lastCheckDate;
    private double lastSign;
    /** Registration data (INN, RNM, tax systems...): property number to {type, value}. */
    private final Map<Integer, String[]> fnProperties = new HashMap<Integer, String[]>();
    private final Map<Integer, String> captions = new HashMap<Integer, String>();
    private final List<String> tape = new ArrayList<String>();
    private final List<String> documents = new ArrayList<String>();

    public VirtualPrinter(String serialNumber, String fnSerialNumber) {
        this.serialNumber = serialNumber;
        this.fnSerialNumber = fnSerialNumber;
    }

    /** What the printer has printed, line by line. */
    public synchronized List<String> tape() {
        return new ArrayList<String>(tape);
    }

    /** The fiscal documents kept in the fiscal storage, one text each. */
    public synchronized List<String> documents() {
        return new ArrayList<String>(documents);
    }

    /** Whether a connection with these settings reaches the printer: any port but none. */
    public boolean reachable(String port) {
        return port != null && !port.isEmpty() && !port.equals(IFptr.SETTING_PORT_NONE);
    }

    private static class Failure extends Exception {
        final int code;
        final String badParam;

        Failure(int code, String description, String badParam) {
            super(description);
            this.code = code;
            this.badParam = badParam;
        }
    }

    private static Failure fail(int code, String description) {
        return new Failure(code, description, null);
    }

    private static Failure badParam(String name) {
        return new Failure(-6, "Неверное значение параметра", name);
    }

    private static int i(Map<String, Object> p, String key) {
        Object v = p.get(key);
        return v instanceof Number ? ((Number) v).intValue() : 0;
    }

    private static double d(Map<String, Object> p, String key) {
        Object v = p.get(key);
        return v instanceof Number ? ((Number) v).doubleValue() : 0;
    }

    private static String s(Map<String, Object> p, String key) {
        Object v = p.get(key);
        return v == null ? "" : v.toString();
    }

    private void requireMode(int wanted) throws Failure {
        if (mode != wanted)
            throw fail(-16, "Не поддерживается в данном режиме");
    }

    private void requireCheck() throws Failure {
        if (checkState == 0)
            throw fail(-32, "Чек не открыт");
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    /**
     * Runs one driver command and returns its outputs, ResultCode (0 or negative, as the driver
     * returns it) among them.
     */
    public synchronized Map<String, Object> run(String method, Map<String, Object> props) {
        Map<String, Object> out = new LinkedHashMap<String, Object>();
        int code = 0;
        String description = "Ошибок нет";
        String badParam = "";
        try {
            if (!Boolean.TRUE.equals(props.get("DeviceEnabled")))
                throw fail(-11, "Устройство не включено");
            execute(method, props, out);
        } catch (Failure f) {
            code = f.code;
            description = f.getMessage();
            if (f.badParam != null)
                badParam = f.badParam;
        }
        out.put("ResultCode", code);
        out.put("ResultDescription", description);
        out.put("BadParam", badParam.isEmpty() ? 0 : 1);
        out.put("BadParamDescription", badParam);
        props.putAll(out);
        return out;
    }

    private void execute(String method, Map<String, Object> p, Map<String, Object> out) throws Failure {
        switch (method) {
            case "GetStatus":
            case "GetCurrentStatus":
                Date now = new Date();
                out.put("Mode", mode);
                out.put("CheckState", checkState);
                out.put("SessionOpened", sessionOpened);
                out.put("Fiscal", fiscal);
                out.put("SerialNumber", serialNumber);
                out.put("CheckNumber", sessionChecks);
                out.put("DocNumber", docNumber);
                out.put("Session", lastClosedSession);
                out.put("Date", now);
                out.put("Time", now);
                break;
            case "SetMode":
                if (checkState != 0 && i(p, "Mode") != mode)
                    throw fail(-16, "Не поддерживается в данном режиме");
                if (i(p, "Mode") < 0 || i(p, "Mode") > 7)
                    throw badParam("Mode");
                mode = i(p, "Mode");
                out.put("Mode", mode);
                break;
            case "OpenSession":
                requireMode(1);
                if (sessionOpened)
                    throw fail(-30, "Смена открыта");
                sessionOpened = true;
                sessionChecks = 0;
                document("ОТКРЫТИЕ СМЕНЫ " + (lastClosedSession + 1), s(p, "Caption"));
                out.put("SessionOpened", true);
                break;
            case "OpenCheck":
                requireMode(1);
                if (!sessionOpened)
                    throw fail(-31, "Смена закрыта");
                if (checkState != 0)
                    throw fail(-33, "Чек уже открыт");
                if (i(p, "CheckType") < 1 || i(p, "CheckType") > 10)
                    throw badParam("CheckType");
                checkState = i(p, "CheckType");
                checkPrinted = Boolean.TRUE.equals(p.get("PrintCheck"));
                checkTotal = checkPaid = 0;
                checkLines.clear();
                checkProperties.clear();
                out.put("CheckState", checkState);
                break;
            case "Registration": {
                requireCheck();
                double quantity = d(p, "Quantity"), price = d(p, "Price");
                if (quantity <= 0)
                    throw badParam("Quantity");
                if (price < 0)
                    throw badParam("Price");
                if (i(p, "TaxNumber") < 0 || i(p, "TaxNumber") > 6)
                    throw badParam("TaxNumber");
                double sum = d(p, "PositionSum") > 0 ? round(d(p, "PositionSum")) : round(price * quantity);
                checkTotal = round(checkTotal + sum);
                checkLines.add(String.format(Locale.US, "%s %.3f x %.2f = %.2f НДС%d", s(p, "Name"), quantity, price, sum, i(p, "TaxNumber")));
                break;
            }
            case "Payment":
                requireCheck();
                if (d(p, "Summ") <= 0)
                    throw badParam("Summ");
                if (i(p, "TypeClose") < 0 || i(p, "TypeClose") > 9)
                    throw badParam("TypeClose");
                checkPaid = round(checkPaid + d(p, "Summ"));
                checkLines.add(String.format(Locale.US, "ОПЛАТА %d %.2f", i(p, "TypeClose"), d(p, "Summ")));
                out.put("Remainder", Math.max(0, round(checkTotal - checkPaid)));
                out.put("Change", Math.max(0, round(checkPaid - checkTotal)));
                break;
            case "CloseCheck":
                requireCheck();
                if (checkPaid < checkTotal)
                    checkLines.add(String.format(Locale.US, "ОПЛАТА %d %.2f", i(p, "TypeClose"), round(checkTotal - checkPaid)));
                for (Map.Entry<Integer, String> e : checkProperties.entrySet())
                    checkLines.add(e.getKey() + ": " + e.getValue());
                sessionChecks++;
                lastCheckSumm = checkTotal;
                lastCheckDate = new Date();
                checkLines.add(0, String.format(Locale.US, "ЧЕК %d ТИП %d", sessionChecks, checkState));
                checkLines.add(String.format(Locale.US, "ИТОГ %.2f", checkTotal));
                if (checkPrinted)
                    tape.addAll(checkLines);
                document(checkLines.toArray(new String[0]));
                lastSign = sign(documents.get(documents.size() - 1));
                checkState = 0;
                out.put("CheckState", 0);
                out.put("CheckNumber", sessionChecks);
                out.put("DocNumber", docNumber);
                break;
            case "CancelCheck":
                if (checkState == 0)
                    throw fail(-16, "Не поддерживается в данном режиме");
                checkState = 0;
                tape.add("ЧЕК АННУЛИРОВАН");
                out.put("CheckState", 0);
                break;
            case "Report":
                if (i(p, "ReportType") == IFptr.REPORT_Z) {
                    requireMode(3);
                    if (!sessionOpened)
                        throw fail(-31, "Смена закрыта");
                    sessionOpened = false;
                    lastClosedSession++;
                    document("ЗАКРЫТИЕ СМЕНЫ " + lastClosedSession, "ЧЕКОВ " + sessionChecks);
                    sessionChecks = 0;
                    out.put("SessionOpened", false);
                } else if (i(p, "ReportType") == IFptr.REPORT_X) {
                    requireMode(2);
                    tape.add("X-ОТЧЕТ СМЕНА " + (lastClosedSession + 1) + " ЧЕКОВ " + sessionChecks);
                } else
                    throw fail(-12, "Не поддерживается в данной версии оборудования");
                break;
            case "GetRegister":
                switch (i(p, "RegisterNumber")) {
                    case 21:
                        out.put("Session", lastClosedSession);
                        break;
                    case 47:
                        out.put("SerialNumber", fnSerialNumber);
                        break;
                    case 51:
                        if (lastCheckDate == null)
                            throw fail(-34, "Нет данных");
                        out.put("Summ", lastCheckSumm);
                        out.put("Date", lastCheckDate);
                        out.put("Time", lastCheckDate);
                        break;
                    case 52:
                        out.put("DocNumber", docNumber);
                        out.put("Value", lastSign);
                        break;
                    case 53:
                        out.put("CheckNumber", sessionChecks);
                        break;
                    default:
                        throw fail(-12, "Не поддерживается в данной версии оборудования");
                }
                break;
            case "WriteFiscalProperty": {
                int number = i(p, "FiscalPropertyNumber");
                if (number <= 0)
                    throw badParam("FiscalPropertyNumber");
                if (checkState != 0)
                    checkProperties.put(number, s(p, "FiscalPropertyValue"));
                else if (!fiscal)
                    fnProperties.put(number, new String[] {String.valueOf(i(p, "FiscalPropertyType")), s(p, "FiscalPropertyValue")});
                else
                    throw fail(-35, "ККТ уже зарегистрирована");
                break;
            }
            case "ReadFiscalProperty": {
                String[] value = fnProperties.get(i(p, "FiscalPropertyNumber"));
                if (value == null)
                    throw fail(-34, "Нет данных");
                out.put("FiscalPropertyValue", i(p, "FiscalPropertyType") == IFptr.FISCAL_PROPERTY_TYPE_RAW ? raw(value) : value[1]);
                break;
            }
            case "Fiscalization":
                if (fiscal)
                    throw fail(-35, "ККТ уже зарегистрирована");
                for (int number : new int[] {1018, 1037})
                    if (!fnProperties.containsKey(number))
                        throw badParam(String.valueOf(number));
                fiscal = true;
                document("РЕГИСТРАЦИЯ", "ИНН " + fnProperties.get(1018)[1], "РН ККТ " + fnProperties.get(1037)[1]);
                out.put("Fiscal", true);
                break;
            case "SetCaption":
                requireMode(4);
                captions.put(i(p, "CaptionPurpose"), s(p, "Caption"));
                break;
            case "GetCaption":
                requireMode(4);
                out.put("Caption", captions.containsKey(i(p, "CaptionPurpose")) ? captions.get(i(p, "CaptionPurpose")) : "");
                break;
            case "PrintString":
            case "PrintFormattedText":
                tape.add(s(p, "Caption"));
                break;
            case "PrintBarcode":
                if (s(p, "Barcode").isEmpty())
                    throw badParam("Barcode");
                tape.add((i(p, "BarcodeType") == IFptr.BARCODE_TYPE_QRCODE ? "[QR] " : "[" + i(p, "BarcodeType") + "] ") + s(p, "Barcode"));
                break;
            default:
                throw fail(-12, "Не поддерживается в данной версии оборудования");
        }
    }

    /** A registration value as the driver gives raw ones: hex bytes, numbers little-endian. */
    private static String raw(String[] value) {
        StringBuilder hex = new StringBuilder();
        int type = Integer.parseInt(value[0]);
        if (type >= IFptr.FISCAL_PROPERTY_TYPE_BYTE && type <= IFptr.FISCAL_PROPERTY_TYPE_INT32) {
            long number = Long.parseLong(value[1]);
            int size = type == IFptr.FISCAL_PROPERTY_TYPE_BYTE ? 1 : type == IFptr.FISCAL_PROPERTY_TYPE_INT16 ? 2 : 4;
            for (int b = 0; b < size; b++)
                hex.append(String.format("%02X", (number >> (8 * b)) & 0xFF));
        } else {
            for (byte b : value[1].getBytes(java.nio.charset.StandardCharsets.UTF_8))
                hex.append(String.format("%02X", b & 0xFF));
        }
        return hex.toString();
    }

    /** Stores a fiscal document, numbered in order. */
    private void document(String... lines) {
        docNumber++;
        StringBuilder text = new StringBuilder("ФД " + docNumber);
        for (String line : lines)
            text.append('\n').append(line);
        documents.add(text.toString());
    }

    /** The document's fiscal sign: a checksum of its text under the storage's serial number. */
    private double sign(String document) {
        CRC32 crc = new CRC32();
        crc.update((fnSerialNumber + document).getBytes(java.nio.charset.StandardCharsets.UTF_8));
        return crc.getValue();
    }
}
