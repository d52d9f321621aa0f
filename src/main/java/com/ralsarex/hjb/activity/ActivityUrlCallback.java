/*
 * Opens the tapped home banner's page in a web screen that syncs cookies, once the share-key
 * request finishes. HomeBannerClickListener creates it with the banner position. On response it
 * reads that position's activity URL from the home activity, adds the response body as a shareKey
 * query parameter, and launches SynCookieWebActivity with the page title shown.
 */
package com.ralsarex.hjb.activity;

import android.content.Intent;

import com.ralsarex.framework.net.fgview.HttpResponse;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.ResponseFinishedCallback;
import com.ralsarex.hjb.bean.ActivityDto;
import com.ralsarex.hjb.pub.webview.SynCookieWebActivity;

class ActivityUrlCallback extends ResponseFinishedCallback<String> {
    final HomeBannerClickListener listener;
    final int position;

    ActivityUrlCallback(HomeBannerClickListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onResponseFinished(Request<String> request, HttpResponse<String> response) {
        Intent intent = new Intent(listener.activity, SynCookieWebActivity.class);
        // position indexes activity.activities, which HomeBannerClickListener checked was non-null
        // before sending the request.
        String url = ((ActivityDto) listener.activity.activities.get(position)).getActivityUrl();
        // The separator depends on whether the URL already has a query: "page?x=1" becomes
        // "page?x=1&shareKey=K", and "page" becomes "page?shareKey=K".
        if (url.contains("?")) {
            url = url + "&shareKey=" + response.getBody();
        } else {
            url = url + "?shareKey=" + response.getBody();
        }
        intent.putExtra("url", url);
        intent.putExtra("showHtmlTitle", true);
        listener.activity.launch(intent);
    }

}
