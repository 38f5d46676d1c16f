/*
 * Holds compile-time int IDs for three style resources, ascending by value.
 */
package com.valderix.im4a;

public final class R$style
{
    public static final int AppCompatAlertDialogStyle = 2132017164;
    public static final int RationaleDialogStyle = 2132017554;
    public static final int rav_SlideUpDialogAnimation = 2132018370;
}
