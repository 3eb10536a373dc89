/*
 * Hosts the clothing shopcart as a four-page ViewPager: choose product way, product, order preview
 * and settings. It is driven by a presenter taken from ClothingPresenterHolder, and has a bottom
 * action bar, a slide-up search panel and swipe-back to close. onActivityCreate reads the order
 * type, binds the presenter, subscribes to events and builds the views through a factory chosen by
 * order type; initPresenter must run before initView, because initView hands mPresenter to every
 * fragment. Bus events and action bar clicks switch pages, change mSearchType and show or hide the
 * search fragment, and each page change updates the action bar status and swipe-back mode.
 * Subclasses supply the message bar, the action bar setup and the place-order check.
 */
package com.solriro.zennelia.module.shopcart.clothing

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.support.v7.app.AlertDialog
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.Interpolator
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.Scroller

import butterknife.BindView

import com.solriro.zennelia.R
import com.solriro.zennelia.bean.PriceSyncParams
import com.solriro.zennelia.common.utils.DensityUtil
import com.solriro.zennelia.common.utils.SystemUtils
import com.solriro.zennelia.domain.model.part1.client.Customer
import com.solriro.zennelia.domain.model.part1.client.Supplier
import com.solriro.zennelia.domain.model.part3.order.OrderType
import com.solriro.zennelia.domain.request.PriceHistoryRequest
import com.solriro.zennelia.domain.service.shopcart.IClothingShopcartSkuService
import com.solriro.zennelia.module.base.BaseActivity
import com.solriro.zennelia.module.base.BaseFragmentPagerAdapter
import com.solriro.zennelia.module.main.MainActivity
import com.solriro.zennelia.module.product.create.CreateProductActivity
import com.solriro.zennelia.module.shopcart.base.IPurchaseShopcartSetting
import com.solriro.zennelia.module.shopcart.base.ISaleShopcartSetting
import com.solriro.zennelia.module.shopcart.base.ShopcartActionManager
import com.solriro.zennelia.module.shopcart.base.ShopcartUtils
import com.solriro.zennelia.module.shopcart.base.ShopcartView
import com.solriro.zennelia.module.shopcart.base.goPendingActivity
import com.solriro.zennelia.module.shopcart.clothing.presenter.IClothingShopcartPresenter
import com.solriro.zennelia.module.shopcart.clothing.presenter.PurchaseShopcartPresenter
import com.solriro.zennelia.module.shopcart.other.ChooseProductWayFragment
import com.solriro.zennelia.module.shopcart.search.BaseProductSearchFragment
import com.solriro.zennelia.module.shopcart.viewfactory.BaseClothingShopcartViewFactory
import com.solriro.zennelia.module.shopcart.viewfactory.ShopcartViewFactoryFactory
import com.solriro.zennelia.rxBus.BaseEvent
import com.solriro.zennelia.rxBus.Event
import com.solriro.zennelia.ui.widget.base.ForbidSlidingViewpager
import com.solriro.zennelia.ui.widget.base.shortcut.ShortcutItem
import com.solriro.zennelia.ui.widget.base.shortcut.ShortcutViewGroup
import com.solriro.zennelia.ui.widget.logic.shopcart.IActionBar
import com.solriro.zennelia.ui.widget.logic.shopcart.ShopcartActionBarOverride
import com.solriro.zennelia.ui.widget.logic.shopcart.ShopcartMessageBar
import com.solriro.zennelia.ui.widget.logic.viewDrag.SwipeBackLayout

/**
 * P is the concrete presenter type; the activity registers itself as that presenter's
 * activityListener and also listens to its own ViewPager's page changes.
 */
abstract class ClothingBaseShopcartActivity<P : IClothingShopcartPresenter> : BaseActivity(), ShopcartView, ViewPager.OnPageChangeListener,
        ClothingShopcartActivityListener<P> {
    /**
     * Created in swipeBackLayout() rather than bound by ButterKnife, so it is only usable after
     * onActivityCreate has finished.
     */
    lateinit var mSwipeBackLayout: SwipeBackLayout
    @BindView(R.id.root_layout) lateinit var rootLayout: RelativeLayout
    @BindView(R.id.toolbar) lateinit var mMessageBar: ShopcartMessageBar
    @BindView(R.id.shopcart_bar) lateinit var mActionBar: ShopcartActionBarOverride
    @BindView(R.id.search_container) lateinit var searchLayout: FrameLayout
    @BindView(R.id.viewpager) lateinit var mViewpager: ForbidSlidingViewpager
    /**
     * True from a SHOW_SEARCH event until the next HIDE_SEARCH event; onPageSelected reads it to
     * keep page 0 in swipe mode 16 while the search panel is open.
     */
    private var isSearchFragment = false
    /**
     * Set by onPageScrollStateChanged from DRAGGING until IDLE, and chooses between animated and
     * direct action bar updates in onPageScrolled and onPageSelected.
     */
    private var isSlide = false    // ViewPager是否正在滑动
    /**
     * 0 shows the barcode scan icon, 1 the item-ref search and 2 the picture search (see
     * resetActionBarSearch); it also decides which search fragment the factory builds.
     */
    protected var mSearchType = 0      // 搜索类型
    /**
     * Null until the first SHOW_SEARCH event, then rebuilt only when the requested search type
     * changes; the animation callbacks read it.
     */
    protected var searchFragment: BaseProductSearchFragment<*>? = null
    lateinit protected var orderType: OrderType
    lateinit protected var viewFactory: BaseClothingShopcartViewFactory
    lateinit protected var mAdapter: BaseFragmentPagerAdapter
    lateinit var mPresenter: P
        protected set
    lateinit protected var chooseWayFragment: ChooseProductWayFragment
    lateinit protected var productFragment: ClothingBaseShopcartProductFragment
    lateinit protected var orderPreviewFragment: ClothingBaseShopcartOrderPreviewFragment
    lateinit protected var settingFragment: ClothingBaseShopcartSettingFragment

    /**
     * 获取配置布局文件的id
     *
     * @return layoutId
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_shopcart
    }

    protected override fun onActivityCreate(savedInstanceState: Bundle?) {
        super.onActivityCreate(savedInstanceState)
        // The launching intent must carry ORDER_TYPE as an OrderType; a missing or differently
        // typed extra makes this cast throw.
        orderType = intent.getSerializableExtra("ORDER_TYPE") as OrderType
        // Published on ShopcartUtils so other shopcart code can read the current order type
        // without a reference to this activity.
        ShopcartUtils.currentOperateOrderType = orderType
        mSearchType = 1
        // initPresenter must come first: initView passes mPresenter to the fragments, and
        // dealPlaceOrder and the event handlers read it.
        initPresenter()
        receiveEvent()
        initView()
        // Runs last because it reads mActionBar's bounds, which exist only after initView has
        // bound and laid out the views.
        swipeBackLayout()
    }

    private fun initView() {
        initViewFactoryAndView()
        initMessageBar()
        initViewPager()     //viewpager初始化
        initActionBar()     //底部菜单初始化
        initSearchLayout()
        // The factory creates the fragments without a presenter, so each page receives the shared
        // presenter here before it is used.
        productFragment.setPresenter(mPresenter)
        orderPreviewFragment.setPresenter(mPresenter)
        settingFragment.setPresenter(mPresenter)
        // Sets the initial enabled state of the place-order button from the subclass's
        // checkPlaceOrderState.
        dealPlaceOrder()
    }

    //右到左返回滑动
    protected fun swipeBackLayout() {
        // Replaces the window background with a fully transparent ColorDrawable before the swipe
        // layout attaches to the activity.
        window.setBackgroundDrawable(ColorDrawable(0))
        mSwipeBackLayout = SwipeBackLayout(this)
        mSwipeBackLayout.attachToActivity(this)
        // Mode 4 is the default; the search panel and pages 2 and 3 switch it to 16 and back, as
        // seen in onReceiveEvent and onPageSelected.
        mSwipeBackLayout.setDirectionMode(4)
        mSwipeBackLayout.setSwipeFromEdge(true)
        // Delayed 300 ms so the action bar has been laid out; read earlier, its left, top, right
        // and bottom would still be zero.
        mSwipeBackLayout.postDelayed({ mSwipeBackLayout.rect = Rect(mActionBar.left, mActionBar.top, mActionBar.right, mActionBar.bottom) }, 300)      //设置滑动返回的区域
        mSwipeBackLayout.setSwipeBackListener(object : SwipeBackLayout.OnSwipeBackListener {
            override fun onViewPositionChanged(mView: View?, swipeBackFraction: Float, swipeBackFactor: Float) {
                // The first drag movement converts the activity to translucent asynchronously and
                // redraws only on success; once conversion is complete, each later movement just
                // redraws.
                if (!mSwipeBackLayout.isTranslucentComplete) {
                    mSwipeBackLayout.convertToTranslucent(this@ClothingBaseShopcartActivity, object : SwipeBackLayout.ConvertToTranslucentListener {
                        override fun translucentSuccess(success: Boolean) {
                            if (success) {
                                mSwipeBackLayout.invalidate()
                            }
                        }
                    })
                } else {
                    mSwipeBackLayout.invalidate()
                }
            }

            override fun onViewSwipeFinished(mView: View?, isEnd: Boolean) {
                // Only a swipe that reaches its end closes the activity; a released or cancelled
                // swipe leaves it open.
                if (isEnd) {
                    finish()
                }
            }
        })
    }


    /**
     * 初始化Presenter
     */
    protected fun initPresenter() {
        // ClothingPresenterHolder must hold a presenter of the subclass's type before this
        // activity starts; the generic cast itself is unchecked.
        mPresenter = ClothingPresenterHolder.presenter as P
        requireNotNull(value = mPresenter, lazyMessage = { "presenter 未初始化！" })
        // Lets the presenter call back into updatePlaceOrderState, updateTotalPrice,
        // setCurrentPager and the other listener methods below.
        mPresenter.activityListener = this
        resetProduct()
    }

    private fun resetProduct() {

    }


    /**
     * 初始化四个View
     */
    private fun initViewFactoryAndView() {
        // Both the factory and the four views it returns must be the clothing-specific types, or
        // these casts throw ClassCastException.
        viewFactory = ShopcartViewFactoryFactory.create(orderType, this) as BaseClothingShopcartViewFactory
        chooseWayFragment = viewFactory.createChooseProductWayView() as ChooseProductWayFragment
        productFragment = viewFactory.createShopcartProductView() as ClothingBaseShopcartProductFragment
        orderPreviewFragment = viewFactory.createShopcartOrderPreviewView() as ClothingBaseShopcartOrderPreviewFragment
        settingFragment = viewFactory.createShopcartSettingView() as ClothingBaseShopcartSettingFragment
    }

    /**
     * 初始化Viewpager
     */
    private fun initViewPager() {
        // The insertion order fixes the page indices used across this class: 0 choose way, 1
        // product, 2 order preview, 3 settings.
        val fragments = ArrayList<Fragment>(4)
        fragments.add(chooseWayFragment)
        fragments.add(productFragment)
        fragments.add(orderPreviewFragment)
        fragments.add(settingFragment)
        mAdapter = BaseFragmentPagerAdapter(supportFragmentManager, fragments, null)
        // With a limit equal to the page count (4), every page stays alive, so switching never
        // recreates a fragment or loses its presenter.
        mViewpager.offscreenPageLimit = fragments.size
        mViewpager.adapter = mAdapter
        mViewpager.addOnPageChangeListener(this)
        restoreViewPagerAnimatorDuration()
    }

    /**
     * 修改viewpager滑动的速率
     */
    private fun restoreViewPagerAnimatorDuration() {
        try {
            // Reads ViewPager's private static interpolator by reflection, so the replacement
            // scroller keeps the stock easing curve and changes only the duration.
            val interpolatorField = ViewPager::class.java.getDeclaredField("sInterpolator")
            interpolatorField.isAccessible = true
            val scroller = object : Scroller(mViewpager.context, interpolatorField.get(mViewpager) as Interpolator) {
                // Ignores the duration ViewPager asks for, so every smooth page change lasts 500
                // ms; setCurrentItem(x, false) does not scroll and is unaffected.
                override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
                    super.startScroll(startX, startY, dx, dy, 500)
                }
            }
            val mScroller = ViewPager::class.java.getDeclaredField("mScroller")
            mScroller.isAccessible = true
            mScroller.set(mViewpager, scroller)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Called by the presenter when the cart content changes, so the place-order button is
     * re-checked.
     */
    public override fun updatePlaceOrderState() {
        dealPlaceOrder()
    }

    public override fun updateActionBar() {
        resetActionBarSearch()
    }

    public override fun updateCustomer() {}

    public override fun clear() {
        resetProduct()
    }

    /**
     * Jumps without animation; onPageSelected still fires and updates the action bar and swipe
     * mode for the new page.
     */
    public override fun setCurrentPager(pager: Int) {
        mViewpager.setCurrentItem(pager, false)
    }


    public override fun updateTotalPrice() {

    }

    /**
     * Same result as the CHOOSE_PRODUCT_WAY event: page 0 with item-ref search as the active type.
     */
    public override fun resetToProductWay() {
        mViewpager.currentItem = 0
        mSearchType = 1
        resetActionBarSearch()
    }

    public override fun priceSync(params: PriceSyncParams) {

    }

    /**
     * 发送界面更新通知刷新界面
     */
    protected override fun onReceiveEvent(eventCode: Int, baseEvent: BaseEvent<*>) {
        when (eventCode) {

            // Switching to page 1 with type 0 makes resetActionBarSearch show the scan icon and
            // label.
            Event.EVENT_SHOPCART_ACTION_SHOW_BARCODE_SCAN -> { // 当前是产品界面
                mViewpager.currentItem = 1
                mSearchType = 0
                resetActionBarSearch()
            }
            Event.EVENT_SHOPCART_ACTION_SHOW_SEARCH -> {

                ShopcartActionManager.hideBarcodeSearch()
                // The event data must be an Int search type; the previous value is kept to tell
                // whether the current fragment can be reused.
                val oldType = mSearchType
                mSearchType = baseEvent.data as Int
                val currentType = mSearchType

                // The search fragment is rebuilt only on first use or when the type changes;
                // reopening the same type keeps the existing fragment and its state. Only types 1
                // and 2 create a new one.
                if (searchFragment == null || mSearchType != oldType) {
                    when (mSearchType) {
                        1 -> searchFragment = viewFactory.createProductSearchView(1) as BaseProductSearchFragment<*>
                        2 -> searchFragment = viewFactory.createProductSearchView(2) as BaseProductSearchFragment<*>
                        else -> {
                        }
                    }

                    supportFragmentManager.beginTransaction()
                            .replace(R.id.search_container, searchFragment as Fragment, "SearchFragment")
                            .commit()
                }
                isSearchFragment = true
                // While search is open, the swipe mode becomes 16 and the activity leaves
                // translucent mode, matching what onPageSelected does for pages 2 and 3.
                mSwipeBackLayout.setDirectionMode(16)
                mSwipeBackLayout.convertFromTranslucent(mContext as ClothingBaseShopcartActivity<*>)

                // Slides the panel up from its parked position below the screen; see
                // doSearchAnimation.
                doSearchAnimation(true)
            }
            Event.EVENT_SHOPCART_ACTION_HIDE_SEARCH -> {
                // True hides the panel at once with no animation; false slides it down. The page
                // change to 1 below happens either way when a product is selected.
                val noSwitchPage = baseEvent.data as Boolean
                //如果没切换页面，显示已经选择的产品界面；如果切换，不处理
                if (mPresenter.selectedProduct != null) {
                    mViewpager.currentItem = 1
                }
                // Restores the default swipe mode, and clears isSearchFragment so that page 0 uses
                // mode 4 again in onPageSelected.
                mSwipeBackLayout.setDirectionMode(4)
                isSearchFragment = false
                if (noSwitchPage) {
                    searchLayout.visibility = View.GONE
                } else {
                    doSearchAnimation(false)
                }
                SystemUtils.hideKeyBoard(mActionBar)
                // The selected product may have changed during the search, so the item-ref label
                // is refreshed.
                resetActionBarSearch()
            }
            Event.EVENT_SHOPCART_ACTION_CHANGE_PRODUCT -> {
                mViewpager.setCurrentItem(1, false)
                resetActionBarSearch()
            }
            Event.EVENT_SHOPCART_ACTION_CHANGE_CUSTOMER -> { // 选择客户或者供应商完成

                // The event data type depends on the presenter: a Customer for sale presenters and
                // a Supplier for purchase presenters. A presenter implementing neither interface
                // ignores the event.
                if (mPresenter is ISaleShopcartSetting) {
                    val saleShopcartSettingPresenter = mPresenter as ISaleShopcartSetting
                    saleShopcartSettingPresenter.changeCustomerAction(baseEvent.data as Customer)
                } else if (mPresenter is IPurchaseShopcartSetting) {
                    val purchaseShopcartSettingPresenter = mPresenter as IPurchaseShopcartSetting
                    purchaseShopcartSettingPresenter.changeSupplierAction(baseEvent.data as Supplier)
                }
            }
            Event.EVENT_SHOPCART_ACTION_CHOOSE_PRODUCT_WAY -> {
                mViewpager.currentItem = 0  //产品方式
                mSearchType = 1
                resetActionBarSearch()
            }
            Event.EVENT_SHOPCART_ACTION_FINISH -> {
                finish()
            }

            Event.EVENT_SHOPCART_ACTION_CHANGE_PAGER -> {
                mViewpager.currentItem = baseEvent.data as Int
                resetActionBarSearch()
            }

            Event.EVENT_SHOPCART_ACTION_PRODUCT_PART_EDIT -> {
                // Only purchase presenters handle part editing; any other presenter ignores this
                // event.
                if (mPresenter is PurchaseShopcartPresenter) {
                    (mPresenter as PurchaseShopcartPresenter).productPartEdit()
                }
            }

            Event.EVENT_SHOPCART_ACTION_DELETE_PRODUCT_UPDATE -> {
                // Each listener registered on the presenter is refreshed, and a null listener is
                // skipped. TIP_SAVE_UPDATE below does the same but leaves the settings page alone.
                mPresenter.activityListener?.updateTotalPrice()
                mPresenter.productListener?.updateWhenProductChanged()
                mPresenter.orderPreviewListener?.reload()
                mPresenter.settingListener?.updateWhenShopcartChanged()
            }

            Event.EVENT_SHOPCART_ACTION_TIP_SAVE_UPDATE -> {
                mPresenter.activityListener?.updateTotalPrice()
                mPresenter.productListener?.updateWhenProductChanged()
                mPresenter.orderPreviewListener?.reload()
            }
            else -> {
            }
        }
    }

    override fun onReceiveStickyEvent(eventCode: Int, baseEvent: BaseEvent<*>) {
        // Sticky events carry a chosen supplier or customer, cast to the type the matching
        // presenter interface expects, plus the price-sync request.
        if (eventCode == Event.EVENT_SHOPCART_ACTION_CHOOSE_SUPPLIER) {
            if (mPresenter is IPurchaseShopcartSetting) {
                val purchaseShopcartSettingPresenter = mPresenter as IPurchaseShopcartSetting
                purchaseShopcartSettingPresenter.changeSupplierAction(baseEvent.data as Supplier)
            }
        } else if (eventCode == Event.EVENT_SHOPCART_ACTION_CHOOSE_CUSTOMER) {
            if (mPresenter is ISaleShopcartSetting) {
                val saleShopcartSettingPresenter = mPresenter as ISaleShopcartSetting
                saleShopcartSettingPresenter.changeCustomerAction(baseEvent.data as Customer)
            }
        } else if (eventCode == Event.EVENT_SHOPCART_ACTION_PRICE_SYNC) {
            // Only sale and purchase orders sync prices. The request holds every SKU id in this
            // shopcart plus the customer id from the shopcart settings, and is handed to
            // priceSync, which subclasses may override.
            if (mPresenter.orderType == OrderType.Sale || mPresenter.orderType == OrderType.Purchase) {
                // 查询历史价格
                val shopcartService = mPresenter.shopcartService as IClothingShopcartSkuService
                val skuIds = shopcartService.getShopcartSkuIds(mPresenter.shopcartId)
                val customerId = mPresenter.shopcartSetting.customerId
                val request = PriceHistoryRequest(skuIds, customer_id = customerId)
                val params = PriceSyncParams(mPresenter.shopcartId, request)
                priceSync(params)
            }
        }
    }

    fun dealWhenOrderTypeClick() {
        // Tapping the order type on the message bar closes the shopcart, with the bottom slide-out
        // exit animation and no enter animation.
        mMessageBar.setOrderTypeClickListener { v ->
            finish()
            overridePendingTransition(0, R.anim.bottom_slide_out)
        }
    }

    /**
     * 初始化search布局，默认隐藏
     */
    private fun initSearchLayout() {
        // Parks the search container just below the visible area. Example: screen height 1920,
        // status bar 60 and shopcart bar 150 give topMargin = 1920 - 60 - 150 = 1710 px.
        val params = (searchLayout.layoutParams as RelativeLayout.LayoutParams)
        params.topMargin = DensityUtil.getScreenH(mContext) - DensityUtil.getStatusBarH(mContext) - this.resources.getDimensionPixelSize(R.dimen.shopcart_bar_height)
        searchLayout.layoutParams = params
        searchLayout.visibility = View.GONE
    }

    fun dealSearchTypeChange() {
        mActionBar.setItemRef("搜索货号")
        // On pages 0 and 1 the search button opens the search-type menu. On pages 2 and 3 it
        // returns to page 1 if a product is selected, otherwise to page 0.
        mActionBar.setOnSearchClickListener {
            if (mViewpager.currentItem == 0 || mViewpager.currentItem == 1) {
                showChooseSearchTypeShortcut()
            } else if (mViewpager.currentItem != 0 && mViewpager.currentItem != 1) {
                if (mPresenter.selectedProduct != null) {
                    mViewpager.currentItem = 1
                } else {
                    mViewpager.currentItem = 0
                }
            }
        }
        mActionBar.setOnItemRefClickListener {
            // Page 0 always opens item-ref search. Page 1 reopens the current search type, except
            // in barcode mode (0), where nothing happens.
            if (mViewpager.currentItem == 0) {
                ShopcartActionManager.showSearch(1)
            }

            if (mViewpager.currentItem == 1 && mSearchType != 0) {
                ShopcartActionManager.showSearch(mSearchType)
            }
        }

        mActionBar.setOnShopcartClickListener {
            // The first tap moves to page 2; a tap while already on page 2 opens the shopcart
            // action menu. The place-order state is refreshed either way.
            if (mViewpager.currentItem != 2) {
                mViewpager.currentItem = 2
            } else {
                showShopcartActionShortcut()
            }
            dealPlaceOrder()
        }

        mActionBar.setOnSettingClickListener {
            if (mViewpager.currentItem != 3) {
                mViewpager.currentItem = 3
            }
        }
    }


    fun dealPlaceOrder() {
        // The enabled state comes from the subclass, since each order type has its own rule for
        // when an order can be placed.
        val placeOrder = mActionBar.getPlaceOrder()
        placeOrder.isEnabled = checkPlaceOrderState()
    }

    /**
     * 判断可否提交订单，因为对于不同订单有不同的判断
     */
    protected abstract fun checkPlaceOrderState(): Boolean

    /**
     * Shows shortcutLayout in a popup anchored above targetView and returns the popup so that its
     * item listener can dismiss it.
     */
    fun showShortcut(shortcutLayout: ShortcutViewGroup, targetView: View): PopupWindow {
        val window = PopupWindow(mContext)
        window.setBackgroundDrawable(ColorDrawable(0))
        window.width = ViewGroup.LayoutParams.WRAP_CONTENT
        window.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Focusable plus outside-touchable lets a tap outside the popup dismiss it.
        window.isFocusable = true
        window.isOutsideTouchable = true
        window.contentView = shortcutLayout
        val values = IntArray(2)
        targetView.getLocationInWindow(values)   // getLocationOnScreen：表示view在整个屏幕的坐标，包括顶部状态栏， getLocationInWindow：显示view在有效屏幕的坐标，不包括任何装饰（如状态栏）
        // MeasureSpec 0 is UNSPECIFIED, so measuredHeight is the layout's natural height, which is
        // needed to place the popup above the target.
        shortcutLayout.measure(0, 0)

        //设置动画效果
        window.animationStyle = R.style.popupwindow_anim_style

        //显示popupWindow
        window.showAtLocation(targetView, 0, values[0] + DensityUtil.dip2px(mContext, 6f), values[1] - shortcutLayout.measuredHeight - 10)    //在控件上方显示
        // Gravity 0 positions the popup by x and y from the window's top-left: 6 dp right of the
        // target's left edge, and its height plus 10 px above the target's top. Example: target
        // top 1700, height 400 gives y = 1290.
        return window
    }

    /***
     * 显示搜索方式的选择
     */
    @SuppressLint("ClickableViewAccessibility")
    fun showChooseSearchTypeShortcut() {
        // The menu opens only while the action bar is in search status; otherwise the tap does
        // nothing.
        if (mActionBar.getStatus() != IActionBar.STATUS_SEARCH) {
            return
        }

        val shortcutItems = ArrayList<ShortcutItem>()
        var item = ShortcutItem()
        item.icon = R.mipmap.shopcart_ic_search_24
        item.text = "搜索货号"
        item.type = 1
        shortcutItems.add(item)


        item = ShortcutItem()
        item.icon = R.mipmap.shopcart_ic_image_24
        item.text = "搜索图片"
        item.type = 2
        shortcutItems.add(item)

        item = ShortcutItem()
        item.icon = R.mipmap.shopcart_ic_barcode_24
        item.text = "扫描条码"
        item.type = 0
        shortcutItems.add(item)

        //只有采购单才能新建商品
        if (orderType == OrderType.Purchase) {
            item = ShortcutItem()
            item.icon = R.mipmap.shopcart_menu_add
            item.text = "新建商品"
            item.type = 3
            shortcutItems.add(item)
        }

        val shortcutLayout = ShortcutViewGroup(mContext)
        shortcutLayout.setShortcutItems(shortcutItems)
        val window = showShortcut(shortcutLayout, mActionBar.getActionSearch())

        shortcutLayout.setTouchListener(object : ShortcutViewGroup.OnItemClickListener {
            override fun onClick(index: Int) {
                // The click handler maps 0 to barcode scanning, 1 and 2 to the matching search
                // type and 3 to product creation. The popup is dismissed after every click.
                when (index) {
                    0 -> ShopcartActionManager.showBarcodeSearch()
                    1 -> ShopcartActionManager.showSearch(1)
                    2 -> ShopcartActionManager.showSearch(2)
                    3 -> {
                        val intent = Intent(mContext, CreateProductActivity::class.java)
                        intent.putExtra("ENABLED_EVENT", true)
                        intent.putExtra("DISABLE_ENTER_STOCK", true)
                        startActivity(intent)
                    }
                }
                window.dismiss()
            }
        })
    }

    /**
     * 显示购物车action快捷项
     */
    fun showShopcartActionShortcut() {
        // The action menu belongs to the order preview page only.
        if (mViewpager.currentItem != 2) {
            return
        }
        val shortcutItems = ArrayList<ShortcutItem>()
        var item = ShortcutItem()
        item.icon = R.mipmap.shopcart_menu_list
        item.text = "挂单列表"
        item.type = 0
        shortcutItems.add(item)
        item = ShortcutItem()
        item.icon = R.mipmap.shopcart_menu_clear
        item.text = "清空购物车"
        item.type = 1
        shortcutItems.add(item)

        val shortcutLayout = ShortcutViewGroup(mContext)
        shortcutLayout.setShortcutItems(shortcutItems)
        val window = showShortcut(shortcutLayout, mActionBar.getActionShopcart())

        shortcutLayout.setTouchListener(object : ShortcutViewGroup.OnItemClickListener {
            override fun onClick(index: Int) {
                when (index) {
                    0 -> {
                        // Index 0 calls goPendingActivity for this order type. Index 1 asks for
                        // confirmation, then clears the shopcart through the presenter and starts
                        // MainActivity; cancelling does nothing.
                        goPendingActivity(mContext, true, orderType)
                    }
                    1 -> {
                        AlertDialog.Builder(mContext)
                                .setTitle(R.string.dialog_title)
                                .setMessage("确认清空购物车吗？")
                                .setNegativeButton(R.string.cancel, null)
                                .setPositiveButton(R.string.confirm, DialogInterface.OnClickListener { dialog, which ->
                                    mPresenter.clearShopcartAction()
                                    startActivity(Intent(mContext, MainActivity::class.java))
                                }).show()
                    }
                }
                window.dismiss()
            }
        })
    }

    /**
     * 重置右侧快捷名称和图标
     */
    fun resetActionBarSearch() {
        // Icon and label follow mSearchType. Type 1 shows a label prefix plus the selected
        // product's itemRef, or an empty string if no product is selected. Type 2 shows a fixed
        // label until a product is selected. Any other value leaves the bar unchanged.
        val product = mPresenter.selectedProduct
        when (mSearchType) {
            0 -> {
                mActionBar.getActionSearch().setImageResource(R.mipmap.shopcart_menu_scan_44)
                mActionBar.setItemRef("扫描条码")
            }
            1 -> {
                mActionBar.getActionSearch().setImageResource(R.mipmap.shopcart_menu_search_44)
                mActionBar.setItemRef(
                        "货号：", if (product == null) "" else product.itemRef)
            }
            2 -> {
                mActionBar.getActionSearch().setImageResource(R.mipmap.shopcart_menu_pic_44)
                if (product == null) {
                    mActionBar.setItemRef("搜索图片")
                } else {
                    mActionBar.setItemRef("货号: ", product.itemRef)
                }
            }
        }
    }


    /**
     * 上下显示动画
     *
     * @param show
     */
    private fun doSearchAnimation(show: Boolean) {
        // Same distance as initSearchLayout. Showing animates topMargin from it down to 0,
        // covering the pages; hiding animates from 0 back to it. With the earlier numbers, 1710
        // goes to 0 on show.
        val ownHeight = DensityUtil.getScreenH(mContext) - DensityUtil.getStatusBarH(mContext) - this.resources.getDimensionPixelSize(R.dimen.shopcart_bar_height)
        val params = searchLayout.layoutParams as RelativeLayout.LayoutParams

        val animator = ValueAnimator.ofInt(if (show) ownHeight else 0, if (show) 0 else ownHeight)
        animator.duration = ShopcartUtils.SHOPCART_SEARCH_ANIMATION_DURATION.toLong()
        animator.interpolator = AccelerateInterpolator()
        animator.addUpdateListener { valueAnimator ->
            params.topMargin = valueAnimator.animatedValue as Int
            searchLayout.layoutParams = params
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // The panel is made visible when a show starts and hidden only when a hide ends,
                // so it stays on screen for the whole slide. The search fragment is told about
                // both start and end.
                if (!show) {
                    searchLayout.visibility = View.GONE
                }
                if (searchFragment != null) {
                    searchFragment?.onAnimationEnd(show)
                }
            }

            override fun onAnimationStart(animation: Animator) {
                if (show) {
                    searchLayout.visibility = View.VISIBLE
                }
                if (searchFragment != null) {
                    searchFragment?.onAnimationStart(show)
                }
            }
        })
        animator.start()
    }


    protected abstract fun isShopcartEmpty(): Boolean

    //初始化右下角空间和底部消息栏
    protected abstract fun initMessageBar()

    //初始化右侧Action控件和功能
    protected abstract fun initActionBar()

    /**
     * Scroll progress is forwarded only during a user drag, so programmatic page switches do not
     * animate the action bar mid-scroll.
     */
    public override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        if (isSlide) {
            mActionBar.updateWhenAnimationViewPage(position, positionOffset)
        }
    }

    public override fun onPageSelected(position: Int) {
        // Page 0 always gets the animated search status; pages 1 to 3 use the animated
        // setActionStatus during a drag and the direct setStatus otherwise.
        if (position == 0) {
            mActionBar.setActionStatus(IActionBar.STATUS_SEARCH)
        }
        if (isSlide) {
            when (position) {
                1 -> mActionBar.setActionStatus(IActionBar.STATUS_SEARCH)
                2 -> mActionBar.setActionStatus(IActionBar.STATUS_SHOPCART)
                3 -> mActionBar.setActionStatus(IActionBar.STATUS_SETTING)
            }
        } else {
            when (position) {
                1 -> mActionBar.setStatus(IActionBar.STATUS_SEARCH)
                2 -> mActionBar.setStatus(IActionBar.STATUS_SHOPCART)
                3 -> mActionBar.setStatus(IActionBar.STATUS_SETTING)
            }
        }
        if (position == 0) {
            mViewpager.setLeftCanScroll(false)
            mViewpager.setRightCanScroll(true)
        } else if (position == 1) {
            mViewpager.setLeftCanScroll(true)
            mViewpager.setRightCanScroll(false)
        } else {
            mViewpager.setLeftCanScroll(true)
            mViewpager.setRightCanScroll(true)
        }

        // The preview and settings pages are refreshed on every selection, so they reflect changes
        // made on the product page.
        if (position == 2)
            orderPreviewFragment.reload()
        if (position == 3)
            settingFragment.updateWhenShopcartChanged()

        // && binds tighter than ||, so mode 4 applies on page 1, or on page 0 while no search is
        // open; every other case uses mode 16 and leaves translucent mode.
        if (position == 0 && !isSearchFragment || position == 1) {
            mSwipeBackLayout.setDirectionMode(4)
        } else {
            mSwipeBackLayout.setDirectionMode(16)
            mSwipeBackLayout.convertFromTranslucent(mContext as ClothingBaseShopcartActivity<*>)
        }
    }

    public override fun onPageScrollStateChanged(state: Int) {
        // SETTLING leaves isSlide unchanged, so a released drag keeps the animated updates until
        // the pager is idle.
        if (state == ViewPager.SCROLL_STATE_DRAGGING) {
            isSlide = true
        } else if (state == ViewPager.SCROLL_STATE_IDLE) {
            isSlide = false
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    public override fun onBackPressed() {
        // While the search panel is visible, back closes it through the HIDE_SEARCH event instead
        // of closing the activity.
        if (searchLayout.getVisibility() == View.VISIBLE) {
            ShopcartActionManager.hideSearch()
        } else {
            super.onBackPressed()
            overridePendingTransition(0, R.anim.bottom_slide_out)
        }
    }

    protected override fun onDestroy() {
        super.onDestroy()

        // The check covers a destroy that happens before initPresenter assigned the presenter. The
        // activity is detached before clear() so the presenter no longer calls back into it.
        if (this::mPresenter.isInitialized) {
            mPresenter.activityListener = null
            mPresenter.clear()
        }
    }
}
