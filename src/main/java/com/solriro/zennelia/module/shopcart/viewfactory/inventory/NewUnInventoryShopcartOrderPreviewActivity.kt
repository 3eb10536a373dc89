/*
 * Shows a preview list for the inventory shopcart, built from the shared presenter's
 * getUnInventoryShopcartPreview. onCreate reads the intent flag, sets up a vertical list with
 * dividers, then wraps the preview call in an Observable so it runs on the schedulers from
 * RxUtils.applySchedulers and reports through a progress callback. The response builds the list
 * adapter and sets a two-line toolbar title. The presenter is taken from ClothingPresenterHolder,
 * so the holder must already hold an InventoryShopcartPresenter before this activity is created.
 */
package com.solriro.zennelia.module.shopcart.viewfactory.inventory

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView

import butterknife.BindView

import com.solriro.zennelia.common.utils.DensityUtil
import com.solriro.zennelia.common.utils.SpanUtils
import com.solriro.zennelia.domain.model.part3.order.preview.ShopcartPreview
import com.solriro.zennelia.domain.response.BaseResponse
import com.solriro.zennelia.module.base.BaseActivity
import com.solriro.zennelia.module.base.OnProgressRequestCallback
import com.solriro.zennelia.module.shopcart.clothing.ClothingBaseOrderPreviewAdapter
import com.solriro.zennelia.module.shopcart.clothing.ClothingPresenterHolder
import com.solriro.zennelia.module.shopcart.clothing.presenter.InventoryShopcartPresenter
import com.solriro.zennelia.rxBus.RxUtils
import com.solriro.zennelia.ui.widget.base.ToolbarCompat
import com.solriro.zennelia.ui.widget.base.recyclerView.DividerItemDecoration
import com.solriro.duokexiao.R

import io.reactivex.Observable

class NewUnInventoryShopcartOrderPreviewActivity : BaseActivity() {

    override fun getLayoutId() = com.solriro.zennelia.R.layout.activity_shopcart_order_preview_un_inventory_new

    /**
     * The cast runs when the activity object is built, so a null or differently typed presenter in
     * the holder throws before onCreate.
     */
    var mPresenter: InventoryShopcartPresenter = ClothingPresenterHolder.presenter as InventoryShopcartPresenter

    @BindView(com.solriro.zennelia.R.id.toolbar)
    lateinit var toolbar: ToolbarCompat

    @BindView(R.id.recyclerView)
    lateinit var recyclerView: RecyclerView

    companion object {
        const val ClICK_TO_CHANGE_PRODUCT = "click_to_change_product"
        /**
         * Starts the activity rather than returning an instance; the flag travels under
         * ClICK_TO_CHANGE_PRODUCT.
         */
        fun getInstance(context: Context, isClickToChangeProduct: Boolean) {
            val i = Intent(context, NewUnInventoryShopcartOrderPreviewActivity::class.java)
            i.putExtra(ClICK_TO_CHANGE_PRODUCT, isClickToChangeProduct)
            context.startActivity(i)
        }
    }

    /**
     * Stays true when the intent carries no flag, matching the default in getIntentData.
     */
    private var isClickToChangeProduct = true

    private var adapter: ClothingBaseOrderPreviewAdapter? = null

    private fun getIntentData() {
        val intent = intent
        isClickToChangeProduct = intent.getBooleanExtra(ClICK_TO_CHANGE_PRODUCT, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the request, because the adapter and click listener read
        // isClickToChangeProduct.
        getIntentData()
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        // The 15 dp value is converted to pixels so the spacing scales with screen density.
        recyclerView.addItemDecoration(DividerItemDecoration(1, DensityUtil.dip2px(mContext, 15f), 0))

        Observable.create<BaseResponse<ShopcartPreview>> {
            // Code 0 and an empty message only wrap the local preview for the callback; if the
            // preview is null, the !! throws inside create and RxJava delivers it as an error
            // instead of a response.
            it.onNext(BaseResponse.create(mPresenter.getUnInventoryShopcartPreview()!!, 0, ""))
            it.onComplete()
        }.compose(RxUtils.applySchedulers())
                .subscribe(object : OnProgressRequestCallback<BaseResponse<ShopcartPreview>>(this) {
                    override fun onResponse(response: BaseResponse<ShopcartPreview>) {
                        adapter = ClothingBaseOrderPreviewAdapter(mContext, response.result.previewItem, false, false,
                                mPresenter, getDisposables(), isClickItemToChangeProduct = isClickToChangeProduct)

                        adapter?.setOnItemClickListener(object : ClothingBaseOrderPreviewAdapter.onAdapterItemClickListener {
                            override fun onItemClick() {
                                // Only when the flag is true does an item click close the preview;
                                // otherwise the click does nothing here.
                                if (isClickToChangeProduct) {
                                    finish()
                                }
                            }
                        })

                        val previewMessage = response.result.previewMessage
                        // previewMessage must contain a colon, or messageParts[1] throws. The subtitle
                        // is the text between the first and second colon: "x:12" gives "12".
                        val messageParts = previewMessage.split(":")
                        var data = messageParts[1]
                        // The title is the fixed label, a line break, then the part taken from
                        // previewMessage.
                        val titleString = "未盘点\n$data"
                        // Without this the line break would not show as a second line in the
                        // toolbar title.
                        toolbar.titleTextView.setSingleLine(false)
                        // Passes the data part and a 12 dp value converted to sp to
                        // SpanUtils.setSize.
                        toolbar.setTitle(SpanUtils.setSize(titleString, data, DensityUtil.dip2sp(mContext, 12f)))
                        // The adapter is attached last, after the title is set; false keeps
                        // existing views rather than recycling them.
                        recyclerView.swapAdapter(adapter, false)
                    }
                })
    }
}
