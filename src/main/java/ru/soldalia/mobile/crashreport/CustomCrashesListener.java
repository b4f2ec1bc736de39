/*
 * Builds the attachment sent with a crash report. It collects the files in STMobile.SYS_LOGS whose
 * names end with "-", the app start date in yyMMdd form and ".log", zips them in memory and
 * attaches the zip. A short text attachment explaining why takes its place when no files match,
 * when the raw files exceed 50 MB, when zipping fails or when the zip reaches 7 MB.
 */
package ru.soldalia.mobile.crashreport;

import com.microsoft.appcenter.crashes.AbstractCrashesListener;
import com.microsoft.appcenter.crashes.ingestion.models.ErrorAttachmentLog;
import com.microsoft.appcenter.crashes.model.ErrorReport;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import ru.soldalia.mobile.STMobile;

public class CustomCrashesListener extends AbstractCrashesListener {
    @Override
    public Iterable<ErrorAttachmentLog> getErrorAttachments(ErrorReport report) {
        Date startTime = report.getAppStartTime();
        // Uses the device's default time zone, so the date is the local day on which the app
        // started.
        SimpleDateFormat sdf = new SimpleDateFormat("yyMMdd");
        String dateString = sdf.format(startTime);
        FileFilter fileFilter = new FileFilter() {
            // The date holds only digits, so it matches literally. ".*" may be empty, so a file
            // named "-" plus the date plus ".log" also matches.
            Pattern p = Pattern.compile(".*-"+dateString+"\\.log");

            @Override
            public boolean accept(File file) {
                Matcher m = p.matcher(file.getName());
                return file.isFile() && m.matches();
            }
        };

        File folder = new File(STMobile.SYS_LOGS);
        File[] files = folder.listFiles(fileFilter);

        // listFiles returns null when the folder does not exist or cannot be read, and both cases
        // get the same "not found" text.
        if (files == null || (files != null && files.length == 0)) {
            return Arrays.asList(ErrorAttachmentLog.attachmentWithText("Logs not found", "log.txt"));
        }

        long fullSize = 0;
        for (File file: files) {
            fullSize += file.length();
        }
        // This limit applies to the raw sizes before compression. The zip size is checked
        // separately below.
        if (fullSize > 52428800){ //52428800bytes = 50mb
            return Arrays.asList(ErrorAttachmentLog.attachmentWithText("Logs are too heavy. The size is "+fullSize+" bytes.", "log.txt"));
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            ZipOutputStream zipOutputStream = new ZipOutputStream(baos);

            for (File file: files){
                ZipEntry zipEntry = new ZipEntry(file.getName());
                zipOutputStream.putNextEntry(zipEntry);

                FileInputStream fileInputStream = new FileInputStream(file);
                byte[] buffer = new byte[2048];
                int len;
                // read returns -1 at end of stream, which is what ends the copy.
                while ((len = fileInputStream.read(buffer)) >= 0) {
                    zipOutputStream.write(buffer, 0, len);
                }
                fileInputStream.close();

                zipOutputStream.closeEntry();
            }

            // Closing writes the zip's central directory, so the bytes in baos form a complete
            // archive only after this call.
            zipOutputStream.close();
        } catch (IOException e) {
            return Arrays.asList(ErrorAttachmentLog.attachmentWithText("Log archiving error.\n"+e.toString(), "log.txt"));
        }

        // 7 * 1024 * 1024 = 7340032 bytes, measured on the compressed archive.
        if(baos.size() >= (7 * 1024 * 1024)){
            return Arrays.asList(ErrorAttachmentLog.attachmentWithText("Attachment containing logs is too heavy. The size is "+baos.size()+" bytes.", "log.txt"));
        }

        return Arrays.asList(ErrorAttachmentLog.attachmentWithBinary(baos.toByteArray(), "stmobile-"+dateString+"-log.zip", "application/zip"));
    }
}
