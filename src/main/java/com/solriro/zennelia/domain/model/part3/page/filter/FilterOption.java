/*
 * Describes one selectable option inside a FilterGroup: its value (read from the JSON key value
 * into code), name, display order, kind id, checked and default flags, and a data format. Its
 * linkGroups point to further groups tied to the option. The reported checked state combines the
 * explicit checked flag with the JSON default field. The five- and six-argument constructors
 * delegate to the seven-argument one, filling the missing checked and def with false.
 */
package com.solriro.zennelia.domain.model.part3.page.filter;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class FilterOption {

    /**
     * 返回的默认数据格式，不需要进行格式化
     */
    public static final int TypeUnknown = -1;

    /**
     * 字符串格式
     */
    public static final int TypeString = 0;

    /**
     * 整数格式
     */
    public static final int TypeInt = 1;

    /**
     * 浮点格式
     */
    public static final int TypeFloat = 2;

    /**
     * A marker with no elements for the Type* format constants; it checks nothing, so any int can
     * still be passed where it is used.
     */
    @Retention(RetentionPolicy.CLASS)
    public @interface FormatType {
    }

    /**
     * 选项值
     */
    @SerializedName("value")
    private String code;

    /**
     * 名称
     */
    @SerializedName("name")
    private String name;

    /**
     * 展示的排序
     */
    @SerializedName("sort")
    private int sort;

    /**
     * 来自于哪个类型的筛选项
     */
    @SerializedName("kind_id")
    private int kindId;

    /**
     * 选项关联的其他筛选组
     */
    private List<FilterGroup> linkGroups;


    public static final int DefaultValue = 1;

    private boolean isImage;

    @SerializedName("def")
    private boolean def;

    @SerializedName("default")
    private int defaultValue;

    @SerializedName("checked")
    private boolean checked;

    public boolean isDef() {
        return def;
    }

    /**
     * When data_format is missing, the field stays 0, which equals TypeString rather than
     * TypeUnknown.
     */
    @SerializedName("data_format")
    private int dataFormat;

    public int getDataFormat() {
        return dataFormat;
    }

    public FilterOption() {
    }

    public FilterOption(String code, String name, int sort, int kindId, List<FilterGroup> linkGroups) {
        this(code, name, sort, kindId, linkGroups, false);
    }

    public FilterOption(String code, String name, int sort, int kindId, List<FilterGroup> linkGroups, boolean checked) {
        this(code, name, sort, kindId, linkGroups, checked, false);
    }

    public FilterOption(String code, String name, int sort, int kindId, List<FilterGroup> linkGroups, boolean checked, boolean def) {
        this.code = code;
        this.name = name;
        this.sort = sort;
        this.kindId = kindId;
        this.linkGroups = linkGroups;
        this.checked = checked;
        this.def = def;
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

    public int getKindId() {
        return kindId;
    }

    public void setKindId(int kindId) {
        this.kindId = kindId;
    }

    public List<FilterGroup> getLinkGroups() {
        return linkGroups;
    }

    public void setLinkGroups(List<FilterGroup> linkGroups) {
        this.linkGroups = linkGroups;
    }

    /**
     * True if checked is set or the JSON default equals DefaultValue (1). defaultValue has no
     * setter, so for an option parsed with default 1, setChecked(false) still leaves isChecked()
     * true. With default 0 or 2, the result depends on checked alone.
     */
    public boolean isChecked() {
        return checked||defaultValue==DefaultValue;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isImage() {
        return isImage;
    }

    public void setImage(boolean image) {
        isImage = image;
    }
}
