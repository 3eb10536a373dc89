/*
 * Builds a tabbed pager of customer categories for new-customer type selection. The first two tabs
 * are fixed, named entries: customer level and exclusive shopping guide. They are followed by the
 * session's customer groups that have at least one child group. CustomerGroupAdapter creates the
 * pages from this combined list in that order.
 */
package com.solriro.zennelia.module.main.product.batchFiltrate;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.solriro.zennelia.R;
import com.solriro.zennelia.application.session.product.BatchOperationSession;
import com.solriro.zennelia.domain.model.part1.product.ProductGroup;
import com.solriro.zennelia.module.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 新建客户选择类型的fragment
 */
@SuppressLint("ValidFragment")
public class CreateCustomerDescribeFragment extends BaseFragment {
    @BindView(R.id.tl_nav)
    TabLayout tabLayout;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    BatchOperationSession session;

    /**
     * 所有的分类数据
     */
    private List<ProductGroup> allCategoryTypes = new ArrayList<>();


    public CreateCustomerDescribeFragment(BatchOperationSession session) {
        this.session = session;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_create_product_describe;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // removeAll is later applied to the list returned here, not to a new list.
        List<ProductGroup> groups = session.customerGroups();
        ProductGroup lvl1st = new ProductGroup();
        lvl1st.setName("客户等级");
        ProductGroup lvl2st = new ProductGroup();
        lvl2st.setName("专属导购");
        // Clearing first keeps a repeated onViewCreated from adding the fixed entries twice.
        allCategoryTypes.clear();
        allCategoryTypes.add(lvl1st);
        allCategoryTypes.add(lvl2st);
        // 只保留有子分组的分组
        List<ProductGroup> forDelete = new ArrayList<>();
        for (ProductGroup parent : groups) {
            List<ProductGroup> children = session.customerGroupsOfParentId(parent);
            // A group is dropped when its child list is null or empty.
            if (children == null || children.isEmpty()) {
                forDelete.add(parent);
            }
        }
        groups.removeAll(forDelete);
        allCategoryTypes.addAll(groups);

        // At most 4 pages are kept offscreen; with fewer categories, all of them stay alive.
        vpContent.setOffscreenPageLimit(Math.min(4, allCategoryTypes.size()));
        CustomerGroupAdapter adapter = new CustomerGroupAdapter(tabLayout, session, allCategoryTypes);
        vpContent.setAdapter(adapter);
        // Passing false sets up the tabs without automatic refresh.
        tabLayout.setupWithViewPager(vpContent, false);
    }
}
