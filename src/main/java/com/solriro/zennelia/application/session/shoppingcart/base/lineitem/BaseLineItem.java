/*
 * Base tree node for cart line items, holding a product id and an ordered child list that is
 * created on first use. Child reads and inserts are guarded by
 * AssertUtils.assertUnsupportedOperationTrue on isParent(), which subclasses define; removal and
 * indexOfChild skip that check. Reads go through a read-only view of the live list, and depth
 * follows the first child downward.
 */
package com.solriro.zennelia.application.session.shoppingcart.base.lineitem;

import com.solriro.zennelia.common.utils.AssertUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * description:关于购物车item的基类，包含了基础的关于数据结构的变量和方法
 */
public abstract class BaseLineItem<T extends ILineItem> implements ILineItem<T>,Cloneable {

    protected final long productId;
    /**
     * Null until getInsideChildren first runs, which is why depth checks for null before using it.
     */
    protected List<T> lineItems;

    public BaseLineItem(long productId) {
        this.productId = productId;
    }

    @Override
    public abstract boolean isParent();

    @Override
    public abstract boolean isChild();

    @Override
    public long getProductId() {
        return productId;
    }

    @Override
    public void addChild(T item) {
        AssertUtils.assertUnsupportedOperationTrue(isParent(), "");
        getInsideChildren().add(item);
    }

    @Override
    public void addChild(int index, T item) {
        AssertUtils.assertUnsupportedOperationTrue(isParent(), "");
        getInsideChildren().add(index, item);
    }

    public void addAllChild(List<T> list) {
        AssertUtils.assertUnsupportedOperationTrue(isParent(), "");
        getInsideChildren().addAll(list);
    }

    public void addAllChild(int index, List<T> list) {
        AssertUtils.assertUnsupportedOperationTrue(isParent(), "");
        getInsideChildren().addAll(index, list);
    }

    @Override
    public T getChild(int index) {
        AssertUtils.assertUnsupportedOperationTrue(isParent(), "");
        return getInsideChildren().get(index);
    }

    /**
     * Has no isParent check, so on a leaf it creates an empty list and removes nothing.
     */
    @Override
    public void removeChild(T item) {
        getInsideChildren().remove(item);
    }

    public void removeChilds(List<T> list) {
        getInsideChildren().removeAll(list);
    }

    @Override
    public int indexOfChild(T item) {
        return getInsideChildren().indexOf(item);
    }

    /**
     * The result is a read-only view of the live list, so it reflects later adds and removes made
     * through this node.
     */
    @Override
    public List<T> getChildren() {
        AssertUtils.assertUnsupportedOperationTrue(isParent(), "");
        return Collections.unmodifiableList(getInsideChildren());
    }

    @Override
    public int getChildrenCount() {
        AssertUtils.assertUnsupportedOperationTrue(isParent(), "");
        return getInsideChildren().size();
    }

    /**
     * 获取到SKU lineItem的深度
     * @return
     */
    @Override
    public int depth() {
        // Counts levels along the first child only; siblings after it are not inspected. Example:
        // a product whose first child is a middle line holding SKU lines gives 1 + (1 + 1) = 3,
        // and a node with null or empty children gives 1.
        return lineItems == null || lineItems.isEmpty() ? 1 : 1 + getInsideChildren().get(0).depth();
    }

    protected List<T> getInsideChildren() {
        if (lineItems == null) {
            lineItems = new ArrayList<>();
        }
        return lineItems;
    }
}
