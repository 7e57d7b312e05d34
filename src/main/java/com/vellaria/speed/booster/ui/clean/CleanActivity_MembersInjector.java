/*
 * Fills the two injected fields of a CleanActivity from providers. injectMembers asks each
 * provider for a value with get() at the moment it is called and hands it to the matching static
 * method, which writes straight into the activity's field; those static methods can also be called
 * on their own to set a single field.
 */
package com.vellaria.speed.booster.ui.clean;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class CleanActivity_MembersInjector implements MembersInjector<CleanActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public CleanActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>>
          frameworkFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CleanActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>>
          frameworkFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new CleanActivity_MembersInjector(
        frameworkFragmentInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CleanActivity instance) {

      // Each call fetches new values from both providers, so injecting the same activity twice
      // overwrites both fields with whatever the providers return at that time.
      injectFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
      injectViewModelFactory(instance, viewModelFactoryProvider.get());

    }

  public static void injectFragmentInjector(
      CleanActivity instance,
      DispatchingAndroidInjector<Fragment>
          fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }

  public static void injectViewModelFactory(CleanActivity instance, ViewModelProvider.Factory viewModelFactory) {
      instance.viewModelFactory = viewModelFactory;
  }
}
