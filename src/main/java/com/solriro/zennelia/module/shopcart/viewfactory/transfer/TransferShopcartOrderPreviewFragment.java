/*
 * Shows the transfer cart's contents as a list of preview cards. lazyLoad sets up the RecyclerView
 * and creates the empty display list. doReload expands each TransferProductLineItem of the state
 * into display items with TransferShoppingCartShowItemBuilder. updateAfterLoad creates the adapter
 * on the first load and afterwards only notifies it. lazyLoad must run before doReload, because
 * doReload clears the list that lazyLoad creates.
 */
package com.solriro.zennelia.module.shopcart.viewfactory.transfer;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.solriro.zennelia.application.session.shoppingcart.transfer.ShowTransferLineItem;
import com.solriro.zennelia.application.session.shoppingcart.transfer.TransferProductLineItem;
import com.solriro.zennelia.application.session.shoppingcart.transfer.TransferShoppingCartShowItemBuilder;
import com.solriro.zennelia.application.session.shoppingcart.transfer.TransferShoppingCartState;
import com.solriro.zennelia.common.utils.DensityUtil;
import com.solriro.zennelia.module.shopcart.clothing.old.cart.ShopcartOrderPreviewFragment;
import com.solriro.zennelia.module.shopcart.clothing.old.presenter.TransferShopcartPresenter;
import com.solriro.zennelia.ui.widget.base.recyclerView.DividerItemDecoration;
import com.solriro.zennelia.ui.widget.base.recyclerView.WrapperLinearLayoutManager;
import com.solriro.duokexiao.R;

import java.util.ArrayList;
import java.util.List;

public class TransferShopcartOrderPreviewFragment extends ShopcartOrderPreviewFragment<TransferShopcartPresenter
        , TransferShoppingCartState> implements TransferShopcartOrderPreviewListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * One list instance is shared with the adapter. It is cleared and refilled in place rather
     * than replaced, which is why notifyDataSetChanged alone shows the new contents.
     */
    List<ShowTransferLineItem> lineItemList;
    TransferOrderPreviewAdapter mAdapter;
    @Override
    public int getLayoutId() {
        return com.solriro.zennelia.R.layout.fragment_shopcart_order_preview_transfer;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void lazyLoad() {
        // The 15dp transparent divider only adds vertical spacing between cards.
        lineItemList = new ArrayList<>();
        recyclerView.setLayoutManager(new WrapperLinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new DividerItemDecoration(LinearLayout.VERTICAL, DensityUtil.dip2px(mContext, 15), Color.TRANSPARENT));
    }

    @Override
    protected void doReload() {
        List<TransferProductLineItem> lineItems = mState.getLineItems();
        TransferShoppingCartShowItemBuilder builder = new TransferShoppingCartShowItemBuilder();
        // The list is cleared first so that repeated reloads do not duplicate items. A single
        // product line item may yield several display items.
        lineItemList.clear();
        for (TransferProductLineItem lineItem : lineItems) {
            lineItemList.addAll(builder.build(mState,lineItem));
        }
    }

    @Override
    protected void updateAfterLoad() {
        // The adapter is built once, holding the shared list, and later loads only signal that the
        // data changed.
        if(mAdapter==null){
            mAdapter = new TransferOrderPreviewAdapter(mContext,lineItemList,presenter,getDisposables());
            recyclerView.setAdapter(mAdapter);
        }else {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void clear() {
        // Reloading after the base clear rebuilds the list from the emptied state.
        super.clear();
        reload();
    }
}
