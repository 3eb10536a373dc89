/*
 * Lists the data kinds a synchronization can cover. Each order-bill kind appears twice, once plain
 * and once with an OfOther counterpart. Nineteen of these form the type-limited default set.
 */
package com.solriro.zennelia.domain.service.sync

enum class SynchronizeType { //  同步数据包
    Shop,
    Warehouse,
    SkuStock,
    Product,
    ProductMark,
    ProductProperty,
    ProductMarkConfig,
    ProductGroup,
    Color,
    Size,
    Unit,
    Specification,
    Price,
    PriceLevel,
    Barcode,
    ClientGroup,
    ClientLevel,
    Staff,
    OrderFee,
    OrderTag,
    Permission,
    PaymentWay,
    Expenditure,
    AllConfig,
    PriceConfig,
    PriceStrategy,
    SaleOrderBill,
    SaleOrderBillOfOther,
    DeliveryOrderBill,
    DeliveryOrderBillOfOther
    ;
}
