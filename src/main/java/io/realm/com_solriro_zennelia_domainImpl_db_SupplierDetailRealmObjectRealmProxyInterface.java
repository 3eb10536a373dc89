package io.realm;

// 供应商详情
public interface com_solriro_zennelia_domainImpl_db_SupplierDetailRealmObjectRealmProxyInterface {

    // 城市Id
    public long realmGet$cityId();

    // 应付
    public double realmGet$debt();

    // freeze
    public boolean realmGet$freeze();

    // address_infos
    public String realmGet$addresses();

    // tel
    public String realmGet$tel();

    // 邮编
    public String realmGet$zip();

    // 出库提醒天数
    public int realmGet$returnWarningDay();

    // remark3
    public String realmGet$remark3();

    // fax
    public String realmGet$fax();

    // phone
    public String realmGet$phone();

    // Id
    public long realmGet$id();

    // mask_relation
    public String realmGet$mask_relation();

    // 出库提醒类型 0:不开启，1：备货单，2：订货单，3：订货单明细; 默认为0
    public int realmGet$returnWarningType();

    // email
    public String realmGet$email();

    // 国家Id
    public long realmGet$countryId();

    // remark1
    public String realmGet$remark1();

    // 供应商名称
    public String realmGet$name();

    // 预付
    public double realmGet$balance();

    // 供应商简称
    public String realmGet$shortName();

    // 出库提醒是否开启 0：不开启， 1：开启; 默认为0
    public int realmGet$returnWarningStatus();

    // site
    public String realmGet$site();

    // remark2
    public String realmGet$remark2();

    // 停用
    public boolean realmGet$disable();

    // 省份Id
    public long realmGet$provinceId();

    // 城市Id
    public void realmSet$cityId(long value);

    // 应付
    public void realmSet$debt(double value);

    // freeze
    public void realmSet$freeze(boolean value);

    // address_infos
    public void realmSet$addresses(String value);

    // tel
    public void realmSet$tel(String value);

    // 邮编
    public void realmSet$zip(String value);

    // 出库提醒天数
    public void realmSet$returnWarningDay(int value);

    // remark3
    public void realmSet$remark3(String value);

    // fax
    public void realmSet$fax(String value);

    // phone
    public void realmSet$phone(String value);

    // Id
    public void realmSet$id(long value);

    // mask_relation
    public void realmSet$mask_relation(String value);

    // 出库提醒类型 0:不开启，1：备货单，2：订货单，3：订货单明细; 默认为0
    public void realmSet$returnWarningType(int value);

    // email
    public void realmSet$email(String value);

    // 国家Id
    public void realmSet$countryId(long value);

    // remark1
    public void realmSet$remark1(String value);

    // 供应商名称
    public void realmSet$name(String value);

    // 预付
    public void realmSet$balance(double value);

    // 供应商简称
    public void realmSet$shortName(String value);

    // 出库提醒是否开启 0：不开启， 1：开启; 默认为0
    public void realmSet$returnWarningStatus(int value);

    // site
    public void realmSet$site(String value);

    // remark2
    public void realmSet$remark2(String value);

    // 停用
    public void realmSet$disable(boolean value);

    // 省份Id
    public void realmSet$provinceId(long value);
}
