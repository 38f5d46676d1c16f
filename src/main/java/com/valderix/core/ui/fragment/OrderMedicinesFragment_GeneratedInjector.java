/*
 * Declares the single method an injection component uses to supply an OrderMedicinesFragment's
 * dependencies.
 */
package com.valderix.core.ui.fragment;

public interface OrderMedicinesFragment_GeneratedInjector {
  void injectOrderMedicinesFragment(OrderMedicinesFragment orderMedicinesFragment);
}
