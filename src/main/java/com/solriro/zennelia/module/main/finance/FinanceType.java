package com.solriro.zennelia.module.main.finance;

/**
 * 流水 销售结算 进货结算 支出流水
 */
public enum FinanceType {

    //流水
    Finance_Flow,
    // 销售结算
    Finance_Sale,
    // 进货结算
    Finance_Purchase,
    // 支出流水
    Finance_Expend
}
