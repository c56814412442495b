/*
 * Stands for the app's backend servers: the REST API (https://api.service.example/api/...), the task
 * host (http://tasks.example/gvtask/...), the AMap geocoder (restapi.amap.com/v3/geocode/geo) and the
 * file host (/files/...). The app's client rewrites every request to this server's host and port, so
 * requests are routed by path alone. State lives in memory, seeded from seed.json. Binds 127.0.0.1.
 *
 * Rules chosen where the app's code states none:
 *  1. Envelope {code, message, data, meta} with HTTP 200. Success is code 200 with a non-null data
 *     ({} when the app ignores it). A missing/unknown token on a login endpoint is code 401; a refused
 *     request is code 400 (404 for an unknown path) with a message for the app to toast.
 *  2. The token is read from "authorization: Bearer <t>", else from "token". Login gives a new random
 *     token; changing or resetting the login password revokes all tokens of that account.
 *  3. Phone numbers are 11 digits starting with 1. Login password >= 8 characters, trade password
 *     exactly 6 (register, forget password, change).
 *  4. Image captcha: 4 digits, valid 5 minutes, checked (case-insensitive) by /api/sms for sms_type 1
 *     and 3 and consumed when it passes. sms_type 1 needs an unregistered phone, 3 a registered one;
 *     4 and 5 need login and the account's own phone. An SMS code is 6 digits, valid 10 minutes, one
 *     use; a new one replaces the old. Register needs an sms_type 1 code and an existing invitation code.
 *  5. Lists are paged with page (from 1) and size/limit (default 10), newest first; meta carries
 *     {page, size, total}.
 *  6. Transfers (withdraw, exchanges, GS->GSS, mall, g-shop): the daily-limit status must be 1, the
 *     number a positive whole number, the trade password right, today's used + number <= amount, and
 *     over_num >= number + fee, where fee = number * rate (+ number * rate2 for withdraw only). Only
 *     over_num is spendable; lock_num and freeze are shown only. Every change writes a ledger row.
 *  7. Withdraw takes coin 1 (GM) only; its record stays status 1 (waiting). Mall and g-shop transfers
 *     spend GSS (6) and are recorded as status 2 (arrived). The -check endpoints run the same checks
 *     without moving anything.
 *  8. POST /api/exchanges: coin_id (the source coin) 2 is GS->GM (gets number / today_price), 1 is GM->GSS
 *     (gets number * today_price), as ExchangeActivity sends and previews them. /api/gs-to-gss is
 *     GS->GSS (gets number / today_gss_price). All three are listed by /api/exchanges for either coin.
 *  9. Face verification: needs v_level >= 2; /api/face/verification/pay charges the seed fee once;
 *     /api/face/v3/recognition needs the fee paid, a non-empty name and an 18-character ID number
 *     with a valid check digit not used by another account; it sets has_id_card.
 * 10. PATCH /api/v-level only raises 1 -> 2 (primary authentication); that step also gives the
 *     novice packet (id 1) as a free order. Other packets are bought with coin 1 or 4 at their price;
 *     packet_id (or id) and coin_id are read from the body; at most "limit" running orders per packet.
 * 11. A packet order runs "days" days from its purchase day. The task center needs task_center.per_day
 *     completed tasks a day (apply gives a token, complete with that token counts one); the last one
 *     settles today's task of every running order: day_number of the packet's coin_id is credited,
 *     and one receive record is written. An order bought after today's tasks are done is settled at
 *     once. Task status: 3 done, 2 missed (past), 1 to do.
 * 12. Reward tasks (1 ad video, 3 short video, 4 article): creating a record needs token ==
 *     md5(urlencode((end - start) + salt)) and a remaining count today; it is status 2 worth
 *     contribute_value of G-coin (5); claiming sets status 3 and credits it.
 * 13. Collection: each account has a fixed key; a payee receives at most collect_daily_limit a day.
 *     place/pay-check/pay take coin 2 or 6 (6 only if the payee may receive GSS), not to oneself, not
 *     when the payer's pay_banned flag is set (payee meta code 2). pay needs the placed order (same
 *     amount and coin) and the trade password.
 * 14. Shops: name filter is a case-insensitive substring; distance in km from the given point; radius
 *     in km, empty or <= 0 means no limit; a point of 0,0 (or none) means no distance filter.
 *     One shop per account, shown at once; my-ex-shop has code 1 with the shop, else code 0.
 * 15. Uploads keep the "file" part's bytes and answer an absolute /files/ URL on this server.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendServer {
    static { System.setProperty("java.awt.headless", "true"); }

    /** One request, as the handlers see it. */
    static final class Req {
        final Map<String, String> query;
        final JsonObject body;
        final byte[] raw;
        final String contentType;
        Matcher m;
        Store.Account user;

        Req(Map<String, String> query, JsonObject body, byte[] raw, String contentType) {
            this.query = query; this.body = body; this.raw = raw; this.contentType = contentType;
        }
        boolean has(String k) { return body.has(k) && !body.get(k).isJsonNull(); }
        String s(String k) {
            JsonElement e = body.get(k);
            return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
        double d(String k) { return Store.num(s(k)); }
        boolean b(String k) {
            Store.check(has(k), "Missing " + k);
            return body.get(k).getAsBoolean();
        }
        Object json(String k) { return has(k) ? GSON.fromJson(body.get(k), Object.class) : null; }
        String q(String k) { return query.getOrDefault(k, ""); }
        int qi(String k, int def) {
            try { return (int) Double.parseDouble(q(k).trim()); } catch (NumberFormatException e) { return def; }
        }
        String p(int group) { return m.group(group); }
    }

    interface H { Object run(Req r) throws Exception; }
    record Route(String method, Pattern pattern, boolean login, H h) {}
    /** Envelope data with a meta value. */
    record Env(Object data, Object meta) {}
    /** A JSON body sent without envelope. */
    record Raw(Object json) {}
    /** Bytes sent as they are; null bytes give HTTP 404. */
    record FileBody(byte[] bytes, String type) {}

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(4);
    private final Store store = new Store();
    private final List<Route> routes = new ArrayList<>();

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        Api.install(this, store);
        http.start();
    }

    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("cannot bind 127.0.0.1:" + port, e);
        }
    }

    public int port() { return http.getAddress().getPort(); }
    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }
    public void stop() { http.stop(0); pool.shutdownNow(); }
    public Store store() { return store; }

    public String lastSmsCode(String phone, int smsType) {
        synchronized (store) { return store.lastSmsCode(phone, smsType); }
    }

    public String captchaAnswer(String captchaId) {
        synchronized (store) { return store.captchaAnswer(captchaId); }
    }

    public static void main(String[] args) throws InterruptedException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("backend listening on " + server.baseUrl());
        Thread.currentThread().join();
    }

    void on(String method, String regex, boolean login, H h) { routes.add(new Route(method, Pattern.compile(regex), login, h)); }

    private void handle(HttpExchange ex) throws IOException {
        byte[] out;
        String type = "application/json; charset=utf-8";
        int status = 200;
        try {
            byte[] raw = ex.getRequestBody().readAllBytes();
            String path = ex.getRequestURI().getPath().trim().replaceAll("/+", "/");
            String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            JsonObject body = new JsonObject();
            if (!ct.startsWith("multipart") && raw.length > 0) {
                try {
                    JsonElement e = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
                    if (e.isJsonObject()) body = e.getAsJsonObject();
                } catch (JsonParseException e) {
                    body = null;
                }
            }
            Req r = new Req(query(ex.getRequestURI().getRawQuery()), body == null ? new JsonObject() : body, raw, ct);
            String token = token(ex.getRequestHeaders());
            synchronized (store) {
                Object result;
                try {
                    if (body == null) throw new Store.Fail(400, "Bad request body");
                    r.user = store.byId(store.tokens.getOrDefault(token, ""));
                    result = dispatch(ex.getRequestMethod(), path, r);
                } catch (Store.Fail f) {
                    result = envelope(f.code, f.getMessage(), null, null);
                }
                if (result instanceof FileBody f) {
                    out = f.bytes() == null ? "not found".getBytes(StandardCharsets.UTF_8) : f.bytes();
                    status = f.bytes() == null ? 404 : 200;
                    type = f.bytes() == null ? "text/plain" : f.type();
                } else if (result instanceof Raw j) {
                    out = GSON.toJson(j.json()).getBytes(StandardCharsets.UTF_8);
                } else {
                    out = GSON.toJson(result).getBytes(StandardCharsets.UTF_8);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            out = GSON.toJson(envelope(500, "Server error: " + e, null, null)).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Object dispatch(String method, String path, Req r) throws Exception {
        for (Route route : routes) {
            Matcher m = route.pattern().matcher(path);
            if (!route.method().equals(method) || !m.matches()) continue;
            if (route.login() && r.user == null) throw new Store.Fail(401, "Please log in");
            r.m = m;
            Object data = route.h().run(r);
            if (data instanceof FileBody || data instanceof Raw) return data;
            if (data instanceof Env e) return envelope(200, "success", e.data(), e.meta());
            return envelope(200, "success", data == null ? Store.m() : data, null);
        }
        throw new Store.Fail(404, "Not found: " + method + " " + path);
    }

    private static Map<String, Object> envelope(int code, String message, Object data, Object meta) {
        return Store.m("code", code, "message", message, "data", data, "meta", meta);
    }

    private static String token(Headers h) {
        String auth = h.getFirst("authorization");
        if (auth != null && auth.regionMatches(true, 0, "Bearer ", 0, 7)) return auth.substring(7).trim();
        String t = h.getFirst("token");
        return t == null ? "" : t.trim();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
            q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return q;
    }
}
