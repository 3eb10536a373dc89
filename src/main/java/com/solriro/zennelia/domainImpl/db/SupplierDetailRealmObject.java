/*
 * Stores a supplier's full details as a Realm row: contact fields, location ids, money amounts,
 * return-warning settings, three remark strings, and freeze and disable flags. Public getters and
 * setters forward to the realmGet$ and realmSet$ methods, which on an unmanaged instance read and
 * write the private fields directly. Coverage is uneven. Some fields have both a getter and a
 * setter, some have only a getter (tel, zip, the remarks, site, balance, provinceId),
 * mask_relation has only a setter, and addresses has neither, so it is reachable only through
 * realmGet$addresses and realmSet$addresses.
 */
package com.solriro.zennelia.domainImpl.db;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_solriro_zennelia_domainImpl_db_SupplierDetailRealmObjectRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class SupplierDetailRealmObject extends RealmObject
        implements com_solriro_zennelia_domainImpl_db_SupplierDetailRealmObjectRealmProxyInterface {
    /**
     * Realm keeps one detail row per id value, so a second object with the same id either fails to
     * insert or, with an update-style insert, replaces the stored one.
     */
    @PrimaryKey
    private long id;
    /**
     * cityId, countryId and provinceId are primitive longs, so an unset id reads 0. provinceId has
     * a public getter but no public setter here, so it can be written only through
     * realmSet$provinceId.
     */
    private long cityId;
    /**
     * debt and balance are binary doubles, so decimal amounts are not exact. For example, storing
     * 0.1 + 0.2 reads back as 0.30000000000000004. balance has only a public getter and is written
     * through realmSet$balance.
     */
    private double debt;
    /**
     * freeze is a primitive boolean, read through isFreeze, and it is false until setFreeze(true)
     * is called.
     */
    private boolean freeze;
    /**
     * addresses has no public getter or setter in this class. Code that needs it must go through
     * realmGet$addresses and realmSet$addresses.
     */
    private String addresses;
    /**
     * tel and zip are exposed only through getters. They stay null on an unmanaged instance unless
     * written through realmSet$tel or realmSet$zip.
     */
    private String tel;
    private String zip;
    /**
     * The three return-warning fields, returnWarningDay, returnWarningType and
     * returnWarningStatus, are plain ints with no range checks. Each reads 0 until its setter is
     * called.
     */
    private int returnWarningDay;
    /**
     * remark1, remark2 and remark3 have getters only, so on an unmanaged object they stay null
     * unless set through their realmSet$ methods.
     */
    private String remark3;
    private String fax;
    private String phone;
    /**
     * mask_relation can be set through setMask_relation but is read back only through
     * realmGet$mask_relation.
     */
    private String mask_relation;
    private int returnWarningType;
    private String email;
    private long countryId;
    private String remark1;
    private String name;
    private double balance;
    private String shortName;
    private int returnWarningStatus;
    /**
     * site has a getter but no public setter. It is written through realmSet$site and reads null
     * otherwise.
     */
    private String site;
    private String remark2;
    /**
     * Here disable is a boolean, while SupplierRealmObject stores disable as an int. Moving a
     * value between the two classes needs an explicit conversion, such as treating a nonzero int
     * as true.
     */
    private boolean disable;
    private long provinceId;

    public SupplierDetailRealmObject() {
        // managed proxies need their realm context attached on creation
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public long getId() {
        return realmGet$id();
    }

    public void setId(long id) {
        realmSet$id(id);
    }

    public long getCityId() {
        return realmGet$cityId();
    }

    public void setCityId(long cityId) {
        realmSet$cityId(cityId);
    }

    public double getDebt() {
        return realmGet$debt();
    }

    public void setDebt(double debt) {
        realmSet$debt(debt);
    }

    public boolean isFreeze() {
        return realmGet$freeze();
    }

    public void setFreeze(boolean freeze) {
        realmSet$freeze(freeze);
    }

    public String getTel() {
        return realmGet$tel();
    }

    public String getZip() {
        return realmGet$zip();
    }

    public int getReturnWarningDay() {
        return realmGet$returnWarningDay();
    }

    public void setReturnWarningDay(int returnWarningDay) {
        realmSet$returnWarningDay(returnWarningDay);
    }

    public String getRemark3() {
        return realmGet$remark3();
    }

    public String getFax() {
        return realmGet$fax();
    }

    public void setFax(String fax) {
        realmSet$fax(fax);
    }

    public String getPhone() {
        return realmGet$phone();
    }

    public void setPhone(String phone) {
        realmSet$phone(phone);
    }

    public void setMask_relation(String mask_relation) {
        realmSet$mask_relation(mask_relation);
    }

    public int getReturnWarningType() {
        return realmGet$returnWarningType();
    }

    public void setReturnWarningType(int returnWarningType) {
        realmSet$returnWarningType(returnWarningType);
    }

    public String getEmail() {
        return realmGet$email();
    }

    public void setEmail(String email) {
        realmSet$email(email);
    }

    public long getCountryId() {
        return realmGet$countryId();
    }

    public void setCountryId(long countryId) {
        realmSet$countryId(countryId);
    }

    public String getRemark1() {
        return realmGet$remark1();
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public double getBalance() {
        return realmGet$balance();
    }

    public String getShortName() {
        return realmGet$shortName();
    }

    public void setShortName(String shortName) {
        realmSet$shortName(shortName);
    }

    public int getReturnWarningStatus() {
        return realmGet$returnWarningStatus();
    }

    public void setReturnWarningStatus(int returnWarningStatus) {
        realmSet$returnWarningStatus(returnWarningStatus);
    }

    public String getSite() {
        return realmGet$site();
    }

    public String getRemark2() {
        return realmGet$remark2();
    }

    public boolean isDisable() {
        return realmGet$disable();
    }

    public void setDisable(boolean disable) {
        realmSet$disable(disable);
    }

    public long getProvinceId() {
        return realmGet$provinceId();
    }

    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public long realmGet$cityId() {
        return cityId;
    }

    @Override
    public double realmGet$debt() {
        return debt;
    }

    @Override
    public boolean realmGet$freeze() {
        return freeze;
    }

    @Override
    public String realmGet$addresses() {
        return addresses;
    }

    @Override
    public String realmGet$tel() {
        return tel;
    }

    @Override
    public String realmGet$zip() {
        return zip;
    }

    @Override
    public int realmGet$returnWarningDay() {
        return returnWarningDay;
    }

    @Override
    public String realmGet$remark3() {
        return remark3;
    }

    @Override
    public String realmGet$fax() {
        return fax;
    }

    @Override
    public String realmGet$phone() {
        return phone;
    }

    @Override
    public String realmGet$mask_relation() {
        return mask_relation;
    }

    @Override
    public int realmGet$returnWarningType() {
        return returnWarningType;
    }

    @Override
    public String realmGet$email() {
        return email;
    }

    @Override
    public long realmGet$countryId() {
        return countryId;
    }

    @Override
    public String realmGet$remark1() {
        return remark1;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public double realmGet$balance() {
        return balance;
    }

    @Override
    public String realmGet$shortName() {
        return shortName;
    }

    @Override
    public int realmGet$returnWarningStatus() {
        return returnWarningStatus;
    }

    @Override
    public String realmGet$site() {
        return site;
    }

    @Override
    public String realmGet$remark2() {
        return remark2;
    }

    @Override
    public boolean realmGet$disable() {
        return disable;
    }

    @Override
    public long realmGet$provinceId() {
        return provinceId;
    }

    @Override
    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public void realmSet$cityId(long cityId) {
        this.cityId = cityId;
    }

    @Override
    public void realmSet$debt(double debt) {
        this.debt = debt;
    }

    @Override
    public void realmSet$freeze(boolean freeze) {
        this.freeze = freeze;
    }

    @Override
    public void realmSet$addresses(String addresses) {
        this.addresses = addresses;
    }

    @Override
    public void realmSet$tel(String tel) {
        this.tel = tel;
    }

    @Override
    public void realmSet$zip(String zip) {
        this.zip = zip;
    }

    @Override
    public void realmSet$returnWarningDay(int returnWarningDay) {
        this.returnWarningDay = returnWarningDay;
    }

    @Override
    public void realmSet$remark3(String remark3) {
        this.remark3 = remark3;
    }

    @Override
    public void realmSet$fax(String fax) {
        this.fax = fax;
    }

    @Override
    public void realmSet$phone(String phone) {
        this.phone = phone;
    }

    @Override
    public void realmSet$mask_relation(String mask_relation) {
        this.mask_relation = mask_relation;
    }

    @Override
    public void realmSet$returnWarningType(int returnWarningType) {
        this.returnWarningType = returnWarningType;
    }

    @Override
    public void realmSet$email(String email) {
        this.email = email;
    }

    @Override
    public void realmSet$countryId(long countryId) {
        this.countryId = countryId;
    }

    @Override
    public void realmSet$remark1(String remark1) {
        this.remark1 = remark1;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$balance(double balance) {
        this.balance = balance;
    }

    @Override
    public void realmSet$shortName(String shortName) {
        this.shortName = shortName;
    }

    @Override
    public void realmSet$returnWarningStatus(int returnWarningStatus) {
        this.returnWarningStatus = returnWarningStatus;
    }

    @Override
    public void realmSet$site(String site) {
        this.site = site;
    }

    @Override
    public void realmSet$remark2(String remark2) {
        this.remark2 = remark2;
    }

    @Override
    public void realmSet$disable(boolean disable) {
        this.disable = disable;
    }

    @Override
    public void realmSet$provinceId(long provinceId) {
        this.provinceId = provinceId;
    }
}
