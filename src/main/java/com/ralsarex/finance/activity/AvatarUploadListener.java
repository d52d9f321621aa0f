/*
 * Handles the server reply to an avatar upload started from MyCountActivity. Only a finished
 * response does anything. It shows a success toast, copies the returned icon URL into the app-wide
 * finance account, and redraws the screen's avatar from that URL. It then posts an event so other
 * screens that show the avatar can refresh. The three error callbacks are empty, so a failed
 * upload shows no message and leaves the account and image unchanged.
 */
package com.ralsarex.finance.activity;

import com.ralsarex.finance.bean.FinanceAccountDto;
import com.ralsarex.finance.bean.uploadimg.UserPicture;
import com.ralsarex.framework.net.fgview.HttpResponse;
import com.ralsarex.framework.net.fgview.OnResponseListener;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.hjb.R;
import com.ralsarex.hjb.VehicleApp;
import com.ralsarex.hjb.bean.MessageEvent;
import com.ralsarex.hjb.pub.util.ImageLoader;
import com.ralsarex.hjb.pub.util.ToastUtil;

import de.greenrobot.event.EventBus;

class AvatarUploadListener implements OnResponseListener<UserPicture> {

    final MyCountActivity activity;

    AvatarUploadListener(MyCountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponseDataError(Request<UserPicture> request) {

    }

    @Override
    public void onResponseConnectionError(Request<UserPicture> request, int resultCode) {

    }

    @Override
    public void onResponseFzzError(Request<UserPicture> request, HttpResponse.ResponseStatus state) {

    }

    @Override
    public void onResponseFinished(Request<UserPicture> request, HttpResponse<UserPicture> response) {
        ToastUtil.showToast(activity, R.string.toast_uploadscuess);

        UserPicture picture = response.getBody();
        FinanceAccountDto dto = VehicleApp.getInstance().getFinanceAccount();
        // The account object is changed and then stored back, so later readers of VehicleApp see
        // the new icon URL.
        dto.setIcon(picture.getIconURL());
        VehicleApp.getInstance().setFinanceAccount(dto);

        ImageLoader.getInstance().displayImage(dto.getIcon(), this.activity.iv_touxiang);

        EventBus.getDefault().post(new MessageEvent(MessageEvent.REFRESH_MOREFRAGMENT_TOTOUXIANG, ""));
    }

}
