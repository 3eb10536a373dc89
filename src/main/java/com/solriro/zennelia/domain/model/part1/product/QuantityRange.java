package com.solriro.zennelia.domain.model.part1.product;

import com.solriro.zennelia.domain.Entity;
import java.math.BigDecimal;

/**
 * A quantity range of a price table, min to max; a max of -1 means no upper bound.
 */
public class QuantityRange extends Entity {

    private long id;
    private BigDecimal min;
    private BigDecimal max;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public BigDecimal getMin() {
        return min;
    }

    public void setMin(BigDecimal min) {
        this.min = min;
    }

    public BigDecimal getMax() {
        return max;
    }

    public void setMax(BigDecimal max) {
        this.max = max;
    }

    /** Whether the range is open upwards (max -1). */
    public boolean isMaxMax() {
        return max != null && max.compareTo(BigDecimal.ONE.negate()) == 0;
    }
}
