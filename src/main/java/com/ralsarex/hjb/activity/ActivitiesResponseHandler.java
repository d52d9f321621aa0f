/*
 * Handles the activities response for HjbHomeActivity. When the body is present, it deletes every
 * stored ActivityDto row from afeiDb and then saves each received DTO. In every case it then calls
 * refreshAds, after success and after failure. A null body leaves the stored rows untouched.
 */
package com.ralsarex.hjb.activity;

import com.ralsarex.framework.net.fgview.HttpResponse;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.ResponseListener;
import com.ralsarex.hjb.bean.ActivityDto;
import com.ralsarex.hjb.bean.HjbActivitys;

import java.util.Iterator;
import java.util.List;

class ActivitiesResponseHandler extends ResponseListener<HjbActivitys> {

    ActivitiesResponseHandler(HjbHomeActivity hjbhomeactivity) {
        super();
        activity = hjbhomeactivity;
    }

    @Override
    public void onResponseFinished(Request<HjbActivitys> request, HttpResponse<HjbActivitys> httpresponse) {
        HjbActivitys hjbactivitys = httpresponse.getBody();
        if (hjbactivitys != null) {
            List<ActivityDto> activties = hjbactivitys.getActivities();
            // Replace the cached activities with the ones just received
            activity.afeiDb.deleteByWhere(ActivityDto.class, "");
            ActivityDto activitydto;
            // The loop's update clause saves each DTO after the body fetches it. getActivities
            // must return a non-null list here, because the delete above has already run when the
            // iterator is taken.
            for (Iterator<ActivityDto> iterator = activties.iterator();
                    iterator.hasNext();
                    activity.afeiDb.save(activitydto)) {
                activitydto = iterator.next();
            }
        }
        // Reached whether or not the body was present, so refreshAds runs once for each completed
        // response.
        activity.refreshAds();
    }

    @Override
    public void onResponseFailure(Request<HjbActivitys> request, String s,
            HttpResponse.ResponseStatus responsestatus) {
        super.onResponseFailure(request, s, responsestatus);
        activity.refreshAds();
    }

    final HjbHomeActivity activity;
}
