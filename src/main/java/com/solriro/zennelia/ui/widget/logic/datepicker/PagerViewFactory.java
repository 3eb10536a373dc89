/*
 * Builds the pages for the date dialog and passes each page its showType, which sets its label and
 * layout options. obtainBasePageViews fixes the page order for each type, and
 * NavAndPagerListener's mapping of positions to buttons relies on that order. Any showType other
 * than DEFAULT or CUSTOMIZE gives an empty list.
 */
package com.solriro.zennelia.ui.widget.logic.datepicker;

import android.content.Context;
import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * 简单工厂
 * 创建BasePageView,并且设置相关的功能
 */

public class PagerViewFactory {
    public static BasePageView createRecentPagerView(@NonNull Context context){

        // The recent page takes no showType.
        return new RecentPagerView(context);
    }
    public static BasePageView createDayRangePagerView( int showType,@NonNull Context context){
        DayRangePagerView view = new DayRangePagerView(context);
        view.setShowType(showType);
        return view;
    }
    public static BasePageView createMonthPagerView( int showType,@NonNull Context context){
        MonthPagerView view = new MonthPagerView(context);
        view.setShowType(showType);
        return view;
    }
    public static BasePageView createDayPagerView( int showType,@NonNull Context context){
        DayPagerView view = new DayPagerView(context);
        view.setShowType(showType);
        return view;
    }
    /**
     * 创建BasePageView
     */
    public static List<BasePageView> obtainBasePageViews(int showType, @NonNull Context context) {
        List<BasePageView> views = new ArrayList<>();
        // The add order is the pager order: position 0, 1 and 2 follow the calls below.
        if (showType == DatePickerDialog.DEFAULT) {
            views.add(createRecentPagerView(context));
            views.add(createDayRangePagerView(showType,context));
            views.add(createMonthPagerView(showType,context));
        } else if (showType == DatePickerDialog.CUSTOMIZE) {
            views.add(createDayPagerView(showType,context));
            views.add(createMonthPagerView(showType,context));
            views.add(createDayRangePagerView(showType,context));
        }

        return views;
    }
}
