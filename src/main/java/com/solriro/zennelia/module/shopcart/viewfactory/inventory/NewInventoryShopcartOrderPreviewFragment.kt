/*
 * Shows a shopping cart order preview as a list, with two toggles for horizontal layout and
 * folding whose states are read from and saved back to per-order-type company settings. doReload
 * fetches the preview from the presenter, and updateAfterLoad refills one shared list that is
 * handed to the adapter. The adapter is built once, from the toggles' current states, and later
 * toggle changes are pushed into it. Click streams for the batch action, clearing the cart and the
 * summary are added to disposables, which are also passed to the adapter.
 */
package com.solriro.zennelia.module.shopcart.viewfactory.inventory

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.app.AlertDialog
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import android.widget.ToggleButton

import butterknife.BindView

import com.solriro.zennelia.AppServiceManager
import com.solriro.zennelia.R
import com.solriro.zennelia.common.utils.DensityUtil
import com.solriro.zennelia.common.utils.L
import com.solriro.zennelia.domain.model.part3.order.preview.ProductItem
import com.solriro.zennelia.domain.model.part3.order.preview.ShopcartPreview
import com.solriro.zennelia.module.shopcart.clothing.ClothingBaseOrderPreviewAdapter
import com.solriro.zennelia.module.shopcart.clothing.ClothingBaseShopcartOrderPreviewFragment
import com.solriro.zennelia.module.shopcart.clothing.presenter.InventoryShopcartPresenter
import com.solriro.zennelia.module.shopcart.delete.ShopCartSkuDeleteActivity
import com.solriro.zennelia.rxBus.RxUtils
import com.solriro.zennelia.ui.widget.base.StateButton
import com.solriro.zennelia.ui.widget.base.recyclerView.DividerItemDecoration
import com.jakewharton.rxbinding2.view.RxView

import java.util.concurrent.TimeUnit

class NewInventoryShopcartOrderPreviewFragment : ClothingBaseShopcartOrderPreviewFragment() {
    @BindView(com.solriro.duokexiao.R.id.recyclerView)
    lateinit var recyclerView: RecyclerView
    @BindView(R.id.tv_summary)
    lateinit var summaryTextView: TextView
    @BindView(R.id.btn_batch_action)
    lateinit var btnBatchAction: StateButton
    @BindView(R.id.btn_clear_shopcart)
    lateinit var btnClearShopcart: StateButton
    @BindView(R.id.btn_orientation_switch)
    lateinit var btnOrientationSwitch: ToggleButton
    @BindView(R.id.btn_fold_switch)
    lateinit var btnFoldSwitch: ToggleButton

    /**
     * The adapter holds this same list instance, so it must be cleared and refilled in place;
     * assigning a new list would leave the adapter showing old rows.
     */
    private val list: ArrayList<ProductItem> = ArrayList()
    /**
     * Null until the first updateAfterLoad; the toggle listeners use ?. so switching before data
     * arrives only saves the setting, and the new adapter then takes the toggle states.
     */
    private var adapter: ClothingBaseOrderPreviewAdapter? = null

    override fun getLayoutId(): Int =
        R.layout.fragment_shopcart_order_preview_inventory_new

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toggle's checked state is restored before its listener is attached, so restoring
        // neither re-saves the setting nor touches the adapter.
        val isHorizontal = AppServiceManager.getCompanyConfigInfo().getPreviewShowMode(mPresenter.orderType)
        btnOrientationSwitch.isChecked = isHorizontal
        if (isHorizontal) {
            // Checked toggles use white text and unchecked ones black99, both here and in the
            // listener.
            btnOrientationSwitch!!.setTextColor(ContextCompat.getColor(mContext, R.color.white))
        } else {
            btnOrientationSwitch!!.setTextColor(ContextCompat.getColor(mContext, R.color.black99))
        }
        btnOrientationSwitch!!.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                btnOrientationSwitch!!.setTextColor(ContextCompat.getColor(mContext, R.color.white))
            } else {
                btnOrientationSwitch!!.setTextColor(ContextCompat.getColor(mContext, R.color.black99))
            }
            // Saved under orderType, so each order type keeps its own layout mode.
            AppServiceManager.getCompanyConfigInfo().savePreviewShowMode(mPresenter.orderType, isChecked)
            adapter?.setHorizontal(isChecked)
        }

        // Restored and saved the same way as the orientation toggle, keyed by orderType.
        val isFold = AppServiceManager.getCompanyConfigInfo().getPreviewShowFold(mPresenter.orderType)
        btnFoldSwitch.isChecked = isFold
        if (isFold) {
            btnFoldSwitch!!.setTextColor(ContextCompat.getColor(mContext, R.color.white))
        } else {
            btnFoldSwitch!!.setTextColor(ContextCompat.getColor(mContext, R.color.black99))
        }
        btnFoldSwitch!!.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                btnFoldSwitch!!.setTextColor(ContextCompat.getColor(mContext, R.color.white))
            } else {
                btnFoldSwitch!!.setTextColor(ContextCompat.getColor(mContext, R.color.black99))
            }
            AppServiceManager.getCompanyConfigInfo().savePreviewShowFold(mPresenter.orderType, isChecked)
            adapter?.setFold(isChecked)
        }
        // 批量操作
        disposables.add(RxView.clicks(btnBatchAction)
                .throttleFirst(200, TimeUnit.MILLISECONDS)
                .subscribe {
                    ShopCartSkuDeleteActivity.startActivity(mContext)
                })
        //清空购物车
        disposables.add(RxView.clicks(btnClearShopcart)
                .throttleFirst(200, TimeUnit.MILLISECONDS)
                .subscribe {
                    // The cart is cleared only on confirm; the negative button has no listener and
                    // just dismisses the dialog.
                    AlertDialog.Builder(mContext)
                            .setTitle(R.string.dialog_title)
                            .setMessage("确认清空购物车吗？")
                            .setNegativeButton(R.string.cancel, null)
                            .setPositiveButton(R.string.confirm) { dialog, which ->
                                mPresenter.clearShopcartAction()
                            }.show()
                })
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        // The 15 dp gap is converted to pixels for the current screen density.
        recyclerView.addItemDecoration(DividerItemDecoration(LinearLayoutManager.VERTICAL, DensityUtil.dip2px(mContext, 15f), 0))
        // Throws ClassCastException if the presenter is not an InventoryShopcartPresenter.
        val presenter = mPresenter as InventoryShopcartPresenter
        summaryTextView.apply {
            // The summary is hidden when the cart scope info reports noScope.
            visibility = if (presenter.getInventoryCartScopeInfo().noScope) View.GONE else View.VISIBLE
        }
        disposables.add(RxUtils.clicks(summaryTextView).subscribe {
            NewUnInventoryShopcartOrderPreviewActivity.getInstance(mContext, true)
        })
    }

    override fun doReload(): ShopcartPreview? {
        // Throws if shopcartId is null; may return null, which updateAfterLoad handles.
        return mPresenter.getPreviewDataList(mPresenter.shopcartId!!)
    }

    override fun updateAfterLoad(preview: ShopcartPreview?) {
        L.e(">>>>>>>>>>>>", "preview is null-->" + (preview == null).toString())
        this.list.apply {
            clear()
            // A null preview or null previewItem leaves the list empty, so stale rows are not
            // kept.
            preview?.previewItem?.let {
                this.addAll(it)
            }
        }
        if (adapter == null) {
            // The initial horizontal and fold flags come from the toggles at the moment of the
            // first load.
            adapter = ClothingBaseOrderPreviewAdapter(mContext, list, btnOrientationSwitch.isChecked, btnFoldSwitch.isChecked, mPresenter, disposables)
            recyclerView.adapter = adapter
        } else {
            adapter?.notifyDataSetChanged()
        }

        // A null preview sets null text, which empties the summary.
        summaryTextView.text = preview?.previewMessage
    }

}
