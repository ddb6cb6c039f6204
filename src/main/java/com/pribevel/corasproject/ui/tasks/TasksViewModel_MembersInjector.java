/*
 * Sets the four controller fields of a TasksViewModel from providers captured at construction;
 * create does the same as calling the constructor. injectMembers is the only place the providers
 * are read. It writes the fields in declaration order with one get() per provider per call, so the
 * fields must be visible within this package.
 */
package com.pribevel.corasproject.ui.tasks;

import com.pribevel.corasproject.controller.members.MembersController;
import com.pribevel.corasproject.controller.notifications.NotificationsController;
import com.pribevel.corasproject.controller.projects.ProjectsController;
import com.pribevel.corasproject.controller.tasks.TasksController;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the @Inject fields of TasksViewModel from the component's providers.
 */
public final class TasksViewModel_MembersInjector implements MembersInjector<TasksViewModel> {
  private final Provider<TasksController> tasksControllerProvider;

  private final Provider<ProjectsController> projectsControllerProvider;

  private final Provider<MembersController> membersControllerProvider;

  private final Provider<NotificationsController> notificationsControllerProvider;

  public TasksViewModel_MembersInjector(
      Provider<TasksController> tasksControllerProvider,
      Provider<ProjectsController> projectsControllerProvider,
      Provider<MembersController> membersControllerProvider,
      Provider<NotificationsController> notificationsControllerProvider) {
    // These null checks run only when the JVM has assertions enabled, which is off by default.
    assert tasksControllerProvider != null;
    this.tasksControllerProvider = tasksControllerProvider;
    assert projectsControllerProvider != null;
    this.projectsControllerProvider = projectsControllerProvider;
    assert membersControllerProvider != null;
    this.membersControllerProvider = membersControllerProvider;
    assert notificationsControllerProvider != null;
    this.notificationsControllerProvider = notificationsControllerProvider;
  }

  public static MembersInjector<TasksViewModel> create(
      Provider<TasksController> tasksControllerProvider,
      Provider<ProjectsController> projectsControllerProvider,
      Provider<MembersController> membersControllerProvider,
      Provider<NotificationsController> notificationsControllerProvider) {
    return new TasksViewModel_MembersInjector(
        tasksControllerProvider,
        projectsControllerProvider,
        membersControllerProvider,
        notificationsControllerProvider);
  }

  @Override
  public void injectMembers(TasksViewModel instance) {
    // A null view model throws at once, before any provider runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() may build a new controller or return a shared one, depending on the provider.
    // Injecting into the same instance again replaces all four fields.
    instance.tasksController = tasksControllerProvider.get();
    instance.projectsController = projectsControllerProvider.get();
    instance.membersController = membersControllerProvider.get();
    instance.notificationsController = notificationsControllerProvider.get();
  }
}
