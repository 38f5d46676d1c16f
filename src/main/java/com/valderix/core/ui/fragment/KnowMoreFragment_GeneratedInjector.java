/*
 * Declares the hook through which KnowMoreFragment receives its injected members.
 */
package com.valderix.core.ui.fragment;

public interface KnowMoreFragment_GeneratedInjector {
  void injectKnowMoreFragment(KnowMoreFragment knowMoreFragment);
}
