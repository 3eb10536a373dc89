package com.solriro.zennelia.utils;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.solriro.zennelia.common.utils.NumberFormatUtils;
import com.solriro.zennelia.domain.model.part1.company.PrecisionAndStrategy;
import com.solriro.zennelia.domain.model.part1.product.UnitPacking;

import java.math.BigDecimal;
import java.math.MathContext;

/**
 * Describe : BigDecimal 相关辅助类
 */
public class BigDecimalUtil {
    /**
     * Shared constant for -1, kept so callers do not create a new instance each time.
     */
    public static final BigDecimal NegativeOne = BigDecimal.valueOf(-1);

    /**
     * 等于零
     *
     * @param bigDecimal bigDecimal
     * @return 等于零
     */
    public static boolean equalZero(BigDecimal bigDecimal) {
        // A null value counts as zero, so callers need no null check before testing.
        if (bigDecimal == null) {
            return true;
        }
        // compareTo ignores scale, so 0, 0.0 and 0.00 are all treated as zero here.
        return bigDecimal.compareTo(BigDecimal.ZERO) == 0;
    }

    /**
     * 大于
     *
     * @param x x
     * @param y y
     * @return 大于
     */
    public static boolean moreThan(BigDecimal x, BigDecimal y) {
        // Null on either side gives false, so moreThan and lessThan can both be false for the same
        // pair.
        if (x == null || y == null) {
            return false;
        }
        return x.compareTo(y) > 0;
    }

    /**
     * 少于
     *
     * @param x x
     * @param y y
     * @return 少于
     */
    public static boolean lessThan(BigDecimal x, BigDecimal y) {
        if (x == null || y == null) {
            return false;
        }
        return x.compareTo(y) < 0;
    }

    /**
     * 安全add
     *
     * @param x x
     * @param y y
     * @return 安全add
     */
    public static BigDecimal safeAdd(BigDecimal x, BigDecimal y) {
        // Null operands count as zero, e.g. safeAdd(null, 5) is 5.
        if (x == null) {
            x = BigDecimal.ZERO;
        }
        if (y == null) {
            y = BigDecimal.ZERO;
        }
        return x.add(y);
    }

    /**
     * 安全sub
     *
     * @param x x
     * @param y y
     * @return 安全sub
     */
    public static BigDecimal safeSubtract(BigDecimal x, BigDecimal y) {
        // Null operands count as zero, e.g. safeSubtract(null, 5) is -5.
        if (x == null) {
            x = BigDecimal.ZERO;
        }
        if (y == null) {
            y = BigDecimal.ZERO;
        }
        return x.subtract(y);
    }

    /**
     * 安全div
     *
     * @param x x
     * @param y y
     * @return bigDecimal
     */
    public static BigDecimal safeDivide(BigDecimal x, BigDecimal y) {
        if (x != null && y != null) {
            try {
                // A quotient with no exact decimal form is rounded to 16 digits, e.g. 1 / 3 returns
                // 0.3333333333333333. Division by zero throws and gives zero here.
                return x.divide(y, MathContext.DECIMAL64);
            } catch (Exception e) {
                return BigDecimal.ZERO;
            }
        }
        return BigDecimal.ZERO;
    }

    /**
     * 安全乘
     *
     * @param x x
     * @param y y
     * @return bigDecimal
     */
    public static BigDecimal safeMultiply(BigDecimal x, BigDecimal y) {
        // Null on either side gives zero, unlike safeAdd, which keeps the other operand.
        if (x != null && y != null) {
            return x.multiply(y);
        } else {
            return BigDecimal.ZERO;
        }
    }

    /**
     * Get PricePrecisionAndStretegy by Type
     *
     * @param precisionType precision Type
     * @return PrecisionAndStrategy
     */
    @Nullable
    private static PrecisionAndStrategy getPrecisionAndStrategyByType(int precisionType) {
        // Codes 10 to 15 are money amounts, 20 to 22 are quantities and 30 is stock. Any other
        // code returns null, and the int overloads use the result directly, so only these codes
        // are valid.
        switch (precisionType) {
            case PrecisionAndStrategy.PRECISION_PRICE:
                return PrecisionAndStrategyHelper.getPricePrecision();
            case PrecisionAndStrategy.PRECISION_DISCOUNT_PRICE:
                return PrecisionAndStrategyHelper.getDiscountPricePrecision();
            case PrecisionAndStrategy.PRECISION_SUBTOTAL_PRICE:
                return PrecisionAndStrategyHelper.getSubTotalPricePrecision();
            case PrecisionAndStrategy.PRECISION_PAYMENT_PRICE:
                return PrecisionAndStrategyHelper.getPaymentPricePrecision();
            case PrecisionAndStrategy.PRECISION_TOTAL_PRICE:
                return PrecisionAndStrategyHelper.getTotalPricePrecision();
            case PrecisionAndStrategy.PRECISION_DUE_FEE:
                return PrecisionAndStrategyHelper.getDuePricePrecision();
            case PrecisionAndStrategy.PRECISION_QUANTITY:
                return PrecisionAndStrategyHelper.getQuantityPrecision();
            case PrecisionAndStrategy.PRECISION_SUBTOTAL_QUANTITY:
                return PrecisionAndStrategyHelper.getQuantitySubTotalPrecision();
            case PrecisionAndStrategy.PRECISION_TOTAL_QUANTITY:
                return PrecisionAndStrategyHelper.getQuantityTotalPrecision();
            case PrecisionAndStrategy.PRECISION_STOCK:
                return PrecisionAndStrategyHelper.getStockPrecision();
            default:
                return null;
        }
    }

    /**
     * 将 {@param str} 转化成 {@link BigDecimal}
     *
     * @param str          将要转化的 {@code String}
     * @param defaultValue 转化失败时的默认值
     * @param precision    转化时所使用的启用精度
     * @return {@param str} 转化成的 {@link BigDecimal}
     */
    public static BigDecimal stringToBigDecimal(String str, BigDecimal defaultValue, PrecisionAndStrategy precision) {
        // Null or empty input returns defaultValue as it is, and no precision is applied to it.
        if (TextUtils.isEmpty(str)) {
            return defaultValue;
        }
        double value = defaultValue.doubleValue();
        try {
            value = Double.parseDouble(str);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
        // The value is padded or rounded by the precision strategy, e.g. "1.5" at precision 2
        // gives 1.50.
        return updateByPrecisionAndStrategy(BigDecimal.valueOf(value), precision);
    }

    /**
     * 将 {@param str} 转化成 {@link BigDecimal}
     *
     * @param str          将要转化的 {@code String}
     * @param defaultValue 转化失败时的默认值
     * @param scale        转化时所使用的舍弃精度
     * @return {@param str} 转化成的 {@link BigDecimal}
     */
    public static BigDecimal stringToBigDecimalByScale(String str, BigDecimal defaultValue, int scale) {
        if (TextUtils.isEmpty(str)) {
            return defaultValue;
        }
        double value = defaultValue.doubleValue();
        try {
            value = Double.parseDouble(str);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
        // Extra decimals beyond the scale are discarded.
        return BigDecimal.valueOf(value).setScale(scale, BigDecimal.ROUND_DOWN);
    }

    /**
     * 将 {@param str} 转化成 {@link BigDecimal}
     *
     * @param str           将要转化的 {@code String}
     * @param defaultValue  转化失败时的默认值
     * @param precisionType 转化时所使用的启用精度
     * @return {@param str} 转化成的 {@link BigDecimal}
     */
    public static BigDecimal stringToBigDecimal(String str, BigDecimal defaultValue, int precisionType) {
        // precisionType must be one of the codes handled by getPrecisionAndStrategyByType.
        PrecisionAndStrategy precisionAndStrategy = getPrecisionAndStrategyByType(precisionType);
        return stringToBigDecimal(str, defaultValue, precisionAndStrategy);
    }

    /**
     * 将 {@param bigDecimal} 转化成 {@link String}
     *
     * @param bigDecimal 将要转化的 {@link BigDecimal}
     * @param precision  转化时所使用的启用精度
     * @return {@param bigDecimal}转化成的 {@code String}
     */
    public static String bigDecimalToString(BigDecimal bigDecimal, PrecisionAndStrategy precision) {
        if (bigDecimal == null) {
            bigDecimal = BigDecimal.ZERO;
        }
        // Only quantity and stock types (20, 21, 22, 30) drop trailing zeros. Money types keep
        // their fixed scale.
        if (checkStripTrailingZeroEnable(precision.getType())) {
            // Zero always prints as "0", whatever the precision.
            if (bigDecimal.compareTo(BigDecimal.ZERO) == 0) {
                return "0";
            } else {
                // The value is rounded first and then stripped, e.g. 3.140 at precision 3 prints
                // "3.14".
                return NumberFormatUtils.formatComma(updateByPrecisionAndStrategy(bigDecimal, precision).stripTrailingZeros().toPlainString());
            }
        } else {
            return NumberFormatUtils.formatComma(NumberFormatUtils.formatMoney(2, updateByPrecisionAndStrategy(bigDecimal, precision).toPlainString()));
        }
    }

    /**
     * 将 {@param bigDecimal} 转化成不带千分位逗号的 {@link String}
     *
     * @param bigDecimal bigDecimal
     * @param precision  precision
     * @return {@param bigDecimal}转化成的 {@code String}
     */
    public static String bigDecimalToStringWithoutComma(BigDecimal bigDecimal, PrecisionAndStrategy precision) {
        if (bigDecimal == null) {
            bigDecimal = BigDecimal.ZERO;
        }
        // Same type rule as bigDecimalToString, but without thousands commas.
        if (checkStripTrailingZeroEnable(precision.getType())) {
            if (bigDecimal.compareTo(BigDecimal.ZERO) == 0) {
                return "0";
            } else {
                return updateByPrecisionAndStrategy(bigDecimal, precision).stripTrailingZeros().toPlainString();
            }
        } else {
            return NumberFormatUtils.formatMoney(2, updateByPrecisionAndStrategy(bigDecimal, precision).toPlainString());
        }
    }


    /**
     * 将 {@param bigDecimal} 转化成 {@link String}
     *
     * @param bigDecimal    将要转化的 {@link BigDecimal}
     * @param precisionType 转化时所使用的启用精度
     * @return {@param bigDecimal}转化成的 {@code String}
     */
    public static String bigDecimalToString(BigDecimal bigDecimal, int precisionType) {
        PrecisionAndStrategy precisionAndStrategy = getPrecisionAndStrategyByType(precisionType);
        return bigDecimalToString(bigDecimal, precisionAndStrategy);
    }

    /**
     * Trailing zeros are stripped whatever the type, e.g. 12.50 at precision 2 prints "12.5".
     */
    public static String bigDecimalToStringAlwaysStripZeros(BigDecimal bigDecimal, int precisionType) {
        if (bigDecimal == null) {
            bigDecimal = BigDecimal.ZERO;
        }
        if (bigDecimal.compareTo(BigDecimal.ZERO) == 0) {
            return "0";
        } else {
            return updateByPrecisionAndStrategy(bigDecimal, precisionType).stripTrailingZeros().toPlainString();
        }
    }

    public static String bigDecimalToStringKeepZeros(BigDecimal bigDecimal, int precisionType) {
        return bigDecimalToStringKeepZeros(bigDecimal, getPrecisionAndStrategyByType(precisionType));
    }

    /**
     * The full precision scale is kept, e.g. 5 at precision 2 prints "5.00".
     */
    public static String bigDecimalToStringKeepZeros(BigDecimal bigDecimal, PrecisionAndStrategy precision) {
        if (bigDecimal == null) {
            bigDecimal = BigDecimal.ZERO;
        }
        return updateByPrecisionAndStrategy(bigDecimal, precision).toPlainString();
    }

    /**
     * 处理unit和packing, 去掉末尾的零
     *
     * @param pack pack
     * @return 去掉末尾零后的字符串
     */
    public static String unitPackToStringByPrecision(UnitPacking pack) {
        // A missing or zero packing number falls back to the default packing number.
        if (pack == null || pack.getNumber() == null || pack.getNumber().compareTo(BigDecimal.ZERO) == 0) {
            return UnitPacking.getDefaultUnitPackingNumber().stripTrailingZeros().toPlainString();
        } else {
            // No rounding is done here. toPlainString avoids exponent output: stripping 100 gives
            // 1E+2, which prints as "100".
            return pack.getNumber().stripTrailingZeros().toPlainString();
        }
    }

    /**
     * 根据精度和取舍方法处理 {@link BigDecimal}
     *
     * @param bigDecimal 将要处理的 {@link BigDecimal}
     * @param precision  将要使用的精度
     * @return 使用 {@param precision} 精度处理后的 {@param bigDecimal}
     */
    public static BigDecimal updateByPrecisionAndStrategy(BigDecimal bigDecimal, PrecisionAndStrategy precision) {
        int scale = precision.getPrecision();
        int strategy = precision.getStrategy();
        // When the value has no more decimals than the target, setScale only pads zeros and the
        // rounding mode never applies, e.g. 1.5 at precision 2 becomes 1.50.
        if (bigDecimal.scale() <= scale) {
            return bigDecimal.setScale(scale, BigDecimal.ROUND_HALF_UP);
        } else if (strategy == PrecisionAndStrategy.STRATEGY_ROUNDING) {
            return bigDecimal.setScale(scale, BigDecimal.ROUND_HALF_UP);
        } else if (strategy == PrecisionAndStrategy.STRATEGY_UP) {
            return bigDecimal.setScale(scale, BigDecimal.ROUND_UP);
        } else {
            return bigDecimal.setScale(scale, BigDecimal.ROUND_DOWN);
        }
    }

    /**
     * 根据精度和取舍方法处理 {@link BigDecimal}
     *
     * @param bigDecimal    将要处理的 {@link BigDecimal}
     * @param precisionType 将要使用的精度
     * @return 使用 {@param precision} 精度处理后的 {@param bigDecimal}
     */
    public static BigDecimal updateByPrecisionAndStrategy(BigDecimal bigDecimal, int precisionType) {
        PrecisionAndStrategy precisionAndStrategy = getPrecisionAndStrategyByType(precisionType);
        return updateByPrecisionAndStrategy(bigDecimal, precisionAndStrategy);
    }

    /**
     * 判断该精度类型是否去掉末尾的零
     *
     * @param precisionType 精度类型
     * @return zeroEnable
     */
    private static boolean checkStripTrailingZeroEnable(int precisionType) {
        // These codes match the quantity and stock entries in getPrecisionAndStrategyByType.
        switch (precisionType) {
            case PrecisionAndStrategy.PRECISION_STOCK:
                return true;
            case PrecisionAndStrategy.PRECISION_SUBTOTAL_QUANTITY:
                return true;
            case PrecisionAndStrategy.PRECISION_TOTAL_QUANTITY:
                return true;
            case PrecisionAndStrategy.PRECISION_QUANTITY:
                return true;
            default:
                return false;
        }
    }

    /**
     * 获取RoundingMode
     *
     * @param strategy strategy
     * @return RoundingMode
     */
    public static int getRoundingModeByStrategy(int strategy) {
        // Uses the same strategy mapping as updateByPrecisionAndStrategy, so change both together.
        if (strategy == PrecisionAndStrategy.STRATEGY_ROUNDING) {
            return BigDecimal.ROUND_HALF_UP;
        } else if (strategy == PrecisionAndStrategy.STRATEGY_UP) {
            return BigDecimal.ROUND_UP;
        } else {
            return BigDecimal.ROUND_DOWN;
        }
    }
}
