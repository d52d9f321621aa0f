/*
 * Feeds an expandable list of bank introductions. Group i shows the name of the i-th
 * BankIntroductionBean, and its children are the description beans stored in the TreeMap under key
 * i. Views for both levels are inflated once and reused through a holder kept in the view tag. The
 * text "/n" in names and descriptions becomes a real line break. selectedGroup is only stored and
 * read back; the arrow drawn for a group follows whether it is expanded.
 */
package com.ralsarex.finance.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsarex.finance.bean.BankIntroductionBean;
import com.ralsarex.finance.bean.BankIntroductionDesBean;
import com.ralsarex.hjb.R;

import java.util.List;
import java.util.TreeMap;

public class BankIntroductionAdapter extends BaseExpandableListAdapter {

	/**
	 * One entry per group; its size is the group count.
	 */
	List<BankIntroductionBean> introductionBeans;
	/**
	 * Keyed by group index; a group with no key has no children.
	 */
	TreeMap<Integer, List<BankIntroductionDesBean>> desBeanMap;
	Context context;
	// 当前选中的是哪一组，默认为-1
	int selectedGroup = -1;

	public BankIntroductionAdapter(
			Context context,
			List<BankIntroductionBean> introductionBeans,
			TreeMap<Integer, List<BankIntroductionDesBean>> desBeanMap) {
		super();
		this.introductionBeans = introductionBeans;
		this.desBeanMap = desBeanMap;
		this.context = context;
	}

	public int getSelectedGroup() {
		return selectedGroup;
	}

	public void setSelectedGroup(int selectedGroup) {
		this.selectedGroup = selectedGroup;
	}

	@Override
	public int getGroupCount() {
		return introductionBeans.size();
	}

	/**
	 * A missing key counts as zero children, so a group without descriptions expands to nothing.
	 */
	@Override
	public int getChildrenCount(int groupPosition) {
		return desBeanMap.get(groupPosition) == null ? 0 :

		desBeanMap.get(groupPosition).size();
	}

	/**
	 * Returns the index itself rather than the bean.
	 */
	@Override
	public Object getGroup(int groupPosition) {
		return groupPosition;
	}

	/**
	 * Only valid for groups with a map entry, which getChildrenCount ensures by reporting zero
	 * children otherwise.
	 */
	@Override
	public Object getChild(int groupPosition, int childPosition) {

		return desBeanMap.get(groupPosition).get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	/**
	 * Caches the header's views in the view tag so reused rows skip findViewById.
	 */
	class GroupViewHolder {
		TextView tvName;
		ImageView arrowImage;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		View view = null;
		GroupViewHolder gHold;
		if (null == convertView) {
			gHold = new GroupViewHolder();
			view = View.inflate(context, R.layout.item_bankitem_dec, null);
			gHold.tvName = (TextView) view.findViewById(R.id.tv_name);
			gHold.arrowImage = (ImageView) view.findViewById(R.id.my_go_arrow3);
			view.setTag(gHold);

		} else {
			view = convertView;
			gHold = (GroupViewHolder) view.getTag();
		}
		// Every branch picks the same drawable, whatever selectedGroup holds: my_arrow while
		// collapsed, myarrow_bottom while expanded.
		if (getSelectedGroup() == -1) {
			if (isExpanded == false) {
				gHold.arrowImage
						.setBackgroundResource(R.drawable.my_arrow);
			} else {
				gHold.arrowImage
						.setBackgroundResource(R.drawable.myarrow_bottom);

			}
		} else {
			if (getSelectedGroup() == groupPosition) {
				if (isExpanded == false) {
					gHold.arrowImage
							.setBackgroundResource(R.drawable.my_arrow);
				} else {
					gHold.arrowImage
							.setBackgroundResource(R.drawable.myarrow_bottom);

				}
			} else {
				if (isExpanded == false) {
					gHold.arrowImage
							.setBackgroundResource(R.drawable.my_arrow);
				} else {
					gHold.arrowImage
							.setBackgroundResource(R.drawable.myarrow_bottom);

				}
			}

		}
		String name = introductionBeans.get(groupPosition).getIntroductName();
		// replaceAll treats "/n" as a pattern with no special characters, so a name like "A/nB"
		// shows as two lines.
		if (name.contains("/n")) {
			name = name.replaceAll("/n", "\n");
		}
		gHold.tvName.setText(name);
		return view;
	}

	class ChildViewHolder {
		TextView tvDesc;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {

		View view = null;
		ChildViewHolder childHolder;
		if (null == convertView) {
			childHolder = new ChildViewHolder();
			view = View.inflate(context, R.layout.item_childitem, null);
			childHolder.tvDesc = (TextView) view.findViewById(R.id.tv_namedec);

			view.setTag(childHolder);
		} else {
			view = convertView;
			childHolder = (ChildViewHolder) view.getTag();

		}
		// Descriptions get the same "/n" to newline conversion as group names.
		String des = desBeanMap.get(groupPosition).get(childPosition)
				.getIntroductiondes();
		if (des.contains("/n")) {
			des = des.replaceAll("/n", "\n");
		}
		childHolder.tvDesc.setText(des);
		return view;
	}

	/**
	 * Children are display-only and cannot be selected.
	 */
	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {

		return false;
	}

}
