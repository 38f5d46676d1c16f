/*
 * Part of the stand-in API server (see ApiStandIn): more ways through the data file's content. A topic's feed
 * page, the feed of keyword ids (sponsored partner tabs, one per topic), stories related to a story, the "about"
 * page of a search keyword, places to pick (cities, localities, clinics), their details and the air quality near them,
 * path labs near a locality, and the product list of a category or search word with its filters and sorting.
 */
package standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;

import static standin.ApiStandIn.error;
import static standin.ApiStandIn.obj;
import static standin.ApiStandIn.ok;

/**
 * Adds its routes to the shared table, and each handler reads the lists of the data file through
 * Req.state, runs under the lock that ApiStandIn.handle holds, and answers with the ok() envelope
 * or error(code, message). Feed lists are built by putting each match at the front, so later
 * data-file entries come first, and are then cut by ApiStandIn.page. Air-quality distances use a
 * flat-earth approximation: longitude and latitude differences in radians, longitude scaled by
 * cos(latitude), the hypotenuse times 6371000 m. Readings more than 50000 m away are dropped and
 * the rest sorted nearest first. productList keeps products that match the category, sub-category
 * and search word, a price range such as "0-199" and a minimum discount, computed as (mrp − sp) ×
 * 100 / mrp in integer division; for example mrp 250 and sp 200 give 20, which passes the code
 * "20" but not "30". It then sorts by code 1 (price up) or 2 (price down) and adds fixed sort and
 * filter menus to the answer.
 */
final class BrowseApi {

    private BrowseApi() {
    }

    static void register(Map<String, Function<Req, ObjectNode>> r) {
        r.put("feed/topic/pageurl", BrowseApi::topicFeed);
        r.put("swan/keywords/health-feed", BrowseApi::keywordIdFeed);
        r.put("swan/get/partner/config", BrowseApi::partnerConfig);
        r.put("v2/get/tip/detail/relatedContent", BrowseApi::relatedContent);
        r.put("get/abt/pg/details", BrowseApi::about);
        r.put("v2/search/location", BrowseApi::searchPlaces);
        r.put("v2/get/place/details", BrowseApi::placeDetails);
        r.put("v2/get/location/details", BrowseApi::airQuality);
        r.put("search/pathlab", BrowseApi::pathLabs);
        r.put("search/ambulance", BrowseApi::ambulances);
        r.put("list/product/packages", BrowseApi::productList);
    }

    static ObjectNode storiesAnswer(Req req, List<JsonNode> feeds) {
        ArrayNode stories = ApiStandIn.arr();
        for (JsonNode f : ApiStandIn.page(req, feeds, 10)) stories.add(FeedApi.feedCard(req, f));
        ObjectNode data = obj();
        data.set("healthStories", stories);
        return ok(data);
    }

    static boolean hasTopic(JsonNode f, int id) {
        for (JsonNode t : f.get("topics")) if (t.asInt() == id) return true;
        return false;
    }

    /** The topic a page url names: "topic/3", "3", or the topic's name. */
    static JsonNode topicOfPage(State s, String page) {
        String p = page == null ? "" : page.replaceFirst("^.*topic/", "").replace('-', ' ').trim();
        JsonNode t = s.find("topics", "id", p);
        return t != null ? t : s.find("topics", "name", p);
    }

    static ObjectNode topicFeed(Req req) {
        JsonNode topic = topicOfPage(req.state, req.param("topicPageUrl"));
        if (topic == null) return error(404, "No such topic");
        List<JsonNode> feeds = new ArrayList<>();
        for (JsonNode f : req.state.list("feeds")) if (hasTopic(f, topic.get("id").asInt())) feeds.add(0, f);
        return storiesAnswer(req, feeds);
    }

    /** Stories of any of the keyword ids (keywordIds[i]: topic ids), newest first. */
    static ObjectNode keywordIdFeed(Req req) {
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; req.has("keywordIds[" + i + "]"); i++) ids.add(req.intParam(-1, "keywordIds[" + i + "]"));
        List<JsonNode> feeds = new ArrayList<>();
        for (JsonNode f : req.state.list("feeds")) {
            boolean any = ids.isEmpty();
            for (int id : ids) any |= hasTopic(f, id);
            if (any) feeds.add(0, f);
        }
        return storiesAnswer(req, feeds);
    }

    /** One tab per topic that has stories. */
    static ObjectNode partnerConfig(Req req) {
        ObjectNode o = ok().put("headerTag", "Health topics");
        ArrayNode tabs = o.putArray("configSROs");
        for (JsonNode t : req.state.list("topics")) {
            boolean used = false;
            for (JsonNode f : req.state.list("feeds")) used |= hasTopic(f, t.get("id").asInt());
            if (used) tabs.addObject().put("tab", t.get("name").asText()).putArray("keywordIds").add(t.get("id").asInt());
        }
        return o;
    }

    static ObjectNode feedMin(State s, JsonNode f) {
        ObjectNode o = obj().put("code", f.get("code").asText()).put("type", f.get("type").asText())
                .put("title", f.get("title").asText()).put("body", f.get("body").asText());
        o.set("mediaList", FeedApi.mediaList(s, f));
        return o;
    }

    /** Tips and Q&As sharing a topic with the story (code). */
    static ObjectNode relatedContent(Req req) {
        JsonNode story = req.state.find("feeds", "code", req.param("code", ""));
        if (story == null) return error(404, "No such story");
        ObjectNode o = ok();
        ArrayNode tips = o.putArray("relatedHT"), qnas = o.putArray("relatedQnA");
        for (JsonNode f : req.state.list("feeds")) {
            if (f == story) continue;
            boolean shared = false;
            for (JsonNode t : story.get("topics")) shared |= hasTopic(f, t.asInt());
            if (shared) ("QNA".equals(f.get("type").asText()) ? qnas : tips).add(feedMin(req.state, f));
        }
        return o;
    }

    /** The about page of a keyword: one section per story about it. */
    static ObjectNode about(Req req) {
        String k = req.param("keyword", "").trim();
        if (k.isEmpty()) return error(400, "keyword is required");
        List<JsonNode> feeds = new ArrayList<>();
        for (JsonNode f : req.state.list("feeds")) if (FeedApi.matches(req.state, f, k)) feeds.add(f);
        if (feeds.isEmpty()) return error(404, "Nothing is known about " + k);
        ObjectNode o = ok();
        o.putObject("data");
        String name = k.substring(0, 1).toUpperCase(Locale.ROOT) + k.substring(1);
        ObjectNode d = o.putObject("detailedSRO").put("displayName", name).put("headerTag", "About " + name)
                .put("image", req.state.url("media/about_" + k.toLowerCase(Locale.ROOT).replace(' ', '_') + ".png"))
                .put("pageUrl", req.state.base + "about/" + k.toLowerCase(Locale.ROOT).replace(' ', '-'));
        d.putArray("synonyms");
        ArrayNode sections = d.putArray("data");
        ArrayNode toc = o.putArray("tableContentSRO");
        for (JsonNode f : feeds) {
            String code = f.get("code").asText();
            sections.addObject().put("code", code).put("title", f.get("title").asText()).put("desc", f.get("body").asText())
                    .put("image", f.get("media").size() > 0 ? req.state.url(f.get("media").get(0).path("rmp").asText(f.get("media").get(0).get("path").asText())) : "");
            toc.addObject().put("code", code).put("name", f.get("title").asText());
        }
        return o;
    }

    /** Cities, localities and clinics whose name holds the typed address; reference names the place. */
    static ObjectNode searchPlaces(Req req) {
        String q = req.param("address", "").trim().toLowerCase(Locale.ROOT);
        ObjectNode o = ok();
        o.putObject("data");
        ArrayNode places = o.putArray("places");
        if (q.length() < 2) return o;
        int max = req.intParam(15, "maxResults");
        for (JsonNode c : req.state.list("cities")) {
            if (places.size() < max && c.get("name").asText().toLowerCase(Locale.ROOT).contains(q)) {
                places.addObject().put("name", c.get("displayName").asText() + ", " + c.get("state").asText()).put("reference", "city:" + c.get("id").asInt());
            }
            for (JsonNode l : c.get("localities")) {
                if (places.size() < max && l.get("name").asText().toLowerCase(Locale.ROOT).contains(q)) {
                    places.addObject().put("name", l.get("name").asText() + ", " + c.get("name").asText()).put("reference", "locality:" + l.get("id").asInt());
                }
            }
        }
        for (JsonNode cl : req.state.list("clinics")) {
            if (places.size() < max && cl.get("name").asText().toLowerCase(Locale.ROOT).contains(q)) {
                places.addObject().put("name", cl.get("name").asText() + ", " + cl.get("locality").asText()).put("reference", "clinic:" + cl.get("code").asText());
            }
        }
        return o;
    }

    static ObjectNode place(String name, String address, String reference, double lat, double lng) {
        ObjectNode p = obj().put("name", name).put("formattedAddress", address).put("reference", reference);
        p.putObject("geometry").putObject("location").put("lat", lat).put("lng", lng);
        return p;
    }

    /** A place by reference (placeId), or the nearest clinic's locality to latitude/longitude. */
    static ObjectNode placeDetails(Req req) {
        State s = req.state;
        String ref = req.param("placeId", req.param("reference", ""));
        ObjectNode p = null;
        if (ref.startsWith("clinic:")) {
            JsonNode cl = s.find("clinics", "code", ref.substring(7));
            JsonNode city = cl == null ? null : CareApi.cityOfClinic(s, cl);
            if (cl != null) p = place(cl.get("name").asText(), cl.get("address").asText() + ", " + cl.get("locality").asText() + ", " + city.get("name").asText(), ref, cl.get("lat").asDouble(), cl.get("lng").asDouble());
        } else if (ref.startsWith("city:") || ref.startsWith("locality:")) {
            for (JsonNode c : s.list("cities")) {
                if (ref.equals("city:" + c.get("id").asInt())) p = place(c.get("displayName").asText(), c.get("displayName").asText() + ", " + c.get("state").asText(), ref, c.get("lat").asDouble(), c.get("lng").asDouble());
                for (JsonNode l : c.get("localities")) {
                    if (ref.equals("locality:" + l.get("id").asInt())) {
                        p = place(l.get("name").asText(), l.get("name").asText() + ", " + c.get("name").asText() + ", " + c.get("state").asText(), ref, c.get("lat").asDouble(), c.get("lng").asDouble());
                    }
                }
            }
        } else if (req.has("latitude") && req.has("longitude")) {
            try {
                double lat = Double.parseDouble(req.param("latitude")), lng = Double.parseDouble(req.param("longitude"));
                JsonNode best = null;
                for (JsonNode cl : s.list("clinics")) {
                    if (best == null || Math.hypot(cl.get("lat").asDouble() - lat, cl.get("lng").asDouble() - lng)
                            < Math.hypot(best.get("lat").asDouble() - lat, best.get("lng").asDouble() - lng)) best = cl;
                }
                JsonNode city = CareApi.cityOfClinic(s, best);
                p = place(best.get("locality").asText(), best.get("locality").asText() + ", " + city.get("name").asText() + ", " + city.get("state").asText(),
                        "locality:" + best.get("localityId").asInt(), lat, lng);
            } catch (NumberFormatException e) {
                return error(400, "Please give a valid location");
            }
        }
        if (p == null) return error(404, "No such place");
        ObjectNode o = ok();
        o.set("place", p);
        return o;
    }

    /**
     * The air quality (PM2.5) readings that doctors' monitors took within 50 km of a place, nearest first: the place is
     * points[0] (a map position) or an address, a picked place's name ("Saket, Delhi": a clinic, locality or city); none
     * for a place it doesn't know.
     */
    static ObjectNode airQuality(Req req) {
        State s = req.state;
        JsonNode air = s.data.get("airQuality");
        ObjectNode o = ok().put("title", air.get("title").asText()).put("description", air.get("description").asText())
                .put("logo", s.url(air.get("logo").asText())).put("showDoctorInfo", true);
        // the legend whatever the place; readings only for a place it knows
        if ("true".equals(req.param("getLegends", ""))) {
            o.putObject("legends").put("description", air.get("legendsDescription").asText()).set("legends", air.get("legends"));
        }
        double lat, lng;
        String address = null;
        if (req.has("points[0].latitude")) {
            try {
                lat = Double.parseDouble(req.param("points[0].latitude"));
                lng = Double.parseDouble(req.param("points[0].longitude"));
            } catch (NumberFormatException e) {
                return error(400, "Please give a valid location");
            }
        } else {
            String name = req.param("address", "").split(",")[0].trim();
            JsonNode at = null;
            for (JsonNode cl : s.list("clinics")) {
                if (at == null && (name.equalsIgnoreCase(cl.get("name").asText()) || name.equalsIgnoreCase(cl.get("locality").asText()))) at = cl;
            }
            for (JsonNode c : s.list("cities")) {
                boolean named = name.equalsIgnoreCase(c.get("name").asText()) || name.equalsIgnoreCase(c.get("displayName").asText());
                for (JsonNode l : c.get("localities")) named |= name.equalsIgnoreCase(l.get("name").asText());
                if (at == null && named) at = c;
            }
            if (at == null) {
                o.putArray("readings");
                return o;
            }
            lat = at.get("lat").asDouble();
            lng = at.get("lng").asDouble();
            address = req.param("address");
        }
        List<ObjectNode> readings = new ArrayList<>();
        for (JsonNode r : air.get("readings")) {
            JsonNode cl = s.find("clinics", "code", r.get("clinic").asText()), d = s.find("doctors", "uid", r.get("doctor").asText());
            double x = Math.toRadians(cl.get("lng").asDouble() - lng) * Math.cos(Math.toRadians(lat)), y = Math.toRadians(cl.get("lat").asDouble() - lat);
            long metres = Math.round(Math.hypot(x, y) * 6371000);
            if (metres > 50000) continue;
            ObjectNode reading = obj().put("pm25Value", r.get("pm25").asInt()).put("distance", metres)
                    .put("latitude", cl.get("lat").asDouble()).put("longitude", cl.get("lng").asDouble())
                    .put("locality", cl.get("locality").asText() + ", " + CareApi.cityOfClinic(s, cl).get("name").asText());
            reading.putObject("ownerInfo").put("namePrefix", d.get("namePrefix").asText())
                    .put("ownerName", d.get("firstName").asText() + " " + d.get("lastName").asText()).put("username", CareApi.username(d))
                    .put("speciality", FeedApi.speciality(s, d)).put("profilePicUrl", s.url(d.get("pic").asText()))
                    .put("ownerLocationName", cl.get("name").asText()).put("clinicLocationAddress", cl.get("address").asText() + ", " + cl.get("locality").asText())
                    .put("preSlug", CareApi.citySlug(s, cl));
            readings.add(reading);
        }
        readings.sort(Comparator.comparingLong(r -> r.get("distance").asLong()));
        if (address == null) address = readings.isEmpty() ? lat + ", " + lng : readings.get(0).get("locality").asText();
        o.putObject("wrenLocation").put("address", address).put("latitude", lat).put("longitude", lng);
        o.set("readings", ApiStandIn.toArray(readings));
        return o;
    }

    /** Path labs of the data file in the city (cityId or near), those of the locality first. */
    static ObjectNode pathLabs(Req req) {
        State s = req.state;
        JsonNode city = req.has("cityId") ? s.find("cities", "id", req.param("cityId")) : s.find("cities", "name", req.param("near"));
        if (city == null) return error(404, "Please choose a city");
        List<JsonNode> labs = new ArrayList<>();
        for (JsonNode l : s.list("pathlabs")) {
            if (l.get("cityId").asInt() != city.get("id").asInt()) continue;
            if (req.param("localityId", "").equals(l.get("localityId").asText())) labs.add(0, l); else labs.add(l);
        }
        ObjectNode o = ok();
        ArrayNode list = o.putObject("data").putArray("pathlabSROs");
        for (JsonNode l : ApiStandIn.page(req, labs, 10)) {
            ObjectNode lab = list.addObject().put("pathlabDisplayName", l.get("name").asText()).put("contactNumbers", l.get("phone").asText())
                    .put("distance", l.get("distance").asText());
            lab.set("availableTimes", l.get("times"));
        }
        return o;
    }

    /** Ambulances of the data file in the city (cityId, near, or the one nearest to latitude/longitude), those of the locality first. */
    static ObjectNode ambulances(Req req) {
        State s = req.state;
        JsonNode city = req.has("cityId") ? s.find("cities", "id", req.param("cityId")) : s.find("cities", "name", req.param("near"));
        if (city == null && req.has("latitude") && req.has("longitude")) {
            city = StartApi.nearestCity(s, Double.parseDouble(req.param("latitude")), Double.parseDouble(req.param("longitude")));
        }
        if (city == null) return error(404, "Please choose a city");
        List<JsonNode> found = new ArrayList<>();
        for (JsonNode a : s.list("ambulances")) {
            if (a.get("cityId").asInt() != city.get("id").asInt()) continue;
            if (req.param("localityId", "").equals(a.get("localityId").asText())) found.add(0, a); else found.add(a);
        }
        ObjectNode o = ok();
        ArrayNode list = o.putObject("data").putArray("ambulanceSROs");
        for (JsonNode a : ApiStandIn.page(req, found, 10)) {
            list.addObject().put("ambulanceName", a.get("name").asText()).put("contactNumbers", a.get("phone").asText())
                    .put("distance", a.get("distance").asDouble()).put("locality", a.get("locality").asText()).put("city", city.get("name").asText());
        }
        return o;
    }

    /** Products of a category or sub-category (categoryUrl) or search word, filtered by price and discount, sorted (sortingCode). */
    static ObjectNode productList(Req req) {
        State s = req.state;
        String categoryUrl = req.param("categoryUrl", "");
        String word = req.param("searchWord", "").toLowerCase(Locale.ROOT);
        JsonNode category = null, subCategory = null;
        for (JsonNode c : s.list("productCategories")) {
            if (categoryUrl.endsWith(c.get("categoryUrl").asText()) || c.get("categoryUrl").asText().endsWith("/" + categoryUrl)) category = c;
            for (JsonNode sub : c.get("subCategories")) {
                if (categoryUrl.endsWith(sub.get("subCategoryUrl").asText()) || sub.get("subCategoryUrl").asText().endsWith("/" + categoryUrl)) subCategory = sub;
            }
        }
        List<JsonNode> found = new ArrayList<>();
        for (JsonNode p : s.list("products")) {
            if (category != null && !category.get("categoryCode").asText().equals(p.get("category").asText())) continue;
            if (subCategory != null && !subCategory.get("subCategoryUrl").asText().endsWith("/" + p.path("subCategory").asText())) continue;
            if (!word.isEmpty() && !(p.get("name").asText() + " " + p.get("brand").asText()).toLowerCase(Locale.ROOT).contains(word)) continue;
            if (!inRanges(p.get("sp").asInt(), req.param("priceFilterCodes", ""))) continue;
            int discount = (p.get("mrp").asInt() - p.get("sp").asInt()) * 100 / p.get("mrp").asInt();
            if (!req.param("discountFilterCodes", "").isEmpty() && !atLeast(discount, req.param("discountFilterCodes"))) continue;
            found.add(p);
        }
        // sorting codes: 1 price low to high, 2 price high to low
        String sort = req.param("sortingCode", "");
        if ("1".equals(sort)) found.sort(Comparator.comparingInt(p -> p.get("sp").asInt()));
        if ("2".equals(sort)) found.sort(Comparator.comparingInt(p -> -p.get("sp").asInt()));
        State.User u = req.user();
        ArrayNode list = ApiStandIn.arr();
        for (JsonNode p : ApiStandIn.page(req, found, 10)) {
            ObjectNode row = list.addObject().put("packageCode", p.get("code").asText()).put("name", p.get("name").asText())
                    .put("brand", p.get("brand").asText()).put("productDesc", p.get("desc").asText()).put("outOfStock", p.get("stock").asInt() <= 0)
                    .put("presentInCart", ShopApi.cartItem(u, p.get("code").asText()) != null).put("buyUrl", "").put("sample", false)
                    .put("membershipOffer", false).put("rating", p.get("rating").asDouble()).put("packagesBought", ShopApi.bought(s, p.get("code").asText()) + " bought");
            row.putObject("priceSRO").put("mrp", p.get("mrp").asInt()).put("sp", p.get("sp").asInt()).put("discount", ShopApi.discount(p))
                    .put("priceString", "INR " + p.get("sp").asInt()).put("shippingCharges", p.get("sp").asInt() < ShopApi.FREE_SHIPPING_FROM ? ShopApi.SHIPPING_CHARGE : 0)
                    .put("walletApplied", 0);
            row.putArray("media").addObject().put("mediaPath", s.url(p.get("image").asText())).put("mediaType", "IMAGE").put("mimeType", "image/png")
                    .put("thumbnailPath", s.url(p.get("image").asText()));
            row.putArray("offers");
            row.putArray("attributes");
            row.putArray("deliveryOptions");
        }
        ObjectNode o = ok().put("name", subCategory != null ? subCategory.get("displayName").asText() : category != null ? category.get("name").asText() : req.param("searchWord", "Products")).put("offerTitle", "");
        o.putObject("data");
        o.set("productPackages", list);
        o.putArray("keywords");
        o.putArray("swanConfiguration");
        ObjectNode sorting = o.putObject("sortingDetails").put("type", "SORT").put("name", "Sort by");
        ArrayNode sorts = sorting.putArray("sortingTypes");
        sorts.addObject().put("code", 1).put("name", "Price: low to high").put("selected", "1".equals(sort));
        sorts.addObject().put("code", 2).put("name", "Price: high to low").put("selected", "2".equals(sort));
        ArrayNode ranges = o.putObject("priceFilterDetails").put("type", "PRICE").put("name", "Price").putArray("priceFilter");
        for (String r : new String[]{"0-199", "200-499", "500-99999"}) ranges.addObject().put("code", r).put("name", "INR " + r.replace("-99999", "+").replace("-", " to "));
        ArrayNode ds = o.putObject("discountFilterDetails").put("type", "DISCOUNT").put("name", "Discount").putArray("discountFilter");
        for (String d : new String[]{"10", "20", "30"}) ds.addObject().put("code", d).put("name", d + "% or more");
        return o;
    }

    /** Whether the price lies in one of the ranges ("0-199,500-99999"); no ranges allow every price. */
    static boolean inRanges(int price, String codes) {
        if (codes.isEmpty()) return true;
        for (String r : codes.split(",")) {
            String[] b = r.trim().split("-");
            try {
                if (b.length == 2 && price >= Integer.parseInt(b[0]) && price <= Integer.parseInt(b[1])) return true;
            } catch (NumberFormatException ignored) {
                // not a range: ignored
            }
        }
        return false;
    }

    static boolean atLeast(int discount, String codes) {
        for (String c : codes.split(",")) {
            try {
                if (discount >= Integer.parseInt(c.trim())) return true;
            } catch (NumberFormatException ignored) {
                // not a percentage: ignored
            }
        }
        return false;
    }
}
