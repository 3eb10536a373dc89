/*
 * Bottom-sheet dialog that holds the date picker pages in a ViewPager under a row of segment
 * buttons. Construction builds no views. A setRecentType call does that: it inflates the layout,
 * gets the pages from PagerViewFactory, builds one button per entry of the chosen title map, and
 * hands the pager, the buttons and the pages to one NavAndPagerListener. setProperty, setCallBack
 * and refreshRecentDay walk pageViews, so they must come after setRecentType. A page reports its
 * choice through OnDateChoiceListener, and setCallBack turns that into a DateCallBack call
 * followed by dismiss.
 */
package com.solriro.zennelia.ui.widget.logic.datepicker;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.base.segment.SegmentHelper;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DatePickerDialog extends Dialog {

    /**
     * Values stored in DateProperty.dialogTab; jumpToPager maps each one to a segment button id.
     * SOURCE retention means only lint checks the annotation.
     */
    @IntDef({RECENT_TAB, DAY_RANGE_TAB, MONTH_TAB, DAY_SINGLE_TAB})
    @Retention(RetentionPolicy.SOURCE)
    public @interface DialogTab {
    }

    //最近日期
    public static final int RECENT_TAB = 1;
    //自定义时间段
    public static final int DAY_RANGE_TAB = 2;
    //按月份导航
    public static final int MONTH_TAB = 3;
    //按日导航
    public static final int DAY_SINGLE_TAB = 4;

    /**
     * DEFAULT selects titleOneMap and CUSTOMIZE selects titleTwoMap; the same value also goes to
     * PagerViewFactory and NavAndPagerListener.
     */
    @IntDef({DEFAULT, CUSTOMIZE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ShowType {
    }

    //默认导航类型
    public static final int DEFAULT = 1;
    //自定义空间类型
    public static final int CUSTOMIZE = 2;

    /**
     * Filled by getWindowHeight right before matchDialog reads it.
     */
    private int windowHeight;
    /**
     * Read in initPagerView, so a new value only takes effect through the two-argument
     * setRecentType, which sets it before rebuilding.
     */
    private int recentType = DateProperty.CUSTOM_DAY_RANGE;
    private int showType = DEFAULT;

    private SegmentedGroup rgNav;  //导航
    private ViewPager pager; //页面选择器
    /**
     * Null until setRecentType runs initView.
     */
    private List<BasePageView> pageViews;
    public List<SegmentHelper.BindAttribute> titles;
    private DateProperty property;

    public HashMap<Integer, String> titleMap;

    /**
     * LinkedHashMap keeps insertion order, and that order becomes the left-to-right button order
     * and the first-checked tab.
     */
    public final HashMap<Integer, String> titleOneMap = new LinkedHashMap<Integer, String>() {
        {
            put(R.id.rb_recent, "最近");
            put(R.id.rb_day_range, "按日");
            put(R.id.rb_month, "按月");
        }
    };

    /**
     * CUSTOMIZE set: it has rb_day where the DEFAULT set has rb_recent.
     */
    public final HashMap<Integer, String> titleTwoMap = new LinkedHashMap<Integer, String>() {
        {
            put(R.id.rb_day, "按日");
            put(R.id.rb_month, "按月");
            put(R.id.rb_day_range, "自定义时间段");
        }
    };

    /**
     * Only creates the window; call setRecentType before showing or using the dialog.
     */
    public DatePickerDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    public DatePickerDialog(@NonNull Context context) {
        this(context, R.style.option_dialog);
    }

    private void initView() {
        View inflate = View.inflate(getContext(), R.layout.dialog_date_picker, null);
        rgNav = (SegmentedGroup) inflate.findViewById(R.id.sg_nav);
        pager = (ViewPager) inflate.findViewById(R.id.view_pager);
        // Needs rgNav and pager found first, because initPagerView configures both.
        initPagerView();
        setContentView(inflate);
    }

    /**
     * 设置自己的，选中的时间
     *
     * @param property
     */
    public void setProperty(DateProperty property) {
        // A null property is ignored, so the previous property and tab stay.
        if (property != null) {
            this.property = property;
            jumpToPager(property);
        }

    }

    public DateProperty getProperty() {
        return property;
    }

    /**
     * 跳转到哪个pager：按日，按月，自定义时间段
     *
     * @param property
     */
    public void jumpToPager(DateProperty property) {
        // All pages share this one shallow copy, so page edits never touch the caller's object,
        // but its Date instances are the same references.
        DateProperty clone = property.getClone();
        for (BasePageView pageView : pageViews) {
            pageView.setProperty(clone);
        }
        // A tab value outside the four constants leaves the checked segment unchanged.
        switch (property.getDialogTab()) {
            case DAY_RANGE_TAB:
                rgNav.check(R.id.rb_day_range);
                break;
            case MONTH_TAB:
                rgNav.check(R.id.rb_month);
                break;
            case RECENT_TAB:
                rgNav.check(R.id.rb_recent);
                break;
            case DAY_SINGLE_TAB:
                rgNav.check(R.id.rb_day);
                break;
        }
    }

    /**
     * 刷新最近一天时间
     */
    public void refreshRecentDay() {
        // Only RecentPagerView pages are refreshed; if there are none, nothing happens.
        for (BasePageView basePageView : pageViews) {
            if (basePageView instanceof RecentPagerView) {
                ((RecentPagerView) basePageView).refresh();
            }
        }
    }

    private void initPagerView() {
        pageViews = PagerViewFactory.obtainBasePageViews(showType, getContext());
        for (BasePageView pageView : pageViews) {
            if (pageView instanceof RecentPagerView) {
                ((RecentPagerView) pageView).setType(recentType);
            }
        }
        // Both maps have three entries, so titles and the weight sum are 3 in either mode.
        titleMap = showType == DEFAULT ? titleOneMap : titleTwoMap;
        titles = new ArrayList<>(titleMap.size());
        for (Map.Entry<Integer, String> entry : titleMap.entrySet()) {
            titles.add(new SegmentHelper.BindAttribute(entry.getKey(), entry.getValue()));
        }
        rgNav.setWeightSum(titles.size());
        //生成按钮
        rgNav = SegmentHelper.createRadioButton(getContext(), titles, rgNav);
        rgNav.updateBackground();
        if (titles.size() > 0) {
            // Starts on the first title: rb_recent for DEFAULT, rb_day for CUSTOMIZE.
            rgNav.check(titles.get(0).getId());
        }
        pager.setAdapter(new DialogPagerAdapter(pageViews));
        // One listener object receives both page changes and segment checks, so it can keep both
        // sides in step.
        NavAndPagerListener navAndPagerListener = new NavAndPagerListener(showType, rgNav, pager, pageViews);
        pager.addOnPageChangeListener(navAndPagerListener);
        rgNav.setOnCheckedChangeListener(navAndPagerListener);

    }

    private void getWindowHeight() {
        WindowManager manager = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE));
        DisplayMetrics outMetrics = new DisplayMetrics();
        //获取手机屏幕分辨率
        manager.getDefaultDisplay().getMetrics(outMetrics);
        windowHeight = outMetrics.heightPixels;
    }

    /**
     * Replaces every page's listener. A later setRecentType builds new pages without these
     * listeners, so call this after it. The callback runs before the dismiss, and a null callBack
     * throws only when a date is chosen.
     */
    public void setCallBack(final DateCallBack callBack) {
        //设置回调
        for (BasePageView pageView : pageViews) {
            if (pageView != null) {
                pageView.setListener(new OnDateChoiceListener() {
                    @Override
                    public void dateChoice(DateProperty date) {
                        callBack.callBack(date);
                        DatePickerDialog.this.dismiss();
                    }
                });
            }

        }

    }


    private void matchDialog() {
        getWindowHeight();

        Window win = this.getWindow();

        WindowManager.LayoutParams params = win.getAttributes();
        //设置动画
        win.setWindowAnimations(R.style.dialog_anim);
        win.setGravity(Gravity.BOTTOM);
        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        // Dividing first truncates: 1920 px gives 480 * 3 = 1440, and 1923 px also gives 1440.
        params.height = (windowHeight / 4) * 3;
        win.setAttributes(params);
    }

    /**
     * @param type         最近的类型：最近一周，最近一月，最近三日，最近一日(昨日)，只针对最近时间段有效
     * @param showType     显示的导航类型
     */
    public void setRecentType(int type, @ShowType int showType) {
        // Both fields are set before initView because initPagerView reads them.
        recentType = type;
        this.showType = showType;
        initView();
        matchDialog();
    }

    public void setRecentType(@ShowType int showType) {
        // recentType keeps its current value.
        this.showType = showType;
        initView();
        matchDialog();
    }

    public interface DateCallBack {
        void callBack(DateProperty date);
    }

    public interface OnDateChoiceListener {
        void dateChoice(DateProperty date);
    }
}
