// Stand-in for Firebase ML Vision's on-device text recognizer (not served): Debian's Tesseract
// (package tesseract-ocr, run as a process) reads the frame's luminance plane; its word table is
// grouped into blocks and lines. Runs off the main thread; the task's listeners run on the main
// thread.
package com.google.firebase.ml.vision.text;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class FirebaseVisionTextRecognizer {
    private static final Executor WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "vision-text");
        t.setDaemon(true);
        return t;
    });

    public Task<FirebaseVisionText> processImage(FirebaseVisionImage image) {
        return Tasks.call(WORKER, () -> recognize(image));
    }

    private static FirebaseVisionText recognize(FirebaseVisionImage image) throws IOException, InterruptedException {
        File pgm = File.createTempFile("frame", ".pgm");
        try {
            try (OutputStream out = new FileOutputStream(pgm)) {
                out.write(("P5\n" + image.getWidth() + " " + image.getHeight() + "\n255\n").getBytes(StandardCharsets.US_ASCII));
                out.write(image.getLuminance());
            }
            // Without the tesseract program on the PATH, start throws IOException and the task
            // fails; the served recognizer needs no outside program.
            Process p = new ProcessBuilder("tesseract", pgm.getPath(), "stdout", "tsv")
                    .redirectError(ProcessBuilder.Redirect.DISCARD).start();
            // Block number -> (paragraph/line key -> line text), in reading order.
            Map<String, Map<String, StringBuilder>> blocks = new LinkedHashMap<>();
            try (BufferedReader in = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
                String row;
                while ((row = in.readLine()) != null) {
                    // level page block par line word left top width height conf text
                    String[] f = row.split("\t", -1);
                    if (f.length < 12 || !"5".equals(f[0]) || f[11].trim().isEmpty()) {
                        continue;
                    }
                    StringBuilder line = blocks.computeIfAbsent(f[1] + "." + f[2], k -> new LinkedHashMap<>())
                            .computeIfAbsent(f[3] + "." + f[4], k -> new StringBuilder());
                    line.append(line.length() > 0 ? " " : "").append(f[11].trim());
                }
            }
            if (p.waitFor() != 0) {
                throw new IOException("tesseract exited with " + p.exitValue());
            }
            List<FirebaseVisionText.TextBlock> result = new ArrayList<>();
            for (Map<String, StringBuilder> lines : blocks.values()) {
                result.add(new FirebaseVisionText.TextBlock(String.join("\n", lines.values())));
            }
            return new FirebaseVisionText(result);
        } finally {
            pgm.delete();
        }
    }
}
