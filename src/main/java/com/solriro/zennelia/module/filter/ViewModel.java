/*
 * Holds the view-page state that the filter drawer edits: a kind constant, a layout type, the
 * applied layout id, the layout id being chosen and a filter id. It carries them between Android
 * components as a Parcelable. The drawer copies the applied id back to the chosen one on reset,
 * and the chosen id onto the applied one on apply.
 */
package com.solriro.zennelia.module.filter;

import android.os.Parcel;
import android.os.Parcelable;

public class ViewModel implements Parcelable {
	public static final int View_Model_Type_Layout = 0;
	public static final int View_Model_Type_Filter = 1;
	public static final int View_Model_Type_Scale = 2;

	private int type;
	private int layoutTypeId;
	private int defaultLayoutId;
	private int currentLayoutId;
	private int filterId;

	public ViewModel(int type) {
		this.type = type;
	}

	public ViewModel(int type, int layoutTypeId) {
		this.type = type;
		this.layoutTypeId = layoutTypeId;
	}

	/**
	 * Sets both ids to one value, so the selection starts at the applied layout.
	 */
	public void initLayoutId(int layoutId) {
		this.defaultLayoutId = layoutId;
		this.currentLayoutId = defaultLayoutId;
	}

	public void setCurrentLayoutId(int currentLayoutId) {
		this.currentLayoutId = currentLayoutId;
	}

	public int getCurrentLayoutId() {
		return currentLayoutId;
	}

	public void setDefaultLayoutId(int defaultLayoutId) {
		this.defaultLayoutId = defaultLayoutId;
	}

	public int getDefaultLayoutId() {
		return defaultLayoutId;
	}

	/**
	 * Returns this so the call can be chained after the constructor.
	 */
	public ViewModel setFilterId(int filterId) {
		this.filterId = filterId;
		return this;
	}

	public int getFilterId() {
		return filterId;
	}

	public int getLayoutTypeId() {
		return layoutTypeId;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}


	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order must match the read order in ViewModel(Parcel); a new field has to be
		// added at the same position in both.
		dest.writeInt(this.type);
		dest.writeInt(this.layoutTypeId);
		dest.writeInt(this.defaultLayoutId);
		dest.writeInt(this.currentLayoutId);
		dest.writeInt(this.filterId);
	}

	protected ViewModel(Parcel in) {
		this.type = in.readInt();
		this.layoutTypeId = in.readInt();
		this.defaultLayoutId = in.readInt();
		this.currentLayoutId = in.readInt();
		this.filterId = in.readInt();
	}

	public static final Parcelable.Creator<ViewModel> CREATOR = new Parcelable.Creator<ViewModel>() {
		@Override
		public ViewModel createFromParcel(Parcel source) {
			return new ViewModel(source);
		}

		@Override
		public ViewModel[] newArray(int size) {
			return new ViewModel[size];
		}
	};
}
