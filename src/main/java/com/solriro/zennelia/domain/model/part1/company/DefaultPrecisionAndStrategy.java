package com.solriro.zennelia.domain.model.part1.company;

/**
 * A quantity precision of the given number of decimals, rounded half up; a cart page marks the ones
 * it formats with.
 */
public class DefaultPrecisionAndStrategy extends PrecisionAndStrategy {

    private boolean shopCartMode;

    public DefaultPrecisionAndStrategy(int precision) {
        super(precision, STRATEGY_ROUNDING, PRECISION_QUANTITY);
    }

    public boolean isShopCartMode() {
        return shopCartMode;
    }

    public void setShopCartMode(boolean shopCartMode) {
        this.shopCartMode = shopCartMode;
    }
}
