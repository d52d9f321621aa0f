/*
 * GridView that measures its height AT_MOST with Integer.MAX_VALUE >> 2, so it takes enough height
 * for every row instead of scrolling inside a scrolling parent.
 */
package com.ralsarex.framework.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * @Description:GridView，高度随内容全部展开
 */
public class OtherGridView extends GridView {

    public OtherGridView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
    
    /**
     *  以最大高度AT_MOST测量，使全部子项显示
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
