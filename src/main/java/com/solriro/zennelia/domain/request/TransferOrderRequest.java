/*
 * Describes moving stock from one warehouse to another: source and target warehouse ids, a remark,
 * and SKU lines. Each line has a quantity, a unit id, a unit number and a remark. The warehouse
 * ids are primitive longs, so unset ones become 0 instead of null. Nothing here checks that the
 * source and target warehouses differ.
 */
package com.solriro.zennelia.domain.request;

import java.math.BigDecimal;
import java.util.List;

public class TransferOrderRequest extends BaseRequest {
    private String remark;
    private long from_warehouse_id;
    private long to_warehouse_id;
    /**
     * Stays null until setTransferdocskus is called, since the class declares no constructor.
     */
    private List<TransferSku> transferdocskus;


    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public long getFrom_warehouse_id() {
        return from_warehouse_id;
    }

    public void setFrom_warehouse_id(long from_warehouse_id) {
        this.from_warehouse_id = from_warehouse_id;
    }

    public long getTo_warehouse_id() {
        return to_warehouse_id;
    }

    public void setTo_warehouse_id(long to_warehouse_id) {
        this.to_warehouse_id = to_warehouse_id;
    }

    public List<TransferSku> getTransferdocskus() {
        return transferdocskus;
    }

    public void setTransferdocskus(List<TransferSku> transferdocskus) {
        this.transferdocskus = transferdocskus;
    }

    /**
     * Has only the five-argument constructor, so every line must supply all five values.
     */
    public static class TransferSku {

        private long sku_id;
        private BigDecimal quantity;
        private long unit_id;
        /**
         * A BigDecimal here, whereas the delivery line type in CreateDeliveryRequest uses an int
         * for its unit_number.
         */
        private BigDecimal unit_number;
        private String remark;

        public TransferSku(long sku_id, BigDecimal quantity, long unit_id, BigDecimal unit_number, String remark) {
            this.sku_id = sku_id;
            this.quantity = quantity;
            this.unit_id = unit_id;
            this.unit_number = unit_number;
            this.remark = remark;
        }

        /**
         * The accessor pair is named getSkuId and setSkuId, but both read and write the sku_id
         * field.
         */
        public long getSkuId() {
            return sku_id;
        }

        public void setSkuId(long sku_id) {
            this.sku_id = sku_id;
        }

        public BigDecimal getQuantity() {
            return quantity;
        }

        public void setQuantity(BigDecimal quantity) {
            this.quantity = quantity;
        }

        public long getUnit_id() {
            return unit_id;
        }

        public void setUnit_id(long unit_id) {
            this.unit_id = unit_id;
        }

        public BigDecimal getUnit_number() {
            return unit_number;
        }

        public void setUnit_number(BigDecimal unit_number) {
            this.unit_number = unit_number;
        }


        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }

}
