/*
 * Shows a country list sorted by the first pinyin letter of each Chinese country name, with a
 * letter side bar for jumping, and reports the chosen country as an EVENT_COUNTRY_AREA_CODE bus
 * event before closing. Countries arrive asynchronously from AccountSession.getCountry(). When
 * they arrive, loadedCountries() wraps them in SortModel rows, sorts them with pinyinComparator
 * and installs the adapter. The side bar and list are kept in step both ways: a tapped letter
 * scrolls the list, and scrolling the list moves the side bar highlight through updateSideBar(). A
 * pick made in the search screen comes back as a bus event and is forwarded the same way.
 */
package com.solriro.zennelia.module.account.user;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.ListViewCompat;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.github.stuxuhai.jpinyin.PinyinException;
import com.github.stuxuhai.jpinyin.PinyinHelper;
import com.solriro.zennelia.R;
import com.solriro.zennelia.application.session.user.AccountSession;
import com.solriro.zennelia.common.utils.ObserverAdapter;
import com.solriro.zennelia.domain.bean.Country;
import com.solriro.zennelia.module.base.BaseActivity;
import com.solriro.zennelia.module.client.search.PinyinComparator;
import com.solriro.zennelia.module.client.search.SideBar;
import com.solriro.zennelia.module.client.search.SortModel;
import com.solriro.zennelia.rxBus.BaseEvent;
import com.solriro.zennelia.rxBus.Event;
import com.solriro.zennelia.rxBus.RxBus;
import com.solriro.zennelia.rxBus.RxUtils;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CountrySelectActivity extends BaseActivity {
    @BindView(R.id.toolbar_list)
    ToolbarCompat toolbarList;
    @BindView(R.id.lv)
    ListViewCompat listView;

    @BindView(R.id.dialog)
    TextView dialog;
    @BindView(R.id.sidebar)
    SideBar sidebar;
    @BindView(R.id.frame_layout)
    FrameLayout frameLayout;

    /**
     * Null until the first country list arrives; the side bar listener checks for this, so letter
     * taps before loading do nothing.
     */
    private CountryListAdapter selectorAdapter;
    private AccountSession session;

    /**
     * 根据拼音来排列ListView里面的数据类
     */
    private PinyinComparator pinyinComparator;

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        receiveEvent();
        // session must be set before initData() subscribes to it, and initView() must run before
        // initData() because it creates pinyinComparator, which loadedCountries() sorts with.
        session = AccountSession.getInstance();
        initToolBar();
        initView();
        initData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_country_select;
    }

    /**
     * Raw list from the session, kept so the toolbar search button can hand it to the search
     * screen; it stays null until the data has loaded.
     */
    private List<Country> countries;

    /**
     * Rows backing the adapter, in sorted order; updateSideBar() indexes it by list position, so
     * it must follow the adapter's order.
     */
    private List<SortModel> sourceDateList;

    private void initData() {
        // A fresh list per call; loadedCountries() appends to it on each emission.
        sourceDateList = new ArrayList<>();
        ObserverAdapter<List<Country>> observerAdapter = new ObserverAdapter<List<Country>>() {
            @Override
            public void onNext(@NonNull List<Country> hubs) {
                countries = hubs;
                loadedCountries();
            }
        };
        session.getCountry().compose(RxUtils.applySchedulers()).subscribe(observerAdapter);
        // Adding the disposable to the activity's disposables ties the request to the activity.
        getDisposables().add(observerAdapter.getDisposable());
    }

    @Override
    protected void onReceiveEvent(int code, BaseEvent event) {
        super.onReceiveEvent(code, event);
        // A result chosen in the search screen is re-posted under the same event code a list tap
        // uses, so listeners handle only EVENT_COUNTRY_AREA_CODE whichever screen the pick came
        // from.
        if (code == Event.EVENT_COUNTRY_AREA_CODE_SEARCH_RESULT) {
            RxBus.getInstance().post(new BaseEvent<>(Event.EVENT_COUNTRY_AREA_CODE, event.getData()));
            finish();
        }
    }

    private void loadedCountries() {
        // A null list still gets an empty, sorted adapter, so the list view is always given an
        // adapter.
        if (countries != null) {
            for (Country country : countries) {
                SortModel<Country> model = new SortModel<>();
                model.setName(country.getCountry_name_cn());
                setSortLetter(model, country.getCountry_name_cn());
                model.setData(country);
                sourceDateList.add(model);
            }
        }
        // Sorting must happen before the adapter is built, because the side bar lookup and
        // updateSideBar() both map letters to positions in this order.
        Collections.sort(sourceDateList, pinyinComparator);
        selectorAdapter = new CountryListAdapter(listView, sourceDateList, mContext);
        // A tap posts the tapped row's data and closes the screen, matching the search path in
        // onReceiveEvent().
        selectorAdapter.setOnCountryItemClickListener((position, data) -> {
            RxBus.getInstance().post(new BaseEvent<>(Event.EVENT_COUNTRY_AREA_CODE, data));
            finish();
        });
        listView.setAdapter(selectorAdapter);
    }

    /**
     * Takes the first letter of the name's short pinyin, upper-cased; for example a short pinyin
     * of "zg" gives "Z". A conversion failure, or a first character outside A to Z, puts the row
     * under "#".
     */
    public void setSortLetter(SortModel model, String name) {
        String pinyin;
        try {
            pinyin = PinyinHelper.getShortPinyin(name).substring(0, 1).toUpperCase();
        } catch (PinyinException e) {
            e.printStackTrace();
            pinyin = "#";
        }
        // 正则表达式，判断首字母是否是英文字母
        if (pinyin.matches("[A-Z]")) {
            model.setSortLetters(pinyin);
        } else {
            model.setSortLetters("#");
        }
    }

    private void initView() {
        pinyinComparator = new PinyinComparator();
        sidebar.setSelectColor(ContextCompat.getColor(mContext, R.color.primary_normal));
        sidebar.setUnSelectColor(ContextCompat.getColor(mContext, R.color.primary_normal));
        sidebar.setOnLetterChangedListener(new SideBar.OnLetterChangedListener() {
            @SuppressLint("NewApi")
            @Override
            public void onLetterChanged(String letter) {
                // 该字母首次出现的位置
                if (selectorAdapter != null) {
                    // getPositionForSection returns -1 when no row has that letter, and the list
                    // then stays where it is.
                    int position = selectorAdapter.getPositionForSection(letter.charAt(0));
                    if (position != -1) {
                        listView.setSelection(position);
                    }
                }
            }
        });
        sidebar.setTextView(dialog);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            // onScroll does not receive the scroll state, so this holds the last value reported to
            // onScrollStateChanged.
            private int scrollState = AbsListView.OnScrollListener.SCROLL_STATE_IDLE;

            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                this.scrollState = scrollState;
                /*当快速滑动时，fling状态为true*/
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && !sidebar.getIsFling()) {
                    /*停止快速滑动，自动定位到默认的思枫格条状态*/
                    sidebar.OnStopFling();
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {
                // Only user-driven movement (touch scroll or fling) updates the side bar, and only
                // while the side bar does not report a fling of its own.
                if ((this.scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING || this.scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) && !sidebar.getIsFling()) {
                    updateSideBar(false);
                }

            }
        });

    }

    /*根据ListView的滑动，更新SideBar与之关联的位置*/
    public void updateSideBar(boolean fling) {
        /*获取当前第一项可见项的位置*/
        int pos = listView.getFirstVisiblePosition();

        /*更新需要重新显示的位置, 并且主动调用显示指定位置*/
        String currentTitle = sourceDateList.get(pos).getSortLetters();
        // Looks up the first visible row's letter in the side bar's letters and highlights its
        // index; for example, with letters A, B, C and a first visible row under "C",
        // OnStartFling(2, false, false) is called. If nothing matches, the side bar is left
        // unchanged.
        letters = sidebar.getLetters();
        for (int i = 0; i < letters.length; i++) {
            if (currentTitle.equals(letters[i])) {
                sidebar.OnStartFling(i, false, false);
            }
        }
    }

    /**
     * Copy of the side bar's letters, refreshed on every updateSideBar() call.
     */
    private String[] letters;

    private void initToolBar() {
        toolbarList.setOnRightClickListener(v -> {
            startActivity(new Intent(CountrySelectActivity.this, CountrySearchActivity.class));
            // The sticky post lets CountrySearchActivity receive the list even though it
            // subscribes after being started; countries is null if the list has not loaded yet.
            RxBus.getInstance().postSticky(new BaseEvent<>(Event.EVENT_COUNTRY_INFO, countries));
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        });
        // The left button closes the screen without posting any result.
        toolbarList.setOnLeftClickListener(v -> finish());
    }
}
