/*
 * List adapter that shows string name/value pairs, binding each pair's first into tv_name and its
 * second into tv_value of the lc_item_attribute row.
 */
package com.ralsarex.finance.fragment;

import android.content.Context;
import android.support.v4.util.Pair;
import android.widget.TextView;

import com.github.jalriro.tools.adapter.BaseListAdapter;
import com.github.jalriro.tools.adapter.ViewHolder;
import com.ralsarex.hjb.R;

import java.util.List;

class AttributeAdapter extends BaseListAdapter<Pair<String, String>> {

    private AttributeAdapter(Context context, int layoutId, List<Pair<String, String>> items) {
        super(context, layoutId, items);
    }

    /**
     * The constructor is private, so this is the only way to build one, and it starts with a null
     * item list.
     */
    public static AttributeAdapter create(Context context) {
        return new AttributeAdapter(context, R.layout.lc_item_attribute, null);
    }

    @Override
    protected void bindView(ViewHolder holder, int position) {
        Pair pair = (Pair)this.data.get(position);
        ((TextView)holder.getView(R.id.tv_name)).setText((CharSequence)pair.first);
        ((TextView)holder.getView(R.id.tv_value)).setText((CharSequence)pair.second);
    }
}
