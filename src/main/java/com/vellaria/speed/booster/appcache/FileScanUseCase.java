/*
 * Streams cleanable storage items for the junk-clean screen, one item at a time. On subscribe it
 * first emits a JunkGroupModel for each non-empty, writable cache directory listed by
 * JunkDBHelper. It then emits an empty marker group and walks external storage from the root.
 * During the walk it emits JunkFile items for log, cache, thumbnail and empty entries, and
 * ApkInfoModel items for APKs. Each item is emitted as soon as it is found, and the walk ends with
 * onComplete. This call order lets a subscriber split database results from walk results at the
 * marker.
 */
package com.vellaria.speed.booster.appcache;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;

import com.vellaria.speed.booster.App;
import com.vellaria.speed.booster.model.ApkInfoModel;
import com.vellaria.speed.booster.model.JunkFile;
import com.vellaria.speed.booster.model.JunkGroupModel;
import com.vellaria.speed.booster.model.junk.CleanableItem;
import com.vellaria.speed.booster.scheduler.SchedulerProvider;
import com.vellaria.speed.booster.scheduler.TaskExecutor;
import com.vellaria.speed.booster.util.FileUtils;
import com.vellaria.speed.booster.util.JunkDBHelper;
import com.vellaria.speed.booster.util.MediaUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import javax.inject.Inject;

import java.io.File;
import java.util.Collections;
import java.util.Map;

/**
 * The Void input means createObservable ignores its argument; every subscription performs a fresh
 * scan.
 */
public class FileScanUseCase extends AsyncLoader<CleanableItem, Void>{
    private final App app;
    private final PackageManager packageManager;



    @Inject
    FileScanUseCase(App app,
                    TaskExecutor taskExecutor, SchedulerProvider schedulerProvider) {
        super(taskExecutor, schedulerProvider);
        this.app = app;
        this.packageManager = app.getPackageManager();
    }

    @Override
    Observable<CleanableItem> createObservable(Void in) {
        return Observable.create(new ObservableOnSubscribe<CleanableItem>() {
            // scanPath starts the root at depth 1 and returns once depth passes 4, so entries up
            // to three levels below the root are examined.
            private final int maxDepth = 4;

            @Override
            public void subscribe(ObservableEmitter<CleanableItem> emitter) {
                File rootPath = Environment.getExternalStorageDirectory();

                // Database caches are emitted before the walk so that the marker group separates
                // the two sets of results.
                scanDatabaseCaches(emitter);

                scanPath(emitter, rootPath, 1);

                emitter.onComplete();
            }

            private void scanDatabaseCaches(ObservableEmitter<CleanableItem> emitter){
                JunkDBHelper junkDBHelper = new JunkDBHelper(app);
                // The map goes from a directory path to the group name shown for it.
                Map<String, String> pathGroupMap = junkDBHelper.queryAdCaches();
                File rootPath = Environment.getExternalStorageDirectory();
                String rootPathStr = rootPath.getAbsolutePath();
                File cacheDir;
                for(String path : pathGroupMap.keySet()) {
                    String junkGroupName = pathGroupMap.get(path);
                    // Relative entries get the storage root prepended, so "/Tencent/cache" becomes
                    // "<root>/Tencent/cache". The test is contains rather than startsWith, so any
                    // path that holds the root string anywhere is left as it is.
                    if(!path.contains(rootPathStr)) {
                        path = rootPathStr + path;
                    }



                    cacheDir = new File(path);
                    // Missing directories have size 0, so only present, non-empty, writable ones
                    // are reported. Each is reported as its own group holding a single path.
                    if(FileUtils.getSize(cacheDir) > 0 && cacheDir.canWrite()) {
                        emitter.onNext(new JunkGroupModel(junkGroupName, Collections.singletonList(path)));
                    }
                }
                // empty group marks the end of the database results
                emitter.onNext(new JunkGroupModel("", null));
            }


            private void scanPath(ObservableEmitter<CleanableItem> emitter, File path, int depth) {
                if(path == null) return;

                // Trace: /root is depth 1 and /root/a/b/c is depth 4 and is examined, while
                // anything inside c arrives at depth 5 and is dropped.
                if(depth > maxDepth) {
                    return;
                }

                if(path.isDirectory()) {
                    String lName = path.getName().toLowerCase();

                    // Any directory named "android", in any case, is skipped with everything under
                    // it, including at the root level.
                    if(lName.equalsIgnoreCase("android")) {
                        return;
                    }

                    // A log directory is reported as a whole and is not descended into, so its
                    // files are never looked at one by one.
                    if(".log".equalsIgnoreCase(lName) || "log".equalsIgnoreCase(lName)
                    || "logs".equalsIgnoreCase(lName)|| ".logs".equalsIgnoreCase(lName)) {
                        emitLogFile(emitter, path.getPath());
                        return;
                    }

                    // lName is already lower-cased, so equals matches "Cache" and ".CACHE" too.
                    if("cache".equals(lName) || ".cache".equals(lName)) {
                        emitCacheFile(emitter, path.getPath());
                        return;
                    }
                    // These name tests run in order, so "thumb_tempdata" is reported as cache and
                    // never reaches the thumbnail scan.
                    if(lName.contains("tempdata")) {
                        emitCacheFile(emitter, path.getPath());
                        return;
                    }
                    if(lName.contains("thumb")) {
                        scanThumbnails(emitter, path, depth);
                        return;
                    }
                    // A null listing, such as an unreadable directory, is treated the same as an
                    // empty one and reported as empty.
                    File[] files = path.listFiles();

                    if(files != null && files.length >0) {
                        for(File f : files) {
                            scanPath(emitter, f, depth+1);
                        }
                    } else {
                        emitEmptyFile(emitter, path.getPath());
                    }
                } else {
                    // Each extension is mapped to a code, and the second switch acts on that code.
                    // Extensions not listed map to -1 and emit nothing.
                    String lName = FileUtils.getExtension(path).toLowerCase();
                    int ttp;
                    switch (lName) {
                        case "log":
                            ttp = 1;
                            break;
                        case "cache":
                            ttp = 2;
                            break;
                        case "temp":
                            ttp = 3;
                            break;
                        case "tempdata":
                            ttp = 4;
                            break;
                        case "tmp":
                            ttp = 5;
                            break;
                        case "apk":
                            ttp = 0;
                            break;
                        default:
                            ttp = -1;
                    }
                    switch (ttp) {
                        case 1:
                            emitLogFile(emitter, path.getPath());
                            break;
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                            emitCacheFile(emitter, path.getPath());
                            break;
                        case 0:
                            // An APK is reported only when the PackageManager can parse it. Parse
                            // failures are printed and the walk continues.
                            try {
                                PackageInfo packageInfo = packageManager.getPackageArchiveInfo(path.getPath(), PackageManager.GET_ACTIVITIES);
                                if(packageInfo != null) {
                                    emitter.onNext(new ApkInfoModel(path.getPath(), packageInfo.applicationInfo));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                    }
                }
            }

            // Direct image children of a thumb directory are reported without further checks.
            // Other children go back through scanPath one level deeper, so the depth limit and the
            // directory rules still apply to them.
            private void scanThumbnails(ObservableEmitter<CleanableItem> emitter, File path, int depth) {
                if(!path.exists()) {
                    return;
                }

                if(path.isDirectory()) {
                    File[] files = path.listFiles();

                    if(files != null && files.length >0) {
                        for(File f : files) {
                            if(MediaUtils.isImageFile(f.getPath())) {
                                emitThumbnailFile(emitter, f.getPath());
                            } else {
                                scanPath(emitter, f, depth+1);
                            }
                        }
                    } else {
                        emitEmptyFile(emitter, path.getPath());
                    }
                } else {
                    if(MediaUtils.isImageFile(path.getPath())) {
                        emitThumbnailFile(emitter, path.getPath());
                    }
                }
            }

            // The four emit helpers differ only in the type code they pass to JunkFile: 20 for
            // log, 21 for cache, 22 for thumbnail and 23 for empty.
            private void emitLogFile(ObservableEmitter<CleanableItem> emitter, String path) {
                emitter.onNext(new JunkFile(20, path));
            }

            private void emitCacheFile(ObservableEmitter<CleanableItem> emitter, String path) {
                emitter.onNext(new JunkFile(21, path));
            }

            private void emitThumbnailFile(ObservableEmitter<CleanableItem> emitter, String path) {
                emitter.onNext(new JunkFile(22, path));
            }

            private void emitEmptyFile(ObservableEmitter<CleanableItem> emitter, String path) {
                emitter.onNext(new JunkFile(23, path));
            }

        });
    }

}
