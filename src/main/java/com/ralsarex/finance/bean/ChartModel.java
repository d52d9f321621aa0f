/*
 * Holds data for drawing a chart: sector color and size arrays and an optional total amount text.
 */
package com.ralsarex.finance.bean;

/**
 * 图表绘制Model
 * 
 * 
 */
public class ChartModel {
	
	public int[] percentColor; //扇区颜色
	
	public int[] percentData;// 扇区大小,百分比
	
	public String totalAmount;// 总金额
	
	

	/**
	 * Stores the given arrays without copying them and leaves totalAmount null.
	 */
	public ChartModel(int[] percentColor, int[] percentData) {
		super();
		this.percentColor = percentColor;
		this.percentData = percentData;
	}

	public ChartModel(String totalAmount, int[] percentColor,
			int[] percentData) {
		super();
		this.totalAmount = totalAmount;
		this.percentColor = percentColor;
		this.percentData = percentData;
	}
	
	
	
	
}
