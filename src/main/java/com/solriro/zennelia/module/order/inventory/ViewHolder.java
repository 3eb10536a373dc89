/*
 * Holds one row's image and title views, bound by ID through @BindView to sub_image and sub_title.
 */
package com.solriro.zennelia.module.order.inventory;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.solriro.zennelia.R;
import com.solriro.zennelia.module.base.BaseViewHolder;

public class ViewHolder extends BaseViewHolder {
    @BindView(R.id.sub_image)
    ImageView subImage;
    @BindView(R.id.sub_title)
    TextView subTitle;
    public ViewHolder(View view) {
        super(view);
    }
}
