/*
 * Transfer result screen shared by the inbound and outbound flows, chosen by the "type" extra.
 * Inbound sets three progress nodes and requests the estimate detail for the passed card and
 * amount, which ZhuanZhangResultDetailCallback receives. Outbound shows two nodes at progress 0
 * with the submit time and an expected time two hours later. Every type, unknown ones included,
 * posts a REFRESH_HOME event, and the OK button returns to the home screen.
 */
package com.ralsarex.hjb.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ralsarex.framework.db.util.DateUtil;
import com.ralsarex.hjb.R;
import com.ralsarex.hjb.api.BankCardApi;
import com.ralsarex.hjb.bean.MessageEvent;
import com.ralsarex.hjb.pub.ui.activity.VehicleActivity;
import com.ralsarex.hjb.widget.NodeProgress;

import de.greenrobot.event.EventBus;

public class ZhuanZhangResultActivity extends VehicleActivity {
    // 转入
    public static final int TYPE_IN = 1;
    // 转出
    public static final int TYPE_OUT = 2;

    // 转入处理动画布局
    NodeProgress progressView;

    // 转入or转出
    private int resultType;

    private BankCardApi presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hjb_zhuanru_result);

        presenter = new BankCardApi(this);

        // Passing this as the listener compiles because VehicleActivity is a View.OnClickListener,
        // and this class overrides its onClick.
        findViewById(R.id.btn_ok).setOnClickListener(this);
        progressView = (NodeProgress) findViewById(R.id.np_progress);

        Intent intent = getIntent();
        // A missing intent or extra gives 0, which matches neither type and leaves the progress
        // view unconfigured.
        resultType = intent == null ? 0 : intent.getIntExtra("type", 0);

        if (resultType == TYPE_IN) {
            // 转入
            String amount = getIntent().getStringExtra("amount");
            String cardNum = getIntent().getStringExtra("card_num");
            progressView.setHandledNodes(R.drawable.hjb_p_seccess, R.drawable.hjb_p_start_on, R.drawable.hjb_p_done_on);
            progressView.setUnhandleNodes(R.drawable.hjb_p_seccess, R.drawable.hjb_p_start, R.drawable.hjb_p_done);
            presenter.getThirdInputEstimateDetail(cardNum, amount, new ZhuanZhangResultDetailCallback(this));
        } else if (resultType == TYPE_OUT) {
            // 转出
            progressView.setHandledNodes(R.drawable.hjb_p_seccess, R.drawable.hjb_p_done_on);
            progressView.setUnhandleNodes(R.drawable.hjb_p_seccess, R.drawable.hjb_p_done);
            // 设置进度0
            progressView.setProgress(0);
            progressView.setNodeText("转出申请已提交，等待银行处理", "预计到账时间");
            String startTime = DateUtil.formatTime(System.currentTimeMillis());
            // 1000 × 60 × 60 × 2 = 7,200,000 ms, which puts the expected time two hours after the
            // start time.
            String endTime = DateUtil.formatTime(System.currentTimeMillis() + (1000 * 60 * 60 * 2));
            progressView.setNodeSubTxt(startTime, endTime);

        }

        // 发送消息更新主页面
        EventBus.getDefault().post(new MessageEvent(MessageEvent.REFRESH_HOME, ""));

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.btn_ok) {
            // finish() also ends this screen explicitly after the home screen is launched.
            Intent intent = new Intent(this, HjbHomeActivity.class);
            // 清除主页之上的页面
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            launch(intent);
            finish();
        }
    }
}
