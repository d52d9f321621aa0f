/*
 * Stores a non-null product-detail reply on TicketDetailActivity and binds it to the views; a null
 * reply leaves the previous product and views unchanged.
 */
package com.ralsarex.finance.activity;

import com.ralsarex.finance.bean.ProductDetailDto;

class TicketDetailCallback extends com.github.jalriro.net.http.RequestCallback<ProductDetailDto>
{

    TicketDetailCallback(TicketDetailActivity ticketdetailactivity)
    {
        super();
        activity = ticketdetailactivity;
    }

    @Override
    public void onSuccess(ProductDetailDto productdetaildto)
    {
        if (productdetaildto != null)
        {
            activity.product = productdetaildto;
            activity.bindProduct(productdetaildto);
        }
    }

    final TicketDetailActivity activity;
}
