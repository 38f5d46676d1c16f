/*
 * Static debug, error and info logging entry points, taking a message with an optional title.
 */
package com.valderix.core.utils;

public class ValderixLogger {
	public static void d(String title, String message) {
	}

	public static void d(String message) {
	}

	public static void e(String title, String message) {
	}

	public static void e(String message) {
	}

	public static void i(String title, String message) {
	}

}
