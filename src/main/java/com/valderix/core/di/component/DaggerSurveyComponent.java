/*
 * Supplies a SurveyActivity with a new UniversalSearchAdapter and a SurveyPresenter, taking
 * ApiService, Executor, MainThread and Context from a parent ApplicationComponent. Callers use
 * builder(), set the application component, call build(), and then call inject(activity). The
 * constructor runs initialize once. UpdateSurveyOption sits behind DoubleCheck, so one component
 * builds it at most once and every presenter it makes shares it, while the adapter and presenter
 * are new on each inject call.
 */
package com.valderix.core.di.component;

import android.content.Context;

import com.valderix.core.di.module.SurveyModule;
import com.valderix.core.di.module.SurveyModule_UpdateSurveyOptionFactory;
import com.valderix.core.domain.UpdateSurveyOption;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.presenters.SurveyPresenter;
import com.valderix.core.presenters.SurveyPresenter_Factory;
import com.valderix.core.presenters.SurveyPresenter_MembersInjector;
import com.valderix.core.retrofit.ApiService;
import com.valderix.core.ui.activity.SurveyActivity;
import com.valderix.core.ui.activity.SurveyActivity_MembersInjector;
import com.valderix.core.ui.adapter.UniversalSearchAdapter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSurveyComponent implements SurveyComponent {
  /**
   * Unscoped bridge to the parent: every get() asks the application component again.
   */
  private Provider<ApiService> apiServiceWithLoganSquareProvider;

  private Provider<Executor> executorProvider;

  private Provider<MainThread> mainThreadProvider;

  /**
   * Memoized with DoubleCheck, so every SurveyPresenter this component instance builds gets the
   * same object.
   */
  private Provider<UpdateSurveyOption> updateSurveyOptionProvider;

  /**
   * Kept after initialize because getSurveyPresenter reads the Context from it on each call.
   */
  private final ApplicationComponent applicationComponent;

  private DaggerSurveyComponent(SurveyModule surveyModuleParam, ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    initialize(surveyModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new presenter on each call. The constructor takes only the Context, and
   * UpdateSurveyOption is set afterwards by field injection, so the constructor cannot use it. A
   * null Context from the parent throws NullPointerException.
   */
  private SurveyPresenter getSurveyPresenter() {
    Context context = applicationComponent.context();
    Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
    SurveyPresenter instance = SurveyPresenter_Factory.newInstance((Context) context);
    injectSurveyPresenter(instance);
    return instance;
  }

  /**
   * The three bridge providers must be assigned before the factory line, because create receives
   * their current values; in reverse order the factory would hold nulls.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final SurveyModule surveyModuleParam, final ApplicationComponent applicationComponentParam) {
    this.apiServiceWithLoganSquareProvider = new com_valderix_core_di_component_ApplicationComponent_apiServiceWithLoganSquare(applicationComponentParam);
    this.executorProvider = new com_valderix_core_di_component_ApplicationComponent_executor(applicationComponentParam);
    this.mainThreadProvider = new com_valderix_core_di_component_ApplicationComponent_mainThread(applicationComponentParam);
    // The first get() runs the SurveyModule factory; later calls return that same object.
    this.updateSurveyOptionProvider = DoubleCheck.provider(SurveyModule_UpdateSurveyOptionFactory.create(surveyModuleParam, apiServiceWithLoganSquareProvider, executorProvider, mainThreadProvider));
  }

  @Override
  public void inject(SurveyActivity surveyActivity) {
    injectSurveyActivity(surveyActivity);
  }

  private SurveyPresenter injectSurveyPresenter(SurveyPresenter instance) {
    SurveyPresenter_MembersInjector.injectUpdateSurveyOption(instance, updateSurveyOptionProvider.get());
    return instance;
  }

  /**
   * The adapter is set before the presenter is built, so if the parent returns a null Context the
   * activity keeps its adapter but gets no presenter.
   */
  private SurveyActivity injectSurveyActivity(SurveyActivity instance) {
    SurveyActivity_MembersInjector.injectAdapter(instance, new UniversalSearchAdapter());
    SurveyActivity_MembersInjector.injectSurveyPresenter(instance, getSurveyPresenter());
    return instance;
  }

  public static final class Builder {
    /**
     * Builder has no setter for this, so build() always finds it null and creates a default
     * SurveyModule.
     */
    private SurveyModule surveyModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Rejects null at once with NullPointerException; calling again replaces the earlier value.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      Preconditions.checkNotNull(applicationComponent);
      this.applicationComponent = (ApplicationComponent) applicationComponent;
      return this;
    }

    public SurveyComponent build() {
      if (this.surveyModule == null) {
        this.surveyModule = new SurveyModule();
      }
      // Throws IllegalStateException if applicationComponent(...) was never called. Each build()
      // gives a new component with its own DoubleCheck, so UpdateSurveyOption is not shared across
      // components.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerSurveyComponent(surveyModule, applicationComponent);
    }
  }

  /**
   * Adapts the parent's apiServiceWithLoganSquare() to Provider. A null result becomes a
   * NullPointerException with the message below rather than a null dependency.
   */
  private static class com_valderix_core_di_component_ApplicationComponent_apiServiceWithLoganSquare implements Provider<ApiService> {
    private final ApplicationComponent applicationComponent;

    com_valderix_core_di_component_ApplicationComponent_apiServiceWithLoganSquare(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ApiService get() {
      ApiService provided = applicationComponent.apiServiceWithLoganSquare();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  /**
   * Same bridge for the parent's Executor, checked for null on each get().
   */
  private static class com_valderix_core_di_component_ApplicationComponent_executor implements Provider<Executor> {
    private final ApplicationComponent applicationComponent;

    com_valderix_core_di_component_ApplicationComponent_executor(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Executor get() {
      Executor provided = applicationComponent.executor();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  /**
   * Same bridge for the parent's MainThread, with the same null check.
   */
  private static class com_valderix_core_di_component_ApplicationComponent_mainThread implements Provider<MainThread> {
    private final ApplicationComponent applicationComponent;

    com_valderix_core_di_component_ApplicationComponent_mainThread(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public MainThread get() {
      MainThread provided = applicationComponent.mainThread();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }
}
