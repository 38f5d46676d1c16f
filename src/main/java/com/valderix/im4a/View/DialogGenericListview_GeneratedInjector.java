/*
 * Declares the one method that injects dependencies into a DialogGenericListview.
 */
package com.valderix.im4a.View;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public interface DialogGenericListview_GeneratedInjector {
  void injectDialogGenericListview(DialogGenericListview dialogGenericListview);
}
