/*
 * Merges each page of account-stream history into the activity's items and updates the
 * pull-to-refresh list. Page 0 replaces the list and later pages append to it. Pull-up loading
 * stays enabled only after a full page of 15 items. On failure, page is stepped back so the same
 * page can be requested again.
 */
package com.ralsarex.hjb.activity;

import com.ralsarex.framework.net.fgview.HttpResponse;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.ResponseListener;
import com.ralsarex.hjb.bean.HjbIoHistoryDto;
import com.ralsarex.hjb.bean.HjbIoHistoryDtoPageVo;

import java.util.List;

class HjbAccountStreamListHandler extends
									 ResponseListener<HjbIoHistoryDtoPageVo> {

	final HjbAccountStreamActivity activity;
	
	HjbAccountStreamListHandler(HjbAccountStreamActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResponseFinished(Request<HjbIoHistoryDtoPageVo> request,
			HttpResponse<HjbIoHistoryDtoPageVo> response) {
		// Items are cleared before the response is checked. On a fresh load, a null body therefore
		// still empties the list and shows the empty view.
		if (activity.page == 0) {
			activity.items.clear();
		}

		List<HjbIoHistoryDto> newItems = null;
		if (response != null && response.getBody() != null) {
			newItems = response.getBody().getContent();
			if (newItems != null) {
				activity.items.addAll(newItems);
			}
		}

		activity.adapter.notifyDataSetChanged();
		activity.listView.onRefreshComplete();
		// 返回满页时才允许继续上拉加载
		activity.listView.setPullLoadEnabled(newItems != null && newItems.size() == 15);
		activity.showEmptyView();
	}

	@Override
	public void onResponseFailure(Request<HjbIoHistoryDtoPageVo> request,
			String error, HttpResponse.ResponseStatus status) {
		-- activity.page;
		activity.listView.onRefreshComplete();
		activity.showEmptyView();
	}
}
