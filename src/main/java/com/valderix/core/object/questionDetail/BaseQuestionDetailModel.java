/*
 * Base of the question detail item models, where each subclass returns a fixed constant type code.
 */
package com.valderix.core.object.questionDetail;

public abstract class BaseQuestionDetailModel {
    public abstract int getType();
}
