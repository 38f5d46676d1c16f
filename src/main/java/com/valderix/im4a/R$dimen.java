/*
 * Compile-time int constants that identify dimension resources, each copied into reading classes
 * when those classes compile.
 */
package com.valderix.im4a;

public final class R$dimen {

    public static final int default_generic_popup_height = 2131165308;

    /**
     * Neighbouring entries are not evenly spaced: margin_eight is 2131165573 and margin_fifteen is
     * 2131165577, four apart.
     */
    public static final int margin_eight = 2131165573;

    public static final int margin_fifteen = 2131165577;

    public static final int margin_five = 2131165580;

    public static final int margin_hundred_fifty = 2131165586;

    public static final int margin_one = 2131165593;

    public static final int margin_sixteen = 2131165599;

    public static final int margin_ten = 2131165602;

    public static final int margin_thirty = 2131165604;

    public static final int margin_twelve = 2131165607;
}
