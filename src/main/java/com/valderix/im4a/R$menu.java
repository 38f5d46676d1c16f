/*
 * Holds compile-time int IDs for three menu resources, in ascending order.
 */
package com.valderix.im4a;

public final class R$menu
{
    public static final int menu_chat = 2131623942;
    public static final int menu_video_call = 2131623954;
    public static final int menu_write_response = 2131623956;
}
