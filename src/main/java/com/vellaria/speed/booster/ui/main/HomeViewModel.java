/*
 * Drives the home screen: a fixed feature list, network speed samples, and a junk scan whose
 * running total and end are published as LiveData. scanJunk seeds cacheSize, resets the other
 * sizes and both done flags, and then starts two scanners. Their callbacks add to fileSize or
 * residueSize, republish the total, and set their own done flag on completion or error. When both
 * flags are set, maybeFinish saves the total and posts finishedData no sooner than one second
 * after the scan began. The speed sampler holds the only subscription, and onCleared disposes it.
 */
package com.vellaria.speed.booster.ui.main;

import android.content.Context;
import android.os.Handler;
import android.util.Pair;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.vellaria.speed.booster.App;
import com.vellaria.speed.booster.AppListStore;
import com.vellaria.speed.booster.AppPrefs;
import com.vellaria.speed.booster.appcache.FileScanUseCase;
import com.vellaria.speed.booster.appcache.InstalledAppScanUseCase;
import com.vellaria.speed.booster.appcache.TrafficSpeedMonitor;
import com.vellaria.speed.booster.model.AppItem2;
import com.vellaria.speed.booster.model.InstalledApp;
import com.vellaria.speed.booster.model.junk.CleanableItem;
import com.vellaria.speed.booster.prefs.AppSettings;
import com.vellaria.speed.booster.prefs.VipType;
import com.vellaria.speed.booster.rx.SchedulerTransformers;
import com.vellaria.speed.booster.util.PermissionUtils;
import com.vellaria.speed.booster.util.RandomIntervalUtils;
import com.phone.fast.boost.zclean.R;

import io.reactivex.observers.DisposableObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class HomeViewModel extends AndroidViewModel {

    private Context context;
    private AppSettings featureRepository;
    private InstalledAppScanUseCase junkScanner;
    private FileScanUseCase residueScanner;

    private MutableLiveData<List<AppItem2>> itemsData = new MutableLiveData<>();
    private MutableLiveData<Pair<Long, Long>> speedData =new MutableLiveData<>();
    private MutableLiveData<Long> totalSizeData = new MutableLiveData<>();
    private MutableLiveData<Boolean> finishedData = new MutableLiveData<>();

    /**
     * The junk total is cacheSize + fileSize + residueSize. fileSize grows from installed-app
     * batches, residueSize grows from residue items, and cacheSize is set once per scan.
     */
    private long fileSize;
    private long cacheSize;
    private long residueSize;


    /**
     * autoClean starts true and is only read and written through its getter and setter.
     */
    private boolean autoClean = true;
    //记录是否扫描完成
    private boolean cacheScanDone = false;
    /**
     * Both flags are reset to false when scanJunk starts, and each is set to true when its own
     * scanner completes or fails.
     */
    private boolean residueScanDone = false;

    /**
     * Holds the start time of the scan. maybeFinish uses it to keep the finish signal at least one
     * second after the start.
     */
    private long startTime;



    /**
     * Holds whatever int postProgress receives, published unchanged.
     */
    private MutableLiveData<Integer> progressData = new MutableLiveData<>();


    @javax.inject.Inject
    HomeViewModel(App context, AppSettings featureRepository,
                  InstalledAppScanUseCase junkScanner,
                  FileScanUseCase residueScanner){
        super(context);
        this.context = context;
        this.featureRepository = featureRepository;
        this.junkScanner = junkScanner;
        this.residueScanner = residueScanner;
        // The feature list is published in the constructor, so the first observer gets it at once.
        itemsData.setValue(createFeatureItems());
    }


    //检查是否扫描已经结束
    private void maybeFinish(){
        // The scan that ends second triggers the finish. A scan that reports an error counts as
        // ended.
        if (cacheScanDone && residueScanDone) {
            // The total is saved right away; only the finishedData signal is delayed.
            AppPrefs.saveJunkScanResult(junkSize());
            long duration = System.currentTimeMillis() - startTime;
            //延迟一段时间再通知结束
            long leftTime = 1000 - duration;
            if (leftTime < 0) {
                leftTime = 0;
            }
            // A Handler made with no Looper binds to the current thread's looper, and setValue
            // needs the main thread, so this must run on the main thread.
            new Handler().postDelayed(() -> finishedData.setValue(true),leftTime);
        }
    }

    /**
     * Each AppItem2 gets an int id, an icon and a title, and the list order here is the display
     * order. Entry 14 has icon 0 and the utilities title.
     */
    private List<AppItem2> createFeatureItems(){
        List<AppItem2> items =new ArrayList<>();
        items.add(new AppItem2(1, R.drawable.icon_fun_booster, R.string.icon_phone_booster));
        items.add(new AppItem2(13, R.drawable.icon_fun_virus, R.string.icon_virus));
        items.add(new AppItem2(3, R.drawable.icon_fun_battery, R.string.icon_battery_saver));
        items.add(new AppItem2(4, R.drawable.icon_fun_appmanger, R.string.app_manager));
        items.add(new AppItem2(12, R.drawable.ad_flag, R.string.ad));
        items.add(new AppItem2(14, 0, R.string.title_utilities));
        items.add(new AppItem2(6, R.drawable.icon_fun_applock, R.string.applock));
        items.add(new AppItem2(2, R.drawable.icon_fun_cooler, R.string.icon_cpu_cooler));
        items.add(new AppItem2(10, R.drawable.icon_fun_notify, R.string.clean_notification_title));
        items.add(new AppItem2(11, R.drawable.icon_fun_gamebox, R.string.gameboost));
        items.add(new AppItem2(7, R.drawable.icon_fun_photo, R.string.photo_cleaner));
        return items;
    }

    LiveData<Pair<Long, Long>> getSpeedData(){
        return speedData;
    }

    /**
     * The number of notifications the notification cleaner holds (AppListStore).
     */
    public LiveData<Integer> getNotificationCount() {
        // Each call makes a new mapped LiveData that follows the store's list and emits its size,
        // so two calls give two separate objects.
        return Transformations.map(AppListStore.getInstance().getItems(), List::size);
    }

    public LiveData<Integer> getCoolingProgress(){
        // The value is featureRepository's live VIP type state; nothing in this class computes a
        // cooling progress.
        return featureRepository.liveStates.getVipType();
    }

    public boolean isAutoClean() {
        return autoClean;
    }

    /**
     * Returns true whenever notification clean is due, unless all three hold: the store reports
     * isEmpty2, the switch is on, and notification listener access is granted.
     */
    boolean shouldShowGuide(){
        if (AppPrefs.isNotificationCleanDue()) {
            if (AppListStore.getInstance().isEmpty2()) {
                if (AppSettings.getInstance().isNotificationCleanSwitchOn()) {
                    if (PermissionUtils.isNotificationListenerEnabled(getApplication())) {
                        return false;
                    }
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Feeds rx/tx speed samples into speedData. The previous subscription is cancelled first, so
     * only one sampler is live.
     */
    public void startSpeedSampling() {
        cancelSubscription();
        subscription = TrafficSpeedMonitor.sampleRxTxSpeed()
                .compose(SchedulerTransformers.computationToMain())
                .subscribe(netSpeed -> speedData.setValue(netSpeed));
    }

    long junkSize() {
        // Example: cacheSize 12,582,912, fileSize 3,000,000 and residueSize 500,000 give a total
        // of 16,082,912.
        return cacheSize + fileSize + residueSize;
    }

    void scanJunk() {
        // The 1024L factor makes the product long before it can overflow int. Example: a value of
        // 12 gives 12*1024*1024 = 12,582,912 bytes.
        cacheSize = RandomIntervalUtils.getRandomDelay(AppPrefs.getOptimizedJunkFiles())*1024L*1024;
        // Reset because the installed-app and residue callbacks only add to them.
        fileSize = 0;
        residueSize = 0;
        cacheScanDone = false;
        residueScanDone = false;
        // startTime is taken before either scanner starts, so the one-second minimum covers both
        // scans.
        startTime = System.currentTimeMillis();
        // Both scanners start one after the other, and their order of completion is not fixed.
        // Whichever sets its flag second triggers the finish.
        junkScanner.execute(
                new DisposableObserver<List<InstalledApp>>() {
                    @Override
                    public void onNext(List<InstalledApp> installedApps) {
                        for (InstalledApp installedApp : installedApps) {
                            // onNext may run more than once, so each batch's app sizes are added
                            // to the earlier ones.
                            fileSize += installedApp.size();
                        }
                        // The total is republished after each batch and already includes the
                        // seeded cacheSize.
                        totalSizeData.setValue(junkSize());
                    }
                    @Override
                    public void onComplete() {
                        cacheScanDone = true;
                        maybeFinish();
                    }
                    @Override
                    public void onError(Throwable e) {
                        // Errors are logged, and the scan counts as ended.
                        e.printStackTrace();
                        cacheScanDone = true;
                        maybeFinish();
                    }
                    @Override
                    protected void onStart() {

                    }
                },null);
        residueScanner.execute(new DisposableObserver<CleanableItem>() {
            @Override
            public void onNext(CleanableItem cleanableItem) {
                // The residue scan delivers one item at a time, and each size is added to
                // residueSize.
                residueSize += cleanableItem.size();
                totalSizeData.setValue(junkSize());
            }

            @Override
            public void onComplete() {
                residueScanDone = true;
                maybeFinish();
            }

            @Override
            public void onError(Throwable e) {
                // Unlike the installed-app scan, this error is not logged. The scan still counts
                // as ended.
                residueScanDone = true;
                maybeFinish();
            }
        },null);
    }




    public void cancelSubscription(){
        // Only a live subscription is disposed. The field is then cleared, so a repeated call does
        // nothing.
        if(subscription != null && !subscription.isDisposed()){
            subscription.dispose();
            subscription = null;
        }
    }


    @Override
    protected void onCleared() {
        super.onCleared();
        cancelSubscription();
    }

    public LiveData<Integer> getProgressData() {
        return progressData;
    }

    /**
     * Holds only the speed-sampler subscription, which startSpeedSampling replaces and
     * cancelSubscription clears.
     */
    private Disposable subscription ;

    LiveData<Boolean> getFinishedData(){
        return finishedData;
    }

    public LiveData<Long> getTotalSizeData() {
        return totalSizeData;
    }

    public void openFeature(@VipType int vipType) {
        // The chosen feature is handed to featureRepository as a VIP type.
        featureRepository.setVipType(vipType);
    }

    public LiveData<List<AppItem2>> getItemsData(){
        return itemsData;
    }

    public void postProgress(int height) {
        // setValue means this must be called on the main thread.
        progressData.setValue(height);
    }

    public void setAutoClean(boolean autoClean) {
        this.autoClean = autoClean;
    }
}
