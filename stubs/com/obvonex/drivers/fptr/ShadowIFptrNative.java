// Stand-in for the native fiscal-printer driver libfptr (absent here), as a Robolectric shadow of IFptrNative.
package com.obvonex.drivers.fptr;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

import java.io.StringReader;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the native fiscal-printer driver libfptr behind IFptrNative (a Robolectric shadow,
 * listed in robolectric.properties): each handle from createInterface is one driver instance with
 * its own properties (put/get) and device settings, and its commands run on the one attached
 * printer, a VirtualPrinter. Natives not listed here keep Robolectric's default (0/false/null).
 */
@Implements(IFptrNative.class)
public class ShadowIFptrNative {
    /** The driver's own defaults: no port chosen until the settings say which. */
    static final String DEFAULT_SETTINGS = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><settings version=\"4\">"
            + "<value name=\"Port\">NONE</value><value name=\"Protocol\">0</value>"
            + "<value name=\"UserPassword\">30</value><value name=\"AccessPassword\">0</value></settings>";

    private static VirtualPrinter device = new VirtualPrinter("00106712345678", "9999078900004321");
    private static final Map<Long, Map<String, Object>> handles = new HashMap<Long, Map<String, Object>>();
    private static long lastHandle = 0;

    /** The printer the driver is attached to. */
    public static VirtualPrinter device() {
        return device;
    }

    /** A new printer and no driver instances (the sandbox keeps statics between tests). */
    public static void reset() {
        device = new VirtualPrinter("00106712345678", "9999078900004321");
        handles.clear();
    }

    private static Map<String, Object> props(long handle) {
        Map<String, Object> props = handles.get(handle);
        if (props == null)
            throw new IllegalStateException("no driver interface " + handle);
        return props;
    }

    private static int act(long handle, String method) {
        return (Integer) device.run(method, props(handle)).get("ResultCode");
    }

    /** A value of the settings XML: "" when absent, null when the XML can't be read. */
    private static String setting(String xml, String key) {
        try {
            XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
            parser.setInput(new StringReader(xml));
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next())
                if (event == XmlPullParser.START_TAG && parser.getName().equals("value") && key.equals(parser.getAttributeValue(null, "name")))
                    return parser.nextText();
        } catch (Exception e) {
            return null;
        }
        return "";
    }

    @Implementation
    protected long createInterface(int interfaceType, Object androidContext) {
        Map<String, Object> props = new HashMap<String, Object>();
        props.put("DeviceSettings", DEFAULT_SETTINGS);
        handles.put(++lastHandle, props);
        return lastHandle;
    }

    @Implementation
    protected void destroyInterface(long handle) {
        handles.remove(handle);
    }

    @Implementation
    protected String getDeviceSettings(long handle) {
        return (String) props(handle).get("DeviceSettings");
    }

    @Implementation
    protected int putDeviceSettings(long handle, String value) {
        if (value == null || setting(value, "Port") == null)
            return error(handle, -6, "Неверное значение параметра", "DeviceSettings");
        props(handle).put("DeviceSettings", value);
        return 0;
    }

    @Implementation
    protected int putDeviceEnabled(long handle, boolean value) {
        if (value && !device.reachable(setting(getDeviceSettings(handle), "Port")))
            return error(handle, -1, "Нет связи", "");
        props(handle).put("DeviceEnabled", value);
        return error(handle, 0, "Ошибок нет", "");
    }

    private static int error(long handle, int code, String description, String badParam) {
        props(handle).put("ResultCode", code);
        props(handle).put("ResultDescription", description);
        props(handle).put("BadParamDescription", badParam);
        return code;
    }

    @Implementation protected int SetMode(long handle) { return act(handle, "SetMode"); }
    @Implementation protected int GetStatus(long handle) { return act(handle, "GetStatus"); }
    @Implementation protected int GetCurrentStatus(long handle) { return act(handle, "GetCurrentStatus"); }
    @Implementation protected int CancelCheck(long handle) { return act(handle, "CancelCheck"); }
    @Implementation protected int OpenCheck(long handle) { return act(handle, "OpenCheck"); }
    @Implementation protected int Registration(long handle) { return act(handle, "Registration"); }
    @Implementation protected int Payment(long handle) { return act(handle, "Payment"); }
    @Implementation protected int CloseCheck(long handle) { return act(handle, "CloseCheck"); }
    @Implementation protected int OpenSession(long handle) { return act(handle, "OpenSession"); }
    @Implementation protected int Report(long handle) { return act(handle, "Report"); }
    @Implementation protected int GetRegister(long handle) { return act(handle, "GetRegister"); }
    @Implementation protected int ReadFiscalProperty(long handle) { return act(handle, "ReadFiscalProperty"); }
    @Implementation protected int WriteFiscalProperty(long handle) { return act(handle, "WriteFiscalProperty"); }
    @Implementation protected int Fiscalization(long handle) { return act(handle, "Fiscalization"); }
    @Implementation protected int SetCaption(long handle) { return act(handle, "SetCaption"); }
    @Implementation protected int GetCaption(long handle) { return act(handle, "GetCaption"); }
    @Implementation protected int PrintString(long handle) { return act(handle, "PrintString"); }
    @Implementation protected int PrintFormattedText(long handle) { return act(handle, "PrintFormattedText"); }
    @Implementation protected int PrintBarcode(long handle) { return act(handle, "PrintBarcode"); }
    @Implementation protected int getMode(long handle) { Object v = props(handle).get("Mode"); return v instanceof Integer ? (Integer) v : 0; }
    @Implementation protected boolean getSessionOpened(long handle) { Object v = props(handle).get("SessionOpened"); return v instanceof Boolean ? (Boolean) v : false; }
    @Implementation protected boolean getFiscal(long handle) { Object v = props(handle).get("Fiscal"); return v instanceof Boolean ? (Boolean) v : false; }
    @Implementation protected boolean getPrintCheck(long handle) { Object v = props(handle).get("PrintCheck"); return v instanceof Boolean ? (Boolean) v : false; }
    @Implementation protected double getSumm(long handle) { Object v = props(handle).get("Summ"); return v instanceof Double ? (Double) v : 0.0; }
    @Implementation protected int getSession(long handle) { Object v = props(handle).get("Session"); return v instanceof Integer ? (Integer) v : 0; }
    @Implementation protected int getCheckNumber(long handle) { Object v = props(handle).get("CheckNumber"); return v instanceof Integer ? (Integer) v : 0; }
    @Implementation protected int getDocNumber(long handle) { Object v = props(handle).get("DocNumber"); return v instanceof Integer ? (Integer) v : 0; }
    @Implementation protected double getValue(long handle) { Object v = props(handle).get("Value"); return v instanceof Double ? (Double) v : 0.0; }
    @Implementation protected String getSerialNumber(long handle) { Object v = props(handle).get("SerialNumber"); return v instanceof String ? (String) v : ""; }
    @Implementation protected Date getDate(long handle) { Object v = props(handle).get("Date"); return v instanceof Date ? (Date) v : null; }
    @Implementation protected Date getTime(long handle) { Object v = props(handle).get("Time"); return v instanceof Date ? (Date) v : null; }
    @Implementation protected String getFiscalPropertyValue(long handle) { Object v = props(handle).get("FiscalPropertyValue"); return v instanceof String ? (String) v : ""; }
    @Implementation protected String getCaption(long handle) { Object v = props(handle).get("Caption"); return v instanceof String ? (String) v : ""; }
    @Implementation protected int getCheckState(long handle) { Object v = props(handle).get("CheckState"); return v instanceof Integer ? (Integer) v : 0; }
    @Implementation protected int getCheckType(long handle) { Object v = props(handle).get("CheckType"); return v instanceof Integer ? (Integer) v : 0; }
    @Implementation protected double getRemainder(long handle) { Object v = props(handle).get("Remainder"); return v instanceof Double ? (Double) v : 0.0; }
    @Implementation protected double getChange(long handle) { Object v = props(handle).get("Change"); return v instanceof Double ? (Double) v : 0.0; }
    @Implementation protected int getResultCode(long handle) { Object v = props(handle).get("ResultCode"); return v instanceof Integer ? (Integer) v : 0; }
    @Implementation protected String getResultDescription(long handle) { Object v = props(handle).get("ResultDescription"); return v instanceof String ? (String) v : ""; }
    @Implementation protected String getBadParamDescription(long handle) { Object v = props(handle).get("BadParamDescription"); return v instanceof String ? (String) v : ""; }
    @Implementation protected boolean getDeviceEnabled(long handle) { Object v = props(handle).get("DeviceEnabled"); return v instanceof Boolean ? (Boolean) v : false; }
    @Implementation protected int putMode(long handle, int value) { props(handle).put("Mode", value); return 0; }
    @Implementation protected int putCheckType(long handle, int value) { props(handle).put("CheckType", value); return 0; }
    @Implementation protected int putTestMode(long handle, boolean value) { props(handle).put("TestMode", value); return 0; }
    @Implementation protected int putPrintCheck(long handle, boolean value) { props(handle).put("PrintCheck", value); return 0; }
    @Implementation protected int putTaxNumber(long handle, int value) { props(handle).put("TaxNumber", value); return 0; }
    @Implementation protected int putPositionSum(long handle, double value) { props(handle).put("PositionSum", value); return 0; }
    @Implementation protected int putQuantity(long handle, double value) { props(handle).put("Quantity", value); return 0; }
    @Implementation protected int putPrice(long handle, double value) { props(handle).put("Price", value); return 0; }
    @Implementation protected int putTextWrap(long handle, int value) { props(handle).put("TextWrap", value); return 0; }
    @Implementation protected int putName(long handle, String value) { props(handle).put("Name", value); return 0; }
    @Implementation protected int putSumm(long handle, double value) { props(handle).put("Summ", value); return 0; }
    @Implementation protected int putTypeClose(long handle, int value) { props(handle).put("TypeClose", value); return 0; }
    @Implementation protected int putReportType(long handle, int value) { props(handle).put("ReportType", value); return 0; }
    @Implementation protected int putRegisterNumber(long handle, int value) { props(handle).put("RegisterNumber", value); return 0; }
    @Implementation protected int putFiscalPropertyType(long handle, int value) { props(handle).put("FiscalPropertyType", value); return 0; }
    @Implementation protected int putFiscalPropertyNumber(long handle, int value) { props(handle).put("FiscalPropertyNumber", value); return 0; }
    @Implementation protected int putFiscalPropertyValue(long handle, String value) { props(handle).put("FiscalPropertyValue", value); return 0; }
    @Implementation protected int putCaptionPurpose(long handle, int value) { props(handle).put("CaptionPurpose", value); return 0; }
    @Implementation protected int putCaption(long handle, String value) { props(handle).put("Caption", value); return 0; }
    @Implementation protected int putAlignment(long handle, int value) { props(handle).put("Alignment", value); return 0; }
    @Implementation protected int putFontDblHeight(long handle, boolean value) { props(handle).put("FontDblHeight", value); return 0; }
    @Implementation protected int putReceiptFontHeight(long handle, int value) { props(handle).put("ReceiptFontHeight", value); return 0; }
    @Implementation protected int putBarcodeType(long handle, int value) { props(handle).put("BarcodeType", value); return 0; }
    @Implementation protected int putBarcode(long handle, String value) { props(handle).put("Barcode", value); return 0; }
    @Implementation protected int putHeight(long handle, int value) { props(handle).put("Height", value); return 0; }
}
