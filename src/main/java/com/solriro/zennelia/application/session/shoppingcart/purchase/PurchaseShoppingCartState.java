/*
 * Holds the purchase cart's session data: product lines inherited from the base state, plus
 * supplier, target warehouse, purchase type and order tags. isEmpty and getTotalNumber read
 * product quantities through absQuantity, and the find methods look up product, middle and SKU
 * items by id through the two- or three-level line-item tree. Warehouse, type and tag setters are
 * package-private, so only this package can change them. clone builds a fresh instance with the
 * protected constructor and fills it through cloneFrom.
 */
package com.solriro.zennelia.application.session.shoppingcart.purchase;

import com.solriro.zennelia.application.session.shoppingcart.base.state.BaseShoppingCartState;
import com.solriro.zennelia.application.session.shoppingcart.base.state.IShoppingCartState;
import com.solriro.zennelia.domain.model.part2.base.OrderTag;
import com.solriro.zennelia.domain.model.part2.base.PurchaseType;
import com.solriro.zennelia.utils.BigDecimalUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 采购购物车状态
 */

public class PurchaseShoppingCartState extends BaseShoppingCartState<PurchaseProductLineItem> {

    /**
     * Used by clone and by the wrapper subclass; field initializers still give an IMMEDIATE type
     * and an empty tag list.
     */
    protected PurchaseShoppingCartState() {

    }

    public PurchaseShoppingCartState(String identity, long sellerId, long warehouseId) {
        super(identity, sellerId);
        this.warehouseId = warehouseId;
        this.purchaseType = PurchaseType.IMMEDIATE;
    }

    /**
     * Nullable; stays null until set or copied by cloneFrom.
     */
    private Long                supplierId;
    private long                warehouseId;    // 采购入库仓库
    private PurchaseType        purchaseType    = PurchaseType.IMMEDIATE;  // 采购类型
    /**
     * Replaceable through setTagList; clear and cloneFrom change the current list in place rather
     * than replacing it.
     */
    private List<OrderTag>         tagList         = new ArrayList<>();

    public Long getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(Long supplierId) {
        this.supplierId = supplierId;
    }

    public long getWarehouseId() {
        return warehouseId;
    }

    void setWarehouseId(long warehouseId) {
        this.warehouseId = warehouseId;
    }

    public PurchaseType getPurchaseType() {
        return purchaseType;
    }

    void setPurchaseType(PurchaseType purchaseType) {
        this.purchaseType = purchaseType;
    }

    public List<OrderTag> getTagList() {
        return tagList;
    }

    void setTagList(List<OrderTag> tagList) {
        this.tagList = tagList;
    }

    /**
     * 状态是否为空
     * 由于存在原来购物车已经存在商品
     * 1. 采购商品数量为零
     *
     * @return 是否为空
     */
    @Override
    public boolean isEmpty() {
        // Product lines whose quantity is zero still count as empty, so a cart holding only zeroed
        // products reports true.
        if (lineItems == null || lineItems.isEmpty()) {
            return true;
        }
        for (PurchaseProductLineItem productLineItem : lineItems) {
            if (!BigDecimalUtil.equalZero(productLineItem.absQuantity())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Resets warehouse to 0, type to IMMEDIATE and empties the tag list in place; supplierId is
     * left as it is.
     */
    public void clear() {
        super.clear();
        this.warehouseId = 0;
        this.purchaseType = PurchaseType.IMMEDIATE;
        if (tagList != null) tagList.clear();
    }

    /**
     * Sums absQuantity over product lines, skipping null entries; e.g. products with 3 and 2 give
     * 5, and no lines give zero.
     */
    public BigDecimal getTotalNumber() {
        if (lineItems == null || lineItems.size() == 0) {
            return BigDecimal.ZERO;
        }
        BigDecimal result = BigDecimal.ZERO;
        for (PurchaseProductLineItem lineItem : lineItems) {
            if(lineItem != null) {
                result = result.add(lineItem.absQuantity());
            }
        }
        return result;
    }

    @SuppressWarnings ("unchecked")
    @Override
    public <S extends IShoppingCartState> void cloneFrom(S s) {
        super.cloneFrom(s);
        // Throws ClassCastException unless the source is a purchase cart state.
        PurchaseShoppingCartState that = (PurchaseShoppingCartState) s;
        this.setSupplierId(that.getSupplierId());
        this.setWarehouseId(that.getWarehouseId());
        this.setPurchaseType(that.getPurchaseType());
        this.setCtime(that.getCtime());
        this.setUtime(that.getUtime());
        // Copies the tags into this state's own list, so the two states share OrderTag objects but
        // not the list.
        this.tagList.clear();
        this.tagList.addAll(that.getTagList());
    }

    @Override
    public PurchaseShoppingCartState clone() {
        PurchaseShoppingCartState state = new PurchaseShoppingCartState();
        state.cloneFrom(this);
        return state;
    }

    /**
     * Returns the first product line with the id, or null when none matches.
     */
    PurchaseProductLineItem findProductItem(long productId) {
        for (PurchaseProductLineItem item : lineItems) {
            if (item.getProductId() == productId) {
                return item;
            }
        }
        return null;
    }

    PurchaseMiddleLineItem findMiddleItem(long productId, long middleAttributeId) {
        PurchaseProductLineItem productLineItem = findProductItem(productId);
        if (productLineItem == null) {
            return null;
        }
        // Two-level products have no middle items, so there is nothing to find.
        if (productLineItem.depth() == 2) {
            return null;
        }
        List<PurchaseMiddleLineItem> children = (List<PurchaseMiddleLineItem>) productLineItem.getChildren();
        for (PurchaseMiddleLineItem item : children) {
            if (item.getCurrentAttribute().getId() == middleAttributeId) {
                return item;
            }
        }
        return null;
    }

    PurchaseSkuLineItem findSkuItem(long productId, long middleAttributeId, long skuAttributeId) {
        PurchaseProductLineItem productLineItem = findProductItem(productId);
        if (productLineItem == null) {
            return null;
        }
        int depth = productLineItem.depth();
        // For two-level products middleAttributeId names the SKU attribute and skuAttributeId must
        // be -1. Example: findSkuItem(p, 7, -1) on a two-level product matches the child with
        // attribute id 7, while findSkuItem(p, 7, 9) on a three-level product finds middle 7, then
        // SKU 9 inside it.
        if (depth == 2 && skuAttributeId != -1) { //深度为二的不应该传skuAttributeId
            return null;
        }
        if (depth == 2) {
            List<PurchaseSkuLineItem> children = (List<PurchaseSkuLineItem>) productLineItem.getChildren();
            for (PurchaseSkuLineItem item : children) {
                if (item.getCurrentAttribute().getId() == middleAttributeId) {
                    return item;
                }
            }
        } else {
            // Looks the product up again inside findMiddleItem, then searches only that middle
            // item's SKUs.
            PurchaseMiddleLineItem middleLineItem = findMiddleItem(productId, middleAttributeId);
            if (middleLineItem == null) {
                return null;
            }
            List<PurchaseSkuLineItem> children = middleLineItem.getChildren();
            for (PurchaseSkuLineItem item : children) {
                if (item.getCurrentAttribute().getId() == skuAttributeId) {
                    return item;
                }
            }
        }
        return null;
    }
}
