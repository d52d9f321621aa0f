/*
 * Fills MyElectronicBankActivity's account header from the account-info reply, a JSON array of
 * which only the first element is used. That element is stored as accountInfo, and its account
 * number as cardNumber for other code in the activity. loadBankIntroduction runs after any
 * success, including a null or empty reply. On error, only logging and the base handler run.
 */
package com.ralsarex.finance.activity;

import com.github.jalriro.net.http.RequestCallback;
import com.github.jalriro.tools.fastjson.JsonUtils;
import com.ralsarex.finance.bean.AccountEAcNoInfoDto;
import com.ralsarex.finance.format.CommonUtils;
import com.github.jalriro.log.Logger;
import com.ralsarex.framework.util.MoneyFormatter;

import java.util.List;

class ElectronicBankInfoCallback extends RequestCallback<String> {

    final MyElectronicBankActivity activity;

    ElectronicBankInfoCallback(MyElectronicBankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String msg) {
        if (msg != null) {
            List<AccountEAcNoInfoDto> orders = JsonUtils.parseArray(msg, AccountEAcNoInfoDto.class);
            if (orders != null && JsonUtils.parseArray(msg, AccountEAcNoInfoDto.class).size() > 0) {
                List<AccountEAcNoInfoDto> accountInfos = JsonUtils.parseArray(msg, AccountEAcNoInfoDto.class);
                this.activity.accountInfo = accountInfos.get(0);
                // A null account number or name becomes an empty string before it is formatted or
                // shown.
                String cardNo = this.activity.accountInfo.getEAcNo() == null ? "" : this.activity.accountInfo.getEAcNo();
                this.activity.cardNumber = cardNo;
                String name = this.activity.accountInfo.getEAcName() == null ? "" : this.activity.accountInfo.getEAcName();
                // The shown balance is available plus frozen, each parsed from a string: "100.50"
                // and "20" give 120.5 before formatting. A non-numeric value throws
                // NumberFormatException.
                double totalCount = Double.valueOf(this.activity.accountInfo.getEAcctAvailableBal()) + Double.valueOf(this.activity.accountInfo.getEAcctFreezeVal());
                cardNo = CommonUtils.formatGroupedMasked(cardNo, 1);
                this.activity.cardIdView.setText(cardNo); // 电子账号
                this.activity.nameView.setText(name); // 户口名
                this.activity.countRemainView.setText(MoneyFormatter.formatMoney(totalCount));
            }
        }

        this.activity.loadBankIntroduction();
    }

    @Override
    public void onError(Exception exception) {

        Logger.error(exception + "");
        Logger.error(exception + "");
        Logger.error(exception + "");

        super.onError(exception);
    }
}
