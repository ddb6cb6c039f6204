/*
 * Supplies NotificationsViewModel with its notificationsController by writing the field directly
 * from the provider given at construction; until injectMembers runs, the field holds its default
 * value.
 */
package com.pribevel.corasproject.ui.notifications;

import com.pribevel.corasproject.controller.notifications.NotificationsController;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the @Inject fields of NotificationsViewModel from the component's providers.
 */
public final class NotificationsViewModel_MembersInjector
    implements MembersInjector<NotificationsViewModel> {
  private final Provider<NotificationsController> notificationsControllerProvider;

  public NotificationsViewModel_MembersInjector(
      Provider<NotificationsController> notificationsControllerProvider) {
    // Enforced only when assertions are enabled; otherwise a null provider is kept and fails on
    // the first injection.
    assert notificationsControllerProvider != null;
    this.notificationsControllerProvider = notificationsControllerProvider;
  }

  public static MembersInjector<NotificationsViewModel> create(
      Provider<NotificationsController> notificationsControllerProvider) {
    return new NotificationsViewModel_MembersInjector(notificationsControllerProvider);
  }

  @Override
  public void injectMembers(NotificationsViewModel instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // One provider lookup happens per injectMembers call, so repeated injection can replace the
    // controller.
    instance.notificationsController = notificationsControllerProvider.get();
  }
}
