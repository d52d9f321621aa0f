// In-memory state of the replacement server for the halo service and the portal
// (notes/server.md §3): sessions, users, SMS and graph codes, tokens, e-accounts, cards, holdings,
// messages, plus the reference data in Catalogue. Tests reach it in-process via StubServer.state().
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.security.SecureRandom;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static stubserver.StubServer.fail;

public class State {

    public static final long MINUTE = 60_000L, DAY = 86_400_000L;
    static final int PAY_TRIES = 5;

    public final String base;
    public final Catalogue catalogue;
    public final Map<String, User> users = new LinkedHashMap<>();
    public final Map<String, Session> sessions = new HashMap<>();
    /** "scope|phone|type" → last code sent; scope is "portal" or "halo". */
    public final Map<String, Sms> sms = new HashMap<>();
    final Map<String, Token> tokens = new HashMap<>();
    /** Uploaded files served under /static/upload/{name}. */
    public final Map<String, byte[]> files = new HashMap<>();
    /** Text of the graph code issued last (by any session). */
    public String lastGraphCode;
    /** Added to the wall clock; advanceDays moves the business date. */
    public long clockOffsetMs;
    /** How long a confirmed transfer-in stays "processing" before it settles. */
    public long turnInSettleMs = 1000;
    final SecureRandom rnd = new SecureRandom();
    private long seq = 100000;

    State(String base) {
        this.base = base;
        catalogue = new Catalogue(base, today());
    }

    // ------------------------------------------------------------------ records

    public static final class Session {
        public final String id;
        /** Phone of the logged-in user, or null. */
        public String phone;
        public String graph;
        int graphWrong;
        final Map<String, Long> tickets = new HashMap<>();
        boolean captchaRequired;
        Card pendingCard;
        /** Halo SMS type → time until which a verified code of that type counts. */
        final Map<String, Long> verified = new HashMap<>();
        final List<Long> haloSends = new ArrayList<>();

        Session(String id) {
            this.id = id;
        }
    }

    public static final class Sms {
        public final String code;
        public final long sentAt, expiresAt;
        int tries;

        Sms(String code, long sentAt) {
            this.code = code;
            this.sentAt = sentAt;
            this.expiresAt = sentAt + 5 * MINUTE;
        }
    }

    static final class Token {
        final String phone, purpose;
        final long expiresAt;

        Token(String phone, String purpose, long expiresAt) {
            this.phone = phone;
            this.purpose = purpose;
            this.expiresAt = expiresAt;
        }
    }

    public static final class User {
        public String userId, acctId, phone, password, nickName, createTime, icon = "", mobileTag = "0", shareKey;
        public String acctName, idNo;
        public boolean auth, hjbOpen;
        public String payPassword;
        public int payFails;
        public long payLockedUntil;
        public String riskLevel, riskDate, isFaceSign = "1";
        public String eAcNo, sifi;
        public long balance, freeze;
        public LocalDate accruedTo;
        public final TreeMap<LocalDate, Long> incomes = new TreeMap<>();
        public final List<Card> cards = new ArrayList<>();
        public final List<Holding> holdings = new ArrayList<>();
        public final List<Msg> messages = new ArrayList<>();
        /** Wallet / e-account ledger, newest first. */
        public final List<Entry> ledger = new ArrayList<>();
        public final Map<String, TransferIn> transferIns = new LinkedHashMap<>();
        public final Map<String, Policy> policies = new LinkedHashMap<>();
        public final List<String[]> devices = new ArrayList<>();
        public JSONObject holder;
        public boolean fundSigned;
        public LocalDate outDay;
        public int outCount;
        public long outSum;

        public Card defaultCard() {
            for (Card c : cards) if (c.isDefault) return c;
            return cards.isEmpty() ? null : cards.get(0);
        }
    }

    public static final class Card {
        public String bankCardNo, bankCode, bankName, acctName, cardType, logoImg, backImg, reservedMobile, noAgree;
        public boolean isDefault;
        public long singleAmt, dayAmt, monthAmt;

        /** The card JSON both client stacks read (BankDto / HjbBankBean). */
        public JSONObject json() {
            JSONObject o = new JSONObject(true);
            o.put("bankCardNo", bankCardNo);
            o.put("bankCode", bankCode);
            o.put("bankName", bankName);
            o.put("acctName", acctName);
            o.put("cardType", cardType);
            o.put("logoImg", logoImg);
            o.put("backImg", backImg);
            o.put("defaultFlag", isDefault ? "Y" : "N");
            o.put("reservedMobile", reservedMobile);
            o.put("noAgree", noAgree);
            o.put("dayAmt", String.valueOf(dayAmt));
            o.put("monthAmt", String.valueOf(monthAmt));
            o.put("singleAmt", String.valueOf(singleAmt));
            return o;
        }
    }

    /** One wallet movement: type "1" in, "2" out, "3" consume (purchase), "5" earnings. */
    public static final class Entry {
        public String id, type, remark, bankName, bankCard;
        public long amount, time, balanceAfter;
    }

    public static final class Holding {
        public String orderId, serialNo, productId, productType, policyNo, cardNo, bankCode;
        public long amount, buyTime, surrenderNet, surrenderFee;
        public LocalDate start, end, repay, surrenderOn;
        /** "hold", "review" (surrender under review) or "once" (ended). */
        public String state = "hold";
        public String onceId, redeemStatus, redeemDate, redeemOrderId;
        public long redeemAmount;
    }

    public static final class Msg {
        public String msgId, title, content, status = "2002", type, createTime, url;
    }

    public static final class TransferIn {
        public String orderId, cardNo;
        public long amount, confirmedAt;
        /** "P" waiting for the SMS code, "2" processing, "1" done, "0" failed. */
        public String state = "P";
    }

    public static final class Policy {
        public String orderId, cardNo, bankCode;
        public JSONObject underwriting;
        public boolean paid;
    }

    // ------------------------------------------------------------------ time and ids

    public long now() {
        return System.currentTimeMillis() + clockOffsetMs;
    }

    public LocalDate today() {
        return Instant.ofEpochMilli(now()).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    /** Moves the business date forward; time-driven changes (income, maturity, surrender) follow. */
    public synchronized void advanceDays(int days) {
        clockOffsetMs += days * DAY;
        for (User u : users.values()) refresh(u);
    }

    static String date(LocalDate d) {
        return d == null ? null : d.toString();
    }

    static String time(long millis) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneId.systemDefault())
                .format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    static LocalDate day(long millis) {
        return Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    static String weekDay(LocalDate d) {
        return "星期" + "一二三四五六日".charAt(d.getDayOfWeek().getValue() - 1);
    }

    static LocalDate nextWorkDay(LocalDate d) {
        LocalDate n = d.plusDays(1);
        while (n.getDayOfWeek() == DayOfWeek.SATURDAY || n.getDayOfWeek() == DayOfWeek.SUNDAY) n = n.plusDays(1);
        return n;
    }

    static String riskName(String level) {
        switch (String.valueOf(level)) {
            case "01": return "谨慎型";
            case "02": return "稳健型";
            case "04": return "平衡型";
            case "06": return "进取型";
            case "07": return "激进型";
            default: return "";
        }
    }

    String id(String prefix) {
        return prefix + (++seq);
    }

    String digits(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(rnd.nextInt(10));
        return b.toString();
    }

    String hex() {
        return Long.toHexString(rnd.nextLong()) + Long.toHexString(rnd.nextLong());
    }

    // ------------------------------------------------------------------ sessions and codes

    /**
     * The session of the cookie value, or a new anonymous one: under the client's own id when it
     * sent one, so that an answer to a request sent before a login can't replace the cookie that
     * the login set.
     */
    Session session(String id) {
        Session s = id == null ? null : sessions.get(id);
        if (s == null) {
            s = new Session(id != null ? id : hex().toUpperCase());
            sessions.put(s.id, s);
        }
        return s;
    }

    /** Logs the user in on a fresh session id (the old one is dropped). */
    Session login(Session old, User u) {
        sessions.remove(old.id);
        Session s = session(null);
        s.phone = u.phone;
        return s;
    }

    /** A new graph code for the session; it replaces the previous one. */
    String newGraph(Session s) {
        String chars = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < 4; i++) b.append(chars.charAt(rnd.nextInt(chars.length())));
        s.graph = b.toString();
        s.graphWrong = 0;
        lastGraphCode = s.graph;
        return s.graph;
    }

    /** Empty input → 2003; wrong → wrongCode (five wrong tries drop the code); right → consumed. */
    void checkGraph(Session s, String input, String wrongCode) {
        if (input == null) throw fail("2003", "请先输入图形验证码");
        if (s.graph == null || !s.graph.equalsIgnoreCase(input)) {
            if (++s.graphWrong >= 5) s.graph = null;
            throw fail(wrongCode, "图形验证码错误");
        }
        s.graph = null;
    }

    /** Sends (records) a new random 6-digit code for phone and type. */
    String sendSms(String scope, String phone, String type) {
        String code = String.format("%06d", rnd.nextInt(1_000_000));
        sms.put(scope + "|" + phone + "|" + type, new Sms(code, now()));
        return code;
    }

    /** Whether code is the unexpired code last sent; five wrong tries drop it. */
    boolean checkSms(String scope, String phone, String type, String code) {
        String key = scope + "|" + phone + "|" + type;
        Sms s = sms.get(key);
        if (s == null || s.expiresAt < now() || code == null) return false;
        if (!s.code.equals(code)) {
            if (++s.tries >= 5) sms.remove(key);
            return false;
        }
        return true;
    }

    /** checkSms, and a right code is used up (for the actions a code authorises). */
    boolean useSms(String scope, String phone, String type, String code) {
        boolean ok = checkSms(scope, phone, type, code);
        if (ok) sms.remove(scope + "|" + phone + "|" + type);
        return ok;
    }

    String token(String phone, String purpose) {
        String t = hex();
        tokens.put(t, new Token(phone, purpose, now() + 10 * MINUTE));
        return t;
    }

    /** Consumes a one-time token of that purpose (and phone, when given). */
    boolean useToken(String token, String phone, String purpose) {
        Token t = token == null ? null : tokens.get(token);
        if (t == null || t.expiresAt < now() || !t.purpose.equals(purpose) || (phone != null && !phone.equals(t.phone)))
            return false;
        tokens.remove(token);
        return true;
    }

    // ------------------------------------------------------------------ users and accounts

    public synchronized User addUser(String phone, String password) {
        if (users.containsKey(phone)) throw fail("1002", "该手机号已注册");
        User u = new User();
        u.phone = phone;
        u.password = password;
        u.nickName = phone;
        u.userId = id("");
        u.acctId = "6" + u.userId;
        u.createTime = time(now());
        u.shareKey = hex().substring(0, 12);
        users.put(phone, u);
        message(u, "欢迎注册", "欢迎您注册成为会员，完成实名认证后即可购买理财产品。", "通知", null);
        message(u, "安全提示", "请妥善保管您的登录密码和支付密码，切勿泄露给他人。", "安全", null);
        message(u, "新手活动", "新用户首次购买指定产品可享加息，点击查看详情。", "活动", base + "/static/page/activity1.html");
        return u;
    }

    public synchronized User user(String phone) {
        return users.get(phone);
    }

    void message(User u, String title, String content, String type, String url) {
        Msg m = new Msg();
        m.msgId = id("M");
        m.title = title;
        m.content = content;
        m.type = type;
        m.url = url;
        m.createTime = time(now());
        u.messages.add(0, m);
    }

    /** Real-name authentication and opening of the e-account / hjb wallet in one step. */
    void openAccount(User u, String name, String idNo) {
        if (u.auth) throw fail("3002", "您已完成实名认证");
        if (name == null || name.length() < 2 || !validIdNo(idNo)) throw fail("3001", "姓名或身份证号不正确");
        u.acctName = name;
        u.idNo = idNo.toUpperCase();
        u.auth = true;
        u.hjbOpen = true;
        u.mobileTag = "1";
        u.eAcNo = "6236" + digits(15);
        u.sifi = digits(10);
        u.accruedTo = today();
        message(u, "开户成功", "您的电子账户已开通，账号尾号" + u.eAcNo.substring(15) + "。", "通知", null);
    }

    public synchronized void openAccount(String phone, String name, String idNo) {
        openAccount(users.get(phone), name, idNo);
    }

    /** Mainland 18-digit ID, checked as the app's IdCardValidator does: birth date and weighted check digit. */
    public static boolean validIdNo(String id) {
        if (id == null || !id.matches("[1-9]\\d{16}[\\dXx]")) return false;
        try {
            LocalDate birth = LocalDate.parse(id.substring(6, 14), DateTimeFormatter.BASIC_ISO_DATE);
            if (birth.isAfter(LocalDate.now())) return false;
        } catch (Exception e) {
            return false;
        }
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * w[i];
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    /** A debit card from the BIN table for cardNo, not yet bound (E6 rules). */
    Card cardInfo(User u, String cardNo) {
        Card c = binCard(u, cardNo);
        if (!"1".equals(c.cardType)) throw fail("3101", "暂不支持该银行卡，请使用借记卡");
        return c;
    }

    /** The card of the BIN table for cardNo, debit or credit (E5: the client refuses credit cards itself). */
    Card binCard(User u, String cardNo) {
        JSONObject bin = catalogue.binOf(cardNo);
        if (bin == null || !cardNo.matches("\\d{16,19}"))
            throw fail("3101", "暂不支持该银行卡，请使用借记卡");
        Card c = new Card();
        c.bankCardNo = cardNo;
        c.bankCode = bin.getString("bankCode");
        c.bankName = bin.getString("bankName");
        c.cardType = bin.getString("cardType");
        c.logoImg = bin.getString("logoImg");
        c.backImg = bin.getString("backImg");
        c.singleAmt = bin.getLongValue("singleAmt");
        c.dayAmt = bin.getLongValue("dayAmt");
        c.monthAmt = bin.getLongValue("monthAmt");
        c.acctName = u == null ? null : u.acctName;
        return c;
    }

    void bind(User u, Card c) {
        for (Card b : u.cards) if (b.bankCardNo.equals(c.bankCardNo)) throw fail("3102", "该银行卡已绑定");
        c.isDefault = u.cards.isEmpty();
        c.noAgree = digits(12);
        c.acctName = u.acctName;
        u.cards.add(c);
        message(u, "绑卡成功", "您已成功绑定" + c.bankName + "尾号" + tail(c.bankCardNo) + "的银行卡。", "通知", null);
    }

    public synchronized Card bindCard(String phone, String cardNo, String reservedMobile) {
        User u = users.get(phone);
        Card c = cardInfo(u, cardNo);
        c.reservedMobile = reservedMobile;
        bind(u, c);
        return c;
    }

    Card card(User u, String cardNo) {
        for (Card c : u.cards) if (c.bankCardNo.equals(cardNo)) return c;
        throw fail("3103", "未找到该银行卡");
    }

    static String tail(String s) {
        return s == null || s.length() < 4 ? s : s.substring(s.length() - 4);
    }

    // ------------------------------------------------------------------ wallet

    /** Books a movement on the wallet (e-account) and returns the ledger entry. */
    Entry post(User u, String type, long signed, String remark, Card card, long time) {
        u.balance += signed;
        Entry e = new Entry();
        e.id = id("L");
        e.type = type;
        e.amount = Math.abs(signed);
        e.time = time;
        e.remark = remark;
        e.balanceAfter = u.balance;
        if (card != null) {
            e.bankName = card.bankName;
            e.bankCard = card.bankCardNo;
        }
        u.ledger.add(0, e);
        return e;
    }

    /** Test helper: money arrives in the wallet as a settled transfer-in from the default card. */
    public synchronized Entry deposit(String phone, long fen) {
        User u = users.get(phone);
        refresh(u);
        Card c = u.defaultCard();
        return post(u, "1", fen, c == null ? "转入" : "从" + c.bankName + "转入", c, now());
    }

    /** Applies what time has done since the last visit: daily income, maturities, settlements. */
    void refresh(User u) {
        LocalDate today = today();
        if (u.hjbOpen && u.accruedTo != null) {
            while (u.accruedTo.isBefore(today)) {
                LocalDate d = u.accruedTo.plusDays(1);
                long income = (long) Math.floor(u.balance * catalogue.rate(d) / 100 / 365);
                u.incomes.put(d, income);
                if (income > 0) post(u, "5", income, "慧驾宝收益", null, d.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli() + 3600_000L);
                u.accruedTo = d;
            }
        }
        for (Holding h : u.holdings) {
            JSONObject p = product(h.productId);
            if (h.state.equals("review") && !today.isBefore(h.surrenderOn)) {
                end(h, "2", h.surrenderNet);
                post(u, "1", h.surrenderNet, "退保到账 " + p.getString("productName"), null, now());
                message(u, "退保成功", p.getString("productName") + "已退保，" + money(h.surrenderNet) + "元已转入电子账户。", "交易", null);
            } else if (h.state.equals("hold") && !h.productType.equals("0") && !today.isBefore(h.repay)) {
                long back = h.amount + earnings(h, h.end);
                end(h, h.productType.equals("1") ? "0" : "3", back);
                post(u, "1", back, "到期兑付 " + p.getString("productName"), null, now());
                message(u, "产品到期", p.getString("productName") + "已到期，本息" + money(back) + "元已返还至电子账户。", "交易", null);
            }
        }
        for (TransferIn t : u.transferIns.values()) {
            if (t.state.equals("2") && now() >= t.confirmedAt + turnInSettleMs) {
                Card c = null;
                for (Card k : u.cards) if (k.bankCardNo.equals(t.cardNo)) c = k;
                t.state = "1";
                post(u, "1", t.amount, "从" + (c == null ? "银行卡" : c.bankName) + "转入", c, now());
                message(u, "转入成功", "您已成功转入" + money(t.amount) + "元。", "交易", null);
            }
        }
    }

    void end(Holding h, String redeemStatus, long amount) {
        h.state = "once";
        h.onceId = id("R");
        h.redeemStatus = redeemStatus;
        h.redeemAmount = amount;
        h.redeemDate = date(today());
        h.redeemOrderId = id("RO");
    }

    static String money(long fen) {
        return String.format("%.2f", fen / 100.0);
    }

    // ------------------------------------------------------------------ pay password

    /** Checks the trading password; wrong → 3916, five wrong in a row → 3915 (locked 3 h). */
    void checkPay(User u, String pwd) {
        if (u.payPassword == null) throw fail("3301", "请先设置支付密码");
        if (u.payLockedUntil > now()) throw fail("3915", "支付密码已锁定，请3小时后再试或找回支付密码");
        if (!u.payPassword.equals(pwd)) {
            if (++u.payFails >= PAY_TRIES) {
                u.payFails = 0;
                u.payLockedUntil = now() + 180 * MINUTE;
                throw fail("3915", "支付密码错误次数过多，已锁定，请3小时后再试或找回支付密码");
            }
            throw fail("3916", "支付密码错误，还可输入" + (PAY_TRIES - u.payFails) + "次");
        }
        u.payFails = 0;
    }

    public synchronized void setPayPassword(String phone, String pwd) {
        setPay(users.get(phone), pwd);
    }

    void setPay(User u, String pwd) {
        u.payPassword = pwd;
        u.payFails = 0;
        u.payLockedUntil = 0;
    }

    // ------------------------------------------------------------------ products and holdings

    JSONObject product(String id) {
        JSONObject p = id == null ? null : catalogue.products.get(id);
        if (p == null) throw fail("3401", "产品不存在");
        return p;
    }

    public synchronized JSONObject productRecord(String id) {
        return catalogue.products.get(id);
    }

    /** "0" not yet open, "1" on sale, "2" sold out / closed. */
    String saleStatus(JSONObject p) {
        LocalDate today = today();
        if (today.isBefore(LocalDate.parse(p.getString("raiseStartDate")))) return "0";
        if (p.getLongValue("surplusAmount") <= 0 || today.isAfter(LocalDate.parse(p.getString("raiseEndDate")))) return "2";
        return "1";
    }

    /**
     * Interest earned from the start date up to the given day (not past the end), as the pay screen
     * reckons it: the base rate over a year of 360 days for tickets and 365 otherwise, the activity
     * rate over 365 days.
     */
    long earnings(Holding h, LocalDate upTo) {
        LocalDate last = upTo.isAfter(h.end) ? h.end : upTo;
        long days = Math.max(0, ChronoUnit.DAYS.between(h.start, last));
        return Math.round(h.amount * dailyRate(h) * days);
    }

    long lastEarnings(Holding h) {
        LocalDate today = today();
        return today.isAfter(h.start) && !today.isAfter(h.end) ? Math.round(h.amount * dailyRate(h)) : 0;
    }

    private double dailyRate(Holding h) {
        JSONObject p = product(h.productId);
        return (Double.parseDouble(p.getString("annualizedYield")) / (h.productType.equals("1") ? 360 : 365)
                + Double.parseDouble(p.getString("activityIncomeRate")) / 365) / 100;
    }

    /** "1" entrusted (before interest starts), "2" held, "8" surrender under review. */
    String holdStatus(Holding h) {
        if (h.state.equals("review")) return "8";
        return today().isBefore(h.start) ? "1" : "2";
    }

    /** Records a holding of amount fen bought at buyTime; the product's quota goes down. */
    Holding hold(User u, JSONObject p, long amount, long buyTime) {
        Holding h = new Holding();
        h.orderId = id("O");
        h.serialNo = digits(16);
        h.productId = p.getString("productId");
        h.productType = p.getString("productType");
        h.amount = amount;
        h.buyTime = buyTime;
        LocalDate buyDay = day(buyTime);
        h.start = h.productType.equals("0") ? buyDay : buyDay.plusDays(1);
        h.end = h.start.plusDays(p.getIntValue("deadline"));
        h.repay = h.end.plusDays(1);
        p.put("surplusAmount", String.valueOf(p.getLongValue("surplusAmount") - amount));
        p.put("soldAmount", String.valueOf(p.getLongValue("soldAmount") + amount));
        u.holdings.add(0, h);
        return h;
    }

    /** Test helper: a holding as a purchase daysAgo days back would have made (no wallet change). */
    public synchronized Holding addHolding(String phone, String productId, long amountFen, int daysAgo) {
        User u = users.get(phone);
        Holding h = hold(u, product(productId), amountFen, now() - daysAgo * DAY);
        if (h.productType.equals("0")) {
            h.policyNo = "PL" + digits(14);
            Card c = u.defaultCard();
            h.cardNo = c == null ? null : c.bankCardNo;
        }
        refresh(u);
        return h;
    }

    Holding holding(User u, String orderId) {
        for (Holding h : u.holdings) if (h.orderId.equals(orderId) || orderId.equals(h.onceId)) return h;
        throw fail("3402", "订单不存在");
    }

    // ------------------------------------------------------------------ in-process code access

    /** The last SMS code sent to phone for type (portal or halo scope, whichever is newer). */
    public synchronized String smsCode(String phone, String type) {
        Sms best = null;
        for (String scope : new String[]{"portal", "halo"}) {
            Sms s = sms.get(scope + "|" + phone + "|" + type);
            if (s != null && (best == null || s.sentAt >= best.sentAt)) best = s;
        }
        return best == null ? null : best.code;
    }

    public synchronized String graphCode() {
        return lastGraphCode;
    }
}
