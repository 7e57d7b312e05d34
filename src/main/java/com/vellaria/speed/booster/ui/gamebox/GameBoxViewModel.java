/*
 * Holds the game box state and loads it through three injected loaders. loadGames fills
 * installedGames and derives the current game from the stored latest-added path. It then asks the
 * usage loader for stats on those games: the entry with the most pending bytes becomes the
 * longest-used game and the one with the most cleaned bytes the most-used game. onGameBoosted
 * keeps per-path launch counts in memory and adds a random, count-scaled amount to a running
 * total. saveSelectedGames writes the chosen and unchosen paths to AppSettings and reloads.
 */
package com.vellaria.speed.booster.ui.gamebox;

import androidx.core.util.ObjectsCompat;

import android.annotation.SuppressLint;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.vellaria.speed.booster.App;
import com.vellaria.speed.booster.appcache.AppListLoader;
import com.vellaria.speed.booster.appcache.AppUsageLoader;
import com.vellaria.speed.booster.appcache.FilteredAppListLoader;
import com.vellaria.speed.booster.model.AppCleanStats;
import com.vellaria.speed.booster.model.InstalledApp;
import com.vellaria.speed.booster.prefs.AppSettings;
import com.vellaria.speed.booster.rx.transform.EmptyOnError;
import com.vellaria.speed.booster.scheduler.TaskExecutor;
import com.vellaria.speed.booster.util.AppInfoStore;
import com.vellaria.speed.booster.util.DeviceUtils;
import com.vellaria.speed.booster.util.ThreadUtils;

import io.reactivex.Observable;

import javax.inject.Inject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class GameBoxViewModel extends AndroidViewModel {
    private AppInfoStore settingsStore;
    private FilteredAppListLoader gameRepository;
    private AppListLoader usageRepository;
    private AppUsageLoader usageStatsRepository;
    private TaskExecutor executor;

    private MutableLiveData<List<InstalledApp>> installedGames = new MutableLiveData<>();
    /**
     * Written only by loadMostUsedGame.
     */
    private MutableLiveData<List<InstalledApp>> selectedGames = new MutableLiveData<>();
    private MutableLiveData<InstalledApp> mostUsedGame = new MutableLiveData<>();
    private MutableLiveData<InstalledApp> longestUsedGame = new MutableLiveData<>();
    private MutableLiveData<InstalledApp> currentGame = new MutableLiveData<>();
    private MutableLiveData<Integer> boostCountLiveData = new MutableLiveData<>();

    /**
     * Launch counts keyed by app path, kept only in memory and used to scale each boost value.
     */
    private Map<String, Integer> launchCounts = new HashMap<>();

    /**
     * Set by setPendingGame; when non-null, saveSelectedGames stores its path as the latest-added
     * game, which updateCurrentGame then publishes for slot one.
     */
    private InstalledApp pendingGame;

    /**
     * Sum of every boostProgress value so far, published through boostCountLiveData.
     */
    private int totalBoostCount = 0;
    private int boostProgress = 0;

    @Inject
    public GameBoxViewModel(@androidx.annotation.NonNull App application,
                            TaskExecutor executor,
                            FilteredAppListLoader gameRepository,
                            AppListLoader usageRepository,
                            AppUsageLoader usageStatsRepository,
                            AppInfoStore settingsStore) {
        super(application);
        this.gameRepository = gameRepository;
        this.usageRepository = usageRepository;
        this.usageStatsRepository = usageStatsRepository;
        this.executor = executor;
        this.settingsStore = settingsStore;
    }

    /**
     * Publishes the installed game whose path equals the stored latest-added path; for example, a
     * stored path "b" with games a, b, c gives game b. An empty stored path or a path with no
     * match publishes null. If installedGames has no value yet, currentGame is left unchanged.
     */
    private void updateCurrentGame() {
        List<InstalledApp> installedGameList = installedGames.getValue();
        String currentGame = AppSettings.GameBoostStore.getLatestAdded(getApplication());
        if (TextUtils.isEmpty(currentGame)) {
            this.currentGame.setValue(null);
            return;
        }
        if (installedGameList != null) {
            InstalledApp latestAdded = null;
            for (InstalledApp installedGame : installedGameList) {
                if (ObjectsCompat.equals(installedGame.getPath(), currentGame)) {
                    latestAdded = installedGame;
                    break;
                }
            }
            this.currentGame.setValue(latestAdded);
        }
    }

    /**
     * Integer division: a stored value of 40 gives 13.
     */
    int getBoostProgress() {
        return boostProgress / 3;
    }

    public LiveData<Integer> getBoostCountLiveData() {
        return boostCountLiveData;
    }

    /**
     * In onNext, setValue must come first because updateCurrentGame and loadLongestUsedGame both
     * read installedGames. Errors are ignored, so the previous list stays in place.
     */
    void loadGames() {
        gameRepository.cancel();
        gameRepository.execute(new io.reactivex.observers.DisposableObserver<List<InstalledApp>>() {
            @Override
            public void onNext(List<InstalledApp> apps) {
                installedGames.setValue(apps);
                updateCurrentGame();
                loadLongestUsedGame();
            }

            @Override
            public void onError(Throwable t) {
            }

            @Override
            public void onComplete() {
            }
        }, null);
    }

    /**
     * After storing its result it calls loadLongestUsedGame, which works from installedGames, not
     * from the list just stored.
     */
    void loadMostUsedGame() {
        usageRepository.execute(new io.reactivex.observers.DisposableObserver<List<InstalledApp>>() {
            @Override
            public void onNext(List<InstalledApp> apps) {
                selectedGames.setValue(apps);
                loadLongestUsedGame();

            }

            @Override
            public void onError(Throwable t) {
            }

            @Override
            public void onComplete() {
            }
        }, null);
    }

    /**
     * Returns early when no games are loaded, so usage stats are only requested for a non-empty
     * list, which is passed as the loader's parameter.
     */
    @SuppressLint("NewApi")
    void loadLongestUsedGame() {
        List<InstalledApp> games = installedGames.getValue();
        if (games == null || games.isEmpty()) {
            return;
        }
        usageStatsRepository.cancel();
        usageStatsRepository.execute(new io.reactivex.observers.DisposableObserver<List<AppCleanStats>>() {
            @Override
            public void onNext(List<AppCleanStats> appCleanStats) {
                // The comparator orders entries by pending bytes ascending, so max returns the
                // largest; pending values 10, 40 and 25 give the 40 entry.
                AppCleanStats longestUsedGame = Collections.max(appCleanStats, (lhs, rhs) -> {
                    if (rhs.getPendingBytes() - lhs.getPendingBytes() < 0) {
                        return 1;
                    } else if (rhs.getPendingBytes() - lhs.getPendingBytes() > 0) {
                        return -1;
                    }
                    return 0;
                });
                GameBoxViewModel.this.longestUsedGame.setValue(longestUsedGame.getApp());

                // The same ordering applied to cleaned bytes picks the most-used game.
                AppCleanStats mostused = Collections.max(appCleanStats, (lhs, rhs) -> {
                    if (rhs.getCleanedBytes() - lhs.getCleanedBytes() < 0) {
                        return 1;
                    } else if (rhs.getCleanedBytes() - lhs.getCleanedBytes() > 0) {
                        return -1;
                    }
                    return 0;
                });
                GameBoxViewModel.this.mostUsedGame.setValue(mostused.getApp());
            }

            @Override
            public void onError(Throwable t) {
            }

            @Override
            public void onComplete() {
            }
        }, games);
    }

    /**
     * Lists installed packages and keeps those neither flagged FLAG_SYSTEM nor equal to this app's
     * own package. It collects their package names and passes them to DeviceUtils.killProcesses on
     * a background thread. Any failure is printed or swallowed, and callers get nothing back
     * either way.
     */
    @SuppressLint("CheckResult")
    void loadInstalledGames() {
        try {
            Observable.fromIterable(getApplication().getPackageManager().getInstalledPackages(PackageManager.GET_META_DATA))
                    .map(packageInfo -> packageInfo.applicationInfo)
                    .filter((io.reactivex.functions.Predicate<ApplicationInfo>) applicationInfo -> !ObjectsCompat.equals(applicationInfo.packageName, "com.phone.fast.boost.zclean") &&
                            (applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0)
                    .map(applicationInfo -> applicationInfo.packageName)
                    .toList()
                    .toObservable()
                    .compose(EmptyOnError.getInstance())
                    .subscribe(apps -> {
                        ThreadUtils.runInBackground(() -> DeviceUtils.killProcesses(App.getInstance(), apps));
                    }, throwable -> {

                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public LiveData<List<InstalledApp>> getInstalledGames() {
        return installedGames;
    }

    public LiveData<List<InstalledApp>> getSelectedGames() {
        return selectedGames;
    }

    public LiveData<InstalledApp> getLongestUsedGame() {
        return longestUsedGame;
    }

    public LiveData<InstalledApp> getCurrentGame() {
        return currentGame;
    }

    public LiveData<InstalledApp> getMostUsedGame() {
        return mostUsedGame;
    }

    /**
     * A null selection does nothing. Otherwise, on the executor, each path goes into the added set
     * if isSelected and into the removed set if not, with duplicates collapsing. For example, A
     * selected and B not gives add {A} and remove {B}. Both sets are saved, pendingGame's path is
     * stored as latest added when set, and loadGames reloads.
     */
    public void saveSelectedGames(List<InstalledApp> selection) {
        if (selection == null) {
            return;
        }

        executor.execute(() -> {
            List<String> added = new ArrayList<>();
            List<String> removed = new ArrayList<>();
            for (InstalledApp app : selection) {
                if (app.isSelected()) {
                    added.add(app.getPath());
                } else {
                    removed.add(app.getPath());
                }
            }
            AppSettings.GameBoostStore.saveAddList(getApplication(), new HashSet<>(added));
            AppSettings.GameBoostStore.saveRemoveList(getApplication(), new HashSet<>(removed));

            if (pendingGame != null) {
                AppSettings.GameBoostStore.setLatestAdded(getApplication(), pendingGame.getPath());
            }
            loadGames();
        });
    }

    void setPendingGame(InstalledApp app) {
        pendingGame = app;
    }

    /**
     * Increments this app's in-memory count (the first boost gives 1) and recomputes the boost
     * value from it. It then calls incrementLauncherTime on settingsStore for the path and stores
     * the path as the latest launched.
     */
    void onGameBoosted(InstalledApp app) {
        Integer count = launchCounts.get(app.getPath());
        if (count == null) {
            count = 0;
        }
        launchCounts.put(app.getPath(), ++count);
        updateBoostProgress(count);

        settingsStore.incrementLauncherTime(app.getPath());
        AppSettings.GameBoostStore.setLatestLauncher(getApplication(), app.getPath());
    }

    /**
     * A random base from 20 to 119 is divided by the launch count, so repeat boosts of one game
     * yield smaller values. For example, a base of 80 on the second launch gives 40, the total
     * grows by 40 and getBoostProgress reports 13.
     */
    private void updateBoostProgress(int count) {
        Random r = new Random();
        boostProgress = (r.nextInt(100) + 20) / count;
        totalBoostCount += boostProgress;
        boostCountLiveData.setValue(totalBoostCount);
    }
}
