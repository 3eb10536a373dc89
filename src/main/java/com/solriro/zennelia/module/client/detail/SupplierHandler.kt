/*
 * Supplies the supplier version of the client detail screen's parts, mirroring the customer
 * handler but keyed to purchase credit and supplier permissions. The Supplier is cast once from
 * client at construction, and its id and type feed the intent extras of every navigation row. The
 * summary carries only name and phone, and the balance row is labelled by who owes whom. The
 * settle and cash buttons both open the statements screen. They are told apart only by the marker
 * in the sticky RxBus event each posts after starting it.
 */
package com.solriro.zennelia.module.client.detail

import android.content.Intent
import android.support.v4.content.ContextCompat

import com.solriro.zennelia.AppServiceManager
import com.solriro.zennelia.R
import com.solriro.zennelia.common.tuple.Tuple2
import com.solriro.zennelia.common.tuple.Tuple3
import com.solriro.zennelia.domain.model.part1.client.Client
import com.solriro.zennelia.domain.model.part1.client.ClientAddress
import com.solriro.zennelia.domain.model.part1.client.Supplier
import com.solriro.zennelia.domain.model.part1.company.PrecisionAndStrategy
import com.solriro.zennelia.domain.model.part1.staff.permissions.PermissionsPath
import com.solriro.zennelia.domainImpl.service.UiConfigHelper
import com.solriro.zennelia.module.base.BasePositionAndID
import com.solriro.zennelia.module.client.detail.balance.BalanceActivity
import com.solriro.zennelia.module.client.detail.cashHistory.CashHistoryActivity
import com.solriro.zennelia.module.client.detail.productHistory.ProductHistoryActivity
import com.solriro.zennelia.module.client.detail.saleHistory.SaleHistoryActivity
import com.solriro.zennelia.module.order.checkout.StatementsActivity
import com.solriro.zennelia.rxBus.BaseEvent
import com.solriro.zennelia.rxBus.Event
import com.solriro.zennelia.rxBus.RxBus
import com.solriro.zennelia.utils.BigDecimalUtil

import java.math.BigDecimal

/**
 * Expects a Client that is a Supplier. The cast below throws ClassCastException otherwise, and
 * supplier, supplierId and supplierType do not follow later assignments to client.
 */
class SupplierHandler(val activity: ClientDetailActivity, var client: Client) : ClientDetailBaseHandler {

    val supplier = client as Supplier
    val supplierId = supplier.id
    val supplierType = supplier.clientType

    override fun getSummary(): ClientSummary {
        val name = supplier.name
        // Phone is masked as "-" unless the supplier-detail permission is enabled.
        val phone =
                if (AppServiceManager.getPermissionsService()
                                .isEnabledPermissions(PermissionsPath.MANAGE_RELATION_SUPPLIER_DETAIL)) {
                    supplier.phoneNumber
                } else {
                    "-"
                }
        // Uses the two-argument ClientSummary, so no VIP name or integral is supplied for
        // suppliers.
        return ClientSummary(name, phone)
    }

    override fun getHint(): String? {
        // Non-null only for a frozen supplier.
        return if (supplier.isFreeze) "该供应商已冻结" else null
    }

    override fun getBalance(): BaseLLItem {
        val title: String
        val debt = supplier.debt
        // Negative debt is labelled he_owes_me and positive me_owes_he. Zero takes me_owes_he only
        // when purchase credit is on, so with it off a zero balance reads as he_owes_me.
        when (debt.compareTo(BigDecimal.ZERO)) {
            -1 -> title = activity.getString(R.string.he_owes_me)
            0 -> title = if (UiConfigHelper.settleWayPurchaseCreditEnable) {
                activity.getString(R.string.me_owes_he)
            } else {
                activity.getString(R.string.he_owes_me)
            }
            1 -> title = activity.getString(R.string.me_owes_he)
            else -> title = ""
        }
        val dataTitle: String
        // Checks the "debt" value key on the supplier path; without it the amount is "-".
        // Otherwise debt.abs() is formatted at payment-price precision, e.g. -40 and 40 give the
        // same text, distinguished only by title and colour.
        dataTitle =
                if (AppServiceManager.getPermissionsService()
                                .valuePermission(PermissionsPath.VALUE_RELATION_SUPPLIER, "debt")) {
                    BigDecimalUtil.bigDecimalToString(debt.abs(), PrecisionAndStrategy.PRECISION_PAYMENT_PRICE)
                } else {
                    "-"
                }
        // Same sign-to-colour mapping as the customer balance row: green below zero, red above,
        // grey at zero.
        val dataTitleColor: Int = when (debt.compareTo(BigDecimal.ZERO)) {
            -1 -> ContextCompat.getColor(activity, R.color.green_41)
            0 -> ContextCompat.getColor(activity, R.color.black8e)
            1 -> ContextCompat.getColor(activity, R.color.red_ff)
            else -> ContextCompat.getColor(activity, R.color.black8e)
        }
        return object : BaseLLItem(title, dataTitle, dataTitleColor) {
            override fun onClick() {
                val intent: Intent
                // Purchase credit is read at click time. With it on, the row opens debt detail;
                // otherwise it opens the balance screen with its own TITLE extra.
                if (UiConfigHelper.settleWayPurchaseCreditEnable) {
                    intent = Intent(activity, DebtDetailActivity::class.java)
                    intent.putExtra("CLIENT_ID", supplierId)
                    intent.putExtra("CLIENT_TYPE", supplierType)
                } else {
                    intent = Intent(activity, BalanceActivity::class.java)
                    intent.putExtra("CLIENT_ID", supplierId)
                    intent.putExtra("CLIENT_TYPE", supplierType)
                    intent.putExtra("TITLE", "我的余额")
                }
                activity.startActivity(intent)
            }
        }
    }

    /**
     * The history rows pass supplierId and supplierType exactly as the customer rows pass theirs,
     * so the target screens must tell the two apart by CLIENT_TYPE.
     */
    override fun getSaleHistory(): BaseLLItem {
        return object : BaseLLItem("交易历史") {
            override fun onClick() {
                val intent = Intent(activity, SaleHistoryActivity::class.java)
                intent.putExtra("CLIENT_ID", supplierId)
                intent.putExtra("CLIENT_TYPE", supplierType)
                activity.startActivity(intent)
            }
        }
    }

    override fun getProductHistory(): BaseLLItem {
        return object : BaseLLItem("商品历史") {
            override fun onClick() {
                val intent = Intent(activity, ProductHistoryActivity::class.java)
                intent.putExtra("CLIENT_ID", supplierId)
                intent.putExtra("CLIENT_TYPE", supplierType)
                activity.startActivity(intent)
            }
        }
    }

    override fun getPayHistory(): BaseLLItem {
        return object : BaseLLItem("收银历史") {
            override fun onClick() {
                val intent = Intent(activity, CashHistoryActivity::class.java)
                intent.putExtra("CLIENT_ID", supplierId)
                intent.putExtra("CLIENT_TYPE", supplierType)
                activity.startActivity(intent)
            }
        }
    }

    override fun getBtnStatement(): BaseBtnItem? {
        // Returns null unless the supplier-settle permission is held and purchase credit is
        // enabled.
        if (!AppServiceManager.getPermissionsService()
                        .isEnabledPermissions(PermissionsPath.MANAGE_SUPPLIER_SETTLE) ||
                !UiConfigHelper.settleWayPurchaseCreditEnable) {
            return null
        }
        return object : BaseBtnItem("结算") {
            override fun onClick() {
                activity.startActivity(Intent(activity, StatementsActivity::class.java))
                // Marker 1 distinguishes settling from the cash button's 2, since both buttons
                // open StatementsActivity.
                RxBus.getInstance().postSticky(BaseEvent(Event.EVENT_STATEMENTS_CLIENT,
                        Tuple2.create(client, 1)))
            }
        }
    }

    override fun getBtnCash(): BaseBtnItem? {
        if (!AppServiceManager.getPermissionsService()
                        .isEnabledPermissions(PermissionsPath.MANAGE_SUPPLIER_PAYMENT)) {
            return null
        }
        // The label switches with purchase credit while the target and marker stay the same; only
        // the payment permission decides whether an item is returned.
        val title = if (UiConfigHelper.settleWayPurchaseCreditEnable) "付款" else "充值"
        return object : BaseBtnItem(title) {
            override fun onClick() {
                activity.startActivity(Intent(activity, StatementsActivity::class.java))
                RxBus.getInstance().postSticky(BaseEvent(Event.EVENT_STATEMENTS_CLIENT,
                        Tuple2.create(client, 2)))
            }
        }
    }

    override fun getClientInformation(addresses: List<ClientAddress>,
                                      positionAndID: BasePositionAndID): BaseLLItem {
        return object : BaseLLItem("详细资料") {
            override fun onClick() {
                activity.startActivity(Intent(activity, ClientInfoActivity::class.java))
                // The addresses and position captured at build time are posted with client as a
                // sticky event after the info screen starts, so it can read them once it
                // subscribes.
                RxBus.getInstance().postSticky(BaseEvent(Event.EVENT_CLIENT_DETAIL, Tuple3.create<Client, List<ClientAddress>, BasePositionAndID>(client, addresses, positionAndID)))
            }
        }
    }
}
