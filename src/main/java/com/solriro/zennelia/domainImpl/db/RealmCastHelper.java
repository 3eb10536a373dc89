/*
 * Converts data in three directions. Server JSON read with Gson becomes Realm objects ready to
 * store (the jsonTo methods), and stored Realm objects become plain domain models (the Cast
 * methods). A third set of string helpers turns JSON array text held inside string fields into
 * Realm lists. Every method is static and the class keeps no state of its own. Overloads that take
 * an existing Realm object fill that instance in place and return it; the one-argument forms pass
 * a fresh instance. Sku parsing also reads attribute and color records already in the Realm and
 * writes sku groups and product colors, so those records must be stored before skus are parsed.
 */
package com.solriro.zennelia.domainImpl.db;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.solriro.zennelia.RealmExtendKt;
import com.solriro.zennelia.RealmShare;
import com.solriro.zennelia.common.tuple.Tuple2;
import com.solriro.zennelia.common.utils.DateUtils;
import com.solriro.zennelia.common.utils.JsonUtils;
import com.solriro.zennelia.common.utils.L;
import com.solriro.zennelia.common.utils.Preconditions;
import com.solriro.zennelia.domain.DomainRegisterManager;
import com.solriro.zennelia.domain.model.part1.client.ClientVip;
import com.solriro.zennelia.domain.model.part1.client.Customer;
import com.solriro.zennelia.domain.model.part1.client.CustomerGroup;
import com.solriro.zennelia.domain.model.part1.client.Supplier;
import com.solriro.zennelia.domain.model.part1.company.PrecisionAndStrategy;
import com.solriro.zennelia.domain.model.part1.company.Shop;
import com.solriro.zennelia.domain.model.part1.product.AttributeColor;
import com.solriro.zennelia.domain.model.part1.product.BarCode;
import com.solriro.zennelia.domain.model.part1.product.ColorVat;
import com.solriro.zennelia.domain.model.part1.product.PriceLevel;
import com.solriro.zennelia.domain.model.part1.product.Product;
import com.solriro.zennelia.domain.model.part1.product.ProductExtension;
import com.solriro.zennelia.domain.model.part1.product.ProductGroup;
import com.solriro.zennelia.domain.model.part1.product.ProductPrice;
import com.solriro.zennelia.domain.model.part1.product.QuantityRange;
import com.solriro.zennelia.domain.model.part1.product.QuantityRangeGroup;
import com.solriro.zennelia.domain.model.part1.product.Specification;
import com.solriro.zennelia.domain.model.part1.product.StockWarningBean;
import com.solriro.zennelia.domain.model.part1.product.UnitPacking;
import com.solriro.zennelia.domain.model.part1.product.Vat;
import com.solriro.zennelia.domain.model.part1.product.Volume;
import com.solriro.zennelia.domain.model.part1.product.sku.Sku;
import com.solriro.zennelia.domain.model.part1.product.sku.SkuAttribute;
import com.solriro.zennelia.domain.model.part1.product.sku.SkuAttributeGroup;
import com.solriro.zennelia.domain.model.part1.product.sku.SkuAttributeType;
import com.solriro.zennelia.domain.model.part1.staff.Staff;
import com.solriro.zennelia.domain.model.part1.warehouse.Warehouse;
import com.solriro.zennelia.domain.model.part1.warehouse.stock.SkuStock;
import com.solriro.zennelia.domain.model.part2.base.OrderTag;
import com.solriro.zennelia.domain.model.part2.base.PaymentWay;
import com.solriro.zennelia.domain.model.part2.expenditure.ExpenditureItem;
import com.solriro.zennelia.domain.model.part2.sales.ItemMark;
import com.solriro.zennelia.domain.model.part3.order.OrderFee;
import com.solriro.zennelia.domainImpl.service.product.BaseImageHttpsUrl;
import com.solriro.zennelia.utils.BigDecimalUtil;

import io.realm.Realm;
import io.realm.RealmList;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

/**
 * Required JSON keys are read with get followed by a getAs call. A missing key therefore throws
 * NullPointerException, and a JSON null throws from the getAs call. Fields that may be absent or
 * null are tested first, either with a null and isJsonNull check or through a Preconditions or
 * JsonUtils helper that returns null. Timestamps are passed as JSON elements to
 * DateUtils.dateStringToLong and stored as longs.
 */
public class RealmCastHelper {

    /**
     * Returns null for null input. The stored default flag is an int, and only the value 1 becomes
     * true; 0, 2 or any other value gives false. The stored number is a double and goes through
     * BigDecimal.valueOf, which uses the double's shortest decimal text, so 1.5 becomes 1.5 rather
     * than a long binary expansion.
     */
    @Nullable
    public static UnitPacking unitPackingCast(UnitPackingRealmObject unitPackingRealmObject) {
        if (unitPackingRealmObject == null) return null;
        UnitPacking unitPacking = new UnitPacking();
        unitPacking.setDefault(unitPackingRealmObject.getDefault() == 1);
        unitPacking.setId(unitPackingRealmObject.getId());
        unitPacking.setName(unitPackingRealmObject.getName());
        unitPacking.setPrecision(unitPackingRealmObject.getPrecision());
        unitPacking.setNumber(BigDecimal.valueOf(unitPackingRealmObject.getNumber()));
        unitPacking.setSpecification_id(unitPackingRealmObject.getSpecification_id());
        return unitPacking;
    }

    /**
     * Fills a new UnitPackingRealmObject through the two-argument overload below.
     */
    public static UnitPackingRealmObject jsonToUnitPackingRealmObject(JsonObject jsonObject) {
        return jsonToUnitPackingRealmObject(new UnitPackingRealmObject(), jsonObject);
    }

    /**
     * Fills the given object in place and returns the same instance, so a caller can pass an
     * object it already holds. All ten keys are required. sort is stored in the Realm object, but
     * unitPackingCast does not carry it into UnitPacking.
     */
    public static UnitPackingRealmObject jsonToUnitPackingRealmObject(UnitPackingRealmObject unitPackingRealmObject, JsonObject jsonObject) {
        unitPackingRealmObject.setId(jsonObject.get("id").getAsLong());
        unitPackingRealmObject.setName(jsonObject.get("name").getAsString());
        unitPackingRealmObject.setNumber(jsonObject.get("number").getAsDouble());
        unitPackingRealmObject.setSort(jsonObject.get("sort").getAsInt());
        unitPackingRealmObject.setDefault(jsonObject.get("default").getAsInt());
        unitPackingRealmObject.setPrecision(jsonObject.get("precision").getAsInt());
        unitPackingRealmObject.setSpecification_id(jsonObject.get("specification_id").getAsLong());
        unitPackingRealmObject.setCreated_at(DateUtils.dateStringToLong(jsonObject.get("created_at")));
        unitPackingRealmObject.setUpdated_at(DateUtils.dateStringToLong(jsonObject.get("updated_at")));
        unitPackingRealmObject.setDeleted_at(DateUtils.dateStringToLong(jsonObject.get("deleted_at")));
        return unitPackingRealmObject;
    }

    /**
     * A null array yields an empty list rather than an exception. Each element must be a JSON
     * object, and its fields are mapped exactly as in the two-argument
     * jsonToUnitPackingRealmObject, always into a new object.
     */
    public static List<UnitPackingRealmObject> jsonToUnitPackingRealmObjects(JsonArray unitPackingsJsonArray) {
        List<UnitPackingRealmObject> unitPackingRealmObjects = new ArrayList<>();
        if (unitPackingsJsonArray != null) {
            for (JsonElement unitPackingJsonElement : unitPackingsJsonArray) {
                JsonObject jsonObject = unitPackingJsonElement.getAsJsonObject();
                UnitPackingRealmObject unitPackingRealmObject = new UnitPackingRealmObject();
                unitPackingRealmObject.setId(jsonObject.get("id").getAsLong());
                unitPackingRealmObject.setName(jsonObject.get("name").getAsString());
                unitPackingRealmObject.setNumber(jsonObject.get("number").getAsDouble());
                unitPackingRealmObject.setSort(jsonObject.get("sort").getAsInt());
                unitPackingRealmObject.setDefault(jsonObject.get("default").getAsInt());
                unitPackingRealmObject.setPrecision(jsonObject.get("precision").getAsInt());
                unitPackingRealmObject.setSpecification_id(jsonObject.get("specification_id").getAsLong());
                unitPackingRealmObject.setCreated_at(DateUtils.dateStringToLong(jsonObject.get("created_at")));
                unitPackingRealmObject.setUpdated_at(DateUtils.dateStringToLong(jsonObject.get("updated_at")));
                unitPackingRealmObject.setDeleted_at(DateUtils.dateStringToLong(jsonObject.get("deleted_at")));
                unitPackingRealmObjects.add(unitPackingRealmObject);
            }
        }
        return unitPackingRealmObjects;
    }

    /**
     * Returns null for null input. Only id, name, price level id, sort and discount reach
     * ClientVip; the stored default flag and timestamps stay behind in the Realm object.
     */
    @Nullable
    public static ClientVip clientVipCast(ClientVipRealmObject clientVipRealmObject) {
        if (clientVipRealmObject == null) return null;
        ClientVip clientVip = new ClientVip();
        clientVip.setId(clientVipRealmObject.getId());
        clientVip.setName(clientVipRealmObject.getName());
        clientVip.setPricelevel_id(clientVipRealmObject.getPricelevel_id());
        clientVip.setSort(clientVipRealmObject.getSort());
        clientVip.setDiscount(clientVipRealmObject.getDiscount());
        return clientVip;
    }

    public static ClientVipRealmObject jsonToClientVipRealmObject(JsonObject jsonObject) {
        return jsonToClientVipRealmObject(new ClientVipRealmObject(), jsonObject);
    }

    /**
     * pricelevel_id is the only optional key: an absent key or a JSON null stores null. discount
     * is kept as text through getAsString, so a JSON number 0.9 is stored as the string "0.9". The
     * other keys are required.
     */
    public static ClientVipRealmObject jsonToClientVipRealmObject(ClientVipRealmObject clientVipRealmObject, JsonObject jsonObject) {
        clientVipRealmObject.setId(jsonObject.get("id").getAsLong());
        clientVipRealmObject.setName(jsonObject.get("name").getAsString());
        clientVipRealmObject.setSort(jsonObject.get("sort").getAsInt());
        clientVipRealmObject.setPricelevel_id(jsonObject.get("pricelevel_id") == null || jsonObject.get("pricelevel_id").isJsonNull() ? null : jsonObject.get("pricelevel_id").getAsLong());
        clientVipRealmObject.setDiscount(jsonObject.get("discount").getAsString());
        clientVipRealmObject.setDefault(jsonObject.get("default").getAsInt());
        clientVipRealmObject.setCreated_at(DateUtils.dateStringToLong(jsonObject.get("created_at")));
        clientVipRealmObject.setUpdated_at(DateUtils.dateStringToLong(jsonObject.get("updated_at")));
        clientVipRealmObject.setDeleted_at(DateUtils.dateStringToLong(jsonObject.get("deleted_at")));
        return clientVipRealmObject;
    }

    /**
     * The array must not be null, since the for-each loop dereferences it. Each element is mapped
     * like the two-argument jsonToClientVipRealmObject, always into a new object.
     */
    public static List<ClientVipRealmObject> jsonToClientVipRealmObjects(JsonArray clientsJsonArray) {
        List<ClientVipRealmObject> clientVipRealmObjects = new ArrayList<>();
        for (JsonElement jsonElement : clientsJsonArray) {
            JsonObject jsonObject = jsonElement.getAsJsonObject();
            ClientVipRealmObject clientVipRealmObject = new ClientVipRealmObject();
            clientVipRealmObject.setId(jsonObject.get("id").getAsLong());
            clientVipRealmObject.setName(jsonObject.get("name").getAsString());
            clientVipRealmObject.setSort(jsonObject.get("sort").getAsInt());
            clientVipRealmObject.setPricelevel_id(jsonObject.get("pricelevel_id") == null || jsonObject.get("pricelevel_id").isJsonNull() ? null : jsonObject.get("pricelevel_id").getAsLong());
            clientVipRealmObject.setDiscount(jsonObject.get("discount").getAsString());
            clientVipRealmObject.setDefault(jsonObject.get("default").getAsInt());
            clientVipRealmObject.setCreated_at(DateUtils.dateStringToLong(jsonObject.get("created_at")));
            clientVipRealmObject.setUpdated_at(DateUtils.dateStringToLong(jsonObject.get("updated_at")));
            clientVipRealmObject.setDeleted_at(DateUtils.dateStringToLong(jsonObject.get("deleted_at")));
            clientVipRealmObjects.add(clientVipRealmObject);
        }
        return clientVipRealmObjects;
    }

    /**
     * Each element is parsed into a fresh SupplierRealmObject in array order. An element that is
     * not a JSON object makes getAsJsonObject throw IllegalStateException.
     */
    public static List<SupplierRealmObject> jsonToSupplierRealmObjects(JsonArray suppliersJsonArray) {
        List<SupplierRealmObject> suppliers = new ArrayList<>();
        for (JsonElement jsonElement : suppliersJsonArray) {
            JsonObject jsonObject = jsonElement.getAsJsonObject();
            suppliers.add(jsonToSupplierRealmObject(new SupplierRealmObject(), jsonObject));
        }
        return suppliers;
    }

    /**
     * Id, name and phone come from the Supplier that JsonUtils.fromJson builds. The three
     * timestamps are read straight from the JSON because they are stored as longs after
     * DateUtils.dateStringToLong. Only these six fields are written; any other field of a
     * passed-in object keeps its current value.
     */
    public static SupplierRealmObject jsonToSupplierRealmObject(SupplierRealmObject supplierRealmObject, JsonObject jsonObject) {
        Supplier supplier = JsonUtils.fromJson(jsonObject, Supplier.class);
        supplierRealmObject.setId(supplier.getId());
        supplierRealmObject.setName(supplier.getName());
        supplierRealmObject.setPhone(supplier.getPhoneNumber());
        supplierRealmObject.setCreated_at(DateUtils.dateStringToLong(jsonObject.get("created_at")));
        supplierRealmObject.setUpdated_at(DateUtils.dateStringToLong(jsonObject.get("updated_at")));
        supplierRealmObject.setDeleted_at(DateUtils.dateStringToLong(jsonObject.get("deleted_at")));
        return supplierRealmObject;
    }

    /**
     * Each element goes into a fresh SupplierDetailRealmObject through the two-argument overload,
     * in array order.
     */
    public static List<SupplierDetailRealmObject> jsonToSupplierDetailRealmObjects(JsonArray suppliersJsonArray) {
        List<SupplierDetailRealmObject> suppliers = new ArrayList<>();
        for (JsonElement jsonElement : suppliersJsonArray) {
            JsonObject jsonObject = jsonElement.getAsJsonObject();
            suppliers.add(jsonToSupplierDetailRealmObject(new SupplierDetailRealmObject(), jsonObject));
        }
        return suppliers;
    }

    /**
     * The integer keys freeze and disable are turned into booleans on the parsed Supplier, with 1
     * meaning true and any other number false. The three return warning ints are also copied
     * before the Realm object is filled from that Supplier. All five of these keys are required.
     */
    public static SupplierDetailRealmObject jsonToSupplierDetailRealmObject(SupplierDetailRealmObject supplierRealmObject, JsonObject jsonObject) {
        Supplier supplier = JsonUtils.fromJson(jsonObject, Supplier.class);
        supplier.setFreeze(jsonObject.get("freeze").getAsInt() == 1);
        supplier.setDisable(jsonObject.get("disable").getAsInt() == 1);
        supplier.setReturnWarningStatus(jsonObject.get("return_warning_status").getAsInt());
        supplier.setReturnWarningType(jsonObject.get("return_warning_type").getAsInt());
        supplier.setReturnWarningDay(jsonObject.get("return_warning_day").getAsInt());

        supplierRealmObject.setId(supplier.getId());
        supplierRealmObject.setName(supplier.getName());
        supplierRealmObject.setPhone(supplier.getPhoneNumber());
        // A null debt on the parsed Supplier is stored as 0.0; a debt of 12.50 is stored as the
        // double 12.5.
        supplierRealmObject.setDebt((supplier.getDebt() == null ? BigDecimal.ZERO : supplier.getDebt()).doubleValue());
        supplierRealmObject.setShortName(supplier.getShortName());
        supplierRealmObject.setCityId(supplier.getCityId());
        supplierRealmObject.setCountryId(supplier.getCountryId());
        supplierRealmObject.setEmail(supplier.getEmail());
        supplierRealmObject.setFax(supplier.getFax());
        supplierRealmObject.setFreeze(supplier.isFreeze());
        supplierRealmObject.setDisable(supplier.isDisable());
        supplierRealmObject.setMask_relation(supplier.getMask_relation());
        supplierRealmObject.setReturnWarningStatus(supplier.getReturnWarningStatus());
        supplierRealmObject.setReturnWarningType(supplier.getReturnWarningType());
        supplierRealmObject.setReturnWarningDay(supplier.getReturnWarningDay());
        return supplierRealmObject;
    }

    /**
     * Returns null for null input. The stored disable value is an int and maps to true only when
     * it equals 1. Phone is copied; every other Supplier field stays as the Supplier(id, name)
     * constructor leaves it.
     */
    @Nullable
    public static Supplier supplierCast(SupplierRealmObject supplierRealmObject) {
        Supplier supplier = null;
        if (supplierRealmObject != null) {
            supplier = new Supplier(supplierRealmObject.getId(), supplierRealmObject.getName());
            supplier.setDisable(supplierRealmObject.getDisable() == 1);
            supplier.setPhoneNumber(supplierRealmObject.getPhone());
        }
        return supplier;
    }

    /**
     * Returns null for null input. Tel, site, province id, zip, the three remarks and balance are
     * read here, but jsonToSupplierDetailRealmObject never writes them. On a fresh object filled
     * only by that method, these fields therefore hold the Realm object's defaults. Debt and
     * balance are doubles turned into BigDecimal through BigDecimal.valueOf.
     */
    @Nullable
    public static Supplier supplierDetailCast(SupplierDetailRealmObject supplierRealmObject) {
        Supplier supplier = null;
        if (supplierRealmObject != null) {
            supplier = new Supplier(supplierRealmObject.getId(), supplierRealmObject.getName());
            supplier.setPhoneNumber(supplierRealmObject.getPhone());
            supplier.setShortName(supplierRealmObject.getShortName());
            supplier.setTel(supplierRealmObject.getTel());
            supplier.setFax(supplierRealmObject.getFax());
            supplier.setEmail(supplierRealmObject.getEmail());
            supplier.setSite(supplierRealmObject.getSite());
            supplier.setCityId(supplierRealmObject.getCityId());
            supplier.setProvinceId(supplierRealmObject.getProvinceId());
            supplier.setCountryId(supplierRealmObject.getCountryId());
            supplier.setZip(supplierRealmObject.getZip());
            supplier.setRemark(supplierRealmObject.getRemark1());
            supplier.setRemark2(supplierRealmObject.getRemark2());
            supplier.setRemark3(supplierRealmObject.getRemark3());
            supplier.setFreeze(supplierRealmObject.isFreeze());
            supplier.setDisable(supplierRealmObject.isDisable());
            supplier.setDebt(BigDecimal.valueOf(supplierRealmObject.getDebt()));
            supplier.setBalance(BigDecimal.valueOf(supplierRealmObject.getBalance()));
            supplier.setReturnWarningType(supplierRealmObject.getReturnWarningType());
            supplier.setReturnWarningStatus(supplierRealmObject.getReturnWarningStatus());
            supplier.setReturnWarningDay(supplierRealmObject.getReturnWarningDay());
        }
        return supplier;
    }

    /**
     * Returns null for null input. The stored price level id becomes the customer's vip id, the
     * reverse of jsonToCustomerDetailRealmObject, which stores getVipId as the price level.
     * default is an int, and only 1 maps to true. Balance and debt go from double to BigDecimal.
     */
    @Nullable
    public static Customer customerDetailCast(CustomerDetailRealmObject customerRealmObject) {
        Customer customer = null;
        if (customerRealmObject != null) {
            customer = new Customer(customerRealmObject.getId(), customerRealmObject.getName());
            customer.setPhoneNumber(customerRealmObject.getPhone());
            customer.setBalance(BigDecimal.valueOf(customerRealmObject.getBalance()));
            customer.setDebt(BigDecimal.valueOf(customerRealmObject.getDebt()));
            customer.setVipId(customerRealmObject.getPriceLevelId());
            customer.setFreeze(customerRealmObject.isFreeze());
            customer.setDisable(customerRealmObject.isDisable());
            customer.setDefault(customerRealmObject.getDefault() == 1);
            customer.setIntegral(customerRealmObject.getIntegral());
            customer.setAllowReturn(customerRealmObject.getAllowReturn());
        }
        return customer;
    }

    /**
     * Each element goes through the single-element overload in array order; no element is skipped.
     */
    public static List<CustomerDetailRealmObject> jsonToCustomerDetailRealmObjects(JsonArray customersJsonArray) {
        List<CustomerDetailRealmObject> customerRealmObjects = new ArrayList<>();
        for (JsonElement jsonElement : customersJsonArray) {
            customerRealmObjects.add(jsonToCustomerDetailRealmObject(jsonElement));
        }
        return customerRealmObjects;
    }

    public static CustomerDetailRealmObject jsonToCustomerDetailRealmObject(JsonElement jsonElement) {
        return jsonToCustomerDetailRealmObject(new CustomerDetailRealmObject(), jsonElement);
    }

    /**
     * The Customer from JsonUtils.fromJson must carry non-null balance and debt, because
     * doubleValue is called on both with no null test. isDefault is stored as 1 or 0. Unlike
     * jsonToCustomerRealmObject, no timestamps are written here.
     */
    public static CustomerDetailRealmObject jsonToCustomerDetailRealmObject(CustomerDetailRealmObject customerRealmObject, JsonElement jsonElement) {
        Customer customer = JsonUtils.fromJson(jsonElement, Customer.class);
        customerRealmObject.setId(customer.getId());
        customerRealmObject.setName(customer.getName());
        customerRealmObject.setPhone(customer.getPhoneNumber());
        customerRealmObject.setFreeze(customer.isFreeze());
        customerRealmObject.setDisable(customer.isDisable());
        customerRealmObject.setBalance(customer.getBalance().doubleValue());
        customerRealmObject.setDebt(customer.getDebt().doubleValue());
        customerRealmObject.setPriceLevelId(customer.getVipId());
        customerRealmObject.setDefault(customer.isDefault() ? 1 : 0);
        customerRealmObject.setMask_relation(customer.getMask_relation());
        customerRealmObject.setMask_relation(customer.getMask_relation());
        customerRealmObject.setIntegral(customer.getIntegral());
        customerRealmObject.setAllowReturn(customer.getAllowReturn());
        return customerRealmObject;
    }

    /**
     * Returns null for null input. Both default and disable are ints in the Realm object, and only
     * the value 1 maps to true.
     */
    @Nullable
    public static Customer customerCast(CustomerRealmObject customerRealmObject) {
        Customer customer = null;
        if (customerRealmObject != null) {
            customer = new Customer(customerRealmObject.getId(), customerRealmObject.getName());
            customer.setPhoneNumber(customerRealmObject.getPhone());
            customer.setDefault(customerRealmObject.getDefault() == 1);
            customer.setDisable(customerRealmObject.getDisable() == 1);
        }
        return customer;
    }

    /**
     * Builds a Customer from an address record. Id, name and phone map across, and the address
     * text is placed in the customer's remark, so code reading that remark gets the address.
     */
    @Nullable
    public static Customer customerCast(AddressRealmObject addressRealmObject) {
        Customer customer = null;
        if (addressRealmObject != null) {
            customer = new Customer(addressRealmObject.getId(), addressRealmObject.getName());
            customer.setPhoneNumber(addressRealmObject.getPhone());
            customer.setRemark(addressRealmObject.getAddress());
        }
        return customer;
    }

    /**
     * Each element must be a JSON object and is parsed into a new CustomerRealmObject in array
     * order.
     */
    public static List<CustomerRealmObject> jsonToCustomerRealmObjects(JsonArray customersJsonArray) {
        List<CustomerRealmObject> customerRealmObjects = new ArrayList<>();
        for (JsonElement jsonElement : customersJsonArray) {
            JsonObject jsonObject = jsonElement.getAsJsonObject();
            customerRealmObjects.add(jsonToCustomerRealmObject(new CustomerRealmObject(), jsonObject));
        }
        return customerRealmObjects;
    }

    /**
     * Fills a new CustomerRealmObject through the two-argument overload below.
     */
    public static CustomerRealmObject jsonToCustomerRealmObject(JsonObject jsonObject) {
        return jsonToCustomerRealmObject(new CustomerRealmObject(), jsonObject);
    }

    /**
     * Only id, name, phone, the default flag and the three timestamps are written. The default
     * flag comes from Customer.isDefault as 1 or 0.
     */
    public static CustomerRealmObject jsonToCustomerRealmObject(CustomerRealmObject customerRealmObject, JsonObject jsonObject) {
        Customer customer = JsonUtils.fromJson(jsonObject, Customer.class);
        customerRealmObject.setId(customer.getId());
        customerRealmObject.setName(customer.getName());
        customerRealmObject.setPhone(customer.getPhoneNumber());
        customerRealmObject.setDefault(customer.isDefault() ? 1 : 0);
        customerRealmObject.setCreated_at(DateUtils.dateStringToLong(jsonObject.get("created_at")));
        customerRealmObject.setUpdated_at(DateUtils.dateStringToLong(jsonObject.get("updated_at")));
        customerRealmObject.setDeleted_at(DateUtils.dateStringToLong(jsonObject.get("deleted_at")));
        return customerRealmObject;
    }

    /**
     * Returns null for null input. A null parent id becomes -1, so a root group has parent -1 in
     * the domain model, while a parent of 7 stays 7.
     */
    @Nullable
    public static CustomerGroup customerGroupCast(CustomerGroupRealmObject customerGroupRealmObject) {
        if (customerGroupRealmObject == null) return null;
        CustomerGroup customerGroup = new CustomerGroup();
        customerGroup.setId(customerGroupRealmObject.getId());
        customerGroup.setParentId(customerGroupRealmObject.getParent_id() == null ? -1 : customerGroupRealmObject.getParent_id());
        customerGroup.setName(customerGroupRealmObject.getName());
        customerGroup.setSort(customerGroupRealmObject.getSort());
        return customerGroup;
    }

    public static CustomerGroupRealmObject jsonToCustomerGroupRealmObject(JsonObject jsonObject) {
        return jsonToCustomerGroupRealmObject(new CustomerGroupRealmObject(), jsonObject);
    }

    /**
     * parent_id may be absent or JSON null and is then stored as null; customerGroupCast later
     * turns that null into -1. The other keys are required.
     */
    public static CustomerGroupRealmObject jsonToCustomerGroupRealmObject(CustomerGroupRealmObject customerGroupRealmObject, JsonObject jsonObject) {
        customerGroupRealmObject.setId(jsonObject.get("id").getAsLong());
        customerGroupRealmObject.setName(jsonObject.get("name").getAsString());
        customerGroupRealmObject.setSort(jsonObject.get("sort").getAsInt());
        customerGroupRealmObject.setParent_id(jsonObject.get("parent_id") == null || jsonObject.get("parent_id").isJsonNull() ? null : jsonObject.get("parent_id").getAsLong());
        customerGroupRealmObject.setCreated_at(DateUtils.dateStringToLong(jsonObject.get("created_at")));
        customerGroupRealmObject.setUpdated_at(DateUtils.dateStringToLong(jsonObject.get("updated_at")));
        customerGroupRealmObject.setDeleted_at(DateUtils.dateStringToLong(jsonObject.get("deleted_at")));
        return customerGroupRealmObject;
    }

    /**
     * This JsonArray overload shares its name with the single-object parser and repeats that field
     * mapping for each element, always into a new object.
     */
    public static List<CustomerGroupRealmObject> jsonToCustomerGroupRealmObject(JsonArray jsonArray) {
        List<CustomerGroupRealmObject> customerGroupRealmObjects = new ArrayList<>();
        for (JsonElement jsonElement : jsonArray) {
            CustomerGroupRealmObject customerGroupRealmObject = new CustomerGroupRealmObject();
            JsonObject jsonObject = jsonElement.getAsJsonObject();
            customerGroupRealmObject.setId(jsonObject.get("id").getAsLong());
            customerGroupRealmObject.setName(jsonObject.get("name").getAsString());
            customerGroupRealmObject.setSort(jsonObject.get("sort").getAsInt());
            customerGroupRealmObject.setParent_id(jsonObject.get("parent_id") == null || jsonObject.get("parent_id").isJsonNull() ? null : jsonObject.get("parent_id").getAsLong());
            customerGroupRealmObject.setCreated_at(DateUtils.dateStringToLong(jsonObject.get("created_at")));
            customerGroupRealmObject.setUpdated_at(DateUtils.dateStringToLong(jsonObject.get("updated_at")));
            customerGroupRealmObject.setDeleted_at(DateUtils.dateStringToLong(jsonObject.get("deleted_at")));
            customerGroupRealmObjects.add(customerGroupRealmObject);
        }
        return customerGroupRealmObjects;
    }

    /**
     * Keys each stored entry by the element's type string and keeps the whole element as JSON
     * text. For [{"type":"a","x":1}] the key is a and the text is {"type":"a","x":1}. Two elements
     * with the same type give two objects with the same key.
     */
    public static List<LayoutAndFilterJsonRealmObject> jsonToLayoutAndFilterJsonRealmObject(JsonArray jsonArray) {
        List<LayoutAndFilterJsonRealmObject> layoutAndFilterJsonRealmObjects = new ArrayList<>();
        for (JsonElement jsonElement : jsonArray) {
            LayoutAndFilterJsonRealmObject layoutAndFilterJsonRealmObject = new LayoutAndFilterJsonRealmObject();
            layoutAndFilterJsonRealmObject.setKey(jsonElement.getAsJsonObject().get("type").getAsString());
            layoutAndFilterJsonRealmObject.setJsonString(jsonElement.toString());
            layoutAndFilterJsonRealmObjects.add(layoutAndFilterJsonRealmObject);
        }
        return layoutAndFilterJsonRealmObjects;
    }

    /**
     * Uses each member name as the key and the member value's JSON text as the body. For
     * {"list":[1,2]} that gives key list and text [1,2]. Members come out in the object's
     * insertion order.
     */
    public static List<LayoutAndFilterJsonRealmObject> jsonToLayoutAndFilterJsonRealmObject(JsonObject jsonObject) {
        List<LayoutAndFilterJsonRealmObject> layoutAndFilterJsonRealmObjects = new ArrayList<>();
        for (Map.Entry<String, JsonElement> entry : jsonObject.entrySet()) {
            LayoutAndFilterJsonRealmObject layoutAndFilterJsonRealmObject = new LayoutAndFilterJsonRealmObject();
            layoutAndFilterJsonRealmObject.setKey(entry.getKey());
            layoutAndFilterJsonRealmObject.setJsonString(entry.getValue().toString());
            layoutAndFilterJsonRealmObjects.add(layoutAndFilterJsonRealmObject);
        }
        return layoutAndFilterJsonRealmObjects;
    }

    /**
     * Returns null for null input. The fee type comes from the stored code through
     * OrderFee.Type.valueOfCode. The calculate type depends on two ints: percent 0 gives Value,
     * percent 1 with percent_method 1 gives Discount, and percent 1 with any other method gives
     * Percentage. Any other percent leaves the calculate type null.
     */
    @Nullable
    public static OrderFee orderFeeTypeCast(OrderFeeTypeRealmObject orderFeeTypeRealmObject) {
        OrderFee orderFee = null;
        if (orderFeeTypeRealmObject != null) {
            orderFee = new OrderFee();
            orderFee.setId(orderFeeTypeRealmObject.getId());
            orderFee.setCode(orderFeeTypeRealmObject.getCode());
            orderFee.setName(orderFeeTypeRealmObject.getName());
            orderFee.setSort(orderFeeTypeRealmObject.getSort());
            orderFee.setSystem(orderFeeTypeRealmObject.getSystem() == 1);
            orderFee.setFeeType(OrderFee.Type.valueOfCode(orderFeeTypeRealmObject.getCode()));
            OrderFee.CalculateType calculateType = null;
            if (orderFeeTypeRealmObject.getPercent() == 0) {
                calculateType = OrderFee.CalculateType.Value;
            } else if (orderFeeTypeRealmObject.getPercent() == 1) {
                calculateType = orderFeeTypeRealmObject.getPercent_method() == 1 ? OrderFee.CalculateType.Discount : OrderFee.CalculateType.Percentage;
            }
            orderFee.setCalculateType(calculateType);
        }
        return orderFee;
    }

    /**
     * doctype_id may be absent or JSON null and is then stored as null; every other key is
     * required. value, percent, percent_method, system and sort are all read as ints.
     */
    public static List<OrderFeeTypeRealmObject> jsonToOrderFeeTypeRealmObjects(JsonArray feeTypesJsonArray) {
        List<OrderFeeTypeRealmObject> orderFeeTypeRealmObjects = new ArrayList<>();
        for (JsonElement jsonElement : feeTypesJsonArray) {
            JsonObject jsonObject = jsonElement.getAsJsonObject();
            OrderFeeTypeRealmObject orderFeeTypeRealmObject = new OrderFeeTypeRealmObject();
            orderFeeTypeRealmObject.setId(jsonObject.get("id").getAsLong());
            orderFeeTypeRealmObject.setDoctype_id(jsonObject.get("doctype_id") == null || jsonObject.get("doctype_id").isJsonNull() ? null : jsonObject.get("doctype_id").getAsLong());
            orderFeeTypeRealmObject.setCode(jsonObject.get("code").getAsString());
            orderFeeTypeRealmObject.setName(jsonObject.get("name").getAsString());
            orderFeeTypeRealmObject.setValue(jsonObject.get("value").getAsInt());
            orderFeeTypeRealmObject.setPercent(jsonObject.get("percent").getAsInt());
            orderFeeTypeRealmObject.setPercent_method(jsonObject.get("percent_method").getAsInt());
            orderFeeTypeRealmObject.setSystem(jsonObject.get("system").getAsInt());
            orderFeeTypeRealmObject.setSort(jsonObject.get("sort").getAsInt());
            orderFeeTypeRealmObject.setUpdated_at(DateUtils.dateStringToLong(jsonObject.get("updated_at")));
            orderFeeTypeRealmObject.setCreated_at(DateUtils.dateStringToLong(jsonObject.get("created_at")));
            orderFeeTypeRealmObject.setDeleted_at(DateUtils.dateStringToLong(jsonObject.get("deleted_at")));
            orderFeeTypeRealmObjects.add(orderFeeTypeRealmObject);
        }
        return orderFeeTypeRealmObjects;
    }

    /**
     * Returns null for null input; the ItemMark carries only the tag's id and name.
     */
    @Nullable
    public static ItemMark orderSkuTagCast(OrderSkuTagRealmObject orderSkuTagRealmObject) {
        ItemMark itemMark = null;
        if (orderSkuTagRealmObject != null) {
            itemMark = new ItemMark(orderSkuTagRealmObject.getId(), orderSkuTagRealmObject.getName());
        }
        return itemMark;
    }

    /**
     * Reads only id and name from each element; any other keys are ignored and no timestamps are
     * stored.
     */
    public static List<OrderSkuTagRealmObject> jsonToOrderSkuTagRealmObjects(JsonArray jsonArray) {
        List<OrderSkuTagRealmObject> orderSkuTagRealmObjects = new ArrayList<>();
        for (JsonElement jsonElement : jsonArray) {
            OrderSkuTagRealmObject orderSkuTagRealmObject = new OrderSkuTagRealmObject();
            JsonObject jsonObject = jsonElement.getAsJsonObject();
            orderSkuTagRealmObject.setId(jsonObject.get("id").getAsLong());
            orderSkuTagRealmObject.setName(jsonObject.get("name").getAsString());
            orderSkuTagRealmObjects.add(orderSkuTagRealmObject);
        }
        return orderSkuTagRealmObjects;
    }

    /**
     * Returns null for null input. The stored color string must be non-null, since toUpperCase is
     * called on it first. A missing leading # is added, so "ff0000" becomes "#FF0000" before
     * Color.parseColor.
     */
    @Nullable
    public static OrderTag orderTagCast(OrderTagRealmObject orderTagRealmObject) {
        if (orderTagRealmObject == null) return null;
        OrderTag orderTag = new OrderTag();
        orderTag.setId(orderTagRealmObject.getId());
        orderTag.setContent(orderTagRealmObject.getName());
        String colorString = orderTagRealmObject.getColor().toUpperCase();
        if (!orderTagRealmObject.getColor().toUpperCase().startsWith("#")) {
            colorString = "#" + orderTagRealmObject.getColor().toUpperCase();
        }
        // An empty color string sets no color and skips parsing. Non-empty text that
        // Color.parseColor cannot read makes it throw IllegalArgumentException.
        if (!TextUtils.isEmpty(orderTagRealmObject.getColor().toUpperCase())) {
            int color = Color.parseColor(colorString);
            orderTag.setColor(color);
        }
        return orderTag;
    }

    /**
     * The color is stored as the raw server text; upper-casing and adding the # happen only later,
     * in orderTagCast.
     */
    public static List<OrderTagRealmObject> jsonToOrderTagRealmObjects(JsonArray jsonArray) {
        List<OrderTagRealmObject> orderTagRealmObjects = new ArrayList<>();
        for (JsonElement jsonElement : jsonArray) {
            JsonObject jsonObject = jsonElement.getAsJsonObject();
            OrderTagRealmObject orderTagRealmObject = new OrderTagRealmObject();
            orderTagRealmObject.setId(jsonObject.get("id").getAsLong());
            orderTagRealmObject.setName(jsonObject.get("name").getAsString());
            orderTagRealmObject.setColor(jsonObject.get("color").getAsString());
            orderTagRealmObject.setCreated_at(DateUtils.dateStringToLong(jsonObject.get("created_at")));
            orderTagRealmObject.setUpdated_at(DateUtils.dateStringToLong(jsonObject.get("updated_at")));
            orderTagRealmObject.setDeleted_at(DateUtils.dateStringToLong(jsonObject.get("deleted_at")));
            orderTagRealmObjects.add(orderTagRealmObject);
        }
        return orderTagRealmObjects;
    }

    /**
     * Order types keep only id, name and code; no timestamps are read.
     */
    public static List<OrderTypeRealmObject> jsonToOrderTypeRealmObject(JsonArray ordersTypesJsonArray) {
        List<OrderTypeRealmObject> orderTypeRealmObjects = new ArrayList<>();
        for (JsonElement jsonElement : ordersTypesJsonArray) {
            JsonObject jsonObject = jsonElement.getAsJsonObject();
            OrderTypeRealmObject orderTypeRealmObject = new OrderTypeRealmObject();
            orderTypeRealmObject.setId(jsonObject.get("id").getAsLong());
            orderTypeRealmObject.setName(jsonObject.get("name").getAsString());
            orderTypeRealmObject.setCode(jsonObject.get("code").getAsString());
            orderTypeRealmObjects.add(orderTypeRealmObject);
        }
        return orderTypeRealmObjects;
    }

    /**
     * Returns null for null input. The domain model holds sort and system as strings, so the
     * stored ints become text: a sort of 3 becomes "3". The stored code is not carried over.
     */
    @Nullable
    public static PaymentWay paymentWayCast(PaymentMethodRealmObject paymentMethodRealmObject) {
        PaymentWay paymentWay = null;
        if (paymentMethodRealmObject != null) {
            paymentWay = new PaymentWay();
            paymentWay.setId(paymentMethodRealmObject.getId());
            paymentWay.setName(paymentMethodRealmObject.getName());
            paymentWay.setSort(String.valueOf(paymentMethodRealmObject.getSort()));
            paymentWay.setSystem(String.valueOf(paymentMethodRealmObject.getSystem()));
        }
        return paymentWay;
    }

    /**
     * code, sort and system are required. The three timestamps pass through
     * DateUtils.dateStringToLong.
     */
    public static List<PaymentMethodRealmObject> jsonToPaymentMethodRealmObject(JsonArray paymentMethodJsonArray) {
        List<PaymentMethodRealmObject> paymentMethodRealmObjects = new ArrayList<>();
        for (JsonElement jsonElement : paymentMethodJsonArray) {
            JsonObject jsonObject = jsonElement.getAsJsonObject();
            PaymentMethodRealmObject paymentMethodRealmObject = new PaymentMethodRealmObject();
            paymentMethodRealmObject.setId(jsonObject.get("id").getAsLong());
            paymentMethodRealmObject.setName(jsonObject.get("name").getAsString());
            paymentMethodRealmObject.setCode(jsonObject.get("code").getAsString());
            paymentMethodRealmObject.setSort(jsonObject.get("sort").getAsInt());
            paymentMethodRealmObject.setSystem(jsonObject.get("system").getAsInt());
            paymentMethodRealmObject.setUpdated_at(DateUtils.dateStringToLong(jsonObject.get("updated_at")));
            paymentMethodRealmObject.setCreated_at(DateUtils.dateStringToLong(jsonObject.get("created_at")));
            paymentMethodRealmObject.setDeleted_at(DateUtils.dateStringToLong(jsonObject.get("deleted_at")));
            paymentMethodRealmObjects.add(paymentMethodRealmObject);
        }
        return paymentMethodRealmObjects;
    }

    /**
     * desc is optional and falls back to an empty string when the key is absent. The complete
     * element is also stored as JSON text, so fields not mapped here can still be read from that
     * text later.
     */
    public static List<PermissionsRealmObject> jsonToPermissionsRealmObject(JsonArray permissionJsonArray) {
        List<PermissionsRealmObject> permissionsRealmObjects = new ArrayList<>();
        for (JsonElement jsonElement : permissionJsonArray) {
            JsonObject jsonObject = jsonElement.getAsJsonObject();
            PermissionsRealmObject permissionsRealmObject = new PermissionsRealmObject();
            permissionsRealmObject.setId(jsonObject.get("id").getAsLong());
            permissionsRealmObject.setCode(jsonObject.get("code").getAsString());
            permissionsRealmObject.setType(jsonObject.get("type").getAsString());
            permissionsRealmObject.setDesc(jsonObject.has("desc") ? jsonObject.get("desc").getAsString() : "");
            permissionsRealmObject.setJson(jsonObject.toString());
            permissionsRealmObjects.add(permissionsRealmObject);
        }
        return permissionsRealmObjects;
    }

    /**
     * desc and setting are required. setting may hold any JSON value, and its text form is stored:
     * an object {"a":1} is kept as {"a":1}, and a string x is kept with its quotes as "x".
     */
    public static List<PluginRealmObject> jsonToPluginsRealmObject(JsonArray pluginsJsonArray) {
        List<PluginRealmObject> pluginRealmObjects = new ArrayList<>();
        for (JsonElement jsonElement : pluginsJsonArray) {
            JsonObject jsonObject = jsonElement.getAsJsonObject();
            PluginRealmObject pluginRealmObject = new PluginRealmObject();
            pluginRealmObject.setId(jsonObject.get("id").getAsLong());
            pluginRealmObject.setName(jsonObject.get("name").getAsString());
            pluginRealmObject.setDesc(jsonObject.get("desc").getAsString());
            pluginRealmObject.setSettingJson(jsonObject.get("setting").toString());
            pluginRealmObjects.add(pluginRealmObject);
        }
        return pluginRealmObjects;
    }

    /**
     * Returns null for null input. The stored sort becomes the domain level; the default flag and
     * timestamps are not copied.
     */
    @Nullable
    public static PriceLevel priceLevelCast(PriceLevelRealmObject priceLevelRealmObject) {
        PriceLevel priceLevel = null;
        if (priceLevelRealmObject != null) {
            priceLevel = new PriceLevel();
            priceLevel.setId(priceLevelRealmObject.getId());
            priceLevel.setName(priceLevelRealmObject.getName());
            priceLevel.setLevel(priceLevelRealmObject.getSort());
        }
        return priceLevel;
    }

    /**
     * Each element must be an object with id, name, sort, default and the three timestamps;
     * default is stored as the raw int.
     */
    public static List<PriceLevelRealmObject> jsonToPriceLevelRealmObject(JsonArray pricesJsonArray) {
        List<PriceLevelRealmObject> priceLevelRealmObjects = new ArrayList<>();
        for (JsonElement pricesJsonElement : pricesJsonArray) {
            JsonObject jsonObject = pricesJsonElement.getAsJsonObject();
            PriceLevelRealmObject priceLevelRealmObject = new PriceLevelRealmObject();
            priceLevelRealmObject.setId(jsonObject.get("id").getAsLong());
            priceLevelRealmObject.setName(jsonObject.get("name").getAsString());
            priceLevelRealmObject.setSort(jsonObject.get("sort").getAsInt());
            priceLevelRealmObject.setDefault(jsonObject.get("default").getAsInt());
            priceLevelRealmObject.setCreated_at(DateUtils.dateStringToLong(jsonObject.get("created_at")));
            priceLevelRealmObject.setUpdated_at(DateUtils.dateStringToLong(jsonObject.get("updated_at")));
            priceLevelRealmObject.setDeleted_at(DateUtils.dateStringToLong(jsonObject.get("deleted_at")));
            priceLevelRealmObjects.add(priceLevelRealmObject);
        }
        return priceLevelRealmObjects;
    }

    /**
     * Produces a ProductGroup, not a CustomerGroup, from a customer group record. It uses the same
     * id, name and sort mapping as customerGroupCast, including -1 for a null parent.
     */
    @Nullable
    public static ProductGroup customerGroupRealmCast(CustomerGroupRealmObject customerGroupRealmObject) {
        if (customerGroupRealmObject == null) return null;
        ProductGroup productGroup = new ProductGroup();
        productGroup.setId(customerGroupRealmObject.getId());
        productGroup.setParentId(customerGroupRealmObject.getParent_id() == null ? -1 : customerGroupRealmObject.getParent_id());
        productGroup.setName(customerGroupRealmObject.getName());
        productGroup.setSort(customerGroupRealmObject.getSort());
        return productGroup;
    }

    /**
     * Returns null for null input. A null parent id becomes -1, and a parent of 4 stays 4.
     */
    @Nullable
    public static ProductGroup productGroupCast(ProductGroupRealmObject productGroupRealmObject) {
        if (productGroupRealmObject == null) return null;
        ProductGroup productGroup = new ProductGroup();
        productGroup.setId(productGroupRealmObject.getId());
        productGroup.setParentId(productGroupRealmObject.getParent_id() == null ? -1 : productGroupRealmObject.getParent_id());
        productGroup.setName(productGroupRealmObject.getName());
        productGroup.setSort(productGroupRealmObject.getSort());
        return productGroup;
    }

    /**
     * Fills a ProductGroup from a client vip record, using the vip's price level id as the parent.
     * A vip with price level 2 becomes a child of 2, and one with no price level gets parent -1.
     */
    @Nullable
    public static ProductGroup childClientCast(ClientVipRealmObject productGroupRealmObject) {
        if (productGroupRealmObject == null) return null;
        ProductGroup productGroup = new ProductGroup();
        productGroup.setId(productGroupRealmObject.getId());
        productGroup.setParentId(productGroupRealmObject.getPricelevel_id() == null ? -1 : productGroupRealmObject.getPricelevel_id());
        productGroup.setName(productGroupRealmObject.getName());
        productGroup.setSort(productGroupRealmObject.getSort());
        return productGroup;
    }

    /**
     * Fills a ProductGroup from a staff record with the company id as the parent. A company id of
     * 0 becomes -1, the same no-parent value the other group casts use, and sort is fixed at 0.
     */
    @Nullable
    public static ProductGroup childStaffCast(StaffRealmObject staffRealmObject) {
        if (staffRealmObject == null) return null;
        ProductGroup productGroup = new ProductGroup();
        productGroup.setId(staffRealmObject.getId());
        productGroup.setParentId(staffRealmObject.getCompany_id() == 0 ? -1 : staffRealmObject.getCompany_id());
        productGroup.setName(staffRealmObject.getName());
        productGroup.setSort(0);
        return productGroup;
    }

    /**
     * Fills the given object in place and returns it. parent_id may be absent or JSON null and
     * then stores null; the other keys are required.
     */
    public static ProductGroupRealmObject jsonToProductGroupRealmObject(ProductGroupRealmObject productGroupRealmObject, JsonObject jsonObject) {
        productGroupRealmObject.setId(jsonObject.get("id").getAsLong());
        productGroupRealmObject.setName(jsonObject.get("name").getAsString());
        productGroupRealmObject.setSort(jsonObject.get("sort").getAsInt());
        productGroupRealmObject.setParent_id(jsonObject.get("parent_id") == null || jsonObject.get("parent_id").isJsonNull() ? null : jsonObject.get("parent_id").getAsLong());
        productGroupRealmObject.setCreated_at(DateUtils.dateStringToLong(jsonObject.get("created_at")));
        productGroupRealmObject.setUpdated_at(DateUtils.dateStringToLong(jsonObject.get("updated_at")));
        productGroupRealmObject.setDeleted_at(DateUtils.dateStringToLong(jsonObject.get("deleted_at")));
        return productGroupRealmObject;
    }

    /**
     * Repeats the two-argument mapping for each element, always into a new
     * ProductGroupRealmObject, in array order.
     */
    public static List<ProductGroupRealmObject> jsonToProductGroupRealmObjects(JsonArray productGroupsJsonArray) {
        List<ProductGroupRealmObject> productGroupRealmObjects = new ArrayList<>();
        for (JsonElement jsonElement : productGroupsJsonArray) {
            JsonObject jsonObject = jsonElement.getAsJsonObject();
            ProductGroupRealmObject productGeoupRealmObject = new ProductGroupRealmObject();
            productGeoupRealmObject.setId(jsonObject.get("id").getAsLong());
            productGeoupRealmObject.setName(jsonObject.get("name").getAsString());
            productGeoupRealmObject.setSort(jsonObject.get("sort").getAsInt());
            productGeoupRealmObject.setParent_id(jsonObject.get("parent_id") == null || jsonObject.get("parent_id").isJsonNull() ? null : jsonObject.get("parent_id").getAsLong());
            productGeoupRealmObject.setCreated_at(DateUtils.dateStringToLong(jsonObject.get("created_at")));
            productGeoupRealmObject.setUpdated_at(DateUtils.dateStringToLong(jsonObject.get("updated_at")));
            productGeoupRealmObject.setDeleted_at(DateUtils.dateStringToLong(jsonObject.get("deleted_at")));
            productGroupRealmObjects.add(productGeoupRealmObject);
        }
        return productGroupRealmObjects;
    }

    /**
     * Returns null for null input. The stored item id becomes the product id, and the first sku
     * attribute type id becomes the color id. The price goes from double to BigDecimal through
     * BigDecimal.valueOf.
     */
    public static ProductPrice productPriceCast(ProductPriceRealmObject productPriceRealmObject) {
        if (productPriceRealmObject == null) return null;
        ProductPrice productPrice = new ProductPrice();
        productPrice.setId(productPriceRealmObject.getId());
        productPrice.setProductId(productPriceRealmObject.getItem_id());
        productPrice.setUnitId(productPriceRealmObject.getUnit_id());
        productPrice.setShopId(productPriceRealmObject.getShop_id());
        productPrice.setQuantityRangeId(productPriceRealmObject.getQuantityrange_id());
        productPrice.setPriceLevelId(productPriceRealmObject.getPricelevel_id());
        productPrice.setColorId(productPriceRealmObject.getSkuattributetype_1());
        productPrice.setPrice(BigDecimal.valueOf(productPriceRealmObject.getPrice()));
        return productPrice;
    }

    /**
     * Each element must be an object and is parsed into a new ProductPriceRealmObject through the
     * two-argument overload.
     */
    public static List<ProductPriceRealmObject> jsonToProductPriceRealmObjects(JsonArray productPricesJsonArray) {
        List<ProductPriceRealmObject> productPriceRealmObjects = new ArrayList<>();
        for (JsonElement jsonElement : productPricesJsonArray) {
            JsonObject jsonObject = jsonElement.getAsJsonObject();
            productPriceRealmObjects.add(jsonToProductPriceRealmObject(new ProductPriceRealmObject(), jsonObject));
        }
        return productPriceRealmObjects;
    }

    /**
     * Only id, price and the timestamps are read with a plain get. The other ids go through
     * parseJsonLong with a null default, so an absent key stores null. The JSON key
     * skuattributetype1_id lands in the skuattributetype_1 field.
     */
    public static ProductPriceRealmObject jsonToProductPriceRealmObject(ProductPriceRealmObject productPriceRealmObject, JsonObject jsonObject) {
        productPriceRealmObject.setId(jsonObject.get("id").getAsLong());
        productPriceRealmObject.setItem_id(parseJsonLong(jsonObject, "item_id", null));
        productPriceRealmObject.setShop_id(parseJsonLong(jsonObject, "shop_id", null));
        productPriceRealmObject.setUnit_id(parseJsonLong(jsonObject, "unit_id", null));
        productPriceRealmObject.setQuantityrange_id(parseJsonLong(jsonObject, "quantityrange_id", null));
        productPriceRealmObject.setPricelevel_id(parseJsonLong(jsonObject, "pricelevel_id", null));
        productPriceRealmObject.setSkuattributetype_1(parseJsonLong(jsonObject, "skuattributetype1_id", null));
        productPriceRealmObject.setPrice(jsonObject.get("price").getAsDouble());
        productPriceRealmObject.setCreated_at(DateUtils.dateStringToLong(jsonObject.get("created_at")));
        productPriceRealmObject.setUpdated_at(DateUtils.dateStringToLong(jsonObject.get("updated_at")));
        productPriceRealmObject.setDeleted_at(DateUtils.dateStringToLong(jsonObject.get("deleted_at")));
        return productPriceRealmObject;
    }

    /**
     * Goes through productWithSkuCast, which also asks the sku service for the product's skus,
     * then keeps only the product. productBasicCast yields the same Product without that sku
     * lookup.
     */
    @Nullable
    public static Product productCast(final ProductRealmObject productRealmObject) {
        Product product = null;
        Tuple2<Product, List<Sku>> productListTuple2 = productWithSkuCast(productRealmObject);
        if (productListTuple2 != null) {
            product = productListTuple2._1;
        }
        return product;
    }

    /**
     * Returns null for null input. Builds the domain Product field by field, copying every
     * collection into a plain ArrayList so the Product holds no Realm lists.
     */
    @Nullable
    public static Product productBasicCast(ProductRealmObject productRealmObject) {
        if (productRealmObject == null) return null;
        Product product = new Product();
        product.setId(productRealmObject.getId());
        product.setItemRef(productRealmObject.getItem_ref());
        product.setQuantityRangeGroupId(productRealmObject.getQuantityrangegroup_id());
        product.setName(productRealmObject.getName());
        product.setDesc(productRealmObject.getDesc());
        product.setDisable(productRealmObject.getDisable());
        product.setNotSale(productRealmObject.getNot_sale());
        product.setSpecificationId(productRealmObject.getSpecification_id());
        product.setStockWarning(productRealmObject.getStockWarning());
        product.setReturnWarninigDate(productRealmObject.getReturnWarningDate());
        product.setCameraStatus(productRealmObject.getCameraStatus());
        product.setColorBarStatus(productRealmObject.getColorBarStatus());
        product.setSizeBarStatus(productRealmObject.getSizeBarStatus());
        product.setUseCount(productRealmObject.getUseCount());

        // 库存警报
        if (productRealmObject.getStockWarningRealmObject() != null) {
            // Fills the bean from the stored warning's id and its item and sku stock quantities.
            product.setStockWarningBean(new StockWarningBean(productRealmObject.getStockWarningRealmObject().getId(),
                    productRealmObject.getStockWarningRealmObject().getItem_stock_quantity(),
                    productRealmObject.getStockWarningRealmObject().getSku_stock_quantity()));
        }else {
            // With no stored warning an empty bean is set, so a Product built here always has a
            // stock warning bean.
            product.setStockWarningBean(new StockWarningBean());
        }

        // Each stored barcode keeps its text and its first two attribute type ids; the third type
        // id is not carried into BarCode. A null Realm list gives an empty list.
        List<BarcodeRealmObject> barCodes = productRealmObject.getBarCodes();
        List<BarCode> codes = new ArrayList<>();
        if (barCodes != null) {
            for (BarcodeRealmObject it : barCodes) {
                codes.add(new BarCode(it.getBarcode(), it.getAttributeType1Id(), it.getAttributeType2Id()));
            }
        }
        product.setBarCodes(codes);

        // Extension items are copied with id, item id, extension id, key, name and value, in
        // stored order. A null list gives an empty list.
        List<ExtensionItemRealmObject> extensionItemRealmObject = productRealmObject.getExtensionItem();
        List<ProductExtension> productExtensions = new ArrayList<>();
        if (extensionItemRealmObject != null) {
            for (ExtensionItemRealmObject it : extensionItemRealmObject) {
                productExtensions.add(new ProductExtension(it.getId(), it.getItemId(), it.getExtensionId(),
                        it.getKey(), it.getName(), it.getValue()));
            }
        }
        product.setProductExtension(productExtensions);

        product.setTotalColor(productRealmObject.getTotalColor());
        // The three prices are stored as doubles. Each is turned into BigDecimal and passed
        // through BigDecimalUtil.updateByPrecisionAndStrategy with the price precision setting.
        product.setPurchasePrice(BigDecimalUtil.updateByPrecisionAndStrategy(BigDecimal.valueOf(productRealmObject.getPurchase_price()),
                PrecisionAndStrategy.PRECISION_PRICE));
        product.setStandardPrice(BigDecimalUtil.updateByPrecisionAndStrategy(BigDecimal.valueOf(productRealmObject.getStandard_price()),
                PrecisionAndStrategy.PRECISION_PRICE));
        product.setMiniSalePrice(BigDecimalUtil.updateByPrecisionAndStrategy(BigDecimal.valueOf(productRealmObject.getMiniSalesPrice()),
                PrecisionAndStrategy.PRECISION_PRICE));
        // Colors are set only when the Realm list is non-null. Null entries are skipped, so a list
        // of red, null and blue gives two colors; with a null list the Product's colors stay
        // unset.
        RealmList<ColorRealmObject> colorRealmObjects = productRealmObject.getColors();
        if (colorRealmObjects != null) {
            List<AttributeColor> colors = new ArrayList<>();
            for (ColorRealmObject colorRealmObject : colorRealmObjects) {
                if (colorRealmObject == null) continue;
                colors.add(colorCast(colorRealmObject));
            }
            product.setColors(colors);
        }
        // Images, dimensions and unit packing ids are each copied into a new ArrayList sized to
        // the Realm list, keeping stored order.
        RealmList<String> realmImages = productRealmObject.getItemImages();
        List<String> images = new ArrayList<>(realmImages.size());
        images.addAll(realmImages);
        product.setImages(images);
        RealmList<Long> realmDimensions = productRealmObject.getDimension();
        List<Long> dimensions = new ArrayList<>(realmDimensions.size());
        dimensions.addAll(realmDimensions);
        product.setDimension(dimensions);
        RealmList<Long> realmUnitPacking = productRealmObject.getUnit_ids();
        List<Long> packingIds = new ArrayList<>(realmUnitPacking.size());
        packingIds.addAll(realmUnitPacking);
        product.setUnitPackingIds(packingIds);
        // Group ids are stored wrapped in IdRealmObject and unwrapped to plain longs here, in
        // stored order.
        RealmList<IdRealmObject> realmGroupIds = productRealmObject.getItemgroup_ids();
        List<Long> groupIds = new ArrayList<>();
        for (IdRealmObject id : realmGroupIds) {
            groupIds.add(id.getId());
        }
        product.setProductGroupIds(groupIds);
        return product;
    }

    /**
     * Returns null only for null input. The product part comes from productBasicCast. The skus
     * come from the sku service reached through DomainRegisterManager.getApi, so that API must be
     * registered before this runs.
     */
    @Nullable
    public static Tuple2<Product, List<Sku>> productWithSkuCast(ProductRealmObject productRealmObject) {
        if (productRealmObject == null) return null;
        Product product = productBasicCast(productRealmObject);

        List<Sku> skus = DomainRegisterManager.getApi().getSkuService().skusOfProductId(productRealmObject.getId());

        return Tuple2.create(product, skus);
    }

    /**
     * Each element must be a JSON object. A malformed product is left out, because
     * jsonToProductRealmObject catches its own errors and returns null.
     */
    public static List<ProductRealmObject> jsonToProductRealmObjects(@NotNull JsonArray productsJsonArray) {
        List<ProductRealmObject> productRealmObjects = new ArrayList<>();
        for (JsonElement jsonElement : productsJsonArray) {
            // A fresh ProductRealmObject is made for each element. A failed parse therefore leaves
            // nothing behind, and a null result is simply not added.
            ProductRealmObject productRealmObject = jsonToProductRealmObject(new ProductRealmObject(), jsonElement.getAsJsonObject());
            if (productRealmObject != null) productRealmObjects.add(productRealmObject);
        }

        return productRealmObjects;
    }

    /**
     * The whole parse runs inside one try block. A bad field is logged and null is returned, so a
     * partly filled object is never stored.
     */
    private static ProductRealmObject jsonToProductRealmObject(ProductRealmObject productRealmObject, JsonObject jsonObject) {
        try {
            // id, item_ref, name and desc are required; a missing or null one throws inside the
            // try and drops the product.
            productRealmObject.setId(jsonObject.get("id").getAsLong());
            productRealmObject.setItem_ref(jsonObject.get("item_ref").getAsString());
            productRealmObject.setName(jsonObject.get("name").getAsString());
            productRealmObject.setDesc(jsonObject.get("desc").getAsString());
            // quantityrangegroup_id is optional. It is set only when Preconditions.getJsonElement
            // returns an element; otherwise the object keeps its current value.
            JsonElement quantityrangegroupIdJson = Preconditions.getJsonElement(jsonObject, "quantityrangegroup_id");
            if (quantityrangegroupIdJson != null) productRealmObject.setQuantityrangegroup_id(quantityrangegroupIdJson.getAsLong());
            // An empty specification_id string falls back to specification 1. A non-numeric one
            // throws NumberFormatException, which the catch below turns into a null result.
            String specificationIdStr = jsonObject.get("specification_id").getAsString();
            if (!TextUtils.isEmpty(specificationIdStr)) {
                productRealmObject.setSpecification_id(Long.valueOf(specificationIdStr));
            } else {
                productRealmObject.setSpecification_id(1L);
            }
            productRealmObject.setNot_sale(jsonObject.get("not_sale").getAsInt());

            productRealmObject.setDisable(jsonObject.get("disable").getAsInt());

            // dimension, itemimage_names, unit_ids and itemgroup_ids arrive as strings holding
            // JSON array text, such as "[3,7]". The string helpers at the bottom of this class
            // split them rather than Gson. A non-numeric id in a numeric list throws
            // NumberFormatException inside the try.
            productRealmObject.setDimension(jsonArrayToLongRealmList(jsonObject.get("dimension").getAsString()));
            productRealmObject.setItemImages(jsonArrayToImageStringRealmList(jsonObject.get("itemimage_names").getAsString()));
            productRealmObject.setUnit_ids(jsonArrayToLongRealmList(jsonObject.get("unit_ids").getAsString()));
            productRealmObject.setItemgroup_ids(jsonArrayToIdRealmList(jsonObject.get("itemgroup_ids").getAsString()));

            // The two barcode status flags are optional and are each set only when present, so an
            // absent key leaves the object's current value.
            JsonElement jsonElement = Preconditions.getJsonElement(jsonObject, "attr1_barcode_status");
            if (jsonElement != null) {
                productRealmObject.setColorBarStatus(jsonElement.getAsInt());
            }
            jsonElement = Preconditions.getJsonElement(jsonObject, "attr2_barcode_status");
            if (jsonElement != null) {
                productRealmObject.setSizeBarStatus(jsonElement.getAsInt());
            }
            // Both prices are required and stored as doubles.
            productRealmObject.setPurchase_price(jsonObject.get("purchase_price").getAsDouble());
            productRealmObject.setStandard_price(jsonObject.get("standard_price").getAsDouble());
            productRealmObject.setCreated_at(DateUtils.dateStringToLong(jsonObject.get("created_at")));
            productRealmObject.setUpdated_at(DateUtils.dateStringToLong(jsonObject.get("updated_at")));
            productRealmObject.setDeleted_at(DateUtils.dateStringToLong(jsonObject.get("deleted_at")));
        } catch (RuntimeException e) {
            e.printStackTrace();
            L.e("Product sync error jsonObject" + jsonObject.toString());
            return null;
        }
        return productRealmObject;
    }

    /**
     * Returns null for null input. Only id and name are copied; the group's quantity ranges are
     * not converted here.
     */
    @Nullable
    public static QuantityRangeGroup quantityRangeGroupCast(QuantityRangeGroupRealmObject quantityRangeGroupRealmObject) {
        QuantityRangeGroup quantityRangeGroup = null;
        if (quantityRangeGroupRealmObject != null) {
            quantityRangeGroup = new QuantityRangeGroup();
            quantityRangeGroup.setId(quantityRangeGroupRealmObject.getId());
            quantityRangeGroup.setName(quantityRangeGroupRealmObject.getName());
        }
        return quantityRangeGroup;
    }

    /**
     * Returns null when Preconditions.checkJsonElement rejects the object. Otherwise id, name,
     * sort and the timestamps are required. The nested quantity ranges are not read here.
     */
    @Nullable
    public static QuantityRangeGroupRealmObject jsonToQuantityRangeGroupRealmObjects(JsonObject jsonObject) {
        if (!Preconditions.checkJsonElement(jsonObject)) return null;
        QuantityRangeGroupRealmObject quantityRangeGroupRealmObject = new QuantityRangeGroupRealmObject();
        quantityRangeGroupRealmObject.setId(jsonObject.get("id").getAsLong());
        quantityRangeGroupRealmObject.setName(jsonObject.get("name").getAsString());
        quantityRangeGroupRealmObject.setSort(jsonObject.get("sort").getAsInt());
        quantityRangeGroupRealmObject.setCreated_at(DateUtils.dateStringToLong(jsonObject.get("created_at")));
        quantityRangeGroupRealmObject.setUpdated_at(DateUtils.dateStringToLong(jsonObject.get("updated_at")));
        quantityRangeGroupRealmObject.setDeleted_at(DateUtils.dateStringToLong(jsonObject.get("deleted_at")));
        return quantityRangeGroupRealmObject;
    }

    /**
     * Besides the group fields, reads each group's nested quantityranges array through
     * Preconditions.getDataJsonArray and parses every range. When that call returns null, the
     * group gets an empty RealmList rather than no list.
     */
    public static List<QuantityRangeGroupRealmObject> jsonToQuantityRangeGroupRealmObjects(JsonArray quantityRangeGroupsJsonArray) {
        List<QuantityRangeGroupRealmObject> quantityRangeGroupRealmObjects = new ArrayList<>();
        for (JsonElement jsonElement : quantityRangeGroupsJsonArray) {
            JsonObject jsonObject = jsonElement.getAsJsonObject();
            QuantityRangeGroupRealmObject quantityRangeGroupRealmObject = jsonToQuantityRangeGroupRealmObjects(jsonObject);
            RealmList<QuantityRangeRealmObject> quantityRangeRealmObjects = new RealmList<>();
            JsonArray quantityRangeJsonArrays = Preconditions.getDataJsonArray(jsonObject, "quantityranges");
            if (quantityRangeJsonArrays != null) {
                for (JsonElement firstQuantityRangeRealmObject : quantityRangeJsonArrays) {
                    quantityRangeRealmObjects.add(jsonToQuantityRangeRealmObject(firstQuantityRangeRealmObject.getAsJsonObject()));
                }
            }

            quantityRangeGroupRealmObject.setQuantityranges(quantityRangeRealmObjects);
            quantityRangeGroupRealmObjects.add(quantityRangeGroupRealmObject);
        }
        return quantityRangeGroupRealmObjects;
    }

    /**
     * Returns null for null input. The stored min and max are turned into BigDecimal through
     * BigDecimal.valueOf.
     */
    @Nullable
    public static QuantityRange quantityRangeCast(QuantityRangeRealmObject quantityRangeRealmObject) {
        QuantityRange quantityRange = null;
        if (quantityRangeRealmObject != null) {
            quantityRange = new QuantityRange();
            quantityRange.setId(quantityRangeRealmObject.getId());
            quantityRange.setMax(BigDecimal.valueOf(quantityRangeRealmObject.getMax()));
            quantityRange.setMin(BigDecimal.valueOf(quantityRangeRealmObject.getMin()));
        }
        return quantityRange;
    }

    /**
     * Each element must be an object and becomes a new QuantityRangeRealmObject, in array order.
     */
    public static List<QuantityRangeRealmObject> jsonToQuantityRangeRealmObjects(JsonArray quantityRangesJsonArray) {
        List<QuantityRangeRealmObject> quantityRangeRealmObjects = new ArrayList<>();
        for (JsonElement jsonElement : quantityRangesJsonArray) {
            JsonObject jsonObject = jsonElement.getAsJsonObject();
            quantityRangeRealmObjects.add(jsonToQuantityRangeRealmObject(jsonObject));
        }
        return quantityRangeRealmObjects;
    }

    /**
     * min and max are read with getAsInt, so they are stored as whole numbers.
     * quantityrangegroup_id is required and links the range back to its group.
     */
    public static QuantityRangeRealmObject jsonToQuantityRangeRealmObject(JsonObject jsonObject) {
        QuantityRangeRealmObject quantityRangeRealmObject = new QuantityRangeRealmObject();
        quantityRangeRealmObject.setId(jsonObject.get("id").getAsLong());
        quantityRangeRealmObject.setQuantityrangegroup_id(jsonObject.get("quantityrangegroup_id").getAsLong());
        quantityRangeRealmObject.setMin(jsonObject.get("min").getAsInt());
        quantityRangeRealmObject.setMax(jsonObject.get("max").getAsInt());
        quantityRangeRealmObject.setCreated_at(DateUtils.dateStringToLong(jsonObject.get("created_at")));
        quantityRangeRealmObject.setUpdated_at(DateUtils.dateStringToLong(jsonObject.get("updated_at")));
        quantityRangeRealmObject.setDeleted_at(DateUtils.dateStringToLong(jsonObject.get("deleted_at")));
        return quantityRangeRealmObject;
    }

    /**
     * Roles keep only id and name; no timestamps are read.
     */
    public static List<RoleRealmObject> jsonToRoleRealmObjects(JsonArray roleJsonArray) {
        List<RoleRealmObject> roleRealmObjects = new ArrayList<>();
        for (JsonElement jsonElement : roleJsonArray) {
            JsonObject jsonObject = jsonElement.getAsJsonObject();
            RoleRealmObject roleRealmObject = new RoleRealmObject();
            roleRealmObject.setId(jsonObject.get("id").getAsLong());
            roleRealmObject.setName(jsonObject.get("name").getAsString());
            roleRealmObjects.add(roleRealmObject);
        }
        return roleRealmObjects;
    }

    /**
     * Returns null for null input. Only id, name and company id are copied; the stored warehouse
     * and product group ids stay in the Realm object.
     */
    @Nullable
    public static Shop shopCast(ShopRealmObject shopRealmObject) {
        Shop shop = null;
        if (shopRealmObject != null) {
            shop = new Shop();
            shop.setId(shopRealmObject.getId());
            shop.setName(shopRealmObject.getName());
            shop.setCompanyId(shopRealmObject.getCompany_id());
        }
        return shop;
    }

    /**
     * agent_id may be absent or JSON null and is stored as null. region, remark and sys_remark are
     * required non-null strings, and type, status and expire are ints.
     */
    public static List<ShopRealmObject> jsonToShopRealmObjects(JsonArray shopsJsonArray) {
        List<ShopRealmObject> shopRealmObjects = new ArrayList<>();
        for (JsonElement jsonElement : shopsJsonArray) {
            JsonObject jsonObject = jsonElement.getAsJsonObject();
            ShopRealmObject shopRealmObject = new ShopRealmObject();
            shopRealmObject.setId(jsonObject.get("id").getAsLong());
            shopRealmObject.setCompany_id(jsonObject.get("company_id").getAsLong());
            shopRealmObject.setAgent_id(jsonObject.get("agent_id") == null || jsonObject.get("agent_id").isJsonNull() ? null : jsonObject.get("agent_id").getAsLong());
            shopRealmObject.setName(jsonObject.get("name").getAsString());
            shopRealmObject.setType(jsonObject.get("type").getAsInt());
            shopRealmObject.setStatus(jsonObject.get("status").getAsInt());
            shopRealmObject.setExpire(jsonObject.get("expire").getAsInt());
            shopRealmObject.setRegion(jsonObject.get("region").getAsString());
            shopRealmObject.setRemark(jsonObject.get("remark").getAsString());
            shopRealmObject.setSys_remark(jsonObject.get("sys_remark").getAsString());
            shopRealmObject.setCreated_at(DateUtils.dateStringToLong(jsonObject.get("created_at")));
            shopRealmObject.setUpdated_at(DateUtils.dateStringToLong(jsonObject.get("updated_at")));
            shopRealmObject.setDeleted_at(DateUtils.dateStringToLong(jsonObject.get("deleted_at")));
            // Only the first warehouse id is kept: warehouses [{"id":5},{"id":9}] stores 5. An
            // empty or absent list leaves the warehouse id at the new object's default.
            JsonArray warehouseJsonArray = Preconditions.getDataJsonArray(jsonObject, "warehouses");
            if (warehouseJsonArray != null) {
                List<Long> warehouseIds = new ArrayList<>();
                for (JsonElement warehouseJsonElement : warehouseJsonArray) {
                    JsonObject warehouseObject = warehouseJsonElement.getAsJsonObject();
                    warehouseIds.add(warehouseObject.get("id").getAsLong());
                }

                if (!warehouseIds.isEmpty()) {
                    shopRealmObject.setWarehouseId(warehouseIds.get(0));
                }
            }

            // Every id under itemgroups is kept in order as a RealmList. When getDataJsonArray
            // returns null, the field is not set at all.
            JsonArray productGroupJsonArray = Preconditions.getDataJsonArray(jsonObject, "itemgroups");
            if (productGroupJsonArray != null) {

                RealmList<Long> productGroupIds = new RealmList<>();
                for (JsonElement warehouseJsonElement : productGroupJsonArray) {
                    JsonObject warehouseObject = warehouseJsonElement.getAsJsonObject();
                    productGroupIds.add(warehouseObject.get("id").getAsLong());
                }
                shopRealmObject.setProductGroupIds(productGroupIds);
            }

            shopRealmObjects.add(shopRealmObject);
        }
        return shopRealmObjects;
    }

    /**
     * Returns null for null input. The stored attribute type id becomes the group's type id; the
     * member attribute ids are not copied.
     */
    @Nullable
    public static SkuAttributeGroup skuAttributeGroupCast(SkuAttributeGroupRealmObject skuAttributeGroupRealmObject) {
        SkuAttributeGroup skuAttributeGroup = null;
        if (skuAttributeGroupRealmObject != null) {
            skuAttributeGroup = new SkuAttributeGroup();
            skuAttributeGroup.setName(skuAttributeGroupRealmObject.getName());
            skuAttributeGroup.setId(skuAttributeGroupRealmObject.getId());
            skuAttributeGroup.setSort(skuAttributeGroupRealmObject.getSort());
            skuAttributeGroup.setTypeId(skuAttributeGroupRealmObject.getSkuattributetype_id());
        }
        return skuAttributeGroup;
    }

    /**
     * Each element is parsed in its own try. One bad group is reported and skipped while the rest
     * are still returned: for three elements with the second missing name, the list holds the
     * first and third.
     */
    public static List<SkuAttributeGroupRealmObject> jsonToSkuAttributeGroupRealmObjects(JsonArray skuAttributeGroupsJsonArray) {
        List<SkuAttributeGroupRealmObject> skuAttributeGroupRealmObjects = new ArrayList<>();
        for (JsonElement jsonElement : skuAttributeGroupsJsonArray) {
            JsonObject jsonObject = jsonElement.getAsJsonObject();
            try {
                SkuAttributeGroupRealmObject skuAttributeGroupRealmObject = new SkuAttributeGroupRealmObject();
                skuAttributeGroupRealmObject.setId(jsonObject.get("id").getAsLong());
                skuAttributeGroupRealmObject.setSkuattributetype_id(jsonObject.get("skuattributetype_id").getAsLong());
                skuAttributeGroupRealmObject.setName(jsonObject.get("name").getAsString());
                skuAttributeGroupRealmObject.setSort(jsonObject.get("sort").getAsInt());
                skuAttributeGroupRealmObject.setCreated_at(DateUtils.dateStringToLong(jsonObject.get("created_at")));
                skuAttributeGroupRealmObject.setUpdated_at(DateUtils.dateStringToLong(jsonObject.get("updated_at")));
                skuAttributeGroupRealmObject.setDeleted_at(DateUtils.dateStringToLong(jsonObject.get("deleted_at")));
                // The nested skuattributes objects are reduced to their ids, in order. When the
                // array is absent, the id list is left unset.
                JsonArray attributes = Preconditions.getDataJsonArray(jsonObject, "skuattributes");
                if (attributes != null) {
                    RealmList<Long> attributeRealmList = new RealmList<>();
                    for (JsonElement attribute : attributes) {
                        JsonObject attributeObject = attribute.getAsJsonObject();
                        attributeRealmList.add(attributeObject.get("id").getAsLong());
                    }
                    skuAttributeGroupRealmObject.setSkuattributeIds(attributeRealmList);
                }
                skuAttributeGroupRealmObjects.add(skuAttributeGroupRealmObject);
            } catch (Exception e) {
                L.e("SkuAttributeGroup parse error: " + jsonObject.toString());
                e.printStackTrace();
            }
        }

        return skuAttributeGroupRealmObjects;
    }

    /**
     * Returns null for null input. default is an int in the Realm object, and only 1 maps to true.
     */
    @Nullable
    public static SkuAttribute skuAttributeCast(SkuAttributeRealmObject skuAttributeRealmObject) {
        SkuAttribute skuAttribute = null;
        if (skuAttributeRealmObject != null) {
            skuAttribute = new SkuAttribute();
            skuAttribute.setId(skuAttributeRealmObject.getId());
            skuAttribute.setTypeId(skuAttributeRealmObject.getAttributeTypeId());
            skuAttribute.setSort(skuAttributeRealmObject.getSort());
            skuAttribute.setName(skuAttributeRealmObject.getName());
            skuAttribute.setDefault(skuAttributeRealmObject.getDefault() == 1);
        }
        return skuAttribute;
    }

    /**
     * Each element must be an object and goes through the single-object parser, in array order.
     */
    public static List<SkuAttributeRealmObject> jsonToSkuAttributeRealmObject(JsonArray skuAttributesJsonArray) {
        List<SkuAttributeRealmObject> skuAttributeRealmObjects = new ArrayList<>();
        for (JsonElement jsonElement : skuAttributesJsonArray) {
            JsonObject jsonObject = jsonElement.getAsJsonObject();
            skuAttributeRealmObjects.add(jsonToSkuAttributeRealmObject(jsonObject));
        }
        return skuAttributeRealmObjects;
    }

    /**
     * skuattributetype_id is stored as the attribute's type id. jsonToSkuRealmObject later checks
     * type 1 to look up a color and type 2 to look up a clothing size.
     */
    public static SkuAttributeRealmObject jsonToSkuAttributeRealmObject(JsonObject jsonObject) {
        SkuAttributeRealmObject skuAttributeRealmObject = new SkuAttributeRealmObject();
        skuAttributeRealmObject.setId(jsonObject.get("id").getAsLong());
        skuAttributeRealmObject.setAttributeTypeId(jsonObject.get("skuattributetype_id").getAsLong());
        skuAttributeRealmObject.setName(jsonObject.get("name").getAsString());
        skuAttributeRealmObject.setSort(jsonObject.get("sort").getAsInt());
        skuAttributeRealmObject.setDefault(jsonObject.get("default").getAsInt());
        skuAttributeRealmObject.setCreated_at(DateUtils.dateStringToLong(jsonObject.get("created_at")));
        skuAttributeRealmObject.setUpdated_at(DateUtils.dateStringToLong(jsonObject.get("updated_at")));
        skuAttributeRealmObject.setDeleted_at(DateUtils.dateStringToLong(jsonObject.get("deleted_at")));
        return skuAttributeRealmObject;
    }

    /**
     * Returns null for null input. The stored sort becomes the domain level.
     */
    @Nullable
    public static SkuAttributeType skuAttributeTypeCast(SkuAttributeTypeRealmObject skuAttributeTypeRealmObject) {
        SkuAttributeType skuAttributeType = null;
        if (skuAttributeTypeRealmObject != null) {
            skuAttributeType = new SkuAttributeType();
            skuAttributeType.setId(skuAttributeTypeRealmObject.getId());
            skuAttributeType.setName(skuAttributeTypeRealmObject.getName());
            skuAttributeType.setLevel(skuAttributeTypeRealmObject.getSort());
        }
        return skuAttributeType;
    }

    /**
     * Parsing has a side effect: a type's sort picks which level name is handed to the
     * SkuAttributeTypeService, with sort 1 setting the first, 2 the second and 3 the third. Any
     * other sort is stored but sets no level name. DomainRegisterManager's API must be registered
     * before the call.
     */
    public static List<SkuAttributeTypeRealmObject> jsonToSkuAttributeTypeRealmObjects(JsonArray skuAttributeTypesJsonArray) {
        List<SkuAttributeTypeRealmObject> skuAttributeTypeRealmObjects = new ArrayList<>();
        for (JsonElement jsonElement : skuAttributeTypesJsonArray) {
            JsonObject jsonObject = jsonElement.getAsJsonObject();
            SkuAttributeTypeRealmObject skuAttributeTypeRealmObject = new SkuAttributeTypeRealmObject();
            skuAttributeTypeRealmObject.setId(jsonObject.get("id").getAsLong());
            skuAttributeTypeRealmObject.setName(jsonObject.get("name").getAsString());
            skuAttributeTypeRealmObject.setSort(jsonObject.get("sort").getAsInt());
            switch (jsonObject.get("sort").getAsInt()) {
                case 1:
                    DomainRegisterManager.getApi().getSkuAttributeTypeService().setFirstLevel(jsonObject.get("name").getAsString());
                    break;
                case 2:
                    DomainRegisterManager.getApi().getSkuAttributeTypeService().setSecondLevel(jsonObject.get("name").getAsString());
                    break;
                case 3:
                    DomainRegisterManager.getApi().getSkuAttributeTypeService().setThirdLevel(jsonObject.get("name").getAsString());
                    break;
            }
            skuAttributeTypeRealmObject.setCreated_at(DateUtils.dateStringToLong(jsonObject.get("created_at")));
            skuAttributeTypeRealmObject.setUpdated_at(DateUtils.dateStringToLong(jsonObject.get("updated_at")));
            skuAttributeTypeRealmObject.setDeleted_at(DateUtils.dateStringToLong(jsonObject.get("deleted_at")));
            skuAttributeTypeRealmObjects.add(skuAttributeTypeRealmObject);
        }
        return skuAttributeTypeRealmObjects;
    }

    /**
     * Returns null for null input. Images are copied into a new ArrayList. Attribute ids fill the
     * first and second attribute by position: [12, 30] sets 12 then 30, and [12] sets only the
     * first. A null entry at either position is skipped, and any third id is ignored.
     */
    @Nullable
    public static Sku skuCast(SkuRealmObject skuRealmObject) {
        Sku sku = null;
        if (skuRealmObject != null) {
            sku = new Sku();
            sku.setId(skuRealmObject.getId());
            sku.setProductId(skuRealmObject.getProductId());
            sku.setBarcode(skuRealmObject.getBarcode());
            sku.setImages(new ArrayList<>(skuRealmObject.getImages()));
            sku.setSkuCode(skuRealmObject.getSku_code());
            RealmList<Long> attributeIds = skuRealmObject.getAttributeIds();
            if (attributeIds.size() >= 1) {
                Long firstAttributeId = attributeIds.get(0);
                if (firstAttributeId != null) sku.setFirstAttributeId(firstAttributeId);
            }
            if (attributeIds.size() >= 2) {
                Long firstAttributeId = attributeIds.get(1);
                if (firstAttributeId != null) sku.setSecondAttributeId(firstAttributeId);
            }
            // Sku without any attribute falls back to the placeholder color
            if (attributeIds.size() == 0) {
                sku.setFirstAttributeId(SkuAttribute.NOT_COLOR.getId());
            }

            // Color, vat and volume each go through their own cast, which turns a null Realm link
            // into a null field.
            sku.setColor(colorCast(skuRealmObject.getColor()));
            sku.setVat(vatCast(skuRealmObject.getVat()));
            sku.setVolume(volumeCast(skuRealmObject.getVolume()));
        }
        return sku;
    }

    /**
     * Keeps one ItemSku per pair of product id and color id. The first sku for a pair creates a
     * record with a random UUID string as its id. Later skus join the existing record unless one
     * with the same sku id is already there, so parsing a sku twice does not add it twice.
     * insertOrUpdate needs the Realm to be in a write transaction.
     */
    private static void updateItemSku(Realm realm, int colorId, SkuRealmObject skuRealmObject) {
        ItemSku itemSku = realm.where(ItemSku.class)
                .equalTo("itemId", skuRealmObject.getProductId())
                .equalTo("colorId", colorId).findFirst();
        if (itemSku == null) {
            itemSku = new ItemSku();
            itemSku.setId(UUID.randomUUID().toString());
            itemSku.setColorId(colorId);
            // The product id is stored in the new record as an int, cast down from the sku's long
            // product id.
            itemSku.setItemId((int) skuRealmObject.getProductId());
            itemSku.getSkus().add(skuRealmObject);
        } else {
            // The sku is appended only when no sku with the same id is already in the group.
            boolean containsSku = false;
            for (SkuRealmObject it : itemSku.getSkus()) {
                if (it.getId() == skuRealmObject.getId()) {
                    containsSku = true;
                    break;
                }
            }
            if (!containsSku) itemSku.getSkus().add(skuRealmObject);
        }

        realm.insertOrUpdate(itemSku);
    }

    /**
     * Fills the given sku from JSON, including attribute ids from array text such as "[12,30]" and
     * image names through jsonArrayToImageStringRealmList. Grouping and product colors then depend
     * on attribute, color and size records already stored in the Realm. A sku whose attributes are
     * not found gets no color, size or group.
     */
    public static SkuRealmObject jsonToSkuRealmObject(SkuRealmObject tempSkuRealmObject, JsonObject jsonObject, @NotNull RealmShare realmShare) {
        tempSkuRealmObject.setId(jsonObject.get("id").getAsLong());
        tempSkuRealmObject.setProductId(jsonObject.get("item_id").getAsLong());
        tempSkuRealmObject.setBarcode(jsonObject.get("barcode").getAsString());
        tempSkuRealmObject.setAttributeIds(jsonArrayToLongRealmList(jsonObject.get("skuattribute_ids").getAsString()));
        tempSkuRealmObject.setImages(jsonArrayToImageStringRealmList(jsonObject.get("skuimages").getAsString()));
        tempSkuRealmObject.setCreated_at(DateUtils.dateStringToLong(jsonObject.get("created_at")));
        tempSkuRealmObject.setUpdated_at(DateUtils.dateStringToLong(jsonObject.get("updated_at")));
        tempSkuRealmObject.setDeleted_at(DateUtils.dateStringToLong(jsonObject.get("deleted_at")));

        Realm realm = realmShare.getRealm();

        List<Long> attributeIds = tempSkuRealmObject.getAttributeIds();
        // A sku whose deleted_at converts to a non-zero value is returned filled, but it is left
        // out of the grouping and product color steps.
        if (0 == tempSkuRealmObject.getDeleted_at()) {
            // 设置颜色尺码属性字段

            if (attributeIds == null || attributeIds.isEmpty()) {
                // Sku without attributes is grouped under color id 0
                updateItemSku(realm, 0, tempSkuRealmObject);
            } else {
                // Only attribute types 1 and 2 matter. Type 1 looks up the ColorRealmObject with
                // the attribute's id, sets it as the sku color and groups the sku under that color
                // id. Type 2 sets the ClothingSizeRealmObject with that id as the size, and other
                // types are ignored. A color attribute needs a stored ColorRealmObject with the
                // same id.
                List<SkuAttributeRealmObject> attributeRealmObjects = realm.where(SkuAttributeRealmObject.class)
                        .in("id", attributeIds.toArray(new Long[attributeIds.size()]))
                        .findAll();


                if (attributeRealmObjects != null && !attributeRealmObjects.isEmpty()) {
                    for (SkuAttributeRealmObject attributeRealmObject : attributeRealmObjects) {
                        if (attributeRealmObject.getAttributeTypeId() == 1) {
                            ColorRealmObject colorRealmObject = realm.where(ColorRealmObject.class).equalTo("id", attributeRealmObject.getId()).findFirst();
                            tempSkuRealmObject.setColor(colorRealmObject);
                            // 重新创建/更新颜色 只要拥有颜色的一个sku 无论size是否为空都统一更新
                            updateItemSku(realm, colorRealmObject.getId(), tempSkuRealmObject);
                        } else if (attributeRealmObject.getAttributeTypeId() == 2) {
                            tempSkuRealmObject.setSize(realm.where(ClothingSizeRealmObject.class).equalTo("id", attributeRealmObject.getId()).findFirst());
                        }
                    }
                }
            }

            // Runs through RealmExtendKt.realmShareExecuteTransaction and appends the sku's color
            // to its product's color list. This happens only when the product is stored and the
            // color is non-null and not already in the list; a product with no stored record is
            // left alone.
            RealmExtendKt.realmShareExecuteTransaction(realmShare, new Function1<Realm, Unit>() {
                @Override
                public Unit invoke(Realm realm) {
                    long productId = tempSkuRealmObject.getProductId();
                    ProductRealmObject productRealmObject = realm.where(ProductRealmObject.class).equalTo("id", productId).findFirst();
                    if (productRealmObject != null) {
                        RealmList<ColorRealmObject> colors = productRealmObject.getColors();
                        if (!colors.contains(tempSkuRealmObject.getColor()) && tempSkuRealmObject.getColor() != null) {
                            colors.add(tempSkuRealmObject.getColor());
                            realm.insertOrUpdate(productRealmObject);
                        }
                    }

                    return null;
                }
            });
        }

        return tempSkuRealmObject;
    }

    /**
     * Every element is returned, deleted skus included. Each call may also write ItemSku records
     * and product colors through realmShare, in array order.
     */
    public static List<SkuRealmObject> jsonToSkuRealmObjects(JsonArray skuRealmObjectsJsonArray, @NotNull RealmShare realmShare) {
        List<SkuRealmObject> skuRealmObjects = new ArrayList<>();
        for (JsonElement jsonElement : skuRealmObjectsJsonArray) {
            SkuRealmObject skuRealmObject = jsonToSkuRealmObject(new SkuRealmObject(), jsonElement.getAsJsonObject(), realmShare);
            skuRealmObjects.add(skuRealmObject);
        }
        return skuRealmObjects;
    }

    /**
     * Returns null for null input. Stored quantities map to the domain names: store to in stock,
     * on way to transport, sold to locking, plus pre-sale and pre-buy, each through
     * BigDecimal.valueOf.
     */
    @Nullable
    public static SkuStock skuStockCast(SkuStockRealmObject skuStockRealmObject) {
        SkuStock skuStock = null;
        if (skuStockRealmObject != null) {
            skuStock = new SkuStock();
            skuStock.setId(skuStockRealmObject.getId());
            skuStock.setInStock(BigDecimal.valueOf(skuStockRealmObject.getStore_quantity()));
            skuStock.setTransportStock(BigDecimal.valueOf(skuStockRealmObject.getOnway_quantity()));
            skuStock.setLockingStock(BigDecimal.valueOf(skuStockRealmObject.getSold_quantity()));
            skuStock.setPreSaleStock(BigDecimal.valueOf(skuStockRealmObject.getPre_sale_quantity()));
            skuStock.setPreBuyStock(BigDecimal.valueOf(skuStockRealmObject.getPre_buy_quantity()));
            skuStock.setSkuId(skuStockRealmObject.getSku_id());
            skuStock.setWarehouseId(skuStockRealmObject.getWarehouse_id());
        }
        return skuStock;
    }

    /**
     * Each element must be an object and becomes a new SkuStockRealmObject, in array order.
     */
    public static List<SkuStockRealmObject> jsonToSkuStockRealmObjects(JsonArray skuStocksJsonArray) {
        List<SkuStockRealmObject> skuStockRealmObjects = new ArrayList<>();
        for (JsonElement jsonElement : skuStocksJsonArray) {
            skuStockRealmObjects.add(jsonToSkuStockRealmObject(jsonElement.getAsJsonObject()));
        }
        return skuStockRealmObjects;
    }

    /**
     * Quantities go through getAsNumber().doubleValue(), which accepts JSON numbers and numeric
     * strings alike; a quantity of 3 is stored as 3.0.
     */
    public static SkuStockRealmObject jsonToSkuStockRealmObject(JsonObject jsonObject) {
        SkuStockRealmObject skuStockRealmObject = new SkuStockRealmObject();
        skuStockRealmObject.setId(jsonObject.get("id").getAsLong());
        skuStockRealmObject.setSku_id(jsonObject.get("sku_id").getAsLong());
        skuStockRealmObject.setProductId(jsonObject.get("item_id").getAsLong());
        skuStockRealmObject.setWarehouse_id(jsonObject.get("warehouse_id").getAsLong());
        skuStockRealmObject.setStore_quantity(jsonObject.get("store_quantity").getAsNumber().doubleValue());
        skuStockRealmObject.setOnway_quantity(jsonObject.get("onway_quantity").getAsNumber().doubleValue());
        skuStockRealmObject.setSold_quantity(jsonObject.get("sold_quantity").getAsNumber().doubleValue());
        skuStockRealmObject.setPre_sale_quantity(jsonObject.get("pre_sale_quantity").getAsNumber().doubleValue());
        skuStockRealmObject.setPre_buy_quantity(jsonObject.get("pre_buy_quantity").getAsNumber().doubleValue());
        skuStockRealmObject.setCreated_at(DateUtils.dateStringToLong(jsonObject.get("created_at")));
        skuStockRealmObject.setUpdated_at(DateUtils.dateStringToLong(jsonObject.get("updated_at")));
        skuStockRealmObject.setDeleted_at(DateUtils.dateStringToLong(jsonObject.get("deleted_at")));
        return skuStockRealmObject;
    }

    /**
     * Returns null for null input; the Staff carries only id and name.
     */
    @Nullable
    public static Staff staffCast(StaffRealmObject staffRealmObject) {
        Staff staff = null;
        if (staffRealmObject != null) {
            staff = new Staff();
            staff.setId(staffRealmObject.getId());
            staff.setName(staffRealmObject.getName());
        }
        return staff;
    }

    /**
     * id, company_id, account_id, name, status, dimission and the timestamps are all required for
     * each element.
     */
    public static List<StaffRealmObject> jsonToStaffRealmObjects(JsonArray staffsJsonArray) {
        List<StaffRealmObject> staffRealmObjects = new ArrayList<>();
        for (JsonElement jsonElement : staffsJsonArray) {
            JsonObject jsonObject = jsonElement.getAsJsonObject();
            StaffRealmObject staffRealmObject = new StaffRealmObject();
            staffRealmObject.setId(jsonObject.get("id").getAsLong());
            staffRealmObject.setCompany_id(jsonObject.get("company_id").getAsLong());
            staffRealmObject.setAccount_id(jsonObject.get("account_id").getAsLong());
            staffRealmObject.setName(jsonObject.get("name").getAsString());
            staffRealmObject.setStatus(jsonObject.get("status").getAsInt());
            staffRealmObject.setDimission(jsonObject.get("dimission").getAsInt());
            staffRealmObject.setCreated_at(DateUtils.dateStringToLong(jsonObject.get("created_at")));
            staffRealmObject.setUpdated_at(DateUtils.dateStringToLong(jsonObject.get("updated_at")));
            staffRealmObject.setDeleted_at(DateUtils.dateStringToLong(jsonObject.get("deleted_at")));
            staffRealmObjects.add(staffRealmObject);
        }
        return staffRealmObjects;
    }

    /**
     * desc is required. Each member of the optional setting object becomes an EntryRealmObject
     * holding the key and the value's JSON text. For example, {"a":1,"b":"x"} gives a with 1 and b
     * with "x", the quotes kept on the string. When Preconditions.getJsonObject returns null, no
     * setting list is set.
     */
    public static List<SystemConfigRealmObject> jsonToSystemConfigRealmObjects(JsonArray systemConfigJsonArray) {
        List<SystemConfigRealmObject> systemConfigRealmObjects = new ArrayList<>();
        for (JsonElement jsonElement : systemConfigJsonArray) {
            JsonObject jsonObject = jsonElement.getAsJsonObject();
            SystemConfigRealmObject systemConfigRealmObject = new SystemConfigRealmObject();
            systemConfigRealmObject.setId(jsonObject.get("id").getAsLong());
            systemConfigRealmObject.setName(jsonObject.get("name").getAsString());
            systemConfigRealmObject.setDesc(jsonObject.get("desc").getAsString());

            JsonObject systemConfigSettingJsonObject = Preconditions.getJsonObject(jsonObject, "setting");
            if (systemConfigSettingJsonObject != null) {
                RealmList<EntryRealmObject> entryRealmObjects = new RealmList<>();
                for (Map.Entry<String, JsonElement> entry : systemConfigSettingJsonObject.entrySet()) {
                    entryRealmObjects.add(new EntryRealmObject(entry.getKey(), entry.getValue().toString()));
                }
                systemConfigRealmObject.setSetting(entryRealmObjects);
            }
            systemConfigRealmObjects.add(systemConfigRealmObject);
        }
        return systemConfigRealmObjects;
    }

    /**
     * Every key here is optional: when JsonUtils.getCheckedJsonElement returns null, that field
     * stores null. Unlike the other parsers, dates stay as strings rather than going through
     * DateUtils. use is read as an int, while system stays text.
     */
    public static List<ExtensionsRealmObject> jsonToExtensionsRealmObjects(JsonArray entensionsJsonArray) {
        List<ExtensionsRealmObject> extensionsRealmObjects = new ArrayList<>();
        for (JsonElement jsonElement : entensionsJsonArray) {
            JsonObject jsonObject = jsonElement.getAsJsonObject();
            ExtensionsRealmObject extension = new ExtensionsRealmObject();
            JsonElement id = JsonUtils.getCheckedJsonElement(jsonObject, "id");
            extension.setId(id != null ? id.getAsLong() : null);
            JsonElement table = JsonUtils.getCheckedJsonElement(jsonObject, "table");
            extension.setTable(table != null ? table.getAsString() : null);
            JsonElement field = JsonUtils.getCheckedJsonElement(jsonObject, "field");
            extension.setField(field != null ? field.getAsString() : null);
            JsonElement name = JsonUtils.getCheckedJsonElement(jsonObject, "name");
            extension.setName(name != null ? name.getAsString() : null);
            JsonElement type = JsonUtils.getCheckedJsonElement(jsonObject, "type");
            extension.setType(type != null ? type.getAsString() : null);
            JsonElement use = JsonUtils.getCheckedJsonElement(jsonObject, "use");
            extension.setUse(use != null ? use.getAsInt() : null);
            JsonElement createdAt = JsonUtils.getCheckedJsonElement(jsonObject, "created_at");
            extension.setCreatedAt(createdAt != null ? createdAt.getAsString() : null);
            JsonElement updatedAt = JsonUtils.getCheckedJsonElement(jsonObject, "updated_at");
            extension.setUpdatedAt(updatedAt != null ? updatedAt.getAsString() : null);
            JsonElement deletedAt = JsonUtils.getCheckedJsonElement(jsonObject, "deleted_at");
            extension.setDeletedAt(deletedAt != null ? deletedAt.getAsString() : null);
            JsonElement system = JsonUtils.getCheckedJsonElement(jsonObject, "system");
            extension.setSystem(system != null ? system.getAsString() : null);
            extensionsRealmObjects.add(extension);
        }
        return extensionsRealmObjects;
    }

    /**
     * Returns null for null input. Only id, name and status are copied; company id and remark stay
     * in the Realm object.
     */
    @Nullable
    public static Warehouse warehouseCast(WarehouseRealmObject warehouseRealmObject) {
        Warehouse warehouse = null;
        if (warehouseRealmObject != null) {
            warehouse = new Warehouse();
            warehouse.setId(warehouseRealmObject.getId());
            warehouse.setName(warehouseRealmObject.getName());
            warehouse.setStatus(warehouseRealmObject.getStatus());
        }
        return warehouse;
    }

    /**
     * remark is required and must be a string value, alongside id, company_id, name, status and
     * the timestamps.
     */
    public static List<WarehouseRealmObject> jsonToWarehouseRealmObjects(JsonArray warehouseJsonArray) {
        List<WarehouseRealmObject> warehouseRealmObjects = new ArrayList<>();
        for (JsonElement jsonElement : warehouseJsonArray) {
            JsonObject jsonObject = jsonElement.getAsJsonObject();
            WarehouseRealmObject warehouseRealmObject = new WarehouseRealmObject();
            warehouseRealmObject.setId(jsonObject.get("id").getAsLong());
            warehouseRealmObject.setCompany_id(jsonObject.get("company_id").getAsLong());
            warehouseRealmObject.setName(jsonObject.get("name").getAsString());
            warehouseRealmObject.setStatus(jsonObject.get("status").getAsInt());
            warehouseRealmObject.setRemark(jsonObject.get("remark").getAsString());
            warehouseRealmObject.setCreated_at(DateUtils.dateStringToLong(jsonObject.get("created_at")));
            warehouseRealmObject.setUpdated_at(DateUtils.dateStringToLong(jsonObject.get("updated_at")));
            warehouseRealmObject.setDeleted_at(DateUtils.dateStringToLong(jsonObject.get("deleted_at")));
            warehouseRealmObjects.add(warehouseRealmObject);
        }
        return warehouseRealmObjects;
    }

    /**
     * @param specificationRealmObject 转换之前的数据
     * @return 转换过的数据
     */
    @Nullable
    public static Specification specificationCast(SpecificationRealmObject specificationRealmObject) {
        // Returns null for null input; id, name, code and sort go into the Specification
        // constructor in that order.
        Specification specification = null;
        if (specificationRealmObject != null) {
            specification = new Specification(specificationRealmObject.getId(),
                    specificationRealmObject.getName(), specificationRealmObject.getCode(),
                    specificationRealmObject.getSort());
        }
        return specification;
    }

    /**
     * Fills a new SpecificationRealmObject through the two-argument overload below.
     */
    public static SpecificationRealmObject jsonToSpecificationRealmObject(JsonObject jsonObject) {
        return jsonToSpecificationRealmObject(new SpecificationRealmObject(), jsonObject);
    }

    /**
     * Fills the given object in place and returns it; all seven keys are required.
     */
    public static SpecificationRealmObject jsonToSpecificationRealmObject(SpecificationRealmObject specificationRealmObject, JsonObject jsonObject) {
        specificationRealmObject.setId(jsonObject.get("id").getAsLong());
        specificationRealmObject.setName(jsonObject.get("name").getAsString());
        specificationRealmObject.setSort(jsonObject.get("sort").getAsInt());
        specificationRealmObject.setCode(jsonObject.get("code").getAsString());
        specificationRealmObject.setCreated_at(DateUtils.dateStringToLong(jsonObject.get("created_at")));
        specificationRealmObject.setUpdated_at(DateUtils.dateStringToLong(jsonObject.get("updated_at")));
        specificationRealmObject.setDeleted_at(DateUtils.dateStringToLong(jsonObject.get("deleted_at")));
        return specificationRealmObject;
    }

    /**
     * Each element must be an object and becomes a new SpecificationRealmObject, in array order.
     */
    public static List<SpecificationRealmObject> jsonToSpecificationRealmObject(JsonArray jsonArray) {
        List<SpecificationRealmObject> specificationRealmObjects = new ArrayList<>();
        for (JsonElement jsonElement : jsonArray) {
            specificationRealmObjects.add(jsonToSpecificationRealmObject(new SpecificationRealmObject(), jsonElement.getAsJsonObject()));
        }

        return specificationRealmObjects;
    }

    /**
     * Writes id and the item and sku stock warning quantities, keeping both quantities as text.
     * productBasicCast later hands them unchanged to StockWarningBean. No timestamps are read.
     */
    public static StockWarningRealmObject jsonToStockWarningRealmObject(StockWarningRealmObject stockWarningRealmObject, JsonObject jsonObject) {
        stockWarningRealmObject.setId(jsonObject.get("id").getAsLong());
        stockWarningRealmObject.setItem_stock_quantity(jsonObject.get("item_stock_quantity").getAsString());
        stockWarningRealmObject.setSku_stock_quantity(jsonObject.get("sku_stock_quantity").getAsString());
        return stockWarningRealmObject;
    }

    /**
     * Each element must be an object and fills a new StockWarningRealmObject, in array order.
     */
    public static List<StockWarningRealmObject> jsonToStockWarningRealmObjectList(JsonArray jsonArray) {
        List<StockWarningRealmObject> stockWarningRealmObjects = new ArrayList<>();
        for (JsonElement jsonElement : jsonArray) {
            stockWarningRealmObjects.add(jsonToStockWarningRealmObject(new StockWarningRealmObject(), jsonElement.getAsJsonObject()));
        }

        return stockWarningRealmObjects;
    }

    /**
     * Returns null for null input. The parent id is copied without the -1 substitution that the
     * group casts apply, and the price goes from double to BigDecimal.
     */
    @Nullable
    public static ExpenditureItem expenditureItemCast(ExpenditureItemRealmObject expenditureItemRealmObject) {
        ExpenditureItem expenditureItem = null;
        if (expenditureItemRealmObject != null) {
            expenditureItem = new ExpenditureItem();
            expenditureItem.setId(expenditureItemRealmObject.getId());
            expenditureItem.setParentId(expenditureItemRealmObject.getParentId());
            expenditureItem.setLogo(expenditureItemRealmObject.getLogo());
            expenditureItem.setPrice(BigDecimal.valueOf(expenditureItemRealmObject.getPrice()));
            expenditureItem.setName(expenditureItemRealmObject.getName());
            expenditureItem.setSort(expenditureItemRealmObject.getSort());
        }
        return expenditureItem;
    }

    /**
     * parent_id may be absent or JSON null and then stores null. logo must be a non-null string,
     * price is stored as a double, and no timestamps are read.
     */
    public static ExpenditureItemRealmObject jsonToExpenditureItemRealmObject(ExpenditureItemRealmObject expenditureItemRealmObject, JsonObject jsonObject) {
        expenditureItemRealmObject.setId(jsonObject.get("id").getAsLong());
        expenditureItemRealmObject.setName(jsonObject.get("name").getAsString());
        expenditureItemRealmObject.setSort(jsonObject.get("sort").getAsInt());
        expenditureItemRealmObject.setParentId(jsonObject.get("parent_id") == null || jsonObject.get("parent_id").isJsonNull() ? null : jsonObject.get("parent_id").getAsLong());
        expenditureItemRealmObject.setLogo(jsonObject.get("logo").getAsString());
        expenditureItemRealmObject.setPrice(jsonObject.get("price").getAsDouble());
        return expenditureItemRealmObject;
    }

    /**
     * Each element must be an object and fills a new ExpenditureItemRealmObject, in array order.
     */
    public static List<ExpenditureItemRealmObject> jsonToExpenditureItemRealmObjects(JsonArray jsonArray) {
        List<ExpenditureItemRealmObject> expenditureItemRealmObjects = new ArrayList<>();
        for (JsonElement jsonElement : jsonArray) {
            JsonObject jsonObject = jsonElement.getAsJsonObject();
            expenditureItemRealmObjects.add(jsonToExpenditureItemRealmObject(new ExpenditureItemRealmObject(), jsonObject));
        }
        return expenditureItemRealmObjects;
    }

    /**
     * Each element must be an object and goes through the single-object overloads, in array order.
     */
    public static List<BarcodeRealmObject> jsonToBarCodeRealmObject(JsonArray jsonArray) {
        List<BarcodeRealmObject> barcodeRealmObjects = new ArrayList<>();
        for (JsonElement jsonElement : jsonArray) {
            barcodeRealmObjects.add(jsonToBarcodeRealmObject(jsonElement.getAsJsonObject()));
        }
        return barcodeRealmObjects;
    }

    public static BarcodeRealmObject jsonToBarcodeRealmObject(JsonObject jsonObject) {
        return jsonToBarcodeRealmObject(new BarcodeRealmObject(), jsonObject);
    }

    /**
     * Each of the three attribute type ids defaults to -1 when absent or JSON null. For example,
     * {"skuattributetype1_id":4} stores 4, -1 and -1. id, barcode and item_id are required.
     */
    public static BarcodeRealmObject jsonToBarcodeRealmObject(BarcodeRealmObject barcodeRealmObject, JsonObject jsonObject) {
        barcodeRealmObject.setId(jsonObject.get("id").getAsLong());
        barcodeRealmObject.setBarcode(jsonObject.get("barcode").getAsString());
        barcodeRealmObject.setItemId(jsonObject.get("item_id").getAsLong());
        JsonElement jsonElementAttributeType1 = jsonObject.get("skuattributetype1_id");
        Long attributeType1 = jsonElementAttributeType1 == null || jsonElementAttributeType1.isJsonNull() ? -1 : jsonElementAttributeType1.getAsLong();
        JsonElement jsonElementAttributeType2 = jsonObject.get("skuattributetype2_id");
        Long attributeType2 = jsonElementAttributeType2 == null || jsonElementAttributeType2.isJsonNull() ? -1 : jsonElementAttributeType2.getAsLong();
        JsonElement jsonElementAttributeType3 = jsonObject.get("skuattributetype3_id");
        Long attributeType3 = jsonElementAttributeType3 == null || jsonElementAttributeType3.isJsonNull() ? -1 : jsonElementAttributeType3.getAsLong();
        barcodeRealmObject.setAttributeType1Id(attributeType1);
        barcodeRealmObject.setAttributeType2Id(attributeType2);
        barcodeRealmObject.setAttributeType3Id(attributeType3);
        barcodeRealmObject.setCreated_at(DateUtils.dateStringToLong(jsonObject.get("created_at")));
        barcodeRealmObject.setUpdated_at(DateUtils.dateStringToLong(jsonObject.get("updated_at")));
        barcodeRealmObject.setDeleted_at(DateUtils.dateStringToLong(jsonObject.get("deleted_at")));
        return barcodeRealmObject;
    }

    /**
     * Returns null for null input. vats stays null unless at least one non-null entry exists, so a
     * stored list that is empty or holds only nulls yields a ColorVat with null vats rather than
     * an empty list.
     */
    @Nullable
    public static ColorVat colorVatCast(ColorVatRealmObject colorVatRealmObject) {

        if (colorVatRealmObject == null) return null;

        List<Vat> vats = null;
        if (colorVatRealmObject.getVats() != null) {
            for (VatRealmObject it : colorVatRealmObject.getVats()) {
                if (it == null) continue;
                if (vats == null) vats = new ArrayList<>();
                vats.add(vatCast(it));
            }
        }
        return new ColorVat(colorVatRealmObject.getId(), colorVatRealmObject.getColorId(), colorVatRealmObject.getProductId(), vats);
    }

    /**
     * Returns null for null input. Used for product colors in productBasicCast and for the sku
     * color in skuCast.
     */
    @Nullable
    public static AttributeColor colorCast(ColorRealmObject colorRealmObject) {
        if (colorRealmObject == null) return null;
        return new AttributeColor(colorRealmObject.getId(), colorRealmObject.getName(), colorRealmObject.getSort());
    }

    /**
     * Returns null for null input. Used by colorVatCast for each entry and by skuCast.
     */
    @Nullable
    public static Vat vatCast(VatRealmObject vatRealmObject) {
        if (vatRealmObject == null) return null;
        return new Vat(vatRealmObject.getId(), vatRealmObject.getName(), vatRealmObject.getSort());
    }

    /**
     * Returns null for null input; id, name and sort go into the Volume constructor in that order.
     */
    @Nullable
    public static Volume volumeCast(VolumeRealmObject volumeRealmObject) {
        if (volumeRealmObject == null) return null;
        return new Volume(volumeRealmObject.getId(), volumeRealmObject.getName(), volumeRealmObject.getSort());
    }

    /**
     * A null value gives the supplied default unchanged. Otherwise BigDecimal.valueOf is used, so
     * 2.5 becomes 2.5 and null with a default of BigDecimal.ZERO gives 0.
     */
    private static BigDecimal getNotNullValue(Double value, BigDecimal defaultBigDecimal) {
        return value != null ? BigDecimal.valueOf(value): defaultBigDecimal;
    }

    /**
     * Turns array text into a RealmList of longs through parseJsonToListLong: "[1, 2]" gives 1 and
     * 2, and "[]" gives an empty list. The input must be non-null.
     */
    public static RealmList<Long> jsonArrayToLongRealmList(String jsonArrayString) {
        List<Long> dimensionLongs = parseJsonToListLong(jsonArrayString);
        RealmList<Long> dimensionsRealmList = new RealmList<>();
        for (Long it : dimensionLongs) {
            dimensionsRealmList.add(it);
        }
        return dimensionsRealmList;
    }

    /**
     * Strips every quote, bracket and space, then splits on commas, so "[\"3\", \"4\"]" gives 3
     * and 4. Because all brackets are removed, nested arrays flatten: "[[1,2]]" also gives 1 and
     * 2. A piece such as "a" makes Long.valueOf throw NumberFormatException.
     */
    private static List<Long> parseJsonToListLong(String jsonArrayString) {
        String[] dimensionStrings = jsonArrayString.replace("\"", "").replace("[", "").replace("]", "")
                .replace(" ", "").split(",");

        // String.split drops trailing empty strings, so text made only of commas, such as ",,",
        // yields length zero and takes this exit. The empty string still yields one empty element,
        // which the isEmpty check below drops.
        if (dimensionStrings.length == 0) return Collections.emptyList();

        List<Long> dimensionLongs = new ArrayList<>(dimensionStrings.length);
        for (String dimensionString : dimensionStrings) {
            if (!TextUtils.isEmpty(dimensionString)) {
                dimensionLongs.add(Long.valueOf(dimensionString));
            }
        }
        return dimensionLongs;
    }

    /**
     * Each non-empty name is passed through BaseImageHttpsUrl.getImageUrl before storing. The realm
     * therefore holds what that call returns, not the raw names from the server.
     */
    public static RealmList<String> jsonArrayToImageStringRealmList(String jsonArrayString) {
        // Splitting leaves empty strings for text such as "[]", and they are skipped before the
        // URL call. So "[\"a.jpg\",\"\"]" stores a single entry.
        List<String> imageStrings = parseJsonToListString(jsonArrayString);
        RealmList<String> imageStringRealmList = new RealmList<>();

        if (imageStrings != null && !imageStrings.isEmpty()) {
            for (String it : imageStrings) {
                if (!TextUtils.isEmpty(it)) imageStringRealmList.add(BaseImageHttpsUrl.getImageUrl(it));
            }
        }

        return imageStringRealmList;
    }

    /**
     * Uses the same stripping and splitting as parseJsonToListLong but keeps the pieces as
     * strings, empty ones included. A name containing a space, quote or bracket loses it, and one
     * containing a comma is split in two. The list from Arrays.asList is fixed-size, so callers
     * cannot add to it.
     */
    private static List<String> parseJsonToListString(String jsonArrayString) {
        String[] dimensionStrings = jsonArrayString.replace("\"", "").replace("[", "").replace("]", "")
                .replace(" ", "").split(",");

        if (dimensionStrings.length == 0) return Collections.emptyList();

        return Arrays.asList(dimensionStrings);
    }

    /**
     * Wraps each parsed id in an IdRealmObject, so "[5,8]" becomes two entries in order. A
     * NumberFormatException from parseJsonToListLong passes straight through to the caller.
     */
    private static RealmList<IdRealmObject> jsonArrayToIdRealmList(String jsonArrayString) throws RuntimeException {
        List<Long> longList = parseJsonToListLong(jsonArrayString);
        RealmList<IdRealmObject> imageStringRealmList = new RealmList<>();
        for (Long it : longList) {
            imageStringRealmList.add(new IdRealmObject(it));
        }

        return imageStringRealmList;
    }

    /**
     * Returns the field as a long when Preconditions.getJsonElement yields an element, and
     * defaultValue otherwise. Every caller in this class passes null, so an absent field becomes
     * null.
     */
    private static Long parseJsonLong(JsonObject jsonObject, String filed, Long defaultValue) {
        JsonElement jsonElement = Preconditions.getJsonElement(jsonObject, filed);
        if (jsonElement != null) {
            return jsonElement.getAsLong();
        }
        return defaultValue;
    }
}
