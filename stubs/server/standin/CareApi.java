/*
 * Part of the stand-in API server (see ApiStandIn): doctors and clinics (search, profile, clinics, slots),
 * clinic appointments (book, list, detail, cancel), my doctors, public questions and notifications.
 * A booked appointment takes its slot, shows in the list and detail afterwards and leaves a notification.
 */
package standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;

import static standin.ApiStandIn.arr;
import static standin.ApiStandIn.error;
import static standin.ApiStandIn.obj;
import static standin.ApiStandIn.ok;

final class CareApi {

    static final ZoneId ZONE = ZoneId.systemDefault();
    static final long SLOT_MILLIS = 30 * 60 * 1000L;

    private CareApi() {
    }

    static void register(Map<String, Function<Req, ObjectNode>> r) {
        r.put("v2/search/facet/combined/doctor", CareApi::searchDoctors);
        r.put("v2/get/doctor/profile", CareApi::doctorProfile);
        r.put("v2/get/doctor/cliniclocation", CareApi::doctorClinics);
        r.put("get/doctor/profile/available/timeSlots", CareApi::slots);
        r.put("book/appointment", CareApi::book);
        r.put("v2/get/appointments", CareApi::appointments);
        r.put("get/appointment/detail", CareApi::appointmentDetail);
        r.put("cancel/appointment", CareApi::cancel);
        r.put("get/my/doctors", CareApi::myDoctors);
        r.put("my/doctors/add", CareApi::addMyDoctor);
        r.put("my/doctors/remove", CareApi::removeMyDoctor);
        r.put("ask/question", CareApi::askQuestion);
        r.put("get/my/public/questions", CareApi::publicQuestions);
        r.put("get/notifications", CareApi::notifications);
        r.put("update/notification/markAsRead", CareApi::markRead);
        r.put("v2/update/all/notification/markAsRead", CareApi::markAllRead);
        r.put("v2/update/notification/markAsDelete", CareApi::deleteNotification);
        r.put("update/pn/markAsRead", CareApi::markRead);
        r.put("v2/doctor/feedback", CareApi::giveFeedback);
        r.put("v2/get/doctor/feedback", CareApi::feedbacks);
        r.put("v2/get/category/source", CareApi::issueCategories);
        r.put("v2/report/issue", CareApi::reportIssue);
        r.put("get/emergency/contacts", req -> contacts(req.user().emergencyContacts));
        r.put("get/preferred/doctors", req -> contacts(req.user().preferredDoctors));
        r.put("delta/force/crud/emergency/contacts", req -> replaceContacts(req, req.user().emergencyContacts));
        r.put("delta/force/crud/preferred/doctors", req -> replaceContacts(req, req.user().preferredDoctors));
    }

    // ---- doctors and clinics ----

    static String username(JsonNode d) {
        return (d.get("firstName").asText() + "-" + d.get("lastName").asText()).toLowerCase(Locale.ROOT);
    }

    /** A doctor's star rating (of 5) as the percent score the app shows. */
    static int popularityScore(JsonNode d) {
        return (int) Math.round(d.get("rating").asDouble() * 20);
    }

    static JsonNode doctorByUsername(State s, String username) {
        if (username == null) return null;
        for (JsonNode d : s.list("doctors")) {
            if (username.equalsIgnoreCase(username(d)) || username.equalsIgnoreCase(d.get("uid").asText())) return d;
        }
        return null;
    }

    /** A doctor's practice at a clinic is named "<doctor uid>-<clinic code>". */
    static String uclm(JsonNode d, JsonNode clinic) {
        return d.get("uid").asText() + "-" + clinic.get("code").asText();
    }

    static JsonNode clinicOfUclm(State s, String uclmCode) {
        if (uclmCode == null || !uclmCode.contains("-")) return null;
        return s.find("clinics", "code", uclmCode.substring(uclmCode.indexOf('-') + 1));
    }

    static JsonNode cityOfClinic(State s, JsonNode clinic) {
        return s.find("cities", "id", clinic.get("cityId").asText());
    }

    /** The doctor summary that search results, appointment details and lists carry. */
    static ObjectNode minProfile(State s, JsonNode d, JsonNode clinic) {
        JsonNode city = cityOfClinic(s, clinic);
        return obj().put("doctorId", d.get("uid").asText()).put("username", username(d))
                .put("doctorName", d.get("firstName").asText() + " " + d.get("lastName").asText()).put("namePrefix", d.get("namePrefix").asText())
                .put("nameInitials", d.get("firstName").asText().substring(0, 1) + d.get("lastName").asText().substring(0, 1))
                .put("speciality", FeedApi.speciality(s, d)).put("specialityId", d.get("specialityId").asText())
                .put("degrees", d.get("degrees").asText()).put("experience", d.get("experience").asInt())
                .put("profilePicPath", s.url(d.get("pic").asText())).put("peopleHelped", d.get("peopleHelped").asText())
                .put("userRatings", d.get("votes").asInt()).put("userPopularityScore", popularityScore(d))
                .put("clinicName", clinic.get("name").asText()).put("clinicSlug", clinic.get("code").asText())
                .put("clinicCount", d.get("clinics").size()).put("line1", clinic.get("address").asText())
                .put("locality", clinic.get("locality").asText()).put("city", city == null ? "" : city.get("name").asText())
                .put("cRange", String.valueOf(d.get("fee").asInt())).put("currencyType", "INR")
                .put("onlineConsultationFee", String.valueOf(d.get("onlineFee").asInt()))
                .put("icEnabled", d.get("instant").asBoolean()).put("baAllowed", true).put("isCallAllowed", true)
                .put("availableToday", true).put("textEnabled", true).put("videoEnabled", false).put("audioEnabled", false)
                .put("paidType", "FREE").put("online", d.get("instant").asBoolean())
                .put("personUid", Math.abs(d.get("uid").asText().hashCode() % 100000));
    }

    static ObjectNode clinicProfile(State s, JsonNode clinic, JsonNode d) {
        JsonNode city = cityOfClinic(s, clinic);
        ObjectNode c = obj().put("name", clinic.get("name").asText()).put("slug", clinic.get("code").asText())
                .put("preSlugUrl", citySlug(s, clinic)).put("logo", s.url("media/clinic_" + clinic.get("code").asText() + ".png"))
                .put("line1", clinic.get("address").asText()).put("localityName", clinic.get("locality").asText())
                .put("cityName", city == null ? "" : city.get("name").asText())
                .put("latitude", clinic.get("lat").asDouble()).put("longitude", clinic.get("lng").asDouble())
                .put("consultationRange", d == null ? "" : String.valueOf(d.get("fee").asInt())).put("killSwitch", false);
        c.putArray("timingForDisplay").add("Mon-Sun 09:00 AM - 08:00 PM");
        c.putArray("clPhotoSROs");
        return c;
    }

    static ObjectNode practice(State s, JsonNode d, JsonNode clinic) {
        ObjectNode m = obj();
        m.set("clinicProfileSRO", clinicProfile(s, clinic, d));
        ObjectNode u = m.putObject("uclmSRO").put("uclmCode", uclm(d, clinic)).put("consultationCharges", d.get("fee").asInt())
                .put("currencyType", "INR").put("baAllowed", true).put("instantAppointmentAllowed", false);
        u.putArray("timingsForDisplay").add("Mon-Sun 09:00 AM - 08:00 PM");
        return m;
    }

    /** Doctors matching "find" (speciality, treatment or name; "-" as a space), in the city asked for (cityName/cityId), best rated first. */
    static ObjectNode searchDoctors(Req req) {
        State s = req.state;
        String find = req.param("find", req.param("keyword", "")).toLowerCase(Locale.ROOT).replace('-', ' ');
        JsonNode city = req.has("cityId") ? s.find("cities", "id", req.param("cityId")) : s.find("cities", "name", req.param("cityName"));
        // the filter screen's "ff", e.g. FCTORD:speciality|speciality:dentist,cardiologist
        List<String> chosen = new ArrayList<>();
        for (String facet : req.param("ff", "").split("\\|")) {
            if (facet.startsWith("speciality:")) chosen.addAll(Arrays.asList(facet.substring("speciality:".length()).split(",")));
        }
        List<ObjectNode> found = new ArrayList<>();
        for (JsonNode d : s.list("doctors")) {
            JsonNode sp = s.find("specialities", "id", d.get("specialityId").asText());
            String text = (FeedApi.fullName(d) + " " + FeedApi.speciality(s, d) + " " + (sp == null ? "" : sp.path("url").asText())
                    + " " + String.join(" ", DirectoryApi.treatmentsOf(s, d))).toLowerCase(Locale.ROOT).replace('-', ' ');
            if (!find.isEmpty() && !text.contains(find)) continue;
            if (!chosen.isEmpty() && (sp == null || !chosen.contains(sp.path("url").asText()))) continue;
            for (JsonNode code : d.get("clinics")) {
                JsonNode clinic = s.find("clinics", "code", code.asText());
                if (city != null && clinic.get("cityId").asInt() != city.get("id").asInt()) continue;
                ObjectNode row = obj().put("uclmCode", uclm(d, clinic));
                row.set("phxMinUserProfileSRO", minProfile(s, d, clinic));
                row.putArray("clinicPhotoSROs");
                found.add(row);
            }
        }
        found.sort((a, b) -> Double.compare(
                s.find("doctors", "uid", b.get("phxMinUserProfileSRO").get("doctorId").asText()).get("rating").asDouble(),
                s.find("doctors", "uid", a.get("phxMinUserProfileSRO").get("doctorId").asText()).get("rating").asDouble()));
        int start = req.intParam(0, "start"), size = req.intParam(10, "noOfResults", "maxResults");
        ObjectNode data = obj().put("displayLocName", city == null ? "" : city.get("displayName").asText());
        data.set("doctorSearchSROs", ApiStandIn.toArray(start >= found.size() ? new ArrayList<>() : found.subList(start, Math.min(found.size(), start + size))));
        data.putArray("listingDoctorSearchSROs");
        ArrayNode filters = data.putObject("facetDTO").putArray("filters");
        ObjectNode sp = filters.addObject().put("code", "speciality").put("displayName", "Speciality").put("type", "CHCKBX");
        ArrayNode values = sp.putArray("value");
        for (JsonNode x : s.list("specialities")) {
            values.addObject().put("valueCode", x.get("url").asText()).put("displayName", x.get("name").asText())
                    .put("checked", chosen.contains(x.get("url").asText()));
        }
        ArrayNode selected = sp.putArray("selectedValue");
        chosen.forEach(selected::add);
        sp.putArray("subFilters");
        return ok(data);
    }

    static ObjectNode doctorProfile(Req req) {
        State s = req.state;
        JsonNode d = doctorByUsername(s, req.param("username"));
        if (d == null) return error(404, "No such doctor");
        ObjectNode o = ok();
        o.putObject("data");
        ObjectNode p = o.putObject("userProfileSRO").put("name", d.get("firstName").asText() + " " + d.get("lastName").asText())
                .put("namePrefix", d.get("namePrefix").asText()).put("username", username(d))
                .put("nameInitials", d.get("firstName").asText().substring(0, 1) + d.get("lastName").asText().substring(0, 1))
                .put("profileId", Math.abs(d.get("uid").asText().hashCode() % 100000)).put("profilePicUrl", s.url(d.get("pic").asText()))
                .put("coverImage", s.url("media/cover.png")).put("specialityId", d.get("specialityId").asInt())
                .put("specialityName", FeedApi.speciality(s, d)).put("degrees", d.get("degrees").asText())
                .put("experience", d.get("experience").asInt()).put("peopleHelped", d.get("peopleHelped").asInt())
                .put("userRatings", d.get("votes").asInt()).put("userPopularityScore", popularityScore(d))
                .put("patientRecoCount", d.get("votes").asInt()).put("clCount", d.get("clinics").size())
                .put("professionalSummary", FeedApi.fullName(d) + " is a " + FeedApi.speciality(s, d) + " with " + d.get("experience").asInt() + " years of experience.")
                .put("preSlugUrl", citySlug(s, s.find("clinics", "code", d.get("clinics").get(0).asText()))).put("availableToday", true).put("baAllowed", true).put("isCallAllowed", true)
                .put("killSwitch", false);
        p.putArray("educations").addObject().put("degree", d.get("degrees").asText()).put("institute", "").put("yearOfPassing", "");
        p.putArray("experiences");
        p.putArray("memberships");
        p.putArray("subSpecialities");
        ArrayNode practices = o.putArray("clinicLocationUclmMappingSROs");
        for (JsonNode code : d.get("clinics")) practices.add(practice(s, d, s.find("clinics", "code", code.asText())));
        // the profile names the first three treatments; "View all treatments" opens them all
        List<String> treatments = new ArrayList<>(DirectoryApi.treatmentsOf(s, d));
        o.put("clViewMore", false).put("trmtViewMore", treatments.size() > 3).put("mcPackCount", 0);
        profileReviews(o, reviewsOf(req, username(d), null));
        o.putArray("rvwTags");
        ArrayNode shown = o.putArray("treatments");
        for (String t : treatments.subList(0, Math.min(3, treatments.size()))) shown.addObject().put("name", t);
        return o;
    }

    static ObjectNode doctorClinics(Req req) {
        State s = req.state;
        JsonNode d = doctorByUsername(s, req.param("username"));
        if (d == null) return error(404, "No such doctor");
        ObjectNode o = ok();
        ArrayNode list = o.putArray("clinicLocationUclmSROs");
        for (JsonNode code : d.get("clinics")) list.add(practice(s, d, s.find("clinics", "code", code.asText())));
        return o;
    }

    /** Whether someone already holds this practice's slot starting at that time. */
    static boolean taken(State s, String uclmCode, long start) {
        for (State.User u : s.byUid.values()) {
            for (ObjectNode a : u.appointments) {
                if (uclmCode.equals(a.get("uclmCode").asText()) && a.get("start").asLong() == start && !"CAN".equals(a.get("status").asText())) return true;
            }
        }
        for (State.User u : s.guests.values()) {
            for (ObjectNode a : u.appointments) {
                if (uclmCode.equals(a.get("uclmCode").asText()) && a.get("start").asLong() == start && !"CAN".equals(a.get("status").asText())) return true;
            }
        }
        return false;
    }

    /** Free half-hour slots of the practice, day by day from start to end (epoch millis), none in the past. */
    static ObjectNode slots(Req req) {
        State s = req.state;
        String uclmCode = req.param("slotRequestSROs[0].uclmCode", req.param("uclmCode", ""));
        JsonNode clinic = clinicOfUclm(s, uclmCode);
        if (clinic == null) return error(404, "No such clinic");
        long now = System.currentTimeMillis();
        long from = parseLong(req.param("start"), now);
        long to = parseLong(req.param("end"), from + 7 * 24 * 3600 * 1000L);
        LocalDate day = Instant.ofEpochMilli(from).atZone(ZONE).toLocalDate();
        LocalDate last = Instant.ofEpochMilli(to).atZone(ZONE).toLocalDate();
        ObjectNode o = ok().put("externalClinic", false);
        ObjectNode loc = o.putObject("data").putArray("clinicLocationWiseTimeSlotSRO").addObject()
                .put("uclmCode", uclmCode).put("locationId", clinic.get("localityId").asInt());
        ArrayNode days = loc.putArray("dailySlots");
        for (int n = 0; !day.isAfter(last) && n < 31; day = day.plusDays(1), n++) {
            ObjectNode daily = days.addObject().put("date", day.atStartOfDay(ZONE).toInstant().toEpochMilli());
            ArrayNode times = daily.putArray("timeSlots");
            daily.putArray("externalTimeSlots");
            for (JsonNode t : s.list("slotTimes")) {
                LocalTime lt = LocalTime.parse(t.asText());
                long start = day.atTime(lt).atZone(ZONE).toInstant().toEpochMilli();
                if (start < now || taken(s, uclmCode, start)) continue;
                times.add(t.asText() + "-" + lt.plusMinutes(30));
            }
            daily.put("nextSlotTime", nextSlotDay(s, uclmCode, day, now));
        }
        return o;
    }

    /** The local midnight of the first day from this one on (within a month) with a free slot, 0 if none; the app opens that day's tab by it. */
    static long nextSlotDay(State s, String uclmCode, LocalDate day, long now) {
        for (int n = 0; n < 31; day = day.plusDays(1), n++) {
            for (JsonNode t : s.list("slotTimes")) {
                long start = day.atTime(LocalTime.parse(t.asText())).atZone(ZONE).toInstant().toEpochMilli();
                if (start >= now && !taken(s, uclmCode, start)) return day.atStartOfDay(ZONE).toInstant().toEpochMilli();
            }
        }
        return 0;
    }

    private static long parseLong(String v, long def) {
        try {
            return v == null ? def : Long.parseLong(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** Books a free slot of the practice for the patient; the appointment is confirmed at once. */
    static ObjectNode book(Req req) {
        State s = req.state;
        JsonNode d = doctorByUsername(s, req.param("doctorProfileSlug"));
        JsonNode clinic = clinicOfUclm(s, req.param("uclmCode"));
        if (d == null || clinic == null || !req.param("uclmCode").startsWith(d.get("uid").asText() + "-")) {
            return error(404, "This doctor does not practise at this clinic");
        }
        long start = parseLong(req.param("startTime"), -1);
        if (start < System.currentTimeMillis()) return error(400, "Please choose a time in the future");
        LocalTime time = Instant.ofEpochMilli(start).atZone(ZONE).toLocalTime().withSecond(0).withNano(0);
        start -= start % 60_000; // the slot's own start, as the day's slot list has it (the app may send the current seconds)
        boolean offered = false;
        for (JsonNode t : s.list("slotTimes")) offered |= LocalTime.parse(t.asText()).equals(time);
        if (!offered) return error(400, "The doctor has no slot at this time");
        if (taken(s, req.param("uclmCode"), start)) return error(409, "This slot has just been booked. Please choose another one");
        if (!req.has("patientName")) return error(400, "Please enter the patient's name");
        State.User u = req.user();
        String id = s.newId("");
        JsonNode city = cityOfClinic(s, clinic);
        ObjectNode a = obj().put("appointmentId", id).put("rfAppointmentCode", "AP" + id).put("ggCode", "GG" + id)
                .put("uclmCode", req.param("uclmCode")).put("start", start).put("end", start + SLOT_MILLIS)
                .put("status", "CFD").put("appointmentMode", "CLN").put("type", "CLINIC")
                .put("doctorId", d.get("uid").asText()).put("doctorName", d.get("firstName").asText() + " " + d.get("lastName").asText())
                .put("doctorNamePrefix", d.get("namePrefix").asText()).put("doctorUsername", username(d))
                .put("doctorNameInitials", d.get("firstName").asText().substring(0, 1) + d.get("lastName").asText().substring(0, 1))
                .put("doctorProfilePic", s.url(d.get("pic").asText()))
                .put("clId", Math.abs(clinic.get("code").asText().hashCode() % 10000)).put("clName", clinic.get("name").asText())
                .put("clAddress", clinic.get("address").asText()).put("clCity", city == null ? "" : city.get("name").asText())
                .put("clState", city == null ? "" : city.get("state").asText()).put("clinicSlug", clinic.get("code").asText())
                .put("clLat", clinic.get("lat").asText()).put("clLong", clinic.get("lng").asText())
                .put("patientName", req.param("patientName")).put("relation", req.param("relation", "Self"))
                .put("patientContact", req.param("patientContact", "")).put("price", d.get("fee").asDouble())
                .put("created", System.currentTimeMillis()).put("feedbackAlreadyGiven", false);
        u.appointments.add(a);
        notify(s, u, "appointmentConfirmation", "Your appointment with " + FeedApi.fullName(d) + " at " + clinic.get("name").asText() + " is confirmed.",
                obj().put("appointmentId", id).put("ggCode", "GG" + id).put("appointmentType", "CLINIC"));
        ObjectNode o = ok().put("rfAppointmentId", Long.parseLong(id));
        o.putObject("data").put("appointmentId", id).put("rfAppointmentCode", "AP" + id);
        ((ObjectNode) o.get("status")).put("message", "Your appointment is confirmed");
        return o;
    }

    static ObjectNode appointments(Req req) {
        State.User u = req.user();
        boolean past = "true".equalsIgnoreCase(req.param("getPastAppointments", "false"));
        long now = System.currentTimeMillis();
        List<JsonNode> list = new ArrayList<>();
        for (ObjectNode a : u.appointments) {
            boolean isPast = a.get("end").asLong() < now || "CAN".equals(a.get("status").asText()) || "ENDED".equals(a.path("callStatus").asText());
            if (isPast == past) list.add(a);
        }
        list.sort((x, y) -> past ? Long.compare(y.get("start").asLong(), x.get("start").asLong())
                : Long.compare(x.get("start").asLong(), y.get("start").asLong()));
        ObjectNode data = obj();
        data.set("appts", ApiStandIn.toArray(ApiStandIn.page(req, list, 10)));
        return ok(data);
    }

    static ObjectNode findAppointment(Req req) {
        for (ObjectNode a : req.user().appointments) {
            if (a.get("appointmentId").asText().equals(req.param("appointmentId"))
                    || a.get("rfAppointmentCode").asText().equals(req.param("rfAppointmentCode"))
                    || (!req.has("appointmentId") && !req.has("rfAppointmentCode") && a.get("ggCode").asText().equals(req.param("ggCode")))) {
                return a;
            }
        }
        return null;
    }

    static ObjectNode appointmentDetail(Req req) {
        State s = req.state;
        ObjectNode a = findAppointment(req);
        if (a == null) return error(404, "No such appointment");
        JsonNode d = s.find("doctors", "uid", a.get("doctorId").asText());
        JsonNode clinic = clinicOfUclm(s, a.get("uclmCode").asText());
        ObjectNode sro = obj().put("appointmentId", a.get("appointmentId").asLong()).put("rfAppointmentCode", a.get("rfAppointmentCode").asText())
                .put("ggCode", a.get("ggCode").asText()).put("status", a.get("status").asText())
                .put("appointmentMode", a.get("appointmentMode").asText()).put("appointmentType", a.get("type").asText())
                .put("startTime", a.get("start").asLong()).put("endTime", a.get("end").asLong()).put("created", a.get("created").asLong())
                .put("patientName", a.get("patientName").asText());
        sro.set("clinicProfileSRO", clinicProfile(s, clinic, d));
        sro.set("minProfileSRO", minProfile(s, d, clinic));
        ObjectNode data = obj();
        data.set("appointmentDetailSRO", sro);
        return ok(data);
    }

    static ObjectNode cancel(Req req) {
        ObjectNode a = findAppointment(req);
        if (a == null) return error(404, "No such appointment");
        if ("CAN".equals(a.get("status").asText())) return error(400, "This appointment is already cancelled");
        if (a.get("start").asLong() < System.currentTimeMillis()) return error(400, "A past appointment cannot be cancelled");
        a.put("status", "CAN").put("cancellationReason", req.param("cancellationReason", ""));
        ObjectNode o = ok(obj().put("appointmentId", a.get("appointmentId").asText()).put("status", "CAN"));
        ((ObjectNode) o.get("status")).put("message", "Your clinic appointment is cancelled");
        return o;
    }

    // ---- my doctors ----

    static ObjectNode myDoctorsResponse(Req req) {
        State s = req.state;
        ObjectNode o = ok();
        o.putObject("data");
        ArrayNode docs = o.putArray("doctors");
        for (String uid : req.user().myDoctors) {
            JsonNode d = s.find("doctors", "uid", uid);
            JsonNode clinic = s.find("clinics", "code", d.get("clinics").get(0).asText());
            docs.addObject().put("uid", uid).put("userName", username(d)).put("namePrefix", d.get("namePrefix").asText())
                    .put("firstName", d.get("firstName").asText()).put("lastName", d.get("lastName").asText())
                    .put("nameInitials", d.get("firstName").asText().substring(0, 1) + d.get("lastName").asText().substring(0, 1))
                    .put("speciality", FeedApi.speciality(s, d)).put("degrees", d.get("degrees").asText())
                    .put("doctorExperience", String.valueOf(d.get("experience").asInt())).put("picUrl", s.url(d.get("pic").asText()))
                    .put("clinicName", clinic.get("name").asText()).put("city", FeedApi.cityOf(s, d)).put("gender", d.get("gender").asText())
                    .put("peopleHelped", d.get("peopleHelped").asText()).put("userRatings", d.get("rating").asText())
                    .put("votes", d.get("votes").asText()).put("type", "DOCTOR").put("disabled", false)
                    .put("preSlugUrl", citySlug(s, clinic));
        }
        ArrayNode sps = o.putArray("specialities");
        for (JsonNode sp : s.list("specialities")) sps.add(sp);
        return o;
    }

    static ObjectNode myDoctors(Req req) {
        return myDoctorsResponse(req);
    }

    /** A doctor's code, the six characters the doctor gives patients: "ASHME1" for Asha Mehta (D1). */
    static String doctorCode(JsonNode d) {
        String uid = d.get("uid").asText();
        return (d.get("firstName").asText().substring(0, 3) + d.get("lastName").asText().substring(0, 2) + uid.substring(uid.length() - 1)).toUpperCase(Locale.ROOT);
    }

    /** Adds a doctor by code: the doctor's code, uid or username. */
    static ObjectNode addMyDoctor(Req req) {
        String code = req.param("code", req.param("username", ""));
        JsonNode d = doctorByUsername(req.state, code);
        for (JsonNode x : req.state.list("doctors")) if (d == null && doctorCode(x).equalsIgnoreCase(code)) d = x;
        if (d == null) return error(404, "No doctor has this code");
        if (!req.user().myDoctors.add(d.get("uid").asText())) return error(409, "This doctor is already in your list");
        return myDoctorsResponse(req);
    }

    static ObjectNode removeMyDoctor(Req req) {
        JsonNode d = doctorByUsername(req.state, req.param("uid", req.param("code", req.param("username", ""))));
        if (d == null || !req.user().myDoctors.remove(d.get("uid").asText())) return error(404, "This doctor is not in your list");
        return myDoctorsResponse(req);
    }

    // ---- questions ----

    static ObjectNode askQuestion(Req req) {
        if (!req.signedIn()) return error(401, "Please sign in to ask a question");
        String q = req.param("question", "").trim();
        if (q.length() < 10) return error(400, "Please describe your question in a few more words");
        State.User u = req.user();
        String code = req.state.newId("Q");
        boolean priv = "true".equalsIgnoreCase(req.param("makePrivate", "false"));
        ObjectNode m = obj().put("code", code).put("title", q.length() > 60 ? q.substring(0, 60) : q).put("body", q)
                .put("type", priv ? "PRIVATE" : "PUBLIC").put("created", System.currentTimeMillis()).put("updated", System.currentTimeMillis())
                .put("anonymous", "true".equalsIgnoreCase(req.param("anonymous", "false"))).put("answerCount", 0).put("paid", false)
                .put("read", true).put("viewCount", 0).put("thanksCount", 0).put("questionURL", req.state.base + "question/" + code)
                .put("patientRelative", req.param("patientRelativeId", "")).put("consultationType", req.param("consultationType", priv ? "PRM" : ""))
                .put("icStart", System.currentTimeMillis());
        m.putObject("from").put("uid", u.uid).put("firstName", u.name == null ? "" : u.name).put("type", "PATIENT");
        if (priv) {
            JsonNode d = doctorByUsername(req.state, req.param("slug"));
            if (d == null) return error(404, "No such doctor");
            m.putObject("to").put("uid", d.get("uid").asText()).put("firstName", d.get("firstName").asText())
                    .put("lastName", d.get("lastName").asText()).put("namePrefix", d.get("namePrefix").asText()).put("type", "DOCTOR");
        }
        m.putArray("answers");
        m.putArray("mediaSROs");
        m.putArray("topics");
        // a question asked under a doctor's package (packageCode, else the doctor's package of packageType) is paid for as that package
        String packCode = req.has("packageCode") ? req.param("packageCode") : req.param("packageType", "") + "-" + m.path("to").path("uid").asText();
        JsonNode pack = priv ? PayApi.findPackage(req.state, packCode) : null;
        // or under a package the user bought and paid for (packageCode: its order): one of its consultations of this kind
        ObjectNode bought = null;
        for (ObjectNode b : u.packages) if (priv && b.get("orderCode").asText().equals(packCode) && PayApi.paid(PayApi.order(req, packCode))) bought = b;
        String kind = "A".equals(req.param("consultationType", "")) ? "audio" : "V".equals(req.param("consultationType", "")) ? "video" : "text";
        if (bought != null) {
            int used = bought.path(kind + "Used").asInt(0);
            JsonNode bp = PayApi.findPackage(req.state, bought.get("packageCode").asText());
            if (used >= bp.path(kind + "Consults").asInt(0)) return error(400, "Your package has no " + kind + " consultations left");
            bought.put(kind + "Used", used + 1);
            m.put("orderCode", packCode);
        }
        ObjectNode order = null;
        if (pack != null) {
            order = PlanApi.newOrder(req, PlanApi.HEALTH_PACKAGE, pack.get("code").asText(), pack.get("name").asText(),
                    pack.get("mrp").asInt(), pack.get("sp").asInt(), pack.get("image").asText());
            u.packages.add(obj().put("orderCode", order.get("orderCode").asText()).put("packageCode", pack.get("code").asText()));
            m.put("orderCode", order.get("orderCode").asText());
        }
        u.questions.add(m);
        ObjectNode o = ok().put("conversationCode", code);
        o.set("messageSRO", m);
        if (order != null) {
            o.put("rfPatientHealthPackageCode", order.get("orderCode").asText())
                    .put("payUrl", req.state.base + "healthpackage/" + order.get("orderCode").asText() + "/pay")
                    .put("expiryDurSec", "IC".equals(pack.path("packageType").asText()) ? ConsultApi.IC_WAIT_MILLIS / 1000 : 0)
                    .put("audioEnabled", pack.path("audioConsults").asInt(0) > 0).put("videoEnabled", false)
                    .put("scheduleEnabled", pack.path("audioConsults").asInt(0) > 0);
        }
        if (bought != null) o.put("rfPatientHealthPackageCode", packCode).put("audioEnabled", "audio".equals(kind)).put("videoEnabled", "video".equals(kind)).put("scheduleEnabled", !"text".equals(kind));
        // a free public question goes on to the app's "question posted" screen, an instant one (ic) to the wait for its doctor,
        // another private one to its conversation, where it is paid for
        if (!priv) o.put("deepLink", "https://www.healthapp.example/question/posted?code=" + code);
        else if ("true".equals(req.param("ic", ""))) o.put("deepLink", "https://www.healthapp.example/ic/connect/doctor/" + code);
        else o.put("deepLink", "https://www.healthapp.example/conversation/" + code);
        ((ObjectNode) o.get("status")).put("message", "Your question has been posted");
        return o;
    }

    static ObjectNode publicQuestions(Req req) {
        List<JsonNode> mine = new ArrayList<>();
        List<ObjectNode> qs = req.user().questions;
        for (int i = qs.size() - 1; i >= 0; i--) if ("PUBLIC".equals(qs.get(i).get("type").asText())) mine.add(qs.get(i));
        ObjectNode o = ok();
        o.putObject("data");
        o.set("messageSROs", ApiStandIn.toArray(ApiStandIn.page(req, mine, 10)));
        o.put("futureVideoScheduled", false);
        return o;
    }

    // ---- feedback and reported issues ----

    /** Stores feedback on a doctor (slugTypeCode DPS) or clinic (CPS); refCode names the appointment it is about. */
    static ObjectNode giveFeedback(Req req) {
        if (!req.signedIn()) return error(401, "Please sign in again");
        String slug = req.param("feedbackForm.slug", "");
        String type = req.param("feedbackForm.slugTypeCode", "DPS");
        boolean known = "CPS".equals(type) ? req.state.find("clinics", "code", slug) != null : doctorByUsername(req.state, slug) != null;
        if (!known) return error(404, "No such doctor or clinic");
        State.User u = req.user();
        String ref = req.param("feedbackForm.refCode", "");
        for (ObjectNode a : u.appointments) {
            if (ref.equals(a.get("rfAppointmentCode").asText()) || ref.equals(a.get("appointmentId").asText())) {
                if (a.get("feedbackAlreadyGiven").asBoolean()) return error(409, "You have already given feedback for this visit");
                a.put("feedbackAlreadyGiven", true);
            }
        }
        boolean anonymous = "true".equalsIgnoreCase(req.param("feedbackForm.submitAnonymously", "false"));
        String name = anonymous || u.name == null ? "Anonymous" : u.name;
        req.state.reviews.add(0, obj().put("slug", "CPS".equals(type) ? slug : username(doctorByUsername(req.state, slug)))
                .put("slugType", type).put("uid", u.uid).put("firstName", name).put("nameIntials", name.substring(0, 1))
                .put("feedback", req.param("feedbackForm.feedback", req.param("feedbackForm.tag", "")))
                .put("createdStr", LocalDate.now(ZONE).toString()));
        return ok(obj());
    }

    /** The user's own reviews and everyone else's, of a doctor (username) or a clinic (clinicSlug). */
    static ObjectNode reviewsOf(Req req, String username, String clinicSlug) {
        ObjectNode data = obj();
        ArrayNode self = data.putArray("selfReviews"), others = data.putArray("othersReviews");
        String uid = req.user().uid;
        List<JsonNode> all = new ArrayList<>(req.state.reviews);
        all.addAll(req.state.list("reviews"));
        for (JsonNode r : all) {
            boolean match = clinicSlug != null ? "CPS".equals(r.get("slugType").asText()) && clinicSlug.equalsIgnoreCase(r.get("slug").asText())
                    : "DPS".equals(r.get("slugType").asText()) && username.equalsIgnoreCase(r.get("slug").asText());
            if (!match) continue;
            ObjectNode shown = ApiStandIn.pick(r, "firstName", "nameIntials", "feedback", "createdStr");
            (uid.equals(r.path("uid").asText()) ? self : others).add(shown);
        }
        return data;
    }

    /** A profile's review fields: the user's own reviews and the first two of the others, with "view more" when there are more. */
    static void profileReviews(ObjectNode o, ObjectNode reviews) {
        ArrayNode others = (ArrayNode) reviews.get("othersReviews");
        o.put("reviewViewMore", others.size() > 2);
        while (others.size() > 2) others.remove(2);
        o.set("othersReview", others);
        o.set("selfReviews", reviews.get("selfReviews"));
    }

    /** A city as the app's links spell it ("delhi"), which the profile shows as the doctor's or clinic's city. */
    static String citySlug(State s, JsonNode clinic) {
        JsonNode city = clinic == null ? null : s.find("cities", "id", clinic.get("cityId").asText());
        return city == null ? "" : city.get("name").asText().toLowerCase(Locale.ROOT).replace(' ', '-');
    }

    static ObjectNode feedbacks(Req req) {
        if (req.has("clinicSlug")) return ok(reviewsOf(req, null, req.param("clinicSlug")));
        JsonNode d = doctorByUsername(req.state, req.param("username"));
        if (d == null) return error(404, "No such doctor");
        return ok(reviewsOf(req, username(d), null));
    }

    static ObjectNode issueCategories(Req req) {
        JsonNode all = req.state.data.get("issueCategories");
        String source = req.param("categorySource", "default");
        JsonNode list = all.has(source) ? all.get(source) : all.get("default");
        ObjectNode o = ok();
        o.putObject("data");
        ArrayNode cats = o.putArray("category");
        for (JsonNode c : list) {
            ObjectNode cat = cats.addObject().put("code", c.get("code").asText()).put("categoryText", c.get("categoryText").asText())
                    .put("sourceCode", source);
            cat.set("subCategory", c.has("subCategory") ? c.get("subCategory") : ApiStandIn.arr());
        }
        return o;
    }

    static ObjectNode reportIssue(Req req) {
        if (!req.has("categoryCode")) return error(400, "Please choose what went wrong");
        req.state.issues.add(obj().put("uid", req.user().uid).put("categorySource", req.param("categorySource", ""))
                .put("categoryCode", req.param("categoryCode")).put("messageCode", req.param("messageCode", ""))
                .put("additionalText", req.param("additionalText", "")));
        ObjectNode o = ok();
        o.putObject("data");
        ((ObjectNode) o.get("status")).put("message", "Thanks, we have noted it");
        return o;
    }

    // ---- emergency contacts and preferred doctors ----

    static ObjectNode contacts(List<ObjectNode> list) {
        ObjectNode data = obj();
        data.set("contactSROs", ApiStandIn.toArray(list));
        return ok(data);
    }

    /** The request's contactSROs[i] (pcId, firstName, lastName, emails[j], phones[j]) replace the whole list. */
    static ObjectNode replaceContacts(Req req, List<ObjectNode> list) {
        if (!req.signedIn()) return error(401, "Please sign in again");
        List<ObjectNode> fresh = new ArrayList<>();
        for (int i = 0; req.has("contactSROs[" + i + "].firstName") || req.has("contactSROs[" + i + "].pcId"); i++) {
            String p = "contactSROs[" + i + "].";
            ObjectNode c = obj().put("pcId", req.param(p + "pcId", String.valueOf(i + 1)))
                    .put("firstName", req.param(p + "firstName", "")).put("lastName", req.param(p + "lastName", ""))
                    .put("nickname", "");
            ArrayNode emails = c.putArray("emails"), phones = c.putArray("phones");
            for (int j = 0; req.has(p + "emails[" + j + "]"); j++) emails.add(req.param(p + "emails[" + j + "]"));
            for (int j = 0; req.has(p + "phones[" + j + "]"); j++) phones.add(req.param(p + "phones[" + j + "]"));
            if (phones.size() == 0) return error(400, "Each contact needs a phone number");
            c.set("validEmails", emails.deepCopy());
            fresh.add(c);
        }
        list.clear();
        list.addAll(fresh);
        return contacts(list);
    }

    // ---- notifications ----

    static void notify(State s, State.User u, String type, String content, ObjectNode payload) {
        u.notifications.add(0, obj().put("code", s.newId("N")).put("notificationType", type).put("content", content)
                .put("payload", payload.toString()).put("created", System.currentTimeMillis()).put("read", false));
    }

    static ObjectNode notifications(Req req) {
        ObjectNode data = obj();
        data.set("notificationSROs", ApiStandIn.toArray(ApiStandIn.page(req, new ArrayList<>(req.user().notifications), 10)));
        data.put("updatedTime", System.currentTimeMillis());
        return ok(data);
    }

    static ObjectNode markRead(Req req) {
        for (ObjectNode n : req.user().notifications) {
            if (n.get("code").asText().equals(req.param("code", req.param("notificationCode", req.param("uid", ""))))) {
                n.put("read", true);
                return ok(obj());
            }
        }
        return error(404, "No such notification");
    }

    static ObjectNode markAllRead(Req req) {
        for (ObjectNode n : req.user().notifications) n.put("read", true);
        return ok(obj());
    }

    static ObjectNode deleteNotification(Req req) {
        Iterator<ObjectNode> it = req.user().notifications.iterator();
        while (it.hasNext()) {
            if (it.next().get("code").asText().equals(req.param("code", ""))) {
                it.remove();
                return ok(obj());
            }
        }
        return error(404, "No such notification");
    }
}
