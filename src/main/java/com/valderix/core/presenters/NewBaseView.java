package com.valderix.core.presenters;

/**
 * Presenters check isActive before touching the view from async callbacks.
 */
public interface NewBaseView<T> {
    /**
     * Method to check that if the view is in active state or not.
     *
     * @return True if the view is active otherwise false
     */
    boolean isActive();
}
