/*
 * Shows one filter group as a title, an optional divider, an optional icon and a flexbox of
 * toggleable chips, one CheckableTextView per FilterItem. setFilter must run before any chip is
 * tapped, because every chip listener reads the group and the parent container it stores. Each tap
 * goes through the group's selection rules and may be reverted. An accepted tap restyles the chip,
 * writes the state into the FilterItem, then adds or removes the item's linked groups as sibling
 * FilterGroupViews in the shared parent, where each group view is found by its code.
 */
package com.solriro.zennelia.ui.widget.logic.filter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.solriro.zennelia.R;
import com.solriro.zennelia.common.utils.DensityUtil;
import com.solriro.zennelia.common.utils.SpanUtils;
import com.solriro.zennelia.ui.widget.base.AlphaStateImageView;

import java.util.List;

/**
 * 描述: 单个筛选条件View(包含: 条件标题和条件项).
 */
public class FilterGroupView extends LinearLayout {

    /**
     * The four views below are looked up in setupFilter from widget_filter, which is inflated into
     * this view itself.
     */
    TextView filterTitle;

    View filterLine;

    AlphaStateImageView filterIcon;

    FlexboxLayout flexbox;

    /**
     * Set by setFilter and read by every chip listener, so it must be in place before the user
     * taps a chip.
     */
    private FilterGroup filterGroup;
    /**
     * Container holding this view and its sibling group views; linked groups are inserted into and
     * removed from it, and onChange scans it to find this view's index.
     */
    private LinearLayout mParent;
    private int normalColor = Color.parseColor("#333333");
    private int checkedColor = Color.WHITE;
    /**
     * Identity of this view among its siblings: onChange finds its own index by it, and
     * findLinkedGroup removes the views whose code equals a linked group's arg.
     */
    private String code;
    /**
     * Picks the chip layout in addChild; linked groups are always built with true.
     */
    private boolean small;

    public FilterGroupView(Context context, String code, boolean small) {
        super(context);
        this.code = code;
        this.small = small;
        setupFilter();
    }

    private void setupFilter() {
        View view = View.inflate(getContext(), R.layout.widget_filter, this);
        filterTitle = (TextView) view.findViewById(R.id.filter_title);
        filterLine = view.findViewById(R.id.filter_line);
        filterIcon = (AlphaStateImageView) view.findViewById(R.id.filter_icon);
        flexbox = (FlexboxLayout) view.findViewById(R.id.flexbox);
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * 设置一组筛选项
     *
     * @param parent 父容器口
     */
    public void setFilter(FilterGroup filterGroup, LinearLayout parent) {
        this.filterGroup = filterGroup;
        this.mParent = parent;
        // Old chips are cleared first, so a repeated call replaces the chip set rather than adding
        // to it.
        removeAllCheckableView();
        // A null group leaves an empty title and no chips; the divider and icon keep their earlier
        // state.
        if (filterGroup == null) {
            filterTitle.setText("");
            return;
        }
        filterTitle.setText(TextUtils.isEmpty(filterGroup.getHint()) ? filterGroup.getTitle() : getCharSequenceTitle(filterGroup));
        for (FilterItem filterChild : filterGroup.getChildList()) {
            addChild(filterChild);
        }
        filterLine.setVisibility(filterGroup.isLineEnable() ? VISIBLE : GONE);
        if (filterGroup.getIcon() != 0) {
            filterIcon.setImageResource(filterGroup.getIcon());
        }
    }

    @NonNull
    private CharSequence getCharSequenceTitle(FilterGroup filterGroup) {
        // For title "Price" and hint "CNY" the text is "Price  (CNY)"; the 7-character tail "
        // (CNY)" is tinted black99 and then sized to 11sp.
        String hintText = "  (" + filterGroup.getHint() + ")";
        String wholeText = filterGroup.getTitle() + hintText;
        SpannableString result = SpanUtils.setForeground(wholeText, hintText, ContextCompat.getColor(getContext(), R.color.black99));
        SpannableString finalSpanString = new SpannableString(result);
        int start = wholeText.indexOf(hintText);
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(DensityUtil.sp2px(getContext(), 11));
        finalSpanString.setSpan(span, start, start + hintText.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return finalSpanString;
    }

    private void removeAllCheckableView() {
        // Walks backwards so a removal does not shift the indices still to visit; children of
        // other types in the flexbox are kept.
        for (int i = flexbox.getChildCount() - 1; i >= 0; i--) {
            if (flexbox.getChildAt(i) instanceof CheckableTextView) {
                flexbox.removeViewAt(i);
            }
        }
    }

    /**
     * Besides text colour and background, this writes the state into the chip's FilterItem, so it
     * is the call that keeps the model in step with the chip.
     */
    private void updateCheckableTextView(CheckableTextView checkableTextView, boolean checked) {
        checkableTextView.setTextColor(checked ? checkedColor : normalColor);
        ViewCompat.setBackground(checkableTextView, (GradientDrawable) ContextCompat.getDrawable(getContext(),
                checked ? R.drawable.bg_filter_round_checked : R.drawable.bg_filter_round_normal));
        checkableTextView.getFilterItem().setChecked(checked);
    }

    /**
     * 添加一个筛选项
     */
    private void addChild(final FilterItem filterItem) {
        final CheckableTextView checkableTextView = new CheckableTextView(getContext());
        checkableTextView.setFilterItem(filterItem);
        checkableTextView.setTextSize(12);
        checkableTextView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        checkableTextView.setChecked(filterItem.isChecked());
        checkableTextView.setText(filterItem.getName());
        int paddingVer = DensityUtil.dip2px(getContext(), 5);
        int paddingHor = DensityUtil.dip2px(getContext(), 10);
        checkableTextView.setPadding(paddingHor, paddingVer, paddingHor, paddingVer);
        updateCheckableTextView(checkableTextView, filterItem.isChecked());
        // Rules run in order; any rejection flips the chip back with setCheckedWithoutListener and
        // returns before the style or item is touched, so the FilterItem keeps its old state.
        checkableTextView.setOnCheckedChangeListener(new CheckableTextView.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CheckableTextView checkable, boolean isChecked) {
                if (filterGroup.needCheck()) {// 是否需要check
                    // A check is refused once the checked count has reached getMaxNumber, and an
                    // uncheck once it is at or below getMinNumber; e.g. with max 1 and one item
                    // checked, checking a second is refused.
                    if (filterGroup.getCheckedItemCount() >= filterGroup.getMaxNumber() && isChecked) {
                        checkable.setCheckedWithoutListener(!isChecked);
                        return;
                    }
                    if (filterGroup.getCheckedItemCount() <= filterGroup.getMinNumber() && !isChecked) {
                        checkable.setCheckedWithoutListener(!isChecked);
                        return;
                    }
                }
                // In an image-type group an uncheck is allowed only if some other non-image item,
                // with a different id, is still checked, so at least one such item stays selected.
                if (filterGroup.getLogicType() == FilterGroup.Logic_Type_Image && !isChecked) {// 标签必须有一个选中
                    boolean hasOtherSelect = false;
                    for (FilterItem item : filterGroup.getChildList()) {
                        if (item != null && !item.isImage() &&
                                checkable.getFilterItem().getId() != item.getId() &&
                                item.isChecked()) {
                            hasOtherSelect = true;
                            break;
                        }
                    }
                    if (!hasOtherSelect) {
                        checkable.setCheckedWithoutListener(!isChecked);
                        return;
                    }
                }
                // Single-choice groups refuse an uncheck; on a check they clear every chip and
                // remove the linked groups of any other chip that was checked.
                if (filterGroup.isOnlyEnable()) {// 同级别别的筛选项置为未选中状态
                    if (!isChecked) {
                        checkable.setCheckedWithoutListener(!isChecked);
                        return;
                    }
                    for (int i = 0; i < flexbox.getChildCount(); i++) {
                        if (flexbox.getChildAt(i) instanceof CheckableTextView) {
                            CheckableTextView tagTv = (CheckableTextView) flexbox.getChildAt(i);
                            FilterItem childitem = tagTv.getFilterItem();
                            if (tagTv != checkable && tagTv.isChecked()) {
                                findLinkedGroup(childitem, true, 0);
                            }
                            // This also resets the tapped chip; the call after the loop restyles
                            // it and marks its item checked.
                            tagTv.setCheckedWithoutListener(false);
                            updateCheckableTextView(tagTv, false);
                        }
                    }
                }

                updateCheckableTextView(checkable, isChecked);
                onChange(filterItem, checkable, isChecked);
            }
        });

        FlexboxLayout.LayoutParams lp;
        // Small chips wrap their text and flow in rows with 12dp above and 10dp to the right;
        // otherwise each chip is a full-width row 72dp high with 10dp above.
        if (small) {
            lp = new FlexboxLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            int rightMargin = DensityUtil.dip2px(getContext(), 10);
            int topMargin = DensityUtil.dip2px(getContext(), 12);
            lp.setMargins(0, topMargin, rightMargin, 0);
        } else {
            lp = new FlexboxLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    DensityUtil.dip2px(getContext(), 72)
            );
            int topMargin = DensityUtil.dip2px(getContext(), 10);
            lp.setMargins(0, topMargin, 0, 0);
        }
        flexbox.addView(checkableTextView, lp);
    }

    private void onChange(FilterItem filterItem, CheckableTextView checkable, boolean isChecked) {
        if (filterGroup == null || filterItem == null) {
            return;
        }
        // On a check, linked groups are inserted after this view, then checked items with a
        // different kindId are cleared together with their linked groups; items sharing the kind
        // stay checked, so multi-selection holds only within one kind.
        if (isChecked) {
            // 找出当前分类的位置
            int position = -1;
            // Stays -1 if no direct child of the parent has this code; linked groups then go to
            // index 0.
            for (int i = 0; i < mParent.getChildCount(); i++) {
                if (mParent.getChildAt(i) instanceof FilterGroupView && TextUtils.equals(code, ((FilterGroupView) mParent.getChildAt(i)).getCode())) {
                    position = i;
                    break;
                }
            }
            findLinkedGroup(filterItem, false, position);
            // 取消其他不同分类下的选择
            for (int i = 0; i < flexbox.getChildCount(); i++) {
                if (flexbox.getChildAt(i) instanceof CheckableTextView) {
                    @SuppressWarnings("unchecked")
                    CheckableTextView view = (CheckableTextView) flexbox.getChildAt(i);
                    FilterItem child = view.getFilterItem();
                    if (view.isChecked() && (child.getId() != filterItem.getId()) && child.getKindId() != filterItem.getKindId()) {
                        view.setCheckedWithoutListener(false);
                        updateCheckableTextView(view, false);
                        findLinkedGroup(child, true, 0);
                    }
                }
            }
        } else {
            findLinkedGroup(filterItem, true, 0);
        }
    }

    private void findLinkedGroup(FilterItem filterItem, boolean isRemove, int position) {
        List<FilterGroup> linkedGroups = filterItem.getLinkedGroups();
        if (linkedGroups == null || linkedGroups.size() == 0) {
            return;
        }
        for (int i = 0; i < linkedGroups.size(); i++) {
            FilterGroup linkedGroup = linkedGroups.get(i);
            if (isRemove) {
                // Walks backwards and drops every sibling whose code equals the linked group's
                // arg, so repeated views for that group all go.
                for (int j = mParent.getChildCount() - 1; j >= 0; j--) {
                    if (mParent.getChildAt(j) instanceof FilterGroupView && TextUtils.equals(linkedGroup.getArg(), ((FilterGroupView) mParent.getChildAt(j)).getCode())) {
                        mParent.removeViewAt(j);
                    }
                }
            } else {
                String itemCode = linkedGroup.getArg();
                // Linked groups share this view's parent, so their own linked groups are added to
                // that same flat list.
                FilterGroupView filterGroupView = new FilterGroupView(
                        getContext(),
                        itemCode,
                        true
                );
                filterGroupView.setFilter(linkedGroup, mParent);
                // Every linked group goes to the same index, so each new one lands before the
                // previous: with groups A and B at position 2, A goes to 3, then B takes 3 and A
                // moves to 4.
                mParent.addView(filterGroupView, position == -1 ? 0 : position + 1);
            }
        }
    }
}
