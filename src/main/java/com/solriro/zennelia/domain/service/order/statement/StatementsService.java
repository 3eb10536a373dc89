/*
 * Declares the operations on statement orders: creating one from purchase-order UUIDs, paying,
 * updating, batch-paying, deleting and fetching them. It also declares filter groups and
 * layout-paged analysis queries for statement, purchase, sale and client-address views. Some
 * methods return their result directly and others deliver a BaseResponse through an RxJava
 * Observable, so callers must handle both styles.
 */
package com.solriro.zennelia.domain.service.order.statement;

import com.solriro.zennelia.domain.bean.CreateStatementResInfo;
import com.solriro.zennelia.domain.model.part2.base.SearchKey;
import com.solriro.zennelia.domain.model.part3.order.statement.StatementOrder;
import com.solriro.zennelia.domain.model.part3.order.statement.StatementOrderBriefInfo;
import com.solriro.zennelia.domain.model.part3.page.LayoutPageQuery;
import com.solriro.zennelia.domain.model.part3.page.LayoutPageResults;
import com.solriro.zennelia.domain.model.part3.page.filter.FilterGroup;
import com.solriro.zennelia.domain.request.BaseOrderDeleteRequest;
import com.solriro.zennelia.domain.request.StatementRequest;
import com.solriro.zennelia.domain.request.StatementsBatchPayRequest;
import com.solriro.zennelia.domain.response.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

public interface StatementsService {
    /**
     * Purchase orders are identified by UUID strings here, while the statement itself is addressed
     * by a numeric long id in the other calls.
     */
    CreateStatementResInfo createStatement(List<String> purchaseOrderUuIds);

    /**
     * The caller gets the BaseResponse directly rather than through an Observable, unlike
     * updateStatement, batchPayments and deleteById.
     */
    BaseResponse payments(long statementId, StatementRequest request);

    Observable<BaseResponse> updateStatement(long statementId, List<String> purchaseOrderUuIds);


    Observable<BaseResponse> batchPayments(StatementsBatchPayRequest request);

    Observable<BaseResponse> deleteById(long id, BaseOrderDeleteRequest request);

    Observable<BaseResponse<StatementOrder>> statementOrderOfId(long statementId);

    List<StatementOrderBriefInfo> allStatementOrderBriefs();

    List<FilterGroup> statementOrderAnalysisFilterGroups();

    List<FilterGroup> purchaseOrderAnalysisFilterGroups();

    List<FilterGroup> saleOrderAnalysisFilterGroups();

    LayoutPageResults purchaseOrderAnalysisPageOfQuery(LayoutPageQuery pageQuery);

    /**
     * Overload of the query above that adds a SearchKey; the one-argument form takes no search
     * key.
     */
    LayoutPageResults purchaseOrderAnalysisPageOfQuery(LayoutPageQuery pageQuery, SearchKey searchKey);
    LayoutPageResults saleOrderAnalysisPageOfQuery(LayoutPageQuery pageQuery);

    /**
     * Same pattern for sale orders: this overload adds a SearchKey to the plain paged query.
     */
    LayoutPageResults saleOrderAnalysisPageOfQuery(LayoutPageQuery pageQuery, SearchKey searchKey);

    List<FilterGroup> clientAddressAnalysisFilterGroups();

}
