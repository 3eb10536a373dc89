/*
 * Shows one product fragment in a container layout for the sale shopcart. The entry type comes
 * from an Intent extra that startProductActivity sets. The sale presenter is read from
 * ClothingPresenterHolder and handed to that fragment. The entry type then decides where back
 * navigation goes, and a bus event can reopen the shopcart activity.
 */
package com.solriro.duokexiao.module.shopcart.sale

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import butterknife.BindView
import com.solriro.zennelia.module.base.BaseActivity
import com.solriro.zennelia.module.base.BaseFragment
import com.solriro.zennelia.module.shopcart.clothing.ClothingPresenterHolder
import com.solriro.zennelia.module.shopcart.clothing.presenter.SaleShopcartPresenter
import com.solriro.zennelia.rxBus.BaseEvent
import com.solriro.zennelia.rxBus.Event
import com.solriro.duokexiao.R
import com.solriro.duokexiao.module.shopcart.sale.product.MiniSaleClothingProductFragment

class MiniSaleClothingProductActivity : BaseActivity() {

    companion object {
        /**
         * 搜索进入
         * */
        const val SearchToProduct: Int = 1

        /**
         * 查看预览进入
         * */
        const val PreviewToProduct: Int = 2

        /**
         * 错误类型
         * */
        const val ErrorType: Int = 0

        /**
         * 进入类型哦
         * */
        const val From_Type = "From_Type"

        fun startProductActivity(mContext: Context, type:Int) {
            mContext.startActivity(Intent(mContext, MiniSaleClothingProductActivity::class.java)
                    .apply {
                        putExtra(From_Type,type)
                    })
        }

    }

    @BindView(R.id.frame_layout_container)
    lateinit var  frameLayoutContainer:FrameLayout

    lateinit var mFragmentPresent: SaleShopcartPresenter

    lateinit var productFragment: MiniSaleClothingProductFragment

    var type:Int = ErrorType

    override fun onActivityCreate(savedInstanceState: Bundle?) {
        super.onActivityCreate(savedInstanceState)
        receiveEvent()

        type = intent.getIntExtra(From_Type, ErrorType)
        if(type == ErrorType) {
           finish()
        }

        // The presenter is shared through ClothingPresenterHolder and must be set before this
        // activity starts. Otherwise require throws IllegalArgumentException, and the cast throws
        // if the held presenter is another type.
        require(ClothingPresenterHolder.presenter != null) { "presenter 未初始化！" }
        mFragmentPresent = ClothingPresenterHolder.presenter!! as SaleShopcartPresenter

        productFragment = MiniSaleClothingProductFragment.getInstance(type)
                .apply {
                   setPresenter(mFragmentPresent)
                }

        // Replaces whatever sits in the container, and tags the fragment by its class simple name.
        popToFragment(productFragment)

    }

    private fun  popToFragment(fragment: BaseFragment) {
        supportFragmentManager.beginTransaction()
                .replace(R.id.frame_layout_container, fragment,fragment.javaClass.simpleName)
                .commit()
    }

    override fun onReceiveEvent(eventCode: Int, baseEvent: BaseEvent<*>) {
        when(eventCode){
            // Going back to preview from the product page opens the shopcart activity without
            // finishing this one.
            Event.EVENT_MINI_SHOPCART_ACTION_PRODUCT_BACK_PREVIEW -> {
                startActivity(Intent(mContext,MiniSaleClothingShopcartActivity::class.java))
            }
        }

    }

    override fun onBackPressed() {
        // Back never calls super. A search entry closes this page, a preview entry opens the
        // shopcart activity instead, and any other type closes.
        when(type) {
            SearchToProduct -> finish()
            PreviewToProduct -> {
               startActivity(Intent(mContext,MiniSaleClothingShopcartActivity::class.java))
            }
            else -> {
               finish()
            }
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_mini_shopcart_sale_main
    }

}
