/*
 * Holds one top-level filter category: its key, title, hint, display order, icon, view and logic
 * types, selection bounds and the FilterItem children that views such as BatchFilterGroupView
 * render as options. Builders fill it through setters and addFilterChildItem; readers get the live
 * child list and derive state with getCheckedItemCount and needCheck. Only setOnlyEnable returns
 * the instance for chaining.
 */
package com.solriro.zennelia.ui.widget.logic.filter;

import android.support.annotation.DrawableRes;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选一级分类
 */
public class FilterGroup {
    /**
     * 0  普通的筛选布局
     * 1 通过视图模型生成二级的筛选布局
     * 2 grouptype等于2的话就生成通过视图模型二级相应的布局 比如MultifunctionLayout
     */
    public static final int Group_Type_Filter = 0;/**用于生成一个正常的视图*/
    public static final int Group_Type_ViewModel_Filter = 1; /**用于通过添加viewmodel的筛选*/
    public static final int Group_Type_ViewModel_Layout = 2;/**用于生成一个正常的视图模型*/
    /**用于设置特殊的默认的ViewModel **/
    public static final int Group_Type_ViewModel_Filter_DEF = 4;

    /**
     * Values for logicType; they share the value 0 with Group_Type_Filter, which the constructor
     * stores in logicType.
     */
    public static final int Logic_Type_Default = 0;
    public static final int Logic_Type_Image = 1;// 选择商品中的图片逻辑

    private String arg;            // 该分类 的    filterKey
    private String title;          // 该属性的     显示名称
    private String hint;          // 该属性的     hint
    private int  logicType;//逻辑优先显示 如果存在默认样式就优先显示
    /**
     * Boxed and left null until setGroupType is called, so readers must handle a missing view
     * type.
     */
    private Integer  groupType;// 逻辑视图类型
    /**
     * Bounds on the number of selected children; both at 0 means no bound, see needCheck.
     */
    private int minNumber;       // 该属性可选的    最小数
    private int maxNumber;       // 该属性可选的    最大数
    /**
     * Created in the constructor and never replaced; getChildList hands out this same list, so
     * changes made through it show up here.
     */
    private List<FilterItem> childGroupList;//二级分类集合
    private boolean lineEnable;
    private int sort;               // 展示用 排序
    @DrawableRes private int icon;  // 左侧图标
    private boolean isLinked;       // progress 进度可联动
    private boolean onlyEnable;       // 只启用 不启用其他

    public FilterGroup(String title) {
        this.title = title;
        // Stores Group_Type_Filter (0) into logicType, which numerically equals
        // Logic_Type_Default.
        this.logicType = Group_Type_Filter;
        childGroupList = new ArrayList<>();
        // Lines start enabled; the other flags start false and the numbers at 0.
        lineEnable = true;
    }

    public boolean isOnlyEnable() {
        return onlyEnable;
    }

    /**
     * Returns this so it can be chained straight after the constructor.
     */
    public FilterGroup setOnlyEnable(boolean onlyEnable) {
        this.onlyEnable = onlyEnable;
        return  this;
    }

    public String getArg() {
        return arg;
    }

    public void setArg(String arg) {
        this.arg = arg;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getGroupType() {
        return groupType;
    }

    public void setGroupType(Integer groupType) {
        this.groupType = groupType;
    }

    public boolean isLineEnable() {
        return lineEnable;
    }

    public void setLineEnable(boolean lineEnable) {
        this.lineEnable = lineEnable;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public int getMaxNumber() {
        return maxNumber;
    }

    public void setMaxNumber(int maxNumber) {
        this.maxNumber = maxNumber;
    }

    public int getMinNumber() {
        return minNumber;
    }

    public void setMinNumber(int minNumber) {
        this.minNumber = minNumber;
    }

    public boolean isLinked() {
        return isLinked;
    }

    public void setLinked(boolean linked) {
        isLinked = linked;
    }

    public int getLogicType() {
        return logicType;
    }

    public void setLogicType(int logicType) {
        this.logicType = logicType;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public List<FilterItem> getChildList() {
        return childGroupList;
    }

    public void addFilterChildItem(FilterItem childItem) {
        this.childGroupList.add(childItem);
    }


    /**
     * Counts checked children and skips null entries; e.g. children [checked, unchecked, null,
     * checked] give 2, and an empty list gives 0.
     */
    public int getCheckedItemCount() {
        int n = 0;
        if (childGroupList == null || childGroupList.size() == 0)
            return 0;
        for (FilterItem child : childGroupList) {
            if (child != null && child.isChecked())
                n++;
        }
        return n;
    }

    public boolean needCheck() {
        // True when either bound is set; e.g. min 1 and max 0 gives true, while both at 0 gives
        // false.
        return minNumber!=0 || maxNumber !=0;
    }

    @Override
    public String toString() {
        // Lists the fields for logging; the child list prints through each FilterItem's own
        // toString.
        return "FilterGroup{" +
                "sort=" + sort +
                ", maxNumber=" + maxNumber +
                ", minNumber=" + minNumber +
                ", tvHint='" + title + '\'' +
                ", arg='" + arg + '\'' +
                ", lineEnable=" + lineEnable +
                ", icon=" + icon +
                ", isLinked=" + isLinked +
                ", childGroupList=" + childGroupList +
                ", tvHint='" + hint + '\'' +
                ", logicType=" + logicType +
                ", groupType="+ groupType+
                '}';
    }
}
