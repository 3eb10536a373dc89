/*
 * Maps a shopping-cart record of thirty persisted columns, one of them a list of links to cart SKU
 * rows, between Java objects and a Realm table. Each managed instance reads and writes its own row
 * through proxyState and columnInfo, which are injected from a thread-local object context that
 * must be filled just before construction and cleared just after. While construction is under way,
 * the setters either record default values or drop them. Static helpers build the expected schema
 * and the column indexes, create or update rows from JSON objects and streams, copy unmanaged
 * objects in, bulk-insert with or without overwrite, and make detached copies. A per-call cache
 * map passes through the copy and insert paths so that an object reached twice maps to one row.
 * SKU items are handed to the matching SKU proxy helpers with that same cache.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.solriro.zennelia.domainImpl.db.SalesOrderShoppingCart;
import com.solriro.zennelia.domainImpl.db.SalesOrderShoppingCartSku;

import io.realm.BaseRealm;
import io.realm.ImportFlag;
import io.realm.ProxyState;
import io.realm.Realm;
import io.realm.RealmFieldType;
import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>购物车表
 */
@SuppressWarnings("all")
public class com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxy extends SalesOrderShoppingCart
    implements RealmObjectProxy, com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxyInterface {

    /**
     * Holds the column index that the Realm file actually assigned to each persisted property.
     * Each index is looked up by name, so the accessors keep working even when the column order
     * differs from the declaration order. Instances are built from the live schema and then cloned
     * through the two copy methods when a mutable or fixed snapshot of the same indexes is needed.
     */
    static final class SalesOrderShoppingCartColumnInfo extends ColumnInfo {
        /**
         * Primary-key column; every lookup by id in the static helpers, and each key passed to
         * createRowWithPrimaryKey, goes through this index.
         */
        long idIndex;
        long docTypeIndex;
        long shopIdIndex;
        long warehouseIdIndex;
        long recevieWarehouseIdIndex;
        long receiveWayIndex;
        long customerIdIndex;
        long clientLevelIndex;
        long addressIdIndex;
        long userIdIndex;
        long staffIdIndex;
        long paymentStaffIdIndex;
        long quantityIndex;
        long skuFeeIndex;
        long skuDealFeeIndex;
        long dueFeeIndex;
        long dueFeeRoundDiffIndex;
        long payFeeIndex;
        long expenditureFeeIndex;
        long remarkIndex;
        long deliveryRemarkIndex;
        long payStatusIndex;
        long deliveryStatusIndex;
        long deliveryWayIndex;
        long settleWayIndex;
        long orderTagIdsIndex;
        /**
         * Unlike the other indexes, this one addresses a list-of-links column. It is only ever
         * passed to getModelList, OsList or addObjectList, never to a scalar setter.
         */
        long salesorderShoppingCartSkusIndex;
        long createdAtIndex;
        long updatedAtIndex;
        long deletedAtIndex;
        /**
         * Highest column index in the table as reported by the schema. OsObjectBuilder takes it to
         * size its value buffer, so it must travel with the per-column indexes whenever they are
         * copied.
         */
        long maxColumnIndexValue;

        /**
         * Resolves every index from the schema object named SalesOrderShoppingCart. The 30 given
         * to super equals the number of columns registered below, so adding or removing a property
         * means changing that count and the addColumnDetails calls together.
         */
        SalesOrderShoppingCartColumnInfo(OsSchemaInfo schemaInfo) {
            super(30);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("SalesOrderShoppingCart");
            // Each call passes the Java field name and the internal column name, which are
            // identical for all thirty columns here, and returns the index the accessors will use.
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.docTypeIndex = addColumnDetails("docType", "docType", objectSchemaInfo);
            this.shopIdIndex = addColumnDetails("shopId", "shopId", objectSchemaInfo);
            this.warehouseIdIndex = addColumnDetails("warehouseId", "warehouseId", objectSchemaInfo);
            this.recevieWarehouseIdIndex = addColumnDetails("recevieWarehouseId", "recevieWarehouseId", objectSchemaInfo);
            this.receiveWayIndex = addColumnDetails("receiveWay", "receiveWay", objectSchemaInfo);
            this.customerIdIndex = addColumnDetails("customerId", "customerId", objectSchemaInfo);
            this.clientLevelIndex = addColumnDetails("clientLevel", "clientLevel", objectSchemaInfo);
            this.addressIdIndex = addColumnDetails("addressId", "addressId", objectSchemaInfo);
            this.userIdIndex = addColumnDetails("userId", "userId", objectSchemaInfo);
            this.staffIdIndex = addColumnDetails("staffId", "staffId", objectSchemaInfo);
            this.paymentStaffIdIndex = addColumnDetails("paymentStaffId", "paymentStaffId", objectSchemaInfo);
            this.quantityIndex = addColumnDetails("quantity", "quantity", objectSchemaInfo);
            this.skuFeeIndex = addColumnDetails("skuFee", "skuFee", objectSchemaInfo);
            this.skuDealFeeIndex = addColumnDetails("skuDealFee", "skuDealFee", objectSchemaInfo);
            this.dueFeeIndex = addColumnDetails("dueFee", "dueFee", objectSchemaInfo);
            this.dueFeeRoundDiffIndex = addColumnDetails("dueFeeRoundDiff", "dueFeeRoundDiff", objectSchemaInfo);
            this.payFeeIndex = addColumnDetails("payFee", "payFee", objectSchemaInfo);
            this.expenditureFeeIndex = addColumnDetails("expenditureFee", "expenditureFee", objectSchemaInfo);
            this.remarkIndex = addColumnDetails("remark", "remark", objectSchemaInfo);
            this.deliveryRemarkIndex = addColumnDetails("deliveryRemark", "deliveryRemark", objectSchemaInfo);
            this.payStatusIndex = addColumnDetails("payStatus", "payStatus", objectSchemaInfo);
            this.deliveryStatusIndex = addColumnDetails("deliveryStatus", "deliveryStatus", objectSchemaInfo);
            this.deliveryWayIndex = addColumnDetails("deliveryWay", "deliveryWay", objectSchemaInfo);
            this.settleWayIndex = addColumnDetails("settleWay", "settleWay", objectSchemaInfo);
            this.orderTagIdsIndex = addColumnDetails("orderTagIds", "orderTagIds", objectSchemaInfo);
            // The list column is registered the same way as the scalar ones; only its later use
            // through OsList differs.
            this.salesorderShoppingCartSkusIndex = addColumnDetails("salesorderShoppingCartSkus", "salesorderShoppingCartSkus", objectSchemaInfo);
            this.createdAtIndex = addColumnDetails("createdAt", "createdAt", objectSchemaInfo);
            this.updatedAtIndex = addColumnDetails("updatedAt", "updatedAt", objectSchemaInfo);
            this.deletedAtIndex = addColumnDetails("deletedAt", "deletedAt", objectSchemaInfo);
            // Taken after all columns are registered, so it reflects the complete table. The copy
            // method carries it over so that cloned infos can still size builders.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Clone constructor: the base class copies its own bookkeeping with the requested
         * mutability, then copy(src, this) transfers the index fields declared in this class.
         */
        SalesOrderShoppingCartColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a new object rather than this, so one set of indexes can be kept while another
         * copy is changed.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new SalesOrderShoppingCartColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to this class, so passing ColumnInfo of another model fails with
         * ClassCastException. Every index field must appear in this list. A field left out would
         * keep the Java default of 0 in the copy and point an accessor at the wrong column.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final SalesOrderShoppingCartColumnInfo src = (SalesOrderShoppingCartColumnInfo) rawSrc;
            final SalesOrderShoppingCartColumnInfo dst = (SalesOrderShoppingCartColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.docTypeIndex = src.docTypeIndex;
            dst.shopIdIndex = src.shopIdIndex;
            dst.warehouseIdIndex = src.warehouseIdIndex;
            dst.recevieWarehouseIdIndex = src.recevieWarehouseIdIndex;
            dst.receiveWayIndex = src.receiveWayIndex;
            dst.customerIdIndex = src.customerIdIndex;
            dst.clientLevelIndex = src.clientLevelIndex;
            dst.addressIdIndex = src.addressIdIndex;
            dst.userIdIndex = src.userIdIndex;
            dst.staffIdIndex = src.staffIdIndex;
            dst.paymentStaffIdIndex = src.paymentStaffIdIndex;
            dst.quantityIndex = src.quantityIndex;
            dst.skuFeeIndex = src.skuFeeIndex;
            dst.skuDealFeeIndex = src.skuDealFeeIndex;
            dst.dueFeeIndex = src.dueFeeIndex;
            dst.dueFeeRoundDiffIndex = src.dueFeeRoundDiffIndex;
            dst.payFeeIndex = src.payFeeIndex;
            dst.expenditureFeeIndex = src.expenditureFeeIndex;
            dst.remarkIndex = src.remarkIndex;
            dst.deliveryRemarkIndex = src.deliveryRemarkIndex;
            dst.payStatusIndex = src.payStatusIndex;
            dst.deliveryStatusIndex = src.deliveryStatusIndex;
            dst.deliveryWayIndex = src.deliveryWayIndex;
            dst.settleWayIndex = src.settleWayIndex;
            dst.orderTagIdsIndex = src.orderTagIdsIndex;
            dst.salesorderShoppingCartSkusIndex = src.salesorderShoppingCartSkusIndex;
            dst.createdAtIndex = src.createdAtIndex;
            dst.updatedAtIndex = src.updatedAtIndex;
            dst.deletedAtIndex = src.deletedAtIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class is loaded and shared by all Realm instances. It describes the
     * schema this proxy expects, which is separate from whatever schema is read from a file.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Assigned only in realm$injectObjectContext from the object context. Every getter and setter
     * reads its column index through this field.
     */
    private SalesOrderShoppingCartColumnInfo columnInfo;
    /**
     * Binds this proxy to its Realm and row and records whether construction has finished. It
     * stays null until realm$injectObjectContext runs, and realm$injectObjectContext uses that
     * null to recognise a first call.
     */
    private ProxyState<SalesOrderShoppingCart> proxyState;
    /**
     * Caches the list view returned by realmGet$salesorderShoppingCartSkus. It is built on first
     * use and then reused, since the RealmList reads and writes through to the row's link list
     * instead of holding copies.
     */
    private RealmList<SalesOrderShoppingCartSku> salesorderShoppingCartSkusRealmList;

    /**
     * The body dereferences proxyState, so realm$injectObjectContext must already have bound it
     * from a filled object context before this line runs, or it throws NullPointerException.
     * Marking construction finished switches every setter from its construction branch to the
     * validity-checked write path. From then on, realmSet$id rejects every call.
     */
    com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the realm, row, column info, default-value flag and excluded field names out of the
     * thread-local object context. The context must be set just before the proxy is constructed
     * and cleared afterwards, as newProxyInstance, copyOrUpdate and createOrUpdateUsingJsonObject
     * do.
     */
    @Override
    public void realm$injectObjectContext() {
        // A second call returns here, so a proxy that is already bound keeps its first Realm and
        // row.
        if (this.proxyState != null) {
            return;
        }

        // The context is held per thread, so it only carries values that were set on the
        // constructing thread.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context was filled with column info for this class; every caller
        // shown passes the info looked up for SalesOrderShoppingCart.
        this.columnInfo = (SalesOrderShoppingCartColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<SalesOrderShoppingCart>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The setters read this flag while construction is under way, to decide whether
        // initializer values reach the row or are dropped.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Field names listed here are skipped by the SKU list setter during construction.
        // createOrUpdateUsingJsonObject relies on this so it can fill the list itself afterwards.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary key from the row on every call, with nothing cached on the Java side.
     * checkIfValid runs before the native read, so an unusable Realm instance fails first.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        // The id column is not required, so this can return null. A String needs no boxing, which
        // is why no isNull test comes first as it does for the numeric columns.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idIndex);
    }

    /**
     * While the object is being built, calls are ignored, because the row was created with its key
     * already in place. Once construction has finished, every call throws, so the id can only be
     * chosen when the row is created.
     */
    @Override
    public void realmSet$id(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key field must be used at the moment.
            return;
        }
        // Validity is checked before the throw, so on an unusable Realm that failure is reported
        // instead of the primary-key message.
        proxyState.getRealm$realm().checkIfValid();
        throw new io.realm.exceptions.RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * Nullable integer column. isNull is tested first because getLong returns a primitive and
     * cannot signal an empty cell. The 64-bit value is then narrowed to int; values written by
     * realmSet$docType started as an Integer and therefore fit.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$docType() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.docTypeIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.docTypeIndex);
    }

    /**
     * During construction, an acceptDefaultValue of false drops the initializer's value and the
     * row keeps what its creator wrote. An acceptDefaultValue of true writes the value through the
     * table, with the trailing true marking it as a default. After construction, the Realm is
     * checked, then null clears the cell and any other value is stored.
     */
    @Override
    public void realmSet$docType(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The construction branch writes through the Table with the row index instead of
            // through the Row accessor, and it does not call checkIfValid.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.docTypeIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.docTypeIndex, row.getIndex(), value, true);
            }
            // This return keeps the construction write from being repeated by the normal path
            // below.
            return;
        }

        // Normal path: the validity check comes first, then null maps to setNull and any other
        // value is unboxed to a long.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.docTypeIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.docTypeIndex, value);
        }
    }

    /**
     * Same null handling as realmGet$docType, but the value is returned as a 64-bit Long with no
     * narrowing.
     */
    @Override
    @SuppressWarnings("cast")
    public Long realmGet$shopId() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.shopIdIndex)) {
            return null;
        }
        return (Long) proxyState.getRow$realm().getLong(columnInfo.shopIdIndex);
    }

    /**
     * Mirrors realmSet$docType for a Long column. Passing null empties the cell, which the schema
     * allows because shopId is not required.
     */
    @Override
    public void realmSet$shopId(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.shopIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.shopIdIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.shopIdIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.shopIdIndex, value);
        }
    }

    /**
     * Nullable Long. An empty cell yields null rather than 0, so a stored zero and a missing
     * warehouse id stay distinct.
     */
    @Override
    @SuppressWarnings("cast")
    public Long realmGet$warehouseId() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.warehouseIdIndex)) {
            return null;
        }
        return (Long) proxyState.getRow$realm().getLong(columnInfo.warehouseIdIndex);
    }

    /**
     * Same two-branch pattern as the other nullable setters. The Long is unboxed only on the
     * non-null path, so passing null never triggers an unboxing NullPointerException.
     */
    @Override
    public void realmSet$warehouseId(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.warehouseIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.warehouseIdIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.warehouseIdIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.warehouseIdIndex, value);
        }
    }

    /**
     * recevieWarehouseId is a required column, so there is no isNull test and the value is
     * returned as a primitive long.
     */
    @Override
    @SuppressWarnings("cast")
    public long realmGet$recevieWarehouseId() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.recevieWarehouseIdIndex);
    }

    /**
     * The parameter is primitive, so there is no null branch. The construction branch ends in an
     * else rather than an early return, with the same effect as in the other setters.
     */
    @Override
    public void realmSet$recevieWarehouseId(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Marked as a default value, like the construction writes of the nullable setters.
            row.getTable().setLong(columnInfo.recevieWarehouseIdIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.recevieWarehouseIdIndex, value);
        }
    }

    /**
     * Required integer column read as a long and narrowed to int. realmSet$receiveWay accepts only
     * an int, so values stored through it fit.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$receiveWay() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.receiveWayIndex);
    }

    /**
     * Same shape as realmSet$recevieWarehouseId. The int widens to long for setLong, so a value
     * such as -1 is stored and read back unchanged.
     */
    @Override
    public void realmSet$receiveWay(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.receiveWayIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.receiveWayIndex, value);
        }
    }

    /**
     * Nullable Long column read with the usual isNull guard; an empty cell comes back as null.
     */
    @Override
    @SuppressWarnings("cast")
    public Long realmGet$customerId() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.customerIdIndex)) {
            return null;
        }
        return (Long) proxyState.getRow$realm().getLong(columnInfo.customerIdIndex);
    }

    /**
     * Null clears the customerId cell in both branches; a non-null value is unboxed only for the
     * native write.
     */
    @Override
    public void realmSet$customerId(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.customerIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.customerIdIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.customerIdIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.customerIdIndex, value);
        }
    }

    /**
     * Nullable Long returned without narrowing; an empty cell gives null.
     */
    @Override
    @SuppressWarnings("cast")
    public Long realmGet$clientLevel() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.clientLevelIndex)) {
            return null;
        }
        return (Long) proxyState.getRow$realm().getLong(columnInfo.clientLevelIndex);
    }

    /**
     * Same behaviour as realmSet$customerId, aimed at clientLevelIndex.
     */
    @Override
    public void realmSet$clientLevel(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.clientLevelIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.clientLevelIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.clientLevelIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.clientLevelIndex, value);
        }
    }

    /**
     * Nullable Long column with the standard mapping of an empty cell to null.
     */
    @Override
    @SuppressWarnings("cast")
    public Long realmGet$addressId() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.addressIdIndex)) {
            return null;
        }
        return (Long) proxyState.getRow$realm().getLong(columnInfo.addressIdIndex);
    }

    /**
     * Construction writes are either marked as defaults or dropped, depending on
     * acceptDefaultValue. Later writes check validity first.
     */
    @Override
    public void realmSet$addressId(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.addressIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.addressIdIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.addressIdIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.addressIdIndex, value);
        }
    }

    /**
     * Reads userIdIndex; null stands for an empty cell.
     */
    @Override
    @SuppressWarnings("cast")
    public Long realmGet$userId() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.userIdIndex)) {
            return null;
        }
        return (Long) proxyState.getRow$realm().getLong(columnInfo.userIdIndex);
    }

    /**
     * Follows the nullable Long setter pattern; only the column index differs from
     * realmSet$addressId.
     */
    @Override
    public void realmSet$userId(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.userIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.userIdIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.userIdIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.userIdIndex, value);
        }
    }

    /**
     * Reads staffIdIndex with the isNull guard before getLong.
     */
    @Override
    @SuppressWarnings("cast")
    public Long realmGet$staffId() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.staffIdIndex)) {
            return null;
        }
        return (Long) proxyState.getRow$realm().getLong(columnInfo.staffIdIndex);
    }

    /**
     * Nullable Long setter for staffId. Null maps to setNull on both the construction path and the
     * normal path.
     */
    @Override
    public void realmSet$staffId(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.staffIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.staffIdIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.staffIdIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.staffIdIndex, value);
        }
    }

    /**
     * paymentStaffId is required in the schema, so the getter returns a primitive long and never
     * null.
     */
    @Override
    @SuppressWarnings("cast")
    public long realmGet$paymentStaffId() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.paymentStaffIdIndex);
    }

    /**
     * Primitive setter shaped like realmSet$recevieWarehouseId. The JSON importers reject a null
     * paymentStaffId before reaching it, since the parameter cannot carry one.
     */
    @Override
    public void realmSet$paymentStaffId(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.paymentStaffIdIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.paymentStaffIdIndex, value);
        }
    }

    /**
     * Nullable double column. getDouble is called only after isNull is false, so a stored 2.5
     * returns 2.5 while an empty cell returns null rather than 0.0.
     */
    @Override
    @SuppressWarnings("cast")
    public Double realmGet$quantity() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.quantityIndex)) {
            return null;
        }
        return (Double) proxyState.getRow$realm().getDouble(columnInfo.quantityIndex);
    }

    /**
     * Writes with setDouble; null clears the quantity cell rather than storing 0.0.
     */
    @Override
    public void realmSet$quantity(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.quantityIndex, row.getIndex(), true);
            } else {
                row.getTable().setDouble(columnInfo.quantityIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.quantityIndex);
        } else {
            proxyState.getRow$realm().setDouble(columnInfo.quantityIndex, value);
        }
    }

    /**
     * Same isNull guard and Double return as realmGet$quantity, reading skuFeeIndex.
     */
    @Override
    @SuppressWarnings("cast")
    public Double realmGet$skuFee() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.skuFeeIndex)) {
            return null;
        }
        return (Double) proxyState.getRow$realm().getDouble(columnInfo.skuFeeIndex);
    }

    /**
     * Double setter for skuFee. Its construction branch writes only when acceptDefaultValue is
     * true.
     */
    @Override
    public void realmSet$skuFee(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.skuFeeIndex, row.getIndex(), true);
            } else {
                row.getTable().setDouble(columnInfo.skuFeeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.skuFeeIndex);
        } else {
            proxyState.getRow$realm().setDouble(columnInfo.skuFeeIndex, value);
        }
    }

    /**
     * Reads skuDealFeeIndex; an empty cell maps to null.
     */
    @Override
    @SuppressWarnings("cast")
    public Double realmGet$skuDealFee() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.skuDealFeeIndex)) {
            return null;
        }
        return (Double) proxyState.getRow$realm().getDouble(columnInfo.skuDealFeeIndex);
    }

    /**
     * Nullable Double setter; unboxing happens only when the value is not null.
     */
    @Override
    public void realmSet$skuDealFee(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.skuDealFeeIndex, row.getIndex(), true);
            } else {
                row.getTable().setDouble(columnInfo.skuDealFeeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.skuDealFeeIndex);
        } else {
            proxyState.getRow$realm().setDouble(columnInfo.skuDealFeeIndex, value);
        }
    }

    /**
     * Getter for dueFee, using the nullable double pattern.
     */
    @Override
    @SuppressWarnings("cast")
    public Double realmGet$dueFee() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.dueFeeIndex)) {
            return null;
        }
        return (Double) proxyState.getRow$realm().getDouble(columnInfo.dueFeeIndex);
    }

    /**
     * Writes dueFee; null clears the cell in either branch.
     */
    @Override
    public void realmSet$dueFee(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.dueFeeIndex, row.getIndex(), true);
            } else {
                row.getTable().setDouble(columnInfo.dueFeeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dueFeeIndex);
        } else {
            proxyState.getRow$realm().setDouble(columnInfo.dueFeeIndex, value);
        }
    }

    /**
     * Reads dueFeeRoundDiffIndex. A stored -0.01 comes back as -0.01, and an empty cell as null.
     */
    @Override
    @SuppressWarnings("cast")
    public Double realmGet$dueFeeRoundDiff() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.dueFeeRoundDiffIndex)) {
            return null;
        }
        return (Double) proxyState.getRow$realm().getDouble(columnInfo.dueFeeRoundDiffIndex);
    }

    /**
     * Nullable Double setter for dueFeeRoundDiff, with the same two branches as the other Double
     * setters.
     */
    @Override
    public void realmSet$dueFeeRoundDiff(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.dueFeeRoundDiffIndex, row.getIndex(), true);
            } else {
                row.getTable().setDouble(columnInfo.dueFeeRoundDiffIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dueFeeRoundDiffIndex);
        } else {
            proxyState.getRow$realm().setDouble(columnInfo.dueFeeRoundDiffIndex, value);
        }
    }

    /**
     * Reads payFeeIndex with the isNull guard.
     */
    @Override
    @SuppressWarnings("cast")
    public Double realmGet$payFee() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.payFeeIndex)) {
            return null;
        }
        return (Double) proxyState.getRow$realm().getDouble(columnInfo.payFeeIndex);
    }

    /**
     * Writes payFee as a double, or clears it when given null.
     */
    @Override
    public void realmSet$payFee(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.payFeeIndex, row.getIndex(), true);
            } else {
                row.getTable().setDouble(columnInfo.payFeeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.payFeeIndex);
        } else {
            proxyState.getRow$realm().setDouble(columnInfo.payFeeIndex, value);
        }
    }

    /**
     * Reads expenditureFeeIndex; an empty cell gives null.
     */
    @Override
    @SuppressWarnings("cast")
    public Double realmGet$expenditureFee() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.expenditureFeeIndex)) {
            return null;
        }
        return (Double) proxyState.getRow$realm().getDouble(columnInfo.expenditureFeeIndex);
    }

    /**
     * Nullable Double setter for expenditureFee.
     */
    @Override
    public void realmSet$expenditureFee(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.expenditureFeeIndex, row.getIndex(), true);
            } else {
                row.getTable().setDouble(columnInfo.expenditureFeeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.expenditureFeeIndex);
        } else {
            proxyState.getRow$realm().setDouble(columnInfo.expenditureFeeIndex, value);
        }
    }

    /**
     * String column read directly with getString. The column is not required, and a null cell
     * comes back as null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$remark() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.remarkIndex);
    }

    /**
     * String setter: null maps to setNull and anything else to setString, on both the construction
     * path and the normal path.
     */
    @Override
    public void realmSet$remark(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.remarkIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.remarkIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.remarkIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.remarkIndex, value);
        }
    }

    /**
     * Reads deliveryRemarkIndex the same way realmGet$remark reads its column.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$deliveryRemark() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.deliveryRemarkIndex);
    }

    /**
     * String setter for deliveryRemark; it follows the remark setter exactly, with a different
     * column index.
     */
    @Override
    public void realmSet$deliveryRemark(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.deliveryRemarkIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.deliveryRemarkIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.deliveryRemarkIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.deliveryRemarkIndex, value);
        }
    }

    /**
     * Nullable integer stored as 64 bits and narrowed to int on read. Values set through
     * realmSet$payStatus fit, because that setter takes an Integer.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$payStatus() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.payStatusIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.payStatusIndex);
    }

    /**
     * Integer setter. The value widens to long for setLong, and null clears the cell.
     */
    @Override
    public void realmSet$payStatus(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.payStatusIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.payStatusIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.payStatusIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.payStatusIndex, value);
        }
    }

    /**
     * Reads deliveryStatusIndex with the isNull guard and int narrowing.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$deliveryStatus() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.deliveryStatusIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.deliveryStatusIndex);
    }

    /**
     * Same pattern as realmSet$payStatus, applied to deliveryStatus.
     */
    @Override
    public void realmSet$deliveryStatus(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.deliveryStatusIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.deliveryStatusIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.deliveryStatusIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.deliveryStatusIndex, value);
        }
    }

    /**
     * Nullable int read of deliveryWayIndex.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$deliveryWay() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.deliveryWayIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.deliveryWayIndex);
    }

    /**
     * Integer setter for deliveryWay; null clears the cell.
     */
    @Override
    public void realmSet$deliveryWay(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.deliveryWayIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.deliveryWayIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.deliveryWayIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.deliveryWayIndex, value);
        }
    }

    /**
     * Nullable int read of settleWayIndex.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$settleWay() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.settleWayIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.settleWayIndex);
    }

    /**
     * Integer setter for settleWay, with the standard construction and normal branches.
     */
    @Override
    public void realmSet$settleWay(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.settleWayIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.settleWayIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.settleWayIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.settleWayIndex, value);
        }
    }

    /**
     * String column read directly; an empty cell gives null. The value is returned as a single
     * string and is not split here.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$orderTagIds() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.orderTagIdsIndex);
    }

    /**
     * String setter for orderTagIds, identical in shape to the remark setter.
     */
    @Override
    public void realmSet$orderTagIds(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.orderTagIdsIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.orderTagIdsIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.orderTagIdsIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.orderTagIdsIndex, value);
        }
    }

    /**
     * Returns a live list backed by this row's link list, creating the wrapper once per proxy.
     * Adding to or removing from the returned list changes the stored links directly.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<SalesOrderShoppingCartSku> realmGet$salesorderShoppingCartSkus() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (salesorderShoppingCartSkusRealmList != null) {
            return salesorderShoppingCartSkusRealmList;
        } else {
            // getModelList returns the native list for this row's link column. The RealmList below
            // wraps it together with the Realm that owns it.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.salesorderShoppingCartSkusIndex);
            salesorderShoppingCartSkusRealmList = new RealmList<SalesOrderShoppingCartSku>(SalesOrderShoppingCartSku.class, osList, proxyState.getRealm$realm());
            return salesorderShoppingCartSkusRealmList;
        }
    }

    /**
     * During construction, the value is dropped when defaults are refused or the field was
     * excluded by the context. Otherwise an unmanaged list is first replaced by one whose items
     * are all managed. Either way the code then falls through to the normal path, which rewrites
     * the row's links to match the value, or empties them for null.
     */
    @Override
    public void realmSet$salesorderShoppingCartSkus(RealmList<SalesOrderShoppingCartSku> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // createOrUpdateUsingJsonObject puts this name in the excluded list when its JSON
            // carries the key. That keeps an initializer list from being written before the JSON
            // list is applied.
            if (proxyState.getExcludeFields$realm().contains("salesorderShoppingCartSkus")) {
                return;
            }
            // A managed list already holds stored objects and is used as it is. An unmanaged one
            // is rebuilt so that every link points at a stored row.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<SalesOrderShoppingCartSku> original = value;
                value = new RealmList<SalesOrderShoppingCartSku>();
                for (SalesOrderShoppingCartSku item : original) {
                    // Null items and items that are already managed are kept unchanged; only
                    // unmanaged items are copied.
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        // copyToRealm stores the unmanaged item and returns its managed
                        // counterpart, which is what can be linked.
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Reached both after the construction block and on ordinary calls. There is no early
        // return above, so construction writes also take this path.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.salesorderShoppingCartSkusIndex);
        // When the lengths match, links are overwritten position by position instead of cleared
        // and re-added. With three stored links and a new list of three, three setRow calls run
        // and nothing is removed.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, set each element directly.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                SalesOrderShoppingCartSku linkedObject = value.get(i);
                // Checks each item before its row index is read, so an item that cannot be linked
                // from this Realm is rejected before anything is written for it.
                proxyState.checkValidObject(linkedObject);
                // The link stores the target's row index, read through that item's own proxy
                // state.
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // When the lengths differ or the value is null, every existing link is removed first.
            // For null the method stops here, so setting null leaves an empty list.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            // With a stored list of three and a new list of two, removeAll runs first, then two
            // addRow calls follow, in the new list's order.
            for (int i = 0; i < objects; i++) {
                SalesOrderShoppingCartSku linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Nullable Long column; an empty cell gives null.
     */
    @Override
    @SuppressWarnings("cast")
    public Long realmGet$createdAt() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.createdAtIndex)) {
            return null;
        }
        return (Long) proxyState.getRow$realm().getLong(columnInfo.createdAtIndex);
    }

    /**
     * Nullable Long setter for createdAt, shaped like the other Long setters.
     */
    @Override
    public void realmSet$createdAt(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.createdAtIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.createdAtIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.createdAtIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.createdAtIndex, value);
        }
    }

    /**
     * Reads updatedAtIndex with the isNull guard.
     */
    @Override
    @SuppressWarnings("cast")
    public Long realmGet$updatedAt() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.updatedAtIndex)) {
            return null;
        }
        return (Long) proxyState.getRow$realm().getLong(columnInfo.updatedAtIndex);
    }

    /**
     * Nullable Long setter for updatedAt.
     */
    @Override
    public void realmSet$updatedAt(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.updatedAtIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.updatedAtIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.updatedAtIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.updatedAtIndex, value);
        }
    }

    /**
     * Reads deletedAtIndex; it returns null when the cell is empty.
     */
    @Override
    @SuppressWarnings("cast")
    public Long realmGet$deletedAt() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.deletedAtIndex)) {
            return null;
        }
        return (Long) proxyState.getRow$realm().getLong(columnInfo.deletedAtIndex);
    }

    /**
     * Nullable Long setter for deletedAt; null clears the cell.
     */
    @Override
    public void realmSet$deletedAt(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.deletedAtIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.deletedAtIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.deletedAtIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.deletedAtIndex, value);
        }
    }

    /**
     * Describes the thirty columns this class expects, giving each one's name and storage type and
     * whether it is the primary key, indexed or required. The result is held once in
     * expectedObjectSchemaInfo.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 30 is the number of persisted properties added below, and the 0 is the number of
        // computed ones. The first must change whenever a property is added or removed.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("SalesOrderShoppingCart", 30, 0);
        // id is the string primary key and is indexed. It is not required, so a null key is
        // allowed, which is why the lookups below use findFirstNull when the key is null.
        builder.addPersistedProperty("id", RealmFieldType.STRING, Property.PRIMARY_KEY, Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("docType", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("shopId", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("warehouseId", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        // One of three required columns, together with receiveWay and paymentStaffId. These back
        // primitive accessors, and the JSON importers reject null for them.
        builder.addPersistedProperty("recevieWarehouseId", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("receiveWay", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("customerId", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("clientLevel", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("addressId", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("userId", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("staffId", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("paymentStaffId", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("quantity", RealmFieldType.DOUBLE, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("skuFee", RealmFieldType.DOUBLE, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("skuDealFee", RealmFieldType.DOUBLE, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("dueFee", RealmFieldType.DOUBLE, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("dueFeeRoundDiff", RealmFieldType.DOUBLE, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("payFee", RealmFieldType.DOUBLE, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("expenditureFee", RealmFieldType.DOUBLE, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("remark", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("deliveryRemark", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("payStatus", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("deliveryStatus", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("deliveryWay", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("settleWay", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("orderTagIds", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        // Link list to SalesOrderShoppingCartSku rows. A link property carries the target class
        // name instead of the key, index and required flags.
        builder.addPersistedLinkProperty("salesorderShoppingCartSkus", RealmFieldType.LIST, "SalesOrderShoppingCartSku");
        builder.addPersistedProperty("createdAt", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("updatedAt", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("deletedAt", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        return builder.build();
    }

    /**
     * Returns the instance built at class load; no new schema object is built per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Reads the column indexes from the given schema; each call builds a fresh index set.
     */
    public static SalesOrderShoppingCartColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SalesOrderShoppingCartColumnInfo(schemaInfo);
    }

    /**
     * When update is true, an existing row with the JSON's id is bound and only the keys present
     * in the JSON are written into it. Otherwise a new row is created with the id, and a missing
     * id key throws. Nullable fields accept JSON null while required ones reject it. The SKU list
     * is rebuilt from the array, with each element handed to the SKU proxy under the same update
     * flag.
     */
    public static SalesOrderShoppingCart createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Holds at most one name, the SKU list field, which is the only link field this class has.
        final List<String> excludeFields = new ArrayList<String>(1);
        com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxy obj = null;
        // Update lookup: finds the row by primary key before deciding whether one has to be
        // created.
        if (update) {
            Table table = realm.getTable(SalesOrderShoppingCart.class);
            SalesOrderShoppingCartColumnInfo columnInfo = (SalesOrderShoppingCartColumnInfo) realm.getSchema().getColumnInfo(SalesOrderShoppingCart.class);
            long pkColumnIndex = columnInfo.idIndex;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is also true for a missing key. So when update is set and the JSON
            // has no id, the lookup searches for a row whose id is null.
            if (json.isNull("id")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("id"));
            }
            // Table.NO_MATCH means no row has that id; obj stays null and the create path below
            // runs.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Defaults are refused, so the model's initializer values are not written over
                    // the existing row during construction. With defaults refused, the empty
                    // excluded list has no effect on the setters.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(SalesOrderShoppingCart.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxy();
                } finally {
                    // Cleared in finally, so a failure during construction does not leave this row
                    // in the thread's context for the next proxy built on the thread.
                    objectContext.clear();
                }
            }
        }
        // Create path, taken when update is false or when no row matched.
        if (obj == null) {
            // Excluding the list keeps construction from storing an initializer list; the JSON
            // array is applied further down instead.
            if (json.has("salesorderShoppingCartSkus")) {
                excludeFields.add("salesorderShoppingCartSkus");
            }
            // The id key must be present to create a row. A JSON null value creates a row with a
            // null key.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (io.realm.com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxy) realm.createObjectInternal(SalesOrderShoppingCart.class, null, true, excludeFields);
                } else {
                    // The true argument accepts default values, so initializer values reach the
                    // new row, except for excluded fields.
                    obj = (io.realm.com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxy) realm.createObjectInternal(SalesOrderShoppingCart.class, json.getString("id"), true, excludeFields);
                }
            } else {
                // Also reached with update set when the JSON has no id and no row with a null id
                // exists.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        // From here on the same setters serve both a bound existing row and a new one. Only keys
        // present in the JSON are touched, so absent keys keep their stored or initial values.
        final com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxyInterface objProxy = (com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxyInterface) obj;
        if (json.has("docType")) {
            if (json.isNull("docType")) {
                objProxy.realmSet$docType(null);
            } else {
                // getInt converts the JSON value to an int; a value it cannot convert raises
                // JSONException and ends the import.
                objProxy.realmSet$docType((int) json.getInt("docType"));
            }
        }
        if (json.has("shopId")) {
            if (json.isNull("shopId")) {
                objProxy.realmSet$shopId(null);
            } else {
                objProxy.realmSet$shopId((long) json.getLong("shopId"));
            }
        }
        if (json.has("warehouseId")) {
            if (json.isNull("warehouseId")) {
                objProxy.realmSet$warehouseId(null);
            } else {
                objProxy.realmSet$warehouseId((long) json.getLong("warehouseId"));
            }
        }
        // Required column, so a JSON null throws. By then the row exists and earlier keys have
        // been written, and the exception does not undo those writes.
        if (json.has("recevieWarehouseId")) {
            if (json.isNull("recevieWarehouseId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'recevieWarehouseId' to null.");
            } else {
                objProxy.realmSet$recevieWarehouseId((long) json.getLong("recevieWarehouseId"));
            }
        }
        // Same rule as for recevieWarehouseId: a key that is present and null throws, while an
        // absent key leaves the value alone.
        if (json.has("receiveWay")) {
            if (json.isNull("receiveWay")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'receiveWay' to null.");
            } else {
                objProxy.realmSet$receiveWay((int) json.getInt("receiveWay"));
            }
        }
        if (json.has("customerId")) {
            if (json.isNull("customerId")) {
                objProxy.realmSet$customerId(null);
            } else {
                objProxy.realmSet$customerId((long) json.getLong("customerId"));
            }
        }
        if (json.has("clientLevel")) {
            if (json.isNull("clientLevel")) {
                objProxy.realmSet$clientLevel(null);
            } else {
                objProxy.realmSet$clientLevel((long) json.getLong("clientLevel"));
            }
        }
        if (json.has("addressId")) {
            if (json.isNull("addressId")) {
                objProxy.realmSet$addressId(null);
            } else {
                objProxy.realmSet$addressId((long) json.getLong("addressId"));
            }
        }
        if (json.has("userId")) {
            if (json.isNull("userId")) {
                objProxy.realmSet$userId(null);
            } else {
                objProxy.realmSet$userId((long) json.getLong("userId"));
            }
        }
        if (json.has("staffId")) {
            if (json.isNull("staffId")) {
                objProxy.realmSet$staffId(null);
            } else {
                objProxy.realmSet$staffId((long) json.getLong("staffId"));
            }
        }
        // Third required column, with the same null rule.
        if (json.has("paymentStaffId")) {
            if (json.isNull("paymentStaffId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'paymentStaffId' to null.");
            } else {
                objProxy.realmSet$paymentStaffId((long) json.getLong("paymentStaffId"));
            }
        }
        if (json.has("quantity")) {
            if (json.isNull("quantity")) {
                objProxy.realmSet$quantity(null);
            } else {
                // getDouble accepts any JSON number, so an integer such as 3 is stored as 3.0.
                objProxy.realmSet$quantity((double) json.getDouble("quantity"));
            }
        }
        if (json.has("skuFee")) {
            if (json.isNull("skuFee")) {
                objProxy.realmSet$skuFee(null);
            } else {
                objProxy.realmSet$skuFee((double) json.getDouble("skuFee"));
            }
        }
        if (json.has("skuDealFee")) {
            if (json.isNull("skuDealFee")) {
                objProxy.realmSet$skuDealFee(null);
            } else {
                objProxy.realmSet$skuDealFee((double) json.getDouble("skuDealFee"));
            }
        }
        if (json.has("dueFee")) {
            if (json.isNull("dueFee")) {
                objProxy.realmSet$dueFee(null);
            } else {
                objProxy.realmSet$dueFee((double) json.getDouble("dueFee"));
            }
        }
        if (json.has("dueFeeRoundDiff")) {
            if (json.isNull("dueFeeRoundDiff")) {
                objProxy.realmSet$dueFeeRoundDiff(null);
            } else {
                objProxy.realmSet$dueFeeRoundDiff((double) json.getDouble("dueFeeRoundDiff"));
            }
        }
        if (json.has("payFee")) {
            if (json.isNull("payFee")) {
                objProxy.realmSet$payFee(null);
            } else {
                objProxy.realmSet$payFee((double) json.getDouble("payFee"));
            }
        }
        if (json.has("expenditureFee")) {
            if (json.isNull("expenditureFee")) {
                objProxy.realmSet$expenditureFee(null);
            } else {
                objProxy.realmSet$expenditureFee((double) json.getDouble("expenditureFee"));
            }
        }
        // String fields: a JSON null clears the cell, and any other value is read with getString.
        if (json.has("remark")) {
            if (json.isNull("remark")) {
                objProxy.realmSet$remark(null);
            } else {
                objProxy.realmSet$remark((java.lang.String) json.getString("remark"));
            }
        }
        if (json.has("deliveryRemark")) {
            if (json.isNull("deliveryRemark")) {
                objProxy.realmSet$deliveryRemark(null);
            } else {
                objProxy.realmSet$deliveryRemark((java.lang.String) json.getString("deliveryRemark"));
            }
        }
        if (json.has("payStatus")) {
            if (json.isNull("payStatus")) {
                objProxy.realmSet$payStatus(null);
            } else {
                objProxy.realmSet$payStatus((int) json.getInt("payStatus"));
            }
        }
        if (json.has("deliveryStatus")) {
            if (json.isNull("deliveryStatus")) {
                objProxy.realmSet$deliveryStatus(null);
            } else {
                objProxy.realmSet$deliveryStatus((int) json.getInt("deliveryStatus"));
            }
        }
        if (json.has("deliveryWay")) {
            if (json.isNull("deliveryWay")) {
                objProxy.realmSet$deliveryWay(null);
            } else {
                objProxy.realmSet$deliveryWay((int) json.getInt("deliveryWay"));
            }
        }
        if (json.has("settleWay")) {
            if (json.isNull("settleWay")) {
                objProxy.realmSet$settleWay(null);
            } else {
                objProxy.realmSet$settleWay((int) json.getInt("settleWay"));
            }
        }
        if (json.has("orderTagIds")) {
            if (json.isNull("orderTagIds")) {
                objProxy.realmSet$orderTagIds(null);
            } else {
                objProxy.realmSet$orderTagIds((java.lang.String) json.getString("orderTagIds"));
            }
        }
        // SKU list: a JSON null empties the stored list, while an array replaces its contents.
        if (json.has("salesorderShoppingCartSkus")) {
            if (json.isNull("salesorderShoppingCartSkus")) {
                // The list setter, given null, removes all links and leaves the list empty.
                objProxy.realmSet$salesorderShoppingCartSkus(null);
            } else {
                // Existing links are cleared first, so the result holds only the array's items, in
                // array order.
                objProxy.realmGet$salesorderShoppingCartSkus().clear();
                JSONArray array = json.getJSONArray("salesorderShoppingCartSkus");
                for (int i = 0; i < array.length(); i++) {
                    // Each element is created or updated through the SKU proxy with the same
                    // update flag, then appended. An empty array therefore leaves an empty list.
                    SalesOrderShoppingCartSku item = com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartSkuRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    // realmGet$ is called for each element, but after the first call it returns
                    // the cached wrapper.
                    objProxy.realmGet$salesorderShoppingCartSkus().add(item);
                }
            }
        }
        if (json.has("createdAt")) {
            if (json.isNull("createdAt")) {
                objProxy.realmSet$createdAt(null);
            } else {
                objProxy.realmSet$createdAt((long) json.getLong("createdAt"));
            }
        }
        if (json.has("updatedAt")) {
            if (json.isNull("updatedAt")) {
                objProxy.realmSet$updatedAt(null);
            } else {
                objProxy.realmSet$updatedAt((long) json.getLong("updatedAt"));
            }
        }
        if (json.has("deletedAt")) {
            if (json.isNull("deletedAt")) {
                objProxy.realmSet$deletedAt(null);
            } else {
                objProxy.realmSet$deletedAt((long) json.getLong("deletedAt"));
            }
        }
        // Returns the managed proxy, whether it was found by id or newly created.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into an unmanaged object, then stores it with
     * copyToRealm. android.util.JsonReader is only available from API level 11, hence the
     * annotation.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static SalesOrderShoppingCart createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // A plain model instance, not a proxy. The setters below act on this object, and nothing
        // is stored until the final copyToRealm.
        SalesOrderShoppingCart obj = new SalesOrderShoppingCart();
        final com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxyInterface objProxy = (com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxyInterface) obj;
        reader.beginObject();
        // Tracks whether an id key appeared; it is checked only after the whole object is read.
        boolean hasId = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // peek looks at the next token without consuming it, so a null can be detected
                // before choosing how to read the value.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$id((java.lang.String) reader.nextString());
                } else {
                    // skipValue consumes the null token. Without it the reader would still sit on
                    // the value when nextName is called.
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                }
                // Set for a null id too, so an object whose id is null passes the check after the
                // loop.
                hasId = true;
            } else if (name.equals("docType")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$docType((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$docType(null);
                }
            } else if (name.equals("shopId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$shopId((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$shopId(null);
                }
            } else if (name.equals("warehouseId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$warehouseId((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$warehouseId(null);
                }
            } else if (name.equals("recevieWarehouseId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$recevieWarehouseId((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    // The null is consumed before the throw, but the object is abandoned and the
                    // reader is left partway through it.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'recevieWarehouseId' to null.");
                }
            } else if (name.equals("receiveWay")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$receiveWay((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'receiveWay' to null.");
                }
            } else if (name.equals("customerId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$customerId((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$customerId(null);
                }
            } else if (name.equals("clientLevel")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$clientLevel((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$clientLevel(null);
                }
            } else if (name.equals("addressId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$addressId((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$addressId(null);
                }
            } else if (name.equals("userId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$userId((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$userId(null);
                }
            } else if (name.equals("staffId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$staffId((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$staffId(null);
                }
            } else if (name.equals("paymentStaffId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$paymentStaffId((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'paymentStaffId' to null.");
                }
            } else if (name.equals("quantity")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$quantity((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$quantity(null);
                }
            } else if (name.equals("skuFee")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$skuFee((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$skuFee(null);
                }
            } else if (name.equals("skuDealFee")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$skuDealFee((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$skuDealFee(null);
                }
            } else if (name.equals("dueFee")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$dueFee((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$dueFee(null);
                }
            } else if (name.equals("dueFeeRoundDiff")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$dueFeeRoundDiff((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$dueFeeRoundDiff(null);
                }
            } else if (name.equals("payFee")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$payFee((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$payFee(null);
                }
            } else if (name.equals("expenditureFee")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$expenditureFee((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$expenditureFee(null);
                }
            } else if (name.equals("remark")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$remark((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$remark(null);
                }
            } else if (name.equals("deliveryRemark")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$deliveryRemark((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$deliveryRemark(null);
                }
            } else if (name.equals("payStatus")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$payStatus((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$payStatus(null);
                }
            } else if (name.equals("deliveryStatus")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$deliveryStatus((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$deliveryStatus(null);
                }
            } else if (name.equals("deliveryWay")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$deliveryWay((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$deliveryWay(null);
                }
            } else if (name.equals("settleWay")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$settleWay((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$settleWay(null);
                }
            } else if (name.equals("orderTagIds")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$orderTagIds((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$orderTagIds(null);
                }
            } else if (name.equals("salesorderShoppingCartSkus")) {
                if (reader.peek() != JsonToken.NULL) {
                    // A fresh list is installed first so the array items can be appended to it. A
                    // second occurrence of the key replaces the earlier items.
                    objProxy.realmSet$salesorderShoppingCartSkus(new RealmList<SalesOrderShoppingCartSku>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each element is read by the SKU proxy's stream importer, which must
                        // consume one array element so that hasNext moves on.
                        SalesOrderShoppingCartSku item = com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartSkuRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$salesorderShoppingCartSkus().add(item);
                    }
                    // Closes the array opened above before the next name is read.
                    reader.endArray();
                } else {
                    reader.skipValue();
                    objProxy.realmSet$salesorderShoppingCartSkus(null);
                }
            } else if (name.equals("createdAt")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$createdAt((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$createdAt(null);
                }
            } else if (name.equals("updatedAt")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$updatedAt((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$updatedAt(null);
                }
            } else if (name.equals("deletedAt")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$deletedAt((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$deletedAt(null);
                }
            } else {
                // Unknown keys are skipped, nested objects and arrays included, so extra JSON
                // fields are ignored.
                reader.skipValue();
            }
        }
        // Closes the object; it has to be balanced with the beginObject call above.
        reader.endObject();
        // Because the check comes after the whole object is read, a missing id is reported only
        // once the reader has moved past the object.
        if (!hasId) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // Copies the filled object, with its SKU list, into the Realm as a new row and returns the
        // managed result.
        return realm.copyToRealm(obj);
    }

    /**
     * Builds a managed proxy for an existing row. The context carries the row into the
     * constructor, with defaults refused and no excluded fields. It is cleared right after, so it
     * cannot leak into another construction on this thread.
     */
    private static com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(SalesOrderShoppingCart.class), false, Collections.<String>emptyList());
        io.realm.com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxy obj = new io.realm.com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed object for the given one. Objects already managed by a Realm at the same
     * path come back unchanged, ones from a Realm on another thread are rejected, and cached
     * results are reused. Otherwise, when update is set, an existing row with the same id is bound
     * and overwritten through update. With no match, or without update, copy creates a new row.
     */
    public static SalesOrderShoppingCart copyOrUpdate(Realm realm, SalesOrderShoppingCartColumnInfo columnInfo, SalesOrderShoppingCart object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            // Only a proxy already bound to a Realm can be returned as it is; an unbound proxy is
            // copied like a plain object.
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // Managed objects may not cross threads, so differing thread ids throw before
                // anything is written.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same thread and same file means the object is already stored here, so no copy is
                // made. A managed object from a Realm at another path falls through and is copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        // Fetched up front, but used only on the update path.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to the managed results of this operation, so a cart
        // reached twice maps to a single row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (SalesOrderShoppingCart) cachedRealmObject;
        } else {
            com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxy realmObject = null;
            // Looks up the row by the source object's id; a null id uses findFirstNull.
            if (update) {
                Table table = realm.getTable(SalesOrderShoppingCart.class);
                long pkColumnIndex = columnInfo.idIndex;
                long rowIndex = Table.NO_MATCH;
                // Read through the proxy interface, so this works for plain objects and for
                // unbound proxies alike.
                Object primaryKeyValue = ((com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue == null) {
                    rowIndex = table.findFirstNull(pkColumnIndex);
                } else {
                    rowIndex = table.findFirstString(pkColumnIndex, (String) primaryKeyValue);
                }
                if (rowIndex != Table.NO_MATCH) {
                    try {
                        // Same context discipline as newProxyInstance, with finally making sure
                        // the clear always runs.
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                        realmObject = new io.realm.com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxy();
                        // Cached before update runs, so any later encounter with the same source
                        // object during this operation returns this proxy.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                } else {
                    // No row has this id, so the cart is created, while its SKUs keep the update
                    // flag and are overwritten when their keys already exist.
                    return copy(realm, columnInfo, object, update, cache, flags);
                }
            }

            // realmObject is non-null whenever update is true here, because the no-match case has
            // already returned above.
            if (update) {
                return update(realm, columnInfo, realmObject, object, cache, flags);
            } else {
                return copy(realm, columnInfo, object, update, cache, flags);
            }
        }
    }

    /**
     * Creates a new row from the source's values and returns its proxy. All scalars go through one
     * OsObjectBuilder and are written at once. The SKU list is filled afterwards, once the new row
     * exists and has been cached.
     */
    public static SalesOrderShoppingCart copy(Realm realm, SalesOrderShoppingCartColumnInfo columnInfo, SalesOrderShoppingCart newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A source already copied during this operation returns its earlier result.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (SalesOrderShoppingCart) cachedRealmObject;
        } else {
            com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxyInterface realmObjectSource = (com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxyInterface) newObject;
            Table table = realm.getTable(SalesOrderShoppingCart.class);
            // The flags from the caller reach the builder unchanged.
            OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

            // Add all non-"object reference" fields
            builder.addString(columnInfo.idIndex, realmObjectSource.realmGet$id());
            builder.addInteger(columnInfo.docTypeIndex, realmObjectSource.realmGet$docType());
            builder.addInteger(columnInfo.shopIdIndex, realmObjectSource.realmGet$shopId());
            builder.addInteger(columnInfo.warehouseIdIndex, realmObjectSource.realmGet$warehouseId());
            // Primitive getters for required columns: the long or int is boxed for addInteger and
            // cannot be null.
            builder.addInteger(columnInfo.recevieWarehouseIdIndex, realmObjectSource.realmGet$recevieWarehouseId());
            builder.addInteger(columnInfo.receiveWayIndex, realmObjectSource.realmGet$receiveWay());
            builder.addInteger(columnInfo.customerIdIndex, realmObjectSource.realmGet$customerId());
            builder.addInteger(columnInfo.clientLevelIndex, realmObjectSource.realmGet$clientLevel());
            builder.addInteger(columnInfo.addressIdIndex, realmObjectSource.realmGet$addressId());
            builder.addInteger(columnInfo.userIdIndex, realmObjectSource.realmGet$userId());
            builder.addInteger(columnInfo.staffIdIndex, realmObjectSource.realmGet$staffId());
            builder.addInteger(columnInfo.paymentStaffIdIndex, realmObjectSource.realmGet$paymentStaffId());
            // Nullable Double values are handed to the builder as they are, null included.
            builder.addDouble(columnInfo.quantityIndex, realmObjectSource.realmGet$quantity());
            builder.addDouble(columnInfo.skuFeeIndex, realmObjectSource.realmGet$skuFee());
            builder.addDouble(columnInfo.skuDealFeeIndex, realmObjectSource.realmGet$skuDealFee());
            builder.addDouble(columnInfo.dueFeeIndex, realmObjectSource.realmGet$dueFee());
            builder.addDouble(columnInfo.dueFeeRoundDiffIndex, realmObjectSource.realmGet$dueFeeRoundDiff());
            builder.addDouble(columnInfo.payFeeIndex, realmObjectSource.realmGet$payFee());
            builder.addDouble(columnInfo.expenditureFeeIndex, realmObjectSource.realmGet$expenditureFee());
            builder.addString(columnInfo.remarkIndex, realmObjectSource.realmGet$remark());
            builder.addString(columnInfo.deliveryRemarkIndex, realmObjectSource.realmGet$deliveryRemark());
            builder.addInteger(columnInfo.payStatusIndex, realmObjectSource.realmGet$payStatus());
            builder.addInteger(columnInfo.deliveryStatusIndex, realmObjectSource.realmGet$deliveryStatus());
            builder.addInteger(columnInfo.deliveryWayIndex, realmObjectSource.realmGet$deliveryWay());
            builder.addInteger(columnInfo.settleWayIndex, realmObjectSource.realmGet$settleWay());
            builder.addString(columnInfo.orderTagIdsIndex, realmObjectSource.realmGet$orderTagIds());
            builder.addInteger(columnInfo.createdAtIndex, realmObjectSource.realmGet$createdAt());
            builder.addInteger(columnInfo.updatedAtIndex, realmObjectSource.realmGet$updatedAt());
            builder.addInteger(columnInfo.deletedAtIndex, realmObjectSource.realmGet$deletedAt());

            // createNewObject inserts the row with all collected values, and newProxyInstance then
            // binds a proxy to it.
            com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
            // Caching before the links are copied means that if the SKU copy reaches this same
            // source again, it gets this proxy instead of starting a second copy.
            cache.put(newObject, realmObjectCopy);

            // Finally add all fields that reference other Realm Objects, either directly or through a list
            RealmList<SalesOrderShoppingCartSku> salesorderShoppingCartSkusList = realmObjectSource.realmGet$salesorderShoppingCartSkus();
            // A null source list leaves the new row's list empty.
            if (salesorderShoppingCartSkusList != null) {
                RealmList<SalesOrderShoppingCartSku> salesorderShoppingCartSkusRealmList = realmObjectCopy.realmGet$salesorderShoppingCartSkus();
                // Clears whatever the new row's list holds before appending in source order.
                salesorderShoppingCartSkusRealmList.clear();
                for (int i = 0; i < salesorderShoppingCartSkusList.size(); i++) {
                    SalesOrderShoppingCartSku salesorderShoppingCartSkusItem = salesorderShoppingCartSkusList.get(i);
                    // Items already copied during this operation are linked directly from the
                    // cache.
                    SalesOrderShoppingCartSku cachesalesorderShoppingCartSkus = (SalesOrderShoppingCartSku) cache.get(salesorderShoppingCartSkusItem);
                    if (cachesalesorderShoppingCartSkus != null) {
                        salesorderShoppingCartSkusRealmList.add(cachesalesorderShoppingCartSkus);
                    } else {
                        // Uncached items are handed to the SKU proxy's copyOrUpdate along with
                        // this call's update flag, cache and flags.
                        salesorderShoppingCartSkusRealmList.add(com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartSkuRealmProxy.copyOrUpdate(realm, (com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartSkuRealmProxy.SalesOrderShoppingCartSkuColumnInfo) realm.getSchema().getColumnInfo(SalesOrderShoppingCartSku.class), salesorderShoppingCartSkusItem, update, cache, flags));
                    }
                }
            }

            return realmObjectCopy;
        }
    }

    /**
     * Writes a new row directly through native table calls, without building a proxy, and returns
     * its row index. A duplicate id throws, and nullable fields that are null are skipped. SKU
     * items are inserted through the SKU proxy unless the cache already maps them to a row.
     */
    public static long insert(Realm realm, SalesOrderShoppingCart object, Map<RealmModel,Long> cache) {
        // An object already stored in a Realm at this path is not inserted again; its existing row
        // index is returned instead.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(SalesOrderShoppingCart.class);
        // The raw native pointer lets the code below call Table's static native setters directly.
        long tableNativePtr = table.getNativePtr();
        SalesOrderShoppingCartColumnInfo columnInfo = (SalesOrderShoppingCartColumnInfo) realm.getSchema().getColumnInfo(SalesOrderShoppingCart.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue == null) {
            // A null id is looked up with findFirstNull, since the key column is nullable.
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // createRowWithPrimaryKey creates the row with its key already set, so no separate key
            // write follows.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // insert never overwrites: an existing row with the same id raises the duplicate-key
            // exception.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the SKU list is processed, so anything that reaches this object again
        // maps to this row.
        cache.put(object, rowIndex);
        // Integer and Long values are both read as Number, so one longValue call serves either
        // type.
        Number realmGet$docType = ((com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxyInterface) object).realmGet$docType();
        // A null is skipped rather than written, which leaves the new row's initial value in that
        // column.
        if (realmGet$docType != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.docTypeIndex, rowIndex, realmGet$docType.longValue(), false);
        }
        Number realmGet$shopId = ((com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxyInterface) object).realmGet$shopId();
        if (realmGet$shopId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.shopIdIndex, rowIndex, realmGet$shopId.longValue(), false);
        }
        Number realmGet$warehouseId = ((com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxyInterface) object).realmGet$warehouseId();
        if (realmGet$warehouseId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.warehouseIdIndex, rowIndex, realmGet$warehouseId.longValue(), false);
        }
        // Required columns are written unconditionally from their primitive getters.
        Table.nativeSetLong(tableNativePtr, columnInfo.recevieWarehouseIdIndex, rowIndex, ((com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxyInterface) object).realmGet$recevieWarehouseId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.receiveWayIndex, rowIndex, ((com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxyInterface) object).realmGet$receiveWay(), false);
        Number realmGet$customerId = ((com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxyInterface) object).realmGet$customerId();
        if (realmGet$customerId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.customerIdIndex, rowIndex, realmGet$customerId.longValue(), false);
        }
        Number realmGet$clientLevel = ((com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxyInterface) object).realmGet$clientLevel();
        if (realmGet$clientLevel != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.clientLevelIndex, rowIndex, realmGet$clientLevel.longValue(), false);
        }
        Number realmGet$addressId = ((com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxyInterface) object).realmGet$addressId();
        if (realmGet$addressId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.addressIdIndex, rowIndex, realmGet$addressId.longValue(), false);
        }
        Number realmGet$userId = ((com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxyInterface) object).realmGet$userId();
        if (realmGet$userId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.userIdIndex, rowIndex, realmGet$userId.longValue(), false);
        }
        Number realmGet$staffId = ((com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxyInterface) object).realmGet$staffId();
        if (realmGet$staffId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.staffIdIndex, rowIndex, realmGet$staffId.longValue(), false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.paymentStaffIdIndex, rowIndex, ((com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxyInterface) object).realmGet$paymentStaffId(), false);
        // The Double is unboxed for the native setter only inside the non-null branch.
        Double realmGet$quantity = ((com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxyInterface) object).realmGet$quantity();
        if (realmGet$quantity != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.quantityIndex, rowIndex, realmGet$quantity, false);
        }
        Double realmGet$skuFee = ((com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxyInterface) object).realmGet$skuFee();
        if (realmGet$skuFee != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.skuFeeIndex, rowIndex, realmGet$skuFee, false);
        }
        Double realmGet$skuDealFee = ((com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxyInterface) object).realmGet$skuDealFee();
        if (realmGet$skuDealFee != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.skuDealFeeIndex, rowIndex, realmGet$skuDealFee, false);
        }
        Double realmGet$dueFee = ((com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxyInterface) object).realmGet$dueFee();
        if (realmGet$dueFee != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.dueFeeIndex, rowIndex, realmGet$dueFee, false);
        }
        Double realmGet$dueFeeRoundDiff = ((com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxyInterface) object).realmGet$dueFeeRoundDiff();
        if (realmGet$dueFeeRoundDiff != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.dueFeeRoundDiffIndex, rowIndex, realmGet$dueFeeRoundDiff, false);
        }
        Double realmGet$payFee = ((com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxyInterface) object).realmGet$payFee();
        if (realmGet$payFee != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.payFeeIndex, rowIndex, realmGet$payFee, false);
        }
        Double realmGet$expenditureFee = ((com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxyInterface) object).realmGet$expenditureFee();
        if (realmGet$expenditureFee != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.expenditureFeeIndex, rowIndex, realmGet$expenditureFee, false);
        }
        // Strings are written with nativeSetString; a null string is skipped like the other
        // nullable values.
        String realmGet$remark = ((com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxyInterface) object).realmGet$remark();
        if (realmGet$remark != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.remarkIndex, rowIndex, realmGet$remark, false);
        }
        String realmGet$deliveryRemark = ((com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxyInterface) object).realmGet$deliveryRemark();
        if (realmGet$deliveryRemark != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deliveryRemarkIndex, rowIndex, realmGet$deliveryRemark, false);
        }
        Number realmGet$payStatus = ((com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxyInterface) object).realmGet$payStatus();
        if (realmGet$payStatus != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.payStatusIndex, rowIndex, realmGet$payStatus.longValue(), false);
        }
        Number realmGet$deliveryStatus = ((com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxyInterface) object).realmGet$deliveryStatus();
        if (realmGet$deliveryStatus != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.deliveryStatusIndex, rowIndex, realmGet$deliveryStatus.longValue(), false);
        }
        Number realmGet$deliveryWay = ((com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxyInterface) object).realmGet$deliveryWay();
        if (realmGet$deliveryWay != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.deliveryWayIndex, rowIndex, realmGet$deliveryWay.longValue(), false);
        }
        Number realmGet$settleWay = ((com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxyInterface) object).realmGet$settleWay();
        if (realmGet$settleWay != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.settleWayIndex, rowIndex, realmGet$settleWay.longValue(), false);
        }
        String realmGet$orderTagIds = ((com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxyInterface) object).realmGet$orderTagIds();
        if (realmGet$orderTagIds != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.orderTagIdsIndex, rowIndex, realmGet$orderTagIds, false);
        }

        // The list is read after the scalar columns; a null list leaves the new row without links.
        RealmList<SalesOrderShoppingCartSku> realmGet$salesorderShoppingCartSkus = ((com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxyInterface) object).realmGet$salesorderShoppingCartSkus();
        if (realmGet$salesorderShoppingCartSkus != null) {
            // OsList wraps the new row's link column. Because the row is new, appending starts
            // from an empty list.
            OsList salesorderShoppingCartSkusOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.salesorderShoppingCartSkusIndex);
            for (SalesOrderShoppingCartSku salesorderShoppingCartSkusItem : realmGet$salesorderShoppingCartSkus) {
                // A SKU already inserted in this call, or in an earlier one that shares the cache,
                // is linked by its cached row index.
                Long cacheItemIndexsalesorderShoppingCartSkus = cache.get(salesorderShoppingCartSkusItem);
                if (cacheItemIndexsalesorderShoppingCartSkus == null) {
                    // Uncached SKUs are inserted through the SKU proxy's insert, which returns
                    // their row index.
                    cacheItemIndexsalesorderShoppingCartSkus = com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartSkuRealmProxy.insert(realm, salesorderShoppingCartSkusItem, cache);
                }
                // Links are appended in the source list's order.
                salesorderShoppingCartSkusOsList.addRow(cacheItemIndexsalesorderShoppingCartSkus);
            }
        }
        Number realmGet$createdAt = ((com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxyInterface) object).realmGet$createdAt();
        if (realmGet$createdAt != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.createdAtIndex, rowIndex, realmGet$createdAt.longValue(), false);
        }
        Number realmGet$updatedAt = ((com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxyInterface) object).realmGet$updatedAt();
        if (realmGet$updatedAt != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, realmGet$updatedAt.longValue(), false);
        }
        Number realmGet$deletedAt = ((com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxyInterface) object).realmGet$deletedAt();
        if (realmGet$deletedAt != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.deletedAtIndex, rowIndex, realmGet$deletedAt.longValue(), false);
        }
        // The caller gets back the row index, not an object.
        return rowIndex;
    }

    /**
     * Bulk form of insert over an iterator of carts, sharing one table lookup and one column info
     * for all of them. Each object is handled as in the single insert, including the duplicate-key
     * exception.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(SalesOrderShoppingCart.class);
        long tableNativePtr = table.getNativePtr();
        SalesOrderShoppingCartColumnInfo columnInfo = (SalesOrderShoppingCartColumnInfo) realm.getSchema().getColumnInfo(SalesOrderShoppingCart.class);
        long pkColumnIndex = columnInfo.idIndex;
        SalesOrderShoppingCart object = null;
        while (objects.hasNext()) {
            // Each item is cast to SalesOrderShoppingCart, so an iterator holding another model
            // type would throw ClassCastException here.
            object = (SalesOrderShoppingCart) objects.next();
            // Objects already in the cache, such as a repeat in the iterator, are skipped.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object from a Realm at this path is only recorded with its
                    // existing row index, and the loop moves on.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    // As in the single insert, an existing id throws and stops the batch. Rows
                    // inserted for earlier items remain in the table.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Cached as soon as the row exists, before its fields and links are written.
                cache.put(object, rowIndex);
                Number realmGet$docType = ((com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxyInterface) object).realmGet$docType();
                if (realmGet$docType != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.docTypeIndex, rowIndex, realmGet$docType.longValue(), false);
                }
                Number realmGet$shopId = ((com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxyInterface) object).realmGet$shopId();
                if (realmGet$shopId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.shopIdIndex, rowIndex, realmGet$shopId.longValue(), false);
                }
                Number realmGet$warehouseId = ((com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxyInterface) object).realmGet$warehouseId();
                if (realmGet$warehouseId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.warehouseIdIndex, rowIndex, realmGet$warehouseId.longValue(), false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.recevieWarehouseIdIndex, rowIndex, ((com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxyInterface) object).realmGet$recevieWarehouseId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.receiveWayIndex, rowIndex, ((com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxyInterface) object).realmGet$receiveWay(), false);
                Number realmGet$customerId = ((com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxyInterface) object).realmGet$customerId();
                if (realmGet$customerId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.customerIdIndex, rowIndex, realmGet$customerId.longValue(), false);
                }
                Number realmGet$clientLevel = ((com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxyInterface) object).realmGet$clientLevel();
                if (realmGet$clientLevel != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.clientLevelIndex, rowIndex, realmGet$clientLevel.longValue(), false);
                }
                Number realmGet$addressId = ((com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxyInterface) object).realmGet$addressId();
                if (realmGet$addressId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.addressIdIndex, rowIndex, realmGet$addressId.longValue(), false);
                }
                Number realmGet$userId = ((com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxyInterface) object).realmGet$userId();
                if (realmGet$userId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.userIdIndex, rowIndex, realmGet$userId.longValue(), false);
                }
                Number realmGet$staffId = ((com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxyInterface) object).realmGet$staffId();
                if (realmGet$staffId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.staffIdIndex, rowIndex, realmGet$staffId.longValue(), false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.paymentStaffIdIndex, rowIndex, ((com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxyInterface) object).realmGet$paymentStaffId(), false);
                Double realmGet$quantity = ((com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxyInterface) object).realmGet$quantity();
                if (realmGet$quantity != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.quantityIndex, rowIndex, realmGet$quantity, false);
                }
                Double realmGet$skuFee = ((com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxyInterface) object).realmGet$skuFee();
                if (realmGet$skuFee != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.skuFeeIndex, rowIndex, realmGet$skuFee, false);
                }
                Double realmGet$skuDealFee = ((com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxyInterface) object).realmGet$skuDealFee();
                if (realmGet$skuDealFee != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.skuDealFeeIndex, rowIndex, realmGet$skuDealFee, false);
                }
                Double realmGet$dueFee = ((com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxyInterface) object).realmGet$dueFee();
                if (realmGet$dueFee != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.dueFeeIndex, rowIndex, realmGet$dueFee, false);
                }
                Double realmGet$dueFeeRoundDiff = ((com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxyInterface) object).realmGet$dueFeeRoundDiff();
                if (realmGet$dueFeeRoundDiff != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.dueFeeRoundDiffIndex, rowIndex, realmGet$dueFeeRoundDiff, false);
                }
                Double realmGet$payFee = ((com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxyInterface) object).realmGet$payFee();
                if (realmGet$payFee != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.payFeeIndex, rowIndex, realmGet$payFee, false);
                }
                Double realmGet$expenditureFee = ((com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxyInterface) object).realmGet$expenditureFee();
                if (realmGet$expenditureFee != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.expenditureFeeIndex, rowIndex, realmGet$expenditureFee, false);
                }
                String realmGet$remark = ((com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxyInterface) object).realmGet$remark();
                if (realmGet$remark != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.remarkIndex, rowIndex, realmGet$remark, false);
                }
                String realmGet$deliveryRemark = ((com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxyInterface) object).realmGet$deliveryRemark();
                if (realmGet$deliveryRemark != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.deliveryRemarkIndex, rowIndex, realmGet$deliveryRemark, false);
                }
                Number realmGet$payStatus = ((com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxyInterface) object).realmGet$payStatus();
                if (realmGet$payStatus != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.payStatusIndex, rowIndex, realmGet$payStatus.longValue(), false);
                }
                Number realmGet$deliveryStatus = ((com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxyInterface) object).realmGet$deliveryStatus();
                if (realmGet$deliveryStatus != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.deliveryStatusIndex, rowIndex, realmGet$deliveryStatus.longValue(), false);
                }
                Number realmGet$deliveryWay = ((com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxyInterface) object).realmGet$deliveryWay();
                if (realmGet$deliveryWay != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.deliveryWayIndex, rowIndex, realmGet$deliveryWay.longValue(), false);
                }
                Number realmGet$settleWay = ((com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxyInterface) object).realmGet$settleWay();
                if (realmGet$settleWay != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.settleWayIndex, rowIndex, realmGet$settleWay.longValue(), false);
                }
                String realmGet$orderTagIds = ((com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxyInterface) object).realmGet$orderTagIds();
                if (realmGet$orderTagIds != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.orderTagIdsIndex, rowIndex, realmGet$orderTagIds, false);
                }

                RealmList<SalesOrderShoppingCartSku> realmGet$salesorderShoppingCartSkus = ((com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxyInterface) object).realmGet$salesorderShoppingCartSkus();
                if (realmGet$salesorderShoppingCartSkus != null) {
                    // The row is new, so this OsList starts empty and links are only appended.
                    OsList salesorderShoppingCartSkusOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.salesorderShoppingCartSkusIndex);
                    for (SalesOrderShoppingCartSku salesorderShoppingCartSkusItem : realmGet$salesorderShoppingCartSkus) {
                        Long cacheItemIndexsalesorderShoppingCartSkus = cache.get(salesorderShoppingCartSkusItem);
                        if (cacheItemIndexsalesorderShoppingCartSkus == null) {
                            cacheItemIndexsalesorderShoppingCartSkus = com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartSkuRealmProxy.insert(realm, salesorderShoppingCartSkusItem, cache);
                        }
                        salesorderShoppingCartSkusOsList.addRow(cacheItemIndexsalesorderShoppingCartSkus);
                    }
                }
                Number realmGet$createdAt = ((com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxyInterface) object).realmGet$createdAt();
                if (realmGet$createdAt != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.createdAtIndex, rowIndex, realmGet$createdAt.longValue(), false);
                }
                Number realmGet$updatedAt = ((com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxyInterface) object).realmGet$updatedAt();
                if (realmGet$updatedAt != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, realmGet$updatedAt.longValue(), false);
                }
                Number realmGet$deletedAt = ((com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxyInterface) object).realmGet$deletedAt();
                if (realmGet$deletedAt != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.deletedAtIndex, rowIndex, realmGet$deletedAt.longValue(), false);
                }
            }
        }
    }

    /**
     * Like insert, but a row with an existing id is overwritten rather than rejected. Every column
     * is written, with null clearing nullable cells, so the stored row ends up matching the object
     * instead of keeping old values.
     */
    public static long insertOrUpdate(Realm realm, SalesOrderShoppingCart object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(SalesOrderShoppingCart.class);
        long tableNativePtr = table.getNativePtr();
        SalesOrderShoppingCartColumnInfo columnInfo = (SalesOrderShoppingCartColumnInfo) realm.getSchema().getColumnInfo(SalesOrderShoppingCart.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
        }
        // No duplicate check here: a row that was found is reused and overwritten in place.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        // Cached before its contents are written, as in insert.
        cache.put(object, rowIndex);
        Number realmGet$docType = ((com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxyInterface) object).realmGet$docType();
        if (realmGet$docType != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.docTypeIndex, rowIndex, realmGet$docType.longValue(), false);
        } else {
            // Unlike insert, null is written explicitly, because an existing row may still hold an
            // older value. With a stored docType of 2 and a null in the object, the cell is empty
            // after this call.
            Table.nativeSetNull(tableNativePtr, columnInfo.docTypeIndex, rowIndex, false);
        }
        Number realmGet$shopId = ((com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxyInterface) object).realmGet$shopId();
        if (realmGet$shopId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.shopIdIndex, rowIndex, realmGet$shopId.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.shopIdIndex, rowIndex, false);
        }
        Number realmGet$warehouseId = ((com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxyInterface) object).realmGet$warehouseId();
        if (realmGet$warehouseId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.warehouseIdIndex, rowIndex, realmGet$warehouseId.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.warehouseIdIndex, rowIndex, false);
        }
        // Required columns are overwritten with the object's primitive values.
        Table.nativeSetLong(tableNativePtr, columnInfo.recevieWarehouseIdIndex, rowIndex, ((com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxyInterface) object).realmGet$recevieWarehouseId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.receiveWayIndex, rowIndex, ((com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxyInterface) object).realmGet$receiveWay(), false);
        Number realmGet$customerId = ((com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxyInterface) object).realmGet$customerId();
        if (realmGet$customerId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.customerIdIndex, rowIndex, realmGet$customerId.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.customerIdIndex, rowIndex, false);
        }
        Number realmGet$clientLevel = ((com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxyInterface) object).realmGet$clientLevel();
        if (realmGet$clientLevel != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.clientLevelIndex, rowIndex, realmGet$clientLevel.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.clientLevelIndex, rowIndex, false);
        }
        Number realmGet$addressId = ((com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxyInterface) object).realmGet$addressId();
        if (realmGet$addressId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.addressIdIndex, rowIndex, realmGet$addressId.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.addressIdIndex, rowIndex, false);
        }
        Number realmGet$userId = ((com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxyInterface) object).realmGet$userId();
        if (realmGet$userId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.userIdIndex, rowIndex, realmGet$userId.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userIdIndex, rowIndex, false);
        }
        Number realmGet$staffId = ((com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxyInterface) object).realmGet$staffId();
        if (realmGet$staffId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.staffIdIndex, rowIndex, realmGet$staffId.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.staffIdIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.paymentStaffIdIndex, rowIndex, ((com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxyInterface) object).realmGet$paymentStaffId(), false);
        Double realmGet$quantity = ((com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxyInterface) object).realmGet$quantity();
        if (realmGet$quantity != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.quantityIndex, rowIndex, realmGet$quantity, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.quantityIndex, rowIndex, false);
        }
        Double realmGet$skuFee = ((com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxyInterface) object).realmGet$skuFee();
        if (realmGet$skuFee != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.skuFeeIndex, rowIndex, realmGet$skuFee, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.skuFeeIndex, rowIndex, false);
        }
        Double realmGet$skuDealFee = ((com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxyInterface) object).realmGet$skuDealFee();
        if (realmGet$skuDealFee != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.skuDealFeeIndex, rowIndex, realmGet$skuDealFee, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.skuDealFeeIndex, rowIndex, false);
        }
        Double realmGet$dueFee = ((com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxyInterface) object).realmGet$dueFee();
        if (realmGet$dueFee != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.dueFeeIndex, rowIndex, realmGet$dueFee, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dueFeeIndex, rowIndex, false);
        }
        Double realmGet$dueFeeRoundDiff = ((com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxyInterface) object).realmGet$dueFeeRoundDiff();
        if (realmGet$dueFeeRoundDiff != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.dueFeeRoundDiffIndex, rowIndex, realmGet$dueFeeRoundDiff, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dueFeeRoundDiffIndex, rowIndex, false);
        }
        Double realmGet$payFee = ((com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxyInterface) object).realmGet$payFee();
        if (realmGet$payFee != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.payFeeIndex, rowIndex, realmGet$payFee, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.payFeeIndex, rowIndex, false);
        }
        Double realmGet$expenditureFee = ((com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxyInterface) object).realmGet$expenditureFee();
        if (realmGet$expenditureFee != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.expenditureFeeIndex, rowIndex, realmGet$expenditureFee, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.expenditureFeeIndex, rowIndex, false);
        }
        String realmGet$remark = ((com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxyInterface) object).realmGet$remark();
        if (realmGet$remark != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.remarkIndex, rowIndex, realmGet$remark, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.remarkIndex, rowIndex, false);
        }
        String realmGet$deliveryRemark = ((com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxyInterface) object).realmGet$deliveryRemark();
        if (realmGet$deliveryRemark != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deliveryRemarkIndex, rowIndex, realmGet$deliveryRemark, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.deliveryRemarkIndex, rowIndex, false);
        }
        Number realmGet$payStatus = ((com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxyInterface) object).realmGet$payStatus();
        if (realmGet$payStatus != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.payStatusIndex, rowIndex, realmGet$payStatus.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.payStatusIndex, rowIndex, false);
        }
        Number realmGet$deliveryStatus = ((com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxyInterface) object).realmGet$deliveryStatus();
        if (realmGet$deliveryStatus != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.deliveryStatusIndex, rowIndex, realmGet$deliveryStatus.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.deliveryStatusIndex, rowIndex, false);
        }
        Number realmGet$deliveryWay = ((com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxyInterface) object).realmGet$deliveryWay();
        if (realmGet$deliveryWay != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.deliveryWayIndex, rowIndex, realmGet$deliveryWay.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.deliveryWayIndex, rowIndex, false);
        }
        Number realmGet$settleWay = ((com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxyInterface) object).realmGet$settleWay();
        if (realmGet$settleWay != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.settleWayIndex, rowIndex, realmGet$settleWay.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.settleWayIndex, rowIndex, false);
        }
        String realmGet$orderTagIds = ((com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxyInterface) object).realmGet$orderTagIds();
        if (realmGet$orderTagIds != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.orderTagIdsIndex, rowIndex, realmGet$orderTagIds, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.orderTagIdsIndex, rowIndex, false);
        }

        // OsList over a row that may already have links; its current size decides how the SKU list
        // is written.
        OsList salesorderShoppingCartSkusOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.salesorderShoppingCartSkusIndex);
        RealmList<SalesOrderShoppingCartSku> realmGet$salesorderShoppingCartSkus = ((com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxyInterface) object).realmGet$salesorderShoppingCartSkus();
        // Equal lengths are overwritten in place. With two stored links and a two-item list, two
        // setRow calls run.
        if (realmGet$salesorderShoppingCartSkus != null && realmGet$salesorderShoppingCartSkus.size() == salesorderShoppingCartSkusOsList.size()) {
            // For lists of equal lengths, set each element directly.
            int objects = realmGet$salesorderShoppingCartSkus.size();
            for (int i = 0; i < objects; i++) {
                SalesOrderShoppingCartSku salesorderShoppingCartSkusItem = realmGet$salesorderShoppingCartSkus.get(i);
                Long cacheItemIndexsalesorderShoppingCartSkus = cache.get(salesorderShoppingCartSkusItem);
                if (cacheItemIndexsalesorderShoppingCartSkus == null) {
                    // SKUs go through the SKU proxy's insertOrUpdate, so existing SKU rows are
                    // overwritten as well.
                    cacheItemIndexsalesorderShoppingCartSkus = com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartSkuRealmProxy.insertOrUpdate(realm, salesorderShoppingCartSkusItem, cache);
                }
                salesorderShoppingCartSkusOsList.setRow(i, cacheItemIndexsalesorderShoppingCartSkus);
            }
        } else {
            // For a different length or a null list, all links are removed first. A null list
            // stays empty; a list of five then gets five links appended.
            salesorderShoppingCartSkusOsList.removeAll();
            if (realmGet$salesorderShoppingCartSkus != null) {
                for (SalesOrderShoppingCartSku salesorderShoppingCartSkusItem : realmGet$salesorderShoppingCartSkus) {
                    Long cacheItemIndexsalesorderShoppingCartSkus = cache.get(salesorderShoppingCartSkusItem);
                    if (cacheItemIndexsalesorderShoppingCartSkus == null) {
                        cacheItemIndexsalesorderShoppingCartSkus = com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartSkuRealmProxy.insertOrUpdate(realm, salesorderShoppingCartSkusItem, cache);
                    }
                    salesorderShoppingCartSkusOsList.addRow(cacheItemIndexsalesorderShoppingCartSkus);
                }
            }
        }

        Number realmGet$createdAt = ((com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxyInterface) object).realmGet$createdAt();
        if (realmGet$createdAt != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.createdAtIndex, rowIndex, realmGet$createdAt.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.createdAtIndex, rowIndex, false);
        }
        Number realmGet$updatedAt = ((com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxyInterface) object).realmGet$updatedAt();
        if (realmGet$updatedAt != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, realmGet$updatedAt.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, false);
        }
        Number realmGet$deletedAt = ((com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxyInterface) object).realmGet$deletedAt();
        if (realmGet$deletedAt != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.deletedAtIndex, rowIndex, realmGet$deletedAt.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.deletedAtIndex, rowIndex, false);
        }
        // Returns the index of the row that was created or overwritten.
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate. Each object from the iterator is upserted as in the single
     * form, but objects already in the cache are skipped, and managed objects from a Realm at this
     * path are only recorded with their existing row index.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(SalesOrderShoppingCart.class);
        long tableNativePtr = table.getNativePtr();
        SalesOrderShoppingCartColumnInfo columnInfo = (SalesOrderShoppingCartColumnInfo) realm.getSchema().getColumnInfo(SalesOrderShoppingCart.class);
        long pkColumnIndex = columnInfo.idIndex;
        SalesOrderShoppingCart object = null;
        while (objects.hasNext()) {
            object = (SalesOrderShoppingCart) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    // Only a missing id creates a row; a row that was found is overwritten.
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                // Cached before the fields are written, so a repeat later in the iterator is
                // skipped by the containsKey test.
                cache.put(object, rowIndex);
                Number realmGet$docType = ((com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxyInterface) object).realmGet$docType();
                if (realmGet$docType != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.docTypeIndex, rowIndex, realmGet$docType.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.docTypeIndex, rowIndex, false);
                }
                Number realmGet$shopId = ((com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxyInterface) object).realmGet$shopId();
                if (realmGet$shopId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.shopIdIndex, rowIndex, realmGet$shopId.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.shopIdIndex, rowIndex, false);
                }
                Number realmGet$warehouseId = ((com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxyInterface) object).realmGet$warehouseId();
                if (realmGet$warehouseId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.warehouseIdIndex, rowIndex, realmGet$warehouseId.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.warehouseIdIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.recevieWarehouseIdIndex, rowIndex, ((com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxyInterface) object).realmGet$recevieWarehouseId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.receiveWayIndex, rowIndex, ((com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxyInterface) object).realmGet$receiveWay(), false);
                Number realmGet$customerId = ((com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxyInterface) object).realmGet$customerId();
                if (realmGet$customerId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.customerIdIndex, rowIndex, realmGet$customerId.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.customerIdIndex, rowIndex, false);
                }
                Number realmGet$clientLevel = ((com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxyInterface) object).realmGet$clientLevel();
                if (realmGet$clientLevel != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.clientLevelIndex, rowIndex, realmGet$clientLevel.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.clientLevelIndex, rowIndex, false);
                }
                Number realmGet$addressId = ((com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxyInterface) object).realmGet$addressId();
                if (realmGet$addressId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.addressIdIndex, rowIndex, realmGet$addressId.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.addressIdIndex, rowIndex, false);
                }
                Number realmGet$userId = ((com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxyInterface) object).realmGet$userId();
                if (realmGet$userId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.userIdIndex, rowIndex, realmGet$userId.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.userIdIndex, rowIndex, false);
                }
                Number realmGet$staffId = ((com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxyInterface) object).realmGet$staffId();
                if (realmGet$staffId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.staffIdIndex, rowIndex, realmGet$staffId.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.staffIdIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.paymentStaffIdIndex, rowIndex, ((com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxyInterface) object).realmGet$paymentStaffId(), false);
                Double realmGet$quantity = ((com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxyInterface) object).realmGet$quantity();
                if (realmGet$quantity != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.quantityIndex, rowIndex, realmGet$quantity, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.quantityIndex, rowIndex, false);
                }
                Double realmGet$skuFee = ((com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxyInterface) object).realmGet$skuFee();
                if (realmGet$skuFee != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.skuFeeIndex, rowIndex, realmGet$skuFee, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.skuFeeIndex, rowIndex, false);
                }
                Double realmGet$skuDealFee = ((com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxyInterface) object).realmGet$skuDealFee();
                if (realmGet$skuDealFee != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.skuDealFeeIndex, rowIndex, realmGet$skuDealFee, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.skuDealFeeIndex, rowIndex, false);
                }
                Double realmGet$dueFee = ((com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxyInterface) object).realmGet$dueFee();
                if (realmGet$dueFee != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.dueFeeIndex, rowIndex, realmGet$dueFee, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dueFeeIndex, rowIndex, false);
                }
                Double realmGet$dueFeeRoundDiff = ((com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxyInterface) object).realmGet$dueFeeRoundDiff();
                if (realmGet$dueFeeRoundDiff != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.dueFeeRoundDiffIndex, rowIndex, realmGet$dueFeeRoundDiff, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dueFeeRoundDiffIndex, rowIndex, false);
                }
                Double realmGet$payFee = ((com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxyInterface) object).realmGet$payFee();
                if (realmGet$payFee != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.payFeeIndex, rowIndex, realmGet$payFee, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.payFeeIndex, rowIndex, false);
                }
                Double realmGet$expenditureFee = ((com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxyInterface) object).realmGet$expenditureFee();
                if (realmGet$expenditureFee != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.expenditureFeeIndex, rowIndex, realmGet$expenditureFee, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.expenditureFeeIndex, rowIndex, false);
                }
                String realmGet$remark = ((com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxyInterface) object).realmGet$remark();
                if (realmGet$remark != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.remarkIndex, rowIndex, realmGet$remark, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.remarkIndex, rowIndex, false);
                }
                String realmGet$deliveryRemark = ((com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxyInterface) object).realmGet$deliveryRemark();
                if (realmGet$deliveryRemark != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.deliveryRemarkIndex, rowIndex, realmGet$deliveryRemark, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.deliveryRemarkIndex, rowIndex, false);
                }
                Number realmGet$payStatus = ((com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxyInterface) object).realmGet$payStatus();
                if (realmGet$payStatus != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.payStatusIndex, rowIndex, realmGet$payStatus.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.payStatusIndex, rowIndex, false);
                }
                Number realmGet$deliveryStatus = ((com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxyInterface) object).realmGet$deliveryStatus();
                if (realmGet$deliveryStatus != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.deliveryStatusIndex, rowIndex, realmGet$deliveryStatus.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.deliveryStatusIndex, rowIndex, false);
                }
                Number realmGet$deliveryWay = ((com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxyInterface) object).realmGet$deliveryWay();
                if (realmGet$deliveryWay != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.deliveryWayIndex, rowIndex, realmGet$deliveryWay.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.deliveryWayIndex, rowIndex, false);
                }
                Number realmGet$settleWay = ((com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxyInterface) object).realmGet$settleWay();
                if (realmGet$settleWay != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.settleWayIndex, rowIndex, realmGet$settleWay.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.settleWayIndex, rowIndex, false);
                }
                String realmGet$orderTagIds = ((com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxyInterface) object).realmGet$orderTagIds();
                if (realmGet$orderTagIds != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.orderTagIdsIndex, rowIndex, realmGet$orderTagIds, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.orderTagIdsIndex, rowIndex, false);
                }

                // The list column is handled as in the single insertOrUpdate: overwritten in place
                // when lengths match, otherwise cleared and rebuilt.
                OsList salesorderShoppingCartSkusOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.salesorderShoppingCartSkusIndex);
                RealmList<SalesOrderShoppingCartSku> realmGet$salesorderShoppingCartSkus = ((com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxyInterface) object).realmGet$salesorderShoppingCartSkus();
                if (realmGet$salesorderShoppingCartSkus != null && realmGet$salesorderShoppingCartSkus.size() == salesorderShoppingCartSkusOsList.size()) {
                    // For lists of equal lengths, set each element directly.
                    int size = realmGet$salesorderShoppingCartSkus.size();
                    for (int i = 0; i < size; i++) {
                        SalesOrderShoppingCartSku salesorderShoppingCartSkusItem = realmGet$salesorderShoppingCartSkus.get(i);
                        Long cacheItemIndexsalesorderShoppingCartSkus = cache.get(salesorderShoppingCartSkusItem);
                        if (cacheItemIndexsalesorderShoppingCartSkus == null) {
                            cacheItemIndexsalesorderShoppingCartSkus = com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartSkuRealmProxy.insertOrUpdate(realm, salesorderShoppingCartSkusItem, cache);
                        }
                        salesorderShoppingCartSkusOsList.setRow(i, cacheItemIndexsalesorderShoppingCartSkus);
                    }
                } else {
                    salesorderShoppingCartSkusOsList.removeAll();
                    if (realmGet$salesorderShoppingCartSkus != null) {
                        for (SalesOrderShoppingCartSku salesorderShoppingCartSkusItem : realmGet$salesorderShoppingCartSkus) {
                            Long cacheItemIndexsalesorderShoppingCartSkus = cache.get(salesorderShoppingCartSkusItem);
                            if (cacheItemIndexsalesorderShoppingCartSkus == null) {
                                cacheItemIndexsalesorderShoppingCartSkus = com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartSkuRealmProxy.insertOrUpdate(realm, salesorderShoppingCartSkusItem, cache);
                            }
                            salesorderShoppingCartSkusOsList.addRow(cacheItemIndexsalesorderShoppingCartSkus);
                        }
                    }
                }

                Number realmGet$createdAt = ((com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxyInterface) object).realmGet$createdAt();
                if (realmGet$createdAt != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.createdAtIndex, rowIndex, realmGet$createdAt.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.createdAtIndex, rowIndex, false);
                }
                Number realmGet$updatedAt = ((com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxyInterface) object).realmGet$updatedAt();
                if (realmGet$updatedAt != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, realmGet$updatedAt.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, false);
                }
                Number realmGet$deletedAt = ((com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxyInterface) object).realmGet$deletedAt();
                if (realmGet$deletedAt != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.deletedAtIndex, rowIndex, realmGet$deletedAt.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.deletedAtIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed cart, following SKU links down to maxDepth. Copies are
     * shared through the cache, so one source object maps to one unmanaged object. An object first
     * met deeper in the graph is refilled when it is met again closer to the root.
     */
    public static SalesOrderShoppingCart createDetachedCopy(SalesOrderShoppingCart realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Beyond maxDepth, or for a null input, nothing is copied and the caller gets null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        SalesOrderShoppingCart unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new SalesOrderShoppingCart();
            // The depth at which the copy was made is stored with it, and later visits compare
            // against that depth.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Met again at the same or a greater depth: the earlier copy already went at least
                // as deep, so it is returned without being refilled.
                return (SalesOrderShoppingCart)cachedObject.object;
            } else {
                // Met closer to the root: the same instance is refilled below with more remaining
                // depth, and minDepth is lowered. For example, a cart first copied at depth 2 with
                // maxDepth 2 had its SKUs cut off; met again at depth 1, it gets its SKUs copied.
                unmanagedObject = (SalesOrderShoppingCart)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        }
        com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxyInterface unmanagedCopy = (com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxyInterface) unmanagedObject;
        com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxyInterface realmSource = (com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxyInterface) realmObject;
        // Values are read from the managed source's getters and written through the unmanaged
        // object's own setters.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$docType(realmSource.realmGet$docType());
        unmanagedCopy.realmSet$shopId(realmSource.realmGet$shopId());
        unmanagedCopy.realmSet$warehouseId(realmSource.realmGet$warehouseId());
        unmanagedCopy.realmSet$recevieWarehouseId(realmSource.realmGet$recevieWarehouseId());
        unmanagedCopy.realmSet$receiveWay(realmSource.realmGet$receiveWay());
        unmanagedCopy.realmSet$customerId(realmSource.realmGet$customerId());
        unmanagedCopy.realmSet$clientLevel(realmSource.realmGet$clientLevel());
        unmanagedCopy.realmSet$addressId(realmSource.realmGet$addressId());
        unmanagedCopy.realmSet$userId(realmSource.realmGet$userId());
        unmanagedCopy.realmSet$staffId(realmSource.realmGet$staffId());
        unmanagedCopy.realmSet$paymentStaffId(realmSource.realmGet$paymentStaffId());
        unmanagedCopy.realmSet$quantity(realmSource.realmGet$quantity());
        unmanagedCopy.realmSet$skuFee(realmSource.realmGet$skuFee());
        unmanagedCopy.realmSet$skuDealFee(realmSource.realmGet$skuDealFee());
        unmanagedCopy.realmSet$dueFee(realmSource.realmGet$dueFee());
        unmanagedCopy.realmSet$dueFeeRoundDiff(realmSource.realmGet$dueFeeRoundDiff());
        unmanagedCopy.realmSet$payFee(realmSource.realmGet$payFee());
        unmanagedCopy.realmSet$expenditureFee(realmSource.realmGet$expenditureFee());
        unmanagedCopy.realmSet$remark(realmSource.realmGet$remark());
        unmanagedCopy.realmSet$deliveryRemark(realmSource.realmGet$deliveryRemark());
        unmanagedCopy.realmSet$payStatus(realmSource.realmGet$payStatus());
        unmanagedCopy.realmSet$deliveryStatus(realmSource.realmGet$deliveryStatus());
        unmanagedCopy.realmSet$deliveryWay(realmSource.realmGet$deliveryWay());
        unmanagedCopy.realmSet$settleWay(realmSource.realmGet$settleWay());
        unmanagedCopy.realmSet$orderTagIds(realmSource.realmGet$orderTagIds());

        // Deep copy of salesorderShoppingCartSkus
        if (currentDepth == maxDepth) {
            // At the depth limit the SKU list is set to null rather than to an empty list. With
            // maxDepth 0, a detached cart therefore has a null SKU list.
            unmanagedCopy.realmSet$salesorderShoppingCartSkus(null);
        } else {
            RealmList<SalesOrderShoppingCartSku> managedsalesorderShoppingCartSkusList = realmSource.realmGet$salesorderShoppingCartSkus();
            // The new list is attached before it is filled, so the copy already points to it while
            // the SKUs are being copied.
            RealmList<SalesOrderShoppingCartSku> unmanagedsalesorderShoppingCartSkusList = new RealmList<SalesOrderShoppingCartSku>();
            unmanagedCopy.realmSet$salesorderShoppingCartSkus(unmanagedsalesorderShoppingCartSkusList);
            // SKUs sit one level deeper than the cart; with maxDepth 1 they are copied at depth 1,
            // which is already the limit.
            int nextDepth = currentDepth + 1;
            int size = managedsalesorderShoppingCartSkusList.size();
            for (int i = 0; i < size; i++) {
                // Passes this call's cache to the SKU copier, so a SKU object reached twice maps
                // to a single copy.
                SalesOrderShoppingCartSku item = com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartSkuRealmProxy.createDetachedCopy(managedsalesorderShoppingCartSkusList.get(i), nextDepth, maxDepth, cache);
                unmanagedsalesorderShoppingCartSkusList.add(item);
            }
        }
        unmanagedCopy.realmSet$createdAt(realmSource.realmGet$createdAt());
        unmanagedCopy.realmSet$updatedAt(realmSource.realmGet$updatedAt());
        unmanagedCopy.realmSet$deletedAt(realmSource.realmGet$deletedAt());

        // The returned object is unmanaged; later changes to the stored row do not reach it.
        return unmanagedObject;
    }

    /**
     * Overwrites an existing managed cart with every value from newObject, including the id, and
     * returns the managed target. Values are collected in a builder and written at once. The SKU
     * list is replaced with managed versions of the source items.
     */
    static SalesOrderShoppingCart update(Realm realm, SalesOrderShoppingCartColumnInfo columnInfo, SalesOrderShoppingCart realmObject, SalesOrderShoppingCart newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxyInterface realmObjectTarget = (com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxyInterface) realmObject;
        com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxyInterface realmObjectSource = (com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxyInterface) newObject;
        Table table = realm.getTable(SalesOrderShoppingCart.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.idIndex, realmObjectSource.realmGet$id());
        builder.addInteger(columnInfo.docTypeIndex, realmObjectSource.realmGet$docType());
        builder.addInteger(columnInfo.shopIdIndex, realmObjectSource.realmGet$shopId());
        builder.addInteger(columnInfo.warehouseIdIndex, realmObjectSource.realmGet$warehouseId());
        builder.addInteger(columnInfo.recevieWarehouseIdIndex, realmObjectSource.realmGet$recevieWarehouseId());
        builder.addInteger(columnInfo.receiveWayIndex, realmObjectSource.realmGet$receiveWay());
        builder.addInteger(columnInfo.customerIdIndex, realmObjectSource.realmGet$customerId());
        builder.addInteger(columnInfo.clientLevelIndex, realmObjectSource.realmGet$clientLevel());
        builder.addInteger(columnInfo.addressIdIndex, realmObjectSource.realmGet$addressId());
        builder.addInteger(columnInfo.userIdIndex, realmObjectSource.realmGet$userId());
        builder.addInteger(columnInfo.staffIdIndex, realmObjectSource.realmGet$staffId());
        builder.addInteger(columnInfo.paymentStaffIdIndex, realmObjectSource.realmGet$paymentStaffId());
        builder.addDouble(columnInfo.quantityIndex, realmObjectSource.realmGet$quantity());
        builder.addDouble(columnInfo.skuFeeIndex, realmObjectSource.realmGet$skuFee());
        builder.addDouble(columnInfo.skuDealFeeIndex, realmObjectSource.realmGet$skuDealFee());
        builder.addDouble(columnInfo.dueFeeIndex, realmObjectSource.realmGet$dueFee());
        builder.addDouble(columnInfo.dueFeeRoundDiffIndex, realmObjectSource.realmGet$dueFeeRoundDiff());
        builder.addDouble(columnInfo.payFeeIndex, realmObjectSource.realmGet$payFee());
        builder.addDouble(columnInfo.expenditureFeeIndex, realmObjectSource.realmGet$expenditureFee());
        builder.addString(columnInfo.remarkIndex, realmObjectSource.realmGet$remark());
        builder.addString(columnInfo.deliveryRemarkIndex, realmObjectSource.realmGet$deliveryRemark());
        builder.addInteger(columnInfo.payStatusIndex, realmObjectSource.realmGet$payStatus());
        builder.addInteger(columnInfo.deliveryStatusIndex, realmObjectSource.realmGet$deliveryStatus());
        builder.addInteger(columnInfo.deliveryWayIndex, realmObjectSource.realmGet$deliveryWay());
        builder.addInteger(columnInfo.settleWayIndex, realmObjectSource.realmGet$settleWay());
        builder.addString(columnInfo.orderTagIdsIndex, realmObjectSource.realmGet$orderTagIds());
        // Links are resolved before the builder writes, because the builder needs managed items in
        // the list.
        RealmList<SalesOrderShoppingCartSku> salesorderShoppingCartSkusList = realmObjectSource.realmGet$salesorderShoppingCartSkus();
        if (salesorderShoppingCartSkusList != null) {
            RealmList<SalesOrderShoppingCartSku> salesorderShoppingCartSkusRealmList = new RealmList<SalesOrderShoppingCartSku>();
            for (int i = 0; i < salesorderShoppingCartSkusList.size(); i++) {
                SalesOrderShoppingCartSku salesorderShoppingCartSkusItem = salesorderShoppingCartSkusList.get(i);
                // Items already handled during this operation are reused from the cache.
                SalesOrderShoppingCartSku cachesalesorderShoppingCartSkus = (SalesOrderShoppingCartSku) cache.get(salesorderShoppingCartSkusItem);
                if (cachesalesorderShoppingCartSkus != null) {
                    salesorderShoppingCartSkusRealmList.add(cachesalesorderShoppingCartSkus);
                } else {
                    // Uncached items go to the SKU proxy's copyOrUpdate with update fixed to true,
                    // so SKUs with existing keys are overwritten.
                    salesorderShoppingCartSkusRealmList.add(com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartSkuRealmProxy.copyOrUpdate(realm, (com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartSkuRealmProxy.SalesOrderShoppingCartSkuColumnInfo) realm.getSchema().getColumnInfo(SalesOrderShoppingCartSku.class), salesorderShoppingCartSkusItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.salesorderShoppingCartSkusIndex, salesorderShoppingCartSkusRealmList);
        } else {
            // A null source list is written as an empty list, so update clears the stored links.
            builder.addObjectList(columnInfo.salesorderShoppingCartSkusIndex, new RealmList<SalesOrderShoppingCartSku>());
        }
        builder.addInteger(columnInfo.createdAtIndex, realmObjectSource.realmGet$createdAt());
        builder.addInteger(columnInfo.updatedAtIndex, realmObjectSource.realmGet$updatedAt());
        builder.addInteger(columnInfo.deletedAtIndex, realmObjectSource.realmGet$deletedAt());

        // Writes the collected values to the stored row in one step.
        builder.updateExistingObject();
        // realmObject is the proxy bound in copyOrUpdate; it reads the new values straight from
        // the row.
        return realmObject;
    }

    /**
     * Lists every field in declaration order, printing null for empty values and showing the SKU
     * list only as its type and size. A cart with id A1 and two SKUs starts SalesOrderShoppingCart
     * = proxy[{id:A1},{docType:null}, and includes
     * {salesorderShoppingCartSkus:RealmList<SalesOrderShoppingCartSku>[2]}.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object, for example one whose row has been deleted, gets fixed text instead
        // of reads that would fail.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("SalesOrderShoppingCart = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{docType:");
        stringBuilder.append(realmGet$docType() != null ? realmGet$docType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{shopId:");
        stringBuilder.append(realmGet$shopId() != null ? realmGet$shopId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{warehouseId:");
        stringBuilder.append(realmGet$warehouseId() != null ? realmGet$warehouseId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{recevieWarehouseId:");
        // Primitive getters cannot return null, so no null check is needed.
        stringBuilder.append(realmGet$recevieWarehouseId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{receiveWay:");
        stringBuilder.append(realmGet$receiveWay());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customerId:");
        stringBuilder.append(realmGet$customerId() != null ? realmGet$customerId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{clientLevel:");
        stringBuilder.append(realmGet$clientLevel() != null ? realmGet$clientLevel() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{addressId:");
        stringBuilder.append(realmGet$addressId() != null ? realmGet$addressId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userId:");
        stringBuilder.append(realmGet$userId() != null ? realmGet$userId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{staffId:");
        stringBuilder.append(realmGet$staffId() != null ? realmGet$staffId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{paymentStaffId:");
        stringBuilder.append(realmGet$paymentStaffId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{quantity:");
        stringBuilder.append(realmGet$quantity() != null ? realmGet$quantity() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{skuFee:");
        stringBuilder.append(realmGet$skuFee() != null ? realmGet$skuFee() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{skuDealFee:");
        stringBuilder.append(realmGet$skuDealFee() != null ? realmGet$skuDealFee() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dueFee:");
        stringBuilder.append(realmGet$dueFee() != null ? realmGet$dueFee() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dueFeeRoundDiff:");
        stringBuilder.append(realmGet$dueFeeRoundDiff() != null ? realmGet$dueFeeRoundDiff() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{payFee:");
        stringBuilder.append(realmGet$payFee() != null ? realmGet$payFee() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{expenditureFee:");
        stringBuilder.append(realmGet$expenditureFee() != null ? realmGet$expenditureFee() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{remark:");
        stringBuilder.append(realmGet$remark() != null ? realmGet$remark() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deliveryRemark:");
        stringBuilder.append(realmGet$deliveryRemark() != null ? realmGet$deliveryRemark() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{payStatus:");
        stringBuilder.append(realmGet$payStatus() != null ? realmGet$payStatus() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deliveryStatus:");
        stringBuilder.append(realmGet$deliveryStatus() != null ? realmGet$deliveryStatus() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deliveryWay:");
        stringBuilder.append(realmGet$deliveryWay() != null ? realmGet$deliveryWay() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{settleWay:");
        stringBuilder.append(realmGet$settleWay() != null ? realmGet$settleWay() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{orderTagIds:");
        stringBuilder.append(realmGet$orderTagIds() != null ? realmGet$orderTagIds() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{salesorderShoppingCartSkus:");
        // Only the size is shown, so printing a cart never prints its SKUs.
        stringBuilder.append("RealmList<SalesOrderShoppingCartSku>[").append(realmGet$salesorderShoppingCartSkus().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createdAt:");
        stringBuilder.append(realmGet$createdAt() != null ? realmGet$createdAt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updatedAt:");
        stringBuilder.append(realmGet$updatedAt() != null ? realmGet$updatedAt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deletedAt:");
        stringBuilder.append(realmGet$deletedAt() != null ? realmGet$deletedAt() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives the Realm helpers access to this proxy's realm and row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the Realm path, table name and row index, the same three parts equals compares, so
     * equal proxies always hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // 17 is the seed and 31 the multiplier, with each part folded in turn; a null path or
        // table name contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits. For index 5 the term is 5. For 4294967297 (2^32 +
        // 1) it is (2^32 + 1) ^ 1 = 2^32, which casts to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row, meaning the same Realm path, the same
     * table name and the same row index. Field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because getClass must match, an unmanaged SalesOrderShoppingCart never equals a proxy,
        // even when all its values are the same.
        if (o == null || getClass() != o.getClass()) return false;
        com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxy aSalesOrderShoppingCart = (com_solriro_zennelia_domainImpl_db_SalesOrderShoppingCartRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aSalesOrderShoppingCart.proxyState.getRealm$realm().getPath();
        // Null-safe path comparison, in which two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aSalesOrderShoppingCart.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is the last check; reaching the end means all three parts match.
        if (proxyState.getRow$realm().getIndex() != aSalesOrderShoppingCart.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    /**
     * Returns the class's internal name, the same string used for the schema lookup and the
     * column-info lookup above.
     */
    public static String getSimpleClassName() {
        return "SalesOrderShoppingCart";
    }

    /**
     * Makes the internal class name available as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "SalesOrderShoppingCart";
    }
}
