/*
 * Keeps a per-app traffic list that refreshes once a second, plus a stream of overall figures, and
 * publishes both through LiveData. loadApps resets state, collects items from NetworkUsageLoader
 * into apps, sorts them on completion and then starts one of two per-second pollers:
 * NetworkStatsManager Wi-Fi summaries on SDK 24 and up, or UidTrafficStats counters otherwise.
 * Both pollers turn cumulative byte counts into per-tick deltas against the baselines in
 * lastRxBytes and lastTxBytes. They write received bytes into each item's last-used-time field and
 * sent bytes into its install-time field. loadDisposable and totalsDisposable hold the running
 * subscriptions so reset and onCleared can stop them.
 */
package com.vellaria.speed.booster.ui.network;

import androidx.collection.ArrayMap;

import android.annotation.SuppressLint;
import android.app.usage.NetworkStats;
import android.app.usage.NetworkStatsManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.util.Pair;

import androidx.annotation.RequiresApi;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.vellaria.speed.booster.App;
import com.vellaria.speed.booster.appcache.NetworkUsageLoader;
import com.vellaria.speed.booster.appcache.TrafficSpeedMonitor;
import com.vellaria.speed.booster.model.SortableAppItem;
import com.vellaria.speed.booster.rx.SchedulerTransformers;
import com.vellaria.speed.booster.rx.transform.EmptyOnError;
import com.vellaria.speed.booster.util.AndroidVersionUtils;
import com.vellaria.speed.booster.util.DeviceUtils;
import com.vellaria.speed.booster.util.TimeUtils;
import com.vellaria.speed.booster.util.traffic.UidTrafficStats;

import io.reactivex.observers.DisposableObserver;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class NetworkUsageViewModel extends ViewModel {

    private App app;
    private NetworkUsageLoader loader;
    /**
     * Items delivered by the loader; every read and write synchronizes on this list, because
     * loader callbacks fill it while the load methods copy it.
     */
    private final List<SortableAppItem> apps = new ArrayList<>();

    /**
     * Last cumulative received count per uid, the baseline for the next tick's delta; lastTxBytes
     * does the same for sent bytes, and reset clears both.
     */
    private Map<Integer, Long> lastRxBytes = new ArrayMap<>();
    private Map<Integer, Long> lastTxBytes = new ArrayMap<>();

    /**
     * The running per-second poller; each load method disposes the old one before replacing it.
     */
    private Disposable loadDisposable;

    private Disposable totalsDisposable;

    private MutableLiveData<List<SortableAppItem>> appsData = new MutableLiveData<>();

    /**
     * Latest overall pair from TrafficSpeedMonitor; both pollers read it to fill the System row.
     */
    private MutableLiveData<Pair<Long, Long>> totalsData = new MutableLiveData<>();

    @javax.inject.Inject
    NetworkUsageViewModel(App app, NetworkUsageLoader loader) {
        this.app = app;
        this.loader = loader;
    }


    /**
     * The field is nulled only when a live subscription was disposed here.
     */
    private void cancelTotalsSubscription() {

        if (totalsDisposable != null && !totalsDisposable.isDisposed()) {
            totalsDisposable.dispose();
            totalsDisposable = null;
        }
    }

    /**
     * Stops the poller, the loader and the totals stream, so no interval keeps writing to LiveData
     * after the ViewModel is gone.
     */
    @Override
    protected void onCleared() {
        super.onCleared();

        if (loadDisposable != null && !loadDisposable.isDisposed()) {
            loadDisposable.dispose();

        }

        if (loader != null) {
            loader.dispose();
        }

        cancelTotalsSubscription();
    }

    /**
     * Per-uid polling from UidTrafficStats, chosen by loadApps below SDK 24.
     */
    private void loadTrafficFallback() {
        if (loadDisposable != null && !loadDisposable.isDisposed()) {
            loadDisposable.dispose();
        }
        synchronized (apps) {
            // Shallow copy made under the lock: the list stays fixed for this poller, but its
            // items are the same objects held in apps, so deltas written below show through both.
            List<SortableAppItem>  snapshot = new ArrayList<>(this.apps);

            // interval first emits after one second and runs on RxJava's computation scheduler by
            // default, so the counter reads stay off the main thread.
            loadDisposable = Observable.interval(1000, TimeUnit.MILLISECONDS)
                    .map(tick -> snapshot)
                    .map(new Function<List<SortableAppItem>, List<SortableAppItem>>() {
                        @Override
                        public List<SortableAppItem> apply(List<SortableAppItem> items) throws Exception {
                            for (SortableAppItem item : items) {

                                // Zeroed first so an item shows 0 when the network is down rather
                                // than the previous tick's value.
                                item.setLastUsedTime(0L);
                                item.setInstallTime(0L);
                                if (DeviceUtils.isNetworkAvailable(NetworkUsageViewModel.this.app)) {

                                    int uid = item.getUid();

                                    //计算流量
                                    long rx = UidTrafficStats.getUidRxBytes(uid);
                                    long tx = UidTrafficStats.getUidTxBytes(uid);

                                    Long lastRx = lastRxBytes.get(uid);
                                    Long lastTx = lastTxBytes.get(uid);

                                    // On a uid's first tick the baseline is the current count, so
                                    // the delta is 0; e.g. rx 3000 and then 5000 a tick later
                                    // gives 2000 received in that second.
                                    lastRx = lastRx == null ? rx : lastRx;
                                    lastTx = lastTx == null ? tx : lastTx;

                                    item.setLastUsedTime(rx - lastRx);
                                    item.setInstallTime(tx - lastTx);
                                    lastRxBytes.put(uid, rx);
                                    lastTxBytes.put(uid, tx);
                                }
                            }
                            return items;
                        }
                    })
                    .map(items -> {

                        // isZero stays true unless some item has both a sent and a received delta
                        // above zero; traffic in one direction only still counts as zero.
                        boolean isZero = true;

                        for (SortableAppItem item : items) {
                            if (item.getInstallTime() > 0 && item.getLastUsedTime() > 0) {
                                isZero = false;
                                break;
                            }
                        }

                        // Null until subscribeTotals has emitted, in which case no System row is
                        // added.
                        Pair<Long, Long> tts = NetworkUsageViewModel.this.totalsData.getValue();

                        if (isZero && tts != null) {

                            SortableAppItem system = new SortableAppItem("", "System");

                            // The "System" row is inserted once (also into an empty list) and
                            // then reused on later ticks.
                            if (items.isEmpty() || !items.get(0).getTitle().equals("System")) {
                                items.add(0, system);
                            }

                            // Pair.first fills the install-time field and second the
                            // last-used-time field of the row at index 0.
                            items.get(0).setInstallTime(tts.first);
                            items.get(0).setLastUsedTime(tts.second);
                        }

                        return items;
                    })
                    .compose(SchedulerTransformers.computationToMain())
                    .compose(EmptyOnError.getInstance())
                    .subscribe(new Consumer<List<SortableAppItem>>() {
                        @Override
                        public void accept(List<SortableAppItem> apps) throws Exception {
                            // LiveData.setValue must run on the main thread, so the scheduler
                            // transform has to stay ahead of subscribe.
                            appsData.setValue(apps);
                        }
                    });
        }
    }

    /**
     * Every second, sums NetworkStatsManager Wi-Fi buckets per uid from
     * TimeUtils.getTimeOfDayMillis(0) to now and turns those totals into per-tick deltas; loadApps
     * calls it on SDK 24 and up.
     */
    @SuppressLint({"CheckResult", "MissingPermission"})
    @RequiresApi(api = 23)
    private void loadTrafficWithStats() {

        if (loadDisposable != null && !loadDisposable.isDisposed()) {

            loadDisposable.dispose();
        }

        // With no apps there is nothing to update, and this return also keeps apps.get(0) further
        // down from running on an empty list.
        if (apps.isEmpty()) {
            return;
        }

        synchronized (apps) {
            List<SortableAppItem> snapshot = new ArrayList<>(this.apps);

            // Looked up once and captured by the polling lambda.
            NetworkStatsManager networkStatsManager = (NetworkStatsManager) app.getSystemService(Context.NETWORK_STATS_SERVICE);

            loadDisposable = Observable.interval(1000, TimeUnit.MILLISECONDS)
                    .map(tick -> {

                        // An empty map makes the next step zero every item without moving any
                        // baseline.
                        if (!DeviceUtils.isNetworkAvailable(app)) {
                            return Collections.<Integer, Pair<Long, Long>>emptyMap();
                        }

                        NetworkStats.Bucket bucket = new NetworkStats.Bucket();

                        // A uid can occur in several summary buckets, so they are summed below.
                        NetworkStats stats = networkStatsManager.querySummary(ConnectivityManager.TYPE_WIFI, null, TimeUtils.getTimeOfDayMillis(0), System.currentTimeMillis());

                        Map<Integer, Pair<Long, Long>> bucketMap = new ArrayMap<>();
                        while (stats.hasNextBucket()) {
                            stats.getNextBucket(bucket);
                            int uid = bucket.getUid();

                            long rx = bucket.getRxBytes();
                            long tx = bucket.getTxBytes();

                            // Pairs are stored as (tx, rx); e.g. two buckets for one uid with tx
                            // 100/rx 400 and tx 50/rx 600 give (150, 1000).
                            Pair<Long, Long> p = bucketMap.get(uid);
                            if (p == null) {
                                Pair<Long, Long> pair = new Pair<>(tx, rx);
                                bucketMap.put(uid, pair);
                            } else {
                                bucketMap.put(uid, new Pair<>(tx + p.first, rx + p.second));
                            }


                        }

                        stats.close();


                        return bucketMap;
                    })
                    .map(new Function<Map<Integer, Pair<Long, Long>>, List<SortableAppItem>>() {
                        @Override
                        public List<SortableAppItem> apply(Map<Integer, Pair<Long, Long>> bucketMap) throws Exception {
                            for (SortableAppItem item : snapshot) {
                                Pair<Long, Long> p = bucketMap.get(item.getUid());
                                // A uid missing from this tick shows 0 and keeps its old baseline,
                                // so when it reappears its delta covers the whole gap.
                                item.setInstallTime(0L);
                                item.setLastUsedTime(0L);
                                if (p != null) {
                                    Long lastRx = lastRxBytes.get(item.getUid());
                                    Long lastTx = lastTxBytes.get(item.getUid());

                                    // second is rx and first is tx, following the (tx, rx) order
                                    // built above.
                                    long rx = p.second;
                                    long tx = p.first;

                                    lastRx = lastRx == null ? rx : lastRx;
                                    lastTx = lastTx == null ? tx : lastTx;

                                    item.setLastUsedTime(rx - lastRx);
                                    item.setInstallTime(tx - lastTx);

                                    lastRxBytes.put(item.getUid(), rx);
                                    lastTxBytes.put(item.getUid(), tx);
                                }
                            }
                            return snapshot;
                        }
                    })
                    .map(new Function<List<SortableAppItem>, List<SortableAppItem>>() {
                        @Override
                        public List<SortableAppItem> apply(List<SortableAppItem> apps) throws Exception {

                            boolean isZero = true;

                            for (SortableAppItem item : apps) {
                                if (item.getInstallTime() > 0 && item.getLastUsedTime() > 0) {
                                    isZero = false;
                                    break;
                                }
                            }

                            Pair<Long, Long> tts = totalsData.getValue();

                            if (isZero && tts != null) {

                                SortableAppItem system = new SortableAppItem("", "System");

                                // snapshot copies apps, which was checked non-empty before the
                                // copy, so index 0 exists here.
                                if (!apps.get(0).getTitle().equals("System")) {
                                    apps.add(0, system);
                                }

                                apps.get(0).setInstallTime(tts.first);
                                apps.get(0).setLastUsedTime(tts.second);
                            }

                            return apps;
                        }
                    })
                    .compose(SchedulerTransformers.computationToMain())
                    .compose(EmptyOnError.getInstance())
                    .subscribe(apps -> {

                        appsData.setValue(apps);
                    });
        }
    }

    /**
     * Cancels any earlier stream first so only one writes totalsData.
     */
    private void subscribeTotals() {

        cancelTotalsSubscription();
        totalsDisposable = TrafficSpeedMonitor.sampleRxTxSpeed()
                .compose(SchedulerTransformers.computationToMain())
                .subscribe(pair -> totalsData.setValue(pair));
    }


    /**
     * Entry point: reset drops old pollers and baselines, then the loader streams items; the
     * totals stream starts at once, independently of when the loader completes.
     */
    public void loadApps() {

        reset();

        loader.execute(new DisposableObserver<SortableAppItem>() {
            @Override
            protected void onStart() {
                super.onStart();
                synchronized (apps) {
                    // Cleared when the subscription starts, before the first item arrives.
                    apps.clear();
                }
            }


            @Override
            public void onNext(SortableAppItem sortableAppItem) {
                synchronized (apps) {
                    apps.add(sortableAppItem);
                }
            }

            // Errors are ignored: no poller starts, so appsData is not updated.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

                synchronized (apps) {
                    // Sorted by SortableAppItem's natural order before either load method copies
                    // the list; Java locks are reentrant, so those methods can synchronize on apps
                    // again.
                    Collections.sort(apps);

                    if (AndroidVersionUtils.isSdkAtLeast(24)) {
                        loadTrafficWithStats();
                    } else {
                        loadTrafficFallback();
                    }
                }
            }
        }, null);

        subscribeTotals();
    }

    /**
     * Stops totals, the loader and the poller without touching the published LiveData values.
     */
    public void reset() {
        cancelTotalsSubscription();
        if (loader != null) {
            loader.cancel();
        }

        if (loadDisposable != null && !loadDisposable.isDisposed()) {
            loadDisposable.dispose();
        }
        // With baselines cleared, the first tick after a restart reports 0 for every app.
        lastRxBytes.clear();
        lastTxBytes.clear();
    }

    LiveData<Pair<Long, Long>> getTotalsData() {
        return totalsData;
    }

    LiveData<List<SortableAppItem>> getAppsData() {
        return appsData;
    }

}
