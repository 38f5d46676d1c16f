/*
 * Public static final int constants, one per animation resource. Being compile-time constants,
 * their values are copied into each class that reads them when that class is compiled.
 */
package com.valderix.im4a;

public final class R$anim {

    public static final int abc_fade_in = 2130771968;

    public static final int abc_fade_out = 2130771969;

    public static final int animation_zoom_in = 2130771982;

    public static final int push_activity_in_from_bottom = 2130772025;

    public static final int push_activity_out_to_bottom = 2130772027;

    public static final int rav_push_activity_in = 2130772033;

    public static final int rav_push_activity_out = 2130772034;

    public static final int scale_activity_down = 2130772043;

    public static final int scale_activity_up = 2130772044;
}
