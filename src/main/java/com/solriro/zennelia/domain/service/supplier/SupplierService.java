/*
 * Declares the supplier operations the domain layer relies on. Lookup, list and search return
 * plain values. Detail, status changes, deletion, create, modify and finance calls return RxJava
 * Observables that emit wrapped responses. A second group serves layout-driven views: each page
 * method takes a LayoutPageQuery, most also take a supplier id, and each returns
 * LayoutPageResults. Matching filter-group methods return FilterGroup lists for the same views.
 */
package com.solriro.zennelia.domain.service.supplier;

import android.support.annotation.Nullable;

import com.google.gson.JsonObject;
import com.solriro.zennelia.common.tuple.Tuple2;
import com.solriro.zennelia.domain.bean.SortFilter;
import com.solriro.zennelia.domain.bean.SupplierPosWhichNeedPayInfo;
import com.solriro.zennelia.domain.model.part1.client.ClientAddress;
import com.solriro.zennelia.domain.model.part1.client.Supplier;
import com.solriro.zennelia.domain.model.part2.base.SearchKey;
import com.solriro.zennelia.domain.model.part3.page.LayoutDetailResults;
import com.solriro.zennelia.domain.model.part3.page.LayoutPageQuery;
import com.solriro.zennelia.domain.model.part3.page.LayoutPageResults;
import com.solriro.zennelia.domain.model.part3.page.filter.FilterGroup;
import com.solriro.zennelia.domain.model.part3.page.style.ViewLayout;
import com.solriro.zennelia.domain.request.SupplierRequest;
import com.solriro.zennelia.domain.response.BaseResponse;
import com.solriro.zennelia.domain.response.SupplierInfoResponse;
import com.solriro.zennelia.domain.response.SupplierListResponse;
import com.solriro.zennelia.domain.service.SlowServiceRunMode;

import io.reactivex.Observable;

import java.util.List;

public interface SupplierService {

    /**
     * As the Nullable annotation declares, this returns null when no supplier matches the id, so
     * callers must check the result before using it.
     */
    @Nullable Supplier supplierOfId(long id);

    List<Supplier> supplierList();

    /**
     * Marked with SlowServiceRunMode, as is supplierDetailOfId below, yet the result comes back as
     * a plain list rather than through an Observable.
     */
    @SlowServiceRunMode List<Supplier> search(String key);

    /**
     * Emits one BaseResponse whose payload is a Tuple2 pairing the supplier with its list of
     * ClientAddress entries.
     */
    @SlowServiceRunMode
    Observable<BaseResponse<Tuple2<Supplier, List<ClientAddress>>>> supplierDetailOfId(long id);

    Observable<SupplierInfoResponse> aSupplierDetailOfId(long supplierId);

    Observable<SupplierListResponse> supplier();

    /**
     * disable and freeze each take the supplier id plus a boolean flag, and, like delete, emit an
     * untyped BaseResponse.
     */
    Observable<BaseResponse> disable(long id, boolean uiDisable);

    Observable<BaseResponse> freeze(long id, boolean uiFreeze);

    Observable<BaseResponse> delete(long id);

    /**
     * Takes a whole list of supplier ids in one call, unlike delete, which takes a single id.
     */
    Observable<BaseResponse> deleteSuppliers(List<Long> id);

    /**
     * create emits the resulting Supplier inside its BaseResponse, while modify emits only an
     * untyped BaseResponse for the given clientId.
     */
    Observable<BaseResponse<Supplier>> create(SupplierRequest supplierInfo);

    Observable<BaseResponse> modify(long clientId, SupplierRequest supplierInfo);

    Observable<BaseResponse<SupplierPosWhichNeedPayInfo>> supplierPurchaseOrdersNeedPayList(
        long id, SortFilter sortFilter);

    List<ViewLayout> allViewLayouts();

    Observable<BaseResponse<JsonObject>> supplierFinance(long id);

    //财务流水
    LayoutPageResults financialFlowOfQuery(long supplierId, LayoutPageQuery query);

    List<FilterGroup> financialFlowFilterGroups(long supplierId);

    LayoutPageResults balanceFinancialFlowOfQuery(long supplierId,
        LayoutPageQuery query);

    LayoutPageResults supplierAnalysisPageOfQuery(LayoutPageQuery query);

    List<FilterGroup> supplierAnalysisFilterGroups();

    /**
     * Overload of the analysis page query that also takes a SearchKey.
     */
    LayoutPageResults supplierAnalysisPageOfQuery(LayoutPageQuery query, SearchKey searchKey);

    LayoutPageResults purchaseProductOfQuery(long supplierId, LayoutPageQuery query);

    /**
     * The only method here that returns LayoutDetailResults; it narrows to one product of a
     * supplier, and the SKU variant below adds a String key.
     */
    LayoutDetailResults purchaseProductDetailOfQuery(long supplierId, long productId, LayoutPageQuery query);

    LayoutPageResults purchaseProductSkuDetailOfQuery(long supplierId, long productId, String key, LayoutPageQuery query);

    List<FilterGroup> purchaseProductFilterGroups(long supplierId);

    LayoutPageResults purchaseOrderOfQuery(long supplierId, LayoutPageQuery query);

    List<FilterGroup> purchaseOrderFilterGroups(long supplierId);

    LayoutPageResults unpaidStatementOrderOfQuery(long supplierId, LayoutPageQuery query);

    LayoutPageResults unsettledPurchaseOrderOfQuery(long supplierId, LayoutPageQuery query);
}
