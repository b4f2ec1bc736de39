// Stand-in for App Center Crashes (a crash-reporting service): on an uncaught exception it writes
// the stack trace and the listener's attachments into files/error/<report id>/, the queue a sender
// would upload, and hands the exception on. Sends nothing; native minidumps go under
// files/error/minidump/new.
package com.microsoft.appcenter.crashes;

import android.app.Application;

import com.microsoft.appcenter.crashes.ingestion.models.ErrorAttachmentLog;
import com.microsoft.appcenter.crashes.model.ErrorReport;
import com.microsoft.appcenter.utils.async.AppCenterFuture;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.Date;
import java.util.UUID;

public final class Crashes {
    private static AbstractCrashesListener sListener;
    private static File sErrorDir;

    public static void setListener(AbstractCrashesListener listener) {
        sListener = listener;
    }

    public static AppCenterFuture<String> getMinidumpDirectory() {
        File dir = new File(sErrorDir, "minidump/new");
        dir.mkdirs();
        return dir::getPath;
    }

    /** Called by AppCenter.start; the handler is installed once, a later start moves the queue. */
    public static void start(Application application) {
        boolean started = sErrorDir != null;
        sErrorDir = new File(application.getFilesDir(), "error");
        if (started) {
            return;
        }
        Date startTime = new Date();
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            File report = new File(sErrorDir, UUID.randomUUID().toString());
            report.mkdirs();
            try (PrintStream out = new PrintStream(new File(report, "stacktrace.txt"))) {
                e.printStackTrace(out);
                // Attachments are asked for at crash time, unlike App Center, which asks the
                // listener when it sends the report on a later launch.
                Iterable<ErrorAttachmentLog> attachments =
                        sListener == null ? null : sListener.getErrorAttachments(new ErrorReport(startTime));
                if (attachments != null) {
                    for (ErrorAttachmentLog a : attachments) {
                        try (FileOutputStream f = new FileOutputStream(new File(report, a.getFileName()))) {
                            f.write(a.getData());
                        }
                    }
                }
            } catch (IOException ignored) {
                // The report stays as far as it got.
            }
            if (previous != null) {
                previous.uncaughtException(thread, e);
            }
        });
    }
}
