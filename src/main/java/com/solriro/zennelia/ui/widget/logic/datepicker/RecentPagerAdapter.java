/*
 * Fills a RecyclerView with preset date-range items and gives items of types 1-3 a row layout with
 * an edit button. Tapping any row turns its item into a DateProperty with a start and end date and
 * passes it to the dialog's choice listener. The edit button opens a numeric dialog that accepts
 * 1..120 days, rejects a count already used by another editable item, stores it in user config by
 * item type, renames the item and refreshes the list. The row whose name matches the current
 * property's Chinese date text shows a check mark.
 */
package com.solriro.zennelia.ui.widget.logic.datepicker;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solriro.zennelia.R;
import com.solriro.zennelia.application.App;
import com.solriro.zennelia.common.utils.ToastUtils;
import com.solriro.zennelia.domainImpl.service.user.UserConfigInfoHelper;
import com.solriro.zennelia.helper.AlertDialogHelper;
import com.solriro.zennelia.ui.widget.logic.NumberView;

import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;

public class RecentPagerAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference, so edits from the dialog change the caller's items in place.
     */
    private List<RecentPagerView.Item> items;
    private final Context context;
    private final LayoutInflater inflater;
    private DatePickerDialog.OnDateChoiceListener listener;
    private DateProperty property;

    /**
     * TYPE_ONE rows are the editable recent-n-days items with a modify button, and TYPE_TWO rows
     * are the fixed presets.
     */
    private static final int TYPE_ONE = 1;
    private static final int TYPE_TWO = 2;

    public RecentPagerAdapter(Context context, List<RecentPagerView.Item> items) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // The view type comes from getItemViewType, so the layout and holder class always match
        // the casts in onBindViewHolder.
        if (viewType == TYPE_ONE) {
            View itemView = inflater.inflate(R.layout.item_recent_one, parent, false);
            viewHolder = new ViewHolderOne(itemView);
        } else {
            View itemView = inflater.inflate(R.layout.item_recent_two, parent, false);
            viewHolder = new ViewHolderTwo(itemView);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        final RecentPagerView.Item item = items.get(position);
        int itemViewType = getItemViewType(position);
        if (itemViewType == TYPE_ONE) {
            initHolderOne(item, (ViewHolderOne) viewHolder);
        } else {
            initHolderTwo(item, (ViewHolderTwo) viewHolder);
        }
    }

    private void initHolderTwo(final RecentPagerView.Item item, ViewHolderTwo holder) {
        // INVISIBLE keeps the check mark's space, so selected and unselected rows line up.
        if (isSelectItem(item)) {
            holder.ivCheck.setVisibility(View.VISIBLE);
        } else {
            holder.ivCheck.setVisibility(View.INVISIBLE);
        }
        holder.tvDay.setText(item.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read when the row is tapped, not when it is bound, so
                // setListener can be called after binding.
                if (listener != null) {
                    listener.dateChoice(getProperty(item));
                }
            }
        });
    }

    private void initHolderOne(final RecentPagerView.Item item, ViewHolderOne holder) {
        if (isSelectItem(item)) {
            holder.ivCheck.setVisibility(View.VISIBLE);
        } else {
            holder.ivCheck.setVisibility(View.INVISIBLE);
        }
        holder.tvDay.setText(item.getName());
        // Only TYPE_ONE rows have this button, so only items of types 1-3 can be edited.
        holder.ivModify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(item);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.dateChoice(getProperty(item));
                }
            }
        });
    }

    public void setListener(DatePickerDialog.OnDateChoiceListener listener) {
        this.listener = listener;
    }

    /**
     * Every item except yesterday ends at the current moment, for example "this month" runs from
     * the 1st to now.
     */
    public DateProperty getProperty(RecentPagerView.Item item) {

        // yesterday: start and end are the same day
        if (item.getType() == DateProperty.YESTERDAY) {
            return new DateProperty(item.getType(), item.getName(), getStartDate(item), getStartDate(item), DatePickerDialog.RECENT_TAB);
        }

        return new DateProperty(item.getType(), item.getName(), getStartDate(item), new DateTime().toDate(), DatePickerDialog.RECENT_TAB);
    }

    private void showDialog(final RecentPagerView.Item item) {
        AlertDialogHelper.showAlertDialogWithInputType(context, InputType.TYPE_CLASS_NUMBER,
                "输入的数字表示最近 n 日(范围 1-120)", "自定义选项", new AlertDialogHelper.OnClickListener() {
                    @Override
                    public void onClick(AlertDialog dialog, NumberView view) {
                        // Checks run in order: range first, then uniqueness, and either failure
                        // leaves the dialog open.
                        final int day = view.getNumber();
                        if (!isLegalDay(day)) {
                            ToastUtils.showShort(context.getApplicationContext(), "不在范围(范围 1- 120)");
                            return;
                        }

                        if(hasExitsDay(day)) {
                            ToastUtils.showShort(context.getApplicationContext(), "该范围已经存在");
                            return;
                        }

                        // The item type selects the config slot, so types 1, 2 and 3 each keep
                        // their own saved day count.
                        saveRecentDayToLocal(day, item.getType());
                        item.setName(String.format("最近 %s 天", day));
                        item.setDays(day);

                        // The whole list is refreshed because the item's name and check state may
                        // both have changed.
                        notifyDataSetChanged();

                        dialog.dismiss();
                    }
                });
    }

    /**
     * The parameter receives an item type. Any value other than 1, 2 or 3 saves nothing.
     */
    private void saveRecentDayToLocal(int day, int position) {
        switch (position) {
            case 1:
                UserConfigInfoHelper.Companion.getInstance(App.getContext()).setCustomerDayOne(day);
                break;
            case 2:
                UserConfigInfoHelper.Companion.getInstance(App.getContext()).setCustomerDayTwo(day);
                break;
            case 3:
                UserConfigInfoHelper.Companion.getInstance(App.getContext()).setCustomerDayThree(day);
                break;
        }
    }

    /**
     * The item being edited is included, so re-entering its current count counts as already
     * existing.
     */
    private boolean hasExitsDay(int day) {
        for (RecentPagerView.Item item : items) {
            // only the customizable "recent n days" items (types 1-3)
            if (item.getType() == 1
                    || item.getType() == 2
                    || item.getType() == 3) {
                if (item.getDays() == day) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean isSelectItem(RecentPagerView.Item item) {
        // Selection is matched by display name, so renaming an item through the dialog can change
        // which row shows the check.
        return property != null && item.getName().equals(property.getDateOfChinese());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Types 1-3 get TYPE_ONE, and every other type, including unknown ones, gets TYPE_TWO.
        switch (items.get(position).getType()) {
            case 0:
            case 4:
            case 5:
            case 6:
            case 7:
                return TYPE_TWO;

            case 1:
            case 2:
            case 3:
                return TYPE_ONE;
        }
        return TYPE_TWO;
    }

    public Date getStartDate(RecentPagerView.Item item) {
        Date startDate;
        // Each start date keeps the current time of day instead of midnight.
        DateTime dateTime = new DateTime();
        switch (item.getType()) {

            // today
            case 4:
                startDate = dateTime.toDate();
                break;
            // this week
            case 6:
                // Joda's minimum day-of-week is Monday, so the week starts on Monday at the
                // current clock time.
                startDate = dateTime.dayOfWeek().withMinimumValue().toDate();
                break;
            // this month
            case 7:
                startDate = dateTime.dayOfMonth().withMinimumValue().toDate();
                break;
            // yesterday
            case 5:
                startDate = dateTime.minusDays(1).toDate();
                break;

            // recent n days
            case 1:
            case 2:
            case 3:
                // Counts back from now. With 7 days at noon, the start is noon seven days earlier.
                startDate = dateTime.minusDays(item.getDays()).toDate();
                break;

            // Unknown types start at the current moment.
            default:
                startDate = dateTime.toDate();
                break;
        }

        return startDate;
    }

    public void setProperty(DateProperty property) {
        this.property = property;
    }

    static class ViewHolderTwo extends RecyclerView.ViewHolder {
        TextView tvDay;
        ImageView ivCheck;

        ViewHolderTwo(View view) {
            super(view);
            tvDay = (TextView) view.findViewById(R.id.tv_day);
            ivCheck = (ImageView) view.findViewById(R.id.iv_check);
        }
    }

    static class ViewHolderOne extends RecyclerView.ViewHolder {
        TextView tvDay;
        ImageView ivCheck;
        ImageView ivModify;

        ViewHolderOne(View view) {
            super(view);
            ivModify = (ImageView) view.findViewById(R.id.iv_modify);
            tvDay = (TextView) view.findViewById(R.id.tv_day);
            ivCheck = (ImageView) view.findViewById(R.id.iv_check);
        }
    }

    private boolean isLegalDay(int day) {
        // Accepts 1 through 120 inclusive.
        return day > 0 && day < 121;
    }

    public void setItems(List<RecentPagerView.Item> items) {
        // Replaces the list without notifying, so the RecyclerView shows the new items only after
        // a notify call.
        this.items = items;
    }
}
