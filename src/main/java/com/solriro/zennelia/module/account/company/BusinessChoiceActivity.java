/*
 * Lets the user tick any number of business lines from the company session and reports the ticked
 * names back over RxBus. onActivityCreate seeds checkedNames from the session's stored list. The
 * adapter reads and toggles that same list on each bind and tap, and the toolbar's confirm builds
 * the result from it. The result follows the session's business order, not the order of tapping.
 * Stored names that match no business entry are dropped from it.
 */
package com.solriro.zennelia.module.account.company;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solriro.zennelia.R;
import com.solriro.zennelia.application.session.user.CompanySession;
import com.solriro.zennelia.application.session.user.bean.ScopeOfBusiness;
import com.solriro.zennelia.module.base.BaseActivity;
import com.solriro.zennelia.module.base.MRecyclerBaseAdapter;
import com.solriro.zennelia.rxBus.BaseEvent;
import com.solriro.zennelia.rxBus.Event;
import com.solriro.zennelia.rxBus.RxBus;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;
import com.solriro.zennelia.ui.widget.base.recyclerView.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Multiple choice of the session's lines of business. Starts from the names stored under key
 * 10005; the toolbar's confirm posts the chosen names, in list order, as event 13013.
 */
public class BusinessChoiceActivity extends BaseActivity {

    private ToolbarCompat toolbar;
    private RecyclerView recyclerView;
    private List<ScopeOfBusiness> business;
    /**
     * Tracks names rather than ScopeOfBusiness objects, so matching against the session's entries
     * is by string equality. The adapter and the confirm handler share this list.
     */
    private final List<String> checkedNames = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_sell_info_choice;
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        toolbar = findViewById(R.id.toolbar);
        recyclerView = findViewById(R.id.recyclerView);
        business = CompanySession.INSTANCE.getBussines();
        Object stored = CompanySession.INSTANCE.getHashItems().get(10005);
        // A stored value that is not a List, including a missing one, leaves nothing pre-ticked.
        // Each element is turned into text with String.valueOf, so a null element becomes "null".
        if (stored instanceof List) {
            for (Object name : (List<?>) stored) {
                checkedNames.add(String.valueOf(name));
            }
        }
        toolbar.setTitle("业务范围");
        toolbar.setRightText(getString(R.string.confirm));
        toolbar.setOnRightClickListener(v -> {
            // Iterating business rather than checkedNames keeps the list's order, and each
            // business entry contributes at most once however often its name was stored.
            List<String> result = new ArrayList<>();
            for (ScopeOfBusiness scope : business) {
                if (checkedNames.contains(scope.getName())) {
                    result.add(scope.getName());
                }
            }
            RxBus.getInstance().post(new BaseEvent<>(Event.EVENT_COMPANY_BUSINESS_SCOPE_TYPE_BACK, result));
            finish();
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(1, 1, ContextCompat.getColor(mContext, R.color.colorCellLine)));
        recyclerView.setAdapter(new BusinessAdapter(mContext, business));
    }

    /**
     * Reuses the row holder from SellTypeChoiceActivity, which supplies the tvCell and ivCheckMark
     * views of this row layout.
     */
    class BusinessAdapter extends MRecyclerBaseAdapter<ScopeOfBusiness, SellTypeChoiceActivity.ViewHolder> {

        BusinessAdapter(Context context, List<ScopeOfBusiness> list) {
            super(context, list);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_creare_customer_info_choice;
        }

        @Override
        public SellTypeChoiceActivity.ViewHolder getHolder(View view) {
            return new SellTypeChoiceActivity.ViewHolder(view);
        }

        @Override
        public void getItemView(SellTypeChoiceActivity.ViewHolder holder, ScopeOfBusiness bean, int position) {
            holder.tvCell.setText(bean.getName());
            // The test is by name, so every row whose name is in checkedNames shows the mark,
            // including rows that share a name.
            holder.ivCheckMark.setVisibility(checkedNames.contains(bean.getName()) ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onItemClick(SellTypeChoiceActivity.ViewHolder holder, ScopeOfBusiness bean, int position) {
            // A tap toggles the line on or off.
            if (!checkedNames.remove(bean.getName())) {
                checkedNames.add(bean.getName());
            }
            // Only the tapped row is rebound. A second row with the same name keeps its old mark
            // until it is bound again.
            notifyItemChanged(position);
        }
    }
}
