/*
 * Supplies the rows for the list of expenditure items in the cart screen. The base adapter builds
 * a ViewHolder through getHolder from the layout that getLayoutId names, then calls getItemView
 * for each row to fill in the name, the parent category and the price. A row click calls
 * onItemClick, which opens the item screen and passes the item's id under the ID extra.
 * ButterKnife binds the row views in the holder's constructor.
 */
package com.solriro.zennelia.module.shopcart.viewfactory.expenditure;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.R;
import com.solriro.zennelia.common.utils.StringUtils;
import com.solriro.zennelia.domain.model.part2.expenditure.ExpenditureItem;
import com.solriro.zennelia.module.base.MRecyclerBaseAdapter;
import com.solriro.zennelia.utils.BigDecimalUtil;
import com.solriro.zennelia.utils.PrecisionAndStrategyHelper;

import java.util.List;

public class ExpenditureItemAdapter extends MRecyclerBaseAdapter<ExpenditureItem, ExpenditureItemAdapter.ViewHolder> {


    /**
     * Intent extra key that carries the clicked item's id to ExpenditureItemActivity.
     */
    public static final String ID = "id";

    public ExpenditureItemAdapter(Context context, List<ExpenditureItem> list) {
        super(context, list);
    }

    @Override
    public ViewHolder getHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void getItemView(ViewHolder holder, ExpenditureItem item, int position) {

        holder.tvItemFeeName.setText(item.getName());

        // An item with a logo gets an accessory icon to the right of its name. Otherwise the
        // drawables are cleared on purpose, because a recycled holder may still show the icon from
        // an earlier row.
        if (!StringUtils.isEmpty(item.getLogo())) {

            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.ic_accessory);

            holder.tvItemFeeName.setCompoundDrawablePadding(15);
            holder.tvItemFeeName.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);

        } else {
            holder.tvItemFeeName.setCompoundDrawablePadding(15);
            holder.tvItemFeeName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

        // The parent is looked up by parentId every time a row is bound. If no parent is found,
        // the type column shows the fixed fallback label instead.
        ExpenditureItem parent = AppServiceManager.getExpenditureOrderService().getExpenditureParentItem(item.getParentId());

        holder.tvItemFeeType.setText(parent != null ? parent.getName() : "必选项");

        // Row prices use the app-wide price precision, not the total-price precision that the cart
        // header uses.
        holder.tvPrice.setText(BigDecimalUtil.bigDecimalToString(item.getPrice(), PrecisionAndStrategyHelper.getPricePrecision()));

    }

    @Override
    public void onItemClick(ViewHolder holder, ExpenditureItem expenditureItem, int position) {
        super.onItemClick(holder, expenditureItem, position);

        Intent intent = new Intent(mContext, ExpenditureItemActivity.class);

        intent.putExtra(ID, expenditureItem.getId());

        mContext.startActivity(intent);

    }

    @Override
    public int getLayoutId() {
        return R.layout.item_shopcart_expenditure;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_image)
        ImageView ivImage;
        @BindView(R.id.tv_item_fee_name)
        TextView tvItemFeeName;
        @BindView(R.id.tv_item_fee_type)
        TextView tvItemFeeType;
        @BindView(R.id.ll_item_fee)
        LinearLayout llItemFee;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.iv_arrow)
        ImageView ivArrow;

        public ViewHolder(View view) {
            super(view);
            // Fills the annotated fields from the row view, so a missing view id fails here when
            // the holder is created.
            ButterKnife.bind(this, view);
        }
    }

}
