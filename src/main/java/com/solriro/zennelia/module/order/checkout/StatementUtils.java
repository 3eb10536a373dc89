/*
 * Turns a list of statement items into a flat list of CommonWrap entries grouped by the year-month
 * of each item's cTime, for a list that shows month breaks. groupByDateWithSections walks the list
 * once in its given order and inserts an extra wrap, whose last flag is true, wherever the month
 * changes. groupByDate instead buckets plain wraps by month in first-seen order and, outside
 * search mode, first reorders the input in place by each item's compare value while section items
 * keep their indexes. Both return null rather than an empty list for null or empty input.
 */
package com.solriro.zennelia.module.order.checkout;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.solriro.zennelia.application.CommonWrap;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class StatementUtils {

    @Nullable
    public static List<CommonWrap<StatementItem>> groupByDateWithSections(List<StatementItem> list) {
        if (list == null || list.size() == 0) {
            return null;
        }

        // Parsing with this pattern reads only a leading year-month and ignores any trailing text,
        // so parse followed by format reduces each time to a year-month key used for comparison.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");

        List<CommonWrap<StatementItem>> result = new ArrayList<>();

        for (int i = 0 ; i < list.size() ; i++) {
            StatementItem now = list.get(i);

            // The next item is looked at ahead so a month boundary is found before that item is
            // emitted; it is null for the last item.
            StatementItem next = i + 1 < list.size() ? list.get(i + 1) : null;

            Date nowDate = null;

            try {
                nowDate = format.parse(now.getcTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }

            Date nextDate = null;
            if (next != null) {
                try {
                    nextDate = format.parse(next.getcTime());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            String nowDateStr = format.format(nowDate);
            String nextDateStr = nextDate == null ? null : format.format(nextDate);
            // The first item always gets a flagged wrap ahead of its plain wrap. Example with
            // months A, A, B: i=0 adds flag(A1), A1; i=1 sees A then B and adds A2, flag(B1); i=2
            // has no next and adds B1, giving flag(A1), A1, A2, flag(B1), B1.
            if (i == 0) {
                result.add(new CommonWrap<>(now, false, true));
                result.add(new CommonWrap<>(now, false, false));

                // On the last item nextDateStr is null, which fails the isEmpty check, so no
                // flagged wrap follows the final item.
                if (!nowDateStr.equals(nextDateStr) && !TextUtils.isEmpty(nextDateStr)) {
                    result.add(new CommonWrap<>(next, false, true));
                }
            } else {
                if (!nowDateStr.equals(nextDateStr) && !TextUtils.isEmpty(nextDateStr)) {
                    result.add(new CommonWrap<>(now, false, false));
                    result.add(new CommonWrap<>(next, false, true));
                } else {
                    result.add(new CommonWrap<>(now, false, false));
                }
            }
        }

        return result;
    }

    @Nullable
    public static List<CommonWrap<StatementItem>> groupByDate(List<StatementItem> list, boolean isSearch) {
        if (list == null || list.size() == 0) {
            return null;
        }

        List<CommonWrap<StatementItem>> result = new ArrayList<>();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");

        Map<String, List<CommonWrap<StatementItem>>> map = new LinkedHashMap<>();

        // Outside search mode the caller's list is reordered in place: sections are lifted out,
        // the rest sorted by compare, then sections put back at their old indexes, where ascending
        // TreeMap keys keep each index valid. Example: [S, a(3), b(1)] becomes [S, b, a].
        if (!isSearch) {
            // section items keep their positions; ascending keys let them be reinserted in order
            Map<Integer, StatementItem> sectionMap = new TreeMap<>();

            for (int i = 0 ; i < list.size() ; i++) {
                if (list.get(i).isSection()) {
                    sectionMap.put(i, list.get(i));
                }
            }

            for (Map.Entry<Integer, StatementItem> entry : sectionMap.entrySet()) {
                list.remove(entry.getValue());
            }

            Collections.sort(list, new Comparator<StatementItem>() {
                @Override
                public int compare(StatementItem o1, StatementItem o2) {
                    return Integer.valueOf(o1.getCompare()).compareTo(Integer.valueOf(o2.getCompare()));
                }
            });

            for (Map.Entry<Integer, StatementItem> entry : sectionMap.entrySet()) {
                list.add(entry.getKey(), entry.getValue());
            }
        }

        for (int i = 0 ; i < list.size() ; i++) {
            StatementItem statementItem = list.get(i);

            Date date = null;

            try {
                date = format.parse(statementItem.getcTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // In search mode compare records each item's position in the list as given.
            if (isSearch) statementItem.setCompare(i);

            String monthKey = format.format(date);
            List<CommonWrap<StatementItem>> wrapList = map.get(monthKey);
            if (wrapList == null) {
                wrapList = new ArrayList<>();
                wrapList.add(new CommonWrap<>(statementItem, false, false));
                map.put(monthKey, wrapList);
            } else {
                wrapList.add(new CommonWrap<>(statementItem, false, false));
            }
        }

        // Outside search mode, in each month with more than one wrap the first wrap stays first
        // while the rest are sorted by compare; a one-wrap month is left as is.
        for (Map.Entry<String, List<CommonWrap<StatementItem>>> entry : map.entrySet()) {
            List<CommonWrap<StatementItem>> items = entry.getValue();

            if (!isSearch) {
                CommonWrap<StatementItem> remove = null;

                if (items.size() > 1) {
                    remove = items.remove(0);
                }

                Collections.sort(items, new Comparator<CommonWrap<StatementItem>>() {
                    @Override
                    public int compare(CommonWrap<StatementItem> o1, CommonWrap<StatementItem> o2) {
                        return Integer.valueOf(o1.getData().getCompare()).compareTo(Integer.valueOf(o2.getData().getCompare()));
                    }
                });

                if (remove != null) items.add(0, remove);
            }

            result.addAll(items);
        }

        return result;
    }
}
