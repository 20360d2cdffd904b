// Stand-in for the shop's servers (test/run only): the in-memory store, seeded from stubs/server/seed.json.
package com.dordetor.stub;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Everything the stand-in server knows: the seeded users, stores, categories, products and
 * vouchers, plus what the app changes at run time (sessions, carts, orders, addresses, watchlists,
 * followed stores, reviews, questions, seller ratings, private messages). Callers hold the store's
 * lock while they use it.
 */
final class Store {
    static final long TOKEN_SECONDS = 3600;

    static final class User {
        String username, password, email, fullname, phone, gender, birthday;
        Shop store;
        boolean verified;
        String loginToken = "";
    }

    static final class Shop {
        String name, about, address, city, postcode, delivery, terms, policy, hours, color, joined;
        int state;
        /** A vacation notice: away from awayIn days on, for awayDays days (none when awayDays is 0). */
        int awayIn, awayDays;
        boolean official, star, collect, paypal;
        List<String> banks = new ArrayList<>();
        double lat, lng;
    }

    static final class Category {
        int id, parent;
        String name;
    }

    static final class Product {
        long id;
        String title, seller, brand, condition, desc, color, start;
        int cat, qty, sold, hits, state, images, shipDays = 2;
        double price, normal, shipping;
        boolean freeShip;
        List<Variant> variants = new ArrayList<>();
        /** An e-voucher: the outlets that redeem it, their hours (in the app's shape) and its days of validity. */
        List<Map<String, Object>> outlets = new ArrayList<>(), hours = new ArrayList<>();
        int validity;
        /** "Sale" (fixed price) or "Std" (an auction: bids from its price, the highest bid and bidder, the increment; sold counts its bids). */
        String type = "Sale", bidder = "";
        double bid, increment;
        /** How many days the listing runs from its start. */
        int days = 3650;
    }

    static final class Variant {
        int id, qty;
        String name;
        double price;
    }

    static final class Newsletter {
        String id, header, bgcolor;
        List<NlSection> sections = new ArrayList<>();
    }

    static final class NlSection {
        String banner;
        int cat;
    }

    static final class Voucher {
        String code, type, discountType, desc, seller, start, end;
        double value, min;
    }

    static final class Center {
        int id;
        String name, street, city, postcode, state, open, close;
        double lat, lng;
    }

    /** A closed auction won by a buyer: its transaction id, the price it closed at, its state ("Buyer Paid", "Completed"...). */
    static final class Auction {
        int id, qty, days;
        long product;
        String buyer, seller, status;
        double price, shipping;
    }

    static final class CartLine {
        int id, variant, qty;
        long product;
        double price;
        /** A bundle item: the cart line of the product whose bundle it came with, and its bundle detail id. */
        int parent, detail;
    }

    /** A seller's bundle offered on a product's page: other products at a bundle price. */
    static final class Bundle {
        int id;
        long product;
        String start, end;
        List<BundleItem> items = new ArrayList<>();
    }

    static final class BundleItem {
        int detail, limit;
        long product;
        double price;
    }

    static final class Order {
        int id, master;
        String buyer, seller, status = "C", remark = "", coupon = "", payment = "", paymentRef = "",
                tracking = "", courier = "", shippingType = "S";
        long date, paidDate, shippedDate;
        double shipping, discount, adjustment;
        boolean received, buyerRated;
        Map<String, Object> address;
        List<CartLine> lines = new ArrayList<>();
        List<Ecode> ecodes = new ArrayList<>();
    }

    /** One e-voucher code of an order line: "A" active, "R" redeemed. */
    static final class Ecode {
        int id, line;
        String code, status = "A";
        long redeemed;
    }

    static final class Review {
        int id, rating, orderDetail;
        long product, date;
        String buyer, seller, title, text, reply = "";
        /** The photos sent with the review (the bytes the app uploaded). */
        List<byte[]> photos = new ArrayList<>();
    }

    static final class Question {
        int thread, detail;
        long product, qdate, adate;
        String seller, user, question, answer = "", category = "P";
    }

    static final class Rating {
        int id, orderId;
        long date;
        String from, to, title, rating, deliverOnTime, listingAccuracy, tradeAgain, reply = "";
    }

    static final class Message {
        int id;
        String from, to, body, subject;
        long date;
    }

    static final class PmThread {
        int id;
        String from, to, subject, reference = "";
        List<Message> messages = new ArrayList<>();
    }

    private static final class Seed {
        List<User> users = new ArrayList<>();
        List<Category> categories = new ArrayList<>();
        List<Product> products = new ArrayList<>();
        List<Voucher> vouchers = new ArrayList<>();
        List<Newsletter> newsletters = new ArrayList<>();
        List<Center> centers = new ArrayList<>();
        List<Bundle> bundles = new ArrayList<>();
        List<Map<String, Object>> reviews = new ArrayList<>(), qna = new ArrayList<>(), messages = new ArrayList<>();
        List<Rating> ratings = new ArrayList<>();
        List<Map<String, Object>> orders = new ArrayList<>();
        List<Auction> auctions = new ArrayList<>();
    }

    final Map<String, User> users = new LinkedHashMap<>();
    final List<Category> categories;
    final Map<Long, Product> products = new LinkedHashMap<>();
    final List<Voucher> vouchers;
    final List<Newsletter> newsletters;
    final List<Center> centers;
    final List<Bundle> bundles;
    final List<Auction> auctions;

    /** access token -> {user, expiry}; refresh token -> user; login cookie -> user. */
    final Map<String, Object[]> accessTokens = new HashMap<>();
    final Map<String, String> refreshTokens = new HashMap<>();
    final Map<String, String> cookies = new HashMap<>();

    final Map<String, List<CartLine>> carts = new HashMap<>();
    final List<Order> orders = new ArrayList<>();
    final Map<String, List<Map<String, Object>>> addresses = new HashMap<>();
    final Map<String, LinkedHashSet<Long>> watchlists = new HashMap<>();
    final Map<String, LinkedHashSet<String>> follows = new HashMap<>();
    final List<Review> reviews = new ArrayList<>();
    final List<Question> questions = new ArrayList<>();
    final List<Rating> ratings = new ArrayList<>();
    final List<PmThread> threads = new ArrayList<>();
    final Map<String, String> phoneCodes = new HashMap<>();
    int nextId = 1000;

    private Store(Seed seed) {
        for (User u : seed.users) {
            users.put(u.username.toLowerCase(), u);
        }
        categories = seed.categories;
        for (Product p : seed.products) {
            products.put(p.id, p);
        }
        vouchers = seed.vouchers;
        newsletters = seed.newsletters;
        centers = seed.centers;
        bundles = seed.bundles;
        auctions = seed.auctions;
        long now = System.currentTimeMillis();
        for (Map<String, Object> r : seed.reviews) {
            Review review = new Review();
            review.id = ++nextId;
            review.product = ((Number) r.get("product")).longValue();
            review.buyer = (String) r.get("user");
            review.seller = products.get(review.product).seller;
            review.rating = ((Number) r.get("rating")).intValue();
            review.title = (String) r.get("title");
            review.text = (String) r.get("text");
            review.date = now - 86400000L * 3;
            reviews.add(review);
        }
        for (Map<String, Object> q : seed.qna) {
            Question question = new Question();
            question.thread = ++nextId;
            question.detail = ++nextId;
            question.product = ((Number) q.get("product")).longValue();
            question.seller = products.get(question.product).seller;
            question.user = (String) q.get("user");
            question.question = (String) q.get("question");
            question.answer = (String) q.getOrDefault("answer", "");
            question.qdate = now - 86400000L * 2;
            question.adate = question.answer.isEmpty() ? 0 : now - 86400000L;
            questions.add(question);
        }
        for (Rating x : seed.ratings) {
            x.id = ++nextId;
            x.date = now - 86400000L * 5;
            ratings.add(x);
        }
        for (Map<String, Object> so : seed.orders) {
            // a past order: {buyer, seller, status, days (ago), lines [[product, variant, qty]], address {..}, courier, tracking}
            Order o = new Order();
            o.id = ++nextId;
            o.master = o.id;
            o.buyer = (String) so.get("buyer");
            o.seller = (String) so.get("seller");
            o.status = (String) so.get("status");
            o.date = now - 86400000L * ((Number) so.get("days")).longValue();
            o.paidDate = o.status.matches("P|S|CD") ? o.date + 3600000L : 0;
            o.shippedDate = o.status.equals("S") || o.status.equals("CD") ? o.date + 86400000L : 0;
            o.received = o.status.equals("CD");
            o.tracking = (String) so.getOrDefault("tracking", "");
            o.courier = (String) so.getOrDefault("courier", "");
            o.payment = (String) so.getOrDefault("payment", "");
            @SuppressWarnings("unchecked")
            Map<String, Object> address = (Map<String, Object>) so.get("address");
            o.address = address;
            @SuppressWarnings("unchecked")
            List<List<Number>> lines = (List<List<Number>>) so.get("lines");
            for (List<Number> l : lines) {
                CartLine line = new CartLine();
                line.id = ++nextId;
                line.product = l.get(0).longValue();
                line.variant = l.get(1).intValue();
                line.qty = l.get(2).intValue();
                line.price = price(products.get(line.product), line.variant);
                o.shipping += products.get(line.product).shipping;
                o.lines.add(line);
            }
            if (o.paidDate > 0) {
                issueEcodes(o);
            }
            orders.add(o);
        }
        for (Map<String, Object> pm : seed.messages) {
            PmThread t = new PmThread();
            t.id = ++nextId;
            t.from = (String) pm.get("from");
            t.to = (String) pm.get("to");
            t.subject = (String) pm.get("subject");
            Message msg = new Message();
            msg.id = ++nextId;
            msg.from = t.from;
            msg.to = t.to;
            msg.subject = t.subject;
            msg.body = (String) pm.get("body");
            msg.date = now - 86400000L;
            t.messages.add(msg);
            threads.add(t);
        }
    }

    static Store load(String path) throws IOException {
        try (Reader r = Files.newBufferedReader(Paths.get(path), StandardCharsets.UTF_8)) {
            return new Store(new Gson().fromJson(r, Seed.class));
        }
    }

    int id() {
        return ++nextId;
    }

    User user(String name) {
        return name == null ? null : users.get(name.replace("@1", "").toLowerCase());
    }

    /** The user whose password matches, by user name or e-mail; null otherwise. */
    User check(String name, String password) {
        User u = user(name);
        if (u == null) {
            for (User x : users.values()) {
                if (x.email.equalsIgnoreCase(name)) {
                    u = x;
                }
            }
        }
        return u != null && u.password.equals(password) ? u : null;
    }

    /** A new legacy login token (MyGUID) for the user. */
    String login(User u) {
        u.loginToken = UUID.randomUUID().toString().replace("-", "");
        return u.loginToken;
    }

    /** Issues an access token and a refresh token: {access, refresh}. */
    String[] issueTokens(String user) {
        String access = UUID.randomUUID().toString().replace("-", "");
        String refresh = UUID.randomUUID().toString().replace("-", "");
        accessTokens.put(access, new Object[]{user, System.currentTimeMillis() + TOKEN_SECONDS * 1000});
        refreshTokens.put(refresh, user);
        return new String[]{access, refresh};
    }

    /** The user of a valid, unexpired access token; null otherwise. */
    String bearer(String token) {
        Object[] t = accessTokens.get(token);
        return t != null && (Long) t[1] > System.currentTimeMillis() ? (String) t[0] : null;
    }

    /**
     * Appends a line to target/NAME.txt (folder: system property "stub.outbox"): what a real
     * server would hand to another system - the SMS gateway's codes, the mail server's reset links.
     */
    void outbox(String name, String line) {
        try {
            Path file = Paths.get(System.getProperty("stub.outbox", "target"), name + ".txt");
            Files.createDirectories(file.getParent());
            Files.write(file, (line + "\n").getBytes(StandardCharsets.UTF_8), StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    Category category(int id) {
        for (Category c : categories) {
            if (c.id == id) {
                return c;
            }
        }
        return null;
    }

    /** The category and its ancestors, top level first. */
    List<Category> path(int id) {
        List<Category> path = new ArrayList<>();
        for (Category c = category(id); c != null; c = category(c.parent)) {
            path.add(0, c);
        }
        return path;
    }

    /** True when the product's category is id or lies under it. */
    boolean inCategory(Product p, int id) {
        for (Category c : path(p.cat)) {
            if (c.id == id) {
                return true;
            }
        }
        return false;
    }

    List<Category> children(int parent) {
        List<Category> list = new ArrayList<>();
        for (Category c : categories) {
            if (c.parent == parent) {
                list.add(c);
            }
        }
        return list;
    }

    Variant variant(Product p, int id) {
        for (Variant v : p.variants) {
            if (v.id == id) {
                return v;
            }
        }
        return null;
    }

    double price(Product p, int variant) {
        Variant v = variant(p, variant);
        return v != null ? v.price : p.price;
    }

    int stock(Product p, int variant) {
        Variant v = variant(p, variant);
        return v != null ? v.qty : p.qty;
    }

    /** The bundle item with this detail id among the bundles of a product; null if none. */
    BundleItem bundleItem(long product, int detail) {
        for (Bundle b : bundles) {
            for (BundleItem i : b.items) {
                if (b.product == product && i.detail == detail) {
                    return i;
                }
            }
        }
        return null;
    }

    List<CartLine> cart(String key) {
        return carts.computeIfAbsent(key, k -> new ArrayList<>());
    }

    Auction auction(int id) {
        for (Auction a : auctions) {
            if (a.id == id) {
                return a;
            }
        }
        return null;
    }

    Order order(int id) {
        for (Order o : orders) {
            if (o.id == id) {
                return o;
            }
        }
        return null;
    }

    /** A paid order's e-voucher lines get one code per unit. */
    void issueEcodes(Order o) {
        for (CartLine l : o.lines) {
            for (int i = 0; i < l.qty && !products.get(l.product).outlets.isEmpty(); i++) {
                Ecode e = new Ecode();
                e.id = ++nextId;
                e.line = l.id;
                e.code = "EV" + UUID.randomUUID().toString().replace("-", "").substring(0, 10).toUpperCase();
                o.ecodes.add(e);
            }
        }
    }

    Voucher voucher(String code) {
        for (Voucher v : vouchers) {
            if (v.code.equalsIgnoreCase(code)) {
                return v;
            }
        }
        return null;
    }

    List<Map<String, Object>> addresses(String user) {
        return addresses.computeIfAbsent(user, k -> new ArrayList<>());
    }

    Map<String, Object> address(String user, String id) {
        for (Map<String, Object> a : addresses(user)) {
            if (String.valueOf(a.get("ID")).equals(id)) {
                return a;
            }
        }
        return null;
    }

    LinkedHashSet<Long> watchlist(String user) {
        return watchlists.computeIfAbsent(user, k -> new LinkedHashSet<>());
    }

    LinkedHashSet<String> follows(String user) {
        return follows.computeIfAbsent(user, k -> new LinkedHashSet<>());
    }

    int followers(String seller) {
        int n = 0;
        for (LinkedHashSet<String> f : follows.values()) {
            if (f.contains(seller)) {
                n++;
            }
        }
        return n;
    }

    List<Product> productsOf(String seller) {
        List<Product> list = new ArrayList<>();
        for (Product p : products.values()) {
            if (p.seller.equalsIgnoreCase(seller)) {
                list.add(p);
            }
        }
        return list;
    }
}
