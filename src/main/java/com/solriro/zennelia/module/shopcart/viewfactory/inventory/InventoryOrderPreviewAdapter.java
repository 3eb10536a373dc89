/*
 * Adapts ShowInventoryLineItem rows for the inventory cart's order preview list. getItemView fills
 * a row with the item reference, its remarks, and one colour/size entry for each SKU that has a
 * counted stock. Each entry shows the original stock and the counted stock. Tapping an entry's
 * image opens it full screen, and tapping the row passes the line item to changeProduct. isDetail,
 * stockPrecision, mContext and changeProduct come from BaseOrderPreviewAdapter.
 */
package com.solriro.zennelia.module.shopcart.viewfactory.inventory;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solriro.zennelia.R;
import com.solriro.zennelia.application.session.shoppingcart.inventory.InventoryItem;
import com.solriro.zennelia.application.session.shoppingcart.inventory.InventorySkuLineItem;
import com.solriro.zennelia.application.session.shoppingcart.inventory.ShowInventoryLineItem;
import com.solriro.zennelia.module.shopcart.clothing.old.OldClothingPresenterHolder;
import com.solriro.zennelia.module.shopcart.clothing.old.cart.BaseOrderPreviewAdapter;
import com.solriro.zennelia.ui.imageLoader.ImageShowActivity;
import com.solriro.zennelia.ui.widget.base.fresco.widget.FrescoImageView;
import com.solriro.zennelia.ui.widget.logic.shopcart.ShopcartInventoryColorView;
import com.solriro.zennelia.ui.widget.logic.shopcart.ShopcartRemarkView;
import com.solriro.zennelia.utils.BigDecimalUtil;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class InventoryOrderPreviewAdapter extends BaseOrderPreviewAdapter<ShowInventoryLineItem, InventoryOrderPreviewAdapter.ViewHolder> {


    public InventoryOrderPreviewAdapter(Context context, List<ShowInventoryLineItem> datas, CompositeDisposable disposables) {
        // The presenter passed up comes from the static OldClothingPresenterHolder, not from the
        // caller.
        super(context, datas, OldClothingPresenterHolder.getPresenter(), disposables);
    }

    @Override
    public void setIsDetail(boolean isDetail) {
        this.isDetail = isDetail;
    }

    @Override
    public void getItemView(ViewHolder holder, ShowInventoryLineItem data,  int position) {
        // In detail mode the card is drawn flat, with no corner radius or elevation.
        if (isDetail) {
            holder.cardView.setRadius(0f);
            holder.cardView.setCardElevation(0f);
        }
        holder.itemRef.setText(data.getItemRef());

        holder.remarkView.setData(data.getRemarkList());

        List<ShopcartInventoryColorView.DataBean> skus = new ArrayList<>();
        List<InventoryItem> inventoryItemList = data.getInventoryItemList();
        // inventoryItemList must be non-null, because size() is called on it directly.
        for (int j = 0; j < inventoryItemList.size(); j++) {
            InventoryItem item = inventoryItemList.get(j);
            InventorySkuLineItem skuLineItem = item.getSkuLineItem();
            ShopcartInventoryColorView.DataBean skuBean = new ShopcartInventoryColorView.DataBean();
            // Items with no SKU line or a null counted stock are left out, so the colour view can
            // show fewer entries than the item list holds.
            if (skuLineItem != null && skuLineItem.getStock() != null ) {
                skuBean.imageUrl = skuLineItem.getImageUrl();
                // stock holds the original figure and afterStock the current count; both are
                // formatted with stockPrecision.
                skuBean.stock = BigDecimalUtil.bigDecimalToString(skuLineItem.getOriginalStock(),stockPrecision);
                skuBean.afterStock = BigDecimalUtil.bigDecimalToString(skuLineItem.getStock(),stockPrecision);
                skuBean.packet = "x1";
                String colorName = skuLineItem.getCurrentAttribute() == null ? "" : skuLineItem.getCurrentAttribute().getName();
                // With sizes, the parent attribute is the colour and the current attribute is the
                // size; without sizes, the current attribute is the colour and size stays empty.
                // For example, parent "Red", current "M" and hasSize true give color "Red" and
                // size "M".
                skuBean.color = item.isHasSize() ? item.getParentAttributeName():colorName;
                skuBean.size = item.isHasSize() ? colorName:"" ;
                skus.add(skuBean);
            }
        }


        // A new listener is set on every bind. It opens ImageShowActivity only for a non-empty
        // URL, and it needs mContext to be an Activity because of the cast.
        holder.colorView.setImageClickListener(new ShopcartInventoryColorView.OnImageClickListener() {
            @Override
            public void onImageClick(FrescoImageView v, String imageUrl) {

                if (!TextUtils.isEmpty(imageUrl)) {
                    ImageShowActivity.startImageActivity((Activity) mContext, v, imageUrl);
                }


            }
        });
        holder.colorView.setData(skus);
    }


    @Override
    public void onItemClick(ViewHolder viewHolder, ShowInventoryLineItem data, int position) {
        // A row tap passes the whole line item to the base class's changeProduct.
        changeProduct(data);
    }

    @Override
    public ViewHolder getHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_shopcart_colorgroup_inventory;
    }

    /**
     * Holder for one row; ButterKnife.bind fills its annotated fields through the generated
     * binding class.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cardView)
        CardView cardView;
        @BindView(R.id.product_item_ref)
        TextView itemRef;
        @BindView(R.id.color_view)
        ShopcartInventoryColorView colorView;
        @BindView(R.id.remark_view)
        ShopcartRemarkView remarkView;

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
