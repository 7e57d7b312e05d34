/*
 * Stateless singleton map function. It casts each item to InstalledApp, updates it in place
 * through AppListLoader.updateInstalledApp and returns the same object.
 */
package com.vellaria.speed.booster.appcache;

import com.vellaria.speed.booster.model.InstalledApp;

import io.reactivex.functions.Function;

public final class ModelUpdateMapper implements Function {
    public static final ModelUpdateMapper INSTANCE = new ModelUpdateMapper();

    private ModelUpdateMapper() {
    }

    @Override
    public final Object apply(Object aAppListViewModel) throws Exception {
        // Any other input type throws ClassCastException, which ends the stream with an error.
        InstalledApp installedApp = (InstalledApp) aAppListViewModel;
        AppListLoader.updateInstalledApp(installedApp);
        return installedApp;
    }
}
