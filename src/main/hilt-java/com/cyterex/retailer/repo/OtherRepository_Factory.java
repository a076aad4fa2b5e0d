/*
 * Builds OtherRepository objects for Dagger from an OtherApiService and an Android Context, each
 * drawn from its own provider. The constructor is private, so callers must use create. The factory
 * keeps no instance, and every get call pulls both dependencies again and constructs a new
 * repository from them through newInstance.
 */
package com.cyterex.retailer.repo;

import android.content.Context;

import com.cyterex.retailer.api.OtherApiService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OtherRepository_Factory implements Factory<OtherRepository> {
  private final Provider<OtherApiService> apiServiceProvider;

  private final Provider<Context> contextProvider;

  private OtherRepository_Factory(Provider<OtherApiService> apiServiceProvider,
      Provider<Context> contextProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public OtherRepository get() {
    return newInstance(apiServiceProvider.get(), contextProvider.get());
  }

  public static OtherRepository_Factory create(Provider<OtherApiService> apiServiceProvider,
      Provider<Context> contextProvider) {
    return new OtherRepository_Factory(apiServiceProvider, contextProvider);
  }

  /**
   * Builds the repository directly from dependencies that are already resolved.
   */
  public static OtherRepository newInstance(OtherApiService apiService, Context context) {
    return new OtherRepository(apiService, context);
  }
}
