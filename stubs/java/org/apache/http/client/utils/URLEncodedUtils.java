/*
 * Stand-in for org.apache.http.client.utils.URLEncodedUtils (Apache HttpClient), which Android's android-all
 * (API 35) no longer carries. Splits a URI's raw query into decoded name/value pairs, in order.
 */
package org.apache.http.client.utils;

import org.apache.http.NameValuePair;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

public class URLEncodedUtils {

    public static List<NameValuePair> parse(URI uri, String charset) {
        List<NameValuePair> result = new ArrayList<>();
        String query = uri.getRawQuery();
        if (query == null || query.isEmpty()) return result;
        for (String part : query.split("&")) {
            if (part.isEmpty()) continue;
            int eq = part.indexOf('=');
            final String name = decode(eq < 0 ? part : part.substring(0, eq), charset);
            final String value = eq < 0 ? null : decode(part.substring(eq + 1), charset);
            result.add(new NameValuePair() {
                @Override
                public String getName() {
                    return name;
                }

                @Override
                public String getValue() {
                    return value;
                }

                @Override
                public String toString() {
                    return value == null ? name : name + "=" + value;
                }
            });
        }
        return result;
    }

    private static String decode(String s, String charset) {
        try {
            return URLDecoder.decode(s, charset == null ? "UTF-8" : charset);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
