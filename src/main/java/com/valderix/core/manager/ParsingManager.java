package com.valderix.core.manager;

/**
 * The JSON parsing helper under its older package name; doParsing comes from
 * com.valderix.im4a.manager.ParsingManager.
 */
public class ParsingManager extends com.valderix.im4a.manager.ParsingManager {
}
