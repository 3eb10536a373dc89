/*
 * Maps each entity kind to the string key it is known by, read through the key property. Several
 * keys differ from the constant's name, for example Product is "item", DeliveryWay is
 * "transportway", OrderTag is "doctag" and ClientVip is "vip". Most keys are all lowercase, but
 * "docType" has an inner capital.
 */
package com.solriro.zennelia.domain.service.sync

enum class SyncIncludeType(val key: String) {
    Shop("shop"),
    Warehouse("warehouse"),
    /**
     * This key starts with a capital letter, unlike every other key, so an exact comparison with
     * "role" does not match it.
     */
    Role("Role"),
    Staff("staff"),
    Customer("customer"),
    Supplier("supplier"),
    Unit("unit"),
    DocType("docType"),
    DeliveryWay("transportway"),
    Specification("specification"),
    SkuAttributeType("skuattributetype"),
    SkuAttributeGroup("skuattributegroup"),
    SkuAttribute("skuattribute"),
    QuantityRangeGroup("quantityrangegroup"),
    QuantityRange("quantityrange"),
    PriceLevel("pricelevel"),
    Product("item"),
    ProductGroup("itemgroup"),
    CustomerGroup("customergroup"),
    ClientVip("vip"),
    PaymentWay("paymentmethod"),
    OrderTag("doctag"),
    ProductMark("docdetailtag"),
    Sku("sku"),
    SkuStock("skustock"),
    Layout("layout"),
    OrderFee("docfeetype"),
    ProductPrice("itemprice"),
    SystemConfig("config"),
    Permission("permission"),
    Plugin("plugin"),
    Expenditure("expenditureitem"),
    Barcode("barcode");
}
