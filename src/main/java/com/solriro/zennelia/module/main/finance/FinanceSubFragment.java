/*
 * A FinanceFragment variant that shows the tab for a single FinanceType, on a common-style
 * toolbar. Both its left button and the back press remove this fragment through MainActionManager.
 * Its rebuild adds a tab only when the type matches and the matching permission is granted, so the
 * pager holds one page or none. On a permission change, the superclass comparison runs first and
 * can already rebuild through this overridden method. This class then rebuilds again whenever its
 * own type is permitted.
 */
package com.solriro.zennelia.module.main.finance;

import android.annotation.SuppressLint;

import com.solriro.zennelia.module.base.BaseFragment;
import com.solriro.zennelia.module.main.ListPermissionCheck;
import com.solriro.zennelia.module.main.MainActionManager;
import com.solriro.zennelia.module.main.UpdatableFragmentAdapter;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 只显示单一财务类型的子页面
 */
@SuppressLint("ValidFragment")
@SuppressWarnings("unchecked")
public class FinanceSubFragment extends FinanceFragment {

    private FinanceType financeType;

    public FinanceSubFragment(boolean useLazyLoad, FinanceType type) {
        super(useLazyLoad);
        this.financeType = type;
    }

    /**
     * Returns the permission for this fragment's type: flow checks 30, sale 31 and purchase 32.
     * Finance_Expend returns false, so it never triggers a rebuild here.
     */
    private boolean checkPermissionEnable() {
        if (financeType == FinanceType.Finance_Flow) {
            return oldFlowPermission = ListPermissionCheck.checkPermissionFragment(30);
        } else if (financeType == FinanceType.Finance_Sale) {
            return oldFlowPermission = ListPermissionCheck.checkPermissionFragment(31);
        } else if (financeType == FinanceType.Finance_Purchase) {
            return oldFlowPermission = ListPermissionCheck.checkPermissionFragment(32);
        }
        return false;
    }

    @Override
    public void onPermissionChanged() {
        super.onPermissionChanged();
        if (checkPermissionEnable()) {
            updateFragmentsByPermission();
        }
    }

    @Override
    protected void updateFragmentsByPermission() {
        toolbar.setToolbarStyle(ToolbarCompat.TOOLBAR_STYLE_COMMON);
        // The superclass lazyLoad sets the search listener before calling this method, so this
        // listener replaces it.
        toolbar.setOnLeftClickListener(v -> MainActionManager.removeFragment(this));
        fragments = new ArrayList<>();
        List<CharSequence> titles = new ArrayList<>();
        oldFlowPermission = ListPermissionCheck.checkPermissionFragment(30);
        // Example: for Finance_Sale with permission 31 granted, only the sale settlement tab is
        // added; with 31 denied, the list stays empty.
        if (oldFlowPermission && financeType == FinanceType.Finance_Flow) {
            fragments.add(new FinanceListFragment(FinanceType.Finance_Flow));
            titles.add("流水");
        }
        oldSalePermission = ListPermissionCheck.checkPermissionFragment(31);
        if (oldSalePermission && financeType == FinanceType.Finance_Sale) {
            fragments.add(new FinanceListFragment(FinanceType.Finance_Sale));
            titles.add("销售结算");
        }
        oldPurchasePermission = ListPermissionCheck.checkPermissionFragment(32);
        if (oldPurchasePermission && financeType == FinanceType.Finance_Purchase) {
            fragments.add(new FinanceListFragment(FinanceType.Finance_Purchase));
            titles.add("进货结算");
        }

        if (!fragments.isEmpty()) {
            ((BaseFragment) fragments.get(0)).setUseLazyLoad(false);
            UpdatableFragmentAdapter adapter = new UpdatableFragmentAdapter(getChildFragmentManager(), fragments, titles);
            // At most one page exists here, so the limit is 1 or the method takes the empty
            // branch.
            mViewPager.setOffscreenPageLimit(fragments.size());
            mViewPager.setAdapter(adapter);
            mViewPager.removeOnPageChangeListener(this);
            mViewPager.addOnPageChangeListener(this);
            tabLayout.setupWithViewPager(mViewPager);
            initCheckFilter(fragments.get(0));
        } else {
            mViewPager.setAdapter(new UpdatableFragmentAdapter(getChildFragmentManager(), fragments, titles));
            tabLayout.setupWithViewPager(mViewPager);
        }
    }
    @Override
    public boolean onActivityBackPressed() {
        // Returning true reports the back press as handled after removing this fragment.
        MainActionManager.removeFragment(this);
        return true;
    }

}
