/*
 * Inbound-transfer screen. It takes a card from the intent, shows it, and requests the card's
 * inbound bank data and an estimate detail. Each edit of the amount is normalised and enables the
 * apply button once the text parses to fen. Apply checks the card's single-transfer limit, builds
 * a verification dialog with SMS-resend and payment-password listeners, and sends a fund-sign
 * request. onTransferSuccess then either ends with a toast or starts a result query, and
 * openResultPage passes the amount and card to ZhuanZhangResultActivity.
 */
package com.ralsarex.hjb.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralsarex.framework.net.fgview.action.GainActionHandler;
import com.ralsarex.framework.util.MoneyFormatter;
import com.ralsarex.hjb.R;
import com.ralsarex.hjb.api.BankCardApi;
import com.ralsarex.hjb.api.HjbDateInterface;
import com.ralsarex.hjb.bean.HjbBankBean;
import com.ralsarex.hjb.pub.ui.activity.VehicleActivity;
import com.ralsarex.hjb.pub.util.ImageLoader;
import com.ralsarex.hjb.pub.util.ToastUtil;
import com.ralsarex.hjb.widget.FramedRelativeLayout;
import com.ralsarex.hjb.widget.VerifyCodeDialog;

import java.util.ArrayList;

public class ZhuanRuActivity extends VehicleActivity implements TextWatcher, View.OnClickListener {
    // 最小金额 100 元
    private int minAmountFen = 10000;
    // 顶部银行卡布局
    private FramedRelativeLayout bankWrapper;
    // 银行logo
    private ImageView logoView;
    // 顶部说明文字
    private TextView cardInfoView;
    // 银行名称
    private TextView bankNameView;
    // 今日已转入次数
    TextView incomeDoneView;
    // 单笔限额说明
    TextView limitView;
    // 转账金额输入框
    private EditText amountEdit;
    // 申请按钮
    private Button applyButton;

    // 当前银行卡
    HjbBankBean bankBean;
    // 银行列表
    private ArrayList<HjbBankBean> bankList;
    // 金额输入字符
    private String amountInput;
    // 金额(字符串)
    private String amountStr;
    // 金额(分)
    int amountFen;
    // 转账订单号
    String transferNo;

    /**
     * onTransferSuccess reads this to choose its path: values above 1 take the toast ending, and
     * anything else starts the result query.
     */
    int bankCount;
    // 验证窗体
    VerifyCodeDialog loadingDialog;
    BankCardApi presenter;
    Handler handler;

    /**
     * Must be set before onTransferSuccess takes the multi-card path, which calls it directly.
     */
    GainActionHandler actionHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hjb_zhuanru);
        // initViews runs before the card is chosen because showBank below writes into the views it
        // binds.
        initViews();

        // The presenter must exist before loadInLimit and loadCardLimit run further down.
        presenter = new BankCardApi(this);

        bankList = (ArrayList<HjbBankBean>) getIntent().getSerializableExtra("bank_list");
        // With several cards, the first "Y" card is chosen, else the first card. With exactly one,
        // that card is used. An empty list leaves bankBean null.
        if (bankList != null) {
            if (bankList.size() > 1) {
                bankBean = bankList.get(0);
                // 筛选当前银行卡(默认)
                for (HjbBankBean bean : bankList) {
                    if ("Y".equals(bean.getDefaultFlag())) {
                        bankBean = bean;
                        break;
                    }
                }
            } else if (bankList.size() == 1) {
                bankBean = bankList.get(0);
            }
        }

        if (bankBean != null) {
            showBank(bankBean);
            loadInLimit();
            loadCardLimit();
        } else {
            // 单卡
            bankBean = (HjbBankBean) getIntent().getSerializableExtra("BankBean");
            // This branch is reached when the list is absent or empty. showBank and both loads
            // read bankBean, so the "BankBean" extra is needed here.
            showBank(bankBean);
            loadInLimit();
            loadCardLimit();
        }

    }

    private void loadCardLimit() {
        // Passes "0" as the amount, where ZhuanZhangResultActivity passes the transferred amount;
        // ZhuanRuIncomeResponseHandler receives the reply.
        presenter.getThirdInputEstimateDetail(bankBean.getBankCardNo(), "0", new ZhuanRuIncomeResponseHandler(this));
    }

    /**
     * Requests the card's bank data in the "in" direction; ZhuanRuBankLimitResponseHandler
     * receives the reply.
     */
    private void loadInLimit() {
        // 获取银行卡信息
        presenter.getBank(bankBean.getBankCardNo(), "in", new ZhuanRuBankLimitResponseHandler(this));
    }

    private void loadBankChannels() {
        HjbDateInterface.getInstance().fetchBankList(new ZhuanRuBankListRequest(this, this), new ZhuanRuBankListResponseHandler(this));
    }

    /**
     * 显示银行卡信息
     */
    final void showBank(HjbBankBean bean) {
        logoView.setImageResource(R.drawable.yinlian);
        ImageLoader.getInstance().displayImage(bean.getLogoImg(), logoView);
        bankNameView.setText(bean.getBankName());
        String bankCardNo = bean.getBankCardNo();
        // Card type "1" reads as debit; anything else, null included, reads as non-debit. A card
        // number of four characters or fewer leaves the suffix empty.
        String cardTypeStr = "1".equals(bean.getCardType()) ? "借记卡" : "非借记卡";
        String lastFourNum = "";
        if (bankCardNo != null && bankCardNo.length() > 4) {
            lastFourNum = bankCardNo.substring(bankCardNo.length() - 4);
        }

        cardInfoView.setText("尾号" + lastFourNum + " " + cardTypeStr);
    }

    private void initViews() {
        super.initTop();
        setTitle("转入");

        bankWrapper = (FramedRelativeLayout) findViewById(R.id.frame__bank_wrapper);
        logoView = (ImageView) findViewById(R.id.iv_icon);
        cardInfoView = (TextView) findViewById(R.id.tv_acount_abstract);
        bankNameView = (TextView) findViewById(R.id.tv_bank_name);
        incomeDoneView = (TextView) findViewById(R.id.tv_income_done);
        limitView = (TextView) findViewById(R.id.tv_limit);
        amountEdit = (EditText) findViewById(R.id.et_jine);
        applyButton = (Button) findViewById(R.id.btn_apply);

        applyButton.setOnClickListener(this);
        // The activity itself is the TextWatcher, so each edit runs onTextChanged and re-evaluates
        // the apply button.
        amountEdit.addTextChangedListener(this);
        bankWrapper.setOnClickListener(this);

        // 显示顶部右边按钮
        btn_top_right_first.setVisibility(View.VISIBLE);
        btn_top_right_first.setText("转入说明");
        btn_top_right_first.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * 校验单笔限额
     */
    private boolean checkSingleLimit() {
        boolean result = true;
        // A null getSingleAmt() means no limit is checked here, and a non-numeric string throws
        // NumberFormatException. The limit is compared with amountFen from the last successful
        // parse: a limit of "500000" against 600000 shows the toast and returns false.
        Double singleAmt = bankBean.getSingleAmt() == null ? null : Double.valueOf(bankBean.getSingleAmt());
        if (singleAmt != null) {
            if (amountFen > singleAmt) {
                result = false;
                ToastUtil.showToast(this, "转入金额不能超过银行卡单笔限额");
            }
        }

        return result;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == bankWrapper) {
            // 展开银行卡列表
            startActivityForResult(new Intent(ZhuanRuActivity.this, HjbBankListActivity.class), 1);
        } else if (v == applyButton) {
            // 申请转入
            if (checkSingleLimit()) {
                // The dialog is built but not shown here. It is kept in loadingDialog so later
                // handlers and onDestroy can reach it. Auto-send is off, extra "4" is passed, and
                // the fund-sign request with code "3" follows, with ZhuanRuSmsSendHandler handling
                // its reply.
                loadingDialog = new VerifyCodeDialog(this);
                loadingDialog.setExtra("4");
                loadingDialog.setAutoSend(false);
                loadingDialog.setVerifyListener(new ZhuanRuPayPwdListener(this));
                loadingDialog.setResendListener(new ZhuanRuSmsListener(this));
                presenter.setFundSign("3", new ZhuanRuSmsSendHandler(this));

            }
        } else if (v == btn_top_right_first) {
            // 转入说明页面
            Intent intent = new Intent(this, MessageWebActivity.class);
            intent.putExtra("title", "转入说明");
            intent.putExtra("url", "https://finance.example/protocol/intostate.html");
            launch(intent);
        }
    }

    /**
     * 打开结果页面
     */
    final void openResultPage() {
        // amountFen is sent as a string, for example "10000", and the card number lets the result
        // page request its estimate. finish() keeps Back from returning to this form.
        Intent intent = new Intent(this, ZhuanZhangResultActivity.class);
        intent.putExtra("type", ZhuanZhangResultActivity.TYPE_IN);
        intent.putExtra("amount", "" + amountFen);
        intent.putExtra("card_num", bankBean.getBankCardNo());
        launch(intent);
        finish();
    }

    final void onTransferSuccess() {
        // With more than one card, the dialog closes, any pending after-gain action runs, and the
        // toast's dismiss listener takes over. Otherwise transferNo drives a result query with a
        // loading listener.
        if (bankCount > 1) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                // 销毁窗体
                loadingDialog.dismiss();
            }
            if (actionHandler.needsAfterGainAction()) {
                actionHandler.onAfterGainAction();
            }

            ToastUtil.showWithListener(this, "提交成功，请耐心等待银行审核，届时会有短信通知您结果", new ZhuanRuDismissListener(this));

        } else {
            // 开始查询转账结果
            HjbDateInterface.getInstance().queryTurnInResult(this, transferNo, new ZhuanRuResultQueryHandler(this), new ZhuanRuLoadingListener(this));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing a dialog that is still showing when its activity is destroyed avoids a leaked
        // window.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 选择银行卡之后
        if (resultCode == RESULT_OK && data != null && data.hasExtra("data")) {
            // Any request code is accepted. Only the card display changes, and the earlier limit
            // requests are not repeated.
            bankBean = (HjbBankBean) data.getSerializableExtra("data");
            // 更新UI
            bankNameView.setText(bankBean.getBankName());
            showBank(bankBean);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Each correction below calls setText, which fires this watcher again with the corrected
        // text. The later checks in this call still test the original string.
        String inputStr = s.toString();
        // 判断小数点后两位
        if (inputStr.contains(".") && inputStr.length() - 1 - inputStr.indexOf(".") > 2) {
            // Cuts the text to two decimals: "12.345" becomes "12.34".
            amountEdit.setText(inputStr.substring(0, inputStr.indexOf(".") + 3));
        }
        // 判断第一位不可为"."
        if (inputStr.trim().substring(0).equals(".")) {
            // Only a lone "." matches, and it becomes "0."; substring(0) returns the whole trimmed
            // text.
            amountEdit.setText("0" + inputStr);
        }
        // 不能以多个0开头
        if (inputStr.startsWith("0") && inputStr.trim().length() > 1) {
            // A leading zero followed by anything but a point collapses to "0": "05" and "00"
            // become "0", while "0.5" is kept.
            if (!inputStr.toString().substring(1, 2).equals(".")) {
                amountEdit.setText(inputStr.substring(0, 1));
            }
        }
        // 光标移到最后
        amountEdit.setSelection(amountEdit.getText().length());

        // The button follows parse success only; the single-limit check waits for the click.
        if (checkAmountInput()) {
            applyButton.setEnabled(true);
        } else {
            applyButton.setEnabled(false);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    /**
     * 校验金额
     */
    private boolean checkAmountInput() {
        // Returns true whenever the text parses to an int amount in fen and stores that amount in
        // amountFen. Empty text returns false and keeps the old amountFen.
        boolean result = false;
        amountInput = amountEdit.getEditableText().toString();
        if (MoneyFormatter.isEmpty(amountInput)) {

        } else {
            try {
                // The typed decimal text is converted to fen exactly, with truncation, so
                // "12.34" becomes 1234.
                amountStr = MoneyFormatter.yuanToFen(amountInput);
                int amountFenTmp = Integer.valueOf(amountStr);
                if (amountFenTmp < minAmountFen) {
                }
                amountFen = amountFenTmp;
                result = true;
            } catch (NumberFormatException e) {
                // Clearing the field reruns onTextChanged with empty text, which disables the
                // button.
                amountEdit.setText("");
            }
        }
        return result;
    }
}
