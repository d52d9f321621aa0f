/*
 * Builds and sends this module's server calls. Each public method creates a Request with a fixed
 * endpoint, a method code and a response parser, opens a new NetClient on the caller's Context,
 * and passes them with the caller's ResponseCallback to NetClient.execute. Most methods take a
 * RequestWrapper: they read query values from its getReqPar() map or take a separate param map,
 * store the Request on the wrapper with setRequest, and then execute the wrapper.
 * queryTurnInResult and fetchShareInfo take a Context and execute the bare Request. The class
 * keeps no per-call fields, so its single shared instance can serve every call.
 */
package com.ralsarex.hjb.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.net.fgview.NetClient;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestWrapper;
import com.ralsarex.framework.net.fgview.ResponseCallback;
import com.ralsarex.hjb.bean.HjbActivitys;
import com.ralsarex.hjb.bean.HjbBankBean;
import com.ralsarex.hjb.bean.HjbIncomeDto;
import com.ralsarex.hjb.bean.HjbInterestRateBean;
import com.ralsarex.hjb.bean.HjbIoHistoryDtoPageVo;
import com.ralsarex.hjb.bean.HjbUserBean;
import com.ralsarex.hjb.bean.SecurityObject;
import com.ralsarex.hjb.bean.ThirdInputDetailDto;
import com.ralsarex.hjb.bean.ThirdOutputDetailDto;
import com.ralsarex.hjb.bean.TurnInResultQueryResponseDto;

import java.util.HashMap;
import java.util.List;

/**
 * 数据层接口。
 */
public class HjbDateInterface {
    private static final String TAG = "HjbDateInterface";

    /**
     * Created eagerly when the class loads; because the constructor is private, getInstance
     * returns this one object on every call.
     */
    private static final HjbDateInterface INSTANCE = new HjbDateInterface();

    private HjbDateInterface() {
    }

    public static HjbDateInterface getInstance() {
        return INSTANCE;
    }


    /**
     * Lets a caller adjust the NetClient before a request is built. Only queryTurnInResult accepts
     * one, and a null configurer is skipped.
     */
    public interface ClientConfigurer {

        /**
         * 在请求发出前配置客户端
         *
         * @param client the client to configure
         */
        public void configure(NetClient client);
    }

    /**
     * 获取利率信息
     *
     * @param wrapper  请求参数封装
     * @param callback 回调
     */
    public void fetchInterestRate(RequestWrapper<HjbInterestRateBean> wrapper, ResponseCallback<HjbInterestRateBean> callback) {

        Request<HjbInterestRateBean> req = new Request<>();
        req.setUrl("https://jr.service.example/halo/protected/hjb");

        req.setMethod(4);

        req.setParser(new HjbInterestRateParser(this));

        // Each call builds its own NetClient from the wrapper's Context, so client settings such
        // as the dialog flag made here do not carry over to other calls.
        NetClient client = new NetClient(wrapper.getContext());
        // The request is attached to the wrapper before execute because execute receives the
        // wrapper rather than req.
        wrapper.setRequest(req);

        client.execute(wrapper, callback);
    }

    /**
     * 获取七日年化收益率
     *
     * @param wrapper  请求参数封装
     * @param callback 回调
     */
    public void fetchSevenDaysAnnualRate(RequestWrapper<HjbIncomeDto> wrapper, ResponseCallback<HjbIncomeDto> callback) {

        //设置请求参数
        wrapper.setReqPar(wrapper.getReqPar());

        Request req = new Request<>();
        // The type value is appended with plain string concatenation: type 1 gives a URL ending in
        // "?type=1", and a map with no "type" key gives "?type=null".
        req.setUrl("https://jr.service.example/halo/free/sevenDaysAnnualRate?type=" + wrapper.getReqPar().get("type"));

        req.setMethod(4);

        req.setParser(new HjbIncomeParser(this));

        NetClient client = new NetClient(wrapper.getContext());
        wrapper.setRequest(req);

        client.execute(wrapper, callback);
    }

    /**
     * 获取千份收益
     *
     * @param wrapper  请求参数封装
     * @param callback 回调
     */
    public void fetchThousandsIncome(RequestWrapper<HjbIncomeDto> wrapper, ResponseCallback<HjbIncomeDto> callback) {

        //设置请求参数
        wrapper.setReqPar(wrapper.getReqPar());

        Request req = new Request<>();
        // Same pattern with dayNum: a dayNum of "7" in the map yields a URL ending in
        // "thousandsIncome?dayNum=7".
        req.setUrl("https://jr.service.example/halo/free/thousandsIncome?dayNum=" + wrapper.getReqPar().get("dayNum"));

        req.setMethod(4);

        req.setParser(new HjbIncomeDetailParser(this));

        NetClient client = new NetClient(wrapper.getContext());
        wrapper.setRequest(req);

        client.execute(wrapper, callback);
    }

    /**
     * 获取绑定的银行卡列表
     *
     * @param wrapper  请求参数封装
     * @param callback 回调
     */
    public void fetchBankList(RequestWrapper<List<HjbBankBean>> wrapper, ResponseCallback<List<HjbBankBean>> callback) {
        //设置请求参数
        wrapper.setReqPar(wrapper.getReqPar());

        Request<List<HjbBankBean>> req = new Request<>();
        req.setUrl("https://jr.service.example/halo/protected/bankinfos");

        req.setMethod(4);

        req.setParser(new HjbBankListParser(this));

        NetClient client = new NetClient(wrapper.getContext());
        wrapper.setRequest(req);
        // Only the exact string "true" under the key "dialog" turns the dialog on. An absent key
        // returns null, and "true".equals(null) is false, so the dialog stays off.
        client.setShowDialog("true".equals(wrapper.getReqPar().get("dialog")));
        client.execute(wrapper, callback);
    }

    /**
     * 设置默认银行卡
     *
     * @param wrapper  请求参数封装
     * @param callback 回调
     */
    public void fetchDefaultBank(RequestWrapper<String> wrapper, ResponseCallback<String> callback) {
        //设置请求参数
        wrapper.setReqPar(wrapper.getReqPar());

        Request req = new Request<>();
        // bankCardNo goes into the query string even though this call uses method code 1, the code
        // the other calls pair with a param map or body.
        req.setUrl("https://jr.service.example/halo/tight/bank/default?bankCardNo=" + wrapper.getReqPar().get("bankCardNo"));

        req.setMethod(1);

        req.setParser(new ProtocolResultParser(this));

        NetClient client = new NetClient(wrapper.getContext());
        wrapper.setRequest(req);

        client.execute(wrapper, callback);
    }

    /**
     * 按银行卡号请求银行卡接口
     *
     * @param wrapper  请求参数封装
     * @param callback 回调
     */
    public void fetchBankByCard(RequestWrapper<String> wrapper, ResponseCallback<String> callback) {

        //设置请求参数
        wrapper.setReqPar(wrapper.getReqPar());

        Request req = new Request<>();
        req.setUrl("https://jr.service.example/halo/tight/bank?bankCardNo=" + wrapper.getReqPar().get("bankCardNo"));

        // Same path as fetchDefaultBank without the /default segment, but sent with method code 2,
        // which no other call in this class uses, and a different parser.
        req.setMethod(2);

        req.setParser(new StringNoopParser(this));

        NetClient client = new NetClient(wrapper.getContext());
        wrapper.setRequest(req);

        client.execute(wrapper, callback);
    }

    /**
     * 收益汇总
     *
     * @param wrapper  请求参数封装
     * @param callback 回调
     */
    public void fetchTotalIncome(RequestWrapper<HjbIncomeDto> wrapper, ResponseCallback<HjbIncomeDto> callback) {

        //设置请求参数
        wrapper.setReqPar(wrapper.getReqPar());

        Request req = new Request<>();
        // buyId is appended unchanged; a missing key gives "buyId=null".
        req.setUrl("https://jr.service.example/halo/protected/totalIncome?buyId=" + wrapper.getReqPar().get("buyId"));

        req.setMethod(4);

        req.setParser(new HjbIncomeSummaryParser(this));

        NetClient client = new NetClient(wrapper.getContext());
        wrapper.setRequest(req);

        client.execute(wrapper, callback);
    }


    /**
     * 当前用户出入金记录
     *
     * @param wrapper  请求参数封装
     * @param callback 回调
     */
    public void fetchIoHistory(RequestWrapper<HjbIoHistoryDtoPageVo> wrapper, ResponseCallback<HjbIoHistoryDtoPageVo> callback) {

        //设置请求参数
        wrapper.setReqPar(wrapper.getReqPar());

        Request req = new Request<>();

        HashMap<String, String> reqParAll = wrapper.getReqPar();
        String queryString = "";

        // The query is built in the fixed order type, page, size. For type=1, page=2 and size=20
        // the URL ends in "ioHistory?type=1&page=2&size=20".
        queryString += "type=" + reqParAll.get("type");
        queryString += "&page=" + reqParAll.get("page");
        queryString += "&size=" + reqParAll.get("size");
        req.setUrl("https://jr.service.example/halo/protected/ioHistory?" + queryString);

        req.setMethod(4);

        req.setParser(new HjbIoHistoryParser(this));

        NetClient client = new NetClient(wrapper.getContext());
        wrapper.setRequest(req);
        // The dialog is switched off for this listing call whatever the wrapper's parameters hold.
        client.setShowDialog(false);
        client.execute(wrapper, callback);

    }

    /**
     * 从第三方充值详情
     * @param wrapper
     * @param callback
     */
    public void fetchThirdInputDetail(RequestWrapper<ThirdInputDetailDto> wrapper, ResponseCallback<ThirdInputDetailDto> callback) {
        wrapper.setReqPar(wrapper.getReqPar());
        Request req = new Request<>();
        // balanceLogId selects the record. fetchThirdOutputDetail reads the same key and differs
        // only in its path and parser.
        req.setUrl("https://jr.service.example/halo/protected/thirdInputDetail?balanceLogId=" + wrapper.getReqPar().get("balanceLogId"));
        req.setMethod(4);
        req.setParser(new ThirdInputDetailParser(this));
        NetClient client = new NetClient(wrapper.getContext());
        wrapper.setRequest(req);
        client.execute(wrapper, callback);
    }

    /**
     * 提现到第三方详情
     * @param wrapper
     * @param callback
     */
    public void fetchThirdOutputDetail(RequestWrapper<ThirdOutputDetailDto> wrapper, ResponseCallback<ThirdOutputDetailDto> callback) {
        wrapper.setReqPar(wrapper.getReqPar());
        Request req = new Request<>();
        req.setUrl("https://jr.service.example/halo/protected/thirdOutputDetail?balanceLogId=" + wrapper.getReqPar().get("balanceLogId"));
        req.setMethod(4);
        req.setParser(new ThirdOutputDetailParser(this));
        NetClient client = new NetClient(wrapper.getContext());
        wrapper.setRequest(req);
        client.execute(wrapper, callback);
    }

    /**
     * 用户信息
     *
     * @param wrapper  请求参数封装
     * @param callback 回调
     */
    public void fetchUserInfo(RequestWrapper<HjbUserBean> wrapper, ResponseCallback<HjbUserBean> callback) {

        Request<HjbUserBean> req = new Request<>();
        req.setUrl("https://jr.service.example/halo/protected/user");
        // No query values are read, so the wrapper's parameter map plays no part in this URL.
        req.setMethod(4);

        req.setParser(new HjbUserParser(this));

        NetClient client = new NetClient(wrapper.getContext());
        wrapper.setRequest(req);

        client.execute(wrapper, callback);
    }

    /**
     * 发送手机验证码
     *
     * @param wrapper      请求参数封装
     * @param callback     回调
     * @param stringParams 其他参数
     */
    public void sendVerificationCode(RequestWrapper<String> wrapper, ResponseCallback<String> callback, String... stringParams) {
        Request req = new Request<>();

        String queryString = "";
        // stringParams must hold at least two values, the phone first and the code type second.
        // With fewer, the array access throws ArrayIndexOutOfBoundsException before any request is
        // made. The wrapper's parameter map is not used here.
        queryString += "phone=" + stringParams[0];
        queryString += "&verificationCodeTypeCode=" + stringParams[1];
        req.setUrl("https://jr.service.example/halo/protected/sendVerificationCode?" + queryString);

        req.setMethod(4);

        req.setParser(new VerifyCodeParser(this));

        NetClient client = new NetClient(wrapper.getContext());
        wrapper.setRequest(req);

        client.execute(wrapper, callback);

    }

    /**
     * 请求验证 短信验证码
     *
     * @param wrapper  请求参数封装
     * @param callback 回调
     */
    public void verifySmsCode(RequestWrapper<String> wrapper, ResponseCallback<String> callback, HashMap<String, String> param) {

        Request<String> req = new Request<>();
        // Parameters come from the separate param argument rather than wrapper.getReqPar(), and no
        // query string is built for this call.
        req.setParams(param);
        req.setUrl("https://jr.service.example/halo/protected/verifySmsCode");

        req.setMethod(1);

        req.setParser(new SmsResultParser(this));

        NetClient client = new NetClient(wrapper.getContext());
        wrapper.setRequest(req);

        client.execute(wrapper, callback);

    }

    /**
     * 设置密码
     *
     * @param wrapper  请求参数封装
     * @param callback 回调
     */
    public void setHpayPassword(RequestWrapper<String> wrapper, ResponseCallback<String> callback, HashMap<String, String> param) {
        Request<String> req = new Request<>();
        // Follows the same steps as verifySmsCode: the caller's map is set as the request params
        // and method code 1 is used, but a different parser reads the response.
        req.setParams(param);

        req.setUrl("https://jr.service.example/halo/protected/setHpayPassword");

        req.setMethod(1);

        req.setParser(new PasswordResultParser(this));

        NetClient client = new NetClient(wrapper.getContext());
        wrapper.setRequest(req);

        client.execute(wrapper, callback);
    }

    /**
     * 重置密码
     *
     * @param wrapper  请求参数封装
     * @param callback 回调
     */
    public void resetHpayPassword(RequestWrapper<String> wrapper, ResponseCallback<String> callback, HashMap<String, String> param) {
        Request<String> req = new Request<>();
        // Same flow as setHpayPassword; only the path and the parser differ.
        req.setParams(param);

        req.setUrl("https://jr.service.example/halo/protected/reSetHpayPassword");

        req.setMethod(1);

        req.setParser(new BankResultParser(this));

        NetClient client = new NetClient(wrapper.getContext());
        wrapper.setRequest(req);
        client.execute(wrapper, callback);

    }

    /**
     * 校验支付密码
     *
     * @param wrapper  请求参数封装
     * @param callback 回调
     */
    public void validateHpayPassword(RequestWrapper<String> wrapper, ResponseCallback<String> callback, HashMap<String, String> param) {

        Request<String> req = new Request<>();
        req.setParams(param);
        req.setUrl("https://jr.service.example/halo/protected/validateHpayPassword");

        req.setMethod(1);

        req.setParser(new SignResultParser(this));

        // This is set on the wrapper before execute so it is in effect when the call runs. The
        // other password calls leave the wrapper's setting as the caller made it.
        wrapper.setIsShowErrorDialog(false);
        NetClient client = new NetClient(wrapper.getContext());
        wrapper.setRequest(req);

        client.execute(wrapper, callback);

    }

    /**
     * 修改支付密码
     *
     * @param wrapper  请求参数封装
     * @param callback 回调
     */
    public void updateHpayPassword(RequestWrapper<String> wrapper, ResponseCallback<String> callback, HashMap<String, String> param) {

        Request<String> req = new Request<>();
        req.setParams(param);

        req.setUrl("https://jr.service.example/halo/protected/updateHpayPassword");

        req.setMethod(1);

        req.setParser(new AgreementResultParser(this));

        NetClient client = new NetClient(wrapper.getContext());
        wrapper.setRequest(req);

        client.execute(wrapper, callback);
    }

    /**
     * 获取活动信息
     *
     * @param wrapper  请求参数封装
     * @param callback 回调
     */
    public void fetchActivities(RequestWrapper<HjbActivitys> wrapper, ResponseCallback<HjbActivitys> callback) {

        Request<HjbActivitys> req = new Request<>();
        // Like fetchUserInfo, the URL is fixed and nothing from the wrapper's map reaches it.
        req.setUrl("https://jr.service.example/halo/free/activity");

        req.setMethod(4);

        req.setParser(new HjbActivitysParser(this));

        NetClient client = new NetClient(wrapper.getContext());
        wrapper.setRequest(req);

        client.execute(wrapper, callback);
    }

    /**
     * 查询转入操作结果信息
     *
     * @param context  上下文
     * @param orderId  订单号
     * @param callback 回调
     */
    public void queryTurnInResult(Context context, String orderId, ResponseCallback<TurnInResultQueryResponseDto> callback, ClientConfigurer configurer) {
        NetClient client = new NetClient(context);

        // configure runs before the Request is built and before setShowDialog below. Because of
        // that order, setShowDialog(false) is the last dialog setting applied to this client.
        if (configurer != null) {
            configurer.configure(client);
        }

        Request req = new Request<>();

        String queryString = "";
        // orderId is appended unchanged; a null orderId yields "orderId=null".
        queryString += "orderId=" + orderId;

        req.setUrl("https://jr.service.example/halo/protected/queryTurnInResult?" + queryString);

        req.setMethod(4);

        req.setParser(new TurnInResultParser(this));

        client.setShowDialog(false);
        // execute takes the Request itself, since this method has no RequestWrapper to carry it.
        client.execute(req, callback);
    }

    /**
     * 获取分享信息
     *
     * @param context  上下文
     * @param callback 回调
     */
    public void fetchShareInfo(Context context, ResponseCallback<String> callback) {
        Request req = new Request<>();
        req.setUrl("https://jr.service.example/halo/protected/share");

        req.setMethod(4);

        req.setParser(new ShareKeyParser(this));

        // No dialog setting is made here, so the client keeps whatever default NetClient starts
        // with.
        NetClient client = new NetClient(context);

        client.execute(req, callback);
    }

    /**
     * 请求安全传输对象
     *
     * @param wrapper  请求参数封装
     * @param callback 回调
     */
    public void fetchSecurityObject(RequestWrapper<SecurityObject> wrapper, ResponseCallback<SecurityObject> callback) {

        //设置请求参数
        wrapper.setReqPar(wrapper.getReqPar());

        Request<SecurityObject> req = new Request<>();
        req.setUrl("https://jr.service.example/halo/securityTransfer.*");
        // Unlike the other method-code-1 calls, which send a param map, this one sends the
        // wrapper's parameters as a JSON text body. A map holding a=1 becomes {"a":"1"}.
        req.setMethod(1);
        // Data type 2 is set only in this method and goes with the JSON body below.
        req.setDataType(2);

        // 请求参数序列化为 JSON 作为请求体
        req.setBody(JSON.toJSONString(wrapper.getReqPar()));
        req.setParser(new SecurityObjectParser(this));

        NetClient client = new NetClient(wrapper.getContext());
        wrapper.setRequest(req);

        client.execute(wrapper, callback);
    }
}
