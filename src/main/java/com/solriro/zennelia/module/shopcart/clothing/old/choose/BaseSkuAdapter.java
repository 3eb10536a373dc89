/*
 * Base RecyclerView adapter for SKU rows in the clothing cart; it holds the expand and collapse
 * state of rows and wires row widgets to presenter actions. Expansion is kept per key built from
 * an item id and a mark id, and each change redraws every row. The deal helpers attach click
 * handlers to images, remarks and quantity controls. Each handler calls the presenter first and
 * then refreshes the row at the position captured when the handler was attached. Price, stock and
 * quantity precisions are read from the company config once, at construction.
 */
package com.solriro.zennelia.module.shopcart.clothing.old.choose;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.R;
import com.solriro.zennelia.application.session.shoppingcart.base.action.IShoppingCartAction;
import com.solriro.zennelia.application.session.shoppingcart.base.lineitem.BaseLineItem;
import com.solriro.zennelia.common.utils.SystemUtils;
import com.solriro.zennelia.domain.model.part1.company.PrecisionAndStrategy;
import com.solriro.zennelia.module.base.MRecyclerBaseAdapter;
import com.solriro.zennelia.module.shopcart.clothing.old.presenter.IOldClothingShopcartPresenter;
import com.solriro.zennelia.rxBus.RxUtils;
import com.solriro.zennelia.ui.imageLoader.ImageShowActivity;
import com.solriro.zennelia.ui.widget.base.fresco.widget.FrescoImageView;
import com.solriro.zennelia.ui.widget.logic.NumberView;
import com.solriro.zennelia.ui.widget.logic.RemarkView;
import com.solriro.zennelia.utils.BigDecimalUtil;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public abstract class BaseSkuAdapter<T, VH extends RecyclerView.ViewHolder> extends MRecyclerBaseAdapter<T, VH> {

    /**
     * RecyclerView中Item的展开&收缩状态
     */
    protected Map<String, Boolean> expandSkuIds = new HashMap<>();

    protected IOldClothingShopcartPresenter mPresenter;

    protected PrecisionAndStrategy stockPrecision;

    protected PrecisionAndStrategy pricePrecision;

    protected PrecisionAndStrategy quantityPrecision;

    protected int lastExpandPosition = 0;

    /**
     * Key of the most recent expand or collapse request. It is null until the first request and is
     * used to drop that key on the next request if it was stored as collapsed.
     */
    protected String lastExpandSkuId = null;


    /**
     * Mark id used in the keys of rows that have no mark.
     */
    protected final static long NO_MARK = -1L;

    public BaseSkuAdapter(Context context, List<T> list, IOldClothingShopcartPresenter presenter) {
        super(context, list);
        this.mPresenter = presenter;

        pricePrecision = AppServiceManager.getCompanyConfigInfo().getPricePrecision();
        stockPrecision = AppServiceManager.getCompanyConfigInfo().getStockPrecision();
        quantityPrecision = AppServiceManager.getCompanyConfigInfo().getQuantityPrecision();
    }

    protected abstract boolean hasItemChanged(T t);

    protected boolean hasExpend(String skuId) {
        // A key that was never stored counts as collapsed.
        Boolean result = expandSkuIds.get(skuId);
        if (result == null) {
            return false;
        } else {
            return result;
        }
    }


    protected String makeItemKey(Long itemId) {
        return makeItemKey(itemId, NO_MARK);
    }

    protected String makeItemKey(Long itemId, Long markId) {
        // Keys join the two ids with an underscore. For example, item 5 with mark 3 gives "5_3",
        // item 5 with no mark gives "5_-1", and a null id is written as "null".
        return String.format("%s_%s", itemId, markId);
    }


    protected void dealExpandCollapse(Long itemId, int position, boolean expand) {
        dealExpandCollapse(itemId, NO_MARK, position, expand);
    }


    /**
     * An existing key is removed on collapse and stored as true on expand. A missing key is stored
     * with the requested value. For example, expanding "5_-1" stores true, and a later collapse
     * removes it.
     */
    protected void dealExpandCollapse(Long itemId, Long markId, int position, boolean expand) {
        String itemKey = makeItemKey(itemId, markId);

        boolean isExpand = expandSkuIds.containsKey(itemKey);

        // A collapsed entry left by the previous request is cleared first, so a false value
        // survives only until the next call. For example, collapsing an unstored "7_-1" stores
        // false, and the next call for any key removes it.
        if (expandSkuIds.containsKey(lastExpandSkuId) && !expandSkuIds.get(lastExpandSkuId)) {
            expandSkuIds.remove(lastExpandSkuId);
        }

        if (isExpand && !expand) {
            expandSkuIds.remove(itemKey);
        } else {
            expandSkuIds.put(itemKey, expand);
        }

        lastExpandPosition = position;
        lastExpandSkuId = itemKey;
        // Every row is redrawn rather than only the given position, so rows whose entries were
        // removed above also update.
        notifyItemRangeChanged(0, getDataList().size());
    }

    protected void dealWithImage(String imageUrl, FrescoImageView imageView) {
        imageView.loadView(imageUrl, R.mipmap.zennelia_default);

        RxUtils.clicks(imageView)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // A click with an empty URL does nothing. Otherwise the context must be an
                        // Activity, since it is cast before the full-size image is opened.
                        if (!TextUtils.isEmpty(imageUrl)) {
                            ImageShowActivity.startImageActivity((Activity) mContext, imageView, imageUrl);
                        }
                    }
                });
    }

    protected void dealWithRemark(TextView textView, View remarkView, BaseLineItem baseLineItem, String remark, int position) {
        // An empty remark shows a fixed placeholder text in a dark colour, and a set remark shows
        // in the primary colour.
        textView.setText(TextUtils.isEmpty(remark) ? "无" : remark);
        textView.setTextColor(ContextCompat.getColor(mContext, TextUtils.isEmpty(remark) ? R.color.black33 : R.color.primary_normal));

        RxView.clicks(remarkView)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        // The dialog is prefilled with the remark captured when the row was bound,
                        // not read again from the line item.
                        final RemarkView remarkView = new RemarkView(mContext);
                        remarkView.setHint("请输入备注");
                        remarkView.setContent(remark);
                        new AlertDialog.Builder(mContext)
                                .setTitle("修改备注")
                                .setView(remarkView)
                                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        mPresenter.changeItemRemarkAction(remarkView.getContent(), baseLineItem);
                                        notifyItemChanged(position);
                                    }
                                }).setNegativeButton(R.string.cancel, null)
                                .show();
                        // The keyboard is requested after show(), once the edit text is part of
                        // the displayed dialog.
                        SystemUtils.showKeyBoardWidthDelay(remarkView.getEditText());
                    }
                });
    }

    protected void dealWidthPlusNumber(View plusNumber, BaseLineItem lineItem, int position) {
        plusNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The presenter applies the change before the row refresh, so the refreshed row
                // reads the updated quantity.
                mPresenter.changeItemQuantityAction(new IShoppingCartAction.ChangeQuantityActionType.Increase(), lineItem);
                notifyItemChanged(position);
            }
        });
    }


    protected void dealWidthMinusNumber(View minusNumber, BaseLineItem lineItem, int position) {
        minusNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.changeItemQuantityAction(new IShoppingCartAction.ChangeQuantityActionType.Decrease(), lineItem);
                notifyItemChanged(position);
            }
        });
    }


    protected void dealWidthSetNumber(View setNumber, BaseLineItem lineItem, BigDecimal number, int position, boolean hintValueEnable) {
        RxView.clicks(setNumber)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        final NumberView numberView = new NumberView(mContext);
                        numberView.setPrecision(quantityPrecision.getPrecision());
                        numberView.setInputType(5);
                        // The current quantity, formatted with the quantity precision, is shown as
                        // the hint. hintValueEnable is passed to the number view unchanged.
                        numberView.setHint(BigDecimalUtil.bigDecimalToString(number, quantityPrecision));
                        numberView.setHintValueEnable(hintValueEnable);
                        new AlertDialog.Builder(mContext)
                                .setTitle("修改数量")
                                .setView(numberView)
                                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        // Confirm sends a custom quantity taken from the number
                                        // view at its precision, then refreshes only this row.
                                        mPresenter.changeItemQuantityAction(new IShoppingCartAction.ChangeQuantityActionType.Custom(numberView.getPrecisionNumber()), lineItem);
                                        notifyItemChanged(position);
                                    }
                                }).setNegativeButton(R.string.cancel, null)
                                .show();
                        SystemUtils.showKeyBoardWidthDelay(numberView.getEditText());
                    }
                });
    }

}
