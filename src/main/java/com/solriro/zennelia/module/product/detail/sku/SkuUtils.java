/*
 * Turns a list of grid cells into a flat list of SkuDetailItem entries, where a title item comes
 * before each run of cells that share the same month or day key. groupByDate walks the cells once,
 * comparing each cell's date key with the next cell's. getTitle formats the title text, leaving
 * out the year for dates in the current year.
 */
package com.solriro.zennelia.module.product.detail.sku;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SkuUtils {

    /**
     * Returns null for a null or empty list. Example with group true and month keys A, A, B: title
     * A, row, row, title B, row, which is five items.
     */
    @Nullable
    public static List<SkuDetailItem> groupByDate(List<SkuDetailGridCell> skuDetailGridCells, boolean group) {
        if (skuDetailGridCells == null || skuDetailGridCells.size() == 0) {
            return null;
        }
        SimpleDateFormat sdf = new SimpleDateFormat(group ? "yyyy-MM" : "yyyy-MM-dd");
        new Locale("zh", "CN");
        SimpleDateFormat sdf_c = new SimpleDateFormat(group ? "MM月" : "MM月dd日");
        SimpleDateFormat sdf_c_year = new SimpleDateFormat(group ? "yyyy年MM月" : "yyyy年MM月dd日");
        List<SkuDetailItem> data = new ArrayList<>();

        // Date.getYear counts from 1900, and getTitle compares a value of the same kind, so only
        // equality matters here.
        String thisYear = String.valueOf(new Date(System.currentTimeMillis()).getYear());

        for (int i = 0; i < skuDetailGridCells.size(); i++) {
            SkuDetailGridCell curr = skuDetailGridCells.get(i);
            int nextIndex = i + 1;
            SkuDetailGridCell next = nextIndex < skuDetailGridCells.size() ? skuDetailGridCells.get(nextIndex) : null;
            // A cell without a date is keyed by the current time. A null next date, however, gives
            // a null next_time, so no title is inserted before that cell.
            Date currDate = curr.getDate(), nextDate = next == null ? null : next.getDate();
            String curr_time = sdf.format(currDate == null ? new Date(System.currentTimeMillis()) : currDate),
                    next_time = nextDate == null ? null : sdf.format(nextDate);
            if (i == 0) {
                data.add(new SkuDetailItem(true, getTitle(sdf_c, sdf_c_year, thisYear, currDate), curr));
                data.add(new SkuDetailItem(false, curr_time, curr));
                if (!curr_time.equals(next_time) && !TextUtils.isEmpty(next_time)) {
                    data.add(new SkuDetailItem(true, getTitle(sdf_c, sdf_c_year, thisYear, nextDate), next));
                }
            } else {
                if (!curr_time.equals(next_time) && !TextUtils.isEmpty(next_time)) {
                    data.add(new SkuDetailItem(false, curr_time, curr));
                    data.add(new SkuDetailItem(true, getTitle(sdf_c, sdf_c_year, thisYear, nextDate), next));
                } else {
                    data.add(new SkuDetailItem(false, curr_time, curr));
                }
            }
        }
        return data;
    }

    private static String getTitle(DateFormat localDateFormat, DateFormat yearDateFormat, String thisYear, Date date) {
        date = date == null ? new Date(System.currentTimeMillis()) : date;
        return TextUtils.equals(thisYear, String.valueOf(date.getYear())) ?
                localDateFormat.format(date) :
                yearDateFormat.format(date);
    }
}
