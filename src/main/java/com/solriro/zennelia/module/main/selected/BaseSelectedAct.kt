/*
 * Hosts SelectedFragment under a toolbar that has a back button. It reads a FilterConfig from the
 * launching intent and keeps it in a companion field, which getConfig exposes. The fragment calls
 * setTitle to show the selected count.
 */
package com.solriro.zennelia.module.main.selected

import android.os.Bundle
import android.view.View

import com.solriro.zennelia.R
import com.solriro.zennelia.module.base.BaseActivity
import com.solriro.zennelia.module.filter.FilterConfig
import kotlinx.android.synthetic.main.activity_main_base_selected.*

/**
 * 批量筛选
 */
class BaseSelectedAct : BaseActivity(){
    override fun getLayoutId(): Int {
        return R.layout.activity_main_base_selected
    }
    override fun onActivityCreate(savedInstanceState: Bundle?) {
        super.onActivityCreate(savedInstanceState)
        initView()
        initTypeConfig()
        initFragment()
    }
    private fun initView(){
        toolBar.setLeftBackEnable(true)
        toolBar.setLeftImageVisibility(View.VISIBLE)
    }

    fun setTitle(title:String){
        toolBar.titleTextView.text =  title
    }

    private fun initFragment(){
        val mFragment = SelectedFragment()
        supportFragmentManager.beginTransaction().replace(R.id.frame_selected_layout, mFragment)
                .commit()
    }

    private var type = 0
    // Returns the companion value, which the most recently created instance assigned; calling this
    // before any assignment throws UninitializedPropertyAccessException.
    fun getConfig(): FilterConfig {
        return config
    }

    var configFlag = 0

    private fun initTypeConfig(){
        // Runs before initFragment, so config is set before the fragment transaction is committed.
        config = intent.extras.getParcelable("FILTER_CONFIG") as FilterConfig
        type = intent.extras.getInt("config_flag", 0)
    }

    companion object {
        /**
         * Held in the companion, so one value is shared by every instance of this activity.
         */
        lateinit  var config:FilterConfig
    }
}
