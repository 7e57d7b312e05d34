/*
 * Supplies CpuCoolerViewModel for dependency injection through one shared factory with no state.
 * get, createViewModel and newCpuCoolerViewModel all end in the no-argument constructor, so each
 * call returns a new view model.
 */
package com.vellaria.speed.booster.ui.main;

import dagger.internal.Factory;

public final class CpuCoolerViewModel_Factory implements Factory<CpuCoolerViewModel> {
    private static final CpuCoolerViewModel_Factory INSTANCE = new CpuCoolerViewModel_Factory();

    public static CpuCoolerViewModel_Factory getInstance() {
        return INSTANCE;
    }

    public static CpuCoolerViewModel newCpuCoolerViewModel(){
        return new CpuCoolerViewModel();
    }

    @Override
    public CpuCoolerViewModel get() {
        return createViewModel();
    }

    public static CpuCoolerViewModel createViewModel(){
        return newCpuCoolerViewModel();
    }
}
