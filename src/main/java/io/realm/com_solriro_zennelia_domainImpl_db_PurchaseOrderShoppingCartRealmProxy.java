/*
 * Binds the PurchaseOrderShoppingCart model to a Realm table. A managed instance reads and writes
 * its 27 columns straight through a Row, while static helpers create, copy, update, insert and
 * detach objects of this type. PurchaseOrderShoppingCartColumnInfo resolves each field to a column
 * index once per schema, and every accessor and helper reaches columns only through those indices.
 * A managed proxy is made by filling BaseRealm.objectContext and then constructing, so
 * realm$injectObjectContext can bind realm, row and column info before the constructor body runs;
 * the context is cleared afterwards. Rows are keyed by the String field id, and the single list
 * field links rows of PurchaseOrderShoppingCartSku, whose proxy's matching helpers are called for
 * each element while one identity cache is threaded through a whole import.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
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
 * 进货单表
 */
@SuppressWarnings("all")
public class com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartRealmProxy extends com.solriro.zennelia.domainImpl.db.PurchaseOrderShoppingCart
    implements RealmObjectProxy, com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartRealmProxyInterface {

    /**
     * Holds the column index of every persisted field of PurchaseOrderShoppingCart, resolved by
     * name against a live schema, so accessors never look a column up by name. The base class
     * builds mutable or immutable duplicates through the two copy methods below, which must list
     * every field.
     */
    static final class PurchaseOrderShoppingCartColumnInfo extends ColumnInfo {
        /**
         * Column of the String primary key id; copyOrUpdate, insert, insertOrUpdate and
         * createOrUpdateUsingJsonObject all search this column to find an existing row.
         */
        long idIndex;
        long docTypeIndex;
        long shopIdIndex;
        long warehouseIdIndex;
        long customerIdIndex;
        long addressIdIndex;
        long userIdIndex;
        long staffIdIndex;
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
         * Column holding the link list to PurchaseOrderShoppingCartSku rows, read through
         * getModelList in the accessors or wrapped in a new OsList by the insert helpers.
         */
        long purchaseorderShoppingCartSkusIndex;
        /**
         * Column for sort, the one property the schema marks required, which is why its accessors
         * use a primitive int and no path ever writes null to it.
         */
        long sortIndex;
        long createdAtIndex;
        long updatedAtIndex;
        long deletedAtIndex;
        /**
         * Highest column index reported by the schema, passed to every OsObjectBuilder that copy
         * and update create.
         */
        long maxColumnIndexValue;

        /**
         * Looks up the PurchaseOrderShoppingCart object schema and records one index per field.
         * The 27 passed to super matches the 27 addColumnDetails calls below and the 27 properties
         * in createExpectedObjectSchemaInfo, so adding a field means changing all three places.
         */
        PurchaseOrderShoppingCartColumnInfo(OsSchemaInfo schemaInfo) {
            super(27);
            // This name must equal getSimpleClassName and the name given to the builder in
            // createExpectedObjectSchemaInfo, or the lookup targets a different object schema.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("PurchaseOrderShoppingCart");
            // Each call passes the same string as Java field name and as internal column name, and
            // returns the index that the accessors later use.
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.docTypeIndex = addColumnDetails("docType", "docType", objectSchemaInfo);
            this.shopIdIndex = addColumnDetails("shopId", "shopId", objectSchemaInfo);
            this.warehouseIdIndex = addColumnDetails("warehouseId", "warehouseId", objectSchemaInfo);
            this.customerIdIndex = addColumnDetails("customerId", "customerId", objectSchemaInfo);
            this.addressIdIndex = addColumnDetails("addressId", "addressId", objectSchemaInfo);
            this.userIdIndex = addColumnDetails("userId", "userId", objectSchemaInfo);
            this.staffIdIndex = addColumnDetails("staffId", "staffId", objectSchemaInfo);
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
            this.purchaseorderShoppingCartSkusIndex = addColumnDetails("purchaseorderShoppingCartSkus", "purchaseorderShoppingCartSkus", objectSchemaInfo);
            this.sortIndex = addColumnDetails("sort", "sort", objectSchemaInfo);
            this.createdAtIndex = addColumnDetails("createdAt", "createdAt", objectSchemaInfo);
            this.updatedAtIndex = addColumnDetails("updatedAt", "updatedAt", objectSchemaInfo);
            this.deletedAtIndex = addColumnDetails("deletedAt", "deletedAt", objectSchemaInfo);
            // Read after all columns are registered; copy and update hand it to OsObjectBuilder.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copy constructor used by copy(boolean): the base class takes the mutability flag, then
         * copy(src, this) transfers every index, including maxColumnIndexValue.
         */
        PurchaseOrderShoppingCartColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Produces a duplicate with the requested mutability by delegating to the copy constructor
         * above.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new PurchaseOrderShoppingCartColumnInfo(this, mutable);
        }

        /**
         * Copies every index field from src to dst; both arguments must be
         * PurchaseOrderShoppingCartColumnInfo or the casts throw ClassCastException. A field added
         * to the class but left out here keeps the long default 0 in the duplicate, so its
         * accessors would address column 0.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final PurchaseOrderShoppingCartColumnInfo src = (PurchaseOrderShoppingCartColumnInfo) rawSrc;
            final PurchaseOrderShoppingCartColumnInfo dst = (PurchaseOrderShoppingCartColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.docTypeIndex = src.docTypeIndex;
            dst.shopIdIndex = src.shopIdIndex;
            dst.warehouseIdIndex = src.warehouseIdIndex;
            dst.customerIdIndex = src.customerIdIndex;
            dst.addressIdIndex = src.addressIdIndex;
            dst.userIdIndex = src.userIdIndex;
            dst.staffIdIndex = src.staffIdIndex;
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
            dst.purchaseorderShoppingCartSkusIndex = src.purchaseorderShoppingCartSkusIndex;
            dst.sortIndex = src.sortIndex;
            dst.createdAtIndex = src.createdAtIndex;
            dst.updatedAtIndex = src.updatedAtIndex;
            dst.deletedAtIndex = src.deletedAtIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class is initialised; getExpectedObjectSchemaInfo hands out this single
     * shared instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column indices for this proxy's table, taken from the object context in
     * realm$injectObjectContext and read by every accessor.
     */
    private PurchaseOrderShoppingCartColumnInfo columnInfo;
    /**
     * Binds this proxy to its Realm and Row; it is null until realm$injectObjectContext runs, and
     * once set that method returns without touching it again.
     */
    private ProxyState<com.solriro.zennelia.domainImpl.db.PurchaseOrderShoppingCart> proxyState;
    /**
     * Lazily built wrapper for the link list; the list getter creates it on first use and returns
     * the same RealmList object on every later call.
     */
    private RealmList<com.solriro.zennelia.domainImpl.db.PurchaseOrderShoppingCartSku> purchaseorderShoppingCartSkusRealmList;

    /**
     * Marks construction finished, so setters stop taking their under-construction branch.
     * proxyState must already have been set by realm$injectObjectContext when this body runs,
     * otherwise the call throws NullPointerException; in this class every construction is preceded
     * by objectContext.set.
     */
    com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the realm, row, column info, default-value flag and exclude list that
     * the caller stored in BaseRealm.objectContext just before construction. Returning early when
     * proxyState is already set keeps a second call from replacing the row binding.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // The context is only read here; callers clear it themselves, in a finally block in
        // copyOrUpdate and createOrUpdateUsingJsonObject and right after construction in
        // newProxyInstance.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast requires the context to carry column info of this exact type; any other
        // ColumnInfo throws ClassCastException.
        this.columnInfo = (PurchaseOrderShoppingCartColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.solriro.zennelia.domainImpl.db.PurchaseOrderShoppingCart>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // This flag decides whether setters called during construction write anything;
        // newProxyInstance, copyOrUpdate and the update branch of createOrUpdateUsingJsonObject
        // all pass false.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Field names listed here are skipped by the list setter during construction;
        // createOrUpdateUsingJsonObject adds the list field when its JSON carries that key.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary key from the row after checkIfValid, so a closed Realm or a deleted row
     * fails here instead of yielding data; the String from getString is returned with no separate
     * null check.
     */
    @SuppressWarnings("cast")
    public String realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idIndex);
    }

    /**
     * Accepts a call only while the proxy is under construction, and even then writes nothing,
     * because the key is set when the row is created with it. Any later call, even with the
     * current value, throws RealmException after the validity check.
     */
    public void realmSet$id(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used.
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * Returns null for a null cell, otherwise narrows the stored long to int; a value outside int
     * range wraps, so 4294967297 reads back as 1.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$docType() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.docTypeIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.docTypeIndex);
    }

    /**
     * Writes docType, mapping null to a null cell. During construction it returns without writing
     * unless default values are accepted, and then writes through the Table with the trailing flag
     * set to true; afterwards it checks validity and writes through the Row.
     */
    public void realmSet$docType(Integer value) {
        if (proxyState.isUnderConstruction()) {
            // Returning here leaves the column as the row was created, which is how existing-row
            // paths stop field defaults from overwriting stored data.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The Row supplies only its table and index; the write goes through the table call
            // that carries the extra true argument.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.docTypeIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.docTypeIndex, row.getIndex(), value, true);
            }
            return;
        }

        // Past construction the validity check comes first, so a write to a closed Realm or
        // deleted row fails before any value is stored.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.docTypeIndex);
        } else {
            // The cast unboxes the Integer before widening; for example 7 is stored as 7L and
            // reads back as 7.
            proxyState.getRow$realm().setLong(columnInfo.docTypeIndex, (long) value);
        }
    }

    /**
     * isNull is tested first so a null cell yields null; otherwise the long from getLong is boxed
     * to Long with no narrowing.
     */
    @SuppressWarnings("cast")
    public Long realmGet$shopId() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.shopIdIndex)) {
            return null;
        }
        return (java.lang.Long) proxyState.getRow$realm().getLong(columnInfo.shopIdIndex);
    }

    /**
     * Same write rules as the docType setter; the Long is stored unchanged, and null clears the
     * cell both during and after construction.
     */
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
            proxyState.getRow$realm().setLong(columnInfo.shopIdIndex, (long) value);
        }
    }

    /**
     * Returns the stored long boxed, or null when the cell is null; the validity check runs before
     * either read.
     */
    @SuppressWarnings("cast")
    public Long realmGet$warehouseId() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.warehouseIdIndex)) {
            return null;
        }
        return (java.lang.Long) proxyState.getRow$realm().getLong(columnInfo.warehouseIdIndex);
    }

    /**
     * Writes warehouseId under the shared setter rules; during construction nothing is written
     * unless default values are accepted.
     */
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
            proxyState.getRow$realm().setLong(columnInfo.warehouseIdIndex, (long) value);
        }
    }

    /**
     * Nullable long column; null in the cell becomes null here rather than 0.
     */
    @SuppressWarnings("cast")
    public Long realmGet$customerId() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.customerIdIndex)) {
            return null;
        }
        return (java.lang.Long) proxyState.getRow$realm().getLong(columnInfo.customerIdIndex);
    }

    /**
     * Writes customerId; a null value becomes setNull on the Table during construction and on the
     * Row afterwards.
     */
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
            proxyState.getRow$realm().setLong(columnInfo.customerIdIndex, (long) value);
        }
    }

    /**
     * Reads addressId as a boxed long, or null for an empty cell.
     */
    @SuppressWarnings("cast")
    public Long realmGet$addressId() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.addressIdIndex)) {
            return null;
        }
        return (java.lang.Long) proxyState.getRow$realm().getLong(columnInfo.addressIdIndex);
    }

    /**
     * Writes addressId under the shared setter rules; after construction a write needs a valid
     * Realm and row.
     */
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
            proxyState.getRow$realm().setLong(columnInfo.addressIdIndex, (long) value);
        }
    }

    /**
     * Reads userId as a boxed long, or null for an empty cell.
     */
    @SuppressWarnings("cast")
    public Long realmGet$userId() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.userIdIndex)) {
            return null;
        }
        return (java.lang.Long) proxyState.getRow$realm().getLong(columnInfo.userIdIndex);
    }

    /**
     * Writes userId; during construction a refused default leaves the created value in place.
     */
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
            proxyState.getRow$realm().setLong(columnInfo.userIdIndex, (long) value);
        }
    }

    /**
     * Reads staffId as a boxed long, or null for an empty cell.
     */
    @SuppressWarnings("cast")
    public Long realmGet$staffId() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.staffIdIndex)) {
            return null;
        }
        return (java.lang.Long) proxyState.getRow$realm().getLong(columnInfo.staffIdIndex);
    }

    /**
     * Writes staffId; the Long is unboxed by the cast and stored without conversion.
     */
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
            proxyState.getRow$realm().setLong(columnInfo.staffIdIndex, (long) value);
        }
    }

    /**
     * Reads a double column; isNull is checked first, so a null cell yields null instead of 0.0.
     */
    @SuppressWarnings("cast")
    public Double realmGet$quantity() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.quantityIndex)) {
            return null;
        }
        return (java.lang.Double) proxyState.getRow$realm().getDouble(columnInfo.quantityIndex);
    }

    /**
     * Writes quantity through setDouble, mapping null to a null cell; the construction branch
     * writes only when default values are accepted.
     */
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
            proxyState.getRow$realm().setDouble(columnInfo.quantityIndex, (double) value);
        }
    }

    /**
     * Reads skuFee as a boxed double, or null for an empty cell.
     */
    @SuppressWarnings("cast")
    public Double realmGet$skuFee() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.skuFeeIndex)) {
            return null;
        }
        return (java.lang.Double) proxyState.getRow$realm().getDouble(columnInfo.skuFeeIndex);
    }

    /**
     * Writes skuFee with setDouble; the value is stored exactly as given, with no rounding.
     */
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
            proxyState.getRow$realm().setDouble(columnInfo.skuFeeIndex, (double) value);
        }
    }

    /**
     * Reads skuDealFee as a boxed double, or null for an empty cell.
     */
    @SuppressWarnings("cast")
    public Double realmGet$skuDealFee() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.skuDealFeeIndex)) {
            return null;
        }
        return (java.lang.Double) proxyState.getRow$realm().getDouble(columnInfo.skuDealFeeIndex);
    }

    /**
     * Writes skuDealFee under the same construction and validity rules as the other nullable
     * setters.
     */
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
            proxyState.getRow$realm().setDouble(columnInfo.skuDealFeeIndex, (double) value);
        }
    }

    /**
     * Reads dueFee as a boxed double, or null for an empty cell.
     */
    @SuppressWarnings("cast")
    public Double realmGet$dueFee() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.dueFeeIndex)) {
            return null;
        }
        return (java.lang.Double) proxyState.getRow$realm().getDouble(columnInfo.dueFeeIndex);
    }

    /**
     * Writes dueFee; nothing links it to the other fee columns, so any relation between them is
     * kept by callers.
     */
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
            proxyState.getRow$realm().setDouble(columnInfo.dueFeeIndex, (double) value);
        }
    }

    /**
     * Reads dueFeeRoundDiff as a boxed double, or null for an empty cell.
     */
    @SuppressWarnings("cast")
    public Double realmGet$dueFeeRoundDiff() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.dueFeeRoundDiffIndex)) {
            return null;
        }
        return (java.lang.Double) proxyState.getRow$realm().getDouble(columnInfo.dueFeeRoundDiffIndex);
    }

    /**
     * Writes dueFeeRoundDiff; it is stored as given and is not derived from dueFee here.
     */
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
            proxyState.getRow$realm().setDouble(columnInfo.dueFeeRoundDiffIndex, (double) value);
        }
    }

    /**
     * Reads payFee as a boxed double, or null for an empty cell.
     */
    @SuppressWarnings("cast")
    public Double realmGet$payFee() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.payFeeIndex)) {
            return null;
        }
        return (java.lang.Double) proxyState.getRow$realm().getDouble(columnInfo.payFeeIndex);
    }

    /**
     * Writes payFee under the shared setter rules, with null clearing the cell.
     */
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
            proxyState.getRow$realm().setDouble(columnInfo.payFeeIndex, (double) value);
        }
    }

    /**
     * Reads expenditureFee as a boxed double, or null for an empty cell.
     */
    @SuppressWarnings("cast")
    public Double realmGet$expenditureFee() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.expenditureFeeIndex)) {
            return null;
        }
        return (java.lang.Double) proxyState.getRow$realm().getDouble(columnInfo.expenditureFeeIndex);
    }

    /**
     * Writes expenditureFee under the shared setter rules, with null clearing the cell.
     */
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
            proxyState.getRow$realm().setDouble(columnInfo.expenditureFeeIndex, (double) value);
        }
    }

    /**
     * Reads a nullable String column; the value from getString is returned as is, with no separate
     * isNull test as the numeric getters have.
     */
    @SuppressWarnings("cast")
    public String realmGet$remark() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.remarkIndex);
    }

    /**
     * Writes remark with setString, or setNull for null; an empty string is stored as an empty
     * string, distinct from null.
     */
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
     * Reads deliveryRemark the same way as remark.
     */
    @SuppressWarnings("cast")
    public String realmGet$deliveryRemark() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.deliveryRemarkIndex);
    }

    /**
     * Writes deliveryRemark under the shared setter rules; null and an empty string stay distinct.
     */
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
     * Returns null for a null cell, otherwise the stored long narrowed to int.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$payStatus() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.payStatusIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.payStatusIndex);
    }

    /**
     * Writes payStatus, widening the int to long; the column accepts any int, with no check of
     * allowed values.
     */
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
            proxyState.getRow$realm().setLong(columnInfo.payStatusIndex, (long) value);
        }
    }

    /**
     * Reads deliveryStatus, narrowing the stored long to int, or null for an empty cell.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$deliveryStatus() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.deliveryStatusIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.deliveryStatusIndex);
    }

    /**
     * Writes deliveryStatus; any int is accepted and null clears the cell.
     */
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
            proxyState.getRow$realm().setLong(columnInfo.deliveryStatusIndex, (long) value);
        }
    }

    /**
     * Reads deliveryWay, narrowing the stored long to int, or null for an empty cell.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$deliveryWay() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.deliveryWayIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.deliveryWayIndex);
    }

    /**
     * Writes deliveryWay; any int is accepted and null clears the cell.
     */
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
            proxyState.getRow$realm().setLong(columnInfo.deliveryWayIndex, (long) value);
        }
    }

    /**
     * Reads settleWay, narrowing the stored long to int, or null for an empty cell.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$settleWay() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.settleWayIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.settleWayIndex);
    }

    /**
     * Writes settleWay; any int is accepted and null clears the cell.
     */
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
            proxyState.getRow$realm().setLong(columnInfo.settleWayIndex, (long) value);
        }
    }

    /**
     * Reads orderTagIds as a single stored string; nothing here splits or parses it.
     */
    @SuppressWarnings("cast")
    public String realmGet$orderTagIds() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.orderTagIdsIndex);
    }

    /**
     * Writes orderTagIds as one string, or null; its content is not checked.
     */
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
     * Returns the cached RealmList when one exists; otherwise wraps the row's OsList for this
     * column in a RealmList bound to the current Realm and caches it. The validity check runs
     * before the cache test, so even the cached list is not handed out from an invalid Realm.
     */
    public RealmList<com.solriro.zennelia.domainImpl.db.PurchaseOrderShoppingCartSku> realmGet$purchaseorderShoppingCartSkus() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (purchaseorderShoppingCartSkusRealmList != null) {
            return purchaseorderShoppingCartSkusRealmList;
        } else {
            // getModelList yields the native list for this row's column, and the RealmList built
            // from it reflects later changes to the row's links.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.purchaseorderShoppingCartSkusIndex);
            purchaseorderShoppingCartSkusRealmList = new RealmList<com.solriro.zennelia.domainImpl.db.PurchaseOrderShoppingCartSku>(com.solriro.zennelia.domainImpl.db.PurchaseOrderShoppingCartSku.class, osList, proxyState.getRealm$realm());
            return purchaseorderShoppingCartSkusRealmList;
        }
    }

    /**
     * Replaces the row's link list with the elements of value. During construction it first
     * returns if default values are refused or this field is excluded, and an unmanaged list is
     * rebuilt so that each unmanaged element is copied into the Realm with copyToRealm, while null
     * and already managed elements are kept as they are.
     */
    public void realmSet$purchaseorderShoppingCartSkus(RealmList<com.solriro.zennelia.domainImpl.db.PurchaseOrderShoppingCartSku> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("purchaseorderShoppingCartSkus")) {
                return;
            }
            // Only an unmanaged list is rebuilt; a managed list passed in is used as it is.
            if (value != null && !value.isManaged()) {
                // The proxy's BaseRealm is cast to Realm to reach copyToRealm.
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<com.solriro.zennelia.domainImpl.db.PurchaseOrderShoppingCartSku> original = value;
                value = new RealmList<com.solriro.zennelia.domainImpl.db.PurchaseOrderShoppingCartSku>();
                for (com.solriro.zennelia.domainImpl.db.PurchaseOrderShoppingCartSku item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // The construction branch has no return after its loop, so both paths continue here and
        // the links are always written through the row after the validity check.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.purchaseorderShoppingCartSkusIndex);
        // Example: the row holds 3 links and value has 3 elements, so each slot i is overwritten
        // with setRow; with 2 or 4 elements the else branch empties the row list and appends them
        // in order.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, we need to set each element directly
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.solriro.zennelia.domainImpl.db.PurchaseOrderShoppingCartSku linkedObject = value.get(i);
                // checkValidObject is applied to each element before its row index is read; the
                // cast to RealmObjectProxy that follows needs a managed element.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // removeAll runs before the null test, so passing null clears the stored links instead
            // of leaving them untouched.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.solriro.zennelia.domainImpl.db.PurchaseOrderShoppingCartSku linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Non-nullable column, so the long is read and narrowed to int with no null check; 4294967297
     * would come back as 1.
     */
    public int realmGet$sort() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.sortIndex);
    }

    /**
     * Takes a primitive int, so there is no null branch; the value is widened to long, and during
     * construction the write again depends on the default-value flag.
     */
    public void realmSet$sort(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.sortIndex, row.getIndex(), (long) value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.sortIndex, (long) value);
    }

    /**
     * Reads createdAt as a boxed long, or null for an empty cell; no unit or conversion is
     * applied.
     */
    @SuppressWarnings("cast")
    public Long realmGet$createdAt() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.createdAtIndex)) {
            return null;
        }
        return (java.lang.Long) proxyState.getRow$realm().getLong(columnInfo.createdAtIndex);
    }

    /**
     * Writes createdAt under the shared setter rules; the value is stored as given.
     */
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
            proxyState.getRow$realm().setLong(columnInfo.createdAtIndex, (long) value);
        }
    }

    /**
     * Reads updatedAt as a boxed long, or null for an empty cell.
     */
    @SuppressWarnings("cast")
    public Long realmGet$updatedAt() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.updatedAtIndex)) {
            return null;
        }
        return (java.lang.Long) proxyState.getRow$realm().getLong(columnInfo.updatedAtIndex);
    }

    /**
     * Writes updatedAt under the shared setter rules; nothing here sets it automatically when
     * other fields change.
     */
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
            proxyState.getRow$realm().setLong(columnInfo.updatedAtIndex, (long) value);
        }
    }

    /**
     * Reads deletedAt as a boxed long, or null for an empty cell.
     */
    @SuppressWarnings("cast")
    public Long realmGet$deletedAt() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.deletedAtIndex)) {
            return null;
        }
        return (java.lang.Long) proxyState.getRow$realm().getLong(columnInfo.deletedAtIndex);
    }

    /**
     * Writes deletedAt under the shared setter rules; storing a value does not delete the row.
     */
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
            proxyState.getRow$realm().setLong(columnInfo.deletedAtIndex, (long) value);
        }
    }

    /**
     * Describes the table this proxy expects: 27 persisted properties and no computed ones, in the
     * same order as the column info fields. The three booleans of addPersistedProperty are primary
     * key, indexed and required, so id is the indexed primary key yet nullable, and sort is the
     * only property marked required.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("PurchaseOrderShoppingCart", 27, 0);
        // The key is a STRING column, which is why every lookup uses findFirstString, or
        // findFirstNull for a null key.
        builder.addPersistedProperty("id", RealmFieldType.STRING, true, true, false);
        builder.addPersistedProperty("docType", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("shopId", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("warehouseId", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("customerId", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("addressId", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("userId", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("staffId", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("quantity", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("skuFee", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("skuDealFee", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("dueFee", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("dueFeeRoundDiff", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("payFee", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("expenditureFee", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("remark", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("deliveryRemark", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("payStatus", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("deliveryStatus", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("deliveryWay", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("settleWay", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("orderTagIds", RealmFieldType.STRING, false, false, false);
        // The list is a link property to the PurchaseOrderShoppingCartSku table; the target name
        // must match that model's schema name.
        builder.addPersistedLinkProperty("purchaseorderShoppingCartSkus", RealmFieldType.LIST, "PurchaseOrderShoppingCartSku");
        builder.addPersistedProperty("sort", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("createdAt", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("updatedAt", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("deletedAt", RealmFieldType.INTEGER, false, false, false);
        return builder.build();
    }

    /**
     * Returns the schema built once at class initialisation; every caller receives the same
     * object.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates column info resolved against the given schema rather than against
     * expectedObjectSchemaInfo, so the indices reflect the actual file.
     */
    public static PurchaseOrderShoppingCartColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new PurchaseOrderShoppingCartColumnInfo(schemaInfo);
    }

    /**
     * Name of this model in the schema; it matches the builder name in
     * createExpectedObjectSchemaInfo and the lookup in the column info constructor.
     */
    public static String getSimpleClassName() {
        return "PurchaseOrderShoppingCart";
    }

    /**
     * Exposes the same internal name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "PurchaseOrderShoppingCart";
    }

    /**
     * Creates or updates a managed PurchaseOrderShoppingCart from a JSONObject and returns it.
     * With update set, an existing row whose id matches is reused; otherwise a new row is created
     * with the id from the JSON, which must have an id key, even one holding null. Afterwards only
     * keys present in the JSON are written, so on an existing row an absent key keeps its stored
     * value, while a present null stores null, except for sort, which throws.
     */
    @SuppressWarnings("cast")
    public static com.solriro.zennelia.domainImpl.db.PurchaseOrderShoppingCart createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 1 because the list field is the only name ever added.
        final List<String> excludeFields = new ArrayList<String>(1);
        com.solriro.zennelia.domainImpl.db.PurchaseOrderShoppingCart obj = null;
        if (update) {
            Table table = realm.getTable(com.solriro.zennelia.domainImpl.db.PurchaseOrderShoppingCart.class);
            PurchaseOrderShoppingCartColumnInfo columnInfo = (PurchaseOrderShoppingCartColumnInfo) realm.getSchema().getColumnInfo(com.solriro.zennelia.domainImpl.db.PurchaseOrderShoppingCart.class);
            long pkColumnIndex = columnInfo.idIndex;
            long rowIndex = Table.NO_MATCH;
            // A JSON null id is matched against a row whose key is null, since the key column is
            // nullable.
            if (json.isNull("id")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The context is filled, the proxy built around the found row, and the context
                // cleared in finally, so an exception during construction still leaves no stale
                // row in the context.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // false refuses default values, so setters run while the proxy is built leave
                    // the stored row untouched.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(com.solriro.zennelia.domainImpl.db.PurchaseOrderShoppingCart.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or when no row matched the id.
        if (obj == null) {
            // Marking the list as excluded makes the list setter do nothing while the row is
            // built; the JSON array is applied further down.
            if (json.has("purchaseorderShoppingCartSkus")) {
                excludeFields.add("purchaseorderShoppingCartSkus");
            }
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (io.realm.com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartRealmProxy) realm.createObjectInternal(com.solriro.zennelia.domainImpl.db.PurchaseOrderShoppingCart.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartRealmProxy) realm.createObjectInternal(com.solriro.zennelia.domainImpl.db.PurchaseOrderShoppingCart.class, json.getString("id"), true, excludeFields);
                }
            } else {
                // A missing id key aborts before any row is created.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }

        // All writes below go through the proxy interface to the managed setters of obj, after its
        // construction has finished, so each one checks validity and writes the row directly.
        final com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartRealmProxyInterface objProxy = (com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartRealmProxyInterface) obj;
        if (json.has("docType")) {
            if (json.isNull("docType")) {
                objProxy.realmSet$docType(null);
            } else {
                // getInt throws JSONException when the value cannot be read as a number, and the
                // method declares that exception.
                objProxy.realmSet$docType((int) json.getInt("docType"));
            }
        }
        if (json.has("shopId")) {
            if (json.isNull("shopId")) {
                objProxy.realmSet$shopId(null);
            } else {
                // getLong supplies a primitive long that is boxed to Long by the setter's
                // parameter.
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
        if (json.has("customerId")) {
            if (json.isNull("customerId")) {
                objProxy.realmSet$customerId(null);
            } else {
                objProxy.realmSet$customerId((long) json.getLong("customerId"));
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
        // getDouble also accepts integral JSON numbers, so 5 is stored as 5.0.
        if (json.has("quantity")) {
            if (json.isNull("quantity")) {
                objProxy.realmSet$quantity(null);
            } else {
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
        // org.json getString turns a non-string value into its text, so a JSON number 12 is stored
        // as "12".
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
        // Each of the three cases differs: an absent key leaves the links alone, a null clears
        // them, and an array replaces them.
        if (json.has("purchaseorderShoppingCartSkus")) {
            if (json.isNull("purchaseorderShoppingCartSkus")) {
                // The setter empties the row list before its null test, so a JSON null leaves no
                // links.
                objProxy.realmSet$purchaseorderShoppingCartSkus(null);
            } else {
                // The stored list is emptied first, so the array replaces it; example: 4 stored
                // links and an array of 2 objects leave exactly those 2.
                objProxy.realmGet$purchaseorderShoppingCartSkus().clear();
                JSONArray array = json.getJSONArray("purchaseorderShoppingCartSkus");
                for (int i = 0; i < array.length(); i++) {
                    // Each element goes through the SKU proxy's JSON import with the same update
                    // flag, and the result is appended through the managed list.
                    com.solriro.zennelia.domainImpl.db.PurchaseOrderShoppingCartSku item = com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$purchaseorderShoppingCartSkus().add(item);
                }
            }
        }
        if (json.has("sort")) {
            if (json.isNull("sort")) {
                // sort is required in the schema, so a JSON null is rejected instead of being
                // stored.
                throw new IllegalArgumentException("Trying to set non-nullable field 'sort' to null.");
            } else {
                objProxy.realmSet$sort((int) json.getInt("sort"));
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
        // The returned object is managed by realm whichever branch produced it.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a new unmanaged PurchaseOrderShoppingCart, then
     * copies it into realm with copyToRealm and returns the managed copy. Keys may come in any
     * order and unknown keys are skipped. The id key must appear, with null allowed, or
     * IllegalArgumentException is thrown after the object has been read.
     */
    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static com.solriro.zennelia.domainImpl.db.PurchaseOrderShoppingCart createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        com.solriro.zennelia.domainImpl.db.PurchaseOrderShoppingCart obj = new com.solriro.zennelia.domainImpl.db.PurchaseOrderShoppingCart();
        final com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartRealmProxyInterface objProxy = (com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartRealmProxyInterface) obj;
        reader.beginObject();
        // Tracks presence of the key, not its value: {"id": null} counts as present.
        boolean jsonHasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // peek picks the branch without consuming; for a null token skipValue consumes it,
                // so the reader stays aligned for the next name.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$id((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("docType")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextInt throws NumberFormatException for a value such as 1.5 that is not an
                    // int.
                    objProxy.realmSet$docType((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$docType(null);
                }
            } else if (name.equals("shopId")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextLong reads the numeric token as a long; a null token never reaches this
                    // call because of the peek above.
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
            } else if (name.equals("customerId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$customerId((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$customerId(null);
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
            } else if (name.equals("quantity")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextDouble also accepts an integral token, so 3 is stored as 3.0.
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
                    // nextString is used for the text fields; a number token is accepted and kept
                    // as its text.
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
            } else if (name.equals("purchaseorderShoppingCartSkus")) {
                // The test is the other way round here because the non-null case needs a
                // multi-line array walk.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$purchaseorderShoppingCartSkus(null);
                } else {
                    // A fresh RealmList is installed first and each element is then appended
                    // through the getter, so only this array's elements remain.
                    objProxy.realmSet$purchaseorderShoppingCartSkus(new RealmList<com.solriro.zennelia.domainImpl.db.PurchaseOrderShoppingCartSku>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Parsing of each element is delegated to the SKU proxy's
                        // createUsingJsonStream with the same realm.
                        com.solriro.zennelia.domainImpl.db.PurchaseOrderShoppingCartSku item = com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$purchaseorderShoppingCartSkus().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("sort")) {
                // sort is required, so a null token is consumed and then rejected.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'sort' to null.");
                } else {
                    objProxy.realmSet$sort((int) reader.nextInt());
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
                // Unrecognised keys are skipped, nested objects and arrays included, so extra JSON
                // fields do not fail the import.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after endObject, so a missing id is reported once the whole object has been
        // read.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // Unlike createOrUpdateUsingJsonObject there is no update path here; the object always
        // goes through copyToRealm.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy by filling the object context, constructing and
     * clearing it; copy calls it right after creating a row.
     */
    private static com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // false for default values and an empty exclude list, as in the existing-row branch of
        // copyOrUpdate.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.solriro.zennelia.domainImpl.db.PurchaseOrderShoppingCart.class), false, Collections.<String>emptyList());
        io.realm.com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartRealmProxy obj = new io.realm.com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed PurchaseOrderShoppingCart for object. One already managed by a Realm with
     * the same path is returned as is, one from a Realm on another thread is rejected, and one
     * found in cache is returned from it. With update set, the id is looked up: a match is
     * wrapped, cached and overwritten by update, while a miss, or update being false, goes to
     * copy, which creates a new row.
     */
    public static com.solriro.zennelia.domainImpl.db.PurchaseOrderShoppingCart copyOrUpdate(Realm realm, PurchaseOrderShoppingCartColumnInfo columnInfo, com.solriro.zennelia.domainImpl.db.PurchaseOrderShoppingCart object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy cachedProxy = (RealmObjectProxy) object;
            if (cachedProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedProxy.realmGet$proxyState().getRealm$realm();
                // The thread check comes before the path check, so even an object from the same
                // file but held by another thread's Realm instance throws.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same path means the object already lives in this Realm file, so no copy is made;
                // an object from a different file is copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to proxies already made during this import, so shared or
        // cyclic references resolve to a single row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.solriro.zennelia.domainImpl.db.PurchaseOrderShoppingCart) cachedRealmObject;
        }

        com.solriro.zennelia.domainImpl.db.PurchaseOrderShoppingCart realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(com.solriro.zennelia.domainImpl.db.PurchaseOrderShoppingCart.class);
            long pkColumnIndex = columnInfo.idIndex;
            long rowIndex = Table.NO_MATCH;
            // The key is read through the interface, which works for both unmanaged objects and
            // proxies from another file.
            String value = ((com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartRealmProxyInterface) object).realmGet$id();
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            // No row has this key, so a new row is created by copy, which still receives the
            // caller's update flag for the nested SKUs.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartRealmProxy();
                    // Cached before update runs, so a later lookup of object during the same
                    // import gets this proxy instead of starting over.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // update overwrites the found row, while copy creates one; exactly one of them runs.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row filled from newObject and returns its proxy. Scalar values, id included,
     * are collected in an OsObjectBuilder and written together by createNewObject, and the link
     * list is filled only after the new proxy is cached. Each list element comes from cache when
     * present, otherwise from the SKU proxy's copyOrUpdate with the same update flag.
     */
    public static com.solriro.zennelia.domainImpl.db.PurchaseOrderShoppingCart copy(Realm realm, PurchaseOrderShoppingCartColumnInfo columnInfo, com.solriro.zennelia.domainImpl.db.PurchaseOrderShoppingCart newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A source already handled earlier in this import returns that proxy, so no second row is
        // created.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.solriro.zennelia.domainImpl.db.PurchaseOrderShoppingCart) cachedRealmObject;
        }

        com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartRealmProxyInterface realmObjectSource = (com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartRealmProxyInterface) newObject;

        Table table = realm.getTable(com.solriro.zennelia.domainImpl.db.PurchaseOrderShoppingCart.class);
        // The caller's flags go into this builder and are passed on to the nested SKU copies.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all primitive fields
        builder.addString(columnInfo.idIndex, realmObjectSource.realmGet$id());
        // Nullable values are handed to the builder as they are, so null fields of newObject
        // become null cells.
        builder.addInteger(columnInfo.docTypeIndex, realmObjectSource.realmGet$docType());
        builder.addInteger(columnInfo.shopIdIndex, realmObjectSource.realmGet$shopId());
        builder.addInteger(columnInfo.warehouseIdIndex, realmObjectSource.realmGet$warehouseId());
        builder.addInteger(columnInfo.customerIdIndex, realmObjectSource.realmGet$customerId());
        builder.addInteger(columnInfo.addressIdIndex, realmObjectSource.realmGet$addressId());
        builder.addInteger(columnInfo.userIdIndex, realmObjectSource.realmGet$userId());
        builder.addInteger(columnInfo.staffIdIndex, realmObjectSource.realmGet$staffId());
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
        // sort is a primitive int, boxed for addInteger, and is never null.
        builder.addInteger(columnInfo.sortIndex, realmObjectSource.realmGet$sort());
        builder.addInteger(columnInfo.createdAtIndex, realmObjectSource.realmGet$createdAt());
        builder.addInteger(columnInfo.updatedAtIndex, realmObjectSource.realmGet$updatedAt());
        builder.addInteger(columnInfo.deletedAtIndex, realmObjectSource.realmGet$deletedAt());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        io.realm.com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<com.solriro.zennelia.domainImpl.db.PurchaseOrderShoppingCartSku> purchaseorderShoppingCartSkusList = realmObjectSource.realmGet$purchaseorderShoppingCartSkus();
        if (purchaseorderShoppingCartSkusList != null) {
            // Read through the new proxy's getter, so the list is bound to the row created above.
            RealmList<com.solriro.zennelia.domainImpl.db.PurchaseOrderShoppingCartSku> purchaseorderShoppingCartSkusRealmList = realmObjectCopy.realmGet$purchaseorderShoppingCartSkus();
            // The new row's list is cleared before appending; example: a source list of 3 SKUs
            // leaves exactly 3 links, in source order.
            purchaseorderShoppingCartSkusRealmList.clear();
            for (int i = 0; i < purchaseorderShoppingCartSkusList.size(); i++) {
                com.solriro.zennelia.domainImpl.db.PurchaseOrderShoppingCartSku purchaseorderShoppingCartSkusItem = purchaseorderShoppingCartSkusList.get(i);
                // Cache lookup first, so a SKU listed twice, or already copied elsewhere in this
                // import, is linked again instead of being copied twice.
                com.solriro.zennelia.domainImpl.db.PurchaseOrderShoppingCartSku cachepurchaseorderShoppingCartSkus = (com.solriro.zennelia.domainImpl.db.PurchaseOrderShoppingCartSku) cache.get(purchaseorderShoppingCartSkusItem);
                if (cachepurchaseorderShoppingCartSkus != null) {
                    purchaseorderShoppingCartSkusRealmList.add(cachepurchaseorderShoppingCartSkus);
                } else {
                    purchaseorderShoppingCartSkusRealmList.add(com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxy.copyOrUpdate(realm, (com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxy.PurchaseOrderShoppingCartSkuColumnInfo) realm.getSchema().getColumnInfo(com.solriro.zennelia.domainImpl.db.PurchaseOrderShoppingCartSku.class), purchaseorderShoppingCartSkusItem, update, cache, flags));
                }
            }
        }

        // The returned proxy is the one stored in cache for newObject.
        return realmObjectCopy;
    }

    /**
     * Writes object as a new row with raw table calls and returns its row index, without building
     * a proxy. An object already managed by a Realm with the same path only returns its index. If
     * a row with the same id exists, throwDuplicatePrimaryKeyException is called instead of
     * overwriting, only non-null values are written, and list elements are inserted recursively
     * unless cached.
     */
    public static long insert(Realm realm, com.solriro.zennelia.domainImpl.db.PurchaseOrderShoppingCart object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.solriro.zennelia.domainImpl.db.PurchaseOrderShoppingCart.class);
        // The native pointer is fetched once and reused for every nativeSet call below.
        long tableNativePtr = table.getNativePtr();
        PurchaseOrderShoppingCartColumnInfo columnInfo = (PurchaseOrderShoppingCartColumnInfo) realm.getSchema().getColumnInfo(com.solriro.zennelia.domainImpl.db.PurchaseOrderShoppingCart.class);
        long pkColumnIndex = columnInfo.idIndex;
        com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartRealmProxyInterface object_PurchaseOrderShoppingCart = (com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartRealmProxyInterface) object;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = object_PurchaseOrderShoppingCart.realmGet$id();
        // A null key searches for the row whose key is null, matching the nullable key column.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // The row is created with its key already set, so the key column is not written again
            // below.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The new index is cached before fields and links are written, so a reference back to this
        // object met while inserting the SKU list resolves to this row.
        cache.put(object, rowIndex);
        // Integer fields are read as Number so one longValue call serves the Integer and Long
        // getters alike; null values are skipped.
        Number realmGet$docType = object_PurchaseOrderShoppingCart.realmGet$docType();
        if (realmGet$docType != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.docTypeIndex, rowIndex, realmGet$docType.longValue(), false);
        }
        Number realmGet$shopId = object_PurchaseOrderShoppingCart.realmGet$shopId();
        if (realmGet$shopId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.shopIdIndex, rowIndex, realmGet$shopId.longValue(), false);
        }
        Number realmGet$warehouseId = object_PurchaseOrderShoppingCart.realmGet$warehouseId();
        if (realmGet$warehouseId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.warehouseIdIndex, rowIndex, realmGet$warehouseId.longValue(), false);
        }
        Number realmGet$customerId = object_PurchaseOrderShoppingCart.realmGet$customerId();
        if (realmGet$customerId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.customerIdIndex, rowIndex, realmGet$customerId.longValue(), false);
        }
        Number realmGet$addressId = object_PurchaseOrderShoppingCart.realmGet$addressId();
        if (realmGet$addressId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.addressIdIndex, rowIndex, realmGet$addressId.longValue(), false);
        }
        Number realmGet$userId = object_PurchaseOrderShoppingCart.realmGet$userId();
        if (realmGet$userId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.userIdIndex, rowIndex, realmGet$userId.longValue(), false);
        }
        Number realmGet$staffId = object_PurchaseOrderShoppingCart.realmGet$staffId();
        if (realmGet$staffId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.staffIdIndex, rowIndex, realmGet$staffId.longValue(), false);
        }
        // Double values are unboxed straight into nativeSetDouble; null values are skipped like
        // the others.
        Double realmGet$quantity = object_PurchaseOrderShoppingCart.realmGet$quantity();
        if (realmGet$quantity != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.quantityIndex, rowIndex, realmGet$quantity, false);
        }
        Double realmGet$skuFee = object_PurchaseOrderShoppingCart.realmGet$skuFee();
        if (realmGet$skuFee != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.skuFeeIndex, rowIndex, realmGet$skuFee, false);
        }
        Double realmGet$skuDealFee = object_PurchaseOrderShoppingCart.realmGet$skuDealFee();
        if (realmGet$skuDealFee != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.skuDealFeeIndex, rowIndex, realmGet$skuDealFee, false);
        }
        Double realmGet$dueFee = object_PurchaseOrderShoppingCart.realmGet$dueFee();
        if (realmGet$dueFee != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.dueFeeIndex, rowIndex, realmGet$dueFee, false);
        }
        Double realmGet$dueFeeRoundDiff = object_PurchaseOrderShoppingCart.realmGet$dueFeeRoundDiff();
        if (realmGet$dueFeeRoundDiff != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.dueFeeRoundDiffIndex, rowIndex, realmGet$dueFeeRoundDiff, false);
        }
        Double realmGet$payFee = object_PurchaseOrderShoppingCart.realmGet$payFee();
        if (realmGet$payFee != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.payFeeIndex, rowIndex, realmGet$payFee, false);
        }
        Double realmGet$expenditureFee = object_PurchaseOrderShoppingCart.realmGet$expenditureFee();
        if (realmGet$expenditureFee != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.expenditureFeeIndex, rowIndex, realmGet$expenditureFee, false);
        }
        String realmGet$remark = object_PurchaseOrderShoppingCart.realmGet$remark();
        if (realmGet$remark != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.remarkIndex, rowIndex, realmGet$remark, false);
        }
        String realmGet$deliveryRemark = object_PurchaseOrderShoppingCart.realmGet$deliveryRemark();
        if (realmGet$deliveryRemark != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deliveryRemarkIndex, rowIndex, realmGet$deliveryRemark, false);
        }
        Number realmGet$payStatus = object_PurchaseOrderShoppingCart.realmGet$payStatus();
        if (realmGet$payStatus != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.payStatusIndex, rowIndex, realmGet$payStatus.longValue(), false);
        }
        Number realmGet$deliveryStatus = object_PurchaseOrderShoppingCart.realmGet$deliveryStatus();
        if (realmGet$deliveryStatus != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.deliveryStatusIndex, rowIndex, realmGet$deliveryStatus.longValue(), false);
        }
        Number realmGet$deliveryWay = object_PurchaseOrderShoppingCart.realmGet$deliveryWay();
        if (realmGet$deliveryWay != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.deliveryWayIndex, rowIndex, realmGet$deliveryWay.longValue(), false);
        }
        Number realmGet$settleWay = object_PurchaseOrderShoppingCart.realmGet$settleWay();
        if (realmGet$settleWay != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.settleWayIndex, rowIndex, realmGet$settleWay.longValue(), false);
        }
        String realmGet$orderTagIds = object_PurchaseOrderShoppingCart.realmGet$orderTagIds();
        if (realmGet$orderTagIds != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.orderTagIdsIndex, rowIndex, realmGet$orderTagIds, false);
        }

        // A null list writes no links; a non-null list is appended element by element.
        RealmList<com.solriro.zennelia.domainImpl.db.PurchaseOrderShoppingCartSku> purchaseorderShoppingCartSkusList = object_PurchaseOrderShoppingCart.realmGet$purchaseorderShoppingCartSkus();
        if (purchaseorderShoppingCartSkusList != null) {
            // The OsList is bound to this row's list column and receives each element's row index
            // in list order.
            OsList purchaseorderShoppingCartSkusOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.purchaseorderShoppingCartSkusIndex);
            for (com.solriro.zennelia.domainImpl.db.PurchaseOrderShoppingCartSku purchaseorderShoppingCartSkusItem : purchaseorderShoppingCartSkusList) {
                // Cached indices are reused, so a SKU shared by several carts in one call is
                // written once.
                Long cacheItemIndexpurchaseorderShoppingCartSkus = cache.get(purchaseorderShoppingCartSkusItem);
                if (cacheItemIndexpurchaseorderShoppingCartSkus == null) {
                    // The SKU proxy's insert returns the index of the row it wrote and records it
                    // in the same cache.
                    cacheItemIndexpurchaseorderShoppingCartSkus = com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxy.insert(realm, purchaseorderShoppingCartSkusItem, cache);
                }
                purchaseorderShoppingCartSkusOsList.addRow(cacheItemIndexpurchaseorderShoppingCartSkus);
            }
        }
        // sort is written unconditionally because it cannot be null.
        Table.nativeSetLong(tableNativePtr, columnInfo.sortIndex, rowIndex, object_PurchaseOrderShoppingCart.realmGet$sort(), false);
        Number realmGet$createdAt = object_PurchaseOrderShoppingCart.realmGet$createdAt();
        if (realmGet$createdAt != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.createdAtIndex, rowIndex, realmGet$createdAt.longValue(), false);
        }
        Number realmGet$updatedAt = object_PurchaseOrderShoppingCart.realmGet$updatedAt();
        if (realmGet$updatedAt != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, realmGet$updatedAt.longValue(), false);
        }
        Number realmGet$deletedAt = object_PurchaseOrderShoppingCart.realmGet$deletedAt();
        if (realmGet$deletedAt != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.deletedAtIndex, rowIndex, realmGet$deletedAt.longValue(), false);
        }
        // The index returned is the one also stored in cache for object.
        return rowIndex;
    }

    /**
     * Inserts every object from the iterator under the rules of the single-object insert, sharing
     * one table handle, column info and cache. Objects already in cache are skipped, and ones
     * managed by a Realm with the same path are only recorded with their row index. Rows written
     * for earlier objects are not undone by this method when a later one fails.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.solriro.zennelia.domainImpl.db.PurchaseOrderShoppingCart.class);
        long tableNativePtr = table.getNativePtr();
        PurchaseOrderShoppingCartColumnInfo columnInfo = (PurchaseOrderShoppingCartColumnInfo) realm.getSchema().getColumnInfo(com.solriro.zennelia.domainImpl.db.PurchaseOrderShoppingCart.class);
        long pkColumnIndex = columnInfo.idIndex;
        com.solriro.zennelia.domainImpl.db.PurchaseOrderShoppingCart object = null;
        while (objects.hasNext()) {
            // The cast assumes each element is a PurchaseOrderShoppingCart; any other model throws
            // ClassCastException.
            object = (com.solriro.zennelia.domainImpl.db.PurchaseOrderShoppingCart) objects.next();
            // An object met earlier, in this iterator or through a link, is not written again.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Managed objects are not re-inserted; only their index is recorded so that
                    // links from other objects can point at them.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = ((com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    // A duplicate key stops the loop here, with no row written for this object.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Cached before the fields are filled, for the same reason as in the single-object
                // insert.
                cache.put(object, rowIndex);
                com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartRealmProxyInterface object_PurchaseOrderShoppingCart = (com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartRealmProxyInterface) object;
                Number realmGet$docType = object_PurchaseOrderShoppingCart.realmGet$docType();
                if (realmGet$docType != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.docTypeIndex, rowIndex, realmGet$docType.longValue(), false);
                }
                Number realmGet$shopId = object_PurchaseOrderShoppingCart.realmGet$shopId();
                if (realmGet$shopId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.shopIdIndex, rowIndex, realmGet$shopId.longValue(), false);
                }
                Number realmGet$warehouseId = object_PurchaseOrderShoppingCart.realmGet$warehouseId();
                if (realmGet$warehouseId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.warehouseIdIndex, rowIndex, realmGet$warehouseId.longValue(), false);
                }
                Number realmGet$customerId = object_PurchaseOrderShoppingCart.realmGet$customerId();
                if (realmGet$customerId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.customerIdIndex, rowIndex, realmGet$customerId.longValue(), false);
                }
                Number realmGet$addressId = object_PurchaseOrderShoppingCart.realmGet$addressId();
                if (realmGet$addressId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.addressIdIndex, rowIndex, realmGet$addressId.longValue(), false);
                }
                Number realmGet$userId = object_PurchaseOrderShoppingCart.realmGet$userId();
                if (realmGet$userId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.userIdIndex, rowIndex, realmGet$userId.longValue(), false);
                }
                Number realmGet$staffId = object_PurchaseOrderShoppingCart.realmGet$staffId();
                if (realmGet$staffId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.staffIdIndex, rowIndex, realmGet$staffId.longValue(), false);
                }
                Double realmGet$quantity = object_PurchaseOrderShoppingCart.realmGet$quantity();
                if (realmGet$quantity != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.quantityIndex, rowIndex, realmGet$quantity, false);
                }
                Double realmGet$skuFee = object_PurchaseOrderShoppingCart.realmGet$skuFee();
                if (realmGet$skuFee != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.skuFeeIndex, rowIndex, realmGet$skuFee, false);
                }
                Double realmGet$skuDealFee = object_PurchaseOrderShoppingCart.realmGet$skuDealFee();
                if (realmGet$skuDealFee != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.skuDealFeeIndex, rowIndex, realmGet$skuDealFee, false);
                }
                Double realmGet$dueFee = object_PurchaseOrderShoppingCart.realmGet$dueFee();
                if (realmGet$dueFee != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.dueFeeIndex, rowIndex, realmGet$dueFee, false);
                }
                Double realmGet$dueFeeRoundDiff = object_PurchaseOrderShoppingCart.realmGet$dueFeeRoundDiff();
                if (realmGet$dueFeeRoundDiff != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.dueFeeRoundDiffIndex, rowIndex, realmGet$dueFeeRoundDiff, false);
                }
                Double realmGet$payFee = object_PurchaseOrderShoppingCart.realmGet$payFee();
                if (realmGet$payFee != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.payFeeIndex, rowIndex, realmGet$payFee, false);
                }
                Double realmGet$expenditureFee = object_PurchaseOrderShoppingCart.realmGet$expenditureFee();
                if (realmGet$expenditureFee != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.expenditureFeeIndex, rowIndex, realmGet$expenditureFee, false);
                }
                String realmGet$remark = object_PurchaseOrderShoppingCart.realmGet$remark();
                if (realmGet$remark != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.remarkIndex, rowIndex, realmGet$remark, false);
                }
                String realmGet$deliveryRemark = object_PurchaseOrderShoppingCart.realmGet$deliveryRemark();
                if (realmGet$deliveryRemark != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.deliveryRemarkIndex, rowIndex, realmGet$deliveryRemark, false);
                }
                Number realmGet$payStatus = object_PurchaseOrderShoppingCart.realmGet$payStatus();
                if (realmGet$payStatus != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.payStatusIndex, rowIndex, realmGet$payStatus.longValue(), false);
                }
                Number realmGet$deliveryStatus = object_PurchaseOrderShoppingCart.realmGet$deliveryStatus();
                if (realmGet$deliveryStatus != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.deliveryStatusIndex, rowIndex, realmGet$deliveryStatus.longValue(), false);
                }
                Number realmGet$deliveryWay = object_PurchaseOrderShoppingCart.realmGet$deliveryWay();
                if (realmGet$deliveryWay != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.deliveryWayIndex, rowIndex, realmGet$deliveryWay.longValue(), false);
                }
                Number realmGet$settleWay = object_PurchaseOrderShoppingCart.realmGet$settleWay();
                if (realmGet$settleWay != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.settleWayIndex, rowIndex, realmGet$settleWay.longValue(), false);
                }
                String realmGet$orderTagIds = object_PurchaseOrderShoppingCart.realmGet$orderTagIds();
                if (realmGet$orderTagIds != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.orderTagIdsIndex, rowIndex, realmGet$orderTagIds, false);
                }

                RealmList<com.solriro.zennelia.domainImpl.db.PurchaseOrderShoppingCartSku> purchaseorderShoppingCartSkusList = object_PurchaseOrderShoppingCart.realmGet$purchaseorderShoppingCartSkus();
                if (purchaseorderShoppingCartSkusList != null) {
                    // Bound to the row just created, so the elements are appended in list order.
                    OsList purchaseorderShoppingCartSkusOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.purchaseorderShoppingCartSkusIndex);
                    for (com.solriro.zennelia.domainImpl.db.PurchaseOrderShoppingCartSku purchaseorderShoppingCartSkusItem : purchaseorderShoppingCartSkusList) {
                        Long cacheItemIndexpurchaseorderShoppingCartSkus = cache.get(purchaseorderShoppingCartSkusItem);
                        if (cacheItemIndexpurchaseorderShoppingCartSkus == null) {
                            cacheItemIndexpurchaseorderShoppingCartSkus = com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxy.insert(realm, purchaseorderShoppingCartSkusItem, cache);
                        }
                        purchaseorderShoppingCartSkusOsList.addRow(cacheItemIndexpurchaseorderShoppingCartSkus);
                    }
                }
                // The non-null sort column is written for each object.
                Table.nativeSetLong(tableNativePtr, columnInfo.sortIndex, rowIndex, ((com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartRealmProxyInterface) object).realmGet$sort(), false);
                Number realmGet$createdAt = ((com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartRealmProxyInterface) object).realmGet$createdAt();
                if (realmGet$createdAt != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.createdAtIndex, rowIndex, realmGet$createdAt.longValue(), false);
                }
                Number realmGet$updatedAt = ((com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartRealmProxyInterface) object).realmGet$updatedAt();
                if (realmGet$updatedAt != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, realmGet$updatedAt.longValue(), false);
                }
                Number realmGet$deletedAt = ((com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartRealmProxyInterface) object).realmGet$deletedAt();
                if (realmGet$deletedAt != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.deletedAtIndex, rowIndex, realmGet$deletedAt.longValue(), false);
                }
            }
        }
    }

    /**
     * Like insert, but a row with the same id is reused instead of raising a duplicate error, and
     * every nullable column is written, with null stored explicitly, so the row ends up mirroring
     * object. Example: an existing row with remark set and an object whose remark is null ends
     * with remark null. List elements go through the SKU proxy's insertOrUpdate unless already
     * cached.
     */
    public static long insertOrUpdate(Realm realm, com.solriro.zennelia.domainImpl.db.PurchaseOrderShoppingCart object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.solriro.zennelia.domainImpl.db.PurchaseOrderShoppingCart.class);
        long tableNativePtr = table.getNativePtr();
        PurchaseOrderShoppingCartColumnInfo columnInfo = (PurchaseOrderShoppingCartColumnInfo) realm.getSchema().getColumnInfo(com.solriro.zennelia.domainImpl.db.PurchaseOrderShoppingCart.class);
        long pkColumnIndex = columnInfo.idIndex;
        com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartRealmProxyInterface object_PurchaseOrderShoppingCart = (com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartRealmProxyInterface) object;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = object_PurchaseOrderShoppingCart.realmGet$id();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Only a missing key creates a row; a match falls through and is overwritten field by
        // field.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Number realmGet$docType = object_PurchaseOrderShoppingCart.realmGet$docType();
        if (realmGet$docType != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.docTypeIndex, rowIndex, realmGet$docType.longValue(), false);
        } else {
            // Writing null explicitly is what clears a value left from an earlier version of the
            // row.
            Table.nativeSetNull(tableNativePtr, columnInfo.docTypeIndex, rowIndex, false);
        }
        Number realmGet$shopId = object_PurchaseOrderShoppingCart.realmGet$shopId();
        if (realmGet$shopId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.shopIdIndex, rowIndex, realmGet$shopId.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.shopIdIndex, rowIndex, false);
        }
        Number realmGet$warehouseId = object_PurchaseOrderShoppingCart.realmGet$warehouseId();
        if (realmGet$warehouseId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.warehouseIdIndex, rowIndex, realmGet$warehouseId.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.warehouseIdIndex, rowIndex, false);
        }
        Number realmGet$customerId = object_PurchaseOrderShoppingCart.realmGet$customerId();
        if (realmGet$customerId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.customerIdIndex, rowIndex, realmGet$customerId.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.customerIdIndex, rowIndex, false);
        }
        Number realmGet$addressId = object_PurchaseOrderShoppingCart.realmGet$addressId();
        if (realmGet$addressId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.addressIdIndex, rowIndex, realmGet$addressId.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.addressIdIndex, rowIndex, false);
        }
        Number realmGet$userId = object_PurchaseOrderShoppingCart.realmGet$userId();
        if (realmGet$userId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.userIdIndex, rowIndex, realmGet$userId.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userIdIndex, rowIndex, false);
        }
        Number realmGet$staffId = object_PurchaseOrderShoppingCart.realmGet$staffId();
        if (realmGet$staffId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.staffIdIndex, rowIndex, realmGet$staffId.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.staffIdIndex, rowIndex, false);
        }
        Double realmGet$quantity = object_PurchaseOrderShoppingCart.realmGet$quantity();
        if (realmGet$quantity != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.quantityIndex, rowIndex, realmGet$quantity, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.quantityIndex, rowIndex, false);
        }
        Double realmGet$skuFee = object_PurchaseOrderShoppingCart.realmGet$skuFee();
        if (realmGet$skuFee != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.skuFeeIndex, rowIndex, realmGet$skuFee, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.skuFeeIndex, rowIndex, false);
        }
        Double realmGet$skuDealFee = object_PurchaseOrderShoppingCart.realmGet$skuDealFee();
        if (realmGet$skuDealFee != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.skuDealFeeIndex, rowIndex, realmGet$skuDealFee, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.skuDealFeeIndex, rowIndex, false);
        }
        Double realmGet$dueFee = object_PurchaseOrderShoppingCart.realmGet$dueFee();
        if (realmGet$dueFee != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.dueFeeIndex, rowIndex, realmGet$dueFee, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dueFeeIndex, rowIndex, false);
        }
        Double realmGet$dueFeeRoundDiff = object_PurchaseOrderShoppingCart.realmGet$dueFeeRoundDiff();
        if (realmGet$dueFeeRoundDiff != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.dueFeeRoundDiffIndex, rowIndex, realmGet$dueFeeRoundDiff, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dueFeeRoundDiffIndex, rowIndex, false);
        }
        Double realmGet$payFee = object_PurchaseOrderShoppingCart.realmGet$payFee();
        if (realmGet$payFee != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.payFeeIndex, rowIndex, realmGet$payFee, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.payFeeIndex, rowIndex, false);
        }
        Double realmGet$expenditureFee = object_PurchaseOrderShoppingCart.realmGet$expenditureFee();
        if (realmGet$expenditureFee != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.expenditureFeeIndex, rowIndex, realmGet$expenditureFee, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.expenditureFeeIndex, rowIndex, false);
        }
        String realmGet$remark = object_PurchaseOrderShoppingCart.realmGet$remark();
        if (realmGet$remark != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.remarkIndex, rowIndex, realmGet$remark, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.remarkIndex, rowIndex, false);
        }
        String realmGet$deliveryRemark = object_PurchaseOrderShoppingCart.realmGet$deliveryRemark();
        if (realmGet$deliveryRemark != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deliveryRemarkIndex, rowIndex, realmGet$deliveryRemark, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.deliveryRemarkIndex, rowIndex, false);
        }
        Number realmGet$payStatus = object_PurchaseOrderShoppingCart.realmGet$payStatus();
        if (realmGet$payStatus != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.payStatusIndex, rowIndex, realmGet$payStatus.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.payStatusIndex, rowIndex, false);
        }
        Number realmGet$deliveryStatus = object_PurchaseOrderShoppingCart.realmGet$deliveryStatus();
        if (realmGet$deliveryStatus != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.deliveryStatusIndex, rowIndex, realmGet$deliveryStatus.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.deliveryStatusIndex, rowIndex, false);
        }
        Number realmGet$deliveryWay = object_PurchaseOrderShoppingCart.realmGet$deliveryWay();
        if (realmGet$deliveryWay != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.deliveryWayIndex, rowIndex, realmGet$deliveryWay.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.deliveryWayIndex, rowIndex, false);
        }
        Number realmGet$settleWay = object_PurchaseOrderShoppingCart.realmGet$settleWay();
        if (realmGet$settleWay != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.settleWayIndex, rowIndex, realmGet$settleWay.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.settleWayIndex, rowIndex, false);
        }
        String realmGet$orderTagIds = object_PurchaseOrderShoppingCart.realmGet$orderTagIds();
        if (realmGet$orderTagIds != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.orderTagIdsIndex, rowIndex, realmGet$orderTagIds, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.orderTagIdsIndex, rowIndex, false);
        }

        // The list is bound before the size test because the decision needs the stored list's
        // current length.
        OsList purchaseorderShoppingCartSkusOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.purchaseorderShoppingCartSkusIndex);
        RealmList<com.solriro.zennelia.domainImpl.db.PurchaseOrderShoppingCartSku> purchaseorderShoppingCartSkusList = object_PurchaseOrderShoppingCart.realmGet$purchaseorderShoppingCartSkus();
        // Equal lengths are rewritten slot by slot with setRow; otherwise the stored list is
        // emptied and refilled. Example: 2 stored links and a 5-element object list give removeAll
        // then 5 addRow calls; a null object list also takes the else branch and leaves the stored
        // list empty.
        if (purchaseorderShoppingCartSkusList != null && purchaseorderShoppingCartSkusList.size() == purchaseorderShoppingCartSkusOsList.size()) {
            // For lists of equal lengths, we need to set each element directly
            int objects = purchaseorderShoppingCartSkusList.size();
            for (int i = 0; i < objects; i++) {
                com.solriro.zennelia.domainImpl.db.PurchaseOrderShoppingCartSku purchaseorderShoppingCartSkusItem = purchaseorderShoppingCartSkusList.get(i);
                Long cacheItemIndexpurchaseorderShoppingCartSkus = cache.get(purchaseorderShoppingCartSkusItem);
                if (cacheItemIndexpurchaseorderShoppingCartSkus == null) {
                    // Uses the SKU proxy's insertOrUpdate, the same mode as this method, and
                    // caches the resulting index.
                    cacheItemIndexpurchaseorderShoppingCartSkus = com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxy.insertOrUpdate(realm, purchaseorderShoppingCartSkusItem, cache);
                }
                purchaseorderShoppingCartSkusOsList.setRow(i, cacheItemIndexpurchaseorderShoppingCartSkus);
            }
        } else {
            purchaseorderShoppingCartSkusOsList.removeAll();
            if (purchaseorderShoppingCartSkusList != null) {
                for (com.solriro.zennelia.domainImpl.db.PurchaseOrderShoppingCartSku purchaseorderShoppingCartSkusItem : purchaseorderShoppingCartSkusList) {
                    Long cacheItemIndexpurchaseorderShoppingCartSkus = cache.get(purchaseorderShoppingCartSkusItem);
                    if (cacheItemIndexpurchaseorderShoppingCartSkus == null) {
                        cacheItemIndexpurchaseorderShoppingCartSkus = com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxy.insertOrUpdate(realm, purchaseorderShoppingCartSkusItem, cache);
                    }
                    purchaseorderShoppingCartSkusOsList.addRow(cacheItemIndexpurchaseorderShoppingCartSkus);
                }
            }
        }

        // sort is written unconditionally; it has no null branch because the column is required.
        Table.nativeSetLong(tableNativePtr, columnInfo.sortIndex, rowIndex, ((com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartRealmProxyInterface) object).realmGet$sort(), false);
        Number realmGet$createdAt = ((com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartRealmProxyInterface) object).realmGet$createdAt();
        if (realmGet$createdAt != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.createdAtIndex, rowIndex, realmGet$createdAt.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.createdAtIndex, rowIndex, false);
        }
        Number realmGet$updatedAt = ((com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartRealmProxyInterface) object).realmGet$updatedAt();
        if (realmGet$updatedAt != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, realmGet$updatedAt.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, false);
        }
        Number realmGet$deletedAt = ((com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartRealmProxyInterface) object).realmGet$deletedAt();
        if (realmGet$deletedAt != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.deletedAtIndex, rowIndex, realmGet$deletedAt.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.deletedAtIndex, rowIndex, false);
        }
        // The index of the reused or created row, also stored in cache for object.
        return rowIndex;
    }

    /**
     * Applies the single-object insertOrUpdate rules to each object from the iterator, with one
     * shared table handle, column info and cache. Objects already cached are skipped, and ones
     * managed by a Realm with the same path only have their index recorded.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.solriro.zennelia.domainImpl.db.PurchaseOrderShoppingCart.class);
        long tableNativePtr = table.getNativePtr();
        PurchaseOrderShoppingCartColumnInfo columnInfo = (PurchaseOrderShoppingCartColumnInfo) realm.getSchema().getColumnInfo(com.solriro.zennelia.domainImpl.db.PurchaseOrderShoppingCart.class);
        long pkColumnIndex = columnInfo.idIndex;
        com.solriro.zennelia.domainImpl.db.PurchaseOrderShoppingCart object = null;
        while (objects.hasNext()) {
            object = (com.solriro.zennelia.domainImpl.db.PurchaseOrderShoppingCart) objects.next();
            // A cached object is left as first written in this call, even if it appears again
            // later in the iterator.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = ((com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    // A match keeps its index and is overwritten below; only a missing key creates
                    // a row.
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartRealmProxyInterface object_PurchaseOrderShoppingCart = (com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartRealmProxyInterface) object;
                Number realmGet$docType = object_PurchaseOrderShoppingCart.realmGet$docType();
                if (realmGet$docType != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.docTypeIndex, rowIndex, realmGet$docType.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.docTypeIndex, rowIndex, false);
                }
                Number realmGet$shopId = object_PurchaseOrderShoppingCart.realmGet$shopId();
                if (realmGet$shopId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.shopIdIndex, rowIndex, realmGet$shopId.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.shopIdIndex, rowIndex, false);
                }
                Number realmGet$warehouseId = object_PurchaseOrderShoppingCart.realmGet$warehouseId();
                if (realmGet$warehouseId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.warehouseIdIndex, rowIndex, realmGet$warehouseId.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.warehouseIdIndex, rowIndex, false);
                }
                Number realmGet$customerId = object_PurchaseOrderShoppingCart.realmGet$customerId();
                if (realmGet$customerId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.customerIdIndex, rowIndex, realmGet$customerId.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.customerIdIndex, rowIndex, false);
                }
                Number realmGet$addressId = object_PurchaseOrderShoppingCart.realmGet$addressId();
                if (realmGet$addressId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.addressIdIndex, rowIndex, realmGet$addressId.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.addressIdIndex, rowIndex, false);
                }
                Number realmGet$userId = object_PurchaseOrderShoppingCart.realmGet$userId();
                if (realmGet$userId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.userIdIndex, rowIndex, realmGet$userId.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.userIdIndex, rowIndex, false);
                }
                Number realmGet$staffId = object_PurchaseOrderShoppingCart.realmGet$staffId();
                if (realmGet$staffId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.staffIdIndex, rowIndex, realmGet$staffId.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.staffIdIndex, rowIndex, false);
                }
                Double realmGet$quantity = object_PurchaseOrderShoppingCart.realmGet$quantity();
                if (realmGet$quantity != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.quantityIndex, rowIndex, realmGet$quantity, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.quantityIndex, rowIndex, false);
                }
                Double realmGet$skuFee = object_PurchaseOrderShoppingCart.realmGet$skuFee();
                if (realmGet$skuFee != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.skuFeeIndex, rowIndex, realmGet$skuFee, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.skuFeeIndex, rowIndex, false);
                }
                Double realmGet$skuDealFee = object_PurchaseOrderShoppingCart.realmGet$skuDealFee();
                if (realmGet$skuDealFee != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.skuDealFeeIndex, rowIndex, realmGet$skuDealFee, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.skuDealFeeIndex, rowIndex, false);
                }
                Double realmGet$dueFee = object_PurchaseOrderShoppingCart.realmGet$dueFee();
                if (realmGet$dueFee != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.dueFeeIndex, rowIndex, realmGet$dueFee, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dueFeeIndex, rowIndex, false);
                }
                Double realmGet$dueFeeRoundDiff = object_PurchaseOrderShoppingCart.realmGet$dueFeeRoundDiff();
                if (realmGet$dueFeeRoundDiff != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.dueFeeRoundDiffIndex, rowIndex, realmGet$dueFeeRoundDiff, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dueFeeRoundDiffIndex, rowIndex, false);
                }
                Double realmGet$payFee = object_PurchaseOrderShoppingCart.realmGet$payFee();
                if (realmGet$payFee != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.payFeeIndex, rowIndex, realmGet$payFee, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.payFeeIndex, rowIndex, false);
                }
                Double realmGet$expenditureFee = object_PurchaseOrderShoppingCart.realmGet$expenditureFee();
                if (realmGet$expenditureFee != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.expenditureFeeIndex, rowIndex, realmGet$expenditureFee, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.expenditureFeeIndex, rowIndex, false);
                }
                String realmGet$remark = object_PurchaseOrderShoppingCart.realmGet$remark();
                if (realmGet$remark != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.remarkIndex, rowIndex, realmGet$remark, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.remarkIndex, rowIndex, false);
                }
                String realmGet$deliveryRemark = object_PurchaseOrderShoppingCart.realmGet$deliveryRemark();
                if (realmGet$deliveryRemark != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.deliveryRemarkIndex, rowIndex, realmGet$deliveryRemark, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.deliveryRemarkIndex, rowIndex, false);
                }
                Number realmGet$payStatus = object_PurchaseOrderShoppingCart.realmGet$payStatus();
                if (realmGet$payStatus != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.payStatusIndex, rowIndex, realmGet$payStatus.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.payStatusIndex, rowIndex, false);
                }
                Number realmGet$deliveryStatus = object_PurchaseOrderShoppingCart.realmGet$deliveryStatus();
                if (realmGet$deliveryStatus != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.deliveryStatusIndex, rowIndex, realmGet$deliveryStatus.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.deliveryStatusIndex, rowIndex, false);
                }
                Number realmGet$deliveryWay = object_PurchaseOrderShoppingCart.realmGet$deliveryWay();
                if (realmGet$deliveryWay != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.deliveryWayIndex, rowIndex, realmGet$deliveryWay.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.deliveryWayIndex, rowIndex, false);
                }
                Number realmGet$settleWay = object_PurchaseOrderShoppingCart.realmGet$settleWay();
                if (realmGet$settleWay != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.settleWayIndex, rowIndex, realmGet$settleWay.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.settleWayIndex, rowIndex, false);
                }
                String realmGet$orderTagIds = object_PurchaseOrderShoppingCart.realmGet$orderTagIds();
                if (realmGet$orderTagIds != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.orderTagIdsIndex, rowIndex, realmGet$orderTagIds, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.orderTagIdsIndex, rowIndex, false);
                }

                // Each object binds its own row's list, so the size test compares against that
                // row's current link count.
                OsList purchaseorderShoppingCartSkusOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.purchaseorderShoppingCartSkusIndex);
                RealmList<com.solriro.zennelia.domainImpl.db.PurchaseOrderShoppingCartSku> purchaseorderShoppingCartSkusList = object_PurchaseOrderShoppingCart.realmGet$purchaseorderShoppingCartSkus();
                // Same replace rule as the single-object form: equal sizes reuse the slots, any
                // other size, or null, empties the list first.
                if (purchaseorderShoppingCartSkusList != null && purchaseorderShoppingCartSkusList.size() == purchaseorderShoppingCartSkusOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly
                    int objectCount = purchaseorderShoppingCartSkusList.size();
                    for (int i = 0; i < objectCount; i++) {
                        com.solriro.zennelia.domainImpl.db.PurchaseOrderShoppingCartSku purchaseorderShoppingCartSkusItem = purchaseorderShoppingCartSkusList.get(i);
                        Long cacheItemIndexpurchaseorderShoppingCartSkus = cache.get(purchaseorderShoppingCartSkusItem);
                        if (cacheItemIndexpurchaseorderShoppingCartSkus == null) {
                            cacheItemIndexpurchaseorderShoppingCartSkus = com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxy.insertOrUpdate(realm, purchaseorderShoppingCartSkusItem, cache);
                        }
                        purchaseorderShoppingCartSkusOsList.setRow(i, cacheItemIndexpurchaseorderShoppingCartSkus);
                    }
                } else {
                    purchaseorderShoppingCartSkusOsList.removeAll();
                    if (purchaseorderShoppingCartSkusList != null) {
                        for (com.solriro.zennelia.domainImpl.db.PurchaseOrderShoppingCartSku purchaseorderShoppingCartSkusItem : purchaseorderShoppingCartSkusList) {
                            Long cacheItemIndexpurchaseorderShoppingCartSkus = cache.get(purchaseorderShoppingCartSkusItem);
                            if (cacheItemIndexpurchaseorderShoppingCartSkus == null) {
                                cacheItemIndexpurchaseorderShoppingCartSkus = com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxy.insertOrUpdate(realm, purchaseorderShoppingCartSkusItem, cache);
                            }
                            purchaseorderShoppingCartSkusOsList.addRow(cacheItemIndexpurchaseorderShoppingCartSkus);
                        }
                    }
                }

                // The required sort column is written for every object processed.
                Table.nativeSetLong(tableNativePtr, columnInfo.sortIndex, rowIndex, ((com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartRealmProxyInterface) object).realmGet$sort(), false);
                Number realmGet$createdAt = ((com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartRealmProxyInterface) object).realmGet$createdAt();
                if (realmGet$createdAt != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.createdAtIndex, rowIndex, realmGet$createdAt.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.createdAtIndex, rowIndex, false);
                }
                Number realmGet$updatedAt = ((com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartRealmProxyInterface) object).realmGet$updatedAt();
                if (realmGet$updatedAt != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, realmGet$updatedAt.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, false);
                }
                Number realmGet$deletedAt = ((com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartRealmProxyInterface) object).realmGet$deletedAt();
                if (realmGet$deletedAt != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.deletedAtIndex, rowIndex, realmGet$deletedAt.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.deletedAtIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of realmObject whose link list is followed down to maxDepth. Depth
     * counts from the caller's object; when currentDepth equals maxDepth the list is set to null,
     * and past maxDepth, or for a null input, null is returned. The cache maps each managed object
     * to its copy and the smallest depth at which it was filled, so an object reached twice yields
     * one copy.
     */
    public static com.solriro.zennelia.domainImpl.db.PurchaseOrderShoppingCart createDetachedCopy(com.solriro.zennelia.domainImpl.db.PurchaseOrderShoppingCart realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.solriro.zennelia.domainImpl.db.PurchaseOrderShoppingCart unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.solriro.zennelia.domainImpl.db.PurchaseOrderShoppingCart();
            // The new copy is cached before its fields are filled, so a cycle back to this object
            // reuses it instead of recursing without end.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Example: a copy first filled at depth 2 is returned unchanged when met again at
                // depth 2 or 3; met at depth 1 it is refilled so its links get one more level.
                return (com.solriro.zennelia.domainImpl.db.PurchaseOrderShoppingCart)cachedObject.object;
            }
            // The same instance is refilled in place, so references handed out earlier see the
            // deeper data too.
            unmanagedObject = (com.solriro.zennelia.domainImpl.db.PurchaseOrderShoppingCart)cachedObject.object;
            // Lowering minDepth records that this copy now holds the deeper data, so later visits
            // at this depth or below return it.
            cachedObject.minDepth = currentDepth;
        }
        com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartRealmProxyInterface unmanagedCopy = (com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartRealmProxyInterface) unmanagedObject;
        com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartRealmProxyInterface realmSource = (com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartRealmProxyInterface) realmObject;
        // Scalars are copied field by field through the interface, reading the managed source and
        // writing the unmanaged target.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$docType(realmSource.realmGet$docType());
        unmanagedCopy.realmSet$shopId(realmSource.realmGet$shopId());
        unmanagedCopy.realmSet$warehouseId(realmSource.realmGet$warehouseId());
        unmanagedCopy.realmSet$customerId(realmSource.realmGet$customerId());
        unmanagedCopy.realmSet$addressId(realmSource.realmGet$addressId());
        unmanagedCopy.realmSet$userId(realmSource.realmGet$userId());
        unmanagedCopy.realmSet$staffId(realmSource.realmGet$staffId());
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

        // Deep copy of purchaseorderShoppingCartSkus
        if (currentDepth == maxDepth) {
            // At the depth limit the list is left null rather than empty.
            unmanagedCopy.realmSet$purchaseorderShoppingCartSkus(null);
        } else {
            RealmList<com.solriro.zennelia.domainImpl.db.PurchaseOrderShoppingCartSku> managedpurchaseorderShoppingCartSkusList = realmSource.realmGet$purchaseorderShoppingCartSkus();
            RealmList<com.solriro.zennelia.domainImpl.db.PurchaseOrderShoppingCartSku> unmanagedpurchaseorderShoppingCartSkusList = new RealmList<com.solriro.zennelia.domainImpl.db.PurchaseOrderShoppingCartSku>();
            // The empty list is attached before filling, and elements are added through this same
            // reference.
            unmanagedCopy.realmSet$purchaseorderShoppingCartSkus(unmanagedpurchaseorderShoppingCartSkusList);
            // nextDepth is at most maxDepth here, since this branch runs only while currentDepth
            // is below maxDepth.
            int nextDepth = currentDepth + 1;
            int size = managedpurchaseorderShoppingCartSkusList.size();
            for (int i = 0; i < size; i++) {
                // The shared cache is passed on, so a SKU reached twice maps to one detached copy.
                com.solriro.zennelia.domainImpl.db.PurchaseOrderShoppingCartSku item = com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxy.createDetachedCopy(managedpurchaseorderShoppingCartSkusList.get(i), nextDepth, maxDepth, cache);
                unmanagedpurchaseorderShoppingCartSkusList.add(item);
            }
        }
        // sort is copied after the list, like the remaining scalars; the order has no effect on an
        // unmanaged target.
        unmanagedCopy.realmSet$sort(realmSource.realmGet$sort());
        unmanagedCopy.realmSet$createdAt(realmSource.realmGet$createdAt());
        unmanagedCopy.realmSet$updatedAt(realmSource.realmGet$updatedAt());
        unmanagedCopy.realmSet$deletedAt(realmSource.realmGet$deletedAt());

        return unmanagedObject;
    }

    /**
     * Overwrites the existing row behind realmObject with every value from newObject and returns
     * realmObject. All values, list included, are collected in an OsObjectBuilder and applied by
     * updateExistingObject; list elements come from cache or from the SKU proxy's copyOrUpdate
     * with update forced to true. A null list in newObject is written as an empty list, so it
     * clears the stored links.
     */
    static com.solriro.zennelia.domainImpl.db.PurchaseOrderShoppingCart update(Realm realm, PurchaseOrderShoppingCartColumnInfo columnInfo, com.solriro.zennelia.domainImpl.db.PurchaseOrderShoppingCart realmObject, com.solriro.zennelia.domainImpl.db.PurchaseOrderShoppingCart newObject, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartRealmProxyInterface realmObjectTarget = (com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartRealmProxyInterface) realmObject;
        com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartRealmProxyInterface realmObjectSource = (com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartRealmProxyInterface) newObject;
        Table table = realm.getTable(com.solriro.zennelia.domainImpl.db.PurchaseOrderShoppingCart.class);
        // The caller's flags go into the builder and on to the nested SKU calls.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all primitive fields
        builder.addString(columnInfo.idIndex, realmObjectSource.realmGet$id());
        // Nullable values go to the builder unchanged, so a null in newObject overwrites the
        // stored value.
        builder.addInteger(columnInfo.docTypeIndex, realmObjectSource.realmGet$docType());
        builder.addInteger(columnInfo.shopIdIndex, realmObjectSource.realmGet$shopId());
        builder.addInteger(columnInfo.warehouseIdIndex, realmObjectSource.realmGet$warehouseId());
        builder.addInteger(columnInfo.customerIdIndex, realmObjectSource.realmGet$customerId());
        builder.addInteger(columnInfo.addressIdIndex, realmObjectSource.realmGet$addressId());
        builder.addInteger(columnInfo.userIdIndex, realmObjectSource.realmGet$userId());
        builder.addInteger(columnInfo.staffIdIndex, realmObjectSource.realmGet$staffId());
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

        // Add all "object reference" fields
        RealmList<com.solriro.zennelia.domainImpl.db.PurchaseOrderShoppingCartSku> purchaseorderShoppingCartSkusList = realmObjectSource.realmGet$purchaseorderShoppingCartSkus();
        if (purchaseorderShoppingCartSkusList != null) {
            // Managed SKUs are gathered into a separate list first, and the builder then writes
            // that list as a whole.
            RealmList<com.solriro.zennelia.domainImpl.db.PurchaseOrderShoppingCartSku> purchaseorderShoppingCartSkusManagedCopy = new RealmList<com.solriro.zennelia.domainImpl.db.PurchaseOrderShoppingCartSku>();
            for (int i = 0; i < purchaseorderShoppingCartSkusList.size(); i++) {
                com.solriro.zennelia.domainImpl.db.PurchaseOrderShoppingCartSku purchaseorderShoppingCartSkusItem = purchaseorderShoppingCartSkusList.get(i);
                com.solriro.zennelia.domainImpl.db.PurchaseOrderShoppingCartSku cachepurchaseorderShoppingCartSkus = (com.solriro.zennelia.domainImpl.db.PurchaseOrderShoppingCartSku) cache.get(purchaseorderShoppingCartSkusItem);
                if (cachepurchaseorderShoppingCartSkus != null) {
                    purchaseorderShoppingCartSkusManagedCopy.add(cachepurchaseorderShoppingCartSkus);
                } else {
                    // update is passed as true here regardless of the mode the caller started
                    // with.
                    purchaseorderShoppingCartSkusManagedCopy.add(com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxy.copyOrUpdate(realm, (com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxy.PurchaseOrderShoppingCartSkuColumnInfo) realm.getSchema().getColumnInfo(com.solriro.zennelia.domainImpl.db.PurchaseOrderShoppingCartSku.class), purchaseorderShoppingCartSkusItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.purchaseorderShoppingCartSkusIndex, purchaseorderShoppingCartSkusManagedCopy);
        } else {
            // An empty list is written instead of skipping the column, so the stored links are
            // removed.
            builder.addObjectList(columnInfo.purchaseorderShoppingCartSkusIndex, new RealmList<com.solriro.zennelia.domainImpl.db.PurchaseOrderShoppingCartSku>());
        }
        builder.addInteger(columnInfo.sortIndex, realmObjectSource.realmGet$sort());
        builder.addInteger(columnInfo.createdAtIndex, realmObjectSource.realmGet$createdAt());
        builder.addInteger(columnInfo.updatedAtIndex, realmObjectSource.realmGet$updatedAt());
        builder.addInteger(columnInfo.deletedAtIndex, realmObjectSource.realmGet$deletedAt());
        // Applies every collected value to the existing row in one call, replacing its link list
        // with the built one.
        builder.updateExistingObject();
        // The proxy passed in is returned, now reflecting newObject's values.
        return realmObject;
    }

    /**
     * Formats every field as {name:value} inside PurchaseOrderShoppingCart = proxy[...], printing
     * null for empty values and only the size for the list, e.g.
     * {purchaseorderShoppingCartSkus:RealmList<PurchaseOrderShoppingCartSku>[2]}. An invalid
     * object yields "Invalid object" without reading the row.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("PurchaseOrderShoppingCart = proxy[");
        stringBuilder.append("{id:");
        // Each getter runs twice, once for the null test and once for the value, and each run
        // repeats the validity check.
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
        stringBuilder.append("{customerId:");
        stringBuilder.append(realmGet$customerId() != null ? realmGet$customerId() : "null");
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
        stringBuilder.append("{purchaseorderShoppingCartSkus:");
        // Read through the list getter, which creates and caches the RealmList wrapper if this is
        // the first access.
        stringBuilder.append("RealmList<PurchaseOrderShoppingCartSku>[").append(realmGet$purchaseorderShoppingCartSkus().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sort:");
        // sort is appended directly because the primitive can never be null.
        stringBuilder.append(realmGet$sort());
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
     * Exposes the binding that static helpers use to reach this object's Realm and row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines realm path, table name and row index with the 17 and 31 scheme, the same three
     * values equals compares, so equal proxies hash alike. The index is folded to 32 bits by xor
     * of its halves; example: row 5 contributes 5, while row 4294967297 contributes 0.
     */
    @Override
    public int hashCode() {
        // Requires a bound proxy; the hash depends on the row's position and not on field values,
        // so editing fields does not change it.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they have the same class and point to the same row index of the
     * same table in the same Realm file; field values are not compared. An object of another
     * class, including an unmanaged PurchaseOrderShoppingCart, is never equal to a proxy.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartRealmProxy aPurchaseOrderShoppingCart = (com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aPurchaseOrderShoppingCart.proxyState.getRealm$realm().getPath();
        // Null-safe comparison: two null paths count as equal, a null and a non-null path do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aPurchaseOrderShoppingCart.proxyState.getRow$realm().getTable().getName();
        // Table names are compared the same null-safe way as the paths.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index decides last, once file and table agree.
        if (proxyState.getRow$realm().getIndex() != aPurchaseOrderShoppingCart.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
