/*
 * Intermediate tree node that both holds children and is a child. Its attributes list is the path
 * of SKU attributes down to this level. getCurrentAttribute returns the last one, which
 * LineItemUtils uses as the middle line's key, so the list must not be empty.
 */
package com.solriro.zennelia.application.session.shoppingcart.base.lineitem;

import com.solriro.zennelia.domain.model.part1.product.sku.SkuAttribute;

import java.util.List;

/**
 * description:中间项lineItem<br>
 * Product &lt; MiddleLineItem &lt; MiddleLineItem &lt; SkuLineItem<br>
 * 此节点是以中间属性分割尺码与颜色的分界点
 */

public class MiddleLineItem<T extends ILineItem> extends BaseLineItem<T> {

    protected List<SkuAttribute> attributes;

    public MiddleLineItem(long productId, List<SkuAttribute> attributes) {
        super(productId);
        this.attributes = attributes;
    }

    public SkuAttribute getCurrentAttribute() {
        return attributes.get(attributes.size() - 1);
    }

    public boolean isParent() {
        return true;
    }

    public boolean isChild() {
        return true;
    }
}
