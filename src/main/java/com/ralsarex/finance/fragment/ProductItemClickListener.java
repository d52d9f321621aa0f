/*
 * Opens the detail screen for a tapped product row, choosing the activity by product type: "0"
 * insurance, "1" ticket and "2" gushou detail, each given the product id under "id". Any other
 * type opens nothing.
 */
package com.ralsarex.finance.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ralsarex.finance.activity.GushouDetailActivity;
import com.ralsarex.finance.activity.InsuranceDetailActivity;
import com.ralsarex.finance.activity.TicketDetailActivity;
import com.ralsarex.finance.bean.ProductsDto;
import com.ralsarex.hjb.pub.util.ToastUtil;

class ProductItemClickListener implements AdapterView.OnItemClickListener {
    final ProductListCallback listCallback;

    ProductItemClickListener(ProductListCallback listCallback) {
        this.listCallback = listCallback;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {
        // List positions are one ahead of products, so position 1 maps to products[0].
        ProductsDto productItem = (ProductsDto) listCallback.fragment.products.get(index - 1);
        String productId = productItem.getProductId();
        String status = productItem.getStatus();
        // Status is checked before type, so a product with status "2" of any type shows this fixed
        // toast and opens nothing.
        if ("2".equals(status)) {
            ToastUtil.showToast(listCallback.fragment.getActivity(), "\u8be5\u4ea7\u54c1\u5df2\u552e\u7f44");
            return;
        }
        String productType = productItem.getProductType();
        Intent intent;
        if (productType.equals("0")) {
            intent = new Intent(listCallback.fragment.getActivity(), InsuranceDetailActivity.class);
            intent.putExtra("id", productId);
            listCallback.fragment.launch(intent);
        } else if (productType.equals("1")) {
            intent = new Intent(listCallback.fragment.getActivity(), TicketDetailActivity.class);
            intent.putExtra("id", productId);
            listCallback.fragment.launch(intent);
        } else if (productType.equals("2")) {
            intent = new Intent(listCallback.fragment.getActivity(), GushouDetailActivity.class);
            intent.putExtra("id", productId);
            listCallback.fragment.launch(intent);
        }
    }
}
