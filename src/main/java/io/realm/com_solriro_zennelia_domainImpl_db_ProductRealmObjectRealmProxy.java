/*
 * Binds the ProductRealmObject model to one row of a Realm table. Each realmGet$/realmSet$
 * accessor reads or writes a single column through the Row held by proxyState, addressing it by an
 * index from the nested column-info class. Static helpers move data into the database along
 * several paths: JSON objects and streams, copyOrUpdate/copy/update through OsObjectBuilder, and
 * the bulk insert/insertOrUpdate routines that write through native Table calls. Each of these
 * paths shares an identity cache map, so an object reached twice, or through a cycle, gets one row
 * and is then linked by that row. createDetachedCopy goes the other way and builds an unmanaged
 * object graph cut off at a depth limit. Accessors rely on realm$injectObjectContext having filled
 * columnInfo and proxyState from a thread-local context that is set just before the proxy is
 * constructed.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.solriro.zennelia.domainImpl.db.BarcodeRealmObject;
import com.solriro.zennelia.domainImpl.db.ColorRealmObject;
import com.solriro.zennelia.domainImpl.db.ExtensionItemRealmObject;
import com.solriro.zennelia.domainImpl.db.IdRealmObject;
import com.solriro.zennelia.domainImpl.db.ProductRealmObject;
import com.solriro.zennelia.domainImpl.db.StockWarningRealmObject;

import io.realm.com_solriro_duoke_domainImpl_db_BarcodeRealmObjectRealmProxy.BarcodeRealmObjectColumnInfo;
import io.realm.com_solriro_duoke_domainImpl_db_ColorRealmObjectRealmProxy.ColorRealmObjectColumnInfo;
import io.realm.com_solriro_duoke_domainImpl_db_ExtensionItemRealmObjectRealmProxy.ExtensionItemRealmObjectColumnInfo;
import io.realm.com_solriro_duoke_domainImpl_db_IdRealmObjectRealmProxy.IdRealmObjectColumnInfo;
import io.realm.com_solriro_duoke_domainImpl_db_StockWarningRealmObjectRealmProxy.StockWarningRealmObjectColumnInfo;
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

@SuppressWarnings("all")
public class com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxy extends ProductRealmObject
    implements RealmObjectProxy, com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface {

    /**
     * Holds the column index of each persisted field of the ProductRealmObject schema. Each index
     * is looked up by name once, so accessors can address columns by number instead of searching
     * by name on every read or write. super(30) sizes the base for 30 columns, which matches the
     * 30 addColumnDetails calls below. Adding a field means adding an index here, a lookup in the
     * schema constructor, a line in copy, and a property in createExpectedObjectSchemaInfo.
     */
    static final class ProductRealmObjectColumnInfo extends ColumnInfo {
        /**
         * Index of the primary key column. Every lookup by id uses it, through findFirstLong and
         * nativeFindFirstInt.
         */
        long idIndex;
        /**
         * Index of the nullable string column item_ref, the only indexed column besides id.
         */
        long item_refIndex;
        /**
         * Index of a nullable integer column, read back as a boxed Long that may be null.
         */
        long quantityrangegroup_idIndex;
        /**
         * Index of a second nullable integer column, handled exactly like quantityrangegroup_id.
         */
        long specification_idIndex;
        long nameIndex;
        long descIndex;
        long barcodeIndex;
        /**
         * Indexes of the three REQUIRED double columns; their accessors have no null branch.
         */
        long purchase_priceIndex;
        long standard_priceIndex;
        long miniSalesPriceIndex;
        /**
         * Index of a REQUIRED integer column that is narrowed to int on read.
         */
        long not_saleIndex;
        long disableIndex;
        /**
         * Index of a nullable-element string value list, read through getValueList with
         * STRING_LIST.
         */
        long itemImagesIndex;
        /**
         * Indexes of two integer value lists whose elements may be null, read with INTEGER_LIST.
         */
        long dimensionIndex;
        long unit_idsIndex;
        /**
         * Index of a link list to IdRealmObject rows, read through getModelList.
         */
        long itemgroup_idsIndex;
        /**
         * Index of a link list to ColorRealmObject rows.
         */
        long colorsIndex;
        long totalColorIndex;
        /**
         * Index of a link list to BarcodeRealmObject rows.
         */
        long barCodesIndex;
        long colorBarStatusIndex;
        long sizeBarStatusIndex;
        long cameraStatusIndex;
        long useCountIndex;
        /**
         * Index of a plain integer column. The link to a StockWarningRealmObject is a separate
         * column with its own index further down.
         */
        long stockWarningIndex;
        long returnWarningDateIndex;
        /**
         * Index of a link list to ExtensionItemRealmObject rows.
         */
        long extensionItemIndex;
        /**
         * Index of the single-object link column; an empty link reads back as null.
         */
        long stockWarningRealmObjectIndex;
        /**
         * created_at, updated_at and deleted_at are REQUIRED integer columns read as long, with no
         * narrowing.
         */
        long created_atIndex;
        long updated_atIndex;
        long deleted_atIndex;
        /**
         * Highest column index in the live schema. copy and update use it to size their
         * OsObjectBuilder, so that every index above can be addressed.
         */
        long maxColumnIndexValue;

        /**
         * Resolves every index against the live schema of the ProductRealmObject table. Each
         * addColumnDetails call passes the Java field name and the internal column name, which are
         * the same string in every call here. The returned value is stored in the matching field.
         */
        ProductRealmObjectColumnInfo(OsSchemaInfo schemaInfo) {
            super(30);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ProductRealmObject");
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.item_refIndex = addColumnDetails("item_ref", "item_ref", objectSchemaInfo);
            this.quantityrangegroup_idIndex = addColumnDetails("quantityrangegroup_id", "quantityrangegroup_id", objectSchemaInfo);
            this.specification_idIndex = addColumnDetails("specification_id", "specification_id", objectSchemaInfo);
            this.nameIndex = addColumnDetails("name", "name", objectSchemaInfo);
            this.descIndex = addColumnDetails("desc", "desc", objectSchemaInfo);
            this.barcodeIndex = addColumnDetails("barcode", "barcode", objectSchemaInfo);
            this.purchase_priceIndex = addColumnDetails("purchase_price", "purchase_price", objectSchemaInfo);
            this.standard_priceIndex = addColumnDetails("standard_price", "standard_price", objectSchemaInfo);
            this.miniSalesPriceIndex = addColumnDetails("miniSalesPrice", "miniSalesPrice", objectSchemaInfo);
            this.not_saleIndex = addColumnDetails("not_sale", "not_sale", objectSchemaInfo);
            this.disableIndex = addColumnDetails("disable", "disable", objectSchemaInfo);
            this.itemImagesIndex = addColumnDetails("itemImages", "itemImages", objectSchemaInfo);
            this.dimensionIndex = addColumnDetails("dimension", "dimension", objectSchemaInfo);
            this.unit_idsIndex = addColumnDetails("unit_ids", "unit_ids", objectSchemaInfo);
            this.itemgroup_idsIndex = addColumnDetails("itemgroup_ids", "itemgroup_ids", objectSchemaInfo);
            this.colorsIndex = addColumnDetails("colors", "colors", objectSchemaInfo);
            this.totalColorIndex = addColumnDetails("totalColor", "totalColor", objectSchemaInfo);
            this.barCodesIndex = addColumnDetails("barCodes", "barCodes", objectSchemaInfo);
            this.colorBarStatusIndex = addColumnDetails("colorBarStatus", "colorBarStatus", objectSchemaInfo);
            this.sizeBarStatusIndex = addColumnDetails("sizeBarStatus", "sizeBarStatus", objectSchemaInfo);
            this.cameraStatusIndex = addColumnDetails("cameraStatus", "cameraStatus", objectSchemaInfo);
            this.useCountIndex = addColumnDetails("useCount", "useCount", objectSchemaInfo);
            this.stockWarningIndex = addColumnDetails("stockWarning", "stockWarning", objectSchemaInfo);
            this.returnWarningDateIndex = addColumnDetails("returnWarningDate", "returnWarningDate", objectSchemaInfo);
            this.extensionItemIndex = addColumnDetails("extensionItem", "extensionItem", objectSchemaInfo);
            this.stockWarningRealmObjectIndex = addColumnDetails("stockWarningRealmObject", "stockWarningRealmObject", objectSchemaInfo);
            this.created_atIndex = addColumnDetails("created_at", "created_at", objectSchemaInfo);
            this.updated_atIndex = addColumnDetails("updated_at", "updated_at", objectSchemaInfo);
            this.deleted_atIndex = addColumnDetails("deleted_at", "deleted_at", objectSchemaInfo);
            // Read after all columns are registered, so it reflects the full table.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Builds a copy of another column info with the requested mutability. The subclass index
         * fields start at zero, so copy(src, this) has to run to fill them from src.
         */
        ProductRealmObjectColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Clones this info through the copying constructor, keeping the requested mutability.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ProductRealmObjectColumnInfo(this, mutable);
        }

        /**
         * Overwrites every index in dst with the matching one in src. Both arguments must really
         * be ProductRealmObjectColumnInfo, or the casts throw ClassCastException. A field left out
         * here would stay at zero in every copy and point at the wrong column.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ProductRealmObjectColumnInfo src = (ProductRealmObjectColumnInfo) rawSrc;
            final ProductRealmObjectColumnInfo dst = (ProductRealmObjectColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.item_refIndex = src.item_refIndex;
            dst.quantityrangegroup_idIndex = src.quantityrangegroup_idIndex;
            dst.specification_idIndex = src.specification_idIndex;
            dst.nameIndex = src.nameIndex;
            dst.descIndex = src.descIndex;
            dst.barcodeIndex = src.barcodeIndex;
            dst.purchase_priceIndex = src.purchase_priceIndex;
            dst.standard_priceIndex = src.standard_priceIndex;
            dst.miniSalesPriceIndex = src.miniSalesPriceIndex;
            dst.not_saleIndex = src.not_saleIndex;
            dst.disableIndex = src.disableIndex;
            dst.itemImagesIndex = src.itemImagesIndex;
            dst.dimensionIndex = src.dimensionIndex;
            dst.unit_idsIndex = src.unit_idsIndex;
            dst.itemgroup_idsIndex = src.itemgroup_idsIndex;
            dst.colorsIndex = src.colorsIndex;
            dst.totalColorIndex = src.totalColorIndex;
            dst.barCodesIndex = src.barCodesIndex;
            dst.colorBarStatusIndex = src.colorBarStatusIndex;
            dst.sizeBarStatusIndex = src.sizeBarStatusIndex;
            dst.cameraStatusIndex = src.cameraStatusIndex;
            dst.useCountIndex = src.useCountIndex;
            dst.stockWarningIndex = src.stockWarningIndex;
            dst.returnWarningDateIndex = src.returnWarningDateIndex;
            dst.extensionItemIndex = src.extensionItemIndex;
            dst.stockWarningRealmObjectIndex = src.stockWarningRealmObjectIndex;
            dst.created_atIndex = src.created_atIndex;
            dst.updated_atIndex = src.updated_atIndex;
            dst.deleted_atIndex = src.deleted_atIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class loads and returned unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set in realm$injectObjectContext and null before that. Every accessor dereferences it
     * without a check.
     */
    private ProductRealmObjectColumnInfo columnInfo;
    /**
     * Ties this proxy to its Realm and Row. Every accessor reaches both through it, and its
     * construction flag decides which setter path runs.
     */
    private ProxyState<ProductRealmObject> proxyState;
    /**
     * List wrappers built lazily, one per list column. Each getter builds its wrapper on the first
     * call and returns the same instance afterwards, so repeated calls share one RealmList.
     */
    private RealmList<String> itemImagesRealmList;
    private RealmList<Long> dimensionRealmList;
    private RealmList<Long> unit_idsRealmList;
    /**
     * The four link-list caches follow the same rule as the value-list caches above.
     */
    private RealmList<IdRealmObject> itemgroup_idsRealmList;
    private RealmList<ColorRealmObject> colorsRealmList;
    private RealmList<BarcodeRealmObject> barCodesRealmList;
    private RealmList<ExtensionItemRealmObject> extensionItemRealmList;

    /**
     * proxyState has no field initializer, so it must already be set by realm$injectObjectContext
     * before this body runs; otherwise setConstructionFinished throws NullPointerException.
     * Marking construction finished moves the setters from their default-value path to direct row
     * writes.
     */
    com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Fills columnInfo and proxyState from the thread-local RealmObjectContext. The null check
     * makes this run at most once per proxy. The context carries the realm, the row, the column
     * info, whether default values are accepted and which fields to exclude, so callers set it
     * before constructing a proxy and clear it afterwards, as newProxyInstance does.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // Each thread has its own context, so building proxies on different threads does not mix
        // their rows.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ProductRealmObjectColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ProductRealmObject>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // A false flag here makes every setter called during construction return without writing.
        // The proxies built in this class for existing rows always pass false.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary key. checkIfValid runs first in every accessor and rejects use of a closed
     * Realm or of one from another thread before the row is touched.
     */
    @SuppressWarnings("cast")
    public long realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.idIndex);
    }

    /**
     * Calls made while the proxy is still under construction are dropped, because the row was
     * already created with its key. After construction every call throws, so the key of a managed
     * object never changes. Keys are given only at row creation, by createObjectInternal,
     * OsObjectBuilder or createRowWithPrimaryKey.
     */
    public void realmSet$id(long value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // This is the primary key of the object. This is only used to query, so we cannot update it. Just throw an exception indicating something went wrong.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * Nullable string; the getter returns null for a null cell without a separate check.
     */
    @SuppressWarnings("cast")
    public java.lang.String realmGet$item_ref() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.item_refIndex);
    }

    /**
     * Two paths. While the proxy is still under construction, a value is written only if the
     * context accepts defaults. Otherwise the row is written directly after the validity check. A
     * null value clears the column, which the schema allows because item_ref is not REQUIRED.
     */
    public void realmSet$item_ref(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Writes through the Table with the row index, and the trailing true flags the value
            // as a default rather than a user write.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.item_refIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.item_refIndex, row.getIndex(), value, true);
            }
            return;
        }

        // Normal path after construction: validity check, then a direct write to the row.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.item_refIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.item_refIndex, (String) value);
        }
    }

    /**
     * A nullable integer column. isNull is checked first because getLong returns a primitive and
     * cannot express null, so a null cell comes back as null rather than as 0.
     */
    @SuppressWarnings("cast")
    public java.lang.Long realmGet$quantityrangegroup_id() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.quantityrangegroup_idIndex)) {
            return null;
        }
        return (java.lang.Long) proxyState.getRow$realm().getLong(columnInfo.quantityrangegroup_idIndex);
    }

    /**
     * A boxed Long: null stores a null cell, and any other value is unboxed before the write. The
     * construction-time rules are the same as for the string setters.
     */
    public void realmSet$quantityrangegroup_id(java.lang.Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.quantityrangegroup_idIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.quantityrangegroup_idIndex, row.getIndex(), (long) value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.quantityrangegroup_idIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.quantityrangegroup_idIndex, (long) value);
        }
    }

    /**
     * Same null handling as quantityrangegroup_id: a null cell reads as null, never as 0.
     */
    @SuppressWarnings("cast")
    public java.lang.Long realmGet$specification_id() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.specification_idIndex)) {
            return null;
        }
        return (java.lang.Long) proxyState.getRow$realm().getLong(columnInfo.specification_idIndex);
    }

    /**
     * A null value clears the column, and any other value is unboxed and stored.
     */
    public void realmSet$specification_id(java.lang.Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.specification_idIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.specification_idIndex, row.getIndex(), (long) value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.specification_idIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.specification_idIndex, (long) value);
        }
    }

    /**
     * Nullable string column; a null cell reads as null.
     */
    @SuppressWarnings("cast")
    public java.lang.String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nameIndex);
    }

    /**
     * Same two-path write as item_ref; null is allowed.
     */
    public void realmSet$name(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.nameIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.nameIndex, (String) value);
        }
    }

    /**
     * Nullable string column.
     */
    @SuppressWarnings("cast")
    public java.lang.String realmGet$desc() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.descIndex);
    }

    /**
     * Same two-path write as item_ref, with null stored as a null cell.
     */
    public void realmSet$desc(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.descIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.descIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.descIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.descIndex, (String) value);
        }
    }

    /**
     * A single nullable string, separate from the barCodes link list.
     */
    @SuppressWarnings("cast")
    public java.lang.String realmGet$barcode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.barcodeIndex);
    }

    /**
     * Same two-path write as item_ref.
     */
    public void realmSet$barcode(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.barcodeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.barcodeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.barcodeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.barcodeIndex, (String) value);
        }
    }

    /**
     * REQUIRED double column, so the getter returns the stored value directly and a cell that was
     * never written reads as that column's empty value.
     */
    @SuppressWarnings("cast")
    public double realmGet$purchase_price() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.purchase_priceIndex);
    }

    /**
     * Primitive input, so there is no null branch. During construction the value is stored only
     * when defaults are accepted.
     */
    public void realmSet$purchase_price(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.purchase_priceIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.purchase_priceIndex, (double) value);
    }

    /**
     * REQUIRED double, read directly.
     */
    @SuppressWarnings("cast")
    public double realmGet$standard_price() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.standard_priceIndex);
    }

    /**
     * Same pattern as purchase_price.
     */
    public void realmSet$standard_price(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.standard_priceIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.standard_priceIndex, (double) value);
    }

    /**
     * REQUIRED double, read directly.
     */
    @SuppressWarnings("cast")
    public double realmGet$miniSalesPrice() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.miniSalesPriceIndex);
    }

    /**
     * Same pattern as purchase_price.
     */
    public void realmSet$miniSalesPrice(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.miniSalesPriceIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.miniSalesPriceIndex, (double) value);
    }

    /**
     * Stored as a 64-bit integer and narrowed to int on read. A stored value outside the int range
     * would wrap; for example, 2147483648 reads as -2147483648. The int setter can only store
     * values that fit.
     */
    public int realmGet$not_sale() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.not_saleIndex);
    }

    /**
     * Takes an int and widens it to long without loss. The Table call takes the int directly
     * through the same widening.
     */
    public void realmSet$not_sale(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.not_saleIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.not_saleIndex, (long) value);
    }

    /**
     * Same narrowing from long to int as not_sale.
     */
    public int realmGet$disable() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.disableIndex);
    }

    /**
     * Same pattern as not_sale.
     */
    public void realmSet$disable(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.disableIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.disableIndex, (long) value);
    }

    /**
     * Wraps the row's string value list in a RealmList on the first call and caches it. The
     * wrapper reads the live OsList, so later changes to the column show through without
     * rebuilding it.
     */
    public RealmList<java.lang.String> realmGet$itemImages() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (itemImagesRealmList != null) {
            return itemImagesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.itemImagesIndex, RealmFieldType.STRING_LIST);
            itemImagesRealmList = new RealmList<java.lang.String>(String.class, osList, proxyState.getRealm$realm());
            return itemImagesRealmList;
        }
    }

    /**
     * Replaces the whole value list. The stored list is emptied with removeAll, then each element
     * is appended in order, and null elements stay as null entries. A null argument leaves the
     * list empty rather than null. During construction the call is skipped when defaults are
     * refused or the field is excluded; createOrUpdateUsingJsonObject excludes fields it will fill
     * itself from the JSON.
     */
    @SuppressWarnings("cast")
    public void realmSet$itemImages(RealmList<java.lang.String> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("itemImages")) {
                return;
            }
        }

        // Reached after construction, or during construction once both checks pass.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.itemImagesIndex, RealmFieldType.STRING_LIST);
        // Emptied before the null check, so passing null clears the list.
        osList.removeAll();
        if (value == null) {
            return;
        }
        Iterator<java.lang.String> it = value.iterator();
        while (it.hasNext()) {
            java.lang.String _item = it.next();
            if (_item == null) {
                osList.addNull();
            } else {
                osList.addString((java.lang.String) _item);
            }
        }
    }

    /**
     * Integer value list, cached the same way as itemImages.
     */
    public RealmList<java.lang.Long> realmGet$dimension() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (dimensionRealmList != null) {
            return dimensionRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.dimensionIndex, RealmFieldType.INTEGER_LIST);
            dimensionRealmList = new RealmList<java.lang.Long>(Long.class, osList, proxyState.getRealm$realm());
            return dimensionRealmList;
        }
    }

    /**
     * Same clear-then-append rule as itemImages; elements are unboxed, and null elements are
     * stored as nulls.
     */
    @SuppressWarnings("cast")
    public void realmSet$dimension(RealmList<java.lang.Long> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("dimension")) {
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.dimensionIndex, RealmFieldType.INTEGER_LIST);
        osList.removeAll();
        if (value == null) {
            return;
        }
        Iterator<java.lang.Long> it = value.iterator();
        while (it.hasNext()) {
            java.lang.Long _item = it.next();
            if (_item == null) {
                osList.addNull();
            } else {
                // Unboxes each non-null element; for example [3, null, 7] stores 3, a null entry
                // and 7.
                osList.addLong((long) _item);
            }
        }
    }

    /**
     * Second integer value list, cached like dimension.
     */
    public RealmList<java.lang.Long> realmGet$unit_ids() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (unit_idsRealmList != null) {
            return unit_idsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.unit_idsIndex, RealmFieldType.INTEGER_LIST);
            unit_idsRealmList = new RealmList<java.lang.Long>(Long.class, osList, proxyState.getRealm$realm());
            return unit_idsRealmList;
        }
    }

    /**
     * Same rule as dimension: clear, then append each element in order.
     */
    @SuppressWarnings("cast")
    public void realmSet$unit_ids(RealmList<java.lang.Long> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("unit_ids")) {
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.unit_idsIndex, RealmFieldType.INTEGER_LIST);
        osList.removeAll();
        if (value == null) {
            return;
        }
        Iterator<java.lang.Long> it = value.iterator();
        while (it.hasNext()) {
            java.lang.Long _item = it.next();
            if (_item == null) {
                osList.addNull();
            } else {
                osList.addLong((long) _item);
            }
        }
    }

    /**
     * Link list to IdRealmObject rows. getModelList returns the row links, wrapped and cached like
     * the value lists.
     */
    public RealmList<IdRealmObject> realmGet$itemgroup_ids() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (itemgroup_idsRealmList != null) {
            return itemgroup_idsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.itemgroup_idsIndex);
            itemgroup_idsRealmList = new RealmList<IdRealmObject>(IdRealmObject.class, osList, proxyState.getRealm$realm());
            return itemgroup_idsRealmList;
        }
    }

    /**
     * During construction, an unmanaged input list is rebuilt so that each unmanaged element is
     * first copied into the Realm with copyToRealm. Null and already managed elements are kept as
     * they are. After that, if the sizes match, each slot is overwritten with setRow; otherwise
     * the list is cleared and rebuilt with addRow. checkValidObject rejects elements that are not
     * valid managed objects of this Realm.
     */
    public void realmSet$itemgroup_ids(RealmList<com.solriro.zennelia.domainImpl.db.IdRealmObject> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("itemgroup_ids")) {
                return;
            }
            // The copy step runs only during construction. A later call must pass elements that
            // are already managed in this Realm, or checkValidObject rejects them.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<com.solriro.zennelia.domainImpl.db.IdRealmObject> original = value;
                value = new RealmList<com.solriro.zennelia.domainImpl.db.IdRealmObject>();
                for (com.solriro.zennelia.domainImpl.db.IdRealmObject item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.itemgroup_idsIndex);
        // Example: stored [A,B] and input [B,A] have equal sizes, so slot 0 becomes B and slot 1
        // becomes A with no clearing. A null input never takes this branch.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are backed by the same row.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.solriro.zennelia.domainImpl.db.IdRealmObject linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                // The cast to RealmObjectProxy relies on checkValidObject having accepted the
                // element. The linked row's index is what the list stores.
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Different sizes or a null input: the list is emptied first. A null input then leaves
            // it empty.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.solriro.zennelia.domainImpl.db.IdRealmObject linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Link list to ColorRealmObject rows, cached like itemgroup_ids.
     */
    public RealmList<ColorRealmObject> realmGet$colors() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (colorsRealmList != null) {
            return colorsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.colorsIndex);
            colorsRealmList = new RealmList<ColorRealmObject>(ColorRealmObject.class, osList, proxyState.getRealm$realm());
            return colorsRealmList;
        }
    }

    /**
     * Same rules as itemgroup_ids: copy unmanaged elements during construction, then overwrite
     * slot by slot on equal sizes or clear and append otherwise.
     */
    public void realmSet$colors(RealmList<com.solriro.zennelia.domainImpl.db.ColorRealmObject> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("colors")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<com.solriro.zennelia.domainImpl.db.ColorRealmObject> original = value;
                value = new RealmList<com.solriro.zennelia.domainImpl.db.ColorRealmObject>();
                for (com.solriro.zennelia.domainImpl.db.ColorRealmObject item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.colorsIndex);
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are backed by the same row.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.solriro.zennelia.domainImpl.db.ColorRealmObject linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.solriro.zennelia.domainImpl.db.ColorRealmObject linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * REQUIRED integer column narrowed to int on read.
     */
    public int realmGet$totalColor() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.totalColorIndex);
    }

    /**
     * Same pattern as not_sale.
     */
    public void realmSet$totalColor(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.totalColorIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.totalColorIndex, (long) value);
    }

    /**
     * Link list to BarcodeRealmObject rows, cached like the other link lists.
     */
    public RealmList<BarcodeRealmObject> realmGet$barCodes() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (barCodesRealmList != null) {
            return barCodesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.barCodesIndex);
            barCodesRealmList = new RealmList<BarcodeRealmObject>(BarcodeRealmObject.class, osList, proxyState.getRealm$realm());
            return barCodesRealmList;
        }
    }

    /**
     * Same rules as itemgroup_ids, applied to the barCodes list.
     */
    public void realmSet$barCodes(RealmList<com.solriro.zennelia.domainImpl.db.BarcodeRealmObject> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("barCodes")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<com.solriro.zennelia.domainImpl.db.BarcodeRealmObject> original = value;
                value = new RealmList<com.solriro.zennelia.domainImpl.db.BarcodeRealmObject>();
                for (com.solriro.zennelia.domainImpl.db.BarcodeRealmObject item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.barCodesIndex);
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are backed by the same row.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.solriro.zennelia.domainImpl.db.BarcodeRealmObject linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.solriro.zennelia.domainImpl.db.BarcodeRealmObject linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * REQUIRED integer column narrowed to int on read.
     */
    public int realmGet$colorBarStatus() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.colorBarStatusIndex);
    }

    /**
     * Same pattern as not_sale.
     */
    public void realmSet$colorBarStatus(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.colorBarStatusIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.colorBarStatusIndex, (long) value);
    }

    /**
     * REQUIRED integer column narrowed to int on read.
     */
    public int realmGet$sizeBarStatus() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.sizeBarStatusIndex);
    }

    /**
     * Same pattern as not_sale.
     */
    public void realmSet$sizeBarStatus(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.sizeBarStatusIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.sizeBarStatusIndex, (long) value);
    }

    /**
     * REQUIRED integer column narrowed to int on read.
     */
    public int realmGet$cameraStatus() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.cameraStatusIndex);
    }

    /**
     * Same pattern as not_sale.
     */
    public void realmSet$cameraStatus(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.cameraStatusIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.cameraStatusIndex, (long) value);
    }

    /**
     * REQUIRED integer column narrowed to int on read.
     */
    public int realmGet$useCount() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.useCountIndex);
    }

    /**
     * Same pattern as not_sale.
     */
    public void realmSet$useCount(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.useCountIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.useCountIndex, (long) value);
    }

    /**
     * Plain integer column, separate from the stockWarningRealmObject link below.
     */
    public int realmGet$stockWarning() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.stockWarningIndex);
    }

    /**
     * Same pattern as not_sale.
     */
    public void realmSet$stockWarning(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.stockWarningIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.stockWarningIndex, (long) value);
    }

    /**
     * Nullable string column; a null cell reads as null.
     */
    @SuppressWarnings("cast")
    public java.lang.String realmGet$returnWarningDate() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.returnWarningDateIndex);
    }

    /**
     * Same two-path write as item_ref.
     */
    public void realmSet$returnWarningDate(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.returnWarningDateIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.returnWarningDateIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.returnWarningDateIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.returnWarningDateIndex, (String) value);
        }
    }

    /**
     * Link list to ExtensionItemRealmObject rows, cached like the other link lists.
     */
    public RealmList<ExtensionItemRealmObject> realmGet$extensionItem() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (extensionItemRealmList != null) {
            return extensionItemRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.extensionItemIndex);
            extensionItemRealmList = new RealmList<ExtensionItemRealmObject>(ExtensionItemRealmObject.class, osList, proxyState.getRealm$realm());
            return extensionItemRealmList;
        }
    }

    /**
     * Same rules as itemgroup_ids, applied to the extensionItem list.
     */
    public void realmSet$extensionItem(RealmList<com.solriro.zennelia.domainImpl.db.ExtensionItemRealmObject> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("extensionItem")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<com.solriro.zennelia.domainImpl.db.ExtensionItemRealmObject> original = value;
                value = new RealmList<com.solriro.zennelia.domainImpl.db.ExtensionItemRealmObject>();
                for (com.solriro.zennelia.domainImpl.db.ExtensionItemRealmObject item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.extensionItemIndex);
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are backed by the same row.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.solriro.zennelia.domainImpl.db.ExtensionItemRealmObject linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.solriro.zennelia.domainImpl.db.ExtensionItemRealmObject linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Returns null when the link is empty. Otherwise it asks the Realm for the linked
     * StockWarningRealmObject by row, with defaults refused and no fields excluded. No field
     * caches the result, so each call goes back to the Realm.
     */
    public com.solriro.zennelia.domainImpl.db.StockWarningRealmObject realmGet$stockWarningRealmObject() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.stockWarningRealmObjectIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(com.solriro.zennelia.domainImpl.db.StockWarningRealmObject.class, proxyState.getRow$realm().getLink(columnInfo.stockWarningRealmObjectIndex), false, Collections.<String>emptyList());
    }

    /**
     * During construction, an unmanaged value is copied in with copyToRealm before it is linked,
     * and the link is set through the Table with the default flag. After construction the value
     * must already be managed in this Realm for checkValidObject to accept it. Null clears the
     * link with nullifyLink in both paths.
     */
    public void realmSet$stockWarningRealmObject(com.solriro.zennelia.domainImpl.db.StockWarningRealmObject value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("stockWarningRealmObject")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.stockWarningRealmObjectIndex);
            } else {
                proxyState.checkValidObject(value);
                // Stores the linked object's row index in the link column of this row.
                row.getTable().setLink(columnInfo.stockWarningRealmObjectIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.stockWarningRealmObjectIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.stockWarningRealmObjectIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * REQUIRED integer read as long, so there is no narrowing.
     */
    @SuppressWarnings("cast")
    public long realmGet$created_at() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.created_atIndex);
    }

    /**
     * Primitive long, written as is.
     */
    public void realmSet$created_at(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.created_atIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.created_atIndex, (long) value);
    }

    /**
     * REQUIRED integer read as long.
     */
    @SuppressWarnings("cast")
    public long realmGet$updated_at() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.updated_atIndex);
    }

    /**
     * Same pattern as created_at.
     */
    public void realmSet$updated_at(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.updated_atIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.updated_atIndex, (long) value);
    }

    /**
     * REQUIRED integer read as long.
     */
    @SuppressWarnings("cast")
    public long realmGet$deleted_at() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.deleted_atIndex);
    }

    /**
     * Same pattern as created_at.
     */
    public void realmSet$deleted_at(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.deleted_atIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.deleted_atIndex, (long) value);
    }

    /**
     * Declares the 30 persisted properties in column order. In the builder, 30 is the persisted
     * property count and 0 the computed property count. id is the only primary key, and together
     * with item_ref the only indexed field. REQUIRED marks non-null columns, so the strings, the
     * two Long ids and the elements of the value lists may hold null. Names and order must stay in
     * step with the column-info class and the accessors.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ProductRealmObject", 30, 0);
        builder.addPersistedProperty("id", RealmFieldType.INTEGER, Property.PRIMARY_KEY, Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("item_ref", RealmFieldType.STRING, !Property.PRIMARY_KEY, Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("quantityrangegroup_id", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("specification_id", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("name", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("desc", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("barcode", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("purchase_price", RealmFieldType.DOUBLE, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("standard_price", RealmFieldType.DOUBLE, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("miniSalesPrice", RealmFieldType.DOUBLE, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("not_sale", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("disable", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        // For value lists, the REQUIRED flag applies to the elements; !REQUIRED allows null
        // entries such as those the setters store with addNull.
        builder.addPersistedValueListProperty("itemImages", RealmFieldType.STRING_LIST, !Property.REQUIRED);
        builder.addPersistedValueListProperty("dimension", RealmFieldType.INTEGER_LIST, !Property.REQUIRED);
        builder.addPersistedValueListProperty("unit_ids", RealmFieldType.INTEGER_LIST, !Property.REQUIRED);
        // Link properties name their target class instead of carrying flags. LIST holds many
        // links, and OBJECT further down holds one.
        builder.addPersistedLinkProperty("itemgroup_ids", RealmFieldType.LIST, "IdRealmObject");
        builder.addPersistedLinkProperty("colors", RealmFieldType.LIST, "ColorRealmObject");
        builder.addPersistedProperty("totalColor", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedLinkProperty("barCodes", RealmFieldType.LIST, "BarcodeRealmObject");
        builder.addPersistedProperty("colorBarStatus", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("sizeBarStatus", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("cameraStatus", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("useCount", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("stockWarning", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("returnWarningDate", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedLinkProperty("extensionItem", RealmFieldType.LIST, "ExtensionItemRealmObject");
        builder.addPersistedLinkProperty("stockWarningRealmObject", RealmFieldType.OBJECT, "StockWarningRealmObject");
        builder.addPersistedProperty("created_at", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("updated_at", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("deleted_at", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        return builder.build();
    }

    /**
     * Returns the schema built once at class load.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Looks up fresh column indexes against the given schema.
     */
    public static ProductRealmObjectColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ProductRealmObjectColumnInfo(schemaInfo);
    }

    /**
     * Name of the table and schema entry for this model.
     */
    public static String getSimpleClassName() {
        return "ProductRealmObject";
    }

    /**
     * The same class name kept as a constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "ProductRealmObject";
    }

    /**
     * Builds or updates a managed product from a JSONObject. With update set and a non-null id, an
     * existing row with that id is wrapped in a proxy and its fields are overwritten. Otherwise a
     * new object is created with the id as primary key, and a missing id key throws
     * IllegalArgumentException. Keys absent from the JSON leave columns as they are, and explicit
     * nulls clear nullable columns and throw for REQUIRED ones. Nested objects go through their
     * own proxies with the same update flag.
     */
    public static ProductRealmObject createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 8 matches the most names added below: the three value lists, the four link
        // lists and the single link.
        final List<String> excludeFields = new ArrayList<String>(8);
        com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(ProductRealmObject.class);
            // Column info comes from the schema, because no proxy exists yet to hold it.
            long pkColumnIndex = ((ProductRealmObjectColumnInfo) realm.getSchema().getColumnInfo(ProductRealmObject.class)).idIndex;
            long rowIndex = Table.NO_MATCH;
            if (!json.isNull("id")) {
                // If no row has this id, rowIndex stays NO_MATCH and a new object is created below
                // even though update is true.
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The context exists only for the proxy constructor to read, and the finally
                // clears it so a failure cannot leave it on the thread for the next proxy.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(ProductRealmObject.class), false, Collections.<String> emptyList());
                    obj = new com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false, the id is null, or no row matched. Each field listed in
        // excludeFields is skipped by its setter while the new proxy is under construction, so
        // these lists and the link get their values only from the JSON below.
        if (obj == null) {
            if (json.has("itemImages")) {
                excludeFields.add("itemImages");
            }
            if (json.has("dimension")) {
                excludeFields.add("dimension");
            }
            if (json.has("unit_ids")) {
                excludeFields.add("unit_ids");
            }
            if (json.has("itemgroup_ids")) {
                excludeFields.add("itemgroup_ids");
            }
            if (json.has("colors")) {
                excludeFields.add("colors");
            }
            if (json.has("barCodes")) {
                excludeFields.add("barCodes");
            }
            if (json.has("extensionItem")) {
                excludeFields.add("extensionItem");
            }
            if (json.has("stockWarningRealmObject")) {
                excludeFields.add("stockWarningRealmObject");
            }
            if (json.has("id")) {
                if (json.isNull("id")) {
                    // Passes a null primary key value to createObjectInternal, which decides
                    // whether the REQUIRED id column accepts it.
                    obj = (com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxy) realm.createObjectInternal(ProductRealmObject.class, null, true, excludeFields);
                } else {
                    obj = (com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxy) realm.createObjectInternal(ProductRealmObject.class, json.getLong("id"), true, excludeFields);
                }
            } else {
                // Without an id key there is no key to create the row with, so creation stops
                // before any field is written.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        // String fields follow one rule: an absent key leaves the column untouched, an explicit
        // null writes null, and any other value is read with getString.
        if (json.has("item_ref")) {
            if (json.isNull("item_ref")) {
                ((com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface) obj).realmSet$item_ref(null);
            } else {
                ((com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface) obj).realmSet$item_ref((String) json.getString("item_ref"));
            }
        }
        // Nullable integers: null clears the column, and other values are read with getLong and
        // boxed.
        if (json.has("quantityrangegroup_id")) {
            if (json.isNull("quantityrangegroup_id")) {
                ((com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface) obj).realmSet$quantityrangegroup_id(null);
            } else {
                ((com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface) obj).realmSet$quantityrangegroup_id((long) json.getLong("quantityrangegroup_id"));
            }
        }
        if (json.has("specification_id")) {
            if (json.isNull("specification_id")) {
                ((com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface) obj).realmSet$specification_id(null);
            } else {
                ((com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface) obj).realmSet$specification_id((long) json.getLong("specification_id"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                ((com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface) obj).realmSet$name(null);
            } else {
                ((com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface) obj).realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("desc")) {
            if (json.isNull("desc")) {
                ((com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface) obj).realmSet$desc(null);
            } else {
                ((com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface) obj).realmSet$desc((String) json.getString("desc"));
            }
        }
        if (json.has("barcode")) {
            if (json.isNull("barcode")) {
                ((com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface) obj).realmSet$barcode(null);
            } else {
                ((com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface) obj).realmSet$barcode((String) json.getString("barcode"));
            }
        }
        // REQUIRED fields reject an explicit JSON null with IllegalArgumentException. Fields
        // handled before this point have already been written to the object by then.
        if (json.has("purchase_price")) {
            if (json.isNull("purchase_price")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'purchase_price' to null.");
            } else {
                ((com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface) obj).realmSet$purchase_price((double) json.getDouble("purchase_price"));
            }
        }
        if (json.has("standard_price")) {
            if (json.isNull("standard_price")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'standard_price' to null.");
            } else {
                ((com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface) obj).realmSet$standard_price((double) json.getDouble("standard_price"));
            }
        }
        if (json.has("miniSalesPrice")) {
            if (json.isNull("miniSalesPrice")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'miniSalesPrice' to null.");
            } else {
                ((com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface) obj).realmSet$miniSalesPrice((double) json.getDouble("miniSalesPrice"));
            }
        }
        // Read with getInt, then stored through the int setter, which widens it to long.
        if (json.has("not_sale")) {
            if (json.isNull("not_sale")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'not_sale' to null.");
            } else {
                ((com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface) obj).realmSet$not_sale((int) json.getInt("not_sale"));
            }
        }
        if (json.has("disable")) {
            if (json.isNull("disable")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'disable' to null.");
            } else {
                ((com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface) obj).realmSet$disable((int) json.getInt("disable"));
            }
        }
        // The value lists are filled from the JSON array of the same key through ProxyUtils,
        // writing into the live list returned by each getter.
        ProxyUtils.setRealmListWithJsonObject(((com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface) obj).realmGet$itemImages(), json, "itemImages");
        ProxyUtils.setRealmListWithJsonObject(((com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface) obj).realmGet$dimension(), json, "dimension");
        ProxyUtils.setRealmListWithJsonObject(((com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface) obj).realmGet$unit_ids(), json, "unit_ids");
        // A present, non-null array replaces the link list. The list is cleared, then each element
        // is created or updated through IdRealmObject's proxy with the same update flag and
        // appended in array order. A JSON null goes to the setter, which treats null as an empty
        // list.
        if (json.has("itemgroup_ids")) {
            if (json.isNull("itemgroup_ids")) {
                ((com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface) obj).realmSet$itemgroup_ids(null);
            } else {
                ((com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface) obj).realmGet$itemgroup_ids().clear();
                JSONArray array = json.getJSONArray("itemgroup_ids");
                for (int i = 0; i < array.length(); i++) {
                    // getJSONObject throws JSONException if an array element is not an object,
                    // leaving the elements before it already added.
                    IdRealmObject item = com_solriro_duoke_domainImpl_db_IdRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface) obj).realmGet$itemgroup_ids().add(item);
                }
            }
        }
        // Same clear-and-append handling as itemgroup_ids, with each element built through
        // ColorRealmObject's proxy.
        if (json.has("colors")) {
            if (json.isNull("colors")) {
                ((com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface) obj).realmSet$colors(null);
            } else {
                ((com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface) obj).realmGet$colors().clear();
                JSONArray array = json.getJSONArray("colors");
                for (int i = 0; i < array.length(); i++) {
                    ColorRealmObject item = com_solriro_duoke_domainImpl_db_ColorRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface) obj).realmGet$colors().add(item);
                }
            }
        }
        // REQUIRED integer: null throws, and other values are read with getInt.
        if (json.has("totalColor")) {
            if (json.isNull("totalColor")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'totalColor' to null.");
            } else {
                ((com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface) obj).realmSet$totalColor((int) json.getInt("totalColor"));
            }
        }
        // Same clear-and-append handling as itemgroup_ids, with elements built through
        // BarcodeRealmObject's proxy.
        if (json.has("barCodes")) {
            if (json.isNull("barCodes")) {
                ((com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface) obj).realmSet$barCodes(null);
            } else {
                ((com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface) obj).realmGet$barCodes().clear();
                JSONArray array = json.getJSONArray("barCodes");
                for (int i = 0; i < array.length(); i++) {
                    BarcodeRealmObject item = com_solriro_duoke_domainImpl_db_BarcodeRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface) obj).realmGet$barCodes().add(item);
                }
            }
        }
        // The status and count fields below are REQUIRED integers handled the same way: null
        // throws, and other values are read with getInt.
        if (json.has("colorBarStatus")) {
            if (json.isNull("colorBarStatus")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'colorBarStatus' to null.");
            } else {
                ((com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface) obj).realmSet$colorBarStatus((int) json.getInt("colorBarStatus"));
            }
        }
        if (json.has("sizeBarStatus")) {
            if (json.isNull("sizeBarStatus")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'sizeBarStatus' to null.");
            } else {
                ((com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface) obj).realmSet$sizeBarStatus((int) json.getInt("sizeBarStatus"));
            }
        }
        if (json.has("cameraStatus")) {
            if (json.isNull("cameraStatus")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'cameraStatus' to null.");
            } else {
                ((com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface) obj).realmSet$cameraStatus((int) json.getInt("cameraStatus"));
            }
        }
        if (json.has("useCount")) {
            if (json.isNull("useCount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'useCount' to null.");
            } else {
                ((com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface) obj).realmSet$useCount((int) json.getInt("useCount"));
            }
        }
        if (json.has("stockWarning")) {
            if (json.isNull("stockWarning")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'stockWarning' to null.");
            } else {
                ((com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface) obj).realmSet$stockWarning((int) json.getInt("stockWarning"));
            }
        }
        // Nullable string: null clears the column, and other values are read with getString.
        if (json.has("returnWarningDate")) {
            if (json.isNull("returnWarningDate")) {
                ((com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface) obj).realmSet$returnWarningDate(null);
            } else {
                ((com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface) obj).realmSet$returnWarningDate((String) json.getString("returnWarningDate"));
            }
        }
        // Same clear-and-append handling as itemgroup_ids, with elements built through
        // ExtensionItemRealmObject's proxy.
        if (json.has("extensionItem")) {
            if (json.isNull("extensionItem")) {
                ((com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface) obj).realmSet$extensionItem(null);
            } else {
                ((com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface) obj).realmGet$extensionItem().clear();
                JSONArray array = json.getJSONArray("extensionItem");
                for (int i = 0; i < array.length(); i++) {
                    ExtensionItemRealmObject item = com_solriro_duoke_domainImpl_db_ExtensionItemRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface) obj).realmGet$extensionItem().add(item);
                }
            }
        }
        // The nested object is created or updated first and then linked. A JSON null clears the
        // link.
        if (json.has("stockWarningRealmObject")) {
            if (json.isNull("stockWarningRealmObject")) {
                ((com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface) obj).realmSet$stockWarningRealmObject(null);
            } else {
                StockWarningRealmObject stockWarningRealmObjectObj = com_solriro_duoke_domainImpl_db_StockWarningRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("stockWarningRealmObject"), update);
                ((com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface) obj).realmSet$stockWarningRealmObject(stockWarningRealmObjectObj);
            }
        }
        // REQUIRED long timestamps: null throws, and other values are read with getLong.
        if (json.has("created_at")) {
            if (json.isNull("created_at")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'created_at' to null.");
            } else {
                ((com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface) obj).realmSet$created_at((long) json.getLong("created_at"));
            }
        }
        if (json.has("updated_at")) {
            if (json.isNull("updated_at")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'updated_at' to null.");
            } else {
                ((com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface) obj).realmSet$updated_at((long) json.getLong("updated_at"));
            }
        }
        if (json.has("deleted_at")) {
            if (json.isNull("deleted_at")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'deleted_at' to null.");
            } else {
                ((com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface) obj).realmSet$deleted_at((long) json.getLong("deleted_at"));
            }
        }
        // Returns the managed proxy, whether it was newly created or found by id.
        return obj;
    }

    /**
     * Reads one JSON object, token by token, into an unmanaged ProductRealmObject, then copies it
     * into the Realm with copyToRealm. Only that final copy writes this product's row. The id key
     * is required and may not be null, and unknown keys are skipped. Unlike the JSONObject path
     * there is no update flag: this always ends in copyToRealm, which creates rather than updates.
     */
    @SuppressWarnings("cast")
    @TargetApi(11)
    public static ProductRealmObject createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // obj is a plain model instance, so the realmSet$ calls below store values on it and do
        // not write to any row.
        ProductRealmObject obj = new ProductRealmObject();
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // A null id is refused outright instead of being stored.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    ((com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface) obj).realmSet$id((long) reader.nextLong());
                }
                // Set only after a value was read, so the check after the loop catches a missing
                // key.
                jsonHasPrimaryKey = true;
            } else if (name.equals("item_ref")) {
                // Nullable strings: a JSON null is consumed with skipValue and stored as null, and
                // anything else is read with nextString.
                if (reader.peek() != JsonToken.NULL) {
                    ((com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface) obj).realmSet$item_ref((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface) obj).realmSet$item_ref(null);
                }
            } else if (name.equals("quantityrangegroup_id")) {
                // Nullable integers: a null token is consumed and stored as null, and other values
                // are read with nextLong.
                if (reader.peek() != JsonToken.NULL) {
                    ((com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface) obj).realmSet$quantityrangegroup_id((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    ((com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface) obj).realmSet$quantityrangegroup_id(null);
                }
            } else if (name.equals("specification_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface) obj).realmSet$specification_id((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    ((com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface) obj).realmSet$specification_id(null);
                }
            } else if (name.equals("name")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface) obj).realmSet$name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface) obj).realmSet$name(null);
                }
            } else if (name.equals("desc")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface) obj).realmSet$desc((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface) obj).realmSet$desc(null);
                }
            } else if (name.equals("barcode")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface) obj).realmSet$barcode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface) obj).realmSet$barcode(null);
                }
            } else if (name.equals("purchase_price")) {
                // REQUIRED numbers: a null token is consumed and then rejected with
                // IllegalArgumentException.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'purchase_price' to null.");
                } else {
                    ((com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface) obj).realmSet$purchase_price((double) reader.nextDouble());
                }
            } else if (name.equals("standard_price")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'standard_price' to null.");
                } else {
                    ((com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface) obj).realmSet$standard_price((double) reader.nextDouble());
                }
            } else if (name.equals("miniSalesPrice")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'miniSalesPrice' to null.");
                } else {
                    ((com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface) obj).realmSet$miniSalesPrice((double) reader.nextDouble());
                }
            } else if (name.equals("not_sale")) {
                // REQUIRED integers are read with nextInt and stored through the int setter.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'not_sale' to null.");
                } else {
                    ((com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface) obj).realmSet$not_sale((int) reader.nextInt());
                }
            } else if (name.equals("disable")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'disable' to null.");
                } else {
                    ((com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface) obj).realmSet$disable((int) reader.nextInt());
                }
            } else if (name.equals("itemImages")) {
                // ProxyUtils reads the whole array for the value list, and the setter on the
                // unmanaged object stores the resulting list.
                RealmList<java.lang.String> collection = ProxyUtils.createRealmListWithJsonStream(String.class, reader);
                ((com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface) obj).realmSet$itemImages(collection);
            } else if (name.equals("dimension")) {
                RealmList<java.lang.Long> collection = ProxyUtils.createRealmListWithJsonStream(Long.class, reader);
                ((com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface) obj).realmSet$dimension(collection);
            } else if (name.equals("unit_ids")) {
                RealmList<java.lang.Long> collection = ProxyUtils.createRealmListWithJsonStream(Long.class, reader);
                ((com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface) obj).realmSet$unit_ids(collection);
            } else if (name.equals("itemgroup_ids")) {
                // A null token sets the list to null on the unmanaged object.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface) obj).realmSet$itemgroup_ids(null);
                } else {
                    ((com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface) obj).realmSet$itemgroup_ids(new RealmList<IdRealmObject>());
                    // Starts from an empty list held by the unmanaged object, then appends each
                    // element parsed by IdRealmObject's stream reader, in array order, between
                    // beginArray and endArray.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        IdRealmObject item = com_solriro_duoke_domainImpl_db_IdRealmObjectRealmProxy.createUsingJsonStream(realm, reader);
                        ((com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface) obj).realmGet$itemgroup_ids().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("colors")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface) obj).realmSet$colors(null);
                } else {
                    ((com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface) obj).realmSet$colors(new RealmList<ColorRealmObject>());
                    // Same array loop as itemgroup_ids, for colors.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        ColorRealmObject item = com_solriro_duoke_domainImpl_db_ColorRealmObjectRealmProxy.createUsingJsonStream(realm, reader);
                        ((com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface) obj).realmGet$colors().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("totalColor")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'totalColor' to null.");
                } else {
                    ((com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface) obj).realmSet$totalColor((int) reader.nextInt());
                }
            } else if (name.equals("barCodes")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface) obj).realmSet$barCodes(null);
                } else {
                    ((com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface) obj).realmSet$barCodes(new RealmList<BarcodeRealmObject>());
                    // Same array loop as itemgroup_ids, for barCodes.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        BarcodeRealmObject item = com_solriro_duoke_domainImpl_db_BarcodeRealmObjectRealmProxy.createUsingJsonStream(realm, reader);
                        ((com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface) obj).realmGet$barCodes().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("colorBarStatus")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'colorBarStatus' to null.");
                } else {
                    ((com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface) obj).realmSet$colorBarStatus((int) reader.nextInt());
                }
            } else if (name.equals("sizeBarStatus")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'sizeBarStatus' to null.");
                } else {
                    ((com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface) obj).realmSet$sizeBarStatus((int) reader.nextInt());
                }
            } else if (name.equals("cameraStatus")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'cameraStatus' to null.");
                } else {
                    ((com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface) obj).realmSet$cameraStatus((int) reader.nextInt());
                }
            } else if (name.equals("useCount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'useCount' to null.");
                } else {
                    ((com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface) obj).realmSet$useCount((int) reader.nextInt());
                }
            } else if (name.equals("stockWarning")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'stockWarning' to null.");
                } else {
                    ((com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface) obj).realmSet$stockWarning((int) reader.nextInt());
                }
            } else if (name.equals("returnWarningDate")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface) obj).realmSet$returnWarningDate((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface) obj).realmSet$returnWarningDate(null);
                }
            } else if (name.equals("extensionItem")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface) obj).realmSet$extensionItem(null);
                } else {
                    ((com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface) obj).realmSet$extensionItem(new RealmList<ExtensionItemRealmObject>());
                    // Same array loop as itemgroup_ids, for extensionItem.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        ExtensionItemRealmObject item = com_solriro_duoke_domainImpl_db_ExtensionItemRealmObjectRealmProxy.createUsingJsonStream(realm, reader);
                        ((com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface) obj).realmGet$extensionItem().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("stockWarningRealmObject")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface) obj).realmSet$stockWarningRealmObject(null);
                } else {
                    // The nested object is parsed by its own proxy and stored on the unmanaged
                    // product before the final copy.
                    StockWarningRealmObject stockWarningRealmObjectObj = com_solriro_duoke_domainImpl_db_StockWarningRealmObjectRealmProxy.createUsingJsonStream(realm, reader);
                    ((com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface) obj).realmSet$stockWarningRealmObject(stockWarningRealmObjectObj);
                }
            } else if (name.equals("created_at")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'created_at' to null.");
                } else {
                    ((com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface) obj).realmSet$created_at((long) reader.nextLong());
                }
            } else if (name.equals("updated_at")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'updated_at' to null.");
                } else {
                    ((com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface) obj).realmSet$updated_at((long) reader.nextLong());
                }
            } else if (name.equals("deleted_at")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'deleted_at' to null.");
                } else {
                    ((com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface) obj).realmSet$deleted_at((long) reader.nextLong());
                }
            } else {
                // Unknown keys are skipped together with their whole value, so extra JSON fields
                // are ignored.
                reader.skipValue();
            }
        }
        // The closing brace must follow the last field, or the reader throws.
        reader.endObject();
        // Checked after the object ends, since keys may arrive in any order.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // copyToRealm returns a new managed copy, not obj itself.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy. The thread-local context passes the realm, row and
     * column info to realm$injectObjectContext during construction, with nothing excluded, and is
     * cleared right after.
     */
    private static com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(ProductRealmObject.class), false, Collections.<String> emptyList());
        com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxy obj = new com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Entry point for copying an object into the Realm. A managed object already in this Realm's
     * file is returned as is, and one from a Realm on another thread is refused. An object already
     * in the cache was copied earlier in this pass, so its copy is returned, which also ends
     * cycles. With update set, a row with the same id is wrapped and passed to update to be
     * overwritten; if no such row exists, or update is false, copy creates a new row.
     */
    public static ProductRealmObject copyOrUpdate(Realm realm, ProductRealmObjectColumnInfo columnInfo, ProductRealmObject object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                // Thread ids are compared before paths, so even an object from the same file
                // throws if it belongs to another thread.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed copies for the whole operation and is
        // shared with the nested proxies' copyOrUpdate calls.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ProductRealmObject) cachedRealmObject;
        }

        ProductRealmObject realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(ProductRealmObject.class);
            long pkColumnIndex = columnInfo.idIndex;
            // id is a primitive long, so every object has a key to search for; NO_MATCH means this
            // is a new object.
            long rowIndex = table.findFirstLong(pkColumnIndex, ((com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface) object).realmGet$id());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxy();
                    // Cached before update runs, so nested objects that lead back to this product
                    // resolve to this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // update is chosen only when a matching row was found; otherwise copy creates the row.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from an object not yet in this Realm and returns its proxy. Scalars and
     * value lists go into one builder that creates the row. Link lists and the single link are
     * filled afterwards on the new proxy, reusing cached copies and sending the rest through each
     * target's copyOrUpdate with the same update flag and import flags.
     */
    public static ProductRealmObject copy(Realm realm, ProductRealmObjectColumnInfo columnInfo, ProductRealmObject newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Returns the earlier copy if this object was already copied in this pass.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ProductRealmObject) cachedRealmObject;
        }
        com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface realmObjectSource = (com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface) newObject;
        Table table = realm.getTable(ProductRealmObject.class);
        // The builder is sized by maxColumnIndexValue so that any column index can be addressed.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idIndex, Long.valueOf(realmObjectSource.realmGet$id()));
        builder.addString(columnInfo.item_refIndex, realmObjectSource.realmGet$item_ref());
        builder.addInteger(columnInfo.quantityrangegroup_idIndex, realmObjectSource.realmGet$quantityrangegroup_id());
        builder.addInteger(columnInfo.specification_idIndex, realmObjectSource.realmGet$specification_id());
        builder.addString(columnInfo.nameIndex, realmObjectSource.realmGet$name());
        builder.addString(columnInfo.descIndex, realmObjectSource.realmGet$desc());
        builder.addString(columnInfo.barcodeIndex, realmObjectSource.realmGet$barcode());
        builder.addDouble(columnInfo.purchase_priceIndex, realmObjectSource.realmGet$purchase_price());
        builder.addDouble(columnInfo.standard_priceIndex, realmObjectSource.realmGet$standard_price());
        builder.addDouble(columnInfo.miniSalesPriceIndex, realmObjectSource.realmGet$miniSalesPrice());
        builder.addInteger(columnInfo.not_saleIndex, realmObjectSource.realmGet$not_sale());
        builder.addInteger(columnInfo.disableIndex, realmObjectSource.realmGet$disable());
        builder.addStringList(columnInfo.itemImagesIndex, realmObjectSource.realmGet$itemImages());
        builder.addLongList(columnInfo.dimensionIndex, realmObjectSource.realmGet$dimension());
        builder.addLongList(columnInfo.unit_idsIndex, realmObjectSource.realmGet$unit_ids());
        builder.addInteger(columnInfo.totalColorIndex, realmObjectSource.realmGet$totalColor());
        builder.addInteger(columnInfo.colorBarStatusIndex, realmObjectSource.realmGet$colorBarStatus());
        builder.addInteger(columnInfo.sizeBarStatusIndex, realmObjectSource.realmGet$sizeBarStatus());
        builder.addInteger(columnInfo.cameraStatusIndex, realmObjectSource.realmGet$cameraStatus());
        builder.addInteger(columnInfo.useCountIndex, realmObjectSource.realmGet$useCount());
        builder.addInteger(columnInfo.stockWarningIndex, realmObjectSource.realmGet$stockWarning());
        builder.addString(columnInfo.returnWarningDateIndex, realmObjectSource.realmGet$returnWarningDate());
        builder.addInteger(columnInfo.created_atIndex, realmObjectSource.realmGet$created_at());
        builder.addInteger(columnInfo.updated_atIndex, realmObjectSource.realmGet$updated_at());
        builder.addInteger(columnInfo.deleted_atIndex, realmObjectSource.realmGet$deleted_at());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Example: if product P lists color C and copying C reaches P again through its own links,
        // cache.get(P) returns realmObjectCopy and no second row is made.
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<IdRealmObject> itemgroup_idsList = realmObjectSource.realmGet$itemgroup_ids();
        // A null source list leaves the new row's list empty. Otherwise the list is cleared and
        // refilled in source order.
        if (itemgroup_idsList != null) {
            RealmList<IdRealmObject> itemgroup_idsRealmList = realmObjectCopy.realmGet$itemgroup_ids();
            itemgroup_idsRealmList.clear();
            for (int i = 0; i < itemgroup_idsList.size(); i++) {
                IdRealmObject itemgroup_idsItem = itemgroup_idsList.get(i);
                // The cache holds the managed copy if this element was already copied. For
                // example, the same IdRealmObject appearing twice in the list is copied once and
                // linked twice.
                IdRealmObject cacheitemgroup_ids = (IdRealmObject) cache.get(itemgroup_idsItem);
                if (cacheitemgroup_ids != null) {
                    itemgroup_idsRealmList.add(cacheitemgroup_ids);
                } else {
                    itemgroup_idsRealmList.add(com_solriro_duoke_domainImpl_db_IdRealmObjectRealmProxy.copyOrUpdate(realm, (IdRealmObjectColumnInfo) realm.getSchema().getColumnInfo(IdRealmObject.class), itemgroup_idsItem, update, cache, flags));
                }
            }
        }

        // Same fill rule as itemgroup_ids, for colors.
        RealmList<ColorRealmObject> colorsList = realmObjectSource.realmGet$colors();
        if (colorsList != null) {
            RealmList<ColorRealmObject> colorsRealmList = realmObjectCopy.realmGet$colors();
            colorsRealmList.clear();
            for (int i = 0; i < colorsList.size(); i++) {
                ColorRealmObject colorsItem = colorsList.get(i);
                ColorRealmObject cachecolors = (ColorRealmObject) cache.get(colorsItem);
                if (cachecolors != null) {
                    colorsRealmList.add(cachecolors);
                } else {
                    colorsRealmList.add(com_solriro_duoke_domainImpl_db_ColorRealmObjectRealmProxy.copyOrUpdate(realm, (ColorRealmObjectColumnInfo) realm.getSchema().getColumnInfo(ColorRealmObject.class), colorsItem, update, cache, flags));
                }
            }
        }

        // Same fill rule as itemgroup_ids, for barCodes.
        RealmList<BarcodeRealmObject> barCodesList = realmObjectSource.realmGet$barCodes();
        if (barCodesList != null) {
            RealmList<BarcodeRealmObject> barCodesRealmList = realmObjectCopy.realmGet$barCodes();
            barCodesRealmList.clear();
            for (int i = 0; i < barCodesList.size(); i++) {
                BarcodeRealmObject barCodesItem = barCodesList.get(i);
                BarcodeRealmObject cachebarCodes = (BarcodeRealmObject) cache.get(barCodesItem);
                if (cachebarCodes != null) {
                    barCodesRealmList.add(cachebarCodes);
                } else {
                    barCodesRealmList.add(com_solriro_duoke_domainImpl_db_BarcodeRealmObjectRealmProxy.copyOrUpdate(realm, (BarcodeRealmObjectColumnInfo) realm.getSchema().getColumnInfo(BarcodeRealmObject.class), barCodesItem, update, cache, flags));
                }
            }
        }

        // Same fill rule as itemgroup_ids, for extensionItem.
        RealmList<ExtensionItemRealmObject> extensionItemList = realmObjectSource.realmGet$extensionItem();
        if (extensionItemList != null) {
            RealmList<ExtensionItemRealmObject> extensionItemRealmList = realmObjectCopy.realmGet$extensionItem();
            extensionItemRealmList.clear();
            for (int i = 0; i < extensionItemList.size(); i++) {
                ExtensionItemRealmObject extensionItemItem = extensionItemList.get(i);
                ExtensionItemRealmObject cacheextensionItem = (ExtensionItemRealmObject) cache.get(extensionItemItem);
                if (cacheextensionItem != null) {
                    extensionItemRealmList.add(cacheextensionItem);
                } else {
                    extensionItemRealmList.add(com_solriro_duoke_domainImpl_db_ExtensionItemRealmObjectRealmProxy.copyOrUpdate(realm, (ExtensionItemRealmObjectColumnInfo) realm.getSchema().getColumnInfo(ExtensionItemRealmObject.class), extensionItemItem, update, cache, flags));
                }
            }
        }

        // A null source link is written as null explicitly. Otherwise the cached copy or a fresh
        // copyOrUpdate result is linked.
        StockWarningRealmObject stockWarningRealmObjectObj = realmObjectSource.realmGet$stockWarningRealmObject();
        if (stockWarningRealmObjectObj == null) {
            realmObjectCopy.realmSet$stockWarningRealmObject(null);
        } else {
            StockWarningRealmObject cachestockWarningRealmObject = (StockWarningRealmObject) cache.get(stockWarningRealmObjectObj);
            if (cachestockWarningRealmObject != null) {
                realmObjectCopy.realmSet$stockWarningRealmObject(cachestockWarningRealmObject);
            } else {
                realmObjectCopy.realmSet$stockWarningRealmObject(com_solriro_duoke_domainImpl_db_StockWarningRealmObjectRealmProxy.copyOrUpdate(realm, (StockWarningRealmObjectColumnInfo) realm.getSchema().getColumnInfo(StockWarningRealmObject.class), stockWarningRealmObjectObj, update, cache, flags));
            }
        }

        // Returns the proxy over the new row.
        return realmObjectCopy;
    }

    /**
     * Writes one object as a new row through native Table calls, without building proxies, and
     * returns its row index. An object already managed in this Realm's file returns its own row
     * index unchanged. An existing row with the same id makes it throw a duplicate primary key
     * exception. Nullable columns are written only when non-null, so null fields keep whatever the
     * new row starts with. Link targets are inserted recursively unless the cache already holds
     * their row index.
     */
    public static long insert(Realm realm, ProductRealmObject object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(ProductRealmObject.class);
        long tableNativePtr = table.getNativePtr();
        ProductRealmObjectColumnInfo columnInfo = (ProductRealmObjectColumnInfo) realm.getSchema().getColumnInfo(ProductRealmObject.class);
        long pkColumnIndex = columnInfo.idIndex;
        com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface object_com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface = ((com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface) object);
        long rowIndex = Table.NO_MATCH;
        // id is a primitive long, so the boxed value is never null and the search always runs.
        Object primaryKeyValue = object_com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface.realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object_com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface.realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object_com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface.realmGet$id());
        } else {
            // Reached only when the id already exists. It throws, so nothing below runs for a
            // duplicate.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before lists and links are written, so a nested insert that reaches this object
        // again uses this row instead of inserting it twice.
        cache.put(object, rowIndex);
        String realmGet$item_ref = object_com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface.realmGet$item_ref();
        if (realmGet$item_ref != null) {
            // The trailing false marks each native write as an ordinary value rather than a
            // default.
            Table.nativeSetString(tableNativePtr, columnInfo.item_refIndex, rowIndex, realmGet$item_ref, false);
        }
        Number realmGet$quantityrangegroup_id = object_com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface.realmGet$quantityrangegroup_id();
        if (realmGet$quantityrangegroup_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.quantityrangegroup_idIndex, rowIndex, realmGet$quantityrangegroup_id.longValue(), false);
        }
        Number realmGet$specification_id = object_com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface.realmGet$specification_id();
        if (realmGet$specification_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.specification_idIndex, rowIndex, realmGet$specification_id.longValue(), false);
        }
        String realmGet$name = object_com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        }
        String realmGet$desc = object_com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface.realmGet$desc();
        if (realmGet$desc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descIndex, rowIndex, realmGet$desc, false);
        }
        String realmGet$barcode = object_com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface.realmGet$barcode();
        if (realmGet$barcode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.barcodeIndex, rowIndex, realmGet$barcode, false);
        }
        // REQUIRED scalars are always written, zeros included.
        Table.nativeSetDouble(tableNativePtr, columnInfo.purchase_priceIndex, rowIndex, object_com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface.realmGet$purchase_price(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.standard_priceIndex, rowIndex, object_com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface.realmGet$standard_price(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.miniSalesPriceIndex, rowIndex, object_com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface.realmGet$miniSalesPrice(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.not_saleIndex, rowIndex, object_com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface.realmGet$not_sale(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.disableIndex, rowIndex, object_com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface.realmGet$disable(), false);
        RealmList<java.lang.String> itemImagesList = object_com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface.realmGet$itemImages();
        if (itemImagesList != null) {
            // A new OsList over the new row's column. Elements are only appended, because a new
            // row starts with empty lists.
            OsList itemImagesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.itemImagesIndex);
            Iterator<java.lang.String> itemImagesIterator = itemImagesList.iterator();
            while (itemImagesIterator.hasNext()) {
                java.lang.String itemImagesItem = itemImagesIterator.next();
                if (itemImagesItem == null) {
                    itemImagesOsList.addNull();
                } else {
                    itemImagesOsList.addString(itemImagesItem);
                }
            }
        }
        RealmList<java.lang.Long> dimensionList = object_com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface.realmGet$dimension();
        if (dimensionList != null) {
            OsList dimensionOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.dimensionIndex);
            Iterator<java.lang.Long> dimensionIterator = dimensionList.iterator();
            while (dimensionIterator.hasNext()) {
                java.lang.Long dimensionItem = dimensionIterator.next();
                if (dimensionItem == null) {
                    dimensionOsList.addNull();
                } else {
                    dimensionOsList.addLong(dimensionItem.longValue());
                }
            }
        }
        RealmList<java.lang.Long> unit_idsList = object_com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface.realmGet$unit_ids();
        if (unit_idsList != null) {
            OsList unit_idsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.unit_idsIndex);
            Iterator<java.lang.Long> unit_idsIterator = unit_idsList.iterator();
            while (unit_idsIterator.hasNext()) {
                java.lang.Long unit_idsItem = unit_idsIterator.next();
                if (unit_idsItem == null) {
                    unit_idsOsList.addNull();
                } else {
                    unit_idsOsList.addLong(unit_idsItem.longValue());
                }
            }
        }
        RealmList<IdRealmObject> itemgroup_idsList = object_com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface.realmGet$itemgroup_ids();
        if (itemgroup_idsList != null) {
            // Here the cache maps model objects to row indexes. A miss inserts the target through
            // its own proxy's insert with the same cache, and the returned row index is linked.
            OsList itemgroup_idsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.itemgroup_idsIndex);
            for (IdRealmObject itemgroup_idsItem : itemgroup_idsList) {
                Long cacheItemIndexitemgroup_ids = cache.get(itemgroup_idsItem);
                if (cacheItemIndexitemgroup_ids == null) {
                    cacheItemIndexitemgroup_ids =com_solriro_duoke_domainImpl_db_IdRealmObjectRealmProxy.insert(realm, itemgroup_idsItem, cache);
                }
                itemgroup_idsOsList.addRow(cacheItemIndexitemgroup_ids);
            }
        }
        RealmList<ColorRealmObject> colorsList = object_com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface.realmGet$colors();
        if (colorsList != null) {
            OsList colorsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.colorsIndex);
            for (ColorRealmObject colorsItem : colorsList) {
                Long cacheItemIndexcolors = cache.get(colorsItem);
                if (cacheItemIndexcolors == null) {
                    cacheItemIndexcolors =com_solriro_duoke_domainImpl_db_ColorRealmObjectRealmProxy.insert(realm, colorsItem, cache);
                }
                colorsOsList.addRow(cacheItemIndexcolors);
            }
        }
        // Written between the link lists. Order does not matter here, because each call addresses
        // its own column of the same row.
        Table.nativeSetLong(tableNativePtr, columnInfo.totalColorIndex, rowIndex, object_com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface.realmGet$totalColor(), false);
        RealmList<BarcodeRealmObject> barCodesList = object_com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface.realmGet$barCodes();
        if (barCodesList != null) {
            OsList barCodesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.barCodesIndex);
            for (BarcodeRealmObject barCodesItem : barCodesList) {
                Long cacheItemIndexbarCodes = cache.get(barCodesItem);
                if (cacheItemIndexbarCodes == null) {
                    cacheItemIndexbarCodes =com_solriro_duoke_domainImpl_db_BarcodeRealmObjectRealmProxy.insert(realm, barCodesItem, cache);
                }
                barCodesOsList.addRow(cacheItemIndexbarCodes);
            }
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.colorBarStatusIndex, rowIndex, object_com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface.realmGet$colorBarStatus(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.sizeBarStatusIndex, rowIndex, object_com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface.realmGet$sizeBarStatus(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.cameraStatusIndex, rowIndex, object_com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface.realmGet$cameraStatus(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.useCountIndex, rowIndex, object_com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface.realmGet$useCount(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.stockWarningIndex, rowIndex, object_com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface.realmGet$stockWarning(), false);
        String realmGet$returnWarningDate = object_com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface.realmGet$returnWarningDate();
        if (realmGet$returnWarningDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.returnWarningDateIndex, rowIndex, realmGet$returnWarningDate, false);
        }
        RealmList<ExtensionItemRealmObject> extensionItemList = object_com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface.realmGet$extensionItem();
        if (extensionItemList != null) {
            OsList extensionItemOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.extensionItemIndex);
            for (ExtensionItemRealmObject extensionItemItem : extensionItemList) {
                Long cacheItemIndexextensionItem = cache.get(extensionItemItem);
                if (cacheItemIndexextensionItem == null) {
                    cacheItemIndexextensionItem =com_solriro_duoke_domainImpl_db_ExtensionItemRealmObjectRealmProxy.insert(realm, extensionItemItem, cache);
                }
                extensionItemOsList.addRow(cacheItemIndexextensionItem);
            }
        }

        // The single link is set only when the source link is non-null; the target row comes from
        // the cache or from a recursive insert.
        StockWarningRealmObject stockWarningRealmObjectObj = object_com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface.realmGet$stockWarningRealmObject();
        if (stockWarningRealmObjectObj != null) {
            Long cachestockWarningRealmObject = cache.get(stockWarningRealmObjectObj);
            if (cachestockWarningRealmObject == null) {
                cachestockWarningRealmObject = com_solriro_duoke_domainImpl_db_StockWarningRealmObjectRealmProxy.insert(realm, stockWarningRealmObjectObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.stockWarningRealmObjectIndex, rowIndex, cachestockWarningRealmObject, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.created_atIndex, rowIndex, object_com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface.realmGet$created_at(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.updated_atIndex, rowIndex, object_com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface.realmGet$updated_at(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.deleted_atIndex, rowIndex, object_com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface.realmGet$deleted_at(), false);
        // Row index of the new row, which is also the value stored in the cache.
        return rowIndex;
    }

    /**
     * Applies the same row writes as the single-object insert to each object from the iterator.
     * The table, column info and native pointer are looked up once for the whole batch. A
     * duplicate id throws partway through, after the earlier objects have been written.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ProductRealmObject.class);
        long tableNativePtr = table.getNativePtr();
        ProductRealmObjectColumnInfo columnInfo = (ProductRealmObjectColumnInfo) realm.getSchema().getColumnInfo(ProductRealmObject.class);
        long pkColumnIndex = columnInfo.idIndex;
        ProductRealmObject object = null;
        while (objects.hasNext()) {
            object = (ProductRealmObject) objects.next();
            // Also skips an object that appears twice in the iterator or was already reached as a
            // link of an earlier object.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
                    if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // A managed object from this file is only recorded with its existing row
                        // index, so later links to it resolve to that row.
                        cache.put(object, realmObjectProxy.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface object_com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface = ((com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface) object);
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = object_com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface.realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object_com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface.realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object_com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface.realmGet$id());
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Recorded before nested writes, so that cycles inside the batch stop at this row.
                cache.put(object, rowIndex);
                String realmGet$item_ref = object_com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface.realmGet$item_ref();
                if (realmGet$item_ref != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.item_refIndex, rowIndex, realmGet$item_ref, false);
                }
                Number realmGet$quantityrangegroup_id = object_com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface.realmGet$quantityrangegroup_id();
                if (realmGet$quantityrangegroup_id != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.quantityrangegroup_idIndex, rowIndex, realmGet$quantityrangegroup_id.longValue(), false);
                }
                Number realmGet$specification_id = object_com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface.realmGet$specification_id();
                if (realmGet$specification_id != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.specification_idIndex, rowIndex, realmGet$specification_id.longValue(), false);
                }
                String realmGet$name = object_com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface.realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                }
                String realmGet$desc = object_com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface.realmGet$desc();
                if (realmGet$desc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descIndex, rowIndex, realmGet$desc, false);
                }
                String realmGet$barcode = object_com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface.realmGet$barcode();
                if (realmGet$barcode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.barcodeIndex, rowIndex, realmGet$barcode, false);
                }
                Table.nativeSetDouble(tableNativePtr, columnInfo.purchase_priceIndex, rowIndex, object_com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface.realmGet$purchase_price(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.standard_priceIndex, rowIndex, object_com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface.realmGet$standard_price(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.miniSalesPriceIndex, rowIndex, object_com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface.realmGet$miniSalesPrice(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.not_saleIndex, rowIndex, object_com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface.realmGet$not_sale(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.disableIndex, rowIndex, object_com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface.realmGet$disable(), false);
                RealmList<java.lang.String> itemImagesList = object_com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface.realmGet$itemImages();
                if (itemImagesList != null) {
                    OsList itemImagesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.itemImagesIndex);
                    Iterator<java.lang.String> itemImagesIterator = itemImagesList.iterator();
                    while (itemImagesIterator.hasNext()) {
                        java.lang.String itemImagesItem = itemImagesIterator.next();
                        if (itemImagesItem == null) {
                            itemImagesOsList.addNull();
                        } else {
                            itemImagesOsList.addString(itemImagesItem);
                        }
                    }
                }
                RealmList<java.lang.Long> dimensionList = object_com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface.realmGet$dimension();
                if (dimensionList != null) {
                    OsList dimensionOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.dimensionIndex);
                    Iterator<java.lang.Long> dimensionIterator = dimensionList.iterator();
                    while (dimensionIterator.hasNext()) {
                        java.lang.Long dimensionItem = dimensionIterator.next();
                        if (dimensionItem == null) {
                            dimensionOsList.addNull();
                        } else {
                            dimensionOsList.addLong(dimensionItem.longValue());
                        }
                    }
                }
                RealmList<java.lang.Long> unit_idsList = object_com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface.realmGet$unit_ids();
                if (unit_idsList != null) {
                    OsList unit_idsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.unit_idsIndex);
                    Iterator<java.lang.Long> unit_idsIterator = unit_idsList.iterator();
                    while (unit_idsIterator.hasNext()) {
                        java.lang.Long unit_idsItem = unit_idsIterator.next();
                        if (unit_idsItem == null) {
                            unit_idsOsList.addNull();
                        } else {
                            unit_idsOsList.addLong(unit_idsItem.longValue());
                        }
                    }
                }
                RealmList<IdRealmObject> itemgroup_idsList = object_com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface.realmGet$itemgroup_ids();
                if (itemgroup_idsList != null) {
                    OsList itemgroup_idsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.itemgroup_idsIndex);
                    for (IdRealmObject itemgroup_idsItem : itemgroup_idsList) {
                        Long cacheItemIndexitemgroup_ids = cache.get(itemgroup_idsItem);
                        if (cacheItemIndexitemgroup_ids == null) {
                            cacheItemIndexitemgroup_ids =com_solriro_duoke_domainImpl_db_IdRealmObjectRealmProxy.insert(realm, itemgroup_idsItem, cache);
                        }
                        itemgroup_idsOsList.addRow(cacheItemIndexitemgroup_ids);
                    }
                }
                RealmList<ColorRealmObject> colorsList = object_com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface.realmGet$colors();
                if (colorsList != null) {
                    OsList colorsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.colorsIndex);
                    for (ColorRealmObject colorsItem : colorsList) {
                        Long cacheItemIndexcolors = cache.get(colorsItem);
                        if (cacheItemIndexcolors == null) {
                            cacheItemIndexcolors =com_solriro_duoke_domainImpl_db_ColorRealmObjectRealmProxy.insert(realm, colorsItem, cache);
                        }
                        colorsOsList.addRow(cacheItemIndexcolors);
                    }
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.totalColorIndex, rowIndex, object_com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface.realmGet$totalColor(), false);
                RealmList<BarcodeRealmObject> barCodesList = object_com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface.realmGet$barCodes();
                if (barCodesList != null) {
                    OsList barCodesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.barCodesIndex);
                    for (BarcodeRealmObject barCodesItem : barCodesList) {
                        Long cacheItemIndexbarCodes = cache.get(barCodesItem);
                        if (cacheItemIndexbarCodes == null) {
                            cacheItemIndexbarCodes =com_solriro_duoke_domainImpl_db_BarcodeRealmObjectRealmProxy.insert(realm, barCodesItem, cache);
                        }
                        barCodesOsList.addRow(cacheItemIndexbarCodes);
                    }
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.colorBarStatusIndex, rowIndex, object_com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface.realmGet$colorBarStatus(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.sizeBarStatusIndex, rowIndex, object_com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface.realmGet$sizeBarStatus(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.cameraStatusIndex, rowIndex, object_com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface.realmGet$cameraStatus(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.useCountIndex, rowIndex, object_com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface.realmGet$useCount(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.stockWarningIndex, rowIndex, object_com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface.realmGet$stockWarning(), false);
                String realmGet$returnWarningDate = object_com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface.realmGet$returnWarningDate();
                if (realmGet$returnWarningDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.returnWarningDateIndex, rowIndex, realmGet$returnWarningDate, false);
                }
                RealmList<ExtensionItemRealmObject> extensionItemList = object_com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface.realmGet$extensionItem();
                if (extensionItemList != null) {
                    OsList extensionItemOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.extensionItemIndex);
                    for (ExtensionItemRealmObject extensionItemItem : extensionItemList) {
                        Long cacheItemIndexextensionItem = cache.get(extensionItemItem);
                        if (cacheItemIndexextensionItem == null) {
                            cacheItemIndexextensionItem =com_solriro_duoke_domainImpl_db_ExtensionItemRealmObjectRealmProxy.insert(realm, extensionItemItem, cache);
                        }
                        extensionItemOsList.addRow(cacheItemIndexextensionItem);
                    }
                }

                StockWarningRealmObject stockWarningRealmObjectObj = object_com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface.realmGet$stockWarningRealmObject();
                if (stockWarningRealmObjectObj != null) {
                    Long cachestockWarningRealmObject = cache.get(stockWarningRealmObjectObj);
                    if (cachestockWarningRealmObject == null) {
                        cachestockWarningRealmObject = com_solriro_duoke_domainImpl_db_StockWarningRealmObjectRealmProxy.insert(realm, stockWarningRealmObjectObj, cache);
                    }
                    // Links the row to the stock-warning row found in, or added to, the cache.
                    table.setLink(columnInfo.stockWarningRealmObjectIndex, rowIndex, cachestockWarningRealmObject, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.created_atIndex, rowIndex, object_com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface.realmGet$created_at(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.updated_atIndex, rowIndex, object_com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface.realmGet$updated_at(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.deleted_atIndex, rowIndex, object_com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface.realmGet$deleted_at(), false);
            }
        }
    }

    /**
     * Like insert, but an existing row with the same id is reused and overwritten instead of
     * raising a duplicate error. Every column is written, nulls included: nullable fields get
     * nativeSetNull, the value lists are emptied before refilling, link lists are replaced, and a
     * null link is cleared with nativeNullifyLink. The row therefore ends up matching the object.
     */
    public static long insertOrUpdate(Realm realm, ProductRealmObject object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            // A managed object from this Realm's file is already the row, so its index is returned
            // with nothing written.
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(ProductRealmObject.class);
        long tableNativePtr = table.getNativePtr();
        ProductRealmObjectColumnInfo columnInfo = (ProductRealmObjectColumnInfo) realm.getSchema().getColumnInfo(ProductRealmObject.class);
        long pkColumnIndex = columnInfo.idIndex;
        com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface object_com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface = ((com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface) object);
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = object_com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface.realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object_com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface.realmGet$id());
        }
        // Creates the row only if the id is not present. Otherwise rowIndex points at the row to
        // overwrite.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object_com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface.realmGet$id());
        }
        cache.put(object, rowIndex);
        String realmGet$item_ref = object_com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface.realmGet$item_ref();
        if (realmGet$item_ref != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.item_refIndex, rowIndex, realmGet$item_ref, false);
        } else {
            // Explicit null write, so a value stored earlier in an updated row does not survive.
            Table.nativeSetNull(tableNativePtr, columnInfo.item_refIndex, rowIndex, false);
        }
        Number realmGet$quantityrangegroup_id = object_com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface.realmGet$quantityrangegroup_id();
        if (realmGet$quantityrangegroup_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.quantityrangegroup_idIndex, rowIndex, realmGet$quantityrangegroup_id.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.quantityrangegroup_idIndex, rowIndex, false);
        }
        Number realmGet$specification_id = object_com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface.realmGet$specification_id();
        if (realmGet$specification_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.specification_idIndex, rowIndex, realmGet$specification_id.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.specification_idIndex, rowIndex, false);
        }
        String realmGet$name = object_com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        String realmGet$desc = object_com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface.realmGet$desc();
        if (realmGet$desc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descIndex, rowIndex, realmGet$desc, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descIndex, rowIndex, false);
        }
        String realmGet$barcode = object_com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface.realmGet$barcode();
        if (realmGet$barcode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.barcodeIndex, rowIndex, realmGet$barcode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.barcodeIndex, rowIndex, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.purchase_priceIndex, rowIndex, object_com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface.realmGet$purchase_price(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.standard_priceIndex, rowIndex, object_com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface.realmGet$standard_price(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.miniSalesPriceIndex, rowIndex, object_com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface.realmGet$miniSalesPrice(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.not_saleIndex, rowIndex, object_com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface.realmGet$not_sale(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.disableIndex, rowIndex, object_com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface.realmGet$disable(), false);
        // Emptied first so an updated row keeps no old elements. A null source list leaves the
        // list empty.
        OsList itemImagesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.itemImagesIndex);
        itemImagesOsList.removeAll();
        RealmList<java.lang.String> itemImagesList = object_com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface.realmGet$itemImages();
        if (itemImagesList != null) {
            Iterator<java.lang.String> itemImagesIterator = itemImagesList.iterator();
            while (itemImagesIterator.hasNext()) {
                java.lang.String itemImagesItem = itemImagesIterator.next();
                if (itemImagesItem == null) {
                    itemImagesOsList.addNull();
                } else {
                    itemImagesOsList.addString(itemImagesItem);
                }
            }
        }
        OsList dimensionOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.dimensionIndex);
        dimensionOsList.removeAll();
        RealmList<java.lang.Long> dimensionList = object_com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface.realmGet$dimension();
        if (dimensionList != null) {
            Iterator<java.lang.Long> dimensionIterator = dimensionList.iterator();
            while (dimensionIterator.hasNext()) {
                java.lang.Long dimensionItem = dimensionIterator.next();
                if (dimensionItem == null) {
                    dimensionOsList.addNull();
                } else {
                    dimensionOsList.addLong(dimensionItem.longValue());
                }
            }
        }
        OsList unit_idsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.unit_idsIndex);
        unit_idsOsList.removeAll();
        RealmList<java.lang.Long> unit_idsList = object_com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface.realmGet$unit_ids();
        if (unit_idsList != null) {
            Iterator<java.lang.Long> unit_idsIterator = unit_idsList.iterator();
            while (unit_idsIterator.hasNext()) {
                java.lang.Long unit_idsItem = unit_idsIterator.next();
                if (unit_idsItem == null) {
                    unit_idsOsList.addNull();
                } else {
                    unit_idsOsList.addLong(unit_idsItem.longValue());
                }
            }
        }
        OsList itemgroup_idsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.itemgroup_idsIndex);
        RealmList<IdRealmObject> itemgroup_idsList = object_com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface.realmGet$itemgroup_ids();
        // Example: stored [X,Y] and source [Y,Z] have equal sizes, so slot 0 becomes Y and slot 1
        // becomes Z through setRow. With source [Y] the sizes differ, so the list is emptied and Y
        // appended.
        if (itemgroup_idsList != null && itemgroup_idsList.size() == itemgroup_idsOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are backed by the same row.
            int objects = itemgroup_idsList.size();
            for (int i = 0; i < objects; i++) {
                IdRealmObject itemgroup_idsItem = itemgroup_idsList.get(i);
                Long cacheItemIndexitemgroup_ids = cache.get(itemgroup_idsItem);
                if (cacheItemIndexitemgroup_ids == null) {
                    // Nested objects also go through insertOrUpdate, so update mode reaches the
                    // whole graph.
                    cacheItemIndexitemgroup_ids =com_solriro_duoke_domainImpl_db_IdRealmObjectRealmProxy.insertOrUpdate(realm, itemgroup_idsItem, cache);
                }
                itemgroup_idsOsList.setRow(i, cacheItemIndexitemgroup_ids);
            }
        } else {
            // Also reached when the source list is null, which leaves the link list empty.
            itemgroup_idsOsList.removeAll();
            if (itemgroup_idsList != null) {
                for (IdRealmObject itemgroup_idsItem : itemgroup_idsList) {
                    Long cacheItemIndexitemgroup_ids = cache.get(itemgroup_idsItem);
                    if (cacheItemIndexitemgroup_ids == null) {
                        cacheItemIndexitemgroup_ids =com_solriro_duoke_domainImpl_db_IdRealmObjectRealmProxy.insertOrUpdate(realm, itemgroup_idsItem, cache);
                    }
                    itemgroup_idsOsList.addRow(cacheItemIndexitemgroup_ids);
                }
            }
        }
        // Same equal-size rule as itemgroup_ids, for colors.
        OsList colorsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.colorsIndex);
        RealmList<ColorRealmObject> colorsList = object_com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface.realmGet$colors();
        if (colorsList != null && colorsList.size() == colorsOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are backed by the same row.
            int objects = colorsList.size();
            for (int i = 0; i < objects; i++) {
                ColorRealmObject colorsItem = colorsList.get(i);
                Long cacheItemIndexcolors = cache.get(colorsItem);
                if (cacheItemIndexcolors == null) {
                    cacheItemIndexcolors =com_solriro_duoke_domainImpl_db_ColorRealmObjectRealmProxy.insertOrUpdate(realm, colorsItem, cache);
                }
                colorsOsList.setRow(i, cacheItemIndexcolors);
            }
        } else {
            colorsOsList.removeAll();
            if (colorsList != null) {
                for (ColorRealmObject colorsItem : colorsList) {
                    Long cacheItemIndexcolors = cache.get(colorsItem);
                    if (cacheItemIndexcolors == null) {
                        cacheItemIndexcolors =com_solriro_duoke_domainImpl_db_ColorRealmObjectRealmProxy.insertOrUpdate(realm, colorsItem, cache);
                    }
                    colorsOsList.addRow(cacheItemIndexcolors);
                }
            }
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.totalColorIndex, rowIndex, object_com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface.realmGet$totalColor(), false);
        // Same equal-size rule as itemgroup_ids, for barCodes.
        OsList barCodesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.barCodesIndex);
        RealmList<BarcodeRealmObject> barCodesList = object_com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface.realmGet$barCodes();
        if (barCodesList != null && barCodesList.size() == barCodesOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are backed by the same row.
            int objects = barCodesList.size();
            for (int i = 0; i < objects; i++) {
                BarcodeRealmObject barCodesItem = barCodesList.get(i);
                Long cacheItemIndexbarCodes = cache.get(barCodesItem);
                if (cacheItemIndexbarCodes == null) {
                    cacheItemIndexbarCodes =com_solriro_duoke_domainImpl_db_BarcodeRealmObjectRealmProxy.insertOrUpdate(realm, barCodesItem, cache);
                }
                barCodesOsList.setRow(i, cacheItemIndexbarCodes);
            }
        } else {
            barCodesOsList.removeAll();
            if (barCodesList != null) {
                for (BarcodeRealmObject barCodesItem : barCodesList) {
                    Long cacheItemIndexbarCodes = cache.get(barCodesItem);
                    if (cacheItemIndexbarCodes == null) {
                        cacheItemIndexbarCodes =com_solriro_duoke_domainImpl_db_BarcodeRealmObjectRealmProxy.insertOrUpdate(realm, barCodesItem, cache);
                    }
                    barCodesOsList.addRow(cacheItemIndexbarCodes);
                }
            }
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.colorBarStatusIndex, rowIndex, object_com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface.realmGet$colorBarStatus(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.sizeBarStatusIndex, rowIndex, object_com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface.realmGet$sizeBarStatus(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.cameraStatusIndex, rowIndex, object_com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface.realmGet$cameraStatus(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.useCountIndex, rowIndex, object_com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface.realmGet$useCount(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.stockWarningIndex, rowIndex, object_com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface.realmGet$stockWarning(), false);
        String realmGet$returnWarningDate = object_com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface.realmGet$returnWarningDate();
        if (realmGet$returnWarningDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.returnWarningDateIndex, rowIndex, realmGet$returnWarningDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.returnWarningDateIndex, rowIndex, false);
        }
        // Same equal-size rule as itemgroup_ids, for extensionItem.
        OsList extensionItemOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.extensionItemIndex);
        RealmList<ExtensionItemRealmObject> extensionItemList = object_com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface.realmGet$extensionItem();
        if (extensionItemList != null && extensionItemList.size() == extensionItemOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are backed by the same row.
            int objects = extensionItemList.size();
            for (int i = 0; i < objects; i++) {
                ExtensionItemRealmObject extensionItemItem = extensionItemList.get(i);
                Long cacheItemIndexextensionItem = cache.get(extensionItemItem);
                if (cacheItemIndexextensionItem == null) {
                    cacheItemIndexextensionItem =com_solriro_duoke_domainImpl_db_ExtensionItemRealmObjectRealmProxy.insertOrUpdate(realm, extensionItemItem, cache);
                }
                extensionItemOsList.setRow(i, cacheItemIndexextensionItem);
            }
        } else {
            extensionItemOsList.removeAll();
            if (extensionItemList != null) {
                for (ExtensionItemRealmObject extensionItemItem : extensionItemList) {
                    Long cacheItemIndexextensionItem = cache.get(extensionItemItem);
                    if (cacheItemIndexextensionItem == null) {
                        cacheItemIndexextensionItem =com_solriro_duoke_domainImpl_db_ExtensionItemRealmObjectRealmProxy.insertOrUpdate(realm, extensionItemItem, cache);
                    }
                    extensionItemOsList.addRow(cacheItemIndexextensionItem);
                }
            }
        }

        StockWarningRealmObject stockWarningRealmObjectObj = object_com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface.realmGet$stockWarningRealmObject();
        if (stockWarningRealmObjectObj != null) {
            Long cachestockWarningRealmObject = cache.get(stockWarningRealmObjectObj);
            if (cachestockWarningRealmObject == null) {
                cachestockWarningRealmObject = com_solriro_duoke_domainImpl_db_StockWarningRealmObjectRealmProxy.insertOrUpdate(realm, stockWarningRealmObjectObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.stockWarningRealmObjectIndex, rowIndex, cachestockWarningRealmObject, false);
        } else {
            // A null source link clears any link an earlier version of the row held.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.stockWarningRealmObjectIndex, rowIndex);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.created_atIndex, rowIndex, object_com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface.realmGet$created_at(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.updated_atIndex, rowIndex, object_com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface.realmGet$updated_at(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.deleted_atIndex, rowIndex, object_com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface.realmGet$deleted_at(), false);
        // Row index of the written row, found or new.
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: the same per-row overwrite, with the table and column lookups
     * done once for the batch. Objects already in the cache are skipped, and objects managed in
     * this Realm's file are only recorded with their row index.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ProductRealmObject.class);
        long tableNativePtr = table.getNativePtr();
        ProductRealmObjectColumnInfo columnInfo = (ProductRealmObjectColumnInfo) realm.getSchema().getColumnInfo(ProductRealmObject.class);
        long pkColumnIndex = columnInfo.idIndex;
        ProductRealmObject object = null;
        while (objects.hasNext()) {
            object = (ProductRealmObject) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
                    if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, realmObjectProxy.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface object_com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface = ((com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface) object);
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = object_com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface.realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object_com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface.realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object_com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface.realmGet$id());
                }
                // Recorded before nested writes, so a cycle back to this object reuses the row.
                cache.put(object, rowIndex);
                String realmGet$item_ref = object_com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface.realmGet$item_ref();
                if (realmGet$item_ref != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.item_refIndex, rowIndex, realmGet$item_ref, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.item_refIndex, rowIndex, false);
                }
                Number realmGet$quantityrangegroup_id = object_com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface.realmGet$quantityrangegroup_id();
                if (realmGet$quantityrangegroup_id != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.quantityrangegroup_idIndex, rowIndex, realmGet$quantityrangegroup_id.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.quantityrangegroup_idIndex, rowIndex, false);
                }
                Number realmGet$specification_id = object_com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface.realmGet$specification_id();
                if (realmGet$specification_id != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.specification_idIndex, rowIndex, realmGet$specification_id.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.specification_idIndex, rowIndex, false);
                }
                String realmGet$name = object_com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface.realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
                }
                String realmGet$desc = object_com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface.realmGet$desc();
                if (realmGet$desc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descIndex, rowIndex, realmGet$desc, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.descIndex, rowIndex, false);
                }
                String realmGet$barcode = object_com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface.realmGet$barcode();
                if (realmGet$barcode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.barcodeIndex, rowIndex, realmGet$barcode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.barcodeIndex, rowIndex, false);
                }
                Table.nativeSetDouble(tableNativePtr, columnInfo.purchase_priceIndex, rowIndex, object_com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface.realmGet$purchase_price(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.standard_priceIndex, rowIndex, object_com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface.realmGet$standard_price(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.miniSalesPriceIndex, rowIndex, object_com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface.realmGet$miniSalesPrice(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.not_saleIndex, rowIndex, object_com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface.realmGet$not_sale(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.disableIndex, rowIndex, object_com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface.realmGet$disable(), false);
                OsList itemImagesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.itemImagesIndex);
                itemImagesOsList.removeAll();
                RealmList<java.lang.String> itemImagesList = object_com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface.realmGet$itemImages();
                if (itemImagesList != null) {
                    Iterator<java.lang.String> itemImagesIterator = itemImagesList.iterator();
                    while (itemImagesIterator.hasNext()) {
                        java.lang.String itemImagesItem = itemImagesIterator.next();
                        if (itemImagesItem == null) {
                            itemImagesOsList.addNull();
                        } else {
                            itemImagesOsList.addString(itemImagesItem);
                        }
                    }
                }
                OsList dimensionOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.dimensionIndex);
                dimensionOsList.removeAll();
                RealmList<java.lang.Long> dimensionList = object_com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface.realmGet$dimension();
                if (dimensionList != null) {
                    Iterator<java.lang.Long> dimensionIterator = dimensionList.iterator();
                    while (dimensionIterator.hasNext()) {
                        java.lang.Long dimensionItem = dimensionIterator.next();
                        if (dimensionItem == null) {
                            dimensionOsList.addNull();
                        } else {
                            dimensionOsList.addLong(dimensionItem.longValue());
                        }
                    }
                }
                OsList unit_idsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.unit_idsIndex);
                unit_idsOsList.removeAll();
                RealmList<java.lang.Long> unit_idsList = object_com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface.realmGet$unit_ids();
                if (unit_idsList != null) {
                    Iterator<java.lang.Long> unit_idsIterator = unit_idsList.iterator();
                    while (unit_idsIterator.hasNext()) {
                        java.lang.Long unit_idsItem = unit_idsIterator.next();
                        if (unit_idsItem == null) {
                            unit_idsOsList.addNull();
                        } else {
                            unit_idsOsList.addLong(unit_idsItem.longValue());
                        }
                    }
                }
                OsList itemgroup_idsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.itemgroup_idsIndex);
                RealmList<IdRealmObject> itemgroup_idsList = object_com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface.realmGet$itemgroup_ids();
                // Same equal-size rule as the single-object insertOrUpdate: overwrite slot by slot
                // on equal sizes, otherwise clear and append.
                if (itemgroup_idsList != null && itemgroup_idsList.size() == itemgroup_idsOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are backed by the same row.
                    int size = itemgroup_idsList.size();
                    for (int i = 0; i < size; i++) {
                        IdRealmObject itemgroup_idsItem = itemgroup_idsList.get(i);
                        Long cacheItemIndexitemgroup_ids = cache.get(itemgroup_idsItem);
                        if (cacheItemIndexitemgroup_ids == null) {
                            cacheItemIndexitemgroup_ids =com_solriro_duoke_domainImpl_db_IdRealmObjectRealmProxy.insertOrUpdate(realm, itemgroup_idsItem, cache);
                        }
                        itemgroup_idsOsList.setRow(i, cacheItemIndexitemgroup_ids);
                    }
                } else {
                    itemgroup_idsOsList.removeAll();
                    if (itemgroup_idsList != null) {
                        for (IdRealmObject itemgroup_idsItem : itemgroup_idsList) {
                            Long cacheItemIndexitemgroup_ids = cache.get(itemgroup_idsItem);
                            if (cacheItemIndexitemgroup_ids == null) {
                                cacheItemIndexitemgroup_ids =com_solriro_duoke_domainImpl_db_IdRealmObjectRealmProxy.insertOrUpdate(realm, itemgroup_idsItem, cache);
                            }
                            itemgroup_idsOsList.addRow(cacheItemIndexitemgroup_ids);
                        }
                    }
                }
                OsList colorsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.colorsIndex);
                RealmList<ColorRealmObject> colorsList = object_com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface.realmGet$colors();
                if (colorsList != null && colorsList.size() == colorsOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are backed by the same row.
                    int size = colorsList.size();
                    for (int i = 0; i < size; i++) {
                        ColorRealmObject colorsItem = colorsList.get(i);
                        Long cacheItemIndexcolors = cache.get(colorsItem);
                        if (cacheItemIndexcolors == null) {
                            cacheItemIndexcolors =com_solriro_duoke_domainImpl_db_ColorRealmObjectRealmProxy.insertOrUpdate(realm, colorsItem, cache);
                        }
                        colorsOsList.setRow(i, cacheItemIndexcolors);
                    }
                } else {
                    colorsOsList.removeAll();
                    if (colorsList != null) {
                        for (ColorRealmObject colorsItem : colorsList) {
                            Long cacheItemIndexcolors = cache.get(colorsItem);
                            if (cacheItemIndexcolors == null) {
                                cacheItemIndexcolors =com_solriro_duoke_domainImpl_db_ColorRealmObjectRealmProxy.insertOrUpdate(realm, colorsItem, cache);
                            }
                            colorsOsList.addRow(cacheItemIndexcolors);
                        }
                    }
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.totalColorIndex, rowIndex, object_com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface.realmGet$totalColor(), false);
                OsList barCodesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.barCodesIndex);
                RealmList<BarcodeRealmObject> barCodesList = object_com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface.realmGet$barCodes();
                if (barCodesList != null && barCodesList.size() == barCodesOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are backed by the same row.
                    int size = barCodesList.size();
                    for (int i = 0; i < size; i++) {
                        BarcodeRealmObject barCodesItem = barCodesList.get(i);
                        Long cacheItemIndexbarCodes = cache.get(barCodesItem);
                        if (cacheItemIndexbarCodes == null) {
                            cacheItemIndexbarCodes =com_solriro_duoke_domainImpl_db_BarcodeRealmObjectRealmProxy.insertOrUpdate(realm, barCodesItem, cache);
                        }
                        barCodesOsList.setRow(i, cacheItemIndexbarCodes);
                    }
                } else {
                    barCodesOsList.removeAll();
                    if (barCodesList != null) {
                        for (BarcodeRealmObject barCodesItem : barCodesList) {
                            Long cacheItemIndexbarCodes = cache.get(barCodesItem);
                            if (cacheItemIndexbarCodes == null) {
                                cacheItemIndexbarCodes =com_solriro_duoke_domainImpl_db_BarcodeRealmObjectRealmProxy.insertOrUpdate(realm, barCodesItem, cache);
                            }
                            barCodesOsList.addRow(cacheItemIndexbarCodes);
                        }
                    }
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.colorBarStatusIndex, rowIndex, object_com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface.realmGet$colorBarStatus(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.sizeBarStatusIndex, rowIndex, object_com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface.realmGet$sizeBarStatus(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.cameraStatusIndex, rowIndex, object_com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface.realmGet$cameraStatus(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.useCountIndex, rowIndex, object_com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface.realmGet$useCount(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.stockWarningIndex, rowIndex, object_com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface.realmGet$stockWarning(), false);
                String realmGet$returnWarningDate = object_com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface.realmGet$returnWarningDate();
                if (realmGet$returnWarningDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.returnWarningDateIndex, rowIndex, realmGet$returnWarningDate, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.returnWarningDateIndex, rowIndex, false);
                }
                OsList extensionItemOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.extensionItemIndex);
                RealmList<ExtensionItemRealmObject> extensionItemList = object_com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface.realmGet$extensionItem();
                if (extensionItemList != null && extensionItemList.size() == extensionItemOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are backed by the same row.
                    int size = extensionItemList.size();
                    for (int i = 0; i < size; i++) {
                        ExtensionItemRealmObject extensionItemItem = extensionItemList.get(i);
                        Long cacheItemIndexextensionItem = cache.get(extensionItemItem);
                        if (cacheItemIndexextensionItem == null) {
                            cacheItemIndexextensionItem =com_solriro_duoke_domainImpl_db_ExtensionItemRealmObjectRealmProxy.insertOrUpdate(realm, extensionItemItem, cache);
                        }
                        extensionItemOsList.setRow(i, cacheItemIndexextensionItem);
                    }
                } else {
                    extensionItemOsList.removeAll();
                    if (extensionItemList != null) {
                        for (ExtensionItemRealmObject extensionItemItem : extensionItemList) {
                            Long cacheItemIndexextensionItem = cache.get(extensionItemItem);
                            if (cacheItemIndexextensionItem == null) {
                                cacheItemIndexextensionItem =com_solriro_duoke_domainImpl_db_ExtensionItemRealmObjectRealmProxy.insertOrUpdate(realm, extensionItemItem, cache);
                            }
                            extensionItemOsList.addRow(cacheItemIndexextensionItem);
                        }
                    }
                }

                StockWarningRealmObject stockWarningRealmObjectObj = object_com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface.realmGet$stockWarningRealmObject();
                if (stockWarningRealmObjectObj != null) {
                    Long cachestockWarningRealmObject = cache.get(stockWarningRealmObjectObj);
                    if (cachestockWarningRealmObject == null) {
                        cachestockWarningRealmObject = com_solriro_duoke_domainImpl_db_StockWarningRealmObjectRealmProxy.insertOrUpdate(realm, stockWarningRealmObjectObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.stockWarningRealmObjectIndex, rowIndex, cachestockWarningRealmObject, false);
                } else {
                    // A null source link clears the stored link on an updated row.
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.stockWarningRealmObjectIndex, rowIndex);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.created_atIndex, rowIndex, object_com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface.realmGet$created_at(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.updated_atIndex, rowIndex, object_com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface.realmGet$updated_at(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.deleted_atIndex, rowIndex, object_com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface.realmGet$deleted_at(), false);
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed product and its links, down to maxDepth levels.
     * Returns null for a null input or when currentDepth is past maxDepth. The cache maps each
     * managed object to its copy and the smallest depth at which it was copied. An object met
     * again at the same or a deeper level reuses that copy; one met at a shallower level is
     * refilled so it gets the deeper links. At currentDepth == maxDepth the link lists are set to
     * null rather than empty.
     */
    public static ProductRealmObject createDetachedCopy(ProductRealmObject realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already cached
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ProductRealmObject unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ProductRealmObject();
            // Cached before any field is copied, so a cycle that leads back here returns this same
            // unmanaged object.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (ProductRealmObject) cachedObject.object;
            }
            unmanagedObject = (ProductRealmObject) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface unmanagedCopy = (com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface) unmanagedObject;
        com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface realmSource = (com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface) realmObject;
        // The copy is an unmanaged model object, so these setters store values on it rather than
        // in a row.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$item_ref(realmSource.realmGet$item_ref());
        unmanagedCopy.realmSet$quantityrangegroup_id(realmSource.realmGet$quantityrangegroup_id());
        unmanagedCopy.realmSet$specification_id(realmSource.realmGet$specification_id());
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        unmanagedCopy.realmSet$desc(realmSource.realmGet$desc());
        unmanagedCopy.realmSet$barcode(realmSource.realmGet$barcode());
        unmanagedCopy.realmSet$purchase_price(realmSource.realmGet$purchase_price());
        unmanagedCopy.realmSet$standard_price(realmSource.realmGet$standard_price());
        unmanagedCopy.realmSet$miniSalesPrice(realmSource.realmGet$miniSalesPrice());
        unmanagedCopy.realmSet$not_sale(realmSource.realmGet$not_sale());
        unmanagedCopy.realmSet$disable(realmSource.realmGet$disable());
        // Value lists are copied into new unmanaged lists, so the copy holds no live view of the
        // database.
        unmanagedCopy.realmSet$itemImages(new RealmList<java.lang.String>());
        unmanagedCopy.realmGet$itemImages().addAll(realmSource.realmGet$itemImages());
        unmanagedCopy.realmSet$dimension(new RealmList<java.lang.Long>());
        unmanagedCopy.realmGet$dimension().addAll(realmSource.realmGet$dimension());
        unmanagedCopy.realmSet$unit_ids(new RealmList<java.lang.Long>());
        unmanagedCopy.realmGet$unit_ids().addAll(realmSource.realmGet$unit_ids());

        // Deep copy of itemgroup_ids
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$itemgroup_ids(null);
        } else {
            RealmList<IdRealmObject> managedItemgroup_idsList  = realmSource.realmGet$itemgroup_ids();
            RealmList<IdRealmObject> unmanagedItemgroup_idsList = new RealmList<IdRealmObject>();
            unmanagedCopy.realmSet$itemgroup_ids(unmanagedItemgroup_idsList);
            // This branch runs only when currentDepth < maxDepth, so nextDepth is at most
            // maxDepth.
            int nextDepth = currentDepth + 1;
            int size = managedItemgroup_idsList.size();
            for (int i = 0; i < size; i++) {
                // Each element is copied through its own proxy with the shared cache, so an
                // IdRealmObject listed twice becomes one unmanaged object listed twice.
                IdRealmObject item = com_solriro_duoke_domainImpl_db_IdRealmObjectRealmProxy.createDetachedCopy(managedItemgroup_idsList.get(i), nextDepth, maxDepth, cache);
                unmanagedItemgroup_idsList.add(item);
            }
        }

        // Deep copy of colors
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$colors(null);
        } else {
            // Same depth rule as itemgroup_ids, for colors.
            RealmList<ColorRealmObject> managedcolorsList  = realmSource.realmGet$colors();
            RealmList<ColorRealmObject> unmanagedcolorsList = new RealmList<ColorRealmObject>();
            unmanagedCopy.realmSet$colors(unmanagedcolorsList);
            int nextDepth = currentDepth + 1;
            int size = managedcolorsList.size();
            for (int i = 0; i < size; i++) {
                ColorRealmObject item = com_solriro_duoke_domainImpl_db_ColorRealmObjectRealmProxy.createDetachedCopy(managedcolorsList.get(i), nextDepth, maxDepth, cache);
                unmanagedcolorsList.add(item);
            }
        }
        unmanagedCopy.realmSet$totalColor(realmSource.realmGet$totalColor());

        // Deep copy of barCodes
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$barCodes(null);
        } else {
            // Same depth rule as itemgroup_ids, for barCodes.
            RealmList<BarcodeRealmObject> managedbarCodesList  = realmSource.realmGet$barCodes();
            RealmList<BarcodeRealmObject> unmanagedbarCodesList = new RealmList<BarcodeRealmObject>();
            unmanagedCopy.realmSet$barCodes(unmanagedbarCodesList);
            int nextDepth = currentDepth + 1;
            int size = managedbarCodesList.size();
            for (int i = 0; i < size; i++) {
                BarcodeRealmObject item = com_solriro_duoke_domainImpl_db_BarcodeRealmObjectRealmProxy.createDetachedCopy(managedbarCodesList.get(i), nextDepth, maxDepth, cache);
                unmanagedbarCodesList.add(item);
            }
        }
        unmanagedCopy.realmSet$colorBarStatus(realmSource.realmGet$colorBarStatus());
        unmanagedCopy.realmSet$sizeBarStatus(realmSource.realmGet$sizeBarStatus());
        unmanagedCopy.realmSet$cameraStatus(realmSource.realmGet$cameraStatus());
        unmanagedCopy.realmSet$useCount(realmSource.realmGet$useCount());
        unmanagedCopy.realmSet$stockWarning(realmSource.realmGet$stockWarning());
        unmanagedCopy.realmSet$returnWarningDate(realmSource.realmGet$returnWarningDate());

        // Deep copy of extensionItem
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$extensionItem(null);
        } else {
            // Same depth rule as itemgroup_ids, for extensionItem.
            RealmList<ExtensionItemRealmObject> managedextensionItemList  = realmSource.realmGet$extensionItem();
            RealmList<ExtensionItemRealmObject> unmanagedextensionItemList = new RealmList<ExtensionItemRealmObject>();
            unmanagedCopy.realmSet$extensionItem(unmanagedextensionItemList);
            int nextDepth = currentDepth + 1;
            int size = managedextensionItemList.size();
            for (int i = 0; i < size; i++) {
                ExtensionItemRealmObject item = com_solriro_duoke_domainImpl_db_ExtensionItemRealmObjectRealmProxy.createDetachedCopy(managedextensionItemList.get(i), nextDepth, maxDepth, cache);
                unmanagedextensionItemList.add(item);
            }
        }

        // Deep copy of stockWarningRealmObject
        unmanagedCopy.realmSet$stockWarningRealmObject(com_solriro_duoke_domainImpl_db_StockWarningRealmObjectRealmProxy.createDetachedCopy(realmSource.realmGet$stockWarningRealmObject(), currentDepth + 1, maxDepth, cache));
        // Scalars are copied at every depth; only links are cut off by maxDepth.
        unmanagedCopy.realmSet$created_at(realmSource.realmGet$created_at());
        unmanagedCopy.realmSet$updated_at(realmSource.realmGet$updated_at());
        unmanagedCopy.realmSet$deleted_at(realmSource.realmGet$deleted_at());
        // Returns the copy held in the cache, whether it was new or refilled.
        return unmanagedObject;
    }

    /**
     * Overwrites the existing row behind realmObject with every field of newObject in one builder
     * pass and returns realmObject. Link targets come from the cache or through each target's
     * copyOrUpdate with update forced to true, so nested objects are updated as well. A null
     * source list is written as an empty list and a null link as null, so nothing from the old row
     * survives.
     */
    static ProductRealmObject update(Realm realm, ProductRealmObjectColumnInfo columnInfo, ProductRealmObject realmObject, ProductRealmObject newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface realmObjectTarget = (com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface) realmObject;
        com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface realmObjectSource = (com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface) newObject;
        Table table = realm.getTable(ProductRealmObject.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        // Writes the id as well. It equals the stored key, because copyOrUpdate found this row by
        // that id.
        builder.addInteger(columnInfo.idIndex, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.item_refIndex, realmObjectSource.realmGet$item_ref());
        builder.addInteger(columnInfo.quantityrangegroup_idIndex, realmObjectSource.realmGet$quantityrangegroup_id());
        builder.addInteger(columnInfo.specification_idIndex, realmObjectSource.realmGet$specification_id());
        builder.addString(columnInfo.nameIndex, realmObjectSource.realmGet$name());
        builder.addString(columnInfo.descIndex, realmObjectSource.realmGet$desc());
        builder.addString(columnInfo.barcodeIndex, realmObjectSource.realmGet$barcode());
        builder.addDouble(columnInfo.purchase_priceIndex, realmObjectSource.realmGet$purchase_price());
        builder.addDouble(columnInfo.standard_priceIndex, realmObjectSource.realmGet$standard_price());
        builder.addDouble(columnInfo.miniSalesPriceIndex, realmObjectSource.realmGet$miniSalesPrice());
        builder.addInteger(columnInfo.not_saleIndex, realmObjectSource.realmGet$not_sale());
        builder.addInteger(columnInfo.disableIndex, realmObjectSource.realmGet$disable());
        builder.addStringList(columnInfo.itemImagesIndex, realmObjectSource.realmGet$itemImages());
        builder.addLongList(columnInfo.dimensionIndex, realmObjectSource.realmGet$dimension());
        builder.addLongList(columnInfo.unit_idsIndex, realmObjectSource.realmGet$unit_ids());

        RealmList<IdRealmObject> itemgroup_idsList = realmObjectSource.realmGet$itemgroup_ids();
        if (itemgroup_idsList != null) {
            // A fresh list of managed targets, built in source order and handed to the builder
            // whole.
            RealmList<IdRealmObject> itemgroup_idsManagedCopy = new RealmList<IdRealmObject>();
            for (int i = 0; i < itemgroup_idsList.size(); i++) {
                IdRealmObject itemgroup_idsItem = itemgroup_idsList.get(i);
                IdRealmObject cacheitemgroup_ids = (IdRealmObject) cache.get(itemgroup_idsItem);
                if (cacheitemgroup_ids != null) {
                    itemgroup_idsManagedCopy.add(cacheitemgroup_ids);
                } else {
                    // update is passed as true rather than taken from a flag, so nested objects
                    // with matching rows are overwritten too.
                    itemgroup_idsManagedCopy.add(com_solriro_duoke_domainImpl_db_IdRealmObjectRealmProxy.copyOrUpdate(realm, (IdRealmObjectColumnInfo) realm.getSchema().getColumnInfo(IdRealmObject.class), itemgroup_idsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.itemgroup_idsIndex, itemgroup_idsManagedCopy);
        } else {
            // A null source list still writes an empty list, which clears the old links.
            builder.addObjectList(columnInfo.itemgroup_idsIndex, new RealmList<IdRealmObject>());
        }

        RealmList<ColorRealmObject> colorsList = realmObjectSource.realmGet$colors();
        if (colorsList != null) {
            RealmList<ColorRealmObject> colorsManagedCopy = new RealmList<ColorRealmObject>();
            for (int i = 0; i < colorsList.size(); i++) {
                ColorRealmObject colorsItem = colorsList.get(i);
                ColorRealmObject cachecolors = (ColorRealmObject) cache.get(colorsItem);
                if (cachecolors != null) {
                    colorsManagedCopy.add(cachecolors);
                } else {
                    colorsManagedCopy.add(com_solriro_duoke_domainImpl_db_ColorRealmObjectRealmProxy.copyOrUpdate(realm, (ColorRealmObjectColumnInfo) realm.getSchema().getColumnInfo(ColorRealmObject.class), colorsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.colorsIndex, colorsManagedCopy);
        } else {
            builder.addObjectList(columnInfo.colorsIndex, new RealmList<ColorRealmObject>());
        }
        builder.addInteger(columnInfo.totalColorIndex, realmObjectSource.realmGet$totalColor());

        RealmList<BarcodeRealmObject> barCodesList = realmObjectSource.realmGet$barCodes();
        if (barCodesList != null) {
            RealmList<BarcodeRealmObject> barCodesManagedCopy = new RealmList<BarcodeRealmObject>();
            for (int i = 0; i < barCodesList.size(); i++) {
                BarcodeRealmObject barCodesItem = barCodesList.get(i);
                BarcodeRealmObject cachebarCodes = (BarcodeRealmObject) cache.get(barCodesItem);
                if (cachebarCodes != null) {
                    barCodesManagedCopy.add(cachebarCodes);
                } else {
                    barCodesManagedCopy.add(com_solriro_duoke_domainImpl_db_BarcodeRealmObjectRealmProxy.copyOrUpdate(realm, (BarcodeRealmObjectColumnInfo) realm.getSchema().getColumnInfo(BarcodeRealmObject.class), barCodesItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.barCodesIndex, barCodesManagedCopy);
        } else {
            builder.addObjectList(columnInfo.barCodesIndex, new RealmList<BarcodeRealmObject>());
        }
        builder.addInteger(columnInfo.colorBarStatusIndex, realmObjectSource.realmGet$colorBarStatus());
        builder.addInteger(columnInfo.sizeBarStatusIndex, realmObjectSource.realmGet$sizeBarStatus());
        builder.addInteger(columnInfo.cameraStatusIndex, realmObjectSource.realmGet$cameraStatus());
        builder.addInteger(columnInfo.useCountIndex, realmObjectSource.realmGet$useCount());
        builder.addInteger(columnInfo.stockWarningIndex, realmObjectSource.realmGet$stockWarning());
        builder.addString(columnInfo.returnWarningDateIndex, realmObjectSource.realmGet$returnWarningDate());

        RealmList<ExtensionItemRealmObject> extensionItemList = realmObjectSource.realmGet$extensionItem();
        if (extensionItemList != null) {
            RealmList<ExtensionItemRealmObject> extensionItemManagedCopy = new RealmList<ExtensionItemRealmObject>();
            for (int i = 0; i < extensionItemList.size(); i++) {
                ExtensionItemRealmObject extensionItemItem = extensionItemList.get(i);
                ExtensionItemRealmObject cacheextensionItem = (ExtensionItemRealmObject) cache.get(extensionItemItem);
                if (cacheextensionItem != null) {
                    extensionItemManagedCopy.add(cacheextensionItem);
                } else {
                    extensionItemManagedCopy.add(com_solriro_duoke_domainImpl_db_ExtensionItemRealmObjectRealmProxy.copyOrUpdate(realm, (ExtensionItemRealmObjectColumnInfo) realm.getSchema().getColumnInfo(ExtensionItemRealmObject.class), extensionItemItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.extensionItemIndex, extensionItemManagedCopy);
        } else {
            builder.addObjectList(columnInfo.extensionItemIndex, new RealmList<ExtensionItemRealmObject>());
        }

        StockWarningRealmObject stockWarningRealmObjectObj = realmObjectSource.realmGet$stockWarningRealmObject();
        if (stockWarningRealmObjectObj == null) {
            // A null source link is written as null, clearing the old link.
            builder.addNull(columnInfo.stockWarningRealmObjectIndex);
        } else {
            StockWarningRealmObject cachestockWarningRealmObject = (StockWarningRealmObject) cache.get(stockWarningRealmObjectObj);
            if (cachestockWarningRealmObject != null) {
                builder.addObject(columnInfo.stockWarningRealmObjectIndex, cachestockWarningRealmObject);
            } else {
                builder.addObject(columnInfo.stockWarningRealmObjectIndex, com_solriro_duoke_domainImpl_db_StockWarningRealmObjectRealmProxy.copyOrUpdate(realm, (StockWarningRealmObjectColumnInfo) realm.getSchema().getColumnInfo(StockWarningRealmObject.class), stockWarningRealmObjectObj, true, cache, flags));
            }
        }
        builder.addInteger(columnInfo.created_atIndex, realmObjectSource.realmGet$created_at());
        builder.addInteger(columnInfo.updated_atIndex, realmObjectSource.realmGet$updated_at());
        builder.addInteger(columnInfo.deleted_atIndex, realmObjectSource.realmGet$deleted_at());
        // The row is written only here. Nested copyOrUpdate calls above may already have written
        // their own rows.
        builder.updateExistingObject();
        // Returns the same proxy that was passed in, now holding the new values.
        return realmObject;
    }

    /**
     * Lists every field in schema order. Lists show only their type and size, and the link shows
     * only whether it is set, so printing never walks into linked objects. An object that is no
     * longer valid prints as Invalid object instead of reading its row.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ProductRealmObject = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{item_ref:");
        stringBuilder.append(realmGet$item_ref() != null ? realmGet$item_ref() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{quantityrangegroup_id:");
        stringBuilder.append(realmGet$quantityrangegroup_id() != null ? realmGet$quantityrangegroup_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{specification_id:");
        stringBuilder.append(realmGet$specification_id() != null ? realmGet$specification_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{desc:");
        stringBuilder.append(realmGet$desc() != null ? realmGet$desc() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{barcode:");
        stringBuilder.append(realmGet$barcode() != null ? realmGet$barcode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{purchase_price:");
        stringBuilder.append(realmGet$purchase_price());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{standard_price:");
        stringBuilder.append(realmGet$standard_price());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{miniSalesPrice:");
        stringBuilder.append(realmGet$miniSalesPrice());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{not_sale:");
        stringBuilder.append(realmGet$not_sale());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{disable:");
        stringBuilder.append(realmGet$disable());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{itemImages:");
        // Each list getter here builds and caches its wrapper on first use, so printing fills
        // those caches.
        stringBuilder.append("RealmList<String>[").append(realmGet$itemImages().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dimension:");
        stringBuilder.append("RealmList<Long>[").append(realmGet$dimension().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{unit_ids:");
        stringBuilder.append("RealmList<Long>[").append(realmGet$unit_ids().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{itemgroup_ids:");
        stringBuilder.append("RealmList<IdRealmObject>[").append(realmGet$itemgroup_ids().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{colors:");
        stringBuilder.append("RealmList<ColorRealmObject>[").append(realmGet$colors().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{totalColor:");
        stringBuilder.append(realmGet$totalColor());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{barCodes:");
        stringBuilder.append("RealmList<BarcodeRealmObject>[").append(realmGet$barCodes().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{colorBarStatus:");
        stringBuilder.append(realmGet$colorBarStatus());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sizeBarStatus:");
        stringBuilder.append(realmGet$sizeBarStatus());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cameraStatus:");
        stringBuilder.append(realmGet$cameraStatus());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{useCount:");
        stringBuilder.append(realmGet$useCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stockWarning:");
        stringBuilder.append(realmGet$stockWarning());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{returnWarningDate:");
        stringBuilder.append(realmGet$returnWarningDate() != null ? realmGet$returnWarningDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{extensionItem:");
        stringBuilder.append("RealmList<ExtensionItemRealmObject>[").append(realmGet$extensionItem().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stockWarningRealmObject:");
        // Prints only the class name, not the linked object's fields.
        stringBuilder.append(realmGet$stockWarningRealmObject() != null ? "StockWarningRealmObject" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{created_at:");
        stringBuilder.append(realmGet$created_at());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updated_at:");
        stringBuilder.append(realmGet$updated_at());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deleted_at:");
        stringBuilder.append(realmGet$deleted_at());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the binding to a realm and row that other proxies and helpers read through the
     * RealmObjectProxy interface.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the Realm path, the table name and the row index, the same three values equals
     * compares, so equal proxies hash alike. The last step folds the long into an int; for
     * example, rowIndex 5 adds (int)(5 ^ 0) = 5.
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
     * Two proxies are equal when they point at the same row: same file path, same table name and
     * same row index. Field values are not compared. An unmanaged ProductRealmObject is never
     * equal to a proxy, because the classes differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxy aProductRealmObject = (com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aProductRealmObject.proxyState.getRealm$realm().getPath();
        // Null-aware comparison: two null paths count as equal, and a null and a non-null path do
        // not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aProductRealmObject.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Reached only when path and table match, so the row index alone decides the result.
        if (proxyState.getRow$realm().getIndex() != aProductRealmObject.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
