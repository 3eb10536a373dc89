/*
 * Supplies the pages of a tabbed category picker: one page per product group, plus a trailing
 * remark page when isNote is set. Each group page lists every category of its group and writes the
 * chosen ones back to the session on each change. The remark page writes its text to the session
 * on each edit. Views are built lazily and cached, so a page removed by destroyItem is reattached
 * with its state when the pager asks for it again.
 */
package com.solriro.zennelia.module.product;

import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.solriro.zennelia.R;
import com.solriro.zennelia.application.session.product.AbstractProductInfoSession;
import com.solriro.zennelia.common.utils.VerificationUtils;
import com.solriro.zennelia.domain.model.part1.product.ProductGroup;
import com.solriro.zennelia.ui.widget.StringConverter;
import com.solriro.zennelia.ui.widget.base.ViewWrapper;
import com.solriro.zennelia.ui.widget.logic.SelectedCategoryView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductGroupAdapter extends PagerAdapter {
    private AbstractProductInfoSession session;
    /**
     * Cached group page views keyed by position. Entries are never removed, so each position is
     * built at most once.
     */
    private Map<Integer, View> pagerViewList = new HashMap<>();
    private List<ProductGroup> allCategoryTypes;
    private TabLayout tabLayout;
    /**
     * Defaults to true. getCount reads it on every call, so it decides whether the extra remark
     * page at index allCategoryTypes.size() exists.
     */
    private boolean isNote = true;

    public ProductGroupAdapter(TabLayout tabLayout, AbstractProductInfoSession session,
                               List<ProductGroup> allCategoryTypes) {
        this.allCategoryTypes = allCategoryTypes;
        this.session = session;
        this.tabLayout = tabLayout;
    }

    public void setNote(boolean note) {
        isNote = note;
    }

    @Override
    public int getCount() {
        // With 3 groups and isNote set, the count is 4 and position 3 is the remark page.
        return isNote ? allCategoryTypes.size() + 1 : allCategoryTypes.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = newViewItem(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        destroyViewItem(container, position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The remark title applies only at index allCategoryTypes.size() with isNote set. Any
        // other position must be a valid group index, or get throws.
        return (position == allCategoryTypes.size() && isNote) ? "备注" : allCategoryTypes.get(position).getName();
    }

    /**
     * Remark page, inflated on first request and reused afterwards, so its filter and watcher are
     * attached once.
     */
    private View nameAndRemarkView;

    private View newViewItem(int position) {
        if (position == allCategoryTypes.size()) {
            if (nameAndRemarkView == null) {
                nameAndRemarkView = LayoutInflater.from(tabLayout.getContext())
                        .inflate(R.layout.layout_create_product_fragment_two_name_remark, null);
                EditText etRemark = (EditText) ViewWrapper.wrapper(nameAndRemarkView).findViewById(R.id.et_remark);
                // The stored remark is restored before the watcher is added, so setting the text
                // does not echo back into the session.
                etRemark.setText(session.getProductRemark());
                etRemark.setFilters(new InputFilter[]{new InputFilter() {
                    @Override
                    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                        // When hasEmoji reports true for the inserted text, the whole insertion is
                        // dropped, not just the emoji part; otherwise the text passes through
                        // unchanged.
                        return VerificationUtils.hasEmoji(source) ? "" : source;
                    }
                }});
                etRemark.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Every edit overwrites the session remark with the full current text.
                        session.setProductRemark(s.toString());
                    }
                });
            }
            return nameAndRemarkView;
        }
        View view = pagerViewList.get(position);
        if (view == null) {
            SelectedCategoryView categoryView = new SelectedCategoryView(tabLayout.getContext());
            categoryView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            ProductGroup type = allCategoryTypes.get(position);
            // The page offers all categories of this group and marks the ones already stored for
            // it in the session.
            categoryView.setData(session.getAllCategoryByType(type));
            categoryView.setConverter(new StringConverter() {
                @Override
                public String toString(Object data) {
                    if (data instanceof ProductGroup) {
                        return ((ProductGroup) data).getName();
                    } else {
                        return data.toString();
                    }
                }
            });
            categoryView.setSelectedData(session.getCategoriesByType(type));
            categoryView.setListener(new SelectedCategoryView.SelectedCategoryListener() {
                @Override
                public void onChange(Object o, boolean selected) {
                    // Replaces the group's stored selection with the view's full selection, then
                    // resets the tab text from getPageTitle.
                    session.setCategoriesByType(type, categoryView.getSelectedData());
                    tabLayout.getTabAt(position).setText(getPageTitle(position));
                }
            });
            // The category view is wrapped in a LinearLayout, and the wrapper is what the pager
            // adds and the map caches.
            LinearLayout linearLayout = new LinearLayout(tabLayout.getContext());
            linearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            linearLayout.addView(categoryView);
            view = linearLayout;
            pagerViewList.put(position, view);
        }
        return view;
    }

    private void destroyViewItem(ViewGroup container, int position) {
        if (position == allCategoryTypes.size()) {
            // The view is only detached from the container; the cached remark view and its text
            // survive for the next instantiateItem.
            container.removeView(nameAndRemarkView);
            return;
        }
        View view = pagerViewList.get(position);
        if (view != null) container.removeView(view);
    }
}
