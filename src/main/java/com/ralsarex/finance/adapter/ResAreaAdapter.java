/*
 * Shows area or sort choices, each row with a name and a check mark on the selected item. The mode
 * given at construction decides which shared index in AppConfig marks the selection, so moving the
 * check depends on that index changing before rows are rebound.
 */
package com.ralsarex.finance.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.github.jalriro.tools.adapter.BaseListAdapter;
import com.github.jalriro.tools.adapter.ViewHolder;
import com.ralsarex.finance.bean.ResArea;
import com.ralsarex.hjb.R;
import com.ralsarex.hjb.config.AppConfig;

import java.util.List;

/**
 * 区域列表适配器，选中项显示勾选图标
 */
public class ResAreaAdapter extends BaseListAdapter<ResArea> {
    public static final int MODE_FIRST = 1;

    public static final int MODE_SECOND = 2;

    /**
     * Fixed at construction; a value other than MODE_FIRST or MODE_SECOND leaves the check icon's
     * visibility untouched.
     */
    private int chooseMode;

    public ResAreaAdapter(Context context, int layoutId, List<ResArea> data,
            int mode) {
        super(context, layoutId, data);
        chooseMode = mode;
    }

    @Override
    protected void bindView(ViewHolder holder, int position) {
        ResArea bean = data.get(position);
        ImageView img = (ImageView) holder.getView(R.id.iv_choose);
        if (chooseMode == MODE_FIRST) {
            // Compares against the shared currentTabIndex, e.g. index 2 checks only the third row.
            if (AppConfig.currentTabIndex == position) {
                img.setVisibility(View.VISIBLE);
            } else {
                img.setVisibility(View.GONE);
            }
        } else if (chooseMode == MODE_SECOND) {
            // Sort mode reads the separate selectedSortIndex, so the two modes track their choices
            // independently.
            if (AppConfig.selectedSortIndex == position) {
                img.setVisibility(View.VISIBLE);
            } else {
                img.setVisibility(View.GONE);
            }
        }

        holder.setText(R.id.tv_location, bean.getAreaName());
    }

}
