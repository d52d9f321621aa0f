/*
 * User-info request for the pay settings screen. setReqPar adds no parameters.
 */
package com.ralsarex.finance.activity;

import android.content.Context;

import com.ralsarex.framework.net.fgview.BaseRequest;
import com.ralsarex.hjb.bean.HjbUserBean;

import java.util.Map;

class UserInfoRequest extends BaseRequest<HjbUserBean> {

    final FinanceMyPaySettingActivity activity;

    UserInfoRequest(FinanceMyPaySettingActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void setReqPar(Map<String, String> params) {
    }
}
