/*
 * A fragment for the "more" tab, with a user header and rows for real-name setup, bank card,
 * phone, about and password management. onCreate registers the fragment on the default EventBus.
 * onCreateView inflates activity_tab_more and routes the clicks of the header and the five rows to
 * this fragment. Its onClick switch has only a default branch, so every click returns without
 * doing anything.
 */
package com.ralsarex.finance.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.ralsarex.hjb.R;
import com.ralsarex.hjb.pub.ui.activity.VehicleFragment;
import com.ralsarex.hjb.pub.widget.RoundImageView;

import de.greenrobot.event.EventBus;

public class HomeTab4Activity extends VehicleFragment implements View.OnClickListener {
    @Bind(R.id.roundimageview)
    RoundImageView roundimageview;
    @Bind(R.id.rl_topuser)
    RelativeLayout rlTopuser;
    @Bind(R.id.ll_realnameinit)
    LinearLayout llRealnameinit;
    @Bind(R.id.ll_bankcard)
    LinearLayout llBankcard;
    @Bind(R.id.ll_tel)
    LinearLayout llTel;
    @Bind(R.id.ll_aboutus)
    LinearLayout llAboutus;
    @Bind(R.id.ll_pwdmanage)
    LinearLayout llPwdmanage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens once per fragment instance, in onCreate and not in onCreateView, so
        // re-creating the view does not register it again.
        EventBus.getDefault().register(this);
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup parent, Bundle savedInstanceState) {
        View fragView = inflater.inflate(R.layout.activity_tab_more, parent, false);

        // The listeners are set on the bound fields, not on views looked up from fragView, so
        // those fields must already hold views at this point.
        rlTopuser.setOnClickListener(this);
        llRealnameinit.setOnClickListener(this);
        llBankcard.setOnClickListener(this);
        llTel.setOnClickListener(this);
        llAboutus.setOnClickListener(this);
        llPwdmanage.setOnClickListener(this);
        return fragView ;
    }

    @Override
    public void onClick(View v) {
        // No case matches any id yet, so new row actions need their own case labels.
        switch (v.getId()) {
            default:
                return;
        }
    }
}
