/*
 * Parses the account reply for ZhuanChuActivity as a JSON array and takes its first account. It
 * stores that account and its available balance on the activity, then asks the activity to set up
 * the bank info.
 */
package com.ralsarex.hjb.activity;

import com.github.jalriro.net.http.RequestCallback;
import com.ralsarex.finance.bean.AccountEAcNoInfoDto;
import com.github.jalriro.log.Logger;

import java.util.List;

class ZhuanChuAccountResponseHandler extends RequestCallback<String>
{
  final ZhuanChuActivity activity;

  ZhuanChuAccountResponseHandler(ZhuanChuActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onSuccess(String responseInfo) {
    // A null reply, a null parse result or an empty array leaves the activity unchanged and skips
    // initBankInfo.
    if (responseInfo != null) {
      List list = com.alibaba.fastjson.JSON.parseArray(responseInfo, AccountEAcNoInfoDto.class);
      if ((list != null) && (com.alibaba.fastjson.JSON.parseArray(responseInfo, AccountEAcNoInfoDto.class).size() > 0)) {
        List<AccountEAcNoInfoDto> accountInfoList = com.alibaba.fastjson.JSON.parseArray(responseInfo, AccountEAcNoInfoDto.class);
        this.activity.accountInfo = accountInfoList.get(0);
        // Double.valueOf throws NumberFormatException for a non-numeric balance string and
        // NullPointerException for null.
        this.activity.totalMoney = Double.valueOf(this.activity.accountInfo.getEAcctAvailableBal());
        this.activity.initBankInfo();
      }
    }
  }

  @Override
  public void onError(Exception error) {
    // The error is logged in its string form before the base callback runs.
    Logger.error("" + error);
    Logger.error("" + error);
    Logger.error("" + error);
    super.onError(error);
  }
}
