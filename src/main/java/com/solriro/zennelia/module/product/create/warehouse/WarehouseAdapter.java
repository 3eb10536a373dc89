/*
 * Shows one pager page per warehouse, using the warehouse list read from the session once in the
 * constructor. Each page is a RecyclerView driven by a ColorAdapter, wrapped in a LinearLayout.
 * Pages are built the first time they are needed and then cached by position, so showing a page
 * again reuses the same view and adapter. Callbacks from every page's ColorAdapter feed one shared
 * set of state: a "notify all" request goes to the listener, and the last operated position and
 * the size-enable flag are stored for callers to read through the getters.
 */
package com.solriro.zennelia.module.product.create.warehouse;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.solriro.zennelia.application.session.product.AbstractProductInfoSession;
import com.solriro.zennelia.common.tuple.Tuple2;
import com.solriro.zennelia.common.utils.DensityUtil;
import com.solriro.zennelia.domain.model.part1.warehouse.Warehouse;
import com.solriro.zennelia.ui.widget.base.recyclerView.SpacingDecoration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WarehouseAdapter extends PagerAdapter {
    /**
     * Page views keyed by pager position. Nothing here removes entries, so a page that the pager
     * destroyed is added back from this cache instead of being rebuilt.
     */
    private Map<Integer, View> mColorViewList = new HashMap<>();
    /**
     * Filled in the same step as mColorViewList under the same key, so it holds an adapter for
     * exactly the pages built so far.
     */
    private Map<Integer, ColorAdapter> colorAdapterList = new HashMap<>();
    private List<Warehouse> mWarehouse;
    private Context mContext;
    private CreateProductWarehouseFragment fragment;
    private AbstractProductInfoSession mSession;
    /**
     * Holds currentPosInfo._2 from the most recent CurrentPositionListener call on any page, and
     * stays 0 until the first call.
     */
    private int currentOperatePosition;

    /**
     * Holds the last value reported by any page's size-enable callback, and stays false until one
     * reports.
     */
    private boolean mSizeEnable;


    private NotifyListener notifyListener;

    interface NotifyListener {
        void NotifyAllAdapterListener();
    }

    /**
     * The session must be non-null, because the constructor calls getWarehouses on it at once.
     */
    public WarehouseAdapter(Context context, CreateProductWarehouseFragment fragment, AbstractProductInfoSession session, NotifyListener notifyListener) {
        this.fragment = fragment;
        this.mContext = context;
        this.mSession = session;
        mWarehouse = session.getWarehouses();
        this.notifyListener = notifyListener;
    }

    @Override
    public int getCount() {
        return mWarehouse.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the page view itself as the key object, so identity comparison
        // is enough.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = newViewItem(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only detaches the cached view from the container; the view and its adapter stay in both
        // maps for reuse.
        destroyViewItem(container, position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mWarehouse.get(position).getName();
    }

    private View newViewItem(int position) {
        View result = mColorViewList.get(position);
        if (result == null) {
            final RecyclerView view = new RecyclerView(mContext);
            view.setLayoutManager(new LinearLayoutManager(mContext));
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Adds 15dp of padding on the left and right, 12dp at the bottom and none at the top;
            // each item is spaced 10dp apart by the decoration.
            view.setPadding(DensityUtil.dip2px(mContext, 15), 0, DensityUtil.dip2px(mContext, 15), DensityUtil.dip2px(mContext, 12));
            view.addItemDecoration(new SpacingDecoration(0, DensityUtil.dip2px(mContext, 10), 0));
            ColorAdapter adapter = new ColorAdapter(mContext, fragment, mWarehouse.get(position), position, mSession, new ColorAdapter.NotifyDataSetChangedAllColorAdapterListener() {
                @Override
                public void notifyColorAdapter() {
                    // The listener may be null, in which case notify-all requests from the page
                    // are dropped.
                    if (notifyListener != null) {
                        notifyListener.NotifyAllAdapterListener();
                    }
                }
            }, new ColorAdapter.CurrentPositionListener() {
                @Override
                public void getCurrentPosition(Tuple2<Integer, Integer> currentPosInfo) {
                    currentOperatePosition = currentPosInfo._2;
                }
            }, enable -> mSizeEnable = enable);
            view.setAdapter(adapter);
            LinearLayout layout = new LinearLayout(mContext);
            layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            layout.addView(view);
            result = layout;
            // Both caches are keyed by the same position so the view and its adapter stay paired.
            mColorViewList.put(position, result);
            colorAdapterList.put(position, adapter);
        }
        return result;

    }

    private void destroyViewItem(ViewGroup container, int position) {
        View view = mColorViewList.get(position);
        if (view != null) container.removeView(view);
    }

    public boolean isSizeEnable() {
        return mSizeEnable;
    }

    public int getCurrentOperatePosition() {
        return currentOperatePosition;
    }

    public Map<Integer, ColorAdapter> getColorAdapterList() {
        return colorAdapterList;
    }
}
