/*
 * Classifies a file as image, video, audio or document by looking up its lowercased extension in
 * one of four fixed lists. Every check first strips everything up to the last dot, so a bare
 * extension and a full path are handled the same way.
 */
package com.vellaria.speed.booster.util;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Media kind of a file by its extension. Takes an extension ("jpg") or a path ("/a/b.jpg").
 */
public class FileTypeUtils {

    private static final List<String> IMAGE = Arrays.asList("jpg", "jpeg", "png", "gif", "bmp", "webp", "heic", "heif");
    private static final List<String> VIDEO = Arrays.asList("mp4", "3gp", "mkv", "webm", "avi", "mov", "wmv", "flv", "m4v", "ts");
    private static final List<String> AUDIO = Arrays.asList("mp3", "wav", "aac", "m4a", "flac", "ogg", "opus", "amr", "wma", "mid");
    private static final List<String> DOCUMENT = Arrays.asList("pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "txt", "rtf", "odt", "ods", "odp", "csv", "epub");

    public static boolean isImage(String pathOrExtension) {
        return IMAGE.contains(extension(pathOrExtension));
    }

    public static boolean isVideo(String pathOrExtension) {
        return VIDEO.contains(extension(pathOrExtension));
    }

    public static boolean isAudio(String pathOrExtension) {
        return AUDIO.contains(extension(pathOrExtension));
    }

    public static boolean isDocument(String pathOrExtension) {
        return DOCUMENT.contains(extension(pathOrExtension));
    }

    private static String extension(String pathOrExtension) {
        // With no dot, lastIndexOf gives -1 and the whole string is kept, so "JPG" gives "jpg" and
        // "/a/b.JPG" also gives "jpg". A dot only in a folder name, as in "/a.b/c", gives "b/c",
        // which matches no list. Locale.US keeps case folding independent of the device language.
        return pathOrExtension.substring(pathOrExtension.lastIndexOf('.') + 1).toLowerCase(Locale.US);
    }
}
