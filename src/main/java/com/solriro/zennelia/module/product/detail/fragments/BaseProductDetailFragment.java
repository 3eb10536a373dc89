/*
 * Shared base for the product detail tabs. It builds a paged query from the current sort, date
 * range and filter config, and a ProductDetailChildPresenter runs it. The returned
 * LayoutDetailResults fill the summary grid, the sort/filter bar and the per-chunk list beans.
 * onViewCreated must run first, since it creates the presenter, subscribes to events and loads the
 * sort, date property and filter config that getLayoutPageQuery reads. Subclasses supply the
 * views, config flag and filter config, and start loading through startRefresh. Sort and date
 * choices are kept in fields and also written to the user property store, keyed by the config
 * flag.
 */
package com.solriro.zennelia.module.product.detail.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.common.tuple.Tuple2;
import com.solriro.zennelia.common.utils.DensityUtil;
import com.solriro.zennelia.common.utils.JsonUtils;
import com.solriro.zennelia.domain.model.part1.staff.permissions.Path;
import com.solriro.zennelia.domain.model.part3.page.ChunkAnalysisData;
import com.solriro.zennelia.domain.model.part3.page.LayoutDetailResults;
import com.solriro.zennelia.domain.model.part3.page.LayoutPageQuery;
import com.solriro.zennelia.domain.model.part3.page.LineAnalysisData;
import com.solriro.zennelia.domain.model.part3.page.filter.BaseFilterItem;
import com.solriro.zennelia.domain.model.part3.page.sort.SortDirection;
import com.solriro.zennelia.domain.model.part3.page.sort.SortOption;
import com.solriro.zennelia.domain.model.part3.page.sort.SortOptionAndDirection;
import com.solriro.zennelia.domain.service.user.UserPropertyStore;
import com.solriro.zennelia.helper.ConfigRefreshHelper;
import com.solriro.zennelia.helper.GridCellHelper;
import com.solriro.zennelia.helper.SwitchPermissionsHelper;
import com.solriro.zennelia.module.base.BaseFragment;
import com.solriro.zennelia.module.base.StateContainer;
import com.solriro.zennelia.module.filter.CommonFilterParameter;
import com.solriro.zennelia.module.filter.FilterConfig;
import com.solriro.zennelia.module.filter.FilterManager;
import com.solriro.zennelia.module.filter.IFilter;
import com.solriro.zennelia.module.product.detail.ProductDetailActivity;
import com.solriro.zennelia.rxBus.BaseEvent;
import com.solriro.zennelia.rxBus.Event;
import com.solriro.zennelia.ui.widget.BooleanConverter;
import com.solriro.zennelia.ui.widget.StringConverter;
import com.solriro.zennelia.ui.widget.base.refreshLayout.RefreshContainer;
import com.solriro.zennelia.ui.widget.logic.FilterSortView;
import com.solriro.zennelia.ui.widget.logic.SortOptionsDialog;
import com.solriro.zennelia.ui.widget.logic.datepicker.DatePickerDialog;
import com.solriro.zennelia.ui.widget.logic.datepicker.DateProperty;
import com.solriro.zennelia.ui.widget.logic.gridCell.GridCellView;
import com.solriro.zennelia.ui.widget.logic.productDetail.ColorDetailItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseProductDetailFragment extends BaseFragment implements ProductDetailChildView {

    /**
     * Current sort option. It starts from the saved default or getDefaultSortOption, is replaced
     * when the user picks one, and is overwritten with the first offered option when the server
     * does not offer it.
     */
    private SortOption sortOption;

    /**
     * Current sort direction, kept with sortOption and mapped to the bar's integer codes 1
     * (ascending), 2 (descending) and 3 (default).
     */
    private SortDirection sortDirection;

    protected ProductDetailChildPresenter mPresenter;

    /**
     * Date range sent with every query through ConfigRefreshHelper.getDateFilter; the date picker
     * callback replaces it.
     */
    private DateProperty dateProperty;

    /**
     * Filter config in use; only an EVENT_FILTER_VIEW_MODEL_CHANGED event carrying the same id
     * replaces it.
     */
    private FilterConfig mFilterConfig;


    public abstract FilterSortView getFilterSortView();

    public abstract RefreshContainer getRefreshContainer();

    public abstract TextView getHintView();

    public abstract GridCellView getSummaryGridCellView();

    public abstract int getConfigFlag();

    public abstract FilterConfig getFilterConfig();

    public abstract SortOption getDefaultSortOption();

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter is created and attached here and set to null in onDestroy, so requests
        // through mPresenter only work between those two points.
        mPresenter = new ProductDetailChildPresenter();
        mPresenter.attach(this);

        receiveEvent();

        mFilterConfig = getFilterConfig();

        dateProperty = ConfigRefreshHelper.getDefaultViewDateProperty(getConfigFlag());

        // If the saved default has no option, the subclass default option is used instead; the
        // direction is taken as stored in either case.
        Tuple2<SortOption, SortDirection> sort = ConfigRefreshHelper.getDefaultSort(getConfigFlag());
        if (sort._1 != null) {
            sortOption = sort._1;
        } else {
            sortOption = getDefaultSortOption();
        }
        sortDirection = sort._2;

        ConfigRefreshHelper.updateHintView(getHintView(), mFilterConfig);
        ConfigRefreshHelper.updateFilterSelected(getFilterSortView(), mFilterConfig);

        if (getFilterSortView() != null) {
            getFilterSortView().setRightImageClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((ProductDetailActivity) getActivity()).showFilter();
                }
            });
            // The bar stays invisible but keeps its space until updateFilterSortView has results
            // to show.
            getFilterSortView().setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Loading only begins when hasPermission passes; the refresh container then drives the actual
     * request.
     */
    protected void startRefresh() {
        if (hasPermission()) {
            getRefreshContainer().startRefresh();
        } else {
            // no-permission status with refreshing disabled
            getRefreshContainer().setStatus(RefreshContainer.STATUS_NOT_PERMISSION);
            getRefreshContainer().setRefreshStyle(RefreshContainer.STYLE_FORBID);
        }
    }

    @Override
    public void onDestroy() {
        // The field is nulled after detach, so nothing that runs after onDestroy may use
        // mPresenter.
        if (mPresenter != null) {
            mPresenter.detach();
            mPresenter = null;
        }
        super.onDestroy();
    }

    /**
     * Builds one bean per chunk of results.getData() and one ColorDetailItem per line in that
     * chunk. The title and image flags and the row and column counts come from the shared layout
     * and row template, so every bean from one response gets the same values. For example, a row
     * template of 2 rows by 3 columns gives each bean itemRowCount 2 and itemColumnCount 3. A
     * chunk with no lines yields a bean with an empty item list.
     */
    public List<ColorDetailItemBean> formatData(LayoutDetailResults results) {
        List<ColorDetailItemBean> colorDetailItemBeanList = new ArrayList<>();
        for (ChunkAnalysisData chunk : results.getData()) {
            ColorDetailItemBean colorDetailItemBean = new ColorDetailItemBean();
            colorDetailItemBean.setColorNameEnable(results.getLayout().hasTitle());
            colorDetailItemBean.setColorImageEnable(results.getLayout().hasImage());
            colorDetailItemBean.setColorName(chunk.getTitle());
            colorDetailItemBean.setColorImageUrl(chunk.getImageUrl());
            colorDetailItemBean.setItemRowCount(results.getRowTemplate().getRowCount());
            colorDetailItemBean.setItemColumnCount(results.getRowTemplate().getColumnCount());
            List<ColorDetailItem> colorDetailItemList = new ArrayList<>();
            for (LineAnalysisData lineAnalysisData : chunk.getData()) {
                ColorDetailItem colorDetailItem = new ColorDetailItem();
                colorDetailItem.setId(lineAnalysisData.getId());
                colorDetailItem.setDetailId(lineAnalysisData.getDetailId());
                colorDetailItem.setSummary(lineAnalysisData.isTotalLine());
                colorDetailItem.setImageUrl(lineAnalysisData.getImageUrl());
                colorDetailItem.setSkuImageEnable(results.getHeaderTemplate().hasImage());
                // The size label is read from the line's "name" field, while the grid cells come
                // from applying the row template's cell templates to the same line.
                colorDetailItem.setSizeName(lineAnalysisData.get("name"));
                colorDetailItem.setGridCellItemList(GridCellHelper.transformCellTemplate(results.getRowTemplate().getCellTemplates(), lineAnalysisData));
                colorDetailItemList.add(colorDetailItem);
            }
            colorDetailItemBean.setColorDetailItemList(colorDetailItemList);

            colorDetailItemBeanList.add(colorDetailItemBean);
        }
        return colorDetailItemBeanList;
    }


    /**
     * Sizes the summary grid to the screen width minus 114dp when the header template has an
     * image, or minus 60dp otherwise, at 50dp high. It then fills the grid from the header
     * template and header data.
     */
    public void updateSummary(LayoutDetailResults results) {
        getSummaryGridCellView().setWidthHeight(
                DensityUtil.getScreenW(mContext) - DensityUtil.dip2px(mContext, results.getHeaderTemplate().hasImage() ? 114 : 60),
                DensityUtil.dip2px(mContext, 50));
        getSummaryGridCellView().setGridCells(
                GridCellHelper.getGridCellByTemplate(
                        results.getHeaderTemplate(),
                        results.getHeaderData(),
                        GridCellHelper.Grid_Cell_Type));
    }

    /**
     * Reconciles the sort bar with the options the server returned and lets changeSort override
     * the choice. It then rebuilds the bar with listeners that store new sort and date choices and
     * trigger a refresh.
     */
    public void updateFilterSortView(LayoutDetailResults results) {
        if (getFilterSortView() == null) {
            return;
        }
        // fall back to the first option when the current one is not offered
        boolean changeSortOption = true;
        for (SortOption sortOptionLocal : results.getSortOptions()) {
            if (sortOptionLocal.getCode().equals(sortOption.getCode())) {
                changeSortOption = false;
            }
        }
        if (changeSortOption) {
            // The current option object is updated in place with the first offered option's name,
            // code and arrow flag, rather than being replaced.
            sortOption.setName(results.getSortOptions().get(0).getName());
            sortOption.setCode(results.getSortOptions().get(0).getCode());
            sortOption.setHideArrows(results.getSortOptions().get(0).isHideArrows());
        }
        getFilterSortView().setVisibility(View.VISIBLE);
        // changeSort returns null here; a subclass result replaces option and direction only when
        // its first element is true.
        Tuple2<Boolean, Tuple2<SortOption, SortDirection>> changeSortRe = changeSort(results, sortOption, sortDirection);
        if (changeSortRe != null && changeSortRe._1) {
            sortOption = changeSortRe._2._1;
            sortDirection = changeSortRe._2._2;
        }


        getFilterSortView().newBuilder()
                .setConverter(new StringConverter() {
                    @Override
                    public String toString(Object object) {
                        return object instanceof SortOption ? ((SortOption) object).getName() : "";
                    }
                })
                .setConverterBol(new BooleanConverter() {
                    @Override
                    public boolean toBoolean(Object object) {
                        return object instanceof SortOption ? ((SortOption) object).isHideArrows() : false;
                    }
                })
                .setOptions(results.getSortOptions())
                .setDefaultOption(sortOption,
                        sortDirection == SortDirection.DEFAULT ? 3 : (sortDirection == SortDirection.ASC ? 1 : 2))
                .setOptionChoiceListener(new SortOptionsDialog.OptionChoiceListener<SortOption>() {

                    @Override
                    public void choiceOption(SortOption option, int direction) {
                        sortOption = option;
                        sortDirection = direction == 3 ? SortDirection.DEFAULT : (direction == 1 ? SortDirection.ASC : SortDirection.DESC);
                        onSortConditionChanged(sortOption, sortDirection);
                        SortOptionAndDirection sortOptionAndDirection = new SortOptionAndDirection(option, direction);
                        // The choice is stored as JSON under the config flag followed by
                        // "KEY_PARAMS"; for example, flag 5 gives the key "5KEY_PARAMS".
                        AppServiceManager.getUserUserPropertyStore().put(new UserPropertyStore.Key(String.valueOf(getConfigFlag()) + "KEY_PARAMS"), JsonUtils.toJson(sortOptionAndDirection));
                    }
                })
                .setProperty(dateProperty)
                .setDateCallBack(new DatePickerDialog.DateCallBack() {
                    @Override
                    public void callBack(DateProperty dateProperty) {
                        BaseProductDetailFragment.this.dateProperty = dateProperty;
                        onFilterTimeChanged(dateProperty);
                        // The date range is stored as JSON under the bare config flag, e.g. "5",
                        // so it does not collide with the sort key.
                        AppServiceManager.getUserUserPropertyStore().put(new UserPropertyStore.Key(String.valueOf(getConfigFlag())), JsonUtils.toJson(dateProperty));
                    }
                })
                .setTotalLine(results.getData() != null ? (((results.getPage() - 1) * getRefreshContainer().getRefreshConfig().getPagerSize()) + results.getData().size()) + "行" : "")
                .build();
    }

    @Override
    protected void onReceiveEvent(int type, BaseEvent event) {
        // filter changed notification
        if (type == Event.EVENT_FILTER_VIEW_MODEL_CHANGED) {
            // Events for another filter config, or with no config on either side, are ignored, so
            // each tab only reloads for its own filter.
            FilterConfig filterConfig = (FilterConfig) event.getData();
            if (mFilterConfig == null || filterConfig == null || mFilterConfig.getId() != filterConfig.getId()) {
                return;
            }
            this.mFilterConfig = filterConfig;

            ConfigRefreshHelper.updateHintView(getHintView(), mFilterConfig);
            ConfigRefreshHelper.updateFilterSelected(getFilterSortView(), mFilterConfig);
            // This refreshes the container directly rather than through startRefresh, so no
            // permission check is made here.
            getRefreshContainer().startRefresh();
        }
    }

    @Override
    public void OnResult(LayoutDetailResults results) {
        updateSummary(results);
        updateFilterSortView(results);
        if (getActivity() instanceof ProductDetailActivity) {
            ((ProductDetailActivity) getActivity()).onPageSelected(((ProductDetailActivity) getActivity()).getPosition(this));
        }
    }

    @Override
    public void stopLoad() {
        getRefreshContainer().finishRefreshing();
    }

    /**
     * Both change hooks only restart the refresh; subclasses can override them to react
     * differently.
     */
    public void onFilterTimeChanged(DateProperty dateProperty) {
        getRefreshContainer().startRefresh();
    }

    public void onSortConditionChanged(SortOption sortOption, SortDirection sortDirection) {
        getRefreshContainer().startRefresh();
    }

    /**
     * Builds the query for the current page from the refresh config's page index and size. Regular
     * filter parameters go into qParams and the view-model filter's parameters into
     * viewModelParams. Without a filter config, both maps stay empty.
     */
    public LayoutPageQuery getLayoutPageQuery() {
        LayoutPageQuery layoutPageQuery = null;
        // A missing option becomes an empty code; the direction is passed as it is.
        Tuple2<String, SortDirection> sort = Tuple2.create(sortOption == null ? "" : sortOption.getCode(), sortDirection);

        Map<String, List<BaseFilterItem>> qParams = new HashMap<>();
        Map<String, List<BaseFilterItem>> viewModelParams = new HashMap<>();
        if (mFilterConfig != null) {
            // qParams holds the regular filter's parameters, and viewModelParams holds the view-model
            // filter's parameters.
            if (mFilterConfig.isFilterEnable()) {
                IFilter filter = FilterManager.getInstance().getFilter(mFilterConfig.getFilterType(), mFilterConfig.getData());
                if (filter != null) {
                    CommonFilterParameter filterParameter = (CommonFilterParameter) filter.getFilterParameter();
                    qParams.putAll(filterParameter.getParamMap(filter.getFilterGroups()));
                }
            }
            if (mFilterConfig.isViewModelEnable()) {
                // The view-model filter is looked up by its own filter id with an extra false
                // argument, whereas the regular filter is looked up by filter type.
                IFilter filterAnalysis = FilterManager.getInstance().getFilter(mFilterConfig.getViewModel().getFilterId(), mFilterConfig.getData(), false);
                if (filterAnalysis != null) {
                    CommonFilterParameter filterParameterAnalysis = (CommonFilterParameter) filterAnalysis.getFilterParameter();
                    viewModelParams.putAll(filterParameterAnalysis.getParamMap(filterAnalysis.getFilterGroups()));
                }
            }
        }

        // Options that hide arrows are sent without a sort tuple, so the direction only affects
        // options that show arrows.
        if (sortOption.isHideArrows()) {
            layoutPageQuery = new LayoutPageQuery(
                    getRefreshContainer().getRefreshConfig().getPagerIndex(),
                    getRefreshContainer().getRefreshConfig().getPagerSize(),
                    -1L,
                    qParams,
                    viewModelParams);
        } else {
            layoutPageQuery = new LayoutPageQuery(
                    getRefreshContainer().getRefreshConfig().getPagerIndex(),
                    getRefreshContainer().getRefreshConfig().getPagerSize(),
                    -1L,
                    qParams,
                    viewModelParams,
                    sort);
        }

        // The date filter is added in both cases, so every query carries the current date range.
        layoutPageQuery.setDateFilter(ConfigRefreshHelper.getDateFilter(dateProperty));

        return layoutPageQuery;
    }


    /**
     * Groups the refresh container, sort bar and summary grid so they can be passed to a presenter
     * request as one StateContainer.
     */
    public StateContainer getStateContainer() {
        return new StateContainer(getRefreshContainer(), getFilterSortView(), getSummaryGridCellView());
    }



    /**
     * With no path, loading is always allowed; a subclass that overrides getPath makes loading
     * depend on SwitchPermissionsHelper.
     */
    protected boolean hasPermission() {
        if (getPath()==null){
            return true;
        }
        return SwitchPermissionsHelper.isPermissionEnable(getPath());
    }

    protected Path getPath(){
        return null;
    }

    /**
     * Hook that returns null here; subclasses can override it to return a flag together with an
     * adjusted sort tuple.
     */
    public Tuple2<Boolean, Tuple2<String, SortDirection>> onPreRequest(Map<String, List<BaseFilterItem>> param, Map<String, List<BaseFilterItem>> param2, Tuple2<String, SortDirection> paramSort) {
        return null;
    }

    public Tuple2<Boolean, Tuple2<SortOption, SortDirection>> changeSort(LayoutDetailResults result, SortOption currentSort, SortDirection sortDirection) {
        return null;
    }
}
