/*
 * Stores ClientReturnSku objects as rows of a Realm table. The proxy subclass reads and writes
 * each field straight to its row, using column indices held in ClientReturnSkuColumnInfo, while
 * the static methods create, copy, insert, update and detach such objects. A proxy gets its realm,
 * row and column info from the thread-local BaseRealm.objectContext, which callers set just before
 * constructing it and clear right after. JSON import, copyOrUpdate and the insert family all find
 * rows by the string primary key id, write the scalar columns, and resolve the color, vat and
 * volume links through the proxies of the linked types. A shared cache keyed by source object
 * keeps a linked object from being copied twice and breaks cycles.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.solriro.zennelia.domainImpl.db.ClientReturnSku;
import com.solriro.zennelia.domainImpl.db.ColorRealmObject;
import com.solriro.zennelia.domainImpl.db.VatRealmObject;
import com.solriro.zennelia.domainImpl.db.VolumeRealmObject;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance wraps one managed row. Every getter first checks that the realm is still usable,
 * then reads its column. Every setter has two paths. The construction path writes with the default
 * flag, and only when the context accepts defaults. The normal path writes through the Row after a
 * validity check. Static methods never take a proxy's fields from Java memory; they read through
 * these accessors, so the values always come from the row.
 */
@SuppressWarnings("all")
public class com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxy extends ClientReturnSku
    implements RealmObjectProxy, com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxyInterface {

    /**
     * Maps each persisted field to the column index that was resolved against the schema of the
     * open realm, so no accessor has to look up a column by name. super(20) sizes the base class
     * for the 20 columns registered in the constructor. Any field added to the model needs a new
     * index here, in both copy paths, and in createExpectedObjectSchemaInfo.
     */
    static final class ClientReturnSkuColumnInfo extends ColumnInfo {
        long idIndex;
        long orderSkuIdIndex;
        long skuIdIndex;
        long productIdIndex;
        long colorIndex;
        long vatIndex;
        long volumeIndex;
        long clientableIdIndex;
        long clientableTypeIndex;
        long saleQuantityIndex;
        long storeQuantityIndex;
        long saleIndex;
        long priceIndex;
        long unitIdIndex;
        long unitNumberIndex;
        long warehouseIdIndex;
        long saleWayIndex;
        long evMethodIndex;
        long evValueIndex;
        long evResultIndex;
        /**
         * The schema's highest column index. It is passed as the capacity of every OsObjectBuilder
         * in copy and update, so the builder can hold a slot for each column it may be given.
         */
        long maxColumnIndexValue;

        /**
         * Resolves each field name to its column in the "ClientReturnSku" table. For all 20 fields
         * the Java name and the internal column name are the same string. The object schema is
         * looked up by the same internal name that getSimpleClassName and ClassNameHelper return,
         * so renaming the table means changing all three together.
         */
        ClientReturnSkuColumnInfo(OsSchemaInfo schemaInfo) {
            super(20);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ClientReturnSku");
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.orderSkuIdIndex = addColumnDetails("orderSkuId", "orderSkuId", objectSchemaInfo);
            this.skuIdIndex = addColumnDetails("skuId", "skuId", objectSchemaInfo);
            this.productIdIndex = addColumnDetails("productId", "productId", objectSchemaInfo);
            this.colorIndex = addColumnDetails("color", "color", objectSchemaInfo);
            this.vatIndex = addColumnDetails("vat", "vat", objectSchemaInfo);
            this.volumeIndex = addColumnDetails("volume", "volume", objectSchemaInfo);
            this.clientableIdIndex = addColumnDetails("clientableId", "clientableId", objectSchemaInfo);
            this.clientableTypeIndex = addColumnDetails("clientableType", "clientableType", objectSchemaInfo);
            this.saleQuantityIndex = addColumnDetails("saleQuantity", "saleQuantity", objectSchemaInfo);
            this.storeQuantityIndex = addColumnDetails("storeQuantity", "storeQuantity", objectSchemaInfo);
            this.saleIndex = addColumnDetails("sale", "sale", objectSchemaInfo);
            this.priceIndex = addColumnDetails("price", "price", objectSchemaInfo);
            this.unitIdIndex = addColumnDetails("unitId", "unitId", objectSchemaInfo);
            this.unitNumberIndex = addColumnDetails("unitNumber", "unitNumber", objectSchemaInfo);
            this.warehouseIdIndex = addColumnDetails("warehouseId", "warehouseId", objectSchemaInfo);
            this.saleWayIndex = addColumnDetails("saleWay", "saleWay", objectSchemaInfo);
            this.evMethodIndex = addColumnDetails("evMethod", "evMethod", objectSchemaInfo);
            this.evValueIndex = addColumnDetails("evValue", "evValue", objectSchemaInfo);
            this.evResultIndex = addColumnDetails("evResult", "evResult", objectSchemaInfo);
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copy constructor behind copy(boolean). The base constructor copies the shared state with
         * the requested mutability. copy(src, this) then transfers the per-field indices, which
         * the base class does not know about.
         */
        ClientReturnSkuColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ClientReturnSkuColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ClientReturnSkuColumnInfo src = (ClientReturnSkuColumnInfo) rawSrc;
            final ClientReturnSkuColumnInfo dst = (ClientReturnSkuColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.orderSkuIdIndex = src.orderSkuIdIndex;
            dst.skuIdIndex = src.skuIdIndex;
            dst.productIdIndex = src.productIdIndex;
            dst.colorIndex = src.colorIndex;
            dst.vatIndex = src.vatIndex;
            dst.volumeIndex = src.volumeIndex;
            dst.clientableIdIndex = src.clientableIdIndex;
            dst.clientableTypeIndex = src.clientableTypeIndex;
            dst.saleQuantityIndex = src.saleQuantityIndex;
            dst.storeQuantityIndex = src.storeQuantityIndex;
            dst.saleIndex = src.saleIndex;
            dst.priceIndex = src.priceIndex;
            dst.unitIdIndex = src.unitIdIndex;
            dst.unitNumberIndex = src.unitNumberIndex;
            dst.warehouseIdIndex = src.warehouseIdIndex;
            dst.saleWayIndex = src.saleWayIndex;
            dst.evMethodIndex = src.evMethodIndex;
            dst.evValueIndex = src.evValueIndex;
            dst.evResultIndex = src.evResultIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Column indices of the realm that owns this proxy's row. They are taken from the object
     * context on injection and never reassigned afterwards.
     */
    private ClientReturnSkuColumnInfo columnInfo;
    /**
     * Realm, row, default-value flag and excluded fields of this instance. It stays null until
     * realm$injectObjectContext runs, and every accessor dereferences it.
     */
    private ProxyState<ClientReturnSku> proxyState;
    /**
     * Built once at class load. It describes the table layout this class expects, and
     * getExpectedObjectSchemaInfo hands it out.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * The body dereferences proxyState, so realm$injectObjectContext must already have filled it
     * from the thread-local context before this runs. Marking construction finished switches every
     * setter from the default-value path to the normal write path.
     */
    com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies realm, row, column info, the default flag and the excluded fields out of the
     * thread-local context. The null check makes a second call do nothing, so the state captured
     * first is never replaced. The caller must call objectContext.set on this thread beforehand,
     * as newProxyInstance, createOrUpdateUsingJsonObject and copyOrUpdate do.
     */
    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        // The context is thread-local, so a proxy built on one thread never picks up a row that
        // another thread has staged.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (ClientReturnSkuColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<ClientReturnSku>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Controls whether setters called during construction write anything. Every
        // objectContext.set call in this file passes false, so proxies built here ignore values
        // assigned during construction.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Returns the primary key string, which may be null because the key column is nullable. Like
     * every accessor here it calls checkIfValid first, which fails when the realm is closed or
     * used from another thread.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public void realmSet$id(String value) {
        // During construction the call is dropped, because the row already got its key when it was
        // created. Outside construction checkIfValid runs before the throw, so on a closed realm
        // the caller sees that error rather than the RealmException.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary key fields are not allowed to be changed once the object is managed.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    @Override
    public Long realmGet$orderSkuId() {
        // Nullable integer column. isNull is tested before getLong, so a stored null comes back as
        // null rather than as a number.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.orderSkuIdIndex)) {
            return null;
        }
        return (java.lang.Long) proxyState.getRow$realm().getLong(columnInfo.orderSkuIdIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public void realmSet$orderSkuId(Long value) {
        // Construction path. If defaults are not accepted the value is dropped and the cell keeps
        // what the row was created with. Otherwise it writes through the Table with the final true
        // argument, which marks a default-value write; null clears the cell and any other Long is
        // stored.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(
                    columnInfo.orderSkuIdIndex,
                    row.getIndex(),
                    true
                );
                return;
            }
            row.getTable().setLong(
                columnInfo.orderSkuIdIndex,
                row.getIndex(),
                value,
                true
            );
            return;
        }

        // Normal path. After the validity check, null clears the cell and any other value is
        // stored as a long; for example, 42L writes 42 and a later read returns 42L.
        proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.orderSkuIdIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.orderSkuIdIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public Long realmGet$skuId() {
        // Same null handling as orderSkuId. A stored -1 comes back as -1L, and only an actual null
        // cell yields null.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.skuIdIndex)) {
            return null;
        }
        return (java.lang.Long) proxyState.getRow$realm().getLong(columnInfo.skuIdIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public void realmSet$skuId(Long value) {
        // Construction follows the same rules as realmSet$orderSkuId. With defaults off, a skuId
        // assigned while the object is being built never reaches the table.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(
                    columnInfo.skuIdIndex,
                    row.getIndex(),
                    true
                );
                return;
            }
            row.getTable().setLong(
                columnInfo.skuIdIndex,
                row.getIndex(),
                value,
                true
            );
            return;
        }

        proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.skuIdIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.skuIdIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public Long realmGet$productId() {
        // productId follows the same rule as the other nullable ids: null and 0 are distinct
        // stored states, and the isNull check keeps them apart.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.productIdIndex)) {
            return null;
        }
        return (java.lang.Long) proxyState.getRow$realm().getLong(columnInfo.productIdIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public void realmSet$productId(Long value) {
        // Writes to the productId column only. The Row and its index come from proxyState, so the
        // column index must belong to the same table as that row.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(
                    columnInfo.productIdIndex,
                    row.getIndex(),
                    true
                );
                return;
            }
            row.getTable().setLong(
                columnInfo.productIdIndex,
                row.getIndex(),
                value,
                true
            );
            return;
        }

        proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.productIdIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.productIdIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public ColorRealmObject realmGet$color() {
        // Link column. isNullLink detects an empty link. Otherwise the target's row index is read
        // and the realm returns a managed ColorRealmObject for it, with no excluded fields.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.colorIndex)) {
            return null;
        }
        return (com.solriro.zennelia.domainImpl.db.ColorRealmObject) proxyState.getRealm$realm().get(com.solriro.zennelia.domainImpl.db.ColorRealmObject.class, proxyState.getRow$realm().getLink(columnInfo.colorIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$color(ColorRealmObject value) {
        // Construction path. Besides the default flag, it honors the excluded-field list;
        // createOrUpdateUsingJsonObject puts "color" there when the JSON carries a color, so no
        // default link is written before the imported one. An unmanaged value is copied into the
        // realm first, because a link column can only point at a managed row.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("color")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                // The cast assumes this proxy belongs to an io.realm.Realm. The returned managed
                // copy replaces the argument, so the link points at the new row and not at the
                // caller's unmanaged object.
                value = ((io.realm.Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.colorIndex);
                return;
            }
            // The value is checked against this proxy's state before its row index is written into
            // the link column with the default flag.
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.colorIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        // Unlike the construction path, there is no copyToRealm here. The value goes straight to
        // checkValidObject and is then cast to RealmObjectProxy to read its row index, so it needs
        // to be a managed ColorRealmObject.
        proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.colorIndex);
            return;
        }
        proxyState.checkValidObject(value);
        // Stores only the target's row index. The ColorRealmObject row itself is not modified.
        proxyState.getRow$realm().setLink(columnInfo.colorIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
    }

    @SuppressWarnings("cast")
    @Override
    public VatRealmObject realmGet$vat() {
        // Reads the vat link the same way as color. An empty link returns null; otherwise a
        // managed VatRealmObject is returned for the stored row index.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.vatIndex)) {
            return null;
        }
        return (com.solriro.zennelia.domainImpl.db.VatRealmObject) proxyState.getRealm$realm().get(com.solriro.zennelia.domainImpl.db.VatRealmObject.class, proxyState.getRow$realm().getLink(columnInfo.vatIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$vat(VatRealmObject value) {
        // Same rules as realmSet$color. The exclusion key is the literal "vat", which must match
        // the name that createOrUpdateUsingJsonObject adds to excludeFields, or an imported vat
        // would be preceded by a default link.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("vat")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((io.realm.Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.vatIndex);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.vatIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        // Normal path. null nullifies the link and leaves the previously linked VatRealmObject row
        // in its table; a non-null value must be a managed proxy whose row index can be read.
        proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.vatIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.vatIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
    }

    @SuppressWarnings("cast")
    @Override
    public VolumeRealmObject realmGet$volume() {
        // Volume link read. An empty link returns null; otherwise the row index stored in
        // volumeIndex is resolved to a managed VolumeRealmObject.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.volumeIndex)) {
            return null;
        }
        return (com.solriro.zennelia.domainImpl.db.VolumeRealmObject) proxyState.getRealm$realm().get(com.solriro.zennelia.domainImpl.db.VolumeRealmObject.class, proxyState.getRow$realm().getLink(columnInfo.volumeIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$volume(VolumeRealmObject value) {
        // Construction path keyed by "volume" in the excluded-field list. An unmanaged
        // VolumeRealmObject is copied into the realm first, so a new row may appear in that table
        // as a side effect of constructing this object.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("volume")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((io.realm.Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.volumeIndex);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.volumeIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        // After construction, volume links are set or cleared on the live row. Clearing never
        // deletes the previously linked object.
        proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.volumeIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.volumeIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
    }

    @SuppressWarnings("cast")
    @Override
    public Long realmGet$clientableId() {
        // Nullable long column, read with the same isNull-then-getLong order as the other ids.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.clientableIdIndex)) {
            return null;
        }
        return (java.lang.Long) proxyState.getRow$realm().getLong(columnInfo.clientableIdIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public void realmSet$clientableId(Long value) {
        // Default-value write for clientableId. It only happens when the context accepts defaults,
        // and a null value clears the cell instead of storing 0.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(
                    columnInfo.clientableIdIndex,
                    row.getIndex(),
                    true
                );
                return;
            }
            row.getTable().setLong(
                columnInfo.clientableIdIndex,
                row.getIndex(),
                value,
                true
            );
            return;
        }

        proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.clientableIdIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.clientableIdIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public Integer realmGet$clientableType() {
        // Stored as a 64-bit integer and narrowed with an int cast. A value written to the column
        // from outside this class that exceeds the int range would wrap; for example, 4294967297
        // reads back as 1.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.clientableTypeIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.clientableTypeIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public void realmSet$clientableType(Integer value) {
        // On write the Integer is unboxed and widened to long, so every int value round-trips
        // unchanged; for example, -7 is stored as -7L.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(
                    columnInfo.clientableTypeIndex,
                    row.getIndex(),
                    true
                );
                return;
            }
            row.getTable().setLong(
                columnInfo.clientableTypeIndex,
                row.getIndex(),
                value,
                true
            );
            return;
        }

        proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.clientableTypeIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.clientableTypeIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public Double realmGet$saleQuantity() {
        // Nullable double column. A stored null returns null, while a stored 0.0 returns 0.0.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.saleQuantityIndex)) {
            return null;
        }
        return (java.lang.Double) proxyState.getRow$realm().getDouble(columnInfo.saleQuantityIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public void realmSet$saleQuantity(Double value) {
        // The construction path writes a double with the default flag, or clears the cell for
        // null, and only when defaults are accepted.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(
                    columnInfo.saleQuantityIndex,
                    row.getIndex(),
                    true
                );
                return;
            }
            row.getTable().setDouble(
                columnInfo.saleQuantityIndex,
                row.getIndex(),
                value,
                true
            );
            return;
        }

        proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.saleQuantityIndex);
            return;
        }
        proxyState.getRow$realm().setDouble(columnInfo.saleQuantityIndex, value);
    }

    /**
     * storeQuantity is the only required column, so there is no isNull check and the stored double
     * is returned as a primitive.
     */
    @Override
    public double realmGet$storeQuantity() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.storeQuantityIndex);
    }

    @Override
    public void realmSet$storeQuantity(double value) {
        // The parameter is a primitive double, so there is no null branch. During construction the
        // value is still written only when defaults are accepted.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(
                columnInfo.storeQuantityIndex,
                row.getIndex(),
                value,
                true
            );
            return;
        }

        proxyState.getRealm$realm().checkIfValid();

        proxyState.getRow$realm().setDouble(columnInfo.storeQuantityIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public Double realmGet$sale() {
        // sale is nullable, unlike storeQuantity. A missing sale reads as null, not as 0.0.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.saleIndex)) {
            return null;
        }
        return (java.lang.Double) proxyState.getRow$realm().getDouble(columnInfo.saleIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public void realmSet$sale(Double value) {
        // Same two-path write as saleQuantity. Passing null stores null and does not reset the
        // cell to zero.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(
                    columnInfo.saleIndex,
                    row.getIndex(),
                    true
                );
                return;
            }
            row.getTable().setDouble(
                columnInfo.saleIndex,
                row.getIndex(),
                value,
                true
            );
            return;
        }

        proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.saleIndex);
            return;
        }
        proxyState.getRow$realm().setDouble(columnInfo.saleIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public Double realmGet$price() {
        // price keeps null and 0.0 apart, so a row can record "no price" separately from "price of
        // zero".
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.priceIndex)) {
            return null;
        }
        return (java.lang.Double) proxyState.getRow$realm().getDouble(columnInfo.priceIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public void realmSet$price(Double value) {
        // Default-value write for price during construction. Outside construction null clears the
        // cell, and any other value, for example 9.5, is stored as is.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(
                    columnInfo.priceIndex,
                    row.getIndex(),
                    true
                );
                return;
            }
            row.getTable().setDouble(
                columnInfo.priceIndex,
                row.getIndex(),
                value,
                true
            );
            return;
        }

        proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.priceIndex);
            return;
        }
        proxyState.getRow$realm().setDouble(columnInfo.priceIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public Long realmGet$unitId() {
        // Nullable long column read with the isNull guard, like the other id fields.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.unitIdIndex)) {
            return null;
        }
        return (java.lang.Long) proxyState.getRow$realm().getLong(columnInfo.unitIdIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public void realmSet$unitId(Long value) {
        // Writes unitId as a long, or clears it, following the same construction rules as the
        // other nullable ids.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(
                    columnInfo.unitIdIndex,
                    row.getIndex(),
                    true
                );
                return;
            }
            row.getTable().setLong(
                columnInfo.unitIdIndex,
                row.getIndex(),
                value,
                true
            );
            return;
        }

        proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.unitIdIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.unitIdIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public Double realmGet$unitNumber() {
        // Nullable double column. The boxed Double is built from the primitive read only after the
        // null check passes.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.unitNumberIndex)) {
            return null;
        }
        return (java.lang.Double) proxyState.getRow$realm().getDouble(columnInfo.unitNumberIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public void realmSet$unitNumber(Double value) {
        // Construction and normal paths for unitNumber mirror those of saleQuantity. null always
        // means the cell is cleared.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(
                    columnInfo.unitNumberIndex,
                    row.getIndex(),
                    true
                );
                return;
            }
            row.getTable().setDouble(
                columnInfo.unitNumberIndex,
                row.getIndex(),
                value,
                true
            );
            return;
        }

        proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.unitNumberIndex);
            return;
        }
        proxyState.getRow$realm().setDouble(columnInfo.unitNumberIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public Long realmGet$warehouseId() {
        // Nullable long column. The validity check precedes the null test, so a closed realm fails
        // before any column is touched.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.warehouseIdIndex)) {
            return null;
        }
        return (java.lang.Long) proxyState.getRow$realm().getLong(columnInfo.warehouseIdIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public void realmSet$warehouseId(Long value) {
        // Writes warehouseId on the live row, or with the default flag during construction. null
        // clears the cell.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(
                    columnInfo.warehouseIdIndex,
                    row.getIndex(),
                    true
                );
                return;
            }
            row.getTable().setLong(
                columnInfo.warehouseIdIndex,
                row.getIndex(),
                value,
                true
            );
            return;
        }

        proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.warehouseIdIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.warehouseIdIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public Integer realmGet$saleWay() {
        // Stored as a long and narrowed to int like clientableType, so only values inside the int
        // range round-trip exactly.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.saleWayIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.saleWayIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public void realmSet$saleWay(Integer value) {
        // The Integer is widened to long when written. During construction the write needs
        // defaults to be accepted.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(
                    columnInfo.saleWayIndex,
                    row.getIndex(),
                    true
                );
                return;
            }
            row.getTable().setLong(
                columnInfo.saleWayIndex,
                row.getIndex(),
                value,
                true
            );
            return;
        }

        proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.saleWayIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.saleWayIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public Integer realmGet$evMethod() {
        // evMethod is an integer column read as int. A null cell returns null before any narrowing
        // happens.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.evMethodIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.evMethodIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public void realmSet$evMethod(Integer value) {
        // Same Integer-to-long write as saleWay, with null clearing the evMethod cell.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(
                    columnInfo.evMethodIndex,
                    row.getIndex(),
                    true
                );
                return;
            }
            row.getTable().setLong(
                columnInfo.evMethodIndex,
                row.getIndex(),
                value,
                true
            );
            return;
        }

        proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.evMethodIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.evMethodIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public Double realmGet$evValue() {
        // evValue is a nullable double column read with the isNull guard.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.evValueIndex)) {
            return null;
        }
        return (java.lang.Double) proxyState.getRow$realm().getDouble(columnInfo.evValueIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public void realmSet$evValue(Double value) {
        // Writes evValue with the default flag during construction, or through the Row afterwards.
        // null clears the cell either way.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(
                    columnInfo.evValueIndex,
                    row.getIndex(),
                    true
                );
                return;
            }
            row.getTable().setDouble(
                columnInfo.evValueIndex,
                row.getIndex(),
                value,
                true
            );
            return;
        }

        proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.evValueIndex);
            return;
        }
        proxyState.getRow$realm().setDouble(columnInfo.evValueIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public Double realmGet$evResult() {
        // evResult is read like evValue; the validity check comes first, then the null test, then
        // the double read.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.evResultIndex)) {
            return null;
        }
        return (java.lang.Double) proxyState.getRow$realm().getDouble(columnInfo.evResultIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public void realmSet$evResult(Double value) {
        // Same two-path write for evResult. This is the last nullable scalar of the model.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(
                    columnInfo.evResultIndex,
                    row.getIndex(),
                    true
                );
                return;
            }
            row.getTable().setDouble(
                columnInfo.evResultIndex,
                row.getIndex(),
                value,
                true
            );
            return;
        }

        proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.evResultIndex);
            return;
        }
        proxyState.getRow$realm().setDouble(columnInfo.evResultIndex, value);
    }

    /**
     * Declares the layout the realm's table is checked against: 20 persisted properties and 0
     * computed ones. The three booleans of addPersistedProperty are primary key, indexed and
     * required. id is an indexed primary key that allows null, storeQuantity is the only required
     * column, and every other scalar accepts null. Each link names its target by internal class
     * name.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ClientReturnSku", 20, 0);
        builder.addPersistedProperty("id", RealmFieldType.STRING, true, true, false);
        builder.addPersistedProperty("orderSkuId", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("skuId", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("productId", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedLinkProperty("color", RealmFieldType.OBJECT, "ColorRealmObject");
        builder.addPersistedLinkProperty("vat", RealmFieldType.OBJECT, "VatRealmObject");
        builder.addPersistedLinkProperty("volume", RealmFieldType.OBJECT, "VolumeRealmObject");
        builder.addPersistedProperty("clientableId", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("clientableType", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("saleQuantity", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("storeQuantity", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("sale", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("price", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("unitId", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("unitNumber", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("warehouseId", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("saleWay", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("evMethod", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("evValue", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("evResult", RealmFieldType.DOUBLE, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Called with the schema of an opened realm to resolve the column indices. Accessors and
     * static methods later cast realm.getSchema().getColumnInfo for this class back to this type,
     * so the two must stay in step.
     */
    public static ClientReturnSkuColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ClientReturnSkuColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "ClientReturnSku";
    }

    /**
     * Internal table name of this class. It must equal the string used by getSimpleClassName, the
     * schema builder and the column-info lookup.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "ClientReturnSku";
    }

    /**
     * Imports one JSON object. With update true it first looks for a row whose id equals the JSON
     * id and reuses it; otherwise it creates a row keyed by that id. Each known key present in the
     * JSON is then written through the proxy setters. Keys absent from the JSON leave the row
     * untouched, so an update keeps old values for them. Nested link objects are imported
     * recursively with the same update flag.
     */
    @SuppressWarnings("cast")
    public static ClientReturnSku createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Link names present in the JSON are collected so that, when a new row is created, no
        // default link is written just before the imported one. The capacity of 3 matches the
        // three link fields.
        final List<String> excludeFields = new ArrayList<String>(3);
        if (json.has("color")) {
            excludeFields.add("color");
        }
        if (json.has("vat")) {
            excludeFields.add("vat");
        }
        if (json.has("volume")) {
            excludeFields.add("volume");
        }
        com.solriro.zennelia.domainImpl.db.ClientReturnSku obj = null;
        if (update) {
            Table table = realm.getTable(com.solriro.zennelia.domainImpl.db.ClientReturnSku.class);
            long pkColumnIndex = ((ClientReturnSkuColumnInfo)realm.getSchema().getColumnInfo(com.solriro.zennelia.domainImpl.db.ClientReturnSku.class)).idIndex;
            long rowIndex = Table.NO_MATCH;
            // isNull is also true when the key is missing. So with update true and no id, the
            // lookup searches for a row with a null key, and if one exists that row is updated
            // without the missing-key error further down.
            if (json.isNull("id")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The context is set only around the constructor call and cleared in finally, so
                // an exception while building the proxy cannot leave a stale row in the
                // thread-local context.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(com.solriro.zennelia.domainImpl.db.ClientReturnSku.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched. A new row is created with the JSON id as
        // its key, or with a null key when the JSON id is null, and the collected link names are
        // passed along as excluded fields.
        if (obj == null) {
            if (!json.has("id")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
            if (json.isNull("id")) {
                obj = (io.realm.com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxy) realm.createObjectInternal(com.solriro.zennelia.domainImpl.db.ClientReturnSku.class, null, true, excludeFields);
            } else {
                obj = (io.realm.com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxy) realm.createObjectInternal(com.solriro.zennelia.domainImpl.db.ClientReturnSku.class, json.getString("id"), true, excludeFields);
            }
        }
        // Construction is finished at this point, so every setter called below writes to the row
        // immediately through the normal path.
        final com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxyInterface objProxy = (com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxyInterface) obj;
        if (json.has("orderSkuId")) {
            if (json.isNull("orderSkuId")) {
                objProxy.realmSet$orderSkuId(null);
            } else {
                // getLong throws JSONException for a value it cannot read as a number. The import
                // then stops midway, with the fields already written left on the row.
                objProxy.realmSet$orderSkuId((long) json.getLong("orderSkuId"));
            }
        }
        if (json.has("skuId")) {
            if (json.isNull("skuId")) {
                objProxy.realmSet$skuId(null);
            } else {
                objProxy.realmSet$skuId((long) json.getLong("skuId"));
            }
        }
        if (json.has("productId")) {
            if (json.isNull("productId")) {
                objProxy.realmSet$productId(null);
            } else {
                objProxy.realmSet$productId((long) json.getLong("productId"));
            }
        }
        if (json.has("color")) {
            if (json.isNull("color")) {
                objProxy.realmSet$color(null);
            } else {
                // The nested color object is created or updated in its own table first, with the
                // same update flag, and the returned object is then linked. An unparseable nested
                // value stops the import at this point.
                com.solriro.zennelia.domainImpl.db.ColorRealmObject colorObj = com_solriro_zennelia_domainImpl_db_ColorRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("color"), update);
                objProxy.realmSet$color(colorObj);
            }
        }
        if (json.has("vat")) {
            if (json.isNull("vat")) {
                objProxy.realmSet$vat(null);
            } else {
                com.solriro.zennelia.domainImpl.db.VatRealmObject vatObj = com_solriro_zennelia_domainImpl_db_VatRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("vat"), update);
                objProxy.realmSet$vat(vatObj);
            }
        }
        if (json.has("volume")) {
            if (json.isNull("volume")) {
                objProxy.realmSet$volume(null);
            } else {
                com.solriro.zennelia.domainImpl.db.VolumeRealmObject volumeObj = com_solriro_zennelia_domainImpl_db_VolumeRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("volume"), update);
                objProxy.realmSet$volume(volumeObj);
            }
        }
        if (json.has("clientableId")) {
            if (json.isNull("clientableId")) {
                objProxy.realmSet$clientableId(null);
            } else {
                objProxy.realmSet$clientableId((long) json.getLong("clientableId"));
            }
        }
        if (json.has("clientableType")) {
            if (json.isNull("clientableType")) {
                objProxy.realmSet$clientableType(null);
            } else {
                // getInt narrows the JSON number to int before the setter widens it back to long
                // for storage.
                objProxy.realmSet$clientableType((int) json.getInt("clientableType"));
            }
        }
        if (json.has("saleQuantity")) {
            if (json.isNull("saleQuantity")) {
                objProxy.realmSet$saleQuantity(null);
            } else {
                objProxy.realmSet$saleQuantity((double) json.getDouble("saleQuantity"));
            }
        }
        if (json.has("storeQuantity")) {
            if (json.isNull("storeQuantity")) {
                // An explicit JSON null is rejected because the column is required. A missing
                // storeQuantity key is accepted and leaves the column as it is.
                throw new IllegalArgumentException("Trying to set non-nullable field 'storeQuantity' to null.");
            } else {
                objProxy.realmSet$storeQuantity((double) json.getDouble("storeQuantity"));
            }
        }
        if (json.has("sale")) {
            if (json.isNull("sale")) {
                objProxy.realmSet$sale(null);
            } else {
                objProxy.realmSet$sale((double) json.getDouble("sale"));
            }
        }
        if (json.has("price")) {
            if (json.isNull("price")) {
                objProxy.realmSet$price(null);
            } else {
                objProxy.realmSet$price((double) json.getDouble("price"));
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
        if (json.has("warehouseId")) {
            if (json.isNull("warehouseId")) {
                objProxy.realmSet$warehouseId(null);
            } else {
                objProxy.realmSet$warehouseId((long) json.getLong("warehouseId"));
            }
        }
        if (json.has("saleWay")) {
            if (json.isNull("saleWay")) {
                objProxy.realmSet$saleWay(null);
            } else {
                objProxy.realmSet$saleWay((int) json.getInt("saleWay"));
            }
        }
        if (json.has("evMethod")) {
            if (json.isNull("evMethod")) {
                objProxy.realmSet$evMethod(null);
            } else {
                objProxy.realmSet$evMethod((int) json.getInt("evMethod"));
            }
        }
        if (json.has("evValue")) {
            if (json.isNull("evValue")) {
                objProxy.realmSet$evValue(null);
            } else {
                objProxy.realmSet$evValue((double) json.getDouble("evValue"));
            }
        }
        if (json.has("evResult")) {
            if (json.isNull("evResult")) {
                objProxy.realmSet$evResult(null);
            } else {
                objProxy.realmSet$evResult((double) json.getDouble("evResult"));
            }
        }
        // Returns the managed object itself, whether it was found by key or newly created.
        return obj;
    }

    /**
     * The mapping between JSON property names and Java property names are 1:1 so direct translation is possible.
     */
    @TargetApi(11)
    public static ClientReturnSku createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        // Unlike createOrUpdateUsingJsonObject, fields are collected on a plain unmanaged
        // ClientReturnSku, and this object's row is written in one copy at the end, only after the
        // whole JSON object has been read and the key check has passed.
        final ClientReturnSku obj = new ClientReturnSku();
        final com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxyInterface objProxy = (com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxyInterface) obj;
        // Records whether an id key appeared at all. A JSON null id still counts, so only a
        // missing key fails the check after the loop.
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // peek comes before reading because a null token cannot be read as a string or
                // number; it has to be consumed with skipValue, and the field is then set to null.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$id((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("orderSkuId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$orderSkuId((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$orderSkuId(null);
                }
            } else if (name.equals("skuId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$skuId((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$skuId(null);
                }
            } else if (name.equals("productId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$productId((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$productId(null);
                }
            } else if (name.equals("color")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$color(null);
                } else {
                    // The nested call reads the whole color object from the same reader, leaving
                    // it positioned at the next name of this object.
                    com.solriro.zennelia.domainImpl.db.ColorRealmObject colorObj = com_solriro_zennelia_domainImpl_db_ColorRealmObjectRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$color(colorObj);
                }
            } else if (name.equals("vat")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$vat(null);
                } else {
                    com.solriro.zennelia.domainImpl.db.VatRealmObject vatObj = com_solriro_zennelia_domainImpl_db_VatRealmObjectRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$vat(vatObj);
                }
            } else if (name.equals("volume")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$volume(null);
                } else {
                    com.solriro.zennelia.domainImpl.db.VolumeRealmObject volumeObj = com_solriro_zennelia_domainImpl_db_VolumeRealmObjectRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$volume(volumeObj);
                }
            } else if (name.equals("clientableId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$clientableId((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$clientableId(null);
                }
            } else if (name.equals("clientableType")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$clientableType((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$clientableType(null);
                }
            } else if (name.equals("saleQuantity")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$saleQuantity((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$saleQuantity(null);
                }
            } else if (name.equals("storeQuantity")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$storeQuantity((double) reader.nextDouble());
                } else {
                    // The null token is consumed before the exception. The import still stops
                    // here, because storeQuantity is required.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'storeQuantity' to null.");
                }
            } else if (name.equals("sale")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$sale((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$sale(null);
                }
            } else if (name.equals("price")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$price((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$price(null);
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
            } else if (name.equals("warehouseId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$warehouseId((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$warehouseId(null);
                }
            } else if (name.equals("saleWay")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$saleWay((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$saleWay(null);
                }
            } else if (name.equals("evMethod")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$evMethod((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$evMethod(null);
                }
            } else if (name.equals("evValue")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$evValue((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$evValue(null);
                }
            } else if (name.equals("evResult")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$evResult((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$evResult(null);
                }
            } else {
                // Unknown names are skipped together with their whole value, so extra keys,
                // including nested objects or arrays, do not break parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked after endObject, so the reader has passed the whole object before the error is
        // raised.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // copyToRealm creates a new row and never updates an existing one. The managed result is
        // what the caller receives.
        return realm.copyToRealm(obj);
    }

    /**
     * Builds a proxy for an existing row by setting the context, constructing the proxy so that
     * realm$injectObjectContext reads the context, and then clearing it. Used by copy for the row
     * it has just created.
     */
    private static com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(ClientReturnSku.class), false, Collections.<String>emptyList());
        io.realm.com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxy obj = new io.realm.com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Copies one ClientReturnSku into the realm. A managed object of the same realm file is
     * returned unchanged, and one from a realm on another thread is rejected. With update true, an
     * existing row with the same id is overwritten through update. Otherwise, or when no row
     * matches, copy creates a new row.
     */
    public static ClientReturnSku copyOrUpdate(Realm realm, ClientReturnSkuColumnInfo columnInfo, ClientReturnSku object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            final BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
            // Managed objects are bound to their thread. Copying across threads is refused before
            // any lookup or write happens.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                    " threads cannot be copied into this Realm instance.");
            }
            // The same file path means the same realm, so nothing needs copying. A managed object
            // from a different file falls through and is copied like an unmanaged one.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed counterparts for the whole operation, so
        // a ClientReturnSku reached twice, or through a cycle, is handled once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ClientReturnSku) cachedRealmObject;
        }

        com.solriro.zennelia.domainImpl.db.ClientReturnSku realmObject = null;
        // Becomes false when no row carries the key, which sends a copyOrUpdate with update true
        // down the copy path.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(com.solriro.zennelia.domainImpl.db.ClientReturnSku.class);
            long pkColumnIndex = columnInfo.idIndex;
            long rowIndex = Table.NO_MATCH;
            String value = ((com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxyInterface) object).realmGet$id();
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxy();
                    // The existing row is cached before update runs, so links inside the graph
                    // that lead back to this object resolve to this row instead of being copied
                    // again.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // Both branches receive the same cache and flags. For example, an id of "r1" that is
        // already stored goes to update; a new id goes to copy.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row. All scalars, id included, are added to an OsObjectBuilder and the row is
     * created in one call; the three links are set afterwards on the new proxy. If the source was
     * already copied in this operation, the cached copy is returned.
     */
    @SuppressWarnings("cast")
    public static ClientReturnSku copy(Realm realm, ClientReturnSkuColumnInfo columnInfo, ClientReturnSku newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ClientReturnSku) cachedRealmObject;
        }

        final com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxyInterface unmanagedSource = (com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxyInterface) newObject;
        Table table = realm.getTable(com.solriro.zennelia.domainImpl.db.ClientReturnSku.class);
        // The builder collects column values by index; maxColumnIndexValue sizes it to fit every
        // column index of the table.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.idIndex, unmanagedSource.realmGet$id());
        // Boxed getters may return null. The builder receives null as well as values, so the new
        // row gets a null cell where the source had none.
        builder.addInteger(columnInfo.orderSkuIdIndex, unmanagedSource.realmGet$orderSkuId());
        builder.addInteger(columnInfo.skuIdIndex, unmanagedSource.realmGet$skuId());
        builder.addInteger(columnInfo.productIdIndex, unmanagedSource.realmGet$productId());
        builder.addInteger(columnInfo.clientableIdIndex, unmanagedSource.realmGet$clientableId());
        builder.addInteger(columnInfo.clientableTypeIndex, unmanagedSource.realmGet$clientableType());
        builder.addDouble(columnInfo.saleQuantityIndex, unmanagedSource.realmGet$saleQuantity());
        // storeQuantity is a primitive double here, so it can never be null.
        builder.addDouble(columnInfo.storeQuantityIndex, unmanagedSource.realmGet$storeQuantity());
        builder.addDouble(columnInfo.saleIndex, unmanagedSource.realmGet$sale());
        builder.addDouble(columnInfo.priceIndex, unmanagedSource.realmGet$price());
        builder.addInteger(columnInfo.unitIdIndex, unmanagedSource.realmGet$unitId());
        builder.addDouble(columnInfo.unitNumberIndex, unmanagedSource.realmGet$unitNumber());
        builder.addInteger(columnInfo.warehouseIdIndex, unmanagedSource.realmGet$warehouseId());
        builder.addInteger(columnInfo.saleWayIndex, unmanagedSource.realmGet$saleWay());
        builder.addInteger(columnInfo.evMethodIndex, unmanagedSource.realmGet$evMethod());
        builder.addDouble(columnInfo.evValueIndex, unmanagedSource.realmGet$evValue());
        builder.addDouble(columnInfo.evResultIndex, unmanagedSource.realmGet$evResult());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // The proxy for the new row is built outside the construction of the source, so its link
        // setters below take the normal write path.
        io.realm.com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        ColorRealmObject colorObj = ((com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxyInterface) newObject).realmGet$color();
        // A null link is written explicitly as null on the new row.
        if (colorObj == null) {
            realmObjectCopy.realmSet$color(null);
        } else {
            // A linked color already copied in this operation is reused, which keeps one managed
            // row per source object and ends cycles.
            ColorRealmObject cachecolor = (ColorRealmObject) cache.get(colorObj);
            if (cachecolor != null) {
                realmObjectCopy.realmSet$color(cachecolor);
            } else {
                // Otherwise the linked type's copyOrUpdate copies or updates the color with the
                // same update flag and cache, and its result is passed to the link setter.
                realmObjectCopy.realmSet$color(com_solriro_zennelia_domainImpl_db_ColorRealmObjectRealmProxy.copyOrUpdate(realm, (com_solriro_zennelia_domainImpl_db_ColorRealmObjectRealmProxy.ColorRealmObjectColumnInfo) realm.getSchema().getColumnInfo(com.solriro.zennelia.domainImpl.db.ColorRealmObject.class), colorObj, update, cache, flags));
            }
        }

        // vat follows the same cache-then-copyOrUpdate steps as color.
        VatRealmObject vatObj = ((com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxyInterface) newObject).realmGet$vat();
        if (vatObj == null) {
            realmObjectCopy.realmSet$vat(null);
        } else {
            VatRealmObject cachevat = (VatRealmObject) cache.get(vatObj);
            if (cachevat != null) {
                realmObjectCopy.realmSet$vat(cachevat);
            } else {
                realmObjectCopy.realmSet$vat(com_solriro_zennelia_domainImpl_db_VatRealmObjectRealmProxy.copyOrUpdate(realm, (com_solriro_zennelia_domainImpl_db_VatRealmObjectRealmProxy.VatRealmObjectColumnInfo) realm.getSchema().getColumnInfo(com.solriro.zennelia.domainImpl.db.VatRealmObject.class), vatObj, update, cache, flags));
            }
        }

        // volume is handled the same way; it is the last link, after which the copy is complete.
        VolumeRealmObject volumeObj = ((com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxyInterface) newObject).realmGet$volume();
        if (volumeObj == null) {
            realmObjectCopy.realmSet$volume(null);
        } else {
            VolumeRealmObject cachevolume = (VolumeRealmObject) cache.get(volumeObj);
            if (cachevolume != null) {
                realmObjectCopy.realmSet$volume(cachevolume);
            } else {
                realmObjectCopy.realmSet$volume(com_solriro_zennelia_domainImpl_db_VolumeRealmObjectRealmProxy.copyOrUpdate(realm, (com_solriro_zennelia_domainImpl_db_VolumeRealmObjectRealmProxy.VolumeRealmObjectColumnInfo) realm.getSchema().getColumnInfo(com.solriro.zennelia.domainImpl.db.VolumeRealmObject.class), volumeObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes one object through native table calls without building a proxy, and returns its row
     * index. Null fields are not written, so they keep the new row's defaults. An id that already
     * exists is reported as a duplicate key rather than updated.
     */
    public static long insert(Realm realm, ClientReturnSku object, Map<RealmModel, Long> cache) {
        // An object already managed by this realm file only reports its row index; nothing is
        // written.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(ClientReturnSku.class);
        long tableNativePtr = table.getNativePtr();
        ClientReturnSkuColumnInfo columnInfo = (ClientReturnSkuColumnInfo) realm.getSchema().getColumnInfo(ClientReturnSku.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // A new row is created only when no row has the key. When one does, the key goes to
        // Table.throwDuplicatePrimaryKeyException instead of the row being reused.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached before links are followed, so a linked object that points back here finds this
        // row instead of being inserted again.
        cache.put(object, rowIndex);
        Long realmGet$orderSkuId = ((com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxyInterface)object).realmGet$orderSkuId();
        if (realmGet$orderSkuId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.orderSkuIdIndex, rowIndex, realmGet$orderSkuId, false);
        }
        Long realmGet$skuId = ((com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxyInterface)object).realmGet$skuId();
        if (realmGet$skuId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.skuIdIndex, rowIndex, realmGet$skuId, false);
        }
        Long realmGet$productId = ((com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxyInterface)object).realmGet$productId();
        if (realmGet$productId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.productIdIndex, rowIndex, realmGet$productId, false);
        }

        ColorRealmObject colorObj = ((com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxyInterface) object).realmGet$color();
        if (colorObj != null) {
            // Each linked object is inserted at most once per call chain: a cached row index is
            // reused, and otherwise the linked type's insert runs with the same cache.
            Long cachecolor = cache.get(colorObj);
            if (cachecolor == null) {
                cachecolor = com_solriro_zennelia_domainImpl_db_ColorRealmObjectRealmProxy.insert(realm, colorObj, cache);
            }
            // Sets the link column to the linked row index. The final false passes the non-default
            // write flag that every native write in this method uses.
            Table.nativeSetLink(tableNativePtr, columnInfo.colorIndex, rowIndex, cachecolor, false);
        }

        VatRealmObject vatObj = ((com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxyInterface) object).realmGet$vat();
        if (vatObj != null) {
            Long cachevat = cache.get(vatObj);
            if (cachevat == null) {
                cachevat = com_solriro_zennelia_domainImpl_db_VatRealmObjectRealmProxy.insert(realm, vatObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.vatIndex, rowIndex, cachevat, false);
        }

        VolumeRealmObject volumeObj = ((com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxyInterface) object).realmGet$volume();
        if (volumeObj != null) {
            Long cachevolume = cache.get(volumeObj);
            if (cachevolume == null) {
                cachevolume = com_solriro_zennelia_domainImpl_db_VolumeRealmObjectRealmProxy.insert(realm, volumeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.volumeIndex, rowIndex, cachevolume, false);
        }
        // Number is used so that longValue works for both the Long and Integer getters; for
        // example, a clientableType of 3 is written as 3L.
        Number realmGet$clientableId = ((com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxyInterface)object).realmGet$clientableId();
        if (realmGet$clientableId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.clientableIdIndex, rowIndex, realmGet$clientableId.longValue(), false);
        }
        Number realmGet$clientableType = ((com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxyInterface)object).realmGet$clientableType();
        if (realmGet$clientableType != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.clientableTypeIndex, rowIndex, realmGet$clientableType.longValue(), false);
        }
        Double realmGet$saleQuantity = ((com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxyInterface)object).realmGet$saleQuantity();
        if (realmGet$saleQuantity != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.saleQuantityIndex, rowIndex, realmGet$saleQuantity, false);
        }
        // Always written, because the required double has no null state to skip.
        Table.nativeSetDouble(tableNativePtr, columnInfo.storeQuantityIndex, rowIndex, ((com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxyInterface)object).realmGet$storeQuantity(), false);
        Double realmGet$sale = ((com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxyInterface)object).realmGet$sale();
        if (realmGet$sale != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.saleIndex, rowIndex, realmGet$sale, false);
        }
        Double realmGet$price = ((com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxyInterface)object).realmGet$price();
        if (realmGet$price != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.priceIndex, rowIndex, realmGet$price, false);
        }
        Number realmGet$unitId = ((com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxyInterface)object).realmGet$unitId();
        if (realmGet$unitId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.unitIdIndex, rowIndex, realmGet$unitId.longValue(), false);
        }
        Double realmGet$unitNumber = ((com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxyInterface)object).realmGet$unitNumber();
        if (realmGet$unitNumber != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.unitNumberIndex, rowIndex, realmGet$unitNumber, false);
        }
        Number realmGet$warehouseId = ((com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxyInterface)object).realmGet$warehouseId();
        if (realmGet$warehouseId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.warehouseIdIndex, rowIndex, realmGet$warehouseId.longValue(), false);
        }
        Number realmGet$saleWay = ((com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxyInterface)object).realmGet$saleWay();
        if (realmGet$saleWay != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.saleWayIndex, rowIndex, realmGet$saleWay.longValue(), false);
        }
        Number realmGet$evMethod = ((com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxyInterface)object).realmGet$evMethod();
        if (realmGet$evMethod != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.evMethodIndex, rowIndex, realmGet$evMethod.longValue(), false);
        }
        Double realmGet$evValue = ((com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxyInterface)object).realmGet$evValue();
        if (realmGet$evValue != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.evValueIndex, rowIndex, realmGet$evValue, false);
        }
        Double realmGet$evResult = ((com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxyInterface)object).realmGet$evResult();
        if (realmGet$evResult != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.evResultIndex, rowIndex, realmGet$evResult, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert. The table, native pointer and column info are looked up once for the
     * whole iterator. The iterator may only yield ClientReturnSku, since each element is cast to
     * it. Each object is either skipped as seen, recorded as already managed, or given a new row
     * under the same duplicate-key rule.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(ClientReturnSku.class);
        long tableNativePtr = table.getNativePtr();
        ClientReturnSkuColumnInfo columnInfo = (ClientReturnSkuColumnInfo) realm.getSchema().getColumnInfo(ClientReturnSku.class);
        long pkColumnIndex = columnInfo.idIndex;
        ClientReturnSku object = null;
        while (objects.hasNext()) {
            object = (ClientReturnSku) objects.next();
            // Skips objects seen earlier in this batch or reached earlier as a link. Without this
            // check, inserting one object a second time would hit the duplicate-key rule.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object of this realm only gets its row index recorded, so later
                    // links to it resolve without a write.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxyInterface) object).realmGet$id();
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
                cache.put(object, rowIndex);
                Long realmGet$orderSkuId = ((com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxyInterface)object).realmGet$orderSkuId();
                if (realmGet$orderSkuId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.orderSkuIdIndex, rowIndex, realmGet$orderSkuId, false);
                }
                Long realmGet$skuId = ((com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxyInterface)object).realmGet$skuId();
                if (realmGet$skuId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.skuIdIndex, rowIndex, realmGet$skuId, false);
                }
                Long realmGet$productId = ((com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxyInterface)object).realmGet$productId();
                if (realmGet$productId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.productIdIndex, rowIndex, realmGet$productId, false);
                }

                ColorRealmObject colorObj = ((com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxyInterface) object).realmGet$color();
                if (colorObj != null) {
                    Long cachecolor = cache.get(colorObj);
                    if (cachecolor == null) {
                        cachecolor = com_solriro_zennelia_domainImpl_db_ColorRealmObjectRealmProxy.insert(realm, colorObj, cache);
                    }
                    // Here links are set through the Java Table wrapper rather than the native
                    // static call, with the same false flag.
                    table.setLink(columnInfo.colorIndex, rowIndex, cachecolor, false);
                }

                VatRealmObject vatObj = ((com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxyInterface) object).realmGet$vat();
                if (vatObj != null) {
                    Long cachevat = cache.get(vatObj);
                    if (cachevat == null) {
                        cachevat = com_solriro_zennelia_domainImpl_db_VatRealmObjectRealmProxy.insert(realm, vatObj, cache);
                    }
                    table.setLink(columnInfo.vatIndex, rowIndex, cachevat, false);
                }

                VolumeRealmObject volumeObj = ((com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxyInterface) object).realmGet$volume();
                if (volumeObj != null) {
                    Long cachevolume = cache.get(volumeObj);
                    if (cachevolume == null) {
                        cachevolume = com_solriro_zennelia_domainImpl_db_VolumeRealmObjectRealmProxy.insert(realm, volumeObj, cache);
                    }
                    table.setLink(columnInfo.volumeIndex, rowIndex, cachevolume, false);
                }
                Number realmGet$clientableId = ((com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxyInterface)object).realmGet$clientableId();
                if (realmGet$clientableId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.clientableIdIndex, rowIndex, realmGet$clientableId.longValue(), false);
                }
                Number realmGet$clientableType = ((com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxyInterface)object).realmGet$clientableType();
                if (realmGet$clientableType != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.clientableTypeIndex, rowIndex, realmGet$clientableType.longValue(), false);
                }
                Double realmGet$saleQuantity = ((com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxyInterface)object).realmGet$saleQuantity();
                if (realmGet$saleQuantity != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.saleQuantityIndex, rowIndex, realmGet$saleQuantity, false);
                }
                Table.nativeSetDouble(tableNativePtr, columnInfo.storeQuantityIndex, rowIndex, ((com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxyInterface)object).realmGet$storeQuantity(), false);
                Double realmGet$sale = ((com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxyInterface)object).realmGet$sale();
                if (realmGet$sale != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.saleIndex, rowIndex, realmGet$sale, false);
                }
                Double realmGet$price = ((com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxyInterface)object).realmGet$price();
                if (realmGet$price != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.priceIndex, rowIndex, realmGet$price, false);
                }
                Number realmGet$unitId = ((com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxyInterface)object).realmGet$unitId();
                if (realmGet$unitId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.unitIdIndex, rowIndex, realmGet$unitId.longValue(), false);
                }
                Double realmGet$unitNumber = ((com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxyInterface)object).realmGet$unitNumber();
                if (realmGet$unitNumber != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.unitNumberIndex, rowIndex, realmGet$unitNumber, false);
                }
                Number realmGet$warehouseId = ((com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxyInterface)object).realmGet$warehouseId();
                if (realmGet$warehouseId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.warehouseIdIndex, rowIndex, realmGet$warehouseId.longValue(), false);
                }
                Number realmGet$saleWay = ((com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxyInterface)object).realmGet$saleWay();
                if (realmGet$saleWay != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.saleWayIndex, rowIndex, realmGet$saleWay.longValue(), false);
                }
                Number realmGet$evMethod = ((com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxyInterface)object).realmGet$evMethod();
                if (realmGet$evMethod != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.evMethodIndex, rowIndex, realmGet$evMethod.longValue(), false);
                }
                Double realmGet$evValue = ((com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxyInterface)object).realmGet$evValue();
                if (realmGet$evValue != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.evValueIndex, rowIndex, realmGet$evValue, false);
                }
                Double realmGet$evResult = ((com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxyInterface)object).realmGet$evResult();
                if (realmGet$evResult != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.evResultIndex, rowIndex, realmGet$evResult, false);
                }
            }
        }
    }

    /**
     * Like insert, but a matching key reuses the existing row, and every nullable field is written
     * even when null. The row therefore ends up mirroring the object; for example, an object with
     * a null price clears a stored price of 9.5.
     */
    public static long insertOrUpdate(Realm realm, ClientReturnSku object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(ClientReturnSku.class);
        long tableNativePtr = table.getNativePtr();
        ClientReturnSkuColumnInfo columnInfo = (ClientReturnSkuColumnInfo) realm.getSchema().getColumnInfo(ClientReturnSku.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Unlike insert, a matching key is not an error. The found row is simply overwritten
        // below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Long realmGet$orderSkuId = ((com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxyInterface)object).realmGet$orderSkuId();
        if (realmGet$orderSkuId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.orderSkuIdIndex, rowIndex, realmGet$orderSkuId, false);
        } else {
            // Writing null explicitly matters here. Without it, an update would keep the previous
            // orderSkuId of a reused row.
            Table.nativeSetNull(tableNativePtr, columnInfo.orderSkuIdIndex, rowIndex, false);
        }
        Long realmGet$skuId = ((com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxyInterface)object).realmGet$skuId();
        if (realmGet$skuId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.skuIdIndex, rowIndex, realmGet$skuId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.skuIdIndex, rowIndex, false);
        }
        Long realmGet$productId = ((com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxyInterface)object).realmGet$productId();
        if (realmGet$productId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.productIdIndex, rowIndex, realmGet$productId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.productIdIndex, rowIndex, false);
        }

        ColorRealmObject colorObj = ((com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxyInterface) object).realmGet$color();
        if (colorObj != null) {
            Long cachecolor = cache.get(colorObj);
            if (cachecolor == null) {
                // Linked objects go through the linked type's insertOrUpdate, so they are also
                // updated when their keys already exist.
                cachecolor = com_solriro_zennelia_domainImpl_db_ColorRealmObjectRealmProxy.insertOrUpdate(realm, colorObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.colorIndex, rowIndex, cachecolor, false);
        } else {
            // Clears the link on this row. The previously linked color row stays in its table.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.colorIndex, rowIndex);
        }

        VatRealmObject vatObj = ((com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxyInterface) object).realmGet$vat();
        if (vatObj != null) {
            Long cachevat = cache.get(vatObj);
            if (cachevat == null) {
                cachevat = com_solriro_zennelia_domainImpl_db_VatRealmObjectRealmProxy.insertOrUpdate(realm, vatObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.vatIndex, rowIndex, cachevat, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.vatIndex, rowIndex);
        }

        VolumeRealmObject volumeObj = ((com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxyInterface) object).realmGet$volume();
        if (volumeObj != null) {
            Long cachevolume = cache.get(volumeObj);
            if (cachevolume == null) {
                cachevolume = com_solriro_zennelia_domainImpl_db_VolumeRealmObjectRealmProxy.insertOrUpdate(realm, volumeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.volumeIndex, rowIndex, cachevolume, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.volumeIndex, rowIndex);
        }
        Number realmGet$clientableId = ((com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxyInterface)object).realmGet$clientableId();
        if (realmGet$clientableId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.clientableIdIndex, rowIndex, realmGet$clientableId.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.clientableIdIndex, rowIndex, false);
        }
        Number realmGet$clientableType = ((com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxyInterface)object).realmGet$clientableType();
        if (realmGet$clientableType != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.clientableTypeIndex, rowIndex, realmGet$clientableType.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.clientableTypeIndex, rowIndex, false);
        }
        Double realmGet$saleQuantity = ((com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxyInterface)object).realmGet$saleQuantity();
        if (realmGet$saleQuantity != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.saleQuantityIndex, rowIndex, realmGet$saleQuantity, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.saleQuantityIndex, rowIndex, false);
        }
        // The required double is written unconditionally, as in insert.
        Table.nativeSetDouble(tableNativePtr, columnInfo.storeQuantityIndex, rowIndex, ((com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxyInterface)object).realmGet$storeQuantity(), false);
        Double realmGet$sale = ((com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxyInterface)object).realmGet$sale();
        if (realmGet$sale != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.saleIndex, rowIndex, realmGet$sale, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.saleIndex, rowIndex, false);
        }
        Double realmGet$price = ((com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxyInterface)object).realmGet$price();
        if (realmGet$price != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.priceIndex, rowIndex, realmGet$price, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.priceIndex, rowIndex, false);
        }
        Number realmGet$unitId = ((com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxyInterface)object).realmGet$unitId();
        if (realmGet$unitId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.unitIdIndex, rowIndex, realmGet$unitId.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.unitIdIndex, rowIndex, false);
        }
        Double realmGet$unitNumber = ((com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxyInterface)object).realmGet$unitNumber();
        if (realmGet$unitNumber != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.unitNumberIndex, rowIndex, realmGet$unitNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.unitNumberIndex, rowIndex, false);
        }
        Number realmGet$warehouseId = ((com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxyInterface)object).realmGet$warehouseId();
        if (realmGet$warehouseId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.warehouseIdIndex, rowIndex, realmGet$warehouseId.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.warehouseIdIndex, rowIndex, false);
        }
        Number realmGet$saleWay = ((com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxyInterface)object).realmGet$saleWay();
        if (realmGet$saleWay != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.saleWayIndex, rowIndex, realmGet$saleWay.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.saleWayIndex, rowIndex, false);
        }
        Number realmGet$evMethod = ((com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxyInterface)object).realmGet$evMethod();
        if (realmGet$evMethod != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.evMethodIndex, rowIndex, realmGet$evMethod.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.evMethodIndex, rowIndex, false);
        }
        Double realmGet$evValue = ((com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxyInterface)object).realmGet$evValue();
        if (realmGet$evValue != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.evValueIndex, rowIndex, realmGet$evValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.evValueIndex, rowIndex, false);
        }
        Double realmGet$evResult = ((com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxyInterface)object).realmGet$evResult();
        if (realmGet$evResult != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.evResultIndex, rowIndex, realmGet$evResult, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.evResultIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, sharing one table lookup across the iterator. Each object not
     * yet cached either reuses the row with its key or gets a new one. Every field is then written
     * or nulled, so each row mirrors its object.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(ClientReturnSku.class);
        long tableNativePtr = table.getNativePtr();
        ClientReturnSkuColumnInfo columnInfo = (ClientReturnSkuColumnInfo) realm.getSchema().getColumnInfo(ClientReturnSku.class);
        long pkColumnIndex = columnInfo.idIndex;
        ClientReturnSku object = null;
        while (objects.hasNext()) {
            object = (ClientReturnSku) objects.next();
            // Objects already cached, including ones reached as links of earlier objects, are not
            // written again in this batch.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxyInterface) object).realmGet$id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Long realmGet$orderSkuId = ((com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxyInterface)object).realmGet$orderSkuId();
                if (realmGet$orderSkuId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.orderSkuIdIndex, rowIndex, realmGet$orderSkuId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.orderSkuIdIndex, rowIndex, false);
                }
                Long realmGet$skuId = ((com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxyInterface)object).realmGet$skuId();
                if (realmGet$skuId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.skuIdIndex, rowIndex, realmGet$skuId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.skuIdIndex, rowIndex, false);
                }
                Long realmGet$productId = ((com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxyInterface)object).realmGet$productId();
                if (realmGet$productId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.productIdIndex, rowIndex, realmGet$productId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.productIdIndex, rowIndex, false);
                }

                ColorRealmObject colorObj = ((com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxyInterface) object).realmGet$color();
                if (colorObj != null) {
                    Long cachecolor = cache.get(colorObj);
                    if (cachecolor == null) {
                        cachecolor = com_solriro_zennelia_domainImpl_db_ColorRealmObjectRealmProxy.insertOrUpdate(realm, colorObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.colorIndex, rowIndex, cachecolor, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.colorIndex, rowIndex);
                }

                VatRealmObject vatObj = ((com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxyInterface) object).realmGet$vat();
                if (vatObj != null) {
                    Long cachevat = cache.get(vatObj);
                    if (cachevat == null) {
                        cachevat = com_solriro_zennelia_domainImpl_db_VatRealmObjectRealmProxy.insertOrUpdate(realm, vatObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.vatIndex, rowIndex, cachevat, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.vatIndex, rowIndex);
                }

                VolumeRealmObject volumeObj = ((com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxyInterface) object).realmGet$volume();
                if (volumeObj != null) {
                    Long cachevolume = cache.get(volumeObj);
                    if (cachevolume == null) {
                        cachevolume = com_solriro_zennelia_domainImpl_db_VolumeRealmObjectRealmProxy.insertOrUpdate(realm, volumeObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.volumeIndex, rowIndex, cachevolume, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.volumeIndex, rowIndex);
                }
                Number realmGet$clientableId = ((com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxyInterface)object).realmGet$clientableId();
                if (realmGet$clientableId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.clientableIdIndex, rowIndex, realmGet$clientableId.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.clientableIdIndex, rowIndex, false);
                }
                Number realmGet$clientableType = ((com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxyInterface)object).realmGet$clientableType();
                if (realmGet$clientableType != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.clientableTypeIndex, rowIndex, realmGet$clientableType.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.clientableTypeIndex, rowIndex, false);
                }
                Double realmGet$saleQuantity = ((com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxyInterface)object).realmGet$saleQuantity();
                if (realmGet$saleQuantity != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.saleQuantityIndex, rowIndex, realmGet$saleQuantity, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.saleQuantityIndex, rowIndex, false);
                }
                Table.nativeSetDouble(tableNativePtr, columnInfo.storeQuantityIndex, rowIndex, ((com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxyInterface)object).realmGet$storeQuantity(), false);
                Double realmGet$sale = ((com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxyInterface)object).realmGet$sale();
                if (realmGet$sale != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.saleIndex, rowIndex, realmGet$sale, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.saleIndex, rowIndex, false);
                }
                Double realmGet$price = ((com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxyInterface)object).realmGet$price();
                if (realmGet$price != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.priceIndex, rowIndex, realmGet$price, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.priceIndex, rowIndex, false);
                }
                Number realmGet$unitId = ((com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxyInterface)object).realmGet$unitId();
                if (realmGet$unitId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.unitIdIndex, rowIndex, realmGet$unitId.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.unitIdIndex, rowIndex, false);
                }
                Double realmGet$unitNumber = ((com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxyInterface)object).realmGet$unitNumber();
                if (realmGet$unitNumber != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.unitNumberIndex, rowIndex, realmGet$unitNumber, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.unitNumberIndex, rowIndex, false);
                }
                Number realmGet$warehouseId = ((com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxyInterface)object).realmGet$warehouseId();
                if (realmGet$warehouseId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.warehouseIdIndex, rowIndex, realmGet$warehouseId.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.warehouseIdIndex, rowIndex, false);
                }
                Number realmGet$saleWay = ((com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxyInterface)object).realmGet$saleWay();
                if (realmGet$saleWay != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.saleWayIndex, rowIndex, realmGet$saleWay.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.saleWayIndex, rowIndex, false);
                }
                Number realmGet$evMethod = ((com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxyInterface)object).realmGet$evMethod();
                if (realmGet$evMethod != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.evMethodIndex, rowIndex, realmGet$evMethod.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.evMethodIndex, rowIndex, false);
                }
                Double realmGet$evValue = ((com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxyInterface)object).realmGet$evValue();
                if (realmGet$evValue != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.evValueIndex, rowIndex, realmGet$evValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.evValueIndex, rowIndex, false);
                }
                Double realmGet$evResult = ((com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxyInterface)object).realmGet$evResult();
                if (realmGet$evResult != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.evResultIndex, rowIndex, realmGet$evResult, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.evResultIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object and follows its links one level deeper per
     * step. A null object, or a depth beyond maxDepth, gives null. The cache maps each managed
     * object to its copy and to the smallest depth it was copied at, so shared or circular
     * references reuse one copy. For example, with maxDepth 0 this object is copied at depth 0 and
     * each link is requested at depth 1.
     */
    public static ClientReturnSku createDetachedCopy(ClientReturnSku realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ClientReturnSku unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ClientReturnSku();
            // The new copy is cached before its fields are filled, so a link that leads back to
            // this object returns the same unmanaged instance instead of recursing without end.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (ClientReturnSku) cachedObject.object;
            }
            // Reached when the object is met again at a shallower depth. The same unmanaged
            // instance is refilled, so links that were cut off at the deeper depth can now be
            // followed further.
            unmanagedObject = (ClientReturnSku) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // Deep copy of id.
        ((com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxyInterface) unmanagedObject).realmSet$id(((com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxyInterface) realmObject).realmGet$id());
        // Deep copy of orderSkuId.
        ((com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxyInterface) unmanagedObject).realmSet$orderSkuId(((com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxyInterface) realmObject).realmGet$orderSkuId());
        // Deep copy of skuId.
        ((com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxyInterface) unmanagedObject).realmSet$skuId(((com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxyInterface) realmObject).realmGet$skuId());
        // Deep copy of productId.
        ((com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxyInterface) unmanagedObject).realmSet$productId(((com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxyInterface) realmObject).realmGet$productId());
        // Deep copy of color.
        ((com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxyInterface) unmanagedObject).realmSet$color(com_solriro_zennelia_domainImpl_db_ColorRealmObjectRealmProxy.createDetachedCopy(((com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxyInterface) realmObject).realmGet$color(), currentDepth + 1, maxDepth, cache));
        // Deep copy of vat.
        ((com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxyInterface) unmanagedObject).realmSet$vat(com_solriro_zennelia_domainImpl_db_VatRealmObjectRealmProxy.createDetachedCopy(((com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxyInterface) realmObject).realmGet$vat(), currentDepth + 1, maxDepth, cache));
        // Deep copy of volume.
        ((com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxyInterface) unmanagedObject).realmSet$volume(com_solriro_zennelia_domainImpl_db_VolumeRealmObjectRealmProxy.createDetachedCopy(((com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxyInterface) realmObject).realmGet$volume(), currentDepth + 1, maxDepth, cache));
        // Deep copy of clientableId.
        ((com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxyInterface) unmanagedObject).realmSet$clientableId(((com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxyInterface) realmObject).realmGet$clientableId());
        // Deep copy of clientableType.
        ((com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxyInterface) unmanagedObject).realmSet$clientableType(((com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxyInterface) realmObject).realmGet$clientableType());
        // Deep copy of saleQuantity.
        ((com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxyInterface) unmanagedObject).realmSet$saleQuantity(((com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxyInterface) realmObject).realmGet$saleQuantity());
        // Deep copy of storeQuantity.
        ((com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxyInterface) unmanagedObject).realmSet$storeQuantity(((com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxyInterface) realmObject).realmGet$storeQuantity());
        // Deep copy of sale.
        ((com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxyInterface) unmanagedObject).realmSet$sale(((com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxyInterface) realmObject).realmGet$sale());
        // Deep copy of price.
        ((com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxyInterface) unmanagedObject).realmSet$price(((com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxyInterface) realmObject).realmGet$price());
        // Deep copy of unitId.
        ((com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxyInterface) unmanagedObject).realmSet$unitId(((com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxyInterface) realmObject).realmGet$unitId());
        // Deep copy of unitNumber.
        ((com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxyInterface) unmanagedObject).realmSet$unitNumber(((com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxyInterface) realmObject).realmGet$unitNumber());
        // Deep copy of warehouseId.
        ((com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxyInterface) unmanagedObject).realmSet$warehouseId(((com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxyInterface) realmObject).realmGet$warehouseId());
        // Deep copy of saleWay.
        ((com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxyInterface) unmanagedObject).realmSet$saleWay(((com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxyInterface) realmObject).realmGet$saleWay());
        // Deep copy of evMethod.
        ((com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxyInterface) unmanagedObject).realmSet$evMethod(((com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxyInterface) realmObject).realmGet$evMethod());
        // Deep copy of evValue.
        ((com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxyInterface) unmanagedObject).realmSet$evValue(((com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxyInterface) realmObject).realmGet$evValue());
        // Deep copy of evResult.
        ((com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxyInterface) unmanagedObject).realmSet$evResult(((com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxyInterface) realmObject).realmGet$evResult());
        // Scalar fields are copied as values. Links hold unmanaged copies, or null where the depth
        // limit was reached or the link was empty.
        return unmanagedObject;
    }

    /**
     * Overwrites every column of the managed row realmObject with values from newObject through an
     * OsObjectBuilder, including nulls, and returns realmObject itself. Links are resolved first,
     * from the cache or through the linked type's copyOrUpdate with update forced to true, so the
     * builder only receives managed targets.
     */
    static ClientReturnSku update(Realm realm, ClientReturnSkuColumnInfo columnInfo, ClientReturnSku realmObject, ClientReturnSku newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        final com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxyInterface realmObjectTarget = (com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxyInterface) realmObject;
        final com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxyInterface realmObjectSource = (com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxyInterface) newObject;
        Table table = realm.getTable(com.solriro.zennelia.domainImpl.db.ClientReturnSku.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        // id is written as well. It equals the key copyOrUpdate matched on, so the row keeps its
        // key.
        builder.addString(columnInfo.idIndex, realmObjectSource.realmGet$id());
        builder.addInteger(columnInfo.orderSkuIdIndex, realmObjectSource.realmGet$orderSkuId());
        builder.addInteger(columnInfo.skuIdIndex, realmObjectSource.realmGet$skuId());
        builder.addInteger(columnInfo.productIdIndex, realmObjectSource.realmGet$productId());

        ColorRealmObject colorObj = realmObjectSource.realmGet$color();
        if (colorObj == null) {
            // A null source link is added as null, so an update clears a color link the row had
            // before.
            builder.addNull(columnInfo.colorIndex);
        } else {
            ColorRealmObject cachecolor = (ColorRealmObject) cache.get(colorObj);
            if (cachecolor != null) {
                builder.addObject(columnInfo.colorIndex, cachecolor);
            }else {
                // update is passed as true regardless of the caller, so a linked color whose key
                // already exists is overwritten rather than duplicated.
                builder.addObject(columnInfo.colorIndex, com_solriro_zennelia_domainImpl_db_ColorRealmObjectRealmProxy.copyOrUpdate(realm, (com_solriro_zennelia_domainImpl_db_ColorRealmObjectRealmProxy.ColorRealmObjectColumnInfo) realm.getSchema().getColumnInfo(com.solriro.zennelia.domainImpl.db.ColorRealmObject.class), colorObj, true, cache, flags));
            }
        }

        VatRealmObject vatObj = realmObjectSource.realmGet$vat();
        if (vatObj == null) {
            builder.addNull(columnInfo.vatIndex);
        } else {
            VatRealmObject cachevat = (VatRealmObject) cache.get(vatObj);
            if (cachevat != null) {
                builder.addObject(columnInfo.vatIndex, cachevat);
            }else {
                builder.addObject(columnInfo.vatIndex, com_solriro_zennelia_domainImpl_db_VatRealmObjectRealmProxy.copyOrUpdate(realm, (com_solriro_zennelia_domainImpl_db_VatRealmObjectRealmProxy.VatRealmObjectColumnInfo) realm.getSchema().getColumnInfo(com.solriro.zennelia.domainImpl.db.VatRealmObject.class), vatObj, true, cache, flags));
            }
        }

        VolumeRealmObject volumeObj = realmObjectSource.realmGet$volume();
        if (volumeObj == null) {
            builder.addNull(columnInfo.volumeIndex);
        } else {
            VolumeRealmObject cachevolume = (VolumeRealmObject) cache.get(volumeObj);
            if (cachevolume != null) {
                builder.addObject(columnInfo.volumeIndex, cachevolume);
            }else {
                builder.addObject(columnInfo.volumeIndex, com_solriro_zennelia_domainImpl_db_VolumeRealmObjectRealmProxy.copyOrUpdate(realm, (com_solriro_zennelia_domainImpl_db_VolumeRealmObjectRealmProxy.VolumeRealmObjectColumnInfo) realm.getSchema().getColumnInfo(com.solriro.zennelia.domainImpl.db.VolumeRealmObject.class), volumeObj, true, cache, flags));
            }
        }
        builder.addInteger(columnInfo.clientableIdIndex, realmObjectSource.realmGet$clientableId());
        builder.addInteger(columnInfo.clientableTypeIndex, realmObjectSource.realmGet$clientableType());
        builder.addDouble(columnInfo.saleQuantityIndex, realmObjectSource.realmGet$saleQuantity());
        builder.addDouble(columnInfo.storeQuantityIndex, realmObjectSource.realmGet$storeQuantity());
        builder.addDouble(columnInfo.saleIndex, realmObjectSource.realmGet$sale());
        builder.addDouble(columnInfo.priceIndex, realmObjectSource.realmGet$price());
        builder.addInteger(columnInfo.unitIdIndex, realmObjectSource.realmGet$unitId());
        builder.addDouble(columnInfo.unitNumberIndex, realmObjectSource.realmGet$unitNumber());
        builder.addInteger(columnInfo.warehouseIdIndex, realmObjectSource.realmGet$warehouseId());
        builder.addInteger(columnInfo.saleWayIndex, realmObjectSource.realmGet$saleWay());
        builder.addInteger(columnInfo.evMethodIndex, realmObjectSource.realmGet$evMethod());
        builder.addDouble(columnInfo.evValueIndex, realmObjectSource.realmGet$evValue());
        builder.addDouble(columnInfo.evResultIndex, realmObjectSource.realmGet$evResult());
        // All collected values are applied to the existing row in one call. No new row is created
        // on this path.
        builder.updateExistingObject();
        return realmObject;
    }

    /**
     * Lists each field as {name:value} inside "ClientReturnSku = proxy[...]". Links show only
     * their type name, so printing never walks into linked objects. For example, id r1 with a null
     * orderSkuId starts "ClientReturnSku = proxy[{id:r1},{orderSkuId:null},". An object that is no
     * longer valid yields "Invalid object" instead of throwing.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ClientReturnSku = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("orderSkuId:");
        stringBuilder.append(realmGet$orderSkuId() != null ? realmGet$orderSkuId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("skuId:");
        stringBuilder.append(realmGet$skuId() != null ? realmGet$skuId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("productId:");
        stringBuilder.append(realmGet$productId() != null ? realmGet$productId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("color:");
        stringBuilder.append(realmGet$color() != null ? "ColorRealmObject" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("vat:");
        stringBuilder.append(realmGet$vat() != null ? "VatRealmObject" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("volume:");
        stringBuilder.append(realmGet$volume() != null ? "VolumeRealmObject" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("clientableId:");
        stringBuilder.append(realmGet$clientableId() != null ? realmGet$clientableId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("clientableType:");
        stringBuilder.append(realmGet$clientableType() != null ? realmGet$clientableType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("saleQuantity:");
        stringBuilder.append(realmGet$saleQuantity() != null ? realmGet$saleQuantity() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("storeQuantity:");
        // No null check, because storeQuantity is a primitive; its double is appended directly.
        stringBuilder.append(realmGet$storeQuantity());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("sale:");
        stringBuilder.append(realmGet$sale() != null ? realmGet$sale() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("price:");
        stringBuilder.append(realmGet$price() != null ? realmGet$price() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("unitId:");
        stringBuilder.append(realmGet$unitId() != null ? realmGet$unitId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("unitNumber:");
        stringBuilder.append(realmGet$unitNumber() != null ? realmGet$unitNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("warehouseId:");
        stringBuilder.append(realmGet$warehouseId() != null ? realmGet$warehouseId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("saleWay:");
        stringBuilder.append(realmGet$saleWay() != null ? realmGet$saleWay() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("evMethod:");
        stringBuilder.append(realmGet$evMethod() != null ? realmGet$evMethod() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("evValue:");
        stringBuilder.append(realmGet$evValue() != null ? realmGet$evValue() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("evResult:");
        stringBuilder.append(realmGet$evResult() != null ? realmGet$evResult() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes this instance's state to the static methods and to other proxies' link setters,
     * which read the linked object's row index through it.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines realm path, table name and row index using 17 and 31, so two proxies of the same
     * row produce the same hash, as equals requires. The row index is folded from 64 to 32 bits by
     * an xor with its upper half; for example, index 5 contributes 5.
     */
    @Override
    public int hashCode() {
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
     * Compares row identity, not field values. Two objects are equal only when both are this proxy
     * class and have the same realm path, table name and row index. An unmanaged ClientReturnSku
     * with the same id is a different class, so it never equals a proxy.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxy aClientReturnSku = (com_solriro_zennelia_domainImpl_db_ClientReturnSkuRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aClientReturnSku.proxyState.getRealm$realm().getPath();
        // A null path is equal only to another null path. The table-name check below uses the same
        // rule.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aClientReturnSku.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aClientReturnSku.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
