/*
 * Holds the stored product record for the Realm database: identity and lookup fields (id,
 * item_ref, barcode), three prices, int status flags, timestamps, lists of ids, colors, barcodes,
 * images and extension items, and one linked stock-warning object. Every public accessor forwards
 * to a realmGet$ or realmSet$ method. On an unmanaged instance those methods read and write the
 * fields here, and a Realm proxy subclass overrides them for a managed instance. Most setters
 * return void, but setExtensionItem and setStockWarning return this, so those two can be chained.
 */
package com.solriro.zennelia.domainImpl.db;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class ProductRealmObject extends RealmObject
        implements com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface {
    /**
     * Realm keeps this key unique for products. copyToRealm rejects a duplicate id, while
     * copyToRealmOrUpdate replaces the stored product with that id.
     */
    @PrimaryKey
    private long id;
    /**
     * Indexed string, so equality lookups by item_ref are fast. It is not a primary key, so two
     * products may share a value, and a lookup by it may return several rows.
     */
    @Index
    private String item_ref;
    /**
     * Nullable reference id. Nothing here loads or checks the group it names, and null means no
     * group is set.
     */
    private Long quantityrangegroup_id;//区间id
    /**
     * Single barcode string stored apart from the barCodes list below. Setting one does not update
     * the other.
     */
    private String barcode;
    private String name;//商品名称
    private String desc;//商品描述
    /**
     * The three prices (purchase_price, standard_price and miniSalesPrice) are separate doubles,
     * and nothing here compares them. A miniSalesPrice of 5.0 beside a standard_price of 4.0 is
     * stored as given.
     */
    private double purchase_price;//进价
    /**
     * Lists of Long or String values are stored by value, whereas itemgroup_ids holds links to
     * IdRealmObject rows rather than raw numbers. On an unmanaged product every list field is null
     * until a setter supplies one.
     */
    private RealmList<Long> dimension;//量纲ids
    private RealmList<Long> unit_ids;//单位ids
    private RealmList<IdRealmObject> itemgroup_ids;//商品分组ids
    private Long specification_id;//规格id

    /**
     * List of links to ColorRealmObject rows. Its order is kept as stored.
     */
    private RealmList<ColorRealmObject> colors;//颜色
    /**
     * A stored int of its own. Nothing here derives it from colors, so callers must keep the two
     * in step; for example, adding a color leaves this count unchanged.
     */
    private int totalColor;//色码配码总数
    /**
     * These flags are ints rather than booleans. No range is enforced here, so any int value is
     * stored.
     */
    private int colorBarStatus;//是否需要色码
    private int sizeBarStatus;//是否需要配码
    private int cameraStatus;//是否色码添加带照片
    private RealmList<BarcodeRealmObject> barCodes;//barcode
    private RealmList<String> itemImages;
    private double standard_price;
    /**
     * Like the flags above, not_sale and disable are plain ints with no checked range. A query
     * must match the exact value callers use.
     */
    private int not_sale;//是否不可售
    private int disable;//是否禁用
    private long created_at;
    private long updated_at;
    /**
     * A primitive long, so an undeleted or never-set product reads 0 here, not null.
     */
    private long deleted_at;//删除时间
    private double miniSalesPrice;//销售最低价格
    private int useCount;//使用次数
    private RealmList<ExtensionItemRealmObject> extensionItem;//扩展属性
    /**
     * A single link to another Realm object, null when none is attached. It is stored apart from
     * the int stockWarning, and writing one does not change the other.
     */
    private StockWarningRealmObject stockWarningRealmObject;
    private int stockWarning;//进销存商品库存报警预警
    /**
     * The date is kept as a String, so neither its format nor its ordering is checked. Sorting on
     * this field compares the text character by character.
     */
    private String returnWarningDate;//返回报警日期

    /**
     * Realm requires this public no-argument constructor. The object context is injected only for
     * proxy instances, so a product made with new stays unmanaged until it is copied into a Realm.
     */
    public ProductRealmObject() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public double getMiniSalesPrice() {
        return realmGet$miniSalesPrice();
    }

    public void setMiniSalesPrice(double miniSalesPrice) {
        realmSet$miniSalesPrice(miniSalesPrice);
    }

    /**
     * Returns the stored counter as is. Nothing in this class increments it.
     */
    public int getUseCount() {
        return realmGet$useCount();
    }

    public void setUseCount(int useCount) {
        realmSet$useCount(useCount);
    }

    public String getReturnWarningDate() {
        return realmGet$returnWarningDate();
    }

    public void setReturnWarningDate(String returnWarningDate) {
        realmSet$returnWarningDate(returnWarningDate);
    }

    public StockWarningRealmObject getStockWarningRealmObject() {
        return realmGet$stockWarningRealmObject();
    }

    public void setStockWarningRealmObject(StockWarningRealmObject stockWarningRealmObject) {
        realmSet$stockWarningRealmObject(stockWarningRealmObject);
    }

    public long getId() {
        return realmGet$id();
    }

    public void setId(long id) {
        realmSet$id(id);
    }

    public String getItem_ref() {
        return realmGet$item_ref();
    }

    public void setItem_ref(String item_ref) {
        realmSet$item_ref(item_ref);
    }

    public Long getQuantityrangegroup_id() {
        return realmGet$quantityrangegroup_id();
    }

    public void setQuantityrangegroup_id(Long quantityrangegroup_id) {
        realmSet$quantityrangegroup_id(quantityrangegroup_id);
    }

    public String getBarcode() {
        return realmGet$barcode();
    }

    public void setBarcode(String barcode) {
        realmSet$barcode(barcode);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getDesc() {
        return realmGet$desc();
    }

    public void setDesc(String desc) {
        realmSet$desc(desc);
    }

    public double getPurchase_price() {
        return realmGet$purchase_price();
    }

    public void setPurchase_price(double purchase_price) {
        realmSet$purchase_price(purchase_price);
    }

    /**
     * Returns the list as held rather than a copy, so edits to it change this product. On a
     * managed product, those edits must run inside a Realm write transaction.
     */
    public RealmList<Long> getDimension() {
        return realmGet$dimension();
    }

    public void setDimension(RealmList<Long> dimension) {
        realmSet$dimension(dimension);
    }

    public RealmList<Long> getUnit_ids() {
        return realmGet$unit_ids();
    }

    public void setUnit_ids(RealmList<Long> unit_ids) {
        realmSet$unit_ids(unit_ids);
    }

    public RealmList<IdRealmObject> getItemgroup_ids() {
        return realmGet$itemgroup_ids();
    }

    public void setItemgroup_ids(RealmList<IdRealmObject> itemgroup_ids) {
        realmSet$itemgroup_ids(itemgroup_ids);
    }

    public Long getSpecification_id() {
        return realmGet$specification_id();
    }

    public void setSpecification_id(Long specification_id) {
        realmSet$specification_id(specification_id);
    }

    /**
     * Like the other list getters, this returns null on an unmanaged product whose list was never
     * set. Callers should check for null before iterating.
     */
    public RealmList<String> getItemImages() {
        return realmGet$itemImages();
    }

    public void setItemImages(RealmList<String> itemImages) {
        realmSet$itemImages(itemImages);
    }

    public double getStandard_price() {
        return realmGet$standard_price();
    }

    public void setStandard_price(double standard_price) {
        realmSet$standard_price(standard_price);
    }

    public int getNot_sale() {
        return realmGet$not_sale();
    }

    public void setNot_sale(int not_sale) {
        realmSet$not_sale(not_sale);
    }

    public int getDisable() {
        return realmGet$disable();
    }

    public void setDisable(int disable) {
        realmSet$disable(disable);
    }

    /**
     * Returns the live list of color links. Adding to or removing from it does not adjust
     * totalColor.
     */
    public RealmList<ColorRealmObject> getColors() {
        return realmGet$colors();
    }

    public void setColors(RealmList<ColorRealmObject> colors) {
        realmSet$colors(colors);
    }

    public int getTotalColor() {
        return realmGet$totalColor();
    }

    public void setTotalColor(int totalColor) {
        realmSet$totalColor(totalColor);
    }

    public int getColorBarStatus() {
        return realmGet$colorBarStatus();
    }

    public void setColorBarStatus(int colorBarStatus) {
        realmSet$colorBarStatus(colorBarStatus);
    }

    public int getSizeBarStatus() {
        return realmGet$sizeBarStatus();
    }

    public void setSizeBarStatus(int sizeBarStatus) {
        realmSet$sizeBarStatus(sizeBarStatus);
    }

    public int getCameraStatus() {
        return realmGet$cameraStatus();
    }

    public void setCameraStatus(int cameraStatus) {
        realmSet$cameraStatus(cameraStatus);
    }

    /**
     * The barcode objects here are separate from the single barcode string. A lookup by code may
     * need to check both.
     */
    public RealmList<BarcodeRealmObject> getBarCodes() {
        return realmGet$barCodes();
    }

    public void setBarCodes(RealmList<BarcodeRealmObject> barCodes) {
        realmSet$barCodes(barCodes);
    }

    public long getCreated_at() {
        return realmGet$created_at();
    }

    public void setCreated_at(long created_at) {
        realmSet$created_at(created_at);
    }

    public long getUpdated_at() {
        return realmGet$updated_at();
    }

    public void setUpdated_at(long updated_at) {
        realmSet$updated_at(updated_at);
    }

    public long getDeleted_at() {
        return realmGet$deleted_at();
    }

    public void setDeleted_at(long deleted_at) {
        realmSet$deleted_at(deleted_at);
    }

    /**
     * Reads the int warning value only. The linked StockWarningRealmObject is returned by
     * getStockWarningRealmObject instead.
     */
    public int getStockWarning() {
        return realmGet$stockWarning();
    }

    public RealmList<ExtensionItemRealmObject> getExtensionItem() {
        return realmGet$extensionItem();
    }

    /**
     * Returns this so calls can be chained. For example,
     * product.setExtensionItem(items).setStockWarning(1) sets both fields on the same object.
     */
    public ProductRealmObject setExtensionItem(RealmList<ExtensionItemRealmObject> extensionItem) {
        realmSet$extensionItem(extensionItem);
        return this;
    }

    /**
     * Chains like setExtensionItem. The int written here is independent of
     * stockWarningRealmObject, which keeps its previous link.
     */
    public ProductRealmObject setStockWarning(int stockWarning) {
        realmSet$stockWarning(stockWarning);
        return this;
    }

    /**
     * These accessors are the points the Realm proxy overrides. On an unmanaged product they
     * return the fields directly, so outside code should use the public getters, which work in
     * both states.
     */
    @Override
    public RealmList<BarcodeRealmObject> realmGet$barCodes() {
        return barCodes;
    }

    @Override
    public String realmGet$barcode() {
        return barcode;
    }

    @Override
    public int realmGet$cameraStatus() {
        return cameraStatus;
    }

    @Override
    public int realmGet$colorBarStatus() {
        return colorBarStatus;
    }

    @Override
    public RealmList<ColorRealmObject> realmGet$colors() {
        return colors;
    }

    @Override
    public long realmGet$created_at() {
        return created_at;
    }

    @Override
    public long realmGet$deleted_at() {
        return deleted_at;
    }

    @Override
    public String realmGet$desc() {
        return desc;
    }

    @Override
    public RealmList<Long> realmGet$dimension() {
        return dimension;
    }

    @Override
    public int realmGet$disable() {
        return disable;
    }

    @Override
    public RealmList<ExtensionItemRealmObject> realmGet$extensionItem() {
        return extensionItem;
    }

    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public RealmList<String> realmGet$itemImages() {
        return itemImages;
    }

    @Override
    public String realmGet$item_ref() {
        return item_ref;
    }

    @Override
    public RealmList<IdRealmObject> realmGet$itemgroup_ids() {
        return itemgroup_ids;
    }

    @Override
    public double realmGet$miniSalesPrice() {
        return miniSalesPrice;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public int realmGet$not_sale() {
        return not_sale;
    }

    @Override
    public double realmGet$purchase_price() {
        return purchase_price;
    }

    @Override
    public Long realmGet$quantityrangegroup_id() {
        return quantityrangegroup_id;
    }

    @Override
    public String realmGet$returnWarningDate() {
        return returnWarningDate;
    }

    @Override
    public int realmGet$sizeBarStatus() {
        return sizeBarStatus;
    }

    @Override
    public Long realmGet$specification_id() {
        return specification_id;
    }

    @Override
    public double realmGet$standard_price() {
        return standard_price;
    }

    @Override
    public int realmGet$stockWarning() {
        return stockWarning;
    }

    @Override
    public StockWarningRealmObject realmGet$stockWarningRealmObject() {
        return stockWarningRealmObject;
    }

    @Override
    public int realmGet$totalColor() {
        return totalColor;
    }

    @Override
    public RealmList<Long> realmGet$unit_ids() {
        return unit_ids;
    }

    @Override
    public long realmGet$updated_at() {
        return updated_at;
    }

    @Override
    public int realmGet$useCount() {
        return useCount;
    }

    /**
     * On an unmanaged product, each of these setters only assigns its own field. No related field
     * is recomputed, so setting colors leaves totalColor and setting barCodes leaves barcode as
     * they were.
     */
    @Override
    public void realmSet$barCodes(RealmList<BarcodeRealmObject> barCodes) {
        this.barCodes = barCodes;
    }

    @Override
    public void realmSet$barcode(String barcode) {
        this.barcode = barcode;
    }

    @Override
    public void realmSet$cameraStatus(int cameraStatus) {
        this.cameraStatus = cameraStatus;
    }

    @Override
    public void realmSet$colorBarStatus(int colorBarStatus) {
        this.colorBarStatus = colorBarStatus;
    }

    @Override
    public void realmSet$colors(RealmList<ColorRealmObject> colors) {
        this.colors = colors;
    }

    @Override
    public void realmSet$created_at(long created_at) {
        this.created_at = created_at;
    }

    @Override
    public void realmSet$deleted_at(long deleted_at) {
        this.deleted_at = deleted_at;
    }

    @Override
    public void realmSet$desc(String desc) {
        this.desc = desc;
    }

    @Override
    public void realmSet$dimension(RealmList<Long> dimension) {
        this.dimension = dimension;
    }

    @Override
    public void realmSet$disable(int disable) {
        this.disable = disable;
    }

    @Override
    public void realmSet$extensionItem(RealmList<ExtensionItemRealmObject> extensionItem) {
        this.extensionItem = extensionItem;
    }

    @Override
    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public void realmSet$itemImages(RealmList<String> itemImages) {
        this.itemImages = itemImages;
    }

    @Override
    public void realmSet$item_ref(String item_ref) {
        this.item_ref = item_ref;
    }

    @Override
    public void realmSet$itemgroup_ids(RealmList<IdRealmObject> itemgroup_ids) {
        this.itemgroup_ids = itemgroup_ids;
    }

    @Override
    public void realmSet$miniSalesPrice(double miniSalesPrice) {
        this.miniSalesPrice = miniSalesPrice;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$not_sale(int not_sale) {
        this.not_sale = not_sale;
    }

    @Override
    public void realmSet$purchase_price(double purchase_price) {
        this.purchase_price = purchase_price;
    }

    @Override
    public void realmSet$quantityrangegroup_id(Long quantityrangegroup_id) {
        this.quantityrangegroup_id = quantityrangegroup_id;
    }

    @Override
    public void realmSet$returnWarningDate(String returnWarningDate) {
        this.returnWarningDate = returnWarningDate;
    }

    @Override
    public void realmSet$sizeBarStatus(int sizeBarStatus) {
        this.sizeBarStatus = sizeBarStatus;
    }

    @Override
    public void realmSet$specification_id(Long specification_id) {
        this.specification_id = specification_id;
    }

    @Override
    public void realmSet$standard_price(double standard_price) {
        this.standard_price = standard_price;
    }

    @Override
    public void realmSet$stockWarning(int stockWarning) {
        this.stockWarning = stockWarning;
    }

    @Override
    public void realmSet$stockWarningRealmObject(StockWarningRealmObject stockWarningRealmObject) {
        // Stores the reference to the linked object. On an unmanaged product, nothing is copied or
        // validated here.
        this.stockWarningRealmObject = stockWarningRealmObject;
    }

    @Override
    public void realmSet$totalColor(int totalColor) {
        this.totalColor = totalColor;
    }

    @Override
    public void realmSet$unit_ids(RealmList<Long> unit_ids) {
        this.unit_ids = unit_ids;
    }

    @Override
    public void realmSet$updated_at(long updated_at) {
        this.updated_at = updated_at;
    }

    /**
     * Only assigns the value. To count one more use, a caller reads useCount and writes it back
     * plus one (3 becomes 4); on a managed product, both steps belong in one write transaction.
     */
    @Override
    public void realmSet$useCount(int useCount) {
        this.useCount = useCount;
    }
}
