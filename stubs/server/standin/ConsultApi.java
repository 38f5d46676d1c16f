/*
 * Part of the stand-in API server (see ApiStandIn): questions and consultations. The detail of a question (the
 * user's own, or a Q&A of the feed with its doctor's answer), private consultations as conversations (messages,
 * media, read marks, close, delete), thanks and ratings of answers, follow-ups, related feeds; and video
 * consultations (the doctor's free slots, booking and cancelling, the call's session). The chat server itself
 * (XMPP) is not here: get/chatkey gives the credentials the app would use for it.
 */
package standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;

import static standin.ApiStandIn.error;
import static standin.ApiStandIn.obj;
import static standin.ApiStandIn.ok;

final class ConsultApi {

    /** How many days ahead a doctor's video slots are offered. */
    static final int VIDEO_DAYS = 3;

    private ConsultApi() {
    }

    static void register(Map<String, Function<Req, ObjectNode>> r) {
        r.put("get/question/fullview", ConsultApi::questionDetail);
        r.put("get/private/questions", ConsultApi::privateQuestions);
        r.put("v2/get/followup/question/detail", ConsultApi::followUp);
        r.put("rate/message", ConsultApi::rate);
        r.put("thank/doctor", ConsultApi::thankDoctor);
        r.put("process/pbf", ConsultApi::relatedToQuestion);
        r.put("v2/get/similar/healthstories", ConsultApi::similarStories);
        r.put("get/chatkey", ConsultApi::chatKey);
        r.put("v2/get/conversation/messages", ConsultApi::conversation);
        r.put("reply/private/conversation", ConsultApi::reply);
        r.put("message/media/upload", ConsultApi::uploadMedia);
        r.put("mark/messages/as/read", ConsultApi::markRead);
        r.put("mark/conversation/close", ConsultApi::close);
        r.put("mark/conversation/deleted", ConsultApi::delete);
        r.put("get/doctor/video/timeSlots", ConsultApi::videoSlots);
        r.put("book/video/appointment", ConsultApi::bookVideo);
        r.put("cancel/video/appointment", ConsultApi::cancelVideo);
        r.put("video/initCall", ConsultApi::initCall);
        r.put("video/endCall", ConsultApi::endCall);
        r.put("video/startArchiving", ConsultApi::startArchiving);
        r.put("make/audio/call", ConsultApi::audioCall);
        r.put("request/audio/call", ConsultApi::audioCall);
        r.put("call/button/next/action", ConsultApi::nextCallAction);
        r.put("v2/get/icenabled/doctors", ConsultApi::icDoctors);
        r.put("v2/get/ic/connecting/details", ConsultApi::icDetails);
        r.put("retry/ic", ConsultApi::icRetry);
        r.put("transfer/ic/question", ConsultApi::icTransfer);
        r.put("refund/payment", ConsultApi::refund);
        r.put("get/youtube/api/key", req -> ok().put("apiKey", req.state.data.get("app").get("youtubeApiKey").asText()));
    }

    // ---- questions ----

    /** The user's question or conversation named by conversationCode, messageCode or code; deleted ones are gone. */
    static ObjectNode ownQuestion(Req req) {
        String code = req.param("conversationCode", req.param("messageCode", req.param("code", req.param("questionCode", ""))));
        for (ObjectNode q : req.user().questions) {
            if (q.get("code").asText().equals(code) && !q.path("deleted").asBoolean()) return q;
        }
        return null;
    }

    static JsonNode doctorOf(State s, JsonNode q) {
        return q.has("to") ? s.find("doctors", "uid", q.get("to").get("uid").asText()) : null;
    }

    /** The doctor's answer to a Q&A of the feed; its code is the feed code with "-A". */
    static ObjectNode feedAnswer(Req req, JsonNode f) {
        State s = req.state;
        String code = f.get("code").asText() + "-A";
        JsonNode d = s.find("doctors", "uid", f.get("doctor").asText());
        ObjectNode a = obj().put("code", code).put("body", f.get("body").asText()).put("type", "ANSWER")
                .put("created", created(f)).put("updated", created(f)).put("thanksCount", s.thanks.getOrDefault(code, 0))
                .put("alreadyThanked", req.user().thanked.contains(code)).put("alreadyRated", req.user().ratings.containsKey(code))
                .put("visibleToPatient", true).put("read", true).put("anonymous", false);
        a.set("from", FeedApi.person(s, d).put("type", "DOCTOR"));
        a.putArray("mediaSROs");
        a.putArray("answers");
        a.putArray("topics");
        return a;
    }

    static long created(JsonNode feed) {
        return LocalDate.parse(feed.get("postedOn").asText()).atStartOfDay(CareApi.ZONE).toInstant().toEpochMilli();
    }

    /** A Q&A of the feed as a question with its answer. */
    static ObjectNode feedQuestion(Req req, JsonNode f) {
        String code = f.get("code").asText();
        ObjectNode q = obj().put("code", code).put("title", f.get("title").asText()).put("body", f.get("title").asText())
                .put("type", "PUBLIC").put("created", created(f)).put("updated", created(f)).put("anonymous", true)
                .put("answerCount", 1).put("viewCount", req.state.views.getOrDefault(code, 0)).put("thanksCount", req.state.thanks.getOrDefault(code, 0))
                .put("alreadyThanked", req.user().thanked.contains(code)).put("questionURL", req.state.base + "question/" + code)
                .put("visibleToPatient", true).put("read", true);
        q.putObject("from").put("firstName", "Anonymous").put("type", "PATIENT");
        q.putArray("answers").add(feedAnswer(req, f));
        q.putArray("mediaSROs");
        ArrayNode topics = q.putArray("topics");
        for (JsonNode t : f.get("topics")) {
            JsonNode topic = req.state.find("topics", "id", t.asText());
            if (topic != null) topics.addObject().put("id", topic.get("id").asInt()).put("name", topic.get("name").asText());
        }
        return q;
    }

    /** The question as the app reads it: the stored one, with the doctor's user name, the answer count and its last message (with its sender). */
    static ObjectNode shown(Req req, ObjectNode q) {
        ObjectNode o = q.deepCopy();
        o.remove("messages");
        JsonNode d = doctorOf(req.state, q);
        if (d != null) ((ObjectNode) o.get("to")).put("userName", CareApi.username(d)).put("picUrl", req.state.url(d.get("pic").asText()))
                .put("speciality", FeedApi.speciality(req.state, d)).put("degrees", d.get("degrees").asText())
                .put("nameInitials", d.get("firstName").asText().substring(0, 1) + d.get("lastName").asText().substring(0, 1));
        o.put("answerCount", o.get("answers").size()).put("alreadyRated", req.user().ratings.containsKey(q.get("code").asText()))
                .put("conversationStatus", q.path("cStatus").asText("OPEN")).put("consultationType", q.path("consultationType").asText(""))
                .put("conversationPaymentStatus", paymentStatus(req, q)).put("paid", isPaid(req, q));
        ArrayNode msgs = "PRIVATE".equals(q.get("type").asText()) ? messages(req, q) : (ArrayNode) q.get("messages");
        if (msgs != null && msgs.size() > 0) {
            JsonNode last = msgs.get(msgs.size() - 1);
            ObjectNode lm = o.putObject("lastMessage").put("code", last.get("code").asText()).put("body", last.get("body").asText())
                    .put("created", last.get("created").asLong()).put("type", last.get("type").asText()).put("read", last.get("read").asBoolean());
            boolean fromDoctor = "DOCTOR".equals(last.path("fromType").asText());
            lm.set("from", o.get(fromDoctor ? "to" : "from").deepCopy());
            lm.set("to", o.get(fromDoctor ? "from" : "to").deepCopy());
            lm.set("mediaSROs", last.has("mediaSROs") ? last.get("mediaSROs").deepCopy() : ApiStandIn.arr());
        }
        return o;
    }

    static ObjectNode questionDetail(Req req) {
        ObjectNode o = ok();
        ObjectNode own = ownQuestion(req);
        JsonNode feed = req.state.find("feeds", "code", req.param("messageCode", req.param("code", "")));
        if (own != null) {
            o.set("messageSRO", shown(req, own));
        } else if (feed != null && "QNA".equals(feed.get("type").asText())) {
            req.state.views.merge(feed.get("code").asText(), 1, Integer::sum);
            o.set("messageSRO", feedQuestion(req, feed));
            o.putArray("keywords").add(FeedApi.topicName(req.state, feed));
        } else {
            return error(404, "No such question");
        }
        // the footer asks the reader's own question
        o.put("banner", "").put("deepLink", "https://www.healthapp.example/lp/questions/ask")
                .put("displayText", "Ask a doctor your own question");
        if (!o.has("keywords")) o.putArray("keywords");
        o.putArray("swanConfiguration");
        return o;
    }

    /** The user's private consultations, newest first; only those with one doctor when username is given. */
    static ObjectNode privateQuestions(Req req) {
        List<JsonNode> list = new ArrayList<>();
        List<ObjectNode> qs = req.user().questions;
        for (int i = qs.size() - 1; i >= 0; i--) {
            ObjectNode q = qs.get(i);
            if (!"PRIVATE".equals(q.get("type").asText()) || q.path("deleted").asBoolean()) continue;
            JsonNode d = doctorOf(req.state, q);
            if (req.has("username") && (d == null || !req.param("username").equalsIgnoreCase(CareApi.username(d)))) continue;
            list.add(shown(req, q));
        }
        ObjectNode o = ok().put("futureVideoScheduled", hasFutureVideo(req.user()));
        o.set("conversations", ApiStandIn.toArray(ApiStandIn.page(req, list, 10)));
        return o;
    }

    static boolean hasFutureVideo(State.User u) {
        for (ObjectNode a : u.appointments) {
            if ("VID".equals(a.get("appointmentMode").asText()) && !"CAN".equals(a.get("status").asText())
                    && a.get("start").asLong() > System.currentTimeMillis()) return true;
        }
        return false;
    }

    /** An answer (answerCode) with its question and doctor. */
    static ObjectNode followUp(Req req) {
        String code = req.param("answerCode", "");
        JsonNode f = code.endsWith("-A") ? req.state.find("feeds", "code", code.substring(0, code.length() - 2)) : null;
        if (f == null) return error(404, "No such answer");
        ObjectNode answer = feedAnswer(req, f);
        ObjectNode o = ok().put("banner", "");
        o.putObject("question").put("code", f.get("code").asText()).put("body", f.get("title").asText())
                .put("created", created(f)).put("additionalInfo", "");
        o.set("person", answer.get("from"));
        o.set("answer", answer);
        // the answering doctor's consultations, to ask a follow-up question through
        ArrayNode packages = o.putArray("healthPackages");
        for (String type : new String[]{"SC", "IC"}) {
            JsonNode p = PayApi.findPackage(req.state, type + "-" + f.get("doctor").asText());
            if (p != null) packages.add(PayApi.packageCard(req.state, p));
        }
        return o;
    }

    /** Whether the code names an answer or message the user can see: a feed answer or a message of a conversation. */
    static boolean knownMessage(Req req, String code) {
        if (code.endsWith("-A") && req.state.find("feeds", "code", code.substring(0, code.length() - 2)) != null) return true;
        for (ObjectNode q : req.user().questions) {
            if (q.get("code").asText().equals(code)) return true;
            for (JsonNode m : q.path("messages")) if (m.get("code").asText().equals(code)) return true;
        }
        for (ObjectNode a : req.user().appointments) if (code.equals(a.path("feedbackMessageCode").asText())) return true;
        return false;
    }

    /** Rates an answer, a conversation or a finished video call (messageCode): Good, Average or Bad, once. */
    static ObjectNode rate(Req req) {
        String code = req.param("messageCode", "");
        String rating = req.param("rating", "");
        if (!knownMessage(req, code)) return error(404, "No such answer");
        if (!rating.matches("(?i)good|average|bad")) return error(400, "Please choose a rating");
        if (req.user().ratings.containsKey(code)) return error(409, "You have already rated this");
        req.user().ratings.put(code, rating);
        for (ObjectNode a : req.user().appointments) if (code.equals(a.path("feedbackMessageCode").asText())) a.put("feedbackAlreadyGiven", true);
        ObjectNode o = ok();
        o.putObject("data");
        ((ObjectNode) o.get("status")).put("message", "Thanks for your rating");
        return o;
    }

    static ObjectNode thankDoctor(Req req) {
        String code = req.param("code", req.param("messageCode", ""));
        if (!knownMessage(req, code)) return error(404, "No such answer");
        if (req.user().thanked.add(code)) req.state.thanks.merge(code, 1, Integer::sum);
        return ok(obj().put("thanksCount", req.state.thanks.getOrDefault(code, 0)).put("alreadyThanked", true));
    }

    /** After a public question: the feed's stories about its words (questionBody), newest first, the first one shown ("PBF-AINF"). */
    static ObjectNode relatedToQuestion(Req req) {
        String body = req.param("questionBody", "").toLowerCase(Locale.ROOT);
        List<JsonNode> hits = new ArrayList<>();
        for (JsonNode f : req.state.list("feeds")) {
            String topic = FeedApi.topicName(req.state, f).toLowerCase(Locale.ROOT);
            boolean match = !topic.isEmpty() && body.contains(topic.split(" ")[0]);
            for (String word : f.get("title").asText().toLowerCase(Locale.ROOT).split("[^a-z]+")) match |= word.length() > 4 && body.contains(word);
            if (match) hits.add(0, f);
        }
        ArrayNode feed = ApiStandIn.arr();
        for (JsonNode f : ApiStandIn.page(req, hits, 5)) {
            // its doctor's card offers to ask that doctor the question privately
            ObjectNode card = FeedApi.feedCard(req, f);
            card.putArray("footerCtas").addObject().put("type", "START_ONLINE_CONSULTATION").put("dUrl", "")
                    .put("ctaText", "Consult " + FeedApi.fullName(req.state.find("doctors", "uid", f.get("doctor").asText())));
            feed.add(card);
        }
        ObjectNode o = ok().put("heading", feed.size() > 0 ? "Read while doctors answer" : "").put("type", "PBF-AINF")
                .put("barText", "Your question is posted. Doctors usually answer within a day.").put("message", "").put("dLink", "");
        o.set("feed", feed);
        o.putArray("feedCtas");
        return o;
    }

    /** Stories sharing a topic with the story (code). */
    static ObjectNode similarStories(Req req) {
        JsonNode f = req.state.find("feeds", "code", req.param("code", req.param("storyCode", "")));
        if (f == null) return error(404, "No such story");
        ArrayNode stories = ApiStandIn.arr();
        for (JsonNode other : req.state.list("feeds")) {
            if (other == f) continue;
            boolean shared = false;
            for (JsonNode t : other.get("topics")) for (JsonNode mine : f.get("topics")) shared |= t.asInt() == mine.asInt();
            if (shared) stories.add(FeedApi.feedCard(req, other));
        }
        ObjectNode data = obj();
        data.set("healthStories", stories);
        data.putArray("keywords").add(FeedApi.topicName(req.state, f));
        return ok(data);
    }

    // ---- conversations ----

    static ObjectNode chatKey(Req req) {
        if (!req.signedIn()) return error(401, "Please sign in again");
        State.User u = req.user();
        ObjectNode data = obj().put("jid", u.uid.toLowerCase(Locale.ROOT) + "@" + ApiStandIn.host()).put("authToken", u.authToken);
        return ok(data);
    }

    /** The messages of a conversation, the question first; a conversation has messages once it is read here. */
    static ArrayNode messages(Req req, ObjectNode q) {
        if (!q.has("messages")) {
            ArrayNode m = q.putArray("messages");
            ObjectNode first = message(req, q, q.get("code").asText(), q.get("body").asText(), "PM", q.get("created").asLong());
            first.set("mediaSROs", q.get("mediaSROs"));
            m.add(first);
        }
        return (ArrayNode) q.get("messages");
    }

    static ObjectNode message(Req req, ObjectNode q, String code, String body, String type, long created) {
        ObjectNode m = obj().put("code", code).put("body", body).put("type", type).put("created", created)
                .put("fromPUID", req.user().uid).put("toPUID", q.has("to") ? q.get("to").get("uid").asText() : "")
                .put("fromType", "PATIENT").put("read", true).put("paid", isPaid(req, q)).put("deleted", false)
                .put("visibleToPatient", true).put("editable", false).put("viewCount", 0).put("thanksCount", 0);
        m.putArray("mediaSROs");
        return m;
    }

    static ObjectNode conversation(Req req) {
        ObjectNode q = ownQuestion(req);
        if (q == null || !"PRIVATE".equals(q.get("type").asText())) return error(404, "No such conversation");
        State s = req.state;
        JsonNode d = doctorOf(s, q);
        String status = q.path("cStatus").asText("OPEN");
        ObjectNode o = ok().put("cCode", q.get("code").asText()).put("cStatus", status)
                .put("cPaymentStatus", paymentStatus(req, q)).put("consultType", q.path("consultationType").asText("PRM"))
                .put("packageType", "Consultation").put("currencyType", "INR").put("tag", "")
                .put("payUrl", q.has("orderCode") ? s.base + "healthpackage/" + q.get("orderCode").asText() + "/pay" : "")
                .put("totalCharges", d.get("onlineFee").asDouble()).put("mCntToMrkRd", 1).put("tIntrvlToMrkRead", 5000)
                .put("audioEnabled", "A".equals(q.path("consultationType").asText())).put("videoEnabled", true).put("scheduleEnabled", true).put("replyAllowed", !"CLOSE".equals(status));
        for (ObjectNode a : req.user().appointments) {
            if (q.get("code").asText().equals(a.path("conversationCode").asText()) && !"CAN".equals(a.get("status").asText())) {
                o.putObject("cApptSRO").put("rfApptCode", a.get("rfAppointmentCode").asText()).put("rfApptMode", a.get("appointmentMode").asText())
                        .put("rfApptStatus", a.get("status").asText()).put("rfApptStartDate", a.get("start").asLong()).put("rfApptEndDate", a.get("end").asLong());
            }
        }
        ObjectNode details = o.putObject("messageDetails").put("alreadyRated", req.user().ratings.containsKey(q.get("code").asText()))
                .put("patientRelative", q.path("patientRelative").asText(""));
        details.set("with", FeedApi.person(s, d).put("type", "DOCTOR").put("gender", d.get("gender").asText()).put("answerCount", 0));
        details.set("messages", messages(req, q).deepCopy());
        return o;
    }

    /** Adds the user's message (content, or a file uploaded before: mediaPath...) to an open conversation. */
    static ObjectNode reply(Req req) {
        ObjectNode q = ownQuestion(req);
        if (q == null || !"PRIVATE".equals(q.get("type").asText())) return error(404, "No such conversation");
        if ("CLOSE".equals(q.path("cStatus").asText())) return error(400, "This consultation is closed");
        String body = req.param("content", "");
        if (body.trim().isEmpty() && !req.has("mediaPath")) return error(400, "Please type a message");
        ObjectNode m = message(req, q, req.state.newId("M"), body, "PM", System.currentTimeMillis());
        if (req.has("mediaPath")) {
            ((ArrayNode) m.get("mediaSROs")).addObject().put("mediaPath", req.param("mediaPath")).put("mediaType", req.param("mediaType", "image"))
                    .put("mimeType", req.param("mimeType", "image/jpeg")).put("source", req.param("source", "mobile"))
                    .put("rmp", "").put("duration", req.intParam(0, "duration"));
        }
        messages(req, q).add(m);
        q.put("updated", m.get("created").asLong());
        ObjectNode o = ok().put("sid", req.param("sid", ""));
        o.set("messageSRO", m);
        return o;
    }

    /** Stores a chat attachment ("uploadFile"); the answer names it for the message that carries it. */
    static ObjectNode uploadMedia(Req req) {
        if (!req.signedIn()) return error(401, "Please sign in again");
        String part = req.files.containsKey("uploadFile") ? "uploadFile" : req.files.isEmpty() ? null : req.files.keySet().iterator().next();
        if (part == null || req.files.get(part).length == 0) return error(400, "Please choose a file");
        String type = req.param(part + ".contentType", "image/jpeg");
        String key = req.state.newId("F");
        req.state.files.put(key, new State.StoredFile(req.files.get(part), type));
        String kind = type.startsWith("image") ? "image" : type.startsWith("audio") ? "audio" : type.startsWith("video") ? "video" : "file";
        ObjectNode o = ok().put("sid", req.param("sid", ""));
        o.putObject("data").put("mediaPath", req.state.base + "media/file/" + key).put("mediaType", kind)
                .put("mimeType", type).put("source", "mobile").put("duration", 0);
        return o;
    }

    static ObjectNode markRead(Req req) {
        ObjectNode q = ownQuestion(req);
        if (q == null) return error(404, "No such conversation");
        for (JsonNode m : messages(req, q)) ((ObjectNode) m).put("read", true);
        q.put("read", true);
        return ok(obj());
    }

    static ObjectNode close(Req req) {
        ObjectNode q = ownQuestion(req);
        if (q == null) return error(404, "No such conversation");
        q.put("cStatus", "CLOSE");
        return ok(obj().put("cStatus", "CLOSE"));
    }

    static ObjectNode delete(Req req) {
        ObjectNode q = ownQuestion(req);
        if (q == null) return error(404, "No such conversation");
        q.put("deleted", true);
        return ok(obj());
    }

    /** Whether the consultation is paid: the order of the package it was asked under (orderCode) is. */
    static boolean isPaid(Req req, JsonNode q) {
        ObjectNode order = q.has("orderCode") ? PayApi.order(req, q.get("orderCode").asText()) : null;
        return order != null && PlanApi.paid(order);
    }

    static String paymentStatus(Req req, JsonNode q) {
        return q.path("refunded").asBoolean() ? "RFD" : isPaid(req, q) ? "CTD" : "PND";
    }

    // ---- instant connect: a private question waits a minute for one of the doctors online ----

    /** How long an instant-connect question waits for its doctor: a minute, the wait the app itself falls back to. */
    static final long IC_WAIT_MILLIS = 60 * 1000L;

    /** Doctors who take instant consultations, by speciality. */
    static ObjectNode icDoctors(Req req) {
        State s = req.state;
        ObjectNode o = ok();
        ArrayNode groups = o.putArray("specialityWiseDoctors");
        for (JsonNode sp : s.list("specialities")) {
            ArrayNode docs = ApiStandIn.arr();
            for (JsonNode d : s.list("doctors")) {
                // the doctor named (username: the one the question is transferred from) is not offered
                if (d.get("instant").asBoolean() && d.get("specialityId").asInt() == sp.get("id").asInt()
                        && !CareApi.username(d).equalsIgnoreCase(req.param("username", ""))) {
                    docs.add(CareApi.minProfile(s, d, s.find("clinics", "code", d.get("clinics").get(0).asText())));
                }
            }
            if (docs.size() > 0) groups.addObject().put("specialty", sp.get("name").asText()).set("icDoctors", docs);
        }
        if (groups.size() == 0) return error(134, "All doctors are currently helping others");
        o.putObject("data");
        return o;
    }

    /** The user's instant question named by code or packageCode (the conversation's code). */
    static ObjectNode icQuestion(Req req) {
        String code = req.param("packageCode", req.param("code", ""));
        for (ObjectNode q : req.user().questions) {
            if (q.get("code").asText().equals(code) && q.has("to") && !q.path("deleted").asBoolean()) return q;
        }
        return null;
    }

    static long icLeftSeconds(JsonNode q) {
        return Math.max(0, (q.get("icStart").asLong() + IC_WAIT_MILLIS - System.currentTimeMillis()) / 1000);
    }

    static ObjectNode icDetails(Req req) {
        ObjectNode q = icQuestion(req);
        if (q == null) return error(404, "No such consultation");
        State s = req.state;
        JsonNode d = doctorOf(s, q);
        ObjectNode o = ok().put("packageCode", q.get("code").asText()).put("source", "MA-IC")
                .put("consultType", q.path("consultationType").asText("IC")).put("qType", q.get("type").asText())
                .put("expiryDurSec", icLeftSeconds(q)).put("icStatus", icLeftSeconds(q) > 0 ? "CONNECTING" : "EXPIRED");
        o.set("user", CareApi.minProfile(s, d, s.find("clinics", "code", d.get("clinics").get(0).asText())));
        return o;
    }

    /** Asks the doctor again; nobody takes the question on this server's side, so the doctor declines it (the user may transfer it). */
    static ObjectNode icRetry(Req req) {
        ObjectNode q = icQuestion(req);
        if (q == null) return error(404, "No such consultation");
        if (q.path("refunded").asBoolean()) return error(400, "This consultation was refunded");
        ObjectNode o = ok().put("icStatus", "REJECTED");
        ((ObjectNode) o.get("status")).put("message", FeedApi.fullName(doctorOf(req.state, q)) + " is not available right now");
        return o;
    }

    /** Hands the question to another instant-connect doctor (username) and starts the wait again. */
    static ObjectNode icTransfer(Req req) {
        ObjectNode q = icQuestion(req);
        if (q == null) return error(404, "No such consultation");
        JsonNode d = CareApi.doctorByUsername(req.state, req.param("username"));
        if (d == null || !d.get("instant").asBoolean()) return error(404, "This doctor does not take instant consultations");
        ((ObjectNode) q.get("to")).put("uid", d.get("uid").asText()).put("firstName", d.get("firstName").asText())
                .put("lastName", d.get("lastName").asText()).put("namePrefix", d.get("namePrefix").asText());
        q.put("icStart", System.currentTimeMillis());
        if (req.has("consultationType")) q.put("consultationType", req.param("consultationType"));
        return ok().put("expiryDurSec", icLeftSeconds(q)).put("packageCode", q.get("code").asText());
    }

    /** Refunds a consultation no doctor took up; it closes. */
    static ObjectNode refund(Req req) {
        ObjectNode q = icQuestion(req);
        if (q == null) return error(404, "No such consultation");
        if (q.path("refunded").asBoolean()) return error(400, "This consultation is already refunded");
        q.put("refunded", true).put("cStatus", "CLOSE");
        ObjectNode o = ok();
        o.putObject("data");
        ((ObjectNode) o.get("status")).put("message", isPaid(req, q) ? "Your payment will be refunded" : "Your request is closed");
        ObjectNode order = q.has("orderCode") ? PayApi.order(req, q.get("orderCode").asText()) : null;
        if (order != null) order.put("status", isPaid(req, q) ? "REFUNDED" : "CANCELLED");
        return o;
    }

    // ---- video consultations ----

    /** The doctor of a video request: doctorProfileSlug, else the doctor of the conversation named. */
    static JsonNode videoDoctor(Req req) {
        JsonNode d = CareApi.doctorByUsername(req.state, req.param("doctorProfileSlug", req.param("username")));
        if (d != null) return d;
        ObjectNode q = ownQuestion(req);
        if (q == null && req.has("extra_code")) {
            for (ObjectNode own : req.user().questions) if (own.get("code").asText().equals(req.param("extra_code"))) q = own;
        }
        return q == null ? null : doctorOf(req.state, q);
    }

    static String uclmOf(State s, JsonNode d) {
        return CareApi.uclm(d, s.find("clinics", "code", d.get("clinics").get(0).asText()));
    }

    /** The doctor's free half-hour video slots of the next days (the data file's slot times). */
    static ObjectNode videoSlots(Req req) {
        State s = req.state;
        JsonNode d = videoDoctor(req);
        if (d == null) return error(404, "No such doctor");
        long now = System.currentTimeMillis();
        ArrayNode slots = ApiStandIn.arr();
        String uclm = uclmOf(s, d);
        for (LocalDate day = LocalDate.now(CareApi.ZONE); slots.size() < 24 && day.isBefore(LocalDate.now(CareApi.ZONE).plusDays(VIDEO_DAYS)); day = day.plusDays(1)) {
            for (JsonNode t : s.list("slotTimes")) {
                long start = day.atTime(LocalTime.parse(t.asText())).atZone(CareApi.ZONE).toInstant().toEpochMilli();
                if (start > now && !CareApi.taken(s, uclm, start)) slots.addObject().put("startTime", start).put("endTime", start + CareApi.SLOT_MILLIS);
            }
        }
        ObjectNode o = ok();
        o.set("timeSlots", slots);
        return o;
    }

    static ObjectNode videoAppointment(ObjectNode a) {
        return obj().put("rfAppointmentCode", a.get("rfAppointmentCode").asText()).put("startTime", a.get("start").asLong())
                .put("endTime", a.get("end").asLong()).put("status", a.get("status").asText()).put("paymentUrl", "")
                .put("conversationCode", a.path("conversationCode").asText(""));
    }

    /**
     * Books one of the doctor's free video slots (startTime) for the conversation the request names, as the kind of
     * call (audio or video) last chosen in its chat, else as its consultation's kind.
     */
    static ObjectNode bookVideo(Req req) {
        if (!req.signedIn()) return error(401, "Please sign in again");
        State s = req.state;
        JsonNode d = videoDoctor(req);
        if (d == null) return error(404, "No such doctor");
        long start;
        try {
            start = Long.parseLong(req.param("startTime", "").trim());
        } catch (NumberFormatException e) {
            return error(400, "Please choose a time");
        }
        if (start <= System.currentTimeMillis()) return error(400, "Please choose a time in the future");
        LocalTime time = Instant.ofEpochMilli(start).atZone(CareApi.ZONE).toLocalTime().withSecond(0).withNano(0);
        boolean offered = false;
        for (JsonNode t : s.list("slotTimes")) offered |= LocalTime.parse(t.asText()).equals(time);
        if (!offered) return error(400, "The doctor has no slot at this time");
        String uclm = uclmOf(s, d);
        if (CareApi.taken(s, uclm, start)) return error(409, "This slot has just been booked. Please choose another one");
        State.User u = req.user();
        ObjectNode q = ownQuestion(req);
        boolean audio = q != null && "A".equals(q.path("callChosen").asText(q.path("consultationType").asText()));
        String kind = audio ? "audio" : "video";
        String id = s.newId("");
        ObjectNode a = obj().put("appointmentId", id).put("rfAppointmentCode", "VA" + id).put("ggCode", "GG" + id)
                .put("uclmCode", uclm).put("start", start).put("end", start + CareApi.SLOT_MILLIS)
                .put("status", "CFD").put("appointmentMode", audio ? "AUD" : "VID").put("type", audio ? "AUDIO" : "VIDEO")
                .put("doctorId", d.get("uid").asText()).put("doctorName", d.get("firstName").asText() + " " + d.get("lastName").asText()).put("doctorNamePrefix", d.get("namePrefix").asText())
                .put("doctorUsername", CareApi.username(d)).put("doctorProfilePic", s.url(d.get("pic").asText()))
                .put("doctorNameInitials", d.get("firstName").asText().substring(0, 1) + d.get("lastName").asText().substring(0, 1))
                .put("patientName", u.name == null ? "" : u.name).put("relation", "Self").put("price", d.get("onlineFee").asDouble())
                .put("conversationCode", q == null ? "" : q.get("code").asText()).put("created", System.currentTimeMillis())
                .put("feedbackAlreadyGiven", false);
        u.appointments.add(a);
        CareApi.notify(s, u, "videoCallScheduledByD2P", "Your " + kind + " consultation with " + FeedApi.fullName(d) + " is booked.",
                obj().put("rfAppointmentCode", "VA" + id).put("appointmentId", id).put("ggCode", "GG" + id).put("appointmentType", a.get("type").asText()));
        ObjectNode o = ok();
        o.set("videoAppointmentSRO", videoAppointment(a));
        ((ObjectNode) o.get("status")).put("message", "Your " + kind + " consultation is booked");
        return o;
    }

    static ObjectNode videoAppointmentOf(Req req) {
        for (ObjectNode a : req.user().appointments) {
            if (!"CLN".equals(a.get("appointmentMode").asText()) && (a.get("rfAppointmentCode").asText().equals(req.param("rfAppointmentCode"))
                    || a.get("rfAppointmentCode").asText().equals(req.param("appointmentCode")))) return a;
        }
        return null;
    }

    static ObjectNode cancelVideo(Req req) {
        ObjectNode a = videoAppointmentOf(req);
        if (a == null) return error(404, "No such appointment");
        if ("CAN".equals(a.get("status").asText())) return error(400, "This appointment is already cancelled");
        if (a.get("start").asLong() < System.currentTimeMillis()) return error(400, "A past appointment cannot be cancelled");
        a.put("status", "CAN");
        ObjectNode o = ok(obj().set("videoAppointmentSRO", videoAppointment(a)));
        ((ObjectNode) o.get("status")).put("message", "Your " + ("AUD".equals(a.get("appointmentMode").asText()) ? "audio" : "video") + " consultation is cancelled");
        return o;
    }

    /**
     * The call's session for the user's booked video consultation with the doctor (doctorUid) or of the conversation:
     * one session per appointment, the same for both sides; a token per call.
     */
    static ObjectNode initCall(Req req) {
        if (!req.signedIn()) return error(401, "Please sign in again");
        ObjectNode found = null;
        for (ObjectNode a : req.user().appointments) {
            if (!"VID".equals(a.get("appointmentMode").asText()) || "CAN".equals(a.get("status").asText())) continue;
            boolean match = a.get("doctorId").asText().equals(req.param("doctorUid"))
                    || (req.has("conversationCode") && req.param("conversationCode").equals(a.path("conversationCode").asText()))
                    || a.get("rfAppointmentCode").asText().equals(req.param("rfAppointmentCode"));
            if (match && (found == null || Math.abs(a.get("start").asLong() - System.currentTimeMillis()) < Math.abs(found.get("start").asLong() - System.currentTimeMillis()))) found = a;
        }
        if (found == null) return error(404, "No video consultation is booked");
        if (!found.has("sessionId")) found.put("sessionId", "session-" + found.get("rfAppointmentCode").asText()).put("feedbackMessageCode", req.state.newId("VF"));
        found.put("callStatus", "STARTED");
        return ok().put("sessionId", found.get("sessionId").asText()).put("token", UUID.randomUUID().toString())
                .put("apiKey", req.state.data.get("app").get("videoApiKey").asText()).put("feedbackMessageCode", found.get("feedbackMessageCode").asText());
    }

    static ObjectNode callOf(Req req) {
        for (ObjectNode a : req.user().appointments) {
            if (a.has("sessionId") && (a.get("sessionId").asText().equals(req.param("sessionId"))
                    || a.path("conversationCode").asText().equals(req.param("conversationCode", "-"))
                    || a.get("doctorId").asText().equals(req.param("doctorUid")))) return a;
        }
        return null;
    }

    static ObjectNode endCall(Req req) {
        ObjectNode a = callOf(req);
        if (a == null) return error(404, "No such call");
        a.put("callStatus", "ENDED");
        return ok(obj().put("feedbackMessageCode", a.get("feedbackMessageCode").asText()));
    }

    static ObjectNode startArchiving(Req req) {
        ObjectNode a = callOf(req);
        if (a == null) return error(404, "No such call");
        a.put("archived", true);
        return ok(obj());
    }

    /**
     * The next step of the chat's call choice (consultationType): an audio call back (ACN); a video call when one of
     * the conversation's booked video consultations is on (VCN), else its doctor's time slots to book one (RCD).
     */
    static ObjectNode nextCallAction(Req req) {
        if (!req.signedIn()) return error(401, "Please sign in again");
        ObjectNode q = ownQuestion(req);
        if (q == null || !q.has("to")) return error(404, "No such conversation");
        q.put("callChosen", req.param("consultationType", ""));
        if ("A".equals(req.param("consultationType", ""))) return ok().put("action", "ACN");
        long now = System.currentTimeMillis();
        for (ObjectNode a : req.user().appointments) {
            if ("VID".equals(a.get("appointmentMode").asText()) && "CFD".equals(a.get("status").asText()) && !"ENDED".equals(a.path("callStatus").asText())
                    && q.get("code").asText().equals(a.path("conversationCode").asText())
                    && a.get("start").asLong() - 5 * 60 * 1000L <= now && now < a.get("end").asLong()) return ok().put("action", "VCN");
        }
        return ok().put("action", "RCD");
    }

    /** A call back from the doctor of the conversation, to the user's mobile number. */
    static ObjectNode audioCall(Req req) {
        if (!req.signedIn()) return error(401, "Please sign in again");
        ObjectNode q = ownQuestion(req);
        if (q == null || !q.has("to")) return error(404, "No such conversation");
        q.put("callRequested", System.currentTimeMillis());
        JsonNode d = doctorOf(req.state, q);
        ObjectNode o = ok();
        o.putObject("data");
        ((ObjectNode) o.get("status")).put("message", FeedApi.fullName(d) + " will call you on " + req.user().phone);
        return o;
    }
}
