/*
 * Abstract base for mini sale-clothing preview fragments. Once the view exists, each value emitted
 * on a private PublishSubject runs doReload on an IO thread, and the result goes to
 * updateAfterLoad on the UI thread. Subclasses supply the load, the UI update and the empty check.
 * setPresenter registers the fragment as the presenter's order-preview and setting listener, and
 * onDestroy clears both.
 */
package com.solriro.zennelia.module.shopcart.mini.preview

import android.os.Bundle
import android.view.View

import com.solriro.zennelia.domain.model.part3.order.preview.ShopcartPreview
import com.solriro.zennelia.module.base.BaseFragment
import com.solriro.zennelia.module.shopcart.clothing.ClothingShopcartActivityListener
import com.solriro.zennelia.module.shopcart.clothing.ClothingShopcartOrderPreviewListener
import com.solriro.zennelia.module.shopcart.clothing.ClothingShopcartSettingListener
import com.solriro.zennelia.module.shopcart.clothing.presenter.IClothingShopcartPresenter

import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

abstract class MiniBaseSaleClothingPreviewFragment : BaseFragment(),
        ClothingShopcartActivityListener<IClothingShopcartPresenter>,
        ClothingShopcartOrderPreviewListener<IClothingShopcartPresenter>,
        ClothingShopcartSettingListener<IClothingShopcartPresenter> {

    protected lateinit var mPresenter: IClothingShopcartPresenter

    /**
     * Recreated on every onViewCreated, so each view gets its own reload pipeline, whose
     * subscription is added to the base fragment's disposables.
     */
    private lateinit var updateSubject: PublishSubject<Any>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateSubject = PublishSubject.create()
        // Reload in the background, then hand the result to the UI thread
        val reloadDisposable = updateSubject
                .observeOn(Schedulers.io())
                .subscribe({
                    val shopcartPreview = try {
                        doReload()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // A failed load is logged and that emission is dropped without touching
                        // the UI. The subscription stays alive because the exception never reaches
                        // onError.
                        return@subscribe
                    }
                    // activity is null once the fragment is detached, and in that case the loaded
                    // preview is discarded.
                    activity?.runOnUiThread { updateAfterLoad(shopcartPreview) }
                })
        disposables.add(reloadDisposable)
    }

    override fun updateActionBar() = TODO("not implemented")

    override fun setPresenter(presenter: IClothingShopcartPresenter) {
        mPresenter = presenter
        mPresenter.orderPreviewListener = this
        mPresenter.settingListener = this
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing both listeners stops the presenter from calling back into a destroyed fragment.
        // This requires setPresenter to have run first, or the lateinit mPresenter throws.
        mPresenter.orderPreviewListener = null
        mPresenter.settingListener = null
    }

    override fun updateCustomer() {}

    override fun setCurrentPager(pager: Int) {
        TODO("not implemented")
    }


    private fun reloadInternal() {
    }

    protected abstract fun doReload() :ShopcartPreview?

    override fun reload() {
    }

    protected abstract fun updateAfterLoad(preview: ShopcartPreview?)

    protected abstract fun isShopcartEmpty():Boolean

    override fun clear() {}

    override fun resetSetting() {
    }

    override fun resetToProductWay() {
        TODO("not implemented")
    }
}
