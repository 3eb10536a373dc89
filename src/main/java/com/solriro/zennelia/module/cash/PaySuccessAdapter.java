/*
 * Adapts a list of PaySuccessGridViewItem entries to grid cells. Each cell shows the item's
 * drawable as the icon background and the item's button name as its label, and a tap on the icon
 * runs the item's Runnable if one is set.
 */
package com.solriro.zennelia.module.cash;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.solriro.zennelia.R;
import com.solriro.zennelia.module.base.BaseViewHolder;
import com.solriro.zennelia.module.base.MBaseAdapter;
import com.solriro.zennelia.rxBus.RxUtils;

import io.reactivex.functions.Consumer;

import java.util.List;

public class PaySuccessAdapter extends MBaseAdapter<PaySuccessGridViewItem, PaySuccessAdapter.ViewHolder> {

    public PaySuccessAdapter(List<PaySuccessGridViewItem> infos, Context context, int resLayout) {
        super(infos, context, resLayout);
    }

    @Override
    public ViewHolder getHolder(View v, int viewType) {
        // Wraps the inflated cell view; its icon and name fields are filled by
        // PaySuccessAdapter$ViewHolder_ViewBinding.
        return new ViewHolder(v);
    }

    @Override
    public void getItemView(final ViewHolder holder, final PaySuccessGridViewItem item) {
        holder.icon.setBackgroundResource(item.getDrawableRes());
        holder.name.setText(item.getButtonName());

        // The runnable is read when the tap happens, not at bind time, so a setRunnable after
        // binding still takes effect, and items without one ignore taps. Only the icon reacts to
        // taps, not the name.
        RxUtils.clicks(holder.icon).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (item.getRunnable() != null)
                    item.getRunnable().run();
            }
        });
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.icon)
        ImageView icon;
        /**
         * This id comes from com.solriro.duokexiao.R, so the item layout must declare it there.
         */
        @BindView(com.solriro.duokexiao.R.id.name)
        TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
