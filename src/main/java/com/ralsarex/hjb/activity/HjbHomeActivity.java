/*
 * Home screen of the savings account. It shows account amounts and incomes, a seven-day annualized
 * rate chart and a banner strip, and sends taps to detail screens, web protocol pages and transfer
 * flows. Setup ends with loadAccountInfo. The other loaders, for the rate, the chart and the
 * banners, are package-visible final methods, and each pairs a request with a response handler
 * built on this activity. Fields such as userBean, interestRate and activities hold the latest
 * fetched data and are package-visible as well. Banner URLs are read from ActivityDto rows in the
 * local database, not taken straight from a response.
 */
package com.ralsarex.hjb.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.jalriro.net.http.NetClient;
import com.ralsarex.framework.util.ScreenUtils;
import com.ralsarex.framework.view.ObservableScrollView;
import com.ralsarex.framework.view.viewflow.CircleFlowIndicator;
import com.ralsarex.framework.view.viewflow.ViewFlow;
import com.ralsarex.framework.db.DatabaseHelper;
import com.ralsarex.hjb.R;
import com.ralsarex.hjb.VehicleApp;
import com.ralsarex.hjb.adapter.PhotoAdapter;
import com.ralsarex.hjb.api.HjbDateInterface;
import com.ralsarex.hjb.bean.ActivityDto;
import com.ralsarex.hjb.bean.HjbBankBean;
import com.ralsarex.hjb.bean.HjbInterestRateBean;
import com.ralsarex.hjb.bean.HjbUserBean;
import com.ralsarex.hjb.bean.MessageEvent;
import com.ralsarex.hjb.pub.ui.activity.VehicleActivity;
import com.ralsarex.hjb.pub.webview.SynCookieWebActivity;
import com.ralsarex.hjb.widget.LineChartView;

import java.util.ArrayList;
import java.util.List;

/**
 * 活期宝首页：展示账户金额、利率、7日年化率走势图
 */
public class HjbHomeActivity extends VehicleActivity implements View.OnClickListener {
    /**
     * Assigned outside onCreate. updateAccountId dereferences it without checking the bean itself,
     * so it must be set before that method runs.
     */
    HjbUserBean userBean;
    private static final int STATUS_NONE = 0;
    private static final int STATUS_ONE = 1;
    TextView yesterdayIncomeView;// 昨日收益
    TextView moneyView;// 活期宝金额
    TextView tenThousandIncomeView;// 万元收益
    TextView accountCanUseView;// 可用余额
    TextView allIncomeView;// 累计收益
    LineChartView chartView;
    private ImageView warnIcon;
    private TextView cardIdView;
    private FrameLayout adsLayout;
    private ViewFlow adsFlow;
    private PhotoAdapter adsAdapter;
    private ArrayList<String> adsUrls;
    RelativeLayout titleLayout;
    private LinearLayout contentLayout;
    private int counter;
    /**
     * Null until a rate has been fetched. The transfer-out button checks it to decide between
     * fetching the rate and starting the transfer.
     */
    HjbInterestRateBean interestRate;
    /**
     * Replaced on each refreshAds call with every ActivityDto row in the database.
     */
    List<ActivityDto> activities;
    DatabaseHelper afeiDb;

    private NetClient netHelper;

    private boolean initialized = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the application-wide database, which refreshAds queries for banner rows.
        afeiDb = VehicleApp.getInstance().getDatabase();
        netHelper = new NetClient(this);
        checkIntent();
        setContentView(R.layout.hjb_activity_home);
        initViews();
    }

    private void checkIntent() {
        Intent intent = getIntent();
        boolean check = intent.getBooleanExtra("check", false);
        if (!check) {
            return;
        }
    }

    /**
     * 拼账号号码
     */
    final void updateAccountId() {
        // A null account id returns early and leaves the card number text as it was.
        if (userBean.getEAcctId() == null) {
            return;
        }
        String eAcctId = userBean.getEAcctId();
        int len = eAcctId.length();
        // Counts four-character groups, rounding up. For length 10: 10 / 4 = 2, and the remainder
        // 2 adds one more group, giving 3. For length 8 the result is exactly 2.
        int groups = len % 4 > 0 ? ((len / 4) + 1) : (len / 4);
        StringBuilder builder = new StringBuilder();
        // 每四个字母之间有个空格
        for (int i = 1; i <= groups; i++) {
            // A short final group is appended with no trailing space, and each full group is
            // followed by one. "ABCDEFGHIJ" becomes "ABCD EFGH IJ", an 8-character id gets a space
            // after its second group, and an empty id produces zero groups and empty text.
            if (len < i * 4) {
                builder.append(eAcctId.substring((i - 1) * 4, len));
            } else {
                builder.append(eAcctId.substring((i - 1) * 4, i * 4) + " ");
            }
        }
        cardIdView.setText(builder.toString());
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        super.initTop();

        setTitle(getString(R.string.hjb_huijiabao_maintitle));
        ((ImageView) findViewById(R.id.back)).setImageResource(R.drawable.go_arrow_left);

        titleLayout = (RelativeLayout)findViewById(R.id.rl_title);
        // Color 0 is fully transparent, so the title bar shows whatever lies behind it.
        titleLayout.setBackgroundColor(0);
        findViewById(R.id.v_title_bottom_line).setVisibility(View.GONE);
        ((TextView)findViewById(R.id.tv_title_name)).setTextColor(getResources().getColor(android.R.color.white));
        // The first right-hand title button becomes a 24dp square question-mark icon that opens
        // the savings explanation page.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ScreenUtils.dip2px(this, 24), ScreenUtils.dip2px(this, 24));
        btn_top_right_first.setLayoutParams(params);
        btn_top_right_first.setBackgroundResource(R.drawable.hjb_iv_questtion);
        btn_top_right_first.setVisibility(View.VISIBLE);
        btn_top_right_first.setOnClickListener(this);
        btn_top_right.setVisibility(View.GONE);
        // btn_top_right is hidden, but it is still resized to 24dp by editing its existing layout
        // params in place; requestLayout makes the change take effect.
        int pix = ScreenUtils.dip2px(this, 24);
        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) btn_top_right.getLayoutParams();
        params1.width = pix;
        params1.height = pix;
        btn_top_right.requestLayout();

        chartView = (LineChartView) findViewById(R.id.lcv_chart);

        adsLayout = (FrameLayout)findViewById(R.id.fl_ads);
        // The banner area starts hidden, and refreshAds shows it only when at least one URL
        // exists.
        adsLayout.setVisibility(View.GONE);
        adsFlow = (ViewFlow)findViewById(R.id.vf_ads);
        adsAdapter = new PhotoAdapter(this);
        adsUrls = new ArrayList<String>();

        // This is the same list object that refreshAds later clears and refills.
        adsAdapter.setItems(adsUrls);
        adsFlow.setAdapter(adsAdapter);
        adsFlow.setFlowIndicator((CircleFlowIndicator)findViewById(R.id.cfi_ad));

        // 控件变量声明
        btn_top_right.setOnClickListener(this);
        findViewById(R.id.tv_yesterday_income).setOnClickListener(this);
        yesterdayIncomeView = (TextView) findViewById(R.id.tv_yesterday_income);
        yesterdayIncomeView.setOnClickListener(this); // 查看详情
        moneyView = (TextView) findViewById(R.id.tv_money); // 活期宝总额
        moneyView.setOnClickListener(this);
        cardIdView = (TextView) findViewById(R.id.hjb_cardid);
        warnIcon = (ImageView) findViewById(R.id.iv_warn);
        tenThousandIncomeView = (TextView) findViewById(R.id.tv_ten_thousand_income); // 万元收益
        allIncomeView = (TextView) findViewById(R.id.tv_all_income); // 累计收益
        accountCanUseView = (TextView) findViewById(R.id.tv_account_can_use); // 可用余额
        // 控件事件设置
        warnIcon.setOnClickListener(this);
        findViewById(R.id.ll_ten_thousand_income).setOnClickListener(this);
        findViewById(R.id.ll_income_count).setOnClickListener(this);
        findViewById(R.id.btn_roll_in).setOnClickListener(this);
        findViewById(R.id.btn_roll_out).setOnClickListener(this);
        // A tap on the chart opens the detail screen for the seven-day annualized rate.
        chartView.setOnClickListener(this);

        ((ObservableScrollView)findViewById(R.id.sv_content)).setOnScrollListener(
            new HomeScrollListener(this));
        // Starts the first data load; UserInfoResponseHandler is given this activity.
        loadAccountInfo();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_top_right_first:
                Intent intent = new Intent(this, SynCookieWebActivity.class);
                intent.putExtra("showHtmlTitle", true);
                intent.putExtra("url", "https://licai.finance.example/frm/loft-static/protocol/savings_state.html");
                launch(intent);
                break;
            case R.id.tv_money:
                launch(HjbAccountStreamActivity.class);
                break;
            case R.id.tv_yesterday_income:// 累计收益-查看详情
                // The type extra carries a localized string from resources, not a code. This tap
                // and the ll_income_count area open the same screen with the same type.
                Intent i = new Intent(this, HjbAccumulateIncomeActivity.class);
                i.putExtra("type", getString(R.string.hjb_accumelate_income));
                launch(i);
                break;
            case R.id.iv_warn:
                Intent in = new Intent(this, SynCookieWebActivity.class);
                in.putExtra("showHtmlTitle", true);
                in.putExtra("url", "https://licai.finance.example/frm/loft-static/protocol/savings_bank.html");
                launch(in);
                break;
            case R.id.ll_income_count:
                Intent c = new Intent(this, HjbAccumulateIncomeActivity.class);
                c.putExtra("type", getString(R.string.hjb_accumelate_income));
                launch(c);
                break;
            case R.id.ll_ten_thousand_income:// 万元收益
                Intent intent2 = new Intent(this, HjbAccumulateIncomeActivity.class);
                intent2.putExtra("type", getString(R.string.hjb_tenthousand_income));
                launch(intent2);
                break;
            case R.id.lcv_chart:
                Intent intent3 = new Intent(this, HjbAccumulateIncomeActivity.class);
                intent3.putExtra("type", getString(R.string.hjb_sevenday_incomerate));
                launch(intent3);
                break;

            case R.id.btn_roll_out:// 转出

                // When the rate is not yet known, this tap only fetches it and does not start the
                // transfer; a later tap takes the transfer-out path once interestRate is set.
                if (interestRate == null) {
                    loadInterestRate();
                } else {
                    new ZhuanChuCallback(this).load();
                }

                break;
            case R.id.btn_roll_in:// 转入
                // Transfer-in does not depend on interestRate and starts straight away.
                new ZhuanRuCallback(this).load();
                break;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                default:
                    break;
            }
        }

    }

    /**
     * 查询利率
     */
    final void loadInterestRate() {
        // Also run by onEvent on a home refresh; the rate arrives through
        // InterestRateResponseHandler.
        HjbDateInterface.getInstance().fetchInterestRate(new InterestRateRequest(this,this), new InterestRateResponseHandler(this));
    }

    /**
     * 个人信息查询
     */
    public void loadAccountInfo() {
        UserInfoRequest request = new UserInfoRequest(this, this);
        HjbDateInterface.getInstance().fetchUserInfo(request, new UserInfoResponseHandler(this));
    }

    /**
     * 查询七日年化收益
     */
    final void loadAccountSummary() {
        // Fetches the seven-day annualized rates shown in the chart; IncomeChartResponseHandler
        // receives this activity.
        HjbDateInterface.getInstance().fetchSevenDaysAnnualRate(new IncomeRequest(this,this), new IncomeChartResponseHandler(this));
    }

    /**
     * 加载banner
     */
    final void loadBannerData() {
        // The banner click listener is attached before the fetch, so banners filled in later are
        // already clickable.
        adsAdapter.setOnImageClickListener(new HomeBannerClickListener(this));

        HjbActivitysRequest request = new HjbActivitysRequest(this, this);
        HjbDateInterface.getInstance().fetchActivities(request, new ActivitiesResponseHandler(this));
    }

    /**
     * 刷新广告
     */
    final void refreshAds() {
        // Builds one picture URL per stored ActivityDto, in the order findAll returns them. A null
        // or empty result leaves the new list empty, which clears the banners and hides the strip.
        ArrayList<String> newAdsList = new ArrayList<String>();
        activities = afeiDb.findAll(ActivityDto.class);
        if (activities != null && activities.size() > 0) {
            for (ActivityDto activityDto : activities) {
                newAdsList.add(activityDto.getActivityPictureUrl());
            }

            adsFlow.clearDisappearingChildren();
        }

        // The list is cleared and refilled rather than replaced, so it stays the same object the
        // adapter was given in initViews.
        adsUrls.clear();
        adsUrls.addAll(newAdsList);
        adsAdapter.setItems(adsUrls);

        if (adsUrls.size() <= 0) {
            adsLayout.setVisibility(View.GONE);
        } else {
            adsLayout.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onEvent(MessageEvent event) {
        // Only REFRESH_HOME events do anything, and they reload just the interest rate.
        if (event.code == MessageEvent.REFRESH_HOME) {
            this.loadInterestRate();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 获取银行卡列表
     */
    abstract class BankListLoader {
        /**
         * Fetches the card list, passing this loader, not the activity, as the first argument to
         * both the request and the handler. A concrete subclass decides what happens with the
         * returned cards and with a request to add a card.
         */
        public void load() {
            HjbDateInterface.getInstance().fetchBankList(
                    new BankListRequest(this, HjbHomeActivity.this),
                    new BankListResponseHandler(this));
        }

        public abstract void onBankListSelected(List<HjbBankBean> bankCards);

        public abstract void onAddBankCard();
    }
}
