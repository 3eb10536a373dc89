/*
 * Stands in for a purchase cart state that can be swapped: every overridden getter, setter and
 * lookup is forwarded to the wrapped state, and the wrapper's own inherited fields go unused by
 * them. setState replaces the target, so callers keeping the wrapper see the new cart on their
 * next call. isEmptyState reports whether a real state has been loaded yet, which callers check
 * before doing work.
 */
package com.solriro.zennelia.application.session.shoppingcart.purchase;

import com.solriro.zennelia.application.session.shoppingcart.base.state.IShoppingCartState;
import com.solriro.zennelia.domain.model.part2.base.OrderTag;
import com.solriro.zennelia.domain.model.part2.base.PurchaseType;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * 针对PurchaseShoppingCartState的wrapper，拥有PurchaseShoppingCartState的所有可见状态，
 * 针对于无状态的时候，需要等到状态加载完成时才能去处理具体的业务
 */

public class PurchaseShoppingCartStateWrapper extends PurchaseShoppingCartState {

    /**
     * 购物车的内存基本,如果状态是 EMPTY 说明没有正常加载
     */
    private PurchaseShoppingCartState state;

    /**
     * The state may be null; isEmpty and isEmptyState handle that, while every other forwarding
     * method dereferences state directly.
     */
    protected PurchaseShoppingCartStateWrapper(PurchaseShoppingCartState state) {
        this.state = state;
    }

    public PurchaseShoppingCartState getState() {
        return state;
    }

    //替换当前的
    public void setState(PurchaseShoppingCartState state) {
        this.state = state;
    }

    /**
     * True for a null state, a null uniqueId, or the "EMPTY_IDENTITY" placeholder id.
     */
    public boolean isEmptyState() {
        return state == null || state.uniqueId() == null || "EMPTY_IDENTITY".equals(state.uniqueId());
    }

    //-----------------------------------------以下是下面state的所有方法---------------------
    @Override
    public Long getSupplierId() {
        return state.getSupplierId();
    }

    @Override
    public void setSupplierId(Long supplierId) {
        state.setSupplierId(supplierId);
    }

    @Override
    public long getWarehouseId() {
        return state.getWarehouseId();
    }

    @Override
    public long getSellerId() {
        return state.getSellerId();
    }

    @Override
    void setWarehouseId(long warehouseId) {
        state.setWarehouseId(warehouseId);
    }

    @Override
    public void setSellerId(long sellerId) {
        state.setSellerId(sellerId);
    }

    @Override
    public PurchaseType getPurchaseType() {
        return state.getPurchaseType();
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
    public List<OrderTag> getTagList() {
        return state.getTagList();
    }

    @Override
    void setTagList(List<OrderTag> tagList) {
        state.setTagList(tagList);
    }

    @Override
    void setPurchaseType(PurchaseType purchaseType) {
        state.setPurchaseType(purchaseType);
    }

    @Override
    public Date getUtime() {
        return state.getUtime();
    }

    @Override
    public boolean isEmpty() {
        // Unlike isEmptyState, this is also true for a loaded state whose products all have zero
        // quantity.
        return state == null || state.isEmpty();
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
    public void addProductLineItem(PurchaseProductLineItem lineItem) {
        state.addProductLineItem(lineItem);
    }

    @Override
    public void clear() {
        state.clear();
    }

    @Override
    public BigDecimal getTotalNumber() {
        return state.getTotalNumber();
    }

    @Override
    public List<PurchaseProductLineItem> getLineItems() {
        return state.getLineItems();
    }

    @Override
    public <S extends IShoppingCartState> void cloneFrom(S s) {
        // Copies into the wrapped state, not into the wrapper's own inherited fields.
        state.cloneFrom(s);
    }

    @Override
    PurchaseProductLineItem findProductItem(long productId) {
        // Package-private overrides are possible because the wrapper is in the same package as the
        // state.
        return state.findProductItem(productId);
    }

    @Override
    PurchaseMiddleLineItem findMiddleItem(long productId, long middleAttributeId) {
        return state.findMiddleItem(productId, middleAttributeId);
    }

    @Override
    PurchaseSkuLineItem findSkuItem(long productId, long middleAttributeId, long skuAttributeId) {
        return state.findSkuItem(productId, middleAttributeId, skuAttributeId);
    }
}
