package com.ralsarex.hjb.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.jalriro.tools.adapter.BaseListAdapter;
import com.github.jalriro.tools.adapter.ViewHolder;
import com.ralsarex.framework.util.MoneyFormatter;
import com.ralsarex.hjb.R;
import com.ralsarex.hjb.bean.HjbBankBean;
import com.ralsarex.hjb.pub.util.ImageLoader;

import java.util.List;

/**
 * The wallet's bank cards in a SwipeListView: logo, bank name, last four digits, a check mark on
 * the chosen card, and a delete action revealed by swiping the row left.
 */
public class BankAdapter extends BaseListAdapter<HjbBankBean> {

    public interface OnBankChooseListener {
        void onBankChoose(View v, HjbBankBean bankBean);
    }

    /**
     * -1 until a card is chosen; until then the default card ("Y") carries the check mark.
     */
    private int selectedPosition = -1;
    private OnBankChooseListener listener;

    public BankAdapter(Context context) {
        super(context, R.layout.hjb_item_bank, null);
    }

    public List<HjbBankBean> getItems() {
        return data;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public void setOnBankChooseListener(OnBankChooseListener listener) {
        this.listener = listener;
    }

    @Override
    protected void bindView(ViewHolder holder, int position) {
        final HjbBankBean item = data.get(position);
        // A recycled row may still be scrolled open.
        holder.getConvertView().scrollTo(0, 0);
        ImageLoader.getInstance().displayImage(item.getLogoImg(), (ImageView) holder.getView(R.id.iv_bank_logo));
        holder.setText(R.id.tv_bank_name, item.getBankName());
        holder.setText(R.id.tv_cardnum, "尾号" + MoneyFormatter.lastDigits(item.getBankCardNo(), 4));
        boolean chosen = selectedPosition == -1 ? "Y".equals(item.getDefaultFlag()) : selectedPosition == position;
        holder.getView(R.id.iv_choose).setVisibility(chosen ? View.VISIBLE : View.GONE);
        TextView delete = holder.getView(R.id.tv_delete);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onBankChoose(v, item);
                }
            }
        });
    }
}
