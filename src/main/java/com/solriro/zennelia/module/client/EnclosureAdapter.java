/*
 * Binds each image URI to a square grid cell one third of the screen wide, shown through
 * FrescoImageView, and forwards clicks and long clicks to listeners the owning screen sets. While
 * binding, it keeps a weak reference to each cell's image view by position, so getFrescoImageViews
 * can give the bound views to an image viewer without keeping detached views alive.
 */
package com.solriro.zennelia.module.client;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solriro.zennelia.R;
import com.solriro.zennelia.module.base.MRecyclerBaseAdapter;
import com.solriro.zennelia.ui.widget.base.fresco.widget.FrescoImageView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class EnclosureAdapter extends MRecyclerBaseAdapter<Uri, EnclosureAdapter.ViewHolder> {

    /**
     * Slot i holds the view last bound for position i; weak so that recycled or destroyed views
     * can still be collected.
     */
    private List<WeakReference<FrescoImageView>> frescoImageViews;
    private ItemOnClickListener itemClickListener;
    private ItemOnLongClickListener itemOnLongClickListener;
    /**
     * Screen width in pixels, read once in the constructor.
     */
    private final int windowWidth;

    public EnclosureAdapter(Context context, List<Uri> data) {
        super(context, data);
        frescoImageViews = new ArrayList<>();
        windowWidth = context.getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    public void getItemView(final ViewHolder holder, Uri item, final int position) {
        FrescoImageView imageView = holder.frescoImageView;
        WeakReference<FrescoImageView> weakReference = new WeakReference<>(imageView);
        // A rebind overwrites the existing slot; otherwise the reference is appended, which lands
        // at index position only when the list already has position entries, as when positions 0,
        // 1, 2 are bound in order.
        if (frescoImageViews.size() > position) {
            frescoImageViews.set(position, weakReference);
        } else {
            frescoImageViews.add(weakReference);
        }

        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        // Both sides are windowWidth / 3, matching the three columns: a 1080 px wide screen gives
        // 360 by 360 cells.
        layoutParams.width = windowWidth / 3;
        layoutParams.height = windowWidth / 3;
        holder.itemView.setLayoutParams(layoutParams);
        // Requests an 80 by 80 resize whatever the cell size, and gives loadView the URI plus a
        // default mipmap resource.
        holder.frescoImageView.setResizeOptions(80, 80);
        holder.frescoImageView.loadView(item, R.mipmap.zennelia_default);
    }

    /**
     * The array has one entry per slot; slots whose view has been collected stay null, so callers
     * must handle null entries.
     */
    FrescoImageView[] getFrescoImageViews() {
        FrescoImageView[] views = new FrescoImageView[frescoImageViews.size()];
        for (int i = 0; i < frescoImageViews.size(); i++) {
            WeakReference<FrescoImageView> imageViewWeakReference = frescoImageViews.get(i);
            if (imageViewWeakReference != null && imageViewWeakReference.get() != null) {
                views[i] = imageViewWeakReference.get();
            }
        }
        return views;
    }



    @Override
    public void onItemClick(ViewHolder holder, Uri item, int position) {
        // Base handling runs first; if no listener is set, the click goes no further.
        super.onItemClick(holder, item, position);
        if (itemClickListener != null) {
            itemClickListener.onItemClickListener(item, position);
        }
    }

    @Override
    public void onItemLongClick(ViewHolder holder, Uri item, int position) {
        super.onItemLongClick(holder, item, position);
        if (itemOnLongClickListener != null) {
            itemOnLongClickListener.OnItemLongClickListener(item, position);
        }
    }

    void setItemClickListener(ItemOnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setItemOnLongClickListener(ItemOnLongClickListener itemOnLongClickListener) {
        this.itemOnLongClickListener = itemOnLongClickListener;
    }

    /**
     * Holds the cell's FrescoImageView, found by R.id.frescoImage in the item_exclosure layout.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        FrescoImageView frescoImageView;

        public ViewHolder(View view) {
            super(view);
            frescoImageView = (FrescoImageView) view.findViewById(R.id.frescoImage);
        }
    }

    @Override
    public ViewHolder getHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_exclosure;
    }


    /**
     * Receives the clicked URI and its adapter position.
     */
    public interface ItemOnClickListener {
         void onItemClickListener(Uri path, int position);
    }

    public interface ItemOnLongClickListener {
         void OnItemLongClickListener(Uri path, int position);
    }
}
