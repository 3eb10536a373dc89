/*
 * Fills a RecyclerView of order-preview product rows: image, item number, subtotal and count, then
 * either one product-level discount, price, note and tag, or a stack of ShopCartColorItemLayout
 * rows, one per color or per size. Tapping the image opens the full image when the product has an
 * image URL. Tapping a row looks up the product, hands it to the presenter and then switches the
 * mini cart from preview to product. Every subscription goes into the CompositeDisposable supplied
 * by the caller, so disposing that container ends all pending clicks and lookups.
 */
package com.solriro.duokexiao.module.shopcart.sale.preview.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.common.utils.DensityUtil;
import com.solriro.zennelia.common.utils.ViewUtils;
import com.solriro.zennelia.domain.model.part1.product.Product;
import com.solriro.zennelia.domain.model.part3.order.OrderType;
import com.solriro.zennelia.domain.model.part3.order.preview.ColorClothingItem;
import com.solriro.zennelia.domain.model.part3.order.preview.ProductItem;
import com.solriro.zennelia.domain.model.part3.order.preview.SkuItem;
import com.solriro.zennelia.module.base.MRecyclerBaseAdapter;
import com.solriro.zennelia.module.shopcart.clothing.presenter.IClothingShopcartPresenter;
import com.solriro.zennelia.module.shopcart.mini.MiniShopcartActionManager;
import com.solriro.zennelia.rxBus.RxUtils;
import com.solriro.zennelia.ui.imageLoader.ImageShowActivity;
import com.solriro.zennelia.ui.widget.base.fresco.widget.FrescoImageView;
import com.solriro.duokexiao.R;
import com.solriro.duokexiao.module.shopcart.sale.preview.widget.ShopCartColorItemLayout;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 服装商品清单，展开显示颜色尺码等信息
 */
public class MiniClothingBaseOrderPreviewAdapter extends MRecyclerBaseAdapter<ProductItem, MiniClothingBaseOrderPreviewAdapter.ViewHolder> {

    /**
     * Every click and product-switch subscription made here is added to this container. The
     * adapter only releases a row's previous click subscription when that row is rebound;
     * disposing the container releases the rest.
     */
    protected CompositeDisposable mDisposables;
    /**
     * Supplies the order type and receives the product chosen by a row tap; changeProduct does
     * nothing while this is null.
     */
    protected IClothingShopcartPresenter mPresenter;
    /**
     * Scratch list reused across binds: it is cleared, filled for one product and moved into that
     * row's llColor before the next bind uses it.
     */
    private List<View> viewList;
    private boolean isFold;
    final public static int NUMBER_COUNT_HORIZONTAL = 38;
    public final static int NUMBER_COUNT_VERTICAL = 7;


    /**
     * The disposable container is kept as given and added to on every bind and row tap; the caller
     * decides when to dispose it.
     */
    public MiniClothingBaseOrderPreviewAdapter(@NotNull Context context, @Nullable List<ProductItem> datas, IClothingShopcartPresenter mPresenter, CompositeDisposable mDisposable) {
        super(context, datas);
        this.isFold = isFold;
        this.mDisposables = mDisposable;
        this.mPresenter = mPresenter;
        viewList = new ArrayList<>();
    }

    private boolean isSaleOrderType() {
        return mPresenter.getOrderType() == OrderType.Sale;
    }

    @Override
    public void getItemView(@NotNull ViewHolder holder, final ProductItem item, int position) {
        // Rows are recycled, so color rows left over from the previously bound product must be
        // removed before any are added.
        holder.llColor.removeAllViews();

        // Each bind releases the row's previous click subscription, then subscribes again and adds
        // to mDisposables.
        if (holder.clickDisposable != null) {
            // CompositeDisposable.remove also disposes the subscription, so the recycled row stops
            // opening the old product's image and the container does not keep growing.
            mDisposables.remove(holder.clickDisposable);
        }
        Disposable disposable = RxUtils.clicks(holder.ivRefAttrIcon)
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The listener reads the item captured at this bind, and because it is
                        // replaced on each rebind it follows the row's current product.
                        if (!TextUtils.isEmpty(item.getProductImageUrl())) {
                            // The adapter's context is cast to Activity, so the adapter must be
                            // created with an Activity context.
                            ImageShowActivity.startImageActivity((Activity) mContext, holder.ivRefAttrIcon, item.getProductImageUrl());
                        }
                    }
                });
        mDisposables.add(disposable);
        holder.clickDisposable = disposable;
        holder.ivRefAttrIcon
                .setCornerRadius(DensityUtil.dip2px(mContext, 4));
        holder.ivRefAttrIcon.loadView(item.getProductImageUrl(), R.mipmap.zennelia_default);
        // For a product ref of A12 the row shows "货号：A12"; the subtotal below is built the same
        // way from the total price.
        String ref = "货号：" + item.getProductRef();

        holder.tvRefAttrRef.setText(ref);
        String subTotalTotal = "小计：" + item.getProductTotalPrice();
        holder.tvSubTotalPrice.setText(subTotalTotal);
        holder.tvSubTotalUnit.setText(item.getProductCountMessage());

        // The branch depends only on whether the product has color items: with none the
        // product-level fields are shown here, otherwise each color or size gets its own row
        // carrying these fields.
        if (item.getColorItems().isEmpty()) {
            ViewUtils.setVisibility(true, holder.tvDiscount, holder.tvUnitPrice);
            // An empty discount message disables the discount view and shows "无折扣" instead of
            // blank text.
            holder.tvDiscount.setEnabled(!TextUtils.isEmpty(item.getDisCountMsg()));
            holder.tvDiscount
                    .setText(TextUtils.isEmpty(item.getDisCountMsg()) ? "无折扣" : item.getDisCountMsg());
            holder.tvUnitPrice.setText(item.getDisCountPrice());
            ViewUtils.setVisibilityInVisible(!TextUtils.isEmpty(item.getRemark()), holder.tvNote);
            holder.tvNote.setText(TextUtils.isEmpty(item.getRemark()) ? "" : "备注：" + item.getRemark());
            ViewUtils.setVisibilityInVisible(!TextUtils.isEmpty(item.getTag()), holder.tvLabel);
            holder.tvLabel.setText(item.getTag());
        } else {
            // In the color branch the product-level label, note, discount and price are hidden,
            // since each color row shows its own.
            ViewUtils.setVisibility(false, holder.tvLabel, holder.tvNote, holder.tvDiscount, holder.tvUnitPrice);
            viewList.clear();
            generateViewList(item, viewList);
            for (View view : viewList) {
                holder.llColor.addView(view);
            }
        }
    }

    /**
     * Appends to the given list without clearing it. A null color list adds nothing, and elements
     * that are not ColorClothingItem are skipped. A color with three SKUs yields three rows built
     * from each SkuItem; a color with no SKUs yields one row built from the color's own fields,
     * with getSubSizeNum as its count.
     */
    private void generateViewList(@NotNull ProductItem item, List<View> viewList) {
        if (item.getColorItems() == null) return;

        for (int i = 0; i < item.getColorItems().size(); i++) {
            Object colorOfViewItem = item.getColorItems().get(i);
            if (colorOfViewItem instanceof ColorClothingItem) {
                ColorClothingItem colorItem = (ColorClothingItem) colorOfViewItem;

                if (colorItem.getSkuItems().isEmpty()) {
                    ShopCartColorItemLayout shopcartColorItemLayout = new ShopCartColorItemLayout(mContext);

                    shopcartColorItemLayout.setData(colorItem.getColorName(), colorItem.getTag(), colorItem.getRemark(),
                            colorItem.getDisCountMsg(), colorItem.getDisCountPrice(), colorItem.getSubSizeNum());
                    viewList.add(shopcartColorItemLayout);
                } else {
                    for (SkuItem childShopCartItem : colorItem.getSkuItems()) {
                        ShopCartColorItemLayout shopcartColorItemLayout = new ShopCartColorItemLayout(mContext);

                        shopcartColorItemLayout.setData(colorItem.getColorName(), childShopCartItem);
                        viewList.add(shopcartColorItemLayout);
                    }
                }
            }
        }
    }


    @NotNull
    @Override
    public ViewHolder getHolder(@NotNull View v) {
        return new ViewHolder(v);
    }

    @Override
    public void onItemClick(@NotNull ViewHolder holder, ProductItem item, int position) {
        super.onItemClick(holder, item, position);
        // A row tap is handled as a product switch after the base adapter's own click handling.
        changeProduct(item);
    }

    @Override
    public void onBindViewHolder(@NotNull ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    /**
     * The emitter body runs on subscription. It looks up the product by id, passes it to the
     * presenter and emits 0 only as a completion signal. previewToProduct runs only when that
     * signal arrives, so an exception in the lookup or the selection is just printed and the view
     * does not switch. Disposing mDisposables before the signal also cancels the switch.
     */
    private void changeProduct(ProductItem item) {
        if (mPresenter == null) return;
        Disposable disposable = Observable.create(emitter -> {
            Product product = AppServiceManager.getProductService().productOfId(item.getProductId());
            mPresenter.selectProductAction(product);
            emitter.onNext(0);
            emitter.onComplete();
        }).compose(RxUtils.applySchedulers())
                .subscribe(o -> {
                    MiniShopcartActionManager.INSTANCE.previewToProduct();
                }, e -> {
                    ThrowableExtension.printStackTrace(e);
                });
        mDisposables.add(disposable);
    }

    @Override
    public int getLayoutId() {
        // This layout must contain all nine ids the ViewHolder binds, or binding fails when a
        // holder is created.
        return R.layout.item_shopcart_clothing_common_mini;
    }

    /**
     * ButterKnife.bind fills the annotated fields when the holder is created, so they are ready
     * before the first getItemView call.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_label)
        TextView tvLabel;
        @BindView(R.id.iv_ref_attr_icon)
        FrescoImageView ivRefAttrIcon;
        @BindView(R.id.tv_ref_attr_ref)
        TextView tvRefAttrRef;
        @BindView(R.id.tv_note)
        TextView tvNote;
        @BindView(R.id.tv_discount)
        TextView tvDiscount;
        @BindView(R.id.tv_ref_subtotal_price)
        TextView tvSubTotalPrice;
        @BindView(R.id.tv_unit_price)
        TextView tvUnitPrice;
        @BindView(R.id.tv_ref_subtotal_unit)
        TextView tvSubTotalUnit;
        @BindView(R.id.layout_color)
        LinearLayout llColor;
        /**
         * Null until the first bind; afterwards it holds the current image-click subscription so
         * the next bind can remove it.
         */
        Disposable clickDisposable;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
