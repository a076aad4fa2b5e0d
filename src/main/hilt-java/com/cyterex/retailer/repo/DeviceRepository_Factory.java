/*
 * Builds DeviceRepository objects for Dagger from a DeviceApiService and an Android Context, each
 * drawn from its own provider. Callers must use create because the constructor is private. Each
 * get call fetches both dependencies, the API service first because Java evaluates arguments left
 * to right, and passes them to newInstance.
 */
package com.cyterex.retailer.repo;

import android.content.Context;

import com.cyterex.retailer.api.DeviceApiService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DeviceRepository_Factory implements Factory<DeviceRepository> {
  private final Provider<DeviceApiService> apiServiceProvider;

  private final Provider<Context> contextProvider;

  private DeviceRepository_Factory(Provider<DeviceApiService> apiServiceProvider,
      Provider<Context> contextProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceRepository get() {
    return newInstance(apiServiceProvider.get(), contextProvider.get());
  }

  public static DeviceRepository_Factory create(Provider<DeviceApiService> apiServiceProvider,
      Provider<Context> contextProvider) {
    return new DeviceRepository_Factory(apiServiceProvider, contextProvider);
  }

  /**
   * Builds the repository directly when both dependencies are already at hand.
   */
  public static DeviceRepository newInstance(DeviceApiService apiService, Context context) {
    return new DeviceRepository(apiService, context);
  }
}
