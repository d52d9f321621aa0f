/*
 * Fills ChoicenessFragment's featured product card from the reply: title type, name and logo, the
 * annualized rate with a percent sign, left and right two-part descriptions, and the security
 * text. It then stores the product id and type on the fragment.
 */
package com.ralsarex.finance.fragment;

import android.text.TextUtils;

import java.util.Arrays;

import com.github.jalriro.net.http.RequestCallback;
import com.ralsarex.finance.bean.FancySelectedProductDto;
import com.ralsarex.framework.util.MoneyFormatter;
import com.ralsarex.hjb.pub.util.ImageLoader;

class SelectedProductCallback extends RequestCallback<FancySelectedProductDto> {
    final ChoicenessFragment fragment;

    SelectedProductCallback(ChoicenessFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(FancySelectedProductDto productDto) {
        fragment.tv_titletype.setText(productDto.getTitleType());
        fragment.tv_titlename.setText(productDto.getTitleName());
        ImageLoader.getInstance().displayImage(productDto.getTitleLogo(), fragment.iv_titlelog);
        // Double.valueOf parses the rate text. A non-numeric rate throws NumberFormatException,
        // and the fields below it are then left unset.
        String rate = MoneyFormatter.formatRate(Double.valueOf(productDto.getAnnualizedRate()));
        fragment.tv_annualized_rate.setText(rate + "%");
        fragment.tv_annualized_ratename.setText(productDto.getAnnualizedRateName());
        // Starts as two nulls, so an empty description leaves both parts null.
        String[] leftProductDesc = new String[2];
        if (!TextUtils.isEmpty(productDto.getLeftProductDesc())) {
            // Splitting on the pattern "n" and copying to length two always yields two entries.
            // Example: "xnyz" becomes ["x","yz"], "xy" becomes ["xy", null], and any third part is
            // dropped.
            leftProductDesc = Arrays.copyOf(productDto.getLeftProductDesc().split("n"), 2);
        }
        fragment.tv_leftproductdesc1.setText(MoneyFormatter.formatLine(leftProductDesc[0]));
        fragment.tv_leftproductdesc2.setText(leftProductDesc[1]);
        String[] rightProductDesc = new String[2];
        if (!TextUtils.isEmpty(productDto.getRightProductDesc())) {
            rightProductDesc = Arrays.copyOf(productDto.getRightProductDesc().split("n"), 2);
        }
        fragment.tv_rightproductdesc1.setText(MoneyFormatter.formatLine(rightProductDesc[0]));
        fragment.tv_rightproductdesc2.setText(rightProductDesc[1]);
        fragment.tv_security_desc.setText(productDto.getSecurityDesc());
        // The product id and type are stored only after every view has been set.
        fragment.productId = productDto.getProductId();
        fragment.productType = productDto.getProductType();
    }
}
