/*
 * Binds the PurchaseOrderShoppingCartSku model to one Realm table row. Each realmGet$ and
 * realmSet$ accessor reads or writes a single column of the row held in proxyState, using column
 * indices that PurchaseOrderShoppingCartSkuColumnInfo resolves once per schema. Static entry
 * points bring data in from a JSONObject, a streaming JsonReader, an unmanaged object
 * (copyOrUpdate, copy, update) or bulk insert and insertOrUpdate calls, and createDetachedCopy
 * takes data back out as unmanaged objects. The skuAttributes property is stored as a list of
 * links to SkuAttributeRealmObject rows, and every import path hands those elements to that
 * class's matching method. In this file, each proxy is built right after the thread's
 * BaseRealm.objectContext is set to the target row, and that context is cleared straight
 * afterwards.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.solriro.zennelia.domainImpl.db.PurchaseOrderShoppingCartSku;
import com.solriro.zennelia.domainImpl.db.SkuAttributeRealmObject;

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
 * Managed view of one PurchaseOrderShoppingCartSku row. The columnInfo, proxyState and cached list
 * fields belong to each object, while expectedObjectSchemaInfo is shared by all instances and
 * built once when the class loads. Reads and writes act on the stored row immediately, so writes
 * need the caller's Realm to be in a state that allows them.
 */
public class com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxy extends PurchaseOrderShoppingCartSku
        implements RealmObjectProxy, com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxyInterface {

    /**
     * Maps each persisted property to its column index in the opened Realm's table. The indices
     * come from the schema of the file actually opened, so they are resolved once here and are not
     * looked up by name on each access. Every accessor and every import method indexes the row
     * through one of these fields.
     */
    static final class PurchaseOrderShoppingCartSkuColumnInfo extends ColumnInfo {
        /**
         * Each *Index field holds the column index of the property with the same name. Its value
         * depends on the schema it was read from, so it must not be assumed to follow the field
         * order written here.
         */
        long idIndex;
        long linkIdIndex;
        long purchaseorderIdIndex;
        long docdetailtagIdIndex;
        long itemIdIndex;
        long skuIdIndex;
        long warehouseIdIndex;
        long unitIdIndex;
        long unitNumberIndex;
        long quantityIndex;
        long priceIndex;
        long saleIndex;
        long skuAttributesIndex;
        long dealPriceIndex;
        long docSaleIndex;
        long remarkIndex;
        long totalQuantityIndex;
        long totalPriceIndex;
        long priceChangeIndex;
        long unitChangeIndex;
        long createdAtIndex;
        long updatedAtIndex;
        long deletedAtIndex;
        long sortIndex;
        /**
         * Highest column index in the class's object schema. copy and update pass it to
         * OsObjectBuilder along with the table.
         */
        long maxColumnIndexValue;

        PurchaseOrderShoppingCartSkuColumnInfo(OsSchemaInfo schemaInfo) {
            // Reserves room for 24 column entries, one for each property registered below and in
            // createExpectedObjectSchemaInfo. Adding a persisted field means raising this count,
            // the builder count and the copy method together.
            super(24);
            // Looks the class up by its internal name, which has to match INTERNAL_CLASS_NAME and
            // the name given to the schema builder. If the names differ, the column lookups below
            // run against the wrong or a missing class.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("PurchaseOrderShoppingCartSku");
            // addColumnDetails takes the Java field name, the stored column name and the class
            // schema, and it returns the column index. The two names are identical for every
            // property of this class.
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.linkIdIndex = addColumnDetails("linkId", "linkId", objectSchemaInfo);
            this.purchaseorderIdIndex = addColumnDetails("purchaseorderId", "purchaseorderId", objectSchemaInfo);
            this.docdetailtagIdIndex = addColumnDetails("docdetailtagId", "docdetailtagId", objectSchemaInfo);
            this.itemIdIndex = addColumnDetails("itemId", "itemId", objectSchemaInfo);
            this.skuIdIndex = addColumnDetails("skuId", "skuId", objectSchemaInfo);
            this.warehouseIdIndex = addColumnDetails("warehouseId", "warehouseId", objectSchemaInfo);
            this.unitIdIndex = addColumnDetails("unitId", "unitId", objectSchemaInfo);
            this.unitNumberIndex = addColumnDetails("unitNumber", "unitNumber", objectSchemaInfo);
            this.quantityIndex = addColumnDetails("quantity", "quantity", objectSchemaInfo);
            this.priceIndex = addColumnDetails("price", "price", objectSchemaInfo);
            this.saleIndex = addColumnDetails("sale", "sale", objectSchemaInfo);
            this.skuAttributesIndex = addColumnDetails("skuAttributes", "skuAttributes", objectSchemaInfo);
            this.dealPriceIndex = addColumnDetails("dealPrice", "dealPrice", objectSchemaInfo);
            this.docSaleIndex = addColumnDetails("docSale", "docSale", objectSchemaInfo);
            this.remarkIndex = addColumnDetails("remark", "remark", objectSchemaInfo);
            this.totalQuantityIndex = addColumnDetails("totalQuantity", "totalQuantity", objectSchemaInfo);
            this.totalPriceIndex = addColumnDetails("totalPrice", "totalPrice", objectSchemaInfo);
            this.priceChangeIndex = addColumnDetails("priceChange", "priceChange", objectSchemaInfo);
            this.unitChangeIndex = addColumnDetails("unitChange", "unitChange", objectSchemaInfo);
            this.createdAtIndex = addColumnDetails("createdAt", "createdAt", objectSchemaInfo);
            this.updatedAtIndex = addColumnDetails("updatedAt", "updatedAt", objectSchemaInfo);
            this.deletedAtIndex = addColumnDetails("deletedAt", "deletedAt", objectSchemaInfo);
            this.sortIndex = addColumnDetails("sort", "sort", objectSchemaInfo);
            // Read after all the columns are registered so that it reflects the whole class
            // schema.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copy constructor used by copy(boolean). The base class receives the source and the
         * mutability flag, and copy(src, this) then transfers every index so the new instance
         * resolves the same columns.
         */
        PurchaseOrderShoppingCartSkuColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new PurchaseOrderShoppingCartSkuColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final PurchaseOrderShoppingCartSkuColumnInfo src = (PurchaseOrderShoppingCartSkuColumnInfo) rawSrc;
            final PurchaseOrderShoppingCartSkuColumnInfo dst = (PurchaseOrderShoppingCartSkuColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.linkIdIndex = src.linkIdIndex;
            dst.purchaseorderIdIndex = src.purchaseorderIdIndex;
            dst.docdetailtagIdIndex = src.docdetailtagIdIndex;
            dst.itemIdIndex = src.itemIdIndex;
            dst.skuIdIndex = src.skuIdIndex;
            dst.warehouseIdIndex = src.warehouseIdIndex;
            dst.unitIdIndex = src.unitIdIndex;
            dst.unitNumberIndex = src.unitNumberIndex;
            dst.quantityIndex = src.quantityIndex;
            dst.priceIndex = src.priceIndex;
            dst.saleIndex = src.saleIndex;
            dst.skuAttributesIndex = src.skuAttributesIndex;
            dst.dealPriceIndex = src.dealPriceIndex;
            dst.docSaleIndex = src.docSaleIndex;
            dst.remarkIndex = src.remarkIndex;
            dst.totalQuantityIndex = src.totalQuantityIndex;
            dst.totalPriceIndex = src.totalPriceIndex;
            dst.priceChangeIndex = src.priceChangeIndex;
            dst.unitChangeIndex = src.unitChangeIndex;
            dst.createdAtIndex = src.createdAtIndex;
            dst.updatedAtIndex = src.updatedAtIndex;
            dst.deletedAtIndex = src.deletedAtIndex;
            dst.sortIndex = src.sortIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * The schema this proxy expects, built once at class load and returned unchanged by
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column indices for this object's table, taken from the object context in
     * realm$injectObjectContext and then read by every accessor.
     */
    private PurchaseOrderShoppingCartSkuColumnInfo columnInfo;
    /**
     * Holds this proxy's Realm, row, default-value flag and excluded fields. It has no field
     * initializer, so a value set before the constructor body runs is not reset to null
     * afterwards.
     */
    private ProxyState<PurchaseOrderShoppingCartSku> proxyState;
    /**
     * Lazily built RealmList over the row's link list. It is kept so that repeated
     * realmGet$skuAttributes calls return the same wrapper and do not build a new one each time.
     */
    private RealmList<SkuAttributeRealmObject> skuAttributesRealmList;

    /**
     * Requires proxyState to be set already by realm$injectObjectContext, which reads the thread's
     * object context. The factories in this file fill that context just before each new. Marking
     * construction as finished closes the window in which the setters treat calls as default-value
     * writes or ignore them.
     */
    com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // The context must have been filled with objectContext.set on this thread. Reading it
        // after it has been cleared would bind the proxy to whatever the context then holds.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (PurchaseOrderShoppingCartSkuColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<PurchaseOrderShoppingCartSku>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idIndex);
    }

    public void realmSet$id(String value) {
        // While the proxy is still being built, the value is dropped because the row was created
        // with its id already set. After construction, every call throws RealmException, even one
        // that passes the current id.
        if (proxyState.isUnderConstruction()) {
            return;
        }

        // The validity check runs before the throw, so an unusable Realm reports that error
        // instead of the primary key message.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public String realmGet$linkId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.linkIdIndex);
    }

    public void realmSet$linkId(String value) {
        // Under construction, the value is written through the Table with the last argument true,
        // which marks it as a default value. If the context does not accept defaults, as happens
        // in newProxyInstance, the call returns and the stored value stays as it is.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.linkIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.linkIdIndex, row.getIndex(), value, true);
            }
            return;
        }

        // After construction, the Realm is checked first, then a null value maps to setNull and
        // anything else to setString on the live row.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.linkIdIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.linkIdIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$purchaseorderId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.purchaseorderIdIndex);
    }

    /**
     * Same two-phase write as linkId: a default-value write through the table during construction,
     * then a checked write on the row afterwards.
     */
    public void realmSet$purchaseorderId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.purchaseorderIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.purchaseorderIdIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.purchaseorderIdIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.purchaseorderIdIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public Integer realmGet$docdetailtagId() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.docdetailtagIdIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.docdetailtagIdIndex);
    }

    /**
     * A null value becomes a null column, not 0. Any other value is widened with longValue()
     * before it is stored.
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
                row.getTable().setLong(columnInfo.docdetailtagIdIndex, row.getIndex(), value.longValue(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.docdetailtagIdIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.docdetailtagIdIndex, value.longValue());
        }
    }

    @SuppressWarnings("cast")
    public Long realmGet$itemId() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.itemIdIndex)) {
            return null;
        }
        return proxyState.getRow$realm().getLong(columnInfo.itemIdIndex);
    }

    /**
     * The null branch runs before setLong, so the Long is auto-unboxed only when it holds a value;
     * without that check, unboxing would throw NullPointerException.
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

    @SuppressWarnings("cast")
    public Long realmGet$skuId() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.skuIdIndex)) {
            return null;
        }
        return proxyState.getRow$realm().getLong(columnInfo.skuIdIndex);
    }

    /**
     * Both phases keep a separate null path, so a null skuId clears the column instead of storing
     * 0.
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

    @SuppressWarnings("cast")
    public Long realmGet$warehouseId() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.warehouseIdIndex)) {
            return null;
        }
        return proxyState.getRow$realm().getLong(columnInfo.warehouseIdIndex);
    }

    /**
     * During construction, writes are accepted only when the context's acceptDefaultValue is true.
     * createOrUpdateUsingJsonObject asks for defaults when it creates a new row, and
     * newProxyInstance and the update lookups refuse them.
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

    @SuppressWarnings("cast")
    public Long realmGet$unitId() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.unitIdIndex)) {
            return null;
        }
        return proxyState.getRow$realm().getLong(columnInfo.unitIdIndex);
    }

    /**
     * After construction, the validity check comes before the write, so a failed check leaves the
     * column as it was.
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

    @SuppressWarnings("cast")
    public Double realmGet$unitNumber() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.unitNumberIndex)) {
            return null;
        }
        return (double) proxyState.getRow$realm().getDouble(columnInfo.unitNumberIndex);
    }

    /**
     * Non-null values are auto-unboxed and passed to setDouble as they are; null goes to setNull.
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

    @SuppressWarnings("cast")
    public Double realmGet$quantity() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.quantityIndex)) {
            return null;
        }
        return (double) proxyState.getRow$realm().getDouble(columnInfo.quantityIndex);
    }

    /**
     * Same two-phase nullable Double write as unitNumber.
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

    @SuppressWarnings("cast")
    public Double realmGet$price() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.priceIndex)) {
            return null;
        }
        return (double) proxyState.getRow$realm().getDouble(columnInfo.priceIndex);
    }

    /**
     * Stores the Double as given; a null value clears the price column.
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

    @SuppressWarnings("cast")
    public Double realmGet$sale() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.saleIndex)) {
            return null;
        }
        return (double) proxyState.getRow$realm().getDouble(columnInfo.saleIndex);
    }

    /**
     * Same nullable Double write as price.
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
     * Wraps the row's native link list in a RealmList of SkuAttributeRealmObject bound to this
     * Realm. Adding to or removing from the returned list changes the stored links directly.
     */
    public RealmList<SkuAttributeRealmObject> realmGet$skuAttributes() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (skuAttributesRealmList != null) {
            return skuAttributesRealmList;
        } else {
            // getModelList returns the native list of links held in the skuAttributes column of
            // this row.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.skuAttributesIndex);
            skuAttributesRealmList = new RealmList<SkuAttributeRealmObject>(SkuAttributeRealmObject.class, osList, proxyState.getRealm$realm());
            return skuAttributesRealmList;
        }
    }

    /**
     * Replaces the stored links with the elements of value, in order. Each element must be a
     * managed proxy of this Realm, because only its row index is stored.
     */
    public void realmSet$skuAttributes(RealmList<SkuAttributeRealmObject> value) {
        // During construction, the list is set only when defaults are accepted and the field is
        // not excluded. createOrUpdateUsingJsonObject excludes it when the JSON carries the list,
        // so that the list is filled once, from the JSON array.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("skuAttributes")) {
                return;
            }
            // An unmanaged list is rebuilt into a new list that holds only managed elements. Items
            // that are null or already managed are kept, and the others are copied in with
            // copyToRealm. For example, [managed A, unmanaged B] becomes [A, managed copy of B].
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                RealmList<SkuAttributeRealmObject> original = value;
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

        // Unlike the scalar setters, the construction branch has no return of its own, so after
        // the list is prepared it falls through to the same checked write as a normal call.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.skuAttributesIndex);
        // For example, with 3 stored links and a 3-element value, each slot is overwritten with
        // setRow. With a 2-element value, the list is emptied with removeAll and 2 rows are
        // appended.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, set each element directly
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                // checkValidObject is run on each element before its row index is read.
                proxyState.checkValidObject(linkedObject);
                // Only the element's row index is stored. The cast to RealmObjectProxy requires
                // the element to be a proxy.
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // A null value empties the stored list and returns, so null and an empty list leave
            // the same stored state.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @SuppressWarnings("cast")
    public Double realmGet$dealPrice() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.dealPriceIndex)) {
            return null;
        }
        return (double) proxyState.getRow$realm().getDouble(columnInfo.dealPriceIndex);
    }

    /**
     * Same nullable Double write pattern as price.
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

    @SuppressWarnings("cast")
    public Double realmGet$docSale() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.docSaleIndex)) {
            return null;
        }
        return (double) proxyState.getRow$realm().getDouble(columnInfo.docSaleIndex);
    }

    /**
     * Same nullable Double write pattern as sale.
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

    @SuppressWarnings("cast")
    public String realmGet$remark() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.remarkIndex);
    }

    /**
     * A null remark clears the column; otherwise the text is stored as given.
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

    @SuppressWarnings("cast")
    public Double realmGet$totalQuantity() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.totalQuantityIndex)) {
            return null;
        }
        return (double) proxyState.getRow$realm().getDouble(columnInfo.totalQuantityIndex);
    }

    /**
     * Stores totalQuantity as given; nothing here checks it against quantity or unitNumber.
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

    @SuppressWarnings("cast")
    public Double realmGet$totalPrice() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.totalPriceIndex)) {
            return null;
        }
        return (double) proxyState.getRow$realm().getDouble(columnInfo.totalPriceIndex);
    }

    /**
     * Stores totalPrice as given; nothing here checks it against the other price fields.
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

    @SuppressWarnings("cast")
    public Integer realmGet$priceChange() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.priceChangeIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.priceChangeIndex);
    }

    /**
     * The Integer is widened with longValue() for storage; null clears the column.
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
                row.getTable().setLong(columnInfo.priceChangeIndex, row.getIndex(), value.longValue(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.priceChangeIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.priceChangeIndex, value.longValue());
        }
    }

    @SuppressWarnings("cast")
    public Integer realmGet$unitChange() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.unitChangeIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.unitChangeIndex);
    }

    /**
     * Same nullable Integer write as priceChange.
     */
    public void realmSet$unitChange(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.unitChangeIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.unitChangeIndex, row.getIndex(), value.longValue(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.unitChangeIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.unitChangeIndex, value.longValue());
        }
    }

    @SuppressWarnings("cast")
    public Long realmGet$createdAt() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.createdAtIndex)) {
            return null;
        }
        return proxyState.getRow$realm().getLong(columnInfo.createdAtIndex);
    }

    /**
     * The Long is stored unchanged; null clears the column.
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

    @SuppressWarnings("cast")
    public Long realmGet$updatedAt() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.updatedAtIndex)) {
            return null;
        }
        return proxyState.getRow$realm().getLong(columnInfo.updatedAtIndex);
    }

    /**
     * Same nullable Long write as createdAt.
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

    @SuppressWarnings("cast")
    public Long realmGet$deletedAt() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.deletedAtIndex)) {
            return null;
        }
        return proxyState.getRow$realm().getLong(columnInfo.deletedAtIndex);
    }

    /**
     * Same nullable Long write as createdAt.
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

    @SuppressWarnings("cast")
    public int realmGet$sort() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.sortIndex);
    }

    /**
     * The parameter is primitive, so there is no null branch. During construction the value goes
     * in as a default, and after construction it goes through the checked row.
     */
    public void realmSet$sort(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.sortIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.sortIndex, value);
    }

    /**
     * Describes the class as the schema expects it: 24 persisted properties and no computed ones,
     * listed in the same order that the column map registers them.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("PurchaseOrderShoppingCartSku", 24, 0);
        // The three flags are primary key, indexed and required. id is the indexed primary key but
        // may be null, and sort, on the last line, is the only required property.
        builder.addPersistedProperty("id", RealmFieldType.STRING, true, true, false);
        builder.addPersistedProperty("linkId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("purchaseorderId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("docdetailtagId", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("itemId", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("skuId", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("warehouseId", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("unitId", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("unitNumber", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("quantity", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("price", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("sale", RealmFieldType.DOUBLE, false, false, false);
        // skuAttributes is declared as a list of links to the SkuAttributeRealmObject class
        // instead of a value column.
        builder.addPersistedLinkProperty("skuAttributes", RealmFieldType.LIST, "SkuAttributeRealmObject");
        builder.addPersistedProperty("dealPrice", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("docSale", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("remark", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("totalQuantity", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("totalPrice", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("priceChange", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("unitChange", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("createdAt", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("updatedAt", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("deletedAt", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("sort", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    /**
     * Returns the schema built at class load, so every caller gets the same instance.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column indices against the given schema, which must contain the
     * PurchaseOrderShoppingCartSku class.
     */
    public static PurchaseOrderShoppingCartSkuColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new PurchaseOrderShoppingCartSkuColumnInfo(schemaInfo);
    }

    /**
     * The class name as used in the schema; it is the same text as INTERNAL_CLASS_NAME.
     */
    public static String getSimpleClassName() {
        return "PurchaseOrderShoppingCartSku";
    }

    /**
     * Holds the internal class name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "PurchaseOrderShoppingCartSku";
    }

    /**
     * Creates a managed object from json, or, when update is set, first looks for a row with the
     * same id and writes into that row. Only keys present in json are written, so on update any
     * absent field keeps its stored value. A key holding JSON null sets that field to null, except
     * sort, which throws.
     */
    public static PurchaseOrderShoppingCartSku createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Collects the fields that object creation must not fill during construction;
        // skuAttributes is the only one that can be added.
        final List<String> excludeFields = new ArrayList<String>(1);
        com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(PurchaseOrderShoppingCartSku.class);
            long pkColumnIndex = ((PurchaseOrderShoppingCartSkuColumnInfo) realm.getSchema().getColumnInfo(PurchaseOrderShoppingCartSku.class)).idIndex;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is true both for an explicit null and for a missing key. With
            // update set and no id key, this therefore looks for the row whose id is null.
            if (json.isNull("id")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("id"));
            }
            // On a match, a proxy is built over that row with defaults refused. The finally block
            // clears the thread's context even if construction throws.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(PurchaseOrderShoppingCartSku.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // This branch runs when there is no matching row or update is off. A new row is created
        // with the id from json, and the id key must be present.
        if (obj == null) {
            // Excluding the list keeps the list setter from acting during construction; the JSON
            // array below then sets it once.
            if (json.has("skuAttributes")) {
                excludeFields.add("skuAttributes");
            }
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (io.realm.com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxy) realm.createObjectInternal(PurchaseOrderShoppingCartSku.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxy) realm.createObjectInternal(PurchaseOrderShoppingCartSku.class, json.getString("id"), true, excludeFields);
                }
            } else {
                // For example, {"sort":1} with update false has no id key and ends here with
                // IllegalArgumentException. With update true it first tries the row with a null id
                // and only throws if there is no such row.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        // From here, each present key is applied through the proxy setters, which write straight
        // into the row. A later failure does not undo fields that were already set.
        final com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxyInterface objProxy = (com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxyInterface) obj;
        if (json.has("linkId")) {
            if (json.isNull("linkId")) {
                objProxy.realmSet$linkId(null);
            } else {
                objProxy.realmSet$linkId((String) json.getString("linkId"));
            }
        }
        if (json.has("purchaseorderId")) {
            if (json.isNull("purchaseorderId")) {
                objProxy.realmSet$purchaseorderId(null);
            } else {
                objProxy.realmSet$purchaseorderId((String) json.getString("purchaseorderId"));
            }
        }
        if (json.has("docdetailtagId")) {
            if (json.isNull("docdetailtagId")) {
                objProxy.realmSet$docdetailtagId(null);
            } else {
                // getInt fails with JSONException when the value cannot be read as a number.
                objProxy.realmSet$docdetailtagId((int) json.getInt("docdetailtagId"));
            }
        }
        if (json.has("itemId")) {
            if (json.isNull("itemId")) {
                objProxy.realmSet$itemId(null);
            } else {
                // getLong reads the value as a 64-bit number; values that are not numbers throw
                // JSONException.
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
        if (json.has("warehouseId")) {
            if (json.isNull("warehouseId")) {
                objProxy.realmSet$warehouseId(null);
            } else {
                objProxy.realmSet$warehouseId((long) json.getLong("warehouseId"));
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
                // getDouble reads the value as a double before it is boxed for the setter.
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
        if (json.has("price")) {
            if (json.isNull("price")) {
                objProxy.realmSet$price(null);
            } else {
                objProxy.realmSet$price((double) json.getDouble("price"));
            }
        }
        if (json.has("sale")) {
            if (json.isNull("sale")) {
                objProxy.realmSet$sale(null);
            } else {
                objProxy.realmSet$sale((double) json.getDouble("sale"));
            }
        }
        // JSON null empties the stored list. An array first clears the list, then appends each
        // element after creating or updating it through SkuAttributeRealmObject's own JSON import,
        // using the same update flag.
        if (json.has("skuAttributes")) {
            if (json.isNull("skuAttributes")) {
                objProxy.realmSet$skuAttributes(null);
            } else {
                // clear runs through the managed list and removes only the links; the attribute
                // rows themselves stay in the Realm.
                objProxy.realmGet$skuAttributes().clear();
                JSONArray array = json.getJSONArray("skuAttributes");
                // For example, an array of two objects leaves a list of exactly two links in array
                // order, whatever the list held before.
                for (int i = 0; i < array.length(); i++) {
                    // getJSONObject throws JSONException if an array element is not a JSON object.
                    SkuAttributeRealmObject item = com_solriro_zennelia_domainImpl_db_SkuAttributeRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$skuAttributes().add(item);
                }
            }
        }
        if (json.has("dealPrice")) {
            if (json.isNull("dealPrice")) {
                objProxy.realmSet$dealPrice(null);
            } else {
                objProxy.realmSet$dealPrice((double) json.getDouble("dealPrice"));
            }
        }
        if (json.has("docSale")) {
            if (json.isNull("docSale")) {
                objProxy.realmSet$docSale(null);
            } else {
                objProxy.realmSet$docSale((double) json.getDouble("docSale"));
            }
        }
        if (json.has("remark")) {
            if (json.isNull("remark")) {
                objProxy.realmSet$remark(null);
            } else {
                objProxy.realmSet$remark((String) json.getString("remark"));
            }
        }
        if (json.has("totalQuantity")) {
            if (json.isNull("totalQuantity")) {
                objProxy.realmSet$totalQuantity(null);
            } else {
                objProxy.realmSet$totalQuantity((double) json.getDouble("totalQuantity"));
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
        if (json.has("unitChange")) {
            if (json.isNull("unitChange")) {
                objProxy.realmSet$unitChange(null);
            } else {
                objProxy.realmSet$unitChange((int) json.getInt("unitChange"));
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
        // sort is required, so JSON null is rejected with IllegalArgumentException. A missing sort
        // key leaves the value already in the row.
        if (json.has("sort")) {
            if (json.isNull("sort")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'sort' to null.");
            } else {
                objProxy.realmSet$sort((int) json.getInt("sort"));
            }
        }
        // The returned object is managed and bound to realm.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a new unmanaged PurchaseOrderShoppingCartSku,
     * then copies it into the Realm once the whole object has been read. Nothing is written to the
     * Realm while parsing. Keys that match no field are skipped.
     */
    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static PurchaseOrderShoppingCartSku createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // A plain model instance, not a proxy, collects the values during parsing.
        PurchaseOrderShoppingCartSku obj = new PurchaseOrderShoppingCartSku();
        final com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxyInterface objProxy = (com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxyInterface) obj;
        // Records whether an id key was seen at all; an explicit null id counts as found.
        boolean foundPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // peek decides between reading a value and consuming a null token with skipValue.
                // In the null case, null is then stored explicitly.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                }
                foundPrimaryKey = true;
            } else if (name.equals("linkId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$linkId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$linkId(null);
                }
            } else if (name.equals("purchaseorderId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$purchaseorderId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$purchaseorderId(null);
                }
            } else if (name.equals("docdetailtagId")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextInt throws if the value cannot be read as an int.
                    objProxy.realmSet$docdetailtagId((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$docdetailtagId(null);
                }
            } else if (name.equals("itemId")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextLong reads the value as a 64-bit number; other tokens make it throw.
                    objProxy.realmSet$itemId((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$itemId(null);
                }
            } else if (name.equals("skuId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$skuId((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$skuId(null);
                }
            } else if (name.equals("warehouseId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$warehouseId((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$warehouseId(null);
                }
            } else if (name.equals("unitId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$unitId((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$unitId(null);
                }
            } else if (name.equals("unitNumber")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextDouble reads the value as a double; other tokens make it throw.
                    objProxy.realmSet$unitNumber((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$unitNumber(null);
                }
            } else if (name.equals("quantity")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$quantity((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$quantity(null);
                }
            } else if (name.equals("price")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$price((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$price(null);
                }
            } else if (name.equals("sale")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$sale((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$sale(null);
                }
            } else if (name.equals("skuAttributes")) {
                // A null list is stored as null on the unmanaged object. Otherwise a new empty
                // RealmList is set and filled with one element per array item.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$skuAttributes(null);
                } else {
                    objProxy.realmSet$skuAttributes(new RealmList<SkuAttributeRealmObject>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each element is parsed from the same reader by SkuAttributeRealmObject's
                        // stream reader, so the reader moves past that element's object.
                        SkuAttributeRealmObject item = com_solriro_zennelia_domainImpl_db_SkuAttributeRealmObjectRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$skuAttributes().add(item);
                    }
                    // endArray has to follow the loop so the reader sits at the next key of this
                    // object.
                    reader.endArray();
                }
            } else if (name.equals("dealPrice")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$dealPrice((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$dealPrice(null);
                }
            } else if (name.equals("docSale")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$docSale((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$docSale(null);
                }
            } else if (name.equals("remark")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$remark((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$remark(null);
                }
            } else if (name.equals("totalQuantity")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$totalQuantity((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$totalQuantity(null);
                }
            } else if (name.equals("totalPrice")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$totalPrice((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$totalPrice(null);
                }
            } else if (name.equals("priceChange")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$priceChange((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$priceChange(null);
                }
            } else if (name.equals("unitChange")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$unitChange((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$unitChange(null);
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
            } else if (name.equals("sort")) {
                // The null token is consumed before the throw, but the exception still ends the
                // import.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'sort' to null.");
                } else {
                    objProxy.realmSet$sort((int) reader.nextInt());
                }
            } else {
                // Unknown keys are skipped whole, including any nested objects or arrays they
                // hold.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The check runs after the whole object has been consumed, so a missing id fails only at
        // the end, with nothing yet written to the Realm.
        if (!foundPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // copyToRealm writes the unmanaged object and its list into the Realm and returns the
        // managed copy.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy. The context is set with the class's column info,
     * defaults refused and no excluded fields, and it is cleared once the proxy exists.
     */
    private static com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(PurchaseOrderShoppingCartSku.class), false, Collections.<String> emptyList());
        com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxy obj = new com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed equivalent of object. That is the object itself if a Realm at the same
     * path already manages it, a cached result if this run already handled it, an updated existing
     * row when update is set and the id matches, and otherwise a new row built by copy.
     */
    public static PurchaseOrderShoppingCartSku copyOrUpdate(Realm realm, PurchaseOrderShoppingCartSkuColumnInfo columnInfo, PurchaseOrderShoppingCartSku object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
            // A proxy with no Realm falls through and is copied like an unmanaged object.
            if (otherRealm != null) {
                // A managed object from a Realm on another thread is rejected before any lookup or
                // write.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same path and same thread means the object is already in this Realm, so it is
                // returned unchanged. A different path falls through and gets copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // cache maps source objects to their managed results for this run. An object reached
        // twice, for example through two lists, is handled only once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (PurchaseOrderShoppingCartSku) cachedRealmObject;
        }
        com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(PurchaseOrderShoppingCartSku.class);
            long pkColumnIndex = columnInfo.idIndex;
            String value = ((com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxyInterface) object).realmGet$id();
            long rowIndex = Table.NO_MATCH;
            // A null id is matched against the row whose id is null, because id may be null.
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            if (rowIndex != Table.NO_MATCH) {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxy();
                    // The found row is cached before update runs, so links back to this object met
                    // during the update resolve to the same proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            } else {
                // With no row for this id, the code falls back to creating a new one.
                canUpdate = false;
            }
        }

        // For example, update true with a matching id "a" goes to update(). update true with no
        // match, or update false, goes to copy().
        if (canUpdate) {
            return update(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row from an unmanaged or foreign object. Every scalar field is written in one
     * builder call, and the link list is filled after the new proxy is cached. An id already in
     * the table is not checked here.
     */
    public static PurchaseOrderShoppingCartSku copy(Realm realm, PurchaseOrderShoppingCartSkuColumnInfo columnInfo, PurchaseOrderShoppingCartSku newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A source already copied in this run returns its earlier result and does not create a
        // second row.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (PurchaseOrderShoppingCartSku) cachedRealmObject;
        }

        com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxyInterface realmObjectSource = (com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxyInterface) newObject;
        Table table = realm.getTable(PurchaseOrderShoppingCartSku.class);
        // OsObjectBuilder collects the values and creates the row in a single createNewObject
        // call; flags carries the caller's import options through.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        builder.addString(columnInfo.idIndex, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.linkIdIndex, realmObjectSource.realmGet$linkId());
        builder.addString(columnInfo.purchaseorderIdIndex, realmObjectSource.realmGet$purchaseorderId());
        builder.addInteger(columnInfo.docdetailtagIdIndex, realmObjectSource.realmGet$docdetailtagId());
        builder.addInteger(columnInfo.itemIdIndex, realmObjectSource.realmGet$itemId());
        builder.addInteger(columnInfo.skuIdIndex, realmObjectSource.realmGet$skuId());
        builder.addInteger(columnInfo.warehouseIdIndex, realmObjectSource.realmGet$warehouseId());
        builder.addInteger(columnInfo.unitIdIndex, realmObjectSource.realmGet$unitId());
        // Nullable fields pass their boxed value, which may be null.
        builder.addDouble(columnInfo.unitNumberIndex, realmObjectSource.realmGet$unitNumber());
        builder.addDouble(columnInfo.quantityIndex, realmObjectSource.realmGet$quantity());
        builder.addDouble(columnInfo.priceIndex, realmObjectSource.realmGet$price());
        builder.addDouble(columnInfo.saleIndex, realmObjectSource.realmGet$sale());
        builder.addDouble(columnInfo.dealPriceIndex, realmObjectSource.realmGet$dealPrice());
        builder.addDouble(columnInfo.docSaleIndex, realmObjectSource.realmGet$docSale());
        builder.addString(columnInfo.remarkIndex, realmObjectSource.realmGet$remark());
        builder.addDouble(columnInfo.totalQuantityIndex, realmObjectSource.realmGet$totalQuantity());
        builder.addDouble(columnInfo.totalPriceIndex, realmObjectSource.realmGet$totalPrice());
        builder.addInteger(columnInfo.priceChangeIndex, realmObjectSource.realmGet$priceChange());
        builder.addInteger(columnInfo.unitChangeIndex, realmObjectSource.realmGet$unitChange());
        builder.addInteger(columnInfo.createdAtIndex, realmObjectSource.realmGet$createdAt());
        builder.addInteger(columnInfo.updatedAtIndex, realmObjectSource.realmGet$updatedAt());
        builder.addInteger(columnInfo.deletedAtIndex, realmObjectSource.realmGet$deletedAt());
        // realmGet$sort returns a primitive, so sort is never null here.
        builder.addInteger(columnInfo.sortIndex, realmObjectSource.realmGet$sort());

        // The proxy comes from newProxyInstance, which refuses default values, so constructing it
        // leaves the newly built row unchanged.
        com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Caching before walking the list lets a cycle that leads back to newObject reuse this
        // copy instead of recursing without end.
        cache.put(newObject, realmObjectCopy);

        RealmList<SkuAttributeRealmObject> skuAttributesList = realmObjectSource.realmGet$skuAttributes();
        if (skuAttributesList != null) {
            RealmList<SkuAttributeRealmObject> skuAttributesRealmList = realmObjectCopy.realmGet$skuAttributes();
            // The new row's list is cleared before elements are appended.
            skuAttributesRealmList.clear();
            for (int i = 0; i < skuAttributesList.size(); i++) {
                SkuAttributeRealmObject skuAttributesItem = skuAttributesList.get(i);
                // Elements already handled in this run are linked directly. The others are copied
                // or updated through SkuAttributeRealmObject with the same update flag and cache.
                SkuAttributeRealmObject cachedskuAttributes = (SkuAttributeRealmObject) cache.get(skuAttributesItem);
                if (cachedskuAttributes != null) {
                    skuAttributesRealmList.add(cachedskuAttributes);
                } else {
                    skuAttributesRealmList.add(com_solriro_zennelia_domainImpl_db_SkuAttributeRealmObjectRealmProxy.copyOrUpdate(realm, (com_solriro_zennelia_domainImpl_db_SkuAttributeRealmObjectRealmProxy.SkuAttributeRealmObjectColumnInfo) realm.getSchema().getColumnInfo(SkuAttributeRealmObject.class), skuAttributesItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Adds object as a new row without building proxies and returns its row index. An object
     * already managed by a Realm at the same path returns its own index and writes nothing.
     * Another row with the same id causes throwDuplicatePrimaryKeyException to be called.
     */
    public static long insert(Realm realm, PurchaseOrderShoppingCartSku object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(PurchaseOrderShoppingCartSku.class);
        // The native table pointer lets the column writes below call Table's static native setters
        // directly.
        long tableNativePtr = table.getNativePtr();
        PurchaseOrderShoppingCartSkuColumnInfo columnInfo = (PurchaseOrderShoppingCartSkuColumnInfo) realm.getSchema().getColumnInfo(PurchaseOrderShoppingCartSku.class);
        long pkColumnIndex = columnInfo.idIndex;
        String primaryKeyValue = ((com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxyInterface) object).realmGet$id();
        long rowIndex = Table.NO_MATCH;
        // A null id is looked up as the row whose id is null, so only one such row can be
        // inserted.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // createRowWithPrimaryKey makes the row with its id already set, so the id column is
            // not written again below.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The cache maps the source object to its row index. List elements are looked up in this
        // map, so a child shared by several lists is inserted once.
        cache.put(object, rowIndex);
        String realmGet$linkId = ((com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxyInterface) object).realmGet$linkId();
        // Only non-null values are written. The row is new, so any skipped column keeps the value
        // that a new row starts with.
        if (realmGet$linkId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.linkIdIndex, rowIndex, realmGet$linkId, false);
        }
        String realmGet$purchaseorderId = ((com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxyInterface) object).realmGet$purchaseorderId();
        if (realmGet$purchaseorderId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.purchaseorderIdIndex, rowIndex, realmGet$purchaseorderId, false);
        }
        Integer realmGet$docdetailtagId = ((com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxyInterface) object).realmGet$docdetailtagId();
        if (realmGet$docdetailtagId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.docdetailtagIdIndex, rowIndex, realmGet$docdetailtagId, false);
        }
        Long realmGet$itemId = ((com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxyInterface) object).realmGet$itemId();
        if (realmGet$itemId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.itemIdIndex, rowIndex, realmGet$itemId, false);
        }
        Long realmGet$skuId = ((com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxyInterface) object).realmGet$skuId();
        if (realmGet$skuId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.skuIdIndex, rowIndex, realmGet$skuId, false);
        }
        Long realmGet$warehouseId = ((com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxyInterface) object).realmGet$warehouseId();
        if (realmGet$warehouseId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.warehouseIdIndex, rowIndex, realmGet$warehouseId, false);
        }
        Long realmGet$unitId = ((com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxyInterface) object).realmGet$unitId();
        if (realmGet$unitId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.unitIdIndex, rowIndex, realmGet$unitId, false);
        }
        Double realmGet$unitNumber = ((com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxyInterface) object).realmGet$unitNumber();
        if (realmGet$unitNumber != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.unitNumberIndex, rowIndex, realmGet$unitNumber, false);
        }
        Double realmGet$quantity = ((com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxyInterface) object).realmGet$quantity();
        if (realmGet$quantity != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.quantityIndex, rowIndex, realmGet$quantity, false);
        }
        Double realmGet$price = ((com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxyInterface) object).realmGet$price();
        if (realmGet$price != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.priceIndex, rowIndex, realmGet$price, false);
        }
        Double realmGet$sale = ((com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxyInterface) object).realmGet$sale();
        if (realmGet$sale != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.saleIndex, rowIndex, realmGet$sale, false);
        }

        RealmList<SkuAttributeRealmObject> skuAttributesList = ((com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxyInterface) object).realmGet$skuAttributes();
        // A null list leaves the new row's list as it starts. Otherwise each element's row index,
        // taken from the cache or from a fresh insert of that element, is appended in order.
        if (skuAttributesList != null) {
            OsList skuAttributesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.skuAttributesIndex);
            for (SkuAttributeRealmObject skuAttributesItem : skuAttributesList) {
                Long cacheItemIndexskuAttributes = cache.get(skuAttributesItem);
                if (cacheItemIndexskuAttributes == null) {
                    // An element not seen yet is inserted through SkuAttributeRealmObject's own
                    // insert, which returns its row index.
                    cacheItemIndexskuAttributes = com_solriro_zennelia_domainImpl_db_SkuAttributeRealmObjectRealmProxy.insert(realm, skuAttributesItem, cache);
                }
                skuAttributesOsList.addRow(cacheItemIndexskuAttributes);
            }
        }

        Double realmGet$dealPrice = ((com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxyInterface) object).realmGet$dealPrice();
        if (realmGet$dealPrice != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.dealPriceIndex, rowIndex, realmGet$dealPrice, false);
        }
        Double realmGet$docSale = ((com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxyInterface) object).realmGet$docSale();
        if (realmGet$docSale != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.docSaleIndex, rowIndex, realmGet$docSale, false);
        }
        String realmGet$remark = ((com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxyInterface) object).realmGet$remark();
        if (realmGet$remark != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.remarkIndex, rowIndex, realmGet$remark, false);
        }
        Double realmGet$totalQuantity = ((com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxyInterface) object).realmGet$totalQuantity();
        if (realmGet$totalQuantity != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.totalQuantityIndex, rowIndex, realmGet$totalQuantity, false);
        }
        Double realmGet$totalPrice = ((com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxyInterface) object).realmGet$totalPrice();
        if (realmGet$totalPrice != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.totalPriceIndex, rowIndex, realmGet$totalPrice, false);
        }
        Integer realmGet$priceChange = ((com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxyInterface) object).realmGet$priceChange();
        if (realmGet$priceChange != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.priceChangeIndex, rowIndex, realmGet$priceChange, false);
        }
        Integer realmGet$unitChange = ((com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxyInterface) object).realmGet$unitChange();
        if (realmGet$unitChange != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.unitChangeIndex, rowIndex, realmGet$unitChange, false);
        }
        Long realmGet$createdAt = ((com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxyInterface) object).realmGet$createdAt();
        if (realmGet$createdAt != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.createdAtIndex, rowIndex, realmGet$createdAt, false);
        }
        Long realmGet$updatedAt = ((com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxyInterface) object).realmGet$updatedAt();
        if (realmGet$updatedAt != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, realmGet$updatedAt, false);
        }
        Long realmGet$deletedAt = ((com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxyInterface) object).realmGet$deletedAt();
        if (realmGet$deletedAt != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.deletedAtIndex, rowIndex, realmGet$deletedAt, false);
        }
        // sort is a primitive, so it is written for every inserted row.
        Table.nativeSetLong(tableNativePtr, columnInfo.sortIndex, rowIndex, ((com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxyInterface) object).realmGet$sort(), false);
        return rowIndex;
    }

    /**
     * Inserts each object from the iterator the same way as the single-object insert, but looks up
     * the table, column info and primary key index once for the whole batch.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(PurchaseOrderShoppingCartSku.class);
        long tableNativePtr = table.getNativePtr();
        PurchaseOrderShoppingCartSkuColumnInfo columnInfo = (PurchaseOrderShoppingCartSkuColumnInfo) realm.getSchema().getColumnInfo(PurchaseOrderShoppingCartSku.class);
        long pkColumnIndex = columnInfo.idIndex;
        PurchaseOrderShoppingCartSku object = null;
        while (objects.hasNext()) {
            object = (PurchaseOrderShoppingCartSku) objects.next();
            // Objects already in the cache were inserted earlier in this call or as a list
            // element, so they are skipped; an object that appears twice in the iterator is
            // written once.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // A managed object of this Realm is only recorded with its own row index; its row
                // is not rewritten.
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
            } else {
                String primaryKeyValue = ((com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxyInterface) object).realmGet$id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    // A duplicate id throws and ends the batch. Rows inserted before it are not
                    // removed by this method.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$linkId = ((com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxyInterface) object).realmGet$linkId();
                if (realmGet$linkId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.linkIdIndex, rowIndex, realmGet$linkId, false);
                }
                String realmGet$purchaseorderId = ((com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxyInterface) object).realmGet$purchaseorderId();
                if (realmGet$purchaseorderId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.purchaseorderIdIndex, rowIndex, realmGet$purchaseorderId, false);
                }
                Integer realmGet$docdetailtagId = ((com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxyInterface) object).realmGet$docdetailtagId();
                if (realmGet$docdetailtagId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.docdetailtagIdIndex, rowIndex, realmGet$docdetailtagId, false);
                }
                Long realmGet$itemId = ((com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxyInterface) object).realmGet$itemId();
                if (realmGet$itemId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.itemIdIndex, rowIndex, realmGet$itemId, false);
                }
                Long realmGet$skuId = ((com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxyInterface) object).realmGet$skuId();
                if (realmGet$skuId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.skuIdIndex, rowIndex, realmGet$skuId, false);
                }
                Long realmGet$warehouseId = ((com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxyInterface) object).realmGet$warehouseId();
                if (realmGet$warehouseId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.warehouseIdIndex, rowIndex, realmGet$warehouseId, false);
                }
                Long realmGet$unitId = ((com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxyInterface) object).realmGet$unitId();
                if (realmGet$unitId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.unitIdIndex, rowIndex, realmGet$unitId, false);
                }
                Double realmGet$unitNumber = ((com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxyInterface) object).realmGet$unitNumber();
                if (realmGet$unitNumber != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.unitNumberIndex, rowIndex, realmGet$unitNumber, false);
                }
                Double realmGet$quantity = ((com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxyInterface) object).realmGet$quantity();
                if (realmGet$quantity != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.quantityIndex, rowIndex, realmGet$quantity, false);
                }
                Double realmGet$price = ((com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxyInterface) object).realmGet$price();
                if (realmGet$price != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.priceIndex, rowIndex, realmGet$price, false);
                }
                Double realmGet$sale = ((com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxyInterface) object).realmGet$sale();
                if (realmGet$sale != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.saleIndex, rowIndex, realmGet$sale, false);
                }

                RealmList<SkuAttributeRealmObject> skuAttributesList = ((com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxyInterface) object).realmGet$skuAttributes();
                if (skuAttributesList != null) {
                    // Links the new row to each element's row, inserting elements that are not yet
                    // cached, in list order.
                    OsList skuAttributesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.skuAttributesIndex);
                    for (SkuAttributeRealmObject skuAttributesItem : skuAttributesList) {
                        Long cacheItemIndexskuAttributes = cache.get(skuAttributesItem);
                        if (cacheItemIndexskuAttributes == null) {
                            cacheItemIndexskuAttributes = com_solriro_zennelia_domainImpl_db_SkuAttributeRealmObjectRealmProxy.insert(realm, skuAttributesItem, cache);
                        }
                        skuAttributesOsList.addRow(cacheItemIndexskuAttributes);
                    }
                }

                Double realmGet$dealPrice = ((com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxyInterface) object).realmGet$dealPrice();
                if (realmGet$dealPrice != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.dealPriceIndex, rowIndex, realmGet$dealPrice, false);
                }
                Double realmGet$docSale = ((com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxyInterface) object).realmGet$docSale();
                if (realmGet$docSale != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.docSaleIndex, rowIndex, realmGet$docSale, false);
                }
                String realmGet$remark = ((com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxyInterface) object).realmGet$remark();
                if (realmGet$remark != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.remarkIndex, rowIndex, realmGet$remark, false);
                }
                Double realmGet$totalQuantity = ((com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxyInterface) object).realmGet$totalQuantity();
                if (realmGet$totalQuantity != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.totalQuantityIndex, rowIndex, realmGet$totalQuantity, false);
                }
                Double realmGet$totalPrice = ((com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxyInterface) object).realmGet$totalPrice();
                if (realmGet$totalPrice != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.totalPriceIndex, rowIndex, realmGet$totalPrice, false);
                }
                Integer realmGet$priceChange = ((com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxyInterface) object).realmGet$priceChange();
                if (realmGet$priceChange != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.priceChangeIndex, rowIndex, realmGet$priceChange, false);
                }
                Integer realmGet$unitChange = ((com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxyInterface) object).realmGet$unitChange();
                if (realmGet$unitChange != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.unitChangeIndex, rowIndex, realmGet$unitChange, false);
                }
                Long realmGet$createdAt = ((com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxyInterface) object).realmGet$createdAt();
                if (realmGet$createdAt != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.createdAtIndex, rowIndex, realmGet$createdAt, false);
                }
                Long realmGet$updatedAt = ((com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxyInterface) object).realmGet$updatedAt();
                if (realmGet$updatedAt != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, realmGet$updatedAt, false);
                }
                Long realmGet$deletedAt = ((com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxyInterface) object).realmGet$deletedAt();
                if (realmGet$deletedAt != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.deletedAtIndex, rowIndex, realmGet$deletedAt, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.sortIndex, rowIndex, ((com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxyInterface) object).realmGet$sort(), false);
            }
        }
    }

    /**
     * Works like insert, except that a row with the same id is reused and overwritten. Every
     * column is written, with null fields stored as null, so the row ends up matching object.
     */
    public static long insertOrUpdate(Realm realm, PurchaseOrderShoppingCartSku object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(PurchaseOrderShoppingCartSku.class);
        long tableNativePtr = table.getNativePtr();
        PurchaseOrderShoppingCartSkuColumnInfo columnInfo = (PurchaseOrderShoppingCartSkuColumnInfo) realm.getSchema().getColumnInfo(PurchaseOrderShoppingCartSku.class);
        long pkColumnIndex = columnInfo.idIndex;
        String primaryKeyValue = ((com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxyInterface) object).realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // With no match, a new row is created; a match is reused instead of raising a duplicate
        // error.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$linkId = ((com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxyInterface) object).realmGet$linkId();
        if (realmGet$linkId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.linkIdIndex, rowIndex, realmGet$linkId, false);
        } else {
            // Unlike insert, a null value is written explicitly here, to clear whatever an
            // existing row held before.
            Table.nativeSetNull(tableNativePtr, columnInfo.linkIdIndex, rowIndex, false);
        }
        String realmGet$purchaseorderId = ((com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxyInterface) object).realmGet$purchaseorderId();
        if (realmGet$purchaseorderId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.purchaseorderIdIndex, rowIndex, realmGet$purchaseorderId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.purchaseorderIdIndex, rowIndex, false);
        }
        Integer realmGet$docdetailtagId = ((com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxyInterface) object).realmGet$docdetailtagId();
        if (realmGet$docdetailtagId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.docdetailtagIdIndex, rowIndex, realmGet$docdetailtagId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.docdetailtagIdIndex, rowIndex, false);
        }
        Long realmGet$itemId = ((com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxyInterface) object).realmGet$itemId();
        if (realmGet$itemId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.itemIdIndex, rowIndex, realmGet$itemId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.itemIdIndex, rowIndex, false);
        }
        Long realmGet$skuId = ((com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxyInterface) object).realmGet$skuId();
        if (realmGet$skuId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.skuIdIndex, rowIndex, realmGet$skuId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.skuIdIndex, rowIndex, false);
        }
        Long realmGet$warehouseId = ((com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxyInterface) object).realmGet$warehouseId();
        if (realmGet$warehouseId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.warehouseIdIndex, rowIndex, realmGet$warehouseId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.warehouseIdIndex, rowIndex, false);
        }
        Long realmGet$unitId = ((com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxyInterface) object).realmGet$unitId();
        if (realmGet$unitId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.unitIdIndex, rowIndex, realmGet$unitId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.unitIdIndex, rowIndex, false);
        }
        Double realmGet$unitNumber = ((com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxyInterface) object).realmGet$unitNumber();
        if (realmGet$unitNumber != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.unitNumberIndex, rowIndex, realmGet$unitNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.unitNumberIndex, rowIndex, false);
        }
        Double realmGet$quantity = ((com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxyInterface) object).realmGet$quantity();
        if (realmGet$quantity != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.quantityIndex, rowIndex, realmGet$quantity, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.quantityIndex, rowIndex, false);
        }
        Double realmGet$price = ((com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxyInterface) object).realmGet$price();
        if (realmGet$price != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.priceIndex, rowIndex, realmGet$price, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.priceIndex, rowIndex, false);
        }
        Double realmGet$sale = ((com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxyInterface) object).realmGet$sale();
        if (realmGet$sale != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.saleIndex, rowIndex, realmGet$sale, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.saleIndex, rowIndex, false);
        }

        // The link list is reconciled the same way as in realmSet$skuAttributes. Equal length
        // means setRow per slot, otherwise removeAll and then addRow, and a null list leaves the
        // stored list empty.
        OsList skuAttributesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.skuAttributesIndex);
        RealmList<SkuAttributeRealmObject> skuAttributesList = ((com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxyInterface) object).realmGet$skuAttributes();
        // For example, stored [x, y] with source [p, q] sets slots 0 and 1 to p and q. Source [p]
        // triggers removeAll followed by one addRow.
        if (skuAttributesList != null && skuAttributesList.size() == skuAttributesOsList.size()) {
            // For lists of equal lengths, set each element directly
            int objectCount = skuAttributesList.size();
            for (int i = 0; i < objectCount; i++) {
                SkuAttributeRealmObject skuAttributesItem = skuAttributesList.get(i);
                Long cacheItemIndexskuAttributes = cache.get(skuAttributesItem);
                if (cacheItemIndexskuAttributes == null) {
                    // An element not seen yet is inserted or updated by SkuAttributeRealmObject's
                    // own insertOrUpdate, which returns its row index.
                    cacheItemIndexskuAttributes = com_solriro_zennelia_domainImpl_db_SkuAttributeRealmObjectRealmProxy.insertOrUpdate(realm, skuAttributesItem, cache);
                }
                skuAttributesOsList.setRow(i, cacheItemIndexskuAttributes);
            }
        } else {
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

        Double realmGet$dealPrice = ((com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxyInterface) object).realmGet$dealPrice();
        if (realmGet$dealPrice != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.dealPriceIndex, rowIndex, realmGet$dealPrice, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dealPriceIndex, rowIndex, false);
        }
        Double realmGet$docSale = ((com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxyInterface) object).realmGet$docSale();
        if (realmGet$docSale != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.docSaleIndex, rowIndex, realmGet$docSale, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.docSaleIndex, rowIndex, false);
        }
        String realmGet$remark = ((com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxyInterface) object).realmGet$remark();
        if (realmGet$remark != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.remarkIndex, rowIndex, realmGet$remark, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.remarkIndex, rowIndex, false);
        }
        Double realmGet$totalQuantity = ((com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxyInterface) object).realmGet$totalQuantity();
        if (realmGet$totalQuantity != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.totalQuantityIndex, rowIndex, realmGet$totalQuantity, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.totalQuantityIndex, rowIndex, false);
        }
        Double realmGet$totalPrice = ((com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxyInterface) object).realmGet$totalPrice();
        if (realmGet$totalPrice != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.totalPriceIndex, rowIndex, realmGet$totalPrice, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.totalPriceIndex, rowIndex, false);
        }
        Integer realmGet$priceChange = ((com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxyInterface) object).realmGet$priceChange();
        if (realmGet$priceChange != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.priceChangeIndex, rowIndex, realmGet$priceChange, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.priceChangeIndex, rowIndex, false);
        }
        Integer realmGet$unitChange = ((com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxyInterface) object).realmGet$unitChange();
        if (realmGet$unitChange != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.unitChangeIndex, rowIndex, realmGet$unitChange, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.unitChangeIndex, rowIndex, false);
        }
        Long realmGet$createdAt = ((com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxyInterface) object).realmGet$createdAt();
        if (realmGet$createdAt != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.createdAtIndex, rowIndex, realmGet$createdAt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.createdAtIndex, rowIndex, false);
        }
        Long realmGet$updatedAt = ((com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxyInterface) object).realmGet$updatedAt();
        if (realmGet$updatedAt != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, realmGet$updatedAt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, false);
        }
        Long realmGet$deletedAt = ((com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxyInterface) object).realmGet$deletedAt();
        if (realmGet$deletedAt != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.deletedAtIndex, rowIndex, realmGet$deletedAt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.deletedAtIndex, rowIndex, false);
        }
        // sort is written unconditionally, like in insert.
        Table.nativeSetLong(tableNativePtr, columnInfo.sortIndex, rowIndex, ((com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxyInterface) object).realmGet$sort(), false);
        return rowIndex;
    }

    /**
     * Runs the insertOrUpdate logic for every object from the iterator, sharing the table, column
     * info and primary key lookups.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(PurchaseOrderShoppingCartSku.class);
        long tableNativePtr = table.getNativePtr();
        PurchaseOrderShoppingCartSkuColumnInfo columnInfo = (PurchaseOrderShoppingCartSkuColumnInfo) realm.getSchema().getColumnInfo(PurchaseOrderShoppingCartSku.class);
        long pkColumnIndex = columnInfo.idIndex;
        PurchaseOrderShoppingCartSku object = null;
        while (objects.hasNext()) {
            object = (PurchaseOrderShoppingCartSku) objects.next();
            // Skipping cached objects keeps an object that appears twice from being written twice
            // in one call.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
            } else {
                String primaryKeyValue = ((com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxyInterface) object).realmGet$id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                // A row with the same id is overwritten rather than rejected.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$linkId = ((com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxyInterface) object).realmGet$linkId();
                if (realmGet$linkId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.linkIdIndex, rowIndex, realmGet$linkId, false);
                } else {
                    // Null values are stored as null so fields cleared in the source are also
                    // cleared in a reused row.
                    Table.nativeSetNull(tableNativePtr, columnInfo.linkIdIndex, rowIndex, false);
                }
                String realmGet$purchaseorderId = ((com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxyInterface) object).realmGet$purchaseorderId();
                if (realmGet$purchaseorderId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.purchaseorderIdIndex, rowIndex, realmGet$purchaseorderId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.purchaseorderIdIndex, rowIndex, false);
                }
                Integer realmGet$docdetailtagId = ((com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxyInterface) object).realmGet$docdetailtagId();
                if (realmGet$docdetailtagId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.docdetailtagIdIndex, rowIndex, realmGet$docdetailtagId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.docdetailtagIdIndex, rowIndex, false);
                }
                Long realmGet$itemId = ((com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxyInterface) object).realmGet$itemId();
                if (realmGet$itemId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.itemIdIndex, rowIndex, realmGet$itemId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.itemIdIndex, rowIndex, false);
                }
                Long realmGet$skuId = ((com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxyInterface) object).realmGet$skuId();
                if (realmGet$skuId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.skuIdIndex, rowIndex, realmGet$skuId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.skuIdIndex, rowIndex, false);
                }
                Long realmGet$warehouseId = ((com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxyInterface) object).realmGet$warehouseId();
                if (realmGet$warehouseId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.warehouseIdIndex, rowIndex, realmGet$warehouseId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.warehouseIdIndex, rowIndex, false);
                }
                Long realmGet$unitId = ((com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxyInterface) object).realmGet$unitId();
                if (realmGet$unitId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.unitIdIndex, rowIndex, realmGet$unitId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.unitIdIndex, rowIndex, false);
                }
                Double realmGet$unitNumber = ((com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxyInterface) object).realmGet$unitNumber();
                if (realmGet$unitNumber != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.unitNumberIndex, rowIndex, realmGet$unitNumber, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.unitNumberIndex, rowIndex, false);
                }
                Double realmGet$quantity = ((com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxyInterface) object).realmGet$quantity();
                if (realmGet$quantity != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.quantityIndex, rowIndex, realmGet$quantity, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.quantityIndex, rowIndex, false);
                }
                Double realmGet$price = ((com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxyInterface) object).realmGet$price();
                if (realmGet$price != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.priceIndex, rowIndex, realmGet$price, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.priceIndex, rowIndex, false);
                }
                Double realmGet$sale = ((com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxyInterface) object).realmGet$sale();
                if (realmGet$sale != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.saleIndex, rowIndex, realmGet$sale, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.saleIndex, rowIndex, false);
                }

                // Reconciles the stored list with the source list exactly as the single-object
                // insertOrUpdate does.
                OsList skuAttributesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.skuAttributesIndex);
                RealmList<SkuAttributeRealmObject> skuAttributesList = ((com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxyInterface) object).realmGet$skuAttributes();
                if (skuAttributesList != null && skuAttributesList.size() == skuAttributesOsList.size()) {
                    // For lists of equal lengths, set each element directly
                    int objectCount = skuAttributesList.size();
                    for (int i = 0; i < objectCount; i++) {
                        SkuAttributeRealmObject skuAttributesItem = skuAttributesList.get(i);
                        Long cacheItemIndexskuAttributes = cache.get(skuAttributesItem);
                        if (cacheItemIndexskuAttributes == null) {
                            cacheItemIndexskuAttributes = com_solriro_zennelia_domainImpl_db_SkuAttributeRealmObjectRealmProxy.insertOrUpdate(realm, skuAttributesItem, cache);
                        }
                        skuAttributesOsList.setRow(i, cacheItemIndexskuAttributes);
                    }
                } else {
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

                Double realmGet$dealPrice = ((com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxyInterface) object).realmGet$dealPrice();
                if (realmGet$dealPrice != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.dealPriceIndex, rowIndex, realmGet$dealPrice, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dealPriceIndex, rowIndex, false);
                }
                Double realmGet$docSale = ((com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxyInterface) object).realmGet$docSale();
                if (realmGet$docSale != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.docSaleIndex, rowIndex, realmGet$docSale, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.docSaleIndex, rowIndex, false);
                }
                String realmGet$remark = ((com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxyInterface) object).realmGet$remark();
                if (realmGet$remark != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.remarkIndex, rowIndex, realmGet$remark, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.remarkIndex, rowIndex, false);
                }
                Double realmGet$totalQuantity = ((com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxyInterface) object).realmGet$totalQuantity();
                if (realmGet$totalQuantity != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.totalQuantityIndex, rowIndex, realmGet$totalQuantity, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.totalQuantityIndex, rowIndex, false);
                }
                Double realmGet$totalPrice = ((com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxyInterface) object).realmGet$totalPrice();
                if (realmGet$totalPrice != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.totalPriceIndex, rowIndex, realmGet$totalPrice, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.totalPriceIndex, rowIndex, false);
                }
                Integer realmGet$priceChange = ((com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxyInterface) object).realmGet$priceChange();
                if (realmGet$priceChange != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.priceChangeIndex, rowIndex, realmGet$priceChange, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.priceChangeIndex, rowIndex, false);
                }
                Integer realmGet$unitChange = ((com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxyInterface) object).realmGet$unitChange();
                if (realmGet$unitChange != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.unitChangeIndex, rowIndex, realmGet$unitChange, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.unitChangeIndex, rowIndex, false);
                }
                Long realmGet$createdAt = ((com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxyInterface) object).realmGet$createdAt();
                if (realmGet$createdAt != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.createdAtIndex, rowIndex, realmGet$createdAt, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.createdAtIndex, rowIndex, false);
                }
                Long realmGet$updatedAt = ((com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxyInterface) object).realmGet$updatedAt();
                if (realmGet$updatedAt != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, realmGet$updatedAt, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, false);
                }
                Long realmGet$deletedAt = ((com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxyInterface) object).realmGet$deletedAt();
                if (realmGet$deletedAt != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.deletedAtIndex, rowIndex, realmGet$deletedAt, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.deletedAtIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.sortIndex, rowIndex, ((com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxyInterface) object).realmGet$sort(), false);
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object and follows the skuAttributes links down to
     * maxDepth. It returns null for a null input or when currentDepth is greater than maxDepth.
     */
    public static PurchaseOrderShoppingCartSku createDetachedCopy(PurchaseOrderShoppingCartSku realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache holds, for each managed object, its unmanaged copy and the smallest depth at
        // which it was copied.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        PurchaseOrderShoppingCartSku unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new PurchaseOrderShoppingCartSku();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // If the object is reached again at the same or a greater depth, the earlier copy
            // already reaches at least as far and is returned as is. Reached at a smaller depth,
            // the same copy is filled again with more depth left, and minDepth is lowered. For
            // example, an object first seen at depth 2 and then at depth 1 is refilled.
            if (currentDepth >= cachedObject.minDepth) {
                return (PurchaseOrderShoppingCartSku) cachedObject.object;
            }
            unmanagedObject = (PurchaseOrderShoppingCartSku) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxyInterface unmanagedCopy = (com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxyInterface) unmanagedObject;
        com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxyInterface realmSource = (com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxyInterface) realmObject;
        // Field values are read from the managed source and set on the unmanaged copy one by one.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$linkId(realmSource.realmGet$linkId());
        unmanagedCopy.realmSet$purchaseorderId(realmSource.realmGet$purchaseorderId());
        unmanagedCopy.realmSet$docdetailtagId(realmSource.realmGet$docdetailtagId());
        unmanagedCopy.realmSet$itemId(realmSource.realmGet$itemId());
        unmanagedCopy.realmSet$skuId(realmSource.realmGet$skuId());
        unmanagedCopy.realmSet$warehouseId(realmSource.realmGet$warehouseId());
        unmanagedCopy.realmSet$unitId(realmSource.realmGet$unitId());
        unmanagedCopy.realmSet$unitNumber(realmSource.realmGet$unitNumber());
        unmanagedCopy.realmSet$quantity(realmSource.realmGet$quantity());
        unmanagedCopy.realmSet$price(realmSource.realmGet$price());
        unmanagedCopy.realmSet$sale(realmSource.realmGet$sale());

        // Deep copy of skuAttributes
        if (currentDepth == maxDepth) {
            // At the depth limit, the list is set to null rather than to an empty list, so a copy
            // at maxDepth carries no links.
            unmanagedCopy.realmSet$skuAttributes(null);
        } else {
            RealmList<SkuAttributeRealmObject> managedskuAttributesList = realmSource.realmGet$skuAttributes();
            RealmList<SkuAttributeRealmObject> unmanagedskuAttributesList = new RealmList<SkuAttributeRealmObject>();
            // The new list is attached before it is filled, so the copy holds the same list object
            // that receives the elements.
            unmanagedCopy.realmSet$skuAttributes(unmanagedskuAttributesList);
            // Children are copied one level deeper. For example, with maxDepth 1 and this object
            // at depth 0, each attribute is copied at depth 1.
            int nextDepth = currentDepth + 1;
            int size = managedskuAttributesList.size();
            for (int i = 0; i < size; i++) {
                SkuAttributeRealmObject item = com_solriro_zennelia_domainImpl_db_SkuAttributeRealmObjectRealmProxy.createDetachedCopy(managedskuAttributesList.get(i), nextDepth, maxDepth, cache);
                unmanagedskuAttributesList.add(item);
            }
        }

        unmanagedCopy.realmSet$dealPrice(realmSource.realmGet$dealPrice());
        unmanagedCopy.realmSet$docSale(realmSource.realmGet$docSale());
        unmanagedCopy.realmSet$remark(realmSource.realmGet$remark());
        unmanagedCopy.realmSet$totalQuantity(realmSource.realmGet$totalQuantity());
        unmanagedCopy.realmSet$totalPrice(realmSource.realmGet$totalPrice());
        unmanagedCopy.realmSet$priceChange(realmSource.realmGet$priceChange());
        unmanagedCopy.realmSet$unitChange(realmSource.realmGet$unitChange());
        unmanagedCopy.realmSet$createdAt(realmSource.realmGet$createdAt());
        unmanagedCopy.realmSet$updatedAt(realmSource.realmGet$updatedAt());
        unmanagedCopy.realmSet$deletedAt(realmSource.realmGet$deletedAt());
        // sort is a primitive and is always copied.
        unmanagedCopy.realmSet$sort(realmSource.realmGet$sort());

        return unmanagedObject;
    }

    /**
     * Overwrites the row behind realmObject with the values of newObject, including id, and
     * replaces its link list. It returns realmObject, which stays bound to the same row.
     */
    static PurchaseOrderShoppingCartSku update(Realm realm, PurchaseOrderShoppingCartSkuColumnInfo columnInfo, PurchaseOrderShoppingCartSku realmObject, PurchaseOrderShoppingCartSku newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxyInterface realmObjectTarget = (com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxyInterface) realmObject;
        com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxyInterface realmObjectSource = (com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxyInterface) newObject;
        Table table = realm.getTable(PurchaseOrderShoppingCartSku.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        // The builder is given only the table, so the row it overwrites is identified by the id
        // value added here.
        builder.addString(columnInfo.idIndex, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.linkIdIndex, realmObjectSource.realmGet$linkId());
        builder.addString(columnInfo.purchaseorderIdIndex, realmObjectSource.realmGet$purchaseorderId());
        builder.addInteger(columnInfo.docdetailtagIdIndex, realmObjectSource.realmGet$docdetailtagId());
        builder.addInteger(columnInfo.itemIdIndex, realmObjectSource.realmGet$itemId());
        builder.addInteger(columnInfo.skuIdIndex, realmObjectSource.realmGet$skuId());
        builder.addInteger(columnInfo.warehouseIdIndex, realmObjectSource.realmGet$warehouseId());
        builder.addInteger(columnInfo.unitIdIndex, realmObjectSource.realmGet$unitId());
        builder.addDouble(columnInfo.unitNumberIndex, realmObjectSource.realmGet$unitNumber());
        builder.addDouble(columnInfo.quantityIndex, realmObjectSource.realmGet$quantity());
        builder.addDouble(columnInfo.priceIndex, realmObjectSource.realmGet$price());
        builder.addDouble(columnInfo.saleIndex, realmObjectSource.realmGet$sale());

        RealmList<SkuAttributeRealmObject> skuAttributesList = realmObjectSource.realmGet$skuAttributes();
        // Each element is taken from the cache or resolved with copyOrUpdate, with update forced
        // to true, so matching attribute rows are updated rather than duplicated.
        if (skuAttributesList != null) {
            RealmList<SkuAttributeRealmObject> skuAttributesRealmList = new RealmList<SkuAttributeRealmObject>();
            for (int i = 0; i < skuAttributesList.size(); i++) {
                SkuAttributeRealmObject skuAttributesItem = skuAttributesList.get(i);
                SkuAttributeRealmObject cachedskuAttributes = (SkuAttributeRealmObject) cache.get(skuAttributesItem);
                if (cachedskuAttributes != null) {
                    skuAttributesRealmList.add(cachedskuAttributes);
                } else {
                    skuAttributesRealmList.add(com_solriro_zennelia_domainImpl_db_SkuAttributeRealmObjectRealmProxy.copyOrUpdate(realm, (com_solriro_zennelia_domainImpl_db_SkuAttributeRealmObjectRealmProxy.SkuAttributeRealmObjectColumnInfo) realm.getSchema().getColumnInfo(SkuAttributeRealmObject.class), skuAttributesItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.skuAttributesIndex, skuAttributesRealmList);
        } else {
            // A null source list is sent as an empty list, so the stored list is cleared and not
            // left as it was.
            builder.addObjectList(columnInfo.skuAttributesIndex, new RealmList<SkuAttributeRealmObject>());
        }

        builder.addDouble(columnInfo.dealPriceIndex, realmObjectSource.realmGet$dealPrice());
        builder.addDouble(columnInfo.docSaleIndex, realmObjectSource.realmGet$docSale());
        builder.addString(columnInfo.remarkIndex, realmObjectSource.realmGet$remark());
        builder.addDouble(columnInfo.totalQuantityIndex, realmObjectSource.realmGet$totalQuantity());
        builder.addDouble(columnInfo.totalPriceIndex, realmObjectSource.realmGet$totalPrice());
        builder.addInteger(columnInfo.priceChangeIndex, realmObjectSource.realmGet$priceChange());
        builder.addInteger(columnInfo.unitChangeIndex, realmObjectSource.realmGet$unitChange());
        builder.addInteger(columnInfo.createdAtIndex, realmObjectSource.realmGet$createdAt());
        builder.addInteger(columnInfo.updatedAtIndex, realmObjectSource.realmGet$updatedAt());
        builder.addInteger(columnInfo.deletedAtIndex, realmObjectSource.realmGet$deletedAt());
        builder.addInteger(columnInfo.sortIndex, realmObjectSource.realmGet$sort());
        // All values reach the row in this single call; until then, nothing has been written.
        builder.updateExistingObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("PurchaseOrderShoppingCartSku = proxy[");
        stringBuilder.append("{id:");
        // Each nullable getter is called twice, once for the null test and once for the value, so
        // each field is read from the row twice.
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{linkId:");
        stringBuilder.append(realmGet$linkId() != null ? realmGet$linkId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{purchaseorderId:");
        stringBuilder.append(realmGet$purchaseorderId() != null ? realmGet$purchaseorderId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{docdetailtagId:");
        stringBuilder.append(realmGet$docdetailtagId() != null ? realmGet$docdetailtagId() : "null");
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
        stringBuilder.append("{warehouseId:");
        stringBuilder.append(realmGet$warehouseId() != null ? realmGet$warehouseId() : "null");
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
        stringBuilder.append("{price:");
        stringBuilder.append(realmGet$price() != null ? realmGet$price() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sale:");
        stringBuilder.append(realmGet$sale() != null ? realmGet$sale() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{skuAttributes:");
        // Only the list size is printed, so the attribute objects themselves are not read.
        stringBuilder.append("RealmList<SkuAttributeRealmObject>[").append(realmGet$skuAttributes().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dealPrice:");
        stringBuilder.append(realmGet$dealPrice() != null ? realmGet$dealPrice() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{docSale:");
        stringBuilder.append(realmGet$docSale() != null ? realmGet$docSale() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{remark:");
        stringBuilder.append(realmGet$remark() != null ? realmGet$remark() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{totalQuantity:");
        stringBuilder.append(realmGet$totalQuantity() != null ? realmGet$totalQuantity() : "null");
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
        stringBuilder.append("{unitChange:");
        stringBuilder.append(realmGet$unitChange() != null ? realmGet$unitChange() : "null");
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
        stringBuilder.append(",");
        stringBuilder.append("{sort:");
        stringBuilder.append(realmGet$sort());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the high 32 bits of the row index into the low ones before adding; for rowIndex 5
        // the term is just 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Because of the getClass comparison, an unmanaged PurchaseOrderShoppingCartSku never
        // equals a proxy, even when their values match.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxy aPurchaseOrderShoppingCartSku = (com_solriro_zennelia_domainImpl_db_PurchaseOrderShoppingCartSkuRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aPurchaseOrderShoppingCartSku.proxyState.getRealm$realm().getPath();
        // Null-safe comparison: two null paths count as equal, and a null against a non-null path
        // does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aPurchaseOrderShoppingCartSku.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index check comes last, after path and table name both match.
        if (proxyState.getRow$realm().getIndex() != aPurchaseOrderShoppingCartSku.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
