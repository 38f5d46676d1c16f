/*
 * Compile-time int constants that identify color resources. The values rise in declaration order
 * and are distinct within the class, but they are not consecutive, so none can be computed from
 * another.
 */
package com.valderix.im4a;

public final class R$color {

    public static final int black = 2131099693;

    public static final int chat_am_strip_row_color = 2131099731;

    public static final int clr_answer_agree = 2131099733;

    public static final int clr_light_gray_question_details_posted_date = 2131099744;

    public static final int dark_grey = 2131099794;

    public static final int darkest_grey = 2131099796;

    public static final int divider = 2131099840;

    public static final int gray_darkest = 2131099859;

    public static final int gray_read_more = 2131099861;

    public static final int green = 2131099862;

    public static final int holo_blue_light = 2131099876;

    public static final int holo_green_light = 2131099877;

    public static final int holo_red_light = 2131099879;

    public static final int light_gray = 2131099889;

    public static final int light_grey = 2131099890;

    public static final int valderix_red = 2131099901;

    /**
     * The values jump here from 2131099901 to 2131100449, a gap of 548. A check bounded by the
     * earlier constants would not cover this constant or the ones after it.
     */
    public static final int transparent = 2131100449;

    public static final int transparent_dark = 2131100455;

    public static final int transparent_white_70 = 2131100462;

    public static final int transperent_black = 2131100465;

    public static final int white = 2131100486;

    public static final int white_grey_tint = 2131100487;
}
