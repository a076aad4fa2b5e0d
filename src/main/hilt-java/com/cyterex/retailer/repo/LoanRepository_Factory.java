/*
 * Builds LoanRepository objects for Dagger from a LoanApiService and an Android Context, each
 * drawn from its own provider. The constructor is private, so create is the only way to get a
 * factory. Each get call asks both providers again, and whether instances are shared depends on
 * those providers, not on this class.
 */
package com.cyterex.retailer.repo;

import android.content.Context;

import com.cyterex.retailer.api.LoanApiService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LoanRepository_Factory implements Factory<LoanRepository> {
  private final Provider<LoanApiService> apiServiceProvider;

  private final Provider<Context> contextProvider;

  private LoanRepository_Factory(Provider<LoanApiService> apiServiceProvider,
      Provider<Context> contextProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public LoanRepository get() {
    return newInstance(apiServiceProvider.get(), contextProvider.get());
  }

  public static LoanRepository_Factory create(Provider<LoanApiService> apiServiceProvider,
      Provider<Context> contextProvider) {
    return new LoanRepository_Factory(apiServiceProvider, contextProvider);
  }

  /**
   * Lets callers that already hold both dependencies build a repository without going through
   * providers.
   */
  public static LoanRepository newInstance(LoanApiService apiService, Context context) {
    return new LoanRepository(apiService, context);
  }
}
