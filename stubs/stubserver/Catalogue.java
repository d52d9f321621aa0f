// Reference data of the replacement server for the halo service (notes/server.md §3, §7.4):
// products, featured product, banners, e-card instructions, areas, bank BIN table, insurance
// support banks, risk questionnaire and the daily seven-day annualised rate series.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

public class Catalogue {

    /** Products by id; money in fen as integer strings, rates in percent (§7.4 field names). */
    public final Map<String, JSONObject> products = new LinkedHashMap<>();
    public String featuredProductId = "P1001";
    public final JSONArray activities = new JSONArray();
    public final JSONArray eCardInstructions = new JSONArray();
    /** Questions with answers; each answer carries its score in "score" (an extra field the client ignores). */
    public final JSONArray riskQuestions = new JSONArray();
    /** Area code → children [{areaCode, areaName}]; "0" holds the provinces. */
    public final Map<String, JSONArray> areas = new LinkedHashMap<>();
    /** Card-number prefix → {bankCode, bankName, cardType, singleAmt, dayAmt, monthAmt}. */
    public final Map<String, JSONObject> bins = new LinkedHashMap<>();
    /** Insurance channel → bank codes that channel accepts. */
    public final Map<String, String[]> supportBanks = new LinkedHashMap<>();
    /** Day → seven-day annualised rate in percent. */
    public final TreeMap<LocalDate, Double> rates = new TreeMap<>();
    private final Random walk = new Random(7);

    Catalogue(String base, LocalDate today) {
        String img = base + "/static/img/";
        bin("622202", "ICBC", "中国工商银行", "1", 5000000, 5000000, 20000000);
        bin("621700", "CCB", "中国建设银行", "1", 5000000, 10000000, 30000000);
        bin("622848", "ABC", "中国农业银行", "1", 2000000, 5000000, 20000000);
        bin("621661", "BOC", "中国银行", "1", 5000000, 5000000, 20000000);
        bin("622588", "CMB", "招商银行", "1", 10000000, 10000000, 50000000);
        bin("625965", "ICBC", "中国工商银行", "2", 0, 0, 0);
        bin("438088", "CCB", "中国建设银行", "2", 0, 0, 0);
        for (JSONObject b : bins.values()) {
            b.put("logoImg", img + "logo_" + b.getString("bankCode") + ".png");
            b.put("backImg", img + "back_" + b.getString("bankCode") + ".png");
        }
        supportBanks.put("1", new String[]{"ICBC", "CCB", "ABC", "BOC"});

        LocalDate d = today;
        fixed("P1001", "2", "稳盈90天", 90, "4.8", 100000, 100000, 100000000, "02", d.minusDays(3), d.plusDays(20), "0.5");
        fixed("P1002", "2", "稳盈180天", 180, "5.2", 100000, 100000, 200000000, "04", d.minusDays(5), d.plusDays(25), null);
        fixed("P1003", "2", "进取一年期", 365, "5.8", 500000, 100000, 100000000, "06", d.minusDays(1), d.plusDays(30), null);
        fixed("P1004", "2", "稳盈90天(下期)", 90, "4.9", 100000, 100000, 100000000, "02", d.plusDays(2), d.plusDays(30), null);
        fixed("P2001", "1", "票据宝1个月", 30, "4.5", 10000, 10000, 50000000, "01", d.minusDays(2), d.plusDays(10), null);
        fixed("P2002", "1", "票据宝3个月", 90, "4.7", 10000, 10000, 0, "01", d.minusDays(10), d.plusDays(5), null);
        JSONObject ins = product("P3001", "0", "君康年年盈", 365, "5.0", "02", d.minusDays(10), d.plusDays(60));
        ins.put("purchasingPrice", "100000");
        ins.put("startPrice", "100000");
        ins.put("increAmount", "100000");
        ins.put("surplusAmount", "1000000000");
        ins.put("soldAmount", "0");
        ins.put("insuranceType", "1");
        ins.put("insuranceStatus", "1");
        ins.put("insuranceChannel", "1");
        ins.put("channel", "1");
        ins.put("company", "君康人寿保险股份有限公司");
        ins.put("productLiability", "身故保险金、满期保险金");
        ins.put("hesitationPeriod", "15");
        ins.put("insuredAge", "18-60周岁");
        ins.put("payPattern", "趸交");
        ins.put("estimatedSales", "10000000");
        ins.put("estimatedSaleTime", State.date(d.plusDays(60)));
        ins.put("loanLosses", "犹豫期后退保将扣除1%手续费");
        ins.put("actuarialCode", "JK-2016-001");
        ins.put("guaranteeProfits", "2.5");
        ins.put("breakEvenYield", "2.5");
        ins.put("suctionEye", "保本保息，一年期");
        ins.put("salesArea", "全国");
        ins.put("salesChannels", "网络销售");
        ins.put("targetCustomer", "稳健型投资者");
        ins.put("surrenderFeeRate", "1");
        ins.put("imageTextUrl", base + "/static/page/product-P3001.html");
        ins.put("productContractUrl", base + "/static/page/contract-P3001.html");

        String[][] banners = {{"新手专享加息", "activity1"}, {"慧驾宝开户有礼", "activity2"}, {"邀请好友赚收益", "activity3"}};
        for (int i = 0; i < banners.length; i++) {
            JSONObject a = new JSONObject(true);
            a.put("id", String.valueOf(i + 1));
            a.put("activityName", banners[i][0]);
            a.put("activityCode", "1");
            a.put("activityPictureUrl", img + "banner" + (i + 1) + ".png");
            a.put("activityUrl", base + "/static/page/" + banners[i][1] + ".html");
            activities.add(a);
        }

        String[][] instr = {{"什么是电子账户", "电子账户是由合作银行为您开立的个人账户，资金由银行存管。"},
                {"如何充值", "通过已绑定的银行卡转入资金，实时到账。"}, {"如何提现", "资金可转出至已绑定的银行卡，一般2小时内到账。"}};
        for (int i = 0; i < instr.length; i++) {
            JSONObject o = new JSONObject(true);
            o.put("titleSeq", String.valueOf(i + 1));
            o.put("title", instr[i][0]);
            o.put("instruction", instr[i][1]);
            eCardInstructions.add(o);
        }

        String[][] qs = {{"您的年龄是？", "60岁以上", "46-60岁", "31-45岁", "30岁以下"},
                {"您的投资经验有多久？", "没有经验", "1年以内", "1-5年", "5年以上"},
                {"您能承受的最大亏损是？", "不能亏损", "5%以内", "5%-20%", "20%以上"},
                {"您的投资目的是？", "保本", "稳定收益", "资产增值", "高收益"},
                {"您的投资期限偏好是？", "3个月以内", "3-6个月", "6-12个月", "1年以上"}};
        for (int q = 0; q < qs.length; q++) {
            JSONObject o = new JSONObject(true);
            o.put("questionSeq", String.valueOf(q + 1));
            o.put("questionDesc", qs[q][0]);
            JSONArray answers = new JSONArray();
            for (int a = 1; a < qs[q].length; a++) {
                JSONObject ans = new JSONObject(true);
                ans.put("answerSeq", String.valueOf((char) ('A' + a - 1)));
                ans.put("answerDesc", qs[q][a]);
                ans.put("remark", "");
                ans.put("surveyId", "S001");
                ans.put("questionSeq", String.valueOf(q + 1));
                ans.put("surveyType", "1");
                ans.put("score", a);
                answers.add(ans);
            }
            o.put("answers", answers);
            riskQuestions.add(o);
        }

        String[][] provinces = {{"110000", "北京市", "110100", "北京市"}, {"310000", "上海市", "310100", "上海市"},
                {"320000", "江苏省", "320100", "南京市", "320200", "无锡市", "320500", "苏州市"},
                {"330000", "浙江省", "330100", "杭州市", "330200", "宁波市"},
                {"440000", "广东省", "440100", "广州市", "440300", "深圳市"}};
        areas.put("0", new JSONArray());
        for (String[] p : provinces) {
            areas.get("0").add(area(p[0], p[1]));
            JSONArray children = new JSONArray();
            for (int i = 2; i < p.length; i += 2) children.add(area(p[i], p[i + 1]));
            areas.put(p[0], children);
        }

        rates.put(today.minusDays(120), 4.2);
        rate(today);
    }

    /** The rate of a day; days after the last known one extend the series by a small random walk. */
    public double rate(LocalDate day) {
        while (rates.lastKey().isBefore(day)) {
            double last = rates.lastEntry().getValue();
            double next = Math.round(Math.min(5.2, Math.max(3.5, last + (walk.nextInt(21) - 10) / 1000.0)) * 1000) / 1000.0;
            rates.put(rates.lastKey().plusDays(1), next);
        }
        Map.Entry<LocalDate, Double> e = rates.floorEntry(day);
        return e == null ? rates.firstEntry().getValue() : e.getValue();
    }

    /** The BIN entry for a card number, or null. */
    public JSONObject binOf(String cardNo) {
        if (cardNo == null) return null;
        for (Map.Entry<String, JSONObject> e : bins.entrySet())
            if (cardNo.startsWith(e.getKey())) return e.getValue();
        return null;
    }

    private void bin(String prefix, String code, String name, String type, long single, long day, long month) {
        JSONObject b = new JSONObject(true);
        b.put("bankCode", code);
        b.put("bankName", name);
        b.put("cardType", type);
        b.put("singleAmt", single);
        b.put("dayAmt", day);
        b.put("monthAmt", month);
        bins.put(prefix, b);
    }

    private static JSONObject area(String code, String name) {
        JSONObject a = new JSONObject(true);
        a.put("areaCode", code);
        a.put("areaName", name);
        return a;
    }

    private void fixed(String id, String type, String name, int days, String rate, long start, long incre, long quota,
                       String risk, LocalDate raiseStart, LocalDate raiseEnd, String activityRate) {
        JSONObject p = product(id, type, name, days, rate, risk, raiseStart, raiseEnd);
        p.put("startPrice", String.valueOf(start));
        p.put("increAmount", String.valueOf(incre));
        p.put("equityTradingAmount", String.valueOf(Math.max(quota, 100000000)));
        p.put("surplusAmount", String.valueOf(quota));
        p.put("soldAmount", String.valueOf(Math.max(quota, 100000000) - quota));
        p.put("company", type.equals("1") ? "示例票据服务有限公司" : "示例银行股份有限公司");
        p.put(type.equals("1") ? "voucherChannel" : "fixedChannel", "1");
        p.put("fixedType", "到期不续约");
        p.put("typeOfAutMelon", "1");
        p.put("purchaseInfo", "起购金额" + start / 100 + "元/n递增金额" + incre / 100 + "元/n募集期内可撤单");
        p.put("repayInfo", "到期后1个工作日内本息返还至电子账户");
        if (activityRate != null) {
            p.put("activityFlag", true);
            p.put("activityIncomeRate", activityRate);
            p.put("activityPrompt", "新客加息" + activityRate + "%");
        }
    }

    private JSONObject product(String id, String type, String name, int days, String rate, String risk,
                               LocalDate raiseStart, LocalDate raiseEnd) {
        JSONObject p = new JSONObject(true);
        p.put("productId", id);
        p.put("productType", type);
        p.put("productName", name);
        p.put("productTypeDesc", type.equals("0") ? "保险理财" : type.equals("1") ? "票据理财" : "银行理财");
        p.put("prdCode", "C" + id);
        p.put("productCode", "C" + id);
        p.put("deadline", String.valueOf(days));
        p.put("deadlineUnit", "天");
        p.put("productDeadlineDesc", days + "天");
        p.put("annualizedYield", rate);
        p.put("expectIncomeRate", rate);
        p.put("sdGains", rate);
        p.put("riskLevel", risk);
        p.put("riskLevelDsc", State.riskName(risk));
        p.put("raiseStartDate", State.date(raiseStart));
        p.put("raiseEndDate", State.date(raiseEnd));
        p.put("expireTime", State.date(raiseEnd.plusDays(days)));
        p.put("memo", name + "，期限" + days + "天，预期年化收益率" + rate + "%。");
        p.put("activityFlag", false);
        p.put("activityIncomeRate", "0");
        p.put("activityPrompt", "");
        p.put("activityLogo", "");
        products.put(id, p);
        return p;
    }
}
