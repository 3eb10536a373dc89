/*
 * Base customer search screen that can search either by customer or by address. It shares the
 * client search flow: throttled text changes call the abstract search, cancel or back close the
 * screen, and finishWithAnimation posts a picked client under EVENT_LIST_FILTER_BACK. searchType
 * selects the mode. The spinner and a small popup opened from the show_pull_msg row can both
 * change it. Each change calls setCurrentSearchHint, which subclasses implement.
 */
package com.solriro.zennelia.module.client.search;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.ListViewCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.solriro.zennelia.R;
import com.solriro.zennelia.application.session.customer.SearchClientSession;
import com.solriro.zennelia.common.utils.DensityUtil;
import com.solriro.zennelia.common.utils.SystemUtils;
import com.solriro.zennelia.domain.model.part1.client.Client;
import com.solriro.zennelia.domain.model.part1.client.Customer;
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

public abstract class BaseCustomerSearchActivity<P extends BasePresenter, T extends Client> extends MvpBaseActivity<P> implements AdapterView.OnItemClickListener {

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
    @BindView(R.id.pull_msg)
    TextView mPullMsg;
    @BindView(R.id.show_pull_msg)
    LinearLayout mShowPullMsg;

    protected CustomerSearchAdapter mAdapter;
    protected String oldQuery;
    /**
     * Holds Customer objects whatever T is. It backs CustomerSearchAdapter and decides whether a
     * list touch closes the screen.
     */
    protected List<Customer> clientList;
    protected SearchClientSession session;
    public int searchType = 0; //0是客户 1 是地址

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        session = SearchClientSession.getInstance();
        Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.search_icon_white);
        drawable.setBounds(DensityUtil.dip2px(mContext, 10), 0, DensityUtil.dip2px(mContext, 25), DensityUtil.dip2px(mContext, 15));
        etSearch.setCompoundDrawables(drawable, null, null, null);
        cancelBtn.setOnClickListener(v -> {
            finishWithAnimation(null);
        });
        clientList = new ArrayList<>();
        // This adapter receives the activity itself as its context.
        mAdapter = new CustomerSearchAdapter(clientList, this);
        listView.setAdapter(mAdapter);
        // As in the client search, throttleLast without a scheduler delivers on RxJava's
        // computation scheduler. Each call gets the newest text of its 150 ms window.
        Disposable disposable = RxTextView.afterTextChangeEvents(etSearch).throttleLast(150, TimeUnit.MILLISECONDS).subscribe(event -> {
            //根据你输入的内容变化的监听
            search(event.editable().toString());
        });
        getDisposables().add(disposable);
        SystemUtils.showKeyBoardWidthDelay(etSearch);
        listView.setOnItemClickListener(this);
        listView.setOnTouchListener((v, event) -> {
            if (clientList == null || clientList.size() == 0) {
                finishWithAnimation(null);
                return true;
            } else {
                return false;
            }
        });

        // Re-running the search with the current text right away makes the visible results match
        // the newly selected type.
        spinner.setSearchTypeOnItemSelect(searchType -> {
            this.searchType = searchType;
            setCurrentSearchHint();
            search(etSearch.getText().toString());
        });
        // The pull_msg row opens the popup that offers the other search type.
        mShowPullMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPop();
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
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

    //子类填充
    public abstract void search(String query);

    /**
     * Package-private, so only subclasses in this package can implement it.
     */
    abstract void setCurrentSearchHint();

    protected void finishWithAnimation(T clientModel) {
        if (clientModel != null) {
            RxBus.getInstance().post(
                    new BaseEvent<>(Event.EVENT_LIST_FILTER_BACK, clientModel)
            );
        }
        finish();
        overridePendingTransition(0, R.anim.fade_out);
    }

    protected void updateListView() {
        boolean hasNoData = (clientList == null || clientList.size() == 0);
        listView.setBackgroundColor(hasNoData ? 0 : ContextCompat.getColor(mContext, R.color.whiteEF4));
    }

    /*
    * 地址和客户的切换
    * */
    void showPop() {
        // The popup offers the opposite of the current type: 地址 (address) while searching
        // customers (0), otherwise 客户 (customer).
        View view = getLayoutInflater().inflate(R.layout.spinner_drop, null);
        if (searchType == 0) {
            ((TextView) view).setText("地址");
            Drawable up = ContextCompat.getDrawable(mContext, R.mipmap.icon_address);
            up.setBounds(DensityUtil.dip2px(mContext, 10), 0, DensityUtil.dip2px(mContext, 25), DensityUtil.dip2px(mContext, 15));
            ((TextView) view).setCompoundDrawables(up, null, null, null);
        } else {
            ((TextView) view).setText("客户");
            Drawable up = ContextCompat.getDrawable(mContext, R.mipmap.icon_costomer);
            up.setBounds(DensityUtil.dip2px(mContext, 10), 0, DensityUtil.dip2px(mContext, 25), DensityUtil.dip2px(mContext, 15));
            ((TextView) view).setCompoundDrawables(up, null, null, null);
        }

        // The popup is 70 by 30 dp. Being focusable and outside-touchable, it closes on a tap
        // outside. The drop-down offset of 20 is in pixels, not dp.
        final PopupWindow window = new PopupWindow(view, DensityUtil.dip2px(this, 70), DensityUtil.dip2px(this, 30));
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F8F8F8")));
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        window.update();
        window.showAsDropDown(mShowPullMsg, 0, 20);

        // Choosing the popup entry flips searchType between 0 and 1 and clears the query.
        // setText("") goes through the text watcher, so the throttled subscription runs search
        // with the empty query instead of a direct call.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
                etSearch.setText("");
                if (searchType == 0) {
                    searchType = 1;
                } else {
                    searchType = 0;
                }
                setCurrentSearchHint();
            }
        });
    }
}
