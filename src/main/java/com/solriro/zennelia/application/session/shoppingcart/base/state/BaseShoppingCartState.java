/*
 * Base cart state holding a seller id, a remark, creation and update times, a unique id and an
 * ordered list of product line items. Subclasses decide what counts as empty. clear resets
 * everything except the unique id. cloneFrom copies another base state's id, seller, remark and
 * items into this one and leaves this state's own timestamps alone.
 */
package com.solriro.zennelia.application.session.shoppingcart.base.state;

import com.solriro.zennelia.application.session.shoppingcart.base.lineitem.ProductLineItem;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public abstract class BaseShoppingCartState<T extends ProductLineItem> implements IShoppingCartState<T> {

    protected String remark;
    protected List<T> lineItems = new ArrayList<>();
    protected String uniqueId;
    protected long sellerId;
    private Date ctime;
    private Date utime;

    /**
     * Leaves uniqueId null, sellerId zero and both timestamps null; only the item list is
     * initialised.
     */
    protected BaseShoppingCartState() {
    }

    public BaseShoppingCartState(String sessionId, long sellerId) {
        this.uniqueId = sessionId;
        this.sellerId = sellerId;
        this.ctime = new Date(System.currentTimeMillis());
        this.utime = new Date(System.currentTimeMillis());
    }

    public long getSellerId() {
        return sellerId;
    }

    public void setSellerId(long sellerId) {
        this.sellerId = sellerId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Date getUtime() {
        return utime;
    }

    public void setUtime(Date utime) {
        this.utime = utime;
    }

    public Date getCtime() {
        return ctime;
    }

    public void setCtime(Date ctime) {
        this.ctime = ctime;
    }

    @Override
    public String uniqueId() {
        return uniqueId;
    }

    /**
     * Items are matched by equals. A new item is appended, while an equal one replaces the old
     * entry at the same index, so order is kept: with [a, b, c] and b2 equal to b, the list
     * becomes [a, b2, c].
     */
    public void addProductLineItem(T lineItem) {
        if (!lineItems.contains(lineItem)) {
            lineItems.add(lineItem);
        } else {
            int index = lineItems.indexOf(lineItem);
            lineItems.remove(index);
            lineItems.add(index, lineItem);
        }
    }

    public abstract boolean isEmpty();

    @Override
    public List<T> getLineItems() {
        // Returns the live list, so changes made by a caller alter this state.
        return lineItems;
    }

    @Override
    public void clear() {
        // uniqueId is not reset, so a cleared state keeps its identity, and both timestamps are
        // restamped to now.
        sellerId = 0;
        remark = "";
        utime = null;
        ctime = null;

        ctime = new Date(System.currentTimeMillis());
        utime = new Date(System.currentTimeMillis());

        if (lineItems != null) {
            lineItems.clear();
        }
    }

    @Override
    public <S extends IShoppingCartState> void cloneFrom(S originState) {
        // Throws ClassCastException if the source is not a BaseShoppingCartState.
        BaseShoppingCartState cloneState = (BaseShoppingCartState) originState;

        uniqueId = cloneState.uniqueId();
        setSellerId(cloneState.getSellerId());
        setRemark(cloneState.getRemark());

        List<T> lineItems = cloneState.getLineItems();
        this.lineItems.clear();
        // Copies item references, not the items, so both states share the same line item objects.
        this.lineItems.addAll(lineItems);
    }
}
