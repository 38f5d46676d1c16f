/*
 * Declares the hook Hilt uses to inject dependencies into DocumentsActivity.
 */
package com.valderix.core.ui.activity;

public interface DocumentsActivity_GeneratedInjector {
  void injectDocumentsActivity(DocumentsActivity documentsActivity);
}
