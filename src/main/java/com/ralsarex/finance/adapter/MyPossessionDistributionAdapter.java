/*
 * Pages through chart models in a pager that appears endless: getCount reports 1000 times the
 * model count, and each page is mapped back onto a model with modulo. Each page shows an
 * AnnulusChart built from the model's percentages and colours, plus a text of its total amount.
 */
package com.ralsarex.finance.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralsarex.finance.bean.ChartModel;
import com.ralsarex.finance.widget.AnnulusChart;
import com.ralsarex.finance.widget.salvage.RecyclingPagerAdapter;
import com.ralsarex.framework.dialog.ViewFinder;
import com.ralsarex.hjb.R;

import java.util.ArrayList;

public class MyPossessionDistributionAdapter extends RecyclingPagerAdapter {
    private ArrayList<ChartModel> chartModels;
    private final LayoutInflater inflater;

    public MyPossessionDistributionAdapter(Context context){
        inflater = LayoutInflater.from(context);
   }


    /**
     * Replacing the list notifies the pager, so counts and pages are recomputed.
     */
    public void setChartModels(ArrayList<ChartModel> chartModels) {
		this.chartModels = chartModels;
		notifyDataSetChanged();
	}



	@Override
    public View getView(int position, View convertView, ViewGroup container) {
        // Recycled pages keep their inflated layout; only the data is rebound.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.lc_possession_distribution_chart, container, false);
        }
        AnnulusChart ac = ViewFinder.findViewCached(convertView, R.id.ac_distrbution_chart);
        TextView tvAmount = ViewFinder.findViewCached(convertView, R.id.tv_total_amount);
        ChartModel chartModel = chartModels.get(getRealPosition(position));
        ac.setData(chartModel.percentData);
        ac.setPercentColor(chartModel.percentColor);
        tvAmount.setText(chartModel.totalAmount);
        return convertView;
    }

    @Override
    public int getCount() {
    	return chartModels == null ? 0 : 1000 * chartModels.size();
    }

    /**
     * @param position
     * @return the ChartModels position that matches the specified position in the view pager
     */
    public int getRealPosition(int position) {
        // With 3 models, page 1000 maps to model 1 (1000 % 3). With no models getCount is 0, so no
        // page reaches this.
        return position % getRealCount();
    }

    public int getRealCount() {
    	return chartModels == null ? 0 : chartModels.size();
    }
}
