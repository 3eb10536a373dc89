/*
 * Shows a bottom tab bar over a non-swiping pager whose pages come from the user's chosen
 * navigation items. updateFragmentByNav walks mNavList, adding one tab per item and one page per
 * item whose flag maps to a page class. Bus events drive menu editing. EDIT shows a mask and lets
 * tabs be dragged; drags, deletes and adds change mNavList in place. FINISH saves and rebuilds if
 * the manager reports a change, and RESET restores the source list. Whenever a page becomes
 * current, checkFilter reports through MainActionManager whether the filter applies.
 */
package com.solriro.zennelia.module.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.solriro.zennelia.R;
import com.solriro.zennelia.application.App;
import com.solriro.zennelia.bean.NavigationItem;
import com.solriro.zennelia.common.utils.L;
import com.solriro.zennelia.common.utils.ToastUtils;
import com.solriro.zennelia.module.base.BaseFragment;
import com.solriro.zennelia.module.main.client.ClientFragment;
import com.solriro.zennelia.module.main.finance.FinanceFragment;
import com.solriro.zennelia.module.main.menu.MainFunctionMenuManager;
import com.solriro.zennelia.module.main.more.MoreFragment;
import com.solriro.zennelia.module.main.order.MultipleOrderFragment;
import com.solriro.zennelia.module.main.product.ProductListFragment;
import com.solriro.zennelia.module.main.statistics.StatisticsFragment;
import com.solriro.zennelia.module.shopcart.other.ChooseOrderTypeFragment;
import com.solriro.zennelia.rxBus.BaseEvent;
import com.solriro.zennelia.rxBus.Event;
import com.solriro.zennelia.ui.widget.base.DraggableTabView;
import com.solriro.zennelia.ui.widget.base.NoScrollViewPager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MainFragment extends BaseFragment implements ViewPager.OnPageChangeListener {
    @BindView(R.id.tableView)
    DraggableTabView bottomNav;
    @BindView(R.id.viewpager)
    NoScrollViewPager viewPager;
    @BindView(R.id.edit_mask)
    View editMask;

    /**
     * The order of this list defines tab order. During editing it is swapped, trimmed and
     * prepended in place, ahead of any page rebuild.
     */
    List<NavigationItem> mNavList;
    /**
     * Created on the first build only; later builds reuse it and call notifyDataSetChanged.
     */
    UpdatableFragmentAdapter mAdapter;
    /**
     * Refilled in place rather than reassigned, so the list object handed to the adapter stays the
     * same one.
     */
    List<BaseNavChildFragment> mFragmentList;
    List<DraggableTabView.Tab> mTabList;

    public static MainFragment newInstance() {
        return new MainFragment();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        receiveEvent();
        mNavList = MainFunctionMenuManager.getInstance().getUsedNavList();
        mFragmentList = new ArrayList<>();
        mTabList = new ArrayList<>();
        // true is only passed on the first build, and only MoreFragment receives the flag; every
        // later rebuild passes false.
        updateFragmentByNav(true);
        viewPager.addOnPageChangeListener(this);
        // While the mask is visible in edit mode, each tap on it shows a short toast.
        editMask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showShort(App.getContext(), "您正在编辑菜单");
            }
        });
        // Must follow updateFragmentByNav, because it reads the mTabList filled there.
        initBottomNavigation();
    }

    private void lazyLoadFirstFragment() {
        // After 200 ms, page 0 is selected and its filter check and onVisible are run directly.
        // onPageSelected is not relied on here because page 0 may already be current.
        viewPager.postDelayed(new Runnable() {
            @Override
            public void run() {
                viewPager.setCurrentItem(0, true);
                BaseFragment fragment = (BaseFragment) mAdapter.getItem(0);
                if (mAdapter != null && fragment != null) {
                    checkFilter(fragment);
                    fragment.onVisible();
                }
            }
        }, 200);
    }

    private void initBottomNavigation() {
        // The bar is cleared before tabs are added, so calling this again after a rebuild does not
        // duplicate tabs.
        bottomNav.clearTab();
        bottomNav.addTabs(mTabList);
        bottomNav.setViewPager(viewPager);
        bottomNav.setOnCheckedListener(new DraggableTabView.OnCheckedListener() {
            @Override
            public void checked(int position, View tabView) {

            }
        });
        bottomNav.setOnTabSlideListener(new DraggableTabView.OnTabSlideListener() {
            @Override
            public void slide(int fromPosition, int toPosition) {
                // Swaps the two nav items so the saved order follows the drag; for example, moving
                // 0 to 2 turns [A, B, C] into [C, B, A]. Pages are left unchanged until FINISH.
                Collections.swap(mNavList, fromPosition, toPosition);
                MainActionManager.MenuResetVisibility();
            }
        });
        bottomNav.setOnItemClickListener(new DraggableTabView.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // A tap in edit mode deletes the tab unless its flag is 13. The item is removed
                // from the bar, from mNavList and from the manager's used list, then re-badged
                // with the add icon, given status 0 and passed to MenuDelete.
                NavigationItem item = mNavList.get(position);
                // the "more" tab (flag 13) cannot be deleted
                if (item == null || item.getFlag() == 13)
                    return;
                else if (mNavList.size() <= 0)
                    ToastUtils.showShort(mContext, String.format("最少要有%s个！", 0));
                else {
                    bottomNav.deleteTab(position);
                    mNavList.remove(item);
                    MainActionManager.MenuResetVisibility();
                    MainFunctionMenuManager.getInstance().deleteNavigationItemFromUsed(item);
                    item.setBadgeIcon(R.mipmap.main_menu_green_add);
                    item.setStatus(0);
                    MainActionManager.MenuDelete(item);
                }
            }
        });
    }

    @Override
    protected void onReceiveEvent(int eventType, BaseEvent event) {
        switch (eventType) {
            case Event.EVENT_MAIN_ACTION_EDIT_MENU:
                // Makes the mask visible and lets tabs be dragged.
                editMask.setVisibility(View.VISIBLE);
                bottomNav.setSlidably(true);
                break;
            case Event.EVENT_MAIN_ACTION_FINISH_MENU:
                editMask.setVisibility(View.GONE);
                bottomNav.setSlidably(false);
                // Pages are rebuilt only when the manager reports a change. Either way the pager
                // returns to page 0.
                if (MainFunctionMenuManager.getInstance().isChanged()) {
                    MainFunctionMenuManager.getInstance().saveUsedNavList();
                    updateFragmentByNav(false);
                }
                viewPager.setCurrentItem(0);
                break;
            case Event.EVENT_MAIN_ACTION_RESET_MENU:
                // Restores the source list into mNavList and rebuilds only the tabs. The pages are
                // not rebuilt.
                editMask.setVisibility(View.GONE);
                mNavList.clear();
                mNavList.addAll(MainFunctionMenuManager.getInstance().getSourceUsedList());
                mTabList.clear();
                for (int i = 0; i < mNavList.size(); i++) {
                    NavigationItem item = mNavList.get(i);
                    mTabList.add(createTab(item));
                }
                bottomNav.clearTab();
                bottomNav.addTabs(mTabList);
                bottomNav.setSlidably(false);
                viewPager.setCurrentItem(0);
                break;
            case Event.EVENT_MAIN_ACTION_ADD_MENU:
                NavigationItem item = (NavigationItem) event.getData();
                // New items go to the front of the nav list and the tab bar, but no page is built
                // until FINISH rebuilds.
                mNavList.add(0, item);
                MainFunctionMenuManager.getInstance().addUsedNavigationItem(item);
                DraggableTabView.Tab tab = createTab(item);
                bottomNav.addTab(0, tab);
                break;
            case Event.EVENT_MAIN_ACTION_TO_NAV_FRAGMENT:
                NavigationItem navitem = (NavigationItem) event.getData();
                if (navitem != null) {
                    // Resolves the item to a page index by flag.
                    int position = findPositionInFragmentList(navitem);
                    // The page index is still checked against the page count.
                    if (position >= 0 && position < mFragmentList.size())
                        viewPager.setCurrentItem(position);
                }
                break;
            case Event.EVENT_MAIN_ACTION_PERMISSION_CHANGE_UPDATE:
                // Reassigned from the manager. If tabs changed, pages and the tab bar are rebuilt;
                // otherwise each existing page is told the permissions changed.
                mNavList = MainFunctionMenuManager.getInstance().getUsedNavList();
                boolean isTabChanged = (boolean) event.getData();
                if (isTabChanged) {
                    L.e("zennelia-->", "main tab change>>>");
                    updateFragmentByNav(false);
                    initBottomNavigation();
                } else {
                    L.e("zennelia-->", "main tab not change>>>");
                    for (BaseNavChildFragment fragment : mFragmentList) {
                        fragment.onPermissionChanged();
                    }
                }
                break;
        }

    }

    /**
     * Every item gets the red delete badge except flag 13, whose badge resource is 0.
     */
    private DraggableTabView.Tab createTab(NavigationItem item) {
        return DraggableTabView.createTab(item.getText(), item.getUnCheckedIcon(),
                item.getCheckedIcon(), item.getFlag() == 13 ? 0 : R.mipmap.main_menu_red_delete);
    }

    private void updateFragmentByNav(boolean isNeedRefresh) {
        mTabList.clear();
        List<BaseNavChildFragment> fragmentList = new ArrayList<>();
        // Each item gets a tab, but only the flags checked below get a page: 11 and 17 both make a
        // ClientFragment. With flags [10, 15, 13], for example, there are three tabs and two
        // pages, ProductList and More.
        for (int i = 0; i < mNavList.size(); i++) {
            NavigationItem item = mNavList.get(i);
            mTabList.add(createTab(item));
            if (item.getFlag() == 19) {
                fragmentList.add(new StatisticsFragment(true));
            } else if (item.getFlag() == 10) {
                fragmentList.add(new ProductListFragment(true));
            } else if (item.getFlag() == 11) {
                fragmentList.add(new ClientFragment(true));
            } else if (item.getFlag() == 12) {
                fragmentList.add(new MultipleOrderFragment(true));
            } else if (item.getFlag() == 13) {
                fragmentList.add(new MoreFragment(isNeedRefresh));
            } else if (item.getFlag() == 18) {
                fragmentList.add(new ChooseOrderTypeFragment());
            } else if (item.getFlag() == 17) {
                fragmentList.add(new ClientFragment(true));
            } else if (item.getFlag() == 14) {
                //财务
                fragmentList.add(new FinanceFragment(true));
            }
        }
        mFragmentList.clear();
        mFragmentList.addAll(fragmentList);
        if (mAdapter == null) {
            mAdapter = new UpdatableFragmentAdapter(getChildFragmentManager(), mFragmentList, null);
            viewPager.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
        // The limit equals the page count, so every page stays alive once created.
        viewPager.setOffscreenPageLimit(mFragmentList.size());
        lazyLoadFirstFragment();
    }

    /**
     * Returns the first page whose class is exactly clazz, so subclasses do not match. Returns
     * null when there are no pages.
     */
    private BaseFragment containsFragment(Class<? extends BaseFragment> clazz) {
        if (mFragmentList == null || mFragmentList.size() == 0)
            return null;
        for (BaseFragment f : mFragmentList) {
            Class<? extends BaseFragment> thisClass = f.getClass();
            if (thisClass == clazz) {
                return f;
            }
        }
        return null;
    }

    /**
     * Matches by flag and returns the page index of the first match in mNavList, or -1.
     */
    private int findPositionInFragmentList(NavigationItem item) {
        if (item == null) {
            return -1;
        }
        // Only items that have a page advance the index, which keeps it aligned with
        // mFragmentList. With flags [15, 10, 13] and a target of 13, flag 15 is skipped, 10 raises
        // the index to 1, and the match returns 1.
        int position = 0;
        for (int i = 0; i < mNavList.size(); i++) {
            NavigationItem navItem = mNavList.get(i);
            if (navItem != null && item.getFlag() == navItem.getFlag()) {
                return hasPage(navItem.getFlag()) ? position : -1;
            }
            if (navItem != null && hasPage(navItem.getFlag())) {
                position++;
            }
        }
        return -1;
    }

    /**
     * Must list exactly the flags updateFragmentByNav builds pages for, or indexes from
     * findPositionInFragmentList drift away from mFragmentList.
     */
    private boolean hasPage(int flag) {
        return flag == 19 || flag == 10 || flag == 11 || flag == 12 || flag == 13
                || flag == 18 || flag == 17 || flag == 14;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Positions past the page list are ignored.
        if (mFragmentList != null && mFragmentList.size() > position) {
            Fragment fragment = mFragmentList.get(position);
            checkFilter(fragment);
        }
    }

    private void checkFilter(Fragment fragment) {
        // More and ChooseOrderType pages switch the filter off. A BaseMainChildFragment reports
        // its own support and config, and any other page leaves the filter state untouched.
        if (fragment instanceof MoreFragment || fragment instanceof ChooseOrderTypeFragment) {
            MainActionManager.configFilter(false, null);
        } else if (fragment instanceof BaseMainChildFragment) {
            BaseMainChildFragment mainChildFragment = (BaseMainChildFragment) fragment;
            MainActionManager.configFilter(mainChildFragment.isSupportFilter(), mainChildFragment.getFilterConfig());
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main;
    }

}
