/*
 * Supplies the product lists shown when picking goods for a cart. getProductGroups and
 * getProProductGroups build the group tabs, each starting with a pseudo group of id 0 for all
 * products. getProductListByProductGroup loads products for a chosen group from the product
 * service. getProProductListByProductGroup turns a tab id, filter selections, customer, page and
 * warehouse into a JSON request and maps the server's page of results into Product objects, with
 * getViewOptions folding the filters into that request map. The returned Observables set no
 * schedulers, so their work, including the blocking network call, runs on the subscribing thread.
 */
package com.solriro.zennelia.application.session.shoppingcart.base;

import android.text.TextUtils;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.application.session.BaseSession;
import com.solriro.zennelia.application.session.shoppingcart.transfer.TransferShoppingCartSession;
import com.solriro.zennelia.common.utils.JsonUtils;
import com.solriro.zennelia.domain.model.part1.product.Product;
import com.solriro.zennelia.domain.model.part1.product.ProductGroup;
import com.solriro.zennelia.domain.model.part1.staff.permissions.BasePermissions;
import com.solriro.zennelia.domain.model.part1.staff.permissions.MultiSelectPermissions;
import com.solriro.zennelia.domain.model.part1.staff.permissions.PermissionsPath;
import com.solriro.zennelia.domain.model.part2.image.ImageSearchTotal;
import com.solriro.zennelia.domain.model.part2.inventory.InventoryScope;
import com.solriro.zennelia.domain.model.part3.order.OrderType;
import com.solriro.zennelia.domain.model.part3.page.filter.BaseFilterItem;
import com.solriro.zennelia.domain.response.BaseResponse;
import com.solriro.zennelia.domain.response.SearchPictureResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 线上购物车商品查询会话
 */

public class ShoppingCartSearchSession extends BaseSession {

    /**
     * 获取指定单据类型可用的商品分组
     *
     * @param orderType
     * @return
     */
    public List<ProductGroup> getProductGroups(OrderType orderType) {
        // Every result starts with the id 0 all-products group. For an order type with no case
        // below, such as Expenditure, the list holds only this entry, and a null order type makes
        // the switch throw NullPointerException.
        List<ProductGroup> productGroups = new ArrayList<>();
        productGroups.add(new ProductGroup(0, "全部商品"));
        switch (orderType) {
            case Sale:
            case Purchase: {
                // Sale and Purchase differ only in the permission path. The permission's selected
                // groups are appended only when it is a MultiSelectPermissions with a non-null
                // selection; otherwise just the id 0 group is returned.
                BasePermissions permissions = (BasePermissions) AppServiceManager.getPermissionsService().findPermissions
                        (orderType == OrderType.Sale ? PermissionsPath
                                .BILL_SALESDOC_USEITEMGROUP : PermissionsPath
                                .BILL_PURCHASEDOC_USEITEMGROUP);
                if (permissions instanceof MultiSelectPermissions) {
                    MultiSelectPermissions selectPermissions = (MultiSelectPermissions)
                            permissions;
                    if (selectPermissions != null && selectPermissions.getSelection() != null) {
                        productGroups.addAll(selectPermissions.getSelection());
                    }
                }
            }
            break;
            case Inventory:
                InventoryScope inventoryScope = AppServiceManager.getInventoryClothingShopcartService()
                        .getInventoryCartScopeInfo();
                // When the scope has item groups, they limit the list and each is resolved by id,
                // in order; an empty scope falls back to every child group. size() is called on
                // getItemGroups, so it must not return null.
                if (inventoryScope.getItemGroups().size() > 0) {
                    for (Long itemGroup : inventoryScope.getItemGroups()) {
                        productGroups.add(AppServiceManager.getProductGroupService().productGroupOfId(itemGroup));
                    }
                } else {
                    productGroups.addAll(AppServiceManager.getProductGroupService().childProductGroups());
                }
                break;
            case Transfer:
                TransferShoppingCartSession session = TransferShoppingCartSession
                        .getInstance();
                // Groups come from the source warehouse of the transfer session, so that session's
                // state must already be set up; a null list adds nothing.
                List<ProductGroup> list = AppServiceManager.getProductGroupService()
                        .productGroupsByWarehouseId(
                                session.getState().getOutWarehouseId());
                if (list != null) {
                    productGroups.addAll(list);
                }
                break;
        }
        return productGroups;
    }

    public List<ProductGroup> getProProductGroups(Long warehouseId) {
        List<ProductGroup> productGroups = new ArrayList<>();
        productGroups.add(new ProductGroup(0, "全部商品"));
        // Tab ids 0 to 3 match the type mapping in getProProductListByProductGroup. The bought tab
        // (id 1) is left out when warehouseId is null or equals 1: null gives ids 0, 2 and 3,
        // while 5 gives 0, 1, 2 and 3.
        if (warehouseId != null && warehouseId != 1) {
            productGroups.add(new ProductGroup(1, "已购买"));
        }
        productGroups.add(new ProductGroup(2, "最好卖"));
        productGroups.add(new ProductGroup(3, "库存最多"));
        return productGroups;
    }

    public Observable<List<Product>> getProductListByProductGroup(final ProductGroup
                                                                          productGroup, final
                                                                  List<Long>
                                                                          allSupportProductGroupIds) {
        return Observable.create(new ObservableOnSubscribe<List<Product>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<List<Product>> emitter) throws Exception {
                // The all-products group asks for the products of every supported group id at
                // once; any other group is queried by itself. One list is emitted, then
                // completion.
                if (productGroup.isAllProductGroup()) {
                    emitter.onNext(AppServiceManager.getProductService().getProductListByProductGroupIds
                            (allSupportProductGroupIds));
                } else {
                    emitter.onNext(AppServiceManager.getProductService().getProductListByProductGroup
                            (productGroup));
                }
                emitter.onComplete();
            }
        });
    }

    //拼接选中的筛选条件
    public Map<String, Object> getViewOptions(Map<String, List<BaseFilterItem>> map, Map<String, Object> viewOptions) {
        // Writes into the viewOptions map it was given and returns that same map, so entries here
        // overwrite keys of the same name already in it. Empty selections are skipped and leave
        // their key untouched. statistics_type keeps only its first item's value, as a single
        // value; every other key gets a list. For example, {color: [red, blue], statistics_type:
        // [a, b]} becomes color=[red, blue], statistics_type=a.
        for (Map.Entry<String, List<BaseFilterItem>> entry : map.entrySet()) {
            List<Object> values = new ArrayList<>();
            if (!entry.getValue().isEmpty()) {
                if (entry.getKey().equals("statistics_type")) {
                    viewOptions.put(entry.getKey(), entry.getValue().get(0).getValue());
                } else {
                    for (BaseFilterItem item : entry.getValue()) {
                        values.add(item.getValue());
                    }
                    viewOptions.put(entry.getKey(), values);
                }
            }

        }
        return viewOptions;
    }

    public Observable<ImageSearchTotal> getProProductListByProductGroup
            (final long id,
             final Map<String, List<BaseFilterItem>> viewOptions, final long customerId, final
             int page, final long warehouseId) {
        return Observable.create(new ObservableOnSubscribe<ImageSearchTotal>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<ImageSearchTotal> emitter) throws Exception {
                String type = "";
                Map<String, Object> map = new HashMap<>();

                // The tab id picks the server's list type: 0 gives allitems, 1 customerbuy, 2
                // bestsold, and any other id moststock. customer_id is sent for customerbuy and
                // moststock, narrowed to int by the cast.
                if (id == 0) {
                    type = "allitems";
                } else if (id == 1) {
                    type = "customerbuy";
                    map.put("customer_id", (int) customerId);
                } else if (id == 2) {
                    type = "bestsold";
                } else {
                    type = "moststock";
                    map.put("customer_id", (int) customerId);
                }
                //拼接查询条件
                map.put("type", type);
                map.put("page", page);
                map.put("warehouse_id", warehouseId);
                // Filter selections are merged into this same map, so a filter key named type,
                // page or warehouse_id would replace the value set above.
                Map<String, Object> mergedOptions = viewOptions != null ? getViewOptions
                        (viewOptions, map) : map;
                RequestBody requestBody =
                        RequestBody.create(MediaType.parse("application/json"),
                                JsonUtils.toJson(mergedOptions));
                List<Product> productItems = new ArrayList<>();
                // blockingFirst holds the subscribing thread until the service's first response
                // arrives; an error from that call is thrown here and reaches subscribers as
                // onError.
                BaseResponse<SearchPictureResponse> searchPictureResponse = (BaseResponse) AppServiceManager.getProductService
                        ()
                        .getProductListByProductGroup(requestBody).blockingFirst();
                if (searchPictureResponse.isSuccess()) {
                    List<SearchPictureResponse.DataBean> searchPictureResponses = searchPictureResponse.getResult().getData();
                    List<SearchPictureResponse.DataBean> temp = searchPictureResponses.isEmpty() ? new ArrayList<SearchPictureResponse.DataBean>() : searchPictureResponse.getResult().getData();
                    for (SearchPictureResponse.DataBean searchPictureBean : temp) {
                        Product productItem = new Product();
                        productItem.setId(searchPictureBean.getId());
                        productItem.setItemRef(searchPictureBean.getItem_ref());
                        productItem.setName(searchPictureBean.getName());
                        productItem.setStandardPrice(new BigDecimal(searchPictureBean
                                .getStandard_price()));
                        productItem.setPurchasePrice(new BigDecimal(searchPictureBean
                                .getPurchase_price()));
                        productItem.setAllStock(searchPictureBean.getAll_stock());
                        // An empty all_quantity counts as 0; otherwise it is parsed as a double
                        // and truncated, so "3.7" becomes 3.
                        if (TextUtils.isEmpty(searchPictureBean.getAll_quantity())) {
                            productItem.setAllQuantity(0);
                        } else {
                            productItem.setAllQuantity((int) Double.parseDouble
                                    (searchPictureBean.getAll_quantity()));
                        }
                        productItem.setAllPrice(searchPictureBean.getAll_price());
                        productItem.setDesc(searchPictureBean.getDesc());
                        // Only the single image field is carried over, as a one-element list.
                        List<String> images = new ArrayList<>();
                        images.add(searchPictureBean.getImage());
                        productItem.setImages(images);
                        productItems.add(productItem);
                    }
                }
                ImageSearchTotal total = new ImageSearchTotal();
                // On an unsuccessful response the emitted total has an empty product list and no
                // total or meta; one value is still emitted, then completion.
                if (searchPictureResponse.isSuccess()) {
                    total.setTotal(searchPictureResponse.getResult()
                            .getMeta().getPagination().getTotal());
                    total.setMeta(searchPictureResponse.getResult().getMeta());
                }
                total.setProductItemList(productItems);
                emitter.onNext(total);
                emitter.onComplete();
            }

        });
    }

    public Observable<BaseResponse> searchProductByBarcode(final String barcode, final List<Long> supportProductGroupIds) {
        return Observable.create(new ObservableOnSubscribe<BaseResponse>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<BaseResponse> emitter) throws Exception {
                // Whatever searchByBarcode returns is wrapped with BaseResponse.create and emitted
                // once, followed by completion.
                emitter.onNext(BaseResponse.create(AppServiceManager.getProductService().searchByBarcode(barcode, supportProductGroupIds), 0, ""));
                emitter.onComplete();
            }

        });
    }

}
