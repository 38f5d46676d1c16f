/*
 * Writes the supplied adapter into SelectFlavourFragment's package-private @Inject field, which
 * works because it shares that package.
 */
package com.valderix.core.ui.fragment;

import com.valderix.core.ui.adapter.SelectProductFlavourAdapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "cast"
})
public final class SelectFlavourFragment_MembersInjector {
  public static void injectAdapter(SelectFlavourFragment instance,
      SelectProductFlavourAdapter adapter) {
    instance.adapter = adapter;
  }
}
