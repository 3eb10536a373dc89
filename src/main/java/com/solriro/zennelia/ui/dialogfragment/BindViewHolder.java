/*
 * Wraps a dialog's root view, or a list row, and caches child views by id so each id is looked up
 * once, then offers chained setters on them. addOnClickListener sends clicks to the
 * OnViewClickListener of the TDialog that is held here, reading the listener at click time.
 */
package com.solriro.zennelia.ui.dialogfragment;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * Holder over a dialog's (or a dialog list row's) views, with the views looked up once by id.
 */
public class BindViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();
    private final View bindView;
    private TDialog dialog;

    public BindViewHolder(View view) {
        super(view);
        this.bindView = view;
    }

    public BindViewHolder(View view, TDialog dialog) {
        this(view);
        this.dialog = dialog;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            // A missing id is stored as null, and views.get returns null again, so the lookup is
            // simply repeated on the next call.
            view = bindView.findViewById(viewId);
            views.put(viewId, view);
        }
        // The cast is unchecked: the caller's target type must match the real view, or assigning
        // the result throws ClassCastException.
        return (T) view;
    }

    public BindViewHolder setText(int viewId, CharSequence value) {
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }

    public BindViewHolder setVisibility(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
        return this;
    }

    /**
     * Clicks on this view go to the dialog's OnViewClickListener.
     */
    public BindViewHolder addOnClickListener(int viewId) {
        final View view = getView(viewId);
        // An id that is not in the layout is skipped rather than failing.
        if (view != null) {
            if (!view.isClickable()) {
                view.setClickable(true);
            }
            view.setOnClickListener(v -> {
                // Dialog and listener are read when the click happens, so a listener set after
                // binding still receives it; a holder built without a dialog ignores clicks.
                if (dialog != null && dialog.getOnViewClickListener() != null) {
                    dialog.getOnViewClickListener().onViewClick(BindViewHolder.this, view, dialog);
                }
            });
        }
        return this;
    }

    public View getBindView() {
        return bindView;
    }
}
