package com.solriro.zennelia.module.product.create;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.R;
import com.solriro.zennelia.application.session.product.AbstractProductInfoSession;
import com.solriro.zennelia.common.tuple.Tuple2;
import com.solriro.zennelia.common.tuple.Tuple3;
import com.solriro.zennelia.common.utils.DateUtils;
import com.solriro.zennelia.common.utils.DensityUtil;
import com.solriro.zennelia.common.utils.Preconditions;
import com.solriro.zennelia.common.utils.SpanUtils;
import com.solriro.zennelia.common.utils.SystemUtils;
import com.solriro.zennelia.common.utils.ToastUtils;
import com.solriro.zennelia.common.utils.VerificationUtils;
import com.solriro.zennelia.common.utils.ViewUtils;
import com.solriro.zennelia.domain.model.part1.company.PrecisionAndStrategy;
import com.solriro.zennelia.domain.model.part1.company.Shop;
import com.solriro.zennelia.domain.model.part1.product.PriceLevel;
import com.solriro.zennelia.domain.model.part1.product.ProductAttributeCreateStrategyType;
import com.solriro.zennelia.domain.model.part1.product.ProductExtension;
import com.solriro.zennelia.domain.model.part1.product.ProductItemShowType;
import com.solriro.zennelia.domain.model.part1.product.ProductPriceStrategyType;
import com.solriro.zennelia.domain.model.part1.product.QuantityRange;
import com.solriro.zennelia.domain.model.part1.product.QuantityRangeGroup;
import com.solriro.zennelia.domain.model.part1.product.Specification;
import com.solriro.zennelia.domain.model.part1.product.UnitPacking;
import com.solriro.zennelia.domain.model.part1.product.sku.SkuAttribute;
import com.solriro.zennelia.domain.model.part1.product.sku.SkuAttributeGroup;
import com.solriro.zennelia.domain.model.part1.supplier.ReturnWarning;
import com.solriro.zennelia.helper.AttributeSelectorUtils;
import com.solriro.zennelia.helper.MatisseHelper;
import com.solriro.zennelia.module.base.BaseFragment;
import com.solriro.zennelia.module.product.SkuCreateAttributeUtils;
import com.solriro.zennelia.module.product.base.AttributeSelectorOperate;
import com.solriro.zennelia.rxBus.BaseEvent;
import com.solriro.zennelia.rxBus.Event;
import com.solriro.zennelia.rxBus.RxBus;
import com.solriro.zennelia.ui.imageLoader.ImageShowActivity;
import com.solriro.zennelia.ui.widget.StringConverter;
import com.solriro.zennelia.ui.widget.base.StateButton;
import com.solriro.zennelia.ui.widget.logic.AttributeSelectorDialog;
import com.solriro.zennelia.ui.widget.logic.AttributeShowView;
import com.solriro.zennelia.ui.widget.logic.ButtonWrapper;
import com.solriro.zennelia.ui.widget.logic.CheckEditTextView;
import com.solriro.zennelia.ui.widget.logic.NumberView;
import com.solriro.zennelia.ui.widget.logic.PriceSettingView;
import com.solriro.zennelia.ui.widget.logic.ReturnChangeView;
import com.solriro.zennelia.ui.widget.logic.productCreate.ImageShowView;
import com.solriro.zennelia.ui.widget.logic.productCreate.ImageUriWrapper;
import com.solriro.zennelia.utils.BigDecimalUtil;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.zhihu.matisse.Matisse;

import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

/**
 * 新建商品或Sku的属性布局
 */
public class CreateProductAttributeFragment extends BaseFragment{
    /**
     * Holds the selector dialog most recently opened by the unit, color or size dialog method;
     * each replaces it before building, and the completion and create-color listeners read this
     * field rather than a local copy.
     */
    private AttributeSelectorDialog dialog;

    /**
     * 货号
     */
    @BindView(R.id.et_checked)
    CheckEditTextView mEtChecked;

    /**
     * 名称
     */
    @BindView(R.id.et_name)
    CheckEditTextView mEtName;

    /**
     * 颜色数量
     */
    @BindView(R.id.et_color_number)
    CheckEditTextView mEtColorNumber;

    // 进货价
    @BindView(R.id.psv_purchase_price_setting)
    PriceSettingView mPsvPurchasePriceSetting;

    // 标准价格
    @BindView(R.id.psv_standard_price_setting)
    PriceSettingView mPsvStandardPriceSetting;

    // 价格策略
    @BindView(R.id.psv_price_setting)
    PriceSettingView mPsvPriceSetting;
    @BindView(R.id.mini_sale_price_setting)
    PriceSettingView miniSalePriceSettingView;

    // 选择阶梯
    @BindView(R.id.tv_choice_range)
    TextView mTvChoiceRange;
    // 分隔线
    @BindView(R.id.gap)
    View gap;

    // 单位
    @BindView(R.id.asv_unitpacking)
    AttributeShowView mASVUnitPacking;

    // 颜色
    @BindView(R.id.AG_color)
    AttributeShowView mAGColor;

    // 尺码
    @BindView(R.id.AG_size)
    AttributeShowView mAGSize;

    // 拓展字段添加布局
    @BindView(R.id.ll_total)
    LinearLayout layoutAll;

    // 图片布局
    @BindView(R.id.layout_product_img)
    LinearLayout layoutImageView;

    // 商品图片
    @BindView(R.id.ial_img_add)
    ImageShowView imageShowView;

    /**
     * Set to true together with mItemClickPosition when camera or album is chosen on an existing
     * image, so handleImageStrategyProduct overwrites that slot instead of appending;
     * onActivityResult resets it after every result, cancelled ones included, so a later add is
     * not treated as a replace.
     */
    private boolean mReplacePicture = false; // 是否替换图片

    /**
     * Index of the image being replaced; only meaningful while mReplacePicture is true.
     */
    private int mItemClickPosition;

    private AbstractProductInfoSession session;
    /**
     * Assigned from the session at the start of onViewCreated; handleDisplayStrategyType and most
     * init methods test membership in it, so it must be set before any of them runs.
     */
    List<ProductAttributeCreateStrategyType> displayStrategyTypes; // 展示
    /**
     * Starts at 1 and is overridden by the session constructor. Value 2 makes
     * initReturnWarningDate load the session's stored date and makes the color dialog refuse an
     * empty selection; other values default the date from returnWarning.
     */
    private int mAccessProductType = 1; // 访问的商品类型

    @BindView(R.id.view_return_change)
    ReturnChangeView returnChangeView;
    /**
     * Assigned only by onReceiveStickyEvent; initReturnWarningDate reads it when
     * mAccessProductType is not 2 and leaves the date unset while it is null.
     */
    private ReturnWarning returnWarning;

    public CreateProductAttributeFragment() {
    }

    /**
     * Keeps the session that all views read from and write to, and the product type stored in
     * mAccessProductType. The lint suppression covers the Android check that flags fragments with
     * non-default constructors.
     */
    @SuppressLint("ValidFragment")
    public CreateProductAttributeFragment(AbstractProductInfoSession session, int productType) {
        this.session = session;
        mAccessProductType = productType;
    }

    /**
     * Event receiving is registered first, then the strategy types are loaded.
     * handleDisplayStrategyType makes views visible by type and the later init methods may hide
     * some again after checking company config, so reordering these calls changes what is shown.
     * The standard price model is set before initPriceStrategy, and the sale price refresh runs
     * only after the sale price model exists.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    	// 初始化各种属性View
        receiveEvent();
        displayStrategyTypes = session.getDisplayStrategyType();

        handleDisplayStrategyType();
        initImgAdd();
        initProductNo(); // 初始化货号/编号
        initProductName();
        initColorNumber(); // 初始化颜色数量
        initPurchasePrice();// 初始化进货价
        mPsvStandardPriceSetting.setModel(newStandardDataModel());
        initPriceStrategy();
        initUnit(); //单位、颜色、尺码 初始化
        initReturnWarningDate();
        initExtensions(); //拓展字段
        refreshSalePriceSettingViewByPriceStrategy();
        initMiniSalePrice();
    }

    private void initMiniSalePrice() {
        if (displayStrategyTypes.contains(ProductAttributeCreateStrategyType.MiniSalePrice)) {
            AppServiceManager.getCompanyConfigInfo().isProductItemAttributeShow(ProductItemShowType.MINI_SALE_PRICE);
        }
        // 最低售价始终隐藏
        ViewUtils.setVisibility(false, miniSalePriceSettingView);
    }

    /**
     * The picker is shown only when the strategy types include ReturnWarningDate and company
     * config enables the return warning date; if either is missing it is hidden, but its listener
     * and any start date are still set.
     */
    private void initReturnWarningDate() {
        ViewUtils.setVisibility(displayStrategyTypes.contains(ProductAttributeCreateStrategyType.ReturnWarningDate)
                && AppServiceManager.getCompanyConfigInfo().isProductItemAttributeShow(ProductItemShowType.RETURN_WARNING_DATE), returnChangeView);
        // Each picked date is formatted by DateUtils and stored in the session as a string, the
        // same form that is parsed back for type 2.
        returnChangeView.setOnDatePickedListener(new ReturnChangeView.onDatePickedlistener() {
            @Override
            public void onDatePicked(Calendar calendar) {
                session.setReturnWarningDate(DateUtils.formatDate(calendar.getTime()));
            }
        });
        // Type 2 restores a saved date string from the session, and an empty string leaves the
        // picker unset. Any other type computes a default from returnWarning, and only when its
        // status is 1.
        if (2 == mAccessProductType) {
            if (!TextUtils.isEmpty(session.getReturnWarningDate())) {
                Calendar instance = Calendar.getInstance();
                instance.setTime(DateUtils.dateStringToDate(session.getReturnWarningDate()));
                returnChangeView.setDate(instance);
            }
        } else {
            if (returnWarning != null && returnWarning.getReturnWarningStatus() == 1) {
                Calendar instance = Calendar.getInstance();
                // Adds whole days in milliseconds to the current time; the 24L makes the product a
                // long, so large day counts do not overflow int. Example: 7 days adds 7 ×
                // 86,400,000 = 604,800,000 ms, the same time of day a week ahead; 30 days gives
                // 2,592,000,000, above the int maximum.
                instance.setTimeInMillis(instance.getTimeInMillis() + returnWarning.getReturnWarningDay() * 24L * 60 * 60 * 1000);
                returnChangeView.setDate(instance);
            }
        }
    }

    /**
     * Only switches views to VISIBLE, except that under SalePrice the sale grid and gap are hidden
     * again for the no-strategy case. Types absent from the list keep the visibility the layout
     * gave them, and later init methods may still hide views shown here.
     */
    private void handleDisplayStrategyType() {
        for (ProductAttributeCreateStrategyType type : displayStrategyTypes) {
            switch (type) {
                case ItemRef:
                    mEtChecked.setVisibility(View.VISIBLE);
                    break;
                case Name:
                    mEtName.setVisibility(View.VISIBLE);
                    break;
                case SalePrice:
                    mPsvStandardPriceSetting.setVisibility(View.VISIBLE);
                    mPsvPriceSetting.setVisibility(View.VISIBLE);
                    if (session.getPriceStrategy() == ProductPriceStrategyType.WITHOUT && !session.enabledPriceLevel()) { // 等级和按规格都没有的情况，无售价策略
                        gap.setVisibility(View.GONE);
                        mPsvPriceSetting.setVisibility(View.GONE);
                    }
                    break;
                case UnitPacking:
                    mASVUnitPacking.setVisibility(View.VISIBLE);
                    break;
                case Color:
                    mAGColor.setVisibility(View.VISIBLE);
                    break;
                case Size:
                    mAGSize.setVisibility(View.VISIBLE);
                    break;
                case PurchasePrice:
                    mPsvPurchasePriceSetting.setVisibility(View.VISIBLE);
                    break;
                case ColorNumber:
                    mEtColorNumber.setVisibility(View.VISIBLE);
                    break;
                case Image:
                    layoutImageView.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    /**
     * The strip height is 66 dp converted to pixels and the strip is loaded with the session's
     * product images. Tapping an image opens the action menu for that position; tapping add opens
     * the picker dialog.
     */
    private void initImgAdd() {
        imageShowView.setHeight(DensityUtil.dip2px(mContext, 66));
        imageShowView.setImageUris(uriListToImageUriWrapperList(session.getProductImages()));
        imageShowView.setOnItemClickListener(new ImageShowView.OnItemClickListener() {
            @Override
            public void onItemClick(Uri uri, int position) {
                showImageClickDialogByProduct(uri, position);
            }

            @Override
            public void onAddClick() {
                showAddClickDialog();
            }
        });

    }

    /**
     * 显示图片点击对话框
     */
    public void showImageClickDialogByProduct(Uri uri, final int position) {
        // The cover, at position 0, gets no "set as cover" entry, so its menu has four items and
        // every other image has five.
        String[] coverItems = {"查看", "拍照", "从相册中选取", "删除"};
        String[] otherItems = {"查看", "设为封面", "拍照", "从相册中选取", "删除"};
        String[] items = position == 0 ? coverItems : otherItems;
        new AlertDialog.Builder(getContext())
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        List<Uri> images = session.getProductImages();
                        // The session list is read again at click time, and nothing happens if it
                        // is null or no longer long enough for this position, for example after a
                        // deletion.
                        if (images == null || images.size() <= position) return;
                        // 封面图片没有"设为封面"项，需后移一位对齐
                        if (position == 0 && which != 0) which += 1;
                        // After the shift, which always follows the five-item numbering. Example:
                        // on the cover, tapping the fourth item (delete, which 3) becomes 4 and
                        // reaches the delete case; tapping view (which 0) stays 0.
                        switch (which) {
                            case 0: // 查看
                                // Opens the full-screen viewer 200 ms later from the tapped
                                // thumbnail's image view, passing the URI as a string.
                                getView().postDelayed(() ->
                                        ImageShowActivity.startImageActivity((Activity) getContext(), imageShowView.getImageView(position).getFrescoImageView(), String.valueOf(images.get(position))), 200);
                                break;
                            case 1: // 设为封面
                                // Swaps inside the session's list: with [a, b, c] and position 2
                                // the list becomes [c, b, a], so c becomes the cover; the strip is
                                // then rebuilt from that same list.
                                Collections.swap(images, 0, position);
                                imageShowView.setImageUris(uriListToImageUriWrapperList(images));
                                break;
                            case 2: // 拍照
                                // Camera and album both record the slot and set the replace flag
                                // before the result arrives; handleImageStrategyProduct then uses
                                // only the first returned URI for that slot.
                                MatisseHelper.takePhoto(CreateProductAttributeFragment.this);
                                mReplacePicture = true;
                                mItemClickPosition = position;
                                break;
                            case 3: // 从相册中选取
                                MatisseHelper.toMatisse(CreateProductAttributeFragment.this, 1);
                                mReplacePicture = true;
                                mItemClickPosition = position;
                                break;
                            case 4: // 删除
                                // Removes the entry from the session's list and redraws; every
                                // later image moves down one index.
                                images.remove(position);
                                imageShowView.setImageUris(uriListToImageUriWrapperList(images));
                                break;
                        }
                    }
                }).setPositiveButton(R.string.cancel, null)
                .show();
    }

    /**
     * Handles only results that carry MatisseHelper.REQUEST_CODE_CHOOSE with RESULT_OK, passing
     * the picked URIs to the product image list; the replace flag is cleared for any result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == MatisseHelper.REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK) {
            List<Uri> uris = Matisse.obtainResult(data);
            handleImageStrategyProduct(uris); //如果是商品的图片
        }
        mReplacePicture = false; // 重置替换图片状态
    }

    /**
     * 处理商品图片
     */
    private void handleImageStrategyProduct(List<Uri> uris) {
        // Starts from a new empty list when the session has none. A replace writes the first URI
        // over mItemClickPosition and an add appends all URIs in order; a null or empty result
        // changes nothing but the list is still stored and redrawn. Example: [a, b, c] replacing
        // position 1 with [x] gives [a, x, c]; adding [x, y] gives [a, b, c, x, y].
        List<Uri> images = session.getProductImages();
        if (images == null)
            images = new ArrayList<>();
        if (uris != null && uris.size() > 0)
            if (mReplacePicture)
                images.set(mItemClickPosition, uris.get(0));
            else
                images.addAll(uris);
        session.setProductImages(images);
        imageShowView.setImageUris(uriListToImageUriWrapperList(images));
    }

    // 适用于sku的图片
    private void handleImageStrategySku(List<Uri> uris) {
        // Applies the same replace-or-append rule to the image list of the session's node store,
        // but does not redraw imageShowView.
        List<Uri> images = session.getNodeStore().getImages();
        if (images == null)
            images = new ArrayList<>();
        if (uris != null && uris.size() > 0) {
            if (mReplacePicture)
                images.set(mItemClickPosition, uris.get(0));
            else
                images.addAll(uris);
        }
        session.getNodeStore().setImages(images);
    }

    /**
     * 显示图片添加对话框
     */
    private void showAddClickDialog() {
        // MatisseHelper builds the add-image chooser and only the cancel button is added here; the
        // chosen images come back through onActivityResult and are appended while mReplacePicture
        // is false.
        MatisseHelper.getAlertDialogBuilder(this, 9)
                .setPositiveButton(R.string.cancel, null)
                .show();
    }

    /**
     * UriList 转换成 ImageUriWrapper
     */
    private List<ImageUriWrapper> uriListToImageUriWrapperList(List<Uri> uris) {
        // Returns an empty list for null input; each URI is wrapped with the flag false.
        List<ImageUriWrapper> result = new ArrayList<>();
        if (uris != null) {
            for (Uri uri : uris)
                result.add(new ImageUriWrapper(uri, false));
        }
        return result;
    }

    /**
     * The required item number gets a 50-character limit, an emoji-rejecting filter and a
     * throttled duplicate check. Here state 0 goes with empty text, 1 with non-blank text or a
     * passed check, and 2 with a repeat; the name field's state and hint are also set in this
     * method.
     */
    private void initProductNo() {
        mEtChecked.setText(session.getItemRef());
        mEtChecked.setHint("输入");
        mEtChecked.setTitle(SpanUtils.setForeground("货号 (必填)", "(必填)",
                ContextCompat.getColor(mContext, R.color.product_attribute_required_color)));
        mEtChecked.setAlertInfo("货号已被使用");
        mEtName.setState(0);
        mEtName.setHint("输入");
        mEtChecked.setState(0);
        // Filters run in array order, so the length cap applies first. Returning "" drops an
        // inserted chunk that contains any emoji; returning source keeps the chunk unchanged.
        mEtChecked.getEditText().setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(50),
                (source, start, end, dest, dstart, dend) -> {
                    if (VerificationUtils.hasEmoji(source)) {
                        return "";
                    } else {
                        return source;
                    }
                }
        });
        // 每300ms去检查编号是否重复
        Disposable disposable = RxTextView.afterTextChangeEvents(mEtChecked.getEditText())
                .map(s -> {
                    // Runs on every change before throttling, so the field shows state 1 as soon
                    // as any non-blank text is typed, without waiting for the repeat check.
                    if (!TextUtils.isEmpty(s.editable().toString().trim())) {
                        mEtChecked.setState(1);
                    }
                    return s;
                })
                .throttleLast(300, TimeUnit.MILLISECONDS)
                .subscribe(s -> {
                    // throttleLast emits only the latest text of each 300 ms window and does so on
                    // RxJava's computation scheduler, so view states are set through post. Blank
                    // text clears the session item number; otherwise the trimmed text is checked,
                    // and both outcomes mark the field and request a barcode update.
                    if (TextUtils.isEmpty(s.editable().toString().trim())) {
                        mEtChecked.post(() -> mEtChecked.setState(0));
                        session.setItemRef("");
                    } else {
                        session.setItemRefAndCheckRepeat(s.editable().toString().trim(),
                                new AbstractProductInfoSession.ItemRefRepeatCheckListener() {
                                    @Override
                                    public void onRepeat() {
                                        mEtChecked.post(() -> mEtChecked.setState(2));
                                        barCodeUpdate();
                                    }

                                    @Override
                                    public void onSuccess() {
                                        mEtChecked.post(() -> mEtChecked.setState(1));
                                        barCodeUpdate();
                                    }
                                });
                    }
                });
        // Added to the fragment's disposables so the subscription is released together with them.
        getDisposables().add(disposable);
    }

    /**
     * Visibility here depends only on the company config for NAME, so it can show or hide the
     * field whatever the Name strategy type says. Text is stored in the session untrimmed on every
     * change, capped at 100 characters.
     */
    private void initProductName() {
        if (AppServiceManager.getCompanyConfigInfo().isProductItemAttributeShow(ProductItemShowType.NAME)) {
            mEtName.setVisibility(View.VISIBLE);
            mEtName.setText(session.getProductName());
            mEtName.setTitle("名称");
            mEtName.getEditText().setFilters(new InputFilter[]{
                    new InputFilter.LengthFilter(100)
            });
            Disposable disposable = RxTextView.afterTextChangeEvents(mEtName.getEditText())
                    .subscribe(s -> session.setProductName(s.editable().toString()));
            getDisposables().add(disposable);
        } else {
            mEtName.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化颜色数量
     */
    private void initColorNumber() {
        // The field is made non-focusable, so the count can only be changed through the dialog
        // opened on click, whose NumberView accepts at most two characters. Confirming stores the
        // count, shows it, regenerates the session colors and refreshes the sale grid.
        if (displayStrategyTypes.contains(ProductAttributeCreateStrategyType.ColorNumber)) {
            mEtColorNumber.setVisibility(View.VISIBLE);
            mEtColorNumber.setTitle(SpanUtils.setForeground("颜色数量(默认从1开始,最大99)(必填)", "(必填)",
                    ContextCompat.getColor(mContext, R.color.product_attribute_required_color)));
            mEtColorNumber.setState(0);
            mEtColorNumber.setHint("输入");
            // A stored count of 0 is shown as "0", while the dialog hint falls back to the generic
            // prompt in that case.
            mEtColorNumber.setText(String.valueOf(session.getColorNumber()));
            EditText editText = mEtColorNumber.getEditText();
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});
            editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
            editText.setFocusable(false);
            editText.setClickable(true);
            editText.setOnClickListener(v -> {
                NumberView numberView = new NumberView(mContext);
                numberView.setCustomInputFilter(new InputFilter.LengthFilter(2));
                numberView.setInputType(InputType.TYPE_CLASS_TEXT);
                numberView.setHintValueEnable(true);
                numberView.setHint(session.getColorNumber() == 0 ?
                        "输入" : editText.getText());
                // Shows the keyboard for the dialog's own field after a delay; dismissing the
                // dialog in any way hides it again through the original field.
                SystemUtils.showKeyBoardWidthDelay(numberView.getEditText());
                new AlertDialog.Builder(mContext)
                        .setTitle("颜色数量")
                        .setView(numberView)
                        .setNegativeButton(R.string.cancel, null)
                        .setPositiveButton(R.string.confirm, (dialog, which) -> {
                            Integer number = numberView.getNumber();
                            session.setColorNumber(number);
                            editText.setText(String.valueOf(number));
                            // Rebuilds the color list from the new count by passing 1 and number +
                            // 1; a count of 5 calls createSkuAttribute(1, 6).
                            session.setColors(session.createSkuAttribute(1, number + 1));
                            refreshSalePriceSettingViewByPriceStrategy(); // 颜色数改变,售价设置也需要改变
                        })
                        .setOnDismissListener((dialog) -> {
                                    SystemUtils.hideKeyBoardWidthDelay(editText);
                        })
                        .show();

            });
        } else {
            mEtColorNumber.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化进货价
     */
    private void initPurchasePrice() {
        // 未配置或配置了不显示 都隐藏
        boolean visible = displayStrategyTypes.contains(ProductAttributeCreateStrategyType.PurchasePrice)
                && AppServiceManager.getUserInfoService().getCompanyConfigInfo().isProductItemAttributeShow(ProductItemShowType.PURCHASE_PRICE);
        // The model is built only when the field is visible, so a hidden purchase field never
        // binds to the session.
        if (visible) {
            mPsvPurchasePriceSetting.setModel(newPurchaseDataModel());
            mPsvPurchasePriceSetting.setVisibility(View.VISIBLE);
        } else {
            mPsvPurchasePriceSetting.setVisibility(View.GONE);
        }
    }

    /**
     * Starts from the session purchase price, or zero when it is null. Only user edits are written
     * back, with null taken as zero and the value rounded by PRECISION_PRICE. The right-hand unit
     * is the name of the first unit packing, or empty when there is none.
     */
    private PriceSettingView.MPriceSettingViewModel newPurchaseDataModel() {
        PriceSettingView.DefaultSinglePriceSettingViewModel model
                = new PriceSettingView.DefaultSinglePriceSettingViewModel();
        model.setPrice(Tuple2.create(false, session.getPurchasePrice() == null ?
                BigDecimal.ZERO : session.getPurchasePrice()));
        model.setChangeListener(new PriceSettingView.SinglePriceSettingViewModelChangeListener() {
            @Override
            public void onChange(BigDecimal oldValue, Boolean userChanged, BigDecimal newValue) {
                if (userChanged) {
                    session.setPurchasePrice(BigDecimalUtil.updateByPrecisionAndStrategy(Preconditions.nullCheck(newValue, BigDecimal.ZERO), PrecisionAndStrategy.PRECISION_PRICE));
                }
            }
        });
        model.setLeftTopTitle("进货价");
        model.setLeftTopTitle(SpanUtils.setForeground("标准进货价 (必填)", "(必填)",
                ContextCompat.getColor(mContext, R.color.product_attribute_required_color)));
        model.setMarkTitle("进");
        model.setHint("输入");
        model.setRightUnit(session.getUnitPackings() != null && session.getUnitPackings().size() > 0 ? session.getUnitPackings().get(0).getName() : "");
        return model;
    }

    /**
     * 标准价格
     */
    private PriceSettingView.MPriceSettingViewModel newStandardDataModel() {
        // Shows the first element of the session's standard price tuple, or zero. Unlike the
        // purchase model, every change is saved, user-made or not: the rounded price goes to the
        // session with true and a callback that writes a (row, column, price) cell into the price
        // store, and the sale grid is then redrawn.
        PriceSettingView.DefaultSinglePriceSettingViewModel model
                = new PriceSettingView.DefaultSinglePriceSettingViewModel();
        model.setPrice(Tuple2.create(false, session.getStandardPrice() == null ?
                BigDecimal.ZERO : session.getStandardPrice()._1));
        model.setChangeListener(new PriceSettingView.SinglePriceSettingViewModelChangeListener() {
            @Override
            public void onChange(BigDecimal oldValue, Boolean userChanged, BigDecimal newValue) {
                // Changes that arrive while the sale price view is not bound are ignored entirely.
                if (mPsvPriceSetting == null) return;
                newValue = newValue == null ? BigDecimal.ZERO : newValue;
                session.setStandardPrice(Tuple3.create(
                        BigDecimalUtil.updateByPrecisionAndStrategy(newValue, PrecisionAndStrategy.PRECISION_PRICE),
                        true, new AbstractProductInfoSession.IChangePrice() {
                            @Override
                            public void onChangePrice(Object rowValue, Object columnValue, Tuple2<BigDecimal, Boolean> price) {
                                session.getPriceStore().setValueAt(rowValue, columnValue,
                                        Tuple2.create(price._1, price._2));
                            }
                        }));
                mPsvPriceSetting.updateUIOnRowColumnModel();
            }
        });
        model.setLeftTopTitle(SpanUtils.setForeground("标准销售价 (必填)", "(必填)",
                ContextCompat.getColor(mContext, R.color.product_attribute_required_color)));
        model.setMarkTitle("销");
        model.setHint("输入");
        model.setRightUnit(session.getUnitPackings() != null && session.getUnitPackings().size() > 0 ?
                session.getUnitPackings().get(0).getName() : "");
        return model;
    }

    /**
     * 最低售价
     */
    private PriceSettingView.MPriceSettingViewModel newMiniPriceDataModel() {
        // Follows the purchase model: starts from the session minimum price and saves only user
        // edits, null as zero, rounded by PRECISION_PRICE. The hint gets a size span computed by
        // DensityUtil.sp2dip from 14.
        PriceSettingView.DefaultSinglePriceSettingViewModel model
                = new PriceSettingView.DefaultSinglePriceSettingViewModel();
        model.setPrice(Tuple2.create(false, session.getMiniSalePrice()));
        model.setChangeListener((oldValue, userChanged, newValue) -> {
                    if (userChanged) {
                        session.setMiniSalePrice(BigDecimalUtil.updateByPrecisionAndStrategy(Preconditions.nullCheck(newValue, BigDecimal.ZERO), PrecisionAndStrategy.PRECISION_PRICE));
                    }
                }
        );
        model.setLeftTopTitle("最低价");
        model.setLeftTopTitle(SpanUtils.setForeground("最低销售价", "",
                ContextCompat.getColor(mContext, R.color.product_attribute_required_color)));
        model.setMarkTitle("销");
        SpannableString hint = new SpannableString("下单时若销售价低于此数将提醒");
        model.setHint(SpanUtils.setSize(hint, 0, hint.length(), DensityUtil.sp2dip(mContext, 14)));
        model.setRightUnit(session.getUnitPackings() != null && session.getUnitPackings().size() > 0 ?
                session.getUnitPackings().get(0).getName() : "");
        return model;
    }

    /**
     * For quantity-range pricing with no rows yet, a select-range button is placed in the price
     * view; with rows, the range link is shown and the gap hidden, as both ternaries reduce to
     * those values once the strategy is QUANTITY_RANGE. The sale model, the name converters and
     * the range listener are set in every case.
     */
    private void initPriceStrategy() {
        if (session.getPriceStrategy() == ProductPriceStrategyType.QUANTITY_RANGE
                && (session.getPriceStore().getRowValue() == null || session.getPriceStore().getRowValue().isEmpty())) {
            mPsvPriceSetting.setCustomView(newSelectQuantityRangeView());
        }
        if (session.getPriceStrategy() == ProductPriceStrategyType.QUANTITY_RANGE
                && session.getPriceStore().getRowValue() != null && !session.getPriceStore().getRowValue().isEmpty()) {
            mTvChoiceRange.setVisibility(session.getPriceStrategy() == ProductPriceStrategyType.QUANTITY_RANGE ?
                    View.VISIBLE : View.GONE);
            gap.setVisibility(session.getPriceStrategy() != ProductPriceStrategyType.QUANTITY_RANGE ?
                    View.VISIBLE : View.GONE);
        }
        mPsvPriceSetting.setModel(newSalePriceData());
        mPsvPriceSetting.setRowNameConverter(stringConverter);
        mPsvPriceSetting.setColumnNameConverter(stringConverter);
        mTvChoiceRange.setOnClickListener(selectQuantityRangeListener);
    }

    /**
     * Builds a 121 dp high container that centres a rounded, outlined StateButton using the
     * primary color normally and the pressed color in its other two states; it shares
     * selectQuantityRangeListener with the range link.
     */
    private View newSelectQuantityRangeView() {
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setLayoutParams(new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(getContext(), 121)
        ));
        StateButton stateButton = new StateButton(getContext(), null, R.style.StateButton);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        stateButton.setLayoutParams(layoutParams);
        stateButton.setText("选择价格阶梯");
        stateButton.setOnClickListener(selectQuantityRangeListener);
        int textColor = ContextCompat.getColor(getContext(), R.color.primary_normal);
        int textPressedColor = ContextCompat.getColor(getContext(), R.color.primary_pressed);
        int strokeWidth = DensityUtil.dip2px(getContext(), 1);
        int padding = DensityUtil.dip2px(getContext(), 5);
        stateButton.setStateTextColor(textColor, textPressedColor, textPressedColor);
        stateButton.setStateStrokeColor(textColor, textPressedColor, textPressedColor);
        stateButton.setStateStrokeWidth(strokeWidth, strokeWidth, strokeWidth);
        stateButton.setRadius(DensityUtil.dip2px(getContext(), 2));
        // With padding at 5 dp, the button gets 10 dp left and right and 5 dp top and bottom.
        stateButton.setPadding(padding * 2, padding, padding * 2, padding);
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.addView(stateButton);
        return linearLayout;
    }

    /**
     * With no strategy and no price levels, the sale price is one value kept in the price store
     * under the (null, null) key and saved rounded with the flag false. Otherwise the grid model
     * below reads the price store's row and column lists on each call, so it follows whatever the
     * session currently holds without being rebuilt.
     */
    private PriceSettingView.MPriceSettingViewModel newSalePriceData() {
        if (session.getPriceStrategy() == ProductPriceStrategyType.WITHOUT
                && !session.enabledPriceLevel()) { // 等级和按规格都没有的情况，为无售价策略
            PriceSettingView.DefaultSinglePriceSettingViewModel model
                    = new PriceSettingView.DefaultSinglePriceSettingViewModel();
            model.setPrice(Tuple2.create(false, session.getPriceStore().getValueAt(null, null)));
            model.setChangeListener((oldValue, userChanged, newValue) ->
                    session.getPriceStore().setValueAt(null, null, Tuple2.create(
                            BigDecimalUtil.updateByPrecisionAndStrategy(newValue, PrecisionAndStrategy.PRECISION_PRICE),
                            false)));
            model.setLeftTopTitle(SpanUtils.setForeground("(必填)", "(必填)",
                    ContextCompat.getColor(mContext, R.color.product_attribute_required_color)));
            model.setMarkTitle("销");
            return model;
        }
        session.getPriceStore();
        return new PriceSettingView.RowColumnPriceSettingViewModel() {
            @Override
            public int getRowCount() {
                return session.getPriceStore().getRowValue().size();
            }

            @Override
            public int getColumnCount() {
                return session.getPriceStore().getColumnValue().size();
            }

            @Override
            public Object getColumnName(int columnIndex) {
                return session.getPriceStore().getColumnValue().get(columnIndex);
            }

            @Override
            public Object getRowName(int rowIndex) {
                return session.getPriceStore().getRowValue().get(rowIndex);
            }

            @Override
            public CharSequence getLeftTopTitle() {
                return SpanUtils.setForeground("(必填)", "(必填)",
                        ContextCompat.getColor(mContext, R.color.product_attribute_required_color));
            }

            @Override
            public BigDecimal getValueAt(int rowIndex, int columnIndex) {
                return session.getPriceStore().getValueAt(
                        getRowName(rowIndex), getColumnName(columnIndex));
            }

            @Override
            public void setValueAt(int rowIndex, int columnIndex, BigDecimal newPrice) {
                // Indexes are turned into row and column values before reaching the price store,
                // and grid edits are stored with the flag true, while the single-value case above
                // stores false.
                session.getPriceStore().setValueAt(getRowName(rowIndex),
                        getColumnName(columnIndex), Tuple2.create(newPrice, true));
            }
        };
    }

    /**
     * Lists every quantity range group by name; picking one stores the group and its ranges in the
     * session and redraws the grid from the price store.
     */
    private View.OnClickListener selectQuantityRangeListener = new View.OnClickListener() {
        // Lives in this listener instance, so it starts true once per fragment.
        boolean first = true;

        @Override
        public void onClick(View v) {
            List<QuantityRangeGroup> quantityRangeGroups = session.getAllQuantityRangeGroup();
            List<String> strings = new ArrayList<>();
            for (QuantityRangeGroup g : quantityRangeGroups) {
                strings.add(g.getName());
            }
            new AlertDialog.Builder(getContext())
                    .setItems(strings.toArray(new CharSequence[strings.size()]), (dialog, which) -> {
                        QuantityRangeGroup group = quantityRangeGroups.get(which);
                        List<QuantityRange> quantityRanges = session.getAllQuantityRangeByGroup(group);
                        // Only the first pick removes the custom view from the price view and sets
                        // the range link and gap; later picks only change the ranges.
                        if (first) {
                            mTvChoiceRange.setVisibility(session.getPriceStrategy() ==
                                    ProductPriceStrategyType.QUANTITY_RANGE ? View.VISIBLE : View.GONE);
                            gap.setVisibility(session.getPriceStrategy() !=
                                    ProductPriceStrategyType.QUANTITY_RANGE ? View.VISIBLE : View.GONE);
                            mPsvPriceSetting.removeCustomView();
                            first = false;
                        }
                        // Group and ranges are both stored before the redraw reads the price
                        // store's rows.
                        session.setQuantityRangeGroup(group);
                        session.setQuantityRanges(quantityRanges);
                        mPsvPriceSetting.updateUIOnRowColumnModel();
                    })
                    .setPositiveButton(R.string.cancel, null)
                    .show();
        }
    };

    /**
     * 初始化所有单位
     */
    private void initUnit() {
        //隐藏/显示 单位、颜色、尺寸
        if (displayStrategyTypes.contains(ProductAttributeCreateStrategyType.UnitPacking)
                && AppServiceManager.getCompanyConfigInfo().isProductItemAttributeShow(ProductItemShowType.UNIT)) {
            // Unit, color and size views are each shown only when both the strategy type and the
            // matching company config allow it; color and size take their titles from the first
            // and second levels of the SKU attribute type service.
            mASVUnitPacking.setTitle("单位");
            mASVUnitPacking.setVisibility(View.VISIBLE);
        } else {
            mASVUnitPacking.setVisibility(View.GONE);
        }

        if (displayStrategyTypes.contains(ProductAttributeCreateStrategyType.Color)
                && AppServiceManager.getCompanyConfigInfo().isProductItemAttributeShow(ProductItemShowType.SKUATTRIBUTETYPE_1)) {
            mAGColor.setTitle(AppServiceManager.getSkuAttributeTypeService().getFirstLevel());
            mAGColor.setVisibility(View.VISIBLE);
        } else {
            mAGColor.setVisibility(View.GONE);
        }

        if (displayStrategyTypes.contains(ProductAttributeCreateStrategyType.Size)
                && AppServiceManager.getCompanyConfigInfo().isProductItemAttributeShow(ProductItemShowType.SKUATTRIBUTETYPE_2)) {
            mAGSize.setTitle(AppServiceManager.getSkuAttributeTypeService().getSecondLevel());
            mAGSize.setVisibility(View.VISIBLE);
        } else {
            mAGSize.setVisibility(View.GONE);
        }

        // When the session reports a color change, the color buttons are rebuilt from the selected
        // colors with a trailing plus button and the sale grid refreshes under color or unit
        // pricing.
        session.setColorChangeListener((allColors, selectedColors) -> {
            List<ButtonWrapper> wrappers = (List) AttributeSelectorUtils.attributesToWrappers(selectedColors, selectedColors);
            wrappers.add(ButtonWrapper.of(ButtonWrapper.BUTTON_PLUS, "+"));
            mAGColor.setButtonWrappers(wrappers);
            refreshSalePriceSettingViewByPriceStrategy();
        });
        handleAddAbleLayout();
    }

    /**
     * 单位、颜色、尺寸三个组的处理
     */
    private void handleAddAbleLayout() {
        // All three groups render through stringConverter, show the session's current selection
        // followed by a plus button, and open their selector dialog on any button click; colors
        // use a span count of 3 and sizes 5.
        mASVUnitPacking.setStringConverter(stringConverter);
        refreshUnitPackingAttributeShowView();
        mASVUnitPacking.setOnButtonWrapperClickListener(new AttributeShowView.OnButtonWrapperClickListener() {
            @Override
            public void onClick(ButtonWrapper wrapper) {
                showUnitPackingGroupDialog();
            }
        });

        mAGColor.setStringConverter(stringConverter);
        mAGColor.setSpanCount(3);
        refreshColorAttributeShowView();
        mAGColor.setOnButtonWrapperClickListener(new AttributeShowView.OnButtonWrapperClickListener() {
            @Override
            public void onClick(ButtonWrapper wrapper) {
                showColorGroupDialog();
            }
        });

        mAGSize.setStringConverter(stringConverter);
        mAGSize.setSpanCount(5);
        refreshSizeAttributeShowView();
        mAGSize.setOnButtonWrapperClickListener(new AttributeShowView.OnButtonWrapperClickListener() {
            @Override
            public void onClick(ButtonWrapper wrapper) {
                showSizeGroupDialog();
            }
        });
    }

    /**
     * Turns domain objects into display text for the attribute groups, dialogs and the price
     * grid's row and column names, falling back to toString for other types. Example: a unit
     * packing named Box whose packing converts to 12 shows as Box(x12).
     */
    private StringConverter stringConverter = (item) -> {
        if (item instanceof UnitPacking) {
            UnitPacking unitPacking = (UnitPacking) item;
            return unitPacking.getName() + String.format("(x%s)",
                    BigDecimalUtil.unitPackToStringByPrecision(unitPacking));
        }
        if (item instanceof SkuAttribute)
            return ((SkuAttribute) item).getName();
        if (item instanceof SkuAttributeGroup)
            return ((SkuAttributeGroup) item).getName();
        if (item instanceof PriceLevel) {
            return ((PriceLevel) item).getName();
        }
        if (item instanceof QuantityRange)  {
            QuantityRange quantityRange = (QuantityRange) item;
            // A range with min 10 and max 50 shows 10~50; when isMaxMax is true the upper bound is
            // left blank, giving 10~.
            return String.format("%s~%s", quantityRange.getMin() , quantityRange.isMaxMax() ? "" : quantityRange.getMax());
        }
        if (item instanceof Shop) {
            return ((Shop)item).getName();
        }
        if (item instanceof Specification) {
            return ((Specification)item).getName();
        }
        return item.toString();
    };

    /**
     * 点击尺寸刷新
     */
    private void refreshSizeAttributeShowView() {
        // Passes the session sizes as both the items and the selection, then appends a plus
        // button; the color and unit refreshers below follow the same pattern.
        List<ButtonWrapper> wrappers = (List) AttributeSelectorUtils.attributesToWrappers(session.getSizes(), session.getSizes());
        wrappers.add(ButtonWrapper.of(ButtonWrapper.BUTTON_PLUS, null));
        mAGSize.setButtonWrappers(wrappers);
    }

    /**
     * 点击颜色刷新
     */
    private void refreshColorAttributeShowView() {
        List<ButtonWrapper> wrappers = (List) AttributeSelectorUtils.attributesToWrappers(session.getColors(), session.getColors());
        wrappers.add(ButtonWrapper.of(ButtonWrapper.BUTTON_PLUS, null));
        mAGColor.setButtonWrappers(wrappers);
    }

    /**
     * 点击单位刷新
     */
    private void refreshUnitPackingAttributeShowView() {
        List<ButtonWrapper> wrappers = (List) AttributeSelectorUtils.attributesToWrappers(session.getUnitPackings(), session.getUnitPackings());
        wrappers.add(ButtonWrapper.of(ButtonWrapper.BUTTON_PLUS, null));
        mASVUnitPacking.setButtonWrappers(wrappers);
    }

    /**
     * 显示设置单位的AttributeSelectorDialog
     */
    private void showUnitPackingGroupDialog() {
        // Lists every unit packing available for the session's specification in one ungrouped
        // section, with the session's units preselected.
        dialog = new AttributeSelectorDialog(getActivity());

        List<UnitPacking> allUnitPacking = session.getAllUnitPacking(session.getSpecification());
        Map<String, List<ButtonWrapper>> groupTypesMap = new HashMap<>();
        groupTypesMap.put(AttributeSelectorDialog.EMPTY_GROUP,
                (List) AttributeSelectorUtils.attributesToWrappers(allUnitPacking, session.getUnitPackings()));

        dialog.setButtons(groupTypesMap)
                .setAttributeTitle("单位")
                .setSectionNameConverter(stringConverter)
                .setUnitNameConverter(stringConverter)
                .setButtonRow(3)
                .setBtnCompletedListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The same arguments go to getButtonWrappers and getButtons, so the shown
                        // buttons and the units stored in the session come from the same
                        // selection; the plus button is added only to the shown list.
                        List<ButtonWrapper> buttonUnitWrappers = dialog.getButtonWrappers(-1, -2);
                        buttonUnitWrappers.add(ButtonWrapper.of(ButtonWrapper.BUTTON_PLUS, "+"));
                        mASVUnitPacking.setButtonWrappers(buttonUnitWrappers);
                        session.setUnitPackings(dialog.getButtons(-1, -2));
                        dialog.dismiss();
                        // Returns before the grid refresh unless the price strategy is UNIT.
                        if (session.getPriceStrategy() != ProductPriceStrategyType.UNIT) {
                            return;
                        }
                        refreshSalePriceSettingViewByPriceStrategy();
                    }
                })
                .show();
    }

    /**
     * 显示颜色属性对话框
     */
    private void showColorGroupDialog() {
        // Lists all colors in one section with the session's colors preselected, and adds a create
        // option.
        dialog = new AttributeSelectorDialog(getActivity());
        List<SkuAttribute> attributes = session.getAllColor();
        Map<String, List<ButtonWrapper>> groupTypesMap = new HashMap<>();
        groupTypesMap.put(AttributeSelectorDialog.EMPTY_GROUP,
                (List) AttributeSelectorUtils.attributesToWrappers(attributes, session.getColors()));
        dialog.setButtons(groupTypesMap)
                .setAttributeTitle(AppServiceManager.getSkuAttributeTypeService().getFirstLevel())
                .setSectionNameConverter(stringConverter)
                .setUnitNameConverter(stringConverter)
                .setButtonRow(3)
                .addOptionData(new AttributeSelectorOperate("新建", (View view) -> {
                    // A color created here is inserted at the front of the first section as a
                    // BUTTON_BLUE wrapper and the section summary is updated; it reaches the
                    // session only when the user confirms the dialog.
                    SkuCreateAttributeUtils.showNewColorDialog(mContext, skuAttribute -> {
                        AttributeSelectorDialog.TransformSection transformSection = (AttributeSelectorDialog.TransformSection) dialog.getSections().get(0);
                        transformSection.getUnits().add(0, ButtonWrapper.of(ButtonWrapper.BUTTON_BLUE, skuAttribute));
                        dialog.notifyDataSetChanged();
                        dialog.notifySummary(0);
                    });
                }))
                .setBtnCompletedListener(view -> {
                    List<ButtonWrapper> buttonColorWrappers = dialog.getButtonWrappers(-2); // 选择的颜色 要剔除+
                    // For type 2 an empty selection is refused with a toast and the dialog stays
                    // open; other types may clear every color.
                    if (buttonColorWrappers.isEmpty() && mAccessProductType == 2) {
                        ToastUtils.showShort(mContext, "不可清空" + AppServiceManager.getSkuAttributeTypeService().getFirstLevel());
                        return;
                    }
                    buttonColorWrappers.add(ButtonWrapper.of(ButtonWrapper.BUTTON_PLUS, null));
                    mAGColor.setButtonWrappers(buttonColorWrappers);

                    session.setColors(dialog.getButtons(-2));
                    // With no colors left the sizes are cleared too and their view redrawn, in
                    // line with showSizeGroupDialog refusing to open without colors.
                    if (session.getColors().isEmpty()) {
                        session.setSizes(null);
                        refreshSizeAttributeShowView();
                    }
                    barCodeUpdate();
                    dialog.dismiss();
                    refreshSalePriceSettingViewByPriceStrategy(); // 颜色变更,售价也需要刷新
                })
                .show();
    }

    /**
     * 显示尺寸属性对话框
     */
    private void showSizeGroupDialog() {
        // Sizes can be edited only once at least one color is selected.
        if (session.getColors().isEmpty()) {
            ToastUtils.showShort(mContext.getApplicationContext(), "必须先选择"
                    + AppServiceManager.getSkuAttributeTypeService().getFirstLevel());
            return;
        }
        dialog = new AttributeSelectorDialog(getActivity());
        // The LinkedHashMap keeps the size groups in the order getAllSize returns them, so the
        // sections appear in that order.
        Map<SkuAttributeGroup, List<ButtonWrapper>> groupTypesMap = new LinkedHashMap<>();
        List<Tuple2<SkuAttributeGroup, List<SkuAttribute>>> allSize = session.getAllSize();
        for (Tuple2<SkuAttributeGroup, List<SkuAttribute>> tuple2 : allSize) {
            groupTypesMap.put(tuple2._1, (List) AttributeSelectorUtils.attributesToWrappers(tuple2._2, session.getSizes()));
        }
        dialog.setButtons(groupTypesMap)
                .setAttributeTitle(AppServiceManager.getSkuAttributeTypeService().getSecondLevel())
                .setSectionNameConverter(stringConverter)
                .setUnitNameConverter(stringConverter)
                .setButtonRow(3)
                .setBtnCompletedListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The displayed list comes from getButtonWrappersNotRepeat, while the
                        // session receives getButtons with the same argument.
                        List<ButtonWrapper> buttonSizeWrappers = dialog.getButtonWrappersNotRepeat(-2);
                        buttonSizeWrappers.add(ButtonWrapper.of(ButtonWrapper.BUTTON_PLUS, null));
                        mAGSize.setButtonWrappers(buttonSizeWrappers);
                        session.setSizes(dialog.getButtons(-2));
                        barCodeUpdate();
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * 根据LinearLayout动态添加拓展字段的View
     */
    private void initExtensions() {
        // Creates one single-line field per extension defined in company config, in config order,
        // prefilled from the saved extension with the same id, or empty text when that saved value
        // is null.
        List<ProductExtension> extensions = session.getExtensions(); //获取已经保存的拓展字段
        List<ProductExtension> productExtensions = AppServiceManager.getCompanyConfigInfo().getProductExtensions();
        HashMap<Long, ProductExtension> map = new HashMap<>();
        for (ProductExtension extension : productExtensions) {
            CheckEditTextView view = new CheckEditTextView(mContext);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 0, DensityUtil.dip2px(mContext, 10));
            view.setLayoutParams(params);
            view.setGravity(14);
            view.setTitle(extension.getName());
            view.setHint("请输入");
            view.setState(0);
            view.getEditText().setSingleLine(true);
            //如果有修改的时候，先给文本赋值，
            if (!extensions.isEmpty()) {
                for (ProductExtension productExtension : extensions) {
                    // Stops at the first saved entry whose id matches; extensions with no saved
                    // entry start empty.
                    if (productExtension.getExtensionId().equals(extension.getExtensionId())) {
                        view.getEditText().setText((productExtension.getValue() != null ? productExtension.getValue() : ""));
                        break;
                    }
                }
            }
            // Each edit writes the text into the config extension object, puts it into a map keyed
            // by extension id that all fields share, and hands the whole map to the session;
            // editing a field again replaces its entry rather than adding one.
            Disposable disposable = RxTextView.afterTextChangeEvents(view.getEditText())
                    .subscribe(s -> {
                        extension.setValue(s.editable().toString());
                        map.put(extension.getExtensionId(),extension);
                        session.setExtensions(map);
                    });
            getDisposables().add(disposable);
            layoutAll.addView(view);
        }
    }

    /**
     * 刷新售价
     */
    private void refreshSalePriceSettingViewByPriceStrategy() {
        // Only color and unit pricing redraw here; quantity-range pricing is redrawn by its own
        // picker listener.
        if (session.getPriceStrategy() == ProductPriceStrategyType.COLOR)
            mPsvPriceSetting.updateUIOnRowColumnModel();
        else if (session.getPriceStrategy() == ProductPriceStrategyType.UNIT)
            mPsvPriceSetting.updateUIOnRowColumnModel();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_create_product_attribute;
    }

    /**
     * 通知更新条码
     */
    private void barCodeUpdate() {
        // Posts the barcode update event on the RxBus singleton after item number, color or size
        // changes; this fragment does not handle that event itself.
        RxBus.getInstance().post(new BaseEvent<>(Event.EVENT_PRODUCT_BARCODE_UPDATE));
    }

    @Override
    protected void onReceiveEvent(int eventCode, @NotNull BaseEvent<?> event) {
        super.onReceiveEvent(eventCode, event);
    }

    @Override
    protected void onReceiveStickyEvent(int eventCode, @NotNull BaseEvent<?> event) {
        super.onReceiveStickyEvent(eventCode, event);
        // Keeps the supplier return-warning data from the sticky event; initReturnWarningDate is
        // its only reader.
        if (Event.EVENT_SUPPLIER_RETURN_WARNING == eventCode) {
            returnWarning = (ReturnWarning) event.getData();
        }
    }
}
