/*
 * Transfer-out screen that moves money from the balance to a bank card. Amounts are held in fen
 * and divided by 100 for display. onCreate reads the balance and card list from the intent, picks
 * the card flagged as default and requests the output limits. showLimits, which is
 * package-visible, replaces dailyLimit, fills the limit texts and then queries the card. Pressing
 * apply converts the typed yuan amount to fen and checks it against the balance and dailyLimit
 * before opening a VerifyCodeDialog. Choosing another card goes through HjbBankListActivity and
 * onActivityResult.
 */
package com.ralsarex.finance.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralsarex.framework.util.MoneyFormatter;
import com.ralsarex.hjb.R;
import com.ralsarex.hjb.activity.HjbBankListActivity;
import com.ralsarex.hjb.activity.MessageWebActivity;
import com.ralsarex.hjb.api.BankCardApi;
import com.ralsarex.hjb.bean.HjbBankBean;
import com.ralsarex.hjb.bean.ThirdOutputLimit;
import com.ralsarex.hjb.pub.ui.activity.VehicleActivity;
import com.ralsarex.hjb.pub.util.ImageLoader;
import com.ralsarex.hjb.pub.util.ToastUtil;
import com.ralsarex.hjb.widget.FramedRelativeLayout;
import com.ralsarex.hjb.widget.VerifyCodeDialog;

import java.util.ArrayList;

/**
 * 转出
 *
 */
public class FinanceZhuanChuActivity extends VehicleActivity implements
        View.OnClickListener {

    private FramedRelativeLayout bankWrapper;
    private EditText amountInput;
    private ImageView bankIcon;
    private TextView bankNameText;
    private TextView cardAbstractText;
    private TextView incomeDoneText;
    TextView limitText;
    BankCardApi limitService;
    private Button applyButton;
    private ArrayList<HjbBankBean> bankList;
    HjbBankBean selectedBank;
    /**
     * 5,000,000 fen, shown as 50000.0 yuan, until showLimits overwrites it.
     */
    private double dailyLimit = 5000_000d;
    /**
     * Balance in fen. A missing "totalMoney" extra gives 100, that is 1.0 yuan.
     */
    private double totalMoney;
    private String amountFenText;
    private String amountText;

    /**
     * Written only when validateAmount succeeds, and then read for the dialog title.
     */
    int transferFen;

    public FinanceZhuanChuActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hjb_zhuanchu);

        limitService = new BankCardApi(this);

        Intent intent = getIntent();
        totalMoney = intent.getDoubleExtra("totalMoney", 100d);
        bankList = (ArrayList<HjbBankBean>) intent.getSerializableExtra("bank_list");
        initViews();
        setupBankAndLimits();
    }

    private void setupBankAndLimits() {
        // The first card whose default flag is "Y" wins, and the loop stops there.
        if (null != bankList && bankList.size() > 0) {

            for (HjbBankBean bean : bankList) {
                if ("Y".equals(bean.getDefaultFlag())) {
                    selectedBank = bean;
                    break;
                }
            }
            showBank(selectedBank);
        }
        // Limits are requested whether or not any cards were passed in.
        limitService.getThirdOutputLimit(new OutputLimitCallback(FinanceZhuanChuActivity.this));
    }

    /**
     * Uses selectedBank, so a card must already be chosen. It is called from showLimits.
     */
    private void queryLimit() {
        limitService.getBank(selectedBank.getBankCardNo(), "out", new BankInfoCallback(FinanceZhuanChuActivity.this));
    }

    /**
     * The allowance is the smaller of the overall maximum and the remaining room under the daily
     * total. For example, with turnOutMax 2,000,000, turnOutOneMax 5,000,000 and haveMoney
     * 4,000,000, the result is min(2,000,000, 1,000,000) = 1,000,000 fen, or 10000.0 yuan.
     */
    void showLimits(ThirdOutputLimit limit) {
        dailyLimit = Math.min(limit.getTurnOutMax(), limit.getTurnOutOneMax() - limit.getHaveMoney());

        // Shows the daily total turnOutOneMax divided by 100 for yuan, highlighted in orange.
        limitText.setText(
                Html.fromHtml( "日累计小于" +
                        "<font color=\"#fc6e08\">" + limit.getTurnOutOneMax() / 100 + "</font>" +
                        "元 ")
        );
        // The card query is issued in the middle of the update, before the remaining-count text is
        // set.
        queryLimit();
        // Remaining transfers equal allowed count minus used count: 5 allowed and 2 used shows 3.
        incomeDoneText.setText(
                Html.fromHtml( "今日还可以转出"+
                        "<font color=\"#fc6e08\">"+ (limit.getTurnOutCount() - limit.getHaveCount())+ "</font>"+
                        "次")
        );

        // The hint is capped by turnOutMax, not dailyLimit. A balance of 150000 with turnOutMax
        // 100000 shows "最多可转出1000.0元".
        double maxToWallet = totalMoney > limit.getTurnOutMax() ?
                limit.getTurnOutMax() :
                totalMoney;
        amountInput.setHint("最多可转出" + (maxToWallet / 100d) + "元");
    }

    /**
     * The icon shows the default drawable until ImageLoader loads the logo. The logo comes from
     * the selectedBank field, while the other texts come from the parameter.
     */
    private void showBank(HjbBankBean bank) {
        bankIcon.setImageResource(R.drawable.yinlian);
        ImageLoader.getInstance().displayImage(selectedBank.getLogoImg(), bankIcon);
        bankNameText.setText(bank.getBankName());
        String tail = bank.getBankCardNo();
        String accountType = bank.getCardType();
        // Card numbers of four characters or fewer, or null, show an empty tail. Otherwise only
        // the last four characters are kept.
        if (tail == null || tail.length() <= 4) {
            tail = "";
        } else {
            tail = tail.substring(tail.length() - 4);
        }
        cardAbstractText.setText(
                "尾号" + tail
                        + " " + ("1".equals(accountType) ? getString(R.string.hjb_deposit_card) : getString(R.string.hjb_credit_card)));
    }

    private void initViews() {
        super.initTop();
        super.setTitle("转出");

        bankWrapper = (FramedRelativeLayout) findViewById(R.id.frame__bank_wrapper);
        bankIcon = (ImageView) findViewById(R.id.iv_icon);
        cardAbstractText = (TextView) findViewById(R.id.tv_acount_abstract);
        bankNameText = (TextView) findViewById(R.id.tv_bank_name);
        incomeDoneText = (TextView) findViewById(R.id.tv_income_done);
        limitText = (TextView) findViewById(R.id.tv_limit);
        amountInput = (EditText) findViewById(R.id.et_jine);
        applyButton = (Button) findViewById(R.id.btn_apply);
        applyButton.setOnClickListener(this);
        bankWrapper.setOnClickListener(this);

        // btn_top_right_first is inherited from VehicleActivity. Its layout params are replaced
        // with wrap_content in both directions.
        btn_top_right_first.setVisibility(View.VISIBLE);
        btn_top_right_first.setText("转出说明");

        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        btn_top_right_first.setLayoutParams(param);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Views are matched by reference after super.onClick has handled the click.
        if (v == applyButton) {
            if (validateAmount()) {
                final VerifyCodeDialog verifyDialog = new VerifyCodeDialog(this);
                verifyDialog.setExtra("1");
                verifyDialog.setVerifyListener(new PasswordConfirmListener(this, verifyDialog)
                );
                // The title shows transferFen in yuan: 1234 fen reads "12.34元".
                verifyDialog.showWithTitle("从慧驾宝转出" + (((double) transferFen) / 100d) + "元");
            }
        } else if (v == bankWrapper) {
            // onActivityResult does not check the request code, so any OK result carrying a "data"
            // extra replaces the card.
            startActivityForResult(new Intent(this, HjbBankListActivity.class), 1);
        } else if (v == btn_top_right_first) {
            Intent intent = new Intent(this, MessageWebActivity.class);
            intent.putExtra("title", "转出说明");
            intent.putExtra("url", "https://finance.example/frm/loft-static/protocol/outstate.html");
            launch(intent);
        } 
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 转出银行卡选择
        if (resultCode != RESULT_OK || null == data) {
            return;
        }
        if (data.hasExtra("data")) {
            selectedBank = (HjbBankBean) data.getSerializableExtra("data");
            bankNameText.setText(selectedBank.getBankName());
            showBank(selectedBank);
        }
    }

    /*
	 * 校验提交转出申请的数据
	 */
    private boolean validateAmount() {
        amountText = amountInput.getEditableText().toString();
        // Empty input shows a toast and falls through to return false.
        if (MoneyFormatter.isEmpty(amountText)) {
            ToastUtil.showToast(FinanceZhuanChuActivity.this, "请输入转出金额");
        } else {
            int amountFen;
            try {
                // Yuan to fen exactly, with truncation: "12.345" becomes 1234. Non-numeric text
                // and values too large for an int throw, which clears the field without a message.
                amountFenText = MoneyFormatter.yuanToFen(amountText);
                amountFen = Integer.valueOf(amountFenText);
            } catch (NumberFormatException e) {
                amountInput.setText("");
                return false;
            }

            // Zero or negative amounts are rejected with no message.
            if (amountFen <= 0) {
                return false;
            }

            // The balance is checked before the daily limit. With a balance of 100000 and
            // dailyLimit 50000, entering "800" gives 80000 fen, which passes the first check and
            // fails the second, so the toast shows 500.0元.
            if (amountFen > totalMoney) {
                ToastUtil.showToast(FinanceZhuanChuActivity.this, "转出金额不能超出余额~");
            } else if (amountFen > dailyLimit) {
                ToastUtil.showToast(FinanceZhuanChuActivity.this, "不能超出您今日的可转出额度" + (dailyLimit / 100d) + "元哦~");
            } else {
                // The amount is stored only after both checks pass, so the dialog uses the value
                // that was validated.
                transferFen = amountFen;
                return true;
            }
        }
        return false;
    }

}
