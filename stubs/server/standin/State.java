/*
 * Part of the stand-in API server (see ApiStandIn): the data file and what requests have stored, in memory.
 */
package standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class State {

    final JsonNode data;
    /** "http://127.0.0.1:<port>/", set once the server listens. */
    String base = "";
    final Map<String, User> byUid = new HashMap<>();
    final Map<String, User> byToken = new HashMap<>();
    final Map<String, User> byPhone = new HashMap<>();
    final Map<String, User> guests = new HashMap<>();
    final Map<String, String> otps = new HashMap<>();
    final Map<String, Integer> appOpens = new HashMap<>();
    /** Thanks and views per feed code, shared by all users. */
    final Map<String, Integer> thanks = new HashMap<>();
    final Map<String, Integer> views = new HashMap<>();
    /** Feedback on doctors (slugType DPS) and clinics (CPS), and issues reported, from all users. */
    final List<ObjectNode> reviews = new ArrayList<>();
    final List<ObjectNode> issues = new ArrayList<>();
    /** Uploaded files by key (served at "media/file/<key>"), documents of all users and the shares between them. */
    final Map<String, StoredFile> files = new HashMap<>();
    final List<ObjectNode> documents = new ArrayList<>();
    final List<ObjectNode> shares = new ArrayList<>();
    /** Corporate sign-ups waiting for the code sent to the work e-mail, by ownerMapId. */
    final Map<String, ObjectNode> corpPending = new HashMap<>();
    /** Video appointments of all users (a doctor's slot is taken once), and quiz attempts by code. */
    final List<ObjectNode> videoAppointments = new ArrayList<>();
    final Map<String, ObjectNode> quizAttempts = new HashMap<>();
    private int nextId = 1000;

    State(JsonNode data) {
        this.data = data;
    }

    /** A data-file media path ("media/x.png") as a URL on this server; full URLs stay as they are. */
    String url(String path) {
        if (path == null || path.isEmpty() || path.contains("://")) return path;
        return base + path;
    }

    synchronized String newId(String prefix) {
        return prefix + (nextId++);
    }

    /** The entries of a data-file list, e.g. list("doctors"). */
    List<JsonNode> list(String name) {
        List<JsonNode> out = new ArrayList<>();
        JsonNode n = data.get(name);
        if (n != null) n.forEach(out::add);
        return out;
    }

    JsonNode find(String list, String key, String value) {
        if (value == null) return null;
        for (JsonNode n : list(list)) {
            if (n.has(key) && value.equalsIgnoreCase(n.get(key).asText())) return n;
        }
        return null;
    }

    User guest(String deviceId) {
        return guests.computeIfAbsent(deviceId, d -> new User("guest-" + d, null));
    }

    User register(String phone, String countryCode) {
        User u = byPhone.get(phone);
        if (u == null) {
            u = new User(newId("P"), phone);
            u.countryCode = countryCode;
            byPhone.put(phone, u);
            byUid.put(u.uid, u);
        }
        return u;
    }

    /** Issues a new session for the user: fresh authToken, upec and rfid. */
    void signIn(User u) {
        if (u.authToken != null) byToken.remove(u.authToken);
        u.authToken = UUID.randomUUID().toString().replace("-", "");
        u.upec = "UPEC" + u.uid;
        u.rfid = "RF" + u.uid;
        byToken.put(u.authToken, u);
    }

    static final class StoredFile {
        final byte[] bytes;
        final String mimeType;

        StoredFile(byte[] bytes, String mimeType) {
            this.bytes = bytes;
            this.mimeType = mimeType;
        }
    }

    static final class User {
        final String uid;
        final String phone;
        String countryCode;
        String name;
        String email;
        String authToken;
        String upec;
        String rfid;
        String refCode;
        String pnToken;
        String language = "EN";
        int pnDeliveryType = 0;
        boolean onboardingSaved;
        final Map<String, String> onboarding = new LinkedHashMap<>();
        final ObjectNode profile = ApiStandIn.obj();
        final List<ObjectNode> relatives = new ArrayList<>();
        final List<ObjectNode> appointments = new ArrayList<>();
        final List<ObjectNode> cart = new ArrayList<>();
        final List<ObjectNode> addresses = new ArrayList<>();
        final List<ObjectNode> orders = new ArrayList<>();
        final List<ObjectNode> questions = new ArrayList<>();
        final List<ObjectNode> notifications = new ArrayList<>();
        final List<ObjectNode> emergencyContacts = new ArrayList<>();
        final List<ObjectNode> preferredDoctors = new ArrayList<>();
        final Set<String> bookmarks = new LinkedHashSet<>();
        final Set<String> thanked = new LinkedHashSet<>();
        final Set<String> myDoctors = new LinkedHashSet<>();
        final Set<Integer> followedTopics = new LinkedHashSet<>();
        /** Health packages bought (each with the order that pays it), survey answers by question code. */
        final List<ObjectNode> packages = new ArrayList<>();
        final Map<String, String> surveyAnswers = new LinkedHashMap<>();
        /** Money added to and spent from the wallet, and its statements (newest first). */
        int walletDelta;
        final List<ObjectNode> walletStatements = new ArrayList<>();
        /** ValderixCash held (a Gold plan's bonus, less what paid for orders), and its passbook (newest first). */
        int cash;
        final List<ObjectNode> cashStatements = new ArrayList<>();
        /** Coupons the user has redeemed. */
        final Set<String> redeemed = new LinkedHashSet<>();
        /** Ratings the user gave answers, conversations and video calls, by message code. */
        final Map<String, String> ratings = new HashMap<>();
        /** Allergies, conditions and medicines by profile id (the user's uid or a relative's id). */
        final Map<String, ObjectNode> medicalInfo = new HashMap<>();
        /** The corporate account joined (code), and its work e-mail. */
        String corpCode;
        String corpEmail;

        User(String uid, String phone) {
            this.uid = uid;
            this.phone = phone;
            this.refCode = "REF" + uid.replaceAll("[^A-Za-z0-9]", "").toUpperCase();
        }
    }
}
