/*
 * Holds the sale cart's session state on top of the base line-item list: shop, customer,
 * warehouse, delivery way, shipping address and order tags. The customer and VIP records are
 * loaded lazily through AppServiceManager and cached in transient fields. The find methods walk
 * the product → middle → SKU tree by product id and attribute ids. clear resets the fields to
 * defaults, and cloneFrom copies them from another sale state.
 */
package com.solriro.zennelia.application.session.shoppingcart.sale;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.application.session.shoppingcart.base.state.BaseShoppingCartState;
import com.solriro.zennelia.application.session.shoppingcart.base.state.IShoppingCartState;
import com.solriro.zennelia.domain.model.part1.client.ClientAddress;
import com.solriro.zennelia.domain.model.part1.client.ClientVip;
import com.solriro.zennelia.domain.model.part1.client.Customer;
import com.solriro.zennelia.domain.model.part2.base.DeliveryWay;
import com.solriro.zennelia.domain.model.part2.base.OrderTag;
import com.solriro.zennelia.domain.model.part2.sales.ItemMark;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class SaleShoppingCartState extends BaseShoppingCartState<SaleProductLineItem> {
    private long shopId;
    private long customerId;
    private long warehouseId;
    private DeliveryWay deliveryWay;
    private ClientAddress shippingAddress;
    private List<OrderTag> tagList = new ArrayList<>();

    /**
     * Cached lookups, marked transient so Gson and Java serialization skip them. They are reloaded
     * on demand, and both setCustomerId and clear null them.
     */
    private transient Customer selectCustomer;
    private transient ClientVip clientVip;

    /**
     * Used by clone. It leaves tagList empty and deliveryWay null until cloneFrom fills them.
     */
    protected SaleShoppingCartState() {
    }

    public SaleShoppingCartState(String identity, long initStamp, long customerId, long shopId, long warehouseId) {
        super(identity, initStamp);
        this.shopId = shopId;
        this.customerId = customerId;
        this.warehouseId = warehouseId;

        // Starts from the company's default sale delivery way, but a Logistics default is replaced
        // by PickUpNow.
        deliveryWay = AppServiceManager.getUserInfoService().getCompanyConfigInfo().getSaleDefaultDeliveryWay();
        if (deliveryWay == DeliveryWay.Logistics) {
            deliveryWay = DeliveryWay.PickUpNow;
        }
    }

    public long getShopId() {
        return shopId;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public long getCustomerId() {
        return customerId;
    }

    /**
     * Changing the customer drops the cached customer and VIP, so the next getters reload them for
     * the new id.
     */
    void setCustomerId(long customerId) {
        this.customerId = customerId;
        selectCustomer = null;
        clientVip = null;
    }


    /**
     * Loads the customer for customerId once and caches it. If the service returns null, nothing
     * is cached and the lookup is repeated on the next call.
     */
    public synchronized Customer getCustomer() {
        if (selectCustomer == null) {
            selectCustomer = AppServiceManager.getCustomerService().customerOfId(customerId);
        }
        return selectCustomer;
    }

    /**
     * Returns null when there is no customer or the customer has no VIP id. A null result is not
     * cached, so it is retried on each call.
     */
    public synchronized ClientVip getClientVip() {
        if ((getCustomer() == null)) return null;

        if (clientVip == null) {
            Long vipId = getCustomer().getVipId();
            clientVip = vipId != null ? AppServiceManager.getClientVipService().clientVipOfId(vipId) : null;
        }

        return clientVip;
    }

    public long getWarehouseId() {
        return warehouseId;
    }

    void setWarehouseId(long warehouseId) {
        this.warehouseId = warehouseId;
    }

    public DeliveryWay getDeliveryWay() {
        return deliveryWay;
    }

    void setDeliveryWay(DeliveryWay deliveryWay) {
        this.deliveryWay = deliveryWay;
    }

    public ClientAddress getShippingAddress() {
        return shippingAddress;
    }

    void setShippingAddress(ClientAddress shippingAddress) {
        this.shippingAddress = shippingAddress;
    }

    public List<OrderTag> getTagList() {
        return tagList;
    }

    void setTagList(List<OrderTag> tagList) {
        this.tagList = tagList;
    }

    /**
     * Returns the first line item with the given product id, or null.
     */
    SaleProductLineItem findProductItem(long productId) {
        for (SaleProductLineItem lineItem : lineItems) {
            if (lineItem.getProductId() != productId) {
                continue;
            }
            return lineItem;
        }

        return null;
    }

    /**
     * Returns null for an unknown product and for two-level products, whose children are SKU lines
     * rather than middle items.
     */
    SaleMiddleLineItem findMiddleItem(long productId, long attributeId) {
        SaleProductLineItem productLineItem = findProductItem(productId);
        if (productLineItem == null) {
            return null;
        }
        if (productLineItem.depth() == 2) {
            return null;
        }
        List<SaleMiddleLineItem> lineItemList = productLineItem.getChildren();
        for (SaleMiddleLineItem lineItem : lineItemList) {
            if (lineItem.getCurrentAttribute().getId() != attributeId) {
                continue;
            }
            return lineItem;
        }

        return null;
    }

    /**
     * For two-level products, attributeId2 must be -1, and SKUs are matched on attributeId1. For
     * three-level products, attributeId1 picks the middle item and attributeId2 matches the SKUs
     * under it. An unknown product gives an empty list, but a missing middle item gives null, so
     * callers must handle both.
     */
    List<SaleSkuLineItem> findSkuItem(long productId, long attributeId1, long attributeId2) {
        SaleProductLineItem productLineItem = findProductItem(productId);
        List<SaleSkuLineItem> lineItemList = new ArrayList<>();

        if (productLineItem == null) {
            return lineItemList;
        }
        int depth = productLineItem.depth();
        if (depth == 2 && attributeId2 != -1) {
            return lineItemList;
        }

        if (depth == 2) {
            for (SaleSkuLineItem lineItem : (List<SaleSkuLineItem>) productLineItem.getChildren()) {
                if (lineItem.getCurrentAttribute().getId() != attributeId1) {
                    continue;
                }
                lineItemList.add(lineItem);
            }

            return lineItemList;
        }

        SaleMiddleLineItem middleLineItem = findMiddleItem(productId, attributeId1);
        if (middleLineItem == null) {
            return null;
        }

        for (SaleSkuLineItem lineItem : middleLineItem.getChildren()) {
            if (lineItem.getCurrentAttribute().getId() != attributeId2) {
                continue;
            }
            lineItemList.add(lineItem);
        }

        return lineItemList;
    }

    /**
     * Narrows the result by mark id and returns the first match. The mark argument must be
     * non-null because its id is read.
     */
    SaleSkuLineItem findSkuItem(long productId, long attributeId1, long attributeId2, ItemMark mark) {
        List<SaleSkuLineItem> lineItemList = findSkuItem(productId, attributeId1, attributeId2);
        if (lineItemList == null) {
            return null;
        }
        for (SaleSkuLineItem lineItem : lineItemList) {
            if (lineItem.mark.id != mark.id) {
                continue;
            }

            return lineItem;
        }

        return null;
    }

    /**
     * The cart counts as empty with no product lines, or when every product line's absolute
     * quantity is zero.
     */
    @Override
    public boolean isEmpty() {
        if (lineItems.isEmpty()) {
            return true;
        }
        for (SaleProductLineItem item : lineItems) {
            if (item.absQuantity().compareTo(BigDecimal.ZERO) != 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * shopId is kept, and deliveryWay becomes PickUpNow rather than the company default chosen in
     * the constructor.
     */
    @Override
    public void clear() {
        super.clear();
        selectCustomer = null;
        clientVip = null;
        customerId = 0;
        warehouseId = 0;
        deliveryWay = DeliveryWay.PickUpNow;
        shippingAddress = null;
        if (tagList != null) {
            tagList.clear();
        }
    }

    /**
     * The source must be a SaleShoppingCartState or the cast throws. Going through setCustomerId
     * clears this state's cached customer and VIP. Tags are copied into this state's own list
     * instead of sharing the source list.
     */
    @Override
    public <T extends IShoppingCartState> void cloneFrom(T state) {
        super.cloneFrom(state);
        SaleShoppingCartState orderState = (SaleShoppingCartState) state;
        setShopId(orderState.getShopId());
        setWarehouseId(orderState.getWarehouseId());
        setCustomerId(orderState.getCustomerId());
        setDeliveryWay(orderState.getDeliveryWay());
        setShippingAddress(orderState.getShippingAddress());
        setCtime(orderState.getCtime());
        setUtime(orderState.getUtime());
        tagList.clear();
        tagList.addAll(orderState.getTagList());
    }

    /**
     * Built through the protected constructor and cloneFrom, so the transient caches start empty
     * and reload on first use.
     */
    @Override
    public SaleShoppingCartState clone() {
        SaleShoppingCartState newState = new SaleShoppingCartState();
        newState.cloneFrom(this);
        return newState;
    }

    /**
     * Sums the absolute quantities of the product lines and skips null entries, for example lines
     * of 2 and -3 give 5.
     */
    public BigDecimal getTotalNumber() {
        if(lineItems == null || lineItems.size() == 0)
            return BigDecimal.ZERO;
        BigDecimal totalNum = BigDecimal.ZERO;
        for(SaleProductLineItem li : lineItems){
            if(li != null) {
                totalNum = totalNum.add(li.absQuantity());
            }
        }

        return totalNum;
    }
}
