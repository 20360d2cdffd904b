// Stand-in for the shop's servers (test/run only): the one router - every endpoint the app calls, by host and path.
package com.dordetor.stub;

import com.dordetor.stub.StubServer.Req;
import com.dordetor.stub.StubServer.Res;
import com.dordetor.stub.Store.Auction;
import com.dordetor.stub.Store.CartLine;
import com.dordetor.stub.Store.Category;
import com.dordetor.stub.Store.Order;
import com.dordetor.stub.Store.Product;
import com.dordetor.stub.Store.User;
import com.dordetor.stub.Store.Variant;
import com.dordetor.stub.Store.Voucher;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import static com.dordetor.stub.Out.api;
import static com.dordetor.stub.Out.date;
import static com.dordetor.stub.Out.json;
import static com.dordetor.stub.Out.list;
import static com.dordetor.stub.Out.m;
import static com.dordetor.stub.Out.ok;
import static com.dordetor.stub.Out.plist;

/**
 * Routes a request by host kind (shop web/API/members, search engine, images, private messages,
 * PayPal, analytics) and lower-cased path. Answers are computed from the Store; endpoints that need
 * a signed-in user read the bearer token, the MyUID/MyGUID pair or the login cookie.
 */
final class Routes {
    private static final String JSON = "application/json", XML = "text/xml", HTML = "text/html";
    private static final long DAY = 86400000L;

    private final Store s;
    /** Shared's domain setting: the app's hosts are www.<domain>, members.<domain>, ... */
    private final String domain = System.getProperty("dordetor.domain", "dordetor.com.my");
    /** The identity tokens the stand-in Apple sign-in issued, and the e-mail each one names. */
    private final Map<String, String> appleTokens = new TreeMap<>();
    /** How often each keyword was searched, for the popular keywords. */
    private final Map<String, Integer> searches = new TreeMap<>();

    Routes(Store store) {
        this.s = store;
    }

    void handle(Req q, Res r) {
        synchronized (s) {
            String h = q.host, p = q.path.toLowerCase(Locale.ROOT);
            if (h.startsWith("ocean.") || h.startsWith("catalog.")) {
                ocean(q, r, p);
            } else if (h.startsWith("thumbnail.") || h.startsWith("cdn.") || h.endsWith("googleusercontent.com")
                    || h.equals("wpsites.net")) {
                image(r, q.path);
            } else if (h.startsWith("imapi.") || h.startsWith("messaging.")) {
                pm(q, r, p);
            } else if (h.contains("paypal")) {
                paypal(q, r, p);
            } else if (h.startsWith("analytics.")) {
                r.text("text/plain", "OK");
            } else if (h.equals("appleid.apple.com")) {
                apple(q, r, p);
            } else {
                shop(q, r, p);
            }
        }
    }

    // ------------------------------------------------------------------ helpers

    private String www() {
        return "https://www." + domain;
    }

    private String img(long productId, int n) {
        String id = String.valueOf(productId);
        return "https://thumbnail." + domain + "/" + id.substring(0, 3) + "/" + id.substring(3, 6) + "/" + id
                + (n > 1 ? "_" + n : "") + ".jpg";
    }

    private String logo(String seller) {
        return "https://thumbnail." + domain + "/store/" + seller + ".png";
    }

    private static void send(Res r, String body) {
        r.text(JSON, body);
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static int num(String v, int def) {
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static double dbl(String v, double def) {
        try {
            return Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The signed-in user: bearer token, else MyUID + MyGUID, else the login cookie; null if none. */
    private String user(Req q) {
        String auth = q.header("Authorization");
        if (auth.regionMatches(true, 0, "Bearer ", 0, 7)) {
            String u = s.bearer(auth.substring(7).trim());
            if (u != null) {
                return u;
            }
        }
        User u = s.user(q.p("MyUID"));
        if (u != null && !u.loginToken.isEmpty() && u.loginToken.equals(q.p("MyGUID"))) {
            return u.username;
        }
        return s.cookies.get(q.cookie("DORDETOR_AUTH"));
    }

    private static String unauthorized() {
        return api(401, "Authorization has been denied for this request.", null);
    }

    private Product product(String id) {
        try {
            return s.products.get(Long.parseLong(id.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private String stateName(int id) {
        String[] states = {"Johor", "Kedah", "Kelantan", "Kuala Lumpur", "Labuan", "Melaka", "Negeri Sembilan",
                "Pahang", "Perak", "Perlis", "Pulau Pinang", "Putrajaya", "Sabah", "Sarawak", "Selangor", "Terengganu", "Others"};
        return id >= 0 && id < states.length ? states[id] : "Others";
    }

    private static String slug(String name) {
        return name.toLowerCase(Locale.ROOT).replace("&", "and").replaceAll("[^a-z0-9]+", "-").replaceAll("^-|-$", "");
    }

    private static double discount(Product p) {
        return p.normal > p.price ? round(p.normal - p.price) : 0;
    }

    private static int discountPct(Product p) {
        return p.normal > p.price ? (int) Math.round((p.normal - p.price) * 100 / p.normal) : 0;
    }

    private String siteId(String seller) {
        User u = s.user(seller);
        return u != null && u.store != null && u.store.official ? "lmall" : "dordetor";
    }

    private boolean star(String seller) {
        User u = s.user(seller);
        return u != null && u.store != null && u.store.star;
    }

    private long start(Product p) {
        try {
            return new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(p.start).getTime();
        } catch (java.text.ParseException e) {
            return System.currentTimeMillis();
        }
    }

    /** A listing runs its days from its start (fixed-price ones ten years). */
    private long closing(Product x) {
        return start(x) + x.days * DAY;
    }

    private int watchers(long productId) {
        int n = 0;
        for (java.util.LinkedHashSet<Long> w : s.watchlists.values()) {
            if (w.contains(productId)) {
                n++;
            }
        }
        return n;
    }

    // ------------------------------------------------------------------ shop hosts (www, members, lmall)

    private void shop(Req q, Res r, String p) {
        if (p.startsWith("/api/api/")) {
            p = p.substring(4);
        }
        if (p.startsWith("/api/qna/list")) {
            qna(q, r, p);
            return;
        }
        switch (p) {
            case "/api/v1/app/version":
                // the chat (XMPP) screens are on when the version is 5 or lower: -Dstub.checkout.version=5
                send(r, json(m("CheckOutVersion", System.getProperty("stub.checkout.version", "6"), "MinimumVersionCode", "0")));
                return;
            case "/mobilepages/v2/appindex.html":
                r.text(HTML, homePage());
                return;
            case "/api/v2/cartapi/getshoppingcarttotalcount":
                cartCount(q, r);
                return;
            case "/oauth2/token":
                oauth(q, r);
                return;
            case "/api/v2/verify":
                verify(q, r);
                return;
            case "/api/v1/login":
                login(q, r);
                return;
            case "/api/account/login":
                cookieLogin(q, r);
                return;
            case "/api/v1/register":
                register(q, r);
                return;
            case "/api/v1/account/forgotpassword":
                forgot(q, r);
                return;
            case "/auc/xml/user.asp":
                legacyLogin(q, r);
                return;
            case "/auc/xml/device.asp":
                r.text("text/plain", q.p("Da").matches("(?i)add|remove") && !q.p("Dt").isEmpty() ? "OK" : "ERROR");
                return;
            default:
        }
        if (!account(q, r, p) && !catalog(q, r, p) && !cart(q, r, p) && !orders(q, r, p) && !member(q, r, p)
                && !store(q, r, p) && !legacy(q, r, p) && !pages(q, r, p)) {
            if (p.contains("avatarapi/getavatar")) {
                User u = s.user(q.p("UserID"));
                r.bytes("image/png", Out.png(48, 48, color(u != null && u.store != null ? u.store.color : "888888")));
            } else {
                r.status(404).text(JSON, api(404, "No such endpoint: " + q.path, null));
            }
        }
    }

    private static int color(String hex) {
        return Integer.parseInt(hex, 16);
    }

    // ------------------------------------------------------------------ home page and home sections

    private String homePage() {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"><title>Home</title>"
                + "<style>body{font-family:sans-serif;margin:0}.banner{background:#1565c0;color:#fff;padding:24px;font-size:20px}"
                + ".swiper-prod-container{overflow-x:auto}.swiper-wrapper{display:flex}.swiper-slide{flex:0 0 140px;margin:4px}"
                + ".swiper-slide img,.item4inline-box img{width:100%}.item4inline-box{display:inline-block;width:48%;vertical-align:top}"
                + ".section-title{font-weight:bold;padding:8px}.redtextsmall{color:#c62828}</style>"
                + "<script>function Swiper(el,opts){this.el=typeof el==='string'?document.querySelector(el):el;this.opts=opts||{};}"
                + "Swiper.prototype.update=function(){if(this.el){this.el.scrollLeft=0;}};</script></head><body>"
                + "<div class=\"banner\"><a href=\"" + www() + "/shop/category/1000/electronics\" style=\"color:#fff\">Electronics week</a></div>"
                + "<div id=\"featured-listing-container\"></div>"
                + "<div id=\"best-seller-container\" class=\"row\"></div>"
                + "</body></html>";
    }

    /** /api/v1/prod/home/{pf|bsb}/{max}/{offset}: featured items or best sellers. */
    private boolean homeSection(String p, Res r) {
        String[] part = p.split("/");
        if (part.length < 8) {
            return false;
        }
        String type = part[5];
        int max = num(part[6], 20), offset = num(part[7], 0);
        List<Product> all = new ArrayList<>(s.products.values());
        if (type.equals("pf")) {
            all.removeIf(x -> discount(x) == 0 && x.sold < 40);
            all.sort(Comparator.comparingDouble((Product x) -> -discountPct(x)));
        } else {
            all.sort(Comparator.comparingInt((Product x) -> -x.sold));
        }
        List<Object> data = new ArrayList<>();
        for (int i = offset; i < all.size() && i < offset + max; i++) {
            Product x = all.get(i);
            List<Category> path = s.path(x.cat);
            data.add(m("pi", String.valueOf(x.id), "tt", x.title, "cr", "RM", "cb", String.valueOf(x.price), "pr", x.price,
                    "si", x.seller, "mc", String.valueOf(x.images), "at", "Sale", "bc", x.sold, "ht", x.hits,
                    "c1", path.size() > 0 ? String.valueOf(path.get(0).id) : "", "c2", path.size() > 1 ? String.valueOf(path.get(1).id) : ""));
        }
        r.text(JSON, ok(data));
        return true;
    }

    // ------------------------------------------------------------------ accounts

    private void oauth(Req q, Res r) {
        String user = null;
        if ("password".equals(q.p("grant_type"))) {
            User u = s.check(q.p("username"), q.p("password"));
            user = u == null ? null : u.username;
        } else if ("refresh_token".equals(q.p("grant_type"))) {
            user = s.refreshTokens.remove(q.p("refresh_token"));
        }
        if (user == null) {
            r.status(400).text(JSON, json(m("error", "invalid_grant", "error_description", "The user name or password is incorrect.")));
            return;
        }
        String[] t = s.issueTokens(user);
        send(r, json(m("access_token", t[0], "token_type", "bearer", "expires_in", Store.TOKEN_SECONDS, "refresh_token", t[1])));
    }

    private void verify(Req q, Res r) {
        String user = user(q);
        if (user == null) {
            r.status(401).text(JSON, json(m("Message", "Authorization has been denied for this request.")));
            return;
        }
        User u = s.user(user);
        send(r, json(m("userID", u.username, "roles", u.store != null ? list("Buyer", "Seller") : list("Buyer"))));
    }

    /** POST /api/v1/login: provider l (password) or f/g/a (a social sign-in, matched by e-mail). */
    private void login(Req q, Res r) {
        String provider = q.p("provider").isEmpty() ? "l" : q.p("provider").toLowerCase(Locale.ROOT);
        User u;
        if (provider.equals("l")) {
            u = s.check(q.p("username"), q.p("password"));
            if (u == null) {
                send(r, api(1001, "Invalid username or password.", m("Associated", false, "Provider", provider)));
                return;
            }
        } else {
            if (q.p("accesstoken").isEmpty()) {
                send(r, api(1004, "Invalid access token.", m("Associated", false, "Provider", provider)));
                return;
            }
            if (provider.equals("a") && !q.p("username").equalsIgnoreCase(appleTokens.get(q.p("accesstoken")))) {
                send(r, api(1004, "Invalid access token.", m("Associated", false, "Provider", provider)));
                return;
            }
            u = null;
            for (User x : s.users.values()) {
                if (x.email.equalsIgnoreCase(q.p("username"))) {
                    u = x;
                }
            }
            if (u == null) {
                send(r, api(1005, "This account is not registered yet.", m("Associated", false, "Provider", provider)));
                return;
            }
        }
        String token = s.login(u);
        send(r, api(200, "Login successful.", m("Username", u.username, "LoginToken", token, "Password", u.password,
                "Associated", true, "Provider", provider)));
    }

    /**
     * Sign in with Apple (appleid.apple.com): GET /auth/authorize shows a plain sign-in page (Apple ID
     * = the account's e-mail, and its password); a POST with the right pair sends the browser to the
     * redirect URL with code, id_token and state in its query (a JWT whose email claim names the
     * account; its signature is not checked by the app). A wrong pair shows the page again with an error.
     */
    private void apple(Req q, Res r, String p) {
        if (!p.equals("/auth/authorize")) {
            r.status(404).text(HTML, page("Not found", ""));
            return;
        }
        String redirect = q.p("redirect_uri"), state = q.p("state"), client = q.p("client_id");
        User u = null;
        if (q.method.equals("POST")) {
            for (User x : s.users.values()) {
                if (x.email.equalsIgnoreCase(q.p("appleid")) && x.password.equals(q.p("password"))) {
                    u = x;
                }
            }
        }
        if (u == null) {
            r.text(HTML, page("Sign in with Apple ID", (q.method.equals("POST") ? "<p class=\"error\">Your Apple ID or password was incorrect.</p>" : "")
                    + "<form method=\"post\" action=\"/auth/authorize\"><input name=\"appleid\" type=\"email\"><input name=\"password\" type=\"password\">"
                    + "<input type=\"hidden\" name=\"client_id\" value=\"" + Out.xml(client) + "\"><input type=\"hidden\" name=\"redirect_uri\" value=\"" + Out.xml(redirect)
                    + "\"><input type=\"hidden\" name=\"state\" value=\"" + Out.xml(state) + "\"><button type=\"submit\">Continue</button></form>"));
            return;
        }
        java.util.Base64.Encoder b64 = java.util.Base64.getUrlEncoder().withoutPadding();
        long now = System.currentTimeMillis() / 1000;
        // Apple signs a real id_token with RS256 under its published keys. This one has alg "none"
        // in its header, and its third part is only a base64 random UUID, so a client that checks
        // the signature will reject it.
        String token = b64.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(java.nio.charset.StandardCharsets.UTF_8)) + "."
                + b64.encodeToString(json(m("iss", "https://appleid.apple.com", "aud", client, "sub", u.username, "email", u.email,
                "iat", now, "exp", now + 600)).getBytes(java.nio.charset.StandardCharsets.UTF_8)) + "."
                + b64.encodeToString(java.util.UUID.randomUUID().toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
        appleTokens.put(token, u.email);
        r.status(302).header("Location", redirect + (redirect.contains("?") ? "&" : "?") + "code=" + java.util.UUID.randomUUID().toString().replace("-", "")
                + "&id_token=" + token + "&state=" + java.net.URLEncoder.encode(state, java.nio.charset.StandardCharsets.UTF_8)).text(HTML, "");
    }

    /** POST /api/account/login: the cookie login used by Q&A and the legacy address book. */
    private void cookieLogin(Req q, Res r) {
        User u = s.check(q.p("UserName"), q.p("Password"));
        if (u == null) {
            send(r, api(1001, "Invalid username or password.", null));
            return;
        }
        String c = java.util.UUID.randomUUID().toString().replace("-", "");
        s.cookies.put(c, u.username);
        // not HttpOnly: the app reads this header itself (the JDK hides HttpOnly cookies from it)
        r.header("Set-Cookie", "DORDETOR_AUTH=" + c + "; path=/; domain=." + domain);
        r.header("Set-Cookie", "DORDETOR_USER=" + u.username + "; path=/; domain=." + domain);
        send(r, api(200, "Success", m("Username", u.username)));
    }

    private void register(Req q, Res r) {
        String name = q.p("username"), email = q.p("email"), pass = q.p("password");
        String provider = q.p("provider").isEmpty() ? "l" : q.p("provider");
        String error = null;
        if (!name.matches("[A-Za-z0-9_]{4,20}")) {
            error = "The username must be 4 to 20 letters, digits or underscores.";
        } else if (s.user(name) != null) {
            error = "The username " + name + " is taken.";
        } else if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            error = "Please enter a valid e-mail address.";
        } else if (pass.length() < 6) {
            error = "The password must have at least 6 characters.";
        } else if (!pass.equals(q.p("confirmpassword"))) {
            error = "The passwords do not match.";
        } else {
            for (User x : s.users.values()) {
                if (x.email.equalsIgnoreCase(email)) {
                    error = "The e-mail address " + email + " is already registered.";
                }
            }
        }
        if (error != null) {
            send(r, api(1002, error, null));
            return;
        }
        User u = new User();
        u.username = name;
        u.password = pass;
        u.email = email;
        u.fullname = q.p("fullname");
        u.phone = q.p("phonenumber");
        u.gender = q.p("gender");
        u.birthday = String.format("%04d-%02d-%02d", num(q.p("birthyear"), 1990), num(q.p("birthmonth"), 1), num(q.p("birthday"), 1));
        s.users.put(name.toLowerCase(Locale.ROOT), u);
        send(r, api(200, "Registration successful. Welcome, " + name + "!", m("Username", name, "Password", pass, "Provider", provider)));
    }

    private void forgot(Req q, Res r) {
        String key = q.p("EmailOrUsername");
        User u = s.user(key);
        if (u == null) {
            for (User x : s.users.values()) {
                if (x.email.equalsIgnoreCase(key)) {
                    u = x;
                }
            }
        }
        if (u == null) {
            send(r, api(1003, "No account matches " + key + ".", null));
        } else {
            s.outbox("mail", u.email + " " + www() + "/account/resetpassword?user=" + u.username + "&key=" + java.util.UUID.randomUUID());
            send(r, api(200, "A link to reset your password was sent to " + u.email.replaceAll("(?<=.).(?=[^@]*@)", "*") + ".", null));
        }
    }

    /** GET /Auc/XML/User.asp?MyUID&MyPWD: "OK ## token ## user" or "ERROR ## message". */
    private void legacyLogin(Req q, Res r) {
        User u = s.check(q.p("MyUID"), q.p("MyPWD"));
        r.text("text/plain", u == null ? "ERROR ## Invalid username or password."
                : "OK ## " + s.login(u) + " ## " + u.username);
    }

    private void cartCount(Req q, Res r) {
        int n = 0;
        for (CartLine l : cartOf(q)) {
            n += l.qty;
        }
        send(r, ok(m("NumberOfCart", n, "ShoppingCartCount", n)));
    }

    // ------------------------------------------------------------------ account settings (members)

    private boolean account(Req q, Res r, String p) {
        if (!p.startsWith("/api/v2/account/")) {
            return false;
        }
        String name = user(q);
        if (name == null) {
            send(r, unauthorized());
            return true;
        }
        User u = s.user(name);
        switch (p) {
            case "/api/v2/account/profile": {
                Map<String, Object> a = defaultAddress(name);
                String[] dob = u.birthday == null ? new String[]{"", "", ""} : u.birthday.split("-");
                send(r, ok(m("UserID", u.username, "FullName", u.fullname, "Gender", u.gender, "BirthYear", dob[0],
                        "BirthMonth", dob.length > 1 ? String.valueOf(num(dob[1], 0)) : "", "BirthDay", dob.length > 2 ? String.valueOf(num(dob[2], 0)) : "",
                        "MobilePhone", u.phone, "HomePhone", "", "OfficePhone", "", "Verified", u.verified, "EmailAddress", u.email,
                        "Merchant", u.store != null ? "Yes" : "No",
                        "Address1", a == null ? "" : a.get("Address1"), "Address2", a == null ? "" : a.get("Address2"),
                        "City", a == null ? "" : a.get("City"), "PostCode", a == null ? "" : a.get("PostCode"),
                        "StateID", a == null ? 0 : a.get("StateID"), "State", a == null ? "" : stateName(num(String.valueOf(a.get("StateID")), 16)),
                        "CountryID", 127, "Country", "Malaysia")));
                return true;
            }
            case "/api/v2/account/changepassword":
                if (!u.password.equals(q.p("OldPassword"))) {
                    send(r, api(400, "The current password is wrong.", null));
                } else if (q.p("NewPassword").length() < 6) {
                    send(r, api(400, "The new password must have at least 6 characters.", null));
                } else if (!q.p("NewPassword").equals(q.p("ConfirmPassword"))) {
                    send(r, api(400, "The new passwords do not match.", null));
                } else {
                    u.password = q.p("NewPassword");
                    send(r, api(200, "Your password has been changed.", null));
                }
                return true;
            case "/api/v2/account/hp/change": {
                String number = q.p("NewMobileNumber").replaceAll("[^0-9]", "");
                if (number.length() < 9) {
                    send(r, api(400, "Please enter a valid mobile number.", null));
                } else {
                    u.phone = number;
                    u.verified = false;
                    send(r, api(200, "Your mobile number has been changed to " + number + ".", null));
                }
                return true;
            }
            case "/api/v2/account/hp/sendcode": {
                String code = String.format("%06d", new java.util.Random().nextInt(1000000));
                s.phoneCodes.put(u.username, code);
                s.outbox("sms", u.phone + " " + code);
                send(r, api(200, "A verification code was sent to " + u.phone + ".", null));
                return true;
            }
            case "/api/v2/account/hp/verify":
                if (q.p("VerificationCode").equals(s.phoneCodes.get(u.username))) {
                    s.phoneCodes.remove(u.username);
                    u.verified = true;
                    send(r, api(200, "Your mobile number " + u.phone + " is verified.", null));
                } else {
                    send(r, api(400, "The verification code is wrong.", null));
                }
                return true;
            case "/api/v2/account/delete":
                if (q.method.equals("DELETE")) {
                    s.users.remove(u.username.toLowerCase(Locale.ROOT));
                    s.accessTokens.values().removeIf(t -> t[0].equals(u.username));
                    send(r, api(200, "Your account has been deleted.", null));
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    private Map<String, Object> defaultAddress(String user) {
        List<Map<String, Object>> list = s.addresses(user);
        for (Map<String, Object> a : list) {
            if (Boolean.TRUE.equals(a.get("IsDefaulted"))) {
                return a;
            }
        }
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    // ------------------------------------------------------------------ catalog, search, product detail

    private boolean catalog(Req q, Res r, String p) {
        if (p.startsWith("/api/v1/prod/home/")) {
            return homeSection(p, r);
        }
        if (p.startsWith("/api/edm/")) {
            newsletter(q, r, p);
            return true;
        }
        switch (p) {
            case "/api/v1/catalog":
                catalogSearch(q, r);
                return true;
            case "/api/v1/catalogcoupon": {
                List<Object> items = new ArrayList<>();
                List<String> only = ids(q.p("ProductList")), cats = ids(q.p("StoreCatIdList"));
                List<String> notP = ids(q.p("ExcludeProductIdList")), notC = ids(q.p("ExcludeStoreCatIdList"));
                for (Product x : s.productsOf(q.p("UserId"))) {
                    boolean inCats = cats.isEmpty(), outCats = false;
                    for (Category c : s.path(x.cat)) {
                        inCats |= cats.contains(String.valueOf(c.id));
                        outCats |= notC.contains(String.valueOf(c.id));
                    }
                    String id = String.valueOf(x.id);
                    if ((only.isEmpty() || only.contains(id)) && inCats && !outCats && !notP.contains(id)) {
                        items.add(catalogItem(x));
                    }
                }
                send(r, ok(m("Products", items, "Total", items.size())));
                return true;
            }
            case "/api/v1/search/popularkeywords":
                popular(r);
                return true;
            case "/sphx/ac_v1.aspx": {
                List<Object> results = new ArrayList<>();
                for (String k : keywords(q.p("q"), 8)) {
                    results.add(m("value", k));
                }
                send(r, json(m("query", q.p("q"), "results", results)));
                return true;
            }
            case "/auc/xml/lcategory.asp":
                r.text(XML, plist(m("RESULT", "OK", "Category Level 1", categoryLevel(0, 1))));
                return true;
            case "/auc/xml/llist.asp":
                legacyList(q, r);
                return true;
            case "/auc/xml/ledm.asp":
                edm(q, r);
                return true;
            case "/auc/xml/ldetail.asp": {
                Product x = product(q.p("productid"));
                List<Object> detail = new ArrayList<>();
                if (x != null) {
                    Map<String, Object> d = m("productid", String.valueOf(x.id), "producttitle", x.title, "price", String.valueOf(x.price),
                            "sellerid", x.seller, "auctiontype", "Sale", "quantity", String.valueOf(x.qty), "views", String.valueOf(x.hits));
                    // what the compare list keeps of a product (ProductSummaryCompareDialogFragment, updateProductCompareDB)
                    List<Category> path = s.path(x.cat);
                    List<Object> options = new ArrayList<>();
                    for (Variant v : x.variants) {
                        options.add(m("VariantID", String.valueOf(v.id), "SKU", v.name, "Price", String.valueOf(v.price), "Qty", String.valueOf(v.qty)));
                    }
                    d.putAll(m("currentprice", String.valueOf(x.price), "Brand", x.brand, "CategoryID1", path.isEmpty() ? "" : String.valueOf(path.get(0).id),
                            "CategoryIDName1", path.isEmpty() ? "" : path.get(0).name, "shippingmethod", "Courier",
                            "shippingchargesPeninsular", String.valueOf(x.freeShip ? 0 : x.shipping), "shippingchargesSabah", "",
                            "shippingchargesSarawak", "", "shippingchargesInternational", "", "paymentmethod", "NetPay",
                            "isFreeShipping", x.freeShip ? "Y" : "N", "productOptions", options));
                    detail.add(d);
                }
                r.text(XML, plist(m("Detail", detail)));
                return true;
            }
            case "/api/v2/productapi/getproductdetail":
                productDetail(q, r);
                return true;
            case "/api/v2/productapi/getproductreview":
                productReviews(q, r);
                return true;
            case "/api/v2/productapi/chatqna": {
                String seller = q.p("SellerID").replace("@1", "");
                int asked = 0, answered = 0;
                for (Store.Question x : s.questions) {
                    if (x.seller.equalsIgnoreCase(seller)) {
                        asked++;
                        answered += x.answer.isEmpty() ? 0 : 1;
                    }
                }
                String qna = asked == 0 ? "-" : (answered * 100 / asked) + "% answered";
                send(r, ok(m("ChatResponseLabel", "-", "ChatResponseLabelType", "na",
                        "QnAResponseLabel", qna, "QnAResponseLabelType", asked == 0 ? "na" : "ok")));
                return true;
            }
            default:
        }
        if (p.startsWith("/api/v1/announcement/")) {
            announcements(p.substring("/api/v1/announcement/".length()), q.p("category"), r);
            return true;
        }
        return false;
    }

    /** Products matching the catalog filters of a request (keyword, category, seller, price...). */
    private List<Product> filter(Req q) {
        String kw = q.p("TheKeyword").toLowerCase(Locale.ROOT), cat = q.p("CategoryID"), seller = q.p("UserId");
        List<String> brands = new ArrayList<>();
        for (String b : q.all("Brand")) {
            if (!b.trim().isEmpty()) {
                brands.add(b.trim().toLowerCase(Locale.ROOT));
            }
        }
        double lo = dbl(q.p("PriceLBound"), 0), hi = dbl(q.p("PriceUBound"), Double.MAX_VALUE);
        double dlo = dbl(q.p("DiscLBound"), 0), dhi = dbl(q.p("DiscUBound"), 100);
        String condition = q.p("Condition"), state = q.p("StateID"), free = q.p("FreeShip"), type = q.p("AuctionType");
        String shipDays = q.p("ShipDays");
        List<Product> out = new ArrayList<>();
        for (Product x : s.products.values()) {
            if (!kw.isEmpty() && !(x.title + " " + x.brand).toLowerCase(Locale.ROOT).contains(kw)) {
                continue;
            }
            if (!cat.isEmpty() && !s.inCategory(x, num(cat, -1))) {
                continue;
            }
            if (!seller.isEmpty() && !x.seller.equalsIgnoreCase(seller.replace("@1", ""))) {
                continue;
            }
            if (!brands.isEmpty() && !brands.contains(x.brand.toLowerCase(Locale.ROOT))) {
                continue;
            }
            if (x.price < lo || x.price > hi || discountPct(x) < dlo || discountPct(x) > dhi) {
                continue;
            }
            if (!condition.isEmpty() && !condition.equalsIgnoreCase(x.condition)) {
                continue;
            }
            if (!state.isEmpty() && num(state, -1) != x.state) {
                continue;
            }
            if ((free.equalsIgnoreCase("Y") || free.equalsIgnoreCase("true") || free.equals("1")) && !x.freeShip) {
                continue;
            }
            if (!type.isEmpty() && !type.equalsIgnoreCase(x.type)) {
                continue;
            }
            if (q.p("StarSeller").equalsIgnoreCase("Y") && !star(x.seller)) {
                continue;
            }
            if (!shipDays.isEmpty() && x.shipDays > maxDays(shipDays)) {
                continue;
            }
            out.add(x);
        }
        return out;
    }

    private static List<String> ids(String csv) {
        List<String> out = new ArrayList<>();
        for (String x : csv.split(",")) {
            if (!x.trim().isEmpty()) {
                out.add(x.trim());
            }
        }
        return out;
    }

    /** The longest wait a ship-within choice allows: "01-03 days" gives 3, "2 weeks" gives 14. */
    private static int maxDays(String choice) {
        java.util.regex.Matcher mt = java.util.regex.Pattern.compile("\\d+").matcher(choice);
        int n = 99;
        while (mt.find()) {
            n = Integer.parseInt(mt.group());
        }
        return choice.contains("week") ? n * 7 : n;
    }

    private void sort(List<Product> list, String sort) {
        switch (sort.toLowerCase(Locale.ROOT)) {
            case "orders":
            case "p":
                list.sort(Comparator.comparingInt((Product x) -> -x.sold));
                break;
            case "latest":
            case "l":
                list.sort(Comparator.comparingLong((Product x) -> -start(x)));
                break;
            case "priceasc":
            case "pa":
                list.sort(Comparator.comparingDouble((Product x) -> x.price));
                break;
            case "pricedesc":
            case "pd":
                list.sort(Comparator.comparingDouble((Product x) -> -x.price));
                break;
            case "wishlist":
                list.sort(Comparator.comparingInt((Product x) -> -watchers(x.id)));
                break;
            default:
                list.sort(Comparator.comparingInt((Product x) -> -x.hits));
        }
    }

    private Map<String, Object> catalogItem(Product x) {
        long closing = closing(x);
        return m("ProductID", String.valueOf(x.id), "Title", x.title, "Image", img(x.id, 1), "Thumbnail", img(x.id, 1),
                "Status", "A", "StartDate", x.start, "closingdate", date(closing), "Currency", "RM", "Price", x.price,
                "EffectivePrice", x.price, "Quantity", String.valueOf(x.qty), "HasReservePrice", "N", "Condition", x.condition,
                "Hits", String.valueOf(x.hits), "BidCount", x.sold, "CurrentBid", "0", "LastBidDateTime", "", "AutoCloseSeconds", "0",
                "UserID", x.seller, "StateID", String.valueOf(x.state), "AuctionType", x.type, "Status3", "", "Tag", x.brand,
                "Group1", "", "Group3", "", "Group6", "", "NGroup11", "", "NGroup12", "", "NGroup13", "",
                "TimeLeftInMinute", String.valueOf((closing - System.currentTimeMillis()) / 60000), "StateName", stateName(x.state),
                "ProductTags", x.freeShip ? list("Free Shipping") : list(), "NormalPrice", x.normal,
                "DiscountedAmount", String.valueOf(discount(x)), "DiscountedPercentage", String.valueOf(discountPct(x)),
                "Archived", "N", "WhoPay", x.freeShip ? "S" : "B", "InWatchListCount", watchers(x.id), "IsNetPay", true,
                "StarSeller", star(x.seller), "SiteID", siteId(x.seller), "ProductURL", www() + "/product/vi?p=" + x.id);
    }

    /** GET /api/v1/catalog: filters, sort (Sort) and pages of 30 (D = page number; the size can be set with -Dstub.catalog.pageSize). */
    private void catalogSearch(Req q, Res r) {
        String kw = q.p("TheKeyword").trim().toLowerCase(Locale.ROOT);
        if (!kw.isEmpty() && num(q.p("D"), 1) == 1) {
            searches.merge(kw, 1, Integer::sum);
        }
        List<Product> found = filter(q);
        sort(found, q.p("Sort"));
        int page = Math.max(1, num(q.p("D"), 1)), size = Integer.getInteger("stub.catalog.pageSize", 30);
        List<Object> items = new ArrayList<>();
        for (int i = (page - 1) * size; i < found.size() && i < page * size; i++) {
            items.add(catalogItem(found.get(i)));
        }
        // facets: the subcategories one level under the chosen category, and the brands
        int cat = num(q.p("CategoryID"), 0);
        List<Object> subs = new ArrayList<>();
        for (Category c : s.children(cat)) {
            int n = 0;
            for (Product x : found) {
                n += s.inCategory(x, c.id) ? 1 : 0;
            }
            if (n > 0) {
                subs.add(m("CatID", String.valueOf(c.id), "CatLink", "/" + slug(c.name) + "-malaysia/", "Total", n));
            }
        }
        Map<String, Integer> brands = new TreeMap<>();
        for (Product x : found) {
            brands.merge(x.brand, 1, Integer::sum);
        }
        List<Object> brandItems = new ArrayList<>();
        for (Map.Entry<String, Integer> b : brands.entrySet()) {
            brandItems.add(m("Key", b.getKey(), "KeyAsString", b.getKey(), "DocCount", b.getValue()));
        }
        Map<String, Object> facets = m("Criteria", m("TheKeyword", q.p("TheKeyword"), "UserID", q.p("UserId"), "CategoryID", q.p("CategoryID")),
                "TagFacets", list(), "Brand", m("Items", brandItems), "Subcategory", subs);
        send(r, ok(m("Products", items, "Total", found.size(), "Page", page, "ProductFacets", facets, "Subcategory", subs)));
    }

    /** Keywords starting with, then containing, the typed text: product titles, brands, categories. */
    private List<String> keywords(String typed, int max) {
        String t = typed.trim().toLowerCase(Locale.ROOT);
        java.util.LinkedHashSet<String> first = new java.util.LinkedHashSet<>(), other = new java.util.LinkedHashSet<>();
        List<String> names = new ArrayList<>(searches.keySet());
        for (Product x : s.products.values()) {
            names.add(x.brand.toLowerCase(Locale.ROOT));
            names.add(x.title.toLowerCase(Locale.ROOT));
        }
        for (Category c : s.categories) {
            names.add(c.name.toLowerCase(Locale.ROOT));
        }
        for (String n : names) {
            if (t.isEmpty()) {
                continue;
            }
            (n.startsWith(t) ? first : n.contains(t) ? other : new java.util.HashSet<String>()).add(n);
        }
        first.addAll(other);
        List<String> out = new ArrayList<>(first);
        return out.subList(0, Math.min(max, out.size()));
    }

    /** Most searched keywords, then the best-selling categories and products. */
    private void popular(Res r) {
        List<Object> list = new ArrayList<>();
        List<Map.Entry<String, Integer>> top = new ArrayList<>(searches.entrySet());
        top.sort((a, b) -> b.getValue() - a.getValue());
        for (int i = 0; i < top.size() && i < 5; i++) {
            list.add(m("Keyword", top.get(i).getKey(), "Type", "KW_FILT", "Value", json(m("KEYWORD", top.get(i).getKey()))));
        }
        Map<Integer, Integer> catSold = new TreeMap<>();
        for (Product x : s.products.values()) {
            catSold.merge(s.path(x.cat).get(0).id, x.sold, Integer::sum);
        }
        for (Map.Entry<Integer, Integer> c : catSold.entrySet()) {
            list.add(m("Keyword", s.category(c.getKey()).name, "Type", "CAT", "Value", String.valueOf(c.getKey())));
        }
        List<Product> best = new ArrayList<>(s.products.values());
        best.sort(Comparator.comparingInt((Product x) -> -x.sold));
        for (int i = 0; i < best.size() && i < 3; i++) {
            list.add(m("Keyword", best.get(i).title, "Type", "PROD", "Value", String.valueOf(best.get(i).id)));
        }
        for (User u : s.users.values()) {
            if (u.store != null && u.store.official) {
                list.add(m("Keyword", u.store.name, "Type", "STORE", "Value", u.username));
            }
        }
        send(r, json(m("Keywords", list)));
    }

    /** The category tree as plist dicts: level n holds "Category Level n+1" lists. */
    private List<Object> categoryLevel(int parent, int level) {
        List<Object> out = new ArrayList<>();
        for (Category c : s.children(parent)) {
            int n = 0;
            for (Product x : s.products.values()) {
                n += s.inCategory(x, c.id) ? 1 : 0;
            }
            Map<String, Object> d = m("CategoryID", String.valueOf(c.id), "Category Name", c.name, "Item Count", String.valueOf(n));
            if (level < 4 && !s.children(c.id).isEmpty()) {
                d.put("Category Level " + (level + 1), categoryLevel(c.id, level + 1));
            }
            out.add(d);
        }
        return out;
    }

    /**
     * GET /Auc/XML/lList.asp?Keyword&CategoryID&condition&PriceLBound&PriceUBound&P and
     * Store/lList.asp?userId&mode=F|B|L&pg: the legacy search and store lists, as a plist.
     */
    private void legacyList(Req q, Res r) {
        List<Product> found = new ArrayList<>();
        String kw = q.p("Keyword").toLowerCase(Locale.ROOT);
        double lo = dbl(q.p("PriceLBound"), 0), hi = dbl(q.p("PriceUBound"), Double.MAX_VALUE);
        for (Product x : s.products.values()) {
            if ((kw.isEmpty() || x.title.toLowerCase(Locale.ROOT).contains(kw))
                    && (q.p("CategoryID").isEmpty() || s.inCategory(x, num(q.p("CategoryID"), -1)))
                    && (q.p("condition").isEmpty() || q.p("condition").equalsIgnoreCase(x.condition))
                    && (q.p("userId").isEmpty() || x.seller.equalsIgnoreCase(q.p("userId"))) && x.price >= lo && x.price <= hi
                    && (!q.p("mode").equalsIgnoreCase("F") || discount(x) > 0)) {
                found.add(x);
            }
        }
        sort(found, q.p("mode").equalsIgnoreCase("B") ? "orders" : q.p("mode").equalsIgnoreCase("L") ? "latest" : "");
        int page = Math.max(1, num(q.p("P").isEmpty() ? q.p("pg") : q.p("P"), 1)), size = 20;
        List<Object> items = new ArrayList<>();
        for (int i = (page - 1) * size; i < found.size() && i < page * size; i++) {
            Product x = found.get(i);
            items.add(m("productid", String.valueOf(x.id), "producttitle", x.title, "price", String.valueOf(x.price),
                    "sellerid", x.seller, "auctiontype", "Sale", "bids", String.valueOf(x.sold), "views", String.valueOf(x.hits),
                    "TimeLeft", "", "BuyNow", "Y", "PreOrder", "N", "QuickGrab", "N", "IsNetPay", "Y"));
        }
        int pages = (found.size() + size - 1) / size;
        r.text(XML, plist(m("SearchTerm", list(m("Keyword", q.p("Keyword"), "Page", String.valueOf(page),
                "Page Count", String.valueOf(pages), "Record Count", String.valueOf(found.size()))), "List", items)));
    }

    /** GET /Auc/XML/lEDM.asp?pg&cat: the promotion grid - discounted products, by category. */
    private void edm(Req q, Res r) {
        List<Product> found = new ArrayList<>();
        String cat = q.p("cat").toLowerCase(Locale.ROOT);
        for (Product x : s.products.values()) {
            boolean inCat = cat.isEmpty() || cat.equals("all");
            for (Category c : s.path(x.cat)) {
                inCat |= String.valueOf(c.id).equals(cat) || c.name.toLowerCase(Locale.ROOT).contains(cat);
            }
            if (discount(x) > 0 && inCat) {
                found.add(x);
            }
        }
        found.sort(Comparator.comparingInt((Product x) -> -discountPct(x)));
        int page = Math.max(1, num(q.p("pg"), 1)), size = 20;
        List<Object> items = new ArrayList<>();
        for (int i = (page - 1) * size; i < found.size() && i < page * size; i++) {
            Product x = found.get(i);
            items.add(m("productid", String.valueOf(x.id), "producttitle", x.title, "SellingPrice", String.valueOf(x.price),
                    "msrp", String.valueOf(x.normal), "DiscountPercentage", String.valueOf(discountPct(x)),
                    "DiscountAmount", String.valueOf(discount(x)), "sellerid", x.seller, "views", String.valueOf(x.hits),
                    "totalSold", String.valueOf(x.sold)));
        }
        r.text(XML, plist(m("SearchTerm", list(m("Page", String.valueOf(page), "Page Count", String.valueOf((found.size() + size - 1) / size),
                "Record Count", String.valueOf(found.size()))), "List", items)));
    }

    /**
     * GET /api/edm/{type}/{id}[?startItem&maxItem]: a newsletter - each seeded section lists the
     * products of its category (a page of them when startItem and maxItem are given).
     */
    private void newsletter(Req q, Res r, String p) {
        String[] part = p.split("/");
        Store.Newsletter nl = null;
        for (Store.Newsletter x : s.newsletters) {
            nl = part.length > 4 && x.id.equals(part[4]) ? x : nl;
        }
        if (nl == null) {
            r.status(404).text(JSON, api(404, "This newsletter is not available.", null));
            return;
        }
        int start = Math.max(0, num(q.p("startItem"), 0)), max = num(q.p("maxItem"), Integer.MAX_VALUE);
        List<Object> sections = new ArrayList<>();
        for (Store.NlSection sec : nl.sections) {
            List<Object> products = new ArrayList<>();
            for (Product x : s.products.values()) {
                boolean inCat = false;
                for (Category c : s.path(x.cat)) {
                    inCat |= c.id == sec.cat;
                }
                if (inCat && products.size() - start < max) {
                    products.add(m("ProductId", String.valueOf(x.id), "Title", x.title, "CurrenctPrice", String.valueOf(x.price),
                            "NormalPrice", String.valueOf(x.normal), "DiscountedAmount", String.valueOf(discount(x)),
                            "DiscountedPercent", String.valueOf(discountPct(x)), "ImgUrl", img(x.id, 1), "Currency", "RM",
                            "PrdUrl", www() + "/shop/product/" + x.id, "SoldOut", x.qty <= 0, "SellerId", x.seller,
                            "Hits", String.valueOf(x.hits), "ItemSold", String.valueOf(x.sold)));
                }
            }
            sections.add(m("banner", sec.banner, "products", products.subList(Math.min(start, products.size()), products.size())));
        }
        send(r, json(m("header", nl.header, "bgcolor", nl.bgcolor, "sections", sections)));
    }

    private void productDetail(Req q, Res r) {
        Product x = product(q.p("productid"));
        if (x == null) {
            send(r, api(404, "This product is not available.", null));
            return;
        }
        x.hits++;
        List<Category> path = s.path(x.cat);
        List<Object> images = new ArrayList<>(), options = new ArrayList<>(), coupons = new ArrayList<>();
        for (int i = 1; i <= Math.max(1, x.images); i++) {
            images.add(m("ImgNo", String.valueOf(i), "ImgURL", img(x.id, i), "ImgDesc", x.title));
        }
        for (Variant v : x.variants) {
            options.add(m("ID", String.valueOf(v.id), "SKU", v.name, "Price", String.valueOf(v.price), "ImgURL1", img(x.id, 1),
                    "Quantity", String.valueOf(v.qty)));
        }
        for (Voucher v : s.vouchers) {
            if (x.seller.equalsIgnoreCase(v.seller) && v.end.compareTo(date(System.currentTimeMillis())) > 0) {
                coupons.add(m("Code", v.code, "Desc", v.desc, "ExpiryDate", v.end, "Option", v.discountType));
            }
        }
        int qna = 0;
        for (Store.Question z : s.questions) {
            qna += z.product == x.id ? 1 : 0;
        }
        long closing = closing(x);
        Map<String, Object> d = m("ProductID", String.valueOf(x.id), "ProductTitle", x.title, "Tag", x.brand,
                "MyURL", www() + "/product/vi?p=" + x.id, "Brand", x.brand, "SKU", "SKU" + x.id, "SellerID", x.seller,
                "SellerStatus", "A", "BuyerID", x.bidder, "StartDate", x.start, "ClosingDate", date(closing), "AutoCloseSeconds", "0",
                "LastBidDatetime", "", "AuctionType", x.type, "AuctionTypeDetail", "BuyNow", "Condition", x.condition,
                "Price", x.price, "BidIncrement", x.increment, "CurrentPrice", Math.max(x.bid, x.price), "MSRP", x.normal, "DiscountAmount", discount(x),
                "DiscountPercentage", discountPct(x), "IsFreeShipping", x.freeShip, "Currency", "RM", "MaxPrice", x.price,
                "LShippingCharges", list(m("Location", "West Malaysia", "FirstQtyDesc", "First item", "SubsequentQtyDesc", "Each additional item",
                        "FirstQtyFee", x.freeShip ? 0 : x.shipping, "SubsequentQtyFee", x.freeShip ? 0 : round(x.shipping / 2),
                        "Type", "Courier", "TotalShipping", x.freeShip ? 0 : x.shipping)),
                "DeliveredPeriod", String.format("%02d days", x.shipDays), "ShippingMethod", "Courier", "PaymentMethod", "NetPay",
                "Bids", String.valueOf(x.sold), "Views", String.valueOf(x.hits), "WatchLists", String.valueOf(watchers(x.id)),
                "GSTType", "", "LProductIMG", images, "ClosingInSeconds", (int) Math.min(Integer.MAX_VALUE, (closing - System.currentTimeMillis()) / 1000),
                "Group10", "", "CleanDesc", x.desc.replaceAll("<[^>]+>", ""), "Desc", x.desc, "StoreWideProductContent", "", "RichMedia", "",
                "AcceptNetPay", true, "VariantType", x.variants.isEmpty() ? "" : "Colour", "VariantTypeDetail", !x.outlets.isEmpty() ? "eVoucher" : x.variants.isEmpty() ? "" : "Colour",
                "Qty", x.qty, "SoldOut", x.qty <= 0, "ItemAt", stateName(x.state), "Weight", "1.0", "ActiveStartDate", "null", "ActiveEndDate", "null",
                "CombineShipping", true, "OverseaProduct", false, "SiteID", siteId(x.seller), "QNAAllCount", qna, "SellerTID", "",
                "LCoupon", coupons, "LOptions", options, "SEOTag", slug(x.title), "ProductBundle", bundles(x),
                "ValidityRange", x.validity, "LOutlet", x.outlets, "LValidityHour", x.hours, "LrInstruction", list(), "LrTnc", list());
        for (int i = 0; i < 4; i++) {
            d.put("CategoryID" + (i + 1), i < path.size() ? String.valueOf(path.get(i).id) : "");
            d.put("CategoryIDName" + (i + 1), i < path.size() ? path.get(i).name : "");
        }
        send(r, ok(d));
    }

    /** The bundles offered on a product's page (ProductBundleDetailModel); a variant's Price is what it adds to the bundle price. */
    private List<Object> bundles(Product x) {
        List<Object> out = new ArrayList<>();
        for (Store.Bundle b : s.bundles) {
            if (b.product != x.id) {
                continue;
            }
            List<Object> items = new ArrayList<>();
            for (Store.BundleItem i : b.items) {
                Product y = s.products.get(i.product);
                List<Object> variants = new ArrayList<>();
                for (Variant v : y.variants) {
                    variants.add(m("ID", v.id, "ProductID", (int) y.id, "SKU", v.name, "Price", round(v.price - y.price), "Quantity", v.qty,
                            "ImgURL1", img(y.id, 1), "Status", "A"));
                }
                items.add(m("BundleDetailID", i.detail, "ProductID", (int) y.id, "ProductTitle", y.title, "Price", i.price, "OriginalPrice", y.price,
                        "BundleQuantity", i.limit, "ProductQuantity", y.qty, "IsValidBundle", y.qty > 0, "Variants", variants));
            }
            out.add(m("BundleID", b.id, "ProductID", (int) x.id, "StartDate", b.start, "EndDate", b.end, "Status", "A",
                    "MasterBundleID", b.id, "BundleDetail", items));
        }
        return out;
    }

    private Map<String, Object> reviewJson(Store.Review v) {
        Product x = s.products.get(v.product);
        List<Category> path = s.path(x.cat);
        String when = date(v.date);
        return m("ReviewId", v.id, "Title", v.title, "Status", "A", "ProductRating", v.rating, "ProductId", (int) v.product,
                "ReviewerId", v.buyer, "SellerId", v.seller, "OrderDetailsId", v.orderDetail, "HelpfulCount", 0, "NotHelpfulCount", 0,
                "Tag", x.brand, "ReviewType", "P", "ProdTitle", x.title, "Variant", "", "ShippingMethod", "Courier",
                "CategoryId1", path.size() > 0 ? String.valueOf(path.get(0).id) : "", "CategoryId2", path.size() > 1 ? String.valueOf(path.get(1).id) : "",
                "CategoryId3", path.size() > 2 ? String.valueOf(path.get(2).id) : "", "CategoryId4", path.size() > 3 ? String.valueOf(path.get(3).id) : "",
                "EstimatedArrival", "", "ReviewLog", "", "Group6", "", "CreatedAt", when, "LastUpdatedAt", when,
                "ClosingDate", when, "UpdatedBy", v.buyer, "ReviewDetails", v.text,
                "details", list(m("ReviewDetailsId", v.id, "ReviewId", v.id, "Description", v.text, "UserId", v.buyer,
                        "HasReplied", v.reply.isEmpty() ? "N" : "Y", "SellerReply", v.reply, "ReplyDateTime", v.reply.isEmpty() ? "" : when,
                        "DetailsStatus", "A", "ImgPath", "", "SellerImgPath", "", "Source", "App", "LastDetailsId", v.id,
                        "detailcreatedat", when, "detaillastupdatedat", when, "detailupdatedby", v.buyer)));
    }

    /** GET /api/v2/productapi/getproductreview?ProductID: rating summary (rH) and reviews (rVC). */
    private void productReviews(Req q, Res r) {
        long id = num(q.p("ProductID"), -1);
        List<Object> list = new ArrayList<>();
        int sum = 0;
        int[] stars = new int[6];
        for (Store.Review v : s.reviews) {
            if (v.product == id) {
                list.add(reviewJson(v));
                sum += v.rating;
                stars[v.rating]++;
            }
        }
        Map<String, Object> head = m("AvgRating", list.isEmpty() ? "null" : String.valueOf(Math.round((float) sum / list.size())),
                "TotalReview", list.size(), "Star5", stars[5], "Star4", stars[4], "Star3", stars[3], "Star2", stars[2], "Star1", stars[1]);
        send(r, ok(m("rH", head, "rVC", m("Reviews", list, "TotalRow", list.size()))));
    }

    /** GET /api/v1/announcement/{seller}[?category=P|V]: the seller's notice board (vouchers as promotions, its vacation). */
    private void announcements(String seller, String category, Res r) {
        List<Object> list = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (Voucher v : s.vouchers) {
            if (!v.seller.equalsIgnoreCase(seller) || !category.isEmpty() && !category.equalsIgnoreCase("P")) {
                continue;
            }
            boolean expired = v.end.compareTo(date(now)) < 0;
            list.add(m("ID", list.size() + 1, "UserID", seller, "PostDate", v.start, "StartDate", v.start, "EndDate", v.end,
                    "Title", v.desc, "Content", "<p>Use code <b>" + v.code + "</b>: " + v.desc + "</p>", "Status", "A",
                    "Category", "P", "LastUpdate", v.start, "CouponCode", v.code, "IsExpired", expired));
        }
        User u = s.user(seller);
        if (u != null && u.store != null && u.store.awayDays > 0 && (category.isEmpty() || category.equalsIgnoreCase("V"))) {
            String from = date(now + u.store.awayIn * DAY), until = date(now + (u.store.awayIn + u.store.awayDays) * DAY);
            list.add(m("ID", list.size() + 1, "UserID", seller, "PostDate", date(now), "StartDate", from, "EndDate", until,
                    "Title", "On vacation", "Content", "<p>Orders placed while we are away ship when we are back.</p>", "Status", "A",
                    "Category", "V", "LastUpdate", date(now), "CouponCode", "", "IsExpired", false));
        }
        send(r, json(list));
    }

    // ------------------------------------------------------------------ cart and checkout

    private static final String[][] STATUS = {
            {"C", "Pending Payment"}, {"P", "Buyer Paid"}, {"S", "Item Shipped"}, {"CD", "Completed"},
            {"XB", "Cancelled by Buyer"}, {"XS", "Cancelled by Seller"}, {"N", "Not Confirmed"}, {"R", "Payment Rejected"}};

    private static String statusTitle(String code) {
        for (String[] st : STATUS) {
            if (st[0].equals(code)) {
                return st[1];
            }
        }
        return code;
    }

    /** The cart of the signed-in user (a guest cart of the same device is merged in), else the device's. */
    private List<CartLine> cartOf(Req q) {
        String u = user(q);
        List<CartLine> device = s.cart("d:" + q.p("MyDID"));
        if (u == null) {
            return device;
        }
        List<CartLine> mine = s.cart("u:" + u);
        for (CartLine l : device) {
            CartLine same = null;
            for (CartLine x : mine) {
                same = x.product == l.product && x.variant == l.variant ? x : same;
            }
            if (same != null) {
                same.qty += l.qty;
            } else {
                mine.add(l);
            }
        }
        device.clear();
        return mine;
    }

    private boolean cart(Req q, Res r, String p) {
        switch (p) {
            case "/api/v2/cartapi/cartaction":
                cartAction(q, r);
                return true;
            case "/api/v2/cartapi/shoppingcart": {
                List<CartLine> lines = cartOf(q);
                String u = user(q);
                send(r, ok(checkoutData(u, groups(lines, null), null, "", null)));
                return true;
            }
            case "/api/v2/cartapi/placeorderconfirm":
            case "/api/v2/cartapi/placeorderreceipt":
                placeOrder(q, r, p.endsWith("receipt"));
                return true;
            case "/api/paymentmethoddetails":
                send(r, ok(m("amounttopay", q.p("amounttopay"), "paymentMethods", list(
                        m("paymentName", "CC", "paymentAnnouncement", "", "paymentDetails", list(
                                m("name", "Visa", "paymentMethod", "V", "Status", "A", "announcement", ""),
                                m("name", "Mastercard", "paymentMethod", "M", "Status", "A", "announcement", ""))),
                        m("paymentName", "IB", "paymentAnnouncement", "", "paymentDetails", list(
                                m("name", "Maybank", "paymentMethod", "Y", "Status", "A", "announcement", ""),
                                m("name", "Hong Leong", "paymentMethod", "H", "Status", "A", "announcement", ""))),
                        m("paymentName", "FPX", "paymentAnnouncement", "", "paymentDetails", list(
                                m("name", "Maybank2u", "paymentMethod", "FMB2U", "Status", "A", "announcement", ""),
                                m("name", "CIMB Clicks", "paymentMethod", "C", "Status", "A", "announcement", ""),
                                m("name", "Public Bank", "paymentMethod", "FPBB", "Status", "A", "announcement", ""))),
                        m("paymentName", "E-Wallet", "paymentAnnouncement", "", "paymentDetails", list(
                                m("name", "Boost", "paymentMethod", "BP", "Status", "A", "announcement", ""),
                                m("name", "Touch 'n Go eWallet", "paymentMethod", "TG", "Status", "A", "announcement", "")))))));
                return true;
            default:
                return false;
        }
    }

    private void cartAction(Req q, Res r) {
        List<CartLine> lines = cartOf(q);
        String action = q.method.equals("DELETE") ? "D" : q.p("CAction").toUpperCase(Locale.ROOT);
        int cartId = num(q.p("CartId").isEmpty() ? q.p("bundlecartid") : q.p("CartId"), -1);
        CartLine line = null;
        for (CartLine l : lines) {
            line = l.id == cartId ? l : line;
        }
        if (action.equals("D")) {
            if (line == null) {
                send(r, api(404, "This item is no longer in your cart.", null));
            } else {
                remove(lines, line);
                send(r, api(200, "The item was removed from your cart.", null));
            }
            return;
        }
        int qty = num(q.p("Qty"), 1);
        Product x = product(q.p("ProductId"));
        if (action.equals("U") && line != null) {
            x = s.products.get(line.product);
        }
        if (x == null) {
            send(r, api(404, "This product is not available.", null));
            return;
        }
        int variant = num(q.p("VId"), 0);
        if (!x.variants.isEmpty() && s.variant(x, variant) == null) {
            if (action.equals("U") && line != null) {
                variant = line.variant;
            } else {
                send(r, api(400, "Please choose an option.", null));
                return;
            }
        }
        if (x.variants.isEmpty()) {
            variant = 0;
        }
        List<CartLine> bundle = bundleLines(x, q.p("bundleinfo"), r);
        if (bundle == null) {
            return;
        }
        if (action.equals("U")) {
            if (line == null) {
                send(r, api(404, "This item is no longer in your cart.", null));
            } else if (qty <= 0) {
                remove(lines, line);
                send(r, api(200, "The item was removed from your cart.", null));
            } else if (qty > s.stock(x, variant)) {
                send(r, api(400, "Only " + s.stock(x, variant) + " left in stock.", null));
            } else {
                line.qty = qty;
                line.variant = variant;
                attach(lines, line, bundle, false);
                send(r, api(200, "Your cart was updated.", null));
            }
            return;
        }
        CartLine same = null;
        for (CartLine l : lines) {
            same = l.product == x.id && l.variant == variant && l.parent == 0 ? l : same;
        }
        int total = qty + (same == null ? 0 : same.qty);
        if (qty <= 0) {
            send(r, api(400, "Please enter a quantity.", null));
        } else if (total > s.stock(x, variant)) {
            send(r, api(400, "Only " + s.stock(x, variant) + " left in stock.", null));
        } else {
            if (same == null) {
                same = new CartLine();
                same.id = s.id();
                same.product = x.id;
                same.variant = variant;
                lines.add(same);
            }
            same.qty = total;
            attach(lines, same, bundle, true);
            send(r, api(200, "Added to cart.", m("CartID", same.id)));
        }
    }

    /**
     * The bundle items a bundleinfo value ({BundleDetails:[{BundleDetailID, Quantity, VariantID}]}) asks for with product x, as
     * lines at the bundle's price (a variant adds what it costs over the product); null, once the refusal is sent, if one cannot be had.
     */
    private List<CartLine> bundleLines(Product x, String info, Res r) {
        List<CartLine> out = new ArrayList<>();
        if (info.isEmpty()) {
            return out;
        }
        for (com.google.gson.JsonElement e : new com.google.gson.Gson().fromJson(info, com.google.gson.JsonObject.class).getAsJsonArray("BundleDetails")) {
            com.google.gson.JsonObject d = e.getAsJsonObject();
            Store.BundleItem i = s.bundleItem(x.id, d.get("BundleDetailID").getAsInt());
            Product y = i == null ? null : s.products.get(i.product);
            int qty = d.has("Quantity") ? d.get("Quantity").getAsInt() : 1, variant = d.has("VariantID") ? d.get("VariantID").getAsInt() : 0;
            if (y == null) {
                send(r, api(404, "This bundle is no longer offered.", null));
                return null;
            }
            if (!y.variants.isEmpty() && s.variant(y, variant) == null) {
                send(r, api(400, "Please select a product option for " + y.title + " in the bundle set.", null));
                return null;
            }
            variant = y.variants.isEmpty() ? 0 : variant;
            if (qty > Math.min(i.limit, s.stock(y, variant))) {
                send(r, api(400, "Only " + Math.min(i.limit, s.stock(y, variant)) + " of " + y.title + " can be had in this bundle.", null));
                return null;
            }
            CartLine l = new CartLine();
            l.product = y.id;
            l.variant = variant;
            l.qty = qty;
            l.detail = i.detail;
            l.price = round(i.price + s.price(y, variant) - y.price);
            out.add(l);
        }
        return out;
    }

    /** Puts bundle items on a cart line: new ones are added, ones it has get more (add) or the given quantity; 0 takes one off. */
    private void attach(List<CartLine> lines, CartLine parent, List<CartLine> bundle, boolean add) {
        for (CartLine b : bundle) {
            CartLine had = null;
            for (CartLine l : lines) {
                had = l.parent == parent.id && l.detail == b.detail ? l : had;
            }
            if (had == null && b.qty > 0) {
                b.id = s.id();
                b.parent = parent.id;
                lines.add(b);
            } else if (had != null && !add && b.qty <= 0) {
                lines.remove(had);
            } else if (had != null) {
                had.qty = add ? had.qty + b.qty : b.qty;
                had.variant = b.variant;
                had.price = b.price;
            }
        }
    }

    /** Takes a line off the cart with the bundle items that came with it. */
    private static void remove(List<CartLine> lines, CartLine line) {
        lines.remove(line);
        lines.removeIf(l -> l.parent == line.id);
    }

    /** Cart lines grouped by seller, in the order the sellers first appear. */
    private Map<String, List<CartLine>> groups(List<CartLine> lines, List<String> sellers) {
        Map<String, List<CartLine>> g = new LinkedHashMap<>();
        for (CartLine l : lines) {
            Product x = s.products.get(l.product);
            if (x != null && (sellers == null || sellers.contains(x.seller.toLowerCase(Locale.ROOT)))) {
                g.computeIfAbsent(x.seller, k -> new ArrayList<>()).add(l);
            }
        }
        return g;
    }

    private double subtotal(List<CartLine> lines) {
        double t = 0;
        for (CartLine l : lines) {
            t += price(l) * l.qty;
        }
        return round(t);
    }

    /** Courier fee: the product's fee for the first item and half of it for each further one. */
    private double shipping(List<CartLine> lines) {
        double t = 0;
        for (CartLine l : lines) {
            Product x = s.products.get(l.product);
            t += x.freeShip ? 0 : x.shipping + (l.qty - 1) * round(x.shipping / 2);
        }
        return round(t);
    }

    /** A voucher's value for an amount, or -1 when it does not apply (expired, below minimum, other seller). */
    private double voucherValue(Voucher v, String seller, double amount) {
        String now = date(System.currentTimeMillis());
        if (v == null || v.start.compareTo(now) > 0 || v.end.compareTo(now) < 0 || amount < v.min
                || (seller == null ? !v.seller.isEmpty() : !v.seller.equalsIgnoreCase(seller))) {
            return -1;
        }
        return round(Math.min(amount, v.discountType.equals("P") ? amount * v.value / 100 : v.value));
    }

    private Map<String, Object> productLine(CartLine l, Order o) {
        Product x = s.products.get(l.product);
        Variant v = s.variant(x, l.variant);
        double price = price(l);
        boolean reviewed = false;
        for (Store.Review rv : s.reviews) {
            reviewed |= rv.orderDetail == l.id;
        }
        return m("ProductID", (int) x.id, "ProductTitle", x.title, "ProductImage", img(x.id, 1), "ProductOption", v == null ? "" : v.name,
                "ProductOptionID", v == null ? "" : String.valueOf(v.id), "ProductPrice", price, "ProductSubTotal", round(price * l.qty),
                "ProductSubTotalBeforeDiscount", round(price * l.qty), "ProductQty", l.qty, "ProductQtyLeft", s.stock(x, l.variant),
                "ProductVariantID", l.variant, "CartID", l.id, "ExtraVariantsHtml", "", "ProductGST", 0.0, "ProductSubTotalGST", 0.0,
                "ProductUrl", www() + "/product/vi?p=" + x.id, "TotalAdjustmentValue", 0, "IsFreeGift", false, "isChecked", true,
                "canReview", o != null && o.status.equals("CD") && !reviewed, "reviewType", "P", "ShowComplain", false,
                "ClosingDate", date(closing(x)), "ProductMessage", list(), "OrderItemAdjustments", list(), "OrderItemEcode", ecodes(o, l));
    }

    /** The e-codes of an order (of one line, or all when line is null) in the OrderItemEcodeModel shape. */
    private List<Object> ecodes(Order o, CartLine line) {
        List<Object> list = new ArrayList<>();
        for (Store.Ecode e : o == null ? new ArrayList<Store.Ecode>() : o.ecodes) {
            if (line == null || e.line == line.id) {
                list.add(m("OrderDetailsEcodeID", e.id, "Code", e.code, "Status", e.status, "HasBuyerRedeemed", e.status.equals("R") ? "Y" : "N",
                        "RedeemDate", e.redeemed == 0 ? "" : date(e.redeemed)));
            }
        }
        return list;
    }

    /** True while an order holds an e-code not yet redeemed. */
    private static boolean canRedeem(Order o) {
        for (Store.Ecode e : o.ecodes) {
            if (e.status.equals("A")) {
                return true;
            }
        }
        return false;
    }

    /** The bundle items that came with a line (BundleDetailPurchaseModel); null when it has none. */
    private Map<String, Object> bundlePurchase(CartLine parent, List<CartLine> lines) {
        List<Object> items = new ArrayList<>();
        for (CartLine l : lines) {
            if (l.parent == parent.id) {
                Product y = s.products.get(l.product);
                Variant v = s.variant(y, l.variant);
                Store.BundleItem i = s.bundleItem(parent.product, l.detail);
                items.add(m("BundleCartID", l.id, "BundleQuantityToBuy", l.qty, "BundleProductTitle", y.title, "TotalBundlePricePaid", round(price(l) * l.qty),
                        "BundleProductID", (int) y.id, "BundleVariantID", l.variant, "BundleSKU", v == null ? "" : v.name, "BundleDetailID", l.detail,
                        "WarningMsg", "", "MaxQtyAvailable", Math.min(i == null ? l.qty : i.limit, s.stock(y, l.variant))));
            }
        }
        return items.isEmpty() ? null : m("BundlePurchaseID", parent.id, "BundlePurchaseDetails", items);
    }

    /** One seller's order in the cart/checkout/order shape (ConfirmCheckoutOrderModel). */
    private Map<String, Object> orderJson(String seller, List<CartLine> lines, double shipping, String coupon, double couponValue, Order o) {
        double sub = subtotal(lines);
        List<Object> products = new ArrayList<>();
        for (CartLine l : lines) {
            if (l.parent == 0) {
                Map<String, Object> line = productLine(l, o);
                line.put("BundleDetailPurchase", bundlePurchase(l, lines));
                products.add(line);
            }
        }
        User su = s.user(seller);
        List<Object> coupons = new ArrayList<>();
        for (Voucher v : s.vouchers) {
            if (voucherValue(v, seller, sub) >= 0) {
                coupons.add(m("Coupon", v.code, "CouponDescription", v.desc, "MarketingMessage", v.desc));
            }
        }
        double total = round(sub - couponValue);
        List<Object> outlets = new ArrayList<>(), hours = new ArrayList<>();
        int validity = 0;
        for (CartLine l : lines) {
            Product x = s.products.get(l.product);
            outlets.addAll(x.outlets);
            hours.addAll(x.hours);
            validity = Math.max(validity, x.validity);
        }
        boolean paid = o != null && !outlets.isEmpty() && o.paidDate > 0;
        Map<String, Object> j = m("SellerId", seller, "TotalPrice", total, "TotalPriceWithShipping", round(total + shipping),
                "TotalBasePrice", total, "TotalPriceGST", 0.0, "TaxId", 0, "ShippingFee", shipping, "ShippingFeeGST", 0.0,
                "CombineShippingDetailCalculation", "First item at full fee, each further item at half fee", "FeedBackMessage", "",
                "CouponCode", coupon, "CouponValue", couponValue, "TradeCurrency", "RM", "Merchant", su != null && su.store != null ? su.store.name : seller,
                "UsePayPal", su != null && su.store != null && su.store.paypal ? round(total + shipping) : 0.0, "UseNetPay", round(total + shipping), "TotalAdjustmentValue", 0.0, "TotalOrderAdjustmentValue", 0.0,
                "TotalOrderItemAdjustmentValue", 0.0, "TotalFulfillmentAdjustmentValue", 0.0, "StarSeller", star(seller),
                "ShippingTypes", su != null && su.store != null && su.store.collect ? list("S", "C") : list("S"),
                "Products", products, "FulFillmentAdjustments", list(), "Coupons", coupons,
                "TotalPriceBeforeDiscount", sub, "TotalDiscount", couponValue, "ShippingFeeBeforeDiscount", shipping,
                "SellerAcceptPayPal", su != null && su.store != null && su.store.paypal ? "Y" : "N", "SellerAcceptNetPay", "Y",
                "SellerConfirmOrder", "Y", "SellerEmail", su != null ? su.email : "",
                "ValidityType", null, "ValidityRange", validity, "ActiveStartDate", paid ? date(o.paidDate) : null,
                "ActiveEndDate", paid ? date(o.paidDate + 86400000L * validity) : null, "IsEcodeItem", !outlets.isEmpty(),
                "OutletAddress", outlets.isEmpty() ? null : outlets, "ValidityHour", hours.isEmpty() ? null : hours,
                "SellerTIDList", list());
        if (o != null) {
            j.putAll(m("OrderID", o.id, "OrderDate", date(o.date), "OrderStatus", o.status, "OrderStatusTitle", statusTitle(o.status),
                    "CanCancel", o.status.equals("C"), "BuyerCanCommented", o.status.equals("CD") && !o.buyerRated,
                    "BuyerCommented", o.buyerRated ? "Y" : "N", "ShouldRequestOrderReceiveYes", o.status.equals("P") || o.status.equals("S"),
                    "ShouldRequestOrderReceiveNo", o.status.equals("P") || o.status.equals("S"),
                    "ShouldDisplayOrderConfirmMsgTitle", o.status.equals("S"), "ShouldDisplayOrderConfirmMsgSubtitle", o.status.equals("S"),
                    "AutoConfirmOrderDays", 7, "BuyerRemark", o.remark, "PaymentMethod", o.payment, "PaymentReference", o.paymentRef,
                    "PaymentDate", o.paidDate == 0 ? "" : date(o.paidDate), "ShippingDate", o.shippedDate == 0 ? "" : date(o.shippedDate),
                    "ShipmentTrackingID", o.tracking, "ShippingMethod", o.shippingType.equals("C") ? "CollectCo" : o.courier.isEmpty() ? "Courier" : o.courier,
                    "OfferMarketingMsg", ""));
        }
        return j;
    }

    private Map<String, Object> checkoutAddress(Map<String, Object> a, String user) {
        if (a == null) {
            return null;
        }
        int state = num(String.valueOf(a.get("StateID")), 16);
        return m("ID", num(String.valueOf(a.get("ID")), 0), "UserID", user, "AddressTitle", a.get("AddressTitle"),
                "EmailAddress", a.get("EmailAddress"), "ContactName", a.get("ContactName"), "Address1", a.get("Address1"),
                "Address2", a.get("Address2"), "City", a.get("City"), "StateID", state, "State", stateName(state),
                "PostCode", a.get("PostCode"), "CountryID", num(String.valueOf(a.get("CountryID")), 127), "CountryName", "Malaysia",
                "PhoneDay", a.get("MobilePhone"), "PhoneNight", a.get("HomePhone"), "CreatedDate", a.get("CreatedDate"));
    }

    /**
     * The cart/checkout/order answer (ConfirmCheckoutDataModel): one NetPay group holding one order
     * per seller, the delivery address and the voucher group.
     */
    private Map<String, Object> checkoutData(String buyer, Map<String, List<CartLine>> bySeller, Map<String, Object> address,
                                             String voucherCode, Map<String, String> coupons) {
        List<Object> orders = new ArrayList<>();
        double total = 0, ship = 0, disc = 0;
        for (Map.Entry<String, List<CartLine>> e : bySeller.entrySet()) {
            String code = coupons == null ? "" : coupons.getOrDefault(e.getKey().toLowerCase(Locale.ROOT), "");
            double cv = Math.max(0, voucherValue(s.voucher(code), e.getKey(), subtotal(e.getValue())));
            double sh = shipping(e.getValue());
            orders.add(orderJson(e.getKey(), e.getValue(), sh, cv > 0 ? code : "", cv, null));
            total += subtotal(e.getValue()) - cv;
            ship += sh;
            disc += cv;
        }
        return checkoutResult(buyer, orders, total, ship, disc, address, voucherCode);
    }

    private Map<String, Object> checkoutResult(String buyer, List<Object> orders, double total, double ship, double disc,
                                               Map<String, Object> address, String voucherCode) {
        Voucher v = s.voucher(voucherCode);
        double vv = voucherCode == null || voucherCode.isEmpty() ? -1 : voucherValue(v, null, total);
        List<Object> usable = new ArrayList<>();
        for (Voucher x : s.vouchers) {
            if (x.seller.isEmpty() && voucherValue(x, null, Math.max(total, x.min)) >= 0) {
                usable.add(m("VoucherCode", x.code, "VoucherType", x.type, "DiscountType", x.discountType, "DiscountValue", x.value,
                        "DiscountDesc", x.desc, "MarketingMessage", x.desc, "TNC", "Minimum spend RM" + x.min,
                        "Criterias", list(m("CriteriaTitle", "Minimum spend", "CriteriaType", "MinSpend", "CriteriaValue", x.min))));
            }
        }
        double vDisc = Math.max(0, vv);
        double grand = round(total + ship - vDisc), paypal = 0;
        for (Object o : orders) {
            paypal += (Double) ((Map<?, ?>) o).get("UsePayPal");
        }
        Map<String, Object> group = m("IsNetPay", true, "TotalOrdersPrice", round(total), "TotalOrdersPriceWithShipping", grand,
                "TotalOrderGST", 0.0, "TotalOrderShipping", ship, "TotalOrderShippingGST", 0.0, "MasterID", "",
                "TotalOrdersBasePrice", round(total), "TotalOrdersPriceBeforeDiscount", round(total + disc), "TotalOrderGSTBeforeDiscount", 0.0,
                "TotalOrdersBasePriceBeforeDiscount", round(total + disc), "TotalDiscount", round(disc + vDisc), "TotalDiscountGST", 0.0,
                "TotalBaseDiscount", round(disc + vDisc), "TotalOrderBaseShipping", ship, "TotalOrderShippingBeforeDiscount", ship,
                "TotalOrderShippingGSTBeforeDiscount", 0.0, "TotalOrderBaseShippingBeforeDiscount", ship,
                "TotalOrdersGSTWithShippingGST", 0.0, "TotalOrdersBasePriceWithBaseShipping", grand, "TotalUsePayPal", round(paypal),
                "TotalUseNetPay", grand, "TradeCurrency", "RM", "Orders", orders, "VoucherCodeList", usable);
        if (vv >= 0) {
            group.put("VoucherGroup", m("TotalVoucherAdjustment", vv, "TotalVoucherBaseAdjustment", vv, "TotalVoucherGSTAdjustment", 0.0,
                    "DiscountVoucher", m("VoucherCode", v.code, "MarketingMsg", v.desc, "Value", vv, "BaseValue", vv, "GSTValue", 0.0)));
        }
        Map<String, Object> data = m("BuyerID", buyer == null ? "" : buyer, "ValidToCheckOut", true, "FeedbackMessage", "",
                "Announcement", m("AnnouncementMessage", ""), "OfferMarketingMsg", "", "OrderResultList", orders.isEmpty() ? list() : list(group),
                "Config", m("CanMakePayment", true, "CanRedeem", false, "VoucherEnabled", true, "DisplayGST", false), "SellerTIDList", list());
        if (address != null) {
            data.put("Address", address);
        }
        return data;
    }

    /** POST placeorderconfirm (the checkout summary) and placeorderreceipt (the orders). */
    private void placeOrder(Req q, Res r, boolean create) {
        String u = user(q);
        if (u == null) {
            send(r, unauthorized());
            return;
        }
        List<String> sellers = new ArrayList<>();
        Map<String, String> coupons = new LinkedHashMap<>();
        List<String> codes = q.all("Coupon");
        List<String> named = q.all("Seller");
        for (int i = 0; i < named.size(); i++) {
            for (String one : named.get(i).split(",")) {
                if (!one.trim().isEmpty()) {
                    sellers.add(one.trim().replace("@1", "").toLowerCase(Locale.ROOT));
                    coupons.put(one.trim().replace("@1", "").toLowerCase(Locale.ROOT), i < codes.size() ? codes.get(i).trim() : "");
                }
            }
        }
        List<CartLine> cart = cartOf(q);
        List<CartLine> chosen = new ArrayList<>();
        for (CartLine l : cart) {
            Product x = s.products.get(l.product);
            if ((sellers.isEmpty() || sellers.contains(x.seller.toLowerCase(Locale.ROOT)))
                    && (q.p("SingleProductID").isEmpty() || q.p("SingleProductID").equals(String.valueOf(x.id)))) {
                chosen.add(l);
            }
        }
        if (chosen.isEmpty()) {
            send(r, api(400, "Your cart has no items from this seller.", null));
            return;
        }
        Map<String, Object> addr = s.address(u, q.p("AddressID"));
        boolean collect = q.all("ShippingType").contains("C");
        if (collect) {
            Store.Center c = null;
            for (Store.Center x : s.centers) {
                c = String.valueOf(x.id).equals(q.p("AddressID")) ? x : c;
            }
            if (c == null) {
                send(r, api(400, "Please choose a collection centre.", null));
                return;
            }
            int state = 16;
            for (int i = 0; i < 16; i++) {
                state = stateName(i).equals(c.state) ? i : state;
            }
            addr = m("ID", c.id, "AddressTitle", "Collect", "ContactName", q.p("ContactName"), "MobilePhone", q.p("MobilePhone"),
                    "HomePhone", "", "EmailAddress", q.p("EmailAddress"), "Address1", c.name, "Address2", c.street, "City", c.city,
                    "StateID", state, "PostCode", c.postcode, "CountryID", 127, "CreatedDate", date(System.currentTimeMillis()));
        }
        if (addr == null && q.p("SingleProductID").isEmpty()) {
            send(r, api(2001, "Please add a delivery address.", null));
            return;
        }
        for (CartLine l : chosen) {
            Product x = s.products.get(l.product);
            if (l.qty > s.stock(x, l.variant)) {
                Map<String, Object> data = checkoutData(u, groups(chosen, null), checkoutAddress(addr, u), q.p("DiscountVoucherCode"), coupons);
                data.put("ValidToCheckOut", false);
                send(r, api(200, x.title + " has only " + s.stock(x, l.variant) + " left in stock.", data));
                return;
            }
        }
        String voucher = q.p("DiscountVoucherCode");
        if (!voucher.isEmpty() && voucherValue(s.voucher(voucher), null, subtotal(chosen)) < 0) {
            send(r, api(400, "The voucher " + voucher + " cannot be used for this order.", null));
            return;
        }
        Map<String, List<CartLine>> bySeller = groups(chosen, null);
        if (!create) {
            send(r, ok(checkoutData(u, bySeller, checkoutAddress(addr, u), voucher, coupons)));
            return;
        }
        // place the orders: one per seller, sharing one master id; the platform voucher is split by subtotal
        int master = s.id();
        double all = subtotal(chosen), vv = voucher.isEmpty() ? 0 : voucherValue(s.voucher(voucher), null, all);
        List<Object> list = new ArrayList<>();
        double grand = 0;
        for (Map.Entry<String, List<CartLine>> e : bySeller.entrySet()) {
            Order o = new Order();
            o.id = s.id();
            o.master = master;
            o.buyer = u;
            o.seller = e.getKey();
            o.date = System.currentTimeMillis();
            o.address = addr;
            o.remark = q.p("Remark");
            o.shippingType = collect ? "C" : "S";
            o.shipping = shipping(e.getValue());
            String code = coupons.getOrDefault(o.seller.toLowerCase(Locale.ROOT), "");
            double cv = Math.max(0, voucherValue(s.voucher(code), o.seller, subtotal(e.getValue())));
            o.coupon = cv > 0 ? code : "";
            o.discount = round(cv + (all > 0 ? vv * subtotal(e.getValue()) / all : 0));
            for (CartLine l : e.getValue()) {
                Product x = s.products.get(l.product);
                Variant v = s.variant(x, l.variant);
                if (v != null) {
                    v.qty -= l.qty;
                }
                x.qty -= l.qty;
                x.sold += l.qty;
                l.price = price(l);
                o.lines.add(l);
                cart.remove(l);
            }
            s.orders.add(o);
            double t = orderTotal(o);
            grand += t;
            User su = s.user(o.seller);
            list.add(m("StarSeller", star(o.seller), "SellerID", o.seller, "OrderID", o.id, "SellerConfirmOrder", "Y",
                    "SellerAcceptPayPal", su != null && su.store != null && su.store.paypal ? "Y" : "N", "SellerAcceptNetPay", "Y",
                    "UseNetPay", 1, "TotalOrderPrice", t));
        }
        send(r, api(200, "Your order has been placed.", m("OrderList", list, "TotalNetpayPrice", round(grand), "MasterID", master,
                "TotalOrderPrice", round(grand))));
    }

    /** The price a line was ordered at, or the product's current price while it is in a cart. */
    private double price(CartLine l) {
        return l.price > 0 ? l.price : s.price(s.products.get(l.product), l.variant);
    }

    private double orderTotal(Order o) {
        return round(subtotal(o.lines) + o.shipping - o.discount);
    }

    // ------------------------------------------------------------------ orders (buyer and seller side)

    private List<Order> ordersOf(String user, boolean asSeller) {
        List<Order> list = new ArrayList<>();
        for (int i = s.orders.size() - 1; i >= 0; i--) {
            Order o = s.orders.get(i);
            if ((asSeller ? o.seller : o.buyer).equalsIgnoreCase(user)) {
                list.add(o);
            }
        }
        return list;
    }

    private List<Object> orderDetails(Order o) {
        List<Object> list = new ArrayList<>();
        for (CartLine l : o.lines) {
            Product x = s.products.get(l.product);
            list.add(m("ProductID", String.valueOf(x.id), "Title", x.title, "Quantity", String.valueOf(l.qty),
                    "ClosingDate", date(closing(x))));
        }
        return list;
    }

    private int quantity(Order o) {
        int n = 0;
        for (CartLine l : o.lines) {
            n += l.qty;
        }
        return n;
    }

    /** The showorder answer for one order: the checkout shape with the order's own fields. */
    private Map<String, Object> orderData(Order o) {
        Map<String, Object> j = orderJson(o.seller, o.lines, o.shipping, o.coupon, o.discount, o);
        Map<String, Object> data = checkoutResult(o.buyer, list(j), subtotal(o.lines) - o.discount, o.shipping, o.discount,
                checkoutAddress(o.address, o.buyer), null);
        @SuppressWarnings("unchecked")
        Map<String, Object> group = (Map<String, Object>) ((List<Object>) data.get("OrderResultList")).get(0);
        group.put("MasterID", String.valueOf(o.master));
        group.remove("VoucherCodeList");
        ((Map<String, Object>) data.get("Config")).put("CanRedeem", canRedeem(o));
        return data;
    }

    private boolean orders(Req q, Res r, String p) {
        if (!p.startsWith("/api/v2/orderapi/")) {
            return false;
        }
        String u = user(q);
        if (u == null) {
            send(r, unauthorized());
            return true;
        }
        Order o = s.order(num(q.p("orderID"), -1));
        boolean buyer = o != null && o.buyer.equalsIgnoreCase(u), seller = o != null && o.seller.equalsIgnoreCase(u);
        switch (p) {
            case "/api/v2/orderapi/getmypurchaselist":
            case "/api/v2/orderapi/getsalesorderlist": {
                boolean sales = p.endsWith("getsalesorderlist");
                String status = q.p("FilterByStatus"), product = q.p("SearchByProductID"), sort = q.p("SortBy");
                List<Order> all = new ArrayList<>();
                for (Order x : ordersOf(u, sales)) {
                    boolean hasProduct = product.isEmpty();
                    for (CartLine l : x.lines) {
                        hasProduct |= product.equals(String.valueOf(l.product));
                    }
                    if ((status.isEmpty() || status.equalsIgnoreCase("A") || status.equalsIgnoreCase("all")
                            || status.equalsIgnoreCase(x.status) || (status.equalsIgnoreCase("X") && x.status.startsWith("X")))
                            && (q.p("SearchByOrderID").isEmpty() || q.p("SearchByOrderID").equals(String.valueOf(x.id))) && hasProduct
                            && (q.p("SearchBySellerID").isEmpty() || q.p("SearchBySellerID").equalsIgnoreCase(x.seller))
                            && date(x.date).startsWith(q.p("SearchByYear"))) {
                        all.add(x);
                    }
                }
                if (sort.equalsIgnoreCase("ByProduct")) {
                    all.sort(Comparator.comparing(x -> x.lines.isEmpty() ? "" : s.products.get(x.lines.get(0).product).title));
                } else if (sort.equalsIgnoreCase("ByState")) {
                    all.sort(Comparator.comparing(x -> x.address == null ? "" : stateName(num(String.valueOf(x.address.get("StateID")), 16))));
                }
                int page = Math.max(1, num(q.p("Page"), 1)), size = 10;
                List<Object> list = new ArrayList<>();
                for (int i = (page - 1) * size; i < all.size() && i < page * size; i++) {
                    Order x = all.get(i);
                    Map<String, Object> a = x.address == null ? m() : x.address;
                    User b = s.user(x.buyer);
                    if (sales) {
                        list.add(m("OrderID", String.valueOf(x.id), "OrderDate", date(x.date), "OrderStatus", x.status,
                                "OrderStatusTitle", statusTitle(x.status), "TotalQuantityOrdered", String.valueOf(quantity(x)),
                                "TotalOrderPrice", String.valueOf(orderTotal(x)), "SellerID", x.seller, "BuyerID", x.buyer,
                                "SellerConfirmedOrder", "Y", "SellerCancelledOrder", x.status.equals("XS") ? "Y" : "N",
                                "BuyerAgreeToPurchase", "Y", "HasBuyerPaid", x.paidDate > 0 ? "Y" : "N",
                                "SellerReceivedPayment", x.paidDate > 0 ? "Y" : "N", "HasSellerShipped", x.shippedDate > 0 ? "Y" : "N",
                                "BuyerReceivedItem", x.received ? "Y" : "N", "TradeCurrency", "RM", "ShippingFees", String.valueOf(x.shipping),
                                "LOrderDetail", orderDetails(x)));
                    } else {
                        list.add(m("EMasterID", String.valueOf(x.master), "OrderID", String.valueOf(x.id), "OrderDate", date(x.date),
                                "Archived", "N", "BuyerCommented", x.buyerRated ? "Y" : "N", "OrderStatus", x.status,
                                "OrderStatusTitle", statusTitle(x.status), "TotalQuantityOrdered", String.valueOf(quantity(x)),
                                "OrderPrice", String.format("%.2f", orderTotal(x)), "SellerID", x.seller,
                                "MobilePhone", b == null ? "" : b.phone, "OfficePhone", "", "EmailAddress", b == null ? "" : b.email,
                                "ShippingName", String.valueOf(a.getOrDefault("ContactName", "")),
                                "ShippingAddress1", String.valueOf(a.getOrDefault("Address1", "")),
                                "ShippingAddress2", String.valueOf(a.getOrDefault("Address2", "")),
                                "ShippingPostCode", String.valueOf(a.getOrDefault("PostCode", "")), "ShippingCity", String.valueOf(a.getOrDefault("City", "")),
                                "ShippingState", stateName(num(String.valueOf(a.getOrDefault("StateID", "16")), 16)), "ShippingCountry", "Malaysia",
                                "ShippingPhone2", String.valueOf(a.getOrDefault("MobilePhone", "")), "BuyerRemarkText", x.remark,
                                "LOrderDetail", orderDetails(x), "StarSeller", star(x.seller)));
                    }
                }
                String pages = String.valueOf(Math.max(1, (all.size() + size - 1) / size));
                send(r, ok(m("AnnouncementMsg", "", "Page", String.valueOf(page), "TotalPageCount", pages,
                        "TotalRecordCount", String.valueOf(all.size()), sales ? "LMySalesOrder" : "LMYPurchase", list)));
                return true;
            }
            case "/api/v2/orderapi/showorder":
                if (!buyer && !seller) {
                    send(r, api(404, "Order not found.", null));
                } else {
                    send(r, ok(orderData(o)));
                }
                return true;
            case "/api/v2/orderapi/receiveorder": {
                if (!buyer) {
                    send(r, api(404, "Order not found.", null));
                    return true;
                }
                boolean yes = q.p("isbuyerreceiveitem").equalsIgnoreCase("y");
                if (!o.status.equals("P") && !o.status.equals("S")) {
                    send(r, api(400, "This order cannot be marked as received now.", null));
                    return true;
                }
                if (yes) {
                    o.received = true;
                    o.status = "CD";
                }
                send(r, api(200, yes ? "Thank you for confirming the receipt." : "The seller has been told the item has not arrived.",
                        m("OrderID", o.id, "IsBuyerReceiveItem", yes ? "Y" : "N", "ShouldRequestOrderReceiveYes", !yes,
                                "ShouldRequestOrderReceiveNo", !yes, "OrderStatus", o.status, "OrderStatusTitle", statusTitle(o.status),
                                "ShouldDisplayOrderConfirmMsgTitle", false, "ShouldDisplayOrderConfirmMsgSubtitle", false, "AutoConfirmOrderDays", 7)));
                return true;
            }
            case "/api/v2/orderapi/redeemecode": {
                if (!buyer) {
                    send(r, api(404, "Order not found.", null));
                    return true;
                }
                List<String> ids = ids(q.p("ecodeIDs"));
                int n = 0;
                for (Store.Ecode e : o.ecodes) {
                    if (ids.contains(String.valueOf(e.id)) && e.status.equals("A")) {
                        e.status = "R";
                        e.redeemed = System.currentTimeMillis();
                        n++;
                    }
                }
                if (n == 0) {
                    send(r, api(400, "None of these e-vouchers can be redeemed.", null));
                    return true;
                }
                if (!canRedeem(o)) {
                    o.status = "CD";
                    o.received = true;
                }
                send(r, api(200, n + " e-voucher(s) redeemed.", m("OrderItemEcode", ecodes(o, null), "CanRedeem", canRedeem(o),
                        "OrderStatus", o.status, "OrderStatusTitle", statusTitle(o.status))));
                return true;
            }
            case "/api/v2/orderapi/buyercancel":
            case "/api/v2/orderapi/sellercancel": {
                boolean byBuyer = p.endsWith("buyercancel");
                Order c = s.order(num(q.p("orderId"), -1));
                if (c == null || !(byBuyer ? c.buyer : c.seller).equalsIgnoreCase(u)) {
                    send(r, api(404, "Order not found.", null));
                } else if (!c.status.equals("C") && !c.status.equals("N") && !(c.status.matches("P|R") && !byBuyer)) {
                    send(r, api(400, "This order can no longer be cancelled.", null));
                } else {
                    c.status = byBuyer ? "XB" : "XS";
                    c.remark = q.p("Remark");
                    for (CartLine l : c.lines) {
                        Product x = s.products.get(l.product);
                        Variant v = s.variant(x, l.variant);
                        if (v != null) {
                            v.qty += l.qty;
                        }
                        x.qty += l.qty;
                        x.sold -= l.qty;
                    }
                    send(r, api(200, "Order " + c.id + " has been cancelled.", null));
                }
                return true;
            }
            case "/api/v2/orderapi/confirmorder": {
                Order c = s.order(num(q.p("orderId"), -1));
                if (c == null || !c.seller.equalsIgnoreCase(u)) {
                    send(r, api(404, "Order not found.", null));
                } else if (!c.status.equals("N")) {
                    send(r, api(400, "Order " + c.id + " is already confirmed.", null));
                } else {
                    c.status = "C";
                    c.shipping = round(dbl(q.p("AddShippingFees"), c.shipping));
                    c.adjustment = dbl(q.p("AddAdjustmentFees"), 0);
                    c.discount = round(c.discount - c.adjustment);
                    send(r, api(200, "Order " + c.id + " is confirmed.", null));
                }
                return true;
            }
            default:
                return false;
        }
    }

    // ------------------------------------------------------------------ member data: addresses, follows, wishlist, reviews, ratings, chat ids

    private boolean member(Req q, Res r, String p) {
        switch (p) {
            case "/api/v2/members/details":
                memberDetails(q.p("userid"), r);
                return true;
            case "/api/v1/rating":
                ratings(q, r);
                return true;
            default:
        }
        if (!p.startsWith("/api/v2/memberapi/") && !p.startsWith("/api/v2/wishlistapi/") && !p.startsWith("/api/v2/reviewapi/")
                && !p.equals("/api/v2/rateseller") && !p.equals("/api/v1/account/address")) {
            return false;
        }
        String u = user(q);
        if (u == null) {
            send(r, unauthorized());
            return true;
        }
        switch (p) {
            case "/api/v2/memberapi/address":
            case "/api/v1/account/address":
                address(q, r, u);
                return true;
            case "/api/v2/memberapi/setdefaultaddress": {
                Map<String, Object> a = s.address(u, q.p("AddressID"));
                if (a == null) {
                    send(r, api(404, "Address not found.", null));
                } else {
                    for (Map<String, Object> x : s.addresses(u)) {
                        x.put("IsDefaulted", x == a);
                    }
                    send(r, api(200, "Default address updated.", null));
                }
                return true;
            }
            case "/api/v2/memberapi/getjabbertoken": {
                // the chat server (stubs/xmpp) issues the token; expires_in is in milliseconds, as the app reads it
                String token = Ejabberd.issueToken(u);
                send(r, token == null ? api(503, "The chat server is not available.", null)
                        : ok(m("token", token, "jabberid", u + "@" + Ejabberd.DOMAIN, "expires_in", 24 * 3600 * 1000L)));
                return true;
            }
            case "/api/v2/memberapi/getmerchantjabberid": {
                User seller = s.user(q.p("userid"));
                send(r, seller == null ? api(404, "No such seller.", null) : ok(seller.username + "@" + Ejabberd.DOMAIN));
                return true;
            }
            case "/api/v2/memberapi/favouriteseller":
                favourites(q, r, u);
                return true;
            case "/api/v2/memberapi/getallaccvoucherlist":
                vouchers(q, r, u);
                return true;
            case "/api/v2/wishlistapi/wishlist":
                wishlist(q, r, u);
                return true;
            case "/api/v2/reviewapi/getmyreview":
                myReviews(q, r, u);
                return true;
            case "/api/v2/reviewapi/reviewadd":
                reviewAdd(q, r, u);
                return true;
            case "/api/v2/rateseller":
                rateSeller(q, r, u);
                return true;
            default:
                return false;
        }
    }

    private void address(Req q, Res r, String u) {
        List<Map<String, Object>> list = s.addresses(u);
        if (q.method.equals("GET")) {
            send(r, ok(list));
            return;
        }
        String id = q.p("ID");
        if (q.method.equals("DELETE")) {
            Map<String, Object> a = s.address(u, id);
            if (a == null) {
                send(r, api(404, "Address not found.", null));
            } else {
                list.remove(a);
                if (Boolean.TRUE.equals(a.get("IsDefaulted")) && !list.isEmpty()) {
                    list.get(0).put("IsDefaulted", true);
                }
                send(r, api(200, "Address deleted.", null));
            }
            return;
        }
        String error = q.p("ContactName").isEmpty() ? "Please enter the contact name."
                : q.p("Address1").isEmpty() ? "Please enter the address."
                : !q.p("PostCode").matches("\\d{5}") ? "Please enter a 5-digit postcode."
                : q.p("MobilePhone").replaceAll("[^0-9]", "").length() < 9 ? "Please enter a valid mobile number." : null;
        if (error != null) {
            send(r, api(400, error, null));
            return;
        }
        Map<String, Object> a = id.isEmpty() || id.equals("0") ? null : s.address(u, id);
        if (a == null) {
            a = m("ID", String.valueOf(s.id()), "IsDefaulted", list.isEmpty(), "CreatedDate", date(System.currentTimeMillis()));
            list.add(a);
        }
        for (String k : new String[]{"AddressTitle", "ContactName", "Address1", "Address2", "City", "StateID", "PostCode",
                "CountryID", "HomePhone", "MobilePhone", "EmailAddress"}) {
            a.put(k, q.p(k));
        }
        if (String.valueOf(a.get("CountryID")).isEmpty()) {
            a.put("CountryID", "127");
        }
        send(r, api(200, "Address saved.", a));
    }

    private Map<String, Object> storeProduct(Product x) {
        return m("ProductID", (int) x.id, "Title", x.title, "Currency", "RM", "Price", x.price, "ImageFullLink", img(x.id, 1),
                "NormalPrice", x.normal, "DiscountedAmount", discount(x), "DiscountedPercentage", discountPct(x), "BidCount", x.sold);
    }

    private Map<String, Object> productGroup(List<Product> list) {
        List<Object> out = new ArrayList<>();
        for (int i = 0; i < list.size() && i < 10; i++) {
            out.add(storeProduct(list.get(i)));
        }
        return m("Products", out, "TotalProducts", list.size());
    }

    private List<Object> offers(String seller) {
        List<Object> list = new ArrayList<>();
        for (Voucher v : s.vouchers) {
            if (v.seller.equalsIgnoreCase(seller) && voucherValue(v, seller, v.min) >= 0) {
                list.add(m("Id", s.vouchers.indexOf(v) + 1, "DiscountType", v.discountType, "Value", v.value, "EndDate", v.end,
                        "QualifyingItemSubTotal", v.min, "OfferCode", list(m("OfferCode", v.code))));
            }
        }
        return list;
    }

    /** Positive share of the ratings a member received, in percent (100 with none). */
    private int positive(String user) {
        int good = 0, all = 0;
        for (Store.Rating x : s.ratings) {
            if (x.to.equalsIgnoreCase(user)) {
                all++;
                good += x.rating.equals("G") ? 1 : 0;
            }
        }
        return all == 0 ? 100 : good * 100 / all;
    }

    private int score(String user) {
        int n = 0;
        for (Store.Rating x : s.ratings) {
            if (x.to.equalsIgnoreCase(user)) {
                n += x.rating.equals("G") ? 1 : x.rating.equals("B") ? -1 : 0;
            }
        }
        return n;
    }

    /** GET/POST/DELETE /api/v2/memberapi/favouriteseller: followed stores, 1-based pages D of rows. */
    private void favourites(Req q, Res r, String u) {
        java.util.LinkedHashSet<String> mine = s.follows(u);
        if (q.method.equals("POST")) {
            User seller = s.user(q.p("SellerID"));
            if (seller == null || seller.store == null) {
                send(r, api(404, "No such store.", null));
            } else {
                mine.add(seller.username);
                send(r, api(200, "You are now following " + seller.store.name + ".", null));
            }
            return;
        }
        if (q.method.equals("DELETE")) {
            boolean removed = mine.remove(q.p("sellerId").toLowerCase(Locale.ROOT));
            send(r, api(removed ? 200 : 404, removed ? "You no longer follow this store." : "You do not follow this store.", null));
            return;
        }
        List<String> all = new ArrayList<>(mine);
        int page = Math.max(1, num(q.p("D"), 1)), rows = Math.max(1, num(q.p("rows"), 10));
        List<Object> list = new ArrayList<>();
        for (int i = (page - 1) * rows; i < all.size() && i < page * rows; i++) {
            String seller = all.get(i);
            List<Product> items = s.productsOf(seller), newest = new ArrayList<>(items), best = new ArrayList<>(items), disc = new ArrayList<>();
            newest.sort(Comparator.comparingLong((Product x) -> -start(x)));
            best.sort(Comparator.comparingInt((Product x) -> -x.sold));
            for (Product x : items) {
                if (discount(x) > 0) {
                    disc.add(x);
                }
            }
            list.add(m("imgUrl", logo(seller), "sellerID", seller, "feedback", score(seller), "ttlProduct", items.size(),
                    "storeRatingPercentage", (double) positive(seller), "newArrival", productGroup(newest),
                    "bestSeller", productGroup(best), "discount", productGroup(disc), "Offer", offers(seller)));
        }
        send(r, ok(list.isEmpty() ? m("Total", all.size()) : m("Total", all.size(), "FavouriteSellerListing", list)));
    }

    private void wishlist(Req q, Res r, String u) {
        java.util.LinkedHashSet<Long> mine = s.watchlist(u);
        if (!q.method.equals("GET")) {
            Product x = product(q.p("ProductID"));
            if (x == null) {
                send(r, api(404, "This product is not available.", null));
            } else if (q.method.equals("DELETE")) {
                mine.remove(x.id);
                send(r, api(200, "Removed from your wishlist.", null));
            } else {
                mine.add(x.id);
                send(r, api(200, "Added to your wishlist.", null));
            }
            return;
        }
        List<Object> block = new ArrayList<>();
        for (long id : mine) {
            Product x = s.products.get(id);
            block.add(m("ProductID", (int) x.id, "Title", x.title, "Price", x.price, "UserID", x.seller,
                    "TimeLeftInMinute", (int) ((closing(x) - System.currentTimeMillis()) / 60000), "Hits", x.hits,
                    "BidCount", x.sold, "ImageFullLink", img(x.id, 1)));
        }
        send(r, ok(m("Block", block, "Total", block.size())));
    }

    /** GET getallaccvoucherlist?status=all|valid|invalid: the platform and followed-store vouchers. */
    private void vouchers(Req q, Res r, String u) {
        String now = date(System.currentTimeMillis()), status = q.p("status");
        List<Object> list = new ArrayList<>();
        for (Voucher v : s.vouchers) {
            boolean valid = v.start.compareTo(now) <= 0 && v.end.compareTo(now) >= 0;
            if ((!v.seller.isEmpty() && !s.follows(u).contains(v.seller)) || (status.equalsIgnoreCase("valid") && !valid)
                    || (status.equalsIgnoreCase("invalid") && valid)) {
                continue;
            }
            list.add(m("VoucherCode", v.code, "VoucherType", v.type, "DiscountType", v.discountType.equals("P") ? "PERCENT_OFF" : "AMOUNT_OFF", "DiscountValue", (int) v.value,
                    "DiscountDesc", v.desc, "MarketingMessage", v.desc, "TNC", "Minimum spend RM" + (int) v.min + ".",
                    "StartDate", v.start, "EndDate", v.end, "Status", valid ? "A" : "E",
                    "Criterias", list(m("CriteriaTitle", "Minimum spend", "CriteriaType", "MinSpend", "CriteriaValue", v.min))));
        }
        send(r, ok(m("vouchers", list, "TotalRecord", list.size())));
    }

    /** GET /api/v2/reviewapi/GetMyReview?from=all|UnReviewed|Reviewed: items of completed orders. */
    private void myReviews(Req q, Res r, String u) {
        String from = q.p("from");
        List<Object> list = new ArrayList<>();
        for (Order o : ordersOf(u, false)) {
            if (!o.status.equals("CD")) {
                continue;
            }
            for (CartLine l : o.lines) {
                Store.Review rv = null;
                for (Store.Review x : s.reviews) {
                    rv = x.orderDetail == l.id ? x : rv;
                }
                if ((from.equalsIgnoreCase("Reviewed") && rv == null) || (from.equalsIgnoreCase("UnReviewed") && rv != null)) {
                    continue;
                }
                Product x = s.products.get(l.product);
                Variant v = s.variant(x, l.variant);
                List<Object> details = new ArrayList<>();
                if (rv != null) {
                    details.add(m("ReviewDetailsId", rv.id, "ReviewId", rv.id, "Description", rv.text, "User", u,
                            "HasReplied", !rv.reply.isEmpty(), "DetailsStatus", "A", "ImgPaths", reviewPhotos(rv), "SellerImgPaths", list(),
                            "CreatedAt", date(rv.date), "Updatedby", u, "LastUpdatedAt", date(rv.date), "SellerReply", rv.reply));
                }
                list.add(m("RowNum", list.size() + 1, "OrderDetailsId", l.id, "ProductId", (int) x.id, "ProductRating", rv == null ? 0 : rv.rating,
                        "HelpfulCount", 0, "ReviewId", rv == null ? 0 : rv.id, "NotHelpfulCount", 0, "ShippingMethod", "Courier",
                        "ReviewTitle", rv == null ? "" : rv.title, "Seller", o.seller, "Buyer", u, "Title", x.title, "ImgUrl", img(x.id, 1),
                        "Variant", v == null ? "" : v.name, "Status", rv == null ? "UnReviewed" : "Reviewed", "AvailabilityStatus", "A",
                        "UpdatePaymentDate", o.paidDate == 0 ? "" : date(o.paidDate), "ReviewDetails", details));
            }
        }
        int page = Math.max(1, num(q.p("pageno"), 1)), size = Math.max(1, num(q.p("viewperpage"), 10));
        List<Object> pageList = new ArrayList<>(list.subList(Math.min(list.size(), (page - 1) * size), Math.min(list.size(), page * size)));
        send(r, ok(m("CurPage", page, "TotalRow", list.size(), "ReviewList", pageList)));
    }

    /** The addresses of a review's photos (served by image()). */
    private List<Object> reviewPhotos(Store.Review rv) {
        List<Object> out = new ArrayList<>();
        for (int i = 0; i < rv.photos.size(); i++) {
            out.add("https://thumbnail." + domain + "/review/" + rv.id + "_" + (i + 1) + ".jpg");
        }
        return out;
    }

    /** GET ReviewAdd?odid: the item to review; POST (multipart) odid, title, rating, desc, ReviewPhotos files: the review. */
    private void reviewAdd(Req q, Res r, String u) {
        CartLine line = null;
        Order order = null;
        for (Order o : ordersOf(u, false)) {
            for (CartLine l : o.lines) {
                if (String.valueOf(l.id).equals(q.p("odid"))) {
                    line = l;
                    order = o;
                }
            }
        }
        if (line == null) {
            send(r, api(404, "This order item was not found.", null));
            return;
        }
        Product x = s.products.get(line.product);
        if (q.method.equals("GET")) {
            send(r, ok(m("Title", x.title, "ProductId", (int) x.id, "ImgUrl", img(x.id, 1))));
            return;
        }
        int rating = num(q.p("rating"), 0);
        if (rating < 1 || rating > 5) {
            send(r, api(400, "Please give 1 to 5 stars.", null));
            return;
        }
        Store.Review rv = null;
        for (Store.Review v : s.reviews) {
            rv = v.orderDetail == line.id ? v : rv;
        }
        if (rv == null) {
            rv = new Store.Review();
            rv.id = s.id();
            rv.orderDetail = line.id;
            s.reviews.add(rv);
        }
        rv.product = x.id;
        rv.buyer = u;
        rv.seller = order.seller;
        rv.rating = rating;
        rv.title = q.p("title");
        rv.text = q.p("desc");
        rv.date = System.currentTimeMillis();
        rv.photos = q.files.getOrDefault("reviewphotos", new ArrayList<>());
        send(r, api(200, "Thank you for your review.", m("ReviewId", rv.id)));
    }

    private Map<String, Object> ratingJson(Store.Rating x) {
        Order o = s.order(x.orderId);
        return m("f1", (long) x.id, "f2", date(x.date), "f3", o == null || o.lines.isEmpty() ? "0" : String.valueOf(o.lines.get(0).product),
                "f6", o == null ? "0" : String.valueOf(orderTotal(o)), "f7", x.rating, "f11", x.from, "f12", x.to, "f13", x.title,
                "f14", x.reply, "f15", "", "f21", "BuyNow");
    }

    /** POST /api/v2/rateseller: the buyer rates the seller of an order (or edits that rating). */
    private void rateSeller(Req q, Res r, String u) {
        Order o = s.order(num(q.p("TransID"), -1));
        String to = q.p("ToUserID").replace("@1", "");
        if (o == null || !o.buyer.equalsIgnoreCase(u) || !o.seller.equalsIgnoreCase(to)) {
            send(r, api(404, "Order not found.", null));
            return;
        }
        if (!o.status.equals("CD") && !o.status.equals("S") && !o.status.equals("P")) {
            send(r, api(400, "You can rate the seller once the order is paid.", null));
            return;
        }
        if (!"GNB".contains(q.p("Rating")) || q.p("Rating").length() != 1) {
            send(r, api(400, "Please choose a rating.", null));
            return;
        }
        Store.Rating x = null;
        for (Store.Rating y : s.ratings) {
            x = y.orderId == o.id && y.from.equalsIgnoreCase(u) ? y : x;
        }
        if (x == null) {
            x = new Store.Rating();
            x.id = s.id();
            x.orderId = o.id;
            x.from = u;
            x.to = o.seller;
            s.ratings.add(x);
        }
        x.rating = q.p("Rating");
        x.title = q.p("Title");
        x.deliverOnTime = q.p("DeliverOnTime");
        x.listingAccuracy = q.p("ListingAccuracy");
        x.tradeAgain = q.p("TradeWithHimAgain");
        x.date = System.currentTimeMillis();
        o.buyerRated = true;
        send(r, api(200, "Thank you for rating " + o.seller + ".", list(ratingJson(x))));
    }

    /** GET /api/v1/Rating?UserID&P&FilterBy=PositiveRatings|NeutralRatings|BadRatings&PID: ratings received. */
    private void ratings(Req q, Res r) {
        String to = q.p("UserID").replace("@1", ""), f = q.p("FilterBy");
        String want = f.startsWith("Positive") ? "G" : f.startsWith("Neutral") ? "N" : f.startsWith("Bad") ? "B" : "";
        List<Object> all = new ArrayList<>();
        for (int i = s.ratings.size() - 1; i >= 0; i--) {
            Store.Rating x = s.ratings.get(i);
            Order o = s.order(x.orderId);
            boolean forProduct = q.p("PID").isEmpty() || (o != null && !o.lines.isEmpty() && q.p("PID").equals(String.valueOf(o.lines.get(0).product)));
            if (x.to.equalsIgnoreCase(to) && (want.isEmpty() || want.equals(x.rating)) && forProduct) {
                all.add(ratingJson(x));
            }
        }
        int page = Math.max(1, num(q.p("P"), 1)), size = 10;
        send(r, ok(m("Total", all.size(), "Comments", new ArrayList<>(all.subList(Math.min(all.size(), (page - 1) * size),
                Math.min(all.size(), page * size))))));
    }

    /** GET /api/v2/members/details?userid: the member's public profile and trade record. */
    private void memberDetails(String id, Res r) {
        User u = s.user(id);
        if (u == null) {
            send(r, api(404, "No such member.", null));
            return;
        }
        int good = 0, bad = 0, neutral = 0;
        for (Store.Rating x : s.ratings) {
            if (x.to.equalsIgnoreCase(u.username)) {
                good += x.rating.equals("G") ? 1 : 0;
                bad += x.rating.equals("B") ? 1 : 0;
                neutral += x.rating.equals("N") ? 1 : 0;
            }
        }
        Store.Shop st = u.store;
        send(r, ok(m("UserID", u.username, "StoreBanner", logo(u.username), "StoreLogo", logo(u.username),
                "JoinedDate", st != null ? st.joined : "2020-01-01T00:00:00", "TotalActiveProducts", s.productsOf(u.username).size(),
                "TotalFollowers", s.followers(u.username), "IsOnVacation", false, "IsMerchant", st != null, "IsStarSeller", st != null && st.star,
                "SiteID", list(siteId(u.username)), "FeedbackScore", good - bad, "PositiveFeedback", positive(u.username),
                "MembersLeftPositive", good, "MembersLeftNegative", bad, "TotalGoodRating", good, "TotalBadRating", bad,
                "TradeRecord", m("DeliverOnTimeY", count(u.username, "Y"), "DeliverOnTimeN", count(u.username, "N"), "DeliverOnTimeO", 0,
                        "PaymentOnTimeY", 0, "PaymentOnTimeN", 0, "PaymentOnTimeO", 0, "WillTradeAgainY", good, "WillTradeAgainN", bad,
                        "WillTrandeAgainO", neutral, "ListingAccuracyY", good, "ListingAccuracyN", bad, "ListingAccuracyO", neutral),
                "ProfileHistory", m("ItemPosted", s.productsOf(u.username).size(), "ItemBided", 0, "RetractedBids", 0, "CancelledBids", 0,
                        "CancelledAuctions", 0, "NonPayingBids", 0, "NonSellingAuctions", 0),
                "MemeberRating", m("BySellerGood", 0, "BySellerBad", 0, "BySellerNeutral", 0, "ByBuyerGood", good, "ByBuyerBad", bad,
                        "ByBuyerNeutral", neutral, "TotalGood", good, "TotalBad", bad, "TotalNeutral", neutral))));
    }

    private int count(String seller, String deliverOnTime) {
        int n = 0;
        for (Store.Rating x : s.ratings) {
            n += x.to.equalsIgnoreCase(seller) && deliverOnTime.equals(x.deliverOnTime) ? 1 : 0;
        }
        return n;
    }

    // ------------------------------------------------------------------ store pages

    private User shopOwner(String id) {
        User u = s.user(id);
        return u != null && u.store != null ? u : null;
    }

    private boolean store(Req q, Res r, String p) {
        String path = p.startsWith("/api/v1/store/") || p.startsWith("/api/v2/") ? p : "";
        if (path.isEmpty()) {
            return false;
        }
        if (p.startsWith("/api/v1/store/categorylist/")) {
            User u = shopOwner(p.substring("/api/v1/store/categorylist/".length()));
            send(r, u == null ? api(404, "No such store.", null) : ok(storeCategories(u.username, 0, 1)));
            return true;
        }
        if (p.startsWith("/api/v1/store/") && p.contains("/catalog/")) {
            storeCatalog(q, r, p);
            return true;
        }
        if (p.startsWith("/api/v1/store/")) {
            String[] part = p.split("/");
            User u = shopOwner(part[4]);
            if (u == null) {
                send(r, api(404, "No such store.", null));
                return true;
            }
            List<Product> items = s.productsOf(u.username), best = new ArrayList<>(items), newest = new ArrayList<>(items);
            best.sort(Comparator.comparingInt((Product x) -> -x.sold));
            newest.sort(Comparator.comparingLong((Product x) -> -start(x)));
            String mode = part.length > 5 ? part[5].trim() : "";
            // featured (sfi), best sellers (bsb) and new arrivals (new) are plain product lists
            if (mode.equals("sfi") || mode.equals("bsb") || mode.equals("new")) {
                send(r, ok(customProducts(mode.equals("bsb") ? best : mode.equals("new") ? newest : items)));
                return true;
            }
            // the store's custom sections (custom, or no mode)
            List<Object> sections = new ArrayList<>();
            sections.add(m("Title", "Best Sellers", "Products", customProducts(best)));
            sections.add(m("Title", "New Arrivals", "Products", customProducts(newest)));
            send(r, ok(m("CustomProducts", sections)));
            return true;
        }
        switch (p) {
            case "/api/v2/store/information": {
                User u = shopOwner(q.p("userid"));
                if (u == null) {
                    send(r, api(404, "No such store.", null));
                    return true;
                }
                Store.Shop st = u.store;
                List<Object> banks = new ArrayList<>();
                for (String b : st.banks) {
                    banks.add(m("BankShortDesc", b));
                }
                send(r, ok(m("AboutUs", m("StoreLogo", logo(u.username), "CompanyAbout", st.about),
                        "Payment", m("AcceptedBanks", banks), "Delivery", m("DeliveryContent", st.delivery),
                        "ContactUs", m("ContactPerson", u.fullname, "CompanyName", st.name, "Address1", st.address, "Address2", "",
                                "City", st.city, "Postcode", st.postcode, "State", stateName(st.state), "Country", "Malaysia",
                                "HandPhone", u.phone, "OfficePhone", u.phone, "CompanyRegNo", "REG-" + Math.abs(u.username.hashCode() % 1000000)),
                        "TermsConditions", m("TermsNCondition", st.terms, "Policy", st.policy))));
                return true;
            }
            case "/api/v2/store/location": {
                User u = shopOwner(q.p("userid"));
                send(r, u == null ? api(404, "No such store.", null) : ok(m("StoreLocation", list(m("Latitude", String.valueOf(u.store.lat),
                        "Longitude", String.valueOf(u.store.lng), "StoreName", u.store.name, "AddressLine1", u.store.address,
                        "Postcode", u.store.postcode, "City", u.store.city, "Country", "Malaysia", "Contact", u.phone)))));
                return true;
            }
            case "/api/v2/store/businesshour": {
                User u = shopOwner(q.p("userid"));
                if (u == null) {
                    send(r, api(404, "No such store.", null));
                    return true;
                }
                // the seed's "Mon-Fri 09:00-18:00" or "Daily 10:00-20:00" as one entry per open day
                String[] week = {"Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday"};
                String[] hours = u.store.hours.split(" "), span = hours[1].split("-");
                int last = hours[0].equals("Mon-Fri") ? 5 : hours[0].equals("Mon-Sat") ? 6 : 7;
                List<Object> days = new ArrayList<>();
                for (int i = 0; i < last; i++) {
                    days.add(m("DayOfWeeks", week[i], "ValidityStartHour", span[0], "ValidityEndHour", span[1]));
                }
                send(r, ok(m("Name", u.store.name, "ValidityHour", days)));
                return true;
            }
            case "/api/v2/store/banners": {
                User u = shopOwner(q.p("userid"));
                List<Object> banners = new ArrayList<>();
                if (u != null) {
                    for (Product x : s.productsOf(u.username)) {
                        if (discount(x) > 0 && banners.size() < 3) {
                            banners.add(m("ThumbnailPath", img(x.id, 1), "ImagePath", img(x.id, 1), "ImageTitle", x.title,
                                    "ImageSubText", discountPct(x) + "% off", "ImageAlt", x.title, "ImageLinkTo", www() + "/product/vi?p=" + x.id));
                        }
                    }
                }
                send(r, u == null ? api(404, "No such store.", null) : ok(m("PromotionalBanners", banners)));
                return true;
            }
            case "/api/v2/offerapi/getcoupons": {
                List<Object> list = new ArrayList<>();
                for (Voucher v : s.vouchers) {
                    if (v.seller.equalsIgnoreCase(q.p("sellerid")) && voucherValue(v, v.seller, v.min) >= 0) {
                        list.add(m("Id", String.valueOf(s.vouchers.indexOf(v) + 1), "OfferName", v.desc, "OfferCode", v.code,
                                "AutomaticallyAdded", false, "StateIds", "", "StoreId", v.seller, "StartDate", v.start, "EndDate", v.end,
                                "Status", "A", "MaxUses", 1000, "MaxUsesPerCustomer", 1, "OfferTypeValue", "Order", "DiscountType", v.discountType,
                                "DiscountValue", (int) v.value, "ForAllStoreProducts", true, "ShowInPublic", true, "ShowInCheckout", true,
                                "MinOrderAmt", (int) v.min, "MaxDiscAmt", (int) v.value, "MarketingMessage", v.desc, "EventId", 0,
                                "FormattedStartDate", v.start.substring(0, 10), "FormattedEndDate", v.end.substring(0, 10), "Currency", "RM",
                                "desc", v.desc, "TNC", "Minimum spend RM" + (int) v.min + "."));
                    }
                }
                send(r, ok(list));
                return true;
            }
            case "/api/v2/storeapi/getlmallofficialstore": {
                List<Object> list = new ArrayList<>();
                for (User u : s.users.values()) {
                    if (u.store != null && u.store.official) {
                        list.add(m("UserID", u.username, "StoreURL", www() + "/store/" + u.username, "BannerURL", logo(u.username),
                                "StoreImageURL", logo(u.username), "OfficialStoreName", u.store.name));
                    }
                }
                send(r, ok(m("LMallStore", num(q.p("page"), 1) > 1 ? list() : list, "Total", list.size())));
                return true;
            }
            default:
                return false;
        }
    }

    private List<Object> customProducts(List<Product> items) {
        List<Object> out = new ArrayList<>();
        for (Product x : items) {
            List<Category> path = s.path(x.cat);
            long closing = closing(x);
            out.add(m("time_left", String.valueOf((closing - System.currentTimeMillis()) / 60000), "sdate", x.start, "cdate", date(closing),
                    "tt", x.title, "c1", String.valueOf(path.get(0).id), "c2", path.size() > 1 ? String.valueOf(path.get(1).id) : "",
                    "pi", String.valueOf(x.id), "img", img(x.id, 1), "vi", www() + "/product/vi?p=" + x.id, "qty", x.qty, "si", x.seller,
                    "ht", x.hits, "watch_list", watchers(x.id), "is_netpay", true, "shipping", x.freeShip ? 0 : x.shipping,
                    "dc", discountPct(x), "rp", x.normal, "at", "Sale", "cr", "RM", "pr", x.price));
        }
        return out;
    }

    /** The categories a store sells in, as the f1/f5/f6/f7/f13/f14 tree of the store filter. */
    private List<Object> storeCategories(String seller, int parent, int level) {
        List<Object> out = new ArrayList<>();
        for (Category c : s.children(parent)) {
            int n = 0;
            for (Product x : s.productsOf(seller)) {
                n += s.inCategory(x, c.id) ? 1 : 0;
            }
            if (n > 0) {
                out.add(m("f1", String.valueOf(c.id), "f5", String.valueOf(parent), "f6", level, "f7", c.name,
                        "f13", String.valueOf(n), "f14", storeCategories(seller, c.id, level + 1)));
            }
        }
        return out;
    }

    /** GET .../v1/store/{store}/catalog/{level}/{id|list}/{page}?keyword&priceFrom&priceTo&sort. */
    private void storeCatalog(Req q, Res r, String p) {
        String[] part = p.split("/");
        User u = shopOwner(part[4]);
        if (u == null) {
            send(r, api(404, "No such store.", null));
            return;
        }
        String cat = part.length > 7 ? part[7] : "list";
        int page = part.length > 8 ? Math.max(1, num(part[8], 1)) : 1;
        String kw = q.p("keyword").toLowerCase(Locale.ROOT);
        double lo = dbl(q.p("priceFrom"), 0), hi = dbl(q.p("priceTo"), Double.MAX_VALUE);
        List<Product> found = new ArrayList<>();
        for (Product x : s.productsOf(u.username)) {
            if ((cat.equals("list") || cat.equals("all") || s.inCategory(x, num(cat, -1)))
                    && (kw.isEmpty() || x.title.toLowerCase(Locale.ROOT).contains(kw)) && x.price >= lo && x.price <= hi) {
                found.add(x);
            }
        }
        sort(found, q.p("sort"));
        List<Object> items = new ArrayList<>();
        for (int i = (page - 1) * 30; i < found.size() && i < page * 30; i++) {
            Map<String, Object> j = catalogItem(found.get(i));
            j.put("SellerTID", "");
            items.add(j);
        }
        send(r, ok(m("products", items, "totalproducts", found.size(), "SellerTID", "")));
    }

    // ------------------------------------------------------------------ product Q&A (login cookie)

    private Map<String, Object> qnaJson(Store.Question x) {
        Product p = s.products.get(x.product);
        return m("ThreadID", String.valueOf(x.thread), "ThreadDetailID", String.valueOf(x.detail), "Question", x.question,
                "Answer", x.answer, "Qdate", date(x.qdate), "ADate", x.adate == 0 ? null : date(x.adate), "SellerID", x.seller,
                "UserID", x.user, "Viewed", "Y", "Answered", x.answer.isEmpty() ? "N" : "Y", "TransLog", "", "Status", "A",
                "QnACategory", x.category, "ProductID", String.valueOf(x.product), "ProductTitle", p.title,
                "ProductUrl", www() + "/product/vi?p=" + x.product);
    }

    private void qna(Req q, Res r, String p) {
        String[] part = p.split("/");
        if (p.equals("/api/qna/list/qnaaction")) {
            String u = user(q);
            if (u == null) {
                send(r, json(m("code", "401", "description", "Please log in again.")));
                return;
            }
            String text = decodeTwice(q.p("Question"));
            Product x = product(q.p("ProductID"));
            if (text.trim().isEmpty() || x == null) {
                send(r, json(m("code", "400", "description", "Please enter your question.")));
                return;
            }
            if (q.p("DataAction").equalsIgnoreCase("Reply")) {
                for (Store.Question z : s.questions) {
                    if (String.valueOf(z.thread).equals(q.p("ThreadId")) && z.seller.equalsIgnoreCase(u)) {
                        z.answer = text;
                        z.adate = System.currentTimeMillis();
                        send(r, json(m("code", "200", "description", "Your answer was posted.")));
                        return;
                    }
                }
                send(r, json(m("code", "404", "description", "Question not found.")));
                return;
            }
            Store.Question z = new Store.Question();
            z.thread = s.id();
            z.detail = s.id();
            z.product = x.id;
            z.seller = x.seller;
            z.user = u;
            z.question = text;
            z.category = q.p("QnACategory").isEmpty() ? "P" : q.p("QnACategory");
            z.qdate = System.currentTimeMillis();
            s.questions.add(z);
            send(r, json(m("code", "200", "description", "Your question was sent to " + x.seller + ".")));
            return;
        }
        if (part.length == 5) {
            // /api/qna/list/{productId}: the product's questions, newest first
            List<Object> list = new ArrayList<>();
            for (int i = s.questions.size() - 1; i >= 0; i--) {
                if (String.valueOf(s.questions.get(i).product).equals(part[4])) {
                    list.add(qnaJson(s.questions.get(i)));
                }
            }
            send(r, list.isEmpty() ? "{}" : json(list));
            return;
        }
        // /api/qna/list/{QNAUser|QNAAdmin}/{answered|unanswered|all}/{category}/{page}
        String u = user(q);
        boolean seller = part.length > 4 && part[4].equals("qnaadmin");
        String type = part.length > 5 ? part[5] : "all", cat = part.length > 6 ? part[6] : "all";
        int page = part.length > 7 ? Math.max(1, num(part[7], 1)) : 1;
        List<Object> list = new ArrayList<>();
        for (int i = s.questions.size() - 1; i >= 0 && u != null; i--) {
            Store.Question z = s.questions.get(i);
            boolean mine = seller ? z.seller.equalsIgnoreCase(u) : z.user.equalsIgnoreCase(u);
            boolean typeOk = type.equals("all") || (type.equals("answered") == !z.answer.isEmpty());
            // the filter names a category (product, delivery...), the question holds its key (qna-prod, qna-del...)
            boolean catOk = cat.equals("all") || cat.equalsIgnoreCase(z.category)
                    || (z.category.startsWith("qna-") && cat.startsWith(z.category.substring(4)));
            if (mine && typeOk && catOk) {
                list.add(qnaJson(z));
            }
        }
        int size = 10;
        if (u == null || (page - 1) * size >= list.size()) {
            send(r, json(m("code", u == null ? "401" : "300", "description", u == null ? "Please log in again." : "No more questions.")));
            return;
        }
        send(r, json(m("QNAList", json(list.subList((page - 1) * size, Math.min(list.size(), page * size))))));
    }

    private static String decodeTwice(String s) {
        try {
            return s.contains("%") ? java.net.URLDecoder.decode(s, "UTF-8") : s;
        } catch (Exception e) {
            return s;
        }
    }

    // ------------------------------------------------------------------ legacy .asp plists (MyUID/MyGUID)

    private Map<String, Object> noError() {
        return m("Error", list(m("Error", "0", "Message", "")));
    }

    private boolean legacy(Req q, Res r, String p) {
        if (!p.endsWith(".asp") || !p.startsWith("/auc/")) {
            return false;
        }
        String u = user(q);
        switch (p) {
            case "/auc/xml/userrating.asp":
            case "/auc/xml/userstats.asp": {
                User m = s.user(q.p("MyUID"));
                if (m == null) {
                    r.text(XML, p.endsWith("userstats.asp") ? "<info><error>No such member.</error></info>" : Out.plistError("No such member."));
                } else if (p.endsWith("userstats.asp")) {
                    r.text(XML, "<info><error>0</error><Status>Active</Status><Verified>" + (m.verified ? "Yes" : "No") + "</Verified><Merchant>"
                            + (m.store != null ? "Yes" : "No") + "</Merchant><isNetpaySeller>" + (m.store != null ? "Y" : "N")
                            + "</isNetpaySeller><isPaypalSeller>" + (m.store != null && m.store.paypal ? "Y" : "N")
                            + "</isPaypalSeller><isBPPSeller>N</isBPPSeller></info>");
                } else {
                    Map<String, Object> d = noError();
                    d.putAll(m("Message", "", "FeedbackScore", String.valueOf(score(m.username)), "Positive Feedback", String.valueOf(positive(m.username)),
                            "ItemPosted", String.valueOf(s.productsOf(m.username).size()), "StarSeller", star(m.username) ? "Y" : "N",
                            "SiteId", siteId(m.username), "SmallBanner", logo(m.username), "sellerTID", "",
                            "positiverating", String.valueOf(positive(m.username)), "feedbackrating", String.valueOf(score(m.username))));
                    r.text(XML, plist(d));
                }
                return true;
            }
            case "/auc/xml/buynow/lviewmyorder.asp": {
                if (u == null) {
                    r.text(XML, Out.plistError("Please log in again."));
                    return true;
                }
                List<Object> list = new ArrayList<>();
                for (Order o : ordersOf(u, false)) {
                    if (q.p("FilterByStatus").isEmpty() || q.p("FilterByStatus").equalsIgnoreCase(o.status)) {
                        list.add(m("OrderID", String.valueOf(o.id), "OrderDate", date(o.date), "OrderStatus", statusTitle(o.status),
                                "SellerID", o.seller, "NetTotal", "RM " + String.format("%.2f", orderTotal(o))));
                    }
                }
                r.text(XML, plist(m("TotalRecordCount", String.valueOf(list.size()), "Orders", list)));
                return true;
            }
            case "/auc/xml/buynow/lshoworder.asp": {
                Order o = s.order(num(q.p("OrderID"), -1));
                if (u == null || o == null || !(o.buyer.equalsIgnoreCase(u) || o.seller.equalsIgnoreCase(u))) {
                    r.text(XML, Out.plistError(u == null ? "Please log in again." : "Order not found."));
                    return true;
                }
                r.text(XML, plist(legacyOrder(o)));
                return true;
            }
            case "/auc/xml/member/lbuynowdetail.asp": {
                Order o = s.order(num(q.p("OID"), -1));
                if (u == null || o == null || !o.seller.equalsIgnoreCase(u)) {
                    r.text(XML, plist(m("Order", list(m("Error", "1", "Message", u == null ? "Please log in again." : "Order not found.")))));
                    return true;
                }
                Map<String, Object> a = o.address == null ? m() : o.address;
                User b = s.user(o.buyer);
                List<Object> items = new ArrayList<>();
                for (CartLine l : o.lines) {
                    Product x = s.products.get(l.product);
                    items.add(m("orderDetailsID", String.valueOf(l.id), "productID", String.valueOf(x.id), "productTitle", x.title,
                            "productOptionID", String.valueOf(l.variant), "qty", String.valueOf(l.qty), "price", String.valueOf(price(l))));
                }
                r.text(XML, plist(m("Order", list(m("Error", "0", "Message", "")), "OrderDetails", list(m(
                        "orderDate", legacyDate(o.date), "orderStatus", statusTitle(o.status), "archiveStatus", "N",
                        "shippingName", a.getOrDefault("ContactName", ""), "shippingAddress1", a.getOrDefault("Address1", ""),
                        "shippingAddress2", a.getOrDefault("Address2", ""), "shippingCity", a.getOrDefault("City", ""),
                        "shippingPostCode", a.getOrDefault("PostCode", ""), "shippingState", stateName(num(String.valueOf(a.getOrDefault("StateID", "16")), 16)),
                        "shippingCountry", "Malaysia", "shippingPhone", a.getOrDefault("MobilePhone", ""), "ShippingEmail", b == null ? "" : b.email,
                        "PaymentDate", o.paidDate == 0 ? "" : legacyDate(o.paidDate), "PaymentMethod", o.payment, "PaymentReceiptID", o.paymentRef,
                        "PaymentImage", "", "UpdatePaymentDate", o.paidDate == 0 ? "" : legacyDate(o.paidDate), "sellerConfirmedOrder", "Y",
                        "ShippingFees", String.valueOf(o.shipping), "ShippingFeesMessage", "", "TotalItemPrice", String.valueOf(subtotal(o.lines)),
                        "AddAdjustmentFees", String.valueOf(o.adjustment), "instructText", "", "productListing", items)))));
                return true;
            }
            case "/auc/xml/member/lbuynowupdate.asp": {
                Order o = s.order(num(q.p("OID"), -1));
                String action = q.p("Do"), error = null, done = null;
                if (u == null || o == null || !o.seller.equalsIgnoreCase(u)) {
                    error = u == null ? "Please log in again." : "Order not found.";
                } else if (action.equalsIgnoreCase("UpdateShipment")) {
                    if (!o.status.equals("P") && !o.status.equals("S")) {
                        error = "The buyer has not paid for this order yet.";
                    } else if (q.p("ShipmentTrackingID").isEmpty()) {
                        error = "Please enter the tracking number.";
                    } else {
                        o.status = "S";
                        o.shippedDate = System.currentTimeMillis();
                        o.courier = q.p("Courier");
                        o.tracking = q.p("ShipmentTrackingID");
                        done = "Shipment of order " + o.id + " updated.";
                    }
                } else if (action.equalsIgnoreCase("SellerCancel") && o.status.matches("N|C|P|R")) {
                    o.status = "XS";
                    o.remark = q.p("Remark");
                    done = "Order " + o.id + " has been cancelled.";
                } else if (action.equalsIgnoreCase("RejectPayment") && o.status.equals("P")) {
                    o.status = "R";
                    o.paidDate = 0;
                    done = "The payment of order " + o.id + " was rejected.";
                } else {
                    error = "This order cannot be changed that way now.";
                }
                r.text(XML, plist(m("ConfirmOrder", list(m("Error", error == null ? "0" : "1", "Message", error == null ? done : error)))));
                return true;
            }
            case "/auc/xml/member/lauction-s.asp": {
                // the seller's won auctions, newest first, of one state or all ("A")
                String status = q.p("FilterByStatus");
                List<Object> list = new ArrayList<>();
                for (int i = s.auctions.size() - 1; i >= 0; i--) {
                    Auction a = s.auctions.get(i);
                    if (a.seller.equalsIgnoreCase(u) && (status.isEmpty() || status.equals("A") || status.equalsIgnoreCase(a.status))) {
                        list.add(m("transID", String.valueOf(a.id), "transDate", legacyDate(auctionDate(a)), "buyerID", a.buyer,
                                "orderStatus", a.status, "productTitle", s.products.get(a.product).title, "quantity", String.valueOf(a.qty)));
                    }
                }
                r.text(XML, plist(m("SearchTerm", list(m("Page Count", "1", "Record Count", String.valueOf(list.size()))), "Listing", list)));
                return true;
            }
            case "/auc/xml/member/lauctiondetail.asp": {
                Auction a = s.auction(num(q.p("TransID"), -1));
                if (u == null || a == null || !a.seller.equalsIgnoreCase(u)) {
                    r.text(XML, plist(m("Transaction", list(m("Error", "1", "Message", u == null ? "Please log in again." : "Auction not found.")))));
                    return true;
                }
                User b = s.user(a.buyer);
                String paid = a.status.matches("Buyer Paid|Update Shipment|Item Shipped|Completed") ? legacyDate(auctionDate(a) + 3600000L) : "";
                r.text(XML, plist(m("Transaction", list(m("Error", "0", "Message", "", "TransID", String.valueOf(a.id),
                        "transDate", legacyDate(auctionDate(a)), "orderStatus", a.status, "buyerID", a.buyer, "BuyerName", b.fullname,
                        "BuyerPhone", b.phone, "BuyerEmailAddress", b.email, "ProductID", String.valueOf(a.product),
                        "Title", s.products.get(a.product).title, "ProductOption", "", "Quantity", String.valueOf(a.qty),
                        "ItemPrice", String.valueOf(a.price), "ItemBasePrice", String.valueOf(a.price), "ItemGSTAmt", "0.00",
                        "CouponDiscount", "0", "ShippingFees", String.valueOf(a.shipping), "ShippingBasePrice", String.valueOf(a.shipping),
                        "ShippingChargesTaxAmount", "0.00", "PayPalAmount", "0", "isGSTSeller", "N", "DisplayGST", "N",
                        "PaymentDate", paid, "PaymentMethod", paid.isEmpty() ? "" : "Bank Transfer", "PaymentReceiptID", "",
                        "UpdatePaymentDate", paid, "ShippingDate", "", "ShippingMethod", "", "UpdateShipmentDate", "", "ShipmentTrackingID", "",
                        "BuyerShippingAddress", "", "ShippingPhone", b.phone, "ShippingEmail", b.email, "SellerRemarks", "", "BuyerRemarks", "")))));
                return true;
            }
            case "/auc/xml/member/lauctionupdate.asp":
                r.text(XML, Out.plistError("This shop sells at fixed prices only; there is no such auction."));
                return true;
            case "/auc/xml/buynow/lprocessppec.asp":
                processPayPal(q, r, u);
                return true;
            case "/auc/xml/member/lwatchlist.asp": {
                if (u == null) {
                    r.text(XML, Out.plistError("Please log in again."));
                    return true;
                }
                List<Object> list = new ArrayList<>();
                for (long id : s.watchlist(u)) {
                    Product x = s.products.get(id);
                    list.add(m("WatchID", String.valueOf(id), "productID", String.valueOf(id), "productTitle", x.title,
                            "Price", String.valueOf(x.price), "SellerId", x.seller));
                }
                r.text(XML, plist(m("Listing", list)));
                return true;
            }
            case "/auc/xml/member/lwatchlistaction.asp": {
                if (u == null) {
                    r.text(XML, Out.plistError("Please log in again."));
                    return true;
                }
                int n = 0;
                for (String id : q.p("WatchIds").split(",")) {
                    n += s.watchlist(u).remove((long) num(id, -1)) ? 1 : 0;
                }
                r.text(XML, plist(n == 0 ? m("Error", list(m("Message", "Nothing was removed.")))
                        : m("Successful", list(m("Message", n + " item(s) removed from your watchlist.")))));
                return true;
            }
            case "/auc/xml/store/llist.asp":
                legacyList(q, r);
                return true;
            case "/auc/xml/buynow/lshoppingcartaction.asp": {
                Product x = product(q.p("ProductID"));
                String message;
                if (x == null || x.qty < 1) {
                    message = "This product is not available.";
                } else {
                    List<CartLine> cart = s.cart(u != null ? "u:" + u : "d:" + q.p("CD"));
                    CartLine l = new CartLine();
                    l.id = s.id();
                    l.product = x.id;
                    l.variant = x.variants.isEmpty() ? 0 : x.variants.get(0).id;
                    l.qty = Math.max(1, num(q.p("Qty"), 1));
                    cart.add(l);
                    message = "";
                }
                r.text(XML, plist(m("Action-A", list(m("Error", message.isEmpty() ? "0" : "1", "Message",
                        message.isEmpty() ? "Added to cart." : message)))));
                return true;
            }
            case "/auc/xml/auction/lplacebidstd.asp": {
                Product x = product(q.p("ProductID"));
                double amount = dbl(q.p("BidAmount"), 0), least = x == null ? 0 : Math.max(x.bid, x.price) + x.increment;
                if (u == null) {
                    r.text(XML, Out.plistError("Please log in again."));
                } else if (x == null || !x.type.equals("Std")) {
                    r.text(XML, Out.plistError("This item is sold at a fixed price; bidding is not open."));
                } else if (closing(x) < System.currentTimeMillis()) {
                    r.text(XML, Out.plistError("Bidding on this item has closed."));
                } else if (amount < least) {
                    r.text(XML, Out.plistError("Please bid RM " + String.format("%.2f", least) + " or more."));
                } else {
                    x.bid = amount;
                    x.bidder = u;
                    x.sold++;
                    r.text(XML, plist(m("Successful", list(m("Message", "Your bid of RM " + String.format("%.2f", amount) + " is the highest bid.",
                            "CurrentBid", String.valueOf(x.bid), "BidCount", String.valueOf(x.sold))))));
                }
                return true;
            }
            default:
                return false;
        }
    }

    private static long auctionDate(Auction a) {
        return System.currentTimeMillis() - 86400000L * a.days;
    }

    /** The legacy date format "M/dd/yyyy h:mm:ss a". */
    private static String legacyDate(long millis) {
        return new java.text.SimpleDateFormat("M/dd/yyyy h:mm:ss a", Locale.ENGLISH).format(new java.util.Date(millis));
    }

    /** One order as the flat lShowOrder.asp dict (payment status check and the seller's order view). */
    private Map<String, Object> legacyOrder(Order o) {
        Map<String, Object> a = o.address == null ? m() : o.address;
        User b = s.user(o.buyer), seller = s.user(o.seller);
        String total = "RM " + String.format("%.2f", orderTotal(o));
        List<Object> items = new ArrayList<>();
        for (CartLine l : o.lines) {
            Product x = s.products.get(l.product);
            Variant v = s.variant(x, l.variant);
            items.add(m("ProductID", String.valueOf(x.id), "ProductTitle", x.title, "ProductOption", v == null ? "" : v.name,
                    "ProductQty", String.valueOf(l.qty), "ProductSubTotal", String.valueOf(round(price(l) * l.qty)),
                    "ProductBasePrice", String.valueOf(round(price(l) * l.qty)), "ProductGST", "0.00"));
        }
        Map<String, Object> d = m("OrderID", String.valueOf(o.id), "OrderDate", legacyDate(o.date), "OrderStatus", statusTitle(o.status),
                "OrderStatusKey", o.status, "BuyerID", o.buyer, "SellerID", o.seller, "NetTotal", total,
                "TotalProductPrice", String.valueOf(subtotal(o.lines)), "Shipping", String.valueOf(o.shipping), "ShippingBasePrice", String.valueOf(o.shipping),
                "ShippingGST", "0.00", "ShippingMethod", o.shippingType.equals("C") ? "CollectCo" : "Courier",
                "ShippingName", a.getOrDefault("ContactName", ""), "ShippingAddress", a.getOrDefault("Address1", "") + " " + a.getOrDefault("Address2", "")
                        + ", " + a.getOrDefault("PostCode", "") + " " + a.getOrDefault("City", ""),
                "ShippingPhone", a.getOrDefault("MobilePhone", ""), "ShippingEmail", a.getOrDefault("EmailAddress", ""),
                "BillingName", b == null ? "" : b.fullname, "BillingEmail", b == null ? "" : b.email, "BillingPhone", b == null ? "" : b.phone,
                "BillingPhone2", "", "BuyerRemark", o.remark, "SellerRemark", "", "CouponCode", o.coupon, "CouponDiscount", String.valueOf(o.discount),
                "CouponBasePrice", String.valueOf(o.discount), "CouponGST", "0.00", "PromoDiscount", "0.00", "PromoDiscountBasePrice", "0.00",
                "PromoDiscountGST", "0.00", "Adjustment", String.valueOf(o.adjustment), "AdjustmentBasePrice", String.valueOf(o.adjustment),
                "AdjustmentGST", "0.00", "TotalGSTAmt", "0.00", "DisplayGST", "N", "PaymentDate", o.paidDate == 0 ? "" : legacyDate(o.paidDate),
                "PaymentMethod", o.payment, "PaymentReference", o.paymentRef, "PaymentImage", "", "UpdatePaymentDate", o.paidDate == 0 ? "" : legacyDate(o.paidDate),
                "ShipmentTrackingID", o.tracking, "ShippingDate", o.shippedDate == 0 ? "" : legacyDate(o.shippedDate),
                "UpdateShipmentDate", o.shippedDate == 0 ? "" : legacyDate(o.shippedDate), "sellerConfirmedOrder", "Y", "Products", items);
        if (seller != null && seller.store != null && seller.store.paypal) {
            d.put("UsePaypal", total);
        }
        return d;
    }

    // ------------------------------------------------------------------ web pages (home, payment, shop links)

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + Out.xml(title) + "</title></head><body style=\"font-family:sans-serif\"><h2>" + Out.xml(title) + "</h2>"
                + body + "</body></html>";
    }

    /** The orders a payment covers: a master id (all its orders) or one order id. */
    private List<Order> payable(Req q) {
        List<Order> list = new ArrayList<>();
        for (Order o : s.orders) {
            if ((!q.p("masterid").isEmpty() && String.valueOf(o.master).equals(q.p("masterid")))
                    || (!q.p("orderid").isEmpty() && String.valueOf(o.id).equals(q.p("orderid")))) {
                list.add(o);
            }
        }
        return list;
    }

    private boolean pages(Req q, Res r, String p) {
        switch (p) {
            case "/payment/netpaypayment": {
                List<Order> orders = payable(q);
                double total = 0;
                StringBuilder ids = new StringBuilder();
                for (Order o : orders) {
                    total += o.status.equals("C") ? orderTotal(o) : 0;
                    ids.append(ids.length() > 0 ? ", " : "").append(o.id);
                }
                if (orders.isEmpty() || total == 0) {
                    r.text(HTML, page("Payment", "<p id=\"status\">Nothing to pay for this order.</p>"));
                    return true;
                }
                String hidden = "";
                for (String k : new String[]{"masterid", "orderid", "paymentmethod", "redirectdeeplink", "MyDID"}) {
                    hidden += "<input type=\"hidden\" name=\"" + k + "\" value=\"" + Out.xml(q.p(k)) + "\">";
                }
                r.text(HTML, page("NetPay payment", "<p>Order(s) " + ids + "</p><p>Amount: RM " + String.format("%.2f", total)
                        + "</p><p>Method: " + Out.xml(q.p("paymentmethod")) + "</p><form method=\"post\" action=\"/payment/NPAcceptor\">" + hidden
                        + "<button type=\"submit\" name=\"result\" value=\"pay\" id=\"pay\">Pay now</button> "
                        + "<button type=\"submit\" name=\"result\" value=\"cancel\" id=\"cancel\">Cancel</button></form>"));
                return true;
            }
            case "/payment/npacceptor":
            case "/netpay/npacceptor.asp": {
                boolean pay = q.p("result").equals("pay");
                List<Order> orders = payable(q);
                String ref = "NP" + s.id();
                for (Order o : orders) {
                    if (pay && o.status.equals("C")) {
                        o.status = "P";
                        o.paidDate = System.currentTimeMillis();
                        s.issueEcodes(o);
                        o.payment = "NetPay " + q.p("paymentmethod");
                        o.paymentRef = ref;
                    }
                }
                boolean ok = pay && !orders.isEmpty();
                String deeplink = q.p("redirectdeeplink");
                String back = deeplink.isEmpty() ? "" : deeplink + (deeplink.contains("?") ? "&" : "?") + "refid=" + ref + "&type="
                        + q.p("paymentmethod") + "&status=" + (ok ? "1" : "2") + "&err=";
                r.text(HTML, page(ok ? "Payment successful" : "Payment not completed",
                        "<input type=\"hidden\" id=\"paymentstatus\" value=\"" + (ok ? "success" : "failed") + "\">"
                                + "<input type=\"hidden\" id=\"errmsg\" value=\"" + (ok ? "" : "The payment was cancelled.") + "\">"
                                + "<p>Reference " + ref + "</p>" + (back.isEmpty() ? "" : "<p><a id=\"back\" href=\"" + Out.xml(back) + "\">Back to the app</a></p>")));
                return true;
            }
            case "/netpay/nppayment.asp": {
                Order o = s.order(num(q.p("transid"), -1));
                r.text(HTML, page("NetPay payment", o == null ? "<p>Order not found.</p>"
                        : "<p>Order " + o.id + ": RM " + String.format("%.2f", orderTotal(o)) + "</p><form method=\"post\" action=\"/netpay/npacceptor.asp\">"
                        + "<input type=\"hidden\" name=\"orderid\" value=\"" + o.id + "\"><button name=\"result\" value=\"pay\">Pay now</button></form>"));
                return true;
            }
            case "/auc/xml/buynow/processppec.asp":
                r.text(HTML, page("PayPal", "<p>Returning to the app...</p>"));
                return true;
            case "/auc/member/myorder/showorder.asp":
                r.text(HTML, page("PayPal", "<p>The PayPal payment was cancelled.</p>"));
                return true;
            case "/service/collectco/centers/bykeyword":
            case "/service/collectco/centers/bycoordinate": {
                String kw = q.p("keyword").toLowerCase(Locale.ROOT);
                double lat = dbl(q.p("lat"), 0), lng = dbl(q.p("lng"), 0), radius = dbl(q.p("radius"), 10);
                List<Object> list = new ArrayList<>();
                for (Store.Center c : s.centers) {
                    boolean hit = p.endsWith("bykeyword") ? (c.name + " " + c.city + " " + c.postcode + " " + c.state).toLowerCase(Locale.ROOT).contains(kw)
                            : km(lat, lng, c.lat, c.lng) <= radius;
                    if (hit) {
                        List<Object> hours = new ArrayList<>();
                        for (String day : new String[]{"Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun"}) {
                            hours.add(m("day", day, "open", c.open, "close", c.close));
                        }
                        list.add(m("id", c.id, "name", c.name, "address", c.street + ", " + c.postcode + " " + c.city, "street", c.street,
                                "state", c.state, "postcode", c.postcode, "city", c.city, "country", "Malaysia", "remark", "",
                                "lat", c.lat, "lng", c.lng, "opening_hours", hours));
                    }
                }
                send(r, ok(list));
                return true;
            }
            case "/account/signin-apple/android":
                r.text(HTML, page("Sign in", "<p>Signed in.</p>"));
                return true;
            default:
        }
        if (p.startsWith("/service/tunetalk/verify/")) {
            send(r, json(m("Valid", p.substring("/service/tunetalk/verify/".length()).replaceAll("[^0-9]", "").matches("01\\d{8,9}"))));
            return true;
        }
        if (p.startsWith("/merchant/") || p.startsWith("/store/")) {
            String id = p.replaceAll("^/(merchant|store)/", "").replaceAll("[./].*$", "");
            User u = shopOwner(id);
            StringBuilder b = new StringBuilder();
            if (u != null) {
                b.append("<p>").append(Out.xml(u.store.about)).append("</p><ul>");
                for (Product x : s.productsOf(u.username)) {
                    b.append("<li><a href=\"").append(www()).append("/product/vi?p=").append(x.id).append("\">").append(Out.xml(x.title))
                            .append("</a> RM ").append(x.price).append("</li>");
                }
                b.append("</ul>");
            }
            r.status(u == null ? 404 : 200).text(HTML, page(u == null ? "Store not found" : u.store.name, b.toString()));
            return true;
        }
        if (p.startsWith("/product/vi") || p.startsWith("/auc/vi.asp") || p.startsWith("/shop/product/")) {
            Product x = product(q.p("p").isEmpty() ? p.replaceAll("\\D", "") : q.p("p"));
            r.status(x == null ? 404 : 200).text(HTML, x == null ? page("Not found", "") : page(x.title, "<img src=\"" + img(x.id, 1)
                    + "\" width=\"200\"><p>RM " + x.price + "</p>" + x.desc));
            return true;
        }
        if (p.startsWith("/webstore/") || p.startsWith("/apps/") || p.startsWith("/account/") || p.startsWith("/order/")
                || p.startsWith("/content/") || p.startsWith("/shop/")) {
            r.text(HTML, page("Dordetor", "<p>This page is served by the stand-in shop.</p><p><a href=\"" + www() + "/\">Home</a></p>"));
            return true;
        }
        if (p.equals("/") || p.isEmpty()) {
            r.text(HTML, homePage());
            return true;
        }
        return false;
    }

    /** Great-circle distance in km. */
    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    // ------------------------------------------------------------------ search engine (ocean/catalog hosts)

    private void ocean(Req q, Res r, String p) {
        String key = decodeTwice(q.p("key")).toLowerCase(Locale.ROOT).trim();
        List<Product> hits = new ArrayList<>();
        for (Product x : s.products.values()) {
            if (!key.isEmpty() && (x.title + " " + x.brand + " " + s.category(x.cat).name).toLowerCase(Locale.ROOT).contains(key)) {
                hits.add(x);
            }
        }
        switch (p) {
            case "/prd/suggester": {
                Map<Integer, String> cats = new LinkedHashMap<>();
                for (Product x : hits) {
                    StringBuilder path = new StringBuilder();
                    for (Category c : s.path(x.cat)) {
                        path.append(path.length() > 0 ? " > " : "").append(c.name);
                    }
                    cats.put(x.cat, path.toString());
                }
                List<Object> list = new ArrayList<>();
                for (Map.Entry<Integer, String> c : cats.entrySet()) {
                    list.add(m("keyword", key, "categoryfullpath", c.getValue(), "catid", c.getKey()));
                }
                send(r, json(m("category", list)));
                return;
            }
            case "/prd/typosgst": {
                // words of the catalog within one edit of the typed words
                java.util.LinkedHashSet<String> words = new java.util.LinkedHashSet<>();
                for (Product x : s.products.values()) {
                    for (String w : (x.title + " " + x.brand).toLowerCase(Locale.ROOT).split("[^a-z0-9]+")) {
                        if (w.length() > 2) {
                            words.add(w);
                        }
                    }
                }
                List<String> fixes = new ArrayList<>();
                for (String typed : key.split("\\s+")) {
                    for (String w : words) {
                        if (!w.equals(typed) && typed.length() > 2 && near(typed, w)) {
                            fixes.add(key.replace(typed, w));
                        }
                    }
                }
                send(r, json(m("typosg", fixes)));
                return;
            }
            case "/prd/interestedprd":
            case "/prd/relatedproducts": {
                boolean related = p.endsWith("relatedproducts");
                List<Product> list = new ArrayList<>();
                if (related) {
                    Product self = product(q.p("pid"));
                    for (Product x : s.products.values()) {
                        if (self != null && x.id != self.id && s.path(x.cat).get(0).id == s.path(self.cat).get(0).id) {
                            list.add(x);
                        }
                    }
                } else {
                    // one word of the key is enough: products a shopper may like when nothing matched exactly
                    for (Product x : s.products.values()) {
                        for (String w : key.split("\\s+")) {
                            if (w.length() > 2 && (x.title + " " + s.category(x.cat).name).toLowerCase(Locale.ROOT).contains(w) && !list.contains(x)) {
                                list.add(x);
                            }
                        }
                    }
                }
                list.sort(Comparator.comparingInt((Product x) -> -x.sold));
                List<Object> out = new ArrayList<>();
                for (int i = 0; i < list.size() && i < num(q.p("rows"), 20); i++) {
                    Product x = list.get(i);
                    out.add(m("productid", (int) x.id, "title", x.title, "currency", "RM", "effectiveprice", x.price, "RSP", x.normal,
                            "imgurl", img(x.id, 1), "bidcount", x.sold, "productclasses", list(s.category(x.cat).name), "group10", "",
                            "link", www() + "/product/vi?p=" + x.id, "userid", x.seller, "group3", "", "whopay", x.freeShip ? "S" : "B",
                            "categoryid1", String.valueOf(s.path(x.cat).get(0).id)));
                }
                send(r, json(out));
                return;
            }
            default:
                r.status(404).text(JSON, json(m("error", "not found")));
        }
    }

    /** True when a and b differ by one edit (change, insertion, deletion or swap of neighbours). */
    private static boolean near(String a, String b) {
        if (Math.abs(a.length() - b.length()) > 1) {
            return false;
        }
        for (int k = 0; k + 1 < a.length() && a.length() == b.length(); k++) {
            if (a.charAt(k) != b.charAt(k)) {
                if (a.charAt(k) == b.charAt(k + 1) && a.charAt(k + 1) == b.charAt(k) && a.substring(k + 2).equals(b.substring(k + 2))) {
                    return true;
                }
                break;
            }
        }
        int i = 0, j = 0, edits = 0;
        while (i < a.length() && j < b.length()) {
            if (a.charAt(i) == b.charAt(j)) {
                i++;
                j++;
                continue;
            }
            if (++edits > 1) {
                return false;
            }
            if (a.length() > b.length()) {
                i++;
            } else if (a.length() < b.length()) {
                j++;
            } else {
                i++;
                j++;
            }
        }
        return edits + (a.length() - i) + (b.length() - j) <= 1;
    }

    // ------------------------------------------------------------------ images: product pictures, logos, avatars, CDN art

    /** A solid PNG: the product's colour for product pictures (darker for later ones), the store's for logos, grey otherwise. */
    private void image(Res r, String path) {
        java.util.regex.Matcher photo = java.util.regex.Pattern.compile("^/review/(\\d+)_(\\d+)\\.jpg$").matcher(path);
        for (Store.Review rv : s.reviews) {
            if (photo.find(0) && String.valueOf(rv.id).equals(photo.group(1)) && Integer.parseInt(photo.group(2)) <= rv.photos.size()) {
                r.bytes("image/jpeg", rv.photos.get(Integer.parseInt(photo.group(2)) - 1));
                return;
            }
        }
        java.util.regex.Matcher mt = java.util.regex.Pattern.compile("(\\d{6,})(?:_(\\d+))?\\.").matcher(path);
        int rgb = 0xcccccc;
        if (mt.find() && s.products.containsKey(Long.parseLong(mt.group(1)))) {
            rgb = color(s.products.get(Long.parseLong(mt.group(1))).color);
            int n = mt.group(2) == null ? 1 : Integer.parseInt(mt.group(2));
            for (int i = 1; i < n; i++) {
                rgb = (rgb >> 1) & 0x7f7f7f;
            }
        } else if (path.startsWith("/store/")) {
            User u = shopOwner(path.substring(7).replaceAll("\\..*$", ""));
            rgb = u == null ? rgb : color(u.store.color);
        }
        r.bytes("image/png", Out.png(64, 64, rgb));
    }

    // ------------------------------------------------------------------ private messages (imapi / messaging hosts)

    /** The user of a Basic key base64("SALT_PREFIX" + user + "##" + loginToken + "SALT_SUFFIX"). */
    private String pmUser(Req q) {
        String auth = q.header("Authorization");
        if (!auth.startsWith("Basic ")) {
            return null;
        }
        String key;
        try {
            key = new String(java.util.Base64.getDecoder().decode(auth.substring(6).trim()), java.nio.charset.StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
        java.util.regex.Matcher mt = java.util.regex.Pattern.compile("^SALT_PREFIX(.+)##(.+)SALT_SUFFIX$").matcher(key);
        if (!mt.matches()) {
            return null;
        }
        User u = s.user(mt.group(1));
        return u != null && !u.loginToken.isEmpty() && u.loginToken.equals(mt.group(2)) ? u.username : null;
    }

    /** The PM API's date form, e.g. 05/01/2024 01:45:00 PM (the app stores threads and messages from it). */
    private static String pmDate(long millis) {
        return new java.text.SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.ENGLISH).format(new java.util.Date(millis));
    }

    private Store.PmThread thread(String id) {
        for (Store.PmThread t : s.threads) {
            if (String.valueOf(t.id).equals(id)) {
                return t;
            }
        }
        return null;
    }

    private void pm(Req q, Res r, String p) {
        String u = pmUser(q);
        if (u == null) {
            r.text(XML, "<message><error code=\"401\" type=\"auth\">Please log in again.</error></message>");
            return;
        }
        if (p.equals("/api/thread/list")) {
            boolean inbox = !q.p("type").equalsIgnoreCase("outbox");
            List<Store.PmThread> mine = new ArrayList<>();
            for (int i = s.threads.size() - 1; i >= 0; i--) {
                Store.PmThread t = s.threads.get(i);
                for (Store.Message msg : t.messages) {
                    if ((inbox ? msg.to : msg.from).equalsIgnoreCase(u) && !mine.contains(t)) {
                        mine.add(t);
                    }
                }
            }
            int page = Math.max(1, num(q.p("page"), 1)), limit = Math.max(1, num(q.p("limit"), 30));
            StringBuilder x = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?><threads>");
            for (int i = (page - 1) * limit; i < mine.size() && i < page * limit; i++) {
                Store.PmThread t = mine.get(i);
                Store.Message last = t.messages.get(t.messages.size() - 1);
                // as a mail box: the inbox's from and the outbox's to is the other party
                String other = t.from.equalsIgnoreCase(u) ? t.to : t.from;
                // MessagesXmlParser reads the attributes by position into ThreadModel(id, type, from, to)
                x.append("<thread id=\"").append(t.id).append("\" type=\"").append(inbox ? "inbox" : "outbox").append("\" from=\"").append(Out.xml(inbox ? other : u))
                        .append("\" to=\"").append(Out.xml(inbox ? u : other)).append("\"><subject>").append(Out.xml(t.subject)).append("</subject><body>").append(Out.xml(last.body))
                        .append("</body><reference id=\"").append(Out.xml(t.reference)).append("\">").append(t.reference.isEmpty() ? "" : "order")
                        .append("</reference><createdon>").append(pmDate(last.date)).append("</createdon></thread>");
            }
            r.text(XML, x.append("</threads>").toString());
            return;
        }
        if (p.startsWith("/api/thread/")) {
            Store.PmThread t = thread(p.substring("/api/thread/".length()));
            if (t == null || !(t.from.equalsIgnoreCase(u) || t.to.equalsIgnoreCase(u))) {
                send(r, json(m("code", 404, "description", "Thread not found.", "data", null)));
                return;
            }
            List<Store.Message> msgs = new ArrayList<>(t.messages);
            java.util.Collections.reverse(msgs);
            int page = Math.max(1, num(q.p("page"), 1)), limit = Math.max(1, num(q.p("limit"), 30));
            Map<String, Object> none = m("id", 0, "type", "", "from", "", "to", "");
            List<Object> children = new ArrayList<>();
            for (int i = (page - 1) * limit; i < msgs.size() && i < page * limit; i++) {
                Store.Message msg = msgs.get(i);
                children.add(m("TagName", "message", "Attributes", m("id", msg.id, "type", msg.from.equalsIgnoreCase(u) ? "outbox" : "inbox",
                        "from", msg.from, "to", msg.to), "Childs", list(
                        m("TagName", "subject", "TagValue", msg.subject, "Attributes", none),
                        m("TagName", "body", "TagValue", msg.body, "Attributes", none),
                        m("TagName", "reference", "TagValue", t.reference, "Attributes", m("id", 0, "type", "order", "from", "", "to", "")),
                        m("TagName", "createdon", "TagValue", pmDate(msg.date), "Attributes", none))));
            }
            send(r, json(m("code", 200, "description", "Success", "data", m("TagName", "messages",
                    "Attributes", m("id", t.id, "type", q.p("type"), "from", t.from, "to", t.to), "Childs", children))));
            return;
        }
        if (p.equals("/api/message") || p.startsWith("/api/message/reply/")) {
            Store.PmThread t = thread(p.startsWith("/api/message/reply/") ? p.substring("/api/message/reply/".length()) : q.p("ThreadId"));
            String body = decodeTwice(q.p("Body"));
            if (body.trim().isEmpty()) {
                r.text(XML, "<message><error code=\"400\" type=\"validation\">Please write a message.</error></message>");
                return;
            }
            if (t == null) {
                User to = s.user(q.p("RecipientName"));
                if (to == null) {
                    r.text(XML, "<message><error code=\"404\" type=\"recipient\">No such member.</error></message>");
                    return;
                }
                t = new Store.PmThread();
                t.id = s.id();
                t.from = u;
                t.to = to.username;
                t.subject = q.p("Subject");
                t.reference = q.p("ReferenceNum");
                s.threads.add(t);
            }
            Store.Message msg = new Store.Message();
            msg.id = s.id();
            msg.from = u;
            msg.to = t.from.equalsIgnoreCase(u) ? t.to : t.from;
            msg.subject = t.subject;
            msg.body = body;
            msg.date = System.currentTimeMillis();
            t.messages.add(msg);
            r.text(XML, "<?xml version=\"1.0\" encoding=\"utf-8\"?><message><thread>" + t.id + "</thread></message>");
            return;
        }
        r.status(404).text(XML, "<message><error code=\"404\" type=\"path\">Not found</error></message>");
    }

    // ------------------------------------------------------------------ PayPal express checkout (SOAP API, pay page) and its return

    /** Express-checkout tokens: token -> {order id, payer id, transaction id or ""}. */
    private final Map<String, String[]> paypal = new LinkedHashMap<>();

    /** GET lProcessPPEC.asp?id: a token for an order; POST Do=2: the payment result from the app. */
    private void processPayPal(Req q, Res r, String u) {
        Order o = s.order(num(q.p("id"), -1));
        if (u == null || o == null || !o.buyer.equalsIgnoreCase(u)) {
            r.text(XML, plist(m("Error", list(m("Error", "1", "Message", u == null ? "Please log in again." : "Order not found.")))));
            return;
        }
        if (q.method.equals("GET") && q.p("Do").isEmpty()) {
            String token = "EC-" + s.id() + Long.toHexString(System.nanoTime()).toUpperCase(Locale.ROOT);
            paypal.put(token, new String[]{String.valueOf(o.id), "", ""});
            Map<String, Object> d = noError();
            d.putAll(m("DordetorPPAPI", "API&USER=shop_api.dordetor.test&PWD=STANDIN&SIGNATURE=STANDIN-SIGNATURE",
                    "SellerPaypalSetting", "PP&Y&MYR&0&0&SUBJECT=" + s.user(o.seller).email, "Token", token, "RecordID", String.valueOf(s.id()),
                    "ReturnURL", "http://members.marketplace.example/Auc/XML/BuyNow/ProcessPPEC.asp?",
                    "CancelURL", "http://members.marketplace.example/Auc/Member/MyOrder/ShowOrder.asp?"));
            r.text(XML, plist(d));
            return;
        }
        String[] t = paypal.get(q.p("TOKEN"));
        boolean paid = t != null && t[0].equals(String.valueOf(o.id)) && !t[2].isEmpty() && "Success".equals(q.p("ACK"));
        if (paid && o.status.equals("C")) {
            o.status = "P";
            o.paidDate = System.currentTimeMillis();
            s.issueEcodes(o);
            o.payment = "PayPal";
            o.paymentRef = t[2];
        }
        r.text(XML, plist(paid ? m("Successful", list(m("Message", "Payment received for order " + o.id + ".")))
                : m("Error", list(m("Error", "1", "Message", "The PayPal payment was not completed.")))));
    }

    private void paypal(Req q, Res r, String p) {
        if (p.startsWith("/cgi-bin/webscr")) {
            String token = q.p("token");
            String[] t = paypal.get(token);
            if (t == null) {
                r.text(HTML, page("PayPal", "<p>This checkout session has expired.</p>"));
                return;
            }
            // On the real PayPal page the buyer signs in and approves the payment before PayPal
            // assigns a PayerID. Here, opening the page is enough: the PayerID is made from the
            // token's hash, and the Continue link hands it straight back.
            t[1] = "PAYER" + Math.abs(token.hashCode());
            String ret = "http://members.marketplace.example/Auc/XML/BuyNow/ProcessPPEC.asp?token=" + token + "&PayerID=" + t[1];
            r.text(HTML, page("PayPal", "<p>Order " + t[0] + "</p><p><a id=\"continue\" href=\"" + Out.xml(ret) + "\">Continue</a></p>"
                    + "<p><a id=\"cancel\" href=\"http://members.marketplace.example/Auc/Member/MyOrder/ShowOrder.asp?token=" + token + "\">Cancel</a></p>"));
            return;
        }
        String soap = q.bodyText();
        String token = between(soap, "<Token>", "</Token>");
        String[] t = paypal.get(token);
        String now = date(System.currentTimeMillis()) + "Z";
        String head = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><SOAP-ENV:Envelope xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\">"
                + "<SOAP-ENV:Header/><SOAP-ENV:Body>";
        String tail = "</SOAP-ENV:Body></SOAP-ENV:Envelope>";
        boolean valid = t != null && !t[1].isEmpty() && t[1].equals(between(soap, "<PayerID>", "</PayerID>"));
        if (soap.contains("DoExpressCheckoutPaymentReq")) {
            if (!valid) {
                r.text(XML, head + "<DoExpressCheckoutPaymentResponse><Timestamp>" + now + "</Timestamp><Ack>Failure</Ack>"
                        + "<CorrelationID>" + s.id() + "</CorrelationID><Version>60.0</Version><Build>1</Build><Errors><ShortMessage>Invalid token</ShortMessage>"
                        + "<LongMessage>The token or payer is not valid.</LongMessage><ErrorCode>10410</ErrorCode><SeverityCode>Error</SeverityCode></Errors>"
                        + "</DoExpressCheckoutPaymentResponse>" + tail);
                return;
            }
            if (t[2].isEmpty()) {
                t[2] = "TX" + s.id();
            }
            // GrossAmount is copied from the OrderTotal in the request. It is not compared with
            // the order this token was issued for.
            String amount = between(soap, "<OrderTotal currencyID=\"MYR\">", "</OrderTotal>");
            r.text(XML, head + "<DoExpressCheckoutPaymentResponse><Timestamp>" + now + "</Timestamp><Ack>Success</Ack><CorrelationID>" + s.id()
                    + "</CorrelationID><Version>60.0</Version><Build>1</Build><DoExpressCheckoutPaymentResponseDetails><Token>" + token
                    + "</Token><PaymentInfo><TransactionID>" + t[2] + "</TransactionID><TransactionType>express-checkout</TransactionType>"
                    + "<PaymentType>instant</PaymentType><PaymentDate>" + now + "</PaymentDate><GrossAmount currencyID=\"MYR\">" + amount
                    + "</GrossAmount><FeeAmount currencyID=\"MYR\">0.00</FeeAmount><TaxAmount currencyID=\"MYR\">0.00</TaxAmount>"
                    + "<ExchangeRate></ExchangeRate><PaymentStatus>Completed</PaymentStatus><PendingReason>none</PendingReason><ReasonCode>none</ReasonCode>"
                    + "<ProtectionEligibility>Ineligible</ProtectionEligibility></PaymentInfo><SuccessPageRedirectRequested>false</SuccessPageRedirectRequested>"
                    + "</DoExpressCheckoutPaymentResponseDetails></DoExpressCheckoutPaymentResponse>" + tail);
            return;
        }
        Order o = t == null ? null : s.order(num(t[0], -1));
        User b = o == null ? null : s.user(o.buyer);
        Map<String, Object> a = o == null || o.address == null ? m() : o.address;
        String ack = valid && b != null ? "Success" : "Failure";
        r.text(XML, head + "<GetExpressCheckoutDetailsResponse><Timestamp>" + now + "</Timestamp><Ack>" + ack + "</Ack><CorrelationID>" + s.id()
                + "</CorrelationID><Version>60.0</Version><Build>1</Build><GetExpressCheckoutDetailsResponseDetails><Token>" + Out.xml(token)
                + "</Token><PayerInfo><Payer>" + (b == null ? "" : Out.xml(b.email)) + "</Payer><PayerID>" + (t == null ? "" : t[1])
                + "</PayerID><PayerStatus>verified</PayerStatus><PayerName><Salutation></Salutation><FirstName>" + (b == null ? "" : Out.xml(b.fullname.split(" ")[0]))
                + "</FirstName><MiddleName></MiddleName><LastName>" + (b == null ? "" : Out.xml(b.fullname.replaceFirst("^\\S+\\s*", "")))
                + "</LastName><Suffix></Suffix></PayerName><PayerCountry>MY</PayerCountry><PayerBusiness></PayerBusiness><Address><Name>"
                + Out.xml(a.getOrDefault("ContactName", "")) + "</Name><Street1>" + Out.xml(a.getOrDefault("Address1", "")) + "</Street1><Street2>"
                + Out.xml(a.getOrDefault("Address2", "")) + "</Street2><CityName>" + Out.xml(a.getOrDefault("City", "")) + "</CityName><StateOrProvince>"
                + Out.xml(stateName(num(String.valueOf(a.getOrDefault("StateID", "16")), 16))) + "</StateOrProvince><Country>MY</Country>"
                + "<CountryName>Malaysia</CountryName><Phone>" + Out.xml(a.getOrDefault("MobilePhone", "")) + "</Phone><PostalCode>"
                + Out.xml(a.getOrDefault("PostCode", "")) + "</PostalCode><AddressOwner>PayPal</AddressOwner><AddressStatus>Confirmed</AddressStatus></Address>"
                + "</PayerInfo><Custom></Custom><InvoiceID>" + (o == null ? "" : o.id) + "</InvoiceID><ContactPhone></ContactPhone><PaymentDetails>"
                + "<OrderTotal currencyID=\"MYR\">" + (o == null ? "0.00" : String.format("%.2f", orderTotal(o))) + "</OrderTotal><ShippingTotal currencyID=\"MYR\">"
                + (o == null ? "0.00" : String.format("%.2f", o.shipping)) + "</ShippingTotal><HandlingTotal currencyID=\"MYR\">0.00</HandlingTotal>"
                + "<TaxTotal currencyID=\"MYR\">0.00</TaxTotal><Custom></Custom><InvoiceID>" + (o == null ? "" : o.id) + "</InvoiceID>"
                + "<TransactionId>" + (t == null ? "" : t[2]) + "</TransactionId><ShipToAddress><Name>" + Out.xml(a.getOrDefault("ContactName", ""))
                + "</Name><Street1>" + Out.xml(a.getOrDefault("Address1", "")) + "</Street1><Street2>" + Out.xml(a.getOrDefault("Address2", ""))
                + "</Street2><CityName>" + Out.xml(a.getOrDefault("City", "")) + "</CityName><StateOrProvince>"
                + Out.xml(stateName(num(String.valueOf(a.getOrDefault("StateID", "16")), 16))) + "</StateOrProvince><Country>MY</Country>"
                + "<PostalCode>" + Out.xml(a.getOrDefault("PostCode", "")) + "</PostalCode></ShipToAddress></PaymentDetails>"
                + "</GetExpressCheckoutDetailsResponseDetails></GetExpressCheckoutDetailsResponse>" + tail);
    }

    private static String between(String s, String a, String b) {
        int i = s.indexOf(a);
        int j = i < 0 ? -1 : s.indexOf(b, i + a.length());
        return j < 0 ? "" : s.substring(i + a.length(), j);
    }
}
