/*
 * Turns a banner tap on the home screen into a share-info fetch, whose callback opens that
 * banner's page.
 */
package com.ralsarex.hjb.activity;

import com.ralsarex.hjb.adapter.PhotoAdapter;
import com.ralsarex.hjb.api.HjbDateInterface;

class HomeBannerClickListener implements PhotoAdapter.OnImageClickListener {

    final HjbHomeActivity activity;

    HomeBannerClickListener(HjbHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onImageClick(int position) {
        // Taps are ignored until the home activity's activities list is loaded, because
        // ActivityUrlCallback indexes that list by position.
        if (activity.activities != null) {
            HjbDateInterface.getInstance().fetchShareInfo(activity, new ActivityUrlCallback(this, position));
        }
    }

}
