/*
 * Shows a share screen: a grid of four fixed share targets, each an icon resource with a label.
 * onCreate builds the ShareItemBean list in display order and hands it to ShareItemAdapter, which
 * renders each entry with the item_shareitem layout.
 */
package com.ralsarex.finance.activity;

import android.os.Bundle;

import com.ralsarex.finance.adapter.ShareItemAdapter;
import com.ralsarex.finance.bean.ShareItemBean;
import com.ralsarex.finance.widget.NoScrollGridView;
import com.ralsarex.hjb.R;
import com.ralsarex.hjb.pub.ui.activity.VehicleActivity;

import java.util.ArrayList;
import java.util.List;

public class ShareFriendsActivity extends VehicleActivity {
	NoScrollGridView gridView = null;
	List<ShareItemBean> shareItems = null;
	ShareItemAdapter shareAdapter = null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_share_friends);
		setTitle("分享给好友");
		// The cast assumes that gridview_items in this layout is a NoScrollGridView.
		gridView = (NoScrollGridView) findViewById(R.id.gridview_items);
			shareItems = new ArrayList<ShareItemBean>();
			ShareItemBean sb;
			sb = new ShareItemBean();
			sb.setRid(R.drawable.share_icon_weixin);
			sb.setSharename("微信");
			ShareItemBean sbq = new ShareItemBean();
			sbq.setRid(R.drawable.share_icon_qqkj);
			sbq.setSharename("QQ");
			ShareItemBean sbp = new ShareItemBean();
			sbp.setRid(R.drawable.share_icon_friends);
			sbp.setSharename("朋友圈");
			ShareItemBean sbw = new ShareItemBean();
			sbw.setRid(R.drawable.share_icon_weibo);
			sbw.setSharename("微博");
			// The order of adding, not the order of construction, sets the grid order.
			shareItems.add(sb);
			shareItems.add(sbq);
			shareItems.add(sbp);
			shareItems.add(sbw);
		shareAdapter = ShareItemAdapter.create(this, R.layout.item_shareitem, shareItems);
		gridView.setAdapter(shareAdapter);
	}
}
