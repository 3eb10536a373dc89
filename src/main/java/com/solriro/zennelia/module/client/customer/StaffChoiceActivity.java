/*
 * Shows the session's staff list as a single-choice screen and returns the tapped staff member
 * through the event bus. On creation the activity reads the shared CustomerSession, titles the
 * toolbar and hands the staff list to StaffAdapter. Each row marks the staff whose id equals the
 * session's seller id. Tapping a row closes the screen and posts EVENT_CUSTOMER_SELLER carrying
 * that Staff, so any subscriber receives the choice.
 */
package com.solriro.zennelia.module.client.customer;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solriro.zennelia.application.session.customer.CustomerSession;
import com.solriro.zennelia.domain.model.part1.staff.Staff;
import com.solriro.zennelia.module.base.BaseActivity;
import com.solriro.zennelia.module.base.MRecyclerBaseAdapter;
import com.solriro.zennelia.rxBus.BaseEvent;
import com.solriro.zennelia.rxBus.Event;
import com.solriro.zennelia.rxBus.RxBus;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;
import com.solriro.zennelia.ui.widget.base.recyclerView.DividerItemDecoration;
import com.solriro.duokexiao.R;

import java.util.List;

public class StaffChoiceActivity extends BaseActivity {

    @BindView(com.solriro.zennelia.R.id.toolbar)
    ToolbarCompat toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private CustomerSession session;
    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        // The session is stored before the adapter exists because getItemView reads the seller id
        // from it for every bound row.
        session = CustomerSession.getInstance();
        toolbar.setTitle(getString(com.solriro.zennelia.R.string.seller));
        initRecyclerView(session.getStaffs());
    }

    private void initRecyclerView(List<Staff> list) {
        StaffAdapter adapter = new StaffAdapter(mContext, list);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Each call adds another divider decoration on top of any earlier ones; here it runs once
        // per creation.
        recyclerView.addItemDecoration(new DividerItemDecoration(LinearLayoutManager.VERTICAL, 1, ContextCompat.getColor(mContext, com.solriro.zennelia.R.color.colorCellLine)));
    }

    class StaffAdapter extends MRecyclerBaseAdapter<Staff, ViewHolder> {
        public StaffAdapter(Context mContext, List<Staff> mData) {
            super(mContext, mData);
        }

        @Override
        public int getLayoutId() {
            return com.solriro.zennelia.R.layout.item_creare_customer_info_choice;
        }

        @Override
        public ViewHolder getHolder(View view) {
            return new ViewHolder(view);
        }

        @Override
        public void getItemView(ViewHolder holder, Staff data, int position) {
            holder.tvCell.setText(data.getName());
            // Every branch sets the mark's visibility because recycled holders keep state from
            // earlier rows; with no seller id set, all marks are hidden.
            if(session.getSeller_id() != null){
                if(data.getId() == session.getSeller_id()){
                    holder.ivCheckMark.setVisibility(View.VISIBLE);
                }else{
                    holder.ivCheckMark.setVisibility(View.GONE);
                }
            }else{
                holder.ivCheckMark.setVisibility(View.GONE);
            }
        }

        @Override
        public void onItemClick(ViewHolder holder, Staff data, int position) {
            super.onItemClick(holder, data, position);
            // finish only schedules the close, so the post below still runs; the choice reaches
            // the caller through the event, not through an activity result.
            StaffChoiceActivity.this.finish();
            RxBus.getInstance().post(new BaseEvent<>(Event.EVENT_CUSTOMER_SELLER, data));
        }
    }

    @Override
    public int getLayoutId() {
        return com.solriro.zennelia.R.layout.activity_sell_info_choice;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(com.solriro.zennelia.R.id.tv_cell)
        TextView tvCell;
        @BindView(com.solriro.zennelia.R.id.iv_check_mark)
        ImageView ivCheckMark;

        ViewHolder(View v) {
            super(v);
            // Fills tvCell and ivCheckMark from the row view through the matching ViewHolder
            // binding class.
            ButterKnife.bind(this, v);
        }
    }

}
