/*
 * Reads company-level settings for the app, mostly from locally stored SystemConfigRealmObject
 * rows that are looked up by their config_name. Each lookup opens a Realm from RealmDBManager and
 * closes it before returning. The setting sits in the row's "apply" entry, as a value list or as
 * JSON, and is mapped to an enum, boolean, number or bean, with a fixed default when the row or
 * value is missing. Per-user display switches go to company preferences under keys built from the
 * order type and the user id. The company type comes from the cached login JSON, and the
 * order-type lists come from UiConfigHelper flags. The precision getters share a per-instance
 * five-minute cache, so they only benefit when the same instance is reused.
 */
package com.solriro.zennelia.domainImpl.service.user;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.solriro.zennelia.CrashExtendKt;
import com.solriro.zennelia.common.tuple.Tuple2;
import com.solriro.zennelia.common.utils.AssertUtils;
import com.solriro.zennelia.common.utils.JsonUtils;
import com.solriro.zennelia.common.utils.NumberConvertUtils;
import com.solriro.zennelia.common.utils.Preconditions;
import com.solriro.zennelia.domain.DomainRegisterManager;
import com.solriro.zennelia.domain.PreferenceManager;
import com.solriro.zennelia.domain.bean.ApiHost;
import com.solriro.zennelia.domain.bean.DateValidity;
import com.solriro.zennelia.domain.bean.Debt;
import com.solriro.zennelia.domain.bean.SaleOrderControl;
import com.solriro.zennelia.domain.bean.SaleOrderReturnControl;
import com.solriro.zennelia.domain.bean.Stock;
import com.solriro.zennelia.domain.model.part1.company.Company;
import com.solriro.zennelia.domain.model.part1.company.CompanyType;
import com.solriro.zennelia.domain.model.part1.company.PrecisionAndStrategy;
import com.solriro.zennelia.domain.model.part1.product.HistoryPriceApplyDimension;
import com.solriro.zennelia.domain.model.part1.product.PriceDiscountConditionKt;
import com.solriro.zennelia.domain.model.part1.product.ProductAttributeCreateStrategyType;
import com.solriro.zennelia.domain.model.part1.product.ProductBarcodeStrategyType;
import com.solriro.zennelia.domain.model.part1.product.ProductExtension;
import com.solriro.zennelia.domain.model.part1.product.ProductImageCreateStrategyType;
import com.solriro.zennelia.domain.model.part1.product.ProductItemShowType;
import com.solriro.zennelia.domain.model.part1.product.ProductPriceStrategyType;
import com.solriro.zennelia.domain.model.part1.product.ProductTabType;
import com.solriro.zennelia.domain.model.part1.product.PurchasePriceType;
import com.solriro.zennelia.domain.model.part1.product.SalePriceType;
import com.solriro.zennelia.domain.model.part1.staff.User;
import com.solriro.zennelia.domain.model.part2.base.DeliveryWay;
import com.solriro.zennelia.domain.model.part2.base.OrderTag;
import com.solriro.zennelia.domain.model.part2.sales.ItemMark;
import com.solriro.zennelia.domain.model.part3.order.OrderType;
import com.solriro.zennelia.domain.model.part3.order.inventory.InventoryConfigSetting;
import com.solriro.zennelia.domain.service.user.CompanyConfigInfo;
import com.solriro.zennelia.domainImpl.db.ExtensionsRealmObject;
import com.solriro.zennelia.domainImpl.db.OrderSkuTagRealmObject;
import com.solriro.zennelia.domainImpl.db.OrderTagRealmObject;
import com.solriro.zennelia.domainImpl.db.RealmCastHelper;
import com.solriro.zennelia.domainImpl.db.RealmDBManager;
import com.solriro.zennelia.domainImpl.db.SkuAttributeTypeRealmObject;
import com.solriro.zennelia.domainImpl.db.SpecificationRealmObject;
import com.solriro.zennelia.domainImpl.db.SyncRealmObject;
import com.solriro.zennelia.domainImpl.db.SystemConfigRealmObject;
import com.solriro.zennelia.domainImpl.http.gsonConverter.CustomConverterFactory;
import com.solriro.zennelia.domainImpl.service.UiConfigHelper;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps no Realm open between calls. Its only lasting state is the context and the precision cache
 * fields further down, which live as long as this instance does.
 */
public class CompanyConfigInfoImpl implements CompanyConfigInfo {
    /**
     * Used only to reach the company preferences and the login-info helper. No Realm access
     * depends on it.
     */
    private Context mContext;

    public CompanyConfigInfoImpl(Context context) {
        mContext = context;
    }


    /**
     * Maps the first "apply" value of the price_model row to a strategy. Example: apply ["unit"]
     * gives UNIT and ["skuattributetype1"] gives COLOR. A missing row, an empty setting, an empty
     * list or an unknown word all give WITHOUT. Only index 0 is read, so any later values are
     * ignored.
     */
    @Override
    public ProductPriceStrategyType getProductPriceStrategyType() {
        ProductPriceStrategyType productPriceStrategyType = ProductPriceStrategyType.WITHOUT;
        Realm realm = RealmDBManager.getInstance().getRealmInstance();
        try {
            SystemConfigRealmObject object = realm.where(SystemConfigRealmObject.class).equalTo("config_name", "price_model").findFirst();
            // Early returns inside try still pass through finally, so the Realm is closed on each
            // of these paths.
            if (object == null || object.getSetting().isEmpty()) return productPriceStrategyType;

            List<String> settingValues = object.getSettingValues("apply");
            if (settingValues.isEmpty()) return productPriceStrategyType;

            final String priceStrategyName = settingValues.get(0);

            // A switch on a String compares with equals, so matching is exact and case-sensitive:
            // "Unit" falls to the default branch and gives WITHOUT.
            switch (priceStrategyName) {
                case "shop":
                    productPriceStrategyType = ProductPriceStrategyType.SHOP;
                    break;
                case "unit":
                    productPriceStrategyType = ProductPriceStrategyType.UNIT;
                    break;
                case "quantityrange":
                    productPriceStrategyType = ProductPriceStrategyType.QUANTITY_RANGE;
                    break;
                case "skuattributetype1":
                    productPriceStrategyType = ProductPriceStrategyType.COLOR;
                    break;
                default:
                    productPriceStrategyType = ProductPriceStrategyType.WITHOUT;
            }
        } finally {
            realm.close();
        }
        return productPriceStrategyType;
    }

    /**
     * Collects every item_attribute apply value as a ProductItemShowType, then checks membership.
     * Example: apply ["name","unit"] returns true for whichever types those two strings map to and
     * false for any other. A missing row leaves the list empty, so the result is false.
     */
    @Override
    public boolean isProductItemAttributeShow(ProductItemShowType productItemShowType) {
        List<ProductItemShowType> showTypes = new ArrayList<>();

        Realm realm = RealmDBManager.getInstance().getRealmInstance();
        SystemConfigRealmObject object = realm.where(SystemConfigRealmObject.class).equalTo("config_name", "item_attribute").findFirst();
        if (object != null && !object.getSetting().isEmpty()) {
            List<String> settingValues = object.getSettingValues("apply");
            for (String value : settingValues) {
                showTypes.add(ProductItemShowType.getType(value));
            }
        }

        // Both return paths below close the Realm before handing back the answer.
        if (showTypes.contains(productItemShowType)) {
            realm.close();
            return true;
        }

        realm.close();
        return false;
    }

    /**
     * Returns the custom fields enabled in item_attribute. Each apply value that does not map to
     * one of the built-in types is looked up in ExtensionsRealmObject by field name and becomes a
     * ProductExtension. Example: apply ["name","ext_a"] skips "name" and, if a row with field
     * "ext_a" and a non-null id exists, yields one extension.
     */
    @Override
    public List<ProductExtension> getProductExtensions() {
        // Any apply value that maps to one of these nine types is skipped below, so only the
        // remaining fields can become extensions.
        List<ProductItemShowType> globalTypes = Arrays.asList(
                ProductItemShowType.NAME,
                ProductItemShowType.ITEM_REF,
                ProductItemShowType.UNIT,
                ProductItemShowType.SKUATTRIBUTETYPE_1,
                ProductItemShowType.SKUATTRIBUTETYPE_2,
                ProductItemShowType.PURCHASE_PRICE,
                ProductItemShowType.STANDARD_PRICE,
                ProductItemShowType.ITEM_PRICE,
                ProductItemShowType.RETURN_WARNING_DATE);

        List<ProductExtension> productExtensions = new ArrayList<>();

        Realm realm = RealmDBManager.getInstance().getRealmInstance();
        SystemConfigRealmObject object = realm.where(SystemConfigRealmObject.class).equalTo("config_name", "item_attribute").findFirst();
        // With no item_attribute config the result is an empty list, never null.
        if (object == null || object.getSetting().isEmpty()) {
            realm.close();
            return productExtensions;
        }

        List<String> values = object.getSettingValues("apply");
        for (String fieldName : values) {
            ProductItemShowType productItemShowType = ProductItemShowType.getType(fieldName);

            if (globalTypes.contains(productItemShowType)) continue;

            ExtensionsRealmObject extensionsRealmObject = realm.where(ExtensionsRealmObject.class)
                    .equalTo("field", fieldName)
                    .findFirst();

            // A missing extension row or a null id drops that field silently. Nothing removes
            // duplicates, so a field repeated in apply would add two entries.
            if (extensionsRealmObject == null || extensionsRealmObject.getId() == null) continue;

            // The id is passed in two argument positions and the last argument is an empty string.
            // The values are copied out here because the Realm object can no longer be read once
            // realm.close() runs.
            productExtensions.add(new ProductExtension(extensionsRealmObject.getId(),
                    null,
                    extensionsRealmObject.getId(),
                    extensionsRealmObject.getField(),
                    extensionsRealmObject.getName(), ""));
        }
        realm.close();
        return productExtensions;
    }

    /**
     * Stores a per-user, per-order-type switch in company preferences. Example: if the order
     * type's string form is Sale and the user id is 42, the key is Salekey_OrderPreview_Switch42.
     * The result of getUser() is dereferenced directly, so a logged-in user is required.
     */
    @Override
    public void savePreviewShowMode(OrderType orderType, Boolean isSwitchOn) {
        User user = DomainRegisterManager.getApi().getUserInfoService().getUser();
        PreferenceManager.getCompanyPreference(mContext).save(orderType.toString() + "key_OrderPreview_Switch" + user.getId(), isSwitchOn);
    }


    /**
     * Reads the key that savePreviewShowMode writes and returns false when nothing was saved. Both
     * methods must build the key identically; changing the literal or the concatenation order in
     * only one orphans the stored values.
     */
    @Override
    public Boolean getPreviewShowMode(OrderType orderType) {
        User user = DomainRegisterManager.getApi().getUserInfoService().getUser();
        return PreferenceManager.getCompanyPreference(mContext).get(orderType.toString() + "key_OrderPreview_Switch" + user.getId(), false);
    }

    /**
     * Uses the same key scheme as the preview switch but with "key_OrderDetail_Switch", so the two
     * settings never collide for the same user and order type.
     */
    @Override
    public void saveOrderProductShowMode(OrderType orderType, Boolean isSwitchOn) {
        User user = DomainRegisterManager.getApi().getUserInfoService().getUser();
        PreferenceManager.getCompanyPreference(mContext).save(orderType.toString() + "key_OrderDetail_Switch" + user.getId(), isSwitchOn);
    }


    /**
     * Counterpart of saveOrderProductShowMode. It defaults to false when the key was never
     * written.
     */
    @Override
    public Boolean getOrderProductShowMode(OrderType orderType) {
        User user = DomainRegisterManager.getApi().getUserInfoService().getUser();
        return PreferenceManager.getCompanyPreference(mContext).get(orderType.toString() + "key_OrderDetail_Switch" + user.getId(), false);
    }

    /**
     * A third key family, "key_OrderPreview_Fold", holds the fold state per order type and user.
     */
    @Override
    public void savePreviewShowFold(OrderType orderType, Boolean isFold) {
        User user = DomainRegisterManager.getApi().getUserInfoService().getUser();
        PreferenceManager.getCompanyPreference(mContext).save(orderType.toString() + "key_OrderPreview_Fold" + user.getId(), isFold);
    }

    /**
     * Returns false, meaning not folded, until savePreviewShowFold has stored a value for this
     * user and order type.
     */
    @Override
    public Boolean getPreviewShowFold(OrderType orderType) {
        User user = DomainRegisterManager.getApi().getUserInfoService().getUser();
        return PreferenceManager.getCompanyPreference(mContext).get(orderType.toString() + "key_OrderPreview_Fold" + user.getId(), false);
    }

    /**
     * Looks up the sync row by the current user's company id, so a user in another company reads a
     * separate timestamp. It returns the string "0" when no row exists; otherwise it returns the
     * stored string as is.
     */
    @Override
    public String getCurrentCompanySyncTime() {
        User user = DomainRegisterManager.getApi().getUserInfoService().getUser();
        Realm realm = RealmDBManager.getInstance().getRealmInstance();
        try {
            SyncRealmObject object = realm.where(SyncRealmObject.class).equalTo("companyId", user.getCompany_id()).findFirst();
            if (object == null) return "0";
            return object.getAllSyncTime();
        } finally {
            realm.close();
        }
    }

    /**
     * Builds an unmanaged SyncRealmObject for the current company and writes it inside
     * executeTransaction. That call runs synchronously on this thread, so the write finishes
     * before finally closes the Realm.
     */
    @Override
    public void saveCurrentCompanySyncTime(String s) {
        User user = DomainRegisterManager.getApi().getUserInfoService().getUser();
        Realm realm = RealmDBManager.getInstance().getRealmInstance();
        try {
            SyncRealmObject syncRealmObject = new SyncRealmObject();
            syncRealmObject.setCompanyId(user.getCompany_id());
            syncRealmObject.setAllSyncTime(s);
            // The Transaction callback receives the same Realm instance, so the write does not
            // open a second one.
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.insertOrUpdate(syncRealmObject);
                }
            });
        } finally {
            realm.close();
        }
    }

    /**
     * Defaults to SKU. "item" gives PRODUCT and "sku" gives SKU. Any other first value keeps the
     * SKU default, because the switch has no default branch.
     */
    @Override
    public ProductImageCreateStrategyType getProductImageCreateStrategyType() {
        ProductImageCreateStrategyType strategyType = ProductImageCreateStrategyType.SKU;
        Realm realm = RealmDBManager.getInstance().getRealmInstance();
        try {
            SystemConfigRealmObject object = realm.where(SystemConfigRealmObject.class).equalTo("config_name", "item_image_level").findFirst();
            if (object == null || object.getSetting().isEmpty()) return strategyType;

            List<String> settingValues = object.getSettingValues("apply");
            if (settingValues.isEmpty()) return strategyType;

            final String priceStrategyName = settingValues.get(0);
            switch (priceStrategyName) {
                case "item":
                    strategyType = ProductImageCreateStrategyType.PRODUCT;
                    break;
                case "sku":
                    strategyType = ProductImageCreateStrategyType.SKU;
                    break;
            }
        } finally {
            realm.close();
        }
        return strategyType;
    }

    /**
     * The barcode level is stored as numeric strings: "1" gives SKU, "0" gives PRODUCT and "-1"
     * gives WITHOUT. Because the values are compared as strings, "01" or " 1" match nothing and
     * leave the WITHOUT default.
     */
    @Override
    public ProductBarcodeStrategyType getProductBarcodeCreateStrategyType() {
        ProductBarcodeStrategyType strategyType = ProductBarcodeStrategyType.WITHOUT;
        Realm realm = RealmDBManager.getInstance().getRealmInstance();
        try {
            SystemConfigRealmObject object = realm.where(SystemConfigRealmObject.class).equalTo("config_name", "item_barcode_level").findFirst();
            if (object == null || object.getSetting().isEmpty()) return strategyType;

            List<String> settingValues = object.getSettingValues("apply");
            if (settingValues.isEmpty()) return strategyType;

            final String priceStrategyName = settingValues.get(0);
            switch (priceStrategyName) {
                case "1":
                    strategyType = ProductBarcodeStrategyType.SKU;
                    break;
                case "0":
                    strategyType = ProductBarcodeStrategyType.PRODUCT;
                    break;
                case "-1":
                    strategyType = ProductBarcodeStrategyType.WITHOUT;
                    break;
            }
        } finally {
            realm.close();
        }
        return strategyType;
    }

    /**
     * Returns true only when the first apply value of use_pricelevel is exactly lowercase "yes".
     * "YES", "true" or "1" all give false, as does a missing row.
     */
    @Override
    public boolean isEnabledPriceLevel() {
        Realm realm = RealmDBManager.getInstance().getRealmInstance();
        try {
            SystemConfigRealmObject object = realm.where(SystemConfigRealmObject.class).equalTo("config_name", "use_pricelevel").findFirst();
            if (object == null || object.getSetting().isEmpty()) return false;

            List<String> settingValues = object.getSettingValues("apply");
            if (settingValues.isEmpty()) return false;

            switch (settingValues.get(0)) {
                case "yes":
                    return true;
                default:
                    return false;
            }
        } finally {
            realm.close();
        }
    }


    /**
     * Applies the same yes-only rule to use_history_price. An absent row means the feature is
     * treated as disabled.
     */
    @Override
    public boolean isEnableHistoryPrice() {
        Realm realm = RealmDBManager.getInstance().getRealmInstance();
        try {
            SystemConfigRealmObject object = realm.where(SystemConfigRealmObject.class).equalTo("config_name", "use_history_price").findFirst();
            if (object == null || object.getSetting().isEmpty()) return false;

            List<String> settingValues = object.getSettingValues("apply");
            if (settingValues.isEmpty()) return false;

            switch (settingValues.get(0)) {
                case "yes":
                    return true;
                default:
                    return false;
            }
        } finally {
            realm.close();
        }
    }

    /**
     * Passes code -1 when the row or its value is missing, so getSalePriceTypeByCode decides the
     * fallback. Otherwise the first value is converted with NumberConvertUtils.stringToInt before
     * the lookup.
     */
    @Override
    public SalePriceType getSalePriceType() {
        Realm realm = RealmDBManager.getInstance().getRealmInstance();
        try {
            SystemConfigRealmObject object = realm.where(SystemConfigRealmObject.class).equalTo("config_name", "default_price_way").findFirst();
            if (object == null || object.getSetting().isEmpty()) return PriceDiscountConditionKt.getSalePriceTypeByCode(-1);

            List<String> settingValues = object.getSettingValues("apply");
            if (settingValues.isEmpty()) return PriceDiscountConditionKt.getSalePriceTypeByCode(-1);
            else  return PriceDiscountConditionKt.getSalePriceTypeByCode(NumberConvertUtils.stringToInt(settingValues.get(0)));
        } finally {
            realm.close();
        }
    }

    /**
     * Purchase-side twin of getSalePriceType. It reads default_purchase_price_way and uses the
     * same -1 code for a missing value.
     */
    @Override
    public PurchasePriceType getPurchasePriceType() {
        Realm realm = RealmDBManager.getInstance().getRealmInstance();
        try {
            SystemConfigRealmObject object = realm.where(SystemConfigRealmObject.class).equalTo("config_name", "default_purchase_price_way").findFirst();
            if (object == null || object.getSetting().isEmpty()) return PriceDiscountConditionKt.getPurchasePriceTypeByCode(-1);

            List<String> settingValues = object.getSettingValues("apply");
            if (settingValues.isEmpty()) return PriceDiscountConditionKt.getPurchasePriceTypeByCode(-1);
            else  return PriceDiscountConditionKt.getPurchasePriceTypeByCode(NumberConvertUtils.stringToInt(settingValues.get(0)));
        } finally {
            realm.close();
        }
    }

    /**
     * A missing config yields Sku directly, without calling getHistoryPriceApplyDimensionByKey. A
     * present value is passed to it as the raw string key.
     */
    @Override
    public HistoryPriceApplyDimension getSaleHistoryPriceApplyDimension() {
        Realm realm = RealmDBManager.getInstance().getRealmInstance();
        try {
            SystemConfigRealmObject object = realm.where(SystemConfigRealmObject.class).equalTo("config_name", "history_price_attribute").findFirst();
            if (object == null || object.getSetting().isEmpty()) return HistoryPriceApplyDimension.Sku;

            List<String> settingValues = object.getSettingValues("apply");
            if (settingValues.isEmpty()) return HistoryPriceApplyDimension.Sku;
            else  return PriceDiscountConditionKt.getHistoryPriceApplyDimensionByKey(settingValues.get(0));
        } finally {
            realm.close();
        }
    }

    /**
     * Follows the same rule but reads purchase_history_price_attribute, so sale and purchase can
     * use different dimensions.
     */
    @Override
    public HistoryPriceApplyDimension getPurchaseHistoryPriceApplyDimension() {
        Realm realm = RealmDBManager.getInstance().getRealmInstance();
        try {
            SystemConfigRealmObject object = realm.where(SystemConfigRealmObject.class).equalTo("config_name", "purchase_history_price_attribute").findFirst();
            if (object == null || object.getSetting().isEmpty()) return HistoryPriceApplyDimension.Sku;

            List<String> settingValues = object.getSettingValues("apply");
            if (settingValues.isEmpty()) return HistoryPriceApplyDimension.Sku;
            else  return PriceDiscountConditionKt.getHistoryPriceApplyDimensionByKey(settingValues.get(0));
        } finally {
            realm.close();
        }
    }

    /**
     * Returns the tags whose name is not empty. Query results are tied to the open Realm, so each
     * one is converted with RealmCastHelper before close. The returned list holds plain OrderTag
     * objects that stay usable afterwards, in query result order.
     */
    @Override
    public List<OrderTag> getOrderTagList() {
        Realm realm = RealmDBManager.getInstance().getRealmInstance();

        List<OrderTagRealmObject> realmList = new ArrayList<>(
                realm.where(OrderTagRealmObject.class).isNotEmpty("name").findAll());

        List<OrderTag> orderTags = new ArrayList<>();
        for (OrderTagRealmObject realmObject : realmList) {
            orderTags.add(RealmCastHelper.orderTagCast(realmObject));
        }
        realm.close();
        return orderTags;
    }

    /**
     * Uses the same pattern as getOrderTagList, but reads OrderSkuTagRealmObject rows with a
     * non-empty name and converts them to ItemMark before the Realm closes.
     */
    @Override
    public List<ItemMark> getItemMarkList() {
        Realm realm = RealmDBManager.getInstance().getRealmInstance();

        List<OrderSkuTagRealmObject> realmList = new ArrayList<>(
                realm.where(OrderSkuTagRealmObject.class).isNotEmpty("name").findAll());

        List<ItemMark> orderTags = new ArrayList<>();
        for (OrderSkuTagRealmObject realmObject : realmList) {
            orderTags.add(RealmCastHelper.orderSkuTagCast(realmObject));
        }

        realm.close();
        return orderTags;
    }

    /**
     * Reads the cached login JSON instead of Realm. It throws IllegalArgumentException when that
     * JSON has no "company" object. Integer.parseInt throws NumberFormatException if industry_type
     * is not a decimal integer. How an unknown code is handled is left to CompanyType.valueOf.
     */
    @Override
    public CompanyType getCompanyType() {
        UserConfigInfoHelper.Companion helper = UserConfigInfoHelper.Companion;
        JsonObject loginUserJson = helper.getInstance(mContext).getUserLoginInfo();
        JsonObject companyJsonObj = Preconditions.getDataJsonObject(loginUserJson, "company");
        if (companyJsonObj == null) {
            throw new IllegalArgumentException("未能获取Company类型");
        }

        Company company = JsonUtils.fromJson(companyJsonObj, Company.class);

        final CompanyType companyType = CompanyType.valueOf(Integer.parseInt(company.getIndustry_type()));

        return companyType;
    }

    /**
     * Starts from eleven attribute types and removes those the stored rows cannot support.
     * Example: with 1 sku attribute type and 1 specification, Size and Specification are removed
     * and 9 remain. With 0 types and 3 specifications, Color and Size are removed and 9 remain.
     * With 2 or more of each, all 11 stay.
     */
    @Override
    public List<ProductAttributeCreateStrategyType> getProductAttributeCreateStrategyTypes() {
        Realm realm = RealmDBManager.getInstance().getRealmInstance();
        List<SkuAttributeTypeRealmObject> skuAttributeTypeRealmObjects = realm.where(SkuAttributeTypeRealmObject.class).findAll();
        // Both sizes are captured before realm.close(), since Realm query results cannot be used
        // once their Realm is closed. Only these ints are used afterwards.
        int skuAttributeTypeRealmObjectsSize = skuAttributeTypeRealmObjects.size();
        List<SpecificationRealmObject> specificationRealmObjects = realm.where(SpecificationRealmObject.class).findAll();
        int specificationRealmObjectsSize = specificationRealmObjects.size();
        realm.close();

        final List<ProductAttributeCreateStrategyType> typesAll = Arrays.asList(ProductAttributeCreateStrategyType.Image,
                ProductAttributeCreateStrategyType.ItemRef,
                ProductAttributeCreateStrategyType.Name,
                ProductAttributeCreateStrategyType.PurchasePrice,
                ProductAttributeCreateStrategyType.SalePrice,
                ProductAttributeCreateStrategyType.MiniSalePrice,
                ProductAttributeCreateStrategyType.Specification,
                ProductAttributeCreateStrategyType.UnitPacking,
                ProductAttributeCreateStrategyType.Color,
                ProductAttributeCreateStrategyType.Size,
                ProductAttributeCreateStrategyType.ReturnWarningDate);

        // Arrays.asList returns a fixed-size list whose remove throws
        // UnsupportedOperationException, so it is copied first. remove(Object) drops a single
        // matching element and does nothing when the element is absent.
        List<ProductAttributeCreateStrategyType> types = new ArrayList<>(typesAll);
        if (skuAttributeTypeRealmObjectsSize == 0) {
            types.remove(ProductAttributeCreateStrategyType.Color);
            types.remove(ProductAttributeCreateStrategyType.Size);
        }

        // With exactly one sku attribute type only Size is dropped. A count of 2 or more keeps
        // both Color and Size.
        if (skuAttributeTypeRealmObjectsSize == 1) {
            types.remove(ProductAttributeCreateStrategyType.Size);
        }

        // Specification is kept only when there are at least two specification rows.
        if (specificationRealmObjectsSize < 2) {
            types.remove(ProductAttributeCreateStrategyType.Specification);
        }

        return types;
    }

    /**
     * The same three tabs come back regardless of any config. The list is fixed-size, so callers
     * cannot add to it or remove from it.
     */
    @Override
    public List<ProductTabType> getProductTabTypes() {
        return Arrays.asList(ProductTabType.Attribute,
                ProductTabType.Description,
                ProductTabType.Barcode);
    }

    /**
     * Lists the order types whose bill flags are enabled in UiConfigHelper, always in the order
     * Sale, Purchase, Inventory, Transfer, Expenditure. The list is empty when every flag is off.
     */
    @Override
    public List<OrderType> getSupportOrderTypes() {
        List<OrderType> orderTypes = new ArrayList<>();

        if (UiConfigHelper.getBillOrderTypeSaleEnable()) {
            orderTypes.add(OrderType.Sale);
        }
        if (UiConfigHelper.getBillOrderTypePurchaseEnable()) {
            orderTypes.add(OrderType.Purchase);
        }
        if (UiConfigHelper.getBillOrderTypeInventoryEnable()) {
            orderTypes.add(OrderType.Inventory);
        }
        if (UiConfigHelper.getBillOrderTypeTransferEnable()) {
            orderTypes.add(OrderType.Transfer);
        }
        if (UiConfigHelper.getBillOrderTypeExpenditureEnable()) {
            orderTypes.add(OrderType.Expenditure);
        }
        return orderTypes;
    }

    /**
     * Reads a separate set of order-list flags, so a type can be supported for billing here but
     * not shown in lists, or the other way round.
     */
    @Override
    public List<OrderType> getShowOrderTypes() {
        List<OrderType> orderTypes = new ArrayList<>();

        if (UiConfigHelper.getOrderListSaleEnable()) {
            orderTypes.add(OrderType.Sale);
        }
        if (UiConfigHelper.getOrderListPurchaseEnable()) {
            orderTypes.add(OrderType.Purchase);
        }
        if (UiConfigHelper.getOrderListInventoryEnable()) {
            orderTypes.add(OrderType.Inventory);
        }
        if (UiConfigHelper.getOrderListTransferEnable()) {
            orderTypes.add(OrderType.Transfer);
        }
        if (UiConfigHelper.getOrderListExpenditureEnable()) {
            orderTypes.add(OrderType.Expenditure);
        }
        return orderTypes;
    }

    /**
     * Returns constant codes in the order 1, 2, 0, independent of stored config, as a fixed-size
     * list.
     */
    @Override
    public List<Integer> getSupportShopcartSearchTypes() {
        return Arrays.asList(1,
                2,
                0);
    }

    /**
     * Holds the time in milliseconds of the last database refresh for each config name. A missing
     * entry is seeded with 0, which forces a read on first use.
     */
    private HashMap<String, Long> cuttingMap = new HashMap<>();
    /**
     * Holds the last parsed (precision, strategy) pair for each config name. It is written only
     * after a row parses successfully.
     */
    private HashMap<String, Tuple2<Integer, Integer>> strategyPrecisionMap = new HashMap<>();
    /**
     * These fields are the fallbacks handed to getAndUpdatePrecisionAndStrategy, and the shown
     * code never reassigns them. The six price-like kinds default to precision 2, the stock and
     * quantity kinds to 0, and all of them to rounding.
     */
    private Integer pricePrecision = 2;
    private Integer priceStrategy = PrecisionAndStrategy.STRATEGY_ROUNDING;
    private Integer discountPricePrecision = 2;
    private Integer discountPriceStrategy = PrecisionAndStrategy.STRATEGY_ROUNDING;
    private Integer subTotalPricePrecision = 2;
    private Integer subTotalPriceStrategy = PrecisionAndStrategy.STRATEGY_ROUNDING;
    private Integer paymentPricePrecision = 2;
    private Integer paymentPriceStrategy = PrecisionAndStrategy.STRATEGY_ROUNDING;
    private Integer totalPricePrecision = 2;
    private Integer totalPriceStrategy = PrecisionAndStrategy.STRATEGY_ROUNDING;
    private Integer duePricePrecision = 2;
    private Integer duePriceStrategy = PrecisionAndStrategy.STRATEGY_ROUNDING;
    private Integer stockPricePrecision = 0;
    private Integer stockPriceStrategy = PrecisionAndStrategy.STRATEGY_ROUNDING;
    private Integer quantityPrecision = 0;
    private Integer quantityStrategy = PrecisionAndStrategy.STRATEGY_ROUNDING;
    private Integer subTotalQuantityPrecision = 0;
    private Integer subTotalQuantityStrategy = PrecisionAndStrategy.STRATEGY_ROUNDING;
    private Integer totalQuantityPrecision = 0;
    private Integer totalQuantityStrategy = PrecisionAndStrategy.STRATEGY_ROUNDING;

    /**
     * Each getter below passes its own fallbacks, config name and property constant to
     * getAndUpdatePrecisionAndStrategy. The config name is also the cache key, so two getters
     * given the same name would share one cache entry.
     */
    @Override
    public PrecisionAndStrategy getPricePrecision() {
        return getAndUpdatePrecisionAndStrategy(pricePrecision, priceStrategy, "price_precision",
                PrecisionAndStrategy.PRECISION_PRICE);
    }

    @Override
    public PrecisionAndStrategy getDiscountPricePrecision() {
        return getAndUpdatePrecisionAndStrategy(discountPricePrecision, discountPriceStrategy,
                "item_deal_price_precision", PrecisionAndStrategy.PRECISION_DISCOUNT_PRICE);
    }

    @Override
    public PrecisionAndStrategy getSubTotalPricePrecision() {
        return getAndUpdatePrecisionAndStrategy(subTotalPricePrecision, subTotalPriceStrategy,
                "item_deal_price_subtotal_precision", PrecisionAndStrategy.PRECISION_SUBTOTAL_PRICE);
    }

    @Override
    public PrecisionAndStrategy getPaymentPricePrecision() {
        return getAndUpdatePrecisionAndStrategy(paymentPricePrecision, paymentPriceStrategy,
                "payment_value_precision", PrecisionAndStrategy.PRECISION_PAYMENT_PRICE);
    }

    @Override
    public PrecisionAndStrategy getTotalPricePrecision() {
        return getAndUpdatePrecisionAndStrategy(totalPricePrecision, totalPriceStrategy,
                "total_fee_precision", PrecisionAndStrategy.PRECISION_TOTAL_PRICE);
    }

    @Override
    public PrecisionAndStrategy getDuePricePrecision() {
        return getAndUpdatePrecisionAndStrategy(duePricePrecision, duePriceStrategy,
                "due_fee_precision", PrecisionAndStrategy.PRECISION_DUE_FEE);
    }

    @Override
    public PrecisionAndStrategy getStockPrecision() {
        return getAndUpdatePrecisionAndStrategy(stockPricePrecision, stockPriceStrategy,
                "stock_precision", PrecisionAndStrategy.PRECISION_STOCK);
    }

    @Override
    public PrecisionAndStrategy getQuantityPrecision() {
        return getAndUpdatePrecisionAndStrategy(quantityPrecision, quantityStrategy,
                "doc_item_quantity_precision", PrecisionAndStrategy.PRECISION_QUANTITY);
    }

    @Override
    public PrecisionAndStrategy getSubTotalQuantityPrecision() {
        return getAndUpdatePrecisionAndStrategy(subTotalQuantityPrecision, subTotalQuantityStrategy,
                "doc_item_quantity_subtotal_precision", PrecisionAndStrategy.PRECISION_SUBTOTAL_QUANTITY);
    }

    @Override
    public PrecisionAndStrategy getTotalQuantityPrecision() {
        return getAndUpdatePrecisionAndStrategy(totalQuantityPrecision, totalQuantityStrategy,
                "doc_item_quantity_total_precision", PrecisionAndStrategy.PRECISION_TOTAL_QUANTITY);
    }

    /**
     * Serves a cached pair for up to five minutes per config name and otherwise rereads the
     * database. Example: a first call at time T finds the seeded 0, so T - 0 is far beyond 300000
     * ms; the entry becomes T and the row is read. A call at T + 120000 is within the window and
     * is served from strategyPrecisionMap, or from the fallbacks if nothing was cached. A call at
     * T + 300000 reads again.
     */
    private PrecisionAndStrategy getAndUpdatePrecisionAndStrategy(Integer defaultPrecision,
                                                                  Integer defaultStrategy,
                                                                  String dbField,
                                                                  int property) {
        // Seeding with 0 makes the first elapsed-time check exceed the window for any realistic
        // clock value.
        if (!cuttingMap.containsKey(dbField)) {
            cuttingMap.put(dbField, 0L);
        }

        final Long recentCatchTime = cuttingMap.get(dbField);
        final Long cutTime = System.currentTimeMillis();
        Integer precision;
        Integer strategy;
        // The window is 5 * 60 * 1000 = 300000 ms. Inside it the database is not touched at all.
        if (cutTime - recentCatchTime < 5 * 60 * 1000) { //直接返回也许过期数据
            precision = strategyPrecisionMap.get(dbField) != null ?
                    strategyPrecisionMap.get(dbField)._1 : defaultPrecision;
            strategy = strategyPrecisionMap.get(dbField) != null ?
                    strategyPrecisionMap.get(dbField)._2 : defaultStrategy;

            return new PrecisionAndStrategy(precision, strategy, property);
        } else {
            // The timestamp is updated before the read. A missing row or a parse failure therefore
            // still suppresses rereads for five minutes, and meanwhile the earlier cached pair or
            // the fallbacks are returned.
            cuttingMap.put(dbField, cutTime);
        }

        Realm realm = RealmDBManager.getInstance().getRealmInstance();
        try {
            SystemConfigRealmObject object = realm.where(SystemConfigRealmObject.class)
                    .equalTo("config_name", dbField)
                    .findFirst();

            // A missing row returns the fallbacks without touching strategyPrecisionMap. Any older
            // cached pair is then served on later calls through the cache path.
            if (object == null || object.getSetting().isEmpty()) {
                return new PrecisionAndStrategy(defaultPrecision, defaultStrategy, property);
            }

            AssertUtils.assertArgumentNotNull("apply", "");

            // Expects apply to be a JSON object with integer "precision" and "strategy" members;
            // for example, precision 3 in the JSON yields precision 3. If a member is absent, get
            // returns null and getAsInt throws. Nothing here catches that, so it propagates after
            // finally closes the Realm.
            String jsonStrategyPrecision = object.getSettingValue("apply");

            JsonObject jsonObject = JsonUtils.fromJson(jsonStrategyPrecision, JsonObject.class);
            precision = jsonObject.get("precision").getAsInt();
            strategy = jsonObject.get("strategy").getAsInt();
            strategyPrecisionMap.put(dbField,
                    new Tuple2<>(precision, strategy));
            return new PrecisionAndStrategy(precision, strategy, property);
        } finally {
            realm.close();
        }
    }

    /**
     * Returns true when inventory_approver lists an entry whose user id and warehouse id both
     * match. Example: with one entry for user 7 and warehouse 3, the call (3, 7) gives true and
     * (3, 8) gives false. A missing row leaves the list empty, so the result is false.
     */
    @Override
    public boolean getInventoryConfigSetting(long warehouseId, long userId) {
        List<InventoryConfigSetting> configList = new ArrayList<>();
        Realm realm = RealmDBManager.getInstance().getRealmInstance();
        try {
            SystemConfigRealmObject object = realm.where(SystemConfigRealmObject.class)
                    .equalTo("config_name", "inventory_approver")
                    .findFirst();

            if (object == null || object.getSetting().isEmpty()) {
                //Do nothing
            } else {
                AssertUtils.assertArgumentNotNull("apply", "");

                String jsonStrategyPrecision =
                        object.getSettingValue("apply");

                // Gson from CustomConverterFactory parses the apply string as a JSON array. The
                // anonymous TypeToken keeps the generic element type InventoryConfigSetting at
                // runtime.
                configList = CustomConverterFactory.createGson().fromJson(jsonStrategyPrecision,
                        new TypeToken<List<InventoryConfigSetting>>() {
                        }.getType());
            }

            if (!configList.isEmpty()) {
                for (InventoryConfigSetting setting : configList) {
                    if (setting.getUser_id() == userId &&
                            setting.getWarehouse_id() == warehouseId) {
                        return true;
                    }
                }
            }
        } finally {
            realm.close();
        }

        return false;
    }

    /**
     * A missing row or value gives PickUpNow. Otherwise the first value is parsed as an int and
     * passed to DeliveryWay.valueOf. A non-numeric value throws NumberFormatException, which is
     * not caught here.
     */
    @Override
    public DeliveryWay getSaleDefaultDeliveryWay() {
        Realm realm = RealmDBManager.getInstance().getRealmInstance();
        try {
            SystemConfigRealmObject object = realm.where(SystemConfigRealmObject.class)
                    .equalTo("config_name", "default_delivery_way")
                    .findFirst();

            if (object == null || object.getSetting().isEmpty()) {
                return DeliveryWay.PickUpNow;
            }
            List<String> settingValues = object.getSettingValues("apply");
            if (settingValues.isEmpty()) return DeliveryWay.PickUpNow;
            else return DeliveryWay.valueOf(Integer.parseInt(settingValues.get(0)));
        } finally {
            realm.close();
        }
    }

    /**
     * Parses the apply string into an ApiHost with JsonUtils' Gson. It returns null when the row
     * is missing, and also when an IllegalArgumentException is caught and printed, so callers must
     * handle null.
     */
    @Override
    public ApiHost getApiHost() {
        Realm realm = RealmDBManager.getInstance().getRealmInstance();
        try {
            SystemConfigRealmObject object = realm.where(SystemConfigRealmObject.class)
                    .equalTo("config_name", "api_host")
                    .findFirst();

            if (object == null || object.getSetting().isEmpty()) {
                return null;
            }

            String jsonApiHost =
                    object.getSettingValue("apply");
            return JsonUtils.getGson().fromJson(jsonApiHost, ApiHost.class);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } finally {
            realm.close();
        }
        return null;
    }

    /**
     * Returns an integer payer code. A missing row, an empty list or a non-numeric value all give
     * 0; NumberFormatException from Integer.valueOf is a subclass of IllegalArgumentException and
     * is caught.
     */
    @Override
    public int defaultTransportFeePlayer() {
        int defaultTransportFeePlayer = 0;
        Realm realm = RealmDBManager.getInstance().getRealmInstance();
        try {
            SystemConfigRealmObject object = realm.where(SystemConfigRealmObject.class)
                    .equalTo("config_name", "default_transport_fee_payer")
                    .findFirst();

            if (object == null || object.getSetting().isEmpty()) {
                return 0;
            }
            List<String> settingValues = object.getSettingValues("apply");
            if (!settingValues.isEmpty()) {
                defaultTransportFeePlayer = Integer.valueOf(settingValues.get(0));
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } finally {
            realm.close();
        }

        return defaultTransportFeePlayer;
    }

    /**
     * Uses the same scheme as defaultTransportFeePlayer for default_transport_fee_settle. Example:
     * apply ["2"] gives 2, and ["x"] gives 0 after the parse error is printed.
     */
    @Override
    public int defaultTransportFeeSettle() {
        int settle = 0;
        Realm realm = RealmDBManager.getInstance().getRealmInstance();
        try {
            SystemConfigRealmObject object = realm.where(SystemConfigRealmObject.class)
                    .equalTo("config_name", "default_transport_fee_settle")
                    .findFirst();

            if (object == null || object.getSetting().isEmpty()) {
                return 0;
            }
            List<String> settingValues = object.getSettingValues("apply");
            if (!settingValues.isEmpty()) {
                settle = Integer.valueOf(settingValues.get(0));
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } finally {
            realm.close();
        }
        return settle;
    }

    /**
     * The first value "yes" gives true, and "no" or any other value leaves false. The catch-all
     * swallows every exception, including the IndexOutOfBoundsException that get(0) throws on an
     * empty list, so those cases also give false.
     */
    @Override
    public boolean isEnableHideStock() {
        boolean result = false;
        Realm realm = RealmDBManager.getInstance().getRealmInstance();
        try {
            SystemConfigRealmObject object = realm.where(SystemConfigRealmObject.class)
                    .equalTo("config_name", "hidden_stock")
                    .findFirst();

            if (object == null || object.getSetting().isEmpty()) {
                return false;
            }
            List<String> settingValues = object.getSettingValues("apply");
            settingValues.isEmpty();
            final String priceStrategyName = settingValues.get(0);

            switch (priceStrategyName) {
                case "yes":
                    result = true;
                    break;
                case "no":
                    result = false;
                    break;
            }
        } catch (Exception ignore) {

        } finally {
            realm.close();
        }
        return result;
    }

    /**
     * Only "yes" turns the warning on. The "no" branch and the default branch both return false,
     * as does a missing row.
     */
    @Override
    public boolean isUnderPurchasePriceWarning() {
        Realm realm = RealmDBManager.getInstance().getRealmInstance();
        try {
            SystemConfigRealmObject object = realm.where(SystemConfigRealmObject.class).equalTo("config_name", "under_purchase_price_warning").findFirst();
            if (object == null || object.getSetting().isEmpty()) return false;

            List<String> settingValues = object.getSettingValues("apply");
            if (settingValues.isEmpty()) return false;

            switch (settingValues.get(0)) {
                case "yes":
                    return true;
                case "no":
                    return false;
                default:
                    return false;
            }
        } finally {
            realm.close();
        }
    }

    /**
     * The key's value must be a JSON array whose first element, read as a string, equals "yes".
     * Example: ["yes"] gives true, while ["no"], [] and the plain string "yes" give false. An
     * absent key makes get return null; the resulting exception is caught, reported twice through
     * CrashExtendKt, and false is returned.
     */
    private Boolean isYes(JsonObject jsonObject, String key) {
        try {
            if (jsonObject.get(key).isJsonArray()) {
                if (jsonObject.get(key).getAsJsonArray().size() > 0) {
                    String yesOrNo = jsonObject.get(key).getAsJsonArray().get(0).getAsString();
                    return yesOrNo.equals("yes") ? true : false;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            CrashExtendKt.recErrorMsg(e, e);
            CrashExtendKt.recErrorMsg(e, "getSaleOrderReturnControl isYes jsonObject:" + jsonObject);
            return false;
        }
    }

    /**
     * There are three outcomes. No row returns a fresh SaleOrderReturnControl with its constructor
     * defaults. A null from getJsonSettingValues returns null. Otherwise the object is filled
     * according to the master "switch". Callers must handle both the null and the default object.
     */
    @Override
    public SaleOrderReturnControl getSaleOrderReturnControl() {
        Realm realm = RealmDBManager.getInstance().getRealmInstance();
        try {
            SystemConfigRealmObject object = realm.where(SystemConfigRealmObject.class)
                    .equalTo("config_name", "salesorder_return_control")
                    .findFirst();
            SaleOrderReturnControl saleOrderReturnControl = new SaleOrderReturnControl();

            if (object == null || object.getSetting().isEmpty()) {
                return saleOrderReturnControl;
            }

            JsonObject jsonObject = object.getJsonSettingValues("apply");
            if (jsonObject == null) {
                return null;
            }
            // With the switch on, the JSON must also contain "stock" and "date_validity" objects,
            // each with a "value" member. If either is missing, the exception is thrown outside
            // isYes's catch and propagates after the Realm closes.
            if (isYes(jsonObject, "switch")) {
                saleOrderReturnControl.setSwitch(true);
                saleOrderReturnControl.setForbid(isYes(jsonObject, "forbid"));
                saleOrderReturnControl.setOverstepping(isYes(jsonObject, "overstepping"));
                saleOrderReturnControl.setReplenish(isYes(jsonObject, "replenish"));

                JsonObject stockObj = jsonObject.get("stock").getAsJsonObject();
                Stock stock = new Stock();
                stock.setSwitch(isYes(stockObj, "switch"));
                // getAsJsonObject on a JsonObject returns that same object, so this reads
                // stockObj's own "value" member.
                stock.setValue(stockObj.getAsJsonObject().get("value").getAsString());
                saleOrderReturnControl.setStock(stock);

                JsonObject dateValidityObj = jsonObject.get("date_validity").getAsJsonObject();
                DateValidity dateValidity = new DateValidity();
                dateValidity.setSwitch(isYes(dateValidityObj, "switch"));
                dateValidity.setValue(dateValidityObj.getAsJsonObject().get("value").getAsString());
                saleOrderReturnControl.setDateValidity(dateValidity);

                // forbidCustomers is set to null in both branches.
                saleOrderReturnControl.setForbidCustomers(null);
            } else {
                // With the switch off, every flag is set to false explicitly. The nested stock and
                // date-validity objects get switch false and no value.
                saleOrderReturnControl.setSwitch(false);
                saleOrderReturnControl.setForbid(false);
                saleOrderReturnControl.setOverstepping(false);
                saleOrderReturnControl.setReplenish(false);

                Stock stock = new Stock();
                stock.setSwitch(false);
                saleOrderReturnControl.setStock(stock);

                DateValidity dateValidity = new DateValidity();
                dateValidity.setSwitch(false);
                saleOrderReturnControl.setDateValidity(dateValidity);

                saleOrderReturnControl.setForbidCustomers(null);
            }
            return saleOrderReturnControl;
        } finally {
            realm.close();
        }
    }

    /**
     * Uses the same three-outcome pattern as getSaleOrderReturnControl, but for
     * salesorder_control, with stock and debt sections in place of the return-specific flags.
     */
    @Override
    public SaleOrderControl getSaleOrderControl() {
        Realm realm = RealmDBManager.getInstance().getRealmInstance();
        try {
            SystemConfigRealmObject object = realm.where(SystemConfigRealmObject.class)
                    .equalTo("config_name", "salesorder_control")
                    .findFirst();
            SaleOrderControl saleOrderControl = new SaleOrderControl();

            if (object == null || object.getSetting().isEmpty()) {
                return saleOrderControl;
            }

            JsonObject jsonObject = object.getJsonSettingValues("apply");
            if (jsonObject == null) {
                return null;
            }
            // With the switch on, "stock" and "debt" must both be present objects that carry a
            // "value" member; otherwise the exception escapes this method.
            if (isYes(jsonObject, "switch")) {
                saleOrderControl.setSwitch(true);
                saleOrderControl.setForbid(isYes(jsonObject, "forbid"));

                JsonObject stockObj = jsonObject.get("stock").getAsJsonObject();
                Stock stock = new Stock();
                stock.setSwitch(isYes(stockObj, "switch"));
                stock.setValue(stockObj.getAsJsonObject().get("value").getAsString());
                saleOrderControl.setStock(stock);

                JsonObject debtObj = jsonObject.get("debt").getAsJsonObject();
                Debt debt = new Debt();
                debt.setSwitch(isYes(debtObj, "switch"));
                debt.setValue(debtObj.getAsJsonObject().get("value").getAsString());
                saleOrderControl.setDebt(debt);
            } else {
                saleOrderControl.setSwitch(false);
                saleOrderControl.setForbid(false);

                Stock stock = new Stock();
                stock.setSwitch(false);
                saleOrderControl.setStock(stock);

                Debt debt = new Debt();
                debt.setSwitch(false);
                saleOrderControl.setDebt(debt);
            }
            return saleOrderControl;
        } finally {
            realm.close();
        }
    }

    /**
     * The first value "1" gives true. "0", any other string, an empty list or a missing row give
     * false.
     */
    @Override
    public boolean isDebugModel() {
        boolean result = false;
        Realm realm = RealmDBManager.getInstance().getRealmInstance();
        try {
            SystemConfigRealmObject object = realm.where(SystemConfigRealmObject.class)
                    .equalTo("config_name", "debug_mode")
                    .findFirst();

            if (object == null || object.getSetting().isEmpty()) {
                return false;
            }
            List<String> settingValues = object.getSettingValues("apply");
            if (settingValues.isEmpty()) return false;

            final String priceStrategyName = settingValues.get(0);

            switch (priceStrategyName) {
                case "1":
                    result = true;
                    break;
                case "0":
                    result = false;
                    break;
            }
        } finally {
            realm.close();
        }
        return result;
    }

    /**
     * Always returns false without reading any Realm row.
     */
    @Override
    public boolean isEnableAutoDocdetailtag() {
        return false;
    }

    /**
     * Likewise returns a constant false, independent of stored config.
     */
    @Override
    public boolean isEnableOnlyDocdetailtag() {
        return false;
    }
}
