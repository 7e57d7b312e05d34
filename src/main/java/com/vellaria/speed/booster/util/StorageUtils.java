package com.vellaria.speed.booster.util;

import android.os.Environment;
import android.os.StatFs;

/**
 * Size of the internal (data) storage, as StatFs reports it, in bytes.
 */
public class StorageUtils {

    public static long getTotalStorage() {
        return new StatFs(Environment.getDataDirectory().getPath()).getTotalBytes();
    }

    /**
     * Counts the bytes usable by apps, which can be fewer than the free bytes.
     */
    public static long getAvailableStorage() {
        return new StatFs(Environment.getDataDirectory().getPath()).getAvailableBytes();
    }
}
