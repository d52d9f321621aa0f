/*
 * Request with a String body, tied to SetingPayPwdActivity; setReqPar leaves the parameter map
 * unchanged.
 */
package com.ralsarex.hjb.activity;

import android.content.Context;

import com.ralsarex.framework.net.fgview.BaseRequest;

import java.util.Map;

class ResetPayPwdRequest
  extends BaseRequest<String>
{
  final SetingPayPwdActivity activity;

  ResetPayPwdRequest(SetingPayPwdActivity activity, Context context)
  {
    super(context);
    this.activity = activity;
  }

  @Override
  public void setReqPar(Map<String, String> params) {
  }
}
