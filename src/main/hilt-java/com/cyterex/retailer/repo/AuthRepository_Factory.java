/*
 * Builds AuthRepository objects for Dagger from an AuthApiService and an Android Context, each
 * drawn from its own provider. The constructor is private, so create is the only way to get a
 * factory. Each get call asks both providers again, and whether instances are shared depends on
 * those providers, not on this class.
 */
package com.cyterex.retailer.repo;

import android.content.Context;

import com.cyterex.retailer.api.AuthApiService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AuthRepository_Factory implements Factory<AuthRepository> {
  private final Provider<AuthApiService> apiServiceProvider;

  private final Provider<Context> contextProvider;

  private AuthRepository_Factory(Provider<AuthApiService> apiServiceProvider,
      Provider<Context> contextProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AuthRepository get() {
    return newInstance(apiServiceProvider.get(), contextProvider.get());
  }

  public static AuthRepository_Factory create(Provider<AuthApiService> apiServiceProvider,
      Provider<Context> contextProvider) {
    return new AuthRepository_Factory(apiServiceProvider, contextProvider);
  }

  /**
   * Lets callers that already hold both dependencies build a repository without going through
   * providers.
   */
  public static AuthRepository newInstance(AuthApiService apiService, Context context) {
    return new AuthRepository(apiService, context);
  }
}
