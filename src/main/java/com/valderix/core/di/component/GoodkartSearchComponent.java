/*
 * One-method contract; passing the activity lets an implementation set its dependency fields.
 */
package com.valderix.core.di.component;

import com.valderix.core.ui.activity.GoodkartSearchActivity;

public interface GoodkartSearchComponent {
    //injects dependencies into GoodkartSearchActivity
    void inject (GoodkartSearchActivity activity);
}
