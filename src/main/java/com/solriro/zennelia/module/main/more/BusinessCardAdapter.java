/*
 * Shows the business card rows in a RecyclerView: a name, a value text and an optional top gap per
 * row. The WeChat row shows an arrow when the account has WeChat bound, or a red dot with
 * highlighted text when it does not. Each holder records its views' initial look when created so
 * every bind can restore it, and a click on the WeChat row hands control to the activity.
 */
package com.solriro.zennelia.module.main.more;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solriro.zennelia.R;
import com.solriro.zennelia.domain.bean.AccountDetailInfo;
import com.solriro.zennelia.module.base.MRecyclerBaseAdapter;
import com.solriro.zennelia.module.main.more.bean.BusinessCardBean;
import com.solriro.zennelia.ui.widget.base.CircleView;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

public class BusinessCardAdapter extends MRecyclerBaseAdapter<BusinessCardBean, BusinessCardAdapter.ItemViewHolder> {
    private AccountDetailInfo accountInfo;
    /**
     * Rows are recognised by a display name equal to this string, both for styling and for clicks.
     */
    private final String WECHAT = "微信";

    public BusinessCardAdapter(Context context,
                               List<BusinessCardBean> dataList, AccountDetailInfo accountInfo) {
        super(context, dataList);
        // Read on every bind of the WeChat row, so it must be non-null whenever that row is shown.
        this.accountInfo = accountInfo;
    }


    @Override
    public ItemViewHolder getHolder(View view) {
        return new ItemViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_business_card;
    }

    @Override
    public void getItemView(ItemViewHolder holder, BusinessCardBean data, int position) {
        // The arrow, the dot and the text styling go back to the holder's initial state first;
        // only the WeChat branch then changes them.
        holder.top_gap.setVisibility(data.isHasTopGaps() ? View.VISIBLE : View.GONE);
        // Holders are reused across rows, so without this reset a non-WeChat row could keep the
        // red dot or white text from an earlier WeChat binding.
        holder.tv_arrow.setVisibility(holder.defaultArrowVisibility);
        holder.circleView.setVisibility(holder.defaultCircleVisibility);
        holder.tv_show.setBackground(holder.defaultShowBackground);
        holder.tv_show.setTextColor(holder.defaultShowColors);
        holder.tv_name.setText(data.getName());
        holder.tv_show.setText(data.getShowText());
        if (WECHAT.equals(data.getName())) {
            // Bound shows the arrow and hides the dot; unbound hides the arrow and shows a red
            // dot, a bind background and white text.
            if (accountInfo.isWechatBound()) {
                holder.tv_arrow.setVisibility(View.VISIBLE);
                holder.circleView.setVisibility(View.GONE);
            } else {
                holder.tv_arrow.setVisibility(View.GONE);
                holder.circleView.setVisibility(View.VISIBLE);
                holder.circleView.setColor(ContextCompat.getColor(mContext, R.color.redFF3A3A));
                holder.tv_show.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_more_bind_wechat));
                holder.tv_show.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            }
        }
    }

    /**
     * A click on the WeChat row calls bindWeChat on the activity. mContext must be a
     * BusinessCardActivity or the cast throws.
     */
    @Override
    public void onItemClick(@NotNull ItemViewHolder holder, BusinessCardBean data, int position) {
        if (WECHAT.equals(data.getName())) {
            ((BusinessCardActivity) mContext).bindWeChat();
        }
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        public ItemViewHolder(View view) {
            super(view);
            // Binding must come first; otherwise the fields below are null and reading their
            // defaults throws.
            ButterKnife.bind(this, view);
            // Captured once, before any getItemView call has changed them, so these are the look
            // the views had when the holder was created.
            defaultShowBackground = tv_show.getBackground();
            defaultShowColors = tv_show.getTextColors();
            defaultArrowVisibility = tv_arrow.getVisibility();
            defaultCircleVisibility = circleView.getVisibility();
        }

        Drawable defaultShowBackground;
        ColorStateList defaultShowColors;
        int defaultArrowVisibility;
        int defaultCircleVisibility;

        @BindView(R.id.top_gap)
        View top_gap;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_show)
        TextView tv_show;
        @BindView(R.id.tv_arrow)
        ImageView tv_arrow;
        @BindView(R.id.circle)
        CircleView circleView;
    }

}
