// Stands in for the backend's billing service (Stripe and Authorize.Net routes), offers and orders.
// No card is ever charged: every payment is declined (HTTP 402, the order's id in the payload for the
// app's retry) unless the test approved it first with BackendServer.markPaid(email, programId), or
// settles the order afterwards with markPaid / markOrderPaid.
package backend;

import static backend.BackendServer.*;
import backend.Accounts.User;
import backend.BackendServer.*;
import com.google.gson.*;
import java.util.*;

final class Billing {
    static final class Order {
        String id, status = "Pending", transactionId, offerCode, provider; // status: Pending | Failed | Success
        int userId, programId; double price, discount; boolean recurring; long date = System.currentTimeMillis();
    }

    static final class Card { String id, masked, type, customer; int userId; }

    private final BackendServer srv;
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final List<Card> cards = new ArrayList<>();
    private final Set<String> approved = new HashSet<>();
    /** Package subscriptions by user id, then package id (a Sub whose programId is the package id; bought only through the test hook markPackagePaid). */
    private final Map<Integer, Map<Integer, Catalogue.Sub>> packageSubs = new HashMap<>();
    private int nextOrder = 1001, nextTx = 1;

    Billing(BackendServer srv) { this.srv = srv; register(srv); }

    // ---- test hooks ----

    void markPaid(String email, int programId) {
        User u = srv.accounts.byEmail(email);
        if (u == null) throw new IllegalArgumentException("no account " + email);
        Order last = null;
        for (Order o : orders.values()) if (o.userId == u.id && o.programId == programId) last = o;
        if (last != null && !last.status.equals("Success")) settle(last);
        else approved.add(u.id + ":" + programId);
    }

    void markOrderPaid(String orderId) {
        Order o = orders.get(orderId);
        if (o == null) throw new IllegalArgumentException("no order " + orderId);
        settle(o);
    }

    void markPackagePaid(String email, int packageId) {
        User u = srv.accounts.byEmail(email);
        if (u == null) throw new IllegalArgumentException("no account " + email);
        pkg(packageId);
        Catalogue.Sub sub = new Catalogue.Sub(packageId, "Subscribed");
        sub.expiry = System.currentTimeMillis() + 30 * Catalogue.DAY;
        sub.autoRenew = true;
        packageSubs.computeIfAbsent(u.id, k -> new LinkedHashMap<>()).put(packageId, sub);
        BackendServer.log("package " + packageId + " paid: user " + u.id + " subscribed");
    }

    private JsonObject pkg(int id) {
        for (JsonObject p : list(srv.data, "packages")) if (i(p, "id") == id) return p;
        throw new IllegalArgumentException("no package " + id);
    }

    /** The member's package subscriptions as getSubscribedProgramsList lists them: a "Package" row (its id as programId) and a package entry. */
    void listPackages(User u, JsonArray subscribed, JsonArray packages) {
        for (Catalogue.Sub sub : packageSubs.getOrDefault(u.id, Map.of()).values()) {
            if (!sub.active()) continue;
            JsonObject p = pkg(sub.programId);
            int sessions = 0;
            for (JsonElement id : p.getAsJsonArray("programIds")) sessions += srv.catalogue.workouts(srv.catalogue.program(id.getAsInt())).size();
            subscribed.add(o("subscriptionType", "Package", "programId", sub.programId, "programName", s(p, "title"), "programCount", p.getAsJsonArray("programIds").size(),
                    "sessionCount", sessions, "programDuration", 30,
                    "subscribedDate", Catalogue.date(sub.started), "programThumbnail", srv.media(s(p, "thumbnail")), "subscriptionOn", sub.autoRenew,
                    "platformType", Catalogue.platform(sub.platformId)));
            packages.add(o("subscriptionPackageId", sub.programId, "title", s(p, "title")));
        }
    }

    private void settle(Order o) {
        o.status = "Success";
        o.transactionId = "TX" + (100000 + nextTx++);
        User u = srv.accounts.byId(o.userId);
        Catalogue.Sub sub = u.subs.get(o.programId);
        if (sub == null || !sub.status.equals("Subscribed")) {
            Catalogue.Sub fresh = new Catalogue.Sub(o.programId, "Subscribed");
            if (sub != null) fresh.completed.putAll(sub.completed);
            sub = fresh;
            u.subs.put(o.programId, sub);
        }
        sub.status = "Subscribed";
        sub.expiry = System.currentTimeMillis() + 30 * Catalogue.DAY;
        sub.autoRenew = o.recurring;
        BackendServer.log("order " + o.id + " paid: user " + o.userId + " subscribed to program " + o.programId);
    }

    String lastOrderStatus(User u, int programId) {
        String st = null;
        if (u != null) for (Order o : orders.values()) if (o.userId == u.id && o.programId == programId) st = o.status;
        return st;
    }

    /** The program's current offers for this user (offers for new users only until a first paid order). */
    JsonArray offers(JsonObject p, User u) {
        boolean newUser = true;
        if (u != null) for (Order o : orders.values()) newUser &= !(o.userId == u.id && o.status.equals("Success"));
        JsonArray out = new JsonArray();
        int k = 0;
        for (JsonObject f : list(p, "offers")) {
            k++;
            if (bool(f, "newUsersOnly") && !newUser) continue;
            double price = f.get("price").getAsDouble(), full = p.get("price").getAsDouble();
            out.add(o("offerMappingId", i(p, "id") * 10 + k, "offerCodeId", i(p, "id") * 10 + k, "offerName", s(f, "name"), "offerCode", s(f, "code"),
                    "offerDuration", o("durationId", 1, "durationPeriod", s(f, "duration")), "offerDurationCount", "1", "offerStartDate", "2020-01-01",
                    "offerEndDate", s(f, "endDate"), "offerMode", "Discount", "offerPrice", o("programPricesId", i(p, "id"), "country", "US", "price", price, "tier", 1),
                    "isNewUser", bool(f, "newUsersOnly"), "offerStatus", "Active", "formattedOfferPrice", Catalogue.money(price),
                    "formattedSavingsAmount", Catalogue.money(full - price)));
        }
        return out;
    }

    private static String str(Req r, String... keys) {
        for (String k : keys) { String v = r.bs(k); if (v != null && !v.isBlank() && !v.equals("0")) return v.trim(); }
        return null;
    }

    /** One charge attempt: the same order is reused on retry (existingOrderID), declined unless approved. */
    private Object charge(Req r, String provider, boolean recurring, String cardRef) {
        User u = r.me();
        String pid = str(r, "programId", "activityId");
        JsonObject p = srv.catalogue.program(pid == null ? -1 : (int) Double.parseDouble(pid));
        int programId = i(p, "id");
        if (bool(p, "free")) throw new Fail(400, "This program is free");
        Catalogue.Sub sub = u.subs.get(programId);
        Order o = orders.get(String.valueOf(str(r, "existingOrderID", "orderId", "referenceId")));
        if (o != null && (o.userId != u.id || o.programId != programId)) o = null;
        if (o != null && o.status.equals("Success")) return new Reply(200, "Payment successful", paymentResponse(o));
        if (sub != null && sub.status.equals("Subscribed") && sub.active()) throw new Fail(409, "You are already subscribed to this program");
        double price = p.get("price").getAsDouble(), discount = 0;
        String code = str(r, "offerCode", "appliedOfferCode"), applied = null;
        if (code != null) {
            for (var f : offers(p, u)) if (code.equalsIgnoreCase(s(f.getAsJsonObject(), "offerCode"))) {
                applied = code; discount = price - f.getAsJsonObject().getAsJsonObject("offerPrice").get("price").getAsDouble();
            }
            if (applied == null) throw new Fail(400, "The offer code is not valid for this program");
        }
        if (o == null) {
            o = new Order();
            o.id = "ORD" + nextOrder++; o.userId = u.id; o.programId = programId; o.provider = provider;
            orders.put(o.id, o);
        }
        o.recurring = recurring; o.price = price; o.discount = discount; o.offerCode = applied;
        BackendServer.log("billing: " + provider + " charge of " + Catalogue.money(o.price - o.discount) + " for order " + o.id + " (card " + cardRef + ")");
        if (approved.remove(u.id + ":" + programId)) {
            settle(o);
            return new Reply(200, "Payment successful", paymentResponse(o));
        }
        o.status = "Failed";
        throw new Fail(402, "Your card was declined. Please try another card.", paymentResponse(o));
    }

    private static JsonObject paymentResponse(Order o) {
        boolean ok = o.status.equals("Success");
        return o("orderId", o.id, "transactionId", o.transactionId, "responseCode", ok ? "1" : "2", "transactionStatus", ok ? "Approved" : "Declined");
    }

    private Card card(User u, String id, String provider) {
        for (Card c : cards) if (c.userId == u.id && c.id.equals(id)) return c;
        Card c = new Card();
        c.userId = u.id; c.id = id; c.customer = provider + "-CUS" + u.id; c.type = "Card";
        c.masked = "XXXX" + (id.length() >= 4 ? id.substring(id.length() - 4) : id);
        cards.add(c);
        return c;
    }

    private List<Card> cardsOf(User u, String provider) {
        List<Card> out = new ArrayList<>();
        for (Card c : cards) if (c.userId == u.id && c.customer.startsWith(provider)) out.add(c);
        return out;
    }

    private void cancel(Req r) {
        Catalogue.Sub sub = r.me().subs.get(r.qi("programId", -1));
        if (sub == null || !sub.status.equals("Subscribed")) throw new Fail(404, "No subscription to cancel");
        sub.autoRenew = false;
    }

    private void register(BackendServer s) {
        s.route("GET", "/v1/discounts/getProgramOffers", true, r -> o("currentOffers", offers(srv.catalogue.program(r.qi("programId", -1)), r.user)));
        // Stripe
        s.route("GET", "/v1/payment/stripe/getUserSavedCards", false, r -> {
            JsonArray out = new JsonArray();
            for (Card c : cardsOf(r.me(), "STRIPE")) out.add(o("paymentMethodId", c.id, "maskedCardNumber", c.masked, "cardType", c.type));
            return o("customerId", "STRIPE-CUS" + r.me().id, "savedCards", out);
        });
        s.route("POST", "/v1/payment/stripe/saveCustomerAndPaymentMethod", false, r -> {
            String pm = r.q("paymentMethodId");
            if (pm == null || pm.isBlank()) throw new Fail(400, "paymentMethodId is required");
            card(r.me(), pm, "STRIPE");
            return new Reply(200, "Card saved", o("orderId", null));
        });
        s.route("POST", "/v1/payment/stripe/createCustomerAndDoPaymentInStripe", false, r -> {
            String pm = str(r, "paymentMethodId");
            if (pm == null) throw new Fail(400, "paymentMethodId is required");
            card(r.me(), pm, "STRIPE");
            return charge(r, "Stripe", r.bb("isRecurring"), pm); // one-time unless the member chose auto-renew
        });
        s.route("GET", "/v1/payment/stripe/cancelStripeSubscription", false, r -> { cancel(r); return new Reply(200, "Your subscription will not renew", null); });
        s.route("GET", "/v1/payment/stripe/subscriptionPackage/cancelStripeSubscription", false, r -> {
            Catalogue.Sub sub = packageSubs.getOrDefault(r.me().id, Map.of()).get(r.qi("subscriptionPackageId", -1));
            if (sub == null || !sub.active()) throw new Fail(404, "No such subscription package");
            sub.autoRenew = false;
            return new Reply(200, "Your package will not renew", null);
        });
        // Authorize.Net
        s.route("GET", "/v1/payment/getCustomerSavedCardData", false, r -> {
            JsonArray out = new JsonArray();
            for (Card c : cardsOf(r.me(), "ANET")) out.add(o("paymentProfileId", c.id, "maskedCardNumber", c.masked, "cardType", c.type, "maskedExpirationDate", "XXXX"));
            return o("customerProfileId", "ANET-CUS" + r.me().id, "merchantCustomerId", "M" + r.me().id, "paymentProfileList", out);
        });
        s.route("POST", "/v1/member/initiateRecurringSubscriptionByCard", false, r -> {
            Object out = charge(r, "Authorize.Net", true, "opaque data");
            String n = str(r, "cardNumber"); // reached only when approved: the card is kept for renewals
            card(r.me(), "PP" + (cards.size() + 1), "ANET").masked = "XXXX" + (n != null && n.length() >= 4 ? n.substring(n.length() - 4) : "0000");
            return out;
        });
        s.route("POST", "/v1/member/initiateOneTimeProgramSubscriptionUsingCard", false, r -> charge(r, "Authorize.Net", false, "opaque data"));
        s.route("POST", "/v1/member/initiateRecurringProgramSubscriptionUsingPaymentProfile", false, r -> charge(r, "Authorize.Net", true, savedProfile(r)));
        s.route("POST", "/v1/member/initiateOneTimeProgramSubscriptionUsingPaymentProfile", false, r -> charge(r, "Authorize.Net", false, savedProfile(r)));
        s.route("POST", "/v1/member/cancelRecurringProgramSubscription", false, r -> { cancel(r); return new Reply(200, "Your subscription will not renew", null); });
        // orders
        s.route("GET", "/v1/order/getOrderHistory", false, r -> {
            List<JsonObject> all = new ArrayList<>();
            for (Order o : orders.values()) if (o.userId == r.me().id) all.add(0, o("orderId", o.id, "programName", s(srv.catalogue.program(o.programId), "title"),
                    "orderStatus", o.status, "orderDate", Catalogue.date(o.date), "canReOrder", !o.status.equals("Success"), "orderDateTimeStamp", o.date,
                    "subscriptionType", "Program"));
            return paged(r, "orders", all, 20);
        });
        s.route("POST", "/v1/order/getOrderDetail", false, r -> {
            Order o = orders.get(r.q("orderId", ""));
            if (o == null || o.userId != r.me().id) throw new Fail(404, "Order not found");
            JsonObject p = srv.catalogue.program(o.programId);
            Catalogue.Sub sub = r.me().subs.get(o.programId);
            boolean ok = o.status.equals("Success");
            return o("orderId", o.id, "programName", s(p, "title"), "programId", o.programId, "subscribedViaPlatformId", 1, "orderStatus", o.status,
                    "thumbnailUrl", srv.media(s(p, "thumbnail")), "purchasedDate", Catalogue.date(o.date), "transactionId", o.transactionId,
                    "price", Catalogue.money(o.price), "formattedPrice", Catalogue.money(o.price), "orderTotal", Catalogue.money(o.price - o.discount),
                    "formattedOrderTotal", Catalogue.money(o.price - o.discount), "instructorName", srv.catalogue.instructorName(p),
                    "duration", srv.catalogue.durationName(p), "totalRenewalCount", 0, "currentStatus", sub == null ? "Not subscribed" : sub.state(),
                    "doHaveReceiptURl", false, "nextRenewalDate", ok && o.recurring && sub != null ? Catalogue.date(sub.expiry) : null,
                    "nextRenewalDateTimeStamp", ok && o.recurring && sub != null ? sub.expiry : 0, "autoRenewal", sub != null && sub.autoRenew,
                    "orderSuccess", ok, "isOrderUnderProcessing", o.status.equals("Pending"), "purchasedDateTimeStamp", o.date,
                    "isTransactionRefunded", false, "refundedDateTimeStamp", 0,
                    "orderDiscountDetails", o.offerCode == null ? null : o("offerName", o.offerCode, "offerCode", o.offerCode,
                            "discountAmount", (int) Math.round(o.discount), "formattedDiscountAmount", Catalogue.money(o.discount)));
        });
    }

    private String savedProfile(Req r) {
        String id = str(r, "customerPaymentProfileId");
        for (Card c : cardsOf(r.me(), "ANET")) if (c.id.equals(id)) return id;
        throw new Fail(400, "Unknown saved card");
    }
}
