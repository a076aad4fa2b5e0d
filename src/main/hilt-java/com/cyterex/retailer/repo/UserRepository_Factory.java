/*
 * Builds UserRepository objects for Dagger from a UserApiService and an Android Context, each
 * drawn from its own provider. The constructor is private, so create is the only way to get a
 * factory. Each get call asks both providers again, and whether instances are shared depends on
 * those providers, not on this class.
 */
package com.cyterex.retailer.repo;

import android.content.Context;

import com.cyterex.retailer.api.UserApiService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UserRepository_Factory implements Factory<UserRepository> {
  private final Provider<UserApiService> apiServiceProvider;

  private final Provider<Context> contextProvider;

  private UserRepository_Factory(Provider<UserApiService> apiServiceProvider,
      Provider<Context> contextProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserRepository get() {
    return newInstance(apiServiceProvider.get(), contextProvider.get());
  }

  public static UserRepository_Factory create(Provider<UserApiService> apiServiceProvider,
      Provider<Context> contextProvider) {
    return new UserRepository_Factory(apiServiceProvider, contextProvider);
  }

  /**
   * Lets callers that already hold both dependencies build a repository without going through
   * providers.
   */
  public static UserRepository newInstance(UserApiService apiService, Context context) {
    return new UserRepository(apiService, context);
  }
}
