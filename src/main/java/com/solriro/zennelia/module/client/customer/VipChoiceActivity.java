/*
 * Lets the user pick a client VIP level and reports it both to the session and over the event bus.
 * The level list is taken from CustomerSession when already cached; otherwise loadingVipLevel
 * fetches it, stores it in the session and only then builds the RecyclerView. Rows show a check
 * mark for the session's current vip id. A tap records the new vip id in the session, closes the
 * screen and posts EVENT_CUSTOMER_VIP with the ClientVip. The load's subscription is held so
 * onDestroy can cancel it.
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
import com.solriro.zennelia.domain.model.part1.client.ClientVip;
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
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class VipChoiceActivity extends BaseActivity {

    @BindView(com.solriro.zennelia.R.id.toolbar)
    ToolbarCompat toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private CustomerSession session;
    private Disposable vipDisposable;

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        session = CustomerSession.getInstance();
        toolbar.setTitle("客户等级");
        // A null list means the levels were never loaded in this session; an empty list counts as
        // loaded and shows no rows without a request.
        if(session.getClientVips() == null){
            loadingVipLevel();
        }else{
            initRecyclerView(session.getClientVips());
        }
    }

    private void loadingVipLevel() {
        // The subscription is kept in vipDisposable so onDestroy can dispose it if the activity
        // closes before the load finishes.
        vipDisposable = session.allClientVips()
                .compose(RxUtils.applySchedulers())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        // Runs when the subscription starts, so the progress indicator covers the
                        // whole request.
                        showProgress(false);
                    }
                })
                .subscribe(new Consumer<List<ClientVip>>() {
                    @Override
                    public void accept(@NonNull List<ClientVip> clientVips) throws Exception {
                        hideProgress();
                        // Caching the result lets later openings skip the request through the
                        // non-null branch in onActivityCreate.
                        session.setClientVips(clientVips);
                        initRecyclerView(clientVips);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable e) throws Exception {
                        // On failure no adapter is set, so the list stays blank and no retry is
                        // made.
                        hideProgress();
                        e.printStackTrace();
                    }
                });
    }

    private void initRecyclerView(List<ClientVip> vips) {
        VipLevelAdapter adapter = new VipLevelAdapter(mContext, vips);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(LinearLayoutManager.VERTICAL, 1, ContextCompat.getColor(mContext, com.solriro.zennelia.R.color.colorCellLine)));
    }

    @Override
    protected void onDestroy() {
        // Null when the list came from the session cache and no request was started.
        if (vipDisposable != null) {
            vipDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return com.solriro.zennelia.R.layout.activity_sell_info_choice;
    }

    class VipLevelAdapter extends MRecyclerBaseAdapter<ClientVip, ViewHolder> {
        public VipLevelAdapter(Context mContext, List<ClientVip> mData) {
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
        public void getItemView(ViewHolder holder, ClientVip data, int position) {
            holder.tvCell.setText(data.getName());
            // Each branch sets visibility because recycled rows would otherwise keep a mark from a
            // previous item; without a stored vip id no row is marked.
            if (session.getVip_id() != null) {
                if (data.getId() == session.getVip_id()) {
                    holder.ivCheckMark.setVisibility(View.VISIBLE);
                } else {
                    holder.ivCheckMark.setVisibility(View.GONE);
                }
            } else {
                holder.ivCheckMark.setVisibility(View.GONE);
            }
        }

        @Override
        public void onItemClick(ViewHolder holder, ClientVip data, int position) {
            super.onItemClick(holder, data, position);
            VipChoiceActivity.this.finish();
            // Storing the id makes the next opening of this screen mark the chosen level.
            session.setVip_id(data.getId());
            RxBus.getInstance().post(new BaseEvent<>(Event.EVENT_CUSTOMER_VIP, data));
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(com.solriro.zennelia.R.id.tv_cell)
        TextView tvCell;
        @BindView(com.solriro.zennelia.R.id.iv_check_mark)
        ImageView ivCheckMark;

        ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
