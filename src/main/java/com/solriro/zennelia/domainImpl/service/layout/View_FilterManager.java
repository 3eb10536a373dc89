/*
 * Reads and writes per-screen filter and layout JSON stored in Realm under a string key, and turns
 * it into FilterGroup, FilterOption and ViewLayout models. Each reader opens a Realm instance,
 * takes the first LayoutAndFilterJsonRealmObject whose key matches, parses its JSON string, and
 * closes the Realm in a finally block before returning. Filter JSON is indexed by group code, and
 * options are linked to other groups through link_groups. Layout JSON is parsed down to line, cell
 * and style templates. Several batch-view readers build their groups from fixed JSON literals
 * instead of the database, and the save methods replace the stored row for a key inside a Realm
 * transaction.
 */
package com.solriro.zennelia.domainImpl.service.layout;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.Gravity;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.solriro.zennelia.common.tuple.Tuple2;
import com.solriro.zennelia.common.utils.JsonUtils;
import com.solriro.zennelia.common.utils.Preconditions;
import com.solriro.zennelia.domain.model.part3.page.filter.FilterGroup;
import com.solriro.zennelia.domain.model.part3.page.filter.FilterOption;
import com.solriro.zennelia.domain.model.part3.page.sort.SortOption;
import com.solriro.zennelia.domain.model.part3.page.style.CellStyle;
import com.solriro.zennelia.domain.model.part3.page.style.CellTemplate;
import com.solriro.zennelia.domain.model.part3.page.style.LineTemplate;
import com.solriro.zennelia.domain.model.part3.page.style.ViewLayout;
import com.solriro.zennelia.domainImpl.db.LayoutAndFilterJsonRealmObject;
import com.solriro.zennelia.domainImpl.db.RealmCastHelper;
import com.solriro.zennelia.domainImpl.db.RealmDBManager;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * All members are static and no state is kept between calls; every database method opens and
 * closes its own Realm instance.
 */
public class View_FilterManager
{

    public static final String _ID = "_id";
    /**
     * Group code that getCommonLayoutDetailViewFilter matches to give a group a hint and a
     * selection range of one to three.
     */
    public static final String VALUES = "values";

    //商品模块

    public static final String ITEM_SALES_LIST = "item_sales_list";
    /**
     * Keys under which rows are stored and looked up. reInitFilterRealmObject switches on some of
     * them to decide which meta sections to keep.
     */
    public static final String ITEM_PURCHASE_LIST = "item_purchase_list";
    public static final String ITEM_DETAIL = "item_detail";
    public static final String STATEMENT_LIST = "statement_list";
    //业务
    public static final String PURCHASEORDER_LIST = "purchaseorder_list";
    public static final String SALESORDER_LIST = "salesorder_list";
    public static final String INVENTORYDOC_LIST = "inventorydoc_list";
    public static final String TRANSFERDOC_LIST = "transferdoc_list";
    /**
     * CUSTOMER_LIST and SUPPLIER_LIST are among the keys whose layouts array
     * reInitFilterRealmObject keeps.
     */
    public static final String CUSTOMER_LIST = "customer_list";
    public static final String SUPPLIER_LIST = "supplier_list";
    public static final String PAYMENT_LIST = "payment_list";
    //对账单地址
    public static final String STATEMENT_ADDRESS_LIST = "client_address_list";
    //首页模块
    public static final String STATISTICS_TYPE = "statistics_type";
    public static final String STATISTICS_SALES_LIST = "statistics_sales_list";
    public static final String STATISTICS_STOCKS_LIST = "statistics_stocks_list";
    //商品详情
    public static final String PRODUCT_DETAIL_SALE_LIST = "product_detail_sale_list";
    public static final String PRODUCT_DETAIL_PURCHASE_LIST = "product_detail_purchase_list";
    public static final String PRODUCT_DETAIL_CUSTOMER_LIST = "product_detail_customer_list";
    public static final String PRODUCT_DETAIL_SUPPLIER_LIST = "product_detail_supplier_list";
    public static final String PRODUCT_DETAIL_STOCK_LIST = "product_detail_stock_list";

    //客户供应商详情
    public static final String CUSTOMER_DETAIL_SALE_HISTORY = "customer_detail_sale_history";
    public static final String CUSTOMER_DETAIL_PRODUCT_HISTORY = "customer_detail_product_history";
    public static final String CUSTOMER_DETAIL_CASH_HISTORY = "customer_detail_cash_history";
    public static final String CUSTOMER_DETAIL_BALANCE_LIST = "customer_detail_balance_list";

    public static final String SUPPLIER_DETAIL_SALE_HISTORY = "supplier_detail_sale_history";
    public static final String SUPPLIER_DETAIL_PRODUCT_HISTORY = "supplier_detail_product_history";
    public static final String SUPPLIER_DETAIL_CASH_HISTORY = "supplier_detail_cash_history";



    /**
     * Returns the groups named in show_groups of the stored filter section, in that order, with
     * option links resolved. A missing row gives an immutable empty list. A row whose filter
     * object fails the parser's guard gives null. The JSON string is read before close, because a
     * managed Realm object can't be read once its instance is closed.
     */
    public static List<FilterGroup> getFilterGroups(String key){
        List<FilterGroup> list;
        Realm realm=RealmDBManager.getInstance().getRealmInstance();
        try
        {
            // The field name "key" must match the property on LayoutAndFilterJsonRealmObject.
            // findFirst gives null when no row has this key.
            LayoutAndFilterJsonRealmObject realmObject = realm.where(LayoutAndFilterJsonRealmObject.class)
                    .equalTo("key",key)
                    .findFirst();

            // Returning here still runs the finally block, so the Realm is closed on this path
            // too.
            if(realmObject==null)
                return Collections.emptyList();

            // getAsJsonObject returns null when the stored JSON has no filter member. That null is
            // passed on to the parser's checkJsonElement guard.
            JsonObject jsonObject = JsonUtils.fromJson(realmObject.getJsonString(), JsonObject.class);
            JsonObject filter = jsonObject.getAsJsonObject("filter");
            list=parseJsonToFilterGroupList(filter);

        }
        finally {
            realm.close();
        }

        return list;
    }

    /**
     * Uses the same lookup and result rules as getFilterGroups, but parses with
     * parseJsonToAssignFilterGroupList, which drops three entries of the groups array before
     * indexing.
     */
    public static List<FilterGroup> getAssignFilterGroups(String key) {
        List<FilterGroup> list;
        Realm realm=RealmDBManager.getInstance().getRealmInstance();
        try
        {
            LayoutAndFilterJsonRealmObject realmObject = realm.where(LayoutAndFilterJsonRealmObject.class)
                    .equalTo("key",key)
                    .findFirst();

            if(realmObject==null)
                return Collections.emptyList();

            JsonObject jsonObject = JsonUtils.fromJson(realmObject.getJsonString(), JsonObject.class);
            JsonObject filter = jsonObject.getAsJsonObject("filter");
            list=parseJsonToAssignFilterGroupList(filter);

        }
        finally {
            realm.close();
        }

        return list;
    }

    /**
     * Parses every entry of the stored layouts array into a ViewLayout, in array order. The body
     * is the same as getViewLayouts.
     */
    public static List<ViewLayout> getAssignViewLayouts(String key) {
        List<ViewLayout> list;
        Realm realm=RealmDBManager.getInstance().getRealmInstance();
        try
        {
            LayoutAndFilterJsonRealmObject realmObject = realm.where(LayoutAndFilterJsonRealmObject.class)
                    .equalTo("key",key)
                    .findFirst();

            if(realmObject==null)
                return Collections.emptyList();

            // The layouts array sits at the root of the stored JSON, where reInitFilterRealmObject
            // puts it, not inside filter or view.
            JsonObject view = JsonUtils.fromJson(realmObject.getJsonString(), JsonObject.class)
                    ;

            list=new ArrayList<>();

            // The stored JSON must contain a layouts array of objects; without one, getAsJsonArray
            // gives null and the loop throws a NullPointerException. Example: a stored
            // {"layouts":[a,b]} yields two ViewLayout objects, a then b.
            JsonArray layouts =view.getAsJsonArray("layouts");
            for(JsonElement layout:layouts){
                list.add(parseJsonToViewLayout(layout.getAsJsonObject()));
            }

        }
        finally {
            realm.close();
        }

        return list;
    }
    //获取
    public static List<ViewLayout> getViewLayouts(String key) {
        // Reads layouts with the same steps and results as getAssignViewLayouts.
        List<ViewLayout> list;
        Realm realm=RealmDBManager.getInstance().getRealmInstance();
        try
        {
            LayoutAndFilterJsonRealmObject realmObject = realm.where(LayoutAndFilterJsonRealmObject.class)
                    .equalTo("key",key)
                    .findFirst();

            if(realmObject==null)
                return Collections.emptyList();

            JsonObject view = JsonUtils.fromJson(realmObject.getJsonString(), JsonObject.class)
                    ;

            list=new ArrayList<>();

            // Same precondition as in getAssignViewLayouts: a missing layouts member makes this
            // null and the for-each throws.
            JsonArray layouts =view.getAsJsonArray("layouts");
            for(JsonElement layout:layouts){
                list.add(parseJsonToViewLayout(layout.getAsJsonObject()));
            }

        }
        finally {
            realm.close();
        }

        return list;
    }


    /**
     * Builds batch-action groups from a fixed JSON literal instead of the database: one group
     * under view.groups with five options. Three of those options share the value sku_attr3, so
     * value alone does not tell them apart.
     */
    public static List<FilterGroup>  getBatchViewFilter(){

        String json = "{\n" +
                "\t\"view\": {\n" +
                "\t\t\"groups\": [{\n" +
                "\t\t\t\"options\": [{\n" +
                "\t\t\t\t\"name\": \"修改分组\",\n" +
                "\t\t\t\t\"value\": \"sku_attr1\",\n" +
                "\t\t\t\t\"kind_id\": -1,\n" +
                "\t\t\t\t\"data_format\": 0\n" +
                "\t\t\t}, {\n" +
                "\t\t\t\t\"name\": \"库存预警\",\n" +
                "\t\t\t\t\"value\": \"sku_attr2\",\n" +
                "\t\t\t\t\"kind_id\": 0,\n" +
                "\t\t\t\t\"data_format\": 0\n" +
                "\t\t\t}, {\n" +
                "\t\t\t\t\"name\": \"停售\",\n" +
                "\t\t\t\t\"value\": \"sku_attr3\",\n" +
                "\t\t\t\t\"kind_id\": 1,\n" +
                "\t\t\t\t\"default\": 1,\n" +
                "\t\t\t\t\"data_format\": 0\n" +
                "\t\t\t},{\n" +
                "\t\t\t\t\"name\": \"解除停售\",\n" +
                "\t\t\t\t\"value\": \"sku_attr3\",\n" +
                "\t\t\t\t\"kind_id\": 1,\n" +
                "\t\t\t\t\"default\": 1,\n" +
                "\t\t\t\t\"data_format\": 0\n" +
                "\t\t\t},{\n" +
                "\t\t\t\t\"name\": \"删除\",\n" +
                "\t\t\t\t\"value\": \"sku_attr3\",\n" +
                "\t\t\t\t\"kind_id\": 1,\n" +
                "\t\t\t\t\"default\": 0,\n" +
                "\t\t\t\t\"data_format\": 0\n" +
                "\t\t\t}]\n" +
                "\t\t}]\n" +
                "\t}\n" +
                "}";

        // The literal is parsed the same way the stored strings are, and its view member becomes
        // the root that groups are read from.
        JsonObject jsonObject = JsonUtils.fromJson(json, JsonObject.class);
        JsonObject filter = jsonObject.getAsJsonObject("view");
        if(!Preconditions.checkJsonElement(filter)){
            return null;
        }
        List<FilterGroup> list = new ArrayList<>();
        JsonArray groups = Preconditions.getJsonArray(filter, "groups");
        if(groups != null){
            for(JsonElement group:groups){
                // The group object is mapped onto FilterGroup as a whole. The three setters below
                // override whatever the JSON set for those fields.
                FilterGroup filterGroup = JsonUtils.fromJson(group.getAsJsonObject(), FilterGroup.class);
                // Limits are fixed here at most 5 and at least 1, with group type 1. With five
                // options, all of them can be picked at once.
                filterGroup.setMaxSelectedQuantity(5);
                filterGroup.setMinSelectedQuantity(1);
                filterGroup.setGroupType(1);
                list.add(filterGroup);
            }
        }
        return list;
    }

    /**
     * Same construction and limits as getBatchViewFilter, from a literal holding one group with a
     * single option.
     */
    public static List<FilterGroup>  getBatchViewReceiptsWaterFilter(){

        String json = "{\n" +
                "\t\"view\": {\n" +
                "\t\t\"groups\": [{\n" +
                "\t\t\t\"options\": [{\n" +
                "\t\t\t\t\"name\": \"作废\",\n" +
                "\t\t\t\t\"value\": \"sku_attr1\",\n" +
                "\t\t\t\t\"kind_id\": -1,\n" +
                "\t\t\t\t\"data_format\": 0\n" +
                "\t\t\t}]\n" +
                "\t\t}]\n" +
                "\t}\n" +
                "}";

        JsonObject jsonObject = JsonUtils.fromJson(json, JsonObject.class);
        JsonObject filter = jsonObject.getAsJsonObject("view");
        if(!Preconditions.checkJsonElement(filter)){
            return null;
        }
        List<FilterGroup> list = new ArrayList<>();
        JsonArray groups = Preconditions.getJsonArray(filter, "groups");
        if(groups != null){
            for(JsonElement group:groups){
                FilterGroup filterGroup = JsonUtils.fromJson(group.getAsJsonObject(), FilterGroup.class);
                filterGroup.setMaxSelectedQuantity(5);
                filterGroup.setMinSelectedQuantity(1);
                filterGroup.setGroupType(1);
                list.add(filterGroup);
            }
        }
        return list;
    }

    /**
     * Same construction and limits as getBatchViewFilter, from a literal holding one group with a
     * single option.
     */
    public static List<FilterGroup>  getBatchViewReceiptsStockFilter(){

        String json = "{\n" +
                "\t\"view\": {\n" +
                "\t\t\"groups\": [{\n" +
                "\t\t\t\"options\": [{\n" +
                "\t\t\t\t\"name\": \"删除\",\n" +
                "\t\t\t\t\"value\": \"sku_attr1\",\n" +
                "\t\t\t\t\"kind_id\": -1,\n" +
                "\t\t\t\t\"data_format\": 0\n" +
                "\t\t\t}]\n" +
                "\t\t}]\n" +
                "\t}\n" +
                "}";

        JsonObject jsonObject = JsonUtils.fromJson(json, JsonObject.class);
        JsonObject filter = jsonObject.getAsJsonObject("view");
        if(!Preconditions.checkJsonElement(filter)){
            return null;
        }
        List<FilterGroup> list = new ArrayList<>();
        JsonArray groups = Preconditions.getJsonArray(filter, "groups");
        if(groups != null){
            for(JsonElement group:groups){
                FilterGroup filterGroup = JsonUtils.fromJson(group.getAsJsonObject(), FilterGroup.class);
                filterGroup.setMaxSelectedQuantity(5);
                filterGroup.setMinSelectedQuantity(1);
                filterGroup.setGroupType(1);
                list.add(filterGroup);
            }
        }
        return list;
    }

    /**
     * Same construction and limits as getBatchViewFilter, from a literal holding one group with a
     * single option.
     */
    public static List<FilterGroup>  getBatchViewReceiptsSaleFilter(){

        String json = "{\n" +
                "\t\"view\": {\n" +
                "\t\t\"groups\": [{\n" +
                "\t\t\t\"options\": [{\n" +
                "\t\t\t\t\"name\": \"修改标签\",\n" +
                "\t\t\t\t\"value\": \"sku_attr1\",\n" +
                "\t\t\t\t\"kind_id\": -1,\n" +
                "\t\t\t\t\"data_format\": 0\n" +
                "\t\t\t}]\n" +
                "\t\t}]\n" +
                "\t}\n" +
                "}";

        JsonObject jsonObject = JsonUtils.fromJson(json, JsonObject.class);
        JsonObject filter = jsonObject.getAsJsonObject("view");
        if(!Preconditions.checkJsonElement(filter)){
            return null;
        }
        List<FilterGroup> list = new ArrayList<>();
        JsonArray groups = Preconditions.getJsonArray(filter, "groups");
        if(groups != null){
            for(JsonElement group:groups){
                FilterGroup filterGroup = JsonUtils.fromJson(group.getAsJsonObject(), FilterGroup.class);
                filterGroup.setMaxSelectedQuantity(5);
                filterGroup.setMinSelectedQuantity(1);
                filterGroup.setGroupType(1);
                list.add(filterGroup);
            }
        }
        return list;
    }



    /**
     * Same construction and limits as getBatchViewFilter, from a literal holding one group of
     * three options with values sku_attr2 to sku_attr4.
     */
    public static List<FilterGroup>  getBatchViewClientSupplierFilter(){

        String json = "{\n" +
                "\t\"view\": {\n" +
                "\t\t\"groups\": [{\n" +
                "\t\t\t\"options\": [{\n" +
                "\t\t\t\t\"name\": \"冻结\",\n" +
                "\t\t\t\t\"value\": \"sku_attr2\",\n" +
                "\t\t\t\t\"kind_id\": 0,\n" +
                "\t\t\t\t\"data_format\": 0\n" +
                "\t\t\t}, {\n" +
                "\t\t\t\t\"name\": \"解除冻结\",\n" +
                "\t\t\t\t\"value\": \"sku_attr3\",\n" +
                "\t\t\t\t\"kind_id\": 1,\n" +
                "\t\t\t\t\"default\": 1,\n" +
                "\t\t\t\t\"data_format\": 0\n" +
                "\t\t\t},{\n" +
                "\t\t\t\t\"name\": \"删除\",\n" +
                "\t\t\t\t\"value\": \"sku_attr4\",\n" +
                "\t\t\t\t\"kind_id\": 1,\n" +
                "\t\t\t\t\"default\": 1,\n" +
                "\t\t\t\t\"data_format\": 0\n" +
                "\t\t\t}]\n" +
                "\t\t}]\n" +
                "\t}\n" +
                "}";

        JsonObject jsonObject = JsonUtils.fromJson(json, JsonObject.class);
        JsonObject filter = jsonObject.getAsJsonObject("view");
        if(!Preconditions.checkJsonElement(filter)){
            return null;
        }
        List<FilterGroup> list = new ArrayList<>();
        JsonArray groups = Preconditions.getJsonArray(filter, "groups");
        if(groups != null){
            for(JsonElement group:groups){
                FilterGroup filterGroup = JsonUtils.fromJson(group.getAsJsonObject(), FilterGroup.class);
                filterGroup.setMaxSelectedQuantity(5);
                filterGroup.setMinSelectedQuantity(1);
                filterGroup.setGroupType(1);
                list.add(filterGroup);
            }
        }
        return list;
    }

    /**
     * Same construction and limits as getBatchViewFilter, from a literal holding one group of four
     * options with values sku_attr1 to sku_attr4.
     */
    public static List<FilterGroup>  getBatchViewClientFilter(){

        String json = "{\n" +
                "\t\"view\": {\n" +
                "\t\t\"groups\": [{\n" +
                "\t\t\t\"options\": [{\n" +
                "\t\t\t\t\"name\": \"修改分组\",\n" +
                "\t\t\t\t\"value\": \"sku_attr1\",\n" +
                "\t\t\t\t\"kind_id\": -1,\n" +
                "\t\t\t\t\"data_format\": 0\n" +
                "\t\t\t}, {\n" +
                "\t\t\t\t\"name\": \"冻结\",\n" +
                "\t\t\t\t\"value\": \"sku_attr2\",\n" +
                "\t\t\t\t\"kind_id\": 0,\n" +
                "\t\t\t\t\"data_format\": 0\n" +
                "\t\t\t}, {\n" +
                "\t\t\t\t\"name\": \"解除冻结\",\n" +
                "\t\t\t\t\"value\": \"sku_attr3\",\n" +
                "\t\t\t\t\"kind_id\": 1,\n" +
                "\t\t\t\t\"default\": 1,\n" +
                "\t\t\t\t\"data_format\": 0\n" +
                "\t\t\t},{\n" +
                "\t\t\t\t\"name\": \"删除\",\n" +
                "\t\t\t\t\"value\": \"sku_attr4\",\n" +
                "\t\t\t\t\"kind_id\": 1,\n" +
                "\t\t\t\t\"default\": 1,\n" +
                "\t\t\t\t\"data_format\": 0\n" +
                "\t\t\t}]\n" +
                "\t\t}]\n" +
                "\t}\n" +
                "}";

        JsonObject jsonObject = JsonUtils.fromJson(json, JsonObject.class);
        JsonObject filter = jsonObject.getAsJsonObject("view");
        if(!Preconditions.checkJsonElement(filter)){
            return null;
        }
        List<FilterGroup> list = new ArrayList<>();
        JsonArray groups = Preconditions.getJsonArray(filter, "groups");
        if(groups != null){
            for(JsonElement group:groups){
                FilterGroup filterGroup = JsonUtils.fromJson(group.getAsJsonObject(), FilterGroup.class);
                filterGroup.setMaxSelectedQuantity(5);
                filterGroup.setMinSelectedQuantity(1);
                filterGroup.setGroupType(1);
                list.add(filterGroup);
            }
        }
        return list;
    }

    /**
     * The literal has both a filter and a view section, but only view.groups is read. The shop and
     * warehouse groups under filter never reach the result. Two groups come out: the first with
     * three options and the second with two.
     */
    public static List<FilterGroup> getProductLocalityLayoutDetailViewFilter (){

        String json = "{\n" +
                "\t\"filter\": {\n" +
                "\t\t\"show_groups\": [\"shop_id\", \"warehouse_id\"],\n" +
                "\t\t\"groups\": [{\n" +
                "\t\t\t\"options\": [{\n" +
                "\t\t\t\t\"kind_id\": 0,\n" +
                "\t\t\t\t\"link_groups\": [],\n" +
                "\t\t\t\t\"value\": 7,\n" +
                "\t\t\t\t\"name\": \"一号店铺\",\n" +
                "\t\t\t\t\"sort\": 0\n" +
                "\t\t\t}],\n" +
                "\t\t\t\"code\": \"shop_id\",\n" +
                "\t\t\t\"name\": \"店铺\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"options\": [{\n" +
                "\t\t\t\t\"kind_id\": 0,\n" +
                "\t\t\t\t\"link_groups\": [],\n" +
                "\t\t\t\t\"value\": 3,\n" +
                "\t\t\t\t\"name\": \"一号仓\",\n" +
                "\t\t\t\t\"sort\": 0\n" +
                "\t\t\t}, {\n" +
                "\t\t\t\t\"kind_id\": 0,\n" +
                "\t\t\t\t\"link_groups\": [],\n" +
                "\t\t\t\t\"value\": 576,\n" +
                "\t\t\t\t\"name\": \"二号仓\",\n" +
                "\t\t\t\t\"sort\": 1\n" +
                "\t\t\t}],\n" +
                "\t\t\t\"code\": \"warehouse_id\",\n" +
                "\t\t\t\"name\": \"仓库\"\n" +
                "\t\t}]\n" +
                "\t},\n" +
                "\t\"view\": {\n" +
                "\t\t\"groups\": [{\n" +
                "\t\t\t\"options\": [{\n" +
                "\t\t\t\t\t\"name\": \"四\",\n" +
                "\t\t\t\t\t\"value\": \"sku_attr1\",\n" +
                "\t\t\t\t\t\"kind_id\": -1,\n" +
                "\t\t\t\t\t\"data_format\": 0\n" +
                "\t\t\t\t}, {\n" +
                "\t\t\t\t\t\"name\": \"三\",\n" +
                "\t\t\t\t\t\"value\": \"sku_attr2\",\n" +
                "\t\t\t\t\t\"kind_id\": 0,\n" +
                "\t\t\t\t\t\"data_format\": 0\n" +
                "\t\t\t\t},\n" +
                "\t\t\t\t{\n" +
                "\t\t\t\t\t\"name\": \"二\",\n" +
                "\t\t\t\t\t\"value\": \"sku_attr3\",\n" +
                "\t\t\t\t\t\"kind_id\": 1,\n" +
                "\t\t\t\t\t\"default\": 1,\n" +
                "\t\t\t\t\t\"data_format\": 0\n" +
                "\t\t\t\t}\n" +
                "\t\t\t],\n" +
                "\t\t\t\"code\": \"statistics_type\",\n" +
                "\t\t\t\"name\": \"每行显示商品数量\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"options\": [{\n" +
                "\t\t\t\t\"name\": \"货号\",\n" +
                "\t\t\t\t\"value\": \"number\",\n" +
                "\t\t\t\t\"default\": 1,\n" +
                "\t\t\t\t\"kind_id\": 0,\n" +
                "\t\t\t\t\"sort\": 0,\n" +
                "\t\t\t\t\"data_format\": 1\n" +
                "\t\t\t}, {\n" +
                "\t\t\t\t\"name\": \"价格\",\n" +
                "\t\t\t\t\"value\": \"price\",\n" +
                "\t\t\t\t\"default\": 1,\n" +
                "\t\t\t\t\"kind_id\": 0,\n" +
                "\t\t\t\t\"sort\": 0,\n" +
                "\t\t\t\t\"data_format\": 1\n" +
                "\t\t\t}],\n" +
                "\t\t\t\"code\": \"values\",\n" +
                "\t\t\t\"name\": \"显示字段\"\n" +
                "\t\t}]\n" +
                "\t}\n" +
                "}";
        JsonObject jsonObject = JsonUtils.fromJson(json, JsonObject.class);
        JsonObject filter = jsonObject.getAsJsonObject("view");
        if(!Preconditions.checkJsonElement(filter)){
            return null;
        }
        List<FilterGroup> list=new ArrayList<>();

        JsonArray groupsJsonArray= Preconditions.getJsonArray(filter,"groups");
        if(groupsJsonArray!=null){
            for(JsonElement jsonElement:groupsJsonArray){

                FilterGroup group=JsonUtils.fromJson(jsonElement.getAsJsonObject(), FilterGroup.class);
                // The hint is picked by comparing the deserialized group name with the names in
                // the literal. Both groups there have a name, so getName() is non-null here.
                if(group.getName().equals("每行显示商品数量")){
                    group.setHint("单选");
                }
                else if(group.getName().equals("显示字段")){
                    group.setHint("至少选择一个");
                }
                // Every group gets max 3 and min 1, whatever hint it received. For the second
                // group, which has two options, the max of 3 can't be reached.
                group.setMaxSelectedQuantity(3);
                group.setMinSelectedQuantity(1);
                group.setGroupType(1);
                list.add(group);
            }

        }

        return list;
    }

    /**
     * Reads the stored view section for key, not filter, and gives every group a fixed hint, at
     * most three selections, at least one, and group type 1.
     */
    public static List<FilterGroup> getProductLayoutDetailViewFilter (String key){
        List<FilterGroup> list;
        Realm realm=RealmDBManager.getInstance().getRealmInstance();
        try
        {
            LayoutAndFilterJsonRealmObject realmObject = realm.where(LayoutAndFilterJsonRealmObject.class)
                    .equalTo("key",key)
                    .findFirst();

            if(realmObject==null)
                return Collections.emptyList();
            // reInitFilterRealmObject writes view only for the sales order, purchase order,
            // inventory doc and item sales keys. A row without view makes this null.
            JsonObject jsonObject = JsonUtils.fromJson(realmObject.getJsonString(), JsonObject.class)
                    .getAsJsonObject("view");
            // This path returns null, while a missing row returns an empty list, so callers have
            // to handle both.
            if(!Preconditions.checkJsonElement(jsonObject)){
                return null;
            }
            list=new ArrayList<>();

            JsonArray groupsJsonArray= Preconditions.getJsonArray(jsonObject,"groups");
            if(groupsJsonArray!=null){
                for(JsonElement jsonElement:groupsJsonArray){

                    FilterGroup group=JsonUtils.fromJson(jsonElement.getAsJsonObject(), FilterGroup.class);
                    group.setHint("最多选择 3 项");
                    group.setMaxSelectedQuantity(3);
                    group.setMinSelectedQuantity(1);
                    group.setGroupType(1);
                    list.add(group);
                }

            }

        }
        finally {
            realm.close();
        }

        return list;

    }

    /**
     * Same steps as getProductLayoutDetailViewFilter, but each group is capped at two selections
     * with its own fixed hint.
     */
    public static List<FilterGroup> getOrderLayoutDetailViewFilter(String key){
        List<FilterGroup> list;
        Realm realm=RealmDBManager.getInstance().getRealmInstance();
        try
        {
            LayoutAndFilterJsonRealmObject realmObject = realm.where(LayoutAndFilterJsonRealmObject.class)
                    .equalTo("key",key)
                    .findFirst();

            if(realmObject==null)
                return Collections.emptyList();
            JsonObject jsonObject = JsonUtils.fromJson(realmObject.getJsonString(), JsonObject.class)
                    .getAsJsonObject("view");
            if(!Preconditions.checkJsonElement(jsonObject)){
                return null;
            }
            list=new ArrayList<>();

            JsonArray groupsJsonArray= Preconditions.getJsonArray(jsonObject,"groups");
            if(groupsJsonArray!=null){
                for(JsonElement jsonElement:groupsJsonArray){

                    FilterGroup group=JsonUtils.fromJson(jsonElement.getAsJsonObject(), FilterGroup.class);
                    group.setHint("最多选择 2 项");
                    group.setMaxSelectedQuantity(2);
                    group.setMinSelectedQuantity(1);
                    group.setGroupType(1);
                    list.add(group);
                }

            }

        }
        finally {
            realm.close();
        }
        return list;
    }

    /**
     * Reads the stored view section and adjusts groups by code. statistics_type groups get type 1
     * and setOnlyEnable(true). values groups get a hint, max 3, min 1 and type 1. Groups with any
     * other code are added exactly as deserialized.
     */
    public static List<FilterGroup> getCommonLayoutDetailViewFilter(String key){
        List<FilterGroup> list;
        Realm realm=RealmDBManager.getInstance().getRealmInstance();
        try
        {
            LayoutAndFilterJsonRealmObject realmObject = realm.where(LayoutAndFilterJsonRealmObject.class)
                    .equalTo("key",key)
                    .findFirst();

            if(realmObject==null)
                return Collections.emptyList();
            JsonObject jsonObject = JsonUtils.fromJson(realmObject.getJsonString(), JsonObject.class)
                    .getAsJsonObject("view");
            if(!Preconditions.checkJsonElement(jsonObject)){
                return null;
            }
            list=new ArrayList<>();
            JsonArray groupsJsonArray= Preconditions.getJsonArray(jsonObject,"groups");
            if(groupsJsonArray!=null){
                for(JsonElement jsonElement:groupsJsonArray){
                    FilterGroup group=JsonUtils.fromJson(jsonElement.getAsJsonObject(), FilterGroup.class);
                    // Every stored group needs a non-null code, or this equals call throws a
                    // NullPointerException.
                    if(group.getCode().equals(STATISTICS_TYPE)){
                        group.setGroupType(1);
                        // No selection limits are set on this branch, so the group keeps whatever
                        // the JSON or FilterGroup's defaults supply.
                        group.setOnlyEnable(true);
                    }
                    else if(group.getCode().equals(VALUES)){
                        group.setHint("最多选择 3 项");
                        group.setMaxSelectedQuantity(3);
                        group.setMinSelectedQuantity(1);
                        group.setGroupType(1);
                    }
                    list.add(group);
                }
            }

        }
        finally {
            realm.close();
        }
        return list;
    }

    /**
     * 解析json为布局对象
     */
    public static  ViewLayout parseJsonToViewLayout(JsonObject viewJsonObject){
        // A null or JSON-null input gives an empty ViewLayout rather than null, with its templates
        // left unset.
        ViewLayout viewLayout = new ViewLayout();
        if(viewJsonObject == null || viewJsonObject.isJsonNull()){
            return viewLayout;
        }
        // Past the guard, the members id, name, row and header are required. A missing one makes
        // get() or getAsJsonObject() return null and the chained call throw.
        viewLayout.setId(viewJsonObject.get("id").getAsLong());
        // sorts is converted through a TypeToken for ArrayList<SortOption>, which is the type the
        // cast expects.
        viewLayout.setSortOptions((ArrayList<SortOption>) JsonUtils.fromJson(viewJsonObject.get("sorts"), new TypeToken<ArrayList<SortOption>>() {
        }.getType()));
        viewLayout.setName(viewJsonObject.get("name").getAsString());
        viewLayout.setRowTemplate(parseJsonToLineTemplate(viewJsonObject.getAsJsonObject("row")));
        viewLayout.setHeaderTemplate(parseJsonToLineTemplate(viewJsonObject.getAsJsonObject("header")));
        // The header takes the row's has_image flag instead of its own and gets a fixed height of
        // 25. parseJsonToLineTemplate reads no height, so this is the only place it is set. These
        // two lines rely on both templates having been set just above.
        viewLayout.getHeaderTemplate().setHasImage(viewLayout.getRowTemplate().hasImage());
        viewLayout.getHeaderTemplate().setHeight(25);
        return viewLayout;
    }

    /**
     * 重新构建过滤分组
     */
    @Nullable
    public static List<FilterGroup> parseJsonToAssignFilterGroupList(JsonObject filterjson){

        // Runs the same algorithm as parseJsonToFilterGroupList, except for the trimming of groups
        // below. Returns null when the filter object fails the guard.
        if(!Preconditions.checkJsonElement(filterjson)){
            return null;
        }
        List<String> showgroups= JsonUtils.fromJson(filterjson.get("show_groups"),new TypeToken<ArrayList<String>>(){}.getType());

        Map<String,Tuple2<FilterGroup,Map<String,List<String>>>> tuple2Map =new LinkedHashMap<>();

        JsonArray groupsJsonArray= Preconditions.getJsonArray(filterjson,"groups");

        if(groupsJsonArray!=null){
            // drop the first two groups and the second-to-last one
            groupsJsonArray.remove(0);
            // Example: groups [A,B,C,D,E] become [C,D,E] after two removals at index 0. Then
            // size-2 = 1 removes D, leaving [C,E]. Fewer than three entries makes one of these
            // removals throw IndexOutOfBoundsException.
            groupsJsonArray.remove(0);
            groupsJsonArray.remove(groupsJsonArray.size()-2);
            for(JsonElement groupJsonElement:groupsJsonArray){
                Tuple2<FilterGroup,Map<String,List<String>>> tuple2=parseJsonToFilterGroup(groupJsonElement.getAsJsonObject());
                // Groups are keyed by code in a LinkedHashMap. A later group with the same code
                // replaces the earlier value but keeps the earlier position.
                tuple2Map.put(tuple2._1.getCode(),tuple2);
            }
        }


        List<FilterGroup> filterGroups=new ArrayList<>();
        // A filter without show_groups yields an empty list even when groups were parsed, because
        // show_groups alone decides which groups are returned and in what order.
        if(showgroups==null)return filterGroups;
        for(String group:showgroups){
            Tuple2<FilterGroup,Map<String,List<String>>> tuple2=tuple2Map.get(group);
            // Codes in show_groups that match no parsed group are skipped without error.
            if(tuple2==null)continue;
            FilterGroup filterGroup=tuple2._1;
            if(!tuple2._2.isEmpty()){
                for(Map.Entry<String,List<String>> entry:tuple2._2.entrySet()){
                    FilterOption filterOption=null;
                    for(FilterOption option:filterGroup.getFilterOptions()){
                        // The map key is the option's JSON value string, so links are attached
                        // only when FilterOption's code holds that same string.
                        if(entry.getKey().equals(option.getCode())){
                            filterOption=option;
                            break;
                        }
                    }
                    if(filterOption!=null){
                        List<FilterGroup> linkedFilterGroups=new ArrayList<>();
                        for(String linkedGroupCode:entry.getValue()){
                            // Link targets are looked up in the full code map, not in show_groups,
                            // so a group left out of the returned list can still be reached as a
                            // link. Unknown codes are dropped.
                            Tuple2<FilterGroup,Map<String,List<String>>> linkedGroup= tuple2Map.get(linkedGroupCode);
                            if(linkedGroup!=null){
                                linkedFilterGroups.add(linkedGroup._1);
                            }
                        }
                        // The linked FilterGroup objects are the same instances that may also
                        // appear in the returned list, so a change through one reference shows in
                        // both.
                        filterOption.setLinkGroups(linkedFilterGroups);
                    }
                }
            }
            filterGroups.add(filterGroup);
        }
        return filterGroups;
    }

    /**
     * 解析json为筛选分组
     */
    @Nullable
    public static List<FilterGroup> parseJsonToFilterGroupList(JsonObject filterjson) {


        // Example: show_groups ["a","b"], group a with an option of value 1 whose link_groups is
        // ["b"], and group b. The result is [a, b], with a's option 1 linked to b's FilterGroup
        // object.
        if(!Preconditions.checkJsonElement(filterjson)){
            return null;
        }
        List<String> showgroups= JsonUtils.fromJson(filterjson.get("show_groups"),new TypeToken<ArrayList<String>>(){}.getType());

        Map<String,Tuple2<FilterGroup,Map<String,List<String>>>> tuple2Map =new LinkedHashMap<>();

        JsonArray groupsJsonArray= Preconditions.getJsonArray(filterjson,"groups");
        if(groupsJsonArray!=null){
            for(JsonElement groupJsonElement:groupsJsonArray){
                Tuple2<FilterGroup,Map<String,List<String>>> tuple2=parseJsonToFilterGroup(groupJsonElement.getAsJsonObject());
                // Like the assign variant, a duplicate code overwrites the earlier map value but
                // keeps the earlier position.
                tuple2Map.put(tuple2._1.getCode(),tuple2);
            }
        }


        List<FilterGroup> filterGroups=new ArrayList<>();
        // Without show_groups nothing is returned, whatever groups holds.
        if(showgroups==null)return filterGroups;
        for(String group:showgroups){
            Tuple2<FilterGroup,Map<String,List<String>>> tuple2=tuple2Map.get(group);
            if(tuple2==null)continue;
            FilterGroup filterGroup=tuple2._1;
            if(!tuple2._2.isEmpty()){
                for(Map.Entry<String,List<String>> entry:tuple2._2.entrySet()){
                    FilterOption filterOption=null;
                    for(FilterOption option:filterGroup.getFilterOptions()){
                        if(entry.getKey().equals(option.getCode())){
                            filterOption=option;
                            break;
                        }
                    }
                    if(filterOption!=null){
                        List<FilterGroup> linkedFilterGroups=new ArrayList<>();
                        for(String linkedGroupCode:entry.getValue()){
                            Tuple2<FilterGroup,Map<String,List<String>>> linkedGroup= tuple2Map.get(linkedGroupCode);
                            if(linkedGroup!=null){
                                linkedFilterGroups.add(linkedGroup._1);
                            }
                        }
                        filterOption.setLinkGroups(linkedFilterGroups);
                    }
                }
            }
            filterGroups.add(filterGroup);
        }
        return filterGroups;
    }

    /**
     * Pairs the group mapped from the whole group object with a map from option value to the group
     * codes that option links to. Options with a missing or empty link_groups are left out of that
     * map.
     */
    private static Tuple2<FilterGroup,Map<String,List<String>>> parseJsonToFilterGroup(JsonObject groupJsonObject){
        FilterGroup filterGroup= JsonUtils.fromJson(groupJsonObject,FilterGroup.class);
        Map<String,List<String>> linkedOptionValueToLinkedGroupCodeListMap=new LinkedHashMap<>();
        JsonArray optionJsonArray= Preconditions.getJsonArray(groupJsonObject,"options");
        if(optionJsonArray!=null){
            for(JsonElement optionJsonElement:optionJsonArray){
                JsonObject optionJsonObject=optionJsonElement.getAsJsonObject();
                // value is read as a string, so a numeric value such as 7 becomes the key "7".
                // Every option must have a value member or this throws.
                String optionValue=optionJsonObject.get("value").getAsString();
                List<String> linkedGroups =JsonUtils.fromJson(optionJsonObject.get("link_groups"),new TypeToken<ArrayList<String>>(){}.getType());
                if(linkedGroups!=null&&!linkedGroups.isEmpty()){
                    linkedOptionValueToLinkedGroupCodeListMap.put(optionValue,linkedGroups);
                }
            }
        }
        return Tuple2.create(filterGroup,linkedOptionValueToLinkedGroupCodeListMap);
    }

    /**
     * has_image is optional and counts as set only when it equals 1. y_count, x_count and cells
     * are required, and a missing one throws from the null that get or getAsJsonArray returns.
     */
    private static LineTemplate parseJsonToLineTemplate(JsonObject jsonObject) {
        LineTemplate lineTemplate = new LineTemplate();
        lineTemplate.setHasImage(jsonObject.has("has_image") && jsonObject.get("has_image").getAsInt() == 1);
        lineTemplate.setRowCount(jsonObject.get("y_count").getAsInt());
        lineTemplate.setColumnCount(jsonObject.get("x_count").getAsInt());


        List<CellTemplate> cellTemplates = new ArrayList<>();
        JsonArray cellsjsonArray = jsonObject.getAsJsonArray("cells");
        // Cells keep their JSON order in the template's list.
        for (JsonElement cellElement : cellsjsonArray) {
            cellTemplates.add(parseJsonToCellTemplate(cellElement.getAsJsonObject()));
        }
        lineTemplate.setCellTemplates(cellTemplates);

        return lineTemplate;
    }

    private static CellTemplate parseJsonToCellTemplate(JsonObject jsonObject) {
        CellTemplate cellTemplate = new CellTemplate();
        // x, y, w, h and style are required members. w becomes the column span and h the row span.
        cellTemplate.setX(jsonObject.get("x").getAsInt());
        cellTemplate.setY(jsonObject.get("y").getAsInt());
        cellTemplate.setColumnSpan(jsonObject.get("w").getAsInt());
        cellTemplate.setRowSpan(jsonObject.get("h").getAsInt());
        // name, param and desc are optional. When absent they are never set and keep
        // CellTemplate's defaults.
        if (jsonObject.has("name")) {
            cellTemplate.setName(jsonObject.get("name").getAsString());
        }
        if (jsonObject.has("param")) {
            cellTemplate.setParam(jsonObject.get("param").getAsString());
        }
        if (jsonObject.has("desc")) {
            cellTemplate.setDesc(jsonObject.get("desc").getAsString());
        }
        cellTemplate.setStyle(parseJsonToCellStyle(jsonObject.get("style").getAsJsonObject()));
        return cellTemplate;
    }

    private static CellStyle parseJsonToCellStyle(JsonObject jsonObject) {
        CellStyle cellStyle = new CellStyle();
        int align = jsonObject.get("align").getAsInt();
        String color = jsonObject.get("color").getAsString();
        int fontSize = jsonObject.get("font_size").getAsInt();


        // Align codes other than 0, 1 and 2 match no case and keep this CENTER default. Example:
        // align 2 gives RIGHT | CENTER_VERTICAL, so text sits at the right edge, centred
        // vertically.
        int alignValue = Gravity.CENTER;
        switch (align) {
            case 0: {//左对齐
                alignValue = Gravity.LEFT | Gravity.CENTER_VERTICAL;
                break;
            }
            case 1: {//居中对齐
                alignValue = Gravity.CENTER;
                break;
            }
            case 2: {//右对齐
                alignValue = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
                break;
            }
        }
        cellStyle.setAlignment(alignValue);


        // Color.parseColor throws IllegalArgumentException on a string it can't parse, which ends
        // the whole layout parse.
        cellStyle.setColor(Color.parseColor(color));
        cellStyle.setContentType(jsonObject.get("content_type").getAsInt());
        cellStyle.setThousandSep(jsonObject.get("thousand_sep").getAsInt());
        cellStyle.setFontSize(fontSize);
        // weight is stored as the raw string, not converted to a number.
        cellStyle.setWeight(jsonObject.get("weight").getAsString());



        return cellStyle;
    }


    /**
     * 重新初始化筛选对象
     */
    public static void reInitFilterRealmObject(JsonObject dataJson, String key) {
        // Builds a fresh wrapper from dataJson's meta and stores it under key. filter is kept for
        // any key, layouts only for four list keys and view only for four others. Nothing is
        // written unless filter or layouts ended up in the wrapper.
        final JsonObject layoutAndFilterObject = new JsonObject();
        JsonObject metaJsonObject = Preconditions.getJsonObject(dataJson, "meta");
        // Without a meta object the method writes nothing, so any existing row for key stays
        // unchanged.
        if(metaJsonObject == null){
            return;
        }
        JsonObject filterJsonObject = Preconditions.getJsonObject(metaJsonObject, "filter");
        if (Preconditions.checkJsonElement(filterJsonObject)) {
            layoutAndFilterObject.add("filter", filterJsonObject);
        }

        // Each switch's cases fall through to one shared block. A key that matches neither switch
        // contributes only filter.
        switch (key) {
            case ITEM_SALES_LIST:
            case ITEM_PURCHASE_LIST:
            case SUPPLIER_LIST:
            case CUSTOMER_LIST: {
                JsonArray jsonArray = Preconditions.getJsonArray(metaJsonObject, "layouts");
                if (jsonArray != null) {
                    layoutAndFilterObject.add("layouts", jsonArray);
                }
            }
        }

        switch (key) {
            case SALESORDER_LIST:
            case PURCHASEORDER_LIST:
            case INVENTORYDOC_LIST:
            // ITEM_SALES_LIST appears in both switches, so its row can hold filter, layouts and
            // view together.
            case ITEM_SALES_LIST: {
                JsonObject viewJsonObject = Preconditions.getJsonObject(metaJsonObject, "view");
                if (viewJsonObject != null) {
                    layoutAndFilterObject.add("view", viewJsonObject);
                }
            }
        }

        // A view section alone does not cause a save, so for the order and inventory keys view is
        // stored only when filter is also present.
        if (layoutAndFilterObject.has("filter") || layoutAndFilterObject.has("layouts")) {

            Realm realm = RealmDBManager.getInstance().getRealmInstance();
            try {
                // executeTransaction commits when execute returns and cancels the transaction if
                // execute throws.
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        LayoutAndFilterJsonRealmObject realmObject = new LayoutAndFilterJsonRealmObject();
                        realmObject.setKey(key);
                        // The stored string is the wrapper's toString. The readers parse it back
                        // into a JsonObject and look for filter, layouts or view at its root.
                        realmObject.setJsonString(layoutAndFilterObject.toString());
                        realm.insertOrUpdate(realmObject);
                    }
                });
            } finally {
                realm.close();
            }
        }

    }


    public static void saveViewModelFilterLayout(final String key, JsonObject metaJsonObject) {
        final JsonObject resultObject = new JsonObject();
        // The stored shape is {key: meta}, with meta nested under a member named after key, not at
        // the root where the readers look. RealmCastHelper decides how that becomes a row.
        resultObject.add(key, Preconditions.getJsonObject(metaJsonObject, "meta"));
        Realm realm = RealmDBManager.getInstance().getRealmInstance();
        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // deleteFirstFromRealm removes at most one existing row for key and returns
                    // false when there is none. Running the delete and the insert in one
                    // transaction means neither is applied unless both succeed.
                    realm.where(LayoutAndFilterJsonRealmObject.class)
                            .equalTo("key", key)
                            .findAll()
                            .deleteFirstFromRealm();
                    realm.insertOrUpdate(RealmCastHelper.jsonToLayoutAndFilterJsonRealmObject(resultObject));
                }
            });
        } finally {
            realm.close();
        }
    }

    /**
     * Replaces every row for key with one row holding jsonString as given. Readers expect that
     * string to have filter, layouts or view at its root.
     */
    public static void saveViewModelFilter(final String key, final String jsonString) {
        Realm realm = RealmDBManager.getInstance().getRealmInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // deleteAllFromRealm clears duplicates as well, so after this transaction the key
                // has exactly one row.
                realm.where(LayoutAndFilterJsonRealmObject.class)
                        .equalTo("key", key)
                        .findAll()
                        .deleteAllFromRealm();
                LayoutAndFilterJsonRealmObject realmJsonObject = new LayoutAndFilterJsonRealmObject();
                realmJsonObject.setKey(key);
                realmJsonObject.setJsonString(jsonString);
                // insert is used rather than insertOrUpdate, because all rows for key were removed
                // just above.
                realm.insert(realmJsonObject);
            }
        });
        realm.close();
    }




}
