/*
 * Lists products that match a text search, highlights the search key inside each product's ref and
 * name, and puts a tapped product into the cart. getItemView fills rows through setItemText, which
 * reads the shared SearchKeyWord at bind time. onItemClick waits for the search animation and then
 * calls selectProduct. For inventory orders, selectProduct checks whether the product is in the
 * inventory range and has stock, and shows a confirmation dialog when either check fails.
 * doSomethingAfterChooseProduct then runs the presenter action, closes the keyboard, hides the
 * search for orders other than Sale and posts a product-change event. Each subscription is added
 * to the caller's CompositeDisposable.
 */
package com.solriro.zennelia.module.shopcart.search;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solriro.zennelia.R;
import com.solriro.zennelia.common.tuple.Tuple3;
import com.solriro.zennelia.common.utils.SpanUtils;
import com.solriro.zennelia.common.utils.SystemUtils;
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
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class ProductSearchAdapter extends MRecyclerBaseAdapter<Product, ProductSearchAdapter.ViewHolder> {

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_image)
        FrescoImageView itemImage;

        @BindView(R.id.item_ref)
        TextView        itemRef;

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
    private CompositeDisposable disposables;
    /**
     * Shared holder of the current key. Rows read it only when they are bound, so a new key shows
     * only after the rows are rebound.
     */
    private SearchKeyWord         mSearchKey;
    /**
     * Used only to close the soft keyboard after a product is chosen.
     */
    private EditText              editText;

    public ProductSearchAdapter(Context aContext, EditText editText, SearchKeyWord searchKey, List<Product> aList, CompositeDisposable disposables, IShopcartPresenter presenter) {
        super(aContext, aList);
        this.disposables = disposables;
        this.mPresenter = presenter;
        this.mSearchKey = searchKey;
        this.editText = editText;
    }

    @Override
    public void getItemView(final ViewHolder holder, Product product, int position) {
        // Decodes the picture at 60 by 60 before loading it.
        holder.itemImage.setResizeOptions(60, 60);
        holder.itemImage.loadView((product != null && product.getImages() != null && !product.getImages().isEmpty()) ? product.getImages().get(0) : "", R.mipmap.zennelia_default);
        // The ref view always stays visible and shows an empty string when the ref is missing. The
        // name view is hidden unless the name contains the key.
        setItemText(true, holder.itemRef, product.getItemRef());
        setItemText(holder.itemName, product.getName());
        // Sale orders show the standard price and Purchase orders show the purchase price. Other
        // order types leave the price view as it was.
        if (mPresenter.getOrderType() == OrderType.Sale) {
            setItemText(holder.itemPrice, product.getStandardPrice().toString());
        } else if (mPresenter.getOrderType() == OrderType.Purchase) {
            setItemText(holder.itemPrice, product.getPurchasePrice().toString());
        }
    }

    /**
     * Uses the hiding mode, so the view is shown only when its text contains the search key.
     */
    private void setItemText(TextView textView, String keyStr) {
        setItemText(false, textView, keyStr);
    }

    /**
     * With the flag true, the text is always shown, with the key highlighted when present, and
     * visibility is never changed. With the flag false, the view is visible only when the text
     * contains a non-empty key. For example, with key "ab", "Cabin" shows with "ab" highlighted
     * and "Desk" is set to GONE.
     */
    private void setItemText(boolean isNeedDefaultTextIfNull, TextView textView, String keyStr) {
        if (isNeedDefaultTextIfNull) {
            if (!TextUtils.isEmpty(keyStr)) {
                // String.contains is case-sensitive, so with key "ab" the text "AB12" is shown
                // without a highlight. Both colours are resolved from the adapter's context.
                if (!TextUtils.isEmpty(mSearchKey.getSearchKey()) && keyStr.contains(mSearchKey.getSearchKey())) {
                    textView.setText(SpanUtils.setForeground(keyStr, mSearchKey.getSearchKey(), ContextCompat.getColor(mContext, R.color.black33), ContextCompat.getColor(mContext, R.color.primary_normal)));
                } else {
                    textView.setText(keyStr);
                }
            } else {
                textView.setText("");
            }
        } else {
            if (!TextUtils.isEmpty(keyStr)) {
                if (!TextUtils.isEmpty(mSearchKey.getSearchKey()) && keyStr.contains(mSearchKey.getSearchKey())) {
                    textView.setText(SpanUtils.setForeground(keyStr, mSearchKey.getSearchKey(), ContextCompat.getColor(mContext, R.color.black33), ContextCompat.getColor(mContext, R.color.primary_normal)));
                    textView.setVisibility(View.VISIBLE);
                } else {
                    textView.setVisibility(View.GONE);
                }

            } else {
                textView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onItemClick(final ViewHolder holder, final Product item, int position) {
        //      delay closing search page to make animation happen
        holder.itemView.postDelayed(new Runnable() {
            @Override
            public void run() {
                selectProduct(item);
            }
        }, ShopcartUtils.SHOPCART_SEARCH_ANIMATION_DURATION);
    }

    private void selectProduct(final Product item) {
        // The tuple means: first, continue without asking; second, the product is in the inventory
        // range; third, the product has stock. Orders other than Inventory always emit (true,
        // true, false), and only the first value is read for them.
        Disposable disposable = Observable.create(new ObservableOnSubscribe<Tuple3<Boolean, Boolean, Boolean>>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<Tuple3<Boolean, Boolean, Boolean>> e) throws Exception {
                if (OrderType.Inventory == mPresenter.getOrderType()) {
                    // The cast assumes that a presenter reporting the Inventory order type is an
                    // InventoryShopcartPresenter. Otherwise it throws and the error handler below
                    // prints the exception.
                    InventoryShopcartPresenter inventoryShopcartPresenter = (InventoryShopcartPresenter) mPresenter;
                    boolean isProductInInventoryScope = inventoryShopcartPresenter.checkProductIsInInventoryRange(item.getId());
                    boolean isProductHasStock = inventoryShopcartPresenter.checkProductIsHasStock(item.getId());
                    // When both checks pass, the result is (true, true, true). Otherwise the flags
                    // are passed through, for example (false, true, false) for a product that is
                    // in range but has no stock.
                    if (isProductInInventoryScope && isProductHasStock)
                        e.onNext(new Tuple3<>(true, true, true));
                    else e.onNext(new Tuple3<>(false, isProductInInventoryScope, isProductHasStock));

                } else {
                    e.onNext(new Tuple3<>(true, true, false));
                }
                e.onComplete();
            }
        }).compose(RxUtils.<Tuple3<Boolean, Boolean, Boolean>>applySchedulers())
                .subscribe(new Consumer<Tuple3<Boolean, Boolean, Boolean>>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Tuple3<Boolean, Boolean, Boolean> tuple3) throws Exception {
                        // A true first flag selects the product at once. A false one leads to the
                        // dialog, which is only possible for inventory orders.
                        if (tuple3._1) {
                            doSomethingAfterChooseProduct(item);
                        } else if (OrderType.Inventory == mPresenter.getOrderType()) {
                            final InventoryShopcartPresenter inventoryShopcartPresenter = (InventoryShopcartPresenter) mPresenter;
                            StringBuilder stringBuilder = new StringBuilder();
                            // Each of the three failed-check combinations gets its own prompt, so
                            // the message always matches which of the two checks failed.
                            if (tuple3._2 && !tuple3._3) {
                                stringBuilder.append("这个商品在当前仓库没有任何库存记录,\n确定要盘点吗？");
                            } else if (!tuple3._2 && tuple3._3) {
                                stringBuilder.append("这个商品不在所选盘点范围之内,\n确定要盘点吗？");
                            } else if (!tuple3._2 && !tuple3._3) {
                                stringBuilder.append("这个商品\n1.不在所选盘点范围之内,\n2.在当前仓库没有任何库存记录,\n确定要盘点吗？");
                            }
                            new AlertDialog.Builder(mContext)
                                    .setMessage(stringBuilder.toString())
                                    .setTitle("提示")
                                    .setPositiveButton(R.string.public_OK, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            inventoryShopcartPresenter.putExtraProductIntoInventoryCartSku(item.getId());
                                            doSomethingAfterChooseProduct(item);
                                        }
                                    })
                                    .setNegativeButton(R.string.public_cancel, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .create()
                                    .show();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });

        // Kept in the caller's container so a pending check can be cancelled along with the
        // screen.
        disposables.add(disposable);
    }

    /**
     * The presenter action runs before the change event is posted, so listeners see the updated
     * cart. The search stays open for Sale orders.
     */
    private void doSomethingAfterChooseProduct(Product item) {
        mPresenter.selectProductAction(item);
        //       关闭输入法
        SystemUtils.closeSoftInputMethod(mContext, editText);
        if (mPresenter.getOrderType() != OrderType.Sale)
            ShopcartActionManager.hideSearch();
        ShopcartActionManager.update(Event.EVENT_SHOPCART_ACTION_CHANGE_PRODUCT);
    }


    @Override
    public int getLayoutId() {
        // This layout must contain item_image, item_ref, item_name and item_price, or binding the
        // holder fails.
        return R.layout.item_search_product;
    }

    @Override
    public ViewHolder getHolder(View view) {
        return new ViewHolder(view);
    }
}
