/*
 * Tests the cart's stateless calculations, one rule per test: rounding by precision and strategy,
 * discount titles, safe division, the mapping of company setting codes to price sources, and the
 * checkout fee chain in CashSession. Each test builds its inputs directly and needs no login or
 * seed data. Two helpers build the rounding settings and the fee states.
 */
package com.solriro.zennelia.cart;

import static org.junit.Assert.assertEquals;

import com.solriro.zennelia.application.session.shoppingcart.cash.CashConfig;
import com.solriro.zennelia.application.session.shoppingcart.cash.CashSession;
import com.solriro.zennelia.domain.model.part1.company.PrecisionAndStrategy;
import com.solriro.zennelia.domain.model.part1.product.HistoryPriceApplyDimension;
import com.solriro.zennelia.domain.model.part1.product.PriceDiscountConditionKt;
import com.solriro.zennelia.domain.model.part1.product.PurchasePriceType;
import com.solriro.zennelia.domain.model.part1.product.SalePriceType;
import com.solriro.zennelia.domain.model.part3.order.OrderFee;
import com.solriro.zennelia.domain.model.part3.order.OrderFeeState;
import com.solriro.zennelia.module.shopcart.base.ShopcartUtils;
import com.solriro.zennelia.utils.BigDecimalUtil;
import com.solriro.zennelia.utils.DiscountConvertUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.util.Arrays;

/** The cart's pure rules: price precision, discount titles, the company's price source, and the checkout's fee chain. */
@RunWith(RobolectricTestRunner.class)
public class CartRulesTest {

    /**
     * Rounds to 2 decimals under the given strategy, treating the value as a unit price
     * (PRECISION_PRICE).
     */
    private static BigDecimal round(String value, int strategy) {
        return BigDecimalUtil.updateByPrecisionAndStrategy(new BigDecimal(value),
                new PrecisionAndStrategy(2, strategy, PrecisionAndStrategy.PRECISION_PRICE));
    }

    @Test
    public void pricePrecisionRoundsByTheCompanyStrategy() {
        // ROUNDING is half up (1.235 -> 1.24), UP raises any extra digit (1.231 -> 1.24), and DOWN
        // cuts it off (1.239 -> 1.23).
        assertEquals("1.24", round("1.235", PrecisionAndStrategy.STRATEGY_ROUNDING).toPlainString());
        assertEquals("1.24", round("1.231", PrecisionAndStrategy.STRATEGY_UP).toPlainString());
        assertEquals("1.23", round("1.239", PrecisionAndStrategy.STRATEGY_DOWN).toPlainString());
        // Rounding also pads the scale, so 1.5 comes back as 1.50, and the string comparison
        // checks scale as well as value.
        assertEquals("1.50", round("1.5", PrecisionAndStrategy.STRATEGY_DOWN).toPlainString());
        PrecisionAndStrategy quantity = new PrecisionAndStrategy(3, PrecisionAndStrategy.STRATEGY_ROUNDING, PrecisionAndStrategy.PRECISION_QUANTITY);
        // The quantity display drops trailing zeros (3.140 -> 3.14, zero -> 0), while the
        // total-price display below keeps two places (3 -> 3.00).
        assertEquals("3.14", BigDecimalUtil.bigDecimalToStringWithoutComma(new BigDecimal("3.140"), quantity));
        assertEquals("0", BigDecimalUtil.bigDecimalToStringWithoutComma(BigDecimal.ZERO, quantity));
        PrecisionAndStrategy money = new PrecisionAndStrategy(2, PrecisionAndStrategy.STRATEGY_ROUNDING, PrecisionAndStrategy.PRECISION_TOTAL_PRICE);
        assertEquals("3.00", BigDecimalUtil.bigDecimalToStringWithoutComma(new BigDecimal("3"), money));
    }

    @Test
    public void discountFactorReadsAsMarkupOrTenthsRate() {
        // Null, one and zero all read as no discount. A factor above one reads as a markup
        // percentage, ((1.055 - 1) x 100 = 5.5 -> +5.5%). A factor below one reads as tenths with
        // any trailing zero dropped (0.9 -> 9折, 0.85 -> 85折).
        assertEquals("无折扣", ShopcartUtils.getDiscountTitle(null));
        assertEquals("无折扣", ShopcartUtils.getDiscountTitle(BigDecimal.ONE));
        assertEquals("无折扣", ShopcartUtils.getDiscountTitle(BigDecimal.ZERO));
        assertEquals("+20%", ShopcartUtils.getDiscountTitle(new BigDecimal("1.2")));
        assertEquals("+15%", ShopcartUtils.getDiscountTitle(new BigDecimal("1.15")));
        assertEquals("+5.5%", ShopcartUtils.getDiscountTitle(new BigDecimal("1.055")));
        assertEquals("9折", ShopcartUtils.getDiscountTitle(new BigDecimal("0.9")));
        assertEquals("85折", ShopcartUtils.getDiscountTitle(new BigDecimal("0.85")));
        // The bare discount string shows the same digits and falls back to the given placeholder
        // on null.
        assertEquals("85", ShopcartUtils.getDiscountString(new BigDecimal("0.85"), "-"));
        assertEquals("-", ShopcartUtils.getDiscountString(null, "-"));
    }

    /** A typed price with more decimals than the company's precision is rounded, not thrown on. */
    @Test
    public void typedPriceWithMoreDecimalsIsRounded() {
        // 1.235 at precision 2, rounded half up, gives 1.24 instead of an error.
        assertEquals("1.24", BigDecimalUtil.stringToBigDecimal("1.235", BigDecimal.ZERO,
                new PrecisionAndStrategy(2, PrecisionAndStrategy.STRATEGY_ROUNDING, PrecisionAndStrategy.PRECISION_PRICE)).toPlainString());
    }

    /** A price or stock spread over a packing of 3 is the rounded quotient, not zero; exact quotients and a zero packing stay as they were. */
    @Test
    public void safeDivideGivesTheRoundedQuotient() {
        // 10 / 3 keeps 15 decimal places, 120 / 12 comes back as plain 10, and a zero divisor
        // yields ZERO rather than throwing.
        assertEquals("3.333333333333333", BigDecimalUtil.safeDivide(BigDecimal.TEN, new BigDecimal("3")).toPlainString());
        assertEquals("10", BigDecimalUtil.safeDivide(new BigDecimal("120"), new BigDecimal("12")).toPlainString());
        assertEquals(BigDecimal.ZERO, BigDecimalUtil.safeDivide(BigDecimal.TEN, BigDecimal.ZERO));
    }

    /** A markup of 25.5 % reads as such, with its decimal point. */
    @Test
    public void fractionalMarkupKeepsItsPoint() {
        // The Kotlin converter and ShopcartUtils must agree: 1.255 -> +25.5%.
        assertEquals("+25.5%", DiscountConvertUtils.INSTANCE.getDiscountTitle(new BigDecimal("1.255"), ""));
        assertEquals("+25.5%", ShopcartUtils.getDiscountTitle(new BigDecimal("1.255")));
    }

    @Test
    public void companyPriceSettingsPickThePriceSource() {
        // Sale codes 1, 2 and 3 map to the standard, level and history price; purchase codes 0 and
        // 2 map to the standard and history price.
        assertEquals(SalePriceType.Level, PriceDiscountConditionKt.getSalePriceTypeByCode(2));
        assertEquals(SalePriceType.SaleHistory, PriceDiscountConditionKt.getSalePriceTypeByCode(3));
        assertEquals(SalePriceType.StandardSale, PriceDiscountConditionKt.getSalePriceTypeByCode(1));
        assertEquals(PurchasePriceType.PurchaseHistory, PriceDiscountConditionKt.getPurchasePriceTypeByCode(2));
        assertEquals(PurchasePriceType.StandardPurchase, PriceDiscountConditionKt.getPurchasePriceTypeByCode(0));
        // Dimension keys are case-sensitive: "item" means per product, "Item" falls through to per
        // SKU, and the colour attribute key means per colour.
        assertEquals(HistoryPriceApplyDimension.Product, PriceDiscountConditionKt.getHistoryPriceApplyDimensionByKey("item"));
        assertEquals(HistoryPriceApplyDimension.Color, PriceDiscountConditionKt.getHistoryPriceApplyDimensionByKey("skuattributetype_1"));
        assertEquals(HistoryPriceApplyDimension.Sku, PriceDiscountConditionKt.getHistoryPriceApplyDimensionByKey("Item"));
    }

    /**
     * Wraps a fee type, a calculation kind and an amount into the state the session reads; the
     * other OrderFee fields keep their defaults.
     */
    private static OrderFeeState fee(OrderFee.Type type, OrderFee.CalculateType calc, String value) {
        OrderFee fee = new OrderFee();
        fee.setFeeType(type);
        fee.setCalculateType(calc);
        return new OrderFeeState(fee, new BigDecimal(value));
    }

    @Test
    public void mustPayAppliesTheFeesInOrder() {
        CashSession session = new CashSession();
        session.setConfig(CashConfig.newBuilder().setTotalPrice(new BigDecimal("100")).build());
        // With no fee list set, the amount due is the goods total unchanged.
        assertEquals(0, session.getMustPayMoney().compareTo(new BigDecimal("100")));
        // Fees apply in list order to the running amount: 100 + 10% = 110, then -5 = 105, then the
        // -0.2 discount takes 20% off for 84, points -2 gives 82, and the wipe -2 gives 80.
        session.setOrderFeeStateList(Arrays.asList(
                fee(OrderFee.Type.Common, OrderFee.CalculateType.Percentage, "0.1"),
                fee(OrderFee.Type.Common, OrderFee.CalculateType.Value, "-5"),
                fee(OrderFee.Type.Common, OrderFee.CalculateType.Discount, "-0.2"),
                fee(OrderFee.Type.Integral, OrderFee.CalculateType.Value, "-2"),
                fee(OrderFee.Type.Wipe, OrderFee.CalculateType.Value, "-2")));
        // Each getter stops before its own fee: 84 before points, 82 before wiping, and 80 for the
        // whole chain. compareTo keeps a difference in scale from failing the checks.
        assertEquals(0, session.getMustPayBeforeIntegral().compareTo(new BigDecimal("84")));
        assertEquals(0, session.getMustPayBeforeWipeZero().compareTo(new BigDecimal("82")));
        assertEquals(0, session.getMustPayMoney().compareTo(new BigDecimal("80")));
    }
}
