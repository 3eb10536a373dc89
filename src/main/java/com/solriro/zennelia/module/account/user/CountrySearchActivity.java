/*
 * Filters a country list by the names returned from getCountry_name_cn as the user types, and
 * returns the chosen area code. The countries arrive as a sticky EVENT_COUNTRY_INFO event, and
 * handleData builds a names list in the same order. Each text change after that rebuilds
 * accordCountries from the names that contain the typed text, then shows or hides the result list.
 * Tapping a result posts "+code" on RxBus as EVENT_COUNTRY_AREA_CODE_SEARCH_RESULT and closes the
 * screen. Tapping the background or the toolbar button closes it with a fade.
 */
package com.solriro.zennelia.module.account.user;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.ListViewCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solriro.zennelia.R;
import com.solriro.zennelia.common.utils.DensityUtil;
import com.solriro.zennelia.domain.bean.Country;
import com.solriro.zennelia.module.base.BaseActivity;
import com.solriro.zennelia.module.base.BaseViewHolder;
import com.solriro.zennelia.module.base.MBaseAdapter;
import com.solriro.zennelia.rxBus.BaseEvent;
import com.solriro.zennelia.rxBus.Event;
import com.solriro.zennelia.rxBus.RxBus;
import com.solriro.zennelia.ui.widget.base.ClearEditText;
import com.solriro.zennelia.ui.widget.base.StateButton;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class CountrySearchActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    @BindView(R.id.toolbar_rightButton)
    StateButton toolbarRightButton;
    @BindView(R.id.et_search)
    ClearEditText etSearch;
    @BindView(R.id.toolbar_bottomLine)
    View toolbarBottomLine;
    @BindView(R.id.toolbar)
    ToolbarCompat toolbar;
    @BindView(R.id.lv)
    ListViewCompat listView;
    @BindView(R.id.ll_content_view)
    LinearLayout llContentView;

    /**
     * Built from countries, so names.get(i) belongs to countries.get(i).
     */
    private List<String> names;
    List<Country> countries;
    /**
     * Cleared and refilled in place. The adapter is created with this same list object and is
     * always updated with it.
     */
    private List<Country> accordCountries;
    private CountryAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_country_search;
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        receiveEvent();
        initToolBar();
        initView();
    }

    private void initView() {
        accordCountries = new ArrayList<>();
        listView.setOnItemClickListener(this);

        // Empty text hides the result list instead of showing every country. Any other text runs
        // the filter.
        Disposable disposable = RxTextView.afterTextChangeEvents(etSearch)
                .subscribe(textViewAfterTextChangeEvent -> {
                    if (TextUtils.isEmpty(textViewAfterTextChangeEvent.editable())) {
                        if (listView.getVisibility() != View.GONE) {
                            listView.setVisibility(View.GONE);
                        }
                    } else {
                        updateView(textViewAfterTextChangeEvent.editable());
                    }
                });
        // Kept in the activity's disposables container rather than left unreferenced.
        getDisposables().add(disposable);

        llContentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });
    }

    /**
     * Reads names, which exists only after the country event has been handled, so that event must
     * arrive before the user types.
     */
    private void updateView(Editable editable) {
        accordCountries.clear();
        for (int i = 0; i < names.size(); i++) {
            // This is a plain case-sensitive substring match, so typing "an" keeps every name that
            // contains "an".
            if (names.get(i).contains(editable.toString())) {
                accordCountries.add(countries.get(i));
            }
        }
        if (accordCountries.size() == 0) {
            listView.setVisibility(View.GONE);
        } else {
            listView.setVisibility(View.VISIBLE);
            // The adapter is created the first time there is a match. Later searches only refresh
            // it.
            if (adapter == null) {
                adapter = new CountryAdapter(accordCountries, mContext, R.layout.item_country);
                listView.setAdapter(adapter);
            } else {
                adapter.update(accordCountries);
            }
        }
    }

    @Override
    protected void onReceiveStickyEvent(int code, BaseEvent event) {
        super.onReceiveStickyEvent(code, event);
        switch (code) {
            // country list data
            case Event.EVENT_COUNTRY_INFO:
                // The event data must be a List of Country, because the cast is unchecked.
                countries = (List<Country>) event.getData();
                handleData();
                break;
        }
    }

    private void handleData() {
        names = new ArrayList<>();
        for (Country countrie : countries) {
            names.add(countrie.getCountry_name_cn());
        }
    }

    private void initToolBar() {
        Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.search_icon_primary);
        // With bounds of 10dp left, 0 top, 25dp right and 15dp bottom, the icon is drawn 15dp wide
        // and 15dp tall, offset 10dp from the left.
        drawable.setBounds(DensityUtil.dip2px(mContext, 10), 0, DensityUtil.dip2px(mContext, 25), DensityUtil.dip2px(mContext, 15));
        etSearch.setHint("搜索");
        etSearch.setCompoundDrawables(drawable, null, null, null);

        toolbarRightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // If the entry is null the code stays empty, and the event carries just "+".
        String countryCode = "";
        if (accordCountries != null && accordCountries.get(position) != null) {
            countryCode = String.valueOf(accordCountries.get(position).getCountry_code());
        }
        // selected country code
        RxBus.getInstance().post(new BaseEvent<>(Event.EVENT_COUNTRY_AREA_CODE_SEARCH_RESULT, "+" + countryCode));
        // Unlike the other close paths, this one sets no fade transition.
        finish();
    }

    /**
     * Each result row shows "+code" and the country's getCountry_name_cn name. update swaps in the
     * list and redraws.
     */
    private class CountryAdapter extends MBaseAdapter<Country, CountrySearchActivity.ViewHolder> {

        public CountryAdapter(List<Country> list, Context context, int layoutId) {
            super(list, context, layoutId);
        }

        @Override
        public CountrySearchActivity.ViewHolder getHolder(View view, int position) {
            return new CountrySearchActivity.ViewHolder(view);
        }

        @Override
        public void getItemView(CountrySearchActivity.ViewHolder viewHolder, Country obj) {
            viewHolder.itemAreaCode.setText("+" + String.valueOf(obj.getCountry_code()));
            viewHolder.itemTitle.setText(obj.getCountry_name_cn());
        }

        public void update(List<Country> list) {
            this.list = list;
            notifyDataSetChanged();
        }
    }

    /**
     * ButterKnife.bind in the constructor fills these fields from the row view.
     */
    static class ViewHolder extends BaseViewHolder {

        @BindView(R.id.item_title)
        TextView itemTitle;
        @BindView(R.id.item_area_code)
        TextView itemAreaCode;
        @BindView(R.id.item_content)
        LinearLayout itemContent;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
