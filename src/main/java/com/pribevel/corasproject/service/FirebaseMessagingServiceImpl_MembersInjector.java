/*
 * Sets the notificationsController field of a FirebaseMessagingServiceImpl from its provider; the
 * field is assigned directly from this class, so it cannot be private.
 */
package com.pribevel.corasproject.service;

import com.pribevel.corasproject.controller.notifications.NotificationsController;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the @Inject fields of FirebaseMessagingServiceImpl from the component's providers.
 */
public final class FirebaseMessagingServiceImpl_MembersInjector
    implements MembersInjector<FirebaseMessagingServiceImpl> {
  private final Provider<NotificationsController> notificationsControllerProvider;

  public FirebaseMessagingServiceImpl_MembersInjector(
      Provider<NotificationsController> notificationsControllerProvider) {
    // Checked only when assertions are enabled; otherwise a null provider is kept and fails at
    // injection time instead.
    assert notificationsControllerProvider != null;
    this.notificationsControllerProvider = notificationsControllerProvider;
  }

  public static MembersInjector<FirebaseMessagingServiceImpl> create(
      Provider<NotificationsController> notificationsControllerProvider) {
    return new FirebaseMessagingServiceImpl_MembersInjector(notificationsControllerProvider);
  }

  @Override
  public void injectMembers(FirebaseMessagingServiceImpl instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is queried on every injectMembers call, so whether services share one
    // controller depends on how that binding is scoped.
    instance.notificationsController = notificationsControllerProvider.get();
  }
}
