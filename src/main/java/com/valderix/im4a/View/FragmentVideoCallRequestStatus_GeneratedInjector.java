/*
 * Declares one method that takes a FragmentVideoCallRequestStatus to inject.
 */
package com.valderix.im4a.View;

public interface FragmentVideoCallRequestStatus_GeneratedInjector {
  void injectFragmentVideoCallRequestStatus(FragmentVideoCallRequestStatus fragmentVideoCallRequestStatus);
}
