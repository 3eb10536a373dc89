package com.solriro.zennelia.cart;

import static org.junit.Assert.assertEquals;

import com.solriro.zennelia.domain.model.part1.company.PrecisionAndStrategy;
import com.solriro.zennelia.module.shopcart.base.ShopcartUtils;
import com.solriro.zennelia.utils.BigDecimalUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

/** The cart's pure rules: how a price is cut to the company's precision, and how a discount factor reads. */
@RunWith(RobolectricTestRunner.class)
public class CartRulesTest {

    private static BigDecimal round(String value, int strategy) {
        return BigDecimalUtil.updateByPrecisionAndStrategy(new BigDecimal(value),
                new PrecisionAndStrategy(2, strategy, PrecisionAndStrategy.PRECISION_PRICE));
    }

    @Test
    public void pricePrecisionRoundsByTheCompanyStrategy() {
        assertEquals("1.24", round("1.235", PrecisionAndStrategy.STRATEGY_ROUNDING).toPlainString());
        assertEquals("1.24", round("1.231", PrecisionAndStrategy.STRATEGY_UP).toPlainString());
        assertEquals("1.23", round("1.239", PrecisionAndStrategy.STRATEGY_DOWN).toPlainString());
        assertEquals("1.50", round("1.5", PrecisionAndStrategy.STRATEGY_DOWN).toPlainString());
        PrecisionAndStrategy quantity = new PrecisionAndStrategy(3, PrecisionAndStrategy.STRATEGY_ROUNDING, PrecisionAndStrategy.PRECISION_QUANTITY);
        assertEquals("3.14", BigDecimalUtil.bigDecimalToStringWithoutComma(new BigDecimal("3.140"), quantity));
        assertEquals("0", BigDecimalUtil.bigDecimalToStringWithoutComma(BigDecimal.ZERO, quantity));
        PrecisionAndStrategy money = new PrecisionAndStrategy(2, PrecisionAndStrategy.STRATEGY_ROUNDING, PrecisionAndStrategy.PRECISION_TOTAL_PRICE);
        assertEquals("3.00", BigDecimalUtil.bigDecimalToStringWithoutComma(new BigDecimal("3"), money));
    }

    @Test
    public void discountFactorReadsAsMarkupOrTenthsRate() {
        assertEquals("无折扣", ShopcartUtils.getDiscountTitle(null));
        assertEquals("无折扣", ShopcartUtils.getDiscountTitle(BigDecimal.ONE));
        assertEquals("无折扣", ShopcartUtils.getDiscountTitle(BigDecimal.ZERO));
        assertEquals("+20%", ShopcartUtils.getDiscountTitle(new BigDecimal("1.2")));
        assertEquals("+15%", ShopcartUtils.getDiscountTitle(new BigDecimal("1.15")));
        assertEquals("+5.5%", ShopcartUtils.getDiscountTitle(new BigDecimal("1.055")));
        assertEquals("9折", ShopcartUtils.getDiscountTitle(new BigDecimal("0.9")));
        assertEquals("85折", ShopcartUtils.getDiscountTitle(new BigDecimal("0.85")));
        assertEquals("85", ShopcartUtils.getDiscountString(new BigDecimal("0.85"), "-"));
        assertEquals("-", ShopcartUtils.getDiscountString(null, "-"));
    }
}
