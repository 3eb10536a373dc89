/*
 * Lets the user pick a child customer group under a parent group. A sticky event carries the
 * parent/child pair. The parent's name becomes the toolbar title, and its id is used to load child
 * groups through CustomerSession. Those groups fill a RecyclerView in which the current child is
 * check-marked. Tapping a row closes the screen and posts the parent id with the chosen group on
 * the RxBus. The event handler sets parentId and childGroup, and the adapter reads them later.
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solriro.zennelia.application.session.customer.CustomerSession;
import com.solriro.zennelia.common.tuple.MutableTuple2;
import com.solriro.zennelia.common.tuple.Tuple2;
import com.solriro.zennelia.domain.model.part1.client.CustomerGroup;
import com.solriro.zennelia.module.base.BaseActivity;
import com.solriro.zennelia.module.base.MRecyclerBaseAdapter;
import com.solriro.zennelia.rxBus.BaseEvent;
import com.solriro.zennelia.rxBus.Event;
import com.solriro.zennelia.rxBus.RxBus;
import com.solriro.zennelia.rxBus.RxUtils;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;
import com.solriro.zennelia.ui.widget.base.recyclerView.DividerItemDecoration;
import com.solriro.duokexiao.R;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.List;

public class GroupChoiceActivity extends BaseActivity {
    /**
     * The toolbar id comes from the zennelia R class, while the recycler view id comes from the
     * imported com.solriro.duokexiao R class.
     */
    @BindView(com.solriro.zennelia.R.id.toolbar)
    ToolbarCompat toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    /**
     * childGroup is the currently selected child and parentId the parent whose children are
     * listed; both keep their default values until the sticky event arrives.
     */
    private CustomerSession session;
    private CustomerGroup childGroup;
    private long parentId;

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        // session is assigned before receiveEvent() so it is already set when the event handler
        // calls loadingChildGroup.
        session = CustomerSession.getInstance();
        receiveEvent();
    }

    @Override
    protected void onReceiveStickyEvent(int tag, BaseEvent event) {
        super.onReceiveStickyEvent(tag, event);
        // Events with other tags are ignored here; the cast assumes this tag's data is a
        // MutableTuple2 with the parent in _1 and the current child in _2.
        if (tag == Event.EVENT_CUSTOMER_PARENT_GROUP) {
            MutableTuple2<CustomerGroup, CustomerGroup> groupPair = (MutableTuple2<CustomerGroup, CustomerGroup>) event.getData();
            CustomerGroup customerGroup = groupPair._1;
            childGroup = groupPair._2;
            toolbar.setTitle(customerGroup.getName());
            parentId = customerGroup.getId();
            loadingChildGroup(parentId);
        }
    }

    private void loadingChildGroup(long parentId) {
        // On success the returned groups go to initRecyclerView; on failure the stack trace is
        // printed and the error message is shown in a short toast, leaving the list as it was.
        session.childGroup(parentId).compose(RxUtils.applySchedulers()).subscribe(new Consumer<List<CustomerGroup>>() {
            @Override
            public void accept(@NonNull List<CustomerGroup> customerGroups) throws Exception {
                initRecyclerView(customerGroups);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                throwable.printStackTrace();
                Toast.makeText(mContext, throwable.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void initRecyclerView(List<CustomerGroup> customerGroups) {
        // CustomerGroupAdapter here is the nested class below, which shadows the top-level class
        // of the same name in this package.
        recyclerView.setAdapter(new CustomerGroupAdapter(mContext, customerGroups));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(LinearLayoutManager.VERTICAL, 1, ContextCompat.getColor(mContext, com.solriro.zennelia.R.color.colorCellLine)));
    }

    @Override
    public int getLayoutId() {
        return com.solriro.zennelia.R.layout.activity_sell_info_choice;
    }

    class CustomerGroupAdapter extends MRecyclerBaseAdapter<CustomerGroup, ViewHolder> {
        public CustomerGroupAdapter(Context mContext, List<CustomerGroup> list) {
            super(mContext, list);
        }

        @Override
        public int getLayoutId() {
            return com.solriro.zennelia.R.layout.item_creare_customer_info_choice;
        }

        @Override
        public void getItemView(ViewHolder holder, final CustomerGroup customerGroup, int position) {
            holder.tvCell.setText(customerGroup.getName());
            // The current child is matched by id, not by object identity, so the check mark
            // appears even when the loaded list holds different instances; childGroup must already
            // be set from the event.
            if (childGroup.getId() == customerGroup.getId()) {
                holder.ivCheckMark.setVisibility(View.VISIBLE);
            } else {
                holder.ivCheckMark.setVisibility(View.GONE);
            }
        }

        @Override
        public void onItemClick(ViewHolder holder, CustomerGroup customerGroup, int position) {
            super.onItemClick(holder, customerGroup, position);
            // finish() only schedules the activity's close, so the post below still runs; the
            // event pairs the parent id with the chosen CustomerGroup as a Tuple2.
            finish();
            RxBus.getInstance().post(new BaseEvent<>(Event.EVENT_CUSTOMER_CHILD_GROUP, Tuple2.create(parentId, customerGroup)));
        }


        @Override
        public ViewHolder getHolder(View v) {
            return new ViewHolder(v);
        }

    }

    /**
     * Unlike the adapter-level ViewHolder, this one binds itself with ButterKnife.bind in its
     * constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(com.solriro.zennelia.R.id.tv_cell)
        TextView tvCell;
        @BindView(com.solriro.zennelia.R.id.iv_check_mark)
        ImageView ivCheckMark;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
