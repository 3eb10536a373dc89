/*
 * Holds one filter group as read from JSON by Gson: a code, a name, the FilterOption list and
 * minimum and maximum selection counts. It also holds a sort value, layout hints (groupType,
 * LogicType), a hint text and an onlyEnable flag, none of which carry @SerializedName. Each
 * FilterOption can list further FilterGroups through its linkGroups, so groups and options can
 * nest into a tree.
 */
package com.solriro.zennelia.domain.model.part3.page.filter;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * No setter checks that groupType or LogicType equals one of the constants below; any int is
 * stored as given.
 */
public class FilterGroup {

    /**
     * 按照每一行都有一个筛选项
     */
    public static final int Group_Type_Filter = 0;
    /**
     * 按照ViewModel顺序,来组织筛选项
     */
    public static final int Group_Type_ViewModel_Filter = 1;
    /**
     * 按照ViewModel顺序,来布局筛选项
     */
    public static final int Group_Type_ViewModel_Layout = 2;
    /**
     * 布局索引0
     */
    public static final int Group_Type_ViewModel_Filter_DEF = 4;

    /**
     * 默认的排列方式
     */
    public static final int Logic_Type_Default = 0;
    /**
     * 正方形显示
     */
    public static final int Logic_Type_Image = 1;

    @SerializedName("code")
    private String code;

    @SerializedName("name")
    private String name;

    private int sort;
    @SerializedName("options")
    private List<FilterOption> filterOptions;
    /**
     * Both bounds stay 0 when the JSON omits them or when the four-argument constructor is used.
     * Nothing checks that min is not above max, or that either bound fits the number of options.
     */
    @SerializedName("minSelectedQuantity")
    private int minSelectedQuantity;
    @SerializedName("maxSelectedQuantity")
    private int maxSelectedQuantity;
    /**
     * Boxed, so it is null until set. Unboxing getGroupType() into an int before a value is
     * assigned throws NullPointerException.
     */
    private Integer groupType;
    private int LogicType;

    private String hint;


    private boolean onlyEnable;


    public boolean isOnlyEnable() {
        return onlyEnable;
    }

    /**
     * Unlike the other setters, this one returns this, so calls can be chained.
     */
    public FilterGroup setOnlyEnable(boolean onlyEnable) {
        this.onlyEnable = onlyEnable;
        return this;
    }

    public Integer getGroupType() {
        return groupType;
    }

    public void setGroupType(Integer groupType) {
        this.groupType = groupType;
    }

    public int getLogicType() {
        return LogicType;
    }

    public void setLogicType(int logicType) {
        LogicType = logicType;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public List<FilterOption> getFilterOptions() {
        return filterOptions;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through
     * getFilterOptions().
     */
    public void setFilterOptions(List<FilterOption> filterOptions) {
        this.filterOptions = filterOptions;
    }

    public int getMinSelectedQuantity() {
        return minSelectedQuantity;
    }

    public void setMinSelectedQuantity(int minSelectedQuantity) {
        this.minSelectedQuantity = minSelectedQuantity;
    }

    public int getMaxSelectedQuantity() {
        return maxSelectedQuantity;
    }

    public void setMaxSelectedQuantity(int maxSelectedQuantity) {
        this.maxSelectedQuantity = maxSelectedQuantity;
    }

    public FilterGroup() {
    }

    public FilterGroup(String code, String name, int sort, List<FilterOption> filterOptions) {
        this.code = code;
        this.name = name;
        this.sort = sort;
        this.filterOptions = filterOptions;
    }

    public FilterGroup(String code, String name, int sort, List<FilterOption> filterOptions, int minSelectedQuantity, int maxSelectedQuantity) {
        this.code = code;
        this.name = name;
        this.sort = sort;
        this.filterOptions = filterOptions;
        this.minSelectedQuantity = minSelectedQuantity;
        this.maxSelectedQuantity = maxSelectedQuantity;
    }
}
