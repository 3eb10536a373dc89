/*
 * Base for filters that turn server-provided domain filter groups into a UI tree of FilterGroup
 * and FilterItem objects and keep the user's selection across sessions. A subclass's create()
 * fetches domain groups and passes them to generateFilterGroups, which converts them with convert
 * and then re-applies the items loaded in the constructor for this filter's tag, matching them by
 * parent identify and arg. save() walks the checked items, including those inside linked groups,
 * and writes them as JSON to the user property store under getTag(). clear() resets each group
 * according to its group type and removes that stored entry. filterGroups is the live list the UI
 * reads and is only ever appended to, so recoverFilterGroup replaces it before rebuilding.
 */
package com.solriro.zennelia.module.filter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.common.utils.JsonUtils;
import com.solriro.zennelia.domain.model.part3.page.filter.FilterOption;
import com.solriro.zennelia.domain.service.user.UserPropertyStore;
import com.solriro.zennelia.helper.ConfigRefreshHelper;
import com.solriro.zennelia.ui.widget.logic.filter.FilterGroup;
import com.solriro.zennelia.ui.widget.logic.filter.FilterItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseFilter<T extends IFilterParameter> implements IFilter<T> {

    private String FILTER_KEY = "FILTER_KEY";

    /**
     * 筛选条件组
     */
    private List<FilterGroup> filterGroups;

    /**
     * 筛选条件item
     */
    private List<FilterItem> filterItems;

    /**
     * 筛选类型
     */
    protected int filterType;

    /**
     * 额外拓展的数据项
     */
    protected Object data;

    public BaseFilter(int filterType) {
        this.filterType = filterType;
        // getTag() is abstract and runs here, before the subclass constructor body. The subclasses
        // shown build their tag from getFilterType(), which is why filterType is assigned on the
        // line above first. Subclass fields are still unset at this point.
        this.filterItems = ConfigRefreshHelper.getDefaultFilter(getTag());
        this.filterGroups = new ArrayList<>();
    }

    /**
     * 获取当前的筛选项类型
     *
     * @return
     */
    @Override
    public int getFilterType() {
        return filterType;
    }

    /**
     * 清除筛选集合
     */
    protected void clearFilterGroups(){
        this.filterGroups.clear();
    }

    /**
     * 生成筛选条件集合
     *
     * @param list
     */
    public void generateFilterGroups(List<com.solriro.zennelia.domain.model.part3.page.filter.FilterGroup> list, boolean isLined) {

        // Null or empty input leaves filterGroups as it was. Groups are appended and never cleared
        // here, so calling this twice without clearFilterGroups or recoverFilterGroup duplicates
        // every group.
        if (list == null || list.isEmpty()) {
            return;
        }

        for (int i = 0; i < list.size(); i++) {

            com.solriro.zennelia.domain.model.part3.page.filter.FilterGroup filterGroup = list.get(i);
            // Domain groups with no options are dropped, and each kept group is converted as a
            // top-level group rather than a linked one.
            if (filterGroup == null || filterGroup.getFilterOptions() == null
                    || filterGroup.getFilterOptions().isEmpty()) {
                continue;
            }
            filterGroups.add(convert(filterGroup,false));
        }

        // Without restored items, the checked flags copied from the server by convert stand.
        if (filterItems == null || filterItems.isEmpty()) {
            return;
        }

        FilterGroup fg;

        // Records the groups already reset, so each group is reset only once and several restored
        // items of one group can all end up checked.
        Map<String, FilterGroup> map = new HashMap<>();

        for (FilterItem filterItem : filterItems) {

            fg = map.get(filterItem.getParenIdentify());

            if (fg == null) {
                // Only top-level groups are searched, so restored items whose parent is a linked
                // group are not re-applied here. An empty or unknown parent leaves fg null, and
                // the item is skipped.
                fg = findFilterGroup(filterGroups, filterItem.getParenIdentify());
                if (fg != null) {
                    // On the first match every option in the group is set to isLined (false from
                    // the one-argument overload), which replaces the server's checked flags with
                    // the restored selection. Example: a group has options 1, 2 and 3 with 2
                    // checked by the server, and the restored args are 1 and 3. The first item
                    // unchecks all and checks 1, the second finds the group in map and checks 3,
                    // leaving 1 and 3 checked.
                    changeFilterGroupState(isLined, fg);
                    map.put(filterItem.getParenIdentify(), fg);
                }
            }

            if (fg != null) {
                List<FilterItem> childList = fg.getChildList();
                for (FilterItem item : childList) {
                    // Args are compared as strings, and only the first matching option is checked.
                    if (TextUtils.equals(item.getArg().toString(), filterItem.getArg().toString())) {
                        item.setChecked(true);
                        break;
                    }
                }
            }

        }
    }

    public void generateFilterGroups(List<com.solriro.zennelia.domain.model.part3.page.filter.FilterGroup> list) {
        generateFilterGroups(list,false);
    }

    private FilterGroup findFilterGroup(List<FilterGroup> filterGroups, String identify) {
        // Returns the first group whose arg equals identify, or null when identify is empty or no
        // group matches.
        if (TextUtils.isEmpty(identify)) {
            return null;
        }
        for (FilterGroup filterGroup : filterGroups) {
            if (TextUtils.equals(filterGroup.getArg(), identify)) {
                return filterGroup;
            }
        }
        return null;
    }

    @Nullable
    public FilterGroup convert(com.solriro.zennelia.domain.model.part3.page.filter.FilterGroup filterGroup, boolean isLinked) {
        // Returns null for null input. Options with an empty name are skipped, and index counts
        // only the kept ones, so options "A", "", "B" get indices 0 and 1. Each option's linked
        // groups are converted recursively with isLinked true and attached to the item, producing
        // the tree that save() and CommonFilterParameter walk.
        if (filterGroup == null) {
            return null;
        }

        FilterGroup fg = new FilterGroup(filterGroup.getName());
        fg.setArg(filterGroup.getCode());
        fg.setLineEnable(true);
        fg.setLinked(isLinked);
        fg.setSort(filterGroup.getSort());
        fg.setMaxNumber(filterGroup.getMaxSelectedQuantity());
        fg.setMinNumber(filterGroup.getMinSelectedQuantity());
        fg.setHint(filterGroup.getHint());
        fg.setLogicType(filterGroup.getLogicType());
        fg.setGroupType(filterGroup.getGroupType());
        fg.setOnlyEnable(filterGroup.isOnlyEnable());
        int index = 0;
        for (FilterOption filterOption : filterGroup.getFilterOptions()) {

            if (TextUtils.isEmpty(filterOption.getName())) {
                continue;
            }

            FilterItem filterItem = new FilterItem<>(index++, filterOption.getName(), false, filterOption.getCode(), filterOption.getSort(), filterOption.isDef(), filterOption.getDataFormat());
            filterItem.setChecked(filterOption.isChecked());

            filterItem.setImage(filterOption.isImage());

            List<com.solriro.zennelia.domain.model.part3.page.filter.FilterGroup> linkGroups = filterOption.getLinkGroups();

            if (linkGroups != null && linkGroups.size() > 0) {

                List<FilterGroup> linkedGroups = new ArrayList<>();

                for (com.solriro.zennelia.domain.model.part3.page.filter.FilterGroup item : linkGroups) {
                    // A non-null linked group whose option list is null is skipped.
                    if (item != null && item.getFilterOptions() == null) {
                        continue;
                    }
                    linkedGroups.add((convert(item,true)));
                }

                filterItem.setLinkedGroups(linkedGroups);
            }

            filterItem.setKindId(filterOption.getKindId());

            fg.addFilterChildItem(filterItem);
        }
        return fg;
    }

    /**
     * 清除所有的筛选内容
     */
    @Override
    public void clear() {

        // Only top-level groups are reset, so checked items inside linked groups keep their state.
        // The stored selection under getTag() is removed afterwards.
        if (filterGroups != null && filterGroups.size() > 0) {
            for (FilterGroup group : filterGroups) {
                clearFilterGroup(group);
            }
        }

        clearPreference();
    }

    /**
     * 保存筛选条件
     */
    @Override
    public void save() {
        // Collects checked items depth-first: each checked item is followed by the checked items
        // of its linked groups. An empty selection is still written.
        List<FilterItem> filterItemList = new ArrayList<>();
        addCheckedFilterItemsInFilterGroups(filterGroups, filterItemList);
        AppServiceManager.getUserUserPropertyStore().put(new UserPropertyStore.Key<>(getTag()), JsonUtils.toJson(filterItemList));
    }

    private void addCheckedFilterItemsInFilterGroups(List<FilterGroup> filterGroups, List<FilterItem> filterItems) {
        if (filterGroups == null || filterGroups.isEmpty()) {
            return;
        }

        for (FilterGroup filterGroup : filterGroups) {
            addCheckedFilterItems(filterGroup, filterItems);
        }
    }

    private void addCheckedFilterItems(FilterGroup filterGroup, List<FilterItem> items) {

        List<FilterItem> list = filterGroup.getChildList();
        List<FilterGroup> linkedGroups;

        for (FilterItem item : list) {
            if (item.isChecked()) {
                // Stamps the item with its own group's arg, which is the parenIdentify that
                // generateFilterGroups matches restored items on. This changes the live item in
                // the UI tree as well.
                item.setParenIdentify(filterGroup.getArg());
                items.add(item);
                linkedGroups = item.getLinkedGroups();
                addCheckedFilterItemsInFilterGroups(linkedGroups, items);
            }
        }
    }

    /**
     * 清除条件存储
     */
    @Override
    public void clearPreference() {
        AppServiceManager.getUserUserPropertyStore().clear(new UserPropertyStore.Key<>(getTag()));
    }

    /**
     * 获取额外的数据项
     *
     * @return
     */
    @Override
    public Object getData() {
        return data;
    }

    /**
     * 保存额外的数据项（若有的话）
     *
     * @param data
     */
    @Override
    public void setData(Object data) {
        this.data = data;
    }

    @Override
    public void recoverFilterGroup() {
        // generateFilterGroups only appends, so create() needs a fresh list to rebuild into.
        // Callers still holding the list returned earlier by getFilterGroups keep the old one.
        this.filterGroups = new ArrayList<>();
        create();
    }

    @Override
    public List<FilterGroup> getFilterGroups() {
        // Returns the live list, not a copy; the checked flags set on its items are what save()
        // and CommonFilterParameter read.
        return this.filterGroups;
    }

    public void clearFilterGroup(FilterGroup filterGroup) {

        // Resets one group according to its groupType. Type 0 unchecks all options, 1 checks all,
        // 2 unchecks all and then checks the first, and 4 restores each option's isDef flag. Any
        // other type leaves the group untouched, and its linked groups are never touched.
        if (filterGroup == null || filterGroup.getChildList() == null) {
            return;
        }

        // 多选（是否间隔显示）
        if (filterGroup.getGroupType() == 0) {
            changeFilterGroupState(false, filterGroup);
        }
        // 多选非空 （间隔显示）
        else if (filterGroup.getGroupType() == 1) {
            changeFilterGroupState(true, filterGroup);
        }
        // 单选
        else if (filterGroup.getGroupType() == 2) {
            List<FilterItem> childList = filterGroup.getChildList();
            changeFilterGroupState(false, filterGroup);
            // An empty single-choice group is left with nothing checked.
            if (!childList.isEmpty()) {
                childList.get(0).setChecked(true);
            }
        }
        // 恢复为默认选中状态
        else if (filterGroup.getGroupType() == 4) {
            List<FilterItem> items = filterGroup.getChildList();
            for (FilterItem item : items) {
                item.setChecked(item.isDef());
            }
        }
    }

    private void changeFilterGroupState(boolean isLined, FilterGroup filterGroup) {
        // 依次迭代
        List<FilterItem> filterItems = filterGroup.getChildList();

        for (FilterItem filterItem : filterItems) {
            // Overwrites every option regardless of its previous or default state.
            filterItem.setChecked(isLined);
        }
    }


    @Override
    public String toString() {
        return "BaseFilter{" +
                "FILTER_KEY='" + FILTER_KEY + '\'' +
                ", filterGroups=" + filterGroups +
                ", filterItems=" + filterItems +
                ", filterType=" + filterType +
                ", data=" + data +
                '}';
    }
}
