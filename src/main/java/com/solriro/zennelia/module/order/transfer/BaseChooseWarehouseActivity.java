/*
 * Shared base for the two transfer warehouse pickers. It supplies the layout holding a toolbar, a
 * list and a confirm button, binds those views through ButterKnife, and holds the adapter and the
 * selected-row index that subclasses fill in and update.
 */
package com.solriro.zennelia.module.order.transfer;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ListView;

import butterknife.BindView;

import com.solriro.zennelia.R;
import com.solriro.zennelia.module.base.BaseActivity;
import com.solriro.zennelia.ui.widget.base.StateButton;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;

public class BaseChooseWarehouseActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    protected ToolbarCompat toolbar;
    @BindView(R.id.listView)
    protected ListView listView;
    @BindView(R.id.confirm)
    protected StateButton confirm;

    protected ChooseWarehouseAdapter mAdapter;
    /**
     * -1 means no row is checked; subclasses set it to the clicked row and reset it to -1 when
     * that row is unchecked.
     */
    protected int lastCheckedPosition = -1;


    @Override
    protected void onActivityCreate(@Nullable Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tranfer_choose_warehouse;
    }
}
