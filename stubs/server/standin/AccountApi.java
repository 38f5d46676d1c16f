/*
 * Part of the stand-in API server (see ApiStandIn): the rest of the account. Corporate sign-up (a work e-mail of
 * a corporate in the data file gets a code by e-mail; the code joins the user to the corporate), the medical
 * profile of the user and relatives (allergies, conditions, medicines), medicine search, a city's localities,
 * doctor suggestions and issues reported from chat.
 */
package standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.function.Function;

import static standin.ApiStandIn.error;
import static standin.ApiStandIn.obj;
import static standin.ApiStandIn.ok;

/**
 * Maps route names to handlers that read request parameters and change the shared in-memory State,
 * answering with ok() or error() bodies. Corporate sign-up takes two calls in order: corpRegister
 * stores a pending record under a new ownerMapId and a six-digit code under the e-mail, and
 * corpVerify must then present both to register the user by phone, sign them in and set the
 * corporate code and e-mail. Medical entries are kept per profile id in the user's medicalInfo map
 * and are created empty the first time a profile is touched.
 */
final class AccountApi {

    private static final Random RANDOM = new Random();
    /** The three kinds of medical entries: list name in answers, the name field of an entry. */
    static final String ALLERGY = "allergy", CONDITION = "medicalCondition", MEDICATION = "medication";

    private AccountApi() {
    }

    static void register(Map<String, Function<Req, ObjectNode>> r) {
        r.put("corp/registerUser", AccountApi::corpRegister);
        r.put("corp/verifyAccount", AccountApi::corpVerify);
        r.put("corp/logout", AccountApi::corpLogout);
        r.put("patient/profile/allergy/info", req -> addEntry(req, ALLERGY, "allergyName"));
        r.put("patient/profile/medCon/info", req -> addEntry(req, CONDITION, "medicalConditionName"));
        r.put("patient/profile/medicine/info", req -> addEntry(req, MEDICATION, "medicineMasterName"));
        r.put("patient/profile/allergyInfo/remove", req -> removeEntry(req, ALLERGY));
        r.put("patient/profile/medConInfo/remove", req -> removeEntry(req, CONDITION));
        r.put("patient/profile/medicineInfo/remove", req -> removeEntry(req, MEDICATION));
        r.put("get/patient/relative/medical/info", AccountApi::medicalInfo);
        r.put("get/patient/all/relatives/medical/info", AccountApi::allMedicalInfo);
        r.put("patient/profile/medicine/search", AccountApi::searchMedicine);
        r.put("get/city/localities", AccountApi::cityLocalities);
        r.put("doctor/suggest", AccountApi::suggestDoctor);
        r.put("report/issue", AccountApi::reportIssue);
    }

    // ---- corporate ----

    static JsonNode corporateOf(State s, String email) {
        int at = email == null ? -1 : email.lastIndexOf('@');
        return at < 0 ? null : s.find("corporates", "domain", email.substring(at + 1).trim());
    }

    static ObjectNode corpAnswer(State s, State.User u, JsonNode corp, String ownerMapId) {
        ObjectNode o = ok().put("corpAuthToken", u.authToken).put("ownerMapId", ownerMapId);
        o.putObject("data");
        o.putObject("corpDetailDTO").put("name", corp.get("name").asText()).put("logo", s.url(corp.get("logo").asText()))
                .put("code", corp.get("code").asText()).put("corpUserName", u.name == null ? "" : u.name).put("corpUserEmail", u.corpEmail);
        return o;
    }

    /**
     * A work e-mail of a registered corporate: a member already joined with it is signed in at once; otherwise
     * a code is sent to the e-mail, to be given with the ownerMapId answered.
     */
    static ObjectNode corpRegister(Req req) {
        State s = req.state;
        String email = req.param("email", "").trim().toLowerCase(Locale.ROOT);
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return error(400, "Please enter your work e-mail");
        JsonNode corp = corporateOf(s, email);
        if (corp == null) return error(404, "Your organisation is not registered with us yet");
        if (req.signedIn() && email.equals(req.user().corpEmail)) return corpAnswer(s, req.user(), corp, "");
        String phone = req.param("phoneNumber", req.signedIn() && req.user().phone != null ? req.user().phone : "");
        if (!phone.matches("[0-9]{6,15}")) return error(400, "Please enter a valid mobile number");
        String ownerMapId = s.newId("OM");
        s.corpPending.put(ownerMapId, obj().put("email", email).put("phone", phone).put("countryCode", req.param("countryCode", "+91"))
                .put("name", req.param("firstName", req.param("name", ""))).put("corp", corp.get("code").asText()));
        s.otps.put(email, String.format("%06d", RANDOM.nextInt(1000000)));
        ObjectNode o = ok().put("ownerMapId", ownerMapId);
        o.putObject("data");
        ((ObjectNode) o.get("status")).put("message", "We have sent a code to " + email);
        return o;
    }

    /** The code sent to the work e-mail (otp) for a sign-up (ownerMapId): the user joins the corporate and is signed in. */
    static ObjectNode corpVerify(Req req) {
        State s = req.state;
        ObjectNode pending = s.corpPending.get(req.param("ownerMapId", ""));
        if (pending == null) return error(404, "Please ask for a new code");
        String email = pending.get("email").asText();
        String code = s.otps.get(email);
        if (code == null || !code.equals(req.param("otp"))) return error(400, "The code is not correct");
        s.otps.remove(email);
        s.corpPending.remove(req.param("ownerMapId"));
        State.User u = s.register(pending.get("phone").asText(), pending.get("countryCode").asText());
        if (u.name == null && !pending.get("name").asText().isEmpty()) u.name = pending.get("name").asText();
        if (!(req.signedIn() && req.user() == u)) s.signIn(u);
        u.corpCode = pending.get("corp").asText();
        u.corpEmail = email;
        return corpAnswer(s, u, s.find("corporates", "code", u.corpCode), req.param("ownerMapId"));
    }

    static ObjectNode corpLogout(Req req) {
        if (!req.signedIn()) return error(401, "Not signed in");
        State.User u = req.user();
        if (u.corpCode == null) return error(400, "You have not joined a corporate account");
        u.corpCode = null;
        u.corpEmail = null;
        return ok();
    }

    // ---- medical profile ----

    /** The profile a request is about: a relative (rfPatientRelativeId or patientRelativeId) or the user. */
    static String profileId(Req req) {
        return req.param("rfPatientRelativeId", req.param("patientRelativeId", req.user().uid));
    }

    static ObjectNode medical(State.User u, String id) {
        return u.medicalInfo.computeIfAbsent(id, k -> {
            ObjectNode m = obj();
            m.putArray(ALLERGY);
            m.putArray(CONDITION);
            m.putArray(MEDICATION);
            return m;
        });
    }

    static boolean knownProfile(State.User u, String id) {
        if (id.equals(u.uid)) return true;
        for (ObjectNode r : u.relatives) if (id.equals(r.path("id").asText())) return true;
        return false;
    }

    /** Adds an allergy, condition or medicine (name, notes, status CRNT or PAST) to the profile. */
    static ObjectNode addEntry(Req req, String list, String nameField) {
        if (!req.signedIn()) return error(401, "Please sign in again");
        State.User u = req.user();
        String id = profileId(req);
        if (!knownProfile(u, id)) return error(404, "No such profile");
        String name = req.param("name", "").trim();
        if (name.isEmpty()) return error(400, "Please enter a name");
        ArrayNode entries = (ArrayNode) medical(u, id).get(list);
        for (JsonNode e : entries) if (e.get(nameField).asText().equalsIgnoreCase(name)) return error(409, name + " is already in the profile");
        String entryId = req.state.newId("");
        entries.addObject().put("id", entryId).put(nameField, name).put("notes", req.param("notes", ""))
                .put("status", "PAST".equals(req.param("status")) ? "PAST" : "CRNT");
        return ok(obj().put("id", entryId));
    }

    static ObjectNode removeEntry(Req req, String list) {
        if (!req.signedIn()) return error(401, "Please sign in again");
        Iterator<JsonNode> it = medical(req.user(), profileId(req)).get(list).iterator();
        while (it.hasNext()) {
            if (it.next().get("id").asText().equals(req.param("id", ""))) {
                it.remove();
                return ok(obj());
            }
        }
        return error(404, "No such entry");
    }

    static ObjectNode medicalInfo(Req req) {
        State.User u = req.user();
        String id = profileId(req);
        if (!knownProfile(u, id)) return error(404, "No such profile");
        ObjectNode o = ok();
        o.setAll(medical(u, id).deepCopy());
        return o;
    }

    /** The medical profile of each relative, and of the user. */
    static ObjectNode allMedicalInfo(Req req) {
        State.User u = req.user();
        ObjectNode o = ok();
        ArrayNode list = o.putArray("medicalInfoList");
        for (ObjectNode r : u.relatives) {
            list.add(medical(u, r.get("id").asText()).deepCopy().put("id", r.get("id").asText()).put("name", r.path("name").asText()));
        }
        list.add(medical(u, u.uid).deepCopy().put("id", u.uid).put("name", u.name == null ? "" : u.name));
        return o;
    }

    /** Medicines of the data file whose name contains the keyword. */
    static ObjectNode searchMedicine(Req req) {
        String k = req.param("keyword", "").trim().toLowerCase(Locale.ROOT);
        ObjectNode o = ok();
        ArrayNode list = o.putArray("searchDTOs");
        if (k.length() < 2) return o;
        for (JsonNode m : req.state.list("medicines")) {
            if (m.asText().toLowerCase(Locale.ROOT).contains(k)) list.addObject().put("termForDisplay", m.asText());
        }
        for (JsonNode p : req.state.list("products")) {
            if ("PC1".equals(p.get("category").asText()) && p.get("name").asText().toLowerCase(Locale.ROOT).contains(k)) {
                list.addObject().put("termForDisplay", p.get("name").asText());
            }
        }
        return o;
    }

    static ObjectNode cityLocalities(Req req) {
        JsonNode city = req.state.find("cities", "id", req.param("cityId", ""));
        if (city == null) return error(404, "No such city");
        ObjectNode o = ok();
        ArrayNode list = o.putArray("localityDtos");
        for (JsonNode l : city.get("localities")) list.addObject().put("localityId", l.get("id").asInt()).put("localityName", l.get("name").asText());
        return o;
    }

    /** Records the user's suggestion of a doctor to invite. */
    static ObjectNode suggestDoctor(Req req) {
        String name = req.param("name", "").trim();
        if (name.isEmpty()) return error(400, "Please enter the doctor's name");
        String phone = req.param("mobile", "");
        if (!phone.isEmpty() && !phone.matches("[0-9]{6,15}")) return error(400, "Please enter a valid mobile number");
        req.state.issues.add(obj().put("uid", req.user().uid).put("categorySource", "doctor_suggestion").put("doctorName", name)
                .put("doctorMobile", phone).put("city", req.param("city", "")).put("speciality", req.param("speciality", "")));
        ObjectNode o = ok();
        o.putObject("data");
        ((ObjectNode) o.get("status")).put("message", "Thanks, we will invite " + name);
        return o;
    }

    /** An issue reported from the chat or a question (the message it is about and what was wrong). */
    static ObjectNode reportIssue(Req req) {
        if (!req.signedIn()) return error(401, "Please sign in again");
        if (!req.has("additionalText")) return error(400, "Please tell us what went wrong");
        req.state.issues.add(obj().put("uid", req.user().uid).put("categorySource", req.param("categorySource", "chat"))
                .put("messageCode", req.param("messageCode", ""))
                .put("refCode", req.param("refCode", "")).put("additionalText", req.param("additionalText", "")));
        ObjectNode o = ok();
        o.putObject("data");
        ((ObjectNode) o.get("status")).put("message", "Thanks, we have noted it");
        return o;
    }
}
