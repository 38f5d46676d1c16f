/*
 * Part of the stand-in API server (see ApiStandIn): the health feed, story tab, sponsored ("swan") content,
 * keyword categories, search (symptoms, universal, keyword feeds), story detail, thanks and bookmarks.
 */
package standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;

import static standin.ApiStandIn.arr;
import static standin.ApiStandIn.error;
import static standin.ApiStandIn.obj;
import static standin.ApiStandIn.ok;

/**
 * Maps request paths to handlers that answer with Jackson JSON built from the State's data-file
 * lists, such as feeds, doctors, specialities, clinics, cities, topics and sponsored entries;
 * register fills the given route map, and several paths share one handler. The health feed and
 * story tab listings go through feedsFor, which filters feeds by the request's keyword parameters
 * and storyTypeUrl. ApiStandIn.page then takes ten entries per page, and feedCard or tabStory
 * shapes each one. The handlers also change shared state: healthFeed, storyDetail and storyCard
 * add to the State's per-code view counts, thank counts a code once per user, and bookmark and the
 * topic subscription update edit the requesting user's sets. A story code not found among the
 * feeds gives a 404 error from bookmark, thank, storyDetail and storyCard; updateTopicSubscription
 * gives 404 for an unknown topic and 400 for an unknown action.
 */
final class FeedApi {

    private FeedApi() {
    }

    static void register(Map<String, Function<Req, ObjectNode>> r) {
        r.put("v2/healthFeed", FeedApi::healthFeed);
        r.put("v2/topic/health-feed", FeedApi::healthFeed);
        r.put("v2/get/healthFeed/bookmark", FeedApi::bookmarkedFeed);
        r.put("save/healthFeed/bookmark", FeedApi::bookmark);
        r.put("healthStory/thank", FeedApi::thank);
        r.put("get/tab/stories", FeedApi::tabStories);
        r.put("get/tab/story/detail", FeedApi::storyDetail);
        r.put("get/tab/feed", FeedApi::tabFeed);
        r.put("corp/get/tab/feed", FeedApi::tabFeed);
        r.put("v3/get/swan/content", FeedApi::swanContent);
        r.put("v2/get/swan/content", FeedApi::swanContent);
        r.put("get/swan/content", FeedApi::swanContent);
        r.put("get/keyword/categories", FeedApi::keywordCategories);
        r.put("md/search/hcorpus", FeedApi::searchCorpus);
        r.put("get/universal/health-feed", FeedApi::universalSearch);
        r.put("v2/get/tip/detail/withoutRelatedContent", FeedApi::storyCard);
        r.put("get/topic/subscription", FeedApi::topicSubscription);
        r.put("update/topic/subscription", FeedApi::updateTopicSubscription);
        r.put("search/localities", FeedApi::localities);
    }

    // ---- shared builders ----

    static String speciality(State s, JsonNode doctor) {
        JsonNode sp = s.find("specialities", "id", doctor.get("specialityId").asText());
        return sp == null ? "" : sp.get("name").asText();
    }

    static String cityOf(State s, JsonNode doctor) {
        JsonNode clinic = s.find("clinics", "code", doctor.get("clinics").get(0).asText());
        JsonNode city = clinic == null ? null : s.find("cities", "id", clinic.get("cityId").asText());
        return city == null ? "" : city.get("name").asText();
    }

    static String fullName(JsonNode d) {
        return d.get("namePrefix").asText() + " " + d.get("firstName").asText() + " " + d.get("lastName").asText();
    }

    /** A doctor as the feed's person objects carry him or her. */
    static ObjectNode person(State s, JsonNode d) {
        return obj().put("uid", d.get("uid").asText())
                .put("userName", (d.get("firstName").asText() + "-" + d.get("lastName").asText()).toLowerCase(Locale.ROOT))
                .put("namePrefix", d.get("namePrefix").asText())
                .put("firstName", d.get("firstName").asText())
                .put("lastName", d.get("lastName").asText())
                .put("nameInitials", d.get("firstName").asText().substring(0, 1) + d.get("lastName").asText().substring(0, 1))
                .put("picUrl", s.url(d.get("pic").asText()))
                .put("profilePicPath", s.url(d.get("pic").asText()))
                .put("speciality", speciality(s, d))
                .put("degrees", d.get("degrees").asText())
                .put("city", cityOf(s, d))
                .put("doctorExperience", d.get("experience").asInt())
                .put("peopleHelped", d.get("peopleHelped").asInt())
                .put("votes", d.get("votes").asInt())
                .put("profileScore", (int) (d.get("rating").asDouble() * 20));
    }

    static ArrayNode mediaList(State s, JsonNode feed) {
        ArrayNode list = arr();
        for (JsonNode m : feed.get("media")) {
            ObjectNode media = list.addObject().put("type", m.get("type").asText().toLowerCase(Locale.ROOT)).put("path", s.url(m.get("path").asText()));
            media.put("rmp", m.has("rmp") ? s.url(m.get("rmp").asText()) : "");
            if (m.has("duration")) media.put("duration", m.get("duration").asText());
        }
        return list;
    }

    static String topicName(State s, JsonNode feed) {
        JsonNode t = feed.get("topics").size() > 0 ? s.find("topics", "id", feed.get("topics").get(0).asText()) : null;
        return t == null ? "" : t.get("name").asText();
    }

    /** The app's type code of a data-file feed entry: HT for a tip (a video tip too), QnA for a question. */
    static String appType(JsonNode f) {
        return "QNA".equals(f.get("type").asText()) ? "QnA" : "HT";
    }

    /** A data-file feed entry as a health feed card, with this user's thanked/bookmarked marks. */
    static ObjectNode feedCard(Req req, JsonNode f) {
        State s = req.state;
        State.User u = req.user();
        String code = f.get("code").asText();
        ObjectNode o = obj().put("code", code).put("type", appType(f))
                .put("title", f.get("title").asText()).put("body", f.get("body").asText())
                .put("description", f.get("body").asText());
        o.set("mediaList", mediaList(s, f));
        JsonNode d = s.find("doctors", "uid", f.get("doctor").asText());
        if (d != null) o.set("person", person(s, d));
        o.put("thanks", s.thanks.getOrDefault(code, 0)).put("views", s.views.getOrDefault(code, 0))
                .put("thanked", u.thanked.contains(code)).put("bookMarked", u.bookmarks.contains(code))
                .put("alreadyRated", false).put("carousel", false).put("viewMore", false)
                .put("postedOn", f.get("postedOn").asText()).put("tag", topicName(s, f))
                .put("publicUrl", s.base + "feed/" + code).put("deepLink", "")
                .put("parentCode", code);
        ArrayNode kIds = o.putArray("kIds");
        f.get("topics").forEach(kIds::add);
        return o;
    }

    /** Whether the feed entry is about the keyword (title, body or topic). */
    static boolean matches(State s, JsonNode f, String keyword) {
        if (keyword == null || keyword.isEmpty()) return true;
        String k = keyword.toLowerCase(Locale.ROOT);
        return f.get("title").asText().toLowerCase(Locale.ROOT).contains(k)
                || f.get("body").asText().toLowerCase(Locale.ROOT).contains(k)
                || topicName(s, f).toLowerCase(Locale.ROOT).contains(k);
    }

    /** Keywords of a request: "keyword", then keywords[i] (tags[i] are the user's segment tags, not keywords). */
    static List<String> keywords(Req req) {
        List<String> out = new ArrayList<>();
        if (req.has("keyword")) out.add(req.param("keyword"));
        for (int i = 0; req.has("keywords[" + i + "]"); i++) out.add(req.param("keywords[" + i + "]"));
        return out;
    }

    /** Feed entries about the request's keywords, of the story type storyTypeUrl asks for (tips, questions, videos, quizzes). */
    static List<JsonNode> feedsFor(Req req) {
        List<String> kws = keywords(req);
        String type = req.param("storyTypeUrl", "");
        String wanted = type.equals("tips") ? "TIP" : type.equals("questions") ? "QNA" : type.equals("videos") ? "VIDEO" : type.isEmpty() ? "" : "-";
        List<JsonNode> out = new ArrayList<>();
        for (JsonNode f : req.state.list("feeds")) {
            boolean any = kws.isEmpty();
            for (String k : kws) any |= matches(req.state, f, k);
            if (any && (wanted.isEmpty() || wanted.equals(f.get("type").asText()))) out.add(f);
        }
        return out;
    }

    // ---- endpoints ----

    static ObjectNode healthFeed(Req req) {
        ArrayNode stories = arr();
        for (JsonNode f : ApiStandIn.page(req, feedsFor(req), 10)) {
            stories.add(feedCard(req, f));
            req.state.views.merge(f.get("code").asText(), 1, Integer::sum);
        }
        ObjectNode data = obj();
        data.set("healthStories", stories);
        data.set("healthFeeds", stories);
        data.put("isFeedExist", !feedsFor(req).isEmpty());
        if (req.intParam(0, "start") == 0) data.set("swanConfiguration", req.state.data.get("app").get("feedSwanConfiguration"));
        return ok(data);
    }

    static ObjectNode bookmarkedFeed(Req req) {
        State.User u = req.user();
        List<JsonNode> marked = new ArrayList<>();
        for (String code : u.bookmarks) {
            JsonNode f = req.state.find("feeds", "code", code);
            if (f != null) marked.add(f);
        }
        ArrayNode stories = arr();
        for (JsonNode f : ApiStandIn.page(req, marked, 10)) stories.add(feedCard(req, f));
        ObjectNode data = obj();
        data.set("healthStories", stories);
        data.set("healthFeeds", stories);
        return ok(data);
    }

    static ObjectNode bookmark(Req req) {
        String code = req.param("storyCode", req.param("code", ""));
        if (req.state.find("feeds", "code", code) == null) return error(404, "No such story");
        boolean enable = !"false".equalsIgnoreCase(req.param("enable", "true"));
        if (enable) req.user().bookmarks.add(code); else req.user().bookmarks.remove(code);
        return ok(obj().put("bookMarked", enable));
    }

    static ObjectNode thank(Req req) {
        String code = req.param("code", req.param("storyCode", ""));
        if (req.state.find("feeds", "code", code) == null) return error(404, "No such story");
        State.User u = req.user();
        if (u.thanked.add(code)) req.state.thanks.merge(code, 1, Integer::sum);
        return ok(obj().put("thanks", req.state.thanks.getOrDefault(code, 0)).put("thanked", true));
    }

    /** A feed entry as a story tab card: video stories use layout TYPE_A, the others TYPE_B. */
    static ObjectNode tabStory(State s, JsonNode f) {
        boolean video = false;
        ArrayNode medias = arr();
        for (JsonNode m : f.get("media")) {
            video |= "VIDEO".equals(m.get("type").asText());
            ObjectNode media = medias.addObject().put("type", m.get("type").asText()).put("path", s.url(m.get("path").asText()))
                    .put("downloadPath", s.url(m.get("path").asText()))
                    .put("rmp", m.has("rmp") ? s.url(m.get("rmp").asText()) : "");
            media.put("duration", m.path("duration").asText(""));
        }
        JsonNode d = s.find("doctors", "uid", f.get("doctor").asText());
        ObjectNode o = obj().put("code", f.get("code").asText()).put("contentCode", f.get("code").asText())
                .put("contentType", f.get("type").asText()).put("tabType", video ? "TYPE_A" : "TYPE_B")
                .put("imgLayout", medias.size() > 0 ? "FULL" : "NONE")
                .put("t", f.get("title").asText()).put("text", f.get("body").asText())
                .put("preT", topicName(s, f)).put("lang", "EN").put("showRelHS", true);
        o.set("medias", medias);
        ArrayNode kIds = o.putArray("kIds");
        f.get("topics").forEach(kIds::add);
        // the store's first product widget follows the story (share, thanks and related stories come after it)
        ArrayNode widgetCodes = o.putArray("widgetCodes");
        if (!s.list("productWidgets").isEmpty()) widgetCodes.add(s.list("productWidgets").get(0).get("code").asText());
        if (d != null) {
            o.put("subT", fullName(d)).put("subT2", speciality(s, d));
            o.putObject("person").put("name", d.get("firstName").asText() + " " + d.get("lastName").asText())
                    .put("prefix", d.get("namePrefix").asText()).put("profilePic", s.url(d.get("pic").asText()))
                    .put("speciality", speciality(s, d)).put("rating", d.get("votes").asText())
                    .put("popScore", String.valueOf(CareApi.popularityScore(d)));
        }
        return o;
    }

    static ObjectNode tabStories(Req req) {
        ObjectNode o = ok();
        o.putObject("data");
        ArrayNode list = o.putArray("tabStories");
        for (JsonNode f : ApiStandIn.page(req, feedsFor(req), 10)) list.add(tabStory(req.state, f));
        o.set("swanConfiguration", req.state.data.get("app").get("feedSwanConfiguration"));
        return o;
    }

    static ObjectNode storyDetail(Req req) {
        JsonNode f = req.state.find("feeds", "code", req.param("code", req.param("storyCode", "")));
        if (f == null) return error(404, "No such story");
        req.state.views.merge(f.get("code").asText(), 1, Integer::sum);
        ObjectNode o = ok();
        o.set("tabStory", tabStory(req.state, f));
        return o;
    }

    /** The story tab's widgets: care options (the corporate home's with its own), popular topics and the store's first product widget. */
    static ObjectNode tabFeed(Req req) {
        State s = req.state;
        JsonNode app = s.data.get("app");
        ObjectNode o = ok();
        ArrayNode items = o.putObject("feedSRO").putArray("feedItems");
        ObjectNode ctas = items.addObject().put("type", "STATIC_WIDGET").put("position", 0).put("dn", "Care options");
        ArrayNode ctaWgt = ctas.putArray("ctaWgt");
        // the home's options, the partners' (3MED, 3LAB: this page's own sheets, with no link) and the corporate home's own
        ArrayNode options = ((ArrayNode) app.get("homeCTAs").deepCopy()).addAll((ArrayNode) app.get("partnerCTAs"));
        if (req.route.startsWith("corp/")) options.addAll((ArrayNode) app.get("corpCTAs"));
        for (JsonNode c : options) {
            ObjectNode cta = c.deepCopy();
            cta.put("i", s.url(c.get("i").asText()));
            ctaWgt.add(cta);
        }
        ObjectNode kw = items.addObject().put("type", "KEYWORD_WIDGET").put("position", 1).put("dn", "Popular topics");
        ObjectNode group = kw.putArray("keywordWgt").addObject().put("dn", "Popular topics").put("heading", "Popular topics")
                .put("type", "TOPIC").put("widgetType", "LIST");
        ArrayNode hp = group.putArray("hpKeywords");
        for (JsonNode t : s.list("topics")) {
            hp.addObject().put("name", t.get("name").asText()).put("imgPath", s.url(t.get("icon").asText()))
                    .put("dLink", topicLink(t));
        }
        List<JsonNode> widgets = s.list("productWidgets");
        if (!widgets.isEmpty()) {
            ObjectNode prod = items.addObject().put("type", "PRODUCT_WIDGET").put("position", 2).put("dn", widgets.get(0).get("mh").asText());
            prod.putArray("productWgt").addObject().put("code", widgets.get(0).get("code").asText())
                    .put("hUrl", "goodkart").put("kIds", "").put("theme", "#E8F5E9");
        }
        return o;
    }

    /** Sponsored cards for the requested slots: spcDTO[i].posType/pageType and the positions in posNums. */
    static ObjectNode swanContent(Req req) {
        State s = req.state;
        ObjectNode o = ok();
        o.putObject("data");
        ArrayNode out = o.putArray("swanContent");
        for (int i = 0; req.has("spcDTO[" + i + "].posType"); i++) {
            String posType = req.param("spcDTO[" + i + "].posType");
            String pageType = req.param("spcDTO[" + i + "].pageType", req.param("pageType", ""));
            String[] positions = req.param("spcDTO[" + i + "].posNums", "").split(",");
            int p = 0;
            for (JsonNode sw : s.list("sponsored")) {
                if (p >= positions.length || positions[p].trim().isEmpty()) break;
                if (!posType.equalsIgnoreCase(sw.get("posType").asText())) continue;
                if (!pageType.isEmpty() && !pageType.equalsIgnoreCase(sw.get("pageType").asText())) continue;
                int position;
                try {
                    position = Integer.parseInt(positions[p++].trim());
                } catch (NumberFormatException e) {
                    continue;
                }
                ObjectNode c = obj().put("code", sw.get("code").asText()).put("title", sw.get("title").asText())
                        .put("body", sw.get("body").asText()).put("description", sw.get("body").asText())
                        .put("headerText", sw.get("title").asText()).put("deepLink", sw.get("deepLink").asText())
                        .put("posType", sw.get("posType").asText()).put("position", position).put("sticky", false)
                        .put("bgColor", "#FFFFFF").put("adImpressionId", s.newId("AI")).put("type", "SWAN")
                        .put("thanks", 0).put("views", 0);
                c.set("mediaList", mediaList(s, sw));
                c.putObject("extPixels").put("IMPR", "").put("CLKD", "");
                out.add(c);
            }
        }
        return o;
    }

    static ObjectNode keywordCategories(Req req) {
        State s = req.state;
        ObjectNode o = ok();
        o.putObject("data");
        o.put("sid", s.newId("S"));
        ArrayNode cats = o.putArray("kwdCategorySROs");
        for (JsonNode c : s.list("keywordCategories")) {
            ObjectNode cat = c.deepCopy();
            cat.put("icn", s.url(c.get("icn").asText())).put("img", s.url(c.get("img").asText()));
            cats.add(cat);
        }
        return o;
    }

    static ObjectNode keywordDto(String keyword, int id, String type) {
        return obj().put("id", id).put("keyWord", keyword).put("displayName", keyword.substring(0, 1).toUpperCase(Locale.ROOT) + keyword.substring(1))
                .put("type", type).put("pageUrl", "search/" + keyword.replace(' ', '-')).put("pageUrlGeneral", "search/" + keyword.replace(' ', '-'));
    }

    /** Symptoms, specialities, doctors and clinics whose names contain the typed keyword. */
    static ObjectNode searchCorpus(Req req) {
        State s = req.state;
        String k = req.param("keyword", "").trim().toLowerCase(Locale.ROOT);
        int max = req.intParam(10, "maxResults");
        ObjectNode o = ok();
        o.putObject("data");
        ArrayNode corpus = o.putArray("hCorpus");
        int id = 1;
        for (JsonNode sym : s.list("symptoms")) {
            if (corpus.size() < max && sym.asText().contains(k)) corpus.add(keywordDto(sym.asText(), id, "SYMPTOM"));
            id++;
        }
        for (JsonNode sp : s.list("specialities")) {
            if (corpus.size() < max && sp.get("name").asText().toLowerCase(Locale.ROOT).contains(k)) {
                corpus.add(keywordDto(sp.get("name").asText(), 100 + sp.get("id").asInt(), "SPCL"));
            }
        }
        o.putArray("medicines");
        ObjectNode sugg = o.putObject("suggestedProfilesDTO");
        ArrayNode docs = arr();
        for (JsonNode d : s.list("doctors")) {
            if (k.isEmpty() || fullName(d).toLowerCase(Locale.ROOT).contains(k) || speciality(s, d).toLowerCase(Locale.ROOT).contains(k)) {
                ObjectNode p = person(s, d);
                p.put("name", fullName(d));
                docs.add(p);
            }
        }
        ArrayNode clinics = arr();
        for (JsonNode c : s.list("clinics")) {
            if (k.isEmpty() || c.get("name").asText().toLowerCase(Locale.ROOT).contains(k)) {
                clinics.addObject().put("code", c.get("code").asText()).put("name", c.get("name").asText())
                        .put("locality", c.get("locality").asText()).put("address", c.get("address").asText());
            }
        }
        sugg.putObject("doctorProfiles").put("numFound", docs.size()).set("suggestions", docs);
        sugg.putObject("clinicProfiles").put("numFound", clinics.size()).set("suggestions", clinics);
        return o;
    }

    /**
     * Whether the feed entry is about what a search asks: the keyword, one of the list "keywords" ("[a, b]") or one
     * of the topic ids kIds[i]. A search that asks nothing matches every entry.
     */
    static boolean searched(Req req, JsonNode f) {
        List<String> kws = new ArrayList<>();
        if (!req.param("keyword", "").isEmpty()) kws.add(req.param("keyword"));
        for (String k : req.param("keywords", "").replaceAll("^\\[|\\]$", "").split(",")) if (!k.trim().isEmpty()) kws.add(k.trim());
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; req.has("kIds[" + i + "]"); i++) ids.add(req.intParam(-1, "kIds[" + i + "]"));
        boolean any = kws.isEmpty() && ids.isEmpty();
        for (String k : kws) any |= matches(req.state, f, k);
        for (int id : ids) any |= BrowseApi.hasTopic(f, id);
        return any;
    }

    /** Feed cards about the search, grouped by the app's type codes (HT tips, QnA, PV videos). */
    static ObjectNode universalSearch(Req req) {
        State s = req.state;
        String k = req.param("keyword", "");
        boolean about = false;
        for (JsonNode f : s.list("feeds")) about |= !k.isEmpty() && matches(s, f, k);
        ObjectNode o = ok();
        o.putObject("data");
        o.put("abtPgExists", about).put("rm", about).put("kwdDesc", k.isEmpty() ? "" : "Health stories about " + k)
                .put("kwdImgPath", s.url("media/kwd.png")).put("wLink", "");
        ArrayNode groups = o.putArray("healthStoryDetailedSROs");
        String[][] types = {{"TIP", "HT", "Health tips"}, {"QNA", "QnA", "Questions answered"}, {"VIDEO", "PV", "Videos"}};
        for (String[] type : types) {
            ArrayNode mins = arr();
            for (JsonNode f : s.list("feeds")) {
                if (!type[0].equals(f.get("type").asText()) || !searched(req, f)) continue;
                ObjectNode card = feedCard(req, f);
                JsonNode d = s.find("doctors", "uid", f.get("doctor").asText());
                if (d != null) {
                    card.put("name", d.get("firstName").asText() + " " + d.get("lastName").asText())
                            .put("namePrefix", d.get("namePrefix").asText()).put("docPicUrl", s.url(d.get("pic").asText()))
                            .put("speciality", speciality(s, d)).put("city", cityOf(s, d));
                }
                card.put("deepLinkUrl", "valderix://feed/" + f.get("code").asText()).put("answerCount", "QNA".equals(type[0]) ? 1 : 0);
                card.remove("person");
                mins.add(card);
            }
            if (mins.size() > 0) {
                ObjectNode g = groups.addObject().put("type", type[1]).put("dn", type[2])
                        .put("desc", "").put("icn", s.url("media/" + type[0].toLowerCase(Locale.ROOT) + ".png"));
                g.set("minSROs", mins);
            }
        }
        ArrayNode kws = o.putArray("keywordsDTO");
        int id = 1;
        for (JsonNode sym : s.list("symptoms")) {
            if (!k.isEmpty() && sym.asText().contains(k.toLowerCase(Locale.ROOT))) kws.add(keywordDto(sym.asText(), id, "SYMPTOM"));
            id++;
        }
        o.putArray("stripSROs");
        o.set("swanConfiguration", s.data.get("app").get("feedSwanConfiguration"));
        return o;
    }

    /** One story as a detail page card, with its topic as keyword; a survey is offered when one is about that topic. */
    static ObjectNode storyCard(Req req) {
        JsonNode f = req.state.find("feeds", "code", req.param("code", req.param("storyCode", "")));
        if (f == null) return error(404, "No such story");
        req.state.views.merge(f.get("code").asText(), 1, Integer::sum);
        ObjectNode o = ok();
        o.putArray("hsCards").add(feedCard(req, f));
        o.set("tipDetailFeedSRO", feedCard(req, f));
        o.putArray("keywords").add(topicName(req.state, f));
        boolean survey = false;
        for (JsonNode sv : req.state.list("surveys")) {
            for (JsonNode kw : sv.get("keywords")) survey |= topicName(req.state, f).toLowerCase(Locale.ROOT).contains(kw.asText());
        }
        o.put("showSurvey", survey);
        o.put("shortUrl", req.state.base + "feed/" + f.get("code").asText());
        o.put("deepLink", "valderix://feed/" + f.get("code").asText()).put("displayText", f.get("title").asText())
                .put("ctaText", "Consult a doctor").put("doctorCardType", "DEFAULT");
        return o;
    }

    static ObjectNode topicSubscription(Req req) {
        ObjectNode data = obj();
        ArrayNode ids = data.putArray("topicIds");
        req.user().followedTopics.forEach(ids::add);
        return ok(data);
    }

    static ObjectNode updateTopicSubscription(Req req) {
        int id = req.intParam(-1, "topicId");
        if (req.state.find("topics", "id", String.valueOf(id)) == null) return error(404, "No such topic");
        String action = req.param("action", "");
        if ("subscribe".equals(action)) req.user().followedTopics.add(id);
        else if ("unsubscribe".equals(action)) req.user().followedTopics.remove(id);
        else return error(400, "action must be subscribe or unsubscribe");
        return topicSubscription(req);
    }

    /** Localities whose name starts a word with the keyword, in the city asked for (cityId) or in all cities. */
    static ObjectNode localities(Req req) {
        String k = req.param("keyword", "").trim().toLowerCase(Locale.ROOT);
        int max = req.intParam(10, "maxResults");
        int cityId = req.intParam(-1, "cityId");
        ArrayNode list = arr();
        for (JsonNode c : req.state.list("cities")) {
            if (cityId >= 0 && c.get("id").asInt() != cityId) continue;
            for (JsonNode l : c.get("localities")) {
                String name = l.get("name").asText();
                if (list.size() < max && (" " + name.toLowerCase(Locale.ROOT)).contains(" " + k)) {
                    list.addObject().put("id", l.get("id").asInt()).put("name", name).put("cityId", c.get("id").asInt())
                            .put("pageUrl", c.get("name").asText().toLowerCase(Locale.ROOT) + "/" + name.toLowerCase(Locale.ROOT).replace(' ', '-'));
                }
            }
        }
        ObjectNode data = obj();
        data.set("localitySROs", list);
        return ok(data);
    }

    /** A topic's page as the app routes it (TopicFeedActivity takes /tips/&lt;name&gt;). */
    static String topicLink(JsonNode topic) {
        return topic == null ? "" : "valderix://www.valderix.com/tips/" + topic.get("name").asText().toLowerCase(Locale.ROOT).replace(' ', '-');
    }
}
