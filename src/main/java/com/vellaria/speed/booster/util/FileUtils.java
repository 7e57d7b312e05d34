package com.vellaria.speed.booster.util;

import java.io.File;

/**
 * File name and size helpers for the scanners.
 */
public class FileUtils {

    /**
     * The part of the name after the last dot, or "" when there is none.
     */
    public static String getExtension(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // For example, ".bashrc" gives "bashrc" and "a.tar.gz" gives "gz".
        return dot < 0 ? "" : name.substring(dot + 1);
    }

    /**
     * Bytes of a file, or of everything under a folder; 0 for a missing path.
     */
    public static long getSize(File file) {
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        // listFiles is null when the folder cannot be read, and the folder then counts as 0.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getSize(child);
            }
        }
        return size;
    }

    public static boolean exists(File file) {
        return file != null && file.exists();
    }
}
