/*
 * Checks that a Java crash leaves a report whose attachment is a zip of today's log file only, and
 * that a day without logs yields a plain-text note instead. The first test writes a log dated
 * today and one from another day into the system log folder, then initializes crash reporting. It
 * calls the default uncaught handler directly and searches the app's error folder for the zip. The
 * native handler setup is recorded rather than run, so the test can check that the folder it
 * received exists.
 */
package ru.soldalia.mobile.crashreport;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import com.microsoft.appcenter.crashes.ingestion.models.ErrorAttachmentLog;
import com.microsoft.appcenter.crashes.model.ErrorReport;

import ru.soldalia.mobile.STMobile;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = CrashReportTest.NativeSide.class)
public class CrashReportTest {
    /** Records the folder handed to the native crash handler. */
    @Implements(AppCenterInitializer.class)
    public static class NativeSide {
        /**
         * Set by setupNativeExceptionHandler during setupNativeCrashesListener, and read right
         * after that call.
         */
        static String dir;

        @Implementation
        protected static void setupNativeExceptionHandler(String someDir) {
            dir = someDir;
        }
    }

    @Test
    public void crashReportCarriesTodaysLogsZipped() throws Exception {
        // Log names carry the day as two-digit year, month and day, so the file written next
        // matches today while main-000101.log does not.
        String day = new SimpleDateFormat("yyMMdd").format(new Date());
        File logs = new File(STMobile.SYS_LOGS);
        logs.mkdirs();
        Files.write(new File(logs, "main-" + day + ".log").toPath(), "12:00 start\n12:01 crash ahead\n".getBytes(StandardCharsets.UTF_8));
        Files.write(new File(logs, "main-000101.log").toPath(), "old day".getBytes(StandardCharsets.UTF_8));

        Application app = RuntimeEnvironment.getApplication();
        CrashReport.initialize(app);
        CrashReport.setupNativeCrashesListener();
        assertTrue(new File(NativeSide.dir).isDirectory());

        // The handler is invoked on the test thread instead of by throwing, and the zip is
        // searched for right after, so the test relies on the handler that initialize installed
        // writing the report before it returns.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));

        // Keeps only the subfolders of files/error that hold a zip named after today. Exactly one
        // is expected, so a second report from the same day would break the count.
        File[] zips = new File(app.getFilesDir(), "error").listFiles((d, n) -> new File(d, n + "/stmobile-" + day + "-log.zip").isFile());
        assertEquals(1, zips.length);
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(new File(zips[0], "stmobile-" + day + "-log.zip")))) {
            ZipEntry entry = zip.getNextEntry();
            assertEquals("main-" + day + ".log", entry.getName());
            assertArrayEquals("12:00 start\n12:01 crash ahead\n".getBytes(StandardCharsets.UTF_8), zip.readAllBytes());
            // A null next entry proves that the other day's log was left out of the zip.
            assertEquals(null, zip.getNextEntry());
        }
    }

    @Test
    public void dayWithoutLogsIsSaidInTheAttachment() {
        // An ErrorReport stamped at the epoch matches no written log day. The listener is expected
        // to return a text note as its first attachment.
        ErrorAttachmentLog only = new CustomCrashesListener().getErrorAttachments(new ErrorReport(new Date(0))).iterator().next();
        assertEquals("log.txt", only.getFileName());
        assertEquals("Logs not found", new String(only.getData(), StandardCharsets.UTF_8));
    }
}
