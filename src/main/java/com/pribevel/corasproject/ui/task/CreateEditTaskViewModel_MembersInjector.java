/*
 * Injects CreateEditTaskViewModel with four dependencies, the projects, members and tasks
 * controllers plus Settings, each pulled from its own provider and assigned directly to the view
 * model's fields. The constructor and create() take the providers in the same order as the
 * assignments, and create() only forwards to the constructor.
 */
package com.pribevel.corasproject.ui.task;

import com.pribevel.corasproject.controller.members.MembersController;
import com.pribevel.corasproject.controller.projects.ProjectsController;
import com.pribevel.corasproject.controller.tasks.TasksController;
import com.pribevel.corasproject.util.settings.Settings;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the @Inject fields of CreateEditTaskViewModel from the component's providers.
 */
public final class CreateEditTaskViewModel_MembersInjector
    implements MembersInjector<CreateEditTaskViewModel> {
  private final Provider<ProjectsController> projectsControllerProvider;

  private final Provider<MembersController> membersControllerProvider;

  private final Provider<TasksController> tasksControllerProvider;

  private final Provider<Settings> settingsProvider;

  public CreateEditTaskViewModel_MembersInjector(
      Provider<ProjectsController> projectsControllerProvider,
      Provider<MembersController> membersControllerProvider,
      Provider<TasksController> tasksControllerProvider,
      Provider<Settings> settingsProvider) {
    // Each assert is active only when assertions are enabled; with them off, a null provider is
    // still stored and throws later, when injectMembers calls its get().
    assert projectsControllerProvider != null;
    this.projectsControllerProvider = projectsControllerProvider;
    assert membersControllerProvider != null;
    this.membersControllerProvider = membersControllerProvider;
    assert tasksControllerProvider != null;
    this.tasksControllerProvider = tasksControllerProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<CreateEditTaskViewModel> create(
      Provider<ProjectsController> projectsControllerProvider,
      Provider<MembersController> membersControllerProvider,
      Provider<TasksController> tasksControllerProvider,
      Provider<Settings> settingsProvider) {
    return new CreateEditTaskViewModel_MembersInjector(
        projectsControllerProvider,
        membersControllerProvider,
        tasksControllerProvider,
        settingsProvider);
  }

  @Override
  public void injectMembers(CreateEditTaskViewModel instance) {
    // Null is rejected before any of the four providers runs, so nothing is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled in this fixed order; if a later provider throws, the earlier fields are
    // already assigned and the rest keep their previous values.
    instance.projectsController = projectsControllerProvider.get();
    instance.membersController = membersControllerProvider.get();
    instance.tasksController = tasksControllerProvider.get();
    instance.settings = settingsProvider.get();
  }
}
