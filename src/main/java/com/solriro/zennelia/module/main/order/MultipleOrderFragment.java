/*
 * Hosts one OrderListFragment per order type in a tabbed ViewPager, limited to the types the
 * company config lists for this shop and to those the current staff may open. A rebuild fills map
 * with every supported type, its filter position and the permission seen at build time, while
 * fragments, pagerTitles and enumMap hold only the permitted pages, all in the same order. The
 * toolbar's right button turns enumMap into a popup menu that jumps to a page, and
 * onPermissionChanged rebuilds only when a recorded permission has flipped.
 */
package com.solriro.zennelia.module.main.order;

import android.annotation.SuppressLint;
import android.support.annotation.StringRes;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.PopupMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.R;
import com.solriro.zennelia.bean.KeyValue;
import com.solriro.zennelia.domain.model.part3.order.OrderType;
import com.solriro.zennelia.helper.PopUpMenuHelper;
import com.solriro.zennelia.module.base.BaseFragment;
import com.solriro.zennelia.module.main.BaseMainChildFragment;
import com.solriro.zennelia.module.main.ListPermissionCheck;
import com.solriro.zennelia.module.main.UpdatableFragmentAdapter;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 针对不同店铺，应显示对应的单据即可
 */
@SuppressLint("ValidFragment")
public class MultipleOrderFragment extends BaseMainChildFragment {
    /**
     * Pages and tab titles are parallel lists: index i of one belongs to index i of the other.
     */
    List<Fragment> fragments;
    List<CharSequence> pagerTitles;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.toolbar)
    ToolbarCompat toolbar;
    /**
     * 本店支持的单据类型
     */
    private List<OrderType> supportOrderTypes;
    /**
     * key是configId,value是包含:过滤菜单中页面的位置和是否有有权限
     */
    private Map<Integer, KeyValue<Integer, Boolean>> map;
    /**
     * 对应PopMenu中显示的位置和ViewPager的位置
     */
    private Map<Integer, Integer> enumMap;

    public MultipleOrderFragment(boolean useLazyLoad) {
        setUseLazyLoad(useLazyLoad);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_multiple_order;
    }

    @Override
    public void lazyLoad() {
        toolbar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goSearch();
            }
        });
        // Must be read before updateFragmentsByPermission below, since addFragment filters on it.
        supportOrderTypes = AppServiceManager.getCompanyConfigInfo().getShowOrderTypes();
        toolbar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PopupMenu popupMenu = PopUpMenuHelper.getRightPopMenu(toolbar, R.menu.menu_main_order_list);
                Menu menu = popupMenu.getMenu();
                // Menu items take enumMap's keys as ids and titles by running index; both were
                // filled in pager order, so the i-th key lines up with the i-th title.
                int position = 0;
                for (Integer integer : enumMap.keySet()) {
                    menu.add(Menu.NONE, integer, position, pagerTitles.get(position));
                    position++;
                }
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        // The item id is a config flag that enumMap maps back to a pager position;
                        // with only Purchase and Inventory permitted, enumMap is {11→0, 12→1}, so
                        // flag 12 selects page 1.
                        mViewPager.setCurrentItem(enumMap.get(menuItem.getItemId()), true);
                        return true;
                    }
                });
                popupMenu.show();
            }
        });
        updateFragmentsByPermission();
    }

    @Override
    public List<Fragment> getFragments() {
        return fragments;
    }

    @Override
    public void onPermissionChanged() {
        super.onPermissionChanged();
        boolean needUpdate = false;
        // map stays null until lazyLoad has built the pages once, so permission changes before
        // then are ignored.
        if (map != null) {
            for (Integer i :map.keySet()) {//遍历当前的权限状态和之前的是否相同
                boolean previousPermission = map.get(i).value;//之前单据权限
                boolean permissionFragment = ListPermissionCheck.checkPermissionFragment(i);//现在单据权限
                // Only types recorded in map are compared, so a type this shop does not support is
                // never checked.
                if (previousPermission != permissionFragment) {
                    needUpdate = true;
                    break;//只要部分不同就重新刷一次
                }
            }
        }
        if (needUpdate) {
            updateFragmentsByPermission();
        }
    }

    /**
     * 修改权限后刷新一次
     */
    private void updateFragmentsByPermission() {
        // Each rebuild starts from new collections, so pages from the previous permission state
        // are dropped.
        map = new LinkedHashMap<>();
        enumMap = new LinkedHashMap<>();
        fragments = new ArrayList<>();
        pagerTitles = new ArrayList<>();
        // The order of these calls fixes tab order; the last argument matches
        // OrderListFragment.getFilterByOrderType for the same type.
        addFragment(10, OrderType.Sale, R.string.order_sale, 0);
        addFragment(11, OrderType.Purchase, R.string.order_purchase, 1);
        addFragment(12, OrderType.Inventory, R.string.order_inventory, 2);
        addFragment(13, OrderType.Transfer, R.string.order_transfer, 3);
        // With no permitted type the pager gets an empty adapter and enumMap stays empty, so the
        // menu shows no entries.
        if (!fragments.isEmpty()) {
            ((BaseFragment) fragments.get(0)).setUseLazyLoad(false);//第一个是初始的,需要手动加载数据
            UpdatableFragmentAdapter adapter = new UpdatableFragmentAdapter(getChildFragmentManager(), fragments, pagerTitles);
            // Keeping every page off-screen means none is destroyed while swiping between the at
            // most four tabs.
            mViewPager.setOffscreenPageLimit(fragments.size());
            mViewPager.setAdapter(adapter);
            tabLayout.setupWithViewPager(mViewPager);
            // Removing before adding keeps repeated rebuilds from registering this fragment as a
            // listener twice.
            mViewPager.removeOnPageChangeListener(this);
            mViewPager.addOnPageChangeListener(this);
            initCheckFilter(fragments.get(0));
            for (int i = 0; i < fragments.size(); i++) {//遍历页面,把位置写入map
                // Pages built here have no seller id, so each config flag equals the configId
                // given to addFragment, e.g. 10 for Sale.
                enumMap.put(((OrderListFragment) fragments.get(i)).getConfigFlag(), i);//对应PopMenu中显示的位置和ViewPager的位置
            }
        } else {
            mViewPager.setAdapter(new UpdatableFragmentAdapter(getChildFragmentManager(), fragments, pagerTitles));
            tabLayout.setupWithViewPager(mViewPager);
        }
    }

    /**
     * @param configId       标志
     * @param orderType      页面类型
     * @param stringId       标题
     * @param posInAllFilter 在全部过滤选项中的位置，之所以是位置不是id，因为要去除没有权限的然后再适配之后的
     */
    private void addFragment(int configId, OrderType orderType, @StringRes int stringId, int posInAllFilter) {
        if (supportOrderTypes.contains(orderType)) {//本店如果支持此类型单据才添加,
            boolean checkPermissionFragment = ListPermissionCheck.checkPermissionFragment(configId);//查看是否有权限
            // Every supported type is recorded even without permission, so onPermissionChanged can
            // notice it being granted later.
            map.put(configId, new KeyValue<>(posInAllFilter, checkPermissionFragment));
            if (checkPermissionFragment) {//根据权限随时调整开放哪些单据页面
                OrderListFragment orderListFragment = new OrderListFragment();
                orderListFragment.setOrderType(orderType);
                fragments.add(orderListFragment);
                pagerTitles.add(this.getString(stringId));
            }

        }
    }
}
