/*
 * Fills the preview row for each sale-order line item. getItemView branches on the item's depth.
 * Depth 3 builds a quantity grid of column attributes by row attributes, a separate one-column
 * grid of row labels and an image. Depth 2 builds one colour entry per row attribute that has a
 * SKU, each with packing, price, total and image. Every depth gets the item reference, flat card
 * styling and remarks. The precision values, head text size and colour, and the two bean lists are
 * fields of BaseSaleOrderPreviewAdapter.
 */
package com.solriro.zennelia.module.order.detail.sale;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.solriro.zennelia.application.session.shoppingcart.sale.SaleSkuLineItem;
import com.solriro.zennelia.application.session.shoppingcart.sale.ShowSaleLineItem;
import com.solriro.zennelia.common.tuple.Tuple2;
import com.solriro.zennelia.common.utils.DensityUtil;
import com.solriro.zennelia.common.utils.SpanUtils;
import com.solriro.zennelia.domain.model.part1.product.sku.SkuAttribute;
import com.solriro.zennelia.module.shopcart.base.ShopcartUtils;
import com.solriro.zennelia.module.shopcart.clothing.old.BaseSaleOrderPreviewAdapter;
import com.solriro.zennelia.ui.widget.logic.shopcart.NumberGridView;
import com.solriro.zennelia.ui.widget.logic.shopcart.ShopcartSaleColorView;
import com.solriro.zennelia.utils.BigDecimalUtil;

import io.reactivex.disposables.CompositeDisposable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class SaleOrderDetailPreviewAdapter extends BaseSaleOrderPreviewAdapter<ShowSaleLineItem, BaseSaleOrderPreviewAdapter.ViewHolder> {

    public SaleOrderDetailPreviewAdapter(Context context, List<ShowSaleLineItem> shopItems, final CompositeDisposable compositeDisposable) {
        // Passes null for the base class's third constructor argument and shares the caller's
        // CompositeDisposable.
        super(context, shopItems, null, compositeDisposable);
    }

    @Override
    public void getItemView(ViewHolder holder, ShowSaleLineItem item, int position) {
        // The mark name is appended in parentheses only when the mark is non-null and non-empty;
        // ref A12 with mark name New shows A12(New).
        holder.itemRef.setText(item.getItemRef() + ((item.getMark() == null || item.getMark().isEmpty()) ? "" : "(" + item.getMark().name + ")"));
        // The card is made flat on every bind, whatever the depth.
        holder.cardView.setRadius(0);
        holder.cardView.setCardElevation(0);
        if (item.getDepth() == 3) {
            holder.imageView.setResizeOptions(38, 38);
            holder.imageView.setVisibility(View.VISIBLE);
            holder.colorView.setVisibility(View.GONE);
            holder.gridLayout.setVisibility(View.VISIBLE);
            holder.itemHeadLayout.setVisibility(View.VISIBLE);
            holder.itemHeadLayoutLine.setVisibility(View.VISIBLE);

            // Shows quantity, then x, then the pack; with no unit packing the pack is 1, as at depth 2.
            holder.packageRange.setText(item.getUnitPacking() == null ? BigDecimalUtil.bigDecimalToString(item.getQuantity(), quantityPrecision) + "x1"
                    : BigDecimalUtil.bigDecimalToString(item.getQuantity(), quantityPrecision)
                    + "x" + BigDecimalUtil.unitPackToStringByPrecision(item.getUnitPacking()));
            // Unit price uses discountPricePrecision here, while the depth-2 branch uses
            // pricePrecision.
            holder.priceRange.setText(BigDecimalUtil.bigDecimalToString(item.getPrice(), discountPricePrecision));


            // 折扣显示
            final BigDecimal itemDiscount = item.getDiscount();
            // noDiscount holds only for a non-null discount equal to 1 or 0 by compareTo, so 1.00
            // also counts; a null discount shows the discount title line. Otherwise the title is
            // set above the total with the title tinted #fe3824.
            boolean noDiscount = itemDiscount != null && (itemDiscount.compareTo(BigDecimal.ONE) == 0 || itemDiscount.compareTo(BigDecimal.ZERO) == 0);
            CharSequence totalPrice = ShopcartUtils.formatPriceWithFlag(item.getTotalPrice(), totalPricePrecision);
            holder.totalPrice.setText(noDiscount ? totalPrice
                    : SpanUtils.setForeground(ShopcartUtils.getDiscountTitle(itemDiscount) + "\n" + totalPrice, ShopcartUtils.getDiscountTitle(itemDiscount),
                    Color.parseColor("#fe3824")));


            // These lists are adapter fields replaced on each bind, so they only ever hold the row
            // bound last.
            dataBeanList = new ArrayList<>();
            colorBeanList = new ArrayList<>();
            // i counts grid rows including the header row and j counts columns. With 3 row
            // attributes and 4 column attributes, i = 4 and j = 4, dataBeanList gets 4 headers
            // plus 12 cells, and colorBeanList gets 1 blank plus 3 labels. Without column
            // attributes both stay 0 and both grids get empty lists.
            int i = 0, j = 0;
            if (item.getColumnAttributes() != null) {//size 多少个
                // Only column attributes are null-checked; row attributes must then be non-null
                // too, or this line throws.
                i = item.getRowAttributes().size() + 1;
                j = item.getColumnAttributes().size();
                // A blank bean heads the colour column so its labels start on row 1, level with
                // the first quantity row.
                colorBeanList.add(new NumberGridView.DataBean());
                // 表头 size
                for (int k = 0; k < j; k++) {
                    SkuAttribute skuAttribute = item.getColumnAttributes().get(k);
                    NumberGridView.DataBean dataBean = new NumberGridView.DataBean();
                    dataBean.row = 0;
                    dataBean.column = k;
                    dataBean.text = skuAttribute.getName();
                    dataBean.textSize = headTextSize;
                    dataBean.textColor = DEF_HEAD_COLOR;
                    dataBeanList.add(dataBean);
                }
                //执行 color 颜色的数量 将之显示在表格之中
                for (int k = 0; k < item.getRowAttributes().size(); k++) {
                    SkuAttribute skuAttribute = item.getRowAttributes().get(k);
                    NumberGridView.DataBean dataBean = new NumberGridView.DataBean();
                    dataBean.row = k + 1;
                    dataBean.column = 0;
                    dataBean.textSize = headTextSize;
                    dataBean.textColor = DEF_HEAD_COLOR;
                    dataBean.text = skuAttribute.getName();
                    colorBeanList.add(dataBean);
                    // 遍历
                    for (int l = 0; l < j; l++) {
                        SkuAttribute columnAttribute = item.getColumnAttributes().get(l);
                        // Looks up the SKU for this row and column pair; a missing SKU shows as a
                        // quantity of 0 below.
                        SaleSkuLineItem skuLineItem = item.getSkus().get(new Tuple2<>(skuAttribute, columnAttribute));
                        if (k == 0 && l == 0) {//取衣服第一张图为colorGrid 显示图
                            // This runs only for the first row's first column, so that SKU sets
                            // the image. If that SKU is missing, an empty URL is used.
                            dealWithImage(skuLineItem == null ? "" : skuLineItem.getImageUrl(), holder.imageView);
                        }
                        NumberGridView.DataBean skuDataBean = new NumberGridView.DataBean();
                        skuDataBean.row = k + 1;
                        skuDataBean.column = l;
                        skuDataBean.text = BigDecimalUtil.bigDecimalToString(skuLineItem == null
                                ? BigDecimal.ZERO : skuLineItem.quantity(), quantityPrecision);
                        skuDataBean.textSize = headTextSize;
                        skuDataBean.textColor = Color.BLACK;
                        dataBeanList.add(skuDataBean);
                    }
                }
            }
            // Both grids use 40dp rows so each colour label sits beside its quantity row; the
            // colour column is also capped at 40dp wide.
            holder.numberGridView.setItemHeight(DensityUtil.dip2px(mContext, 40));
            holder.numberGridView.setData(dataBeanList, i, j);
            holder.colorGridView.setItemHeight(DensityUtil.dip2px(mContext, 40));
            holder.colorGridView.setMaxItemWidth(DensityUtil.dip2px(mContext, 40));
            // The colour grid has i rows and a single column, matching the quantity grid's row
            // count.
            holder.colorGridView.setData(colorBeanList, i, 1);

        } else if (item.getDepth() == 2) {
            holder.imageView.setVisibility(View.GONE);
            holder.colorView.setVisibility(View.VISIBLE);
            holder.gridLayout.setVisibility(View.GONE);
            holder.itemHeadLayout.setVisibility(View.GONE);
            holder.itemHeadLayoutLine.setVisibility(View.GONE);
            List<ShopcartSaleColorView.DataBean> data = new ArrayList<>();
            // Depth-2 SKUs are keyed by the row attribute and a null column; row attributes
            // without a SKU are skipped, so the list can be shorter than the attributes.
            for (int i = 0; i < item.getRowAttributes().size(); i++) {
                SkuAttribute skuAttribute = item.getRowAttributes().get(i);
                SaleSkuLineItem skuLineItem =
                        item.getSkus().get(new Tuple2<>(skuAttribute, null));
                ShopcartSaleColorView.DataBean dataBean = new ShopcartSaleColorView.DataBean();
                dataBean.color = skuAttribute.getName();
                if (skuLineItem != null) {
                    dataBean.packet = skuLineItem.getUnitPacking() == null ?
                            BigDecimalUtil.bigDecimalToString(skuLineItem.quantity(), quantityPrecision)
                                    + "x1" : BigDecimalUtil.bigDecimalToString(skuLineItem.quantity(), quantityPrecision) + "x" +
                            BigDecimalUtil.unitPackToStringByPrecision(skuLineItem.getUnitPacking());
                    dataBean.price = BigDecimalUtil.bigDecimalToString(skuLineItem.getPrice(), pricePrecision);
                    // 折扣显示
                    final BigDecimal itemDiscount = skuLineItem.getDiscount();
                    // Unlike depth 3, only a discount of exactly 1 counts as none here; a discount
                    // of 0 shows the discount title.
                    boolean noDiscount = itemDiscount != null && itemDiscount.compareTo(BigDecimal.ONE) == 0;
                    // a missing unit packing counts as a pack of one, as in the packet text above
                    CharSequence totalPrice = ShopcartUtils.formatPriceWithFlag(skuLineItem.getPrice().multiply(skuLineItem.getUnitPacking() == null
                            ? BigDecimal.ONE : skuLineItem.getUnitPacking().getNumber()).
                            multiply(skuLineItem.quantity()), totalPricePrecision);
                    // With price 10, a pack of 6 and quantity 2 the total is 10 × 6 × 2 = 120; the
                    // discount is not multiplied in and only adds a title line above it.
                    dataBean.totalPrice = noDiscount ? totalPrice
                            : SpanUtils.setForeground(ShopcartUtils.getDiscountTitle(itemDiscount) + "\n" + totalPrice, ShopcartUtils.getDiscountTitle(itemDiscount),
                            Color.parseColor("#fe3824"));
                    dataBean.imageUrl = skuLineItem.getImageUrl();
                    data.add(dataBean);
                }
            }
            holder.colorView.setData(data);
        }
        // Remarks are set for every depth, including depths outside both branches.
        holder.remarkView.setData(item.getRemarkList());
    }
}
