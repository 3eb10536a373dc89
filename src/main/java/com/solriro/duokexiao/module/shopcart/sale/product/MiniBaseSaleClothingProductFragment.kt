/*
 * Base for the mini sale product fragments. It attaches itself to the sale shopcart presenter as
 * both product listener and activity listener, plays a short sound on each quantity decrease or
 * increase, and reloads product details on request. setPresenter must run before updateProduct,
 * onDestroy or any presenter callback, because mPresenter is lateinit. The sound pool is built in
 * onCreate and released in onDetach, and onDestroy clears both listener links so the presenter no
 * longer calls this fragment.
 */
package com.solriro.duokexiao.module.shopcart.sale.product

import android.media.AudioManager
import android.media.SoundPool
import android.os.Bundle
import android.view.View

import com.solriro.zennelia.AppServiceManager
import com.solriro.zennelia.domain.model.part1.product.ProductDetail
import com.solriro.zennelia.domain.model.part3.order.OrderType
import com.solriro.zennelia.domain.request.product.ProductOfIdParams
import com.solriro.zennelia.domain.response.BaseResponse
import com.solriro.zennelia.module.base.BaseFragment
import com.solriro.zennelia.module.base.OnSimpleRequestCallback
import com.solriro.zennelia.module.shopcart.clothing.ClothingShopcartActivityListener
import com.solriro.zennelia.module.shopcart.clothing.ClothingShopcartProductListener
import com.solriro.zennelia.module.shopcart.clothing.presenter.IClothingShopcartPresenter
import com.solriro.zennelia.module.shopcart.clothing.presenter.SaleShopcartPresenter
import com.solriro.zennelia.rxBus.BaseEvent
import com.solriro.zennelia.rxBus.RxUtils
import com.solriro.duokexiao.R

abstract class MiniBaseSaleClothingProductFragment : BaseFragment(), ClothingShopcartProductListener<IClothingShopcartPresenter>, ClothingShopcartActivityListener<IClothingShopcartPresenter> {
    /**
     * Assigned only through setPresenter.
     */
    lateinit var mPresenter: SaleShopcartPresenter
    //每次进行加减操作是播放的提示音
    protected lateinit var sound: SoundPool
    /**
     * Sample IDs returned by SoundPool.load; they stay 0 until initSound runs.
     */
    protected var subSoundId: Int = 0
    protected var addSoundId: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initSound()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        receiveEvent()
    }

    override fun setPresenter(presenter: IClothingShopcartPresenter) {
        // The cast accepts only a SaleShopcartPresenter; any other IClothingShopcartPresenter
        // throws ClassCastException.
        mPresenter = presenter as SaleShopcartPresenter
        mPresenter.productListener = this
        mPresenter.activityListener = this
    }

    private fun initSound() {
        // Up to two sounds can play at once on the music stream.
        sound = SoundPool(2, AudioManager.STREAM_MUSIC, 0)
        subSoundId = sound.load(context, R.raw.tink, 1)
        addSoundId = sound.load(context, R.raw.tock, 1)
    }

    override fun onDecrease() {
        // Plays at full volume on both channels, with priority 0, no looping and normal playback
        // rate.
        sound.play(subSoundId, 1f, 1f, 0, 0, 1f)
    }

    override fun onIncrease() {
        sound.play(addSoundId, 1f, 1f, 0, 0, 1f)
    }

    override fun onDetach() {
        super.onDetach()
        // Frees the loaded samples, so the pool must not be used after this point.
        sound.release()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing both listeners removes the presenter's references to this fragment.
        mPresenter.productListener = null
        mPresenter.activityListener = null
    }

    override fun onReceiveEvent(eventCode: Int, baseEvent: BaseEvent<*>) {
    }

    //params: 商品请求参数
    fun updateProduct(params: ProductOfIdParams) {
        // For either order type, the callback calls updateWhenProductChanged when a response
        // arrives and updateWhenLoadProductFailed when the request finishes without success.
        val subscriber = if (mPresenter.orderType == OrderType.Sale) {
            object : OnSimpleRequestCallback<BaseResponse<ProductDetail>>() {
                override fun onResponse(returnData: BaseResponse<ProductDetail>) {
                    updateWhenProductChanged()
                }

                override fun onFinish() {
                    super.onFinish()
                    if (!isSuccess()) {
                        updateWhenLoadProductFailed()
                    }
                }
            }
        } else {
            object : OnSimpleRequestCallback<BaseResponse<ProductDetail>>() {
                override fun onResponse(returnData: BaseResponse<ProductDetail>) {
                    updateWhenProductChanged()
                }

                override fun onFinish() {
                    super.onFinish()
                    if (!isSuccess()) {
                        updateWhenLoadProductFailed()
                    }
                }
            }
        }
        // The request runs on the schedulers from RxUtils, and its disposable is added to
        // disposables so the call can be disposed together with the fragment.
        AppServiceManager.getProductService().productDetailOfId(params)
                .compose(RxUtils.applySchedulers())
                .subscribe(subscriber)
        disposables.add(subscriber.disposable)
        // The total price is updated at once, before the product detail response comes back.
        updateTotalPrice()
    }

    /**
     * These callbacks do nothing in this base class; subclasses override the ones they need.
     */
    override fun updatePlaceOrderState() {
    }

    override fun updateActionBar() {
    }

    override fun updateCustomer() {
    }

    override fun setCurrentPager(pager: Int) {
    }

    override fun clear() {
    }

    override fun resetToProductWay() {
    }
}
