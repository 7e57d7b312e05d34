package com.vellaria.speed.booster.viewmodel.battery;

import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

/**
 * Listed in ViewModelComponent; no screen of the app asks for it (the battery screens use
 * BatteryAnalyzeViewModel and BatteryDetailViewModel).
 */
public class BatteryHealthViewModel extends ViewModel {

    /**
     * The injected constructor lets the view model factory create it.
     */
    @Inject
    BatteryHealthViewModel() {
    }
}
