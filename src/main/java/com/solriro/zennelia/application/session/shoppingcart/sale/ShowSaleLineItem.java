/*
 * Holds one display row of a sale cart: an item reference with its packing, price, discount, mark
 * and depth, plus a grid of SKU line items keyed by row and column attribute pairs. addSkuLineItem
 * fills the grid and builds a remark line for each added SKU that has a remark. Callers set
 * quantity and total price after construction. The row always reports itself as a child at the
 * depth it was given, never as a parent.
 */
package com.solriro.zennelia.application.session.shoppingcart.sale;

import android.text.TextUtils;

import com.solriro.zennelia.application.session.shoppingcart.base.lineitem.BaseLineItem;
import com.solriro.zennelia.common.tuple.Tuple2;
import com.solriro.zennelia.domain.model.part1.product.UnitPacking;
import com.solriro.zennelia.domain.model.part1.product.sku.SkuAttribute;
import com.solriro.zennelia.domain.model.part2.sales.ItemMark;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShowSaleLineItem extends BaseLineItem {

    final String itemRef;
    final UnitPacking unitPacking;
    final BigDecimal price;
    final BigDecimal discount;
    final ItemMark mark;
    final int depth;
    final List<SkuAttribute> rowAttributes;
    final List<SkuAttribute> columnAttributes;
    /**
     * One display line per added SKU with a non-empty remark, in the order the SKUs were added.
     */
    final List<String> remarkList = new ArrayList<>();
    /**
     * Keyed by the (row, column) attribute pair, where either side may be null for SKUs without
     * that dimension. getSkus returns this map itself, not a copy.
     */
    final Map<Tuple2<SkuAttribute, SkuAttribute>, SaleSkuLineItem> skus = new HashMap<>();
    /**
     * Starts at zero and changes only through setQuantity.
     */
    BigDecimal quantity = BigDecimal.ZERO;
    BigDecimal totalPrice = BigDecimal.ZERO;

    public ShowSaleLineItem(long id, String itemRef, UnitPacking unitPacking, BigDecimal price, BigDecimal totalPrice, BigDecimal discount,
                            ItemMark mark, int depth, List<SkuAttribute> rowAttributes, List<SkuAttribute> columnAttributes) {
        super(id);
        this.itemRef = itemRef;
        this.unitPacking = unitPacking;
        this.price = price;
        this.discount = discount;
        this.mark = mark;
        this.depth = depth;
        // The argument replaces the zero default, so a null passed here stays null.
        this.totalPrice = totalPrice;
        this.rowAttributes = rowAttributes;
        this.columnAttributes = columnAttributes;
    }

    /**
     * Keeps only the first SKU added for a cell; a later SKU with the same pair is ignored, remark
     * included. A null attribute drops its prefix, so remark "ok" with row "Red" and no column
     * becomes "Red · 备注: ok".
     */
    public void addSkuLineItem(SkuAttribute row, SkuAttribute column, SaleSkuLineItem skuItem) {

        Tuple2<SkuAttribute, SkuAttribute> rowColumn = Tuple2.create(row, column);
        if (!skus.containsKey(rowColumn)) {
            skus.put(rowColumn, skuItem);
            if (!TextUtils.isEmpty(skuItem.getRemark())) {
                StringBuilder remarkLine = new StringBuilder();
                remarkLine.append(row == null ? "" : (row.getName() + " · "));
                remarkLine.append(column == null ? "" : (column.getName() + " · "));
                remarkLine.append("备注: ").append(skuItem.getRemark());
                remarkList.add(remarkLine.toString());
            }
        }
    }

    @Override
    public int depth() {
        return depth;
    }

    @Override
    public boolean isParent() {
        return false;
    }

    @Override
    public boolean isChild() {
        return true;
    }

    public String getItemRef() {
        return itemRef;
    }

    public UnitPacking getUnitPacking() {
        return unitPacking;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public BigDecimal getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(BigDecimal totalPrice) {
        this.totalPrice = totalPrice;
    }

    public BigDecimal getDiscount() {
        return discount;
    }

    public ItemMark getMark() {
        return mark;
    }

    public int getDepth() {
        return depth;
    }

    public List<SkuAttribute> getColumnAttributes() {
        return columnAttributes;
    }

    public List<SkuAttribute> getRowAttributes() {
        return rowAttributes;
    }

    public Map<Tuple2<SkuAttribute, SkuAttribute>, SaleSkuLineItem> getSkus() {
        return skus;
    }

    public BigDecimal getQuantity() {
        return quantity;
    }

    public void setQuantity(BigDecimal quantity) {
        this.quantity = quantity;
    }

    public List<String> getRemarkList() {
        return remarkList;
    }
}
