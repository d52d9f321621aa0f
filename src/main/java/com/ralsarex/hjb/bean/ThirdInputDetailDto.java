/*
 * Extends ThirdDetailDto with the date from which an investment starts accruing, kept as four
 * Strings: a stored and a display form of the full date, and a stored and a display form reduced
 * to the weekday. Getters and setters only pass values through, so nothing keeps the forms in step
 * and each must be set by whoever fills the object.
 */
package com.ralsarex.hjb.bean;

/**
 * Description : 三方投资用户款明细
 */
public class ThirdInputDetailDto extends ThirdDetailDto {

	//增财开始计算时间,格式yyyy-MM-dd的存值
	private String startCalculationTime;
	//增财开始计算时间,格式yyyy.MM.dd的显示值
	private String showCalculationTime;
	//增财开始计算时间,格式截取为周一的存值
	private String startCalculationWeekDay;
	//增财开始计算时间,格式截取为周一的显示值
	private String showCalculationWeekDay;
	
	public String getStartCalculationTime() {
		return startCalculationTime;
	}
	
	public void setStartCalculationTime(String startCalculationTime) {
		this.startCalculationTime = startCalculationTime;
	}
	
	public String getShowCalculationTime() {
		return showCalculationTime;
	}
	
	public void setShowCalculationTime(String showCalculationTime) {
		this.showCalculationTime = showCalculationTime;
	}
	
	public String getStartCalculationWeekDay() {
		return startCalculationWeekDay;
	}
	
	public void setStartCalculationWeekDay(String startCalculationWeekDay) {
		this.startCalculationWeekDay = startCalculationWeekDay;
	}
	
	public String getShowCalculationWeekDay() {
		return showCalculationWeekDay;
	}
	
	public void setShowCalculationWeekDay(String showCalculationWeekDay) {
		this.showCalculationWeekDay = showCalculationWeekDay;
	}

}
