/*
 * Renders a user's product list in one of two modes: current holdings or once-held (redeemed)
 * products. setHoldMode picks the mode, then setProductData loads the matching list from a
 * MyNowHoldAndOnceHoldProduct and scrolls back to the top. bindView casts each item to
 * AccountHoldProductsInfo or AccountOnceProductsInfo by that same mode, so the mode must not
 * change between loading data and binding rows. Both branches set the texts, labels, visibility
 * and status background they share, and applyTypeStyle sets the product-type badge.
 */
package com.ralsarex.finance.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.github.jalriro.tools.DateUtils;
import com.github.jalriro.tools.adapter.BaseListAdapter;
import com.github.jalriro.tools.adapter.ViewHolder;
import com.ralsarex.finance.bean.AccountHoldProductsInfo;
import com.ralsarex.finance.bean.AccountOnceProductsInfo;
import com.ralsarex.finance.bean.MyNowHoldAndOnceHoldProduct;
import com.ralsarex.finance.format.DisplayMappings;
import com.ralsarex.framework.util.MoneyFormatter;
import com.ralsarex.framework.util.PhoneValidator;
import com.ralsarex.hjb.R;

import java.util.List;

public class MyHoldProductAdapter extends BaseListAdapter {

    /**
     * Starts at 0, so a freshly created adapter binds current holdings; any nonzero value selects
     * the once-held list and its layout.
     */
    private int holdMode;// 0: 当前持有，其他: 曾经持有

    /**
     * Passes a null list, so rows appear only after setProductData or another setData call.
     */
    public static MyHoldProductAdapter create(Context context) {
        return new MyHoldProductAdapter(context,
                R.layout.lc_item_activity_my_lc, null);
    }

    public MyHoldProductAdapter(Context context, int layoutId, List data) {
        super(context, layoutId, data);
    }

    public void setHoldMode(int holdMode) {
        this.holdMode = holdMode;
    }

    public int getHoldMode() {
        return this.holdMode;
    }

    /**
     * Reads holdMode at call time, so setHoldMode must come first when switching tabs; the list
     * given to setData is the one bindView later casts by the same mode.
     */
    public void setProductData(MyNowHoldAndOnceHoldProduct data) {
        if (holdMode == 0) {
            super.setData(data.getHoldProductList());
        } else {
            super.setData(data.getOnceProductList());
        }
        // listView is inherited and is checked for null before the scroll position is reset to the
        // first row.
        if (listView != null)
            listView.setSelection(0);
    }

    @Override
    protected void bindView(ViewHolder holder, int position) {
        TextView iconTextView = (TextView) holder
                .getView(R.id.tv_product_type_icon);
        TextView productNameTextView = (TextView) holder
                .getView(R.id.tv_product_name);
        TextView actCommentTextView = (TextView) holder.getView(R.id.tv_act_comment);
        TextView expirePromptTextView = (TextView) holder
                .getView(R.id.tv_expire_time);
        TextView amountLabelTextView = (TextView) holder
                .getView(R.id.tv_amount_label);
        TextView amountTextView = (TextView) holder.getView(R.id.tv_amount);
        TextView statusTextView = (TextView) holder.getView(R.id.tv_status);
        TextView dateLabelTextView = (TextView) holder.getView(R.id.tv_date_label);
        TextView dateTextView = (TextView) holder.getView(R.id.tv_date);
        TextView comment1TextView = (TextView) holder.getView(R.id.tv_comment);
        TextView comment2TextView = (TextView) holder.getView(R.id.tv_comment_2);
        String productType;
        String holdStatus;
        // Only insurance holdings fill the second comment, so it is blanked first to stop a reused
        // row keeping text from another item.
        comment2TextView.setText("");

        if (holdMode == 0) {
            // Holdings mode expects AccountHoldProductsInfo items; a list loaded for the other
            // mode throws ClassCastException here.
            AccountHoldProductsInfo holdProduct = (AccountHoldProductsInfo) data
                    .get(position);
            // 持有金额
            amountTextView.setText(MoneyFormatter.formatMoney(holdProduct
                    .getHoldAssets()));

            productNameTextView.setText(holdProduct.getProductName());
            productType = holdProduct.getProductType();

            // Deadline and unit are concatenated as they are, e.g. 12 and a unit of 月 show 12月.
            expirePromptTextView.setText(holdProduct.getDeadline()
                    + holdProduct.getDeadlineUnit());
            // The rate is shown raw with a percent sign appended, e.g. 4.5 becomes 4.5%.
            dateTextView.setText(holdProduct.getAnnualEarnings() + "%");
            comment1TextView.setText("购买日期:" + holdProduct.getBuyTime());
            // DisplayMappings builds the label from both the hold status and the product type.
            holdStatus = DisplayMappings.holdingLabel(
                    holdProduct.getHoldStatus(), holdProduct.getProductType());
            statusTextView.setText(holdStatus);
            // 图标设置
            applyTypeStyle(iconTextView, productType);

            // 保险类产品显示开始计息日
            if ("0".equals(holdProduct.getProductType())) {
                // Product type 0 is the insurance type, matching the 保险 badge in applyTypeStyle,
                // and only it shows the interest start date.
                comment2TextView.setText("开始计息:"
                        + holdProduct.getInterestTime());
            }
            if ("0".equals(holdProduct.getProductType())) {
                // Insurance rows label the rate as a historical settlement rate; every other type
                // labels it as expected annual return.
                dateLabelTextView.setText("历史年化结算利率");
            } else {
                dateLabelTextView.setText("预期年化收益");
            }
            // 是否参加了活动
            if (holdProduct.isActivityFlag()) {
                actCommentTextView.setText(holdProduct
                        .getActivityPrompt());
            } else {
                // Cleared explicitly so a recycled row does not keep an activity prompt from an
                // earlier item.
                actCommentTextView.setText("");
            }
            amountLabelTextView.setText("持有金额(元)");
            // Made visible again because the redeemed branch hides this view and row views can be
            // reused after the mode changes.
            expirePromptTextView.setVisibility(View.VISIBLE);
            statusTextView.setBackgroundResource(R.drawable.bg_skew_blue);
        } else {
            // Redeemed mode expects AccountOnceProductsInfo items; a holdings list here throws
            // ClassCastException.
            AccountOnceProductsInfo onceProduct = (AccountOnceProductsInfo) data
                    .get(position);
            // 赎回金额
            amountTextView.setText(MoneyFormatter.formatMoney(PhoneValidator
                    .parseNumber(onceProduct.getRevokeAmount())));
            productNameTextView.setText(onceProduct.getProductName());
            dateTextView.setText(DateUtils.formatDate(onceProduct
                    .getRevokeDate()));
            // Redeemed rows show a fixed note about funds returning within three working days in
            // place of a purchase date.
            comment1TextView.setText("3个工作日内,赎回至您购买时的支付账户");
            holdStatus = DisplayMappings.redeemLabel(onceProduct
                    .getOnceHoldStatus());
            statusTextView.setText(holdStatus);
            // 图标设置
            applyTypeStyle(iconTextView, onceProduct.getProductType());
            // 是否参加了活动
            if (onceProduct.isActivityFlag()) {
                actCommentTextView.setText(onceProduct
                        .getActivityPrompt());
            } else {
                actCommentTextView.setText("");
            }
            // Drops the label's first character and appends 日期, e.g. a label of 已赎回 yields 赎回日期;
            // the label needs at least one character or substring throws.
            dateLabelTextView.setText(holdStatus.substring(1) + "日期");
            amountLabelTextView.setText("金额(元)");
            // Redeemed rows hide the expiry prompt, and the status badge turns gray instead of the
            // blue used for current holdings.
            expirePromptTextView.setVisibility(View.GONE);
            statusTextView.setBackgroundResource(R.drawable.bg_skew_gray);
        }
    }

    /**
     * 产品类型图标显示
     */
    private void applyTypeStyle(TextView iconTextView, String productType) {
        // A switch on a null String throws NullPointerException, so the product type must be set;
        // case 2 and any unknown code fall through to the bank style.
        switch (productType) {
            case "0":
                // Each case sets text appearance, label and circle background together, so a
                // reused badge never mixes styles from two types.
                iconTextView.setTextAppearance(context,
                        R.style.lc_product_type_icon_baoxian);
                iconTextView.setText("保险");
                iconTextView.setBackgroundResource(R.drawable.circle_red_solid);
                break;
            case "1":
                iconTextView.setTextAppearance(context,
                        R.style.lc_product_type_icon_piaoju);
                iconTextView.setText("票据");
                iconTextView.setBackgroundResource(R.drawable.circle_blue_solid);
                break;
            case "2":
            default:
                iconTextView.setTextAppearance(context,
                        R.style.lc_product_type_icon_gushou);
                iconTextView.setText("银行");
                iconTextView
                        .setBackgroundResource(R.drawable.circle_purple_solid);
                break;
        }
    }
}
