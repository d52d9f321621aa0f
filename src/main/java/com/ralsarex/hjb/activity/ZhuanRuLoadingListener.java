/*
 * Prepares a NetClient before a request by showing a loading tip through the activity's shared
 * action handler.
 */
package com.ralsarex.hjb.activity;

import com.ralsarex.framework.net.fgview.NetClient;
import com.ralsarex.hjb.R;
import com.ralsarex.hjb.api.HjbDateInterface;

class ZhuanRuLoadingListener
  implements HjbDateInterface.ClientConfigurer
{
  final ZhuanRuActivity activity;

  ZhuanRuLoadingListener(ZhuanRuActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void configure(NetClient client) {
    if (this.activity.actionHandler == null) {
      // The action handler is created once, as an inner instance of the first client passed in,
      // and reused after that.
      this.activity.actionHandler = client.new ActionHandler();
    }
    // The isLoading check stops a second loading tip from being shown over one that is already
    // showing.
    if (!this.activity.actionHandler.isLoading())
      this.activity.actionHandler.onBeforeGainAction(this.activity.getString(R.string.frame_tip_loading_date));
  }
}
