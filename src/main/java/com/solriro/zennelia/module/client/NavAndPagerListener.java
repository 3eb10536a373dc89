/*
 * Keeps a two-button RadioGroup and a two-page ViewPager in step: checking a button scrolls the
 * pager, and selecting a page checks the matching button. Page 0 pairs with rb_basics_info and
 * page 1 with rb_address; any other position or id does nothing. The same instance has to be
 * registered on both widgets for the sync to work both ways.
 */
package com.solriro.zennelia.module.client;

import android.support.annotation.IdRes;
import android.support.v4.view.ViewPager;
import android.widget.RadioGroup;

import com.solriro.zennelia.R;
import com.solriro.zennelia.common.utils.SystemUtils;

public class NavAndPagerListener implements RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener {


    private RadioGroup sgNav;
    private ViewPager vp_customer;


    public NavAndPagerListener(RadioGroup sgNav, ViewPager vp_customer) {
        this.sgNav = sgNav;
        this.vp_customer = vp_customer;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }


    @Override
    public void onPageSelected(int position) {
        switch (position) {
            case 0:
                sgNav.check(R.id.rb_basics_info);
                break;
            case 1:
                // The keyboard is hidden only when the address page is selected.
                SystemUtils.hideKeyBoard(vp_customer);
                sgNav.check(R.id.rb_address);
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        switch (checkedId) {
            case R.id.rb_basics_info:
                // Passing true animates the scroll to the page.
                vp_customer.setCurrentItem(0, true);
                break;
            case R.id.rb_address:
                vp_customer.setCurrentItem(1, true);
                break;
        }
    }

}
