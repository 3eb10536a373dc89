/*
 * Shows image-search products as tiles with a picture, a ref and a price, and adds a tapped
 * product to the shopping cart through the presenter. getItemView sizes the picture from
 * statisticsType and hides the ref or the price according to adapterType. onItemClick waits for
 * the search animation and may reload a partly filled product from the product service before
 * selectProduct runs the presenter action in an Rx pipeline and then posts a product-change event.
 * Each subscription goes into the caller's CompositeDisposable, so the caller controls when
 * pending work is disposed.
 */
package com.solriro.zennelia.module.shopcart.search;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.R;
import com.solriro.zennelia.domain.model.part1.product.Product;
import com.solriro.zennelia.domain.model.part3.order.OrderType;
import com.solriro.zennelia.module.base.MRecyclerBaseAdapter;
import com.solriro.zennelia.module.shopcart.base.IShopcartPresenter;
import com.solriro.zennelia.module.shopcart.base.ShopcartActionManager;
import com.solriro.zennelia.module.shopcart.base.ShopcartUtils;
import com.solriro.zennelia.rxBus.Event;
import com.solriro.zennelia.rxBus.RxUtils;
import com.solriro.zennelia.ui.widget.base.fresco.widget.FrescoImageView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class ImageSearchItemSaleProAdapter extends MRecyclerBaseAdapter<Product, ImageSearchItemSaleProAdapter.ViewHolder> {

    /**
     * Its fields are filled by ButterKnife.bind through the matching ViewBinding class, which
     * fails if any of the three ids is missing from the row layout.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_image)
        FrescoImageView itemImage;
        @BindView(R.id.item_name)
        TextView        itemName;
        @BindView(R.id.item_price)
        TextView        itemPrice;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private IShopcartPresenter mPresenter;
    /**
     * Owned by the caller and only added to here, so disposing it also cancels product selections
     * that are still running.
     */
    private CompositeDisposable disposables;
    /**
     * Compared with two literal values in getItemView; null or any other value gives the largest
     * tile size.
     */
    private String             statisticsType;

    /**
     * No notify call is made here, so a new value shows only on rows that are bound afterwards.
     */
    public void setAdapterType(int adapterType) {
        this.adapterType = adapterType;
    }

    /**
     * 1 shows only the name view, 2 shows only the price view, and any other value shows both.
     */
    private int adapterType;

    public ImageSearchItemSaleProAdapter(Context aContext, List<Product> aList, IShopcartPresenter presenter, CompositeDisposable disposables, int adapterType) {
        super(aContext, aList);
        this.disposables = disposables;
        this.mPresenter = presenter;
        this.adapterType = adapterType;
    }

    @Override
    public void getItemView(final ViewHolder holder, Product product, int position) {

        // The cast assumes the image's parent is a LinearLayout. Any other parent type gives a
        // ClassCastException here.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.itemImage.getLayoutParams();
        // Sizes are raw pixel values. For example, the second literal gives 300 by 300 and a null
        // type gives 480 by 480.
        if ("四".equals(statisticsType)) {
            layoutParams.height = 210;
            layoutParams.width = 210;
        } else if ("三".equals(statisticsType)) {
            layoutParams.height = 300;
            layoutParams.width = 300;
        } else {
            layoutParams.height = 480;
            layoutParams.width = 480;
        }

        // The params are set again so the view requests a new layout with the changed size.
        holder.itemImage.setLayoutParams(layoutParams);

        // Loads the first image URL, or an empty string when the list is null or empty, with the
        // default mipmap as the placeholder.
        holder.itemImage.loadView((product.getImages() != null && !product.getImages().isEmpty()) ? product.getImages().get(0) : "", R.mipmap.zennelia_default);
        // The name view shows the item ref, not the product name. An empty string is set so a
        // recycled row drops its old text.
        if (!TextUtils.isEmpty(product.getItemRef()))
            holder.itemName.setText(product.getItemRef());
        else holder.itemName.setText("");

        // Appending the double to an empty string uses Double.toString, so 12.5 shows as "12.5"
        // and 12 shows as "12.0". A null price shows "0.00".
        if (product.getStandardPrice() != null)
            holder.itemPrice.setText("" + product.getStandardPrice().doubleValue());
        else holder.itemPrice.setText("0.00");

        // Every branch sets both visibilities, because a recycled holder may keep visibility from
        // an earlier bind.
        if (adapterType == 1) {
            holder.itemPrice.setVisibility(View.GONE);
            holder.itemName.setVisibility(View.VISIBLE);
        } else if (adapterType == 2) {
            holder.itemPrice.setVisibility(View.VISIBLE);
            holder.itemName.setVisibility(View.GONE);
        } else {
            holder.itemPrice.setVisibility(View.VISIBLE);
            holder.itemName.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClick(final ViewHolder holder, final Product item, int position) {
        // For orders other than Sale, the search closes at once, before the delayed selection. For
        // Sale orders it stays open.
        if (mPresenter.getOrderType() != OrderType.Sale)
            ShopcartActionManager.hideSearch();

        //      delay selecting the product to let the animation run
        holder.itemView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A product without unit packing ids is replaced by the full record from the
                // product service. If the service returns null, the tapped item is used as it is.
                if (item.getUnitPackingIds() == null) {
                    Product product = AppServiceManager.getProductService().productOfId(item.getId());
                    if (product != null) {
                        selectProduct(product);
                        return;
                    }
                }
                selectProduct(item);
            }
        }, ShopcartUtils.SHOPCART_SEARCH_ANIMATION_DURATION);
    }

    /**
     * The presenter action runs inside the subscribe callback, and its single emission of 0
     * triggers the change event. An exception from the action skips the event and is only printed.
     */
    private void selectProduct(final Product item) {
        Disposable disposable = Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<Object> e) throws Exception {
                mPresenter.selectProductAction(item);
                e.onNext(0);
                e.onComplete();
            }
        }).compose(RxUtils.<Object>applySchedulers())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Object o) throws Exception {
                        ShopcartActionManager.update(Event.EVENT_SHOPCART_ACTION_CHANGE_PRODUCT);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });

        // Kept in the shared container so the owner can cancel the selection if the screen goes
        // away first.
        disposables.add(disposable);
    }


    @Override
    public int getLayoutId() {
        // This layout has to contain item_image, item_name and item_price for the holder binding
        // to succeed.
        return R.layout.item_image_search_child_sale_item;
    }

    @Override
    public ViewHolder getHolder(View view) {
        return new ViewHolder(view);
    }

    public String getStatisticsType() {
        return statisticsType;
    }

    public void setStatisticsType(String statisticsType) {
        this.statisticsType = statisticsType;
    }
}
