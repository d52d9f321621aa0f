/*
 * Serializable data holder for one shop entry in a list, built on BaseBean. It has no logic: every
 * one of its fourteen private fields has a public getter and setter, with "is" accessors for the
 * two booleans. Java serialization of an instance succeeds only if the List and Number objects
 * stored in it are themselves serializable.
 */
package com.ralsarex.hjb.bean.weibao.responsebean;

import com.ralsarex.hjb.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 店铺列表VO
 */
public class ShopListVO extends BaseBean implements Serializable
{

	private String shopId;//商铺id
	private String name;//店铺名
	private String thumbnailImage;//商铺头像图片
	private String fixedTel;// 店家固定电话
	/**
	 * lng and lat are typed as Number, so any numeric subtype can be stored; callers pick the
	 * precision when they convert it.
	 */
	private Number lng;//经度
	private Number lat;//纬度
	private int distance;//距离
	private boolean groupon;//是否是团购
	private int saleAmount;//销量
	private List<String> tagCode;//标签
	private String specialSkill;//特色菜
	private boolean favorite;//是否已经收藏
	private String areaName;//商圈名字
	/**
	 * shopScore is a String, and shopId is also a String here, while Evaluate keeps its shopId as
	 * an int.
	 */
	private String shopScore;
	public String getShopScore() {
		return shopScore;
	}

	public void setShopScore(String shopScore) {
		this.shopScore = shopScore;
	}

	public boolean isFavorite() {
		return favorite;
	}

	public void setFavorite(boolean favorite) {
		this.favorite = favorite;
	}

	public List<String> getTagCode() {
		return tagCode;
	}

	/**
	 * The list reference is stored as given and returned as is, so changes the caller makes to
	 * that list later show through getTagCode.
	 */
	public void setTagCode(List<String> tagCode) {
		this.tagCode = tagCode;
	}

	public String getShopId() {
		return shopId;
	}

	public void setShopId(String shopId) {
		this.shopId = shopId;
	}

	public String getThumbnailImage() {
		return thumbnailImage;
	}

	public void setThumbnailImage(String thumbnailImage) {
		this.thumbnailImage = thumbnailImage;
	}

	public int getDistance() {
		return distance;
	}

	public void setDistance(int distance) {
		this.distance = distance;
	}

	public String getSpecialSkill() {
		return specialSkill;
	}

	public void setSpecialSkill(String specialSkill) {
		this.specialSkill = specialSkill;
	}

	public Number getLng() {
		return lng;
	}

	public void setLng(Number lng) {
		this.lng = lng;
	}

	public Number getLat() {
		return lat;
	}

	public void setLat(Number lat) {
		this.lat = lat;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean isGroupon() {
		return groupon;
	}

	public void setGroupon(boolean groupon) {
		this.groupon = groupon;
	}

	public String getFixedTel() {
		return fixedTel;
	}

	public void setFixedTel(String fixedTel) {
		this.fixedTel = fixedTel;
	}

	public int getSaleAmount() {
		return saleAmount;
	}

	public void setSaleAmount(int saleAmount) {
		this.saleAmount = saleAmount;
	}

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}
}
