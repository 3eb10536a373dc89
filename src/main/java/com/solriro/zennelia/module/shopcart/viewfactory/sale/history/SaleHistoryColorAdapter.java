/*
 * Binds one row per SaleRecordItem in the sale-history dialog's list. Each row is a divider, a
 * "show more" link, or a data row with size, time, price and count. The dialog passes its window
 * width through setWidth and the current color name through setColorName. Clicking a show-more
 * link opens SkuSaleHistoryActivity with the customer and product from the dialog's request Data,
 * the row's SKU, and a title built from the color name and the row's size.
 */
package com.solriro.zennelia.module.shopcart.viewfactory.sale.history;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solriro.zennelia.R;
import com.solriro.zennelia.common.utils.DensityUtil;
import com.solriro.zennelia.domain.model.part1.company.PrecisionAndStrategy;
import com.solriro.zennelia.domain.model.part2.sales.history.SaleRecordItem;
import com.solriro.zennelia.module.base.BaseHeadFooterAdapter;
import com.solriro.zennelia.utils.BigDecimalUtil;

import java.math.BigDecimal;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SaleHistoryColorAdapter extends BaseHeadFooterAdapter<SaleRecordItem, SaleHistoryColorAdapter.ViewHolder> {
    /**
     * Request parameters shared with the dialog; the show-more link reads customerId and
     * productName from it.
     */
    private SaleHistoryDialogFragment.Data data;
    /**
     * Zero means the width has not been set yet, and row widths are left to the layout.
     */
    private int width;
    /**
     * Null until setColorName is called; while null, the show-more title is only the size.
     */
    private String colorName;//多个颜色value的情况下，切换颜色的name名称

    public SaleHistoryColorAdapter(Context context, List<SaleRecordItem> data, SaleHistoryDialogFragment.Data requestData) {
        super(context, data);
        this.data = requestData;
    }

    /**
     * Rebinds every row because each bound container's width depends on this value.
     */
    public void setWidth(int width) {
        this.width = width;
        notifyDataSetChanged();
    }

    /**
     * No refresh is needed: the click listener reads the field when the link is clicked, not when
     * the row is bound.
     */
    public void setColorName(String colorName) {
        this.colorName = colorName;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_sale_history_with_color;
    }

    @NotNull
    @Override
    public ViewHolder getHolder(@NotNull View convertView) {
        return new ViewHolder(convertView);
    }


    @Override
    public void getItemView(@NotNull ViewHolder holder, final SaleRecordItem item, int position) {
        // Rows are 30dp (converted by DensityUtil.dip2px) narrower than the window width; if
        // dip2px returns 90, a 1080px window gives 990px rows.
        if (width != 0) {
            holder.container.setLayoutParams(new ViewGroup.LayoutParams(width - DensityUtil.dip2px(mContext,30),
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        holder.contentContainer.setVisibility(item.isShowMore() ? View.GONE : View.VISIBLE);
        holder.showMore.setVisibility(item.isShowMore() ? View.VISIBLE : View.GONE);
        holder.divider.setVisibility(item.isHasDivider() ? View.VISIBLE : View.GONE);
        // The divider flag wins over show-more: a row with both flags shows only the divider.
        if (item.isHasDivider()) {
            holder.contentContainer.setVisibility(View.GONE);
            holder.showMore.setVisibility(View.GONE);
        }

        holder.showMore.setOnClickListener(view -> {
            // The title is the size, or an empty string if there is none, prefixed with
            // "colorName/" when a color name is set; color "Red" and size "XL" give "Red/XL".
            String color = "";
            if (!TextUtils.isEmpty(item.getSize())) {
                color = item.getSize();
            }
            String title = color;
            if (colorName != null) {
                title = colorName + "/" + title;
            }
            SkuSaleHistoryActivity.getInstance(mContext, new SkuSaleHistoryActivity.Data(data.getCustomerId(),
                    item.getSkuId(), data.getProductName(),title));
        });

        // Texts are filled only for data rows; a reused holder bound as a link or divider keeps
        // stale text, but it sits in the hidden content container.
        if (!item.isShowMore() && !item.isHasDivider()) {
            holder.size.setText(item.getSize());
            holder.time.setText(item.getTime());
            holder.price.setText(BigDecimalUtil.bigDecimalToString(new BigDecimal(item.getPrice()), PrecisionAndStrategy.PRECISION_PRICE));
            holder.count.setText(BigDecimalUtil.bigDecimalToString(new BigDecimal(item.getCount()), PrecisionAndStrategy.PRECISION_QUANTITY));
        }
    }

    /**
     * Looks up the row's child views once per inflated row so that binding does not search for
     * them again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView size;
        TextView time;
        TextView count;
        TextView price;
        TextView showMore;
        LinearLayout container;
        LinearLayout contentContainer;
        View divider;

        public ViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.layout_container);
            contentContainer = itemView.findViewById(R.id.layout_content_container);
            size = itemView.findViewById(R.id.tv_size);
            time = itemView.findViewById(R.id.tv_time);
            price = itemView.findViewById(R.id.tv_price);
            count = itemView.findViewById(R.id.tv_count);
            showMore = itemView.findViewById(R.id.tv_show_more);
            divider = itemView.findViewById(R.id.divider);
        }
    }
}
