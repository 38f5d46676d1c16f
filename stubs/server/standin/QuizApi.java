/*
 * Part of the stand-in API server (see ApiStandIn): surveys and quizzes of the data file. A survey resumes at
 * the user's first unanswered question and is no longer offered once answered; a question that depends on an
 * earlier answer ("eligibleIf") is asked only when that answer was given. A quiz attempt records the options
 * chosen; an assessment quiz ends with the assessment most of the chosen options point to.
 */
package standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;

import static standin.ApiStandIn.error;
import static standin.ApiStandIn.obj;
import static standin.ApiStandIn.ok;

final class QuizApi {

    private QuizApi() {
    }

    static void register(Map<String, Function<Req, ObjectNode>> r) {
        r.put("v2/get/crane/content", QuizApi::surveys);
        r.put("v3/crane/option/select", QuizApi::answer);
        r.put("v2/crane/option/select", QuizApi::answer);
        r.put("v2/getQuestionEligibility", QuizApi::eligibility);
        r.put("v2/get/quiz", QuizApi::quiz);
        r.put("v2/quiz/completed", QuizApi::quizCompleted);
    }

    // ---- surveys ----

    static JsonNode questionOf(State s, String qcode) {
        for (JsonNode sv : s.list("surveys")) {
            for (JsonNode q : sv.get("questions")) if (q.get("qcode").asText().equals(qcode)) return q;
        }
        return null;
    }

    /** Whether the user is to be asked the question: always, unless it depends on an answer not given. */
    static boolean eligible(State.User u, JsonNode q) {
        JsonNode cond = q.get("eligibleIf");
        if (cond == null) return true;
        String given = u.surveyAnswers.get(cond.get("qcode").asText());
        if (given == null) return false;
        for (JsonNode o : cond.get("options")) for (String g : given.split(",")) if (g.equals(o.asText())) return true;
        return false;
    }

    static ObjectNode info(JsonNode text, String bg) {
        ObjectNode o = obj().put("title", text.get("title").asText()).put("body", text.get("body").asText()).put("type", "INFO")
                .put("bgColor", bg).put("qcode", "").put("checkEligibility", false);
        // the card's options close the survey (an ending card is done with through one)
        ArrayNode opts = o.putArray("options");
        for (JsonNode opt : text.path("options")) opts.addObject().put("code", opt.get("code").asText()).put("text", opt.get("text").asText());
        return o;
    }

    /** The surveys of a page type (type: HF, HT, ABT) about the keywords given, each from its first unanswered question. */
    static ObjectNode surveys(Req req) {
        State s = req.state;
        State.User u = req.user();
        String type = req.param("type", "HF");
        List<String> keywords = FeedApi.keywords(req);
        ArrayNode list = ApiStandIn.arr();
        for (JsonNode sv : s.list("surveys")) {
            boolean forType = false;
            for (JsonNode t : sv.get("types")) forType |= t.asText().equalsIgnoreCase(type);
            if (!forType) continue;
            if (!"HF".equalsIgnoreCase(type)) {
                boolean about = false;
                for (String k : keywords) for (JsonNode kw : sv.get("keywords")) about |= k.toLowerCase(Locale.ROOT).contains(kw.asText());
                if (!about) continue;
            }
            int qno = 0;
            JsonNode questions = sv.get("questions");
            while (qno < questions.size() && (u.surveyAnswers.containsKey(questions.get(qno).get("qcode").asText()) || !eligible(u, questions.get(qno)))) qno++;
            if (qno >= questions.size()) continue;
            String bg = sv.get("bgColor").asText();
            ObjectNode survey = list.addObject().put("code", sv.get("code").asText()).put("surveyCode", sv.get("surveyCode").asText())
                    .put("mediaPath", s.url(sv.get("media").asText())).put("bgColor", bg).put("qno", qno);
            // No introInfo: the app shows an intro card as a last card that only closes the survey, so a survey
            // starts at its first question.
            survey.set("endingInfo", info(sv.get("ending"), bg));
            ArrayNode qs = survey.putArray("questions");
            for (JsonNode q : questions) {
                ObjectNode shown = obj().put("qcode", q.get("qcode").asText()).put("title", q.get("title").asText()).put("body", "")
                        .put("type", q.get("type").asText()).put("bgColor", bg).put("checkEligibility", q.path("checkEligibility").asBoolean());
                ArrayNode opts = shown.putArray("options");
                for (JsonNode o : q.get("options")) opts.addObject().put("code", o.get("code").asText()).put("text", o.get("text").asText());
                qs.add(shown);
            }
        }
        ObjectNode o = ok();
        o.set("surveyList", list);
        if (list.size() > 0) o.set("survey", list.get(0));
        return o;
    }

    /** Records the options chosen (selectedOptions[i], by code or text) for a question (qcode); tells whether nextQCode is to be asked. */
    static ObjectNode answer(Req req) {
        State.User u = req.user();
        JsonNode q = questionOf(req.state, req.param("qcode", ""));
        if (q == null) return error(404, "No such question");
        StringBuilder chosen = new StringBuilder();
        for (int i = 0; req.has("selectedOptions[" + i + "]"); i++) {
            String opt = req.param("selectedOptions[" + i + "]");
            boolean valid = q.get("options").size() == 0;
            for (JsonNode o : q.get("options")) {
                // The app sends the option's text (the feed's survey card) or its code.
                if (o.get("code").asText().equals(opt) || o.get("text").asText().equals(opt)) {
                    valid = true;
                    opt = o.get("code").asText();
                }
            }
            if (!valid) return error(400, "No such option");
            if (chosen.length() > 0) chosen.append(',');
            chosen.append(opt);
        }
        if (chosen.length() == 0) return error(400, "Please choose an answer");
        u.surveyAnswers.put(q.get("qcode").asText(), chosen.toString());
        JsonNode next = req.has("nextQCode") ? questionOf(req.state, req.param("nextQCode")) : null;
        ObjectNode o = ok().put("eligible", next == null || eligible(u, next));
        o.putObject("data");
        return o;
    }

    static ObjectNode eligibility(Req req) {
        JsonNode q = questionOf(req.state, req.param("nextCode", ""));
        if (q == null) return error(404, "No such question");
        return ok().put("eligible", eligible(req.user(), q));
    }

    // ---- quizzes ----

    static ObjectNode quiz(Req req) {
        State s = req.state;
        JsonNode qz = s.find("quizzes", "code", req.param("code", ""));
        if (qz == null) return error(404, "No such quiz");
        String attempt = s.newId("QA");
        ObjectNode record = obj().put("quizCode", qz.get("code").asText()).put("uid", req.user().uid).put("completed", false);
        record.putObject("answers");
        s.quizAttempts.put(attempt, record);
        JsonNode topic = s.find("topics", "id", qz.get("topic").asText());
        ObjectNode o = ok().put("quizAttemptCode", attempt).put("autoRedirect", false).put("showResultText", true);
        o.putObject("data");
        ObjectNode dto = o.putObject("quizDTO").put("code", qz.get("code").asText()).put("refQuizCode", qz.get("code").asText())
                .put("type", qz.get("type").asText()).put("title", qz.get("title").asText()).put("description", qz.get("description").asText())
                .put("renderType", qz.get("renderType").asText()).put("topicTitle", topic == null ? "" : topic.get("name").asText())
                .put("topicUrl", FeedApi.topicLink(topic)).put("publicUrl", s.base + "quiz/" + qz.get("code").asText())
                .put("pageUrl", s.base + "quiz/" + qz.get("code").asText()).put("resultText", "You got %d of %d right")
                .put("publishTime", System.currentTimeMillis()).put("userDisabled", false).put("showOnHF", true).put("showOnPPV", false)
                .put("userName", "").put("contentId", Math.abs(qz.get("code").asText().hashCode() % 10000));
        dto.putArray("topicIds").add(qz.get("topic").asInt());
        dto.putArray("quizMedias");
        dto.putArray("metaInfoDTOs");
        dto.putArray("quizCtaDTOs").addObject().put("ctaText", "Read more on " + (topic == null ? "this" : topic.get("name").asText()))
                .put("deepLink", FeedApi.topicLink(topic));
        ArrayNode qs = dto.putArray("quizQuestions");
        for (JsonNode q : qz.get("questions")) {
            ObjectNode shown = qs.addObject().put("title", q.get("title").asText()).put("tip", q.get("tip").asText())
                    .put("questionType", q.get("questionType").asText());
            ArrayNode medias = shown.putArray("questionMedias");
            if (q.has("image")) medias.addObject().put("mediaUrl", s.url(q.get("image").asText())).put("type", "IMAGE").put("mimeType", "image/png");
            ArrayNode answers = shown.putArray("answerOptions");
            ArrayNode opts = shown.putArray("options");
            int i = 0;
            for (JsonNode opt : q.get("options")) {
                ObjectNode o2 = opts.addObject().put("index", i).put("text", opt.get("text").asText())
                        .put("isAnswer", opt.path("isAnswer").asBoolean()).put("assessmentTypes", opt.path("assessmentTypes").asText(""));
                o2.putObject("optionMedia").put("type", "TEXT");
                if (opt.path("isAnswer").asBoolean()) answers.add(i);
                i++;
            }
        }
        if (qz.has("doctor")) {
            JsonNode d = s.find("doctors", "uid", qz.get("doctor").asText());
            ObjectNode p = CareApi.minProfile(s, d, s.find("clinics", "code", d.get("clinics").get(0).asText()));
            p.put("doctorId", (int) RecordsApi.numericId(d)).put("userProfileId", (int) RecordsApi.numericId(d))
                    .put("personUid", d.get("uid").asText()).put("onlineConsultationFee", d.get("onlineFee").asInt())
                    .put("peopleHelped", d.get("peopleHelped").asInt()).put("consultAllowed", true).put("prepaidEnabled", true);
            p.remove("specialityId");
            p.remove("userRatings");
            p.remove("userPopularityScore");
            o.set("phxMinUserProfileSRO", p);
        }
        return o;
    }

    /** Records one answered question of an attempt, or completes it; an assessment quiz answers with its result. */
    static ObjectNode quizCompleted(Req req) {
        State s = req.state;
        String p = "quizCompletedRequestDTO.";
        ObjectNode attempt = s.quizAttempts.get(req.param(p + "quizAttemptCode", ""));
        if (attempt == null || !attempt.get("uid").asText().equals(req.user().uid)) return error(404, "No such quiz attempt");
        if (attempt.get("completed").asBoolean()) return error(400, "This quiz is already completed");
        JsonNode qz = s.find("quizzes", "code", attempt.get("quizCode").asText());
        ObjectNode answers = (ObjectNode) attempt.get("answers");
        if (!"true".equalsIgnoreCase(req.param(p + "completed", "false"))) {
            String title = req.param(p + "attemptedQuesInfo.title", "");
            ArrayNode chosen = answers.putArray(title);
            for (int i = 0; req.params.containsKey(p + "attemptedQuesInfo.optionsSelected[" + i + "].selectedOptionIndex"); i++) {
                String q = p + "attemptedQuesInfo.optionsSelected[" + i + "].";
                chosen.addObject().put("index", req.intParam(-1, q + "selectedOptionIndex")).put("assessmentTypes", req.param(q + "assessmentTypes", ""));
            }
            return ok().put("successful", true).put("message", "");
        }
        attempt.put("completed", true);
        ObjectNode o = ok().put("successful", true);
        if ("ASSESSMENT".equals(qz.get("type").asText())) {
            Map<String, Integer> votes = new LinkedHashMap<>();
            answers.forEach(list -> list.forEach(c -> {
                if (!c.get("assessmentTypes").asText().isEmpty()) votes.merge(c.get("assessmentTypes").asText(), 1, Integer::sum);
            }));
            String best = null;
            for (Map.Entry<String, Integer> e : votes.entrySet()) if (best == null || e.getValue() > votes.get(best)) best = e.getKey();
            if (best == null) return error(400, "Please answer the questions first");
            JsonNode result = qz.get("assessments").get(best);
            o.put("message", result.get("text").asText());
            o.putObject("assessmentDTO").put("assessmentType", best).put("text", result.get("text").asText()).put("image", s.url(result.get("image").asText()));
        } else {
            int right = 0;
            for (JsonNode q : qz.get("questions")) {
                JsonNode chosen = answers.get(q.get("title").asText());
                if (chosen == null) continue;
                boolean all = true;
                int correct = 0;
                for (JsonNode opt : q.get("options")) if (opt.path("isAnswer").asBoolean()) correct++;
                for (JsonNode c : chosen) all &= c.get("index").asInt() >= 0 && q.get("options").path(c.get("index").asInt()).path("isAnswer").asBoolean();
                if (all && chosen.size() == correct) right++;
            }
            o.put("message", "You got " + right + " of " + qz.get("questions").size() + " right");
        }
        return o;
    }
}
