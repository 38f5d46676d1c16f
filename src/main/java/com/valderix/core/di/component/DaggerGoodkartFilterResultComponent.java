/*
 * Fills a GoodkartFilterResultActivity with a presenter built directly from the application
 * context and a new adapter. The Builder requires an ApplicationComponent; the component holds no
 * module and no providers, so nothing is cached between injections.
 */
package com.valderix.core.di.component;

import com.valderix.core.presenters.GoodkartFilterResultPresenter;
import com.valderix.core.ui.activity.GoodkartFilterResultActivity;
import com.valderix.core.ui.activity.GoodkartFilterResultActivity_MembersInjector;
import com.valderix.core.ui.adapter.GoodkartFilterResultAdapter;

import dagger.internal.Preconditions;

@SuppressWarnings("unused")
public final class DaggerGoodkartFilterResultComponent implements GoodkartFilterResultComponent {
  private final ApplicationComponent applicationComponent;

  private DaggerGoodkartFilterResultComponent(ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Constructs the presenter directly with the context; a null context throws NullPointerException
   * and no presenter is made.
   */
  private GoodkartFilterResultPresenter getGoodkartFilterResultPresenter() {
    return new GoodkartFilterResultPresenter(Preconditions.checkNotNull(applicationComponent
        .context(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(GoodkartFilterResultActivity goodkartFilterResultActivity) {
    injectGoodkartFilterResultActivity(goodkartFilterResultActivity);
  }

  /**
   * Each call sets a fresh presenter and a fresh adapter, so injecting the same activity again
   * replaces both.
   */
  private GoodkartFilterResultActivity injectGoodkartFilterResultActivity
      (GoodkartFilterResultActivity instance) {
    GoodkartFilterResultActivity_MembersInjector.injectPresenter(instance,
        getGoodkartFilterResultPresenter());
    GoodkartFilterResultActivity_MembersInjector.injectAdapter(instance, new
        GoodkartFilterResultAdapter());
    return instance;
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {

    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Throws IllegalStateException only when applicationComponent() was never called, since that
     * setter already rejects null.
     */
    public GoodkartFilterResultComponent build() {
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be" +
            " set");
      }
      return new DaggerGoodkartFilterResultComponent(applicationComponent);
    }
  }
}
