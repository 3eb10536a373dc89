/*
 * Applies one loaded page to a backing list, moves the page index forward, ends the refresh or
 * load-more animation and notifies the adapter. The refresh helpers replace the list contents and
 * the load-more helpers append to them. The ListView variants take a BaseAdapter, and the
 * RecyclerView variants take a RecyclerView.Adapter.
 */
package com.solriro.zennelia.ui.widget.base.refreshLayout;

import android.support.v7.widget.RecyclerView;
import android.widget.BaseAdapter;

import java.util.List;

public class RefreshUtils {

    public static <T> void refreshListView(RefreshConfig config,
                                           RefreshLayout refresh, List<T> mData, List<T> newList,
                                           BaseAdapter adapter) {

        // A null newList still clears the old data and advances the index, leaving an empty list.
        mData.clear();
        if (newList != null) {
            mData.addAll(newList);
        }
        // The index advances even on refresh: if the caller reset it to 1 before requesting, it
        // reads 2 afterwards, ready for the next page.
        config.incrementAndGetPagerIndex();

        refresh.finishRefreshing();
        adapter.notifyDataSetChanged();
    }

    public static <T> void refreshRecyclerView(RefreshConfig config,
                                               RefreshLayout refresh, List<T> mData, List<T> newList,
                                               RecyclerView.Adapter adapter) {

        mData.clear();
        if (newList != null) {
            mData.addAll(newList);
        }
        config.incrementAndGetPagerIndex();

        refresh.finishRefreshing();
        adapter.notifyDataSetChanged();
    }

    public static <T> void loadMoreListView(RefreshConfig config, RefreshLayout refresh, List<T> mData, List<T> newList, BaseAdapter adapter) {

        // A null or empty page only ends the animation; the index stays and the adapter is not
        // told, so the next attempt asks for the same page.
        if (newList == null || newList.size() == 0) {
            refresh.finishLoadMore();
            return;
        }

        mData.addAll(newList);
        config.incrementAndGetPagerIndex();

        refresh.finishLoadMore();
        adapter.notifyDataSetChanged();
    }

    public static <T> void loadMoreRecyclerView(RefreshConfig config, RefreshLayout refresh, List<T> mData, List<T> newList, RecyclerView.Adapter adapter) {

        if (newList == null || newList.size() == 0) {
            refresh.finishLoadMore();
            return;
        }

        // 插入起始位置
        final int position = mData.size() >= 0 ? mData.size() : 0;

        mData.addAll(newList);
        config.incrementAndGetPagerIndex();

        refresh.finishLoadMore();
        adapter.notifyItemRangeInserted(position, newList.size());
    }
}
