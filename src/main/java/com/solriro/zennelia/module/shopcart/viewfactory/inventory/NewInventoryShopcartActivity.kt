/*
 * The inventory-count variant of the clothing cart screen. It labels the message bar with the
 * inventory order type and hides the customer, and the order-type tap returns to the main screen.
 * It sets the action bar titles and sends the confirm action to the inventory confirmation screen.
 * The badge counts SKU entries from the presenter's inventory service. It is refreshed on create
 * and after every updateTotalPrice, including the one that clear triggers. A held Disposable is
 * released by calculateChangeNumber and by onDestroy.
 */
package com.solriro.zennelia.module.shopcart.viewfactory.inventory

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.solriro.zennelia.R
import com.solriro.zennelia.domain.model.part1.company.PrecisionAndStrategy
import com.solriro.zennelia.domain.model.part3.order.OrderType
import com.solriro.zennelia.module.main.MainActivity
import com.solriro.zennelia.module.order.inventory.ConfirmInventoryActivity
import com.solriro.zennelia.module.shopcart.base.ShopcartUtils
import com.solriro.zennelia.module.shopcart.clothing.ClothingBaseShopcartActivity
import com.solriro.zennelia.module.shopcart.clothing.presenter.InventoryShopcartPresenter
import com.solriro.zennelia.utils.BigDecimalUtil

import io.reactivex.disposables.Disposable

import java.math.BigDecimal

class NewInventoryShopcartActivity : ClothingBaseShopcartActivity<InventoryShopcartPresenter>(){

    /**
     * Nullable, and disposed only when non-null.
     */
    internal var disposable: Disposable?=null



    /**
     * Delegates emptiness to the presenter; checkPlaceOrderState also relies on it.
     */
    override fun isShopcartEmpty(): Boolean = mPresenter.isShopCartEmpty()


    override fun onActivityCreate(savedInstanceState: Bundle?) {
        super.onActivityCreate(savedInstanceState)
        // Runs after the base setup, so mPresenter and mActionBar are used only once the parent
        // has prepared them.
        changeShopCartPreviewNum()
    }

    override fun initMessageBar() {
        mMessageBar.setOrderType(ShopcartUtils.getOrderTypeName(OrderType.Inventory))
        mMessageBar.setCustomerVisibility(View.GONE)
        mMessageBar.setMessage("")

        mMessageBar.setOrderTypeClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Opens the main screen and finishes this one. Enter animation 0 means none; the
                // exit slides down.
                startActivity(Intent(mContext, MainActivity::class.java))
                finish()
                overridePendingTransition(0, R.anim.bottom_slide_out)
            }
        })
    }


    /**
     * Counts list entries, not summed quantities. For example, 1200 entries show "999+", 12
     * entries show the count formatted with the total-quantity precision, and 0 hides the badge.
     */
    private fun changeShopCartPreviewNum() {
        val inventoryShopCartSkuList = mPresenter.inventoryService.getInventoryShopCartSkuList()
        val sumOfNums = BigDecimal.valueOf(inventoryShopCartSkuList.size.toLong())
        if (sumOfNums > BigDecimal.ZERO) {
            if (sumOfNums > BigDecimal.valueOf(999L)) {
                mActionBar.badgeNum = "999+"
            } else {
                mActionBar.badgeNum = BigDecimalUtil.bigDecimalToStringAlwaysStripZeros(sumOfNums, PrecisionAndStrategy.PRECISION_TOTAL_QUANTITY)
            }
        } else {
            mActionBar.hideTvBadge()
        }
    }

    override fun initActionBar() {
        dealSearchTypeChange()
        mActionBar.setShopcartTitle("盘点商品清单")
        mActionBar.setConfirmTitle("盘点预览")
        mActionBar.setOnCashClickListener {
            startActivity(Intent(mContext, ConfirmInventoryActivity::class.java))
        }
    }



    /**
     * Placing the order is allowed only when the cart holds at least one entry.
     */
    override fun checkPlaceOrderState(): Boolean {
        return if(isShopcartEmpty()){
            false
        }else{
            true
        }

    }

    override fun showChangeRecordPriceDialog(hashMap: HashMap<String, String>) {
        /**
         * 这里不用修改订货记录价
         */
    }

    override fun switchNewCustomerPrice() {
        /**
         * 这里不用切换客户价格
         */
    }




    override fun updateTotalPrice() {
        // The base recompute runs first, and then the badge is refreshed so it follows every total
        // update.
        super.updateTotalPrice()
        changeShopCartPreviewNum()
    }


    /**
     * Only cancels the held subscription and does not reset the field.
     */
    fun calculateChangeNumber() {
        /**
         * 取消变化数据
         */
        if (null != disposable) {
            disposable?.dispose()
        }

    }



    override fun clear() {
        // Clearing does not refresh totals by itself here, so updateTotalPrice is called to
        // recompute them and the badge before the search is reset.
        super.clear()
        updateTotalPrice()

        resetActionBarSearch()
    }



    override fun onDestroy() {
        super.onDestroy()
        // Releases the held subscription once the screen is torn down.
        if (null != disposable) {
            disposable?.dispose()
        }
    }



}
