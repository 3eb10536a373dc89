/*
 * Builds the set of synchronization types accepted by the type-limited sync call, with 19 of the
 * enum's 30 values. It leaves out Shop, Product, Specification, Permission, the config and
 * strategy types and all four order-bill types. The JvmName annotation fixes the class name Java
 * code uses to reach this top-level function.
 */
@file:JvmName("DataSynchronizeServiceKt")

package com.solriro.zennelia.domain.service.sync

fun getSynchronizeTypesExcludeFileUnSupport(): Set<SynchronizeType> {
    // hashSetOf creates a new set on every call, so no two callers share one instance.
    return hashSetOf(SynchronizeType.Warehouse,
        SynchronizeType.SkuStock,
        SynchronizeType.ProductMark,
        SynchronizeType.ProductProperty,
        SynchronizeType.ProductMarkConfig,
        SynchronizeType.ProductGroup,
        SynchronizeType.Color,
        SynchronizeType.Size,
        SynchronizeType.Unit,
        SynchronizeType.Price,
        SynchronizeType.PriceLevel,
        SynchronizeType.Barcode,
        SynchronizeType.ClientGroup,
        SynchronizeType.ClientLevel,
        SynchronizeType.OrderFee,
        SynchronizeType.Staff,
        SynchronizeType.OrderTag,
        SynchronizeType.PaymentWay,
        SynchronizeType.Expenditure
    )
}
