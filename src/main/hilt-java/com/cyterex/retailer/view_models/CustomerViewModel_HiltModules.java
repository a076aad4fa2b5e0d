package com.cyterex.retailer.view_models;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Puts CustomerViewModel into Hilt's class-keyed maps.
 */
public final class CustomerViewModel_HiltModules {
  private CustomerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Forwards the existing CustomerViewModel binding into the ViewModel map.
     */
    @Binds
    @IntoMap
    @LazyClassKey(CustomerViewModel.class)
    public abstract ViewModel binds(CustomerViewModel viewModel);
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
    @LazyClassKey(CustomerViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
