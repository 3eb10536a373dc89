/*
 * Serves the logged-in user's session data by reading the cached login JSON from
 * UserConfigInfoHelper and mapping its nested "data" objects to domain models with Gson, while
 * staff and warehouse lookups go to the local Realm database. The constructor and both clear
 * methods refresh the token that ZenneliaInterceptor attaches to HTTP requests, so the header
 * follows whatever the helper currently holds. Company config is built lazily and cached per
 * instance.
 */
package com.solriro.zennelia.domainImpl.service.user;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.solriro.zennelia.common.utils.JsonUtils;
import com.solriro.zennelia.domain.DomainRegisterManager;
import com.solriro.zennelia.domain.model.part1.company.Company;
import com.solriro.zennelia.domain.model.part1.company.Role;
import com.solriro.zennelia.domain.model.part1.company.Shop;
import com.solriro.zennelia.domain.model.part1.staff.Account;
import com.solriro.zennelia.domain.model.part1.staff.Staff;
import com.solriro.zennelia.domain.model.part1.staff.User;
import com.solriro.zennelia.domain.model.part1.staff.UserDetail;
import com.solriro.zennelia.domain.model.part1.warehouse.Warehouse;
import com.solriro.zennelia.domain.service.user.CompanyConfigInfo;
import com.solriro.zennelia.domain.service.user.UserConfigInfo;
import com.solriro.zennelia.domain.service.user.UserInfoService;
import com.solriro.zennelia.domainImpl.db.RealmCastHelper;
import com.solriro.zennelia.domainImpl.db.RealmDBManager;
import com.solriro.zennelia.domainImpl.db.StaffRealmObject;
import com.solriro.zennelia.domainImpl.http.ZenneliaInterceptor;
import com.solriro.zennelia.domainImpl.http.gsonConverter.CustomConverterFactory;

import io.realm.Realm;

public class UserInfoServiceImpl implements UserInfoService {

    private Context mContext;

    private UserConfigInfoHelper infoHelper;

    private CompanyConfigInfo companyConfigInfo;

    public UserInfoServiceImpl(Context context) {
        mContext = context;
        infoHelper = UserConfigInfoHelper.Companion.getInstance(context);
        setHttpRequestHeader();
    }

    /**
     * Picks the token by priority: a non-empty company token wins, otherwise a non-empty account
     * token, otherwise null. Any change to the stored tokens must be followed by this call, or
     * requests keep the old header.
     */
    private void setHttpRequestHeader() {
        if (!TextUtils.isEmpty(infoHelper.getCompanyToken())) {
            ZenneliaInterceptor.setToken(infoHelper.getCompanyToken());
        } else if (!TextUtils.isEmpty(infoHelper.getAccountToken())) {
            ZenneliaInterceptor.setToken(infoHelper.getAccountToken());
        } else {
            ZenneliaInterceptor.setToken(null);
        }
    }

    @Override
    public UserLoginStatus getStatus() {
        return infoHelper.getUserLoginStatus();
    }

    @Override
    public User.UserType getUserType() {
        // Goes through getUser, so it parses the whole login JSON; the numeric role id is turned
        // into its string form before the lookup.
        return User.getUserType(String.valueOf(getUser().getRole_id()));
    }

    @Override
    public Company getCompany() {
        // Returns null when nothing is cached; otherwise the login object must hold a "company"
        // object that wraps the payload in "data".
        JsonObject userLoginInfo = UserConfigInfoHelper.Companion.getInstance(mContext).getUserLoginInfo();
        if (userLoginInfo == null) {
            return null;
        }
        return JsonUtils.fromJson(userLoginInfo.getAsJsonObject("company").get("data"), Company.class);
    }

    public Role getRole() {
        JsonObject userLoginInfo = UserConfigInfoHelper.Companion.getInstance(mContext).getUserLoginInfo();
        Role role = JsonUtils.fromJson(userLoginInfo.getAsJsonObject("role").get("data"), Role.class);
        return role;
    }

    @Override
    @Nullable
    public UserDetail getUserDetail() {
        // Fills the detail in stages and returns at the first absent section, so later fields stay
        // unset: with no "staff" the staff name and phone are empty, and with no account only the
        // phone is empty.
        UserDetail ud = new UserDetail();
        JsonObject userLoginInfo = UserConfigInfoHelper.Companion.getInstance(mContext).getUserLoginInfo();
        if (userLoginInfo == null) {
            return null;
        }
        // The role name is read from role.data.name, while company comes from a second read of the
        // cached login info through getCompany.
        String roleName = userLoginInfo.getAsJsonObject("role").getAsJsonObject("data").get("name").getAsString();
        Company company = getCompany();
        ud.setCompany(company);
        ud.setRole(roleName);
        if (userLoginInfo == null || userLoginInfo.isJsonNull()) {
            return ud;
        }
        ud.setName(userLoginInfo.get("name").getAsString());
        JsonElement staffEl = userLoginInfo.get("staff");
        if (staffEl == null || staffEl.isJsonNull()) {
            return ud;
        }
        JsonObject staffObj = staffEl.getAsJsonObject();
        ud.setStaffName(staffObj.getAsJsonObject("data").get("name").getAsString());
        JsonElement accountEl = staffObj.getAsJsonObject("data").get("account");
        if (accountEl == null || accountEl.isJsonNull()) {
            return ud;
        }
        JsonObject accountObj = accountEl.getAsJsonObject();
        Account account = JsonUtils.fromJson(accountObj.get("data"), Account.class);
        ud.setStaffPhone(account.getPhone());

        return ud;
    }

    @Override
    public Shop getShop() {
        JsonObject userLoginInfo = UserConfigInfoHelper.Companion.getInstance(mContext).getUserLoginInfo();
        // Parses shop.data with the Gson built by CustomConverterFactory, not JsonUtils, so that
        // factory's adapters apply here.
        return CustomConverterFactory.createGson().fromJson(userLoginInfo.getAsJsonObject("shop").get("data"), Shop.class);
    }

    @Override
    public Warehouse getWarehouse() {
        // Looks up the current shop's warehouse through the registered warehouse service, which
        // goes from the shop id to its stored warehouse id in Realm.
        return DomainRegisterManager.getApi().getWarehouseService().warehouseOfShopId(getShop().getId());
    }

    @Override
    public User getUser() {
        JsonObject userLoginInfo = UserConfigInfoHelper.Companion.getInstance(mContext).getUserLoginInfo();
        // Maps the whole login object onto User, not a nested "data" field as the other getters
        // do.
        return CustomConverterFactory.createGson().fromJson(userLoginInfo, User.class);
    }

    @Override
    public Staff getStaff() {
        Realm realm = RealmDBManager.getInstance().getRealmInstance();
        StaffRealmObject staffRealmObject;
        try {
            // The staff id from the login JSON selects the Realm row, and the conversion runs
            // inside try, before the finally block closes the Realm instance.
            staffRealmObject = realm.where(StaffRealmObject.class).equalTo("id", getUser().getStaff_id()).findFirst();
            return RealmCastHelper.staffCast(staffRealmObject);
        } finally {
            realm.close();
        }
    }

    @Override
    public UserConfigInfo getConfigInfo() {
        return infoHelper.getConfigInfo();
    }

    @Override
    public CompanyConfigInfo getCompanyConfigInfo() {
        // Created on first call and reused afterwards for this service instance.
        if (companyConfigInfo == null) {
            companyConfigInfo = new CompanyConfigInfoImpl(mContext);
        }
        return companyConfigInfo;
    }

    @Override
    public void clearAllInfo() {
        // After clearing, the header is recomputed so the interceptor uses whichever token
        // remains, or none.
        infoHelper.clearAll();
        setHttpRequestHeader();
    }

    @Override
    public void clearCompanyInfo() {
        infoHelper.clearCompanyInfo();
        // Same refresh as clearAllInfo, applied after only the company info is cleared.
        setHttpRequestHeader();
    }
}
