/*
 * Fills GushouTicketPayActivity's payment-account row from the e-account list response. When there
 * is no account, it sends the user to card entry instead.
 */
package com.ralsarex.finance.activity;

import android.content.Intent;

import com.github.jalriro.net.http.RequestCallback;
import com.alibaba.fastjson.JSON;
import com.ralsarex.finance.bean.AccountEAcNoInfoDto;
import com.ralsarex.framework.util.MoneyFormatter;
import com.ralsarex.hjb.activity.InputBankCardNumActivity;

import java.util.List;

class EAcNoInfoCallback extends RequestCallback<String> {

  final GushouTicketPayActivity activity;

  EAcNoInfoCallback(GushouTicketPayActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(String t) {
    List<AccountEAcNoInfoDto> eAcNoInfos = JSON.parseArray(t, AccountEAcNoInfoDto.class);

    // Only the first account in the list is used. A null or empty list opens
    // InputBankCardNumActivity with type 0 and closes the pay screen.
    if (eAcNoInfos != null && eAcNoInfos.size() != 0) {
      activity.accountInfo = eAcNoInfos.get(0);

      activity.tv_bank_name.setText(activity.accountInfo.getBankName() + "电子银行卡");
      // The raw available balance is passed together with "100" to MoneyFormatter.divide before it
      // is shown.
      activity.tv_money_available.setText("（可用" + MoneyFormatter
          .divide(activity.accountInfo.getEAcctAvailableBal(), "100") + "元）");
      activity.tv_acount_abstract.setText(
          "尾号" + MoneyFormatter.lastDigits(activity.accountInfo.getEAcNo(), 4) + " 储蓄卡");

    } else {
      Intent intent =
          new Intent(activity,
              InputBankCardNumActivity.class);
      intent.putExtra("type", 0);
      activity.launch(intent);
      activity.finish();
    }

  }
}
