/*
 * Edits an existing product. loadData waits for the product detail of the given id, keeps it in
 * detail and then calls initData. The overriding init methods below each copy one part of that
 * detail into the form state. Colors and sizes are rebuilt from the SKUs' attribute ids, the price
 * of each price level is written into priceStore according to the current price strategy, and
 * stock and barcodes go into the SKU group nodes. Submission checks the item ref, the standard
 * price, and the colors and sizes against the loaded dimension count, then sends the loaded detail
 * together with the edited one to the product service's update call.
 */
package com.solriro.zennelia.application.session.product;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.common.tuple.Tuple2;
import com.solriro.zennelia.common.tuple.Tuple3;
import com.solriro.zennelia.common.utils.AssertUtils;
import com.solriro.zennelia.common.utils.Preconditions;
import com.solriro.zennelia.domain.model.part1.company.Shop;
import com.solriro.zennelia.domain.model.part1.product.PriceLevel;
import com.solriro.zennelia.domain.model.part1.product.Product;
import com.solriro.zennelia.domain.model.part1.product.ProductAttributeCreateStrategyType;
import com.solriro.zennelia.domain.model.part1.product.ProductDetail;
import com.solriro.zennelia.domain.model.part1.product.ProductExtension;
import com.solriro.zennelia.domain.model.part1.product.ProductGroup;
import com.solriro.zennelia.domain.model.part1.product.ProductImageCreateStrategyType;
import com.solriro.zennelia.domain.model.part1.product.ProductPrice;
import com.solriro.zennelia.domain.model.part1.product.QuantityRange;
import com.solriro.zennelia.domain.model.part1.product.UnitPacking;
import com.solriro.zennelia.domain.model.part1.product.sku.Sku;
import com.solriro.zennelia.domain.model.part1.product.sku.SkuAttribute;
import com.solriro.zennelia.domain.model.part1.warehouse.Warehouse;
import com.solriro.zennelia.domain.model.part1.warehouse.stock.SkuStock;
import com.solriro.zennelia.domain.request.product.ProductOfIdParams;
import com.solriro.zennelia.domain.response.BaseResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ProductEditSession extends AbstractProductInfoSession {

    /**
     * Set only by loadData; most init hooks, the item ref check and submit read it, so they need
     * loadData to have run first.
     */
    private ProductDetail detail;
    private long productId;

    public ProductEditSession(Context context, long productId) {
        super(context);
        this.productId = productId;
    }

    @Override
    public void loadData() {
        ProductOfIdParams params = new ProductOfIdParams(productId);
        params.setProductDetailEnable(true);
        // blockingFirst makes the calling thread wait for the first response and rethrows a stream
        // error; a null result leaves detail null.
        detail = AppServiceManager.getProductService().productDetailOfId(params).blockingFirst().getResult();
        initData();
    }



    @Override
    protected void initProductPriceDealer() {
        productPriceDealer = ProductPriceFactory.INSTANCE.getProductPriceDealer(true);
    }

    @Override
    protected void initUnitPackingData() {
        setUnitPackings(detail.getUnitPackings());
    }

    @Override
    protected void initSpecificationData() {
        currentSpecification = detail.getSpecification();
    }

    @Override
    protected void initColorData() {
        // Colors are rebuilt only when there is at least one dimension. The LinkedHashSet drops
        // repeats but keeps SKU order, so SKUs with first attribute ids 5, 5, 7 give attributes 5
        // and 7 in that order, as long as lookups of the same id compare equal.
        if (detail.getDimension().size() >= 1) {
            Set<SkuAttribute> colors = new LinkedHashSet<>();
            for (Tuple2<Sku, List<SkuStock>> tuple : detail.getSkus()) {
                long colorId = tuple._1.getFirstAttributeId();
                colors.add(AppServiceManager.getSkuAttributeService().skuAttributeOfId(colorId));
            }
            // Each setter gets its own list copy, so changing the colors does not alter the
            // defaults.
            setColors(new ArrayList<>(colors));
            setDefaultColors(new ArrayList<>(colors));
        }
    }

    @Override
    protected void initSizeData() {
        // Same as the colors, but taken from second attribute ids and only when there are at least
        // two dimensions.
        if (detail.getDimension().size() >= 2) {
            Set<SkuAttribute> sizes = new LinkedHashSet<>();
            for (Tuple2<Sku, List<SkuStock>> tuple : detail.getSkus()) {
                long sizeId = tuple._1.getSecondAttributeId();
                sizes.add(AppServiceManager.getSkuAttributeService().skuAttributeOfId(sizeId));
            }
            setSizes(new ArrayList<>(sizes));
            setDefaultSizes(new ArrayList<>(sizes));
        }
    }

    @Override
    protected void initPriceData() {
        // The base initialization runs before the loaded purchase, standard and minimum sale
        // prices are applied.
        super.initPriceData();
        setPurchasePrice(detail.getPurchasePrice());
        // The standard price is wrapped with false and null as the other tuple parts;
        // beforeSubmitCheck reads only its first part.
        setStandardPrice(Tuple3.create(detail.getStandardPrice(), false, null));
        setMiniSalePrice(detail.getMiniSalePrice());

        // Quantity ranges are applied only when both the group and the ranges are present;
        // otherwise the base state stays.
        if (detail.getQuantityRangeGroup() != null && detail.getQuantityRanges() != null) {
            setQuantityRangeGroup(detail.getQuantityRangeGroup());
            setQuantityRanges(detail.getQuantityRanges());
        }

        List<PriceLevel> priceLevels = AppServiceManager.getPriceLevelService().allPriceLevel();

        // Each branch writes one priceStore cell per row key and price level, each paired with
        // false. WITHOUT, QUANTITY_RANGE and SHOP use findProductPricePrice, which falls back to
        // the standard price. UNIT and COLOR use findProductPricePriceWhitOutDefault, which yields
        // null for missing or default prices.
        switch (priceStrategy) {
            case WITHOUT:
                if (!priceLevels.isEmpty()) {
                    for (PriceLevel level : priceLevels) {
                        // All levels share one row here, and only prices whose unit, shop,
                        // quantity range and color ids all match null are picked.
                        priceStore.setValueAt("", level, Tuple2.create(findProductPricePrice(null, null, null, null, level.getId()), false));
                    }
                }
                break;
            case UNIT:
                if (!priceLevels.isEmpty()) {
                    for (UnitPacking packing : getUnitPackings()) {
                        for (PriceLevel level : priceLevels) {
                            priceStore.setValueAt(packing, level, Tuple2.create(findProductPricePriceWhitOutDefault(packing.getId(), null, null, null, level.getId()), false));
                        }
                    }
                }
                break;
            case QUANTITY_RANGE:
                if (!priceLevels.isEmpty()) {
                    for (QuantityRange quantityRange : getQuantityRanges()) {
                        for (PriceLevel level : priceLevels) {
                            priceStore.setValueAt(quantityRange, level, Tuple2.create(findProductPricePrice(null, null, quantityRange.getId(), null, level.getId()), false));
                        }
                    }
                }
                break;
            case COLOR:
                List<SkuAttribute> colors = getColors();
                if (!priceLevels.isEmpty() && !colors.isEmpty()) {
                    // A single color with id -1 is stored under SkuAttribute.NOT_COLOR and matched
                    // with a null color id; otherwise each color is matched by its own id.
                    if (colors.size() == 1 && colors.get(0).getId() == -1) {
                        for (PriceLevel level : priceLevels) {
                            priceStore.setValueAt(SkuAttribute.NOT_COLOR, level, Tuple2.create(findProductPricePriceWhitOutDefault(null, null, null, null, level.getId()), false));
                        }
                    } else {
                        for (SkuAttribute attribute : colors) {
                            for (PriceLevel level : priceLevels) {
                                priceStore.setValueAt(attribute, level, Tuple2.create(findProductPricePriceWhitOutDefault(null, null, null, attribute.getId(), level.getId()), false));
                            }
                        }
                    }
                }
                break;
            case SHOP:
                if (!priceLevels.isEmpty()) {
                    for (Shop shop : getShops()) {
                        for (PriceLevel level : priceLevels) {
                            priceStore.setValueAt(shop, level, Tuple2.create(findProductPricePrice(null, shop.getId(), null, null, level.getId()), false));
                        }
                    }
                }
                break;
        }
    }

    @Override
    protected void initOtherData() {
        super.initOtherData();

        // Groups the product's groups by their parent, which is fetched from the product group
        // service for each group. As HashMap keys, two lookups of the same parent must compare
        // equal to share a list, and setCategoriesByType is called in no fixed order.
        Map<ProductGroup, List<ProductGroup>> productGroupsByType = new HashMap<>();

        for (ProductGroup group : detail.getProductGroups()) {
            ProductGroup parent = AppServiceManager.getProductGroupService().productGroupOfId(group.getParentId());

            List<ProductGroup> children = productGroupsByType.get(parent);
            if (children == null) {
                children = new ArrayList<>();
                productGroupsByType.put(parent, children);
            }
            children.add(group);
        }

        for (Map.Entry<ProductGroup, List<ProductGroup>> entry : productGroupsByType.entrySet()) {
            setCategoriesByType(entry.getKey(), entry.getValue());
        }

        HashMap<Long, ProductExtension> extensions = new HashMap<>();
        for (ProductExtension extension : detail.getExtensions()) {
            // Keyed by extension id, so a later extension with the same id replaces an earlier
            // one.
            extensions.put(extension.getExtensionId(), extension);
        }
        setExtensions(extensions);

        setItemRef(detail.getItemRef());
        setProductName(detail.getName());
        setProductRemark(detail.getDesc());
        // A null or empty barcode becomes an empty string, so the form never holds null here.
        setBarcode(TextUtils.isEmpty(detail.getBarcode()) ? "" : detail.getBarcode());
        setReturnWarningDate(detail.getReturnWarningDate());

        for (Tuple2<Sku, List<SkuStock>> tuple : detail.getSkus()) {
            Sku sku = tuple._1;
            List<SkuStock> stocks = tuple._2;

            // A SKU whose first attribute has no node in nodeStore is skipped entirely, along with
            // its images, stock and barcode.
            SkuGroupNode node = nodeStore.findNode(sku.getFirstAttributeId());
            if (node != null) {

                // 属性图片
                if (sku.getImages() != null) {
                    List<Uri> images = new ArrayList<>();
                    for (String url : sku.getImages()) {
                        images.add(Uri.parse(url));
                    }
                    node.setImages(images);
                    // Under the SKU image strategy the store's images are overwritten by each SKU
                    // that has images, so the last one processed remains.
                    if (getCreateImageStrategy() == ProductImageCreateStrategyType.SKU) {
                        nodeStore.setImages(images);
                    }
                }

                for (SkuStock skuStock : stocks) {
                    Warehouse warehouse = findWarehouse(skuStock.getWarehouseId());
                    // Stock in a warehouse that is not among getWarehouses is dropped.
                    if (warehouse != null) {

                        // Without a second attribute, stock and barcode are keyed by the node's
                        // own color; otherwise they are keyed by the second attribute looked up by
                        // id, and skipped if that lookup returns null.
                        long secondAttributeId = sku.getSecondAttributeId();
                        if (secondAttributeId == -1) {  // 不存在二级属性
                            node.setStock(warehouse, node.color, skuStock.getInStock());
                            node.setBarcode(node.color, sku.getBarcode());
                        } else {
                            SkuAttribute secondAttribute = AppServiceManager.getSkuAttributeService().skuAttributeOfId(secondAttributeId);
                            if (secondAttribute != null) {
                                node.setStock(warehouse, secondAttribute, skuStock.getInStock());
                                node.setBarcode(secondAttribute, sku.getBarcode());
                            }
                        }

                    }
                }
            }
        }



        // Product images are replaced only when the detail has at least one; otherwise the base
        // state is kept.
        if (detail.getImages() != null && !detail.getImages().isEmpty()) {
            List<Uri> images = new ArrayList<>();
            for (String url : detail.getImages()) {
                images.add(Uri.parse(url));
            }
            setProductImages(images);
        }

    }

    @Override
    protected void initBarCodeData() {
        setBarCodes(detail.getBarCodes());
    }

    @Override
    protected void initColorBarState() {
        setColorBarStatus(detail.getColorBarStatus());
    }

    @Override
    protected void initSizeBarState() {
        setSizeBarStatus(detail.getSizeBarStatus());
    }

    @Override
    protected void initIsDisplayNotRequiredData() {
        super.initIsDisplayNotRequiredData();
        // With no dimensions both the color and size entries are removed, with one only the size
        // entry; ColorNumber and Specification are removed in every case.
        if (detail.getDimension().size() == 0) {
            displayStrategyType.remove(ProductAttributeCreateStrategyType.Size);
            displayStrategyType.remove(ProductAttributeCreateStrategyType.Color);
        } else if (detail.getDimension().size() <= 1) {
            displayStrategyType.remove(ProductAttributeCreateStrategyType.Size);
        }
        if (displayStrategyType.contains(ProductAttributeCreateStrategyType.ColorNumber)) {
            displayStrategyType.remove(ProductAttributeCreateStrategyType.ColorNumber);
        }
        if (displayStrategyType.contains(ProductAttributeCreateStrategyType.Specification)) {
            displayStrategyType.remove(ProductAttributeCreateStrategyType.Specification);
        }
    }

    @Override
    public void setItemRefAndCheckRepeat(final String itemRef, final ItemRefRepeatCheckListener listener) {
        // Both arguments must be non-null. The fields are set before the check starts, so a newer
        // call supersedes an older one still in flight.
        AssertUtils.assertArgumentNotNull(itemRef, "");
        AssertUtils.assertArgumentNotNull(listener, "");
        this.itemRef = itemRef;
        this.itemRefRepeatCheckListener = listener;
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                // Keeping the product's own loaded item ref is never a repeat and makes no service
                // call; any other value is checked on the io scheduler.
                if (itemRef.equals(detail.getItemRef())){
                    e.onNext(false);
                } else {
                    e.onNext(AppServiceManager.getProductService().checkItemRefRepeat(itemRef));
                }

                e.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean repeat) throws Exception {

                        // Results that arrive after a newer call has changed the item ref or
                        // listener are ignored, so a slow earlier check cannot overwrite the
                        // outcome of a later one.
                        if (!itemRef.equals(ProductEditSession.this.itemRef))
                            return;

                        if (listener != ProductEditSession.this.itemRefRepeatCheckListener)
                            return;

                        if (repeat) {
                            itemRefRepeatCheckListener.onRepeat();
                            ProductEditSession.this.itemRefRepeat = true;

                        } else {
                            itemRefRepeatCheckListener.onSuccess();
                            ProductEditSession.this.itemRefRepeat = false;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // An unconfirmed item ref blocks submit until a later check succeeds.
                        if (!itemRef.equals(ProductEditSession.this.itemRef))
                            return;

                        if (listener != ProductEditSession.this.itemRefRepeatCheckListener)
                            return;

                        ProductEditSession.this.itemRefRepeat = true;
                        itemRefRepeatCheckListener.onRepeat();
                    }
                });
    }

    /**
     * Linear search by id over the session's warehouses; returns null when none matches.
     */
    private Warehouse findWarehouse(long warehouseId) {
        for (Warehouse warehouse : getWarehouses()) {
            if (warehouse.getId() == warehouseId) return warehouse;
        }
        return null;
    }

    /**
     * Returns the first price in list order whose unit, shop, quantity range, color and price
     * level ids each match the arguments under Preconditions.equals, or null if none does.
     */
    private ProductPrice findProductPrice(Long unitId, Long shopId, Long quantityRangeId, Long colorId, Long priceLevelId) {
        for (ProductPrice price : detail.getProductPrices()) {
            if (Preconditions.equals(price.getUnitId(), unitId)
                    && Preconditions.equals(price.getShopId(), shopId)
                    && Preconditions.equals(price.getQuantityRangeId(), quantityRangeId)
                    && Preconditions.equals(price.getColorId(), colorId)
                    && Preconditions.equals(price.getPriceLevelId(), priceLevelId))
                return price;
        }
        return null;
    }

    private BigDecimal findProductPricePrice(Long unitId, Long shopId, Long quantityRangeId, Long colorId, Long priceLevelId) {
        ProductPrice productPrice = findProductPrice(unitId, shopId, quantityRangeId, colorId, priceLevelId);
        // Falls back to the detail's standard price when no price matches, so a level with no
        // stored price shows the standard price.
        return productPrice == null ? detail.getStandardPrice() : productPrice.getPrice();
    }

    private BigDecimal findProductPricePriceWhitOutDefault(Long unitId, Long shopId, Long quantityRangeId, Long colorId, Long priceLevelId) {
        ProductPrice productPrice = findProductPrice(unitId, shopId, quantityRangeId, colorId, priceLevelId);
        // Yields null both when nothing matches and when the match is flagged default, so default
        // prices are not carried into the store.
        return productPrice == null || productPrice.isDefault() ? null : productPrice.getPrice();
    }

    @Override
    public int beforeSubmitCheck() {
        // Checks run in this order and the first failure wins: an item ref of only spaces returns
        // 1 even if the standard price is also missing.
        if (getItemRef() == null || getItemRef().trim().equals("")) {
            return 1;   // 吊牌货号不能为空
        } else if (itemRefRepeat) {
            return 2;   // 吊牌货号重复
        } else if (tuple3StandardPrice._1 == null) {
            return 3;   // 标准售价不能为空
        } else if (detail.getDimension().size() >= 1 && getColors().isEmpty()) {
            return 6;   // 颜色不能为空
        } else if (detail.getDimension().size() >= 2 && getSizes().isEmpty()) {
            return 7;   // 尺码不能为空
        }
        return 0;
    }

    @Override
    protected Observable<BaseResponse<Product>> submitImpl() {
        // Passes the loaded detail together with the newly built one, so the update call receives
        // both versions.
        return AppServiceManager.getProductService().update(detail, createProductDetail());
    }
}
