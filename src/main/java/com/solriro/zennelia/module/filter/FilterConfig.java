/*
 * Parcelable settings for one filter slot: an id, two switches, the filter type, an associated
 * ViewModel and an optional data object. It holds plain state with getters and setters, and only
 * parceling has rules. The id is fixed at construction.
 */
package com.solriro.zennelia.module.filter;

import android.os.Parcel;
import android.os.Parcelable;

public class FilterConfig implements Parcelable {

    //ID
    private int id;
    //默认是否监听筛选点击事件
    private boolean isFilterEnable;
    //默认是否监听列表点击事件
    private boolean isViewModelEnable;
    //筛选类型
    private int filterType;
    //关联的ViewModel
    private ViewModel viewModel;
    //数据项
    private Object data;

    public FilterConfig(int id, boolean isFilterEnable, boolean isViewModelEnable, int filterType, ViewModel viewModel) {
        this(id, isFilterEnable, isViewModelEnable, filterType, viewModel, null);
    }

    public FilterConfig(int id, boolean isFilterEnable, boolean isViewModelEnable, int filterType, ViewModel viewModel, Object data) {
        this.id = id;
        this.isFilterEnable = isFilterEnable;
        this.isViewModelEnable = isViewModelEnable;
        this.filterType = filterType;
        this.viewModel = viewModel;
        this.data = data;
    }

    public int getId() {
        return id;
    }

    public boolean isFilterEnable() {
        return isFilterEnable;
    }

    public void setFilterEnable(boolean filterEnable) {
        isFilterEnable = filterEnable;
    }

    public boolean isViewModelEnable() {
        return isViewModelEnable;
    }

    public void setViewModelEnable(boolean viewModelEnable) {
        isViewModelEnable = viewModelEnable;
    }

    public int getFilterType() {
        return filterType;
    }

    public void setFilterType(int filterType) {
        this.filterType = filterType;
    }

    public ViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(ViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in exactly the order the Parcel constructor reads them back, so
        // adding or reordering a field means changing both. Booleans travel as a single byte, 1 or
        // 0.
        dest.writeInt(this.id);
        dest.writeByte(this.isFilterEnable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isViewModelEnable ? (byte) 1 : (byte) 0);
        dest.writeInt(this.filterType);
        dest.writeParcelable(this.viewModel, flags);
        // data must be null or a Parcelable; any other object fails the cast with a
        // ClassCastException.
        dest.writeParcelable((Parcelable) this.data, flags);
    }

    protected FilterConfig(Parcel in) {
        this.id = in.readInt();
        this.isFilterEnable = in.readByte() != 0;
        this.isViewModelEnable = in.readByte() != 0;
        this.filterType = in.readInt();
        this.viewModel = in.readParcelable(ViewModel.class.getClassLoader());
        // data is restored with FilterConfig's class loader.
        this.data = in.readParcelable(FilterConfig.class.getClassLoader());
    }

    public static final Parcelable.Creator<FilterConfig> CREATOR = new Parcelable.Creator<FilterConfig>() {
        @Override
        public FilterConfig createFromParcel(Parcel source) {
            return new FilterConfig(source);
        }

        @Override
        public FilterConfig[] newArray(int size) {
            return new FilterConfig[size];
        }
    };
}
