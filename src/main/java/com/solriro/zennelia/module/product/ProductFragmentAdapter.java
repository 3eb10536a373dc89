/*
 * Creates the pager pages for product editing, one fragment for each tab type in the session's
 * display list, in the same order. The fragments are built eagerly in the constructor and share
 * the session; getItem only hands back the prebuilt instance for a position. mode reaches the
 * attribute and barcode pages, and disableEnterStock reaches only the warehouse page.
 */
package com.solriro.zennelia.module.product;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.solriro.zennelia.application.session.product.AbstractProductInfoSession;
import com.solriro.zennelia.domain.model.part1.product.ProductTabType;
import com.solriro.zennelia.module.product.create.CreateProductAttributeFragment;
import com.solriro.zennelia.module.product.create.CreateProductBarcodeFragment;
import com.solriro.zennelia.module.product.create.CreateProductDescribeFragment;
import com.solriro.zennelia.module.product.create.warehouse.CreateProductWarehouseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 创建商品FragmentPageAdapter
 */

public class ProductFragmentAdapter extends FragmentPagerAdapter {
    /**
     * Prebuilt fragments indexed by pager position; their order must match the segment ids built
     * from the same tab list.
     */
    List<Fragment> fragmentList;

    public ProductFragmentAdapter(FragmentManager fragmentManager, int mode,
                                  AbstractProductInfoSession session, boolean disableEnterStock) {
        super(fragmentManager);
        List<ProductTabType> tabTypes = session.getDisplayTabTypes();
        fragmentList = new ArrayList<>(tabTypes.size());
        for (ProductTabType tabType : tabTypes) {
            switch (tabType) {
                case Attribute:
                    fragmentList.add(new CreateProductAttributeFragment(session, mode));
                    break;
                case Barcode:
                    fragmentList.add(new CreateProductBarcodeFragment(session, mode));
                    break;
                case Description:
                    fragmentList.add(new CreateProductDescribeFragment(session));
                    break;
                case WareHouse:
                    CreateProductWarehouseFragment productWarehouseFragment = new CreateProductWarehouseFragment(session);
                    productWarehouseFragment.setDisableEnterStock(disableEnterStock);
                    fragmentList.add(productWarehouseFragment);
                    break;
            }
        }
    }

    @Override
    public Fragment getItem(int position) {
        // A position at or past the end fails with IllegalArgumentException instead of returning
        // null to the pager. When no tab is shown, every position fails.
        if (fragmentList.isEmpty() || fragmentList.size() <= position) {
            throw new IllegalArgumentException();
        }
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList == null ? 0 : fragmentList.size();
    }
}
