/*
 * Request configuration for loading the bank list as HjbBankBean items. Its only parameter puts
 * "dialog" set to "true" into the request map, and it keeps the BankListLoader that started the
 * load.
 */
package com.ralsarex.finance.activity;

import android.content.Context;

import com.ralsarex.framework.net.fgview.RequestConfig;
import com.ralsarex.hjb.bean.HjbBankBean;

import java.util.List;
import java.util.Map;

class BankListRequest extends RequestConfig<List<HjbBankBean>> {

    final MyElectronicBankActivity.BankListLoader parent;

    BankListRequest(MyElectronicBankActivity.BankListLoader parent, Context context) {
        super(context);
        this.parent = parent;
    }

    @Override
    public void setReqPar(Map<String, String> pars) {
        pars.put("dialog", "true");
    }

}
