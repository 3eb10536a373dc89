/*
 * Models one grid cell for a transfer product. It holds a quantity, a map from an attribute pair
 * to the SKU line item that fills the cell, and display remarks built from those SKUs. Callers
 * fill it through addSkuLineItem, which registers the SKU and, when that SKU has a remark, appends
 * a formatted remark line. That keeps the map and the remark list in step. The cell always reports
 * itself as a child, never as a parent, and its depth is the value given to the constructor.
 */
package com.solriro.zennelia.application.session.shoppingcart.transfer;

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
 * 对应于界面的一个格子
 */

public class ShowTransferLineItem extends BaseLineItem {

    /**
     * 数量,默认是0
     */
    private BigDecimal quantity = BigDecimal.ZERO;

    /**
     * key:都是color或者都是size , 只可能两个有一个为空 ; value不能为空
     */
    final Map<Tuple2<SkuAttribute, SkuAttribute>, TransferSkuLineItem> skus = new HashMap<>();

    /**
     * 展示备注, 数据来源就是 skuLineItem.remark
     *  "颜色 · 尺码 · 备注:xxxx"
     */
    final List<String> remarkList = new ArrayList<>();

    public void addSkuLineItem(SkuAttribute attribute1, SkuAttribute attribute2, TransferSkuLineItem ski){
        // Either attribute may be null; the null side is left out of the remark text built below.
        Tuple2<SkuAttribute, SkuAttribute> refKey = Tuple2.create(attribute1, attribute2);
        // 不能添加重复的skuRefKey
        if(!skus.containsKey(refKey)){
            skus.put(refKey, ski);
            // A SKU whose remark is null or empty is still stored but adds no remark line, so
            // remarkList can be shorter than skus.
            String remark = ski.getRemark();
            if(!TextUtils.isEmpty(remark)){
                // 构建 "颜色 · 尺码 · 备注"
                StringBuilder builder = new StringBuilder(attribute1 == null ? "" : (attribute1.getName() + " · "));
                builder.append(attribute2 == null ? "" : (attribute2.getName() + " · "));
                builder.append("备注: ").append(ski.getRemark());
                remarkList.add(builder.toString());
            }
        }
    }

    /**
     * Returns the live list, so changes made by the caller show up in this item.
     */
    public List<String> getRemarkList(){
        return this.remarkList;
    }


    final String itemRef;
    final UnitPacking unitPacking;
    final int depth;
    final List<SkuAttribute> rowAttributes;
    final List<SkuAttribute> columnAttributes;


    /**
     * Quantity starts at zero and the SKU map and remark list start empty; the attribute lists are
     * kept as the references given.
     */
    public ShowTransferLineItem(long id, String itemRef, UnitPacking unitPacking,
                                int depth, List<SkuAttribute> rowAttributes, List<SkuAttribute> columnAttributes) {
        super(id);
        this.itemRef = itemRef;
        this.unitPacking = unitPacking;
        this.depth = depth;
        this.rowAttributes = rowAttributes;
        this.columnAttributes = columnAttributes;
    }


    public String getItemRef() {
        return itemRef;
    }

    public BigDecimal getQuantity() {
        return quantity;
    }

    public void setQuantity(BigDecimal quantity) {
        this.quantity = quantity;
    }

    @Override
    public boolean isChild() {
        return true;
    }

    @Override
    public boolean isParent() {
        return false;
    }

    @Override
    public int depth() {
        return depth;
    }


    public UnitPacking getUnitPacking() {
        return unitPacking;
    }

    public List<SkuAttribute> getColumnAttributes() {
        return columnAttributes;
    }

    public List<SkuAttribute> getRowAttributes() {
        return rowAttributes;
    }

    /**
     * Returns the live map; entries put into it directly skip the remark formatting in
     * addSkuLineItem.
     */
    public Map<Tuple2<SkuAttribute, SkuAttribute>, TransferSkuLineItem> getSkus() {
        return skus;
    }
}
