/*
 * Base screen for an alphabetically indexed client list with a letter side bar and a header row
 * holding a create action. onActivityCreate hooks up event handling and the search session, then
 * wires the side bar and the list. Subclasses fill sourceDateList, use setSortLetter to give each
 * entry its index letter, and handle the create click. Created or filtered clients arrive as bus
 * events and are routed to onClientCreate and onFilterItemClick. The side bar jumps the list to a
 * letter, and list scrolling moves the side bar highlight back, both through selectorAdapter and
 * sourceDateList.
 */
package com.solriro.zennelia.module.client.search;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.ListViewCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;

import com.github.stuxuhai.jpinyin.PinyinException;
import com.github.stuxuhai.jpinyin.PinyinHelper;
import com.solriro.zennelia.R;
import com.solriro.zennelia.application.session.customer.SearchClientSession;
import com.solriro.zennelia.domain.model.part1.client.Client;
import com.solriro.zennelia.module.base.BasePresenter;
import com.solriro.zennelia.module.base.MvpBaseActivity;
import com.solriro.zennelia.rxBus.BaseEvent;
import com.solriro.zennelia.rxBus.Event;
import com.solriro.zennelia.rxBus.RxUtils;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseClientListActivity<P extends BasePresenter,T extends Client> extends MvpBaseActivity<P> implements AdapterView.OnItemClickListener {

    @BindView(R.id.toolbar)
    ToolbarCompat toolbarCompat;
    @BindView(R.id.lv)
    ListViewCompat listView;
    @BindView(R.id.dialog)
    TextView dialog;
    @BindView(R.id.sidebar)
    SideBar sidebar;
    /**
     * Created once in initListView and handed to selectorAdapter. updateSideBar indexes it by
     * visible list position minus the header count.
     */
    protected List<SortModel> sourceDateList;
    protected ClientListAdapter selectorAdapter;
    protected TextView specialCustomer;
    protected TextView createCustomer;
    protected SearchClientSession session;
    protected PinyinComparator pinyinComparator;
    /**
     * Filled from the side bar on every updateSideBar call.
     */
    protected String[] letters ;

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        receiveEvent();
        session = SearchClientSession.getInstance();
        pinyinComparator = new PinyinComparator();
        initSideBar();
        initListView();
    }

    /**
     * No-op by default. Because the list has one header view, the position passed in counts that
     * header as row 0.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    /**
     * 侧边栏设置
     */
    private void initSideBar() {
        sidebar.setSelectColor(ContextCompat.getColor(mContext,R.color.primary_normal));
        sidebar.setUnSelectColor(ContextCompat.getColor(mContext,R.color.primary_normal));
        sidebar.setOnLetterChangedListener(new SideBar.OnLetterChangedListener() {
            @SuppressLint("NewApi")
            @Override
            public void onLetterChanged(String s) {
                // The adapter may still be null if the side bar fires before initListView. A
                // position of -1 is treated as no entry for that letter, and the list does not
                // move.
                if (selectorAdapter != null) {
                    int position = selectorAdapter.getPositionForSection(s.charAt(0));
                    if (position != -1) {
                        listView.setSelection(position);
                    }
                }
            }
        });
        sidebar.setTextView(dialog);
    }

    /**
     * ListView设置
     */
    private void initListView() {

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {

            // Holds the last AbsListView scroll state: 0 idle, 1 touch scroll, 2 fling.
            private int scrollState = 0;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                this.scrollState = scrollState;
                // When the list comes to rest, the side bar's fling highlight is ended, unless the
                // side bar reports it is flinging itself.
                if (scrollState == 0&&!sidebar.getIsFling()) {
                    sidebar.OnStopFling();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The highlight follows the list only while the user is dragging or the list is
                // flinging.
                if ((scrollState == 2 || scrollState == 1) && !sidebar.getIsFling()) {//飞滑状态下不更新
                    updateSideBar(false);
                }
            }
        });
        View v = View.inflate(mContext,R.layout.layout_customer_list_header,null);
        specialCustomer = (TextView) v.findViewById(R.id.special_customer);
        createCustomer = (TextView) v.findViewById(R.id.create_customer);
        // Adding the click subscription to the activity's disposables ties its lifetime to the
        // activity.
        getDisposables().add(
                RxUtils.clicks(createCustomer).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        onCreateClick();
                    }
                })
        );
        listView.setHeaderDividersEnabled(true);
        // The header is added with isSelectable false, so tapping it does not reach onItemClick.
        listView.addHeaderView(v,null,false);
        sourceDateList = new ArrayList<>();
        selectorAdapter = new ClientListAdapter(listView,sourceDateList,mContext);
        listView.setOnItemClickListener(this);
        listView.setAdapter(selectorAdapter);
    }

    protected abstract void onCreateClick();

    /**
     * Returns true at the first entry whose name equals name. Null entries are skipped, and
     * TextUtils.equals also counts two null names as equal.
     */
    private boolean checkNameRepeat(String name){
        for (SortModel item : sourceDateList){
            if (item == null){
                continue;
            }
            if (TextUtils.equals(item.getName(),name)){
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onReceiveEvent(int code, BaseEvent event) {
        // The casts to T are unchecked, and events with null data are ignored. A payload of
        // another type fails only when the subclass's typed override receives it.
        if (code == Event.EVENT_LIST_FILTER_BACK) {
            if (event.getData() != null) {
                onFilterItemClick((T)event.getData());
            }
        } else if (code == Event.EVENT_LIST_CLIENT_CREATE_BACK) {
            if (event.getData() != null) {
                onClientCreate((T)event.getData());
            }
        }
    }

    protected abstract void onClientCreate(T t);

    protected abstract void onFilterItemClick(T t);

    public void updateSideBar(boolean hasHeader){
        // Clamped at 0 so a visible header maps to entry 0. For example, first visible 0 with one
        // header gives max(0, -1) = 0, and first visible 5 gives 4.
        int position = Math.max(0, listView.getFirstVisiblePosition() - listView.getHeaderViewsCount());
        String sortLetter = sourceDateList.get(position).getSortLetters();
        letters = sidebar.getLetters();//获取全部分组
        // Every side bar letter equal to the entry's sort letter starts a highlight at that index.
        for (int i = 0; i < letters.length; i++) {
            if(sortLetter.equals(letters[i])){
                sidebar.OnStartFling(i,false,false);
            }
        }
    }

    public void setSortLetter(SortModel sm, String classifyTitle) {
        // Stays "#" if PinyinHelper throws, so the entry still gets a letter.
        String sortString = "#";
        try {
            if (TextUtils.isEmpty(classifyTitle)) {
                classifyTitle = "#";
            }
            // Empty titles are converted as "#". Only the first character of the short pinyin is
            // kept, uppercased.
            sortString = PinyinHelper.getShortPinyin(classifyTitle).substring(0, 1).toUpperCase();
        } catch (PinyinException e) {
            e.printStackTrace();
        }
        // Anything outside A–Z, such as a title whose short pinyin starts with a digit, is grouped
        // under "#".
        if (sortString.matches("[A-Z]")) {
            sm.setSortLetters(sortString.toUpperCase());
        } else {
            sm.setSortLetters("#");
        }
    }

    @Override
    public int getLayoutId() {
        // The layout must contain the toolbar, lv, dialog and sidebar ids that the view binding
        // looks up.
        return R.layout.activity_customer_list;
    }
}
