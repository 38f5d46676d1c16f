/*
 * Declares one method that receives an InviteDocToValderixActivity to inject into.
 */
package com.valderix.core.ui.qna;

public interface InviteDocToValderixActivity_GeneratedInjector {
  void injectInviteDocToValderixActivity(InviteDocToValderixActivity inviteDocToValderixActivity);
}
