/*
 * Carries an inventory-order edit: a remark plus one entry per counted SKU. Each entry names the
 * SKU, its stock record, the stock after counting and its own remark. The field names keep
 * snake_case spelling, so a field-based mapper such as Gson writes them under those same keys.
 */
package com.solriro.zennelia.domain.model.part3.order.inventory;

import java.math.BigDecimal;
import java.util.List;

public class InventoryOrderEditInfo {

    private String remark;
    private List<InventorydocskusBean> inventorydocskus;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
    public List<InventorydocskusBean> getInventorydocskus() {
        return inventorydocskus;
    }

    public void setInventorydocskus(List<InventorydocskusBean> inventorydocskus) {
        this.inventorydocskus = inventorydocskus;
    }

    /**
     * after_stock is a BigDecimal, so a fractional count such as 2.5 keeps its exact value. It
     * stays null unless set, while the two ids default to 0.
     */
    public static class InventorydocskusBean {

        private long sku_id;
        private long skustock_id;
        private BigDecimal after_stock;
        private String remark;

        public long getSku_id() {
            return sku_id;
        }

        public void setSku_id(long sku_id) {
            this.sku_id = sku_id;
        }

        public long getSkustock_id() {
            return skustock_id;
        }

        public void setSkustock_id(long skustock_id) {
            this.skustock_id = skustock_id;
        }

        public BigDecimal getAfter_stock() {
            return after_stock;
        }

        public void setAfter_stock(BigDecimal after_stock) {
            this.after_stock = after_stock;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
