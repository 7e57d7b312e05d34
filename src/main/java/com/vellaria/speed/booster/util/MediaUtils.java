package com.vellaria.speed.booster.util;

/**
 * Media checks on file paths for the junk scanners.
 */
public class MediaUtils {

    public static boolean isImageFile(String path) {
        // Decided by the extension alone; the file's contents are not read.
        return FileTypeUtils.isImage(path);
    }
}
