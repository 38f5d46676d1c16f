/*
 * Declares an empty final class with no fields or methods.
 */
package com.valderix.core.utils;

public final class ApiModelHelper6 {}
