/*
 * Hosts the batch edit screen: picks a product-group or customer description fragment by the
 * intent's "type", then builds the request map from two sources. The two sources are the sticky
 * selection event (product ids, optional select-all flag) and, when the toolbar's right button is
 * tapped, the values held in the shared BatchOperationSession. The map then goes to the
 * presenter's batchUp (types 1001/1002) or customersBatch (1003). On success it sets result code
 * 1002 and closes.
 */
package com.solriro.zennelia.module.main.product.batchFiltrate

import android.os.Bundle
import android.view.View

import com.solriro.zennelia.R
import com.solriro.zennelia.application.session.product.AbstractProductInfoSession
import com.solriro.zennelia.application.session.product.BatchOperationSession
import com.solriro.zennelia.bean.DataBean
import com.solriro.zennelia.domain.model.part1.product.ProductGroup
import com.solriro.zennelia.module.base.MvpBaseActivity
import com.solriro.zennelia.module.main.product.ProductGridCell
import com.solriro.zennelia.module.product.create.CreateProductDescribeFragment
import com.solriro.zennelia.pay.utils.ToastUtils
import com.solriro.zennelia.rxBus.BaseEvent
import com.solriro.zennelia.rxBus.Event
import com.solriro.zennelia.ui.widget.base.ToolbarCompat
import kotlinx.android.synthetic.main.activity_main_base_commom.*

class BaseBatchOperationAct : MvpBaseActivity<BaseBatchOperationPresenter>() , BaseBatchOperationView {
    // Request map shared by the sticky-event handler and the click handler; whatever either puts
    // here is sent together.
    val params = HashMap<String, Any>()
    // The same list object is stored under params["ids"], so ids added by later events also show
    // up in the map.
    var productList = ArrayList<Long>()
    // 1001 and 1002 edit product groups (sales and purchase lists), 1003 edits customers, and -1
    // means the extra was absent.
    var type = -1
    override fun getLayoutId(): Int {
        return R.layout.activity_main_base_commom
    }
    override fun onActivityCreate(savedInstanceState: Bundle?) {
        super.onActivityCreate(savedInstanceState)
        receiveEvent()
        initFragment()
        initView()
        initTypeConfig()
    }
    var abstractProductInfoSession:BatchOperationSession ?= null
    private fun initFragment(){
         // With no "type" extra this stays -1, and the else branch below picks the customer
         // fragment.
         type = intent.getIntExtra("type", -1)
        abstractProductInfoSession = BatchOperationSession(this)
        // The presenter and the fragment share one session, so choices made in the fragment are
        // read back here on click.
        mPresenter.setBatchOperationSession(abstractProductInfoSession)
        abstractProductInfoSession?.setIsNote(false)
        val mFragment = when(type){
            1001,1002 -> CreateProductDescribeFragment(abstractProductInfoSession as AbstractProductInfoSession)
            else -> CreateCustomerDescribeFragment(abstractProductInfoSession)
        }
        supportFragmentManager.beginTransaction().replace(R.id.frame_selected_layout, mFragment)
                .commit()
    }

    override fun onReceiveStickyEvent(eventCode: Int, baseEvent: BaseEvent<*>) {
        super.onReceiveStickyEvent(eventCode, baseEvent)
        if (eventCode == Event.EVENT_FILTER_VIEW_BATCH_SELECT_LISTDATA)
            (baseEvent.data as DataBean<List<ProductGridCell>,Boolean>).let {
                val dataList = it.getmDataOne()
                if (dataList != null) {
                    for (cell in dataList) {
                        productList.add(cell.productId)
                    }
                    params["ids"] = productList
                    if (it.getmDataTwo()) {
                        params["is_all"] = 1
                    }
                }
            }
    }
    private fun initView() {
        toolBar.setTitle("修改分组")
        toolBar.setToolbarStyle(ToolbarCompat.TOOLBAR_STYLE_CANCEL_FINISH)
        toolBar.setOnRightClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (type == 1001 || type == 1002) {
                    //设置分组ids
                    val categoryIds = abstractProductInfoSession?.categoryValuesId
                    categoryIds?.let {
                        params["itemgroup_ids"] = it
                    }
                    // 1001 sends "sales" and 1002 sends "purchase".
                    if (type == 1001)
                        params["list_type"] = "sales"
                    else
                        params["list_type"] = "purchase"
                    mPresenter.batchUp(params)
                } else if (type == 1003) {
                    //设置客户标签
                    val customerGroups by lazy { ArrayList<ProductGroup>() }
                    // Each key of this map becomes a different request field, chosen by its name.
                    abstractProductInfoSession?.categoryTypeAndCategoryList?.let {
                        val keyPairs=  it.keys
                        for(key in keyPairs){
                            if(key.name == "客户等级"){
                                val vipGroups:List<ProductGroup> =  it.get(key)!!
                                 if(!vipGroups.isEmpty()&& vipGroups.size!=0){
                                     // Only the first level is used; for [g1, g2] only g1.id is
                                     // sent.
                                     vipGroups[0]?.let { vipGroup->
                                         params["vip_id"] = vipGroup.id
                                     }
                                 }
                            }else if(key.name == "专属导购"){//设置专属导购
                                val sellers =      it.get(key)!!
                                if(!sellers.isEmpty()&&sellers.size!=0){
                                    // Only the id of the first element is sent.
                                    params["seller_id"]  =  sellers[0].id
                                }
                            }else{
                                //设置客户分组
                                it[key]?.let {
                                    // customerGroups keeps growing across keys, so each group key
                                    // rewrites customergroup_ids with the ids of every group
                                    // collected so far, and the last one covers them all.
                                    customerGroups.addAll(it)
                                }
                                val idStr=BatchDataManageUtils.getIdList(customerGroups)
                                params["customergroup_ids"] = idStr
                            }
                        }
                    }
                    // For any type other than 1001–1003, the click sends nothing.
                    mPresenter.customersBatch(params)
                }
            }
        })
    }

    override fun success() {
        ToastUtils.showLong(this, "修改成功")
        // Returns the launching intent with result code 1002 so the caller can tell that the edit
        // succeeded.
        setResult(1002,intent)
        finish()
    }
    private fun initTypeConfig(){

    }
}
