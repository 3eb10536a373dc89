/*
 * Abstract base for the clothing shop-cart product screen. It plays a short sound on each quantity
 * change, shows or hides a barcode search child fragment in response to bus events, and reloads
 * product detail from the product service. setPresenter links it to a shared
 * IClothingShopcartPresenter as that presenter's productListener, and onDestroy unlinks it.
 * Subclasses supply the update callbacks that the event handler and the product request call.
 */
package com.solriro.zennelia.module.shopcart.clothing

import android.media.AudioManager
import android.media.SoundPool
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.View
import android.widget.FrameLayout

import butterknife.BindView

import com.solriro.zennelia.AppServiceManager
import com.solriro.zennelia.R
import com.solriro.zennelia.common.utils.L
import com.solriro.zennelia.domain.model.part1.product.BaseProduct
import com.solriro.zennelia.domain.model.part1.product.ProductDetail
import com.solriro.zennelia.domain.model.part3.order.OrderType
import com.solriro.zennelia.domain.request.product.ProductOfIdParams
import com.solriro.zennelia.domain.response.BaseResponse
import com.solriro.zennelia.module.base.BaseFragment
import com.solriro.zennelia.module.base.OnSimpleRequestCallback
import com.solriro.zennelia.module.shopcart.clothing.presenter.IClothingShopcartPresenter
import com.solriro.zennelia.module.shopcart.search.BarcodeSearchFragment
import com.solriro.zennelia.rxBus.BaseEvent
import com.solriro.zennelia.rxBus.Event
import com.solriro.zennelia.rxBus.RxUtils

abstract class ClothingBaseShopcartProductFragment : BaseFragment(), ClothingShopcartProductListener<IClothingShopcartPresenter> {
    @BindView(R.id.barcode)
    lateinit var barcodeFrameLayout: FrameLayout

    /**
     * Set only through setPresenter; being lateinit, it must be set before onDestroy or
     * updateProduct reads it.
     */
    lateinit var mPresenter: IClothingShopcartPresenter
        protected set

    /**
     * Built in onCreate and released in onDetach, so onIncrease and onDecrease can play only
     * between those two callbacks.
     */
    protected lateinit var sound: SoundPool
    protected var subSoundId = 0
    protected var addSoundId = 0

    /**
     * Null until the first showBarcode; after that the same instance stays attached and is only
     * shown or hidden.
     */
    protected var barcodeSearchFragment: BarcodeSearchFragment<BaseProduct>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initSound()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // receiveEvent is called here, after the view exists, because the onReceiveEvent handlers
        // change barcodeFrameLayout visibility.
        receiveEvent()
    }

    override fun onReceiveEvent(eventCode: Int, baseEvent: BaseEvent<*>) {
        when (eventCode) {
            Event.EVENT_SHOPCART_ACTION_CHANGE_PRODUCT -> {
                L.e("FabricBaseShopcartProductFragment", "updateWhenProductChanged trigger")
                updateWhenProductChanged()
            }

            // Showing the scanner also refreshes the product view through the subclass.
            Event.EVENT_SHOPCART_ACTION_SHOW_BARCODE_SCAN -> {
                showBarcode()
                updateWhenProductChanged()
            }

            Event.EVENT_SHOPCART_ACTION_HIDE_BARCODE_SCAN -> hideBarcode()
        }
    }

    protected fun showBarcode() {
        // The child fragment is added only once, tagged with its class's simple name; later calls
        // just make the container visible again.
        if (barcodeSearchFragment == null) {
            barcodeSearchFragment = BarcodeSearchFragment<BaseProduct>()
            childFragmentManager.beginTransaction().replace(R.id.barcode, barcodeSearchFragment!!, BarcodeSearchFragment::class.java.simpleName).commit()
        }
        barcodeFrameLayout.visibility = View.VISIBLE
    }

    protected fun hideBarcode() {
        // The search fragment is left in place, and only its container is hidden.
        barcodeFrameLayout.visibility = View.GONE

    }

    override fun setPresenter(presenter: IClothingShopcartPresenter) {
        mPresenter = presenter
        // Registers this fragment as the presenter's product listener so the presenter can reach
        // the update methods; onDestroy clears the link.
        mPresenter.productListener = this
    }

    private fun initSound() {
        // At most two sounds can play at once, on the music stream.
        sound = SoundPool(2, AudioManager.STREAM_MUSIC, 0)
        // Loading is asynchronous, so a play call made before a sample has finished loading
        // produces no sound.
        subSoundId = sound.load(context, R.raw.tink, 1)
        addSoundId = sound.load(context, R.raw.tock, 1)
    }

    override fun onDecrease() {
        // Plays at full left and right volume, with priority 0, no loop and normal rate.
        sound.play(subSoundId, 1f, 1f, 0, 0, 1f)
    }

    override fun onIncrease() {
        sound.play(addSoundId, 1f, 1f, 0, 0, 1f)
    }

    override fun onDetach() {
        super.onDetach()
        sound.release()
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.productListener = null
    }

    override fun clear() {
    }

    /**
     * Requests product detail for params. It refreshes the view on a response, or calls
     * updateWhenLoadProductFailed when the request finishes without success. The callback's
     * disposable is added to the fragment's disposables.
     */
    fun updateProduct(params: ProductOfIdParams) {
        val listener = if (mPresenter.orderType == OrderType.Sale) {
            object : OnSimpleRequestCallback<BaseResponse<ProductDetail>>() {
                override fun onResponse(response: BaseResponse<ProductDetail>) {
                    updateWhenProductChanged()
                }

                override fun onFinish() {
                    super.onFinish()
                    if (!isSuccess()) updateWhenLoadProductFailed()
                }
            }
        } else {
            object : OnSimpleRequestCallback<BaseResponse<ProductDetail>>() {
                override fun onResponse(response: BaseResponse<ProductDetail>) {
                    updateWhenProductChanged()
                }

                override fun onFinish() {
                    super.onFinish()
                    if (!isSuccess()) updateWhenLoadProductFailed()
                }
            }
        }
        AppServiceManager.getProductService().productDetailOfId(params).compose(RxUtils.applySchedulers()).subscribe(listener)
        disposables.add(listener.disposable)
    }
}
