/*
 * Drives FptrProxy, used through IFptr, against a DriverServer that fronts a VirtualPrinter on a
 * local port. The main test configures the connection with a settings XML and opens a session. It
 * sees a payment refused outside a receipt, prints a two-item receipt, reads registers back and
 * checks the printed document. It then closes the server and expects the error handler to be
 * called once. The second test applies a single setting over the defaults.
 */
package com.obvonex.drivers.fptr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FptrProxyTest {
    @Test
    public void receiptThroughTheDriverServer() throws Exception {
        VirtualPrinter printer = new VirtualPrinter("00106712345678", "9999078900004321");
        try (DriverServer server = new DriverServer(printer)) {
            Application context = RuntimeEnvironment.getApplication();
            IFptr proxy = new FptrProxy();
            proxy.create(context);
            List<Integer> lost = new ArrayList<Integer>();
            // Each error code the proxy reports through its handler is collected here; the last
            // assert expects exactly one.
            proxy.put_ErrorHandler(lost::add);
            assertEquals(0, proxy.put_DeviceSettings("<?xml version=\"1.0\" encoding=\"UTF-8\"?><settings version=\"4\">"
                    + "<value name=\"IPAddress\">127.0.0.1</value><value name=\"IPPort\">" + server.getPort() + "</value></settings>"));
            assertEquals(0, proxy.put_DeviceEnabled(true));

            proxy.put_Mode(1);
            assertEquals(0, proxy.SetMode());
            assertEquals(0, proxy.OpenSession());
            // A payment outside a receipt is refused by the printer.
            proxy.put_Summ(10);
            assertEquals(-1, proxy.Payment());
            assertEquals(-32, proxy.get_ResultCode());
            assertEquals("Чек не открыт", proxy.get_ResultDescription());

            proxy.put_CheckType(1);
            proxy.put_PrintCheck(true);
            assertEquals(0, proxy.OpenCheck());
            // Each row is name, price, quantity and tax number; the total is 2 × 45.50 + 1 × 80 =
            // 171.00.
            String[][] items = {{"Хлеб", "45.5", "2", "2"}, {"Молоко", "80", "1", "3"}};
            for (String[] item : items) {
                proxy.put_Name(item[0]);
                proxy.put_Price(Double.parseDouble(item[1]));
                proxy.put_Quantity(Double.parseDouble(item[2]));
                proxy.put_TaxNumber(Integer.parseInt(item[3]));
                assertEquals(0, proxy.Registration());
            }
            proxy.put_Summ(200);
            proxy.put_TypeClose(0);
            assertEquals(0, proxy.Payment());
            // Paying 200 against the 171.00 total leaves 29.00 change.
            assertEquals(29.0, proxy.get_Change(), 0.001);
            assertEquals(0, proxy.CloseCheck());

            proxy.put_RegisterNumber(51);
            // The register number chooses what GetRegister fills: 51 gives the sum 171 and today's
            // date, 53 the receipt number 1, 52 the document number 2.
            assertEquals(0, proxy.GetRegister());
            assertEquals(171.0, proxy.get_Summ(), 0.001);
            assertEquals(new SimpleDateFormat("dd.MM.yyyy").format(new Date()), new SimpleDateFormat("dd.MM.yyyy").format(proxy.get_Date()));
            proxy.put_RegisterNumber(53);
            assertEquals(0, proxy.GetRegister());
            assertEquals(1, proxy.get_CheckNumber());
            proxy.put_RegisterNumber(52);
            assertEquals(0, proxy.GetRegister());
            assertEquals(2, proxy.get_DocNumber());
            // The receipt is the printer's second document, matching document number 2; each item
            // line reads quantity × price = amount.
            assertEquals(printer.documents().get(1), String.join("\n", "ФД 2", "ЧЕК 1 ТИП 1",
                    "Хлеб 2.000 x 45.50 = 91.00 НДС2", "Молоко 1.000 x 80.00 = 80.00 НДС3", "ОПЛАТА 0 200.00", "ИТОГ 171.00"));

            // The server goes away: the caller hears of it once.
            server.close();
            // With the server closed, both status calls fail, yet the handler has received -21
            // only once.
            assertEquals(-1, proxy.GetStatus());
            assertEquals(-1, proxy.GetStatus());
            assertEquals(List.of(-21), lost);
        }
    }

    @Test
    public void singleSettingsApplyOverTheDefaults() {
        IFptr proxy = new FptrProxy();
        proxy.create(RuntimeEnvironment.getApplication());
        proxy.put_DeviceSingleSetting("IPAddress", "127.0.0.1");
        proxy.ApplySingleSettings();
        // The default port stays, so enabling tries 127.0.0.1 on it (nothing listens there).
        assertEquals(-1, proxy.put_DeviceEnabled(true));
        assertEquals(1, proxy.get_ReportType());
        assertEquals(100.0, proxy.get_Scale(), 0.001);
        assertTrue(proxy.get_ClearFlag());
    }
}
