/*
 * Hosts the product list as tabbed pages: a sale page and a purchase page, each added only when
 * its permission check (keys 3 and 4) passes. The toolbar's left button opens search and its right
 * button opens product creation; the right icon shows only with the create permission. lazyLoad
 * wires the toolbar and builds the pages. onPermissionChanged always refreshes the toolbar but
 * rebuilds the pages only when a permission differs from the value cached at the last build.
 */
package com.solriro.zennelia.module.main.product;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.R;
import com.solriro.zennelia.domain.model.part1.staff.permissions.PermissionsPath;
import com.solriro.zennelia.domain.model.part1.staff.permissions.SwitchPermissions;
import com.solriro.zennelia.module.base.BaseFragment;
import com.solriro.zennelia.module.main.BaseMainChildFragment;
import com.solriro.zennelia.module.main.ListPermissionCheck;
import com.solriro.zennelia.module.main.UpdatableFragmentAdapter;
import com.solriro.zennelia.module.main.product.purchase.PurchaseProductListFragment;
import com.solriro.zennelia.module.main.product.sale.SaleProductListFragment;
import com.solriro.zennelia.module.product.create.CreateProductActivity;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class ProductListFragment extends BaseMainChildFragment {

    @BindView(R.id.toolbar)
    ToolbarCompat toolbarCompat;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    // 是否有销售商品页页面权限
    private boolean oldSalePermission;
    /**
     * Result of check 4 at the last page build, compared against the current result in
     * onPermissionChanged.
     */
    private boolean oldPurchasePermission;
    /**
     * Null until the first updateFragmentsByPermission call; each rebuild replaces it with a new
     * list, which getFragments returns.
     */
    List<Fragment> fragments;

    /**
     * The flag is handed to the base fragment, which decides whether lazyLoad is deferred.
     */
    public ProductListFragment(boolean useLazyLoad) {
        setUseLazyLoad(useLazyLoad);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_product;
    }

    @Override
    public void lazyLoad() {
        toolbarCompat.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goSearch();
            }
        });

        toolbarCompat.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mContext, CreateProductActivity.class));
            }
        });
        updateToolbarByPermission();
        updateFragmentsByPermission();
    }

    @Override
    public List<Fragment> getFragments() {
        return fragments;
    }

    @Override
    public void onPermissionChanged() {
        updateToolbarByPermission();

        // 判断权限是否改变，重建页面
        boolean isPermissionChange = false;
        // Each check compares with the flag stored by updateFragmentsByPermission, using the same
        // keys, 3 for sale and 4 for purchase.
        if (oldSalePermission != ListPermissionCheck.checkPermissionFragment(3)) {
            isPermissionChange = true;
        }
        if (oldPurchasePermission != ListPermissionCheck.checkPermissionFragment(4)) {
            isPermissionChange = true;
        }

        if (isPermissionChange) {
            updateFragmentsByPermission();
        }

    }


    private void updateToolbarByPermission() {
        // 新建商品
        SwitchPermissions createProductPermissions = (SwitchPermissions) AppServiceManager.getPermissionsService().findPermissions(PermissionsPath.MANAGE_ITEM_CREATE);
        // The create icon is hidden when the permission is not found (null) or is not checked.
        toolbarCompat.setRightImageVisibility(createProductPermissions != null && createProductPermissions.isChecked() ? View.VISIBLE : View.GONE);
    }

    private void updateFragmentsByPermission() {
        fragments = new ArrayList<>();
        final List<CharSequence> charSequences = new ArrayList<>();
        // The flags are stored while the pages are built, so the next onPermissionChanged compares
        // with exactly what is shown.
        oldSalePermission = ListPermissionCheck.checkPermissionFragment(3);
        if (oldSalePermission) {
            fragments.add(new SaleProductListFragment());
            charSequences.add("销售");
        }
        oldPurchasePermission = ListPermissionCheck.checkPermissionFragment(4);
        if (oldPurchasePermission) {
            fragments.add(new PurchaseProductListFragment());
            charSequences.add("进货");
        }
        // With neither permission, the pager and tabs get an empty adapter.
        if (!fragments.isEmpty()) {
            ((BaseFragment) fragments.get(0)).setUseLazyLoad(false);
            UpdatableFragmentAdapter adapter = new UpdatableFragmentAdapter(getChildFragmentManager(), fragments, charSequences);
            // The limit equals the page count (one or two), so every page stays alive while the
            // user switches tabs.
            mViewPager.setOffscreenPageLimit(fragments.size());
            mViewPager.setAdapter(adapter);
            tabLayout.setupWithViewPager(mViewPager);
            // Removing before adding keeps this fragment registered once as a page listener when
            // the pages are rebuilt.
            mViewPager.removeOnPageChangeListener(this);
            mViewPager.addOnPageChangeListener(this);
            // initCheckFilter is run against the page that is shown first.
            initCheckFilter(fragments.get(0));
        } else {
            mViewPager.setAdapter(new UpdatableFragmentAdapter(getChildFragmentManager(), fragments, charSequences));
            tabLayout.setupWithViewPager(mViewPager);
        }
    }
}
