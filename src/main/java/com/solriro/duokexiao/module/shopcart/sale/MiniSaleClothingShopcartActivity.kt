/*
 * Shows the sale shopcart preview for the mini shopcart flow. On creation it reads the order type
 * from the launching intent, publishes it to ShopcartUtils, subscribes to events and then shows a
 * preview fragment bound to the shared sale presenter. Later, a new intent or a bus event can
 * reload that preview, and each reload resets the presenter's isChangeProduct flag.
 */
package com.solriro.duokexiao.module.shopcart.sale

import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.widget.FrameLayout

import butterknife.BindView

import com.solriro.zennelia.domain.model.part3.order.OrderType
import com.solriro.zennelia.module.base.BaseActivity
import com.solriro.zennelia.module.base.BaseFragment
import com.solriro.zennelia.module.shopcart.base.ShopcartUtils
import com.solriro.zennelia.module.shopcart.clothing.ClothingPresenterHolder
import com.solriro.zennelia.module.shopcart.clothing.presenter.SaleShopcartPresenter
import com.solriro.zennelia.module.shopcart.mini.preview.MiniSaleClothingPreviewFragment
import com.solriro.zennelia.rxBus.BaseEvent
import com.solriro.zennelia.rxBus.Event
import com.solriro.duokexiao.R

class MiniSaleClothingShopcartActivity : BaseActivity() {

    @BindView(R.id.frame_layout_container)
    lateinit var frameLayoutContainer: FrameLayout

    protected lateinit var orderType: OrderType

    lateinit var previewFragment: MiniSaleClothingPreviewFragment
    lateinit var mFragmentPresent: SaleShopcartPresenter

    override fun onActivityCreate(savedInstanceState: Bundle?) {
        super.onActivityCreate(savedInstanceState)
        // The ORDER_TYPE extra must hold a serialized OrderType; the cast relies on the caller
        // having put it in the intent.
        orderType = intent.getSerializableExtra("ORDER_TYPE") as OrderType
        ShopcartUtils.currentOperateOrderType = orderType
        receiveEvent()
        init()
    }

    fun init() {
        // The presenter is read from ClothingPresenterHolder, so it must be stored there before
        // this activity starts; a null value throws IllegalArgumentException, and a presenter of
        // another class fails the cast.
        mFragmentPresent = ClothingPresenterHolder.presenter as SaleShopcartPresenter?
                ?: throw IllegalArgumentException("presenter 未初始化！")
        previewFragment = MiniSaleClothingPreviewFragment.getInstance()
        // The fragment gets the same presenter instance the activity keeps, so both see the same
        // isChangeProduct flag.
        previewFragment.setPresenter(mFragmentPresent)
        popToFragment(previewFragment)
    }

    /**
     * 替换fragment 主界面
     * @param fragment : fragment to replace
     */
    private fun popToFragment(fragment: BaseFragment) {
        // replace removes any fragment already in the container, and the fragment's simple class
        // name becomes its tag.
        supportFragmentManager.beginTransaction()
                .replace(R.id.frame_layout_container, fragment as Fragment, fragment.javaClass.simpleName)
                .commit()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_mini_shopcart_sale_main
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A new intent always reloads the preview without checking isChangeProduct, then clears
        // the flag.
        previewFragment.refresh(false)
        mFragmentPresent.isChangeProduct = false
    }

    override fun onReceiveEvent(eventCode: Int, baseEvent: BaseEvent<*>) {
        when (eventCode) {
            Event.EVENT_MINI_SHOPCART_ACTION_SEARCH_BACK_PREVIEW -> {
                // After a return from search or from a product screen, the preview reloads only
                // when the presenter flags a product change; the flag is then reset so the next
                // return does not reload again.
                if (mFragmentPresent.isChangeProduct) {
                    previewFragment.refresh(false)
                    mFragmentPresent.isChangeProduct = false
                }
            }
            Event.EVENT_MINI_SHOPCART_ACTION_PRODUCT_BACK_PREVIEW -> {
                if (mFragmentPresent.isChangeProduct) {
                    previewFragment.refresh(false)
                    mFragmentPresent.isChangeProduct = false
                }
            }
            Event.EVENT_MINI_SHOPCART_ACTION_PREVIEW_TO_PRODUCT -> MiniSaleClothingProductActivity.startProductActivity(mContext, 2)
            // The shopcart finish event closes this activity.
            Event.EVENT_SHOPCART_ACTION_FINISH -> finish()
            else -> {
            }
        }
    }

}
