/*
 * Shows and edits the SKU rows of one transfer product, optionally limited to a single attribute
 * group, inside the colour-choice screen. lazyLoad picks the parent line item and its SKU
 * children, then on the UI thread builds the list adapter and the attribute header.
 * resetAttributeView asks for a header refresh, and doUpdateAttributeView rebuilds the header's
 * quantity and packet ranges from the presenter and parentItem. The header's quantity and packet
 * buttons act on parentItem, and its image button opens a full-size image.
 */
package com.solriro.zennelia.module.shopcart.viewfactory.transfer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.R;
import com.solriro.zennelia.application.session.shoppingcart.base.action.IShoppingCartAction;
import com.solriro.zennelia.application.session.shoppingcart.transfer.TransferMiddleLineItem;
import com.solriro.zennelia.application.session.shoppingcart.transfer.TransferSkuLineItem;
import com.solriro.zennelia.common.tuple.Tuple2;
import com.solriro.zennelia.common.utils.SystemUtils;
import com.solriro.zennelia.common.utils.ToastUtils;
import com.solriro.zennelia.module.shopcart.base.ShopcartUtils;
import com.solriro.zennelia.module.shopcart.clothing.old.choose.BaseColorFragment;
import com.solriro.zennelia.module.shopcart.clothing.old.choose.PacketDialog;
import com.solriro.zennelia.module.shopcart.clothing.old.presenter.IOldClothingShopcartPresenter;
import com.solriro.zennelia.ui.imageLoader.ImageShowActivity;
import com.solriro.zennelia.ui.widget.logic.NumberView;
import com.solriro.zennelia.ui.widget.logic.shopcart.ShopcartAttributeView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class TransferColorFragment extends BaseColorFragment {
    @BindView(R.id.attributeView)
    ShopcartAttributeView attributeView;

    @BindView(com.solriro.duokexiao.R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Null until lazyLoad's UI-thread block runs; getAdapter returns it as is.
     */
    TransferSkuAdapter mAdapter;

    /**
     * Recreated on every lazyLoad and handed to the adapter, holding the children of whichever
     * parent was picked.
     */
    List<TransferSkuLineItem> skuLineItemList;

    public TransferColorFragment(IOldClothingShopcartPresenter mPresenter, long attributeId) {
        super(mPresenter, attributeId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_product_color_transfer;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        skuLineItemList = new ArrayList<>();
        if (productLineItem != null) {
            // With three levels the product holds attribute groups, so the group whose current
            // attribute id equals attributeId becomes the parent; if none matches, the list stays
            // empty and parentItem keeps its previous value. At any other depth the product itself
            // is the parent.
            if (productLineItem.depth() == 3) {
                for (Object child : productLineItem.getChildren()) {
                    TransferMiddleLineItem middleLineItem = (TransferMiddleLineItem) child;
                    if (middleLineItem != null && middleLineItem.getCurrentAttribute().getId() == attributeId) {
                        parentItem = middleLineItem;
                        skuLineItemList.addAll(middleLineItem.getChildren());
                        break;
                    }
                }
            } else {
                parentItem = productLineItem;
                skuLineItemList.addAll(productLineItem.getChildren());
            }
        }
        // View and adapter setup is posted to the UI thread; the item lookup above touches no
        // views.
        getActivity().runOnUiThread(() -> {
            enableSubject(100);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mAdapter = new TransferSkuAdapter(mContext, skuLineItemList, mPresenter);
            recyclerView.setAdapter(mAdapter);

            initAttributeView();
            resetAttributeView();
        });
    }

    private void initAttributeView() {
        attributeView.setOnNumberClickListener(view -> showNumberDialog());
        // The packet dialog receives parentItem, so it acts on the whole selected group or
        // product.
        attributeView.setOnPacketClickListener(view -> new PacketDialog(mContext, mPresenter, parentItem).show());
        attributeView.setOnImageClickListener(view -> {
            // The full image opens only when the group has a non-empty image path.
            if (!TextUtils.isEmpty(getMiddleLineItemImage())) {
                ImageShowActivity.startImageActivity((Activity) mContext, attributeView.getImage(), getMiddleLineItemImage());
            }

        });
    }

    private void showNumberDialog() {
        NumberView numberView = new NumberView(mContext);
        // Input precision follows the company's quantity precision setting.
        numberView.setPrecision(AppServiceManager.getCompanyConfigInfo().getQuantityPrecision().getPrecision());
        numberView.setInputType(5);
        new AlertDialog.Builder(mContext)
                .setTitle("批量修改数量")
                .setView(numberView)
                .setPositiveButton(R.string.confirm, (dialog, which) -> {
                    // Zero and positive amounts are sent to the presenter as a custom quantity for
                    // parentItem; negative ones only show a toast, and the dialog still closes.
                    if (numberView.getPrecisionNumber().compareTo(BigDecimal.ZERO) >= 0) {
                        mPresenter.changeItemQuantityAction(new IShoppingCartAction.ChangeQuantityActionType.Custom
                                (numberView.getPrecisionNumber()), parentItem);
                    } else {
                        ToastUtils.showShort(mContext, "数量不能为负数");
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
        SystemUtils.showKeyBoardWidthDelay(numberView.getEditText());
    }


    @Override
    public void resetAttributeView() {
        // Skips the refresh until the parent item, product and bound view all exist, which covers
        // calls made before lazyLoad or after the view fields are cleared.
        if (parentItem == null || product == null || attributeView == null) {
            return;
        }
        updateAttributeViewSubject.onNext(new Object());
    }

    @Override
    protected void doUpdateAttributeView() {
        // _1 chooses the number text size (20 when true, 15 otherwise) and _2 is the text shown.
        final Tuple2<Boolean, CharSequence> quantityRange = ShopcartUtils.getQuantityRange(mPresenter, parentItem);

        attributeViewModel = new ShopcartAttributeView.DefaultViewModel(quantityRange._2, getMiddleLineItemImage(),
                R.mipmap.zennelia_default, ShopcartUtils.getPackageRange(mPresenter, parentItem), "", "");

        //当且仅当满足条件执行
        getActivity().runOnUiThread(() -> {
            // The view may have been unbound by the time the posted block runs, so it is checked
            // again here.
            if (attributeView != null) {
                attributeView.setViewModel(attributeViewModel);
                attributeView.setNumberTextSize(quantityRange._1 ? 20 : 15);
            }
        });
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        return mAdapter;
    }

}
