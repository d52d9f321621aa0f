/*
 * Handles the ticket returned by the login request for LoginAndRegisterActivity. A ticket code of
 * "0000" sets the app status to "1", saves the phone number and encrypted password in PrefsStore,
 * and makes sure a per-user lock record can be read. It then asks the activity to upload device
 * info. Any other code, or a request error, sets status "3" and calls navigateToLogin.
 */
package com.ralsarex.finance.activity;

import com.github.jalriro.net.http.RequestCallback;
import com.ralsarex.finance.bean.CasLoginTicket;
import com.ralsarex.finance.bean.uploadimg.UserLockBean;
import com.ralsarex.finance.format.PrefsStore;
import com.ralsarex.hjb.VehicleApp;
import com.ralsarex.hjb.pub.util.ToastUtil;

class CasLoginCallback extends RequestCallback<CasLoginTicket> {
    final LoginAndRegisterActivity activity;
    final String password;
    
    CasLoginCallback(LoginAndRegisterActivity activity, String password) {
        this.activity = activity;
        this.password = password;
    }
    
    @Override
    public void onSuccess(CasLoginTicket casLoginTicket) {
        if ("0000".equals(casLoginTicket.getCode())) {
            VehicleApp.getInstance().setStatus("1");
            PrefsStore.putString("userName", activity.phoneNumber);
            PrefsStore.putString("password", ToastUtil.encryptPassword(password));
            UserLockBean userLockBean = null;
            // The lock record's key is "userName" followed by the phone number;
            // LoginSuccessCallback uses the same key.
            String key = "userName" + activity.phoneNumber;
            try {
                userLockBean = com.alibaba.fastjson.JSON.parseObject(PrefsStore.getString(key), UserLockBean.class);
            } catch (Exception e2) {
                userLockBean = new UserLockBean();
                userLockBean.setBtnstate(false);
                userLockBean.setType_sspwd("-1");
                PrefsStore.putString("userName" + activity.phoneNumber, com.alibaba.fastjson.JSON.toJSONString(userLockBean));
            }
            activity.uploadDeviceInfo();
        } else {
            VehicleApp.getInstance().setStatus("3");
            ToastUtil.showToast(activity, casLoginTicket.getMessage());
            activity.navigateToLogin();
        }
    }
    
    @Override
    public void onError(Exception e) {
        VehicleApp.getInstance().setStatus("3");
        // Status "3" is set before the base handler runs, and navigateToLogin is called after it.
        super.onError(e);
        activity.navigateToLogin();
    }
}
