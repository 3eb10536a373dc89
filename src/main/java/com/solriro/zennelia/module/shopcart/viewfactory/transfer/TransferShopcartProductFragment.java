/*
 * Drives the SKU selection page of a transfer cart: it supplies a transfer-specific color fragment
 * per color and wires the attribute bar's quantity, packing and image taps to presenter actions
 * and dialogs. resetAttributeView rebuilds the bar's view model from the current productLineItem
 * and product, and resetVisibility shows or hides the tabs, bar and pager from that same line
 * item. Both methods return early or hide views while the line item is null, so callers can invoke
 * them before a product is chosen.
 */
package com.solriro.zennelia.module.shopcart.viewfactory.transfer;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.R;
import com.solriro.zennelia.application.session.shoppingcart.base.action.IShoppingCartAction;
import com.solriro.zennelia.application.session.shoppingcart.transfer.TransferShoppingCartState;
import com.solriro.zennelia.common.tuple.Tuple2;
import com.solriro.zennelia.common.utils.SystemUtils;
import com.solriro.zennelia.common.utils.ToastUtils;
import com.solriro.zennelia.module.shopcart.base.ShopcartUtils;
import com.solriro.zennelia.module.shopcart.clothing.old.choose.BaseColorFragment;
import com.solriro.zennelia.module.shopcart.clothing.old.choose.PacketDialog;
import com.solriro.zennelia.module.shopcart.clothing.old.choose.TradingShopcartProductFragment;
import com.solriro.zennelia.module.shopcart.clothing.old.presenter.TransferShopcartPresenter;
import com.solriro.zennelia.ui.imageLoader.ImageShowActivity;
import com.solriro.zennelia.ui.widget.logic.NumberView;
import com.solriro.zennelia.ui.widget.logic.shopcart.ShopcartAttributeView;

import java.math.BigDecimal;

public class TransferShopcartProductFragment extends TradingShopcartProductFragment<TransferShopcartPresenter, TransferShoppingCartState> implements ViewPager.OnPageChangeListener, TransferShopcartProductListener {

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected BaseColorFragment newColorFragment(TransferShopcartPresenter presenter, long colorId) {
        // Each color page gets the shared presenter plus its own color id, so all color pages send
        // changes through the same presenter.
        return new TransferColorFragment(presenter, colorId);
    }

    @Override
    protected void initAttributeView() {
        attributeView.setOnNumberClickListener(view -> {
            // A fresh NumberView is built on every tap, so input from an earlier cancelled dialog
            // never carries over.
            NumberView numberView = new NumberView(mContext);
            // Input is rounded to the company's per-item quantity precision, not the
            // total-quantity precision used by updateColorNumber.
            numberView.setPrecision(AppServiceManager.getCompanyConfigInfo().getQuantityPrecision().getPrecision());
            numberView.setInputType(5);
            new AlertDialog.Builder(mContext).setTitle("批量修改数量").setView(numberView)
                    .setPositiveButton(R.string.confirm, (dialog, which) -> {
                        // Zero is accepted and negatives are rejected; for example 0 sends a
                        // Custom(0) quantity change, while -1 only shows a toast and leaves the
                        // item unchanged.
                        if (numberView.getPrecisionNumber().compareTo(BigDecimal.ZERO) >= 0) {
                            mPresenter.changeItemQuantityAction(new IShoppingCartAction.ChangeQuantityActionType.Custom(numberView.getPrecisionNumber()), productLineItem);
                        } else {
                            ToastUtils.showShort(mContext,"数量不能为负数");
                        }
                    }).setNegativeButton(R.string.cancel, null).show();
            // Runs after show() so the edit field already belongs to a visible dialog when the
            // keyboard is requested.
            SystemUtils.showKeyBoardWidthDelay(numberView.getEditText());
        });
        //装箱
        attributeView.setOnPacketClickListener(view -> new PacketDialog(mContext, mPresenter, productLineItem).show());
        //查看商品图片
        attributeView.setOnImageClickListener(view -> {
            // The image viewer opens only when the product has a non-empty image path; otherwise
            // the tap does nothing.
            if (!TextUtils.isEmpty(ShopcartUtils.getProductImage(product))) {
                ImageShowActivity.startImageActivity((Activity) mContext, attributeView.getImage(), ShopcartUtils.getProductImage(product));
            }
        });
    }

    @Override
    public void resetAttributeView() {
        // Both the line item and the product feed the view model below, so the method stops if
        // either is missing.
        if(productLineItem == null){
            return;
        }
        if(product == null){
            return;
        }
        // The first tuple element only picks the number font size, and the second is the quantity
        // text shown in the bar.
        Tuple2<Boolean, CharSequence> quantityRange = ShopcartUtils.getQuantityRange(mPresenter, productLineItem);
        attributeViewModel = new ShopcartAttributeView.DefaultViewModel(quantityRange._2, ShopcartUtils.getProductImage(product)
                , R.mipmap.zennelia_default, ShopcartUtils.getPackageRange(mPresenter, productLineItem), "", "");
        // Posting the view updates to the UI thread lets this method be called from any thread;
        // only the model is built on the caller's thread.
        getActivity().runOnUiThread(() -> {
            attributeView.setViewModel(attributeViewModel);
            // For example, a true flag gives size 20 and false gives 15.
            attributeView.setNumberTextSize(quantityRange._1 ? 20 : 15);
        });
    }

    @Override
    public void resetVisibility() {
        if (productLineItem != null) {
            mViewPager.setVisibility(View.VISIBLE);
            // Only depth 3 items show tabs, the attribute bar and over-scroll; any other depth
            // clears the tabs and removes the content padding so the pager alone fills the page.
            if (productLineItem.depth() == 3) {
                overScrollLayout.setOverScrollEnable(true);

                tabLayout.setVisibility(View.VISIBLE);
                tabLayoutLine.setVisibility(View.VISIBLE);
                attributeView.setVisibility(View.VISIBLE);
            } else {
                overScrollLayout.setOverScrollEnable(false);

                tabLayout.removeAllTabs();
                contentLayout.setPadding(0, 0, 0, 0);
                tabLayout.setVisibility(View.GONE);
                tabLayoutLine.setVisibility(View.GONE);
                attributeView.setVisibility(View.GONE);


            }
        } else {
            // With no line item, the pager is hidden too, leaving the page empty.
            overScrollLayout.setOverScrollEnable(false);

            tabLayout.setVisibility(View.GONE);
            tabLayoutLine.setVisibility(View.GONE);
            attributeView.setVisibility(View.GONE);
            mViewPager.setVisibility(View.GONE);
        }
    }


    @Override
    public void updateColorNumber() {
        // Color totals are formatted with the total-quantity precision, which may differ from the
        // per-item precision used for input.
        updateColorNumberByPrecision(AppServiceManager.getCompanyConfigInfo().getTotalQuantityPrecision());
    }



    @Override
    public int getLayoutId() {
        return R.layout.fragment_product_choose_sku_transfer;
    }
}
