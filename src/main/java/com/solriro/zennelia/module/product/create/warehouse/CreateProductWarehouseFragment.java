/*
 * Builds the warehouse step of product creation: product images, one product barcode, the choice
 * of colors, the stock unit, and a ViewPager with one page per color from WarehouseAdapter. All
 * state is read from and written to the AbstractProductInfoSession given to the constructor and to
 * its SkuGroupNodeStore, which keeps one SkuGroupNode per color. Changes arrive by three routes:
 * bus events in onReceiveEvent, picker results in onActivityResult, and the session's node-store
 * listener. Each route first writes to the session or to a node, then refreshes every ColorAdapter
 * kept by the WarehouseAdapter. Only the session constructor fills the session and the cached
 * lists, and onViewCreated reads them.
 */
package com.solriro.zennelia.module.product.create.warehouse;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.R;
import com.solriro.zennelia.application.App;
import com.solriro.zennelia.application.session.product.AbstractProductInfoSession;
import com.solriro.zennelia.bean.BarcodeItem;
import com.solriro.zennelia.common.utils.DensityUtil;
import com.solriro.zennelia.common.utils.ToastUtils;
import com.solriro.zennelia.domain.model.part1.product.PriceLevel;
import com.solriro.zennelia.domain.model.part1.product.ProductBarcodeStrategyType;
import com.solriro.zennelia.domain.model.part1.product.ProductImageCreateStrategyType;
import com.solriro.zennelia.domain.model.part1.product.QuantityRange;
import com.solriro.zennelia.domain.model.part1.product.UnitPacking;
import com.solriro.zennelia.domain.model.part1.product.sku.SkuAttribute;
import com.solriro.zennelia.domain.model.part1.product.sku.SkuAttributeGroup;
import com.solriro.zennelia.helper.AttributeSelectorUtils;
import com.solriro.zennelia.helper.MatisseHelper;
import com.solriro.zennelia.module.base.BaseFragment;
import com.solriro.zennelia.module.common.FragmentLoadActivity;
import com.solriro.zennelia.module.common.FragmentLoadConfig;
import com.solriro.zennelia.module.product.SkuCreateAttributeUtils;
import com.solriro.zennelia.module.product.base.ProductBarcodeFragment;
import com.solriro.zennelia.rxBus.BaseEvent;
import com.solriro.zennelia.rxBus.Event;
import com.solriro.zennelia.rxBus.EventBean;
import com.solriro.zennelia.ui.imageLoader.ImageShowActivity;
import com.solriro.zennelia.ui.widget.StringConverter;
import com.solriro.zennelia.ui.widget.base.StateButton;
import com.solriro.zennelia.ui.widget.base.TextWatcherEditText;
import com.solriro.zennelia.ui.widget.logic.AttributeSelectorDialog;
import com.solriro.zennelia.ui.widget.logic.ButtonWrapper;
import com.solriro.zennelia.ui.widget.logic.productCreate.ImageShowView;
import com.solriro.zennelia.ui.widget.logic.productCreate.ImageUriWrapper;
import com.solriro.zennelia.utils.BigDecimalUtil;
import com.jakewharton.rxbinding2.view.RxView;
import com.zhihu.matisse.Matisse;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class CreateProductWarehouseFragment extends BaseFragment {
    @BindView(R.id.ial_img_add)
    ImageShowView ialImgAdd;
    @BindView(R.id.layout_product_img_add)
    LinearLayout layoutProductImgAdd;
    @BindView(R.id.item_singleBarcodeLayout)
    LinearLayout layoutProductBarAdd;
    @BindView(R.id.single_barcode)
    TextWatcherEditText singleBarCodeEdit;
    @BindView(R.id.single_barcode_scan)
    ImageView singleBarCodeScanIV;

    @BindView(R.id.tl_warehouse_nav)
    TabLayout tlWarehouseNav;
    @BindView(R.id.btn_selected_color)
    StateButton btnSelectedColor;
    @BindView(R.id.btn_selected_stock_unit)
    StateButton btnSelectedStockUnit;
    @BindView(R.id.vp_size_stock_barcode_content)
    ViewPager vpSizeStockBarcodeContent;

    /**
     * Set once in the constructor, and true only when the session creates images per product.
     * onViewCreated uses it to show or hide the product image row.
     */
    boolean enabledProductLayerImgAdd;
    /**
     * True only when the session's barcode strategy is PRODUCT. It shows or hides the
     * single-barcode row.
     */
    boolean enabledProductBarcodeAdd;
    /**
     * Cached copies of the session's sizes, colors and group nodes. updateAllAdapter reloads them,
     * and groupNodeList is indexed by adapter.getCurrentOperatePosition().
     */
    List<SkuAttribute> sizeList;
    List<SkuAttribute> colorList;
    private List<AbstractProductInfoSession.SkuGroupNode> groupNodeList;
    private AbstractProductInfoSession.SkuGroupNodeStore mGroupNodeStore;

    private AttributeSelectorDialog dialog;
    private WarehouseAdapter adapter;
    private AbstractProductInfoSession mSession;

    /**
     * The photo and album choices in the image menu set these two fields. The handleImageStrategy
     * methods then overwrite the image at mItemClickPosition instead of appending, and
     * onActivityResult clears the flag after every result.
     */
    int mItemClickPosition;
    boolean mReplacePicture = false;

    public CreateProductWarehouseFragment() {
    }

    /**
     * Copies the strategies and lists out of the session. The call to updateAllAdapter runs before
     * adapter exists, so it only reloads the cached lists, because both notify helpers skip a null
     * adapter.
     */
    @SuppressLint("ValidFragment")
    public CreateProductWarehouseFragment(AbstractProductInfoSession session) {
        mSession = session;
        this.enabledProductLayerImgAdd = session.getCreateImageStrategy() == ProductImageCreateStrategyType.PRODUCT;
        this.enabledProductBarcodeAdd = session.getCreateBarcodeStrategy() == ProductBarcodeStrategyType.PRODUCT;

        sizeList = session.getSizes();
        colorList = session.getColors();
        mGroupNodeStore = session.getNodeStore();
        groupNodeList = mGroupNodeStore.getGroupNodes();
        updateAllAdapter();
    }

    @Override
    protected void onReceiveEvent(int what, BaseEvent event) {
        switch (what) {
            case Event.EVENT_PRODUCT_SET_SINGLE_BARCODE_BACK:
                if (event != null) {
                    String barCode = ((String) event.getData());
                    // The edit text and the session change only for a non-empty barcode that
                    // differs from the stored one. The adapters are refreshed in every case.
                    if (!TextUtils.isEmpty(barCode) && !barCode.equals(mSession.getBarcode())) {
                        singleBarCodeEdit.setText(barCode);
                        mSession.setBarcode(barCode);
                    }
                    notifyDataSetChangedAllColorAdapter();
                }
                break;
            case Event.EVENT_PRODUCT_SET_BARCODE_BACK:
                if (event != null) {
                    List<BarcodeItem> barcodeItemList = ((List<BarcodeItem>) event.getData());
                    // Returns before any refresh, so a null list leaves every node and view
                    // untouched.
                    if (barcodeItemList == null) {
                        return;
                    }
                    // With sizes enabled, item i of the list belongs to size i of the color node
                    // on the current page. Without sizes, the loop below gives item i to color
                    // node i.
                    if (adapter.isSizeEnable()) {
                        AbstractProductInfoSession.SkuGroupNode node = groupNodeList.get(adapter.getCurrentOperatePosition());
                        if (node != null) {
                            for (int i = 0; i < sizeList.size(); i++) {
                                String barCode = barcodeItemList.get(i).getBarCode();
                                // An empty barcode always passes, which clears that slot. A
                                // non-empty one is stored only if checkRepeatBarcode does not find
                                // it elsewhere. Each rejected barcode keeps its old value and
                                // shows a toast.
                                boolean isValid = TextUtils.isEmpty(barCode) || !mGroupNodeStore.checkRepeatBarcode(node.getColor(), sizeList.get(i), barCode);
                                if (isValid) {
                                    node.setBarcode(sizeList.get(i), barCode);
                                } else {
                                    ToastUtils.showLong(App.getContext(), "有部分条码重复，已自动重置");
                                }
                            }
                        }
                        notifyDataSetChangedAllColorAdapter();
                        // This break ends the switch, so the per-color loop below runs only when
                        // sizes are disabled.
                        break;
                    }
                    for (int i = 0; i < groupNodeList.size(); i++) {
                        AbstractProductInfoSession.SkuGroupNode skuGroupNode = groupNodeList.get(i);
                        SkuAttribute color = skuGroupNode.getColor();
                        BarcodeItem barcodeItem = barcodeItemList.get(i);
                        String barCode = barcodeItem.getBarCode();
                        // Without sizes, the color is passed as both attribute arguments, so the
                        // check and the write are keyed by the color alone.
                        boolean isValid = TextUtils.isEmpty(barCode) || !mGroupNodeStore.checkRepeatBarcode(color, color, barCode);
                        if (isValid) {
                            skuGroupNode.setBarcode(color, barcodeItem.getBarCode());
                        } else {
                            ToastUtils.showLong(App.getContext(), "有部分条码重复，已自动重置");
                        }
                    }
                    notifyDataSetChangedAllColorAdapter();
                }
                break;
            case Event.EVENT_PRODUCT_SPECIFICATION_CHANGED:
                // Only the stock-unit label is refreshed here. The session's unit is not changed.
                updateDefaultUnit();
                break;
        }
    }


    public void setDisableEnterStock(boolean disableEnterStock) {
        this.disableEnterStock = disableEnterStock;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_create_product_warehouse;
    }

    /**
     * Turns dialog items into labels. A UnitPacking becomes name plus "(xN)", and a QuantityRange
     * becomes "min~max". When isMaxMax holds, the max is left empty, so a min of 10 gives "10~".
     * Any other object falls back to toString, so a null item would throw.
     */
    private StringConverter stringConverter = new StringConverter() {
        @Override
        public String toString(Object t) {
            if (t instanceof SkuAttribute) {
                return ((SkuAttribute) t).getName();
            }
            if (t instanceof SkuAttributeGroup) {
                return ((SkuAttributeGroup) t).getName();
            }
            if (t instanceof PriceLevel) {
                return ((PriceLevel) t).getName();
            }
            if (t instanceof UnitPacking) {
                UnitPacking unitPacking = (UnitPacking) t;
                return unitPacking.getName() + String.format("(x%s)", BigDecimalUtil.unitPackToStringByPrecision(unitPacking));
            }
            if (t instanceof QuantityRange) {
                QuantityRange quantityRange = ((QuantityRange) t);
                return String.format("%s~%s", quantityRange.getMin(), quantityRange.isMaxMax() ? "" : quantityRange.getMax());
            }
            return t.toString();
        }
    };


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        receiveEvent();
        layoutProductImgAdd.setVisibility(enabledProductLayerImgAdd ? View.VISIBLE : View.GONE);
        ialImgAdd.setHeight(DensityUtil.dip2px(mContext, 66f));
        // The product images come from the node store's list, which the image menu later changes
        // in place.
        ialImgAdd.setImageUris(uriListToImageUriWrapperList(mSession.getNodeStore().getImages()));
        ialImgAdd.setOnItemClickListener(new ImageShowView.OnItemClickListener() {
            @Override
            public void onItemClick(Uri uri, int position) {
                showImageClickDialogByProduct(uri, position);
            }

            @Override
            public void onAddClick() {
                showAddClickDialog();
            }
        });


        layoutProductBarAdd.setVisibility(enabledProductBarcodeAdd ? View.VISIBLE : View.GONE);
        // Clearing the watchers before setText keeps earlier watchers from seeing the stored
        // value. The new watcher is added after setText, so the initial text is not written back.
        singleBarCodeEdit.removeAllTextChangedListener();
        singleBarCodeEdit.setText(mSession.getBarcode());
        singleBarCodeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String currentText = singleBarCodeEdit.getText().toString();
                // Empty text is ignored, so clearing the field keeps the previous barcode in the
                // session.
                if (!TextUtils.isEmpty(currentText)) {
                    mSession.setBarcode(currentText);
                }
            }
        });
        //条码扫描键盘
        singleBarCodeScanIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens ProductBarcodeFragment inside FragmentLoadActivity and passes the current
                // barcode in an EVENT_PRODUCT_SET_SINGLE_BARCODE event. onReceiveEvent handles
                // EVENT_PRODUCT_SET_SINGLE_BARCODE_BACK for the same field.
                FragmentLoadConfig fragmentLoadConfig = new FragmentLoadConfig(ProductBarcodeFragment.newInstance());
                fragmentLoadConfig.setEvent(new BaseEvent<>(Event.EVENT_PRODUCT_SET_SINGLE_BARCODE, new EventBean(mSession.getBarcode())));
                FragmentLoadActivity.LoadFragment(fragmentLoadConfig);
                mContext.startActivity(new Intent(mContext, FragmentLoadActivity.class));
            }
        });
        // The adapter calls back into updateAllAdapter so that every color page reloads after a
        // change it reports.
        adapter = new WarehouseAdapter(mContext, this, mSession, new WarehouseAdapter.NotifyListener() {
            @Override
            public void NotifyAllAdapterListener() {
                updateAllAdapter();
            }
        });
        vpSizeStockBarcodeContent.setAdapter(adapter);
        tlWarehouseNav.setupWithViewPager(vpSizeStockBarcodeContent, true);



        btnSelectedColor.setText("选择" + AppServiceManager.getSkuAttributeTypeService().getFirstLevel());
        // throttleFirst lets the first click through and drops further clicks for 300 ms, so a
        // double tap opens one dialog, not two.
        RxView.clicks(btnSelectedColor).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                showColorGroupDialog();
            }
        });

        updateDefaultUnit();
        RxView.clicks(btnSelectedStockUnit).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                // The list is read again on every click, so the dialog shows the session's current
                // packings. Names are built in the same order, so which indexes both lists.
                final List<UnitPacking> unitPackingList = mSession.getUnitPackings();
                List<String> unitPackingNameList = new ArrayList<>(unitPackingList.size());
                for (UnitPacking unitPacking : unitPackingList) {
                    unitPackingNameList.add(stringConverter.toString(unitPacking));
                }

                new AlertDialog.Builder(mContext)
                        .setItems(unitPackingNameList.toArray(new String[unitPackingNameList.size()]), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                UnitPacking unitPacking = unitPackingList.get(which);
                                btnSelectedStockUnit.setText(String.format("库存单位: %s(x%s)", unitPacking.getName(), BigDecimalUtil.unitPackToStringByPrecision(unitPacking)));
                                // The label is set before the session is updated. The color
                                // adapters are then refreshed so their pages follow the new stock
                                // unit.
                                mSession.setStockUnitPacking(unitPacking);
                                notifyDataSetChangedAllColorAdapter();
                            }
                        })
                        .setPositiveButton(R.string.confirm, null)
                        .setNegativeButton(R.string.cancel, null)
                        .show();
            }
        });

        // When the node store changes, for example after setColors from the color dialog, every
        // cached list and page is reloaded.
        mSession.setNodeStoreChangeListener(new AbstractProductInfoSession.SkuGroupNodeStoreChangeListener() {
            @Override
            public void onChange() {
                updateAllAdapter();
            }
        });

    }

    /**
     * Labels the button with the session's stock unit, or with a placeholder when there is none.
     * The session's stock unit is not changed here.
     */
    private void updateDefaultUnit() {
        UnitPacking unitPacking;
        if (mSession.getStockUnitPacking() != null) {
            unitPacking = mSession.getStockUnitPacking();
        } else {
            // The placeholder has id -1 and an empty name, so the button still gets a label when
            // no unit is chosen.
            unitPacking = new UnitPacking(-1L, "");
        }
        btnSelectedStockUnit.setText(String.format("库存单位: %s(x%s)", unitPacking.getName(), BigDecimalUtil.unitPackToStringByPrecision(unitPacking)));

    }

    boolean disableEnterStock;

    /**
     * The lists are reloaded before the adapters are told, and the size update runs before the
     * data refresh.
     */
    private void updateAllAdapter() {
        sizeList = mSession.getSizes();
        colorList = mSession.getColors();
        groupNodeList = mGroupNodeStore.getGroupNodes();
        notifySizeChangedAllColorAdapter(mSession);
        notifyDataSetChangedAllColorAdapter();
    }

    /**
     * Shows every color the session knows, with the session's current colors preselected, in one
     * section keyed by EMPTY_GROUP. A color made through the extra option is appended to that
     * section. Pressing the complete button writes dialog.getButtons(-2) back with setColors.
     */
    private void showColorGroupDialog() {
        dialog = new AttributeSelectorDialog<>(getActivity());
        List<SkuAttribute> colorList = mSession.getAllColor();
        Map sectionData = new HashMap<>();
        sectionData.put(AttributeSelectorDialog.EMPTY_GROUP, AttributeSelectorUtils.attributesToWrappers(colorList, mSession.getColors()));
        dialog.setButtons(sectionData)
                .addOptionData(new AttributeSelectorDialog.OperationProduce() {
                    @Override
                    public String operationName() {
                        return "新建";
                    }

                    @Override
                    public View.OnClickListener onClickListener() {
                        return new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                SkuCreateAttributeUtils.showNewColorDialog(mContext, new SkuCreateAttributeUtils.CreateColorListener() {
                                    @Override
                                    public void updateColors(SkuAttribute colorEdit) {
                                        // Index 0 is the only section, because sectionData holds a
                                        // single entry.
                                        AttributeSelectorDialog.TransformSection section = (AttributeSelectorDialog.TransformSection) dialog.getSections().get(0);
                                        section.getUnits().add(ButtonWrapper.of(ButtonWrapper.BUTTON_DEFAULT, colorEdit));
                                        dialog.notifyDataSetChanged();
                                    }
                                });
                            }
                        };
                    }
                })
                .setSectionNameConverter(stringConverter)
                .setUnitNameConverter(stringConverter)
                .setButtonRow(3)
                .setBtnCompletedListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mSession.setColors(dialog.getButtons(-2));
                        dialog.dismiss();
                    }
                })
                .show();
    }



    private void showAddClickDialog() {
        // The chosen images come back through onActivityResult, and the product strategy appends
        // them to the node store's list.
        MatisseHelper.getAlertDialogBuilder(this, 9)
                .setPositiveButton(R.string.cancel, null)
                .show();
    }

    /**
     * The first image is already the cover, so its menu leaves out the cover item and has four
     * entries instead of five.
     */
    public void showImageClickDialogByProduct(final Uri uri, final int position) {
        CharSequence[] items = new CharSequence[]{
                "查看",
                "设为封面",
                "拍照",
                "从相册中选取",
                "删除"
        };
        if (position == 0) { // first product img can't change to cover
            items = new CharSequence[]{
                    "查看",
                    "拍照",
                    "从相册中选取",
                    "删除"
            };
        }

        new AlertDialog.Builder(getContext())
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        final List<Uri> uriList = mSession.getNodeStore().getImages();
                        // The list is read again when an item is clicked. Nothing happens if the
                        // tapped position no longer exists.
                        if (uriList != null && uriList.size() > position) {
                            // Remaps the four-item menu onto the five-item cases. For example, at
                            // position 0, tapping the photo item (which 1) becomes 2 and takes a
                            // photo, and tapping delete (which 3) becomes 4.
                            if (position == 0 && which != 0) {
                                // first product img has no cover item,
                                // so every item after the first maps to the next index of the full list
                                which += 1;
                            }
                            switch (which) {
                                case 0:
                                    // The viewer opens after a 200 ms delay and uses the tapped
                                    // image view as its source view.
                                    getView().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            ImageShowActivity.startImageActivity((Activity) getContext(), ialImgAdd.getImageView(position).getFrescoImageView(), String.valueOf(uriList.get(position)));
                                        }
                                    }, 200);
                                    break;
                                case 1:
                                    // Swaps the tapped image with the cover in the store's own
                                    // list. For [a, b, c] at position 2, the result is [c, b, a].
                                    Collections.swap(uriList, 0, position);
                                    ialImgAdd.setImageUris(uriListToImageUriWrapperList(uriList));
                                    break;
                                case 2:
                                    // The flag and position are set here, but the result arrives
                                    // later in onActivityResult, where they make the new image
                                    // replace this one.
                                    MatisseHelper.takePhoto(CreateProductWarehouseFragment.this);
                                    mReplacePicture = true;
                                    mItemClickPosition = position;
                                    break;
                                case 3:
                                    MatisseHelper.toMatisse(CreateProductWarehouseFragment.this, 1);
                                    mReplacePicture = true;
                                    mItemClickPosition = position;
                                    break;
                                case 4:
                                    // Removes the image from the node store's list in place and
                                    // redraws the row from the changed list.
                                    uriList.remove(position);
                                    ialImgAdd.setImageUris(uriListToImageUriWrapperList(uriList));
                                    break;
                            }
                        }
                    }
                })
                .setPositiveButton(R.string.cancel, null)
                .show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == MatisseHelper.REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK) {
            List<Uri> resultList = Matisse.obtainResult(data);
            if (mSession.getCreateImageStrategy() == ProductImageCreateStrategyType.SKU) {
                handleImageStrategySku(resultList);
            } else if (mSession.getCreateImageStrategy() == ProductImageCreateStrategyType.PRODUCT) {
                handleImageStrategyProduct(resultList);
            }
        }
        mReplacePicture = false; // reset replace picture flag
    }

    /**
     * A null list is replaced by a new one, and the list is always written back to the store. In
     * replace mode only the first picked image is used, and it goes to mItemClickPosition.
     * Otherwise all picked images are appended.
     */
    private void handleImageStrategyProduct(List<Uri> result) {
        List<Uri> uriList = mSession.getNodeStore().getImages();
        if (uriList == null) {
            uriList = new ArrayList<>();
        }
        if (result != null && result.size() > 0) {
            if (mReplacePicture) {
                uriList.set(mItemClickPosition, result.get(0));
            } else {
                uriList.addAll(result);
            }
        }
        mSession.getNodeStore().setImages(uriList);
        ialImgAdd.setImageUris(uriListToImageUriWrapperList(uriList));
    }

    /**
     * Works like the product case, but on the group node of the adapter's current page. The
     * adapters are refreshed, not ialImgAdd, because per-color images are drawn on the pages.
     */
    private void handleImageStrategySku(List<Uri> result) {
        List<Uri> uriList = groupNodeList.get(adapter.getCurrentOperatePosition()).getImages();
        if (uriList == null) {
            uriList = new ArrayList<>();
        }
        if (result != null && result.size() > 0) {
            if (mReplacePicture) {
                uriList.set(mItemClickPosition, result.get(0));
            } else {
                uriList.addAll(result);
            }
        }
        groupNodeList.get(adapter.getCurrentOperatePosition()).setImages(uriList);
        notifyDataSetChangedAllColorAdapter();
    }

    /**
     * Refreshes every ColorAdapter the WarehouseAdapter holds. It does nothing before the adapter
     * exists or while it holds no color adapters.
     */
    private void notifyDataSetChangedAllColorAdapter() {
        if (adapter != null && !adapter.getColorAdapterList().isEmpty()) {
            for (Map.Entry<Integer, ColorAdapter> o : adapter.getColorAdapterList().entrySet()) {
                o.getValue().notifyDataSetChanged();
            }
        }
    }

    /**
     * Passes the session to every ColorAdapter through update(session). updateAllAdapter calls
     * this before the plain data refresh.
     */
    private void notifySizeChangedAllColorAdapter(AbstractProductInfoSession session) {
        if (adapter != null && !adapter.getColorAdapterList().isEmpty()) {
            for (Map.Entry<Integer, ColorAdapter> o : adapter.getColorAdapterList().entrySet()) {
                o.getValue().update(session);
            }
        }
    }

    /**
     * Wraps each Uri with a false flag, keeping the list order. The list must not be null.
     */
    private List<ImageUriWrapper> uriListToImageUriWrapperList(List<Uri> uriList) {
        List<ImageUriWrapper> wrappers = new ArrayList<>();
        for (Uri uri : uriList) {
            wrappers.add(new ImageUriWrapper(uri, false));
        }
        return wrappers;
    }
}
