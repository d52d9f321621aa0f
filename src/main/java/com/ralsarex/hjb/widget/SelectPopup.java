/*
 * Drop-down list popup anchored below a view. The Activity constructor inflates its own layout
 * with a list and a dimmed area and sets ownsContentView; the View constructor wraps a
 * caller-supplied view and leaves the list, dim view and activity null. initPopup builds a new
 * PopupWindow each time the content view is set. In the owned mode, showAtAnchor builds a fresh
 * adapter from items on each show, so setItems and setOnItemSelectListener should be called before
 * showing. Row text comes from the listener's onItemBind, and the row equal to selectedIndex gets
 * the right-hand marker.
 */
package com.ralsarex.hjb.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralsarex.framework.dialog.ArrayListAdapter;
import com.github.jalriro.log.Logger;
import com.ralsarex.hjb.R;

import java.util.ArrayList;

/**
 * 下拉选择窗口<br>
 * 
 * 
 * @param <T>
 */
public class SelectPopup<T> implements View.OnClickListener {
    /**
     * Animation length in milliseconds, applied on every show.
     */
    private static final long ANIMATION_DURATION = 200;

    /**
     * Vertical offset below the anchor used by the overloads that take no height.
     */
    private static final int DEFAULT_OFFSET = 10;
    /** 边缘距离 */
    private static final int DEFAULT_MARGIN = 10;

    private Activity activity;
    private View contentView;
    PopupWindow popupWindow;
    private LinearLayout popupContainer;
    private View dimView;
    private ListView listView;
    /**
     * Defaults to 0, so the first row shows the marker until this is set.
     */
    private int selectedIndex;
    /**
     * Handed to the adapter on each show; only the owned-layout mode uses it.
     */
    ArrayList<T> items;
    private int[] location;
    private Animation animation;
    OnItemSelectListener<T> listener;

    private ItemAdapter adapter;
    /** 此Popup是否拥有当前ContentView */
    private boolean ownsContentView = false;

    public SelectPopup(Activity activity) {
        this.activity = activity;
        contentView = View.inflate(activity, R.layout.common_lcpopwin, null);
        listView = (ListView) contentView.findViewById(R.id.lv_pop);
        dimView = contentView.findViewById(R.id.v_other);
        ownsContentView = true;

        listView.setOnItemClickListener(new PopupItemClickListener(this));

        initPopup();
    }

    /**
     * The list, dim view and adapter stay null here, so show only animates this view and
     * setSelectedIndex just stores the index.
     */
    public SelectPopup(View contentView) {
        this.contentView = contentView;
        initPopup();
    }

    /**
     * Builds a new PopupWindow for the view. ownsContentView is not changed, so a popup made from
     * an Activity still sets up its inflated list when shown.
     */
    public void setContentView(View contentView) {
        this.contentView = contentView;
        initPopup();
    }

    public void setItems(ArrayList<T> items) {
        this.items = items;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        // The adapter exists only after the first show in the owned mode.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private void initPopup() {
        location = new int[2];

        // The popup takes its size from the view's layout params. A view inflated with a null root
        // has none, so it gets MATCH_PARENT in both directions.
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        }

        // Focusable, so the popup takes key and touch focus while shown.
        popupWindow = new PopupWindow(contentView, params.width, params.height, true);

        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        // The default animation slides the content down from one own-height above into place.
        animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.f,
                Animation.RELATIVE_TO_SELF, 0.f, Animation.RELATIVE_TO_SELF, -1.f,
                Animation.RELATIVE_TO_SELF, 0.f);
    }

    public void showAtAnchor(View parent, int relativeHeight, Animation animation) {
        // A new adapter on every show picks up the current items and selectedIndex; the dim area
        // dismisses through onClick.
        if (ownsContentView) {
            dimView.setOnClickListener(this);
            adapter = new ItemAdapter(activity);
            adapter.setItems(items);
            listView.setAdapter(adapter);
        }
        // The window position is only used for the log line below.
        parent.getLocationInWindow(location);

        Logger.error("lcp--win", "location[0]:" + location[0]
                + ", location[1]+relativeHeight:" + (location[1] + relativeHeight)
                + " parentView:" + parent.getClass().getName());
        popupWindow.showAsDropDown(parent, 0, relativeHeight);
        // A non-null animation replaces the stored one, and later shows with null reuse it.
        if (animation != null) {
            this.animation = animation;
        }

        this.animation.setDuration(ANIMATION_DURATION);

        // In the owned mode only the list slides, while the dim area appears in place.
        if (ownsContentView) {
            listView.startAnimation(this.animation);
        } else {
            contentView.startAnimation(this.animation);
        }

        // The dismiss listener is registered again on every show.
        popupWindow.setOnDismissListener(new PopupDismissListener(this));
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    public void showAtAnchor(View parent, Animation animation) {
        showAtAnchor(parent, DEFAULT_OFFSET, animation);
    }

    public void show(View parent) {
        showAtAnchor(parent, null);
    }

    public void setOnItemSelectListener(OnItemSelectListener<T> listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Only the dim view is routed here; other ids are ignored.
        switch (v.getId()) {
        case R.id.v_other: // 点击其他区域关闭窗口
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            break;
        default:
            break;
        }
    }

    /**
     * 回调接口，在item选中或者关闭后被调用
     * 
     * @param <T>
     */
    public interface OnItemSelectListener<T> {
        /**
         * 在每个item初始化后调用此方法，可以在此方法里设置每个item的显示文字
         * 
         * @param tv
         * @param t
         */
        public void onItemBind(TextView tv, T t);

        public void onItemSelected(int index, T t);

        public void onDismiss();
    }

    /**
     * Inner adapter that reads the outer activity, selectedIndex and listener on every bind.
     */
    class ItemAdapter extends ArrayListAdapter<T> {

        public ItemAdapter(Activity activity) {
            super(activity);
        }

        public ItemAdapter(Activity activity, ListView listView) {
            super(activity, listView);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are reused when possible, so every visibility below is set on both branches.
            if (convertView == null) {
                convertView = LayoutInflater.from(activity).inflate(
                        R.layout.hjb_item_typeitemselect, parent, false);
            }
            TextView nameV = (TextView) convertView.findViewById(R.id.tv_name);
            ImageView rightV = (ImageView) convertView.findViewById(R.id.iv_right);
            View bottomV = convertView.findViewById(R.id.v_bottom);

            if (position == selectedIndex) {
                rightV.setVisibility(View.VISIBLE);
            } else {
                rightV.setVisibility(View.INVISIBLE);
            }

            // The last row hides its bottom divider.
            if (position == getCount() - 1) {
                bottomV.setVisibility(View.INVISIBLE);
            } else {
                bottomV.setVisibility(View.VISIBLE);
            }
            T t = getItem(position);
            // Without a listener, rows keep the layout's default text.
            if (listener != null) {
                listener.onItemBind(nameV, t);
            }

            return convertView;
        }
    }
}
