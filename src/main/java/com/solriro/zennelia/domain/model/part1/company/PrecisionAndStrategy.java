/*
 * Holds one rounding rule: a precision, a strategy code and a type code, all fixed at
 * construction. The int constants supply the codes: 10 to 15 for price and amount kinds, 20 to 22
 * for quantity kinds, 30 for stock, and 1 to 3 for round half up, round up and round down.
 */
package com.solriro.zennelia.domain.model.part1.company;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PrecisionAndStrategy {

    /**
     * SOURCE retention means the annotation is dropped after compiling; it only marks a parameter
     * and enforces nothing at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PRECISION_TYPE {

    }

    /**
     * 商品售价小数点类型
     */
    public  static  final int PRECISION_PRICE=10;

    /**
     * 商品折扣价小数点类型
     */
    public  static final int  PRECISION_DISCOUNT_PRICE=11;
    /**
     * 商品小计金额小数点类型
     */
    public static final int PRECISION_SUBTOTAL_PRICE=12;
    /**
     * 商品付款小数点类型
     */
    public static final int PRECISION_PAYMENT_PRICE=13;
    /**
     * 订单小计金额
     */
    public static final int PRECISION_TOTAL_PRICE=14;
    /**
     * 订单应付小数点类型
     */
    public static final int PRECISION_DUE_FEE=15;

    /**
     * 商品数量小数点类型
     */
    public static final int PRECISION_QUANTITY=20;
    /**
     * 商品小计数量小数点类型
     */
    public static final int PRECISION_SUBTOTAL_QUANTITY=21;
    /**
     * 订单数量小数点类型
     */
    public static final int PRECISION_TOTAL_QUANTITY=22;

    /**
     * 商品库存小数点类型
     */
    public static final int PRECISION_STOCK=30;

    /**
     * 四舍五入
     */
    public static final int STRATEGY_ROUNDING=1;
    /**
     * 向上取整
     */
    public static final int STRATEGY_UP=2;
    /**
     * 向下取整
     */
    public static final int STRATEGY_DOWN=3;

    public int getType() {
        return type;
    }

    /**
     * The fields are final and have no setters, so a different rule needs a new instance.
     */
    private final int  type;
    private  final int  precision;
    private  final  int   strategy;
    /**
     * Arguments arrive as precision, strategy, type, which is not the order the fields are
     * declared in. Swapping two ints here compiles silently, so keep the call sites in this order.
     */
    public PrecisionAndStrategy(@PRECISION_TYPE int precision,int  strategy,int type){
        this.precision=precision;
        this.strategy=strategy;
        this.type=type;
    }

    public int getPrecision() {
        return precision;
    }

    public int getStrategy() {
        return strategy;
    }

    /**
     * The type code is not printed, so two rules that differ only in type look identical in logs.
     */
    @Override
    public String toString() {
        return "PrecisionAndStrategy{" +
                "precision=" + precision +
                ", strategy=" + strategy +
                '}';
    }

    /**
     * Returns the quantity precision code, 20.
     */
    public static int getScatterPrecisionConst(){
        return PRECISION_QUANTITY;
    }
}
