/*
 * Shows and edits the order-level settings of a clothing purchase shopcart: warehouse, immediate
 * or later stock-in, tags, remark, pending orders, print preview and clearing the cart. In
 * onViewCreated the fragment takes the presenter and its PurchaseShopcartSetting and loads the
 * warehouses the staff permission allows. lazyLoad then fills each row from the setting and wires
 * click streams that open chooser, text or tag screens. Their answers come back through
 * onReceiveEvent, which shows each value and hands it to the presenter. Row visibility comes from
 * UiConfigHelper flags, and the titles switch between stock-in and stock-out wording by the sign
 * of the cart's total quantity.
 */
package com.solriro.zennelia.module.shopcart.viewfactory.purchase.clothing

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import butterknife.BindView

import com.solriro.zennelia.AppServiceManager
import com.solriro.zennelia.R
import com.solriro.zennelia.domain.model.part1.staff.permissions.MultiSelectPermissions
import com.solriro.zennelia.domain.model.part1.staff.permissions.PermissionsPath
import com.solriro.zennelia.domain.model.part1.warehouse.Warehouse
import com.solriro.zennelia.domain.model.part2.base.OrderTag
import com.solriro.zennelia.domain.model.part2.base.PurchaseShopcartSetting
import com.solriro.zennelia.domain.model.part2.base.PurchaseType
import com.solriro.zennelia.domain.model.part3.order.OrderType
import com.solriro.zennelia.domainImpl.service.UiConfigHelper
import com.solriro.zennelia.module.common.SingleChooseActivity
import com.solriro.zennelia.module.common.TextActivity
import com.solriro.zennelia.module.common.TextConfig
import com.solriro.zennelia.module.main.MainActivity
import com.solriro.zennelia.module.printer.OrderPreviewPrinter
import com.solriro.zennelia.module.printer.PrintTemplatesHelper
import com.solriro.zennelia.module.printer.PrinterManager
import com.solriro.zennelia.module.shopcart.base.ShopcartUtils
import com.solriro.zennelia.module.shopcart.base.goPendingActivity
import com.solriro.zennelia.module.shopcart.clothing.ClothingBaseShopcartSettingFragment
import com.solriro.zennelia.module.shopcart.clothing.presenter.PurchaseShopcartPresenter
import com.solriro.zennelia.module.shopcart.other.tag.TagChoiceActivity
import com.solriro.zennelia.rxBus.BaseEvent
import com.solriro.zennelia.rxBus.Event
import com.solriro.zennelia.rxBus.EventBean
import com.solriro.zennelia.rxBus.RxBus
import com.solriro.zennelia.rxBus.RxUtils
import com.solriro.zennelia.ui.widget.StringConverter
import com.solriro.zennelia.ui.widget.logic.CommonSettingView

import java.math.BigDecimal

class PurchaseShopcartSettingFragment : ClothingBaseShopcartSettingFragment() {
    /**
     * Renders each item in the single-choose list; a Warehouse shows its name and any other object
     * shows as an empty string.
     */
    var converter: StringConverter? = object : StringConverter {
        override fun toString(`object`: Any): String {
            return if (`object` is Warehouse) `object`.name else ""
        }
    }

    @BindView(R.id.warehouse_layout)
    lateinit var warehouseLayout: CommonSettingView
    @BindView(R.id.warehouseWayTitle)
    lateinit var warehouseWayTitle: TextView
    @BindView(R.id.immediately_warehouse_layout)
    lateinit var immediatelyWarehouseLayout: RelativeLayout
    @BindView(R.id.blue_flag1)
    lateinit var blueFlag1: ImageView
    @BindView(R.id.blue_flag2)
    lateinit var blueFlag2: ImageView
    @BindView(R.id.later_warehouse_layout)
    lateinit var laterWarehouseLayout: RelativeLayout
    @BindView(R.id.immediately_warehouse_title)
    lateinit var immediatelyWarehouseTitle: TextView
    @BindView(R.id.later_warehouse_title)
    lateinit var laterWarehouseTitle: TextView
    @BindView(R.id.remark_layout)
    lateinit var remarkLayout: CommonSettingView
    @BindView(R.id.tag_layout)
    lateinit var tagLayout: CommonSettingView
    @BindView(R.id.pending_order_layout)
    lateinit var pendingLayout: CommonSettingView
    @BindView(R.id.print_preview_layout)
    lateinit var printPreview: CommonSettingView
    @BindView(R.id.clear_shopcart_layout)
    lateinit var clearLayout: CommonSettingView


    lateinit var presenter: PurchaseShopcartPresenter
    lateinit var shopcartSetting: PurchaseShopcartSetting

    var warehouseList: List<Warehouse>? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // requireNotNull throws if the base class has no presenter yet, and the cast fails unless
        // it is a PurchaseShopcartPresenter.
        presenter = requireNotNull(mPresenter) as PurchaseShopcartPresenter
        // Cached so the rows and the click handlers read the same setting object the presenter
        // changes.
        shopcartSetting = presenter.shopcartSetting as PurchaseShopcartSetting

        // Runs after presenter and shopcartSetting are assigned, because the onReceiveEvent
        // branches use both.
        receiveEvent()
        // A missing permission or a selection that is not a list leaves warehouseList null; later
        // lookups then find no warehouse.
        val warehousePermission = AppServiceManager.getPermissionsService().findPermissions(PermissionsPath.BILL_PURCHASEDOC_BILLWAREHOUSE) as MultiSelectPermissions<*>?
        warehouseList = warehousePermission?.selection as? List<Warehouse>
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_shopcart_setting_purchase
    }

    override fun lazyLoad() {
        // Fills the rows from the current setting before any click stream exists, so the first
        // display matches the cart.
        resetSetting()
        /**
         * warehouse module
         */
        disposables.add(
                RxUtils.clicks(warehouseLayout)
                        .subscribe {
                            // The preselected index is -1 when no warehouse matches the current
                            // id, and null when the list is missing.
                            val eventBean = EventBean<Any>(warehouseList, converter,
                                    warehouseList?.indexOfFirst { it.id == shopcartSetting.warehouseId },
                                    "入库仓库")
                            // Posted as a sticky event before the chooser starts, so the new
                            // screen can still read the list after it subscribes.
                            RxBus.getInstance().postSticky(BaseEvent(Event.EVENT_SINGLE_CHOOSE_LIST, eventBean))
                            startActivity(Intent(mContext, SingleChooseActivity::class.java))
                        }
        )

        /**
         * remark module
         */
        disposables.add(
                RxUtils.clicks(remarkLayout).subscribe {
                    // Opens the text editor with the current remark; the edited text comes back as
                    // EVENT_TEXT_BACK.
                    val config = TextConfig.Builder().context(mContext).content(shopcartSetting.remark).build()
                    startActivity(TextActivity.getTextIntent(config))
                }
        )

        /**
         * tag module
         */
        disposables.add(
                RxUtils.clicks(tagLayout).subscribe {
                    val intent = Intent(mContext, TagChoiceActivity::class.java)
                    // Passes the ids of the tags already chosen so the tag screen can mark them;
                    // its result comes back as EVENT_SHOPCART_ACTION_TAG_INFO.
                    intent.putExtra("tag", ShopcartUtils.getSelectedTagIds(shopcartSetting.orderTags))
                    startActivity(intent)
                }
        )
        /**
         * purchase type
         */
        disposables.add(
                RxUtils.clicks(immediatelyWarehouseLayout).subscribe {
                    // The type is sent to the presenter first, then changeRightIcon moves the blue
                    // check mark to the row that matches the setting.
                    presenter.changePurchaseTypeAction(PurchaseType.IMMEDIATE)
                    changeRightIcon()
                }
        )

        disposables.add(
                RxUtils.clicks(laterWarehouseLayout).subscribe {
                    presenter.changePurchaseTypeAction(PurchaseType.LATER)
                    changeRightIcon()
                }
        )
        /**
         * pending
         */
        disposables.add(
                RxUtils.clicks(pendingLayout).subscribe {
                    goPendingActivity(mContext, true, presenter.orderType)
                }
        )

        /**
         * print preview
         */
        disposables.add(
                RxUtils.clicks(printPreview).subscribe {
                    val shopcartService = mPresenter.shopcartService
                    // An empty cart shows a tip and stops here; a null shopcartId throws instead
                    // of being treated as empty.
                    if (shopcartService
                                    .isShopcartEmpty(mPresenter.shopcartId
                                            ?: throw NullPointerException())) {
                        AlertDialog.Builder(mContext)
                                .setTitle(R.string.dialog_tips)
                                .setMessage("请添加商品")
                                .setPositiveButton(R.string.confirm, null)
                                .show()
                        return@subscribe
                    }
                    // The host activity must be a PurchaseClothingShopcartActivity, or this cast
                    // throws.
                    PrintTemplatesHelper.showPrinterDialog(activity as PurchaseClothingShopcartActivity, PrintTemplatesHelper.TypePurchaseOrder, object :
                            PrintTemplatesHelper.PrintListener {
                        override fun printConfigComplete(printSn: String?, templateId: Int?) {
                            // Builds a preview of the purchase order for this cart from the
                            // printer serial and template the dialog returned; a null template id
                            // throws.
                            val printer = OrderPreviewPrinter(null, OrderType.Purchase, presenter.shopcartId)
                            printer.setTemplateId(templateId ?: throw NullPointerException())
                            printer.setPrintSn(printSn)
                            PrinterManager.getInstance().printerOrderPreview(activity as PurchaseClothingShopcartActivity, printer)
                        }
                    })
                }
        )
        /**
         * clear
         */
        disposables.add(
                RxUtils.clicks(clearLayout).subscribe {
                    AlertDialog.Builder(mContext)
                            .setTitle(R.string.dialog_title)
                            .setMessage("确认清空购物车吗？")
                            .setNegativeButton(R.string.cancel, null)
                            .setPositiveButton(R.string.confirm, object : DialogInterface.OnClickListener {
                                override fun onClick(dialog: DialogInterface, which: Int) {
                                    // The cart is cleared through the presenter before the app
                                    // goes back to the main screen.
                                    presenter.clearShopcartAction()
                                    startActivity(Intent(mContext, MainActivity::class.java))
                                }
                            })
                            .show()
                }
        )

        // Runs last so that rows hidden by configuration stay hidden even though their click
        // streams are wired.
        updatePermission()
    }

    private fun updatePermission() {
        // Each row's visibility follows its own UiConfigHelper flag.
        warehouseLayout.setVisibility(if (UiConfigHelper.purchaseSettingWarehouseEnable) View.VISIBLE else View.GONE)
        immediatelyWarehouseLayout.setVisibility(if (UiConfigHelper.purchaseSettingImmediatelyEnable) View.VISIBLE else View.GONE)
        laterWarehouseLayout.setVisibility(if (UiConfigHelper.purchaseSettingLaterEnable) View.VISIBLE else View.GONE)
        // The way title stays shown while at least one of the two options is shown, and is hidden
        // only when both are off.
        warehouseWayTitle.setVisibility(if (UiConfigHelper.purchaseSettingImmediatelyEnable || UiConfigHelper.purchaseSettingLaterEnable) View.VISIBLE else View.GONE)

        tagLayout.setVisibility(if (UiConfigHelper.purchaseSettingTagEnable) View.VISIBLE else View.GONE)
        remarkLayout.setVisibility(if (UiConfigHelper.purchaseSettingRemarkEnable) View.VISIBLE else View.GONE)
        // The remark row shows its top gap only when the tag row above it is hidden; the print row
        // does the same with the pending row.
        remarkLayout.setTopGapVisible(!UiConfigHelper.purchaseSettingTagEnable)
        pendingLayout.setVisibility(if (UiConfigHelper.purchaseSettingPendingEnable) View.VISIBLE else View.GONE)
        printPreview.setVisibility(if (UiConfigHelper.purchaseSettingPrintEnable) View.VISIBLE else View.GONE)
        printPreview.setTopGapVisible(!UiConfigHelper.purchaseSettingPendingEnable)
        clearLayout.setVisibility(if (UiConfigHelper.purchaseSettingClearShopcartEnable) View.VISIBLE else View.GONE)
    }

    /**
     * Re-applies the setting's current type to the presenter and shows only the matching flag. A
     * type that is neither IMMEDIATE nor LATER leaves both flags unchanged.
     */
    private fun changeRightIcon() {
        if (shopcartSetting.purchaseType === PurchaseType.IMMEDIATE) {
            presenter.changePurchaseTypeAction(PurchaseType.IMMEDIATE)
            blueFlag1.setVisibility(View.VISIBLE)
            blueFlag2.setVisibility(View.GONE)
        } else if (shopcartSetting.purchaseType === PurchaseType.LATER) {
            presenter.changePurchaseTypeAction(PurchaseType.LATER)
            blueFlag1.setVisibility(View.GONE)
            blueFlag2.setVisibility(View.VISIBLE)
        }
    }

    override fun resetSetting() {
        // A null warehouseId throws, so the setting must carry an id before the rows are filled;
        // an id not in warehouseList clears the warehouse.
        warehouseLayout.setContent(warehouseNameOfId(shopcartSetting.warehouseId ?: throw NullPointerException()))
        changeRightIcon()
        tagLayout.setContent(ShopcartUtils.getTags(shopcartSetting.orderTags))
        remarkLayout.setContent(shopcartSetting.remark)
        updateWhenShopcartChanged()
    }

    override fun updateWhenShopcartChanged() {
        // Zero counts as stock-in. For example, a total of -3 means goods go back out, so all four
        // labels switch to the outbound wording.
        if (mPresenter.totalQuantity >= BigDecimal.ZERO) {
            warehouseLayout.setTitle("入库仓库")
            warehouseWayTitle.text = "入库方式"
            immediatelyWarehouseTitle.text = "立即入库"
            laterWarehouseTitle.text = "稍后入库"
        } else {
            warehouseLayout.setTitle("出库仓库")
            warehouseWayTitle.text = "出库方式"
            immediatelyWarehouseTitle.text = "立即出库"
            laterWarehouseTitle.text = "稍后出库"
        }
    }


    override fun onReceiveEvent(eventCode: Int, baseEvent: BaseEvent<*>) {
        when (eventCode) {
            Event.EVENT_TEXT_BACK -> {
                // The remark shown in the row is read back and sent to the presenter, so the
                // presenter gets the same text the row shows.
                remarkLayout.setContent(baseEvent.data as String)
                val content = remarkLayout.getContent()
                presenter.changeRemarkAction(content)
            }
            Event.EVENT_SINGLE_CHOOSE_LIST_BACK -> {
                val warehousePosition = baseEvent.data as Int
                // A missing list, or a position at or past its end, gives null. With three
                // warehouses, position 3 yields null, which blanks the row and clears the
                // presenter's warehouse.
                val warehouse = if (warehouseList == null || warehouseList!!.size <= warehousePosition) null else warehouseList!![warehousePosition]
                warehouseLayout.setContent(warehouse?.name ?: "")
                presenter.changeWarehouseAction(warehouse)
            }
            Event.EVENT_SHOPCART_ACTION_TAG_INFO -> {
                // The payload is cast unchecked to a list of tags; the row shows it and the
                // presenter stores it.
                val tags = baseEvent.data as List<OrderTag>
                tagLayout.setContent(ShopcartUtils.getTags(tags))
                presenter.changeTagAction(tags)
            }
            // Saving the cart as a pending order closes the host screen.
            Event.EVENT_PENDING_ORDER -> activity?.finish()
        }
    }

    override fun clear() {
        super.clear()
        warehouseLayout.setContent("")
        // Resets the presenter to immediate stock-in with no warehouse and an empty remark.
        // changeRightIcon runs last so the flags follow whatever type the setting holds
        // afterwards.
        presenter.changePurchaseTypeAction(PurchaseType.IMMEDIATE)
        presenter.changeWarehouseAction(null)
        presenter.changeRemarkAction("")
        tagLayout.setContent("")
        remarkLayout.setContent("")
        changeRightIcon()
    }

    /**
     * Besides returning the name, an unknown id has a side effect: it clears the presenter's
     * warehouse so the setting never keeps an id missing from the allowed list.
     */
    private fun warehouseNameOfId(currentWarehouseId: Long): String {
        val warehouse = warehouseList?.firstOrNull { it.id == currentWarehouseId }
        if (warehouse == null) {
            presenter.changeWarehouseAction(null)
            return ""
        }
        return warehouse.name
    }

    override fun onDestroy() {
        super.onDestroy()
        // After this, a warehouse click would post a null converter to the chooser.
        converter = null
    }
}
