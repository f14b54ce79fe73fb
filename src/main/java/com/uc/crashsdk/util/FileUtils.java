/*
 * Static helpers that read a whole file into a byte array or replace a file's contents. They
 * report failure as null or false instead of throwing, and every error, close errors included,
 * goes to logError under the crashsdk tag.
 */
package com.uc.crashsdk.util;

import android.util.Log;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

/**
 * File helpers of XorFileCodec: whole-file read and write, quiet close, error log.
 */
public final class FileUtils {
    private static final String TAG = "crashsdk";

    private FileUtils() {
    }

    public static boolean isInvalidPath(String path) {
        // trim drops spaces and control characters, so " " or "\t" counts as invalid, just like
        // null and "".
        return path == null || path.trim().length() == 0;
    }

    /**
     * The file's bytes, or null when it can't be read.
     */
    public static byte[] readAllBytes(File file) {
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            // Sized from the length when the file is opened; an empty file gives an empty array,
            // not null.
            byte[] bytes = new byte[(int) file.length()];
            int offset = 0;
            while (offset < bytes.length) {
                // read may return fewer bytes than asked for, so the loop keeps going until the
                // array is full or the stream ends.
                int read = in.read(bytes, offset, bytes.length - offset);
                if (read < 0) {
                    break;
                }
                offset += read;
            }
            return bytes;
        } catch (Throwable t) {
            logError(t);
            return null;
        } finally {
            close(in);
        }
    }

    /**
     * Replaces the file's content; true when all bytes were written.
     */
    public static boolean writeAllBytes(File file, byte[] bytes) {
        FileOutputStream out = null;
        try {
            // FileOutputStream truncates an existing file before the write.
            out = new FileOutputStream(file);
            out.write(bytes);
            out.flush();
            return true;
        } catch (Throwable t) {
            logError(t);
            return false;
        } finally {
            close(out);
        }
    }

    public static void close(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Throwable t) {
            logError(t);
        }
    }

    public static void logError(Throwable t) {
        Log.e(TAG, "file operation failed", t);
    }
}
