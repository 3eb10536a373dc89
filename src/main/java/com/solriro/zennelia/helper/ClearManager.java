/*
 * Lazily created single instance whose methods reset local state on events such as logout,
 * switching company, clearing cache or changing the API address. Each method runs a mix of the
 * same steps: clearing the shopping-cart realm, deleting all realm data, resetting the realm
 * configuration, clearing filters and the stored cart, and clearing all or only company user info.
 * Most of them then publish a login-status event matching the new state.
 */
package com.solriro.zennelia.helper;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.RealmExtendKt;
import com.solriro.zennelia.application.App;
import com.solriro.zennelia.application.session.shoppingcart.base.ShoppingCartLocalManager;
import com.solriro.zennelia.domain.DomainEventPublisher;
import com.solriro.zennelia.domain.HttpChangedUserLoginStatusDomainEvent;
import com.solriro.zennelia.domain.service.user.UserInfoService;
import com.solriro.zennelia.domainImpl.db.RealmDBManager;
import com.solriro.zennelia.domainImpl.service.user.UserConfigInfoHelper;
import com.solriro.zennelia.module.filter.FilterManager;

import io.realm.Realm;

public class ClearManager {
    //----------------------------------------
    // Field

    private volatile static ClearManager instance = null;

    //----------------------------------------
    // Constructor

    private ClearManager() {
    }

    /**
     * The second null check inside the lock stops two threads that both saw null from creating two
     * instances.
     */
    public static ClearManager getInstance() {
        if (instance == null) {
            synchronized (ClearManager.class) {
                if (instance == null) {
                    instance = new ClearManager();
                }
            }
        }
        return instance;
    }

    //----------------------------------------
    // Public method

    public void deleteRealm() {
        // Closed in finally so the realm is released even if the transaction throws.
        Realm realm = RealmDBManager.getInstance().getRealmInstance();
        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.deleteAll();
                }
            });
        }finally {
            realm.close();
        }
    }


    /**
     * Same reset as logoutAccount but publishes no login-status event.
     */
    public void clean() {
        RealmExtendKt.clearShopCartRealm();
        RealmDBManager.resetConfiguration();
        FilterManager.getInstance().clearAll();
        ShoppingCartLocalManager.clear(App.getContext());
        AppServiceManager.getUserInfoService().clearAllInfo();
    }

    public void logoutAccount() {
        RealmExtendKt.clearShopCartRealm();
        RealmDBManager.resetConfiguration();
        FilterManager.getInstance().clearAll();
        ShoppingCartLocalManager.clear(App.getContext());
        AppServiceManager.getUserInfoService().clearAllInfo();
        DomainEventPublisher.instance().publish(new HttpChangedUserLoginStatusDomainEvent(UserInfoService.UserLoginStatus.NotLogin));
    }

    /**
     * Keeps the account: only company info is cleared, and the published status is
     * account-logged-in rather than NotLogin.
     */
    public void changeCompany() {
        RealmExtendKt.clearShopCartRealm();
        RealmDBManager.resetConfiguration();
        FilterManager.getInstance().clearAll();
        ShoppingCartLocalManager.clear(App.getContext());
        AppServiceManager.getUserInfoService().clearCompanyInfo();
        DomainEventPublisher.instance().publish(new HttpChangedUserLoginStatusDomainEvent(UserInfoService.UserLoginStatus.ZenneliaAccountLogin));
    }
    public void clearCache() {
        RealmExtendKt.clearShopCartRealm();
        // Company-only users lose all user info and become NotLogin. Others keep their account and
        // only lose company info, as in changeCompany. Both branches delete all realm data first.
        if (UserConfigInfoHelper.Companion.getInstance(App.getContext()).isOnlyCompany()){
            deleteRealm();
            RealmDBManager.resetConfiguration();
            FilterManager.getInstance().clearAll();
            ShoppingCartLocalManager.clear(App.getContext());
            AppServiceManager.getUserInfoService().clearAllInfo();
            DomainEventPublisher.instance().publish(new HttpChangedUserLoginStatusDomainEvent(UserInfoService.UserLoginStatus.NotLogin));
        }else {
            deleteRealm();
            RealmDBManager.resetConfiguration();
            FilterManager.getInstance().clearAll();
            ShoppingCartLocalManager.clear(App.getContext());
            AppServiceManager.getUserInfoService().clearCompanyInfo();
            DomainEventPublisher.instance().publish(new HttpChangedUserLoginStatusDomainEvent(UserInfoService.UserLoginStatus.ZenneliaAccountLogin));
        }
    }
    public void changeApiAddress() {
        // Deletes all realm data but does not call clearShopCartRealm.
        deleteRealm();
        RealmDBManager.resetConfiguration();
        FilterManager.getInstance().clearAll();
        ShoppingCartLocalManager.clear(App.getContext());
        AppServiceManager.getUserInfoService().clearAllInfo();
        DomainEventPublisher.instance().publish(new HttpChangedUserLoginStatusDomainEvent(UserInfoService.UserLoginStatus.NotLogin));
    }
    public void cleanByCreateCompany() {
        // Lighter reset: company info, filters and cart are cleared, realm data is not deleted and
        // no event is published.
        RealmDBManager.resetConfiguration();
        FilterManager.getInstance().clearAll();
        ShoppingCartLocalManager.clear(App.getContext());
        AppServiceManager.getUserInfoService().clearCompanyInfo();
    }
}
