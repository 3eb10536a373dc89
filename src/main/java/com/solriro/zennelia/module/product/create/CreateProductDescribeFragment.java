/*
 * Builds a tabbed pager of product categories. It reads the category types from the session and
 * drops every type for which the session returns no categories. The remaining types go to
 * ProductGroupAdapter, and the TabLayout is linked to the pager.
 */
package com.solriro.zennelia.module.product.create;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.solriro.zennelia.R;
import com.solriro.zennelia.application.session.product.AbstractProductInfoSession;
import com.solriro.zennelia.domain.model.part1.product.ProductGroup;
import com.solriro.zennelia.module.base.BaseFragment;
import com.solriro.zennelia.module.product.ProductGroupAdapter;

import java.util.ArrayList;
import java.util.List;

public class CreateProductDescribeFragment extends BaseFragment {
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.tl_nav)
    TabLayout tabLayout;
    AbstractProductInfoSession session;
    private List<ProductGroup> allCategoryTypes;

    public CreateProductDescribeFragment(AbstractProductInfoSession session) {
        this.session = session;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        allCategoryTypes = session.getAllCategoryType();
        // Empty types are collected here and removed after the loop, because removing from
        // allCategoryTypes while iterating it with for-each would throw
        // ConcurrentModificationException.
        List<ProductGroup> delList = new ArrayList<>();
        for (ProductGroup group : allCategoryTypes) {
            List<ProductGroup> allCategoryByType = session.getAllCategoryByType(group);
            // A type counts as empty whether the session returns null or an empty list for it.
            if (null == allCategoryByType || allCategoryByType.isEmpty()) {
                delList.add(group);
            }
        }
        allCategoryTypes.removeAll(delList);
        // The number of kept pages is capped at 4; for example, 6 types give a limit of 4 and 2
        // types give 2. With no types the value is 0, which ViewPager raises to its minimum of 1.
        vpContent.setOffscreenPageLimit(Math.min(4,allCategoryTypes.size()));
        ProductGroupAdapter productGroupAdapter = new ProductGroupAdapter(tabLayout, session,allCategoryTypes);
        session.setIsNote(session.isNote());
        vpContent.setAdapter(productGroupAdapter);
        // Passing false for autoRefresh means the tabs are not rebuilt automatically when the
        // adapter's data changes.
        tabLayout.setupWithViewPager(vpContent,false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_create_product_describe;
    }
}
