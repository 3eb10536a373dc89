/*
 * Shows a purchase shopping cart's batch order preview as a list, with two switches that set
 * whether sizes are laid out horizontally and whether they are folded. Each switch starts from a
 * per-order-type value in the company config, writes every change back there and passes it to the
 * current adapter. The base fragment drives loading: doReload fetches the preview through the
 * presenter, then updateAfterLoad builds a fresh adapter from the result and the switches' current
 * states. A button opens product creation.
 */
package com.solriro.zennelia.module.shopcart.viewfactory.purchase.clothing

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View

import butterknife.BindView

import com.solriro.zennelia.AppServiceManager
import com.solriro.zennelia.R
import com.solriro.zennelia.common.utils.DensityUtil
import com.solriro.zennelia.domain.model.part3.order.preview.ShopcartPreview
import com.solriro.zennelia.module.product.create.CreateProductActivity
import com.solriro.zennelia.module.shopcart.clothing.ClothingBaseOrderPreviewAdapter
import com.solriro.zennelia.module.shopcart.clothing.ClothingBaseShopcartOrderPreviewFragment
import com.solriro.zennelia.rxBus.RxUtils
import com.solriro.zennelia.ui.widget.base.CommonSwitchView
import com.solriro.zennelia.ui.widget.base.LongStripButton
import com.solriro.zennelia.ui.widget.base.recyclerView.DividerItemDecoration

/**
 *  采购的批量预览
 */
class PurchaseShopcartOrderPreviewFragment : ClothingBaseShopcartOrderPreviewFragment() {

    @BindView(R.id.btn_orientation_switch)
    lateinit var btnOrientationSwitch: CommonSwitchView
    @BindView(R.id.btn_fold_switch)
    lateinit var btnFoldSwitch :CommonSwitchView
    @BindView(R.id.btn_create_product)
    lateinit var btnCreateProduct : LongStripButton
    @BindView(com.solriro.duokexiao.R.id.recyclerView)
    lateinit var recyclerView :RecyclerView
    /**
     * Stays null until the first load completes, so toggling a switch before then only saves the
     * setting, and the next adapter picks it up.
     */
    private var adapter: ClothingBaseOrderPreviewAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        btnOrientationSwitch.setTitle("尺码横向排列")
        val previewShowMode = AppServiceManager.getCompanyConfigInfo().getPreviewShowMode(mPresenter.orderType)
        btnOrientationSwitch.setRightOpen(previewShowMode)
        btnOrientationSwitch.setRightCheckedListener(object : CommonSwitchView.SwitchBarListener{
            override fun onCheckedChange(isChecked: Boolean) {
                AppServiceManager.getCompanyConfigInfo().savePreviewShowMode(this@PurchaseShopcartOrderPreviewFragment.mPresenter.orderType,isChecked)
                adapter?.setHorizontal(isChecked)
            }
        })
        btnFoldSwitch.setTitle("折叠尺码")
        val previewShowFold = AppServiceManager.getCompanyConfigInfo().getPreviewShowFold(mPresenter.orderType)
        btnFoldSwitch.setRightOpen(previewShowFold)

        btnFoldSwitch.setRightCheckedListener(object : CommonSwitchView.SwitchBarListener{
            override fun onCheckedChange(isChecked: Boolean) {
                AppServiceManager.getCompanyConfigInfo().savePreviewShowFold(this@PurchaseShopcartOrderPreviewFragment.mPresenter.orderType,isChecked)
                adapter?.setFold(isChecked)
            }
        })
        // The subscription goes into disposables so it is tied to the fragment's lifetime; the two
        // extras are flags passed to the product creation screen.
        disposables.add(RxUtils.clicks(btnCreateProduct)
                .subscribe {
                    val intent = Intent(mContext, CreateProductActivity::class.java).apply {
                        putExtra("ENABLED_EVENT", true)
                        putExtra("DISABLE_ENTER_STOCK", true)
                    }
                    startActivity(intent)
                })
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        recyclerView.addItemDecoration(DividerItemDecoration(1, DensityUtil.dip2px(mContext, 15f),0))
   }

    /**
     * Requires the presenter's shopcartId to be set; a null id throws NullPointerException here.
     */
    override fun doReload(): ShopcartPreview? =
            mPresenter.getPreviewDataList(mPresenter.shopcartId!!)


    override fun updateAfterLoad(preview: ShopcartPreview?)    {
        // A new adapter is built on each load, reading the switches' current states so that the
        // latest toggles apply; a null preview passes a null item list.
        adapter = ClothingBaseOrderPreviewAdapter(mContext, preview?.previewItem,btnOrientationSwitch.rightState,btnFoldSwitch.rightState,mPresenter,disposables)
        recyclerView.postDelayed({
            // Passing false keeps the existing item views instead of removing and recycling them
            // before the new adapter is attached.
            recyclerView.swapAdapter(adapter,false)
        },300)
    }

    override fun getLayoutId(): Int =R.layout.fragment_shopcart_order_preview_purchase
}
