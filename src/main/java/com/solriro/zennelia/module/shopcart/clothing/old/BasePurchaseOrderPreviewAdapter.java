/*
 * Base RecyclerView adapter for the purchase order preview, layered on BaseOrderPreviewAdapter,
 * which receives the context, line items, presenter and disposable set. It supplies the row layout
 * id and a holder factory. getHolder wraps a given row view in the nested ViewHolder, whose
 * constructor binds its thirteen view fields through ButterKnife. The class is abstract, so a
 * concrete subclass fixes the line item type T and the holder type VH.
 */
package com.solriro.zennelia.module.shopcart.clothing.old;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solriro.zennelia.R;
import com.solriro.zennelia.application.session.shoppingcart.base.lineitem.BaseLineItem;
import com.solriro.zennelia.module.shopcart.clothing.old.cart.BaseOrderPreviewAdapter;
import com.solriro.zennelia.module.shopcart.clothing.old.presenter.IOldClothingShopcartPresenter;
import com.solriro.zennelia.ui.widget.base.fresco.widget.FrescoImageView;
import com.solriro.zennelia.ui.widget.logic.shopcart.NumberGridView;
import com.solriro.zennelia.ui.widget.logic.shopcart.ShopcartRemarkView;
import com.solriro.zennelia.ui.widget.logic.shopcart.ShopcartSaleColorView;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

public abstract class BasePurchaseOrderPreviewAdapter<T extends BaseLineItem, VH extends RecyclerView.ViewHolder> extends BaseOrderPreviewAdapter<T, VH> {

    /**
     * Hands every argument to BaseOrderPreviewAdapter unchanged; this class keeps no state of its
     * own.
     */
    public BasePurchaseOrderPreviewAdapter(Context context, List<T> dataList, IOldClothingShopcartPresenter presenter, CompositeDisposable compositeDisposable) {
        super(context, dataList, presenter, compositeDisposable);
    }


    @Override
    public int getLayoutId() {
        // This is the same row layout the sale preview adapter returns. It must hold every id this
        // ViewHolder binds, or creating a holder throws.
        return R.layout.item_shopcart_colorgroup_sale;
    }


    /**
     * Fields are public and are assigned by the matching ViewBinding class while the constructor
     * runs.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.product_item_ref)
        public TextView itemRef;
        @BindView(R.id.item_head_layout_bottomLine)
        public View itemHeadLayoutLine;
        @BindView(R.id.item_head_layout)
        public LinearLayout itemHeadLayout;
        @BindView(R.id.packet_range)
        public TextView packageRange;
        @BindView(R.id.price_range)
        public TextView priceRange;
        @BindView(R.id.total_price)
        public TextView totalPrice;
        @BindView(R.id.image)
        public FrescoImageView imageView;
        @BindView(R.id.colorGridView)
        public NumberGridView colorGridView;
        @BindView(R.id.numberGridView)
        public NumberGridView numberGridView;
        @BindView(R.id.grid_layout)
        public LinearLayout gridLayout;
        @BindView(R.id.color_view)
        public ShopcartSaleColorView colorView;
        @BindView(R.id.remark_view)
        public ShopcartRemarkView remarkView;
        @BindView(R.id.cardView)
        public CardView cardView;

        public ViewHolder(View itemView) {
            super(itemView);
            // Because binding happens in the constructor, all fields are set before getHolder
            // returns the holder. A missing or mistyped view throws here.
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public VH getHolder(View itemView) {
        // The cast to VH is unchecked because of erasure, so VH must be this ViewHolder or a
        // supertype of it. Otherwise a ClassCastException appears where the caller uses the
        // result.
        return (VH) new ViewHolder(itemView);
    }
}
