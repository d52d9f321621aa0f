/*
 * After registration succeeds, stores the returned account on VehicleApp and opens
 * ScreenLockActivity with type "register", the phone number and the activity's eventCode, then
 * finishes LoginAndRegisterActivity. On error the base handler runs first, followed by
 * navigateToLogin.
 */
package com.ralsarex.finance.activity;

import android.content.Intent;

import com.github.jalriro.net.http.RequestCallback;
import com.ralsarex.finance.bean.FinanceAccountDto;
import com.ralsarex.hjb.VehicleApp;
import com.ralsarex.hjb.bean.MessageEvent;
import com.ralsarex.screenlock.ScreenLockActivity;

class RegisterAccountCallback extends RequestCallback<FinanceAccountDto> {
    final LoginAndRegisterActivity activity;
    
    RegisterAccountCallback(LoginAndRegisterActivity activity) { this.activity = activity; }
    
    @Override
    public void onSuccess(FinanceAccountDto financeAccountDto) {
        VehicleApp.getInstance().setFinanceAccount(financeAccountDto);
        Intent intent = new Intent(activity, ScreenLockActivity.class);
        intent.putExtra("phonenum", activity.phoneNumber);
        intent.putExtra("type", "register");
        intent.putExtra(MessageEvent.CODE, activity.eventCode);
        activity.startActivity(intent);
        activity.finish();
    }
    
    @Override
    public void onError(Exception e) {
        super.onError(e);
        activity.navigateToLogin();
    }
}
