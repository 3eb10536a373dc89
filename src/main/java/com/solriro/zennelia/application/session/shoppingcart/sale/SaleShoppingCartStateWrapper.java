/*
 * A sale cart state that forwards its overridden accessors, lookups, clear, cloneFrom and
 * line-item methods to an inner state. The inner state can be replaced with setState, so holders
 * of the wrapper see the new cart without changing their reference. Methods not overridden here,
 * such as isEmptyState and clone, run on the wrapper itself. The wrapper's own inherited fields
 * start at the protected constructor's defaults.
 */
package com.solriro.zennelia.application.session.shoppingcart.sale;

import com.solriro.zennelia.application.session.shoppingcart.base.state.IShoppingCartState;
import com.solriro.zennelia.domain.model.part1.client.ClientAddress;
import com.solriro.zennelia.domain.model.part1.client.ClientVip;
import com.solriro.zennelia.domain.model.part1.client.Customer;
import com.solriro.zennelia.domain.model.part2.base.DeliveryWay;
import com.solriro.zennelia.domain.model.part2.base.OrderTag;
import com.solriro.zennelia.domain.model.part2.sales.ItemMark;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

class SaleShoppingCartStateWrapper extends SaleShoppingCartState {
    /**
     * May be null. Only isEmpty and isEmptyState check for this; every other delegating method
     * dereferences it.
     */
    private SaleShoppingCartState state;

    public SaleShoppingCartStateWrapper(SaleShoppingCartState state) {
        this.state = state;
    }

    public SaleShoppingCartState getState() {
        return state;
    }

    public void setState(SaleShoppingCartState state) {
        this.state = state;
    }

    /**
     * Counts a missing state, a missing id, or the "EMPTY_IDENTITY" id as empty, whatever line
     * items the state holds.
     */
    public boolean isEmptyState(){
        if(state == null || state.uniqueId() == null ||
                "EMPTY_IDENTITY".equals(state.uniqueId())){
            return true;
        }
        return false;
    }

    @Override
    public long getShopId() {
        return state.getShopId();
    }

    @Override
    public void setShopId(long shopId) {
        state.setShopId(shopId);
    }

    @Override
    public long getCustomerId() {
        return state.getCustomerId();
    }

    /**
     * The package-private setters can be overridden because the wrapper is in the same package.
     * The inner state's setCustomerId also clears its cached customer and VIP.
     */
    @Override
    void setCustomerId(long customerId) {
        state.setCustomerId(customerId);
    }

    @Override
    public Customer getCustomer() {
        return state.getCustomer();
    }

    @Override
    public ClientVip getClientVip() {
        return state.getClientVip();
    }

    @Override
    public long getWarehouseId() {
        return state.getWarehouseId();
    }

    @Override
    void setWarehouseId(long warehouseId) {
        state.setWarehouseId(warehouseId);
    }

    @Override
    public DeliveryWay getDeliveryWay() {
        return state.getDeliveryWay();
    }

    @Override
    void setDeliveryWay(DeliveryWay deliveryWay) {
        state.setDeliveryWay(deliveryWay);
    }

    @Override
    public ClientAddress getShippingAddress() {
        return state.getShippingAddress();
    }

    @Override
    void setShippingAddress(ClientAddress shippingAddress) {
        state.setShippingAddress(shippingAddress);
    }

    @Override
    public List<OrderTag> getTagList() {
        return state.getTagList();
    }

    @Override
    void setTagList(List<OrderTag> tagList) {
        state.setTagList(tagList);
    }

    @Override
    SaleProductLineItem findProductItem(long productId) {
        return state.findProductItem(productId);
    }

    @Override
    SaleMiddleLineItem findMiddleItem(long productId, long attributeId) {
        return state.findMiddleItem(productId, attributeId);
    }

    @Override
    List<SaleSkuLineItem> findSkuItem(long productId, long attributeId1, long attributeId2) {
        return state.findSkuItem(productId, attributeId1, attributeId2);
    }

    @Override
    SaleSkuLineItem findSkuItem(long productId, long attributeId1, long attributeId2, ItemMark mark) {
        return state.findSkuItem(productId, attributeId1, attributeId2, mark);
    }

    @Override
    public boolean isEmpty() {
        // A null inner state counts as empty; otherwise the inner state's quantity rule applies.
        return state == null || state.isEmpty();
    }

    @Override
    public void clear() {
        state.clear();
    }

    @Override
    public <T extends IShoppingCartState> void cloneFrom(T state) {
        // The parameter shadows the field, so this.state names the wrapped state that receives the
        // copy.
        this.state.cloneFrom(state);
    }

    @Override
    public BigDecimal getTotalNumber() {
        return state.getTotalNumber();
    }

    /**
     * Seller, remark, timestamps and unique id come from the base state class and are forwarded
     * the same way.
     */
    @Override
    public long getSellerId() {
        return state.getSellerId();
    }

    @Override
    public void setSellerId(long sellerId) {
        state.setSellerId(sellerId);
    }

    @Override
    public String getRemark() {
        return state.getRemark();
    }

    @Override
    public void setRemark(String remark) {
        state.setRemark(remark);
    }

    @Override
    public Date getUtime() {
        return state.getUtime();
    }

    @Override
    public void setUtime(Date utime) {
        state.setUtime(utime);
    }

    @Override
    public Date getCtime() {
        return state.getCtime();
    }

    @Override
    public void setCtime(Date ctime) {
        state.setCtime(ctime);
    }

    @Override
    public String uniqueId() {
        return state.uniqueId();
    }

    @Override
    public void addProductLineItem(SaleProductLineItem lineItem) {
        // Added lines go into the inner state's list, and getLineItems returns that same list, so
        // the wrapper's own line-item list is not used by these methods.
        state.addProductLineItem(lineItem);
    }

    @Override
    public List<SaleProductLineItem> getLineItems() {
        return state.getLineItems();
    }
}
