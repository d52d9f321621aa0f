/*
 * Turns the bank introduction reply, a JSON array of instruction entries, into the two collections
 * that MyElectronicBankActivity's adapter reads. One is a list of titled header entries and the
 * other maps a row index to description lists. Each entry adds to both, and the adapter is told to
 * redraw once after all entries are in.
 */
package com.ralsarex.finance.activity;

import com.github.jalriro.net.http.RequestCallback;
import com.github.jalriro.tools.fastjson.JsonUtils;
import com.ralsarex.finance.bean.BankIntroductionBean;
import com.ralsarex.finance.bean.BankIntroductionDesBean;
import com.ralsarex.finance.bean.ECardInstructionsDto;
import com.github.jalriro.log.Logger;

import java.util.ArrayList;
import java.util.List;

class BankIntroductionCallback extends RequestCallback<String> {

    final MyElectronicBankActivity activity;

    BankIntroductionCallback(MyElectronicBankActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onSuccess(String msg) {
        List<ECardInstructionsDto> dtoList = JsonUtils.parseArray(msg, ECardInstructionsDto.class);
        // Entry i becomes header i and map key i, so a header and its description stay paired by
        // position.
        for (int i = 0; i < dtoList.size(); i++) {
            ECardInstructionsDto dto = dtoList.get(i);
            BankIntroductionBean bankIntroduction = new BankIntroductionBean();
            bankIntroduction.setIntroductID(dtoList.get(i).getTitleSeq());
            bankIntroduction.setIntroductName(dtoList.get(i).getTitle());
            this.activity.bankIntroList.add(bankIntroduction);

            //设置介绍内容
            List<BankIntroductionDesBean> bankDescList = new ArrayList<>();
            BankIntroductionDesBean bankDesc = new BankIntroductionDesBean();
            bankDesc.setIntroductiondes(dto.getInstruction());
            bankDescList.add(bankDesc);
            this.activity.bankDescMap.put(i, bankDescList);
        }

        this.activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(Exception exception) {
        // The failure is logged and then handed to the base callback's own error handling.
        Logger.error(exception + "");
        super.onError(exception);
    }
}
