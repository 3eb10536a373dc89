/*
 * Shows the sale product list in overdue mode: it places a SaleProductListFragment flagged as
 * overdue into the layout container, then triggers the fragment's visibility callback.
 */
package com.solriro.zennelia.module.main.product.overdue;

import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.solriro.zennelia.R;
import com.solriro.zennelia.module.base.BaseActivity;
import com.solriro.zennelia.module.main.product.sale.SaleProductListFragment;

import org.jetbrains.annotations.Nullable;

public class SaleOverdueProductListActivity extends BaseActivity {
    @BindView(R.id.layout_container)
    FrameLayout containerLayout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    private void initData() {
        final SaleProductListFragment fragment = SaleProductListFragment.newInstance();
        fragment.setOverdue(true);
        getSupportFragmentManager().beginTransaction().replace(R.id.layout_container,
                fragment).commit();
        // commit() only schedules the transaction, so onVisible is posted on the container to run
        // 200 ms later instead of being called at once; containerLayout must already be bound at
        // this point.
        containerLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                fragment.onVisible();
            }
        }, 200);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_overdue_sale_product;
    }

}
