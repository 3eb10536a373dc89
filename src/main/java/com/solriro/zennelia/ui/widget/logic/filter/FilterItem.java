/*
 * Holds one selectable filter option: its ids, display name, checked flag, a typed argument
 * carried with the choice, and the filter groups that appear when it is selected. Only setChecked
 * has logic: clearing an item clears every item of its linked groups, recursively.
 */
package com.solriro.zennelia.ui.widget.logic.filter;

import com.solriro.zennelia.domain.model.part3.page.filter.FilterOption;

import java.util.List;

/**
 * 描述: 筛选项实体
 */
public class FilterItem<T> {

    private int id;
    /**
     * 标签类型id
     */
    private int kindId;
    private String name;
    private boolean isChecked;//是否选中
    private boolean isImage;// 是否是图片类型
    private boolean def;
    @FilterOption.FormatType
    private int formatType;
    private int sort;//排序
    /**
     * 传递的参数
     */
    private T arg;

    /**
     * 父组ID
     */
    private String parentIdentify;

    /**
     * 联动的一组筛选组
     * <p>
     * 如果该项筛选设置了联动组, 就会影响另一组筛选组
     */
    private List<FilterGroup> linkedGroups;

    /**
     * Leaves kindId at 0, parentIdentify and linkedGroups null and isImage false until their
     * setters run.
     */
    public FilterItem(int id, String name, boolean isChecked, T arg, int sort, boolean def, @FilterOption.FormatType int formatType) {
        this.id = id;
        this.name = name;
        this.isChecked = isChecked;
        this.arg = arg;
        this.sort = sort;
        this.def = def;
        this.formatType = formatType;
    }

    /**
     * When a new item is checked, FilterGroupView keeps checked items of the same kindId and
     * clears checked items of any other kind.
     */
    public int getKindId() {
        return kindId;
    }

    public void setKindId(int kindId) {
        this.kindId = kindId;
    }

    public int getId() {
        return id;
    }

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * Checking never cascades. Unchecking calls setChecked(false) on every child of every linked
     * group, and each of those clears its own linked groups in turn, so a whole chain of dependent
     * selections is reset. A null or empty list ends the descent.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
        if (!isChecked && linkedGroups != null && linkedGroups.size() > 0) {
            for (int i = 0; i < linkedGroups.size(); i++) {
                FilterGroup filterGroup = linkedGroups.get(i);
                for (FilterItem child : filterGroup.getChildList()) {
                    child.setChecked(false);
                }
            }
        }
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public T getArg() {
        return arg;
    }

    public void setArg(T arg) {
        this.arg = arg;
    }

    public List<FilterGroup> getLinkedGroups() {
        return linkedGroups;
    }

    public void setLinkedGroups(List<FilterGroup> linkedGroups) {
        this.linkedGroups = linkedGroups;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public boolean isImage() {
        return isImage;
    }

    public void setImage(boolean image) {
        isImage = image;
    }

    public boolean isDef() {
        return def;
    }

    public String getParenIdentify() {
        return parentIdentify;
    }

    public void setParenIdentify(String parenIdentify) {
        this.parentIdentify = parenIdentify;
    }

    @FilterOption.FormatType
    public int getFormatType() {
        return formatType;
    }

    @Override
    public String toString() {
        return "FilterItem{" +
                "isChecked=" + isChecked +
                ", name='" + name + '\'' +
                ", sort=" + sort +
                ", arg=" + arg +
                ", parentIdentify='" + parentIdentify + '\'' +
                ", id=" + id +
                ", kindId=" + kindId +
                ", linkedGroups=" + linkedGroups +
                ", isImage=" + isImage +
                ", def=" + def +
                '}';
    }
}
