/*
 * Builds and sends the wallet's bank card, SMS code and transfer requests. Each public method puts
 * its arguments into a fresh map. It passes that map to send with a path under HALO_URL, an HTTP
 * method and a parser. send wraps the Request in a RequestWrapper and runs it on a new NetClient,
 * and results reach the caller only through the FgViewCallback. The calls come in sequences:
 * sendSms creates a transfer-in order whose orderid feeds resendSms and confirmTransferIn, and
 * verifyBankCard comes before bindBankCard.
 */
package com.ralsarex.hjb.api;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.net.exception.DataException;
import com.ralsarex.framework.net.fgview.FgViewCallback;
import com.ralsarex.framework.net.fgview.NetClient;
import com.ralsarex.framework.net.fgview.ResParser;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestWrapper;
import com.ralsarex.hjb.bean.HjbBankBean;
import com.ralsarex.hjb.bean.SendSmsResponseVo;
import com.ralsarex.hjb.bean.ThirdInputDetailDto;
import com.ralsarex.hjb.bean.ThirdOutputLimit;
import com.ralsarex.hjb.bean.VerifyBankCardDto;

import java.io.ByteArrayInputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Bank card, SMS code and transfer calls of the HJB wallet, on {@link HjbApiPaths#HALO_URL}.
 * Amounts are in fen.
 */
public class BankCardApi {

    /**
     * Used to build every RequestWrapper and NetClient, so it is held for as long as this object
     * lives.
     */
    private final Context context;

    public BankCardApi(Context context) {
        this.context = context;
    }

    /**
     * 查询用户出款限额
     */
    public void getThirdOutputLimit(FgViewCallback<ThirdOutputLimit> callback) {
        // This call has no parameters. BeanParser turns the payload into a ThirdOutputLimit, and
        // an empty payload reaches the callback as null.
        send(HjbApiPaths.THIRD_OUTPUT_LIMIT, Request.GET, new HashMap<String, String>(),
                new BeanParser<ThirdOutputLimit>(ThirdOutputLimit.class), callback);
    }


    /**
     * 查询已绑定银行卡及其转入("in")或转出("out")限额
     */
    public void getBank(String bankCardNo, String type, FgViewCallback<HjbBankBean> callback) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("bankCardNo", bankCardNo);
        params.put("type", type);
        // Differs from getBankInfo below only in its path and parser; both send the same two
        // parameters.
        send(HjbApiPaths.PROTECTED_BANK, Request.GET, params, new BankInfoResponseParser(this), callback);
    }


    /**
     * 按卡号查询银行卡信息, type "in", "out" or "query"
     */
    public void getBankInfo(String bankCardNo, String type, FgViewCallback<HjbBankBean> callback) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("bankCardNo", bankCardNo);
        params.put("type", type);
        send(HjbApiPaths.BANK_INFO, Request.GET, params, new BankInfoRecordParser(this), callback);
    }

    /**
     * 发送短信验证码; graphCode may be empty
     */
    public void sendVerificationCode(String phone, String type, String graphCode, FgViewCallback<String> callback) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("phone", phone);
        params.put("verificationCodeTypeCode", type);
        params.put("graphCode", graphCode);
        // No parser is passed, so nothing here turns the reply into a bean; the same holds for
        // every call here whose callback is typed String.
        send(HjbApiPaths.SEND_VERIFICATION_CODE, Request.GET, params, null, callback);
    }


    /**
     * 校验短信验证码
     */
    public void verifySmsCode(String phone, String type, String code, FgViewCallback<String> callback) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("phone", phone);
        params.put("verificationCodeTypeCode", type);
        params.put("verificationCode", code);
        send(HjbApiPaths.VERIFY_SMS_CODE, Request.POST, params, null, callback);
    }

    /**
     * 获取转入预估详情; amount "0" asks for the dates only
     */
    public void getThirdInputEstimateDetail(String bankCardNo, String amount, FgViewCallback<ThirdInputDetailDto> callback) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("bankCardNo", bankCardNo);
        // The amount goes as a string in fen, so 100 yuan is sent as "10000".
        params.put("amount", amount);
        send(HjbApiPaths.THIRD_INPUT_ESTIMATE_DETAIL, Request.GET, params,
                new ThirdInputDetailResponseParser(this), callback);
    }

    /**
     * 转出到银行卡
     */
    public void transferOut(String bankCardNo, String amount, String verifyCode, FgViewCallback<String> callback) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("bankCardNo", bankCardNo);
        params.put("amount", amount);
        params.put("verifyCode", verifyCode);
        send(HjbApiPaths.THIRD_OUTPUT, Request.POST, params, null, callback);
    }


    /**
     * 验证银行卡 (四要素)
     */
    public void verifyBankCard(String bankCardNo, String name, String idNo, String phone, FgViewCallback<VerifyBankCardDto> callback) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("bankCardNo", bankCardNo);
        params.put("name", name);
        params.put("idNo", idNo);
        params.put("phone", phone);
        send(HjbApiPaths.VERIFY_BANK_CARD, Request.POST, params, new VerifyBankCardParser(this), callback);
    }

    /**
     * 绑定银行卡 with the SMS code sent by verifyBankCard
     */
    public void bindBankCard(String verifyCode, FgViewCallback<String> callback) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("verifyCode", verifyCode);
        send(HjbApiPaths.BIND_BANK_CARD, Request.POST, params, null, callback);
    }

    /**
     * 转入获取短信验证码: creates the transfer-in order
     */
    public void sendSms(String bankCardNo, String amount, FgViewCallback<SendSmsResponseVo> callback) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("bankCardNo", bankCardNo);
        params.put("amount", amount);
        send(HjbApiPaths.THIRD_INPUT_GET_SMS, Request.POST, params,
                new BeanParser<SendSmsResponseVo>(SendSmsResponseVo.class), callback);
    }

    /**
     * 重发转入短信验证码 of an order
     */
    public void resendSms(String orderId, FgViewCallback<String> callback) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("orderId", orderId);
        // Posts to the same path as sendSms, but with only orderId and no parser, so no new
        // orderid is read back.
        send(HjbApiPaths.THIRD_INPUT_GET_SMS, Request.POST, params, null, callback);
    }

    /**
     * 转入预签约
     */
    public void setFundSign(String signType, FgViewCallback<String> callback) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("signType", signType);
        send(HjbApiPaths.FUND_SIGN, Request.POST, params, null, callback);
    }

    /**
     * 转入: confirms the order with its SMS code
     */
    public void confirmTransferIn(String orderId, String verifyCode, FgViewCallback<String> callback) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("orderId", orderId);
        params.put("verifyCode", verifyCode);
        send(HjbApiPaths.THIRD_INPUT, Request.POST, params, null, callback);
    }

    /**
     * 获取图形验证码 (image bytes)
     */
    public void getGraphCode(FgViewCallback<ByteArrayInputStream> callback) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("isInputStrem", "true");
        // Built without send, so this request has no RequestWrapper, and the NetClient is told not
        // to show its dialog.
        Request<ByteArrayInputStream> request = request(HjbApiPaths.GRAPH_CODE, Request.GET, params, new ResponseStreamParser(this));
        NetClient client = new NetClient(context);
        client.setShowDialog(false);
        client.execute(request, callback);
    }

    /**
     * Sends through a {@link RequestWrapper}, so that a failed call shows the server's message.
     */
    private <T> void send(String path, int method, HashMap<String, String> params, ResParser<?> parser, FgViewCallback<T> callback) {
        // The anonymous wrapper copies every parameter into the map that setReqPar receives.
        // Because params is captured, it must not be reassigned in this method.
        RequestWrapper<T> wrapper = new RequestWrapper<T>(context) {
            @Override
            public void setReqPar(Map<String, String> reqPar) {
                reqPar.putAll(params);
            }
        };
        // The same params map is also set on the inner Request, so both carry identical
        // parameters.
        wrapper.setRequest(this.<T>request(path, method, params, parser));
        new NetClient(context).execute(wrapper, callback);
    }

    private <T> Request<T> request(String path, int method, HashMap<String, String> params, ResParser<?> parser) {
        Request<T> request = new Request<T>();
        request.setUrl(HjbApiPaths.HALO_URL + path);
        request.setMethod(method);
        request.setParams(params);
        // The parser's type is not tied to T, so nothing here checks that the callback type
        // matches what the parser yields; each public method pairs them by hand.
        request.setParser(parser);
        return request;
    }

    /**
     * Reads the payload as a JSON object of the given bean; empty payload gives null.
     */
    private static class BeanParser<T> extends ResParser<T> {
        private final Class<T> type;

        BeanParser(Class<T> type) {
            this.type = type;
        }

        @Override
        public T parseResDate(String content) throws DataException {
            // TextUtils.isEmpty treats both null and "" as empty, so either one yields null rather
            // than a parse error.
            if (TextUtils.isEmpty(content)) {
                return null;
            }
            try {
                return JSON.parseObject(content, type);
            } catch (RuntimeException e) {
                // fastjson reports malformed or mismatched JSON with runtime exceptions; wrapping
                // them in DataException moves the failure onto the parser's declared error path.
                throw new DataException(e);
            }
        }
    }
}
