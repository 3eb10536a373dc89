/*
 * Describes a packing unit: a name, a conversion number relative to the base unit, its
 * specification id, a display precision and whether it is the default. Identity rests on the id
 * alone, so equals and hashCode ignore every other field.
 */
package com.solriro.zennelia.domain.model.part1.product;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 包装单位
 */
public class UnitPacking implements Serializable, Defaultable {
    private long id;
    private String name; // 名称，如件
    private BigDecimal number = BigDecimal.ONE; // 可换算的基准数量（初始为1，即基础单位）
    private long specification_id;
    private boolean _default; // 这个包装单位下是否是默认的
    private int precision; // 小数点后几位
    private String ctime;

    public UnitPacking(){}

    /**
     * Leaves number at ONE, so this packing counts as the base unit.
     */
    public UnitPacking(long id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Takes number as given; passing null replaces the initial ONE with null.
     */
    public UnitPacking(long id, String name, BigDecimal number) {
        this.id = id;
        this.name = name;
        this.number = number;
    }

    public UnitPacking(long id, String name, BigDecimal number, boolean isDefault) {
        this.id = id;
        this.name = name;
        this.number = number;
        this._default = isDefault;
    }

    public int getUnitChange() {
        return unitChange;
    }

    public void setUnitChange(int unitChange) {
        this.unitChange = unitChange;
    }

    /**
     * Starts at 0 until setUnitChange is called.
     */
    private int unitChange;
    /**
     * Returns ONE, the same value the number field starts with.
     */
    public static BigDecimal getDefaultUnitPackingNumber() {
        return BigDecimal.ONE;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public BigDecimal getNumber() {
        return number;
    }

    public void setNumber(BigDecimal number) {
        this.number = number;
    }

    public long getSpecification_id() {
        return specification_id;
    }

    public void setSpecification_id(long specification_id) {
        this.specification_id = specification_id;
    }

    public int getPrecision() {
        return precision;
    }

    public void setPrecision(int precision) {
        this.precision = precision;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    @Override
    public boolean isDefault() {
        return _default;
    }

    public void setDefault(boolean aDefault) {
        _default = aDefault;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Using getClass rather than instanceof means a subclass instance never equals a plain
        // UnitPacking, even with the same id.
        if (o == null || getClass() != o.getClass()) return false;

        UnitPacking that = (UnitPacking) o;

        return id == that.id;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into an int by XORing its high and low halves; id 0x100000005 gives
        // 1 ^ 5 = 4.
        return (int) (id ^ (id >>> 32));
    }
}
