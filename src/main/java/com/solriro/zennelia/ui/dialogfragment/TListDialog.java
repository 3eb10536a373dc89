/*
 * Extends TDialog with a list: after the normal binding, it finds the first RecyclerView in the
 * layout, gives the adapter this dialog and the item click listener, and attaches it with a
 * LinearLayoutManager in the chosen orientation. The builder adds the list layout, the
 * orientation, the adapter and the item listener to the common TDialog setters.
 */
package com.solriro.zennelia.ui.dialogfragment;

import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * A TDialog whose layout holds a RecyclerView (the first one found in it) that lists the rows of
 * a TBaseAdapter.
 */
public class TListDialog extends TDialog {

    /**
     * Raw types let any TBaseAdapter be stored; the item type is checked only by the adapter
     * itself.
     */
    private TBaseAdapter adapter;
    private TBaseAdapter.OnAdapterItemClickListener adapterItemClickListener;
    private int orientation = LinearLayoutManager.VERTICAL;

    @SuppressWarnings("unchecked")
    @Override
    protected void bindView(View view) {
        // The base binding runs first, so the registered ids and the bind listener apply to this
        // dialog as well.
        super.bindView(view);
        // Without an adapter, or without a RecyclerView in the layout, the dialog stays a plain
        // TDialog.
        if (view == null || adapter == null) return;
        RecyclerView recyclerView = findRecyclerView(view);
        if (recyclerView == null) return;
        // The dialog is handed to the adapter before setAdapter creates any holders, because each
        // holder takes the dialog when it is built.
        adapter.setTDialog(this);
        adapter.setOnAdapterItemClickListener(adapterItemClickListener);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext(), orientation, false));
        recyclerView.setAdapter(adapter);
    }

    private static RecyclerView findRecyclerView(View view) {
        // The search is depth-first in child order, so with several lists the first one reached is
        // used.
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findRecyclerView(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    public static class Builder extends AbsBuilder<Builder, TListDialog> {
        public Builder(FragmentManager fragmentManager) {
            super(fragmentManager, new TListDialog());
        }

        /**
         * @param orientation LinearLayoutManager orientation of the list: 0 horizontal, 1 vertical
         */
        public Builder setListLayoutRes(int layoutRes, int orientation) {
            // This writes the same field as setLayoutRes, so whichever call comes last decides the
            // layout.
            dialog.layoutRes = layoutRes;
            dialog.orientation = orientation;
            return this;
        }

        public <A extends TBaseAdapter> Builder setAdapter(A adapter) {
            dialog.adapter = adapter;
            return this;
        }

        public Builder setOnAdapterItemClickListener(TBaseAdapter.OnAdapterItemClickListener<Object> listener) {
            dialog.adapterItemClickListener = listener;
            return this;
        }
    }
}
