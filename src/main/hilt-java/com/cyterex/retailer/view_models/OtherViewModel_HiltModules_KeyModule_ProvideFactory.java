/*
 * Wraps KeyModule.provide in a Factory of Boolean. create returns one shared instance that the
 * nested holder class builds on first use.
 */
package com.cyterex.retailer.view_models;

import dagger.internal.Factory;

public final class OtherViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  /**
   * Boxes the true returned by provide into a Boolean.
   */
  @Override
  public Boolean get() {
    return provide();
  }

  public static OtherViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OtherViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Initialized only when create first reads INSTANCE.
   */
  private static final class InstanceHolder {
    static final OtherViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OtherViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
