/*
 * Reads each user's saved list settings from the user property store, keyed by an integer
 * view-type code. These settings are the default date range, the sort, the filter items, the mode
 * type and the filter name, and the code falls back to built-in defaults when nothing is stored or
 * the JSON fails to parse. The date helpers form a chain: getDefaultViewDateProperty picks an item
 * with getRecentItem, then getStartDate turns that item's type into a date relative to now.
 * Checked filter items are joined into a " · "-separated hint that sets the visibility and text of
 * TextViews and picks a FilterSortView's icon. checkFilter tells MainActionManager whether the
 * current fragment supports filtering.
 */
package com.solriro.zennelia.helper;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.R;
import com.solriro.zennelia.application.App;
import com.solriro.zennelia.common.tuple.Tuple2;
import com.solriro.zennelia.common.utils.DateUtils;
import com.solriro.zennelia.common.utils.JsonUtils;
import com.solriro.zennelia.common.utils.StringUtils;
import com.solriro.zennelia.domain.model.part3.page.sort.SortDirection;
import com.solriro.zennelia.domain.model.part3.page.sort.SortOption;
import com.solriro.zennelia.domain.model.part3.page.sort.SortOptionAndDirection;
import com.solriro.zennelia.domain.model.part3.page.style.ViewLayout;
import com.solriro.zennelia.domain.service.user.UserPropertyStore;
import com.solriro.zennelia.domainImpl.service.user.UserConfigInfoHelper;
import com.solriro.zennelia.module.base.IFilterConfig;
import com.solriro.zennelia.module.filter.FilterConfig;
import com.solriro.zennelia.module.filter.FilterManager;
import com.solriro.zennelia.module.filter.IFilter;
import com.solriro.zennelia.module.filter.ViewModel;
import com.solriro.zennelia.module.main.MainActionManager;
import com.solriro.zennelia.ui.widget.logic.FilterSortView;
import com.solriro.zennelia.ui.widget.logic.datepicker.DateProperty;
import com.solriro.zennelia.ui.widget.logic.datepicker.RecentPagerView;
import com.solriro.zennelia.ui.widget.logic.filter.FilterGroup;
import com.solriro.zennelia.ui.widget.logic.filter.FilterItem;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;

/**
 * A helper class with only static members and no instance state; every method reads the property
 * store, services or widgets passed in.
 */
public class ConfigRefreshHelper {

    /**
     * View-type codes; the switch statements and equality checks below compare a layout type id or
     * viewType against them, and several methods turn them into property-store keys.
     */
    public static final int Config_Customer_List = 1;
    public static final int Config_Supplier_List = 2;
    public static final int Config_Product_List_Sale = 3;
    public static final int Config_Product_List_Purchase = 4;
    public static final int Config_Order_List_Sale = 10;
    public static final int Config_Order_List_Purchase = 11;
    public static final int Config_Order_List_Inventory = 12;
    public static final int Config_Order_List_Transfer = 13;
    public static final int Config_Staff_Order_List_Sale = 14;
    public static final int Config_Search_Order_List_Sale = 15;
    public static final int Config_Search_Order_List_Purchase = 16;
    public static final int Config_Inventory_List = 101;
    public static final int Config_Finance_List_Flow = 30;
    public static final int Config_Finance_List_Sale = 31;
    public static final int Config_Finance_List_Purchase = 32;
    public static final int Config_Finance_Water_List_Purchase = 33;
    public static final int Config_Finance_Settlement_List_Sale = 34;
    public static final int Config_Finance_Settlement_List_Purchase = 35;
    public static final int Config_Product_Search_List_Sale = 1000001;
    public static final int Config_Product_Search_List_Purchase = 1000002;
    public static final int Config_Product_Search_Client_Customer = 1000003;
    public static final int Config_Product_Search_Client_Supplier = 1000004;


    public static final int Config_Product_Detail_Sale = 40;
    public static final int Config_Product_Detail_Purchase = 41;
    public static final int Config_Product_Detail_Customer = 42;
    public static final int Config_Product_Detail_Supplier = 43;
    public static final int Config_Product_Detail_Stock = 44;
    public static final int Config_Picture_Sale = 45;


    public static final int Config_Customer_Detail_Cash_History = 50;
    public static final int Config_Customer_Detail_Product_History = 51;
    public static final int Config_Customer_Detail_Sale_History = 52;
    public static final int Config_Customer_Detail_Product_Color = 53;
    public static final int Config_Customer_Detail_Finance_List = 54;
    public static final int Config_Customer_Detail_UnPay_Sale = 55;
    public static final int Config_Customer_Detail_UnPay_Statement = 56;


    public static final int Config_Supplier_Detail_Cash_History = 60;
    public static final int Config_Supplier_Detail_Product_History = 61;
    public static final int Config_Supplier_Detail_Sale_History = 62;
    public static final int Config_Supplier_Detail_Product_Color = 63;
    public static final int Config_Supplier_Detail_Finance_List = 64;
    public static final int Config_Supplier_Detail_UnPay_Purchase = 65;
    public static final int Config_Supplier_Detail_UnPay_Statement = 66;


    public static final int Config_Sku_Detail_Product_Sale = 70;
    public static final int Config_Sku_Detail_Product_Purchase = 71;
    public static final int Config_Sku_Detail_Product_Customer = 72;
    public static final int Config_Sku_Detail_Product_Supplier = 73;
    public static final int Config_Sku_Detail_Product_Stock = 74;
    public static final int Config_Sku_Detail_Customer = 75;
    public static final int Config_Sku_Detail_Supplier = 76;
    public static final int Config_Sku_Detail_Customer_Sale_History = 77;
    public static final int Config_Sku_Detail_Customer_Product_History = 78;


    public static final int Config_Statement_Order_Filter = 80;
    public static final int Config_Staff_Performance_List = 91;

    public static final int Config_Statistics_Filter = 81;
    public static final int Config_Statistics_Sale_Filter = 82;
    public static final int Config_Statistics_Stock_Filter = 83;
    public static final int Config_Not_Main_Page = 82;

    /**
     * Suffixes appended to the view-type number to build property keys. For example, viewType 10
     * with KEY_PARAMS gives the key "10KEY_PARAMS".
     */
    public static final String MODEL_TYPE = "MODEL_TYPE";
    public static final String KEY_PARAMS = "KEY_PARAMS";
    public static final String FILTER_NAME = "FILTER_NAME";
    /**
     * Separator placed after each checked filter name; getHintByFilter strips the last one by
     * cutting off this string's length, which is 3.
     */
    public static final String HINT_SPLIT = " · ";


    /**
     * Picks the matching service's layout list by layout type id. A null viewModel, the four
     * order-list ids and any unlisted id all give null.
     */
    @Nullable
    public static List<ViewLayout> getViewLayoutListByViewModel(ViewModel viewModel) {
        if (viewModel == null) {
            return null;
        }
        switch (viewModel.getLayoutTypeId()) {
            case Config_Customer_List:
                return AppServiceManager.getCustomerService().allViewLayouts();
            case Config_Supplier_List:
                return AppServiceManager.getSupplierService().allViewLayouts();
            case Config_Product_List_Purchase:
                return AppServiceManager.getProductService().purchaseProductAllViewLayouts();
            case Config_Order_List_Purchase:
            case Config_Order_List_Sale:
            case Config_Order_List_Transfer:
            case Config_Order_List_Inventory:
                return null;
            case Config_Product_List_Sale:
                return AppServiceManager.getProductService().saleProductAllViewLayouts();
            case Config_Picture_Sale:
                return AppServiceManager.getProductService().saleProductAssignViewLayouts();
        }
        return null;
    }

    //默认视图
    public static int getDefaultViewLayoutId(int viewType) {
        return 1;
    }

    //开单时间默认筛选，-1代表所有模块通用默认选项
    @NonNull
    public static DateProperty getDefaultViewDateProperty(int viewType) {
        DateProperty dateProperty = null;
        String dateFilter =
                AppServiceManager.getUserUserPropertyStore().get(new UserPropertyStore.Key<>(String.valueOf(viewType)), "");
        if (!StringUtils.isEmpty(dateFilter)) {
            try {
                dateProperty = JsonUtils.fromJson(dateFilter, DateProperty.class);
                // Only for dialog tab 1 are the dates rebuilt from the stored date type, so a
                // saved relative range such as "last N days" is measured from the current time.
                // Types 10 and 20, any other type and any other tab keep the parsed property as
                // stored.
                if (dateProperty.getDialogTab() == 1) {
                    switch (dateProperty.getDateType()) {
                        case 10:
                        case 20:
                            break;
                        // Type 0 gives the "全部" item, and getStartDate returns null for type 0, so
                        // both dates come out null, meaning no bound.
                        case 0: {
                            RecentPagerView.Item item = getRecentItem(dateProperty.getDateType());
                            if (item != null) {
                                return new DateProperty(item.getType(), item.getName(),
                                        getStartDate(item), getStartDate(item), 1);
                            }
                            break;
                        }
                        // Yesterday: start and end are both one day before now, so the range
                        // covers a single day.
                        case 5: {
                            RecentPagerView.Item item = getRecentItem(dateProperty.getDateType());
                            if (item != null) {
                                return new DateProperty(item.getType(), item.getName(),
                                        getStartDate(item), getStartDate(item), 1);
                            }
                            return null;
                        }
                        // These types run from their computed start up to the moment of the call.
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 6:
                        case 7: {
                            RecentPagerView.Item item = getRecentItem(dateProperty.getDateType());
                            if (item != null) {
                                return new DateProperty(item.getType(), item.getName(),
                                        getStartDate(item), new DateTime().toDate(), 1);
                            }
                            return null;
                        }
                    }
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        // The fallback is a date-free "全部" range for the shared key -1. Every other view type gets
        // the last seven days, from now minus 7 days to now.
        if (dateProperty == null) {
            if (viewType == -1) {
                dateProperty = new DateProperty(0, "全部", null, null, 1);
            } else {
                dateProperty = new DateProperty(1, "最近 7 天", new DateTime().minusDays(7).toDate(), new Date(System.currentTimeMillis()), 1);
            }
        }
        return dateProperty;
    }

    /**
     * Builds an item from a type, a label and a day count. Types 1–3 take their counts from user
     * config, so if getCustomerDayOne returns 30 the label is "最近 30 天". Types 4 and 5 count 1
     * day, type 6 counts 7, and any unknown type returns null.
     */
    public static RecentPagerView.Item getRecentItem(int dateType) {
        switch (dateType) {
            case 0:
                return new RecentPagerView.Item(0, "全部", 0);
            case 1:
                Integer dayOne = UserConfigInfoHelper.Companion.getInstance(App.getContext()).getCustomerDayOne();
                return new RecentPagerView.Item(1, String.format("最近 %s 天", dayOne), dayOne);
            case 2:
                Integer dayTwo = UserConfigInfoHelper.Companion.getInstance(App.getContext()).getCustomerDayTwo();
                return new RecentPagerView.Item(2, String.format("最近 %s 天", dayTwo), dayTwo);
            case 3:
                Integer dayThree = UserConfigInfoHelper.Companion.getInstance(App.getContext()).getCustomerDayThree();
                return new RecentPagerView.Item(3, String.format("最近 %s 天", dayThree), dayThree);
            case 4:
                return new RecentPagerView.Item(4, "今日", 1);
            case 5:
                return new RecentPagerView.Item(5, "昨日", 1);
            case 6:
                return new RecentPagerView.Item(6,
                        "本周", 7);
            case 7: {
                // The day count for "本月" is the length of the month currently held in
                // DateUtils.calendar (getDaysByYearMonth counts months from 1).
                int days = DateUtils.getDaysByYearMonth(DateUtils.calendar.get(Calendar.YEAR),
                        DateUtils.calendar.get(Calendar.MONTH) + 1);
                return new RecentPagerView.Item(7,
                        "本月", days);
            }
        }
        return null;
    }

    /**
     * Each date is relative to the moment of the call, using Joda's default zone. Type 0 returns
     * null, meaning no lower bound. Types 1–3 go back the item's days, for example 30 days before
     * now.
     */
    public static Date getStartDate(RecentPagerView.Item item) {
        DateTime dateTime = new DateTime();
        switch (item.getType()) {
            case 0:
                return null;
            case 1:
            case 2:
            case 3:
                return dateTime.minusDays(item.getDays()).toDate();
            case 4:
                return dateTime.toDate();
            case 5:
                return dateTime.minusDays(1).toDate();
            case 6:
                // Joda's ISO week starts on Monday, so this moves to Monday of the current week.
                // The time of day is kept.
                return dateTime.dayOfWeek().withMinimumValue().toDate();
            case 7:
                // Moves to the first day of the current month and keeps the current time of day.
                return dateTime.dayOfMonth().withMinimumValue().toDate();
            default:
                return dateTime.toDate();
        }
    }

    /**
     * The "[]" default makes a missing key parse to an empty list. A JsonSyntaxException is not
     * caught here, so it reaches the caller.
     */
    @NonNull
    public static List<FilterItem> getDefaultFilter(String keyFilter) {
        String filterItemData =
                AppServiceManager.getUserUserPropertyStore().get(new UserPropertyStore.Key<>(keyFilter), "[]");
        return JsonUtils.fromJson(filterItemData, new TypeToken<ArrayList<FilterItem>>() {
        }.getType());
    }

    //默认排序
    @NonNull
    public static Tuple2<SortOption, SortDirection> getDefaultSort(int viewType) {
        String sortDefault =
                AppServiceManager.getUserUserPropertyStore().get(new UserPropertyStore.Key<>(viewType + KEY_PARAMS), "");
        try {
            if (!StringUtils.isEmpty(sortDefault)) {
                SortOptionAndDirection sortOptionAndDirection = JsonUtils.fromJson(sortDefault, SortOptionAndDirection.class);
                if (sortOptionAndDirection != null) {
                    return Tuple2.create(sortOptionAndDirection.getSortOption(),
                            sortOptionAndDirection.getSortDirection() == 3 ? SortDirection.DEFAULT :
                                    sortOptionAndDirection.getSortDirection() == 1 ? SortDirection.ASC : SortDirection.DESC);
                }
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        // Without a stored sort, the sale, purchase, customer and stock product-detail views (not
        // supplier) use the "default" option. The inventory list sorts newest first by created_at,
        // as does every other view under a different label.
        if (Config_Product_Detail_Sale == viewType ||
                Config_Product_Detail_Purchase == viewType ||
                Config_Product_Detail_Customer == viewType ||
                Config_Product_Detail_Stock == viewType) {
            return Tuple2.create(new SortOption("默认排序", "default", true), SortDirection.DEFAULT);
        } else if (Config_Inventory_List == viewType) {
            return Tuple2.create(new SortOption("添加时间", "created_at"), SortDirection.DESC);
        } else {
            return Tuple2.create(new SortOption("创建时间", "created_at"), SortDirection.DESC);
        }
    }

    /**
     * Returns an empty string when nothing is stored under viewType plus MODEL_TYPE.
     */
    public static String getModeType(int viewType) {
        return AppServiceManager.getUserUserPropertyStore().get(new UserPropertyStore.Key<>(viewType + MODEL_TYPE), "");
    }


    /**
     * Returns an empty string when nothing is stored under viewType plus FILTER_NAME.
     */
    public static String getFilterName(int viewType) {
        return AppServiceManager.getUserUserPropertyStore().get(new UserPropertyStore.Key<>(viewType + FILTER_NAME), "");
    }

    /**
     * @param filterGroups
     * @return <是否开启筛选，开启筛选文案>
     */
    public static Tuple2<Boolean, String> getHintByFilter(List<FilterGroup> filterGroups) {
        // A null or empty group list gives (false, ""), the same result as groups with nothing
        // checked.
        if (filterGroups == null || filterGroups.size() == 0) {
            return Tuple2.create(false, "");
        }
        StringBuilder builder = new StringBuilder();
        boolean checked = false;
        // Walks the groups in order and each group's children in order, appending every checked
        // name with its newlines stripped. For example, checked "A" and "B\nC" give "A · BC".
        for (FilterGroup filterGroup : filterGroups) {
            for (FilterItem filterItem : filterGroup.getChildList()) {
                if (filterItem.isChecked()) {
                    builder.append(filterItem.getName().replaceAll("\n", ""));
                    builder.append(HINT_SPLIT);
                    checked = true;
                }
            }
        }
        // Drops the trailing separator only when something was appended; otherwise the builder is
        // already empty.
        return Tuple2.create(checked, checked ? builder.substring(0, builder.length() - HINT_SPLIT.length()) : builder.toString());
    }

    @NonNull
    private static StringBuilder getFilterStringBuilder(FilterConfig filterConfig) {
        StringBuilder builder = new StringBuilder();
        if (filterConfig != null && filterConfig.isFilterEnable()) {
            IFilter filter = FilterManager.getInstance().getFilter(filterConfig.getFilterType(), filterConfig.getData());
            if (filter != null) {
                Tuple2<Boolean, String> tuple = ConfigRefreshHelper.getHintByFilter(filter.getFilterGroups());
                builder.append(tuple._2);
            }
        }
        return builder;
    }

    /**
     * An empty hint hides the view. A hint over 20 characters is cut to its first 19 plus
     * "......", so a 25-character hint shows characters 0–18 and then the ellipsis.
     */
    public static void updateHintView(TextView textView, FilterConfig filterConfig) {
        StringBuilder builder = getFilterStringBuilder(filterConfig);

        if (TextUtils.isEmpty(builder.toString())) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            if (builder.toString().length() > 20)
                textView.setText(builder.substring(0, 19) + "......");
            else
                textView.setText(builder.toString());

        }
    }

    /**
     * The view stays visible when isCheck is true even if the hint is empty. With isCheck false
     * and a hint present, the text reads "清空所有选项" instead of the hint.
     */
    public static void updateBatchHintView(TextView textView, FilterConfig filterConfig, int count, boolean isCheck) {
        StringBuilder builder = getFilterStringBuilder(filterConfig);
        if (TextUtils.isEmpty(builder.toString()) && !isCheck) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            if (isCheck) {
                // For a hint over 20 characters, the first 9 and the last 11 characters are kept
                // around the ellipsis. A 25-character hint keeps 0–8 and 14–24.
                if (builder.toString().length() > 20) {
                    textView.setText("选中\"" + builder.substring(0, 9) + "......" +
                            builder.substring(builder.toString().length() - 11, builder.toString().length()
                            ) + "\"" + count + "项");
                } else {
                    textView.setText("选中" + builder.toString() + "的所有" + count + "项");
                }
            } else {
                textView.setText("清空所有选项");
            }
        }
    }


    /**
     * A null view is ignored. A non-empty hint shows the selected filter icon; otherwise the
     * unselected icon is shown.
     */
    public static void updateFilterSelected(FilterSortView filterSortView, FilterConfig filterConfig) {
        if (filterSortView == null) {
            return;
        }
        StringBuilder builder = getFilterStringBuilder(filterConfig);
        if (TextUtils.isEmpty(builder.toString())) {
            filterSortView.setRightImage(R.mipmap.filter_unselected);
        } else {
            filterSortView.setRightImage(R.mipmap.filter_selected);
        }
    }

    //页面是否支持筛选，用于在切换主页面时判断是否保存筛选条件
    public static void checkFilter(Fragment fragment) {
        if (fragment instanceof IFilterConfig) {
            IFilterConfig iFilterConfig = (IFilterConfig) fragment;
            MainActionManager.configFilter(iFilterConfig.isSupportFilter(),
                    iFilterConfig.getFilterConfig());
        } else {
            MainActionManager.configFilter(false, null);
        }
    }

    /**
     * A null property or a missing start or end is replaced by the current time. If start ends up
     * later than end, start is set to end, so the range is never inverted. For example, a null
     * start and an end of yesterday give yesterday for both.
     */
    public static Tuple2<Date, Date> getDateFilter(DateProperty dateProperty) {
        Date start = dateProperty != null && dateProperty.getStartDate() != null ? dateProperty.getStartDate() :
                new Date(System.currentTimeMillis());
        Date end = dateProperty != null && dateProperty.getEndDate() != null ? dateProperty.getEndDate() :
                new Date(System.currentTimeMillis());
        start = start.compareTo(end) > 0 ? end : start;//起始日期不得晚于截止日期
        return Tuple2.create(start, end);
    }


}
