/*
 * Shows the user's electronic bank account in a header above an expandable list of bank
 * introduction sections. onCreate builds the header, wires its buttons and sets up the adapter
 * over bankIntroList and bankDescMap, then asks FinanceApi for the account through
 * ElectronicBankInfoCallback. loadBankIntroduction requests the card instructions through
 * BankIntroductionCallback. Header taps copy cardNumber, open the top-up explanation, or fetch the
 * bank list for withdrawal, and the top-right button opens the transaction record. onGroupClick
 * keeps selectedGroup and the adapter in step, so its clicks leave at most one section expanded.
 */
package com.ralsarex.finance.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.ralsarex.finance.adapter.BankIntroductionAdapter;
import com.ralsarex.finance.bean.AccountEAcNoInfoDto;
import com.ralsarex.finance.bean.BankIntroductionBean;
import com.ralsarex.finance.bean.BankIntroductionDesBean;
import com.ralsarex.finance.bean.ECardInstructionsDto;
import com.ralsarex.finance.query.FinanceApi;
import com.ralsarex.hjb.R;
import com.ralsarex.hjb.api.HjbDateInterface;
import com.ralsarex.hjb.bean.HjbBankBean;
import com.ralsarex.hjb.pub.ui.activity.VehicleActivity;
import com.ralsarex.hjb.pub.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * 我的电子银行卡
 */
public class MyElectronicBankActivity extends VehicleActivity implements
		ExpandableListView.OnGroupClickListener {
	@Bind(R.id.expandlistview_items)
	ExpandableListView expandlistview_items;

	/**
	 * 卡余额
	 */
	TextView countRemainView;
	/**
	 * 卡id
	 */
	TextView cardIdView;
	/**
	 * 卡昵称
	 */
	TextView nameView;
	/**
	 * 复制卡号
	 */
	TextView copyView;
	/**
	 * 充值按钮
	 */
	Button inButton;
	/**
	 * 提现按钮
	 */
	Button outButton;
	/**
	 * 电子银行介绍实体类集合
	 */
	List<BankIntroductionBean> bankIntroList;
	/**
	 * 电子银行介绍具体内容实体类treemap集合
	 */
	TreeMap<Integer, List<BankIntroductionDesBean>> bankDescMap;
	/**
	 * 电子银行适配器
	 */
	BankIntroductionAdapter adapter = null;
	/**
	 * 账户信息实体类
	 */
	AccountEAcNoInfoDto accountInfo = null;
	/**
	 * 电子银行卡须知
	 */
	ECardInstructionsDto instructions = null;
	/**
	 * 电子银行卡号
	 */
	String cardNumber;
	/**
	 * expandableListView中被选中的item的position
	 */
	int selectedGroup = -1;
	/**
	 * 	电子银行接口请求
	 */
	private FinanceApi bankService;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//初始化头部导航栏
		super.initTop();
		setContentView(R.layout.activity_my_electronic_bank);
		setTitle("我的电子银行");
		//设置交易记录
		btn_top_right_first.setVisibility(View.VISIBLE);
		btn_top_right_first.setText("交易记录");
		// New WRAP_CONTENT params carry no RelativeLayout rules, so any alignment the layout gave
		// this button is dropped.
		btn_top_right_first.setLayoutParams(new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
		// The adapter gets these same list and map instances. bankDescMap is a TreeMap, so its
		// entries are kept in ascending key order.
		bankIntroList = new ArrayList<BankIntroductionBean>();
		bankDescMap = new TreeMap<Integer, List<BankIntroductionDesBean>>();
		bankService = new FinanceApi(this);
		//引入自定义布局作为listview的头部
		View header = View.inflate(this,
				R.layout.item_electronic_bank_toplayout, null);
		countRemainView = (TextView) header.findViewById(R.id.tv_countremain);
		cardIdView = (TextView) header.findViewById(R.id.tv_cardid);
		nameView = (TextView) header.findViewById(R.id.tv_name);
		copyView = (TextView) header.findViewById(R.id.tv_copy);
		inButton = (Button) header.findViewById(R.id.btn_in);
		outButton = (Button) header.findViewById(R.id.btn_out);

		inButton.setOnClickListener(this);
		outButton.setOnClickListener(this);
		copyView.setOnClickListener(this);

		adapter = new BankIntroductionAdapter(this, bankIntroList, bankDescMap);
		// The header is added before setAdapter, as older platform versions require for list
		// header views.
		expandlistview_items.addHeaderView(header);
		expandlistview_items.setAdapter(adapter);
		expandlistview_items.setOnGroupClickListener(this);

		loadAccountInfo();
	}

	/**
	 * 加载电子银行账户信息
	 */
	private void loadAccountInfo() {
		// Only the account request starts from onCreate, with true as its first argument;
		// loadBankIntroduction passes false.
		bankService.getEAcNoInfo(true, new ElectronicBankInfoCallback(this));
	}

	/**
	 * 加载电子银行说明
	 */
	final void loadBankIntroduction() {
		bankService.getECardInstructions(false, new BankIntroductionCallback(
				this));

	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.btn_top_right_first:
			Intent intent=new Intent(this,FinanceBankCardStreamActivity.class);
			startActivity(intent);
			break;
		case R.id.tv_copy:
			// A null, empty or whitespace-only cardNumber stops here with a toast. Otherwise the
			// trimmed number is copied to the clipboard.
			String copyCardNo = cardNumber == null ? "" : cardNumber.trim();
			if (TextUtils.isEmpty(copyCardNo)) {
				ToastUtil.showToast(this, "卡号为空");
				return;
			}
			// This is the android.content ClipboardManager, and its setText places plain text on
			// the clipboard.
			ClipboardManager clipMgr = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
			clipMgr.setText(copyCardNo);
			ToastUtil.showToast(this, "已复制卡号到粘贴板");
			break;
		case R.id.btn_in:
			launch(ExchangExplainActivity.class);
			break;
		case R.id.btn_out:
			// A withdrawal tap does nothing until accountInfo has been set.
			if (accountInfo != null) {
				new ElectronicBankActionListener(this).fetchBankList();
			}
			break;
		}

	}

	abstract class BankListLoader {
		public void fetchBankList() {
			// fetchBankList passes this loader to both the request and the response listener,
			// together with the outer activity. onStart and onBankListLoaded are left for
			// subclasses to define.
			HjbDateInterface.getInstance().fetchBankList(
					new BankListRequest(this, MyElectronicBankActivity.this),
					new BankListResponseListener(this));
		}

		public abstract void onStart();

		public abstract void onBankListLoaded(List<HjbBankBean> banklist);
	}

	/**
	 * Returning true skips the list's own expand and collapse toggle, so this method alone decides
	 * each group's state.
	 */
	@Override
	public boolean onGroupClick(ExpandableListView parent, View v,
			int groupPosition, long id) {
		// 这里是点击分组时展开或者收缩item的事件

		// selectedGroup中放的是原来expandablelistview中被选中的group，
		// groupPosition放的是现在被选中的group

		if (selectedGroup == -1) {
			// 如果selectedGroup为-1说明是第一次选中item
			expandlistview_items.expandGroup(groupPosition);

		} else if (selectedGroup != groupPosition) {
			// 如果selectedGroup不为-1而且和groupPosition不相等，说明当前要展开或收缩的和原来的不是同一个，收缩原来的展开现在的
			expandlistview_items.collapseGroup(selectedGroup);
			// For example, a first click on group 2 expands it. A click on group 0 then collapses
			// 2 and expands 0. Clicking 0 again collapses it, and clicking it once more expands
			// it.
			expandlistview_items.expandGroup(groupPosition);
		}

		else if (selectedGroup == groupPosition) {
			// 如果相等再判断是否有展开,然后再收缩item
			if (expandlistview_items.isGroupExpanded(groupPosition)) {
				expandlistview_items.collapseGroup(groupPosition);
			}

			else if (!expandlistview_items.isGroupExpanded(groupPosition)) {
				expandlistview_items.expandGroup(groupPosition);
			}
		}

		// 设置当前选中的position;
		adapter.setSelectedGroup(groupPosition);
		// selectedGroup and the adapter's selected group are updated to the same position on every
		// click, including a click that collapses a group.
		selectedGroup = groupPosition;
		return true;
	}
}
