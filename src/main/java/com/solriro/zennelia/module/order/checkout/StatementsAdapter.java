/*
 * Feeds a pinned-section list with three kinds of rows from one wrapped list: month headers (the
 * wrap marked as section), one filter row (the wrapped item itself marked as section) and tickable
 * orders. getItemViewType picks the kind and getView inflates or reuses the matching view. The
 * filter row is rebuilt on each bind from shared state: sortFilter for the chosen code and
 * direction, sortOptions and defaultSort for the offered choices, and dateProperty for the range.
 * User changes there go back to the host context as a listener.
 */
package com.solriro.zennelia.module.order.checkout;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solriro.zennelia.R;
import com.solriro.zennelia.application.CommonWrap;
import com.solriro.zennelia.common.tuple.Tuple2;
import com.solriro.zennelia.common.utils.DateUtils;
import com.solriro.zennelia.domain.bean.SortFilter;
import com.solriro.zennelia.domain.model.part1.company.PrecisionAndStrategy;
import com.solriro.zennelia.domain.model.part3.page.sort.SortDirection;
import com.solriro.zennelia.domain.model.part3.page.sort.SortOption;
import com.solriro.zennelia.helper.ConfigRefreshHelper;
import com.solriro.zennelia.module.base.IFilterConfigChangeListener;
import com.solriro.zennelia.module.order.detail.purchase.PurchaseOrderDetailActivity;
import com.solriro.zennelia.module.order.detail.sale.SaleOrderDetailActivity;
import com.solriro.zennelia.module.order.detail.statement.StatementsOrderDetailActivity;
import com.solriro.zennelia.ui.widget.base.PinnedSectionListView;
import com.solriro.zennelia.ui.widget.logic.FilterSortView;
import com.solriro.zennelia.ui.widget.logic.SortOptionsDialog;
import com.solriro.zennelia.ui.widget.logic.datepicker.DateProperty;
import com.solriro.zennelia.ui.widget.logic.datepicker.DatePickerDialog;
import com.solriro.zennelia.utils.BigDecimalUtil;
import com.solriro.zennelia.ui.widget.StringConverter;
import com.solriro.zennelia.ui.widget.BooleanConverter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The list of the statements screen: orders (or statements) to tick, month sections (pinned while
 * scrolling) and one filter row (an empty StatementItem marked as section) holding the sort and date
 * choice. The host context must implement IFilterConfigChangeListener and, when the filter icon is
 * shown, be the StatementsActivity whose drawer it opens.
 */
public class StatementsAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter {
    /**
     * Type ids double as recycle-bin indices, so they must run 0 through getViewTypeCount()-1;
     * only TYPE_SECTION rows pin.
     */
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_SECTION = 1;
    private static final int TYPE_FILTER = 2;

    /**
     * Held by reference: setData swaps it without notifying, so callers must call
     * notifyDataSetChanged afterwards; null counts as empty.
     */
    private List<CommonWrap<StatementItem>> list;
    private Context mContext;
    /**
     * Whether the filter row shows its right-hand icon that opens the host's drawer.
     */
    private boolean filterVisible;
    /**
     * The screen's query; its sort code and direction are the ones shown in the filter row.
     */
    private SortFilter sortFilter;
    /**
     * The range shown in the filter row; set by initLocalFilter and replaced whenever the user
     * picks a new range.
     */
    private DateProperty dateProperty;
    /**
     * Fallback when no offered option matches the query's sort code.
     */
    private SortOption defaultSort;
    private List<SortOption> sortOptions;

    public StatementsAdapter(List<CommonWrap<StatementItem>> list, Context context) {
        this.list = list;
        this.mContext = context;
    }

    public void setData(List<CommonWrap<StatementItem>> list) {
        this.list = list;
    }

    public List<CommonWrap<StatementItem>> getDataList() {
        return list;
    }

    /**
     * The ticked orders, in list order.
     */
    public List<StatementItem> getCheckedList() {
        List<StatementItem> checked = new ArrayList<>();
        if (list != null) {
            for (CommonWrap<StatementItem> wrap : list) {
                // Both section flags are checked so month headers and the filter row never count
                // as orders, even if ticked.
                if (wrap.isChecked() && !wrap.isSection() && !wrap.getData().isSection()) {
                    checked.add(wrap.getData());
                }
            }
        }
        return checked;
    }

    public void clearCheckedList() {
        // Unticks through CommonWrap, then redraws so every check icon updates.
        CommonWrap.allUnChecked(list);
        notifyDataSetChanged();
    }

    /**
     * Order numbers of the ticked orders, in list order.
     */
    public List<String> getStatementOrderNum() {
        List<String> numbers = new ArrayList<>();
        // Built from getCheckedList, so the numbers follow its filtering and order.
        for (StatementItem item : getCheckedList()) {
            numbers.add(item.getOrderNumber());
        }
        return numbers;
    }

    /**
     * Shows or hides the filter icon of the filter row (the drawer is only usable in some modes).
     */
    public void setFilterVisible(boolean visible) {
        this.filterVisible = visible;
        notifyDataSetChanged();
    }

    /**
     * Starts the query from the general defaults: the date range and sort of view type -1.
     */
    public void initLocalFilter(SortFilter filter) {
        // -1 selects the general defaults; date type 0 is sent as the NotDateFilter marker with no
        // times set, while any other type sends the range's start and end dates and clears the
        // marker.
        dateProperty = ConfigRefreshHelper.getDefaultViewDateProperty(-1);
        if (dateProperty.getDateType() == 0) {
            filter.setDateFilter("NotDateFilter");
        } else {
            filter.setStartTime(DateUtils.formatDate(dateProperty.getStartDate()));
            filter.setEndTime(DateUtils.formatDate(dateProperty.getEndDate()));
            filter.setDateFilter(null);
        }
        Tuple2<SortOption, SortDirection> sort = ConfigRefreshHelper.getDefaultSort(-1);
        // The sort is stored as the option's code and the direction's name, which currentSortType
        // turns back into the dialog's numeric code.
        filter.setSortCode(sort._1.getCode());
        filter.setSortType(sort._2.getName());
    }

    public void setFilterSorter(SortFilter filter) {
        // Kept by reference, so later changes to the filter show at the next bind of the filter
        // row.
        this.sortFilter = filter;
    }

    public void setSortOptions(SortOption defaultSort, List<SortOption> sortOptions) {
        this.defaultSort = defaultSort;
        this.sortOptions = sortOptions;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view can be set up before data arrives.
        return list == null ? 0 : list.size();
    }

    @Override
    public CommonWrap<StatementItem> getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        CommonWrap<StatementItem> wrap = getItem(position);
        // A wrap marked as section is a month header; otherwise the wrapped item's own section
        // flag marks the filter row.
        if (wrap.isSection()) {
            return TYPE_SECTION;
        }
        return wrap.getData().isSection() ? TYPE_FILTER : TYPE_ITEM;
    }

    @Override
    public boolean isItemViewTypePinned(int viewType) {
        // Only month headers stick to the top while scrolling; the filter row scrolls away with
        // the list.
        return viewType == TYPE_SECTION;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommonWrap<StatementItem> wrap = getItem(position);
        switch (getItemViewType(position)) {
            case TYPE_SECTION:
                // Recycled views arrive only for the same type, since getItemViewType keeps them
                // apart, so a reused view already has the right layout.
                if (convertView == null) {
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.item_pinned_section, parent, false);
                }
                ((TextView) convertView.findViewById(R.id.tv_section)).setText(getMonthTitle(wrap.getData()));
                return convertView;
            case TYPE_FILTER:
                if (convertView == null) {
                    // The filter row is built in code rather than inflated; bindFilterRow
                    // configures it on every bind.
                    convertView = new FilterSortView(mContext);
                }
                bindFilterRow((FilterSortView) convertView);
                return convertView;
            default:
                if (convertView == null) {
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.item_statement_order, parent, false);
                }
                bindItemRow(convertView, wrap);
                return convertView;
        }
    }

    /**
     * Sets the tick icon, the order number with a # prefix, the total at payment-price precision
     * and the reformatted creation time; the listener is replaced on each bind so a reused view
     * opens the current row's order.
     */
    private void bindItemRow(View view, CommonWrap<StatementItem> wrap) {
        final StatementItem item = wrap.getData();
        ((ImageView) view.findViewById(R.id.iv_check)).setImageResource(wrap.isChecked() ?
                R.mipmap.icon_checked_normal : R.mipmap.icon_unchecked_normal);
        ((TextView) view.findViewById(R.id.item_order_number)).setText("#" + item.getOrderNumber());
        ((TextView) view.findViewById(R.id.item_total_price)).setText(BigDecimalUtil.bigDecimalToString(item.getTotalPrice(), PrecisionAndStrategy.PRECISION_PAYMENT_PRICE));
        ((TextView) view.findViewById(R.id.item_time)).setText(DateUtils.customerFormatDate(
                DateUtils.formatStringByFormat(item.getcTime(), "yyyy-MM-dd HH:mm:ss")));
        view.findViewById(R.id.tv_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openOrder(item);
            }
        });
    }

    /**
     * Opens the order behind a row in the detail screen of its type.
     */
    private void openOrder(StatementItem item) {
        Intent intent;
        // Only sale, purchase and statement orders have a detail screen; any other type makes the
        // detail tap do nothing.
        switch (item.getOrderType()) {
            case Sale:
                intent = new Intent(mContext, SaleOrderDetailActivity.class);
                break;
            case Purchase:
                intent = new Intent(mContext, PurchaseOrderDetailActivity.class);
                break;
            case Statement:
                intent = new Intent(mContext, StatementsOrderDetailActivity.class);
                break;
            default:
                return;
        }
        // Each detail screen receives the item's id under ORDER_ID.
        intent.putExtra("ORDER_ID", item.getId());
        mContext.startActivity(intent);
    }

    private void bindFilterRow(FilterSortView filterSortView) {
        // Throws ClassCastException if the host context does not implement
        // IFilterConfigChangeListener.
        final IFilterConfigChangeListener listener = (IFilterConfigChangeListener) mContext;
        filterSortView.setRightImageVisible(filterVisible);
        // The click listener is only attached while the icon shows; the cast inside it needs the
        // host to be a StatementsActivity.
        if (filterVisible) {
            filterSortView.setRightImageClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((StatementsActivity) mContext).showFilter();
                }
            });
        }
        // Rebuilt on each bind so the row reflects the current options, sort and date; the
        // converters give the dialog each option's name and whether to hide its direction arrows,
        // returning empty text or false for anything that is not a SortOption.
        filterSortView.newBuilder()
                .setConverter(new StringConverter() {
                    @Override
                    public String toString(Object object) {
                        return object instanceof SortOption ? ((SortOption) object).getName() : "";
                    }
                })
                .setConverterBol(new BooleanConverter() {
                    @Override
                    public boolean toBoolean(Object object) {
                        return object instanceof SortOption && ((SortOption) object).isHideArrows();
                    }
                })
                .setOptions(sortOptions)
                .setDefaultOption(currentSortOption(), currentSortType())
                .setProperty(dateProperty)
                .setDateCallBack(new DatePickerDialog.DateCallBack() {
                    @Override
                    public void callBack(DateProperty property) {
                        // Stored first so the next bind shows the new range, then passed to the
                        // host listener.
                        dateProperty = property;
                        listener.onFilterTimeChanged(property);
                    }
                })
                .setOptionChoiceListener(new SortOptionsDialog.OptionChoiceListener<SortOption>() {
                    @Override
                    public void choiceOption(SortOption option, int sort) {
                        // The dialog's code maps back: 3 to no direction, 1 to ascending, anything
                        // else to descending; currentSortType does the reverse.
                        listener.onSortConditionChanged(option,
                                sort == 3 ? SortDirection.DEFAULT : sort == 1 ? SortDirection.ASC : SortDirection.DESC);
                    }
                })
                .build();
    }

    /**
     * The offered option whose code is the query's sort code, else the default.
     */
    private SortOption currentSortOption() {
        // A missing filter or option list falls through to defaultSort, as does a code no option
        // carries; e.g. a sort code of "price" with no option coded "price" returns defaultSort.
        if (sortFilter != null && sortOptions != null) {
            for (SortOption option : sortOptions) {
                if (option.getCode() != null && option.getCode().equals(sortFilter.getSortCode())) {
                    return option;
                }
            }
        }
        return defaultSort;
    }

    /**
     * The query's direction in the dialog's codes: 1 ascending, 2 descending, 3 none.
     */
    private int currentSortType() {
        // A null filter or direction gives 2, descending, as does any name other than the two
        // matched here.
        String type = sortFilter == null ? null : sortFilter.getSortType();
        if ("asc".equals(type)) {
            return 1;
        } else if ("".equals(type)) {
            return 3;
        }
        return 2;
    }

    /**
     * "MM月" for the current year, "yyyy年MM月" otherwise, from the row's creation time.
     */
    private String getMonthTitle(StatementItem item) {
        // Parsed only to month precision; a null parse result gives an empty header.
        Date date = DateUtils.formatStringByFormat(item.getcTime(), "yyyy-MM");
        if (date == null) {
            return "";
        }
        // Compares the years as text against the device clock: e.g. a row from March of the
        // current year shows 03月, while March of any other year shows the four-digit year, 年, then
        // 03月.
        boolean thisYear = DateUtils.formatDateTime("yyyy", date).equals(DateUtils.formatDateTime("yyyy", new Date()));
        return DateUtils.formatDateTime(thisYear ? "MM月" : "yyyy年MM月", date);
    }
}
