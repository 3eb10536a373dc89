/*
 * Shows one row per colour group of a product being created, for a single warehouse, and writes
 * edits from each row back into that colour's SKU group node in the shared session. The
 * constructor reads from the session whether images and barcodes are kept per SKU, and update()
 * rebuilds the size names. Each bind then builds a view model for one colour, either with a stock
 * and barcode grid per size or with one stock and barcode field when there are no sizes. Image and
 * barcode clicks record the row's warehouse and colour index before opening dialogs or the barcode
 * screen, which later callbacks read through currentOperatePosition.
 */
package com.solriro.zennelia.module.product.create.warehouse;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.solriro.zennelia.R;
import com.solriro.zennelia.application.App;
import com.solriro.zennelia.application.session.product.AbstractProductInfoSession;
import com.solriro.zennelia.bean.BarcodeItem;
import com.solriro.zennelia.common.tuple.Tuple2;
import com.solriro.zennelia.common.utils.ToastUtils;
import com.solriro.zennelia.domain.model.part1.company.PrecisionAndStrategy;
import com.solriro.zennelia.domain.model.part1.product.ProductBarcodeStrategyType;
import com.solriro.zennelia.domain.model.part1.product.ProductImageCreateStrategyType;
import com.solriro.zennelia.domain.model.part1.product.sku.SkuAttribute;
import com.solriro.zennelia.domain.model.part1.warehouse.Warehouse;
import com.solriro.zennelia.helper.MatisseHelper;
import com.solriro.zennelia.module.common.FragmentLoadActivity;
import com.solriro.zennelia.module.common.FragmentLoadConfig;
import com.solriro.zennelia.module.product.base.ProductBarcodeFragment;
import com.solriro.zennelia.rxBus.BaseEvent;
import com.solriro.zennelia.rxBus.Event;
import com.solriro.zennelia.rxBus.EventBean;
import com.solriro.zennelia.rxBus.RxUtils;
import com.solriro.zennelia.ui.imageLoader.ImageShowActivity;
import com.solriro.zennelia.ui.widget.base.TextWatcherEditText;
import com.solriro.zennelia.ui.widget.logic.productCreate.BarcodeView;
import com.solriro.zennelia.ui.widget.logic.productCreate.ColorInfoItemView;
import com.solriro.zennelia.ui.widget.logic.productCreate.ImageShowView;
import com.solriro.zennelia.ui.widget.logic.productCreate.ImageUriWrapper;
import com.solriro.zennelia.ui.widget.logic.productCreate.SingleView;
import com.solriro.zennelia.ui.widget.logic.productCreate.StockView;
import com.solriro.zennelia.utils.BigDecimalUtil;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 创建商品 颜色列表item
 */
public class ColorAdapter extends RecyclerView.Adapter {


    /**
     * Stores the collaborators and caches the session's group node list, which is the data source
     * for every row. The per-SKU image and barcode flags are fixed here, while sizes are loaded
     * through update() and can be reloaded later.
     */
    public ColorAdapter(Context mContext, CreateProductWarehouseFragment fragment, Warehouse
            warehouse, int mWareHousePostion, AbstractProductInfoSession mSession,
                 NotifyDataSetChangedAllColorAdapterListener
                         notifyDataSetChangedAllColorAdapterListener,
                 CurrentPositionListener currentPositionListener,
                 SizeEnableListener sizeEnableListener) {
        this.fragment = fragment;
        this.mContext = mContext;
        this.warehouse = warehouse;
        this.mSession = mSession;
        this.mWareHousePostion = mWareHousePostion;
        this.allColorAdapterListener = notifyDataSetChangedAllColorAdapterListener;
        this.currentPositionListener = currentPositionListener;
        this.sizeEnableListener = sizeEnableListener;
        mGroupNodeStore = mSession.getNodeStore();
        groupNodeList = mGroupNodeStore.getGroupNodes();

        // Images are shown per colour only when the session creates images per SKU; barcodes
        // follow the same rule below.
        enabledColorLayerImgAdd = mSession.getCreateImageStrategy() ==
                ProductImageCreateStrategyType.SKU;
        enabledBarcodeAdd = mSession.getCreateBarcodeStrategy() ==
                ProductBarcodeStrategyType.SKU;
        update(mSession);
    }


    /**
     * Rebuilds the size name list from the session, skipping null entries, so sizeEnabled is true
     * only when at least one non-null size exists. The listener is told the new state on every
     * call, including the first call from the constructor.
     */
    public void update(AbstractProductInfoSession session) {
        sizes.clear();
        sizeList = session.getSizes();
        for (int i = 0; i < sizeList.size(); i++) {
            SkuAttribute sku = sizeList.get(i);
            if (sku != null) {
                sizes.add(sku.getName());
            }
        }
        sizeEnabled = sizes != null && !sizes.isEmpty();
        if (null != sizeEnableListener) {
            sizeEnableListener.getSizeEnableListener(sizeEnabled);
        }
    }

    private Context mContext;
    private CreateProductWarehouseFragment fragment;
    private List<String> sizes = new ArrayList<>();
    private Warehouse warehouse;
    private AbstractProductInfoSession mSession;
    /**
     * Same list object as the node store's, so image reordering or removal done on a node's image
     * list shows up here without re-reading.
     */
    private List<AbstractProductInfoSession.SkuGroupNode> groupNodeList;
    private boolean enabledColorLayerImgAdd;
    private boolean sizeEnabled;
    private boolean enabledBarcodeAdd;
    private int mWareHousePostion;
    /**
     * These three lists are scratch fields, rebuilt during a bind whenever the matching feature
     * flag is on and handed to that row's view model.
     */
    private List<ImageUriWrapper> imageList;
    private List<Tuple2<Boolean, BigDecimal>> tuple2Stocks;
    private List<String> barCodes;
    /**
     * Adapter position of the row last clicked for an image or barcode, read later by the image
     * dialog callback to find the colour's current image list.
     */
    private int currentOperatePosition;
    private NotifyDataSetChangedAllColorAdapterListener allColorAdapterListener;
    private CurrentPositionListener currentPositionListener;
    private AbstractProductInfoSession.SkuGroupNodeStore mGroupNodeStore;
    private SizeEnableListener sizeEnableListener;
    private List<SkuAttribute> sizeList;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // Each row is a ColorInfoItemView created in code, filling the list width. The holder is
        // an empty anonymous subclass because RecyclerView.ViewHolder is abstract.
        final ColorInfoItemView itemLayout = new ColorInfoItemView(mContext);
        itemLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams
                .MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(itemLayout) {
        };
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final AbstractProductInfoSession.SkuGroupNode groupNode = groupNodeList.get(position);
        final SkuAttribute color = groupNode.getColor();

        // A colour counts as default when the session's default colours contain it; this decides
        // which stock fields are flagged below.
        boolean isDefaultColor = mSession.getDefaultColors().contains(color);
        if (enabledColorLayerImgAdd) {
            imageList = new ArrayList<>();
            for (Uri imgUri : groupNode.getImages()) {
                imageList.add(new ImageUriWrapper(imgUri, false));
            }
        }

        if (sizeEnabled) {
            // One stock tuple per entry of sizeList, including null sizes, so the tuple index
            // matches the size index later used in parseStock. The flag is true unless both colour
            // and size are defaults, and the shown amount is the stored stock divided by the
            // packing number: with packing 12, a stored 36 shows as 3.
            tuple2Stocks = new ArrayList<>();
            for (SkuAttribute size : sizeList) {
                boolean isDefaultSize = mSession.getDefaultSizes().contains(size);
                boolean enabledStock = isDefaultColor && isDefaultSize;
                BigDecimal stock = groupNode.getStock(warehouse, size);
                BigDecimal showStock = BigDecimalUtil.safeDivide(stock, mSession
                        .getStockUnitPacking().getNumber());
                tuple2Stocks.add(Tuple2.create(!enabledStock, showStock));
            }
        }

        if (enabledBarcodeAdd) {
            barCodes = new ArrayList<>();
            for (SkuAttribute size : sizeList) {
                barCodes.add(groupNode.getBarcode(size));
            }
        }

        // Defaults for the single-field layout, used when sizes exist and these fields are hidden.
        String singleBarcode = "";
        Tuple2<Boolean, BigDecimal> singleStock = Tuple2.create(false, BigDecimal.ZERO);
        if (!sizeEnabled) {
            singleBarcode = groupNode.getBarcode(color);
            // In the no-size layout the flag depends only on the colour: true when the colour is
            // not a default one.
            boolean enabledStock = !mSession.getDefaultColors().contains(color);
            BigDecimal stock = groupNode.getStock(warehouse, color);
            BigDecimal showStock = BigDecimalUtil.safeDivide(stock, mSession
                    .getStockUnitPacking().getNumber());
            singleStock = Tuple2.create(enabledStock, showStock);
        }

        final ColorInfoItemView itemLayout = (ColorInfoItemView) holder.itemView;
        // Listeners from the previous binding of this recycled view captured another group node,
        // so they are cleared before the new model is applied and attached again afterwards.
        itemLayout.setOnImageClickListener(null);
        itemLayout.setStockLayout(null);
        itemLayout.setBarcodeLayout(ContextCompat.getDrawable(mContext, R.mipmap
                        .ic_barcode_selected), ContextCompat.getDrawable(mContext, R.mipmap
                        .ic_barcode_unselected),
                null);
        itemLayout.setSingleLayout(null);
        itemLayout.setDefaultImage(R.mipmap.zennelia_default);
        // Size-based stock and barcode parts show only with sizes. The single barcode field needs
        // both no sizes and per-SKU barcodes, and the single layout appears whenever there are no
        // sizes.
        itemLayout.setFunctionEnable(enabledColorLayerImgAdd, sizeEnabled, sizeEnabled,
                enabledBarcodeAdd, !sizeEnabled && enabledBarcodeAdd, !sizeEnabled);

        ColorInfoItemView.DefaultProductCreateViewModel viewModel = new ColorInfoItemView.DefaultProductCreateViewModel(
                color.getName(), imageList, sizes, tuple2Stocks, barCodes, singleBarcode,
                singleStock);
        itemLayout.setViewModel(viewModel);

        itemLayout.setOnImageClickListener(new ImageShowView.OnItemClickListener() {
            @Override
            public void onItemClick(Uri imageUri, final int position) {
                // The index is recorded before opening the dialog because the dialog's click
                // handler looks up images by currentOperatePosition.
                setCurrentColorId();
                showImageClickDialogBySku(imageUri, position, itemLayout);
            }

            @Override
            public void onAddClick() {
                setCurrentColorId();
                showAddClickDialog();
            }

            private void setCurrentColorId() {
                // getAdapterPosition() is used instead of the bind position, which can be stale
                // once rows move or are refreshed.
                currentOperatePosition = holder.getAdapterPosition();
                if (null != currentPositionListener) {
                    currentPositionListener.getCurrentPosition(Tuple2.create(mWareHousePostion,
                            currentOperatePosition));
                }
            }
        });

        itemLayout.setStockLayout(new StockView.StockListener() {
            @Override
            public void onTextChange(int position, CharSequence text,
                                     TextWatcherEditText textView) {
                // The stock callback passes the size index from sizeList, so the typed value is
                // stored for that size of this colour in this warehouse.
                parseStock(groupNode, sizeList.get(position), text);
            }

            @Override
            public int getTextColor(int position, CharSequence text) {
                return Color.DKGRAY;
            }

            @Override
            public int getTextSize(int position, CharSequence text) {
                return 12;
            }
        });

        itemLayout.setBarcodeLayout(ContextCompat.getDrawable(mContext, R
                .mipmap.ic_barcode_selected), ContextCompat.getDrawable(mContext, R
                .mipmap.ic_barcode_unselected), new BarcodeView.OnItemClickListener() {
            @Override
            public void onItemClick(View imageView, int position) {
                // Same bookkeeping as for image clicks: the warehouse and colour indexes are
                // reported before the barcode screen opens.
                currentOperatePosition = holder.getAdapterPosition();
                if (null != currentPositionListener) {
                    currentPositionListener.getCurrentPosition(Tuple2.create(mWareHousePostion,
                            currentOperatePosition));
                }
                FragmentLoadConfig fragmentLoadConfig = new FragmentLoadConfig
                        (ProductBarcodeFragment.newInstance());
                List<BarcodeItem> barcodeItemList = getBarcodeList(groupNode);
                // The event carries the clicked size index, every barcode of this colour and the
                // colour name. The config is registered with FragmentLoadActivity before the
                // activity is started.
                fragmentLoadConfig.setEvent(new BaseEvent<>(Event.EVENT_PRODUCT_SET_BARCODE,
                        new EventBean(Integer.valueOf(position), barcodeItemList, color.getName
                                ())));
                FragmentLoadActivity.LoadFragment(fragmentLoadConfig);
                mContext.startActivity(new Intent(mContext, FragmentLoadActivity.class));

            }
        });

        itemLayout.setSingleLayout(new SingleView.SingleListener() {

            @Override
            public void onStockTextChange(CharSequence text, TextWatcherEditText textView) {
                parseStock(groupNode, color, text);
            }

            @Override
            public void onBarcodeTextChange(CharSequence text, TextWatcherEditText textView) {
                boolean repeated;
                String barcode = text.toString();
                // Empty text is never treated as a duplicate, so clearing the field always stores
                // an empty barcode.
                if (TextUtils.isEmpty(barcode)) {
                    repeated = false;
                } else {
                    // The colour is passed as both arguments because in the no-size layout the
                    // colour itself is the SKU that owns the barcode.
                    repeated = mGroupNodeStore.checkRepeatBarcode(color, color, barcode);
                }
                if (!repeated) {
                    groupNode.setBarcode(color, text.toString());
                } else {
                    // A duplicate is not stored: the user sees a long toast saying the barcode is
                    // repeated, and the field is cleared.
                    ToastUtils.showLong(App.getContext(), "条码重复");
                    textView.setText("");
                }
            }

            @Override
            public void onScanClickListener(View iv) {
                FragmentLoadConfig fragmentLoadConfig = new FragmentLoadConfig
                        (ProductBarcodeFragment.newInstance());
                List<BarcodeItem> barcodeItemList = getBarcodeList(groupNode);
                // Unlike the grid click, this event carries the bind-time row position and the
                // session's item reference instead of the colour name.
                fragmentLoadConfig.setEvent(new BaseEvent<>(Event.EVENT_PRODUCT_SET_BARCODE,
                        new EventBean(Integer.valueOf(position), barcodeItemList, mSession
                                .getItemRef())));
                FragmentLoadActivity.LoadFragment(fragmentLoadConfig);
                mContext.startActivity(new Intent(mContext, FragmentLoadActivity.class));
            }
        });
    }

    /**
     * With sizes, it returns one item per entry of sizeList for this colour, with an empty name
     * for a null size. Without sizes, it returns one item per colour across all group nodes, each
     * with that colour's own barcode, so the screen can edit every colour.
     */
    public List<BarcodeItem> getBarcodeList(AbstractProductInfoSession.SkuGroupNode groupNode) {
        List<BarcodeItem> barcodeItemList = new ArrayList<>();
        if (sizeEnabled) {
            for (int i = 0; i < sizeList.size(); i++) {
                SkuAttribute size = sizeList.get(i);
                barcodeItemList.add(new BarcodeItem(i, size == null ? "" : size.getName(), groupNode.getBarcode
                        (size)));
            }
        } else {
            for (int i = 0; i < groupNodeList.size(); i++) {
                SkuAttribute color = groupNodeList.get(i).getColor();
                barcodeItemList.add(new BarcodeItem(i, color.getName(), groupNodeList.get(i)
                        .getBarcode(color)));
            }
        }
        return barcodeItemList;
    }

    /**
     * Text that cannot be parsed leaves stock at zero, and the helper also falls back to zero. The
     * value is converted back to storage units by multiplying by the packing number: with packing
     * 12, typing 2 stores 24, which is the inverse of the division done when binding.
     */
    public void parseStock(AbstractProductInfoSession.SkuGroupNode groupNode, SkuAttribute skuAttribute,
                           CharSequence text) {
        BigDecimal stock = BigDecimal.ZERO;
        try {
            stock = BigDecimalUtil.stringToBigDecimal(text.toString(), BigDecimal.ZERO, PrecisionAndStrategy.PRECISION_STOCK);
        } catch (NumberFormatException e) {

        }
        BigDecimal number = mSession.getStockUnitPacking().getNumber();
        groupNode.setStock(warehouse, skuAttribute, stock.multiply(number));
    }

    @Override
    public int getItemCount() {
        return groupNodeList.size();
    }

    /**
     * 颜色列表图片点击功能
     */
    public void showImageClickDialogBySku(Uri imageUri, final int position,
                                          final ColorInfoItemView colorInfoItemView) {
        // The first image is the cover, so for position 0 the option to set it as cover is left
        // out and the list has four entries.
        String[] items = {"查看", "设为封面", "拍照", "从相册中选取", "删除"};
        if (position == 0) {
            items = new String[]{"查看", "拍照", "从相册中选取", "删除"};
        }
        new AlertDialog.Builder(mContext).setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, final int which) {
                // 重新获取颜色下的图片,作下一步的判断
                final List<Uri> imgList = groupNodeList.get(currentOperatePosition)
                        .getImages();

                // The image list is re-read when an option is chosen, so an image that is no
                // longer at this index ends the action without doing anything.
                if (null == imgList || imgList.size() <= position) {
                    return;
                }
                //如果是封面,选项需要加1
                final int definiteWhich = (position == 0 && which != 0) ? which + 1 : which;
                switch (definiteWhich) {
                    case 0:
                        // Opening the viewer waits 200 ms on the schedulers from RxUtils and
                        // passes this row's image view together with the image URI as a string.
                        Observable.just("1").delay(200, TimeUnit.MILLISECONDS).compose
                                (RxUtils.applySchedulers())
                                .subscribe(new Consumer<Object>() {
                                    @Override
                                    public void accept(Object s) throws Exception {
                                        ImageShowActivity.startImageActivity((Activity)
                                                        mContext,
                                                colorInfoItemView.getItemImageLayout()
                                                        .getImageView(position)
                                                        .getFrescoImageView(), String.valueOf
                                                        (imgList.get
                                                                (position)));
                                    }
                                });
                        break;
                    case 1:
                        // Swapping the chosen image into index 0 makes it the cover. Every colour
                        // adapter is then refreshed through the listener, because only this row's
                        // node list changed.
                        Collections.swap(imgList, 0, position);
                        if (null != allColorAdapterListener) {
                            allColorAdapterListener.notifyColorAdapter();
                        }
                        break;
                    case 2:
                        // Starts the camera and marks the fragment to replace the image at this
                        // index rather than add a new one.
                        MatisseHelper.takePhoto(fragment);
                        if (fragment instanceof CreateProductWarehouseFragment) {
                            fragment.mReplacePicture = true;
                            fragment.mItemClickPosition =
                                    position;
                        }
                        break;
                    case 3:
                        // Opens the picker with a count of 1 and sets the same replacement markers
                        // as for the camera.
                        MatisseHelper.toMatisse(fragment, 1);
                        if (fragment instanceof CreateProductWarehouseFragment) {
                            fragment.mReplacePicture = true;
                            fragment.mItemClickPosition =
                                    position;
                        }
                        break;
                    case 4:
                        // Removes the image from the node's own list and then refreshes every
                        // colour adapter.
                        imgList.remove(position);
                        if (null != allColorAdapterListener) {
                            allColorAdapterListener.notifyColorAdapter();
                        }
                        break;
                    case 5:
                        break;
                }
            }
        }).setPositiveButton(R.string.cancel, null).show();
    }


    /**
     * 颜色列表图片点击功能——通用(添加,选取)
     */
    private void showAddClickDialog() {
        // The add dialog comes from MatisseHelper with 9 passed as given, plus a cancel button.
        MatisseHelper.getAlertDialogBuilder(fragment, 9).setPositiveButton(R.string
                .cancel, null).show();

    }

    /**
     * Implemented by the owner to refresh all colour adapters after an image list is reordered or
     * shortened.
     */
    interface NotifyDataSetChangedAllColorAdapterListener {
        void notifyColorAdapter();
    }

    interface CurrentPositionListener {
        /**
         * Receives the pair of warehouse index and colour row index for the row being operated on.
         */
        void getCurrentPosition(Tuple2<Integer, Integer> warehouseAndColorIndex);
    }

    interface SizeEnableListener {
        /**
         * Called from update() with whether any non-null size exists.
         */
        void getSizeEnableListener(boolean sizeEnable);
    }
}
