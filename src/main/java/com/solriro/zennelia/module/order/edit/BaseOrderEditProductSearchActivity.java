/*
 * Lets the user look up a product with searchByEqualKeyword while editing a sale, purchase,
 * transfer or inventory order, and carries over what was already entered for that product. Items
 * already in the order arrive in a sticky add-product event and are cached by product id. Each
 * throttled keyword change runs a search that builds a fresh edit line item for the match, merges
 * the cached SKU values into it through compareAndSet, stores it back in the cache and shows it as
 * the table's only row. The cache is shared between the event handler and the search body, and
 * both lock the activity. When the screen closes, zero-quantity lines and empty products are
 * dropped, and what remains in the cache is posted back in an add-product-back event.
 */
package com.solriro.zennelia.module.order.edit;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.R;
import com.solriro.zennelia.application.App;
import com.solriro.zennelia.application.session.SessionContainer;
import com.solriro.zennelia.application.session.order.purchase.PurchaseOrderDetailSession;
import com.solriro.zennelia.application.session.order.saleorder.SaleOrderDetailSession;
import com.solriro.zennelia.application.session.order.transfer.TransferOrderDetailSession;
import com.solriro.zennelia.application.session.shoppingcart.base.edit.BaseEditProductLineItem;
import com.solriro.zennelia.application.session.shoppingcart.base.lineitem.BaseLineItem;
import com.solriro.zennelia.application.session.shoppingcart.base.trading.TradingMiddleLineItem;
import com.solriro.zennelia.application.session.shoppingcart.base.trading.TradingSkuLineItem;
import com.solriro.zennelia.application.session.shoppingcart.purchase.EditPurchaseProductLineItem;
import com.solriro.zennelia.application.session.shoppingcart.purchase.PurchaseShoppingCartItemBuilder;
import com.solriro.zennelia.application.session.shoppingcart.purchase.PurchaseSkuLineItem;
import com.solriro.zennelia.application.session.shoppingcart.sale.EditSaleProductLineItem;
import com.solriro.zennelia.application.session.shoppingcart.sale.SaleShoppingCartItemBuilder;
import com.solriro.zennelia.application.session.shoppingcart.sale.SaleSkuLineItem;
import com.solriro.zennelia.application.session.shoppingcart.transfer.EditTransferProductLineItem;
import com.solriro.zennelia.application.session.shoppingcart.transfer.TransferShoppingCartItemBuilder;
import com.solriro.zennelia.application.session.shoppingcart.transfer.TransferSkuLineItem;
import com.solriro.zennelia.common.utils.ObserverAdapter;
import com.solriro.zennelia.common.utils.Preconditions;
import com.solriro.zennelia.common.utils.ToastUtils;
import com.solriro.zennelia.domain.model.part1.product.Product;
import com.solriro.zennelia.domain.model.part1.product.ProductGroup;
import com.solriro.zennelia.domain.model.part1.staff.permissions.MultiSelectPermissions;
import com.solriro.zennelia.domain.model.part1.staff.permissions.Path;
import com.solriro.zennelia.domain.model.part1.staff.permissions.PermissionsPath;
import com.solriro.zennelia.domain.model.part2.sales.ItemMark;
import com.solriro.zennelia.domain.model.part3.order.OrderType;
import com.solriro.zennelia.module.base.BaseActivity;
import com.solriro.zennelia.module.order.edit.datasource.BaseOrderEditGMTableViewDataSource;
import com.solriro.zennelia.module.order.edit.datasource.PurchaseEditProductDataSource;
import com.solriro.zennelia.module.order.edit.datasource.SaleEditProductDataSource;
import com.solriro.zennelia.module.order.edit.datasource.TransferEditProductDataSource;
import com.solriro.zennelia.rxBus.BaseEvent;
import com.solriro.zennelia.rxBus.Event;
import com.solriro.zennelia.rxBus.RxBus;
import com.solriro.zennelia.rxBus.RxUtils;
import com.solriro.zennelia.ui.widget.base.SearchView;
import com.solriro.zennelia.ui.widget.base.tableview.GMTableView;
import com.solriro.zennelia.utils.BigDecimalUtil;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jakewharton.rxbinding2.widget.TextViewAfterTextChangeEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * T is the order-specific edit product item, M is a middle line that groups SKU lines for
 * three-dimension products, and S is a SKU line. The order type read from the intent decides which
 * concrete classes the unchecked casts below really hold.
 */
public class BaseOrderEditProductSearchActivity<T extends BaseEditProductLineItem, P extends BaseLineItem,
        M extends TradingMiddleLineItem, S extends TradingSkuLineItem> extends BaseActivity
{

    @BindView(R.id.searchView)
    SearchView searchView;
    @BindView(R.id.tableView)
    GMTableView tableView;

    /**
     * Set only from the ORDER_TYPE extra; it selects the line item classes, the data source and
     * the matching rules in every method below.
     */
    private OrderType orderType;

    /**
     * Created on the first result and then reused, with its list replaced by each later result.
     */
    BaseOrderEditGMTableViewDataSource<T>       dataSource;
    /**
     * Keyword of the last search that produced a row. Repeating it skips the search, while a
     * keyword that found nothing is tried again on the next text change.
     */
    private String                              lastSearch         = "";
    private Disposable                          lastDisposable;
    /**
     * Maps product id to edit item, filled from the sticky event and updated by each search. It is
     * read and written only under the activity's monitor, and its contents are what onDestroy
     * hands back.
     */
    private Map<Long, T>                        cacheMap;
    /**
     * Product group ids passed to every search, computed once from the order type.
     */
    private List<Long> supportProductGroupIds;

    @Override
    protected void onActivityCreate(final Bundle savedInstanceState)
    {
        super.onActivityCreate(savedInstanceState);

        // The order type is needed to build line items, so without it the screen shows a message
        // and finishes.
        if (getIntent() != null && getIntent().hasExtra("ORDER_TYPE"))
        {
            orderType = (OrderType) getIntent().getSerializableExtra("ORDER_TYPE");
        }
        else
        {
            ToastUtils.showShort(App.getContext(), "信息错误");
            finish();
        }
        receiveEvent();
        supportProductGroupIds = getProductGroupIds(orderType);
        searchView.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                searchView.showCancel(true);
            }
        }, 300);

        // Cancel closes the screen, which runs onDestroy and posts the cached items back.
        searchView.setCancelClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });
        // throttleLast keeps only the latest text in each 200 ms window, so fast typing starts at
        // most one search per window. The subscription is collected in getDisposables().
        Disposable result = RxTextView.afterTextChangeEvents(searchView.getEditText()).throttleLast(200, TimeUnit.MILLISECONDS).subscribe(new Consumer<TextViewAfterTextChangeEvent>()
        {
            @Override
            public void accept(@NonNull final TextViewAfterTextChangeEvent event) throws Exception
            {
                checkAndSearch(event.editable().toString());
            }
        });
        getDisposables().add(result);
    }

    @Override
    protected synchronized void onReceiveStickyEvent(final int type, final BaseEvent event)
    {
        // Each item in the event is keyed by its product id, and a later item with the same id
        // replaces an earlier one. The method is synchronized on the same monitor that the search
        // body locks.
        if (type == Event.EVENT_ORDER_EDIT_ADD_PRODUCT)
        {
            if (cacheMap == null)
            {
                cacheMap = new HashMap<>();
            }
            List<T> ts = (List<T>) event.getData();
            for (BaseEditProductLineItem t : ts)
            {
                cacheMap.put(t.getProductLineItem().getProductId(), (T) t);
            }
        }
    }

    /**
     * Starts a search unless the keyword is empty or equals the last successful one. Any search
     * still pending is disposed first, so only the newest keyword can fill the table.
     */
    private void checkAndSearch(final String keyword)
    {
        if (TextUtils.isEmpty(keyword))
        {
            return;
        }
        if (lastSearch.equals(keyword))
        {
            return;
        }
        if (lastDisposable != null)
        {
            lastDisposable.dispose();
            lastDisposable = null;
        }

        ObserverAdapter<T> observer = new ObserverAdapter<T>()
        {
            @Override
            public void onNext(@NonNull final T item)
            {

                // Recorded only here, once a result actually arrives.
                lastSearch = keyword;
                // The table always shows a single row: the product matched by this keyword.
                List<T> list = new ArrayList<>();
                list.add(item);
                if (dataSource == null)
                {
                    dataSource = getGMTableViewDataSourceByOrderType(list);
                    tableView.setDataSource(dataSource);
                }
                else
                {
                    dataSource.setDataList(list);
                }
                tableView.notifyDataSetChanged();
            }
        };
        // Kept so that the next keyword or onDestroy can cancel this search.
        lastDisposable = observer.getDisposable();
        Observable.create(new ObservableOnSubscribe<T>()
        {
            @Override
            public void subscribe(@NonNull final ObservableEmitter<T> emitter) throws Exception
            {
                // The search is limited to supportProductGroupIds. With no match nothing is
                // emitted, and the previous row stays on screen.
                Product product = AppServiceManager.getProductService().searchByEqualKeyword(keyword, supportProductGroupIds);
                if (product == null)
                {
                    return;
                }
                // The item already held for this product, or null if there is none.
                T cacheItem;
                synchronized (BaseOrderEditProductSearchActivity.this)
                {
                    cacheItem = cacheMap.get(product.getId());
                }
                // A freshly built edit item with default SKU lines. Inventory builds none, so an
                // inventory search can only show products that are already in the cache.
                T comparedItem = null;
                switch (orderType)
                {
                    case Inventory:
                        break;
                    case Sale:
                        comparedItem = (T) new EditSaleProductLineItem(new SaleShoppingCartItemBuilder().build(null, product.getId(), true), product.getItemRef());
                        break;
                    case Purchase:
                        comparedItem = (T) new EditPurchaseProductLineItem(new PurchaseShoppingCartItemBuilder().build(null, product.getId(), true),
                                product.getItemRef());
                        break;
                    case Transfer:
                        comparedItem = (T) new EditTransferProductLineItem(new TransferShoppingCartItemBuilder().build(null, product.getId(), true), product.getItemRef());
                        break;
                    default:
                        break;
                }

                // For a new product the fresh item is cached. For a known product the cached
                // values are merged into the fresh item and the merged item is cached, so earlier
                // edits survive a repeated search.
                synchronized (BaseOrderEditProductSearchActivity.this)
                {
                    if (!cacheMap.containsKey(product.getId()))
                    {
                        if (comparedItem != null)
                        {
                            cacheMap.put(product.getId(), comparedItem);
                            cacheItem = comparedItem;
                        }
                    }
                    else
                    {
                        cacheItem = compareAndSet(product, cacheItem, comparedItem);
                        if (cacheItem != null)
                        {
                            cacheMap.put(product.getId(), cacheItem);
                        }
                    }
                }
                // Nothing is emitted when there is neither a cached nor a fresh item, for example
                // for an Inventory product that is not yet in the cache.
                if (cacheItem != null)
                {
                    emitter.onNext(cacheItem);
                    emitter.onComplete();
                }
            }
        }).compose(RxUtils.<T> applySchedulers()).subscribe(observer);
    }

    /**
     * Returns null when both items are null, and the non-null one when only one is missing.
     * Otherwise second is returned with the values of first copied in. With 2 dimensions the
     * children are SKU lines; with 3 they are middle lines that each hold SKU lines; any other
     * count returns second without copying. For each new child, a matching old child is found, its
     * values are copied, and it is taken out of the old item. The old children list is then
     * appended to the new item.
     */
    private T compareAndSet(Product product, T first, T second)
    {
        if (first == null && second == null)
        {
            return null;
        }
        if (first == null)
        {
            return second;
        }
        if (second == null)
        {
            return first;
        }

        BaseLineItem old = first.getProductLineItem();
        BaseLineItem newItem = second.getProductLineItem();
        int size = product.getDimension().size();
        switch (size){
            case 2:
                List<S> oldSkuLineItem = old.getChildren();
                List<S> newSkuLineItem = newItem.getChildren();
                for (S skuLineItem : newSkuLineItem)
                {
                    findSkuLineItem(old, oldSkuLineItem, skuLineItem);
                }
                newItem.addAllChild(oldSkuLineItem);
                break;
            case 3:
                List<M> oldMiddleLineItem = old.getChildren();
                List<M> newMiddleLineItem = newItem.getChildren();

                for (M middleItem: newMiddleLineItem){
                    findMiddleLineItem(old, oldMiddleLineItem, middleItem);
                }
                newItem.addAllChild(oldMiddleLineItem);
                break;
        }
        return second;
    }

    /**
     * Finds the old middle line whose current attribute matches first's; lines with a null
     * attribute never match. Its SKU values are copied into first, and it is removed from oldItem.
     * The removal happens after the loop has stopped, so the list being iterated is not changed
     * mid-loop.
     */
    private void findMiddleLineItem(BaseLineItem oldItem, List<M> oldMidLineItems, M first)
    {
        M oldItemChild = null;
        for (M second : oldMidLineItems)
        {
            if (second == null || second.getCurrentAttribute() == null || first.getCurrentAttribute() == null)
            {
                continue;
            }
            if (second.getCurrentAttribute() != first.getCurrentAttribute())
            {
                continue;
            }
            oldItemChild = second;
            break;
        }
        if (oldItemChild != null)
        {
            copyMiddleLineItem(oldItemChild, first);
            oldItem.removeChild(oldItemChild);
        }
    }

    /**
     * Repeats the SKU merge one level down: the old middle's SKU lines are matched into the new
     * middle, and the old middle's SKU list is then appended to it.
     */
    private void copyMiddleLineItem(M oldItem, M newItem)
    {
        List<S> sChildren = oldItem.getChildren();
        List<S> newChildren = newItem.getChildren();
        for (S skuLineItem : newChildren)
        {
            findSkuLineItem(oldItem, sChildren, skuLineItem);
        }
        newItem.addAllChild(sChildren);
    }

    /**
     * Finds the first old SKU line with the same SKU id that passes filterByItemMark, copies its
     * values into skuLineItem, and removes it from oldItem after the loop ends. For a sale, old
     * lines carrying a mark are never matched, so their values are not copied onto the fresh line.
     */
    private void findSkuLineItem(BaseLineItem oldItem, List<S> oldSkuLineItem, S skuLineItem)
    {
        S oldItemSku = null;
        for (S oldSkuLine : oldSkuLineItem)
        {
            if (oldSkuLine == null)
            {
                continue;
            }
            if (!filterByItemMark(oldSkuLine))
            {
                continue;
            }
            if (skuLineItem.getSkuId() != oldSkuLine.getSkuId())
            {
                continue;
            }
            oldItemSku = oldSkuLine;
            break;
        }
        if (oldItemSku != null)
        {
            copySkuLineItem(oldItemSku, skuLineItem);
            oldItem.removeChild(oldItemSku);
        }

    }

    /**
     * Returns true when an old SKU line may be merged. Only sales filter: a sale line qualifies
     * when its mark is null or ItemMark.EMPTY, and every other order type accepts every line.
     */
    private boolean filterByItemMark(S oldItemSku)
    {
        switch(orderType){
            case Inventory:
                return true;
            case Purchase:
                return true;
            case Sale:

                SaleSkuLineItem sale = (SaleSkuLineItem) oldItemSku;
                return sale.getMark() == null || sale.getMark() == ItemMark.EMPTY;
            case Transfer:
                return true;
            default:
                return true;
        }

    }

    /**
     * Copies the user's values from the old SKU line onto the new one. A null discount becomes 1
     * and a null price becomes 0. Unit packing is copied only when it is set, so otherwise the new
     * line keeps its own. Remarks are copied for sale, purchase and transfer, and the mark only
     * for sale.
     */
    private void copySkuLineItem(final S oldItem, S newItem)
    {
        newItem.setDiscount(Preconditions.nullCheck(oldItem.getDiscount(), BigDecimal.ONE));
        newItem.setPrice(Preconditions.nullCheck(oldItem.getPrice(), BigDecimal.ZERO));
        newItem.setQuantity(oldItem.quantity());
        if (oldItem.getUnitPacking() != null)
        {
            newItem.setUnitPacking(oldItem.getUnitPacking());
        }
        switch (orderType)
        {
            case Inventory:
                break;
            case Sale:
                SaleSkuLineItem saleItem = (SaleSkuLineItem) newItem;
                SaleSkuLineItem oldSaleItem = (SaleSkuLineItem) oldItem;
                saleItem.setRemark(oldSaleItem.getRemark());
                saleItem.setMark(oldSaleItem.getMark());
                break;
            case Purchase:
                PurchaseSkuLineItem purchaseItem = (PurchaseSkuLineItem) newItem;
                PurchaseSkuLineItem oldPurchaseItem = (PurchaseSkuLineItem) oldItem;
                purchaseItem.setRemark(oldPurchaseItem.getRemark());
                break;
            case Transfer:
                TransferSkuLineItem transferItem = (TransferSkuLineItem) newItem;
                TransferSkuLineItem oldTransferItem = (TransferSkuLineItem) oldItem;
                transferItem.setRemark(oldTransferItem.getRemark());
                break;
            default:
                break;
        }

    }

    /**
     * Returns the group ids that limit the search. For sales and purchases they come from the
     * selection of the matching use-item-group permission; with no permission, no selection, or
     * only null groups, the list is empty. Any other type takes the id of every group returned by
     * childProductGroups.
     */
    public List<Long> getProductGroupIds(OrderType orderType)
    {
        List<Long> result = new ArrayList<>();
        if (orderType == OrderType.Sale || orderType == OrderType.Purchase)
        {
            Path p;
            if (orderType == OrderType.Sale)
            {
                p = PermissionsPath.BILL_SALESDOC_USEITEMGROUP;
            }
            else
            {
                p = PermissionsPath.BILL_PURCHASEDOC_USEITEMGROUP;
            }
            // The cast assumes the permission stored at this path is a MultiSelectPermissions.
            MultiSelectPermissions multiSelectPermission = (MultiSelectPermissions) AppServiceManager.getPermissionsService().findPermissions(p);
            List<ProductGroup> productGroups;
            if (multiSelectPermission == null || multiSelectPermission.getSelection() == null)
            {
                productGroups = null;
            }
            else
            {
                productGroups = multiSelectPermission.getSelection();
            }
            if (productGroups != null)
            {
                for (ProductGroup productGroup : productGroups)
                {
                    if (productGroup != null)
                    {
                        result.add(productGroup.getId());
                    }
                }
            }
        }
        else
        {
            List<ProductGroup> productGroups = AppServiceManager.getProductGroupService().childProductGroups();
            for (ProductGroup productGroup : productGroups)
            {
                result.add(productGroup.getId());
            }
        }
        return result;
    }

    /**
     * Builds the data source for the current order type from the edit order held in that type's
     * session, and stores it in the dataSource field as well as returning it. Inventory and any
     * other type create nothing and return the field unchanged.
     */
    public BaseOrderEditGMTableViewDataSource getGMTableViewDataSourceByOrderType(final List<T> items)
    {
        switch (orderType)
        {
            case Inventory:
                break;
            case Sale:
                SaleOrderDetailSession saleSession = SessionContainer.getInstance().getSession(SaleOrderDetailSession.class);
                dataSource = (BaseOrderEditGMTableViewDataSource<T>) new SaleEditProductDataSource(tableView, saleSession.getEditSaleOrder(), (List<EditSaleProductLineItem>) items, mContext);
                break;
            case Purchase:
                PurchaseOrderDetailSession purchaseSession = SessionContainer.getInstance().getSession(PurchaseOrderDetailSession.class);
                dataSource = (BaseOrderEditGMTableViewDataSource<T>) new PurchaseEditProductDataSource(tableView, purchaseSession.getEditPurchaseOrder(), (List<EditPurchaseProductLineItem>) items, mContext);
                break;
            case Transfer:
                TransferOrderDetailSession transferSession = SessionContainer.getInstance().getSession(TransferOrderDetailSession.class);
                dataSource = (BaseOrderEditGMTableViewDataSource<T>) new TransferEditProductDataSource(tableView, transferSession.getEditOrder(), (List<EditTransferProductLineItem>) items, mContext);
                break;
            default:
                break;
        }
        return dataSource;
    }

    /**
     * Drops SKU lines whose absolute quantity is zero, and returns null when the product has no
     * quantity left. For a three-level product each middle line is cleaned separately and removed
     * if it ends up empty; the product is kept when at least one middle still has a line.
     * Otherwise the SKU lines sit directly under the product.
     */
    private T filterEmpty(T item)
    {
        List<M> children = item.getProductLineItem().getChildren();
        // The type of the first child shows whether the children are middle lines. An empty child
        // list falls through to the SKU case, where it counts as empty.
        if (!children.isEmpty() && children.get(0) instanceof TradingMiddleLineItem)
        {
            List<M> emptyMiddles = new ArrayList<>();
            boolean allEmpty = true;
            for (M middle : children)
            {
                if (removeEmptySkus(middle))
                {
                    emptyMiddles.add(middle);
                }
                else
                {
                    allEmpty = false;
                }
            }
            // Removal waits until the loop ends, so the children list is not changed while it is
            // being iterated.
            for (M middle : emptyMiddles)
            {
                item.getProductLineItem().removeChild(middle);
            }
            return allEmpty ? null : item;
        }
        return removeEmptySkus(item.getProductLineItem()) ? null : item;
    }

    /**
     * Removes children whose absolute quantity is zero, and returns true when no child has a
     * positive absolute quantity. Example: quantities 0, 2 and -1 give absolute values 0, 2 and 1,
     * so the first line is removed and the method returns false. An empty child list returns true.
     */
    private boolean removeEmptySkus(BaseLineItem parent)
    {
        List<S> emptyLineItems = new ArrayList<>();
        List<S> skuChildren = parent.getChildren();
        boolean isEmpty = true;
        for (S child : skuChildren)
        {
            if (BigDecimalUtil.moreThan(child.absQuantity(), BigDecimal.ZERO) && isEmpty)
            {
                isEmpty = false;
            }
            if (BigDecimalUtil.equalZero(child.absQuantity()))
            {
                emptyLineItems.add(child);
            }
        }
        for (S emptyItem : emptyLineItems)
        {
            parent.removeChild(emptyItem);
        }
        return isEmpty;
    }

    /**
     * Disposes any pending search result, then posts every cached product that still has a nonzero
     * line in an add-product-back event. This includes items that came from the sticky event and
     * were never searched.
     */
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        if (lastDisposable != null)
        {
            lastDisposable.dispose();
            lastDisposable = null;
        }
        List<T> cacheList = new ArrayList<>();
        synchronized (this)
        {
            for (Map.Entry<Long, T> entry : cacheMap.entrySet())
            {
                // filterEmpty changes the cached item in place, removing its zero-quantity lines.
                T nonEmptyItem = filterEmpty(entry.getValue());

                if (nonEmptyItem != null)
                    cacheList.add(nonEmptyItem);
            }
        }

        RxBus.getInstance().post(new BaseEvent<>(Event.EVENT_ORDER_EDIT_ADD_PRODUCT_BACK, cacheList));
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_order_edit_product_search;
    }

}
