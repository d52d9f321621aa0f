/*
 * Handles the reply to GraphCodeDialog's code request. On success, the body bytes become a bitmap
 * shown in the dialog's image; on failure, a toast shows the status message when there is one.
 * Both paths make the image clickable again, undoing the lock that requestCode sets before
 * sending.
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

class GraphCodeCallback extends com.ralsarex.framework.net.fgview.ResponseCallback<ByteArrayInputStream> {

    final GraphCodeDialog dialog;

    GraphCodeCallback(GraphCodeDialog graphcodedialog) {
        super();
        this.dialog = graphcodedialog;
    }

    public void onResponseFinished(Request<ByteArrayInputStream> request, HttpResponse<ByteArrayInputStream> response) {
        // Decodes the whole of response.getBytes(), starting at offset 0.
        Bitmap bitmap = BitmapFactory.decodeByteArray(response.getBytes(), 0, response.getBytes().length);
        BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);
        dialog.codeImage.setImageDrawable(bitmapDrawable);
        dialog.codeImage.setClickable(true);
    }

    public void onResponseFailure(Request<ByteArrayInputStream> request, String s, HttpResponse.ResponseStatus responsestatus) {
        // A null or empty message shows no toast.
        if(!TextUtils.isEmpty(responsestatus.getMessage())) {
            ToastUtil.showToast(dialog.getContext(), responsestatus.getMessage());
        }
        dialog.codeImage.setClickable(true);
    }

}
