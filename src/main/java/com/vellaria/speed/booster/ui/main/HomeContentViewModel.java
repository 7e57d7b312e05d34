package com.vellaria.speed.booster.ui.main;

import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

/**
 * Listed in ViewModelComponent; nothing in the app asks for it or reads a member of it.
 */
public class HomeContentViewModel extends ViewModel {

    @Inject
    HomeContentViewModel() {
    }
}
