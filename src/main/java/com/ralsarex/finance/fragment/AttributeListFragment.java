/*
 * List fragment of key-value text pairs: it supplies an AttributeAdapter, draws thin coloured
 * dividers, and lets callers replace the items or set the list's inner line padding.
 */
package com.ralsarex.finance.fragment;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.util.Pair;

import com.github.jalriro.tools.adapter.BaseListAdapter;
import com.ralsarex.hjb.R;

import java.util.ArrayList;

public class AttributeListFragment  extends AbsListFragment {

    private ArrayList<Pair<String, String>> attributes = new ArrayList();

    @Override
    protected BaseListAdapter createAdapter(Context context) {
        return createAttributeAdapter(context);
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        // setDivider takes the divider height from the drawable, and a ColorDrawable has none, so
        // the 1-pixel height is set afterwards.
        ColorDrawable dividerDraw = new ColorDrawable(getResources().getColor(R.color.lc_line));
        lv_list.setDivider(dividerDraw);
        lv_list.setDividerHeight(1);
    }

    /**
     * The cast holds only while createAttributeAdapter returns the adapter in use.
     */
    public void updateAttributes(ArrayList<Pair<String, String>> items) {
        ((AttributeAdapter) getAdapter()).setItems(items);
    }

    /**
     * Needs the view bound; a call before onViewCreated, or after the view is gone, meets a null
     * lv_list.
     */
    public void setInnerLinePadding(int padding) {
        lv_list.setmInnerLinePadding(padding);
    }

    @NonNull
    protected AttributeAdapter createAttributeAdapter(Context context) {
        return AttributeAdapter.create(context);
    }

}
