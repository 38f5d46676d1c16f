/*
 * Callback that receives the list position the user has scrolled to.
 */
package com.valderix.im4a.CallBack;

public interface CallbackListScrolled {
    void onListScrolled(int position);
}
