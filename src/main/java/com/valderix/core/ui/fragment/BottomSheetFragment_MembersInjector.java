/*
 * Assigns a supplied BottomSheetPresenter to a fragment's presenter field, which must therefore be
 * non-private.
 */
package com.valderix.core.ui.fragment;

import com.valderix.core.presenters.BottomSheetPresenter;

public final class BottomSheetFragment_MembersInjector {
  public static void injectPresenter(BottomSheetFragment instance, BottomSheetPresenter presenter) {
    instance.presenter = presenter;
  }
}
