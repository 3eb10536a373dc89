/*
 * List adapter for single-choice rows: every row is inflated from item_single_choose and wrapped
 * in an ItemViewHolder holding a name text and a flag image. Subclasses fill each row through
 * getItemView, as SingleChooseActivity does.
 */
package com.solriro.zennelia.module.common;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.solriro.zennelia.R;
import com.solriro.zennelia.module.base.BaseViewHolder;
import com.solriro.zennelia.module.base.MBaseAdapter;
import com.solriro.zennelia.ui.widget.base.AlphaStateImageView;

import java.util.List;

public abstract class SingleChooseAdapter<T> extends MBaseAdapter<T, SingleChooseAdapter.ItemViewHolder> {
    public SingleChooseAdapter(List<T> datas, Context context) {
        super(datas, context, R.layout.item_single_choose);
    }

    @Override
    public ItemViewHolder getHolder(View view, int layoutId) {
        // layoutId is ignored because every row uses the same layout.
        return new ItemViewHolder(view);
    }

    /**
     * Fields are filled by the generated ItemViewHolder binding.
     */
    static class ItemViewHolder extends BaseViewHolder {
        @BindView(R.id.item_name)
        TextView name;
        @BindView(R.id.item_flag)
        AlphaStateImageView flag;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
