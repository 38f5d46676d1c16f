/*
 * Wraps an AdditionalChatDataBuilder, whose chained setter records whether a make-answer-visible
 * choice should be shown; the wrapper keeps the builder passed to its constructor.
 */
package com.valderix.im4a.object;

public class AdditionalChatData {

    private AdditionalChatDataBuilder additionalChatDataBuilder;

    public AdditionalChatData(AdditionalChatDataBuilder additionalChatDataBuilder) {
        this.additionalChatDataBuilder = additionalChatDataBuilder;
    }

    public static class AdditionalChatDataBuilder {

        private boolean showMakeAnswerVisibleChoice;

        public static AdditionalChatDataBuilder additionalChatDataBuilder(){
            return new AdditionalChatDataBuilder();
        }

        /**
         * Returns the same builder so that calls can be chained.
         */
        public AdditionalChatDataBuilder shouldShowMakeVisibleChoice(boolean showMakeAnswerVisibleChoice) {
            this.showMakeAnswerVisibleChoice = showMakeAnswerVisibleChoice;
            return this;
        }
    }
}
