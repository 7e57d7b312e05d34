/*
 * Map function that casts each item to InstalledApp and passes it, with the two sets given at
 * construction, to AppListLoader.getAppDetailInfo. It returns the same object.
 */
package com.vellaria.speed.booster.appcache;

import com.vellaria.speed.booster.model.InstalledApp;

import io.reactivex.functions.Function;

import java.util.Set;

public final class SetFilterMapper implements Function {
    /**
     * Both sets are raw and held by reference, so changes made to them elsewhere are seen by later
     * calls to apply.
     */
    private final Set sourceSet;
    private final Set filterSet;

    public SetFilterMapper(Set sourceSet, Set filterSet) {
        this.sourceSet = sourceSet;
        this.filterSet = filterSet;
    }

    @Override
    public final Object apply(Object aApplications) throws Exception {
        InstalledApp installedApp = (InstalledApp) aApplications;
        AppListLoader.getAppDetailInfo(this.sourceSet, this.filterSet, installedApp);
        return installedApp;
    }
}
