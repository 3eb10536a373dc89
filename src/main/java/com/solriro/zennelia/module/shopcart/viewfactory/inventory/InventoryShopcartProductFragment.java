/*
 * Shows the stock-count SKU rows for the product currently selected in the presenter. When the
 * product changes, updateWhenProductChanged turns the product line item's tree into a flat list of
 * InventoryItem rows. It then creates or refreshes one InventorySkuAdapter on the RecyclerView.
 * The adapter's two flags come from mState on every refresh. notifyDataSetChanged re-applies only
 * the clear-not-counted flag, for changes made on another screen.
 */
package com.solriro.zennelia.module.shopcart.viewfactory.inventory;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.solriro.zennelia.application.session.shoppingcart.inventory.InventoryItem;
import com.solriro.zennelia.application.session.shoppingcart.inventory.InventoryMiddleLineItem;
import com.solriro.zennelia.application.session.shoppingcart.inventory.InventoryShoppingCartState;
import com.solriro.zennelia.application.session.shoppingcart.inventory.InventorySkuLineItem;
import com.solriro.zennelia.module.shopcart.clothing.old.choose.ShopcartProductFragment;
import com.solriro.zennelia.module.shopcart.clothing.old.presenter.InventoryShopcartPresenter;
import com.solriro.duokexiao.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 盘点的商品界面。
 */
public class InventoryShopcartProductFragment extends ShopcartProductFragment<InventoryShopcartPresenter, InventoryShoppingCartState> implements InventoryShopcartProductListener {

    /**
     * Filled in by InventoryShopcartProductFragment_ViewBinding from the view with this id.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private InventorySkuAdapter mAdapter;
    private List<InventoryItem> inventoryItemList;

    @Override
    public int getLayoutId() {
        return com.solriro.zennelia.R.layout.fragment_product_choose_sku_inventory;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set once per view; the adapter is attached later, on the first product update.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    }

    @Override
    public void updateWhenProductChanged() {
        super.updateWhenProductChanged();
        // product and productLineItem are not declared here, so they are inherited fields; both
        // are reloaded from the presenter on each change.
        product = mPresenter.getSelectedProduct();
        productLineItem = mPresenter.getSelectProductItem();
        // Returning here leaves the list and adapter showing the previous product's rows.
        if (product == null || productLineItem == null) return;

        if (inventoryItemList == null) {
            inventoryItemList = new ArrayList<>();
        }
        // The same list object is handed to the adapter on first creation and refilled in place
        // afterwards, so it is cleared rather than replaced.
        inventoryItemList.clear();

        // depth 3: product -> middle (attribute) -> sku
        if (productLineItem.depth() == 3) {
            // The children are cast without a check, so a depth-3 item must hold middle line
            // items. A middle item that is null or has no children is skipped.
            for (InventoryMiddleLineItem inventoryMiddleLineItem : (List<InventoryMiddleLineItem>) productLineItem.getChildren()) {
                if (inventoryMiddleLineItem == null || inventoryMiddleLineItem.getChildren() == null) {
                    continue;
                }
                List<InventorySkuLineItem> inventorySkuLineItems = inventoryMiddleLineItem.getChildren();
                for (int j = 0; j < inventorySkuLineItems.size(); j++) {
                    // Rows carry their group's attribute name. The third argument is true only for
                    // the last SKU of each group, so a group of three SKUs gives false, false,
                    // true. The fourth is true for every grouped row.
                    inventoryItemList.add(new InventoryItem(inventorySkuLineItems.get(j), inventoryMiddleLineItem.getCurrentAttribute().getName(), j == inventorySkuLineItems.size() - 1, true));
                }
            }
        } else if (productLineItem.getChildren() != null) {
            // At any other depth, the children are taken as SKU line items directly: the label is
            // empty and both flags are false.
            for (InventorySkuLineItem inventorySkuLineItem : (List<InventorySkuLineItem>) productLineItem.getChildren()) {
                inventoryItemList.add(new InventoryItem(inventorySkuLineItem, "", false, false));
            }
        }

        // The adapter is built only on the first update. Later updates re-read both flags from
        // mState, because they may have changed since then.
        if (mAdapter == null) {
            mAdapter = new InventorySkuAdapter(mContext, inventoryItemList);
            mAdapter.setCurrentProductCanModify(mState.isCurrentProductCanModify());
            mAdapter.setClearNotInventoryProduct(mState.isClearNotInventoryProduct());
            recyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.setCurrentProductCanModify(mState.isCurrentProductCanModify());
            mAdapter.setClearNotInventoryProduct(mState.isClearNotInventoryProduct());
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void notifyDataSetChanged(){
        // Before the first product update there is no adapter, so this does nothing. The
        // can-modify flag is not refreshed here.
        if(mAdapter != null){
            mAdapter.setClearNotInventoryProduct(mState.isClearNotInventoryProduct());
            mAdapter.notifyDataSetChanged();
        }
    }

}
