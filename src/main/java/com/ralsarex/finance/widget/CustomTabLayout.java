/*
 * Horizontal row of equal-width tabs inflated from lc_tab_item, with thin vertical lines drawn
 * between them. setCurrentTab marks one ItemLayout as current and gives its title the lc_main_red
 * color; the other titles get lc_main_txt. Each tab receives a click listener built with this
 * layout. The registered OnTabChangeListener is stored in tabChangeListener.
 */
package com.ralsarex.finance.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsarex.hjb.R;

public class CustomTabLayout extends LinearLayout {

    OnTabChangeListener tabChangeListener;
    private Paint linePaint;

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A LinearLayout skips onDraw by default; clearing this flag lets the separator lines be
        // drawn.
        setWillNotDraw(false);
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(Color.parseColor("#dddddd"));
        linePaint.setStrokeWidth(1);
        linePaint.setStyle(Paint.Style.STROKE);
    }

    public void addTab(CharSequence title) {
        // The inflated root must be an ItemLayout, because both this cast and the one in
        // setCurrentTab depend on it.
        ItemLayout itemView = (ItemLayout) LayoutInflater.from(getContext()).inflate(R.layout.lc_tab_item, null, false);
        TextView titleView = (TextView)itemView.findViewById(R.id.tv_tab_title);
        titleView.setText(title);
        // A width of 0 with weight 1 gives every tab an equal share of the row.
        addView(itemView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));

        itemView.setOnClickListener(new TabClickListener(this));
    }

    /**
     * An index outside 0..childCount-1 leaves every tab unselected.
     */
    public void setCurrentTab(int index) {
        for (int i = 0;i < getChildCount();i++) {
            ItemLayout item = (ItemLayout) getChildAt(i);
            if (i == index) {
                item.setIsCurrent(true);
                TextView tvTitle = (TextView)item.findViewById(R.id.tv_tab_title);
                tvTitle.setTextColor(getResources().getColor(R.color.lc_main_red));
            } else {
                item.setIsCurrent(false);
                TextView tvTitle = (TextView)item.findViewById(R.id.tv_tab_title);
                tvTitle.setTextColor(getResources().getColor(R.color.lc_main_txt));
            }
        }
    }

    public void setTabTitle(int index, CharSequence title) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int tabWidth;
        if(isInEditMode()) {
            // In the editor preview the row is split as if it held two tabs.
            tabWidth = getWidth() / 2;
        }else{
            tabWidth = getWidth() / getChildCount();
        }
        // Lines go only at inner boundaries; for example, three tabs in 300 px draw lines at x =
        // 100 and x = 200.
        for(int i = 1; i < getChildCount(); i++) {
            canvas.drawLine(tabWidth * i,0,tabWidth * i,getHeight(), linePaint);
        }
        super.onDraw(canvas);
    }

    public interface OnTabChangeListener {
        public void onTabSelected(int index);
    }

    public void setOnTabChangeListener(OnTabChangeListener listener) {
        this.tabChangeListener = listener;
    }
}
