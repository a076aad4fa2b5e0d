/*
 * Builds a KeyRequestsViewModel from a KeyRequestsRepository taken from a Provider. The factory
 * keeps the Provider and reads it on every get call.
 */
package com.cyterex.retailer.view_models;

import com.cyterex.retailer.repo.KeyRequestsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class KeyRequestsViewModel_Factory implements Factory<KeyRequestsViewModel> {
  private final Provider<KeyRequestsRepository> repositoryProvider;

  private KeyRequestsViewModel_Factory(Provider<KeyRequestsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Reads the provider on every call, so each call returns a new view model; whether the
   * repository is shared depends on the provider's scope.
   */
  @Override
  public KeyRequestsViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static KeyRequestsViewModel_Factory create(
      Provider<KeyRequestsRepository> repositoryProvider) {
    return new KeyRequestsViewModel_Factory(repositoryProvider);
  }

  /**
   * Static path for callers that already hold a repository and need no Provider.
   */
  public static KeyRequestsViewModel newInstance(KeyRequestsRepository repository) {
    return new KeyRequestsViewModel(repository);
  }
}
