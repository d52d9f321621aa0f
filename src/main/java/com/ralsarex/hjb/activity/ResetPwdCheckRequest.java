/*
 * Request with a String body, tied to ResetPwdActivity; setReqPar leaves the parameter map
 * unchanged.
 */
package com.ralsarex.hjb.activity;

import android.content.Context;

import com.ralsarex.framework.net.fgview.BaseRequest;

import java.util.Map;

class ResetPwdCheckRequest
  extends BaseRequest<String>
{
  final ResetPwdActivity activity;

  ResetPwdCheckRequest(ResetPwdActivity activity, Context context)
  {
    super(context);
    this.activity = activity;
  }

  @Override
  public void setReqPar(Map<String, String> params) {
  }
}
