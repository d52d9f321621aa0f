/*
 * Screen showing a banner pager and one featured product with a buy button. Once the view exists,
 * it starts two FinanceApi requests whose callbacks receive this fragment, and updateBanner then
 * loads the pager and schedules a delayed refresh. A buy tap routes by productType through a login
 * check to a product detail screen or to a bank-list load. EventBus MessageEvents carrying the
 * same four codes lead to the same actions, and the fragment stays registered on the default bus
 * from onAttach to onDestroy.
 */
package com.ralsarex.finance.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import de.greenrobot.event.EventBus;

import com.ralsarex.finance.activity.GushouDetailActivity;
import com.ralsarex.finance.activity.InsuranceDetailActivity;
import com.ralsarex.finance.activity.TicketDetailActivity;
import com.ralsarex.finance.callback.Action;
import com.ralsarex.finance.callback.ValueCallback;
import com.ralsarex.finance.query.FinanceApi;
import com.ralsarex.framework.view.ImgViewPager;
import com.ralsarex.hjb.R;
import com.ralsarex.hjb.api.HjbDateInterface;
import com.ralsarex.hjb.bean.HjbBankBean;
import com.ralsarex.hjb.bean.MessageEvent;
import com.ralsarex.hjb.pub.ui.activity.VehicleFragment;
import com.ralsarex.hjb.pub.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ChoicenessFragment extends VehicleFragment implements Action {

    @Bind(R.id.ivp_ad)
    ImgViewPager ivp_ad;


    @Bind(R.id.btn_buy)
    Button btn_buy;
    @Bind(R.id.tv_annualized_rate)
    TextView tv_annualized_rate;
    @Bind(R.id.tv_titletype)
    TextView tv_titletype;
    @Bind(R.id.tv_titlename)
    TextView tv_titlename;
    @Bind(R.id.iv_titlelog)
    ImageView iv_titlelog;
    @Bind(R.id.tv_annualized_ratename)
    TextView tv_annualized_ratename;
    @Bind(R.id.tv_leftproductdesc1)
    TextView tv_leftproductdesc1;
    @Bind(R.id.tv_leftproductdesc2)
    TextView tv_leftproductdesc2;
    @Bind(R.id.tv_rightproductdesc1)
    TextView tv_rightproductdesc1;
    @Bind(R.id.tv_rightproductdesc2)
    TextView tv_rightproductdesc2;
    @Bind(R.id.tv_security_desc)
    TextView tv_security_desc;


    /**
     * Read by onBuy and by the detail openers; nothing in this class assigns them.
     */
    String productId;
    String productType;


    List<String> picUrls;
    List<String> bannerTitles;
    List<String> imageDescriptions;
    private FinanceApi bankLoader;
    /**
     * Banner source size; onViewCreated derives the pager height from these 640 by 240 values.
     */
    private int imageWidth = 640;
    private int imageHeight = 240;


    /**
     * Three entries, all the same drawable.
     */
    int[] bannerImageResIds = new int[]{
            R.drawable.bar_01, R.drawable.bar_01,
            R.drawable.bar_01
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_choiceness, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Pairs with the unregister call in onDestroy, so the bus stops delivering to the fragment
        // once it is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.btn_buy)
    public void onBuy(View view) {
        // Example: productType "3" falls to the last branch, checks login with code 9102, and
        // opens the ticket detail screen when the check returns true. A null or unknown type
        // matches no branch, and the tap does nothing.
        if ("4".equals(productType)) {

            if (ToastUtil.checkLogin(getActivity(), "0", 9100)) {
                showTipDialog();
            }

        } else if ("0".equals(productType)) {

            if (ToastUtil.checkLogin(getActivity(), "1", 9101)) {
                openInsuranceDetail();
            }

        } else if ("2".equals(productType)) {

            if (ToastUtil.checkLogin(getActivity(), "0", 9103)) {
                openGushouDetail();
            }
        } else if ("1".equals(productType) || "3".equals(productType)) {
            if (ToastUtil.checkLogin(getActivity(), "0", 9102)) {
                openTicketDetail();
            }
        }

    }

    /**
     * Each opener passes productId under the "id" extra.
     */
    private void openGushouDetail() {
        Intent intent = new Intent(getActivity(), GushouDetailActivity.class);
        intent.putExtra("id", productId);
        launch(intent);
    }

    private void openTicketDetail() {
        Intent intent = new Intent(getActivity(), TicketDetailActivity.class);
        intent.putExtra("id", productId);
        launch(intent);
    }

    //保险
    private void openInsuranceDetail() {
        Intent intent = new Intent(getActivity(), InsuranceDetailActivity.class);
        intent.putExtra("id", productId);
        launch(intent);
    }

    // 获取银行列表
    private void showTipDialog() {
        // Creates a new loader on each call; its callback receives this fragment.
        new BankListCallback(this).loadBankList();
    }


    /**
     * The codes mirror those passed to checkLogin in onBuy, so each code leads to the same action
     * as a successful check there; other codes are ignored.
     */
    public void onEvent(MessageEvent message) {
        if (9100 == message.code) {
            showTipDialog();
        } else if (9101 == message.code) {
            openInsuranceDetail();
        } else if (9102 == message.code) {
            openTicketDetail();
        } else if (9103 == message.code) {
            openGushouDetail();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new list is created each time the view is created.
        picUrls = new ArrayList<>();
        ivp_ad.setFlag(5);
        int scaleHeight = ToastUtil.getScaledHeight(imageWidth, imageHeight);
        // -1 is MATCH_PARENT, so the pager fills the width; its height comes from
        // ToastUtil.getScaledHeight applied to the source size.
        ivp_ad.setLayoutParams(new LinearLayout.LayoutParams(-1, scaleHeight));
        ivp_ad.setOnImgClickListener(new BannerPageClickListener(this));
        bankLoader = new FinanceApi(getActivity());

        // Both requests start together; their results come back through the callback objects,
        // which hold this fragment.
        bankLoader.queryActivities(false, "1", new ActivityListCallback(this));

        bankLoader.getFancySelectedProducts(true, new SelectedProductCallback(this));

    }


    private void scheduleBannerRefresh() {
        // new Handler() binds to the looper of the calling thread, and the task runs after 6000
        // ms.
        new Handler().postDelayed(new BannerRefreshTask(this), 6000);
    }

    void updateBanner( List<String> pics,List<String> infos) {
        // Callbacks may arrive after the view is gone, when ivp_ad has been cleared; in that case
        // nothing is drawn and nothing is scheduled.
        if (this.ivp_ad != null) {
            // The pager is cleared and reset first, then given its pictures and descriptions, and
            // set up last with the activity.
            this.ivp_ad.removeAllViews();
            this.ivp_ad.reset();
            this.ivp_ad.setPicUrls( pics);
            this.ivp_ad.setImageDescriptions(infos);
            this.ivp_ad.invalidate();
            this.ivp_ad.setup(getActivity());

            // Every call posts another delayed task; none is removed here.
            scheduleBannerRefresh();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (ivp_ad != null) {
            // Runs only while the pager reference is still set.
            ivp_ad.setFlagRefresh(false);
        }
    }

    /**
     * The host activity must implement ValueCallback, or the cast in this method throws
     * ClassCastException.
     */
    @Override
    public void onTrigger() {
        ((ValueCallback) getActivity()).onValue("精选");
    }

    abstract class BankLoader {
        /**
         * Uses the HjbDateInterface singleton; both the request and the response handler are built
         * around this loader, and subclasses supply the success and failure handlers.
         */
        public void loadBankList() {
            HjbDateInterface.getInstance().fetchBankList(new BankListRequest(this, getActivity()),
                    new BankListResponseHandler(this));
        }

        public abstract void onLoadSuccess(List<HjbBankBean> beans);

        public abstract void onLoadFailed();
    }
}
