/*
 * Supplies and renders the SKU rows of a purchase order being edited, with one table section per
 * product line item and one row per SKU child. The constructor sets up an edit presenter through a
 * shared holder. Each quantity, remark and price change made from a row goes through that
 * presenter, and the row is then redrawn with notifyItemChanged. Rows switch between a compact and
 * an expanded form based on the inherited expandSkuIds set, and only expanded rows fill and wire
 * the remark and price controls. Taps on several areas are throttled to one per 300 ms.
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
import com.solriro.zennelia.application.session.shoppingcart.purchase.EditPurchaseProductLineItem;
import com.solriro.zennelia.application.session.shoppingcart.purchase.PurchaseProductLineItem;
import com.solriro.zennelia.application.session.shoppingcart.purchase.PurchaseShoppingCartState;
import com.solriro.zennelia.application.session.shoppingcart.purchase.PurchaseSkuLineItem;
import com.solriro.zennelia.common.utils.SystemUtils;
import com.solriro.zennelia.domain.model.part3.order.OrderType;
import com.solriro.zennelia.domain.model.part3.order.purchase.PurchaseOrder;
import com.solriro.zennelia.module.shopcart.clothing.old.OldClothingPresenterHolder;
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

public class PurchaseEditProductDataSource extends BaseOrderEditGMTableViewDataSource<EditPurchaseProductLineItem> {
    /**
     * Edit presenter read from the holder in the constructor; all row edits and the displayed
     * price go through it.
     */
    IOldClothingShopcartPresenter mPresenter;

    public PurchaseEditProductDataSource(GMTableView tableView, PurchaseOrder order, List<EditPurchaseProductLineItem> list, Context context) {
        super(tableView, list, context);
        // The state is keyed by a fixed tag plus the order's staff id and warehouse id, so the
        // order must carry both.
        PurchaseShoppingCartState state = new PurchaseShoppingCartState("edit_purchase", order.getStaff().getId(), order.getWarehouse().getId());
        // The presenter is generated for the purchase type first and read back on the next line,
        // so these two calls must stay in this order.
        OldClothingPresenterHolder.generateEditByOrderType(OrderType.Purchase, state);
        mPresenter = OldClothingPresenterHolder.getEditPresenter();
    }

    @Override
    public GMTableViewCell cellForRowAtIndexPath(GMTableView gmTableView, int realPosition) {
        // Inflated without attaching to the parent, so the table view adds the cell itself.
        View view = inflater.inflate(R.layout.item_edit_sku_purchase,
                gmTableView, false);
        return new GMTableViewCell(view);
    }

    @Override
    public void renderForRowAtIndexPath(GMTableViewCell cell, GMIndexPath gmIndexPath, final int realPosition) {
        // A fresh holder is bound to the cell's view on every render.
        ViewHolder viewHolder = new ViewHolder(cell.itemView);
        // The section picks the product line item and the row picks its SKU child; for example,
        // section 1, row 2 is the third SKU of the second product.
        PurchaseProductLineItem item = (PurchaseProductLineItem) list.get(gmIndexPath.section).getProductLineItem();
        final PurchaseSkuLineItem skuItem = (PurchaseSkuLineItem)item.getChild(gmIndexPath.row);

        // True for the product's final SKU, which gets no bottom spacer when expanded.
        final boolean isLast = gmIndexPath.row == item.getChildrenCount() -1;
        final int section = gmIndexPath.section;


        viewHolder.itemImageView.setResizeOptions(48,48);
        dealWithImage(skuItem.getImageUrl(), viewHolder.itemImageView);
        setColorSize(viewHolder.tvSize, skuItem);
        viewHolder.tvNumber.setText(BigDecimalUtil.bigDecimalToString(skuItem.quantity(),quantityPrecision));
        viewHolder.tvPacket.setText("x" + BigDecimalUtil.unitPackToStringByPrecision(skuItem.getUnitPacking()));

        // Collapsed rows hide both spacers and the grid block that holds the remark and price.
        boolean isExpand = expandSkuIds.contains(skuItem.getSkuId());
        if (!isExpand){
            viewHolder.topSpace.setVisibility(View.GONE);
            viewHolder.bottomSpace.setVisibility(View.GONE);
            viewHolder.gridLayout.setVisibility(View.GONE);
            viewHolder.gridLine.setVisibility(View.GONE);
        }else{
            PurchaseSkuLineItem previousItem = gmIndexPath.row == 0 ? null : (PurchaseSkuLineItem)item.getChild(gmIndexPath.row -1);
            // The top spacer shows only when this expanded row follows a collapsed sibling. With
            // row 0 collapsed and row 1 expanded, row 1 gets it; if row 0 were expanded too, row
            // 0's bottom spacer already separates the two rows.
            boolean isFirstShowSpace = !(gmIndexPath.row == 0) && (previousItem != null && !expandSkuIds.contains(previousItem.getSkuId()));
            viewHolder.topSpace.setVisibility(isFirstShowSpace ? View.VISIBLE : View.GONE);
            viewHolder.bottomSpace.setVisibility(isLast ? View.GONE : View.VISIBLE);
            viewHolder.gridLayout.setVisibility(View.VISIBLE);
            viewHolder.gridLine.setVisibility(View.VISIBLE);
        }


        // throttleFirst passes the first tap and drops any others within 300 ms, so a double tap
        // cannot toggle the row twice.
        RxView.clicks(viewHolder.skuInfoLayout)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                dealExpandCollapse(skuItem.getSkuId(), realPosition);
            }
        });
        //set quantity&price
        viewHolder.btnSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The presenter updates the quantity first, and then the row at realPosition is
                // redrawn to show the new value.
                mPresenter.changeItemQuantityAction(new IShoppingCartAction.ChangeQuantityActionType.Decrease(),skuItem);
                notifyItemChanged(realPosition);
            }
        });
        viewHolder.btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.changeItemQuantityAction(new IShoppingCartAction.ChangeQuantityActionType.Increase(),skuItem);
                notifyItemChanged(realPosition);
            }
        });
        RxView.clicks(viewHolder.tvNumber).throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                // The dialog input uses the same quantity precision as the label and shows the
                // current quantity as its hint.
                final NumberView view = new NumberView(mContext);
                view.setPrecision(quantityPrecision.getPrecision());
                view.setInputType(NumberView.TYPE_DECIMAL_NUMBER);
                view.setHint(BigDecimalUtil.bigDecimalToString(skuItem.quantity(), quantityPrecision));
                AlertDialog dialog =new AlertDialog.Builder(mContext).setTitle("修改数量")
                        .setView(view)
                        .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The entered number replaces the quantity as a custom amount;
                                // Cancel leaves it unchanged.
                                mPresenter.changeItemQuantityAction(new IShoppingCartAction.ChangeQuantityActionType.Custom(view.getPrecisionNumber()),skuItem);
                                notifyItemChanged(realPosition);
                            }
                        })
                        .setNegativeButton(R.string.cancel, null).
                                show();
                // Called after show(), since the field belongs to the dialog that was just
                // displayed.
                SystemUtils.showKeyBoardWidthDelay(view.getEditText());
            }
        });
        // Remark and price views are hidden on collapsed rows, so their text and click handlers
        // are set only for expanded rows.
        if (!isExpand) {
            return;
        }
        // An empty or null remark shows a fixed placeholder instead of blank text.
        viewHolder.remarkContent.setText(TextUtils.isEmpty(skuItem.getRemark()) ? "无" : skuItem.getRemark());

        RxView.clicks(viewHolder.remarkLayout)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                final RemarkView remarkView = new RemarkView(mContext);
                remarkView.setHint("请输入备注");
                // The editor starts from the current remark; confirming passes the edited text to
                // the presenter and redraws the row.
                remarkView.setContent(skuItem.getRemark());
                AlertDialog dialog = new AlertDialog.Builder(mContext).setTitle("修改备注").setView(remarkView).setPositiveButton(R.string.confirm,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mPresenter.changeItemRemarkAction(remarkView.getContent(), skuItem);
                                notifyItemChanged(realPosition);
                            }
                        }).setNegativeButton(R.string.cancel, null).show();
                SystemUtils.showKeyBoardWidthDelay(remarkView.getEditText());
            }
        });


        // The price comes from the presenter's trading calculator, using its current state and
        // this SKU, and is formatted to the price precision.
        BigDecimal price = mPresenter.getTradingAttributeCalculator().getPrice(mPresenter.getState(),null,skuItem);
        viewHolder.price.setText(BigDecimalUtil.bigDecimalToString(price,pricePrecision));
        RxView.clicks(viewHolder.priceLayout).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(
                new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        PriceDialog priceDialog = new PriceDialog(mContext,mPresenter,skuItem);
                        // PriceDialog receives the presenter and the SKU; the row is redrawn
                        // whenever the dialog is dismissed.
                        priceDialog.setOnDisMissAction(new Consumer<Object>() {
                            @Override
                            public void accept(@NonNull Object o) throws Exception {
                            notifyItemChanged(realPosition);
                            }
                        });
                        priceDialog.show();
                    }
                }
        );
    }

    /**
     * Holds the row's views; ButterKnife fills every annotated field in the constructor through
     * the generated binding class.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.grid_line)
        View gridLine;
        @BindView(R.id.item_image)
        FrescoImageView itemImageView;
        @BindView(R.id.tv_size)
        TextView tvSize;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.tv_packet)
        TextView tvPacket;
        @BindView(R.id.top_space)
        View topSpace;
        @BindView(R.id.bottom_space)
        View bottomSpace;
        @BindView(R.id.sku_info_layout)
        RelativeLayout skuInfoLayout;
        @BindView(com.solriro.duokexiao.R.id.btn_sub)
        AlphaStateImageView btnSub;
        @BindView(com.solriro.duokexiao.R.id.btn_add)
        AlphaStateImageView btnAdd;

        @BindView(R.id.price)
        TextView price;

        @BindView(R.id.price_layout)
        RelativeLayout priceLayout;

        @BindView(R.id.grid_layout)
        LinearLayout gridLayout;

        @BindView(R.id.remark_content)
        TextView remarkContent;

        @BindView(R.id.remark_layout)
        RelativeLayout remarkLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
