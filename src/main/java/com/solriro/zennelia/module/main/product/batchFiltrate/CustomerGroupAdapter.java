/*
 * Builds the tab pages where the user picks customer groups for a batch operation, with one page
 * for each ProductGroup in the given list. Each page is built the first time it is asked for,
 * cached by position and reused, so a page keeps its selections when it is destroyed and shown
 * again. A page's first selections come from the shared BatchOperationSession, and every change is
 * written straight back to it, so the session holds the result. A position equal to the list size
 * gets a separate remark page that is backed by the session's product remark.
 */
package com.solriro.zennelia.module.main.product.batchFiltrate;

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
import com.solriro.zennelia.application.session.product.BatchOperationSession;
import com.solriro.zennelia.common.utils.VerificationUtils;
import com.solriro.zennelia.domain.model.part1.product.ProductGroup;
import com.solriro.zennelia.ui.widget.StringConverter;
import com.solriro.zennelia.ui.widget.base.ViewWrapper;
import com.solriro.zennelia.ui.widget.logic.SelectedCategoryView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

//客户分组的适配器
public class CustomerGroupAdapter extends PagerAdapter {

    /**
     * Each entry is one tab: the list size is the page count, and an entry's name is the tab title
     * and the key for reading and storing selections in the session.
     */
    private List<ProductGroup> allCategoryTypes;
    private BatchOperationSession session;
    /**
     * Pages by position; entries are never removed, so destroyItem only detaches a view, and the
     * next instantiateItem for that position returns the same view with its state.
     */
    private Map<Integer, View> pagerViewList;
    /**
     * Inflated once on first use, then returned each time the remark position is asked for.
     */
    private View nameAndRemarkView;
    /**
     * Gives the Context for inflation and view creation, and its tab for a page is retitled after
     * each selection change.
     */
    private TabLayout tabLayout;

    public CustomerGroupAdapter(TabLayout tabLayout, BatchOperationSession session, List<ProductGroup> allCategoryTypes) {
        pagerViewList = new HashMap<>();
        this.allCategoryTypes = allCategoryTypes;
        this.session = session;
        this.tabLayout = tabLayout;
    }

    @Override
    public int getCount() {
        return allCategoryTypes.size();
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
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself, so the two match by identity.
        return view == object;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return allCategoryTypes.get(position).getName();
    }

    private View newViewItem(int position) {

        if (position == allCategoryTypes.size()) {
            if (nameAndRemarkView == null) {
                nameAndRemarkView = LayoutInflater.from(tabLayout.getContext())
                        .inflate(R.layout.layout_create_product_fragment_two_name_remark, null);
                EditText remark = (EditText) ViewWrapper.wrapper(nameAndRemarkView).findViewById(R.id.et_remark);
                remark.setText(session.getProductRemark());
                // Any inserted text that contains an emoji is replaced by an empty string and so
                // dropped; other text passes unchanged.
                remark.setFilters(new InputFilter[]{new InputFilter() {
                    @Override
                    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                        if (VerificationUtils.hasEmoji(source)) {
                            return "";
                        } else {
                            return source;
                        }
                    }
                }});
                remark.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Each edit is copied to the session at once, so the remark needs no save
                        // step when the page goes away.
                        session.setProductRemark(s.toString());
                    }
                });
            }
            return nameAndRemarkView;
        } else {
            View view = pagerViewList.get(position);
            if (view == null) {
                final SelectedCategoryView selectedCategoryView =
                        new SelectedCategoryView(tabLayout.getContext());
                selectedCategoryView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                final ProductGroup type = allCategoryTypes.get(position);
                // Page 0 lists the session's customer types and page 1 its staff types; each later
                // page lists the groups whose parent is that page's ProductGroup, e.g. position 3
                // uses customerGroupsOfParentId(allCategoryTypes.get(3)).
                selectedCategoryView.setData(position == 0 ? session.getCustomerType() : position == 1 ? session.getStaffType() : session.customerGroupsOfParentId(type));
                // Items are labelled by name when they are ProductGroup and by toString()
                // otherwise, since the page's data may hold other types.
                selectedCategoryView.setConverter(new StringConverter() {
                    @Override
                    public String toString(Object obj) {
                        if (obj instanceof ProductGroup) {
                            return ((ProductGroup) obj).getName();
                        }
                        return obj.toString();
                    }
                });
                selectedCategoryView.setSelectedData(session.getCategoriesByType(type));
                selectedCategoryView
                        .setListener(new SelectedCategoryView.SelectedCategoryListener() {
                            @Override
                            public void onChange(Object action, boolean isDefaultClick) {
                                // Stores the whole current selection under this page's group, then
                                // sets the tab text again from getPageTitle.
                                session.setCategoriesByType(type, selectedCategoryView.getSelectedData());
                                tabLayout.getTabAt(position).setText(getPageTitle(position));
                            }
                        });
                // The selection view is wrapped in a full-size LinearLayout, and the wrapper is
                // what gets cached, added to the container and returned.
                View parentView = new LinearLayout(tabLayout.getContext());
                parentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                ((LinearLayout) parentView).addView(selectedCategoryView);
                pagerViewList.put(position, parentView);
                return parentView;
            }
            return view;
        }
    }


    private void destroyViewItem(ViewGroup container, int position) {
        if (position == allCategoryTypes.size()) {
            // The remark view is detached but kept in its field, so its text is still there if the
            // page is shown again.
            container.removeView(nameAndRemarkView);
        } else {
            View view = pagerViewList.get(position);
            if (view != null) {
                container.removeView(view);
            }
        }
    }
}
