/*
 * Shows the name and ID number of the finance account held by the app singleton, and shows or
 * hides llController by its auth flag. If no account is stored, the views keep their layout
 * contents.
 */
package com.ralsarex.finance.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralsarex.finance.bean.FinanceAccountDto;
import com.ralsarex.hjb.R;
import com.ralsarex.hjb.VehicleApp;
import com.ralsarex.hjb.pub.ui.activity.VehicleActivity;

public class RealNameDisplayActivity extends VehicleActivity {

    @Bind(R.id.tv_username) TextView tvRealnamedisplay;

    @Bind(R.id.tv_name) TextView tvName;
    @Bind(R.id.tv_personid) TextView tvPersonid;
    @Bind(R.id.ll_controller) LinearLayout llController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_name_display);
        ButterKnife.bind(this);
        setTitle(getResources().getString(R.string.realname_authentication));
        FinanceAccountDto acc = VehicleApp.getInstance().getFinanceAccount();
        if (acc != null) {
            // A null name or ID becomes an empty string, so each TextView is always given a
            // String.
            String name = acc.getAcctName() == null ? "" : acc.getAcctName();
            String idCardNum = acc.getIdNo() == null ? "" : acc.getIdNo();
            tvName.setText(name);
            tvPersonid.setText(idCardNum);
            // Only the exact string "0" hides llController; any other value, including null, shows
            // it, and calling equals on the literal avoids a NullPointerException.
            if ("0".equals(acc.getIsAuth())) {
                llController.setVisibility(View.GONE);
            } else {
                llController.setVisibility(View.VISIBLE);
            }
        }
    }
}
