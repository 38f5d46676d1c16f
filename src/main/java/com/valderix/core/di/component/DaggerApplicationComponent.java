/*
 * Root Dagger component that owns the app's shared objects. The Builder needs an ApplicationModule
 * and a NetModule and defaults the ExecutorModule; initialize then wraps each module binding in a
 * DoubleCheck provider, so each object is made once on first use and shared. The network chain
 * runs from the Context to the OkHttpClient, then with the LoganSquare converter into Retrofit and
 * finally ApiService. Provision methods hand these shared objects to child components, while each
 * inject call builds a new presenter from the shared Context and sets it on the target screen.
 */
package com.valderix.core.di.component;

import android.content.Context;

import com.github.aurae.retrofit2.LoganSquareConverterFactory;
import com.valderix.core.Valderix;
import com.valderix.core.database.DBAdapter;
import com.valderix.core.di.module.ApplicationModule;
import com.valderix.core.di.module.ApplicationModule_ProvideApplicationContextFactory;
import com.valderix.core.di.module.ApplicationModule_ProvidesDBAdapterFactory;
import com.valderix.core.di.module.ApplicationModule_ProvidesSQLiteDatabaseFactory;
import com.valderix.core.di.module.NetModule;
import com.valderix.core.di.module.NetModule_ProvideLoganSquareConverterApiServiceFactory;
import com.valderix.core.di.module.NetModule_ProvideLoganSquareConverterFactory;
import com.valderix.core.di.module.NetModule_ProvideLoganSquareRetrofitFactory;
import com.valderix.core.di.module.NetModule_ProvideOkHttpClientFactory;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.ExecutorModule;
import com.valderix.core.domain.executor.ExecutorModule_ProvideExecutorFactory;
import com.valderix.core.domain.executor.ExecutorModule_ProvideMainThreadFactory;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.domain.executor.MainThreadImpl_Factory;
import com.valderix.core.domain.executor.ThreadExecutor_Factory;
import com.valderix.core.presenters.AskQuestionPresenter;
import com.valderix.core.presenters.AskQuestionPresenter_Factory;
import com.valderix.core.presenters.CitySelectionPresenter;
import com.valderix.core.presenters.CitySelectionPresenter_Factory;
import com.valderix.core.presenters.DoctorProfilePresenter;
import com.valderix.core.presenters.DoctorProfilePresenter_Factory;
import com.valderix.core.presenters.SearchPresenter;
import com.valderix.core.presenters.SearchPresenter_Factory;
import com.valderix.core.retrofit.ApiService;
import com.valderix.core.ui.activity.AskQuestionActivity;
import com.valderix.core.ui.activity.AskQuestionActivity_MembersInjector;
import com.valderix.core.ui.activity.DoctorProfileActivity;
import com.valderix.core.ui.activity.DoctorProfileActivity_MembersInjector;
import com.valderix.core.ui.activity.NewSearchActivity;
import com.valderix.core.ui.activity.NewSearchActivity_MembersInjector;
import com.valderix.core.ui.fragment.CitySelectionFragment;
import com.valderix.core.ui.fragment.CitySelectionFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerApplicationComponent implements ApplicationComponent {
    /**
     * Each provider is a DoubleCheck wrapper set once in initialize, so its first get builds the
     * value and every later get returns that instance.
     */
    private Provider<Context> provideApplicationContextProvider;
    private Provider<Executor> provideExecutorProvider;
    private Provider<ApiService> provideLoganSquareConverterApiServiceProvider;
    private Provider<LoganSquareConverterFactory> provideLoganSquareConverterProvider;
    private Provider<Retrofit> provideLoganSquareRetrofitProvider;
    private Provider<MainThread> provideMainThreadProvider;
    private Provider<OkHttpClient> provideOkHttpClientProvider;
    private Provider<DBAdapter> providesDBAdapterProvider;

    /**
     * Collects modules until build; ApplicationModule and NetModule have no default and must be
     * set, while ExecutorModule falls back to a new instance.
     */
    public static final class Builder {
        private ApplicationModule applicationModule;
        private ExecutorModule executorModule;
        private NetModule netModule;

        private Builder() {
        }

        public ApplicationComponent build() {
            Preconditions.checkBuilderRequirement(this.applicationModule, ApplicationModule.class);
            if (this.executorModule == null) {
                this.executorModule = new ExecutorModule();
            }
            // Throws if netModule was never set; the setters themselves reject null, so a module
            // that was set is never null here.
            Preconditions.checkBuilderRequirement(this.netModule, NetModule.class);
            return new DaggerApplicationComponent(this.applicationModule, this.executorModule, this.netModule);
        }

        public Builder applicationModule(ApplicationModule applicationModule) {
            this.applicationModule = (ApplicationModule) Preconditions.checkNotNull(applicationModule);
            return this;
        }

        public Builder executorModule(ExecutorModule executorModule) {
            this.executorModule = (ExecutorModule) Preconditions.checkNotNull(executorModule);
            return this;
        }

        public Builder netModule(NetModule netModule) {
            this.netModule = (NetModule) Preconditions.checkNotNull(netModule);
            return this;
        }
    }

    /**
     * All wiring happens once in initialize; the modules are not kept in fields afterwards.
     */
    private DaggerApplicationComponent(ApplicationModule applicationModule, ExecutorModule executorModule, NetModule netModule) {
        initialize(applicationModule, executorModule, netModule);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each presenter getter builds a new instance per injection; only the Context passed in is
     * shared through the cached provider.
     */
    private AskQuestionPresenter getAskQuestionPresenter() {
        return AskQuestionPresenter_Factory.newInstance((Context) this.provideApplicationContextProvider.get());
    }

    private DoctorProfilePresenter getDoctorProfilePresenter() {
        return DoctorProfilePresenter_Factory.newInstance((Context) this.provideApplicationContextProvider.get());
    }

    private CitySelectionPresenter getCitySelectionPresenter() {
        return CitySelectionPresenter_Factory.newInstance((Context) this.provideApplicationContextProvider.get());
    }

    private SearchPresenter getSearchPresenter() {
        return SearchPresenter_Factory.newInstance((Context) this.provideApplicationContextProvider.get());
    }

    private void initialize(ApplicationModule applicationModule, ExecutorModule executorModule, NetModule netModule) {
        // Context is set up first because the OkHttpClient provider below is created from it.
        this.provideApplicationContextProvider = DoubleCheck.provider(ApplicationModule_ProvideApplicationContextFactory.create(applicationModule));
        // ThreadExecutor_Factory supplies the executor to the module method, and DoubleCheck keeps
        // the first result as the single Executor.
        this.provideExecutorProvider = DoubleCheck.provider(ExecutorModule_ProvideExecutorFactory.create(executorModule, ThreadExecutor_Factory.create()));
        // Same pattern for the main-thread handle, built from MainThreadImpl_Factory and cached
        // once.
        this.provideMainThreadProvider = DoubleCheck.provider(ExecutorModule_ProvideMainThreadFactory.create(executorModule, MainThreadImpl_Factory.create()));
        // The DBAdapter provider is assigned before the SQLite database provider that is created
        // from it.
        this.providesDBAdapterProvider = DoubleCheck.provider(ApplicationModule_ProvidesDBAdapterFactory.create(applicationModule));
        DoubleCheck.provider(ApplicationModule_ProvidesSQLiteDatabaseFactory.create(applicationModule, this.providesDBAdapterProvider));
        // The client provider depends on the Context provider, which must already be assigned.
        this.provideOkHttpClientProvider = DoubleCheck.provider(NetModule_ProvideOkHttpClientFactory.create(netModule, this.provideApplicationContextProvider));
        this.provideLoganSquareConverterProvider = DoubleCheck.provider(NetModule_ProvideLoganSquareConverterFactory.create(netModule));
        // Retrofit combines the client and converter providers, so both must be assigned before
        // this line.
        this.provideLoganSquareRetrofitProvider = DoubleCheck.provider(NetModule_ProvideLoganSquareRetrofitFactory.create(netModule, this.provideOkHttpClientProvider, this.provideLoganSquareConverterProvider));
        // End of the network chain; the first apiServiceWithLoganSquare call builds whichever of
        // client, converter, Retrofit and ApiService are not yet built, and later calls reuse
        // them.
        this.provideLoganSquareConverterApiServiceProvider = DoubleCheck.provider(NetModule_ProvideLoganSquareConverterApiServiceFactory.create(netModule, this.provideLoganSquareRetrofitProvider));
    }

    /**
     * Each inject delegates to a private helper that sets a new presenter on the target.
     */
    @Override
    public void inject(AskQuestionActivity askQuestionActivity) {
        injectAskQuestionActivity(askQuestionActivity);
    }

    @Override
    public void inject(DoctorProfileActivity doctorProfileActivity) {
        injectDoctorProfileActivity(doctorProfileActivity);
    }

    @Override
    public void inject(CitySelectionFragment citySelectionFragment) {
        injectCitySelectionFragment(citySelectionFragment);
    }

    @Override
    public void inject(NewSearchActivity newSearchActivity) {
        injectNewSearchActivity(newSearchActivity);
    }

    /**
     * These provision methods serve child components such as DaggerAboutComponent through their
     * bridge providers, and each returns the cached instance.
     */
    @Override
    public Context context() {
        return (Context) this.provideApplicationContextProvider.get();
    }

    @Override
    public Executor executor() {
        return (Executor) this.provideExecutorProvider.get();
    }

    @Override
    public MainThread mainThread() {
        return (MainThread) this.provideMainThreadProvider.get();
    }

    @Override
    public ApiService apiServiceWithLoganSquare() {
        return (ApiService) this.provideLoganSquareConverterApiServiceProvider.get();
    }

    /**
     * A second injection into the same activity sets yet another new presenter rather than reusing
     * the first.
     */
    private AskQuestionActivity injectAskQuestionActivity(AskQuestionActivity askQuestionActivity) {
        AskQuestionActivity_MembersInjector.injectMPresenter(askQuestionActivity, getAskQuestionPresenter());
        return askQuestionActivity;
    }

    private DoctorProfileActivity injectDoctorProfileActivity(DoctorProfileActivity doctorProfileActivity) {
        DoctorProfileActivity_MembersInjector.injectMPresenter(doctorProfileActivity, getDoctorProfilePresenter());
        return doctorProfileActivity;
    }

    /**
     * The fragment gets a new CitySelectionPresenter built from the shared Context.
     */
    private CitySelectionFragment injectCitySelectionFragment(CitySelectionFragment citySelectionFragment) {
        CitySelectionFragment_MembersInjector.injectCitySelectionPresenter(citySelectionFragment, getCitySelectionPresenter());
        return citySelectionFragment;
    }

    private NewSearchActivity injectNewSearchActivity(NewSearchActivity newSearchActivity) {
        NewSearchActivity_MembersInjector.injectSearchPresenter(newSearchActivity, getSearchPresenter());
        return newSearchActivity;
    }

    /**
     * Nothing is set on the application object; the call returns without effect.
     */
    @Override
    public void inject(Valderix bridLyApp) {
    }
}
