/*
 * Turns a JSON string into an instance of the given class through LoganSquare, returning null when
 * parsing throws an IOException.
 */
package com.valderix.im4a.manager;

import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

public class ParsingManager {

    public static <T> T doParsing(Class<T> clazz, String jsonData) {
        try {
            return LoganSquare.parse(jsonData, clazz);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
