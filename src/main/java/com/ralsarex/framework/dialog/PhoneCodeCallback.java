/*
 * Handles the reply to PhoneVerifyDialog's code request. On success, the body bytes are decoded
 * into a bitmap and shown in the dialog's image; on failure, a toast shows the status message when
 * there is one. Unlike GraphCodeCallback, it changes no click state, because PhoneVerifyDialog
 * never disables the image.
 */
package com.ralsarex.framework.dialog;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;

import com.ralsarex.framework.net.fgview.HttpResponse;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.hjb.pub.util.ToastUtil;

import java.io.ByteArrayInputStream;

class PhoneCodeCallback extends com.ralsarex.framework.net.fgview.ResponseCallback<ByteArrayInputStream> {

    final PhoneVerifyDialog dialog;

    PhoneCodeCallback(PhoneVerifyDialog phoneverifydialog) {
        super();
        this.dialog = phoneverifydialog;
    }

    public void onResponseFinished(Request<ByteArrayInputStream> request, HttpResponse<ByteArrayInputStream> response) {
        Bitmap bitmap = BitmapFactory.decodeByteArray(response.getBytes(), 0, response.getBytes().length);
        BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);
        dialog.codeImage.setImageDrawable(bitmapDrawable);
    }

    public void onResponseFailure(Request<ByteArrayInputStream> request, String s, HttpResponse.ResponseStatus responsestatus) {
        // A null status or an empty message shows nothing.
        if(responsestatus != null && !TextUtils.isEmpty(responsestatus.getMessage())) {
            ToastUtil.showToast(dialog.getContext(), responsestatus.getMessage());
        }
    }

}
