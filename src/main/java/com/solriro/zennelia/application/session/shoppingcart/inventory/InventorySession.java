/*
 * Gathers the choices for a stock count, such as the warehouse, the range type, the checked
 * product groups and whether uncounted products are reset. It also turns an inventory cart into an
 * order request for the inventory order service. Groups load from the group service as parent
 * items holding child items; the caller sets the checked flags, and getCheckedProductGroupIds
 * reads them back. The inventory call builds the request and calls the service only when its
 * observable is subscribed, and the clear methods reset the session between counts.
 */
package com.solriro.zennelia.application.session.shoppingcart.inventory;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.application.session.BaseSession;
import com.solriro.zennelia.domain.model.part1.product.ProductGroup;
import com.solriro.zennelia.domain.model.part1.warehouse.Warehouse;
import com.solriro.zennelia.domain.model.part1.warehouse.stock.SkuStock;
import com.solriro.zennelia.domain.request.InventoryOrderCreateRequest;
import com.solriro.zennelia.domain.response.BaseResponse;
import com.solriro.zennelia.domain.response.InventoryOrderCreateResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class InventorySession extends BaseSession {

    private Warehouse currentWarehouse;
    /**
     * Sent as the reset flag, 1 for true and 0 for false, but the request takes it from the cart
     * state rather than from this field.
     */
    private boolean clearNotInventoryProduct;
    private boolean needApproval;
    private InventoryRangeType inventoryRangeType;
    /**
     * Built by getParentProductGroupItems; null before that call and after clearParentGroup.
     */
    private List<ParentProductGroupItem> parentGroupList;
    /**
     * Holds a number the caller sets; nothing in this class counts SKUs.
     */
    private int skuCount;
    private String inventoryRangeTypeName;

    public List<Warehouse> getWarehouseList() {
        return AppServiceManager.getWarehouseService().allWarehouses();
    }

    private List<ProductGroup> getParentProductGroup(){
        return AppServiceManager.getProductGroupService().parentProductGroups();
    }

    private List<ProductGroup> getChildProductGroup(long parentId){
        return AppServiceManager.getProductGroupService().productGroupsOfParentId(parentId);
    }

    public List<ParentProductGroupItem> getParentProductGroupItems(){
        // The list is cleared first, so the null check below always passes. Groups are reloaded
        // from the service on every call, and any earlier checked flags are dropped.
        clearParentGroup();
        if (parentGroupList == null) {
            parentGroupList = new ArrayList<>();
            List<ProductGroup> parents = getParentProductGroup();
            for (ProductGroup parent : parents) {
                ParentProductGroupItem parentItem = new ParentProductGroupItem();
                parentItem.setId(parent.getId());
                parentItem.setName(parent.getName());
                List<ProductGroup> childList = getChildProductGroup(parent.getId());
                List<ChildProductGroupItem> childItemList = new ArrayList<>();
                // A parent whose child list is null still gets an empty child list, so
                // getCheckedProductGroupIds can iterate it.
                if (childList != null) {
                    for(ProductGroup child : childList){
                        ChildProductGroupItem childItem = new ChildProductGroupItem();
                        childItem.setName(child.getName());
                        childItem.setId(child.getId());
                        childItem.setParentId(child.getParentId());
                        childItemList.add(childItem);
                    }
                }
                parentItem.setChildGroups(childItemList);
                parentGroupList.add(parentItem);
            }
        }

        return parentGroupList;
    }

    public Set<Long> getCheckedProductGroupIds(){
        Set<Long> ids = new HashSet<>();
        if (parentGroupList == null) {
            return ids;
        }
        // Only child groups are counted; a parent adds nothing unless its children are checked.
        // The set keeps a repeated id once.
        for (ParentProductGroupItem item : parentGroupList) {
            for (ChildProductGroupItem childItem : item.getChildGroups()) {
                if (childItem.isChecked()) {
                    ids.add(childItem.getId());
                }
            }
        }
        return ids;
    }

    public Warehouse getCurrentWarehouse() {
        return currentWarehouse;
    }

    public void setCurrentWarehouse(Warehouse currentWarehouse) {
        this.currentWarehouse = currentWarehouse;
    }

    public boolean isClearNotInventoryProduct() {
        return clearNotInventoryProduct;
    }

    public void setClearNotInventoryProduct(boolean clearNotInventoryProduct) {
        this.clearNotInventoryProduct = clearNotInventoryProduct;
    }

    public Observable<BaseResponse> startInventoryMode(){
        // Needs setCurrentWarehouse first, since the warehouse id is the only argument passed.
        return AppServiceManager.getInventoryOrderService().startInventoryMode(currentWarehouse.getId());
    }

    public int getInventorySkuCountByCache(){
        return this.skuCount;
    }

    public void setInventorySkuCount(int skuCount){
        this.skuCount = skuCount;
    }

    public Observable<InventoryOrderCreateResponse> inventory(final InventoryShoppingCartState state){
        // Neither step runs until subscription, and no scheduler is set here. Building the request
        // and calling the service both run on the thread the caller subscribes on.
        return Observable.create(new ObservableOnSubscribe<InventoryOrderCreateRequest>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<InventoryOrderCreateRequest> e) throws Exception {
                InventoryOrderCreateRequest request = createInventoryOrderCreateRequest(state);
                e.onNext(request);
                e.onComplete();
            }
        }).flatMap(new Function<InventoryOrderCreateRequest, ObservableSource<InventoryOrderCreateResponse>>() {
            @Override
            public ObservableSource<InventoryOrderCreateResponse> apply(@NonNull final InventoryOrderCreateRequest request) throws Exception {
                return Observable.create(new ObservableOnSubscribe<InventoryOrderCreateResponse>() {
                    @Override
                    public void subscribe(@NonNull ObservableEmitter<InventoryOrderCreateResponse> e) throws Exception {
                        // The response returned by create is emitted as the only item, and then
                        // the stream completes.
                        InventoryOrderCreateResponse ordersResponse = AppServiceManager.getInventoryOrderService().create(request);
                        e.onNext(ordersResponse);
                        e.onComplete();
                    }
                });
            }
        });
    }

    public InventoryOrderCreateRequest createInventoryOrderCreateRequest(InventoryShoppingCartState state){
        if(state == null){
            return null;
        }

        InventoryOrderCreateRequest request = new InventoryOrderCreateRequest();

        // The warehouse comes from the cart state, not from currentWarehouse.
        request.setWarehouse_id(state.getWarehouseId());
        if(state.getInventoryRangeType() == InventoryRangeType.GROUP){
            // Group ids are sent only for a GROUP range; other ranges leave the field unset.
            List<Long> groupIds = state.getCheckedGroupIds();
            request.setItemgroup_ids(new ArrayList<Long>(groupIds));
        }
        request.setReset(state.isClearNotInventoryProduct() ? 1 : 0);
        request.setRemark(state.getRemark());

        List<InventoryOrderCreateRequest.InventorydocskusBean> beanList = new ArrayList<>();
        List<ShowInventoryLineItem> showInventoryLineItemList = new ArrayList<>();
        List<InventoryProductLineItem> parentProductItems = state.getLineItems();
        InventoryShoppingCartShowItemBuilder  shoppingCartShowItemBuilder = new InventoryShoppingCartShowItemBuilder();
        for(InventoryProductLineItem pItem : parentProductItems){
            // The show-item builder expands each product line item into display rows, and the rows
            // of all products are gathered before any bean is made.
            List<ShowInventoryLineItem> lineItemList = shoppingCartShowItemBuilder.build(state, pItem);
            showInventoryLineItemList.addAll(lineItemList);
        }

        for(ShowInventoryLineItem item : showInventoryLineItemList){
            if(item != null && item.getInventoryItemList() != null){
                for(InventoryItem inventoryItem : item.getInventoryItemList()){
                    InventorySkuLineItem skuItem = inventoryItem.getSkuLineItem();
                    // A SKU with no counted stock is left out: a row holding three inventory
                    // items, one of them with null stock, yields two beans.
                    if(skuItem == null || skuItem.getStock() == null){
                        continue;
                    }
                    InventoryOrderCreateRequest.InventorydocskusBean bean = new InventoryOrderCreateRequest.InventorydocskusBean();
                    // Looks up the existing stock record for this warehouse and SKU. When none is
                    // found the bean is still sent, just without a skustock id.
                    SkuStock skuStock = AppServiceManager.getSkuStockService().getSkuStock(state.getWarehouseId(),skuItem.getSkuId());
                    bean.setSku_id(skuItem.getSkuId());
                    bean.setAfter_stock(skuItem.getStock());
                    bean.setRemark(skuItem.getRemark());
                    if(skuStock !=  null){
                        bean.setSkustock_id(skuStock.getId());
                    }
                    beanList.add(bean);
                }
            }
        }

        request.setInventorydocskus(beanList);
        return request;
    }

    public boolean getNeedApproval() {
        return needApproval;
    }

    public void setNeedApproval(boolean needApproval) {
        this.needApproval = needApproval;
    }

    public InventoryRangeType getInventoryRangeType() {
        return inventoryRangeType;
    }

    public void setInventoryRangeType(InventoryRangeType inventoryRangeType) {
        this.inventoryRangeType = inventoryRangeType;
    }

    public void setInventoryRangeTypeName(String typeName) {
        this.inventoryRangeTypeName = typeName;
    }

    public String getInventoryRangeTypeName() {
        return inventoryRangeTypeName;
    }

    public void clear(){
        // Resets the count, approval flag, warehouse, range settings and group list, but keeps the
        // range type name.
        skuCount = 0;
        needApproval = false;
        currentWarehouse = null;
        clearInventoryModel();
        clearParentGroup();
    }

    public void clearInventoryModel(){
        // Resets only the reset flag and the range type; the warehouse and group list stay.
        clearNotInventoryProduct = false;
        inventoryRangeType = null;
    }

    public void clearParentGroup(){
        if(parentGroupList != null){
            // Emptying before dropping the reference also empties a list that a caller still holds
            // from getParentProductGroupItems.
            parentGroupList.clear();
            parentGroupList = null;
        }
    }

}
