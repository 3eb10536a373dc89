/*
 * Shows customer and supplier lists as pager tabs and includes each only when its permission check
 * passes: checkPermissionFragment(1) gates the customer list and (2) the supplier list. lazyLoad
 * wires the toolbar and builds the tabs. Page changes and permission changes recheck whether the
 * create button applies to the selected tab. The results of the last build are kept, so a later
 * permission change rebuilds the tabs only when one of them differs.
 */
package com.solriro.zennelia.module.main.client;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.solriro.zennelia.R;
import com.solriro.zennelia.application.session.customer.CustomerSession;
import com.solriro.zennelia.application.session.customer.SupplierSession;
import com.solriro.zennelia.domain.model.part1.staff.permissions.PermissionsPath;
import com.solriro.zennelia.helper.SwitchPermissionsHelper;
import com.solriro.zennelia.module.base.BaseFragment;
import com.solriro.zennelia.module.client.customer.CustomerActivity;
import com.solriro.zennelia.module.client.supplier.SupplierActivity;
import com.solriro.zennelia.module.main.BaseMainChildFragment;
import com.solriro.zennelia.module.main.ListPermissionCheck;
import com.solriro.zennelia.module.main.UpdatableFragmentAdapter;
import com.solriro.zennelia.module.main.client.customer.CustomerListFragment;
import com.solriro.zennelia.module.main.client.supplier.SupplierListFragment;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class ClientFragment extends BaseMainChildFragment {
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.toolbar)
    ToolbarCompat toolbarCompat;

    /**
     * Permission results recorded by the last tab build; onPermissionChanged compares fresh checks
     * against them.
     */
    private boolean oldCustomerPermission;
    private boolean oldSupplierPermission;
    List<Fragment> fragments;

    public ClientFragment(boolean isFirst) {
        setUseLazyLoad(isFirst);
    }

    public ClientFragment() {
    }


    @Override
    public void lazyLoad() {
        toolbarCompat.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goSearch();
            }
        });
        toolbarCompat.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With no tab built there is nothing to create, so the click is ignored.
                if (fragments == null || fragments.isEmpty()) {
                    return;
                }
                // The inherited position picks the selected tab; each branch clears its session
                // and sets operation -3 before opening the matching create activity.
                if (fragments.get(position) instanceof CustomerListFragment){
                    CustomerSession session = CustomerSession.getInstance();
                    session.clearData();
                    session.setCurrentOperation(-3);
                    startActivity(new Intent(mContext, CustomerActivity.class));
                }else if (fragments.get(position) instanceof SupplierListFragment){
                    SupplierSession session = SupplierSession.getInstance();
                    session.setCurrentOperation(-3);
                    session.clearData();
                    startActivity(new Intent(mContext, SupplierActivity.class));
                }
            }
        });
        updateFragmentsByPermission();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_client;
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        // Rechecks the right toolbar icon against the create permission of the newly shown list.
        updateToolbarByPermission();
    }

    @Override
    public List<Fragment> getFragments() {
        return fragments;
    }


    @Override
    public void onPermissionChanged() {
        super.onPermissionChanged();
        updateToolbarByPermission();
        // isUpdate is true when both results match the last build. Example: customer access was
        // granted at build time and is now revoked while supplier access is unchanged, so isUpdate
        // is false and the tabs are rebuilt with only the supplier list.
        boolean isUpdate = oldCustomerPermission == ListPermissionCheck.checkPermissionFragment(1) && oldSupplierPermission == ListPermissionCheck.checkPermissionFragment(2);
        // A fragment for which isFirst() is true is not rebuilt here, even when a permission
        // changed.
        if (!isUpdate && !isFirst()) {
            updateFragmentsByPermission();

        }
    }

    /**
     * Passes the create permission for the selected tab's type, along with the right toolbar
     * image, to SwitchPermissionsHelper.
     */
    private void updateToolbarByPermission() {
        if (fragments == null || fragments.isEmpty()) {
            return;
        }
        if (fragments.get(position) instanceof CustomerListFragment){
            SwitchPermissionsHelper.checkPermissionAndHandleView(PermissionsPath.MANAGE_CUSTOMER_CREATE, toolbarCompat.getRightImageView());
        }
        if (fragments.get(position) instanceof SupplierListFragment){
            SwitchPermissionsHelper.checkPermissionAndHandleView(PermissionsPath.MANAGE_SUPPLIER_CREATE, toolbarCompat.getRightImageView());
        }
    }

    /**
     * Builds a new fragment list on every call, so getFragments returns a different list after a
     * rebuild; titles are added in step with fragments to keep positions aligned.
     */
    private void updateFragmentsByPermission() {
        fragments = new ArrayList<>();
        List<CharSequence> titles = new ArrayList<>();

        oldCustomerPermission = ListPermissionCheck.checkPermissionFragment(1);
        if (oldCustomerPermission) {
            fragments.add(new CustomerListFragment());
            titles.add("客户");
        }
        oldSupplierPermission = ListPermissionCheck.checkPermissionFragment(2);
        if (oldSupplierPermission) {
            fragments.add(new SupplierListFragment());
            titles.add("供应商");
        }
        // With neither permission the pager gets an empty adapter, matching the empty fragments.
        if (fragments.isEmpty()) {
            mViewPager.setAdapter(new UpdatableFragmentAdapter(getChildFragmentManager(), fragments, titles));
            tabLayout.setupWithViewPager(mViewPager);
            return;
        }
        ((BaseFragment) fragments.get(0)).setUseLazyLoad(false);
        UpdatableFragmentAdapter fragmentAdapter = new UpdatableFragmentAdapter(getChildFragmentManager(), fragments, titles);
        // An offscreen limit equal to the tab count keeps every list alive while switching tabs.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mViewPager.setAdapter(fragmentAdapter);
        tabLayout.setupWithViewPager(mViewPager);
        // Removing before adding keeps this fragment registered only once as a page listener
        // across repeated rebuilds.
        mViewPager.removeOnPageChangeListener(this);
        mViewPager.addOnPageChangeListener(this);
        initCheckFilter(fragments.get(0));
    }


}
