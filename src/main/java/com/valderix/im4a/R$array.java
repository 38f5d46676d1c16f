/*
 * Holds a single compile-time int constant that identifies an array resource.
 */
package com.valderix.im4a;

public final class R$array {

    public static final int user_name_initials_colors = 2130903049;
}
