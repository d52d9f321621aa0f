// Replacement-server routes for the portal (CAS login, user centre) and the halo user endpoints:
// notes/server.md §6 A (login, register, login password), B (graph and SMS codes),
// C (account, real name, avatar) and D (trading password).
package stubserver;

import com.alibaba.fastjson.JSONObject;

import static stubserver.StubServer.fail;

final class UserRoutes {

    private UserRoutes() {
    }

    static void register(StubServer s) {
        State st = s.state();

        // ---------------------------------------------------------------- A: login, register
        s.on("*", "/portal/getLoginTicket", ex -> {
            String lt = "LT-" + st.hex();
            ex.session.tickets.put(lt, st.now() + 5 * State.MINUTE);
            ex.flat("0000", "成功", lt);
            return null;
        });
        s.on("*", "/portal/loginRemote", ex -> {
            Long expiry = ex.p("lt") == null ? null : ex.session.tickets.remove(ex.p("lt"));
            if (expiry == null || expiry < st.now()) return flat(ex, "010014", "登录票据无效，请重新登录");
            boolean bySms = "2".equals(ex.p("loginModeType"));
            String phone = bySms ? ex.p("cellphone") : ex.p("username");
            if (!bySms && ex.session.captchaRequired) {
                try {
                    st.checkGraph(ex.session, ex.p("authcode"), "010013");
                } catch (StubServer.Fail f) {
                    return flat(ex, "010013", "验证码错误");
                }
            }
            State.User u = phone == null ? null : st.users.get(phone);
            if (u == null) return flat(ex, "1003", "用户不存在");
            if (bySms ? !st.useSms("portal", phone, "1", ex.p("phoneVeriCode")) : !u.password.equals(ex.p("password"))) {
                if (bySms) return flat(ex, "1004", "短信验证码错误或已过期");
                ex.session.captchaRequired = true;
                return flat(ex, "010012", "用户名或密码错误");
            }
            ex.session = st.login(ex.session, u);
            ex.setSessionCookie();
            return flat(ex, "0000", "登录成功");
        });
        s.on("*", "/portal/login", ex -> {
            String service = ex.p("service");
            if (ex.session.phone != null && service != null) {
                ex.redirect(service + (service.contains("?") ? "&" : "?") + "ticket=ST-" + st.hex());
            } else {
                ex.html("统一认证平台", "<form method=\"post\" action=\"/portal/loginRemote\">"
                        + "<input name=\"username\" placeholder=\"手机号\"><input name=\"password\" type=\"password\">"
                        + "<button type=\"submit\">登录</button></form>");
            }
            return null;
        });
        s.on("*", "/portal/rest/sendSmsCode", ex -> portalSend(st, ex, ex.p("graphCode"), true));
        s.on("*", "/portal/uc/rest/userInfo/sendPhoneVerificationCode", ex -> portalSend(st, ex, ex.p("gvcCode", "graphCode", "authcode"), false));
        StubServer.Handler validate = ex -> {
            String phone = ex.req("phone");
            String type = portalType(ex);
            if (!st.checkSms("portal", phone, type, ex.p("verificationCode"))) throw fail("1004", "短信验证码错误或已过期");
            return obj("newVerifyCode", st.token(phone, "portal" + type));
        };
        s.on("*", "/portal/rest/validateSmsCode", validate);
        s.on("*", "/portal/uc/rest/userInfo/validateCode", validate);
        s.on("*", "/portal/uc/rest/userInfo/register", ex -> {
            String phone = ex.p("phone");
            if (phone == null) phone = ex.json().getString("phone");
            String password = ex.json().getString("password");
            if (phone == null || !phone.matches("1\\d{10}")) throw fail("1001", "手机号格式不正确");
            if (st.users.containsKey(phone)) throw fail("1002", "该手机号已注册");
            if (password == null || password.length() < 6 || password.length() > 16) throw fail("1001", "密码需为6-16位");
            String code = ex.p("verificationCode");
            if (!st.useToken(code, phone, "portal1") && !st.useSms("portal", phone, "1", code))
                throw fail("1005", "验证码已失效，请重新获取");
            State.User u = st.addUser(phone, password);
            String alias = ex.json().getString("alias");
            if (alias != null && !alias.isEmpty()) u.nickName = alias;
            return null;
        });
        StubServer.Handler reset = ex -> {
            String phone = ex.req("phone");
            State.User u = st.users.get(phone);
            if (u == null) throw fail("1003", "用户不存在");
            String password = ex.req("password");
            if (password.length() < 6 || password.length() > 16) throw fail("1001", "密码需为6-16位");
            String code = ex.p("verificationCode");
            if (!st.useToken(code, phone, "portal2") && !st.useSms("portal", phone, "2", code))
                throw fail("1005", "验证码已失效，请重新获取");
            u.password = password;
            return null;
        };
        s.on("*", "/portal/rest/userInfo/resetPassword", reset);
        s.on("*", "/portal/uc/rest/userInfo/resetPassword", reset);
        StubServer.Handler modify = ex -> {
            State.User u = ex.user();
            if (ex.p("userId") != null && !ex.p("userId").equals(u.userId)) throw fail("1001", "用户不匹配");
            if (!u.password.equals(ex.p("oldPassword"))) throw fail("1006", "原密码错误");
            String pw = ex.p("newPassword");
            if (pw == null || !pw.matches("(?=.*\\d)(?=.*[A-Za-z])[A-Za-z\\d]{6,16}")) throw fail("1001", "新密码需为6-16位字母和数字组合");
            u.password = pw;
            return null;
        };
        s.on("*", "/portal/rest/userInfo/modifyPassword", modify);
        s.on("*", "/halo/rest/userInfo/modifyPassword", modify);
        s.on("*", "/halo/free/phoneisRegistered", ex ->
                obj("phoneisRegistered", String.valueOf(st.users.containsKey(ex.req("phone")))));
        s.on("*", "/halo/protected/login/after", ex -> {
            ex.user().devices.add(new String[]{ex.p("versionNo"), ex.p("clientId"), ex.p("sign")});
            return null;
        });
        s.on("*", "/halo/users", ex -> {
            State.User u = ex.user();
            JSONObject o = new JSONObject(true);
            for (String k : new String[]{"shopCount", "commodityCount", "vipCount", "couponNum", "exchangeCouponNum", "point", "exp",
                    "previousExp", "nextExp", "coin", "washCardBalance", "redPacketAmount", "gfCouponNum"}) o.put(k, 0);
            for (String k : new String[]{"hasCncp", "hasHui", "hasFreeRescue", "hasFeeAccount", "hasSetMeal"}) o.put(k, false);
            o.put("havePayKey", u.payPassword != null);
            o.put("previousLevel", "");
            o.put("nextLevel", "");
            o.put("level", "");
            o.put("nickName", u.nickName);
            o.put("phone", u.phone);
            o.put("icon", u.icon);
            return o;
        });

        // ---------------------------------------------------------------- B: graph and SMS codes
        StubServer.Handler graph = ex -> {
            ex.image(StubServer.png(st.newGraph(ex.session), 100, 40, st.rnd.nextLong()));
            return null;
        };
        s.on("*", "/portal/rest/getGraphCode", graph);
        s.on("*", "/portal/verifycode", graph);
        s.on("*", "/halo/protected/getGraphCode", graph);
        s.on("*", "/api/protected/getGraphCode", graph);
        s.on("*", "/halo/protected/sendVerificationCode", ex -> {
            String phone = ex.req("phone");
            String type = ex.p("verificationCodeTypeCode", "verificationCodeType", "type");
            type = type == null ? "0" : type;
            State.Sms last = st.sms.get("halo|" + phone + "|" + type);
            ex.session.haloSends.removeIf(t -> t < st.now() - 60 * State.MINUTE);
            if ((last != null && last.sentAt > st.now() - State.MINUTE) || ex.session.haloSends.size() >= 3)
                st.checkGraph(ex.session, ex.p("graphCode", "gvcCode", "authcode", "captcha"), "2005");
            st.sendSms("halo", phone, type);
            ex.session.haloSends.add(st.now());
            return null;
        });
        s.on("*", "/halo/protected/verifySmsCode", ex -> {
            State.User u = ex.user();
            String phone = ex.req("phone");
            String type = ex.p("verificationCodeTypeCode", "verificationCodeType", "type");
            type = type == null ? "0" : type;
            if (!st.checkSms("halo", phone, type, ex.p("verificationCode", "verifyCode", "code")))
                throw fail("1004", "短信验证码错误或已过期");
            ex.session.verified.put(type, st.now() + 10 * State.MINUTE);
            if (type.equals("5") && ex.session.pendingCard != null && phone.equals(ex.session.pendingCard.reservedMobile)) {
                st.bind(u, ex.session.pendingCard);
                ex.session.pendingCard = null;
            }
            return obj("verificationCode", st.token(phone, "halo" + type));
        });
        s.on("*", "/halo/checkCode", ex -> {
            st.sendSms("halo", ex.req("phone"), "check" + ex.p("type"));
            return null;
        });
        s.on("*", "/halo/checkCode/check", ex -> {
            if (!st.useSms("halo", ex.req("phone"), "check" + ex.p("type"), ex.p("checkCode"))) throw fail("1004", "校验码错误");
            return null;
        });

        // ---------------------------------------------------------------- C: account, real name
        s.on("*", "/halo/protected/financeAccount", ex -> {
            State.User u = ex.user();
            JSONObject o = new JSONObject(true);
            o.put("acctId", u.acctId);
            o.put("idNo", u.idNo);
            o.put("nickName", u.nickName);
            o.put("acctName", u.acctName);
            o.put("userId", u.userId);
            o.put("ifBindBankNo", flag(!u.cards.isEmpty()));
            o.put("isTradingPassword", flag(u.payPassword != null));
            o.put("isOpenHjb", flag(u.hjbOpen));
            o.put("mobileTag", u.mobileTag);
            o.put("isAuth", flag(u.auth));
            o.put("mobile", u.phone);
            o.put("loginName", u.phone);
            o.put("icon", u.icon);
            o.put("createTime", u.createTime);
            return o;
        });
        s.on("*", "/halo/protected/user", ex -> {
            State.User u = ex.user();
            JSONObject o = new JSONObject(true);
            o.put("locked", u.hjbOpen ? "0" : "9");
            o.put("mobileTag", u.mobileTag);
            o.put("eAcctId", u.eAcNo);
            o.put("name", u.acctName);
            o.put("idCard", u.idNo);
            o.put("payPasswordFlag", flag(u.payPassword != null));
            o.put("phone", u.phone);
            return o;
        });
        s.on("*", "/halo/protected/openHjb", ex -> {
            // no SMS check here: RealNameAuthenticationActivity authenticates without one (its phone row stays hidden)
            st.openAccount(ex.user(), ex.p("name"), ex.p("idCard", "idNo"));
            return null;
        });
        s.on("*", "/halo/protected/queryAuthInfo", ex -> {
            if (!ex.user().auth) throw fail("3003", "尚未实名认证");
            return null;
        });
        s.on("*", "/halo/protected/queryApplyInfo", ex -> {
            State.User u = ex.user();
            if (u.holder != null) return obj("holderInfo", u.holder);
            if (!u.auth) return obj("holderInfo", null);
            JSONObject h = new JSONObject(true);
            h.put("holderName", u.acctName);
            h.put("holderSex", (u.idNo.charAt(16) - '0') % 2 == 1 ? "0" : "1");
            h.put("holderCardType", "0");
            h.put("holderCardNo", u.idNo);
            h.put("holderMobile", u.phone);
            for (String k : new String[]{"holderAddress", "holderResidentProvince", "holderResidentCity", "holderEmail",
                    "holderResidentCityCode", "holderResidentProvinceCode"}) h.put(k, "");
            return obj("holderInfo", h);
        });
        s.on("*", "/halo/protected/upload", ex -> {
            State.User u = ex.user();
            byte[] img = ex.file != null ? ex.file : ex.body;
            if (img == null || img.length == 0) throw fail("1001", "请选择图片");
            String name = u.acctId + "-" + st.id("") + ".png";
            st.files.put(name, img);
            u.icon = st.base + "/static/upload/" + name;
            JSONObject o = obj("acctId", u.acctId);
            o.put("iconURL", u.icon);
            return o;
        });

        // ---------------------------------------------------------------- D: trading password
        s.on("*", "/halo/protected/initPassCheckIdNo", ex -> {
            State.User u = ex.user();
            if (!u.auth) return pass(null, "3003", "请先完成实名认证");
            if (u.payPassword != null) return pass(null, "1001", "支付密码已设置");
            if (!u.idNo.equalsIgnoreCase(String.valueOf(ex.p("idNo")))) return pass(null, "3001", "身份证号码不正确");
            return pass(st.token(u.phone, "pay0"), null, null);
        });
        s.on("*", "/halo/protected/setTradingPass", ex -> {
            State.User u = ex.user();
            String pw = ex.p("newPass");
            if (!st.useToken(ex.p("token"), u.phone, "pay" + ex.p("setPassType"))) return pass(null, "3302", "操作已失效，请重新验证");
            if (pw == null || !pw.matches("\\d{6}")) return pass(null, "1001", "支付密码需为6位数字");
            st.setPay(u, pw);
            return pass(null, null, null);
        });
        s.on("*", "/halo/protected/checkOldPass", ex -> {
            State.User u = ex.user();
            try {
                st.checkPay(u, ex.p("oldPass"));
            } catch (StubServer.Fail f) {
                return pass(null, f.code, f.getMessage());
            }
            return pass(st.token(u.phone, "pay1"), null, null);
        });
        s.on("*", "/halo/protected/backPassSendCode", ex -> {
            State.User u = ex.user();
            try {
                st.checkGraph(ex.session, ex.p("graphCode"), "3925");
            } catch (StubServer.Fail f) {
                return pass(null, f.code, f.getMessage());
            }
            st.sendSms("halo", u.phone, "3");
            return pass(null, null, null);
        });
        s.on("*", "/halo/protected/checkIdNoAndVerifyCode", ex -> {
            State.User u = ex.user();
            if (!u.auth || !u.idNo.equalsIgnoreCase(String.valueOf(ex.p("idNo")))) return pass(null, "3001", "身份证号码不正确");
            if (!st.useSms("halo", u.phone, "3", ex.p("verifyCode"))) return pass(null, "1004", "短信验证码错误或已过期");
            return pass(st.token(u.phone, "pay2"), null, null);
        });
        s.on("*", "/halo/protected/setHpayPassword", ex -> hpay(st, ex, "2"));
        s.on("*", "/halo/protected/reSetHpayPassword", ex -> hpay(st, ex, "3"));
        s.on("*", "/halo/protected/validateHpayPassword", ex -> {
            st.checkPay(ex.user(), ex.p("oldPayPassword", "payPassword"));
            return null;
        });
        s.on("*", "/halo/protected/updateHpayPassword", ex -> {
            State.User u = ex.user();
            st.checkPay(u, ex.p("oldPayPassword"));
            String pw = ex.p("payPassword");
            if (pw == null || !pw.matches("\\d{6}")) throw fail("1001", "支付密码需为6位数字");
            st.setPay(u, pw);
            return null;
        });
    }

    /** Portal SMS send (A4/A10): graph code always required; strict = registration rules by type. */
    private static Object portalSend(State st, StubServer.Ex ex, String graph, boolean strict) {
        String phone = ex.p("phone");
        String type = portalType(ex);
        if (phone == null || !phone.matches("1\\d{10}")) throw fail("1001", "手机号格式不正确");
        boolean registered = st.users.containsKey(phone);
        if (strict && type.equals("1") && registered) throw fail("1002", "该手机号已注册");
        if (type.equals("2") && !registered) throw fail("1003", "该手机号未注册");
        st.checkGraph(ex.session, graph, "2005");
        st.sendSms("portal", phone, type);
        return new JSONObject();
    }

    /** Portal code type; the finance register flow sends "" which means "1". */
    private static String portalType(StubServer.Ex ex) {
        String t = ex.p("verificationCodeType");
        return t == null ? "1" : t;
    }

    /** D6/D7: set (type 2) or reset (type 3) the pay password with a verified SMS code or its token. */
    private static Object hpay(State st, StubServer.Ex ex, String type) {
        State.User u = ex.user();
        if (type.equals("2") && u.payPassword != null) throw fail("1001", "支付密码已设置");
        String code = ex.p("verifyCode");
        if (!st.useToken(code, null, "halo" + type) && !st.useSms("halo", u.phone, type, code))
            throw fail("1004", "短信验证码错误或已过期");
        String pw = ex.p("payPassword");
        if (pw == null || !pw.matches("\\d{6}")) throw fail("1001", "支付密码需为6位数字");
        st.setPay(u, pw);
        return null;
    }

    private static Object flat(StubServer.Ex ex, String code, String message) throws java.io.IOException {
        ex.flat(code, message, null);
        return null;
    }

    /** PassMangerDtoBean: failures travel inside a successful envelope as operateStatus "0". */
    private static JSONObject pass(String token, String errCode, String errMsg) {
        JSONObject o = new JSONObject(true);
        o.put("operateStatus", errCode == null ? "1" : "0");
        o.put("token", token);
        o.put("errCode", errCode);
        o.put("errMsg", errMsg);
        return o;
    }

    static String flag(boolean b) {
        return b ? "1" : "0";
    }

    static JSONObject obj(String key, Object value) {
        JSONObject o = new JSONObject(true);
        o.put(key, value);
        return o;
    }
}
