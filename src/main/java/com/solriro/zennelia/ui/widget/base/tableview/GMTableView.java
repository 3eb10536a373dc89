/*
 * Shows sectioned table data in a RecyclerView and keeps the current section's header pinned at
 * the top while the list scrolls. Row counts, cells and header types come from a replaceable data
 * source, and row callbacks are forwarded to a replaceable delegate; both sit behind forwarding
 * wrappers that start with EMPTY implementations. GMTableViewAdapter maps adapter positions to
 * GMIndexPath values, and the scroll listener uses them to build a fresh header view through the
 * same adapter, add it over the list as a FrameLayout child, and push it up with a negative top
 * margin when the next section's header reaches it. An optional list header can be placed in front
 * through a wrapper adapter; this shifts positions by one and its height offsets the push-up
 * check.
 */
package com.solriro.zennelia.ui.widget.base.tableview;

import android.content.Context;
import android.support.annotation.IntDef;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class GMTableView extends FrameLayout {
    /**
     * PLAIN and GROUPED are the only values the Style annotation allows; with SOURCE retention the
     * check is done by lint tooling and leaves nothing at run time.
     */
    public static final int PLAIN = 0;
    public static final int GROUPED = 1;
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({PLAIN, GROUPED})
    public @interface Style {
    }

    private static final String TAG = "GMTableView";
    private static final int DEFAULT_STYLE = PLAIN;

    private
    @Style
    int mStyle = DEFAULT_STYLE;
    LinearLayoutManager linearLayoutManager;
    RecyclerView recyclerView;
    GMTableViewAdapter adapter;

    /**
     * Both wrappers start with the EMPTY implementations, so calls made before setDataSource or
     * setDelegate still reach a real object.
     */
    _GMTableViewDataSource dataSource = new _GMTableViewDataSource(GMTableViewDataSource.EMPTY);
    _GMTableViewDelegate delegate = new _GMTableViewDelegate(GMTableViewDelegate.EMPTY);
    /**
     * The divider is held in a field so removeDefaultItemDecoration and addDefaultItemDecoration
     * can take the same instance off and put it back.
     */
    GMTableViewLineDivider itemDecoration = new GMTableViewLineDivider(this);

    /**
     * The pinned header currently added over the list, or null when none is shown; it is replaced
     * whenever the first visible section changes.
     */
    StickyHeader stickyHeader;
    private boolean dynamicHeaderEnabled = true;

    public GMTableView(Context context) {
        this(context, null);
    }

    public GMTableView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GMTableView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Creates the RecyclerView with a vertical LinearLayoutManager, the default divider and the
     * inner adapter, fills this frame with it, and attaches the scroll listener that drives the
     * pinned header. The RecyclerView is added first, so header views added later draw on top of
     * it.
     */
    private void initView() {
        recyclerView = new RecyclerView(getContext());
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(itemDecoration);
        adapter = new GMTableViewAdapter(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                // In list header mode the pinned header is hidden while position 0 is the first
                // visible item and shown otherwise; this runs even when dynamic headers are turned
                // off.
                if (stickyHeader!=null&&headerEnable){
                    stickyHeader.headerView.setVisibility(firstVisibleItemPosition==0?GONE:VISIBLE);
                }
                // NO_POSITION means nothing is laid out yet, so there is no section to pin.
                if (firstVisibleItemPosition == RecyclerView.NO_POSITION || !dynamicHeaderEnabled) return;

                scrollHeader(firstVisibleItemPosition, dy);
            }

            // Keeps the pinned header in step with the first visible item. Example: first visible
            // position 7 at row 2 of a section with 5 rows gives sectionFirstRowPosition 7 - 3 =
            // 4, which is bound as the header, sectionLastRowPosition 9, and the item at 10 is
            // taken as the next section's header for the push-up check.
            private void scrollHeader(int firstVisibleItemPosition, int dy) {
                GMIndexPath currentIndexPath = adapter.getIndexPath(firstVisibleItemPosition);
                int numberOfRowsInSection = dataSource.numberOfRowsInSection(GMTableView.this, currentIndexPath.section);
                boolean hasHeader = adapter.hasHeader(currentIndexPath.section);
                // A section without a header drops any pinned header, so nothing stays pinned over
                // it.
                if (!hasHeader) {
                    if (stickyHeader != null) {
                        removeView(stickyHeader.headerView);
                        stickyHeader = null;
                    }
                    return;
                }

                int sectionFirstRowPosition = (firstVisibleItemPosition - (currentIndexPath.row + 1));
                int sectionLastRowPosition = sectionFirstRowPosition + numberOfRowsInSection;
                // A new view is built only when nothing is pinned or the section changed;
                // otherwise the existing view is reused and only its margin moves.
                boolean needUpdateHeader = stickyHeader == null || stickyHeader.section != currentIndexPath.section;

                StickyHeader oldHeader = stickyHeader;
                if (oldHeader != null && needUpdateHeader) {
                    removeView(oldHeader.headerView);
                }

                if (needUpdateHeader) {
                    GMTableViewAdapter adapter = GMTableView.this.adapter;
                    // -1 is the view type used when the data source does not implement
                    // GMTableViewDataSourceHeaderEx.
                    int viewType = -1;
                    if (dataSource.supportHeaderEx()) {
                        GMTableViewDataSourceHeaderEx headerEx = dataSource.getHeaderEx();
                        viewType = headerEx.viewTypeForHeaderAtSection(currentIndexPath.section);
                    }

                    // Created and bound through the adapter directly, so the pinned copy looks
                    // like the section's header but is a child of this frame, not of the
                    // RecyclerView.
                    RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(recyclerView, viewType);
                    adapter.onBindViewHolder(holder, sectionFirstRowPosition);

                    stickyHeader = new StickyHeader(holder.itemView, currentIndexPath.section);
                    if (stickyHeader!=null&&headerEnable){
                        stickyHeader.headerView.setVisibility(firstVisibleItemPosition==0?GONE:VISIBLE);
                    }

                    // When scrolling up or not moving, the new header is measured within the
                    // list's size and its margin reset to 0 before it is added.
                    if (dy <= 0) {
                        int widthSpec = MeasureSpec.makeMeasureSpec(recyclerView.getWidth(), MeasureSpec.AT_MOST);
                        int heightSpec = MeasureSpec.makeMeasureSpec(recyclerView.getHeight(), MeasureSpec.AT_MOST);
                        stickyHeader.headerView.measure(widthSpec, heightSpec);

                        stickyHeader.updateMargin(0);
                    }
                    addView(holder.itemView);
                }
                int sectionLastPosition = sectionLastRowPosition + 1;
                RecyclerView.ViewHolder sectionLastHolder = recyclerView.findViewHolderForAdapterPosition(sectionLastPosition);

                // The next section's first item is not laid out, so it is not near the top and the
                // header stays fully in place.
                if (sectionLastHolder == null) {
                    stickyHeader.updateMargin(0);
                    return;
                }

                View nextHeaderView = sectionLastHolder.itemView;

                // mHeaderHeight is subtracted in list header mode. While the next header is still
                // at least one header height down, no push is needed; only a reused view has its
                // margin reset, since a new view's fresh layout params already have none.
                if ((nextHeaderView.getY() - mHeaderHeight) >= stickyHeader.headerView.getHeight()) {
                    if (!needUpdateHeader)
                        stickyHeader.updateMargin(0);
                    return;
                }


                // Example: a header 40 px tall with the next header's top at 25 gives margin -15,
                // so the pinned header slides up 15 px; a positive result is clamped to 0 so it
                // never drops below the top.
                int margin = -(stickyHeader.headerView.getHeight() - nextHeaderView.getTop());
                stickyHeader.updateMargin(margin > 0 ? 0 : margin);
            }
        });
    }

    public void setHeaderLineGone(){
        itemDecoration.setHeaderLineVisibale(false);
    }
    public void setFooterLineGone(){
        itemDecoration.setFootLineVisiable(false);
    }
    public void setFooterAndHeaderLineGone(){
        itemDecoration.setHeaderLineVisibale(false);
        itemDecoration.setFootLineVisiable(false);
    }
    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        recyclerView.setNestedScrollingEnabled(enabled);
    }

    /**
     * Setting the current value does nothing; turning the feature off removes the pinned header at
     * once, and the scroll listener then stops creating one.
     */
    public void setDynamicHeaderEnabled(boolean dynamicHeaderEnabled) {
        if (dynamicHeaderEnabled == this.dynamicHeaderEnabled) return;
        this.dynamicHeaderEnabled = dynamicHeaderEnabled;
        if (!this.dynamicHeaderEnabled && stickyHeader != null) {
            removeView(stickyHeader.headerView);
            stickyHeader = null;
        }
    }

    public void setHeaderBgColor(int color) {
        adapter.setHeaderBgColor(color);
    }

    public boolean isDynamicHeaderEnabled() {
        return dynamicHeaderEnabled;
    }

    /**
     * After the adapter is notified, the pinned header is rebuilt so it shows the new data for its
     * section.
     */
    public void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
        refreshStickHeader();
    }

    /**
     * Acts only when a header is pinned, its section still has a header and the feature is on.
     * With an empty adapter the old view is removed and nothing replaces it.
     */
    private void refreshStickHeader() {
        if (stickyHeader != null && adapter.hasHeader(stickyHeader.section) && dynamicHeaderEnabled) {
            removeView(stickyHeader.headerView);
            if (adapter.getItemCount() <= 0) return;
            int viewType = -1;
            if (dataSource.supportHeaderEx()) {
                viewType = dataSource.getHeaderEx().viewTypeForHeaderAtSection(stickyHeader.section);
            }
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(recyclerView, viewType);
            // Bound at the pinned section's header, the first position of that section.
            int headerPosition = 0;
            // Linear scan from position 0: with sections of 3 and 4 items and section 1 pinned, it
            // stops at 3. If no position reaches the section, it ends at the item count.
            while (headerPosition < adapter.getItemCount() && adapter.getIndexPath(headerPosition).section < stickyHeader.section) {
                headerPosition++;
            }
            adapter.onBindViewHolder(holder, headerPosition);

            stickyHeader = new StickyHeader(holder.itemView, stickyHeader.section);
            addView(holder.itemView);
        }
    }

    public void notifyItemChanged(int position) {
        // Callers pass positions counted without the list header; one is added in list header mode
        // to match the wrapper adapter's positions.
        adapter.notifyItemChanged(headerEnable ? position + 1 : position);
    }

    public GMTableViewDataSource getDataSource() {
        return dataSource.getDelegate();
    }

    /**
     * Leaves list header mode: clears the flag and height, unregisters the observer from the inner
     * adapter, and puts the inner adapter back on the RecyclerView if the wrapper had replaced it.
     */
    public void setDataSource(GMTableViewDataSource dataSource) {
        this.headerEnable = false;
        mHeaderHeight = 0;
        if (headObserver != null) {
            adapter.unregisterAdapterDataObserver(headObserver);
            headObserver = null;
        }
        this.dataSource.setDelegate(dataSource);
        if (recyclerView.getAdapter() != adapter) recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    private boolean headerEnable = false;
    private int mHeaderHeight = 0;
    private HeadDataObserver headObserver;

    /**
     * Enters list header mode. headerView is captured by the wrapper and returned as its head
     * view, and height offsets the push-up check in the scroll listener. Any earlier observer is
     * unregistered first, so at most one is registered on the inner adapter.
     */
    public void setDataSourceWithHeader(GMTableViewDataSource dataSource, View headerView,int height) {
        this.headerEnable = true;
        mHeaderHeight = height;
        this.dataSource.setDelegate(dataSource);

        HeadWrapperAdapter headAdapter = new HeadWrapperAdapter(adapter) {
            @Override
            public RecyclerView.ViewHolder getHeadViewHolder(ViewGroup parent) {
                return new HeaderViewHolder(headerView);
            }
        };


        if (headObserver != null) adapter.unregisterAdapterDataObserver(headObserver);
        HeadDataObserver observer = new HeadDataObserver(headAdapter);
        headObserver = observer;
        adapter.registerAdapterDataObserver(observer);
        recyclerView.setAdapter(headAdapter);
        adapter.notifyDataSetChanged();
    }

    public GMTableViewDelegate getDelegate() {
        return delegate.getDelegate();
    }

    public void setDelegate(GMTableViewDelegate delegate) {
        this.delegate.setDelegate(delegate);
    }

    public void removeDefaultItemDecoration() {
        recyclerView.removeItemDecoration(itemDecoration);
    }

    public void addDefaultItemDecoration() {
        recyclerView.addItemDecoration(itemDecoration);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration itemDecoration) {
        recyclerView.addItemDecoration(itemDecoration);
    }

    public void removeItemDecoration(RecyclerView.ItemDecoration itemDecoration) {
        recyclerView.removeItemDecoration(itemDecoration);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

    }


    /**
     * A pinned header view with its own FrameLayout params, whose top margin slides it up as the
     * next section arrives. The constructor needs the view to already carry layout params, since
     * it copies their width and height.
     */
    class StickyHeader {

        boolean fromHeader = false;
        final LayoutParams layoutParams;
        final View headerView;
        final int section;

        StickyHeader(View stickyView, int section) {
            ViewGroup.LayoutParams layoutParams = stickyView.getLayoutParams();
            this.layoutParams = new LayoutParams(layoutParams.width, layoutParams.height);
            this.headerView = stickyView;
            this.section = section;
            this.headerView.setLayoutParams(this.layoutParams);
        }

        /**
         * Only the top margin changes; a negative value moves the view up and partly out of the
         * frame.
         */
        void updateMargin(int margin) {
            layoutParams.setMargins(0, margin, 0, 0);
            fromHeader = true;
            headerView.setLayoutParams(layoutParams);
        }
    }

    interface DelegateChangeListener {
        void changed();
    }

    /**
     * Forwards each data source call to the current delegate, and a delegate change notifies
     * listener when one is set. supportHeaderEx and supportFooterEx test the delegate's type and
     * the matching getters cast it, so each getter belongs after its check returns true.
     */
    class _GMTableViewDataSource extends GMTableViewDataSource {
        DelegateChangeListener listener;
        private GMTableViewDataSource delegate;

        public _GMTableViewDataSource(GMTableViewDataSource delegate) {
            this.delegate = delegate;
        }

        public GMTableViewDataSource getDelegate() {
            return delegate;
        }

        public void setDelegate(GMTableViewDataSource delegate) {
            this.delegate = delegate;
            if (listener != null) listener.changed();
        }

        @Override
        public int numberOfRowsInSection(GMTableView tableView, int section) {
            return delegate.numberOfRowsInSection(tableView, section);
        }

        @Override
        public GMTableViewCell cellForRowAtIndexPath(GMTableView tableView, int viewType) {
            return delegate.cellForRowAtIndexPath(tableView, viewType);
        }

        @Override
        public void renderForRowAtIndexPath(GMTableViewCell cell, GMIndexPath indexPath, int adapterPosition) {
            delegate.renderForRowAtIndexPath(cell, indexPath, adapterPosition);
        }

        @Override
        public int viewTypeForRowAtIndexPath(GMIndexPath indexPath) {
            return delegate.viewTypeForRowAtIndexPath(indexPath);
        }

        @Override
        public int numberOfSectionsInTableView(GMTableView tableView) {
            return delegate.numberOfSectionsInTableView(tableView);
        }

        @Override
        public String titleForHeaderInSection(GMTableView tableView, int section) {
            return delegate.titleForHeaderInSection(tableView, section);
        }

        @Override
        public String titleForFooterInSection(GMTableView tableView, int section) {
            return delegate.titleForFooterInSection(tableView, section);
        }

        boolean supportHeaderEx() {
            return delegate instanceof GMTableViewDataSourceHeaderEx;
        }

        GMTableViewDataSourceHeaderEx getHeaderEx() {
            return (GMTableViewDataSourceHeaderEx) delegate;
        }

        boolean supportFooterEx() {
            return delegate instanceof GMTableViewDataSourceFooterEx;
        }

        GMTableViewDataSourceFooterEx getFooterEx() {
            return (GMTableViewDataSourceFooterEx) delegate;
        }
    }

    /**
     * Forwards each row callback to a replaceable delegate, which starts as
     * GMTableViewDelegate.EMPTY.
     */
    class _GMTableViewDelegate extends GMTableViewDelegate {
        private GMTableViewDelegate delegate;

        public _GMTableViewDelegate(GMTableViewDelegate delegate) {
            this.delegate = delegate;
        }

        public GMTableViewDelegate getDelegate() {
            return delegate;
        }

        public void setDelegate(GMTableViewDelegate delegate) {
            this.delegate = delegate;
        }

        @Override
        public void willDisplayCellForRowAtIndexPath(GMTableView tableView, GMTableViewCell cell, GMIndexPath indexPath) {
            delegate.willDisplayCellForRowAtIndexPath(tableView, cell, indexPath);
        }

        @Override
        public void didSelectRowAtIndexPath(GMTableView tableView, GMIndexPath indexPath) {
            delegate.didSelectRowAtIndexPath(tableView, indexPath);
        }

        @Override
        public void accessoryButtonTappedForRowWithIndexPath(GMTableView tableView, GMIndexPath indexPath) {
            delegate.accessoryButtonTappedForRowWithIndexPath(tableView, indexPath);
        }
    }

    /**
     * A plain holder around the view passed to setDataSourceWithHeader.
     */
    private class HeaderViewHolder extends RecyclerView.ViewHolder {

        public HeaderViewHolder(View itemView) {
            super(itemView);

        }
    }
}
