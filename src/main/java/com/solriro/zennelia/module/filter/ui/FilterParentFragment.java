/*
 * Hosts the filter drawer: a two-page pager with the filter groups on page 0 and the view mode on
 * page 1, plus reset and apply buttons. A FilterConfig decides which pages are enabled, which
 * filter is loaded and which view model is edited. updateFragmentByConfig needs onViewCreated to
 * have built both child pages first. Apply saves and commits, broadcasts the config and hides the
 * drawer.
 */
package com.solriro.zennelia.module.filter.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.BindView;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.solriro.zennelia.R;
import com.solriro.zennelia.helper.ConfigRefreshHelper;
import com.solriro.zennelia.module.base.BaseFragment;
import com.solriro.zennelia.module.base.BaseFragmentPagerAdapter;
import com.solriro.zennelia.module.filter.FilterConfig;
import com.solriro.zennelia.module.filter.FilterManager;
import com.solriro.zennelia.module.filter.IFilter;
import com.solriro.zennelia.module.filter.ViewModel;
import com.solriro.zennelia.module.main.MainActionManager;
import com.solriro.zennelia.rxBus.BaseEvent;
import com.solriro.zennelia.rxBus.Event;
import com.solriro.zennelia.rxBus.RxBus;
import com.solriro.zennelia.ui.widget.base.NoScrollViewPager;
import com.solriro.zennelia.ui.widget.base.StateButton;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class FilterParentFragment extends BaseFragment {

	@BindView(R.id.segment_tab_layout)
	SegmentTabLayout segmentTabLayout;
	@BindView(R.id.btn_tab)
	StateButton btnTab;
	@BindView(R.id.btn_reset)
	StateButton btnReset;
	@BindView(R.id.btn_apply)
	StateButton btnApply;
	@BindView(R.id.viewpager)
	NoScrollViewPager mViewPager;

	FilterChildFragment filterChildFragment;
	FilterViewModeFragment viewModeFragment;

	private IFilter mFilter;
	private ViewModel mViewModel;
	/**
	 * Both are copied from the config by updateByFilterConfig, and they gate the tabs and both
	 * button handlers.
	 */
	private boolean filterEnable;
	private boolean viewModelEnable;

	private FilterConfig mFilterConfig;

	public FilterParentFragment() {

	}

	/**
	 * Only derives the filter and view model from config; views are not bound yet, so the tabs are
	 * set later in initView.
	 */
	@SuppressLint("ValidFragment")
	public FilterParentFragment(FilterConfig config) {
		updateByFilterConfig(config);
		this.mFilterConfig = config;
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_main_filter;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initView();
	}

	/**
	 * Reconfigures a drawer already on screen. It applies the blacklist, rebuilds the filter and
	 * view model and sets the tabs. It then pushes the new state, or null for a disabled page,
	 * into each child.
	 */
	public void updateFragmentByConfig(FilterConfig config) {
		if (config == null) return;
		int id = config.getId();
		boolean blacklist = false;
		// pages that never show the view tab
		switch (id) {
			case 1:
			case 2:
			case 4:
			case 13:
			case 30:
			case 31:
			case 32:
			case 43:
			case 82:
			case 83:
				blacklist = true;
				break;
		}
		// The flag is written into config itself before updateByFilterConfig reads it, so the
		// override reaches viewModelEnable. For example, id 13 with filtering enabled shows only
		// the filter button.
		if (blacklist) {
			//黑名单直接忽略谈视图功能
			config.setViewModelEnable(false);
		}
		this.mFilterConfig = config;

		updateByFilterConfig(mFilterConfig);
		updateTabByConfig();

		// Passing null empties the child page, so a disabled filter shows nothing.
		if (filterEnable && mFilter != null) {
			filterChildFragment.updateByFilter(mFilter);
		} else {
			filterChildFragment.updateByFilter(null);
		}

		if (viewModelEnable && mViewModel != null) {
			viewModeFragment.updateByViewModel(mFilterConfig, mViewModel);
		} else {
			viewModeFragment.updateByViewModel(mFilterConfig, null);
		}
	}

	//建立相关对象
	private void updateByFilterConfig(FilterConfig config) {
		// A null config disables both pages and drops the old filter and view model.
		if (config == null) {
			this.mFilter = null;
			this.mViewModel = null;
			filterEnable = false;
			viewModelEnable = false;
			return;
		}
		filterEnable = config.isFilterEnable();
		viewModelEnable = config.isViewModelEnable();

		this.mFilter = FilterManager.getInstance().getFilter(config.getFilterType(), config.getData(), false);

		this.mViewModel = config.getViewModel();
		if (mViewModel != null) {
			// Both layout ids start from the default that ConfigRefreshHelper returns for this
			// layout type, so the view page opens on the applied layout.
			mViewModel.initLayoutId(ConfigRefreshHelper.getDefaultViewLayoutId(mViewModel.getLayoutTypeId()));
		}
	}

	private void updateTabByConfig() {
		// Page indices follow the fragment order in initView: 0 is the filter and 1 the view. With
		// a single page, the segment control hides, btnTab labels that page and the pager jumps to
		// it.
		if (filterEnable && viewModelEnable) {
			//筛选与视图都需要
			btnTab.setVisibility(View.GONE);
			segmentTabLayout.setVisibility(View.VISIBLE);
		} else if (filterEnable) {
			//只有筛选
			segmentTabLayout.setVisibility(View.GONE);
			btnTab.setVisibility(View.VISIBLE);
			btnTab.setText("筛选");
			mViewPager.setCurrentItem(0);
		} else if (viewModelEnable) {
			//只有视图
			segmentTabLayout.setVisibility(View.GONE);
			btnTab.setVisibility(View.VISIBLE);
			btnTab.setText("视图");
			mViewPager.setCurrentItem(1);
		} else {
			segmentTabLayout.setVisibility(View.GONE);
			btnTab.setVisibility(View.GONE);
		}
	}

	private void initView() {
		// Tab positions map straight to pager pages, so this array's order must match the fragment
		// list below.
		segmentTabLayout.setTabData(new String[]{"筛选", "视图"});
		segmentTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
			@Override
			public void onTabSelect(int position) {
				mViewPager.setCurrentItem(position);
			}

			@Override
			public void onTabReselect(int position) {

			}
		});
		segmentTabLayout.setCurrentTab(0);

		mViewPager.setCurrentItem(0);

		List<Fragment> fragments = new ArrayList<>();
		List<String> titles = new ArrayList<>();

		filterChildFragment = new FilterChildFragment(mFilter);
		fragments.add(filterChildFragment);
		viewModeFragment = new FilterViewModeFragment(mViewModel, mFilterConfig);
		fragments.add(viewModeFragment);

		BaseFragmentPagerAdapter adapter = new BaseFragmentPagerAdapter(getChildFragmentManager(), fragments, titles);
		// With two pages this keeps both alive, so each child keeps its state when the tab
		// changes.
		mViewPager.setOffscreenPageLimit(fragments.size());
		mViewPager.setAdapter(adapter);
		updateTabByConfig();

		// throttleFirst drops further taps that come within 300 ms of the first.
		getDisposables().add(RxView.clicks(btnReset)
				.throttleFirst(300, TimeUnit.MILLISECONDS)
				.subscribe(new Consumer<Object>() {
					@Override
					public void accept(@NonNull Object o) throws Exception {
						if (filterEnable && mFilter != null) {
							mFilter.clear();
							filterChildFragment.updateByFilter(mFilter);
						}
						if (viewModelEnable && mViewModel != null) {
							// Reset puts the chosen layout back to the last applied one, so with 5
							// applied and 7 chosen the choice becomes 5 again.
							if (mViewModel.getType() == ViewModel.View_Model_Type_Layout) {
								mViewModel.setCurrentLayoutId(mViewModel.getDefaultLayoutId());
							} else if (mViewModel.getType() == ViewModel.View_Model_Type_Scale) {

							}
							viewModeFragment.updateByViewModel(mFilterConfig, mViewModel);
						}
					}
				}));

		getDisposables().add(RxView.clicks(btnApply)
				.throttleFirst(300, TimeUnit.MILLISECONDS)
				.subscribe(new Consumer<Object>() {
					@Override
					public void accept(@NonNull Object o) throws Exception {

						if (filterEnable && mFilter != null) {
							mFilter.save();
						}
						if (viewModelEnable && mViewModel != null) {
							// Apply commits the choice, the reverse of reset, so a chosen 7
							// becomes the applied id. A filter-type view model instead saves the
							// filter named by its filter id, built with the config's data.
							if (mViewModel.getType() == ViewModel.View_Model_Type_Layout) {
								mViewModel.setDefaultLayoutId(mViewModel.getCurrentLayoutId());
							} else if (mViewModel.getType() == ViewModel.View_Model_Type_Filter) {
								IFilter filter = FilterManager.getInstance().
										getFilter(mViewModel.getFilterId(), mFilterConfig.getData());
								if (filter != null) {
									filter.save();
								}
							}
						}

						// Listeners receive the whole config after saving, and then the drawer is
						// hidden.
						RxBus.getInstance().post(new BaseEvent<FilterConfig>(Event.EVENT_FILTER_VIEW_MODEL_CHANGED, mFilterConfig));
						MainActionManager.showOrHideFilter(false);
					}
				}));
	}

	public void updateWhenDrawerClosed() {
	}
}
