/*
 * Carries changes to an existing transfer order: a new remark and a list of SKU lines. This type
 * holds no warehouse ids, unlike TransferOrderRequest.
 */
package com.solriro.zennelia.domain.request;

import java.math.BigDecimal;
import java.util.List;

public class TransferOrderUpdateRequest extends BaseRequest {
    private String remark;
    private List<TransferUpdateSku> transferdocskus;


    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<TransferUpdateSku> getTransferdocskus() {
        return transferdocskus;
    }

    public void setTransferdocskus(List<TransferUpdateSku> transferdocskus) {
        this.transferdocskus = transferdocskus;
    }

    /**
     * Holds the same five values as TransferSku, but the constructor order differs. Here
     * unit_number comes before unit_id, the reverse of TransferSku. The two slots differ in type,
     * BigDecimal and long, so passing them in TransferSku's order will not compile.
     */
    public static class TransferUpdateSku {
        /**
         * A Long, so a line may leave the SKU null. TransferSku uses a primitive long, which
         * cannot be null.
         */
        private Long sku_id;
        private BigDecimal quantity;
        private BigDecimal unit_number;
        private long unit_id;
        private String remark;

        public Long getSku_id() {
            return sku_id;
        }

        public void setSku_id(Long sku_id) {
            this.sku_id = sku_id;
        }

        public BigDecimal getQuantity() {
            return quantity;
        }

        public void setQuantity(BigDecimal quantity) {
            this.quantity = quantity;
        }

        public BigDecimal getUnit_number() {
            return unit_number;
        }

        public void setUnit_number(BigDecimal unit_number) {
            this.unit_number = unit_number;
        }

        public long getUnit_id() {
            return unit_id;
        }

        public void setUnit_id(long unit_id) {
            this.unit_id = unit_id;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }


        public TransferUpdateSku(Long sku_id, BigDecimal quantity, BigDecimal unit_number, long unit_id, String remark) {
            this.sku_id = sku_id;
            this.quantity = quantity;
            this.unit_number = unit_number;
            this.unit_id = unit_id;
            this.remark = remark;
        }
    }
}
