package com.solriro.zennelia.testing;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.application.App;
import com.solriro.zennelia.application.session.user.AccountSession;
import com.solriro.zennelia.domain.response.LoginResponse;
import com.solriro.zennelia.domain.service.user.UserInfoService;
import com.solriro.zennelia.domain.service.user.ZenneLiaAccountService;
import com.solriro.zennelia.domainImpl.db.RealmDBManager;
import com.solriro.zennelia.domainImpl.http.ZenneliaInterceptor;
import com.solriro.zennelia.domainImpl.service.user.UserConfigInfoHelper;

import java.util.concurrent.TimeUnit;

import io.realm.Realm;

/** Logs the seeded owner in the way the app does it, enters the company and runs the app's sync. */
public final class Login {
    public static final String OWNER_PHONE = "13800000001";

    private Login() {
    }

    public static LoginResponse owner() {
        return as(OWNER_PHONE);
    }

    /** Logs a seeded one-company account in (13800000002 is the clerk 周店员). */
    public static LoginResponse as(String phone) {
        AccountSession session = AccountSession.getInstance();
        session.getVerlificationCode(phone, ZenneLiaAccountService.VerifyCodeType.Login).blockingFirst();
        LoginResponse response = session.loginZenneliaAccount(phone, Backend.get().verifyCodeOf(phone), "robolectric")
                .blockingFirst();
        // As CaptchaPresenter.login stores a one-company account's login: the company token is used from now on.
        ZenneliaInterceptor.setToken(response.getUser().getToken());
        UserConfigInfoHelper config = UserConfigInfoHelper.Companion.getInstance(App.getContext());
        config.setOnlyCompany(true);
        config.setAccountToken(response.getToken());
        config.setCompanyToken(response.getUser().getToken());
        config.setUserLoginStatus(UserInfoService.UserLoginStatus.CompanyAccountLogin);
        RealmDBManager.reloadRealm(String.valueOf(response.getCompany().getId()));
        // A fresh install: the Realm stand-in keeps its stores for the whole JVM, so the local store is emptied and
        // the sync marks cleared, as Robolectric empties the preferences for each test.
        try (Realm realm = RealmDBManager.getInstance().getRealmInstance()) {
            realm.executeTransaction(Realm::deleteAll);
        }
        AppServiceManager.getDataSynchronizeService().clearPreferences();
        AppServiceManager.getDataSynchronizeService().sync().timeout(60, TimeUnit.SECONDS).blockingLast();
        // the sync marks its first success on its own thread just after it completes
        for (int i = 0; i < 250 && !AppServiceManager.getDataSynchronizeService().firstSyncSuccess(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        return response;
    }
}
