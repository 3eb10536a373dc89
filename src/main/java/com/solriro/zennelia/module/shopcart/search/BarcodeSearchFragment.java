/*
 * Looks up products by barcode for the shopping-cart screen and passes a found product to the
 * presenter. A barcode can come from the search button, the keyboard's editor action, or a
 * barcode-back event from the scan screen, and every path ends in onResult. onResult queries
 * session.searchProductByBarcode and plays a success or failure sound. For inventory orders, a
 * product outside the chosen range or without stock records needs a dialog confirmation first.
 * lastBarcode, which is also shown as the hint, lets an empty entry repeat the last search.
 * preSystemTime drops any response that arrives within 200 ms of the previously handled one.
 */
package com.solriro.zennelia.module.shopcart.search;

import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.solriro.zennelia.R;
import com.solriro.zennelia.application.App;
import com.solriro.zennelia.common.utils.SystemUtils;
import com.solriro.zennelia.common.utils.ToastUtils;
import com.solriro.zennelia.domain.model.part1.product.Product;
import com.solriro.zennelia.domain.model.part3.order.OrderType;
import com.solriro.zennelia.domain.response.BaseResponse;
import com.solriro.zennelia.module.base.BasePresenter;
import com.solriro.zennelia.module.base.OnProgressRequestCallback;
import com.solriro.zennelia.module.common.FragmentLoadActivity;
import com.solriro.zennelia.module.common.FragmentLoadConfig;
import com.solriro.zennelia.module.shopcart.base.ShopcartActionManager;
import com.solriro.zennelia.module.shopcart.clothing.presenter.InventoryShopcartPresenter;
import com.solriro.zennelia.rxBus.BaseEvent;
import com.solriro.zennelia.rxBus.Event;
import com.solriro.zennelia.rxBus.RxUtils;
import com.solriro.zennelia.ui.widget.base.AlphaStateImageView;
import com.solriro.zennelia.ui.widget.base.LongStripButton;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class BarcodeSearchFragment<T extends BasePresenter>  extends BaseProductSearchFragment<T> {
    @BindView(R.id.scan_code)
    EditText etScanCode;

    @BindView(R.id.scan_code_camera)
    AlphaStateImageView camera;

    @BindView(com.solriro.duokexiao.R.id.toolBar)
    ToolbarCompat toolBar;

    @BindView(R.id.btn_create_product)
    LongStripButton btnCreate;

    @BindView(R.id.search_barcode)
    AlphaStateImageView searchBarcode;


    /**
     * This is the last barcode sent to the search, reused when the field is submitted empty. It is
     * null until the first search.
     */
    String lastBarcode;

    SoundPool soundPool;
    int scanSuccessSoundId;
    int scanFailSoundId;

    /**
     * Time of the last response that played a sound. It starts at 0, and responses within 200 ms
     * of it are ignored entirely.
     */
    long preSystemTime;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_barcode_search;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without a presenter, none of the listeners, the toolbar or the sound pool are set up,
        // and the fragment stays inert.
        if (mPresenter == null) return;

        receiveEvent();

        getDisposables().add(RxUtils.clicks(searchBarcode).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                String s = etScanCode.getText().toString().trim();
                onResult(s);
            }
        }));
        getDisposables().add(RxUtils.clicks(camera).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                // The scan fragment config is handed over first, and then the generic loader
                // activity is started to show it.
                FragmentLoadActivity.LoadFragment(new FragmentLoadConfig(ScanProductFragment.newInstance()));
                startActivity(new Intent(mContext, FragmentLoadActivity.class));
            }
        }));

        // The create-product button appears only for purchase orders.
        btnCreate.setVisibility(mPresenter.getOrderType()  ==  OrderType.Purchase ? View.VISIBLE:View.GONE);
        getDisposables().add(RxUtils.clicks(btnCreate).subscribe(o -> createProduct()));

        // Any editor action, not only Done, starts a search. Returning true consumes the action,
        // so the keyboard does nothing else with it.
        etScanCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String s = etScanCode.getText().toString().trim();
                onResult(s);
                return true;
            }
        });

        // The toolbar is shown only for sale orders. Its left icon closes the soft keyboard and
        // hides the search view, and throttleFirst ignores repeat clicks within 500 ms of an
        // accepted one.
        if (mPresenter.getOrderType() == OrderType.Sale) {
            toolBar.setVisibility(View.VISIBLE);
            Disposable disposable = RxView.clicks(toolBar.getLeftImageView()).throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            SystemUtils.closeSoftInputMethod(mContext, etScanCode);
                            ShopcartActionManager.hideSearch();

                        }
                    });
            getDisposables().add(disposable);

        } else {
            toolBar.setVisibility(View.GONE);
        }


        // The sound pool is created last and is released in onDestroyView.
        initSoundPool();
    }

    @Override
    public void onDestroyView() {
        // The null check covers the early return in onViewCreated, where initSoundPool never runs.
        if (soundPool != null) {
            soundPool.release();
        }
        super.onDestroyView();
    }

    private void initSoundPool() {
        // At most two sounds play at once, on the music stream. A quality argument of 0 is the
        // default.
        soundPool = new SoundPool
                (2, AudioManager.STREAM_MUSIC, 0);

        // load is asynchronous, so a play call made before loading finishes may produce no sound.
        scanSuccessSoundId = soundPool.load(mContext, R.raw.scan_success, 1);
        scanFailSoundId = soundPool.load(mContext, R.raw.scan_fail, 1);
    }

    private void onResult(String s) {
        // Empty input with no earlier barcode does nothing, while empty input after a search
        // reruns the previous barcode. Example: after scanning a code, pressing search on the
        // empty field searches that code again.
        if (TextUtils.isEmpty(s) && TextUtils.isEmpty(lastBarcode)) return;
        if (TextUtils.isEmpty(s)) s = lastBarcode;


        OnProgressRequestCallback callback = new OnProgressRequestCallback(this) {
            @Override
            public void onResponse(BaseResponse response) {
                // A non-null result counts as a found product; anything else goes to the not-found
                // branch.
                if (response.getResult() != null) {

                    long currentTimeMillis = System.currentTimeMillis();

                    // Example: if the previous handled response came at 10,000 ms and this one
                    // comes at 10,150 ms, the gap is 150, which is at most 200. The response is
                    // dropped with no sound and no product, and preSystemTime stays unchanged.
                    if (currentTimeMillis - preSystemTime <= 200) {
                        return;
                    }

                    soundPool.play(scanSuccessSoundId, 1, 1, 0, 0, 1);

                    preSystemTime = currentTimeMillis;

                    Product product = (Product) response.getResult();

                    if (product != null) {
                        if (OrderType.Inventory ==  mPresenter.getOrderType()){
                            // The cast relies on inventory orders always being driven by an
                            // InventoryShopcartPresenter.
                            InventoryShopcartPresenter iPresenter = (InventoryShopcartPresenter)mPresenter;


                            boolean matchRange = iPresenter.checkProductIsInInventoryRange(product.getId());
                            boolean hasStock = iPresenter.checkProductIsHasStock(product.getId());
                            final StringBuilder sb = new StringBuilder();
                            // There are four cases. If the product is in range and has stock, it
                            // is added directly. In range without stock gives the no-stock-record
                            // prompt. Out of range with stock gives the out-of-range prompt.
                            // Neither gives a prompt listing both reasons.
                            if (matchRange &&  hasStock){//符合条件
                                doSomethingAfterChooseProduct(product);
                            }else { //不符合条件
                                if (matchRange){//无库存记录
                                    sb.append("这个商品在当前仓库没有任何库存记录," +
                                            "\n确定要盘点吗？");
                                }else{//不在盘点范围
                                    if (hasStock){
                                        sb.append("这个商品不在所选盘点范围之内," +
                                                "\n确定要盘点吗？");
                                    }else{
                                        sb.append("这个商品"+
                                                 "\n1.不在所选盘点范围之内," +
                                                "\n2.在当前仓库没有任何库存记录," +
                                                "\n确定要盘点吗？");

                                    }
                                }
                                new AlertDialog.Builder(mContext)
                                        .setMessage(sb.toString())
                                        .setTitle("提示")
                                        .setPositiveButton(R.string.public_OK, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // Confirming first registers the product as an extra
                                                // entry in the inventory cart, and then proceeds
                                                // like a normal selection. Cancelling only closes
                                                // the dialog.
                                                iPresenter.putExtraProductIntoInventoryCartSku(product.getId());
                                                doSomethingAfterChooseProduct(product);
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
                        }else{
                            doSomethingAfterChooseProduct(product);
                        }

                    }


                } else {
                    //没有找到商品
                    long currentTimeMillis = System.currentTimeMillis();
                    // Not-found responses use the same 200 ms window, so a quick second failure
                    // gives no toast or sound.
                    if (currentTimeMillis - preSystemTime <= 200) {
                        return;
                    }
                    ToastUtils.showShort(App.getContext(), "没有找到商品！");
                    soundPool.play(scanFailSoundId, 1, 1, 0, 0, 1);

                    preSystemTime = currentTimeMillis;
                }
            }
        };
        // The request goes through RxUtils.applySchedulers, and its disposable is added to
        // getDisposables() together with the click subscriptions.
        session.searchProductByBarcode(s,supportProductGroupIds).
                compose(RxUtils.applySchedulers())
                .subscribe(callback);
        getDisposables().add(callback.getDisposable());

        // These steps run right after the request is issued, without waiting for its response. The
        // barcode becomes a black hint, and the field is cleared and refocused for the next scan.
        lastBarcode = s;
        etScanCode.setHint(s);
        etScanCode.setHintTextColor(android.graphics.Color.BLACK);
        etScanCode.setText("");
        etScanCode.setFocusable(true);
        etScanCode.requestFocus();
    }
    // 选择商品成功后需要做的事情
    private void doSomethingAfterChooseProduct(Product product){
        // The presenter takes the product first, and then the cart is told that its products
        // changed.
        mPresenter.selectProductAction(product);
        ShopcartActionManager.update(Event.EVENT_SHOPCART_ACTION_CHANGE_PRODUCT);
    }

    @Override
    protected void onReceiveEvent(int eventTag, BaseEvent object) {
        switch (eventTag) {
            //接收到扫描界面传过来的消息，
            case Event.EVENT_SHOPCART_ACTION_SCAN_BARCODE_BACK:
                String barcode = (String) object.getData();

                etScanCode.setText(barcode);
                // Simulating Done fires the editor listener set in onViewCreated, so a scanned
                // barcode follows the same onResult path as typed input.
                etScanCode.onEditorAction(EditorInfo.IME_ACTION_DONE);

                break;
        }
    }
}
