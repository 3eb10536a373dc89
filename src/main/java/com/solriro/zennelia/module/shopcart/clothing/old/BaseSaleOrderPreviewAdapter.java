/*
 * Base RecyclerView adapter for the sale order preview, layered on BaseOrderPreviewAdapter, which
 * receives the context, line items, presenter and disposable set. It provides the row layout id
 * and a holder factory. getHolder wraps a given row view in the nested ViewHolder, and that
 * holder's constructor binds fourteen view fields through ButterKnife. Apart from the extra
 * scrollView field, it matches the purchase preview adapter. Being abstract, it leaves the line
 * item type T and holder type VH to a concrete subclass.
 */
package com.solriro.zennelia.module.shopcart.clothing.old;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.HorizontalScrollView;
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

public abstract class BaseSaleOrderPreviewAdapter<T extends BaseLineItem, VH extends RecyclerView.ViewHolder> extends BaseOrderPreviewAdapter<T, VH> {

    /**
     * Passes all arguments straight to BaseOrderPreviewAdapter; no state is added here.
     */
    public BaseSaleOrderPreviewAdapter(Context context, List<T> dataList, IOldClothingShopcartPresenter presenter, CompositeDisposable compositeDisposable) {
        super(context, dataList, presenter, compositeDisposable);
    }

    @Override
    public int getLayoutId() {
        // This layout must contain every id the ViewHolder binds, including scrollView, or holder
        // construction throws.
        return R.layout.item_shopcart_colorgroup_sale;
    }

    /**
     * Public fields are assigned by the matching ViewBinding class during construction.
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
        /**
         * Present only in the sale holder, so this layout id is required for sale rows but not for
         * purchase rows.
         */
        @BindView(R.id.scrollView)
        public HorizontalScrollView scrollView;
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
            // The binding runs here, so every field is set before getHolder returns. A missing id
            // or a wrong view class throws from this call.
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public VH getHolder(View itemView) {
        // The cast to VH is unchecked under erasure, so VH must be this ViewHolder or a supertype
        // of it. Otherwise the caller meets a ClassCastException when using the result.
        return (VH) new ViewHolder(itemView);
    }
}
