/*
 * Hosts one search fragment, chosen by an Intent extra, for image, barcode or text search.
 * startSearchActivity passes one of the type constants. onActivityCreate maps it to a fragment and
 * puts that fragment into the container. Bus events either open the product page or go back to the
 * preview. Destroying the activity always calls searchBackPreview, so the preview is notified
 * however the page closes.
 */
package com.solriro.duokexiao.module.shopcart.sale

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import butterknife.BindView
import com.solriro.zennelia.module.base.BaseActivity
import com.solriro.zennelia.module.base.BaseFragment
import com.solriro.zennelia.module.base.BasePresenter
import com.solriro.zennelia.module.shopcart.mini.MiniShopcartActionManager
import com.solriro.zennelia.module.shopcart.search.BarcodeSearchFragment
import com.solriro.zennelia.module.shopcart.search.BaseProductSearchFragment
import com.solriro.zennelia.module.shopcart.search.ImageSearchFragment
import com.solriro.zennelia.module.shopcart.search.ProductSearchFragment
import com.solriro.zennelia.rxBus.BaseEvent
import com.solriro.zennelia.rxBus.Event
import com.solriro.duokexiao.R

/**
 * 搜索
 * 扫码，图片，文本搜索的集合
 * */
class MiniSaleClothingSearchActivity : BaseActivity() {

    companion object {
        /**
         * 参数传递
         * */
        const val SEARCH_TYPE: String = "SEARCH_TYPE"
        /**
         * 错误搜索类型
         * */
        const val ErrorSearch: Int =  0
        /**
         * 图片搜索
         * */
        const val ImageSearch: Int = 1
        /**
         * 扫码搜索
         * */
        const val ScanSearch: Int = 2
        /**
         * 文本搜索 ref
         * */
        const val RefSearch: Int = 3

        /**
         * 根据搜索类型直接跳转
         * */
        fun startSearchActivity(mContext: Context, type: Int) {
            val intent = Intent(mContext, MiniSaleClothingSearchActivity::class.java)
            intent.putExtra(SEARCH_TYPE, type)
            mContext.startActivity(intent)
        }
    }

    @BindView(R.id.frame_layout_container)
    lateinit var frameLayoutContainer: FrameLayout

    lateinit var searchFragment: BaseProductSearchFragment<*>

    var searchType: Int = ErrorSearch

    override fun getLayoutId(): Int {
         return R.layout.activity_mini_shopcart_sale_main
    }

    override fun onActivityCreate(savedInstanceState: Bundle?) {
        super.onActivityCreate(savedInstanceState)
        receiveEvent()
        searchType = intent.getIntExtra(SEARCH_TYPE, ErrorSearch)
        // A missing extra reads as ErrorSearch and calls finish. It then matches no branch below
        // and throws. Any other unknown value also throws, without finish being called.
        if (searchType == ErrorSearch) {
            finish()
        }
        // Image maps to ImageSearchFragment, text ref to ProductSearchFragment and scan to
        // BarcodeSearchFragment.
        searchFragment =  when(searchType) {
            ImageSearch -> ImageSearchFragment<BasePresenter>()
            RefSearch -> ProductSearchFragment<BasePresenter>()
            ScanSearch -> BarcodeSearchFragment<BasePresenter>()
            else -> throw IllegalArgumentException("搜索类型错误")
        }

        popToFragment(searchFragment)
    }

    private fun  popToFragment(fragment: BaseFragment) {
        supportFragmentManager.beginTransaction()
                .replace(R.id.frame_layout_container, fragment,fragment.javaClass.simpleName)
                .commit()
    }

    /**
     * 处理切换到预览页或商品页的事件
     * */
    override fun onReceiveEvent(eventCode: Int, baseEvent: BaseEvent<*>) {
        when (eventCode) {
            // finish leads to onDestroy, which calls searchBackPreview a second time.
            Event.EVENT_SHOPCART_ACTION_HIDE_SEARCH -> {
                MiniShopcartActionManager.searchBackPreview()
                this.finish()
            }
            Event.EVENT_SHOPCART_ACTION_CHANGE_PRODUCT -> {
                // Opens the product page marked SearchToProduct, so its back press only finishes
                // it and returns here.
                MiniSaleClothingProductActivity.startProductActivity(mContext,MiniSaleClothingProductActivity.SearchToProduct)
            }
        }
    }

    /**
     * 销毁时通知返回预览
     * */
    override fun onDestroy() {
        // Runs for every way this page closes, including the hide-search event above.
        super.onDestroy()
        MiniShopcartActionManager.searchBackPreview()
    }

}
