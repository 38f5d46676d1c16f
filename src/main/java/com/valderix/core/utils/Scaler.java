/*
 * Contract for objects that capture initial view values, scale views, then retract or restore
 * them.
 */
package com.valderix.core.utils;

public interface Scaler {
    void obtainInitialValues();
    void updateViewScale();
    void setShouldRestore(boolean shouldRestore);
    void retractScale();
    void cancelAnimations();
    int getInitialParentBottom();
}
