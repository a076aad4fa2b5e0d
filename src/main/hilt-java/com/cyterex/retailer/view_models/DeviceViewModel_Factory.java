/*
 * Builds a DeviceViewModel from a DeviceRepository taken from a Provider. The Provider is stored
 * once and read on every get call.
 */
package com.cyterex.retailer.view_models;

import com.cyterex.retailer.repo.DeviceRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DeviceViewModel_Factory implements Factory<DeviceViewModel> {
  private final Provider<DeviceRepository> repositoryProvider;

  private DeviceViewModel_Factory(Provider<DeviceRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Reads the provider on every call, so each call creates a new view model; repository sharing
   * depends on the provider's scope.
   */
  @Override
  public DeviceViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static DeviceViewModel_Factory create(Provider<DeviceRepository> repositoryProvider) {
    return new DeviceViewModel_Factory(repositoryProvider);
  }

  /**
   * Direct construction for callers already holding a repository.
   */
  public static DeviceViewModel newInstance(DeviceRepository repository) {
    return new DeviceViewModel(repository);
  }
}
