/*
 * Declares the hook Hilt uses to inject dependencies into DocumentPickerActivity.
 */
package com.valderix.core.ui.activity;

public interface DocumentPickerActivity_GeneratedInjector {
  void injectDocumentPickerActivity(DocumentPickerActivity documentPickerActivity);
}
