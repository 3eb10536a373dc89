/*
 * Transfer order that moves goods from an out warehouse to an in warehouse. It holds shop, staff,
 * remark, totals, a receive status, product lines, an operation log and two permission flags. It
 * implements IOrder by returning OrderType.Transfer and its own id and number. cloneFrom builds a
 * new instance by plain assignment of every field, so scalar fields are independent in the copy
 * while lists, warehouses, shop and staff are shared with the source.
 */
package com.solriro.zennelia.domain.model.part3.order.transfer;

import com.solriro.zennelia.domain.model.part1.company.Shop;
import com.solriro.zennelia.domain.model.part1.staff.Staff;
import com.solriro.zennelia.domain.model.part1.warehouse.Warehouse;
import com.solriro.zennelia.domain.model.part3.order.IOrder;
import com.solriro.zennelia.domain.model.part3.order.OrderOperate;
import com.solriro.zennelia.domain.model.part3.order.OrderType;

import java.math.BigDecimal;
import java.util.List;

public class TransferOrder implements IOrder {
    private long id;
    private String orderNumber;
    private Shop shop;
    private Warehouse outWarehouse;
    /**
     * Field name starts with a capital letter, so setInWarehouse assigns it without this., because
     * the parameter name differs only in case.
     */
    private Warehouse InWarehouse;
    private Staff staff;
    private String remark;
    /**
     * totalQuantity is a BigDecimal and null until set, while totalCount is an int that defaults
     * to 0. Neither is computed from orderProducts in this class.
     */
    private BigDecimal totalQuantity;
    private int totalCount;
    /**
     * Null until set, in which case every static check in OrderReceiveStatus returns false.
     */
    private OrderReceiveStatus receiveStatus;
    private List<TransferOrderProduct> orderProducts;
    private List<OrderOperate> operationList;
    /**
     * Both flags default to false and are only stored here; nothing in this class derives them
     * from receiveStatus or staff.
     */
    private boolean hasDeliveryPermission;
    private boolean hasReceivePermission;

    /**
     * Shallow copy. Reassigning a field on the copy leaves the source alone, but adding to or
     * removing from orderProducts or operationList affects both, since the same list objects are
     * passed. Any field added to this class must also be copied here, or the copy will hold that
     * field's default value.
     */
    public TransferOrder cloneFrom() {
        TransferOrder transferOrder = new TransferOrder();
        transferOrder.setId(id);
        transferOrder.setOrderNumber(orderNumber);
        transferOrder.setShop(shop);
        transferOrder.setInWarehouse(InWarehouse);
        transferOrder.setOutWarehouse(outWarehouse);
        transferOrder.setStaff(staff);
        transferOrder.setRemark(remark);
        transferOrder.setTotalCount(totalCount);
        transferOrder.setTotalQuantity(totalQuantity);
        transferOrder.setOperationList(operationList);
        transferOrder.setReceiveStatus(receiveStatus);
        transferOrder.setOrderProducts(getOrderProducts());
        transferOrder.setHasDeliveryPermission(isHasDeliveryPermission());
        transferOrder.setHasReceivePermission(isHasReceivePermission());

        return transferOrder;
    }

    public OrderReceiveStatus getReceiveStatus() {
        return receiveStatus;
    }

    public void setReceiveStatus(OrderReceiveStatus receiveStatus) {
        this.receiveStatus = receiveStatus;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public Shop getShop() {
        return shop;
    }

    public void setShop(Shop shop) {
        this.shop = shop;
    }

    public Warehouse getOutWarehouse() {
        return outWarehouse;
    }

    public void setOutWarehouse(Warehouse outWarehouse) {
        this.outWarehouse = outWarehouse;
    }

    public Warehouse getInWarehouse() {
        return InWarehouse;
    }

    public void setInWarehouse(Warehouse inWarehouse) {
        InWarehouse = inWarehouse;
    }

    public Staff getStaff() {
        return staff;
    }

    public void setStaff(Staff staff) {
        this.staff = staff;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public BigDecimal getTotalQuantity() {
        return totalQuantity;
    }

    public void setTotalQuantity(BigDecimal totalQuantity) {
        this.totalQuantity = totalQuantity;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<TransferOrderProduct> getOrderProducts() {
        return orderProducts;
    }

    public void setOrderProducts(List<TransferOrderProduct> orderProducts) {
        this.orderProducts = orderProducts;
    }

    public List<OrderOperate> getOperationList() {
        return operationList;
    }

    public void setOperationList(List<OrderOperate> operationList) {
        this.operationList = operationList;
    }

    /**
     * Constant, so every instance reports Transfer regardless of its field values.
     */
    @Override
    public OrderType getType() {
        return OrderType.Transfer;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public String getOrderNumber() {
        return orderNumber;
    }

    public boolean isHasDeliveryPermission() {
        return hasDeliveryPermission;
    }

    public void setHasDeliveryPermission(boolean hasDeliveryPermission) {
        this.hasDeliveryPermission = hasDeliveryPermission;
    }

    public boolean isHasReceivePermission() {
        return hasReceivePermission;
    }

    public void setHasReceivePermission(boolean hasReceivePermission) {
        this.hasReceivePermission = hasReceivePermission;
    }
}
