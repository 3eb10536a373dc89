/*
 * Shows search-result products as image tiles with their item reference text, and turns a tap into
 * a product choice for the shopping cart. A click waits for the search animation. selectProduct
 * then runs its checks inside an Observable on the schedulers RxUtils supplies, and adds the
 * subscription to the disposable set the caller passed in. For inventory orders, a product outside
 * the chosen range or without stock needs the user to confirm in a dialog before it is chosen.
 * Every other order type goes straight to doSomethingAfterChooseProduct, which tells the presenter
 * and posts the change event.
 */
package com.solriro.zennelia.module.shopcart.search;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solriro.zennelia.R;
import com.solriro.zennelia.common.tuple.Tuple3;
import com.solriro.zennelia.domain.model.part1.product.Product;
import com.solriro.zennelia.domain.model.part3.order.OrderType;
import com.solriro.zennelia.module.base.MRecyclerBaseAdapter;
import com.solriro.zennelia.module.shopcart.base.IShopcartPresenter;
import com.solriro.zennelia.module.shopcart.base.ShopcartActionManager;
import com.solriro.zennelia.module.shopcart.base.ShopcartUtils;
import com.solriro.zennelia.module.shopcart.clothing.presenter.InventoryShopcartPresenter;
import com.solriro.zennelia.rxBus.Event;
import com.solriro.zennelia.rxBus.RxUtils;
import com.solriro.zennelia.ui.widget.base.fresco.widget.FrescoImageView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class ImageSearchItemAdapter extends MRecyclerBaseAdapter<Product, ImageSearchItemAdapter.ViewHolder> {
    /**
     * The shared cart presenter. Its order type decides the checks in selectProduct, and for
     * inventory orders it must be an InventoryShopcartPresenter, because it is cast to that.
     */
    private IShopcartPresenter mPresenter;
    /**
     * Each selection's subscription is added here, so disposing this set cancels checks still in
     * flight.
     */
    private CompositeDisposable disposables;

    public ImageSearchItemAdapter(Context context, List<Product> dataList, IShopcartPresenter presenter, CompositeDisposable disposable) {
        super(context, dataList);
        this.disposables = disposable;
        this.mPresenter = presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_image_search_child_item;
    }

    @Override
    public ViewHolder getHolder(View rootView) {
        return new ViewHolder(rootView);
    }


    @Override
    public void getItemView(final ViewHolder holder, Product product, int position) {


        holder.itemImage.setResizeOptions(60, 60);
        // Only the first image is used. With a null or empty image list the URL stays empty and
        // R.mipmap.zennelia_default is passed as the fallback.
        String url = "";
        if (product.getImages() != null && !product.getImages().isEmpty()) {
            url = product.getImages().get(0);
        }
        holder.itemImage.loadView(url, R.mipmap.zennelia_default);
        // A null or empty reference sets empty text, so a recycled holder never keeps the previous
        // product's name.
        if(!TextUtils.isEmpty(product.getItemRef())){
            holder.itemName.setText(product.getItemRef());
        }else{
            holder.itemName.setText("");
        }
    }

    @Override
    public void onItemClick(final ViewHolder holder, Product item, final int position) {

        // The choice runs only after SHOPCART_SEARCH_ANIMATION_DURATION has passed. The Product
        // captured at click time is the one chosen.
        holder.itemView.postDelayed(new Runnable() {
            @Override
            public void run() {
                selectProduct(item);
            }
        }, ShopcartUtils.SHOPCART_SEARCH_ANIMATION_DURATION);
    }

    /**
     * 选择商品
     */
    private void selectProduct(Product item) {
        // Emits one Tuple3 and then completes. _1 means the product may be chosen at once, _2
        // means it is in the inventory range, and _3 means it has stock. Non-inventory orders emit
        // (true, true, false), where only _1 is read.
        Observable<Tuple3<Boolean, Boolean, Boolean>> observable = Observable.create(new ObservableOnSubscribe<Tuple3<Boolean, Boolean, Boolean>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<Tuple3<Boolean, Boolean, Boolean>> e) throws Exception {
                if (OrderType.Inventory == mPresenter.getOrderType()) {

                    InventoryShopcartPresenter presenter = (InventoryShopcartPresenter) mPresenter;

                    // Both checks always run, so the tuple keeps each result even when one fails.
                    // For example, a product in range but without stock gives (false, true,
                    // false).
                    boolean checkProductIsInInventoryRange = presenter.checkProductIsInInventoryRange(item.getId());
                    boolean checkProductIsHasStock = presenter.checkProductIsHasStock(item.getId());

                    if (checkProductIsInInventoryRange && checkProductIsHasStock) {
                        e.onNext(new Tuple3<>(true, true, true));
                    } else {
                        e.onNext(new Tuple3<>(false, checkProductIsInInventoryRange, checkProductIsHasStock));
                    }
                } else {
                    e.onNext(new Tuple3<>(true, true, false));
                }
                e.onComplete();
            }
        });
        // A true _1 chooses the product directly. Otherwise, for inventory orders only, a confirm
        // dialog is shown whose text depends on which check failed.
        Disposable disposable = observable.compose(RxUtils.<Tuple3<Boolean, Boolean, Boolean>>applySchedulers()).subscribe(new Consumer<Tuple3<Boolean, Boolean, Boolean>>() {
            @Override
            public void accept(@NonNull final Tuple3<Boolean, Boolean, Boolean> tuple3) throws Exception {
                if (tuple3._1) {
                    doSomethingAfterChooseProduct(item);
                } else if (OrderType.Inventory == mPresenter.getOrderType()) {
                    final InventoryShopcartPresenter presenter = (InventoryShopcartPresenter) mPresenter;
                    StringBuilder message = new StringBuilder();
                    // These three branches cover every failing combination of _2 and _3. Both true
                    // never reaches here, because that case emits _1 true.
                    if (tuple3._2 && !tuple3._3) {
                        message.append("这个商品在当前仓库没有任何库存记录,\n确定要盘点吗？");
                    } else if (!tuple3._2 && tuple3._3) {
                        message.append("这个商品不在所选盘点范围之内,\n确定要盘点吗？");

                    } else if (!tuple3._2 && !tuple3._3) {
                        message.append("这个商品\n1.不在所选盘点范围之内,\n2.在当前仓库没有任何库存记录,\n确定要盘点吗？");
                    }

                    new AlertDialog.Builder(mContext).setMessage(message.toString()).setTitle("提示")
                            .setPositiveButton(R.string.public_OK, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Confirming first adds the product to the inventory cart's
                                    // SKUs through the presenter, and then runs the usual
                                    // selection steps.
                                    presenter.putExtraProductIntoInventoryCartSku(item.getId());
                                    doSomethingAfterChooseProduct(item);
                                }
                            }).setNegativeButton(R.string.public_cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                // Errors from the checks are only printed. No dialog appears and nothing is
                // selected.
                throwable.printStackTrace();
            }
        });
        disposables.add(disposable);
    }

    /**
     * 选择商品之后做的事情
     */
    private void doSomethingAfterChooseProduct(Product item) {
        // The presenter handles the choice first. The search is then hidden for every order type
        // except Sale, and the change-product event is posted in all cases.
        mPresenter.selectProductAction(item);
        if (mPresenter.getOrderType() != OrderType.Sale) {
            ShopcartActionManager.hideSearch();
        }
        ShopcartActionManager.update(Event.EVENT_SHOPCART_ACTION_CHANGE_PRODUCT);

    }

    /**
     * Holds the image and name views that ButterKnife binds from the row layout in the
     * constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_image)
        FrescoImageView itemImage;
        @BindView(R.id.item_name)
        TextView itemName;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
