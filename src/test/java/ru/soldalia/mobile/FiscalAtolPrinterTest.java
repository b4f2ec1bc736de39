/*
 * Exercises the static FiscalAtolPrinter facade against a virtual fiscal printer reached through
 * the shadowed native driver. Before each test the printer is registered through a separate Fptr
 * session, which is then destroyed, and FiscalAtolPrinter is given the activity and the USB
 * settings. The tests open shifts, build receipts, print, and read back fiscal data, comparing it
 * with the printer's paper tape and its list of fiscal documents. Driver failures surface either
 * as false results or as exceptions whose message carries the driver's code and text.
 */
package ru.soldalia.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;

import com.obvonex.drivers.fptr.Fptr;
import com.obvonex.drivers.fptr.IFptr;
import com.obvonex.drivers.fptr.ShadowIFptrNative;
import com.obvonex.drivers.fptr.VirtualPrinter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FiscalAtolPrinterTest {
    /**
     * USB settings for model 67 with the same Vid and Pid the settings screen tests use; the error
     * test derives a variant without a port by replacing the port value.
     */
    static final String USB = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><settings version=\"4\">"
            + "<value name=\"Model\">67</value><value name=\"Port\">USB</value>"
            + "<value name=\"Vid\">10473</value><value name=\"Pid\">355</value></settings>";

    private VirtualPrinter printer;

    /** The printer is registered (INN, RNM, tax system, FNS site) through the driver, then set up as the app does. */
    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Clears the shadowed driver's device so each test starts from an unregistered printer.
        ShadowIFptrNative.reset();
        printer = ShadowIFptrNative.device();
        IFptr service = new Fptr();
        service.create(activity);
        service.put_DeviceSettings(USB);
        service.put_DeviceEnabled(true);
        String[][] registration = {{"1018", "5", "7701234567"}, {"1037", "5", "0000000001012345"}, {"1062", "1", "4"}};
        for (String[] property : registration) {
            service.put_FiscalPropertyNumber(Integer.parseInt(property[0]));
            service.put_FiscalPropertyType(Integer.parseInt(property[1]));
            service.put_FiscalPropertyValue(property[2]);
            // Each registration property must be written with result 0 before Fiscalization is
            // called.
            assertEquals(0, service.WriteFiscalProperty());
        }
        assertEquals(0, service.Fiscalization());
        service.put_Mode(4);
        service.SetMode();
        service.put_CaptionPurpose(296);
        service.put_Caption("www.nalog.gov.ru");
        assertEquals(0, service.SetCaption());
        // The registration session is closed before FiscalAtolPrinter opens its own connection to
        // the same device.
        service.destroy();

        FiscalAtolPrinter.setActivity(activity);
        FiscalAtolPrinter.setSettings(USB);
        FiscalAtolPrinter.sendNewSettings(USB);
    }

    @Test
    public void dayWithReceiptIsReadBackAndClosed() throws Exception {
        assertTrue(FiscalAtolPrinter.printerInited());
        assertTrue(FiscalAtolPrinter.isFiscal());
        assertEquals(printer.serialNumber, FiscalAtolPrinter.serialNumber());
        assertEquals("7701234567", FiscalAtolPrinter.inn());
        assertEquals("0000000001012345", FiscalAtolPrinter.rnm());
        assertEquals(2, FiscalAtolPrinter.osn());
        assertEquals("www.nalog.gov.ru", FiscalAtolPrinter.fnsWebsite());
        assertEquals(printer.fnSerialNumber, FiscalAtolPrinter.fnSerialNumber());

        assertFalse(FiscalAtolPrinter.isDayOpen());
        assertTrue(FiscalAtolPrinter.openDay());
        assertTrue(FiscalAtolPrinter.isDayOpen());
        // Opening a shift that is already open returns false and leaves shift 1 open.
        assertFalse(FiscalAtolPrinter.openDay());
        assertEquals(1, FiscalAtolPrinter.sessionNumber());

        assertTrue(FiscalAtolPrinter.init());
        assertTrue(FiscalAtolPrinter.addSku("Хлеб", 45.5, 2, 10, 8.27, 91));
        assertTrue(FiscalAtolPrinter.addSku("Молоко", 80, 1, 18, 12.2, 80));
        // The third position is refused, so the receipt total stays 91 + 80 = 171 and the payment
        // of 200 exceeds it.
        assertFalse(FiscalAtolPrinter.addSku("Сыр", 300, 1, 20, 50, 300));
        assertTrue(FiscalAtolPrinter.addSummary("Наличными", 200));
        assertTrue(FiscalAtolPrinter.close());

        // The total comes back as a double's text, hence 171.0 rather than 171.00.
        assertEquals("171.0", FiscalAtolPrinter.lastCheckSumm());
        assertEquals(1, FiscalAtolPrinter.sessionCheckNumber());
        // Document 3 is the receipt; counting documents from zero it is entry 2 below, after two
        // earlier documents.
        assertEquals(3, FiscalAtolPrinter.latestDocNumber());
        assertTrue(FiscalAtolPrinter.latestDocFpNumber() > 0);
        assertTrue(FiscalAtolPrinter.lastCheckDateTime().startsWith(new SimpleDateFormat("MM/dd/yyyy").format(new Date())));
        String receipt = printer.documents().get(2);
        // The assertion message is the receipt text, so a failure shows what was printed.
        assertTrue(receipt, receipt.contains("Хлеб 2.000 x 45.50 = 91.00 НДС2") && receipt.contains("Молоко 1.000 x 80.00 = 80.00 НДС3")
                && receipt.contains("ОПЛАТА 0 200.00") && receipt.contains("ИТОГ 171.00") && !receipt.contains("Сыр"));

        assertTrue(FiscalAtolPrinter.printReport());
        assertTrue(FiscalAtolPrinter.closeDay());
        assertFalse(FiscalAtolPrinter.isDayOpen());
        // Closing the shift moves the counter on to the next shift number.
        assertEquals(2, FiscalAtolPrinter.sessionNumber());
        // The X-report goes only to the paper tape, while the shift closing is the next fiscal
        // document, number 4.
        assertTrue(printer.tape().contains("X-ОТЧЕТ СМЕНА 1 ЧЕКОВ 1"));
        assertEquals("ФД 4\nЗАКРЫТИЕ СМЕНЫ 1\nЧЕКОВ 1", printer.documents().get(3));

        assertTrue(FiscalAtolPrinter.destroyPrinter());
        // After destroyPrinter the facade reports no printer.
        assertFalse(FiscalAtolPrinter.printerInited());
    }

    @Test
    public void digitalReceiptGoesToTheCustomerNotThePaper() throws Exception {
        FiscalAtolPrinter.openDay();
        assertTrue(FiscalAtolPrinter.openCheck(1, false, false));
        // The customer's address is stored in the receipt document under tag 1008, and the item
        // lines are then kept off the paper tape.
        assertTrue(FiscalAtolPrinter.setPrintDigitalCheck("buyer@example.com"));
        FiscalAtolPrinter.addSku("Хлеб", 45.5, 1, 0, 0, 45.5);
        assertTrue(FiscalAtolPrinter.close());

        List<String> documents = printer.documents();
        assertTrue(documents.get(documents.size() - 1).contains("1008: buyer@example.com"));
        assertTrue(documents.get(documents.size() - 1).contains("Хлеб 1.000 x 45.50 = 45.50 НДС4"));
        // None of the receipt's items reaches the tape.
        assertFalse(String.join("\n", printer.tape()).contains("Хлеб"));
    }

    @Test
    public void printing() {
        // Each print call below appends to the tape, checked in order at the end.
        assertTrue(FiscalAtolPrinter.printText("Спасибо за покупку"));
        assertTrue(FiscalAtolPrinter.printDoubleSizeText("ИТОГ 171.00", 1, 1));
        assertTrue(FiscalAtolPrinter.printLine());
        // The firm block prints the name, then the INN line, then the address, which is not the
        // order of the arguments.
        assertTrue(FiscalAtolPrinter.addFirm("ООО Ромашка", "Москва", "7701234567"));
        assertTrue(FiscalAtolPrinter.printQrCode("t=20261214T1000&s=171.00"));
        // An empty QR payload is refused and adds no tape line.
        assertFalse(FiscalAtolPrinter.printQrCode(""));

        assertEquals(List.of("Спасибо за покупку", "ИТОГ 171.00", "__________________________", "ООО Ромашка",
                "ИНН 7701234567", "Москва", "[QR] t=20261214T1000&s=171.00"), printer.tape());
    }

    @Test
    public void driverErrorsReachTheCaller() throws Exception {
        // A shift is opened so the failures below come from the receipt calls alone.
        FiscalAtolPrinter.openDay();
        try {
            FiscalAtolPrinter.openCheck(99, false, true);
            fail();
        } catch (Exception e) {
            // The exception message is the driver's error code in brackets, followed by its text
            // and the parameter name.
            assertEquals("[-6] Неверное значение параметра (CheckType)", e.getMessage());
        }
        try {
            FiscalAtolPrinter.payment(100, 0);
            fail();
        } catch (Exception e) {
            // The failed openCheck left no receipt open, so payment fails with the driver's
            // not-open error.
            assertEquals("[-32] Чек не открыт", e.getMessage());
        }
        // close reports its failure as false instead of throwing.
        assertFalse(FiscalAtolPrinter.close());
        // A position or a payment the printer refuses is not reported as done.
        assertFalse(FiscalAtolPrinter.addSku("Хлеб", 45.5, 1, 10, 4.14, 45.5));
        assertFalse(FiscalAtolPrinter.addSummary("Наличными", 100));

        // With no port in the settings the printer can't be reached.
        FiscalAtolPrinter.setSettings(USB.replace(">USB<", ">NONE<"));
        FiscalAtolPrinter.sendNewSettings("");
        assertFalse(FiscalAtolPrinter.isDayOpen());
        assertFalse(FiscalAtolPrinter.printText("Спасибо за покупку"));
    }
}
