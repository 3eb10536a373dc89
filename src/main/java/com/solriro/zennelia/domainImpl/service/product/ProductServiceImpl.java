package com.solriro.zennelia.domainImpl.service.product;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.RealmShare;
import com.solriro.zennelia.common.tuple.Tuple2;
import com.solriro.zennelia.common.utils.DateUtils;
import com.solriro.zennelia.common.utils.JsonUtils;
import com.solriro.zennelia.common.utils.L;
import com.solriro.zennelia.common.utils.Preconditions;
import com.solriro.zennelia.common.utils.StringUtils;
import com.solriro.zennelia.domain.BusinessException;
import com.solriro.zennelia.domain.DomainEventPublisher;
import com.solriro.zennelia.domain.DomainRegisterManager;
import com.solriro.zennelia.domain.model.part1.product.AttributeColor;
import com.solriro.zennelia.domain.model.part1.product.BarCode;
import com.solriro.zennelia.domain.model.part1.product.Product;
import com.solriro.zennelia.domain.model.part1.product.ProductDetail;
import com.solriro.zennelia.domain.model.part1.product.ProductDomainEvent;
import com.solriro.zennelia.domain.model.part1.product.ProductExtension;
import com.solriro.zennelia.domain.model.part1.product.ProductGroup;
import com.solriro.zennelia.domain.model.part1.product.ProductPrice;
import com.solriro.zennelia.domain.model.part1.product.UnitPacking;
import com.solriro.zennelia.domain.model.part1.product.Vat;
import com.solriro.zennelia.domain.model.part1.product.sku.Sku;
import com.solriro.zennelia.domain.model.part1.product.sku.SkuAttributeType;
import com.solriro.zennelia.domain.model.part1.warehouse.stock.SkuStock;
import com.solriro.zennelia.domain.model.part2.base.SearchKey;
import com.solriro.zennelia.domain.model.part2.sales.history.SaleHistoryItem;
import com.solriro.zennelia.domain.model.part2.sales.history.SaleHistoryResponse;
import com.solriro.zennelia.domain.model.part2.sales.history.SaleHistoryTotal;
import com.solriro.zennelia.domain.model.part2.sales.history.SaleRecordItem;
import com.solriro.zennelia.domain.model.part2.sales.history.SaleRecordResponse;
import com.solriro.zennelia.domain.model.part3.order.OrderType;
import com.solriro.zennelia.domain.model.part3.page.ChunkAnalysisData;
import com.solriro.zennelia.domain.model.part3.page.LayoutDetailResults;
import com.solriro.zennelia.domain.model.part3.page.LayoutPageQuery;
import com.solriro.zennelia.domain.model.part3.page.LayoutPageResults;
import com.solriro.zennelia.domain.model.part3.page.LineAnalysisData;
import com.solriro.zennelia.domain.model.part3.page.filter.FilterGroup;
import com.solriro.zennelia.domain.model.part3.page.style.ViewLayout;
import com.solriro.zennelia.domain.request.AttributeColorRequest;
import com.solriro.zennelia.domain.request.PriceHistoryRequest;
import com.solriro.zennelia.domain.request.VatCreateRequest;
import com.solriro.zennelia.domain.request.product.ImageSearchRequest;
import com.solriro.zennelia.domain.request.product.ProductOfIdParams;
import com.solriro.zennelia.domain.request.product.StockWarningRequest;
import com.solriro.zennelia.domain.request.product.history.ProductSaleSkuAttributeHistoryRequest;
import com.solriro.zennelia.domain.request.product.history.ProductSaleSkuHistoryRequest;
import com.solriro.zennelia.domain.response.BaseResponse;
import com.solriro.zennelia.domain.response.ProductCreateResponse;
import com.solriro.zennelia.domain.response.SearchPictureResponse;
import com.solriro.zennelia.domain.service.product.ProductService;
import com.solriro.zennelia.domain.service.shopcart.ModifyLevel;
import com.solriro.zennelia.domain.service.shopcart.ModifyTargetType;
import com.solriro.zennelia.domainImpl.db.BarcodeRealmObject;
import com.solriro.zennelia.domainImpl.db.ClientReturnSku;
import com.solriro.zennelia.domainImpl.db.ClothingSizeRealmObject;
import com.solriro.zennelia.domainImpl.db.ColorRealmObject;
import com.solriro.zennelia.domainImpl.db.ColorVatRealmObject;
import com.solriro.zennelia.domainImpl.db.ExtensionItemRealmObject;
import com.solriro.zennelia.domainImpl.db.IdRealmObject;
import com.solriro.zennelia.domainImpl.db.PricePriority;
import com.solriro.zennelia.domainImpl.db.ProductGroupRealmObject;
import com.solriro.zennelia.domainImpl.db.ProductPriceRealmObject;
import com.solriro.zennelia.domainImpl.db.ProductRealmObject;
import com.solriro.zennelia.domainImpl.db.QuantityRangeGroupRealmObject;
import com.solriro.zennelia.domainImpl.db.QuantityRangeRealmObject;
import com.solriro.zennelia.domainImpl.db.RealmCastHelper;
import com.solriro.zennelia.domainImpl.db.RealmDBManager;
import com.solriro.zennelia.domainImpl.db.SkuAttributeRealmObject;
import com.solriro.zennelia.domainImpl.db.SkuAttributeTypeRealmObject;
import com.solriro.zennelia.domainImpl.db.SkuRealmObject;
import com.solriro.zennelia.domainImpl.db.StockWarningRealmObject;
import com.solriro.zennelia.domainImpl.db.UnitPackingRealmObject;
import com.solriro.zennelia.domainImpl.db.VatRealmObject;
import com.solriro.zennelia.domainImpl.db.VolumeRealmObject;
import com.solriro.zennelia.domainImpl.http.ParamsBuilder;
import com.solriro.zennelia.domainImpl.http.RetrofitManager;
import com.solriro.zennelia.domainImpl.service.FilterHelper;
import com.solriro.zennelia.domainImpl.service.GlobalHelper;
import com.solriro.zennelia.domainImpl.service.RequestParamsBuilder;
import com.solriro.zennelia.domainImpl.service.RequestParamsHelper;
import com.solriro.zennelia.domainImpl.service.ResponseJsonParseHelper;
import com.solriro.zennelia.domainImpl.service.ViewLayoutHelper;
import com.solriro.zennelia.domainImpl.service.layout.View_FilterManager;
import com.solriro.zennelia.utils.BigDecimalUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;
import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Product service over the remote product API and the local Realm cache. Most writes go to the
 * server first and then reload the product with productDetailOfId, so the cache holds what the
 * server returned. Methods that return an Observable make their network calls with blockingFirst
 * inside subscribe, so they block whichever thread subscribes. The analysis methods that return
 * plain values call the network on the calling thread. Every Realm instance here is opened and
 * closed within one call, so only plain domain objects leave a method.
 */
public class ProductServiceImpl implements ProductService {

    public static final String NAME = "name";
    public static final String DOC_SN = "number";
    public static final String PURCHASE_QUANTITY = "purchase_quantity";
    public static final String PURCHASE_RETURN_QUANTITY = "purchase_return_quantity";
    public static final String SALE_QUANTITY = "sales_quantity";
    public static final String SALES_RETURN_QUANTITY = "sales_return_quantity";
    public static final String PROFIT = "profit";
    public static final String INVENTORY_COUNT = "inventory";
    public static final String STOCK_QUANTITY = "stock_quantity";
    public static final String IMAGE = "image";
    public static final String CREATED_AT = "created_at";
    public static final String UPDATED_AT = "updated_at";
    public static final String ID = "id";
    public static final String DATA_VIEW_GROUP = "data_view_group";
    public static final String DEFAULT = "default";
    public static final String Attr1Name = "attr1_name";
    public static final String PURCHASE_AMOUNT = "purchase_amount";
    public static final String SALE_AMOUNT = "sales_amount";
    public static final String INVENTORY_LOSSES = "inventory_losses";
    public static final String INVENTORY_SURPLUS = "inventory_surplus";
    public static final String SIZE_MODE = "size";
    public static final String COLOR_MODE = "color";
    public static final String COLOR_SIZE_MODE = "sku";
    /**
     * searchProduct stops after the item_ref search once it has at least this many hits.
     */
    private static final int SEARCH_MIN_NUM = 10;

    /**
     * Creates a product without ids. On success it reads the new id from data.id, reloads the
     * product into the cache, and emits the cached product with the reload's code and message.
     */
    @Override
    public Observable<BaseResponse<Product>> create(final ProductDetail productDetail) {
        return Observable.create(new ObservableOnSubscribe<BaseResponse<Product>>() {
            @Override
            public void subscribe(final ObservableEmitter<BaseResponse<Product>> emitter) throws Exception {
                RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                        JsonUtils.toJson(cast(productDetail, null, true)));
                BaseResponse<JsonObject> response = RetrofitManager.product()
                        .create(body).blockingFirst();
                if (response.isSuccess()) {
                    JsonObject object = response.getResult();
                    try {
                        final long productId = object.getAsJsonObject("data").get("id").getAsLong();
                        productDetailOfId(new ProductOfIdParams(productId)).subscribe(new Consumer<BaseResponse<ProductDetail>>() {
                            @Override
                            public void accept(BaseResponse<ProductDetail> productDetailBaseResponse) throws Exception {
                                emitter.onNext(BaseResponse.create(productOfId(productId), productDetailBaseResponse.getCode(), productDetailBaseResponse.getMessage()));
                                emitter.onComplete();
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                emitter.onError(throwable);
                            }
                        });
                    } catch (Exception e) {
                        // A reply without data.id is printed here and passed on as an error.
                        ThrowableExtension.printStackTrace(e);
                        emitter.onError(e);
                        return;
                    }
                }
                // Passes the server's code and message on with a null product, so a failed create
                // still completes the stream.
                emitter.onNext(BaseResponse.create(null, response.getCode(), response.getMessage()));
                emitter.onComplete();
            }
        });
    }

    /**
     * Sends newProduct as an update of oldProduct. Prices, SKUs and stocks that match old ones
     * take over the old ids so the server updates them in place. Old SKUs with no match are sent
     * flagged for deletion.
     */
    @Override
    public Observable<BaseResponse<Product>> update(final ProductDetail oldProduct, final ProductDetail newProduct) {
        return Observable.create(new ObservableOnSubscribe<BaseResponse<Product>>() {
            @Override
            public void subscribe(final ObservableEmitter<BaseResponse<Product>> emitter) throws Exception {
                // The server identifies the product by the old id, so the new object must carry it
                // before serialising.
                newProduct.setId(oldProduct.getId());
                //沿用旧价格的id
                if (newProduct.getProductPrices() != null) {
                    for (ProductPrice newPrice : newProduct.getProductPrices()) {
                        for (ProductPrice oldPrice : oldProduct.getProductPrices()) {
                            // Prices that equalsStrategy finds equal keep the old id and product
                            // id. Unmatched prices keep their own id, and cast leaves an id of -1
                            // out of the request.
                            if (newPrice.equalsStrategy(oldPrice)) {
                                newPrice.setId(oldPrice.getId());
                                newPrice.setProductId(oldPrice.getProductId());
                            }
                        }
                    }
                }
                //获取更新的id
                for (Tuple2<Sku, List<SkuStock>> newTuple : newProduct.getSkus()) {
                    Sku newSku = newTuple._1;
                    List<SkuStock> newStocks = newTuple._2;
                    for (Tuple2<Sku, List<SkuStock>> oldTupe : oldProduct.getSkus()) {
                        Sku oldSku = oldTupe._1;
                        List<SkuStock> oldStocks = oldTupe._2;
                        // A SKU is identified by its pair of attribute ids, with -1 meaning no
                        // attribute. The first old SKU with the same pair gives its id, and the
                        // break stops at it.
                        if (newSku.getFirstAttributeId() == oldSku.getFirstAttributeId() && newSku.getSecondAttributeId() == oldSku.getSecondAttributeId()) {
                            newSku.setId(oldSku.getId());
                            for (SkuStock newStock : newStocks) {
                                for (SkuStock oldStock : oldStocks) {
                                    // Within a matched SKU, a stock is identified by its warehouse
                                    // id.
                                    if (newStock.getWarehouseId() == oldStock.getWarehouseId()) {
                                        newStock.setId(oldStock.getId());
                                    }
                                }
                            }
                            break;
                        }
                    }
                }

                //新商品中不再存在的sku需要删除
                List<Tuple2<Sku, List<SkuStock>>> deleteSkuTuples = new ArrayList<Tuple2<Sku, List<SkuStock>>>();
                for (Tuple2<Sku, List<SkuStock>> oldTuple : oldProduct.getSkus()) {
                    Sku oldSku = oldTuple._1;
                    boolean delete = true;
                    for (Tuple2<Sku, List<SkuStock>> newTuple : newProduct.getSkus()) {
                        Sku newSku = newTuple._1;
                        if (newSku.getFirstAttributeId() == oldSku.getFirstAttributeId() && newSku.getSecondAttributeId() == oldSku.getSecondAttributeId()) {
                            delete = false;
                            break;
                        }
                    }
                    if (delete) {
                        deleteSkuTuples.add(oldTuple);
                    }
                }

                RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                        JsonUtils.toJson(cast(newProduct, deleteSkuTuples, false)));
                ProductCreateResponse res = RetrofitManager.product().update(newProduct.getId(), body).blockingFirst();
                if (res.isSuccess()) {
                    try {
                        ProductServiceImpl.this.productDetailOfId(new ProductOfIdParams(newProduct.getId())).subscribe(new Consumer<BaseResponse<ProductDetail>>() {
                            @Override
                            public void accept(BaseResponse<ProductDetail> productDetailBaseResponse) throws Exception {
                                DomainEventPublisher.instance().publish(
                                        new ProductDomainEvent(newProduct.getId(), ProductDomainEvent.ProductDomainEventType.Updated));
                                emitter.onNext(BaseResponse.create(productOfId(newProduct.getId()), productDetailBaseResponse.getCode(), productDetailBaseResponse.getMessage()));
                                emitter.onComplete();
                            }
                        });
                    } catch (Exception e) {
                        ThrowableExtension.printStackTrace(e);
                    }
                }
                // The cached product goes out with the server's code and message whether or not
                // the update succeeded.
                emitter.onNext(BaseResponse.create(productOfId(newProduct.getId()), res.getCode(), res.getMessage()));
                emitter.onComplete();
            }
        });
    }


    /**
     * Builds the JSON body for both create and update. On create it adds an empty "itemstates"
     * array and leaves out every id. On update it sends the product id, and price and SKU ids
     * other than -1. deleteSkuTuples is used only for updates; -1 stands for "no value"
     * throughout.
     */
    private JsonObject cast(ProductDetail productDetail, @Nullable List<Tuple2<Sku, List<SkuStock>>> deleteSkuTuples, boolean isCreate) {
        final long defaultId = -1L;
        JsonObject jsonObject = new JsonObject();
        if (isCreate) {
            JsonArray jayStateList = new JsonArray();
            jsonObject.add("itemstates", jayStateList);

        } else {
            jsonObject.addProperty(ID, productDetail.getId());
        }


        //商品信息
        jsonObject.addProperty("color_total", productDetail.getTotalColor());
        jsonObject.addProperty("barcode", productDetail.getBarcode());
        jsonObject.addProperty("item_ref", productDetail.getItemRef());
        jsonObject.addProperty(NAME, productDetail.getName());
        jsonObject.addProperty("desc", productDetail.getDesc());
        jsonObject.addProperty("purchase_price", productDetail.getPurchasePrice());
        jsonObject.addProperty("standard_price", productDetail.getStandardPrice());
        jsonObject.addProperty("return_warning_date", productDetail.getReturnWarningDate());
        jsonObject.addProperty("min_sales_price", productDetail.getMiniSalePrice());

        //数量折扣
        if (productDetail.getQuantityRangeGroup() != null) {

            // quantityrangegroup_id is sent only when a group is set.
            jsonObject.addProperty("quantityrangegroup_id", productDetail.getQuantityRangeGroup().getId());
        }


        //商品分组
        JsonArray groupArray = new JsonArray();
        for (ProductGroup productGroup : productDetail.getProductGroups()) {
            groupArray.add(productGroup.getId());
        }
        jsonObject.add("itemgroup_ids", groupArray);

        //计量单位
        JsonArray unitPackingArray = new JsonArray();
        for (UnitPacking unitPacking : productDetail.getUnitPackings()) {
            JsonObject unitObject = new JsonObject();
            unitObject.addProperty(ID, unitPacking.getId());
            unitObject.addProperty("number", unitPacking.getNumber());
            unitPackingArray.add(unitObject);
        }
        jsonObject.add("units", unitPackingArray);

        //维度
        JsonArray skuAttributeTypeArray = new JsonArray();
        for (SkuAttributeType skuAttributeType : productDetail.getDimension()) {
            skuAttributeTypeArray.add(skuAttributeType.getId());
        }
        jsonObject.add("dimension", skuAttributeTypeArray);

        //价格
        JsonArray productPriceArray = new JsonArray();
        for (ProductPrice productPrice : productDetail.getProductPrices()) {
            JsonObject productPriceObject = new JsonObject();
            if (!isCreate && productPrice.getId() != -1) {
                productPriceObject.addProperty(ID, productPrice.getId());
            }
            productPriceObject.addProperty("shop_id", productPrice.getShopId());
            productPriceObject.addProperty("pricelevel_id", productPrice.getPriceLevelId());
            productPriceObject.addProperty("unit_id", productPrice.getUnitId());
            productPriceObject.addProperty("quantityrange_id", productPrice.getQuantityRangeId());
            // A null or -1 color id leaves skuattributetype1_id out of this price entry.
            if (productPrice.getColorId() != null && productPrice.getColorId() != -1) {
                productPriceObject.addProperty("skuattributetype1_id", productPrice.getColorId());
            }
            productPriceObject.addProperty("price", productPrice.getPrice());
            productPriceArray.add(productPriceObject);
        }
        jsonObject.add("prices", productPriceArray);

        //图片
        JsonArray imagesArray = new JsonArray();
        // With no images an empty array is still sent under "itemimages".
        if (productDetail.getImages() != null && !productDetail.getImages().isEmpty()) {
            for (String url : productDetail.getImages()) {
                imagesArray.add(url);
            }
        }
        jsonObject.add("itemimages", imagesArray);

        //sku数据
        JsonArray skus = new JsonArray();
        for (Tuple2<Sku, List<SkuStock>> skuTuple : productDetail.getSkus()) {
            skus.add(createSkuJsonObject(skuTuple._1, skuTuple._2, isCreate, false));
        }
        ///删除的sku添加到列表底部
        if (deleteSkuTuples != null && !isCreate) {
            for (Tuple2<Sku, List<SkuStock>> deleteTuple : deleteSkuTuples) {
                skus.add(createSkuJsonObject(deleteTuple._1, deleteTuple._2, isCreate, true));
            }
        }
        jsonObject.add("skus", skus);

        //条形码
        JsonArray barcodes = new JsonArray();
        List<BarCode> list = productDetail.getBarCodes();
        if (list != null && !list.isEmpty()) {
            for (BarCode barCode : list) {
                JsonObject jsonObject1 = new JsonObject();
                Long attribute1Id = barCode.getSkuattributetype1_id();
                Long attribute2Id = barCode.getSkuattributetype2_id();
                // The boxed ids are compared with equals against -1L, which compares values; both
                // attribute ids of a barcode must be non-null. -1 is sent as JSON null.
                if (attribute1Id.equals(defaultId)) {
                    attribute1Id = null;
                }
                if (attribute2Id.equals(defaultId)) {
                    attribute2Id = null;
                }
                jsonObject1.addProperty("skuattributetype1_id", attribute1Id);
                jsonObject1.addProperty("skuattributetype2_id", attribute2Id);
                jsonObject1.addProperty("barcode", barCode.getBarcode());
                barcodes.add(jsonObject1);
            }
        }
        jsonObject.add("barcodes", barcodes);
        jsonObject.addProperty("attr1_barcode_status", productDetail.getColorBarStatus());
        jsonObject.addProperty("attr2_barcode_status", productDetail.getSizeBarStatus());

        //拓展字段
        JsonArray jsonArray = new JsonArray();
        for (ProductExtension productExtension : productDetail.getExtensions()) {
            JsonObject jsonObject1 = new JsonObject();
            jsonObject1.addProperty("extension_id", productExtension.getExtensionId());
            jsonObject1.addProperty("value", productExtension.getValue());
            jsonArray.add(jsonObject1);
        }
        jsonObject.add("extensions", jsonArray);

        return jsonObject;
    }

    /**
     * One SKU entry. The id is sent only on update and when it is not -1. Each attribute other
     * than -1 becomes an entry whose type id is looked up from the locally known sku attribute, so
     * that attribute must be cached. The "delete" flag is added only for SKUs being removed.
     */
    private JsonObject createSkuJsonObject(Sku tuple, List<SkuStock> stocks, boolean isCreate, boolean isDelete) {
        JsonObject jsonObject = new JsonObject();
        if (!isCreate && tuple.getId() != -1L) {
            jsonObject.addProperty(ID, tuple.getId());
        }
        jsonObject.addProperty("barcode", tuple.getBarcode());
        JsonArray attributes = new JsonArray();
        if (tuple.getFirstAttributeId() != -1L) {
            JsonObject attribute1 = new JsonObject();
            attribute1.addProperty("attributetype_id", DomainRegisterManager.getApi().getSkuAttributeService()
                    .skuAttributeOfId(tuple.getFirstAttributeId()).getTypeId());
            attribute1.addProperty("attribute_id", tuple.getFirstAttributeId());
            attributes.add(attribute1);
        }
        if (tuple.getSecondAttributeId() != -1L) {
            JsonObject attribute2 = new JsonObject();
            attribute2.addProperty("attributetype_id", DomainRegisterManager.getApi().getSkuAttributeService()
                    .skuAttributeOfId(tuple.getSecondAttributeId()).getTypeId());
            attribute2.addProperty("attribute_id", tuple.getSecondAttributeId());
            attributes.add(attribute2);
        }
        jsonObject.add("attributes", attributes);
        //图片
        JsonArray imagesArray = new JsonArray();
        if (tuple.getImages() != null && !tuple.getImages().isEmpty()) {
            for (String url : tuple.getImages()) {
                imagesArray.add(url);
            }
        }
        jsonObject.add("images", imagesArray);
        if (isDelete) {
            jsonObject.addProperty("delete", true);
        }
        return jsonObject;
    }

    /**
     * Fetches one product from the server and replaces its cached copy. This covers the product
     * row, quantity ranges, extensions, groups, specification, stock warning, units, barcodes,
     * attributes, colors, sizes and prices. It also writes either the picker SKUs with stocks, or
     * the return SKUs for one customer or supplier, and records history prices in the shopcarts.
     */
    @Override
    public Observable<BaseResponse<ProductDetail>> productDetailOfId(final ProductOfIdParams params) {
        return Observable.create(new ObservableOnSubscribe<BaseResponse<ProductDetail>>() {
            @Override
            public void subscribe(final ObservableEmitter<BaseResponse<ProductDetail>> emitter) throws Exception {
                Log.e("productDetailOfId", "开始网络访问时间" + System.currentTimeMillis());
                HashMap<String, String> params1 = new HashMap<>();
                params1.put("include", "itemgroups.parent,states,itemprices.pricelevel,itemprices.shop," +
                        "itemprices.unit,itemprices.quantityrange,skus.skustocks,skus.skuattributes,skus.images,units," +
                        "quantityrangegroup.quantityranges,skus.skuimages,specification");

                // A customer id of 1 is treated like no customer, and the supplier id is sent
                // instead if there is one. customer_id and supplier_id are never sent together.
                if (params.getCustomerId() != null && params.getCustomerId() != 1L) {
                    params1.put("customer_id", String.valueOf(params.getCustomerId()));
                } else if (params.getSupplierId() != null) {
                    params1.put("supplier_id", String.valueOf(params.getSupplierId()));
                }
                BaseResponse<JsonObject> baseResponse = null;
                // Return mode calls the return-detail endpoint. Its SKU entries carry sku_id,
                // warehouse_id, sale, price, unit and quantity, which the return branch below
                // reads as required fields.
                if (params.getReturnEnable()) {

                    baseResponse = RetrofitManager.product()
                            .getProductReturnDetail(params.getProductId(), params1).blockingFirst();
                } else {
                    baseResponse = RetrofitManager.product()
                            .getProductDetail(params.getProductId(), params1).blockingFirst();
                }


                JsonObject resultJsonObject = baseResponse.getResult();
                // A null result is thrown here. Observable.create passes the exception to onError,
                // so subscribers get an error rather than an empty response.
                if (resultJsonObject == null) {
                    throw new IllegalArgumentException("商品信息错误！");
                }
                final JsonObject productJsonObject = resultJsonObject.getAsJsonObject("data");
                Log.e("productDetailOfId", "结束网络访问时间" + System.currentTimeMillis());

                Realm realm = RealmDBManager.getInstance().getRealmInstance();
                // All cache writes for this reply run in one transaction. If a required field is
                // missing and a getAs call throws, executeTransaction cancels the transaction, so
                // no half-written product is left behind.
                try {
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {

                        //基本数据
                        final ProductRealmObject productRealmObject = new ProductRealmObject();
                        // These fields are read without checks, so the reply must contain them and
                        // they must not be JSON null. Optional fields further down fall back to a
                        // default: min_sales_price to 0, is_stock_warning to 0 and
                        // return_warning_date to "".
                        productRealmObject.setId(productJsonObject.get(ID).getAsLong());
                        productRealmObject.setItem_ref(productJsonObject.get("item_ref").getAsString());
                        productRealmObject.setName(productJsonObject.get(NAME).getAsString());
                        productRealmObject.setBarcode(productJsonObject.get("barcode").getAsString());
                        productRealmObject.setDesc(productJsonObject.get("desc").getAsString());
                        productRealmObject.setNot_sale(productJsonObject.get("not_sale").getAsInt());
                        productRealmObject.setDisable(productJsonObject.get("disable").getAsInt());
                        productRealmObject.setPurchase_price(productJsonObject.get("purchase_price").getAsDouble());
                        productRealmObject.setStandard_price(productJsonObject.get("standard_price").getAsDouble());
                        productRealmObject.setMiniSalesPrice(Preconditions.checkJsonElement(productJsonObject.get("min_sales_price")) ? productJsonObject.get("min_sales_price").getAsDouble() : 0);
                        productRealmObject.setColorBarStatus(productJsonObject.get("attr1_barcode_status").getAsInt());
                        productRealmObject.setSizeBarStatus(productJsonObject.get("attr2_barcode_status").getAsInt());
                        productRealmObject.setStockWarning(productJsonObject.has("is_stock_warning") ? productJsonObject.get("is_stock_warning").getAsInt() : 0);
                        productRealmObject.setReturnWarningDate(Preconditions.checkJsonElement(productJsonObject.get("return_warning_date")) ? productJsonObject.get("return_warning_date").getAsString() : "");
                        JsonElement color_total = Preconditions.getJsonElement(productJsonObject, "color_total");
                        if (color_total != null) {
                            productRealmObject.setTotalColor(color_total.getAsInt());
                        }


                        productRealmObject.setCreated_at(DateUtils.dateStringToLong(productJsonObject.get("created_at")));
                        productRealmObject.setUpdated_at(DateUtils.dateStringToLong(productJsonObject.get("updated_at")));
                        productRealmObject.setDeleted_at(DateUtils.dateStringToLong(productJsonObject.get("deleted_at")));

                        //商品图片
                        RealmList<String> itemImagesRealmList = new RealmList<String>();
                        // Image names are turned into full URLs. Elements that fail
                        // checkJsonElement are skipped. If the array is absent, no image list is
                        // set on the new object.
                        JsonArray itemImagesJsonArray = Preconditions.getJsonArray(productJsonObject, "itemimage_names");
                        if (itemImagesJsonArray != null) {
                            for (JsonElement imageJsonElement : itemImagesJsonArray) {
                                if (Preconditions.checkJsonElement(imageJsonElement)) {
                                    itemImagesRealmList.add(BaseImageHttpsUrl.getImageUrl(imageJsonElement.getAsString()));
                                }
                            }
                            productRealmObject.setItemImages(itemImagesRealmList);
                        }
                        List<ProductGroupRealmObject> savedProductGroupRealmObjectList = new ArrayList<ProductGroupRealmObject>();
                        //数量折扣
                        JsonElement quantityRangeJsonElement = Preconditions.getJsonElement(productJsonObject, "quantityrangegroup_id");
                        JsonObject quantityrangegroup = Preconditions.getJsonObject(productJsonObject, "quantityrangegroup");
                        // The quantity range group is stored only when the reply has both the
                        // group id and the nested group object. Its ranges come from the group's
                        // own "quantityranges" list.
                        if (quantityRangeJsonElement != null && quantityrangegroup != null) {
                            productRealmObject.setQuantityrangegroup_id(quantityRangeJsonElement.getAsLong());
                            JsonObject data1 = Preconditions.getJsonObject(quantityrangegroup, "data");
                            QuantityRangeGroupRealmObject quantityRangeGroupRealmObject = RealmCastHelper.jsonToQuantityRangeGroupRealmObjects(data1);
                            if (quantityRangeGroupRealmObject != null) {
                                RealmList<QuantityRangeRealmObject> realmQuantityRangeRealmObjects = new RealmList<QuantityRangeRealmObject>();
                                JsonArray dataJsonArray = Preconditions.getDataJsonArray(data1, "quantityranges");
                                if (dataJsonArray != null) {
                                    for (JsonElement qra : dataJsonArray) {
                                        realmQuantityRangeRealmObjects.add(RealmCastHelper.jsonToQuantityRangeRealmObject(qra.getAsJsonObject()));
                                    }
                                }
                                quantityRangeGroupRealmObject.setQuantityranges(realmQuantityRangeRealmObjects);
                                realm.copyToRealmOrUpdate(quantityRangeGroupRealmObject);
                            }
                        }

                        //商品拓展字段
                        JsonArray extensionJsonArray = Preconditions.getDataJsonArray(productJsonObject, "extensions");
                        if (extensionJsonArray != null && extensionJsonArray.isJsonArray()) {

                            RealmList<ExtensionItemRealmObject> extensionItemRealmObjectList = new RealmList<ExtensionItemRealmObject>();
                            // Every stored extension item is deleted first, for all products and
                            // not only this one. After a fetch the table holds only the extensions
                            // of the product fetched last. This happens only when the reply has an
                            // extensions array.
                            RealmResults<ExtensionItemRealmObject> allExtensionItemRealmObjects = realm.where(ExtensionItemRealmObject.class).findAll();
                            allExtensionItemRealmObjects.deleteAllFromRealm();
                            for (JsonElement item : extensionJsonArray) {
                                JsonObject itemObject = item.getAsJsonObject();
                                ExtensionItemRealmObject extensionItemRealmObject = new ExtensionItemRealmObject();

                                JsonElement itemId = productJsonObject.get("id");
                                extensionItemRealmObject.setItemId(itemId != null ? itemId.getAsLong() : null);

                                JsonElement id = JsonUtils.getCheckedJsonElement(itemObject, "id");
                                // The row id is built from the decimal digits of the product id
                                // followed by those of the extension id. For product 12 and
                                // extension 5 the string "12" + "5" is parsed to 125.
                                extensionItemRealmObject.setId(id != null && itemId != null ? Long.parseLong(itemId.getAsString().concat(id.getAsString())) : null);

                                extensionItemRealmObject.setExtensionId(id != null ? id.getAsLong() : null);

                                JsonElement value = JsonUtils.getCheckedJsonElement(itemObject, "value");
                                extensionItemRealmObject.setValue(value != null ? value.getAsString() : null);

                                JsonElement field = JsonUtils.getCheckedJsonElement(itemObject, "field");
                                extensionItemRealmObject.setKey(field != null ? field.getAsString() : null);

                                JsonElement name = JsonUtils.getCheckedJsonElement(itemObject, "name");
                                extensionItemRealmObject.setName(name != null ? name.getAsString() : null);

                                realm.insertOrUpdate(extensionItemRealmObject);
                                extensionItemRealmObjectList.add(extensionItemRealmObject);
                            }
                            productRealmObject.setExtensionItem(extensionItemRealmObjectList);
                        }

                        //商品维度
                        productRealmObject.setDimension(jsonArrayToLongRealmList(productJsonObject.get("dimension").getAsJsonArray()));
                        //商品分组
                        JsonArray itemsGroupJsonArray = Preconditions.getDataJsonArray(productJsonObject, "itemgroups");
                        if (itemsGroupJsonArray != null) {
                            RealmList<IdRealmObject> productGroupIds = new RealmList<IdRealmObject>();
                            // Group ids are stored as IdRealmObject rows, which
                            // buildProductGroupIdsQuery matches through "itemgroup_ids.id".
                            for (JsonElement item : itemsGroupJsonArray) {
                                ProductGroupRealmObject productGroupRealmObject = jsonToProductGroup(item.getAsJsonObject());
                                productGroupIds.add(new IdRealmObject(productGroupRealmObject.getId()));
                                savedProductGroupRealmObjectList.add(productGroupRealmObject);
                            }
                            productRealmObject.setItemgroup_ids(productGroupIds);
                        }
                        realm.insertOrUpdate(savedProductGroupRealmObjectList);

                        //规格Id
                        JsonElement specificationJsonElement = Preconditions.getJsonElement(productJsonObject, "specification_id");
                        if (specificationJsonElement != null) {
                            productRealmObject.setSpecification_id(specificationJsonElement.getAsLong());
                        }
                        JsonObject dataJsonObject = Preconditions.getDataJsonObject(productJsonObject, "specification");
                        if (dataJsonObject != null) {
                            realm.copyToRealmOrUpdate(RealmCastHelper.jsonToSpecificationRealmObject(dataJsonObject));
                        }
                        //库存预警
                        JsonArray stockWarningJsonArray = Preconditions.getDataJsonArray(productJsonObject, "stockwarnings");
                        if (stockWarningJsonArray != null) {
                            List<StockWarningRealmObject> stockWarningRealmObjects = RealmCastHelper.jsonToStockWarningRealmObjectList(stockWarningJsonArray);
                            // Only the first stock warning in the reply is kept on the product.
                            if (stockWarningRealmObjects.size() > 0)
                                productRealmObject.setStockWarningRealmObject(stockWarningRealmObjects.get(0));
                        }

                        //计量单位
                        RealmList<Long> unitPackingIds = new RealmList<Long>();
                        JsonArray unitJsonArray = Preconditions.getDataJsonArray(productJsonObject, "units");
                        if (unitJsonArray != null) {
                            for (JsonElement item : unitJsonArray) {
                                UnitPackingRealmObject unitPackingRealmObject = RealmCastHelper.jsonToUnitPackingRealmObject(item.getAsJsonObject());
                                unitPackingIds.add(unitPackingRealmObject.getId());
                                realm.copyToRealmOrUpdate(unitPackingRealmObject);
                            }
                        }
                        productRealmObject.setUnit_ids(unitPackingIds);
                        // Supplements are kept in process-wide state together with the id of the
                        // product they came from. Each fetched product that has supplements
                        // overwrites them.
                        if (productJsonObject.get("supplements") != null) {
                            JsonArray supplements = productJsonObject.get("supplements").getAsJsonArray();
                            List<Long> list = JsonUtils.getGson().fromJson(supplements, new TypeToken<List<Long>>() {
                            }.getType());
                            GlobalHelper.setSupplements(list);
                            GlobalHelper.setSupplementsProroductId(productRealmObject.getId());
                        }

                        productRealmObject.setBarcode(productJsonObject.get("barcode").getAsString());
                        //条形码
                        RealmList<BarcodeRealmObject> barcodeRealmObjects = new RealmList<BarcodeRealmObject>();
                        JsonArray barcodeJsonArray = Preconditions.getDataJsonArray(productJsonObject, "barcodes");
                        if (barcodeJsonArray != null) {
                            for (JsonElement item : barcodeJsonArray) {
                                BarcodeRealmObject barcodeRealmObject = RealmCastHelper.jsonToBarcodeRealmObject(item.getAsJsonObject());
                                barcodeRealmObjects.add(barcodeRealmObject);

                                realm.copyToRealmOrUpdate(barcodeRealmObject);
                            }
                        }
                        productRealmObject.setBarCodes(barcodeRealmObjects);

                        // The LinkedHashSet keeps the attributes in the order of the reply.
                        Set<SkuAttributeRealmObject> skuAttributeRealmObjectSet = new LinkedHashSet<SkuAttributeRealmObject>();
                        JsonArray skuattributesJsonArray = Preconditions.getDataJsonArray(productJsonObject, "skuattributes");
                        if (skuattributesJsonArray != null) {
                            for (JsonElement item : skuattributesJsonArray) {
                                skuAttributeRealmObjectSet.add(RealmCastHelper.jsonToSkuAttributeRealmObject(item.getAsJsonObject()));
                            }
                        }

                        List<SkuAttributeTypeRealmObject> skuAttributeTypeRealmObjects = null;
                        JsonArray skuattributetypesJsonArray = Preconditions.getDataJsonArray(productJsonObject, "skuattributetypes");
                        if (skuattributetypesJsonArray != null) {
                            skuAttributeTypeRealmObjects = RealmCastHelper.jsonToSkuAttributeTypeRealmObjects(skuattributetypesJsonArray);

                        }
                        realm.insertOrUpdate(skuAttributeRealmObjectSet);
                        if (skuAttributeTypeRealmObjects != null) {
                            realm.insertOrUpdate(skuAttributeTypeRealmObjects);
                        }

                        RealmList<ColorRealmObject> colorRealmObjects = new RealmList<ColorRealmObject>();
                        RealmList<ClothingSizeRealmObject> clothingSizeRealmObjects = new RealmList<ClothingSizeRealmObject>();


                        // Attribute type 1 becomes a color and type 2 a clothing size. Other types
                        // are kept only as SkuAttributeRealmObject. The (int) cast assumes the
                        // attribute ids fit in an int.
                        for (SkuAttributeRealmObject skuAttributeRealmObject : skuAttributeRealmObjectSet) {
                            if (skuAttributeRealmObject.getAttributeTypeId() == 1L) {
                                ColorRealmObject colorRealmObject = new ColorRealmObject();
                                colorRealmObject.setId((int) skuAttributeRealmObject.getId());
                                colorRealmObject.setSort(skuAttributeRealmObject.getSort());
                                colorRealmObject.setName(skuAttributeRealmObject.getName());
                                colorRealmObjects.add(colorRealmObject);
                            } else if (skuAttributeRealmObject.getAttributeTypeId() == 2L) {
                                ClothingSizeRealmObject clothingSizeRealmObject = new ClothingSizeRealmObject();
                                clothingSizeRealmObject.setId((int) skuAttributeRealmObject.getId());
                                clothingSizeRealmObject.setSort(skuAttributeRealmObject.getSort());
                                clothingSizeRealmObject.setName(skuAttributeRealmObject.getName());
                                clothingSizeRealmObjects.add(clothingSizeRealmObject);
                            }
                        }
                        realm.insertOrUpdate(colorRealmObjects);
                        realm.insertOrUpdate(clothingSizeRealmObjects);

                        // Only colors hang off the product; sizes are stored on their own and
                        // reached through the SKUs.
                        productRealmObject.setColors(colorRealmObjects);


                        List<ProductPriceRealmObject> productPriceRealmObjectList = new ArrayList<ProductPriceRealmObject>();
                        JsonArray itempricesJsonArray = Preconditions.getDataJsonArray(productJsonObject, "itemprices");
                        // Old prices of this product are deleted only when the reply carries
                        // itemprices. If the key is absent, the cached prices stay as they were.
                        if (itempricesJsonArray != null) {
                            //所有价格
                            //先删除，在添加
                            RealmResults<ProductPriceRealmObject> alls = realm.where(ProductPriceRealmObject.class).equalTo("item_id", productJsonObject.get("id").getAsLong()).findAll();
                            alls.deleteAllFromRealm();

                            for (JsonElement price : itempricesJsonArray) {
                                JsonObject jsonObject = price.getAsJsonObject();
                                ProductPriceRealmObject productPriceRealmObject = new ProductPriceRealmObject();
                                productPriceRealmObject = RealmCastHelper.jsonToProductPriceRealmObject(productPriceRealmObject, jsonObject);
                                productPriceRealmObjectList.add(productPriceRealmObject);
                            }
                        }
                        realm.insertOrUpdate(productPriceRealmObjectList);


                        realm.insertOrUpdate(productRealmObject);
                        Log.e("productDetailOfId", "数据解析更新插入开始时间" + System.currentTimeMillis());
                        final long productId = productJsonObject.get(ID).getAsLong();
                        // A null customer id means the supplier is the client, with type -2;
                        // otherwise the type is -1. A customer id of 1 counts as a customer here,
                        // although the request above sends no customer_id for it.
                        Long customerOrSupplierId = params.getCustomerId() == null ? params.getSupplierId() : params.getCustomerId();
                        int clientableType = params.getCustomerId() == null ? -2 : -1;

                        //选码器Sku数据集合
                        List<RealmModel> skuList = new ArrayList<RealmModel>();
                        //库存
                        List<RealmModel> skuStockList = new ArrayList<RealmModel>();

                        //退货Sku数据集合
                        List<RealmModel> clientReturnSkuList = new ArrayList<RealmModel>();
                        // In return mode only this product's return rows for the same client and
                        // client type are cleared. In normal mode every cached SKU of the product
                        // is cleared before the SKUs in the reply are written again.
                        if (params.getReturnEnable()) {
                            realm.where(ClientReturnSku.class).equalTo("productId", productId)
                                    .equalTo("clientableId", customerOrSupplierId)
                                    .equalTo("clientableType", clientableType).findAll().deleteAllFromRealm();
                        } else {
                            realm.where(SkuRealmObject.class).equalTo("productId", productId).findAll().deleteAllFromRealm();
                        }

                        Log.e("productDetailOfId", "删除原有数据" + System.currentTimeMillis());

                        JsonArray skuJsonArray = Preconditions.getDataJsonArray(productJsonObject, "skus");
                        if (skuJsonArray != null) {
                            for (JsonElement item : skuJsonArray) {
                                JsonObject itemObject = item.getAsJsonObject();
                                // 选码器数据
                                if (!params.getReturnEnable()) {
                                    SkuRealmObject skuRealmObject = new SkuRealmObject();
                                    skuRealmObject.setId(itemObject.get("id").getAsLong());
                                    skuRealmObject.setProductId(itemObject.get("item_id").getAsLong());
                                    skuRealmObject.setBarcode(itemObject.get("barcode").getAsString());
                                    skuRealmObject.setSku_code(itemObject.get("sku_code").getAsString());
                                    JsonElement sortJsonElement = Preconditions.getJsonElement(itemObject, "sort");
                                    if (sortJsonElement != null) {
                                        skuRealmObject.setSort(sortJsonElement.getAsInt()); // 顺序
                                    }
                                    JsonElement skuattribute_ids = Preconditions.getJsonElement(itemObject, "skuattribute_ids");
                                    if (skuattribute_ids != null) {
                                        skuRealmObject.setAttributeIds(JsonUtils.fromJson(skuattribute_ids.toString(),
                                                new TypeToken<RealmList<Long>>() {
                                                }.getType()));
                                    }

                                    RealmList<String> stringSkuImageRealmList = null;
                                    JsonArray skuImageJsonArray = Preconditions.getDataJsonArray(itemObject, "skuimages");
                                    if (skuImageJsonArray != null) {
                                        for (JsonElement jsonElement : skuImageJsonArray) {
                                            String url = jsonElement.getAsJsonObject().get("url").getAsString();
                                            // The list is created only when the first image
                                            // arrives. An empty skuimages array therefore stores
                                            // null rather than an empty list.
                                            if (stringSkuImageRealmList == null) {
                                                stringSkuImageRealmList = new RealmList<String>();
                                            }
                                            stringSkuImageRealmList.add(url);
                                        }
                                        skuRealmObject.setImages(stringSkuImageRealmList);
                                    }


                                    skuRealmObject.setCreated_at(DateUtils.dateStringToLong(itemObject.get("created_at")));
                                    skuRealmObject.setUpdated_at(DateUtils.dateStringToLong(itemObject.get("updated_at")));
                                    skuRealmObject.setDeleted_at(DateUtils.dateStringToLong(itemObject.get("deleted_at")));

                                    JsonArray skuStocksJsonArray = Preconditions.getDataJsonArray(itemObject, "skustocks");
                                    if (skuStocksJsonArray != null) {
                                        for (JsonElement stockJsonObject : skuStocksJsonArray) {
                                            skuStockList.add(RealmCastHelper
                                                    .jsonToSkuStockRealmObject(stockJsonObject.getAsJsonObject()));
                                        }
                                    }
                                    // This lookup needs the colors and sizes written at 670–671
                                    // and the sku attributes written at 646 in this same
                                    // transaction. Those inserts must stay ahead of this loop, or
                                    // setColor and setSize get null.
                                    List<Long> attributeIds = skuRealmObject.getAttributeIds();
                                    if (attributeIds != null && !attributeIds.isEmpty()) {

                                        Long[] longArray = new Long[attributeIds.size()];
                                        attributeIds.toArray(longArray);
                                        List<SkuAttributeRealmObject> skuAttributeRealmObjectList = realm
                                                .where(SkuAttributeRealmObject.class).in("id", longArray).findAll();
                                        if (skuAttributeRealmObjectList != null && !skuAttributeRealmObjectList.isEmpty()) {
                                            for (SkuAttributeRealmObject skuAttributeRealmObject : skuAttributeRealmObjectList) {

                                                if (skuAttributeRealmObject.getAttributeTypeId() == 1L) {
                                                    skuRealmObject.setColor(realm.where(ColorRealmObject.class)
                                                            .equalTo("id", skuAttributeRealmObject.getId()).findFirst());
                                                } else if (skuAttributeRealmObject.getAttributeTypeId() == 2L) {
                                                    skuRealmObject.setSize(realm.where(ClothingSizeRealmObject.class)
                                                            .equalTo("id", skuAttributeRealmObject.getId()).findFirst());
                                                }
                                            }
                                        }

                                    }

                                    skuList.add(skuRealmObject);

                                } else {
                                    ClientReturnSku clientReturnSkuRealmObject = new ClientReturnSku();

                                    clientReturnSkuRealmObject.setProductId(productId);
                                    // A random id gives every fetch new return rows. Rows from
                                    // earlier fetches are removed by the delete at 708.
                                    clientReturnSkuRealmObject.setId(UUID.randomUUID().toString());
                                    clientReturnSkuRealmObject.setSkuId(itemObject.get("sku_id").getAsLong());
                                    clientReturnSkuRealmObject.setOrderSkuId(itemObject.get("id").getAsLong());
                                    clientReturnSkuRealmObject.setClientableId(customerOrSupplierId);
                                    clientReturnSkuRealmObject.setClientableType(clientableType);
                                    clientReturnSkuRealmObject.setWarehouseId(itemObject.get("warehouse_id").getAsLong());

                                    clientReturnSkuRealmObject.setSale(itemObject.get("sale").getAsDouble());//售出数量
                                    clientReturnSkuRealmObject.setPrice(itemObject.get("price").getAsDouble());
                                    clientReturnSkuRealmObject.setUnitId(itemObject.get("unit_id").getAsLong());
                                    clientReturnSkuRealmObject.setUnitNumber(itemObject.get("unit_number").getAsDouble());
                                    JsonElement sale_way = Preconditions.getJsonElement(itemObject, "sale_way");
                                    if (sale_way != null)
                                        clientReturnSkuRealmObject.setSaleWay(sale_way.getAsInt());
                                    JsonElement empty_deviation_value = Preconditions.getJsonElement(itemObject, "empty_deviation_value");
                                    if (empty_deviation_value != null)
                                        clientReturnSkuRealmObject.setEvResult(empty_deviation_value.getAsDouble());
                                    clientReturnSkuRealmObject.setStoreQuantity(itemObject.get("quantity").getAsDouble());
                                    //最大退货数量 = empty_deviation + quantity
                                    clientReturnSkuRealmObject.setSaleQuantity(clientReturnSkuRealmObject.getStoreQuantity() + (clientReturnSkuRealmObject.getEvResult() == null ? 0 : clientReturnSkuRealmObject.getEvResult()));

                                    //set attributes
                                    JsonArray attributesJsonArray = Preconditions.getDataJsonArray(itemObject, "skuattributes");
                                    if (attributesJsonArray != null) {
                                        for (JsonElement item1 : attributesJsonArray) {
                                            long skuattributetype_id = item1.getAsJsonObject().get("skuattributetype_id").getAsLong();
                                            long id1 = item1.getAsJsonObject().get("id").getAsLong();
                                            // In return rows, type 1 is looked up as a color, type
                                            // 2 as a VatRealmObject and type 3 as a volume. Each
                                            // lookup yields null unless that row is already
                                            // cached.
                                            if (skuattributetype_id == 1) {
                                                //color
                                                clientReturnSkuRealmObject.setColor(realm.where(ColorRealmObject.class).equalTo("id", id1).findFirst());
                                            } else if (skuattributetype_id == 2) {
                                                //size
                                                clientReturnSkuRealmObject.setVat(realm.where(VatRealmObject.class).equalTo("id", id1).findFirst());
                                            } else if (skuattributetype_id == 3) {
                                                //volume
                                                clientReturnSkuRealmObject.setVolume(realm.where(VolumeRealmObject.class).equalTo("id", id1).findFirst());
                                            }

                                        }
                                    }

                                    clientReturnSkuList.add(clientReturnSkuRealmObject);
                                }
                            }
                        }
                        // In return mode skuList and skuStockList stay empty, so these writes do
                        // nothing there.
                        realm.insertOrUpdate(skuList);
                        realm.insertOrUpdate(skuStockList);
                        if (params.getReturnEnable()) {
                            realm.insertOrUpdate(clientReturnSkuList);
                        }
                        Log.e("productDetailOfId", "解析更新sku用时" + System.currentTimeMillis());

                        // 获取销售历史价和采购历史
                        updateSaleHistoryPriceInternal(resultJsonObject, params.getProductId(), new RealmShare(realm, false));
                        //将采购历史存到本地
                        updatePurchaseHistoryPriceInternal(resultJsonObject, params.getProductId(), new RealmShare(realm, false));
                        Log.e("productDetailOfId", "解析历史价格用时" + System.currentTimeMillis());
                    }


                });
                } finally {
                    realm.close();
                }
                Log.e("productDetailOfId", "数据解析更新插入结束时间" + System.currentTimeMillis());
                // The local ProductDetail is built only when the caller asked for it; otherwise
                // the payload is null and only the server code and message are passed on.
                emitter.onNext(BaseResponse.create(params.getProductDetailEnable() ? productDetailOfIdByLocal(params.getProductId()) : null, baseResponse.getCode(), baseResponse.getMessage()));
                emitter.onComplete();

            }
        });
    }


    /**
     * The body carries only the status and the product-level and SKU-level stock quantities.
     */
    @Override
    public Observable<BaseResponse<Object>> saveStockStrategy(final long productId, final StockWarningRequest stockWarningRequest) {
        return Observable.create(new ObservableOnSubscribe<BaseResponse<Object>>() {
            @Override
            public void subscribe(ObservableEmitter<BaseResponse<Object>> emitter) throws Exception {
                Map<String, Object> map = new HashMap<>();
                map.put("status", stockWarningRequest.getStatus());
                map.put("item_stock_quantity", stockWarningRequest.getItem_stock_quantity());
                map.put("sku_stock_quantity", stockWarningRequest.getSku_stock_quantity());
                RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                        JsonUtils.toJson(map));
                emitter.onNext(RetrofitManager.product()
                        .saveStockStrategy(productId, body).blockingFirst());
                emitter.onComplete();
            }
        });
    }

    @Override
    public Observable<BaseResponse<Object>> saveAllStockStrategy(final Map<String, Object> map) {
        return Observable.create(new ObservableOnSubscribe<BaseResponse<Object>>() {
            @Override
            public void subscribe(ObservableEmitter<BaseResponse<Object>> emitter) throws Exception {

                RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                        JsonUtils.toJson(map));
                emitter.onNext(RetrofitManager.product()
                        .saveAllStockStrategy(body).blockingFirst());
                emitter.onComplete();
            }
        });
    }


    /**
     * 获取历史价格
     */
    @Override
    public Observable<BaseResponse> priceHistory(final PriceHistoryRequest priceHistoryRequest) {
        // On success the returned sale and purchase history prices are written to the shopcarts,
        // each service handling its own Realm. The response is passed on unchanged either way.
        return Observable.create(new ObservableOnSubscribe<BaseResponse>() {
            @Override
            public void subscribe(ObservableEmitter<BaseResponse> emitter) {
                RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                        JsonUtils.toJson(priceHistoryRequest));
                BaseResponse<JsonObject> baseResponse = RetrofitManager.product().historyPrice(body)
                        .blockingFirst();
                if (baseResponse.isSuccess()) {
                    JsonObject jsonObject = baseResponse.getResult();
                    //更新本地销售和采购价格
                    updateSaleHistoryPriceInternal(jsonObject, priceHistoryRequest.getProductId(), null);
                    updatePurchaseHistoryPriceInternal(jsonObject, priceHistoryRequest.getProductId(), null);
                }
                emitter.onNext(baseResponse);
                emitter.onComplete();
            }
        });
    }

    /**
     * 获取和更新商品的销售历史价格
     * 保存为修改价格
     */
    private void updateSaleHistoryPriceInternal(JsonObject jsonObject, Long productId, RealmShare realmShare) {
        // Turns each sale-history entry into shopcart modify records on the sale cart: a price
        // record and a sale record. Calling this creates the sale cart if there is none. With
        // realmShare null the shopcart service works without a shared transaction.
        JsonArray historyJsonArray = Preconditions.getTargetJsonArray(jsonObject, "data", "history_sale_price");
        if (historyJsonArray != null) {
            String cartId = AppServiceManager.getSaleClothingShopcartService().getOrCreateShopcart();
            HashMap<String, String> modifyParams = new HashMap<String, String>();
            // The same map is reused for every entry and for both records of an entry. Every key
            // is written again before each call, so nothing leaks from the previous entry.
            for (JsonElement item : historyJsonArray) {
                JsonObject item1 = item.getAsJsonObject();
                modifyParams.put("shopcartModifyItemId", String.valueOf(productId));
                modifyParams.put("shopcartModifyCartId", cartId);
                // "attr1" maps to color level and "attr2" to SKU level; any other type is product
                // level.
                String modifyLevelString = item1.get("type").getAsString();
                ModifyLevel modifyLevel = ModifyLevel.ModifyLevelProduct;
                if (TextUtils.equals(modifyLevelString, "attr1")) {
                    modifyLevel = ModifyLevel.ModifyLevelColor;
                } else if (TextUtils.equals(modifyLevelString, "attr2")) {
                    modifyLevel = ModifyLevel.ModifyLevelSku;
                }
                int atterId = item1.get("id").getAsInt();
                // A missing or JSON-null price_model_id is sent as 0.
                int price_model_id = 0;
                if (item1.get("price_model_id") != null && !item1.get("price_model_id").isJsonNull()) {
                    price_model_id = item1.get("price_model_id").getAsInt();
                }


                // Product-level records carry attribute id 0, whatever "id" the entry held.
                if (modifyLevel.getLevel() <= 0) {
                    atterId = 0;
                }

                modifyParams.put("shopcartModifyAttributeId", String.valueOf(atterId));
                modifyParams.put("shopcartModifyValue", item1.get("price").getAsString());
                modifyParams.put("shopcartModifyPricePriority", String.valueOf(PricePriority.History.getCode()));//第几等级
                modifyParams.put("shopcartModifyPriceModel", item1.get("price_model").getAsString());
                modifyParams.put("shopcartModifyPriceModelId", String.valueOf(price_model_id));
                AppServiceManager.getSaleClothingShopcartService().addOrUpdateModifyRecord(
                        modifyParams,
                        ModifyTargetType.ModifyTypePrice,
                        modifyLevel, realmShare);
                String saleString = item1.get("sale").getAsString();
                // The stored sale value is the parsed sale plus one: a sale of 0.15 is stored as
                // 1.15.
                BigDecimal salePercent = BigDecimalUtil.stringToBigDecimalByScale(saleString, BigDecimal.ONE, 2);
                BigDecimal saleBgd = salePercent.add(BigDecimal.ONE);
                modifyParams.put("shopcartModifyValue", saleBgd.toPlainString());
                AppServiceManager.getSaleClothingShopcartService().addOrUpdateModifyRecord(
                        modifyParams,
                        ModifyTargetType.ModifyTypeSale,
                        modifyLevel, realmShare);

            }
        }
    }

    /**
     * 获取和更新商品的采购历史价格
     * 保存为修改价格
     */
    private void updatePurchaseHistoryPriceInternal(JsonObject jsonObject, Long productId, RealmShare realmShare) {
        // Like the sale version but for the purchase cart, and it writes only a price record. Here
        // the attribute id for color and SKU level is taken from price_model_id, not from "id".
        // price_model_id is read without a null check at 999, so each entry must carry it.
        JsonArray historyJsonArray = Preconditions.getTargetJsonArray(jsonObject, "data", "history_purchase_price");
        if (historyJsonArray != null) {
            String cartId = AppServiceManager.getPurchaseClothingShopcartService().getOrCreateShopcart();
            HashMap<String, String> modifyParams = new HashMap<String, String>();
            for (JsonElement item : historyJsonArray) {
                JsonObject item1 = item.getAsJsonObject();
                modifyParams.put("shopcartModifyItemId", String.valueOf(productId));
                modifyParams.put("shopcartModifyCartId", cartId);
                String modifyLevelString = item1.get("type").getAsString();
                ModifyLevel modifyLevel = ModifyLevel.ModifyLevelProduct;
                if (TextUtils.equals(modifyLevelString, "attr1")) {
                    modifyLevel = ModifyLevel.ModifyLevelColor;
                } else if (TextUtils.equals(modifyLevelString, "attr2")) {
                    modifyLevel = ModifyLevel.ModifyLevelSku;
                }
                int attributeId = modifyLevel.getLevel() > 0 ? item1.get("price_model_id").getAsInt() : 0;
                modifyParams.put("shopcartModifyAttributeId", String.valueOf(attributeId));
                modifyParams.put("shopcartModifyValue", item1.get("price").getAsString());
                modifyParams.put("shopcartModifyPricePriority", String.valueOf(PricePriority.History.getCode()));//第几等级
                modifyParams.put("shopcartModifyPriceModel", item1.get("price_model").getAsString());
                modifyParams.put("shopcartModifyPriceModelId", item1.get("price_model_id").getAsString());
                AppServiceManager.getPurchaseClothingShopcartService().addOrUpdateModifyRecord(
                        modifyParams,
                        ModifyTargetType.ModifyTypePrice,
                        modifyLevel, realmShare);
            }
        }
    }

    /**
     * Reloads the product on the io scheduler and publishes Updated only after the cache has been
     * rewritten.
     */
    @Override
    public void notifyUpdateProduct(final long productId) {
        productDetailOfId(new ProductOfIdParams(productId)).subscribeOn(Schedulers.io()).subscribe(new Consumer<BaseResponse<ProductDetail>>() {
            @Override
            public void accept(BaseResponse<ProductDetail> productDetailBaseResponse) throws Exception {
                DomainEventPublisher.instance().publish(
                        new ProductDomainEvent(productId, ProductDomainEvent.ProductDomainEventType.Updated));
            }
        });
    }

    /**
     * Builds a ProductDetail only from the local cache, so the product must already be cached.
     * Disable 1 means disabled, not_sale 0 means on sale, and a stock-warning value of 1 means
     * warnings are on. Quantity ranges are filled only when the product has a range group.
     */
    @Override
    public ProductDetail productDetailOfIdByLocal(long productId) {
        ProductDetail productDetail = new ProductDetail();
        Product product = this.productOfId(productId);

        productDetail.setId(product.getId());
        productDetail.setItemRef(product.getItemRef());
        productDetail.setName(product.getName());
        productDetail.setDesc(product.getDesc());
        productDetail.setPurchasePrice(product.getPurchasePrice());
        productDetail.setStandardPrice(product.getStandardPrice());
        productDetail.setMiniSalePrice(product.getMiniSalePrice());
        productDetail.setSpecificationId(product.getSpecificationId());
        productDetail.setSpecification(DomainRegisterManager.getApi().getSpecificationService().specificationOfId(product.getSpecificationId()));
        productDetail.setBarcode(product.getBarcode());
        productDetail.setBarCodes(product.getBarCodes());
        productDetail.setImages(product.getImages());
        productDetail.setDisable(product.getDisable() == 1);
        productDetail.setOnSale(product.getNotSale() == 0);

        productDetail.setStockWarning(product.getStockWarning() == 1);
        productDetail.setCameraStatus(product.getCameraStatus());
        productDetail.setColorBarStatus(product.getColorBarStatus());
        productDetail.setSizeBarStatus(product.getSizeBarStatus());


        productDetail.setTotalColor(product.getTotalColor());
        productDetail.setStockWarningBean(product.getStockWarningBean());

        productDetail.setExtensions(product.getProductExtension());
        productDetail.setReturnWarningDate(product.getReturnWarninigDate());


        List<SkuAttributeType> skuAttributeTypes = new ArrayList<SkuAttributeType>();
        for (Long id : product.getDimension()) {
            SkuAttributeType skuAttributeType = DomainRegisterManager.getApi().getSkuAttributeTypeService().skuAttributeTypeOfId(id);
            skuAttributeTypes.add(skuAttributeType);
        }
        productDetail.setDimension(skuAttributeTypes);


        List<UnitPacking> unitPackings = new ArrayList<UnitPacking>();
        for (Long id : product.getUnitPackingIds()) {
            unitPackings.add(DomainRegisterManager.getApi().getUnitPackingService().unitPackingOfId(id));
        }
        productDetail.setUnitPackings(unitPackings);

        List<ProductGroup> productGroups = new ArrayList<ProductGroup>();
        for (Long id : this.getProductGroupIdsByProductId(productId)) {

            productGroups.add(DomainRegisterManager.getApi().getProductGroupService().productGroupOfId(id));
        }
        productDetail.setProductGroups(productGroups);


        productDetail.setProductPrices(DomainRegisterManager.getApi().getProductPriceService().productPricesOfProductId(productId));


        List<Sku> skus = DomainRegisterManager.getApi().getSkuService().skusOfProductId(productId);
        List<Tuple2<Sku, List<SkuStock>>> skuTupleList = new ArrayList<Tuple2<Sku, List<SkuStock>>>();
        List<String> skuCodeList = new ArrayList<String>();
        for (Sku sku : skus) {
            skuTupleList.add(Tuple2.<Sku, List<SkuStock>>create(sku, DomainRegisterManager.getApi().getSkuStockService().getSkuStock(sku.getId())));
            skuCodeList.add(sku.getSkuCode());
        }
        productDetail.setSkus(skuTupleList);
        productDetail.setSkuCodeList(skuCodeList);

        if (product.getQuantityRangeGroupId() != null) {
            productDetail.setQuantityRangeGroup(DomainRegisterManager.getApi().getQuantityRangeGroupService().quantityRangeGroupOfId(product.getQuantityRangeGroupId()));
            productDetail.setQuantityRanges(DomainRegisterManager.getApi().getQuantityRangeService().quantityRangesOfGroupId(product.getQuantityRangeGroupId()));//数量折扣
        }

        return productDetail;

    }

    /**
     * A true argument sends disable = 1; the value is a JSON-encoded integer.
     */
    @Override
    public Observable<BaseResponse> disableProduct(boolean enable, long productId) {
        ParamsBuilder params = new ParamsBuilder();
        params.put("disable", JsonUtils.toJson(new Integer(enable ? 1 : 0)));
        return RetrofitManager.product().disableProduct(productId, params.build());
    }

    @Override
    public Observable<BaseResponse> enableSaleProduct(boolean onSale, long productId) {
        ParamsBuilder params = new ParamsBuilder();
        // 0代表可销售，1代表不可销售
        params.put("not_sale", JsonUtils.toJson(new Integer(!onSale ? 1 : 0)));
        return RetrofitManager.product().saleOrNotProduct(productId, params.build());
    }

    /**
     * The filter always returns true, so every response is passed on. The cached product row is
     * removed only when the server reports success. The finally block closes the Realm even if the
     * transaction throws.
     */
    @Override
    public Observable<BaseResponse> deleteProduct(final long productId) {

        return RetrofitManager.product().deleteProduct(productId).
                filter(new Predicate<BaseResponse>() {
                    @Override
                    public boolean test(BaseResponse baseResponse) throws Exception {
                        if (baseResponse != null && baseResponse.isSuccess()) {
                            Realm realm = RealmDBManager.getInstance().getRealmInstance();
                            try {
                                realm.executeTransaction(new Realm.Transaction() {
                                    @Override
                                    public void execute(Realm realm) {
                                        realm.where(ProductRealmObject.class).equalTo("id", productId).findAll().deleteAllFromRealm();
                                    }
                                });
                            } finally {
                                realm.close();
                            }
                        }
                        return true;
                    }
                });
    }

    private static ProductGroupRealmObject jsonToProductGroup(JsonObject jsonObject) {
        return RealmCastHelper.jsonToProductGroupRealmObject(new ProductGroupRealmObject(), jsonObject);
    }

    /**
     * Every element must be a number; Gson throws on anything else.
     */
    private static RealmList<Long> jsonArrayToLongRealmList(JsonArray jsonArray) {
        List<Long> list = JsonUtils.getGson().fromJson(jsonArray, new TypeToken<List<Long>>() {
        }.getType());
        RealmList<Long> realmList = new RealmList<Long>();
        for (Long l : list) {
            realmList.add(l);
        }
        return realmList;
    }

    /**
     * The results are copied to plain Product objects before close, because managed Realm objects
     * can't be read once their instance is closed.
     */
    @Override
    public List<Product> allProducts() {
        Realm realm = RealmDBManager.getInstance().getRealmInstance();

        List<ProductRealmObject> productRealmObjectList = realm.where(ProductRealmObject.class).findAll();
        List<ProductRealmObject> list = new ArrayList<ProductRealmObject>(productRealmObjectList);

        List<Product> productList = new ArrayList<Product>(list.size());

        for (ProductRealmObject item : list) {
            Product product = RealmCastHelper.productBasicCast(item);
            productList.add(product);
        }

        realm.close();

        return productList;
    }

    /**
     * Colors come back as a JSON array of id, name and sort. They are appended to the cached
     * product only when the list is non-empty and the product is cached. The server's code and
     * message are passed on either way.
     */
    @Override
    public Observable<BaseResponse<List<AttributeColor>>> addProductColor(final AttributeColorRequest request) {
        return Observable.create(new ObservableOnSubscribe<BaseResponse<List<AttributeColor>>>() {
            @Override
            public void subscribe(final ObservableEmitter<BaseResponse<List<AttributeColor>>> emitter) throws Exception {
                RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                        JsonUtils.toJson(request));

                BaseResponse<JsonArray> baseResponse = RetrofitManager.product().addProductColor(body).blockingFirst();
                final List<AttributeColor> attributeColors = new ArrayList<AttributeColor>();
                if (baseResponse.isSuccess()) {
                    JsonArray jsonObject = baseResponse.getResult();

                    for (JsonElement jsonElement : jsonObject) {
                        attributeColors.add(new AttributeColor(
                                jsonElement.getAsJsonObject().get(ID).getAsInt(),
                                jsonElement.getAsJsonObject().get(NAME).getAsString(),
                                jsonElement.getAsJsonObject().get("sort").getAsInt()));
                    }
                }
                if (!attributeColors.isEmpty()) {
                    Realm realm = RealmDBManager.getInstance().getRealmInstance();
                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            ProductRealmObject productRealmObject = realm.where(ProductRealmObject.class).equalTo(ID, request.getItem_id()).findFirst();
                            if (productRealmObject != null) {
                                for (AttributeColor attributeColor : attributeColors) {
                                    ColorRealmObject colorRealmObject = new ColorRealmObject();
                                    colorRealmObject.setId(attributeColor.getId());
                                    colorRealmObject.setName(attributeColor.getName());
                                    colorRealmObject.setSort(attributeColor.getSort());
                                    productRealmObject.getColors().add(colorRealmObject);
                                }
                                realm.insertOrUpdate(productRealmObject);
                            }
                        }
                    });
                    realm.close();
                }
                emitter.onNext(BaseResponse.create(attributeColors, baseResponse.getCode(), baseResponse.getMessage()));
                emitter.onComplete();
            }
        });
    }

    /**
     * The result must already be a Vat. A color-vat record is created for this product and color
     * if there is none, with a random id, and the new vat is appended to it. The vat is also
     * stored as a type-2 sku attribute so size lookups by attribute find it.
     */
    @Override
    public Observable<BaseResponse<Vat>> addProductVat(final VatCreateRequest request) {
        return Observable.create(new ObservableOnSubscribe<BaseResponse<Vat>>() {
            @Override
            public void subscribe(ObservableEmitter<BaseResponse<Vat>> emitter) throws Exception {
                RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                        JsonUtils.toJson(request));
                final BaseResponse baseResponse = RetrofitManager.product().addProductVat(body).blockingFirst();
                if (baseResponse.isSuccess()) {
                    Realm realm = RealmDBManager.getInstance().getRealmInstance();
                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            Vat vat = (Vat) baseResponse.getResult();
                            ColorVatRealmObject colorVatRealmObject = realm
                                    .where(ColorVatRealmObject.class).equalTo("productId", request.getItem_id())
                                    .equalTo("colorId", request.getColor_id())
                                    .findFirst();
                            if (colorVatRealmObject == null) {
                                colorVatRealmObject = new ColorVatRealmObject();
                                colorVatRealmObject.setProductId(request.getItem_id());
                                colorVatRealmObject.setColorId(request.getColor_id().intValue());
                                colorVatRealmObject.setId(UUID.randomUUID().toString());
                            }
                            RealmList<VatRealmObject> list = colorVatRealmObject.getVats();
                            if (list == null) {
                                list = new RealmList<VatRealmObject>();
                            }

                            VatRealmObject vatRealmObject = new VatRealmObject();

                            vatRealmObject.setId(vat.getId());
                            vatRealmObject.setName(vat.getName());
                            vatRealmObject.setSort(vat.getSort());
                            list.add(vatRealmObject);
                            colorVatRealmObject.setVats(list);
                            realm.insertOrUpdate(colorVatRealmObject);
                            SkuAttributeRealmObject skuAttributeRealmObject = new SkuAttributeRealmObject();
                            skuAttributeRealmObject.setId(vat.getId().intValue());
                            skuAttributeRealmObject.setName(vat.getName());
                            skuAttributeRealmObject.setSort(vat.getSort());
                            skuAttributeRealmObject.setAttributeTypeId(2L);
                            realm.insertOrUpdate(skuAttributeRealmObject);
                        }
                    });
                    realm.close();
                }
                emitter.onNext(baseResponse);
                emitter.onComplete();
            }
        });
    }

    @Override
    public List<Product> searchByKeyword(String keyword) {
        Realm realm = RealmDBManager.getInstance().getRealmInstance();
        // Realm's like treats * and ? in the keyword as wildcards, not literal characters.
        RealmResults<ProductRealmObject> productRealmObjectList = realm.where(ProductRealmObject.class).like("item_ref", String.format("*%s*", keyword), Case.INSENSITIVE)
                .equalTo("not_sale", 0).equalTo("disable", 0).findAll();
        List<ProductRealmObject> list = new ArrayList<ProductRealmObject>(productRealmObjectList);

        List<Product> productList = new ArrayList<Product>(list.size());

        for (ProductRealmObject item : list) {
            Product product = RealmCastHelper.productBasicCast(item);
            productList.add(product);
        }

        realm.close();

        return productList;
    }

    /**
     * 搜索商品  查询款号 名字 价格
     *
     * @param groupIds 分组id
     */
    @Override
    public List<Product> searchByKeywordAndProductGroupIds(String keyWord, List<Long> groupIds, OrderType orderType) {
        return searchProduct(keyWord, groupIds, SEARCH_MIN_NUM, orderType);
    }

    /**
     * Search order: an empty keyword returns every product that is on sale and not disabled.
     * Otherwise item_ref substring matches come first. Only when they number fewer than total are
     * name matches added, plus exact price matches for an all-digit keyword. Duplicates are
     * dropped and the list is sorted by use count.
     */
    private List<Product> searchProduct(String keyWord, List<Long> groupIds, int total, OrderType orderType) {
        List<Product> productList = new ArrayList<Product>();
        Realm realm = RealmDBManager.getInstance().getRealmInstance();
        RealmResults<ProductRealmObject> productRealmObjectList;
        RealmList results = new RealmList();
        if (TextUtils.isEmpty(keyWord)) {
            results.addAll(realm.where(ProductRealmObject.class)
                    .equalTo("not_sale", 0).equalTo("disable", 0).findAll());
        } else {
            List<Long> newGroupIds = new ArrayList<Long>();
            newGroupIds.addAll(groupIds);
            newGroupIds.clear();

            //优先搜索款号
            productRealmObjectList = buildProductGroupIdsQuery(newGroupIds, realm)
                    .like("item_ref", String.format("*%s*", keyWord), Case.INSENSITIVE)
                    .equalTo("deleted_at", 0).findAll();
            if (productRealmObjectList != null) {
                results.addAll(productRealmObjectList);
            }

            //再搜索其他项 若款号搜索不满足
            if (results.size() < total) {
                productRealmObjectList = buildProductGroupIdsQuery(newGroupIds, realm)
                        .like("name", String.format("*%s*", keyWord), Case.INSENSITIVE).findAll();
                if (productRealmObjectList != null) {
                    results.addAll(productRealmObjectList);
                }


                // An all-digit keyword is compared as a price with exact equality: "12" finds
                // products priced 12.0. A sale order uses the standard price; a purchase order
                // uses the purchase price.
                if (!keyWord.isEmpty() && StringUtils.isDigital(keyWord)) {
                    if (orderType == OrderType.Sale) {
                        //销售：标准售价
                        productRealmObjectList = buildProductGroupIdsQuery(newGroupIds, realm)
                                .equalTo("standard_price", Double.valueOf(keyWord))
                                .findAll();
                        if (productRealmObjectList != null) {
                            results.addAll(productRealmObjectList);
                        }

                    } else if (orderType == OrderType.Purchase) {
                        //采购：采购价
                        productRealmObjectList = buildProductGroupIdsQuery(newGroupIds, realm)
                                .equalTo("purchase_price", Double.valueOf(keyWord))
                                .findAll();
                        if (productRealmObjectList != null) {
                            results.addAll(productRealmObjectList);
                        }
                    }

                }
            }
        }
        // The set drops products found by more than one query. It also loses the query order, so
        // the final order comes only from the sort below.
        Set<ProductRealmObject> productRealmObjectSet = new HashSet<ProductRealmObject>(results);
        Product product;
        for (ProductRealmObject productRealmObject : productRealmObjectSet) {
            product = RealmCastHelper.productBasicCast(productRealmObject);
            if (product != null && !productList.contains(product)) {
                productList.add(product);
            }
        }

        Collections.sort(productList, new Comparator<Product>() {
            @Override
            public int compare(Product o1, Product o2) {
                // Higher use count first. Collections.sort is stable, so ties keep the set's
                // iteration order.
                return o2.getUseCount() - o1.getUseCount();
            }
        });
        realm.close();
        return productList;
    }

    /**
     * Barcode lookup. It takes the first barcode that ends with the given text, so a scanned
     * suffix is enough. It returns null when nothing matches, the product is missing, or the
     * product is not enabled.
     */
    @Override
    public Product searchByBarcode(String barcode, List<Long> groupIds) {

        Realm realm = RealmDBManager.getInstance().getRealmInstance();
        BarcodeRealmObject barcodeRealmObject = realm.where(BarcodeRealmObject.class).endsWith("barcode", barcode).findFirst();
        if (barcodeRealmObject == null) {
            realm.close();
            return null;
        }

        // simpleProductOfId opens and closes its own Realm instance; the one opened here is only
        // used for the barcode row.
        Product product = simpleProductOfId(barcodeRealmObject.getItemId());
        realm.close();
        if (product == null) return null;
        if (!product.isEnabled()) return null;

        // A group list that contains 0 accepts a product in any group.
        if (groupIds != null && groupIds.contains(0L)) {
            return product;

        } else if (groupIds != null && !groupIds.isEmpty()) {
            for (Long groupId : product.getProductGroupIds()) {
                if (groupIds.contains(groupId)) {
                    return product;
                }
            }
            return null;
        }
        return product;
    }

    /**
     * Exact item_ref match, ignoring case, among products on sale, not disabled and in the given
     * groups or ungrouped. The first match wins.
     */
    @Nullable
    @Override
    public Product searchByEqualKeyword(String keyword, List<Long> productGroupIds) {
        Realm realm = RealmDBManager.getInstance().getRealmInstance();

        ProductRealmObject productRealmObject = buildProductGroupIdsQuery(productGroupIds, realm)
                .equalTo("item_ref", keyword
                        , Case.INSENSITIVE)
                .equalTo("not_sale", 0).equalTo("disable", 0).findFirst();
        Product product = RealmCastHelper.productBasicCast(productRealmObject);
        realm.close();
        return product;

    }

    /**
     * Full conversion of the cached product; simpleProductOfId below uses the basic conversion.
     */
    @Override
    public Product productOfId(long productId) {
        Realm realm = RealmDBManager.getInstance().getRealmInstance();
        ProductRealmObject productRealmObject = realm.where(ProductRealmObject.class).equalTo(ID, productId).findFirst();
        Product product = RealmCastHelper.productCast(productRealmObject);
        realm.close();
        return product;
    }

    @Override
    public Tuple2<Product, List<Sku>> productWithSkuById(long productId) {
        Realm realm = RealmDBManager.getInstance().getRealmInstance();
        ProductRealmObject productRealmObject = realm.where(ProductRealmObject.class).equalTo(ID, productId).findFirst();
        Tuple2<Product, List<Sku>> tuple = RealmCastHelper.productWithSkuCast(productRealmObject);
        realm.close();
        return tuple;
    }

    @Override
    public Product simpleProductOfId(long productId) {
        Realm realm = RealmDBManager.getInstance().getRealmInstance();
        ProductRealmObject productRealmObject = realm.where(ProductRealmObject.class).equalTo(ID, productId).findFirst();
        Product product = RealmCastHelper.productBasicCast(productRealmObject);
        realm.close();

        return product;
    }

    @Override
    public List<Product> getProductListByProductGroup(ProductGroup productGroup) {
        return getProductListByProductGroupId(productGroup.getId());
    }

    @Override
    public Observable<BaseResponse<SearchPictureResponse>> getProductListByProductGroup(final RequestBody body) {
        return RetrofitManager.common().getProductListByProductGroup(body);
    }

    @Override
    public Observable<JsonObject> getProductListByProductGroup(final ImageSearchRequest request) {
        return RetrofitManager.common().getProductListByProductGroup(request);
    }

    /**
     * Products on sale and not disabled, in the given groups or ungrouped, newest first.
     */
    @Override
    public List<Product> getProductListByProductGroupIds(List<Long> productGroupIds) {
        Realm realm = RealmDBManager.getInstance().getRealmInstance();

        RealmQuery<ProductRealmObject> realmQuery = buildProductGroupIdsQuery(productGroupIds, realm);

        RealmResults<ProductRealmObject> productRealmObjectList = realmQuery.sort(CREATED_AT, Sort.DESCENDING).findAll();
        List<ProductRealmObject> list = new ArrayList<ProductRealmObject>(productRealmObjectList);

        List<Product> productList = new ArrayList<Product>(list.size());

        for (ProductRealmObject item : list) {
            Product product = RealmCastHelper.productBasicCast(item);
            productList.add(product);
        }
        realm.close();
        return productList;
    }

    /***
     * 查询可销售且未禁用的商品
     * 若传入分组id，则限定为属于这些分组或未分组的商品
     */
    private RealmQuery<ProductRealmObject> buildProductGroupIdsQuery(List<Long> productGroupIds, Realm realm) {
        // Example: group ids [3, 7] give not_sale = 0 AND disable = 0 AND (itemgroup_ids.id = 3 OR
        // itemgroup_ids.id = 7 OR itemgroup_ids empty). A null or empty list adds no group
        // condition. A link query on the list matches if any element has the id.
        RealmQuery<ProductRealmObject> realmQuery = realm.where(ProductRealmObject.class).equalTo("not_sale", 0).equalTo("disable", 0);
        if (productGroupIds != null && !productGroupIds.isEmpty()) {
            realmQuery.beginGroup();
            for (int i = 0; i < productGroupIds.size(); i++) {
                realmQuery.equalTo("itemgroup_ids.id", productGroupIds.get(i));
                if (i != productGroupIds.size() - 1) {
                    realmQuery.or();
                }
            }
            // Ungrouped products always pass the group filter. The or() before this line joins it
            // to the last id condition.
            realmQuery.or();
            realmQuery.isEmpty("itemgroup_ids");
            realmQuery.endGroup();
        }
        return realmQuery;
    }

    /**
     * Unlike the list version above, this one neither filters on sale or disabled state nor lets
     * ungrouped products in.
     */
    @Override
    public List<Product> getProductListByProductGroupId(Long productGroupId) {
        Realm realm = RealmDBManager.getInstance().getRealmInstance();
        List<ProductRealmObject> productRealmObjectList = realm.where(ProductRealmObject.class).equalTo("itemgroup_ids.id", productGroupId).sort(CREATED_AT, Sort.DESCENDING).findAll();
        List<ProductRealmObject> list = new ArrayList<ProductRealmObject>(productRealmObjectList);

        List<Product> productList = new ArrayList<Product>(list.size());

        for (ProductRealmObject item : list) {
            Product product = RealmCastHelper.productBasicCast(item);
            productList.add(product);
        }

        realm.close();
        return productList;
    }

    /**
     * The product must be cached; a product with no group list yields an empty list.
     */
    @Override
    public List<Long> getProductGroupIdsByProductId(Long productId) {
        Realm realm = RealmDBManager.getInstance().getRealmInstance();

        ProductRealmObject productRealmObject = realm.where(ProductRealmObject.class).equalTo(ID, productId).findFirst();
        List<Long> productGroupIds = new ArrayList<Long>();
        if (productRealmObject.getItemgroup_ids() != null) {
            for (IdRealmObject idRealmObject : productRealmObject.getItemgroup_ids()) {
                productGroupIds.add(idRealmObject.getId());
            }
        }

        realm.close();
        return productGroupIds;
    }

    /**
     * Exact, case-sensitive item_ref check against every cached product, including disabled and
     * not-for-sale ones.
     */
    @Override
    public boolean checkItemRefRepeat(String itemRef) {

        Realm realm = RealmDBManager.getInstance().getRealmInstance();
        ProductRealmObject productRealmObject = realm.where(ProductRealmObject.class).equalTo("item_ref", itemRef).findFirst();
        realm.close();
        return productRealmObject != null;
    }

    /**
     * Sends the whole product as an update with no SKU deletions. On success it reloads and emits
     * the cached product; otherwise it emits the cached product with the server's code and
     * message.
     */
    @Override
    public Observable<BaseResponse<Product>> partUpdate(final ProductDetail productDetail) {

        return Observable.create(new ObservableOnSubscribe<BaseResponse<Product>>() {
            @Override
            public void subscribe(final ObservableEmitter<BaseResponse<Product>> emitter) throws Exception {

                RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                        JsonUtils.toJson(cast(productDetail, null, false)));
                ProductCreateResponse res = RetrofitManager.product().update(productDetail.getId(), body).blockingFirst();
                if (res != null && res.isSuccess()) {
                    try {
                        ProductServiceImpl.this.productDetailOfId(new ProductOfIdParams(productDetail.getId())).subscribe(new Consumer<BaseResponse<ProductDetail>>() {
                            @Override
                            public void accept(BaseResponse<ProductDetail> productDetailBaseResponse) throws Exception {
                                emitter.onNext(BaseResponse.create(productOfId(productDetail.getId()), productDetailBaseResponse.getCode(), productDetailBaseResponse.getMessage()));
                                emitter.onComplete();
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                emitter.onError(throwable);
                            }
                        });
                    } catch (Exception e) {
                        ThrowableExtension.printStackTrace(e);
                    }
                } else {
                    emitter.onNext(BaseResponse.create(productOfId(productDetail.getId()), res.getCode(), res.getMessage()));
                    emitter.onComplete();
                }

            }
        });

    }


    @Override
    public LayoutPageResults saleProductAnalysisPageOfQuery(LayoutPageQuery layoutPageQuery, boolean isOrder) {
        return saleProductAnalysisPageOfQueryAndSearch(isOrder, layoutPageQuery, null);
    }

    @Override
    public LayoutPageResults saleProductAnalysisPageOfQuery(LayoutPageQuery layoutPageQuery, @Nullable SearchKey searchKey) {
        return saleProductAnalysisPageOfQueryAndSearch(false, layoutPageQuery, searchKey);
    }

    /**
     * One page of the sales analysis list. On the first page it also takes the view options from
     * the reply and rebuilds the stored filters for "item_sales_list". It uses the first stored
     * layout, so at least one must exist. The total is set only when it is non-zero.
     */
    private LayoutPageResults saleProductAnalysisPageOfQueryAndSearch(boolean isOrder, LayoutPageQuery layoutPageQuery, @Nullable SearchKey searchKey) {

        RequestParamsBuilder.Builder builder = new RequestParamsBuilder.Builder(layoutPageQuery)
                .setSearchKey(searchKey).setId(layoutPageQuery.getLayoutId());
        Map<String, Object> requestParamsMap = RequestParamsHelper.getRequestParams(layoutPageQuery, builder);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                JsonUtils.toJson(RequestParamsHelper.getSaleProductRequestParams(requestParamsMap, isOrder)));
        BaseResponse<JsonObject> baseResponseProductAnalysis = RetrofitManager.product()
                .saleProductAnalysis(body).blockingFirst();
        JsonObject resultJsonObject = baseResponseProductAnalysis.getResult();

        final Map<String, String> dataMap = ResponseJsonParseHelper.getHeaderDataMap(resultJsonObject);
        if (layoutPageQuery.isFirstPage(layoutPageQuery.getPage())) {
            layoutPageQuery.setViewOptions(ResponseJsonParseHelper.getProductFilterList(resultJsonObject));
            View_FilterManager.reInitFilterRealmObject(resultJsonObject, "item_sales_list");
        }

        LayoutPageResults layoutPageResults = new LayoutPageResults();
        layoutPageResults.setQuery(layoutPageQuery);
        layoutPageResults.setLayout(saleProductAllViewLayouts().get(0));
        layoutPageResults.setPage(layoutPageQuery.getPage());
        layoutPageResults.setTotalPage(ResponseJsonParseHelper.getTotalPager(resultJsonObject));
        layoutPageResults.setHeaderData(dataMap);
        if (ResponseJsonParseHelper.total(resultJsonObject) != 0) {
            layoutPageResults.setTotal(ResponseJsonParseHelper.total(resultJsonObject));
        }
        JsonArray listJsonArray = resultJsonObject.getAsJsonArray("data");
        List<LineAnalysisData> data = new ArrayList<>();
        for (JsonElement listJsonElement : listJsonArray) {
            JsonObject listJsonObject = listJsonElement.getAsJsonObject();
            LineAnalysisData.Builder lineAnalysisDataBuilder = new LineAnalysisData.Builder();

            Set<Map.Entry<String, JsonElement>> set = listJsonObject.entrySet();
            for (Map.Entry<String, JsonElement> item : set) {
                // The nested price range becomes one line: min 10, max 20 gives "销: 10~20"; equal
                // values give "销: 10".
                if (item.getKey().equals("sales_price_range")) {
                    JsonObject object = item.getValue().getAsJsonObject();
                    String min_price = object.get("min_price").getAsString();
                    String max_price = object.get("max_price").getAsString();
                    String rangeStr = null;
                    if (min_price.equals(max_price)) {
                        rangeStr = "销: " + min_price;
                    } else {
                        rangeStr = "销: " + min_price + "~" + max_price;
                    }
                    lineAnalysisDataBuilder.addLineData(item.getKey(), rangeStr);
                }

                // Other nested values are skipped; only primitives become line data, as strings.
                if (!item.getValue().isJsonPrimitive()) {//只添加简单的json对象
                    continue;
                }
                lineAnalysisDataBuilder.addLineData(item.getKey(), item.getValue().getAsString());
            }
            lineAnalysisDataBuilder.setId(listJsonObject.get("id").getAsLong());
            // Only the first image becomes the row's picture.
            JsonArray itemImages = Preconditions.getJsonArray(listJsonObject, "itemimage_names");
            if (itemImages != null && itemImages.size() > 0) {

                lineAnalysisDataBuilder.setImageUrl(BaseImageHttpsUrl.getImageUrl(itemImages.get(0).getAsString()));
            }
            data.add(lineAnalysisDataBuilder.build());
        }
        layoutPageResults.setData(data);
        return layoutPageResults;
    }

    /**
     * Same row building as the sales list, for "item_purchase_list". Here the first page does not
     * take view options from the reply, and no total is set.
     */
    private LayoutPageResults purchaseProductAnalysisPageOfQueryAndSearch(LayoutPageQuery layoutPageQuery, @Nullable SearchKey searchKey) {

        RequestParamsBuilder.Builder builder = new RequestParamsBuilder.Builder(layoutPageQuery)
                .setSearchKey(searchKey).setId(layoutPageQuery.getLayoutId());
        Map<String, Object> requestParamsMap = RequestParamsHelper.getRequestParams(layoutPageQuery, builder);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                JsonUtils.toJson(requestParamsMap));
        BaseResponse<JsonObject> baseResponseProductAnalysis = RetrofitManager.product()
                .purchaseProductAnalysis(body).blockingFirst();
        JsonObject resultJsonObject = baseResponseProductAnalysis.getResult();

        final Map<String, String> dataMap = ResponseJsonParseHelper.getHeaderDataMap(resultJsonObject);
        if (layoutPageQuery.isFirstPage(layoutPageQuery.getPage())) {
            View_FilterManager.reInitFilterRealmObject(resultJsonObject, "item_purchase_list");
        }

        LayoutPageResults layoutPageResults = new LayoutPageResults();
        layoutPageResults.setQuery(layoutPageQuery);

        layoutPageResults.setLayout(purchaseProductAllViewLayouts().get(0));
        layoutPageResults.setPage(layoutPageQuery.getPage());
        layoutPageResults.setTotalPage(ResponseJsonParseHelper.getTotalPager(resultJsonObject));
        layoutPageResults.setHeaderData(dataMap);

        JsonArray jsonArray = resultJsonObject.getAsJsonArray("data");
        List<LineAnalysisData> data = new ArrayList<>();
        for (JsonElement listJsonElement : jsonArray) {
            JsonObject listJsonObject = listJsonElement.getAsJsonObject();
            LineAnalysisData.Builder lineAnalysisDataBuilder = new LineAnalysisData.Builder();
            Set<Map.Entry<String, JsonElement>> set = listJsonObject.entrySet();
            for (Map.Entry<String, JsonElement> item : set) {
                if (item.getKey().equals("purchase_price_range")) {
                    JsonObject object = item.getValue().getAsJsonObject();
                    String min_price = object.get("min_price").getAsString();
                    String max_price = object.get("max_price").getAsString();
                    String rangeStr = null;
                    if (min_price.equals(max_price)) {
                        rangeStr = "销: " + min_price;
                    } else {
                        rangeStr = "销: " + min_price + "~" + max_price;
                    }
                    lineAnalysisDataBuilder.addLineData(item.getKey(), rangeStr);
                }

                if (!item.getValue().isJsonPrimitive()) {//只添加简单的json对象
                    continue;
                }
                lineAnalysisDataBuilder.addLineData(item.getKey(), item.getValue().getAsString());
            }
            lineAnalysisDataBuilder.setId(listJsonObject.get("id").getAsLong());


            JsonArray itemImages = Preconditions.getJsonArray(listJsonObject, "itemimage_names");
            if (itemImages != null && itemImages.size() > 0) {
                lineAnalysisDataBuilder.setImageUrl(BaseImageHttpsUrl.getImageUrl(itemImages.get(0).getAsString()));
            }
            data.add(lineAnalysisDataBuilder.build());
        }
        layoutPageResults.setData(data);

        return layoutPageResults;
    }

    @Override
    public LayoutPageResults purchaseProductAnalysisPageOfQuery(LayoutPageQuery layoutPage) {
        return purchaseProductAnalysisPageOfQueryAndSearch(layoutPage, null);
    }

    @Override
    public LayoutPageResults purchaseProductAnalysisPageOfQuery(LayoutPageQuery layoutPage, @Nullable SearchKey searchKey) {
        return purchaseProductAnalysisPageOfQueryAndSearch(layoutPage, searchKey);
    }

    @Override
    public List<FilterGroup> saleProductAnalysisFilterGroups() {
        return View_FilterManager.getFilterGroups("item_sales_list");
    }

    @Override
    public List<FilterGroup> saleProductAssignAnalysisFilterGroups() {
        return View_FilterManager.getAssignFilterGroups("item_sales_list");
    }

    @Override
    public List<FilterGroup> saleProductAnalysisViewGroups() {
        return View_FilterManager.getProductLayoutDetailViewFilter("item_sales_list");
    }

    @Override
    public List<FilterGroup> saleProductLocalityAnalysisViewGroups() {
        return View_FilterManager.getProductLocalityLayoutDetailViewFilter();
    }

    @Override
    public List<FilterGroup> purchaseProductAnalysisFilterGroups() {
        return View_FilterManager.getFilterGroups("item_purchase_list");
    }


    @Override
    public List<ViewLayout> saleProductAllViewLayouts() {
        return View_FilterManager.getViewLayouts("item_sales_list");
    }

    @Override
    public List<ViewLayout> saleProductAssignViewLayouts() {
        return View_FilterManager.getAssignViewLayouts("item_sales_list");

    }

    @Override
    public List<ViewLayout> purchaseProductAllViewLayouts() {
        return View_FilterManager.getViewLayouts("item_purchase_list");
    }

    /**
     * Request parameters are the layout parameters overlaid with the filter values and then the
     * view options. Later puts win, so a view option beats a filter value with the same key. The
     * reply must contain data.list.
     */
    @Override
    public LayoutDetailResults productDetailSaleAnalysisOfQuery(long productId, LayoutPageQuery layoutPageQuery) {

        RequestParamsBuilder.Builder builder = new RequestParamsBuilder.Builder(layoutPageQuery);
        Map<String, Object> params = RequestParamsHelper.getRequestParams(layoutPageQuery, builder);
        //添加待筛选的条件到请求参数中
        Map<String, Object> filterParams = new HashMap<>();
        filterParams.putAll(layoutPageQuery.getFilterConvert());
        filterParams.putAll(layoutPageQuery.getViewOptions());
        for (Map.Entry<String, Object> filterItem : filterParams.entrySet()) {
            params.put(filterItem.getKey(), filterItem.getValue());
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                JsonUtils.toJson(params));
        BaseResponse<JsonObject> baseResponseProductAnalysis = RetrofitManager.product()
                .productDetailSaleAnalysis(productId, body).blockingFirst();
        JsonObject resultJsonObject = baseResponseProductAnalysis.getResult();
        if (layoutPageQuery.isFirstPage(layoutPageQuery.getPage())) {
            layoutPageQuery.setViewOptions(ResponseJsonParseHelper.getProductFilterList(resultJsonObject));
            View_FilterManager.saveViewModelFilterLayout("product_detail_sale_list", resultJsonObject);
        }
        String unit = ResponseJsonParseHelper.obtainUnit(resultJsonObject);
        JsonObject data = Preconditions.getJsonObject(resultJsonObject, "data");
        if (data == null) {
            throw new BusinessException(-1, "商品信息错误!");
        }

        List<JsonObject> listItemDetailAnalysis = new ArrayList<JsonObject>();
        for (JsonElement listItem : data.getAsJsonArray("list")) {
            listItemDetailAnalysis.add(listItem.getAsJsonObject());
        }
        List<ChunkAnalysisData> allData = new ArrayList<>();
        List<LineAnalysisData> data1 = new ArrayList<>();
        for (JsonObject listItem : listItemDetailAnalysis) {
            LineAnalysisData.Builder lineAnalysisBuilder = new LineAnalysisData.Builder();
            for (Map.Entry<String, JsonElement> item : listItem.entrySet()) {
                if (item.getValue().isJsonPrimitive()) {
                    lineAnalysisBuilder = ResponseJsonParseHelper.attrAddUnit(item, lineAnalysisBuilder, unit);

                    // The row's detail id comes from the key named after the statistics type plus
                    // "_id". With statistics_type "color", the value of "color_id" gives the
                    // detail id ("color", value).
                    if (item.getKey().equals(layoutPageQuery.getViewOptions().get("statistics_type") + "_id")) {
                        lineAnalysisBuilder.setDetailId(Tuple2.create(layoutPageQuery.getViewOptions().get("statistics_type").toString(), item.getValue().getAsString()));
                    }
                }
            }
            data1.add(lineAnalysisBuilder.build());
        }
        // A chunk is added only when there are rows, so an empty reply gives an empty data list.
        if (data1 != null && !data1.isEmpty()) {
            allData.add(new ChunkAnalysisData(null, data1, null));
        }


        LayoutDetailResults layoutDetailResults = new LayoutDetailResults();
        layoutDetailResults.setUnit(ResponseJsonParseHelper.obtainUnit(resultJsonObject));
        layoutDetailResults.setHeaderData(ResponseJsonParseHelper.getSummaryHeaderMap(resultJsonObject));
        layoutDetailResults.setData(allData);
        layoutDetailResults.setLayout(ViewLayoutHelper.createCommonLayout(layoutPageQuery));
        return layoutDetailResults;
    }

    @Override
    public Tuple2<List<FilterGroup>, List<FilterGroup>> productDetailSaleAnalysisFilterView(long productId) {
        List<FilterGroup> filterDatas = new ArrayList<>();
        filterDatas.add(FilterHelper.createShopFilterGroup());
        filterDatas.add(FilterHelper.createWarehouseFilterGroup());
        List<FilterGroup> item_sales_list = View_FilterManager.getCommonLayoutDetailViewFilter("product_detail_sale_list");
        return Tuple2.<List<FilterGroup>, List<FilterGroup>>create(filterDatas, item_sales_list);
    }

    /**
     * SKU drill-down of the sale analysis. It uses the second view options and takes view options
     * from every reply, not only the first page. Each row needs "order_id".
     */
    @Override
    public LayoutPageResults skuProductDetailSaleAnalysisOfQuery(long productId, String skuId, LayoutPageQuery layoutPageQuery) {

        RequestParamsBuilder.Builder builder = new RequestParamsBuilder.Builder(layoutPageQuery);
        Map<String, Object> params = RequestParamsHelper.getRequestParams(layoutPageQuery, builder);
        //添加待筛选的条件到请求参数中
        Map<String, Object> filterParams = new HashMap<>();
        filterParams.putAll(layoutPageQuery.getFilterConvert());
        filterParams.putAll(layoutPageQuery.getSecondViewOptions());
        for (Map.Entry<String, Object> filterItem : filterParams.entrySet()) {
            params.put(filterItem.getKey(), filterItem.getValue());
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                JsonUtils.toJson(params));
        BaseResponse<JsonObject> skuProductDetailSaleAnalysisBaseResponse = RetrofitManager.product()
                .skuProductDetailSaleAnalysis(productId, skuId, body).blockingFirst();
        JsonObject resultJsonObject = skuProductDetailSaleAnalysisBaseResponse.getResult();
        layoutPageQuery.setViewOptions(ResponseJsonParseHelper.getProductFilterList(resultJsonObject));

        List<LineAnalysisData> listItemNormal = new ArrayList<>();
        JsonArray dataJsonArray = Preconditions.getTargetJsonArray(resultJsonObject, "data", "list");
        if (dataJsonArray != null) {
            LineAnalysisData.Builder lineAnalysisDataBuilder;
            for (JsonElement listItem : dataJsonArray) {
                JsonObject listItemJsonObject = listItem.getAsJsonObject();
                lineAnalysisDataBuilder = new LineAnalysisData.Builder();
                lineAnalysisDataBuilder.setId(listItemJsonObject.get("order_id").getAsLong());
                for (Map.Entry<String, JsonElement> item1 : listItemJsonObject.entrySet()) {
                    if (item1.getValue().isJsonPrimitive()) {
                        lineAnalysisDataBuilder.addLineData(item1.getKey(), item1.getValue().getAsString());
                    }
                }
                listItemNormal.add(lineAnalysisDataBuilder.build());
            }
        }

        LayoutPageResults layoutPageResults = new LayoutPageResults();
        layoutPageResults.setHeaderData(ResponseJsonParseHelper.getSummaryHeaderMap(resultJsonObject));
        layoutPageResults.setData(listItemNormal);
        layoutPageResults.setLayout(ViewLayoutHelper.createSkuCommonLayout(layoutPageQuery));
        return layoutPageResults;
    }

    /**
     * Same flow as the sale detail analysis for purchases. A missing data.list gives no rows here
     * instead of failing.
     */
    @Override
    public LayoutDetailResults productDetailPurchaseAnalysisOfQuery(long productId, LayoutPageQuery layoutPageQuery) {
        RequestParamsBuilder.Builder builder = new RequestParamsBuilder.Builder(layoutPageQuery);
        Map<String, Object> params = RequestParamsHelper.getRequestParams(layoutPageQuery, builder);
        //添加待筛选的条件到请求参数中
        Map<String, Object> filterParams = new HashMap<>();
        filterParams.putAll(layoutPageQuery.getFilterConvert());
        filterParams.putAll(layoutPageQuery.getViewOptions());
        for (Map.Entry<String, Object> filterItem : filterParams.entrySet()) {
            params.put(filterItem.getKey(), filterItem.getValue());
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                JsonUtils.toJson(params));
        BaseResponse<JsonObject> baseResponse = RetrofitManager.product()
                .productDetailPurchaseAnalysis(productId, body).blockingFirst();
        JsonObject resultJsonObject = baseResponse.getResult();
        if (layoutPageQuery.isFirstPage(layoutPageQuery.getPage())) {
            layoutPageQuery.setViewOptions(ResponseJsonParseHelper.getProductFilterList(resultJsonObject));
            View_FilterManager.saveViewModelFilterLayout("product_detail_purchase_list", resultJsonObject);
        }
        String unit = ResponseJsonParseHelper.obtainUnit(resultJsonObject);
        JsonObject data = Preconditions.getJsonObject(resultJsonObject, "data");
        if (data == null) {
            throw new BusinessException(-1, "商品信息错误!");
        }

        List<JsonObject> listItemDetailAnalysis = new ArrayList<JsonObject>();

        JsonArray listJsonArray = Preconditions.getTargetJsonArray(resultJsonObject, "data", "list");
        if (listJsonArray != null) {

            for (JsonElement listItem : listJsonArray) {
                listItemDetailAnalysis.add(listItem.getAsJsonObject());
            }
        }

        List<ChunkAnalysisData> allData = new ArrayList<>();
        List<LineAnalysisData> data1 = new ArrayList<>();
        for (JsonObject listItem : listItemDetailAnalysis) {

            LineAnalysisData.Builder lineAnalysisBuilder = new LineAnalysisData.Builder();

            //skuimages  若有 就设置url 没有就设置空 attributes 将name 设置
            String url = "";
            // The first SKU image supplies the picture and the first SKU attribute supplies the
            // "name" line; both fall back to "".
            JsonObject skuImages = Preconditions.getTargetJsonObjectFromArray(listItem, "skuimages", 0);
            if (skuImages != null) {
                url = skuImages.get("url").getAsString();
            }


            lineAnalysisBuilder.setImageUrl(url);
            String name = "";
            JsonObject attributes = Preconditions.getTargetJsonObjectFromArray(listItem, "skuattributes", 0);
            if (attributes != null) {
                name = attributes.get("name").getAsString();
            }
            lineAnalysisBuilder.addLineData("name", name);

            if (Preconditions.checkJsonElement(listItem.get("id"))) {

                lineAnalysisBuilder.setId(listItem.get("id").getAsLong());
            }
            for (Map.Entry<String, JsonElement> item : listItem.entrySet()) {
                if (item.getValue().isJsonPrimitive()) {
                    lineAnalysisBuilder = ResponseJsonParseHelper.attrAddUnit(item, lineAnalysisBuilder, unit);

                    if (item.getKey().equals(layoutPageQuery.getViewOptions().get("statistics_type") + "_id")) {
                        lineAnalysisBuilder.setDetailId(Tuple2.create(layoutPageQuery.getViewOptions().get("statistics_type").toString(), item.getValue().getAsString()));
                    }
                }
            }


            data1.add(lineAnalysisBuilder.build());
        }
        if (data1 != null && !data1.isEmpty()) {
            allData.add(new ChunkAnalysisData(null, data1, null));
        }

        LayoutDetailResults layoutDetailResults = new LayoutDetailResults();
        layoutDetailResults.setUnit(ResponseJsonParseHelper.obtainUnit(resultJsonObject));
        layoutDetailResults.setHeaderData(ResponseJsonParseHelper.getSummaryHeaderMap(resultJsonObject));
        layoutDetailResults.setData(allData);
        layoutDetailResults.setLayout(ViewLayoutHelper.createCommonLayout(layoutPageQuery));
        return layoutDetailResults;
    }

    @Override
    public Tuple2<List<FilterGroup>, List<FilterGroup>> productDetailPurchaseAnalysisFilterView(long productId) {
        List<FilterGroup> filterDatas = new ArrayList<>();
        filterDatas.add(FilterHelper.createShopFilterGroup());
        filterDatas.add(FilterHelper.createWarehouseFilterGroup());
        List<FilterGroup> item_purchase_list = View_FilterManager.getCommonLayoutDetailViewFilter("product_detail_purchase_list");
        return Tuple2.<List<FilterGroup>, List<FilterGroup>>create(filterDatas, item_purchase_list);
    }

    @Override
    public LayoutPageResults skuProductDetailPurchaseAnalysisOfQuery(long productId, String skuId, LayoutPageQuery layoutPageQuery) {

        RequestParamsBuilder.Builder builder = new RequestParamsBuilder.Builder(layoutPageQuery);
        Map<String, Object> params = RequestParamsHelper.getRequestParams(layoutPageQuery, builder);
        //添加待筛选的条件到请求参数中
        Map<String, Object> filterParams = new HashMap<>();
        filterParams.putAll(layoutPageQuery.getFilterConvert());
        filterParams.putAll(layoutPageQuery.getSecondViewOptions());
        for (Map.Entry<String, Object> filterItem : filterParams.entrySet()) {
            params.put(filterItem.getKey(), filterItem.getValue());
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                JsonUtils.toJson(params));
        BaseResponse<JsonObject> skuProductDetailPurchaseAnalysisBaseResponse = RetrofitManager.product()
                .skuProductDetailPurchaseAnalysis(productId, skuId, body).blockingFirst();
        JsonObject resultJsonObject = skuProductDetailPurchaseAnalysisBaseResponse.getResult();
        layoutPageQuery.setViewOptions(ResponseJsonParseHelper.getProductFilterList(resultJsonObject));

        List<LineAnalysisData> listItemNormal = new ArrayList<LineAnalysisData>();
        JsonArray listJsonArray = Preconditions.getTargetJsonArray(resultJsonObject, "data", "list");
        if (listJsonArray != null) {

            for (JsonElement listItem : listJsonArray) {
                JsonObject listItemJsonObject = listItem.getAsJsonObject();
                LineAnalysisData.Builder lineAnalysisDataBuilder = new LineAnalysisData.Builder();
                lineAnalysisDataBuilder.setId(listItemJsonObject.get("order_id").getAsLong());
                for (Map.Entry<String, JsonElement> item1 : listItemJsonObject.entrySet()) {
                    if (item1.getValue().isJsonPrimitive()) {
                        lineAnalysisDataBuilder.addLineData(item1.getKey(), item1.getValue().getAsString());
                    }
                }
                listItemNormal.add(lineAnalysisDataBuilder.build());
            }
        }

        LayoutPageResults layoutPageResults = new LayoutPageResults();
        layoutPageResults.setHeaderData(ResponseJsonParseHelper.getSummaryHeaderMap(resultJsonObject));
        layoutPageResults.setData(listItemNormal);
        layoutPageResults.setLayout(ViewLayoutHelper.createSkuCommonLayout(layoutPageQuery));
        return layoutPageResults;
    }

    /**
     * Customer analysis. The "id" key becomes the row id, and every other entry goes through
     * attrAddUnit with the reply's unit.
     */
    @Override
    public LayoutDetailResults productDetailCustomerAnalysisOfQuery(long productId, LayoutPageQuery layoutPageQuery) {

        RequestParamsBuilder.Builder builder = new RequestParamsBuilder.Builder(layoutPageQuery);
        Map<String, Object> params = RequestParamsHelper.getRequestParams(layoutPageQuery, builder);
        Map<String, Object> filterParams = new HashMap<>();
        filterParams.putAll(layoutPageQuery.getFilterConvert());
        filterParams.putAll(layoutPageQuery.getViewOptions());
        for (Map.Entry<String, Object> filterItem : filterParams.entrySet()) {
            params.put(filterItem.getKey(), filterItem.getValue());
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                JsonUtils.toJson(params));
        BaseResponse<JsonObject> productDetailCustomerAnalysisBaseResponse = RetrofitManager.product()
                .productDetailCustomerAnalysis(productId, body).blockingFirst();
        JsonObject resultJsonObject = productDetailCustomerAnalysisBaseResponse.getResult();
        layoutPageQuery.setViewOptions(ResponseJsonParseHelper.getProductFilterList(resultJsonObject));

        if (layoutPageQuery.isFirstPage(layoutPageQuery.getPage())) {
            layoutPageQuery.setViewOptions(ResponseJsonParseHelper.getProductFilterList(resultJsonObject));
            View_FilterManager.saveViewModelFilterLayout("product_detail_customer_list", resultJsonObject);
        }

        List<ChunkAnalysisData> allData = new ArrayList<>();
        String unit = ResponseJsonParseHelper.obtainUnit(resultJsonObject);
        List<LineAnalysisData> data = new ArrayList<>();
        JsonArray listJsonArray = Preconditions.getTargetJsonArray(resultJsonObject, "data", "list");
        if (listJsonArray != null) {
            for (JsonElement listItem : listJsonArray) {
                JsonObject listItemJsonObject = listItem.getAsJsonObject();
                LineAnalysisData.Builder lineAnalysisDataBuilder = new LineAnalysisData.Builder();

                for (Map.Entry<String, JsonElement> item1 : listItemJsonObject.entrySet()) {
                    if (item1.getKey().equals("id")) {
                        lineAnalysisDataBuilder.setId(item1.getValue().getAsLong());
                    } else {
                        lineAnalysisDataBuilder = ResponseJsonParseHelper.attrAddUnit(item1, lineAnalysisDataBuilder, unit);

                        if (item1.getKey().equals(layoutPageQuery.getViewOptions().get("statistics_type") + "_id")) {
                            lineAnalysisDataBuilder.setDetailId(Tuple2.create(layoutPageQuery.getViewOptions().get("statistics_type").toString(), item1.getValue().getAsString()));
                        }
                    }
                }
                data.add(lineAnalysisDataBuilder.build());
            }
        }
        if (data != null && !data.isEmpty()) {
            allData.add(new ChunkAnalysisData(null, data, null));
        }

        LayoutDetailResults layoutDetailResults = new LayoutDetailResults();
        layoutDetailResults.setUnit(ResponseJsonParseHelper.obtainUnit(resultJsonObject));
        layoutDetailResults.setHeaderData(ResponseJsonParseHelper.getSummaryHeaderMap(resultJsonObject));
        layoutDetailResults.setLayout(ViewLayoutHelper.createCommonLayout(layoutPageQuery));
        layoutDetailResults.setData(allData);
        return layoutDetailResults;
    }

    @Override
    public Tuple2<List<FilterGroup>, List<FilterGroup>> productDetailCustomerAnalysisFilterView(long productId) {
        List<FilterGroup> filterDatas = new ArrayList<>();
        filterDatas.add(FilterHelper.createShopFilterGroup());
        filterDatas.add(FilterHelper.createWarehouseFilterGroup());
        List<FilterGroup> item_sales_list = View_FilterManager.getCommonLayoutDetailViewFilter("product_detail_customer_list");
        return Tuple2.<List<FilterGroup>, List<FilterGroup>>create(filterDatas, item_sales_list);
    }

    @Override
    public LayoutPageResults productDetailCustomerSaleAnalysisOfQuery(long productId, String skuId, LayoutPageQuery layoutPageQuery) {
        RequestParamsBuilder.Builder builder = new RequestParamsBuilder.Builder(layoutPageQuery);
        Map<String, Object> params = RequestParamsHelper.getRequestParams(layoutPageQuery, builder);
        Map<String, Object> filterParams = new HashMap<>();
        filterParams.putAll(layoutPageQuery.getFilterConvert());
        filterParams.putAll(layoutPageQuery.getViewOptions());
        for (Map.Entry<String, Object> filterItem : filterParams.entrySet()) {
            params.put(filterItem.getKey(), filterItem.getValue());
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                JsonUtils.toJson(params));
        BaseResponse<JsonObject> productDetailCustomerSaleAnalysisBaseResponse = RetrofitManager.product()
                .productDetailCustomerSaleAnalysis(productId, skuId, body).blockingFirst();
        JsonObject resultJsonObject = productDetailCustomerSaleAnalysisBaseResponse.getResult();
        layoutPageQuery.setViewOptions(ResponseJsonParseHelper.getProductFilterList(resultJsonObject));

        List<LineAnalysisData> list = new ArrayList<>();
        JsonArray listJsonArray = Preconditions.getTargetJsonArray(resultJsonObject, "data", "list");
        if (listJsonArray != null) {
            for (JsonElement listItem : listJsonArray) {
                JsonObject listItemJsonObject = listItem.getAsJsonObject();
                LineAnalysisData.Builder lineAnalysisDataBuilder = new LineAnalysisData.Builder();
                lineAnalysisDataBuilder.setId(listItemJsonObject.get("order_id").getAsLong());
                for (Map.Entry<String, JsonElement> item1 : listItemJsonObject.entrySet()) {
                    if (item1.getValue().isJsonPrimitive()) {
                        lineAnalysisDataBuilder.addLineData(item1.getKey(), item1.getValue().getAsString());
                    }
                }
                list.add(lineAnalysisDataBuilder.build());
            }
        }

        LayoutPageResults layoutPageResults = new LayoutPageResults();
        layoutPageResults.setHeaderData(ResponseJsonParseHelper.getSummaryHeaderMap(resultJsonObject));
        layoutPageResults.setData(list);
        layoutPageResults.setLayout(ViewLayoutHelper.createSkuCommonLayout(layoutPageQuery));
        return layoutPageResults;

    }

    /**
     * Supplier analysis. Unlike the other detail analyses, the chunk is added even when it has no
     * rows.
     */
    @Override
    public LayoutDetailResults productDetailSupplierAnalysisOfQuery(long productId, LayoutPageQuery layoutPageQuery) {

        RequestParamsBuilder.Builder builder = new RequestParamsBuilder.Builder(layoutPageQuery);
        Map<String, Object> params = RequestParamsHelper.getRequestParams(layoutPageQuery, builder);
        Map<String, Object> filterParams = new HashMap<>();
        filterParams.putAll(layoutPageQuery.getFilterConvert());
        filterParams.putAll(layoutPageQuery.getViewOptions());
        for (Map.Entry<String, Object> filterItem : filterParams.entrySet()) {
            params.put(filterItem.getKey(), filterItem.getValue());
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                JsonUtils.toJson(params));
        BaseResponse<JsonObject> productDetailSupplierAnalysisBaseResponse = RetrofitManager.product()
                .productDetailSupplierAnalysis(productId, body).blockingFirst();
        JsonObject resultJsonObject = productDetailSupplierAnalysisBaseResponse.getResult();
        layoutPageQuery.setViewOptions(ResponseJsonParseHelper.getProductFilterList(resultJsonObject));
        if (layoutPageQuery.isFirstPage(layoutPageQuery.getPage())) {
            layoutPageQuery.setViewOptions(ResponseJsonParseHelper.getProductFilterList(resultJsonObject));
            View_FilterManager.saveViewModelFilterLayout("product_detail_supplier_list", resultJsonObject);
        }

        List<ChunkAnalysisData> allData = new ArrayList<>();
        String unit = ResponseJsonParseHelper.obtainUnit(resultJsonObject);
        List<LineAnalysisData> data = new ArrayList<>();
        ChunkAnalysisData data1 = new ChunkAnalysisData(null, data, null);

        JsonArray listJsonArray = Preconditions.getTargetJsonArray(resultJsonObject, "data", "list");
        if (listJsonArray != null) {
            for (JsonElement listItem : listJsonArray) {
                JsonObject listItemJsonObject = listItem.getAsJsonObject();
                LineAnalysisData.Builder lineAnalysisDataBuilder = new LineAnalysisData.Builder();

                for (Map.Entry<String, JsonElement> item1 : listItemJsonObject.entrySet()) {
                    if (item1.getKey().equals("id")) {
                        lineAnalysisDataBuilder.setId(item1.getValue().getAsLong());
                    } else {
                        lineAnalysisDataBuilder = ResponseJsonParseHelper.attrAddUnit(item1, lineAnalysisDataBuilder, unit);

                        if (item1.getKey().equals(layoutPageQuery.getViewOptions().get("statistics_type") + "_id")) {
                            lineAnalysisDataBuilder.setDetailId(Tuple2.create(layoutPageQuery.getViewOptions().get("statistics_type").toString(), item1.getValue().getAsString()));
                        }
                    }
                }
                data.add(lineAnalysisDataBuilder.build());
            }
        }
        allData.add(data1);
        LayoutDetailResults layoutDetailResults = new LayoutDetailResults();
        layoutDetailResults.setUnit(ResponseJsonParseHelper.obtainUnit(resultJsonObject));
        layoutDetailResults.setHeaderData(ResponseJsonParseHelper.getSummaryHeaderMap(resultJsonObject));
        layoutDetailResults.setLayout(ViewLayoutHelper.createCommonLayout(layoutPageQuery));
        layoutDetailResults.setData(allData);

        return layoutDetailResults;
    }

    @Override
    public Tuple2<List<FilterGroup>, List<FilterGroup>> productDetailSupplierAnalysisFilterView(long productId) {
        List<FilterGroup> filterDatas = new ArrayList<>();
        filterDatas.add(FilterHelper.createShopFilterGroup());
        filterDatas.add(FilterHelper.createWarehouseFilterGroup());
        List<FilterGroup> item_sales_list = View_FilterManager.getCommonLayoutDetailViewFilter("product_detail_supplier_list");
        return Tuple2.<List<FilterGroup>, List<FilterGroup>>create(filterDatas, item_sales_list);
    }

    @Override
    public LayoutPageResults productDetailSupplierPurchaseAnalysisOfQuery(long productId, String skuId, LayoutPageQuery layoutPageQuery) {

        RequestParamsBuilder.Builder builder = new RequestParamsBuilder.Builder(layoutPageQuery);
        Map<String, Object> params = RequestParamsHelper.getRequestParams(layoutPageQuery, builder);
        Map<String, Object> filterParams = new HashMap<>();
        filterParams.putAll(layoutPageQuery.getFilterConvert());
        filterParams.putAll(layoutPageQuery.getViewOptions());
        for (Map.Entry<String, Object> filterItem : filterParams.entrySet()) {
            params.put(filterItem.getKey(), filterItem.getValue());
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                JsonUtils.toJson(params));
        BaseResponse<JsonObject> productDetailSupplierPurchaseAnalysisBaseResponse = RetrofitManager.product()
                .productDetailSupplierPurchaseAnalysis(productId, skuId, body).blockingFirst();
        JsonObject resultJsonObject = productDetailSupplierPurchaseAnalysisBaseResponse.getResult();
        layoutPageQuery.setViewOptions(ResponseJsonParseHelper.getProductFilterList(resultJsonObject));

        List<LineAnalysisData> list = new ArrayList<>();
        JsonArray listJsonArray = Preconditions.getTargetJsonArray(resultJsonObject, "data", "list");
        if (listJsonArray != null) {
            for (JsonElement listItem : listJsonArray) {
                JsonObject listItemJsonObject = listItem.getAsJsonObject();
                LineAnalysisData.Builder lineAnalysisDataBuilder = new LineAnalysisData.Builder();
                lineAnalysisDataBuilder.setId(listItemJsonObject.get("order_id").getAsLong());
                for (Map.Entry<String, JsonElement> item1 : listItemJsonObject.entrySet()) {
                    if (item1.getValue().isJsonPrimitive()) {
                        lineAnalysisDataBuilder.addLineData(item1.getKey(), item1.getValue().getAsString());
                    }
                }
                list.add(lineAnalysisDataBuilder.build());
            }
        }

        LayoutPageResults layoutPageResults = new LayoutPageResults();
        layoutPageResults.setHeaderData(ResponseJsonParseHelper.getSummaryHeaderMap(resultJsonObject));
        layoutPageResults.setData(list);
        layoutPageResults.setLayout(ViewLayoutHelper.createSkuCommonLayout(layoutPageQuery));
        return layoutPageResults;
    }

    /**
     * Stock analysis. The reply must contain data.item with a readable basic product message,
     * otherwise a BusinessException is thrown.
     */
    @Override
    public LayoutDetailResults productDetailStockAnalysisOfQuery(long productId, LayoutPageQuery layoutPageQuery) {

        RequestParamsBuilder.Builder builder = new RequestParamsBuilder.Builder(layoutPageQuery);
        Map<String, Object> params = RequestParamsHelper.getRequestParams(layoutPageQuery, builder);
        //添加待筛选的条件到请求参数中
        Map<String, Object> filterParams = new HashMap<>();
        filterParams.putAll(layoutPageQuery.getFilterConvert());
        filterParams.putAll(layoutPageQuery.getViewOptions());
        for (Map.Entry<String, Object> filterItem : filterParams.entrySet()) {
            params.put(filterItem.getKey(), filterItem.getValue());
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                JsonUtils.toJson(params));
        BaseResponse<JsonObject> baseResponseProductAnalysis = RetrofitManager.product()
                .productDetailStockAnalysis(productId, body).blockingFirst();
        JsonObject resultJsonObject = baseResponseProductAnalysis.getResult();
        layoutPageQuery.setViewOptions(ResponseJsonParseHelper.getProductFilterList(resultJsonObject));
        if (layoutPageQuery.isFirstPage(layoutPageQuery.getPage())) {
            layoutPageQuery.setViewOptions(ResponseJsonParseHelper.getProductFilterList(resultJsonObject));
            View_FilterManager.saveViewModelFilterLayout("product_detail_stock_list", resultJsonObject);
        }
        String unit = ResponseJsonParseHelper.obtainUnit(resultJsonObject);
        JsonObject data = Preconditions.getJsonObject(resultJsonObject, "data");
        if (data == null) {
            throw new BusinessException(-1, "商品信息错误!");
        }

        if (ResponseJsonParseHelper.getBasicProductMessage(data.getAsJsonObject("item")) == null) {
            throw new BusinessException(-1, "商品信息错误!");
        }

        List<JsonObject> listItemDetailAnalysis = new ArrayList<JsonObject>();
        JsonArray listJsonArray = Preconditions.getTargetJsonArray(resultJsonObject, "data", "list");
        if (listJsonArray != null) {

            for (JsonElement listItem : listJsonArray) {
                listItemDetailAnalysis.add(listItem.getAsJsonObject());
            }
        }

        List<ChunkAnalysisData> allData = new ArrayList<>();
        List<LineAnalysisData> data1 = new ArrayList<>();
        for (JsonObject listItem : listItemDetailAnalysis) {

            LineAnalysisData.Builder lineAnalysisBuilder = new LineAnalysisData.Builder();

            if (Preconditions.checkJsonElement(listItem.get("id"))) {
                lineAnalysisBuilder.setId(listItem.get("id").getAsLong());
            }

            for (Map.Entry<String, JsonElement> item1 : listItem.entrySet()) {
                if (item1.getValue().isJsonPrimitive()) {
                    lineAnalysisBuilder = ResponseJsonParseHelper.attrAddUnit(item1, lineAnalysisBuilder, unit);

                    if (item1.getKey().equals(layoutPageQuery.getViewOptions().get("statistics_type") + "_id")) {
                        lineAnalysisBuilder.setDetailId(Tuple2.create(layoutPageQuery.getViewOptions().get("statistics_type").toString(), item1.getValue().getAsString()));
                    }
                }
            }
            data1.add(lineAnalysisBuilder.build());
        }
        if (data1 != null && !data1.isEmpty()) {
            allData.add(new ChunkAnalysisData(null, data1, null));
        }

        LayoutDetailResults layoutDetailResults = new LayoutDetailResults();
        layoutDetailResults.setHeaderData(ResponseJsonParseHelper.getSummaryHeaderMap(resultJsonObject));
        layoutDetailResults.setLayout(ViewLayoutHelper.createCommonLayout(layoutPageQuery));
        layoutDetailResults.setData(allData);
        return layoutDetailResults;
    }

    @Override
    public Tuple2<List<FilterGroup>, List<FilterGroup>> productDetailStockAnalysisFilterView(long productId) {
        // The stock view offers only a warehouse filter, with no shop filter.
        List<FilterGroup> filterDatas = new ArrayList<>();
        filterDatas.add(FilterHelper.createWarehouseFilterGroup());
        List<FilterGroup> item_sales_list = View_FilterManager.getCommonLayoutDetailViewFilter("product_detail_stock_list");
        return Tuple2.<List<FilterGroup>, List<FilterGroup>>create(filterDatas, item_sales_list);
    }

    /**
     * Layout parameters, then filter values, then second view options; later keys win.
     */
    @Override
    public LayoutPageResults skuProductDetailStockAnalysisOfQuery(long productId, String skuId, LayoutPageQuery layoutPageQuery) {

        Map<String, Object> params = new HashMap();
        Map<String, Object> layoutParams = RequestParamsHelper.getRequestParams(layoutPageQuery, new RequestParamsBuilder.Builder(layoutPageQuery));
        layoutParams.putAll(layoutPageQuery.getFilterConvert());
        layoutParams.putAll(layoutPageQuery.getSecondViewOptions());

        for (Map.Entry<String, Object> item : layoutParams.entrySet()) {
            params.put(item.getKey(), item.getValue());
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                JsonUtils.toJson(params));
        BaseResponse<JsonObject> skuProductDetailStockAnalysisBaseResponse = RetrofitManager.product()
                .skuProductDetailStockAnalysis(productId, skuId, body).blockingFirst();
        JsonObject resultJsonObject = skuProductDetailStockAnalysisBaseResponse.getResult();
        layoutPageQuery.setViewOptions(ResponseJsonParseHelper.getProductFilterList(resultJsonObject));

        List<LineAnalysisData> listNormal = new ArrayList<>();
        JsonArray listJsonArray = Preconditions.getTargetJsonArray(resultJsonObject, "data", "list");
        if (listJsonArray != null) {
            for (JsonElement listItem : listJsonArray) {
                JsonObject listItemJsonObject = listItem.getAsJsonObject();
                LineAnalysisData.Builder lineAnalysisDataBuilder = new LineAnalysisData.Builder();
                for (Map.Entry<String, JsonElement> item1 : listItemJsonObject.entrySet()) {
                    if (item1.getValue().isJsonPrimitive()) {
                        lineAnalysisDataBuilder.addLineData(item1.getKey(), item1.getValue().getAsString());
                    }
                }
                listNormal.add(lineAnalysisDataBuilder.build());
            }
        }

        LayoutPageResults layoutPageResults = new LayoutPageResults();
        layoutPageResults.setHeaderData(ResponseJsonParseHelper.getSummaryHeaderMap(resultJsonObject));
        layoutPageResults.setData(listNormal);
        layoutPageResults.setLayout(ViewLayoutHelper.createSkuCommonLayout(layoutPageQuery));
        return layoutPageResults;

    }

    /**
     * Raises the use count that searchProduct sorts by. Nothing happens if the product isn't
     * cached.
     */
    @Override
    public void recordProductAddIntoShopCart(final long productId) {
        final Realm realm = RealmDBManager.getInstance().getRealmInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(@NonNull Realm realm) {
                ProductRealmObject productRealmObject = realm.where(ProductRealmObject.class)
                        .equalTo(ID, productId)
                        .findFirst();
                if (productRealmObject != null) {
                    int count = productRealmObject.getUseCount();
                    L.e("cccccccc:   " + count);
                    productRealmObject.setUseCount(count + 1);
                    realm.insertOrUpdate(productRealmObject);
                }
            }
        });
        realm.close();
    }

    /**
     * 商品属性-销售额历史
     */
    @Override
    public Observable<BaseResponse<List<SaleRecordItem>>>
    getProductSaleSkuAttributeHistory(final long customerId, final long skuAttributeId, final long productId) {
        // The ids are narrowed to int for the request. Per SKU, at most the first 3 orders become
        // rows. More than 3 orders add a trailing entry built with the sku id, name, true and
        // false. One to three orders add an entry built with false and true. A SKU with no orders
        // adds nothing. For example, 5 orders give 3 rows plus the trailing entry.
        return Observable.create(new ObservableOnSubscribe<BaseResponse<List<SaleRecordItem>>>() {
            @Override
            public void subscribe(ObservableEmitter<BaseResponse<List<SaleRecordItem>>> e) throws Exception {
                RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                        JsonUtils.toJson(new ProductSaleSkuAttributeHistoryRequest(
                                (int) customerId,
                                (int) skuAttributeId,
                                (int) productId)));
                BaseResponse baseResponse = RetrofitManager.product().getProductSaleAttributeSkuHistory(body)
                        .blockingFirst();
                SaleRecordResponse response = JsonUtils.fromJson((JsonElement) baseResponse.getResult(), SaleRecordResponse.class);
                List<SaleRecordItem> result = new ArrayList<>();
                for (SaleRecordResponse.DataBean dataBean : response.getData()) {
                    if (dataBean.getSalesorderskus().size() > 0) {
                        int min = 3;
                        if (dataBean.getSalesorderskus().size() <= min) {
                            min = dataBean.getSalesorderskus().size();
                        }
                        for (int i = 0; i < min; i++) {
                            SaleRecordResponse.DataBean.SalesorderskusBean detailBean = dataBean.getSalesorderskus().get(i);
                            SaleRecordItem item = new SaleRecordItem(dataBean.getName(),
                                    detailBean.getCreated_at(),
                                    detailBean.getDeal_price(),
                                    detailBean.getTotal_quantity(), dataBean.getSku_id());
                            result.add(item);
                        }

                    }
                    if (3 < dataBean.getSalesorderskus().size()) {
                        SaleRecordItem lastItem = new SaleRecordItem(dataBean.getSku_id(), dataBean.getName(), true, false);
                        result.add(lastItem);
                    } else {
                        if (dataBean.getSalesorderskus().size() > 0) {
                            result.add(new SaleRecordItem(false, true));
                        }

                    }

                }
                e.onNext(BaseResponse.create(result, baseResponse.getCode(), baseResponse.getMessage()));
                e.onComplete();
            }
        });
    }

    /**
     * 商品历史-销售额历史
     */
    @Override
    public Observable<BaseResponse<SaleHistoryTotal>>
    getProductSaleSkuHistory(final int pageIndex, final long customerId, final long skuId) {
        // One page of sale history for a SKU and customer. The header total is the meta total
        // quantity. Each row's address joins country, province, city and street with no separator,
        // or is "" when there is no address.
        return Observable.create(new ObservableOnSubscribe<BaseResponse<SaleHistoryTotal>>() {
            @Override
            public void subscribe(ObservableEmitter<BaseResponse<SaleHistoryTotal>> e) throws Exception {
                RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                        JsonUtils.toJson(new ProductSaleSkuHistoryRequest(
                                (int) skuId,
                                (int) customerId,
                                pageIndex)));
                BaseResponse baseResponse = RetrofitManager.product().getProductSaleSkuHistory(body)
                        .blockingFirst();
                SaleHistoryResponse response = JsonUtils.fromJson((JsonElement) baseResponse.getResult(), SaleHistoryResponse.class);
                SaleHistoryTotal saleHistoryTotal = new SaleHistoryTotal();
                saleHistoryTotal.setTotal(response.getMeta().getTotal_quantity());
                saleHistoryTotal.setMeta(response.getMeta());
                List<SaleHistoryItem> temp = new ArrayList<>();
                for (SaleHistoryResponse.DataBean dataBean : response.getData()) {
                    String address = "";
                    SaleHistoryResponse.DataBean.AddressBean addressBean = dataBean.getAddress();
                    if (addressBean != null) {
                        address = addressBean.getCountry_name()
                                + addressBean.getProvince_name()
                                + addressBean.getCity_name()
                                + addressBean.getAddress();
                    }
                    SaleHistoryItem historyItem = new SaleHistoryItem(dataBean.getCreated_at(),
                            dataBean.getTotal_due_fee(), dataBean.getTotal_quantity(),
                            address);
                    temp.add(historyItem);
                }


                saleHistoryTotal.setSaleHistoryItemList(temp);
                e.onNext(BaseResponse.create(saleHistoryTotal, baseResponse.getCode(), baseResponse.getMessage()));
                e.onComplete();
            }
        });

    }

    /**
     * A null or true batch result triggers a full data sync, and the sync result is emitted with
     * code 0 and no message. A false result completes without emitting anything.
     */
    @Override
    public Observable<BaseResponse> batchUp(final RequestBody requestBody) {
        return Observable.create(new ObservableOnSubscribe<BaseResponse>() {
            @Override
            public void subscribe(ObservableEmitter<BaseResponse> e) throws Exception {
                BaseResponse<Boolean> baseResponse = RetrofitManager.product()
                        .batch(requestBody).blockingFirst();
                if (baseResponse.getResult() == null || baseResponse.getResult()) {
                    e.onNext(BaseResponse.create(AppServiceManager.getDataSynchronizeService().sync().blockingFirst(), 0, null));
                }

                e.onComplete();
            }
        });
    }

    /**
     * Same contract as batchUp, for the customer batch.
     */
    @Override
    public Observable<BaseResponse> customersBatch(final RequestBody requestBody) {
        return Observable.create(new ObservableOnSubscribe<BaseResponse>() {
            @Override
            public void subscribe(ObservableEmitter<BaseResponse> e) throws Exception {
                BaseResponse<Boolean> baseResponse = RetrofitManager.product()
                        .customersBatch(requestBody).blockingFirst();
                if (baseResponse.getResult() == null || baseResponse.getResult()) {
                    e.onNext(BaseResponse.create(AppServiceManager.getDataSynchronizeService().sync().blockingFirst(), 0, null));
                }

                e.onComplete();
            }
        });
    }

    /**
     * Same contract as batchUp, for the supplier batch.
     */
    @Override
    public Observable<BaseResponse> suppliersBatch(final RequestBody requestBody) {
        return Observable.create(new ObservableOnSubscribe<BaseResponse>() {
            @Override
            public void subscribe(ObservableEmitter<BaseResponse> e) throws Exception {
                BaseResponse<Boolean> baseResponse = RetrofitManager.product()
                        .suppliersBatch(requestBody).blockingFirst();
                if (baseResponse.getResult() == null || baseResponse.getResult()) {
                    e.onNext(BaseResponse.create(AppServiceManager.getDataSynchronizeService().sync().blockingFirst(), 0, null));
                }

                e.onComplete();
            }
        });
    }

    /**
     * Same contract as batchUp, for the sales order batch.
     */
    @Override
    public Observable<BaseResponse> salesordersBatch(final RequestBody requestBody) {
        return Observable.create(new ObservableOnSubscribe<BaseResponse>() {
            @Override
            public void subscribe(ObservableEmitter<BaseResponse> e) throws Exception {
                BaseResponse<Boolean> baseResponse = RetrofitManager.product()
                        .salesordersBatch(requestBody).blockingFirst();
                if (baseResponse.getResult() == null || baseResponse.getResult()) {
                    e.onNext(BaseResponse.create(AppServiceManager.getDataSynchronizeService().sync().blockingFirst(), 0, null));
                }

                e.onComplete();
            }
        });
    }

    /**
     * Same contract as batchUp, for deleting sales orders.
     */
    @Override
    public Observable<BaseResponse> deleteSalesordersBatch(final RequestBody requestBody) {
        return Observable.create(new ObservableOnSubscribe<BaseResponse>() {
            @Override
            public void subscribe(ObservableEmitter<BaseResponse> e) throws Exception {
                BaseResponse<Boolean> baseResponse = RetrofitManager.product()
                        .deleteSalesordersBatch(requestBody).blockingFirst();
                if (baseResponse.getResult() == null || baseResponse.getResult()) {
                    e.onNext(BaseResponse.create(AppServiceManager.getDataSynchronizeService().sync().blockingFirst(), 0, null));
                }

                e.onComplete();
            }
        });
    }

    /**
     * Same contract as batchUp, for deleting purchase orders.
     */
    @Override
    public Observable<BaseResponse> deletePurchaseordersBatch(final RequestBody requestBody) {
        return Observable.create(new ObservableOnSubscribe<BaseResponse>() {
            @Override
            public void subscribe(ObservableEmitter<BaseResponse> e) throws Exception {
                BaseResponse<Boolean> baseResponse = RetrofitManager.product()
                        .deletePurchaseordersBatch(requestBody).blockingFirst();
                if (baseResponse.getResult() == null || baseResponse.getResult()) {
                    e.onNext(BaseResponse.create(AppServiceManager.getDataSynchronizeService().sync().blockingFirst(), 0, null));
                }

                e.onComplete();
            }
        });
    }

    /**
     * Same contract as batchUp, for disabling payments.
     */
    @Override
    public Observable<BaseResponse> paymentsDisableBatch(final RequestBody requestBody) {
        return Observable.create(new ObservableOnSubscribe<BaseResponse>() {
            @Override
            public void subscribe(ObservableEmitter<BaseResponse> e) throws Exception {
                BaseResponse<Boolean> baseResponse = RetrofitManager.product()
                        .paymentsDisableBatch(requestBody).blockingFirst();
                if (baseResponse.getResult() == null || baseResponse.getResult()) {
                    e.onNext(BaseResponse.create(AppServiceManager.getDataSynchronizeService().sync().blockingFirst(), 0, null));
                }

                e.onComplete();
            }
        });
    }

    /**
     * Same contract as batchUp, for the statement batch.
     */
    @Override
    public Observable<BaseResponse> statementsBatch(final RequestBody requestBody) {
        return Observable.create(new ObservableOnSubscribe<BaseResponse>() {
            @Override
            public void subscribe(ObservableEmitter<BaseResponse> e) throws Exception {
                BaseResponse<Boolean> baseResponse = RetrofitManager.product()
                        .statementsBatch(requestBody).blockingFirst();
                if (baseResponse.getResult() == null || baseResponse.getResult()) {
                    e.onNext(BaseResponse.create(AppServiceManager.getDataSynchronizeService().sync().blockingFirst(), 0, null));
                }

                e.onComplete();
            }
        });
    }
}
