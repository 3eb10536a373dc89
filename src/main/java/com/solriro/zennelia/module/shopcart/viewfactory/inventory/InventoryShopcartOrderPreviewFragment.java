/*
 * Displays the inventory cart's line items in a RecyclerView preview. lazyLoad sets up the list
 * view and an empty lineItemList. doReload rebuilds that list from mState by expanding each
 * product line through InventoryShoppingCartShowItemBuilder. updateAfterLoad creates the adapter
 * on first use and only notifies it afterwards. lazyLoad must run before doReload, since
 * lineItemList does not exist until then.
 */
package com.solriro.zennelia.module.shopcart.viewfactory.inventory;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.solriro.zennelia.application.session.shoppingcart.inventory.InventoryProductLineItem;
import com.solriro.zennelia.application.session.shoppingcart.inventory.InventoryShoppingCartShowItemBuilder;
import com.solriro.zennelia.application.session.shoppingcart.inventory.InventoryShoppingCartState;
import com.solriro.zennelia.application.session.shoppingcart.inventory.ShowInventoryLineItem;
import com.solriro.zennelia.common.utils.DensityUtil;
import com.solriro.zennelia.module.shopcart.clothing.old.cart.ShopcartOrderPreviewFragment;
import com.solriro.zennelia.module.shopcart.clothing.old.presenter.InventoryShopcartPresenter;
import com.solriro.zennelia.ui.widget.base.recyclerView.DividerItemDecoration;
import com.solriro.zennelia.ui.widget.base.recyclerView.WrapperLinearLayoutManager;
import com.solriro.duokexiao.R;

import java.util.ArrayList;
import java.util.List;

public class InventoryShopcartOrderPreviewFragment extends ShopcartOrderPreviewFragment<InventoryShopcartPresenter, InventoryShoppingCartState> implements InventoryShopcartOrderPreviewListener {



    InventoryOrderPreviewAdapter mAdapter;
    /**
     * This id comes from the imported com.solriro.duokexiao R class, while the layout id comes
     * from the zennelia R class.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    List<ShowInventoryLineItem> lineItemList;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return com.solriro.zennelia.R.layout.fragment_shopcart_order_preview_inventory;
    }

    @Override
    public void lazyLoad() {
        lineItemList = new ArrayList<>();
        recyclerView.setLayoutManager(new WrapperLinearLayoutManager(mContext));
        // 15 converted to pixels by DensityUtil.dip2px is passed to the divider as its space
        // height.
        int spaceHeight = DensityUtil.dip2px(mContext, 15);
        recyclerView.addItemDecoration(new DividerItemDecoration(1, spaceHeight, 0));
    }

    @Override
    protected void doReload() {

        List<InventoryProductLineItem> lineItems = mState.getLineItems();
        InventoryShoppingCartShowItemBuilder builder = new InventoryShoppingCartShowItemBuilder();

        // The list is cleared before it is refilled, so each reload reflects only the current
        // state.
        lineItemList.clear();
        for (InventoryProductLineItem item:lineItems){
            List<ShowInventoryLineItem> itemList = builder.build(mState, item);
            lineItemList.addAll(itemList);
        }
    }

    @Override
    protected void updateAfterLoad() {
        // The adapter is built once over lineItemList; later loads only call notifyDataSetChanged.
        if (mAdapter == null){
            mAdapter = new InventoryOrderPreviewAdapter(mContext,lineItemList,getDisposables());
            recyclerView.setAdapter(mAdapter);
        }else {
            mAdapter.notifyDataSetChanged();
        }
    }
}
