/*
 * Receives one page of account transactions for FinanceBankCardStreamActivity's pull-to-refresh
 * list. Page 0 replaces the items and later pages append to them. The list then stops refreshing
 * and the empty view is updated. On error the page counter is decremented before refreshing stops.
 */
package com.ralsarex.finance.activity;

import com.ralsarex.finance.bean.PageEAcNoTransDetailsDto;

import java.util.List;

class TransDetailsCallback
        extends com.github.jalriro.net.http.RequestCallback<PageEAcNoTransDetailsDto> {

    TransDetailsCallback(FinanceBankCardStreamActivity activity) {
        this.activity = activity;
    }

    final FinanceBankCardStreamActivity activity;

    @Override
    public final void onSuccess(PageEAcNoTransDetailsDto paged) {
        // Clearing only on page 0 makes a fresh load replace the list, while later pages add to
        // it.
        if (activity.page == 0)
            activity.items.clear();

        List details = null;

        // A null reply or null content is treated as an empty page, which also turns off
        // pull-to-load.
        if (paged == null || paged.getContent() == null)
            details = null;
        else {
            details = paged.getContent();
            if (details != null && details.size() > 0)
                activity.items.addAll(details);
        }

        activity.adapter.notifyDataSetChanged();
        activity.listView.onRefreshComplete();
        // A full page of 15 entries means more may follow.
        activity.listView.setPullLoadEnabled(details != null && details.size() == 15);
        activity.showEmptyView();
    }

    @Override
    public final void onError(Exception e) {
        super.onError(e);
        activity.page = activity.page - 1;
        activity.listView.onRefreshComplete();
        activity.showEmptyView();
    }
}
