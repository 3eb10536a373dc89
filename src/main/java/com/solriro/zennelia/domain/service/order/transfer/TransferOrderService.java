/*
 * Declares transfer-order operations: analysis paging and filter groups, loading one order by id,
 * and create, update, scan, transfer-in, delivery and delete calls whose results arrive as RxJava
 * Observables. Most calls address an order by numeric id, but transferIn takes a UUID string and
 * scanning takes a transfer code, so callers need the right identifier form for each call.
 */
package com.solriro.zennelia.domain.service.order.transfer;

import com.solriro.zennelia.domain.model.part2.base.SearchKey;
import com.solriro.zennelia.domain.model.part3.order.transfer.TransferOrder;
import com.solriro.zennelia.domain.model.part3.order.transfer.TransferOrderProduct;
import com.solriro.zennelia.domain.model.part3.page.LayoutPageQuery;
import com.solriro.zennelia.domain.model.part3.page.LayoutPageResults;
import com.solriro.zennelia.domain.model.part3.page.PageQuery;
import com.solriro.zennelia.domain.model.part3.page.PageResults;
import com.solriro.zennelia.domain.model.part3.page.filter.FilterGroup;
import com.solriro.zennelia.domain.request.TransferOrderRequest;
import com.solriro.zennelia.domain.request.TransferOrderUpdateRequest;
import com.solriro.zennelia.domain.response.BaseResponse;
import com.solriro.zennelia.domain.response.TransferOrderCreateResponse;
import com.solriro.zennelia.domain.response.TransferScanResponse;
import com.solriro.zennelia.domain.service.SlowServiceRunMode;

import io.reactivex.Observable;

import java.util.List;

public interface TransferOrderService {

    LayoutPageResults analysisPageOfQuery(LayoutPageQuery pageQuery);

    LayoutPageResults analysisPageOfQuery(LayoutPageQuery pageQuery, SearchKey searchKey);

    List<FilterGroup> analysisFilterGroups();

    /**
     * Returns the order synchronously and carries SlowServiceRunMode, unlike the
     * Observable-returning write calls below.
     */
    @SlowServiceRunMode
    TransferOrder transferOrderOfId(long id);

    Observable<TransferOrderCreateResponse> create(TransferOrderRequest request);

    Observable<BaseResponse> update(long id, TransferOrderUpdateRequest request);

    /**
     * Identifies the order by a transfer code string rather than by a numeric id or UUID.
     */
    Observable<TransferScanResponse> scanTransferCode(final String transferCode);

    /**
     * Takes the order's UUID string, not the long id that delivery and delete use.
     */
    Observable<BaseResponse> transferIn(String uuid);

    Observable<BaseResponse> delivery(long id);

    Observable<BaseResponse> delete(long id);

    /**
     * orderId is a boxed Long, so a null can be passed; its handling is left to the
     * implementation.
     */
    Observable<BaseResponse<PageResults<List<TransferOrderProduct>>>> lookMoreProduct(Long orderId, PageQuery query);
}
