/*
 * Builds KeyRequestsRepository objects for Dagger from a single KeyRequestsApiService provider,
 * with no Context involved. Callers must use create because the constructor is private. Each get
 * call fetches the service again and constructs a new repository through newInstance, so this
 * factory caches nothing itself.
 */
package com.cyterex.retailer.repo;

import com.cyterex.retailer.api.KeyRequestsApiService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class KeyRequestsRepository_Factory implements Factory<KeyRequestsRepository> {
  private final Provider<KeyRequestsApiService> apiServiceProvider;

  private KeyRequestsRepository_Factory(Provider<KeyRequestsApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public KeyRequestsRepository get() {
    return newInstance(apiServiceProvider.get());
  }

  public static KeyRequestsRepository_Factory create(
      Provider<KeyRequestsApiService> apiServiceProvider) {
    return new KeyRequestsRepository_Factory(apiServiceProvider);
  }

  public static KeyRequestsRepository newInstance(KeyRequestsApiService apiService) {
    return new KeyRequestsRepository(apiService);
  }
}
