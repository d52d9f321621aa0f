/*
 * Request whose body is a list of HjbBankBean, tied to ZhuanRuActivity; setReqPar leaves the
 * parameter map unchanged.
 */
package com.ralsarex.hjb.activity;

import android.content.Context;

import com.ralsarex.framework.net.fgview.BaseRequest;
import com.ralsarex.hjb.bean.HjbBankBean;

import java.util.List;
import java.util.Map;

class ZhuanRuBankListRequest
  extends BaseRequest<List<HjbBankBean>>
{
  final ZhuanRuActivity activity;

  ZhuanRuBankListRequest(ZhuanRuActivity activity, Context context)
  {
    super(context);
    this.activity = activity;
  }

  @Override
  public void setReqPar(Map<String, String> params)
  {
  }
}
