package com.cyterex.retailer.view_models;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Puts ReferralsViewModel into Hilt's class-keyed maps.
 */
public final class ReferralsViewModel_HiltModules {
  private ReferralsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Forwards the existing ReferralsViewModel binding into the ViewModel map.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ReferralsViewModel.class)
    public abstract ViewModel binds(ReferralsViewModel viewModel);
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
    @LazyClassKey(ReferralsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
