/*
 * Lays out positions as headers first, then data rows, then footers. Each header or footer gets a
 * view type offset from TYPE_HEADER or TYPE_FOOTER by its index. onCreateViewHolder decodes those
 * types back to the stored views and inflates getLayoutId only for data rows. onBindViewHolder
 * skips fixed holders and gives subclasses positions with the header count subtracted. Click
 * listeners re-read the position at click time and share one debounce timestamp. Adding or
 * clearing headers, footers or data does not notify the RecyclerView, so callers must do that
 * themselves.
 */
package com.solriro.zennelia.module.base;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter with header and footer views around the data rows. Subclasses supply the
 * row layout, holder and binding; the positions they get are data positions (headers not
 * counted). Row clicks are registered on bind while dealClick is true.
 */
public abstract class BaseHeadFooterAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Header i gets type 100000+i and footer j gets 200000+j. This relies on fewer than 100000
     * headers and on data rows using types below 100000.
     */
    private static final int TYPE_HEADER = 100000;
    private static final int TYPE_FOOTER = 200000;
    private static final long CLICK_INTERVAL = 300;

    protected Context mContext;
    protected List<T> list;
    /**
     * Read on each bind, so a change affects rows bound afterwards. Rows already bound keep
     * whatever listeners they have.
     */
    private boolean dealClick = true;
    /**
     * One timestamp serves the whole adapter: an accepted click on any row blocks clicks on every
     * row for 300 ms.
     */
    private long lastClickTime;

    private final List<View> headers = new ArrayList<>();
    private final List<View> footers = new ArrayList<>();

    public BaseHeadFooterAdapter(Context context, List<T> list) {
        this.mContext = context;
        this.list = list;
    }

    public abstract int getLayoutId();

    public abstract VH getHolder(View convertView);

    public abstract void getItemView(VH holder, T item, int position);

    public void onItemClick(VH holder, T item, int position) {
    }

    public void onItemLongClick(VH holder, T item, int position) {
    }

    public void setDealClick(boolean dealClick) {
        this.dealClick = dealClick;
    }

    public boolean isDealClick() {
        return dealClick;
    }

    /**
     * Swaps the reference only and triggers no notification.
     */
    public void setData(List<T> list) {
        this.list = list;
    }

    public List<T> getDataList() {
        return list;
    }

    public void addHeader(View view) {
        headers.add(view);
    }

    public void clearHeader() {
        headers.clear();
    }

    public void addFooter(View view) {
        footers.add(view);
    }

    public void clearFooter() {
        footers.clear();
    }

    public int getHeaderCount() {
        return headers.size();
    }

    public int getFooterCount() {
        return footers.size();
    }

    private int getDataCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public int getItemCount() {
        return getHeaderCount() + getDataCount() + getFooterCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getHeaderCount()) {
            return TYPE_HEADER + position;
        }
        // Example with 2 headers, 3 data rows and 1 footer: position 5 gives footerIndex 0 and
        // type 200000, while position 3 gives -2 and is a data row.
        int footerIndex = position - getHeaderCount() - getDataCount();
        if (footerIndex >= 0) {
            return TYPE_FOOTER + footerIndex;
        }
        // Data rows get the base adapter's default type, 0.
        return super.getItemViewType(position - getHeaderCount());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The footer test comes first because every footer type is also at least TYPE_HEADER.
        if (viewType >= TYPE_FOOTER) {
            return new FixedViewHolder(detach(footers.get(viewType - TYPE_FOOTER)));
        }
        if (viewType >= TYPE_HEADER) {
            return new FixedViewHolder(detach(headers.get(viewType - TYPE_HEADER)));
        }
        View view = LayoutInflater.from(mContext).inflate(getLayoutId(), parent, false);
        // getHolder must return a VH, because onBindViewHolder casts the holder to VH.
        return getHolder(view);
    }

    /**
     * A header view that was shown by an earlier holder is taken off its old parent first; one
     * made without layout params (inflated with a null parent) spans the list's width.
     */
    private static View detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return view;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FixedViewHolder) {
            return;
        }
        int dataPosition = position - getHeaderCount();
        // Guards against a stale position, for example when the list shrank without a
        // notification.
        if (list == null || dataPosition < 0 || dataPosition >= list.size()) {
            return;
        }
        final VH vh = (VH) holder;
        getItemView(vh, list.get(dataPosition), dataPosition);
        if (dealClick) {
            vh.itemView.setOnClickListener(v -> {
                // The position is re-read at click time, so a moved row reports its current data
                // index. NO_POSITION (-1) minus the header count is negative and is rejected.
                int p = vh.getAdapterPosition() - getHeaderCount();
                // The bounds checks short-circuit before isFastClick, so an out-of-range tap does
                // not move the timestamp.
                if (p < 0 || p >= getDataCount() || isFastClick()) return;
                onItemClick(vh, list.get(p), p);
            });
            vh.itemView.setOnLongClickListener(v -> {
                int p = vh.getAdapterPosition() - getHeaderCount();
                // Long clicks skip the debounce. Returning true consumes the long press, so no
                // click follows it.
                if (p < 0 || p >= getDataCount()) return false;
                onItemLongClick(vh, list.get(p), p);
                return true;
            });
        }
    }

    /**
     * Clicks within 300 ms of the previous one are dropped.
     */
    private boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < CLICK_INTERVAL) {
            return true;
        }
        // Only accepted clicks move the timestamp. For taps at 0, 200 and 350 ms, the first
        // passes, 200 is dropped, and 350 passes because 350-0 is at least 300.
        lastClickTime = now;
        return false;
    }

    /**
     * Holder for header and footer views, which onBindViewHolder leaves untouched.
     */
    static class FixedViewHolder extends RecyclerView.ViewHolder {
        FixedViewHolder(View itemView) {
            super(itemView);
        }
    }
}
