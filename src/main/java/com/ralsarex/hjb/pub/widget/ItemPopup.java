/*
 * Shows a drop-down PopupWindow under a given view, using either its own list layout filled from
 * items or a view the caller supplies. The constructor or setAnchorView builds the window and the
 * default slide-down animation. showBelow then binds the adapter (own layout only), shows the
 * window, plays the animation and hooks up dismissal. Rows are drawn and clicks reported through
 * ItemPopupCallback, whose methods are called from the adapter, ItemPopupClickListener and
 * ItemPopupDismissListener.
 */
package com.ralsarex.hjb.pub.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralsarex.framework.dialog.ArrayListAdapter;
import com.github.jalriro.log.Logger;
import com.ralsarex.hjb.R;

import java.util.ArrayList;

/**
 * 下拉选择弹窗
 * 
 * @param <T>
 *            这个PopupWindow所使用的item类型
 */
public class ItemPopup<T> implements View.OnClickListener {
    private static final int DEFAULT_Y_OFFSET = 10;
    private static final int DEFAULT_OFFSET = 10;
    private static final long ITEM_POPUP_DURATION = 200;

    /**
     * Package-visible so that ItemPopupClickListener can dismiss it after an item click.
     */
    PopupWindow popupWindow;
    private View anchorView;
    /**
     * True only for the built-in layout. It decides whether showBelow fills listView, and whether
     * the list or the whole anchor view is animated.
     */
    private boolean ownsContentView = false;
    private ListView listView;
    private ArrayList<T> items;
    private View otherView;
    private int[] location;
    private Animation animation;
    private Activity activity;
    private LinearLayout container;
    /**
     * Read at bind, click and dismiss time, so a callback set after showing still takes effect.
     */
    ItemPopupCallback<T> callback;

    /**
     * 通过ItemPopup中自带的布局实例化。
     * 
     * @param activity
     */
    public ItemPopup(Activity activity) {
        this.activity = activity;
        this.anchorView = View.inflate(activity, R.layout.common_lcpopwin, null);
        this.listView = (ListView) this.anchorView.findViewById(R.id.lv_pop);
        this.otherView = this.anchorView.findViewById(R.id.v_other);
        ownsContentView = true;
        initPopupWindow();
    }

    /**
     * 手动指定一个ContentView。
     * 
     * @param anchorView
     */
    public ItemPopup(View anchorView) {
        // ownsContentView stays false here, so listView and otherView are never used for a
        // caller's view.
        this.anchorView = anchorView;
        initPopupWindow();
    }

    /**
     * 设置弹出层的ContentView
     * 
     * @param anchorView
     */
    public void setAnchorView(View anchorView) {
        // Builds a new PopupWindow and resets the animation to the default slide.
        this.anchorView = anchorView;
        initPopupWindow();
    }

    /**
     * 设置弹出层的数据
     * 
     * @param items
     */
    public void setItems(ArrayList<T> items) {
        this.items = items;
    }

    private void initPopupWindow() {
        location = new int[2];
        // The window size comes from the view's own layout params. A view that is not yet attached
        // has none, so both sides fall back to MATCH_PARENT.
        ViewGroup.LayoutParams params = this.anchorView.getLayoutParams();
        if (null == params) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        }
        popupWindow = new PopupWindow(this.anchorView, params.width,
                params.height);
        ColorDrawable dw = new ColorDrawable(0);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setOutsideTouchable(true);
        // Slides in from one full height of its own above (Y goes from -1 to 0, relative to
        // itself) down to its resting place, with no sideways movement.
        animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1,
                Animation.RELATIVE_TO_SELF, 0);
    }

    /**
     * 在父View下方指定高度弹出
     * 
     * @param parentView
     * @param relativeHeight
     *            距离parentView下方的高度
     * @param customAnimation
     *            自定义动画，为null时使用默认动画
     */
    public void showBelow(View parentView, int relativeHeight,
            Animation customAnimation) {
        if (ownsContentView) {
            this.otherView.setOnClickListener(this);
            // A new adapter is made on every show, so items set since the last show are picked up.
            ItemPopupAdapter adapter = new ItemPopupAdapter(activity);
            adapter.setItems(items);
            listView.setAdapter(adapter);
        }
        parentView.getLocationInWindow(location);
        Logger.error("lcp--win", "location[0]:" + location[0]
                + ", location[1]+relativeHeight:"
                + (location[1] + relativeHeight) + " parentView:"
                + parentView.getClass().getName());
        // Anchored at the parent's bottom-left corner and shifted down by relativeHeight pixels.
        popupWindow.showAsDropDown(parentView, 0, relativeHeight);

        if (null != customAnimation) {
            // The custom animation replaces the stored one, so later shows that pass null reuse it
            // instead of the default slide.
            this.animation = customAnimation;
        }
        animation.setDuration(ITEM_POPUP_DURATION);

        if (ownsContentView) {
            this.listView.startAnimation(animation);
        } else {
            this.anchorView.startAnimation(animation);
        }

        // Set on each show, so that dismissal reaches onDismissed on the callback.
        popupWindow.setOnDismissListener(new ItemPopupDismissListener<T>(this));
    }

    /**
     * 获取当前弹窗对象
     * 
     * @return
     */
    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    /**
     * 在父View下方以默认高度弹出
     * 
     * @param parentView
     * @param animation
     *            自定义动画，为null时使用默认动画
     */
    public void showBelowWithAnimation(View parentView, Animation animation) {
        showBelow(parentView, DEFAULT_Y_OFFSET, animation);
    }

    /**
     * 以默认高度和默认动画弹出
     * 
     * @param parentView
     */
    public void showBelowDefault(View parentView) {
        showBelowWithAnimation(parentView, null);
    }

    public void setCallback(ItemPopupCallback<T> callback) {
        this.callback = callback;
    }

    public static interface ItemPopupCallback<T> {
        /**
         * 与adpter#getView类似，当PopupWindow显示时，需要给TextView填充内容时，会调用此方法
         * 
         * @param itemTV
         *            填充TextView的文本
         * @param item
         *            itemTV所对应的T
         */
        void onItemBound(TextView itemTV, T item);

        /**
         * 当PopupWindow的某一项被点击时
         * 
         * @param item
         *            被点击的item
         */
        void onItemClicked(T item);

        /**
         * 当PopupWindow被关闭时
         */
        void onDismissed();
    }

    /**
     * Builds each row from common_item_lcpopwin. The root of that layout must be a TextView,
     * because getView casts to it.
     */
    class ItemPopupAdapter extends ArrayListAdapter<T> {

        public ItemPopupAdapter(Activity activity) {
            super(activity);
        }

        public ItemPopupAdapter(Activity activity, ListView listView) {
            super(activity, listView);
        }

        @SuppressWarnings("unchecked")
        @Override
        public View getView(int position, View view, ViewGroup parent) {
            if (null == view) {
                view = View.inflate(activity, R.layout.common_item_lcpopwin,
                        null);
            }
            TextView itemTV = (TextView) view;
            T item = (T) getItem(position);
            if (ItemPopup.this.callback != null) {
                ItemPopup.this.callback.onItemBound(itemTV, item);
            }
            // A new listener is made on each bind and carries the current position, so a recycled
            // row reports the item it now shows.
            view.setOnClickListener(new ItemPopupClickListener<T>(this,
                    position));
            return view;
        }

        /**
         * Gives package classes such as ItemPopupClickListener access to the enclosing popup.
         */
        ItemPopup<T> getOuter() {
            return ItemPopup.this;
        }
    }

    @Override
    public void onClick(View v) {
        // Only the v_other area closes the popup; it is wired up in showBelow for the built-in
        // layout. Other ids are ignored.
        switch (v.getId()) {
        case R.id.v_other:
            if (this.popupWindow.isShowing())
                this.popupWindow.dismiss();
            break;

        default:
            break;
        }
    }
}
