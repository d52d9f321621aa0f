/*
 * A banner that builds one ImageView page per URL, or per resource id when there are no URLs, and
 * lays a caption and page dots over the bottom. Data setters only store values; setup reads them,
 * builds the pager and bottom bar, shows page 0 and starts the timer. A main-thread Handler runs
 * turnTask, which advances one page and posts itself again. setFlagRefresh, attach and detach,
 * reset and setup each cancel any pending turn before deciding whether to post a new one, so at
 * most one stays queued.
 */
package com.ralsarex.framework.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsarex.hjb.pub.util.ImageLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 轮播图：图片来自网址（setPicUrls）或资源（setImageIds），底部显示说明文字和页码圆点，
 * 每 flag 秒自动翻到下一页（setFlagRefresh(false) 时停止）。数据设好后调用 setup 生成页面。
 */
public class ImgViewPager extends FrameLayout {

    /**
     * URLs win over imageIds whenever the list is non-empty; captions match pages by index.
     */
    private List<String> picUrls = new ArrayList<String>();
    private int[] imageIds = new int[0];
    private List<String> descriptions = new ArrayList<String>();
    /**
     * 自动翻页间隔（秒）
     */
    private int flag = 5;
    /**
     * 是否自动翻页
     */
    private boolean flagRefresh = true;
    private OnPageClickListener onImgClickListener;

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Wraps from the last page to the first, e.g. with 3 pages on page 2, (2 + 1) % 3 gives 0.
     */
    private final Runnable turnTask = new Runnable() {
        @Override
        public void run() {
            if (pager != null && getPageCount() > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % getPageCount(), true);
            }
            // Reposts itself, so pages keep turning until a cancel or until scheduleTurn's
            // conditions fail.
            scheduleTurn();
        }
    };

    private ViewPager pager;
    private TextView descriptionView;
    private LinearLayout dotsLayout;

    public ImgViewPager(Context context) {
        super(context);
    }

    public ImgViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImgViewPager(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Setters keep the caller's list and turn null into an empty one; pages change only on the
     * next setup.
     */
    public void setPicUrls(List<String> picUrls) {
        this.picUrls = picUrls == null ? new ArrayList<String>() : picUrls;
    }

    public void setImageIds(int[] imageIds) {
        this.imageIds = imageIds == null ? new int[0] : imageIds;
    }

    public void setImageDescriptions(List<String> descriptions) {
        this.descriptions = descriptions == null ? new ArrayList<String>() : descriptions;
    }

    public void setImageDescriptions(String[] descriptions) {
        // Arrays.asList gives a fixed-size list backed by the array.
        setImageDescriptions(descriptions == null ? null : Arrays.asList(descriptions));
    }

    /**
     * @param flag 自动翻页间隔（秒）
     */
    public void setFlag(int flag) {
        // Used from the next scheduleTurn; a turn already posted keeps its old delay.
        this.flag = flag;
    }

    /**
     * 打开或停止自动翻页
     */
    public void setFlagRefresh(boolean flagRefresh) {
        this.flagRefresh = flagRefresh;
        // Cancelling first means turning paging on twice does not queue two turns.
        handler.removeCallbacks(turnTask);
        scheduleTurn();
    }

    public void setOnImgClickListener(OnPageClickListener listener) {
        this.onImgClickListener = listener;
    }

    /**
     * 清空图片、说明和页面，停止翻页
     */
    public void reset() {
        handler.removeCallbacks(turnTask);
        picUrls = new ArrayList<String>();
        imageIds = new int[0];
        descriptions = new ArrayList<String>();
        removeAllViews();
        // With pager null, getPageCount returns 0, so a turn already running stops rescheduling;
        // with descriptionView null, showPage does nothing.
        pager = null;
        descriptionView = null;
        dotsLayout = null;
    }

    /**
     * 按网址加载图片并生成页面
     */
    /**
     * 用当前的图片和说明生成页面，从第一页开始
     */
    public void setup(FragmentActivity activity) {
        // Falls back to the view's own context when no activity is passed.
        Context context = activity != null ? activity : getContext();
        handler.removeCallbacks(turnTask);
        // Calling setup again discards the old pager and bar and builds them fresh.
        removeAllViews();

        List<ImageView> pages = new ArrayList<ImageView>();
        // The number of captions does not change the page count.
        int count = picUrls.isEmpty() ? imageIds.length : picUrls.size();
        for (int i = 0; i < count; i++) {
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            if (picUrls.isEmpty()) {
                imageView.setImageResource(imageIds[i]);
            } else {
                ImageLoader.getInstance().displayImage(picUrls.get(i), imageView);
            }
            // Each listener keeps its page's index for the callback.
            imageView.setOnClickListener(new PageClick(i));
            pages.add(imageView);
        }

        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        pager.setAdapter(new ImagePagerAdapter(pages));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }
        });
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LinearLayout bottom = new LinearLayout(context);
        bottom.setGravity(Gravity.CENTER_VERTICAL);
        int padding = dp(6);
        bottom.setPadding(dp(10), padding, dp(10), padding);
        descriptionView = new TextView(context);
        descriptionView.setTextColor(Color.WHITE);
        descriptionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        descriptionView.setSingleLine(true);
        // Width 0 with weight 1 lets the caption take all space left of the dots; setSingleLine
        // keeps it to one line.
        bottom.addView(descriptionView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        dotsLayout = new LinearLayout(context);
        // One 6dp dot per page, each 4dp from the previous; showPage gives them colour.
        for (int i = 0; i < count; i++) {
            View dot = new View(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(6), dp(6));
            params.leftMargin = dp(4);
            dotsLayout.addView(dot, params);
        }
        bottom.addView(dotsLayout);
        addView(bottom, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        showPage(0);
        scheduleTurn();
    }

    private int getPageCount() {
        // Zero before setup or after reset.
        return pager == null || pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
    }

    private void showPage(int position) {
        if (descriptionView == null) {
            return;
        }
        // Pages with no caption get empty text, e.g. 3 pages with 2 captions leave page 2 blank.
        descriptionView.setText(position < descriptions.size() ? descriptions.get(position) : "");
        for (int i = 0; i < dotsLayout.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            // The current dot is white, the others white at alpha 0x80.
            dot.setColor(i == position ? Color.WHITE : Color.argb(0x80, 0xff, 0xff, 0xff));
            dotsLayout.getChildAt(i).setBackgroundDrawable(dot);
        }
    }

    private void scheduleTurn() {
        // Posts only when paging is on, the interval is positive and there is more than one page;
        // flag 5 gives 5000 ms.
        if (flagRefresh && flag > 0 && getPageCount() > 1) {
            handler.postDelayed(turnTask, flag * 1000L);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Cancels first so a reattach does not leave two turns queued.
        handler.removeCallbacks(turnTask);
        scheduleTurn();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the timer so pages do not keep turning while the view is off-window.
        handler.removeCallbacks(turnTask);
        super.onDetachedFromWindow();
    }

    private int dp(int value) {
        // The cast truncates, e.g. 6dp at density 1.5 gives 9 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    /**
     * 点击某一页
     */
    public interface OnPageClickListener {
        void onPageClick(int pageIndex);
    }

    private class PageClick implements OnClickListener {
        private final int index;

        PageClick(int index) {
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            if (onImgClickListener != null) {
                onImgClickListener.onPageClick(index);
            }
        }
    }

    /**
     * Holds views built in setup: instantiateItem adds the stored view itself and returns it as
     * the key, so isViewFromObject compares identity.
     */
    private static class ImagePagerAdapter extends PagerAdapter {
        private final List<ImageView> pages;

        ImagePagerAdapter(List<ImageView> pages) {
            this.pages = pages;
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(pages.get(position));
            return pages.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The list still holds the removed view, so it is added again when its page comes
            // back.
            container.removeView((View) object);
        }
    }
}
