/*
 * Image-style product search screen: one ViewPager page per product group of the presenter's order
 * type, with tab titles from group names, a row of sort conditions and a right-hand filter drawer.
 * resetCondition records the chosen sort and restyles the condition labels; sortByCondition and
 * page selection push that stored condition to a page fragment. resetAdapter builds the pager and
 * tabs on view creation and rebuilds them when a sticky customer-switch event arrives. The drawer
 * hosts a FilterParentFragment and closes when the filter view model changes; pausing clears that
 * filter's stored preference.
 */
package com.solriro.zennelia.module.shopcart.search;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.solriro.zennelia.R;
import com.solriro.zennelia.common.utils.DensityUtil;
import com.solriro.zennelia.domain.model.part1.product.ProductGroup;
import com.solriro.zennelia.module.base.BaseFragment;
import com.solriro.zennelia.module.base.BasePresenter;
import com.solriro.zennelia.module.filter.FilterConfig;
import com.solriro.zennelia.module.filter.FilterManager;
import com.solriro.zennelia.module.filter.IFilter;
import com.solriro.zennelia.module.filter.ViewModel;
import com.solriro.zennelia.module.filter.ui.FilterParentFragment;
import com.solriro.zennelia.module.shopcart.base.ShopcartActionManager;
import com.solriro.zennelia.module.shopcart.base.ShopcartUtils;
import com.solriro.zennelia.rxBus.BaseEvent;
import com.solriro.zennelia.rxBus.Event;
import com.solriro.zennelia.rxBus.RxUtils;
import com.solriro.zennelia.ui.widget.base.ClearEditText;
import com.solriro.zennelia.ui.widget.base.DrawableTextView;
import com.solriro.zennelia.ui.widget.base.LongStripButton;
import com.solriro.zennelia.ui.widget.base.StateButton;
import com.solriro.zennelia.ui.widget.logic.DrawMenuLayout;
import com.solriro.zennelia.ui.widget.logic.viewDrag.SwipeBackLayout;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

/**
 * @description 图片搜索
 */
public class ImageSearchFragment<T extends BasePresenter> extends BaseProductSearchFragment<T> implements ViewPager.OnPageChangeListener {
    @BindView(com.solriro.duokexiao.R.id.search_cancel)
    StateButton searchCancel;
    @BindView(R.id.search_input)
    ClearEditText searchInput;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.btn_create_product)
    LongStripButton btnCreateProduct;
    @BindView(R.id.condition_item_ref)
    DrawableTextView conditionItemRef;
    @BindView(R.id.condition_sale_count)
    DrawableTextView conditionSaleCount;
    @BindView(R.id.condition_stock)
    DrawableTextView conditionStock;
    @BindView(R.id.condition_time)
    DrawableTextView conditionTime;
    @BindView(R.id.scan_setting)
    TextView scanSetting;
    @BindView(R.id.childViewPager)
    ViewPager mViewPager;
    @BindView(R.id.swipeBackLayout)
    SwipeBackLayout mSwipeBackLayout;
    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @BindView(R.id.drawmenu)
    DrawMenuLayout drawmenu;
    @BindView(R.id.button_screening)
    StateButton buttonScreening;

    /**
     * categoryList, fragments and pagerTitles are replaced as a whole each time resetAdapter runs.
     */
    List<ProductGroup> categoryList;
    ImageSearchFragmentAdapter mAdapter;

    List<ImageSearchItemFragment> fragments;
    List<CharSequence> pagerTitles;

    private FilterConfig filterConfig;
    FilterParentFragment filterFragment;

    public static final int CONDITION_ITEMREF = 0;
    public static final int CONDITION_SALES = 1;
    public static final int CONDITION_STOCK_UP = 2;
    public static final int CONDITION_STOCK_DOWN = 3;
    public static final int CONDITION_TIME_UP = 4;
    public static final int CONDITION_TIME_DOWN = 5;
    /**
     * Holds one of the CONDITION_* values; it starts at 0, CONDITION_ITEMREF, and onViewCreated
     * sets the same value explicitly.
     */
    private int mConditionType;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_image_search;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The base class has already closed the shopcart when no presenter was found, so setup is
        // skipped.
        if (mPresenter == null) return;
        receiveEvent();

        Drawable leftDrawable = ContextCompat.getDrawable(mContext, R.mipmap.shopcart_ic_image_white);
        int padding = DensityUtil.dip2px(mContext, 5);
        int iconWidth = getResources().getDimensionPixelSize(R.dimen.toolbar_height);
        // The bounds are set by hand because setCompoundDrawables uses them as given: a 5 dp left
        // inset, then a square as wide as the toolbar height, e.g. at density 2 a 10 px inset and
        // a 112 px toolbar give bounds (10, 0, 122, 112).
        leftDrawable.setBounds(padding, 0, padding + iconWidth, iconWidth);
        searchInput.setCompoundDrawables(leftDrawable, null, null, null);
        // throttleFirst keeps only the first tap in each 500 ms window, so repeated taps hide the
        // search once.
        RxView.clicks(searchCancel)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(o -> ShopcartActionManager.hideSearch());

        resetCondition(conditionItemRef, CONDITION_ITEMREF);
        // Locked closed, the drawer cannot be swiped open; it opens only through the screening
        // button.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // 筛选 opens the filter drawer; its 10100 on apply reaches the pages' requests.
        drawmenu.setDrawerLayout(drawerLayout);
        // The drawer's filter page uses a config built by getFilterConfig, the same way the item
        // pages' configs are built.
        filterFragment = new FilterParentFragment(getFilterConfig());
        getChildFragmentManager().beginTransaction()
                .replace(R.id.container, filterFragment, FilterParentFragment.class.getSimpleName()).commit();
        RxUtils.clicks(buttonScreening).subscribe(this::openDrawerLayout);
        // The create-product button starts hidden; its click handler is still wired below.
        btnCreateProduct.setVisibility(View.GONE);

        RxUtils.clicks(btnCreateProduct).subscribe((o)-> createProduct());
        mViewPager.addOnPageChangeListener(this);
        // Runs after the listeners above so the first adapter is built with the page-change
        // listener attached.
        resetAdapter();
    }

    /**
     * The textView argument decides which label is highlighted, while type decides the stock and
     * time arrows; callers must pass a matching pair.
     */
    public void resetCondition(DrawableTextView textView, int type) {
        mConditionType = type;
        int black = ContextCompat.getColor(mContext, R.color.black33);
        conditionItemRef.setTextColor(black);
        conditionSaleCount.setTextColor(black);
        conditionStock.setTextColor(black);
        conditionTime.setTextColor(black);

        textView.setTextColor(ContextCompat.getColor(mContext, R.color.primary_normal));

        Drawable stockDrawable;
        // The stock arrow points up or down only for the two stock conditions; any other type
        // shows the neutral icon.
        if (type == CONDITION_STOCK_UP) {
            stockDrawable = ContextCompat.getDrawable(mContext, R.mipmap.ic_sort_condition_up);
        } else if (type == CONDITION_STOCK_DOWN) {
            stockDrawable = ContextCompat.getDrawable(mContext, R.mipmap.ic_sort_condition_down);
        } else {
            stockDrawable = ContextCompat.getDrawable(mContext, R.mipmap.ic_sort_condition_no);
        }
        conditionStock.setDrawable(2, stockDrawable,
                stockDrawable.getIntrinsicWidth(), stockDrawable.getIntrinsicHeight());

        // Same rule for the time arrow: e.g. CONDITION_TIME_DOWN gives the time label the down
        // icon and resets stock to neutral.
        Drawable timeDrawable;
        if (type == CONDITION_TIME_UP) {
            timeDrawable = ContextCompat.getDrawable(mContext, R.mipmap.ic_sort_condition_up);
        } else if (type == CONDITION_TIME_DOWN) {
            timeDrawable = ContextCompat.getDrawable(mContext, R.mipmap.ic_sort_condition_down);
        } else {
            timeDrawable = ContextCompat.getDrawable(mContext, R.mipmap.ic_sort_condition_no);
        }
        conditionTime.setDrawable(2, timeDrawable,
                timeDrawable.getIntrinsicWidth(), timeDrawable.getIntrinsicHeight());
    }

    public void sortByCondition() {
        // Only the page currently shown is sorted; other pages pick up the condition when they are
        // selected.
        fragments.get(mViewPager.getCurrentItem()).sortByCondition(mConditionType);
    }

    private void fillFragmentByGroup() {
        // Null groups are skipped here just as resetAdapter skips them for titles, so fragments
        // and pagerTitles stay the same length and index-aligned.
        for (ProductGroup pg : categoryList) {
            if (pg != null)
                fragments.add(new ImageSearchItemFragment(pg, mPresenter, supportProductGroupIds, getFilterConfig()));
        }
    }

    @Override
    public void onAnimationStart(boolean open) {
        // The pager is hidden while the open or close animation runs, whatever the direction.
        if (mViewPager != null) mViewPager.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationEnd(boolean open) {
        if (mViewPager != null) {
            // It is shown again 50 ms after the animation ends, for both directions.
            mViewPager.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mViewPager.setVisibility(View.VISIBLE);
                }
            }, 50);
        }

    }


    @Override
    public void onPageSelected(int position) {
        // Each newly selected page is re-sorted with the stored condition, so switching pages
        // keeps the same sort.
        fragments.get(position).sortByCondition(mConditionType);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    /**
     * The signature matches the RxUtils click subscriber, so it can be passed as a method
     * reference.
     */
    private void openDrawerLayout(Object o) throws Exception {
        drawerLayout.openDrawer(Gravity.RIGHT);
    }

    private FilterConfig getFilterConfig() {
        // Each call builds a new instance from the same constants, so callers get distinct but
        // identically built configs.
        return new FilterConfig(45, true, true,
                202, new ViewModel(1).setFilterId(201));
    }

    @Override
    protected void onReceiveEvent(int what, BaseEvent baseEvent) {
        if (what == Event.EVENT_FILTER_VIEW_MODEL_CHANGED) {
            // A changed filter model means the user applied a filter, so the drawer is closed.
            drawerLayout.closeDrawers();
        }
    }


    @Override
    protected void onReceiveStickyEvent(int what, @NotNull BaseEvent<?> baseEvent) {
        //切换客户时
        if (what == Event.EVENT_SHOPCART_ACTION_IMAGE_SEARCH_CLIENT) {
            // The sticky event's data must be a Long; the whole pager is then rebuilt for the new
            // customer.
            customerId = (Long) baseEvent.getData();
            resetAdapter();
        }
    }

    private void resetAdapter() {
        pagerTitles = new ArrayList<>();
        // Groups are read again from the session each time, so a rebuild reflects the session's
        // current list for this order type.
        categoryList = session.getProductGroups(mPresenter.getOrderType());
        if (null != categoryList && !categoryList.isEmpty()) {
            for (int i = 0; i < categoryList.size(); i++) {
                ProductGroup pg = categoryList.get(i);
                if (pg != null) {
                    pagerTitles.add(pg.getName());
                }
            }
        }

        fragments = new ArrayList<>();
        fillFragmentByGroup();
        mAdapter = new ImageSearchFragmentAdapter(getChildFragmentManager(), fragments, pagerTitles);
        // Up to four pages on each side of the current one are kept alive instead of being
        // recreated while swiping.
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.setAdapter(mAdapter);
        tabLayout.setupWithViewPager(mViewPager);
        //展开动画结束后再显示第一页
        mViewPager.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The first page is told it is visible only after the search animation duration,
                // so its loading waits for the animation.
                BaseFragment fragment = (BaseFragment) mAdapter.getItem(0);
                if (fragment != null) fragment.onVisible();
            }
        }, ShopcartUtils.SHOPCART_SEARCH_ANIMATION_DURATION);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The filter is found by the config's type and data; when none is registered nothing is
        // cleared.
        IFilter filter = FilterManager.getInstance().getFilter(getFilterConfig().getFilterType(),this.getFilterConfig().getData());
        if (filter != null) filter.clearPreference();
    }
}
