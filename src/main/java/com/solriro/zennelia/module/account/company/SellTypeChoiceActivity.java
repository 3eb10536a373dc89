/*
 * Lists the sale types held in CompanySession and lets the user pick one. A row shows a check mark
 * when its trimmed name equals the trimmed string stored under key 10004 in the session's hash
 * items. Tapping a row posts that name on RxBus as a company sale-type event and then closes the
 * screen, so whoever subscribed to that event receives the choice.
 */
package com.solriro.zennelia.module.account.company;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solriro.zennelia.application.session.user.CompanySession;
import com.solriro.zennelia.application.session.user.bean.SaleType;
import com.solriro.zennelia.module.base.BaseActivity;
import com.solriro.zennelia.module.base.MRecyclerBaseAdapter;
import com.solriro.zennelia.rxBus.BaseEvent;
import com.solriro.zennelia.rxBus.Event;
import com.solriro.zennelia.rxBus.RxBus;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;
import com.solriro.zennelia.ui.widget.base.recyclerView.DividerItemDecoration;
import com.solriro.duokexiao.R;

import java.util.List;

public class SellTypeChoiceActivity extends BaseActivity {

    @BindView(com.solriro.zennelia.R.id.toolbar)
    ToolbarCompat toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private List<SaleType> list;
    private CompanySession session;

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        receiveEvent();
        // Assigned before the adapter is set, because getItemView reads this field for every row.
        session = CompanySession.INSTANCE;
        // The adapter is given the session's sale-type list as it stands when the screen is
        // created.
        recyclerView.setAdapter(new SellInfoAdapter(mContext, CompanySession.INSTANCE.getSaleTypes()));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(1, 1, ContextCompat.getColor(mContext, com.solriro.zennelia.R.color.colorCellLine)));
    }

    @Override
    public int getLayoutId() {
        return com.solriro.zennelia.R.layout.activity_sell_info_choice;
    }

    class SellInfoAdapter extends MRecyclerBaseAdapter<SaleType, ViewHolder> {

        SellInfoAdapter(Context context, List<SaleType> list) {
            super(context, list);
        }

        @Override
        public void getItemView(ViewHolder holder, SaleType bean, int position) {
            holder.tvCell.setText(bean.getName());
            // An empty or absent value at key 10004 means nothing is chosen yet, so no row is
            // checked.
            if (TextUtils.isEmpty((String) session.getHashItems().get(10004))) {
                holder.ivCheckMark.setVisibility(View.GONE);
            } else {
                // Both sides are trimmed, so a stored "Retail " matches a row named "Retail".
                if (((String) session.getHashItems().get(10004)).trim().equals(bean.getName().trim())) {
                    holder.ivCheckMark.setVisibility(View.VISIBLE);
                } else {
                    holder.ivCheckMark.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public ViewHolder getHolder(View view) {
            return new ViewHolder(view);
        }

        @Override
        public int getLayoutId() {
            return com.solriro.zennelia.R.layout.item_creare_customer_info_choice;
        }

        @Override
        public void onItemClick(ViewHolder holder, SaleType bean, int position) {
            super.onItemClick(holder, bean, position);
            // The name is posted before finish, so the event goes out while the screen is still
            // open; the choice reaches other code only through this event.
            RxBus.getInstance().post(new BaseEvent<>(Event.EVENT_COMPANY_SALE_TYPE_BACK, bean.getName()));
            finish();
        }
    }

    /**
     * Holds one row's cell text and check mark, bound by ButterKnife in the constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(com.solriro.zennelia.R.id.tv_cell)
        TextView tvCell;
        @BindView(com.solriro.zennelia.R.id.iv_check_mark)
        ImageView ivCheckMark;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
