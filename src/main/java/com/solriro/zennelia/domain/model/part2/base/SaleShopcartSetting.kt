/*
 * Mutable holder that adds optional ids, a client address and a remark to BaseShopcartSetting;
 * when not set, refund storage defaults to StorageNow, delivery way to PickUpNow and delivery
 * status to WaitChooseLogisticsCompany.
 */
package com.solriro.zennelia.domain.model.part2.base

import com.solriro.zennelia.domain.model.part1.client.ClientAddress

data class SaleShopcartSetting(
    var flowStaffId: Long? = null,
    var refundWarehouseId: Long? = null,
    var refundStorageWay: StorageWay = StorageWay.StorageNow,
    var addressId: Long? = null,
    var clientAddress: ClientAddress? = null,
    var deliveryRemark: String? = null,
    var deliveryStatus: DeliveryState = DeliveryState.WaitChooseLogisticsCompany,
    var deliveryWay: DeliveryWay = DeliveryWay.PickUpNow
) : BaseShopcartSetting()
