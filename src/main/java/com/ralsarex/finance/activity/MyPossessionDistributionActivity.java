/*
 * Shows how holdings, total income and latest income split across four product types, as a pager
 * of three charts above a list of per-type rows. onCreate builds four zeroed models with fixed
 * colors, then copies in figures from the calculated data by matching type name. It then builds
 * one percent array per chart in model order, so slice i of every chart uses chartColors[i]. The
 * display extra picks the first chart page and the figure set that refreshDistribution lists.
 * refreshDistribution rebuilds the list from scratch, so it can run again for another type.
 */
package com.ralsarex.finance.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.ralsarex.finance.adapter.MyPossessionDistributionAdapter;
import com.ralsarex.finance.bean.CalculatePossessionData;
import com.ralsarex.finance.bean.ChartModel;
import com.ralsarex.finance.bean.MyPossessionStatisticModel;
import com.ralsarex.finance.format.DisplayMappings;
import com.ralsarex.finance.widget.FramedAttributeListView;
import com.ralsarex.framework.util.MoneyFormatter;
import com.ralsarex.framework.util.PhoneValidator;
import com.ralsarex.framework.util.ViewUtils;
import com.ralsarex.hjb.R;
import com.ralsarex.hjb.pub.ui.activity.VehicleActivity;

import java.util.ArrayList;

public class MyPossessionDistributionActivity extends VehicleActivity {

	/**
	 * Type codes that refreshDistribution switches on; any other non-null code leaves the list
	 * empty.
	 */
	public static final String TYPE_TOTAL_POSSESSION = "903";
	public static final String TYPE_TOTAL_INCOME = "301";
	public static final String TYPE_LAST_INCOME = "602";

	/**
	 * Intent extra holding one of the type codes; the same string is also passed to
	 * PhoneValidator.toInt to choose the starting page.
	 */
	public static final String DISPLAY_KEY = "display";

	@Bind(R.id.vp_chart)
	ViewPager vp_chart;
	@Bind(R.id.flv_tiyanjin)
	FramedAttributeListView flv_tiyanjin;
	@Bind(R.id.flv_product_distribution)
	FramedAttributeListView flv_product_distribution;

	MyPossessionDistributionAdapter adapter;
	private CalculatePossessionData possessionData;
	private ArrayList<MyPossessionStatisticModel> statisticModels;
	/**
	 * One ChartModel per pager page, in this order: total holdings, total income, latest income.
	 */
	private ArrayList<ChartModel> chartModels = new ArrayList<>();
	/**
	 * Indexed like statisticModels, so entry i colors type i in every chart.
	 */
	private int[] chartColors;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lc_activity_my_possession_distribution);

		adapter = new MyPossessionDistributionAdapter(this);
		String display = getIntent().getStringExtra(DISPLAY_KEY);
		possessionData = PossessionHolder.getCalculatedData2();
		// Must run before the merge below, which walks statisticModels, and before the charts read
		// chartColors.
		initModels();

		ArrayList<MyPossessionStatisticModel> productStatisticList = possessionData.getProductStatisticList();
		// Figures are copied only into models whose type name equals a calculated entry's name;
		// the first match wins and unmatched types keep their zeros.
		if (productStatisticList != null && productStatisticList.size()>0) {
			for (MyPossessionStatisticModel model : statisticModels) {
				for (MyPossessionStatisticModel productStatisticModel : productStatisticList) {
					if (model.getProductTypeName().equals(productStatisticModel.getProductTypeName())) {
						model.setLastIncomePercent(productStatisticModel.getLastIncomePercent());
						model.setLastIncome(productStatisticModel.getLastIncome());
						model.setPossessionPercent(productStatisticModel.getPossessionPercent());
						model.setPossession(productStatisticModel.getPossession());
						model.setTotalIncomePersent(productStatisticModel.getTotalIncomePersent());
						model.setTotalIncome(productStatisticModel.getTotalIncome());
						break;
					}
				}
			}
		}

		//chart data
		int[] percents = new int[statisticModels.size()];
		int[] incomePercents = new int[statisticModels.size()];
		int[] yesterdayIncomePercents = new int[statisticModels.size()];
		for (int i=0;i<statisticModels.size();i++) {
			MyPossessionStatisticModel model = statisticModels.get(i);
			percents[i] = model.getPossessionPercent();
			incomePercents[i] = model.getTotalIncomePersent();
			yesterdayIncomePercents[i] = model.getLastIncomePercent();
		}

		// Each title puts the formatted total on a second line; all three charts share
		// chartColors, so colors map to the same types on every page.
		chartModels.add(new ChartModel("总资产(元)\n" + MoneyFormatter.formatMoney(possessionData.getTotalPossession()), chartColors, percents));
		chartModels.add(new ChartModel("总收益(元)\n" + MoneyFormatter.formatMoney(possessionData.getTotalIncome()), chartColors, incomePercents));
		chartModels.add(new ChartModel("最新收益(元)\n" + MoneyFormatter.formatMoney(possessionData.getTotalLastIncome()), chartColors, yesterdayIncomePercents));
		adapter.setChartModels(chartModels);

		//init chart data
		vp_chart.setAdapter(adapter);
		vp_chart.setCurrentItem(PhoneValidator.toInt(display)); //传递显示类型,根据类型决定首次显示的视图
		vp_chart.addOnPageChangeListener(new PossessionPageChangeListener(this));

		//初始化显示类型
		refreshDistribution(display);

		flv_tiyanjin.setValueRight(true);
	}


	/**
	 * Clears the list and adds one row per model, using possession, total income or latest income
	 * figures by type code and setting the matching title. type must not be null, since a switch
	 * on a null String throws; an unknown code leaves the list empty and the title unchanged.
	 */
	final void refreshDistribution(String type) {
		flv_product_distribution.removeAllViews();

		switch (type) {
			case TYPE_TOTAL_POSSESSION:
				setTitle("总资产");
				for (MyPossessionStatisticModel model : statisticModels) {
					flv_product_distribution.addView(createItemView(model.getIcon(), model.getProductTypeName(), model.getPossessionPercent(),
							model.getPossession()));
				}
				break;
			case TYPE_TOTAL_INCOME:
				setTitle("总收益");
				for (MyPossessionStatisticModel model : statisticModels) {
					flv_product_distribution.addView(createItemView(model.getIcon(), model.getProductTypeName(), model.getTotalIncomePersent(),
							model.getTotalIncome()));
				}
				break;
			case TYPE_LAST_INCOME:
				setTitle("最新收益");
				for (MyPossessionStatisticModel model : statisticModels) {
					flv_product_distribution.addView(createItemView(model.getIcon(), model.getProductTypeName(), model.getLastIncomePercent(),
							model.getLastIncome()));
				}
				break;
		}
	}

	/**
	 * Builds one row with the type's icon beside its name, the percent and the formatted amount.
	 */
	private View createItemView(int iconId, String typeName, int persent, long amount) {
		View v = LayoutInflater.from(this).inflate(R.layout.lc_item_possession_distribution, null);

		TextView tv_product_type = (TextView) v.findViewById(R.id.tv_product_type);
		tv_product_type.setText(typeName);

		ViewUtils.setDrawableWithPadding(this, tv_product_type, iconId);

		TextView tv_persent = (TextView) v.findViewById(R.id.tv_persent);
		// Percents are stored in hundredths: 1234 / 100.0 shows as "12.34%", and 500 shows as
		// "5.0%".
		tv_persent.setText(persent/100.0 + "%");

		TextView tv_amount = (TextView) v.findViewById(R.id.tv_amount);
		tv_amount.setText(MoneyFormatter.formatMoney(amount) + "元");

		return v;
	}


	private void initModels() {
		statisticModels = new ArrayList<>();
		chartColors = new int[4];
		// i runs from -1 to 2, giving four models for types "-1", "2", "1" and "0" in that order.
		// Each branch writes the color slot at the model's list position i+1; for example, i=0
		// adds the type "2" model second and sets chartColors[1].
		for (int i=-1;i<3;i++) {
			MyPossessionStatisticModel model = new MyPossessionStatisticModel();
			if (i == 0) {
				model.setProductTypeName(DisplayMappings.typeLabel("2"));
				model.setIcon(DisplayMappings.typeIcon("2"));
				chartColors[1] = getResources().getColor(DisplayMappings.typeColor("2"));
			}else if(i==1){
				model.setProductTypeName(DisplayMappings.typeLabel("1"));
				model.setIcon(DisplayMappings.typeIcon("1"));
				chartColors[2] = getResources().getColor(DisplayMappings.typeColor("1"));
			}else if(i==2){
				model.setProductTypeName(DisplayMappings.typeLabel("0"));
				model.setIcon(DisplayMappings.typeIcon("0"));
				chartColors[3] = getResources().getColor(DisplayMappings.typeColor("0"));
			}else {
				model.setProductTypeName(DisplayMappings.typeLabel(i + ""));
				model.setIcon(DisplayMappings.typeIcon(i + ""));
				chartColors[0] = getResources().getColor(DisplayMappings.typeColor(i + ""));
			}
			// Every figure starts at zero, so types absent from the calculated data still get a
			// row showing 0.
			model.setTotalIncome(0L);
			model.setTotalIncomePersent(0);
			model.setLastIncome(0L);
			model.setLastIncomePercent(0);
			model.setPossession(0L);
			model.setPossessionPercent(0);
			statisticModels.add(model);
		}
	}

}
