package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.solriro.zennelia.domainImpl.db.PurchaseModifyInfo;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmObjectProxy.CacheData;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed view of one PurchaseModifyInfo row: every getter and setter overridden here goes through
 * proxyState to the stored row instead of the inherited fields, so reads and writes always hit the
 * database. A proxy is only usable once realm$injectObjectContext has bound it to a Realm, a row
 * and matching column info.
 */
public class com_solriro_zennelia_domainImpl_db_PurchaseModifyInfoRealmProxy extends PurchaseModifyInfo
        implements RealmObjectProxy, com_solriro_zennelia_domainImpl_db_PurchaseModifyInfoRealmProxyInterface {

    /**
     * Built once when the class loads and handed out by getExpectedObjectSchemaInfo, so every
     * caller sees the same schema object; it has to list the same properties that
     * PurchaseModifyInfoColumnInfo resolves by name.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Column indexes for the Realm this proxy belongs to, taken from the object context at
     * injection; every accessor indexes the row with it, so it must describe the same table as the
     * row held in proxyState.
     */
    private PurchaseModifyInfoColumnInfo columnInfo;
    /**
     * Holds the Realm, row, default-value flag and excluded fields for this proxy; it stays null
     * until realm$injectObjectContext runs, and that method uses the null check to tell a first
     * call from a repeated one.
     */
    private ProxyState<PurchaseModifyInfo> proxyState;

    /**
     * Maps each persisted property to its column index in the opened file, so accessors and bulk
     * writers never look columns up by name while reading or writing.
     */
    @SuppressWarnings("all")
    static final class PurchaseModifyInfoColumnInfo extends ColumnInfo {
        /**
         * Each index field from here down holds the value addColumnDetails returned for the
         * property of the same name, and is used as a cell position by the accessors and by
         * insert, insertOrUpdate, copy and update.
         */
        long idIndex;
        long itemIdIndex;
        long targetIndex;
        long attributeTypeIdIndex;
        long attributeIdIndex;
        long pricePriorityIndex;
        long priceModelIndex;
        long priceModelIdIndex;
        long changeValueIndex;
        long cartIdIndex;
        /**
         * Largest column index of the object schema; copy and update pass it to OsObjectBuilder so
         * that every column index staged there fits.
         */
        long maxColumnIndexValue;

        /**
         * Resolves indexes against the live schema for the table named "PurchaseModifyInfo"; that
         * name must match the schema builder and getSimpleClassName, or the lookup would describe
         * a different object.
         */
        PurchaseModifyInfoColumnInfo(OsSchemaInfo schemaInfo) {
            // Reserves room for the ten column entries registered below; adding a property means
            // raising this count together with the schema builder's capacity.
            super(10);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("PurchaseModifyInfo");
            // addColumnDetails takes the Java field name and the stored column name, identical for
            // every property here, and returns the column's index in the opened file.
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.itemIdIndex = addColumnDetails("itemId", "itemId", objectSchemaInfo);
            this.targetIndex = addColumnDetails("target", "target", objectSchemaInfo);
            this.attributeTypeIdIndex = addColumnDetails("attributeTypeId", "attributeTypeId", objectSchemaInfo);
            this.attributeIdIndex = addColumnDetails("attributeId", "attributeId", objectSchemaInfo);
            this.pricePriorityIndex = addColumnDetails("pricePriority", "pricePriority", objectSchemaInfo);
            this.priceModelIndex = addColumnDetails("priceModel", "priceModel", objectSchemaInfo);
            this.priceModelIdIndex = addColumnDetails("priceModelId", "priceModelId", objectSchemaInfo);
            this.changeValueIndex = addColumnDetails("changeValue", "changeValue", objectSchemaInfo);
            this.cartIdIndex = addColumnDetails("cartId", "cartId", objectSchemaInfo);
            // Taken after all columns are registered, straight from the object schema rather than
            // computed from the indexes above.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Used by copy(boolean): the base constructor copies the base state, then copy(src, this)
         * copies the index fields that only this subclass declares.
         */
        PurchaseModifyInfoColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new PurchaseModifyInfoColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts assume PurchaseModifyInfoColumnInfo arguments; passing any other
            // ColumnInfo throws ClassCastException here.
            final PurchaseModifyInfoColumnInfo src = (PurchaseModifyInfoColumnInfo) rawSrc;
            final PurchaseModifyInfoColumnInfo dst = (PurchaseModifyInfoColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.itemIdIndex = src.itemIdIndex;
            dst.targetIndex = src.targetIndex;
            dst.attributeTypeIdIndex = src.attributeTypeIdIndex;
            dst.attributeIdIndex = src.attributeIdIndex;
            dst.pricePriorityIndex = src.pricePriorityIndex;
            dst.priceModelIndex = src.priceModelIndex;
            dst.priceModelIdIndex = src.priceModelIdIndex;
            dst.changeValueIndex = src.changeValueIndex;
            dst.cartIdIndex = src.cartIdIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * proxyState is assigned only in realm$injectObjectContext, so that call must already have
     * happened when this body runs; each creation path in this class sets the object context just
     * before calling new. Marking construction finished switches the setters from default-value
     * handling to ordinary checked writes.
     */
    com_solriro_zennelia_domainImpl_db_PurchaseModifyInfoRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The context must have been filled with objectContext.set beforehand; the creation paths
        // in this class do so and clear it right after constructing the proxy.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context holds this class's column info; callers here pass
        // realm.getSchema().getColumnInfo(PurchaseModifyInfo.class) or the columnInfo argument
        // they were given.
        this.columnInfo = (PurchaseModifyInfoColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<PurchaseModifyInfo>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Carries the acceptDefaultValue flag given to objectContext.set; the paths in this class
        // pass false, so the setters drop any write made while a proxy built here is still under
        // construction.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public String realmGet$id() {
        // checkIfValid runs before any row access in every getter and in the setters after
        // construction, so use of a closed Realm or one from another thread fails here instead of
        // inside the row call.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idIndex);
    }

    /**
     * A managed object's key can never be set through this method: during construction the value
     * is silently ignored, and after construction the call always throws once the Realm is
     * validated. Rows get their key only through createObjectInternal, OsObjectBuilder or
     * createRowWithPrimaryKey.
     */
    public void realmSet$id(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // This is the primary key and it can only be set when creating a new object.
        proxyState.getRealm$realm().checkIfValid();
        // Thrown even when the new value equals the current key, since no comparison is made.
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public Long realmGet$itemId() {
        proxyState.getRealm$realm().checkIfValid();
        // The isNull test comes first so that a null cell is returned as null rather than read as
        // a number.
        if (proxyState.getRow$realm().isNull(columnInfo.itemIdIndex)) {
            return null;
        }
        // The cast boxes the primitive long returned by getLong into the Long return type.
        return (java.lang.Long) proxyState.getRow$realm().getLong(columnInfo.itemIdIndex);
    }

    /**
     * Two modes: while the proxy is under construction the write counts as a default value,
     * applied through the Table only if acceptDefaultValue is set; afterwards it is an ordinary
     * write made after checkIfValid. null clears the cell in either mode.
     */
    public void realmSet$itemId(Long value) {
        if (proxyState.isUnderConstruction()) {
            // Proxies made in this class pass false for acceptDefaultValue, so a write made during
            // their construction is discarded here and the stored row is left as it was.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                // The trailing true marks this as a default-value write, unlike the Row calls
                // below that follow checkIfValid.
                row$realm.getTable().setNull(columnInfo.itemIdIndex, row$realm.getIndex(), true);
                return;
            }
            // value is known to be non-null here, so unboxing the Long cannot throw.
            row$realm.getTable().setLong(columnInfo.itemIdIndex, row$realm.getIndex(), value, true);
            return;
        }
        // Outside construction each write validates the Realm first, as the getters do.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.itemIdIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.itemIdIndex, value);
    }

    @Override
    public Integer realmGet$target() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.targetIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.targetIndex);
    }

    /**
     * Same construction, default-value and null handling as realmSet$itemId; the Integer widens to
     * long because the column is an integer column.
     */
    public void realmSet$target(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.targetIndex, row$realm.getIndex(), true);
                return;
            }
            // Null was handled just above, so the Integer unboxes and widens to long without risk
            // of NullPointerException.
            row$realm.getTable().setLong(columnInfo.targetIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.targetIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.targetIndex, value);
    }

    @Override
    public Integer realmGet$attributeTypeId() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.attributeTypeIdIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.attributeTypeIdIndex);
    }

    /**
     * Follows the pattern of the other integer setters: default-value handling during
     * construction, then validated writes, with null clearing the cell.
     */
    public void realmSet$attributeTypeId(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.attributeTypeIdIndex, row$realm.getIndex(), true);
                return;
            }
            row$realm.getTable().setLong(columnInfo.attributeTypeIdIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.attributeTypeIdIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.attributeTypeIdIndex, value);
    }

    @Override
    public Integer realmGet$attributeId() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.attributeIdIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.attributeIdIndex);
    }

    /**
     * Writes attributeId with the same two modes as the other integer setters; in both modes null
     * becomes a cleared cell rather than 0.
     */
    public void realmSet$attributeId(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.attributeIdIndex, row$realm.getIndex(), true);
                return;
            }
            row$realm.getTable().setLong(columnInfo.attributeIdIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.attributeIdIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.attributeIdIndex, value);
    }

    @Override
    public Integer realmGet$pricePriority() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.pricePriorityIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.pricePriorityIndex);
    }

    /**
     * Setter for pricePriority with the shared construction-time and validated write paths; the
     * Integer is widened to long for storage.
     */
    public void realmSet$pricePriority(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.pricePriorityIndex, row$realm.getIndex(), true);
                return;
            }
            row$realm.getTable().setLong(columnInfo.pricePriorityIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.pricePriorityIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.pricePriorityIndex, value);
    }

    @Override
    public String realmGet$priceModel() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.priceModelIndex);
    }

    /**
     * String setter with the same two modes; a null value clears the cell, while an empty string
     * is stored as a value.
     */
    public void realmSet$priceModel(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.priceModelIndex, row$realm.getIndex(), true);
                return;
            }
            // String counterpart of the default-value write, again flagged with the trailing true.
            row$realm.getTable().setString(columnInfo.priceModelIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.priceModelIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.priceModelIndex, value);
    }

    @Override
    public Long realmGet$priceModelId() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.priceModelIdIndex)) {
            return null;
        }
        return (java.lang.Long) proxyState.getRow$realm().getLong(columnInfo.priceModelIdIndex);
    }

    /**
     * Long setter identical in structure to realmSet$itemId, targeting the priceModelId column.
     */
    public void realmSet$priceModelId(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.priceModelIdIndex, row$realm.getIndex(), true);
                return;
            }
            row$realm.getTable().setLong(columnInfo.priceModelIdIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.priceModelIdIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.priceModelIdIndex, value);
    }

    @Override
    public Double realmGet$changeValue() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.changeValueIndex)) {
            return null;
        }
        // The cast boxes the primitive double from getDouble into the Double return type.
        return (java.lang.Double) proxyState.getRow$realm().getDouble(columnInfo.changeValueIndex);
    }

    /**
     * Double setter with the shared construction and validated write paths; null clears the cell
     * in both.
     */
    public void realmSet$changeValue(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.changeValueIndex, row$realm.getIndex(), true);
                return;
            }
            // Default-value write for the double column, applied only when acceptDefaultValue was
            // set.
            row$realm.getTable().setDouble(columnInfo.changeValueIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.changeValueIndex);
            return;
        }
        proxyState.getRow$realm().setDouble(columnInfo.changeValueIndex, value);
    }

    @Override
    public String realmGet$cartId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.cartIdIndex);
    }

    /**
     * Last of the setters, with the same rules: ignored during construction unless defaults are
     * accepted, otherwise validated, with null clearing the cell.
     */
    public void realmSet$cartId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.cartIdIndex, row$realm.getIndex(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.cartIdIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.cartIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.cartIdIndex, value);
    }

    /**
     * Declares the ten persisted properties with their stored types: id is the indexed string
     * primary key, and every property, id included, is nullable because REQUIRED is negated on
     * each line. The 10 and 0 given to the builder are the persisted and computed property counts;
     * column positions are not taken from this order, since PurchaseModifyInfoColumnInfo resolves
     * them by name.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("PurchaseModifyInfo", 10, 0);
        // Negating REQUIRED on the key is what permits a null primary key, which the findFirstNull
        // lookups in this class rely on.
        builder.addPersistedProperty("id", RealmFieldType.STRING, Property.PRIMARY_KEY, Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("itemId", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("target", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("attributeTypeId", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("attributeId", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("pricePriority", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("priceModel", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("priceModelId", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("changeValue", RealmFieldType.DOUBLE, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("cartId", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        // build produces the schema object that expectedObjectSchemaInfo keeps for the life of the
        // class.
        return builder.build();
    }

    /**
     * Returns the single instance built at class load rather than building a new one on each call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds column info bound to the given schema; this is the kind of object copyOrUpdate, copy
     * and update receive as their columnInfo argument.
     */
    public static PurchaseModifyInfoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new PurchaseModifyInfoColumnInfo(schemaInfo);
    }

    /**
     * Must stay equal to the table name used by the schema builder and by the column-info lookup,
     * or the three would refer to different tables.
     */
    public static String getSimpleClassName() {
        return "PurchaseModifyInfo";
    }

    /**
     * Holds the same table name as a constant, so it has to change together with
     * getSimpleClassName.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "PurchaseModifyInfo";
    }

    @SuppressWarnings("cast")
    public static PurchaseModifyInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        // No fields are excluded when a new object is created from JSON.
        final List<String> excludeFields = Collections.<String> emptyList();
        com_solriro_zennelia_domainImpl_db_PurchaseModifyInfoRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(PurchaseModifyInfo.class);
            PurchaseModifyInfoColumnInfo columnInfo = (PurchaseModifyInfoColumnInfo) realm.getSchema().getColumnInfo(PurchaseModifyInfo.class);
            long pkColumnIndex = columnInfo.idIndex;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is true both for an explicit null and for a missing key, so JSON
            // without "id" searches for the row whose key is null.
            if (json.isNull("id")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The found row is bound through the object context; the finally clears it even if
                // construction throws, so the next proxy created does not pick up this row.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(PurchaseModifyInfo.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_solriro_zennelia_domainImpl_db_PurchaseModifyInfoRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or the lookup found nothing. Example: with update true and
        // {"id":"a","target":3}, an existing row "a" receives target 3; with no row "a", a new row
        // "a" is created and then given target 3.
        if (obj == null) {
            if (json.has("id")) {
                if (json.isNull("id")) {
                    // A JSON null key creates a row with a null id; the true argument asks
                    // createObjectInternal to accept default values.
                    obj = (io.realm.com_solriro_zennelia_domainImpl_db_PurchaseModifyInfoRealmProxy) realm.createObjectInternal(PurchaseModifyInfo.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_solriro_zennelia_domainImpl_db_PurchaseModifyInfoRealmProxy) realm.createObjectInternal(PurchaseModifyInfo.class, json.getString("id"), true, excludeFields);
                }
            } else {
                // Thrown only when no row was found and the key is absent; with update true, a
                // JSON object lacking "id" still matches an existing null-keyed row through the
                // lookup above and raises nothing.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        // From here on the setters run on a managed proxy whose construction has finished, so each
        // call validates the Realm and writes straight to the row.
        final com_solriro_zennelia_domainImpl_db_PurchaseModifyInfoRealmProxyInterface objProxy = (com_solriro_zennelia_domainImpl_db_PurchaseModifyInfoRealmProxyInterface) obj;
        if (json.has("itemId")) {
            if (json.isNull("itemId")) {
                objProxy.realmSet$itemId(null);
            } else {
                // getLong, getInt and getDouble throw JSONException when a value cannot be
                // converted; that exception propagates after any earlier setters in this method
                // have already run.
                objProxy.realmSet$itemId((long) json.getLong("itemId"));
            }
        }
        if (json.has("target")) {
            if (json.isNull("target")) {
                objProxy.realmSet$target(null);
            } else {
                // getInt reads the JSON value as an int, matching the Integer property.
                objProxy.realmSet$target((int) json.getInt("target"));
            }
        }
        if (json.has("attributeTypeId")) {
            if (json.isNull("attributeTypeId")) {
                objProxy.realmSet$attributeTypeId(null);
            } else {
                objProxy.realmSet$attributeTypeId((int) json.getInt("attributeTypeId"));
            }
        }
        if (json.has("attributeId")) {
            if (json.isNull("attributeId")) {
                objProxy.realmSet$attributeId(null);
            } else {
                objProxy.realmSet$attributeId((int) json.getInt("attributeId"));
            }
        }
        if (json.has("pricePriority")) {
            if (json.isNull("pricePriority")) {
                objProxy.realmSet$pricePriority(null);
            } else {
                objProxy.realmSet$pricePriority((int) json.getInt("pricePriority"));
            }
        }
        if (json.has("priceModel")) {
            if (json.isNull("priceModel")) {
                objProxy.realmSet$priceModel(null);
            } else {
                // getString supplies the text; the (String) cast is a no-op on its result.
                objProxy.realmSet$priceModel((String) json.getString("priceModel"));
            }
        }
        if (json.has("priceModelId")) {
            if (json.isNull("priceModelId")) {
                objProxy.realmSet$priceModelId(null);
            } else {
                objProxy.realmSet$priceModelId((long) json.getLong("priceModelId"));
            }
        }
        if (json.has("changeValue")) {
            if (json.isNull("changeValue")) {
                objProxy.realmSet$changeValue(null);
            } else {
                // getDouble reads the number for the double column; an integer in the JSON is
                // accepted and stored as a double.
                objProxy.realmSet$changeValue((double) json.getDouble("changeValue"));
            }
        }
        if (json.has("cartId")) {
            if (json.isNull("cartId")) {
                objProxy.realmSet$cartId(null);
            } else {
                objProxy.realmSet$cartId((String) json.getString("cartId"));
            }
        }
        // Returns the managed proxy, whether it was found by id or newly created.
        return obj;
    }

    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static PurchaseModifyInfo createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        // Records whether "id" appeared at all, since a JSON null id is accepted but a missing one
        // is not.
        boolean jsonHasPrimaryKey = false;
        // An unmanaged instance is filled first because the managed proxy's realmSet$id refuses
        // any key; the key reaches the table later through copyToRealm.
        final PurchaseModifyInfo obj = new PurchaseModifyInfo();
        final com_solriro_zennelia_domainImpl_db_PurchaseModifyInfoRealmProxyInterface objProxy = (com_solriro_zennelia_domainImpl_db_PurchaseModifyInfoRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // peek decides between reading a value and consuming a null token; calling
                // nextString or nextLong on a NULL token would throw instead.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$id((String) reader.nextString());
                } else {
                    // skipValue consumes the null so the following nextName sees the next key
                    // rather than a leftover value.
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                }
                // Set for both the null and non-null branches, so an explicit null id passes the
                // check after the loop.
                jsonHasPrimaryKey = true;
            } else if (name.equals("itemId")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextLong parses the number for the long property; a value that does not fit
                    // a long makes the reader throw.
                    objProxy.realmSet$itemId((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$itemId(null);
                }
            } else if (name.equals("target")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextInt parses an int for the Integer property; a value outside int range or
                    // with a fractional part makes the reader throw.
                    objProxy.realmSet$target((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$target(null);
                }
            } else if (name.equals("attributeTypeId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$attributeTypeId((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$attributeTypeId(null);
                }
            } else if (name.equals("attributeId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$attributeId((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$attributeId(null);
                }
            } else if (name.equals("pricePriority")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$pricePriority((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$pricePriority(null);
                }
            } else if (name.equals("priceModel")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$priceModel((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$priceModel(null);
                }
            } else if (name.equals("priceModelId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$priceModelId((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$priceModelId(null);
                }
            } else if (name.equals("changeValue")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextDouble accepts integer and decimal JSON numbers alike for the double
                    // column.
                    objProxy.realmSet$changeValue((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$changeValue(null);
                }
            } else if (name.equals("cartId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$cartId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$cartId(null);
                }
            } else {
                // An unknown key is skipped together with its whole value, including nested
                // objects or arrays.
                reader.skipValue();
            }
        }
        // endObject consumes the closing brace, leaving the reader positioned after this object
        // for the caller.
        reader.endObject();
        // The key check runs only after the whole object is read, so the stream is already
        // consumed when it fails, yet nothing has been written to the Realm at that point.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // copyToRealm makes the managed copy, and that copy is returned instead of the unmanaged
        // obj built above.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy by staging Realm, row and column info in the object
     * context around the constructor call.
     */
    private static com_solriro_zennelia_domainImpl_db_PurchaseModifyInfoRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(PurchaseModifyInfo.class), false, Collections.<String>emptyList());
        io.realm.com_solriro_zennelia_domainImpl_db_PurchaseModifyInfoRealmProxy obj = new io.realm.com_solriro_zennelia_domainImpl_db_PurchaseModifyInfoRealmProxy();
        // Clearing right after construction keeps the next proxy creation from reusing this row.
        objectContext.clear();
        return obj;
    }

    /**
     * Turns a model object into a managed one: an object already managed by a Realm at the same
     * path comes back unchanged, one from another thread is rejected, a cached result is reused,
     * and otherwise the update flag decides between editing the row with the same id and copying
     * into a new row.
     */
    public static PurchaseModifyInfo copyOrUpdate(Realm realm, PurchaseModifyInfoColumnInfo columnInfo, PurchaseModifyInfo object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            // A proxy with no Realm attached is handled like an unmanaged object and copied.
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // The thread check comes first, so an object from another thread is rejected even
                // when it lives in the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same thread and same file path means the object already belongs to this Realm,
                // and returning it avoids writing a row onto itself; a different path falls
                // through to a copy.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache holds results made earlier in this operation, so an object reached twice maps
        // to one managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (PurchaseModifyInfo) cachedRealmObject;
        } else {
            com_solriro_zennelia_domainImpl_db_PurchaseModifyInfoRealmProxy realmObject = null;
            // Starts as the caller's update flag and is cleared when no row has the object's id,
            // sending that case to copy.
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(PurchaseModifyInfo.class);
                long pkColumnIndex = columnInfo.idIndex;
                String value = ((com_solriro_zennelia_domainImpl_db_PurchaseModifyInfoRealmProxyInterface) object).realmGet$id();
                long rowIndex = Table.NO_MATCH;
                // A null id looks for the row whose key is null, consistent with the nullable
                // primary key.
                if (value == null) {
                    rowIndex = table.findFirstNull(pkColumnIndex);
                } else {
                    rowIndex = table.findFirstString(pkColumnIndex, value);
                }
                if (rowIndex != Table.NO_MATCH) {
                    try {
                        // Binds the found row through the object context; the finally clears the
                        // context even if proxy construction throws.
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                        realmObject = new io.realm.com_solriro_zennelia_domainImpl_db_PurchaseModifyInfoRealmProxy();
                        // Cached before update runs, so the mapping for this source object is
                        // already recorded while its fields are written.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                } else {
                    canUpdate = false;
                }
            }
            if (canUpdate) {
                // Example: with update true and a row "a" already present, an object with id "a"
                // has its values written onto that row by update; with no row "a", canUpdate
                // turned false and copy inserts a new row.
                return update(realm, columnInfo, realmObject, object, cache, flags);
            } else {
                return copy(realm, columnInfo, object, update, cache, flags);
            }
        }
    }

    /**
     * Creates a new row holding all ten values of newObject, wraps it in a proxy and caches that
     * proxy under newObject; a cache hit skips the whole copy.
     */
    public static PurchaseModifyInfo copy(Realm realm, PurchaseModifyInfoColumnInfo columnInfo, PurchaseModifyInfo newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (PurchaseModifyInfo) cachedRealmObject;
        } else {
            com_solriro_zennelia_domainImpl_db_PurchaseModifyInfoRealmProxyInterface realmObjectSource = (com_solriro_zennelia_domainImpl_db_PurchaseModifyInfoRealmProxyInterface) newObject;
            Table table = realm.getTable(PurchaseModifyInfo.class);
            // The builder collects values by column index and writes them in one createNewObject
            // call; it is sized by maxColumnIndexValue so every index fits, and the caller's flags
            // pass straight through.
            OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

            // All ten values are staged, id included, and null values are staged as well rather
            // than skipped.
            builder.addString(columnInfo.idIndex, realmObjectSource.realmGet$id());
            builder.addInteger(columnInfo.itemIdIndex, realmObjectSource.realmGet$itemId());
            builder.addInteger(columnInfo.targetIndex, realmObjectSource.realmGet$target());
            builder.addInteger(columnInfo.attributeTypeIdIndex, realmObjectSource.realmGet$attributeTypeId());
            builder.addInteger(columnInfo.attributeIdIndex, realmObjectSource.realmGet$attributeId());
            builder.addInteger(columnInfo.pricePriorityIndex, realmObjectSource.realmGet$pricePriority());
            builder.addString(columnInfo.priceModelIndex, realmObjectSource.realmGet$priceModel());
            builder.addInteger(columnInfo.priceModelIdIndex, realmObjectSource.realmGet$priceModelId());
            builder.addDouble(columnInfo.changeValueIndex, realmObjectSource.realmGet$changeValue());
            builder.addString(columnInfo.cartIdIndex, realmObjectSource.realmGet$cartId());

            // createNewObject returns the new row, which newProxyInstance binds to a fresh proxy.
            com_solriro_zennelia_domainImpl_db_PurchaseModifyInfoRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
            // Keyed by the source object, so a later copyOrUpdate or copy of the same source in
            // this operation returns this proxy.
            cache.put(newObject, realmObjectCopy);
            return realmObjectCopy;
        }
    }

    /**
     * Writes one object straight into the table without creating a proxy and returns its row
     * index. An object already managed in this file returns its own row; otherwise a new row is
     * created with the object's id, an existing row with that id is an error, and only non-null
     * fields are written.
     */
    public static long insert(Realm realm, PurchaseModifyInfo object, Map<RealmModel,Long> cache) {
        // A managed object already in this file returns its row index directly and nothing is
        // written.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(PurchaseModifyInfo.class);
        // The native pointer lets the static Table.native calls below address the table directly.
        long tableNativePtr = table.getNativePtr();
        PurchaseModifyInfoColumnInfo columnInfo = (PurchaseModifyInfoColumnInfo) realm.getSchema().getColumnInfo(PurchaseModifyInfo.class);
        long pkColumnIndex = columnInfo.idIndex;
        String primaryKeyValue = ((com_solriro_zennelia_domainImpl_db_PurchaseModifyInfoRealmProxyInterface) object).realmGet$id();
        // Starts as NO_MATCH and is replaced by the lookup result, then by the created row's
        // index.
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Example: inserting id "a" when the table already has row "a" reaches
        // throwDuplicatePrimaryKeyException; with no row "a", createRowWithPrimaryKey adds it and
        // returns its index.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the field writes, so the cache maps the object to its row even though no
        // proxy is made.
        cache.put(object, rowIndex);
        Long realmGet$itemId = ((com_solriro_zennelia_domainImpl_db_PurchaseModifyInfoRealmProxyInterface) object).realmGet$itemId();
        // Null fields are skipped rather than written, so those cells keep whatever
        // createRowWithPrimaryKey left in the new row; the trailing false marks each write as
        // ordinary rather than a default.
        if (realmGet$itemId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.itemIdIndex, rowIndex, realmGet$itemId, false);
        }
        Integer realmGet$target = ((com_solriro_zennelia_domainImpl_db_PurchaseModifyInfoRealmProxyInterface) object).realmGet$target();
        if (realmGet$target != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.targetIndex, rowIndex, realmGet$target, false);
        }
        Integer realmGet$attributeTypeId = ((com_solriro_zennelia_domainImpl_db_PurchaseModifyInfoRealmProxyInterface) object).realmGet$attributeTypeId();
        if (realmGet$attributeTypeId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.attributeTypeIdIndex, rowIndex, realmGet$attributeTypeId, false);
        }
        Integer realmGet$attributeId = ((com_solriro_zennelia_domainImpl_db_PurchaseModifyInfoRealmProxyInterface) object).realmGet$attributeId();
        if (realmGet$attributeId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.attributeIdIndex, rowIndex, realmGet$attributeId, false);
        }
        Integer realmGet$pricePriority = ((com_solriro_zennelia_domainImpl_db_PurchaseModifyInfoRealmProxyInterface) object).realmGet$pricePriority();
        if (realmGet$pricePriority != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.pricePriorityIndex, rowIndex, realmGet$pricePriority, false);
        }
        String realmGet$priceModel = ((com_solriro_zennelia_domainImpl_db_PurchaseModifyInfoRealmProxyInterface) object).realmGet$priceModel();
        if (realmGet$priceModel != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.priceModelIndex, rowIndex, realmGet$priceModel, false);
        }
        Long realmGet$priceModelId = ((com_solriro_zennelia_domainImpl_db_PurchaseModifyInfoRealmProxyInterface) object).realmGet$priceModelId();
        if (realmGet$priceModelId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.priceModelIdIndex, rowIndex, realmGet$priceModelId, false);
        }
        Double realmGet$changeValue = ((com_solriro_zennelia_domainImpl_db_PurchaseModifyInfoRealmProxyInterface) object).realmGet$changeValue();
        if (realmGet$changeValue != null) {
            // Doubles go through nativeSetDouble; the Double unboxes only after the null test
            // above.
            Table.nativeSetDouble(tableNativePtr, columnInfo.changeValueIndex, rowIndex, realmGet$changeValue, false);
        }
        String realmGet$cartId = ((com_solriro_zennelia_domainImpl_db_PurchaseModifyInfoRealmProxyInterface) object).realmGet$cartId();
        if (realmGet$cartId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cartIdIndex, rowIndex, realmGet$cartId, false);
        }
        // The returned index is the same value just stored in the cache.
        return rowIndex;
    }

    /**
     * Bulk form of insert: table, pointer and column info are resolved once, then each object not
     * yet in the cache gets the same key lookup, duplicate check and non-null field writes. An
     * object already in the cache is skipped, so a repeated object is inserted once, while two
     * distinct objects with the same id still end in the duplicate-key exception.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(PurchaseModifyInfo.class);
        long tableNativePtr = table.getNativePtr();
        PurchaseModifyInfoColumnInfo columnInfo = (PurchaseModifyInfoColumnInfo) realm.getSchema().getColumnInfo(PurchaseModifyInfo.class);
        long pkColumnIndex = columnInfo.idIndex;
        PurchaseModifyInfo object = null;
        while (objects.hasNext()) {
            // The cast assumes the iterator yields only PurchaseModifyInfo objects; any other
            // model type throws ClassCastException here.
            object = (PurchaseModifyInfo) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // An object already managed in this file is recorded with its own row index
                    // and nothing is written for it.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((com_solriro_zennelia_domainImpl_db_PurchaseModifyInfoRealmProxyInterface) object).realmGet$id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Cached before the field writes, as in the single-object insert, so the object
                // maps to its row for any later lookup in the same call.
                cache.put(object, rowIndex);
                Long realmGet$itemId = ((com_solriro_zennelia_domainImpl_db_PurchaseModifyInfoRealmProxyInterface) object).realmGet$itemId();
                if (realmGet$itemId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.itemIdIndex, rowIndex, realmGet$itemId, false);
                }
                Integer realmGet$target = ((com_solriro_zennelia_domainImpl_db_PurchaseModifyInfoRealmProxyInterface) object).realmGet$target();
                if (realmGet$target != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.targetIndex, rowIndex, realmGet$target, false);
                }
                Integer realmGet$attributeTypeId = ((com_solriro_zennelia_domainImpl_db_PurchaseModifyInfoRealmProxyInterface) object).realmGet$attributeTypeId();
                if (realmGet$attributeTypeId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.attributeTypeIdIndex, rowIndex, realmGet$attributeTypeId, false);
                }
                Integer realmGet$attributeId = ((com_solriro_zennelia_domainImpl_db_PurchaseModifyInfoRealmProxyInterface) object).realmGet$attributeId();
                if (realmGet$attributeId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.attributeIdIndex, rowIndex, realmGet$attributeId, false);
                }
                Integer realmGet$pricePriority = ((com_solriro_zennelia_domainImpl_db_PurchaseModifyInfoRealmProxyInterface) object).realmGet$pricePriority();
                if (realmGet$pricePriority != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.pricePriorityIndex, rowIndex, realmGet$pricePriority, false);
                }
                String realmGet$priceModel = ((com_solriro_zennelia_domainImpl_db_PurchaseModifyInfoRealmProxyInterface) object).realmGet$priceModel();
                if (realmGet$priceModel != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.priceModelIndex, rowIndex, realmGet$priceModel, false);
                }
                Long realmGet$priceModelId = ((com_solriro_zennelia_domainImpl_db_PurchaseModifyInfoRealmProxyInterface) object).realmGet$priceModelId();
                if (realmGet$priceModelId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.priceModelIdIndex, rowIndex, realmGet$priceModelId, false);
                }
                Double realmGet$changeValue = ((com_solriro_zennelia_domainImpl_db_PurchaseModifyInfoRealmProxyInterface) object).realmGet$changeValue();
                if (realmGet$changeValue != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.changeValueIndex, rowIndex, realmGet$changeValue, false);
                }
                String realmGet$cartId = ((com_solriro_zennelia_domainImpl_db_PurchaseModifyInfoRealmProxyInterface) object).realmGet$cartId();
                if (realmGet$cartId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cartIdIndex, rowIndex, realmGet$cartId, false);
                }
            }
        }
    }

    /**
     * Upsert: finds the row by id and creates one only when none exists, then writes every field,
     * storing nulls explicitly. Writing null instead of skipping it is what clears values left on
     * a reused row; e.g. if row "a" has target 5 and the object's target is null, target is null
     * after this call.
     */
    public static long insertOrUpdate(Realm realm, PurchaseModifyInfo object, Map<RealmModel,Long> cache) {
        // A managed object already in this file returns its row index and its values are not
        // rewritten.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(PurchaseModifyInfo.class);
        long tableNativePtr = table.getNativePtr();
        PurchaseModifyInfoColumnInfo columnInfo = (PurchaseModifyInfoColumnInfo) realm.getSchema().getColumnInfo(PurchaseModifyInfo.class);
        long pkColumnIndex = columnInfo.idIndex;
        String primaryKeyValue = ((com_solriro_zennelia_domainImpl_db_PurchaseModifyInfoRealmProxyInterface) object).realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // No duplicate check: an existing row with the same id is reused and overwritten.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        // The object maps to its row in the cache whether the row was found or just created.
        cache.put(object, rowIndex);
        Long realmGet$itemId = ((com_solriro_zennelia_domainImpl_db_PurchaseModifyInfoRealmProxyInterface) object).realmGet$itemId();
        if (realmGet$itemId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.itemIdIndex, rowIndex, realmGet$itemId, false);
        } else {
            // Needed because the row may be an existing one; skipping the null would leave its old
            // itemId in place.
            Table.nativeSetNull(tableNativePtr, columnInfo.itemIdIndex, rowIndex, false);
        }
        Integer realmGet$target = ((com_solriro_zennelia_domainImpl_db_PurchaseModifyInfoRealmProxyInterface) object).realmGet$target();
        if (realmGet$target != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.targetIndex, rowIndex, realmGet$target, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.targetIndex, rowIndex, false);
        }
        Integer realmGet$attributeTypeId = ((com_solriro_zennelia_domainImpl_db_PurchaseModifyInfoRealmProxyInterface) object).realmGet$attributeTypeId();
        if (realmGet$attributeTypeId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.attributeTypeIdIndex, rowIndex, realmGet$attributeTypeId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.attributeTypeIdIndex, rowIndex, false);
        }
        Integer realmGet$attributeId = ((com_solriro_zennelia_domainImpl_db_PurchaseModifyInfoRealmProxyInterface) object).realmGet$attributeId();
        if (realmGet$attributeId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.attributeIdIndex, rowIndex, realmGet$attributeId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.attributeIdIndex, rowIndex, false);
        }
        Integer realmGet$pricePriority = ((com_solriro_zennelia_domainImpl_db_PurchaseModifyInfoRealmProxyInterface) object).realmGet$pricePriority();
        if (realmGet$pricePriority != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.pricePriorityIndex, rowIndex, realmGet$pricePriority, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.pricePriorityIndex, rowIndex, false);
        }
        String realmGet$priceModel = ((com_solriro_zennelia_domainImpl_db_PurchaseModifyInfoRealmProxyInterface) object).realmGet$priceModel();
        if (realmGet$priceModel != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.priceModelIndex, rowIndex, realmGet$priceModel, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.priceModelIndex, rowIndex, false);
        }
        Long realmGet$priceModelId = ((com_solriro_zennelia_domainImpl_db_PurchaseModifyInfoRealmProxyInterface) object).realmGet$priceModelId();
        if (realmGet$priceModelId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.priceModelIdIndex, rowIndex, realmGet$priceModelId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.priceModelIdIndex, rowIndex, false);
        }
        Double realmGet$changeValue = ((com_solriro_zennelia_domainImpl_db_PurchaseModifyInfoRealmProxyInterface) object).realmGet$changeValue();
        if (realmGet$changeValue != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.changeValueIndex, rowIndex, realmGet$changeValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.changeValueIndex, rowIndex, false);
        }
        String realmGet$cartId = ((com_solriro_zennelia_domainImpl_db_PurchaseModifyInfoRealmProxyInterface) object).realmGet$cartId();
        if (realmGet$cartId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cartIdIndex, rowIndex, realmGet$cartId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cartIdIndex, rowIndex, false);
        }
        // Returns the index of the row that now holds the object's values.
        return rowIndex;
    }

    /**
     * Bulk upsert with the same steps per object as the single insertOrUpdate, skipping objects
     * already in the cache; two distinct objects with the same id resolve to one row, and the
     * values of the one processed later remain.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(PurchaseModifyInfo.class);
        long tableNativePtr = table.getNativePtr();
        PurchaseModifyInfoColumnInfo columnInfo = (PurchaseModifyInfoColumnInfo) realm.getSchema().getColumnInfo(PurchaseModifyInfo.class);
        long pkColumnIndex = columnInfo.idIndex;
        PurchaseModifyInfo object = null;
        while (objects.hasNext()) {
            object = (PurchaseModifyInfo) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // An object already managed in this file is only recorded, without rewriting
                    // its fields.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((com_solriro_zennelia_domainImpl_db_PurchaseModifyInfoRealmProxyInterface) object).realmGet$id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    // Only a missing key creates a row; a found row is reused, unlike the
                    // duplicate error in insert.
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Long realmGet$itemId = ((com_solriro_zennelia_domainImpl_db_PurchaseModifyInfoRealmProxyInterface) object).realmGet$itemId();
                if (realmGet$itemId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.itemIdIndex, rowIndex, realmGet$itemId, false);
                } else {
                    // Explicit null keeps a reused row from carrying over a stale itemId from an
                    // earlier write.
                    Table.nativeSetNull(tableNativePtr, columnInfo.itemIdIndex, rowIndex, false);
                }
                Integer realmGet$target = ((com_solriro_zennelia_domainImpl_db_PurchaseModifyInfoRealmProxyInterface) object).realmGet$target();
                if (realmGet$target != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.targetIndex, rowIndex, realmGet$target, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.targetIndex, rowIndex, false);
                }
                Integer realmGet$attributeTypeId = ((com_solriro_zennelia_domainImpl_db_PurchaseModifyInfoRealmProxyInterface) object).realmGet$attributeTypeId();
                if (realmGet$attributeTypeId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.attributeTypeIdIndex, rowIndex, realmGet$attributeTypeId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.attributeTypeIdIndex, rowIndex, false);
                }
                Integer realmGet$attributeId = ((com_solriro_zennelia_domainImpl_db_PurchaseModifyInfoRealmProxyInterface) object).realmGet$attributeId();
                if (realmGet$attributeId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.attributeIdIndex, rowIndex, realmGet$attributeId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.attributeIdIndex, rowIndex, false);
                }
                Integer realmGet$pricePriority = ((com_solriro_zennelia_domainImpl_db_PurchaseModifyInfoRealmProxyInterface) object).realmGet$pricePriority();
                if (realmGet$pricePriority != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.pricePriorityIndex, rowIndex, realmGet$pricePriority, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.pricePriorityIndex, rowIndex, false);
                }
                String realmGet$priceModel = ((com_solriro_zennelia_domainImpl_db_PurchaseModifyInfoRealmProxyInterface) object).realmGet$priceModel();
                if (realmGet$priceModel != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.priceModelIndex, rowIndex, realmGet$priceModel, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.priceModelIndex, rowIndex, false);
                }
                Long realmGet$priceModelId = ((com_solriro_zennelia_domainImpl_db_PurchaseModifyInfoRealmProxyInterface) object).realmGet$priceModelId();
                if (realmGet$priceModelId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.priceModelIdIndex, rowIndex, realmGet$priceModelId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.priceModelIdIndex, rowIndex, false);
                }
                Double realmGet$changeValue = ((com_solriro_zennelia_domainImpl_db_PurchaseModifyInfoRealmProxyInterface) object).realmGet$changeValue();
                if (realmGet$changeValue != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.changeValueIndex, rowIndex, realmGet$changeValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.changeValueIndex, rowIndex, false);
                }
                String realmGet$cartId = ((com_solriro_zennelia_domainImpl_db_PurchaseModifyInfoRealmProxyInterface) object).realmGet$cartId();
                if (realmGet$cartId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cartIdIndex, rowIndex, realmGet$cartId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.cartIdIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged PurchaseModifyInfo holding the same ten values as a managed one, limited
     * by maxDepth. The cache records each source's copy and the smallest depth it was reached at:
     * a source met again at the same or a greater depth returns that copy, and one met at a
     * smaller depth has its copy refilled and minDepth lowered.
     */
    public static PurchaseModifyInfo createDetachedCopy(PurchaseModifyInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Example: currentDepth 3 with maxDepth 2 returns null, and so does a null source at any
        // depth.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        PurchaseModifyInfo unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new PurchaseModifyInfo();
            // The copy is cached before its fields are filled, with currentDepth as its first
            // minDepth.
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Example: cached at minDepth 1 and reached again at depth 2, the earlier copy is
                // returned without being refilled.
                return (PurchaseModifyInfo)cachedObject.object;
            } else {
                // Example: cached at minDepth 2 and reached at depth 0, the same copy object is
                // reused, its minDepth becomes 0 and its fields are rewritten below.
                unmanagedObject = (PurchaseModifyInfo) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        }
        // Values are copied through the interface getters and setters, so they are read from the
        // managed row and stored in the unmanaged object's own fields.
        com_solriro_zennelia_domainImpl_db_PurchaseModifyInfoRealmProxyInterface unmanagedCopy = (com_solriro_zennelia_domainImpl_db_PurchaseModifyInfoRealmProxyInterface) unmanagedObject;
        com_solriro_zennelia_domainImpl_db_PurchaseModifyInfoRealmProxyInterface realmSource = (com_solriro_zennelia_domainImpl_db_PurchaseModifyInfoRealmProxyInterface) realmObject;
        // Setting the id works here because unmanagedCopy is a plain model object; the proxy's
        // realmSet$id would throw.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$itemId(realmSource.realmGet$itemId());
        unmanagedCopy.realmSet$target(realmSource.realmGet$target());
        unmanagedCopy.realmSet$attributeTypeId(realmSource.realmGet$attributeTypeId());
        unmanagedCopy.realmSet$attributeId(realmSource.realmGet$attributeId());
        unmanagedCopy.realmSet$pricePriority(realmSource.realmGet$pricePriority());
        unmanagedCopy.realmSet$priceModel(realmSource.realmGet$priceModel());
        unmanagedCopy.realmSet$priceModelId(realmSource.realmGet$priceModelId());
        unmanagedCopy.realmSet$changeValue(realmSource.realmGet$changeValue());
        unmanagedCopy.realmSet$cartId(realmSource.realmGet$cartId());
        return unmanagedObject;
    }

    /**
     * Writes all ten values of newObject, nulls included, onto the existing row behind realmObject
     * through OsObjectBuilder.updateExistingObject, and returns realmObject rather than newObject.
     * The staged id is the same key copyOrUpdate used to find this row.
     */
    static PurchaseModifyInfo update(Realm realm, PurchaseModifyInfoColumnInfo columnInfo, PurchaseModifyInfo realmObject, PurchaseModifyInfo newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_solriro_zennelia_domainImpl_db_PurchaseModifyInfoRealmProxyInterface realmObjectTarget = (com_solriro_zennelia_domainImpl_db_PurchaseModifyInfoRealmProxyInterface) realmObject;
        com_solriro_zennelia_domainImpl_db_PurchaseModifyInfoRealmProxyInterface realmObjectSource = (com_solriro_zennelia_domainImpl_db_PurchaseModifyInfoRealmProxyInterface) newObject;
        Table table = realm.getTable(PurchaseModifyInfo.class);
        // Sized by maxColumnIndexValue like the builder in copy, and given the caller's flags
        // unchanged.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        builder.addString(columnInfo.idIndex, realmObjectSource.realmGet$id());
        builder.addInteger(columnInfo.itemIdIndex, realmObjectSource.realmGet$itemId());
        builder.addInteger(columnInfo.targetIndex, realmObjectSource.realmGet$target());
        builder.addInteger(columnInfo.attributeTypeIdIndex, realmObjectSource.realmGet$attributeTypeId());
        builder.addInteger(columnInfo.attributeIdIndex, realmObjectSource.realmGet$attributeId());
        builder.addInteger(columnInfo.pricePriorityIndex, realmObjectSource.realmGet$pricePriority());
        builder.addString(columnInfo.priceModelIndex, realmObjectSource.realmGet$priceModel());
        builder.addInteger(columnInfo.priceModelIdIndex, realmObjectSource.realmGet$priceModelId());
        builder.addDouble(columnInfo.changeValueIndex, realmObjectSource.realmGet$changeValue());
        builder.addString(columnInfo.cartIdIndex, realmObjectSource.realmGet$cartId());
        // Applies every staged value to the existing row in one call instead of one setter per
        // field.
        builder.updateExistingObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Guard needed because the getters below validate the Realm and would throw on a deleted
        // object or a closed Realm; such objects print "Invalid object" instead.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("PurchaseModifyInfo = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{itemId:");
        stringBuilder.append(realmGet$itemId() != null ? realmGet$itemId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{target:");
        stringBuilder.append(realmGet$target() != null ? realmGet$target() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{attributeTypeId:");
        stringBuilder.append(realmGet$attributeTypeId() != null ? realmGet$attributeTypeId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{attributeId:");
        stringBuilder.append(realmGet$attributeId() != null ? realmGet$attributeId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pricePriority:");
        stringBuilder.append(realmGet$pricePriority() != null ? realmGet$pricePriority() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{priceModel:");
        stringBuilder.append(realmGet$priceModel() != null ? realmGet$priceModel() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{priceModelId:");
        stringBuilder.append(realmGet$priceModelId() != null ? realmGet$priceModelId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{changeValue:");
        stringBuilder.append(realmGet$changeValue() != null ? realmGet$changeValue() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cartId:");
        stringBuilder.append(realmGet$cartId() != null ? realmGet$cartId() : "null");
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

        // 17 and 31 are the usual seed and multiplier for combining the three parts; changing them
        // changes every hash but keeps it consistent with equals.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Rejecting null and other classes first makes the cast below safe.
        if (o == null || getClass() != o.getClass()) return false;

        com_solriro_zennelia_domainImpl_db_PurchaseModifyInfoRealmProxy aPurchaseModifyInfo = (com_solriro_zennelia_domainImpl_db_PurchaseModifyInfoRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aPurchaseModifyInfo.proxyState.getRealm$realm().getPath();
        // Null-safe comparison: two null paths count as equal, while one null and one non-null
        // count as different.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aPurchaseModifyInfo.proxyState.getRow$realm().getTable().getName();
        // Same null-safe rule for table names, so two rows in different tables never compare
        // equal.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row index is compared last; the same path and table with different indexes means
        // different objects.
        if (proxyState.getRow$realm().getIndex() != aPurchaseModifyInfo.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
