/*
 * Builds print-preview requests for sale and purchase orders from the shopcart state stored for a
 * cardId. Each builder reads the cart settings and product message from its shopcart service,
 * copies the fields into a preview object, and attaches that preview as the request's doc together
 * with round and print_sn.
 */
package com.solriro.zennelia.module.printer

import com.solriro.zennelia.AppServiceManager
import com.solriro.zennelia.domain.model.part2.base.DeliveryWay
import com.solriro.zennelia.domain.model.part2.base.PurchaseShopcartProductMessage
import com.solriro.zennelia.domain.model.part2.base.PurchaseShopcartSetting
import com.solriro.zennelia.domain.model.part2.base.PurchaseType
import com.solriro.zennelia.domain.model.part2.base.SaleShopcartProductMessage
import com.solriro.zennelia.domain.model.part2.base.SaleShopcartSetting
import com.solriro.zennelia.domain.request.print.PurchaseOrderPreviewPrintRequest
import com.solriro.zennelia.domain.request.print.SaleOrderPreview
import com.solriro.zennelia.domain.request.print.SaleOrderPreviewPrintRequest
import com.solriro.zennelia.domainImpl.service.RequestParamsHelper

object PrintUtils {

    /**
     * Any `!!` here throws a NullPointerException when the settings or the warehouse, customer or
     * staff id are missing, and `as` throws when the service returns a different settings type.
     */
    fun getSaleOrderPreviewPrintRequestByState(cardId: String, round: Int, print_sn: String?): SaleOrderPreviewPrintRequest {
        val request = SaleOrderPreviewPrintRequest(round, print_sn)

        val preview = SaleOrderPreview()

        val setting = AppServiceManager.getSaleClothingShopcartService().getShopcartSettingFromDb(cardId)!! as SaleShopcartSetting

        preview.warehouse_id = setting.warehouseId!!
        AppServiceManager.getCustomerService().customerOfId(setting.customerId!!)
        preview.address_id = setting.addressId
        preview.customer_id = setting.customerId!!
        preview.seller_id = setting.staffId!!
        preview.doctag_ids = RequestParamsHelper.getTagIds(setting.orderTags)
        preview.remark = setting.remark
        // PickUpNow maps to 1 and PickUpLater to 2; any other value, including null, maps to 3.
        preview.delivery_way = if (setting.deliveryWay === DeliveryWay.PickUpNow) 1 else if (setting.deliveryWay === DeliveryWay.PickUpLater) 2 else 3


        val shopcartProductMessage = AppServiceManager.getSaleClothingShopcartService().getShopcartProductMessage(cardId) as SaleShopcartProductMessage
        // component1 takes the first destructured component of the product message as the SKU
        // list.
        preview.salesorderskus = shopcartProductMessage.component1()

        request.doc = preview
        return request
    }

    fun getPurchaseOrderPreviewPrintRequestByState(cardId: String, round: Int, print_sn: String?): PurchaseOrderPreviewPrintRequest {
        val request = PurchaseOrderPreviewPrintRequest(round, print_sn)

        val preview = PurchaseOrderPreviewPrintRequest.PurchaseOrderPreview()

        val setting = AppServiceManager.getPurchaseClothingShopcartService()
                .getShopcartSettingFromDb(cardId)!! as PurchaseShopcartSetting

        preview.warehouse_id = setting.warehouseId!!
        // The settings' customerId field holds the supplier for purchase carts.
        preview.supplier_id = setting.customerId!!
        preview.remark = setting.remark
        preview.doctag_ids = RequestParamsHelper.getTagIds(setting.orderTags)
        // IMMEDIATE maps to 1; every other purchase type, including null, maps to 2.
        preview.delivery_way = if (setting.purchaseType === PurchaseType.IMMEDIATE) 1 else 2

        val shopcartProductMessage = AppServiceManager.getPurchaseClothingShopcartService().getShopcartProductMessage(cardId) as PurchaseShopcartProductMessage
        preview.purchaseorderskus = shopcartProductMessage.component1()

        request.doc = preview
        return request
    }
}
