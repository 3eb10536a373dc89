/*
 * Builds the trading product-selection screen. It has a tab strip and pager with one color page
 * per attribute of the selected product line, plus an attribute panel revealed by pulling the
 * content down. onViewCreated reads the selected product and line item from the presenter, then
 * sets up the pull area and an empty pager. Subclasses then set up the attribute view and
 * visibility. When the product changes, the fragment and title lists are refilled in place and a
 * new adapter is installed, and the presenter's color listener follows the selected page. Tab
 * labels can also show each child's quantity.
 */
package com.solriro.zennelia.module.shopcart.clothing.old.choose;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.solriro.zennelia.R;
import com.solriro.zennelia.application.session.shoppingcart.base.state.IShoppingCartState;
import com.solriro.zennelia.application.session.shoppingcart.base.trading.TradingMiddleLineItem;
import com.solriro.zennelia.common.tuple.Tuple2;
import com.solriro.zennelia.common.utils.DensityUtil;
import com.solriro.zennelia.domain.model.part1.company.PrecisionAndStrategy;
import com.solriro.zennelia.module.shopcart.clothing.old.presenter.IOldClothingShopcartPresenter;
import com.solriro.zennelia.ui.widget.base.OverScrollLayout;
import com.solriro.zennelia.ui.widget.logic.shopcart.ShopcartAttributeView;
import com.solriro.zennelia.utils.BigDecimalUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class TradingShopcartProductFragment<P extends IOldClothingShopcartPresenter, S extends IShoppingCartState>
        extends ShopcartProductFragment implements ViewPager.OnPageChangeListener {


    @BindView(R.id.tabLayout)
    protected TabLayout tabLayout;
    @BindView(R.id.tabLayoutLine)
    protected View tabLayoutLine;
    @BindView(R.id.contentLayout)
    protected LinearLayout contentLayout;
    @BindView(R.id.overScrollLayout)
    protected OverScrollLayout overScrollLayout;
    @BindView(R.id.childViewPager)
    protected ViewPager mViewPager;
    @BindView(R.id.attributeView)
    protected ShopcartAttributeView attributeView;

    protected ShopcartAttributeView.IAttributeViewModel attributeViewModel;


    protected ColorFragmentAdapter mAdapter;
    protected List<CharSequence> pagerTitles;
    /**
     * Pages keyed by attribute id. The same list object goes to every adapter and is refilled in
     * place by fillFragment.
     */
    protected List<Tuple2<Long, BaseColorFragment>> fragments;

    /**
     * True while the content has top padding, meaning it has been pulled down and the attribute
     * panel is exposed.
     */
    protected boolean attributeViewVisiable;
    /**
     * Reused on each padding change instead of allocating a new rectangle.
     */
    protected Rect temp = new Rect();
    protected int attributeViewHeight = 0;


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mPresenter must already be set through setPresenter, or this line throws a
        // NullPointerException.
        product = mPresenter.getSelectedProduct();
        productLineItem = mPresenter.getSelectProductItem();
        initOverScrollView();
        initTabAndViewPager();
        initAttributeView();
        resetAttributeView();
        resetVisibility();
    }


    protected void initTabAndViewPager() {
        fragments = new ArrayList<>();
        pagerTitles = new ArrayList<>();
        mAdapter = new ColorFragmentAdapter(getChildFragmentManager(), fragments, pagerTitles);
        mViewPager.setAdapter(mAdapter);
        // The offscreen limit matches the page count so every color page stays alive while
        // swiping. updateFragmentsAndTitles repeats this for the new count.
        mViewPager.setOffscreenPageLimit(mAdapter.getCount());
        tabLayout.setupWithViewPager(mViewPager);
        mViewPager.addOnPageChangeListener(this);
    }

    protected abstract void initAttributeView();

    protected void initOverScrollView() {
        // 60 dp converted to pixels sets both the maximum pull distance and the extra height of
        // the pull-enabled band.
        attributeViewHeight = DensityUtil.dip2px(mContext, 60);
        overScrollLayout.setOverScrollEnable(true);
        overScrollLayout.setOverScrollChild(contentLayout);
        overScrollLayout.setMaxScrollHeight(attributeViewHeight);
        overScrollLayout.setOnPaddingChangeListener(new OverScrollLayout.OnOverScrollChangeListener() {
            @Override
            public void onPaddingChanged(int padding) {
                // Pull-down works only inside a screen-wide band from the top of the tabs to one
                // panel height below their bottom. For example, tabs from 100 to 148 px with a 180
                // px panel height give a band from 100 to 328 px.
                temp.set(0, tabLayout.getTop(), DensityUtil.getScreenW(mContext), tabLayout.getBottom() + attributeViewHeight);
                overScrollLayout.setEnableAreaWhenPullDown(temp);
                attributeViewVisiable = contentLayout.getPaddingTop() > 0;
            }

            @Override
            public void onVisible() {
                // Refreshes the attribute panel each time it becomes visible.
                resetAttributeView();
            }
        });


    }

    protected abstract void resetAttributeView();

    protected void fillFragment(List<Tuple2<Long, BaseColorFragment>> fragments) {
        if (fragments != null) {
            // The list is emptied and all color listeners are dropped before anything else, so a
            // null line item leaves no pages and no listener.
            fragments.clear();
        }
        mPresenter.setColorListener(null);
        mPresenter.clearAllColorListener();
        if (productLineItem == null || fragments == null) {
            return;
        }
        // For depth 3, each child TradingMiddleLineItem gets its own page keyed by its attribute
        // id. Any other depth gets a single page keyed -1.
        if (productLineItem.depth() == 3) {
            List<TradingMiddleLineItem> items = mPresenter.getSelectProductItem().getChildren();
            for (TradingMiddleLineItem item : items) {
                BaseColorFragment baseFragment = newColorFragment((P) mPresenter, item.getCurrentAttribute().getId());
                fragments.add(new Tuple2<>(item.getCurrentAttribute().getId(), baseFragment));
                // In this branch every page is also added as a color listener, while the single
                // page in the other branch only becomes the active listener below.
                mPresenter.addColorListener(baseFragment);
            }

        } else {
            BaseColorFragment baseFragment = newColorFragment((P) mPresenter, -1L);
            fragments.add(new Tuple2<>(-1L, baseFragment));
        }
        if (fragments.size() > 0) {
            // The first page starts as the active color listener, matching the pager's first page.
            BaseColorFragment baseColorFragment = fragments.get(0)._2;
            mPresenter.setColorListener(baseColorFragment);
        }
    }

    protected abstract BaseColorFragment newColorFragment(P presenter, long attributeId);

    protected void fillPagerTitles(List<CharSequence> pagerTitles) {
        if (pagerTitles != null) pagerTitles.clear();
        if (productLineItem == null || pagerTitles == null) return;
        if (productLineItem.depth() == 3) {
            List<TradingMiddleLineItem> items = mPresenter.getSelectProductItem().getChildren();
            for (TradingMiddleLineItem item : items) {
                pagerTitles.add(item.getCurrentAttribute().getName());
            }
        } else {
            // A single page gets an empty title so titles stay one to one with fragments.
            pagerTitles.add("");
        }
    }


    public void updateFragmentsAndTitles() {
        product = mPresenter.getSelectedProduct();
        productLineItem = mPresenter.getSelectProductItem();
        fillFragment(fragments);
        fillPagerTitles(pagerTitles);
        if (fragments.size() > 0) {
            // Lazy loading is turned off only for the first page, the one shown right after the
            // adapter is replaced.
            fragments.get(0)._2.setUseLazyLoad(false);
        }
        // A new adapter is set instead of notifying the old one, so the pager rebuilds its pages
        // from the refilled lists.
        mAdapter = new ColorFragmentAdapter(getChildFragmentManager(), fragments, pagerTitles);
        mViewPager.setAdapter(mAdapter);
        mViewPager.setOffscreenPageLimit(mAdapter.getCount());
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // position indexes fragments directly, which works because fragments and titles are filled
        // in the same child order.
        BaseColorFragment baseFragment = fragments.get(position)._2;
        mPresenter.setColorListener(baseFragment);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void updateAttribute() {
        // The panel is refreshed only when it is not GONE and is currently pulled open, and
        // onVisible refreshes it otherwise once it shows.
        if (attributeView.getVisibility() != View.GONE && attributeViewVisiable) {
            resetAttributeView();
        }
    }

    @Override
    public void updateWhenProductChanged() {
        // The whole refresh runs on the UI thread because it replaces the adapter and touches
        // views. Pages are rebuilt before updateColorNumber so tab labels are written onto the new
        // tabs.
        getActivity().runOnUiThread(() -> {
            updateFragmentsAndTitles();
            updateColorNumber();
            resetAttributeView();
            resetVisibility();
        });
    }

    protected abstract void resetVisibility();

    public void updateColorNumberByPrecision(PrecisionAndStrategy numberPrecision) {
        // Labels are rewritten only for depth 3 lines. Tab i takes child i, and a tab with no
        // matching child keeps its text.
        if (tabLayout == null || productLineItem == null) return;
        if (productLineItem.depth() == 3) {
            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                TabLayout.Tab tabAt = tabLayout.getTabAt(i);
                TradingMiddleLineItem tradingMiddleLineItem = productLineItem.getChildrenCount() > i ?
                        (TradingMiddleLineItem) productLineItem.getChild(i) : null;
                if (tradingMiddleLineItem != null && null != tabAt) {
                    boolean equalZero = BigDecimalUtil.equalZero(tradingMiddleLineItem.absQuantity());
                    // Example: if bigDecimalToString renders a child's quantity as 2.5, its tab
                    // reads Red(2.5). A child whose absolute quantity is zero shows only its name.
                    String s = equalZero ? "" : ("(" + BigDecimalUtil.bigDecimalToString(
                            tradingMiddleLineItem.quantity(), numberPrecision) + ")");

                    tabAt.setText(tradingMiddleLineItem.getCurrentAttribute().getName() + s);
                }
            }
        }
    }

    @Override
    public void clear() {
        // Rebuilds the pages from whatever the presenter now has selected, then lets the subclass
        // reset visibility.
        updateFragmentsAndTitles();
        resetVisibility();
    }


}
