/*
 * Turns one FinanceAssetsInfos snapshot into long totals and per-product share figures at
 * construction. The constructor runs calculate once, which parses each amount string with
 * PhoneValidator.parseAmount and sums the hjb part and the wealth-product list separately. It then
 * adds both into overall totals and builds a statistics model for hjb followed by one per wealth
 * product. Results are fixed after construction and are only read through getters.
 */
package com.ralsarex.finance.bean;

import com.ralsarex.finance.format.DisplayMappings;
import com.ralsarex.framework.util.PhoneValidator;

import java.util.ArrayList;

/**
 * 持有量和收益计算
 * 
 * 
 */
public class CalculatePossessionData {
	
	
	/**
	 * Scale for share values: a part times 10000 over the total gives hundredths of a percent, so
	 * 2500 means 25.00%.
	 */
	public static final float PERCENT = 10000.0f;
	
	private FinanceAssetsInfos mFinanceAssetsInfos;
	
	
	/**
	 * Sum of fund bill balance, trial amount, trial available balance and e-account available
	 * balance, built up with += from zero.
	 */
	private long hjbTotalPossession; //慧驾宝总持有量
	
	private long hjbLastIncome;//慧驾宝昨日收益
	
	private long hjbTotalIncome;//慧驾宝持有收益
	
	private long totalPossession;// 总持有量
	
	private long totalIncome;// 总持有收益
	
	private long totalLastIncome;// 总昨日收益
	
	private long lcTotalPossession;// 理财总持有量
	
	private long lcTotalIncome;// 理财总持有收益
	
	private long lcTotalLastIncome;// 理财总昨日收益
	
	/**
	 * Available plus frozen e-account amounts; the available part is also inside
	 * hjbTotalPossession.
	 */
	private long eAcctBankCardAmount; //绑定银行卡充值总金额
	
	private long hjbTiyanjinAmount; //慧驾宝体验金金额
	
	/**
	 * Filled in order: the hjb entry first, then one entry per wealth asset in list order.
	 */
	private ArrayList<MyPossessionStatisticModel> productStatisticList = new ArrayList<MyPossessionStatisticModel>();


	
	public FinanceAssetsInfos getFinanceAssetsInfos() {
		return mFinanceAssetsInfos;
	}



	/**
	 * All totals depend on calculate running exactly once here, since the hjb possession is
	 * accumulated with += on fields that start at zero.
	 */
	public CalculatePossessionData(FinanceAssetsInfos financeInfo) {
		super();
		this.calculate(financeInfo);
	}



	private void calculate(FinanceAssetsInfos financeInfo){
		this.mFinanceAssetsInfos = financeInfo;
		this.hjbTiyanjinAmount = PhoneValidator.parseAmount(financeInfo.getExpAmount());
		
		this.hjbTotalPossession += PhoneValidator.parseAmount(financeInfo.getFundBillBanlance());
		this.hjbTotalPossession += hjbTiyanjinAmount;
		this.hjbTotalPossession += PhoneValidator.parseAmount(financeInfo.getExpAmountAvaBal());
		this.hjbTotalPossession += PhoneValidator.parseAmount(financeInfo.getEAcctAvailableBal());
	
		this.hjbTotalIncome = PhoneValidator.parseAmount(financeInfo.getMonFundEarnings()) + PhoneValidator.parseAmount(financeInfo.getExpAmountEarnings());
		this.hjbLastIncome = PhoneValidator.parseAmount(financeInfo.getMonFundLatestEarnings()) + PhoneValidator.parseAmount(financeInfo.getExpAmountLastestEarnings());
		
		this.eAcctBankCardAmount = PhoneValidator.parseAmount(financeInfo.getEAcctAvailableBal()) + PhoneValidator.parseAmount(financeInfo.getEAcctFreezeVal());
		
		ArrayList<MyFinAssetsDto> myFinAssetsList = financeInfo.getMyFinAssetsList();
		// A null or empty asset list leaves the wealth totals at zero, so the overall totals equal
		// the hjb ones.
		if (myFinAssetsList != null && myFinAssetsList.size() > 0){
			for (MyFinAssetsDto myFinAssetsDto : myFinAssetsList) {
				this.lcTotalIncome += PhoneValidator.parseAmount(myFinAssetsDto.getEarnings());
				this.lcTotalLastIncome += PhoneValidator.parseAmount(myFinAssetsDto.getLastestEarnings());
				this.lcTotalPossession += PhoneValidator.parseAmount(myFinAssetsDto.getTotalBalance());
			}
		}
		
		this.totalPossession = this.hjbTotalPossession + this.lcTotalPossession;
		this.totalIncome =  this.hjbTotalIncome + this.lcTotalIncome;
		this.totalLastIncome = this.hjbLastIncome + this.lcTotalLastIncome;
		
		
		
		MyPossessionStatisticModel hjbModel = new MyPossessionStatisticModel();
		hjbModel.setProductTypeName("慧驾宝");
		// Possession shares need only a nonzero total, but the income shares below need a positive
		// one; otherwise those setters are skipped. Example: hjb 3000 of total 12000 gives
		// (int)(3000 * 10000f / 12000) = 2500.
		if (this.totalPossession != 0){
			hjbModel.setPossession(this.hjbTotalPossession);
			// The math is done in float and the int cast truncates, so the entry shares need not
			// sum to exactly 10000.
			hjbModel.setPossessionPercent((int)(this.hjbTotalPossession * PERCENT / this.totalPossession));
		}
		if (this.totalLastIncome > 0){
			hjbModel.setLastIncome(this.hjbLastIncome);
			hjbModel.setLastIncomePercent((int)(this.hjbLastIncome * PERCENT / this.totalLastIncome));
		}
		if (this.totalIncome > 0){
			hjbModel.setTotalIncome(this.hjbTotalIncome);
			hjbModel.setTotalIncomePersent((int)(this.hjbTotalIncome * PERCENT / this.totalIncome));
		}
		this.productStatisticList.add(hjbModel);
		
		if (myFinAssetsList != null && myFinAssetsList.size() > 0) {
			for (MyFinAssetsDto myFinAssetsDto : myFinAssetsList) {
				MyPossessionStatisticModel model = new MyPossessionStatisticModel();
				// Each asset's amounts are parsed again from its strings and divided by the same
				// overall totals as the hjb entry, so all entries share one denominator.
				if (this.totalPossession != 0){
					model.setPossession(PhoneValidator.parseAmount(myFinAssetsDto.getTotalBalance()));
					model.setPossessionPercent((int)(PhoneValidator.parseAmount(myFinAssetsDto.getTotalBalance()) * PERCENT / this.totalPossession));
				}
				if (this.totalLastIncome > 0){
					model.setLastIncome(PhoneValidator.parseAmount(myFinAssetsDto.getLastestEarnings()));
					model.setLastIncomePercent((int)(PhoneValidator.parseAmount(myFinAssetsDto.getLastestEarnings()) * PERCENT / this.totalLastIncome));
				}
				if (this.totalIncome > 0){
					model.setTotalIncome(PhoneValidator.parseAmount(myFinAssetsDto.getEarnings()));
					model.setTotalIncomePersent((int)(PhoneValidator.parseAmount(myFinAssetsDto.getEarnings()) * PERCENT / this.totalIncome));
				}
				
				// The product type label comes from DisplayMappings, while the hjb entry uses a
				// fixed name.
				model.setProductTypeName(DisplayMappings.typeLabel(myFinAssetsDto.getProductType()));
				
				this.productStatisticList.add(model);
			}			
		}
	}



	public long geteAcctBankCardAmount() {
		return eAcctBankCardAmount;
	}

	
	/**
	 * 获取慧驾宝总持有量
	 */
	public long getHjbTotalPossession() {
		return hjbTotalPossession;
	}


	/**
	 * 获取慧驾宝总收益
	 */
	public long getHjbTotalIncome() {
		return hjbTotalIncome;
	}


	/**
	 * 获取慧驾宝昨日收益
	 */
	public long getHjbLastIncome() {
		return hjbLastIncome;
	}


	/**
	 * 获取总持有量
	 */
	public long getTotalPossession() {
		return totalPossession;
	}


	/**
	 * 获取总收益
	 */
	public long getTotalIncome() {
		return totalIncome;
	}


	/**
	 * 获取总昨日收益
	 */
	public long getTotalLastIncome() {
		return totalLastIncome;
	}


	/**
	 * 获取理财总持有量
	 */
	public long getLcTotalPossession() {
		return lcTotalPossession;
	}


	/**
	 * 获取理财总收益
	 */
	public long getLcTotalIncome() {
		return lcTotalIncome;
	}


	/**
	 * 获取理财昨日收益
	 */
	public long getLcTotalLastIncome() {
		return lcTotalLastIncome;
	}


	/**
	 * 获取所有产品统计
	 */
	public ArrayList<MyPossessionStatisticModel> getProductStatisticList() {
		// Returns the live list, so a caller's changes alter this object's contents.
		return productStatisticList;
	}



	public long getHjbTiyanjinAmount() {
		return hjbTiyanjinAmount;
	}
	
	
	
	
	
}
