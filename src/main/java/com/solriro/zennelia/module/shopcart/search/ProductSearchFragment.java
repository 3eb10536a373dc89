/*
 * Shows a searchable grid of products for a shopping-cart order. Typing goes through a 200 ms
 * throttle into search, which disposes any earlier query, asks the presenter for matches by
 * keyword, supported group ids and order type, and passes them to onSearchResult, which refills
 * the shared productList that the adapter displays. The list and adapter are created only after a
 * delay equal to the search animation duration, so they are null until then. Buttons open
 * product-creation screens prefilled with the trimmed query, or a photo picker whose result starts
 * quick creation. A quick-creation event writes a barcode back into the input, which starts a new
 * search through the text watcher.
 */
package com.solriro.zennelia.module.shopcart.search;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.solriro.zennelia.R;
import com.solriro.zennelia.common.utils.SystemUtils;
import com.solriro.zennelia.domain.model.part1.product.Product;
import com.solriro.zennelia.domain.model.part3.order.OrderType;
import com.solriro.zennelia.helper.MatisseHelper;
import com.solriro.zennelia.module.base.BasePresenter;
import com.solriro.zennelia.module.product.create.CreateProductActivity;
import com.solriro.zennelia.module.product.create.CreateProductQuickActivity;
import com.solriro.zennelia.module.shopcart.base.ShopcartActionManager;
import com.solriro.zennelia.module.shopcart.base.ShopcartUtils;
import com.solriro.zennelia.rxBus.BaseEvent;
import com.solriro.zennelia.rxBus.Event;
import com.solriro.zennelia.rxBus.RxUtils;
import com.solriro.zennelia.ui.widget.base.ClearEditText;
import com.solriro.zennelia.ui.widget.base.DrawableCenterButton;
import com.solriro.zennelia.ui.widget.base.LongStripButton;
import com.solriro.zennelia.ui.widget.base.StateButton;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;
import com.solriro.zennelia.ui.widget.base.recyclerView.SpacingDecoration;
import com.solriro.zennelia.ui.widget.logic.viewDrag.SwipeBackLayout;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jakewharton.rxbinding2.widget.TextViewAfterTextChangeEvent;
import com.zhihu.matisse.Matisse;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 搜索商品
 *
 */
public class ProductSearchFragment<T extends BasePresenter> extends BaseProductSearchFragment<T> implements ProductSearchView {

    @BindView(R.id.parent_layout)
    public RelativeLayout parentLayout;
    @BindView(com.solriro.duokexiao.R.id.search_cancel)
    public StateButton searchCancel;
    @BindView(R.id.search_input)
    public ClearEditText searchInput;
    @BindView(R.id.toolbar)
    public ToolbarCompat toolbar;
    @BindView(R.id.btn_create_product)
    public LongStripButton btnCreateProduct;
    @BindView(com.solriro.duokexiao.R.id.recyclerView)
    public RecyclerView recyclerView;

    @BindView(R.id.img_clear)
    public ImageView mImgClear;

    @BindView(R.id.swipeBackLayout)
    SwipeBackLayout mSwipeBackLayout;

    @BindView(R.id.layout_no_match)
    RelativeLayout noMatchLayout;

    @BindView(R.id.btn_create_sale_product)
    DrawableCenterButton createSaleProductButton;

    @BindView(R.id.btn_create_sale_product_quick)
    DrawableCenterButton createSaleProductQuickButton;

    /**
     * Shared by reference with the adapter. It is updated only when results arrive, so the
     * adapter's keyword changes together with the rows it belongs to.
     */
    private SearchKeyWord searchKeyWord;
    public ProductSearchAdapter mAdapter;
    /**
     * The same list instance is handed to the adapter, so it is always cleared and refilled in
     * place, never reassigned.
     */
    public List<Product> productList;
    /**
     * The in-flight search subscription. It is disposed before each new search and in onDestroy,
     * so an older slow query cannot overwrite newer results.
     */
    public Disposable lastDisposable;
    /**
     * The last keyword sent to the presenter. A non-forced search for the same text is skipped.
     */
    public String oldQuery;

    public ProductSearchFragment() {
        // Required empty public constructor
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_product_search;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no presenter, none of the listeners, the search or the list is set up.
        if (mPresenter == null) return;

        searchKeyWord = new SearchKeyWord();
        // throttleLast passes on at most one text event per 200 ms window, the last one in it, so
        // fast typing produces far fewer queries.
        Disposable disposable = RxTextView.afterTextChangeEvents(searchInput)
                .throttleLast(200, TimeUnit.MILLISECONDS)
                .compose(RxUtils.applySchedulers())
                .subscribe(new Consumer<TextViewAfterTextChangeEvent>() {
                    @Override
                    public void accept(@NonNull TextViewAfterTextChangeEvent textViewAfterTextChangeEvent) throws Exception {
                        String keyWord = textViewAfterTextChangeEvent.editable().toString();
                        // Not forced, so an event whose text equals oldQuery does not query again.
                        search(keyWord, false);
                        if (TextUtils.isEmpty(keyWord)) {
                            mImgClear.setVisibility(View.GONE);
                        } else {
                            mImgClear.setVisibility(View.VISIBLE);
                        }
                    }
                });
        getDisposables().add(disposable);
        // The plain create-product button is shown only for purchase orders.
        btnCreateProduct.setVisibility(mPresenter.getOrderType() == OrderType.Purchase ? View.VISIBLE : View.GONE);
        Disposable createProductDisposable = RxUtils.clicks(btnCreateProduct)
                .subscribe(o -> {
                    Intent intent = new Intent(mContext, CreateProductActivity.class);
                    // This handler and the sale-product one differ only in the ENABLED_EVENT
                    // extra: true here, false there.
                    intent.putExtra("ENABLED_EVENT", true);
                    intent.putExtra("DISABLE_ENTER_STOCK", true);
                    intent.putExtra("CREATE_PRODUCT_ITEMREF", searchInput.getText().toString().trim());
                    startActivity(intent);
                });
        getDisposables().add(createProductDisposable);
        getDisposables().add(RxUtils.clicks(createSaleProductButton)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Intent intent = new Intent(mContext, CreateProductActivity.class);
                        intent.putExtra("ENABLED_EVENT", false);
                        intent.putExtra("DISABLE_ENTER_STOCK", true);
                        intent.putExtra("CREATE_PRODUCT_ITEMREF", searchInput.getText().toString().trim());
                        startActivity(intent);
                    }
                }));
        getDisposables().add(RxUtils.clicks(createSaleProductQuickButton)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The picker's result is handled in onActivityResult when its request code
                        // is MatisseHelper.REQUEST_CODE_CHOOSE.
                        MatisseHelper.takePhoto(ProductSearchFragment.this);
                    }
                }));
        // throttleFirst ignores further taps for 500 ms after the first, so hideSearch runs once
        // per burst of taps.
        Disposable cancelDisposable = RxUtils.clicks(searchCancel).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        searchInput.setText("");
                        mImgClear.setVisibility(View.GONE);
                        // The grid is emptied directly because the empty text passes through the
                        // throttled watcher, and its search result arrives later.
                        productList.clear();
                        mAdapter.notifyDataSetChanged();
                        ShopcartActionManager.hideSearch();
                    }
                });
        getDisposables().add(cancelDisposable);

        // Only the text is cleared. The text watcher then searches for the empty string.
        Disposable clearDisposable = RxUtils.clicks(mImgClear).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                searchInput.setText("");
                mImgClear.setVisibility(View.GONE);

            }
        });
        getDisposables().add(clearDisposable);

        // Setup waits until the show animation has run. recyclerView is null-checked because the
        // view may already be unbound when the delay ends.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                productList = new ArrayList<>();
                // The adapter receives the input, the shared keyword holder, the shared list, the
                // disposables and the presenter, so its subscriptions are tracked with this
                // fragment's own.
                mAdapter = new ProductSearchAdapter(mContext, searchInput, searchKeyWord, productList, getDisposables(), mPresenter);
                if (null != recyclerView) {
                    recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
                    recyclerView.addItemDecoration(new SpacingDecoration(1, 1,
                            ContextCompat.getColor(mContext, R.color.colorCellLine)));
                    recyclerView.setAdapter(mAdapter);
                }

                // The keyboard opens only once the list is ready.
                SystemUtils.showSoftInputMethod(mContext, searchInput);

                // 不是销售订单，要初始化退出栏
                if (mPresenter.getOrderType() != OrderType.Sale) {
                    initSwipeBackLayout(mSwipeBackLayout, new SwipeFinishedListener() {
                        @Override
                        public void onSwipeStart() {
                            SystemUtils.closeSoftInputMethod(mContext, searchInput);
                        }

                        @Override
                        public void onSwipeFinishResult() {
                            // A completed swipe clears the query and calls hideSearch(true),
                            // unlike the cancel button, which calls hideSearch() and also empties
                            // the list.
                            searchInput.setText("");
                           mImgClear.setVisibility(View.GONE);
                            ShopcartActionManager.hideSearch(true);
                        }
                    });
                }
            }
        }, ShopcartUtils.SHOPCART_SEARCH_ANIMATION_DURATION);


    }

    @Override
    public void onResume() {
        super.onResume();
        // After 300 ms the current text is searched again with forceSearch true (when there is a
        // cart presenter), so results refresh even when the text has not changed.
        searchInput.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (null != searchInput && null != mPresenter) {
                    // Both fields are checked because the delayed runnable can run after the view
                    // or presenter is gone.
                    search(searchInput.getText().toString(), true);
                }
            }
        }, 300);

    }

    /**
     * forceSearch skips the oldQuery comparison. For example, after a search for "ab",
     * search("ab", false) returns at once, while search("ab", true) queries again. oldQuery is set
     * before the query starts, so a failed query still blocks a non-forced retry of the same text.
     */
    public void search(String keyWord, boolean forceSearch) {
        if (!forceSearch) {
            if (TextUtils.equals(keyWord, oldQuery)) {
                return;
            }
        }
        oldQuery = keyWord;
        // Disposing the earlier subscription ensures that only the newest keyword's results reach
        // onSearchResult.
        if (lastDisposable != null) {
            lastDisposable.dispose();
        }
        lastDisposable = mPresenter.searchProductByKeyword(keyWord, supportProductGroupIds, mPresenter.getOrderType())
                .compose(RxUtils.applySchedulers())
                .subscribe(new Consumer<List<Product>>() {
                    @Override
                    public void accept(@NonNull List<Product> products) throws Exception {
                        searchKeyWord.setSearchKey(keyWord);
                        onSearchResult(products);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // Errors are only printed. The list keeps its previous contents.
                        ThrowableExtension.printStackTrace(throwable);
                    }
                });
    }

    /**
     * 根据搜索结果，决定是否显示提示
     *
     * @param productList
     */
    public void onSearchResult(List<Product> productList) {
        // For sale orders with no matches, the grid is hidden and the no-match panel is shown, but
        // productList is left as it was. With other order types, an empty result shows an empty
        // grid. For example, Sale with 0 products hides the grid, while Purchase with 0 products
        // shows an empty grid.
        if (OrderType.Sale.equals(mPresenter.getOrderType()) && productList.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            noMatchLayout.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            noMatchLayout.setVisibility(View.GONE);
            this.productList.clear();
            this.productList.addAll(productList);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onAnimationStart(boolean isShow) {
        // The grid is hidden while the show or hide animation runs. onAnimationEnd restores it.
        if (recyclerView != null) {
            recyclerView.setVisibility(View.GONE);
        }

    }

    @Override
    public void onAnimationEnd(final boolean isShow) {

        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (null != recyclerView) {
                    // The grid is made visible again unless this is a sale order whose list is
                    // null or empty. In that case the current visibility, possibly the no-match
                    // panel, is kept.
                    if (OrderType.Sale != mPresenter.getOrderType() || (productList != null && productList.size() != 0)) {
                        recyclerView.setVisibility(View.VISIBLE);
                        noMatchLayout.setVisibility(View.GONE);
                    }
                }

                if (null != searchInput) {
                    // setSelectAllOnFocus makes typing after refocusing replace the previous query
                    // instead of appending to it.
                    searchInput.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                    searchInput.setSelectAllOnFocus(true);
                    if (!isShow) {
                        SystemUtils.closeSoftInputMethod(mContext, searchInput);
                    } else {
                        // When showing, the keyboard opens after a further 150 ms. When hiding, it
                        // is closed at once.
                        SystemUtils.showKeyBoardWidthDelay(searchInput, 150);
                    }
                }
            }
        }, 50);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // lastDisposable is not in getDisposables, so it is disposed here separately.
        if (lastDisposable != null) {
            lastDisposable.dispose();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful picker result is handled. The first picked Uri goes in as
        // product_img_url, and with no Uri quick creation starts without an image.
        if (requestCode == MatisseHelper.REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK) {
            Intent intent = new Intent(mContext, CreateProductQuickActivity.class);
            List<Uri> resultUri = Matisse.obtainResult(data);
            if (resultUri != null && resultUri.size() > 0) {
                intent.putExtra("product_img_url", resultUri.get(0));
            }
            startActivity(intent);
        }
    }

    @Override
    protected void onReceiveEvent(int code, BaseEvent event) {
        super.onReceiveEvent(code, event);
        if (Event.EVENT_PRODUCT_CREATE_QUICK == code) {
            // The event data is cast to String. Setting it as the input text starts a search
            // through the throttled text watcher.
            String barcode = (String) event.getData();
            searchInput.setText(barcode);
        }
    }


}
