/*
 * Handles the reply of the banner activity request for ChoicenessFragment by writing parsed
 * entries into the fragment's banner lists and asking it to redraw. On failure the banner view is
 * rebuilt from the fragment's bundled image resources and default description strings. On success
 * each activity adds its picture URL, link URL and a blank title, in matching order.
 */
package com.ralsarex.finance.fragment;

import android.text.TextUtils;

import com.github.jalriro.net.http.RequestCallback;
import com.ralsarex.hjb.R;
import com.ralsarex.hjb.bean.ActivityDto;

import java.util.ArrayList;
import java.util.List;

class ActivityListCallback extends RequestCallback<String> {
    final ChoicenessFragment fragment;

    ActivityListCallback(ChoicenessFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Exception ex) {
        // The banner view may be absent, in which case the fallback is skipped.
        if (fragment.ivp_ad != null) {
            fragment.ivp_ad.removeAllViews();
            fragment.ivp_ad.reset();
            fragment.ivp_ad.setImageIds(fragment.bannerImageResIds);
            fragment.ivp_ad.setImageDescriptions(fragment.getResources().getStringArray(R.array.ad_defalut_descriptions));
            fragment.ivp_ad.invalidate();
            fragment.ivp_ad.setup(fragment.getActivity());
        }
    }

    @Override
    public void onSuccess(String content) {
        List<ActivityDto> activities;
        // An empty or null body gives an empty list, so updateBanner still runs, with no pages.
        if (TextUtils.isEmpty(content)) {
            activities = new ArrayList();
        } else {
            activities = com.github.jalriro.tools.fastjson.JsonUtils.parseArray(content, ActivityDto.class);
        }
        fragment.imageDescriptions = new ArrayList();
        fragment.bannerTitles = new ArrayList();
        // The three lists are refilled together so index i of each describes the same banner page.
        fragment.picUrls.clear();
        for (ActivityDto activityDto : activities) {
            fragment.imageDescriptions.add(activityDto.getActivityPictureUrl());
            fragment.picUrls.add(activityDto.getActivityUrl());
            // A one-space title keeps bannerTitles the same length as the picture list.
            fragment.bannerTitles.add(" ");
        }
        fragment.updateBanner(fragment.imageDescriptions, fragment.bannerTitles);
    }
}
