/*
 * Explains why the user cannot buy a product yet and offers the next step, based on the
 * AccountRiskAssessState passed in the Intent. onCreate fills the text lines and button caption
 * from the face-sign, overdue and enough-level flags. assess branches on the face-sign flag again.
 * It either starts the quiz for the same product or posts the finance-list event, which closes
 * this screen and the other risk screens.
 */
package com.ralsarex.finance.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ralsarex.finance.bean.AccountRiskAssessState;
import com.ralsarex.hjb.R;
import com.ralsarex.hjb.bean.MessageEvent;
import com.ralsarex.hjb.pub.ui.activity.VehicleActivity;

import de.greenrobot.event.EventBus;

public class RiskAssessmentActivity extends VehicleActivity {

    @Bind(R.id.tv_line1)
    TextView tv_line1;
    @Bind(R.id.tv_line2)
    TextView tv_line2;
    @Bind(R.id.tv_line3)
    TextView tv_line3;
    @Bind(R.id.tv_bottom_line)
    TextView tv_bottom_line;
    @Bind(R.id.btn_buy)
    Button btn_buy;

    private AccountRiskAssessState riskState;
    private String productId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.risk_assessment);
        Intent intent = getIntent();
        // The Intent must carry riskState, because both onCreate and assess read it.
        riskState = (AccountRiskAssessState)intent.getSerializableExtra("riskState");
        productId = intent.getStringExtra("id");
        if(riskState.getIsFaceSign().equals("1")){
            // For face-signed accounts with overdue "1", the texts change only when the level is
            // also not enough ("0"). Otherwise the layout's own texts stay.
            if(riskState.getIsOverdue().equals("1")){
                if(riskState.getIsEnoughLevel().equals("0")){
                    tv_line1.setText("您的风险评估等级为“" + riskTypeName(riskState.getRiskLevel()) + "”");
                    tv_line2.setText("无法购买该理财产品");
                    btn_buy.setText("重新评测");
                    tv_bottom_line.setVisibility(View.GONE);
                }
            }else if(riskState.getIsOverdue().equals("0")){
                tv_line1.setText("您的风险等级评估已过期");
                tv_line2.setText("需重新进行评测");
                btn_buy.setText("重新评测");
                tv_bottom_line.setVisibility(View.GONE);
            }
        }else if(riskState.getIsFaceSign().equals("0")){
            tv_line1.setText("首次购买示例机构理财");
            tv_line2.setText("需前往示例机构柜面");
            tv_line3.setText("进行风险等级评估");
            tv_bottom_line.setVisibility(View.VISIBLE);
            btn_buy.setText("查看其它理财产品");
        }


    }

    @OnClick(R.id.btn_buy)
    public void assess(View v){
        if(riskState.getIsFaceSign().equals("1")){
            Intent intent = new Intent(this,RiskAssessQuizActivity.class);
            intent.putExtra("id",productId);
            startActivity(intent);
            finish();
        }else if(riskState.getIsFaceSign().equals("0")){
            // Each risk screen's onEvent finishes on this code.
            EventBus.getDefault().post(new MessageEvent(MessageEvent.MAINACTIVITY_SHOW_FINANCE_LIST, ""));
            finish();
        }
    }

    /**
     * Uses the same code-to-label table as RiskAssessResultActivity; unknown codes give an empty
     * string.
     */
    private String riskTypeName(String s){
        String s2 = new String();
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
        if(MessageEvent.MAINACTIVITY_SHOW_FINANCE_LIST == event.code){
            finish();
        }else if(9001 == event.code){
            finish();
        }
    }
}
