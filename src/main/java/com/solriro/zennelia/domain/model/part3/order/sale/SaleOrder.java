/*
 * Holds one sale order's full state as a mutable bean: shop, warehouse, staff and customer
 * references, delivery and payment status, fee states, product lines, linked delivery orders,
 * tags, operation records and money totals. Most members simply store or return a field, but a few
 * derive answers from that state: getTotalPriceBeforeAdjust scans feeStates, getItemNumber counts
 * saleOrderProducts, and cashEnable, isDelivery and isSettled compare enum values. cloneFrom
 * builds a second instance by passing getter results to the matching setters, so both orders share
 * the same lists and referenced objects. getType, getId and getOrderNumber override inherited
 * members, letting code that handles the order through its supertype see the sale type, id and
 * number.
 */
package com.solriro.zennelia.domain.model.part3.order.sale;

import com.solriro.zennelia.domain.model.part1.client.ClientAddress;
import com.solriro.zennelia.domain.model.part1.client.Customer;
import com.solriro.zennelia.domain.model.part1.company.Shop;
import com.solriro.zennelia.domain.model.part1.staff.Staff;
import com.solriro.zennelia.domain.model.part1.warehouse.Warehouse;
import com.solriro.zennelia.domain.model.part2.base.DeliveryWay;
import com.solriro.zennelia.domain.model.part2.base.OrderTag;
import com.solriro.zennelia.domain.model.part2.base.PayStatus;
import com.solriro.zennelia.domain.model.part2.base.PayType;
import com.solriro.zennelia.domain.model.part2.base.PaymentState;
import com.solriro.zennelia.domain.model.part2.base.StatePayment;
import com.solriro.zennelia.domain.model.part3.order.OrderBriefInfo;
import com.solriro.zennelia.domain.model.part3.order.OrderDeliveryStatus;
import com.solriro.zennelia.domain.model.part3.order.OrderFee;
import com.solriro.zennelia.domain.model.part3.order.OrderFeeState;
import com.solriro.zennelia.domain.model.part3.order.OrderOperate;
import com.solriro.zennelia.domain.model.part3.order.OrderShare;
import com.solriro.zennelia.domain.model.part3.order.OrderType;
import com.solriro.zennelia.utils.BigDecimalUtil;

import java.math.BigDecimal;
import java.util.List;

public class SaleOrder extends OrderShare {
    private long id;
    private String orderNumber;
    private Shop shop;
    private Warehouse warehouse;
    private long integral;
    private Staff staff;
    private Customer customer;
    private ClientAddress receiveAddress;
    private DeliveryWay deliveryWay;
    /**
     * Refund-side warehouse and delivery way, held apart from warehouse and deliveryWay; cloneFrom
     * copies neither of them.
     */
    private Warehouse refundWarehouse;
    private DeliveryWay refundDeliveryWay;
    /**
     * isDelivery tests this against OrderDeliveryStatus.None, so whatever is stored here decides
     * that answer directly.
     */
    private OrderDeliveryStatus deliveryStatus;
    /**
     * A separate list from statePayments below, with a different element type; cloneFrom carries
     * this one over but not statePayments.
     */
    private List<PaymentState> paymentStates;
    private PayType payType;
    private PayStatus payStatus;

    /**
     * getTotalPriceBeforeAdjust loops over this list with no null check, so it must be set before
     * that method is called.
     */
    private List<OrderFeeState> feeStates;
    /**
     * getItemNumber returns this list's size, so the list must be non-null whenever the item count
     * is read.
     */
    private List<SaleOrderProduct> saleOrderProducts;
    /**
     * Linked delivery orders held through the OrderBriefInfo base type, so entries of any
     * brief-info subclass can sit in one list.
     */
    private List<OrderBriefInfo> deliveryOrders;
    private int itemNumber = -1;
    /**
     * Stored as a String and separate from the BigDecimal totalNumber; cloneFrom copies both.
     */
    private String itemTotalNumber;
    private List<OrderTag> orderTags;
    private String remark;
    private String deliveryRemark;
    private List<StatePayment> statePayments;
    private List<OrderOperate> saleOrderDocactions;
    /**
     * Starts at BigDecimalUtil.NegativeOne rather than null, and cloneFrom copies whatever value
     * is present at the time.
     */
    private BigDecimal totalNumber = BigDecimalUtil.NegativeOne;
    /**
     * Unlike the fee fields below it has no default, so it is null until setTotalPrice runs;
     * getTotalPrice and getTotalPriceAfterAdjust both return this same field.
     */
    private BigDecimal totalPrice;
    /**
     * Delivery quantity totals; both start null, and cloneFrom leaves them unset on the copy.
     */
    private BigDecimal totalDeliveryQuantity;
    private BigDecimal alreadyDeliveryQuantity;
    private Staff flowStaff;
    /**
     * The five fee amounts start at BigDecimal.ZERO, so arithmetic on a fresh order needs no null
     * check until a setter stores null.
     */
    private BigDecimal skuFee = BigDecimal.ZERO;
    private BigDecimal skuDealFee = BigDecimal.ZERO;
    private BigDecimal dueFeeRoundDiff = BigDecimal.ZERO;
    private BigDecimal payFee = BigDecimal.ZERO;
    private BigDecimal expenditureFee = BigDecimal.ZERO;

    public Warehouse getRefundWarehouse() {
        return refundWarehouse;
    }

    public void setRefundWarehouse(Warehouse refundWarehouse) {
        this.refundWarehouse = refundWarehouse;
    }

    public DeliveryWay getRefundDeliveryWay() {
        return refundDeliveryWay;
    }

    public void setRefundDeliveryWay(DeliveryWay refundDeliveryWay) {
        this.refundDeliveryWay = refundDeliveryWay;
    }

    public Staff getFlowStaff() {
        return flowStaff;
    }

    public void setFlowStaff(Staff flowStaff) {
        this.flowStaff = flowStaff;
    }

    public BigDecimal getTotalPrice() {
        return totalPrice;
    }

    public BigDecimal getSkuFee() {
        return skuFee;
    }

    public void setSkuFee(BigDecimal skuFee) {
        this.skuFee = skuFee;
    }

    public BigDecimal getSkuDealFee() {
        return skuDealFee;
    }

    public void setSkuDealFee(BigDecimal skuDealFee) {
        this.skuDealFee = skuDealFee;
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

    public String getDeliveryRemark() {
        return deliveryRemark;
    }

    public void setDeliveryRemark(String deliveryRemark) {
        this.deliveryRemark = deliveryRemark;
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

    public Warehouse getWarehouse() {
        return warehouse;
    }

    public void setWarehouse(Warehouse warehouse) {
        this.warehouse = warehouse;
    }

    public long getIntegral() {
        return integral;
    }

    public void setIntegral(long integral) {
        this.integral = integral;
    }

    public Staff getStaff() {
        return staff;
    }

    public void setStaff(Staff staff) {
        this.staff = staff;
    }

    public Customer getCustomer() {
        return customer;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    public ClientAddress getReceiveAddress() {
        return receiveAddress;
    }

    public void setReceiveAddress(ClientAddress receiveAddress) {
        this.receiveAddress = receiveAddress;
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

    public List<PaymentState> getPaymentStates() {
        return paymentStates;
    }

    public void setPaymentStates(List<PaymentState> paymentStates) {
        this.paymentStates = paymentStates;
    }

    public PayType getPayType() {
        return payType;
    }

    public void setPayType(PayType payType) {
        this.payType = payType;
    }

    /**
     * 支付状态，区别于payType
     */
    public PayStatus getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(PayStatus payStatus) {
        this.payStatus = payStatus;
    }

    public List<OrderFeeState> getFeeStates() {
        return feeStates;
    }

    public void setFeeStates(List<OrderFeeState> feeStates) {
        this.feeStates = feeStates;
    }

    public List<SaleOrderProduct> getSaleOrderProducts() {
        return saleOrderProducts;
    }

    public void setSaleOrderProducts(List<SaleOrderProduct> saleOrderProducts) {
        this.saleOrderProducts = saleOrderProducts;
    }

    public List<OrderBriefInfo> getDeliveryOrders() {
        return deliveryOrders;
    }

    public void setDeliveryOrders(List<OrderBriefInfo> deliveryOrders) {
        this.deliveryOrders = deliveryOrders;
    }

    public List<OrderTag> getOrderTags() {
        return orderTags;
    }

    public void setOrderTags(List<OrderTag> orderTags) {
        this.orderTags = orderTags;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Fixed answer for every SaleOrder, whatever its contents.
     */
    @Override
    public OrderType getType() {
        return OrderType.Sale;
    }


    @Override
    public long getId() {
        return id;
    }

    @Override
    public String getOrderNumber() {
        return orderNumber;
    }

    public List<StatePayment> getStatePayments() {
        return statePayments;
    }

    public void setStatePayments(List<StatePayment> statePayments) {
        this.statePayments = statePayments;
    }

    public List<OrderOperate> getSaleOrderDocactions() {
        return saleOrderDocactions;
    }

    public void setSaleOrderDocactions(List<OrderOperate> saleOrderDocactions) {
        this.saleOrderDocactions = saleOrderDocactions;
    }

    public BigDecimal getTotalDeliveryQuantity() {
        return totalDeliveryQuantity;
    }

    public void setTotalDeliveryQuantity(BigDecimal totalDeliveryQuantity) {
        this.totalDeliveryQuantity = totalDeliveryQuantity;
    }

    public BigDecimal getAlreadyDeliveryQuantity() {
        return alreadyDeliveryQuantity;
    }

    public void setAlreadyDeliveryQuantity(BigDecimal alreadyDeliveryQuantity) {
        this.alreadyDeliveryQuantity = alreadyDeliveryQuantity;
    }

    public void setItemNumber(int itemNumber) {
        this.itemNumber = itemNumber;
    }

    /**
     * Counts product lines rather than returning a stored value: three SaleOrderProduct entries
     * give 3, an empty list gives 0, and a null list throws NullPointerException.
     */
    public int getItemNumber() {
        return saleOrderProducts.size();
    }

    public String getItemTotalNumber() {
        return itemTotalNumber;
    }

    public void setItemTotalNumber(String itemTotalNumber) {
        this.itemTotalNumber = itemTotalNumber;
    }

    public BigDecimal getTotalNumber() {
        return totalNumber;
    }

    public void setTotalNumber(BigDecimal totalNumber) {
        this.totalNumber = totalNumber;
    }

    public void setTotalPrice(BigDecimal totalPrice) {
        this.totalPrice = totalPrice;
    }

    /**
     * Reads the same totalPrice field as getTotalPrice; the figure from before adjustment comes
     * from feeStates through getTotalPriceBeforeAdjust instead.
     */
    public BigDecimal getTotalPriceAfterAdjust() {
        return totalPrice;
    }

    /**
     * Returns the fee value of the first fee state whose fee type is OrderFee.Type.TotalPrice, or
     * ZERO when the list is empty or nothing matches. With states [another type at 5, TotalPrice
     * at 120, TotalPrice at 90] the loop returns 120 and never reaches the 90. feeStates and each
     * state's getOrderFee() must be non-null, or the loop throws.
     */
    public BigDecimal getTotalPriceBeforeAdjust() {
        for (OrderFeeState state : feeStates) {
            if (state.getOrderFee().getFeeType() == OrderFee.Type.TotalPrice) {
                return state.getFeeValue();
            }
        }
        return BigDecimal.ZERO;
    }

    /**
     * True only when the pay type is PayType.Cash; a null pay type gives false.
     */
    public boolean cashEnable() {
        return getPayType() == PayType.Cash;
    }

    /**
     * Any status other than OrderDeliveryStatus.None counts as delivered, null included, because
     * the test is a plain reference inequality.
     */
    public boolean isDelivery() {
        return getDeliveryStatus() != OrderDeliveryStatus.None;
    }

    /**
     * Same pattern as isDelivery: any pay status other than PayStatus.None, null included, makes
     * the order count as settled.
     */
    public boolean isSettled() {
        return getPayStatus() != PayStatus.None;
    }

    /**
     * Shallow copy: the shown setters store references, so lists such as feeStates and
     * saleOrderProducts and objects such as shop and customer are shared with the original, and
     * changing a shared list's contents through either order shows in both. Refund warehouse,
     * refund delivery way, flow staff, statePayments, itemNumber and the two delivery quantity
     * totals are not copied and keep their field defaults.
     */
    public SaleOrder cloneFrom() {
        SaleOrder order = new SaleOrder();
        order.setId(getId());
        order.setOrderNumber(getOrderNumber());
        order.setShop(getShop());
        order.setWarehouse(getWarehouse());
        order.setStaff(getStaff());
        order.setCustomer(getCustomer());
        order.setReceiveAddress(getReceiveAddress());
        order.setDeliveryWay(getDeliveryWay());
        order.setDeliveryStatus(getDeliveryStatus());
        order.setDeliveryOrders(getDeliveryOrders());
        order.setPaymentStates(getPaymentStates());
        order.setPayStatus(getPayStatus());
        order.setPayType(getPayType());
        order.setFeeStates(getFeeStates());
        order.setSaleOrderProducts(getSaleOrderProducts());
        order.setItemTotalNumber(getItemTotalNumber());
        order.setRemark(getRemark());
        order.setOrderTags(getOrderTags());
        order.setSaleOrderDocactions(getSaleOrderDocactions());
        // getTotalPriceAfterAdjust returns the totalPrice field, so this carries that value
        // straight across to the copy.
        order.setTotalPrice(getTotalPriceAfterAdjust());
        order.setTotalNumber(getTotalNumber());
        order.setSkuFee(getSkuFee());
        order.setSkuDealFee(getSkuDealFee());
        order.setDueFeeRoundDiff(getDueFeeRoundDiff());
        order.setPayFee(getPayFee());
        order.setExpenditureFee(getExpenditureFee());
        order.setDeliveryRemark(getDeliveryRemark());
        order.setIntegral(getIntegral());
        return order;
    }
}
