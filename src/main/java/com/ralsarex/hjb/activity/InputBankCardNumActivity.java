/*
 * Screen where the user types a bank card number and asks the server about that card. onCreate
 * reads an int "type" extra that picks the transfer direction, wires the next button and a
 * top-right link, and attaches a BankCardNumFormatWatcher to et_input. On next, spaces are
 * stripped from the number and the type is mapped to a text code. BankCardApi.getBankInfo is then
 * called with a BankCardNumResponseHandler that receives the reply. The top-right link opens
 * MessageWebActivity on the supported-bank page.
 */
package com.ralsarex.hjb.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.ralsarex.framework.util.MoneyFormatter;
import com.ralsarex.hjb.R;
import com.ralsarex.hjb.api.BankCardApi;
import com.ralsarex.hjb.pub.ui.activity.VehicleActivity;
import com.ralsarex.hjb.pub.util.ToastUtil;

public class InputBankCardNumActivity extends VehicleActivity implements View.OnClickListener {

    /**
     * Filled by the generated binder's bind; onCreate dereferences it when adding the watcher, so
     * binding must already be done by then.
     */
    @Bind(R.id.et_bank_no)
    EditText et_input;

    public static final int TYPE_IN = 0;//转入银行
    public static final int TYPE_OUT = 1;//转出银行
    public static final int TYPE_QUERY = 2;//查询银行

    int type;//0：转入银行 1：转出银行 2：查询银行
    private BankCardApi bankCardRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hjb_zhuanru_add_card);

        super.initTop();
        setTitle("绑定银行卡");

        bankCardRequest = new BankCardApi(this);

        findViewById(R.id.btn_next).setOnClickListener(this);
        type = getIntent().getIntExtra("type", TYPE_QUERY);

        TextView tv_top_right = (TextView) findViewById(R.id.tv_top_right);
        tv_top_right.setVisibility(View.VISIBLE);
        tv_top_right.setText(getString(R.string.hjb_support_banklist));
        tv_top_right.setOnClickListener(this);

        addTextWatcher(et_input);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.tv_top_right) {
            Intent i = new Intent(this, MessageWebActivity.class);
            i.putExtra("title", getString(R.string.hjb_support_banklist));
            i.putExtra("url", "https://app.example/frm/loft-static/account/support-bank.html");
            launch(i);
        } else if (view.getId() == R.id.btn_next) {
            // Spaces are removed before the empty check and the request, so "6222 0212 3456" is
            // sent as "622202123456".
            String number = et_input.getText().toString().replace(" ", "");

            if (!MoneyFormatter.isEmpty(number)) {
                String bankType;
                // Maps the int type to the request code: 0 gives "in", 1 gives "out", and 2 or any
                // other value, such as 7, gives "query"; a missing extra also reads as 2.
                switch (type) {
                    case TYPE_IN:
                        bankType = "in";
                        break;
                    case TYPE_OUT:
                        bankType = "out";
                        break;
                    case TYPE_QUERY:
                    default:
                        bankType = "query";
                        break;
                }

                bankCardRequest.getBankInfo(number, bankType,
                        new BankCardNumResponseHandler(this));
            } else {
                ToastUtil.showToast(this, "请输入借记卡卡号");
            }
        }
    }

    private void addTextWatcher(EditText editText) {
        editText.addTextChangedListener(new BankCardNumFormatWatcher(this, editText));
    }
}
