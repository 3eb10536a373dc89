package com.solriro.zennelia.domain.service.product;

import android.support.annotation.Nullable;

import com.google.gson.JsonObject;
import com.solriro.zennelia.common.tuple.Tuple2;
import com.solriro.zennelia.domain.model.part1.product.AttributeColor;
import com.solriro.zennelia.domain.model.part1.product.Product;
import com.solriro.zennelia.domain.model.part1.product.ProductDetail;
import com.solriro.zennelia.domain.model.part1.product.ProductGroup;
import com.solriro.zennelia.domain.model.part1.product.Vat;
import com.solriro.zennelia.domain.model.part1.product.sku.Sku;
import com.solriro.zennelia.domain.model.part2.base.SearchKey;
import com.solriro.zennelia.domain.model.part2.sales.history.SaleHistoryTotal;
import com.solriro.zennelia.domain.model.part2.sales.history.SaleRecordItem;
import com.solriro.zennelia.domain.model.part3.order.OrderType;
import com.solriro.zennelia.domain.model.part3.page.LayoutDetailResults;
import com.solriro.zennelia.domain.model.part3.page.LayoutPageQuery;
import com.solriro.zennelia.domain.model.part3.page.LayoutPageResults;
import com.solriro.zennelia.domain.model.part3.page.filter.FilterGroup;
import com.solriro.zennelia.domain.model.part3.page.style.ViewLayout;
import com.solriro.zennelia.domain.request.AttributeColorRequest;
import com.solriro.zennelia.domain.request.PriceHistoryRequest;
import com.solriro.zennelia.domain.request.VatCreateRequest;
import com.solriro.zennelia.domain.request.product.ImageSearchRequest;
import com.solriro.zennelia.domain.request.product.ProductOfIdParams;
import com.solriro.zennelia.domain.request.product.StockWarningRequest;
import com.solriro.zennelia.domain.response.BaseResponse;
import com.solriro.zennelia.domain.response.SearchPictureResponse;
import com.solriro.zennelia.domain.service.FastServiceRunMode;
import com.solriro.zennelia.domain.service.SlowServiceRunMode;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;

/**
 * Mixes synchronous lookups that return models directly with calls that return Observable. Batch
 * operations take a raw okhttp RequestBody, so callers build the body themselves.
 */
public interface ProductService {

    @SlowServiceRunMode
    List<Product> allProducts();

    @SlowServiceRunMode
    boolean checkItemRefRepeat(String newItemRef);

    @FastServiceRunMode
    Product productOfId(long productId);

    @FastServiceRunMode
    Product simpleProductOfId(long productId);

    /**
     * Neither this nor recordProductAddIntoShopCart returns anything, so callers get no result to
     * check.
     */
    void notifyUpdateProduct(long productId);

    void recordProductAddIntoShopCart(long productId);


    @SlowServiceRunMode
    List<FilterGroup> purchaseProductAnalysisFilterGroups();

    @SlowServiceRunMode
    LayoutPageResults purchaseProductAnalysisPageOfQuery(LayoutPageQuery pageQuery);

    @SlowServiceRunMode
    LayoutPageResults purchaseProductAnalysisPageOfQuery(LayoutPageQuery pageQuery, SearchKey searchKey);

    /**
     * Returns the product and its SKUs together as a Tuple2 from a single call.
     */
    @FastServiceRunMode
    Tuple2<Product, List<Sku>> productWithSkuById(long productId);

    @SlowServiceRunMode
    List<ViewLayout> purchaseProductAllViewLayouts();

    @SlowServiceRunMode
    List<FilterGroup> saleProductAnalysisFilterGroups();

    @SlowServiceRunMode
    LayoutPageResults saleProductAnalysisPageOfQuery(LayoutPageQuery pageQuery, SearchKey searchKey);

    /**
     * This overload swaps the SearchKey for an onlyView flag. Which overload runs is chosen by the
     * second parameter's type.
     */
    @SlowServiceRunMode
    LayoutPageResults saleProductAnalysisPageOfQuery(LayoutPageQuery pageQuery, boolean onlyView);

    @SlowServiceRunMode
    List<ViewLayout> saleProductAllViewLayouts();

    @SlowServiceRunMode
    List<FilterGroup> saleProductAssignAnalysisFilterGroups();

    @SlowServiceRunMode
    List<ViewLayout> saleProductAssignViewLayouts();

    /**
     * The Tuple2 carries two separate filter-group lists for the product detail purchase view.
     */
    Tuple2<List<FilterGroup>, List<FilterGroup>> productDetailPurchaseAnalysisFilterView(long productId);

    @SlowServiceRunMode
    LayoutDetailResults productDetailPurchaseAnalysisOfQuery(long productId, LayoutPageQuery query);

    /**
     * skuIds is a single String, not a list. Several SKU ids must be packed into one String in the
     * form the implementation reads.
     */
    @SlowServiceRunMode
    LayoutPageResults skuProductDetailPurchaseAnalysisOfQuery(long productId, String skuIds, LayoutPageQuery query);

    Tuple2<List<FilterGroup>, List<FilterGroup>> productDetailSaleAnalysisFilterView(long productId);

    @SlowServiceRunMode
    LayoutDetailResults productDetailSaleAnalysisOfQuery(long productId, LayoutPageQuery query);

    @SlowServiceRunMode
    LayoutPageResults productDetailSupplierPurchaseAnalysisOfQuery(long productId, String skuIds, LayoutPageQuery query);

    Tuple2<List<FilterGroup>, List<FilterGroup>> productDetailSupplierAnalysisFilterView(long productId);

    @SlowServiceRunMode
    LayoutDetailResults productDetailSupplierAnalysisOfQuery(long productId, LayoutPageQuery query);

    Tuple2<List<FilterGroup>, List<FilterGroup>> productDetailCustomerAnalysisFilterView(long productId);

    @SlowServiceRunMode
    LayoutDetailResults productDetailCustomerAnalysisOfQuery(long productId, LayoutPageQuery query);

    @SlowServiceRunMode
    LayoutPageResults productDetailCustomerSaleAnalysisOfQuery(long productId, String skuIds, LayoutPageQuery query);

    @SlowServiceRunMode
    List<FilterGroup> saleProductAnalysisViewGroups();

    @SlowServiceRunMode
    LayoutPageResults skuProductDetailSaleAnalysisOfQuery(long productId, String skuIds, LayoutPageQuery query);

    Tuple2<List<FilterGroup>, List<FilterGroup>> productDetailStockAnalysisFilterView(long productId);

    @SlowServiceRunMode
    LayoutDetailResults productDetailStockAnalysisOfQuery(long productId, LayoutPageQuery query);

    @SlowServiceRunMode
    LayoutPageResults skuProductDetailStockAnalysisOfQuery(long productId, String skuIds, LayoutPageQuery query);

    Product searchByBarcode( String barcode, List<Long> productGroupIds);

    @Nullable
    @SlowServiceRunMode
    Product searchByEqualKeyword( String keyword, List<Long> productGroupIds);

    @SlowServiceRunMode
    List<FilterGroup> saleProductLocalityAnalysisViewGroups();


    @SlowServiceRunMode
    Observable<BaseResponse> statementsBatch(RequestBody requestBody);


    @SlowServiceRunMode
    Observable<BaseResponse> deletePurchaseordersBatch(RequestBody requestBody);

    @SlowServiceRunMode
    Observable<BaseResponse> deleteSalesordersBatch(RequestBody requestBody);

    List<Product> searchByKeywordAndProductGroupIds(String normalKeyword, List<Long> categoryIds, OrderType orderType);

    /**
     * Takes a typed ImageSearchRequest and returns a raw JsonObject. The overload below takes a
     * prebuilt RequestBody and returns a typed SearchPictureResponse.
     */
    Observable<JsonObject> getProductListByProductGroup(@Body ImageSearchRequest imageSearchRequest);

    Observable<BaseResponse<SearchPictureResponse>> getProductListByProductGroup(@Body RequestBody requestBody);

    Observable<BaseResponse<List<SaleRecordItem>>> getProductSaleSkuAttributeHistory(long productId, long warehouseId, long skuId);

    /**
     * type is a plain int passed through unchanged; its accepted values are up to the
     * implementation.
     */
    Observable<BaseResponse<SaleHistoryTotal>> getProductSaleSkuHistory(int type, long productId, long warehouseId);

    /**
     * Products by group can be listed three ways: by ProductGroup object, by a single boxed id, or
     * by a list of ids.
     */
    @SlowServiceRunMode
    List<Product> getProductListByProductGroup(ProductGroup currentTreeProductGroup);

    Observable<BaseResponse<Product>> partUpdate(ProductDetail productDetail);

    @SlowServiceRunMode
    List<Product> getProductListByProductGroupId(Long id);

    @SlowServiceRunMode
    List<Product> searchByKeyword(String newText);

    /**
     * enable is passed explicitly, so this one call covers both disabling and re-enabling a
     * product.
     */
    Observable<BaseResponse> disableProduct(boolean enable, long productId);

    @SlowServiceRunMode
    Observable<BaseResponse> paymentsDisableBatch(RequestBody requestBody);

    Observable<BaseResponse> enableSaleProduct(boolean enable,long productId);

    Observable<BaseResponse> deleteProduct(long productId);

    Observable<BaseResponse<List<AttributeColor>>> addProductColor(AttributeColorRequest request);

    Observable<BaseResponse<Vat>> addProductVat(VatCreateRequest request);


    @SlowServiceRunMode
    Observable<BaseResponse> priceHistory(PriceHistoryRequest request);

    /**
     * update receives both the edited detail and the local copy, whereas create takes only the new
     * detail.
     */
    @SlowServiceRunMode
    Observable<BaseResponse<Product>> update(ProductDetail productDetail,ProductDetail localDetail);

    Observable<BaseResponse<Product>> create(ProductDetail productDetail);

    @SlowServiceRunMode
    Observable<BaseResponse> salesordersBatch(RequestBody requestBody);

    @SlowServiceRunMode
    Observable<BaseResponse> batchUp(RequestBody requestBody);

    @SlowServiceRunMode
    Observable<BaseResponse> customersBatch(RequestBody requestBody);

    @SlowServiceRunMode
    Observable<BaseResponse> suppliersBatch(RequestBody requestBody);

    @FastServiceRunMode
    List<Long> getProductGroupIdsByProductId(Long id);

    List<Product> getProductListByProductGroupIds(List<Long> productGroupIdList);

    /**
     * The untyped map means key names and value types are not checked at compile time.
     * saveStockStrategy below uses a typed request for one SKU.
     */
    Observable<BaseResponse<Object>> saveAllStockStrategy(Map<String, Object> map);

    Observable<BaseResponse<Object>> saveStockStrategy(long skuId,StockWarningRequest stockWarningRequest);

    /**
     * This detail fetch returns an Observable; productDetailOfIdByLocal below returns
     * synchronously.
     */
    @SlowServiceRunMode
    Observable<BaseResponse<ProductDetail>> productDetailOfId(ProductOfIdParams productOfIdParams);

    @FastServiceRunMode
    ProductDetail productDetailOfIdByLocal(long productId);


}
