/*
 * Parses the supported-bank JSON array and picks the first bank as the activity's selection. It
 * then shows that bank's name and its per-transaction and daily limits. A null or empty list
 * leaves the screen unchanged.
 */
package com.ralsarex.finance.activity;

import com.github.jalriro.net.http.RequestCallback;
import com.ralsarex.finance.bean.SupportBankListDto;
import com.ralsarex.framework.util.MoneyFormatter;

import java.util.List;

class SupportBankCallback extends RequestCallback<String> {

    final FinanceInsurancePayActivity activity;

    SupportBankCallback(FinanceInsurancePayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String data) {
        List<SupportBankListDto> list = com.alibaba.fastjson.JSON.parseArray(data, SupportBankListDto.class);
        if (list != null && list.size() > 0) {
            // Always takes the first entry, so the server's ordering decides the default bank.
            activity.selectedBank = list.get(0);

            activity.tv_bank_name.setText(activity.selectedBank.getBankName());
            StringBuilder builder = new StringBuilder();
            // Builds one line of the form 单笔限<formatted per-transaction limit>,单日限额<formatted
            // daily limit>. Each amount is converted with Long.valueOf and then formatted by
            // MoneyFormatter.
            builder.append("单笔限")
                    .append(MoneyFormatter.formatMoney(Long.valueOf(activity.selectedBank
                            .getLimitAmount())))
                    .append(",单日限额")
                    .append(MoneyFormatter.formatMoney(Long.valueOf(activity.selectedBank
                            .getDayAmount())));
            activity.tv_bank_limit.setText(builder.toString());
        }
    }
}
