/*
 * Fills the fragmentInjector field of a OneTapBoostActivity. injectMembers reads the provider at
 * call time and writes the result straight into the field. The static injectFragmentInjector does
 * the same write with a value passed in directly. Writing the field from here requires it to be
 * visible within this package.
 */
package com.vellaria.speed.booster.ui.main;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;

import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class OneTapBoostActivity_MembersInjector implements MembersInjector<OneTapBoostActivity> {
    private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;

    public OneTapBoostActivity_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector) {
        this.fragmentInjector = fragmentInjector;
    }

    public static MembersInjector<OneTapBoostActivity> create(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector) {
        return new OneTapBoostActivity_MembersInjector(fragmentInjector);
    }

    @Override
    public void injectMembers(OneTapBoostActivity instance) {
        injectFragmentInjector(instance, fragmentInjector.get());
    }

    public static void injectFragmentInjector(OneTapBoostActivity instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
        instance.fragmentInjector = fragmentInjector;
    }
}
