/*
 * Renders one SKU row of an inventory count cart and turns the quantity the user types into
 * presenter calls. getItemView fills the labels, image, remark area and quantity box from the
 * item's SKU line. It then either locks the box when the product may not be changed, or attaches a
 * watcher that parses each edit and passes it to the inventory presenter. The two setters should
 * be called before rows bind, because getItemView reads both flags on every bind. Typed counts are
 * parsed with the stock precision that the constructor reads once.
 */
package com.solriro.zennelia.module.shopcart.viewfactory.inventory;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solriro.zennelia.R;
import com.solriro.zennelia.application.App;
import com.solriro.zennelia.application.session.shoppingcart.inventory.InventoryItem;
import com.solriro.zennelia.application.session.shoppingcart.inventory.InventorySkuLineItem;
import com.solriro.zennelia.common.utils.ToastUtils;
import com.solriro.zennelia.domain.model.part1.company.PrecisionAndStrategy;
import com.solriro.zennelia.module.shopcart.clothing.old.OldClothingPresenterHolder;
import com.solriro.zennelia.module.shopcart.clothing.old.choose.BaseSkuAdapter;
import com.solriro.zennelia.module.shopcart.clothing.old.presenter.InventoryShopcartPresenter;
import com.solriro.zennelia.ui.widget.base.TextWatcherEditText;
import com.solriro.zennelia.ui.widget.base.fresco.widget.FrescoImageView;
import com.solriro.zennelia.ui.widget.base.inputfilter.DecimalInputFilter;
import com.solriro.zennelia.utils.BigDecimalUtil;
import com.solriro.zennelia.utils.PrecisionAndStrategyHelper;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class InventorySkuAdapter extends BaseSkuAdapter<InventoryItem, InventorySkuAdapter.ViewHolder> {

    /**
     * Stock precision and rounding strategy captured at construction and used to parse each typed
     * count.
     */
    private PrecisionAndStrategy precisionAndStrategy;
    private boolean isCurrentProductCanModify; // 该商品，是否可以在盘点的时候，修改
    // 是否将未盘点的数量清空.
    private boolean clearNotInventoryProduct;

    public InventorySkuAdapter(Context context, List<InventoryItem> data) {
        // The presenter taken from OldClothingPresenterHolder is later cast to
        // InventoryShopcartPresenter on each edit, so the held presenter must be of that type.
        super(context, data, OldClothingPresenterHolder.getPresenter());
        precisionAndStrategy = PrecisionAndStrategyHelper.getStockPrecision();
    }

    public void setCurrentProductCanModify(boolean currentProductCanModify) {
        isCurrentProductCanModify = currentProductCanModify;
    }

    public void setClearNotInventoryProduct(boolean clearNotInventoryProduct) {
        this.clearNotInventoryProduct = clearNotInventoryProduct;
    }

    @Override
    public void getItemView(ViewHolder holder, final InventoryItem item, final int position) {
        final InventorySkuLineItem skuLineItem = item.getSkuLineItem();
        holder.itemImage.setResizeOptions(60, 60);
        dealWithImage(skuLineItem.getImageUrl(), holder.itemImage);

        String skuName = (skuLineItem.getCurrentAttribute() == null) ? "" : skuLineItem.getCurrentAttribute().getName();
        // A sized item shows the parent attribute in the first label and the SKU attribute in the
        // size label. An item without sizes shows the SKU attribute in the first label and hides
        // the size label.
        holder.tvColor.setText(item.isHasSize() ? item.getParentAttributeName() : skuName);
        holder.tvSize.setVisibility(item.isHasSize() ? View.VISIBLE : View.GONE);
        holder.tvSize.setText(skuName);
        holder.tvStock.setText(BigDecimalUtil.bigDecimalToString(skuLineItem.getOriginalStock(), stockPrecision));// 设置原库存
        holder.tvPacket.setText("x" + 1);

        // 只有最后一个Item 才有底部空间.
        holder.bottomSpace.setVisibility((item.isLastItem()) ? View.VISIBLE : View.GONE);

        // check the expand state of the remark layout
        String key = makeItemKey(skuLineItem.getSkuId());
        // The open state of the remark area is kept in expandSkuIds under makeItemKey, so a
        // recycled row restores the state of the SKU it now shows.
        if (expandSkuIds.containsKey(key)) {
            holder.remarkLayout.setVisibility(View.VISIBLE);
        } else {
            holder.remarkLayout.setVisibility(View.GONE);
        }

        // throttleFirst ignores taps within 300 ms of the last accepted one, so a quick double tap
        // toggles the remark area only once.
        RxView.clicks(holder.skuInfoLayout)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        dealExpandCollapse(skuLineItem.getSkuId(), position, hasItemChanged(item));
                    }
                });
        // 关联上remark
        dealWithRemark(holder.remarkContent, holder.remarkLayout, skuLineItem, skuLineItem.getRemark(), position);

        int resid = isCurrentProductCanModify ? R.drawable.bg_edittext_round_darkgray
                                              : R.drawable.bg_edittext_round_darkgray_unable;
        holder.itemEt.setBackgroundResource(resid);
        // Locked path: the box can't take focus and a tap shows a "not in the inventory scope"
        // toast. Watchers are removed before the text is cleared, so setText("") sends no change
        // to the presenter. The early return means no watcher or filter is attached.
        if (!isCurrentProductCanModify) {
            holder.itemEt.clearFocus();
            holder.itemEt.setFocusable(false);
            holder.itemEt.setFocusableInTouchMode(false);
            holder.itemEt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ToastUtils.showShort(App.getContext(), "该商品不在盘点范围内");
                }
            });
            holder.itemEt.removeAllTextChangedListener();
            holder.itemEt.setText("");
            return;
        } else {
            // Old watchers from a recycled row are removed and the filters emptied before setText
            // below. This keeps the previous item's watcher from firing for this item and keeps
            // the decimal filter from acting on text set in code.
            holder.itemEt.removeAllTextChangedListener();
            holder.itemEt.setFilters(new DecimalInputFilter[]{});
            holder.itemEt.setFocusable(true);
            holder.itemEt.setFocusableInTouchMode(true);
            holder.itemEt.setOnClickListener(null);
        }


        String stock = clearNotInventoryProduct ?
                "0" :
                "";
        // The counted stock is shown only when it differs from the original. For example, with
        // original 5 and stock 7 the box shows "7". With stock 5 or null it shows "" or "0",
        // depending on clearNotInventoryProduct.
        holder.itemEt.setText(hasChanged(skuLineItem) ? String.valueOf(skuLineItem.getStock()) : stock);

        holder.itemEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                BigDecimal value = null;
                try {
                    value = BigDecimalUtil.stringToBigDecimal(s.toString(), BigDecimal.ZERO, precisionAndStrategy);
                } catch (NumberFormatException e) {
                    // When parsing throws NumberFormatException, the original stock is sent to the
                    // presenter as the count for this edit.
                    value = skuLineItem.getOriginalStock();
                    e.printStackTrace();
                }
                ((InventoryShopcartPresenter) mPresenter).changeItemStockAction(skuLineItem, value);
            }
        });
        // The filter is attached last, after the text and watcher are set, so it only shapes what
        // the user types from now on.
        holder.itemEt.setFilters(new DecimalInputFilter[]{new DecimalInputFilter(holder.itemEt, true, PrecisionAndStrategyHelper.getStockPrecision())});

    }

    private boolean hasChanged(InventorySkuLineItem skuLineItem) {
        if (skuLineItem == null)
            return false;
        // A null line or null stock counts as unchanged. compareTo ignores scale, so an original
        // of 5 and a stock of 5.00 also count as unchanged.
        return skuLineItem.getStock() != null &&
                skuLineItem.getOriginalStock().compareTo(skuLineItem.getStock()) != 0;
    }

    @Override
    public ViewHolder getHolder(View contextView) {
        return new ViewHolder(contextView);
    }

    @Override
    protected boolean hasItemChanged(InventoryItem item) {
        // Any non-empty remark counts as a change, and this result goes to dealExpandCollapse when
        // the row is tapped.
        return !TextUtils.isEmpty(item.getSkuLineItem().getRemark());
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_shopcart_sku_inventory;
    }

    /**
     * ButterKnife.bind fills every field in the constructor, and getItemView expects all of them
     * to be non-null.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.sku_info_layout)
        RelativeLayout skuInfoLayout;
        @BindView(R.id.item_image)
        FrescoImageView itemImage;
        @BindView(R.id.tv_color)
        TextView tvColor;
        @BindView(R.id.tv_size)
        TextView tvSize;
        @BindView(R.id.tv_packet)
        TextView tvPacket;
        @BindView(R.id.tv_stock)
        TextView tvStock;
        @BindView(R.id.item_et)
        TextWatcherEditText itemEt;
        @BindView(R.id.remark_content)
        TextView remarkContent;
        @BindView(R.id.remark_layout)
        RelativeLayout remarkLayout;
        @BindView(R.id.bottom_space)
        View bottomSpace;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
