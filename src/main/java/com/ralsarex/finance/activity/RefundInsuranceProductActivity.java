/*
 * Shows a surrender quote for one order and submits it after a confirmation dialog. onCreate takes
 * the order id from the "id" extra and requests the page info. showRefundInfo caches that info in
 * surrenderInfo and fills the bank card row, three amount rows and the comment. submitRefund
 * copies the cached values into the request, so it depends on showRefundInfo having run first.
 */
package com.ralsarex.finance.activity;

import android.os.Bundle;
import android.support.v4.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ralsarex.finance.bean.SurrenderDto;
import com.ralsarex.finance.bean.SurrenderPageInfo;
import com.ralsarex.finance.dialog.TipWithTwoButtonDialog;
import com.ralsarex.finance.format.ColorHelper;
import com.ralsarex.finance.query.FinanceApi;
import com.ralsarex.finance.widget.FramedAttributeListView;
import com.ralsarex.framework.util.MoneyFormatter;
import com.ralsarex.hjb.R;
import com.ralsarex.hjb.VehicleApp;
import com.ralsarex.hjb.pub.ui.activity.VehicleActivity;
import com.ralsarex.hjb.pub.util.ToastUtil;

import java.util.ArrayList;

/**
 * 退保
 */
public class RefundInsuranceProductActivity extends VehicleActivity {

    @Bind(R.id.btn_refund) Button btn_refund;
    @Bind(R.id.tv_comment) TextView tv_comment;
    @Bind(R.id.flv_bank_card_num) FramedAttributeListView flv_bank_card_num;
    @Bind(R.id.flv_refund_info) FramedAttributeListView flv_refund_info;

    private FinanceApi financeApi;
    private String orderId;
    /**
     * Null until showRefundInfo runs; submitRefund treats null as an error and closes the screen.
     */
    private SurrenderPageInfo surrenderInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lc_activity_insurance_refund);

        financeApi = new FinanceApi(this);
        orderId = getIntent().getStringExtra("id");
        // The same order id is the page-info key here and the orderId of the surrender request
        // later.
        loadSurrenderInfo(orderId);
        flv_refund_info.setInnerLinePadding(0);
    }

    private void loadSurrenderInfo(String prdId) {
        financeApi.getSurrenderPageInfo(prdId, new SurrenderPageCallback(this));
    }

    void showRefundInfo(SurrenderPageInfo surrender) {
        this.surrenderInfo = surrender;
        flv_bank_card_num.addItem("银行卡号", MoneyFormatter.formatBankCard(surrender.getBankCard()));
        // Raw list of label/value pairs whose order is the display order: amount, then the fee
        // with both label and value in red, then the credited amount as colored HTML; each amount
        // is formatted and suffixed with 元.
        ArrayList dataList = new ArrayList<>();
        dataList.add(new Pair<>("金额", MoneyFormatter.formatMoney(surrender.getSurrenderAmount()) + "元"));
        dataList.add(new Pair<>(ColorHelper.colorTextWithRes(this,"手续费",R.color.lc_txt_red),
                ColorHelper.colorTextWithRes(this,MoneyFormatter.formatMoney(surrender.getCounterFee()) + "元",R.color.lc_txt_red)));
        dataList.add(new Pair<>("实际到账",
                ColorHelper.fontColorHtml(MoneyFormatter.formatMoney(surrender.getAvailableMoney()) + "元", "#00aaff")));
        flv_refund_info.setDataList(dataList);
        tv_comment.setText(surrender.getLoanLosses());
    }

    @OnClick(R.id.btn_refund)
    public void onButtonClick(View v) {
        TipWithTwoButtonDialog dialog = new TipWithTwoButtonDialog(RefundInsuranceProductActivity.this);
        dialog.setCancelButton("我再想想", null);
        // The cancel button has no listener; the confirm listener receives this activity and the
        // dialog.
        dialog.setConfirmButton("确定退保", new RefundDialogConfirmListener(RefundInsuranceProductActivity.this,dialog));
        dialog.showMessage("您是否确定退保？");
    }

    final void submitRefund() {
        // Reached when showRefundInfo has not run: a toast, then finish, and no request is sent.
        if (surrenderInfo == null) {
            ToastUtil.showToast(RefundInsuranceProductActivity.this, "系统异常,请重试！");
            finish();
            return;
        }
        SurrenderDto surrender = new SurrenderDto();
        surrender.setAvailableMoney(surrenderInfo.getAvailableMoney());
        surrender.setBankCard(surrenderInfo.getBankCard());
        surrender.setCounterFee(surrenderInfo.getCounterFee());
        surrender.setOrderId(orderId);
        surrender.setSurrenderAmount(surrenderInfo.getSurrenderAmount());
        // The account id comes from the app-wide finance account, not from the page info; all the
        // amounts are copied from surrenderInfo.
        surrender.setFinanceAcctId(VehicleApp.getInstance().getFinanceAccount().getAcctId());

        financeApi.requestSurrender(surrender, new SurrenderResultCallback(this));
    }
}
