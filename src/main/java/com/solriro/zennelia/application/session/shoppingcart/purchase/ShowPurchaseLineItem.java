/*
 * Holds one purchased product as a grid of SKU line items, keyed by a pair of row (y-axis) and
 * column (x-axis) attributes, together with the product's price, discount, packing unit and
 * totals. Callers fill the grid through addSkuLineItem, which also turns each SKU's remark into a
 * display line. The grid, the remark list and the attribute lists are then read back through
 * getters. After construction, only quantity and total price can be changed.
 */
package com.solriro.zennelia.application.session.shoppingcart.purchase;

import android.text.TextUtils;

import com.solriro.zennelia.application.session.shoppingcart.base.lineitem.BaseLineItem;
import com.solriro.zennelia.common.tuple.Tuple2;
import com.solriro.zennelia.domain.model.part1.product.UnitPacking;
import com.solriro.zennelia.domain.model.part1.product.sku.SkuAttribute;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * -------------------------------------------------------------
 * 这个类主要作用于将购物清单中Sku按 XY坐标显示出来
 * -------------------------------------------------------------
 */
public class ShowPurchaseLineItem extends BaseLineItem {

    final int depth;
    final UnitPacking unitPacking;
    final BigDecimal price;
    /**
     * Starts at zero rather than null, so a caller that never sets it still reads a usable number.
     */
    BigDecimal quantity = BigDecimal.ZERO;
    BigDecimal totalPrice;
    final BigDecimal discount;
    final String itemRef;
    final List<SkuAttribute> rowAttributes; // y轴的属性集合
    final List<SkuAttribute> columnAttributes; // x轴的属性集合
    /**
     * Keys are compared through Tuple2's equals and hashCode, so two pairs built from equal
     * attributes reach the same cell.
     */
    final Map<Tuple2<SkuAttribute, SkuAttribute>, PurchaseSkuLineItem> skus = new HashMap<>();// sku数量集合
    final List<String> remarkList = new ArrayList<>();

    public ShowPurchaseLineItem(long productId, String itemRef, UnitPacking unitPacking, BigDecimal price,
                                BigDecimal totalPrice, BigDecimal discount, int depth, List<SkuAttribute> rowAttributes,
                                List<SkuAttribute> columnAttributes) {
        super(productId);
        this.itemRef = itemRef;
        this.unitPacking = unitPacking;
        this.price = price;
        this.discount = discount;
        this.depth = depth;
        this.totalPrice = totalPrice;
        this.rowAttributes = rowAttributes;
        this.columnAttributes = columnAttributes;
    }

    public void addSkuLineItem(SkuAttribute rowAttribute, SkuAttribute columnAttribute, PurchaseSkuLineItem item) {
        final Tuple2<SkuAttribute, SkuAttribute> tuple = Tuple2.create(rowAttribute, columnAttribute);
        // Only the first item for a given row/column pair is kept. A later item for the same pair
        // is dropped together with its remark, so the remark list never holds two entries for one
        // cell.
        if (!skus.containsKey(tuple)) {
            skus.put(tuple, item);
            if (!TextUtils.isEmpty(item.getRemark())) {
                // Builds text such as "Red · L · 备注: urgent". A null attribute drops its segment,
                // so row Red with no column gives "Red · 备注: urgent". A null or empty remark adds
                // no line.
                StringBuilder stringBuilder = new StringBuilder(rowAttribute == null ? "" : rowAttribute.getName() + " · ")
                        .append(columnAttribute == null ? "" : columnAttribute.getName() + " · ")
                        .append("备注: ").append(item.getRemark());
                remarkList.add(stringBuilder.toString());
            }
        }
    }

    public BigDecimal getQuantity() {
        return quantity;
    }

    public void setQuantity(BigDecimal quantity) {
        this.quantity = quantity;
    }

    public List<String> getRemarkList() {
        // Returns the internal list itself, so changes made by a caller show up here too.
        return remarkList;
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

    public int getDepth() {
        return depth;
    }

    public List<SkuAttribute> getColumnAttributes() {
        return columnAttributes;
    }

    public List<SkuAttribute> getRowAttributes() {
        return rowAttributes;
    }

    public Map<Tuple2<SkuAttribute, SkuAttribute>, PurchaseSkuLineItem> getSkus() {
        return skus;
    }

    /**
     * In the line-item tree this item is reported as a child and never as a parent.
     */
    @Override
    public boolean isParent() {
        return false;
    }

    @Override
    public boolean isChild() {
        return true;
    }


}
