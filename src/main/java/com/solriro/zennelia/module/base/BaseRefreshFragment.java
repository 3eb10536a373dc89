/*
 * Runs a paged list screen with pull-to-refresh, load-more, a sort and date bar and a summary
 * grid, built on a RecyclerView. onCreate loads the filter config, date property and default sort,
 * and installs the hooks. lazyLoad then creates the list, the adapter and the refresh listener,
 * and only after that can doRequest run, because it reads refreshConfig. Each refresh or load-more
 * calls doRequest, which turns paging state, filter maps, sort and date into a LayoutPageQuery for
 * the subclass's request. onResult then applies the returned page to the list, the sort bar, the
 * summary and the adapter header. The sort, date and filter fields are shared, and the bar
 * callbacks and bus events change them and then call startRefresh.
 */
package com.solriro.zennelia.module.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.application.App;
import com.solriro.zennelia.common.tuple.Tuple2;
import com.solriro.zennelia.common.utils.DensityUtil;
import com.solriro.zennelia.common.utils.JsonUtils;
import com.solriro.zennelia.common.utils.StringUtils;
import com.solriro.zennelia.common.utils.ToastUtils;
import com.solriro.zennelia.domain.model.part2.base.SearchKey;
import com.solriro.zennelia.domain.model.part3.page.LayoutPageQuery;
import com.solriro.zennelia.domain.model.part3.page.LayoutPageResults;
import com.solriro.zennelia.domain.model.part3.page.filter.BaseFilterItem;
import com.solriro.zennelia.domain.model.part3.page.sort.SortDirection;
import com.solriro.zennelia.domain.model.part3.page.sort.SortOption;
import com.solriro.zennelia.domain.model.part3.page.sort.SortOptionAndDirection;
import com.solriro.zennelia.domain.service.user.UserPropertyStore;
import com.solriro.zennelia.helper.CellExplainDialogHelper;
import com.solriro.zennelia.helper.ConfigRefreshHelper;
import com.solriro.zennelia.module.filter.CommonFilterParameter;
import com.solriro.zennelia.module.filter.FilterConfig;
import com.solriro.zennelia.module.filter.FilterManager;
import com.solriro.zennelia.module.filter.IFilter;
import com.solriro.zennelia.module.filter.ViewModel;
import com.solriro.zennelia.module.main.more.FlutterContainerActivity;
import com.solriro.zennelia.rxBus.BaseEvent;
import com.solriro.zennelia.rxBus.Event;
import com.solriro.zennelia.ui.widget.BooleanConverter;
import com.solriro.zennelia.ui.widget.StringConverter;
import com.solriro.zennelia.ui.widget.base.fresco.listener.FrescoRecyclerScrollListener;
import com.solriro.zennelia.ui.widget.base.recyclerView.DividerItemDecoration;
import com.solriro.zennelia.ui.widget.base.refreshLayout.OnRefreshListenerAdapter;
import com.solriro.zennelia.ui.widget.base.refreshLayout.RefreshConfig;
import com.solriro.zennelia.ui.widget.base.refreshLayout.RefreshContainer;
import com.solriro.zennelia.ui.widget.base.refreshLayout.RefreshLayout;
import com.solriro.zennelia.ui.widget.base.refreshLayout.RefreshUtils;
import com.solriro.zennelia.ui.widget.logic.FilterSortView;
import com.solriro.zennelia.ui.widget.logic.SortOptionsDialog;
import com.solriro.zennelia.ui.widget.logic.datepicker.DatePickerDialog;
import com.solriro.zennelia.ui.widget.logic.datepicker.DateProperty;
import com.solriro.zennelia.ui.widget.logic.gridCell.ClipBackgroundDrawable;
import com.solriro.zennelia.ui.widget.logic.gridCell.DrawLineCoordinate;
import com.solriro.zennelia.ui.widget.logic.gridCell.GridCell;
import com.solriro.zennelia.ui.widget.logic.gridCell.GridCellView;
import com.solriro.duokexiao.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Subclasses supply the config flag, the adapter, the conversion of results into cells of type T,
 * and the actual request.
 */
public abstract class BaseRefreshFragment<P extends BasePresenter, T extends GridCell> extends MvpBaseFragment<P> implements BaseRefreshView<LayoutPageResults> ,ISearchConfig, IFilterConfig ,IFilterConfigChangeListener {

    /**
     * Stays true until the first updateFilterSortView. While it is true, each result re-derives
     * the sort through setDefaultFilterView. After that it stays false unless
     * setDefaultFilterView(boolean) resets it.
     */
    private boolean isDefaultFilterView = true;

    /**
     * Paging state taken from refreshContainer in lazyLoad. It is null before that, so doRequest
     * and onResult need lazyLoad to have run.
     */
    protected RefreshConfig refreshConfig;

    @BindView(R.id.refreshContainer)
    protected RefreshContainer refreshContainer;
    @BindView(R.id.recyclerView)
    protected RecyclerView recyclerView;
    @BindView(R.id.fl_GridView)
    protected FrameLayout flGridView;

    @BindView(R.id.summaryGridCellView)
    protected GridCellView summaryGridView;

    /**
     * A new one is created for every onResult before the summary hook runs. addAdapterHeader then
     * places it in the reused frameLayout.
     */
    protected GridCellView summaryGridViewHeader;

    @BindView(com.solriro.zennelia.R.id.summary_layout)
    protected LinearLayout summaryHeader;


    @BindView(R.id.hint)
    protected TextView tvHint;

    @BindView(R.id.filterSortView)
    protected  FilterSortView filterSortView;

    protected RecyclerView.Adapter mAdapter;
    /**
     * This same list is given to getAdapter and is passed to RefreshUtils on every result.
     */
    protected List<T> mList;

    /**
     * This key selects the default sort and date, the persisted sort key (flag + "KEY_PARAMS") and
     * the header, image and background switches below.
     */
    abstract public int getConfigFlag();

    /**
     * Called once per onResult to turn the returned page into the cells that are added to mList.
     */
    public abstract List<T> getGridCellList(LayoutPageResults results);

    /**
     * The sort option, direction and date property are read by doRequest on every query, and the
     * bar callbacks change them.
     */
    private SortOption sortOption;
    private SortDirection sortDirection;
    private DateProperty dateProperty;
    /**
     * Controls the bar visibility in setDefaultFilterView. When false, doRequest hands a null bar
     * to the StateContainer.
     */
    public boolean isFilterViewVisibility = true ;
    /**
     * Only 10000 lets pull-to-refresh and load-more request anything. With 10001, onResult drops
     * results whose tag differs from keyCode and also skips the summary background and the header.
     */
    public int requestType  = 10000;
    /**
     * Holds the key of the latest request made with code 10001. onResult compares it against each
     * result's tag.
     */
    String keyCode ="";
    /**
     * Receives the query built by doRequest, the StateContainer just created and the search key.
     * The key is null when the call comes from the refresh listener.
     */
    public abstract void request( LayoutPageQuery query, StateContainer stateContainer, SearchKey key);

    public abstract RecyclerView.Adapter getAdapter(List<T> list);
    /**
     * Holds the four hooks created in onCreate. Every use null-checks the hook it reads.
     */
    private RefreshHook refreshHook ;

    /**
     * Replaced on every doRequest that reaches request.
     */
    private StateContainer stateContainer ;
    public StateContainer getStateContainer(){
        return  stateContainer ;
    }
    /**
     * Holds the sort code and direction of the last query. The code is empty when no sort option
     * is set.
     */
    private Tuple2<String,SortDirection> sort;
    public Tuple2<String, SortDirection> getSort(){
        return sort;
    }
    private FilterConfig mFilterConfig ;

    /**
     * Created the first time a header is added, then reused. Its old contents are removed on later
     * results.
     */
    FrameLayout frameLayout =null;

    public FilterConfig getMFilterConfig(){
        return mFilterConfig;
    }

    @Override
    public int getLayoutId() {
        return com.solriro.zennelia.R.layout.fragment_base_refresh;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFilterConfig = getFilterConfig();

        // Parses the date property stored as JSON under key "81". That value is used only when
        // isSecondaryPageOfStatistics is true; otherwise the flag's default date applies.
        String info = AppServiceManager.getUserUserPropertyStore().get(new UserPropertyStore.Key<>(String.valueOf(81)),"");

        DateProperty dateProperty = JsonUtils.fromJson(info,DateProperty.class);

        this.dateProperty = !isSecondaryPageOfStatistics() ? ConfigRefreshHelper.getDefaultViewDateProperty(getConfigFlag()):dateProperty;

        // This default can be replaced by setDefaultFilterView when the first result with sort
        // options arrives.
        Tuple2<SortOption,SortDirection> defaultSort = ConfigRefreshHelper.getDefaultSort(getConfigFlag());

        this.sortOption = defaultSort._1;

        this.sortDirection = defaultSort._2;

        // The event hook runs in onReceiveEvent; the search, pre-request and pre-summary hooks run
        // in lazyLoad; afterSummaryUpdate runs in updateSummary.
        refreshHook  = new RefreshHook();
        refreshHook.setEventHooks(new UpdateEventHook());
        refreshHook.setSearchHooks(new DefaultSearchHook());
        refreshHook.setRequestHooks(new RequestHook(this));
        refreshHook.setSummaryHooks(new SummaryHook(this));

    }

    @Override
    public boolean isSupportSearch() {
        return false;
    }

    @Override
    public SearchConfig getSearchConfig() {
        return null;
    }

    @Override
    public boolean isSupportFilter(){
        return true;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        receiveEvent();
        super.onViewCreated(view, savedInstanceState);
        // Kept hidden until a result that carries sort options reaches onResult.
        filterSortView.setVisibility(View.GONE);
    }

    @Override
    protected void onReceiveEvent(int eventCode, BaseEvent event) {
        // A filter config event applies only when its id matches this page's config, so configs
        // with other ids are ignored. A match replaces mFilterConfig, updates the filter and view
        // model, and refreshes so the next query reads the new config.
        if(eventCode == Event.EVENT_FILTER_VIEW_MODEL_CHANGED) {
            FilterConfig data = (FilterConfig) event.getData();
            if ( mFilterConfig != null &&  data != null && mFilterConfig.getId() == data.getId() ) {
                mFilterConfig = data;
                if (data.isFilterEnable()) {
                    onFilterChanged(data.getFilterType());
                }
                if (data.isViewModelEnable()){
                    onViewModelChanged(data.getViewModel());
                }
                refreshContainer.startRefresh();
            }
        }
        // The event hook runs for every event, including filter events that were just handled
        // above.
        IEventHook eventHooks = refreshHook.getEventHooks();
        if (eventHooks!=null)
        eventHooks.eventHook(this ,event );
    }

    @Override
    public void lazyLoad() {
        // The hint and the filter selection come from the config before the search hook and the
        // list setup run.
        ConfigRefreshHelper.updateHintView(tvHint, mFilterConfig);
        ConfigRefreshHelper.updateFilterSelected(filterSortView,mFilterConfig);
        ISearchHook searchHooks = refreshHook.getSearchHooks();
        if (searchHooks!= null)
        searchHooks.search(this);
        recyclerView.addOnScrollListener(new FrescoRecyclerScrollListener());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new DividerItemDecoration(1, 1, ContextCompat.getColor(mContext, com.solriro.zennelia.R.color.colorCellLine)));
        // mList and mAdapter exist only from this point on.
        mList = new ArrayList<>();
        mAdapter = getAdapter(mList);
        recyclerView.setAdapter(mAdapter);

        refreshContainer.setRefreshStyle(RefreshContainer.STYLE_COMMON);
        refreshConfig = refreshContainer.getRefreshConfig();
        // A refresh resets the pager index before requesting. Load-more requests with the current
        // index unchanged.
        refreshContainer.setOnRefreshListener(new OnRefreshListenerAdapter() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshConfig.resetPagerIndex();
                doRequest();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
               doRequest();
            }

        });
        // These hooks run last, once the adapter, refreshConfig and the listener all exist.
        IRequestHook requestHooks = refreshHook.getRequestHooks();
        if (requestHooks!=null)
        requestHooks   .preRequest();
        ISummaryHook summaryHooks =  refreshHook.getSummaryHooks();
        if (summaryHooks!= null)
        summaryHooks.preSummaryUpdate();
    }

    // Pull-to-refresh and load-more only request in normal (non-search) mode
    private void doRequest() {
        if (requestType == 10000) {
            doRequest(10000, null);
        }
    }

    @Override
    public void onResult(LayoutPageResults results) {

        // The view-model filter's preference is cleared on every result, before the checks below.
        // This happens even when the result is then dropped.
        if (mFilterConfig != null && mFilterConfig.getViewModel() != null) {
            IFilter iFilter = FilterManager.getInstance().getFilter(mFilterConfig.getViewModel().getFilterId() ,  mFilterConfig.getData(),false );
            if (iFilter != null) {
                iFilter.clearPreference();
            }
        }

        // With code 10001 and a non-empty keyCode, any result tagged with a different key is
        // ignored.
        if (requestType == 10001 && !TextUtils.isEmpty(keyCode) && !results.getTag().equals(keyCode)) return;

        // If any bound view is null, the page is not applied.
        if (summaryGridView == null || filterSortView == null || recyclerView == null ) return;

        // Built full-width and aligned right and vertically centred. The summary hook then fills
        // it through updateSummary.
        summaryGridViewHeader = new GridCellView(mContext);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        summaryGridViewHeader.setLayoutParams(layoutParams);
        updateSummary(getConfigFlag(), results);

        // The sort bar is built only when the result's layout carries sort options.
        if(results.getLayout().getSortOptions() != null){
            updateFilterSortView(results);
        } else {
            filterSortView.setVisibility(View.GONE);
        }

        // The total page count is updated before the list changes, so the next doRequest bound
        // check uses it.
        refreshConfig.resetTotalPage(results.getTotalPage());
        // A first page replaces the list contents; any later page is appended through
        // loadMoreRecyclerView.
        if (results.isFirst()) {
            RefreshUtils.refreshRecyclerView(refreshConfig, refreshContainer, mList, getGridCellList(results), mAdapter);
        } else {
            RefreshUtils.loadMoreRecyclerView(refreshConfig, refreshContainer, mList, getGridCellList(results), mAdapter);
        }
         if(requestType != 10001 ){
            setSummaryBackground();
            addAdapterHeader();
        }

        // The summary cells may have changed, so the hint and the cell click listeners are set
        // again.
        ConfigRefreshHelper.updateHintView(tvHint, mFilterConfig);
        setCellClick();
    }

    @Override
    public void stopLoad() {
        refreshContainer.finishRefreshing();
        refreshContainer.finishLoadMore();
    }



    public void  updateSummary(int mode,LayoutPageResults data){
        ISummaryHook summaryHooks = refreshHook.getSummaryHooks();
        if (summaryHooks!=null)
        summaryHooks.afterSummaryUpdate(data);
    }

    /**
     * Picks the sort from the first result. If the result offers options and nothing is saved
     * under flag + "KEY_PARAMS", the first option is used in descending order. Otherwise the
     * config default is used. For example, flag 5 checks the key "5KEY_PARAMS". The saved JSON is
     * only tested for emptiness here.
     */
    public void setDefaultFilterView(LayoutPageResults data) {
        filterSortView.setVisibility(isFilterViewVisibility ? View.VISIBLE : View.GONE);
        String sortOptionString = AppServiceManager.getUserUserPropertyStore().get(new UserPropertyStore.Key<String>(getConfigFlag() + "KEY_PARAMS"), "");
        if (data.getSortOptions() != null && !data.getSortOptions().isEmpty() && StringUtils.isEmpty(sortOptionString)){
            Tuple2<SortOption, SortDirection> defaultSort = Tuple2.create(new SortOption(data.getSortOptions().get(0).getName(), data.getSortOptions().get(0).getCode()), SortDirection.DESC);
            this.sortOption = defaultSort._1;
            this.sortDirection = defaultSort._2;

        } else {
            Tuple2<SortOption,SortDirection> defaultSort = ConfigRefreshHelper.getDefaultSort(getConfigFlag());
            this.sortOption = defaultSort._1;
            this.sortDirection = defaultSort._2;
        }
    }

    /**
     * If the current option's code matches none of the offered codes, the first offered option's
     * name, code and arrow flag are copied into the current option object, and the direction is
     * kept.
     */
    public void updateFilterSortView(LayoutPageResults data) {
        if (isDefaultFilterView) {
            setDefaultFilterView(data);
        }

        boolean flag = true;

        for (int i = 0; i < data.getSortOptions().size(); i++) {
            if (data.getSortOptions().get(i).getCode().equals(sortOption.getCode())) {
                flag = false;
            }
        }

        if (flag && !data.getSortOptions().isEmpty()) {
            sortOption.setName(data.getSortOptions().get(0).getName());
            sortOption.setCode(data.getSortOptions().get(0).getCode());
            sortOption.setHideArrows(data.getSortOptions().get(0).isHideArrows());
        }

        // The converters give the bar each option's name and its hide-arrows flag. Any object that
        // is not a SortOption gets "" and false.
        filterSortView.newBuilder()
                .setConverter(new StringConverter() {
                    @Override
                    public String toString(Object object) {
                        if (object instanceof SortOption)
                            return ((SortOption) object).getName();
                        else
                            return "";
                    }
                })
                .setConverterBol(new BooleanConverter() {
                    @Override
                    public boolean toBoolean(Object object) {
                        if (object instanceof SortOption)
                            return ((SortOption) object).isHideArrows();
                        else
                            return false;
                    }
                })
                .setOptions(data.getSortOptions())
                .setDefaultOption(sortOption, sortDirection == SortDirection.DEFAULT ? 3 : sortDirection == SortDirection.ASC ? 1 : 2)

                .setOptionChoiceListener(new SortOptionsDialog.OptionChoiceListener<SortOption>() {
                    @Override
                    public void choiceOption(SortOption option, int sort) {
                        onSortConditionChanged(option, sort == 3 ? SortDirection.DEFAULT : sort == 1 ? SortDirection.ASC : SortDirection.DESC);

                        // The choice is stored as JSON under flag + "KEY_PARAMS". Once stored,
                        // setDefaultFilterView takes the config default instead of the first
                        // option.
                        SortOptionAndDirection sortOptionAndDirection = new SortOptionAndDirection(option, sort);
                        AppServiceManager.getUserUserPropertyStore().put(
                                new UserPropertyStore.Key<>(getConfigFlag() + "KEY_PARAMS"),
                                JsonUtils.toJson(sortOptionAndDirection));
                    }
                })
                .setProperty(dateProperty)
                .setDateCallBack(new DatePickerDialog.DateCallBack() {
                    @Override
                    public void callBack(DateProperty dateProperty) {
                        // The chosen date is stored under the flag's own key only when this is not
                        // a secondary page. The date field is updated either way.
                        if (!isSecondaryPageOfStatistics()) {
                            AppServiceManager.getUserUserPropertyStore().put(new UserPropertyStore.Key<>(String.valueOf(getConfigFlag())), JsonUtils.toJson(dateProperty));
                        }
                        onFilterTimeChanged(dateProperty);
                    }
                })
                .setTotalLine(data.getData() != null ? (data.getPage() - 1) * refreshConfig.getPagerSize() + data.getData().size() + "\u884c" : "")

                .build();
        // Cleared so that later results keep the current choice instead of defaulting again.
        isDefaultFilterView = false;
    }


    public void setDefaultFilterView(boolean defaultFilterView) {
        isDefaultFilterView = defaultFilterView;
    }


    /**
     * Code 10001 needs a non-null searchKey and restarts from the first page. If the pager index
     * is past the total, for example index 4 with 3 pages, the code shows a toast, stops loading
     * and sends no request.
     */
    public void doRequest( int requestCode , SearchKey searchKey  ){
        if (requestCode == 10001){
            keyCode  = searchKey.getKey();
            refreshConfig.resetPagerIndex();
        }
        if( refreshConfig.getPagerIndex() > refreshConfig.getTotalPage() ){
            ToastUtils.showShort(
                    App.getContext(),
                    "-我也是有底线的-"
            );
            stopLoad();
            return;
        }
        sort = Tuple2.create(sortOption == null ? "" : sortOption.getCode(),sortDirection );
        Map<String, List<BaseFilterItem>> filterParams = new HashMap<>();
        Map<String, List<BaseFilterItem>> viewModelParams = new HashMap<>();
        // layoutId stays 1 unless the view model is enabled and present, in which case its default
        // layout id is used.
        int layoutId = 1;
        if(mFilterConfig != null){
            if (mFilterConfig.isFilterEnable()) {
                // Both filter lookups cast their parameter to CommonFilterParameter. The
                // view-model lookup passes false, the same as the clear in onResult.
                IFilter iFilter = FilterManager.getInstance().getFilter(mFilterConfig.getFilterType(), mFilterConfig.getData());
                if (iFilter != null) {
                    CommonFilterParameter commonFilterParameter = (CommonFilterParameter) iFilter.getFilterParameter();
                    filterParams.putAll(commonFilterParameter.getParamMap(iFilter.getFilterGroups()));
                }
            }
            if (mFilterConfig.isViewModelEnable()) {
                if (mFilterConfig.getViewModel() != null) {
                layoutId = mFilterConfig.getViewModel().getDefaultLayoutId();
                IFilter iFilter = FilterManager.getInstance().getFilter(mFilterConfig.getViewModel().getFilterId() ,  mFilterConfig.getData() ,false );
                if (iFilter != null) {
                    CommonFilterParameter commonFilterParameter = (CommonFilterParameter) iFilter.getFilterParameter();
                    viewModelParams.putAll(commonFilterParameter.getParamMap(iFilter.getFilterGroups()));
                }
                }
            }
        }

        LayoutPageQuery layoutPageQuery = new LayoutPageQuery(refreshConfig.getPagerIndex(),
                refreshConfig.getPagerSize(),
                layoutId ,
                filterParams,
                viewModelParams,
                sort);

        layoutPageQuery.setDateFilter(ConfigRefreshHelper.getDateFilter(dateProperty));

        // When refreshContainer is null, no request is made and stateContainer keeps its previous
        // value.
        if(refreshContainer != null) {
            // The bar is withheld from the StateContainer for code 10001 requests or when the bar
            // is set invisible.
            stateContainer = new StateContainer(refreshContainer, requestCode == 10001 || !isFilterViewVisibility ? null : filterSortView, summaryGridView);
            request( layoutPageQuery ,stateContainer ,searchKey);
        }
    }

    @Override
    public void onFilterTimeChanged(DateProperty dateProperty) {
        // Updates the date field read by the next query, rebuilds the bar with the new date and
        // then starts a refresh.
        BaseRefreshFragment.this.dateProperty = dateProperty;
        filterSortView.newBuilder().setProperty(dateProperty).build();
        refreshContainer.startRefresh();
    }

    @Override
    public void onSortConditionChanged(SortOption sortOption, SortDirection sortDirection) {
        // Only the fields change here. The new sort takes effect through the refresh that follows.
        BaseRefreshFragment.this.sortOption = sortOption;
        BaseRefreshFragment.this.sortDirection = sortDirection;
        refreshContainer.startRefresh();
    }

     @Override
    public void onFilterChanged(int filterType) {
         ConfigRefreshHelper.updateHintView(tvHint,mFilterConfig);
         ConfigRefreshHelper.updateFilterSelected(filterSortView,mFilterConfig);
     }

    @Override
    public void  onViewModelChanged(ViewModel viewModel) {
    }

    /**
     * Runs only for flags that have a fixed header. It casts mAdapter to BaseHeadFooterAdapter, so
     * getAdapter must return that type for those flags. The headers are cleared and the frame is
     * re-added before item 0 is notified.
     */
    private void addAdapterHeader() {
        if(hasFixHeader()){
            if (frameLayout == null) {
                frameLayout = new FrameLayout(mContext);
                LinearLayout.LayoutParams frameLayoutLayoutparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                frameLayout.setLayoutParams(frameLayoutLayoutparams);
            } else {
                frameLayout.removeAllViews();
            }
            frameLayout.addView(summaryGridViewHeader);
            // The left padding is 84dp when the rows show an image and 10dp otherwise. The right
            // padding is always 10dp.
            if(hasImage()){
                frameLayout.setPadding(DensityUtil.dip2px(mContext, 84), 0,
                        DensityUtil.dip2px(mContext, 10), 0);
            } else {
                frameLayout.setPadding(DensityUtil.dip2px(mContext, 10), 0,
                        DensityUtil.dip2px(mContext, 10), 0);
            }

            frameLayout.setBackgroundColor(ContextCompat.getColor(mContext, com.solriro.zennelia.R.color.list_summary_header_color));
            ((BaseHeadFooterAdapter) mAdapter).clearHeader();
            ((BaseHeadFooterAdapter) mAdapter).addHeader(frameLayout);
            mAdapter.notifyItemChanged(0);
        }
    }

    public boolean hasFixHeader(){
        // Returns true for flags 1–4, 10–13, 31 and 32; the blank lines are only case
        // fallthroughs.
        switch (getConfigFlag()) {
            case 1:
            case 2:
            case 3:
            case 4:

            case 10:
            case 11:
            case 12:
            case 13:

            case 31:
            case 32:


                return true;
        }

        return false;
    }

    public boolean hasImage(){
        // Flags 3 and 4 also have a fixed header, so this padding applies to them.
        switch (getConfigFlag()) {
            case 3:
            case 4:

                return true;
        }
        return false;
    }

    public void setSummaryBackground(){

        // Flag 30 gets two separator lines, at 2×2dp + 3 cell heights and at 4 cell heights. For
        // example, with 2dp = 6px and cells of 40px, the lines fall at 132px and 160px. Every
        // other flag gets a plain white background.
        if(getConfigFlag() != 30){
            ViewCompat.setBackground(flGridView, new ClipBackgroundDrawable(
                    ContextCompat.getColor(mContext, com.solriro.zennelia.R.color.white),
                    0,0,0,0,0));

        } else { // this layout needs two separator lines in the summary area
            List<DrawLineCoordinate> coordinateList = Arrays.asList(
                    new DrawLineCoordinate(0, DensityUtil.dip2px(mContext, 2) * 2 + 3 * summaryGridView.getCellHeight(), flGridView.getWidth(), DensityUtil.dip2px(mContext, 2) * 2 + 3 * summaryGridView.getCellHeight()),
                    new DrawLineCoordinate(0, 4 * summaryGridView.getCellHeight(), flGridView.getWidth(), 4 * summaryGridView.getCellHeight())
            );
            ViewCompat.setBackground(flGridView, new ClipBackgroundDrawable(
                    ContextCompat.getColor(mContext, com.solriro.zennelia.R.color.white),
                    0,0,0,0,0, ContextCompat.getColor(mContext, com.solriro.zennelia.R.color.grayD5), coordinateList));
        }
    }

    protected void setCellClick(){
        // The loop stops at the first child that is null or has no tag, so later children get no
        // listener. Tags are cast to int.
        int count = summaryGridView.getChildCount();
        for(int i = 0; i < count; i++){
            View view = summaryGridView.getChildAt(i);
            if(view == null || view.getTag() == null){
                return;
            }
            if(((int) view.getTag()) == 10001){
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A cell tagged 10001 shows an explanation dialog with fixed text.
                        CellExplainDialogHelper.Companion.showMessageDialog(mContext,"\u603b\u5b9e\u6536\u91d1\u989d\u4e3a\u60a8\u5b9e\u9645\u6536\u5230\u7684\u91d1\u989d\u6c47\u603b\uff0c\u5373\u603b\u5145\u503c+\u5176\u4ed6\u5b9e\u6536\uff0c\u4e0d\u5305\u62ec\u8d60\u9001\u91d1\u989d\u3002");
                    }
                });
            } else if(((int) view.getTag()) == 10002){
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A cell tagged 10002 opens the Flutter container with the payment summary
                        // type.
                        FlutterContainerActivity.JumpFlutterContainerActivity(mContext,FlutterContainerActivity.FLUTTER_TYPE_PAYMENT_SUMMARY);
                    }
                });
            }
        }
    }

    /**
     * Returning true makes onCreate use the date stored under "81", and it stops the date callback
     * from saving its choice.
     */
    protected boolean isSecondaryPageOfStatistics() {
        return false;
    }
}
