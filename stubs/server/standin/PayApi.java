/*
 * Part of the stand-in API server (see ApiStandIn): orders made at cart checkout, their payment (order
 * summary, payment modes, the payment gateway parameters, the gateway's answer), my orders, order detail and
 * cancellation, the wallet and ValderixCash, and health packages. An order is paid only when the gateway's answer
 * carries a payment id and signature for the gateway order made for it; the payment stand-in in the app answers
 * unpaid unless a test sets it.
 */
package standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import static standin.ApiStandIn.error;
import static standin.ApiStandIn.obj;
import static standin.ApiStandIn.ok;

final class PayApi {

    static final String SHOP_ORDER = "RioOrder";
    /** Money added to the wallet is paid like an order of this type; it is not listed among the orders. */
    static final String WALLET_TOP_UP = "WalletTopUp";

    private PayApi() {
    }

    static void register(Map<String, Function<Req, ObjectNode>> r) {
        r.put("pay/init/order/summary", PayApi::orderSummary);
        r.put("pay/raven/get/payment/modes", PayApi::paymentModes);
        r.put("pay/raven/conversation/makeFinalPayment", PayApi::finalPayment);
        r.put("pay/raven/pgResponse/razorpay", PayApi::gatewayAnswer);
        r.put("pay/raven/add/wallet/amount", PayApi::addToWallet);
        r.put("pay/cash/wallet/get/statements", PayApi::walletStatements);
        r.put("pay/lybCash/wallet/get/statements", PayApi::cashStatements);
        r.put("pay/get/order/payment/status", PayApi::paymentStatus);
        r.put("my/orders", PayApi::myOrders);
        r.put("order/detail", PayApi::orderDetail);
        r.put("rio/cancel/order", PayApi::cancelOrder);
        r.put("wallet/summary", PayApi::walletSummary);
        r.put("lcash/summary", PayApi::cashSummary);
        r.put("v2/get/health/packages", PayApi::healthPackages);
        r.put("get/package/detail", PayApi::packageDetail);
    }

    static ObjectNode order(Req req, String code) {
        if (code == null) return null;
        for (ObjectNode o : req.user().orders) {
            if (code.equals(o.get("orderCode").asText()) || code.equals(o.get("orderId").asText())) return o;
        }
        return null;
    }

    static ArrayNode modes() {
        ArrayNode modes = ApiStandIn.arr();
        ObjectNode m = modes.addObject().put("id", 1).put("code", "ONLINE").put("name", "Cards, UPI and net banking")
                .put("pgName", "razorpay").put("epm", "").put("rcm", false).put("imageUrl", "");
        m.putArray("imageUrlList");
        m.putArray("offer");
        m.putArray("tnc");
        return modes;
    }

    /** What is left to pay for the order: its amount less the discount of the promo code applied to it. */
    static int payable(JsonNode order) {
        return order.get("amountPayable").asInt() - order.path("promoDiscount").asInt(0);
    }

    /** A shop order's type, or that of the package or membership an order pays for. */
    static String packageType(JsonNode order) {
        return order.path("packageType").asText(SHOP_ORDER);
    }

    static ObjectNode orderSummary(Req req) {
        return summary(req, order(req, req.param("orderCode", req.param("rfPatientHealthPackageCode"))));
    }

    static ObjectNode summary(Req req, ObjectNode order) {
        if (order == null) return error(404, "No such order");
        if (!"PAYMENT_PENDING".equals(order.get("status").asText())) return error(400, "This order is already " + order.get("status").asText().toLowerCase());
        int amount = payable(order);
        // ValderixCash, once ticked beside the wallet (applyValderixCash; the order keeps the choice), pays first; the
        // balance pays what it covers in the app's first mode, Wallet Balance, unless another is chosen (applyWalletCash false)
        if (req.has("applyValderixCash")) order.put("applyValderixCash", "true".equals(req.param("applyValderixCash")));
        int fromCash = "false".equals(req.param("applyWalletCash")) ? 0 : cashUsed(req, order);
        int fromWallet = "false".equals(req.param("applyWalletCash")) ? 0 : Math.max(0, Math.min(wallet(req), amount - fromCash));
        int toPay = amount - fromCash - fromWallet;
        ObjectNode o = ok().put("orderCode", order.get("orderCode").asText()).put("packageCode", order.get("orderCode").asText())
                .put("packageType", packageType(order)).put("startedByPUID", req.user().uid).put("cartOrder", SHOP_ORDER.equals(packageType(order)))
                .put("amountPayable", toPay).put("currencyType", "INR").put("itemCount", order.get("items").size())
                .put("discount", order.path("promoDiscount").asInt(0)).put("codAllowed", false).put("lcApplicable", req.user().cash > 0).put("lybarteCash", fromCash)
                .put("promoApplicable", true).put("promoCode", order.path("promoCode").asText(""))
                .put("promoValue", String.valueOf(order.path("promoDiscount").asInt(0)))
                .put("goldMembershipProduct", "Membership".equals(packageType(order)))
                .put("proceedToPayment", "true").put("outOfStock", false).put("redirectUrl", "");
        o.set("paymentModes", modes());
        int mrp = 0, price = 0;
        for (JsonNode item : order.get("items")) {
            mrp += item.get("mrp").asInt() * item.get("quantity").asInt();
            price += item.get("price").asInt() * item.get("quantity").asInt();
        }
        if ("HealthPackage".equals(packageType(order))) {
            // a package or consultation: its fee, and the doctor who gives it
            o.put("rfPatientHealthPackageCode", order.get("orderCode").asText()).put("consultationFee", price).put("valderixCharges", 0).put("totalCharges", price);
            o.set("doctorDetail", packageCard(req.state, findPackage(req.state, order.get("items").get(0).get("productPackageCode").asText())).get("profileSRO"));
        }
        o.put("totalMrp", mrp).put("totalCartValue", price).put("totalSellingPrice", price).put("subTotal", price)
                .put("shippingCharge", order.get("amountPayable").asInt() - price).put("cashWalletBalanceUsed", fromWallet)
                .put("totalCashWalletBalance", wallet(req));
        if (order.get("items").size() == 1) o.set("packageCheckoutSRO", order.get("items").get(0));
        ArrayNode list = o.putArray("packageCheckoutSROList");
        for (JsonNode item : order.get("items")) {
            list.addObject().put("productPackageCode", item.get("productPackageCode").asText())
                    .put("packageDisplayName", item.get("productName").asText()).put("quantity", item.get("quantity").asInt())
                    .put("mrp", String.valueOf(item.get("mrp").asInt())).put("finalPrice", String.valueOf(item.get("price").asInt() * item.get("quantity").asInt()))
                    .put("packageLogoUrl", item.get("mediaPath").asText()).put("shippingCharge", "0");
        }
        // what the order earns, with the bonus of adding to the wallet the rest that it leaves to pay
        int rest = "false".equals(req.param("applyWalletCash")) ? 0 : toPay;
        o.putObject("valderixCashEarned").put("value", cashEarned(req, order) + topUpBonus(req, rest)).put("show", "").put("tnc", "");
        return o;
    }

    static ObjectNode paymentModes(Req req) {
        ObjectNode o = ok().put("puid", req.user().uid).put("lcTobeEarned", String.valueOf(topUpBonus(req, req.intParam(0, "addAmount")))).put("rfphpCode", "");
        o.set("paymentModes", modes());
        return o;
    }

    /** The gateway parameters for paying the order: a gateway order per attempt. */
    static ObjectNode pgData(Req req, ObjectNode order) {
        State.User u = req.user();
        String gatewayOrder = "order_" + req.state.newId("");
        order.put("gatewayOrderId", gatewayOrder);
        ObjectNode data = obj().put("currentPackageType", packageType(order)).put("redirectUrl", "");
        ObjectNode pg = data.putObject("pgParams");
        pg.putObject("params").put("key", "rzp_standin").put("amount", String.valueOf(payable(order) * 100))
                .put("currency", "INR").put("name", "Valderix").put("Description", "Order " + order.get("orderCode").asText())
                .put("order_id", gatewayOrder).put("callback_url", "").put("retry", false);
        pg.putObject("prefill").put("name", u.name == null ? "" : u.name).put("email", u.email == null ? "" : u.email)
                .put("contact", u.phone == null ? "" : u.phone).put("method", "");
        pg.putObject("pm").put("card", "1").put("netbanking", "1").put("upi", "1").put("wallet", "0");
        pg.putObject("notes");
        return data;
    }

    static boolean paid(JsonNode order) {
        String st = order.get("status").asText();
        return !"PAYMENT_PENDING".equals(st) && !"CANCELLED".equals(st);
    }

    /** The user's wallet balance: the data file's opening balance and what was added and spent. */
    static int wallet(Req req) {
        return req.state.data.get("app").get("walletBalance").asInt() + req.user().walletDelta;
    }

    static void walletEntry(Req req, int amount, String title, String orderCode) {
        req.user().walletDelta += amount;
        req.user().walletStatements.add(0, entry(amount, wallet(req), title, orderCode, "WALLET"));
    }

    /** ValderixCash credited or spent, with its passbook entry in the wallet's form. */
    static void cashEntry(Req req, int amount, String title, String orderCode) {
        req.user().cash += amount;
        req.user().cashStatements.add(0, entry(amount, req.user().cash, title, orderCode, "VALDERIX_CASH"));
    }

    static ObjectNode entry(int amount, int balance, String title, String orderCode, String source) {
        return obj().put("title", title).put("description", orderCode).put("type", amount >= 0 ? "CREDIT" : "DEBIT")
                .put("amount", Math.abs(amount)).put("credit", Math.max(0, amount)).put("debit", Math.max(0, -amount))
                .put("balance", String.valueOf(balance)).put("currency", "INR").put("createdAt", System.currentTimeMillis())
                .put("source", source).put("status", "SUCCESS").put("imageUrl", "");
    }

    /** The sum of the user's ValderixCash credits ("credit") or spends ("debit"). */
    static int cashTotal(Req req, String field) {
        int total = 0;
        for (ObjectNode e : req.user().cashStatements) total += e.get(field).asInt();
        return total;
    }

    /** The ValderixCash that pays for the order, if chosen: what the user holds, up to what is left to pay. */
    static int cashUsed(Req req, JsonNode order) {
        return order.path("applyValderixCash").asBoolean() ? Math.min(req.user().cash, payable(order)) : 0;
    }

    /** What the order earns once paid: a Gold plan's bonus, with a referral code's amount, as the plan sheet promises. */
    static int cashEarned(Req req, JsonNode order) {
        if (!PlanApi.MEMBERSHIP.equals(packageType(order))) return 0;
        JsonNode plan = PlanApi.plan(req.state, order.get("items").get(0).get("productPackageCode").asText());
        return plan.get("bonus").asInt() + (order.has("referralCode") ? req.state.data.get("membershipInfo").get("referralAmount").asInt() : 0);
    }

    /** The ValderixCash that adding the amount to the wallet earns, as Add money promises: its tier's percent, the highest tier it reaches. */
    static int topUpBonus(Req req, int amount) {
        for (JsonNode t : req.state.data.get("app").get("walletTopUps")) {
            if (amount >= t.get("price").asInt()) return amount * t.get(PlanApi.member(req) != null ? "goldBonus" : "bonus").asInt() / 100;
        }
        return 0;
    }

    static void placed(Req req, ObjectNode order, String paymentId) {
        order.put("status", "PLACED").put("paymentId", paymentId).put("paidAt", System.currentTimeMillis());
        if (PlanApi.MEMBERSHIP.equals(packageType(order))) {
            // the plan sheet's promise: the plan's price as wallet balance and its bonus as ValderixCash
            walletEntry(req, PlanApi.plan(req.state, order.get("items").get(0).get("productPackageCode").asText()).get("price").asInt(),
                    "Gold membership", order.get("orderCode").asText());
            cashEntry(req, cashEarned(req, order), "Gold membership bonus", order.get("orderCode").asText());
        }
        CareApi.notify(req.state, req.user(), "orderUpdatedToP", "Your order " + order.get("orderCode").asText() + " is placed.",
                obj().put("orderCode", order.get("orderCode").asText()));
    }

    /**
     * Paying the order (packageCode): the gateway parameters while it is unpaid, unless nothing is left to pay or
     * the wallet covers it, paid in the wallet mode (pgName razorpayWallet) or topped up for it (then the wallet pays);
     * once paid, the confirmation.
     */
    static ObjectNode finalPayment(Req req) {
        ObjectNode order = order(req, req.param("packageCode"));
        if (order == null) return error(404, "No such order");
        if ("CANCELLED".equals(order.get("status").asText())) return error(400, "This order is cancelled");
        ObjectNode o = ok().put("packageCode", order.get("orderCode").asText()).put("packageType", packageType(order)).put("consult", false)
                .put("dLink", "valderix://order/" + order.get("orderCode").asText());
        if (!paid(order) && payable(order) == 0) placed(req, order, "");
        int fromCash = order.path("cashUsed").asInt(cashUsed(req, order));
        if (!paid(order) && (order.path("payFromWallet").asBoolean() || "razorpayWallet".equals(req.param("pgName"))) && wallet(req) >= payable(order) - fromCash) {
            if (fromCash > 0) cashEntry(req, -fromCash, "Paid for order", order.get("orderCode").asText());
            if (payable(order) > fromCash) walletEntry(req, fromCash - payable(order), "Paid for order", order.get("orderCode").asText());
            placed(req, order.put("cashUsed", fromCash), "wallet");
        }
        if (paid(order)) {
            o.putObject("data").put("currentPackageType", packageType(order)).put("redirectUrl", "");
            return o;
        }
        o.put("dLink", "");
        o.set("data", pgData(req, order));
        return o;
    }

    /** Adds money (addAmount) to the wallet through the gateway, to pay the order named by nextPaymentRequest.packageCode. */
    static ObjectNode addToWallet(Req req) {
        if (!req.signedIn()) return error(401, "Please sign in again");
        int amount = req.intParam(0, "addAmount");
        if (amount <= 0) return error(400, "Please enter an amount");
        State s = req.state;
        String id = s.newId("");
        ObjectNode topUp = obj().put("orderId", id).put("orderCode", "WL" + id).put("status", "PAYMENT_PENDING").put("created", System.currentTimeMillis())
                .put("amountPayable", amount).put("addressId", "").put("packageType", WALLET_TOP_UP);
        topUp.putArray("items").addObject().put("productPackageCode", "WALLET").put("productName", "Money added to wallet").put("quantity", 1)
                .put("mrp", amount).put("price", amount).put("mediaPath", "");
        ObjectNode next = order(req, req.param("nextPaymentRequest.packageCode"));
        if (next != null && "true".equalsIgnoreCase(req.param("nextPaymentRequest.applyCashWallet", "false"))) {
            next.put("payFromWallet", true);
            topUp.put("nextPackageCode", next.get("orderCode").asText());
        }
        req.user().orders.add(topUp);
        ObjectNode o = ok();
        o.set("data", pgData(req, topUp));
        return o;
    }

    /**
     * The gateway's answer: a payment id and signature for the order's gateway order pay it (money added to the
     * wallet is credited, and the answer names the order it is for); an error is recorded.
     */
    static ObjectNode gatewayAnswer(Req req) {
        String gatewayOrder = req.param("paymentResponse.razorpay_order_id", "");
        ObjectNode order = null;
        for (ObjectNode o : req.user().orders) if (gatewayOrder.equals(o.path("gatewayOrderId").asText())) order = o;
        if (order == null) return error(404, "No such payment");
        ObjectNode named = order.has("nextPackageCode") ? order(req, order.get("nextPackageCode").asText()) : order;
        ObjectNode o = ok().put("packageCode", named.get("orderCode").asText()).put("packageType", packageType(named))
                .put("consult", false).put("makeNextPayment", named != order).put("dLink", "valderix://order/" + named.get("orderCode").asText());
        o.putObject("data").put("packageCode", named.get("orderCode").asText()).put("packageType", packageType(named))
                .put("startedByPUID", req.user().uid);
        if (paid(order)) return o;
        // Any payment id and signature present count as a payment in this stub, whereas with
        // Razorpay the server first checks the signature, an HMAC-SHA256 of the gateway order id
        // and payment id joined by a bar and keyed with the account's secret, before treating the
        // order as paid.
        if (req.has("paymentResponse.razorpay_payment_id") && req.has("paymentResponse.razorpay_signature")) {
            if (WALLET_TOP_UP.equals(packageType(order))) {
                order.put("status", "PLACED").put("paymentId", req.param("paymentResponse.razorpay_payment_id")).put("paidAt", System.currentTimeMillis());
                walletEntry(req, order.get("amountPayable").asInt(), "Money added", order.get("orderCode").asText());
                int bonus = topUpBonus(req, order.get("amountPayable").asInt());
                // the order topped up for spends the ValderixCash its summary showed, not the bonus that lands now
                if (named != order && !paid(named)) named.put("cashUsed", cashUsed(req, named));
                if (bonus > 0) cashEntry(req, bonus, "Money added bonus", order.get("orderCode").asText());
            } else {
                placed(req, order, req.param("paymentResponse.razorpay_payment_id"));
            }
        } else {
            // recorded: the order's result tells that it is not paid
            order.put("lastPaymentError", req.param("error.description", "Payment failed"));
        }
        return o;
    }

    /** The wallet's credits and debits, newest first. */
    static ObjectNode walletStatements(Req req) {
        ObjectNode o = ok();
        o.set("statements", ApiStandIn.toArray(ApiStandIn.page(req, new ArrayList<>(req.user().walletStatements), 10)));
        return o;
    }

    /** The ValderixCash passbook: its credits and spends, newest first. */
    static ObjectNode cashStatements(Req req) {
        ObjectNode o = ok();
        o.set("statements", ApiStandIn.toArray(ApiStandIn.page(req, new ArrayList<>(req.user().cashStatements), 10)));
        return o;
    }

    static ObjectNode paymentStatus(Req req) {
        ObjectNode order = order(req, req.param("orderCode"));
        if (order == null) return error(404, "No such order");
        boolean paid = !"PAYMENT_PENDING".equals(order.get("status").asText()) && !"CANCELLED".equals(order.get("status").asText());
        int earned = paid ? cashEarned(req, order) : 0;
        ObjectNode o = ok().put("orderSuccess", paid).put("valderixCashEarned", earned);
        String type = packageType(order);
        boolean shop = SHOP_ORDER.equals(type);
        String done = shop ? "We will deliver your order soon." : PlanApi.MEMBERSHIP.equals(type) ? "Your Gold membership is active."
                : WALLET_TOP_UP.equals(type) ? "The money is added to your wallet." : "TPOrder".equals(type) ? "The partner goes on with your order."
                : order.get("items").get(0).get("productPackageCode").asText().matches("(SC|IC)-.+") ? "The doctor will answer your question soon."
                : "Your package is active: find it under My packages.";
        ObjectNode sro = o.putObject("orderPaymentStatusSRO")
                .put("title", paid ? (shop ? "Order placed" : "Payment received") : "Payment not received")
                .put("subTitle", "Order " + order.get("orderCode").asText())
                .put("desc", paid ? done : order.path("lastPaymentError").asText("The order is waiting for payment."))
                .put("lcashSubText", "");
        ArrayNode ctas = sro.putArray("subctas");
        // a link the app routes (no screen takes an order link): the shop's medicines; ValderixCash earned is spent there too
        if (shop) ctas.addObject().put("dText", "Continue shopping").put("dLink", "https://www.valderix.com/goodkart/category/medicines");
        if (earned > 0) sro.putObject("lcashCTA").put("dText", "Shop with it").put("dLink", "https://www.valderix.com/goodkart/category/medicines");
        o.putArray("widgets");
        return o;
    }

    static ObjectNode myOrders(Req req) {
        List<JsonNode> list = new ArrayList<>();
        String filter = req.param("osc", "");
        List<ObjectNode> orders = req.user().orders;
        for (int i = orders.size() - 1; i >= 0; i--) {
            ObjectNode order = orders.get(i);
            if (WALLET_TOP_UP.equals(packageType(order))) continue;
            if (!filter.isEmpty() && !filter.equalsIgnoreCase(statusCode(order))) continue;
            ObjectNode row = obj().put("orderCode", order.get("orderCode").asText()).put("orderDate", order.get("created").asLong())
                    .put("status", statusCode(order)).put("whStatus", order.get("status").asText())
                    .put("totalOrderPrice", payable(order))
                    .put("paidAmount", "PAYMENT_PENDING".equals(order.get("status").asText()) ? 0 : payable(order))
                    .put("paymentMode", paidBy(order)).put("cancellable", cancellable(order))
                    .put("redirectUrl", "valderix://order/" + order.get("orderCode").asText()).put("paymentUrl", "").put("reorderUrl", "");
            ArrayNode items = row.putArray("orderItems");
            for (JsonNode item : order.get("items")) {
                items.addObject().put("productName", item.get("productName").asText()).put("productPackageCode", item.get("productPackageCode").asText())
                        .put("mediaUrl", item.get("mediaPath").asText()).put("soldBy", "Valderix");
            }
            list.add(row);
        }
        ObjectNode o = ok();
        o.putObject("data");
        o.set("myOrders", ApiStandIn.toArray(ApiStandIn.page(req, list, 10)));
        ArrayNode filters = o.putArray("orderStatusFilters");
        filters.addObject().put("code", "PPF").put("name", "Payment pending");
        filters.addObject().put("code", "PPP").put("name", "Confirmed");
        filters.addObject().put("code", "CBU").put("name", "Cancelled");
        o.putArray("swanConfiguration");
        return o;
    }

    /** An order's status as the app's order list reads it: payment pending, confirmed, cancelled. */
    static String statusCode(JsonNode order) {
        switch (order.get("status").asText()) {
            case "PAYMENT_PENDING": return "PPF";
            case "CANCELLED":
            case "REFUNDED": return "CBU";
            default: return "PPP";
        }
    }

    /** How the order was paid, by the names the app gives the modes; nothing while it is unpaid. */
    static String paidBy(JsonNode order) {
        String paymentId = order.path("paymentId").asText();
        if (paymentId.isEmpty()) return "";
        if (!"wallet".equals(paymentId)) return modes().get(0).get("name").asText();
        int cash = order.path("cashUsed").asInt(0);
        return cash == 0 ? "Wallet Balance" : cash < payable(order) ? "Wallet Balance + ValderixCash" : "ValderixCash";
    }

    static boolean cancellable(JsonNode order) {
        String s = order.get("status").asText();
        return "PAYMENT_PENDING".equals(s) || "PLACED".equals(s);
    }

    static ObjectNode orderDetail(Req req) {
        ObjectNode order = order(req, req.param("orderCode"));
        if (order == null) return error(404, "No such order");
        State.User u = req.user();
        ObjectNode o = ok().put("code", order.get("orderCode").asText()).put("cancellable", cancellable(order)).put("paymentUrl", "");
        o.putObject("data");
        ObjectNode detail = o.putArray("orderDetails").addObject().put("trackingId", "");
        ArrayNode items = detail.putArray("itemDetails");
        int mrp = 0, sp = 0;
        for (JsonNode item : order.get("items")) {
            int q = item.get("quantity").asInt();
            mrp += item.get("mrp").asInt() * q;
            sp += item.get("price").asInt() * q;
            ObjectNode it = items.addObject().put("productName", item.get("productName").asText()).put("ppCode", item.get("productPackageCode").asText())
                    .put("quantity", q).put("paidAmount", item.get("price").asInt() * q).put("iconUrl", item.get("mediaPath").asText())
                    .put("status", order.get("status").asText()).put("orderDate", order.get("created").asLong())
                    .put("cancellable", cancellable(order)).put("ownerName", "Valderix").put("reorderUrl", "").put("rou", "");
            it.putArray("transitionDetails").addObject().put("tt", order.get("status").asText()).put("td", "").put("cs", true);
        }
        ObjectNode pay = o.putObject("paymentDetail").put("mrp", mrp).put("sp", sp).put("discount", mrp - sp)
                .put("sc", order.get("amountPayable").asInt() - sp).put("ta", payable(order)).put("lc", order.path("cashUsed").asInt(0)).put("ad", order.path("promoDiscount").asInt(0))
                .put("pm", paidBy(order));
        pay.putArray("offers");
        for (ObjectNode a : u.addresses) {
            if (a.get("id").asText().equals(order.get("addressId").asText())) {
                o.putObject("shipTo").put("name", a.path("name").asText()).put("line1", a.path("line1").asText())
                        .put("line2", a.path("line2").asText()).put("city", a.path("city").asText()).put("state", a.path("state").asText())
                        .put("pincode", a.path("pincode").asText()).put("mobile", a.path("phoneNumber").asText()).put("email", a.path("email").asText());
            }
        }
        o.putArray("swanConfiguration");
        return o;
    }

    static ObjectNode cancelOrder(Req req) {
        ObjectNode order = order(req, req.param("orderCode"));
        if (order == null) return error(404, "No such order");
        if (!cancellable(order)) return error(400, "This order can no longer be cancelled");
        order.put("status", "CANCELLED").put("cancellationReason", req.param("cancellationReason", ""));
        return ok();
    }

    static ObjectNode walletSummary(Req req) {
        int balance = wallet(req);
        ObjectNode o = ok();
        o.putObject("data");
        o.putObject("balanceSummary").put("balance", balance).put("walletExists", req.signedIn()).put("pointsPerRupees", "Money added to pay for orders");
        o.putObject("pointsSummary").put("currentPoints", req.user().cash).put("totalPointsEarned", cashTotal(req, "credit")).put("pointsRedeemed", cashTotal(req, "debit"))
                .put("ptsExpiring", 0).put("expiryDays", 0).put("redeemablePercentage", 0).put("walletExists", req.signedIn())
                .put("pointsPerRupees", "1 ValderixCash is worth INR 1").put("faqs", "");
        o.putArray("ecomConfig");
        ObjectNode info = o.putObject("info").put("optionTitle", "").put("nonMemberOffer", "").put("offerExpiry", "");
        info.putArray("faqs");
        // amounts to add, highest first, with the ValderixCash percent of their tier (goldBonus for Gold members); 0 is the user's own amount
        ArrayNode options = info.putArray("options");
        for (JsonNode t : req.state.data.get("app").get("walletTopUps")) {
            String percents = t.get("bonus").asText() + "% ValderixCash, " + t.get("goldBonus").asText() + "% for Gold members";
            options.addObject().put("price", t.get("price").asText()).put("bonus", t.get("bonus").asText()).put("goldBonus", t.get("goldBonus").asText())
                    .put("bonusDesc", "Added to your wallet balance").put("goldBonusDesc", "Added to your wallet balance, with " + t.get("goldBonus").asText() + "% ValderixCash")
                    .put("subDesc", t.get("price").asInt() > 0 ? "with " + percents : "with ValderixCash by the amount's tier").put("bestPrice", "");
        }
        return o;
    }

    static ObjectNode cashSummary(Req req) {
        ObjectNode o = ok().put("currentPoints", req.user().cash).put("totalPointsEarned", cashTotal(req, "credit"))
                .put("pointsRedeemed", cashTotal(req, "debit")).put("ptsExpiring", 0)
                .put("expiryDays", 0).put("redeemablePercentage", 0).put("walletExists", req.signedIn()).put("pointsPerRupees", "1").put("faqs", "");
        o.putObject("data");
        o.putArray("ecomConfig");
        o.putArray("membershipBanners");
        return o;
    }

    static ObjectNode packageCard(State s, JsonNode p) {
        ObjectNode o = obj().put("code", p.get("code").asText()).put("name", p.get("name").asText())
                .put("description", p.get("description").asText()).put("mrp", p.get("mrp").asInt()).put("price", p.get("sp").asInt())
                .put("currencyType", "INR").put("vDisplay", p.get("validity").asText()).put("type", p.path("packageType").asText("MC"))
                .put("paymentUrl", "").put("scheduleEnabled", p.path("audioConsults").asInt(0) > 0).put("medicineIncluded", false)
                .put("validity", p.path("validityDays").asInt(0)).put("textConsultCount", p.path("textConsults").asInt(0))
                .put("audioConsultCount", p.path("audioConsults").asInt(0)).put("videoConsultCount", 0).put("audioVideoDuration", p.path("audioVideoDuration").asInt(0))
                .put("textConsultValidityDays", p.path("textConsults").asInt(0) > 0 ? p.path("validityDays").asInt(0) : 0);
        o.putArray("mediaSROs").addObject().put("type", "IMAGE").put("path", s.url(p.get("image").asText())).put("rmp", "");
        o.putArray("topicSROs");
        // the doctor who offers the package, at the package's clinic or the doctor's first one
        JsonNode d = s.find("doctors", "uid", p.path("doctor").asText("D1"));
        JsonNode clinic = s.find("clinics", "code", p.path("clinic").asText(d.get("clinics").get(0).asText()));
        o.set("profileSRO", CareApi.minProfile(s, d, clinic).put("packageCount", 1));
        ((ObjectNode) o.get("profileSRO")).putArray("clPhotoSROs");
        return o;
    }

    /**
     * A package by code: one of the data file's, or a doctor's online consultation, "SC-<doctor uid>" (one
     * question, at the doctor's online fee) or, for instant-connect doctors, "IC-<doctor uid>".
     */
    static JsonNode findPackage(State s, String code) {
        JsonNode p = s.find("packages", "code", code);
        if (p != null || code == null || !code.matches("(SC|IC)-.+")) return p;
        JsonNode d = s.find("doctors", "uid", code.substring(3));
        if (d == null || (code.startsWith("IC") && !d.get("instant").asBoolean())) return null;
        boolean instant = code.startsWith("IC");
        return ApiStandIn.obj().put("code", code).put("packageType", code.substring(0, 2)).put("doctor", d.get("uid").asText())
                .put("name", (instant ? "Instant consultation with " : "Ask ") + FeedApi.fullName(d))
                .put("mrp", d.get("onlineFee").asInt()).put("sp", d.get("onlineFee").asInt())
                .put("validity", "7 days").put("validityDays", 7).put("textConsults", 1)
                .put("description", instant ? "Connect to the doctor in minutes" : "A private question with follow-ups for 7 days")
                .put("image", d.get("pic").asText());
    }

    /** The packages of a doctor (username: the doctor's consultations too), of the types and speciality asked for. */
    static ObjectNode healthPackages(Req req) {
        State s = req.state;
        List<String> types = new ArrayList<>();
        for (int i = 0; req.has("packageTypes[" + i + "]"); i++) types.add(req.param("packageTypes[" + i + "]"));
        JsonNode doctor = req.has("username") ? CareApi.doctorByUsername(s, req.param("username")) : null;
        if (req.has("username") && doctor == null) return error(404, "No such doctor");
        List<JsonNode> all = new ArrayList<>();
        if (doctor != null) {
            all.add(findPackage(s, "SC-" + doctor.get("uid").asText()));
            if (doctor.get("instant").asBoolean()) all.add(findPackage(s, "IC-" + doctor.get("uid").asText()));
        }
        all.addAll(s.list("packages"));
        List<JsonNode> cards = new ArrayList<>();
        for (JsonNode p : all) {
            String owner = p.path("doctor").asText("D1");
            if (doctor != null && !owner.equals(doctor.get("uid").asText())) continue;
            if (!types.isEmpty() && !types.contains(p.path("packageType").asText("MC"))) continue;
            if (req.has("speciality") && !FeedApi.speciality(s, s.find("doctors", "uid", owner)).equalsIgnoreCase(req.param("speciality"))) continue;
            cards.add(packageCard(s, p));
        }
        ObjectNode o = ok();
        o.set("healthPackages", ApiStandIn.toArray(ApiStandIn.page(req, cards, 10)));
        return o;
    }

    static ObjectNode packageDetail(Req req) {
        JsonNode p = PayApi.findPackage(req.state, req.param("code", req.param("packageCode", "")));
        if (p == null) return error(404, "No such package");
        ObjectNode o = ok().put("bannerUrl", req.state.url(p.get("image").asText()));
        o.putObject("data");
        o.set("packageSRO", packageCard(req.state, p));
        return o;
    }
}
