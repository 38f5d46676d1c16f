/*
 * Dagger component for the add-doctor-code scope: the Builder demands a parent
 * ApplicationComponent and defaults the module, and the constructor calls initialize once to build
 * three providers that forward ApiService, Executor and MainThread requests to that parent and
 * then hand them to the AddDoctorCodeModule factory. The interface it implements declares no
 * methods, so nothing is injected through it.
 */
package com.valderix.core.di.component;

import com.valderix.core.di.module.AddDoctorCodeModule;
import com.valderix.core.di.module.AddDoctorCodeModule_AddDoctorCodeFactory;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAddDoctorCodeComponent implements AddDoctorCodeComponent {
    /**
     * Bridges to the parent, filled by initialize; none caches, so each get asks the parent again.
     */
    private Provider<ApiService> apiServiceWithLoganSquareProvider;
    private Provider<Executor> executorProvider;
    private Provider<MainThread> mainThreadProvider;

    /**
     * There is no setter for the module, so the first build makes a default AddDoctorCodeModule
     * and later builds from this Builder reuse it.
     */
    public static final class Builder {
        private AddDoctorCodeModule addDoctorCodeModule;
        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        public AddDoctorCodeComponent build() {
            if (this.addDoctorCodeModule == null) {
                this.addDoctorCodeModule = new AddDoctorCodeModule();
            }
            // Throws if the parent was never set; its setter already rejects null.
            Preconditions.checkBuilderRequirement(this.applicationComponent, ApplicationComponent.class);
            return new DaggerAddDoctorCodeComponent(this.addDoctorCodeModule, this.applicationComponent);
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = (ApplicationComponent) Preconditions.checkNotNull(applicationComponent);
            return this;
        }
    }

    /**
     * Calls the parent on every get and throws with the given message if the parent returns null.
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
     * Same forwarding and null check for the parent's Executor.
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
     * Same forwarding and null check for the parent's MainThread.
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

    /**
     * The parent is not stored directly; only the bridge providers keep a reference to it.
     */
    private DaggerAddDoctorCodeComponent(AddDoctorCodeModule addDoctorCodeModule, ApplicationComponent applicationComponent) {
        initialize(addDoctorCodeModule, applicationComponent);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The bridges are created before the module factory because that factory is built from them.
     */
    private void initialize(AddDoctorCodeModule addDoctorCodeModule, ApplicationComponent applicationComponent) {
        this.apiServiceWithLoganSquareProvider = new com_valderix_core_di_component_ApplicationComponent_apiServiceWithLoganSquare(applicationComponent);
        this.executorProvider = new com_valderix_core_di_component_ApplicationComponent_executor(applicationComponent);
        this.mainThreadProvider = new com_valderix_core_di_component_ApplicationComponent_mainThread(applicationComponent);
        DoubleCheck.provider(AddDoctorCodeModule_AddDoctorCodeFactory.create(addDoctorCodeModule, this.apiServiceWithLoganSquareProvider, this.executorProvider, this.mainThreadProvider));
    }
}
