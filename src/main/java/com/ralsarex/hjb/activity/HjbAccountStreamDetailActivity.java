/*
 * Detail screen for one money movement, received as a ThirdDetailDto in the "item" extra. Its type
 * chooses the title, the amount's colour and sign, and how the NodeProgress timeline is filled.
 * Type "1" reads ThirdInputDetailDto and shows three nodes, type "2" reads ThirdOutputDetailDto
 * and shows two, and type "3" shows a single purchase node. How far each timeline has progressed
 * comes from comparing its node dates with today in isDateReached.
 */
package com.ralsarex.hjb.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.ralsarex.framework.util.MoneyFormatter;
import com.ralsarex.hjb.R;
import com.ralsarex.hjb.bean.ThirdDetailDto;
import com.ralsarex.hjb.bean.ThirdInputDetailDto;
import com.ralsarex.hjb.bean.ThirdOutputDetailDto;
import com.ralsarex.hjb.pub.ui.activity.VehicleActivity;
import com.ralsarex.hjb.widget.NodeProgress;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class HjbAccountStreamDetailActivity extends VehicleActivity{

	private TextView typeView, dateView, amountView;
	private NodeProgress progress;
	private ThirdDetailDto detail;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hjb_activity_accountstream_detail);
		detail = (ThirdDetailDto) getIntent().getSerializableExtra("item");
		bindDetail();
	}

	private void bindDetail() {
		super.initTop();
		String type = detail.getType();
		if("1".equals(type)){
			setTitle(getString(R.string.hjb_incomedetail));
		} else if("2".equals(type)){
			setTitle(getString(R.string.hjb_outcomedetail));
		}else if("3".equals(type)){
			setTitle(getString(R.string.hjb_consumedetail));
		}
		typeView = (TextView) findViewById(R.id.tv_type);
    	dateView = (TextView) findViewById(R.id.tv_date);
    	amountView = (TextView) findViewById(R.id.tv_amount);
    	progress = (NodeProgress) findViewById(R.id.np_progress);
    	typeView.setText(detail.getRemark());
    	dateView.setText(detail.getDatetime());
    	// Only type "1" is shown green with a leading "+"; every other type is shown red with no
    	// sign.
    	amountView.setTextColor("1".equals(type) ? getResources().getColor(R.color.hjb_shallow_green1) : getResources().getColor(R.color.hjb_shallow_red1));
    	// The amount is dereferenced, so the extra must carry one.
    	String moneyStr = MoneyFormatter.formatMoney(detail.getAmount().doubleValue());
    	amountView.setText(("1".equals(type) ? "+"	: "") + moneyStr);
    	if("1".equals(type)){
    		// The caller must send a ThirdInputDetailDto for type "1"; a plain ThirdDetailDto
    		// would fail this cast with ClassCastException.
    		ThirdInputDetailDto inputDetail = (ThirdInputDetailDto) detail;
    		int progressLevel = 0;
    		// The level is 2 once the earnings-arrival day is reached, otherwise 1 once the
    		// calculation start day is reached, otherwise 0. With the start day today and the
    		// arrival day tomorrow, the level is 1.
    		if(isDateReached(inputDetail.getShowCalculationTime())){
    			progressLevel = 2;
    		}else if(isDateReached(inputDetail.getStartCalculationTime())){
    			progressLevel = 1;
    		}
    		progress.setHandledNodes(R.drawable.hjb_p_seccess,R.drawable.hjb_p_start_on,R.drawable.hjb_p_done_on);// 高亮
    		progress.setUnhandleNodes(R.drawable.hjb_p_seccess,R.drawable.hjb_p_start,R.drawable.hjb_p_done);
    		progress.setProgress(progressLevel);
    		progress.setNodeText("成功转入"+moneyStr+"元", inputDetail.getStartCalculationTime() + " " +inputDetail.getStartCalculationWeekDay(), inputDetail.getShowCalculationTime()+" "+inputDetail.getShowCalculationWeekDay());//主文本
    		progress.setNodeSubTxt(inputDetail.getDatetime() + " " + inputDetail.getWeekDay(), "开始计算收益", "收益到账");//副文本
    	}else if("2".equals(type)){
    		ThirdOutputDetailDto outputDetail = (ThirdOutputDetailDto) detail;
    		int progressLevel = 0;
    		// Progress moves to the second node only when the finish day is today or earlier.
    		if(isDateReached(outputDetail.getFinishTime())){
    			progressLevel = 1;
    		}
    		progress.setHandledNodes(R.drawable.hjb_p_seccess,R.drawable.hjb_p_done_on);//高亮
    		progress.setUnhandleNodes(R.drawable.hjb_p_seccess,R.drawable.hjb_p_done);
    		progress.setProgress(progressLevel);
    		progress.setNodeText("转出申请已提交，等待银行处理", "到账时间");//主文本
    		// Shows the bank name and the card's last 4 digits, then the submit time on a new
    		// line.
    		progress.setNodeSubTxt(outputDetail.getBankName() + "(尾号" + MoneyFormatter.lastDigits(outputDetail.getBankCard(), 4) + ")\r\n" + outputDetail.getDatetime(), outputDetail.getFinishTime());//副文本
    	}else if("3".equals(type)){
    		// For type "3" the timestamp is parsed with the full pattern and shown again without
    		// its year.
    		SimpleDateFormat s = new SimpleDateFormat("MM-dd HH:mm:ss"); 
    		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    		String timeStr = detail.getDatetime();
    		try {
				timeStr = s.format(sdf.parse(timeStr));
			} catch (ParseException e) {
				e.printStackTrace();
			} 
    		progress.setHandledNodes(R.drawable.hjb_p_seccess);//高亮
    		progress.setUnhandleNodes(R.drawable.hjb_p_seccess);
    		// A purchase has a single node, which is always shown as done.
    		progress.setProgress(1);
    		progress.setNodeText("慧驾商城消费");//主文本
    		progress.setNodeSubTxt(timeStr);//副文本
    	}
	}
	
	// true when the given day is today or already past
	private boolean isDateReached(String datetimeStr){
		// Only calendar days are compared: both dates are read with "yyyy-MM-dd", and
		// parse(String) ignores any text after the date. Empty input and unparsable input both
		// give false.
		if(!TextUtils.isEmpty(datetimeStr)){
			Date now = new Date();
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			String curDateStr = sdf.format(now);
			Date curDate;
			Date showDate;
			try {
				// Today is formatted and parsed back so its time of day drops to midnight, which
				// lets a date of today compare as equal.
				curDate = sdf.parse(curDateStr);
				showDate = sdf.parse(datetimeStr);
			} catch (ParseException e) {
				e.printStackTrace();
				return false;
			}
			if(curDate.compareTo(showDate)>=0){
				return true;
			}
		}
		return false;
	}
}
