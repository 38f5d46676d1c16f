/*
 * Static helpers that assign an injected CartPresenter and CartAdapter directly onto a
 * CartActivity, so those two fields must stay visible within the package.
 */
package com.valderix.core.ui.activity;

import com.valderix.core.presenters.CartPresenter;
import com.valderix.core.ui.adapter.CartAdapter;

import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = CartActivity.class
)
public final class CartActivity_MembersInjector {
  public static void injectPresenter(CartActivity instance, CartPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAdapter(CartActivity instance, CartAdapter adapter) {
    instance.adapter = adapter;
  }
}
