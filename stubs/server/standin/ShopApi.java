/*
 * Part of the stand-in API server (see ApiStandIn): the shop (GoodKart) home, categories and product widgets,
 * product search and detail, pincode serviceability, the cart, delivery addresses and cart checkout.
 * Prices and stock come from the data file; the cart and addresses are kept per user.
 */
package standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;

import static standin.ApiStandIn.arr;
import static standin.ApiStandIn.error;
import static standin.ApiStandIn.obj;
import static standin.ApiStandIn.ok;

final class ShopApi {

    static final int MAX_QUANTITY = 10;
    static final int FREE_SHIPPING_FROM = 500;
    static final int SHIPPING_CHARGE = 50;

    private ShopApi() {
    }

    static void register(Map<String, Function<Req, ObjectNode>> r) {
        r.put("v2/goodkart", ShopApi::config);
        r.put("goodkart/all/categories", ShopApi::categories);
        r.put("prd/wdgt/get", ShopApi::widgets);
        r.put("search/product/packages", ShopApi::search);
        r.put("v2/pd/page/details", ShopApi::productDetail);
        r.put("checkServiceability", ShopApi::serviceability);
        r.put("rio/add/cart/item", ShopApi::addToCart);
        r.put("remove/cart/item", ShopApi::removeFromCart);
        r.put("rio/get/cart/detail", ShopApi::cartDetail);
        r.put("person/address/get", ShopApi::addresses);
        r.put("person/address/add/update", ShopApi::saveAddress);
        r.put("person/address/remove", ShopApi::removeAddress);
        r.put("rio/map/address/to/cart", ShopApi::mapAddress);
        r.put("checkout/cart", ShopApi::checkout);
    }

    static int itemCount(State.User u) {
        int n = 0;
        for (ObjectNode item : u.cart) n += item.get("quantity").asInt();
        return n;
    }

    static String cartId(State.User u) {
        return "C" + u.uid;
    }

    private static ArrayNode categoryList(State s) {
        ArrayNode cats = arr();
        for (JsonNode c : s.list("productCategories")) {
            ObjectNode cat = c.deepCopy();
            cat.put("iconPath", s.url(c.get("iconPath").asText()));
            cats.add(cat);
        }
        return cats;
    }

    static ObjectNode config(Req req) {
        State s = req.state;
        ObjectNode o = ok();
        o.putObject("data");
        ObjectNode details = o.putObject("categoryDetails").put("name", "Shop by category").put("type", "GRID");
        details.set("categories", categoryList(s));
        ArrayNode ecom = o.putArray("ecomConfig");
        for (JsonNode w : s.list("productWidgets")) {
            ecom.addObject().put("code", w.get("code").asText()).put("hUrl", "goodkart").put("kIds", "").put("theme", "#E8F5E9");
        }
        o.putArray("swanConfiguration");
        return o;
    }

    static ObjectNode categories(Req req) {
        ObjectNode o = ok();
        o.putObject("data");
        ObjectNode details = o.putObject("categoryDetails").put("name", "All categories").put("type", "LIST");
        details.set("categories", categoryList(req.state));
        return o;
    }

    static ObjectNode media(State s, JsonNode p) {
        return obj().put("mediaType", "IMAGE").put("mimeType", "image/png").put("mediaPath", s.url(p.get("image").asText()))
                .put("thumbnailPath", s.url(p.get("image").asText())).put("downloadPath", s.url(p.get("image").asText()))
                .put("rmp", s.url(p.get("image").asText())).put("source", "SERVER").put("duration", 0);
    }

    static String discount(JsonNode p) {
        int mrp = p.get("mrp").asInt(), sp = p.get("sp").asInt();
        return mrp > sp ? Math.round(100.0 * (mrp - sp) / mrp) + "% off" : "";
    }

    /** A product as the widgets' productInfo cards carry it. */
    static ObjectNode productCard(State s, JsonNode p) {
        ObjectNode o = obj().put("name", p.get("name").asText()).put("brand", p.get("brand").asText())
                .put("mrp", String.valueOf(p.get("mrp").asInt())).put("sp", String.valueOf(p.get("sp").asInt()))
                .put("discount", discount(p)).put("outOfStock", p.get("stock").asInt() <= 0).put("offerProduct", false)
                .put("url", "https://www.valderix.com/goodkart/product/" + p.get("code").asText()).put("prodDesc1", p.get("desc").asText())
                .put("gf", "").put("code", p.get("code").asText());
        o.set("media", media(s, p));
        return o;
    }

    /** The product widgets asked for by codes[i] (all when none is given). */
    static ObjectNode widgets(Req req) {
        State s = req.state;
        ObjectNode o = ok();
        o.putObject("data");
        ArrayNode out = o.putArray("productWidgets");
        int max = req.intParam(10, "maxResults");
        for (JsonNode w : s.list("productWidgets")) {
            boolean wanted = !req.has("codes[0]");
            for (int i = 0; req.has("codes[" + i + "]"); i++) wanted |= w.get("code").asText().equals(req.param("codes[" + i + "]"));
            if (!wanted) continue;
            ObjectNode widget = out.addObject().put("code", w.get("code").asText()).put("lt", "A")
                    .put("mh", w.get("mh").asText()).put("msh", w.get("msh").asText()).put("mhc", "#202020")
                    .put("showLC", false).put("stb", false).put("expiryTime", 0).put("vAllUrl", "goodkart/widget/" + w.get("code").asText());
            ArrayNode info = widget.putArray("productInfo");
            for (JsonNode code : w.get("products")) {
                JsonNode p = s.find("products", "code", code.asText());
                if (p != null && info.size() < max) info.add(productCard(s, p));
            }
        }
        return o;
    }

    /** Products whose name, brand or category contains searchWord, grouped by category. */
    static ObjectNode search(Req req) {
        State s = req.state;
        String word = req.param("searchWord", req.param("keyword", "")).toLowerCase(Locale.ROOT);
        ObjectNode o = ok();
        o.putObject("data");
        ArrayNode result = o.putArray("searchResult");
        for (JsonNode c : s.list("productCategories")) {
            ArrayNode pkgs = arr();
            for (JsonNode p : s.list("products")) {
                if (!p.get("category").asText().equals(c.get("categoryCode").asText())) continue;
                String text = (p.get("name").asText() + " " + p.get("brand").asText() + " " + c.get("name").asText()).toLowerCase(Locale.ROOT);
                if (!word.isEmpty() && !text.contains(word)) continue;
                ObjectNode pkg = pkgs.addObject().put("code", p.get("code").asText()).put("displayName", p.get("name").asText())
                        .put("redirectUrl", "https://www.valderix.com/goodkart/product/" + p.get("code").asText());
                pkg.set("media", media(s, p));
            }
            if (pkgs.size() > 0) {
                result.addObject().put("name", c.get("name").asText()).put("type", "PRODUCT").set("packageDetails", pkgs);
            }
        }
        return o;
    }

    static JsonNode product(Req req) {
        String code = req.param("productPackageCode", req.param("productCode", req.param("code", "")));
        if (code.isEmpty() && req.has("pageUrl")) {
            String url = req.param("pageUrl");
            code = url.substring(url.lastIndexOf('/') + 1);
        }
        return req.state.find("products", "code", code);
    }

    static ObjectNode productDetail(Req req) {
        State s = req.state;
        JsonNode p = product(req);
        if (p == null) return error(404, "This product is no longer available");
        State.User u = req.user();
        ObjectNode inCart = cartItem(u, p.get("code").asText());
        ObjectNode o = ok();
        o.putObject("data");
        ObjectNode d = o.putObject("productDetails").put("name", p.get("name").asText()).put("packageCode", p.get("code").asText())
                .put("ownerCode", p.get("brand").asText()).put("mrp", p.get("mrp").asInt()).put("sp", p.get("sp").asInt())
                .put("discount", discount(p).replace(" off", "")).put("productDesc", p.get("desc").asText()).put("outOfStock", p.get("stock").asInt() <= 0)
                .put("maxQuantity", Math.min(MAX_QUANTITY, Math.max(0, p.get("stock").asInt())))
                .put("quantity", inCart == null ? 0 : inCart.get("quantity").asInt()).put("presentInCart", inCart != null)
                .put("cartId", cartId(u)).put("codAvailable", true).put("shippingCharges", p.get("sp").asInt() >= FREE_SHIPPING_FROM ? 0 : SHIPPING_CHARGE)
                .put("pageUrl", "goodkart/product/" + p.get("code").asText()).put("preSlugUrl", "goodkart/product/" + p.get("code").asText())
                .put("rating", p.get("rating").asDouble()).put("label", "").put("goldOffer", false).put("adch", false);
        d.putArray("media").add(media(s, p));
        d.putArray("attributes");
        d.putArray("offersDetails");
        d.putArray("linkedProductPackageDetailsSRO");
        o.put("pageUrl", "goodkart/product/" + p.get("code").asText()).put("alternateProduct", false).put("sample", false);
        o.putArray("additionalproductDetails");
        o.putArray("mfDetails");
        return o;
    }

    /** The units of the product in all users' paid orders. */
    static int bought(State s, String code) {
        int units = 0;
        for (State.User u : s.byUid.values()) {
            for (ObjectNode order : u.orders) {
                if (!PayApi.paid(order)) continue;
                for (JsonNode item : order.get("items")) if (item.get("productPackageCode").asText().equals(code)) units += item.get("quantity").asInt();
            }
        }
        return units;
    }

    /** Whether the pincode is one the store delivers to and the products asked for are in stock. */
    static ObjectNode serviceability(Req req) {
        String pin = req.param("pinCode", req.param("pincode", ""));
        boolean ok = false;
        for (JsonNode p : req.state.list("serviceablePincodes")) ok |= p.asText().equals(pin);
        for (int i = 0; ok && req.has("productPackagesCode[" + i + "]"); i++) {
            JsonNode p = req.state.find("products", "code", req.param("productPackagesCode[" + i + "]"));
            ok = p != null && p.get("stock").asInt() > 0;
        }
        return ok().put("serviceable", ok);
    }

    static ObjectNode cartItem(State.User u, String code) {
        for (ObjectNode item : u.cart) if (item.get("productPackageCode").asText().equals(code)) return item;
        return null;
    }

    /** Sets an item's quantity ("quantity"), or adds each of productPackageCodes[i] once. */
    static ObjectNode addToCart(Req req) {
        State s = req.state;
        State.User u = req.user();
        if (req.has("productPackageCodes[0]")) {
            for (int i = 0; req.has("productPackageCodes[" + i + "]"); i++) {
                JsonNode p = s.find("products", "code", req.param("productPackageCodes[" + i + "]"));
                if (p == null) return error(404, "This product is no longer available");
                if (p.get("stock").asInt() <= 0) return error(400, p.get("name").asText() + " is out of stock");
                if (cartItem(u, p.get("code").asText()) == null) u.cart.add(newItem(p, 1));
            }
            return cart(req, u);
        }
        JsonNode p = product(req);
        if (p == null) return error(404, "This product is no longer available");
        int quantity = req.intParam(1, "quantity");
        int max = Math.min(MAX_QUANTITY, p.get("stock").asInt());
        if (quantity > max) return error(400, max <= 0 ? p.get("name").asText() + " is out of stock" : "Only " + max + " can be ordered");
        ObjectNode item = cartItem(u, p.get("code").asText());
        if (quantity <= 0) {
            if (item != null) u.cart.remove(item);
        } else if (item == null) {
            u.cart.add(newItem(p, quantity));
        } else {
            item.put("quantity", quantity);
        }
        return cart(req, u);
    }

    private static ObjectNode newItem(JsonNode p, int quantity) {
        return obj().put("productPackageCode", p.get("code").asText()).put("quantity", quantity);
    }

    static ObjectNode removeFromCart(Req req) {
        State.User u = req.user();
        ObjectNode item = cartItem(u, req.param("productPackageCode", ""));
        if (item == null) return error(404, "This item is not in the cart");
        u.cart.remove(item);
        return cart(req, u);
    }

    static ObjectNode cartDetail(Req req) {
        return cart(req, req.user());
    }

    /** The cart with its totals: price, MRP, discount, shipping (free from 500) and amount payable. */
    static ObjectNode cart(Req req, State.User u) {
        State s = req.state;
        ObjectNode o = ok();
        o.putObject("data");
        ObjectNode cd = o.putObject("cartDetails").put("cartId", cartId(u));
        ArrayNode items = cd.putArray("cartItems");
        int mrp = 0, price = 0;
        for (ObjectNode item : u.cart) {
            JsonNode p = s.find("products", "code", item.get("productPackageCode").asText());
            int q = item.get("quantity").asInt();
            mrp += p.get("mrp").asInt() * q;
            price += p.get("sp").asInt() * q;
            items.addObject().put("productPackageCode", p.get("code").asText()).put("productName", p.get("name").asText())
                    .put("quantity", q).put("maxQuantity", Math.min(MAX_QUANTITY, p.get("stock").asInt()))
                    .put("mrp", p.get("mrp").asInt()).put("price", p.get("sp").asInt())
                    .put("mediaPath", s.url(p.get("image").asText())).put("outOfStock", p.get("stock").asInt() <= 0)
                    .put("serviceable", true).put("memOfferType", false).put("expiry", 0);
        }
        int shipping = price == 0 || price >= FREE_SHIPPING_FROM ? 0 : SHIPPING_CHARGE;
        cd.put("mrp", mrp).put("price", price).put("totalSellingPrice", price).put("discount", mrp - price)
                .put("shippingCharge", shipping).put("amountPayable", price + shipping).put("lybarteCash", 0);
        cd.putObject("valderixCashEarned").put("value", 0).put("tnc", "");
        if (u.profile.hasNonNull("cartAddressId")) cd.put("personAddressId", u.profile.get("cartAddressId").asText());
        o.put("totalItems", itemCount(u)).put("lcPointsToApply", Math.min(u.cash, price + shipping));
        return o;
    }

    static ObjectNode addresses(Req req) {
        ObjectNode o = ok();
        o.putObject("data");
        o.set("personAddresses", ApiStandIn.toArray(req.user().addresses));
        return o;
    }

    private static final String[] ADDRESS_FIELDS = {"name", "phoneNumber", "line1", "line2", "city", "state", "pincode",
            "country", "email", "tag", "localityId", "latitude", "longitude"};

    /** Adds an address, or updates the one with the given id; answers with all of the user's addresses. */
    static ObjectNode saveAddress(Req req) {
        if (!req.signedIn()) return error(401, "Please sign in again");
        State.User u = req.user();
        if (!req.has("line1") || !req.has("pincode")) return error(400, "Please enter the address and pincode");
        if (!req.param("pincode").matches("[0-9]{6}")) return error(400, "Please enter a valid pincode");
        ObjectNode a = null;
        if (req.has("id")) {
            for (ObjectNode x : u.addresses) if (x.get("id").asText().equals(req.param("id"))) a = x;
            if (a == null) return error(404, "No such address");
        } else {
            a = obj().put("id", Integer.parseInt(req.state.newId(""))).put("personId", u.uid.hashCode() & 0xFFFF);
            u.addresses.add(a);
        }
        for (String f : ADDRESS_FIELDS) if (req.params.containsKey(f)) a.put(f, req.param(f));
        // the app sends no state: the city's, else the city itself
        JsonNode city = req.state.find("cities", "name", a.path("city").asText(null));
        if (!req.has("state") && a.has("city")) a.put("state", city != null ? city.get("state").asText() : a.get("city").asText());
        return addresses(req);
    }

    static ObjectNode removeAddress(Req req) {
        Iterator<ObjectNode> it = req.user().addresses.iterator();
        while (it.hasNext()) {
            if (it.next().get("id").asText().equals(req.param("id", ""))) {
                it.remove();
                return ok();
            }
        }
        return error(404, "No such address");
    }

    static ObjectNode mapAddress(Req req) {
        State.User u = req.user();
        String id = req.param("personAddressId", req.param("addressId", ""));
        for (ObjectNode a : u.addresses) {
            if (a.get("id").asText().equals(id)) {
                u.profile.put("cartAddressId", id);
                return ok();
            }
        }
        return error(404, "No such address");
    }

    /** Turns the cart into an unpaid order (payment goes through the payment stand-in); the cart empties. */
    static ObjectNode checkout(Req req) {
        State.User u = req.user();
        if (u.cart.isEmpty()) return error(400, "Your cart is empty");
        if (!u.profile.hasNonNull("cartAddressId")) return error(400, "Please choose a delivery address");
        ObjectNode cart = (ObjectNode) cart(req, u).get("cartDetails");
        String orderId = req.state.newId("");
        ObjectNode order = obj().put("orderId", orderId).put("orderCode", "OD" + orderId).put("status", "PAYMENT_PENDING").put("created", System.currentTimeMillis())
                .put("amountPayable", cart.get("amountPayable").asInt()).put("addressId", u.profile.get("cartAddressId").asText());
        order.set("items", cart.get("cartItems"));
        u.orders.add(order);
        u.cart.clear();
        return ok().put("orderId", orderId).put("orderCode", "OD" + orderId)
                .put("amountPayable", String.valueOf(cart.get("amountPayable").asInt()))
                .put("totalMrp", String.valueOf(cart.get("mrp").asInt()))
                .put("totalSellingPrice", String.valueOf(cart.get("totalSellingPrice").asInt()))
                .put("discount", String.valueOf(cart.get("discount").asInt()))
                .put("shippingCharge", String.valueOf(cart.get("shippingCharge").asInt()))
                .put("lybarteCash", "0").put("valderixCashEarned", "0").put("keyId", "rzp_standin")
                .put("paymentModes", "ONLINE").put("redirectUrl", "");
    }
}
