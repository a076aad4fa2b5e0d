/*
 * Builds an OtherViewModel from an OtherRepository taken from a Provider. The Provider is kept and
 * read on every get call.
 */
package com.cyterex.retailer.view_models;

import com.cyterex.retailer.repo.OtherRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OtherViewModel_Factory implements Factory<OtherViewModel> {
  private final Provider<OtherRepository> repositoryProvider;

  private OtherViewModel_Factory(Provider<OtherRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Reads the provider on every call, so each call makes a new view model; whether the repository
   * is shared depends on the provider's scope.
   */
  @Override
  public OtherViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static OtherViewModel_Factory create(Provider<OtherRepository> repositoryProvider) {
    return new OtherViewModel_Factory(repositoryProvider);
  }

  /**
   * Direct construction for callers already holding a repository.
   */
  public static OtherViewModel newInstance(OtherRepository repository) {
    return new OtherViewModel(repository);
  }
}
