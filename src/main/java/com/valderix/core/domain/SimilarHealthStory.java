package com.valderix.core.domain;

/**
 * Declares no methods of its own, and its nested callback type is empty too.
 */
public interface SimilarHealthStory {

    interface SimilarHealthStoryCallBack {
    }
}
