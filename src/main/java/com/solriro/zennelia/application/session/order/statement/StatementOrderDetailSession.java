/*
 * Loads one statement order by id through the statement service; startup records the id that
 * reload reuses, so startup must come first. The loaded order is not kept automatically and is
 * held only once a caller passes it to setStatementOrder.
 */
package com.solriro.zennelia.application.session.order.statement;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.application.session.BaseSession;
import com.solriro.zennelia.domain.model.part3.order.statement.StatementOrder;
import com.solriro.zennelia.domain.response.BaseResponse;

import io.reactivex.Observable;

public class StatementOrderDetailSession extends BaseSession {

    private volatile StatementOrder statementOrder;
    /**
     * Stays 0 until startup runs, so calling reload first queries id 0.
     */
    private long id;

    public Observable<BaseResponse<StatementOrder>> startup(long id) {
        this.id = id;
        return reload();
    }

    public Observable<BaseResponse<StatementOrder>> reload() {
        return AppServiceManager.getStatementService().statementOrderOfId(this.id);
    }

    public void setStatementOrder(StatementOrder statementOrder) {
        this.statementOrder = statementOrder;
    }

    public StatementOrder getOrderDetail() {
        return statementOrder;
    }
}
