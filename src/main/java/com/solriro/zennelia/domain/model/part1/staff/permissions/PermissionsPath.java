/*
 * Declares a fixed catalogue of permission paths as static constants. Single-segment nodes are
 * each built from one string, and composite paths are built by passing those nodes to Path.make in
 * root-to-leaf order. Every composite starts with ENTRANCE, MANAGE, BILL or VALUE. The lists at
 * the end sort some of these paths into categories (range, grand, search, value, warehouse, shop,
 * product group), so callers can check which kind a path belongs to. There are no methods, and all
 * shared state is static and set once when the class loads.
 */
package com.solriro.zennelia.domain.model.part1.staff.permissions;

import java.util.Arrays;
import java.util.List;

/**
 * 主要是一些权限层次路径，以及筛选条件的参数的提取类
 */

public class PermissionsPath {
    /**
     * The single-segment nodes must stay above the composites, because Java runs static
     * initializers in textual order. A segment declared below its first use would still be null
     * when passed to Path.make.
     */
    public static final Path ENTRANCE = Path.make("entrance");
    public static final Path MANAGE = Path.make("manage");
    public static final Path BILL = Path.make("bill");

    /**
     * These segments have no fixed depth. CUSTOMER, for example, is third in
     * ENTRANCE_RELATION_CUSTOMER but second in MANAGE_CUSTOMER_CREATE, so a segment's meaning
     * comes from its position in a composite.
     */
    public static final Path ITEM = Path.make("item");
    public static final Path SALES = Path.make("sales");
    public static final Path PURCHASE = Path.make("purchase");
    public static final Path RELATION = Path.make("relation");
    public static final Path CUSTOMER = Path.make("customer");
    public static final Path SUPPLIER = Path.make("supplier");

    /**
     * SALESDOC, PURCHASEDOC and INVENTORYDOC appear under DOCUMENT in the entrance and value
     * paths. They appear directly after the root in the manage and bill paths, for example
     * MANAGE_SALESDOC_RANGE and BILL_SALESDOC_BILL.
     */
    public static final Path DOCUMENT = Path.make("document");
    public static final Path SALESDOC = Path.make("salesdoc");
    public static final Path PURCHASEDOC = Path.make("purchasedoc");
    public static final Path INVENTORYDOC = Path.make("inventorydoc");
    public static final Path TRANSFERDOC = Path.make("transferdoc");
    public static final Path PREORDERDOC = Path.make("preorderdoc");

    /**
     * PAYMENT is reused outside finance, as the last segment of MANAGE_CUSTOMER_PAYMENT and
     * MANAGE_SUPPLIER_PAYMENT and before RANGE in MANAGE_PAYMENT_RANGE.
     */
    public static final Path FINANCE = Path.make("finance");
    public static final Path PAYMENT = Path.make("payment");
    public static final Path SALESSETTLEDOC = Path.make("salessettledoc");
    public static final Path PURCHASESETTLEDOC = Path.make("purchasesettledoc");
    public static final Path EXPENDITURE = Path.make("expenditure");

    /**
     * MANAGECENTER also serves as the second segment of every MANAGE_MANAGECENTER_* path below,
     * not only under MORE.
     */
    public static final Path MORE = Path.make("more");
    public static final Path MANAGECENTER = Path.make("managecenter");
    public static final Path USER = Path.make("user");

    /**
     * PERSONAL appears only in BILL_USER_PERSONAL, the sole entry of grandMultiTypePathList.
     */
    public static final Path PERSONAL = Path.make("personal");

    /**
     * CREATE, UPDATE and DISABLE are shared by items, customers, suppliers and documents, so the
     * same constant ends paths of different entities.
     */
    public static final Path CREATE = Path.make("create");
    public static final Path UPDATE = Path.make("update");
    /**
     * Its string "notSale" contains a capital letter, unlike the all-lowercase strings around it.
     */
    public static final Path NOTSALE = Path.make("notSale");
    public static final Path DISABLE = Path.make("disable");
    public static final Path SETTLE = Path.make("settle");
    public static final Path FREEZE = Path.make("freeze");
    /**
     * RANGE is the last segment of each path in rangeTypePathList.
     */
    public static final Path RANGE = Path.make("range");
    public static final Path ACTION = Path.make("action");
    public static final Path DELIVERY = Path.make("delivery");
    public static final Path RECEIVE = Path.make("receive");
    public static final Path PRINT = Path.make("print");
    /**
     * SETTLEDOC and DELIVERYDOC each appear in one composite only: MANAGE_SETTLEDOC_RANGE and
     * MANAGE_DELIVERYDOC_RANGE.
     */
    public static final Path SETTLEDOC = Path.make("settledoc");
    public static final Path DELIVERYDOC = Path.make("deliverydoc");
    public static final Path ITEMGROUP = Path.make("itemgroup");
    public static final Path DELETE = Path.make("delete");
    public static final Path ITEMSTATE = Path.make("itemstate");
    public static final Path CUSTOMERGROUP = Path.make("customergroup");
    public static final Path DOCTAG = Path.make("doctag");
    public static final Path DOCFEETYPE = Path.make("docfeetype");
    public static final Path OTHER = Path.make("other");
    public static final Path SYSTEMSETTING = Path.make("systemsetting");
    /**
     * BILLING is built from the same string "bill" as BILL. Every BILL_* composite in this class
     * is built from BILL, so BILLING is part of none of them.
     */
    public static final Path BILLING = Path.make("bill");
    /**
     * PERFORMANCESHOP, BILLWAREHOUSE, VIEWWAREHOUSE and USEITEMGROUP are the third segments that
     * set apart the bill paths gathered in shopTypePathList, warehouseTypePathList and
     * productGroupTypePathList.
     */
    public static final Path PERFORMANCESHOP = Path.make("performanceshop");
    public static final Path BILLWAREHOUSE = Path.make("billwarehouse");
    public static final Path VIEWWAREHOUSE = Path.make("viewwarehouse");
    public static final Path USEITEMGROUP = Path.make("useitemgroup");

    public static final Path WORKING = Path.make("working");

    public static final Path VALUE = Path.make("value");

    public static final Path STATISTICS = Path.make("statistics");
    /**
     * DETAILS ("details") and DETAIL ("detail") are distinct segments. DETAILS closes the entrance
     * paths, while DETAIL closes only the two MANAGE_RELATION_*_DETAIL paths.
     */
    public static final Path DETAILS = Path.make("details");
    public static final Path DETAIL = Path.make("detail");
    public static final Path STOCK = Path.make("stock");

    /**
     * The string keeps an underscore, unlike the other segments. It is used only as the last
     * segment of MANAGE_MANAGECENTER_DOCUMENT_SALESDOC_DEAL_PRICE.
     */
    public static final Path DEAL_PRICE = Path.make("deal_price");


    /**
     * Each composite is made from single segments passed in order, root first. ENTRANCE_ITEM_SALES
     * is ENTRANCE, then ITEM, then SALES.
     */
    public final static Path ENTRANCE_ITEM_SALES = Path.make(ENTRANCE, ITEM, SALES);
    public final static Path ENTRANCE_ITEM_PURCHASE = Path.make(ENTRANCE, ITEM, PURCHASE);
    public final static Path ENTRANCE_RELATION_CUSTOMER = Path.make(ENTRANCE, RELATION, CUSTOMER);
    public final static Path ENTRANCE_RELATION_SUPPLIER = Path.make(ENTRANCE, RELATION, SUPPLIER);
    public final static Path ENTRANCE_DOCUMENT_SALESDOC = Path.make(ENTRANCE, DOCUMENT, SALESDOC);
    public final static Path ENTRANCE_DOCUMENT_PURCHASEDOC = Path.make(ENTRANCE, DOCUMENT, PURCHASEDOC);
    public final static Path ENTRANCE_DOCUMENT_INVENTORYDOC = Path.make(ENTRANCE, DOCUMENT, INVENTORYDOC);
    public final static Path ENTRANCE_DOCUMENT_TRANSFERDOC = Path.make(ENTRANCE, DOCUMENT, TRANSFERDOC);
    public final static Path ENTRANCE_DOCUMENT_PREORDERDOC = Path.make(ENTRANCE, DOCUMENT, PREORDERDOC);
    public final static Path ENTRANCE_FINANCE_PAYMENT = Path.make(ENTRANCE, FINANCE, PAYMENT);
    public final static Path ENTRANCE_FINANCE_SALESSETTLEDOC = Path.make(ENTRANCE, FINANCE, SALESSETTLEDOC);
    public final static Path ENTRANCE_FINANCE_PURCHASESETTLEDOC = Path.make(ENTRANCE, FINANCE, PURCHASESETTLEDOC);
    public final static Path ENTRANCE_FINANCE_EXPENDITURE = Path.make(ENTRANCE, FINANCE, EXPENDITURE);
    public final static Path ENTRANCE_MORE_MANAGECENTER = Path.make(ENTRANCE, MORE, MANAGECENTER);
    public final static Path ENTRANCE_MORE_USER = Path.make(ENTRANCE, MORE, USER);
    /**
     * No composite here is built from a shorter composite. ENTRANCE_ITEM, for example, repeats the
     * two segments rather than being reused by ENTRANCE_ITEM_SALES, so these two-level paths may
     * follow the longer ones.
     */
    public static final Path ENTRANCE_STATISTICS = Path.make(ENTRANCE, STATISTICS);
    public static final Path ENTRANCE_RELATION = Path.make(ENTRANCE, RELATION);
    public static final Path ENTRANCE_BILL = Path.make(ENTRANCE, BILL);
    public static final Path ENTRANCE_DOCUMENT = Path.make(ENTRANCE, DOCUMENT);
    public static final Path ENTRANCE_ITEM = Path.make(ENTRANCE, ITEM);

    /**
     * DETAILS sits third here, between ITEM and the detail kind, which gives four levels.
     */
    public final static Path ENTRANCE_ITEM_DETAILS_SALES = Path.make(ENTRANCE, ITEM, DETAILS, SALES);
    public final static Path ENTRANCE_ITEM_DETAILS_PURCHASE = Path.make(ENTRANCE, ITEM, DETAILS, PURCHASE);
    public final static Path ENTRANCE_ITEM_DETAILS_CUSTOMER = Path.make(ENTRANCE, ITEM, DETAILS, CUSTOMER);
    public final static Path ENTRANCE_ITEM_DETAILS_STOCK = Path.make(ENTRANCE, ITEM, DETAILS, STOCK);

    /**
     * These two paths keep the RELATION level, whereas the MANAGE_CUSTOMER_* and MANAGE_SUPPLIER_*
     * operation paths go straight from MANAGE to the entity.
     */
    public final static Path MANAGE_RELATION_CUSTOMER_DETAIL = Path.make(MANAGE, RELATION, CUSTOMER, DETAIL);
    public final static Path MANAGE_RELATION_SUPPLIER_DETAIL = Path.make(MANAGE, RELATION, SUPPLIER, DETAIL);

    /**
     * These entrance paths leave out the DOCUMENT or RELATION level. ENTRANCE_SALESDOC_DETAILS has
     * SALESDOC second, whereas ENTRANCE_DOCUMENT_SALESDOC has DOCUMENT second.
     */
    public final static Path ENTRANCE_SALESDOC_DETAILS = Path.make(ENTRANCE, SALESDOC, DETAILS);
    public final static Path ENTRANCE_PURCHASEDOC_DETAILS = Path.make(ENTRANCE, PURCHASEDOC, DETAILS);
    public final static Path ENTRANCE_INVENTORYDOC_DETAILS = Path.make(ENTRANCE, INVENTORYDOC, DETAILS);
    public final static Path ENTRANCE_CUSTOMER_SALESDOC = Path.make(ENTRANCE, CUSTOMER, SALESDOC);
    public final static Path ENTRANCE_CUSTOMER_ITEM = Path.make(ENTRANCE, CUSTOMER, ITEM);
    public final static Path ENTRANCE_SUPPLIER_PURCHASEDOC = Path.make(ENTRANCE, SUPPLIER, PURCHASEDOC);
    public final static Path ENTRANCE_SUPPLIER_ITEM = Path.make(ENTRANCE, SUPPLIER, ITEM);
    /**
     * ENTRANCE_SUPPLIER_ITEM_DETAILS is ENTRANCE_SUPPLIER_ITEM with DETAILS added as a fourth
     * segment.
     */
    public final static Path ENTRANCE_SUPPLIER_ITEM_DETAILS = Path.make(ENTRANCE, SUPPLIER, ITEM, DETAILS);

    /**
     * At five segments, this is the deepest path built on the sales document, reusing DOCUMENT and
     * SALESDOC beneath MANAGECENTER.
     */
    public final static Path MANAGE_MANAGECENTER_DOCUMENT_SALESDOC_DEAL_PRICE = Path.make(MANAGE, MANAGECENTER, DOCUMENT, SALESDOC, DEAL_PRICE);

    /**
     * Each path is root, entity, operation. Customers and suppliers share the same six operations,
     * while items have four, including NOTSALE.
     */
    public final static Path MANAGE_ITEM_CREATE = Path.make(MANAGE, ITEM, CREATE);
    public final static Path MANAGE_ITEM_UPDATE = Path.make(MANAGE, ITEM, UPDATE);
    public final static Path MANAGE_ITEM_NOTSALE = Path.make(MANAGE, ITEM, NOTSALE);
    public final static Path MANAGE_ITEM_DISABLE = Path.make(MANAGE, ITEM, DISABLE);
    public final static Path MANAGE_CUSTOMER_CREATE = Path.make(MANAGE, CUSTOMER, CREATE);
    public final static Path MANAGE_CUSTOMER_UPDATE = Path.make(MANAGE, CUSTOMER, UPDATE);
    public final static Path MANAGE_CUSTOMER_SETTLE = Path.make(MANAGE, CUSTOMER, SETTLE);
    public final static Path MANAGE_CUSTOMER_PAYMENT = Path.make(MANAGE, CUSTOMER, PAYMENT);
    public final static Path MANAGE_CUSTOMER_FREEZE = Path.make(MANAGE, CUSTOMER, FREEZE);
    public final static Path MANAGE_CUSTOMER_DISABLE = Path.make(MANAGE, CUSTOMER, DISABLE);
    public final static Path MANAGE_SUPPLIER_CREATE = Path.make(MANAGE, SUPPLIER, CREATE);
    public final static Path MANAGE_SUPPLIER_UPDATE = Path.make(MANAGE, SUPPLIER, UPDATE);
    public final static Path MANAGE_SUPPLIER_SETTLE = Path.make(MANAGE, SUPPLIER, SETTLE);
    public final static Path MANAGE_SUPPLIER_PAYMENT = Path.make(MANAGE, SUPPLIER, PAYMENT);
    public final static Path MANAGE_SUPPLIER_FREEZE = Path.make(MANAGE, SUPPLIER, FREEZE);
    public final static Path MANAGE_SUPPLIER_DISABLE = Path.make(MANAGE, SUPPLIER, DISABLE);

    /**
     * Document paths end either in RANGE or in ACTION plus an operation. Sales documents have four
     * ACTION operations, and purchase documents only UPDATE.
     */
    public final static Path MANAGE_SALESDOC_RANGE = Path.make(MANAGE, SALESDOC, RANGE);
    public final static Path MANAGE_SALESDOC_ACTION_UPDATE = Path.make(MANAGE, SALESDOC, ACTION, UPDATE);
    public final static Path MANAGE_SALESDOC_ACTION_DELIVERY = Path.make(MANAGE, SALESDOC, ACTION, DELIVERY);
    public final static Path MANAGE_SALESDOC_ACTION_PRINT = Path.make(MANAGE, SALESDOC, ACTION, PRINT);
    public final static Path MANAGE_SALESDOC_ACTION_DISABLE = Path.make(MANAGE, SALESDOC, ACTION, DISABLE);
    public final static Path MANAGE_PURCHASEDOC_RANGE = Path.make(MANAGE, PURCHASEDOC, RANGE);
    public final static Path MANAGE_PURCHASEDOC_ACTION_UPDATE = Path.make(MANAGE, PURCHASEDOC, ACTION, UPDATE);
    public final static Path MANAGE_INVENTORYDOC_RANGE = Path.make(MANAGE, INVENTORYDOC, RANGE);
    public final static Path MANAGE_TRANSFERDOC_RANGE = Path.make(MANAGE, TRANSFERDOC, RANGE);
    public final static Path MANAGE_SETTLEDOC_RANGE = Path.make(MANAGE, SETTLEDOC, RANGE);
    public final static Path MANAGE_DELIVERYDOC_RANGE = Path.make(MANAGE, DELIVERYDOC, RANGE);
    public final static Path MANAGE_PAYMENT_RANGE = Path.make(MANAGE, PAYMENT, RANGE);

    /**
     * Configuration paths run MANAGE, MANAGECENTER, category, subcategory, operation. DELETE
     * appears only in these three groups.
     */
    public final static Path MANAGE_MANAGECENTER_ITEM_ITEMGROUP_CREATE = Path.make(MANAGE, MANAGECENTER, ITEM, ITEMGROUP, CREATE);
    public final static Path MANAGE_MANAGECENTER_ITEM_ITEMGROUP_UPDATE = Path.make(MANAGE, MANAGECENTER, ITEM, ITEMGROUP, UPDATE);
    public final static Path MANAGE_MANAGECENTER_ITEM_ITEMGROUP_DELETE = Path.make(MANAGE, MANAGECENTER, ITEM, ITEMGROUP, DELETE);
    public final static Path MANAGE_MANAGECENTER_ITEM_ITEMSTATE_CREATE = Path.make(MANAGE, MANAGECENTER, ITEM, ITEMSTATE, CREATE);
    public final static Path MANAGE_MANAGECENTER_ITEM_ITEMSTATE_UPDATE = Path.make(MANAGE, MANAGECENTER, ITEM, ITEMSTATE, UPDATE);
    public final static Path MANAGE_MANAGECENTER_ITEM_ITEMSTATE_DELETE = Path.make(MANAGE, MANAGECENTER, ITEM, ITEMSTATE, DELETE);
    public final static Path MANAGE_MANAGECENTER_CUSTOMER_CUSTOMERGROUP_CREATE = Path.make(MANAGE, MANAGECENTER, CUSTOMER, CUSTOMERGROUP, CREATE);
    public final static Path MANAGE_MANAGECENTER_CUSTOMER_CUSTOMERGROUP_UPDATE = Path.make(MANAGE, MANAGECENTER, CUSTOMER, CUSTOMERGROUP, UPDATE);
    public final static Path MANAGE_MANAGECENTER_CUSTOMER_CUSTOMERGROUP_DELETE = Path.make(MANAGE, MANAGECENTER, CUSTOMER, CUSTOMERGROUP, DELETE);
    /**
     * DOCTAG is defined for sales, purchase and inventory documents. DOCFEETYPE is defined only
     * for sales documents.
     */
    public final static Path MANAGE_MANAGECENTER_DOCUMENT_SALESDOC_DOCTAG = Path.make(MANAGE, MANAGECENTER, DOCUMENT, SALESDOC, DOCTAG);
    public final static Path MANAGE_MANAGECENTER_DOCUMENT_SALESDOC_DOCFEETYPE = Path.make(MANAGE, MANAGECENTER, DOCUMENT, SALESDOC, DOCFEETYPE);
    public final static Path MANAGE_MANAGECENTER_DOCUMENT_PURCHASEDOC_DOCTAG = Path.make(MANAGE, MANAGECENTER, DOCUMENT, PURCHASEDOC, DOCTAG);
    public final static Path MANAGE_MANAGECENTER_DOCUMENT_INVENTORYDOC_DOCTAG = Path.make(MANAGE, MANAGECENTER, DOCUMENT, INVENTORYDOC, DOCTAG);
    /**
     * The system-setting path has four segments, with OTHER as its category and no operation at
     * the end.
     */
    public final static Path MANAGE_MANAGECENTER_OTHER_SYSTEMSETTING = Path.make(MANAGE, MANAGECENTER, OTHER, SYSTEMSETTING);

    /**
     * MANAGE_CUSTOMER_RANGE ends in RANGE but is not among the entries of rangeTypePathList.
     */
    public final static Path MANAGE_USER_ACTION_WORKING = Path.make(MANAGE, USER, ACTION, WORKING);
    public final static Path MANAGE_CUSTOMER_RANGE = Path.make(MANAGE, CUSTOMER, RANGE);
    public final static Path MANAGE_RELATION_SUPPLIER = Path.make(MANAGE, RELATION, SUPPLIER);
    public final static Path MANAGE_ITEM_SALES = Path.make(MANAGE, ITEM, SALES);
    public final static Path MANAGE_ITEM_PURCHASE = Path.make(MANAGE, ITEM, PURCHASE);

    /**
     * Each BILL_* path is BILL, a document or user kind, then an option. BILL_SALESDOC_BILL begins
     * and ends with the same BILL constant. Each of the seventeen BILL_* paths is placed in
     * exactly one of the category lists below.
     */
    public final static Path BILL_SALESDOC_BILL = Path.make(BILL, SALESDOC, BILL);
    public final static Path BILL_SALESDOC_PERFORMANCESHOP = Path.make(BILL, SALESDOC, PERFORMANCESHOP);
    public final static Path BILL_SALESDOC_BILLWAREHOUSE = Path.make(BILL, SALESDOC, BILLWAREHOUSE);
    public final static Path BILL_SALESDOC_VIEWWAREHOUSE = Path.make(BILL, SALESDOC, VIEWWAREHOUSE);
    public final static Path BILL_SALESDOC_CUSTOMER = Path.make(BILL, SALESDOC, CUSTOMER);
    public final static Path BILL_SALESDOC_USEITEMGROUP = Path.make(BILL, SALESDOC, USEITEMGROUP);
    public final static Path BILL_PURCHASEDOC_BILL = Path.make(BILL, PURCHASEDOC, BILL);
    public final static Path BILL_PURCHASEDOC_BILLWAREHOUSE = Path.make(BILL, PURCHASEDOC, BILLWAREHOUSE);
    public final static Path BILL_PURCHASEDOC_SUPPLIER = Path.make(BILL, PURCHASEDOC, SUPPLIER);
    public final static Path BILL_PURCHASEDOC_USEITEMGROUP = Path.make(BILL, PURCHASEDOC, USEITEMGROUP);
    public final static Path BILL_TRANSFERDOC_BILL = Path.make(BILL, TRANSFERDOC, BILL);
    /**
     * Transfer documents use DELIVERY and RECEIVE both directly and behind BILLWAREHOUSE. The
     * direct forms go in grandTypePathList, and the BILLWAREHOUSE forms go in
     * warehouseTypePathList.
     */
    public final static Path BILL_TRANSFERDOC_DELIVERY = Path.make(BILL, TRANSFERDOC, DELIVERY);
    public final static Path BILL_TRANSFERDOC_BILLWAREHOUSE_DELIVERY = Path.make(BILL, TRANSFERDOC, BILLWAREHOUSE, DELIVERY);
    public final static Path BILL_TRANSFERDOC_RECEIVE = Path.make(BILL, TRANSFERDOC, RECEIVE);
    public final static Path BILL_TRANSFERDOC_BILLWAREHOUSE_RECEIVE = Path.make(BILL, TRANSFERDOC, BILLWAREHOUSE, RECEIVE);
    public final static Path BILL_USER_PERSONAL = Path.make(BILL, USER, PERSONAL);
    public final static Path BILL_INVENTORYDOC_BILL = Path.make(BILL, INVENTORYDOC, BILL);

    /**
     * The value paths follow the entrance shapes, so VALUE_DOCUMENT_SALESDOC parallels
     * ENTRANCE_DOCUMENT_SALESDOC. All six are collected in valuePathList.
     */
    public final static Path VALUE_ITEM = Path.make(VALUE, ITEM);
    public final static Path VALUE_DOCUMENT_SALESDOC = Path.make(VALUE, DOCUMENT, SALESDOC);
    public final static Path VALUE_DOCUMENT_PURCHASEDOC = Path.make(VALUE, DOCUMENT, PURCHASEDOC);
    public final static Path VALUE_DOCUMENT_INVENTORYDOC = Path.make(VALUE, DOCUMENT, INVENTORYDOC);
    public final static Path VALUE_RELATION_CUSTOMER = Path.make(VALUE, RELATION, CUSTOMER);
    public final static Path VALUE_RELATION_SUPPLIER = Path.make(VALUE, RELATION, SUPPLIER);


    /**
     * Arrays.asList returns a fixed-size list backed by its array. add and remove throw
     * UnsupportedOperationException, but set can still replace an entry, because final fixes only
     * the reference. The seven entries appear in a different order from their declarations.
     */
    public final static List<Path> rangeTypePathList = Arrays.asList(
            MANAGE_SALESDOC_RANGE
            , MANAGE_DELIVERYDOC_RANGE
            , MANAGE_PAYMENT_RANGE
            , MANAGE_PURCHASEDOC_RANGE
            , MANAGE_SETTLEDOC_RANGE
            , MANAGE_INVENTORYDOC_RANGE
            , MANAGE_TRANSFERDOC_RANGE
    );


    /**
     * ==================================================== GrandType ==================================================
     **/

    public final static List<Path> grandTypePathList = Arrays.asList(
            BILL_SALESDOC_BILL
            , BILL_PURCHASEDOC_BILL
            , BILL_TRANSFERDOC_BILL
            , BILL_TRANSFERDOC_DELIVERY
            , BILL_TRANSFERDOC_RECEIVE
            , BILL_INVENTORYDOC_BILL
    );
    /**
     * This list has one entry and shares no path with grandTypePathList, so membership in one does
     * not imply membership in the other.
     */
    public final static List<Path> grandMultiTypePathList = Arrays.asList(
            BILL_USER_PERSONAL
    );

    /**
     * ==================================================== ChooseType ==================================================
     **/

    public final static List<Path> searchTypePathList = Arrays.asList(
            BILL_PURCHASEDOC_SUPPLIER
            , BILL_SALESDOC_CUSTOMER
    );

    /**
     * ==================================================== ValueType =======================================================
     **/
    public final static List<Path> valuePathList = Arrays.asList(
            VALUE_ITEM
            , VALUE_DOCUMENT_SALESDOC
            , VALUE_DOCUMENT_PURCHASEDOC
            , VALUE_DOCUMENT_INVENTORYDOC
            , VALUE_RELATION_CUSTOMER
            , VALUE_RELATION_SUPPLIER
    );

    /**
     * ==================================================== WarehouseType ==================================================
     **/

    public final static List<Path> warehouseTypePathList = Arrays.asList(
            BILL_PURCHASEDOC_BILLWAREHOUSE
            , BILL_SALESDOC_BILLWAREHOUSE
            , BILL_SALESDOC_VIEWWAREHOUSE
            , BILL_TRANSFERDOC_BILLWAREHOUSE_DELIVERY
            , BILL_TRANSFERDOC_BILLWAREHOUSE_RECEIVE
    );

    /**
     * ==================================================== ShopType ==================================================
     **/

    public final static List<Path> shopTypePathList = Arrays.asList(
            BILL_SALESDOC_PERFORMANCESHOP
    );

    /**
     * ==================================================== ProductGroupType ==================================================
     **/

    public final static List<Path> productGroupTypePathList = Arrays.asList(
            BILL_SALESDOC_USEITEMGROUP
            , BILL_PURCHASEDOC_USEITEMGROUP
    );
}
