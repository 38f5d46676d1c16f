/*
 * Part of the stand-in API server (see ApiStandIn): one request, its parameters (query, form and multipart
 * text parts together) and the user it comes from.
 */
package standin;

import java.util.Map;

final class Req {

    final String route;
    final Map<String, String> params;
    /** The bytes of the request's file parts, by part name. */
    final Map<String, byte[]> files;
    final State state;

    Req(String route, Map<String, String> params, Map<String, byte[]> files, State state) {
        this.route = route;
        this.params = params;
        this.files = files;
        this.state = state;
    }

    boolean has(String name) {
        String v = params.get(name);
        return v != null && !v.isEmpty();
    }

    String param(String name) {
        return params.get(name);
    }

    String param(String name, String def) {
        String v = params.get(name);
        return v == null || v.isEmpty() ? def : v;
    }

    /** The first of the names that is present, as an int; def when none is, or it is not a number. */
    int intParam(int def, String... names) {
        for (String n : names) {
            if (has(n)) {
                try {
                    return Integer.parseInt(params.get(n).trim());
                } catch (NumberFormatException e) {
                    return def;
                }
            }
        }
        return def;
    }

    /** The signed-in user (by authToken), else the device's guest account. */
    State.User user() {
        State.User u = has("authToken") ? state.byToken.get(param("authToken")) : null;
        if (u != null) return u;
        return state.guest(param("deviceId", param("android_id", "unknown-device")));
    }

    boolean signedIn() {
        return has("authToken") && state.byToken.containsKey(param("authToken"));
    }
}
