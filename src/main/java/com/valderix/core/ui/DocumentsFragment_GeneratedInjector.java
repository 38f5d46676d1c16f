/*
 * Declares one method that takes a DocumentsFragment instance for injection.
 */
package com.valderix.core.ui;

public interface DocumentsFragment_GeneratedInjector {
  void injectDocumentsFragment(DocumentsFragment documentsFragment);
}
