/*
 * Injects ProjectsViewModel with a projects controller and a notifications controller, each taken
 * from its own provider and written straight into the view model's fields, which therefore cannot
 * be private.
 */
package com.pribevel.corasproject.ui.projects;

import com.pribevel.corasproject.controller.notifications.NotificationsController;
import com.pribevel.corasproject.controller.projects.ProjectsController;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the @Inject fields of ProjectsViewModel from the component's providers.
 */
public final class ProjectsViewModel_MembersInjector implements MembersInjector<ProjectsViewModel> {
  private final Provider<ProjectsController> projectsControllerProvider;

  private final Provider<NotificationsController> notificationsControllerProvider;

  public ProjectsViewModel_MembersInjector(
      Provider<ProjectsController> projectsControllerProvider,
      Provider<NotificationsController> notificationsControllerProvider) {
    // These asserts guard only when assertions are enabled; with them off, a null provider is
    // stored and causes a NullPointerException at injection.
    assert projectsControllerProvider != null;
    this.projectsControllerProvider = projectsControllerProvider;
    assert notificationsControllerProvider != null;
    this.notificationsControllerProvider = notificationsControllerProvider;
  }

  public static MembersInjector<ProjectsViewModel> create(
      Provider<ProjectsController> projectsControllerProvider,
      Provider<NotificationsController> notificationsControllerProvider) {
    return new ProjectsViewModel_MembersInjector(
        projectsControllerProvider, notificationsControllerProvider);
  }

  @Override
  public void injectMembers(ProjectsViewModel instance) {
    // A null view model is rejected before either provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The projects controller is set first; if the notifications provider then throws, the view
    // model is left with only that one field injected.
    instance.projectsController = projectsControllerProvider.get();
    instance.notificationsController = notificationsControllerProvider.get();
  }
}
