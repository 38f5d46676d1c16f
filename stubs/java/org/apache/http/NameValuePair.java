/*
 * Stand-in for org.apache.http.NameValuePair (Apache HttpCore), which Android's android-all (API 35) no
 * longer carries. A name and its value.
 */
package org.apache.http;

public interface NameValuePair {

    String getName();

    String getValue();
}
