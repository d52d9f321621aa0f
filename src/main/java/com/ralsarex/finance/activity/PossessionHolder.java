/*
 * Holds one process-wide calculated possession summary. calculate replaces it from fresh asset
 * data, and getCalculatedData2 returns it. If calculate was never called, getCalculatedData2
 * builds one from empty asset data and logs errors.
 */
package com.ralsarex.finance.activity;

import com.ralsarex.finance.bean.CalculatePossessionData;
import com.ralsarex.finance.bean.FinanceAssetsInfos;
import com.github.jalriro.log.Logger;

public class PossessionHolder {
    /**
     * Static, so every caller shares the same value until calculate replaces it.
     */
    private static CalculatePossessionData calculated;

    public static CalculatePossessionData getCalculatedData2() {
        if (calculated == null) {
            calculated = new CalculatePossessionData(new FinanceAssetsInfos());
            Logger.error("RuntimeException Important thing print three times!");
            Logger.error("RuntimeException Please call calcuate before call getCalculatedData()!");
            Logger.error("RuntimeException Please call calcuate before call getCalculatedData()!");
            Logger.error("RuntimeException Please call calcuate before call getCalculatedData()!");
        }
        return calculated;
    }

    public static void calculate(FinanceAssetsInfos data) {
        calculated = new CalculatePossessionData(data);
    }
}
