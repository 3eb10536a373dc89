/*
 * Base fragment that sends order-preview reload requests through a PublishSubject. Each request
 * runs doReload on the io scheduler, and its result is handed to updateAfterLoad on the UI thread.
 * setPresenter registers this fragment as the presenter's orderPreviewListener, and onDestroy
 * unregisters it. Because both fields are lateinit, reload must not be called before
 * onViewCreated, and setPresenter must run before onDestroy.
 */
package com.solriro.zennelia.module.shopcart.clothing

import android.os.Bundle
import android.view.View

import com.solriro.zennelia.domain.model.part3.order.preview.ShopcartPreview
import com.solriro.zennelia.module.base.BaseFragment
import com.solriro.zennelia.module.shopcart.clothing.presenter.IClothingShopcartPresenter

import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

abstract class ClothingBaseShopcartOrderPreviewFragment : BaseFragment(),
        ClothingShopcartOrderPreviewListener<IClothingShopcartPresenter> {
    lateinit var mPresenter: IClothingShopcartPresenter
        protected set
    private lateinit var updateSubject: PublishSubject<Any>

    protected abstract fun updateAfterLoad(preview: ShopcartPreview?)

    protected abstract fun doReload(): ShopcartPreview?


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateSubject = PublishSubject.create()
        // A new subject is created on each view creation. The subscription is stored in
        // disposables so it ends along with the fragment's other subscriptions.
        val disposable: Disposable = updateSubject.observeOn(Schedulers.io())
                .subscribe {
            val shopcartPreview=doReload()
            // If the fragment is no longer attached to an activity, the loaded preview is dropped
            // without updating the view.
            activity?.runOnUiThread {
                updateAfterLoad(shopcartPreview)
            }
        }
        disposables.add(disposable)
    }

    override fun reload() {
        // Emits a placeholder value. Only the emission matters, and requests are handled one after
        // another on the io scheduler.
        updateSubject.onNext(Any())
    }

    private fun reloadInternal() {

    }

    override fun clear() {

    }

    override fun setPresenter(presenter: IClothingShopcartPresenter) {
        mPresenter = presenter
        mPresenter.orderPreviewListener = this
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.orderPreviewListener = null
    }
}
