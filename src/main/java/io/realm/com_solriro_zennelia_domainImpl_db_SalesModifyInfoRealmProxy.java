/*
 * Backs the SalesModifyInfo model with a row in a Realm table. A proxy subclass reads and writes
 * the row's ten columns through its realmGet$ and realmSet$ accessors. Static helpers describe the
 * expected schema, create objects from JSON, copy unmanaged objects in, insert rows through native
 * table calls, and make detached copies back out. Column positions are resolved once per schema
 * into SalesModifyInfoColumnInfo and shared by every accessor and helper. Each path that binds a
 * proxy to a row first fills the thread-local BaseRealm object context, then constructs the proxy,
 * then clears the context; the string column id is the primary key that decides whether a row is
 * reused, updated or rejected.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.solriro.zennelia.domainImpl.db.SalesModifyInfo;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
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
 * Managed view of one SalesModifyInfo row. It keeps no field values of its own, so every read and
 * write goes to the row held in proxyState. Equality and hashing use realm path, table name and
 * row index, not field contents.
 */
@SuppressWarnings("all")
public class com_solriro_zennelia_domainImpl_db_SalesModifyInfoRealmProxy extends SalesModifyInfo
    implements RealmObjectProxy, com_solriro_zennelia_domainImpl_db_SalesModifyInfoRealmProxyInterface {

    /**
     * Maps each persisted property to its column index in the currently open schema, so accessors
     * never look a column up by name at run time.
     */
    static final class SalesModifyInfoColumnInfo extends ColumnInfo {
        /**
         * Column of the primary key; the lookups in copyOrUpdate, insert, insertOrUpdate and
         * createOrUpdateUsingJsonObject all search this column.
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
         * Highest column index in the table. It is passed to every OsObjectBuilder created in copy
         * and update.
         */
        long maxColumnIndexValue;

        /**
         * Resolves each property against the schema's SalesModifyInfo entry. The 10 given to super
         * matches the number of addColumnDetails calls below, and each name is passed twice, once
         * as the field name and once as the column name.
         */
        SalesModifyInfoColumnInfo(OsSchemaInfo schemaInfo) {
            super(10);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("SalesModifyInfo");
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
            // Read only after all columns are registered, so it covers the whole table.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Used by copy(boolean). super handles the state the base class knows about, and copy(src,
         * this) then fills the index fields that only this subclass declares.
         */
        SalesModifyInfoColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a new column info with the same indices and the requested mutability, through
         * the copy constructor above.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new SalesModifyInfoColumnInfo(this, mutable);
        }

        /**
         * Both casts require SalesModifyInfoColumnInfo arguments; any other ColumnInfo type throws
         * ClassCastException. Every index field, maxColumnIndexValue included, must be copied
         * here, so a new column needs a line in this method as well as in the schema constructor.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final SalesModifyInfoColumnInfo src = (SalesModifyInfoColumnInfo) rawSrc;
            final SalesModifyInfoColumnInfo dst = (SalesModifyInfoColumnInfo) rawDst;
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
     * Built once when the class loads and then handed out unchanged by
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only in realm$injectObjectContext and null until then; every accessor reads column
     * indices from it.
     */
    private SalesModifyInfoColumnInfo columnInfo;
    /**
     * Holds the realm, row, construction flag, default-value flag and excluded fields for this
     * proxy; every accessor goes through it.
     */
    private ProxyState<SalesModifyInfo> proxyState;

    /**
     * Package-private, so proxies are created only here after the thread-local object context is
     * filled. proxyState must already be set from that context by realm$injectObjectContext when
     * this line runs. Marking construction finished turns later realmSet$ calls from default-value
     * handling into normal row writes.
     */
    com_solriro_zennelia_domainImpl_db_SalesModifyInfoRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the thread-local context into this proxy once. The null check makes any later call a
     * no-op, so a proxy stays bound to the row it first got. The caller must set the context
     * beforehand, as newProxyInstance, copyOrUpdate and createOrUpdateUsingJsonObject do.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (SalesModifyInfoColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<SalesModifyInfo>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$id() {
        // Throws if the owning Realm instance can no longer be used, for example after it is
        // closed, before the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        // id is nullable, so a null key stored in the row comes back as null.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idIndex);
    }

    /**
     * The primary key may not be written through a managed proxy. While under construction the
     * call is ignored, so a model field initializer cannot overwrite the key already stored in the
     * row. Any later call throws RealmException after the validity check, even when the value
     * equals the current key.
     */
    public void realmSet$id(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public Long realmGet$itemId() {
        proxyState.getRealm$realm().checkIfValid();
        // The column is nullable, so a null cell is reported as null rather than as a number from
        // getLong.
        if (proxyState.getRow$realm().isNull(columnInfo.itemIdIndex)) {
            return null;
        }
        // The stored value is boxed as a Long.
        return (long) proxyState.getRow$realm().getLong(columnInfo.itemIdIndex);
    }

    /**
     * Two write paths. While under construction the values come from the model's field
     * initializers: they are dropped unless acceptDefaultValue was set in the context, and
     * otherwise they go through the table with the trailing true marking them as default values.
     * After construction the realm is checked and the row is written directly, with null clearing
     * the cell.
     */
    public void realmSet$itemId(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                // Null is written as a null cell, not as zero, because the column is not required.
                row$realm.getTable().setNull(columnInfo.itemIdIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setLong(columnInfo.itemIdIndex, row$realm.getIndex(), value, true);
            }
            return;
        }
        // Normal write path: the validity check runs before any change to the row.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.itemIdIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.itemIdIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public Integer realmGet$target() {
        proxyState.getRealm$realm().checkIfValid();
        // Same null handling as realmGet$itemId.
        if (proxyState.getRow$realm().isNull(columnInfo.targetIndex)) {
            return null;
        }
        // The column stores 64-bit values, and the (int) cast keeps the low 32 bits; any value
        // written through realmSet$target fits and comes back unchanged, for example 5 returns 5.
        return (int) proxyState.getRow$realm().getLong(columnInfo.targetIndex);
    }

    /**
     * Same construction-time and normal paths as realmSet$itemId; the Integer is widened to long
     * for the integer column.
     */
    public void realmSet$target(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.targetIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setLong(columnInfo.targetIndex, row$realm.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.targetIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.targetIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public Integer realmGet$attributeTypeId() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.attributeTypeIdIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.attributeTypeIdIndex);
    }

    /**
     * Same two write paths as realmSet$target.
     */
    public void realmSet$attributeTypeId(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.attributeTypeIdIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setLong(columnInfo.attributeTypeIdIndex, row$realm.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.attributeTypeIdIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.attributeTypeIdIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public Integer realmGet$attributeId() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.attributeIdIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.attributeIdIndex);
    }

    /**
     * Same two write paths as realmSet$target.
     */
    public void realmSet$attributeId(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.attributeIdIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setLong(columnInfo.attributeIdIndex, row$realm.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.attributeIdIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.attributeIdIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public Integer realmGet$pricePriority() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.pricePriorityIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.pricePriorityIndex);
    }

    /**
     * Same two write paths as realmSet$target.
     */
    public void realmSet$pricePriority(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.pricePriorityIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setLong(columnInfo.pricePriorityIndex, row$realm.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.pricePriorityIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.pricePriorityIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$priceModel() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.priceModelIndex);
    }

    /**
     * Same two write paths as the integer setters, using setString; null clears the cell instead
     * of storing an empty string.
     */
    public void realmSet$priceModel(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.priceModelIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setString(columnInfo.priceModelIndex, row$realm.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.priceModelIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.priceModelIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public Long realmGet$priceModelId() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.priceModelIdIndex)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.priceModelIdIndex);
    }

    /**
     * Same two write paths as realmSet$itemId.
     */
    public void realmSet$priceModelId(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.priceModelIdIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setLong(columnInfo.priceModelIdIndex, row$realm.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.priceModelIdIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.priceModelIdIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public Double realmGet$changeValue() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.changeValueIndex)) {
            return null;
        }
        return (double) proxyState.getRow$realm().getDouble(columnInfo.changeValueIndex);
    }

    /**
     * Same two write paths as the other setters, using setDouble; null clears the cell.
     */
    public void realmSet$changeValue(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.changeValueIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setDouble(columnInfo.changeValueIndex, row$realm.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.changeValueIndex);
        } else {
            proxyState.getRow$realm().setDouble(columnInfo.changeValueIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$cartId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.cartIdIndex);
    }

    /**
     * Same two write paths as realmSet$priceModel.
     */
    public void realmSet$cartId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.cartIdIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setString(columnInfo.cartIdIndex, row$realm.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.cartIdIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.cartIdIndex, value);
        }
    }

    /**
     * Declares 10 persisted properties and 0 computed ones, in the same order as the column info.
     * id is a STRING primary key with an index. It is not required, like every other property, so
     * each column including the key accepts null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("SalesModifyInfo", 10, 0);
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
        return builder.build();
    }

    /**
     * Gives the schema expected by this model; it is created once in the static field above.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column indices against an opened schema; called once per schema rather than per
     * object.
     */
    public static SalesModifyInfoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SalesModifyInfoColumnInfo(schemaInfo);
    }

    /**
     * Name of the table and schema entry this proxy reads and writes.
     */
    public static String getSimpleClassName() {
        return "SalesModifyInfo";
    }

    /**
     * Holds the same internal name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "SalesModifyInfo";
    }

    /**
     * With update true, first looks a row up by the JSON id and binds a proxy to it with default
     * values ignored. If no row matches, or update is false, a new object is created with that id.
     * Then each property present in the JSON is written: a JSON null clears the column and an
     * absent key leaves the column as it was. org.json's isNull is also true for a missing key, so
     * with update true and no id key, a row whose id is null is searched for and updated if found.
     */
    @SuppressWarnings("cast")
    public static SalesModifyInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // No field is excluded when a new object is created here.
        final List<String> excludeFields = Collections.<String> emptyList();
        SalesModifyInfo obj = null;
        if (update) {
            Table table = realm.getTable(SalesModifyInfo.class);
            SalesModifyInfoColumnInfo columnInfo = (SalesModifyInfoColumnInfo) realm.getSchema().getColumnInfo(SalesModifyInfo.class);
            long pkColumnIndex = columnInfo.idIndex;
            long rowIndex = Table.NO_MATCH;
            if (json.isNull("id")) {
                // A null id is matched with findFirstNull because the key column is nullable.
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // acceptDefaultValue is false so the model's field initializers do not
                    // overwrite the existing row's values while the proxy is constructed.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(SalesModifyInfo.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_solriro_zennelia_domainImpl_db_SalesModifyInfoRealmProxy();
                } finally {
                    // Cleared in finally so a failed construction does not leave this row in the
                    // thread-local context for the next object built on this thread.
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Reached when update is false or no row matched. The id key must be present, but its
            // value may be null.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    // The true accepts default values, so the model's field initializers are
                    // stored in the new row before the JSON values below override them.
                    obj = (io.realm.com_solriro_zennelia_domainImpl_db_SalesModifyInfoRealmProxy) realm.createObjectInternal(SalesModifyInfo.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_solriro_zennelia_domainImpl_db_SalesModifyInfoRealmProxy) realm.createObjectInternal(SalesModifyInfo.class, json.getString("id"), true, excludeFields);
                }
            } else {
                // A missing id key is an error only on this creation path; a matched row never
                // gets here.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        // The cast works both for the proxy bound to an existing row and for the object returned
        // by createObjectInternal.
        final com_solriro_zennelia_domainImpl_db_SalesModifyInfoRealmProxyInterface objProxy = (com_solriro_zennelia_domainImpl_db_SalesModifyInfoRealmProxyInterface) obj;

        if (json.has("itemId")) {
            if (json.isNull("itemId")) {
                objProxy.realmSet$itemId(null);
            } else {
                // getLong also accepts a numeric string and throws JSONException when the value
                // cannot be read as a number.
                objProxy.realmSet$itemId((long) json.getLong("itemId"));
            }
        }
        if (json.has("target")) {
            if (json.isNull("target")) {
                objProxy.realmSet$target(null);
            } else {
                // getInt narrows a non-integral number, so 3.7 arrives as 3.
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
                // getString turns non-string values into their text, so a JSON number 12 is stored
                // as "12".
                objProxy.realmSet$priceModel((java.lang.String) json.getString("priceModel"));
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
                // getDouble accepts integers as well, so 2 is stored as 2.0.
                objProxy.realmSet$changeValue((double) json.getDouble("changeValue"));
            }
        }
        if (json.has("cartId")) {
            if (json.isNull("cartId")) {
                objProxy.realmSet$cartId(null);
            } else {
                objProxy.realmSet$cartId((java.lang.String) json.getString("cartId"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object into a new unmanaged SalesModifyInfo, then inserts it with
     * realm.copyToRealm. Unlike the JSONObject path, nothing is written until the whole object has
     * been parsed. Keys may come in any order, unknown keys are skipped, and a repeated key keeps
     * its last value.
     */
    @SuppressWarnings("cast")
    @TargetApi(11)
    public static SalesModifyInfo createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Set as soon as an id key is seen, even when its value is null; only a missing key is an
        // error.
        boolean jsonHasPrimaryKey = false;
        final SalesModifyInfo obj = new SalesModifyInfo();
        final com_solriro_zennelia_domainImpl_db_SalesModifyInfoRealmProxyInterface objProxy = (com_solriro_zennelia_domainImpl_db_SalesModifyInfoRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // peek decides between reading a value and consuming a JSON null, since nextString
                // would not accept a null token.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$id((java.lang.String) reader.nextString());
                } else {
                    // The null token must be consumed before the next nextName call, or the reader
                    // would be out of step.
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("itemId")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextLong also parses a numeric string and throws when the value is not an
                    // exact integer.
                    objProxy.realmSet$itemId((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$itemId(null);
                }
            } else if (name.equals("target")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextInt requires the value to fit in an int; a larger number makes the
                    // reader throw instead of truncating.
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
                    objProxy.realmSet$priceModel((java.lang.String) reader.nextString());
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
                    // nextDouble accepts integer literals, so 2 is read as 2.0.
                    objProxy.realmSet$changeValue((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$changeValue(null);
                }
            } else if (name.equals("cartId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$cartId((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$cartId(null);
                }
            } else {
                // Skips the whole value of an unknown key, nested objects and arrays included, so
                // parsing stays aligned with the next name.
                reader.skipValue();
            }
        }
        // Consumes the closing brace; the reader must be positioned at the end of this object.
        reader.endObject();
        // Checked only after the whole object is read, so the id key may appear anywhere in it.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // All parsed values, nulls included, are copied into a new managed row in one step.
        return (SalesModifyInfo) realm.copyToRealm(obj);
    }

    /**
     * Binds a new proxy to an existing row. The context is set just before construction and
     * cleared right after, so it cannot leak into the next proxy built on this thread.
     */
    private static com_solriro_zennelia_domainImpl_db_SalesModifyInfoRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(SalesModifyInfo.class), false, Collections.<String> emptyList());
        io.realm.com_solriro_zennelia_domainImpl_db_SalesModifyInfoRealmProxy obj = new io.realm.com_solriro_zennelia_domainImpl_db_SalesModifyInfoRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Entry point for bringing a SalesModifyInfo into realm. A proxy already managed by a Realm at
     * the same path is returned unchanged, and one managed on another thread is rejected.
     * Otherwise, with update true, the id locates an existing row that update overwrites. With no
     * match, or update false, copy builds a new row.
     */
    public static SalesModifyInfo copyOrUpdate(Realm realm, SalesModifyInfoColumnInfo columnInfo, SalesModifyInfo object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // Checked before the path comparison, so an object of the same file that belongs
                // to another thread still throws.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file and same thread: the object is already managed here, so nothing is
                // copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects already handled in this operation to their proxies, so an
        // object reached twice yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (SalesModifyInfo) cachedRealmObject;
        }

        com_solriro_zennelia_domainImpl_db_SalesModifyInfoRealmProxy realmObjectCopy = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(SalesModifyInfo.class);
            long pkColumnIndex = columnInfo.idIndex;
            long rowIndex = Table.NO_MATCH;
            String value = ((com_solriro_zennelia_domainImpl_db_SalesModifyInfoRealmProxyInterface) object).realmGet$id();
            if (value == null) {
                // A null id is searched with findFirstNull because the key column is nullable.
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            if (rowIndex == Table.NO_MATCH) {
                // No row has this id, so the call falls back to copy as if update were false.
                canUpdate = false;
            } else {
                try {
                    // Default values are refused so the model's field initializers cannot
                    // overwrite the matched row during construction.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObjectCopy = new io.realm.com_solriro_zennelia_domainImpl_db_SalesModifyInfoRealmProxy();
                    // Cached before update runs so any repeated reference to the same source maps
                    // to this proxy.
                    cache.put(object, (RealmObjectProxy) realmObjectCopy);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // update overwrites the matched row; copy creates a new one.
        return (canUpdate) ? update(realm, columnInfo, realmObjectCopy, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates one new row from all ten values of newObject. The cache is checked first so an
     * object seen earlier in the same operation is not inserted twice.
     */
    public static SalesModifyInfo copy(Realm realm, SalesModifyInfoColumnInfo columnInfo, SalesModifyInfo newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (SalesModifyInfo) cachedRealmObject;
        }

        com_solriro_zennelia_domainImpl_db_SalesModifyInfoRealmProxyInterface realmObjectSource = (com_solriro_zennelia_domainImpl_db_SalesModifyInfoRealmProxyInterface) newObject;

        Table table = realm.getTable(SalesModifyInfo.class);
        // The caller's flags are handed to the builder unchanged; columns are then added by index
        // from columnInfo.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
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

        // Create the underlying object and cache it
        com_solriro_zennelia_domainImpl_db_SalesModifyInfoRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Cached by source object so later references in the same operation reuse this proxy.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Inserts one object without keeping a proxy and returns its row index. An object already
     * managed by a Realm at the same path returns its own row index and nothing is written. Unlike
     * insertOrUpdate, an existing row with the same id makes throwDuplicatePrimaryKeyException
     * throw.
     */
    public static long insert(Realm realm, SalesModifyInfo object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(SalesModifyInfo.class);
        // Native pointer used by the static Table calls below, which write without going through a
        // proxy.
        long tableNativePtr = table.getNativePtr();
        SalesModifyInfoColumnInfo columnInfo = (SalesModifyInfoColumnInfo) realm.getSchema().getColumnInfo(SalesModifyInfo.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_solriro_zennelia_domainImpl_db_SalesModifyInfoRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue == null) {
            // A null id is matched with nativeFindFirstNull because the key column is nullable.
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // Creates the row with its key already set and returns the new row's index.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the column writes, mapping the source object to its row index.
        cache.put(object, rowIndex);
        Long itemId = ((com_solriro_zennelia_domainImpl_db_SalesModifyInfoRealmProxyInterface) object).realmGet$itemId();
        // Null values are skipped rather than written, so those columns keep what the new row
        // holds after creation. The trailing false marks each write as a real value, not a
        // default.
        if (itemId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.itemIdIndex, rowIndex, itemId, false);
        }
        Integer target = ((com_solriro_zennelia_domainImpl_db_SalesModifyInfoRealmProxyInterface) object).realmGet$target();
        if (target != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.targetIndex, rowIndex, target, false);
        }
        Integer attributeTypeId = ((com_solriro_zennelia_domainImpl_db_SalesModifyInfoRealmProxyInterface) object).realmGet$attributeTypeId();
        if (attributeTypeId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.attributeTypeIdIndex, rowIndex, attributeTypeId, false);
        }
        Integer attributeId = ((com_solriro_zennelia_domainImpl_db_SalesModifyInfoRealmProxyInterface) object).realmGet$attributeId();
        if (attributeId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.attributeIdIndex, rowIndex, attributeId, false);
        }
        Integer pricePriority = ((com_solriro_zennelia_domainImpl_db_SalesModifyInfoRealmProxyInterface) object).realmGet$pricePriority();
        if (pricePriority != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.pricePriorityIndex, rowIndex, pricePriority, false);
        }
        String priceModel = ((com_solriro_zennelia_domainImpl_db_SalesModifyInfoRealmProxyInterface) object).realmGet$priceModel();
        if (priceModel != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.priceModelIndex, rowIndex, priceModel, false);
        }
        Long priceModelId = ((com_solriro_zennelia_domainImpl_db_SalesModifyInfoRealmProxyInterface) object).realmGet$priceModelId();
        if (priceModelId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.priceModelIdIndex, rowIndex, priceModelId, false);
        }
        Double changeValue = ((com_solriro_zennelia_domainImpl_db_SalesModifyInfoRealmProxyInterface) object).realmGet$changeValue();
        if (changeValue != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.changeValueIndex, rowIndex, changeValue, false);
        }
        String cartId = ((com_solriro_zennelia_domainImpl_db_SalesModifyInfoRealmProxyInterface) object).realmGet$cartId();
        if (cartId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cartIdIndex, rowIndex, cartId, false);
        }
        return rowIndex;
    }

    /**
     * Applies the single-object insert to each element, looking the table, pointer and column info
     * up only once. Elements already in cache are skipped, and managed objects at the same path
     * are only recorded with their row index. A duplicate id among new elements, or against an
     * existing row, still throws.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(SalesModifyInfo.class);
        long tableNativePtr = table.getNativePtr();
        SalesModifyInfoColumnInfo columnInfo = (SalesModifyInfoColumnInfo) realm.getSchema().getColumnInfo(SalesModifyInfo.class);
        long pkColumnIndex = columnInfo.idIndex;
        SalesModifyInfo object = null;
        while (objects.hasNext()) {
            // The cast throws ClassCastException if the iterator yields another model type.
            object = (SalesModifyInfo) objects.next();
            // Skipping cached elements keeps one element from being inserted twice within the same
            // call.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((com_solriro_zennelia_domainImpl_db_SalesModifyInfoRealmProxyInterface) object).realmGet$id();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            // Recorded before the column writes, as in the single-object insert.
            cache.put(object, rowIndex);
            Long itemId = ((com_solriro_zennelia_domainImpl_db_SalesModifyInfoRealmProxyInterface) object).realmGet$itemId();
            if (itemId != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.itemIdIndex, rowIndex, itemId, false);
            }
            Integer target = ((com_solriro_zennelia_domainImpl_db_SalesModifyInfoRealmProxyInterface) object).realmGet$target();
            if (target != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.targetIndex, rowIndex, target, false);
            }
            Integer attributeTypeId = ((com_solriro_zennelia_domainImpl_db_SalesModifyInfoRealmProxyInterface) object).realmGet$attributeTypeId();
            if (attributeTypeId != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.attributeTypeIdIndex, rowIndex, attributeTypeId, false);
            }
            Integer attributeId = ((com_solriro_zennelia_domainImpl_db_SalesModifyInfoRealmProxyInterface) object).realmGet$attributeId();
            if (attributeId != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.attributeIdIndex, rowIndex, attributeId, false);
            }
            Integer pricePriority = ((com_solriro_zennelia_domainImpl_db_SalesModifyInfoRealmProxyInterface) object).realmGet$pricePriority();
            if (pricePriority != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.pricePriorityIndex, rowIndex, pricePriority, false);
            }
            String priceModel = ((com_solriro_zennelia_domainImpl_db_SalesModifyInfoRealmProxyInterface) object).realmGet$priceModel();
            if (priceModel != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.priceModelIndex, rowIndex, priceModel, false);
            }
            Long priceModelId = ((com_solriro_zennelia_domainImpl_db_SalesModifyInfoRealmProxyInterface) object).realmGet$priceModelId();
            if (priceModelId != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.priceModelIdIndex, rowIndex, priceModelId, false);
            }
            Double changeValue = ((com_solriro_zennelia_domainImpl_db_SalesModifyInfoRealmProxyInterface) object).realmGet$changeValue();
            if (changeValue != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.changeValueIndex, rowIndex, changeValue, false);
            }
            String cartId = ((com_solriro_zennelia_domainImpl_db_SalesModifyInfoRealmProxyInterface) object).realmGet$cartId();
            if (cartId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.cartIdIndex, rowIndex, cartId, false);
            }
        }
    }

    /**
     * Like insert, but a row with the same id is reused instead of rejected. Each nullable column
     * is written even when the value is null, so nulls in the object clear old values in a reused
     * row. Example: an existing row with target 4, given an object with the same id and target
     * null, ends with target null.
     */
    public static long insertOrUpdate(Realm realm, SalesModifyInfo object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(SalesModifyInfo.class);
        long tableNativePtr = table.getNativePtr();
        SalesModifyInfoColumnInfo columnInfo = (SalesModifyInfoColumnInfo) realm.getSchema().getColumnInfo(SalesModifyInfo.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_solriro_zennelia_domainImpl_db_SalesModifyInfoRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
        }
        // Only a missing row is created; a matching row is overwritten column by column below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Long itemId = ((com_solriro_zennelia_domainImpl_db_SalesModifyInfoRealmProxyInterface) object).realmGet$itemId();
        if (itemId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.itemIdIndex, rowIndex, itemId, false);
        } else {
            // An explicit null write, unlike insert, so a stale value in a reused row does not
            // survive.
            Table.nativeSetNull(tableNativePtr, columnInfo.itemIdIndex, rowIndex, false);
        }
        Integer target = ((com_solriro_zennelia_domainImpl_db_SalesModifyInfoRealmProxyInterface) object).realmGet$target();
        if (target != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.targetIndex, rowIndex, target, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.targetIndex, rowIndex, false);
        }
        Integer attributeTypeId = ((com_solriro_zennelia_domainImpl_db_SalesModifyInfoRealmProxyInterface) object).realmGet$attributeTypeId();
        if (attributeTypeId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.attributeTypeIdIndex, rowIndex, attributeTypeId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.attributeTypeIdIndex, rowIndex, false);
        }
        Integer attributeId = ((com_solriro_zennelia_domainImpl_db_SalesModifyInfoRealmProxyInterface) object).realmGet$attributeId();
        if (attributeId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.attributeIdIndex, rowIndex, attributeId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.attributeIdIndex, rowIndex, false);
        }
        Integer pricePriority = ((com_solriro_zennelia_domainImpl_db_SalesModifyInfoRealmProxyInterface) object).realmGet$pricePriority();
        if (pricePriority != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.pricePriorityIndex, rowIndex, pricePriority, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.pricePriorityIndex, rowIndex, false);
        }
        String priceModel = ((com_solriro_zennelia_domainImpl_db_SalesModifyInfoRealmProxyInterface) object).realmGet$priceModel();
        if (priceModel != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.priceModelIndex, rowIndex, priceModel, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.priceModelIndex, rowIndex, false);
        }
        Long priceModelId = ((com_solriro_zennelia_domainImpl_db_SalesModifyInfoRealmProxyInterface) object).realmGet$priceModelId();
        if (priceModelId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.priceModelIdIndex, rowIndex, priceModelId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.priceModelIdIndex, rowIndex, false);
        }
        Double changeValue = ((com_solriro_zennelia_domainImpl_db_SalesModifyInfoRealmProxyInterface) object).realmGet$changeValue();
        if (changeValue != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.changeValueIndex, rowIndex, changeValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.changeValueIndex, rowIndex, false);
        }
        String cartId = ((com_solriro_zennelia_domainImpl_db_SalesModifyInfoRealmProxyInterface) object).realmGet$cartId();
        if (cartId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cartIdIndex, rowIndex, cartId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cartIdIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Applies the single-object insertOrUpdate to each element, with the table, pointer and column
     * info looked up once. Cached elements are skipped, managed objects at the same path are only
     * recorded, and every other element creates or overwrites the row that has its id.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(SalesModifyInfo.class);
        long tableNativePtr = table.getNativePtr();
        SalesModifyInfoColumnInfo columnInfo = (SalesModifyInfoColumnInfo) realm.getSchema().getColumnInfo(SalesModifyInfo.class);
        long pkColumnIndex = columnInfo.idIndex;
        SalesModifyInfo object = null;
        while (objects.hasNext()) {
            object = (SalesModifyInfo) objects.next();
            // A repeated element is written only once within the same call.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((com_solriro_zennelia_domainImpl_db_SalesModifyInfoRealmProxyInterface) object).realmGet$id();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
            }
            // Reuses the row when the id already exists, so duplicates overwrite rather than
            // throw.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            Long itemId = ((com_solriro_zennelia_domainImpl_db_SalesModifyInfoRealmProxyInterface) object).realmGet$itemId();
            if (itemId != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.itemIdIndex, rowIndex, itemId, false);
            } else {
                // As in the single-object version, null is written explicitly so old values are
                // cleared.
                Table.nativeSetNull(tableNativePtr, columnInfo.itemIdIndex, rowIndex, false);
            }
            Integer target = ((com_solriro_zennelia_domainImpl_db_SalesModifyInfoRealmProxyInterface) object).realmGet$target();
            if (target != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.targetIndex, rowIndex, target, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.targetIndex, rowIndex, false);
            }
            Integer attributeTypeId = ((com_solriro_zennelia_domainImpl_db_SalesModifyInfoRealmProxyInterface) object).realmGet$attributeTypeId();
            if (attributeTypeId != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.attributeTypeIdIndex, rowIndex, attributeTypeId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.attributeTypeIdIndex, rowIndex, false);
            }
            Integer attributeId = ((com_solriro_zennelia_domainImpl_db_SalesModifyInfoRealmProxyInterface) object).realmGet$attributeId();
            if (attributeId != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.attributeIdIndex, rowIndex, attributeId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.attributeIdIndex, rowIndex, false);
            }
            Integer pricePriority = ((com_solriro_zennelia_domainImpl_db_SalesModifyInfoRealmProxyInterface) object).realmGet$pricePriority();
            if (pricePriority != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.pricePriorityIndex, rowIndex, pricePriority, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.pricePriorityIndex, rowIndex, false);
            }
            String priceModel = ((com_solriro_zennelia_domainImpl_db_SalesModifyInfoRealmProxyInterface) object).realmGet$priceModel();
            if (priceModel != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.priceModelIndex, rowIndex, priceModel, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.priceModelIndex, rowIndex, false);
            }
            Long priceModelId = ((com_solriro_zennelia_domainImpl_db_SalesModifyInfoRealmProxyInterface) object).realmGet$priceModelId();
            if (priceModelId != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.priceModelIdIndex, rowIndex, priceModelId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.priceModelIdIndex, rowIndex, false);
            }
            Double changeValue = ((com_solriro_zennelia_domainImpl_db_SalesModifyInfoRealmProxyInterface) object).realmGet$changeValue();
            if (changeValue != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.changeValueIndex, rowIndex, changeValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.changeValueIndex, rowIndex, false);
            }
            String cartId = ((com_solriro_zennelia_domainImpl_db_SalesModifyInfoRealmProxyInterface) object).realmGet$cartId();
            if (cartId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.cartIdIndex, rowIndex, cartId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.cartIdIndex, rowIndex, false);
            }
        }
    }

    /**
     * Copies a managed object into a new unmanaged SalesModifyInfo, sharing copies across a graph
     * through cache. It returns null beyond maxDepth or for a null input. Each cached copy records
     * the smallest depth at which it was filled. Example: first copied at depth 3 and then met at
     * depth 1: since 1 < 3 the same instance is refilled and minDepth becomes 1, and a later visit
     * at depth 2 returns it directly.
     */
    public static SalesModifyInfo createDetachedCopy(SalesModifyInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        SalesModifyInfo unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new SalesModifyInfo();
            // Cached before its fields are filled, so a later visit within the same graph finds
            // this copy instead of making another.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Already filled at this depth or shallower, so the existing copy is complete
                // enough.
                return (SalesModifyInfo)cachedObject.object;
            }
            unmanagedObject = (SalesModifyInfo)cachedObject.object;
            // Recorded so later, deeper visits reuse this copy without filling it again.
            cachedObject.minDepth = currentDepth;
        }
        com_solriro_zennelia_domainImpl_db_SalesModifyInfoRealmProxyInterface unmanagedCopy = (com_solriro_zennelia_domainImpl_db_SalesModifyInfoRealmProxyInterface) unmanagedObject;
        com_solriro_zennelia_domainImpl_db_SalesModifyInfoRealmProxyInterface realmSource = (com_solriro_zennelia_domainImpl_db_SalesModifyInfoRealmProxyInterface) realmObject;
        // Each value is read through the managed getters, so the source's Realm must still be open
        // while copying.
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
     * Overwrites every column of the row behind realmObject with newObject's values. The id
     * written is the value copyOrUpdate used to find this row. The builder uses the caller's
     * flags, and the proxy passed in is returned unchanged.
     */
    static SalesModifyInfo update(Realm realm, SalesModifyInfoColumnInfo columnInfo, SalesModifyInfo realmObject, SalesModifyInfo newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_solriro_zennelia_domainImpl_db_SalesModifyInfoRealmProxyInterface realmObjectTarget = (com_solriro_zennelia_domainImpl_db_SalesModifyInfoRealmProxyInterface) realmObject;
        com_solriro_zennelia_domainImpl_db_SalesModifyInfoRealmProxyInterface realmObjectSource = (com_solriro_zennelia_domainImpl_db_SalesModifyInfoRealmProxyInterface) newObject;
        Table table = realm.getTable(SalesModifyInfo.class);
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
        // Writes all added columns into the existing row instead of creating a new one.
        builder.updateExistingObject();
        return realmObject;
    }

    /**
     * Reads every column through the getters. An invalid object returns a fixed text instead of
     * throwing, and null values print as null. Example: id "a" with itemId 7 and all other fields
     * null gives "SalesModifyInfo = proxy[{id:a},{itemId:7},{target:null},...,{cartId:null}]".
     */
    @Override
    public String toString() {
        // Checked first because each getter below would throw on an invalid object.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("SalesModifyInfo = proxy[");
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

    /**
     * Exposes the proxy state to helpers such as the managed-object checks in copyOrUpdate, insert
     * and insertOrUpdate.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes row identity, not field values, in line with equals. The standard 17 and 31
     * combination mixes path, table name and row index. The row index is folded to an int by
     * XORing its high and low 32 bits, so row 5 adds 5 and row 2^32 adds 1.
     */
    @Override
    public int hashCode() {
        // Needs the proxy to be bound; a null path or table name adds 0 instead of failing.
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
     * Two proxies are equal when they have the same class, the same realm file path, the same
     * table name and the same row index; field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so an unmanaged SalesModifyInfo never equals a
        // proxy.
        if (o == null || getClass() != o.getClass()) return false;

        com_solriro_zennelia_domainImpl_db_SalesModifyInfoRealmProxy aSalesModifyInfo = (com_solriro_zennelia_domainImpl_db_SalesModifyInfoRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aSalesModifyInfo.proxyState.getRealm$realm().getPath();
        // Null-safe comparison: two null paths count as equal, and one null against a non-null
        // path does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aSalesModifyInfo.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Checked last, after path and table name match, because a row index only identifies a row
        // within one table.
        if (proxyState.getRow$realm().getIndex() != aSalesModifyInfo.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
