/*
 * Shows the clothing-retail shopcart preview list with two toggles, orientation and fold, whose
 * states are read from and saved to company config per order type and passed to the list adapter.
 * onViewCreated restores the toggles, wires the batch-delete and clear buttons with click
 * throttling, and sets up the RecyclerView. On each reload, doReload records the first fully
 * visible row before fetching preview data through the presenter. updateAfterLoad then builds a
 * fresh adapter from that data and the current toggle states, swaps it in after 300 ms and scrolls
 * back to the recorded row.
 */
package com.solriro.zennelia.module.shopcart.viewfactory.sale.clothing

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.app.AlertDialog
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.CompoundButton
import android.widget.ToggleButton

import butterknife.BindView

import com.solriro.zennelia.AppServiceManager
import com.solriro.zennelia.R
import com.solriro.zennelia.common.kotlinExtend.then
import com.solriro.zennelia.common.utils.DensityUtil
import com.solriro.zennelia.common.utils.L
import com.solriro.zennelia.domain.model.part3.order.preview.ShopcartPreview
import com.solriro.zennelia.module.main.MainActivity
import com.solriro.zennelia.module.shopcart.clothing.ClothingBaseOrderPreviewAdapter
import com.solriro.zennelia.module.shopcart.clothing.ClothingBaseShopcartOrderPreviewFragment
import com.solriro.zennelia.module.shopcart.delete.ShopCartSkuDeleteActivity
import com.solriro.zennelia.ui.widget.base.StateButton
import com.solriro.zennelia.ui.widget.base.recyclerView.DividerItemDecoration
import com.jakewharton.rxbinding2.view.RxView

import java.util.concurrent.TimeUnit

/**
 * 描述：服装零售独有的
 */
class SaleShopcartOrderPreviewFragment :ClothingBaseShopcartOrderPreviewFragment(){
    /**
     * The checked states of this toggle and the fold toggle are read each time a new adapter is
     * built, so they carry the display mode into every reload.
     */
    @BindView(R.id.btn_orientation_switch)
    lateinit var btnOrientationSwitch: ToggleButton

    @BindView(R.id.btn_fold_switch)
    lateinit var btnFoldSwitch: ToggleButton

    @BindView(R.id.btn_batch_action)
    lateinit var btnBatchAction: StateButton

    @BindView(R.id.btn_clear_shopcart)
    lateinit var btnClearShopcart: StateButton

    @BindView(com.solriro.duokexiao.R.id.recyclerView)
    lateinit var recyclerView: RecyclerView

    /**
     * Stays null until the first updateAfterLoad and is replaced by a new instance on every load,
     * so the toggle listeners must null-check it.
     */
    private var adapter: ClothingBaseOrderPreviewAdapter? = null

    /**
     * Written by doReload and read by the delayed runnable in updateAfterLoad, carrying the scroll
     * offset across one reload.
     */
    private var scrollPosition = 0



    /**
     * The layout must contain every view ID bound above.
     */
    override fun getLayoutId(): Int {
        return R.layout.fragment_shopcart_order_preview_sale
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //竖排横排初始化
        var isHorizontal = AppServiceManager.getCompanyConfigInfo().getPreviewShowMode(mPresenter.orderType)
        // The listener is attached only after isChecked is set, so it does not fire for the
        // restored value and the text color has to be applied here by hand.
        btnOrientationSwitch.isChecked =isHorizontal
        if (isHorizontal) {
            btnOrientationSwitch.setTextColor(ContextCompat.getColor(mContext,R.color.white))
        } else {
            btnOrientationSwitch.setTextColor(ContextCompat.getColor(mContext,R.color.black99))
        }
        btnOrientationSwitch.setOnCheckedChangeListener(object :CompoundButton.OnCheckedChangeListener{
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                if (isChecked) {
                    btnOrientationSwitch.setTextColor(ContextCompat.getColor(mContext,R.color.white))
                } else {
                    btnOrientationSwitch.setTextColor(ContextCompat.getColor(mContext,R.color.black99))
                }
                // The choice is saved before the adapter is updated, so it persists even if no
                // data has loaded yet and the adapter is still null.
                AppServiceManager.getCompanyConfigInfo().savePreviewShowMode(mPresenter.orderType,isChecked)
                adapter?.setHorizontal(isChecked)
            }
        })

        //收起展开初始化
        var isFold = AppServiceManager.getCompanyConfigInfo().getPreviewShowFold(mPresenter.orderType)
        // Same pattern as the orientation toggle: restore, color by hand, then listen, save and
        // forward.
        btnFoldSwitch.isChecked = isFold
        if (isFold) {
            btnFoldSwitch.setTextColor(ContextCompat.getColor(mContext,R.color.white))
        } else {
            btnFoldSwitch.setTextColor(ContextCompat.getColor(mContext,R.color.black99))
        }
        btnFoldSwitch.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener{
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                if (isChecked) {
                    btnFoldSwitch.setTextColor(ContextCompat.getColor(mContext,R.color.white))
                } else {
                    btnFoldSwitch.setTextColor(ContextCompat.getColor(mContext,R.color.black99))
                }
                AppServiceManager.getCompanyConfigInfo().savePreviewShowFold(mPresenter.orderType,isChecked)
                adapter?.setFold(isChecked)
            }
        })


        //跳转sku批量删除页面
        disposables.add(RxView.clicks(btnBatchAction)
            .throttleFirst(200, TimeUnit.MILLISECONDS)
            .subscribe { ShopCartSkuDeleteActivity.startActivity(mContext) })
        //清空购物车
        disposables.add(RxView.clicks(btnClearShopcart)
            .throttleFirst(200, TimeUnit.MILLISECONDS)
            .subscribe {
                // The negative button has no listener, so cancelling just closes the dialog and
                // leaves the cart untouched.
                AlertDialog.Builder(mContext)
                    .setTitle(R.string.dialog_title)
                    .setMessage("确认清空购物车吗？")
                    .setNegativeButton(R.string.cancel,null)
                    .setPositiveButton(R.string.confirm,object :DialogInterface.OnClickListener{
                        override fun onClick(di: DialogInterface, i: Int) {
                            // Clearing happens before the main screen is started, so that screen
                            // opens after the clear request.
                            mPresenter.clearShopcartAction()
                            startActivity(Intent(mContext,MainActivity::class.java))
                        }
                    })
                    .show()
            })

        // doReload casts this manager to LinearLayoutManager, so replacing it with another type
        // would make that cast fail.
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        recyclerView.addItemDecoration(
            DividerItemDecoration(
                1,
                DensityUtil.dip2px(mContext, 15f),
                0
            )
        )

    }

    override fun doReload():ShopcartPreview? {
        // Captured before fetching, while the old list is still shown, so the row the user was
        // looking at can be restored after the adapter is swapped.
        scrollPosition = (recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
        return mPresenter.getPreviewDataList(mPresenter.shopcartId!!)
    }

    override fun updateAfterLoad(preview: ShopcartPreview?) {
        L.e(">>>>>>>>>>>>","preview is null-->${preview == null}")
        L.i(">>>>>>${preview?.previewItem?.size}")

        adapter = ClothingBaseOrderPreviewAdapter(
            mContext, preview?.previewItem, btnOrientationSwitch.isChecked,
            btnFoldSwitch.isChecked, mPresenter, disposables)
        // The swap runs 300 ms after the adapter is built.
        recyclerView.postDelayed(object:Runnable{
            override fun run() {
                // Reading an uninitialized lateinit property throws, so the swap is skipped when
                // the binding is not yet set.
                if (this@SaleShopcartOrderPreviewFragment::recyclerView.isInitialized) {
                    // Passing true removes and recycles the existing item views rather than
                    // reusing them with the new adapter.
                    recyclerView.swapAdapter(adapter,true)
                    // Restores the row only when the new list is long enough to contain it, so a
                    // list that shrank below the saved position is not scrolled.
                    if (preview?.previewItem?.size.then(0) > scrollPosition) {
                        recyclerView.scrollToPosition(scrollPosition)
                    }
                }
            }
        },300)

    }
}
