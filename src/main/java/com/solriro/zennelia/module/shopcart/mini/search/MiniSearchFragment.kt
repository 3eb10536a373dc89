/*
 * Hosts one of three product search screens in its own container, chosen by an int stored in its
 * arguments under TypeSearch. getInstance packs the type into a Bundle, and onActivityCreated
 * reads it back. toFragment then maps 1, 2 or 3 to the product, image or barcode search fragment
 * and swaps that fragment into the container.
 */
package com.solriro.zennelia.module.shopcart.mini.search

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

import butterknife.BindView

import com.solriro.zennelia.R
import com.solriro.zennelia.module.base.BaseFragment
import com.solriro.zennelia.module.base.BasePresenter
import com.solriro.zennelia.module.shopcart.search.BarcodeSearchFragment
import com.solriro.zennelia.module.shopcart.search.BaseProductSearchFragment
import com.solriro.zennelia.module.shopcart.search.ImageSearchFragment
import com.solriro.zennelia.module.shopcart.search.ProductSearchFragment

class MiniSearchFragment : BaseFragment() {
    companion object{
        const val TypeSearch  = "TypeSearch"
        const val TypeSearchByProduct = 1
        const val TypeSearchByImage = 2
        const val TypeSearchByBarcode =3

        fun getInstance(type:Int):MiniSearchFragment{
            var bundle  = Bundle().apply {
                putInt(TypeSearch,type)
            }
            return MiniSearchFragment().apply {
                arguments = bundle
            }
        }
    }

    @BindView(R.id.frame_layout_container)
    lateinit var container:FrameLayout

    override fun getLayoutId(): Int =
        R.layout.fragment_mini_shopcart_search

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        receiveEvent()
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Stays null only when arguments is null. A Bundle without the key makes getInt return 0,
     * which passes the null check and is then rejected by the else branch in toFragment.
     */
    private var typeSearch:Int?=null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        arguments?.let {
            typeSearch = it.getInt(TypeSearch)
        }

        if (typeSearch==null){
            throw IllegalArgumentException("必须配置指定类型")
        }else{
            toFragment(typeSearch!!)
        }
    }

    private fun toFragment(type:Int){
        var fragment:BaseProductSearchFragment<*>? = null
        when(type){
            TypeSearchByProduct-> fragment = ProductSearchFragment<BasePresenter>()
            TypeSearchByImage-> fragment = ImageSearchFragment<BasePresenter>()
            TypeSearchByBarcode-> fragment =  BarcodeSearchFragment<BasePresenter>()
            else -> throw IllegalArgumentException()
        }

        // This uses the child fragment manager, so the container id is resolved within this
        // fragment's own view hierarchy.
        childFragmentManager.beginTransaction().apply {
            // The class's simple name serves as the tag, so type 2, for example, is tagged
            // ImageSearchFragment.
            replace(R.id.frame_layout_container,fragment,fragment.javaClass.simpleName)
            // commit schedules the transaction instead of running it at once, and it throws
            // IllegalStateException if the fragment's state has already been saved.
            commit()
        }
    }


}
