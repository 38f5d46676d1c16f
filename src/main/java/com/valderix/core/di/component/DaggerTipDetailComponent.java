/*
 * Supplies a NewTipDetailActivity with a TipDetailPresenter and a new TipDetailAdapter, taking
 * ApiService, Executor, MainThread and Context from a parent ApplicationComponent.
 * TipDetailPresenterModule has no default: it must be handed to the Builder along with the
 * application component, or build() fails. initialize wraps seven use-case factories in
 * DoubleCheck, each fed the same three bridge providers, so one component holds at most one
 * TipDetail, TipDetailRelatedContent, ThankFeed, BookmarkFeed, GetSwanContent, GetSurveyInfo and
 * GetUniversalSearchData. Each inject call builds a new presenter and adapter, and every presenter
 * from this component shares those seven objects.
 */
package com.valderix.core.di.component;

import android.content.Context;

import com.valderix.core.di.module.TipDetailPresenterModule;
import com.valderix.core.di.module.TipDetailPresenterModule_BookmarkFeedFactory;
import com.valderix.core.di.module.TipDetailPresenterModule_GetSurveyInfoFactory;
import com.valderix.core.di.module.TipDetailPresenterModule_GetSwanContentFactory;
import com.valderix.core.di.module.TipDetailPresenterModule_GetUniversalSearchDataFactory;
import com.valderix.core.di.module.TipDetailPresenterModule_ThankFeedFactory;
import com.valderix.core.di.module.TipDetailPresenterModule_TipDetailFactory;
import com.valderix.core.di.module.TipDetailPresenterModule_TipDetailRelatedContentFactory;
import com.valderix.core.domain.BookmarkFeed;
import com.valderix.core.domain.GetSurveyInfo;
import com.valderix.core.domain.GetSwanContent;
import com.valderix.core.domain.GetUniversalSearchData;
import com.valderix.core.domain.ThankFeed;
import com.valderix.core.domain.TipDetail;
import com.valderix.core.domain.TipDetailRelatedContent;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.presenters.TipDetailPresenter;
import com.valderix.core.presenters.TipDetailPresenter_Factory;
import com.valderix.core.presenters.TipDetailPresenter_MembersInjector;
import com.valderix.core.retrofit.ApiService;
import com.valderix.core.ui.activity.NewTipDetailActivity;
import com.valderix.core.ui.activity.NewTipDetailActivity_MembersInjector;
import com.valderix.core.ui.adapter.TipDetailAdapter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerTipDetailComponent implements TipDetailComponent {
  /**
   * Unscoped: each get() calls the parent again, so the parent decides whether the ApiService is
   * shared.
   */
  private Provider<ApiService> apiServiceWithLoganSquareProvider;

  private Provider<Executor> executorProvider;

  private Provider<MainThread> mainThreadProvider;

  /**
   * First of seven memoized use-case providers; each runs its module factory on its first get()
   * and returns that object afterwards.
   */
  private Provider<TipDetail> tipDetailProvider;

  private Provider<TipDetailRelatedContent> tipDetailRelatedContentProvider;

  private Provider<ThankFeed> thankFeedProvider;

  private Provider<BookmarkFeed> bookmarkFeedProvider;

  private Provider<GetSwanContent> getSwanContentProvider;

  private Provider<GetSurveyInfo> getSurveyInfoProvider;

  private Provider<GetUniversalSearchData> getUniversalSearchDataProvider;

  /**
   * Kept so getTipDetailPresenter can read the Context on every call.
   */
  private final ApplicationComponent applicationComponent;

  /**
   * Private: only Builder.build() calls this, after both required inputs have been checked.
   */
  private DaggerTipDetailComponent(TipDetailPresenterModule tipDetailPresenterModuleParam, ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    initialize(tipDetailPresenterModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new presenter on each call from the Context alone. The seven use cases are set
   * afterwards by field injection, so none of them is available inside the presenter's
   * constructor. A null Context throws NullPointerException.
   */
  private TipDetailPresenter getTipDetailPresenter() {
    Context context = applicationComponent.context();
    Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
    TipDetailPresenter instance = TipDetailPresenter_Factory.newInstance((Context) context);
    injectTipDetailPresenter(instance);
    return instance;
  }

  /**
   * The bridge providers are assigned first because each create call below reads those fields;
   * moving a bridge line lower would pass null into the factories above it.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final TipDetailPresenterModule tipDetailPresenterModuleParam, final ApplicationComponent applicationComponentParam) {
    this.apiServiceWithLoganSquareProvider = new com_valderix_core_di_component_ApplicationComponent_apiServiceWithLoganSquare(applicationComponentParam);
    this.executorProvider = new com_valderix_core_di_component_ApplicationComponent_executor(applicationComponentParam);
    this.mainThreadProvider = new com_valderix_core_di_component_ApplicationComponent_mainThread(applicationComponentParam);
    // DoubleCheck on this line and the six below makes each use case a single instance per
    // component; without it the module factory would run on every get().
    this.tipDetailProvider = DoubleCheck.provider(TipDetailPresenterModule_TipDetailFactory.create(tipDetailPresenterModuleParam, apiServiceWithLoganSquareProvider, executorProvider, mainThreadProvider));
    this.tipDetailRelatedContentProvider = DoubleCheck.provider(TipDetailPresenterModule_TipDetailRelatedContentFactory.create(tipDetailPresenterModuleParam, apiServiceWithLoganSquareProvider, executorProvider, mainThreadProvider));
    this.thankFeedProvider = DoubleCheck.provider(TipDetailPresenterModule_ThankFeedFactory.create(tipDetailPresenterModuleParam, apiServiceWithLoganSquareProvider, executorProvider, mainThreadProvider));
    this.bookmarkFeedProvider = DoubleCheck.provider(TipDetailPresenterModule_BookmarkFeedFactory.create(tipDetailPresenterModuleParam, apiServiceWithLoganSquareProvider, executorProvider, mainThreadProvider));
    this.getSwanContentProvider = DoubleCheck.provider(TipDetailPresenterModule_GetSwanContentFactory.create(tipDetailPresenterModuleParam, apiServiceWithLoganSquareProvider, executorProvider, mainThreadProvider));
    this.getSurveyInfoProvider = DoubleCheck.provider(TipDetailPresenterModule_GetSurveyInfoFactory.create(tipDetailPresenterModuleParam, apiServiceWithLoganSquareProvider, executorProvider, mainThreadProvider));
    this.getUniversalSearchDataProvider = DoubleCheck.provider(TipDetailPresenterModule_GetUniversalSearchDataFactory.create(tipDetailPresenterModuleParam, apiServiceWithLoganSquareProvider, executorProvider, mainThreadProvider));
  }

  /**
   * Sets fields on an activity the caller already created; nothing is returned to the caller.
   */
  @Override
  public void inject(NewTipDetailActivity activity) {
    injectNewTipDetailActivity(activity);
  }

  /**
   * The first call runs all seven module factories in the order listed; later calls only read the
   * memoized objects. If a factory throws, the presenter is left partly injected.
   */
  private TipDetailPresenter injectTipDetailPresenter(TipDetailPresenter instance) {
    TipDetailPresenter_MembersInjector.injectTipDetail(instance, tipDetailProvider.get());
    TipDetailPresenter_MembersInjector.injectTipDetailRelatedContent(instance, tipDetailRelatedContentProvider.get());
    TipDetailPresenter_MembersInjector.injectThankFeed(instance, thankFeedProvider.get());
    TipDetailPresenter_MembersInjector.injectBookmarkFeed(instance, bookmarkFeedProvider.get());
    TipDetailPresenter_MembersInjector.injectGetSwanContent(instance, getSwanContentProvider.get());
    TipDetailPresenter_MembersInjector.injectGetSurveyInfo(instance, getSurveyInfoProvider.get());
    TipDetailPresenter_MembersInjector.injectGetUniversalSearchData(instance, getUniversalSearchDataProvider.get());
    return instance;
  }

  /**
   * The presenter is built before the adapter is created, so a null Context leaves the activity
   * with neither field set.
   */
  private NewTipDetailActivity injectNewTipDetailActivity(NewTipDetailActivity instance) {
    NewTipDetailActivity_MembersInjector.injectTipDetailPresenter(instance, getTipDetailPresenter());
    NewTipDetailActivity_MembersInjector.injectTipDetailAdapter(instance, new TipDetailAdapter());
    return instance;
  }

  public static final class Builder {
    /**
     * Required: there is no default, and build() rejects a Builder where this was never set.
     */
    private TipDetailPresenterModule tipDetailPresenterModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Null is rejected at once with NullPointerException; a later call replaces the module.
     */
    public Builder tipDetailPresenterModule(TipDetailPresenterModule tipDetailPresenterModule) {
      Preconditions.checkNotNull(tipDetailPresenterModule);
      this.tipDetailPresenterModule = (TipDetailPresenterModule) tipDetailPresenterModule;
      return this;
    }

    /**
     * Also rejects null immediately; the last value passed wins.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      Preconditions.checkNotNull(applicationComponent);
      this.applicationComponent = (ApplicationComponent) applicationComponent;
      return this;
    }

    /**
     * Checks the module first, then the application component, throwing IllegalStateException for
     * whichever is missing first. Each build returns a component with its own memoized use cases.
     */
    public TipDetailComponent build() {
      Preconditions.checkBuilderRequirement(tipDetailPresenterModule, TipDetailPresenterModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerTipDetailComponent(tipDetailPresenterModule, applicationComponent);
    }
  }

  /**
   * Passes the parent's apiServiceWithLoganSquare() through on every get(), turning a null result
   * into a NullPointerException with the message below.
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
   * Same pass-through for the parent's Executor, null-checked on each get().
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
   * Same pass-through for the parent's MainThread, null-checked on each get().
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
