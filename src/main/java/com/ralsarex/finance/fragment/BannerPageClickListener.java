/*
 * Opens the link behind a tapped banner page in SynCookieWebActivity, with showHtmlTitle set to
 * true.
 */
package com.ralsarex.finance.fragment;

import android.content.Intent;

import com.ralsarex.framework.util.MoneyFormatter;
import com.ralsarex.framework.view.ImgViewPager;
import com.ralsarex.hjb.pub.webview.SynCookieWebActivity;

class BannerPageClickListener implements ImgViewPager.OnPageClickListener {
    final ChoicenessFragment fragment;

    BannerPageClickListener(ChoicenessFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageClick(int pageIndex) {
        // Pages with no matching entry in picUrls, such as when there are more pages than links,
        // and pages whose link is empty do nothing.
        if (pageIndex >= fragment.picUrls.size() || MoneyFormatter.isEmpty(fragment.picUrls.get(pageIndex))) {
            return;
        }
        Intent intent = new Intent(fragment.getActivity(), SynCookieWebActivity.class);
        intent.putExtra("url", fragment.picUrls.get(pageIndex));
        intent.putExtra("showHtmlTitle", true);
        fragment.launch(intent);
    }
}
