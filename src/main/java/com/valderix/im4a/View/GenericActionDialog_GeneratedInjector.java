/*
 * Declares one method that takes a GenericActionDialog to inject.
 */
package com.valderix.im4a.View;

public interface GenericActionDialog_GeneratedInjector {
  void injectGenericActionDialog(GenericActionDialog genericActionDialog);
}
