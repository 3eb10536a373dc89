/*
 * Sends CompanySession's company application requests and reports each outcome to the CompanyView.
 * Each request is scheduled through RxUtils.applySchedulers and subscribed with a progress
 * callback or lambdas, and its Disposable is handed to addDisposable. The session is the shared
 * CompanySession.INSTANCE, so updateList and setItems change state that other users of that
 * instance see.
 */
package com.solriro.zennelia.module.account.company;

import com.solriro.zennelia.application.session.user.CommonItem;
import com.solriro.zennelia.application.session.user.CompanySession;
import com.solriro.zennelia.domain.bean.ApplyInfo;
import com.solriro.zennelia.domain.response.ApplyInfoResponse;
import com.solriro.zennelia.domain.response.BaseResponse;
import com.solriro.zennelia.module.base.BaseDomainPresenter;
import com.solriro.zennelia.module.base.OnProgressRequestCallback;
import com.solriro.zennelia.rxBus.RxUtils;

import java.util.List;

public class CompanyPresenter extends BaseDomainPresenter<CompanyView> {
  private CompanySession session = CompanySession.INSTANCE;

  /**
   * The session list is updated before loadedApplyInfo so the view can read the new data from the
   * session. A response without ApplyInfo leaves both untouched.
   */
  void loadApplyInfo(int companyId) {
    OnProgressRequestCallback<ApplyInfoResponse> callback =
        new OnProgressRequestCallback<ApplyInfoResponse>(getView()) {
          @Override
          public void onResponse(ApplyInfoResponse response) {
            final ApplyInfo applyInfo = response.getApplyInfo();
            if (applyInfo != null) {
              session.updateList(applyInfo);
              getView().loadedApplyInfo();
            }
          }
        };
    session.getApplyInfo(companyId)
        .compose(RxUtils.applySchedulers())
        .subscribe(callback);
    addDisposable(callback.getDisposable());
  }

  void createCompany(final int type) {
    OnProgressRequestCallback<BaseResponse<Long>> callback =
        new OnProgressRequestCallback<BaseResponse<Long>>(getView()) {
          @Override
          public void onResponse(BaseResponse<Long> response) {
            getView().hideProgress();
            // Type 2 passes the returned Long to choicePackageList, and any other type just
            // reports the application as complete.
            if (type != 2) {
              getView().applyCompleted();
            } else {
              getView().choicePackageList(response.getResult());
            }
          }
        };
    session.applyAccount(type).compose(RxUtils.applySchedulers()).subscribe(callback);
    addDisposable(callback.getDisposable());
  }

  /**
   * Stores the items in the shared session and then updates the account. The single-argument
   * overload below sends the update without setting items first.
   */
  void updateApplyInfo(List<CommonItem> items, final int editionType) {
    OnProgressRequestCallback<BaseResponse<Long>> callback =
        new OnProgressRequestCallback<BaseResponse<Long>>(getView()) {
          @Override
          public void onResponse(BaseResponse<Long> response) {
            // On an unsuccessful response this method neither hides progress nor navigates.
            if (response.isSuccess()) {
              getView().hideProgress();
              getView().goAccountCenter();
            }
          }
        };
    session.setItems(items);
    session.updateZenneliaAccount(editionType).compose(RxUtils.applySchedulers()).subscribe(callback);
    addDisposable(callback.getDisposable());
  }

  void updateApplyInfo(final int type) {
    OnProgressRequestCallback<BaseResponse<Long>> callback =
        new OnProgressRequestCallback<BaseResponse<Long>>(
            getView()) {
          @Override
          public void onResponse(BaseResponse<Long> response) {
            getView().hideProgress();
            getView().choicePackageList(response.getResult());
          }
        };
    session.updateZenneliaAccount(type).compose(RxUtils.applySchedulers()).subscribe(callback);
    addDisposable(callback.getDisposable());
  }

  /**
   * Cancels the application for the company id the session currently holds.
   */
  void cancelApplyInfo() {
    OnProgressRequestCallback callback = new OnProgressRequestCallback(getView()) {
      @Override
      public void onResponse(BaseResponse response) {
        getView().showMessage("取消申请成功");
        getView().hideProgress();
        getView().updateCompleted();
      }
    };
    session.cancelApplyZenneliaAccount(session.getCompanyId())
        .compose(RxUtils.applySchedulers())
        .subscribe(callback);
    addDisposable(callback.getDisposable());
  }

  /**
   * Provinces go straight to loadedProvinces with no progress shown, and errors are only printed.
   */
  void getCityList(){
    addDisposable(session.getProvinces()
        .compose(RxUtils.applySchedulers())
        .subscribe(provinces -> getView().loadedProvinces(provinces), Throwable::printStackTrace));
  }
}
