/*
 * Backs the notification app picker: loads installed apps into appsData and forwards switch and
 * per-app selection changes to AppSettings. The clean switch is read straight from AppSettings'
 * live state rather than held here.
 */
package com.vellaria.speed.booster.ui.notificationclean;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.vellaria.speed.booster.App;
import com.vellaria.speed.booster.appcache.InstalledAppsTask;
import com.vellaria.speed.booster.model.InstalledApp;
import com.vellaria.speed.booster.prefs.AppSettings;

import io.reactivex.observers.DisposableObserver;

import java.util.List;

public class NotificationAppsViewModel extends AndroidViewModel {

    private InstalledAppsTask repository;

    private AppSettings cleaner;

    private MutableLiveData<List<InstalledApp>> appsData = new MutableLiveData<>();

    @javax.inject.Inject
    public NotificationAppsViewModel(App application, InstalledAppsTask repository, AppSettings appSettings) {
        super(application);
        this.repository = repository;
        this.cleaner = appSettings;
    }

    /**
     * Returns the LiveData owned by AppSettings' live states, so every observer sees the same
     * stored switch.
     */
    public LiveData<Boolean> getClearImmediately() {
        return cleaner.liveStates.getCleanSwitch();
    }

    public void loadApps() {

        // null is passed as the task's parameters; each emitted list replaces the previous one in
        // appsData.
        repository.execute(new DisposableObserver<List<InstalledApp>>() {
            @Override
            public void onNext(List<InstalledApp> installedApps) {

                appsData.setValue(installedApps);
            }

            // Errors are ignored, so appsData keeps its earlier value or stays unset.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        }, null);
    }

    /**
     * Flips the stored switch; nothing is cleared here.
     */
    public void clearNotifications() {
        cleaner.toggleNotificationCleanSwitch();
    }

    public LiveData<List<InstalledApp>> getAppsData() {
        return appsData;
    }

    /**
     * Selecting adds the path to the stored set of apps to clean, and unselecting removes it.
     */
    public void unselectApp(InstalledApp installedApp) {
        cleaner.removeNotificationCleanApp(installedApp.getPath());
    }

    public void selectApp(InstalledApp installedApp) {
        cleaner.addNotificationCleanApp(installedApp.getPath());
    }
}
