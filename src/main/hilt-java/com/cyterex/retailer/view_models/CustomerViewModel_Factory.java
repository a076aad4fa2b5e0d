/*
 * Builds a CustomerViewModel from a CustomerRepository taken from a Provider. The Provider is held
 * by the factory and read on every get call.
 */
package com.cyterex.retailer.view_models;

import com.cyterex.retailer.repo.CustomerRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CustomerViewModel_Factory implements Factory<CustomerViewModel> {
  private final Provider<CustomerRepository> repositoryProvider;

  private CustomerViewModel_Factory(Provider<CustomerRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Asks the provider for a repository on each call, so each call returns a new view model;
   * whether the repository is shared depends on that provider's scope.
   */
  @Override
  public CustomerViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static CustomerViewModel_Factory create(Provider<CustomerRepository> repositoryProvider) {
    return new CustomerViewModel_Factory(repositoryProvider);
  }

  /**
   * Lets callers that already hold a repository build the view model without a Provider.
   */
  public static CustomerViewModel newInstance(CustomerRepository repository) {
    return new CustomerViewModel(repository);
  }
}
