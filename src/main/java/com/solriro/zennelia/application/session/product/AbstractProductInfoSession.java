/*
 * Holds the editable state of a product form (item ref, name, remark, categories, specification
 * and unit packings, colors and sizes, prices, barcodes, images and per-color stock) and turns it
 * into a ProductDetail that a subclass submits through submitImpl. initData must run first: it
 * reads company configuration, creates the price dealer, the per-color SkuGroupNodeStore and the
 * ProductPriceStore, and calls protected init hooks that subclasses fill in. Setters for colors,
 * sizes, unit packings and quantity ranges notify listeners, and setColors also keeps the node
 * store aligned with the selected colors. beforeSubmitCheck validates the basics, and
 * createProductDetail assembles prices, image ids, SKUs with stock and barcodes, recording local
 * image files in fileNameList.
 */
package com.solriro.zennelia.application.session.product;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.common.tuple.Tuple2;
import com.solriro.zennelia.common.tuple.Tuple3;
import com.solriro.zennelia.common.utils.AssertUtils;
import com.solriro.zennelia.common.utils.FileUtils;
import com.solriro.zennelia.common.utils.L;
import com.solriro.zennelia.common.utils.Preconditions;
import com.solriro.zennelia.domain.DomainRegisterManager;
import com.solriro.zennelia.domain.model.part1.company.Shop;
import com.solriro.zennelia.domain.model.part1.product.BarCode;
import com.solriro.zennelia.domain.model.part1.product.PriceLevel;
import com.solriro.zennelia.domain.model.part1.product.Product;
import com.solriro.zennelia.domain.model.part1.product.ProductAttributeCreateStrategyType;
import com.solriro.zennelia.domain.model.part1.product.ProductBarcodeStrategyType;
import com.solriro.zennelia.domain.model.part1.product.ProductDetail;
import com.solriro.zennelia.domain.model.part1.product.ProductExtension;
import com.solriro.zennelia.domain.model.part1.product.ProductGroup;
import com.solriro.zennelia.domain.model.part1.product.ProductImageCreateStrategyType;
import com.solriro.zennelia.domain.model.part1.product.ProductItemShowType;
import com.solriro.zennelia.domain.model.part1.product.ProductPrice;
import com.solriro.zennelia.domain.model.part1.product.ProductPriceStrategyType;
import com.solriro.zennelia.domain.model.part1.product.ProductSku;
import com.solriro.zennelia.domain.model.part1.product.ProductTabType;
import com.solriro.zennelia.domain.model.part1.product.QuantityRange;
import com.solriro.zennelia.domain.model.part1.product.QuantityRangeGroup;
import com.solriro.zennelia.domain.model.part1.product.Specification;
import com.solriro.zennelia.domain.model.part1.product.UnitPacking;
import com.solriro.zennelia.domain.model.part1.product.sku.Sku;
import com.solriro.zennelia.domain.model.part1.product.sku.SkuAttribute;
import com.solriro.zennelia.domain.model.part1.product.sku.SkuAttributeGroup;
import com.solriro.zennelia.domain.model.part1.product.sku.SkuAttributeType;
import com.solriro.zennelia.domain.model.part1.warehouse.Warehouse;
import com.solriro.zennelia.domain.model.part1.warehouse.stock.SkuStock;
import com.solriro.zennelia.domain.response.BaseResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class AbstractProductInfoSession {


    /**
     * Result codes for submission checks; beforeSubmitCheck returns SUCCESS or the first failing
     * one of ITEM_REF_EMPTY, ITEM_REF_REPEAT and PRICE_EMPTY.
     */
    public static final int SUCCESS = 0;
    public static final int ITEM_REF_EMPTY = 1;
    public static final int ITEM_REF_REPEAT = 2;
    public static final int PRICE_EMPTY = 3;
    public static final int CATEGORY_EMPTY = 4;
    public static final int COLOR_NUMBER_EMPTY = 5;
    public static final int LEAST_SELECTED_COLOR = 6;
    public static final int LEAST_SELECTED_SIZE = 7;
    /**
     * Used to resolve local image URIs to file paths in generateImageList and generateSkuData.
     */
    protected Context mContext;

    /**
     * Pairs of a generated image id and the local file path it stands for, appended for each image
     * URI that is not http or https while a ProductDetail is built; createProductDetail clears it
     * first, so it reflects only the latest build.
     */
    private List<Tuple2<String, String>> fileNameList = new ArrayList<>();
    private boolean isNote = true;

    public void setIsNote(boolean isNote) {
        this.isNote = isNote;
    }

    public boolean isNote() {
        return isNote;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface SubmitErrorCode {
    }

    public AbstractProductInfoSession(Context context) {
        this.mContext = context;
    }

    /**
     * Loading is just initData; subclasses change behaviour through the init hooks rather than
     * here.
     */
    public void loadData() {
        initData();
    }

    /**
     * Order matters: initProductPriceDealer runs before the price store exists, so
     * ProductPriceStore.getValueAt always has a dealer, and initSkuGroupData seeds the node store
     * from the colors known at this point, after which setColors keeps it in sync. priceStrategy
     * read here is read again in initPriceData.
     */
    public void initData() {
        //公司设置
        priceStrategy = AppServiceManager.getUserInfoService().getCompanyConfigInfo().getProductPriceStrategyType();
        AppServiceManager.getSkuAttributeTypeService().allSkuAttributeType();

        initProductPriceDealer();
        initDisplayTabTypesNotRequiredData();
        initSkuGroupData();
        initSpecificationData();
        initUnitPackingData();
        initColorData();
        initSizeData();
        initPriceData();
        initOtherData();
        initIsDisplayNotRequiredData();
        initBarCodeData();
        initColorBarState();
        initSizeBarState();
    }

    /**
     * The dealer computes the values ProductPriceStore.getValueAt returns from the stored price
     * map; subclasses may override this hook to choose another one.
     */
    protected void initProductPriceDealer() {
        productPriceDealer = ProductPriceFactory.INSTANCE.getProductPriceDealer(false);
    }

    /**
     * 提交商品
     *
     * @return
     */
    protected abstract Observable<BaseResponse<Product>> submitImpl();

    /**
     * Reads the image and barcode strategies from company config and creates the node store; with
     * no colors selected yet, diff fills it with a single SkuAttribute.NOT_COLOR node.
     */
    protected void initSkuGroupData() {
        createImageStrategy = AppServiceManager.getUserInfoService().getCompanyConfigInfo().getProductImageCreateStrategyType();
        createBarcodeStrategy = AppServiceManager.getUserInfoService().getCompanyConfigInfo().getProductBarcodeCreateStrategyType();
        nodeStore = new SkuGroupNodeStore();
        nodeStore.diff(getColors());
    }

    protected void initSpecificationData() {

    }

    protected void initUnitPackingData() {

    }

    protected void initSizeData() {

    }

    protected void initOtherData() {

    }

    /**
     * 初始化不必填的属性
     */
    protected void initIsDisplayNotRequiredData() {
        // Wrapped in a new ArrayList, so adding to or removing from getDisplayStrategyType does
        // not change the list held by the company config.
        displayStrategyType = new ArrayList<>(AppServiceManager.getCompanyConfigInfo().getProductAttributeCreateStrategyTypes());
    }

    public List<ProductAttributeCreateStrategyType> getDisplayStrategyType() {
        return displayStrategyType;
    }

    /**
     * 初始化不必填的显示属性
     */
    protected void initDisplayTabTypesNotRequiredData() {
        // Wrapped in a new ArrayList for the same reason as the display strategy types: edits
        // through getDisplayTabTypes stay in this session.
        displayTabTypes = new ArrayList<>(AppServiceManager.getCompanyConfigInfo().getProductTabTypes());
    }

    public List<ProductTabType> getDisplayTabTypes() {
        return displayTabTypes;
    }

    /**
     * 初始化颜色SKU
     */
    protected void initColorData() {

    }

    /**
     * 初始化颜色条码状态
     */
    protected void initColorBarState() {

    }

    /**
     * 初始化尺码条码状态
     */
    protected void initSizeBarState() {

    }

    /**
     * 初始化条码
     */
    protected void initBarCodeData() {

    }

    /**
     * 初始化价格策略
     */
    protected void initPriceData() {
        // Builds the price store as an anonymous subclass whose rows depend on priceStrategy;
        // getRowValue switches on each call, so rows follow the current shops, unit packings,
        // quantity ranges or colors.
        priceStrategy = AppServiceManager.getUserInfoService().getCompanyConfigInfo().getProductPriceStrategyType();
        priceStore = new ProductPriceStore() {
            @Override
            public List getRowValue() {
                // WITHOUT gives one row, the empty string, so the table is a single row of price
                // levels. COLOR falls back to SkuAttribute.NOT_COLOR when nothing is selected, the
                // same placeholder the node store uses. A strategy not listed yields null.
                switch (priceStrategy) {
                    case WITHOUT:
                        return Arrays.asList("");
                    case SHOP:
                        return getShops();
                    case UNIT:
                        return getUnitPackings();
                    case QUANTITY_RANGE:
                        return getQuantityRanges();
                    case COLOR:
                        return getColors().isEmpty() ? Arrays.asList(SkuAttribute.NOT_COLOR) : getColors();
                    default:
                        return null;
                }
            }

            @Override
            public List<PriceLevel> getColumnValue() {
                // Columns are all price levels, fetched from the service on every call.
                return AppServiceManager.getPriceLevelService().allPriceLevel();
            }
        };
    }

    /**
     * 创建Sku属性
     *
     * @param begin
     * @param end
     * @return
     */
    public List<SkuAttribute> createSkuAttribute(int begin, int end) {

        // Only the COLOR price strategy gets generated attributes; every other strategy returns an
        // immutable empty list.
        if (getPriceStrategy() != ProductPriceStrategyType.COLOR) {
            return Collections.emptyList();
        }

        List<SkuAttribute> attributes = new ArrayList<>();
        // One attribute per value in [begin, end): begin 3 and end 6 give ids 3, 4 and 5 named
        // "#3", "#4" and "#5", each sorted by its own number, with type id 1, the type getAllColor
        // loads. When end is not above begin the list is empty.
        for (int i = begin; i < end; i++) {
            SkuAttribute skuAttribute = new SkuAttribute();
            skuAttribute.setDefault(false);
            skuAttribute.setId(i);
            skuAttribute.setName("#" + i);
            skuAttribute.setSort(i);
            skuAttribute.setTypeId(1);
            attributes.add(skuAttribute);
        }
        return attributes;
    }

    public List<Tuple2<String, String>> getFileNameList() {
        return fileNameList;
    }

    protected IProductPrice productPriceDealer;
    protected ProductBarcodeStrategyType createBarcodeStrategy;
    protected ProductImageCreateStrategyType createImageStrategy;
    protected SkuGroupNodeStore nodeStore;
    protected HashMap<Long,ProductExtension> extensions;
    /**
     * Written by setItemRef and setItemRefAndCheckRepeat and compared in the repeat check's result
     * callback to drop answers for an older ref.
     */
    protected volatile String itemRef;
    protected String barcode;
    /**
     * Set by the latest accepted repeat check, cleared by setItemRef, and read by
     * beforeSubmitCheck to return ITEM_REF_REPEAT.
     */
    protected volatile boolean itemRefRepeat = false;
    protected List<ProductTabType> displayTabTypes;
    protected List<ProductAttributeCreateStrategyType> displayStrategyType;
    protected String productName;
    protected String productRemark;
    /**
     * Product-level images: http or https URIs are sent as their last path segment, any other URI
     * as a local file to upload.
     */
    protected List<Uri> productImages = new ArrayList<>();
    protected List<UnitPacking> unitPackings;
    protected Specification currentSpecification;
    /**
     * Starts empty rather than null; setQuantityRanges rejects null, so createProductDetail always
     * has a list to send.
     */
    protected List<QuantityRange> quantityRanges = new ArrayList<>(0);
    protected QuantityRangeGroup quantityRangeGroup;
    //这里颜色的数量使用colorNumber,而颜色的集合使用colors
    protected int colorNumber = 0;
    protected List<SkuAttribute> colors = new ArrayList<>();
    protected List<SkuAttribute> defaultColors;

    public List<SkuAttribute> getDefaultSizes() {
        // An unset value gives a new empty list each time, so callers never see null, but items
        // added to that list are not kept.
        if (defaultSizes == null) {
            return new ArrayList<>();
        } else {
            return defaultSizes;
        }
    }

    public void setDefaultSizes(List<SkuAttribute> defaultSizes) {
        // Null is ignored, so once defaults are set they cannot be cleared back to null.
        if (defaultSizes != null) {
            this.defaultSizes = defaultSizes;
        }
    }

    //默认添加的颜色尺码
    protected List<SkuAttribute> defaultSizes;
    /**
     * Told the old and new row lists when the list behind the current price strategy's rows
     * changes: quantity ranges under QUANTITY_RANGE, unit packings under UNIT, colors under COLOR.
     */
    protected ProductPriceStoreRowChangeListener rowChangeListener;
    protected ProductPriceStrategyType priceStrategy;
    protected ProductPriceStore priceStore;
    /**
     * Standard price, a fixed flag and a change callback; only _1, the price, is read here, by
     * beforeSubmitCheck and createProductDetail.
     */
    protected Tuple3<BigDecimal, Boolean, IChangePrice> tuple3StandardPrice;
    private BigDecimal purchasePrice;
    private BigDecimal miniSalePrice;
    protected List<SkuAttribute> sizes;
    private List<BarCode> barCodes;
    /**
     * Both bar statuses start at 1 and are passed unchanged into ProductDetail by
     * createProductDetail.
     */
    private int colorBarStatus = 1;
    private int sizeBarStatus = 1;
    private List<ProductSku> barCodeData;
    // 退货预警时间
    private String returnWarningDate;

    /**
     * 退货预警时间获取
     *
     * @return
     */

    public String getReturnWarningDate() {
        return returnWarningDate;
    }

    public void setReturnWarningDate(String returnWarningDate) {
        this.returnWarningDate = returnWarningDate;
    }

    /**
     * 货号
     *
     * @return
     */
    public String getItemRef() {
        return itemRef;
    }

    public void setItemRef(String itemRef) {
        // Null is rejected. A new ref also clears itemRefRepeat, since a repeat found for an
        // earlier ref no longer applies.
        AssertUtils.assertArgumentNotNull(itemRef, "");
        this.itemRef = itemRef;
        this.itemRefRepeat = false;
    }

    /**
     * 货号是否重复
     */
    protected volatile ItemRefRepeatCheckListener itemRefRepeatCheckListener;

    public interface ItemRefRepeatCheckListener {
        void onRepeat();

        void onSuccess();
    }

    /**
     * 异步请求或输入结束检查是否货号重复
     *
     * @param ref
     */
    @WorkerThread
    public void setItemRefAndCheckRepeat(final String ref, final ItemRefRepeatCheckListener listener) {
        // Stores the ref and listener at once, then asks the product service on an io thread and
        // delivers the answer on the main thread. Unlike setItemRef, itemRefRepeat keeps its old
        // value until an answer is accepted. A failed request reaches the empty error consumer, so
        // no callback runs and the flag stays unchanged.
        AssertUtils.assertArgumentNotNull(ref, "");
        AssertUtils.assertArgumentNotNull(listener, "");
        this.itemRef = ref;
        itemRefRepeatCheckListener = listener;
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                e.onNext(AppServiceManager.getProductService().checkItemRefRepeat(ref));
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean isRepeat) throws Exception {
                // Drops stale answers: if the user enters "A1" and then "A12", the answer for "A1"
                // arrives while itemRef is already "A12" and is ignored; the listener check
                // likewise ignores answers meant for a listener that a later call has replaced.
                if (!ref.equals(itemRef)) {
                    return;
                }
                if (listener != itemRefRepeatCheckListener) {
                    return;
                }
                // The listener is told before the flag changes; both happen on the main thread,
                // where the answer is observed.
                if (isRepeat) {
                    itemRefRepeatCheckListener.onRepeat();
                    itemRefRepeat = true;
                } else {
                    itemRefRepeatCheckListener.onSuccess();
                    itemRefRepeat = false;
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        });

    }

    /**
     * 获取价格策略
     *
     * @return
     */
    public ProductPriceStrategyType getPriceStrategy() {
        return priceStrategy;
    }

    public boolean enabledPriceLevel() {
        // Read live from company config on every call, not cached at initData.
        return DomainRegisterManager.getApi().getUserInfoService().getCompanyConfigInfo().isEnabledPriceLevel();
    }

    /**
     * 获取价格仓库
     *
     * @param <R> 行
     * @param <C> 列
     * @return
     */
    public <R, C> ProductPriceStore<R, C> getPriceStore() {
        // The caller picks R and C and nothing checks them; they must match the row type of the
        // current strategy, as each case in createProductDetail does, or a ClassCastException
        // follows when elements are used.
        return priceStore;
    }

    /**
     * 设置量区间组
     *
     * @param quantityRangeGroup
     */
    public void setQuantityRangeGroup(QuantityRangeGroup quantityRangeGroup) {
        this.quantityRangeGroup = quantityRangeGroup;
    }

    /**
     * 量区间组
     *
     * @return
     */
    public QuantityRangeGroup getQuantityRangeGroup() {
        return this.quantityRangeGroup;
    }

    /**
     * 量区间
     *
     * @return
     */
    public List<QuantityRange> getQuantityRanges() {
        return quantityRanges;
    }

    public void setQuantityRanges(List<QuantityRange> quantityRanges) {
        // Null is rejected. Listeners hear of the change only when quantity ranges are the price
        // rows, under QUANTITY_RANGE, and receive the previous list, which may be the initial
        // empty one.
        AssertUtils.assertArgumentNotNull(quantityRanges, "");
        List<QuantityRange> oldQuantityRanges = this.quantityRanges;
        this.quantityRanges = quantityRanges;
        if (getPriceStrategy() == ProductPriceStrategyType.QUANTITY_RANGE && rowChangeListener != null) {
            rowChangeListener.onChange(oldQuantityRanges, this.quantityRanges);
        }
    }

    /**
     * 计量区间组
     *
     * @return
     */
    public List<QuantityRangeGroup> getAllQuantityRangeGroup() {
        return AppServiceManager.getQuantityRangeGroupService().allQuantityRangeGroup();
    }

    /**
     * 据量区间组Id获取量区间
     *
     * @return
     */
    public List<QuantityRange> getAllQuantityRangeByGroup(QuantityRangeGroup quantityRangeGroup) {
        // quantityRangeGroup must not be null; its id selects the ranges.
        return AppServiceManager.getQuantityRangeService().quantityRangesOfGroupId(quantityRangeGroup.getId());
    }

    /**
     * 颜色和尺码和单位组合列表改变
     */
    public interface ProductPriceStoreRowChangeListener<R> {
        /**
         * @param oldList
         * @param newList
         */
        void onChange(List<R> oldList, List<R> newList);
    }

    /**
     * The listener is stored raw and receives whichever row type the setter that calls it works
     * with.
     */
    public ProductPriceStoreRowChangeListener getRowChangeListener() {
        return rowChangeListener;
    }

    public void setRowChangeListener(ProductPriceStoreRowChangeListener rowChangeListener) {
        this.rowChangeListener = rowChangeListener;
    }

    public abstract class ProductPriceStore<R, C> {

        /**
         * Keyed by the (row, column) pair given to setValueAt; a price is found only for a row and
         * column equal to those used when storing. The value holds the price and whether it is
         * fixed.
         */
        private HashMap<Tuple2<Object, Object>, Tuple2<BigDecimal, Boolean>> priceMap = new HashMap<>();

        /**
         * 新增或更改价格
         *
         * @param rowValue
         * @param columnValue
         * @param priceTp     （0:价格 1:是否固定）
         */
        public void setValueAt(Object rowValue, Object columnValue, Tuple2<BigDecimal, Boolean> priceTp) {
            // Replaces any earlier entry for the same row and column.
            priceMap.put(Tuple2.create(rowValue, columnValue), priceTp);
        }

        /**
         * 据行列获取价格
         *
         * @param rowValue    R
         * @param columnValue C
         * @return
         */
        public BigDecimal getValueAt(R rowValue, C columnValue) {
            // The result is left to the price dealer, which receives the whole map, the current
            // strategy and this session rather than a single entry.
            return productPriceDealer.getValue(rowValue, columnValue, priceMap, priceStrategy, AbstractProductInfoSession.this);
        }

        /**
         * Returns only a price stored for exactly this pair, or null; createProductDetail uses
         * this so that only cells with an entered price become ProductPrice records.
         */
        public BigDecimal getRealValueAt(R rowValue, C columnValue) {
            Tuple2<Object, Object> tuple2 = Tuple2.create(rowValue, columnValue);
            if (priceMap.get(tuple2) != null) {
                return priceMap.get(tuple2)._1;
            }
            return null;
        }

        /**
         * 处理列的数据
         *
         * @return
         */
        public abstract List<C> getColumnValue();

        /**
         * 处理行的数据
         *
         * @return
         */
        public abstract List<R> getRowValue();
    }

    /**
     * 尺码组
     *
     * @return
     */
    public List<Specification> getAllSpecifications() {
        return AppServiceManager.getSpecificationService().allSpecifications();
    }

    /**
     * 尺码组
     *
     * @return
     */
    @Nullable
    public Specification getSpecification() {
        // Lazily takes the first specification from the service and caches it; when the service
        // returns null or an empty list the result is null and the lookup is repeated on the next
        // call.
        if (currentSpecification == null) {
            List<Specification> specifications = getAllSpecifications();
            if (specifications != null && !specifications.isEmpty()) {
                currentSpecification = specifications.get(0);
            }
        }
        return currentSpecification;
    }

    public void setSpecification(Specification specification) {
        this.currentSpecification = specification;

    }

    /**
     * 计量单位
     *
     * @return
     */
    @Nullable
    public List<UnitPacking> getAllUnitPacking(Specification specification) {
        // A null specification yields null without calling the service.
        if (specification == null) {
            return null;
        }
        return AppServiceManager.getUnitPackingService().allUnitPackingBySpecificationId(specification.getId());
    }

    /**
     * 获取默认包装单位
     *
     * @return
     */
    @Nullable
    public List<UnitPacking> getDefaultUnitPackings(Specification specification) {
        // A null specification yields null without calling the service, which getUnitPackings and
        // getStockUnitPacking pass on when no specification exists.
        if (specification == null) {
            return null;
        }
        return AppServiceManager.getUnitPackingService().defaultUnitPackingsBySpecificationId(specification.getId());
    }

    /**
     * 获取包装单位
     *
     * @return
     */
    public List<UnitPacking> getUnitPackings() {
        // An unset or empty selection means the defaults of the current specification, which are
        // null when there is no specification.
        if (unitPackings == null || unitPackings.isEmpty()) {
            return getDefaultUnitPackings(getSpecification());
        } else {
            return unitPackings;
        }
    }

    public void setUnitPackings(List<UnitPacking> unitPackings) {
        // Null is ignored and keeps the previous list. A non-empty list must contain every default
        // unit of the current specification, checked with containsAll, so UnitPacking equality
        // decides what matches.
        if (unitPackings == null) {
            return;
        }
        List<UnitPacking> defaultUnitPackings = getDefaultUnitPackings(getSpecification());
        // An empty list stands for the defaults (see getUnitPackings), so it is accepted.
        AssertUtils.assertArgumentTrue(defaultUnitPackings == null || unitPackings.isEmpty() || unitPackings.containsAll(defaultUnitPackings), "必须包含默认包装单位");
        List<UnitPacking> oldUnitPackings = this.unitPackings;
        this.unitPackings = unitPackings;
        // Notifies only under the UNIT strategy; the old value is null if no list was set before.
        if (getPriceStrategy() == ProductPriceStrategyType.UNIT && rowChangeListener != null) {
            rowChangeListener.onChange(oldUnitPackings, this.unitPackings);
        }
    }

    /**
     * 颜色ID总数
     *
     * @return
     */
    public int getColorNumber() {
        return colorNumber;
    }

    public void setColorNumber(int colorNumber) {
        this.colorNumber = colorNumber;
    }

    /**
     * 获取选择的颜色
     *
     * @return
     */
    public List<SkuAttribute> getColors() {
        // Null and empty both become an immutable empty list, so callers must not add to the
        // result.
        return colors == null || colors.isEmpty() ? Collections.<SkuAttribute>emptyList() : colors;
    }

    public void setColors(List<SkuAttribute> colors) {
        // The old list is read through getColors before the field changes. onColorChange receives
        // the normalized new list, while rowChangeListener receives the raw field, which may be
        // null.
        List<SkuAttribute> oldColors = getColors();
        this.colors = colors;
        onColorChange(oldColors, getColors());
        if (getPriceStrategy() == ProductPriceStrategyType.COLOR && rowChangeListener != null) {
            rowChangeListener.onChange(oldColors, this.colors);
        }
    }

    public List<SkuAttribute> getAllColor() {
        // Colors are the attributes of type id 1, the same id createSkuAttribute and the color
        // dimension in createProductDetail use.
        return AppServiceManager.getSkuAttributeService().skuAttributesOfTypeId(1L);
    }

    /**
     * Resyncs the node store with the current colors first, so colorChangeListener already sees
     * nodes matching newColors. Needs initSkuGroupData to have run, or getNodeStore returns null.
     */
    void onColorChange(List<SkuAttribute> oldColors, List<SkuAttribute> newColors) {
        getNodeStore().diff(getColors());
        if (colorChangeListener != null) {
            colorChangeListener.onChange(oldColors, newColors);
        }
    }

    public interface ColorChangeListener {
        void onChange(List<SkuAttribute> oldColors, List<SkuAttribute> newColors);
    }

    protected ColorChangeListener colorChangeListener;

    public ColorChangeListener getColorChangeListener() {
        return colorChangeListener;
    }

    public void setColorChangeListener(ColorChangeListener colorChangeListener) {
        this.colorChangeListener = colorChangeListener;
    }

    /**
     * 获取默认颜色
     *
     * @return
     */
    public List<SkuAttribute> getDefaultColors() {
        // An unset value gives a new empty list each time, so additions to it are not kept.
        if (defaultColors == null) {
            return new ArrayList<>();
        } else {
            return defaultColors;
        }
    }

    public void setDefaultColors(List<SkuAttribute> defaultColors) {
        if (defaultColors != null) {
            this.defaultColors = defaultColors;
        }
    }

    public List<SkuAttribute> getSizes() {
        // Same normalization as getColors: null and empty both become an immutable empty list.
        if (sizes == null || sizes.isEmpty()) {
            return Collections.<SkuAttribute>emptyList();
        } else {
            return sizes;
        }
    }

    /**
     * 设置尺码
     *
     * @param sizes
     */
    public void setSizes(List<SkuAttribute> sizes) {
        // Drops repeats by equals, keeping first occurrences in order: [S, M, S] becomes [S, M],
        // and null becomes an empty list. Only nodeStoreChangeListener is told; nodes key stock
        // and barcodes by size and need no diff.
        List<SkuAttribute> noRepateSizes = new ArrayList<>();
        if (sizes != null) {
            for (SkuAttribute skuAttribute : sizes) {
                if (!noRepateSizes.contains(skuAttribute)) {
                    noRepateSizes.add(skuAttribute);
                }
            }
        }
        this.sizes = noRepateSizes;
        if (nodeStoreChangeListener != null) {
            nodeStoreChangeListener.onChange();
        }
    }

    /**
     * 尺码组
     *
     * @return
     */
    public List<Tuple2<SkuAttributeGroup, List<SkuAttribute>>> getAllSize() {
        // Sizes are attributes of type id 2. Each group's members are removed from the full list,
        // so whatever remains belongs to no group and is gathered under a synthetic group with id
        // -1 and sort Integer.MAX_VALUE. Example: sizes S, M and L with group G holding S and M
        // gives [(G, [S, M]), (synthetic, [L])]; removeAll relies on SkuAttribute equality.
        List<Tuple2<SkuAttributeGroup, List<SkuAttribute>>> tuple2Temp = new ArrayList<>();
        List<SkuAttribute> allSkuAttrList = AppServiceManager.getSkuAttributeService().skuAttributesOfTypeId(2);
        List<SkuAttributeGroup> groups = AppServiceManager.getSkuAttributeGroupService().skuAttributeGroupOfTypeId(2);
        for (SkuAttributeGroup skuAttributeGroup : groups) {
            List<SkuAttribute> skuAttributes = AppServiceManager.getSkuAttributeService().skuAttributesOfGroupId(skuAttributeGroup.getId());
            allSkuAttrList.removeAll(skuAttributes);
            tuple2Temp.add(Tuple2.create(skuAttributeGroup, skuAttributes));
        }
        if (!allSkuAttrList.isEmpty()) {
            tuple2Temp.add(Tuple2.create(new SkuAttributeGroup(-1, 2, "未分组", Integer.MAX_VALUE)
                    , allSkuAttrList));
        }
        return tuple2Temp;
    }

    public BigDecimal getPurchasePrice() {
        return purchasePrice;
    }

    public void setPurchasePrice(BigDecimal purchasePrice) {
        // Null is rejected here, while the minimum sale price accepts null; createProductDetail
        // sends either as zero when missing.
        AssertUtils.assertArgumentNotNull(purchasePrice, "");
        this.purchasePrice = purchasePrice;
    }

    public BigDecimal getMiniSalePrice() {
        return miniSalePrice;
    }

    public void setMiniSalePrice(BigDecimal miniSalePrice) {
        this.miniSalePrice = miniSalePrice;
    }


    public interface IChangePrice {
        void onChangePrice(Object rowValue, Object columnValue, Tuple2<BigDecimal, Boolean> tuple2);
    }

    /**
     * 获取零售价
     *
     * @return
     */
    public Tuple3<BigDecimal, Boolean, IChangePrice> getStandardPrice() {
        return tuple3StandardPrice;
    }

    /**
     * 设置零售价
     *
     * @param tuple3
     */
    public void setStandardPrice(Tuple3<BigDecimal, Boolean, IChangePrice> tuple3) {
        this.tuple3StandardPrice = tuple3;
    }

    /**
     * 多类型商品分组
     */
    protected Map<ProductGroup, List<ProductGroup>> categoryMap = new HashMap<>();

    /**
     * 设置所有选择的分类
     *
     * @param categoryType
     * @param categoryList
     */
    public void setCategoriesByType(ProductGroup categoryType, List<ProductGroup> categoryList) {
        // Replaces the whole selection for that parent group; keys match by ProductGroup equality.
        categoryMap.put(categoryType, categoryList);
    }

    /**
     * 获取已选择的所有的分类
     *
     * @return
     */
    public List<ProductGroup> getCategoriesByType(ProductGroup productGroup) {
        // An unknown parent gives a new empty list that is not stored, so adding to it changes
        // nothing.
        List<ProductGroup> languageText = categoryMap.get(productGroup);
        if (languageText == null) {
            return new ArrayList<>();
        } else {
            return languageText;
        }
    }

    /**
     * 获取所有选择的分类的ID集合
     *
     * @return
     */
    public List getCategoryValuesId() {
        // Flattens the ids of every selected group across all parent groups, in the map's
        // iteration order, which HashMap does not fix.
        List list = new ArrayList();
        Collection<List<ProductGroup>> groups = categoryMap.values();
        for (List<ProductGroup> productGroup : groups) {
            for (ProductGroup p1 : productGroup) {
                list.add(p1.getId());
            }
        }
        return list;
    }

    /**
     * 获取所有的分组
     *
     * @return
     */
    public Map<ProductGroup, List<ProductGroup>> getCategoryTypeAndCategoryList() {
        return categoryMap;
    }

    /**
     * 是否选择了商品分组
     *
     * @return
     */
    protected boolean hasSelectedCategory() {
        // True as soon as one parent group has a non-empty selection; a parent mapped to an empty
        // list does not count.
        for (List<ProductGroup> productGroups : categoryMap.values()) {
            if (!productGroups.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 全部产品父分组
     *
     * @return
     */
    public List<ProductGroup> getAllCategoryType() {
        return AppServiceManager.getProductGroupService().parentProductGroups();
    }

    /**
     * 根据父分组查找子分组
     *
     * @param categoryType
     * @return
     */
    public List<ProductGroup> getAllCategoryByType(ProductGroup categoryType) {
        // categoryType must not be null; its id selects the child groups.
        return AppServiceManager.getProductGroupService().productGroupsOfParentId(categoryType.getId());
    }


    /**
     * 获取商品名称
     *
     * @return
     */
    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * 获取商品备注
     *
     * @return
     */
    public String getProductRemark() {
        return productRemark;
    }

    public void setProductRemark(String productRemark) {
        this.productRemark = productRemark;
    }

    /**
     * 设置扩展属性
     *
     * @param extensions
     */
    public void setExtensions(HashMap<Long,ProductExtension> extensions) {
        this.extensions = extensions;
    }

    /**
     * 获取扩展属性
     *
     * @return
     */
    public List<ProductExtension> getExtensions() {
        // Only the values of the id-keyed map are returned, as a new list in HashMap order; a null
        // map gives an empty list.
        List<ProductExtension> productExtensions = new ArrayList<>();
        if(extensions!=null){
            for(Map.Entry<Long,ProductExtension> entry : extensions.entrySet()){
                productExtensions.add(entry.getValue());
            }
        }
        return productExtensions;
    }

    /**
     * 获取商品条码
     *
     * @return
     */
    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    /**
     * 获取条码
     *
     * @return
     */
    public List<BarCode> getBarCodes() {
        return barCodes;
    }

    public void setBarCodes(List<BarCode> barCodes) {
        this.barCodes = barCodes;
    }

    /**
     * 获取颜色条码状态
     *
     * @return
     */
    public int getColorBarStatus() {
        return colorBarStatus;
    }

    public void setColorBarStatus(int colorBarStatus) {
        this.colorBarStatus = colorBarStatus;
    }

    /**
     * 获取尺码条码状态
     *
     * @return
     */
    public int getSizeBarStatus() {
        return sizeBarStatus;
    }

    public void setSizeBarStatus(int sizeBarStatus) {
        this.sizeBarStatus = sizeBarStatus;
    }

    /**
     * 获取条码添加Sku 对应的跟ID
     *
     * @return
     */
    public List<ProductSku> getBarCodeData() {
        return barCodeData;
    }

    /**
     * 按颜色尺码查找条码修改
     *
     * @param productSkus
     * @param colorId
     * @param sizeId
     * @param number
     */
    public void findBarCodeDataById(List<ProductSku> productSkus, Long colorId, Long sizeId, String number) {
        // Walks the tree recursively and sets the number on every node, at any depth, whose color
        // and size ids equal the given ones; each node's color and size ids must not be null.
        // Nested calls also assign barCodeData, but the outermost call finishes last, leaving the
        // top-level list, and barCodes is then rebuilt from it.
        for (ProductSku productSku : productSkus) {
            if (productSku.getColorId().equals(colorId) && productSku.getSizeId().equals(sizeId)) {
                productSku.setNumber(number);
            }
            if (productSku.getProductSkuList() != null) {
                findBarCodeDataById(productSku.getProductSkuList(), colorId, sizeId, number);
            }
        }
        this.barCodeData = productSkus;
        setBarCodeList(barCodeData);
    }

    /**
     * 拼装列表
     */
    public void combineBarCodeData() {

        // Builds a three-level tree: one root showing the item ref with ids -1 and -1, one child
        // per color with size id -1, and under each color one leaf per size. Colors [A, B] and
        // sizes [S, M] give 1 root, 2 color nodes and 4 leaves; with no colors the root has no
        // children.
        Long id = -1L;
        List<ProductSku> skuList = new ArrayList<>();
        List<ProductSku> list = new ArrayList<>();

        List<SkuAttribute> colors = getColors();
        List<SkuAttribute> sizes = getSizes();
        List<BarCode> barCodes = getBarCodes();
        String itemRef = getItemRef();

        for (SkuAttribute skuAttribute : colors) {
            List<ProductSku> sizeNodes = new ArrayList<>();
            for (SkuAttribute skuAttribute1 : sizes) {
                sizeNodes.add(new ProductSku(skuAttribute.getId(), skuAttribute1.getId(), "尺码：", skuAttribute1.getName(), "", null));
            }
            list.add(new ProductSku(skuAttribute.getId(), id, "颜色：", skuAttribute.getName(), "", sizeNodes));
        }
        skuList.add(new ProductSku(id, id, "货号：", itemRef, "", list));
        // Existing barcodes are copied onto matching nodes, then barCodes is rebuilt from the
        // tree, so a barcode whose color and size pair no longer has a node is dropped.
        if (barCodes != null && !barCodes.isEmpty()) {
            for (BarCode barCode : barCodes) {
                setBarCode(skuList, barCode);
            }
        }
        this.barCodeData = skuList;
        setBarCodeList(barCodeData);
    }

    /**
     * 修改添加的条码
     *
     * @param list
     * @param code
     */
    private void setBarCode(List<ProductSku> list, BarCode code) {
        for (ProductSku productSku : list) {
            // A match stops the descent at that node, so a barcode with size id -1 lands on the
            // color node and not on its leaves. Both ids of the barcode must not be null.
            if (code.getSkuattributetype1_id().equals(productSku.getColorId()) && code.getSkuattributetype2_id().equals(productSku.getSizeId())) {
                productSku.setNumber(code.getBarcode());
            } else {
                if (productSku.getProductSkuList() != null) {
                    setBarCode(productSku.getProductSkuList(), code);
                }
            }
        }

    }

    /**
     * 获取条码
     */
    private void setBarCodeList(List<ProductSku> skuList) {
        // barCodes is replaced by a fresh list flattened from the tree, not merged with the old
        // one.
        ArrayList<BarCode> list = new ArrayList<>();
        combineBarcode(list, skuList);
        setBarCodes(list);
    }

    /**
     * 封装条码列表
     *
     * @param codeList
     */
    public void combineBarcode(List<BarCode> resultCodeList, List<ProductSku> codeList) {
        // Depth first, parent before children: each node with a non-empty number adds a BarCode of
        // that number with the node's color and size ids, then its children are visited.
        for (ProductSku skuData : codeList) {
            if (skuData.getNumber() != null && !TextUtils.isEmpty(skuData.getNumber()) ) {
                BarCode barCode = new BarCode(skuData.getNumber(), skuData.getColorId(), skuData.getSizeId());
                resultCodeList.add(barCode);
            }
            if (skuData.getProductSkuList() != null && !skuData.getProductSkuList().isEmpty()) {
                combineBarcode(resultCodeList, skuData.getProductSkuList());
            }
        }
    }

    /**
     * 创建图片策略
     *
     * @return
     */
    public ProductImageCreateStrategyType getCreateImageStrategy() {
        return createImageStrategy;
    }

    /**
     * 创建条码策略
     *
     * @return
     */
    public ProductBarcodeStrategyType getCreateBarcodeStrategy() {
        return createBarcodeStrategy;
    }

    /**
     * SKU分组
     */
    public class SkuGroupNode {
        /**
         * Per-color data: stock per warehouse and size, barcode per size, and images. Equality and
         * hash use only the color, so the store's contains, add and remove work by color.
         */
        SkuAttribute color;
        Map<Warehouse, Map<SkuAttribute, BigDecimal>> stockMap;
        Map<SkuAttribute, String> barcodeMap;
        List<Uri> images;

        public SkuGroupNode(SkuAttribute color) {
            this.color = color;
            stockMap = new HashMap<>();
            images = new ArrayList<>();
            barcodeMap = new HashMap<>();
        }

        public SkuAttribute getColor() {
            return color;
        }

        public void setStock(Warehouse warehouse, SkuAttribute sizeAttr, BigDecimal stock) {
            // The first write for a warehouse creates its inner map; a null stock removes the size
            // entry instead of storing null.
            Map<SkuAttribute, BigDecimal> warehouseNode = getOrDefault(stockMap, warehouse, new HashMap<SkuAttribute, BigDecimal>());
            if (stock == null) {
                warehouseNode.remove(sizeAttr);
            } else {
                warehouseNode.put(sizeAttr, stock);
            }
        }

        public BigDecimal getStock(Warehouse warehouse, SkuAttribute sizeAttr) {
            // Reading inserts missing entries: an unknown warehouse gets an empty inner map and an
            // unknown size gets BigDecimal.ZERO, so reads can grow the maps, and the result is
            // never null.
            Map<SkuAttribute, BigDecimal> warehouseNode = getOrDefault(stockMap, warehouse, new HashMap<SkuAttribute, BigDecimal>());
            return getOrDefault(warehouseNode, sizeAttr, BigDecimal.ZERO);
        }

        public void setBarcode(SkuAttribute sizeAttr, String barcode) {
            // Null or blank text removes the entry, so getBarcode then returns null for that size.
            if (barcode == null || barcode.trim().isEmpty()) {
                barcodeMap.remove(sizeAttr);
            } else {
                barcodeMap.put(sizeAttr, barcode);
            }
        }

        /**
         * 检查重复的条码
         *
         * @param colorAttr
         * @param sizeAttr
         * @param barcode
         * @return
         */
        public boolean checkRepeatBarcode(SkuAttribute colorAttr, SkuAttribute sizeAttr, String barcode) {
            // Empty text is never a repeat. The entry for the cell being edited, same color and
            // same size, is skipped so a barcode does not clash with itself. Example: a red node
            // holding S as "123": checking red, S, "123" gives false; checking red, M, "123" gives
            // true.
            if (TextUtils.isEmpty(barcode)) {
                return false;
            }
            Iterator<Map.Entry<SkuAttribute, String>> iterator = barcodeMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<SkuAttribute, String> entry = iterator.next();
                if (color.equals(colorAttr) && entry.getKey().equals(sizeAttr)) {
                    continue;
                }
                if (barcode.equals(entry.getValue())) {
                    return true;
                }
            }
            return false;
        }

        public String getBarcode(SkuAttribute sizeAttr) {
            return barcodeMap.get(sizeAttr);
        }

        public List<Uri> getImages() {
            return images;
        }

        public void setImages(List<Uri> images) {
            this.images = images;
        }

        /**
         * Returns the mapped value, or stores val and returns it when the key is missing or maps
         * to null; a null map returns val without storing.
         */
        private <K, V> V getOrDefault(Map<K, V> warehouseNode, K key, V val) {
            if (warehouseNode == null) {
                return val;
            }
            V v = warehouseNode.get(key);
            if (v == null) {
                warehouseNode.put(key, val);
                return val;
            } else {
                return v;
            }
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            SkuGroupNode that = (SkuGroupNode) o;

            // Two nodes are equal when their colors are, both null included.
            return color != null ? color.equals(that.color) : that.color == null;

        }

        @Override
        public int hashCode() {
            return color != null ? color.hashCode() : 0;
        }
    }

    public interface SkuGroupNodeStoreChangeListener {
        void onChange();
    }

    public class SkuGroupNodeStore {
        List<SkuGroupNode> nodes = new ArrayList<>();
        /**
         * Nodes removed by diff, kept by color so that re-selecting a color brings back its stock,
         * barcodes and images.
         */
        Map<SkuAttribute, SkuGroupNode> oldNodeMap = new HashMap<>();
        /**
         * Images shared by the whole store; generateSkuData attaches these, not the node's own
         * images, to every SKU.
         */
        List<Uri> images;

        public SkuGroupNodeStore() {
            images = new ArrayList<>();
        }

        /**
         * 据颜色查找节点
         *
         * @param colorId
         * @return
         */
        public SkuGroupNode findNode(long colorId) {
            // Linear search by color id; null when no node has it.
            for (SkuGroupNode skuGroupNode : nodes) {
                if (skuGroupNode.color.getId() == colorId) {
                    return skuGroupNode;
                }
            }
            return null;
        }

        /**
         * 获取所有的颜色节点
         *
         * @return
         */
        public List<SkuGroupNode> getGroupNodes() {
            return nodes;
        }

        /**
         * 是否包含颜色的节点
         *
         * @param node
         * @return
         */
        public boolean contains(SkuGroupNode node) {
            return nodes.contains(node);
        }

        /**
         * 增加节点
         *
         * @param node
         */
        public void add(SkuGroupNode node) {
            // A second node for a color already present is refused with IllegalArgumentException.
            if (nodes.contains(node)) {
                throw new IllegalArgumentException("此节点已经存在");
            }
            nodes.add(node);
        }

        public List<Uri> getImages() {
            return images;
        }

        public void setImages(List<Uri> images) {
            this.images = images;
        }

        /**
         * 移除节点
         *
         * @param node
         * @return
         */
        public boolean remove(SkuGroupNode node) {
            return nodes.remove(node);
        }

        /**
         * 据新的颜色列表更新颜色分组
         */
        public void diff(final List<SkuAttribute> newDiff) {
            List<SkuAttribute> newColors = newDiff;

            // An empty list is replaced by a single SkuAttribute.NOT_COLOR, so after every diff
            // the store holds at least one node; newDiff itself must not be null.
            if (newColors.isEmpty()) {
                newColors = Arrays.asList(SkuAttribute.NOT_COLOR);
            }

            List<SkuAttribute> colorAttributes = new ArrayList<>();
            for (SkuGroupNode skuGroupNode : nodes) {
                colorAttributes.add(skuGroupNode.color);
            }

            // Example: nodes [A, B] and new colors [C, A] give addColors [C] and removeColors [B].
            List<SkuAttribute> addColors = new ArrayList<>();
            for (SkuAttribute newColor : newColors) {
                if (!colorAttributes.contains(newColor)) {
                    addColors.add(newColor);
                }
            }

            List<SkuAttribute> removeColors = new ArrayList<>();
            for (SkuAttribute oldColor : colorAttributes) {
                if (!newColors.contains(oldColor)) {
                    removeColors.add(oldColor);
                }
            }
            //移除
            Iterator<SkuGroupNode> iterator = nodes.iterator();
            while (iterator.hasNext()) {
                SkuGroupNode skuGroupNode = iterator.next();
                if (removeColors.contains(skuGroupNode.color)) {
                    oldNodeMap.put(skuGroupNode.color, skuGroupNode);
                    iterator.remove();
                }
            }
            //添加
            for (SkuAttribute addColor : addColors) {
                // A color seen before reuses its parked node, which also stays in oldNodeMap; a
                // new color gets an empty node.
                SkuGroupNode removeNode = oldNodeMap.get(addColor);
                nodes.add(removeNode == null ? new SkuGroupNode(addColor) : removeNode);
            }

            //排序
            Collections.sort(nodes, new Comparator<SkuGroupNode>() {
                @Override
                public int compare(SkuGroupNode t1, SkuGroupNode t2) {
                    return newDiff.indexOf(t1.color) - newDiff.indexOf(t2.color);
                }
            });

            // The listener runs only after removal, addition and sorting are done.
            if (nodeStoreChangeListener != null) {
                nodeStoreChangeListener.onChange();
            }

        }

        /**
         * 检查重复的条码
         *
         * @param colorAttr
         * @param sizeAttr
         * @param barcode
         * @return
         */
        public boolean checkRepeatBarcode(SkuAttribute colorAttr, SkuAttribute sizeAttr, String barcode) {
            // True if any node holds the barcode for a cell other than the given color and size.
            for (SkuGroupNode node : nodes) {
                if (node.checkRepeatBarcode(colorAttr, sizeAttr, barcode)) {
                    return true;
                }
            }
            return false;
        }
    }

    protected SkuGroupNodeStoreChangeListener nodeStoreChangeListener;

    // 仓库默认单位包装
    protected UnitPacking stockUnitPacking;

    public UnitPacking getStockUnitPacking() {
        // Lazily the first default unit of the current specification; stays null and is looked up
        // again while there are none.
        if (stockUnitPacking == null) {
            List<UnitPacking> unitPackings = getDefaultUnitPackings(getSpecification());
            if (unitPackings != null && !unitPackings.isEmpty()) {
                stockUnitPacking = unitPackings.get(0);
            }
        }
        return stockUnitPacking;
    }

    public void setStockUnitPacking(UnitPacking stockUnitPacking) {
        this.stockUnitPacking = stockUnitPacking;
    }

    public SkuGroupNodeStore getNodeStore() {
        return nodeStore;
    }

    public SkuGroupNodeStoreChangeListener getNodeStoreChangeListener() {
        return nodeStoreChangeListener;
    }

    public void setNodeStoreChangeListener(SkuGroupNodeStoreChangeListener nodeStoreChangeListener) {
        this.nodeStoreChangeListener = nodeStoreChangeListener;
    }

    public List<Shop> getShops() {
        // 获取店铺信息
        return AppServiceManager.getShopService().allShops();
    }

    public List<Warehouse> getWarehouses() {
        return AppServiceManager.getWarehouseService().allWarehouses();
    }

    /**
     * Submission itself is left to the subclass's submitImpl; nothing here calls beforeSubmitCheck
     * first.
     */
    public Observable<BaseResponse<Product>> submit() {
        return submitImpl();
    }

    public int beforeSubmitCheck() {
        // Checks run in a fixed order and the first failure wins: an item ref that is null or only
        // spaces, a repeat flagged by the last accepted check, a missing standard price, then a
        // missing purchase price only when the company shows purchase price. A blank ref with no
        // price returns ITEM_REF_EMPTY.
        if (getItemRef() == null || getItemRef().trim().equals("")) {
            return ITEM_REF_EMPTY;
        }
        if (itemRefRepeat) {
            return ITEM_REF_REPEAT;
        }
        if (tuple3StandardPrice == null || tuple3StandardPrice._1 == null) {
            return PRICE_EMPTY;
        }
        if (purchasePrice == null && AppServiceManager.getUserInfoService().getCompanyConfigInfo().
                isProductItemAttributeShow(ProductItemShowType.PURCHASE_PRICE)) {
            return PRICE_EMPTY;
        }
        return SUCCESS;
    }

    /**
     * 创建商品细节
     *
     * @return
     */
    protected ProductDetail createProductDetail() {
        // fileNameList is cleared because generateImageList and generateSkuData append to it;
        // without this a second build would still list files from the first.
        fileNameList.clear();
        ProductDetail productDetail = new ProductDetail();
        productDetail.setReturnWarningDate(getReturnWarningDate());
        productDetail.setItemRef(getItemRef());
        productDetail.setName(getProductName());
        productDetail.setDesc(getProductRemark());
        productDetail.setQuantityRangeGroup(quantityRangeGroup);
        productDetail.setQuantityRanges(quantityRanges);
        productDetail.setBarcode(getBarcode());
        productDetail.setExtensions(getExtensions());


        // Selected groups of all parent groups are flattened into one list.
        List<ProductGroup> productGroups = new ArrayList<>();
        for (List<ProductGroup> groupList : getCategoryTypeAndCategoryList().values()) {
            productGroups.addAll(groupList);
        }
        productDetail.setProductGroups(productGroups);

        if (getSpecification() != null) {
            productDetail.setSpecificationId(getSpecification().getId());
        }

        productDetail.setUnitPackings(getUnitPackings());

        // 规格类型
        List<SkuAttributeType> attributeTypes = new ArrayList<>();
        // Dimension type 1 is added when colors are selected and type 2 when sizes are, the type
        // ids used to load colors and sizes.
        if (!getColors().isEmpty()) {
            attributeTypes.add(new SkuAttributeType(1, "", 0));
        }
        if (!getSizes().isEmpty()) {
            attributeTypes.add(new SkuAttributeType(2, "", 0));
        }
        productDetail.setDimension(attributeTypes);


        List<ProductPrice> productPrices = new ArrayList<>();
        List<PriceLevel> priceLevels = AppServiceManager.getPriceLevelService().allPriceLevel();
        // Missing purchase, standard and minimum sale prices are sent as zero.
        productDetail.setPurchasePrice(Preconditions.nullCheck(getPurchasePrice(), BigDecimal.ZERO));
        productDetail.setStandardPrice(Preconditions.nullCheck(getStandardPrice() == null ? BigDecimal.ZERO : getStandardPrice()._1, BigDecimal.ZERO));
        productDetail.setMiniSalePrice(Preconditions.nullCheck(getMiniSalePrice(), BigDecimal.ZERO));
        // Each case reads rows and columns with the row type of its strategy and emits a
        // ProductPrice only for cells with a stored price. Example: SHOP with 2 shops and 3 price
        // levels checks 6 cells; if 4 have prices, 4 records are produced.
        switch (getPriceStrategy()) {
            case WITHOUT:
                // WITHOUT is skipped when there are no price levels; otherwise its single
                // empty-string row is paired with each level.
                if (!priceLevels.isEmpty()) {
                    List<PriceLevel> columnValues = this.<String, PriceLevel>getPriceStore().getColumnValue();
                    List<String> rowValues = this.<String, PriceLevel>getPriceStore().getRowValue();
                    for (int i = 0; i < rowValues.size(); i++) {
                        String rowKey = rowValues.get(i);
                        for (int j = 0; j < columnValues.size(); j++) {
                            PriceLevel priceLevel = columnValues.get(j);
                            BigDecimal value = this.<String, PriceLevel>getPriceStore().getRealValueAt(rowKey, priceLevel);
                            if (value != null) {
                                productPrices.add(createProductPrice(value, rowKey, priceLevel));
                            }
                        }
                    }
                }
                break;
            case SHOP:
                List<Shop> rowValues = this.<Shop, PriceLevel>getPriceStore().getRowValue();
                List<PriceLevel> columnLevelValues = this.<Shop, PriceLevel>getPriceStore().getColumnValue();
                for (int i = 0; i < rowValues.size(); i++) {
                    Shop shop = rowValues.get(i);
                    for (int j = 0; j < columnLevelValues.size(); j++) {
                        PriceLevel priceLevel = columnLevelValues.get(j);
                        BigDecimal value = this.<Shop, PriceLevel>getPriceStore().getRealValueAt(shop, priceLevel);
                        if (value != null) {
                            productPrices.add(createProductPrice(value, shop, priceLevel));
                        }
                    }
                }
                break;
            case UNIT:
                List<UnitPacking> unitPackings = this.<UnitPacking, PriceLevel>getPriceStore().getRowValue();
                List<PriceLevel> unitPriceLevels = this.<UnitPacking, PriceLevel>getPriceStore().getColumnValue();
                for (int i = 0; i < unitPackings.size(); i++) {
                    UnitPacking unitPacking = unitPackings.get(i);
                    for (int j = 0; j < unitPriceLevels.size(); j++) {
                        PriceLevel priceLevel = unitPriceLevels.get(j);
                        BigDecimal value = this.<UnitPacking, PriceLevel>getPriceStore().getRealValueAt(unitPacking, priceLevel);
                        if (value != null) {
                            productPrices.add(createProductPrice(value, unitPacking, priceLevel));
                        }
                    }
                }
                break;
            case QUANTITY_RANGE:
                List<QuantityRange> quantityRanges = this.<QuantityRange, PriceLevel>getPriceStore().getRowValue();
                List<PriceLevel> quantityPriceLevels = this.<QuantityRange, PriceLevel>getPriceStore().getColumnValue();
                for (int i = 0; i < quantityRanges.size(); i++) {
                    QuantityRange quantityRange = quantityRanges.get(i);
                    for (int j = 0; j < quantityPriceLevels.size(); j++) {
                        PriceLevel priceLevel = quantityPriceLevels.get(j);
                        BigDecimal value = this.<QuantityRange, PriceLevel>getPriceStore().getRealValueAt(quantityRange, priceLevel);
                        if (value != null) {
                            productPrices.add(createProductPrice(value, quantityRange, priceLevel));
                        }
                    }
                }
                break;
            case COLOR:
                List<SkuAttribute> skuAttributes = this.<SkuAttribute, PriceLevel>getPriceStore().getRowValue();
                List<PriceLevel> colorPriceLevels = this.<SkuAttribute, PriceLevel>getPriceStore().getColumnValue();
                for (int i = 0; i < skuAttributes.size(); i++) {
                    SkuAttribute skuAttribute = skuAttributes.get(i);
                    for (int j = 0; j < colorPriceLevels.size(); j++) {
                        PriceLevel priceLevel = colorPriceLevels.get(j);
                        BigDecimal value = this.<SkuAttribute, PriceLevel>getPriceStore().getRealValueAt(skuAttribute, priceLevel);
                        if (value != null) {
                            productPrices.add(createProductPrice(value, skuAttribute, priceLevel));
                        }
                    }
                }
                break;
        }

        productDetail.setProductPrices(productPrices);

        // 产品图片
        productDetail.setImages(generateImageList());
        productDetail.setTotalColor(getColorNumber());

        productDetail.setSkus(generateSkuData());
        productDetail.setBarCodes(getBarCodes());
        productDetail.setColorBarStatus(getColorBarStatus());
        productDetail.setSizeBarStatus(getSizeBarStatus());

        return productDetail;
    }

    protected ProductPrice createProductPrice(BigDecimal value, Object rowKey, Object priceLevel) {
        // rowKey is cast by strategy, so it must be of the type the current strategy's rows hold;
        // under WITHOUT only the price level id is set besides the price.
        ProductPrice pp = new ProductPrice();
        pp.setPrice(value);
        switch (getPriceStrategy()) {
            case WITHOUT:

                break;
            case SHOP:
                pp.setShopId(((Shop) rowKey).getId());

                break;
            case UNIT:
                pp.setUnitId(((UnitPacking) rowKey).getId());
                break;
            case QUANTITY_RANGE:
                pp.setQuantityRangeId(((QuantityRange) rowKey).getId());
                break;
            case COLOR:
                pp.setColorId(((SkuAttribute) rowKey).getId());
                break;
        }
        pp.setPriceLevelId(((PriceLevel) priceLevel).getId());
        return pp;
    }

    public List<Uri> getProductImages() {
        return productImages;
    }

    public void setProductImages(List<Uri> images) {
        this.productImages = images;
    }

    private List<String> generateImageList() {
        List<String> imagesIds = new ArrayList<>();
        // Remote URIs keep only the text after the last slash, so one ending in /img/abc.jpg gives
        // abc.jpg. Other URIs are resolved to a file path, falling back to the capture path helper
        // when the first lookup is empty, and get the md5 of path plus current time as id,
        // recorded with the path in fileNameList.
        for (Uri uri : getProductImages()) {
            String id = uri.toString();
            if (!URLUtil.isHttpUrl(uri.toString()) && !URLUtil.isHttpsUrl(uri.toString())) {
                String fileName = FileUtils.getRealPathFromUri(mContext, uri);
                if (android.text.TextUtils.isEmpty(fileName)) {
                    String capturePath = FileUtils.getMatisseCaptureFilePath(mContext, uri);
                    fileName = capturePath;
                }
                id = FileUtils.md5(fileName + System.currentTimeMillis());
                fileNameList.add(Tuple2.create(id, fileName));
            } else {
                id = id.substring(id.lastIndexOf("/") + 1);
            }
            imagesIds.add(id);
        }
        return imagesIds;
    }

    /**
     * Produces one SKU per distinct color and size pair, each with one SkuStock per warehouse.
     * Example: 2 color nodes, 3 sizes and 2 warehouses give 6 SKUs with 2 stocks each.
     */
    private List<Tuple2<Sku, List<SkuStock>>> generateSkuData() {
        List<Tuple2<Sku, List<SkuStock>>> skuTuples = new ArrayList<>();
        List<SkuGroupNode> groupNodes = getNodeStore().getGroupNodes();
        List<SkuAttribute> sizeAttributes = getSizes();
        int sizeNumer = sizeAttributes.size();
        List<Warehouse> warehouses = getWarehouses();
        // A null warehouse list gives SKUs with no stock entries.
        int warehouseNumer = warehouses == null ? 0 : warehouses.size();
        List<Tuple2<Long, Long>> data = new ArrayList<>();
        int total = 0;
        for (int i = 0; i < groupNodes.size(); i++) {
            SkuGroupNode groupNode = groupNodes.get(i);
            if (groupNode == null) {
                continue;
            }
            List<String> images = new ArrayList<>();
            // The images come from the store-wide list, not from the node, and are resolved again
            // for each node, so every local image adds one fileNameList entry per node and each
            // color's SKUs get separately generated ids.
            List<Uri> nodeImages = getNodeStore().getImages();
            if (nodeImages != null) {
                for (Uri uri : nodeImages) {
                    String id = uri.toString();
                    if (!URLUtil.isHttpUrl(uri.toString()) && !URLUtil.isHttpsUrl(uri.toString())) {
                        String fileName = FileUtils.getRealPathFromUri(mContext, uri);
                        if (android.text.TextUtils.isEmpty(fileName)) {
                            String capturePath = FileUtils.getMatisseCaptureFilePath(mContext, uri);
                            fileName = capturePath;
                        }
                        id = FileUtils.md5(fileName + System.currentTimeMillis());
                        fileNameList.add(Tuple2.create(id, fileName));

                    } else {
                        id = id.substring(id.lastIndexOf("/") + 1);
                    }
                    images.add(id);
                }
            }
            SkuAttribute colorAttr = groupNode.getColor();
            // With no sizes, each color gets one SKU with size id -1, and its barcode and stock
            // are looked up with the color attribute as the size key.
            if (sizeNumer == 0) {
                total++;
                // The L suffix makes the tuple's second value box to Long. As an int it
                // would box to Integer, never equal the stored Long pair, and no duplicate would
                // be found.
                if (data.contains(Tuple2.create(colorAttr.getId(), -1L))) {
                    continue;
                } else {
                    data.add(Tuple2.create(colorAttr.getId(), -1L));
                }
                Sku sku = new Sku(colorAttr.getId(), -1L);
                sku.setBarcode(Preconditions.nullCheck(groupNode.getBarcode(colorAttr), ""));
                sku.setImages(images);
                List<SkuStock> stocks = new ArrayList<>();
                for (int j = 0; j < warehouseNumer; j++) {
                    Warehouse warehouse = warehouses.get(j);
                    SkuStock stock = new SkuStock();
                    stock.setWarehouseId(warehouse.getId());
                    stock.setInStock(groupNode.getStock(warehouse, colorAttr));
                    stocks.add(stock);
                }
                skuTuples.add(Tuple2.create(sku, stocks));
                continue;
            }
            for (int l = 0; l < sizeNumer; l++) {
                SkuAttribute sizeAttribute = sizeAttributes.get(l);
                if (sizeAttribute == null) {
                    continue;
                }
                total++;
                // total counts every pair visited and data only the distinct ones, so a repeated
                // pair is counted but yields no second SKU.
                if (data.contains(Tuple2.create(colorAttr.getId(), sizeAttribute.getId()))) {
                    continue;
                } else {
                    data.add(Tuple2.create(colorAttr.getId(), sizeAttribute.getId()));
                }
                Sku sku = new Sku(colorAttr.getId(), sizeAttribute.getId());
                // A missing barcode becomes an empty string; missing stock reads as zero through
                // getStock.
                sku.setBarcode(Preconditions.nullCheck(groupNode.getBarcode(sizeAttribute), ""));
                sku.setImages(images);
                List<SkuStock> stocks = new ArrayList<>();
                for (int j = 0; j < warehouseNumer; j++) {
                    Warehouse warehouse = warehouses.get(j);
                    SkuStock stock = new SkuStock();
                    stock.setWarehouseId(warehouse.getId());
                    stock.setInStock(groupNode.getStock(warehouse, sizeAttribute));
                    stocks.add(stock);
                }
                skuTuples.add(Tuple2.create(sku, stocks));
            }
        }
        L.e("skuCount:" + total + " noReapet:" + data.size());
        return skuTuples;
    }
}
