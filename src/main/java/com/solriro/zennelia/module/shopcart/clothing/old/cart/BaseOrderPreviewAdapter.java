/*
 * Base RecyclerView adapter for the preview list of cart line items, which subclasses extend with
 * their own view holders. The constructor converts text sizes to pixels and reads six precision
 * settings from the company config once. Config changes made after construction are therefore not
 * seen by this adapter. A row tap goes through changeProduct: either it loads the product into the
 * shared presenter and broadcasts a change event, or it scrolls the shopcart pager. The
 * asynchronous load is added to a CompositeDisposable supplied by the caller, so disposing that
 * container cancels loads still pending.
 */
package com.solriro.zennelia.module.shopcart.clothing.old.cart;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.R;
import com.solriro.zennelia.application.session.shoppingcart.base.lineitem.BaseLineItem;
import com.solriro.zennelia.common.utils.DensityUtil;
import com.solriro.zennelia.domain.model.part1.company.PrecisionAndStrategy;
import com.solriro.zennelia.domain.model.part1.product.Product;
import com.solriro.zennelia.module.base.MRecyclerBaseAdapter;
import com.solriro.zennelia.module.shopcart.base.ShopcartActionManager;
import com.solriro.zennelia.module.shopcart.clothing.old.presenter.IOldClothingShopcartPresenter;
import com.solriro.zennelia.rxBus.Event;
import com.solriro.zennelia.rxBus.RxUtils;
import com.solriro.zennelia.ui.imageLoader.ImageShowActivity;
import com.solriro.zennelia.ui.widget.base.fresco.widget.FrescoImageView;
import com.solriro.zennelia.ui.widget.logic.shopcart.NumberGridView;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public abstract class BaseOrderPreviewAdapter<T extends BaseLineItem, VH extends RecyclerView.ViewHolder> extends MRecyclerBaseAdapter<T, VH> {


    protected static final int DEF_ITEM_COLOR = Color.BLACK;
    protected static final int DEF_HEAD_COLOR = Color.parseColor("#6a6a6a");

    protected List<NumberGridView.DataBean> colorBeanList;
    protected List<NumberGridView.DataBean> dataBeanList;
    protected IOldClothingShopcartPresenter mPresenter;
    protected CompositeDisposable disposables;
    protected int textSize;
    protected int headTextSize;
    /**
     * 是否显示详情模式
     */
    protected boolean isDetail;
    protected PrecisionAndStrategy pricePrecision; // 价格精度
    protected PrecisionAndStrategy discountPricePrecision; // 折扣价精度
    protected PrecisionAndStrategy totalPricePrecision; // 总价精度
    protected PrecisionAndStrategy stockPrecision; // 库存精度

    protected PrecisionAndStrategy quantityPrecision; // 数量精度
    protected PrecisionAndStrategy totalQuantityPrecision; // 总数量精度


    public BaseOrderPreviewAdapter(Context context, List<T> data, IOldClothingShopcartPresenter presenter, CompositeDisposable disposables) {
        super(context, data);
        // Header text is 12sp and row text is 14sp, both turned into pixels for the current screen
        // density.
        headTextSize = DensityUtil.sp2px(context, 12);
        textSize = DensityUtil.sp2px(context, 14);
        mPresenter = presenter;
        this.disposables = disposables;
        this.pricePrecision = AppServiceManager.getCompanyConfigInfo().getPricePrecision();
        this.discountPricePrecision = AppServiceManager.getCompanyConfigInfo().getDiscountPricePrecision();
        this.totalPricePrecision = AppServiceManager.getCompanyConfigInfo().getTotalPricePrecision();
        this.stockPrecision = AppServiceManager.getCompanyConfigInfo().getStockPrecision();

        this.quantityPrecision = AppServiceManager.getCompanyConfigInfo().getQuantityPrecision();
        this.totalQuantityPrecision = AppServiceManager.getCompanyConfigInfo().getTotalQuantityPrecision();
    }

    /**
     * This only stores the flag, so it takes effect wherever subclasses read isDetail when binding
     * rows.
     */
    public void setIsDetail(boolean isDetail) {
        this.isDetail = isDetail;
    }

    /**
     * 图片处理
     */
    protected void dealWithImage(String productImg, FrescoImageView productImageView) {
        // 显示商品图片
        productImageView.loadView(productImg, R.mipmap.zennelia_default);

        // A tap opens the full-screen viewer only when a URL exists, so the placeholder image
        // opens nothing. mContext must be an Activity for the cast to succeed.
        RxUtils.clicks(productImageView).subscribe(o -> {
            if (!TextUtils.isEmpty(productImg)) {
                ImageShowActivity.startImageActivity((Activity) mContext, productImageView, productImg);
            }
        });
    }

    @Override
    public void onItemClick(VH holder, T item, int position) {
        changeProduct(item);
    }

    protected void changeProduct(T item) {
        // A product is loaded when none is selected, when the tapped row holds a different product
        // id, or when the product pager is empty. For example, if product 5 is selected, the pager
        // has pages and row 5 is tapped, no load happens and the pager scrolls instead.
        if (mPresenter != null && (mPresenter.getSelectedProduct() == null || mPresenter.getSelectedProduct().getId() != item.getProductId() || mPresenter.isProductPagerEmpty())) {
            Disposable disposable = Observable
                    .create((ObservableOnSubscribe<Object>) emitter -> {
                        // The lookup and changeProductAction run inside the emitter, so they use
                        // whatever scheduler RxUtils.applySchedulers subscribes on.
                        Product selectProduct = AppServiceManager.getProductService().productOfId(item.getProductId());
                        mPresenter.changeProductAction(selectProduct);
                        // The emitted 0 is only a completion signal; its value is never read.
                        emitter.onNext(0);
                        emitter.onComplete();
                    })
                    .compose(RxUtils.applySchedulers())
                    .subscribe(o -> {
                                // The event goes out only after changeProductAction has returned,
                                // so listeners see the newly selected product.
                                ShopcartActionManager.update(Event.EVENT_SHOPCART_ACTION_CHANGE_PRODUCT);
                            },
                            throwable -> {
                                // On failure the error is only printed: no event is sent and the
                                // selected product may stay as it was.
                                throwable.printStackTrace();
                            });
            disposables.add(disposable);
        } else {
            // When the tapped product is already selected and loaded, the code skips the reload
            // and moves the pager to page 1.
            ShopcartActionManager.scrollPager(1);
        }
    }

}
