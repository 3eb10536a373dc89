/*
 * Represents an inventory-count order as mapped from JSON: profit, loss and stock-change totals as
 * BigDecimal, warehouse and user ids, status and setting enums, operations, tags and a remark.
 * SerializedName binds snake_case keys to camelCase fields such as profitAmount, while
 * warehouse_id, user_id and created_at keep the key's spelling. The product lines are transient,
 * so a Gson-style mapper skips them and they must be attached through setInventoryOrderProducts.
 * cloneFrom builds a new order by copying each field reference.
 */
package com.solriro.zennelia.domain.model.part3.order.inventory;

import com.google.gson.annotations.SerializedName;
import com.solriro.zennelia.domain.model.part2.base.InventoryOrderAutoType;
import com.solriro.zennelia.domain.model.part2.base.InventoryOrderResetType;
import com.solriro.zennelia.domain.model.part2.base.InventoryOrderScopeType;
import com.solriro.zennelia.domain.model.part2.base.InventoryOrderStatusType;
import com.solriro.zennelia.domain.model.part2.base.OrderTag;
import com.solriro.zennelia.domain.model.part3.order.IOrder;
import com.solriro.zennelia.domain.model.part3.order.OrderOperate;
import com.solriro.zennelia.domain.model.part3.order.OrderType;

import java.math.BigDecimal;
import java.util.List;

public class InventoryOrder implements IOrder {

    private long id;

    /**
     * Defaults to ZERO so an absent key leaves a usable value. Gson keeps field initializers when
     * it builds the object through the no-argument constructor, but an explicit JSON null still
     * overwrites the default.
     */
    @SerializedName("profit_amount")
    private BigDecimal profitAmount = BigDecimal.ZERO;

    @SerializedName("losses_quantity")
    private BigDecimal lossesQuantity =  BigDecimal.ZERO;

    /**
     * Unlike the other totals, this one has no ZERO default and stays null when the key is absent,
     * so check it before calling BigDecimal methods.
     */
    @SerializedName("profit_quantity")
    private BigDecimal profitQuantity;

    @SerializedName("losses_amount")
    private BigDecimal lossesAmount =  BigDecimal.ZERO;

    @SerializedName("change_sku")
    private BigDecimal changeSkuQuantity = BigDecimal.ZERO;

    @SerializedName("decrease_quantity")
    private BigDecimal decreaseQuantity = BigDecimal.ZERO;

    @SerializedName("increase_quantity")
    private BigDecimal increaseQuantity = BigDecimal.ZERO;

    @SerializedName("number")
    private String orderNumber;

    private long warehouse_id;

    /**
     * Operations list kept as received; null when the key is absent.
     */
    private List<OrderOperate> docactions;

    private long user_id;

    /**
     * Null until it is mapped or set; cloneFrom shares the same enum constant.
     */
    private InventoryOrderStatusType status;

    public void setId(long id) {
        this.id = id;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public BigDecimal getChangeSkuQuantity() {
        return changeSkuQuantity;
    }

    public void setChangeSkuQuantity(BigDecimal changeSkuQuantity) {
        this.changeSkuQuantity = changeSkuQuantity;
    }

    public BigDecimal getDecreaseQuantity() {
        return decreaseQuantity;
    }

    public void setDecreaseQuantity(BigDecimal decreaseQuantity) {
        this.decreaseQuantity = decreaseQuantity;
    }

    public BigDecimal getProfitQuantity() {
        return profitQuantity;
    }

    public void setProfitQuantity(BigDecimal profitQuantity) {
        this.profitQuantity = profitQuantity;
    }

    public BigDecimal getProfitAmount() {
        return profitAmount;
    }

    public void setProfitAmount(BigDecimal profitAmount) {
        this.profitAmount = profitAmount;
    }

    public BigDecimal getLossesQuantity() {
        return lossesQuantity;
    }

    public void setLossesQuantity(BigDecimal lossesQuantity) {
        this.lossesQuantity = lossesQuantity;
    }

    public BigDecimal getLossesAmount() {
        return lossesAmount;
    }

    public void setLossesAmount(BigDecimal lossesAmount) {
        this.lossesAmount = lossesAmount;
    }

    public BigDecimal getIncreaseQuantity() {
        return increaseQuantity;
    }

    public void setIncreaseQuantity(BigDecimal increaseQuantity) {
        this.increaseQuantity = increaseQuantity;
    }

    public List<InventoryOrderProduct> getInventoryOrderProducts() {
        return inventoryOrderProducts;
    }

    public void setInventoryOrderProducts(List<InventoryOrderProduct> inventoryOrderProducts) {
        this.inventoryOrderProducts = inventoryOrderProducts;
    }

    /**
     * transient makes Gson skip this field when reading and writing, and Java serialization skip
     * it too. The lines are attached afterwards through setInventoryOrderProducts.
     */
    private transient List<InventoryOrderProduct> inventoryOrderProducts;

    private String remark;

    @Override
    public OrderType getType() {
        return OrderType.Purchase;
    }

    @Override
    public long getId() {
        return id;
    }

    public long getWarehouse_id() {
        return warehouse_id;
    }

    /**
     * Running this constructor applies the ZERO initializers above, which reflective mappers
     * depend on to keep the defaults.
     */
    public InventoryOrder(){

    }

    public void setWarehouse_id(long warehouse_id) {
        this.warehouse_id = warehouse_id;
    }

    public long getUser_id() {
        return user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    /**
     * Creation time kept as the raw string; nothing here parses it.
     */
    private String created_at;
    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public String getOrderNumber() {
        return orderNumber;
    }

    public List<OrderOperate> getDocactions() {
        return docactions;
    }

    public void setDocactions(List<OrderOperate> docactions) {
        this.docactions = docactions;
    }

    public InventoryOrderStatusType getStatus() {
        return status;
    }

    public void setStatus(InventoryOrderStatusType status) {
        this.status = status;
    }

    public InventoryOrderAutoType getAuto() {
        return auto;
    }

    public void setAuto(InventoryOrderAutoType auto) {
        this.auto = auto;
    }

    /**
     * Null when absent; the meaning of each value comes from InventoryOrderAutoType itself.
     */
    private InventoryOrderAutoType auto;


    public InventoryOrderResetType getReset() {
        return reset;
    }

    public void setReset(InventoryOrderResetType reset) {
        this.reset = reset;
    }

    public InventoryOrderScopeType getScope() {
        return scope;
    }

    public void setScope(InventoryOrderScopeType scope) {
        this.scope = scope;
    }

    public long getIncludeSkus() {
        return includeSkus;
    }

    public void setIncludeSkus(long includeSkus) {
        this.includeSkus = includeSkus;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    /**
     * reset and scope, like auto, are null until mapped or set.
     */
    private InventoryOrderResetType reset;
    private InventoryOrderScopeType scope;
    /**
     * Zero until set, since it is a primitive long.
     */
    private long includeSkus;

    /**
     * Has no SerializedName, so a field-based mapper reads the key "warehouseName" exactly.
     */
    private String warehouseName;

    /**
     * Bound to the key "orderTags" with the same spelling; null when absent.
     */
    private List<OrderTag> orderTags;

    public List<OrderTag> getOrderTags() {
        return orderTags;
    }

    public void setOrderTags(List<OrderTag> orderTags) {
        this.orderTags = orderTags;
    }

    /**
     * Returns a new order with every field copied by reference. The lists (docactions, orderTags
     * and the product lines) are shared with this order, so adding to one shows in both. Sharing
     * the BigDecimal totals and the enums is harmless, because neither can be changed in place.
     */
    public InventoryOrder cloneFrom() {
        InventoryOrder inventoryOrder = new InventoryOrder();
        inventoryOrder.setId(this.getId());
        inventoryOrder.setOrderNumber(this.getOrderNumber());
        inventoryOrder.setDecreaseQuantity(this.getDecreaseQuantity());
        inventoryOrder.setChangeSkuQuantity(this.getChangeSkuQuantity());
        inventoryOrder.setIncreaseQuantity(this.getIncreaseQuantity());
        // Copies the transient product lines too, so a clone keeps the lines attached after they
        // were set on the source.
        inventoryOrder.setInventoryOrderProducts(this.getInventoryOrderProducts());
        inventoryOrder.setLossesAmount(this.getLossesAmount());
        inventoryOrder.setLossesQuantity(this.getLossesQuantity());
        inventoryOrder.setProfitQuantity(this.getProfitQuantity());
        inventoryOrder.setProfitAmount(this.getProfitAmount());
        inventoryOrder.setInventoryOrderProducts(this.getInventoryOrderProducts());
        inventoryOrder.setWarehouse_id(this.getWarehouse_id());
        inventoryOrder.setUser_id(this.getUser_id());
        inventoryOrder.setStatus(this.getStatus());
        inventoryOrder.setAuto(this.getAuto());
        inventoryOrder.setCreated_at(this.getCreated_at());
        inventoryOrder.setRemark(this.getRemark());
        inventoryOrder.setDocactions(this.getDocactions());
        inventoryOrder.setReset(this.getReset());
        inventoryOrder.setScope(this.getScope());
        inventoryOrder.setIncludeSkus(this.getIncludeSkus());
        inventoryOrder.setWarehouseName(this.getWarehouseName());
        inventoryOrder.setOrderTags(this.getOrderTags());
        return inventoryOrder;
    }
}
