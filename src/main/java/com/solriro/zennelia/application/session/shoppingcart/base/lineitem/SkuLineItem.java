/*
 * Leaf of the line-item tree, keyed by skuId. isParent returns false, so the guarded child methods
 * of BaseLineItem do not apply to it. Its attributes list is read from both ends, and its size
 * gives the attribute depth, so both end reads require a non-empty list.
 */
package com.solriro.zennelia.application.session.shoppingcart.base.lineitem;

import com.solriro.zennelia.domain.model.part1.product.sku.SkuAttribute;

import java.util.List;

/**
 * description:购物车最小子项<br>
 * Product &lt; MiddleLineItem &lt; MiddleLineItem &lt; SkuLineItem
 * SkuLineItem 不再做Item分割项
 * skuId:真实存在的值
 * attributes:只是标识，内容信息
 */

public class SkuLineItem extends BaseLineItem {

    protected long skuId;
    protected List<SkuAttribute> attributes;

    public SkuLineItem(long productId, long skuId, List<SkuAttribute> attributes) {
        super(productId);
        this.skuId = skuId;
        this.attributes = attributes;
    }

    public SkuAttribute getCurrentAttribute() {
        return attributes.get(attributes.size() - 1);
    }

    public SkuAttribute getFirstAttribute() {
        return attributes.get(0);
    }

    public List<SkuAttribute> getAttributes() {
        return attributes;
    }

    public int getAttributeDepth() {
        return attributes.size();
    }

    public long getSkuId() {
        return skuId;
    }

    @Override
    public boolean isParent() {
        return false;
    }

    @Override
    public boolean isChild() {
        return false;
    }
}
