/*
 * Shows a list of size labels with a check mark on the selected row and stores the choice in a
 * Preference. The selected index is read from the preference at construction. A click on a row
 * sets the index to that row's position, saves it under the given key, and redraws the list so
 * only that row shows the mark.
 */
package com.solriro.zennelia.module.main.more.setting;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.solriro.zennelia.R;
import com.solriro.zennelia.common.utils.Preference;
import com.solriro.zennelia.module.base.BaseViewHolder;
import com.solriro.zennelia.module.base.MBaseAdapter;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class FontScaleAdapter extends MBaseAdapter<String, FontScaleAdapter.ViewHolder> {
    /**
     * Compared with each holder's position to decide which row shows itemChecked. Only a row click
     * changes it.
     */
    private int mCurrentSelected;
    private Preference preference;
    private String key;

    public FontScaleAdapter(List<String> list, Context context, int layoutId, Preference preference, String key, int defaultSelected) {
        super(list, context, layoutId);
        this.key = key;
        this.preference = preference;
        mCurrentSelected = preference.get(key, defaultSelected);
    }

    @Override
    public ViewHolder getHolder(View v, int viewType) {
        return new ViewHolder(v);
    }

    @Override
    public void getItemView(final ViewHolder holder, String data) {
        holder.itemTitle.setText(data);
        // Only the row whose position equals mCurrentSelected shows the check. The others use
        // GONE, so the check takes no space in those rows.
        holder.itemChecked.setVisibility(holder.position == mCurrentSelected ? View.VISIBLE : View.GONE);
        RxView.clicks(holder.itemLayout)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Example: tapping position 2 while 1 is selected stores 2 and saves it.
                        // notifyDataSetChanged then rebinds every row, so the mark moves from row
                        // 1 to row 2.
                        mCurrentSelected = holder.position;
                        preference.save(key, mCurrentSelected);
                        notifyDataSetChanged();
                    }
                });
    }

    /**
     * Its view fields are filled by id through FontScaleAdapter$ViewHolder_ViewBinding. The
     * position used for selection is inherited from BaseViewHolder.
     */
    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.item_title)
        TextView itemTitle;
        @BindView(R.id.item_checked)
        ImageView itemChecked;
        @BindView(R.id.item_layout)
        RelativeLayout itemLayout;

        public ViewHolder(View root) {
            super(root);
        }
    }
}
