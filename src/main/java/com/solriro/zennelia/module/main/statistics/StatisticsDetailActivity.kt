/*
 * Hosts a statistics detail list fragment together with a filter fragment, tied to a drawer. On
 * creation it reads the TYPE extra, which selects both the list fragment's mode and the filter
 * configuration. It then commits both fragments, connects the drawer to DrawMenuLayout and listens
 * for the drawer closing so the filter fragment can refresh. showFilter opens the drawer, and a
 * filter view model change event closes it.
 */
package com.solriro.zennelia.module.main.statistics

import android.os.Bundle
import android.support.v4.widget.DrawerLayout
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout

import butterknife.BindView

import com.solriro.zennelia.R
import com.solriro.zennelia.common.utils.StatusBarUtils
import com.solriro.zennelia.module.base.BaseActivity
import com.solriro.zennelia.module.filter.FilterConfig
import com.solriro.zennelia.module.filter.ui.FilterParentFragment
import com.solriro.zennelia.rxBus.BaseEvent
import com.solriro.zennelia.rxBus.Event
import com.solriro.zennelia.ui.widget.logic.DrawMenuLayout

/**
 *功能描述：统计详情列表fragment单布局activity容器
 */
open class StatisticsDetailActivity : BaseActivity() {
    /**
     * TYPE is the intent extra key; SALE and STOCK are the values that have a filter
     * configuration.
     */
    companion object {
        const val TYPE = "TYPE"
        const val SALE = "SALE"
        const val STOCK = "STOCK"
    }
    @BindView(R.id.frame_layout)
    lateinit var container: FrameLayout
    @BindView(R.id.drawmenu)
    lateinit var drawMenuLayout: DrawMenuLayout
    @BindView(R.id.drawerLayout)
    lateinit var drawerLayout: DrawerLayout
    private var mType: String? = null

    override fun onActivityCreate(savedInstanceState: Bundle?) {
        super.onActivityCreate(savedInstanceState)
        receiveEvent()
        // mType stays null if the extra is absent, and that null is passed on to both fragments.
        mType = intent.getStringExtra(TYPE)
        val fragment: StatisticsDetailFragment<StatisticsPresenter> = StatisticsDetailFragment.newInstance(mType)
        supportFragmentManager.beginTransaction()
            .replace(R.id.frame_layout, fragment)
            .commit()
        // For any type other than SALE or STOCK, the filter fragment receives a null config.
        val filterFragment = FilterParentFragment(getFilterConfig(mType))
        supportFragmentManager.beginTransaction()
            .replace(com.instabug.all.R.id.container, filterFragment, FilterParentFragment::class.java.simpleName)
            .commit()
        with(drawMenuLayout) {
            setDrawerLayout(drawerLayout)
            setTopSpaceHeight(StatusBarUtils.getToolbarHeight(mContext))
        }
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
        // Every close, whether by the user or by onReceiveEvent, runs updateWhenDrawerClosed on
        // the filter fragment.
        drawerLayout.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerClosed(drawerView: View) {
                super.onDrawerClosed(drawerView)
                filterFragment.updateWhenDrawerClosed()
            }
        })
    }

    /**
     * Any value other than SALE or STOCK, including null, falls through to null.
     */
    private fun getFilterConfig(type: String?): FilterConfig? {
        return when (type) {
            SALE -> FilterConfig(
                82,
                true,
                false,
                92,
                null
            )
            STOCK -> FilterConfig(
                83,
                true,
                false,
                93,
                null
            )

            else -> null
        }
    }

    /**
     * Opens the drawer anchored at the right edge.
     */
    fun showFilter() {
        drawerLayout.openDrawer(Gravity.RIGHT)
    }

    /**
     * Events with any other code are ignored.
     */
    override fun onReceiveEvent(eventCode: Int, baseEvent: BaseEvent<*>) {
        if (eventCode == Event.EVENT_FILTER_VIEW_MODEL_CHANGED) {
            drawerLayout.closeDrawers()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_statistics_detail
    }
}
