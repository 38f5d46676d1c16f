/*
 * Dagger component that fills an AboutActivity: the Builder demands a parent ApplicationComponent
 * and defaults the AboutModule, and the constructor runs initialize once. Three bridge providers
 * forward ApiService, Executor and MainThread requests to the parent, and the module factory turns
 * them into one GetAboutData kept behind DoubleCheck. Each inject call then builds a new
 * AboutPresenter from the parent's Context, gives it that shared GetAboutData and sets it on the
 * activity.
 */
package com.valderix.core.di.component;

import android.content.Context;

import com.valderix.core.di.module.AboutModule;
import com.valderix.core.di.module.AboutModule_GetAboutDataFactory;
import com.valderix.core.domain.GetAboutData;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.presenters.AboutPresenter;
import com.valderix.core.presenters.AboutPresenter_Factory;
import com.valderix.core.presenters.AboutPresenter_MembersInjector;
import com.valderix.core.retrofit.ApiService;
import com.valderix.core.ui.activity.AboutActivity;
import com.valderix.core.ui.activity.AboutActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAboutComponent implements AboutComponent {
    private Provider<ApiService> apiServiceWithLoganSquareProvider;
    /**
     * Kept because getAboutPresenter queries the parent for its Context directly instead of
     * through a provider field.
     */
    private final ApplicationComponent applicationComponent;
    private Provider<Executor> executorProvider;
    /**
     * DoubleCheck makes the first get build GetAboutData and every later injection from this
     * component reuse that instance.
     */
    private Provider<GetAboutData> getAboutDataProvider;
    private Provider<MainThread> mainThreadProvider;

    public static final class Builder {
        private AboutModule aboutModule;
        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        public AboutComponent build() {
            // A missing AboutModule is replaced by a default instance, but a missing parent makes
            // checkBuilderRequirement throw.
            if (this.aboutModule == null) {
                this.aboutModule = new AboutModule();
            }
            Preconditions.checkBuilderRequirement(this.applicationComponent, ApplicationComponent.class);
            return new DaggerAboutComponent(this.aboutModule, this.applicationComponent);
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            // Null is rejected when set, so build only fails if this setter was never called.
            this.applicationComponent = (ApplicationComponent) Preconditions.checkNotNull(applicationComponent);
            return this;
        }
    }

    /**
     * Forwards every get to the parent without caching and throws with the given message if the
     * parent returns null.
     */
    private static class com_valderix_core_di_component_ApplicationComponent_apiServiceWithLoganSquare implements Provider<ApiService> {
        private final ApplicationComponent applicationComponent;

        com_valderix_core_di_component_ApplicationComponent_apiServiceWithLoganSquare(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public ApiService get() {
            return (ApiService) Preconditions.checkNotNull(this.applicationComponent.apiServiceWithLoganSquare(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same forwarding and null check as the ApiService bridge, for the parent's Executor.
     */
    private static class com_valderix_core_di_component_ApplicationComponent_executor implements Provider<Executor> {
        private final ApplicationComponent applicationComponent;

        com_valderix_core_di_component_ApplicationComponent_executor(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public Executor get() {
            return (Executor) Preconditions.checkNotNull(this.applicationComponent.executor(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same forwarding and null check again, for the parent's MainThread.
     */
    private static class com_valderix_core_di_component_ApplicationComponent_mainThread implements Provider<MainThread> {
        private final ApplicationComponent applicationComponent;

        com_valderix_core_di_component_ApplicationComponent_mainThread(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public MainThread get() {
            return (MainThread) Preconditions.checkNotNull(this.applicationComponent.mainThread(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private DaggerAboutComponent(AboutModule aboutModule, ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
        initialize(aboutModule, applicationComponent);
    }

    public static Builder builder() {
        return new Builder();
    }

    private AboutPresenter getAboutPresenter() {
        // Builds a new presenter on every call; a null Context from the parent throws before the
        // presenter is constructed.
        return injectAboutPresenter(AboutPresenter_Factory.newInstance((Context) Preconditions.checkNotNull(this.applicationComponent.context(), "Cannot return null from a non-@Nullable component method")));
    }

    private void initialize(AboutModule aboutModule, ApplicationComponent applicationComponent) {
        this.apiServiceWithLoganSquareProvider = new com_valderix_core_di_component_ApplicationComponent_apiServiceWithLoganSquare(applicationComponent);
        this.executorProvider = new com_valderix_core_di_component_ApplicationComponent_executor(applicationComponent);
        this.mainThreadProvider = new com_valderix_core_di_component_ApplicationComponent_mainThread(applicationComponent);
        // The three bridges must be assigned first because the module factory is created from
        // them.
        this.getAboutDataProvider = DoubleCheck.provider(AboutModule_GetAboutDataFactory.create(aboutModule, this.apiServiceWithLoganSquareProvider, this.executorProvider, this.mainThreadProvider));
    }

    @Override
    public void inject(AboutActivity aboutActivity) {
        injectAboutActivity(aboutActivity);
    }

    /**
     * The presenter is constructed with only a Context, so GetAboutData arrives here through field
     * injection.
     */
    private AboutPresenter injectAboutPresenter(AboutPresenter aboutPresenter) {
        AboutPresenter_MembersInjector.injectGetAboutData(aboutPresenter, (GetAboutData) this.getAboutDataProvider.get());
        return aboutPresenter;
    }

    private AboutActivity injectAboutActivity(AboutActivity aboutActivity) {
        // The presenter is fully injected before it is handed to the activity.
        AboutActivity_MembersInjector.injectAboutPresenter(aboutActivity, getAboutPresenter());
        return aboutActivity;
    }
}
