/*
 * Part of the stand-in API server (see ApiStandIn): buying health packages and memberships, and what was bought
 * (my packages, membership status); single products and plans checked out as orders; offers, promo codes applied
 * to an order, coupons and referral codes. Every purchase is an order paid through PayApi; a package or
 * membership counts once its order is paid, a coupon that covers the whole price makes the order paid at once.
 */
package standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import static standin.ApiStandIn.error;
import static standin.ApiStandIn.obj;
import static standin.ApiStandIn.ok;

final class PlanApi {

    static final String HEALTH_PACKAGE = "HealthPackage";
    static final String MEMBERSHIP = "Membership";

    private PlanApi() {
    }

    static void register(Map<String, Function<Req, ObjectNode>> r) {
        r.put("buy/healthpackage", PlanApi::buyPackage);
        r.put("pay/init/healthPackage/summary", PayApi::orderSummary);
        r.put("get/my/healthpackage", PlanApi::myPackages);
        r.put("get/my/healthpackage/detail", PlanApi::myPackageDetail);
        r.put("v2/get/clinic/health/packages", PlanApi::clinicPackages);
        r.put("v2/checkout/productpackage", PlanApi::checkoutProductPackage);
        r.put("v2/get/membership/subs/info", PlanApi::membershipInfo);
        r.put("v2/get/subs/info", PlanApi::membershipInfo);
        r.put("v2/download/shield/pdf", PlanApi::membershipCard);
        r.put("validate/referral/code", PlanApi::validateReferral);
        r.put("get/membership/consult/doctors", PlanApi::membershipDoctor);
        r.put("promocodes/offerpage", PlanApi::offers);
        r.put("pay/raven/package/applyPromoWallet", PlanApi::applyPromo);
        r.put("pay/raven/consult/applyPromoWallet", PlanApi::applyPromo);
        r.put("v2/coupon/reimbursement", PlanApi::redeemCoupon);
    }

    /** A new unpaid order of one item (a product, package or plan) for the user. */
    static ObjectNode newOrder(Req req, String packageType, String itemCode, String name, int mrp, int price, String image) {
        State s = req.state;
        String id = s.newId("");
        ObjectNode order = obj().put("orderId", id).put("orderCode", (MEMBERSHIP.equals(packageType) ? "MS" : HEALTH_PACKAGE.equals(packageType) ? "PHP" : "OD") + id)
                .put("status", "PAYMENT_PENDING").put("created", System.currentTimeMillis()).put("amountPayable", price)
                .put("addressId", req.param("addressId", "")).put("packageType", packageType).put("orderSource", req.param("orderSource", ""));
        order.putArray("items").addObject().put("productPackageCode", itemCode).put("productName", name).put("quantity", 1)
                .put("mrp", mrp).put("price", price).put("mediaPath", s.url(image));
        req.user().orders.add(order);
        return order;
    }

    static boolean paid(JsonNode order) {
        return PayApi.paid(order);
    }

    // ---- health packages ----

    /** Buys a package (code): an order to pay at payUrl, with nothing to pay when a coupon for it (promoCode) covers it. */
    static ObjectNode buyPackage(Req req) {
        if (!req.signedIn()) return error(401, "Please sign in to buy a package");
        State s = req.state;
        JsonNode p = PayApi.findPackage(s, req.param("code", ""));
        if (p == null) return error(404, "No such package");
        State.User u = req.user();
        JsonNode coupon = req.has("promoCode") ? s.find("coupons", "code", req.param("promoCode")) : null;
        boolean free = coupon != null && p.get("code").asText().equals(coupon.path("packageCode").asText());
        if (free && u.redeemed.contains(coupon.get("code").asText())) return error(400, "This coupon has already been used");
        ObjectNode order = newOrder(req, HEALTH_PACKAGE, p.get("code").asText(), p.get("name").asText(), p.get("mrp").asInt(),
                p.get("sp").asInt(), p.get("image").asText());
        u.packages.add(obj().put("orderCode", order.get("orderCode").asText()).put("packageCode", p.get("code").asText()));
        if (free) {
            u.redeemed.add(coupon.get("code").asText());
            // nothing left to pay: the order is placed when the user confirms it on the payment page
            order.put("promoCode", coupon.get("code").asText()).put("promoDiscount", order.get("amountPayable").asInt());
        }
        return ok().put("payUrl", s.base + "healthpackage/" + order.get("orderCode").asText() + "/pay").put("code", order.get("orderCode").asText());
    }

    static ObjectNode myPackage(Req req, ObjectNode bought) {
        State s = req.state;
        ObjectNode order = PayApi.order(req, bought.get("orderCode").asText());
        JsonNode p = PayApi.findPackage(s, bought.get("packageCode").asText());
        boolean isPaid = paid(order);
        long start = order.path("paidAt").asLong(order.get("created").asLong());
        int text = p.path("textConsults").asInt(0), audio = p.path("audioConsults").asInt(0);
        ObjectNode o = obj().put("id", order.get("orderId").asInt()).put("code", order.get("orderCode").asText()).put("name", p.get("name").asText())
                .put("status", isPaid ? "ACTIVE" : order.get("status").asText()).put("paid", isPaid)
                .put("paymentStatus", isPaid ? "PAID" : "PENDING").put("paidAmount", isPaid ? PayApi.payable(order) : 0)
                .put("currencyType", "INR").put("startDate", start)
                .put("expirtyDate", start + Duration.ofDays(p.path("validityDays").asInt(30)).toMillis())
                .put("textConsulTotalCount", text).put("textConsultRemainingCount", text - bought.path("textUsed").asInt(0))
                .put("audioConsultTotalCount", audio).put("audioConsultRemainingCount", audio - bought.path("audioUsed").asInt(0))
                .put("videoConsultTotalCount", 0).put("videoConsultRemainingCount", 0);
        o.set("healthPackageSRO", PayApi.packageCard(s, p));
        return o;
    }

    /** The packages the user paid for and did not cancel, newest first. */
    static ObjectNode myPackages(Req req) {
        State.User u = req.user();
        List<JsonNode> list = new ArrayList<>();
        for (int i = u.packages.size() - 1; i >= 0; i--) {
            ObjectNode order = PayApi.order(req, u.packages.get(i).get("orderCode").asText());
            if (PayApi.paid(order)) list.add(myPackage(req, u.packages.get(i)));
        }
        ObjectNode o = ok();
        o.set("packageSROs", ApiStandIn.toArray(ApiStandIn.page(req, list, 10)));
        return o;
    }

    static ObjectNode myPackageDetail(Req req) {
        for (ObjectNode bought : req.user().packages) {
            if (bought.get("orderCode").asText().equals(req.param("code"))) {
                ObjectNode o = ok();
                o.set("packageSRO", myPackage(req, bought));
                return o;
            }
        }
        return error(404, "No such package");
    }

    /** The packages a clinic (clinicSlug) offers, of the types asked for (packageTypes[i]). */
    static ObjectNode clinicPackages(Req req) {
        String clinic = req.param("clinicSlug", "");
        List<String> types = new ArrayList<>();
        for (int i = 0; req.has("packageTypes[" + i + "]"); i++) types.add(req.param("packageTypes[" + i + "]"));
        List<JsonNode> cards = new ArrayList<>();
        for (JsonNode p : req.state.list("packages")) {
            if (!clinic.equalsIgnoreCase(p.path("clinic").asText())) continue;
            if (!types.isEmpty() && !types.contains(p.path("packageType").asText("MC"))) continue;
            cards.add(PayApi.packageCard(req.state, p));
        }
        ObjectNode o = ok();
        o.set("healthPackages", ApiStandIn.toArray(ApiStandIn.page(req, cards, 10)));
        return o;
    }

    // ---- single products and membership plans ----

    static JsonNode plan(State s, String code) {
        return s.find("memberships", "productPackageCode", code);
    }

    /** Checks out one product (delivered to addressId) or membership plan as an order of its own. */
    static ObjectNode checkoutProductPackage(Req req) {
        if (!req.signedIn()) return error(401, "Please sign in again");
        State s = req.state;
        String code = req.param("productPackageCode", "");
        JsonNode plan = plan(s, code);
        ObjectNode order;
        if (plan != null) {
            if (member(req) != null) return error(400, "You are already a member");
            int price = plan.get("price").asInt();
            if (req.has("referralCode")) {
                String problem = referralProblem(req, req.param("referralCode"));
                if (problem != null) return error(400, problem);
            }
            order = newOrder(req, MEMBERSHIP, code, plan.get("title").asText(), plan.get("mrp").asInt(), price, s.data.get("membershipInfo").get("logo").asText());
            if (req.has("referralCode")) order.put("referralCode", req.param("referralCode").toUpperCase());
        } else {
            JsonNode p = s.find("products", "code", code);
            if (p == null) return error(404, "This product is no longer available");
            if (p.get("stock").asInt() <= 0) return error(400, p.get("name").asText() + " is out of stock");
            if (!req.has("addressId")) return error(400, "Please choose a delivery address");
            boolean known = false;
            for (ObjectNode a : req.user().addresses) known |= a.get("id").asText().equals(req.param("addressId"));
            if (!known) return error(404, "No such address");
            order = newOrder(req, PayApi.SHOP_ORDER, code, p.get("name").asText(), p.get("mrp").asInt(), p.get("sp").asInt(), p.get("image").asText());
            // shipping as for a cart of this one item
            if (p.get("sp").asInt() < ShopApi.FREE_SHIPPING_FROM) order.put("amountPayable", p.get("sp").asInt() + ShopApi.SHIPPING_CHARGE);
        }
        return ok().put("orderCode", order.get("orderCode").asText()).put("redirectPath", "");
    }

    /** The user's paid membership order, or null. */
    static ObjectNode member(Req req) {
        for (ObjectNode o : req.user().orders) if (MEMBERSHIP.equals(PayApi.packageType(o)) && paid(o)) return o;
        return null;
    }

    static ObjectNode membershipInfo(Req req) {
        State s = req.state;
        JsonNode info = s.data.get("membershipInfo");
        ObjectNode m = member(req);
        ObjectNode o = ok().put("planPurchased", m != null).put("pa", m != null);
        o.putObject("data");
        if (m != null) {
            JsonNode item = m.get("items").get(0);
            int saved = 0;
            for (ObjectNode order : req.user().orders) if (paid(order) && order != m) saved += order.path("promoDiscount").asInt(0);
            o.put("packageName", item.get("productName").asText()).put("productPackageCode", item.get("productPackageCode").asText())
                    .put("paMessage", "You are a member since " + java.time.Instant.ofEpochMilli(m.get("paidAt").asLong()).atZone(CareApi.ZONE).toLocalDate())
                    .put("totalSavings", String.valueOf(saved)).put("totalLcEarned", String.valueOf(PayApi.cashTotal(req, "credit")));
            int placed = 0;
            for (ObjectNode order : req.user().orders) if (paid(order) && order != m && !PayApi.WALLET_TOP_UP.equals(PayApi.packageType(order))) placed++;
            o.put("ordersPlaced", String.valueOf(placed));
        }
        ObjectNode i = o.putObject("info").put("title", info.get("title").asText()).put("logoUrl", s.url(info.get("logo").asText()))
                .put("optionTitle", info.get("optionTitle").asText());
        ArrayNode options = i.putArray("options");
        // a member's page offers the wallet's amounts to add, its bonus a percent of the amount; others the plans
        if (m != null) for (JsonNode a : PayApi.walletSummary(req).get("info").get("options"))
            options.add(((ObjectNode) a).put("title", String.format("\u20B9%,d", a.get("price").asInt())));
        else for (JsonNode p : s.list("memberships")) {
            options.addObject().put("type", p.get("type").asText()).put("membershipType", p.get("membershipType").asText())
                    .put("membershipSubType", p.get("membershipSubType").asText()).put("title", p.get("title").asText())
                    .put("subDesc", p.get("subDesc").asText()).put("bonus", p.get("bonus").asText()).put("bonusDesc", "")
                    .put("goldBonus", p.get("bonus").asText()).put("goldBonusDesc", "").put("price", String.valueOf(p.get("price").asInt()))
                    .put("mrp", String.valueOf(p.get("mrp").asInt())).put("bestPrice", String.valueOf(p.get("price").asInt()))
                    .put("buyUrl", "").put("productPackageCode", p.get("productPackageCode").asText())
                    .put("referralApplicable", p.get("referralApplicable").asBoolean());
        }
        ObjectNode benefits = i.putObject("benefits").put("title", "Benefits").put("text", "");
        ArrayNode list = benefits.putArray("benefits");
        for (JsonNode b : info.get("benefits")) list.addObject().put("title", b.get("title").asText()).put("text", b.get("text").asText()).put("icon", "");
        i.putArray("extraBenefits");
        ArrayNode faqs = i.putArray("faqs");
        for (JsonNode f : info.get("faqs")) faqs.addObject().put("title", f.get("title").asText()).put("text", f.get("text").asText()).put("icon", "");
        ArrayNode header = i.putArray("headerContent");
        for (JsonNode b : info.get("benefits")) header.addObject().put("title", b.get("title").asText()).put("text", b.get("text").asText()).put("icon", "");
        i.set("testimonials", info.get("testimonials"));
        o.putArray("consultPromos");
        o.putArray("labPromos");
        return o;
    }

    /** The membership card, for members. */
    static ObjectNode membershipCard(Req req) {
        ObjectNode m = member(req);
        if (m == null) return error(404, "You are not a member yet");
        return ok().put("docUrl", req.state.base + "media/membership_" + m.get("orderCode").asText() + ".png");
    }

    /** Why a referral code can't be used, or null: it must be another user's code, used once. */
    static String referralProblem(Req req, String code) {
        State.User u = req.user();
        if (code == null || code.isEmpty()) return "Please enter a referral code";
        if (code.equalsIgnoreCase(u.refCode)) return "You can't use your own referral code";
        boolean exists = false;
        for (State.User other : req.state.byUid.values()) exists |= code.equalsIgnoreCase(other.refCode);
        if (!exists) return "This referral code is not valid";
        for (ObjectNode o : u.orders) if (code.equalsIgnoreCase(o.path("referralCode").asText()) && paid(o)) return "You have already used this referral code";
        return null;
    }

    static ObjectNode validateReferral(Req req) {
        String problem = referralProblem(req, req.param("referralCode", req.param("code", "")));
        int amount = req.state.data.get("membershipInfo").get("referralAmount").asInt();
        ObjectNode o = ok().put("validReferral", problem == null).put("referralAmount", problem == null ? amount : 0)
                .put("referralString", problem == null ? "INR " + amount + " more ValderixCash with this referral code" : problem);
        o.putObject("data");
        return o;
    }

    /** The doctor a member consults for free: the best rated one of the speciality asked for (specialityId), else overall. */
    static ObjectNode membershipDoctor(Req req) {
        if (member(req) == null) return error(403, "Consultations are free for members");
        State s = req.state;
        JsonNode best = null;
        for (JsonNode d : s.list("doctors")) {
            if (req.has("specialityId") && !req.param("specialityId").equals(d.get("specialityId").asText())) continue;
            if (best == null || d.get("rating").asDouble() > best.get("rating").asDouble()) best = d;
        }
        if (best == null) return error(404, "No doctor is available for this speciality");
        ObjectNode o = ok();
        o.set("phxMinUserProfileSRO", CareApi.minProfile(s, best, s.find("clinics", "code", best.get("clinics").get(0).asText())));
        return o;
    }

    // ---- offers, promo codes, coupons ----

    static ObjectNode offer(State s, JsonNode p) {
        ObjectNode o = obj().put("topDisplay", p.has("percent") ? p.get("percent").asInt() + "% OFF" : "INR " + p.get("flat").asInt() + " OFF")
                .put("name", p.get("name").asText()).put("couponCode", p.get("code").asText());
        o.set("statement", p.get("statement"));
        o.set("tnc", p.get("tnc"));
        o.putArray("media").addObject().put("path", s.url("media/offer_" + p.get("code").asText().toLowerCase() + ".png"));
        return o;
    }

    /**
     * Promo codes of the data file: all of them on the offers page; on the payment page those for the order being paid
     * (packageType, else the user's latest unpaid order).
     */
    static ObjectNode offers(Req req) {
        State s = req.state;
        ObjectNode o = ok();
        o.putObject("data");
        String paying = null;
        for (ObjectNode order : req.user().orders) {
            if ("PAYMENT_PENDING".equals(order.get("status").asText()) && !PayApi.WALLET_TOP_UP.equals(PayApi.packageType(order))) paying = PayApi.packageType(order);
        }
        paying = "paymentPage".equals(req.param("pageType", "")) ? req.param("packageType", paying) : null;
        ArrayNode h = o.putObject("offers").put("headingName", "Offers").put("headingStatement", "On packages, membership and the shop").putArray("offers");
        for (JsonNode p : s.list("promoCodes")) {
            boolean fits = paying == null;
            for (JsonNode type : p.get("types")) fits |= type.asText().equals(paying);
            if (fits) h.add(offer(s, p));
        }
        o.putArray("ecomConfig");
        return o;
    }

    /** The discount a promo code gives an order, or the reason it gives none. */
    static Object discount(Req req, JsonNode promo, ObjectNode order) {
        if (promo == null) return "This promo code is not valid";
        boolean fits = false;
        for (JsonNode type : promo.get("types")) fits |= type.asText().equals(PayApi.packageType(order));
        if (!fits) return "This promo code can't be used on this order";
        int amount = order.get("amountPayable").asInt();
        if (amount < promo.path("minAmount").asInt(0)) return "The order must be at least INR " + promo.get("minAmount").asInt();
        for (ObjectNode o : req.user().orders) {
            if (o != order && promo.get("code").asText().equalsIgnoreCase(o.path("promoCode").asText()) && paid(o)) return "You have already used this promo code";
        }
        int off = promo.has("percent") ? Math.min(promo.path("max").asInt(Integer.MAX_VALUE), amount * promo.get("percent").asInt() / 100) : promo.get("flat").asInt();
        return Math.min(off, amount);
    }

    /** Applies promoCode to the unpaid order (packageCode), or removes it when promoCode is empty. */
    static ObjectNode applyPromo(Req req) {
        ObjectNode order = PayApi.order(req, req.param("packageCode", req.param("orderCode")));
        if (order == null) return error(404, "No such order");
        if (!"PAYMENT_PENDING".equals(order.get("status").asText())) return error(400, "This order is already " + order.get("status").asText().toLowerCase());
        String code = req.param("promoCode", "").trim();
        ObjectNode o;
        if (code.isEmpty()) {
            order.remove("promoCode");
            order.remove("promoDiscount");
            o = PayApi.summary(req, order).put("promoApplied", false).put("promoMessage", "");
        } else {
            Object off = discount(req, req.state.find("promoCodes", "code", code), order);
            if (off instanceof String) {
                o = PayApi.summary(req, order).put("promoApplied", false).put("promoMessage", (String) off);
            } else {
                order.put("promoCode", code.toUpperCase()).put("promoDiscount", (Integer) off);
                o = PayApi.summary(req, order).put("promoApplied", true)
                        .put("promoMessage", "Promo code applied: you save INR " + off);
            }
        }
        int mrp = 0, price = 0;
        for (JsonNode item : order.get("items")) {
            mrp += item.get("mrp").asInt() * item.get("quantity").asInt();
            price += item.get("price").asInt() * item.get("quantity").asInt();
        }
        return o.put("totalMrp", mrp).put("totalSellingPrice", price).put("subTotal", price).put("totalCartValue", order.get("amountPayable").asInt())
                .put("shippingCharge", order.get("amountPayable").asInt() - price);
    }

    /** A coupon (code) leads to what it is for: a package to buy free, or a doctor to ask. Each is used once. */
    static ObjectNode redeemCoupon(Req req) {
        if (!req.signedIn()) return error(401, "Please sign in to redeem a coupon");
        JsonNode c = req.state.find("coupons", "code", req.param("code", "").trim());
        if (c == null) return error(404, "This coupon code is not valid");
        if (req.user().redeemed.contains(c.get("code").asText())) return error(400, "This coupon has already been used");
        ObjectNode o = ok().put("consultationType", c.path("consultationType").asText(""));
        o.putObject("data");
        if (c.has("packageCode")) {
            o.put("packageCode", c.get("packageCode").asText()).put("packageType", c.get("packageType").asText())
                    .put("deepLink", "valderix://www.valderix.com/health-package/" + c.get("packageCode").asText());
        } else {
            JsonNode d = req.state.find("doctors", "uid", c.get("doctor").asText());
            // a coupon for a doctor is used by asking the question it leads to
            req.user().redeemed.add(c.get("code").asText());
            o.put("username", CareApi.username(d)).put("deepLink", "valderix://www.valderix.com/questions/ask?u=" + CareApi.username(d));
        }
        ((ObjectNode) o.get("status")).put("message", c.get("message").asText());
        return o;
    }
}
