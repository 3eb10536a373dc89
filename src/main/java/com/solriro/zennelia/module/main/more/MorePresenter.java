/*
 * Presenter for the more tab. It runs a data sync, sets up the Udesk customer service chat from
 * the signed-in user's profile and device details, and fetches statistics chunks. Sync and
 * statistics results go back to the attached MoreView. Both subscriptions are registered with
 * addDisposable so they end with the presenter.
 */
package com.solriro.zennelia.module.main.more;

import android.content.Context;
import android.os.Build;

import cn.udesk.JPushConfig;
import cn.udesk.UdeskManager;
import cn.udesk.config.UdeskAllConfig;
import cn.udesk.config.UdeskConfig;
import cn.udesk.config.UdeskConfigBuilder;
import cn.udesk.config.UdeskCustomerConfig;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.R;
import com.solriro.zennelia.application.App;
import com.solriro.zennelia.domain.response.BaseResponse;
import com.solriro.zennelia.domain.service.statistics.StatisticsChunk;
import com.solriro.zennelia.domain.service.user.UserInfoService;
import com.solriro.zennelia.module.base.BaseDomainPresenter;
import com.solriro.zennelia.module.base.OnProgressRequestCallback;
import com.solriro.zennelia.rxBus.RxUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;
import java.util.Map;

public class MorePresenter extends BaseDomainPresenter<MoreView> {

    /**
     * Wraps the sync service in a stream that emits one value. blockingFirst waits for the first
     * progress value on whatever thread applySchedulers subscribes on. That value is wrapped in a
     * BaseResponse with code 0, and the view is told only when progress is exactly 100.
     */
    public void sync() {
        OnProgressRequestCallback<BaseResponse<Integer>> subscriber =
                new OnProgressRequestCallback<BaseResponse<Integer>>(getView(), false) {
                    @Override
                    public void onResponse(BaseResponse<Integer> response) {
                        int progress = response.getResult();
                        if (progress == 100) {
                            getView().onSyncSuccess();
                        }
                    }
                };
        Observable.create(new ObservableOnSubscribe<BaseResponse<Integer>>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<BaseResponse<Integer>> e) throws Exception {
                e.onNext(BaseResponse.create(AppServiceManager.getDataSynchronizeService().sync().blockingFirst(), 0, null));
                e.onComplete();
            }
        }).compose(RxUtils.applySchedulers())
                .subscribe(subscriber);
        addDisposable(subscriber.getDisposable());
    }

    /**
     * Collects company, shop, staff, phone and device details into a multi-line description. It
     * derives the push alias and tag from the user's company and user ids, then applies the UI and
     * customer configs before starting the chat.
     */
    public void initUdeskService(Context mContext) {
        UserInfoService userInfoService = AppServiceManager.getUserInfoService();
        String staffName = userInfoService.getStaff().getName();
        String shopName = userInfoService.getShop().getName();
        String company = userInfoService.getCompany().getName();
        String phone = userInfoService.getUserDetail().getStaffPhone();
        String phoneBrand = "\n手机品牌: " + Build.BRAND;
        String phoneModel = "\n手机型号: " + Build.MODEL;
        String phoneApi = "\nAPI版本: " + Build.VERSION.SDK_INT;
        String phoneVersion = "\n系统版本: " + Build.VERSION.RELEASE;
        String phoneSize = "\n屏幕大小: 宽度/" + mContext.getResources().getDisplayMetrics().widthPixels + " 高度/" + mContext.getResources().getDisplayMetrics().heightPixels;
        Long cid = userInfoService.getUser().getCompany_id();
        Long id = userInfoService.getUser().getId();
        String name = userInfoService.getUser().getName();
        // Sent to Udesk as the customer description, with one labelled field per line.
        String description = "公司名称: " + company + "\n店铺名称: " + shopName + "\n员工名称: " + staffName + "\n手机号码" + phone + "\n客 户 端: Android Pro" + "\n软件版本: V_3.1.4" + phoneBrand + phoneModel + phoneApi + phoneVersion + phoneSize;
        // The same token serves as the push alias and the Udesk customer token. For example,
        // company 12 and user 34 give "ZenneLia_staff_12_34" and the tag "ZenneLia_user_12".
        String $token = String.format("ZenneLia_staff_%s_%s", String.valueOf(cid), String.valueOf(id));
        String $tag = String.format("ZenneLia_user_%s", String.valueOf(cid));

        JPushConfig.getInstance(App.getContext()).setAlias(2, $token).setTags(2, $tag);
        UdeskConfig config_ui = UdeskConfigBuilder.builder().setUdeskTitlebarBgResId(R.drawable.primary_gradient_background).setIsUserSDkPush(true).create();
        UdeskCustomerConfig config_customer = UdeskCustomerConfig
                .UdeskCustomerConfigBuilder.builder()
                .setToken($token)
                .setNickName(name).setDescription(description)
                .setAppVersion("Android 3.0 V_3.1.4")
                .create();
        UdeskAllConfig all_config = UdeskAllConfig.UdeskAllConfigBuilder.builder()
                .setConfigUI(config_ui)
                .setConfigCustomer(config_customer)
                .create();

        // The full config is set before initChat, so the chat starts with this customer's token
        // and description.
        UdeskManager.getInstance().setUdeskAllConfig(all_config).initChat();
        UdeskManager.getInstance().setSdkPushStatus("on");
    }

    /**
     * Passes the result list straight to the view. The fragment copies it into its adapter's list.
     */
    public void getStatistics(Map<String, String> maps) {
        OnProgressRequestCallback<BaseResponse<List<StatisticsChunk>>> subscriber =
                new OnProgressRequestCallback<BaseResponse<List<StatisticsChunk>>>(getView()) {
                    @Override
                    public void onResponse(BaseResponse<List<StatisticsChunk>> response) {
                        getView().getStatisticsChunk(response.getResult());

                    }
                };
        AppServiceManager.getStatisticsService().getStaticsChunk(maps).compose(RxUtils.applySchedulers())
                .subscribe(subscriber);
        addDisposable(subscriber.getDisposable());
    }

}
