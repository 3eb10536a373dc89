/*
 * Loads a page of staff performance rows from the staff service and hands it to the attached
 * refresh view. The call is wrapped in an Observable, passed through the shared scheduler
 * transformer, and delivered to a state callback tied to the given container, whose disposable the
 * presenter keeps.
 */
package com.solriro.zennelia.module.main.more.staff.performance;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.domain.model.part3.page.LayoutPageQuery;
import com.solriro.zennelia.domain.model.part3.page.LayoutPageResults;
import com.solriro.zennelia.domain.response.BaseResponse;
import com.solriro.zennelia.module.base.BaseDomainPresenter;
import com.solriro.zennelia.module.base.BaseRefreshView;
import com.solriro.zennelia.module.base.OnStateRequestCallback;
import com.solriro.zennelia.module.base.StateContainer;
import com.solriro.zennelia.rxBus.RxUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;

public class StaffPerformancePresenter extends BaseDomainPresenter<BaseRefreshView> {
    public void request(StateContainer stateContainer, LayoutPageQuery pageQuery, int type) {
        OnStateRequestCallback requestCallback = new OnStateRequestCallback(stateContainer) {
            @Override
            public void onResponse(BaseResponse response) {
                // Casts the payload back to LayoutPageResults, the type wrapped at the emit step
                // below.
                getView().onResult((LayoutPageResults) response.getResult());
            }
        };
        Observable.create(new ObservableOnSubscribe<BaseResponse>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<BaseResponse> e) throws Exception {
                LayoutPageResults results = AppServiceManager.getStaffService().getStaffPerformanceList(pageQuery);
                // A null page is wrapped with status -1 and any other page with 0, always with an
                // empty message.
                e.onNext(BaseResponse.create(results,results == null ? -1 : 0,""));
                e.onComplete();
            }
        })
                .compose(RxUtils.<BaseResponse>applySchedulers())
                .subscribe(requestCallback);
        addDisposable(requestCallback.getDisposable());
    }
}
