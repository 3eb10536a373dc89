package com.solriro.zennelia.domain.model.part2.expenditure;

import com.solriro.zennelia.domain.model.part1.product.Defaultable;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * An expense item: a kind of expense (no parent) or an expense of a kind (parentId), with its logo
 * (a picture) and its price. Two items are equal when their ids are.
 */
public class ExpenditureItem implements Serializable, Defaultable {

    private Long id;
    private Long parentId;
    private String logo;
    private BigDecimal price;
    private String name;
    private int sort;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ExpenditureItem that = (ExpenditureItem) o;
        return id != null && id.equals(that.id);
    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }

    /** No staff member or expense item is marked as the default one in a selector. */
    @Override
    public boolean isDefault() {
        return false;
    }
}
