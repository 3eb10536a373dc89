/*
 * Wraps list items with a checked flag and a section flag so selection state can be kept beside
 * the data without altering it. Static helpers wrap plain lists, clear or set checks, and unwrap
 * either the checked items or all items. Null or empty input lists give empty results rather than
 * null.
 */
package com.solriro.zennelia.application;

import java.util.ArrayList;
import java.util.List;

public class CommonWrap<T> {

    T data;
    boolean isChecked;
    boolean isSection;

    /**
     * Both flags start false here.
     */
    public CommonWrap(T data) {
        this.data = data;
    }

    public CommonWrap(T data, boolean isChecked) {
        this(data, isChecked, false);
    }

    public CommonWrap(T data, boolean isChecked, boolean isSection) {
        this.data = data;
        this.isChecked = isChecked;
        this.isSection = isSection;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public boolean isSection() {
        return isSection;
    }

    public void setSection(boolean section) {
        isSection = section;
    }

    /**
     * A null origin gives an empty list; each item becomes an unchecked, non-section wrapper, in
     * the same order.
     */
    public static <V> List<CommonWrap<V>> convert(List<V> origin) {
        List<CommonWrap<V>> result = new ArrayList<>();
        if (origin != null) {
            for (V data : origin) {
                result.add(convert(data));
            }
        }
        return result;
    }

    public static <V> void allUnChecked(List<CommonWrap<V>> wrappedDatas) {
        if (wrappedDatas != null && wrappedDatas.size() > 0) {
            for (CommonWrap<V> data : wrappedDatas) {
                data.setChecked(false);
            }
        }
    }

    /**
     * CommonWrap does not override equals, so matching is by identity: the argument must be the
     * very wrapper held in the list, and a new wrapper around the same data leaves every entry
     * unchecked.
     */
    public static <V> void singleCheckedOfOne(List<CommonWrap<V>> wrappedDatas, CommonWrap<V> wrappedData) {
        allUnChecked(wrappedDatas);
        if (wrappedDatas != null && wrappedDatas.size() > 0) {
            for (CommonWrap<V> data : wrappedDatas) {
                if (data.equals(wrappedData)) {
                    data.setChecked(true);
                }
            }
        }
    }

    /**
     * Each item gets the same checked value; section stays false.
     */
    public static <V> List<CommonWrap<V>> convert(List<V> origin, boolean checked) {
        List<CommonWrap<V>> result = new ArrayList<>();
        if (origin != null && origin.size() > 0) {
            for (V data : origin) {
                result.add(convert(data, checked));
            }
        }
        return result;
    }

    /**
     * Keeps list order, so for wrappers [a checked, b unchecked, c checked] it returns [a, c].
     */
    public static <V> List<V> obtainCheckedList(List<CommonWrap<V>> wrappedDatas) {
        List<V> checkedDatas = new ArrayList<>();
        if (wrappedDatas != null && wrappedDatas.size() > 0) {
            for (CommonWrap<V> data : wrappedDatas) {
                if (data.isChecked) {
                    checkedDatas.add(data.getData());
                }
            }
        }
        return checkedDatas;
    }

    /**
     * Returns every wrapped item regardless of its flags, in list order.
     */
    public static <V> List<V> obtainSourceList(List<CommonWrap<V>> wrappedDatas) {
        List<V> datas = new ArrayList<>();
        if (wrappedDatas != null && wrappedDatas.size() > 0) {
            for (CommonWrap<V> data : wrappedDatas) {
                datas.add(data.getData());
            }
        }
        return datas;
    }


    public static <V> CommonWrap<V> convert(V data) {
        return new CommonWrap<>(data);
    }

    public static <V> CommonWrap<V> convert(V data, boolean checked) {
        return new CommonWrap<>(data, checked);
    }

}
