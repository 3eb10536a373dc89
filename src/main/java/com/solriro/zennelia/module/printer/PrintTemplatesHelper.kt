/*
 * Picks a printer and then a print template for a given order type, and passes the printer serial
 * and template id to a PrintListener. Both lists come from the print configuration JSON cached as
 * a string in UserConfigInfoHelper, and every getter re-parses that string on each call. The flow
 * is showPrinterDialog, then showTemplatesDialog, with isOnlyPrintTemplate and isOnlyTemplate
 * skipping a dialog when it would hold exactly one entry. When a list is empty, the configuration
 * is reloaded from the server in the background and a toast is shown instead of a dialog.
 */
package com.solriro.zennelia.module.printer

import android.content.Context
import android.support.v4.app.FragmentActivity
import android.view.Gravity
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.solriro.zennelia.AppServiceManager
import com.solriro.zennelia.R
import com.solriro.zennelia.common.utils.JsonUtils
import com.solriro.zennelia.common.utils.Preconditions
import com.solriro.zennelia.common.utils.ToastUtils
import com.solriro.zennelia.domain.response.BaseResponse
import com.solriro.zennelia.domainImpl.service.user.UserConfigInfoHelper
import com.solriro.zennelia.module.base.OnSimpleRequestCallback
import com.solriro.zennelia.rxBus.RxUtils
import com.solriro.zennelia.ui.dialogfragment.BindViewHolder
import com.solriro.zennelia.ui.dialogfragment.TBaseAdapter
import com.solriro.zennelia.ui.dialogfragment.TListDialog
import java.util.ArrayList

/**
 * The order-type codes below are compared with each template's templateTypeId in getTemplateList,
 * so a caller's type must use the same numbers as the server configuration.
 */
object PrintTemplatesHelper {
    /** 销售出库单 */
    const val TypeSaleOrder = 11
    /** 采购入库单 */
    const val TypePurchaseOrder = 12
    /** 调拨单 */
    const val TypeTransferOrder = 13
    /** 存货盘点表 */
    const val TypeInventoryOrder = 17
    /** 对账单 */
    const val TypeStatementOrder = 18
    /** 配送单 */
    const val TypeDeliveryOrder = 20
    /** 采购预入库单 */
    const val TypePreInventoryOrder = 21
    /** 支出单 */
    const val TypeExpenditureOrder = 22

    /**
     * 显示 打印机列表
     * @param type 单子类型
     * @param listener 打印设备选中监听器
     */
    fun showPrinterDialog(activity: FragmentActivity, type: Int, listener: PrintListener) {
        // When there is exactly one printer and exactly one matching template for it, the listener
        // is called right away and no dialog is shown.
        if (isOnlyPrintTemplate(activity, type, listener)) return

        val data = getPrintList(activity)
        // The reload is asynchronous and the toast appears at once, so newly bound printers only
        // show up the next time this method is called.
        if (data.isEmpty()) {
            // 打印机为空时，刷新打印配置并弹出提示，不弹出打印机列表
            AppServiceManager.getCommonService()
                    .savePrintTemplates()
                    .compose(RxUtils.applySchedulers())
                    .subscribe(object : OnSimpleRequestCallback<BaseResponse<JsonObject>>() {
                        override fun onResponse(response: BaseResponse<JsonObject>) {
                            // A null result leaves the cached configuration as it was.
                            if (response.result == null) return

                            // The whole result object is stored, and getPrintTemplate later reads
                            // its "data" member, so the result must have that shape.
                            UserConfigInfoHelper.getInstance(activity).printTemplates = response.result.toString()
                        }
                    })

            ToastUtils.showShort(activity, "未绑定打印机")
            return
        }

        // Both dialogs use the same list layout, sized to 80% of the screen width and height and
        // anchored at the bottom.
        TListDialog.Builder(activity.supportFragmentManager)
                .setListLayoutRes(R.layout.dialog_print_layout, 1)
                .setScreenWidthAspect(activity, 0.8f)
                .setScreenHeightAspect(activity, 0.8f)
                .setGravity(Gravity.BOTTOM)
                .addOnClickListener(R.id.btnCancel, R.id.empty)
                .setOnViewClickListener { viewHolder, view, tDialog ->
                    if ((view?.id == R.id.btnCancel || view?.id == R.id.empty) && tDialog != null) tDialog.dismiss()
                }
                .setAdapter(object : TBaseAdapter<Print>(R.layout.dialog_print_item, data) {
                    override fun onBind(viewHolder: BindViewHolder, position: Int, item: Print) {
                        val text = item.typeName + ": " + item.name
                        viewHolder.setText(R.id.tvDescribe, text)
                    }
                })
                .setOnAdapterItemClickListener { viewHolder, position, item, tDialog ->
                    val print = item as Print
                    // The printer's machineType decides which templates the next dialog offers, so
                    // it is passed on along with the serial.
                    val printSn = print.sn
                    val machineType = print.machineType
                    tDialog.dismiss()
                    showTemplatesDialog(activity, type, printSn, machineType, listener)
                }
                .create().show()
    }

    /**
     * 显示模板列表
     */
    private fun showTemplatesDialog(activity: FragmentActivity, orderType: Int, printSn: String?, machineType: String?, listener: PrintListener) {
        // When only one template matches this printer, it is reported directly and the template
        // dialog is skipped.
        if (isOnlyTemplate(activity, orderType, printSn, machineType, listener)) return
        
        // Templates are filtered by both the order type and the chosen printer's machineType.
        val data = getTemplateList(activity, orderType, machineType)
        if (data.isEmpty()) {
            // 模板为空时，刷新打印配置并弹出提示，不弹出模板列表
            AppServiceManager.getCommonService()
                    .savePrintTemplates()
                    .compose(RxUtils.applySchedulers())
                    .subscribe(object : OnSimpleRequestCallback<BaseResponse<JsonObject>>() {
                        override fun onResponse(response: BaseResponse<JsonObject>) {
                            if (response.result == null) return

                            UserConfigInfoHelper.getInstance(activity).printTemplates = response.result.toString()
                        }
                    })

            ToastUtils.showShort(activity, "未绑定模板")
            return
        }

        TListDialog.Builder(activity.supportFragmentManager)
                .setListLayoutRes(R.layout.dialog_print_layout, 1)
                .setScreenWidthAspect(activity, 0.8f)
                .setScreenHeightAspect(activity, 0.8f)
                .setGravity(Gravity.BOTTOM)
                .setDimAmount(0.4f)
                .addOnClickListener(R.id.btnCancel, R.id.empty)
                .setOnViewClickListener { viewHolder, view, tDialog ->
                    if ((view?.id == R.id.btnCancel || view?.id == R.id.empty) && tDialog != null) tDialog.dismiss()
                }
                .setAdapter(object : TBaseAdapter<Value>(R.layout.dialog_print_item, data) {
                    override fun onBind(viewHolder: BindViewHolder, position: Int, item: Value) {
                        val text = item.name + ": " + item.machineTypeName
                        viewHolder.setText(R.id.tvDescribe, text)
                    }
                })
                .setOnAdapterItemClickListener { viewHolder, position, item, tDialog ->
                    val id = (item as Value).id
                    // The listener is notified before the dialog is dismissed, and the printer
                    // serial comes from the earlier printer selection.
                    listener.printConfigComplete(printSn, id) // 通知监听器模板配置完成
                    tDialog.dismiss()
                }
                .create().show()
    }

    /**
     * 获取打印配置
     */
    private fun getPrintTemplate(context: Context): PrintTemplate? {
        val printTemplatesStr = UserConfigInfoHelper.getInstance(context).printTemplates
        // A missing or empty cached string gives null, which makes both list getters return empty
        // lists.
        if (printTemplatesStr.isNullOrEmpty()) return null

        // The cached text must be a JSON object; asJsonObject throws if it is an array or a
        // primitive.
        val jo = JsonParser().parse(printTemplatesStr).asJsonObject
        val data = Preconditions.getJsonObject(jo, "data")
        return JsonUtils.fromJson(data, PrintTemplate::class.java)
    }


    /**
     * 获取打印机
     */
    private fun getPrintList(context: Context): List<Print> {
        val dataList = ArrayList<Print>()
        // A new list is built on every call, so callers get a snapshot of the cache as it is at
        // that moment.
        val printTemplate = getPrintTemplate(context) ?: return dataList

        printTemplate.printers?.let { printList ->
            for (print in printList) {
                dataList.add(print)
            }
        }

        return dataList
    }

    /**
     * 获取模板
     */
    private fun getTemplateList(context: Context, orderType: Int, machineType: String?): List<Value> {
        val dataList = ArrayList<Value>()
        val printTemplate = getPrintTemplate(context) ?: return dataList

        printTemplate.templates?.let { templateList ->
            for (template in templateList) {
                // A template group is used only when its templateTypeId equals the requested order
                // type, for example 11 for a sale order.
                if (template.templateTypeId != orderType) continue

                for (value in template.value) {
                    // This uses Kotlin ==, so a null machineType matches only values whose
                    // machineType is also null.
                    if (value.machineType == machineType) {
                        dataList.add(value)
                    }
                }
            }
        }
        return dataList
    }

    /**
     * 是否仅存在一个打印模板
     */
    private fun isOnlyPrintTemplate(context: Context, orderType: Int, listener: PrintListener): Boolean {
        val printList = getPrintList(context)
        // Zero printers or more than one both return false, so showPrinterDialog goes on to show
        // the toast or the list.
        if (printList.size != 1) return false

        val printSn = printList[0].sn
        val templateList = getTemplateList(context, orderType, printList[0].machineType)
        // The single printer may still have zero or several templates; in that case the caller
        // opens the printer dialog.
        if (templateList.size != 1) return false

        val id = templateList[0].id
        listener.printConfigComplete(printSn, id)
        return true
    }

    /**
     * 是否仅存在一个模板
     */
    private fun isOnlyTemplate(context: Context, orderType: Int, printSn: String?, machineType: String?, listener: PrintListener): Boolean {
        val templateList = getTemplateList(context, orderType, machineType)
        // Exactly one match is needed; otherwise showTemplatesDialog shows the list or the
        // empty-template toast.
        if (templateList.size != 1) return false

        val id = templateList[0].id
        listener.printConfigComplete(printSn, id)
        return true
    }

    /** 模板选择监听器 */
    interface PrintListener {
        /**
         * Both values are nullable, since the printer serial and template id come straight from
         * the parsed configuration.
         */
        fun printConfigComplete(printSn: String?, templateId: Int?)
    }
}
