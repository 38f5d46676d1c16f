/*
 * Implements ApplicationComponent with Dagger. A caller gets a Builder from builder(), sets the
 * required ApplicationModule and calls build(); the private constructor then wires every provider
 * once in initialize. Each inject overload hands its target to the matching members injector,
 * which pulls a presenter from that screen's presenter provider. All presenter factories share one
 * cached application Context provider, so every presenter receives the same Context.
 */
package com.valderix.core.component;

import android.content.Context;

import com.valderix.core.Valderix;
import com.valderix.core.activity.AskQuestionActivity;
import com.valderix.core.activity.AskQuestionActivity_MembersInjector;
import com.valderix.core.activity.DoctorProfileActivity;
import com.valderix.core.activity.DoctorProfileActivity_MembersInjector;
import com.valderix.core.activity.HomeScreenActivity;
import com.valderix.core.activity.HomeScreenActivity_MembersInjector;
import com.valderix.core.activity.NewSplashActivity;
import com.valderix.core.activity.NewSplashActivity_MembersInjector;
import com.valderix.core.fragment.CitySelectionFragment;
import com.valderix.core.fragment.CitySelectionFragment_MembersInjector;
import com.valderix.core.module.ApplicationModule;
import com.valderix.core.module.ApplicationModule_ProvideApplicationContextFactory;
import com.valderix.core.presenters.AskQuestionPresenter;
import com.valderix.core.presenters.AskQuestionPresenter_Factory;
import com.valderix.core.presenters.CitySelectionPresenter;
import com.valderix.core.presenters.CitySelectionPresenter_Factory;
import com.valderix.core.presenters.DoctorProfilePresenter;
import com.valderix.core.presenters.DoctorProfilePresenter_Factory;
import com.valderix.core.presenters.HomeScreenPresenter;
import com.valderix.core.presenters.HomeScreenPresenter_Factory;
import com.valderix.core.presenters.SplashPresenter;
import com.valderix.core.presenters.SplashPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerApplicationComponent implements ApplicationComponent {
    /**
     * Wrapped in DoubleCheck in initialize, so the module's context method runs at most once and
     * every presenter factory receives the same cached Context.
     */
    private Provider<Context> provideApplicationContextProvider;

    /**
     * Presenter providers are not wrapped in DoubleCheck, so no caching is added to them here;
     * each injector asks its own provider at injection time.
     */
    private Provider<HomeScreenPresenter> homeScreenPresenterProvider;

    private MembersInjector<HomeScreenActivity> homeScreenActivityMembersInjector;

    private Provider<AskQuestionPresenter> askQuestionPresenterProvider;

    private MembersInjector<AskQuestionActivity> askQuestionActivityMembersInjector;

    private Provider<DoctorProfilePresenter> doctorProfilePresenterProvider;

    private MembersInjector<DoctorProfileActivity> doctorProfileActivityMembersInjector;

    private Provider<CitySelectionPresenter> citySelectionPresenterProvider;

    private MembersInjector<CitySelectionFragment> citySelectionFragmentMembersInjector;

    private Provider<SplashPresenter> splashPresenterProvider;

    private MembersInjector<NewSplashActivity> newSplashActivityMembersInjector;

    /**
     * Private so that instances come only from Builder.build, which has already rejected a missing
     * module; the assert fires only when assertions are enabled.
     */
    private DaggerApplicationComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        // Built first because every presenter factory below takes this provider; if it were
        // created later, those factories would capture a null field.
        this.provideApplicationContextProvider =
                DoubleCheck.provider(
                        ApplicationModule_ProvideApplicationContextFactory.create(builder.applicationModule));

        // The noOp members injector adds no member injection to the presenter, whose only wired
        // dependency is the shared Context provider.
        this.homeScreenPresenterProvider =
                HomeScreenPresenter_Factory.create(
                        MembersInjectors.<HomeScreenPresenter>noOp(), provideApplicationContextProvider);

        // Each members injector is created after its presenter provider for the same reason: it
        // captures the provider reference at creation time.
        this.homeScreenActivityMembersInjector =
                HomeScreenActivity_MembersInjector.create(homeScreenPresenterProvider);

        this.askQuestionPresenterProvider =
                AskQuestionPresenter_Factory.create(
                        MembersInjectors.<AskQuestionPresenter>noOp(), provideApplicationContextProvider);

        this.askQuestionActivityMembersInjector =
                AskQuestionActivity_MembersInjector.create(askQuestionPresenterProvider);

        this.doctorProfilePresenterProvider =
                DoctorProfilePresenter_Factory.create(
                        MembersInjectors.<DoctorProfilePresenter>noOp(), provideApplicationContextProvider);

        this.doctorProfileActivityMembersInjector =
                DoctorProfileActivity_MembersInjector.create(doctorProfilePresenterProvider);

        this.citySelectionPresenterProvider =
                CitySelectionPresenter_Factory.create(
                        MembersInjectors.<CitySelectionPresenter>noOp(), provideApplicationContextProvider);

        this.citySelectionFragmentMembersInjector =
                CitySelectionFragment_MembersInjector.create(citySelectionPresenterProvider);

        this.splashPresenterProvider =
                SplashPresenter_Factory.create(
                        MembersInjectors.<SplashPresenter>noOp(), provideApplicationContextProvider);

        this.newSplashActivityMembersInjector =
                NewSplashActivity_MembersInjector.create(splashPresenterProvider);
    }

    @Override
    public void inject(HomeScreenActivity homeScreenActivityNew) {
        homeScreenActivityMembersInjector.injectMembers(homeScreenActivityNew);
    }

    @Override
    public void inject(AskQuestionActivity askQuestionActivityNew) {
        askQuestionActivityMembersInjector.injectMembers(askQuestionActivityNew);
    }

    @Override
    public void inject(DoctorProfileActivity doctorProfileActivityNew) {
        doctorProfileActivityMembersInjector.injectMembers(doctorProfileActivityNew);
    }

    @Override
    public void inject(Valderix valderix) {
        // Valderix has no fields to fill, so this call does nothing; it exists only to satisfy the
        // interface method.
        MembersInjectors.<Valderix>noOp().injectMembers(valderix);
    }

    @Override
    public void inject(CitySelectionFragment citySelectionFragment) {
        citySelectionFragmentMembersInjector.injectMembers(citySelectionFragment);
    }

    @Override
    public void inject(NewSplashActivity splashActivity) {
        newSplashActivityMembersInjector.injectMembers(splashActivity);
    }

    /**
     * Collects the single module the component needs; its constructor is private, so builder() is
     * the only way to obtain one.
     */
    public static final class Builder {
        private ApplicationModule applicationModule;

        private Builder() {
        }

        /**
         * Fails fast with an IllegalStateException naming ApplicationModule when
         * applicationModule(...) was never called, before any provider is wired.
         */
        public ApplicationComponent build() {
            if (applicationModule == null) {
                throw new IllegalStateException(
                        ApplicationModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerApplicationComponent(this);
        }

        /**
         * Rejects null at once through Preconditions.checkNotNull, so build never sees a module
         * that was explicitly set to null; calling this twice keeps the last module.
         */
        public Builder applicationModule(ApplicationModule applicationModule) {
            this.applicationModule = Preconditions.checkNotNull(applicationModule);
            return this;
        }
    }
}
