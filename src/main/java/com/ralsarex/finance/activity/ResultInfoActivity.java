/*
 * Shows a result screen whose title, message and button behaviour come from the launching Intent,
 * plus an optional list of label/value pairs. The pairs travel through the static attrList rather
 * than the Intent: a caller sets it before the screen starts, onCreate reads it and onDestroy
 * clears it.
 */
package com.ralsarex.finance.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.Pair;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;

import com.ralsarex.finance.widget.FramedAttributeListView;
import com.ralsarex.hjb.R;
import com.ralsarex.hjb.pub.ui.activity.VehicleActivity;

import java.util.ArrayList;

public class ResultInfoActivity extends VehicleActivity{

    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_RESULT_INFO = "result_info";
    public static final String EXTRA_CLICK_TO = "click_to";

    /**
     * Because this is static, every instance shares it, and destroying any instance clears it for
     * all of them.
     */
    public static ArrayList<Pair<CharSequence, CharSequence>> attrList;

    @Bind(R.id.tv_info)
    TextView tv_info;
    @Bind(R.id.flv_attr)
    FramedAttributeListView flv_attr;
    @Bind(R.id.btn_apply)
    Button btn_apply;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_pwd_result);

        Intent intent = getIntent();
        setTitle(intent.getStringExtra(EXTRA_TITLE));
        tv_info.setText(intent.getStringExtra(EXTRA_RESULT_INFO));
        // The listener receives the launching Intent as well as the activity.
        btn_apply.setOnClickListener(new ResultClickListener(this,intent));

        if(attrList != null){
            flv_attr.setValueRight(true);
            flv_attr.setDataList(attrList);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        attrList = null;
    }
}
