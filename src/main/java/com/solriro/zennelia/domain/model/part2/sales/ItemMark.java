/*
 * Defines a mark on sale items as an id plus a display name, with three shared constants. Equality
 * compares both fields, while isEmpty compares only the id with EMPTY's id of -1.
 */
package com.solriro.zennelia.domain.model.part2.sales;

import com.solriro.zennelia.domain.Entity;

public class ItemMark extends Entity {
    public static final ItemMark EMPTY = new ItemMark(-1, "无");
    public static final int GOODS_RETURN = 1;
    public static final ItemMark GOODS_RETURN_ITEMMARK = new ItemMark(GOODS_RETURN, "退货");
    public static final int REPLENISHMENT = 2;
    public static final ItemMark REPLENISHMENT_ITEMMARK = new ItemMark(REPLENISHMENT, "补货");

    public final long id;
    public final String name;

    public ItemMark(long id, String name) {
        this.name = name;
        this.id = id;

    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ItemMark itemMark = (ItemMark) o;

        if (id != itemMark.id) return false;
        return name != null ? name.equals(itemMark.name) : itemMark.name == null;

    }

    @Override
    public int hashCode() {
        // Seeds with the id's hash plus 31, then folds in the name's hash. Two marks with equal id
        // and name always hash alike, which matches equals.
        int result = Long.valueOf(id).hashCode() + 31;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        return result;
    }

    /**
     * Checks only the id, so new ItemMark(-1, "x") also counts as empty even though it does not
     * equal EMPTY.
     */
    public boolean isEmpty() {
        return id == EMPTY.id;
    }
}
