/*
 * Stands for the app's backend state (accounts, assets, ledger, packets, tasks, shops, orders...).
 * In memory only, seeded from seed.json; callers hold the Store's monitor while they use it.
 */
package stubs.server;

import com.google.gson.Gson;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public final class Store {
    /** A refused request: code goes into the envelope, message is what the app toasts. */
    public static final class Fail extends RuntimeException {
        public final int code;
        public Fail(int code, String message) { super(message); this.code = code; }
    }

    public static final class Account {
        public String id, mobile, password, trade_password, nickname = "", avatar = "", invitation_code;
        public String inviter_id = "", area_code = "", push_id = "", created_at = "", collect_key = "";
        public String real_name = "", id_card = "";
        public int v_level = 1, g_level, gender;
        public boolean allow_notice = true, voice_notice = true, has_id_card, face_paid, gss_collect = true, pay_banned;
        public double active_num;
        /** coin id -> {over_num, lock_num, freeze} */
        public Map<Integer, double[]> assets = new HashMap<>();
    }

    /** Shape of seed.json. */
    static final class Seed {
        String salt, invite_link;
        Map<String, Object> version, market, face_fee, task_center;
        double collect_daily_limit;
        Map<String, Map<String, Object>> daily_limits, reward_tasks;
        List<Account> accounts;
        List<Map<String, Object>> packets, packet_orders, announcements, shops, places, news;
    }

    static final DateTimeFormatter TS = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final String[] COINS = {"", "GM", "GS", "GDS", "GY", "G-coin", "GSS"};
    final Random rnd = new SecureRandom();
    final Seed seed;
    /** Moves the server's clock, for tests of day boundaries. */
    public volatile Duration timeShift = Duration.ZERO;
    private long seq = 100000;

    final Map<String, String> tokens = new HashMap<>();                 // token -> account id
    final Map<String, String[]> captchas = new HashMap<>();             // id -> {answer, expiry}
    final Map<String, String[]> sms = new HashMap<>();                  // phone|type -> {code, expiry, used}
    final Map<String, List<Map<String, Object>>> rows = new HashMap<>(); // kind:uid -> rows, newest first
    final Map<String, Double> used = new HashMap<>();                   // uid|type|date -> amount
    final Map<String, Integer> taskDone = new HashMap<>();              // uid|date -> task-center count
    final Map<String, String> pendingExtra = new HashMap<>();           // uid -> applied task token
    final Map<String, Map<String, Object>> pendingPay = new HashMap<>(); // payer uid -> placed order
    final List<Map<String, Object>> orders = new ArrayList<>();         // paid collection orders
    final List<Map<String, Object>> packetOrders = new ArrayList<>();
    final Map<String, byte[]> files = new HashMap<>();                  // path under /files/ -> bytes
    public final List<Map<String, Object>> newsReports = new ArrayList<>(); // news reports: placement, stat

    Store() {
        try (var in = Store.class.getResourceAsStream("/seed.json")) {
            seed = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Seed.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        for (Account a : seed.accounts) {
            if (a.created_at.isEmpty()) a.created_at = now();
            if (a.collect_key.isEmpty()) a.collect_key = token(16);
            for (int c = 1; c <= 6; c++) a.assets.putIfAbsent(c, new double[3]);
        }
        for (Map<String, Object> s : seed.shops) {
            String path = "seed/shop" + str(s.get("id")) + ".png";
            // Shop pictures are generated on start as 64x48 checkerboard PNGs, tinted from the
            // hash of the shop id, rather than being real shop photos.
            files.put(path, png(shopImage(str(s.get("id")))));
        }
        // The update file served under the version's path holds only a short text naming the
        // version, not an installable package.
        files.put(str(seed.version.get("file")), ("update package " + seed.version.get("version")).getBytes(StandardCharsets.UTF_8));
        for (Map<String, Object> o : seed.packet_orders) {
            Account a = byId(str(o.get("user")));
            Map<String, Object> p = packet((int) num(o.get("packet_id")));
            Map<String, Object> row = newOrder(a, p, num(p.get("price")), 1, LocalDateTime.now().minusDays((long) num(o.get("started_days_ago"))));
            for (int i = 0; i < num(o.get("done_days")); i++) settle(row, LocalDate.parse(str(row.get("start_date"))).plusDays(i).toString(), false);
        }
    }

    // ---- time, ids, numbers ----
    LocalDateTime clock() { return LocalDateTime.now().plus(timeShift); }
    String now() { return clock().format(TS); }
    String today() { return clock().toLocalDate().toString(); }
    synchronized String nextId() { return String.valueOf(++seq); }
    String token(int n) {
        String abc = "abcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(abc.charAt(rnd.nextInt(abc.length())));
        return sb.toString();
    }
    static double r4(double v) { return BigDecimal.valueOf(v).setScale(4, RoundingMode.HALF_UP).doubleValue(); }
    static String fmt(double v) { return BigDecimal.valueOf(r4(v)).stripTrailingZeros().toPlainString(); }
    static String str(Object o) {
        if (o == null) return "";
        if (o instanceof Double d && d == Math.rint(d)) return String.valueOf(d.longValue());
        return String.valueOf(o);
    }
    static double num(Object o) {
        if (o instanceof Number n) return n.doubleValue();
        try { return Double.parseDouble(str(o)); } catch (NumberFormatException e) { return Double.NaN; }
    }
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }
    static void check(boolean ok, String message) { if (!ok) throw new Fail(400, message); }

    // ---- accounts ----
    public Account account(String mobile) {
        for (Account a : seed.accounts) if (a.mobile.equals(mobile)) return a;
        return null;
    }
    Account byId(String id) {
        for (Account a : seed.accounts) if (a.id.equals(id)) return a;
        return null;
    }
    Account byInvite(String code) {
        for (Account a : seed.accounts) if (a.invitation_code.equalsIgnoreCase(code)) return a;
        return null;
    }
    Account byKey(String key) {
        for (Account a : seed.accounts) if (!key.isEmpty() && a.collect_key.equals(key)) return a;
        return null;
    }
    List<Account> fans(Account a) {
        List<Account> out = new ArrayList<>();
        for (Account f : seed.accounts) if (a.id.equals(f.inviter_id)) out.add(f);
        return out;
    }
    List<Account> league(Account a) {
        List<Account> out = new ArrayList<>();
        for (Account f : fans(a)) { out.add(f); out.addAll(league(f)); }
        return out;
    }
    public double balance(String mobile, int coinId) { return account(mobile).assets.get(coinId)[0]; }

    // ---- codes ----
    /** The last SMS code sent to this phone for this sms_type, used or not; null if none. */
    public String lastSmsCode(String phone, int smsType) {
        String[] s = sms.get(phone + "|" + smsType);
        return s == null ? null : s[0];
    }
    public String captchaAnswer(String captchaId) {
        String[] c = captchas.get(captchaId);
        return c == null ? null : c[0];
    }
    String sendSms(String phone, int type) {
        String code = String.format("%06d", rnd.nextInt(1_000_000));
        sms.put(phone + "|" + type, new String[]{code, clock().plusMinutes(10).format(TS), ""});
        // The code is only printed to standard output, and no text message reaches the phone as it
        // would from the real backend.
        System.out.println("SMS to " + phone + " (sms_type " + type + "): code " + code);
        return code;
    }
    /** Consumes a matching, unexpired SMS code of this type for this phone. */
    void useSms(String phone, int type, String code) {
        String[] s = sms.get(phone + "|" + type);
        check(s != null && s[2].isEmpty() && s[0].equals(code) && s[1].compareTo(now()) >= 0, "Invalid or expired SMS code");
        s[2] = "used";
    }
    /** Answer of 4 digits, drawn with a 5x7 bitmap font so no system fonts are needed. */
    Map<String, Object> newCaptcha() {
        String answer = String.format("%04d", rnd.nextInt(10_000));
        String id = token(20);
        captchas.put(id, new String[]{answer, clock().plusMinutes(5).format(TS)});
        BufferedImage img = new BufferedImage(120, 44, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 44; y++) for (int x = 0; x < 120; x++) img.setRGB(x, y, rnd.nextInt(9) == 0 ? 0xC8C8C8 : 0xF4F4F4);
        for (int i = 0; i < 4; i++) {
            String glyph = GLYPHS[answer.charAt(i) - '0'];
            int ox = 10 + i * 27 + rnd.nextInt(5), oy = 4 + rnd.nextInt(6), rgb = new Color(rnd.nextInt(120), rnd.nextInt(120), 80 + rnd.nextInt(120)).getRGB();
            for (int p = 0; p < 35; p++) if (glyph.charAt(p) == '1')
                for (int dy = 0; dy < 4; dy++) for (int dx = 0; dx < 4; dx++) img.setRGB(ox + p % 5 * 4 + dx, oy + p / 5 * 4 + dy, rgb);
        }
        for (int i = 0; i < 4; i++) { // noise lines
            int y = rnd.nextInt(44), dy = rnd.nextInt(3) - 1, rgb = rnd.nextInt(0x888888);
            for (int x = 0; x < 120; x++, y = Math.floorMod(y + (x % 9 == 0 ? dy : 0), 44)) img.setRGB(x, y, rgb);
        }
        return m("base64_image", "data:image/png;base64," + Base64.getEncoder().encodeToString(png(img)), "id", id);
    }
    void useCaptcha(String id, String answer) {
        String[] c = captchas.get(id);
        check(c != null && c[1].compareTo(now()) >= 0 && c[0].equalsIgnoreCase(answer.trim()), "Incorrect image code");
        captchas.remove(id);
    }
    private static final String[] GLYPHS = {
            "01110100011001110101110011000101110", "00100011000010000100001000010001110",
            "01110100010000100010001000100011111", "11110000010000101110000010000111110",
            "00010001100101010010111110001000010", "11111100001111000001000011000101110",
            "00110010001000011110100011000101110", "11111000010001000100010000100001000",
            "01110100011000101110100011000101110", "01110100011000101111000010001001100"};
    static byte[] png(BufferedImage img) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
    private BufferedImage shopImage(String id) {
        BufferedImage img = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((id.hashCode() % 360) / 360f, 0.5f, 0.9f);
        for (int y = 0; y < 48; y++) for (int x = 0; x < 64; x++) img.setRGB(x, y, (x / 8 + y / 8) % 2 == 0 ? rgb : 0xFFFFFF);
        return img;
    }

    /** md5 hex of URL-encoded (seconds + salt), as app/core/Md5Signer.signTimestamp makes it. */
    String sign(long seconds) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(URLEncoder.encode(seconds + seed.salt, "UTF-8").getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b & 255));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- assets and ledger ----
    List<Map<String, Object>> rows(String kind, String uid) { return rows.computeIfAbsent(kind + ":" + uid, k -> new ArrayList<>()); }
    void need(Account a, int coin, double amount) { check(a.assets.get(coin)[0] + 1e-9 >= amount, "Insufficient " + COINS[coin] + " balance"); }
    /** Changes over_num of one coin and writes a ledger row (FlowBean fields plus coin_id). */
    void move(Account a, int coin, double delta, String type, String target, String targetId) {
        double[] v = a.assets.get(coin);
        v[0] = r4(v[0] + delta);
        rows("flow", a.id).add(0, m("created_at", now(), "lock_num", fmt(v[1]), "number", r4(Math.abs(delta)),
                "opt_type", delta >= 0 ? 1 : 2, "opt_type_display", delta >= 0 ? "Income" : "Expense", "over_num", fmt(v[0]),
                "target_id", targetId, "target_type_display", target, "type_display", type, "coin_id", coin));
    }
    void checkTrade(Account a, String password) { check(a.trade_password.equals(password), "Incorrect trade password"); }
    Map<String, Object> limit(String type) {
        Map<String, Object> l = seed.daily_limits.get(type);
        check(l != null, "Unknown transfer type");
        return l;
    }
    double usedToday(Account a, String type) { return used.getOrDefault(a.id + "|" + type + "|" + today(), 0.0); }
    /** Status, amount, today's limit and balance (number plus fee) for one transfer type. */
    double checkTransfer(Account a, String type, int coin, double number, String password) {
        Map<String, Object> l = limit(type);
        check(num(l.get("status")) == 1, "This function is disabled");
        check(number > 0 && number == Math.rint(number), "Please enter a correct amount");
        checkTrade(a, password);
        check(usedToday(a, type) + number <= num(l.get("amount")) + 1e-9, "Exceeds today's limit");
        double fee = r4(number * (num(l.get("rate")) + ("withdraw".equals(type) ? num(l.get("rate2")) : 0)));
        need(a, coin, number + fee);
        return fee;
    }
    void addUsed(Account a, String type, double number) { used.merge(a.id + "|" + type + "|" + today(), number, Double::sum); }

    // ---- packets and their daily tasks ----
    Map<String, Object> packet(int id) {
        for (Map<String, Object> p : seed.packets) if (num(p.get("id")) == id) return p;
        throw new Fail(400, "No such packet");
    }
    Map<String, Object> newOrder(Account a, Map<String, Object> p, double paid, int payCoin, LocalDateTime at) {
        int days = (int) num(p.get("days"));
        String id = at.format(DateTimeFormatter.BASIC_ISO_DATE) + String.format("%08d", Long.parseLong(nextId()));
        Map<String, Object> row = m("id", id, "active_days", "0", "expect_days", String.valueOf(days),
                "expired_at", at.plusDays(days).format(TS), "last_finished_at", "", "paid_number", fmt(paid),
                "produced_number", "0", "started_at", at.format(TS), "user", a.id, "packet_id", (int) num(p.get("id")),
                "pay_coin", payCoin, "start_date", at.toLocalDate().toString(), "done", new ArrayList<String>());
        packetOrders.add(0, row);
        return row;
    }
    boolean activeOn(Map<String, Object> o, String date) {
        LocalDate start = LocalDate.parse(str(o.get("start_date")));
        LocalDate d = LocalDate.parse(date);
        return !d.isBefore(start) && d.isBefore(start.plusDays((long) num(o.get("expect_days"))));
    }
    List<Map<String, Object>> activeOrders(Account a) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> o : packetOrders) if (a.id.equals(o.get("user")) && activeOn(o, today())) out.add(o);
        return out;
    }
    /** Marks one order's task of that date done and (if credit) credits its daily output; returns the amount. */
    @SuppressWarnings("unchecked")
    double settle(Map<String, Object> o, String date, boolean credit) {
        List<String> done = (List<String>) o.get("done");
        if (done.contains(date)) return 0;
        done.add(date);
        Map<String, Object> p = packet((int) num(o.get("packet_id")));
        double amount = num(p.get("day_number"));
        o.put("active_days", String.valueOf(done.size()));
        o.put("produced_number", fmt(num(o.get("produced_number")) + amount));
        o.put("last_finished_at", now());
        if (credit) move(byId(str(o.get("user"))), (int) num(p.get("coin_id")), amount, "Packet task", "Packet order", str(o.get("id")));
        return amount;
    }
    /** Settles today's task of the given orders and writes one receive record for them. */
    void settleToday(Account a, List<Map<String, Object>> list) {
        Map<String, Object> rec = m("received_at", now(), "amount", "0");
        int[] counts = new int[9];
        double total = 0;
        for (Map<String, Object> o : list) {
            double got = settle(o, today(), true);
            if (got > 0) { total += got; counts[(int) num(o.get("packet_id"))]++; }
        }
        if (total == 0) return;
        rec.put("amount", fmt(total));
        for (int i = 1; i <= 8; i++) rec.put("packet" + i, String.valueOf(counts[i]));
        rows("receive", a.id).add(0, rec);
    }
    /** After a packet order is made: adds the packet's activity, and settles it at once if today's tasks are done. */
    void orderBought(Account a, Map<String, Object> o) {
        a.active_num = r4(a.active_num + num(packet((int) num(o.get("packet_id"))).get("active_num")));
        if (taskCount(a) >= tasksPerDay()) settleToday(a, List.of(o));
    }
    int tasksPerDay() { return (int) num(seed.task_center.get("per_day")); }
    int taskCount(Account a) { return taskDone.getOrDefault(a.id + "|" + today(), 0); }
}
