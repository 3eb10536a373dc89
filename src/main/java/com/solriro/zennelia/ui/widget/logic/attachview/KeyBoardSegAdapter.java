/*
 * Fills a SegmentedGroup with one equal-width radio button per (id, title) pair and, when a button
 * is checked, switches a ViewPager to the page at that button's position in the list. The view ids
 * double as keys: ids keeps them in list order so a checked id maps back to a page index.
 */
package com.solriro.zennelia.ui.widget.logic.attachview;

import android.content.Context;
import android.support.annotation.IdRes;
import android.support.v4.view.ViewPager;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.solriro.zennelia.R;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.ArrayList;
import java.util.List;

public class KeyBoardSegAdapter implements RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener {
    private Context mContext;
    private SegmentedGroup segmentedGroup;
    ViewPager vp;
    private List<Integer> ids;

    public KeyBoardSegAdapter(Context context, SegmentedGroup segmentedGroup, ViewPager vp,
                              List<Pair<Integer, String>> titleList) {
        this.mContext = context;
        this.segmentedGroup = segmentedGroup;
        this.vp = vp;
        ids = new ArrayList<>(titleList.size());
        for (Pair<Integer, String> title : titleList) {
            ids.add(title.first);
            createRadioButton(title.first, title.second);
        }
        // The weight sum equals the button count and each button has weight 1, so three titles get
        // a third of the width each.
        segmentedGroup.setWeightSum(ids.size());
        segmentedGroup.updateBackground();
        if (ids.size() > 0) {
            // Checked inside the constructor, before any caller can register this object as the
            // group's listener, so this first check does not move the pager.
            segmentedGroup.check(ids.get(0));
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, @IdRes int id) {
        // Switches without a scroll animation; the index is the title's position in the list, so
        // the pager's pages must follow the same order.
        vp.setCurrentItem(ids.indexOf(id), false);
    }

    private void createRadioButton(int id, String text) {
        // Inflated without a parent, so its layout parameters are supplied at addView below.
        RadioButton radioButton = (RadioButton) LayoutInflater.from(mContext).inflate(R.layout.widget_segment_radiobutton, null);
        radioButton.setId(id);
        radioButton.setText(text);
        // Zero width with weight 1 lets the group split its width evenly.
        RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.weight = 1;
        segmentedGroup.addView(radioButton, params);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
