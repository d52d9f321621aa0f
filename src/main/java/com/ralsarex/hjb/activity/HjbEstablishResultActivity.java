/*
 * Shows the outcome of an account-opening attempt, chosen by the boolean open_result extra. On
 * success it shows the success icon and a left button to view the account, and the right button is
 * removed. On failure it shows the fail icon, the reason from the fail_reason extra, a left button
 * back home and a visible right button. The back control is hidden, so the user leaves through
 * these buttons. The right button calls closeAccount when the from extra names the input-info
 * screen, and otherwise just finishes.
 */
package com.ralsarex.hjb.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsarex.hjb.R;
import com.ralsarex.hjb.api.HjbDateInterface;
import com.ralsarex.hjb.pub.ui.activity.VehicleActivity;

public class HjbEstablishResultActivity extends VehicleActivity implements View.OnClickListener {
    /**
     * Extra keys, public so that launching screens use the same names.
     */
    public static final String EXTRA_OPEN_RESULT = "open_result";
    public static final String EXTRA_FAIL_REASON = "fail_reason";
    public static final String EXTRA_FROM = "from";

    private String from;
    private boolean openResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hjb_activity_establish_result);
        initViews();
    }

    private void initViews() {
        setTitle(R.string.hjb_inputinfo_title);
        // The right button starts invisible, and the branch below then sets it to either GONE or
        // VISIBLE.
        findViewById(R.id.btn_right).setVisibility(View.INVISIBLE);
        findViewById(R.id.back).setVisibility(View.INVISIBLE);
        
        Intent intent = getIntent();
        from = intent.getStringExtra(EXTRA_FROM);
        // A missing extra counts as a failed opening.
        openResult = intent.getBooleanExtra(EXTRA_OPEN_RESULT, false);
        Button leftBtn = (Button) findViewById(R.id.btn_left);
        Button rightBtn = (Button) findViewById(R.id.btn_right);
        
        if (openResult) {
            ((ImageView) findViewById(R.id.iv_result_icon)).setImageResource(R.drawable.hjb_establish_success);
            ((TextView) findViewById(R.id.tv_result)).setText(R.string.hjb_establish_success);
            // Removed on success, so closeAccount can only be reached from the failure layout.
            rightBtn.setVisibility(View.GONE);
            leftBtn.setText(R.string.hjb_look_account);
        } else {
            ((ImageView) findViewById(R.id.iv_result_icon)).setImageResource(R.drawable.hjb_establish_fail);
            ((TextView) findViewById(R.id.tv_result)).setText(R.string.hjb_establish_fail);
            findViewById(R.id.ll_fail_content).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tv_fail_reason)).setText(intent.getStringExtra(EXTRA_FAIL_REASON));
            leftBtn.setText(R.string.hjb_back_home);
            rightBtn.setVisibility(View.VISIBLE);
        }
        
        leftBtn.setOnClickListener(this);
        rightBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_left:
                // After a failed opening, the left button returns to the home screen.
                if (openResult) {
                    Intent intent2 =  new Intent(this, HjbHomeActivity.class);
                    intent2.putExtra("checked", true);
                    launch(HjbHomeActivity.class);
                    finish();
                } else {
                    launch(HjbHomeActivity.class);
                    finish();
                }
                break;
            case R.id.btn_right:
                // The check compares against a literal screen name, so the sender must put exactly
                // this string under the from key.
                if ("HjbInputInfoActivity".equals(from)) {
                    closeAccount();
                } else {
                    finish();
                }
                break;
        }

    }

    private void closeAccount() {
        // Fetches the user info; EstablishResultCallback, built on this activity, handles the
        // response.
        EstablishResultRequest request = new EstablishResultRequest(this, this);
        HjbDateInterface.getInstance().fetchUserInfo(request, new EstablishResultCallback(this));
    }
}
