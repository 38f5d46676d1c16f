/*
 * Part of the stand-in API server (see ApiStandIn): orders placed through partners and lab bookings. The partner
 * pharmacies and labs of the data file ("merchants"), the user's consent to share details with one, the order
 * the partner reports back (kept among the user's orders), cancelling an unpaid order's payment, the "buy now"
 * summary of one product, and the lab tests booked: paid health packages that are lab tests ("lab"), whose
 * reports the data file's clinic records hold for the user's mobile number.
 */
package standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.time.Instant;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;

import static standin.ApiStandIn.error;
import static standin.ApiStandIn.obj;
import static standin.ApiStandIn.ok;

final class PartnerApi {

    private PartnerApi() {
    }

    static void register(Map<String, Function<Req, ObjectNode>> r) {
        r.put("tp/order/config", PartnerApi::config);
        r.put("affiliate/user/consent", PartnerApi::consent);
        r.put("affiliate/get/order/code", PartnerApi::partnerOrder);
        r.put("tp/order/cancel", PartnerApi::cancelPayment);
        r.put("productpackage/buy", PartnerApi::buyNow);
        r.put("my/labPackages", PartnerApi::labBookings);
        r.put("my/reports", PartnerApi::labReports);
    }

    static ObjectNode merchant(State s, JsonNode m) {
        ObjectNode o = obj().put("name", m.get("name").asText()).put("logoUrl", s.url(m.get("logo").asText()))
                .put("pageUrl", s.base + "partner/" + m.get("code").asText());
        ArrayNode own = o.putArray("offersFromValderix"), partner = o.putArray("offersFromPartner");
        for (JsonNode off : m.path("offers")) partner.addObject().put("title", off.get("title").asText()).put("desc", off.get("desc").asText());
        for (JsonNode p : s.list("promoCodes")) {
            for (JsonNode t : p.get("types")) {
                if (PayApi.SHOP_ORDER.equals(t.asText())) own.addObject().put("title", p.get("name").asText()).put("desc", p.get("statement").get(0).asText());
            }
        }
        return o;
    }

    /** The partner pharmacies and labs. */
    static ObjectNode config(Req req) {
        State s = req.state;
        ObjectNode o = ok();
        ArrayNode meds = o.putArray("medicineConfigs"), labs = o.putArray("labTestConfigs");
        for (JsonNode m : s.list("merchants")) ("LAB".equals(m.get("type").asText()) ? labs : meds).add(merchant(s, m));
        o.putObject("info").put("title", "Order from our partners").put("optionTitle", "").putArray("options");
        return o;
    }

    /** Records whether the user lets the partner (clientId) have the user's details; an id for the partner when so. */
    static ObjectNode consent(Req req) {
        if (!req.signedIn()) return error(401, "Please sign in again");
        JsonNode m = req.state.find("merchants", "code", req.param("clientId", ""));
        if (m == null) return ok().put("error", true).put("errorMessage", "No such partner");
        State.User u = req.user();
        boolean given = "true".equalsIgnoreCase(req.param("consent", "false"));
        u.profile.put("consent_" + m.get("code").asText(), given);
        ObjectNode o = ok().put("error", false).put("errorMessage", "");
        ObjectNode data = o.putObject("data");
        if (given) data.put("authId", u.uid).put("uuid", UUID.nameUUIDFromBytes((u.uid + m.get("code").asText()).getBytes()).toString());
        return o;
    }

    /**
     * The order a partner reports (txnId, clientOrderId, the partner as clientId): kept as one of the user's orders,
     * waiting for payment at the amount the partner's page showed for it (the data file's orderAmount).
     */
    static ObjectNode partnerOrder(Req req) {
        if (!req.signedIn()) return error(401, "Please sign in again");
        State.User u = req.user();
        String clientOrderId = req.param("clientOrderId", "");
        if (clientOrderId.isEmpty() || !req.has("txnId")) return error(400, "txnId and clientOrderId are required");
        JsonNode m = null;
        for (JsonNode x : req.state.list("merchants")) if (u.profile.path("consent_" + x.get("code").asText()).asBoolean()) m = x;
        if (m == null) return error(403, "Please agree to share your details with the partner first");
        for (ObjectNode existing : u.orders) {
            if (clientOrderId.equals(existing.path("clientOrderId").asText())) return orderCodeAnswer(m, existing);
        }
        String id = req.state.newId("");
        int amount = m.path("orderAmount").asInt();
        ObjectNode order = obj().put("orderId", id).put("orderCode", "TP" + id).put("status", "PAYMENT_PENDING").put("created", System.currentTimeMillis())
                .put("amountPayable", amount).put("addressId", "").put("packageType", "TPOrder").put("clientOrderId", clientOrderId)
                .put("txnId", req.param("txnId"));
        order.putArray("items").addObject().put("productPackageCode", clientOrderId).put("productName", "Order at " + m.get("name").asText())
                .put("quantity", 1).put("mrp", amount).put("price", amount).put("mediaPath", req.state.url(m.get("logo").asText()));
        u.orders.add(order);
        return orderCodeAnswer(m, order);
    }

    static ObjectNode orderCodeAnswer(JsonNode m, ObjectNode order) {
        return ok().put("orderCode", order.get("orderCode").asText()).put("clientName", m.get("name").asText())
                .put("clientOrderId", order.get("clientOrderId").asText());
    }

    /** Cancels the payment of an unpaid order (orderCode): the order is cancelled. */
    static ObjectNode cancelPayment(Req req) {
        ObjectNode order = PayApi.order(req, req.param("orderCode"));
        if (order == null) return error(404, "No such order");
        if (!"PAYMENT_PENDING".equals(order.get("status").asText())) return error(400, "This order is already " + order.get("status").asText().toLowerCase());
        order.put("status", "CANCELLED").put("cancellationReason", "Payment cancelled");
        return ok().put("orderId", order.get("orderId").asText()).put("paymentStatus", "CANCELLED");
    }

    /** The price of buying one product now (productPackageCode), with shipping as for a cart of it alone. */
    static ObjectNode buyNow(Req req) {
        JsonNode p = req.state.find("products", "code", req.param("productPackageCode", ""));
        if (p == null) return error(404, "This product is no longer available");
        int sp = p.get("sp").asInt();
        int shipping = sp < ShopApi.FREE_SHIPPING_FROM ? ShopApi.SHIPPING_CHARGE : 0;
        ObjectNode o = ok();
        o.putObject("data");
        o.putObject("productDetail").put("packageCode", p.get("code").asText()).put("productName", p.get("name").asText())
                .put("mediaPath", req.state.url(p.get("image").asText())).put("mrp", p.get("mrp").asInt()).put("discount", p.get("mrp").asInt() - sp)
                .put("shippingCharges", shipping).put("amountPayable", sp + shipping).put("quantity", 1)
                .put("maxQuantity", Math.min(ShopApi.MAX_QUANTITY, p.get("stock").asInt())).put("isOutOfStock", p.get("stock").asInt() <= 0)
                .put("valderixCashUsed", 0).put("ownerName", "Valderix");
        return o;
    }

    /** Paid health packages that are lab tests, upcoming (in their validity) or past. */
    static ObjectNode labBookings(Req req) {
        State s = req.state;
        State.User u = req.user();
        List<JsonNode> upcoming = new ArrayList<>(), past = new ArrayList<>();
        for (ObjectNode bought : u.packages) {
            ObjectNode order = PayApi.order(req, bought.get("orderCode").asText());
            JsonNode p = PayApi.findPackage(s, bought.get("packageCode").asText());
            if (!p.path("lab").asBoolean() || !PlanApi.paid(order)) continue;
            long paidAt = order.path("paidAt").asLong(order.get("created").asLong());
            long until = paidAt + p.path("validityDays").asLong(30) * 24 * 3600 * 1000L;
            JsonNode clinic = s.find("clinics", "code", p.path("clinic").asText(s.find("doctors", "uid", p.path("doctor").asText("D1")).get("clinics").get(0).asText()));
            ObjectNode a = obj().put("orderCode", order.get("orderCode").asText()).put("created", order.get("created").asLong())
                    .put("forUser", u.name == null ? "" : u.name).put("labName", clinic.get("name").asText())
                    .put("labCity", CareApi.cityOfClinic(s, clinic).get("name").asText()).put("labLogoUrl", s.url("media/clinic_" + clinic.get("code").asText() + ".png"))
                    .put("status", until > System.currentTimeMillis() ? "BOOKED" : "EXPIRED").put("reportAvailable", !reportsOf(s, u, p).isEmpty())
                    .put("scheduledDate", Instant.ofEpochMilli(paidAt).atZone(CareApi.ZONE).toLocalDate().plusDays(1).atStartOfDay(ZoneId.of("GMT+05:30")).toInstant().toEpochMilli()) // the app shows the day in GMT+5:30
                    .put("scheduledSlot", "07:00 AM - 10:00 AM").put("testCount", p.path("tests").size())
                    .put("totalPrice", PayApi.payable(order));
            ArrayNode names = a.putArray("testNames");
            p.path("tests").forEach(names::add);
            (until > System.currentTimeMillis() ? upcoming : past).add(a);
        }
        ObjectNode o = ok().put("successful", true).put("message", "").put("redirectBannerTag", "");
        o.set("upcommingAppointments", ApiStandIn.toArray(upcoming));
        o.set("pastAppointments", ApiStandIn.toArray(past));
        return o;
    }

    /** The user's clinic records' documents that are reports of the package's tests. */
    static List<ObjectNode> reportsOf(State s, State.User u, JsonNode p) {
        List<ObjectNode> out = new ArrayList<>();
        for (JsonNode rec : RecordsApi.records(s, u)) {
            for (JsonNode doc : rec.path("documents")) {
                for (JsonNode test : p.path("tests")) {
                    if (doc.get("name").asText().toLowerCase().contains(test.asText().toLowerCase())) {
                        out.add(obj().put("testName", test.asText()).put("reportUrl", RecordsApi.clinicDocumentLink(s, rec, doc)));
                    }
                }
            }
        }
        return out;
    }

    static ObjectNode labReports(Req req) {
        State s = req.state;
        State.User u = req.user();
        for (ObjectNode bought : u.packages) {
            if (!bought.get("orderCode").asText().equals(req.param("rfPatientLabPackageCode"))) continue;
            ObjectNode o = ok();
            o.set("reports", ApiStandIn.toArray(reportsOf(s, u, PayApi.findPackage(s, bought.get("packageCode").asText()))));
            return o;
        }
        return error(404, "No such lab booking");
    }
}
