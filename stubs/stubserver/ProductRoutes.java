// Replacement-server routes for the halo product, order and risk endpoints:
// notes/server.md §6 G (products, buying, insurance), H (holdings, undo, surrender), I (risk).
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static stubserver.StubServer.fail;
import static stubserver.UserRoutes.obj;

final class ProductRoutes {

    private ProductRoutes() {
    }

    static void register(StubServer s) {
        State st = s.state();

        // ---------------------------------------------------------------- G: products and buying
        s.on("*", "/halo/free/productList", ex -> {
            JSONObject q = ex.json == null ? new JSONObject() : ex.json;
            List<Object> rows = new ArrayList<>();
            for (JSONObject p : st.catalogue.products.values()) {
                String type = p.getString("productType");
                if (!all(q.getString("productType")) && !q.getString("productType").equals(type)) continue;
                String channel = q.getString(type.equals("0") ? "insuranceChannel" : type.equals("1") ? "voucherChannel" : "fixedIncomeChannel");
                if (!all(channel) && !channel.equals(p.getString(type.equals("0") ? "insuranceChannel" : type.equals("1") ? "voucherChannel" : "fixedChannel")))
                    continue;
                rows.add(view(st, p));
            }
            return WalletRoutes.page(rows, ex);
        });
        s.on("*", "/halo/free/productDetail", ex -> view(st, st.product(ex.req("productId"))));
        s.on("*", "/halo/free/insuranceProductDetail", ex -> {
            JSONObject p = st.product(ex.req("productId"));
            if (!p.getString("productType").equals("0")) throw fail("3401", "产品不存在");
            return view(st, p);
        });
        s.on("*", "/halo/free/fancySelectedProduct", ex -> {
            JSONObject p = st.product(st.catalogue.featuredProductId);
            JSONObject o = new JSONObject(true);
            o.put("titleType", p.getString("productTypeDesc"));
            o.put("titleName", "精选理财");
            o.put("titleLogo", st.base + "/static/img/featured.png");
            o.put("annualizedRate", p.getString("annualizedYield"));
            o.put("annualizedRateName", "预期年化收益率");
            o.put("leftProductDesc", p.getLongValue("startPrice") / 100 + "元n起投金额");
            o.put("rightProductDesc", p.getString("productDeadlineDesc") + "n投资期限");
            o.put("securityDesc", p.getString("company") + "发行，资金安全有保障");
            o.put("productId", p.getString("productId"));
            o.put("productType", p.getString("productType"));
            return o;
        });
        s.on("*", "/halo/protected/buyFinanceProduct", ex -> {
            State.User u = ex.user();
            JSONObject p = st.product(ex.req("productId"));
            long amount = WalletRoutes.amount(ex.p("buyAmount"), false);
            long start = p.getLongValue("startPrice"), incre = Math.max(1, p.getLongValue("increAmount"));
            String err = null;
            if (p.getString("productType").equals("0") || !st.saleStatus(p).equals("1")) err = "该产品当前不可购买";
            else if (!u.hjbOpen) err = "请先完成实名认证并开通电子账户";
            else if (!riskValid(st, u)) err = "风险评估已过期，需重新进行评测";
            else if (u.riskLevel.compareTo(p.getString("riskLevel")) < 0) err = "您的风险等级不足以购买该产品";
            else if (amount < start || (amount - start) % incre != 0)
                err = "购买金额需不低于" + State.money(start) + "元，且按" + State.money(incre) + "元递增";
            else if (amount > p.getLongValue("surplusAmount")) err = "超出产品剩余额度";
            else if (amount > u.balance) err = "电子账户可用余额不足";
            if (err != null) return buyResult(null, err, p);
            st.checkPay(u, ex.p("payPassword"));
            State.Holding h = st.hold(u, p, amount, st.now());
            st.post(u, "3", -amount, "购买" + p.getString("productName"), null, st.now());
            st.message(u, "购买成功", "您已成功购买" + p.getString("productName") + State.money(amount) + "元，" + h.start + "起息。", "交易", null);
            JSONObject o = buyResult(h, "", p);
            o.put("buyAmount", String.valueOf(amount));
            o.put("expectEarnings", String.valueOf(st.earnings(h, h.end)));
            return o;
        });
        s.on("*", "/halo/protected/underwriting", ex -> {
            State.User u = ex.user();
            JSONObject w = ex.json();
            JSONObject p = st.product(w.getString("productId"));
            if (!p.getString("productType").equals("0") || !st.saleStatus(p).equals("1")) throw fail("3401", "该产品当前不可投保");
            String name = w.getString("holderName");
            if (name == null || name.trim().length() < 2) throw fail("1001", "请填写投保人姓名");
            if (!State.validIdNo(w.getString("holderCardNo"))) throw fail("3001", "身份证号码不正确");
            if (w.getString("holderMobile") == null || !w.getString("holderMobile").matches("1\\d{10}")) throw fail("1001", "手机号码不正确");
            int count = w.getIntValue("applyNum");
            long price = p.getLongValue("purchasingPrice");
            if (count < 1 || count > 199) throw fail("1001", "购买份数需为1-199份");
            if (w.getLongValue("premium") != price || w.getLongValue("totalPremium") != price * count) throw fail("1001", "保费金额不正确");
            State.Policy pol = new State.Policy();
            pol.orderId = st.id("UW");
            pol.underwriting = w;
            u.policies.put(pol.orderId, pol);
            u.holder = new JSONObject(true);
            for (String k : new String[]{"holderName", "holderSex", "holderCardType", "holderAddress", "holderResidentProvince", "holderResidentCity",
                    "holderEmail", "holderCardNo", "holderResidentCityCode", "holderResidentProvinceCode", "holderMobile"}) u.holder.put(k, w.getString(k));
            JSONObject o = obj("orderId", pol.orderId);
            o.put("totalPremium", String.valueOf(price * count));
            o.put("productName", p.getString("productName"));
            return o;
        });
        s.on("*", "/halo/protected/payValidateCode", ex -> {
            State.Policy pol = policy(ex.user(), ex.req("orderId"));
            String[] banks = st.catalogue.supportBanks.get(pol.underwriting.getString("insuranceChannel"));
            if (banks == null || !java.util.Arrays.asList(banks).contains(ex.p("bankCode"))) throw fail("3101", "暂不支持该银行");
            pol.cardNo = ex.req("cardCode");
            pol.bankCode = ex.p("bankCode");
            st.sendSms("halo", pol.underwriting.getString("holderMobile"), "6");
            return null;
        });
        s.on("*", "/halo/protected/buyJLProduct", ex -> {
            State.User u = ex.user();
            JSONObject b = ex.json();
            State.Policy pol = policy(u, b.getString("orderId"));
            JSONObject p = st.product(pol.underwriting.getString("productId"));
            JSONObject o = new JSONObject(true);
            o.put("responseCode", "0");
            o.put("orderId", pol.orderId);
            o.put("productName", p.getString("productName"));
            o.put("totalPremium", pol.underwriting.getString("totalPremium"));
            o.put("holderName", pol.underwriting.getString("holderName"));
            if (!st.useSms("halo", pol.underwriting.getString("holderMobile"), "6", b.getString("validateCode"))) {
                o.put("payStatus", "1");
                o.put("isSuccess", "0");
                o.put("payMessage", "短信验证码错误或已过期");
                o.put("failReason", "短信验证码错误或已过期");
                o.put("errorMessage", "短信验证码错误或已过期");
                return o;
            }
            pol.paid = true;
            State.Holding h = st.hold(u, p, pol.underwriting.getLongValue("totalPremium"), st.now());
            h.orderId = pol.orderId;
            h.policyNo = "PL" + st.digits(14);
            h.cardNo = b.getString("cardCode") != null ? b.getString("cardCode") : pol.cardNo;
            h.bankCode = b.getString("bankCode");
            st.message(u, "投保成功", "您已成功投保" + p.getString("productName") + "，保单号" + h.policyNo + "。", "交易", null);
            o.put("payStatus", "0");
            o.put("isSuccess", "1");
            o.put("payMessage", "支付成功");
            o.put("policyNo", h.policyNo);
            o.put("issuedTime", State.time(h.buyTime));
            return o;
        });

        // ---------------------------------------------------------------- H: holdings
        s.on("*", "/halo/protected/accountHoldProducts", ex -> {
            State.User u = ex.user();
            List<Object> rows = new ArrayList<>();
            for (State.Holding h : u.holdings) {
                if (h.state.equals("once")) continue;
                JSONObject p = st.product(h.productId);
                JSONObject o = common(p);
                o.put("orderId", h.orderId);
                o.put("serialNo", h.serialNo);
                o.put("holdAssets", String.valueOf(h.amount + st.earnings(h, st.today())));
                o.put("annualEarnings", p.getString("annualizedYield"));
                o.put("buyTime", State.date(State.day(h.buyTime)));
                o.put("createTime", State.time(h.buyTime));
                o.put("interestTime", State.date(h.start));
                o.put("deadline", p.getString("deadline"));
                o.put("deadlineUnit", p.getString("deadlineUnit"));
                o.put("holdStatus", st.holdStatus(h));
                o.put("ifHold", h.state.equals("review") ? "0" : "1");
                rows.add(o);
            }
            return WalletRoutes.page(rows, ex);
        });
        s.on("*", "/halo/protected/accountHoldProductsDetail", ex -> {
            State.User u = ex.user();
            State.Holding h = st.holding(u, ex.req("orderId"));
            JSONObject p = st.product(h.productId);
            JSONObject o = new JSONObject(true);
            o.put("productType", h.productType);
            o.put("orderId", h.orderId);
            o.put("repayInfo", p.getString("repayInfo"));
            o.put("activityPrompt", p.getString("activityPrompt"));
            o.put("activityFlag", p.getBooleanValue("activityFlag"));
            o.put("activityIncomeRate", p.getString("activityIncomeRate"));
            boolean open = h.state.equals("hold");
            o.put("canRevokedFlag", UserRoutes.flag(open && st.holdStatus(h).equals(h.productType.equals("0") ? "2" : "1")));
            JSONObject d = new JSONObject(true);
            for (String k : new String[]{"productId", "productName", "productCode", "company", "deadline", "deadlineUnit", "riskLevel",
                    "riskLevelDsc", "productDeadlineDesc", "raiseEndDate", "memo"}) d.put(k, p.getString(k));
            d.put("orderId", h.orderId);
            d.put("serialNo", h.serialNo);
            d.put("holdStatus", st.holdStatus(h));
            d.put("annualEarnings", p.getString("annualizedYield"));
            d.put("buyAmount", String.valueOf(h.amount));
            d.put("createTime", State.time(h.buyTime));
            d.put("productInfoDesc", p.getString("memo"));
            if (h.productType.equals("0")) {
                for (String k : new String[]{"insuranceChannel", "insuranceType", "hesitationPeriod", "loanLosses", "productContractUrl",
                        "imageTextUrl", "breakEvenYield"}) d.put(k, p.getString(k));
                d.put("insuranceTypeDesc", "万能险");
                d.put("insuranceDeadline", State.date(h.end));
                d.put("policyNo", h.policyNo);
                d.put("holdAssets", String.valueOf(h.amount + st.earnings(h, st.today())));
                d.put("accumulateEarnings", String.valueOf(st.earnings(h, st.today())));
                d.put("buyTime", State.date(State.day(h.buyTime)));
                d.put("interestTime", State.date(h.start));
                o.put("insuranceDetail", d);
            } else {
                d.put("expectEarnings", String.valueOf(st.earnings(h, h.end)));
                d.put("equityTradingAmount", p.getString("equityTradingAmount"));
                d.put("typeOfAutMelon", p.getString("typeOfAutMelon"));
                d.put("startRateDate", State.date(h.start));
                d.put("endRateDate", State.date(h.end));
                d.put("rePayDate", State.date(h.repay));
                d.put("remainingTime", String.valueOf(Math.max(0, ChronoUnit.DAYS.between(st.today(), h.repay))));
                o.put(h.productType.equals("1") ? "voucherDetail" : "fixedIncomeDetail", d);
            }
            return o;
        });
        s.on("*", "/halo/protected/accountOnceProducts", ex -> {
            List<Object> rows = new ArrayList<>();
            for (State.Holding h : ex.user().holdings) {
                if (!h.state.equals("once")) continue;
                JSONObject o = common(st.product(h.productId));
                o.put("id", h.onceId);
                o.put("onceHoldStatus", h.redeemStatus);
                o.put("statusDesc", redeemLabel(h.redeemStatus));
                o.put("revokeAmount", String.valueOf(h.redeemAmount));
                o.put("revokeDate", h.redeemDate);
                o.put("redeemOrderId", h.redeemOrderId);
                rows.add(o);
            }
            return WalletRoutes.page(rows, ex);
        });
        s.on("*", "/halo/protected/accountOnceProductsDetail", ex -> {
            State.Holding h = st.holding(ex.user(), ex.req("id"));
            if (!h.state.equals("once")) throw fail("3402", "订单不存在");
            JSONObject p = st.product(h.productId);
            JSONObject o = new JSONObject(true);
            o.put("productId", h.productId);
            o.put("productName", p.getString("productName"));
            o.put("productType", h.productType);
            o.put("redeemStatus", h.redeemStatus);
            o.put("redeemAmount", String.valueOf(h.redeemAmount));
            o.put("redeemDate", h.redeemDate);
            o.put("redeemOrderId", h.redeemOrderId);
            return o;
        });
        s.on("*", "/halo/protected/undoFinance", ex -> {
            State.User u = ex.user();
            State.Holding h = st.holding(u, ex.req("orderId"));
            JSONObject o = new JSONObject(true);
            if (h.productType.equals("0") || !h.state.equals("hold") || !st.holdStatus(h).equals("1")) {
                o.put("undoResult", "0");
                o.put("errorMessage", "该订单已起息或已结束，不可撤销");
                return o;
            }
            JSONObject p = st.product(h.productId);
            p.put("surplusAmount", String.valueOf(p.getLongValue("surplusAmount") + h.amount));
            p.put("soldAmount", String.valueOf(p.getLongValue("soldAmount") - h.amount));
            st.end(h, "1", h.amount);
            st.post(u, "1", h.amount, "撤单退款 " + p.getString("productName"), null, st.now());
            st.message(u, "撤单成功", "您购买的" + p.getString("productName") + "已撤单，" + State.money(h.amount) + "元已退回电子账户。", "交易", null);
            o.put("undoResult", "1");
            o.put("orderStatus", "已撤单");
            o.put("amount", String.valueOf(h.amount));
            o.put("undoDate", h.redeemDate);
            o.put("serialNo", h.serialNo);
            o.put("errorMessage", "");
            return o;
        });
        s.on("*", "/halo/protected/surrenderPageInfo", ex -> surrender(st, ex.user(), ex.req("orderId")));
        s.on("*", "/halo/protected/surrenderRequest", ex -> {
            State.User u = ex.user();
            JSONObject req = ex.json();
            JSONObject fresh = surrender(st, u, req.getString("orderId"));
            if (!u.acctId.equals(req.getString("financeAcctId"))) throw fail("1001", "账户不匹配");
            for (String k : new String[]{"surrenderAmount", "counterFee", "availableMoney"})
                if (!fresh.getString(k).equals(req.getString(k))) throw fail("1001", "退保金额已变化，请刷新后重试");
            State.Holding h = st.holding(u, req.getString("orderId"));
            h.state = "review";
            h.surrenderFee = fresh.getLongValue("counterFee");
            h.surrenderNet = fresh.getLongValue("availableMoney");
            h.surrenderOn = State.nextWorkDay(st.today());
            st.message(u, "退保申请已提交", st.product(h.productId).getString("productName") + "退保申请已提交，预计" + h.surrenderOn + "到账。", "交易", null);
            JSONObject o = obj("orderId", h.orderId);
            o.put("holdStatus", "8");
            o.put("availableMoney", String.valueOf(h.surrenderNet));
            o.put("arriveDate", State.date(h.surrenderOn));
            return o;
        });

        // ---------------------------------------------------------------- I: risk assessment
        s.on("*", "/halo/free/queryRiskLevelQuestions", ex -> st.catalogue.riskQuestions);
        s.on("*", "/halo/protected/riskLevelAssess", ex -> {
            State.User u = ex.user();
            JSONArray qs = st.catalogue.riskQuestions;
            String[] qn = String.valueOf(ex.p("question")).split(","), an = String.valueOf(ex.p("answer")).split(",");
            if (qn.length != qs.size() || an.length != qn.length) throw fail("1001", "请回答全部问题");
            Set<String> seen = new HashSet<>();
            int score = 0;
            for (int i = 0; i < qn.length; i++) {
                int q;
                try {
                    q = Integer.parseInt(qn[i].trim());
                } catch (NumberFormatException e) {
                    throw fail("1001", "问题编号不正确");
                }
                if (q < 1 || q > qs.size() || !seen.add(qn[i].trim())) throw fail("1001", "问题编号不正确");
                int points = 0;
                for (Object a : qs.getJSONObject(q - 1).getJSONArray("answers"))
                    if (((JSONObject) a).getString("answerSeq").equals(an[i].trim())) points = ((JSONObject) a).getIntValue("score");
                if (points == 0) throw fail("1001", "答案不正确");
                score += points;
            }
            double avg = (double) score / qn.length;
            u.riskLevel = avg <= 1.5 ? "01" : avg <= 2.2 ? "02" : avg <= 2.9 ? "04" : avg <= 3.5 ? "06" : "07";
            u.riskDate = State.date(st.today());
            JSONObject o = new JSONObject(true);
            o.put("riskLevel", u.riskLevel);
            o.put("riskLevelDesc", State.riskName(u.riskLevel));
            o.put("prdType", or(ex.p("prdType"), "2"));
            o.put("fixIncomeChannel", or(ex.p("fixIncomeChannel"), "1"));
            o.put("fundChannel", or(ex.p("fundChannel"), "1"));
            o.put("riskDate", u.riskDate);
            o.put("cifName", u.acctName != null ? u.acctName : u.nickName);
            return o;
        });
        s.on("*", "/halo/protected/queryRiskAssessState", ex -> {
            State.User u = ex.user();
            boolean valid = riskValid(st, u);
            JSONObject p = ex.p("productId") == null ? null : st.catalogue.products.get(ex.p("productId"));
            JSONObject o = new JSONObject(true);
            o.put("acctId", u.acctId);
            o.put("riskLevel", u.riskLevel == null ? "" : u.riskLevel);
            o.put("isFaceSign", u.isFaceSign);
            o.put("isOverdue", UserRoutes.flag(valid));
            o.put("isEnoughLevel", UserRoutes.flag(valid && (p == null || u.riskLevel.compareTo(p.getString("riskLevel")) >= 0)));
            return o;
        });
    }

    /** A product as the list and detail screens read it, with its sale status computed now. */
    private static JSONObject view(State st, JSONObject p) {
        JSONObject o = (JSONObject) p.clone();
        String status = st.saleStatus(p);
        o.put("status", status);
        o.put("productStatus", status);
        o.put("insuranceStatus", UserRoutes.flag(status.equals("1")));
        String issue = status.equals("0") ? "b" : status.equals("1") ? "1" : "2";
        o.put("voucherStatus", issue);
        o.put("fixedStatus", issue);
        long open = LocalDate.parse(p.getString("raiseStartDate")).atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
        o.put("countDownTime", String.valueOf(Math.max(0, open - st.now())));
        return o;
    }

    private static JSONObject common(JSONObject p) {
        JSONObject o = new JSONObject(true);
        for (String k : new String[]{"productId", "productName", "productType", "productTypeDesc", "activityPrompt", "activityIncomeRate", "activityLogo"})
            o.put(k, p.getString(k));
        o.put("activityFlag", p.getBooleanValue("activityFlag"));
        return o;
    }

    private static JSONObject buyResult(State.Holding h, String err, JSONObject p) {
        JSONObject o = new JSONObject(true);
        o.put("buyResult", h == null ? "0" : "1");
        o.put("errorMessage", err);
        o.put("startRateDate", h == null ? null : State.date(h.start));
        o.put("endRateDate", h == null ? null : State.date(h.end));
        o.put("rePayDate", h == null ? null : State.date(h.repay));
        o.put("activityFlag", p.getBooleanValue("activityFlag"));
        o.put("activityPrompt", p.getString("activityPrompt"));
        o.put("activityIncomeRate", p.getString("activityIncomeRate"));
        return o;
    }

    /** H6: surrender figures of an insurance holding; no fee within the hesitation period. */
    private static JSONObject surrender(State st, State.User u, String orderId) {
        State.Holding h = st.holding(u, String.valueOf(orderId));
        if (!h.productType.equals("0") || !h.state.equals("hold") || !st.holdStatus(h).equals("2"))
            throw fail("3402", "该保单当前不可退保");
        JSONObject p = st.product(h.productId);
        long days = ChronoUnit.DAYS.between(State.day(h.buyTime), st.today());
        long fee = days <= p.getIntValue("hesitationPeriod") ? 0 : h.amount * p.getIntValue("surrenderFeeRate") / 100;
        JSONObject o = new JSONObject(true);
        o.put("surrenderAmount", String.valueOf(h.amount));
        o.put("counterFee", String.valueOf(fee));
        o.put("availableMoney", String.valueOf(h.amount - fee));
        o.put("bankCard", h.cardNo);
        o.put("loanLosses", p.getString("loanLosses"));
        o.put("memo", days <= p.getIntValue("hesitationPeriod") ? "犹豫期内退保，不收取手续费" : "犹豫期后退保，收取" + p.getString("surrenderFeeRate") + "%手续费");
        return o;
    }

    private static State.Policy policy(State.User u, String orderId) {
        State.Policy pol = orderId == null ? null : u.policies.get(orderId);
        if (pol == null || pol.paid) throw fail("3402", "订单不存在或已支付");
        return pol;
    }

    private static boolean riskValid(State st, State.User u) {
        return u.riskDate != null && ChronoUnit.DAYS.between(LocalDate.parse(u.riskDate), st.today()) < 365;
    }

    private static boolean all(String filter) {
        return filter == null || filter.isEmpty() || filter.equals("0");
    }

    private static String or(String v, String def) {
        return v == null ? def : v;
    }

    private static String redeemLabel(String code) {
        switch (String.valueOf(code)) {
            case "0": return "已兑付";
            case "1": return "已撤销";
            case "2": return "已退保";
            case "3": return "已还款";
            default: return "";
        }
    }
}
