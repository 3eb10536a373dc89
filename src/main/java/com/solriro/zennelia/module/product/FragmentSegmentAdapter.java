/*
 * Builds one equal-width segment button for each tab type the session displays, and keeps those
 * buttons in step with a ViewPager. The constructor fills ids in tab order, so ids.get(i) is the
 * button for page i. onPageSelected maps a page to its button, and onCheckedChanged maps a button
 * back to its page. Pages and buttons only match when the pager adapter is built from the same
 * getDisplayTabTypes list, as ProductFragmentAdapter does for the same four tab types.
 */
package com.solriro.zennelia.module.product;

import android.app.Activity;
import android.support.annotation.IdRes;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.solriro.zennelia.R;
import com.solriro.zennelia.application.session.product.AbstractProductInfoSession;
import com.solriro.zennelia.common.utils.SystemUtils;
import com.solriro.zennelia.domain.model.part1.product.ProductTabType;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：基础分段适配器
 */
public class FragmentSegmentAdapter implements RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener {
    /**
     * Button ids in page order: a list index equals the pager position it stands for.
     */
    private List<Integer> ids;
    private ViewPager viewPager;
    private SegmentedGroup segmentedGroup;
    private Activity activity;

    public FragmentSegmentAdapter(SegmentedGroup segmentedGroup, ViewPager viewPager,
                                  AbstractProductInfoSession session) {
        this.segmentedGroup = segmentedGroup;
        this.viewPager = viewPager;
        // The pager's context is cast to Activity, so the pager must be built with an Activity
        // context; it is used for focus lookup and for inflating buttons.
        this.activity = (Activity) viewPager.getContext();
        List<ProductTabType> tabTypes = session.getDisplayTabTypes();
        ids = new ArrayList<>(tabTypes.size());
        for (ProductTabType tabType : tabTypes) {
            // A tab type outside these four cases adds neither an id nor a button, so ids stays
            // aligned with the buttons.
            switch (tabType) {
                case Attribute:
                    ids.add(R.id.product_attribute);
                    createRadioButton(R.id.product_attribute, "属性");
                    break;
                case Barcode:
                    ids.add(R.id.product_barcode);
                    createRadioButton(R.id.product_barcode, "条码");
                    break;
                case Description:
                    ids.add(R.id.product_describe);
                    createRadioButton(R.id.product_describe, "描述");
                    break;
                case WareHouse:
                    ids.add(R.id.product_warehouse);
                    createRadioButton(R.id.product_warehouse, "库存&图片");
                    break;
            }
        }
        // Every button has weight 1, so a weight sum equal to the count splits the width evenly:
        // three tabs get a third each.
        segmentedGroup.setWeightSum(ids.size());
        segmentedGroup.updateBackground();
        // Skipped when the session shows no tabs, since ids.get(0) would throw on an empty list.
        if (ids.size() > 0) segmentedGroup.check(ids.get(0));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
        View view = activity.getCurrentFocus();
        if (view != null){
            view.clearFocus();
        }
        // Focus is cleared and the keyboard hidden before the segment switches, so text entry on
        // the previous page does not carry over.
        SystemUtils.hideKeyBoard(view);
        segmentedGroup.check(ids.get(position));
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        viewPager.setCurrentItem(ids.indexOf(checkedId), true);
    }


    private void createRadioButton(int id, String title) {
        RadioButton radioButton = (RadioButton) LayoutInflater.from(activity)
                .inflate(R.layout.widget_segment_radiobutton, null);
        radioButton.setId(id);
        radioButton.setText(title);
        RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(0,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.weight = 1;
        segmentedGroup.addView(radioButton, layoutParams);
    }
}
