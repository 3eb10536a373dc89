/*
 * Shows and edits the SKU rows of a sale order under edit, in a sectioned table where each section
 * is one product line and each row one of its SKUs. The constructor builds a sale shopping cart
 * state from the order's staff, customer, shop and warehouse ids, has OldClothingPresenterHolder
 * generate a sale edit presenter for it, and keeps that presenter. Rendering binds a new
 * ViewHolder, fills the always visible SKU summary, and fills price, discount and remark only for
 * SKUs whose ids are in expandSkuIds. Quantity, remark, price and discount edits all go through
 * the presenter, and after each one the row is redrawn with notifyItemChanged so it shows the
 * updated values.
 */
package com.solriro.zennelia.module.order.edit.datasource;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solriro.zennelia.R;
import com.solriro.zennelia.application.session.shoppingcart.base.action.IShoppingCartAction;
import com.solriro.zennelia.application.session.shoppingcart.sale.EditSaleProductLineItem;
import com.solriro.zennelia.application.session.shoppingcart.sale.SaleProductLineItem;
import com.solriro.zennelia.application.session.shoppingcart.sale.SaleShoppingCartState;
import com.solriro.zennelia.application.session.shoppingcart.sale.SaleSkuLineItem;
import com.solriro.zennelia.common.utils.SystemUtils;
import com.solriro.zennelia.domain.model.part3.order.OrderType;
import com.solriro.zennelia.domain.model.part3.order.sale.SaleOrder;
import com.solriro.zennelia.module.shopcart.base.ShopcartUtils;
import com.solriro.zennelia.module.shopcart.clothing.old.OldClothingPresenterHolder;
import com.solriro.zennelia.module.shopcart.clothing.old.choose.DiscountDialog;
import com.solriro.zennelia.module.shopcart.clothing.old.choose.PriceDialog;
import com.solriro.zennelia.module.shopcart.clothing.old.presenter.IOldClothingShopcartPresenter;
import com.solriro.zennelia.ui.widget.base.AlphaStateImageView;
import com.solriro.zennelia.ui.widget.base.fresco.widget.FrescoImageView;
import com.solriro.zennelia.ui.widget.base.tableview.GMIndexPath;
import com.solriro.zennelia.ui.widget.base.tableview.GMTableView;
import com.solriro.zennelia.ui.widget.base.tableview.GMTableViewCell;
import com.solriro.zennelia.ui.widget.logic.NumberView;
import com.solriro.zennelia.ui.widget.logic.RemarkView;
import com.solriro.zennelia.utils.BigDecimalUtil;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SaleEditProductDataSource extends BaseOrderEditGMTableViewDataSource<EditSaleProductLineItem> {

    /**
     * Edit presenter shared by every row and handed to the price and discount dialogs; set once in
     * the constructor and read for all later edits and calculations.
     */
    IOldClothingShopcartPresenter mPresenter;

    public SaleEditProductDataSource(GMTableView gmTableView, SaleOrder order, List<EditSaleProductLineItem> dataList, Context context) {
        super(gmTableView, dataList, context);
        // Each of the order's staff, customer, shop and warehouse must be non-null here, since
        // their ids are read directly into the cart state.
        SaleShoppingCartState saleShoppingCartState = new SaleShoppingCartState("sale_edit",
                order.getStaff().getId(),
                order.getCustomer().getId(),
                order.getShop().getId(),
                order.getWarehouse().getId());
        // The presenter is generated for sale orders with this state first, and only then fetched
        // from the same holder, so the two calls must stay in this order.
        OldClothingPresenterHolder.generateEditByOrderType(OrderType.Sale, saleShoppingCartState);
        mPresenter = OldClothingPresenterHolder.<SaleShoppingCartState>getEditPresenter();
    }

    @Override
    public GMTableViewCell cellForRowAtIndexPath(GMTableView tableView, int dataIndex) {
        // Inflating against tableView with attachToRoot false gives the row the parent's layout
        // params while leaving the attaching to the table view.
        View view = inflater.inflate(R.layout.item_edit_sku_sale, tableView, false);
        return new GMTableViewCell(view);
    }

    @Override
    public void renderForRowAtIndexPath(GMTableViewCell cell, GMIndexPath indexPath, int realPosition) {
        // A fresh holder is created on every render, so ButterKnife looks all views up again each
        // time rather than reusing an earlier binding.
        final ViewHolder holder = new ViewHolder(cell.itemView);
        // section picks the product line from list and row picks the SKU inside it; both casts
        // expect the sale variants of the line items.
        final SaleProductLineItem productLineItem = (SaleProductLineItem) list.get(indexPath.section).getProductLineItem();
        final SaleSkuLineItem item = (SaleSkuLineItem) productLineItem.getChild(indexPath.row);
        // Example: for a product with 3 SKUs, only row 2 is the tail, so only that row drops its
        // bottom space when expanded.
        boolean isTail = indexPath.row == productLineItem.getChildrenCount() - 1;
        final int section = indexPath.section;
        final int row = indexPath.row;
        // Image is decoded at 48 by 48 before loading, keeping the bitmap small for the row
        // thumbnail.
        holder.itemImageView.setResizeOptions(48, 48);
        dealWithImage(item.getImageUrl(), holder.itemImageView);
        setColorSize(holder.tvSize, item);
        holder.tvNumber.setText(BigDecimalUtil.bigDecimalToString(item.quantity(), quantityPrecision));
        holder.tvPacket.setText("x" + BigDecimalUtil.unitPackToStringByPrecision(item.getUnitPacking()));
        // Expanded SKUs show their detail grid, remark and divider; top space appears only when
        // the row above is collapsed. Example: row 0 collapsed and row 1 expanded gives row 1 a
        // top space, while an expanded row 0 never has one.
        if (expandSkuIds.contains(item.getSkuId())) {
            SaleSkuLineItem lastItem = indexPath.row == 0 ? null : (SaleSkuLineItem) productLineItem.getChild(indexPath.row - 1);
            boolean lastCollapsed = indexPath.row != 0 &&
                    lastItem != null &&
                    !expandSkuIds.contains(lastItem.getSkuId());
            holder.topSpace.setVisibility(lastCollapsed ? View.VISIBLE : View.GONE);
            holder.bottomSpace.setVisibility(isTail ? View.GONE : View.VISIBLE);
            holder.gridLayout.setVisibility(View.VISIBLE);
            holder.remarkLayout.setVisibility(View.VISIBLE);
            holder.gridLine.setVisibility(View.VISIBLE);
        } else {
            holder.topSpace.setVisibility(View.GONE);
            holder.bottomSpace.setVisibility(View.GONE);
            holder.gridLayout.setVisibility(View.GONE);
            holder.remarkLayout.setVisibility(View.GONE);
            holder.gridLine.setVisibility(View.GONE);
        }

        // throttleFirst passes the first click and drops any further clicks in the next 300 ms, so
        // a quick double tap toggles expansion once.
        RxView.clicks(holder.skuInfoLayout)
                .throttleFirst(300L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        // realPosition is the flat adapter position, so expansion and redraw
                        // target this exact row rather than its section and row pair.
                        dealExpandCollapse(item.getSkuId(), realPosition);
                    }
                });

        holder.btnSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The presenter applies the decrement to the item itself; the redraw then reads
                // the new quantity back from item into tvNumber.
                mPresenter.changeItemQuantityAction(new IShoppingCartAction.ChangeQuantityActionType.Decrease(), item);
                notifyItemChanged(realPosition);
            }
        });
        holder.btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.changeItemQuantityAction(new IShoppingCartAction.ChangeQuantityActionType.Increase(), item);
                notifyItemChanged(realPosition);
            }
        });

        RxView.clicks(holder.tvNumber)
                .throttleFirst(300L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        // The input view takes the quantity precision and shows the current
                        // quantity only as a hint, so the field starts empty; confirm sends the
                        // typed number as a Custom quantity, cancel changes nothing.
                        final NumberView numberView = new NumberView(mContext);
                        numberView.setPrecision(quantityPrecision.getPrecision());
                        numberView.setInputType(NumberView.TYPE_DECIMAL_NUMBER);
                        numberView.setHint(BigDecimalUtil.bigDecimalToString(item.quantity(), quantityPrecision));
                        new AlertDialog.Builder(mContext)
                                .setTitle("修改数量")
                                .setView(numberView)
                                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        mPresenter.changeItemQuantityAction(new IShoppingCartAction.ChangeQuantityActionType.Custom(numberView.getPrecisionNumber()), item);
                                        notifyItemChanged(realPosition);
                                    }
                                })
                                .setNegativeButton(R.string.cancel, null)
                                .show();
                        // The keyboard is requested after show so the edit text already belongs to
                        // a visible window when focus and input are asked for.
                        SystemUtils.showKeyBoardWidthDelay(numberView.getEditText());
                    }
                });

        // Collapsed rows end here: their remark, price and discount views stay hidden, so they get
        // no text or click handlers.
        if (!expandSkuIds.contains(item.getSkuId())) {
            return;
        }

        // An empty or null remark shows a placeholder text instead of a blank field.
        holder.remarkContent.setText(TextUtils.isEmpty(item.getRemark()) ? "无" : item.getRemark());
        RxView.clicks(holder.remarkLayout)
                .throttleFirst(300L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        final RemarkView remarkView = new RemarkView(mContext);
                        remarkView.setHint("请输入备注");
                        // Unlike the quantity dialog, the remark field starts filled with the
                        // current remark so it can be edited in place.
                        remarkView.setContent(item.getRemark());
                        new AlertDialog.Builder(mContext)
                                .setTitle("修改备注")
                                .setView(remarkView)
                                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        mPresenter.changeItemRemarkAction(remarkView.getContent(), item);
                                        notifyItemChanged(realPosition);
                                    }
                                })
                                .setNegativeButton(R.string.cancel, null)
                                .show();
                        SystemUtils.showKeyBoardWidthDelay(remarkView.getEditText());
                    }
                });

        // Price is computed on each render from the presenter's current state, with null as the
        // second argument, and formatted to pricePrecision.
        BigDecimal price = mPresenter.getTradingAttributeCalculator().getPrice(mPresenter.getState(), null, item);
        holder.price.setText(BigDecimalUtil.bigDecimalToString(price, pricePrecision));
        RxView.clicks(holder.priceLayout)
                .throttleFirst(300L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        // PriceDialog gets the presenter and item and makes the change itself;
                        // this row only redraws once the dialog is dismissed.
                        PriceDialog priceDialog = new PriceDialog(mContext, mPresenter, item);
                        priceDialog.setOnDisMissAction(new Consumer<Object>() {
                            @Override
                            public void accept(@NonNull Object o) throws Exception {
                                notifyItemChanged(realPosition);
                            }
                        });
                        priceDialog.show();
                    }
                });

        // Discount is taken from the same calculator and state, and ShopcartUtils turns the value
        // into the text shown.
        BigDecimal discount = mPresenter.getTradingAttributeCalculator().getDiscount(mPresenter.getState(), item);
        holder.discount.setText(ShopcartUtils.getDiscountTitle(discount));
        RxView.clicks(holder.discountLayout)
                .throttleFirst(300L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        DiscountDialog discountDialog = new DiscountDialog(mContext, mPresenter, item);
                        discountDialog.setOnDisMissAction(new Consumer<Object>() {
                            @Override
                            public void accept(@NonNull Object o) throws Exception {
                                notifyItemChanged(realPosition);
                            }
                        });
                        discountDialog.show();
                    }
                });

    }

    /**
     * Holds one row's views; every field is filled by ButterKnife in the constructor from the ids
     * in its annotation.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.top_space)
        View topSpace;
        @BindView(R.id.item_image)
        FrescoImageView itemImageView;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.tv_packet)
        TextView tvPacket;
        @BindView(R.id.tv_size)
        TextView tvSize;
        @BindView(R.id.sku_info_layout)
        RelativeLayout skuInfoLayout;
        /**
         * This id and the one for btnAdd come from com.solriro.duokexiao.R, not from
         * com.solriro.zennelia.R.
         */
        @BindView(com.solriro.duokexiao.R.id.btn_sub)
        AlphaStateImageView btnSub;
        @BindView(com.solriro.duokexiao.R.id.btn_add)
        AlphaStateImageView btnAdd;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.price_layout)
        RelativeLayout priceLayout;
        @BindView(R.id.discount)
        TextView discount;
        @BindView(R.id.discount_layout)
        RelativeLayout discountLayout;
        @BindView(R.id.grid_layout)
        LinearLayout gridLayout;
        @BindView(R.id.grid_line)
        View gridLine;
        @BindView(R.id.remark_content)
        TextView remarkContent;
        @BindView(R.id.remark_layout)
        RelativeLayout remarkLayout;
        @BindView(R.id.bottom_space)
        View bottomSpace;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding happens on construction, so a row layout lacking any annotated id fails as
            // soon as the holder is created.
            ButterKnife.bind(this, itemView);
        }
    }

}
