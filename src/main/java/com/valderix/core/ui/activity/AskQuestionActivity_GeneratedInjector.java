/*
 * Declares one injection entry point that receives an AskQuestionActivity instance.
 */
package com.valderix.core.ui.activity;

public interface AskQuestionActivity_GeneratedInjector {
    void injectAskQuestionActivity(AskQuestionActivity activity);
}
