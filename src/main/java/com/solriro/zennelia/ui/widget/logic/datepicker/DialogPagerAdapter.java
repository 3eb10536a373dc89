/*
 * Feeds a fixed list of prebuilt BasePageView pages to a ViewPager, adding and removing the same
 * instances rather than creating new ones. Each page object serves as its own key, so
 * isViewFromObject is an identity check, and a page keeps its state after being removed.
 */
package com.solriro.zennelia.ui.widget.logic.datepicker;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 底部弹框的中间控件的适配器
 */


public class DialogPagerAdapter extends PagerAdapter {
    private List<BasePageView> list;

    public DialogPagerAdapter(List<BasePageView> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = (View) list.get(position);
        container.addView(view);

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view==object;
    }
}
