/*
 * Writes and reads whole text files by path and reports failures through logs and return values
 * rather than exceptions.
 */
package ru.soldalia.mobile.utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;

import ru.soldalia.mobile.LogJni;

public class TextFile {
    private static final String TAG = "TextFile";

    /**
     * key is the file path, and the file's old content is replaced by value. The finally block
     * closes the writer on both paths, even after the early return of true.
     */
    public static boolean write(String key, String value) {
        FileWriter fw = null;
        try {
            fw = new FileWriter(key, false);
            fw.write(value);
            fw.flush();

            return true;
        }
        catch (Exception ex) {
            LogJni.e(TAG, "write: " + ex.toString());
        }
        finally {
            if (fw != null) {
                try {
                    fw.close();
                }
                catch (Exception ex) {
                    LogJni.e(TAG, "write close: " + ex.toString());
                }
            }
        }

        return false;
    }

    /**
     * Returns "" for a directory or a missing path and null when reading throws. Otherwise it
     * returns the content with line breaks removed, because readLine strips them, so "a\nb" comes
     * back as "ab".
     */
    public static String read(String filepath) {
        BufferedReader br = null;
        try {
            File file = new File(filepath);
            if (file.isDirectory()) {
                LogJni.e(TAG, "filepath is directory, path: " + filepath);
                return "";
            }
            if (!file.exists()) {
                LogJni.w(TAG, "file not exists, path: " + filepath);
                return "";
            }

            br = new BufferedReader(new FileReader(filepath));
            StringBuilder builder = new StringBuilder();
            String line;
            while ((line = br.readLine()) != null) {
                builder.append(line);
            }
            br.close();
            return builder.toString();
        }
        catch (Exception ex) {
            LogJni.e(TAG, "read: " + ex.toString());
        }
        finally {
            if (br != null) {
                try {
                    br.close();
                }
                catch (Exception ex) {
                    LogJni.e(TAG, "read close: " + ex.toString());
                }
            }
        }

        return null;
    }
}
