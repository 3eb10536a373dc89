/*
 * Flattens a UI filter tree into request parameters. The result maps each group's arg to that
 * group's checked options, each stored as a BaseFilterItem holding the option's name and arg.
 * Groups attached to checked options are added to the same map under their own arg.
 */
package com.solriro.zennelia.module.filter;

import com.solriro.zennelia.domain.model.part3.page.filter.BaseFilterItem;
import com.solriro.zennelia.ui.widget.logic.filter.FilterGroup;
import com.solriro.zennelia.ui.widget.logic.filter.FilterItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommonFilterParameter extends IFilterParameter {

    public Map<String, List<BaseFilterItem>> getParamMap(List<FilterGroup> filterGroups) {

        if (filterGroups == null || filterGroups.size() == 0) {
            // Returns the shared immutable empty map, so callers must not add to it.
            return Collections.emptyMap();
        }

        List<FilterGroup> groups = filterGroups;

        Map<String, List<BaseFilterItem>> filterParameters = new HashMap<>();

        for (int i = 0; i < groups.size(); i++) {
            handleParamFilterGroup(filterParameters, groups.get(i));
        }

        return filterParameters;

    }

    private void handleParamFilterGroup(Map<String, List<BaseFilterItem>> filterParameters, FilterGroup filterGroup) {

        if (filterGroup == null || filterGroup.getChildList() == null) {
            return;
        }

        List<FilterItem> filterItems = filterGroup.getChildList();

        List<BaseFilterItem> baseFilterItems = new ArrayList<>();

        BaseFilterItem baseFilterItem;

        List<FilterGroup> linkedGroups;

        for (FilterItem filterItem : filterItems) {

            if (filterItem.isChecked()) {

                // The option's arg must be a String, or the cast fails.
                baseFilterItem = new BaseFilterItem(filterItem.getName(), (String) filterItem.getArg());
                baseFilterItem.setFormatType(filterItem.getFormatType());
                baseFilterItems.add(baseFilterItem);

                linkedGroups = filterItem.getLinkedGroups();

                if (linkedGroups != null && linkedGroups.size() > 0) {
                    for (FilterGroup group : linkedGroups) {
                        handleParamFilterGroup(filterParameters, group);
                    }
                }
            }
        }

        // Every non-null group gets an entry, which is an empty list when nothing is checked.
        // Linked groups are put before their parent, so when they share an arg the parent's items
        // are the ones kept. Between sibling groups with the same arg, the later one wins.
        filterParameters.put(filterGroup.getArg(), baseFilterItems);
    }

}
