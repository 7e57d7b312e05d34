/*
 * Walks external storage the same way as FileScanUseCase, but gathers results instead of streaming
 * them. During the walk it collects log, temporary, thumbnail and empty paths into four lists.
 * After the walk it emits one JunkGroupModel for each list that is not empty, titled with a
 * localized string. APKs are emitted as ApkInfoModel as soon as they are found. The inner stream
 * is then grouped by clearType() into one map, which is emitted only after onComplete. So
 * subscribers get a single value once the scan is finished.
 */
package com.vellaria.speed.booster.appcache;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;

import com.vellaria.speed.booster.App;
import com.vellaria.speed.booster.model.ApkInfoModel;
import com.vellaria.speed.booster.model.JunkGroupModel;
import com.vellaria.speed.booster.model.junk.CleanableItem;
import com.vellaria.speed.booster.scheduler.SchedulerProvider;
import com.vellaria.speed.booster.scheduler.TaskExecutor;
import com.vellaria.speed.booster.util.AppInfoStore;
import com.vellaria.speed.booster.util.FileUtils;
import com.vellaria.speed.booster.util.MediaUtils;
import com.phone.fast.boost.zclean.R;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import javax.inject.Inject;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class JunkFileScanner extends AsyncLoader<Map<Integer, Collection<CleanableItem>>, Void>{
    private final App app;
    private final AppInfoStore settings;
    private final PackageManager packageManager;
    /**
     * These lists are fields of the scanner, not of one subscription. scanPath and scanThumbnails
     * fill them, and subscribe reads them after the walk.
     */
    private List<String> logFiles = new ArrayList<>();
    private List<String> tempFiles = new ArrayList<>();
    private List<String> thumbnailFiles = new ArrayList<>();
    private List<String> emptyFiles = new ArrayList<String>();


    @Inject
    JunkFileScanner(App app, AppInfoStore settings,
                    TaskExecutor taskExecutor, SchedulerProvider schedulerProvider) {
        super(taskExecutor, schedulerProvider);
        this.app = app;
        this.settings = settings;
        this.packageManager = app.getPackageManager();
    }

    @Override
    Observable<Map<Integer, Collection<CleanableItem>>> createObservable(Void in) {
        // The inner stream emits CleanableItem values, and toMultimap below turns them into one
        // Map from each clearType() value to all items with that type.
        return Observable.create(new ObservableOnSubscribe<CleanableItem>() {
            private final int maxDepth = 4;
            @Override
            public void subscribe(ObservableEmitter<CleanableItem> emitter) {
                // The walk must finish before the groups are built, because the groups read the
                // lists it fills.
                scanPath(emitter, Environment.getExternalStorageDirectory(), 1);

                // Categories with no paths produce no group, so their clearType keys may be absent
                // from the resulting map.
                if(!logFiles.isEmpty()) {
                    emitter.onNext(new JunkGroupModel(app.getApplicationContext().getString(R.string.log_files), logFiles));
                }
                if(!tempFiles.isEmpty()) {
                    emitter.onNext(new JunkGroupModel(app.getApplicationContext().getString(R.string.temporary_files), tempFiles));
                }
                if(!thumbnailFiles.isEmpty()) {
                    emitter.onNext(new JunkGroupModel(app.getApplicationContext().getString(R.string.thumbnail_files), thumbnailFiles));
                }
                if(!emptyFiles.isEmpty()) {
                    emitter.onNext(new JunkGroupModel(app.getApplicationContext().getString(R.string.empty_files), emptyFiles));
                }
                emitter.onComplete();
            }


            private void scanPath(ObservableEmitter<CleanableItem> emitter, File path, int depth) {
                if(path == null) return;

                // The root starts at depth 1, so maxDepth 4 allows entries up to three levels
                // below it, just as in FileScanUseCase.
                if(depth > maxDepth) {
                    return;
                }

                if(path.isDirectory()) {
                    String lName = path.getName().toLowerCase();

                    if(lName.equalsIgnoreCase("android")) {
                        return;
                    }

                    // A log directory is added as a single path and is not descended into.
                    if(".log".equalsIgnoreCase(lName) || "log".equalsIgnoreCase(lName)
                            || "logs".equalsIgnoreCase(lName)|| ".logs".equalsIgnoreCase(lName)) {
                        logFiles.add(path.getPath());
                        return;
                    }

                    // Cache and tempdata directories both go into tempFiles, in the same list as
                    // temporary files.
                    if("cache".equals(lName) || ".cache".equals(lName)) {
                        tempFiles.add(path.getPath());
                        return;
                    }
                    if(lName.contains("tempdata")) {
                        tempFiles.add(path.getPath());
                        return;
                    }
                    if(lName.contains("thumb")) {
                        scanThumbnails(emitter, path, depth);
                        return;
                    }
                    File[] files = path.listFiles();

                    if(files != null && files.length >0) {
                        for(File f : files) {
                            scanPath(emitter, f, depth+1);
                        }
                    } else {
                        // A null listing counts as empty, so an unreadable directory is listed as
                        // an empty entry.
                        emptyFiles.add(path.getPath());
                    }
                } else {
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
                        // APKs are not collected into a list. They are emitted immediately as
                        // ApkInfoModel, so they reach the map ahead of the group entries.
                        case "apk":
                            ttp = 0;
                            break;
                        default:
                            ttp = -1;
                    }
                    switch (ttp) {
                        case 1:
                            logFiles.add(path.getPath());
                            break;
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                            tempFiles.add(path.getPath());
                            break;
                        case 0:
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

            // Image children are collected as thumbnails. Other children re-enter scanPath one
            // level deeper and still follow the depth and directory rules.
            private void scanThumbnails(ObservableEmitter<CleanableItem> emitter, File path, int depth) {
                if(!path.exists()) {
                    return;
                }

                if(path.isDirectory()) {
                    File[] files = path.listFiles();

                    if(files != null && files.length >0) {
                        for(File f : files) {
                            if(MediaUtils.isImageFile(f.getPath())) {
                                thumbnailFiles.add(f.getPath());
                            } else {
                                scanPath(emitter, f, depth+1);
                            }
                        }
                    } else {
                        emptyFiles.add(path.getPath());
                    }
                } else {
                    if(MediaUtils.isImageFile(path.getPath())) {
                        thumbnailFiles.add(path.getPath());
                    }
                }
            }

        }).toMultimap(file -> file.clearType()).toObservable();
    }

}
