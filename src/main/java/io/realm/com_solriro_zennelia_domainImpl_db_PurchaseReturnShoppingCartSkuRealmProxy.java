/*
 * Maps the PurchaseReturnShoppingCartSku model onto a Realm table: a nested ColumnInfo type
 * resolves each of the 22 persisted fields to a column index, and the proxy subclass overrides the
 * realmGet$/realmSet$ accessors so reads and writes go to the row held in its ProxyState rather
 * than to Java fields. Static helpers build the expected schema, create objects from a JSONObject
 * or a JsonReader stream, copy or update objects into a Realm, write rows through native Table
 * calls, and make detached copies. skuAttributes, the only link field, is handled by passing each
 * element to the matching SkuAttributeRealmObject proxy helper.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.solriro.zennelia.domainImpl.db.PurchaseReturnShoppingCartSku;
import com.solriro.zennelia.domainImpl.db.SkuAttributeRealmObject;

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
 * The proxy subclasses the model so a managed instance can be used wherever the model type is
 * expected, with every persisted field access overridden to go through proxyState. The static
 * helpers cast objects, including plain model instances, to the RealmProxyInterface type, so the
 * same realmGet$/realmSet$ calls work whether the object is a proxy or an unmanaged model.
 */
@SuppressWarnings("all")
public class com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxy extends PurchaseReturnShoppingCartSku
    implements RealmObjectProxy, com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxyInterface {

    /**
     * Caches the column index of each persisted property, resolved by name against the schema, so
     * every accessor addresses its column by number instead of searching by name. The static
     * helpers fetch an instance from realm.getSchema().getColumnInfo(...), and a proxy receives
     * its instance through the thread-local object context when realm$injectObjectContext runs.
     */
    static final class PurchaseReturnShoppingCartSkuColumnInfo extends ColumnInfo {
        /**
         * Column of the primary key; copyOrUpdate, createOrUpdateUsingJsonObject and the insert
         * helpers search it with findFirstString for a non-null id, or with findFirstNull when the
         * id is null.
         */
        long idIndex;
        long purchaseReturnOrderIdIndex;
        long itemIdIndex;
        long skuIdIndex;
        long orderSkuIdIndex;
        /**
         * Column holding the list of links to SkuAttributeRealmObject rows; it is accessed through
         * OsList and getModelList rather than through the scalar Row getters and setters used for
         * every other index here.
         */
        long skuAttributesIndex;
        long unitIdIndex;
        long unitNumberIndex;
        long quantityIndex;
        long totalQuantityIndex;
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
         * Not a property column but the highest column index the schema reports; copy and update
         * pass it to OsObjectBuilder when they size the builder for a whole row.
         */
        long maxColumnIndexValue;

        /**
         * Resolves each property by name against the object schema called
         * PurchaseReturnShoppingCartSku and stores the resulting index in the matching field, in
         * the same order as createExpectedObjectSchemaInfo declares the properties.
         */
        PurchaseReturnShoppingCartSkuColumnInfo(OsSchemaInfo schemaInfo) {
            // 22 is the number of addColumnDetails calls below, one per persisted property
            // including the skuAttributes link list; adding or removing a field means changing
            // this count as well.
            super(22);
            // The name must match the one used in createExpectedObjectSchemaInfo,
            // getSimpleClassName and ClassNameHelper, since all four refer to the same table.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("PurchaseReturnShoppingCartSku");
            // Both name arguments are the same string because the Java field name and the stored
            // property name are identical for every field of this model.
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.purchaseReturnOrderIdIndex = addColumnDetails("purchaseReturnOrderId", "purchaseReturnOrderId", objectSchemaInfo);
            this.itemIdIndex = addColumnDetails("itemId", "itemId", objectSchemaInfo);
            this.skuIdIndex = addColumnDetails("skuId", "skuId", objectSchemaInfo);
            this.orderSkuIdIndex = addColumnDetails("orderSkuId", "orderSkuId", objectSchemaInfo);
            this.skuAttributesIndex = addColumnDetails("skuAttributes", "skuAttributes", objectSchemaInfo);
            this.unitIdIndex = addColumnDetails("unitId", "unitId", objectSchemaInfo);
            this.unitNumberIndex = addColumnDetails("unitNumber", "unitNumber", objectSchemaInfo);
            this.quantityIndex = addColumnDetails("quantity", "quantity", objectSchemaInfo);
            this.totalQuantityIndex = addColumnDetails("totalQuantity", "totalQuantity", objectSchemaInfo);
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
            // Read only after all 22 columns are registered; the copy methods carry it over
            // together with the indices.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copy constructor used by copy(boolean): the base constructor receives the source and the
         * mutability flag, and copy(src, this) then fills every index field of the new object from
         * src.
         */
        PurchaseReturnShoppingCartSkuColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Returns a new instance built from this one; the mutable flag is passed through
            // unchanged to the base ColumnInfo.
            return new PurchaseReturnShoppingCartSkuColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both arguments are cast to this class, so passing the ColumnInfo of a different
            // model throws ClassCastException before any field is copied.
            final PurchaseReturnShoppingCartSkuColumnInfo src = (PurchaseReturnShoppingCartSkuColumnInfo) rawSrc;
            final PurchaseReturnShoppingCartSkuColumnInfo dst = (PurchaseReturnShoppingCartSkuColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.purchaseReturnOrderIdIndex = src.purchaseReturnOrderIdIndex;
            dst.itemIdIndex = src.itemIdIndex;
            dst.skuIdIndex = src.skuIdIndex;
            dst.orderSkuIdIndex = src.orderSkuIdIndex;
            dst.skuAttributesIndex = src.skuAttributesIndex;
            dst.unitIdIndex = src.unitIdIndex;
            dst.unitNumberIndex = src.unitNumberIndex;
            dst.quantityIndex = src.quantityIndex;
            dst.totalQuantityIndex = src.totalQuantityIndex;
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
            // maxColumnIndexValue is carried over along with the indices, because copy and update
            // size their OsObjectBuilder from it and would otherwise read the value of a fresh
            // instance.
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Column indices for this proxy, taken from the object context in realm$injectObjectContext;
     * null until that method has run, so no accessor may be called before then.
     */
    private PurchaseReturnShoppingCartSkuColumnInfo columnInfo;
    /**
     * Binds this proxy to its Realm and row; it stays null until realm$injectObjectContext runs,
     * and that null is also how the method knows whether injection has already happened.
     */
    private ProxyState<PurchaseReturnShoppingCartSku> proxyState;
    /**
     * Wrapper for the skuAttributes link list, created on the first realmGet$skuAttributes call
     * and reused afterwards, so repeated calls on one proxy return the same RealmList instance.
     */
    private RealmList<SkuAttributeRealmObject> skuAttributesRealmList;
    /**
     * Built once when the class is initialised and returned unchanged by
     * getExpectedObjectSchemaInfo, so every caller shares the same schema description.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * proxyState must already be non-null when this body runs, so realm$injectObjectContext has to
     * have been called with BaseRealm.objectContext filled in; the helpers of this class set that
     * context immediately before each new and clear it afterwards.
     */
    com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxy() {
        // Marks construction as over: setters called before this line take their
        // under-construction branch, while those called after it write through the normal path or,
        // for id, throw.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Guard so a second call keeps the existing proxyState and row instead of rebinding the
        // proxy to whatever the thread-local context holds at that moment.
        if (this.proxyState != null) {
            return;
        }

        // Thread-local context that the helpers of this class fill with objectContext.set(...)
        // just before constructing a proxy, and clear once construction is done.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast requires the context to carry this model's ColumnInfo; each set(...) call in
        // this class passes the schema's ColumnInfo for PurchaseReturnShoppingCartSku or the
        // columnInfo argument of the caller.
        this.columnInfo = (PurchaseReturnShoppingCartSkuColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<PurchaseReturnShoppingCartSku>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Decides whether setters called while the proxy is under construction store their values;
        // every objectContext.set(...) call in this class passes false, so proxies built here
        // never take field-initialiser values.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Names of fields that realmSet$skuAttributes skips while the proxy is under construction;
        // only the list setter consults this set.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Unlike the numeric getters there is no isNull check; after the validity check the String
     * from getString is returned directly, with only a cast.
     */
    @SuppressWarnings("cast")
    public String realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idIndex);
    }

    /**
     * The primary key is assigned only by whatever creates the row: while under construction the
     * value is dropped, and once construction has finished any call, even one passing the current
     * value, throws RealmException after the validity check.
     */
    public void realmSet$id(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary key fields are not allowed to be changed after they have been set.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * Reads the nullable string column; checkIfValid runs first so a call on an invalid Realm
     * stops at the check instead of inside the row access.
     */
    @SuppressWarnings("cast")
    public String realmGet$purchaseReturnOrderId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.purchaseReturnOrderIdIndex);
    }

    /**
     * Setters of this class share one shape: under construction the value is either dropped, when
     * acceptDefaultValue is false, or written through the Table with the default flag set;
     * otherwise the Realm is checked and the value written through the Row, with null mapped to
     * setNull.
     */
    public void realmSet$purchaseReturnOrderId(String value) {
        if (proxyState.isUnderConstruction()) {
            // The model's field initialisers run while the proxy is under construction; returning
            // here keeps those values from overwriting the row, for example when the proxy wraps
            // an existing row found by primary key.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The Table-level write needs the row index and takes a final true, marking the value
            // as a default rather than an ordinary write.
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.purchaseReturnOrderIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.purchaseReturnOrderIdIndex, row.getIndex(), value, true);
            }
            return;
        }
        // Normal path: validity is checked before every write, then the Row itself is used instead
        // of its Table.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // null is stored as a real null, which is allowed because
            // createExpectedObjectSchemaInfo declares this column not required.
            proxyState.getRow$realm().setNull(columnInfo.purchaseReturnOrderIdIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.purchaseReturnOrderIdIndex, value);
        }
    }

    /**
     * Long getter: isNull is tested first so a null column reaches the caller as null instead of
     * being read as a number with getLong.
     */
    @SuppressWarnings("cast")
    public Long realmGet$itemId() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.itemIdIndex)) {
            return null;
        }
        // getLong's primitive result is cast to long and boxed into the returned Long; a stored 42
        // comes back as Long 42.
        return (long) proxyState.getRow$realm().getLong(columnInfo.itemIdIndex);
    }

    /**
     * Same under-construction and normal paths as the String setters, with setLong replacing
     * setString; a Long 7 is unboxed to 7 in the Table and Row calls.
     */
    public void realmSet$itemId(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // The null test has to come before setLong, since passing the Long there unboxes it
            // and a null would throw NullPointerException.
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
     * Nullable integer column read as a boxed Long: a stored null returns null, and any other
     * value is boxed from the long that getLong yields.
     */
    @SuppressWarnings("cast")
    public Long realmGet$skuId() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.skuIdIndex)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.skuIdIndex);
    }

    /**
     * Writes to the skuId column; a call with null clears it in both paths, for example
     * setNull(skuIdIndex) on the row once construction has finished.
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
     * Like itemId and skuId this is an optional integer column, so the getter never turns a null
     * into 0.
     */
    @SuppressWarnings("cast")
    public Long realmGet$orderSkuId() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.orderSkuIdIndex)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.orderSkuIdIndex);
    }

    /**
     * During construction with acceptDefaultValue true the value goes to Table.setLong with
     * row.getIndex(), so the row already exists in the table when the initialisers run.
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
     * Returns a live list bound to the row, checking the Realm first; the first call wraps the
     * row's OsList in a RealmList for this Realm and stores it in skuAttributesRealmList.
     */
    public RealmList<SkuAttributeRealmObject> realmGet$skuAttributes() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (skuAttributesRealmList != null) {
            // Later calls reuse the cached wrapper, so every caller of this proxy works on the
            // same RealmList object.
            return skuAttributesRealmList;
        } else {
            // The OsList for this row's link column is opened only on the first call, because the
            // wrapper built from it is cached just below.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.skuAttributesIndex);
            skuAttributesRealmList = new RealmList<SkuAttributeRealmObject>(SkuAttributeRealmObject.class, osList, proxyState.getRealm$realm());
            return skuAttributesRealmList;
        }
    }

    /**
     * Replaces the whole link list. Unlike the scalar setters, the under-construction branch does
     * not return after preparing the value, so construction-time lists are written through the
     * same link-list code as later calls.
     */
    public void realmSet$skuAttributes(RealmList<SkuAttributeRealmObject> value) {
        if (proxyState.isUnderConstruction()) {
            // With acceptDefaultValue false, a list assigned by a field initialiser is ignored and
            // the row's existing links stay as they are.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // An excluded field leaves the row's list untouched during construction;
            // createOrUpdateUsingJsonObject puts skuAttributes in its exclude list when the JSON
            // has that key and fills the list itself afterwards.
            if (proxyState.getExcludeFields$realm().contains("skuAttributes")) {
                return;
            }
            // An unmanaged list is rebuilt: unmanaged elements are copied into the Realm with
            // copyToRealm, managed elements and nulls are added as they are, and the caller's list
            // object is left unchanged.
            if (value != null && !value.isManaged()) {
                // The cast assumes the proxy lives in a Realm rather than another BaseRealm
                // subclass, since copyToRealm is needed for the unmanaged elements.
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<SkuAttributeRealmObject> original = value;
                value = new RealmList<SkuAttributeRealmObject>();
                for (SkuAttributeRealmObject item : original) {
                    if (item != null && !RealmObject.isManaged(item)) {
                        item = realm.copyToRealm(item);
                    }
                    value.add(item);
                }
            }
        }

        // Both construction and normal calls reach this point; from here each element is passed to
        // checkValidObject before its row index is used.
        proxyState.getRealm$realm().checkIfValid();
        OsList LinkList = proxyState.getRow$realm().getModelList(columnInfo.skuAttributesIndex);
        // A null value counts as zero elements, so null on a row with no links takes the
        // equal-size branch and changes nothing.
        int objects = (value == null) ? 0 : value.size();
        // Equal sizes overwrite links in place: with 3 stored links and 3 new elements, position i
        // is set to the row of element i and nothing is removed.
        if (objects == LinkList.size()) {
            // Update Mode
            for (int i = 0; i < objects; i++) {
                SkuAttributeRealmObject linkedObject = value.get(i);
                // Each element is checked before the cast to RealmObjectProxy, whose row index is
                // what the link list actually stores.
                proxyState.checkValidObject(linkedObject);
                LinkList.setRow(i, ((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Different sizes clear the list and append: 3 stored links and 2 new elements give
            // removeAll, then two addRow calls in the order of value.
            LinkList.removeAll();

            // null empties the list and stops there, so after setting null the getter returns an
            // empty list, not null.
            if (value == null) {
                return;
            }
            // Add Mode
            for (int i = 0; i < objects; i++) {
                SkuAttributeRealmObject linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                LinkList.addRow(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Reads unitId straight from the row on each call; nothing is cached in a Java field, so the
     * value reflects the row at the time of the call.
     */
    @SuppressWarnings("cast")
    public Long realmGet$unitId() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.unitIdIndex)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.unitIdIndex);
    }

    /**
     * Both branches store an integer Long; the under-construction branch reaches the column
     * through row.getTable() and row.getIndex(), the normal branch through the Row itself.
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
     * First of the DOUBLE columns: getDouble's primitive is cast to double and boxed into a
     * Double, so a stored 2.5 returns Double 2.5, while a null column returns null.
     */
    @SuppressWarnings("cast")
    public Double realmGet$unitNumber() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.unitNumberIndex)) {
            return null;
        }
        return (double) proxyState.getRow$realm().getDouble(columnInfo.unitNumberIndex);
    }

    /**
     * Double values go through setDouble in both branches, and the Double is unboxed only after
     * the null test has ruled out null.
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
     * The getter applies no conversion of its own: the double from getDouble is returned boxed,
     * including 0.0 or negative numbers, which stay distinct from null.
     */
    @SuppressWarnings("cast")
    public Double realmGet$quantity() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.quantityIndex)) {
            return null;
        }
        return (double) proxyState.getRow$realm().getDouble(columnInfo.quantityIndex);
    }

    /**
     * A value of 0.0 is stored as a number, not as null; only a null Double reaches setNull.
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
     * Stored independently of quantity and unitNumber; nothing in this class derives one from the
     * others, so each one holds only what was written to it.
     */
    @SuppressWarnings("cast")
    public Double realmGet$totalQuantity() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.totalQuantityIndex)) {
            return null;
        }
        return (double) proxyState.getRow$realm().getDouble(columnInfo.totalQuantityIndex);
    }

    /**
     * When acceptDefaultValue is false during construction, a totalQuantity from the model's field
     * initialiser is discarded and the row keeps what it already held.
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
     * Each price column is a separate nullable DOUBLE; the getter reports null for a stored null
     * rather than 0.0.
     */
    @SuppressWarnings("cast")
    public Double realmGet$price() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.priceIndex)) {
            return null;
        }
        return (double) proxyState.getRow$realm().getDouble(columnInfo.priceIndex);
    }

    /**
     * Stored as a binary double, so a value such as 0.1 is kept as the nearest double rather than
     * as an exact decimal.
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
     * No relation to price is enforced here; the stored dealPrice is returned as it is.
     */
    @SuppressWarnings("cast")
    public Double realmGet$dealPrice() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.dealPriceIndex)) {
            return null;
        }
        return (double) proxyState.getRow$realm().getDouble(columnInfo.dealPriceIndex);
    }

    /**
     * Writes only the dealPrice column; totalPrice is not recalculated by this setter or by any
     * other in the class.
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
     * Read from its own column; this class never computes it from price and quantity.
     */
    @SuppressWarnings("cast")
    public Double realmGet$totalPrice() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.totalPriceIndex)) {
            return null;
        }
        return (double) proxyState.getRow$realm().getDouble(columnInfo.totalPriceIndex);
    }

    /**
     * Same write paths as the other DOUBLE setters; the Row-level setDouble in the normal branch
     * is a Realm write and therefore runs inside the caller's write transaction.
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
     * INTEGER columns are 64-bit and this field is an Integer, so the stored long is narrowed on
     * the way out.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$priceChange() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.priceChangeIndex)) {
            return null;
        }
        // Values written through realmSet$priceChange are ints and always fit; the (int) cast
        // keeps only the low 32 bits of anything wider, so a stored 5 returns 5.
        return (int) proxyState.getRow$realm().getLong(columnInfo.priceChangeIndex);
    }

    /**
     * The Integer is widened to long for setLong, so -3 is stored as -3 and read back unchanged by
     * the getter's int cast.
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
     * Nullable DOUBLE; the isNull guard is needed because getDouble returns a primitive that
     * cannot express a missing value.
     */
    @SuppressWarnings("cast")
    public Double realmGet$sale() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.saleIndex)) {
            return null;
        }
        return (double) proxyState.getRow$realm().getDouble(columnInfo.saleIndex);
    }

    /**
     * The under-construction branch writes with the default flag true; after construction the same
     * value goes through Row.setDouble without that flag.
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
     * Separate column from sale; reading one never touches the other.
     */
    @SuppressWarnings("cast")
    public Double realmGet$docSale() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.docSaleIndex)) {
            return null;
        }
        return (double) proxyState.getRow$realm().getDouble(columnInfo.docSaleIndex);
    }

    /**
     * Null handling mirrors the other optional setters: setNull with the default flag in the
     * construction branch, setNull on the Row otherwise.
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
     * Second Integer field kept in an INTEGER column; as with priceChange, the long read from the
     * row is narrowed with an (int) cast before boxing.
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
     * An Integer such as 12 widens to 12 as a long on its way into setLong in either branch.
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
     * Long-typed, so the full 64-bit stored value is returned without the narrowing applied to the
     * two Integer fields.
     */
    @SuppressWarnings("cast")
    public Long realmGet$warehouseId() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.warehouseIdIndex)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.warehouseIdIndex);
    }

    /**
     * Any long value is accepted; no range check or lookup in another table is made before
     * writing.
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
     * Second nullable STRING column besides id; like purchaseReturnOrderId it is returned without
     * an isNull test.
     */
    @SuppressWarnings("cast")
    public String realmGet$remark() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.remarkIndex);
    }

    /**
     * Only a null value clears the column; any non-null String is written as given through
     * setString.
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
     * Plain nullable INTEGER read as Long; this class attaches no unit or meaning to the number it
     * returns.
     */
    @SuppressWarnings("cast")
    public Long realmGet$createdAt() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.createdAtIndex)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.createdAtIndex);
    }

    /**
     * Nothing in this class fills createdAt on its own; the column holds only what setters, JSON
     * input or copies write into it.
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
     * Returned as stored; no accessor in this class touches this column when other fields change.
     */
    @SuppressWarnings("cast")
    public Long realmGet$updatedAt() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.updatedAtIndex)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.updatedAtIndex);
    }

    /**
     * Write path identical to createdAt, and the two columns are independent of each other.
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
     * This class only reads and writes the number; a non-null value here does not cause any helper
     * in this class to skip or remove the row.
     */
    @SuppressWarnings("cast")
    public Long realmGet$deletedAt() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.deletedAtIndex)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.deletedAtIndex);
    }

    /**
     * Setting null clears the column; like the other setters it touches only this one column of
     * the row.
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
     * Describes the schema this class expects: 22 persisted properties and no computed ones, in
     * the same order as ColumnInfo registers them. Only id is PRIMARY_KEY and INDEXED, and no
     * scalar property is REQUIRED, so every scalar column, including the key, may hold null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("PurchaseReturnShoppingCartSku", 22, 0);
        // id is nullable even though it is the primary key, which is why every key lookup in this
        // class has a findFirstNull branch for a null id.
        builder.addPersistedProperty("id", RealmFieldType.STRING, Property.PRIMARY_KEY, Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("purchaseReturnOrderId", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("itemId", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("skuId", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("orderSkuId", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        // The list property links to the table of SkuAttributeRealmObject by that class's internal
        // name; it carries no key, index or required flags.
        builder.addPersistedLinkProperty("skuAttributes", RealmFieldType.LIST, "SkuAttributeRealmObject");
        builder.addPersistedProperty("unitId", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("unitNumber", RealmFieldType.DOUBLE, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("quantity", RealmFieldType.DOUBLE, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("totalQuantity", RealmFieldType.DOUBLE, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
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
        return builder.build();
    }

    /**
     * Returns the instance built at class initialisation, so callers get the same object on every
     * call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Each call builds a new ColumnInfo by looking up the column indices in the given schema.
     */
    public static PurchaseReturnShoppingCartSkuColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new PurchaseReturnShoppingCartSkuColumnInfo(schemaInfo);
    }

    /**
     * Returns the internal class name, the same string used for the schema entry and the table.
     */
    public static String getSimpleClassName() {
        return "PurchaseReturnShoppingCartSku";
    }

    /**
     * Holds the internal class name as a compile-time constant, usable where a constant expression
     * is required.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "PurchaseReturnShoppingCartSku";
    }

    /**
     * Applies a JSONObject to a managed object. With update, an existing row with the same id is
     * reused; otherwise, or when no row matches, a new row is created with the JSON's id. Each
     * other key present in the JSON is then written through the proxy setters, so absent keys
     * leave their columns unchanged and explicit nulls clear them.
     */
    @SuppressWarnings("cast")
    public static PurchaseReturnShoppingCartSku createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // At most one entry, skuAttributes, is ever added, hence the initial capacity of 1.
        final List<String> excludeFields = new ArrayList<String>(1);
        PurchaseReturnShoppingCartSku obj = null;
        if (update) {
            // The update lookup takes the key column from the schema's ColumnInfo for this class
            // rather than from a passed-in instance.
            Table table = realm.getTable(PurchaseReturnShoppingCartSku.class);
            long pkColumnIndex = ((PurchaseReturnShoppingCartSkuColumnInfo) realm.getSchema().getColumnInfo(PurchaseReturnShoppingCartSku.class)).idIndex;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is also true when the key is absent, so with update a JSON without
            // id looks for the row whose key is null; any other id is matched with
            // findFirstString.
            if (json.isNull("id")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("id"));
            }
            // A match wraps the existing row in a new proxy with acceptDefaultValue false, so the
            // model's field initialisers cannot overwrite stored values during construction.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(PurchaseReturnShoppingCartSku.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxy();
                } finally {
                    // Cleared in finally so the thread-local context does not stay set if the
                    // proxy constructor throws.
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or when no row has the key that was searched for.
        if (obj == null) {
            // Excluding skuAttributes keeps the construction-time list setter from touching the
            // list; the JSON loop below fills it instead.
            if (json.has("skuAttributes")) {
                excludeFields.add("skuAttributes");
            }
            // Here a missing id key is an error, unlike in the update lookup above; a present null
            // id creates a row whose key is null.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    // The third argument is true in both create calls, and the result is cast to
                    // this proxy class before being stored in obj.
                    obj = (io.realm.com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxy) realm.createObjectInternal(PurchaseReturnShoppingCartSku.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxy) realm.createObjectInternal(PurchaseReturnShoppingCartSku.class, json.getString("id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        // Cast to the interface so every setter below dispatches to the proxy implementations and
        // writes straight to the row.
        final com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxyInterface objProxy = (com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxyInterface) obj;
        // Per-field pattern: absent key writes nothing, a JSON null calls the setter with null,
        // anything else goes through the typed getter; so {"purchaseReturnOrderId": null} clears
        // the column while omitting the key keeps the old value.
        if (json.has("purchaseReturnOrderId")) {
            if (json.isNull("purchaseReturnOrderId")) {
                objProxy.realmSet$purchaseReturnOrderId(null);
            } else {
                objProxy.realmSet$purchaseReturnOrderId((String) json.getString("purchaseReturnOrderId"));
            }
        }
        if (json.has("itemId")) {
            if (json.isNull("itemId")) {
                objProxy.realmSet$itemId(null);
            } else {
                // getLong's primitive result is boxed into the Long the setter expects; the same
                // holds for the other Long fields below.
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
        // A JSON null removes all links through realmSet$skuAttributes(null); an array first
        // clears the existing list, then appends each element in array order.
        if (json.has("skuAttributes")) {
            if (json.isNull("skuAttributes")) {
                objProxy.realmSet$skuAttributes(null);
            } else {
                objProxy.realmGet$skuAttributes().clear();
                JSONArray array = json.getJSONArray("skuAttributes");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    // Each element is created or updated by the SkuAttributeRealmObject proxy with
                    // the same update flag and then appended, so an array of 2 objects yields 2
                    // links whether each element was created or updated.
                    SkuAttributeRealmObject skuAttributesItem = com_solriro_zennelia_domainImpl_db_SkuAttributeRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    objProxy.realmGet$skuAttributes().add(skuAttributesItem);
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
                // priceChange is read with getInt because the field is an Integer; docdetailtagId
                // below follows the same rule.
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
        // Returns the managed proxy, whether it wraps an existing row or a new one.
        return obj;
    }

    /**
     * Streams one JSON object into a new unmanaged model instance, then copies it into the Realm.
     * Unlike the JSONObject path it takes no update flag and always ends in copyToRealm, and the
     * presence of id is checked only after the whole object has been read.
     */
    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static PurchaseReturnShoppingCartSku createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // A plain model object, not a proxy, so the realmSet$ calls below run the model class's
        // own implementations rather than those of this class.
        final PurchaseReturnShoppingCartSku obj = new PurchaseReturnShoppingCartSku();
        final com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxyInterface objProxy = (com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxyInterface) obj;
        // beginObject requires the reader to be positioned at the start of an object; the loop
        // then reads name and value pairs until the object ends.
        reader.beginObject();
        boolean foundPrimaryKey = false;
        // Names are matched against the field names in turn, and each branch consumes the value
        // token before the next name is read.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // A null token is consumed with skipValue before the setter receives null, because
                // the typed reads such as nextString expect a value of their own type.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                }
                // Set for any id value, including null, so only an id key that never appears is
                // rejected at the end.
                foundPrimaryKey = true;
            } else if (name.equals("purchaseReturnOrderId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$purchaseReturnOrderId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$purchaseReturnOrderId(null);
                }
            } else if (name.equals("itemId")) {
                if (reader.peek() != JsonToken.NULL) {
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
            } else if (name.equals("orderSkuId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$orderSkuId((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$orderSkuId(null);
                }
            } else if (name.equals("skuAttributes")) {
                // A null array sets the field to null; otherwise the field gets a new empty list
                // and each array element is parsed by the SkuAttributeRealmObject proxy, which
                // reads one element from the same reader per loop turn.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$skuAttributes(null);
                } else {
                    objProxy.realmSet$skuAttributes(new RealmList<SkuAttributeRealmObject>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        SkuAttributeRealmObject item = com_solriro_zennelia_domainImpl_db_SkuAttributeRealmObjectRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$skuAttributes().add(item);
                    }
                    reader.endArray();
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
            } else if (name.equals("totalQuantity")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$totalQuantity((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$totalQuantity(null);
                }
            } else if (name.equals("price")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$price((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$price(null);
                }
            } else if (name.equals("dealPrice")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$dealPrice((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$dealPrice(null);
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
            } else if (name.equals("sale")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$sale((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$sale(null);
                }
            } else if (name.equals("docSale")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$docSale((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$docSale(null);
                }
            } else if (name.equals("docdetailtagId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$docdetailtagId((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$docdetailtagId(null);
                }
            } else if (name.equals("warehouseId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$warehouseId((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$warehouseId(null);
                }
            } else if (name.equals("remark")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$remark((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$remark(null);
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
                // Keys that match no field are skipped together with their whole value, so extra
                // JSON keys are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked after endObject, so the reader has already moved past this object when the
        // exception is thrown.
        if (!foundPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // The populated unmanaged object is handed to copyToRealm, and its return value, not obj,
        // is the result.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps a row in a new proxy by setting the thread-local context around the constructor; copy
     * uses it for the row it has just created.
     */
    private static com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(PurchaseReturnShoppingCartSku.class), false, Collections.<String>emptyList());
        io.realm.com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxy obj = new io.realm.com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxy();
        // The context is cleared right after construction so the next proxy built on this thread
        // does not pick up this row.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed object for object. Managed objects of the same Realm file come back as
     * they are, ones from another thread are rejected, and cached ones are reused; otherwise, with
     * update and a row whose id matches, that row is updated, else a new row is made by copy.
     */
    public static PurchaseReturnShoppingCartSku copyOrUpdate(Realm realm, PurchaseReturnShoppingCartSkuColumnInfo columnInfo, PurchaseReturnShoppingCartSku object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            final BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
            // Only objects bound to a Realm are checked here; an unmanaged object, or a proxy
            // without a Realm, goes on to the cache lookup.
            if (otherRealm != null) {
                // A Realm belonging to another thread is refused before the file paths are
                // compared.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The same file path means the object already lives in this Realm, so nothing is
                // copied; a different path on the same thread falls through and is copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects handled earlier in this operation to their managed copies,
        // so an object reached twice becomes one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (PurchaseReturnShoppingCartSku) cachedRealmObject;
        }

        PurchaseReturnShoppingCartSku realmObject = null;
        // canUpdate starts as update and drops to false when no row matches, which switches the
        // final call from update to copy.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(PurchaseReturnShoppingCartSku.class);
            long pkColumnIndex = columnInfo.idIndex;
            String value = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxyInterface) object).realmGet$id();
            long rowIndex = Table.NO_MATCH;
            // A null id is looked up with findFirstNull, matching the nullable key declared in the
            // schema.
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The proxy for the existing row is built with acceptDefaultValue false and no
                    // excluded fields.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxy();
                    // Cached before update runs, so nested elements that lead back to this object
                    // resolve to this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    // finally clears the context even if construction throws.
                    objectContext.clear();
                }
            }
        }

        // Example: update true and id "A" found gives update(...) on that row; update true with
        // "A" absent, or update false, gives copy(...) and a new row.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from an object not yet in this Realm: the scalar columns are collected in
     * an OsObjectBuilder and written together by createNewObject, the resulting proxy is cached,
     * and only then is the link list filled element by element.
     */
    public static PurchaseReturnShoppingCartSku copy(Realm realm, PurchaseReturnShoppingCartSkuColumnInfo columnInfo, PurchaseReturnShoppingCartSku newObject, boolean update, Map <RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Second cache check, since copy is public and can be reached directly as well as through
        // copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (PurchaseReturnShoppingCartSku) cachedRealmObject;
        }

        com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxyInterface realmObjectSource = (com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxyInterface) newObject;
        Table table = realm.getTable(PurchaseReturnShoppingCartSku.class);
        // The builder is sized with maxColumnIndexValue and receives the import flags, which are
        // also passed down to every nested copyOrUpdate.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.idIndex, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.purchaseReturnOrderIdIndex, realmObjectSource.realmGet$purchaseReturnOrderId());
        builder.addInteger(columnInfo.itemIdIndex, realmObjectSource.realmGet$itemId());
        builder.addInteger(columnInfo.skuIdIndex, realmObjectSource.realmGet$skuId());
        builder.addInteger(columnInfo.orderSkuIdIndex, realmObjectSource.realmGet$orderSkuId());
        builder.addInteger(columnInfo.unitIdIndex, realmObjectSource.realmGet$unitId());
        builder.addDouble(columnInfo.unitNumberIndex, realmObjectSource.realmGet$unitNumber());
        builder.addDouble(columnInfo.quantityIndex, realmObjectSource.realmGet$quantity());
        builder.addDouble(columnInfo.totalQuantityIndex, realmObjectSource.realmGet$totalQuantity());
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

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // newProxyInstance constructs the proxy with acceptDefaultValue false, so the model's
        // initialisers do not alter the row just written.
        com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<SkuAttributeRealmObject> skuAttributesList = realmObjectSource.realmGet$skuAttributes();
        // A null source list leaves the new row's list as created; a non-null one is copied in
        // order, so [a, b] becomes two links in that order.
        if (skuAttributesList != null) {
            RealmList<SkuAttributeRealmObject> skuAttributesRealmList = realmObjectCopy.realmGet$skuAttributes();
            // Cleared before the loop so that only the source elements end up in the list.
            skuAttributesRealmList.clear();
            for (int i = 0; i < skuAttributesList.size(); i++) {
                SkuAttributeRealmObject skuAttributesItem = skuAttributesList.get(i);
                // An element already handled in this operation is reused from the cache; any other
                // goes through SkuAttributeRealmObject's copyOrUpdate with the same update flag
                // and cache.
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
     * Writes an object as a new row through native Table calls, without building a proxy, and
     * returns the row index. A managed object of the same Realm file returns its own row index;
     * otherwise an existing row with the same id raises a duplicate key error, and fields whose
     * value is null are not written.
     */
    public static long insert(Realm realm, PurchaseReturnShoppingCartSku object, Map<RealmModel,Long> cache) {
        // A managed object of the same file needs no write, so its row index is returned directly.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(PurchaseReturnShoppingCartSku.class);
        // The native pointer lets each column be written with static Table calls addressed by
        // pointer, column and row index.
        long tableNativePtr = table.getNativePtr();
        PurchaseReturnShoppingCartSkuColumnInfo columnInfo = (PurchaseReturnShoppingCartSkuColumnInfo) realm.getSchema().getColumnInfo(PurchaseReturnShoppingCartSku.class);
        long pkColumnIndex = columnInfo.idIndex;
        String primaryKeyValue = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxyInterface) object).realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // No existing row creates one holding the key; a match is an error, so inserting two
        // objects with id "A" creates a row for the first and throws for the second.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the link list, so a nested element that leads back to this object finds
        // its row index in the cache.
        cache.put(object, rowIndex);
        String realmGet$purchaseReturnOrderId = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxyInterface) object).realmGet$purchaseReturnOrderId();
        // Null fields are skipped rather than written as null; the last argument false marks the
        // write as not a default.
        if (realmGet$purchaseReturnOrderId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.purchaseReturnOrderIdIndex, rowIndex, realmGet$purchaseReturnOrderId, false);
        }
        Long realmGet$itemId = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxyInterface) object).realmGet$itemId();
        if (realmGet$itemId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.itemIdIndex, rowIndex, realmGet$itemId, false);
        }
        Long realmGet$skuId = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxyInterface) object).realmGet$skuId();
        if (realmGet$skuId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.skuIdIndex, rowIndex, realmGet$skuId, false);
        }
        Long realmGet$orderSkuId = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxyInterface) object).realmGet$orderSkuId();
        if (realmGet$orderSkuId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.orderSkuIdIndex, rowIndex, realmGet$orderSkuId, false);
        }

        // A null list writes no links; otherwise each element's row comes from the cache or from a
        // nested insert and is appended, so the elements keep their order.
        RealmList<SkuAttributeRealmObject> skuAttributesList = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxyInterface) object).realmGet$skuAttributes();
        if (skuAttributesList != null) {
            // The OsList is opened on the newly created row through getUncheckedRow.
            OsList skuAttributesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.skuAttributesIndex);
            for (SkuAttributeRealmObject skuAttributesItem : skuAttributesList) {
                Long cacheItemIndexskuAttributes = cache.get(skuAttributesItem);
                if (cacheItemIndexskuAttributes == null) {
                    cacheItemIndexskuAttributes = com_solriro_zennelia_domainImpl_db_SkuAttributeRealmObjectRealmProxy.insert(realm, skuAttributesItem, cache);
                }
                skuAttributesOsList.addRow(cacheItemIndexskuAttributes);
            }
        }

        Long realmGet$unitId = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxyInterface) object).realmGet$unitId();
        if (realmGet$unitId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.unitIdIndex, rowIndex, realmGet$unitId, false);
        }
        Double realmGet$unitNumber = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxyInterface) object).realmGet$unitNumber();
        if (realmGet$unitNumber != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.unitNumberIndex, rowIndex, realmGet$unitNumber, false);
        }
        Double realmGet$quantity = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxyInterface) object).realmGet$quantity();
        if (realmGet$quantity != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.quantityIndex, rowIndex, realmGet$quantity, false);
        }
        Double realmGet$totalQuantity = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxyInterface) object).realmGet$totalQuantity();
        if (realmGet$totalQuantity != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.totalQuantityIndex, rowIndex, realmGet$totalQuantity, false);
        }
        Double realmGet$price = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxyInterface) object).realmGet$price();
        if (realmGet$price != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.priceIndex, rowIndex, realmGet$price, false);
        }
        Double realmGet$dealPrice = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxyInterface) object).realmGet$dealPrice();
        if (realmGet$dealPrice != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.dealPriceIndex, rowIndex, realmGet$dealPrice, false);
        }
        Double realmGet$totalPrice = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxyInterface) object).realmGet$totalPrice();
        if (realmGet$totalPrice != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.totalPriceIndex, rowIndex, realmGet$totalPrice, false);
        }
        Integer realmGet$priceChange = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxyInterface) object).realmGet$priceChange();
        if (realmGet$priceChange != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.priceChangeIndex, rowIndex, realmGet$priceChange, false);
        }
        Double realmGet$sale = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxyInterface) object).realmGet$sale();
        if (realmGet$sale != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.saleIndex, rowIndex, realmGet$sale, false);
        }
        Double realmGet$docSale = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxyInterface) object).realmGet$docSale();
        if (realmGet$docSale != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.docSaleIndex, rowIndex, realmGet$docSale, false);
        }
        Integer realmGet$docdetailtagId = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxyInterface) object).realmGet$docdetailtagId();
        if (realmGet$docdetailtagId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.docdetailtagIdIndex, rowIndex, realmGet$docdetailtagId, false);
        }
        Long realmGet$warehouseId = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxyInterface) object).realmGet$warehouseId();
        if (realmGet$warehouseId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.warehouseIdIndex, rowIndex, realmGet$warehouseId, false);
        }
        String realmGet$remark = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxyInterface) object).realmGet$remark();
        if (realmGet$remark != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.remarkIndex, rowIndex, realmGet$remark, false);
        }
        Long realmGet$createdAt = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxyInterface) object).realmGet$createdAt();
        if (realmGet$createdAt != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.createdAtIndex, rowIndex, realmGet$createdAt, false);
        }
        Long realmGet$updatedAt = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxyInterface) object).realmGet$updatedAt();
        if (realmGet$updatedAt != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, realmGet$updatedAt, false);
        }
        Long realmGet$deletedAt = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxyInterface) object).realmGet$deletedAt();
        if (realmGet$deletedAt != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.deletedAtIndex, rowIndex, realmGet$deletedAt, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert with the same per-object rules; the table, native pointer and ColumnInfo
     * are looked up once for the whole iterator.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(PurchaseReturnShoppingCartSku.class);
        long tableNativePtr = table.getNativePtr();
        PurchaseReturnShoppingCartSkuColumnInfo columnInfo = (PurchaseReturnShoppingCartSkuColumnInfo) realm.getSchema().getColumnInfo(PurchaseReturnShoppingCartSku.class);
        long pkColumnIndex = columnInfo.idIndex;
        PurchaseReturnShoppingCartSku object = null;
        while (objects.hasNext()) {
            object = (PurchaseReturnShoppingCartSku) objects.next();
            // Objects already in the cache, including ones handled earlier in this call, are
            // skipped, so the same instance appearing twice yields one row.
            if(!cache.containsKey(object)) {
                // A managed object of the same file is only recorded in the cache with its own row
                // index, then the loop moves on.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxyInterface) object).realmGet$id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    // Same duplicate rule as the single insert: an id already present in the table
                    // throws.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Caching before the fields are written lets nested inserts for skuAttributes find
                // this object.
                cache.put(object, rowIndex);
                String realmGet$purchaseReturnOrderId = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxyInterface) object).realmGet$purchaseReturnOrderId();
                if (realmGet$purchaseReturnOrderId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.purchaseReturnOrderIdIndex, rowIndex, realmGet$purchaseReturnOrderId, false);
                }
                Long realmGet$itemId = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxyInterface) object).realmGet$itemId();
                if (realmGet$itemId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.itemIdIndex, rowIndex, realmGet$itemId, false);
                }
                Long realmGet$skuId = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxyInterface) object).realmGet$skuId();
                if (realmGet$skuId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.skuIdIndex, rowIndex, realmGet$skuId, false);
                }
                Long realmGet$orderSkuId = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxyInterface) object).realmGet$orderSkuId();
                if (realmGet$orderSkuId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.orderSkuIdIndex, rowIndex, realmGet$orderSkuId, false);
                }

                // Link list handling matches the single-object insert, with nested elements
                // inserted through the same cache.
                RealmList<SkuAttributeRealmObject> skuAttributesList = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxyInterface) object).realmGet$skuAttributes();
                if (skuAttributesList != null) {
                    OsList skuAttributesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.skuAttributesIndex);
                    for (SkuAttributeRealmObject skuAttributesItem : skuAttributesList) {
                        Long cacheItemIndexskuAttributes = cache.get(skuAttributesItem);
                        if (cacheItemIndexskuAttributes == null) {
                            cacheItemIndexskuAttributes = com_solriro_zennelia_domainImpl_db_SkuAttributeRealmObjectRealmProxy.insert(realm, skuAttributesItem, cache);
                        }
                        skuAttributesOsList.addRow(cacheItemIndexskuAttributes);
                    }
                }

                Long realmGet$unitId = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxyInterface) object).realmGet$unitId();
                if (realmGet$unitId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.unitIdIndex, rowIndex, realmGet$unitId, false);
                }
                Double realmGet$unitNumber = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxyInterface) object).realmGet$unitNumber();
                if (realmGet$unitNumber != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.unitNumberIndex, rowIndex, realmGet$unitNumber, false);
                }
                Double realmGet$quantity = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxyInterface) object).realmGet$quantity();
                if (realmGet$quantity != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.quantityIndex, rowIndex, realmGet$quantity, false);
                }
                Double realmGet$totalQuantity = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxyInterface) object).realmGet$totalQuantity();
                if (realmGet$totalQuantity != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.totalQuantityIndex, rowIndex, realmGet$totalQuantity, false);
                }
                Double realmGet$price = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxyInterface) object).realmGet$price();
                if (realmGet$price != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.priceIndex, rowIndex, realmGet$price, false);
                }
                Double realmGet$dealPrice = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxyInterface) object).realmGet$dealPrice();
                if (realmGet$dealPrice != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.dealPriceIndex, rowIndex, realmGet$dealPrice, false);
                }
                Double realmGet$totalPrice = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxyInterface) object).realmGet$totalPrice();
                if (realmGet$totalPrice != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.totalPriceIndex, rowIndex, realmGet$totalPrice, false);
                }
                Integer realmGet$priceChange = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxyInterface) object).realmGet$priceChange();
                if (realmGet$priceChange != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.priceChangeIndex, rowIndex, realmGet$priceChange, false);
                }
                Double realmGet$sale = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxyInterface) object).realmGet$sale();
                if (realmGet$sale != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.saleIndex, rowIndex, realmGet$sale, false);
                }
                Double realmGet$docSale = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxyInterface) object).realmGet$docSale();
                if (realmGet$docSale != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.docSaleIndex, rowIndex, realmGet$docSale, false);
                }
                Integer realmGet$docdetailtagId = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxyInterface) object).realmGet$docdetailtagId();
                if (realmGet$docdetailtagId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.docdetailtagIdIndex, rowIndex, realmGet$docdetailtagId, false);
                }
                Long realmGet$warehouseId = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxyInterface) object).realmGet$warehouseId();
                if (realmGet$warehouseId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.warehouseIdIndex, rowIndex, realmGet$warehouseId, false);
                }
                String realmGet$remark = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxyInterface) object).realmGet$remark();
                if (realmGet$remark != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.remarkIndex, rowIndex, realmGet$remark, false);
                }
                Long realmGet$createdAt = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxyInterface) object).realmGet$createdAt();
                if (realmGet$createdAt != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.createdAtIndex, rowIndex, realmGet$createdAt, false);
                }
                Long realmGet$updatedAt = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxyInterface) object).realmGet$updatedAt();
                if (realmGet$updatedAt != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, realmGet$updatedAt, false);
                }
                Long realmGet$deletedAt = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxyInterface) object).realmGet$deletedAt();
                if (realmGet$deletedAt != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.deletedAtIndex, rowIndex, realmGet$deletedAt, false);
                }
            }
        }
    }

    /**
     * Like insert, but a row with the same id is reused instead of raising an error, and every
     * column is written: a null field value explicitly sets its column to null, so values of an
     * updated row do not survive when the source has null.
     */
    public static long insertOrUpdate(Realm realm, PurchaseReturnShoppingCartSku object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(PurchaseReturnShoppingCartSku.class);
        long tableNativePtr = table.getNativePtr();
        PurchaseReturnShoppingCartSkuColumnInfo columnInfo = (PurchaseReturnShoppingCartSkuColumnInfo) realm.getSchema().getColumnInfo(PurchaseReturnShoppingCartSku.class);
        long pkColumnIndex = columnInfo.idIndex;
        String primaryKeyValue = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxyInterface) object).realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Only a missing key creates a row; an existing row is overwritten in place.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        // Cached before any field or list is written.
        cache.put(object, rowIndex);
        String realmGet$purchaseReturnOrderId = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxyInterface) object).realmGet$purchaseReturnOrderId();
        if (realmGet$purchaseReturnOrderId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.purchaseReturnOrderIdIndex, rowIndex, realmGet$purchaseReturnOrderId, false);
        } else {
            // Writing null here, unlike in insert, clears a value the existing row may still hold.
            Table.nativeSetNull(tableNativePtr, columnInfo.purchaseReturnOrderIdIndex, rowIndex, false);
        }
        Long realmGet$itemId = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxyInterface) object).realmGet$itemId();
        if (realmGet$itemId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.itemIdIndex, rowIndex, realmGet$itemId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.itemIdIndex, rowIndex, false);
        }
        Long realmGet$skuId = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxyInterface) object).realmGet$skuId();
        if (realmGet$skuId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.skuIdIndex, rowIndex, realmGet$skuId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.skuIdIndex, rowIndex, false);
        }
        Long realmGet$orderSkuId = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxyInterface) object).realmGet$orderSkuId();
        if (realmGet$orderSkuId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.orderSkuIdIndex, rowIndex, realmGet$orderSkuId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.orderSkuIdIndex, rowIndex, false);
        }

        // The list is opened before the source list is read so its current size can be compared.
        OsList skuAttributesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.skuAttributesIndex);
        RealmList<SkuAttributeRealmObject> skuAttributesList = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxyInterface) object).realmGet$skuAttributes();
        // Example: 2 stored links and a source of 2 lead to setRow on slots 0 and 1 with nothing
        // removed.
        if (skuAttributesList != null && skuAttributesList.size() == skuAttributesOsList.size()) {
            // Lists of equal length are updated element by element.
            int objects = skuAttributesList.size();
            for (int i = 0; i < objects; i++) {
                SkuAttributeRealmObject skuAttributesItem = skuAttributesList.get(i);
                Long cacheItemIndexskuAttributes = cache.get(skuAttributesItem);
                if (cacheItemIndexskuAttributes == null) {
                    // Nested elements go through the SkuAttributeRealmObject proxy's
                    // insertOrUpdate with the shared cache.
                    cacheItemIndexskuAttributes = com_solriro_zennelia_domainImpl_db_SkuAttributeRealmObjectRealmProxy.insertOrUpdate(realm, skuAttributesItem, cache);
                }
                skuAttributesOsList.setRow(i, cacheItemIndexskuAttributes);
            }
        } else {
            // Different sizes or a null source remove all links first; a null source therefore
            // leaves the list empty, and a source of 3 against 1 stored link gives removeAll and 3
            // addRow calls.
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

        Long realmGet$unitId = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxyInterface) object).realmGet$unitId();
        if (realmGet$unitId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.unitIdIndex, rowIndex, realmGet$unitId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.unitIdIndex, rowIndex, false);
        }
        Double realmGet$unitNumber = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxyInterface) object).realmGet$unitNumber();
        if (realmGet$unitNumber != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.unitNumberIndex, rowIndex, realmGet$unitNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.unitNumberIndex, rowIndex, false);
        }
        Double realmGet$quantity = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxyInterface) object).realmGet$quantity();
        if (realmGet$quantity != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.quantityIndex, rowIndex, realmGet$quantity, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.quantityIndex, rowIndex, false);
        }
        Double realmGet$totalQuantity = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxyInterface) object).realmGet$totalQuantity();
        if (realmGet$totalQuantity != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.totalQuantityIndex, rowIndex, realmGet$totalQuantity, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.totalQuantityIndex, rowIndex, false);
        }
        Double realmGet$price = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxyInterface) object).realmGet$price();
        if (realmGet$price != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.priceIndex, rowIndex, realmGet$price, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.priceIndex, rowIndex, false);
        }
        Double realmGet$dealPrice = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxyInterface) object).realmGet$dealPrice();
        if (realmGet$dealPrice != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.dealPriceIndex, rowIndex, realmGet$dealPrice, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dealPriceIndex, rowIndex, false);
        }
        Double realmGet$totalPrice = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxyInterface) object).realmGet$totalPrice();
        if (realmGet$totalPrice != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.totalPriceIndex, rowIndex, realmGet$totalPrice, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.totalPriceIndex, rowIndex, false);
        }
        Integer realmGet$priceChange = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxyInterface) object).realmGet$priceChange();
        if (realmGet$priceChange != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.priceChangeIndex, rowIndex, realmGet$priceChange, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.priceChangeIndex, rowIndex, false);
        }
        Double realmGet$sale = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxyInterface) object).realmGet$sale();
        if (realmGet$sale != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.saleIndex, rowIndex, realmGet$sale, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.saleIndex, rowIndex, false);
        }
        Double realmGet$docSale = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxyInterface) object).realmGet$docSale();
        if (realmGet$docSale != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.docSaleIndex, rowIndex, realmGet$docSale, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.docSaleIndex, rowIndex, false);
        }
        Integer realmGet$docdetailtagId = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxyInterface) object).realmGet$docdetailtagId();
        if (realmGet$docdetailtagId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.docdetailtagIdIndex, rowIndex, realmGet$docdetailtagId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.docdetailtagIdIndex, rowIndex, false);
        }
        Long realmGet$warehouseId = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxyInterface) object).realmGet$warehouseId();
        if (realmGet$warehouseId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.warehouseIdIndex, rowIndex, realmGet$warehouseId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.warehouseIdIndex, rowIndex, false);
        }
        String realmGet$remark = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxyInterface) object).realmGet$remark();
        if (realmGet$remark != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.remarkIndex, rowIndex, realmGet$remark, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.remarkIndex, rowIndex, false);
        }
        Long realmGet$createdAt = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxyInterface) object).realmGet$createdAt();
        if (realmGet$createdAt != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.createdAtIndex, rowIndex, realmGet$createdAt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.createdAtIndex, rowIndex, false);
        }
        Long realmGet$updatedAt = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxyInterface) object).realmGet$updatedAt();
        if (realmGet$updatedAt != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, realmGet$updatedAt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, false);
        }
        Long realmGet$deletedAt = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxyInterface) object).realmGet$deletedAt();
        if (realmGet$deletedAt != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.deletedAtIndex, rowIndex, realmGet$deletedAt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.deletedAtIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk insertOrUpdate with the per-object behaviour of the single form, skipping objects
     * already in the cache and recording managed objects of the same file by their row index.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(PurchaseReturnShoppingCartSku.class);
        long tableNativePtr = table.getNativePtr();
        PurchaseReturnShoppingCartSkuColumnInfo columnInfo = (PurchaseReturnShoppingCartSkuColumnInfo) realm.getSchema().getColumnInfo(PurchaseReturnShoppingCartSku.class);
        long pkColumnIndex = columnInfo.idIndex;
        PurchaseReturnShoppingCartSku object = null;
        while (objects.hasNext()) {
            object = (PurchaseReturnShoppingCartSku) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxyInterface) object).realmGet$id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    // No duplicate check here: a row with an existing id is reused and all its
                    // columns rewritten.
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$purchaseReturnOrderId = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxyInterface) object).realmGet$purchaseReturnOrderId();
                if (realmGet$purchaseReturnOrderId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.purchaseReturnOrderIdIndex, rowIndex, realmGet$purchaseReturnOrderId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.purchaseReturnOrderIdIndex, rowIndex, false);
                }
                Long realmGet$itemId = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxyInterface) object).realmGet$itemId();
                if (realmGet$itemId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.itemIdIndex, rowIndex, realmGet$itemId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.itemIdIndex, rowIndex, false);
                }
                Long realmGet$skuId = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxyInterface) object).realmGet$skuId();
                if (realmGet$skuId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.skuIdIndex, rowIndex, realmGet$skuId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.skuIdIndex, rowIndex, false);
                }
                Long realmGet$orderSkuId = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxyInterface) object).realmGet$orderSkuId();
                if (realmGet$orderSkuId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.orderSkuIdIndex, rowIndex, realmGet$orderSkuId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.orderSkuIdIndex, rowIndex, false);
                }

                // The same size comparison as in the single form picks between setRow and
                // removeAll plus addRow; the count is named objectsCount because objects is
                // already the iterator parameter in this scope.
                OsList skuAttributesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.skuAttributesIndex);
                RealmList<SkuAttributeRealmObject> skuAttributesList = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxyInterface) object).realmGet$skuAttributes();
                if (skuAttributesList != null && skuAttributesList.size() == skuAttributesOsList.size()) {
                    // Lists of equal length are updated element by element.
                    int objectsCount = skuAttributesList.size();
                    for (int i = 0; i < objectsCount; i++) {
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

                Long realmGet$unitId = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxyInterface) object).realmGet$unitId();
                if (realmGet$unitId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.unitIdIndex, rowIndex, realmGet$unitId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.unitIdIndex, rowIndex, false);
                }
                Double realmGet$unitNumber = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxyInterface) object).realmGet$unitNumber();
                if (realmGet$unitNumber != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.unitNumberIndex, rowIndex, realmGet$unitNumber, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.unitNumberIndex, rowIndex, false);
                }
                Double realmGet$quantity = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxyInterface) object).realmGet$quantity();
                if (realmGet$quantity != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.quantityIndex, rowIndex, realmGet$quantity, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.quantityIndex, rowIndex, false);
                }
                Double realmGet$totalQuantity = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxyInterface) object).realmGet$totalQuantity();
                if (realmGet$totalQuantity != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.totalQuantityIndex, rowIndex, realmGet$totalQuantity, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.totalQuantityIndex, rowIndex, false);
                }
                Double realmGet$price = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxyInterface) object).realmGet$price();
                if (realmGet$price != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.priceIndex, rowIndex, realmGet$price, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.priceIndex, rowIndex, false);
                }
                Double realmGet$dealPrice = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxyInterface) object).realmGet$dealPrice();
                if (realmGet$dealPrice != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.dealPriceIndex, rowIndex, realmGet$dealPrice, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dealPriceIndex, rowIndex, false);
                }
                Double realmGet$totalPrice = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxyInterface) object).realmGet$totalPrice();
                if (realmGet$totalPrice != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.totalPriceIndex, rowIndex, realmGet$totalPrice, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.totalPriceIndex, rowIndex, false);
                }
                Integer realmGet$priceChange = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxyInterface) object).realmGet$priceChange();
                if (realmGet$priceChange != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.priceChangeIndex, rowIndex, realmGet$priceChange, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.priceChangeIndex, rowIndex, false);
                }
                Double realmGet$sale = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxyInterface) object).realmGet$sale();
                if (realmGet$sale != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.saleIndex, rowIndex, realmGet$sale, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.saleIndex, rowIndex, false);
                }
                Double realmGet$docSale = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxyInterface) object).realmGet$docSale();
                if (realmGet$docSale != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.docSaleIndex, rowIndex, realmGet$docSale, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.docSaleIndex, rowIndex, false);
                }
                Integer realmGet$docdetailtagId = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxyInterface) object).realmGet$docdetailtagId();
                if (realmGet$docdetailtagId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.docdetailtagIdIndex, rowIndex, realmGet$docdetailtagId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.docdetailtagIdIndex, rowIndex, false);
                }
                Long realmGet$warehouseId = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxyInterface) object).realmGet$warehouseId();
                if (realmGet$warehouseId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.warehouseIdIndex, rowIndex, realmGet$warehouseId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.warehouseIdIndex, rowIndex, false);
                }
                String realmGet$remark = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxyInterface) object).realmGet$remark();
                if (realmGet$remark != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.remarkIndex, rowIndex, realmGet$remark, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.remarkIndex, rowIndex, false);
                }
                Long realmGet$createdAt = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxyInterface) object).realmGet$createdAt();
                if (realmGet$createdAt != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.createdAtIndex, rowIndex, realmGet$createdAt, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.createdAtIndex, rowIndex, false);
                }
                Long realmGet$updatedAt = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxyInterface) object).realmGet$updatedAt();
                if (realmGet$updatedAt != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, realmGet$updatedAt, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, false);
                }
                Long realmGet$deletedAt = ((com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxyInterface) object).realmGet$deletedAt();
                if (realmGet$deletedAt != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.deletedAtIndex, rowIndex, realmGet$deletedAt, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.deletedAtIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, following skuAttributes down to maxDepth. The
     * cache maps each managed object to its copy and the shallowest depth at which it was filled,
     * so an object reached twice is copied once unless it is later reached at a shallower depth.
     */
    public static PurchaseReturnShoppingCartSku createDetachedCopy(PurchaseReturnShoppingCartSku realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Beyond maxDepth, or for null input, the result is null: with currentDepth 3 and maxDepth
        // 2 nothing is copied.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        PurchaseReturnShoppingCartSku unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new PurchaseReturnShoppingCartSku();
            // Reference to an object is kept so the received unmanaged object can be initialized later in this call.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse previously created object.
            if (currentDepth >= cachedObject.minDepth) {
                // Reached before at the same or a shallower depth, so the earlier copy already
                // goes at least as deep; minDepth 1 with currentDepth 2 returns it unchanged.
                return (PurchaseReturnShoppingCartSku)cachedObject.object;
            }
            // Reached now at a shallower depth, e.g. minDepth 2 with currentDepth 1: the same
            // object is reused and filled again, so its list can go one level deeper than before.
            unmanagedObject = (PurchaseReturnShoppingCartSku)cachedObject.object;
            // Record the shallower depth and fill the object again.
            cachedObject.minDepth = currentDepth;
        }
        com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxyInterface unmanagedCopy = (com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxyInterface) unmanagedObject;
        com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxyInterface realmSource = (com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxyInterface) realmObject;
        // unmanagedObject is a plain model instance, so these calls go to the model's own setters
        // and not to this proxy's realmSet$id, which would throw.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$purchaseReturnOrderId(realmSource.realmGet$purchaseReturnOrderId());
        unmanagedCopy.realmSet$itemId(realmSource.realmGet$itemId());
        unmanagedCopy.realmSet$skuId(realmSource.realmGet$skuId());
        unmanagedCopy.realmSet$orderSkuId(realmSource.realmGet$orderSkuId());

        // Deep copy of skuAttributes
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$skuAttributes(null);
        } else {
            // Below maxDepth a new unmanaged list is attached first and then filled, each element
            // copied one level deeper; with maxDepth 1 the top object is at depth 0 and its
            // elements at depth 1.
            RealmList<SkuAttributeRealmObject> managedskuAttributesList = realmSource.realmGet$skuAttributes();
            RealmList<SkuAttributeRealmObject> unmanagedskuAttributesList = new RealmList<SkuAttributeRealmObject>();
            unmanagedCopy.realmSet$skuAttributes(unmanagedskuAttributesList);
            int nextDepth = currentDepth + 1;
            int size = managedskuAttributesList.size();
            for (int i = 0; i < size; i++) {
                // Elements are copied with the shared cache and added in list order; whatever the
                // nested call returns, including null, is added as it is.
                SkuAttributeRealmObject item = com_solriro_zennelia_domainImpl_db_SkuAttributeRealmObjectRealmProxy.createDetachedCopy(managedskuAttributesList.get(i), nextDepth, maxDepth, cache);
                unmanagedskuAttributesList.add(item);
            }
        }

        unmanagedCopy.realmSet$unitId(realmSource.realmGet$unitId());
        unmanagedCopy.realmSet$unitNumber(realmSource.realmGet$unitNumber());
        unmanagedCopy.realmSet$quantity(realmSource.realmGet$quantity());
        unmanagedCopy.realmSet$totalQuantity(realmSource.realmGet$totalQuantity());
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

        // Returns the same instance that the cache records for realmObject.
        return unmanagedObject;
    }

    /**
     * Overwrites an existing managed row with the values of newObject: every column, id included,
     * is collected in an OsObjectBuilder and applied by updateExistingObject. A null source list
     * is written as an empty list, so it removes all links; the result is realmObject, the proxy
     * of the updated row.
     */
    static PurchaseReturnShoppingCartSku update(Realm realm, PurchaseReturnShoppingCartSkuColumnInfo columnInfo, PurchaseReturnShoppingCartSku realmObject, PurchaseReturnShoppingCartSku newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxyInterface realmObjectTarget = (com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxyInterface) realmObject;
        com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxyInterface realmObjectSource = (com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxyInterface) newObject;
        Table table = realm.getTable(PurchaseReturnShoppingCartSku.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        builder.addString(columnInfo.idIndex, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.purchaseReturnOrderIdIndex, realmObjectSource.realmGet$purchaseReturnOrderId());
        builder.addInteger(columnInfo.itemIdIndex, realmObjectSource.realmGet$itemId());
        builder.addInteger(columnInfo.skuIdIndex, realmObjectSource.realmGet$skuId());
        builder.addInteger(columnInfo.orderSkuIdIndex, realmObjectSource.realmGet$orderSkuId());

        RealmList<SkuAttributeRealmObject> skuAttributesList = realmObjectSource.realmGet$skuAttributes();
        if (skuAttributesList != null) {
            RealmList<SkuAttributeRealmObject> skuAttributesManagedCopy = new RealmList<SkuAttributeRealmObject>();
            for (int i = 0; i < skuAttributesList.size(); i++) {
                SkuAttributeRealmObject skuAttributesItem = skuAttributesList.get(i);
                // Elements handled earlier in this operation come from the cache; the rest are
                // copied or updated by the SkuAttributeRealmObject proxy with update fixed to
                // true.
                SkuAttributeRealmObject cachedskuAttributes = (SkuAttributeRealmObject) cache.get(skuAttributesItem);
                if (cachedskuAttributes != null) {
                    skuAttributesManagedCopy.add(cachedskuAttributes);
                } else {
                    skuAttributesManagedCopy.add(
                        com_solriro_zennelia_domainImpl_db_SkuAttributeRealmObjectRealmProxy.copyOrUpdate(realm, (com_solriro_zennelia_domainImpl_db_SkuAttributeRealmObjectRealmProxy.SkuAttributeRealmObjectColumnInfo) realm.getSchema().getColumnInfo(SkuAttributeRealmObject.class), skuAttributesItem, true, cache, flags));
                }
            }
            // The assembled managed list replaces the row's list as one builder entry, unlike
            // copy, which fills the list only after the row exists.
            builder.addObjectList(columnInfo.skuAttributesIndex, skuAttributesManagedCopy);
        } else {
            builder.addObjectList(columnInfo.skuAttributesIndex, new RealmList<SkuAttributeRealmObject>());
        }

        builder.addInteger(columnInfo.unitIdIndex, realmObjectSource.realmGet$unitId());
        builder.addDouble(columnInfo.unitNumberIndex, realmObjectSource.realmGet$unitNumber());
        builder.addDouble(columnInfo.quantityIndex, realmObjectSource.realmGet$quantity());
        builder.addDouble(columnInfo.totalQuantityIndex, realmObjectSource.realmGet$totalQuantity());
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

        // Writes all collected values into the existing row in one step, after which realmObject
        // reads the new values.
        builder.updateExistingObject();
        return realmObject;
    }

    /**
     * Lists every field as {name:value} inside "PurchaseReturnShoppingCartSku = proxy[...]"; null
     * values print as null and skuAttributes prints only its size.
     */
    @Override
    public String toString() {
        // An invalid object, such as one whose row was deleted, prints a fixed text instead of
        // reading its fields.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("PurchaseReturnShoppingCartSku = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{purchaseReturnOrderId:");
        stringBuilder.append(realmGet$purchaseReturnOrderId() != null ? realmGet$purchaseReturnOrderId() : "null");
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
        // A list of 3 links prints as RealmList<SkuAttributeRealmObject>[3]; the elements
        // themselves are not printed.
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
     * Exposes the proxy state so the static helpers can reach the Realm and row of any proxy
     * through the RealmObjectProxy interface.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hash of row identity rather than field values: Realm file path, table name and row index, so
     * two proxies on the same row hash alike and changing a field leaves the hash unchanged.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The long row index is folded into an int by XOR of its high and low halves; for index 5
        // the high half is 0 and the term is 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Equal when the other object is the same proxy class and points at the same file path, table
     * name and row index; field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares getClass, so a plain model object is never equal to a proxy, even with
        // identical field values.
        if (o == null || getClass() != o.getClass()) return false;

        com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxy aPurchaseReturnShoppingCartSku = (com_solriro_zennelia_domainImpl_db_PurchaseReturnShoppingCartSkuRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aPurchaseReturnShoppingCartSku.proxyState.getRealm$realm().getPath();
        // Null-aware comparison: two null paths count as equal, one null and one non-null do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aPurchaseReturnShoppingCartSku.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index decides last, once path and table name have matched.
        if (proxyState.getRow$realm().getIndex() != aPurchaseReturnShoppingCartSku.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}
