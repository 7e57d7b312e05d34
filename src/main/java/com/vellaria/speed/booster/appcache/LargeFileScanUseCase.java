package com.vellaria.speed.booster.appcache;

import android.content.Context;
import android.provider.MediaStore;

import java.util.List;

/**
 * Deletes the files of a clean: each path, a folder with all it holds, and the media row that
 * listed it.
 */
public class LargeFileScanUseCase {

    public static void deleteFiles(Context context, List<String> paths) {
        for (String path : paths) {
            // The boolean result is ignored, so the media row is deleted even when the file could
            // not be.
            com.blankj.utilcode.util.FileUtils.delete(path);
            try {
                context.getContentResolver().delete(MediaStore.Files.getContentUri("external"),
                        MediaStore.Files.FileColumns.DATA + " = ?", new String[]{path});
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
