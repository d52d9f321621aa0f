/*
 * Handles the old-password check in ResetPwdActivity. A 200 result moves the activity to step 2,
 * redraws it, clears the input and shows a success tip. Failure code 3915 replaces the whole
 * screen with an error layout whose button finishes the activity. Code 3916 shows the server
 * message in a dialog and then runs the base failure handling. The other three error callbacks
 * only pass on to the base class.
 */
package com.ralsarex.hjb.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.ralsarex.framework.net.fgview.HttpResponse;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.ResponseListener;
import com.ralsarex.hjb.R;
import com.ralsarex.hjb.widget.TipsToast;

class ResetPwdCheckResponseHandler extends ResponseListener<String>
{
  final ResetPwdActivity activity;

  ResetPwdCheckResponseHandler(ResetPwdActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onResponseFinished(Request<String> request, HttpResponse<String> response) {
    if (200 == response.getResultCode()) {
      // step is set first, so the refreshStep call that follows sees the new value.
      this.activity.step = 2;
      this.activity.refreshStep();
      this.activity.clearInput();
      TipsToast.makeTips(this.activity, "校验成功!", R.drawable.hjb_submitsucess, Toast.LENGTH_SHORT)
        .show();
    }
  }

  @Override
  public void onResponseDataError(Request<String> request)
  {
    super.onResponseDataError(request);
  }

  @Override
  public void onResponseConnectionError(Request<String> request, int errorCode)
  {
    super.onResponseConnectionError(request, errorCode);
  }

  @Override
  public void onResponseFzzError(Request<String> request, HttpResponse.ResponseStatus status)
  {
    super.onResponseFzzError(request, status);
  }

  @Override
  public void onResponseFailure(Request<String> request, String errorBody, HttpResponse.ResponseStatus status)
  {
    if (status.getCode() == 3915) {
      // Clearing rootLayout first leaves the inflated error layout as its only child.
      this.activity.rootLayout.removeAllViewsInLayout();
      String msg = status.getMessage();
      final View resetLayout = View.inflate(this.activity, R.layout.hjb_layout_pwderror, null);
      TextView tvMsg = (TextView)resetLayout.findViewById(R.id.tv_reset_msg);
      final Button btnKnow = (Button)resetLayout.findViewById(R.id.btn_know);
      tvMsg.setText(msg);
        // The listener receives this handler and reaches the activity through it in order to
        // finish it.
        btnKnow.setOnClickListener(new ResetPwdErrorDismissListener(this));

        this.activity.rootLayout.addView(resetLayout);
    }
    else
    {
      if (status.getCode() == 3916) {
        String msg = status.getMessage();
        this.activity.showDialog(msg);
        // Only the 3916 branch calls the base failure handler; a failure code other than 3915 or
        // 3916 gets no reaction here.
        super.onResponseFailure(request, errorBody, status);
      }
    }}
}
