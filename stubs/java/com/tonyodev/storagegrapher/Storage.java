// Stand-in for the Storage helpers of the StorageGrapher library (com.tonyodev.storagegrapher),
// which no served Maven repository provides: only the members this app calls.
package com.tonyodev.storagegrapher;

import android.content.Context;
import android.text.format.Formatter;

import java.io.File;

public final class Storage {
    private Storage() {
    }

    /** [part] as a percentage (0 to 100) of [total]; 0 when the total is 0. */
    public static float getPercentage(long part, long total) {
        return total <= 0 ? 0f : part * 100f / total;
    }

    /** The bytes of every file under [dir] (the file's own length when it is not a directory). */
    public static long getDirectorySize(File dir) {
        if (!dir.isDirectory()) {
            return dir.length();
        }
        long size = 0;
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getDirectorySize(child);
            }
        }
        return size;
    }

    /** [bytes] as the platform shows a size, e.g. "1.5 GB". */
    public static String getFormattedStorageAmount(Context context, long bytes) {
        return Formatter.formatFileSize(context, bytes);
    }
}
