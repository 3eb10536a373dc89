/*
 * Binds one transfer line item to each row of a shopping-cart list and turns taps in the row into
 * presenter actions. Each row shows the item's attribute name, quantity, packing and a stock
 * figure, and the quantity and stock text turn red once the presenter's calculator reports
 * negative stock. Rows whose key is in the inherited expandSkuIds map show their remark area. The
 * spacing above and below an expanded row depends on whether its neighbours are expanded too.
 * Quantity changes go to the presenter, and then notifyItemChanged rebinds the row so the new
 * quantity and stock are drawn.
 */
package com.solriro.zennelia.module.shopcart.viewfactory.transfer;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.R;
import com.solriro.zennelia.application.session.shoppingcart.base.action.IShoppingCartAction;
import com.solriro.zennelia.application.session.shoppingcart.base.calculator.StockAttributeCalculator;
import com.solriro.zennelia.application.session.shoppingcart.base.state.IShoppingCartState;
import com.solriro.zennelia.application.session.shoppingcart.transfer.TransferSkuLineItem;
import com.solriro.zennelia.common.utils.SystemUtils;
import com.solriro.zennelia.common.utils.ToastUtils;
import com.solriro.zennelia.module.shopcart.base.ShopcartUtils;
import com.solriro.zennelia.module.shopcart.clothing.old.choose.BaseSkuAdapter;
import com.solriro.zennelia.module.shopcart.clothing.old.presenter.IOldClothingShopcartPresenter;
import com.solriro.zennelia.ui.widget.base.AlphaStateImageView;
import com.solriro.zennelia.ui.widget.logic.NumberView;
import com.solriro.zennelia.utils.BigDecimalUtil;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class TransferSkuAdapter extends BaseSkuAdapter<TransferSkuLineItem, TransferSkuAdapter.ViewHolder> {

    public TransferSkuAdapter(Context context, List<TransferSkuLineItem> dataList, IOldClothingShopcartPresenter presenter) {
        super(context, dataList, presenter);
    }

    /**
     * A non-empty remark counts as a change. This result is passed to dealExpandCollapse when the
     * info area is tapped.
     */
    @Override
    protected boolean hasItemChanged(TransferSkuLineItem item) {
        return !TextUtils.isEmpty(item.getRemark());
    }

    @Override
    public void getItemView(final ViewHolder holder, final TransferSkuLineItem item, final int position) {
        holder.tvSize.setText(item.getCurrentAttribute() == null ? "" : item.getCurrentAttribute().getName());
        StockAttributeCalculator stockAttributeCalculator = mPresenter.getStockAttributeCalculator();
        IShoppingCartState state = mPresenter.getState();
        // Stock figure from the presenter's calculator for the current cart state and this item.
        // The same value sets both the colour and the number shown in brackets.
        BigDecimal stock = stockAttributeCalculator.getAfterStock(state,null, item);
        // Zero stock still shows in black. Only a negative value turns the quantity and stock text
        // red.
        final int to = stock.compareTo(BigDecimal.ZERO) >= 0 ? Color.BLACK : Color.RED;

        holder.tvNumber.setText(BigDecimalUtil.bigDecimalToString(item.quantity(), quantityPrecision));
        holder.tvNumber.setTextColor(to);
        // Stock is divided by the unit number of the item's packing before display. For example, a
        // stock of 24 with a unit number of 12 gives 2, shown in brackets at the stock precision.
        // DECIMAL64 rounds quotients that never terminate, such as 10/3, so the division does not
        // throw.
        holder.tvStock.setText(String.format("(%s)", BigDecimalUtil.bigDecimalToString(stock.divide(ShopcartUtils.getUnitNumber(item.getUnitPacking()), MathContext.DECIMAL64), stockPrecision)));
        holder.tvStock.setTextColor(to);
        holder.tvPacket.setText(String.format("x" + BigDecimalUtil.unitPackToStringByPrecision(item.getUnitPacking())));

        String itemKey = makeItemKey(item.getSkuId());

        /**
         * 不展开：底部空白、备注隐藏，仅第一个显示顶部空白
         */
        boolean isExpand = expandSkuIds.containsKey(itemKey);
        // Collapsed row: only the very first row keeps the top spacer, and the bottom spacer and
        // remark stay hidden.
        if (!isExpand) {
            holder.topSpace.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            holder.bottomSpace.setVisibility(View.GONE);
            holder.remarkLayout.setVisibility(View.GONE);
        } else {
            TransferSkuLineItem preLineItem =  position == 0 ? null : getDataList().get(position - 1);
            // The neighbour is null at either end of the list, and the spacer checks below treat a
            // null neighbour as not expanded.
            TransferSkuLineItem nextLineItem = position + 1 < getDataList().size() ? getDataList().get(position + 1) : null;

            /**
             * 顶部空白逻辑
             * 当前为第一个，或者上一个没有展开则显示
             */
            boolean showTopSpace = position == 0 || (preLineItem != null && !expandSkuIds.containsKey(makeItemKey(preLineItem.getSkuId())));
            holder.topSpace.setVisibility(showTopSpace ? View.VISIBLE : View.GONE);

            // The bottom spacer shows only when the next row is also expanded. Example: rows 0, 1
            // and 2, with 1 and 2 expanded. Row 1 shows both spacers, since row 0 is collapsed and
            // row 2 is expanded. Row 2 shows neither, since row 1 is expanded and no row follows.
            boolean isBottom = nextLineItem != null && expandSkuIds.containsKey(makeItemKey(nextLineItem.getSkuId()));
            holder.bottomSpace.setVisibility(isBottom ? View.VISIBLE : View.GONE);
            holder.remarkLayout.setVisibility(View.VISIBLE);
        }

        //item点击
        RxView.clicks(holder.skuInfoLayout)
                .throttleFirst(300L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        // Taps arriving within 300 ms of the last accepted tap are dropped. The
                        // item and position used are the ones captured when this row was bound.
                        dealExpandCollapse(item.getSkuId(), position, hasItemChanged(item));
                    }
                });

        //减
        holder.btnSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //当前总数量是不是大于0，大于零才让减
                if (BigDecimalUtil.moreThan(item.quantity(), BigDecimal.ZERO)) {
                    // Reached only when the current quantity is above zero; zero or less shows a
                    // toast instead. After the presenter applies the decrease, notifyItemChanged
                    // rebinds this row so the quantity, stock and colour are redrawn.
                    mPresenter.changeItemQuantityAction(new IShoppingCartAction.ChangeQuantityActionType.Decrease(), item);
                    notifyItemChanged(position);
                } else {
                    ToastUtils.showShort(mContext, "数量不能为负数");
                }
            }
        });

        //加
        dealWidthPlusNumber(holder.btnAdd, item, position);

        //编辑数量
        RxView.clicks(holder.numStockLayout)
                .throttleFirst(300L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        // Tapping the number/stock area opens a dialog with a number input. The
                        // input is limited to the company's quantity precision and hinted with the
                        // current quantity.
                        final NumberView numberView = new NumberView(mContext);
                        numberView.setPrecision(AppServiceManager.getCompanyConfigInfo().getQuantityPrecision().getPrecision());
                        numberView.setInputType(5);
                        numberView.setHint(BigDecimalUtil.bigDecimalToString(item.quantity(), quantityPrecision));
                        new AlertDialog.Builder(mContext)
                                .setTitle("修改数量")
                                .setView(numberView)
                                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Zero is accepted and applied as a custom quantity. Only
                                        // a negative entry is refused, with a toast.
                                        if (numberView.getPrecisionNumber().compareTo(BigDecimal.ZERO) >= 0) {
                                            mPresenter.changeItemQuantityAction(new IShoppingCartAction.ChangeQuantityActionType.Custom(numberView.getPrecisionNumber()), item);
                                            notifyItemChanged(position);
                                        } else {
                                            ToastUtils.showShort(mContext, "数量不能为负数");
                                        }
                                    }
                                })
                                .setNegativeButton(R.string.cancel, null)
                                .show();
                        // Runs right after show(), asking for the keyboard on the dialog's input
                        // after a delay.
                        SystemUtils.showKeyBoardWidthDelay(numberView.getEditText());
                    }
                });

        //备注
        dealWithRemark(holder.remarkContent, holder.remarkLayout, item, item.getRemark(), position);
    }

    @Override
    public ViewHolder getHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_shopcart_sku_transfer;
    }

    /**
     * btnSub and btnAdd use ids from the com.solriro.duokexiao R class; all other fields use
     * com.solriro.zennelia.R.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.top_space)
        View topSpace;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.tv_packet)
        TextView tvPacket;
        @BindView(R.id.tv_size)
        TextView tvSize;
        @BindView(R.id.tv_stock)
        TextView tvStock;
        @BindView(R.id.ll_num_stock)
        LinearLayout numStockLayout;
        @BindView(R.id.sku_info_layout)
        RelativeLayout skuInfoLayout;
        @BindView(com.solriro.duokexiao.R.id.btn_sub)
        AlphaStateImageView btnSub;
        @BindView(com.solriro.duokexiao.R.id.btn_add)
        AlphaStateImageView btnAdd;
        @BindView(R.id.remark_content)
        TextView remarkContent;
        @BindView(R.id.remark_layout)
        RelativeLayout remarkLayout;
        @BindView(R.id.bottom_space)
        View bottomSpace;
        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields through TransferSkuAdapter$ViewHolder_ViewBinding, so
            // every field is set once the constructor returns.
            ButterKnife.bind(this, itemView);
        }
    }
}
