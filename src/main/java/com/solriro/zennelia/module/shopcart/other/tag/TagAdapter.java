/*
 * Shows order tags as a selectable list. Each row holds a tag icon tinted with the tag's color,
 * the tag's content as its name, and a check icon that is visible only while the tag's checked
 * flag is set. The checked state is kept on the OrderTag objects themselves rather than in the
 * adapter, so toggling a tag elsewhere and redrawing is enough to update a row. getCheckedTag
 * filters the adapter's list by that same flag.
 */
package com.solriro.zennelia.module.shopcart.other.tag;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.solriro.zennelia.R;
import com.solriro.zennelia.domain.model.part2.base.OrderTag;
import com.solriro.zennelia.module.base.BaseViewHolder;
import com.solriro.zennelia.module.base.MBaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class TagAdapter extends MBaseAdapter<OrderTag,TagAdapter.ViewHolder> {

    public TagAdapter(List<OrderTag> list, Context context, int resourceId) {
        super(list, context, resourceId);
    }

    @Override
    public ViewHolder getHolder(View view, int position) {
        return new ViewHolder(view);
    }

    @Override
    public void getItemView(ViewHolder holder, OrderTag tag) {

        // 代码实现 //重置给控件的Tint
        Drawable tagIcon= mContext.getResources().getDrawable(R.mipmap.ic_tag_red);
        // The icon is loaded on every bind and tinted with the tag's own color. tintDrawable
        // mutates it first, so one tag's color does not spill onto other uses of the same
        // resource.
        holder.ivTag.setImageDrawable(tintDrawable(tagIcon,ColorStateList.valueOf(tag.getColor())));


        // Both branches set the visibility, so a row bound earlier for a checked tag does not keep
        // its check icon. GONE also takes the icon out of the layout.
        if (tag.isChecked()) {
            holder.ivRightBlueIcon.setVisibility(View.VISIBLE);
        }
        else {
            holder.ivRightBlueIcon.setVisibility(View.GONE);
        }
        holder.tvTagName.setText(tag.getContent());
    }

    static class ViewHolder extends BaseViewHolder {

        @BindView(R.id.iv_tag)
        ImageView ivTag;
        @BindView(R.id.tv_tag_name)
        TextView tvTagName;
        @BindView(R.id.iv_right_blue_icon)
        ImageView ivRightBlueIcon;

        ViewHolder(View view) {
            super(view);
        }
    }

    //代码实现
    public Drawable tintDrawable(Drawable drawable, ColorStateList colors) {
        // mutate() gives this drawable its own state before wrapping, so the tint list applies to
        // this instance only and not to other drawables loaded from the same resource.
        final Drawable wrappedDrawable = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTintList(wrappedDrawable, colors);
        return wrappedDrawable;
    }


    /**
     * Builds a new list of the tags whose checked flag is set, keeping the adapter's order. If no
     * tag is checked the list is empty rather than null.
     */
    public List<OrderTag> getCheckedTag(){
        List<OrderTag> orderTagList = new ArrayList<>();
        for (OrderTag orderTag:list){
            if (orderTag.isChecked()) orderTagList.add(orderTag);
        }

        return orderTagList ;
    }
}
