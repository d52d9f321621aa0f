/*
 * Handles the reply to an order cancellation sent from UndoProductClickListener. An undo result of
 * "1" builds label/value rows for order status, amount, time and serial number. It opens
 * ResultInfoActivity with a title, a message and MyLcActivity as the next screen, then posts event
 * 9511. Any other result shows the server's error message as a toast, and a null reply does
 * nothing.
 */
package com.ralsarex.finance.activity;

import android.content.Intent;
import android.support.v4.util.Pair;

import com.github.jalriro.net.http.RequestCallback;
import com.ralsarex.finance.bean.UndoProductResultDto;
import com.ralsarex.framework.util.MoneyFormatter;
import com.ralsarex.hjb.bean.MessageEvent;
import com.ralsarex.hjb.pub.util.ToastUtil;

import java.util.ArrayList;

import de.greenrobot.event.EventBus;

class UndoProductCallback extends RequestCallback<UndoProductResultDto> {

    final UndoProductClickListener parent;

    UndoProductCallback(UndoProductClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(UndoProductResultDto msg) {
        if (msg != null) {
            String resutl = msg.getUndoResult();
            if ("1".equals(resutl)) {
                ArrayList<Pair<CharSequence, CharSequence>> attrs = new ArrayList<>();
                attrs.add(new Pair("订单状态", msg.getOrderStatus()));
                // The amount is formatted by MoneyFormatter and then suffixed with the currency
                // character "元".
                attrs.add(new Pair("撤销金额", MoneyFormatter.formatMoney(msg.getAmount()) + "元"));
                attrs.add(new Pair("撤销时间", msg.getUndoDate()));
                attrs.add(new Pair("撤销订单号", msg.getSerialNo()));
                Intent intent = new Intent(this.parent.activity, ResultInfoActivity.class);
                intent.putExtra("title", "撤单成功");
                intent.putExtra("result_info", "您的订单撤销成功");
                intent.putExtra("click_to", MyLcActivity.class);
                // The rows go through a static field rather than the intent, so they are stored
                // before launch and are in place when ResultInfoActivity starts.
                ResultInfoActivity.attrList = attrs;
                this.parent.activity.launch(intent);
                EventBus.getDefault().post(new MessageEvent(9511, ""));

            } else {
                ToastUtil.showToast(this.parent.activity, msg.getErrorMessage());
            }
        }

    }
}
