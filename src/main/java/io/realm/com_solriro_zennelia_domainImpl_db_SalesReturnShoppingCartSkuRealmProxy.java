/*
 * Maps the SalesReturnShoppingCartSku model onto a Realm table row. A nested column-index class
 * resolves the 24 column positions from the schema, and the proxy's realmGet$ and realmSet$
 * accessors read and write those columns on the bound row through ProxyState. Static helpers move
 * data into the table in several ways: JSON objects and streams are parsed into rows, unmanaged
 * objects are copied or merged by the nullable string primary key id, and bulk insert paths write
 * straight into the native table. createDetachedCopy goes the other way and builds unmanaged
 * copies down to a chosen depth. A proxy is bound to its row through a thread-local object context
 * that callers fill just before calling the constructor and clear right after. The skuAttributes
 * column holds links to SkuAttributeRealmObject rows, and that class's own proxy handles those
 * rows at each step.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.solriro.zennelia.domainImpl.db.SalesReturnShoppingCartSku;
import com.solriro.zennelia.domainImpl.db.SkuAttributeRealmObject;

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
 * Proxy subclass that replaces the model's plain fields with row-backed accessors: every realmGet$
 * reads a column of the row held by proxyState and every realmSet$ writes one. An instance is
 * unusable until realm$injectObjectContext has bound it to a Realm, row and column map, and that
 * only happens while the calling code has the thread's object context loaded. Equality and hashing
 * follow the bound row, not the field values.
 */
@SuppressWarnings("all")
public class com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxy extends SalesReturnShoppingCartSku
    implements RealmObjectProxy, com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxyInterface {

    /**
     * Column map for this class: each long field holds the position of one persisted property in
     * the table, resolved by name from the object schema, so accessors and static helpers can
     * address cells by number. The indices are read from the schema rather than fixed, so they
     * follow whatever column order the table actually has.
     */
    static final class SalesReturnShoppingCartSkuColumnInfo extends ColumnInfo {

        /**
         * Primary key column; every lookup by id in the import helpers searches this column,
         * either for a string or for null.
         */
        long idIndex;
        long salesreturnorderIdIndex;
        long itemIdIndex;
        long skuIdIndex;
        long orderSkuIdIndex;
        /**
         * Column holding the list of links to SkuAttributeRealmObject rows; it is reached through
         * getModelList or an OsList, never through a scalar getter.
         */
        long skuAttributesIndex;
        long unitIdIndex;
        long unitNumberIndex;
        long quantityIndex;
        long totalQuantityIndex;
        long evResultIndex;
        long saleWayIndex;
        long priceIndex;
        long dealPriceIndex;
        long totalPriceIndex;
        long priceChangeIndex;
        long saleIndex;
        long docSaleIndex;
        long docdetailtagIdIndex;
        long warehouseIdIndex;
        long remarkIndex;
        long createdAtIndex;
        long updatedAtIndex;
        long deletedAtIndex;
        /**
         * Largest column index reported by the object schema; copy and update pass it to each
         * OsObjectBuilder they create.
         */
        long maxColumnIndexValue;

        /**
         * Resolves every index from the given schema. The 24 passed to the base class equals the
         * number of addColumnDetails calls below, one per persisted property.
         */
        SalesReturnShoppingCartSkuColumnInfo(OsSchemaInfo schemaInfo) {
            super(24);
            // All indices below come from this one schema entry, looked up by the internal class
            // name that getSimpleClassName also returns.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("SalesReturnShoppingCartSku");
            // Each call takes the Java field name and the column name, identical here, and returns
            // the column's index.
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.salesreturnorderIdIndex = addColumnDetails("salesreturnorderId", "salesreturnorderId", objectSchemaInfo);
            this.itemIdIndex = addColumnDetails("itemId", "itemId", objectSchemaInfo);
            this.skuIdIndex = addColumnDetails("skuId", "skuId", objectSchemaInfo);
            this.orderSkuIdIndex = addColumnDetails("orderSkuId", "orderSkuId", objectSchemaInfo);
            this.skuAttributesIndex = addColumnDetails("skuAttributes", "skuAttributes", objectSchemaInfo);
            this.unitIdIndex = addColumnDetails("unitId", "unitId", objectSchemaInfo);
            this.unitNumberIndex = addColumnDetails("unitNumber", "unitNumber", objectSchemaInfo);
            this.quantityIndex = addColumnDetails("quantity", "quantity", objectSchemaInfo);
            this.totalQuantityIndex = addColumnDetails("totalQuantity", "totalQuantity", objectSchemaInfo);
            this.evResultIndex = addColumnDetails("evResult", "evResult", objectSchemaInfo);
            this.saleWayIndex = addColumnDetails("saleWay", "saleWay", objectSchemaInfo);
            this.priceIndex = addColumnDetails("price", "price", objectSchemaInfo);
            this.dealPriceIndex = addColumnDetails("dealPrice", "dealPrice", objectSchemaInfo);
            this.totalPriceIndex = addColumnDetails("totalPrice", "totalPrice", objectSchemaInfo);
            this.priceChangeIndex = addColumnDetails("priceChange", "priceChange", objectSchemaInfo);
            this.saleIndex = addColumnDetails("sale", "sale", objectSchemaInfo);
            this.docSaleIndex = addColumnDetails("docSale", "docSale", objectSchemaInfo);
            this.docdetailtagIdIndex = addColumnDetails("docdetailtagId", "docdetailtagId", objectSchemaInfo);
            this.warehouseIdIndex = addColumnDetails("warehouseId", "warehouseId", objectSchemaInfo);
            this.remarkIndex = addColumnDetails("remark", "remark", objectSchemaInfo);
            this.createdAtIndex = addColumnDetails("createdAt", "createdAt", objectSchemaInfo);
            this.updatedAtIndex = addColumnDetails("updatedAt", "updatedAt", objectSchemaInfo);
            this.deletedAtIndex = addColumnDetails("deletedAt", "deletedAt", objectSchemaInfo);
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Duplicates an existing column map: the base class receives the mutability flag, then
         * copy transfers every index field so the new map addresses the same columns.
         */
        SalesReturnShoppingCartSkuColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns this subtype rather than a plain ColumnInfo, so the index fields survive the
         * duplication.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new SalesReturnShoppingCartSkuColumnInfo(this, mutable);
        }

        /**
         * Both arguments must be of this subtype or the casts throw ClassCastException. Every
         * index is transferred, plus maxColumnIndexValue. A field left out here would keep its
         * default of 0 in dst and point its accessor at column 0.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final SalesReturnShoppingCartSkuColumnInfo src = (SalesReturnShoppingCartSkuColumnInfo) rawSrc;
            final SalesReturnShoppingCartSkuColumnInfo dst = (SalesReturnShoppingCartSkuColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.salesreturnorderIdIndex = src.salesreturnorderIdIndex;
            dst.itemIdIndex = src.itemIdIndex;
            dst.skuIdIndex = src.skuIdIndex;
            dst.orderSkuIdIndex = src.orderSkuIdIndex;
            dst.skuAttributesIndex = src.skuAttributesIndex;
            dst.unitIdIndex = src.unitIdIndex;
            dst.unitNumberIndex = src.unitNumberIndex;
            dst.quantityIndex = src.quantityIndex;
            dst.totalQuantityIndex = src.totalQuantityIndex;
            dst.evResultIndex = src.evResultIndex;
            dst.saleWayIndex = src.saleWayIndex;
            dst.priceIndex = src.priceIndex;
            dst.dealPriceIndex = src.dealPriceIndex;
            dst.totalPriceIndex = src.totalPriceIndex;
            dst.priceChangeIndex = src.priceChangeIndex;
            dst.saleIndex = src.saleIndex;
            dst.docSaleIndex = src.docSaleIndex;
            dst.docdetailtagIdIndex = src.docdetailtagIdIndex;
            dst.warehouseIdIndex = src.warehouseIdIndex;
            dst.remarkIndex = src.remarkIndex;
            dst.createdAtIndex = src.createdAtIndex;
            dst.updatedAtIndex = src.updatedAtIndex;
            dst.deletedAtIndex = src.deletedAtIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class is loaded and returned by getExpectedObjectSchemaInfo; it is the
     * layout this proxy expects the table to have.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column map for the bound row, copied from the object context during
     * realm$injectObjectContext; null before that.
     */
    private SalesReturnShoppingCartSkuColumnInfo columnInfo;
    /**
     * Binding of this instance to its Realm, row, default-value flag and excluded fields. Whether
     * it is null or not also decides whether realm$injectObjectContext does any work, so injection
     * happens only once.
     */
    private ProxyState<SalesReturnShoppingCartSku> proxyState;
    /**
     * Cache for realmGet$skuAttributes: created on the first call and returned on every later one.
     */
    private RealmList<SkuAttributeRealmObject> skuAttributesRealmList;

    /**
     * Package-private constructor used when a proxy is bound to a row. realm$injectObjectContext
     * must already have set proxyState at this point, or this line throws NullPointerException.
     * After this line the setters stop treating the object as under construction, so a later
     * realmSet$id throws.
     */
    com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds the proxy to the row described by the thread's object context. Callers load that
     * context with set before calling new and clear it afterwards, as newProxyInstance,
     * copyOrUpdate and createOrUpdateUsingJsonObject do.
     */
    @Override
    public void realm$injectObjectContext() {
        // A second call keeps the first binding; without this early return a later call could
        // rebind the proxy to whatever row the context holds at that time.
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast only holds when the context was loaded with a
        // SalesReturnShoppingCartSkuColumnInfo, which is what each loader in this class passes.
        this.columnInfo = (SalesReturnShoppingCartSkuColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<SalesReturnShoppingCartSku>(this);
        // The Realm and the row are stored first; every accessor checks the Realm and reads or
        // writes through the row.
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The default-value flag and the exclude list are only consulted by setters while the
        // object is under construction.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary key as stored. The column is nullable, so null comes back for a row
     * created with a null id. getString already yields null for a null cell, so no isNull test is
     * needed.
     */
    @SuppressWarnings("cast")
    public String realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idIndex);
    }

    /**
     * The key is fixed when the row is created by createObjectInternal, OsObjectBuilder or
     * createRowWithPrimaryKey. A call while the object is under construction is therefore ignored,
     * and any later call throws RealmException.
     */
    public void realmSet$id(String value) {
        if (proxyState.isUnderConstruction()) {
            // primary key can only be set once during managed object creation
            return;
        } else {
            // Runs before the throw, so on an unusable Realm the validity error surfaces instead
            // of the key-change error.
            proxyState.getRealm$realm().checkIfValid();
            throw new io.realm.exceptions.RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    /**
     * Plain nullable string read; null is returned as is.
     */
    @SuppressWarnings("cast")
    public String realmGet$salesreturnorderId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.salesreturnorderIdIndex);
    }

    /**
     * Writes the column in one of two modes. While under construction, the write goes through the
     * table with the default flag true, or is dropped when default values are not accepted. After
     * construction, the Realm is checked and the row is written directly. null clears the column
     * in both modes.
     */
    public void realmSet$salesreturnorderId(String value) {
        if (proxyState.isUnderConstruction()) {
            // Dropping the value here keeps values assigned during construction out of the row
            // when the context was loaded with default values turned off.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The row index is passed to the table explicitly; the trailing true marks each write
            // as a default value rather than an ordinary change.
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.salesreturnorderIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.salesreturnorderIdIndex, row.getIndex(), value, true);
            }
            return;
        }
        // Validity is checked only on the post-construction path; the construction path writes
        // straight to the table.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.salesreturnorderIdIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.salesreturnorderIdIndex, value);
        }
    }

    /**
     * Nullable integer column. The isNull test comes first because getLong returns a primitive
     * long, which cannot express a missing value; a null cell therefore yields Java null instead
     * of a number.
     */
    @SuppressWarnings("cast")
    public Long realmGet$itemId() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.itemIdIndex)) {
            return null;
        }
        // The primitive result is boxed to Long on return.
        return (java.lang.Long) proxyState.getRow$realm().getLong(columnInfo.itemIdIndex);
    }

    /**
     * Same two write modes as realmSet$salesreturnorderId, using setLong. The null branch comes
     * first, so the Long is unboxed only when it holds a value.
     */
    public void realmSet$itemId(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.itemIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.itemIdIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.itemIdIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.itemIdIndex, value);
        }
    }

    /**
     * Nullable integer column read with the same isNull guard as realmGet$itemId.
     */
    @SuppressWarnings("cast")
    public Long realmGet$skuId() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.skuIdIndex)) {
            return null;
        }
        return (java.lang.Long) proxyState.getRow$realm().getLong(columnInfo.skuIdIndex);
    }

    /**
     * Writes skuId with setLong or setNull under the usual construction and default-value rules.
     */
    public void realmSet$skuId(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.skuIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.skuIdIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.skuIdIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.skuIdIndex, value);
        }
    }

    /**
     * Nullable integer column; a null cell returns null rather than a number.
     */
    @SuppressWarnings("cast")
    public Long realmGet$orderSkuId() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.orderSkuIdIndex)) {
            return null;
        }
        return (java.lang.Long) proxyState.getRow$realm().getLong(columnInfo.orderSkuIdIndex);
    }

    /**
     * Writes orderSkuId; null becomes a null cell in both the construction and the
     * post-construction path.
     */
    public void realmSet$orderSkuId(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.orderSkuIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.orderSkuIdIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.orderSkuIdIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.orderSkuIdIndex, value);
        }
    }

    /**
     * Returns a live RealmList over the row's link list, never null even when the list is empty.
     * The first call wraps the native list and stores it in skuAttributesRealmList, so later calls
     * return the same instance.
     */
    public RealmList<SkuAttributeRealmObject> realmGet$skuAttributes() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (skuAttributesRealmList != null) {
            return skuAttributesRealmList;
        } else {
            // getModelList hands back the native list for the link column; the RealmList built
            // over it reads and writes the row's links directly.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.skuAttributesIndex);
            skuAttributesRealmList = new RealmList<SkuAttributeRealmObject>(SkuAttributeRealmObject.class, osList, proxyState.getRealm$realm());
            return skuAttributesRealmList;
        }
    }

    /**
     * Replaces the row's links with the items of value. Under construction it may first copy
     * unmanaged items into the Realm. After construction no copying happens, so each item must
     * already be a managed proxy for the cast in the loops to succeed.
     */
    public void realmSet$skuAttributes(RealmList<SkuAttributeRealmObject> value) {
        if (proxyState.isUnderConstruction()) {
            // With default values turned off, a list given during construction is ignored
            // entirely.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Excluded fields are left alone. createOrUpdateUsingJsonObject excludes skuAttributes
            // when its JSON has that key, and fills the list itself afterwards.
            if (proxyState.getExcludeFields$realm().contains("skuAttributes")) {
                return;
            }
            // An unmanaged list is rebuilt: null and already-managed items are kept as they are,
            // and every other item is replaced by its copyToRealm result. Only row-backed objects
            // therefore reach the loops below.
            if (value != null && !value.isManaged()) {
                // The cast narrows the proxy's Realm to Realm, whose copyToRealm is used for the
                // items.
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<SkuAttributeRealmObject> original = value;
                value = new RealmList<SkuAttributeRealmObject>();
                for (SkuAttributeRealmObject item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // The construction branch falls through to here, so both paths share the same list write.
        proxyState.getRealm$realm().checkIfValid();
        OsList modelList = proxyState.getRow$realm().getModelList(columnInfo.skuAttributesIndex);
        // A null value gives 0, so neither loop runs.
        int objects = (value == null) ? 0 : value.size();
        // Equal sizes allow an in-place overwrite: with 3 new items and 3 stored links, setRow
        // replaces positions 0, 1 and 2 without clearing the list first.
        if (value != null && value.size() == modelList.size()) {
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                // Each item is checked against this proxy's state before its row index is taken
                // from it.
                proxyState.checkValidObject(linkedObject);
                modelList.setRow(i,((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Different sizes, for example 2 new items against 3 stored links, empty the list and
            // then append each item in order. A null value stops right after the clear, leaving
            // the list empty.
            modelList.removeAll();
            if (value == null) {
                return;
            }
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                modelList.addRow(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Nullable integer column; isNull is tested before getLong so an empty cell reads as null.
     */
    @SuppressWarnings("cast")
    public Long realmGet$unitId() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.unitIdIndex)) {
            return null;
        }
        return (java.lang.Long) proxyState.getRow$realm().getLong(columnInfo.unitIdIndex);
    }

    /**
     * Writes unitId under the construction and default-value rules shared by all scalar setters.
     */
    public void realmSet$unitId(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.unitIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.unitIdIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.unitIdIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.unitIdIndex, value);
        }
    }

    /**
     * Nullable double column; the isNull test lets the Double result be null, since getDouble
     * returns a primitive.
     */
    @SuppressWarnings("cast")
    public Double realmGet$unitNumber() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.unitNumberIndex)) {
            return null;
        }
        return (java.lang.Double) proxyState.getRow$realm().getDouble(columnInfo.unitNumberIndex);
    }

    /**
     * Writes with setDouble, or with setNull for null, in the construction or the
     * post-construction mode.
     */
    public void realmSet$unitNumber(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.unitNumberIndex, row.getIndex(), true);
            } else {
                row.getTable().setDouble(columnInfo.unitNumberIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.unitNumberIndex);
        } else {
            proxyState.getRow$realm().setDouble(columnInfo.unitNumberIndex, value);
        }
    }

    /**
     * Reads quantity as a boxed Double, null when the cell is empty.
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
     * Writes quantity; the Double is unboxed only in the non-null branch.
     */
    public void realmSet$quantity(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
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
     * Reads totalQuantity as stored; nothing here derives it from other columns.
     */
    @SuppressWarnings("cast")
    public Double realmGet$totalQuantity() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.totalQuantityIndex)) {
            return null;
        }
        return (java.lang.Double) proxyState.getRow$realm().getDouble(columnInfo.totalQuantityIndex);
    }

    /**
     * Writes totalQuantity with setDouble; this setter enforces no relation to quantity or
     * unitNumber.
     */
    public void realmSet$totalQuantity(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.totalQuantityIndex, row.getIndex(), true);
            } else {
                row.getTable().setDouble(columnInfo.totalQuantityIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.totalQuantityIndex);
        } else {
            proxyState.getRow$realm().setDouble(columnInfo.totalQuantityIndex, value);
        }
    }

    /**
     * Reads evResult as a nullable double.
     */
    @SuppressWarnings("cast")
    public Double realmGet$evResult() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.evResultIndex)) {
            return null;
        }
        return (java.lang.Double) proxyState.getRow$realm().getDouble(columnInfo.evResultIndex);
    }

    /**
     * Writes evResult with the same null and construction handling as the other double setters.
     */
    public void realmSet$evResult(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.evResultIndex, row.getIndex(), true);
            } else {
                row.getTable().setDouble(columnInfo.evResultIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.evResultIndex);
        } else {
            proxyState.getRow$realm().setDouble(columnInfo.evResultIndex, value);
        }
    }

    /**
     * The INTEGER column holds a 64-bit long; the int cast narrows it to match the Integer field
     * type.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$saleWay() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.saleWayIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.saleWayIndex);
    }

    /**
     * The Integer is widened to long for setLong; null writes a null cell instead.
     */
    public void realmSet$saleWay(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.saleWayIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.saleWayIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.saleWayIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.saleWayIndex, value);
        }
    }

    /**
     * Reads price as a nullable double.
     */
    @SuppressWarnings("cast")
    public Double realmGet$price() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.priceIndex)) {
            return null;
        }
        return (java.lang.Double) proxyState.getRow$realm().getDouble(columnInfo.priceIndex);
    }

    /**
     * Writes price; it is stored independently of dealPrice and totalPrice.
     */
    public void realmSet$price(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.priceIndex, row.getIndex(), true);
            } else {
                row.getTable().setDouble(columnInfo.priceIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.priceIndex);
        } else {
            proxyState.getRow$realm().setDouble(columnInfo.priceIndex, value);
        }
    }

    /**
     * Reads dealPrice as a nullable double.
     */
    @SuppressWarnings("cast")
    public Double realmGet$dealPrice() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.dealPriceIndex)) {
            return null;
        }
        return (java.lang.Double) proxyState.getRow$realm().getDouble(columnInfo.dealPriceIndex);
    }

    /**
     * Writes dealPrice with setDouble or setNull.
     */
    public void realmSet$dealPrice(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.dealPriceIndex, row.getIndex(), true);
            } else {
                row.getTable().setDouble(columnInfo.dealPriceIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dealPriceIndex);
        } else {
            proxyState.getRow$realm().setDouble(columnInfo.dealPriceIndex, value);
        }
    }

    /**
     * Reads totalPrice as a nullable double; nothing here computes it from price and quantity.
     */
    @SuppressWarnings("cast")
    public Double realmGet$totalPrice() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.totalPriceIndex)) {
            return null;
        }
        return (java.lang.Double) proxyState.getRow$realm().getDouble(columnInfo.totalPriceIndex);
    }

    /**
     * Writes totalPrice under the shared construction and default-value rules.
     */
    public void realmSet$totalPrice(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.totalPriceIndex, row.getIndex(), true);
            } else {
                row.getTable().setDouble(columnInfo.totalPriceIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.totalPriceIndex);
        } else {
            proxyState.getRow$realm().setDouble(columnInfo.totalPriceIndex, value);
        }
    }

    /**
     * INTEGER column narrowed to int for the Integer field type; null when the cell is empty.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$priceChange() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.priceChangeIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.priceChangeIndex);
    }

    /**
     * Writes priceChange by widening the Integer to long.
     */
    public void realmSet$priceChange(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.priceChangeIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.priceChangeIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.priceChangeIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.priceChangeIndex, value);
        }
    }

    /**
     * Reads sale as a nullable double.
     */
    @SuppressWarnings("cast")
    public Double realmGet$sale() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.saleIndex)) {
            return null;
        }
        return (java.lang.Double) proxyState.getRow$realm().getDouble(columnInfo.saleIndex);
    }

    /**
     * Writes sale with setDouble or setNull.
     */
    public void realmSet$sale(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.saleIndex, row.getIndex(), true);
            } else {
                row.getTable().setDouble(columnInfo.saleIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.saleIndex);
        } else {
            proxyState.getRow$realm().setDouble(columnInfo.saleIndex, value);
        }
    }

    /**
     * Reads docSale as a nullable double.
     */
    @SuppressWarnings("cast")
    public Double realmGet$docSale() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.docSaleIndex)) {
            return null;
        }
        return (java.lang.Double) proxyState.getRow$realm().getDouble(columnInfo.docSaleIndex);
    }

    /**
     * Writes docSale under the shared construction rules.
     */
    public void realmSet$docSale(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.docSaleIndex, row.getIndex(), true);
            } else {
                row.getTable().setDouble(columnInfo.docSaleIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.docSaleIndex);
        } else {
            proxyState.getRow$realm().setDouble(columnInfo.docSaleIndex, value);
        }
    }

    /**
     * INTEGER column read as a long and narrowed to int; null for an empty cell.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$docdetailtagId() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.docdetailtagIdIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.docdetailtagIdIndex);
    }

    /**
     * Writes docdetailtagId by widening the Integer to long.
     */
    public void realmSet$docdetailtagId(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.docdetailtagIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.docdetailtagIdIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.docdetailtagIdIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.docdetailtagIdIndex, value);
        }
    }

    /**
     * Nullable integer column kept as Long, unlike the Integer fields, which are narrowed to int.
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
     * Writes warehouseId with setLong or setNull.
     */
    public void realmSet$warehouseId(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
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
     * Nullable string read without an isNull test, as for the other string columns.
     */
    @SuppressWarnings("cast")
    public String realmGet$remark() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.remarkIndex);
    }

    /**
     * Writes remark; null and non-null strings follow the same two modes as
     * realmSet$salesreturnorderId.
     */
    public void realmSet$remark(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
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
     * Reads createdAt as a nullable Long exactly as stored; no unit conversion is applied here.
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
     * Writes createdAt as a raw long under the shared construction rules.
     */
    public void realmSet$createdAt(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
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
     * Reads updatedAt as a nullable Long.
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
     * Writes updatedAt; no setter here changes it automatically when other fields change.
     */
    public void realmSet$updatedAt(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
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
     * Reads deletedAt as a nullable Long; a null cell returns null.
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
     * Writes deletedAt; this only stores the value and does not delete the row.
     */
    public void realmSet$deletedAt(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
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
     * Describes the 24 persisted properties in column order. The builder is told 24 persisted
     * properties and 0 computed ones, which matches the calls below, since no computed property is
     * added.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("SalesReturnShoppingCartSku", 24, 0);
        // id is the primary key and is indexed but not required, so a row may carry a null id; the
        // import helpers therefore search with findFirstNull when the id is null.
        builder.addPersistedProperty("id", RealmFieldType.STRING, Property.PRIMARY_KEY, Property.INDEXED, !Property.REQUIRED);
        // This column and every other scalar column are nullable, matching the boxed Long,
        // Integer, Double and String accessor types.
        builder.addPersistedProperty("salesreturnorderId", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        // Java Long and Integer fields both map to INTEGER; only the accessors differ in how they
        // box the value.
        builder.addPersistedProperty("itemId", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("skuId", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("orderSkuId", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        // The list is declared by target class name; its elements are rows of the
        // SkuAttributeRealmObject table.
        builder.addPersistedLinkProperty("skuAttributes", RealmFieldType.LIST, "SkuAttributeRealmObject");
        builder.addPersistedProperty("unitId", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("unitNumber", RealmFieldType.DOUBLE, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("quantity", RealmFieldType.DOUBLE, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("totalQuantity", RealmFieldType.DOUBLE, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("evResult", RealmFieldType.DOUBLE, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("saleWay", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("price", RealmFieldType.DOUBLE, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("dealPrice", RealmFieldType.DOUBLE, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("totalPrice", RealmFieldType.DOUBLE, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("priceChange", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("sale", RealmFieldType.DOUBLE, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("docSale", RealmFieldType.DOUBLE, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("docdetailtagId", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("warehouseId", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("remark", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("createdAt", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("updatedAt", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("deletedAt", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        // Returns the finished description, which is stored once in expectedObjectSchemaInfo.
        return builder.build();
    }

    /**
     * Returns the instance built at class load instead of rebuilding it on each call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates a new column map resolved against the given schema; each call returns a separate
     * instance.
     */
    public static SalesReturnShoppingCartSkuColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SalesReturnShoppingCartSkuColumnInfo(schemaInfo);
    }

    /**
     * Class name as used in the schema, without a package prefix; the column map constructor looks
     * up the same name.
     */
    public static String getSimpleClassName() {
        return "SalesReturnShoppingCartSku";
    }

    /**
     * Exposes the same internal class name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "SalesReturnShoppingCartSku";
    }

    /**
     * Writes one JSON object into the Realm and returns the managed object. With update true and a
     * row already holding the JSON's id, that row is reused; otherwise a new row is created, which
     * needs an id key. Only keys present in the JSON are written, so absent keys leave existing
     * values, or the new row's defaults, in place.
     */
    public static SalesReturnShoppingCartSku createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 1, since skuAttributes is the only field that can be excluded.
        final List<String> excludeFields = new ArrayList<String>(1);
        com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxy obj = null;
        // An existing row is looked up only when update is set; without it a new row is always
        // created.
        if (update) {
            Table table = realm.getTable(SalesReturnShoppingCartSku.class);
            SalesReturnShoppingCartSkuColumnInfo columnInfo = (SalesReturnShoppingCartSkuColumnInfo) realm.getSchema().getColumnInfo(SalesReturnShoppingCartSku.class);
            long pkColumnIndex = columnInfo.idIndex;
            long rowIndex = Table.NO_MATCH;
            // isNull is true both for a JSON null and for an absent key, so a JSON object without
            // id also searches here for a row keyed by null.
            if (json.isNull("id")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                // getString also accepts non-string values and converts them to text, so a numeric
                // id 42 searches for the string 42.
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("id"));
            }
            // NO_MATCH leaves obj null, so the create branch below runs even though update was
            // requested.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                // The context is cleared in finally, so a failure while constructing the proxy
                // does not leave this thread's context bound to the row.
                try {
                    // Default values are turned off and nothing is excluded, since the row already
                    // exists and only the JSON's keys should change it.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(SalesReturnShoppingCartSku.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched the id.
        if (obj == null) {
            // Excluding skuAttributes keeps any list assigned during construction out of the row;
            // the array from the JSON is written further down instead.
            if (json.has("skuAttributes")) {
                excludeFields.add("skuAttributes");
            }
            // A new row needs its key at creation, so a missing id key throws
            // IllegalArgumentException, while an explicit null id creates a row keyed by null. The
            // true argument turns default values on for the new object.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (io.realm.com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxy) realm.createObjectInternal(SalesReturnShoppingCartSku.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxy) realm.createObjectInternal(SalesReturnShoppingCartSku.class, json.getString("id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        // From here on, reused and new objects are filled the same way, through the interface
        // setters of the managed proxy.
        final com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxyInterface objProxy = (com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxyInterface) obj;
        // Each field follows one pattern: an absent key leaves the column untouched, and an
        // explicit JSON null clears it. Any other value is converted with the matching org.json
        // getter, which throws JSONException if it cannot convert the value.
        if (json.has("salesreturnorderId")) {
            if (json.isNull("salesreturnorderId")) {
                objProxy.realmSet$salesreturnorderId(null);
            } else {
                objProxy.realmSet$salesreturnorderId((String) json.getString("salesreturnorderId"));
            }
        }
        if (json.has("itemId")) {
            if (json.isNull("itemId")) {
                objProxy.realmSet$itemId(null);
            } else {
                // getLong converts any JSON number or numeric string; a fractional value such as
                // 3.9 is truncated to 3.
                objProxy.realmSet$itemId((long) json.getLong("itemId"));
            }
        }
        if (json.has("skuId")) {
            if (json.isNull("skuId")) {
                objProxy.realmSet$skuId(null);
            } else {
                objProxy.realmSet$skuId((long) json.getLong("skuId"));
            }
        }
        if (json.has("orderSkuId")) {
            if (json.isNull("orderSkuId")) {
                objProxy.realmSet$orderSkuId(null);
            } else {
                objProxy.realmSet$orderSkuId((long) json.getLong("orderSkuId"));
            }
        }
        // A non-null array replaces the list's contents. The list is cleared first; then each
        // element is created or updated through SkuAttributeRealmObject's proxy with the same
        // update flag and appended in array order.
        if (json.has("skuAttributes")) {
            if (json.isNull("skuAttributes")) {
                // The proxy has finished construction by now, so the null reaches the list write,
                // which empties the link list.
                objProxy.realmSet$skuAttributes(null);
            } else {
                // Each realmGet$skuAttributes call returns the same cached RealmList, so clear and
                // add act on one live list.
                objProxy.realmGet$skuAttributes().clear();
                JSONArray array = json.getJSONArray("skuAttributes");
                for (int i = 0; i < array.length(); i++) {
                    SkuAttributeRealmObject item = com_solriro_zennelia_domainImpl_db_SkuAttributeRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$skuAttributes().add(item);
                }
            }
        }
        if (json.has("unitId")) {
            if (json.isNull("unitId")) {
                objProxy.realmSet$unitId(null);
            } else {
                objProxy.realmSet$unitId((long) json.getLong("unitId"));
            }
        }
        if (json.has("unitNumber")) {
            if (json.isNull("unitNumber")) {
                objProxy.realmSet$unitNumber(null);
            } else {
                // getDouble converts JSON numbers and numeric strings to double.
                objProxy.realmSet$unitNumber((double) json.getDouble("unitNumber"));
            }
        }
        if (json.has("quantity")) {
            if (json.isNull("quantity")) {
                objProxy.realmSet$quantity(null);
            } else {
                objProxy.realmSet$quantity((double) json.getDouble("quantity"));
            }
        }
        if (json.has("totalQuantity")) {
            if (json.isNull("totalQuantity")) {
                objProxy.realmSet$totalQuantity(null);
            } else {
                objProxy.realmSet$totalQuantity((double) json.getDouble("totalQuantity"));
            }
        }
        if (json.has("evResult")) {
            if (json.isNull("evResult")) {
                objProxy.realmSet$evResult(null);
            } else {
                objProxy.realmSet$evResult((double) json.getDouble("evResult"));
            }
        }
        if (json.has("saleWay")) {
            if (json.isNull("saleWay")) {
                objProxy.realmSet$saleWay(null);
            } else {
                // getInt truncates fractional numbers, so 2.7 is stored as 2.
                objProxy.realmSet$saleWay((int) json.getInt("saleWay"));
            }
        }
        if (json.has("price")) {
            if (json.isNull("price")) {
                objProxy.realmSet$price(null);
            } else {
                objProxy.realmSet$price((double) json.getDouble("price"));
            }
        }
        if (json.has("dealPrice")) {
            if (json.isNull("dealPrice")) {
                objProxy.realmSet$dealPrice(null);
            } else {
                objProxy.realmSet$dealPrice((double) json.getDouble("dealPrice"));
            }
        }
        if (json.has("totalPrice")) {
            if (json.isNull("totalPrice")) {
                objProxy.realmSet$totalPrice(null);
            } else {
                objProxy.realmSet$totalPrice((double) json.getDouble("totalPrice"));
            }
        }
        if (json.has("priceChange")) {
            if (json.isNull("priceChange")) {
                objProxy.realmSet$priceChange(null);
            } else {
                objProxy.realmSet$priceChange((int) json.getInt("priceChange"));
            }
        }
        if (json.has("sale")) {
            if (json.isNull("sale")) {
                objProxy.realmSet$sale(null);
            } else {
                objProxy.realmSet$sale((double) json.getDouble("sale"));
            }
        }
        if (json.has("docSale")) {
            if (json.isNull("docSale")) {
                objProxy.realmSet$docSale(null);
            } else {
                objProxy.realmSet$docSale((double) json.getDouble("docSale"));
            }
        }
        if (json.has("docdetailtagId")) {
            if (json.isNull("docdetailtagId")) {
                objProxy.realmSet$docdetailtagId(null);
            } else {
                objProxy.realmSet$docdetailtagId((int) json.getInt("docdetailtagId"));
            }
        }
        if (json.has("warehouseId")) {
            if (json.isNull("warehouseId")) {
                objProxy.realmSet$warehouseId(null);
            } else {
                objProxy.realmSet$warehouseId((long) json.getLong("warehouseId"));
            }
        }
        if (json.has("remark")) {
            if (json.isNull("remark")) {
                objProxy.realmSet$remark(null);
            } else {
                // remark is taken with getString, so a non-string JSON value is stored as its text
                // form.
                objProxy.realmSet$remark((String) json.getString("remark"));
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
        // Returns the managed proxy bound to the created or reused row.
        return obj;
    }

    /**
     * Reads one JSON object from a stream into a plain unmanaged SalesReturnShoppingCartSku, then
     * copies it into the Realm. Unlike createOrUpdateUsingJsonObject, it does no row lookup of its
     * own and ends with copyToRealm. The annotation marks JsonReader as available only from the
     * Honeycomb platform level on.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static SalesReturnShoppingCartSku createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Set when id appears at all, null or not; only a missing key is rejected.
        boolean jsonHasPrimaryKey = false;
        // A plain model instance, not a proxy, so nothing touches the Realm until copyToRealm at
        // the end.
        final SalesReturnShoppingCartSku obj = new SalesReturnShoppingCartSku();
        final com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxyInterface objProxy = (com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxyInterface) obj;
        // The reader must sit at the start of an object; names are handled in whatever order they
        // arrive.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // A null token is consumed with skipValue before the setter runs; without that,
                // the reader would still be on the value when the loop asks for the next name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                } else {
                    objProxy.realmSet$id((String) reader.nextString());
                }
                // Set after either branch, so an explicit null id counts as present.
                jsonHasPrimaryKey = true;
            } else if (name.equals("salesreturnorderId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$salesreturnorderId(null);
                } else {
                    objProxy.realmSet$salesreturnorderId((String) reader.nextString());
                }
            } else if (name.equals("itemId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$itemId(null);
                } else {
                    // nextLong throws NumberFormatException when the value cannot be read as a
                    // whole long, for example 1.5, whereas getLong in the JSONObject path
                    // truncates.
                    objProxy.realmSet$itemId((long) reader.nextLong());
                }
            } else if (name.equals("skuId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$skuId(null);
                } else {
                    objProxy.realmSet$skuId((long) reader.nextLong());
                }
            } else if (name.equals("orderSkuId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$orderSkuId(null);
                } else {
                    objProxy.realmSet$orderSkuId((long) reader.nextLong());
                }
            } else if (name.equals("skuAttributes")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$skuAttributes(null);
                } else {
                    // A fresh unmanaged list is set before reading, so items can be appended one
                    // at a time between beginArray and endArray.
                    objProxy.realmSet$skuAttributes(new RealmList<SkuAttributeRealmObject>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each array element is handed to SkuAttributeRealmObject's proxy, which
                        // reads it from the same reader.
                        SkuAttributeRealmObject item = com_solriro_zennelia_domainImpl_db_SkuAttributeRealmObjectRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$skuAttributes().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("unitId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$unitId(null);
                } else {
                    objProxy.realmSet$unitId((long) reader.nextLong());
                }
            } else if (name.equals("unitNumber")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$unitNumber(null);
                } else {
                    // nextDouble reads numbers and numeric strings as double.
                    objProxy.realmSet$unitNumber((double) reader.nextDouble());
                }
            } else if (name.equals("quantity")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$quantity(null);
                } else {
                    objProxy.realmSet$quantity((double) reader.nextDouble());
                }
            } else if (name.equals("totalQuantity")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$totalQuantity(null);
                } else {
                    objProxy.realmSet$totalQuantity((double) reader.nextDouble());
                }
            } else if (name.equals("evResult")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$evResult(null);
                } else {
                    objProxy.realmSet$evResult((double) reader.nextDouble());
                }
            } else if (name.equals("saleWay")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$saleWay(null);
                } else {
                    // nextInt rejects fractional values such as 2.7 with NumberFormatException,
                    // whereas getInt in the JSONObject path truncates them.
                    objProxy.realmSet$saleWay((int) reader.nextInt());
                }
            } else if (name.equals("price")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$price(null);
                } else {
                    objProxy.realmSet$price((double) reader.nextDouble());
                }
            } else if (name.equals("dealPrice")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$dealPrice(null);
                } else {
                    objProxy.realmSet$dealPrice((double) reader.nextDouble());
                }
            } else if (name.equals("totalPrice")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$totalPrice(null);
                } else {
                    objProxy.realmSet$totalPrice((double) reader.nextDouble());
                }
            } else if (name.equals("priceChange")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$priceChange(null);
                } else {
                    objProxy.realmSet$priceChange((int) reader.nextInt());
                }
            } else if (name.equals("sale")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$sale(null);
                } else {
                    objProxy.realmSet$sale((double) reader.nextDouble());
                }
            } else if (name.equals("docSale")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$docSale(null);
                } else {
                    objProxy.realmSet$docSale((double) reader.nextDouble());
                }
            } else if (name.equals("docdetailtagId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$docdetailtagId(null);
                } else {
                    objProxy.realmSet$docdetailtagId((int) reader.nextInt());
                }
            } else if (name.equals("warehouseId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$warehouseId(null);
                } else {
                    objProxy.realmSet$warehouseId((long) reader.nextLong());
                }
            } else if (name.equals("remark")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$remark(null);
                } else {
                    objProxy.realmSet$remark((String) reader.nextString());
                }
            } else if (name.equals("createdAt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$createdAt(null);
                } else {
                    objProxy.realmSet$createdAt((long) reader.nextLong());
                }
            } else if (name.equals("updatedAt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$updatedAt(null);
                } else {
                    objProxy.realmSet$updatedAt((long) reader.nextLong());
                }
            } else if (name.equals("deletedAt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$deletedAt(null);
                } else {
                    objProxy.realmSet$deletedAt((long) reader.nextLong());
                }
            } else {
                // Values under unknown names are skipped so the reader stays aligned with the next
                // name.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, leaving the reader positioned after this object.
        reader.endObject();
        // Checked only after the whole object is read, so the reader has already moved past it
        // even when this throws.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // copyToRealm produces the managed copy that is returned; obj itself stays unmanaged.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy. The thread's object context is loaded with the Realm,
     * the row and this class's column map, and the proxy is constructed while it is loaded. The
     * context is then cleared so the next construction does not see this row. Default values are
     * off and no field is excluded.
     */
    private static com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(SalesReturnShoppingCartSku.class), false, Collections.<String>emptyList());
        io.realm.com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxy obj = new io.realm.com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed counterpart of object. With update true and a row already holding object's
     * id, update overwrites that row; otherwise copy creates a new row. cache collects
     * source-to-managed pairs for one run, so an object reached more than once maps to a single
     * row.
     */
    public static SalesReturnShoppingCartSku copyOrUpdate(Realm realm, SalesReturnShoppingCartSkuColumnInfo columnInfo, SalesReturnShoppingCartSku object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // An object already managed by some Realm is handled first: one from another thread is
        // refused, and one from a Realm at the same path is returned unchanged.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // A matching path means the object already lives in this Realm file, so no copy is
            // needed.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source already handled in this run returns its earlier result, which also stops
        // endless recursion through cyclic links.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (SalesReturnShoppingCartSku) cachedRealmObject;
        }
        SalesReturnShoppingCartSku realmObject = null;
        // canUpdate starts as the caller's choice and is cleared when no row has the object's id.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(SalesReturnShoppingCartSku.class);
            long pkColumnIndex = columnInfo.idIndex;
            String value = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxyInterface) object).realmGet$id();
            long rowIndex = Table.NO_MATCH;
            // A null id searches for the row keyed by null, matching the nullable primary key.
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // Loaded with default values off and no exclusions, since the row already
                    // exists.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxy();
                    // Cached before update runs, so links that lead back to this object resolve to
                    // the existing row.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Example: update true with an id already in the table goes to update; update true with an
        // unknown id, or update false, goes to copy.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from newObject's values and returns its proxy. The scalars are written in
     * one builder pass; the link list is filled afterwards, once the new row exists and is cached.
     */
    public static SalesReturnShoppingCartSku copy(Realm realm, SalesReturnShoppingCartSkuColumnInfo columnInfo, SalesReturnShoppingCartSku newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Returns the earlier result when newObject was already copied in this run, so a repeated
        // object gets one row.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (SalesReturnShoppingCartSku) cachedRealmObject;
        }
        com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxyInterface realmObjectSource = (com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxyInterface) newObject;
        Table table = realm.getTable(SalesReturnShoppingCartSku.class);
        // The builder collects every scalar value first, and createNewObject then writes them,
        // primary key included, into one new row.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.idIndex, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.salesreturnorderIdIndex, realmObjectSource.realmGet$salesreturnorderId());
        builder.addInteger(columnInfo.itemIdIndex, realmObjectSource.realmGet$itemId());
        builder.addInteger(columnInfo.skuIdIndex, realmObjectSource.realmGet$skuId());
        builder.addInteger(columnInfo.orderSkuIdIndex, realmObjectSource.realmGet$orderSkuId());
        builder.addInteger(columnInfo.unitIdIndex, realmObjectSource.realmGet$unitId());
        builder.addDouble(columnInfo.unitNumberIndex, realmObjectSource.realmGet$unitNumber());
        builder.addDouble(columnInfo.quantityIndex, realmObjectSource.realmGet$quantity());
        builder.addDouble(columnInfo.totalQuantityIndex, realmObjectSource.realmGet$totalQuantity());
        builder.addDouble(columnInfo.evResultIndex, realmObjectSource.realmGet$evResult());
        builder.addInteger(columnInfo.saleWayIndex, realmObjectSource.realmGet$saleWay());
        builder.addDouble(columnInfo.priceIndex, realmObjectSource.realmGet$price());
        builder.addDouble(columnInfo.dealPriceIndex, realmObjectSource.realmGet$dealPrice());
        builder.addDouble(columnInfo.totalPriceIndex, realmObjectSource.realmGet$totalPrice());
        builder.addInteger(columnInfo.priceChangeIndex, realmObjectSource.realmGet$priceChange());
        builder.addDouble(columnInfo.saleIndex, realmObjectSource.realmGet$sale());
        builder.addDouble(columnInfo.docSaleIndex, realmObjectSource.realmGet$docSale());
        builder.addInteger(columnInfo.docdetailtagIdIndex, realmObjectSource.realmGet$docdetailtagId());
        builder.addInteger(columnInfo.warehouseIdIndex, realmObjectSource.realmGet$warehouseId());
        builder.addString(columnInfo.remarkIndex, realmObjectSource.realmGet$remark());
        builder.addInteger(columnInfo.createdAtIndex, realmObjectSource.realmGet$createdAt());
        builder.addInteger(columnInfo.updatedAtIndex, realmObjectSource.realmGet$updatedAt());
        builder.addInteger(columnInfo.deletedAtIndex, realmObjectSource.realmGet$deletedAt());
        // The new row's proxy is cached before the link list is filled, so an item that refers
        // back to this object finds the copy instead of being copied again.
        com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<SkuAttributeRealmObject> skuAttributesList = realmObjectSource.realmGet$skuAttributes();
        // A null source list leaves the new row's list as created; otherwise the managed list is
        // cleared and refilled in source order.
        if (skuAttributesList != null) {
            RealmList<SkuAttributeRealmObject> skuAttributesRealmList = realmObjectCopy.realmGet$skuAttributes();
            skuAttributesRealmList.clear();
            for (int i = 0; i < skuAttributesList.size(); i++) {
                SkuAttributeRealmObject skuAttributesItem = skuAttributesList.get(i);
                // Items already handled in this run are taken from the cache; the others go
                // through SkuAttributeRealmObject's copyOrUpdate with the same update flag.
                SkuAttributeRealmObject cacheskuAttributes = (SkuAttributeRealmObject) cache.get(skuAttributesItem);
                if (cacheskuAttributes != null) {
                    skuAttributesRealmList.add(cacheskuAttributes);
                } else {
                    skuAttributesRealmList.add(com_solriro_zennelia_domainImpl_db_SkuAttributeRealmObjectRealmProxy.copyOrUpdate(realm, (com_solriro_zennelia_domainImpl_db_SkuAttributeRealmObjectRealmProxy.SkuAttributeRealmObjectColumnInfo) realm.getSchema().getColumnInfo(SkuAttributeRealmObject.class), skuAttributesItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes object directly into the table without creating a proxy and returns its row index.
     * Unlike insertOrUpdate, a row with the same id is an error, and null fields are simply not
     * written.
     */
    public static long insert(Realm realm, SalesReturnShoppingCartSku object, Map<RealmModel,Long> cache) {
        // An object already managed by this same Realm file needs no write; its row index is
        // returned as is.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(SalesReturnShoppingCartSku.class);
        // The native table pointer is fetched once and reused by every static write below.
        long tableNativePtr = table.getNativePtr();
        SalesReturnShoppingCartSkuColumnInfo columnInfo = (SalesReturnShoppingCartSkuColumnInfo) realm.getSchema().getColumnInfo(SalesReturnShoppingCartSku.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = Table.NO_MATCH;
        // Kept as Object so one variable serves both the null search and createRowWithPrimaryKey.
        Object primaryKeyValue = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
        }
        // Insert never overwrites: an unknown id gets a new row, and a known one raises the
        // duplicate-key exception.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before fields and links are written, so later lookups in the same cache,
        // including those made while inserting linked items, find this row.
        cache.put(object, rowIndex);
        String realmGet$salesreturnorderId = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxyInterface)object).realmGet$salesreturnorderId();
        // Null values are skipped because the row was just created, so the column keeps the value
        // it was created with. The trailing false means the write is not flagged as a default
        // value.
        if (realmGet$salesreturnorderId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.salesreturnorderIdIndex, rowIndex, realmGet$salesreturnorderId, false);
        }
        Long realmGet$itemId = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxyInterface)object).realmGet$itemId();
        if (realmGet$itemId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.itemIdIndex, rowIndex, realmGet$itemId, false);
        }
        Long realmGet$skuId = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxyInterface)object).realmGet$skuId();
        if (realmGet$skuId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.skuIdIndex, rowIndex, realmGet$skuId, false);
        }
        Long realmGet$orderSkuId = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxyInterface)object).realmGet$orderSkuId();
        if (realmGet$orderSkuId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.orderSkuIdIndex, rowIndex, realmGet$orderSkuId, false);
        }
        // Each item is taken from the cache, or inserted now through SkuAttributeRealmObject's
        // proxy, and its row index is then added to the new row's list.
        RealmList<SkuAttributeRealmObject> skuAttributesList = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxyInterface) object).realmGet$skuAttributes();
        if (skuAttributesList != null) {
            OsList skuAttributesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.skuAttributesIndex);
            for (SkuAttributeRealmObject skuAttributesItem : skuAttributesList) {
                Long cacheItemIndexskuAttributes = cache.get(skuAttributesItem);
                if (cacheItemIndexskuAttributes == null) {
                    cacheItemIndexskuAttributes = com_solriro_zennelia_domainImpl_db_SkuAttributeRealmObjectRealmProxy.insert(realm, skuAttributesItem, cache);
                }
                // addRow appends the item's row index, so the list order follows the source list.
                skuAttributesOsList.addRow(cacheItemIndexskuAttributes);
            }
        }
        Long realmGet$unitId = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxyInterface)object).realmGet$unitId();
        if (realmGet$unitId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.unitIdIndex, rowIndex, realmGet$unitId, false);
        }
        Double realmGet$unitNumber = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxyInterface)object).realmGet$unitNumber();
        if (realmGet$unitNumber != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.unitNumberIndex, rowIndex, realmGet$unitNumber, false);
        }
        Double realmGet$quantity = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxyInterface)object).realmGet$quantity();
        if (realmGet$quantity != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.quantityIndex, rowIndex, realmGet$quantity, false);
        }
        Double realmGet$totalQuantity = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxyInterface)object).realmGet$totalQuantity();
        if (realmGet$totalQuantity != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.totalQuantityIndex, rowIndex, realmGet$totalQuantity, false);
        }
        Double realmGet$evResult = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxyInterface)object).realmGet$evResult();
        if (realmGet$evResult != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.evResultIndex, rowIndex, realmGet$evResult, false);
        }
        Integer realmGet$saleWay = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxyInterface)object).realmGet$saleWay();
        if (realmGet$saleWay != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.saleWayIndex, rowIndex, realmGet$saleWay, false);
        }
        Double realmGet$price = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxyInterface)object).realmGet$price();
        if (realmGet$price != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.priceIndex, rowIndex, realmGet$price, false);
        }
        Double realmGet$dealPrice = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxyInterface)object).realmGet$dealPrice();
        if (realmGet$dealPrice != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.dealPriceIndex, rowIndex, realmGet$dealPrice, false);
        }
        Double realmGet$totalPrice = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxyInterface)object).realmGet$totalPrice();
        if (realmGet$totalPrice != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.totalPriceIndex, rowIndex, realmGet$totalPrice, false);
        }
        Integer realmGet$priceChange = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxyInterface)object).realmGet$priceChange();
        if (realmGet$priceChange != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.priceChangeIndex, rowIndex, realmGet$priceChange, false);
        }
        Double realmGet$sale = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxyInterface)object).realmGet$sale();
        if (realmGet$sale != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.saleIndex, rowIndex, realmGet$sale, false);
        }
        Double realmGet$docSale = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxyInterface)object).realmGet$docSale();
        if (realmGet$docSale != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.docSaleIndex, rowIndex, realmGet$docSale, false);
        }
        Integer realmGet$docdetailtagId = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxyInterface)object).realmGet$docdetailtagId();
        if (realmGet$docdetailtagId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.docdetailtagIdIndex, rowIndex, realmGet$docdetailtagId, false);
        }
        Long realmGet$warehouseId = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxyInterface)object).realmGet$warehouseId();
        if (realmGet$warehouseId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.warehouseIdIndex, rowIndex, realmGet$warehouseId, false);
        }
        String realmGet$remark = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxyInterface)object).realmGet$remark();
        if (realmGet$remark != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.remarkIndex, rowIndex, realmGet$remark, false);
        }
        Long realmGet$createdAt = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxyInterface)object).realmGet$createdAt();
        if (realmGet$createdAt != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.createdAtIndex, rowIndex, realmGet$createdAt, false);
        }
        Long realmGet$updatedAt = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxyInterface)object).realmGet$updatedAt();
        if (realmGet$updatedAt != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, realmGet$updatedAt, false);
        }
        Long realmGet$deletedAt = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxyInterface)object).realmGet$deletedAt();
        if (realmGet$deletedAt != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.deletedAtIndex, rowIndex, realmGet$deletedAt, false);
        }
        // The returned index is the same value stored in cache for object.
        return rowIndex;
    }

    /**
     * Bulk insert over an iterator. The table pointer, column map and key column are fetched once;
     * each object then goes through the same key lookup, duplicate check and field writes as in
     * the single-object insert.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(SalesReturnShoppingCartSku.class);
        long tableNativePtr = table.getNativePtr();
        SalesReturnShoppingCartSkuColumnInfo columnInfo = (SalesReturnShoppingCartSkuColumnInfo) realm.getSchema().getColumnInfo(SalesReturnShoppingCartSku.class);
        long pkColumnIndex = columnInfo.idIndex;
        // Reassigned for each element; the cast requires the iterator to yield only
        // SalesReturnShoppingCartSku objects.
        SalesReturnShoppingCartSku object = null;
        while (objects.hasNext()) {
            object = (SalesReturnShoppingCartSku) objects.next();
            // Objects already in the cache, from earlier in this iterator or from linked inserts,
            // are skipped, so a repeated object is written once.
            if(!cache.containsKey(object)) {
                // Objects of this same Realm file are recorded with their current row index and
                // are not rewritten.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String) primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    // A different object whose id is already in the table, even one inserted
                    // earlier in this same loop, raises the duplicate-key exception.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Cached before fields and links are written, as in the single-object insert.
                cache.put(object, rowIndex);
                String realmGet$salesreturnorderId = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxyInterface) object).realmGet$salesreturnorderId();
                if (realmGet$salesreturnorderId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.salesreturnorderIdIndex, rowIndex, realmGet$salesreturnorderId, false);
                }
                Long realmGet$itemId = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxyInterface) object).realmGet$itemId();
                if (realmGet$itemId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.itemIdIndex, rowIndex, realmGet$itemId, false);
                }
                Long realmGet$skuId = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxyInterface) object).realmGet$skuId();
                if (realmGet$skuId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.skuIdIndex, rowIndex, realmGet$skuId, false);
                }
                Long realmGet$orderSkuId = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxyInterface) object).realmGet$orderSkuId();
                if (realmGet$orderSkuId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.orderSkuIdIndex, rowIndex, realmGet$orderSkuId, false);
                }
                RealmList<SkuAttributeRealmObject> skuAttributesList = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxyInterface) object).realmGet$skuAttributes();
                if (skuAttributesList != null) {
                    // Each list item is resolved through the shared cache or inserted, and its row
                    // index is appended.
                    OsList skuAttributesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.skuAttributesIndex);
                    for (SkuAttributeRealmObject skuAttributesItem : skuAttributesList) {
                        Long cacheItemIndexskuAttributes = cache.get(skuAttributesItem);
                        if (cacheItemIndexskuAttributes == null) {
                            cacheItemIndexskuAttributes = com_solriro_zennelia_domainImpl_db_SkuAttributeRealmObjectRealmProxy.insert(realm, skuAttributesItem, cache);
                        }
                        skuAttributesOsList.addRow(cacheItemIndexskuAttributes);
                    }
                }
                Long realmGet$unitId = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxyInterface) object).realmGet$unitId();
                if (realmGet$unitId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.unitIdIndex, rowIndex, realmGet$unitId, false);
                }
                Double realmGet$unitNumber = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxyInterface) object).realmGet$unitNumber();
                if (realmGet$unitNumber != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.unitNumberIndex, rowIndex, realmGet$unitNumber, false);
                }
                Double realmGet$quantity = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxyInterface) object).realmGet$quantity();
                if (realmGet$quantity != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.quantityIndex, rowIndex, realmGet$quantity, false);
                }
                Double realmGet$totalQuantity = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxyInterface) object).realmGet$totalQuantity();
                if (realmGet$totalQuantity != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.totalQuantityIndex, rowIndex, realmGet$totalQuantity, false);
                }
                Double realmGet$evResult = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxyInterface) object).realmGet$evResult();
                if (realmGet$evResult != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.evResultIndex, rowIndex, realmGet$evResult, false);
                }
                Integer realmGet$saleWay = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxyInterface) object).realmGet$saleWay();
                if (realmGet$saleWay != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.saleWayIndex, rowIndex, realmGet$saleWay, false);
                }
                Double realmGet$price = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxyInterface) object).realmGet$price();
                if (realmGet$price != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.priceIndex, rowIndex, realmGet$price, false);
                }
                Double realmGet$dealPrice = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxyInterface) object).realmGet$dealPrice();
                if (realmGet$dealPrice != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.dealPriceIndex, rowIndex, realmGet$dealPrice, false);
                }
                Double realmGet$totalPrice = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxyInterface) object).realmGet$totalPrice();
                if (realmGet$totalPrice != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.totalPriceIndex, rowIndex, realmGet$totalPrice, false);
                }
                Integer realmGet$priceChange = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxyInterface) object).realmGet$priceChange();
                if (realmGet$priceChange != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.priceChangeIndex, rowIndex, realmGet$priceChange, false);
                }
                Double realmGet$sale = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxyInterface) object).realmGet$sale();
                if (realmGet$sale != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.saleIndex, rowIndex, realmGet$sale, false);
                }
                Double realmGet$docSale = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxyInterface) object).realmGet$docSale();
                if (realmGet$docSale != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.docSaleIndex, rowIndex, realmGet$docSale, false);
                }
                Integer realmGet$docdetailtagId = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxyInterface) object).realmGet$docdetailtagId();
                if (realmGet$docdetailtagId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.docdetailtagIdIndex, rowIndex, realmGet$docdetailtagId, false);
                }
                Long realmGet$warehouseId = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxyInterface) object).realmGet$warehouseId();
                if (realmGet$warehouseId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.warehouseIdIndex, rowIndex, realmGet$warehouseId, false);
                }
                String realmGet$remark = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxyInterface) object).realmGet$remark();
                if (realmGet$remark != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.remarkIndex, rowIndex, realmGet$remark, false);
                }
                Long realmGet$createdAt = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxyInterface) object).realmGet$createdAt();
                if (realmGet$createdAt != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.createdAtIndex, rowIndex, realmGet$createdAt, false);
                }
                Long realmGet$updatedAt = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxyInterface) object).realmGet$updatedAt();
                if (realmGet$updatedAt != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, realmGet$updatedAt, false);
                }
                Long realmGet$deletedAt = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxyInterface) object).realmGet$deletedAt();
                if (realmGet$deletedAt != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.deletedAtIndex, rowIndex, realmGet$deletedAt, false);
                }
            }
        }
    }

    /**
     * Like insert, but an existing row with the same id is overwritten instead of raising an
     * error. Nulls are written as nulls, so after the call every column matches object.
     */
    public static long insertOrUpdate(Realm realm, SalesReturnShoppingCartSku object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(SalesReturnShoppingCartSku.class);
        long tableNativePtr = table.getNativePtr();
        SalesReturnShoppingCartSkuColumnInfo columnInfo = (SalesReturnShoppingCartSkuColumnInfo) realm.getSchema().getColumnInfo(SalesReturnShoppingCartSku.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
        }
        // Only a missing id creates a row; a found row is reused.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        // Cached before the writes so that linked items looking up this object find its row.
        cache.put(object, rowIndex);
        String realmGet$salesreturnorderId = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxyInterface)object).realmGet$salesreturnorderId();
        if (realmGet$salesreturnorderId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.salesreturnorderIdIndex, rowIndex, realmGet$salesreturnorderId, false);
        } else {
            // Needed because the row may be an existing one: skipping the write would keep its old
            // value.
            Table.nativeSetNull(tableNativePtr, columnInfo.salesreturnorderIdIndex, rowIndex, false);
        }
        Long realmGet$itemId = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxyInterface)object).realmGet$itemId();
        if (realmGet$itemId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.itemIdIndex, rowIndex, realmGet$itemId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.itemIdIndex, rowIndex, false);
        }
        Long realmGet$skuId = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxyInterface)object).realmGet$skuId();
        if (realmGet$skuId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.skuIdIndex, rowIndex, realmGet$skuId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.skuIdIndex, rowIndex, false);
        }
        Long realmGet$orderSkuId = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxyInterface)object).realmGet$orderSkuId();
        if (realmGet$orderSkuId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.orderSkuIdIndex, rowIndex, realmGet$orderSkuId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.orderSkuIdIndex, rowIndex, false);
        }
        // Opened before the source list is read, so the stored list's size can be compared with
        // it.
        OsList skuAttributesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.skuAttributesIndex);
        RealmList<SkuAttributeRealmObject> skuAttributesList = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxyInterface) object).realmGet$skuAttributes();
        // Equal sizes update the links in place with setRow; for example, a source of 2 and a
        // stored list of 2 rewrite positions 0 and 1.
        if (skuAttributesList != null && skuAttributesList.size() == skuAttributesOsList.size()) {
            int objects = skuAttributesList.size();
            for (int i = 0; i < objects; i++) {
                SkuAttributeRealmObject linkedObject = skuAttributesList.get(i);
                Long cacheItemIndexskuAttributes = cache.get(linkedObject);
                if (cacheItemIndexskuAttributes == null) {
                    // Linked items are upserted as well, matching the parent's mode.
                    cacheItemIndexskuAttributes = com_solriro_zennelia_domainImpl_db_SkuAttributeRealmObjectRealmProxy.insertOrUpdate(realm, linkedObject, cache);
                }
                skuAttributesOsList.setRow(i, cacheItemIndexskuAttributes);
            }
        } else {
            // Otherwise the stored list is emptied. A null source leaves it empty; a non-null one
            // is appended item by item in order.
            skuAttributesOsList.removeAll();
            if (skuAttributesList != null) {
                for (SkuAttributeRealmObject skuAttributesItem : skuAttributesList) {
                    Long cacheItemIndexskuAttributes = cache.get(skuAttributesItem);
                    if (cacheItemIndexskuAttributes == null) {
                        cacheItemIndexskuAttributes = com_solriro_zennelia_domainImpl_db_SkuAttributeRealmObjectRealmProxy.insertOrUpdate(realm, skuAttributesItem, cache);
                    }
                    skuAttributesOsList.addRow(cacheItemIndexskuAttributes);
                }
            }
        }
        Long realmGet$unitId = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxyInterface)object).realmGet$unitId();
        if (realmGet$unitId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.unitIdIndex, rowIndex, realmGet$unitId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.unitIdIndex, rowIndex, false);
        }
        Double realmGet$unitNumber = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxyInterface)object).realmGet$unitNumber();
        if (realmGet$unitNumber != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.unitNumberIndex, rowIndex, realmGet$unitNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.unitNumberIndex, rowIndex, false);
        }
        Double realmGet$quantity = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxyInterface)object).realmGet$quantity();
        if (realmGet$quantity != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.quantityIndex, rowIndex, realmGet$quantity, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.quantityIndex, rowIndex, false);
        }
        Double realmGet$totalQuantity = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxyInterface)object).realmGet$totalQuantity();
        if (realmGet$totalQuantity != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.totalQuantityIndex, rowIndex, realmGet$totalQuantity, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.totalQuantityIndex, rowIndex, false);
        }
        Double realmGet$evResult = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxyInterface)object).realmGet$evResult();
        if (realmGet$evResult != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.evResultIndex, rowIndex, realmGet$evResult, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.evResultIndex, rowIndex, false);
        }
        Integer realmGet$saleWay = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxyInterface)object).realmGet$saleWay();
        if (realmGet$saleWay != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.saleWayIndex, rowIndex, realmGet$saleWay, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.saleWayIndex, rowIndex, false);
        }
        Double realmGet$price = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxyInterface)object).realmGet$price();
        if (realmGet$price != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.priceIndex, rowIndex, realmGet$price, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.priceIndex, rowIndex, false);
        }
        Double realmGet$dealPrice = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxyInterface)object).realmGet$dealPrice();
        if (realmGet$dealPrice != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.dealPriceIndex, rowIndex, realmGet$dealPrice, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dealPriceIndex, rowIndex, false);
        }
        Double realmGet$totalPrice = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxyInterface)object).realmGet$totalPrice();
        if (realmGet$totalPrice != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.totalPriceIndex, rowIndex, realmGet$totalPrice, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.totalPriceIndex, rowIndex, false);
        }
        Integer realmGet$priceChange = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxyInterface)object).realmGet$priceChange();
        if (realmGet$priceChange != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.priceChangeIndex, rowIndex, realmGet$priceChange, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.priceChangeIndex, rowIndex, false);
        }
        Double realmGet$sale = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxyInterface)object).realmGet$sale();
        if (realmGet$sale != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.saleIndex, rowIndex, realmGet$sale, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.saleIndex, rowIndex, false);
        }
        Double realmGet$docSale = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxyInterface)object).realmGet$docSale();
        if (realmGet$docSale != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.docSaleIndex, rowIndex, realmGet$docSale, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.docSaleIndex, rowIndex, false);
        }
        Integer realmGet$docdetailtagId = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxyInterface)object).realmGet$docdetailtagId();
        if (realmGet$docdetailtagId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.docdetailtagIdIndex, rowIndex, realmGet$docdetailtagId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.docdetailtagIdIndex, rowIndex, false);
        }
        Long realmGet$warehouseId = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxyInterface)object).realmGet$warehouseId();
        if (realmGet$warehouseId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.warehouseIdIndex, rowIndex, realmGet$warehouseId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.warehouseIdIndex, rowIndex, false);
        }
        String realmGet$remark = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxyInterface)object).realmGet$remark();
        if (realmGet$remark != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.remarkIndex, rowIndex, realmGet$remark, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.remarkIndex, rowIndex, false);
        }
        Long realmGet$createdAt = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxyInterface)object).realmGet$createdAt();
        if (realmGet$createdAt != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.createdAtIndex, rowIndex, realmGet$createdAt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.createdAtIndex, rowIndex, false);
        }
        Long realmGet$updatedAt = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxyInterface)object).realmGet$updatedAt();
        if (realmGet$updatedAt != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, realmGet$updatedAt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, false);
        }
        Long realmGet$deletedAt = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxyInterface)object).realmGet$deletedAt();
        if (realmGet$deletedAt != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.deletedAtIndex, rowIndex, realmGet$deletedAt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.deletedAtIndex, rowIndex, false);
        }
        // Returns the row index of the created or overwritten row.
        return rowIndex;
    }

    /**
     * Bulk upsert over an iterator. Each object not yet in the cache is matched by id, and a row
     * is created only when none matches. All its columns and links are rewritten as in the
     * single-object insertOrUpdate.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(SalesReturnShoppingCartSku.class);
        long tableNativePtr = table.getNativePtr();
        SalesReturnShoppingCartSkuColumnInfo columnInfo = (SalesReturnShoppingCartSkuColumnInfo) realm.getSchema().getColumnInfo(SalesReturnShoppingCartSku.class);
        long pkColumnIndex = columnInfo.idIndex;
        SalesReturnShoppingCartSku object = null;
        while (objects.hasNext()) {
            object = (SalesReturnShoppingCartSku) objects.next();
            // Skipping cached objects means a repeated object is written once, with the values of
            // its first occurrence.
            if(!cache.containsKey(object)) {
                // Objects of this same Realm file keep their row and only have their index
                // recorded.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String) primaryKeyValue);
                }
                // A matching row, even one written earlier in this loop, is reused and overwritten
                // rather than rejected.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$salesreturnorderId = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxyInterface) object).realmGet$salesreturnorderId();
                if (realmGet$salesreturnorderId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.salesreturnorderIdIndex, rowIndex, realmGet$salesreturnorderId, false);
                } else {
                    // Null values clear the column explicitly, since the row may hold older data.
                    Table.nativeSetNull(tableNativePtr, columnInfo.salesreturnorderIdIndex, rowIndex, false);
                }
                Long realmGet$itemId = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxyInterface) object).realmGet$itemId();
                if (realmGet$itemId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.itemIdIndex, rowIndex, realmGet$itemId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.itemIdIndex, rowIndex, false);
                }
                Long realmGet$skuId = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxyInterface) object).realmGet$skuId();
                if (realmGet$skuId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.skuIdIndex, rowIndex, realmGet$skuId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.skuIdIndex, rowIndex, false);
                }
                Long realmGet$orderSkuId = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxyInterface) object).realmGet$orderSkuId();
                if (realmGet$orderSkuId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.orderSkuIdIndex, rowIndex, realmGet$orderSkuId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.orderSkuIdIndex, rowIndex, false);
                }
                // The stored list is opened for each object, before the size comparison below.
                OsList skuAttributesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.skuAttributesIndex);
                RealmList<SkuAttributeRealmObject> skuAttributesList = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxyInterface) object).realmGet$skuAttributes();
                if (skuAttributesList != null && skuAttributesList.size() == skuAttributesOsList.size()) {
                    int size = skuAttributesList.size();
                    for (int i = 0; i < size; i++) {
                        SkuAttributeRealmObject linkedObject = skuAttributesList.get(i);
                        Long cacheItemIndexskuAttributes = cache.get(linkedObject);
                        if (cacheItemIndexskuAttributes == null) {
                            cacheItemIndexskuAttributes = com_solriro_zennelia_domainImpl_db_SkuAttributeRealmObjectRealmProxy.insertOrUpdate(realm, linkedObject, cache);
                        }
                        skuAttributesOsList.setRow(i, cacheItemIndexskuAttributes);
                    }
                } else {
                    // A size mismatch or a null source list empties the stored list before any
                    // items are appended again.
                    skuAttributesOsList.removeAll();
                    if (skuAttributesList != null) {
                        for (SkuAttributeRealmObject skuAttributesItem : skuAttributesList) {
                            Long cacheItemIndexskuAttributes = cache.get(skuAttributesItem);
                            if (cacheItemIndexskuAttributes == null) {
                                cacheItemIndexskuAttributes = com_solriro_zennelia_domainImpl_db_SkuAttributeRealmObjectRealmProxy.insertOrUpdate(realm, skuAttributesItem, cache);
                            }
                            skuAttributesOsList.addRow(cacheItemIndexskuAttributes);
                        }
                    }
                }
                Long realmGet$unitId = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxyInterface) object).realmGet$unitId();
                if (realmGet$unitId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.unitIdIndex, rowIndex, realmGet$unitId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.unitIdIndex, rowIndex, false);
                }
                Double realmGet$unitNumber = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxyInterface) object).realmGet$unitNumber();
                if (realmGet$unitNumber != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.unitNumberIndex, rowIndex, realmGet$unitNumber, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.unitNumberIndex, rowIndex, false);
                }
                Double realmGet$quantity = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxyInterface) object).realmGet$quantity();
                if (realmGet$quantity != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.quantityIndex, rowIndex, realmGet$quantity, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.quantityIndex, rowIndex, false);
                }
                Double realmGet$totalQuantity = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxyInterface) object).realmGet$totalQuantity();
                if (realmGet$totalQuantity != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.totalQuantityIndex, rowIndex, realmGet$totalQuantity, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.totalQuantityIndex, rowIndex, false);
                }
                Double realmGet$evResult = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxyInterface) object).realmGet$evResult();
                if (realmGet$evResult != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.evResultIndex, rowIndex, realmGet$evResult, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.evResultIndex, rowIndex, false);
                }
                Integer realmGet$saleWay = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxyInterface) object).realmGet$saleWay();
                if (realmGet$saleWay != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.saleWayIndex, rowIndex, realmGet$saleWay, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.saleWayIndex, rowIndex, false);
                }
                Double realmGet$price = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxyInterface) object).realmGet$price();
                if (realmGet$price != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.priceIndex, rowIndex, realmGet$price, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.priceIndex, rowIndex, false);
                }
                Double realmGet$dealPrice = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxyInterface) object).realmGet$dealPrice();
                if (realmGet$dealPrice != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.dealPriceIndex, rowIndex, realmGet$dealPrice, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dealPriceIndex, rowIndex, false);
                }
                Double realmGet$totalPrice = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxyInterface) object).realmGet$totalPrice();
                if (realmGet$totalPrice != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.totalPriceIndex, rowIndex, realmGet$totalPrice, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.totalPriceIndex, rowIndex, false);
                }
                Integer realmGet$priceChange = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxyInterface) object).realmGet$priceChange();
                if (realmGet$priceChange != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.priceChangeIndex, rowIndex, realmGet$priceChange, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.priceChangeIndex, rowIndex, false);
                }
                Double realmGet$sale = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxyInterface) object).realmGet$sale();
                if (realmGet$sale != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.saleIndex, rowIndex, realmGet$sale, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.saleIndex, rowIndex, false);
                }
                Double realmGet$docSale = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxyInterface) object).realmGet$docSale();
                if (realmGet$docSale != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.docSaleIndex, rowIndex, realmGet$docSale, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.docSaleIndex, rowIndex, false);
                }
                Integer realmGet$docdetailtagId = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxyInterface) object).realmGet$docdetailtagId();
                if (realmGet$docdetailtagId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.docdetailtagIdIndex, rowIndex, realmGet$docdetailtagId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.docdetailtagIdIndex, rowIndex, false);
                }
                Long realmGet$warehouseId = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxyInterface) object).realmGet$warehouseId();
                if (realmGet$warehouseId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.warehouseIdIndex, rowIndex, realmGet$warehouseId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.warehouseIdIndex, rowIndex, false);
                }
                String realmGet$remark = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxyInterface) object).realmGet$remark();
                if (realmGet$remark != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.remarkIndex, rowIndex, realmGet$remark, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.remarkIndex, rowIndex, false);
                }
                Long realmGet$createdAt = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxyInterface) object).realmGet$createdAt();
                if (realmGet$createdAt != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.createdAtIndex, rowIndex, realmGet$createdAt, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.createdAtIndex, rowIndex, false);
                }
                Long realmGet$updatedAt = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxyInterface) object).realmGet$updatedAt();
                if (realmGet$updatedAt != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, realmGet$updatedAt, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, false);
                }
                Long realmGet$deletedAt = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxyInterface) object).realmGet$deletedAt();
                if (realmGet$deletedAt != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.deletedAtIndex, rowIndex, realmGet$deletedAt, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.deletedAtIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, following the link list until maxDepth. cache
     * is keyed by managed object and records the smallest depth at which each one was reached, so
     * shared or cyclic items map to one copy.
     */
    public static SalesReturnShoppingCartSku createDetachedCopy(SalesReturnShoppingCartSku realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // A null source, or a depth past the limit, yields null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        SalesReturnShoppingCartSku unmanagedObject;
        // First visit: a fresh unmanaged object is cached with the depth it was reached at. This
        // happens before its fields are filled, so a cycle back to it finds the entry.
        if (cachedObject == null) {
            unmanagedObject = new SalesReturnShoppingCartSku();
            cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, unmanagedObject));
        } else {
            // Reuse the cached copy unless this object is now reached at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (SalesReturnShoppingCartSku)cachedObject.object;
            }
            // Reached again at a shallower depth, for example first at 2 and now at 1. The same
            // copy is reused and its recorded depth lowered; it is then refilled below so its list
            // can go one level deeper.
            unmanagedObject = (SalesReturnShoppingCartSku)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxyInterface unmanagedCopy = (com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxyInterface) unmanagedObject;
        com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxyInterface realmSource = (com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxyInterface) realmObject;
        // Scalars are copied value by value from the managed getters into the unmanaged object.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$salesreturnorderId(realmSource.realmGet$salesreturnorderId());
        unmanagedCopy.realmSet$itemId(realmSource.realmGet$itemId());
        unmanagedCopy.realmSet$skuId(realmSource.realmGet$skuId());
        unmanagedCopy.realmSet$orderSkuId(realmSource.realmGet$orderSkuId());

        // Deep copy of skuAttributes
        if (currentDepth == maxDepth) {
            // At the depth limit the list is not followed and is set to null, so a detached copy
            // may hold null here although a managed object never returns a null list.
            unmanagedCopy.realmSet$skuAttributes(null);
        } else {
            RealmList<SkuAttributeRealmObject> managedskuAttributesList = realmSource.realmGet$skuAttributes();
            RealmList<SkuAttributeRealmObject> unmanagedskuAttributesList = new RealmList<SkuAttributeRealmObject>();
            // The empty list is attached before the loop and filled in place.
            unmanagedCopy.realmSet$skuAttributes(unmanagedskuAttributesList);
            // Example: with currentDepth 0 and maxDepth 1, items are copied at depth 1.
            int nextDepth = currentDepth + 1;
            int size = managedskuAttributesList.size();
            for (int i = 0; i < size; i++) {
                // Each item is copied through SkuAttributeRealmObject's proxy with the same cache,
                // so items shared with other objects are copied once.
                SkuAttributeRealmObject item = com_solriro_zennelia_domainImpl_db_SkuAttributeRealmObjectRealmProxy.createDetachedCopy(managedskuAttributesList.get(i), nextDepth, maxDepth, cache);
                unmanagedskuAttributesList.add(item);
            }
        }

        unmanagedCopy.realmSet$unitId(realmSource.realmGet$unitId());
        unmanagedCopy.realmSet$unitNumber(realmSource.realmGet$unitNumber());
        unmanagedCopy.realmSet$quantity(realmSource.realmGet$quantity());
        unmanagedCopy.realmSet$totalQuantity(realmSource.realmGet$totalQuantity());
        unmanagedCopy.realmSet$evResult(realmSource.realmGet$evResult());
        unmanagedCopy.realmSet$saleWay(realmSource.realmGet$saleWay());
        unmanagedCopy.realmSet$price(realmSource.realmGet$price());
        unmanagedCopy.realmSet$dealPrice(realmSource.realmGet$dealPrice());
        unmanagedCopy.realmSet$totalPrice(realmSource.realmGet$totalPrice());
        unmanagedCopy.realmSet$priceChange(realmSource.realmGet$priceChange());
        unmanagedCopy.realmSet$sale(realmSource.realmGet$sale());
        unmanagedCopy.realmSet$docSale(realmSource.realmGet$docSale());
        unmanagedCopy.realmSet$docdetailtagId(realmSource.realmGet$docdetailtagId());
        unmanagedCopy.realmSet$warehouseId(realmSource.realmGet$warehouseId());
        unmanagedCopy.realmSet$remark(realmSource.realmGet$remark());
        unmanagedCopy.realmSet$createdAt(realmSource.realmGet$createdAt());
        unmanagedCopy.realmSet$updatedAt(realmSource.realmGet$updatedAt());
        unmanagedCopy.realmSet$deletedAt(realmSource.realmGet$deletedAt());

        // Returned whether it was newly created or taken from the cache and refilled.
        return unmanagedObject;
    }

    /**
     * Overwrites the existing managed row of realmObject with every value of newObject, id
     * included, in a single builder pass, and returns realmObject itself.
     */
    static SalesReturnShoppingCartSku update(Realm realm, SalesReturnShoppingCartSkuColumnInfo columnInfo, SalesReturnShoppingCartSku realmObject, SalesReturnShoppingCartSku newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxyInterface realmObjectTarget = (com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxyInterface) realmObject;
        com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxyInterface realmObjectSource = (com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxyInterface) newObject;
        Table table = realm.getTable(SalesReturnShoppingCartSku.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        builder.addString(columnInfo.idIndex, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.salesreturnorderIdIndex, realmObjectSource.realmGet$salesreturnorderId());
        builder.addInteger(columnInfo.itemIdIndex, realmObjectSource.realmGet$itemId());
        builder.addInteger(columnInfo.skuIdIndex, realmObjectSource.realmGet$skuId());
        builder.addInteger(columnInfo.orderSkuIdIndex, realmObjectSource.realmGet$orderSkuId());
        RealmList<SkuAttributeRealmObject> skuAttributesList = realmObjectSource.realmGet$skuAttributes();
        // List items are resolved as in copy, except that each uncached item goes through
        // copyOrUpdate with update true, whatever the caller passed to copyOrUpdate.
        if (skuAttributesList != null) {
            RealmList<SkuAttributeRealmObject> skuAttributesManagedCopy = new RealmList<SkuAttributeRealmObject>();
            for (int i = 0; i < skuAttributesList.size(); i++) {
                SkuAttributeRealmObject skuAttributesItem = skuAttributesList.get(i);
                SkuAttributeRealmObject cacheskuAttributes = (SkuAttributeRealmObject) cache.get(skuAttributesItem);
                if (cacheskuAttributes != null) {
                    skuAttributesManagedCopy.add(cacheskuAttributes);
                } else {
                    skuAttributesManagedCopy.add(com_solriro_zennelia_domainImpl_db_SkuAttributeRealmObjectRealmProxy.copyOrUpdate(realm, (com_solriro_zennelia_domainImpl_db_SkuAttributeRealmObjectRealmProxy.SkuAttributeRealmObjectColumnInfo) realm.getSchema().getColumnInfo(SkuAttributeRealmObject.class), skuAttributesItem, true, cache, flags));
                }
            }
            // The whole resolved list is handed to the builder and replaces the stored links.
            builder.addObjectList(columnInfo.skuAttributesIndex, skuAttributesManagedCopy);
        } else {
            // A null source list is written as an empty list, so the stored links are cleared.
            builder.addObjectList(columnInfo.skuAttributesIndex, new RealmList<SkuAttributeRealmObject>());
        }
        builder.addInteger(columnInfo.unitIdIndex, realmObjectSource.realmGet$unitId());
        builder.addDouble(columnInfo.unitNumberIndex, realmObjectSource.realmGet$unitNumber());
        builder.addDouble(columnInfo.quantityIndex, realmObjectSource.realmGet$quantity());
        builder.addDouble(columnInfo.totalQuantityIndex, realmObjectSource.realmGet$totalQuantity());
        builder.addDouble(columnInfo.evResultIndex, realmObjectSource.realmGet$evResult());
        builder.addInteger(columnInfo.saleWayIndex, realmObjectSource.realmGet$saleWay());
        builder.addDouble(columnInfo.priceIndex, realmObjectSource.realmGet$price());
        builder.addDouble(columnInfo.dealPriceIndex, realmObjectSource.realmGet$dealPrice());
        builder.addDouble(columnInfo.totalPriceIndex, realmObjectSource.realmGet$totalPrice());
        builder.addInteger(columnInfo.priceChangeIndex, realmObjectSource.realmGet$priceChange());
        builder.addDouble(columnInfo.saleIndex, realmObjectSource.realmGet$sale());
        builder.addDouble(columnInfo.docSaleIndex, realmObjectSource.realmGet$docSale());
        builder.addInteger(columnInfo.docdetailtagIdIndex, realmObjectSource.realmGet$docdetailtagId());
        builder.addInteger(columnInfo.warehouseIdIndex, realmObjectSource.realmGet$warehouseId());
        builder.addString(columnInfo.remarkIndex, realmObjectSource.realmGet$remark());
        builder.addInteger(columnInfo.createdAtIndex, realmObjectSource.realmGet$createdAt());
        builder.addInteger(columnInfo.updatedAtIndex, realmObjectSource.realmGet$updatedAt());
        builder.addInteger(columnInfo.deletedAtIndex, realmObjectSource.realmGet$deletedAt());
        // Writes all collected values, scalars and list, in one call.
        builder.updateExistingObject();
        return realmObject;
    }

    /**
     * Single-line dump of every field in schema order. An object that is no longer valid, such as
     * one whose row was deleted or whose Realm is closed, prints Invalid object instead.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example output: SalesReturnShoppingCartSku =
        // proxy[{id:A1},{salesreturnorderId:null},{itemId:7},...]; a null field prints as null.
        StringBuilder stringBuilder = new StringBuilder("SalesReturnShoppingCartSku = proxy[");
        stringBuilder.append("{id:");
        // Each getter is called twice, once for the null test and once for the value, and reads
        // the row both times.
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{salesreturnorderId:");
        stringBuilder.append(realmGet$salesreturnorderId() != null ? realmGet$salesreturnorderId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{itemId:");
        stringBuilder.append(realmGet$itemId() != null ? realmGet$itemId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{skuId:");
        stringBuilder.append(realmGet$skuId() != null ? realmGet$skuId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{orderSkuId:");
        stringBuilder.append(realmGet$orderSkuId() != null ? realmGet$orderSkuId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{skuAttributes:");
        // The link list is shown only by its size, for example
        // RealmList<SkuAttributeRealmObject>[3], not by its items.
        stringBuilder.append("RealmList<SkuAttributeRealmObject>[").append(realmGet$skuAttributes().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{unitId:");
        stringBuilder.append(realmGet$unitId() != null ? realmGet$unitId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{unitNumber:");
        stringBuilder.append(realmGet$unitNumber() != null ? realmGet$unitNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{quantity:");
        stringBuilder.append(realmGet$quantity() != null ? realmGet$quantity() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{totalQuantity:");
        stringBuilder.append(realmGet$totalQuantity() != null ? realmGet$totalQuantity() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{evResult:");
        stringBuilder.append(realmGet$evResult() != null ? realmGet$evResult() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{saleWay:");
        stringBuilder.append(realmGet$saleWay() != null ? realmGet$saleWay() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{price:");
        stringBuilder.append(realmGet$price() != null ? realmGet$price() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dealPrice:");
        stringBuilder.append(realmGet$dealPrice() != null ? realmGet$dealPrice() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{totalPrice:");
        stringBuilder.append(realmGet$totalPrice() != null ? realmGet$totalPrice() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{priceChange:");
        stringBuilder.append(realmGet$priceChange() != null ? realmGet$priceChange() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sale:");
        stringBuilder.append(realmGet$sale() != null ? realmGet$sale() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{docSale:");
        stringBuilder.append(realmGet$docSale() != null ? realmGet$docSale() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{docdetailtagId:");
        stringBuilder.append(realmGet$docdetailtagId() != null ? realmGet$docdetailtagId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{warehouseId:");
        stringBuilder.append(realmGet$warehouseId() != null ? realmGet$warehouseId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{remark:");
        stringBuilder.append(realmGet$remark() != null ? realmGet$remark() : "null");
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
     * Exposes the binding to other code; copyOrUpdate, insert and insertOrUpdate in this class
     * read an object's Realm and row index through it.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Identity comes from the row, not the field values: the Realm path, table name and row index
     * are mixed with the usual 17 and 31 scheme. Example: rowIndex 5 folds to 5, giving 31 * (31 *
     * (527 + hash of path) + hash of table name) + 5, with int overflow wrapping.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // XOR with the upper 32 bits folds the long index into an int, so large indices still
        // change the hash.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row: same class, same Realm path, same
     * table name and same row index. Field values are never compared, which keeps equals
     * consistent with hashCode.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // A plain model instance with the same values is never equal to a proxy, since the classes
        // differ.
        if (o == null || getClass() != o.getClass()) return false;

        com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxy aSalesReturnShoppingCartSku = (com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aSalesReturnShoppingCartSku.proxyState.getRealm$realm().getPath();
        // Null-tolerant comparison: two null paths count as equal, while one null and one non-null
        // path do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aSalesReturnShoppingCartSku.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // With the same file and table, the row index alone decides.
        if (proxyState.getRow$realm().getIndex() != aSalesReturnShoppingCartSku.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
