/*
 * Handles the final password-change reply: operate status "1" shows a success tips toast and
 * finishes FinanceChangePwdActivity. Otherwise the server's error message, if present, is shown as
 * a short toast and the screen stays open.
 */
package com.ralsarex.finance.activity;

import android.widget.Toast;

import com.ralsarex.finance.bean.PassMangerDtoBean;
import com.ralsarex.hjb.R;
import com.ralsarex.hjb.widget.TipsToast;

class PwdChangeResultCallback extends com.github.jalriro.net.http.RequestCallback<PassMangerDtoBean>
{

    PwdChangeResultCallback(FinanceChangePwdActivity financechangepwdactivity)
    {
        super();
        activity = financechangepwdactivity;
    }

    @Override
    public void onSuccess(PassMangerDtoBean passmangerdtobean)
    {
        String s = passmangerdtobean.getOperateStatus();
        passmangerdtobean.getToken();
        // A null or empty status counts as failure, as does any value other than "1".
        if (s != null && !s.isEmpty() && s.equals("1"))
        {
            TipsToast.makeTips(activity, "", R.drawable.hjb_submitsucess, Toast.LENGTH_SHORT).show();
            activity.finish();
        } else
        if (passmangerdtobean.getErrMsg() != null)
        {
            Toast.makeText(activity, passmangerdtobean.getErrMsg(), Toast.LENGTH_SHORT).show();
            return;
        }
    }

    final FinanceChangePwdActivity activity;
}
