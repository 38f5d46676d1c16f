/*
 * Declares the single hook used to inject a DialogPaidConversation.
 */
package com.valderix.im4a.View;

public interface DialogPaidConversation_GeneratedInjector {
  void injectDialogPaidConversation(DialogPaidConversation dialogPaidConversation);
}
