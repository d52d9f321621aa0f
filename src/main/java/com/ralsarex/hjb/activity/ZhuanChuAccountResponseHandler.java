package com.ralsarex.hjb.activity;

import com.github.jalriro.net.http.o;
import com.ralsarex.finance.bean.AccountEAcNoInfoDto;
import com.ralsarex.framework.log.Logger;

import java.util.List;

/**
 * Loads the account info for ZhuanChuActivity and takes its available balance as totalMoney.
 */
class ZhuanChuAccountResponseHandler extends o<String>
{
  final ZhuanChuActivity activity;

  ZhuanChuAccountResponseHandler(ZhuanChuActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void a(String responseInfo) {
    if (responseInfo != null) {
      List list = (List)com.github.jalriro.tools.fastjson.a_2.b(responseInfo, AccountEAcNoInfoDto.class);
      // Only the first entry is used. A null response or an empty list leaves the fields and the
      // bank info unchanged.
      if ((list != null) && (com.github.jalriro.tools.fastjson.a_2.b(responseInfo, AccountEAcNoInfoDto.class).size() > 0)) {
        List<AccountEAcNoInfoDto> accountInfoList = (List)com.github.jalriro.tools.fastjson.a_2.b(responseInfo, AccountEAcNoInfoDto.class);
        this.activity.accountInfo = ((AccountEAcNoInfoDto)accountInfoList.get(0));
        this.activity.totalMoney = Double.valueOf(this.activity.accountInfo.getEAcctAvailableBal());
        this.activity.initBankInfo();
      }
    }
  }

  @Override
  public void a(Exception error) {
    Logger.e("" + error);
    Logger.e("" + error);
    Logger.e("" + error);
    super.a(error);
  }
}
