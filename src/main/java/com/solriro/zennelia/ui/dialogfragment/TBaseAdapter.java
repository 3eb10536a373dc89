/*
 * Adapts a list to RecyclerView rows of a single layout, leaving the filling of each row to the
 * subclass's onBind. Every holder gets the TDialog set through setTDialog, so clicks inside the
 * rows can reach the dialog's OnViewClickListener, and a click on a whole row goes to
 * OnAdapterItemClickListener with the item and the dialog.
 */
package com.solriro.zennelia.ui.dialogfragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Row adapter of a TListDialog: one layout per row, filled by onBind; a row click goes to the
 * OnAdapterItemClickListener with the dialog.
 */
public abstract class TBaseAdapter<T> extends RecyclerView.Adapter<BindViewHolder> {

    private final int layoutRes;
    private final List<T> datas;
    private OnAdapterItemClickListener<T> adapterItemClickListener;
    /**
     * Holders get the dialog that is set at the time they are created, so setTDialog must come
     * before the adapter is attached.
     */
    private TDialog dialog;

    public TBaseAdapter(int layoutRes, List<T> datas) {
        this.layoutRes = layoutRes;
        this.datas = datas;
    }

    protected abstract void onBind(BindViewHolder holder, int position, T t);

    @NonNull
    @Override
    public BindViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
        return new BindViewHolder(view, dialog);
    }

    @Override
    public void onBindViewHolder(@NonNull final BindViewHolder holder, final int position) {
        onBind(holder, position, datas.get(position));
        // The listener is set again on every bind; it reads the click listener field when the
        // click happens.
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time rather than captured at bind time, because rows
            // can move after binding; NO_POSITION means the row is being removed.
            int p = holder.getAdapterPosition();
            if (adapterItemClickListener != null && p != RecyclerView.NO_POSITION) {
                adapterItemClickListener.onItemClick(holder, p, datas.get(p), dialog);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return datas == null ? 0 : datas.size();
    }

    public void setTDialog(TDialog tDialog) {
        this.dialog = tDialog;
    }

    public void setOnAdapterItemClickListener(OnAdapterItemClickListener<T> listener) {
        this.adapterItemClickListener = listener;
    }

    public interface OnAdapterItemClickListener<T> {
        void onItemClick(BindViewHolder holder, int position, T t, TDialog tDialog);
    }
}
