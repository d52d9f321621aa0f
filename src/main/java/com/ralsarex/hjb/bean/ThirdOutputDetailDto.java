/*
 * Extends ThirdDetailDto with the estimated arrival date of a payout as four Strings, a stored and
 * a display form of the date and of its weekday. Accessors pass values through unchanged, so
 * finishTime and finishWeekDay are never derived here from estimateTime or estimateWeekDay.
 */
package com.ralsarex.hjb.bean;

/**
 * Description : 三方投资用户款明细
 */
public class ThirdOutputDetailDto extends ThirdDetailDto {

	// 预计到账时间,格式yyyy-MM-dd的存值
	private String estimateTime;
	//预计到账时间，格式yyyy.MM.dd的显示值
	private String finishTime;
	// 预计到账时间,格式截取为周一的存值
	private String estimateWeekDay;
	//预计到账时间，格式截取为周一的显示值
	private String finishWeekDay;

	public String getEstimateTime() {
		return estimateTime;
	}

	public void setEstimateTime(String estimateTime) {
		this.estimateTime = estimateTime;
	}

	public String getFinishTime() {
		return finishTime;
	}

	public void setFinishTime(String finishTime) {
		this.finishTime = finishTime;
	}

	public String getEstimateWeekDay() {
		return estimateWeekDay;
	}

	public void setEstimateWeekDay(String estimateWeekDay) {
		this.estimateWeekDay = estimateWeekDay;
	}

	public String getFinishWeekDay() {
		return finishWeekDay;
	}

	public void setFinishWeekDay(String finishWeekDay) {
		this.finishWeekDay = finishWeekDay;
	}

}
