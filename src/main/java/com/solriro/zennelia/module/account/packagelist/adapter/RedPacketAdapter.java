/*
 * Fills each red-packet row from a RedPacketItem: the name, hint and validity time as plain text,
 * and the amount as a styled "¥" string. Tapping the use button posts the list item at that
 * position on RxBus under EVENT_COUPONS_RED_INFO, then finishes the hosting Activity. Because of
 * that cast, the context passed in must be an Activity.
 */
package com.solriro.zennelia.module.account.packagelist.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import com.solriro.zennelia.R;
import com.solriro.zennelia.application.session.shoppingcart.sale.RedPacketItem;
import com.solriro.zennelia.rxBus.BaseEvent;
import com.solriro.zennelia.rxBus.Event;
import com.solriro.zennelia.rxBus.RxBus;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class RedPacketAdapter extends BaseRedPacketAdapter<RedPacketItem, BaseRedPacketAdapter.ViewHolder> {
    public RedPacketAdapter(@NotNull Context context, @Nullable List<? extends RedPacketItem> list) {
        super(context, list);
    }


    @Override
    public void getItemView(@NotNull ViewHolder itemView, RedPacketItem item, int position) {
        setSpannableString(itemView,item);
        // Each rebind of a recycled holder replaces the previous listener, so a tap acts on the
        // position bound most recently.
        itemView.tvImmediatelyUse.setOnClickListener((v) -> {
            RxBus.getInstance().post(new BaseEvent<>(Event.EVENT_COUPONS_RED_INFO,list.get(position)));
            ((Activity)mContext).finish();

        });
        itemView.tvValidityTime.setText(item.getTime());
        itemView.tvContent.setText(item.getPacketName());
        itemView.tvContentHint.setText(item.getPacketHint());
    }
    /**
     * Example: amount 50 gives "¥50". Index 0, the sign, gets 10dp; indices 1 to 3 get 30dp; the
     * whole string is white. The true flag makes AbsoluteSizeSpan use dip units.
     */
    public void setSpannableString(ViewHolder holder, RedPacketItem item) {
        SpannableString str = new SpannableString("¥"+item.getPacketMoney());
        AbsoluteSizeSpan strSize_30 = new AbsoluteSizeSpan(30, true);
        AbsoluteSizeSpan strSize_10 = new AbsoluteSizeSpan(10, true);
        ForegroundColorSpan color =new ForegroundColorSpan(mContext.getResources().getColor(R.color.white));
        int start = 1;
        int end = str.length();
        // INCLUSIVE_INCLUSIVE lets text inserted at either edge of a span take on that span.
        int flag = Spanned.SPAN_INCLUSIVE_INCLUSIVE;
        str.setSpan(strSize_30, start, end, flag);
        str.setSpan(strSize_10, 0, start,flag );
        str.setSpan(color,0, end,flag);
        holder.tvContentMoney.setText(str);
    }
}
