/*
 * Hosts the finance tabs in a ViewPager linked to a TabLayout. It builds one FinanceListFragment
 * per permitted type, in the order flow (30), sale settlement (31), purchase settlement (32).
 * lazyLoad wires the toolbar's left button to search and then builds the tabs. onPermissionChanged
 * rebuilds only when a fresh check of the three permissions differs from the flags cached at the
 * last build. The cached flags are protected, and updateFragmentsByPermission is overridable, so
 * subclasses share this state and flow.
 */
package com.solriro.zennelia.module.main.finance;

import android.annotation.SuppressLint;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.solriro.zennelia.R;
import com.solriro.zennelia.module.base.BaseFragment;
import com.solriro.zennelia.module.main.BaseMainChildFragment;
import com.solriro.zennelia.module.main.ListPermissionCheck;
import com.solriro.zennelia.module.main.UpdatableFragmentAdapter;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 财务
 */
@SuppressLint("ValidFragment")
public class FinanceFragment extends BaseMainChildFragment {

   /**
    * Permission flags cached by updateFragmentsByPermission and compared against in
    * onPermissionChanged.
    */
   protected boolean oldPurchasePermission;
   protected boolean oldSalePermission;
   protected boolean oldFlowPermission;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.toolbar)
    ToolbarCompat toolbar;

    /**
     * Replaced with a new list on every rebuild and exposed through getFragments.
     */
    List<Fragment> fragments;

    public FinanceFragment(boolean useLazyLoad) {
        setUseLazyLoad(useLazyLoad);
    }

    @Override
    public void lazyLoad() {
        // Must run after the views are bound, because it touches toolbar; the rebuild below may
        // replace this listener in a subclass.
        toolbar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goSearch();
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
        boolean newFlowPermission = ListPermissionCheck.checkPermissionFragment(30);
        boolean newSalePermission = ListPermissionCheck.checkPermissionFragment(31);
        boolean newPurchasePermission = ListPermissionCheck.checkPermissionFragment(32);
        //权限发生变化 刷新列表
        boolean permissionChange = oldFlowPermission != newFlowPermission || oldSalePermission != newSalePermission || oldPurchasePermission != newPurchasePermission;
        // Example: if flow and sale were granted and purchase was denied at the last build,
        // granting purchase now makes this true and rebuilds with three tabs.
        if (permissionChange) {
            updateFragmentsByPermission();
        }
    }

    protected void updateFragmentsByPermission() {
        // Tabs and titles are filled in parallel, so page i always pairs with title i.
        fragments = new ArrayList<>();
        List<CharSequence> titles = new ArrayList<>();
         oldFlowPermission = ListPermissionCheck.checkPermissionFragment(30);
        if (oldFlowPermission) {
            fragments.add(new FinanceListFragment(FinanceType.Finance_Flow));
            titles.add("流水");
        }
        oldSalePermission = ListPermissionCheck.checkPermissionFragment(31);
        if (oldSalePermission ) {
            fragments.add(new FinanceListFragment(FinanceType.Finance_Sale));
            titles.add("销售结算");
        }
         oldPurchasePermission = ListPermissionCheck.checkPermissionFragment(32);
        if (oldPurchasePermission ) {
            fragments.add(new FinanceListFragment(FinanceType.Finance_Purchase));
            titles.add("进货结算");
        }

        // When no type is permitted, the pager gets an empty adapter.
        if (!fragments.isEmpty()) {
            ((BaseFragment) fragments.get(0)).setUseLazyLoad(false);
            // The first tab had lazy loading turned off just above; the remaining tabs keep their
            // constructor default.
            UpdatableFragmentAdapter adapter = new UpdatableFragmentAdapter(getChildFragmentManager(), fragments, titles);
            // The limit equals the tab count, so with three tabs every page stays attached while
            // the user switches between them.
            mViewPager.setOffscreenPageLimit(fragments.size());
            mViewPager.setAdapter(adapter);
            // Removing before adding keeps repeated rebuilds from registering this fragment as a
            // page listener more than once.
            mViewPager.removeOnPageChangeListener(this);
            mViewPager.addOnPageChangeListener(this);
            tabLayout.setupWithViewPager(mViewPager);
            // The filter check starts from the first tab, the one shown after a rebuild.
            initCheckFilter(fragments.get(0));
        } else {
            // An empty adapter is still installed, so tabs from an earlier build disappear when
            // every permission is revoked.
            mViewPager.setAdapter(new UpdatableFragmentAdapter(getChildFragmentManager(), fragments, titles));
            tabLayout.setupWithViewPager(mViewPager);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_multiple_finance;
    }
}
