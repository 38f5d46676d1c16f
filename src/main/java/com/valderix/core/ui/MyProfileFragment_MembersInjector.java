/*
 * Dagger member injection for MyProfileFragment, which assigns the provided MyProfileAdapter
 * directly to the fragment's adapter field.
 */
package com.valderix.core.ui;

import com.valderix.core.ui.adapter.MyProfileAdapter;

public final class MyProfileFragment_MembersInjector {

  public static void injectAdapter(MyProfileFragment instance, MyProfileAdapter adapter) {
    instance.adapter = adapter;
  }
}
