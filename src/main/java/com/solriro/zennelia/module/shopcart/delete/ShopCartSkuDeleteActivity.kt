/*
 * Lets the user tick cart items by product and delete the ticked ones. The cart preview comes
 * through the shared presenter. Each item's ticked state lives in checkStateMap, which both the
 * list adapter and the select-all checkbox read and write. The adapter reports row changes through
 * ItemNumListener, which recounts the map and syncs the select-all box. isCheckBoxAction tells the
 * checkbox listener whether a change came from the user, so that it rewrites every entry. Deleting
 * calls the presenter after a confirmation dialog, and onDestroy posts a cart-update event on
 * RxBus unless the toolbar's right button closed the screen.
 */
package com.solriro.zennelia.module.shopcart.delete

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.BindView

import com.solriro.zennelia.R
import com.solriro.zennelia.application.App
import com.solriro.zennelia.common.utils.DensityUtil
import com.solriro.zennelia.common.utils.ToastUtils
import com.solriro.zennelia.domain.model.part3.order.preview.ShopcartPreview
import com.solriro.zennelia.module.base.BaseActivity
import com.solriro.zennelia.module.shopcart.clothing.ClothingBaseOrderPreviewAdapter
import com.solriro.zennelia.module.shopcart.clothing.ClothingPresenterHolder
import com.solriro.zennelia.module.shopcart.clothing.presenter.IClothingShopcartPresenter
import com.solriro.zennelia.rxBus.BaseEvent
import com.solriro.zennelia.rxBus.Event
import com.solriro.zennelia.rxBus.RxBus
import com.solriro.zennelia.ui.widget.base.StateButton
import com.solriro.zennelia.ui.widget.base.ToolbarCompat
import com.solriro.zennelia.ui.widget.base.recyclerView.DividerItemDecoration
import com.jakewharton.rxbinding2.view.RxView

import io.reactivex.functions.Consumer

import java.util.concurrent.TimeUnit

class ShopCartSkuDeleteActivity : BaseActivity() {
    @BindView(R.id.ll_select) lateinit var llSelect: LinearLayout
    @BindView(R.id.toolbar) lateinit var toolBar: ToolbarCompat
    @BindView(R.id.tv_message) lateinit var tvMessage: TextView
    @BindView(R.id.recycler_view) lateinit var recyclerView: RecyclerView
    @BindView(R.id.btn_delete) lateinit var btnDelete: StateButton  /*确定删除按钮*/
    @BindView(R.id.checkbox) lateinit var checkBox: CheckBox
    private var shopcartId: String? = null
    private var shopcartPreview: ShopcartPreview? = null
    /**
     * Read when the activity is constructed, so the cart id and service come from whatever
     * presenter the holder has at that moment.
     */
    var presenter: IClothingShopcartPresenter? = ClothingPresenterHolder.presenter
    private var adapter: ClothingBaseOrderPreviewAdapter? = null
    /**
     * Stays true on every exit except the toolbar's right button, and onDestroy checks it before
     * posting.
     */
    private var isUpdateShopcart = true
    /**
     * Set true by a touch on the checkbox or a tap on the select row, so the checked-change
     * listener applies the new state to every item; updateSummary clears it first so a
     * recount-driven change leaves the entries alone.
     */
    private var isCheckBoxAction =false
    /**
     * Maps product id to ticked state. Each preview item is seeded false here, and the map is
     * shared with the adapter, which flips entries as rows are ticked.
     */
    var checkStateMap: MutableMap<Long, Boolean> = mutableMapOf()

    override fun getLayoutId(): Int {
        return R.layout.activity_shopcart_sku_delete
    }

    override fun onActivityCreate(savedInstanceState: Bundle?) {
        super.onActivityCreate(savedInstanceState)
        initData()
        initView()
    }

    private fun initData() {
        shopcartId = presenter?.shopcartId
        // finish() only schedules closing, so initView still runs; with shopcartPreview left null,
        // the list setup is skipped.
        if (shopcartId.isNullOrEmpty()) {
            finish()
            return
        }
        shopcartPreview = presenter?.shopcartService?.getPreviewDataList(shopcartId!!)
    }

    private fun initView() {
        toolBar.setOnRightClickListener(View.OnClickListener {
            isUpdateShopcart = false
            finish()
        })
        tvMessage.setText(String.format("已选： "))
        if (shopcartPreview != null && presenter != null) {
            shopcartPreview?.previewItem?.forEach { item -> checkStateMap.put(item.productId, false) }
            adapter = ClothingBaseOrderPreviewAdapter(mContext, shopcartPreview?.previewItem
                    , true, true, presenter, getDisposables(), checkStateMap, true,object :ItemNumListener{
                override fun updateItemNum() {
                   updateSummary()
                }
            })
            recyclerView.layoutManager = LinearLayoutManager(mContext)
            recyclerView.addItemDecoration(DividerItemDecoration(LinearLayoutManager.VERTICAL
                    , DensityUtil.dip2px(mContext, 15f), 0))
            // The adapter is attached 300 ms later; passing true to swapAdapter removes and
            // recycles any views already shown.
            recyclerView.postDelayed(Runnable {
                recyclerView.swapAdapter(adapter, true)
            }, 300)
        }
        // Only the first tap in each 200 ms window counts, and taps are ignored when there are no
        // items; otherwise they toggle the checkbox as a user click.
        getDisposables().add(RxView.clicks(llSelect)
                .throttleFirst(200, TimeUnit.MILLISECONDS)
                .subscribe(Consumer<Any> {
                    if (!shopcartPreview?.previewItem.isNullOrEmpty()) {
                        isCheckBoxAction = true
                        checkBox.performClick()
                    }
                }))
        // Returning false lets the checkbox handle the touch normally.
        checkBox.setOnTouchListener { v, event ->
            isCheckBoxAction=true
            false
        }
        // Example with 4 items: a user check sets all entries true and shows 4, while a check
        // coming from updateSummary changes no entries and shows the existing count.
        checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            var checkCount = 0
            if (isChecked) {
                if(isCheckBoxAction){
                    shopcartPreview?.previewItem?.forEach { item -> checkStateMap.put(item.productId, true) }
                }
                checkStateMap.forEach { item -> if (item.value) checkCount++ }
                tvMessage.setText(String.format("已选：" + checkCount))
            } else {
                if(isCheckBoxAction){
                    shopcartPreview?.previewItem?.forEach { item -> checkStateMap.put(item.productId, false) }

                }
                checkStateMap.forEach { item -> if (item.value) checkCount++ }
                tvMessage.setText(String.format("已选：" + checkCount))
            }
            // Rows are redrawn only after bulk changes, since item changes already came from the
            // adapter.
            if(isCheckBoxAction){
                adapter?.notifyDataSetChanged()
            }
        }
        btnDelete.setOnClickListener(View.OnClickListener {
            // With nothing ticked, the list is empty and the dialog still asks about 0 items.
            val ids: MutableList<Long> = mutableListOf()
            checkStateMap.forEach { item ->
                if (item.value) ids.add(item.key)
            }
            val msg = "确定删除已选" + ids.size + "款商品？"
            AlertDialog.Builder(mContext)
                    .setMessage(msg)
                    .setNegativeButton(resources.getString(R.string.cancel), null)
                    .setPositiveButton(resources.getString(R.string.delete), DialogInterface.OnClickListener { _, _ ->
                        presenter?.clearShopcartProductAction(ids)
                        // The toast and finish run as soon as the presenter call returns, whatever
                        // its outcome.
                        ToastUtils.showShort(App.getContext(),"删除成功")
                        finish()
                    })
                    .show()
        })
    }
    /**
     * Called by the adapter through ItemNumListener. Example: with 2 of 3 items ticked, it shows 2
     * and unchecks the box; with all 3 ticked, it checks the box.
     */
    private fun updateSummary() {
        var checkCount = 0
        checkStateMap.forEach { item -> if (item.value) checkCount++ }
        tvMessage.setText(String.format("已选："+checkCount))
        isCheckBoxAction =false
        if(checkCount==checkStateMap.size){
            checkBox.setChecked(true)
        }else{
            checkBox.setChecked(false)
        }
    }
    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, ShopCartSkuDeleteActivity::class.java))
        }
    }

    override fun onDestroy() {
        // Posted on every exit except the toolbar's right button, including after a delete.
        if (isUpdateShopcart) {
            RxBus.getInstance().post(BaseEvent<Int>(Event.EVENT_SHOPCART_ACTION_DELETE_PRODUCT_UPDATE))
        }
        super.onDestroy()
    }

}
