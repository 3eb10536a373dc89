/*
 * Shows one product's details in a fragment whose content comes from a single load by product id.
 * On view creation it inflates four cards and adds them to a container in the order the detail
 * config gives, wires the edit, stock-warning and image clicks, and starts a pull-down refresh
 * that triggers the load. A successful response is stored in productDetail and handed to the host
 * activity, and then the basic, price, description and barcode cards are filled. Every card setter
 * and price lookup reads that shared productDetail field, so they can run only after a response
 * has set it. The price card is a grid of rows by price levels: the rows are shops, units,
 * quantity ranges or attributes, chosen by the company price strategy. Each cell comes from
 * matching product price entries, falling back to the standard price.
 */
package com.solriro.zennelia.module.product.detail.fragments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.R;
import com.solriro.zennelia.application.App;
import com.solriro.zennelia.common.tuple.Tuple2;
import com.solriro.zennelia.common.tuple.Tuple3;
import com.solriro.zennelia.common.utils.DensityUtil;
import com.solriro.zennelia.common.utils.JsonUtils;
import com.solriro.zennelia.common.utils.Preconditions;
import com.solriro.zennelia.common.utils.ToastUtils;
import com.solriro.zennelia.domain.model.part1.company.PrecisionAndStrategy;
import com.solriro.zennelia.domain.model.part1.company.Shop;
import com.solriro.zennelia.domain.model.part1.product.PriceLevel;
import com.solriro.zennelia.domain.model.part1.product.ProductDetail;
import com.solriro.zennelia.domain.model.part1.product.ProductMask;
import com.solriro.zennelia.domain.model.part1.product.ProductPrice;
import com.solriro.zennelia.domain.model.part1.product.ProductPriceStrategyType;
import com.solriro.zennelia.domain.model.part1.product.QuantityRange;
import com.solriro.zennelia.domain.model.part1.product.StockWarningBean;
import com.solriro.zennelia.domain.model.part1.product.UnitPacking;
import com.solriro.zennelia.domain.model.part1.product.sku.SkuAttribute;
import com.solriro.zennelia.domain.model.part1.product.sku.SkuAttributeGroup;
import com.solriro.zennelia.domain.model.part1.staff.permissions.PermissionsPath;
import com.solriro.zennelia.domain.request.product.ProductOfIdParams;
import com.solriro.zennelia.domain.response.BaseResponse;
import com.solriro.zennelia.domainImpl.service.user.UserConfigInfoHelper;
import com.solriro.zennelia.module.base.BaseFragment;
import com.solriro.zennelia.module.base.OnStateRequestCallback;
import com.solriro.zennelia.module.client.detail.MaskWebViewActivity;
import com.solriro.zennelia.module.product.detail.ProductDetailActivity;
import com.solriro.zennelia.module.product.detail.ProductDetailConfig;
import com.solriro.zennelia.module.product.detail.ProductDetailHelper;
import com.solriro.zennelia.module.product.detail.ProductDetailSimpleActivity;
import com.solriro.zennelia.module.product.detail.intentoryWarning.InventoryWarningActivity;
import com.solriro.zennelia.module.product.update.UpdateProductActivity;
import com.solriro.zennelia.rxBus.BaseEvent;
import com.solriro.zennelia.rxBus.Event;
import com.solriro.zennelia.rxBus.RxUtils;
import com.solriro.zennelia.ui.imageLoader.ImageShowActivity;
import com.solriro.zennelia.ui.widget.StringConverter;
import com.solriro.zennelia.ui.widget.base.StateButton;
import com.solriro.zennelia.ui.widget.base.floatBox.FloatBoxView;
import com.solriro.zennelia.ui.widget.base.floatBox.MaskFloatConfigBuilder;
import com.solriro.zennelia.ui.widget.base.floatBox.MaskFloatingBoxProcess;
import com.solriro.zennelia.ui.widget.base.fresco.widget.FrescoImageView;
import com.solriro.zennelia.ui.widget.base.refreshLayout.OnRefreshListenerAdapter;
import com.solriro.zennelia.ui.widget.base.refreshLayout.RefreshContainer;
import com.solriro.zennelia.ui.widget.base.refreshLayout.RefreshLayout;
import com.solriro.zennelia.ui.widget.logic.order.OrderBasicConfig;
import com.solriro.zennelia.ui.widget.logic.order.OrderBasicView;
import com.solriro.zennelia.ui.widget.logic.shopcart.NumberGridView;
import com.solriro.zennelia.utils.BigDecimalUtil;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * 商品详情页
 */
@SuppressLint("ValidFragment")
public class ProductDetailFragment extends BaseFragment {

    private CardView basicCard, priceCard;
    CardView descriptionCard, colorDescCard;
    private FrescoImageView productImage;
    private TextView tvRef, tvPurchasePrice, tvStandardPrice, tvStandardTitle;
    private ImageView ivPurchasePriceVisible;
    private NumberGridView numberGridView, shopGridView;
    private RelativeLayout rlPurchasePrice;
    OrderBasicView description;
    OrderBasicView colorDesc;
    /**
     * Read once in onViewCreated; it sets the card order and which rows and cards are shown, so it
     * must be loaded before assembleLayout runs.
     */
    private ProductDetailConfig config;
    /**
     * True shows the purchase price in clear, false masks it; onViewCreated sets it to true, and
     * setBasicCard overwrites it from the stored user setting on each load.
     */
    private boolean purchasePriceVisible;
    /**
     * Set only by the constructor; used for the detail request and passed on as the "PRODUCT_ID"
     * extra to the edit and stock-warning screens.
     */
    private Long productId;
    /**
     * Null until the first response arrives, and reassigned on every refresh, even to null when
     * the response has no result.
     */
    private ProductDetail productDetail;
    @BindView(R.id.float_box_recommended)
    FloatBoxView recommendedFloatBoxView;//侧边栏

    /**
     * The id is kept in a field instead of the fragment's arguments bundle, which is why the lint
     * check on the constructor is suppressed.
     */
    @SuppressLint("ValidFragment")
    public ProductDetailFragment(Long id) {
        this.productId = id;
    }

    @BindView(com.solriro.duokexiao.R.id.refreshContainer)
    RefreshContainer refreshContainer;
    @BindView(R.id.ll_assemble)
    LinearLayout llAssemble;
    @BindView(R.id.layout_bottom_container)
    LinearLayout mLayoutBottomContainer;
    @BindView(R.id.btn_edit)
    StateButton btnEdit;
    @BindView(R.id.btn_inventory_warning)
    StateButton btnInventoryWarning;

    /**
     * Turns each price-grid row item into the label shown in the left-hand column; types not
     * listed here fall back to toString().
     */
    private StringConverter stringConverter = new StringConverter() {
        @Override
        public String toString(Object object) {
            if (object instanceof UnitPacking) {
                UnitPacking unit = (UnitPacking) object;
                // A unit is shown as its name plus the pack quantity, formatted by the unit's
                // precision, e.g. a unit named Box holding 12 gives "Box(x12)".
                return unit.getName() + String.format("(x%s)", BigDecimalUtil.unitPackToStringByPrecision(unit));
            } else if (object instanceof SkuAttribute) {
                return ((SkuAttribute) object).getName();
            } else if (object instanceof SkuAttributeGroup) {
                return ((SkuAttributeGroup) object).getName();
            } else if (object instanceof PriceLevel) {
                return ((PriceLevel) object).getName();
            } else if (object instanceof QuantityRange) {
                QuantityRange range = (QuantityRange) object;
                // A max equal to BigDecimalUtil.NegativeOne prints as blank, so min 10 with max -1
                // gives "10~", and min 1 with max 9 gives "1~9".
                return String.format("%s~%s", range.getMin(), range.getMax().compareTo(BigDecimalUtil.NegativeOne) == 0 ? "" : range.getMax());
            } else if (object instanceof Shop) {
                return ((Shop) object).getName();
            }
            return object.toString();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_product_detail_detail;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Subscribes to the event bus; EVENT_PRODUCT_UPDATE_SUCCESS is handled in onReceiveEvent
        // below.
        receiveEvent();

        purchasePriceVisible = true;
        config = ProductDetailHelper.getProductDetailConfig();
        // Must come before the productImage click binding below, because productImage is assigned
        // only inside assembleLayout.
        assembleLayout();
        // The edit button is shown only to staff who hold the item-update permission.
        boolean hasPermission = AppServiceManager.getPermissionsService().isEnabledPermissions(PermissionsPath.MANAGE_ITEM_UPDATE);
        btnEdit.setVisibility(hasPermission ? View.VISIBLE : View.GONE);
        // throttleFirst passes the first tap and drops the rest within 300 ms, so a quick double
        // tap opens a single screen.
        RxView.clicks(btnEdit).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object object) throws Exception {
                //编辑商品
                Intent intent = new Intent(mContext, UpdateProductActivity.class);
                intent.putExtra("PRODUCT_ID", productId);
                startActivity(intent);
            }
        });
        RxView.clicks(btnInventoryWarning).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object object) throws Exception {
                // The stock-warning bean is built from productDetail, so taps before the first
                // load finishes only show a toast.
                if (productDetail == null) {
                    ToastUtils.showShort(mContext, "请等待商品详情加载完成");
                    return;
                }
                //库存预警
                Intent intent = new Intent(mContext, InventoryWarningActivity.class);
                intent.putExtra("PRODUCT_ID", productId);
                // The bean carries the item and SKU stock-quantity thresholds, the current warning
                // flag and the default packing unit, so the warning screen can start from the
                // current values.
                intent.putExtra("STOCK_PARAMETER", new StockWarningBean(productDetail.getStockWarningBean().getItem_stock_quantity(), productDetail.getStockWarningBean().getSku_stock_quantity(), productDetail.isStockWarning(), productDetail.getDefaultPackingUnit()));
                // Started through the activity with request code 1, so the result goes to the
                // activity's onActivityResult and not to this fragment.
                getActivity().startActivityForResult(intent, 1);
            }
        });
        RxView.clicks(productImage).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object object) throws Exception {
                List<String> images = productDetail.getImages();
                // With no images the tap does nothing; otherwise the viewer opens on all images at
                // index 0, using the cover view as its source view.
                if (images == null || images.isEmpty()) {
                    return;
                }
                ImageShowActivity.startImageActivity(getActivity(), new FrescoImageView[]{productImage}, images.toArray(new String[images.size()]), 0);
            }
        });

        refreshContainer.setRefreshStyle(RefreshContainer.STYLE_PULL_DOWN);
        refreshContainer.setOnRefreshListener(new OnRefreshListenerAdapter() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Every pull-down, and each startRefresh call, reloads the whole product.
                loadProductDetail();
            }
        });
        // The first load goes through the same refresh path as a manual pull-down.
        refreshContainer.startRefresh();

        if (getActivity() instanceof ProductDetailSimpleActivity) {
            // The simple host activity hides the edit and stock-warning buttons.
            mLayoutBottomContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Called after each successful load in the full detail activity. The click listener reads
     * productDetail when the link is tapped, so the web view gets the SKU code list and item ref
     * of the latest loaded product, serialised to JSON.
     */
    private void initFloatBox() {
        MaskFloatingBoxProcess process = MaskFloatingBoxProcess.getInstance();
        process.initFloatBox(new MaskFloatConfigBuilder.Builder()
                .setFloatBoxView(recommendedFloatBoxView)
                .setMaskFloatBean(null)
                .setMaskType(5)
                .build(), new MaskFloatingBoxProcess.MaskFloatingBoxListener() {
            @Override
            public void actionUrlClick(String actionUrl) {
                ProductMask maskParam = new ProductMask(productDetail.getSkuCodeList(), productDetail.getItemRef());
                startActivity(MaskWebViewActivity.newIntent(mContext, actionUrl, JsonUtils.toJson(maskParam)));
            }
        });
    }

    /**
     * Public entry for the host; the null check covers calls made before the bound views exist.
     */
    public void refresh() {
        if (refreshContainer != null) {
            refreshContainer.startRefresh();
        }
    }

    /**
     * All four cards are inflated without being attached, then only the ones named in
     * config.getAssembleOrder are added, in that order. Unknown names are ignored. A card left out
     * is never shown, but its fields are still assigned, so the setters can run on it without null
     * checks.
     */
    public void assembleLayout() {
        View basicinfo_view = LayoutInflater.from(mContext).inflate(R.layout.layout_productdetail_cardview_basicinfo, llAssemble, false);
        basicCard = (CardView) basicinfo_view.findViewById(R.id.basicCard);
        productImage = (FrescoImageView) basicinfo_view.findViewById(R.id.productImage);
        tvRef = (TextView) basicinfo_view.findViewById(R.id.tvRef);
        ivPurchasePriceVisible = (ImageView) basicinfo_view.findViewById(R.id.ivPurchasePriceVisible);
        tvPurchasePrice = (TextView) basicinfo_view.findViewById(R.id.tvPurchasePrice);
        tvStandardTitle = (TextView) basicinfo_view.findViewById(R.id.tvStandardTitle);
        tvStandardPrice = (TextView) basicinfo_view.findViewById(R.id.tvStandardPrice);
        rlPurchasePrice = (RelativeLayout) basicinfo_view.findViewById(R.id.rl_purchasePrice);

        View pricapriceviewrd_view = LayoutInflater.from(mContext).inflate(R.layout.layout_productdetail_cardview_priceinfo, llAssemble, false);
        priceCard = (CardView) pricapriceviewrd_view.findViewById(R.id.priceCard);
        shopGridView = (NumberGridView) pricapriceviewrd_view.findViewById(R.id.shopGridView);
        numberGridView = (NumberGridView) pricapriceviewrd_view.findViewById(R.id.numberGridView);

        View description_view = LayoutInflater.from(mContext).inflate(R.layout.layout_productdetail_cardview_descriptioninfo, llAssemble, false);
        description = (OrderBasicView) description_view.findViewById(R.id.description);
        descriptionCard = (CardView) description_view.findViewById(R.id.descriptionCard);

        View colorDesc_view = LayoutInflater.from(mContext).inflate(R.layout.layout_productdetail_cardview_colordescinfo, llAssemble, false);
        colorDescCard = (CardView) colorDesc_view.findViewById(R.id.colorDescCard);
        colorDesc = (OrderBasicView) colorDesc_view.findViewById(R.id.colorDesc);

        for (String view : config.getAssembleOrder()) {
            switch (view) {
                case "BASIC_INFO":
                    llAssemble.addView(basicinfo_view);
                    break;
                case "PRICE_INFO":
                    llAssemble.addView(pricapriceviewrd_view);
                    break;
                case "DESCRIPTION_INFO":
                    llAssemble.addView(description_view);
                    break;
                case "BARCODE_INFO":
                    llAssemble.addView(colorDesc_view);
                    break;
            }
        }
    }

    @Override
    protected void onReceiveEvent(int action, BaseEvent event) {
        if (action == Event.EVENT_PRODUCT_UPDATE_SUCCESS) {
            refreshContainer.startRefresh();
            ((ProductDetailActivity) getActivity()).setProductDetail(productDetail);
        }
    }

    /**
     * The callback is tied to refreshContainer and its isEmpty reports whether any product is
     * loaded. Its disposable goes into the fragment's disposables so the request's subscription is
     * tracked with the fragment's others.
     */
    private void loadProductDetail() {
        //网络请求商品信息,刷新RefreshContainer
        OnStateRequestCallback<BaseResponse<ProductDetail>> p = new OnStateRequestCallback<BaseResponse<ProductDetail>>(refreshContainer) {
            @Override
            public void onResponse(BaseResponse<ProductDetail> response) {
                //加载商品信息成功-->加载这些布局
                productDetail = response.getResult();
                // A null result leaves the cards showing the previous product, while productDetail
                // itself is now null.
                if (productDetail == null) {
                    return;
                }
                //赋值productDetail到activity
                if (getActivity() instanceof ProductDetailActivity) {//全部信息
                    // The recommendation float box is set up only in the full detail activity; the
                    // simple activity just receives the product.
                    initFloatBox();
                    ((ProductDetailActivity) getActivity()).setProductDetail(productDetail);
                } else if (getActivity() instanceof ProductDetailSimpleActivity) {
                    ((ProductDetailSimpleActivity) getActivity()).setProductDetail(productDetail);
                }
                // Each setter reads productDetail and config, so they run only after the null
                // check above.
                setBasicCard();
                setPriceCard();
                setDescriptionCard();
                setColorDescCard();
            }

            @Override
            public boolean isEmpty() {
                return productDetail == null;
            }
        };
        ProductOfIdParams param = new ProductOfIdParams(productId);
        // Asks the service for the full product detail rather than the plain record for this id.
        param.setProductDetailEnable(true);
        AppServiceManager.getProductService().productDetailOfId(param)
                .compose(RxUtils.<BaseResponse<ProductDetail>>applySchedulers())
                .subscribe(p);
        getDisposables().add(p.getDisposable());
    }

    /**
     * Fills the barcode card from ProductDetailHelper.getSkuInformation, which returns a dimension
     * and one tuple per SKU. Dimension 0 gives one row per tuple titled "条码". Dimension 1 uses
     * both tuple names as two titles. Dimension 2 uses only the first. Any other dimension adds no
     * rows, but the card is still shown while barcodes are enabled.
     */
    private void setColorDescCard() {
        if (config.isBarcodeVisible()) {
            List<OrderBasicConfig> configs = new ArrayList<>();
            Tuple2<Integer, List<Tuple3<String, String, String>>> tuple2 = ProductDetailHelper.getSkuInformation(productDetail.getSkus(), productDetail.getDimension(), true);
            int dimension = tuple2._1;
            List<Tuple3<String, String, String>> tuple3s = tuple2._2;
            for (Tuple3<String, String, String> tuple3 : tuple3s) {
                if (dimension == 0) {
                    configs.add(new OrderBasicConfig("条码", getBarcode(true, tuple3._3)));
                } else if (dimension == 1) {
                    configs.add(new OrderBasicConfig(tuple3._1, tuple3._2, getBarcode(true, tuple3._3)));
                } else if (dimension == 2) {
                    configs.add(new OrderBasicConfig(tuple3._1, getBarcode(true, tuple3._3)));
                }
            }
            colorDesc.setContentGravity(Gravity.RIGHT);
            colorDesc.setTitleGravity(Gravity.LEFT);
            colorDesc.setOrderBasicConfig(configs);
            colorDescCard.setVisibility(View.VISIBLE);
        } else {
            colorDescCard.setVisibility(View.GONE);
        }
    }

    /**
     * With simple true it returns the barcode, or "-" when that is null or empty; with simple
     * false it always returns "". For example, (true, null) gives "-" and (true, "123") gives
     * "123".
     */
    private String getBarcode(boolean simple, String barcode) {
        String b = simple ? barcode : "";
        if (simple) {
            if (TextUtils.isEmpty(b)) {
                b = "-";
            }
        }
        return b;
    }

    /**
     * count counts sections, not rows, and only decides whether the card is shown. For example,
     * three group rows add 1 to count and three rows to configs. The card is hidden when no
     * section has content.
     */
    private void setDescriptionCard() {
        int count = 0;
        List<OrderBasicConfig> configs = new ArrayList<>();
        //单位名称
        if (config.isAttrUnitVisible()) {
        } else {
            String s = ProductDetailHelper.getUnitNames(productDetail.getUnitPackings());
            if (!TextUtils.isEmpty(s)) {
                count++;
                configs.add(new OrderBasicConfig("单位", s));
            }
        }

        //多规格
        Tuple2<String, String> tuple2 = ProductDetailHelper.getColorSizesMessage(productDetail.getSkus());
        // getColorSizesMessage returns one text per attribute level. Each is shown only when its
        // config flag is on and the text is non-empty, under the level name supplied by the SKU
        // attribute type service.
        if (config.isFirstAttrVisible() && !TextUtils.isEmpty(tuple2._1)) {
            count++;
            configs.add(new OrderBasicConfig(AppServiceManager.getSkuAttributeTypeService().getFirstLevel(), tuple2._1));
        }
        if (config.isSecondAttrVisible() && !TextUtils.isEmpty(tuple2._2)) {
            count++;
            configs.add(new OrderBasicConfig(AppServiceManager.getSkuAttributeTypeService().getSecondLevel(), tuple2._2));
        }
        //分组
        List<Tuple2<String, String>> groupNames = ProductDetailHelper.getProductGroupNames(productDetail.getProductGroups());
        if (groupNames != null && !groupNames.isEmpty()) {
            count++;
            for (Tuple2<String, String> g : groupNames) {
                configs.add(new OrderBasicConfig(g._1, g._2));
            }
        }
        //名称
        if (!TextUtils.isEmpty(productDetail.getName())) {
            count++;
            configs.add(new OrderBasicConfig("名称", productDetail.getName()));
        }
        //备注
        if (!TextUtils.isEmpty(productDetail.getDesc())) {
            count++;
            configs.add(new OrderBasicConfig("备注", productDetail.getDesc()));
        }
        //扩展字段
        List<Tuple2<String, String>> extensions = ProductDetailHelper.getProductExtensions(productDetail.getExtensions());
        if (extensions != null && !extensions.isEmpty()) {
            count++;
            for (Tuple2<String, String> e : extensions) {
                configs.add(new OrderBasicConfig(e._1, e._2));
            }
        }

        description.setTitleGravity(Gravity.LEFT);
        description.setOrderBasicConfig(configs);
        descriptionCard.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Builds the price grid: the company's strategy picks what the rows are, the columns are all
     * price levels, and pricePlaceHolder holds one price per row and level. The label grid and the
     * price grid are filled in step, one label per row.
     */
    private void setPriceCard() {

        List<ProductPrice> prices = productDetail.getProductPrices();

        ProductPriceStrategyType type = AppServiceManager.getCompanyConfigInfo().getProductPriceStrategyType();

        List<NumberGridView.DataBean> dataBeans = new ArrayList<>();
        List<NumberGridView.DataBean> shopDataBeans = new ArrayList<>();
        int baseRow = 0;
        int baseColumn = 0;
        List<PriceLevel> priceLevels = AppServiceManager.getPriceLevelService().allPriceLevel();
        // With no price levels the column count is 0, and the card is hidden below.
        int priceLevel = priceLevels == null || priceLevels.isEmpty() ? 0 : priceLevels.size();
        BigDecimal[][] pricePlaceHolder = null;
        List<?> dataList = null;
        switch (type) {
            case WITHOUT:
                // This strategy always has a single row, so the baseRow < 2 check below always
                // hides the price card here; dataList stays null.
                baseRow = 1;
                baseColumn = priceLevel;
                pricePlaceHolder = new BigDecimal[1][baseColumn];
                for (int j = 0; j < baseColumn; j++) {
                    PriceLevel level = priceLevels.get(j);
                    if (level != null) {
                        pricePlaceHolder[0][j] = findProductPricePrice(null, null, null, null, level.getId());
                    }
                }
                break;
            case SHOP:
                // Rows are the distinct shops that appear in any price entry; a null list gives
                // zero rows.
                dataList = findAllShop(prices);
                baseRow = dataList == null ? 0 : dataList.size();
                baseColumn = priceLevel;
                pricePlaceHolder = new BigDecimal[baseRow][baseColumn];
                for (int i = 0; i < baseRow; i++) {
                    Shop shop = (Shop) dataList.get(i);
                    for (int j = 0; j < baseColumn; j++) {
                        PriceLevel level = priceLevels.get(j);
                        pricePlaceHolder[i][j] = findProductPricePrice(null, shop.getId(), null, null, level.getId());
                    }
                }
                break;
            case UNIT:
                dataList = productDetail.getUnitPackings();
                baseRow = dataList == null ? 0 : dataList.size();
                baseColumn = priceLevel;
                pricePlaceHolder = new BigDecimal[baseRow][baseColumn];
                for (int i = 0; i < baseRow; i++) {
                    UnitPacking unitPacking = (UnitPacking) dataList.get(i);
                    for (int j = 0; j < baseColumn; j++) {
                        PriceLevel level = priceLevels.get(j);
                        // An explicit, non-default price for the unit is used as given. Otherwise
                        // the unit's matched or standard price is multiplied by the pack number,
                        // e.g. a default price of 10 for a pack of 12 shows 120.
                        BigDecimal price = findProductPricePriceWhitOutDefault(unitPacking.getId(), null, null, null, level.getId());
                        if (price == null) {
                            price = findProductPricePrice(unitPacking.getId(), null, null, null, level.getId()).multiply(unitPacking.getNumber());
                            pricePlaceHolder[i][j] = price;
                        } else {
                            pricePlaceHolder[i][j] = price;
                        }
                    }
                }
                break;
            case QUANTITY_RANGE:
                dataList = productDetail.getQuantityRanges();
                baseRow = dataList == null ? 0 : dataList.size();
                baseColumn = priceLevel;
                pricePlaceHolder = new BigDecimal[baseRow][baseColumn];
                for (int i = 0; i < baseRow; i++) {
                    QuantityRange range = (QuantityRange) dataList.get(i);
                    for (int j = 0; j < baseColumn; j++) {
                        PriceLevel level = priceLevels.get(j);
                        // Each cell is looked up by quantity range and price level only, with
                        // unit, shop and color left null.
                        pricePlaceHolder[i][j] = findProductPricePrice(null, null, range.getId(), null, level.getId());
                    }
                }
                break;
            case COLOR:
                Tuple2<List<SkuAttribute>, List<SkuAttribute>> tuple2 = ProductDetailHelper.getColorSizes(productDetail.getSkus());
                dataList = tuple2._1;
                baseRow = dataList == null ? 0 : dataList.size();
                baseColumn = priceLevel;
                if (baseRow > 0) {
                    pricePlaceHolder = new BigDecimal[baseRow][baseColumn];
                    for (int i = 0; i < baseRow; i++) {
                        SkuAttribute attribute = (SkuAttribute) dataList.get(i);
                        for (int j = 0; j < baseColumn; j++) {
                            PriceLevel level = priceLevels.get(j);
                            // An attribute id of -1 becomes null, so it matches price entries with
                            // no color id.
                            Long colorId = attribute.getId() == -1 ? null : attribute.getId();
                            pricePlaceHolder[i][j] = findProductPricePrice(null, null, null, colorId, level.getId());
                        }
                    }
                }

                break;
        }

        // The card is hidden when there are fewer than two rows or no price levels; otherwise a
        // header row is added on top of the data rows.
        if (baseRow < 2 || baseColumn == 0) {
            priceCard.setVisibility(View.GONE);
            return;
        }

        final int row = baseRow + 1;
        final int column = baseColumn;


        for (int i = 0; i < row; i++) {
            NumberGridView.DataBean shopDataBean = new NumberGridView.DataBean();
            shopDataBean.row = i;
            shopDataBean.column = 0;
            shopDataBean.textSize = DensityUtil.dip2sp(mContext, 12);
            shopDataBean.textColor = Color.parseColor("#767676");
            // Row 0 of the label column is left blank above the labels; row i shows the label of
            // dataList item i - 1.
            shopDataBean.text = i == 0 ? "" : stringConverter.toString(dataList.get(i - 1));
            shopDataBeans.add(shopDataBean);
            for (int j = 0; j < column; j++) {
                NumberGridView.DataBean dataBean = new NumberGridView.DataBean();
                dataBean.row = i;
                dataBean.column = j;
                // Row 0 shows the price level names as headers, and the other rows show
                // pricePlaceHolder[i - 1][j] at price precision.
                dataBean.text = i == 0 ? priceLevels.get(j).getName() : BigDecimalUtil.bigDecimalToString(pricePlaceHolder[i - 1][j], PrecisionAndStrategy.PRECISION_PRICE);
                dataBean.textSize = DensityUtil.dip2sp(mContext, i == 0 ? 12 : 14);
                dataBean.textColor = i == 0 ? Color.parseColor("#767676") : Color.BLACK;
                dataBeans.add(dataBean);
            }
        }
        numberGridView.setItemHeight(DensityUtil.dip2px(mContext, 40));
        numberGridView.setMinItemWidth(DensityUtil.dip2px(mContext, 80));
        // Both grids use the same 40 dp item height, so each label lines up with its row of
        // prices.
        numberGridView.setData(dataBeans, row, column);

        shopGridView.setItemHeight(DensityUtil.dip2px(mContext, 40));
        shopGridView.setMinItemWidth(DensityUtil.dip2px(mContext, 80));
        shopGridView.setTextGravity(Gravity.LEFT);
        shopGridView.setData(shopDataBeans, row, 1);

        priceCard.setVisibility(View.VISIBLE);
    }

    /**
     * Collects the distinct shop ids found in the prices through a HashSet, so the row order does
     * not follow the price list. It looks each id up and drops ones the shop service doesn't
     * return. It returns null for a null or empty list or when no entry has a shop id, which gives
     * the SHOP case zero rows.
     */
    @Nullable
    private List<Shop> findAllShop(List<ProductPrice> prices) {
        final int count = prices == null ? 0 : prices.size();
        if (count == 0) {
            return null;
        }
        Set<Long> shopIds = new HashSet<>();
        for (int i = 0; i < count; i++) {
            ProductPrice price = prices.get(i);
            if (price.getShopId() != null) {
                shopIds.add(price.getShopId());
            }
        }

        if (shopIds.isEmpty()) {
            return null;
        }

        List<Shop> shops = new ArrayList<>();
        for (Long id : shopIds) {
            Shop shop = AppServiceManager.getShopService().shopOfId(id);
            if (shop != null) {
                shops.add(shop);
            }
        }
        return shops;
    }

    /**
     * Never returns null: when no entry matches, it builds a new ProductPrice holding the
     * product's standard price.
     */
    @SuppressWarnings("unchecked")
    private ProductPrice findProductPrice(Long unitPack, Long shop, Long quantityRange, Long color, Long priceLevelId) {
        ProductPrice price = findMatchedProductPrice(unitPack, shop, quantityRange, color, priceLevelId);
        if (price != null) {
            return price;
        }
        price = new ProductPrice();
        price.setPrice(productDetail.getStandardPrice());
        return price;
    }

    /**
     * Returns the first entry, in list order, whose unit, shop, quantity range, color and price
     * level all pass Preconditions.equals against the given keys, or null when none match or there
     * is no price list.
     */
    private ProductPrice findMatchedProductPrice(Long unitPack, Long shop, Long quantityRange, Long color, Long priceLevelId) {
        List<ProductPrice> prices = productDetail.getProductPrices();
        if (prices == null) {
            return null;
        }
        for (ProductPrice price :
                prices) {
            if (Preconditions.equals(price.getUnitId(), unitPack)
                    && Preconditions.equals(price.getShopId(), shop)
                    && Preconditions.equals(price.getQuantityRangeId(), quantityRange)
                    && Preconditions.equals(price.getColorId(), color)
                    && Preconditions.equals(price.getPriceLevelId(), priceLevelId)) {
                return price;
            }
        }
        return null;
    }

    private BigDecimal findProductPricePrice(Long unitPack, Long shop, Long quantityRange, Long color, Long priceLevelId) {
        // Yields the matched entry's price, or else the standard price from the fallback in
        // findProductPrice.
        ProductPrice price = findProductPrice(unitPack, shop, quantityRange, color, priceLevelId);
        return price == null ? BigDecimal.ZERO : price.getPrice();
    }


    //未找到或为默认价格时返回null
    private BigDecimal findProductPricePriceWhitOutDefault(Long unitPack, Long shop, Long quantityRange, Long color, Long priceId) {
        // A matched entry flagged as default is treated as not found, so the UNIT case can fall
        // back to the multiplied price.
        ProductPrice price = findMatchedProductPrice(unitPack, shop, quantityRange, color, priceId);
        return price == null || price.isDefault() ? null : price.getPrice();
    }

    private void setBasicCard() {
        // The purchase-price visibility comes from the stored user setting each time a product
        // loads, and the click listener is set again on every load.
        purchasePriceVisible = UserConfigInfoHelper.Companion.getInstance(App.getContext()).getProductByPrice();
        ivPurchasePriceVisible.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggling saves the new choice to the user setting right away, so it carries over
                // to the next load.
                purchasePriceVisible = !purchasePriceVisible;
                UserConfigInfoHelper.Companion.getInstance(App.getContext()).setProductByPrice(purchasePriceVisible);
                updatePriceVisible();
            }
        });
        updatePriceVisible();
        tvRef.setText(productDetail.getItemRef());
        // The cover is decoded at 82×82 with rounded corners, and the default image is used when
        // no cover loads.
        productImage.setResizeOptions(82, 82);
        productImage.setCornerRadius(DensityUtil.dip2px(mContext, 4));
        String cover = productDetail.getCoverImage();
        productImage.loadView(cover, R.mipmap.zennelia_default);

        if (config.isAttrUnitVisible()) { // 标准售价(默认单位)
            // With attribute units on, the default unit name follows the price and the
            // purchase-price row is hidden. Otherwise the price stands alone, aligned to the
            // bottom beside a visible purchase-price row.
            tvStandardPrice.setText(BigDecimalUtil.bigDecimalToString(productDetail.getStandardPrice(), PrecisionAndStrategy.PRECISION_PRICE) + ProductDetailHelper.getUnitName(productDetail.getUnitPackings()));
            tvStandardPrice.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
            tvStandardTitle.setGravity(Gravity.CENTER_VERTICAL);
            rlPurchasePrice.setVisibility(View.GONE);
        } else {
            tvStandardPrice.setText(BigDecimalUtil.bigDecimalToString(productDetail.getStandardPrice(), PrecisionAndStrategy.PRECISION_PRICE));
            tvStandardPrice.setGravity(Gravity.BOTTOM | Gravity.RIGHT);
            tvStandardTitle.setGravity(Gravity.BOTTOM);
            rlPurchasePrice.setVisibility(View.VISIBLE);
        }

        basicCard.setVisibility(View.VISIBLE);
    }

    /**
     * Swaps the eye icon and shows either the formatted purchase price or "******"; it reads
     * productDetail, so it runs only after a load.
     */
    private void updatePriceVisible() {
        ivPurchasePriceVisible.setImageResource(purchasePriceVisible ? R.mipmap.ic_eye_enable : R.mipmap.ic_eye_disable);
        tvPurchasePrice.setText(purchasePriceVisible ? BigDecimalUtil.bigDecimalToString(productDetail.getPurchasePrice(), PrecisionAndStrategy.PRECISION_PRICE) : "******");

    }
}
