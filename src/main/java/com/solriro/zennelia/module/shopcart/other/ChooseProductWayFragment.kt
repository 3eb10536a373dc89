/*
 * Shows the ways of picking a product into the shopping cart and carries a picked product back to
 * the cart presenter. On view creation it reads the company's supported search types, wires a
 * click for each supported card to ShopcartActionManager and hides the rest. For purchase orders
 * it also opens CreateProductActivity from the create card. When an add-product event arrives, it
 * waits 300 ms, then hides search, hands the product to the presenter and broadcasts a
 * product-change event. Click subscriptions are collected in the base class's disposables.
 */
package com.solriro.zennelia.module.shopcart.other

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.support.v7.widget.CardView
import android.view.View

import butterknife.BindView

import com.solriro.zennelia.AppServiceManager
import com.solriro.zennelia.R
import com.solriro.zennelia.domain.model.part1.product.Product
import com.solriro.zennelia.domain.model.part3.order.OrderType
import com.solriro.zennelia.module.base.BaseFragment
import com.solriro.zennelia.module.product.create.CreateProductActivity
import com.solriro.zennelia.module.shopcart.base.IShopcartPresenter
import com.solriro.zennelia.module.shopcart.base.ShopcartActionManager
import com.solriro.zennelia.module.shopcart.base.ShopcartUtils
import com.solriro.zennelia.rxBus.BaseEvent
import com.solriro.zennelia.rxBus.Event
import com.solriro.zennelia.rxBus.RxUtils

class ChooseProductWayFragment : BaseFragment(), ChooseProductWayView {

    companion object {
        fun newInstance() = ChooseProductWayFragment()
    }

    /**
     * Assigned in onViewCreated and null before that; every use goes through ?., so presenter
     * calls are skipped while it is null.
     */
    private var mPresenter: IShopcartPresenter? = null

    @BindView(R.id.select_by_barcode)
    lateinit var selectByBarcode: CardView

    @BindView(R.id.select_by_itemref)
    lateinit var selectByItemref: CardView

    @BindView(R.id.select_by_image)
    lateinit var selectByImage: CardView

    @BindView(R.id.create_product)
    lateinit var createProduct: CardView

    override fun getLayoutId() = R.layout.fragment_choose_product_way

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        receiveEvent()
        mPresenter = ShopcartUtils.getPresenter()

        // search types: 0 = barcode, 1 = item ref, 2 = image
        val types = AppServiceManager.getCompanyConfigInfo().supportShopcartSearchTypes

        // Each supported type gets a click subscription; an unsupported card is set to GONE so it
        // takes no space. Example: types = [0, 2] shows barcode and image and removes item ref.
        if (types.contains(0)) {
            disposables.add(RxUtils.clicks(selectByBarcode).subscribe {
                ShopcartActionManager.showBarcodeSearch()
            })
        } else {
            selectByBarcode.visibility = View.GONE
        }

        if (types.contains(1)) {
            disposables.add(RxUtils.clicks(selectByItemref).subscribe {
                // showSearch takes the same code as the config type (1 item ref, 2 image); barcode
                // has its own entry point.
                ShopcartActionManager.showSearch(1)
            })
        } else {
            selectByItemref.visibility = View.GONE
        }

        if (types.contains(2)) {
            disposables.add(RxUtils.clicks(selectByImage).subscribe {
                ShopcartActionManager.showSearch(2)
            })
        } else {
            selectByImage.visibility = View.GONE
        }

        // There is no else branch, so outside purchase orders the create card keeps whatever
        // visibility the layout gives it.
        if (mPresenter?.orderType == OrderType.Purchase) {
            createProduct.visibility = View.VISIBLE
            disposables.add(RxUtils.clicks(createProduct).subscribe {
                val intent = Intent(mContext, CreateProductActivity::class.java)
                intent.putExtra("ENABLED_EVENT", true)
                intent.putExtra("DISABLE_ENTER_STOCK", true)
                startActivity(intent)
            })
        }
    }

    /**
     * Only the add-product event is handled; every other event code is ignored.
     */
    override fun onReceiveEvent(eventCode: Int, baseEvent: BaseEvent<*>) {
        // event carrying the product picked in search
        if (eventCode == Event.EVENT_SHOPCART_ACTION_ADD_PRODUCT) {
            // The no-argument Handler posts to the calling thread's Looper. The steps run in
            // order: hide search, hand the product over, then announce the change so listeners see
            // the new selection.
            Handler().postDelayed({
                ShopcartActionManager.hideSearch()
                // The cast is unchecked, so data that is not a Product throws ClassCastException
                // inside the delayed runnable.
                val product = baseEvent.data as Product
                mPresenter?.selectProductAction(product)
                ShopcartActionManager.update(Event.EVENT_SHOPCART_ACTION_CHANGE_PRODUCT)
            }, 300)
        }
    }
}
