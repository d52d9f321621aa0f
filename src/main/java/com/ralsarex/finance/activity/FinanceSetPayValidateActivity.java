/*
 * Identity check before setting a payment password. It shows the stored user name masked, formats
 * the ID number input and sends the entered number to FinanceApi when next is pressed. When event
 * 9512 arrives, it posts 9513 and closes. onCreate must create financeApi before any click can
 * reach verifyIdCard.
 */
package com.ralsarex.finance.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.ralsarex.finance.format.CommonUtils;
import com.ralsarex.finance.format.PrefsStore;
import com.ralsarex.finance.query.FinanceApi;
import com.ralsarex.framework.util.ViewUtils;
import com.ralsarex.hjb.R;
import com.ralsarex.hjb.bean.MessageEvent;
import com.ralsarex.hjb.pub.ui.activity.VehicleActivity;

/**
 * 支付密码验证页面
 *
 */
public class FinanceSetPayValidateActivity extends VehicleActivity {

    @Bind(R.id.tv_phonenumber)
    TextView tv_phonenumber;
    @Bind(R.id.et_idNO)
    EditText et_idNO;
    @Bind(R.id.btn_next)
    Button btn_next;

    private FinanceApi financeApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finance_set_pay_validate);
        setTitle("身份认证");
        // The number is masked only when the stored name has at least 11 characters. Otherwise
        // tv_phonenumber keeps its layout text.
        String userName = PrefsStore.getString("userName");
        if (!TextUtils.isEmpty(userName) && userName.length() >= 11) {
            String endString = CommonUtils.formatMaskedNumber(userName, 2, true);
            tv_phonenumber.setText(endString);
        }
        // Input formatting for et_idNO is delegated to ViewUtils, which is also given btn_next.
        ViewUtils.addFormatWatcher(et_idNO, 2, 4, btn_next, "idcarid");
        financeApi = new FinanceApi(FinanceSetPayValidateActivity.this);
        // The activity itself is the listener, so clicks go to the onClick override below.
        btn_next.setOnClickListener(this);
    }

    @Override
    public void onEvent(MessageEvent event) {
        super.onEvent(event);
        // Only code 9512 triggers the relay and finish. Every event still goes to super first.
        if (9512 ==
                event.code) {
            de.greenrobot.event.EventBus.getDefault().post(new MessageEvent(9513, ""));
            finish();
        }
    }

    /*
     *校验身份证号码
     */
    private void verifyIdCard(String idcardCode) {
        // A new SetPayValidateCallback holding this activity is created for each request.
        financeApi.initPassCheckIdNo(true, idcardCode, new SetPayValidateCallback(this));

    }
    
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
			case R.id.btn_next:{
				// All spaces are stripped before the check, so "1101 0119" is sent as "11010119".
				String idcardCode = et_idNO.getText().toString().replaceAll(" ", "");
				// Empty input after stripping sends nothing and shows no message.
				if (idcardCode != null && !idcardCode.isEmpty()) {
					verifyIdCard(idcardCode);
				}
				break;
			}
			default:
				break;
		}
		
	}
    

}
