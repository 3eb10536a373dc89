/*
 * RecyclerView adapter over a list of statement rows. Each row shows the order number with a
 * leading #, the total price at payment precision and a reformatted creation time. Tapping a row
 * opens the sale, purchase or statement detail screen that matches its order type, with the id
 * passed as ORDER_ID. The list is stored by reference, not copied, so the caller's changes to it
 * are what the adapter reads.
 */
package com.solriro.zennelia.module.order.checkout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solriro.zennelia.R;
import com.solriro.zennelia.common.utils.DateUtils;
import com.solriro.zennelia.domain.model.part1.company.PrecisionAndStrategy;
import com.solriro.zennelia.module.order.detail.purchase.PurchaseOrderDetailActivity;
import com.solriro.zennelia.module.order.detail.sale.SaleOrderDetailActivity;
import com.solriro.zennelia.module.order.detail.statement.StatementsOrderDetailActivity;
import com.solriro.zennelia.rxBus.RxUtils;
import com.solriro.zennelia.utils.BigDecimalUtil;

import io.reactivex.functions.Consumer;

import java.util.List;

public class StatementOrderAdapter extends RecyclerView.Adapter {
    private List<StatementItem> list;
    private Context context;

    public StatementOrderAdapter(Context context, List<StatementItem> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so its layout params apply.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_check_out_detail_done, parent, false);
        return new ContentViewHolder(itemView);
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StatementItem statementItem = list.get(position);
        // The cast holds because onCreateViewHolder builds a ContentViewHolder for every viewType.
        ContentViewHolder contentViewHolder = (ContentViewHolder) holder;
        contentViewHolder.itemOrderNumber.setText("#" + statementItem.getOrderNumber());
        contentViewHolder.itemTotalPrice.setText(BigDecimalUtil.bigDecimalToString(statementItem.getTotalPrice(), PrecisionAndStrategy.PRECISION_PAYMENT_PRICE));
        // cTime is parsed with yyyy-MM-dd HH:mm:ss, and the parsed value is then formatted by
        // DateUtils.customerFormatDate for display.
        contentViewHolder.itemTime.setText(DateUtils.customerFormatDate(DateUtils.formatStringByFormat(statementItem.getcTime(), "yyyy-MM-dd HH:mm:ss")));
        // The handler captures this position's item, so a tap opens the order that was bound here.
        RxUtils.clicks(contentViewHolder.itemView).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                jumpRelevantOrder(statementItem);
            }
        });
    }

    private void jumpRelevantOrder(StatementItem item) {
        // Any order type other than these three opens nothing; the same ORDER_ID key is used for
        // all three screens.
        switch (item.getOrderType()) {
            case Sale:
                Intent saleIntent = new Intent(context, SaleOrderDetailActivity.class);
                saleIntent.putExtra("ORDER_ID", item.getId());
                context.startActivity(saleIntent);
                break;
            case Purchase:
                Intent purchaseIntent = new Intent(context, PurchaseOrderDetailActivity.class);
                purchaseIntent.putExtra("ORDER_ID", item.getId());
                context.startActivity(purchaseIntent);
                break;
            case Statement:
                Intent statementIntent = new Intent(context, StatementsOrderDetailActivity.class);
                statementIntent.putExtra("ORDER_ID", item.getId());
                context.startActivity(statementIntent);
                break;
        }
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before any data arrives.
        return list == null ? 0 : list.size();
    }

    /**
     * Its three text fields are filled by ButterKnife.bind in the constructor, from the row's ids.
     */
    static class ContentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_order_number)
        TextView itemOrderNumber;
        @BindView(R.id.item_total_price)
        TextView itemTotalPrice;
        @BindView(R.id.item_time)
        TextView itemTime;

        public ContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
