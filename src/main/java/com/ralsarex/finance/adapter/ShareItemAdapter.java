/*
 * Shows share targets, each row with the item's name and its resource id used as the icon
 * background; a factory wraps the private constructor.
 */
package com.ralsarex.finance.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.jalriro.tools.adapter.BaseListAdapter;
import com.github.jalriro.tools.adapter.ViewHolder;
import com.ralsarex.finance.bean.ShareItemBean;
import com.ralsarex.hjb.R;

import java.util.List;

/**
 * 分享
 */
public class ShareItemAdapter extends BaseListAdapter<ShareItemBean> {

    public static ShareItemAdapter create(Context context, int layoutId,List<ShareItemBean> data) {
        return new ShareItemAdapter(context, layoutId, data);
    }

    private ShareItemAdapter(Context context, int layoutId, List<ShareItemBean> data) {
        super(context, layoutId, data);
    }

    @Override
    protected void bindView(ViewHolder holder, int position) {
        // getRid is passed directly as a drawable resource id for the icon background, so it has
        // to name a real drawable.
        ShareItemBean bean = data.get(position);
        ((TextView) holder.getView(R.id.tv_sharename)).setText(bean
                .getSharename());
        ((ImageView) holder.getView(R.id.iv_shareicon)).setBackgroundResource(bean
                .getRid());
    }
}
