/*
 * Sets a LargeFileActivity's fragmentInjector and viewModelFactory fields from the two providers
 * given at construction. injectMembers fetches one value from each provider with get() at call
 * time and passes it to the matching static method, which assigns the field directly; those static
 * methods can also set one field alone.
 */
package com.vellaria.speed.booster.ui.clean;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class LargeFileActivity_MembersInjector
    implements MembersInjector<LargeFileActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>>
      frameworkFragmentInjectorProvider;
  private final Provider<ViewModelProvider.Factory>
      viewModelFactoryProvider;

  public LargeFileActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>>
          frameworkFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<LargeFileActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>>
          frameworkFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new LargeFileActivity_MembersInjector(
        frameworkFragmentInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(LargeFileActivity instance) {
      // Fresh values are fetched on each call, so injecting the same activity twice overwrites
      // both fields with whatever the providers then return.
      injectFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
      injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectFragmentInjector(
      LargeFileActivity instance,
      DispatchingAndroidInjector<Fragment>
          fragmentInjector) {
      // Assigns the field directly, so it must stay visible from this package.
      instance.fragmentInjector = fragmentInjector;
  }

  public static void injectViewModelFactory(
      LargeFileActivity instance, ViewModelProvider.Factory viewModelFactory) {
      instance.viewModelFactory = viewModelFactory;
  }
}
