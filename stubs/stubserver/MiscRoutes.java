// Replacement-server routes for messages, reference data, banners, share and the static pages
// and images that stand in for the app's web pages: notes/server.md §6 J and K.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import static stubserver.StubServer.fail;
import static stubserver.UserRoutes.obj;

final class MiscRoutes {

    /** Page name (file name without .html) → title. */
    private static final String[][] TITLES = {
            {"hjb_state", "慧驾宝服务说明"}, {"hjb_njbank", "南京银行电子账户服务协议"}, {"hjb_intostate", "转入说明"},
            {"hjb_outstate", "转出说明"}, {"hjb_agreement", "慧驾宝用户协议"}, {"xinqianbao-protocol", "鑫钱宝服务协议"},
            {"health-informedbook", "健康告知书"}, {"insurance-prompt", "投保提示"}, {"junkang-explain", "君康人寿产品说明"},
            {"insurance-statement", "投保声明"}, {"nj-bank-financing", "南京银行理财产品说明书"}, {"huijiabao_agreement", "慧驾宝协议"},
            {"nj-bank-protocol", "南京银行理财协议"}, {"savings_bank", "储蓄银行说明"}, {"savings_state", "储蓄说明"},
            {"user_agreement", "用户协议"}, {"wallet-protocol", "钱包服务协议"}, {"outstate", "转出说明"}, {"intostate", "转入说明"},
            {"support-bank", "支持银行"}, {"licence", "软件许可协议"}, {"about-us", "关于我们"}, {"index-app-login", "开通慧驾宝"}};

    private MiscRoutes() {
    }

    static void register(StubServer s) {
        State st = s.state();

        // ---------------------------------------------------------------- J: messages
        s.on("GET,POST", "/halo/protected/message", ex -> {
            String status = ex.p("messageStatus");
            List<Object> rows = new ArrayList<>();
            for (State.Msg m : ex.user().messages)
                if (status == null || status.equals("2003") || status.equals(m.status)) rows.add(json(m));
            return WalletRoutes.page(rows, ex);
        });
        s.on("DELETE", "/halo/protected/message", ex -> {
            ex.user().messages.clear();
            return null;
        });
        s.on("*", "/halo/protected/message/updateStatus", ex -> {
            State.User u = ex.user();
            String status = ex.p("messageStatus") == null ? "2001" : ex.p("messageStatus");
            for (String id : ex.req("messageIds").split(",")) find(u, id.trim()).status = status;
            return null;
        });
        s.on("*", "/halo/protected/message/unread", ex -> {
            boolean unread = false;
            for (State.Msg m : ex.user().messages) unread |= m.status.equals("2002");
            return obj("flag", unread);
        });
        s.on("*", "/halo/protected/message/query/{id}", ex -> json(find(ex.user(), ex.var(0))));
        s.on("DELETE", "/halo/protected/message/{ids}", ex -> {
            State.User u = ex.user();
            List<State.Msg> gone = new ArrayList<>();
            for (String id : ex.var(0).split(",")) gone.add(find(u, id.trim()));
            u.messages.removeAll(gone);
            return null;
        });
        s.on("*", "/halo/protected/testPush", ex -> {
            st.message(ex.user(), "测试推送", "这是一条测试推送消息。", "通知", null);
            return null;
        });

        // ---------------------------------------------------------------- K: reference data, banners, share
        s.on("*", "/halo/free/provinces", ex -> st.catalogue.areas.get("0"));
        s.on("*", "/halo/free/areas/{code}/children", ex -> {
            JSONArray children = st.catalogue.areas.get(ex.var(0));
            return children == null || ex.var(0).equals("0") ? new JSONArray() : children;
        });
        s.on("*", "/halo/free/activity", ex -> obj("activities", st.catalogue.activities));
        s.on("*", "/halo/free/queryActivities", ex -> {
            JSONArray out = new JSONArray();
            for (Object a : st.catalogue.activities)
                if (ex.p("activityCode") == null || ex.p("activityCode").equals(((JSONObject) a).getString("activityCode"))) out.add(a);
            return out;
        });
        s.on("*", "/halo/protected/share", ex -> obj("shareKey", ex.user().shareKey));

        // ---------------------------------------------------------------- images and pages
        s.on("GET,HEAD", "/static/img/{name}", ex -> {
            String name = ex.var(0).replaceAll("\\.\\w+$", "");
            boolean wide = name.startsWith("banner") || name.startsWith("back") || name.equals("featured");
            ex.image(StubServer.png(name.replaceAll("^(logo|back)_", ""), wide ? 640 : 96, wide ? 240 : 96, name.hashCode()));
            return null;
        });
        s.on("GET,HEAD", "/static/upload/{name}", ex -> {
            byte[] file = st.files.get(ex.var(0));
            if (file == null) throw fail("404", "文件不存在");
            ex.image(file);
            return null;
        });
        s.on("GET,HEAD,POST", "*.html", ex -> {
            String name = ex.path.substring(ex.path.lastIndexOf('/') + 1).replace(".html", "");
            String title = name;
            for (String[] t : TITLES) if (t[0].equals(name)) title = t[1];
            for (Object a : st.catalogue.activities)
                if (((JSONObject) a).getString("activityUrl").endsWith("/" + name + ".html")) title = ((JSONObject) a).getString("activityName");
            StringBuilder body = new StringBuilder("<p>").append(title).append("</p>");
            if (name.matches("(product|contract)-.*")) {
                JSONObject p = st.product(name.substring(name.indexOf('-') + 1));
                title = p.getString("productName") + (name.startsWith("product") ? "图文详情" : "产品合同");
                body = new StringBuilder("<p>").append(p.getString("memo")).append("</p><p>").append(p.getString("productLiability")).append("</p>");
            } else if (name.equals("support-bank")) {
                for (JSONObject b : st.catalogue.bins.values())
                    if ("1".equals(b.getString("cardType")))
                        body.append("<p>").append(b.getString("bankName")).append(" 单笔限额").append(State.money(b.getLongValue("singleAmt")))
                                .append("元 单日限额").append(State.money(b.getLongValue("dayAmt"))).append("元</p>");
            } else if (name.equals("index-app-login")) {
                boolean in = ex.session.phone != null;
                body.append(in ? "<button onclick=\"linkage.goToOpenMainView()\">立即开通</button>"
                        : "<button onclick=\"linkage.toLogin()\">登录</button><button onclick=\"linkage.toRegister()\">注册</button>");
            }
            ex.html(title, body.toString());
            return null;
        });
    }

    private static State.Msg find(State.User u, String id) {
        for (State.Msg m : u.messages) if (m.msgId.equals(id)) return m;
        throw fail("3402", "消息不存在");
    }

    private static JSONObject json(State.Msg m) {
        JSONObject o = new JSONObject(true);
        o.put("msgId", m.msgId);
        o.put("messageTitle", m.title);
        o.put("messageContent", m.content);
        o.put("messageStatus", m.status);
        o.put("messageType", m.type);
        o.put("createTime", m.createTime);
        o.put("url", m.url);
        return o;
    }
}
