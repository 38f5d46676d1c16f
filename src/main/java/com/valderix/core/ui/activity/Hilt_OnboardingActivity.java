/*
 * Adds Dagger Hilt field injection to OnboardingActivity, which builds on BaseActivityWithBinding.
 * The constructor registers a listener that calls inject() once the activity's context is
 * available. inject() reaches the activity component through a lazily created
 * ActivityComponentManager and injects the activity one time. The ViewModel factory is wrapped so
 * that annotated ViewModels are injected too.
 */
package com.valderix.core.ui.activity;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * A generated base class to be extended by the @dagger.hilt.android.AndroidEntryPoint annotated class. If using the Gradle plugin, this is swapped as the base class via bytecode transformation.
 */
public abstract class Hilt_OnboardingActivity extends BaseActivityWithBinding implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * One-shot guard. Once set, inject() does nothing, so fields are injected exactly once even if
   * inject() is called again.
   */
  private boolean injected = false;

  Hilt_OnboardingActivity() {
    super();
    _initHiltInternal();
  }

  /**
   * Private and called only from the constructor, so the listener is registered exactly once per
   * instance.
   */
  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((OnboardingActivity_GeneratedInjector) this.generatedComponent()).injectOnboardingActivity(UnsafeCasts.<OnboardingActivity>unsafeCast(this));
    }
  }

  /**
   * Delegates to the superclass factory for ViewModels that Hilt does not handle, and supplies
   * dependencies from the activity component for those it does.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
