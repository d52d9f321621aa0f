/*
 * Bottom dialog listing protocol links. Callers queue ProtocolItem entries with addItem or
 * addItems. show() inflates the layout through onCreate on first use, then builds one full-width
 * text button per item plus a final cancel button. It also pins the window to the bottom at screen
 * width. Item buttons close the dialog and open the item's page through ProtocolItemClickListener,
 * and the cancel button closes it through DismissClickListener.
 */
package com.ralsarex.finance.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsarex.framework.util.ScreenUtils;
import com.ralsarex.hjb.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取协议弹框类
 */
public class ProtocolDialog extends Dialog {


    /**
     * Items accumulate across calls and nothing removes them, so adding the same item twice yields
     * two buttons.
     */
    private List<ProtocolItem> items = new ArrayList<>();
    private LinearLayout container;


    public ProtocolDialog(Context context) {
        this(context, R.style.call_dialog);
    }

    public ProtocolDialog(Context context, int themeResId) {
        super(context, R.style.call_dialog);
        this.setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent; setContentView then gives it the dialog window's layout
        // parameters.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_webprotocol, null);
        container = view.findViewById(R.id.ll_container);
        this.setContentView(view);
    }


    public void addItems(List<ProtocolItem> items) {

        this.items.addAll(items);
    }

    public void addItem(ProtocolItem item) {
        this.items.add(item);
    }

    @Override
    public void show() {
        // super.show() must come first: on the first show it triggers onCreate, which assigns the
        // container that populateButtons fills.
        super.show();
        // Buttons are rebuilt on every show, so items added between shows appear the next time.
        populateButtons();
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        // Applied on every show, replacing the theme's window width and position with full screen
        // width in pixels, docked at the bottom.
        params.width = ScreenUtils.getScreenWidth(getContext());
        params.gravity = Gravity.BOTTOM;
        this.getWindow().setAttributes(params);
    }


    private void populateButtons() {

        // Converted from dp to whole pixels with the current display metrics: at density 2.0, 40
        // dp becomes 80 px and 15 dp becomes 30 px.
        int buttonHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getContext().getResources().getDisplayMetrics());
        int marginTop = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getContext().getResources().getDisplayMetrics());
        int fontSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 6, getContext().getResources().getDisplayMetrics());


        TextView button;
        // Clears buttons from any earlier show, so repeated shows do not stack duplicates.
        container.removeAllViews();
        // One LayoutParams instance is shared by every button, so all get the same height,
        // centering and top margin.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, buttonHeight);
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.topMargin = marginTop;
        for (ProtocolItem item : items) {
            button = new TextView(getContext());
            button.setLayoutParams(layoutParams);
            button.setBackgroundResource(R.drawable.wb_selector_call_btn);
            button.setTextColor(getContext().getResources().getColor(R.color.wb_detail_name));
            button.setTextSize(fontSize);
            button.setGravity(Gravity.CENTER);
            button.setText(item.getTitle());

            // Each listener holds its own item, so a click opens that item's page.
            button.setOnClickListener(new ProtocolItemClickListener(this, item));


            container.addView(button);
        }


        // The cancel button is always appended last; with no items, the dialog shows only this
        // button.
        button = new TextView(getContext());
        button.setLayoutParams(layoutParams);
        button.setBackgroundResource(R.drawable.wb_selector_call_btn);
        button.setTextColor(getContext().getResources().getColor(R.color.wb_detail_name));
        button.setTextSize(fontSize);
        button.setGravity(Gravity.CENTER);
        button.setText("取消");
        button.setOnClickListener(new DismissClickListener(this));
        container.addView(button);
    }


    /**
     * The title is the button label; url and showHtmlTitle are passed as extras to
     * MessageWebActivity when the button is tapped.
     */
    public static class ProtocolItem {
        private String title;
        private String url;
        private boolean showHtmlTitle;

        public ProtocolItem(String title, String url, boolean showHtmlTitle) {
            this.title = title;
            this.url = url;
            this.showHtmlTitle = showHtmlTitle;
        }

        /**
         * Leaves showHtmlTitle at its default of false.
         */
        public ProtocolItem(String title, String url) {
            this.title = title;
            this.url = url;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public boolean isShowHtmlTitle() {
            return showHtmlTitle;
        }

        public void setShowHtmlTitle(boolean showHtmlTitle) {
            this.showHtmlTitle = showHtmlTitle;
        }
    }

}
