/*
 * Builds the settings pane of the inventory shopping cart, with three rows: the remark, printing
 * and cancelling the count. The remark row opens a text editor. Edited text comes back through
 * onReceiveEvent and is stored in both the row and the presenter. The print row builds an
 * InventoryPrinter from the presenter's scope info and SKU lists and hands it to PrinterManager.
 * The cancel row asks for confirmation, ends inventory mode on the server for the warehouse, then
 * clears the cart and closes the activity. All handlers read the presenter field, so they depend
 * on onViewCreated having assigned it first.
 */
package com.solriro.zennelia.module.shopcart.viewfactory.inventory

import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.view.View

import butterknife.BindView

import com.solriro.zennelia.AppServiceManager
import com.solriro.zennelia.R
import com.solriro.zennelia.application.App
import com.solriro.zennelia.common.kotlinExtend.then
import com.solriro.zennelia.common.utils.ToastUtils
import com.solriro.zennelia.domain.response.BaseResponse
import com.solriro.zennelia.module.base.OnProgressRequestCallback
import com.solriro.zennelia.module.common.TextActivity
import com.solriro.zennelia.module.common.TextConfig
import com.solriro.zennelia.module.printer.BasePrinter
import com.solriro.zennelia.module.printer.InventoryPrinter
import com.solriro.zennelia.module.printer.PrintTemplatesHelper
import com.solriro.zennelia.module.printer.PrinterManager
import com.solriro.zennelia.module.shopcart.clothing.ClothingBaseShopcartSettingFragment
import com.solriro.zennelia.module.shopcart.clothing.presenter.InventoryShopcartPresenter
import com.solriro.zennelia.rxBus.BaseEvent
import com.solriro.zennelia.rxBus.Event
import com.solriro.zennelia.rxBus.RxUtils
import com.solriro.zennelia.ui.widget.logic.CommonSettingView

import io.reactivex.Observable

class NewInventoryShopcartSettingFragment : ClothingBaseShopcartSettingFragment() {
    override fun getLayoutId() = R.layout.fragment_shopcart_setting_inventory_new
    @BindView(R.id.view_common_remark)
    lateinit var remarkCommonView: CommonSettingView
    @BindView(R.id.view_common_print)
    lateinit var printCommonView: CommonSettingView
    @BindView(R.id.view_common_cancel)
    lateinit var cancelCommonView: CommonSettingView
    /**
     * Assigned only in onViewCreated; every later use applies !!, so touching it before the view
     * exists throws.
     */
    var presenter: InventoryShopcartPresenter? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        receiveEvent()

        // The base class's mPresenter must really be an InventoryShopcartPresenter, or this cast
        // throws ClassCastException.
        presenter = mPresenter as InventoryShopcartPresenter
        remarkCommonView.setContent("盘点范围：${presenter!!.getInventoryCartScopeInfo().remark}")
        disposables.add(RxUtils.clicks(remarkCommonView).subscribe {
            // The editor is seeded with the row's current content, which still carries the prefix
            // added above.
            val intent = TextActivity.getTextIntent(TextConfig.Builder().context(mContext).content(remarkCommonView.getContent()).build())
            startActivity(intent)
        })
        disposables.add(RxUtils.clicks(printCommonView).subscribe {
            PrintTemplatesHelper.showPrinterDialog(activity!!, PrintTemplatesHelper.TypeInventoryOrder, object : PrintTemplatesHelper.PrintListener {
                override fun printConfigComplete(printSn: String?, templateId: Int?) {
                    // Building the bean inside Observable.create runs it under applySchedulers, so
                    // progress and errors go through OnProgressRequestCallback. Success emits
                    // exactly one response with code 0 and an empty message, then completes.
                    Observable.create<BaseResponse<InventoryPrinter>> {
                        val inventoryOrganizationId: Long = presenter!!.getInventoryCartScopeInfo().wareHouseId.toLong()
                        val bean = InventoryPrinter(null, inventoryOrganizationId).also {
                            it.printType = BasePrinter.PRINT_TYPE_INVENTORY_AFTER_INVENTORY
                            it.setInventoryInfo(presenter?.getInventoryCartScopeInfo(), presenter?.getInventoryShopCartAllSkuS())
                            it.inventorydocskusBeanList = presenter?.inventoryShopCartSkuRequestList
                            // If this !! throws, the exception is raised inside the create block,
                            // and Observable.create delivers it as onError to the callback.
                            it.isReset = presenter?.getInventoryCartScopeInfo()!!.reset
                            it.templateId = templateId.then(0)
                            it.printSn = printSn
                        }
                        it.onNext(BaseResponse.create(bean, 0, ""))
                        it.onComplete()
                    }
                            .compose(RxUtils.applySchedulers())
                            .subscribe(object : OnProgressRequestCallback<BaseResponse<InventoryPrinter>>(this@NewInventoryShopcartSettingFragment) {
                                override fun onResponse(response: BaseResponse<InventoryPrinter>) {
                                    // The result is the same bean assembled in the create block,
                                    // now delivered back to the subscriber.
                                    PrinterManager.getInstance().printerProductAfterInventory(activity, response.getResult())

                                }
                            })
                }
            })
        })

        disposables.add(RxUtils.clicks(cancelCommonView).subscribe {
            AlertDialog.Builder(mContext)
                    .setTitle(R.string.dialog_title)
                    .setMessage("确认取消盘点吗？")
                    .setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(R.string.confirm) { _, _ ->
                        AppServiceManager
                                .getInventoryOrderService()
                                .endInventoryMode(presenter!!.getInventoryCartScopeInfo().wareHouseId.toLong())
                                .compose(RxUtils.applySchedulers())
                                .subscribe(object : OnProgressRequestCallback<BaseResponse<*>>(this@NewInventoryShopcartSettingFragment) {
                                    override fun onResponse(response: BaseResponse<*>) {
                                        ToastUtils.showShort(App.getContext(), "已取消盘点")
                                        // The cart is cleared before the presenter is cancelled,
                                        // and the activity is finished last.
                                        presenter!!.clearShopcartAction()
                                        presenter!!.cancel()
                                        activity?.finish()
                                    }
                                })
                    }
                    .show()
        })
    }

    /**
     * Left empty, so changes to the cart do not refresh any row here.
     */
    override fun updateWhenShopcartChanged() {
    }
    override fun onReceiveEvent(eventCode: Int, baseEvent: BaseEvent<*>) {
        when (eventCode) {
            Event.EVENT_TEXT_BACK -> {
                // The event data is cast to String, so any other payload throws. The row then
                // shows the returned text without the prefix set in onViewCreated.
                remarkCommonView.setContent(baseEvent.data as String)
                presenter!!.setShopcartRemark(baseEvent.data as String)
            }
        }
    }
}
