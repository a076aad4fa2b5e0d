/*
 * Builds a ReferralsViewModel from a ReferralsRepository taken from a Provider. The factory keeps
 * the Provider and reads it on every get call.
 */
package com.cyterex.retailer.view_models;

import com.cyterex.retailer.repo.ReferralsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ReferralsViewModel_Factory implements Factory<ReferralsViewModel> {
  private final Provider<ReferralsRepository> repositoryProvider;

  private ReferralsViewModel_Factory(Provider<ReferralsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Reads the provider on every call, so each call returns a new view model; whether the
   * repository is shared depends on the provider's scope.
   */
  @Override
  public ReferralsViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static ReferralsViewModel_Factory create(
      Provider<ReferralsRepository> repositoryProvider) {
    return new ReferralsViewModel_Factory(repositoryProvider);
  }

  /**
   * Static path for callers that already hold a repository and need no Provider.
   */
  public static ReferralsViewModel newInstance(ReferralsRepository repository) {
    return new ReferralsViewModel(repository);
  }
}
