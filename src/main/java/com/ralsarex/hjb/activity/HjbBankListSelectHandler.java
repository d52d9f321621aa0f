/*
 * After the select request finishes, marks the chosen card in the adapter. Unless the screen was
 * opened from MyPaySettingActivity, it also returns the card as the "data" extra with RESULT_OK
 * and closes the screen.
 */
package com.ralsarex.hjb.activity;

import android.app.Activity;
import android.content.Intent;

import com.ralsarex.framework.net.fgview.HttpResponse;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.ResponseListener;
import com.ralsarex.hjb.bean.HjbBankBean;

/**
 *	银行卡请求成功后的回调，非设置页进入时返回所选银行卡。
 * 
 */
class HjbBankListSelectHandler extends ResponseListener<String> {
	
	final HjbBankListActivity activity;
	
    final int position;
    
    final HjbBankBean bankBean;
    
    HjbBankListSelectHandler(HjbBankListActivity activity, int position, HjbBankBean bankBean) {
        this.activity = activity;
        this.position = position;
        this.bankBean = bankBean;
    }
    
    @Override
	public void onResponseFinished(Request<String> request,
			HttpResponse<String> response) {
        // The adapter gets the position minus one; for example, a position of 3 marks adapter row
        // 2.
        activity.adapter.setSelectedPosition(position - 1);
        // from is compared with the settings screen's simple class name. A null from also counts
        // as not matching, so the card is returned.
        if(! MyPaySettingActivity.class.getSimpleName().equals(activity.from)) {
            Intent intent = new Intent();
            intent.putExtra("data", bankBean);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
	}
}
