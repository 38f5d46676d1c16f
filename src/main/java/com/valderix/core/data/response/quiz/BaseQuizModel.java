/*
 * Abstract root for quiz screen rows; each shown subclass returns its own distinct fixed integer
 * tag.
 */
package com.valderix.core.data.response.quiz;

public abstract class BaseQuizModel {

    public abstract int getType();

}
