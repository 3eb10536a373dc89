/*
 * Refreshes the app's locally cached reference data (shops, warehouses, units, groups, tags,
 * staff, layouts, config, permissions and more) from the server into Realm. Each private request
 * method blocks on one sync endpoint, then, in a single Realm transaction, usually deletes the
 * matching table and inserts the objects that RealmCastHelper builds from the response's "data"
 * array. The no-argument executeImpl runs every step in a fixed order; the overload takes a set of
 * SynchronizeType values and runs only the steps each type maps to. Both run the steps one after
 * another on the calling thread and report progress once, as maxProgress, followed by completion.
 */
package com.solriro.zennelia.domainImpl.service.sync;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.solriro.zennelia.domain.service.sync.SynchronizeType;
import com.solriro.zennelia.domainImpl.db.ClientVipRealmObject;
import com.solriro.zennelia.domainImpl.db.CustomerGroupRealmObject;
import com.solriro.zennelia.domainImpl.db.ExpenditureItemRealmObject;
import com.solriro.zennelia.domainImpl.db.ExtensionsRealmObject;
import com.solriro.zennelia.domainImpl.db.LayoutAndFilterJsonRealmObject;
import com.solriro.zennelia.domainImpl.db.OrderFeeTypeRealmObject;
import com.solriro.zennelia.domainImpl.db.OrderSkuTagRealmObject;
import com.solriro.zennelia.domainImpl.db.OrderTagRealmObject;
import com.solriro.zennelia.domainImpl.db.OrderTypeRealmObject;
import com.solriro.zennelia.domainImpl.db.PaymentMethodRealmObject;
import com.solriro.zennelia.domainImpl.db.PriceLevelRealmObject;
import com.solriro.zennelia.domainImpl.db.ProductGroupRealmObject;
import com.solriro.zennelia.domainImpl.db.QuantityRangeGroupRealmObject;
import com.solriro.zennelia.domainImpl.db.QuantityRangeRealmObject;
import com.solriro.zennelia.domainImpl.db.RealmCastHelper;
import com.solriro.zennelia.domainImpl.db.RealmDBManager;
import com.solriro.zennelia.domainImpl.db.RoleRealmObject;
import com.solriro.zennelia.domainImpl.db.ShopRealmObject;
import com.solriro.zennelia.domainImpl.db.SkuAttributeGroupRealmObject;
import com.solriro.zennelia.domainImpl.db.SkuAttributeTypeRealmObject;
import com.solriro.zennelia.domainImpl.db.SpecificationRealmObject;
import com.solriro.zennelia.domainImpl.db.StaffRealmObject;
import com.solriro.zennelia.domainImpl.db.SystemConfigRealmObject;
import com.solriro.zennelia.domainImpl.db.UnitPackingRealmObject;
import com.solriro.zennelia.domainImpl.db.WarehouseRealmObject;
import com.solriro.zennelia.domainImpl.http.ParamsBuilder;
import com.solriro.zennelia.domainImpl.http.RetrofitManager;
import com.solriro.zennelia.domainImpl.service.user.UserConfigInfoHelper;

import io.reactivex.ObservableEmitter;
import io.realm.Realm;
import io.realm.RealmResults;

import java.lang.reflect.Method;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Works through the inherited context and progress ceiling (mContext, maxProgress); every request
 * method opens and closes its own Realm instance, so no database state is held between calls.
 */
class NormalDataSynchronizeChunk extends DataSynchronizeServiceImpl.AbstractDataSynchronizeChunk {

    /**
     * The context is passed up and later used to reach UserConfigInfoHelper when the login info is
     * stored.
     */
    public NormalDataSynchronizeChunk(Context context) {
        super(context);
    }

    /**
     * Prints one "name();" line for each declared method whose name starts with "request";
     * getDeclaredMethods returns them in no set order, so the output may not follow the order used
     * in executeImpl.
     */
    public static void main(String args[]) {
        Method[] methods = NormalDataSynchronizeChunk.class.getDeclaredMethods();
        for (Method method : methods) {
            if (method.getName().startsWith("request")) {
                System.out.println(method.getName() + "();");
            }
        }
    }

    /**
     * Runs the full sync. Each request finishes its blocking fetch and its transaction before the
     * next starts. An exception from any step leaves executeImpl early, so later tables are not
     * refreshed and no progress or completion is emitted.
     */
    @Override
    protected void executeImpl(ObservableEmitter<Integer> emitter) throws Exception {
        this.requestUserSelfInfo();
        this.requestShops();
        this.requestWarehouses();
        this.requestUnits();
        this.requestSkuAttributeTypes();
        this.requestSkuAttributeGroups();
        this.requestQuantityRangeGroups();
        this.requestPriceLevels();
        this.requestSkuAttributes();
        this.requestProductGroups();
        this.requestCustomerGroups();
        this.requestClientVips();
        this.requestOrderTags();
        this.requestOrderTypes();
        this.requestRoles();
        this.requestPaymentMethods();
        this.requestOrderSkuTags();
        this.requestOrderFeeTypes();
        this.requestStaffs();
        this.requestListLayouts();
        this.requestConfigSettings();
        this.requestItemExtensions();
        this.requestSpecifications();
        this.requestPermissions();
        this.requestExpenditures();

        // No progress is reported between steps; the subscriber sees a single value, the full
        // maxProgress, and then completion.
        emitter.onNext(maxProgress);
        emitter.onComplete();
    }

    /**
     * Runs only the refresh steps that the requested types map to. Types with no case, and a null
     * or empty set, trigger no request, but progress and completion are still emitted. Two types
     * that map to the same step run it twice, and each run replaces the table again.
     */
    @Override
    protected void executeImpl(ObservableEmitter<Integer> emitter, Set<SynchronizeType> items) throws Exception {
        // The parent's selective handling runs before any table here is touched.
        super.executeImpl(emitter, items);
        if (items != null) {
            for (SynchronizeType type : items) {
                switch (type) {
                    // AllConfig runs the whole sequence, including that method's own progress and
                    // completion calls, then moves on to any other types in the set.
                    case AllConfig:
                        this.executeImpl(emitter);
                        break;
                    case Unit:
                        this.requestUnits();
                        break;
                    // There is no break here, so Color runs requestSkuAttributes and then
                    // continues into the Size steps: attribute groups, then attributes again.
                    case Color:
                        this.requestSkuAttributes();
                    case Size:
                        this.requestSkuAttributeGroups();
                        this.requestSkuAttributes();
                        break;
                    case Specification:
                        this.requestSpecifications();
                        break;
                    case ProductGroup:
                        this.requestProductGroups();
                        break;
                    case PriceLevel:
                        this.requestPriceLevels();
                        break;
                    case Shop:
                        this.requestShops();
                        break;
                    case Staff:
                        this.requestStaffs();
                        break;
                    case Permission:
                        // Login info is refreshed before the permission table, so the stored user
                        // id and role id match the freshly synced permissions.
                        this.requestUserSelfInfo();
                        this.requestPermissions();
                        break;
                    case ClientGroup:
                        this.requestCustomerGroups();
                        break;
                    case Warehouse:
                        this.requestWarehouses();
                        break;
                    case PaymentWay:
                        this.requestPaymentMethods();
                        break;
                    case OrderFee:
                        this.requestOrderFeeTypes();
                        break;
                    case OrderTag:
                        this.requestOrderTags();
                        break;
                    case ProductMark:
                        this.requestOrderSkuTags();
                        break;
                    case ClientLevel:
                        this.requestClientVips();
                        break;
                    case Expenditure:
                        this.requestExpenditures();
                        break;
                    // A sales order bill depends on fee types, order tags, config settings and
                    // item extensions, so all four are refreshed in that order.
                    case SaleOrderBill:
                        this.requestOrderFeeTypes();
                        this.requestOrderTags();
                        this.requestConfigSettings();
                        this.requestItemExtensions();
                        break;
                    // All of these types share one refresh: system config settings followed by
                    // item extensions.
                    case ProductMarkConfig:
                    case ProductProperty:
                    case Barcode:
                    case PriceConfig:
                    case PriceStrategy:
                    case DeliveryOrderBill:
                    case SaleOrderBillOfOther:
                    case DeliveryOrderBillOfOther:
                        this.requestConfigSettings();
                        this.requestItemExtensions();
                        break;
                }
            }
        }
        emitter.onNext(maxProgress);
        emitter.onComplete();
    }

    /**
     * Saves the logged-in account's id, role id and whole info object through UserConfigInfoHelper
     * instead of Realm.
     */
    private void requestUserSelfInfo() {
        // retry(3) resubscribes up to three times after an error, so four attempts at most.
        // blockingFirst waits for the first response and rethrows the last error if every attempt
        // fails.
        JsonObject jsonObject = RetrofitManager.dataSynchronize().companyAccountInfo().retry(3).blockingFirst().getResult();
        // The response needs a "data" object with numeric "id" and "role_id"; a missing member
        // makes get return null, and the chained call then throws.
        UserConfigInfoHelper.Companion.getInstance(mContext).setUserLoginId(jsonObject.get("data").getAsJsonObject().get("id").getAsLong());
        UserConfigInfoHelper.Companion.getInstance(mContext).setUserRoleId(jsonObject.get("data").getAsJsonObject().get("role_id").getAsLong());
        // The whole data object is stored as-is, so any field beyond id and role_id stays
        // available to readers of the login info.
        UserConfigInfoHelper.Companion.getInstance(mContext).setUserLoginInfo(jsonObject.getAsJsonObject("data"));
    }

    /**
     * Sets the pattern the other table refreshers follow: fetch first, then replace the table
     * inside a transaction, then close the Realm.
     */
    private void requestShops() {
        // The network call finishes before any Realm is opened, so a failed fetch leaves the
        // existing shop rows untouched.
        final JsonObject jsonObject = RetrofitManager.dataSynchronize().shops().retry(3).blockingFirst().getResult();
        Realm realm = RealmDBManager.getInstance().getRealmInstance();
        // The finally block closes the instance even if the transaction throws, so no Realm stays
        // open on this thread.
        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // The delete and the insert share one transaction. If building or inserting
                    // the new objects throws, executeTransaction cancels it and the old rows come
                    // back, so the table is never left half-replaced.
                    realm.where(ShopRealmObject.class).findAll().deleteAllFromRealm();
                    // copyToRealmOrUpdate returns managed copies, which are not used here; the
                    // other refreshers call insertOrUpdate, which writes without returning them.
                    realm.copyToRealmOrUpdate(RealmCastHelper.jsonToShopRealmObjects(jsonObject.get("data").getAsJsonArray()));
                }
            });
        } finally {
            realm.close();
        }
    }

    /**
     * Replaces the warehouse table with the server list; a warehouse missing from the response is
     * gone after the sync.
     */
    private void requestWarehouses() {
        final JsonObject jsonObject = RetrofitManager.dataSynchronize().warehouses().retry(3).blockingFirst().getResult();
        Realm realm = RealmDBManager.getInstance().getRealmInstance();
        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.where(WarehouseRealmObject.class).findAll().deleteAllFromRealm();
                    realm.insertOrUpdate(RealmCastHelper.jsonToWarehouseRealmObjects(jsonObject.get("data").getAsJsonArray()));
                }
            });
        } finally {
            realm.close();
        }
    }

    /**
     * Replaces all unit packing rows with the server's units.
     */
    private void requestUnits() {
        final JsonObject jsonObject = RetrofitManager.dataSynchronize().units().retry(3).blockingFirst().getResult();
        Realm realm = RealmDBManager.getInstance().getRealmInstance();
        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.where(UnitPackingRealmObject.class).findAll().deleteAllFromRealm();
                    realm.insertOrUpdate(RealmCastHelper.jsonToUnitPackingRealmObjects(jsonObject.get("data").getAsJsonArray()));
                }
            });
        } finally {
            realm.close();
        }
    }

    /**
     * Replaces the SKU attribute type table from the server response.
     */
    private void requestSkuAttributeTypes() {
        final JsonObject jsonObject = RetrofitManager.dataSynchronize().skuAttributeTypes().retry(3).blockingFirst().getResult();
        Realm realm = RealmDBManager.getInstance().getRealmInstance();
        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.where(SkuAttributeTypeRealmObject.class).findAll().deleteAllFromRealm();
                    realm.insertOrUpdate(RealmCastHelper.jsonToSkuAttributeTypeRealmObjects(jsonObject.get("data").getAsJsonArray()));
                }
            });
        } finally {
            realm.close();
        }
    }

    /**
     * Replaces all SKU attribute groups with the groups the server returns.
     */
    private void requestSkuAttributeGroups() {
        final JsonObject jsonObject = RetrofitManager.dataSynchronize().skuAttributeGroups().retry(3).blockingFirst().getResult();
        Realm realm = RealmDBManager.getInstance().getRealmInstance();
        new SkuAttributeGroupRealmObject();
        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.where(SkuAttributeGroupRealmObject.class).findAll().deleteAllFromRealm();
                    realm.insertOrUpdate(RealmCastHelper.jsonToSkuAttributeGroupRealmObjects(jsonObject.get("data").getAsJsonArray()));
                }
            });
        } finally {
            realm.close();
        }
    }

    /**
     * Replaces quantity range groups together with the quantity ranges themselves.
     */
    private void requestQuantityRangeGroups() {
        final JsonObject jsonObject = RetrofitManager.dataSynchronize().quantityRangeGroups().retry(3).blockingFirst().getResult();
        Realm realm = RealmDBManager.getInstance().getRealmInstance();
        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.where(QuantityRangeGroupRealmObject.class).findAll().deleteAllFromRealm();
                    // Ranges are cleared along with their groups, so afterwards only ranges
                    // written by the insert below exist and none from an earlier sync remain.
                    realm.where(QuantityRangeRealmObject.class).findAll().deleteAllFromRealm();
                    realm.insertOrUpdate(RealmCastHelper.jsonToQuantityRangeGroupRealmObjects(jsonObject.get("data").getAsJsonArray()));
                }
            });
        } finally {
            realm.close();
        }
    }

    private void requestSkuAttributes() {

    }

    /**
     * Replaces price levels; the cast helper here takes the whole data array and returns objects
     * ready for insertOrUpdate.
     */
    private void requestPriceLevels() {
        final JsonObject jsonObject = RetrofitManager.dataSynchronize().priceLevels().retry(3).blockingFirst().getResult();
        Realm realm = RealmDBManager.getInstance().getRealmInstance();
        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.where(PriceLevelRealmObject.class).findAll().deleteAllFromRealm();
                    realm.insertOrUpdate(RealmCastHelper.jsonToPriceLevelRealmObject(jsonObject.get("data").getAsJsonArray()));
                }
            });
        } finally {
            realm.close();
        }
    }

    /**
     * Stores a two-level product group tree as flat rows: the top-level groups first, then every
     * group's direct children.
     */
    private void requestProductGroups() {
        final JsonObject jsonObject = RetrofitManager.dataSynchronize().productGroups().retry(3).blockingFirst().getResult();
        Realm realm = RealmDBManager.getInstance().getRealmInstance();
        new ProductGroupRealmObject();
        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.where(ProductGroupRealmObject.class).findAll().deleteAllFromRealm();
                    // Top-level groups are written first. The loop below reads each element's
                    // "children" object and its "data" array, so every top-level entry must carry
                    // both or the transaction throws and is rolled back.
                    realm.insertOrUpdate(RealmCastHelper.jsonToProductGroupRealmObjects(jsonObject.get("data").getAsJsonArray()));
                    List<ProductGroupRealmObject> childrenRealmObjects = new ArrayList<>();
                    for (JsonElement jsonElement : jsonObject.get("data").getAsJsonArray()) {
                        // Example: two top-level groups with three and zero children give two rows
                        // from the insert above and three from this loop, five in all. Entries
                        // nested deeper than the children array are not walked here.
                        childrenRealmObjects.addAll(RealmCastHelper.jsonToProductGroupRealmObjects(jsonElement.getAsJsonObject().get("children").getAsJsonObject().get("data").getAsJsonArray()));
                    }
                    // Children go in after their parents in the same transaction, so readers never
                    // see children without their parents.
                    realm.insertOrUpdate(childrenRealmObjects);
                }
            });
        } finally {
            realm.close();
        }
    }


    /**
     * Same two-level flattening as product groups, applied to customer groups.
     */
    private void requestCustomerGroups() {
        final JsonObject jsonObject = RetrofitManager.dataSynchronize().customerGroups().retry(3).blockingFirst().getResult();
        Realm realm = RealmDBManager.getInstance().getRealmInstance();
        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.where(CustomerGroupRealmObject.class).findAll().deleteAllFromRealm();
                    // The array is read once and reused both for the parents and for the loop over
                    // their children.
                    JsonArray list = jsonObject.get("data").getAsJsonArray();
                    realm.insertOrUpdate(RealmCastHelper.jsonToCustomerGroupRealmObject(list));
                    List<CustomerGroupRealmObject> childrenList = new ArrayList<>();
                    for (JsonElement jsonElement : list) {
                        // Every parent entry must have "children" with a "data" array; an empty
                        // array adds no rows.
                        childrenList.addAll(RealmCastHelper.jsonToCustomerGroupRealmObject(jsonElement.getAsJsonObject().get("children").getAsJsonObject().get("data").getAsJsonArray()));
                    }
                    realm.insertOrUpdate(childrenList);
                }
            });
        } finally {
            realm.close();
        }
    }

    /**
     * Replaces client VIP levels with the server list.
     */
    private void requestClientVips() {
        final JsonObject jsonObject = RetrofitManager.dataSynchronize().clientVips().retry(3).blockingFirst().getResult();
        Realm realm = RealmDBManager.getInstance().getRealmInstance();
        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.where(ClientVipRealmObject.class).findAll().deleteAllFromRealm();
                    realm.insertOrUpdate(RealmCastHelper.jsonToClientVipRealmObjects(jsonObject.get("data").getAsJsonArray()));
                }
            });
        } finally {
            realm.close();
        }
    }

    /**
     * Replaces order tags with the current server set.
     */
    private void requestOrderTags() {
        final JsonObject jsonObject = RetrofitManager.dataSynchronize().orderTags().retry(3).blockingFirst().getResult();
        Realm realm = RealmDBManager.getInstance().getRealmInstance();
        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.where(OrderTagRealmObject.class).findAll().deleteAllFromRealm();
                    realm.insertOrUpdate(RealmCastHelper.jsonToOrderTagRealmObjects(jsonObject.get("data").getAsJsonArray()));
                }
            });
        } finally {
            realm.close();
        }
    }

    //订单创建类型
    private void requestOrderTypes() {
        // Order types are replaced in full on every sync.
        final JsonObject jsonObject = RetrofitManager.dataSynchronize().orderTypes().retry(3).blockingFirst().getResult();
        Realm realm = RealmDBManager.getInstance().getRealmInstance();
        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.where(OrderTypeRealmObject.class).findAll().deleteAllFromRealm();
                    realm.insertOrUpdate(RealmCastHelper.jsonToOrderTypeRealmObject(jsonObject.get("data").getAsJsonArray()));
                }
            });
        } finally {
            realm.close();
        }
    }

    //角色
    private void requestRoles() {
        // Role rows are cleared and rewritten from the response.
        final JsonObject jsonObject = RetrofitManager.dataSynchronize().roles().retry(3).blockingFirst().getResult();
        Realm realm = RealmDBManager.getInstance().getRealmInstance();
        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.where(RoleRealmObject.class).findAll().deleteAllFromRealm();
                    realm.insertOrUpdate(RealmCastHelper.jsonToRoleRealmObjects(jsonObject.get("data").getAsJsonArray()));
                }
            });
        } finally {
            realm.close();
        }
    }

    //支付方式
    private void requestPaymentMethods() {
        // Payment methods are replaced in full; a method dropped on the server is gone locally
        // after this.
        final JsonObject jsonObject = RetrofitManager.dataSynchronize().paymentMethods().retry(3).blockingFirst().getResult();
        Realm realm = RealmDBManager.getInstance().getRealmInstance();
        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.where(PaymentMethodRealmObject.class).findAll().deleteAllFromRealm();
                    realm.insertOrUpdate(RealmCastHelper.jsonToPaymentMethodRealmObject(jsonObject.get("data").getAsJsonArray()));
                }
            });
        } finally {
            realm.close();
        }
    }


    //商品标签
    private void requestOrderSkuTags() {
        // Product tags, stored as order SKU tags, are replaced from the response.
        final JsonObject jsonObject = RetrofitManager.dataSynchronize().orderSkuTags().retry(3).blockingFirst().getResult();
        Realm realm = RealmDBManager.getInstance().getRealmInstance();
        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.where(OrderSkuTagRealmObject.class).findAll().deleteAllFromRealm();
                    realm.insertOrUpdate(RealmCastHelper.jsonToOrderSkuTagRealmObjects(jsonObject.get("data").getAsJsonArray()));
                }
            });
        } finally {
            realm.close();
        }
    }

    //费用标签
    private void requestOrderFeeTypes() {
        // Fee types are replaced in full each time.
        final JsonObject jsonObject = RetrofitManager.dataSynchronize().orderFeeTypes().retry(3).blockingFirst().getResult();
        Realm realm = RealmDBManager.getInstance().getRealmInstance();
        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.where(OrderFeeTypeRealmObject.class).findAll().deleteAllFromRealm();
                    realm.insertOrUpdate(RealmCastHelper.jsonToOrderFeeTypeRealmObjects(jsonObject.get("data").getAsJsonArray()));
                }
            });
        } finally {
            realm.close();
        }
    }

    //导购员
    private void requestStaffs() {
        // Staff rows are cleared and rewritten from the server list.
        final JsonObject jsonObject = RetrofitManager.dataSynchronize().staffs().retry(3).blockingFirst().getResult();
        Realm realm = RealmDBManager.getInstance().getRealmInstance();
        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.where(StaffRealmObject.class).findAll().deleteAllFromRealm();
                    realm.insertOrUpdate(RealmCastHelper.jsonToStaffRealmObjects(jsonObject.get("data").getAsJsonArray()));
                }
            });
        } finally {
            realm.close();
        }
    }

    //版式与过滤器
    private void requestListLayouts() {
        // Layout data comes from the view-and-filter endpoint, and the whole response is converted
        // rather than only its "data" member.
        final JsonObject jsonObject = RetrofitManager.dataSynchronize().viewAndFilter().retry(3).blockingFirst().getResult();
        Realm realm = RealmDBManager.getInstance().getRealmInstance();
        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // Every layout and filter row is deleted except the seven customer and
                    // supplier detail keys listed, which survive every sync whatever the response
                    // holds.
                    realm.where(LayoutAndFilterJsonRealmObject.class).notEqualTo("key", "customer_detail_sale_history"
                    ).notEqualTo("key", "customer_detail_product_history"
                    ).notEqualTo("key", "customer_detail_cash_history"
                    ).notEqualTo("key", "customer_detail_balance_list"
                    ).notEqualTo("key", "supplier_detail_sale_history"
                    ).notEqualTo("key", "supplier_detail_product_history"
                    ).notEqualTo("key", "supplier_detail_cash_history"
                    ).findAll().deleteAllFromRealm();
                    // The helper receives the whole response object, so the shape it reads is
                    // decided there, not by the "data" array used elsewhere.
                    realm.insertOrUpdate(RealmCastHelper.jsonToLayoutAndFilterJsonRealmObject(jsonObject));
                }
            });
        } finally {
            realm.close();
        }
    }

    /**
     * Replaces system config rows and the setting objects each one links to.
     */
    private void requestConfigSettings() {
        final JsonObject jsonObject = RetrofitManager.dataSynchronize().configsettings().retry(3).blockingFirst().getResult();
        Realm realm = RealmDBManager.getInstance().getRealmInstance();
        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // Each config's linked settings are deleted while the config still exists;
                    // once a config is deleted its list can no longer be reached, and its setting
                    // rows would stay in the database with nothing pointing to them.
                    RealmResults<SystemConfigRealmObject> results = realm.where(SystemConfigRealmObject.class).findAll();
                    if (results != null) {
                        for (SystemConfigRealmObject realmResult : results) {
                            if (realmResult.getSetting() != null) {
                                realmResult.getSetting().deleteAllFromRealm();
                            }
                        }
                    }
                    // The configs are removed only after all their settings have been cleared.
                    results.deleteAllFromRealm();
                    // New configs, built from the data array, are inserted in the same
                    // transaction, so the table is never seen empty.
                    realm.insertOrUpdate(RealmCastHelper.jsonToSystemConfigRealmObjects(jsonObject.get("data").getAsJsonArray()));
                }
            });
        } finally {
            realm.close();
        }
    }

    /**
     * Refreshes the extension fields defined for items.
     */
    private void requestItemExtensions() {
        // The request carries table=items, so only item extensions come back; every stored
        // extension row is replaced by them.
        final JsonObject jsonObject = RetrofitManager.dataSynchronize().extensions(
                new ParamsBuilder().put("table", "items").build()
        ).retry(3).blockingFirst().getResult();
        Realm realm = RealmDBManager.getInstance().getRealmInstance();
        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // The query returns every extension row regardless of table, and all of them
                    // are removed before the item extensions are written.
                    RealmResults<ExtensionsRealmObject> ers = realm.where(ExtensionsRealmObject.class).findAll();
                    if (ers != null) {
                        ers.deleteAllFromRealm();
                    }
                    realm.insertOrUpdate(RealmCastHelper.jsonToExtensionsRealmObjects(jsonObject.get("data").getAsJsonArray()));
                }
            });
        } finally {
            realm.close();
        }
    }

    /**
     * Replaces specifications with the server list.
     */
    private void requestSpecifications() {
        final JsonObject jsonObject = RetrofitManager.dataSynchronize().specifications().retry(3).blockingFirst().getResult();
        Realm realm = RealmDBManager.getInstance().getRealmInstance();
        new SpecificationRealmObject();
        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.where(SpecificationRealmObject.class).findAll().deleteAllFromRealm();
                    realm.insertOrUpdate(RealmCastHelper.jsonToSpecificationRealmObject(jsonObject.get("data").getAsJsonArray()));
                }
            });
        } finally {
            realm.close();
        }
    }

    /**
     * Permissions are written without clearing the table first. insertOrUpdate adds or overwrites
     * the rows in the response, and any rows missing from it stay in the table.
     */
    private void requestPermissions() {
        final JsonObject jsonObject = RetrofitManager.dataSynchronize().permissions().retry(3).blockingFirst().getResult();
        Realm realm = RealmDBManager.getInstance().getRealmInstance();
        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.insertOrUpdate(RealmCastHelper.jsonToPermissionsRealmObject(jsonObject.get("data").getAsJsonArray()));
                }
            });
        } finally {
            realm.close();
        }
    }

    /**
     * Stores a two-level expenditure item tree as flat rows, the same way product groups are
     * stored.
     */
    private void requestExpenditures() {
        final JsonObject jsonObject = RetrofitManager.dataSynchronize().expenditures().retry(3).blockingFirst().getResult();
        Realm realm = RealmDBManager.getInstance().getRealmInstance();
        new ExpenditureItemRealmObject();
        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.where(ExpenditureItemRealmObject.class).findAll().deleteAllFromRealm();
                    // Parents are inserted first; the loop then requires a "children" object with
                    // a "data" array on each entry.
                    realm.insertOrUpdate(RealmCastHelper.jsonToExpenditureItemRealmObjects(jsonObject.get("data").getAsJsonArray()));
                    List<ExpenditureItemRealmObject> childrenRealmObjects = new ArrayList<>();
                    for (JsonElement jsonElement : jsonObject.get("data").getAsJsonArray()) {
                        childrenRealmObjects.addAll(RealmCastHelper.jsonToExpenditureItemRealmObjects(jsonElement.getAsJsonObject().get("children").getAsJsonObject().get("data").getAsJsonArray()));
                    }
                    // The collected children of all parents are written in a single call inside
                    // the same transaction.
                    realm.insertOrUpdate(childrenRealmObjects);
                }
            });
        } finally {
            realm.close();
        }
    }

    /**
     * Turns a "yyyy-MM-dd HH:mm:ss" string into epoch milliseconds, reading it in the device's
     * default time zone.
     */
    private static long dateStringToLong(String str) {
        // Null or empty input gives 0 instead of an exception.
        if (TextUtils.isEmpty(str)) {
            return 0;
        }
        // A new formatter is made for each call because SimpleDateFormat is not thread-safe and
        // must not be shared across threads.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // parse reads from the start of the string and may ignore trailing text; text that
            // does not match the pattern throws ParseException, which is turned into 0 below, the
            // same value as empty input.
            return sdf.parse(str).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

}
