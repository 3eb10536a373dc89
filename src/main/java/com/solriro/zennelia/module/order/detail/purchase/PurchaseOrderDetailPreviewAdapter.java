/*
 * Fills one preview row per ShowPurchaseLineItem of a purchase order and picks the layout from the
 * item's depth. At depth 3 it shows an image, package and price text, and a number grid of colour
 * rows by size columns, with a separate one-column grid for colour names. At depth 2 it builds one
 * colour entry, with price, discount and total, for each row attribute that has a sku. At any
 * other depth the visibility and grid content stay as last set on the recycled holder. Every depth
 * sets the item ref and the remark list.
 */
package com.solriro.zennelia.module.order.detail.purchase;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.solriro.zennelia.application.session.shoppingcart.purchase.PurchaseSkuLineItem;
import com.solriro.zennelia.application.session.shoppingcart.purchase.ShowPurchaseLineItem;
import com.solriro.zennelia.common.tuple.Tuple2;
import com.solriro.zennelia.common.utils.DensityUtil;
import com.solriro.zennelia.common.utils.SpanUtils;
import com.solriro.zennelia.domain.model.part1.product.sku.SkuAttribute;
import com.solriro.zennelia.module.shopcart.base.ShopcartUtils;
import com.solriro.zennelia.module.shopcart.clothing.old.BasePurchaseOrderPreviewAdapter;
import com.solriro.zennelia.ui.widget.logic.shopcart.NumberGridView;
import com.solriro.zennelia.ui.widget.logic.shopcart.ShopcartSaleColorView;
import com.solriro.zennelia.utils.BigDecimalUtil;

import io.reactivex.disposables.CompositeDisposable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 进货订单详情预览适配器
 */
public class PurchaseOrderDetailPreviewAdapter extends BasePurchaseOrderPreviewAdapter<ShowPurchaseLineItem, BasePurchaseOrderPreviewAdapter.ViewHolder> {
    public PurchaseOrderDetailPreviewAdapter(Context context, List<ShowPurchaseLineItem> data,
                                             CompositeDisposable disposable) {
        super(context, data, null, disposable);
    }

    @Override
    public void getItemView(ViewHolder holder, ShowPurchaseLineItem item, int position) {
        holder.itemRef.setText(item.getItemRef());
        // 关闭卡片的阴影和圆角
        holder.cardView.setRadius(0);
        holder.cardView.setCardElevation(0);

        // Depth 3 uses the image and grid layout. dataBeanList and colorBeanList are shared fields
        // rebuilt on each such bind.
        if (item.getDepth() == 3) {
            holder.imageView.setResizeOptions(38, 38);
            holder.imageView.setVisibility(View.VISIBLE);
            holder.colorView.setVisibility(View.GONE);
            holder.gridLayout.setVisibility(View.VISIBLE);
            holder.itemHeadLayout.setVisibility(View.VISIBLE);
            holder.itemHeadLayoutLine.setVisibility(View.VISIBLE);
            // Shows quantity times packing. With no unit packing the multiplier is written as x1,
            // so a quantity of 5 reads as 5, formatted to quantityPrecision, followed by x1.
            holder.packageRange.setText(item.getUnitPacking() == null ? BigDecimalUtil.bigDecimalToString(item.getQuantity(), quantityPrecision) + "x1" :
                    BigDecimalUtil.bigDecimalToString(item.getQuantity(), quantityPrecision) + "x" +
                            BigDecimalUtil.unitPackToStringByPrecision(item.getUnitPacking()));
            // 批发价
            holder.priceRange.setText(BigDecimalUtil.bigDecimalToString(item.getPrice(), discountPricePrecision));
            //总价
            BigDecimal discount = item.getDiscount();
            // True only for a discount equal in value to one, which shows the plain total. A null
            // or any other discount gets the discount title, and getDiscountTitle is then also
            // called with null.
            boolean discountFlag = discount != null && discount.compareTo(BigDecimal.ONE) == 0;
            String totalTextString = ShopcartUtils.formatPriceWithFlag(item.getTotalPrice(), totalPricePrecision);

            // The discount title goes on the first line and the total on the second. Only the
            // title is coloured red.
            CharSequence totalText = discountFlag ? totalTextString :
                    SpanUtils.setForeground(ShopcartUtils.getDiscountTitle(discount) + "\n" + totalTextString, ShopcartUtils.getDiscountTitle(discount), Color.parseColor("#fe3824"));
            holder.totalPrice.setText(totalText);

            // Both stay zero when there are no column attributes, so the number grid gets an empty
            // 0 by 0 layout and the colour grid gets 0 rows.
            int col = 0;
            int row = 0;
            dataBeanList = new ArrayList<>();
            colorBeanList = new ArrayList<>();
            if (item.getColumnAttributes() != null) {
                col = item.getColumnAttributes().size();
                // The extra row is the size header. For example, 2 colours and 3 sizes give row 3
                // and col 3, and the number grid gets 3 header beans plus 6 cell beans. Row
                // attributes must be non-null whenever column attributes are.
                row = item.getRowAttributes().size() + 1;
                // An empty cell at the top of the colour column lines it up with the size header
                // row.
                colorBeanList.add(new NumberGridView.DataBean());
                // 第一行是尺码
                for (int i = 0; i < item.getColumnAttributes().size(); i++) {
                    SkuAttribute s = item.getColumnAttributes().get(i);
                    NumberGridView.DataBean dataBean = new NumberGridView.DataBean();
                    dataBean.row = 0;
                    dataBean.column = i;
                    dataBean.text = s.getName();
                    dataBean.textSize = headTextSize;
                    dataBean.textColor = DEF_HEAD_COLOR;
                    dataBeanList.add(dataBean);
                }
                // 然后是颜色
                for (int i = 0; i < item.getRowAttributes().size(); i++) {
                    SkuAttribute color = item.getRowAttributes().get(i);
                    NumberGridView.DataBean dataColorBean = new NumberGridView.DataBean();
                    dataColorBean.row = i + 1;
                    dataColorBean.column = 0;
                    dataColorBean.textSize = headTextSize;
                    dataColorBean.textColor = DEF_HEAD_COLOR;
                    dataColorBean.text = color.getName();
                    colorBeanList.add(dataColorBean);

                    for (int j = 0; j < item.getColumnAttributes().size(); j++) {
                        SkuAttribute size = item.getColumnAttributes().get(j);
                        // Skus are keyed by the (colour, size) pair. A missing combination leaves
                        // sku null, and that cell shows zero.
                        PurchaseSkuLineItem sku = item.getSkus().get(new Tuple2<>(color, size));
                        // 动态加载图片
                        if (i == 0 && j == 0) {
                            // Called once, from the first colour row's first size column, with an
                            // empty URL when that cell has no sku.
                            dealWithImage(sku == null ? "" : sku.getImageUrl(), holder.imageView);
                        }
                        NumberGridView.DataBean dataBean = new NumberGridView.DataBean();
                        dataBean.row = i + 1;
                        dataBean.column = j;
                        dataBean.text = BigDecimalUtil.bigDecimalToString(sku == null ? BigDecimal.ZERO : sku.quantity(), quantityPrecision);
                        dataBean.textSize = headTextSize;

                        // 库存报警
                        if (mPresenter != null && sku != null) {
                            BigDecimal afterStock = mPresenter.getStockAttributeCalculator()
                                    .getAfterStock(mPresenter.getState(), null, sku);
                            dataBean.textColor = sku != null
                                    && afterStock.compareTo(BigDecimal.ZERO) < 0 ?
                                    Color.parseColor("#ff042a") : Color.BLACK;
                        } else {
                            dataBean.textColor = Color.BLACK;
                        }
                        dataBeanList.add(dataBean);
                    }
                }
            }
            // Both grids use 40dp rows so each colour name sits beside its row of quantities.
            holder.numberGridView.setItemHeight(DensityUtil.dip2px(mContext, 40));
            holder.numberGridView.setData(dataBeanList, row, col);

            holder.colorGridView.setItemHeight(DensityUtil.dip2px(mContext, 40));
            holder.colorGridView.setMaxItemWidth(DensityUtil.dip2px(mContext, 40));
            // The colour grid has one column and the same row count as the number grid.
            holder.colorGridView.setData(colorBeanList, row, 1);

        } else if (item.getDepth() == 2) {

            // Depth 2 hides the image, grid and header, and shows only the colour list.
            holder.imageView.setVisibility(View.GONE);
            holder.colorView.setVisibility(View.VISIBLE);
            holder.gridLayout.setVisibility(View.GONE);
            holder.itemHeadLayout.setVisibility(View.GONE);
            holder.itemHeadLayoutLine.setVisibility(View.GONE);

            List<ShopcartSaleColorView.DataBean> list = new ArrayList<>();
            for (int i = 0; i < item.getRowAttributes().size(); i++) {
                SkuAttribute color = item.getRowAttributes().get(i);
                // At depth 2 the skus are keyed by colour with a null size.
                PurchaseSkuLineItem sku = item.getSkus().get(new Tuple2<SkuAttribute, SkuAttribute>(color, null));

                ShopcartSaleColorView.DataBean dataBean = new ShopcartSaleColorView.DataBean();
                dataBean.color = color.getName();

                // Colours without a sku are skipped, so the list can be shorter than the row
                // attributes.
                if (sku != null) {
                    dataBean.packet = sku.getUnitPacking() == null ? BigDecimalUtil.bigDecimalToString(sku.quantity(), quantityPrecision) + "x1" :
                            BigDecimalUtil.bigDecimalToString(sku.quantity(), quantityPrecision) + "x" +
                                    BigDecimalUtil.unitPackToStringByPrecision(sku.getUnitPacking());
                    // The calculator price from the presenter is used when one exists, and the
                    // sku's own price otherwise. The same choice is made for the discount.
                    dataBean.price = BigDecimalUtil.bigDecimalToString(
                            mPresenter == null ? sku.getPrice() : mPresenter.getTradingAttributeCalculator().getPrice(mPresenter.getState(), null, sku), pricePrecision);
                    BigDecimal discount = mPresenter == null ? sku.getDiscount() : mPresenter.getTradingAttributeCalculator().getDiscount(mPresenter.getState(), sku);

                    // compareTo ignores scale, so a discount of 1.00 also means no discount, as
                    // at depth 3.
                    boolean discountFlag = discount != null && discount.compareTo(BigDecimal.ONE) == 0;

                    // 没有包装时按 1 件计算
                    String totalTextString = ShopcartUtils.formatPriceWithFlag(sku.getPrice()
                            .multiply(sku.getUnitPacking() == null ? BigDecimal.ONE : sku.getUnitPacking().getNumber())
                            .multiply(sku.quantity()), totalPricePrecision);
                    // The total above multiplies the sku's own price by its packing number and its
                    // quantity. For example, price 10, packing 6 and quantity 2 give 120 before
                    // formatting.
                    CharSequence totalText = discountFlag ? totalTextString :
                            SpanUtils.setForeground(ShopcartUtils.getDiscountTitle(discount) + "\n" + totalTextString, ShopcartUtils.getDiscountTitle(discount), Color.parseColor("#fe3824"));
                    dataBean.totalPrice = totalText;
                    // Each colour entry carries its own sku image, unlike depth 3, which loads one
                    // image from the first cell.
                    dataBean.imageUrl = sku.getImageUrl();
                    list.add(dataBean);
                }
            }
            holder.colorView.setData(list);
        }
        // Runs for every depth, after the depth-specific layout.
        holder.remarkView.setData(item.getRemarkList());
    }
}
