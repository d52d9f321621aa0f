/*
 * Shows a paged, pull-to-refresh list of push messages, opens a message's detail screen on tap,
 * and offers a dialog to clear the whole list. onCreate builds the list and adapter over the
 * shared messages list, then starts a refresh whose listener drives loading. Network work goes
 * through financeApi, and results come back to callback classes that are each given this activity.
 * Taps branch on the message status: some messages first go through updateMessageStatus, and the
 * rest open MessageDetailActivity directly. Both the title back button and the system back key
 * post the same MessageEvent before finishing.
 */
package com.ralsarex.finance.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.github.jalriro.tools.adapter.BaseListAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralsarex.finance.bean.PushMessageDto;
import com.ralsarex.finance.query.FinanceApi;
import com.ralsarex.framework.dialog.CenteredDialog.CenteredDialogBuilder;
import com.ralsarex.hjb.R;
import com.ralsarex.hjb.bean.MessageEvent;
import com.ralsarex.hjb.pub.ui.activity.VehicleActivity;
import com.ralsarex.hjb.pub.util.ToastUtil;

import java.util.ArrayList;

public class MessageCenterActivity extends VehicleActivity implements AdapterView.OnItemClickListener {

    /**
     * The status codes are ints, but messages carry their status as a string, so comparisons use
     * String.valueOf of the code.
     */
    public final static int STATUS_PENDING = 2001;

    // 需要加载详情
    public final static int STATUS_NEEDS_DETAIL = 2002;

    public final static int STATUS_DONE = 2003;

    /**
     * Number of messages requested per page by loadMessages.
     */
    private final static int PAGE_SIZE = 15;

    @Bind(R.id.pslv_message)
    PullToRefreshListView pslv_message;

    FinanceApi financeApi;

    BaseListAdapter<PushMessageDto> adapter;

    /**
     * One-based page counter for the paged message requests.
     */
    int pageIndex = 1;

    ArrayList<PushMessageDto> messages;

    private ListView listView;

    boolean loadingMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        initClearButton();
        financeApi = new FinanceApi(this);
        // BOTH turns on pull-down and pull-up gestures, which the refresh listener can use for
        // reloading and for paging.
        pslv_message.setMode(PullToRefreshBase.Mode.BOTH);
        listView = pslv_message.getRefreshableView();
        listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        listView.setOnItemClickListener(this);
        // The list must exist before the adapter is built over it.
        messages = new ArrayList<>();
        adapter = new MessageListAdapter(MessageCenterActivity.this, this, R.layout.item_homemessage, messages);
        listView.setAdapter(adapter);
        pslv_message.setOnRefreshListener(new MessageRefreshListener(this));
        // setRefreshing triggers the refresh listener, so the first page loads without any user
        // gesture.
        pslv_message.setRefreshing();
    }

    void confirmDelete(final PushMessageDto dto, final int position) {
        CenteredDialogBuilder builder = new CenteredDialogBuilder(MessageCenterActivity.this);
        builder.setTitle(R.string.prompt);
        String text = getString(R.string.delete_data_repate, getString(R.string.h_message));
        builder.setMessage(text);
        builder.setPositiveButton(R.string.delete, new MessageDeleteConfirmListener(this, dto, position));
        builder.setNegativeButton(R.string.cancel, new MessageDialogDismissListener(this));
        Dialog builde = builder.create();
        // The dialog is not cancelable, so only the delete or cancel button can close it.
        builde.setCancelable(false);
        builde.show();
    }

    void deleteMessage(String msgId, final int position) {
        financeApi.getMessageDetail(msgId, new MessageDeleteCallback(this, position));
    }

    private void initClearButton() {
        // 显示右侧删除按钮
        btn_top_right.setText(R.string.clear);
        btn_top_right.setBackgroundColor(Color.TRANSPARENT);
        btn_top_right.setVisibility(View.VISIBLE);
        // The cast requires the button's parent to be a RelativeLayout; otherwise it throws
        // ClassCastException.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) btn_top_right.getLayoutParams();
        params.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
        params.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        // The layout params were changed in place, so requestLayout is needed for the new
        // wrap-content size to take effect.
        btn_top_right.requestLayout();
        btn_top_right.setOnClickListener(this);
    }

    final void showEmptyView() {
        // The empty view is inflated only once; later calls do nothing while one is already set.
        if (pslv_message.getEmptyView() == null) {
            View emptyView_item = View.inflate(this, R.layout.empty, null);
            TextView tv_no = (TextView) emptyView_item.findViewById(R.id.tv_no);
            tv_no.setText(R.string.no_message);
            pslv_message.setEmptyView(emptyView_item);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The ListView's own adapter is used because the click position counts any header rows,
        // and that adapter maps the position to the right item.
        ListAdapter adapter = listView.getAdapter();
        PushMessageDto item = (PushMessageDto) adapter.getItem(position);
        // For example, an item whose status is "2002" goes through loadMessageDetail. Any other
        // status, including null, opens the detail screen directly.
        if (String.valueOf(STATUS_NEEDS_DETAIL).equals(item.getMessageStatus())) {
            loadMessageDetail(item.getMsgId(), item);
        } else {
            openDetail(item);
        }
    }

    void loadMessages(final int index) {
        // 获取消息列表
        financeApi.getPushMessages(index, PAGE_SIZE, new MessageListCallback(this));
    }

    private void loadMessageDetail(String msgId, final PushMessageDto dto) {
        // 获取消息
        financeApi.updateMessageStatus(msgId, new MessageReadCallback(this, dto));
    }

    void openDetail(PushMessageDto dto) {
        Intent intent = new Intent();
        // The key "PushMessageDto" must match the one MessageDetailActivity reads.
        intent.putExtra("PushMessageDto", dto);
        intent.setClass(this, MessageDetailActivity.class);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_top_right) {
            // An empty list gets a toast instead of the confirmation dialog.
            if (messages == null || messages.size() == 0) {
                ToastUtil.showToast(this, "消息列表是空的哦");
                return;
            }

            CenteredDialogBuilder builder = new CenteredDialogBuilder(MessageCenterActivity.this);
            builder.setTitle(R.string.prompt);
            builder.setMessage("是否删除所有消息？");
            builder.setPositiveButton(R.string.delete, new ClearAllConfirmListener(this));
            builder.setNegativeButton(R.string.cancel, new ClearDialogDismissListener(this));
            Dialog builde = builder.create();
            builde.setCancelable(false);
            builde.show();
        } else if (v.getId() == R.id.btn_title_btn_back_layout) {
            MessageEvent event = new MessageEvent(9531, "");
            de.greenrobot.event.EventBus.getDefault().post(event);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        MessageEvent event = new MessageEvent(9531, "");
        de.greenrobot.event.EventBus.getDefault().post(event);
        finish();
    }
}
