/*
 * Supplies and fills the rows of a grouped table for editing the SKUs of a transfer order, with
 * one section per product line item and one row per SKU under it. The constructor sets up a shared
 * edit presenter for a transfer cart built from the order's staff and warehouses.
 * cellForRowAtIndexPath inflates a blank row, and renderForRowAtIndexPath binds one SKU into it.
 * Row taps toggle expansion through the base class, while quantity and remark edits go to the
 * presenter, after which notifyItemChanged redraws the touched row. Expanded rows also show
 * spacers and a remark area.
 */
package com.solriro.zennelia.module.order.edit.datasource;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solriro.zennelia.R;
import com.solriro.zennelia.application.session.shoppingcart.base.action.IShoppingCartAction;
import com.solriro.zennelia.application.session.shoppingcart.transfer.EditTransferProductLineItem;
import com.solriro.zennelia.application.session.shoppingcart.transfer.TransferProductLineItem;
import com.solriro.zennelia.application.session.shoppingcart.transfer.TransferShoppingCartState;
import com.solriro.zennelia.application.session.shoppingcart.transfer.TransferSkuLineItem;
import com.solriro.zennelia.common.utils.SystemUtils;
import com.solriro.zennelia.common.utils.ToastUtils;
import com.solriro.zennelia.domain.model.part3.order.OrderType;
import com.solriro.zennelia.domain.model.part3.order.transfer.TransferOrder;
import com.solriro.zennelia.module.shopcart.clothing.old.OldClothingPresenterHolder;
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

/**
 * Rows are bound against the base class's list, inflater, expandSkuIds, quantityPrecision and
 * mContext.
 */
public class TransferEditProductDataSource extends BaseOrderEditGMTableViewDataSource<EditTransferProductLineItem> {

    /**
     * Holds one row's views. A new holder is built on every render call, and ButterKnife fills the
     * annotated fields from the item view.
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
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Edit presenter taken from OldClothingPresenterHolder; every quantity and remark change made
     * in this table goes through it.
     */
    IOldClothingShopcartPresenter mPresenter;

    public TransferEditProductDataSource(GMTableView tableView, TransferOrder transferOrder, List<EditTransferProductLineItem> list, Context context) {
        super(tableView, list, context);
        // Reads the staff, out-warehouse and in-warehouse ids from the order, so each of these
        // must be non-null or construction fails with a NullPointerException.
        TransferShoppingCartState shoppingCartState = new TransferShoppingCartState("transfer_edit", transferOrder.getStaff().getId(), transferOrder.getOutWarehouse().getId(), transferOrder.getInWarehouse().getId());
        // Must run before getEditPresenter, which then returns the presenter that this call sets
        // up for the transfer order type and cart state.
        OldClothingPresenterHolder.generateEditByOrderType(OrderType.Transfer, shoppingCartState);
        mPresenter = OldClothingPresenterHolder.getEditPresenter();
    }

    @Override
    public GMTableViewCell cellForRowAtIndexPath(GMTableView tableView, int position) {
        // Inflated without attaching to the table (the false argument). Position is unused because
        // all data is bound later in renderForRowAtIndexPath.
        View view = inflater.inflate(R.layout.item_edit_sku_transfer, tableView, false);
        return new GMTableViewCell(view);
    }

    @Override
    public void renderForRowAtIndexPath(GMTableViewCell cell, GMIndexPath indexPath, final int realPosition) {
        // Sections index the list of product line items and rows index the SKUs within one, so
        // indexPath must lie inside both. The casts assume transfer line items.
        final TransferProductLineItem item = (TransferProductLineItem) list.get(indexPath.section).getProductLineItem();
        final TransferSkuLineItem skuLineItem = (TransferSkuLineItem) item.getChild(indexPath.row);
        ViewHolder holder = new ViewHolder(cell.itemView);

        // For a product with 3 SKUs, childrenCount - 1 is 2, so only row 2 counts as last.
        boolean isLastSkuInSection = indexPath.row == item.getChildrenCount() - 1; //last child in section
        boolean showBottomDivide = isLastSkuInSection;
        boolean showTopDivide = false;
        int section = indexPath.section;
        //load photo
        holder.itemImageView.setResizeOptions(48, 48);
        dealWithImage(skuLineItem.getImageUrl(), holder.itemImageView);
        setColorSize(holder.tvSize, skuLineItem);
        holder.tvNumber.setText(BigDecimalUtil.bigDecimalToString(skuLineItem.quantity(), quantityPrecision));
        holder.tvPacket.setText("x" + BigDecimalUtil.unitPackToStringByPrecision(skuLineItem.getUnitPacking()));
        // The third flag is true only when the SKU has a non-empty remark, so the packet text's
        // mark depends on whether a remark exists.
        setMarkDrawable(holder.tvPacket, false, false, !TextUtils.isEmpty(skuLineItem.getRemark()), null);
        // Collapsed rows hide both spacers and the remark area, whatever their position.
        if (!expandSkuIds.contains(skuLineItem.getSkuId())) {
            //隐藏上下通栏
            holder.topSpace.setVisibility(View.GONE);
            holder.bottomSpace.setVisibility(View.GONE);
            holder.remarkLayout.setVisibility(View.GONE);
        } else {
            // previousItem is the SKU directly above in the same section. Row 0 has none, so the
            // first SKU of a product never gets a top spacer.
            TransferSkuLineItem previousItem; //note：同一section中的上一条sku
            if (indexPath.row == 0) { //first child in section
                //使用section分组showTopDivide false
                showTopDivide = false;
                previousItem = null;
            } else {
                previousItem = (TransferSkuLineItem) item.getChild(indexPath.row - 1);
            }
            // Example with 3 SKUs, row 0 collapsed and rows 1 and 2 expanded: row 1 gets a top
            // spacer because row 0 is collapsed, and row 2 gets none because row 1 is expanded.
            // Two adjacent expanded rows therefore share a single gap.
            if (indexPath.row != 0 && previousItem != null && !expandSkuIds.contains(previousItem.getSkuId())) {
                showTopDivide = true;
            }
            holder.topSpace.setVisibility(showTopDivide ? View.VISIBLE : View.GONE);
            // The bottom spacer is the inverse of showBottomDivide. It shows on every expanded row
            // except the last in its section, so row 2 of the example above gets none.
            holder.bottomSpace.setVisibility(showBottomDivide ? View.GONE : View.VISIBLE);
            holder.remarkLayout.setVisibility(View.VISIBLE);
        }
        // throttleFirst passes the first tap and drops further taps within 300 ms, so a double tap
        // toggles only once. dealExpandCollapse receives realPosition, the flat row position,
        // rather than the section and row pair.
        RxView.clicks(holder.skuInfoLayout).throttleFirst(300L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        dealExpandCollapse(skuLineItem.getSkuId(), realPosition);
                    }
                });
        //sub button
        holder.btnSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Decrease is sent only while the quantity is above zero. At zero the toast
                // ("quantity cannot be negative") is shown and nothing changes.
                if (BigDecimalUtil.moreThan(skuLineItem.quantity(), BigDecimal.ZERO)) {
                    mPresenter.changeItemQuantityAction(new IShoppingCartAction.ChangeQuantityActionType.Decrease(), skuLineItem);
                    // Redraws this row so the number text reads the item's quantity again after
                    // the presenter action.
                    notifyItemChanged(realPosition);
                } else {
                    ToastUtils.showShort(mContext, "数量不能为负数");
                }

            }
        });
        //add button
        holder.btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No upper bound is checked before increasing.
                mPresenter.changeItemQuantityAction(new IShoppingCartAction.ChangeQuantityActionType.Increase(), skuLineItem);
                notifyItemChanged(realPosition);
            }
        });
        //number
        RxView.clicks(holder.tvNumber)
                .throttleFirst(300L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        // The input uses the same precision as the displayed quantity. It shows
                        // the current quantity only as a hint, so the field starts empty.
                        final NumberView numberView = new NumberView(mContext);
                        numberView.setPrecision(quantityPrecision.getPrecision());
                        numberView.setInputType(NumberView.TYPE_DECIMAL_NUMBER);
                        numberView.setHint(BigDecimalUtil.bigDecimalToString(skuLineItem.quantity(), quantityPrecision));

                        AlertDialog alertDialog = new AlertDialog.Builder(mContext)
                                .setTitle("修改数量")
                                .setView(numberView)
                                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Any value of zero or more is applied as a Custom
                                        // quantity. Negative input only shows the toast, and the
                                        // dialog closes without a change.
                                        if (numberView.getPrecisionNumber().compareTo(BigDecimal.ZERO) >= 0) {
                                            mPresenter.changeItemQuantityAction(new IShoppingCartAction.ChangeQuantityActionType.Custom(numberView.getPrecisionNumber()), skuLineItem);
                                            notifyItemChanged(realPosition);
                                        } else {
                                            ToastUtils.showShort(mContext, "数量不能为负数");
                                        }
                                    }
                                })
                                .setNegativeButton(R.string.cancel, null)
                                .show();

                        // Called after show(), so the field belongs to a displayed dialog when the
                        // keyboard is requested.
                        SystemUtils.showKeyBoardWidthDelay(numberView.getEditText());
                    }
                });
        // Collapsed rows stop here, so their remark text and remark tap handler are never bound.
        // Their remark layout was already hidden above.
        if (!expandSkuIds.contains(skuLineItem.getSkuId())) {
            return;
        }
        // An empty or null remark shows "无" (none) instead of blank text.
        holder.remarkContent.setText(TextUtils.isEmpty(skuLineItem.getRemark()) ? "无" : skuLineItem.getRemark());
        RxView.clicks(holder.remarkLayout).throttleFirst(300L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        final RemarkView remarkView = new RemarkView(mContext);
                        remarkView.setHint("请输入备注");
                        // Pre-fills the editor with the current remark, so confirming without
                        // edits keeps the same text.
                        remarkView.setContent(skuLineItem.getRemark());
                        AlertDialog alertDialog = new AlertDialog.Builder(mContext)
                                .setTitle("修改备注")
                                .setView(remarkView)
                                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The content is passed without checks, so confirming an
                                        // empty field sends an empty remark to the presenter.
                                        mPresenter.changeItemRemarkAction(remarkView.getContent(), skuLineItem);
                                        notifyItemChanged(realPosition);
                                    }
                                })
                                .setNegativeButton(R.string.cancel, null)
                                .show();

                        // Same delayed keyboard request as the quantity dialog, made after show().
                        SystemUtils.showKeyBoardWidthDelay(remarkView.getEditText());


                    }
                });
    }
}
