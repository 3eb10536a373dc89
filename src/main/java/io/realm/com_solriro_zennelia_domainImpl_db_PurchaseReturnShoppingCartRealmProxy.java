/*
 * Backs the PurchaseReturnShoppingCart model with a row in a Realm table. The proxy subclass sends
 * every field getter and setter to that row's columns. It finds the columns through indexes that
 * the nested column-info class resolves once, and keeps them in the shared proxyState and
 * columnInfo fields. Static helpers move data the other way: they build or overwrite rows from
 * JSON objects, streamed JSON, unmanaged instances (copyOrUpdate, copy, update) and bulk insert or
 * insertOrUpdate, and createDetachedCopy turns a row back into an unmanaged graph. The
 * purchaseReturnShoppingCartSkus list is the one link property, and each static helper hands its
 * elements to the matching helper of the PurchaseReturnShoppingCartSku proxy. The copy and insert
 * paths share a cache map so that an object reached twice maps to one row, and a proxy is usable
 * only after realm$injectObjectContext has filled proxyState.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.solriro.zennelia.domainImpl.db.PurchaseReturnShoppingCart;
import com.solriro.zennelia.domainImpl.db.PurchaseReturnShoppingCartSku;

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
 * Proxy subclass of the model whose instances are bound to one table row. Each accessor reads or
 * writes that row directly, so a read reflects the stored value at the moment of the call and not
 * a Java field. It implements RealmObjectProxy for the framework and the model-specific proxy
 * interface, which the static helpers cast objects to when they read or write fields.
 */
@SuppressWarnings("all")
public class com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxy extends com.solriro.zennelia.domainImpl.db.PurchaseReturnShoppingCart
    implements RealmObjectProxy, com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxyInterface {

    /**
     * Holds the column index of each of the 26 persisted properties, so accessors need no name
     * lookup per call. An instance is built either from the schema of an open Realm or from
     * another instance through the copy constructor.
     */
    static final class PurchaseReturnShoppingCartColumnInfo extends ColumnInfo {
        /**
         * Each index field keeps the position that addColumnDetails returned for the property of
         * the same name. All of them are set in the schema constructor and mirrored one by one in
         * copy(src, dst).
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
        long purchaseReturnShoppingCartSkusIndex;
        long createdAtIndex;
        long updatedAtIndex;
        long deletedAtIndex;
        /**
         * Highest column index the schema reports for this table. It is not derived from the 26
         * fields above. copy and update pass it to OsObjectBuilder together with the table.
         */
        long maxColumnIndexValue;

        /**
         * Resolves every index against the object schema named PurchaseReturnShoppingCart. The 26
         * passed to super matches the number of addColumnDetails calls below. Adding or removing a
         * property means changing this count, the field list, copy(src, dst) and
         * createExpectedObjectSchemaInfo together.
         */
        PurchaseReturnShoppingCartColumnInfo(OsSchemaInfo schemaInfo) {
            super(26);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("PurchaseReturnShoppingCart");
            // Both name arguments are equal because each Java field is stored under its own name.
            // The returned index is what the matching accessor later uses for every read and
            // write.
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
            this.purchaseReturnShoppingCartSkusIndex = addColumnDetails("purchaseReturnShoppingCartSkus", "purchaseReturnShoppingCartSkus", objectSchemaInfo);
            this.createdAtIndex = addColumnDetails("createdAt", "createdAt", objectSchemaInfo);
            this.updatedAtIndex = addColumnDetails("updatedAt", "updatedAt", objectSchemaInfo);
            this.deletedAtIndex = addColumnDetails("deletedAt", "deletedAt", objectSchemaInfo);
            // Read only after all columns are registered, from the object schema rather than from
            // any of the fields set above.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copy constructor: super receives the mutability flag, then copy(src, this) duplicates
         * every index so the new object answers the same lookups as src.
         */
        PurchaseReturnShoppingCartColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Used by the base class to clone this column info. It goes through the copy constructor,
         * so the clone keeps all 26 indexes plus maxColumnIndexValue.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new PurchaseReturnShoppingCartColumnInfo(this, mutable);
        }

        /**
         * Field-by-field transfer. Both casts throw ClassCastException if either argument is
         * another ColumnInfo subclass. A new index field left out of this list keeps the value 0
         * in every copy made through the copy constructor.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final PurchaseReturnShoppingCartColumnInfo src = (PurchaseReturnShoppingCartColumnInfo) rawSrc;
            final PurchaseReturnShoppingCartColumnInfo dst = (PurchaseReturnShoppingCartColumnInfo) rawDst;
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
            dst.purchaseReturnShoppingCartSkusIndex = src.purchaseReturnShoppingCartSkusIndex;
            dst.createdAtIndex = src.createdAtIndex;
            dst.updatedAtIndex = src.updatedAtIndex;
            dst.deletedAtIndex = src.deletedAtIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class loads and handed out unchanged by getExpectedObjectSchemaInfo. It
     * describes the layout this proxy expects, independent of any open file.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column positions for the row this proxy reads. They are set from the object context in
     * realm$injectObjectContext and not reassigned anywhere below.
     */
    private PurchaseReturnShoppingCartColumnInfo columnInfo;
    /**
     * Connects the proxy to its Realm, its row, the accept-default flag and the excluded fields.
     * It stays null until realm$injectObjectContext runs, and every accessor dereferences it.
     */
    private ProxyState<com.solriro.zennelia.domainImpl.db.PurchaseReturnShoppingCart> proxyState;
    /**
     * Wrapper around the row's list column, created on the first
     * realmGet$purchaseReturnShoppingCartSkus call and returned by every later call, so one proxy
     * hands out one RealmList instance.
     */
    private RealmList<com.solriro.zennelia.domainImpl.db.PurchaseReturnShoppingCartSku> purchaseReturnShoppingCartSkusRealmList;

    /**
     * The body dereferences proxyState, so realm$injectObjectContext must already have set it from
     * an object context that the caller filled just before construction, as newProxyInstance does.
     * Marking construction finished makes every later setter call write through the row instead of
     * taking the construction-time branch.
     */
    com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Injection happens at most once per proxy; a second call keeps the state already in
        // place.
        if (this.proxyState != null) {
            return;
        }

        // Reads the shared context slot that callers fill with realm, row, column info and flags
        // right before constructing a proxy and clear right after. Its values are only meaningful
        // inside that window.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (PurchaseReturnShoppingCartColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.solriro.zennelia.domainImpl.db.PurchaseReturnShoppingCart>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The accept-default flag and the excluded fields only matter while the proxy is under
        // construction. The setters consult them before deciding whether to write anything.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary key straight from the row after the validity check. The column is
     * optional, so the getter returns whatever getString yields for the cell, which includes null.
     */
    @SuppressWarnings("cast")
    public String realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idIndex);
    }

    /**
     * The id is the primary key and is fixed when the row is created, so this setter never writes
     * to the row in either phase.
     */
    public void realmSet$id(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary key fields are not allowed to be changed after they have been set.
        proxyState.getRealm$realm().checkIfValid();
        // Outside construction every call fails, even one that passes the current value.
        // checkIfValid runs first, so a closed or invalid Realm is reported before the key error.
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * Integer property over an INTEGER column. The isNull test comes first, so an empty cell
     * returns null and not a number.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$docType() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.docTypeIndex)) {
            return null;
        }
        // The stored long is narrowed to int, so a value must fit in an int to read back
        // unchanged; for example, 7 reads back as 7.
        return (int) proxyState.getRow$realm().getLong(columnInfo.docTypeIndex);
    }

    /**
     * All plain setters follow this pattern. While the proxy is under construction, they write
     * only if default values are accepted, going through the table with the row index. After
     * construction they validate the Realm and write through the row.
     */
    public void realmSet$docType(Integer value) {
        if (proxyState.isUnderConstruction()) {
            // Without accept-default, values assigned during construction are dropped, so they
            // cannot replace what the row already holds.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The row index is passed explicitly, and the trailing true marks the write as a
            // default value rather than a normal change.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.docTypeIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.docTypeIndex, row.getIndex(), value, true);
            }
            return;
        }

        // Outside construction the write goes through Row, which needs a valid Realm and, for a
        // managed object, an open write transaction.
        proxyState.getRealm$realm().checkIfValid();
        // null clears the cell because the column is optional. Otherwise the Integer is unboxed
        // and widened to long for setLong.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.docTypeIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.docTypeIndex, value);
        }
    }

    /**
     * Long property over an INTEGER column. The isNull guard keeps an empty cell apart from any
     * stored number, and the cast only boxes getLong's primitive result.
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
     * Same construction and null rules as realmSet$docType. The Long is unboxed for setLong with
     * no narrowing, so its full 64-bit range is kept.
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
            proxyState.getRow$realm().setLong(columnInfo.shopIdIndex, value);
        }
    }

    /**
     * Nullable id column read like shopId. Callers must be ready for null whenever the cell was
     * never set or was cleared.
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
     * Writes warehouseIdIndex. Passing null stores an empty cell rather than zero.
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
            proxyState.getRow$realm().setLong(columnInfo.warehouseIdIndex, value);
        }
    }

    /**
     * checkIfValid runs before any row access, so reading from a closed Realm fails here and not
     * inside the row lookup.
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
     * The two branches differ only in how they reach the row: construction writes through
     * row.getTable() with the row index, later writes go through the Row itself. Both choose
     * setNull or setLong by the same null test.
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
            proxyState.getRow$realm().setLong(columnInfo.customerIdIndex, value);
        }
    }

    /**
     * Returns the boxed long from the address column, or null when the cell is empty.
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
     * Shared setter pattern. A null argument clears any previous address id instead of leaving it
     * in place.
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
            proxyState.getRow$realm().setLong(columnInfo.addressIdIndex, value);
        }
    }

    /**
     * Reads userIdIndex. The index comes from columnInfo, resolved by name from the schema, so it
     * does not depend on the order in which properties were declared.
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
     * Value write for userIdIndex. Outside construction there is no comparison with the stored
     * value, so an equal value is still written.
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
            proxyState.getRow$realm().setLong(columnInfo.userIdIndex, value);
        }
    }

    /**
     * Nullable Long read. Each call goes back to the row, and the proxy keeps no copy of the
     * value.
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
     * The accept-default flag is checked on each call during construction, so a proxy built
     * without it ignores every staffId assignment until construction is finished.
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
            proxyState.getRow$realm().setLong(columnInfo.staffIdIndex, value);
        }
    }

    /**
     * Double property over a DOUBLE column. An empty cell short-circuits to null before getDouble
     * is called, and otherwise the primitive result is boxed.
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
     * Both branches use setDouble. A value such as 2.5 is stored as given, and no rounding happens
     * here.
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
            proxyState.getRow$realm().setDouble(columnInfo.quantityIndex, value);
        }
    }

    /**
     * Fee columns are plain doubles. This read applies no rounding or scaling, so values keep the
     * binary precision they were stored with.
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
     * No check on sign or range happens here; the fee is written as given, and null clears it.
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
            proxyState.getRow$realm().setDouble(columnInfo.skuFeeIndex, value);
        }
    }

    /**
     * Reads the deal fee column; the result is null when the cell is unset.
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
     * Written independently of skuFee. Nothing in this class keeps the two fees consistent with
     * each other or with quantity.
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
            proxyState.getRow$realm().setDouble(columnInfo.skuDealFeeIndex, value);
        }
    }

    /**
     * Reads dueFee after the same validity and null checks as the other double getters.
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
     * Stores dueFee as given. Other fee columns are not recomputed when it changes.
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
            proxyState.getRow$realm().setDouble(columnInfo.dueFeeIndex, value);
        }
    }

    /**
     * Kept in its own column. The proxy does no arithmetic between this value and dueFee; it only
     * returns the cell.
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
     * Writes the rounding difference with the shared setter pattern; null clears it.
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
            proxyState.getRow$realm().setDouble(columnInfo.dueFeeRoundDiffIndex, value);
        }
    }

    /**
     * Reads payFee, null when unset.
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
     * Stores payFee as given; no relation to dueFee is enforced at this level.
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
            proxyState.getRow$realm().setDouble(columnInfo.payFeeIndex, value);
        }
    }

    /**
     * Reads expenditureFee, null when unset.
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
     * Stores expenditureFee with the shared setter pattern.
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
            proxyState.getRow$realm().setDouble(columnInfo.expenditureFeeIndex, value);
        }
    }

    /**
     * String getters skip the isNull check. The column is optional, and the getter returns
     * whatever getString yields, including null for an empty cell.
     */
    @SuppressWarnings("cast")
    public String realmGet$remark() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.remarkIndex);
    }

    /**
     * Both branches use setString. An empty string is stored as an empty string, which stays
     * distinct from null because only null goes through setNull.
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
     * Reads the delivery remark string as stored, null when unset.
     */
    @SuppressWarnings("cast")
    public String realmGet$deliveryRemark() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.deliveryRemarkIndex);
    }

    /**
     * Same string rules as realmSet$remark, applied to deliveryRemarkIndex.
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
     * Status code stored as a long and returned as an Integer after narrowing. The proxy does not
     * validate it against any set of allowed codes.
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
     * Writes the pay status code; null clears it and any int value is accepted.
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
            proxyState.getRow$realm().setLong(columnInfo.payStatusIndex, value);
        }
    }

    /**
     * Reads the delivery status code with the same null check and int narrowing as payStatus.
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
     * Writes the delivery status code with the shared setter pattern.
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
            proxyState.getRow$realm().setLong(columnInfo.deliveryStatusIndex, value);
        }
    }

    /**
     * Reads the delivery way code, null when unset.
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
     * Writes the delivery way code; it is unboxed and widened to long for storage.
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
            proxyState.getRow$realm().setLong(columnInfo.deliveryWayIndex, value);
        }
    }

    /**
     * Reads the settle way code, null when unset.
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
     * Writes the settle way code with the shared setter pattern.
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
            proxyState.getRow$realm().setLong(columnInfo.settleWayIndex, value);
        }
    }

    /**
     * A single string column. Any structure inside the text is not parsed by the proxy.
     */
    @SuppressWarnings("cast")
    public String realmGet$orderTagIds() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.orderTagIdsIndex);
    }

    /**
     * Stores the whole string as one value; null clears it.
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
     * Returns a live RealmList over the row's link list. Adding, removing or reordering through it
     * changes the links stored in the Realm, not a detached copy.
     */
    @SuppressWarnings("cast")
    public RealmList<com.solriro.zennelia.domainImpl.db.PurchaseReturnShoppingCartSku> realmGet$purchaseReturnShoppingCartSkus() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (purchaseReturnShoppingCartSkusRealmList != null) {
            return purchaseReturnShoppingCartSkusRealmList;
        } else {
            // getModelList gives the native list of link targets in this column. Wrapping it with
            // the element class lets the RealmList return SKU proxies for its entries.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.purchaseReturnShoppingCartSkusIndex);
            purchaseReturnShoppingCartSkusRealmList = new RealmList<com.solriro.zennelia.domainImpl.db.PurchaseReturnShoppingCartSku>(com.solriro.zennelia.domainImpl.db.PurchaseReturnShoppingCartSku.class, osList, proxyState.getRealm$realm());
            return purchaseReturnShoppingCartSkusRealmList;
        }
    }

    /**
     * Replaces the whole link list. During construction, unmanaged elements are first copied into
     * the Realm so that every entry has a row to link to. After construction the caller must pass
     * objects managed by this Realm, and checkValidObject checks each element.
     */
    public void realmSet$purchaseReturnShoppingCartSkus(RealmList<com.solriro.zennelia.domainImpl.db.PurchaseReturnShoppingCartSku> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // A field named in the exclude list is left alone during construction;
            // createOrUpdateUsingJsonObject uses this when the JSON will fill the list afterwards.
            if (proxyState.getExcludeFields$realm().contains("purchaseReturnShoppingCartSkus")) {
                return;
            }
            // Only an unmanaged list needs rebuilding. A fresh RealmList takes the place of value,
            // so the caller's own list is not modified.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<com.solriro.zennelia.domainImpl.db.PurchaseReturnShoppingCartSku> original = value;
                value = new RealmList<com.solriro.zennelia.domainImpl.db.PurchaseReturnShoppingCartSku>();
                for (com.solriro.zennelia.domainImpl.db.PurchaseReturnShoppingCartSku item : original) {
                    // Null entries and already managed items are kept as they are, and every other
                    // item becomes a new row through copyToRealm; for example, [managedA, newB]
                    // becomes [managedA, copy of newB].
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // The construction branch falls through to here, so the link write below runs in both
        // phases.
        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.purchaseReturnShoppingCartSkusIndex);
        // A null value counts as zero elements, which matches an empty stored list and leaves it
        // untouched.
        int objects = (value == null) ? 0 : value.size();
        // Example: 3 items against 3 stored links overwrite positions 0 to 2 in place; 3 items
        // against 2 links clear the list and append all 3.
        if (objects == links.size()) {
            // For lists of equal lengths, set each element directly
            for (int i = 0; i < objects; i++) {
                com.solriro.zennelia.domainImpl.db.PurchaseReturnShoppingCartSku linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                // A link stores the target's row index, taken from the element's own proxy state.
                // The cast to RealmObjectProxy needs a managed element, which checkValidObject
                // checks just before.
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }

        } else {
            // Otherwise, clear the list and repopulate.
            links.removeAll();
            // A null value leaves the list empty after removeAll, and nothing is added.
            if (value == null) {
                return;
            }
            for (com.solriro.zennelia.domainImpl.db.PurchaseReturnShoppingCartSku linkedObject : value) {
                proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Raw long read with no unit or time-zone conversion; null when unset.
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
     * Stores the value as a plain long with the shared setter pattern.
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
            proxyState.getRow$realm().setLong(columnInfo.createdAtIndex, value);
        }
    }

    /**
     * Raw long read of updatedAt, null when unset.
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
     * Writes updatedAt as given. No timestamp is filled in automatically when other fields change.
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
            proxyState.getRow$realm().setLong(columnInfo.updatedAtIndex, value);
        }
    }

    /**
     * Raw long read of deletedAt. Null here is only an empty cell; the row itself still exists.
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
     * Writes deletedAt like any other long. Setting it does not remove the row from the table.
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
            proxyState.getRow$realm().setLong(columnInfo.deletedAtIndex, value);
        }
    }

    /**
     * Declares the layout this code expects: 26 persisted properties, in the same order as the
     * column info. id is the indexed primary key, and every other plain property is optional.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("PurchaseReturnShoppingCart", 26, 0);
        // id is STRING, primary and indexed, and not required, which is why every primary-key
        // lookup in this class also handles a null id.
        builder.addPersistedProperty("id", RealmFieldType.STRING, Property.PRIMARY_KEY, Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("docType", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("shopId", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("warehouseId", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("customerId", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("addressId", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("userId", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("staffId", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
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
        // The only link property: a list whose targets are rows of the
        // PurchaseReturnShoppingCartSku table, so that class must be part of the same schema.
        builder.addPersistedLinkProperty("purchaseReturnShoppingCartSkus", RealmFieldType.LIST, "PurchaseReturnShoppingCartSku");
        builder.addPersistedProperty("createdAt", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("updatedAt", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("deletedAt", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        return builder.build();
    }

    /**
     * Returns the layout built when the class was loaded; each call gives back the same instance.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Each call resolves a fresh set of indexes against the schema it is given.
     */
    public static PurchaseReturnShoppingCartColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new PurchaseReturnShoppingCartColumnInfo(schemaInfo);
    }

    /**
     * Internal table name, which here equals the Java simple class name.
     */
    public static String getSimpleClassName() {
        return "PurchaseReturnShoppingCart";
    }

    /**
     * Exposes the same internal name as a compile-time constant for code that needs it without
     * calling a method.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "PurchaseReturnShoppingCart";
    }

    /**
     * Builds or updates a cart from an org.json object. With update, an existing row with the same
     * id is wrapped in a proxy; otherwise a new row is created with that id. Then each key present
     * in the JSON overwrites its field, absent keys are left alone, and an explicit JSON null
     * clears the field.
     */
    @SuppressWarnings("cast")
    public static com.solriro.zennelia.domainImpl.db.PurchaseReturnShoppingCart createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // Lists the fields that row creation must skip because this method fills them later.
        final List<String> excludeFields = new ArrayList<String>(1);
        com.solriro.zennelia.domainImpl.db.PurchaseReturnShoppingCart obj = null;
        if (update) {
            Table table = realm.getTable(com.solriro.zennelia.domainImpl.db.PurchaseReturnShoppingCart.class);
            PurchaseReturnShoppingCartColumnInfo columnInfo = (PurchaseReturnShoppingCartColumnInfo) realm.getSchema().getColumnInfo(com.solriro.zennelia.domainImpl.db.PurchaseReturnShoppingCart.class);
            long pkColumnIndex = columnInfo.idIndex;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is also true when the key is missing, so an update without an id
            // looks for a row whose id is null.
            if (json.isNull("id")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("id"));
            }
            // Only a match yields an object here. With no match, obj stays null and the creation
            // branch below runs even though update was requested.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The context is filled with accept-default false so the constructor binds to
                    // this row. It is cleared in finally so a failing constructor does not leave
                    // it set for the next proxy.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(com.solriro.zennelia.domainImpl.db.PurchaseReturnShoppingCart.class), false, Collections.<String> emptyList());
                    obj = new com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // If the JSON carries the list, it is excluded from creation so that no
            // construction-time value is written there; the array further down fills it.
            if (json.has("purchaseReturnShoppingCartSkus")) {
                excludeFields.add("purchaseReturnShoppingCartSkus");
            }
            // A new row needs its key up front; a JSON null id creates a row whose key is null.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (com.solriro.zennelia.domainImpl.db.PurchaseReturnShoppingCart) realm.createObjectInternal(com.solriro.zennelia.domainImpl.db.PurchaseReturnShoppingCart.class, null, true, excludeFields);
                } else {
                    obj = (com.solriro.zennelia.domainImpl.db.PurchaseReturnShoppingCart) realm.createObjectInternal(com.solriro.zennelia.domainImpl.db.PurchaseReturnShoppingCart.class, json.getString("id"), true, excludeFields);
                }
            } else {
                // Reached only when no existing row was used and the JSON has no id key at all.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        // From here on, found and created objects are written the same way. Construction is
        // finished, so each setter writes straight to the row.
        final com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxyInterface objProxy = (com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxyInterface) obj;
        if (json.has("docType")) {
            if (json.isNull("docType")) {
                objProxy.realmSet$docType(null);
            } else {
                // getInt coerces numeric values and throws JSONException when the value cannot be
                // read as a number.
                objProxy.realmSet$docType((int) json.getInt("docType"));
            }
        }
        if (json.has("shopId")) {
            if (json.isNull("shopId")) {
                objProxy.realmSet$shopId(null);
            } else {
                // Ids use getLong, so values beyond the int range keep their full width; for
                // example, 3000000000 stays 3000000000.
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
        if (json.has("quantity")) {
            if (json.isNull("quantity")) {
                objProxy.realmSet$quantity(null);
            } else {
                // Integral JSON numbers are accepted for double fields, so 5 is stored as 5.0.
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
        // A JSON null empties the list through the setter; an array replaces its contents.
        if (json.has("purchaseReturnShoppingCartSkus")) {
            if (json.isNull("purchaseReturnShoppingCartSkus")) {
                objProxy.realmSet$purchaseReturnShoppingCartSkus(null);
            } else {
                // The stored list is cleared first, so afterwards it holds exactly the array's
                // elements in array order and is not merged with earlier links.
                objProxy.realmGet$purchaseReturnShoppingCartSkus().clear();
                JSONArray array = json.getJSONArray("purchaseReturnShoppingCartSkus");
                for (int i = 0; i < array.length(); i++) {
                    // Each element is built or updated by the SKU proxy with the same update flag
                    // and then appended.
                    com.solriro.zennelia.domainImpl.db.PurchaseReturnShoppingCartSku item = com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$purchaseReturnShoppingCartSkus().add(item);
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
        // Returns a managed object: either the proxy for the existing row or the newly created
        // one.
        return obj;
    }

    /**
     * Reads one JSON object from a streaming reader into an unmanaged cart and only then copies it
     * into the Realm. Unlike the JSONObject variant it has no update mode and always ends with
     * copyToRealm.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @SuppressWarnings("cast")
    public static com.solriro.zennelia.domainImpl.db.PurchaseReturnShoppingCart createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // Values are collected on a plain model instance first, so keys may arrive in any order
        // and the Realm is touched only once, at the end.
        final com.solriro.zennelia.domainImpl.db.PurchaseReturnShoppingCart obj = new com.solriro.zennelia.domainImpl.db.PurchaseReturnShoppingCart();
        final com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxyInterface objProxy = (com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxyInterface) obj;
        // Records whether an id key appeared at all, whatever its value.
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // peek tests for a JSON null before reading, because nextString and the other
                // typed readers do not accept a null token.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$id((java.lang.String) reader.nextString());
                } else {
                    // skipValue consumes the null so that the reader moves on to the next name.
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                }
                // Set for a null id as well, so {"id": null} passes the check at the end while an
                // object without an id key fails it.
                jsonHasPrimaryKey = true;
            } else if (name.equals("docType")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextInt fails when the number has a fractional part or lies outside the int
                    // range.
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
            } else if (name.equals("purchaseReturnShoppingCartSkus")) {
                // The null test is the other way round here, but the outcome matches the scalar
                // fields: null clears the list, and anything else must be an array.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$purchaseReturnShoppingCartSkus(null);
                } else {
                    // A fresh unmanaged list is installed before reading, so each parsed element
                    // can be appended through the getter.
                    objProxy.realmSet$purchaseReturnShoppingCartSkus(new RealmList<com.solriro.zennelia.domainImpl.db.PurchaseReturnShoppingCartSku>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each element is parsed by the SKU proxy from the same reader, one object
                        // per loop pass, until the array ends.
                        com.solriro.zennelia.domainImpl.db.PurchaseReturnShoppingCartSku item = com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$purchaseReturnShoppingCartSkus().add(item);
                    }
                    reader.endArray();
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
                // Unknown keys are skipped whole, nested objects or arrays included, so extra
                // fields do not stop parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The check runs only after the whole object is consumed, so the reader is already past
        // this object even when it throws.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // Returns the managed copy, not obj; the unmanaged instance is not bound to the Realm.
        return realm.copyToRealm(obj);
    }

    /**
     * Builds a proxy bound to an existing row: the context is set, the constructor takes its state
     * from it, and then the context is cleared.
     */
    private static com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Default values are not accepted for the new proxy
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // false for accept-default and an empty exclude list mean that no construction-time setter
        // writes to the row.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.solriro.zennelia.domainImpl.db.PurchaseReturnShoppingCart.class), false, Collections.<String>emptyList());
        com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxy obj = new com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Entry point for copying an object into this Realm. An object already managed by the same
     * file is returned unchanged, and one from another thread is rejected. With update, an
     * existing row with the same id is overwritten through update; otherwise copy creates a new
     * row.
     */
    public static com.solriro.zennelia.domainImpl.db.PurchaseReturnShoppingCart copyOrUpdate(Realm realm, PurchaseReturnShoppingCartColumnInfo columnInfo, com.solriro.zennelia.domainImpl.db.PurchaseReturnShoppingCart object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            // Plain model objects skip these checks, and so does a proxy whose realm reference is
            // null.
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // Managed objects are tied to the thread of their Realm instance, so a source from
                // another thread is rejected before any field is read.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // The same file path means the object already lives here, so no copy is made. A
                // different file on the same thread falls through and is copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to its managed counterpart for the whole operation, so
        // a hit means the object was already copied earlier in the graph.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.solriro.zennelia.domainImpl.db.PurchaseReturnShoppingCart) cachedRealmObject;
        }

        com.solriro.zennelia.domainImpl.db.PurchaseReturnShoppingCart realmObject = null;
        // canUpdate starts as the caller's flag and drops to false when no row with the id exists,
        // so the object is then inserted instead.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(com.solriro.zennelia.domainImpl.db.PurchaseReturnShoppingCart.class);
            long pkColumnIndex = columnInfo.idIndex;
            String value = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxyInterface) object).realmGet$id();
            long rowIndex = Table.NO_MATCH;
            // A null id is a valid key because the id column is optional; findFirstNull looks for
            // the row keyed by null.
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            if (rowIndex != Table.NO_MATCH) {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxy();
                    // The existing row is cached before update runs, so a cycle that leads back to
                    // this cart resolves to the same managed object.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            } else {
                canUpdate = false;
            }
        }

        // Example: with update and id "A" present, update overwrites row A; with update and no
        // "A", copy inserts a new row A; without update, copy always runs.
        if (canUpdate) {
            return update(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row from an unmanaged cart. OsObjectBuilder takes all scalar fields and
     * creates the row in one call. The row is then wrapped and cached, and only after that is the
     * link list filled.
     */
    public static com.solriro.zennelia.domainImpl.db.PurchaseReturnShoppingCart copy(Realm realm, PurchaseReturnShoppingCartColumnInfo columnInfo, com.solriro.zennelia.domainImpl.db.PurchaseReturnShoppingCart newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Stops the same source from being copied twice within one operation.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.solriro.zennelia.domainImpl.db.PurchaseReturnShoppingCart) cachedRealmObject;
        }

        com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxyInterface realmObjectSource = (com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxyInterface) newObject;

        Table table = realm.getTable(com.solriro.zennelia.domainImpl.db.PurchaseReturnShoppingCart.class);
        // The caller's import flags are passed on to the builder unchanged.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.idIndex, realmObjectSource.realmGet$id());
        // Boxed values, null included, go straight to the builder, so the optional fields need no
        // separate null branch here.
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
        builder.addInteger(columnInfo.createdAtIndex, realmObjectSource.realmGet$createdAt());
        builder.addInteger(columnInfo.updatedAtIndex, realmObjectSource.realmGet$updatedAt());
        builder.addInteger(columnInfo.deletedAtIndex, realmObjectSource.realmGet$deletedAt());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This is necessary for cyclic references.
        Row row = builder.createNewObject();
        // newProxyInstance binds a fresh proxy to the new row, and that proxy is both cached and
        // returned.
        com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // The source list may be null; then no elements are added to the new row's list.
        RealmList<com.solriro.zennelia.domainImpl.db.PurchaseReturnShoppingCartSku> purchaseReturnShoppingCartSkusList = realmObjectSource.realmGet$purchaseReturnShoppingCartSkus();
        if (purchaseReturnShoppingCartSkusList != null) {
            RealmList<com.solriro.zennelia.domainImpl.db.PurchaseReturnShoppingCartSku> purchaseReturnShoppingCartSkusRealmList = realmObjectCopy.realmGet$purchaseReturnShoppingCartSkus();
            // Cleared before adding, so the result holds only the source's elements.
            purchaseReturnShoppingCartSkusRealmList.clear();
            for (int i = 0; i < purchaseReturnShoppingCartSkusList.size(); i++) {
                com.solriro.zennelia.domainImpl.db.PurchaseReturnShoppingCartSku purchaseReturnShoppingCartSkusItem = purchaseReturnShoppingCartSkusList.get(i);
                // Elements already copied in this operation are linked directly. The rest go to
                // the SKU proxy's copyOrUpdate with the same update flag, cache and flags.
                com.solriro.zennelia.domainImpl.db.PurchaseReturnShoppingCartSku cachepurchaseReturnShoppingCartSku = (com.solriro.zennelia.domainImpl.db.PurchaseReturnShoppingCartSku) cache.get(purchaseReturnShoppingCartSkusItem);
                if (cachepurchaseReturnShoppingCartSku != null) {
                    purchaseReturnShoppingCartSkusRealmList.add(cachepurchaseReturnShoppingCartSku);
                } else {
                    purchaseReturnShoppingCartSkusRealmList.add(com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxy.copyOrUpdate(realm, (com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxy.PurchaseReturnShoppingCartSkuColumnInfo) realm.getSchema().getColumnInfo(com.solriro.zennelia.domainImpl.db.PurchaseReturnShoppingCartSku.class), purchaseReturnShoppingCartSkusItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Inserts one cart directly through native table calls, without creating a proxy, and returns
     * the row index. The id must not exist yet. List elements are inserted through the SKU proxy's
     * insert unless the cache already holds their row index.
     */
    public static long insert(Realm realm, com.solriro.zennelia.domainImpl.db.PurchaseReturnShoppingCart object, Map<RealmModel,Long> cache) {
        // An object already managed by this file is not copied. Its row index is returned and
        // nothing is added to the cache.
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.solriro.zennelia.domainImpl.db.PurchaseReturnShoppingCart.class);
        long tableNativePtr = table.getNativePtr();
        PurchaseReturnShoppingCartColumnInfo columnInfo = (PurchaseReturnShoppingCartColumnInfo) realm.getSchema().getColumnInfo(com.solriro.zennelia.domainImpl.db.PurchaseReturnShoppingCart.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = Table.NO_MATCH;
        // The key is read through the proxy interface, so this works for plain model objects as
        // well as for proxies managed by another file.
        Object primaryKeyValue = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
        } else {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // An existing row with this id makes the insert fail with a duplicate-key error;
            // insertOrUpdate is the variant that reuses the row.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached as soon as the row exists, so list elements that lead back to this cart reuse the
        // row instead of inserting it again.
        cache.put(object, rowIndex);
        // Fields are written only when non-null; a null leaves the new row's cell as it was
        // created. The trailing false means the write is not a default value.
        Number realmGet$docType = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxyInterface) object).realmGet$docType();
        if (realmGet$docType != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.docTypeIndex, rowIndex, realmGet$docType.longValue(), false);
        }
        Number realmGet$shopId = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxyInterface) object).realmGet$shopId();
        if (realmGet$shopId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.shopIdIndex, rowIndex, realmGet$shopId.longValue(), false);
        }
        Number realmGet$warehouseId = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxyInterface) object).realmGet$warehouseId();
        if (realmGet$warehouseId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.warehouseIdIndex, rowIndex, realmGet$warehouseId.longValue(), false);
        }
        Number realmGet$customerId = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxyInterface) object).realmGet$customerId();
        if (realmGet$customerId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.customerIdIndex, rowIndex, realmGet$customerId.longValue(), false);
        }
        Number realmGet$addressId = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxyInterface) object).realmGet$addressId();
        if (realmGet$addressId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.addressIdIndex, rowIndex, realmGet$addressId.longValue(), false);
        }
        Number realmGet$userId = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxyInterface) object).realmGet$userId();
        if (realmGet$userId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.userIdIndex, rowIndex, realmGet$userId.longValue(), false);
        }
        Number realmGet$staffId = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxyInterface) object).realmGet$staffId();
        if (realmGet$staffId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.staffIdIndex, rowIndex, realmGet$staffId.longValue(), false);
        }
        Double realmGet$quantity = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxyInterface) object).realmGet$quantity();
        if (realmGet$quantity != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.quantityIndex, rowIndex, realmGet$quantity, false);
        }
        Double realmGet$skuFee = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxyInterface) object).realmGet$skuFee();
        if (realmGet$skuFee != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.skuFeeIndex, rowIndex, realmGet$skuFee, false);
        }
        Double realmGet$skuDealFee = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxyInterface) object).realmGet$skuDealFee();
        if (realmGet$skuDealFee != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.skuDealFeeIndex, rowIndex, realmGet$skuDealFee, false);
        }
        Double realmGet$dueFee = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxyInterface) object).realmGet$dueFee();
        if (realmGet$dueFee != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.dueFeeIndex, rowIndex, realmGet$dueFee, false);
        }
        Double realmGet$dueFeeRoundDiff = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxyInterface) object).realmGet$dueFeeRoundDiff();
        if (realmGet$dueFeeRoundDiff != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.dueFeeRoundDiffIndex, rowIndex, realmGet$dueFeeRoundDiff, false);
        }
        Double realmGet$payFee = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxyInterface) object).realmGet$payFee();
        if (realmGet$payFee != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.payFeeIndex, rowIndex, realmGet$payFee, false);
        }
        Double realmGet$expenditureFee = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxyInterface) object).realmGet$expenditureFee();
        if (realmGet$expenditureFee != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.expenditureFeeIndex, rowIndex, realmGet$expenditureFee, false);
        }
        String realmGet$remark = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxyInterface) object).realmGet$remark();
        if (realmGet$remark != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.remarkIndex, rowIndex, realmGet$remark, false);
        }
        String realmGet$deliveryRemark = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxyInterface) object).realmGet$deliveryRemark();
        if (realmGet$deliveryRemark != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deliveryRemarkIndex, rowIndex, realmGet$deliveryRemark, false);
        }
        Number realmGet$payStatus = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxyInterface) object).realmGet$payStatus();
        if (realmGet$payStatus != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.payStatusIndex, rowIndex, realmGet$payStatus.longValue(), false);
        }
        Number realmGet$deliveryStatus = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxyInterface) object).realmGet$deliveryStatus();
        if (realmGet$deliveryStatus != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.deliveryStatusIndex, rowIndex, realmGet$deliveryStatus.longValue(), false);
        }
        Number realmGet$deliveryWay = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxyInterface) object).realmGet$deliveryWay();
        if (realmGet$deliveryWay != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.deliveryWayIndex, rowIndex, realmGet$deliveryWay.longValue(), false);
        }
        Number realmGet$settleWay = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxyInterface) object).realmGet$settleWay();
        if (realmGet$settleWay != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.settleWayIndex, rowIndex, realmGet$settleWay.longValue(), false);
        }
        String realmGet$orderTagIds = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxyInterface) object).realmGet$orderTagIds();
        if (realmGet$orderTagIds != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.orderTagIdsIndex, rowIndex, realmGet$orderTagIds, false);
        }

        // A null list adds no links. Otherwise each element's row index is appended in order, so
        // an element that appears twice gives two links to one row.
        RealmList<com.solriro.zennelia.domainImpl.db.PurchaseReturnShoppingCartSku> purchaseReturnShoppingCartSkusList = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxyInterface) object).realmGet$purchaseReturnShoppingCartSkus();
        if (purchaseReturnShoppingCartSkusList != null) {
            // The OsList wraps the link column of the row just created for this cart.
            OsList purchaseReturnShoppingCartSkusOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.purchaseReturnShoppingCartSkusIndex);
            for (com.solriro.zennelia.domainImpl.db.PurchaseReturnShoppingCartSku purchaseReturnShoppingCartSkusItem : purchaseReturnShoppingCartSkusList) {
                // A cached index means the element was already inserted in this call or is managed
                // by this file, so it is linked without another insert.
                Long cacheItemIndexpurchaseReturnShoppingCartSkus = cache.get(purchaseReturnShoppingCartSkusItem);
                if (cacheItemIndexpurchaseReturnShoppingCartSkus == null) {
                    cacheItemIndexpurchaseReturnShoppingCartSkus = com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxy.insert(realm, purchaseReturnShoppingCartSkusItem, cache);
                }
                purchaseReturnShoppingCartSkusOsList.addRow(cacheItemIndexpurchaseReturnShoppingCartSkus);
            }
        }

        Number realmGet$createdAt = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxyInterface) object).realmGet$createdAt();
        if (realmGet$createdAt != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.createdAtIndex, rowIndex, realmGet$createdAt.longValue(), false);
        }
        Number realmGet$updatedAt = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxyInterface) object).realmGet$updatedAt();
        if (realmGet$updatedAt != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, realmGet$updatedAt.longValue(), false);
        }
        Number realmGet$deletedAt = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxyInterface) object).realmGet$deletedAt();
        if (realmGet$deletedAt != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.deletedAtIndex, rowIndex, realmGet$deletedAt.longValue(), false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert. The table, column info and key index are looked up once, and each
     * object is then handled like the single insert. Objects already in the cache are skipped, so
     * the same instance twice in the iterator is inserted once.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.solriro.zennelia.domainImpl.db.PurchaseReturnShoppingCart.class);
        long tableNativePtr = table.getNativePtr();
        PurchaseReturnShoppingCartColumnInfo columnInfo = (PurchaseReturnShoppingCartColumnInfo) realm.getSchema().getColumnInfo(com.solriro.zennelia.domainImpl.db.PurchaseReturnShoppingCart.class);
        long pkColumnIndex = columnInfo.idIndex;
        com.solriro.zennelia.domainImpl.db.PurchaseReturnShoppingCart object = null;
        while (objects.hasNext()) {
            object = (com.solriro.zennelia.domainImpl.db.PurchaseReturnShoppingCart) objects.next();
            if(!cache.containsKey(object)) {
                // Objects managed by this file are only recorded with their current row index, so
                // later links can find them; nothing is written for them.
                if (object instanceof RealmObjectProxy
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
                } else {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    // A duplicate id throws inside the loop; objects handled before it have
                    // already been written to the table.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Number realmGet$docType = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxyInterface) object).realmGet$docType();
                if (realmGet$docType != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.docTypeIndex, rowIndex, realmGet$docType.longValue(), false);
                }
                Number realmGet$shopId = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxyInterface) object).realmGet$shopId();
                if (realmGet$shopId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.shopIdIndex, rowIndex, realmGet$shopId.longValue(), false);
                }
                Number realmGet$warehouseId = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxyInterface) object).realmGet$warehouseId();
                if (realmGet$warehouseId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.warehouseIdIndex, rowIndex, realmGet$warehouseId.longValue(), false);
                }
                Number realmGet$customerId = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxyInterface) object).realmGet$customerId();
                if (realmGet$customerId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.customerIdIndex, rowIndex, realmGet$customerId.longValue(), false);
                }
                Number realmGet$addressId = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxyInterface) object).realmGet$addressId();
                if (realmGet$addressId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.addressIdIndex, rowIndex, realmGet$addressId.longValue(), false);
                }
                Number realmGet$userId = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxyInterface) object).realmGet$userId();
                if (realmGet$userId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.userIdIndex, rowIndex, realmGet$userId.longValue(), false);
                }
                Number realmGet$staffId = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxyInterface) object).realmGet$staffId();
                if (realmGet$staffId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.staffIdIndex, rowIndex, realmGet$staffId.longValue(), false);
                }
                Double realmGet$quantity = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxyInterface) object).realmGet$quantity();
                if (realmGet$quantity != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.quantityIndex, rowIndex, realmGet$quantity, false);
                }
                Double realmGet$skuFee = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxyInterface) object).realmGet$skuFee();
                if (realmGet$skuFee != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.skuFeeIndex, rowIndex, realmGet$skuFee, false);
                }
                Double realmGet$skuDealFee = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxyInterface) object).realmGet$skuDealFee();
                if (realmGet$skuDealFee != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.skuDealFeeIndex, rowIndex, realmGet$skuDealFee, false);
                }
                Double realmGet$dueFee = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxyInterface) object).realmGet$dueFee();
                if (realmGet$dueFee != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.dueFeeIndex, rowIndex, realmGet$dueFee, false);
                }
                Double realmGet$dueFeeRoundDiff = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxyInterface) object).realmGet$dueFeeRoundDiff();
                if (realmGet$dueFeeRoundDiff != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.dueFeeRoundDiffIndex, rowIndex, realmGet$dueFeeRoundDiff, false);
                }
                Double realmGet$payFee = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxyInterface) object).realmGet$payFee();
                if (realmGet$payFee != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.payFeeIndex, rowIndex, realmGet$payFee, false);
                }
                Double realmGet$expenditureFee = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxyInterface) object).realmGet$expenditureFee();
                if (realmGet$expenditureFee != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.expenditureFeeIndex, rowIndex, realmGet$expenditureFee, false);
                }
                String realmGet$remark = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxyInterface) object).realmGet$remark();
                if (realmGet$remark != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.remarkIndex, rowIndex, realmGet$remark, false);
                }
                String realmGet$deliveryRemark = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxyInterface) object).realmGet$deliveryRemark();
                if (realmGet$deliveryRemark != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.deliveryRemarkIndex, rowIndex, realmGet$deliveryRemark, false);
                }
                Number realmGet$payStatus = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxyInterface) object).realmGet$payStatus();
                if (realmGet$payStatus != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.payStatusIndex, rowIndex, realmGet$payStatus.longValue(), false);
                }
                Number realmGet$deliveryStatus = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxyInterface) object).realmGet$deliveryStatus();
                if (realmGet$deliveryStatus != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.deliveryStatusIndex, rowIndex, realmGet$deliveryStatus.longValue(), false);
                }
                Number realmGet$deliveryWay = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxyInterface) object).realmGet$deliveryWay();
                if (realmGet$deliveryWay != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.deliveryWayIndex, rowIndex, realmGet$deliveryWay.longValue(), false);
                }
                Number realmGet$settleWay = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxyInterface) object).realmGet$settleWay();
                if (realmGet$settleWay != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.settleWayIndex, rowIndex, realmGet$settleWay.longValue(), false);
                }
                String realmGet$orderTagIds = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxyInterface) object).realmGet$orderTagIds();
                if (realmGet$orderTagIds != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.orderTagIdsIndex, rowIndex, realmGet$orderTagIds, false);
                }

                RealmList<com.solriro.zennelia.domainImpl.db.PurchaseReturnShoppingCartSku> purchaseReturnShoppingCartSkusList = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxyInterface) object).realmGet$purchaseReturnShoppingCartSkus();
                if (purchaseReturnShoppingCartSkusList != null) {
                    OsList purchaseReturnShoppingCartSkusOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.purchaseReturnShoppingCartSkusIndex);
                    for (com.solriro.zennelia.domainImpl.db.PurchaseReturnShoppingCartSku purchaseReturnShoppingCartSkusItem : purchaseReturnShoppingCartSkusList) {
                        Long cacheItemIndexpurchaseReturnShoppingCartSkus = cache.get(purchaseReturnShoppingCartSkusItem);
                        if (cacheItemIndexpurchaseReturnShoppingCartSkus == null) {
                            cacheItemIndexpurchaseReturnShoppingCartSkus = com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxy.insert(realm, purchaseReturnShoppingCartSkusItem, cache);
                        }
                        purchaseReturnShoppingCartSkusOsList.addRow(cacheItemIndexpurchaseReturnShoppingCartSkus);
                    }
                }

                Number realmGet$createdAt = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxyInterface) object).realmGet$createdAt();
                if (realmGet$createdAt != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.createdAtIndex, rowIndex, realmGet$createdAt.longValue(), false);
                }
                Number realmGet$updatedAt = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxyInterface) object).realmGet$updatedAt();
                if (realmGet$updatedAt != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, realmGet$updatedAt.longValue(), false);
                }
                Number realmGet$deletedAt = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxyInterface) object).realmGet$deletedAt();
                if (realmGet$deletedAt != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.deletedAtIndex, rowIndex, realmGet$deletedAt.longValue(), false);
                }
            }
        }
    }

    /**
     * Like insert, but an existing row with the same id is reused and overwritten. Every field is
     * written, null included, so the row ends up matching the object's values.
     */
    public static long insertOrUpdate(Realm realm, com.solriro.zennelia.domainImpl.db.PurchaseReturnShoppingCart object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.solriro.zennelia.domainImpl.db.PurchaseReturnShoppingCart.class);
        long tableNativePtr = table.getNativePtr();
        PurchaseReturnShoppingCartColumnInfo columnInfo = (PurchaseReturnShoppingCartColumnInfo) realm.getSchema().getColumnInfo(com.solriro.zennelia.domainImpl.db.PurchaseReturnShoppingCart.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
        } else {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        }
        // No duplicate check here: a row that was found is simply taken over.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Number realmGet$docType = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxyInterface) object).realmGet$docType();
        if (realmGet$docType != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.docTypeIndex, rowIndex, realmGet$docType.longValue(), false);
        } else {
            // Explicit nulls are needed because the row may already exist. Skipping null would
            // leave its old value; for example, an old remark would survive an object whose remark
            // is null.
            Table.nativeSetNull(tableNativePtr, columnInfo.docTypeIndex, rowIndex, false);
        }
        Number realmGet$shopId = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxyInterface) object).realmGet$shopId();
        if (realmGet$shopId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.shopIdIndex, rowIndex, realmGet$shopId.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.shopIdIndex, rowIndex, false);
        }
        Number realmGet$warehouseId = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxyInterface) object).realmGet$warehouseId();
        if (realmGet$warehouseId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.warehouseIdIndex, rowIndex, realmGet$warehouseId.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.warehouseIdIndex, rowIndex, false);
        }
        Number realmGet$customerId = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxyInterface) object).realmGet$customerId();
        if (realmGet$customerId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.customerIdIndex, rowIndex, realmGet$customerId.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.customerIdIndex, rowIndex, false);
        }
        Number realmGet$addressId = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxyInterface) object).realmGet$addressId();
        if (realmGet$addressId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.addressIdIndex, rowIndex, realmGet$addressId.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.addressIdIndex, rowIndex, false);
        }
        Number realmGet$userId = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxyInterface) object).realmGet$userId();
        if (realmGet$userId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.userIdIndex, rowIndex, realmGet$userId.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userIdIndex, rowIndex, false);
        }
        Number realmGet$staffId = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxyInterface) object).realmGet$staffId();
        if (realmGet$staffId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.staffIdIndex, rowIndex, realmGet$staffId.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.staffIdIndex, rowIndex, false);
        }
        Double realmGet$quantity = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxyInterface) object).realmGet$quantity();
        if (realmGet$quantity != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.quantityIndex, rowIndex, realmGet$quantity, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.quantityIndex, rowIndex, false);
        }
        Double realmGet$skuFee = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxyInterface) object).realmGet$skuFee();
        if (realmGet$skuFee != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.skuFeeIndex, rowIndex, realmGet$skuFee, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.skuFeeIndex, rowIndex, false);
        }
        Double realmGet$skuDealFee = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxyInterface) object).realmGet$skuDealFee();
        if (realmGet$skuDealFee != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.skuDealFeeIndex, rowIndex, realmGet$skuDealFee, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.skuDealFeeIndex, rowIndex, false);
        }
        Double realmGet$dueFee = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxyInterface) object).realmGet$dueFee();
        if (realmGet$dueFee != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.dueFeeIndex, rowIndex, realmGet$dueFee, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dueFeeIndex, rowIndex, false);
        }
        Double realmGet$dueFeeRoundDiff = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxyInterface) object).realmGet$dueFeeRoundDiff();
        if (realmGet$dueFeeRoundDiff != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.dueFeeRoundDiffIndex, rowIndex, realmGet$dueFeeRoundDiff, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dueFeeRoundDiffIndex, rowIndex, false);
        }
        Double realmGet$payFee = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxyInterface) object).realmGet$payFee();
        if (realmGet$payFee != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.payFeeIndex, rowIndex, realmGet$payFee, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.payFeeIndex, rowIndex, false);
        }
        Double realmGet$expenditureFee = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxyInterface) object).realmGet$expenditureFee();
        if (realmGet$expenditureFee != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.expenditureFeeIndex, rowIndex, realmGet$expenditureFee, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.expenditureFeeIndex, rowIndex, false);
        }
        String realmGet$remark = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxyInterface) object).realmGet$remark();
        if (realmGet$remark != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.remarkIndex, rowIndex, realmGet$remark, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.remarkIndex, rowIndex, false);
        }
        String realmGet$deliveryRemark = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxyInterface) object).realmGet$deliveryRemark();
        if (realmGet$deliveryRemark != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deliveryRemarkIndex, rowIndex, realmGet$deliveryRemark, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.deliveryRemarkIndex, rowIndex, false);
        }
        Number realmGet$payStatus = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxyInterface) object).realmGet$payStatus();
        if (realmGet$payStatus != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.payStatusIndex, rowIndex, realmGet$payStatus.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.payStatusIndex, rowIndex, false);
        }
        Number realmGet$deliveryStatus = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxyInterface) object).realmGet$deliveryStatus();
        if (realmGet$deliveryStatus != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.deliveryStatusIndex, rowIndex, realmGet$deliveryStatus.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.deliveryStatusIndex, rowIndex, false);
        }
        Number realmGet$deliveryWay = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxyInterface) object).realmGet$deliveryWay();
        if (realmGet$deliveryWay != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.deliveryWayIndex, rowIndex, realmGet$deliveryWay.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.deliveryWayIndex, rowIndex, false);
        }
        Number realmGet$settleWay = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxyInterface) object).realmGet$settleWay();
        if (realmGet$settleWay != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.settleWayIndex, rowIndex, realmGet$settleWay.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.settleWayIndex, rowIndex, false);
        }
        String realmGet$orderTagIds = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxyInterface) object).realmGet$orderTagIds();
        if (realmGet$orderTagIds != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.orderTagIdsIndex, rowIndex, realmGet$orderTagIds, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.orderTagIdsIndex, rowIndex, false);
        }

        // The list is reconciled with what the row already holds, which is nothing when the row
        // was just created.
        long purchaseReturnShoppingCartSkusOffset = rowIndex;
        OsList purchaseReturnShoppingCartSkusOsList = new OsList(table.getUncheckedRow(purchaseReturnShoppingCartSkusOffset), columnInfo.purchaseReturnShoppingCartSkusIndex);
        RealmList<com.solriro.zennelia.domainImpl.db.PurchaseReturnShoppingCartSku> purchaseReturnShoppingCartSkusList = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxyInterface) object).realmGet$purchaseReturnShoppingCartSkus();
        // Example: 2 source items against 2 stored links overwrite positions 0 and 1; 2 against 5
        // remove all 5 links and append 2. A null source list takes the else branch and leaves the
        // list empty.
        if (purchaseReturnShoppingCartSkusList != null && purchaseReturnShoppingCartSkusList.size() == purchaseReturnShoppingCartSkusOsList.size()) {
            // For lists of equal lengths, set each element directly
            int objects = purchaseReturnShoppingCartSkusList.size();
            for (int i = 0; i < objects; i++) {
                com.solriro.zennelia.domainImpl.db.PurchaseReturnShoppingCartSku purchaseReturnShoppingCartSkusItem = purchaseReturnShoppingCartSkusList.get(i);
                Long cacheItemIndexpurchaseReturnShoppingCartSkus = cache.get(purchaseReturnShoppingCartSkusItem);
                if (cacheItemIndexpurchaseReturnShoppingCartSkus == null) {
                    // Uncached elements go through the SKU proxy's insertOrUpdate, which returns
                    // the row index to link.
                    cacheItemIndexpurchaseReturnShoppingCartSkus = com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxy.insertOrUpdate(realm, purchaseReturnShoppingCartSkusItem, cache);
                }
                purchaseReturnShoppingCartSkusOsList.setRow(i, cacheItemIndexpurchaseReturnShoppingCartSkus);
            }
        } else {
            // removeAll drops the links only; the SKU rows they pointed to stay in their own
            // table.
            purchaseReturnShoppingCartSkusOsList.removeAll();
            if (purchaseReturnShoppingCartSkusList != null) {
                for (com.solriro.zennelia.domainImpl.db.PurchaseReturnShoppingCartSku purchaseReturnShoppingCartSkusItem : purchaseReturnShoppingCartSkusList) {
                    Long cacheItemIndexpurchaseReturnShoppingCartSkus = cache.get(purchaseReturnShoppingCartSkusItem);
                    if (cacheItemIndexpurchaseReturnShoppingCartSkus == null) {
                        cacheItemIndexpurchaseReturnShoppingCartSkus = com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxy.insertOrUpdate(realm, purchaseReturnShoppingCartSkusItem, cache);
                    }
                    purchaseReturnShoppingCartSkusOsList.addRow(cacheItemIndexpurchaseReturnShoppingCartSkus);
                }
            }
        }

        Number realmGet$createdAt = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxyInterface) object).realmGet$createdAt();
        if (realmGet$createdAt != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.createdAtIndex, rowIndex, realmGet$createdAt.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.createdAtIndex, rowIndex, false);
        }
        Number realmGet$updatedAt = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxyInterface) object).realmGet$updatedAt();
        if (realmGet$updatedAt != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, realmGet$updatedAt.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, false);
        }
        Number realmGet$deletedAt = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxyInterface) object).realmGet$deletedAt();
        if (realmGet$deletedAt != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.deletedAtIndex, rowIndex, realmGet$deletedAt.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.deletedAtIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk insertOrUpdate: each object is handled like the single version. The cache skips objects
     * already processed, and objects managed by this file are only recorded.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.solriro.zennelia.domainImpl.db.PurchaseReturnShoppingCart.class);
        long tableNativePtr = table.getNativePtr();
        PurchaseReturnShoppingCartColumnInfo columnInfo = (PurchaseReturnShoppingCartColumnInfo) realm.getSchema().getColumnInfo(com.solriro.zennelia.domainImpl.db.PurchaseReturnShoppingCart.class);
        long pkColumnIndex = columnInfo.idIndex;
        com.solriro.zennelia.domainImpl.db.PurchaseReturnShoppingCart object = null;
        while (objects.hasNext()) {
            object = (com.solriro.zennelia.domainImpl.db.PurchaseReturnShoppingCart) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
                } else {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                }
                // Either the found row or a new one is used, and both then get every field
                // overwritten.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Number realmGet$docType = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxyInterface) object).realmGet$docType();
                if (realmGet$docType != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.docTypeIndex, rowIndex, realmGet$docType.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.docTypeIndex, rowIndex, false);
                }
                Number realmGet$shopId = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxyInterface) object).realmGet$shopId();
                if (realmGet$shopId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.shopIdIndex, rowIndex, realmGet$shopId.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.shopIdIndex, rowIndex, false);
                }
                Number realmGet$warehouseId = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxyInterface) object).realmGet$warehouseId();
                if (realmGet$warehouseId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.warehouseIdIndex, rowIndex, realmGet$warehouseId.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.warehouseIdIndex, rowIndex, false);
                }
                Number realmGet$customerId = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxyInterface) object).realmGet$customerId();
                if (realmGet$customerId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.customerIdIndex, rowIndex, realmGet$customerId.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.customerIdIndex, rowIndex, false);
                }
                Number realmGet$addressId = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxyInterface) object).realmGet$addressId();
                if (realmGet$addressId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.addressIdIndex, rowIndex, realmGet$addressId.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.addressIdIndex, rowIndex, false);
                }
                Number realmGet$userId = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxyInterface) object).realmGet$userId();
                if (realmGet$userId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.userIdIndex, rowIndex, realmGet$userId.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.userIdIndex, rowIndex, false);
                }
                Number realmGet$staffId = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxyInterface) object).realmGet$staffId();
                if (realmGet$staffId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.staffIdIndex, rowIndex, realmGet$staffId.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.staffIdIndex, rowIndex, false);
                }
                Double realmGet$quantity = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxyInterface) object).realmGet$quantity();
                if (realmGet$quantity != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.quantityIndex, rowIndex, realmGet$quantity, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.quantityIndex, rowIndex, false);
                }
                Double realmGet$skuFee = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxyInterface) object).realmGet$skuFee();
                if (realmGet$skuFee != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.skuFeeIndex, rowIndex, realmGet$skuFee, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.skuFeeIndex, rowIndex, false);
                }
                Double realmGet$skuDealFee = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxyInterface) object).realmGet$skuDealFee();
                if (realmGet$skuDealFee != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.skuDealFeeIndex, rowIndex, realmGet$skuDealFee, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.skuDealFeeIndex, rowIndex, false);
                }
                Double realmGet$dueFee = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxyInterface) object).realmGet$dueFee();
                if (realmGet$dueFee != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.dueFeeIndex, rowIndex, realmGet$dueFee, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dueFeeIndex, rowIndex, false);
                }
                Double realmGet$dueFeeRoundDiff = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxyInterface) object).realmGet$dueFeeRoundDiff();
                if (realmGet$dueFeeRoundDiff != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.dueFeeRoundDiffIndex, rowIndex, realmGet$dueFeeRoundDiff, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dueFeeRoundDiffIndex, rowIndex, false);
                }
                Double realmGet$payFee = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxyInterface) object).realmGet$payFee();
                if (realmGet$payFee != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.payFeeIndex, rowIndex, realmGet$payFee, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.payFeeIndex, rowIndex, false);
                }
                Double realmGet$expenditureFee = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxyInterface) object).realmGet$expenditureFee();
                if (realmGet$expenditureFee != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.expenditureFeeIndex, rowIndex, realmGet$expenditureFee, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.expenditureFeeIndex, rowIndex, false);
                }
                String realmGet$remark = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxyInterface) object).realmGet$remark();
                if (realmGet$remark != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.remarkIndex, rowIndex, realmGet$remark, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.remarkIndex, rowIndex, false);
                }
                String realmGet$deliveryRemark = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxyInterface) object).realmGet$deliveryRemark();
                if (realmGet$deliveryRemark != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.deliveryRemarkIndex, rowIndex, realmGet$deliveryRemark, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.deliveryRemarkIndex, rowIndex, false);
                }
                Number realmGet$payStatus = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxyInterface) object).realmGet$payStatus();
                if (realmGet$payStatus != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.payStatusIndex, rowIndex, realmGet$payStatus.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.payStatusIndex, rowIndex, false);
                }
                Number realmGet$deliveryStatus = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxyInterface) object).realmGet$deliveryStatus();
                if (realmGet$deliveryStatus != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.deliveryStatusIndex, rowIndex, realmGet$deliveryStatus.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.deliveryStatusIndex, rowIndex, false);
                }
                Number realmGet$deliveryWay = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxyInterface) object).realmGet$deliveryWay();
                if (realmGet$deliveryWay != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.deliveryWayIndex, rowIndex, realmGet$deliveryWay.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.deliveryWayIndex, rowIndex, false);
                }
                Number realmGet$settleWay = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxyInterface) object).realmGet$settleWay();
                if (realmGet$settleWay != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.settleWayIndex, rowIndex, realmGet$settleWay.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.settleWayIndex, rowIndex, false);
                }
                String realmGet$orderTagIds = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxyInterface) object).realmGet$orderTagIds();
                if (realmGet$orderTagIds != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.orderTagIdsIndex, rowIndex, realmGet$orderTagIds, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.orderTagIdsIndex, rowIndex, false);
                }

                long purchaseReturnShoppingCartSkusOffset = rowIndex;
                OsList purchaseReturnShoppingCartSkusOsList = new OsList(table.getUncheckedRow(purchaseReturnShoppingCartSkusOffset), columnInfo.purchaseReturnShoppingCartSkusIndex);
                RealmList<com.solriro.zennelia.domainImpl.db.PurchaseReturnShoppingCartSku> purchaseReturnShoppingCartSkusList = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxyInterface) object).realmGet$purchaseReturnShoppingCartSkus();
                // Same reconciliation as in the single-object version. objectsCount is named apart
                // from the objects iterator parameter.
                if (purchaseReturnShoppingCartSkusList != null && purchaseReturnShoppingCartSkusList.size() == purchaseReturnShoppingCartSkusOsList.size()) {
                    // For lists of equal lengths, set each element directly
                    int objectsCount = purchaseReturnShoppingCartSkusList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        com.solriro.zennelia.domainImpl.db.PurchaseReturnShoppingCartSku purchaseReturnShoppingCartSkusItem = purchaseReturnShoppingCartSkusList.get(i);
                        Long cacheItemIndexpurchaseReturnShoppingCartSkus = cache.get(purchaseReturnShoppingCartSkusItem);
                        if (cacheItemIndexpurchaseReturnShoppingCartSkus == null) {
                            cacheItemIndexpurchaseReturnShoppingCartSkus = com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxy.insertOrUpdate(realm, purchaseReturnShoppingCartSkusItem, cache);
                        }
                        purchaseReturnShoppingCartSkusOsList.setRow(i, cacheItemIndexpurchaseReturnShoppingCartSkus);
                    }
                } else {
                    purchaseReturnShoppingCartSkusOsList.removeAll();
                    if (purchaseReturnShoppingCartSkusList != null) {
                        for (com.solriro.zennelia.domainImpl.db.PurchaseReturnShoppingCartSku purchaseReturnShoppingCartSkusItem : purchaseReturnShoppingCartSkusList) {
                            Long cacheItemIndexpurchaseReturnShoppingCartSkus = cache.get(purchaseReturnShoppingCartSkusItem);
                            if (cacheItemIndexpurchaseReturnShoppingCartSkus == null) {
                                cacheItemIndexpurchaseReturnShoppingCartSkus = com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxy.insertOrUpdate(realm, purchaseReturnShoppingCartSkusItem, cache);
                            }
                            purchaseReturnShoppingCartSkusOsList.addRow(cacheItemIndexpurchaseReturnShoppingCartSkus);
                        }
                    }
                }

                Number realmGet$createdAt = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxyInterface) object).realmGet$createdAt();
                if (realmGet$createdAt != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.createdAtIndex, rowIndex, realmGet$createdAt.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.createdAtIndex, rowIndex, false);
                }
                Number realmGet$updatedAt = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxyInterface) object).realmGet$updatedAt();
                if (realmGet$updatedAt != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, realmGet$updatedAt.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, false);
                }
                Number realmGet$deletedAt = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxyInterface) object).realmGet$deletedAt();
                if (realmGet$deletedAt != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.deletedAtIndex, rowIndex, realmGet$deletedAt.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.deletedAtIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Produces an unmanaged copy of a managed cart, following links down to maxDepth. This object
     * is at currentDepth, and its list elements are copied one level deeper. The cache keys each
     * source to its copy and the smallest depth at which it was reached.
     */
    public static com.solriro.zennelia.domainImpl.db.PurchaseReturnShoppingCart createDetachedCopy(com.solriro.zennelia.domainImpl.db.PurchaseReturnShoppingCart realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Beyond maxDepth, or for a null source, there is nothing to copy and null is returned to
        // the caller.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.solriro.zennelia.domainImpl.db.PurchaseReturnShoppingCart unmanagedObject;
        // Example: a source first copied at depth 2 and reached again at depth 1 gets its copy
        // refilled and its minDepth set to 1, so links cut off at depth 2 can now be followed one
        // level further.
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // When the source is reached at the same or a greater depth than before, the
                // earlier copy already holds at least as much, so it is returned as is.
                return (com.solriro.zennelia.domainImpl.db.PurchaseReturnShoppingCart) cachedObject.object;
            } else {
                unmanagedObject = (com.solriro.zennelia.domainImpl.db.PurchaseReturnShoppingCart) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // The copy is cached before its fields are filled, so a cycle through the list returns
            // this same instance.
            unmanagedObject = new com.solriro.zennelia.domainImpl.db.PurchaseReturnShoppingCart();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxyInterface unmanagedCopy = (com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxyInterface) unmanagedObject;
        com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxyInterface realmSource = (com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxyInterface) realmObject;
        // Scalars are copied by value through the interface accessors, each getter reading the
        // managed row at this moment.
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

        // Deep copy of purchaseReturnShoppingCartSkus
        if (currentDepth == maxDepth) {
            // At the depth limit the list is set to null and not to an empty list, which tells an
            // unexpanded list apart from one with no elements.
            unmanagedCopy.realmSet$purchaseReturnShoppingCartSkus(null);
        } else {
            // Otherwise every element is copied one level deeper and added in order; for example,
            // with maxDepth 1 a cart at depth 0 has its SKUs copied at depth 1.
            RealmList<com.solriro.zennelia.domainImpl.db.PurchaseReturnShoppingCartSku> managedpurchaseReturnShoppingCartSkusList = realmSource.realmGet$purchaseReturnShoppingCartSkus();
            RealmList<com.solriro.zennelia.domainImpl.db.PurchaseReturnShoppingCartSku> unmanagedpurchaseReturnShoppingCartSkusList = new RealmList<com.solriro.zennelia.domainImpl.db.PurchaseReturnShoppingCartSku>();
            // The new list is installed before it is filled; the loop below adds to that same
            // instance.
            unmanagedCopy.realmSet$purchaseReturnShoppingCartSkus(unmanagedpurchaseReturnShoppingCartSkusList);
            int nextDepth = currentDepth + 1;
            int size = managedpurchaseReturnShoppingCartSkusList.size();
            for (int i = 0; i < size; i++) {
                com.solriro.zennelia.domainImpl.db.PurchaseReturnShoppingCartSku item = com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxy.createDetachedCopy(managedpurchaseReturnShoppingCartSkusList.get(i), nextDepth, maxDepth, cache);
                unmanagedpurchaseReturnShoppingCartSkusList.add(item);
            }
        }
        unmanagedCopy.realmSet$createdAt(realmSource.realmGet$createdAt());
        unmanagedCopy.realmSet$updatedAt(realmSource.realmGet$updatedAt());
        unmanagedCopy.realmSet$deletedAt(realmSource.realmGet$deletedAt());

        return unmanagedObject;
    }

    /**
     * Overwrites an existing row with the values of newObject and returns the managed realmObject.
     * All columns, the list included, are staged in an OsObjectBuilder and applied together by
     * updateExistingObject.
     */
    static com.solriro.zennelia.domainImpl.db.PurchaseReturnShoppingCart update(Realm realm, PurchaseReturnShoppingCartColumnInfo columnInfo, com.solriro.zennelia.domainImpl.db.PurchaseReturnShoppingCart realmObject, com.solriro.zennelia.domainImpl.db.PurchaseReturnShoppingCart newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxyInterface realmObjectTarget = (com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxyInterface) realmObject;
        com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxyInterface realmObjectSource = (com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxyInterface) newObject;
        Table table = realm.getTable(com.solriro.zennelia.domainImpl.db.PurchaseReturnShoppingCart.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        // The id is staged too; it equals the row's key, because copyOrUpdate found the row by
        // this value.
        builder.addString(columnInfo.idIndex, realmObjectSource.realmGet$id());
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
        // The list is first rebuilt from managed elements. Cached ones are reused, and the rest go
        // through the SKU proxy's copyOrUpdate.
        RealmList<com.solriro.zennelia.domainImpl.db.PurchaseReturnShoppingCartSku> purchaseReturnShoppingCartSkusList = realmObjectSource.realmGet$purchaseReturnShoppingCartSkus();
        if (purchaseReturnShoppingCartSkusList != null) {
            RealmList<com.solriro.zennelia.domainImpl.db.PurchaseReturnShoppingCartSku> purchaseReturnShoppingCartSkusManagedCopy = new RealmList<com.solriro.zennelia.domainImpl.db.PurchaseReturnShoppingCartSku>();
            for (int i = 0; i < purchaseReturnShoppingCartSkusList.size(); i++) {
                com.solriro.zennelia.domainImpl.db.PurchaseReturnShoppingCartSku purchaseReturnShoppingCartSkusItem = purchaseReturnShoppingCartSkusList.get(i);
                com.solriro.zennelia.domainImpl.db.PurchaseReturnShoppingCartSku cachepurchaseReturnShoppingCartSku = (com.solriro.zennelia.domainImpl.db.PurchaseReturnShoppingCartSku) cache.get(purchaseReturnShoppingCartSkusItem);
                if (cachepurchaseReturnShoppingCartSku != null) {
                    purchaseReturnShoppingCartSkusManagedCopy.add(cachepurchaseReturnShoppingCartSku);
                } else {
                    // update is passed as true here whatever flag the original caller gave.
                    purchaseReturnShoppingCartSkusManagedCopy.add(com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxy.copyOrUpdate(realm, (com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxy.PurchaseReturnShoppingCartSkuColumnInfo) realm.getSchema().getColumnInfo(com.solriro.zennelia.domainImpl.db.PurchaseReturnShoppingCartSku.class), purchaseReturnShoppingCartSkusItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.purchaseReturnShoppingCartSkusIndex, purchaseReturnShoppingCartSkusManagedCopy);
        } else {
            // A null source list is staged as an empty list, so the row loses all its links.
            builder.addObjectList(columnInfo.purchaseReturnShoppingCartSkusIndex, new RealmList<com.solriro.zennelia.domainImpl.db.PurchaseReturnShoppingCartSku>());
        }
        builder.addInteger(columnInfo.createdAtIndex, realmObjectSource.realmGet$createdAt());
        builder.addInteger(columnInfo.updatedAtIndex, realmObjectSource.realmGet$updatedAt());
        builder.addInteger(columnInfo.deletedAtIndex, realmObjectSource.realmGet$deletedAt());

        // This call applies the staged values to the row.
        builder.updateExistingObject();
        return realmObject;
    }

    /**
     * Debug text listing each field as {name:value}. An object that is no longer valid gives a
     * fixed string instead.
     */
    @Override
    public String toString() {
        // Checked first because the getters below call checkIfValid and read the row, which needs
        // a valid object.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("PurchaseReturnShoppingCart = proxy[");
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
        stringBuilder.append("{purchaseReturnShoppingCartSkus:");
        // Only the list size is shown, for example RealmList<PurchaseReturnShoppingCartSku>[3];
        // the elements themselves are not printed.
        stringBuilder.append("RealmList<PurchaseReturnShoppingCartSku>[").append(realmGet$purchaseReturnShoppingCartSkus().size()).append("]");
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
     * Exposes the proxy state that the static helpers and other proxies read for the Realm, the
     * row and the row index.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hash built from the Realm path, the table name and the row index, the same three values
     * equals compares. Two proxies over one row therefore hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Standard 17/31 combination: with a null path and table name, result goes 17, 527, 16337,
        // and the last line gives 506447 plus the folded row index.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits by XOR of its halves; for example, index 5 gives 5,
        // and index 4294967299 (2^32 + 3) gives 3 ^ 1 = 2.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they are the same class and point at the same row index of the
     * same table in the same Realm file. Field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass test means a plain unmanaged model object never equals a proxy, even with
        // identical field values.
        if (o == null || getClass() != o.getClass()) return false;
        com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxy aPurchaseReturnShoppingCart = (com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aPurchaseReturnShoppingCart.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aPurchaseReturnShoppingCart.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aPurchaseReturnShoppingCart.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}
