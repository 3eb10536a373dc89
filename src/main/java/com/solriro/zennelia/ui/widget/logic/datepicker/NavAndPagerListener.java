/*
 * Keeps a RadioGroup and a ViewPager in step and loads each page lazily as it is shown. The tab
 * order depends on showType and must match the list from PagerViewFactory: DEFAULT runs recent,
 * day range, month, and CUSTOMIZE runs day, month, day range. Selecting a page checks its radio
 * button and calls that page's load(); checking a button scrolls the pager to its page. Any other
 * showType makes both callbacks do nothing.
 */
package com.solriro.zennelia.ui.widget.logic.datepicker;

import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.widget.RadioGroup;

import com.solriro.zennelia.R;

import java.util.List;

/**
 * 底部导航
 * 和页面切换
 * 一起判断
 */

public class NavAndPagerListener implements RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener {
    private ViewPager viewPager;
    private RadioGroup sgNav;
    private List<BasePageView> views;
    private int showType;

    public NavAndPagerListener(int showType, RadioGroup sgNav, @NonNull ViewPager viewPager, List<BasePageView> views) {
        this.showType = showType;
        this.sgNav = sgNav;
        this.viewPager = viewPager;
        this.views = views;
        // The first page is loaded here so it is ready before any page change.
        if (!views.isEmpty()) {
            getViewLoad(0);
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (showType ==DatePickerDialog.DEFAULT){
            switch (position) {
                case 0: {
                    sgNav.check(R.id.rb_recent);
                    // load() runs on every selection: a page inflates on its first call and
                    // refreshes on later ones.
                    getViewLoad(0);
                }
                break;
                case 1: {
                    sgNav.check(R.id.rb_day_range);
                    getViewLoad(1);
                }
                break;
                case 2: {
                    sgNav.check(R.id.rb_month);
                    getViewLoad(2);
                }
                break;
                default:
                    break;
            }
        }else if (showType ==DatePickerDialog.CUSTOMIZE){
            // Same positions as DEFAULT, but mapped to the CUSTOMIZE order, where month sits
            // second and day range third.
            switch (position) {
                case 0: {
                    sgNav.check(R.id.rb_day);
                    getViewLoad(0);
                }
                break;
                case 1: {
                    sgNav.check(R.id.rb_month);
                    getViewLoad(1);
                }
                break;
                case 2: {
                    sgNav.check(R.id.rb_day_range);
                    getViewLoad(2);
                }
                break;
                default:
                    break;
            }
        }


    }

    private void getViewLoad(int i) {
        // A null list, a null entry, or a position beyond the list is ignored.
        if (views == null || views.size() <= i || views.get(i) == null) {
            return;
        }
        views.get(i).load();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        if (showType ==DatePickerDialog.DEFAULT){
            switch (checkedId) {
                case R.id.rb_recent: {
                    // Passing true animates the scroll. The resulting page change then checks the
                    // button and loads the page.
                    viewPager.setCurrentItem(0, true);
                }
                break;
                case R.id.rb_day_range: {
                    viewPager.setCurrentItem(1, true);
                }
                break;
                case R.id.rb_month: {

                    viewPager.setCurrentItem(2, true);
                }
                break;
                default:
                    break;
            }
        }else if (showType ==DatePickerDialog.CUSTOMIZE){
            // Reverse of the CUSTOMIZE mapping in onPageSelected, so the button ids and positions
            // must change together.
            switch (checkedId) {
                case R.id.rb_day: {
                    viewPager.setCurrentItem(0, true);
                }
                break;
                case R.id.rb_month: {
                    viewPager.setCurrentItem(1, true);
                }
                break;
                case R.id.rb_day_range: {
                    viewPager.setCurrentItem(2, true);
                }
                break;
                default:
                    break;
            }
        }

    }
}
