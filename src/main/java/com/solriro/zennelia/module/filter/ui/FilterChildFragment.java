/*
 * Shows one filter's groups as a vertical list of group views. The list is rebuilt whenever the
 * fragment is handed a filter or the drawer closes.
 */
package com.solriro.zennelia.module.filter.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.solriro.zennelia.module.base.BaseFragment;
import com.solriro.zennelia.module.filter.IFilter;
import com.solriro.zennelia.ui.widget.logic.filter.FilterGroup;
import com.solriro.zennelia.ui.widget.logic.filter.FilterGroupView;
import com.instabug.all.R;

import java.util.List;

public class FilterChildFragment extends BaseFragment {

	@BindView(R.id.container)
	LinearLayout container;

	IFilter mFilter;

	/**
	 * The filter is held until onViewCreated, which first draws it once the container is bound.
	 */
	public FilterChildFragment(IFilter filter) {
		this.mFilter = filter;
	}

	@Override
	public int getLayoutId() {
		return com.solriro.zennelia.R.layout.fragment_child_filter;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		updateByFilter(mFilter);
	}

	public void updateWhenClosed() {
		// After a 300 ms delay, the filter's groups are recovered and the list is redrawn; getView
		// must be non-null when this is called.
		getView().postDelayed(new Runnable() {
			@Override
			public void run() {
				mFilter.recoverFilterGroup();
				updateByFilter(mFilter);
			}
		}, 300);
	}

	public void updateByFilter(IFilter filter) {
		this.mFilter = filter;
		// Clearing first means a null filter leaves an empty page rather than stale groups.
		container.removeAllViews();
		if (mFilter == null) return;
		List<FilterGroup> list = mFilter.getFilterGroups();
		for (int i = 0; i < list.size(); i++) {
			FilterGroup group = list.get(i);
			// A missing group type is set to 0 before the view reads the group.
			if (group.getGroupType() == null) group.setGroupType(0);
			FilterGroupView filterGroupView = new FilterGroupView(getContext(), group.getArg(), true);
			filterGroupView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			container.addView(filterGroupView);
			filterGroupView.setFilter(group, container);
		}
	}
}
