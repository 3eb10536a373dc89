/*
 * Binds one ShowTransferLineItem per row of the transfer order preview through the getLayoutId,
 * getHolder and getItemView hooks of BaseOrderPreviewAdapter. An item of depth 3 is drawn as a
 * two-axis grid. Column attributes run along the top of a number grid, and row attributes run down
 * a separate one-column grid beside it. Each cell shows the quantity of the SKU found under its
 * (row, column) attribute pair. An item of depth 2 is drawn as a list of row entries, each with
 * its packing and image. Outside detail mode, tapping a grid cell hands the item to changeProduct.
 */
package com.solriro.zennelia.module.shopcart.viewfactory.transfer;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solriro.zennelia.R;
import com.solriro.zennelia.application.session.shoppingcart.transfer.ShowTransferLineItem;
import com.solriro.zennelia.application.session.shoppingcart.transfer.TransferSkuLineItem;
import com.solriro.zennelia.common.tuple.Tuple2;
import com.solriro.zennelia.common.utils.DensityUtil;
import com.solriro.zennelia.domain.model.part1.product.sku.SkuAttribute;
import com.solriro.zennelia.module.shopcart.clothing.old.cart.BaseOrderPreviewAdapter;
import com.solriro.zennelia.module.shopcart.clothing.old.presenter.IOldClothingShopcartPresenter;
import com.solriro.zennelia.ui.widget.base.fresco.widget.FrescoImageView;
import com.solriro.zennelia.ui.widget.logic.shopcart.NumberGridView;
import com.solriro.zennelia.ui.widget.logic.shopcart.ShopcartRemarkView;
import com.solriro.zennelia.ui.widget.logic.shopcart.ShopcartTransferColorView;
import com.solriro.zennelia.utils.BigDecimalUtil;

import io.reactivex.disposables.CompositeDisposable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class TransferOrderPreviewAdapter extends BaseOrderPreviewAdapter<ShowTransferLineItem
        , TransferOrderPreviewAdapter.ViewHolder> {

    public TransferOrderPreviewAdapter(Context context, List<ShowTransferLineItem> data
            , IOldClothingShopcartPresenter presenter, CompositeDisposable disposables) {
        super(context, data, presenter, disposables);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_shopcart_colorgroup_transfer;
    }

    @Override
    public void getItemView(ViewHolder holder, final ShowTransferLineItem item, int position) {
        holder.itemRef.setText(item.getItemRef());
        if(isDetail){//详情模式下卡片没有圆角和海拔
            holder.cardView.setRadius(0);
            holder.cardView.setCardElevation(0);
        }
        if (item.depth() == 3) {
            holder.imageView.setVisibility(View.VISIBLE);
            holder.colorView.setVisibility(View.GONE);
            holder.gridLayout.setVisibility(View.VISIBLE);
            holder.itemHeadLayoutLine.setVisibility(View.VISIBLE);
            holder.packageRange.setVisibility(View.VISIBLE);
            // The packing text is the quantity at quantityPrecision, then "x", then the unit
            // packing. For example, quantity 3 with a packing rendered as "6" reads "3x6". With no
            // unit packing the text is just "x1" and the quantity is not shown.
            holder.packageRange.setText(item.getUnitPacking() == null ? "x1" :
              BigDecimalUtil.bigDecimalToString(item.getQuantity(), quantityPrecision) + "x" + BigDecimalUtil.unitPackToStringByPrecision(item.getUnitPacking()));

            // 区域只能展示笛卡尔积
            dataBeanList = new ArrayList<>();
            // Both inherited lists are replaced with new ones on every bind, so each bind starts
            // from empty lists.
            colorBeanList = new ArrayList<>();
            int size;
            int column;
            // Only the column attributes are checked for null. When they are present, size counts
            // the rows plus one header row, so 2 row attributes and 3 column attributes give size
            // 3 and column 3. When they are absent, both grids get size 0 and empty lists.
            if (item.getColumnAttributes() != null) {
                size = item.getRowAttributes().size() + 1;
                column = item.getColumnAttributes().size();

                // 空白部分图片
                NumberGridView.DataBean colorBean = new NumberGridView.DataBean();
                // The blank bean fills the corner cell of the one-column grid, level with the size
                // header row. This puts row label i at grid row i+1, in line with its quantities.
                colorBeanList.add(colorBean);
                // 表头部分尺码
                for (int j = 0; j < item.getColumnAttributes().size(); j++) {
                    SkuAttribute skuAttribute = item.getColumnAttributes().get(j);
                    NumberGridView.DataBean dataBean = new NumberGridView.DataBean();
                    // Header cells use row 0. The number grid has no label column, so both header
                    // and data cells number their columns from 0.
                    dataBean.row = 0;
                    dataBean.column = j;
                    dataBean.text = skuAttribute.getName();
                    dataBean.textSize = headTextSize;
                    dataBean.textColor = DEF_HEAD_COLOR;
                    dataBeanList.add(dataBean);
                }
                for (int i = 0; i < item.getRowAttributes().size(); i++) {
                    SkuAttribute rowAttribute = item.getRowAttributes().get(i);
                    NumberGridView.DataBean colorData = new NumberGridView.DataBean();
                    colorData.row = i + 1;
                    colorData.column = 0;
                    colorData.text = rowAttribute.getName();
                    colorData.textSize = headTextSize;
                    colorData.textColor = DEF_HEAD_COLOR;
                    colorBeanList.add(colorData);
                    for (int j = 0; j < item.getColumnAttributes().size(); j++) {
                        SkuAttribute columnAttribute = item.getColumnAttributes().get(j);
                        // A missing SKU for a pair still produces a cell, which shows zero in
                        // black.
                        TransferSkuLineItem lineItem = item.getSkus().get(new Tuple2<>(rowAttribute, columnAttribute));
                        // This runs only for the first row, so the image shown belongs to the first
                        // row's first-column SKU, or "" if that SKU is missing.
                        if(i==0&&j==0){//加载第一列sku图片
                            holder.imageView.setResizeOptions(38,38);
                            dealWithImage(lineItem == null ? "" : lineItem.getImageUrl(),holder.imageView);
                        }
                        NumberGridView.DataBean dataBean = new NumberGridView.DataBean();
                        dataBean.row = i + 1;
                        dataBean.column = j;
                        dataBean.text = BigDecimalUtil.bigDecimalToString(lineItem == null ? BigDecimal.ZERO : lineItem.quantity(), quantityPrecision);
                        dataBean.textSize = headTextSize;
                        if (mPresenter != null && lineItem != null) {
                            // With a presenter, a cell takes the highlight color when
                            // getAfterStock for this line item is below zero, for example -3. A
                            // result of zero or more stays black. Without a presenter the cell is
                            // always black.
                            BigDecimal afterStock = mPresenter.getStockAttributeCalculator().getAfterStock(mPresenter.getState(),null,lineItem);
                            int color = Color.BLACK;
                            if (lineItem != null && afterStock.compareTo(BigDecimal.ZERO) < 0) {
                                color = Color.parseColor("#ff042a");
                            }
                            dataBean.textColor = color;
                        } else {
                            dataBean.textColor = Color.BLACK;
                        }
                        dataBeanList.add(dataBean);
                    }
                }
            } else {
                size = 0;
                column = 0;
            }
            // Both grids use 40dp rows so that each label stays level with its quantity row. The
            // label column is also capped at 40dp wide.
            holder.numberGridView.setItemHeight(DensityUtil.dip2px(mContext, 40));
            holder.numberGridView.setData(dataBeanList, size, column);
            holder.colorGridView.setItemHeight(DensityUtil.dip2px(mContext, 40));
            holder.colorGridView.setMaxItemWidth(DensityUtil.dip2px(mContext, 40));
            // The label grid gets the same row count as the number grid but only one column.
            holder.colorGridView.setData(colorBeanList, size, 1);
        } else if (item.depth() == 2) {
            holder.imageView.setVisibility(View.GONE);
            holder.colorView.setVisibility(View.VISIBLE);
            holder.gridLayout.setVisibility(View.GONE);
            holder.itemHeadLayoutLine.setVisibility(View.GONE);
            holder.packageRange.setVisibility(View.GONE);
            List<ShopcartTransferColorView.DataBean> dataBeans = new ArrayList<>();
            for (int i = 0; i < item.getRowAttributes().size(); i++) {
                SkuAttribute rowAttribute = item.getRowAttributes().get(i);
                // Depth-2 items have a single attribute axis, so each SKU is looked up with a null
                // column attribute.
                TransferSkuLineItem lineItem = item.getSkus().get(new Tuple2<>(rowAttribute, null));
                ShopcartTransferColorView.DataBean dataBean = new ShopcartTransferColorView.DataBean();
                dataBean.color = rowAttribute == null ? "" : rowAttribute.getName();
                // Rows with no SKU are skipped, so the color view can show fewer entries than
                // there are row attributes.
                if (lineItem == null) {
                    continue;
                }
                // This uses the same packing format as the item header, but with this SKU's own
                // quantity and unit packing.
                dataBean.packet = lineItem.getUnitPacking() == null ? "x1" : BigDecimalUtil.bigDecimalToString(lineItem.quantity(),quantityPrecision)  + "x" +
                        BigDecimalUtil.unitPackToStringByPrecision(lineItem.getUnitPacking());
                dataBean.imageUrl = lineItem.getImageUrl();
                dataBeans.add(dataBean);
            }
            holder.colorView.setData(dataBeans);
        }
        // Remarks are set for every depth, and before the detail-mode return.
        holder.remarkView.setData(item.getRemarkList());
        // In detail mode no click listener is attached, and earlier in this method the card loses
        // its corner radius and elevation.
        if (isDetail) return;
        // A tap anywhere in the grid, whatever its row and column, opens the whole item through
        // changeProduct.
        holder.numberGridView.setOnItemClickListener(new NumberGridView.OnItemClickListener() {
            @Override
            public void onItemClick(int row, int column) {
                changeProduct(item);
            }
        });
    }

    @Override
    public ViewHolder getHolder(View view) {
        return new ViewHolder(view);
    }


    /**
     * Views of one preview card, filled in by the generated ViewBinding when the constructor calls
     * ButterKnife.bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.product_item_ref)
        TextView itemRef;
        @BindView(R.id.item_head_layout_bottomLine)
        View itemHeadLayoutLine;
        @BindView(R.id.packet_range)
        TextView packageRange;
        @BindView(R.id.image)
        FrescoImageView imageView;
        @BindView(R.id.colorGridView)
        NumberGridView colorGridView;
        @BindView(R.id.numberGridView)
        NumberGridView numberGridView;
        @BindView(R.id.grid_layout)
        LinearLayout gridLayout;
        @BindView(R.id.color_view)
        ShopcartTransferColorView colorView;
        @BindView(R.id.remark_view)
        ShopcartRemarkView remarkView;
        @BindView(R.id.cardView)
        CardView cardView;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
