/*
 * Stores the interest rate body on HjbHomeActivity.interestRate and fills five money views from
 * it. The field is assigned even when the body is null. Later readers such as ZhuanChuCallback,
 * which call interestRate.getAvailableMoney(), then see null.
 */
package com.ralsarex.hjb.activity;

import android.widget.TextView;

import com.ralsarex.framework.net.fgview.HttpResponse;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.ResponseListener;
import com.ralsarex.framework.util.MoneyFormatter;
import com.ralsarex.hjb.bean.HjbInterestRateBean;

class InterestRateResponseHandler extends ResponseListener<HjbInterestRateBean> {

    @Override
    public void onResponseFinished(Request<HjbInterestRateBean> request, HttpResponse<HjbInterestRateBean> httpresponse) {
        if (httpresponse != null) {
            activity.interestRate = httpresponse.getBody();
            if (activity.interestRate != null) {
                Double double1 = activity.interestRate.getLastDaysIncome();
                TextView textview = activity.yesterdayIncomeView;
                String s;
                // Only the last-day income has a null fallback, a fixed text. The other four
                // getters are unboxed directly and must return non-null values.
                if (double1 == null) {
                    s = "\u6682\u65E0\u6536\u76CA ";
                } else {
                    s = MoneyFormatter.formatMoney(double1.doubleValue());
                }
                textview.setText(s);
                activity.moneyView.setText(MoneyFormatter.formatMoney(activity.interestRate.getTotalMoney().doubleValue()));
                // This view uses formatUnitIncome rather than formatMoney and gets a fixed unit
                // suffix appended.
                activity.tenThousandIncomeView.setText((new StringBuilder()).append(MoneyFormatter.formatUnitIncome(activity.interestRate.getLastDayThousandsIncome().doubleValue())).append("\u5143").toString());
                activity.allIncomeView.setText(MoneyFormatter.formatMoney(activity.interestRate.getTotalIncome().doubleValue()));
                activity.accountCanUseView.setText(MoneyFormatter.formatMoney(activity.interestRate.getAvailableMoney().doubleValue()));
            }
        }
    }

    InterestRateResponseHandler(HjbHomeActivity hjbhomeactivity) {
        super();
        activity = hjbhomeactivity;
    }

    final HjbHomeActivity activity;
}
