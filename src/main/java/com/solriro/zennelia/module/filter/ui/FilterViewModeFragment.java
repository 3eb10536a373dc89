/*
 * Shows the filter choices for one view model as a column of FilterGroupView rows inside the
 * container layout. The model and config come in through the constructor and are drawn once the
 * view exists. updateByViewModel swaps them and rebuilds the column from scratch: type 0 builds
 * one group from the model's layouts, types 1 and 2 add every group of the filter that
 * FilterManager returns, and any other type leaves the column empty.
 */
package com.solriro.zennelia.module.filter.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.solriro.zennelia.domain.model.part3.page.style.ViewLayout;
import com.solriro.zennelia.helper.ConfigRefreshHelper;
import com.solriro.zennelia.module.base.BaseFragment;
import com.solriro.zennelia.module.filter.FilterConfig;
import com.solriro.zennelia.module.filter.FilterManager;
import com.solriro.zennelia.module.filter.IFilter;
import com.solriro.zennelia.module.filter.ViewModel;
import com.solriro.zennelia.ui.widget.logic.filter.FilterGroup;
import com.solriro.zennelia.ui.widget.logic.filter.FilterGroupView;
import com.solriro.zennelia.ui.widget.logic.filter.FilterItem;
import com.instabug.all.R;

import java.util.List;

@SuppressLint("ValidFragment")
public class FilterViewModeFragment extends BaseFragment
{

	/**
	 * Current model and config; set by the constructor and replaced on every updateByViewModel
	 * call.
	 */
	ViewModel mViewModel;
	FilterConfig filterConfig;

	public FilterViewModeFragment(ViewModel viewModel , FilterConfig config){
		mViewModel = viewModel;
		filterConfig = config;
	}

	@BindView(R.id.container)
	 LinearLayout container;
	@Override
	public int getLayoutId() {
		return com.solriro.zennelia.R.layout.fragment_viewmode_filter;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		updateByViewModel(filterConfig,mViewModel);
	}

	public void updateWhenClosed() {
		// getView() must be non-null when this is called; the rebuild runs 300 ms later on the
		// view's message queue.
		getView().postDelayed(new Runnable() {
			@Override
			public void run() {
				// Only type 1 restores its filter groups before the rebuild, so the redrawn rows
				// come from the recovered state.
				if (mViewModel.getType() == 1){
					IFilter filter = FilterManager.getInstance().getFilter(mViewModel.getFilterId(),filterConfig.getData());
					if (filter != null){
						filter.recoverFilterGroup();
					}
				}
				updateByViewModel(filterConfig, mViewModel);
			}
		},300);
	}

	public  void updateByViewModel(FilterConfig filterConfig,ViewModel viewModel){
		this.mViewModel = viewModel;
		this.filterConfig = filterConfig;
		// Clearing comes before the null checks, so a null model or config leaves an empty column;
		// container is used at once, so the view must already be in place.
		container.removeAllViews();
		if (mViewModel == null || filterConfig == null){
			return;
		}
		if (mViewModel.getType() == 0){
			List<ViewLayout> viewLayouts = ConfigRefreshHelper.getViewLayoutListByViewModel(mViewModel);
			FilterGroup viewLayoutFilterGroup = new FilterGroup("模式");
			viewLayoutFilterGroup.setLineEnable(true);
			// A null layout list returns here, after clearing, with no group added; null entries
			// inside the list are skipped below.
			if (viewLayouts == null) return;
			for (int i = 0; i < viewLayouts.size(); i++) {
				ViewLayout viewLayout = viewLayouts.get(i);
				if (viewLayout == null){
					continue;
				}
				// True only for the layout whose id equals the model's default layout id; with ids
				// 3, 5 and 7 and default 5, only the second item gets true.
				boolean defaultView = viewLayout.getId() == mViewModel.getDefaultLayoutId();
				FilterItem<String> filterItem = new FilterItem<>((int) viewLayout.getId(), viewLayout.getName(), defaultView,"",i,false,-1);
				// Kind id is the list index, so positions of skipped null entries still count.
				filterItem.setKindId(i);
				viewLayoutFilterGroup.addFilterChildItem(filterItem);
			}
			// Layout groups default to type 2 and filter groups below to type 1; a type already
			// set is kept.
			if (viewLayoutFilterGroup.getGroupType() == null){
				viewLayoutFilterGroup.setGroupType(2);
			}
			addFilterGroupView(viewLayoutFilterGroup,false);
		} else if (mViewModel.getType() == 1) {
			IFilter iFilter = FilterManager.getInstance().getFilter(mViewModel.getFilterId(), filterConfig.getData(), false);
			if (iFilter == null) return;
			List<FilterGroup> filterGroups = iFilter.getFilterGroups();
			for (int i = 0; i < filterGroups.size(); i++) {
				FilterGroup filterGroup = filterGroups.get(i);
				if (filterGroup.getGroupType() == null) {
					filterGroup.setGroupType(1);
				}
				addFilterGroupView(filterGroup,true);
			}

		} else if (mViewModel.getType() == 2) {
			IFilter iFilter = FilterManager.getInstance().getFilter(mViewModel.getFilterId(), filterConfig.getData(), false);
			if (iFilter == null) return;
			List<FilterGroup> filterGroups = iFilter.getFilterGroups();
			for (int i = 0; i < filterGroups.size(); i++) {
				FilterGroup filterGroup = filterGroups.get(i);
				if (filterGroup.getGroupType() == null) {
					filterGroup.setGroupType(1);
				}
				addFilterGroupView(filterGroup,true);
			}
		}
	}


	/**
	 * @param filterGroup
	 * @param outSystem 是否作用于模式以外的筛选
     */
	private void addFilterGroupView(FilterGroup filterGroup, boolean outSystem) {
		// The row is built from the group's arg and the outSystem flag, added to container, and
		// only then handed the group and container through setFilter.
		FilterGroupView view = new FilterGroupView(getContext(),filterGroup.getArg(),outSystem);
		view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		container.addView(view);
		view.setFilter(filterGroup,container);
	}

}
