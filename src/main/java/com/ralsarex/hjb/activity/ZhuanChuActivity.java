/*
 * Outbound-transfer screen where the user picks a bank card, types an amount and confirms it in a
 * verification dialog. onCreate reads the balance and card list from the intent. With no balance
 * it asks FinanceApi for the account info; otherwise it goes straight to initBankInfo, which shows
 * the chosen card and requests the outbound limits. showLimit sets the daily cap, fills the limit
 * and count texts and requests the card's outbound bank data. On apply, checkAmount tests the
 * amount against the balance and the cap before the dialog opens.
 */
package com.ralsarex.hjb.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralsarex.finance.bean.AccountEAcNoInfoDto;
import com.ralsarex.finance.query.FinanceApi;
import com.ralsarex.framework.util.MoneyFormatter;
import com.ralsarex.hjb.R;
import com.ralsarex.hjb.api.BankCardApi;
import com.ralsarex.hjb.bean.HjbBankBean;
import com.ralsarex.hjb.bean.MessageEvent;
import com.ralsarex.hjb.bean.ThirdOutputLimit;
import com.ralsarex.hjb.pub.ui.activity.VehicleActivity;
import com.ralsarex.hjb.pub.util.ImageLoader;
import com.ralsarex.hjb.pub.util.ToastUtil;
import com.ralsarex.hjb.widget.FramedRelativeLayout;
import com.ralsarex.hjb.widget.VerifyCodeDialog;

import java.util.ArrayList;

import de.greenrobot.event.EventBus;

/** 转出——发起转账 */
public class ZhuanChuActivity extends VehicleActivity implements View.OnClickListener {
    // 顶部银行卡布局
    private FramedRelativeLayout bankWrapper;
    // 银行logo
    private ImageView logoView;
    // 顶部说明文字
    private TextView cardInfoView;
    // 银行名称
    private TextView bankNameView;
    // 今日内还可以转出次数
    private TextView remainingCountView;
    // 单笔限额说明
    TextView limitView;
    // 转账金额输入框
    private EditText amountEdit;
    // 申请按钮
    private Button applyButton;
    // 钱包资产
    double totalMoney;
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
    /**
     * Loads the account info when no balance came with the intent; ZhuanChuAccountResponseHandler
     * receives the reply.
     */
    private FinanceApi dialogLoader;
    /**
     * Issues the outbound-limit and bank-data requests. It is created in onCreate, so it exists
     * before initBankInfo or loadLimit can run.
     */
    BankCardApi presenter;

    // 今日可转出额度(分)
    private double maxTurnOutFen = 500_0000;
    // 电子账户信息
    AccountEAcNoInfoDto accountInfo = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // registerSticky delivers the latest sticky event straight away, during this call, so that
        // delivery happens before the intent extras below are read.
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().registerSticky(this);
        dialogLoader = new FinanceApi(this);
        setContentView(R.layout.hjb_zhuanchu);
        presenter = new BankCardApi(this);

        Intent intent = getIntent();
        // A missing extra gives 0, which picks the account-info load below. checkAmount compares
        // this value directly with the amount in fen.
        totalMoney = intent.getDoubleExtra("totalMoney", 0);
        bankList = (ArrayList<HjbBankBean>) intent.getSerializableExtra("bank_list");

        // Views are bound before either branch below because showBank and showLimit write to them.
        initViews();

        if (totalMoney == 0) {
            loadLimit();
        } else {
            initBankInfo();
        }
    }

    private void loadLimit() {
        dialogLoader.getEAcNoInfo(true, new ZhuanChuAccountResponseHandler(this));
    }

    @Override
    public void onEvent(final MessageEvent event) {
        int code = event.code;
        // Only code 501 is handled, and only while no balance is known. The message is parsed as a
        // double, so a non-numeric message throws NumberFormatException.
        switch (code) {
            case 501:
                if (totalMoney == 0) {
                    totalMoney = Double.valueOf(event.message);
                }
                break;
        }
    }

    /**
     * 初始化默认银行卡信息
     */
    final void initBankInfo() {
        // With a list, the first card flagged "Y" becomes current. If no card is flagged, the
        // first card is.
        if (bankList != null && bankList.size() > 0) {
            bankBean = bankList.get(0);
            // 筛选当前银行卡(默认)
            for (HjbBankBean bean : bankList) {
                if ("Y".equals(bean.getDefaultFlag())) {
                    bankBean = bean;
                    break;
                }
            }
            // 更新UI
            showBank(bankBean);
        } else {
            // 单卡
            bankBean = (HjbBankBean) getIntent().getSerializableExtra("BankBean");
            // With neither a list nor a "BankBean" extra, bankBean stays null. loadTurnOutLimit
            // reads bankBean's card number, so it needs a card to be set.
            if (bankBean != null) {
                showBank(bankBean);
            }
        }

        // Outbound limits are requested only after bankBean is settled, because loadTurnOutLimit,
        // called from showLimit, needs the card number.
        presenter.getThirdOutputLimit(new ZhuanChuLimitResponseHandler(this));
    }

    private void loadTurnOutLimit() {
        // Requests the selected card's bank data in the "out" direction;
        // ZhuanChuBankResponseHandler receives the reply.
        presenter.getBank(bankBean.getBankCardNo(), "out", new ZhuanChuBankResponseHandler(this));
    }

    void showLimit(ThirdOutputLimit limit) {
        // The cap is the smaller of getTurnOutMax() and getTurnOutOneMax() minus getHaveMoney().
        // For example, 500000, 2000000 and 1800000 give min(500000, 200000) = 200000, and
        // checkAmount rejects amounts above that.
        maxTurnOutFen = Math.min(limit.getTurnOutMax(), limit.getTurnOutOneMax() - limit.getHaveMoney());
        // 显示日累计限额
        double value2 = limit.getTurnOutOneMax();
        // Html.fromHtml renders the font tag, so only the figure is coloured.
        limitView.setText(Html.fromHtml("日累计小于<font color=\"#fc6e08\">" + MoneyFormatter.formatMoney(value2) + "</font>元 "));

        // 银行的限额
        loadTurnOutLimit();
        // 可以申请几次
        remainingCountView
                .setText(Html.fromHtml("今日还可以转出<font color=\"#fc6e08\">" + (limit.getTurnOutCount() - limit.getHaveCount()) + "</font>次"));
        // The remaining-count text above is getTurnOutCount() minus getHaveCount(), for example 5
        // − 2 = 3. The hint shows the smaller of the balance and getTurnOutMax(): a balance of
        // 300000 against 500000 shows 300000 formatted.
        double limitFen = totalMoney > limit.getTurnOutMax() ? limit.getTurnOutMax() : totalMoney;
        amountEdit.setHint("最多可转出" + MoneyFormatter.formatMoney(limitFen) + "元");
    }

    /**
     * 显示银行卡信息
     */
    private void showBank(HjbBankBean bean) {
        logoView.setImageResource(R.drawable.yinlian);
        ImageLoader.getInstance().displayImage(bean.getLogoImg(), logoView);
        bankNameView.setText(bean.getBankName());
        String bankCardNo = bean.getBankCardNo();
        // Card type "1" gets the deposit-card label; every other value, null included, gets the
        // credit-card label.
        String cardTypeStr = "1".equals(bean.getCardType()) ? getString(R.string.hjb_deposit_card) : getString(R.string.hjb_credit_card);
        String lastFourNum = "";
        // Only numbers longer than four characters get a suffix: "6222021234" gives "1234", while
        // a null or four-character number leaves it empty.
        if (bankCardNo != null && bankCardNo.length() > 4) {
            lastFourNum = bankCardNo.substring(bankCardNo.length() - 4);
        }

        cardInfoView.setText("尾号" + lastFourNum + " " + cardTypeStr);
    }

    private void initViews() {
        super.initTop();
        setTitle("转出");

        bankWrapper = (FramedRelativeLayout) findViewById(R.id.frame__bank_wrapper);
        logoView = (ImageView) findViewById(R.id.iv_icon);
        cardInfoView = (TextView) findViewById(R.id.tv_acount_abstract);
        bankNameView = (TextView) findViewById(R.id.tv_bank_name);
        remainingCountView = (TextView) findViewById(R.id.tv_income_done);
        limitView = (TextView) findViewById(R.id.tv_limit);
        amountEdit = (EditText) findViewById(R.id.et_jine);
        applyButton = (Button) findViewById(R.id.btn_apply);

        // Both listeners route to this activity's onClick, which tells the views apart by
        // reference.
        applyButton.setOnClickListener(this);
        bankWrapper.setOnClickListener(this);

        // 显示顶部右边按钮
        btn_top_right_first.setVisibility(View.VISIBLE);
        btn_top_right_first.setText("转出说明");
        // WRAP_CONTENT sizes the button to its text instead of its layout dimensions.
        btn_top_right_first.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == applyButton) {
            // 申请转出
            if (checkAmount()) {
                // The dialog opens only after a checked amount. Extra "1" is passed as given,
                // ZhuanChuPayPwdListener gets both the activity and the dialog, and the title
                // formats the amountFen that checkAmount has just set.
                VerifyCodeDialog verifyCodeDialog = new VerifyCodeDialog(this);
                verifyCodeDialog.setExtra("1");
                verifyCodeDialog.setVerifyListener(new ZhuanChuPayPwdListener(this, verifyCodeDialog));
                verifyCodeDialog.showWithTitle("从慧驾宝转出" + MoneyFormatter.formatMoney(amountFen) + "元");
            }
        } else if (v == bankWrapper) {
            // 展开银行卡列表
            startActivityForResult(new Intent(ZhuanChuActivity.this, HjbBankListActivity.class), 1);
        } else if (v == btn_top_right_first) {
            // 转出资金说明页面
            Intent intent = new Intent(this, MessageWebActivity.class);
            intent.putExtra("title", "转出说明");
            intent.putExtra("url", "https://finance.example/protocol/outstate.html");
            launch(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 选择银行卡之后
        if (resultCode == RESULT_OK && data != null && data.hasExtra("data")) {
            // Any request code is accepted. A RESULT_OK reply carrying a "data" card replaces
            // bankBean and redraws the card view, and the limit values stay as last loaded.
            bankBean = (HjbBankBean) data.getSerializableExtra("data");
            // 更新UI
            bankNameView.setText(bankBean.getBankName());
            showBank(bankBean);
        }
    }

    /**
     * 校验金额
     */
    private boolean checkAmount() {
        // Returns true only when the amount parses, is positive and is within both the balance and
        // maxTurnOutFen; only then is amountFen updated.
        boolean result = false;
        amountInput = amountEdit.getEditableText().toString();
        if (MoneyFormatter.isEmpty(amountInput)) {
            ToastUtil.showToast(this, "请输入转出金额");
        } else {
            try {
                // The typed decimal text is converted to fen exactly, with truncation, so
                // "12.34" becomes 1234. Values beyond int range throw below.
                amountStr = MoneyFormatter.yuanToFen(amountInput);
                int amountFenTmp = Integer.valueOf(amountStr);
                // A zero or negative amount returns false with no toast.
                if (amountFenTmp <= 0) {
                    return result;
                }
                // The balance is checked before the daily cap. With balance 100000 and cap 200000,
                // an amount of 150000 gets the balance message.
                if (amountFenTmp > totalMoney) {
                    ToastUtil.showToast(this, "转出金额不能超出余额~");
                } else if (amountFenTmp > maxTurnOutFen) {
                    ToastUtil.showToast(this, "不能超出您今日的可转出额度" + MoneyFormatter.formatMoney(maxTurnOutFen) + "元哦~");
                } else {
                    amountFen = amountFenTmp;
                    result = true;
                }
            } catch (NumberFormatException e) {
                // Unparsable text clears the field and returns false without a toast.
                amountEdit.setText("");
            }
        }

        return result;
    }


}
