/*
 * Part of the stand-in API server (see ApiStandIn): app start (version check, app open, base config, share
 * config, push registration, onboarding), sign-up with OTP or a partner device's sign-on, and the account (profile,
 * loved ones, language, notification delivery, log out, delete account).
 */
package standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.Iterator;
import java.util.Map;
import java.util.Random;
import java.util.function.Function;

import static standin.ApiStandIn.arr;
import static standin.ApiStandIn.error;
import static standin.ApiStandIn.obj;
import static standin.ApiStandIn.ok;

final class StartApi {

    private static final Random RANDOM = new Random();

    private StartApi() {
    }

    static void register(Map<String, Function<Req, ObjectNode>> r) {
        r.put("v2/validateAppVersion", StartApi::validateAppVersion);
        r.put("app/open", StartApi::appOpen);
        r.put("v5/getAppBaseConfig", StartApi::appBaseConfig);
        r.put("v3/getShareAppDetails", StartApi::shareConfig);
        r.put("user/pns/registerDevice", StartApi::registerDevice);
        r.put("v2/onboarding/info", StartApi::onboardingInfo);
        r.put("v2/onboarding/saveInfo", StartApi::onboardingSave);
        r.put("v2/onboarding/getMedicalConditions", StartApi::medicalConditions);
        r.put("validateAppSignup", req -> ok().put("gce", false).put("sk", ""));
        r.put("v2/registerUser", StartApi::registerUser);
        r.put("resend/verification/code", StartApi::resendCode);
        r.put("v2/verifyAccount", StartApi::verifyAccount);
        r.put("user/thirdParty/info", StartApi::partnerUser);
        r.put("applogout", StartApi::logout);
        r.put("delete/account", StartApi::deleteAccount);
        r.put("get/personal/info", StartApi::personalInfo);
        r.put("patient/profile/update", StartApi::profileUpdate);
        r.put("get/patient/relatives", StartApi::relatives);
        r.put("patient/profile/relative/add", StartApi::addRelative);
        r.put("patient/relative/profile/update", StartApi::updateRelative);
        r.put("patient/profile/relative/remove", StartApi::removeRelative);
        r.put("update/preferred/language", StartApi::language);
        r.put("v2/upadte/notifications/deliverytype", StartApi::deliveryType);
        r.put("v2/get/cities", StartApi::cities);
    }

    /** -1, 0 or 1 as version a is older than, equal to or newer than b ("1.10" is newer than "1.9"). */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? num(x[i]) : 0, q = i < y.length ? num(y[i]) : 0;
            if (p != q) return p < q ? -1 : 1;
        }
        return 0;
    }

    private static int num(String s) {
        String d = s.replaceAll("[^0-9].*$", "");
        return d.isEmpty() ? 0 : Integer.parseInt(d);
    }

    /** data.android is present only when the app's version (appVer) is older than the latest one. */
    static ObjectNode validateAppVersion(Req req) {
        JsonNode app = req.state.data.get("app");
        ObjectNode data = obj();
        String current = req.param("appVer", "");
        String latest = app.get("latestVersion").asText();
        if (!current.isEmpty() && compareVersions(current, latest) < 0) {
            data.putObject("android")
                    .put("downloadUrl", app.get("downloadUrl").asText())
                    .put("newVersion", latest)
                    .put("fuEnabled", compareVersions(current, app.get("minimumVersion").asText()) < 0)
                    .put("fuTitle", app.get("updateTitle").asText())
                    .put("fuSubtitle", app.get("updateSubtitle").asText());
        }
        return ok(data);
    }

    static ObjectNode appOpen(Req req) {
        String device = req.param("android_id", req.param("deviceId", "unknown-device"));
        int opens = req.state.appOpens.merge(device, 1, Integer::sum);
        return ok(obj().put("opens", opens));
    }

    static ObjectNode appBaseConfig(Req req) {
        State s = req.state;
        JsonNode app = s.data.get("app");
        State.User u = req.user();
        ObjectNode o = ok();
        o.putObject("data");
        o.put("walletBalance", PayApi.wallet(req));
        o.put("lybCash", u.cash);
        o.put("cic", ShopApi.itemCount(u));
        o.put("cst", 1);
        o.put("lst", 1);
        o.put("swap", false);
        o.put("lpc", "");
        o.put("goldMember", PlanApi.member(req) != null);
        o.put("gfDesc", app.get("gfDesc").asText());
        o.put("international", u.countryCode != null && !"+91".equals(u.countryCode) && !"IN".equalsIgnoreCase(u.countryCode));
        o.put("myDoctorsCount", u.myDoctors.size());
        o.put("pnDeliveryType", u.pnDeliveryType);
        o.put("planMySurgeryUrl", s.url(app.get("planMySurgeryUrl").asText()));
        o.put("showStickyFooter", false);
        o.put("labOrderSectionVisible", true);
        o.set("uSTags", arr().add(req.signedIn() ? "registered" : "guest"));
        o.set("kIds", arr());
        o.set("swanConfiguration", app.get("swanConfiguration"));
        o.putObject("staticResourceConfig").put("baseResourceUrl", s.base + "media/").put("includeParams", false);
        ObjectNode account = o.putObject("accountStateSRO").put("uid", u.uid)
                .put("questionAsked", !u.questions.isEmpty());
        account.put("emgenContactAdded", !u.emergencyContacts.isEmpty()).put("emgenDocAdded", !u.preferredDoctors.isEmpty())
                .put("emgenPinfoAdded", u.profile.hasNonNull("bloodGroup"));
        ObjectNode loc = locationOf(req, u);
        if (loc != null) o.set("locationInfo", loc);

        ObjectNode h = o.putObject("hDetail");
        ArrayNode bgs = h.putArray("backgrounds");
        for (JsonNode b : app.get("backgrounds")) bgs.add(obj().put("key", b.get("key").asText()).put("url", s.url(b.get("url").asText())));
        ArrayNode ctas = h.putArray("hCTAs");
        for (JsonNode c : app.get("homeCTAs")) {
            ObjectNode cta = c.deepCopy();
            cta.put("i", s.url(c.get("i").asText()));
            ctas.add(cta);
        }
        ArrayNode banners = h.putArray("hBanners");
        for (JsonNode b : app.get("homeBanners")) banners.add(obj().put("dLink", b.get("dLink").asText()).put("url", s.url(b.get("url").asText())));
        // the search screen's default suggestions (SearchPresenter reads hDetail.issueSpecList)
        ArrayNode specs = h.putArray("issueSpecList");
        ArrayNode spcl = specs.addObject().put("t", "Specialities").put("type", "SPCL").putArray("issueSpec");
        for (JsonNode sp : s.list("specialities")) {
            spcl.add(obj().put("name", sp.get("name").asText()).put("dLink", "valderix://www.valderix.com/doctors/" + sp.get("url").asText()));
        }
        ArrayNode symp = specs.addObject().put("t", "Common symptoms").put("type", "SYMP").putArray("issueSpec");
        for (JsonNode sym : s.list("symptoms")) symp.add(obj().put("name", sym.asText()).put("dLink", ""));
        ArrayNode kw = h.putArray("homeTkwds");
        ObjectNode topics = obj().put("dn", "Popular topics").put("heading", "Popular topics").put("type", "TOPIC").put("widgetType", "GRID");
        ArrayNode hp = topics.putArray("hpKeywords");
        for (JsonNode t : s.list("topics")) {
            hp.add(obj().put("name", t.get("name").asText()).put("imgPath", s.url(t.get("icon").asText()))
                    .put("dLink", FeedApi.topicLink(t)));
        }
        kw.add(topics);
        h.put("nCnt", unread(u));
        return o;
    }

    private static int unread(State.User u) {
        int n = 0;
        for (ObjectNode nf : u.notifications) if (!nf.path("read").asBoolean()) n++;
        return n;
    }

    /** The data file's city nearest to a position. */
    static JsonNode nearestCity(State s, double lat, double lng) {
        JsonNode city = null;
        double best = Double.MAX_VALUE;
        for (JsonNode c : s.list("cities")) {
            double d = Math.pow(c.get("lat").asDouble() - lat, 2) + Math.pow(c.get("lng").asDouble() - lng, 2);
            if (d < best) {
                best = d;
                city = c;
            }
        }
        return city;
    }

    /** The user's city from the profile, else the city nearest to the device's dLt/dLg. */
    private static ObjectNode locationOf(Req req, State.User u) {
        JsonNode city = null;
        if (u.profile.hasNonNull("cityId")) city = req.state.find("cities", "id", u.profile.get("cityId").asText());
        if (city == null && req.has("dLt") && req.has("dLg")) {
            try {
                city = nearestCity(req.state, Double.parseDouble(req.param("dLt")), Double.parseDouble(req.param("dLg")));
            } catch (NumberFormatException ignored) {
                // no usable device location
            }
        }
        if (city == null) return null;
        ObjectNode loc = obj().put("cityId", city.get("id").asInt()).put("cityName", city.get("name").asText())
                .put("cityDisplayName", city.get("displayName").asText());
        if (u.profile.hasNonNull("localityId")) {
            loc.put("localityId", u.profile.get("localityId").asInt()).put("localityName", u.profile.path("localityName").asText());
        }
        return loc;
    }

    static ObjectNode shareConfig(Req req) {
        JsonNode app = req.state.data.get("app");
        State.User u = req.user();
        String msg = String.format(app.get("shareMessage").asText(), u.refCode);
        ObjectNode o = ok();
        o.putObject("data").putObject("shareDetail")
                .put("h", app.get("shareHeading").asText())
                .put("desc", app.get("shareDescription").asText())
                .put("i", req.state.url("media/share.png"))
                .put("refCode", req.signedIn() ? u.refCode : "")
                .put("shareMsg", msg)
                .put("tShareMsg", msg);
        return o;
    }

    static ObjectNode registerDevice(Req req) {
        if (!req.has("devicePNToken")) return error(400, "devicePNToken is required");
        req.user().pnToken = req.param("devicePNToken");
        return ok(obj().put("registered", true));
    }

    /** The user's onboarding tabs with the values saved so far; toShow while a required tab is incomplete. */
    static ObjectNode onboardingInfo(Req req) {
        State.User u = req.user();
        ObjectNode o = ok();
        o.putObject("data");
        ArrayNode tabs = o.putArray("tabList");
        boolean toShow = false;
        // The doctor whose advice the steps show next to the answers.
        JsonNode d = req.state.find("doctors", "uid", req.state.data.get("onboardingDoctor").asText());
        ObjectNode doctor = obj().put("name", FeedApi.fullName(d)).put("title", d.get("degrees").asText() + ", " + FeedApi.speciality(req.state, d))
                .put("profileImage", req.state.url(d.get("pic").asText()));
        for (JsonNode t : req.state.list("onboardingTabs")) {
            ObjectNode tab = tabs.addObject().put("tabName", t.get("tabName").asText())
                    .put("skippable", t.get("skippable").asBoolean())
                    .put("backgroundImage", req.state.url("media/onboarding_" + t.get("tabName").asText() + ".png"));
            tab.set("doctorInfo", doctor);
            ArrayNode attrs = tab.putArray("attributes");
            boolean complete = true;
            for (JsonNode a : t.get("attributes")) {
                String code = a.asText();
                String value = u.onboarding.get(code);
                attrs.addObject().put("attributeCode", code).put("attributeValue", value).put("editable", true);
                if (value == null) complete = false;
            }
            tab.put("infoCompleted", complete);
            if (!complete && !t.get("skippable").asBoolean()) toShow = true;
        }
        o.put("toShow", toShow);
        o.set("feedbackCards", req.state.data.get("onboardingCards"));
        return o;
    }

    static ObjectNode onboardingSave(Req req) {
        if (!req.has("attributeCode")) return error(400, "attributeCode is required");
        State.User u = req.user();
        u.onboarding.put(req.param("attributeCode"), req.param("value", ""));
        if ("Gender".equalsIgnoreCase(req.param("attributeCode"))) u.profile.put("gender", req.param("value", "").toUpperCase());
        if ("city_name".equals(req.param("attributeCode"))) {
            JsonNode c = req.state.find("cities", "name", req.param("value"));
            if (c != null) u.profile.put("cityId", c.get("id").asInt()).put("city", c.get("name").asText());
        }
        return ok(obj());
    }

    static ObjectNode medicalConditions(Req req) {
        State.User u = req.user();
        String chosen = u.onboarding.getOrDefault("medical_conditions_name", "");
        ObjectNode o = ok();
        o.putObject("data");
        o.put("medicalConditionAttributeCode", "medical_conditions_name");
        ArrayNode list = o.putArray("medicalConditions");
        for (JsonNode c : req.state.list("medicalConditions")) {
            String name = c.get("name").asText();
            boolean selected = false;
            for (String part : chosen.split(",")) if (part.trim().equalsIgnoreCase(name)) selected = true;
            list.addObject().put("medicalConditionId", c.get("id").asInt()).put("displayName", name).put("selected", selected);
        }
        return o;
    }

    static ObjectNode registerUser(Req req) {
        String phone = req.param("phoneNumber", "");
        if (!phone.matches("[0-9]{6,15}")) return error(400, "Please enter a valid mobile number");
        State.User u = req.state.register(phone, req.param("countryCode"));
        if (req.has("firstName")) u.name = req.param("firstName");
        if (req.has("email")) u.email = req.param("email");
        sendCode(req.state, phone);
        return ok(obj().put("senderMask", "VLDRX").put("otpwapp", false));
    }

    private static void sendCode(State s, String phone) {
        s.otps.put(phone, String.format("%06d", RANDOM.nextInt(1000000)));
    }

    static ObjectNode resendCode(Req req) {
        String phone = req.param("phoneNumber", "");
        if (!req.state.byPhone.containsKey(phone)) return error(400, "This number is not registered");
        sendCode(req.state, phone);
        return ok(obj().put("senderMask", "VLDRX"));
    }

    static ObjectNode verifyAccount(Req req) {
        String phone = req.param("phoneNumber", "");
        State.User u = req.state.byPhone.get(phone);
        String code = req.state.otps.get(phone);
        if (u == null || code == null || !code.equals(req.param("verificationCode"))) {
            return error(400, "The verification code is not correct");
        }
        req.state.otps.remove(phone);
        if (req.has("firstName") && u.name == null) u.name = req.param("firstName");
        req.state.signIn(u);
        ObjectNode data = obj().put("uid", u.uid).put("upec", u.upec).put("authToken", u.authToken).put("rfid", u.rfid)
                .put("name", u.name).put("email", u.email).put("mobileNumber", phone).put("refCode", u.refCode);
        return ok(data);
    }

    /**
     * A partner device's signed-in user: the code its maker's sign-on app gave (authCode, providerCode names the
     * maker) stands for one of the maker's accounts (data file "partnerAccounts"), signed in here by its mobile number.
     */
    static ObjectNode partnerUser(Req req) {
        JsonNode account = null;
        for (JsonNode a : req.state.list("partnerAccounts")) {
            if (a.get("authCode").asText().equals(req.param("authCode")) && a.get("provider").asText().equalsIgnoreCase(req.param("providerCode", ""))) account = a;
        }
        if (account == null) return error(401, "This sign-in code is not valid");
        State.User u = req.state.register(account.get("mobile").asText(), "+91");
        if (u.name == null) u.name = account.get("name").asText();
        if (u.email == null) u.email = account.get("email").asText();
        req.state.signIn(u);
        ObjectNode o = ok();
        o.putObject("userInfo").put("lybMobile", u.phone).put("lybName", u.name).put("lybEmail", u.email).put("rfId", u.rfid)
                .put("personUid", u.uid).put("upec", u.upec).put("authToken", u.authToken);
        return o;
    }

    static ObjectNode logout(Req req) {
        if (!req.signedIn()) return error(401, "Not signed in");
        State.User u = req.user();
        req.state.byToken.remove(u.authToken);
        u.authToken = null;
        u.pnToken = null;
        return ok(obj());
    }

    static ObjectNode deleteAccount(Req req) {
        if (!req.signedIn()) return error(401, "Not signed in");
        State.User u = req.user();
        req.state.byToken.remove(u.authToken);
        req.state.byUid.remove(u.uid);
        req.state.byPhone.remove(u.phone);
        return ok(obj());
    }

    static ObjectNode personalInfo(Req req) {
        State.User u = req.user();
        ObjectNode data = u.profile.deepCopy();
        if (!data.has("gender") && u.onboarding.containsKey("Gender")) data.put("gender", u.onboarding.get("Gender").toUpperCase());
        data.put("profilePic", req.state.url("media/profile_" + u.uid + ".png"));
        data.put("smallProfilePic", req.state.url("media/profile_" + u.uid + ".png"));
        return ok(data);
    }

    private static final String[] PROFILE_FIELDS = {"name", "gender", "dateOfBirth", "ageYears", "ageMonths", "ageType",
            "city", "cityId", "line1", "occupation", "weight", "height", "weightUnit", "heightUnit", "localityId",
            "localityName", "bloodGroup", "email", "relation"};

    private static void copyProfile(Req req, ObjectNode into) {
        for (String f : PROFILE_FIELDS) {
            if (req.params.containsKey(f)) into.put(f, req.param(f));
        }
        if (into.hasNonNull("localityName")) into.put("locality", into.get("localityName").asText());
    }

    static ObjectNode profileUpdate(Req req) {
        if (!req.signedIn()) return error(401, "Please sign in again");
        State.User u = req.user();
        String id = req.param("id", "");
        if (!id.isEmpty() && !id.equals(u.uid)) {
            ObjectNode rel = findRelative(u, id);
            if (rel == null) return error(404, "No such profile");
            copyProfile(req, rel);
            return ok(obj().put("id", id));
        }
        copyProfile(req, u.profile);
        if (req.has("name")) u.name = req.param("name");
        return ok(obj().put("id", u.uid));
    }

    private static ObjectNode findRelative(State.User u, String id) {
        for (ObjectNode r : u.relatives) if (id.equals(r.path("id").asText())) return r;
        return null;
    }

    static ObjectNode relatives(Req req) {
        ObjectNode o = ok();
        o.putObject("data");
        o.set("patientRelatives", ApiStandIn.toArray(req.user().relatives));
        return o;
    }

    static ObjectNode addRelative(Req req) {
        if (!req.signedIn()) return error(401, "Please sign in again");
        if (!req.has("name")) return error(400, "Please enter a name");
        State.User u = req.user();
        String id = req.state.newId("");
        ObjectNode rel = obj().put("id", id);
        copyProfile(req, rel);
        u.relatives.add(rel);
        ObjectNode o = ok();
        o.putObject("data").put("id", Integer.parseInt(id));
        return o;
    }

    static ObjectNode updateRelative(Req req) {
        ObjectNode rel = findRelative(req.user(), req.param("id", ""));
        if (rel == null) return error(404, "No such relative");
        copyProfile(req, rel);
        return ok(obj().put("id", rel.get("id").asText()));
    }

    static ObjectNode removeRelative(Req req) {
        Iterator<ObjectNode> it = req.user().relatives.iterator();
        while (it.hasNext()) {
            if (req.param("id", "").equals(it.next().path("id").asText())) {
                it.remove();
                return ok(obj());
            }
        }
        return error(404, "No such relative");
    }

    static ObjectNode language(Req req) {
        String lang = req.param("language", req.param("lang", req.param("lc", "")));
        if (lang.isEmpty()) return error(400, "language is required");
        req.user().language = lang.toUpperCase();
        ObjectNode o = ok();
        o.putObject("data").put("language", req.user().language);
        return o;
    }

    static ObjectNode deliveryType(Req req) {
        int type = req.intParam(-1, "deliveryType", "type", "pnDeliveryType");
        if (type < 0) return error(400, "deliveryType is required");
        req.user().pnDeliveryType = type;
        return ok(obj().put("pnDeliveryType", type));
    }

    static ObjectNode cities(Req req) {
        ObjectNode o = ok();
        ArrayNode popular = o.putArray("popularCities");
        ArrayNode all = o.putArray("cities");
        for (JsonNode c : req.state.list("cities")) {
            ObjectNode city = obj().put("id", c.get("id").asInt()).put("name", c.get("name").asText())
                    .put("displayName", c.get("displayName").asText()).put("state", c.get("state").asText());
            // the first two cities of the data file are the popular ones
            if (popular.size() < 2) popular.add(city); else all.add(city);
        }
        return o;
    }
}
