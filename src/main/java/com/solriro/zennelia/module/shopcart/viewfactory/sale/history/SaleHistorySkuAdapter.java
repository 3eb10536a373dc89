/*
 * Binds one SaleHistoryItem per row, showing color and size, time, price and count, plus an
 * optional address line. The address line is hidden when the item has no address. Otherwise it
 * shows a fixed mask, or a label followed by the address once setShowAddress(true) has been
 * called.
 */
package com.solriro.zennelia.module.shopcart.viewfactory.sale.history;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.solriro.zennelia.R;
import com.solriro.zennelia.domain.model.part1.company.PrecisionAndStrategy;
import com.solriro.zennelia.domain.model.part2.sales.history.SaleHistoryItem;
import com.solriro.zennelia.module.base.BaseHeadFooterAdapter;
import com.solriro.zennelia.utils.BigDecimalUtil;

import java.math.BigDecimal;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SaleHistorySkuAdapter extends BaseHeadFooterAdapter<SaleHistoryItem, SaleHistorySkuAdapter.ViewHolder> {
    /**
     * False by default, so any non-empty address is shown masked.
     */
    private boolean isShowAddress;

    /**
     * Rebinds every row because the address text of each row depends on this flag.
     */
    public void setShowAddress(boolean showAddress) {
        isShowAddress = showAddress;
        notifyDataSetChanged();
    }

    public SaleHistorySkuAdapter(Context context, List<SaleHistoryItem> data) {
        super(context, data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_sale_history;
    }

    @NotNull
    @Override
    public ViewHolder getHolder(@NotNull View convertView) {
        return new ViewHolder(convertView);
    }


    @Override
    public void getItemView(@NotNull ViewHolder holder, final SaleHistoryItem item, int position) {
        holder.colorSize.setText(item.getColorSize());
        holder.time.setText(item.getTime());
        // Price and count are formatted with the company-wide precision constants for price and
        // quantity.
        holder.price.setText(BigDecimalUtil.bigDecimalToString(new BigDecimal(item.getPrice()), PrecisionAndStrategy.PRECISION_PRICE));
        holder.count.setText(BigDecimalUtil.bigDecimalToString(new BigDecimal(item.getCount()), PrecisionAndStrategy.PRECISION_QUANTITY));
        // An empty or null address hides the line; setting visibility in both branches keeps
        // reused holders correct.
        if (TextUtils.isEmpty(item.getAddress())) {
            holder.address.setVisibility(View.GONE);
        } else {
            holder.address.setVisibility(View.VISIBLE);
            String address = "**********";
            if (isShowAddress) {
                address = "地址：" + item.getAddress();
            }
            holder.address.setText(address);
        }
    }

    /**
     * Looks up the row's child views once per inflated row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView colorSize;
        TextView time;
        TextView count;
        TextView price;
        TextView showMore;
        TextView address;//地址

        public ViewHolder(View itemView) {
            super(itemView);
            colorSize = itemView.findViewById(R.id.tv_color_size);
            time = itemView.findViewById(R.id.tv_time);
            price = itemView.findViewById(R.id.tv_price);
            count = itemView.findViewById(R.id.tv_count);
            showMore = itemView.findViewById(R.id.tv_show_more);
            address = itemView.findViewById(R.id.tv_address);
        }
    }
}
