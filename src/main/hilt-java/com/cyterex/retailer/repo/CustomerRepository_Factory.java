/*
 * Builds CustomerRepository objects for Dagger from a CustomerApiService and an Android Context,
 * each drawn from its own provider. The constructor is private, so callers must use create. The
 * factory keeps no instance of its own, and every get call pulls both dependencies again and
 * constructs a new repository around them.
 */
package com.cyterex.retailer.repo;

import android.content.Context;

import com.cyterex.retailer.api.CustomerApiService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CustomerRepository_Factory implements Factory<CustomerRepository> {
  private final Provider<CustomerApiService> apiServiceProvider;

  private final Provider<Context> contextProvider;

  private CustomerRepository_Factory(Provider<CustomerApiService> apiServiceProvider,
      Provider<Context> contextProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public CustomerRepository get() {
    return newInstance(apiServiceProvider.get(), contextProvider.get());
  }

  public static CustomerRepository_Factory create(
      Provider<CustomerApiService> apiServiceProvider, Provider<Context> contextProvider) {
    return new CustomerRepository_Factory(apiServiceProvider, contextProvider);
  }

  /**
   * Builds the repository directly from dependencies that are already resolved, skipping the
   * providers.
   */
  public static CustomerRepository newInstance(CustomerApiService apiService, Context context) {
    return new CustomerRepository(apiService, context);
  }
}
