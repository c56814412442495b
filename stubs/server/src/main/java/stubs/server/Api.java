/*
 * Stands for the app's backend endpoints (every method of app/network/ApiService.java); the rules
 * are listed at the top of BackendServer.java.
 */
package stubs.server;

import stubs.server.BackendServer.Env;
import stubs.server.BackendServer.FileBody;
import stubs.server.BackendServer.Raw;
import stubs.server.BackendServer.Req;
import stubs.server.Store.Account;
import stubs.server.Store.Fail;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static stubs.server.Store.check;
import static stubs.server.Store.fmt;
import static stubs.server.Store.m;
import static stubs.server.Store.num;
import static stubs.server.Store.r4;
import static stubs.server.Store.str;

final class Api {
    private Api() {}

    private static final String PHONE = "1\\d{10}";

    static void install(BackendServer srv, Store s) {
        account(srv, s);
        money(srv, s);
        packets(srv, s);
        rewardTasks(srv, s);
        social(srv, s);
        collection(srv, s);
        shops(srv, s);
        misc(srv, s);
        news(srv, s);
    }

    static Env page(List<?> all, int page, int size) {
        int p = Math.max(page, 1), sz = size > 0 ? size : 10;
        int from = Math.min((p - 1) * sz, all.size()), to = Math.min(from + sz, all.size());
        return new Env(new ArrayList<>(all.subList(from, to)), m("page", p, "size", sz, "total", all.size()));
    }

    // ---------------------------------------------------------------- account and profile
    private static void account(BackendServer srv, Store s) {
        srv.on("POST", "/api/captcha", false, r -> s.newCaptcha());
        srv.on("POST", "/api/sms", false, r -> {
            int type = (int) r.d("sms_type");
            String mobile = r.s("mobile").trim();
            check(mobile.matches(PHONE), "Please enter a correct phone number");
            switch (type) {
                case 1, 3 -> {
                    check(type == 1 ? s.account(mobile) == null : s.account(mobile) != null,
                            type == 1 ? "This phone number is already registered" : "This phone number is not registered");
                    s.useCaptcha(r.s("captcha_id"), r.s("captcha_code"));
                }
                case 4, 5 -> {
                    if (r.user == null) throw new Fail(401, "Please log in");
                    check(mobile.equals(r.user.mobile), "Please use the phone number of this account");
                }
                default -> throw new Fail(400, "Unknown sms_type");
            }
            s.sendSms(mobile, type);
            return null;
        });
        srv.on("POST", "/api/register", false, r -> {
            String mobile = r.s("mobile").trim();
            check(mobile.matches(PHONE), "Please enter a correct phone number");
            check(s.account(mobile) == null, "This phone number is already registered");
            Account inviter = s.byInvite(r.s("invitation_code").trim());
            check(inviter != null, "The invitation code does not exist");
            check(r.s("password").length() >= 8, "The login password must have at least 8 characters");
            check(r.s("trade_password").length() == 6, "The trade password must have 6 characters");
            s.useSms(mobile, 1, r.s("code").trim());
            Account a = new Account();
            a.id = s.nextId();
            a.mobile = mobile;
            a.password = r.s("password");
            a.trade_password = r.s("trade_password");
            a.nickname = "User" + mobile.substring(7);
            do { a.invitation_code = s.token(6).toUpperCase(); } while (s.byInvite(a.invitation_code) != null);
            a.inviter_id = inviter.id;
            a.created_at = s.now();
            a.collect_key = s.token(16);
            for (int c = 1; c <= 6; c++) a.assets.put(c, new double[3]);
            s.seed.accounts.add(a);
            return null;
        });
        srv.on("POST", "/api/password-login", false, r -> {
            Account a = s.account(r.s("mobile").trim());
            check(a != null && a.password.equals(r.s("password")), "Incorrect phone number or password");
            String token = s.token(32);
            s.tokens.put(token, a.id);
            return m("token", token);
        });
        srv.on("PATCH", "/api/forget-password", false, r -> {
            Account a = s.account(r.s("mobile").trim());
            check(a != null, "This phone number is not registered");
            check(r.s("password").length() >= 8, "The login password must have at least 8 characters");
            s.useSms(a.mobile, 3, r.s("code").trim());
            a.password = r.s("password");
            s.tokens.values().removeIf(a.id::equals);
            return null;
        });
        srv.on("PATCH", "/api/user/login-password", true, r -> {
            check(r.s("password").length() >= 8, "The login password must have at least 8 characters");
            s.useSms(r.user.mobile, 4, r.s("code").trim());
            r.user.password = r.s("password");
            s.tokens.values().removeIf(r.user.id::equals);
            return null;
        });
        srv.on("PATCH", "/api/user/trade-password", true, r -> {
            check(r.s("password").length() == 6, "The trade password must have 6 characters");
            s.useSms(r.user.mobile, 5, r.s("code").trim());
            r.user.trade_password = r.s("password");
            return null;
        });
        srv.on("GET", "/api/me", true, r -> {
            Account a = r.user, inv = s.byId(a.inviter_id);
            return m("invitation_link", s.seed.invite_link + a.invitation_code,
                    "user", m("id", a.id, "profile", m("active_num", fmt(a.active_num), "allow_notice", a.allow_notice,
                            "voice_notice", a.voice_notice, "avatar", a.avatar, "nickname", a.nickname, "v_level", a.v_level,
                            "area_code", a.area_code, "has_id_card", a.has_id_card, "push_id", a.push_id, "g_level", a.g_level,
                            "gender", a.gender, "invitation_code", a.invitation_code, "mobile", a.mobile)),
                    "inviter", inv == null ? null : m("mobile", inv.mobile, "nickname", inv.nickname));
        });
        srv.on("PATCH", "/api/user/avatar", true, r -> {
            check(!r.s("avatar").isBlank(), "Please choose an avatar");
            r.user.avatar = r.s("avatar");
            return null;
        });
        srv.on("PATCH", "/api/user/nickname", true, r -> {
            String name = (r.has("nickname") ? r.s("nickname") : r.s("nick_name")).trim();
            check(!name.isEmpty() && name.length() <= 20, "The nickname must have 1 to 20 characters");
            r.user.nickname = name;
            return null;
        });
        srv.on("PATCH", "/api/user/address", true, r -> {
            check(r.s("code").matches("\\d{6}"), "Please choose an address");
            r.user.area_code = r.s("code");
            return null;
        });
        srv.on("PATCH", "/api/user/allow-notice", true, r -> { r.user.allow_notice = r.b("allow_notice"); return null; });
        srv.on("PATCH", "/api/user/allow-voice-notice", true, r -> { r.user.voice_notice = r.b("allow_voice_notice"); return null; });
        srv.on("POST", "/api/user/bind-push-id", true, r -> {
            check(!r.s("push_id").isBlank(), "Missing push_id");
            r.user.push_id = r.s("push_id");
            return null;
        });
        srv.on("POST", "/api/user/test-push-notice", true, r -> {
            // This stub only writes the test notice to the server's standard output, with the
            // account's mobile and push_id; it calls no push service, so no notice reaches the
            // device as a real push test would.
            System.out.println("PUSH to " + r.user.mobile + " (push_id " + r.user.push_id + "): test notice");
            return null;
        });
        srv.on("PATCH", "/api/v-level", true, r -> {
            check((int) r.d("v_level") == 2 && r.user.v_level == 1, "This level can not be set");
            r.user.v_level = 2;
            s.orderBought(r.user, s.newOrder(r.user, s.packet(1), 0, 0, s.clock()));
            return null;
        });
        srv.on("GET", "/api/face/verification/pay", true, r -> {
            Account a = r.user;
            check(a.v_level >= 2, "Please complete the primary authentication first");
            check(!a.has_id_card, "Already verified");
            if (a.face_paid) return null;
            int coin = (int) num(s.seed.face_fee.get("coin_id"));
            double fee = num(s.seed.face_fee.get("number"));
            s.need(a, coin, fee);
            s.move(a, coin, -fee, "Verification fee", "Face verification", a.id);
            a.face_paid = true;
            return null;
        });
        // No face image is read or compared here, unlike a real face check, which must match the
        // person's face. The account counts as verified once it is at level 2 or higher, the fee
        // is paid, a name is given, and an 18-character ID number passes idCardValid and is used
        // by no other account.
        srv.on("POST", "/api/face/v3/recognition", true, r -> {
            Account a = r.user;
            String id = r.s("id_card").trim().toUpperCase();
            check(a.v_level >= 2, "Please complete the primary authentication first");
            check(!a.has_id_card, "Already verified");
            check(a.face_paid, "Please pay the verification fee first");
            check(!r.s("real_name").isBlank(), "Please enter your full name");
            check(idCardValid(id), "The ID number is not valid");
            for (Account o : s.seed.accounts) check(!id.equals(o.id_card), "This ID number is already in use");
            a.real_name = r.s("real_name").trim();
            a.id_card = id;
            a.has_id_card = true;
            return null;
        });
        // The assist step is answered with an empty result and changes no state in this stub.
        srv.on("POST", "/api/face/assists", true, r -> null);
    }

    static boolean idCardValid(String id) {
        if (!id.matches("\\d{17}[\\dX]")) return false;
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * w[i];
        return "10X98765432".charAt(sum % 11) == id.charAt(17);
    }

    // ---------------------------------------------------------------- assets, transfers, ledger
    private static void money(BackendServer srv, Store s) {
        srv.on("GET", "/api/assets", true, r -> {
            List<Object> list = new ArrayList<>();
            for (int c = 1; c <= 6; c++) {
                double[] v = r.user.assets.get(c);
                list.add(m("coin_id", c, "lock_num", v[1], "over_num", v[0], "freeze", v[2]));
            }
            return list;
        });
        srv.on("GET", "/api/daily-limit", true, r -> {
            Map<String, Object> l = s.limit(r.q("type"));
            return m("amount", fmt(num(l.get("amount"))), "rate", num(l.get("rate")), "rate2", num(l.get("rate2")),
                    "status", (int) num(l.get("status")), "used", fmt(s.usedToday(r.user, r.q("type"))));
        });
        srv.on("GET", "/api/custom-market/info", false, r -> m("today_price", num(s.seed.market.get("today_price")),
                "today_gss_price", num(s.seed.market.get("today_gss_price"))));
        srv.on("POST", "/api/assets/withdraw", true, r -> {
            int coin = (int) r.d("coin_id");
            check(coin == 1, "This coin can not be withdrawn");
            double n = r.d("number"), fee = s.checkTransfer(r.user, "withdraw", coin, n, r.s("password"));
            String id = s.nextId();
            s.move(r.user, coin, -(n + fee), "Withdraw", "Withdraw order", id);
            s.addUsed(r.user, "withdraw", n);
            Map<String, Object> l = s.limit("withdraw");
            s.rows("withdraw", r.user.id).add(0, m("id", id, "opt_type", 2, "number", n,
                    "rate", num(l.get("rate")) + num(l.get("rate2")), "fee", fee, "status", 1, "created_at", s.now(), "updated_at", ""));
            return null;
        });
        for (String[] t : new String[][]{{"mall-transfer", "mall_transfer", "mall", "Mall transfer"},
                {"g-shop-transfer", "g_shop_transfer", "g_shop", "Travel transfer"}}) {
            srv.on("POST", "/api/assets/" + t[0] + "-check", true, r -> {
                s.checkTransfer(r.user, t[1], 6, r.d("number"), r.s("password"));
                return null;
            });
            srv.on("POST", "/api/assets/" + t[0], true, r -> {
                double n = r.d("number"), fee = s.checkTransfer(r.user, t[1], 6, n, r.s("password"));
                String id = s.nextId();
                s.move(r.user, 6, -(n + fee), t[3], t[3] + " order", id);
                s.addUsed(r.user, t[1], n);
                s.rows(t[2], r.user.id).add(0, m("id", id, "opt_type", 2, "number", n, "rate", num(s.limit(t[1]).get("rate")),
                        "fee", fee, "status", 2, "created_at", s.now(), "updated_at", s.now()));
                return null;
            });
        }
        srv.on("GET", "/api/assets/withdraws", true, r -> page(s.rows("withdraw", r.user.id), r.qi("page", 1), 10));
        srv.on("GET", "/api/assets/mall-transfers", true, r -> page(s.rows("mall", r.user.id), r.qi("page", 1), 10));
        srv.on("GET", "/api/assets/g-shop-transfers", true, r -> page(s.rows("g_shop", r.user.id), r.qi("page", 1), 10));
        srv.on("POST", "/api/exchanges", true, r -> {
            int c = (int) r.d("coin_id");
            check(c == 2 || c == 1, "This exchange is not supported");
            double price = num(s.seed.market.get("today_price"));
            return exchange(s, r, c == 2 ? "exchange_2to1" : "exchange_1to6", c == 2 ? 2 : 1, c == 2 ? 1 : 6, price, c == 1);
        });
        srv.on("POST", "/api/gs-to-gss", true, r ->
                exchange(s, r, "exchange_2to6", 2, 6, num(s.seed.market.get("today_gss_price")), false));
        srv.on("GET", "/api/exchanges", true, r -> {
            int coin = r.qi("coin_id", 0);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> e : s.rows("exchange", r.user.id))
                if (coin == 0 || num(e.get("from_coin_id")) == coin || num(e.get("to_coin_id")) == coin) list.add(e);
            return page(list, r.qi("page", 1), 10);
        });
        srv.on("GET", "/api/flows/v2", true, r -> {
            int coin = r.qi("coin_id", 0);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> f : s.rows("flow", r.user.id)) if (coin == 0 || num(f.get("coin_id")) == coin) list.add(f);
            return page(list, r.qi("page", 1), 10);
        });
        srv.on("GET", "/api/composite-stat", true, r -> {
            double ex = 0, wd = 0;
            for (Map<String, Object> e : s.rows("exchange", r.user.id)) ex += num(e.get("fee"));
            for (Map<String, Object> w : s.rows("withdraw", r.user.id)) wd += num(w.get("fee"));
            return m("exchange_fee", fmt(ex), "withdraw_fee", fmt(wd));
        });
    }

    private static Object exchange(Store s, Req r, String type, int from, int to, double price, boolean multiply) {
        check(price > 0, "No market price today");
        double n = r.d("number"), fee = s.checkTransfer(r.user, type, from, n, r.s("password"));
        double got = r4(multiply ? n * price : n / price);
        String id = s.nextId();
        s.move(r.user, from, -(n + fee), "Exchange", "Exchange order", id);
        s.move(r.user, to, got, "Exchange", "Exchange order", id);
        s.addUsed(r.user, type, n);
        s.rows("exchange", r.user.id).add(0, m("created_at", s.now(), "deduction_from_number", 0, "deduction_number", 0,
                "fee", fee, "from_coin_id", from, "from_number", n, "id", id, "rate", price, "to_coin_id", to, "to_number", got));
        return null;
    }

    // ---------------------------------------------------------------- data packets and the task center
    private static void packets(BackendServer srv, Store s) {
        srv.on("GET", "/api/packets", false, r -> {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> p : s.seed.packets)
                list.add(m("active_num", str(p.get("active_num")), "coin_id", (int) num(p.get("coin_id")), "day_number", num(p.get("day_number")),
                        "days", str(p.get("days")), "id", (int) num(p.get("id")), "limit", str(p.get("limit")), "name", str(p.get("name")),
                        "price", num(p.get("price")), "total_number", num(p.get("total_number"))));
            return list;
        });
        srv.on("GET", "/api/packet-orders", true, r -> {
            int pid = r.qi("packet_id", 0);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> o : s.packetOrders)
                if (r.user.id.equals(o.get("user")) && (pid == 0 || num(o.get("packet_id")) == pid)) list.add(o);
            return page(list, r.qi("page", 1), 10);
        });
        srv.on("POST", "/api/packet-orders/check", true, r -> { checkBuy(s, r); return null; });
        srv.on("POST", "/api/packet-orders", true, r -> {
            Map<String, Object> p = checkBuy(s, r);
            int coin = (int) r.d("coin_id");
            double price = num(p.get("price"));
            Map<String, Object> o = s.newOrder(r.user, p, price, coin, s.clock());
            s.move(r.user, coin, -price, "Packet exchange", "Packet order", str(o.get("id")));
            s.orderBought(r.user, o);
            return m("id", o.get("id"));
        });
        srv.on("GET", "/api/packet-order/([^/]+)/tasks", true, r -> {
            Map<String, Object> o = null;
            for (Map<String, Object> x : s.packetOrders) if (x.get("id").equals(r.p(1)) && r.user.id.equals(x.get("user"))) o = x;
            check(o != null, "No such order");
            List<Object> tasks = new ArrayList<>();
            LocalDate start = LocalDate.parse(str(o.get("start_date")));
            double amount = num(s.packet((int) num(o.get("packet_id"))).get("day_number"));
            for (int i = 0; i < num(o.get("expect_days")); i++) {
                String date = start.plusDays(i).toString();
                int status = ((List<?>) o.get("done")).contains(date) ? 3 : date.compareTo(s.today()) < 0 ? 2 : 1;
                tasks.add(m("number", amount, "status", status, "task_date", date));
            }
            return tasks;
        });
        srv.on("GET", "/gvtask/packet/today", true, r -> {
            List<Map<String, Object>> active = s.activeOrders(r.user);
            int[] counts = new int[9];
            double amount = 0;
            for (Map<String, Object> o : active) {
                counts[(int) num(o.get("packet_id"))]++;
                amount += num(s.packet((int) num(o.get("packet_id"))).get("day_number"));
            }
            int current = s.taskCount(r.user), total = s.tasksPerDay();
            Map<String, Object> bean = m("amount", r4(amount), "current", current,
                    "finish", !active.isEmpty() && current >= total ? 1 : 0);
            for (int i = 1; i <= 8; i++) bean.put("packet" + i, counts[i]);
            bean.put("packets", active.size());
            bean.put("total", total);
            return bean;
        });
        srv.on("GET", "/gvtask/packet/receive", true, r -> page(s.rows("receive", r.user.id), r.qi("page", 1), r.qi("limit", 10)));
        srv.on("GET", "/gvtask/task/apply", true, r -> {
            check(!s.activeOrders(r.user).isEmpty(), "No data packet is running");
            check(s.taskCount(r.user) < s.tasksPerDay(), "Today's tasks are finished");
            String extra = s.token(24);
            s.pendingExtra.put(r.user.id, extra);
            return extra;
        });
        srv.on("POST", "/gvtask/task/complete", true, r -> {
            String extra = s.pendingExtra.get(r.user.id);
            check(extra != null && (r.s("extra").equals(extra) || r.body.toString().contains("\"" + extra + "\"")),
                    "Please apply for the task first");
            check(s.taskCount(r.user) < s.tasksPerDay(), "Today's tasks are finished");
            s.pendingExtra.remove(r.user.id);
            int current = s.taskCount(r.user) + 1, total = s.tasksPerDay();
            s.taskDone.put(r.user.id + "|" + s.today(), current);
            if (current >= total) s.settleToday(r.user, s.activeOrders(r.user));
            return m("current", current, "total", total, "finish", current >= total ? 1 : 0);
        });
    }

    private static Map<String, Object> checkBuy(Store s, Req r) {
        int pid = (int) (r.has("packet_id") ? r.d("packet_id") : r.d("id")), coin = (int) r.d("coin_id");
        Map<String, Object> p = s.packet(pid);
        check(pid != 1, "The novice packet is received with the novice benefit");
        check(coin == 1 || coin == 4, "Please pay with GM or GY");
        long running = s.activeOrders(r.user).stream().filter(o -> num(o.get("packet_id")) == pid).count();
        check(running < num(p.get("limit")), "The purchase limit of this packet is reached");
        s.need(r.user, coin, num(p.get("price")));
        return p;
    }

    // ---------------------------------------------------------------- ad video, short video, article rewards
    private static void rewardTasks(BackendServer srv, Store s) {
        srv.on("GET", "/api/tasks/all-remaining", true, r -> {
            Map<String, Object> out = m();
            s.seed.reward_tasks.forEach((key, t) -> {
                int limit = (int) num(t.get("limit")), done = todayCount(s, r.user, str(t.get("type")));
                out.put(key, m("daily_limit_count", limit, "finished_count", done, "remaining_count", Math.max(0, limit - done),
                        "contribute_value", str(t.get("value"))));
            });
            return out;
        });
        srv.on("GET", "/api/tasks/records", true, r -> page(s.rows("task" + r.q("task_type"), r.user.id), r.qi("page", 1), 10));
        for (String[] k : new String[][]{{"ad-video", "1", "Ad video reward"}, {"short-video", "3", "Short video reward"},
                {"short-article", "4", "Article reward"}}) {
            srv.on("POST", "/api/tasks/" + k[0] + "-records", true, r -> {
                Map<String, Object> t = null;
                for (Map<String, Object> x : s.seed.reward_tasks.values()) if (k[1].equals(str(x.get("type")))) t = x;
                check(r.has("start") && r.has("end"), "Missing start or end");
                long start = r.body.get("start").getAsBigDecimal().longValue(), end = r.body.get("end").getAsBigDecimal().longValue();
                check(end >= start && s.sign(end - start).equals(r.s("token")), "Invalid token");
                check(t != null && todayCount(s, r.user, k[1]) < num(t.get("limit")), "No tasks of this kind remain today");
                String id = s.nextId();
                s.rows("task" + k[1], r.user.id).add(0, m("finished_at", s.now(), "id", id, "number", num(t.get("value")),
                        "status", 2, "date", s.today()));
                return m("id", id);
            });
            srv.on("POST", "/api/tasks/" + k[0] + "-records/([^/]+)", true, r -> {
                Map<String, Object> rec = null;
                for (Map<String, Object> x : s.rows("task" + k[1], r.user.id)) if (x.get("id").equals(r.p(1))) rec = x;
                check(rec != null, "No such record");
                check(num(rec.get("status")) == 2, "Already received");
                rec.put("status", 3);
                s.move(r.user, 5, num(rec.get("number")), k[2], "Task record", r.p(1));
                return null;
            });
        }
    }

    private static int todayCount(Store s, Account a, String type) {
        int n = 0;
        for (Map<String, Object> x : s.rows("task" + type, a.id)) if (s.today().equals(x.get("date"))) n++;
        return n;
    }

    // ---------------------------------------------------------------- league, fans, announcements
    private static void social(BackendServer srv, Store s) {
        srv.on("GET", "/api/my-league", true, r -> {
            List<Account> league = s.league(r.user), fans = s.fans(r.user);
            return m("fans_count", fans.size(), "league_active_num", (int) league.stream().mapToDouble(a -> a.active_num).sum(),
                    "league_users_count", league.size(), "loaded_at", s.now(),
                    "valid_fans_count", (int) fans.stream().filter(a -> a.has_id_card).count());
        });
        srv.on("GET", "/api/my-fans", true, r -> {
            List<Object> list = new ArrayList<>();
            for (Account f : s.fans(r.user)) {
                List<Account> league = s.league(f), fans = s.fans(f);
                list.add(m("nickname", f.nickname, "mobile", f.mobile, "created_at", f.created_at, "avatar", f.avatar,
                        "has_id_card", f.has_id_card, "g_level", f.g_level, "active_num", (int) f.active_num,
                        "league_users_count", String.valueOf(league.size()),
                        "league_active_num", fmt(league.stream().mapToDouble(a -> a.active_num).sum()),
                        "fans_count", String.valueOf(fans.size()),
                        "valid_fans_count", String.valueOf(fans.stream().filter(a -> a.has_id_card).count())));
            }
            return list;
        });
        srv.on("GET", "/api/announcements", false, r -> {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> a : s.seed.announcements)
                list.add(m("created_at", a.get("created_at"), "id", str(a.get("id")), "title", a.get("title"), "type_display", a.get("type_display")));
            return list;
        });
        srv.on("GET", "/api/announcements/([^/]+)", false, r -> {
            for (Map<String, Object> a : s.seed.announcements)
                if (str(a.get("id")).equals(r.p(1)))
                    return m("content", a.get("content"), "created_at", a.get("created_at"), "title", a.get("title"), "type_display", a.get("type_display"));
            throw new Fail(400, "No such announcement");
        });
    }

    // ---------------------------------------------------------------- the news provider's feed, pages and reports
    private static void news(BackendServer srv, Store s) {
        // The feed is the same seeded list on every call, whatever the query, and each item's url
        // points back to this server's own /news/article route.
        srv.on("GET", "/news/feed", false, r -> {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> n : s.seed.news)
                list.add(m("docid", n.get("docid"), "ctype", n.get("ctype"), "title", n.get("title"), "source", n.get("source"),
                        "url", srv.baseUrl() + "news/article/" + n.get("docid"), "dislike_reasons", n.get("dislike_reasons")));
            return new Raw(m("status", "success", "result", list));
        });
        srv.on("GET", "/news/article/([^/]+)", false, r -> {
            for (Map<String, Object> n : s.seed.news)
                if (str(n.get("docid")).equals(r.p(1)))
                    return new FileBody(("<html><body><h1>" + n.get("title") + "</h1>" + n.get("content") + "</body></html>")
                            .getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
            return new FileBody(null, null);
        });
        // A report is only appended to newsReports and always answered with status success;
        // nothing is forwarded anywhere.
        srv.on("GET", "/news/report", false, r -> {
            s.newsReports.add(m("placement", r.q("placement"), "stat", r.q("stat")));
            return new Raw(m("status", "success"));
        });
    }

    // ---------------------------------------------------------------- collection orders (QR pay)
    private static double remaining(Store s, Account payee) {
        double got = 0;
        for (Map<String, Object> o : s.orders)
            if (payee.id.equals(o.get("payee_id")) && str(o.get("paid_at")).startsWith(s.today())) got += num(o.get("amount"));
        return r4(Math.max(0, s.seed.collect_daily_limit - got));
    }

    private static Account payee(Store s, Req r, String key) {
        Account p = s.byKey(key);
        check(p != null, "Invalid collection code");
        check(p != r.user, "You can not pay yourself");
        return p;
    }

    private static Map<String, Object> pending(Store s, Req r) {
        Map<String, Object> o = s.pendingPay.get(r.user.id);
        check(o != null, "Please place the order first");
        check(num(o.get("amount")) == r.d("amount") && num(o.get("coin_id")) == r.d("coin_id"), "The payment does not match the order");
        s.checkTrade(r.user, r.s("trade_password"));
        s.need(r.user, (int) r.d("coin_id"), r.d("amount"));
        return o;
    }

    private static void collection(BackendServer srv, Store s) {
        srv.on("GET", "/api/collection-orders/config", true, r -> m("key", r.user.collect_key, "remaining_amount", remaining(s, r.user)));
        srv.on("GET", "/api/collection-orders/payee", true, r -> {
            Account p = payee(s, r, r.q("key"));
            return new Env(m("payee", m("nickname", p.nickname), "payer_limit_amount", fmt(remaining(s, p))),
                    m("code", r.user.pay_banned ? 2 : 1));
        });
        srv.on("GET", "/api/collection-orders/scan-place-gss", true, r -> m("status", payee(s, r, r.q("key")).gss_collect));
        srv.on("GET", "/api/collection-orders/set-place-gss", true, r -> m("status", r.user.gss_collect));
        srv.on("POST", "/api/collection-orders/place", true, r -> {
            Account p = payee(s, r, r.s("key"));
            double amount = r.d("amount");
            int coin = (int) r.d("coin_id");
            check(!r.user.pay_banned, "The pay function is disabled for this account");
            check(amount > 0, "Please enter a correct amount");
            check(coin == 2 || coin == 6, "This coin can not be paid");
            check(coin != 6 || p.gss_collect, "The payee can not receive GSS");
            check(amount <= remaining(s, p), "The amount exceeds the payee's remaining limit");
            s.pendingPay.put(r.user.id, m("id", s.nextId(), "payee_id", p.id, "amount", amount, "coin_id", coin,
                    "payee_remark", r.s("payee_remark")));
            return m("payer_id", r.user.id, "payee_id", p.id);
        });
        srv.on("POST", "/api/collection-orders/pay-check", true, r -> { pending(s, r); return null; });
        srv.on("POST", "/api/collection-orders/pay", true, r -> {
            Map<String, Object> o = pending(s, r);
            Account p = s.byId(str(o.get("payee_id")));
            double amount = r.d("amount");
            int coin = (int) r.d("coin_id");
            check(amount <= remaining(s, p), "The amount exceeds the payee's remaining limit");
            String id = str(o.get("id"));
            s.move(r.user, coin, -amount, "Payment", "Collection order", id);
            s.move(p, coin, amount, "Collection", "Collection order", id);
            s.orders.add(0, m("amount", fmt(amount), "paid_at", s.now(), "payer_id", r.user.id, "payer_remark", r.s("payer_remark"),
                    "payer_profile", m("nickname", r.user.nickname), "payee_profile", m("nickname", p.nickname),
                    "payee_id", p.id, "payee_remark", o.get("payee_remark"), "coin_id", coin, "id", id));
            s.pendingPay.remove(r.user.id);
            return null;
        });
        srv.on("GET", "/api/collection-orders", true, r -> {
            String type = r.q("type"), uid = r.user.id;
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> o : s.orders) {
                boolean payer = uid.equals(o.get("payer_id")), payee = uid.equals(o.get("payee_id"));
                if (type.equals("payer") ? payer : type.equals("payee") ? payee : payer || payee) list.add(o);
            }
            return page(list, r.qi("page", 1), r.qi("size", 10));
        });
    }

    // ---------------------------------------------------------------- experience shops
    private static Map<String, Object> shopOut(BackendServer srv, Map<String, Object> shop, double distance) {
        Map<String, Object> out = m();
        for (String k : new String[]{"address", "business", "closed_at", "contact", "cover", "id", "images", "latitude",
                "location", "longitude", "name", "opened_at", "rating"}) out.put(k, shop.get(k));
        out.put("cover", image(srv, shop.get("cover")));
        List<Object> images = new ArrayList<>();
        if (shop.get("images") instanceof List<?> l) for (Object i : l) images.add(image(srv, i));
        out.put("images", images);
        out.put("distance", r4(distance));
        out.put("rating", (int) num(shop.get("rating")));
        return out;
    }

    private static Object image(BackendServer srv, Object img) {
        if (!(img instanceof Map<?, ?> i)) return null;
        String src = str(i.get("src"));
        return m("src", src.startsWith("files/") ? srv.baseUrl() + src : src, "type", str(i.get("type")));
    }

    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(a));
    }

    private static void shops(BackendServer srv, Store s) {
        srv.on("GET", "/api/experience-shops", false, r -> {
            double lng = num(r.q("longitude")), lat = num(r.q("latitude")), radius = num(r.q("radius"));
            boolean located = !Double.isNaN(lng) && !Double.isNaN(lat) && (lng != 0 || lat != 0);
            String name = r.q("name").trim().toLowerCase();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> shop : s.seed.shops) {
                double d = located ? km(lat, lng, num(shop.get("latitude")), num(shop.get("longitude"))) : 0;
                if (!str(shop.get("name")).toLowerCase().contains(name)) continue;
                if (located && radius > 0 && d > radius) continue;
                list.add(shopOut(srv, shop, d));
            }
            list.sort(Comparator.comparingDouble((Map<String, Object> x) -> num(x.get("distance"))).thenComparing(x -> str(x.get("id"))));
            return page(list, r.qi("page", 1), r.qi("size", 10));
        });
        srv.on("GET", "/api/experience-shops/([^/]+)", false, r -> {
            for (Map<String, Object> shop : s.seed.shops) if (str(shop.get("id")).equals(r.p(1))) return shopOut(srv, shop, 0);
            throw new Fail(400, "No such shop");
        });
        srv.on("GET", "/api/my-ex-shop", true, r -> {
            for (Map<String, Object> shop : s.seed.shops)
                if (r.user.id.equals(str(shop.get("owner")))) return m("code", 1, "shop", shopOut(srv, shop, 0));
            return m("code", 0, "shop", null);
        });
        srv.on("POST", "/api/ex-shop", true, r -> {
            for (Map<String, Object> shop : s.seed.shops) check(!r.user.id.equals(str(shop.get("owner"))), "You already have a shop");
            for (String k : new String[]{"name", "contact", "location", "address", "introduction", "business", "license"})
                check(!r.s(k).isBlank(), "Missing " + k);
            try {
                check(LocalTime.parse(r.s("closed_at")).isAfter(LocalTime.parse(r.s("opened_at"))), "The closing time must be later than the opening time");
            } catch (DateTimeParseException e) {
                throw new Fail(400, "Opening hours must be HH:mm");
            }
            check(!Double.isNaN(r.d("longitude")) && !Double.isNaN(r.d("latitude")), "Missing location");
            Object cover = r.json("cover"), banner = r.json("banner"), images = r.json("images");
            check(cover instanceof Map<?, ?> c && !str(c.get("src")).isEmpty(), "Please choose the shop head photo");
            check(banner instanceof Map<?, ?> b && !str(b.get("src")).isEmpty(), "Please choose the full-scene photo");
            check(images instanceof List<?> l && !l.isEmpty() && l.size() <= 8, "Please choose 1 to 8 shop photos");
            s.seed.shops.add(m("id", s.nextId(), "owner", r.user.id, "name", r.s("name").trim(), "contact", r.s("contact"),
                    "opened_at", r.s("opened_at"), "closed_at", r.s("closed_at"), "location", r.s("location"), "address", r.s("address"),
                    "longitude", r.d("longitude"), "latitude", r.d("latitude"), "introduction", r.s("introduction"),
                    "business", r.s("business"), "cover", cover, "license", r.s("license"), "banner", banner, "images", images, "rating", 0));
            return null;
        });
    }

    // ---------------------------------------------------------------- version, uploads, files, geocoder
    private static void misc(BackendServer srv, Store s) {
        // The download link points at this server's /files route, so the package is served from
        // s.files under the seeded file name.
        srv.on("GET", "/api/version", false, r -> m("android_url", srv.baseUrl() + "files/" + s.seed.version.get("file"),
                "content", s.seed.version.get("content"), "support_android", s.seed.version.get("support_android"),
                "version", s.seed.version.get("version")));
        srv.on("POST", "/api/upload/info", true, r -> {
            byte[] file = multipartFile(r);
            check(file != null && file.length > 0, "Please choose an image");
            boolean png = file.length > 4 && file[0] == (byte) 0x89 && file[1] == 'P' && file[2] == 'N' && file[3] == 'G';
            String path = "uploads/" + s.nextId() + (png ? ".png" : ".jpg");
            s.files.put(path, file);
            return m("url", srv.baseUrl() + "files/" + path);
        });
        srv.on("GET", "/files/(.+)", false, r -> {
            String path = r.p(1), type = path.endsWith(".png") ? "image/png" : path.endsWith(".jpg") ? "image/jpeg"
                    : path.endsWith(".apk") ? "application/vnd.android.package-archive" : "application/octet-stream";
            return new FileBody(s.files.get(path), type);
        });
        // Unlike a real geocoding service, which resolves any address, this one knows only the
        // seeded places. It picks the longest non-empty seeded name that appears inside the
        // address and returns that place's stored location, so seeded names "Town" and "Town East"
        // both match "Town East Road 5" and "Town East" wins. An address that contains no seeded
        // name gets count "0" and an empty geocodes list, still with status "1".
        srv.on("GET", "/v3/geocode/geo", false, r -> {
            String address = r.q("address"), best = null, location = null;
            for (Map<String, Object> p : s.seed.places) {
                String name = str(p.get("name"));
                if (!name.isEmpty() && address.contains(name) && (best == null || name.length() > best.length())) {
                    best = name;
                    location = str(p.get("location"));
                }
            }
            List<Object> geocodes = new ArrayList<>();
            if (location != null) geocodes.add(m("formatted_address", address, "location", location));
            return new Raw(m("status", "1", "info", "OK", "count", String.valueOf(geocodes.size()), "geocodes", geocodes));
        });
    }

    /** Bytes of the multipart part named "file". */
    private static byte[] multipartFile(Req r) {
        int b = r.contentType.indexOf("boundary=");
        check(r.contentType.startsWith("multipart/") && b >= 0, "Expected a multipart body");
        byte[] sep = ("--" + r.contentType.substring(b + 9).replace("\"", "").split(";")[0].trim()).getBytes(StandardCharsets.ISO_8859_1);
        byte[] raw = r.raw;
        int at = indexOf(raw, sep, 0);
        while (at >= 0) {
            int headStart = at + sep.length + 2, headEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headStart);
            int next = indexOf(raw, sep, headStart);
            if (headEnd < 0 || next < 0) return null;
            String head = new String(raw, headStart, headEnd - headStart, StandardCharsets.UTF_8);
            if (head.matches("(?is).*content-disposition:[^\\r\\n]*name=\"file\".*"))
                return java.util.Arrays.copyOfRange(raw, headEnd + 4, next - 2);
            at = next;
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }
}
