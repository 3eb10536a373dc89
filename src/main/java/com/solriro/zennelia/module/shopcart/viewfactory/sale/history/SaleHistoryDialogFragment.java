/*
 * Dialog that lists one customer's sale history for a product, one color at a time, with previous
 * and next buttons to step through the colors in Data. onCreateView reads the Data argument; if it
 * is missing or has no colors, it shows a toast, dismisses and returns the bare layout. Otherwise
 * initView wires the list and buttons, then initData picks the starting color, sets the title and
 * button states, and posts the first request 200 ms later. currentPosition indexes the color list
 * and drives the title, the button states and request(). Each response refills saleRecordItemList,
 * the list given to the adapter, and the BaseView methods show and hide a ProgressDialogHelper.
 */
package com.solriro.zennelia.module.shopcart.viewfactory.sale.history;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.R;
import com.solriro.zennelia.application.App;
import com.solriro.zennelia.common.utils.DensityUtil;
import com.solriro.zennelia.common.utils.ToastUtils;
import com.solriro.zennelia.domain.Entity;
import com.solriro.zennelia.domain.bean.ShopCartColorMessage;
import com.solriro.zennelia.domain.model.part2.sales.history.SaleRecordItem;
import com.solriro.zennelia.domain.response.BaseResponse;
import com.solriro.zennelia.helper.ProgressDialogHelper;
import com.solriro.zennelia.module.base.BaseView;
import com.solriro.zennelia.module.base.OnProgressRequestCallback;
import com.solriro.zennelia.rxBus.RxUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SaleHistoryDialogFragment extends DialogFragment implements BaseView {
    RecyclerView recyclerView;
    TextView titleTextView;
    TextView previousColorTextView;
    TextView nextColorTextView;
    TextView firstHeader;//第一行表头的内容：尺寸 或 颜色
    private Data data;
    private SaleHistoryColorAdapter adapter;
    private TextView emptyTextView;
    private ProgressDialogHelper mProgressHelper;
    /**
     * The same list instance is handed to the adapter; request() clears and refills it rather than
     * assigning a new list.
     */
    private List<SaleRecordItem> saleRecordItemList = new ArrayList<>();
    /**
     * Index into data's color list for the color on screen; it stays 0 unless initData finds
     * currentColorId in the list.
     */
    private int currentPosition;
    private LinearLayout titleLayout;
    private LinearLayout switchLayout;
    /**
     * Bundle key under which getInstance stores the Serializable Data.
     */
    private static final String DATA = "data";

    /**
     * Passes Data through the fragment arguments, so it can be read back in onCreateView after the
     * fragment is re-created.
     */
    public static SaleHistoryDialogFragment getInstance(Data data) {
        SaleHistoryDialogFragment saleHistoryDialogFragment = new SaleHistoryDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(DATA, data);
        saleHistoryDialogFragment.setArguments(bundle);
        return saleHistoryDialogFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog_sale_history, container, false);
        // When Data is missing, initView and initData are skipped and adapter stays null, which is
        // why onStart checks adapter before using it.
        if (!getBundleData()) {
            return view;
        }
        initView(view);
        initData();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window is sized here because the dialog window exists by onStart: screen width minus
        // 30dp, and a fixed 430dp height.
        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        layoutParams.width = DensityUtil.getScreenW(getContext()) - DensityUtil.dip2px(getContext(), 30);
        layoutParams.height = DensityUtil.dip2px(getContext(), 430);
        getDialog().getWindow().setAttributes(layoutParams);
        // Passes the final window width so the adapter can size each row 30dp narrower than the
        // window.
        if (adapter != null) {
            adapter.setWidth(layoutParams.width);
        }
    }

    private void initView(View view) {
        firstHeader = view.findViewById(R.id.tv_head_first);
        emptyTextView = view.findViewById(R.id.tv_empty);
        titleLayout = view.findViewById(R.id.layout_title);
        switchLayout = view.findViewById(R.id.layout_switch);
        titleTextView = view.findViewById(R.id.tv_title);
        previousColorTextView = view.findViewById(R.id.tv_previous_color);
        nextColorTextView = view.findViewById(R.id.tv_next_color);
        recyclerView = view.findViewById(R.id.recycler_view);

        // Overrides the default params so each row fills the list width and wraps its height,
        // instead of wrap_content in both directions.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()) {
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
            }
        });

        adapter = new SaleHistoryColorAdapter(getContext(), saleRecordItemList, data);
        recyclerView.setAdapter(adapter);
        // The close icon is the only way out, because setCancelable(false) below blocks back-press
        // and outside-touch dismissal.
        RxUtils.clicks((ImageView) view.findViewById(R.id.img_dismiss)).subscribe(o -> dismiss());
        RxUtils.clicks(previousColorTextView).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // At index 0 this does nothing. Stepping back to index 0 disables the previous
                // button, the next button is enabled again, and then the title and list are
                // reloaded for the new color.
                if (currentPosition > 0) {
                    currentPosition--;
                    if (currentPosition == 0) {
                        previousColorTextView.setEnabled(false);
                    }
                    if (currentPosition < data.getShopCartColorMessageList().size()) {
                        nextColorTextView.setEnabled(true);
                    }
                    setTitle();
                    request();
                }
            }
        });
        RxUtils.clicks(nextColorTextView).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Stepping onto the last index (size - 1) disables the next button; with 3 colors,
                // moving from 1 to 2 disables it. The previous button is enabled again, and then
                // the title and list are reloaded.
                if (currentPosition < data.getShopCartColorMessageList().size()) {
                    currentPosition++;
                    if (currentPosition == data.getShopCartColorMessageList().size() - 1) {
                        nextColorTextView.setEnabled(false);
                    }
                    if (currentPosition > 0) {
                        previousColorTextView.setEnabled(true);
                    }
                    setTitle();
                    request();
                }
            }
        });
        // Blocks back-press and outside-touch dismissal.
        setCancelable(false);
    }

    /**
     * Recomputes both buttons from currentPosition: previous is enabled above index 0, and next
     * below size - 1. With a single color, both are disabled.
     */
    private void setSwitchEnable() {
        if (currentPosition == 0) {
            previousColorTextView.setEnabled(false);
        } else {
            previousColorTextView.setEnabled(true);
        }
        if (currentPosition < data.getShopCartColorMessageList().size() - 1) {
            nextColorTextView.setEnabled(true);
        } else {
            nextColorTextView.setEnabled(false);
        }

    }

    private void initData() {
        //找到传递过来的颜色数据在data中的位置
        for (int i = 0; i < data.getShopCartColorMessageList().size(); i++) {
            if (data.getCurrentColorId() == data.getShopCartColorMessageList().get(i).getColorId()) {
                currentPosition = i;
                break;
            }
        }


        setTitle();
        // With one color there is nothing to switch to, so the switch row is hidden and the first
        // column header text is replaced.
        if (data.getShopCartColorMessageList().size() <= 1) {
            switchLayout.setVisibility(View.GONE);
            firstHeader.setText("颜色");
        }
        setSwitchEnable();

        // The first request is posted 200 ms later on the switch layout's handler, so it runs
        // after onCreateView has returned. Posting works even when that layout is GONE.
        switchLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                request();
            }
        }, 200);

    }

    /**
     * The title is the fixed prefix plus productName, with "/name" appended only when there are
     * several colors and the name is non-empty; product "A100" with color "Red" ends in
     * "A100/Red". The same condition decides whether the adapter gets the new color name;
     * otherwise it keeps its previous one, which starts as null.
     */
    private void setTitle() {
        String name = data.getShopCartColorMessageList().get(currentPosition).getName();
        String nameString = "";
        if (!TextUtils.isEmpty(name) && data.getShopCartColorMessageList().size() > 1) {
            adapter.setColorName(name);
            nameString = "/" + name;
        }
        titleTextView.setText("货号:" + data.getProductName() + nameString);
    }

    /**
     * Fetches the history for the customer, the color at currentPosition and the product. The
     * callback receives this fragment as its BaseView.
     */
    private void request() {
        AppServiceManager.getProductService().getProductSaleSkuAttributeHistory(data.getCustomerId(),
                data.getShopCartColorMessageList().get(currentPosition).getColorId(), data.getProductId())
                .compose(RxUtils.applySchedulers())
                .subscribe(new OnProgressRequestCallback<BaseResponse<List<SaleRecordItem>>>(SaleHistoryDialogFragment.this) {
                    @Override
                    public void onResponse(@NotNull BaseResponse<List<SaleRecordItem>> response) {
                        // The list is cleared first; an empty result hides the list and the column
                        // headers and shows the empty text instead.
                        saleRecordItemList.clear();
                        if (response.getResult().size() == 0) {
                            recyclerView.setVisibility(View.GONE);
                            titleLayout.setVisibility(View.GONE);
                            emptyTextView.setVisibility(View.VISIBLE);
                        } else {
                            recyclerView.setVisibility(View.VISIBLE);
                            titleLayout.setVisibility(View.VISIBLE);
                            emptyTextView.setVisibility(View.GONE);
                            saleRecordItemList.addAll(response.getResult());
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    //判断bundle中的数据是否为空
    private boolean getBundleData() {
        // Returns true only when Data is present and its color list is non-empty; otherwise it
        // shows a toast and dismisses.
        if (getArguments() != null) {
            data = (Data) getArguments().getSerializable(DATA);
        }
        if (data == null || data.getShopCartColorMessageList().size() == 0) {
            ToastUtils.showShort(App.getContext(), "数据正在加载，请稍后再试");
            dismiss();
            return false;
        }
        return true;
    }

    private void showProgress(CharSequence title, String message, boolean cancelable) {
        // The helper is created lazily, bound to the hosting activity, on the first showProgress
        // call.
        if (mProgressHelper == null) {
            mProgressHelper = new ProgressDialogHelper(getActivity());
        }
        mProgressHelper.showProgress(title, message, cancelable);
    }

    @Override
    public void showProgress(boolean isCancelable) {
        showProgress("请稍等", null, isCancelable);
    }

    @Override
    public void hideProgress() {
        mProgressHelper.hideProgress();
    }

    @Override
    public void showMessage(@NotNull CharSequence message) {
        mProgressHelper.showErrorMessage(message);
    }

    /**
     * Parameters for the dialog, passed through the fragment arguments and also handed to the
     * adapter for show-more navigation.
     */
    public static class Data extends Entity {
        List<ShopCartColorMessage>
                shopCartColorMessageList;//颜色数据
        /**
         * currentColorId selects the starting color; customerId and productId are the keys for the
         * request.
         */
        long currentColorId, skuId, customerId, productId;
        String productName;

        public Data(String productName, long skuId, long colorId, long customerId, long productId, List<ShopCartColorMessage>
                shopCartColorMessageList) {
            this.skuId = skuId;
            this.productName = productName;
            this.currentColorId = colorId;
            this.customerId = customerId;
            this.productId = productId;
            this.shopCartColorMessageList = shopCartColorMessageList;
        }

        public long getSkuId() {
            return skuId;
        }

        public void setSkuId(long skuId) {
            this.skuId = skuId;
        }

        public long getCurrentColorId() {
            return currentColorId;
        }

        public void setCurrentColorId(long currentColorId) {
            this.currentColorId = currentColorId;
        }

        public List<ShopCartColorMessage> getShopCartColorMessageList() {
            return shopCartColorMessageList;
        }

        public void setShopCartColorMessageList(List<ShopCartColorMessage> shopCartColorMessageList) {
            this.shopCartColorMessageList = shopCartColorMessageList;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public long getCustomerId() {
            return customerId;
        }

        public void setCustomerId(long customerId) {
            this.customerId = customerId;
        }

        public long getProductId() {
            return productId;
        }

        public void setProductId(long productId) {
            this.productId = productId;
        }
    }
}
