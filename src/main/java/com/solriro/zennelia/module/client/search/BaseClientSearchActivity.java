/*
 * Base search screen that filters clients as the user types and returns the picked one.
 * onActivityCreate styles the search field, wires cancel and back to close the screen, and creates
 * the adapter over clientList. Text changes are throttled into calls to the abstract search.
 * Subclasses fill clientList and call updateListView. finishWithAnimation posts a chosen client on
 * the bus under EVENT_LIST_FILTER_BACK, the event code BaseClientListActivity handles, then closes
 * with a fade.
 */
package com.solriro.zennelia.module.client.search;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.ListViewCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import butterknife.BindView;

import com.solriro.zennelia.R;
import com.solriro.zennelia.application.session.customer.SearchClientSession;
import com.solriro.zennelia.common.utils.DensityUtil;
import com.solriro.zennelia.common.utils.SystemUtils;
import com.solriro.zennelia.domain.model.part1.client.Client;
import com.solriro.zennelia.module.base.BasePresenter;
import com.solriro.zennelia.module.base.MvpBaseActivity;
import com.solriro.zennelia.rxBus.BaseEvent;
import com.solriro.zennelia.rxBus.Event;
import com.solriro.zennelia.rxBus.RxBus;
import com.solriro.zennelia.ui.widget.base.ClearEditText;
import com.solriro.zennelia.ui.widget.base.StateButton;
import com.solriro.zennelia.ui.widget.base.searchTypeSpinner.SearchTypeSpinner;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public abstract class BaseClientSearchActivity<P extends BasePresenter, T extends Client> extends MvpBaseActivity<P> implements AdapterView.OnItemClickListener {


    @BindView(R.id.et_search)
    ClearEditText etSearch;
    @BindView(R.id.toolbar_rightButton)
    StateButton cancelBtn;
    @BindView(R.id.lv)
    ListViewCompat listView;
    @BindView(R.id.spinner)
    SearchTypeSpinner spinner;
    @BindView(R.id.iv_down_arrow)
    ImageView ivDownArrow;

    protected ClientSearchAdapter mAdapter;
    protected String oldQuery;
    /**
     * Backs mAdapter. The touch handler and updateListView treat null or empty as no results.
     */
    protected List<T> clientList;
    protected SearchClientSession session;

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        session = SearchClientSession.getInstance();
        Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.search_icon_primary);
        // setCompoundDrawables uses these explicit bounds: a 15 dp square starting 10 dp from the
        // left.
        drawable.setBounds(DensityUtil.dip2px(mContext, 10), 0, DensityUtil.dip2px(mContext, 25), DensityUtil.dip2px(mContext, 15));
        etSearch.setCompoundDrawables(drawable, null, null, null);
        cancelBtn.setOnClickListener(v->{
            finishWithAnimation(null);
        });
        clientList = new ArrayList<>();
        mAdapter = new ClientSearchAdapter(clientList,mContext);
        listView.setAdapter(mAdapter);
        // throttleLast emits the newest text at the end of each 150 ms window, so fast typing
        // gives at most one search per window. Without a scheduler argument it emits on RxJava's
        // computation scheduler, so search is called off the main thread.
        Disposable disposable = RxTextView.afterTextChangeEvents(etSearch).throttleLast(150, TimeUnit.MILLISECONDS).subscribe(event -> {
            //根据你输入的内容变化的监听
            search(event.editable().toString());
        });
        getDisposables().add(disposable);
        SystemUtils.showKeyBoardWidthDelay(etSearch);
        listView.setOnItemClickListener(this);
        // A touch on an empty list closes the screen and is consumed. With results, returning
        // false lets the list scroll and click normally.
        listView.setOnTouchListener((v, event) -> {
            if (clientList == null || clientList.size() == 0) {
                finishWithAnimation(null);
                return true;
            } else {
                return false;
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The fade-out exit transition is applied after the back handling.
        finishWithAnimation(null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_customer_search;
    }

    @Override
    protected void onDestroy() {
        SystemUtils.hideKeyBoard(etSearch);
        super.onDestroy();
    }

    public abstract void search(String query);

    protected void finishWithAnimation(T clientModel) {
        // Only a non-null client is posted, so cancel and back close the screen without sending a
        // result.
        if (clientModel != null) {
            RxBus.getInstance().post(
                    new BaseEvent<>(Event.EVENT_LIST_FILTER_BACK, clientModel)
            );
        }
        finish();
        // No enter animation is given; the closing screen fades out.
        overridePendingTransition(0, R.anim.fade_out);
    }

    protected void updateListView(){
        boolean hasNoData = (clientList == null || clientList.size() == 0);
        // Color 0 is fully transparent, so an empty result shows whatever lies behind the list.
        listView.setBackgroundColor(hasNoData ? 0 : ContextCompat.getColor(mContext,R.color.whiteEF4));
    }
}
