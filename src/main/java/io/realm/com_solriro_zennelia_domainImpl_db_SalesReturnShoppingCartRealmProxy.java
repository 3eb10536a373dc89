/*
 * Maps the SalesReturnShoppingCart model onto a Realm table. A proxy instance reads and writes
 * each field directly on a native Row, using the column indices held in
 * SalesReturnShoppingCartColumnInfo. Each proxy takes its realm, row, column info and
 * default-value flag from the thread-local BaseRealm.objectContext, so every creator sets that
 * context before calling the constructor and clears it afterwards. Getters and setters check that
 * the realm is valid on each call, and setters take a separate path while construction is still
 * running. The static helpers import JSON and copy, insert, update or detach objects, locating
 * rows by the nullable string key id.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.solriro.zennelia.domainImpl.db.SalesReturnShoppingCart;
import com.solriro.zennelia.domainImpl.db.SalesReturnShoppingCartSku;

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
 * Subclass used for managed SalesReturnShoppingCart objects. Its overridden accessors replace
 * plain field access with row access, and its static members serve the copy, insert and import
 * paths. Instances are only created after BaseRealm.objectContext has been set, as
 * newProxyInstance and the lookup branches below do.
 */
@SuppressWarnings("all")
public class com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxy extends SalesReturnShoppingCart
    implements RealmObjectProxy, com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxyInterface {

    /**
     * Holds the table column index of each of the 26 persisted properties, plus the largest column
     * index. Indices are resolved by property name against the schema, so their values depend on
     * the table layout in the open file, not on the declaration order here.
     */
    static final class SalesReturnShoppingCartColumnInfo extends ColumnInfo {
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
        long salesReturnShoppingCartSkusIndex;
        long createdAtIndex;
        long updatedAtIndex;
        long deletedAtIndex;
        /**
         * Upper bound on column indices, read from the schema. copy and update pass it to every
         * OsObjectBuilder they create.
         */
        long maxColumnIndexValue;

        /**
         * Builds the index table from live schema info. The 26 passed to super must equal the
         * number of addColumnDetails calls below. Adding a persisted field means extending this
         * constructor, copy(ColumnInfo, ColumnInfo) and createExpectedObjectSchemaInfo together.
         */
        SalesReturnShoppingCartColumnInfo(OsSchemaInfo schemaInfo) {
            super(26);
            // Looked up by the internal class name, the same string returned by getSimpleClassName
            // and held in ClassNameHelper.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("SalesReturnShoppingCart");
            // Each call registers the Java field name and the stored column name, identical for
            // every property here. It returns the column index that all row reads and writes use.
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
            // The list column is registered like the scalar ones. Its index is later passed to
            // getModelList and to new OsList(row, index).
            this.salesReturnShoppingCartSkusIndex = addColumnDetails("salesReturnShoppingCartSkus", "salesReturnShoppingCartSkus", objectSchemaInfo);
            this.createdAtIndex = addColumnDetails("createdAt", "createdAt", objectSchemaInfo);
            this.updatedAtIndex = addColumnDetails("updatedAt", "updatedAt", objectSchemaInfo);
            this.deletedAtIndex = addColumnDetails("deletedAt", "deletedAt", objectSchemaInfo);
            // Read only after every property column has been registered, so this instance's index
            // set is complete before the constructor returns.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copy constructor behind copy(boolean). The base class copies its own state with the
         * requested mutability, then copy(src, this) transfers every index field of this subclass.
         */
        SalesReturnShoppingCartColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Returns a new instance rather than this, so the mutable flag of the result can
            // differ from that of the source.
            return new SalesReturnShoppingCartColumnInfo(this, mutable);
        }

        /**
         * Field-by-field transfer used by the copy constructor. Both arguments must be
         * SalesReturnShoppingCartColumnInfo, or the casts throw ClassCastException. An index field
         * left out here would keep its default of 0 in the destination and address the wrong
         * column.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final SalesReturnShoppingCartColumnInfo src = (SalesReturnShoppingCartColumnInfo) rawSrc;
            final SalesReturnShoppingCartColumnInfo dst = (SalesReturnShoppingCartColumnInfo) rawDst;
            // The primary key index is copied first. Every lookup by id in the static helpers
            // reads it through columnInfo.idIndex.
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
            dst.salesReturnShoppingCartSkusIndex = src.salesReturnShoppingCartSkusIndex;
            dst.createdAtIndex = src.createdAtIndex;
            dst.updatedAtIndex = src.updatedAtIndex;
            dst.deletedAtIndex = src.deletedAtIndex;
            // maxColumnIndexValue is copied as well, since copy and update size their builders
            // from it.
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo.
     * It describes the table shape this proxy expects.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column indices for the bound realm, taken from the object context in
     * realm$injectObjectContext. It is null until then.
     */
    private SalesReturnShoppingCartColumnInfo columnInfo;
    /**
     * Realm, row and construction flags of this instance. Every accessor dereferences it, so it
     * must be injected before any getter or setter runs.
     */
    private ProxyState<SalesReturnShoppingCart> proxyState;
    /**
     * Lazily created RealmList wrapper over the link column. It is cached so that repeated
     * realmGet$salesReturnShoppingCartSkus calls return one live list instance.
     */
    private RealmList<SalesReturnShoppingCartSku> salesReturnShoppingCartSkusRealmList;

    /**
     * Only used where objectContext has been set first. The body relies on proxyState having
     * already been assigned, which only realm$injectObjectContext does. Once
     * setConstructionFinished runs, setters stop taking their under-construction branch and write
     * directly to the row.
     */
    com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Makes injection idempotent: a second call keeps the first row binding instead of
        // re-reading a context that may since have been cleared.
        if (this.proxyState != null) {
            return;
        }

        // The caller fills the thread-local context just before construction. Reading it here
        // copies realm, row, column info, default-value flag and excluded field names into this
        // instance.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context carries this model's column info. Every caller in this
        // class passes either getColumnInfo(SalesReturnShoppingCart.class) or a
        // SalesReturnShoppingCartColumnInfo.
        this.columnInfo = (SalesReturnShoppingCartColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<SalesReturnShoppingCart>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // acceptDefaultValue decides whether setters called during construction write through.
        // Lookups of existing rows pass false, so model field defaults cannot overwrite stored
        // data.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Excluded field names let the list setter skip fields that a caller will fill itself, as
        // createOrUpdateUsingJsonObject does for salesReturnShoppingCartSkus.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$id() {
        // checkIfValid throws if the realm is closed or used from a thread other than its own.
        // Every read therefore fails fast rather than touching a stale row.
        proxyState.getRealm$realm().checkIfValid();
        // The id column is nullable (see createExpectedObjectSchemaInfo), so this may return null.
        // The getString result is returned directly, without a separate isNull check.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idIndex);
    }

    /**
     * Primary key setter. It silently ignores calls during construction and rejects every later
     * call, so an object's id is fixed once its row exists.
     */
    @Override
    public void realmSet$id(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary key fields are not allowed to be changed after they are set.
        proxyState.getRealm$realm().checkIfValid();
        // Throws even when value equals the current id. The checkIfValid call just before it makes
        // a closed or wrong-thread realm report that error first instead.
        throw new io.realm.exceptions.RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * Nullable integer field. A stored null is detected with isNull before reading, because the
     * primitive long returned by getLong cannot express absence.
     */
    @SuppressWarnings("cast")
    @Override
    public Integer realmGet$docType() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.docTypeIndex)) {
            return null;
        }
        // Values are stored as 64-bit longs and narrowed to int here. A stored value outside the
        // int range wraps; for example, 4294967297 reads back as 1.
        return (int) proxyState.getRow$realm().getLong(columnInfo.docTypeIndex);
    }

    /**
     * Two-phase setter, the pattern every scalar setter below follows. During construction it
     * writes through the Table with the default flag, and only if the context accepted defaults.
     * Afterwards it writes through the bound Row after a validity check.
     */
    @Override
    public void realmSet$docType(Integer value) {
        if (proxyState.isUnderConstruction()) {
            // When acceptDefaultValue is false, as for proxies bound to existing rows, values
            // assigned by the model's field initializers are dropped. Stored data therefore
            // survives proxy creation.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // During construction the write goes through row.getTable() with the row's index
            // rather than through the Row directly. The trailing true marks the value as a
            // default.
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // A null Integer clears the cell rather than storing 0, which keeps null distinct
                // from a real zero.
                row.getTable().setNull(columnInfo.docTypeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setLong(columnInfo.docTypeIndex, row.getIndex(), value, true);
            return;
        }

        // Regular assignment requires a valid realm and, per Realm's rules, an open write
        // transaction on the current thread. Otherwise the row write throws.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.docTypeIndex);
            return;
        }
        // The Integer is widened to long for storage, so any int value round-trips exactly through
        // realmGet$docType.
        proxyState.getRow$realm().setLong(columnInfo.docTypeIndex, value);
    }

    /**
     * Nullable long column. The primitive from getLong is boxed by the cast. The null check is the
     * same as in realmGet$docType, but there is no narrowing because the field is a Long.
     */
    @SuppressWarnings("cast")
    @Override
    public Long realmGet$shopId() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.shopIdIndex)) {
            return null;
        }
        return (java.lang.Long) proxyState.getRow$realm().getLong(columnInfo.shopIdIndex);
    }

    /**
     * Same two-phase pattern as realmSet$docType. The Long value is stored unchanged, and null
     * clears the cell.
     */
    @Override
    public void realmSet$shopId(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.shopIdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setLong(columnInfo.shopIdIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.shopIdIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.shopIdIndex, value);
    }

    /**
     * Reads the nullable long warehouseId. It returns null only when the cell holds null, so 0 is
     * a genuine stored value.
     */
    @SuppressWarnings("cast")
    @Override
    public Long realmGet$warehouseId() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.warehouseIdIndex)) {
            return null;
        }
        return (java.lang.Long) proxyState.getRow$realm().getLong(columnInfo.warehouseIdIndex);
    }

    /**
     * Writes warehouseId under the two-phase rule. Construction-time writes depend on
     * acceptDefaultValue; later writes need a valid realm and a write transaction.
     */
    @Override
    public void realmSet$warehouseId(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.warehouseIdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setLong(columnInfo.warehouseIdIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.warehouseIdIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.warehouseIdIndex, value);
    }

    /**
     * Nullable long read. isNull is checked before getLong, so an unset customerId comes back as
     * null rather than a number.
     */
    @SuppressWarnings("cast")
    @Override
    public Long realmGet$customerId() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.customerIdIndex)) {
            return null;
        }
        return (java.lang.Long) proxyState.getRow$realm().getLong(columnInfo.customerIdIndex);
    }

    /**
     * Two-phase customerId setter. A null argument maps to setNull on the row in both phases,
     * never to a zero value.
     */
    @Override
    public void realmSet$customerId(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.customerIdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setLong(columnInfo.customerIdIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.customerIdIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.customerIdIndex, value);
    }

    /**
     * Same nullable long read as the other id getters: isNull first, then getLong boxed to Long.
     */
    @SuppressWarnings("cast")
    @Override
    public Long realmGet$addressId() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.addressIdIndex)) {
            return null;
        }
        return (java.lang.Long) proxyState.getRow$realm().getLong(columnInfo.addressIdIndex);
    }

    /**
     * Two-phase addressId setter. While constructing with defaults accepted it writes via the
     * table with the default flag; afterwards it writes via the row.
     */
    @Override
    public void realmSet$addressId(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.addressIdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setLong(columnInfo.addressIdIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.addressIdIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.addressIdIndex, value);
    }

    /**
     * userId follows the nullable Long pattern. A stored null returns null, and any stored number
     * returns that number boxed.
     */
    @SuppressWarnings("cast")
    @Override
    public Long realmGet$userId() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.userIdIndex)) {
            return null;
        }
        return (java.lang.Long) proxyState.getRow$realm().getLong(columnInfo.userIdIndex);
    }

    /**
     * Two-phase userId setter. Construction writes are dropped when acceptDefaultValue is false,
     * so lookups of existing rows keep the stored userId.
     */
    @Override
    public void realmSet$userId(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.userIdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setLong(columnInfo.userIdIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.userIdIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.userIdIndex, value);
    }

    /**
     * Nullable long staffId read, guarded by the realm validity check like every getter here.
     */
    @SuppressWarnings("cast")
    @Override
    public Long realmGet$staffId() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.staffIdIndex)) {
            return null;
        }
        return (java.lang.Long) proxyState.getRow$realm().getLong(columnInfo.staffIdIndex);
    }

    /**
     * Two-phase staffId setter. Outside construction it throws if the realm is closed, used from
     * another thread or not in a write transaction.
     */
    @Override
    public void realmSet$staffId(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.staffIdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setLong(columnInfo.staffIdIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.staffIdIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.staffIdIndex, value);
    }

    /**
     * Nullable double column read with getDouble. Like the integer getters, it checks isNull
     * first, so a missing quantity is null and 0.0 stays a real value.
     */
    @SuppressWarnings("cast")
    @Override
    public Double realmGet$quantity() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.quantityIndex)) {
            return null;
        }
        return (java.lang.Double) proxyState.getRow$realm().getDouble(columnInfo.quantityIndex);
    }

    /**
     * Double counterpart of the two-phase setter: it uses setDouble instead of setLong, with the
     * same construction and null handling otherwise.
     */
    @Override
    public void realmSet$quantity(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.quantityIndex, row.getIndex(), true);
                return;
            }
            // The unboxed double goes to setDouble with the default flag set to true, since this
            // branch only runs during construction.
            row.getTable().setDouble(columnInfo.quantityIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.quantityIndex);
            return;
        }
        proxyState.getRow$realm().setDouble(columnInfo.quantityIndex, value);
    }

    /**
     * Nullable double read for skuFee. A null cell returns null instead of 0.0.
     */
    @SuppressWarnings("cast")
    @Override
    public Double realmGet$skuFee() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.skuFeeIndex)) {
            return null;
        }
        return (java.lang.Double) proxyState.getRow$realm().getDouble(columnInfo.skuFeeIndex);
    }

    /**
     * Two-phase skuFee setter. Null clears the cell in both phases.
     */
    @Override
    public void realmSet$skuFee(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.skuFeeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setDouble(columnInfo.skuFeeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.skuFeeIndex);
            return;
        }
        proxyState.getRow$realm().setDouble(columnInfo.skuFeeIndex, value);
    }

    /**
     * Nullable double read for skuDealFee, with the same isNull guard as quantity.
     */
    @SuppressWarnings("cast")
    @Override
    public Double realmGet$skuDealFee() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.skuDealFeeIndex)) {
            return null;
        }
        return (java.lang.Double) proxyState.getRow$realm().getDouble(columnInfo.skuDealFeeIndex);
    }

    /**
     * Two-phase skuDealFee setter, using setDouble with the default flag during construction and
     * the row's setDouble afterwards.
     */
    @Override
    public void realmSet$skuDealFee(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.skuDealFeeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setDouble(columnInfo.skuDealFeeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.skuDealFeeIndex);
            return;
        }
        proxyState.getRow$realm().setDouble(columnInfo.skuDealFeeIndex, value);
    }

    /**
     * Nullable double read for dueFee.
     */
    @SuppressWarnings("cast")
    @Override
    public Double realmGet$dueFee() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.dueFeeIndex)) {
            return null;
        }
        return (java.lang.Double) proxyState.getRow$realm().getDouble(columnInfo.dueFeeIndex);
    }

    /**
     * Two-phase dueFee setter. The value is stored exactly as the given double, with no rounding
     * applied here.
     */
    @Override
    public void realmSet$dueFee(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.dueFeeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setDouble(columnInfo.dueFeeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dueFeeIndex);
            return;
        }
        proxyState.getRow$realm().setDouble(columnInfo.dueFeeIndex, value);
    }

    /**
     * Nullable double read for dueFeeRoundDiff. It returns whatever double was stored, negative
     * values included.
     */
    @SuppressWarnings("cast")
    @Override
    public Double realmGet$dueFeeRoundDiff() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.dueFeeRoundDiffIndex)) {
            return null;
        }
        return (java.lang.Double) proxyState.getRow$realm().getDouble(columnInfo.dueFeeRoundDiffIndex);
    }

    /**
     * Two-phase dueFeeRoundDiff setter. Nothing here relates this value to dueFee; each column is
     * written independently.
     */
    @Override
    public void realmSet$dueFeeRoundDiff(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.dueFeeRoundDiffIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setDouble(columnInfo.dueFeeRoundDiffIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dueFeeRoundDiffIndex);
            return;
        }
        proxyState.getRow$realm().setDouble(columnInfo.dueFeeRoundDiffIndex, value);
    }

    /**
     * Nullable double read for payFee.
     */
    @SuppressWarnings("cast")
    @Override
    public Double realmGet$payFee() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.payFeeIndex)) {
            return null;
        }
        return (java.lang.Double) proxyState.getRow$realm().getDouble(columnInfo.payFeeIndex);
    }

    /**
     * Two-phase payFee setter, following the pattern of the other Double setters.
     */
    @Override
    public void realmSet$payFee(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.payFeeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setDouble(columnInfo.payFeeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.payFeeIndex);
            return;
        }
        proxyState.getRow$realm().setDouble(columnInfo.payFeeIndex, value);
    }

    /**
     * Nullable double read for expenditureFee.
     */
    @SuppressWarnings("cast")
    @Override
    public Double realmGet$expenditureFee() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.expenditureFeeIndex)) {
            return null;
        }
        return (java.lang.Double) proxyState.getRow$realm().getDouble(columnInfo.expenditureFeeIndex);
    }

    /**
     * Two-phase expenditureFee setter. Null clears the cell, and any other value is written as a
     * double.
     */
    @Override
    public void realmSet$expenditureFee(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.expenditureFeeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setDouble(columnInfo.expenditureFeeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.expenditureFeeIndex);
            return;
        }
        proxyState.getRow$realm().setDouble(columnInfo.expenditureFeeIndex, value);
    }

    /**
     * String columns need no isNull probe: the row's getString result, null included, is returned
     * as is.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$remark() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.remarkIndex);
    }

    /**
     * String setter under the two-phase rule. Null calls setNull; any non-null string is stored
     * exactly as given.
     */
    @Override
    public void realmSet$remark(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.remarkIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.remarkIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.remarkIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.remarkIndex, value);
    }

    /**
     * Returns the stored deliveryRemark string, or null, after the validity check.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$deliveryRemark() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.deliveryRemarkIndex);
    }

    /**
     * Two-phase deliveryRemark setter, using setString with the default flag during construction.
     */
    @Override
    public void realmSet$deliveryRemark(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.deliveryRemarkIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.deliveryRemarkIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.deliveryRemarkIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.deliveryRemarkIndex, value);
    }

    /**
     * Same int narrowing as realmGet$docType: the long cell is cast to int after the null check.
     */
    @SuppressWarnings("cast")
    @Override
    public Integer realmGet$payStatus() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.payStatusIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.payStatusIndex);
    }

    /**
     * Two-phase payStatus setter. The Integer widens to long on write, so every int value is
     * preserved.
     */
    @Override
    public void realmSet$payStatus(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.payStatusIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setLong(columnInfo.payStatusIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.payStatusIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.payStatusIndex, value);
    }

    /**
     * Nullable int read for deliveryStatus, narrowed from the stored long.
     */
    @SuppressWarnings("cast")
    @Override
    public Integer realmGet$deliveryStatus() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.deliveryStatusIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.deliveryStatusIndex);
    }

    /**
     * Two-phase deliveryStatus setter. No range or value check is made; any int is accepted.
     */
    @Override
    public void realmSet$deliveryStatus(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.deliveryStatusIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setLong(columnInfo.deliveryStatusIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.deliveryStatusIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.deliveryStatusIndex, value);
    }

    /**
     * Nullable int read for deliveryWay, narrowed from the stored long like the other Integer
     * fields.
     */
    @SuppressWarnings("cast")
    @Override
    public Integer realmGet$deliveryWay() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.deliveryWayIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.deliveryWayIndex);
    }

    /**
     * Two-phase deliveryWay setter. Null clears the cell rather than storing 0.
     */
    @Override
    public void realmSet$deliveryWay(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.deliveryWayIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setLong(columnInfo.deliveryWayIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.deliveryWayIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.deliveryWayIndex, value);
    }

    /**
     * Nullable int read for settleWay.
     */
    @SuppressWarnings("cast")
    @Override
    public Integer realmGet$settleWay() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.settleWayIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.settleWayIndex);
    }

    /**
     * Two-phase settleWay setter, following the Integer setter pattern.
     */
    @Override
    public void realmSet$settleWay(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.settleWayIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setLong(columnInfo.settleWayIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.settleWayIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.settleWayIndex, value);
    }

    /**
     * Returns the raw stored string; nothing here parses or splits it.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$orderTagIds() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.orderTagIdsIndex);
    }

    /**
     * Two-phase orderTagIds setter. The string is stored as given, with no format check.
     */
    @Override
    public void realmSet$orderTagIds(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.orderTagIdsIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.orderTagIdsIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.orderTagIdsIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.orderTagIdsIndex, value);
    }

    /**
     * Returns a live RealmList over the link column. The first call wraps the row's OsList with
     * the element class and realm. Later calls return the cached wrapper, so all callers share one
     * instance and see changes made through any of them.
     */
    @SuppressWarnings("cast")
    @Override
    public RealmList<SalesReturnShoppingCartSku> realmGet$salesReturnShoppingCartSkus() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (salesReturnShoppingCartSkusRealmList != null) {
            return salesReturnShoppingCartSkusRealmList;
        } else {
            final Class<SalesReturnShoppingCartSku> t = SalesReturnShoppingCartSku.class;
            // getModelList yields the native list of links stored in this row's list column.
            final OsList os = proxyState.getRow$realm().getModelList(columnInfo.salesReturnShoppingCartSkusIndex);
            salesReturnShoppingCartSkusRealmList = new RealmList<SalesReturnShoppingCartSku>(t, os, proxyState.getRealm$realm());
            return salesReturnShoppingCartSkusRealmList;
        }
    }

    /**
     * Replaces the links stored in the list column. Unlike the scalar setters, the construction
     * branch does not return after preparing the value; it falls through to the same write code
     * used afterwards.
     */
    @Override
    public void realmSet$salesReturnShoppingCartSkus(RealmList<SalesReturnShoppingCartSku> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Skipped when a caller has marked this field as excluded.
            // createOrUpdateUsingJsonObject does so when its JSON carries the list, and then fills
            // the list itself.
            if (proxyState.getExcludeFields$realm().contains("salesReturnShoppingCartSkus")) {
                return;
            }
            // An unmanaged input list is rebuilt element by element. Null and already managed
            // items are kept; each unmanaged item is copied into the realm with copyToRealm so
            // that it has a row to link to.
            if (value != null && !value.isManaged()) {
                // This path requires the bound realm to be a typed Realm, because of the cast.
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<SalesReturnShoppingCartSku> original = value;
                value = new RealmList<SalesReturnShoppingCartSku>();
                for (SalesReturnShoppingCartSku item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // From here both phases run the same code, so even construction-time assignment validates
        // the realm before touching links.
        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.salesReturnShoppingCartSkusIndex);
        // Equal sizes take the in-place path. Example: stored links [A, B] and input [B, A] give
        // setRow(0, B) then setRow(1, A), leaving two links without first emptying the list.
        if (value != null && value.size() == links.size()) {
            // For lists of equal lengths, each element is set directly as clearing the receiving list can be wrong if the input and target list are the same.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                // checkValidObject validates each element against this proxy's state before its
                // row index is taken. The cast to RealmObjectProxy that follows relies on that
                // check having passed.
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Different sizes, or null input, clear all links first. Example: three stored links
            // and a two-item input give removeAll, then two addRow calls.
            links.removeAll();
            if (value == null) {
                // A null input leaves the link list empty rather than absent.
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Nullable long read for createdAt. The number is returned as stored, with no unit conversion.
     */
    @SuppressWarnings("cast")
    @Override
    public Long realmGet$createdAt() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.createdAtIndex)) {
            return null;
        }
        return (java.lang.Long) proxyState.getRow$realm().getLong(columnInfo.createdAtIndex);
    }

    /**
     * Two-phase createdAt setter. Nothing here fills the value automatically; it is written only
     * when a caller sets it.
     */
    @Override
    public void realmSet$createdAt(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.createdAtIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setLong(columnInfo.createdAtIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.createdAtIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.createdAtIndex, value);
    }

    /**
     * Nullable long read for updatedAt.
     */
    @SuppressWarnings("cast")
    @Override
    public Long realmGet$updatedAt() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.updatedAtIndex)) {
            return null;
        }
        return (java.lang.Long) proxyState.getRow$realm().getLong(columnInfo.updatedAtIndex);
    }

    /**
     * Two-phase updatedAt setter. Changing other fields does not touch this column.
     */
    @Override
    public void realmSet$updatedAt(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.updatedAtIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setLong(columnInfo.updatedAtIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.updatedAtIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.updatedAtIndex, value);
    }

    /**
     * Nullable long read for deletedAt. A null result means the cell holds null.
     */
    @SuppressWarnings("cast")
    @Override
    public Long realmGet$deletedAt() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.deletedAtIndex)) {
            return null;
        }
        return (java.lang.Long) proxyState.getRow$realm().getLong(columnInfo.deletedAtIndex);
    }

    /**
     * Two-phase deletedAt setter. Writing a value only stores the number; the row itself stays in
     * the table.
     */
    @Override
    public void realmSet$deletedAt(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.deletedAtIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setLong(columnInfo.deletedAtIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.deletedAtIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.deletedAtIndex, value);
    }

    /**
     * Declares the table shape this class expects: 26 persisted properties and 0 computed ones,
     * matching the count in SalesReturnShoppingCartColumnInfo. In addPersistedProperty the three
     * booleans are primary key, indexed and required.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("SalesReturnShoppingCart", 26, 0);
        // id is the primary key and indexed, but not required. A null id is therefore allowed and
        // can occupy one row, which is why lookups below use findFirstNull for a null key.
        builder.addPersistedProperty("id", RealmFieldType.STRING, true, true, false);
        // All other scalar properties are optional (required is false), matching the boxed
        // Integer, Long and Double accessors that accept and return null.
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
        // The list property links to the table named SalesReturnShoppingCartSku. That name must
        // match the linked model's internal class name.
        builder.addPersistedLinkProperty("salesReturnShoppingCartSkus", RealmFieldType.LIST, "SalesReturnShoppingCartSku");
        // Timestamps are declared as INTEGER columns, matching the Long accessors that use getLong
        // and setLong.
        builder.addPersistedProperty("createdAt", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("updatedAt", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("deletedAt", RealmFieldType.INTEGER, false, false, false);
        return builder.build();
    }

    /**
     * Returns the shared schema built at class load, not a fresh instance.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves this model's column indices against the given schema info by building a new
     * SalesReturnShoppingCartColumnInfo.
     */
    public static SalesReturnShoppingCartColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SalesReturnShoppingCartColumnInfo(schemaInfo);
    }

    /**
     * Returns the internal table name for this model, identical to
     * ClassNameHelper.INTERNAL_CLASS_NAME.
     */
    public static String getSimpleClassName() {
        return "SalesReturnShoppingCart";
    }

    /**
     * Exposes the same table name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "SalesReturnShoppingCart";
    }

    /**
     * Creates or updates one managed object from a JSONObject. With update, an existing row
     * matching id gets a proxy bound to it; otherwise a new object is created with that id. Only
     * the keys present in the JSON are then applied, so absent keys leave stored values untouched
     * on update and defaults in place on create. The call needs an open write transaction, since
     * it creates and writes rows.
     */
    @SuppressWarnings("cast")
    public static SalesReturnShoppingCart createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Holds at most the list field name; capacity 1 matches that single possible entry.
        final List<String> excludeFields = new ArrayList<String>(1);
        com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(SalesReturnShoppingCart.class);
            final SalesReturnShoppingCartColumnInfo columnInfo = (SalesReturnShoppingCartColumnInfo) realm.getSchema().getColumnInfo(SalesReturnShoppingCart.class);
            // Primary key column index. Every lookup below compares the JSON id against this
            // column.
            long pkColumnIndex = columnInfo.idIndex;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is true both for an explicit null and for a missing key. With
            // update, a JSON object lacking id therefore searches for the row whose id is null.
            if (json.isNull("id")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("id"));
            }
            // Only a match reuses an existing row. NO_MATCH falls through to creation below with
            // obj still null.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // acceptDefaultValue is false, so the model's field initializers cannot
                    // overwrite the stored row, and no fields are excluded. The finally block
                    // clears the thread-local context even if construction throws, so a later
                    // proxy on this thread cannot pick up this row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(SalesReturnShoppingCart.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched.
        if (obj == null) {
            // Excluding the list keeps its construction-time default from being written, since the
            // JSON loop below sets the list itself.
            if (json.has("salesReturnShoppingCartSkus")) {
                excludeFields.add("salesReturnShoppingCartSkus");
            }
            // Creation requires the id key. Unlike isNull in the update lookup, has() is false for
            // a missing key, so a JSON without id throws here. An explicit null id creates the
            // object with a null key.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    // The true argument accepts defaults, so field initializers in the model write
                    // their values during construction unless excluded.
                    obj = (io.realm.com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxy) realm.createObjectInternal(SalesReturnShoppingCart.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxy) realm.createObjectInternal(SalesReturnShoppingCart.class, json.getString("id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }

        // Fields are set through the interface, so the same code works whether obj came from the
        // lookup or from createObjectInternal. Both are past construction, so each setter writes
        // directly to the row.
        final com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxyInterface objProxy = (com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxyInterface) obj;
        // Each field follows the same three cases: an absent key leaves the field alone, an
        // explicit null clears it, and any other value goes through the typed getter. Example:
        // {"docType": 3} sets docType to 3 and leaves shopId as it was.
        if (json.has("docType")) {
            if (json.isNull("docType")) {
                objProxy.realmSet$docType(null);
            } else {
                // getInt throws JSONException when the value cannot be read as an int. The import
                // then stops with earlier fields already written in the current transaction.
                objProxy.realmSet$docType((int) json.getInt("docType"));
            }
        }
        if (json.has("shopId")) {
            if (json.isNull("shopId")) {
                objProxy.realmSet$shopId(null);
            } else {
                // shopId is read as a long, so ids beyond the int range are kept intact.
                objProxy.realmSet$shopId((long) json.getLong("shopId"));
            }
        }
        if (json.has("warehouseId")) {
            if (json.isNull("warehouseId")) {
                objProxy.realmSet$warehouseId(null);
            } else {
                // warehouseId follows the same absent, null or long rule as shopId.
                objProxy.realmSet$warehouseId((long) json.getLong("warehouseId"));
            }
        }
        if (json.has("customerId")) {
            if (json.isNull("customerId")) {
                objProxy.realmSet$customerId(null);
            } else {
                // customerId is written through the proxy setter, which needs the open write
                // transaction mentioned above.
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
                // Double fields go through getDouble, so an integer such as 5 in the JSON is
                // stored as 5.0.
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
                // dueFee is stored as parsed. No relation to the other fee fields is computed or
                // checked during import.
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
                // remark is stored as returned by getString, with no trimming.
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
                // payStatus is read as an int and widened to long by the setter.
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
                // orderTagIds is stored as a single string, in whatever form the JSON supplies it.
                objProxy.realmSet$orderTagIds((java.lang.String) json.getString("orderTagIds"));
            }
        }
        // Array handling: null clears all links through the list setter; otherwise the managed
        // list is emptied and refilled in array order. Example: stored links [s1, s2] and a
        // one-element array end with a single link to the item built from that element.
        if (json.has("salesReturnShoppingCartSkus")) {
            if (json.isNull("salesReturnShoppingCartSkus")) {
                objProxy.realmSet$salesReturnShoppingCartSkus(null);
            } else {
                // clear removes the links only; the previously linked item objects stay in their
                // own table.
                objProxy.realmGet$salesReturnShoppingCartSkus().clear();
                JSONArray array = json.getJSONArray("salesReturnShoppingCartSkus");
                for (int i = 0; i < array.length(); i++) {
                    // Each element is imported by the item proxy's own JSON method, which receives
                    // the same update flag.
                    SalesReturnShoppingCartSku item = com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    // The getter returns the cached RealmList, so each add appends to the same
                    // live list.
                    objProxy.realmGet$salesReturnShoppingCartSkus().add(item);
                }
            }
        }
        if (json.has("createdAt")) {
            if (json.isNull("createdAt")) {
                objProxy.realmSet$createdAt(null);
            } else {
                // Timestamps are read with getLong and stored unchanged.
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
     * Streams one JSON object into a new unmanaged SalesReturnShoppingCart, then copies it into
     * the realm. There is no update mode: copyToRealm creates a new row, so an id already present
     * in the table makes that copy fail. JsonReader needs API 11, hence the TargetApi annotation.
     */
    @SuppressWarnings("cast")
    @TargetApi(11)
    public static SalesReturnShoppingCart createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // A plain model instance, not a proxy. The setters below only fill its fields, and nothing
        // touches the database until copyToRealm.
        final SalesReturnShoppingCart obj = new SalesReturnShoppingCart();
        final com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxyInterface objProxy = (com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxyInterface) obj;
        reader.beginObject();
        // Tracks whether the key appeared at all; an explicit null id still counts as present.
        boolean hasId = false;
        // Keys may arrive in any order. Each recognized name consumes exactly one value, so the
        // reader stays aligned on the next name.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // peek detects a JSON null, which skipValue then consumes before the field is set
                // to null. Calling nextString on a null token would throw instead.
                if (reader.peek() != JsonToken.NULL) {
                    // On this plain instance the id setter only stores the field; the throwing
                    // override above belongs to the proxy class.
                    objProxy.realmSet$id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                }
                hasId = true;
            }
            else if (name.equals("docType")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextInt throws if the number cannot be represented as an int, for example
                    // 2.5, which ends the parse.
                    objProxy.realmSet$docType((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$docType(null);
                }
            }
            else if (name.equals("shopId")) {
                if (reader.peek() != JsonToken.NULL) {
                    // Long ids are read with nextLong, so values above the int range survive.
                    objProxy.realmSet$shopId((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$shopId(null);
                }
            }
            else if (name.equals("warehouseId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$warehouseId((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$warehouseId(null);
                }
            }
            else if (name.equals("customerId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$customerId((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$customerId(null);
                }
            }
            else if (name.equals("addressId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$addressId((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$addressId(null);
                }
            }
            else if (name.equals("userId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$userId((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$userId(null);
                }
            }
            else if (name.equals("staffId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$staffId((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$staffId(null);
                }
            }
            else if (name.equals("quantity")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextDouble also accepts integral numbers, so 7 is stored as 7.0.
                    objProxy.realmSet$quantity((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$quantity(null);
                }
            }
            else if (name.equals("skuFee")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$skuFee((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$skuFee(null);
                }
            }
            else if (name.equals("skuDealFee")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$skuDealFee((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$skuDealFee(null);
                }
            }
            else if (name.equals("dueFee")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$dueFee((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$dueFee(null);
                }
            }
            else if (name.equals("dueFeeRoundDiff")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$dueFeeRoundDiff((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$dueFeeRoundDiff(null);
                }
            }
            else if (name.equals("payFee")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$payFee((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$payFee(null);
                }
            }
            else if (name.equals("expenditureFee")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$expenditureFee((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$expenditureFee(null);
                }
            }
            else if (name.equals("remark")) {
                if (reader.peek() != JsonToken.NULL) {
                    // remark is read as a string; a JSON number in this position is returned by
                    // nextString as its text.
                    objProxy.realmSet$remark((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$remark(null);
                }
            }
            else if (name.equals("deliveryRemark")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$deliveryRemark((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$deliveryRemark(null);
                }
            }
            else if (name.equals("payStatus")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$payStatus((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$payStatus(null);
                }
            }
            else if (name.equals("deliveryStatus")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$deliveryStatus((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$deliveryStatus(null);
                }
            }
            else if (name.equals("deliveryWay")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$deliveryWay((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$deliveryWay(null);
                }
            }
            else if (name.equals("settleWay")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$settleWay((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$settleWay(null);
                }
            }
            else if (name.equals("orderTagIds")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$orderTagIds((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$orderTagIds(null);
                }
            }
            else if (name.equals("salesReturnShoppingCartSkus")) {
                // A JSON null sets the list field of the plain object to null.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$salesReturnShoppingCartSkus(null);
                } else {
                    // A fresh unmanaged list is installed first, then each array element is
                    // appended to the list the getter returns.
                    objProxy.realmSet$salesReturnShoppingCartSkus(new RealmList<SalesReturnShoppingCartSku>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each element is parsed by the item proxy's stream method, which consumes
                        // that element's whole object from the same reader.
                        SalesReturnShoppingCartSku item = com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$salesReturnShoppingCartSkus().add(item);
                    }
                    // endArray must follow the last element, or the reader would be left inside
                    // the array.
                    reader.endArray();
                }
            }
            else if (name.equals("createdAt")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$createdAt((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$createdAt(null);
                }
            }
            else if (name.equals("updatedAt")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$updatedAt((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$updatedAt(null);
                }
            }
            else if (name.equals("deletedAt")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$deletedAt((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$deletedAt(null);
                }
            }
            else {
                // Unknown keys are skipped together with their whole value, nested objects and
                // arrays included, so extra JSON fields are tolerated.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked after endObject, so the reader has consumed the whole object. A missing id
        // throws even though every other field was parsed.
        if (!hasId) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // Only now does the data reach the database. The returned value is the managed copy, not
        // obj.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps a row that already exists in a new proxy by setting the thread-local context,
     * constructing, then clearing it. copy uses it right after the builder has created the row.
     */
    private static com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(SalesReturnShoppingCart.class), false, Collections.<String>emptyList());
        io.realm.com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxy obj = new io.realm.com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxy();
        // Cleared straight after construction, so a later proxy built on this thread cannot reuse
        // this row binding.
        objectContext.clear();
        return obj;
    }

    /**
     * Entry point for copying an object into this realm. Objects already managed by this realm
     * file are returned unchanged, objects from another thread are rejected, and objects already
     * handled in this call tree come from cache. With update, a row whose id matches is
     * overwritten through update; otherwise copy creates a new row.
     */
    public static SalesReturnShoppingCart copyOrUpdate(Realm realm, SalesReturnShoppingCartColumnInfo columnInfo, SalesReturnShoppingCart object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Only proxies bound to some realm enter this check. Plain unmanaged objects go straight
        // to the cache lookup.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // The thread check comes before the path check, so an object from another thread is
            // rejected even if it belongs to the same file.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // The same file means the object is already managed here, so it is returned as is. A
            // managed object from a different file continues and is copied field by field.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed counterparts for the whole copy
        // operation, so an object reached twice, or through a cycle, maps to one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (SalesReturnShoppingCart) cachedRealmObject;
        }

        SalesReturnShoppingCart realmObject = null;
        // Starts as the caller's update flag and drops to false when no row has the id, which
        // sends the object to copy instead.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(SalesReturnShoppingCart.class);
            long pkColumnIndex = columnInfo.idIndex;
            String value = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxyInterface) object).realmGet$id();
            long rowIndex = Table.NO_MATCH;
            // A null id is looked up with findFirstNull, because the key column is nullable.
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // Binds a proxy to the matching row with defaults rejected, then caches it
                    // before update runs. List items pointing back to this object then resolve to
                    // this proxy instead of a second copy.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // copy still receives the original update flag, so linked items are copied or updated
        // according to it even when this object itself is new.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row for an object not yet in this realm. All scalar values, id included, go
     * into one OsObjectBuilder, the row is created in one step, a proxy for it is cached, and only
     * then are links added.
     */
    public static SalesReturnShoppingCart copy(Realm realm, SalesReturnShoppingCartColumnInfo columnInfo, SalesReturnShoppingCart newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A second visit to the same source during one copy returns the first result instead of
        // inserting a duplicate row.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (SalesReturnShoppingCart) cachedRealmObject;
        }

        com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxyInterface realmObjectSource = (com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxyInterface) newObject;

        Table table = realm.getTable(SalesReturnShoppingCart.class);
        // The builder is sized by maxColumnIndexValue and carries the caller's ImportFlag set.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.idIndex, realmObjectSource.realmGet$id());
        // Values are keyed by column index, so the order of these calls does not matter. Boxed
        // values, null included, are handed to the builder unchanged.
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
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // newProxyInstance binds the proxy to the freshly created row.
        com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<SalesReturnShoppingCartSku> salesReturnShoppingCartSkusList = realmObjectSource.realmGet$salesReturnShoppingCartSkus();
        // A null source list leaves the new row's list empty.
        if (salesReturnShoppingCartSkusList != null) {
            RealmList<SalesReturnShoppingCartSku> salesReturnShoppingCartSkusRealmList = realmObjectCopy.realmGet$salesReturnShoppingCartSkus();
            // The new row's list is cleared before items are appended, so it ends up holding
            // exactly the source items, in source order.
            salesReturnShoppingCartSkusRealmList.clear();
            for (int i = 0; i < salesReturnShoppingCartSkusList.size(); i++) {
                SalesReturnShoppingCartSku salesReturnShoppingCartSkusItem = salesReturnShoppingCartSkusList.get(i);
                // A cache hit reuses the managed item. Example: if the same item appears twice in
                // the source list, the first pass copies it and the second finds it in cache,
                // giving one item row with two links to it.
                SalesReturnShoppingCartSku cachesalesReturnShoppingCartSku = (SalesReturnShoppingCartSku) cache.get(salesReturnShoppingCartSkusItem);
                if (cachesalesReturnShoppingCartSku != null) {
                    salesReturnShoppingCartSkusRealmList.add(cachesalesReturnShoppingCartSku);
                } else {
                    // A cache miss copies or updates the item through its own proxy, with that
                    // model's column info fetched from the schema and the update flag passed on.
                    salesReturnShoppingCartSkusRealmList.add(com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxy.copyOrUpdate(realm, (com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxy.SalesReturnShoppingCartSkuColumnInfo) realm.getSchema().getColumnInfo(SalesReturnShoppingCartSku.class), salesReturnShoppingCartSkusItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Fast insert of one object without creating any proxy; it returns the row index. An object
     * already managed by this realm file returns its own row index and nothing is written. The id
     * must be new; only non-null fields are written, and nulls keep the new row's initial values.
     */
    public static long insert(Realm realm, SalesReturnShoppingCart object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(SalesReturnShoppingCart.class);
        // The raw table pointer feeds the static Table.native* calls below, which write cells
        // without going through Row objects.
        long tableNativePtr = table.getNativePtr();
        SalesReturnShoppingCartColumnInfo columnInfo = (SalesReturnShoppingCartColumnInfo) realm.getSchema().getColumnInfo(SalesReturnShoppingCart.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxyInterface) object).realmGet$id();
        // Null ids are searched with nativeFindFirstNull, since the key column allows null.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // No row has this id, so the row is created with the key already set.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // A row with this id already exists. insert does not overwrite it and reports the
            // conflict through throwDuplicatePrimaryKeyException.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row index is cached before the list is processed, so any later reference to this
        // object in the same operation reuses this row.
        cache.put(object, rowIndex);
        Integer realmGet$docType = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxyInterface) object).realmGet$docType();
        if (realmGet$docType != null) {
            // The final false marks a regular value, not a default. Null fields are simply not
            // written.
            Table.nativeSetLong(tableNativePtr, columnInfo.docTypeIndex, rowIndex, realmGet$docType, false);
        }
        Long realmGet$shopId = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxyInterface) object).realmGet$shopId();
        if (realmGet$shopId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.shopIdIndex, rowIndex, realmGet$shopId, false);
        }
        Long realmGet$warehouseId = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxyInterface) object).realmGet$warehouseId();
        if (realmGet$warehouseId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.warehouseIdIndex, rowIndex, realmGet$warehouseId, false);
        }
        Long realmGet$customerId = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxyInterface) object).realmGet$customerId();
        if (realmGet$customerId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.customerIdIndex, rowIndex, realmGet$customerId, false);
        }
        Long realmGet$addressId = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxyInterface) object).realmGet$addressId();
        if (realmGet$addressId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.addressIdIndex, rowIndex, realmGet$addressId, false);
        }
        Long realmGet$userId = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxyInterface) object).realmGet$userId();
        if (realmGet$userId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.userIdIndex, rowIndex, realmGet$userId, false);
        }
        Long realmGet$staffId = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxyInterface) object).realmGet$staffId();
        if (realmGet$staffId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.staffIdIndex, rowIndex, realmGet$staffId, false);
        }
        Double realmGet$quantity = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxyInterface) object).realmGet$quantity();
        if (realmGet$quantity != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.quantityIndex, rowIndex, realmGet$quantity, false);
        }
        Double realmGet$skuFee = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxyInterface) object).realmGet$skuFee();
        if (realmGet$skuFee != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.skuFeeIndex, rowIndex, realmGet$skuFee, false);
        }
        Double realmGet$skuDealFee = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxyInterface) object).realmGet$skuDealFee();
        if (realmGet$skuDealFee != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.skuDealFeeIndex, rowIndex, realmGet$skuDealFee, false);
        }
        Double realmGet$dueFee = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxyInterface) object).realmGet$dueFee();
        if (realmGet$dueFee != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.dueFeeIndex, rowIndex, realmGet$dueFee, false);
        }
        Double realmGet$dueFeeRoundDiff = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxyInterface) object).realmGet$dueFeeRoundDiff();
        if (realmGet$dueFeeRoundDiff != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.dueFeeRoundDiffIndex, rowIndex, realmGet$dueFeeRoundDiff, false);
        }
        Double realmGet$payFee = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxyInterface) object).realmGet$payFee();
        if (realmGet$payFee != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.payFeeIndex, rowIndex, realmGet$payFee, false);
        }
        Double realmGet$expenditureFee = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxyInterface) object).realmGet$expenditureFee();
        if (realmGet$expenditureFee != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.expenditureFeeIndex, rowIndex, realmGet$expenditureFee, false);
        }
        String realmGet$remark = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxyInterface) object).realmGet$remark();
        if (realmGet$remark != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.remarkIndex, rowIndex, realmGet$remark, false);
        }
        String realmGet$deliveryRemark = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxyInterface) object).realmGet$deliveryRemark();
        if (realmGet$deliveryRemark != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deliveryRemarkIndex, rowIndex, realmGet$deliveryRemark, false);
        }
        Integer realmGet$payStatus = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxyInterface) object).realmGet$payStatus();
        if (realmGet$payStatus != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.payStatusIndex, rowIndex, realmGet$payStatus, false);
        }
        Integer realmGet$deliveryStatus = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxyInterface) object).realmGet$deliveryStatus();
        if (realmGet$deliveryStatus != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.deliveryStatusIndex, rowIndex, realmGet$deliveryStatus, false);
        }
        Integer realmGet$deliveryWay = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxyInterface) object).realmGet$deliveryWay();
        if (realmGet$deliveryWay != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.deliveryWayIndex, rowIndex, realmGet$deliveryWay, false);
        }
        Integer realmGet$settleWay = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxyInterface) object).realmGet$settleWay();
        if (realmGet$settleWay != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.settleWayIndex, rowIndex, realmGet$settleWay, false);
        }
        String realmGet$orderTagIds = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxyInterface) object).realmGet$orderTagIds();
        if (realmGet$orderTagIds != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.orderTagIdsIndex, rowIndex, realmGet$orderTagIds, false);
        }

        // Links are appended to an OsList opened on the new row. Each item's row index comes from
        // cache when known, otherwise from the item proxy's insert. The new row has no links yet,
        // so appending alone yields the source order.
        RealmList<SalesReturnShoppingCartSku> salesReturnShoppingCartSkusList = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxyInterface) object).realmGet$salesReturnShoppingCartSkus();
        if (salesReturnShoppingCartSkusList != null) {
            OsList salesReturnShoppingCartSkusOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.salesReturnShoppingCartSkusIndex);
            for (SalesReturnShoppingCartSku salesReturnShoppingCartSkusItem : salesReturnShoppingCartSkusList) {
                Long cacheItemIndexsalesReturnShoppingCartSkus = cache.get(salesReturnShoppingCartSkusItem);
                if (cacheItemIndexsalesReturnShoppingCartSkus == null) {
                    cacheItemIndexsalesReturnShoppingCartSkus = com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxy.insert(realm, salesReturnShoppingCartSkusItem, cache);
                }
                // addRow takes a row index. Cache hits avoid a second insert of an item shared by
                // several carts.
                salesReturnShoppingCartSkusOsList.addRow(cacheItemIndexsalesReturnShoppingCartSkus);
            }
        }
        Long realmGet$createdAt = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxyInterface) object).realmGet$createdAt();
        if (realmGet$createdAt != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.createdAtIndex, rowIndex, realmGet$createdAt, false);
        }
        Long realmGet$updatedAt = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxyInterface) object).realmGet$updatedAt();
        if (realmGet$updatedAt != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, realmGet$updatedAt, false);
        }
        Long realmGet$deletedAt = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxyInterface) object).realmGet$deletedAt();
        if (realmGet$deletedAt != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.deletedAtIndex, rowIndex, realmGet$deletedAt, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert. Table, pointer and column info are fetched once, then each object runs
     * the same steps. Objects already in cache are skipped entirely. Example: an iterator yielding
     * cart a twice inserts a on the first step and skips it on the second.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(SalesReturnShoppingCart.class);
        long tableNativePtr = table.getNativePtr();
        SalesReturnShoppingCartColumnInfo columnInfo = (SalesReturnShoppingCartColumnInfo) realm.getSchema().getColumnInfo(SalesReturnShoppingCart.class);
        long pkColumnIndex = columnInfo.idIndex;
        SalesReturnShoppingCart object = null;
        while (objects.hasNext()) {
            // Every element must be a SalesReturnShoppingCart, or this cast throws
            // ClassCastException.
            object = (SalesReturnShoppingCart) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object of this realm contributes its existing row index to cache
                    // and nothing is written; continue moves on to the next object.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    // This includes a row inserted earlier in this same loop by a different object
                    // that carries an equal id.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Integer realmGet$docType = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxyInterface) object).realmGet$docType();
                if (realmGet$docType != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.docTypeIndex, rowIndex, realmGet$docType, false);
                }
                Long realmGet$shopId = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxyInterface) object).realmGet$shopId();
                if (realmGet$shopId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.shopIdIndex, rowIndex, realmGet$shopId, false);
                }
                Long realmGet$warehouseId = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxyInterface) object).realmGet$warehouseId();
                if (realmGet$warehouseId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.warehouseIdIndex, rowIndex, realmGet$warehouseId, false);
                }
                Long realmGet$customerId = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxyInterface) object).realmGet$customerId();
                if (realmGet$customerId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.customerIdIndex, rowIndex, realmGet$customerId, false);
                }
                Long realmGet$addressId = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxyInterface) object).realmGet$addressId();
                if (realmGet$addressId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.addressIdIndex, rowIndex, realmGet$addressId, false);
                }
                Long realmGet$userId = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxyInterface) object).realmGet$userId();
                if (realmGet$userId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.userIdIndex, rowIndex, realmGet$userId, false);
                }
                Long realmGet$staffId = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxyInterface) object).realmGet$staffId();
                if (realmGet$staffId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.staffIdIndex, rowIndex, realmGet$staffId, false);
                }
                Double realmGet$quantity = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxyInterface) object).realmGet$quantity();
                if (realmGet$quantity != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.quantityIndex, rowIndex, realmGet$quantity, false);
                }
                Double realmGet$skuFee = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxyInterface) object).realmGet$skuFee();
                if (realmGet$skuFee != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.skuFeeIndex, rowIndex, realmGet$skuFee, false);
                }
                Double realmGet$skuDealFee = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxyInterface) object).realmGet$skuDealFee();
                if (realmGet$skuDealFee != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.skuDealFeeIndex, rowIndex, realmGet$skuDealFee, false);
                }
                Double realmGet$dueFee = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxyInterface) object).realmGet$dueFee();
                if (realmGet$dueFee != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.dueFeeIndex, rowIndex, realmGet$dueFee, false);
                }
                Double realmGet$dueFeeRoundDiff = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxyInterface) object).realmGet$dueFeeRoundDiff();
                if (realmGet$dueFeeRoundDiff != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.dueFeeRoundDiffIndex, rowIndex, realmGet$dueFeeRoundDiff, false);
                }
                Double realmGet$payFee = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxyInterface) object).realmGet$payFee();
                if (realmGet$payFee != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.payFeeIndex, rowIndex, realmGet$payFee, false);
                }
                Double realmGet$expenditureFee = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxyInterface) object).realmGet$expenditureFee();
                if (realmGet$expenditureFee != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.expenditureFeeIndex, rowIndex, realmGet$expenditureFee, false);
                }
                String realmGet$remark = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxyInterface) object).realmGet$remark();
                if (realmGet$remark != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.remarkIndex, rowIndex, realmGet$remark, false);
                }
                String realmGet$deliveryRemark = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxyInterface) object).realmGet$deliveryRemark();
                if (realmGet$deliveryRemark != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.deliveryRemarkIndex, rowIndex, realmGet$deliveryRemark, false);
                }
                Integer realmGet$payStatus = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxyInterface) object).realmGet$payStatus();
                if (realmGet$payStatus != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.payStatusIndex, rowIndex, realmGet$payStatus, false);
                }
                Integer realmGet$deliveryStatus = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxyInterface) object).realmGet$deliveryStatus();
                if (realmGet$deliveryStatus != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.deliveryStatusIndex, rowIndex, realmGet$deliveryStatus, false);
                }
                Integer realmGet$deliveryWay = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxyInterface) object).realmGet$deliveryWay();
                if (realmGet$deliveryWay != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.deliveryWayIndex, rowIndex, realmGet$deliveryWay, false);
                }
                Integer realmGet$settleWay = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxyInterface) object).realmGet$settleWay();
                if (realmGet$settleWay != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.settleWayIndex, rowIndex, realmGet$settleWay, false);
                }
                String realmGet$orderTagIds = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxyInterface) object).realmGet$orderTagIds();
                if (realmGet$orderTagIds != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.orderTagIdsIndex, rowIndex, realmGet$orderTagIds, false);
                }

                // Same link handling as the single-object insert: the row is new, so items are
                // appended, each reused from cache or inserted through the item proxy.
                RealmList<SalesReturnShoppingCartSku> salesReturnShoppingCartSkusList = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxyInterface) object).realmGet$salesReturnShoppingCartSkus();
                if (salesReturnShoppingCartSkusList != null) {
                    OsList salesReturnShoppingCartSkusOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.salesReturnShoppingCartSkusIndex);
                    for (SalesReturnShoppingCartSku salesReturnShoppingCartSkusItem : salesReturnShoppingCartSkusList) {
                        Long cacheItemIndexsalesReturnShoppingCartSkus = cache.get(salesReturnShoppingCartSkusItem);
                        if (cacheItemIndexsalesReturnShoppingCartSkus == null) {
                            cacheItemIndexsalesReturnShoppingCartSkus = com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxy.insert(realm, salesReturnShoppingCartSkusItem, cache);
                        }
                        salesReturnShoppingCartSkusOsList.addRow(cacheItemIndexsalesReturnShoppingCartSkus);
                    }
                }
                Long realmGet$createdAt = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxyInterface) object).realmGet$createdAt();
                if (realmGet$createdAt != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.createdAtIndex, rowIndex, realmGet$createdAt, false);
                }
                Long realmGet$updatedAt = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxyInterface) object).realmGet$updatedAt();
                if (realmGet$updatedAt != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, realmGet$updatedAt, false);
                }
                Long realmGet$deletedAt = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxyInterface) object).realmGet$deletedAt();
                if (realmGet$deletedAt != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.deletedAtIndex, rowIndex, realmGet$deletedAt, false);
                }
            }
        }
    }

    /**
     * Upsert of one object: finds the row by id or creates it, then writes every field. Unlike
     * insert, a null field is written as null with nativeSetNull, so it clears any value already
     * stored. Example: an existing row with payFee 12.5 and an object whose payFee is null ends
     * with payFee null.
     */
    public static long insertOrUpdate(Realm realm, SalesReturnShoppingCart object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(SalesReturnShoppingCart.class);
        long tableNativePtr = table.getNativePtr();
        SalesReturnShoppingCartColumnInfo columnInfo = (SalesReturnShoppingCartColumnInfo) realm.getSchema().getColumnInfo(SalesReturnShoppingCart.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
        }
        // An existing row is reused silently, so no duplicate-key error arises here.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Integer realmGet$docType = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxyInterface) object).realmGet$docType();
        if (realmGet$docType != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.docTypeIndex, rowIndex, realmGet$docType, false);
        } else {
            // Explicit null write; leaving the cell alone would keep the old value of an updated
            // row.
            Table.nativeSetNull(tableNativePtr, columnInfo.docTypeIndex, rowIndex, false);
        }
        Long realmGet$shopId = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxyInterface) object).realmGet$shopId();
        if (realmGet$shopId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.shopIdIndex, rowIndex, realmGet$shopId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.shopIdIndex, rowIndex, false);
        }
        Long realmGet$warehouseId = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxyInterface) object).realmGet$warehouseId();
        if (realmGet$warehouseId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.warehouseIdIndex, rowIndex, realmGet$warehouseId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.warehouseIdIndex, rowIndex, false);
        }
        Long realmGet$customerId = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxyInterface) object).realmGet$customerId();
        if (realmGet$customerId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.customerIdIndex, rowIndex, realmGet$customerId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.customerIdIndex, rowIndex, false);
        }
        Long realmGet$addressId = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxyInterface) object).realmGet$addressId();
        if (realmGet$addressId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.addressIdIndex, rowIndex, realmGet$addressId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.addressIdIndex, rowIndex, false);
        }
        Long realmGet$userId = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxyInterface) object).realmGet$userId();
        if (realmGet$userId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.userIdIndex, rowIndex, realmGet$userId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userIdIndex, rowIndex, false);
        }
        Long realmGet$staffId = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxyInterface) object).realmGet$staffId();
        if (realmGet$staffId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.staffIdIndex, rowIndex, realmGet$staffId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.staffIdIndex, rowIndex, false);
        }
        Double realmGet$quantity = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxyInterface) object).realmGet$quantity();
        if (realmGet$quantity != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.quantityIndex, rowIndex, realmGet$quantity, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.quantityIndex, rowIndex, false);
        }
        Double realmGet$skuFee = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxyInterface) object).realmGet$skuFee();
        if (realmGet$skuFee != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.skuFeeIndex, rowIndex, realmGet$skuFee, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.skuFeeIndex, rowIndex, false);
        }
        Double realmGet$skuDealFee = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxyInterface) object).realmGet$skuDealFee();
        if (realmGet$skuDealFee != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.skuDealFeeIndex, rowIndex, realmGet$skuDealFee, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.skuDealFeeIndex, rowIndex, false);
        }
        Double realmGet$dueFee = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxyInterface) object).realmGet$dueFee();
        if (realmGet$dueFee != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.dueFeeIndex, rowIndex, realmGet$dueFee, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dueFeeIndex, rowIndex, false);
        }
        Double realmGet$dueFeeRoundDiff = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxyInterface) object).realmGet$dueFeeRoundDiff();
        if (realmGet$dueFeeRoundDiff != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.dueFeeRoundDiffIndex, rowIndex, realmGet$dueFeeRoundDiff, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dueFeeRoundDiffIndex, rowIndex, false);
        }
        Double realmGet$payFee = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxyInterface) object).realmGet$payFee();
        if (realmGet$payFee != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.payFeeIndex, rowIndex, realmGet$payFee, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.payFeeIndex, rowIndex, false);
        }
        Double realmGet$expenditureFee = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxyInterface) object).realmGet$expenditureFee();
        if (realmGet$expenditureFee != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.expenditureFeeIndex, rowIndex, realmGet$expenditureFee, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.expenditureFeeIndex, rowIndex, false);
        }
        String realmGet$remark = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxyInterface) object).realmGet$remark();
        if (realmGet$remark != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.remarkIndex, rowIndex, realmGet$remark, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.remarkIndex, rowIndex, false);
        }
        String realmGet$deliveryRemark = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxyInterface) object).realmGet$deliveryRemark();
        if (realmGet$deliveryRemark != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deliveryRemarkIndex, rowIndex, realmGet$deliveryRemark, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.deliveryRemarkIndex, rowIndex, false);
        }
        Integer realmGet$payStatus = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxyInterface) object).realmGet$payStatus();
        if (realmGet$payStatus != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.payStatusIndex, rowIndex, realmGet$payStatus, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.payStatusIndex, rowIndex, false);
        }
        Integer realmGet$deliveryStatus = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxyInterface) object).realmGet$deliveryStatus();
        if (realmGet$deliveryStatus != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.deliveryStatusIndex, rowIndex, realmGet$deliveryStatus, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.deliveryStatusIndex, rowIndex, false);
        }
        Integer realmGet$deliveryWay = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxyInterface) object).realmGet$deliveryWay();
        if (realmGet$deliveryWay != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.deliveryWayIndex, rowIndex, realmGet$deliveryWay, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.deliveryWayIndex, rowIndex, false);
        }
        Integer realmGet$settleWay = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxyInterface) object).realmGet$settleWay();
        if (realmGet$settleWay != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.settleWayIndex, rowIndex, realmGet$settleWay, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.settleWayIndex, rowIndex, false);
        }
        String realmGet$orderTagIds = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxyInterface) object).realmGet$orderTagIds();
        if (realmGet$orderTagIds != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.orderTagIdsIndex, rowIndex, realmGet$orderTagIds, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.orderTagIdsIndex, rowIndex, false);
        }

        // The OsList is opened before it is known whether the row is new, so it may already hold
        // links from an earlier write.
        OsList salesReturnShoppingCartSkusOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.salesReturnShoppingCartSkusIndex);
        RealmList<SalesReturnShoppingCartSku> salesReturnShoppingCartSkusList = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxyInterface) object).realmGet$salesReturnShoppingCartSkus();
        // Equal counts overwrite position by position, keeping the list at its size; other counts
        // clear and refill. A null source list also goes to the else branch and ends with no
        // links.
        if (salesReturnShoppingCartSkusList != null && salesReturnShoppingCartSkusList.size() == salesReturnShoppingCartSkusOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiving list can be wrong if the input and target list are the same.
            int objects = salesReturnShoppingCartSkusList.size();
            for (int i = 0; i < objects; i++) {
                SalesReturnShoppingCartSku salesReturnShoppingCartSkusItem = salesReturnShoppingCartSkusList.get(i);
                Long cacheItemIndexsalesReturnShoppingCartSkus = cache.get(salesReturnShoppingCartSkusItem);
                if (cacheItemIndexsalesReturnShoppingCartSkus == null) {
                    // Items not yet in cache go through the item proxy's insertOrUpdate, and the
                    // row index it returns is the one linked.
                    cacheItemIndexsalesReturnShoppingCartSkus = com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxy.insertOrUpdate(realm, salesReturnShoppingCartSkusItem, cache);
                }
                // setRow replaces the link at position i; for example, position 0 of [A, B]
                // becomes the new first item.
                salesReturnShoppingCartSkusOsList.setRow(i, cacheItemIndexsalesReturnShoppingCartSkus);
            }
        } else {
            // removeAll drops the old links only; the item rows themselves are kept.
            salesReturnShoppingCartSkusOsList.removeAll();
            if (salesReturnShoppingCartSkusList != null) {
                for (SalesReturnShoppingCartSku salesReturnShoppingCartSkusItem : salesReturnShoppingCartSkusList) {
                    Long cacheItemIndexsalesReturnShoppingCartSkus = cache.get(salesReturnShoppingCartSkusItem);
                    if (cacheItemIndexsalesReturnShoppingCartSkus == null) {
                        cacheItemIndexsalesReturnShoppingCartSkus = com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxy.insertOrUpdate(realm, salesReturnShoppingCartSkusItem, cache);
                    }
                    salesReturnShoppingCartSkusOsList.addRow(cacheItemIndexsalesReturnShoppingCartSkus);
                }
            }
        }

        Long realmGet$createdAt = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxyInterface) object).realmGet$createdAt();
        if (realmGet$createdAt != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.createdAtIndex, rowIndex, realmGet$createdAt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.createdAtIndex, rowIndex, false);
        }
        Long realmGet$updatedAt = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxyInterface) object).realmGet$updatedAt();
        if (realmGet$updatedAt != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, realmGet$updatedAt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, false);
        }
        Long realmGet$deletedAt = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxyInterface) object).realmGet$deletedAt();
        if (realmGet$deletedAt != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.deletedAtIndex, rowIndex, realmGet$deletedAt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.deletedAtIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk upsert with the same per-object steps as insertOrUpdate. Objects already in cache are
     * skipped, and unlike bulk insert, an id already in the table updates that row instead of
     * throwing. Example: two distinct objects with the same id are written to one row, the second
     * overwriting the first.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(SalesReturnShoppingCart.class);
        long tableNativePtr = table.getNativePtr();
        SalesReturnShoppingCartColumnInfo columnInfo = (SalesReturnShoppingCartColumnInfo) realm.getSchema().getColumnInfo(SalesReturnShoppingCart.class);
        long pkColumnIndex = columnInfo.idIndex;
        SalesReturnShoppingCart object = null;
        while (objects.hasNext()) {
            object = (SalesReturnShoppingCart) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    // New ids get a row created with the key set; known ids reuse the row that was
                    // found.
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Integer realmGet$docType = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxyInterface) object).realmGet$docType();
                if (realmGet$docType != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.docTypeIndex, rowIndex, realmGet$docType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.docTypeIndex, rowIndex, false);
                }
                Long realmGet$shopId = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxyInterface) object).realmGet$shopId();
                if (realmGet$shopId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.shopIdIndex, rowIndex, realmGet$shopId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.shopIdIndex, rowIndex, false);
                }
                Long realmGet$warehouseId = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxyInterface) object).realmGet$warehouseId();
                if (realmGet$warehouseId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.warehouseIdIndex, rowIndex, realmGet$warehouseId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.warehouseIdIndex, rowIndex, false);
                }
                Long realmGet$customerId = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxyInterface) object).realmGet$customerId();
                if (realmGet$customerId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.customerIdIndex, rowIndex, realmGet$customerId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.customerIdIndex, rowIndex, false);
                }
                Long realmGet$addressId = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxyInterface) object).realmGet$addressId();
                if (realmGet$addressId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.addressIdIndex, rowIndex, realmGet$addressId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.addressIdIndex, rowIndex, false);
                }
                Long realmGet$userId = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxyInterface) object).realmGet$userId();
                if (realmGet$userId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.userIdIndex, rowIndex, realmGet$userId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.userIdIndex, rowIndex, false);
                }
                Long realmGet$staffId = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxyInterface) object).realmGet$staffId();
                if (realmGet$staffId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.staffIdIndex, rowIndex, realmGet$staffId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.staffIdIndex, rowIndex, false);
                }
                Double realmGet$quantity = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxyInterface) object).realmGet$quantity();
                if (realmGet$quantity != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.quantityIndex, rowIndex, realmGet$quantity, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.quantityIndex, rowIndex, false);
                }
                Double realmGet$skuFee = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxyInterface) object).realmGet$skuFee();
                if (realmGet$skuFee != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.skuFeeIndex, rowIndex, realmGet$skuFee, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.skuFeeIndex, rowIndex, false);
                }
                Double realmGet$skuDealFee = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxyInterface) object).realmGet$skuDealFee();
                if (realmGet$skuDealFee != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.skuDealFeeIndex, rowIndex, realmGet$skuDealFee, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.skuDealFeeIndex, rowIndex, false);
                }
                Double realmGet$dueFee = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxyInterface) object).realmGet$dueFee();
                if (realmGet$dueFee != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.dueFeeIndex, rowIndex, realmGet$dueFee, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dueFeeIndex, rowIndex, false);
                }
                Double realmGet$dueFeeRoundDiff = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxyInterface) object).realmGet$dueFeeRoundDiff();
                if (realmGet$dueFeeRoundDiff != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.dueFeeRoundDiffIndex, rowIndex, realmGet$dueFeeRoundDiff, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dueFeeRoundDiffIndex, rowIndex, false);
                }
                Double realmGet$payFee = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxyInterface) object).realmGet$payFee();
                if (realmGet$payFee != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.payFeeIndex, rowIndex, realmGet$payFee, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.payFeeIndex, rowIndex, false);
                }
                Double realmGet$expenditureFee = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxyInterface) object).realmGet$expenditureFee();
                if (realmGet$expenditureFee != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.expenditureFeeIndex, rowIndex, realmGet$expenditureFee, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.expenditureFeeIndex, rowIndex, false);
                }
                String realmGet$remark = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxyInterface) object).realmGet$remark();
                if (realmGet$remark != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.remarkIndex, rowIndex, realmGet$remark, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.remarkIndex, rowIndex, false);
                }
                String realmGet$deliveryRemark = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxyInterface) object).realmGet$deliveryRemark();
                if (realmGet$deliveryRemark != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.deliveryRemarkIndex, rowIndex, realmGet$deliveryRemark, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.deliveryRemarkIndex, rowIndex, false);
                }
                Integer realmGet$payStatus = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxyInterface) object).realmGet$payStatus();
                if (realmGet$payStatus != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.payStatusIndex, rowIndex, realmGet$payStatus, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.payStatusIndex, rowIndex, false);
                }
                Integer realmGet$deliveryStatus = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxyInterface) object).realmGet$deliveryStatus();
                if (realmGet$deliveryStatus != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.deliveryStatusIndex, rowIndex, realmGet$deliveryStatus, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.deliveryStatusIndex, rowIndex, false);
                }
                Integer realmGet$deliveryWay = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxyInterface) object).realmGet$deliveryWay();
                if (realmGet$deliveryWay != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.deliveryWayIndex, rowIndex, realmGet$deliveryWay, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.deliveryWayIndex, rowIndex, false);
                }
                Integer realmGet$settleWay = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxyInterface) object).realmGet$settleWay();
                if (realmGet$settleWay != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.settleWayIndex, rowIndex, realmGet$settleWay, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.settleWayIndex, rowIndex, false);
                }
                String realmGet$orderTagIds = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxyInterface) object).realmGet$orderTagIds();
                if (realmGet$orderTagIds != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.orderTagIdsIndex, rowIndex, realmGet$orderTagIds, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.orderTagIdsIndex, rowIndex, false);
                }

                // Same list reconciliation as the single-object form: equal sizes are set in
                // place, otherwise the list is cleared and appended.
                OsList salesReturnShoppingCartSkusOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.salesReturnShoppingCartSkusIndex);
                RealmList<SalesReturnShoppingCartSku> salesReturnShoppingCartSkusList = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxyInterface) object).realmGet$salesReturnShoppingCartSkus();
                if (salesReturnShoppingCartSkusList != null && salesReturnShoppingCartSkusList.size() == salesReturnShoppingCartSkusOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly as clearing the receiving list can be wrong if the input and target list are the same.
                    int objectCount = salesReturnShoppingCartSkusList.size();
                    for (int i = 0; i < objectCount; i++) {
                        SalesReturnShoppingCartSku salesReturnShoppingCartSkusItem = salesReturnShoppingCartSkusList.get(i);
                        Long cacheItemIndexsalesReturnShoppingCartSkus = cache.get(salesReturnShoppingCartSkusItem);
                        if (cacheItemIndexsalesReturnShoppingCartSkus == null) {
                            cacheItemIndexsalesReturnShoppingCartSkus = com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxy.insertOrUpdate(realm, salesReturnShoppingCartSkusItem, cache);
                        }
                        salesReturnShoppingCartSkusOsList.setRow(i, cacheItemIndexsalesReturnShoppingCartSkus);
                    }
                } else {
                    salesReturnShoppingCartSkusOsList.removeAll();
                    if (salesReturnShoppingCartSkusList != null) {
                        for (SalesReturnShoppingCartSku salesReturnShoppingCartSkusItem : salesReturnShoppingCartSkusList) {
                            Long cacheItemIndexsalesReturnShoppingCartSkus = cache.get(salesReturnShoppingCartSkusItem);
                            if (cacheItemIndexsalesReturnShoppingCartSkus == null) {
                                cacheItemIndexsalesReturnShoppingCartSkus = com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxy.insertOrUpdate(realm, salesReturnShoppingCartSkusItem, cache);
                            }
                            salesReturnShoppingCartSkusOsList.addRow(cacheItemIndexsalesReturnShoppingCartSkus);
                        }
                    }
                }

                Long realmGet$createdAt = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxyInterface) object).realmGet$createdAt();
                if (realmGet$createdAt != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.createdAtIndex, rowIndex, realmGet$createdAt, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.createdAtIndex, rowIndex, false);
                }
                Long realmGet$updatedAt = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxyInterface) object).realmGet$updatedAt();
                if (realmGet$updatedAt != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, realmGet$updatedAt, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, false);
                }
                Long realmGet$deletedAt = ((com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxyInterface) object).realmGet$deletedAt();
                if (realmGet$deletedAt != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.deletedAtIndex, rowIndex, realmGet$deletedAt, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.deletedAtIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, following links down to maxDepth. It returns
     * null past the depth limit or for null input. The cache records each copy with the smallest
     * depth at which it was reached. An object seen again at the same or a deeper level is reused,
     * while one seen at a shallower level is refilled so that more of its links are copied.
     */
    public static SalesReturnShoppingCart createDetachedCopy(SalesReturnShoppingCart realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Example: with maxDepth 1, the cart at depth 0 copies its item list, and the items are
        // copied at depth 1.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        SalesReturnShoppingCart unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new SalesReturnShoppingCart();
            // Cached before its fields are filled, so a link cycle back to this object returns the
            // same unmanaged instance instead of recursing without end.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Reached at the same or a greater depth than before: the earlier copy already
                // went at least this deep, so it is returned as is.
                return (SalesReturnShoppingCart)cachedObject.object;
            }
            // Reached closer to the root than before: the same instance is reused and its fields
            // rewritten, and minDepth is lowered so that deeper links are copied this time.
            unmanagedObject = (SalesReturnShoppingCart) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxyInterface unmanagedCopy = (com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxyInterface) unmanagedObject;
        com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxyInterface realmSource = (com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxyInterface) realmObject;
        // The target is a plain model object, so setting id here writes its field; the proxy's
        // throwing id setter is not involved.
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
        // At the depth limit the list is set to null, not empty, marking it as not copied.
        // Example: maxDepth 0 copies every scalar field and leaves salesReturnShoppingCartSkus
        // null.
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$salesReturnShoppingCartSkus(null);
        } else {
            RealmList<SalesReturnShoppingCartSku> managedsalesReturnShoppingCartSkusList = realmSource.realmGet$salesReturnShoppingCartSkus();
            RealmList<SalesReturnShoppingCartSku> unmanagedsalesReturnShoppingCartSkusList = new RealmList<SalesReturnShoppingCartSku>();
            // The empty list is attached before being filled, so items are added to the list the
            // copy already holds.
            unmanagedCopy.realmSet$salesReturnShoppingCartSkus(unmanagedsalesReturnShoppingCartSkusList);
            int nextDepth = currentDepth + 1;
            int size = managedsalesReturnShoppingCartSkusList.size();
            for (int i = 0; i < size; i++) {
                // Items are detached one level deeper through their own proxy, sharing the same
                // cache.
                SalesReturnShoppingCartSku item = com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxy.createDetachedCopy(managedsalesReturnShoppingCartSkusList.get(i), nextDepth, maxDepth, cache);
                unmanagedsalesReturnShoppingCartSkusList.add(item);
            }
        }
        // Timestamps are copied after the list. Their position makes no difference, since the
        // target is unmanaged.
        unmanagedCopy.realmSet$createdAt(realmSource.realmGet$createdAt());
        unmanagedCopy.realmSet$updatedAt(realmSource.realmGet$updatedAt());
        unmanagedCopy.realmSet$deletedAt(realmSource.realmGet$deletedAt());

        return unmanagedObject;
    }

    /**
     * Overwrites an existing row with the values of newObject. Every scalar field and the full
     * item list go into one OsObjectBuilder, then updateExistingObject applies them. It returns
     * realmObject, the proxy that copyOrUpdate bound to the matching row.
     */
    static SalesReturnShoppingCart update(Realm realm, SalesReturnShoppingCartColumnInfo columnInfo, SalesReturnShoppingCart realmObject, SalesReturnShoppingCart newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxyInterface realmObjectTarget = (com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxyInterface) realmObject;
        com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxyInterface realmObjectSource = (com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxyInterface) newObject;
        Table table = realm.getTable(SalesReturnShoppingCart.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.idIndex, realmObjectSource.realmGet$id());
        // Null boxed values are passed to the builder like any others.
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

        // Add all object list fields
        RealmList<SalesReturnShoppingCartSku> salesReturnShoppingCartSkusList = realmObjectSource.realmGet$salesReturnShoppingCartSkus();
        // A non-null source list is translated item by item into managed items, reusing cached
        // ones and copying or updating the rest.
        if (salesReturnShoppingCartSkusList != null) {
            RealmList<SalesReturnShoppingCartSku> salesReturnShoppingCartSkusManagedCopy = new RealmList<SalesReturnShoppingCartSku>();
            for (int i = 0; i < salesReturnShoppingCartSkusList.size(); i++) {
                SalesReturnShoppingCartSku salesReturnShoppingCartSkusItem = salesReturnShoppingCartSkusList.get(i);
                SalesReturnShoppingCartSku cachesalesReturnShoppingCartSku = (SalesReturnShoppingCartSku) cache.get(salesReturnShoppingCartSkusItem);
                if (cachesalesReturnShoppingCartSku != null) {
                    salesReturnShoppingCartSkusManagedCopy.add(cachesalesReturnShoppingCartSku);
                } else {
                    // The item proxy is called with update set to true, regardless of the flag the
                    // caller passed to copyOrUpdate.
                    salesReturnShoppingCartSkusManagedCopy.add(com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxy.copyOrUpdate(realm, (com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartSkuRealmProxy.SalesReturnShoppingCartSkuColumnInfo) realm.getSchema().getColumnInfo(SalesReturnShoppingCartSku.class), salesReturnShoppingCartSkusItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.salesReturnShoppingCartSkusIndex, salesReturnShoppingCartSkusManagedCopy);
        } else {
            // A null source list is stored as an empty list, so update clears every link the row
            // had.
            builder.addObjectList(columnInfo.salesReturnShoppingCartSkusIndex, new RealmList<SalesReturnShoppingCartSku>());
        }
        builder.addInteger(columnInfo.createdAtIndex, realmObjectSource.realmGet$createdAt());
        builder.addInteger(columnInfo.updatedAtIndex, realmObjectSource.realmGet$updatedAt());
        builder.addInteger(columnInfo.deletedAtIndex, realmObjectSource.realmGet$deletedAt());

        // All collected values are written in this one call; nothing above touches the row.
        builder.updateExistingObject();
        // realmObject is returned rather than a new proxy, so the cache entry stored in
        // copyOrUpdate stays correct.
        return realmObject;
    }

    /**
     * Text form for logs. It returns Invalid object for a deleted row or closed realm. Otherwise
     * it prints each field as {name:value}, with null printed as null and the list shown only by
     * its size, e.g. SalesReturnShoppingCart = proxy[{id:a1},{docType:null},...].
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // isValid guards all the getters below, which would otherwise throw on a deleted row or
        // closed realm.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("SalesReturnShoppingCart = proxy[");
        stringBuilder.append("{id:");
        // Each non-null getter is called twice, once for the null test and once for the value.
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
        stringBuilder.append("{salesReturnShoppingCartSkus:");
        // Only the item count is printed, e.g. RealmList<SalesReturnShoppingCartSku>[3], so
        // toString never walks into linked objects.
        stringBuilder.append("RealmList<SalesReturnShoppingCartSku>[").append(realmGet$salesReturnShoppingCartSkus().size()).append("]");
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
     * Exposes the injected state to Realm internals such as copyOrUpdate and the insert methods,
     * which read its realm and row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Identity hash of the stored row, built from realm path, table name and row index rather than
     * field values. Two proxies for the same row hash alike even if they were created separately.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Standard 17/31 combination, so each of the three parts affects the result.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits. For index 5 the term is 5; for 4294967296 the high
        // and low halves XOR to 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Equality of row identity: same proxy class, same realm path, same table and same row index.
     * A plain unmanaged SalesReturnShoppingCart never equals a proxy, since getClass differs.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so any other class, the plain model class
        // included, compares unequal.
        if (o == null || getClass() != o.getClass()) return false;

        com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxy aSalesReturnShoppingCart = (com_solriro_zennelia_domainImpl_db_SalesReturnShoppingCartRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aSalesReturnShoppingCart.proxyState.getRealm$realm().getPath();
        // Null-safe path comparison: two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aSalesReturnShoppingCart.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index decides last; field values are never compared.
        return proxyState.getRow$realm().getIndex() == aSalesReturnShoppingCart.proxyState.getRow$realm().getIndex();
    }

}
