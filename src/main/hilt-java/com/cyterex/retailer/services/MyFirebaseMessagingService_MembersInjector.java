/*
 * Fills the userRepository field of a MyFirebaseMessagingService with a value from a Dagger
 * provider. create wraps the provider. injectMembers fetches one repository per call and hands it
 * to the static injectUserRepository, which does the plain field assignment and can also be called
 * directly with a repository that is already resolved.
 */
package com.cyterex.retailer.services;

import com.cyterex.retailer.repo.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class MyFirebaseMessagingService_MembersInjector implements MembersInjector<MyFirebaseMessagingService> {
  private final Provider<UserRepository> userRepositoryProvider;

  private MyFirebaseMessagingService_MembersInjector(
      Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<MyFirebaseMessagingService> create(
      Provider<UserRepository> userRepositoryProvider) {
    return new MyFirebaseMessagingService_MembersInjector(userRepositoryProvider);
  }

  @Override
  public void injectMembers(MyFirebaseMessagingService instance) {
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  public static void injectUserRepository(MyFirebaseMessagingService instance,
      UserRepository userRepository) {
    // The field is assigned directly, so it must stay non-private and visible from this package.
    instance.userRepository = userRepository;
  }
}
