package com.cyterex.retailer.view_models;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Puts KeyRequestsViewModel into Hilt's class-keyed maps.
 */
public final class KeyRequestsViewModel_HiltModules {
  private KeyRequestsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Forwards the existing KeyRequestsViewModel binding into the ViewModel map.
     */
    @Binds
    @IntoMap
    @LazyClassKey(KeyRequestsViewModel.class)
    public abstract ViewModel binds(KeyRequestsViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the key's presence matters; the value is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(KeyRequestsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
