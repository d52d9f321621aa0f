/*
 * Maps backend code strings to display labels, drawable ids and color resource ids using string
 * switches. Each method starts from a default and overwrites it only on a matching case, so an
 * unknown code returns the default. A null code throws NullPointerException, as any switch on a
 * null String does.
 */
package com.ralsarex.finance.format;

import com.ralsarex.hjb.R;

/**
 * Centralized display mappings for financial statuses, types and icons.
 */
public class DisplayMappings {

    // ----- 我的持有状态 -----
    public static final String STATUS_ONE = "1";
    /**
     * These constants serve as case labels in holdingLabel, so they must stay compile-time
     * constants.
     */
    public static final String STATUS_TWO = "2";
    public static final String STATUS_EIGHT = "8";

    public static final String TYPE_ZERO = "0";
    public static final String TYPE_ONE = "1";
    public static final String TYPE_TWO = "2";
    public static final String TYPE_THREE = "3";

    /**
     * 理财发行状态,对应的中文含义
     */
    public static String statusLabel(String code) {
        String desc = "";
        // Codes run from "0" to "9" and then lower-case "a" and "b". Matching is case-sensitive,
        // so "A" returns "".
        switch (code) {
        case "0":
            desc = "开放期";
            break;
        case "1":
            desc = "募集期";
            break;
        case "2":
            desc = "发行成功";
            break;
        case "3":
            desc = "发行失败";
            break;
        case "4":
            desc = "停止交易";
            break;
        case "5":
            desc = "停止申购";
            break;
        case "6":
            desc = "停止赎回";
            break;
        case "7":
            desc = "权益登记";
            break;
        case "8":
            desc = "红利发放";
            break;
        case "9":
            desc = "产品封闭期";
            break;
        case "a":
            desc = "产品终止";
            break;
        case "b":
            desc = "预约认购期";
            break;
        }
        return desc;
    }

    // 我的持有对应状态
    public static String holdingLabel(String status, String ifHold) {
        String desc = "";

        // For status "8" the result depends on ifHold: "0" gives 退保审核中, and any other value,
        // including null, gives 审核中.
        switch (status) {
        case STATUS_ONE: // 委托中
            desc = "委托中";
            break;
        case STATUS_TWO: // 持有中
            desc = "持有中";
            break;
        case STATUS_EIGHT: // 审核中
            desc = "审核中";
            if ("0".equals(ifHold))
                desc = "退保审核中";
            break;
        }
        return desc;
    }

    /**
     * 赎回状态描述
     */
    public static String redeemLabel(String code) {
        String desc = "";
        // Only "0" to "3" are known; any other code gives "".
        switch (code) {
        case "0":
            desc = "已兑付";
            break;
        case "1":
            desc = "已撤销";
            break;
        case "2":
            desc = "已退保";
            break;
        case "3":
            desc = "已还款";
            break;
        }

        return desc;
    }

    /**
     * 理财类型描述
     */
    public static String typeLabel(String code) {
        String desc = "";
        // Besides "0" to "3", the code "-1" has its own label here.
        switch (code) {
        case "0":
            desc = "保险理财";
            break;
        case "1":
            desc = "票据理财";
            break;
        case "2":
            desc = "银行理财";
            break;
        case "3":
            desc = "基金理财";
            break;
        case "-1":
            desc = "慧驾宝";
            break;
        }
        return desc;
    }

    /**
     * 理财类型图标
     */
    public static int typeIcon(String code) {
        // circle_gray stays for "3" and for every unlisted code, because only four codes have
        // cases.
        int id = R.drawable.circle_gray;
        switch (code) {
        case "0":
            id = R.drawable.circle_blue;
            break;
        case "1":
            id = R.drawable.circle_yellow;
            break;
        case "2":
            id = R.drawable.circle_green;
            break;
        case "-1":
            id = R.drawable.circle_red;
            break;
        }
        return id;
    }

    /**
     * 理财字体颜色
     */

    public static int typeColor(String code) {
        // An unlisted code returns 0, which is never a valid resource id, so callers must check
        // for it before resolving it.
        int id = 0;
        switch (code) {
        case "0":
            id = R.color.statistic_baoxiang_blue;
            break;
        case "1":
            id = R.color.statistic_piaoju_yellow;
            break;
        case "2":
            id = R.color.statistic_gushou_green;
            break;
        case "3":
            id = R.color.lc_main_hint_txt;
            break;
        case "-1":
            id = R.color.statistic_hjb_red;
            break;
        }
        return id;
    }
}
