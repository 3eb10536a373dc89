/*
 * Lets the user quickly create a product from one picture, a name and a sale price. The picture
 * arrives in the launching intent or from the picker, and every edit is written into a
 * ProductCreateSession created with the activity. The toolbar's right action checks that a picture
 * exists and, if a name was typed, runs the session's repeat check before asking the presenter to
 * submit. The presenter reports success through onSubmitSuccess, which posts the new item ref on
 * the RxBus and closes the screen.
 */
package com.solriro.zennelia.module.product.create;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.InputFilter;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.R;
import com.solriro.zennelia.application.App;
import com.solriro.zennelia.application.session.product.AbstractProductInfoSession;
import com.solriro.zennelia.application.session.product.ProductCreateSession;
import com.solriro.zennelia.common.tuple.Tuple3;
import com.solriro.zennelia.common.utils.L;
import com.solriro.zennelia.common.utils.ToastUtils;
import com.solriro.zennelia.domain.model.part1.product.Product;
import com.solriro.zennelia.helper.MatisseHelper;
import com.solriro.zennelia.module.base.MvpBaseActivity;
import com.solriro.zennelia.rxBus.BaseEvent;
import com.solriro.zennelia.rxBus.Event;
import com.solriro.zennelia.rxBus.RxBus;
import com.solriro.zennelia.rxBus.RxUtils;
import com.solriro.zennelia.ui.imageLoader.ImageShowActivity;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;
import com.solriro.zennelia.ui.widget.base.fresco.widget.FrescoImageView;
import com.solriro.zennelia.ui.widget.base.inputfilter.DecimalInputFilter;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.zhihu.matisse.Matisse;

import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class CreateProductQuickActivity extends MvpBaseActivity<ProductCreatePresenter> implements ProductCreateView {

    /**
     * Intent extra key for the picture Uri that onActivityCreate reads on start.
     */
    public static final String PRODUCT_IMG_URL = "product_img_url";

    @BindView(R.id.img_product)
    FrescoImageView productImage;

    @BindView(R.id.edit_product_name)
    EditText productNameEditText;

    @BindView(R.id.edit_product_sale_price)
    EditText productPriceEditText;

    @BindView(R.id.toolbar)
    ToolbarCompat toolbar;

    /**
     * True only while the session holds a picture; it gates submission and decides which dialog a
     * tap on the image opens.
     */
    private boolean isExistPic;
    AbstractProductInfoSession session;

    public CreateProductQuickActivity() {
        // The session exists from construction, so saveimgInfo and the text listeners can write
        // into it as soon as onActivityCreate runs.
        this.session = new ProductCreateSession(this);
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        // A missing extra gives a null Uri, which saveimgInfo ignores, leaving the placeholder
        // image and isExistPic false.
        saveimgInfo((Uri) getIntent().getParcelableExtra(PRODUCT_IMG_URL));
        toolbar.setOnRightClickListener(view -> {
            // Submission is refused while no picture is set, whatever the text fields hold.
            if (!isExistPic) {
                ToastUtils.showShort(App.getContext(), "商品图片不能为空");
                return;
            }
            if (TextUtils.isEmpty(productNameEditText.getText().toString().trim())) {
                // An empty name skips the repeat check, and createProduct(false) also skips the
                // session's beforeSubmitCheck, so the session is submitted as it stands.
                mPresenter.createProduct(false);
            } else {
                // The trimmed name text is handed to the session's item-ref repeat check; creation
                // happens only from onSuccess, and a repeat just shows a toast.
                session.setItemRefAndCheckRepeat(productNameEditText.getText().toString().trim(),
                        new AbstractProductInfoSession.ItemRefRepeatCheckListener() {
                            @Override
                            public void onRepeat() {
                                ToastUtils.showShort(App.getContext(), "货号已存在");
                            }

                            @Override
                            public void onSuccess() {
                                mPresenter.createProduct(false);
                            }
                        });
            }
        });
        // Caps the name at 100 characters, and every accepted change is copied into the session by
        // the listener below.
        productNameEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
        getDisposables().add(RxTextView.afterTextChangeEvents(productNameEditText)
                .subscribe(textViewAfterTextChangeEvent -> {
                    session.setProductName(textViewAfterTextChangeEvent.editable().toString());
                }));
        // Input is restricted by DecimalInputFilter using the price precision from the company
        // config.
        productPriceEditText.setFilters(new InputFilter[]{
                new DecimalInputFilter(productPriceEditText,
                        false, AppServiceManager.getCompanyConfigInfo().getPricePrecision())});
        getDisposables().add(RxTextView.afterTextChangeEvents(productPriceEditText)
                .subscribe(textViewAfterTextChangeEvent -> {
                    try {
                        // An empty field clears the price in the session. Other unparsable text
                        // leaves the last valid price in the session.
                        if (TextUtils.isEmpty(textViewAfterTextChangeEvent.editable().toString())) {
                            session.setStandardPrice(Tuple3.create((BigDecimal) null, false, null));
                            return;
                        }
                        BigDecimal number = new BigDecimal(textViewAfterTextChangeEvent.editable().toString());
                        session.setStandardPrice(Tuple3.create(number, false, null));
                    } catch (NumberFormatException e) {
                        L.e("价格输入格式不正确");
                    }
                }));
        // A tap on the image opens the view, replace and delete menu when a picture exists, and
        // the add dialog otherwise.
        getDisposables().add(RxUtils.clicks(productImage)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (isExistPic) {
                            showImageClickDialogByProduct();
                        } else {
                            showAddClickDialog();
                        }
                    }
                }));
        productPriceEditText.requestFocus();
        // The session must reach the presenter before loadData, because loadData and createProduct
        // both call into it.
        mPresenter.setSession((ProductCreateSession) session);
        mPresenter.loadData();
    }

    private void showImageClickDialogByProduct() {
        final CharSequence[] items = {"查看", "拍照", "从相册中选取", "删除"};
        new AlertDialog.Builder(mContext)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The session's own list is read when an item is chosen, so the delete
                        // case edits the session's images in place.
                        List<Uri> images = session.getProductImages();
                        switch (which) {
                            case 0:
                                // Opens the first session image in the viewer after a 200 ms delay
                                // on the image view.
                                productImage.postDelayed(() -> ImageShowActivity.startImageActivity
                                        (CreateProductQuickActivity.this, productImage, String.valueOf(images.get(0))), 200);
                                break;
                            case 1:
                                MatisseHelper.takePhoto(CreateProductQuickActivity.this);
                                break;
                            case 2:
                                MatisseHelper.toMatisse(CreateProductQuickActivity.this, 1);
                                break;
                            case 3:
                                // Removing index 0 clears the single picture; resetting the
                                // placeholder and the flag makes the next toolbar click refuse to
                                // submit.
                                images.remove(0);
                                productImage.setImageResource(R.mipmap.product_create_add_image);
                                isExistPic = false;
                                break;
                            default:
                                break;
                        }
                    }
                })
                .setPositiveButton(R.string.cancel, null)
                .show();
    }

    private void showAddClickDialog() {
        // Adds a cancel button to the helper's dialog builder before showing it.
        MatisseHelper.getAlertDialogBuilder(this, 9)
                .setPositiveButton(R.string.cancel, null)
                .show();
    }


    /**
     * Keeps at most one picture: a non-null Uri replaces any list contents and is shown in the
     * image view. If the session has no list yet, a new one is created and stored, and a null Uri
     * changes nothing.
     */
    private void saveimgInfo(Uri uri) {
        List<Uri> images = session.getProductImages();
        if (images == null) {
            images = new ArrayList<>();
        }
        if (uri != null) {
            isExistPic = true;
            images.clear();
            images.add(uri);
            session.setProductImages(images);
            productImage.loadView(uri);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_product_quick;
    }


    @Override
    public void onLoadDataSuccess() {
    }

    @Override
    public void onSubmitSuccess(Product product) {
        // Broadcasts the new product's item ref under EVENT_PRODUCT_CREATE_QUICK before the screen
        // closes.
        RxBus.getInstance().post(new BaseEvent<>(Event.EVENT_PRODUCT_CREATE_QUICK, product.getItemRef()));
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful picker result is handled, and only its first Uri is kept.
        if (requestCode == MatisseHelper.REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            saveimgInfo(Matisse.obtainResult(data).get(0));
        }
    }
}
