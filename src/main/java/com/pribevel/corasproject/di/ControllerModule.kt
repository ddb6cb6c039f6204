/*
 * Builds each controller as a singleton from its remote service and, for all but the notifications
 * controller, the shared Settings. Services come from RemoteModule and Settings from AppModule.
 * Controllers can also depend on each other, as authentication does on push tokens.
 */
package com.pribevel.corasproject.di

import com.pribevel.corasproject.controller.authentication.AuthenticationController
import com.pribevel.corasproject.controller.authentication.AuthenticationControllerImpl
import com.pribevel.corasproject.controller.members.MembersController
import com.pribevel.corasproject.controller.members.MembersControllerImpl
import com.pribevel.corasproject.controller.notifications.NotificationsController
import com.pribevel.corasproject.controller.notifications.NotificationsControllerImpl
import com.pribevel.corasproject.controller.projects.ProjectsController
import com.pribevel.corasproject.controller.projects.ProjectsControllerImpl
import com.pribevel.corasproject.controller.pushtoken.PushTokenController
import com.pribevel.corasproject.controller.pushtoken.PushTokenControllerImpl
import com.pribevel.corasproject.controller.tasks.TasksController
import com.pribevel.corasproject.controller.tasks.TasksControllerImpl
import com.pribevel.corasproject.remote.authentication.AuthenticationService
import com.pribevel.corasproject.remote.members.MembersService
import com.pribevel.corasproject.remote.notifications.NotificationsService
import com.pribevel.corasproject.remote.projects.ProjectsService
import com.pribevel.corasproject.remote.pushtoken.PushTokenService
import com.pribevel.corasproject.remote.tasks.TasksService
import com.pribevel.corasproject.util.settings.Settings

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class ControllerModule {

  /**
   * Dagger supplies the PushTokenController from providePushTokenController below, so the
   * authentication controller and every other injection site share one push token controller
   * instance.
   */
  @Provides
  @Singleton
  fun provideAuthenticationController(authenticationService: AuthenticationService,
                                      pushTokenController: PushTokenController,
                                      settings: Settings): AuthenticationController {
    return AuthenticationControllerImpl(authenticationService, pushTokenController, settings)
  }

  /**
   * Return types are the interfaces, so consumers injected through AppComponent see only
   * TasksController, and the implementation is chosen here alone.
   */
  @Provides
  @Singleton
  fun provideTasksController(tasksService: TasksService,
                             settings: Settings): TasksController {
    return TasksControllerImpl(tasksService, settings)
  }

  @Provides
  @Singleton
  fun provideProjectsController(projectsService: ProjectsService,
                                settings: Settings): ProjectsController {
    return ProjectsControllerImpl(projectsService, settings)
  }

  @Provides
  @Singleton
  fun provideMembersController(membersService: MembersService,
                               settings: Settings): MembersController {
    return MembersControllerImpl(membersService, settings)
  }

  /**
   * The notifications controller is the only one here built without Settings.
   */
  @Provides
  @Singleton
  fun provideNotificationsController(notificationsService: NotificationsService): NotificationsController {
    return NotificationsControllerImpl(notificationsService)
  }

  /**
   * Settings is shared with the other controllers, so the push token id stored after create is the
   * same value that update reads later.
   */
  @Provides
  @Singleton
  fun providePushTokenController(pushTokenService: PushTokenService,
                                 settings: Settings): PushTokenController {
    return PushTokenControllerImpl(pushTokenService, settings)
  }
}
