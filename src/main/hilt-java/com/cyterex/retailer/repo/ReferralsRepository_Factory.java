/*
 * Builds ReferralsRepository objects for Dagger from a single ReferralsApiService provider, with
 * no Context needed. Callers must use create because the constructor is private. Each get call
 * fetches the service again and constructs a new repository through newInstance, so the factory
 * itself holds no cached instance.
 */
package com.cyterex.retailer.repo;

import com.cyterex.retailer.api.ReferralsApiService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ReferralsRepository_Factory implements Factory<ReferralsRepository> {
  private final Provider<ReferralsApiService> apiServiceProvider;

  private ReferralsRepository_Factory(Provider<ReferralsApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ReferralsRepository get() {
    return newInstance(apiServiceProvider.get());
  }

  public static ReferralsRepository_Factory create(
      Provider<ReferralsApiService> apiServiceProvider) {
    return new ReferralsRepository_Factory(apiServiceProvider);
  }

  public static ReferralsRepository newInstance(ReferralsApiService apiService) {
    return new ReferralsRepository(apiService);
  }
}
