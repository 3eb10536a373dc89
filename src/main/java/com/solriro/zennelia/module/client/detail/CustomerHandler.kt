/*
 * Builds the customer-specific parts of the client detail screen: a summary, a frozen hint, a
 * balance row, three history rows, up to two action buttons and an information row. All data comes
 * from the Customer cast once from client at construction. Each row or button is an anonymous
 * BaseLLItem or BaseBtnItem whose onClick starts another activity. Plain navigation passes the
 * customer id and type as intent extras. The settle, cash and information actions instead post a
 * sticky RxBus event carrying the client right after starting their activity. Permission checks
 * and the sale-credit setting decide what is masked, how the balance is labelled and which buttons
 * are returned.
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
import com.solriro.zennelia.domain.model.part1.client.Customer
import com.solriro.zennelia.domain.model.part1.company.PrecisionAndStrategy
import com.solriro.zennelia.domain.model.part1.staff.permissions.PermissionsPath
import com.solriro.zennelia.domainImpl.service.UiConfigHelper
import com.solriro.zennelia.module.base.BasePositionAndID
import com.solriro.zennelia.module.client.detail.balance.BalanceActivity
import com.solriro.zennelia.module.client.detail.cashHistory.CashHistoryActivity
import com.solriro.zennelia.module.client.detail.productHistory.ProductHistoryActivity
import com.solriro.zennelia.module.client.detail.recharge.CustomerRechargeActivity
import com.solriro.zennelia.module.client.detail.saleHistory.SaleHistoryActivity
import com.solriro.zennelia.module.order.checkout.StatementsActivity
import com.solriro.zennelia.rxBus.BaseEvent
import com.solriro.zennelia.rxBus.Event
import com.solriro.zennelia.rxBus.RxBus
import com.solriro.zennelia.utils.BigDecimalUtil

import java.math.BigDecimal

/**
 * Implements ClientDetailBaseHandler for customers; the caller must pass a Client that really is a
 * Customer.
 */
class CustomerHandler(val activity: ClientDetailActivity, var client: Client) : ClientDetailBaseHandler {

    /**
     * The cast runs once when the handler is built and throws ClassCastException for any other
     * Client subtype. Because customer, customerId and customerType are fixed here, assigning a
     * new value to client later changes only what the click handlers post, not what the rows
     * display or put in extras.
     */
    val customer = client as Customer
    val customerId = customer.id
    val customerType = customer.clientType

    override fun getSummary(): ClientSummary {
        val name = customer.name
        // Without the customer-detail permission the phone number is replaced by "-".
        val phoneNumber = if (AppServiceManager.getPermissionsService()
                        .isEnabledPermissions(PermissionsPath.MANAGE_RELATION_CUSTOMER_DETAIL)) {
            customer.phoneNumber
        } else {
            "-"
        }
        // The VIP name is looked up through the client VIP service only when vipId is set; a
        // missing vipId and a VIP with a null name both yield an empty string.
        val vipName =
                if (customer.vipId != null) {
                    val clientVipService = AppServiceManager.getClientVipService()
                    val clientVip = clientVipService.clientVipOfId(customer.vipId)
                    clientVip.name ?: ""
                } else {
                    ""
                }
        // Integral goes into the summary as plain toString text, with no precision formatting.
        val integral = customer.integral.toString()
        return ClientSummary(name, phoneNumber, vipName, integral)
    }

    override fun getHint(): String? {
        // The hint is non-null only while isFreeze is set.
        return if (customer.isFreeze) "该客户已冻结" else null
    }

    /**
     * Title, amount text and colour all follow the sign of debt. Negative debt is labelled as
     * balance and positive as debt; zero is labelled by whether sale credit is enabled.
     */
    override fun getBalance(): BaseLLItem {
        val title: String
        val debt = customer.debt
        // BigDecimal.compareTo yields exactly -1, 0 or 1. For example, debt -25.5 gives the
        // balance title and 25.5 the debt title, while 0 gives the debt title only when sale
        // credit is on.
        when (debt.compareTo(BigDecimal.ZERO)) {
            -1 -> title = activity.getString(R.string.balance)
            0 -> title = if (UiConfigHelper.settleWaySaleCreditEnable) {
                activity.getString(R.string.debt)
            } else {
                activity.getString(R.string.balance)
            }
            1 -> title = activity.getString(R.string.debt)
            else -> title = ""
        }
        val dataTitle: String
        // The amount is shown as an absolute value formatted at payment-price precision, so -25.5
        // and 25.5 produce the same text and only title and colour carry the sign. Without the
        // "recharge" value permission it is masked as "-".
        dataTitle =
                if (AppServiceManager.getPermissionsService()
                                .valuePermission(PermissionsPath.VALUE_RELATION_CUSTOMER, "recharge")) {
                    BigDecimalUtil.bigDecimalToString(debt.abs(), PrecisionAndStrategy.PRECISION_PAYMENT_PRICE)
                } else {
                    "-"
                }
        // Green for negative debt, red for positive and grey for zero, keyed to the same sign test
        // as the title.
        val dataTitleColor: Int = when (debt.compareTo(BigDecimal.ZERO)) {
            -1 -> ContextCompat.getColor(activity, R.color.green_41)
            0 -> ContextCompat.getColor(activity, R.color.black8e)
            1 -> ContextCompat.getColor(activity, R.color.red_ff)
            else -> ContextCompat.getColor(activity, R.color.black8e)
        }
        return object : BaseLLItem(title, dataTitle, dataTitleColor) {
            override fun onClick() {
                val intent: Intent
                // The sale-credit setting is read at click time, not when the item is built, so
                // the target can differ from what the title suggested. The balance screen also
                // receives a TITLE extra.
                if (UiConfigHelper.settleWaySaleCreditEnable) {
                    intent = Intent(activity, DebtDetailActivity::class.java)
                    intent.putExtra("CLIENT_ID", customerId)
                    intent.putExtra("CLIENT_TYPE", customerType)
                } else {
                    intent = Intent(activity, BalanceActivity::class.java)
                    intent.putExtra("CLIENT_ID", customerId)
                    intent.putExtra("CLIENT_TYPE", customerType)
                    intent.putExtra("TITLE", "充值余额")
                }
                activity.startActivity(intent)
            }
        }
    }

    /**
     * The three history rows differ only in target activity; each passes the same CLIENT_ID and
     * CLIENT_TYPE extras.
     */
    override fun getSaleHistory(): BaseLLItem {
        return object : BaseLLItem("交易历史") {
            override fun onClick() {
                val intent = Intent(activity, SaleHistoryActivity::class.java)
                intent.putExtra("CLIENT_ID", customerId)
                intent.putExtra("CLIENT_TYPE", customerType)
                activity.startActivity(intent)
            }
        }
    }

    override fun getProductHistory(): BaseLLItem {
        return object : BaseLLItem("商品历史") {
            override fun onClick() {
                val intent = Intent(activity, ProductHistoryActivity::class.java)
                intent.putExtra("CLIENT_ID", customerId)
                intent.putExtra("CLIENT_TYPE", customerType)
                activity.startActivity(intent)
            }
        }
    }

    override fun getPayHistory(): BaseLLItem {
        return object : BaseLLItem("收银历史") {
            override fun onClick() {
                val intent = Intent(activity, CashHistoryActivity::class.java)
                intent.putExtra("CLIENT_ID", customerId)
                intent.putExtra("CLIENT_TYPE", customerType)
                activity.startActivity(intent)
            }
        }
    }

    override fun getBtnStatement(): BaseBtnItem? {
        // Both the customer-settle permission and sale credit are required; if either is missing,
        // null is returned instead of an item.
        if (!AppServiceManager.getPermissionsService().isEnabledPermissions(PermissionsPath.MANAGE_CUSTOMER_SETTLE) ||
                !UiConfigHelper.settleWaySaleCreditEnable) {
            return null
        }
        return object : BaseBtnItem("结算") {
            override fun onClick() {
                activity.startActivity(Intent(activity, StatementsActivity::class.java))
                // The activity is started before the event is posted. Posting it sticky lets the
                // new screen receive the client even though it subscribes after this call. Marker
                // 1 tags the settle action, and the cash button sends 2.
                RxBus.getInstance().postSticky(BaseEvent(Event.EVENT_STATEMENTS_CLIENT,
                        Tuple2.create(client, 1)))
            }
        }
    }

    override fun getBtnCash(): BaseBtnItem? {
        if (!AppServiceManager.getPermissionsService().isEnabledPermissions(PermissionsPath.MANAGE_CUSTOMER_PAYMENT)) {
            return null
        }
        // Only the payment permission decides whether an item is returned. Sale credit changes
        // just the label, and either way the click opens the recharge screen.
        val title = if (UiConfigHelper.settleWaySaleCreditEnable) "收银" else "充值"
        return object : BaseBtnItem(title) {
            override fun onClick() {
                activity.startActivity(Intent(activity, CustomerRechargeActivity::class.java))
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
                // addresses and positionAndID are captured when the row is built and posted
                // together with client as a sticky client-detail event after the info screen
                // starts.
                RxBus.getInstance().postSticky(BaseEvent(Event.EVENT_CLIENT_DETAIL, Tuple3.create<Client, List<ClientAddress>, BasePositionAndID>(client, addresses, positionAndID)))
            }
        }
    }
}
