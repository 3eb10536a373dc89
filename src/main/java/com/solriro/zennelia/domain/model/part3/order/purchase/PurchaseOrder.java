/*
 * Models a purchase order as the OrderShare subtype whose getType is always OrderType.Purchase,
 * carrying the header (shop, warehouse, staff, supplier), the money totals, the receiving and
 * delivery state, and the lists of products, fees, payments, statements, tags and log entries.
 * Totals come in two forms: totalPrice is the stored amount after adjustment, while the amount
 * before adjustment is looked up in feeStates. cloneFrom copies every field, including the share
 * response kept by the parent class, into a new order, so reassigning a field on the copy leaves
 * this order unchanged, while changes made inside the shared lists show in both.
 */
package com.solriro.zennelia.domain.model.part3.order.purchase;

import com.solriro.zennelia.domain.model.part1.client.Supplier;
import com.solriro.zennelia.domain.model.part1.company.Shop;
import com.solriro.zennelia.domain.model.part1.staff.Staff;
import com.solriro.zennelia.domain.model.part1.warehouse.Warehouse;
import com.solriro.zennelia.domain.model.part2.base.DeliveryWay;
import com.solriro.zennelia.domain.model.part2.base.EnterWareHouse;
import com.solriro.zennelia.domain.model.part2.base.EnterWareHouseStatus;
import com.solriro.zennelia.domain.model.part2.base.OrderTag;
import com.solriro.zennelia.domain.model.part2.base.PayStatus;
import com.solriro.zennelia.domain.model.part2.base.PayType;
import com.solriro.zennelia.domain.model.part2.base.PaymentState;
import com.solriro.zennelia.domain.model.part2.base.StatePayment;
import com.solriro.zennelia.domain.model.part3.order.OrderDeliveryStatus;
import com.solriro.zennelia.domain.model.part3.order.OrderFee;
import com.solriro.zennelia.domain.model.part3.order.OrderFeeState;
import com.solriro.zennelia.domain.model.part3.order.OrderOperate;
import com.solriro.zennelia.domain.model.part3.order.OrderShare;
import com.solriro.zennelia.domain.model.part3.order.OrderType;

import java.math.BigDecimal;
import java.util.List;

/**
 * 进货单: a purchase from a supplier into a warehouse, with its products, fees, payments, and how
 * far it has been received (enterWareHouse and its status) and settled.
 */
public class PurchaseOrder extends OrderShare {

    /**
     * Primitive, so it reads 0 until set; getId overrides the parent's accessor to return it.
     */
    private long id;
    private String orderNumber;
    private Shop shop;
    private Warehouse warehouse;
    private Staff staff;
    private Supplier supplier;
    private String remark;
    /**
     * Read by cashEnable; a null value makes cashEnable return false.
     */
    private PayType payType;
    private PayStatus payStatus;
    /** The amount due after every adjustment. */
    private BigDecimal totalPrice;
    private BigDecimal totalNumber;
    private BigDecimal dueFeeRoundDiff;
    /**
     * Stored amounts, copied as given; nothing in this class derives anything from payFee or
     * expenditureFee.
     */
    private BigDecimal payFee;
    private BigDecimal expenditureFee;
    /** The quantity per unit, one "quantity unit" per line. */
    private String itemTotalNumber;
    private EnterWareHouse enterWareHouse;
    private EnterWareHouseStatus enterWareHouseStatus;
    private DeliveryWay deliveryWay;
    private OrderDeliveryStatus deliveryStatus;
    /**
     * The operation log, one OrderOperate per recorded action.
     */
    private List<OrderOperate> docactions;
    private List<PaymentState> paymentStates;
    private List<StatePayment> statePayments;
    /**
     * Searched by getTotalPriceBeforeAdjust for the fee of type TotalPrice; if several match, the
     * first one in list order wins.
     */
    private List<OrderFeeState> feeStates;
    /**
     * Its size is the product count returned by getItemNumber; a null list counts as zero
     * products.
     */
    private List<PurchaseOrderProduct> purchaseOrderProducts;
    private List<OrderTag> orderTags;

    @Override
    public OrderType getType() {
        // A constant, so every PurchaseOrder reports the purchase type whatever its data holds.
        return OrderType.Purchase;
    }

    @Override
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    @Override
    public String getOrderNumber() {
        return orderNumber;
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

    public Warehouse getWarehouse() {
        return warehouse;
    }

    public void setWarehouse(Warehouse warehouse) {
        this.warehouse = warehouse;
    }

    public Staff getStaff() {
        return staff;
    }

    public void setStaff(Staff staff) {
        this.staff = staff;
    }

    public Supplier getSupplier() {
        return supplier;
    }

    public void setSupplier(Supplier supplier) {
        this.supplier = supplier;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public PayType getPayType() {
        return payType;
    }

    public void setPayType(PayType payType) {
        this.payType = payType;
    }

    public PayStatus getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(PayStatus payStatus) {
        this.payStatus = payStatus;
    }

    public BigDecimal getTotalPrice() {
        return totalPrice;
    }

    /**
     * Setting this also changes getTotalPriceAfterAdjust, which returns the same field; the total
     * before adjustment is not touched, since it comes from feeStates.
     */
    public void setTotalPrice(BigDecimal totalPrice) {
        this.totalPrice = totalPrice;
    }

    /** The stored total is already the amount after adjustment. */
    public BigDecimal getTotalPriceAfterAdjust() {
        return totalPrice;
    }

    /**
     * The goods total before the order's adjustments: the value of its TotalPrice fee, or zero when
     * it has none.
     */
    public BigDecimal getTotalPriceBeforeAdjust() {
        // A null list is treated like one without a TotalPrice fee; each state's getOrderFee must
        // be non-null, because it is dereferenced without a check.
        if (feeStates != null) {
            for (OrderFeeState state : feeStates) {
                // Identity comparison is valid for enum constants, and a fee whose type was never
                // set (null) is skipped. Example: states [Wipe -2, TotalPrice 120, Common 5]
                // return 120, not their sum.
                if (state.getOrderFee().getFeeType() == OrderFee.Type.TotalPrice) {
                    return state.getFeeValue();
                }
            }
        }
        // Zero rather than null, so callers can do arithmetic on the result without a check; an
        // empty list also ends here.
        return BigDecimal.ZERO;
    }

    public BigDecimal getTotalNumber() {
        return totalNumber;
    }

    public void setTotalNumber(BigDecimal totalNumber) {
        this.totalNumber = totalNumber;
    }

    public BigDecimal getDueFeeRoundDiff() {
        return dueFeeRoundDiff;
    }

    public void setDueFeeRoundDiff(BigDecimal dueFeeRoundDiff) {
        this.dueFeeRoundDiff = dueFeeRoundDiff;
    }

    public BigDecimal getPayFee() {
        return payFee;
    }

    public void setPayFee(BigDecimal payFee) {
        this.payFee = payFee;
    }

    public BigDecimal getExpenditureFee() {
        return expenditureFee;
    }

    public void setExpenditureFee(BigDecimal expenditureFee) {
        this.expenditureFee = expenditureFee;
    }

    /** The number of products, counted from the product list. */
    public int getItemNumber() {
        // Counts product entries, not SKU lines or quantities: two products with five SKUs each
        // give 2.
        return purchaseOrderProducts == null ? 0 : purchaseOrderProducts.size();
    }

    public String getItemTotalNumber() {
        return itemTotalNumber;
    }

    public void setItemTotalNumber(String itemTotalNumber) {
        this.itemTotalNumber = itemTotalNumber;
    }

    public EnterWareHouse getEnterWareHouse() {
        return enterWareHouse;
    }

    public void setEnterWareHouse(EnterWareHouse enterWareHouse) {
        this.enterWareHouse = enterWareHouse;
    }

    public EnterWareHouseStatus getEnterWareHouseStatus() {
        return enterWareHouseStatus;
    }

    public void setEnterWareHouseStatus(EnterWareHouseStatus enterWareHouseStatus) {
        this.enterWareHouseStatus = enterWareHouseStatus;
    }

    public DeliveryWay getDeliveryWay() {
        return deliveryWay;
    }

    public void setDeliveryWay(DeliveryWay deliveryWay) {
        this.deliveryWay = deliveryWay;
    }

    public OrderDeliveryStatus getDeliveryStatus() {
        return deliveryStatus;
    }

    public void setDeliveryStatus(OrderDeliveryStatus deliveryStatus) {
        this.deliveryStatus = deliveryStatus;
    }

    public List<OrderOperate> getDocactions() {
        return docactions;
    }

    public void setDocactions(List<OrderOperate> docactions) {
        this.docactions = docactions;
    }

    public List<PaymentState> getPaymentStates() {
        return paymentStates;
    }

    public void setPaymentStates(List<PaymentState> paymentStates) {
        this.paymentStates = paymentStates;
    }

    public List<StatePayment> getStatePayments() {
        return statePayments;
    }

    public void setStatePayments(List<StatePayment> statePayments) {
        this.statePayments = statePayments;
    }

    public List<OrderFeeState> getFeeStates() {
        return feeStates;
    }

    /**
     * Replacing the list changes what getTotalPriceBeforeAdjust returns; the list is kept by
     * reference, not copied.
     */
    public void setFeeStates(List<OrderFeeState> feeStates) {
        this.feeStates = feeStates;
    }

    public List<PurchaseOrderProduct> getPurchaseOrderProducts() {
        return purchaseOrderProducts;
    }

    /**
     * Stored by reference, so getItemNumber follows any later change to the list's size.
     */
    public void setPurchaseOrderProducts(List<PurchaseOrderProduct> purchaseOrderProducts) {
        this.purchaseOrderProducts = purchaseOrderProducts;
    }

    public List<OrderTag> getOrderTags() {
        return orderTags;
    }

    public void setOrderTags(List<OrderTag> orderTags) {
        this.orderTags = orderTags;
    }

    public boolean cashEnable() {
        // True only for PayType.Cash; Credit and a null pay type both give false.
        return getPayType() == PayType.Cash;
    }

    /** Only PayStatus.None counts as unsettled. */
    public boolean isSettled() {
        // A null status is also unequal to None, so an order whose status was never set counts as
        // settled.
        return getPayStatus() != PayStatus.None;
    }

    /**
     * A shallow copy for editing: the lists and referenced objects are shared with this order.
     */
    public PurchaseOrder cloneFrom() {
        // Any field added to the class must be copied here as well, or the copy keeps that field's
        // default value.
        PurchaseOrder order = new PurchaseOrder();
        // The id and number are kept, so the copy carries the same identity as this order.
        order.setId(getId());
        order.setOrderNumber(getOrderNumber());
        order.setShop(getShop());
        order.setWarehouse(getWarehouse());
        order.setStaff(getStaff());
        order.setSupplier(getSupplier());
        order.setRemark(getRemark());
        order.setPayType(getPayType());
        order.setPayStatus(getPayStatus());
        // The totals are copied as they are and are not recomputed from the products or the fees.
        order.setTotalPrice(getTotalPrice());
        order.setTotalNumber(getTotalNumber());
        order.setDueFeeRoundDiff(getDueFeeRoundDiff());
        order.setPayFee(getPayFee());
        order.setExpenditureFee(getExpenditureFee());
        order.setItemTotalNumber(getItemTotalNumber());
        order.setEnterWareHouse(getEnterWareHouse());
        order.setEnterWareHouseStatus(getEnterWareHouseStatus());
        order.setDeliveryWay(getDeliveryWay());
        order.setDeliveryStatus(getDeliveryStatus());
        order.setDocactions(getDocactions());
        order.setPaymentStates(getPaymentStates());
        order.setStatePayments(getStatePayments());
        order.setFeeStates(getFeeStates());
        order.setPurchaseOrderProducts(getPurchaseOrderProducts());
        order.setOrderTags(getOrderTags());
        // The share data is held by OrderShare, not by this class, so it is copied through the
        // inherited accessors.
        order.setShareResponse(getShareResponse());
        return order;
    }
}
