/*
 * Finds folders and APK archives on external storage for the app-cache screens. findFolderByName
 * lists the storage root once when it is called and returns an Observable over that snapshot.
 * findApkFiles walks the storage tree only when subscribed. It emits one ApkInfoModel for each
 * archive the PackageManager can parse, then completes even if the walk throws part way.
 */
package com.vellaria.speed.booster.appcache;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;

import com.vellaria.speed.booster.App;
import com.vellaria.speed.booster.model.ApkInfoModel;
import com.vellaria.speed.booster.util.FileUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Predicate;

import java.io.File;

public final class ApkInfoRepository {

    public static Observable<File> findFolderByName(String folderName) {

        // The listing runs at call time, not at subscription, so every subscriber sees the same
        // snapshot. A null listing, such as storage that cannot be read, or a null name gives an
        // empty Observable instead of a crash inside the filter.
        File[] files =Environment.getExternalStorageDirectory().listFiles();

        if(files == null || folderName == null) {
            return Observable.empty();
        }

        // Only direct children of the storage root are tested. Names are compared ignoring case,
        // so a request for "download" matches "Download", and take(1) emits at most the first
        // match in listing order.
        return Observable.fromArray(files)
                .filter((Predicate<File>) f -> f.exists() && folderName.equalsIgnoreCase(f.getName()) && f.isDirectory())
                .take(1L);
    }

    public static Observable<ApkInfoModel> findApkFiles() {
        return Observable.create(new ObservableOnSubscribe<ApkInfoModel>() {

            @Override
            public void subscribe(ObservableEmitter<ApkInfoModel> emitter) {
                // Any exception from the walk is swallowed here, so onComplete below still runs
                // and the subscriber sees a normal end, possibly after only part of the items.
                try {
                    String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
                    scanApkFiles(emitter, rootPath, 0);

                } catch (Exception ignored) {

                }
                emitter.onComplete();

            }

            private void scanApkFiles(ObservableEmitter<ApkInfoModel> emitter, String path, int depth) {

                File file = new File(path);
                File [] files = file.listFiles();
                if(files != null && files.length > 0) {
                    for(File f : files) {
                        if(f.isDirectory()) {
                             // make sure not going thru /sdcard/Android/data/
                            if(!f.getPath().contains("Android/data") && depth < 3){
                                scanApkFiles(emitter, f.getPath(), depth+1);
                            }

                        } else {
                            String lName = FileUtils.getExtension(f);
                            if("apk".equalsIgnoreCase(lName)) {
                                try {
                                    PackageManager packageManager = App.getInstance().getPackageManager();
                                    // An archive that cannot be parsed gives a null PackageInfo,
                                    // which fails on the next line inside this try. The catch
                                    // below then skips that file and the walk carries on.
                                    PackageInfo packageInfo = packageManager.getPackageArchiveInfo(f.getPath(), PackageManager.GET_ACTIVITIES);

                                    emitter.onNext(new ApkInfoModel(f.getPath(), packageInfo.applicationInfo));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        }
                    }
                }
            }

        });

    }
}
