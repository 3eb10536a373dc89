/*
 * Builds a vertical list of quick date ranges for the date picker and hands it to a
 * RecentPagerAdapter, which renders the rows and reports picks. The constructor creates a Calendar
 * and the adapter with a first item list. load() later inflates the pager_recent layout and
 * attaches that adapter to its RecyclerView. setListener, setProperty and refresh all forward to
 * the same adapter, and refresh rebuilds the item list from user config and the stored calendar
 * each time it runs.
 */
package com.solriro.zennelia.ui.widget.logic.datepicker;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.solriro.zennelia.application.App;
import com.solriro.zennelia.common.utils.DateUtils;
import com.solriro.zennelia.domain.PreferenceManager;
import com.solriro.zennelia.domainImpl.service.user.UserConfigInfoHelper;
import com.solriro.duokexiao.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 最近时间模块
 */

public class RecentPagerView extends BasePageView{
    private boolean isFirstLoad = true;
    private RecentPagerAdapter adapter;
    /**
     * Values for the type field; RECENT_TAB_ALL makes getItems put an extra "全部" entry with id 0
     * and zero days at the front.
     */
    public static final int RECENT_TAB_DEFAULT = 10;
    public static final int RECENT_TAB_ALL = 11;
    @IntDef({RECENT_TAB_DEFAULT,RECENT_TAB_ALL})
    @Retention(RetentionPolicy.SOURCE)
    public @interface RecentType{}
    public int type = RECENT_TAB_DEFAULT;
    /**
     * Only stores the flag; the adapter keeps the list it was given before, so call refresh()
     * afterwards for the new type to show.
     */
    public void setType(@RecentType int type) {
        this.type = type;
    }

    /**
     * Read once in the constructor, so "本月" keeps the year and month of construction even when
     * refresh() rebuilds the list later.
     */
    private Calendar calendar;

    public RecentPagerView(@NonNull Context context) {
        this(context,null);
    }

    public RecentPagerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public RecentPagerView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        calendar = Calendar.getInstance();
        // getItems() runs here while type still holds its initializer RECENT_TAB_DEFAULT, so the
        // first list never contains the "全部" entry.
        adapter = new RecentPagerAdapter(getContext(),getItems());
    }

    private void initView(){
        // Inflates with attachToRoot true, so the layout becomes children of this view and the
        // RecyclerView is found among them.
        View view = LayoutInflater.from(getContext()).inflate(com.solriro.zennelia.R.layout.pager_recent,this,true);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        if(getAdapter() == null){throw  new IllegalArgumentException("最近时间模块adapter为null");}
        recyclerView.setAdapter(getAdapter());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }


    public RecentPagerAdapter getAdapter() {
        return  adapter;
    }

    @Override
    public void setListener(DatePickerDialog.OnDateChoiceListener listener) {
        // Uses the adapter directly; it is created in the constructor, so this works before load()
        // has run.
        getAdapter().setListener(listener);
    }
    /**
     * One row of the range list: type is a fixed id from 0 to 7 set in getItems, name is the label
     * and days is the length of the span.
     */
    public static class Item {
        int type;
        String name;
        int days;

        public Item(int type, String name, int days) {
            this.type = type;
            this.name = name;
            this.days = days;
        }

        public int getType() {
            return type;
        }

        public int getDays() {
            return days;
        }

        public void setDays(int days) {
            this.days = days;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
    private List<Item> getItems(){
        List<Item> list = new ArrayList<>();
        PreferenceManager.getCompanyPreference(App.getContext());
        // The three custom spans come from user config as Integer; each must be non-null, because
        // Item takes days as an int and unboxes it.
        Integer customerCustomerDayOne = UserConfigInfoHelper.Companion.getInstance(App.getContext()).getCustomerDayOne();
        Integer customerCustomerDayTwo = UserConfigInfoHelper.Companion.getInstance(App.getContext()).getCustomerDayTwo();
        Integer customerCustomerDayThree = UserConfigInfoHelper.Companion.getInstance(App.getContext()).getCustomerDayThree();
        if(type == RECENT_TAB_ALL){
            list.add(new Item(0,"全部",0));
        }
        // The label is built with %s; for example a config value of 30 gives "最近 30 天" with days
        // 30.
        list.add(new Item(1,String.format("最近 %s 天",customerCustomerDayOne),customerCustomerDayOne));
        list.add(new Item(2,String.format("最近 %s 天",customerCustomerDayTwo),customerCustomerDayTwo));
        list.add(new Item(3,String.format("最近 %s 天",customerCustomerDayThree),customerCustomerDayThree));

        // Fixed spans follow the custom ones with ids 4 to 7: today and yesterday count one day
        // each and this week counts seven.
        list.add(new Item(4,"今日",1));
        list.add(new Item(5,"昨日",1));
        list.add(new Item(6,"本周",7));
        // Month length comes from DateUtils, fed with Calendar.MONTH, which is zero-based (0 is
        // January) and is passed unchanged.
        int daysByYearMonth = DateUtils.getDaysByYearMonth(calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH));
        list.add(new Item(7,"本月",daysByYearMonth));
        return list;
    }
    public void refresh() {
        if(adapter != null){
            // Replaces the adapter's list with a fresh build, picking up changed config values and
            // the current type, then redraws all rows.
            adapter.setItems(getItems());
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public void load() {
        // Inflates and wires the list only when the pager is loaded, not in the constructor.
        initView();
    }


    @Override
    public void setProperty(DateProperty property) {
        // Passes the property to the adapter and redraws every row so it takes effect at once.
        if(adapter != null){
            adapter.setProperty(property);
            adapter.notifyDataSetChanged();
        }
    }
}
