// Replacement-server routes for the halo bank-card, e-account and hjb-wallet endpoints:
// notes/server.md §6 E (cards) and F (balances, income, transfers in and out).
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import static stubserver.StubServer.fail;
import static stubserver.UserRoutes.obj;

final class WalletRoutes {

    static final int OUT_COUNT = 3;
    static final long OUT_MAX = 5000000, OUT_DAY_MAX = 5000000;

    private WalletRoutes() {
    }

    static void register(StubServer s) {
        State st = s.state();

        // ---------------------------------------------------------------- E: bank cards
        StubServer.Handler list = ex -> {
            State.User u = ex.user();
            JSONArray banks = new JSONArray();
            for (State.Card c : u.cards) banks.add(limits(c.json(), "in"));
            JSONObject o = obj("acctId", u.acctId);
            o.put("banks", banks);
            return o;
        };
        s.on("*", "/halo/protected/bankinfos", list);
        s.on("*", "/halo/protected/banks", list);
        s.on("*", "/halo/tight/bank/default", ex -> {
            State.User u = ex.user();
            State.Card chosen = st.card(u, ex.req("bankCardNo"));
            for (State.Card c : u.cards) c.isDefault = c == chosen;
            return null;
        });
        s.on("DELETE,PUT", "/halo/tight/bank", ex -> {
            State.User u = ex.user();
            State.Card c = st.card(u, ex.req("bankCardNo"));
            u.cards.remove(c);
            if (c.isDefault && !u.cards.isEmpty()) u.cards.get(0).isDefault = true;
            return null;
        });
        s.on("*", "/halo/protected/bankinfo", ex -> {
            JSONObject o = st.binCard(ex.user(), ex.req("bankCardNo", "cardNo")).json();
            o.remove("defaultFlag");
            return limits(o, ex.p("type", "bankType"));
        });
        s.on("*", "/halo/protected/verifyBankCard", ex -> {
            State.User u = ex.user();
            if (!u.auth) throw fail("3003", "请先完成实名认证");
            if (!u.acctName.equals(ex.p("name", "acctName", "userName")) || !u.idNo.equalsIgnoreCase(String.valueOf(ex.p("idNo", "idCard"))))
                throw fail("3001", "姓名或身份证号与实名信息不一致");
            State.Card c = st.cardInfo(u, ex.req("bankCardNo", "cardNo"));
            for (State.Card b : u.cards) if (b.bankCardNo.equals(c.bankCardNo)) throw fail("3102", "该银行卡已绑定");
            String phone = ex.req("phone", "mobile", "reservedMobile");
            if (!phone.matches("1\\d{10}")) throw fail("1001", "手机号格式不正确");
            c.reservedMobile = phone;
            ex.session.pendingCard = c;
            st.sendSms("halo", phone, "5");
            return obj("result", "0");
        });
        s.on("*", "/halo/protected/bindBankCard", ex -> {
            State.User u = ex.user();
            State.Card c = ex.session.pendingCard;
            if (c == null) throw fail("3103", "请先验证银行卡");
            if (!st.useSms("halo", c.reservedMobile, "5", ex.p("verifyCode", "verificationCode", "code", "smsCode")))
                throw fail("1004", "短信验证码错误或已过期");
            st.bind(u, c);
            ex.session.pendingCard = null;
            return null;
        });
        s.on("*", "/halo/protected/bank", ex ->
                limits(st.card(ex.user(), ex.req("bankCardNo", "cardNo")).json(), ex.p("type", "bankType")));
        s.on("*", "/halo/free/jlSupportBankList", ex -> {
            JSONArray out = new JSONArray();
            String[] codes = st.catalogue.supportBanks.get(String.valueOf(ex.p("insuranceChannel")));
            for (String code : codes == null ? new String[0] : codes)
                for (JSONObject b : st.catalogue.bins.values())
                    if (b.getString("bankCode").equals(code) && "1".equals(b.getString("cardType"))) {
                        JSONObject o = new JSONObject(true);
                        o.put("bankCode", code);
                        o.put("logoImg", b.getString("logoImg"));
                        o.put("bankName", b.getString("bankName"));
                        o.put("supportArea", "全国");
                        o.put("limitAmount", String.valueOf(b.getLongValue("singleAmt")));
                        o.put("dayAmount", String.valueOf(b.getLongValue("dayAmt")));
                        out.add(o);
                        break;
                    }
            return out;
        });

        // ---------------------------------------------------------------- F: e-account and wallet
        s.on("*", "/halo/protected/eAcNoInfo", ex -> {
            State.User u = ex.user();
            JSONArray out = new JSONArray();
            if (!u.hjbOpen) return out;
            JSONObject o = new JSONObject(true);
            o.put("eAcNo", u.eAcNo);
            o.put("eAcName", u.acctName);
            o.put("bankCode", "NJCB");
            o.put("bankName", "南京银行");
            o.put("logoImg", st.base + "/static/img/logo_NJCB.png");
            o.put("sifi", u.sifi);
            balances(u, o);
            out.add(o);
            return out;
        });
        s.on("*", "/halo/free/eCardInstructions", ex -> st.catalogue.eCardInstructions);
        s.on("*", "/halo/protected/eAcNoInfoTransDetails", ex -> {
            List<Object> rows = new ArrayList<>();
            for (State.Entry e : ex.user().ledger) {
                JSONObject o = new JSONObject(true);
                o.put("remark", e.remark);
                o.put("dCFlag", credit(e) ? "1" : "2");
                o.put("tranDate", State.date(State.day(e.time)));
                o.put("tranTime", State.time(e.time).substring(11));
                o.put("tranAmount", String.valueOf(e.amount));
                o.put("curBalance", String.valueOf(e.balanceAfter));
                rows.add(o);
            }
            return page(rows, ex);
        });
        s.on("*", "/halo/protected/financeAssetsInfos", ex -> {
            State.User u = ex.user();
            JSONObject o = new JSONObject(true);
            balances(u, o);
            long total = 0;
            for (long v : u.incomes.values()) total += v;
            o.put("expAmount", "0");
            o.put("expAmountAvaBal", "0");
            o.put("expAmountEarnings", "0");
            o.put("expAmountLastestEarnings", "0");
            o.put("monFundTotalBalance", String.valueOf(u.balance));
            o.put("monFundSmartVal", String.valueOf(u.balance));
            o.put("monFundEarnings", String.valueOf(total));
            o.put("monFundLatestEarnings", String.valueOf(u.incomes.isEmpty() ? 0 : u.incomes.lastEntry().getValue()));
            JSONArray assets = new JSONArray();
            for (String type : new String[]{"0", "1", "2"}) {
                long bal = 0, earn = 0, last = 0;
                boolean any = false;
                for (State.Holding h : u.holdings)
                    if (!h.state.equals("once") && h.productType.equals(type)) {
                        long e = st.earnings(h, st.today());
                        any = true;
                        bal += h.amount + e;
                        earn += e;
                        last += st.lastEarnings(h);
                    }
                if (!any) continue;
                JSONObject a = new JSONObject(true);
                a.put("productType", type);
                a.put("insuranceChannel", type.equals("0") ? "1" : "");
                a.put("voucherChannel", type.equals("1") ? "1" : "");
                a.put("fixedChannel", type.equals("2") ? "1" : "");
                a.put("fundChannel", "");
                a.put("totalBalance", String.valueOf(bal));
                a.put("earnings", String.valueOf(earn));
                a.put("lastestEarnings", String.valueOf(last));
                assets.add(a);
            }
            o.put("myFinAssetsList", assets);
            return o;
        });
        s.on("*", "/halo/protected/hjb", ex -> {
            State.User u = ex.user();
            long total = 0;
            for (long v : u.incomes.values()) total += v;
            JSONObject o = new JSONObject(true);
            o.put("lastDaysIncome", u.incomes.isEmpty() ? null : (double) u.incomes.lastEntry().getValue());
            o.put("totalMoney", (double) u.balance);
            o.put("lastDayThousandsIncome", perTenThousand(st.catalogue.rate(st.today())));
            o.put("totalIncome", (double) total);
            o.put("availableMoney", (double) u.balance);
            return o;
        });
        s.on("*", "/halo/free/sevenDaysAnnualRate", ex -> series(st, "1".equals(ex.p("type")) ? 7 : 30, false));
        s.on("*", "/halo/free/thousandsIncome", ex -> series(st, Math.min(365, Math.max(1, ex.intParam("dayNum", 30))), true));
        s.on("*", "/halo/free/annualRate", ex -> String.valueOf(st.catalogue.rate(st.today())));
        s.on("*", "/halo/protected/totalIncome", ex -> {
            State.User u = ex.user();
            JSONArray content = new JSONArray();
            long total = 0;
            for (LocalDate d : u.incomes.descendingKeySet()) {
                content.add(income(d, (double) u.incomes.get(d)));
                total += u.incomes.get(d);
            }
            JSONObject o = obj("incomeDtos", obj("content", content));
            o.put("incomeTotal", String.valueOf(total));
            o.put("incomeAvg", u.incomes.isEmpty() ? 0.0 : (double) total / u.incomes.size());
            return o;
        });
        s.on("*", "/halo/protected/ioHistory", ex -> {
            String type = ex.p("type");
            List<Object> rows = new ArrayList<>();
            for (State.Entry e : ex.user().ledger) {
                if (type != null && !type.equals("0") && !type.equals(e.type)) continue;
                JSONObject o = new JSONObject(true);
                o.put("id", e.id);
                o.put("type", e.type);
                o.put("amount", e.amount);
                o.put("datetime", State.time(e.time));
                o.put("remark", e.remark);
                rows.add(o);
            }
            return page(rows, ex);
        });
        s.on("*", "/halo/protected/thirdInputDetail", ex -> inputDetail(entry(ex.user(), ex.req("balanceLogId"))));
        s.on("*", "/halo/protected/thirdOutputDetail", ex -> {
            State.Entry e = entry(ex.user(), ex.req("balanceLogId"));
            JSONObject o = detail(e.amount, e.time, e.remark, "2");
            LocalDate finish = State.day(e.time + 2 * 3600_000L);
            o.put("estimateTime", State.time(e.time + 2 * 3600_000L));
            o.put("finishTime", State.time(e.time + 2 * 3600_000L));
            o.put("estimateWeekDay", State.weekDay(finish));
            o.put("finishWeekDay", State.weekDay(finish));
            o.put("bankName", e.bankName);
            o.put("bankCard", e.bankCard);
            return o;
        });
        s.on("*", "/halo/protected/thirdOutputLimit", ex -> {
            State.User u = ex.user();
            outCounters(st, u);
            JSONObject o = new JSONObject(true);
            o.put("turnOutCount", OUT_COUNT);
            o.put("haveCount", u.outCount);
            o.put("turnOutMax", OUT_MAX);
            o.put("turnOutOneMax", OUT_DAY_MAX);
            o.put("haveMoney", u.outSum);
            return o;
        });
        s.on("*", "/halo/protected/thirdInputEstimateDetail", ex -> {
            long amount = amount(ex.p("amount"), true);
            return inputDetail(detailEntry(amount, st.now()));
        });
        s.on("*", "/halo/tight/fundSign", ex -> {
            State.User u = ex.user();
            if (u.cards.isEmpty()) throw fail("3103", "请先绑定银行卡");
            u.fundSigned = true;
            return null;
        });
        s.on("*", "/halo/tight/thirdInput/getSms", ex -> {
            State.User u = ex.user();
            String orderId = ex.p("orderId", "orderid", "transferNo");
            State.TransferIn t;
            if (orderId != null) {
                t = u.transferIns.get(orderId);
                if (t == null || !t.state.equals("P")) throw fail("3402", "订单不存在或已处理");
            } else {
                State.Card c = st.card(u, ex.req("bankCardNo", "cardNo"));
                long amount = amount(ex.p("amount"), false);
                long today = 0;
                for (State.TransferIn o : u.transferIns.values())
                    if (o.cardNo.equals(c.bankCardNo) && !o.state.equals("P") && !o.state.equals("0")
                            && State.day(o.confirmedAt).equals(st.today())) today += o.amount;
                if (amount > c.singleAmt || today + amount > c.dayAmt) throw fail("3202", "超出银行卡转入限额");
                t = new State.TransferIn();
                t.orderId = st.id("T");
                t.cardNo = c.bankCardNo;
                t.amount = amount;
                u.transferIns.put(t.orderId, t);
            }
            st.sendSms("halo", st.card(u, t.cardNo).reservedMobile, "4");
            return obj("orderid", t.orderId);
        });
        s.on("*", "/halo/tight/thirdInput", ex -> {
            State.User u = ex.user();
            State.TransferIn t = u.transferIns.get(ex.req("orderId", "orderid", "transferNo"));
            if (t == null || !t.state.equals("P")) throw fail("3402", "订单不存在或已处理");
            if (!st.useSms("halo", st.card(u, t.cardNo).reservedMobile, "4", ex.p("verifyCode", "verificationCode", "code", "smsCode", "pwd")))
                throw fail("1004", "短信验证码错误或已过期");
            t.state = "2";
            t.confirmedAt = st.now();
            return null;
        });
        s.on("*", "/halo/protected/queryTurnInResult", ex -> {
            State.TransferIn t = ex.user().transferIns.get(ex.req("orderId", "orderid"));
            if (t == null) throw fail("3402", "订单不存在");
            return obj("state", t.state.equals("P") ? "0" : t.state);
        });
        s.on("*", "/halo/tight/thirdOutput", ex -> {
            State.User u = ex.user();
            State.Card c = st.card(u, ex.req("bankCardNo", "cardNo"));
            long amount = amount(ex.p("amount"), false);
            String code = ex.p("verifyCode", "verificationCode", "code", "smsCode", "pwd", "password", "payPassword");
            if (!st.useSms("halo", u.phone, "1", code)) {
                if (u.payPassword == null) throw fail("1004", "短信验证码错误或已过期");
                st.checkPay(u, code);
            }
            outCounters(st, u);
            if (amount > u.balance) throw fail("3201", "可用余额不足");
            if (amount > OUT_MAX || u.outCount >= OUT_COUNT || u.outSum + amount > OUT_DAY_MAX) throw fail("3202", "超出转出限额");
            u.outCount++;
            u.outSum += amount;
            st.post(u, "2", -amount, "转出至" + c.bankName, c, st.now());
            st.message(u, "转出申请已提交", "您转出" + State.money(amount) + "元至" + c.bankName + "尾号" + State.tail(c.bankCardNo)
                    + "的申请已提交，预计2小时内到账。", "交易", null);
            return null;
        });
        for (String declared : new String[]{"/halo/tight/checkThirdInput", "/halo/authPayment/takePayParams", "/halo/rest/verifyAccount",
                "/halo/protected/verifyBankCardOrder", "/halo/securityTransfer*"})
            s.on("*", declared, ex -> {
                throw fail("1001", "暂不支持该操作");
            });
    }

    /** Amount in fen; must be a positive integer (zero allowed when onlyDates). */
    static long amount(String raw, boolean zeroOk) {
        try {
            long v = Long.parseLong(raw);
            if (v > 0 || (zeroOk && v == 0)) return v;
        } catch (Exception ignored) {
        }
        throw fail("1001", "金额不正确");
    }

    static boolean credit(State.Entry e) {
        return !e.type.equals("2") && !e.type.equals("3");
    }

    private static void outCounters(State st, State.User u) {
        if (!st.today().equals(u.outDay)) {
            u.outDay = st.today();
            u.outCount = 0;
            u.outSum = 0;
        }
    }

    private static JSONObject limits(JSONObject card, String direction) {
        if ("out".equals(direction)) {
            card.put("singleAmt", String.valueOf(OUT_MAX));
            card.put("dayAmt", String.valueOf(OUT_DAY_MAX));
            card.put("prompaVailableTime", "预计2小时内到账");
        } else {
            card.put("prompaVailableTime", "实时到账");
        }
        return card;
    }

    private static void balances(State.User u, JSONObject o) {
        o.put("eAcctAvailableBal", String.valueOf(u.balance));
        o.put("eAcctBalance", String.valueOf(u.balance + u.freeze));
        o.put("eAcctControllableBal", String.valueOf(u.balance));
        o.put("eAcctFreezeVal", String.valueOf(u.freeze));
        o.put("fundBillBanlance", "0");
    }

    private static State.Entry entry(State.User u, String id) {
        for (State.Entry e : u.ledger) if (e.id.equals(id)) return e;
        throw fail("3402", "记录不存在");
    }

    private static State.Entry detailEntry(long amount, long time) {
        State.Entry e = new State.Entry();
        e.amount = amount;
        e.time = time;
        e.remark = "转入";
        return e;
    }

    private static JSONObject detail(long amount, long time, String remark, String type) {
        JSONObject o = new JSONObject(true);
        o.put("amount", (double) amount);
        o.put("datetime", State.time(time));
        o.put("weekDay", State.weekDay(State.day(time)));
        o.put("remark", remark);
        o.put("type", type);
        return o;
    }

    /** Transfer-in timeline: interest starts the next working day and shows the day after. */
    private static JSONObject inputDetail(State.Entry e) {
        JSONObject o = detail(e.amount, e.time, e.remark, "1");
        LocalDate start = State.nextWorkDay(State.day(e.time));
        o.put("startCalculationTime", State.date(start));
        o.put("showCalculationTime", State.date(start.plusDays(1)));
        o.put("startCalculationWeekDay", State.weekDay(start));
        o.put("showCalculationWeekDay", State.weekDay(start.plusDays(1)));
        return o;
    }

    /** A day's income of 10 000 yuan at the rate, in fen (MoneyFormatter.formatUnitIncome shows it in yuan). */
    private static double perTenThousand(double rate) {
        return Math.round(1_000_000 * rate / 100 / 365 * 100) / 100.0;
    }

    private static JSONObject income(LocalDate d, double value) {
        JSONObject o = new JSONObject(true);
        o.put("date", d.format(DateTimeFormatter.ISO_LOCAL_DATE));
        o.put("income", value);
        return o;
    }

    /** Newest first: the rate (or the income per 10 000 yuan, in fen) of the last n days, with the average. */
    private static JSONObject series(State st, int days, boolean perTenThousand) {
        JSONArray content = new JSONArray();
        double sum = 0;
        for (int i = 0; i < days; i++) {
            LocalDate d = st.today().minusDays(i);
            double r = st.catalogue.rate(d);
            double v = perTenThousand ? perTenThousand(r) : r;
            sum += v;
            content.add(income(d, v));
        }
        JSONObject o = obj("incomeDtos", obj("content", content));
        o.put("incomeAvg", Math.round(sum / days * 10000) / 10000.0);
        return o;
    }

    /** The page object of notes/server.md §2.4 (0-based page, default size 20). */
    static JSONObject page(List<Object> all, StubServer.Ex ex) {
        int size = Math.max(1, ex.intParam("size", 20));
        int page = ex.intParam("page", 0);
        int from = Math.min(all.size(), page * size);
        JSONObject o = new JSONObject(true);
        o.put("content", new JSONArray(new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)))));
        o.put("number", page);
        o.put("size", size);
        o.put("totalElements", all.size());
        o.put("totalPages", (all.size() + size - 1) / size);
        o.put("first", page == 0);
        o.put("last", from + size >= all.size());
        return o;
    }
}
