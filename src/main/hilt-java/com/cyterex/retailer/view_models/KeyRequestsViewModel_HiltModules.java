/*
 * Registers KeyRequestsViewModel in Hilt's view model maps under its class key. BindsModule, in
 * ViewModelComponent, maps the key to the instance upcast to ViewModel. KeyModule, in
 * ActivityRetainedComponent, adds the same key to the key set.
 */
package com.cyterex.retailer.view_models;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class KeyRequestsViewModel_HiltModules {
  private KeyRequestsViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Only upcasts; the KeyRequestsViewModel instance comes from its own binding.
     */
    @Binds
    @IntoMap
    @LazyClassKey(KeyRequestsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(KeyRequestsViewModel viewModel);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returns true in every case; the key set reads the key, not the value.
     */
    @Provides
    @IntoMap
    @LazyClassKey(KeyRequestsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
