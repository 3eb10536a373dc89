/*
 * Loads, reloads and deletes one statement order for the detail screen. Load and reload go through
 * the shared detail session. Delete goes through the statement service. Every request is passed
 * through RxUtils.applySchedulers, and its disposable is handed to addDisposable. A successful
 * load or reload sends the result to the view and stores the same result back in the session.
 * setSession has to come first, because load and reload both dereference the session field without
 * a check.
 */
package com.solriro.zennelia.module.order.detail.statement;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.application.session.order.statement.StatementOrderDetailSession;
import com.solriro.zennelia.domain.model.part3.order.statement.StatementOrder;
import com.solriro.zennelia.domain.request.BaseOrderDeleteRequest;
import com.solriro.zennelia.domain.response.BaseResponse;
import com.solriro.zennelia.module.base.BaseDomainPresenter;
import com.solriro.zennelia.module.base.OnProgressRequestCallback;
import com.solriro.zennelia.module.base.OnStateRequestCallback;
import com.solriro.zennelia.rxBus.RxUtils;
import com.solriro.zennelia.ui.widget.base.refreshLayout.RefreshContainer;

public class StatementOrderDetailPresenter extends BaseDomainPresenter<StatementOrderDetailView> {

    /**
     * Set only through setSession and null until then, so calling load or reload earlier throws
     * NullPointerException.
     */
    StatementOrderDetailSession session;

    public void setSession(StatementOrderDetailSession session) {
        this.session = session;
    }

    /**
     * 查询结算单详情
     *
     * @param orderId
     */
    public void load(long orderId, RefreshContainer refreshContainer) {
        // The refresh container goes to the state callback so it can be tied to the pull-down that
        // started the request.
        OnStateRequestCallback<BaseResponse<StatementOrder>> callback = new OnStateRequestCallback<BaseResponse<StatementOrder>>(refreshContainer) {

            @Override
            public void onResponse(final BaseResponse<StatementOrder> response) {
                execute(new Executable<StatementOrderDetailView>() {
                    @Override
                    public void execute(StatementOrderDetailView view) {
                        // The view and the session get the same result object, so the session
                        // always holds the order that is on screen.
                        view.onResult(response.getResult());
                        session.setStatementOrder(response.getResult());
                    }
                });
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The finish path is taken whether or not a response arrived; the view hears
                // onFailed only when no success came first.
                if (!isFinishAfterSuccess()) {
                    getView().onFailed();
                }
            }
        };
        session.startup(orderId)
                .compose(RxUtils.<BaseResponse<StatementOrder>>applySchedulers())
                .subscribe(callback);
        // The disposable is only registered after subscribe, because the callback has none until
        // it is subscribed.
        addDisposable(callback.getDisposable());
    }

    /**
     * deleteType is a BaseOrderDeleteType code chosen by the screen; it travels in the request
     * body next to the order id.
     */
    public void deleteById(final long statementOrderId, int deleteType){
        BaseOrderDeleteRequest request = new BaseOrderDeleteRequest(deleteType);
        OnProgressRequestCallback callback = new OnProgressRequestCallback(getView()) {

            @Override
            public void onResponse(BaseResponse response) {
                // On success the view stops its refresh, shows the deleted message and then runs
                // deleted, which closes the screen.
                getView().hideRefresh();
                getView().showMessage("删除成功");
                getView().deleted();
            }
        };
        AppServiceManager.getStatementService().deleteById(statementOrderId,request)
                .compose(RxUtils.<BaseResponse>applySchedulers())
                .subscribe(callback);
        addDisposable(callback.getDisposable());
    }

    /**
     * Takes no order id and calls session.reload() rather than startup. It has no onFinish
     * override, so a failed reload does not call onFailed on the view.
     */
    public void reload( RefreshContainer refreshContainer){
        OnStateRequestCallback<BaseResponse<StatementOrder>> callback = new OnStateRequestCallback<BaseResponse<StatementOrder>>(refreshContainer) {

            @Override
            public void onResponse(final BaseResponse<StatementOrder> response) {
                execute(new Executable<StatementOrderDetailView>() {
                    @Override
                    public void execute(StatementOrderDetailView view) {
                        view.onResult(response.getResult());
                        session.setStatementOrder(response.getResult());
                    }
                });
            }

        };
        session.reload()
                .compose(RxUtils.<BaseResponse<StatementOrder>>applySchedulers())
                .subscribe(callback);
        addDisposable(callback.getDisposable());
    }



}
