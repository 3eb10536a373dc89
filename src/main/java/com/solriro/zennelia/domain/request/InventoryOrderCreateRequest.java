/*
 * Carries a stock-count order for one warehouse. It holds a reset flag, a scope chosen from the
 * RANGE_ constants, the item group ids, a remark, a merge-filter flag, and per-SKU lines with the
 * counted stock. Gson writes isMergeFilter under the key is_merge_filter and each line's unitId
 * under unit_id. A line can name its stock by sku_id, through the three-argument constructor, or
 * by skustock_id, through its setter.
 */
package com.solriro.zennelia.domain.request;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.List;

public class InventoryOrderCreateRequest extends BaseRequest {

    /**
     盘点范围
     0 ： 只盘选中分类商品
     1 ： 盘全部
     2 ： 盘负库存商品
     3 ： 不盘
     */
    public static final int RANGE_GROUP = 0, RANGE_ALL = 1, RANGE_NEGATIVE = 2, RANGE_NO = 3;

    private long warehouse_id;//仓库id
    /**
     * A plain int flag, so it is sent as 0 unless setReset is called.
     */
    private int reset;
    /**
     * Meant to hold RANGE_GROUP, RANGE_ALL, RANGE_NEGATIVE or RANGE_NO. As a plain int it accepts
     * any value. An unset scope is 0, which equals RANGE_GROUP.
     */
    private int scope;
    private List<InventorydocskusBean> inventorydocskus;
    /**
     * Item group ids for the count. Nothing in this class ties them to scope.
     */
    private List<Long> itemgroup_ids;
    private String remark;
    /**
     * Without the annotation Gson would use the field name isMergeFilter; with it the key becomes
     * is_merge_filter.
     */
    @SerializedName("is_merge_filter")
    private boolean isMergeFilter;

    public int getScope() {
        return scope;
    }

    public void setScope(int scope) {
        this.scope = scope;
    }

    public boolean isMergeFilter() {
        return isMergeFilter;
    }

    public void setMergeFilter(boolean mergeFilter) {
        isMergeFilter = mergeFilter;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public long getWarehouse_id() {
        return warehouse_id;
    }

    public void setWarehouse_id(long warehouse_id) {
        this.warehouse_id = warehouse_id;
    }

    public int getReset() {
        return reset;
    }

    public void setReset(int reset) {
        this.reset = reset;
    }

    public List<InventorydocskusBean> getInventorydocskus() {
        return inventorydocskus;
    }

    public void setInventorydocskus(List<InventorydocskusBean> inventorydocskus) {
        this.inventorydocskus = inventorydocskus;
    }

    public List<Long> getItemgroup_ids() {
        return itemgroup_ids;
    }

    public void setItemgroup_ids(List<Long> itemgroup_ids) {
        this.itemgroup_ids = itemgroup_ids;
    }

    /**
     * One counted stock line. after_stock is the stock level after the count, held as a BigDecimal
     * so fractional quantities stay exact.
     */
    public static class InventorydocskusBean {
        /**
         * sku_id					SKU id
         * after_stock				盘点后库存
         * unit_id					库存显示单位   - 1:单位 （盘点单不支持辅助单位）
         */

        private Long sku_id;
        /**
         * The three-argument constructor leaves this null.
         */
        private Long skustock_id;
        private BigDecimal after_stock;
        private String remark;
        /**
         * With the no-argument constructor this stays 0, so the caller sets a unit explicitly. The
         * note above limits the count order to the base unit, 1.
         */
        @SerializedName("unit_id")
        private int unitId;

        public InventorydocskusBean() {
        }

        public InventorydocskusBean(Long sku_id, BigDecimal after_stock, int unitId) {
            this.sku_id = sku_id;
            this.after_stock = after_stock;
            this.unitId = unitId;
        }

        public void InventorydocskusBean(Long skustock_id, BigDecimal after_stock, String remark) {
            this.skustock_id = skustock_id;
            this.after_stock = after_stock;
            this.remark = remark;
        }

        public Long getSku_id() {
            return sku_id;
        }

        public void setSku_id(Long sku_id) {
            this.sku_id = sku_id;
        }


        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public Long getSkustock_id() {
            return skustock_id;
        }

        public void setSkustock_id(Long skustock_id) {
            this.skustock_id = skustock_id;
        }

        public BigDecimal getAfter_stock() {
            return after_stock;
        }

        public void setAfter_stock(BigDecimal after_stock) {
            this.after_stock = after_stock;
        }

        public int getUnitId() {
            return unitId;
        }

        public void setUnitId(int unitId) {
            this.unitId = unitId;
        }
    }
}
