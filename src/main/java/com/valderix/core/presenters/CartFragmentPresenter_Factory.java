/*
 * Supplies CartFragmentPresenter instances. get() builds one from a provided Context, then injects
 * the cart-detail, add-item and remove-item use cases in that order. Each call of get() returns a
 * new presenter and asks all four providers again, so cart state such as the stored cart id
 * belongs to each returned instance alone.
 */
package com.valderix.core.presenters;

import android.content.Context;

import com.valderix.core.domain.AddItemToCart;
import com.valderix.core.domain.GetCartDetail;
import com.valderix.core.domain.RemoveItemFromCart;

import javax.inject.Provider;

public final class CartFragmentPresenter_Factory implements Provider<CartFragmentPresenter> {
  private final Provider<Context> contextProvider;
  private final Provider<GetCartDetail> getCartDetailProvider;
  private final Provider<AddItemToCart> addItemToCartProvider;
  private final Provider<RemoveItemFromCart> removeItemFromCartProvider;

  public CartFragmentPresenter_Factory(Provider<Context> contextProvider,
      Provider<GetCartDetail> getCartDetailProvider, Provider<AddItemToCart> addItemToCartProvider,
      Provider<RemoveItemFromCart> removeItemFromCartProvider) {
    this.contextProvider = contextProvider;
    this.getCartDetailProvider = getCartDetailProvider;
    this.addItemToCartProvider = addItemToCartProvider;
    this.removeItemFromCartProvider = removeItemFromCartProvider;
  }

  @Override
  public CartFragmentPresenter get() {
    // The use cases are set only after construction, so the constructor cannot use them; start
    // needs the returned, fully injected instance, because it calls getCartDetail at once.
    CartFragmentPresenter instance = newInstance(contextProvider.get());
    CartFragmentPresenter_MembersInjector.injectGetCartDetail(instance, getCartDetailProvider.get());
    CartFragmentPresenter_MembersInjector.injectAddItemToCart(instance, addItemToCartProvider.get());
    CartFragmentPresenter_MembersInjector.injectRemoveItemFromCart(instance, removeItemFromCartProvider.get());
    return instance;
  }

  public static CartFragmentPresenter newInstance(Context context) {
    return new CartFragmentPresenter(context);
  }
}
