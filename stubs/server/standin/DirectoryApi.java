/*
 * Part of the stand-in API server (see ApiStandIn): more of the doctors and clinics of the data file. A clinic's
 * profile, doctors, treatments and feed; a doctor's feed, videos and treatments (those of the speciality);
 * doctors who consult online; the search page's facets; and the call and enquiry actions on a doctor, clinic
 * or treatment (an enquiry is kept; a call gives the clinic's number to dial).
 */
package standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import static standin.ApiStandIn.error;
import static standin.ApiStandIn.obj;
import static standin.ApiStandIn.ok;

final class DirectoryApi {

    private DirectoryApi() {
    }

    static void register(Map<String, Function<Req, ObjectNode>> r) {
        r.put("v2/get/clinic/profile", DirectoryApi::clinicProfile);
        r.put("v2/get/clinic/doctor/details", DirectoryApi::clinicDoctors);
        r.put("v2/get/clinic/treatments", DirectoryApi::clinicTreatments);
        r.put("v2/get/doctor/treatment", DirectoryApi::doctorTreatments);
        r.put("v2/get/clinic/health-feed", DirectoryApi::clinicFeed);
        r.put("v2/get/user/combined/healthfeed", req -> doctorFeed(req, false));
        r.put("get/user/videos", req -> doctorFeed(req, true));
        r.put("v2/get/prepaid/doctors", DirectoryApi::onlineDoctors);
        r.put("v2/search/facets/srp", CareApi::searchDoctors);
        r.put("v2/take/action", DirectoryApi::takeAction);
        r.put("v2/take/treatment/action", DirectoryApi::takeAction);
        r.put("get/search/categories", DirectoryApi::treatmentCategories);
        r.put("get/doctor/details", DirectoryApi::doctorSummary);
    }

    static List<JsonNode> doctorsAt(State s, String clinicCode) {
        List<JsonNode> out = new ArrayList<>();
        for (JsonNode d : s.list("doctors")) {
            for (JsonNode c : d.get("clinics")) if (c.asText().equalsIgnoreCase(clinicCode)) out.add(d);
        }
        return out;
    }

    static JsonNode clinic(Req req) {
        return req.state.find("clinics", "code", req.param("clinicSlug", ""));
    }

    /** A doctor's practice at a clinic, as a clinic's doctor list shows it. */
    static ObjectNode practiceRow(State s, JsonNode d, JsonNode clinic) {
        return obj().put("uclmCode", CareApi.uclm(d, clinic)).put("username", CareApi.username(d))
                .put("name", d.get("firstName").asText() + " " + d.get("lastName").asText()).put("namePrefix", d.get("namePrefix").asText())
                .put("picUrl", s.url(d.get("pic").asText())).put("specialityName", FeedApi.speciality(s, d)).put("degrees", d.get("degrees").asText())
                .put("experience", d.get("experience").asInt()).put("consCharge", d.get("fee").asInt()).put("onlineFee", d.get("onlineFee").asInt())
                .put("ratings", d.get("votes").asInt()).put("popularityScore", CareApi.popularityScore(d)).put("preSlugUrl", CareApi.citySlug(s, clinic))
                .put("avlToday", true).put("baAllowed", true).put("callDisabled", false).put("instantAppt", false).put("pcD", "");
    }

    static Set<String> treatmentsOf(State s, JsonNode d) {
        Set<String> out = new LinkedHashSet<>();
        out.add("Consultation");
        JsonNode sp = s.find("specialities", "id", d.get("specialityId").asText());
        if (sp != null) for (JsonNode t : sp.path("treatments")) out.add(t.asText());
        return out;
    }

    static ArrayNode treatmentList(Set<String> names) {
        ArrayNode list = ApiStandIn.arr();
        for (String n : names) list.addObject().put("name", n);
        return list;
    }

    static ObjectNode clinicProfile(Req req) {
        State s = req.state;
        JsonNode clinic = clinic(req);
        if (clinic == null) return error(404, "No such clinic");
        List<JsonNode> doctors = doctorsAt(s, clinic.get("code").asText());
        ObjectNode o = ok();
        o.putObject("data");
        ObjectNode profile = CareApi.clinicProfile(s, clinic, doctors.isEmpty() ? null : doctors.get(0));
        List<String> specialities = new ArrayList<>();
        Set<String> treatments = new LinkedHashSet<>();
        int votes = 0;
        double rating = 0;
        ArrayNode rows = o.putArray("clinicLocationUclmMappingSROs");
        for (JsonNode d : doctors) {
            rows.add(practiceRow(s, d, clinic));
            if (!specialities.contains(FeedApi.speciality(s, d))) specialities.add(FeedApi.speciality(s, d));
            treatments.addAll(treatmentsOf(s, d));
            votes += d.get("votes").asInt();
            rating += d.get("rating").asDouble();
        }
        profile.put("specialityDisplay", String.join(", ", specialities)).put("practiceStatement", clinic.get("name").asText() + " in " + clinic.get("locality").asText())
                .put("userCount", doctors.size()).put("popularityScore", doctors.isEmpty() ? 0 : (int) Math.round(rating * 20 / doctors.size())).put("clinicRating", votes);
        o.set("clinicProfileSRO", profile);
        o.set("treatments", treatmentList(treatments));
        CareApi.profileReviews(o, CareApi.reviewsOf(req, null, clinic.get("code").asText()));
        o.putArray("rvwTags");
        int packages = 0;
        for (JsonNode p : s.list("packages")) if (clinic.get("code").asText().equals(p.path("clinic").asText())) packages++;
        o.put("noOfPackages", packages).put("trmtViewMore", false).put("uclmViewMore", false);
        return o;
    }

    static ObjectNode clinicDoctors(Req req) {
        JsonNode clinic = clinic(req);
        if (clinic == null) return error(404, "No such clinic");
        List<JsonNode> rows = new ArrayList<>();
        for (JsonNode d : doctorsAt(req.state, clinic.get("code").asText())) rows.add(practiceRow(req.state, d, clinic));
        ObjectNode o = ok();
        o.set("phxUclmDetailedSROs", ApiStandIn.toArray(ApiStandIn.page(req, rows, 10)));
        return o;
    }

    static ObjectNode treatmentsAnswer(Req req, Set<String> names) {
        List<JsonNode> list = new ArrayList<>();
        for (JsonNode t : treatmentList(names)) list.add(t);
        ObjectNode o = ok();
        o.putObject("data");
        o.set("treatments", ApiStandIn.toArray(ApiStandIn.page(req, list, 10)));
        return o;
    }

    static ObjectNode clinicTreatments(Req req) {
        JsonNode clinic = clinic(req);
        if (clinic == null) return error(404, "No such clinic");
        Set<String> names = new LinkedHashSet<>();
        for (JsonNode d : doctorsAt(req.state, clinic.get("code").asText())) names.addAll(treatmentsOf(req.state, d));
        return treatmentsAnswer(req, names);
    }

    static ObjectNode doctorTreatments(Req req) {
        JsonNode d = CareApi.doctorByUsername(req.state, req.param("username"));
        if (d == null) return error(404, "No such doctor");
        return treatmentsAnswer(req, treatmentsOf(req.state, d));
    }

    /**
     * A page of feed cards. userMedia tells whether they are the asked doctor's (or clinic's) own posts; when there are
     * none, the posts of the other doctors (of those kept by others) are sent instead, under userMedia false.
     */
    static ObjectNode feedAnswer(Req req, List<JsonNode> feeds, List<JsonNode> others) {
        boolean own = !feeds.isEmpty();
        ArrayNode cards = ApiStandIn.arr();
        for (JsonNode f : ApiStandIn.page(req, own ? feeds : others, 10)) cards.add(FeedApi.feedCard(req, f));
        ObjectNode o = ok().put("userMedia", own);
        o.putObject("data");
        o.set("healthFeeds", cards);
        o.set("healthStorySros", cards.deepCopy());
        return o;
    }

    /** What a doctor (userName) posted, newest first; only videos when asked for them. */
    static ObjectNode doctorFeed(Req req, boolean videosOnly) {
        JsonNode d = CareApi.doctorByUsername(req.state, req.param("userName", req.param("username")));
        if (d == null) return error(404, "No such doctor");
        List<JsonNode> feeds = new ArrayList<>(), others = new ArrayList<>();
        for (JsonNode f : req.state.list("feeds")) {
            if (videosOnly && !"VIDEO".equals(f.get("type").asText())) continue;
            (f.get("doctor").asText().equals(d.get("uid").asText()) ? feeds : others).add(0, f);
        }
        return feedAnswer(req, feeds, others);
    }

    /** What the clinic's doctors posted, newest first. */
    static ObjectNode clinicFeed(Req req) {
        JsonNode clinic = clinic(req);
        if (clinic == null) return error(404, "No such clinic");
        Set<String> uids = new LinkedHashSet<>();
        for (JsonNode d : doctorsAt(req.state, clinic.get("code").asText())) uids.add(d.get("uid").asText());
        List<JsonNode> feeds = new ArrayList<>(), others = new ArrayList<>();
        for (JsonNode f : req.state.list("feeds")) (uids.contains(f.get("doctor").asText()) ? feeds : others).add(0, f);
        return feedAnswer(req, feeds, others);
    }

    /** Doctors who consult online, of the speciality asked for (speciality: its name or link name), instant-connect ones first. */
    static ObjectNode onlineDoctors(Req req) {
        State s = req.state;
        String speciality = req.param("speciality", "").toLowerCase(Locale.ROOT).replace('-', ' ');
        List<JsonNode> list = new ArrayList<>();
        for (JsonNode d : s.list("doctors")) {
            JsonNode sp = s.find("specialities", "id", d.get("specialityId").asText());
            String names = (FeedApi.speciality(s, d) + " " + (sp == null ? "" : sp.path("url").asText())).toLowerCase(Locale.ROOT).replace('-', ' ');
            if (!speciality.isEmpty() && !names.contains(speciality)) continue;
            ObjectNode p = CareApi.minProfile(s, d, s.find("clinics", "code", d.get("clinics").get(0).asText()))
                    .put("prepaidEnabled", true).put("consultAllowed", true).put("textEnabled", true);
            if (d.get("instant").asBoolean()) list.add(0, p); else list.add(p);
        }
        ObjectNode o = ok().put("ctaText", "Consult").put("ctaPrimeText", "Consult now").put("ctaBasicText", "Ask a question");
        o.putObject("data").set("minUserProfileSROs", ApiStandIn.toArray(ApiStandIn.page(req, list, 10)));
        ((ObjectNode) o.get("data")).putArray("listingMinUserProfileSROs");
        o.putArray("swanPositionConfigs");
        return o;
    }

    /** A doctor's summary (username), as asking a question to the doctor shows it. */
    static ObjectNode doctorSummary(Req req) {
        JsonNode d = CareApi.doctorByUsername(req.state, req.param("username"));
        if (d == null) return error(404, "No such doctor");
        ObjectNode o = ok();
        o.set("phxMinUserProfileSRO", CareApi.minProfile(req.state, d, req.state.find("clinics", "code", d.get("clinics").get(0).asText()))
                .put("prepaidEnabled", true).put("consultAllowed", true));
        return o;
    }

    /** The treatments of each speciality, as one keyword widget of groups (ValderixCare). */
    static ObjectNode treatmentCategories(Req req) {
        State s = req.state;
        ObjectNode o = ok();
        ObjectNode widget = o.putObject("feedSRO").putArray("feedItems").addObject().put("type", "KEYWORD_WIDGET").put("position", 0)
                .put("dn", "Treatments");
        ArrayNode groups = widget.putArray("keywordWgt");
        for (JsonNode sp : s.list("specialities")) {
            ObjectNode g = groups.addObject().put("dn", sp.get("name").asText()).put("heading", sp.get("name").asText())
                    .put("type", sp.get("url").asText()).put("widgetType", "LIST");
            ArrayNode kws = g.putArray("hpKeywords");
            // the city of a clinic where a doctor who gives these treatments practises
            JsonNode clinic = null;
            for (JsonNode d : s.list("doctors")) {
                if (clinic == null && d.get("specialityId").asInt() == sp.get("id").asInt()) clinic = s.find("clinics", "code", d.get("clinics").get(0).asText());
            }
            String city = clinic == null ? "delhi" : CareApi.citySlug(s, clinic);
            for (JsonNode t : sp.path("treatments")) {
                String slug = t.asText().toLowerCase(Locale.ROOT).replace(' ', '-');
                kws.addObject().put("name", t.asText()).put("dLink", "valderix://www.valderix.com/find-doctors/" + city + "/" + slug + "?source=care").put("imgPath", s.url("media/treatment_" + slug + ".png"));
            }
        }
        return o;
    }

    /**
     * A call (actionType ACN) on a doctor's practice (uclmCode), doctor or clinic (refCode) gives the app's call-through
     * number, which puts the caller through to the clinic, as a link to dial; any other action is an enquiry, kept with what it asks.
     */
    static ObjectNode takeAction(Req req) {
        State s = req.state;
        String ref = req.param("refCode", "");
        JsonNode clinic = req.has("uclmCode") ? CareApi.clinicOfUclm(s, req.param("uclmCode")) : s.find("clinics", "code", ref);
        JsonNode d = CareApi.doctorByUsername(s, ref);
        if (clinic == null && d != null) clinic = s.find("clinics", "code", d.get("clinics").get(0).asText());
        boolean treatment = "TRMT".equals(req.param("refCodeType"));
        if (clinic == null && !treatment) return error(404, "No such doctor or clinic");
        if ("ACN".equals(req.param("actionType"))) {
            ObjectNode o = ok().put("dLink", "tel:" + s.data.get("app").get("callThroughNumber").asText());
            o.putObject("data");
            return o;
        }
        if (treatment && !req.has("specSymp")) return error(400, "Please choose a treatment");
        s.issues.add(obj().put("uid", req.user().uid).put("categorySource", "enquiry").put("refCodeType", req.param("refCodeType", ""))
                .put("refCode", ref).put("actionType", req.param("actionType", "")).put("treatment", req.param("specSymp", ""))
                .put("query", req.param("query", "")).put("when", req.param("enqDetail", "")).put("city", req.param("cityName", "")));
        ObjectNode o = ok().put("dLink", "");
        o.putObject("data");
        ((ObjectNode) o.get("status")).put("message", "Your enquiry is sent. The clinic will call you soon.");
        return o;
    }
}
