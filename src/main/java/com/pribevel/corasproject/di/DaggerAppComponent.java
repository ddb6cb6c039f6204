/*
 * Builds the app's object graph. The Builder collects three modules, and build() fills in defaults
 * for two of them before the constructor runs initialize once. initialize chains providers so each
 * is built from earlier ones: Context and Settings feed OkHttpClient, which with Gson feeds
 * Retrofit, which feeds each remote service, which in turn feeds its controller. Every
 * module-backed provider is wrapped in DoubleCheck, so each object is created lazily on first
 * request and then reused for the life of this component. Each inject method hands its target to a
 * members injector that draws from those shared providers.
 */
package com.pribevel.corasproject.di;

import android.content.Context;

import com.pribevel.corasproject.controller.authentication.AuthenticationController;
import com.pribevel.corasproject.controller.members.MembersController;
import com.pribevel.corasproject.controller.notifications.NotificationsController;
import com.pribevel.corasproject.controller.projects.ProjectsController;
import com.pribevel.corasproject.controller.pushtoken.PushTokenController;
import com.pribevel.corasproject.controller.tasks.TasksController;
import com.pribevel.corasproject.remote.authentication.AuthenticationService;
import com.pribevel.corasproject.remote.members.MembersService;
import com.pribevel.corasproject.remote.notifications.NotificationsService;
import com.pribevel.corasproject.remote.projects.ProjectsService;
import com.pribevel.corasproject.remote.pushtoken.PushTokenService;
import com.pribevel.corasproject.remote.tasks.TasksService;
import com.pribevel.corasproject.service.FirebaseIDService;
import com.pribevel.corasproject.service.FirebaseIDService_MembersInjector;
import com.pribevel.corasproject.service.FirebaseMessagingServiceImpl;
import com.pribevel.corasproject.service.FirebaseMessagingServiceImpl_MembersInjector;
import com.pribevel.corasproject.ui.MainActivity;
import com.pribevel.corasproject.ui.MainActivity_MembersInjector;
import com.pribevel.corasproject.ui.SplashActivity;
import com.pribevel.corasproject.ui.SplashActivity_MembersInjector;
import com.pribevel.corasproject.ui.filter.FilterActivity;
import com.pribevel.corasproject.ui.filter.FilterActivity_MembersInjector;
import com.pribevel.corasproject.ui.login.LoginViewModel;
import com.pribevel.corasproject.ui.login.LoginViewModel_MembersInjector;
import com.pribevel.corasproject.ui.notifications.NotificationsViewModel;
import com.pribevel.corasproject.ui.notifications.NotificationsViewModel_MembersInjector;
import com.pribevel.corasproject.ui.projects.ProjectsFragment;
import com.pribevel.corasproject.ui.projects.ProjectsFragment_MembersInjector;
import com.pribevel.corasproject.ui.projects.ProjectsViewModel;
import com.pribevel.corasproject.ui.projects.ProjectsViewModel_MembersInjector;
import com.pribevel.corasproject.ui.signup.SignupViewModel;
import com.pribevel.corasproject.ui.signup.SignupViewModel_MembersInjector;
import com.pribevel.corasproject.ui.task.CreateEditTaskActivity;
import com.pribevel.corasproject.ui.task.CreateEditTaskActivity_MembersInjector;
import com.pribevel.corasproject.ui.task.CreateEditTaskViewModel;
import com.pribevel.corasproject.ui.task.CreateEditTaskViewModel_MembersInjector;
import com.pribevel.corasproject.ui.tasks.TasksFragment;
import com.pribevel.corasproject.ui.tasks.TasksFragment_MembersInjector;
import com.pribevel.corasproject.ui.tasks.TasksViewModel;
import com.pribevel.corasproject.ui.tasks.TasksViewModel_MembersInjector;
import com.pribevel.corasproject.util.settings.Settings;
import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * Implements AppComponent; instances come only from Builder.build(), because the constructor is
 * private.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Declared first but assigned near the end of initialize. Only the order of assignments in
   * initialize matters for wiring, not the order of field declarations.
   */
  private MembersInjector<FilterActivity> filterActivityMembersInjector;

  /**
   * Shared Gson. It is used to build Retrofit and is also injected directly into ProjectsFragment,
   * FilterActivity, CreateEditTaskActivity and TasksFragment.
   */
  private Provider<Gson> provideGsonProvider;

  /**
   * Supplies the Context from AppModule. Settings and the OkHttpClient both depend on it.
   */
  private Provider<Context> provideContextProvider;

  private Provider<Settings> provideSettingsProvider;

  private Provider<HttpLoggingInterceptor> provideLoggingInterceptorProvider;

  /**
   * Built from Context, Settings and the logging interceptor. Because of DoubleCheck, every
   * service that goes through Retrofit shares this single client.
   */
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  /**
   * Each service and controller provider below is assigned exactly once in initialize and is never
   * reassigned afterwards.
   */
  private Provider<AuthenticationService> provideAuthenticationServiceProvider;

  private Provider<PushTokenService> providePushTokenServiceProvider;

  private Provider<PushTokenController> providePushTokenControllerProvider;

  private Provider<AuthenticationController> provideAuthenticationControllerProvider;

  private MembersInjector<LoginViewModel> loginViewModelMembersInjector;

  private MembersInjector<SignupViewModel> signupViewModelMembersInjector;

  private Provider<TasksService> provideTasksServiceProvider;

  private Provider<TasksController> provideTasksControllerProvider;

  private Provider<ProjectsService> provideProjectsServiceProvider;

  private Provider<ProjectsController> provideProjectsControllerProvider;

  private Provider<MembersService> provideMembersServiceProvider;

  private Provider<MembersController> provideMembersControllerProvider;

  private Provider<NotificationsService> provideNotificationsServiceProvider;

  private Provider<NotificationsController> provideNotificationsControllerProvider;

  private MembersInjector<TasksViewModel> tasksViewModelMembersInjector;

  private MembersInjector<ProjectsViewModel> projectsViewModelMembersInjector;

  private MembersInjector<CreateEditTaskViewModel> createEditTaskViewModelMembersInjector;

  private MembersInjector<NotificationsViewModel> notificationsViewModelMembersInjector;

  private MembersInjector<ProjectsFragment> projectsFragmentMembersInjector;

  private MembersInjector<CreateEditTaskActivity> createEditTaskActivityMembersInjector;

  private MembersInjector<TasksFragment> tasksFragmentMembersInjector;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private MembersInjector<SplashActivity> splashActivityMembersInjector;

  private MembersInjector<FirebaseIDService> firebaseIDServiceMembersInjector;

  private MembersInjector<FirebaseMessagingServiceImpl> firebaseMessagingServiceImplMembersInjector;

  /**
   * The assert runs only when assertions are enabled. build() always passes itself, so in practice
   * builder is non-null and its module fields are already filled in.
   */
  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Entry point for callers. An AppModule must be supplied before build(), because it has no
   * default.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order here is required: each factory captures provider fields that must already be
   * set. Moving a line above one of its dependencies would hand a null provider to the factory.
   */
  private void initialize(final Builder builder) {

    // DoubleCheck.provider memoizes the factory. The first get() creates the object, and every
    // later get() from any thread returns that same instance.
    this.provideGsonProvider =
        DoubleCheck.provider(RemoteModule_ProvideGsonFactory.create(builder.remoteModule));

    this.provideContextProvider =
        DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule));

    // Settings needs the Context provider, so provideContextProvider must be assigned first.
    this.provideSettingsProvider =
        DoubleCheck.provider(
            AppModule_ProvideSettingsFactory.create(builder.appModule, provideContextProvider));

    this.provideLoggingInterceptorProvider =
        DoubleCheck.provider(
            RemoteModule_ProvideLoggingInterceptorFactory.create(builder.remoteModule));

    // The factory receives providers, not values. No Context, Settings or interceptor is fetched
    // until the first OkHttpClient is requested.
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(
            RemoteModule_ProvideOkHttpClientFactory.create(
                builder.remoteModule,
                provideContextProvider,
                provideSettingsProvider,
                provideLoggingInterceptorProvider));

    // Combines the shared Gson and OkHttpClient. All five remote services below are created from
    // this one Retrofit instance.
    this.provideRetrofitProvider =
        DoubleCheck.provider(
            RemoteModule_ProvideRetrofitFactory.create(
                builder.remoteModule, provideGsonProvider, provideOkHttpClientProvider));

    this.provideAuthenticationServiceProvider =
        DoubleCheck.provider(
            RemoteModule_ProvideAuthenticationServiceFactory.create(
                builder.remoteModule, provideRetrofitProvider));

    this.providePushTokenServiceProvider =
        DoubleCheck.provider(
            RemoteModule_ProvidePushTokenServiceFactory.create(
                builder.remoteModule, provideRetrofitProvider));

    // Assigned before the authentication controller, which takes this provider as one of its
    // dependencies.
    this.providePushTokenControllerProvider =
        DoubleCheck.provider(
            ControllerModule_ProvidePushTokenControllerFactory.create(
                builder.controllerModule, providePushTokenServiceProvider, provideSettingsProvider));

    // Depends on three memoized providers. Login, Signup, TasksFragment and MainActivity therefore
    // all receive the same AuthenticationController instance.
    this.provideAuthenticationControllerProvider =
        DoubleCheck.provider(
            ControllerModule_ProvideAuthenticationControllerFactory.create(
                builder.controllerModule,
                provideAuthenticationServiceProvider,
                providePushTokenControllerProvider,
                provideSettingsProvider));

    // Members injectors are not wrapped in DoubleCheck. They only hold providers, and the
    // providers are what keep the shared instances.
    this.loginViewModelMembersInjector =
        LoginViewModel_MembersInjector.create(provideAuthenticationControllerProvider);

    this.signupViewModelMembersInjector =
        SignupViewModel_MembersInjector.create(provideAuthenticationControllerProvider);

    this.provideTasksServiceProvider =
        DoubleCheck.provider(
            RemoteModule_ProvideTasksServiceFactory.create(
                builder.remoteModule, provideRetrofitProvider));

    // The tasks, projects and members controllers each take their service plus the shared
    // Settings.
    this.provideTasksControllerProvider =
        DoubleCheck.provider(
            ControllerModule_ProvideTasksControllerFactory.create(
                builder.controllerModule, provideTasksServiceProvider, provideSettingsProvider));

    this.provideProjectsServiceProvider =
        DoubleCheck.provider(
            RemoteModule_ProvideProjectsServiceFactory.create(
                builder.remoteModule, provideRetrofitProvider));

    this.provideProjectsControllerProvider =
        DoubleCheck.provider(
            ControllerModule_ProvideProjectsControllerFactory.create(
                builder.controllerModule, provideProjectsServiceProvider, provideSettingsProvider));

    this.provideMembersServiceProvider =
        DoubleCheck.provider(
            RemoteModule_ProvideMembersServiceFactory.create(
                builder.remoteModule, provideRetrofitProvider));

    this.provideMembersControllerProvider =
        DoubleCheck.provider(
            ControllerModule_ProvideMembersControllerFactory.create(
                builder.controllerModule, provideMembersServiceProvider, provideSettingsProvider));

    this.provideNotificationsServiceProvider =
        DoubleCheck.provider(
            RemoteModule_ProvideNotificationsServiceFactory.create(
                builder.remoteModule, provideRetrofitProvider));

    // Unlike the other three controllers, the notifications controller takes only its service and
    // no Settings.
    this.provideNotificationsControllerProvider =
        DoubleCheck.provider(
            ControllerModule_ProvideNotificationsControllerFactory.create(
                builder.controllerModule, provideNotificationsServiceProvider));

    // Needs four controllers, so all four controller providers must already be assigned above this
    // point.
    this.tasksViewModelMembersInjector =
        TasksViewModel_MembersInjector.create(
            provideTasksControllerProvider,
            provideProjectsControllerProvider,
            provideMembersControllerProvider,
            provideNotificationsControllerProvider);

    this.projectsViewModelMembersInjector =
        ProjectsViewModel_MembersInjector.create(
            provideProjectsControllerProvider, provideNotificationsControllerProvider);

    // Takes the same controllers as the tasks view model (minus notifications) plus Settings, in a
    // different argument order.
    this.createEditTaskViewModelMembersInjector =
        CreateEditTaskViewModel_MembersInjector.create(
            provideProjectsControllerProvider,
            provideMembersControllerProvider,
            provideTasksControllerProvider,
            provideSettingsProvider);

    this.notificationsViewModelMembersInjector =
        NotificationsViewModel_MembersInjector.create(provideNotificationsControllerProvider);

    // This injector and the next two receive only Gson.
    this.projectsFragmentMembersInjector = ProjectsFragment_MembersInjector.create(provideGsonProvider);

    this.filterActivityMembersInjector = FilterActivity_MembersInjector.create(provideGsonProvider);

    this.createEditTaskActivityMembersInjector =
        CreateEditTaskActivity_MembersInjector.create(provideGsonProvider);

    this.tasksFragmentMembersInjector =
        TasksFragment_MembersInjector.create(
            provideGsonProvider, provideAuthenticationControllerProvider);

    // MainActivity gets Settings and the authentication controller. SplashActivity below gets
    // Settings alone.
    this.mainActivityMembersInjector =
        MainActivity_MembersInjector.create(
            provideSettingsProvider, provideAuthenticationControllerProvider);

    this.splashActivityMembersInjector =
        SplashActivity_MembersInjector.create(provideSettingsProvider);

    // Uses the same memoized PushTokenController that the authentication controller received.
    this.firebaseIDServiceMembersInjector =
        FirebaseIDService_MembersInjector.create(
            provideSettingsProvider, providePushTokenControllerProvider);

    // Last assignment in initialize. After this line, every field used by the inject methods is
    // non-null.
    this.firebaseMessagingServiceImplMembersInjector =
        FirebaseMessagingServiceImpl_MembersInjector.create(provideNotificationsControllerProvider);
  }

  /**
   * Each inject method delegates to its injector. Because the providers are memoized, injecting a
   * second object of the same type supplies the same shared instances.
   */
  @Override
  public void inject(LoginViewModel loginViewModel) {
    loginViewModelMembersInjector.injectMembers(loginViewModel);
  }

  @Override
  public void inject(SignupViewModel signupViewModel) {
    signupViewModelMembersInjector.injectMembers(signupViewModel);
  }

  @Override
  public void inject(TasksViewModel tasksViewModel) {
    tasksViewModelMembersInjector.injectMembers(tasksViewModel);
  }

  @Override
  public void inject(ProjectsViewModel projectsViewModel) {
    projectsViewModelMembersInjector.injectMembers(projectsViewModel);
  }

  @Override
  public void inject(CreateEditTaskViewModel createEditTaskViewModel) {
    createEditTaskViewModelMembersInjector.injectMembers(createEditTaskViewModel);
  }

  @Override
  public void inject(NotificationsViewModel notificationsViewModel) {
    notificationsViewModelMembersInjector.injectMembers(notificationsViewModel);
  }

  @Override
  public void inject(ProjectsFragment projectsFragment) {
    projectsFragmentMembersInjector.injectMembers(projectsFragment);
  }

  @Override
  public void inject(FilterActivity filterActivity) {
    filterActivityMembersInjector.injectMembers(filterActivity);
  }

  @Override
  public void inject(CreateEditTaskActivity createEditTaskActivity) {
    createEditTaskActivityMembersInjector.injectMembers(createEditTaskActivity);
  }

  @Override
  public void inject(TasksFragment tasksFragment) {
    tasksFragmentMembersInjector.injectMembers(tasksFragment);
  }

  @Override
  public void inject(MainActivity mainActivity) {
    mainActivityMembersInjector.injectMembers(mainActivity);
  }

  @Override
  public void inject(SplashActivity splashActivity) {
    splashActivityMembersInjector.injectMembers(splashActivity);
  }

  /**
   * Injects the push-token Firebase service with Settings and the shared PushTokenController.
   */
  @Override
  public void inject(FirebaseIDService firebaseIDService) {
    firebaseIDServiceMembersInjector.injectMembers(firebaseIDService);
  }

  @Override
  public void inject(FirebaseMessagingServiceImpl firebaseMessagingServiceImpl) {
    firebaseMessagingServiceImplMembersInjector.injectMembers(firebaseMessagingServiceImpl);
  }

  /**
   * Module setters can be called in any order and any number of times; the last value passed wins.
   */
  public static final class Builder {
    private RemoteModule remoteModule;

    private AppModule appModule;

    private ControllerModule controllerModule;

    private Builder() {}

    /**
     * RemoteModule and ControllerModule fall back to new no-argument instances. AppModule has no
     * fallback, so omitting it throws IllegalStateException with its class name in the message.
     * Each call creates a new component with its own memoized objects.
     */
    public AppComponent build() {
      if (remoteModule == null) {
        this.remoteModule = new RemoteModule();
      }
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (controllerModule == null) {
        this.controllerModule = new ControllerModule();
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // checkNotNull throws on null, so passing null cannot clear a module that was already set.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder remoteModule(RemoteModule remoteModule) {
      this.remoteModule = Preconditions.checkNotNull(remoteModule);
      return this;
    }

    public Builder controllerModule(ControllerModule controllerModule) {
      this.controllerModule = Preconditions.checkNotNull(controllerModule);
      return this;
    }
  }
}
