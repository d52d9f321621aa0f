/*
 * Shows the outcome of a finished risk quiz and decides where the user goes next. onCreate reads
 * the assessment result and product id from the Intent and asks FinanceApi for the account's risk
 * state through RiskStateCallback. complete branches on that state: it either requests the product
 * detail or hands off to RiskAssessmentActivity. reassess restarts the quiz for the same product.
 */
package com.ralsarex.finance.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ralsarex.finance.bean.AccountRiskAssessState;
import com.ralsarex.finance.bean.RiskLevelAssessResult;
import com.ralsarex.finance.query.FinanceApi;
import com.ralsarex.hjb.R;
import com.ralsarex.hjb.bean.MessageEvent;
import com.ralsarex.hjb.pub.ui.activity.VehicleActivity;

public class RiskAssessResultActivity extends VehicleActivity {
    @Bind(R.id.tv_type)
    TextView tv_type;
    @Bind(R.id.tv_reassess)
    TextView tv_reassess;
    @Bind(R.id.btn_complete)
    Button btn_complete;
    private RiskLevelAssessResult assessResult;
    /**
     * complete does nothing while this is null.
     */
    AccountRiskAssessState riskState;
    private FinanceApi financeApi;
    String productId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.risk_assess_result);
        Intent intent = getIntent();
        assessResult = (RiskLevelAssessResult)intent.getSerializableExtra("result");
        productId = intent.getStringExtra("id");
        financeApi = new FinanceApi(this);
        financeApi.getRiskAssessState(assessResult.getFixIncomeChannel(), assessResult.getFundChannel(),
                assessResult.getPrdType(), productId, new RiskStateCallback(this));
        tv_reassess.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    @OnClick(R.id.tv_reassess)
    public void reassess(View v){
        // The result screen finishes, so back navigation skips it.
        launch(new Intent(this, RiskAssessQuizActivity.class).putExtra("id", productId));
        finish();
    }

    @OnClick(R.id.btn_complete)
    public void complete(View v){
        if(riskState == null){
            return;
        }
        // Only "1" and "0" are handled; any other value makes the tap do nothing.
        if(riskState.getIsEnoughLevel().equals("1")){
            financeApi.getProductDetail(productId, new RiskResultProductDetailCallback(this));
        }else if(riskState.getIsEnoughLevel().equals("0")){
            Intent intent = new Intent(this,RiskAssessmentActivity.class);
            // The state object goes along so RiskAssessmentActivity can choose its texts from it.
            intent.putExtra("riskState",riskState);
            intent.putExtra("id",productId);
            launch(intent);
            finish();
        }
    }

    final String riskTypeName(String s){
        String s2 = new String();
        // Maps codes 01, 02, 04, 06 and 07 to their risk-type labels; any other code gives an
        // empty string.
        if (s.equals("01")){
            s2 = "谨慎型";
        }else if (s.equals("02")){
            s2 = "稳健型";
        }else if (s.equals("04")){
            s2 = "平衡型";
        }else if (s.equals("06")){
            s2 = "进取型";
        }else if (s.equals("07")){
            s2 = "激进型";
        }

        return s2;
    }

    @Override
    public void onEvent(MessageEvent event) {
        super.onEvent(event);
        // Finishes on the finance-list event, which RiskAssessmentActivity posts, or on code 9001.
        if(MessageEvent.MAINACTIVITY_SHOW_FINANCE_LIST == event.code){
            finish();
        }else if(9001 == event.code){
            finish();
        }
    }
}
