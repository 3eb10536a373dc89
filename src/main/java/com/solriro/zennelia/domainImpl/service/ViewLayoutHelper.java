/*
 * Builds the grid layout descriptions that list and report screens use to place values. Each
 * public method fills a header and a row LineTemplate with CellTemplate entries, and each entry
 * carries a grid position, an extent, an optional fixed label, an optional data key and a
 * CellStyle. The filter-driven builders read the query's view filter options through
 * getBaseFilterItems or getProductDetailFilterItems and pick cell positions from the item count.
 * The other builders place fixed keys at fixed positions through the ViewLayout and
 * DetailViewLayout builders. For the order and finance screens, a non-null SearchKey turns the
 * header into a single row of labels with height 25 and no totals.
 */
package com.solriro.zennelia.domainImpl.service;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.Gravity;

import com.solriro.zennelia.AppServiceManagerKt;
import com.solriro.zennelia.domain.model.part2.base.SearchKey;
import com.solriro.zennelia.domain.model.part3.page.LayoutPageQuery;
import com.solriro.zennelia.domain.model.part3.page.filter.BaseFilterItem;
import com.solriro.zennelia.domain.model.part3.page.filter.FilterOption;
import com.solriro.zennelia.domain.model.part3.page.style.CellStyle;
import com.solriro.zennelia.domain.model.part3.page.style.CellTemplate;
import com.solriro.zennelia.domain.model.part3.page.style.DetailViewLayout;
import com.solriro.zennelia.domain.model.part3.page.style.LineTemplate;
import com.solriro.zennelia.domain.model.part3.page.style.ViewLayout;
import com.solriro.zennelia.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Every member is static, and the only field is the STATISTICS_TYPE constant, so calls share no
 * mutable state through this class and can be made in any order.
 */
public class ViewLayoutHelper {
    /**
     * Map key that createSkuCommonLayout and createCommonLayout compare with equals. Items stored
     * under this key are moved to the front of the column order, so they take the lowest columns
     * and get no name cell in the header.
     */
    public static final String STATISTICS_TYPE = "statistics_type";

    /**
     * Lays out one column per filter item: statistics items first, then every other item, so the
     * column count equals the total item count. The two-row header labels only the non-statistics
     * items, with each name on row 0 above its value on row 1. The one-row row template shows
     * every item's value. Example: one statistics item and two others give maxColumn 3. Header
     * cells then sit in columns 1 and 2, and row cells in columns 0, 1 and 2.
     */
    public static ViewLayout createSkuCommonLayout(LayoutPageQuery query) {

        // Two buckets, chosen by map key: items stored under STATISTICS_TYPE go to
        // statisticsStyleItems and everything else goes to otherStyleItems. Within each bucket,
        // items keep the order in which the map entries and their lists are visited.
        List<BaseFilterItem> otherStyleItems = new ArrayList<>();
        List<BaseFilterItem> statisticsStyleItems = new ArrayList<>();
        // getProductDetailFilterItems returns one single-entry map per filter group, so the inner
        // loop runs once per outer element. The key test uses equals, so only an exact,
        // case-sensitive match counts as statistics.
        for (Map<String, List<BaseFilterItem>> items : getProductDetailFilterItems(query)) {
            for (Map.Entry<String, List<BaseFilterItem>> entry : items.entrySet()) {
                if (entry.getKey().equals(STATISTICS_TYPE))
                    statisticsStyleItems.addAll(entry.getValue());
                else
                    otherStyleItems.addAll(entry.getValue());
            }
        }
        // Statistics items must come first. Both the header offsets and the row offsets below
        // assume that non-statistics items fill the trailing columns and that list index equals
        // column index.
        List<BaseFilterItem> baseFilterItems = new ArrayList<>();
        baseFilterItems.addAll(statisticsStyleItems);
        baseFilterItems.addAll(otherStyleItems);

        ViewLayout layout = new ViewLayout();

        // One column per item. With no items, maxColumn is 0, neither cell-building branch runs,
        // and both templates keep column count 0 without ever getting a cell list.
        int maxColumn = baseFilterItems.size();

        // Header grid: row 0 holds item names and row 1 their values. It uses the same maxColumn
        // columns as the row template, so header and row line up column for column.
        LineTemplate headerTemplate = new LineTemplate();
        headerTemplate.setHasImage(false);
        headerTemplate.setRowCount(2);
        headerTemplate.setColumnCount(maxColumn);

        CellTemplate cellTemplate;
        List<CellTemplate> cellTemplates = new ArrayList<>();
        //header
        if (maxColumn - otherStyleItems.size() >= 0 && otherStyleItems.size() > 0) {
            // The first non-statistics item starts right after the statistics columns, at
            // maxColumn - otherStyleItems.size(), which equals the statistics count. Example: 2
            // statistics items and 3 others give maxColumn 5, so this name and value go to column
            // 2 and the next two items to columns 3 and 4. Statistics columns get no header cell.
            // Since maxColumn is never below otherStyleItems.size(), the branch is decided by that
            // list being non-empty.
            cellTemplate = new CellTemplate(maxColumn - otherStyleItems.size(), 0, 1, 1,
                    otherStyleItems.get(0).getName(),
                    null, CellStyle.getStyleById(11));
            // Value cell for the same item, one row down. The data key is the item's getValue(),
            // and the thousand-separator argument comes from getProductDetailPrecision, so it
            // follows the item's format type.
            CellTemplate cellTemplate2 = new CellTemplate(maxColumn - otherStyleItems.size(), 1, 1, 1,
                    null, otherStyleItems.get(0).getValue(), CellStyle.getStyleById(8)
                    .setThousandSep(getProductDetailPrecision(otherStyleItems.get(0))));
            cellTemplates.add(cellTemplate);
            cellTemplates.add(cellTemplate2);


            // Each further block takes the next item. size - k for k = 1 to 4 moves the column one
            // step right, so item k lands at the statistics count plus k. The chain stops at index
            // 4, so at most five non-statistics items get header cells. A sixth or later item
            // still counts toward maxColumn but gets no name or value here.
            if (otherStyleItems.size() - 1 > 0) {
                cellTemplate = new CellTemplate(maxColumn - (otherStyleItems.size() - 1), 0, 1, 1,
                        otherStyleItems.get(1).getName(),
                        null, CellStyle.getStyleById(11));
                CellTemplate cellTemplate3 = new CellTemplate(maxColumn - (otherStyleItems.size() - 1), 1, 1, 1,
                        null, otherStyleItems.get(1).getValue(), CellStyle.getStyleById(8)
                        .setThousandSep(getProductDetailPrecision(otherStyleItems.get(1))));
                cellTemplates.add(cellTemplate);
                cellTemplates.add(cellTemplate3);
            }

            if (otherStyleItems.size() - 2 > 0) {
                cellTemplate = new CellTemplate(maxColumn - (otherStyleItems.size() - 2), 0, 1, 1,
                        otherStyleItems.get(2).getName(),
                        null, CellStyle.getStyleById(11));
                CellTemplate cellTemplate4 = new CellTemplate(maxColumn - (otherStyleItems.size() - 2), 1, 1, 1,
                        null, otherStyleItems.get(2).getValue(), CellStyle.getStyleById(8)
                        .setThousandSep(getProductDetailPrecision(otherStyleItems.get(2))));
                cellTemplates.add(cellTemplate);
                cellTemplates.add(cellTemplate4);
            }

            if (otherStyleItems.size() - 3 > 0) {
                cellTemplate = new CellTemplate(maxColumn - (otherStyleItems.size() - 3), 0, 1, 1,
                        otherStyleItems.get(3).getName(),
                        null, CellStyle.getStyleById(11));
                CellTemplate cellTemplate5 = new CellTemplate(maxColumn - (otherStyleItems.size() - 3), 1, 1, 1,
                        null, otherStyleItems.get(3).getValue(), CellStyle.getStyleById(8)
                        .setThousandSep(getProductDetailPrecision(otherStyleItems.get(3))));
                cellTemplates.add(cellTemplate);
                cellTemplates.add(cellTemplate5);
            }

            if (otherStyleItems.size() - 4 > 0) {
                cellTemplate = new CellTemplate(maxColumn - (otherStyleItems.size() - 4), 0, 1, 1,
                        otherStyleItems.get(4).getName(),
                        null, CellStyle.getStyleById(11));
                CellTemplate cellTemplate6 = new CellTemplate(maxColumn - (otherStyleItems.size() - 4), 1, 1, 1,
                        null, otherStyleItems.get(4).getValue(), CellStyle.getStyleById(8)
                        .setThousandSep(getProductDetailPrecision(otherStyleItems.get(4))));
                cellTemplates.add(cellTemplate);
                cellTemplates.add(cellTemplate6);
            }
            // The cell list is attached only inside this branch. Without non-statistics items, the
            // header template keeps its rows and columns but is given no cells by this method.
            headerTemplate.setCellTemplates(cellTemplates);
        }

        // Row template: a single line with one value cell per item, no labels and no image.
        LineTemplate rowTemplate = new LineTemplate();
        rowTemplate.setHasImage(false);
        rowTemplate.setRowCount(1);
        rowTemplate.setColumnCount(maxColumn);

        // Starts a separate list for the row cells, so header and row cells are collected
        // independently.
        cellTemplates = new ArrayList<>();
        //row
        if (maxColumn - baseFilterItems.size() >= 0 && baseFilterItems.size() > 0) {

            // The first row cell is at column 0, because maxColumn - size is 0 here. Only its
            // style differs. When any statistics item exists, the first item is a statistics item
            // and gets style 4. Otherwise the first item is a non-statistics item and gets style 5
            // like the rest of the row.
            if (statisticsStyleItems.isEmpty()) {
                CellTemplate cellTemplate1 = new CellTemplate(maxColumn - baseFilterItems.size(), 0, 1, 1,
                        null, baseFilterItems.get(0).getValue(), CellStyle.getStyleById(5)
                        .setThousandSep(getProductDetailPrecision(baseFilterItems.get(0))));
                cellTemplates.add(cellTemplate1);
            } else {
                cellTemplates.add(new CellTemplate(0, 0, 1, 1, null,
                        baseFilterItems.get(0).getValue(), CellStyle.getStyleById(4)
                        .setThousandSep(getProductDetailPrecision(baseFilterItems.get(0)))));
            }


            // Because maxColumn equals baseFilterItems.size(), maxColumn - (size - k) reduces to
            // k, so item k sits in column k. Example: 4 items put cells at columns 0, 1, 2 and 3.
            // Items past index 4 get no row cell.
            if (baseFilterItems.size() - 1 > 0) {
                cellTemplate = new CellTemplate(maxColumn - (baseFilterItems.size() - 1), 0, 1, 1,
                        null, baseFilterItems.get(1).getValue(),
                        CellStyle.getStyleById(5).setThousandSep(getProductDetailPrecision(baseFilterItems.get(1))));
                cellTemplates.add(cellTemplate);
            }

            if (baseFilterItems.size() - 2 > 0) {
                cellTemplate = new CellTemplate(maxColumn - (baseFilterItems.size() - 2), 0, 1, 1,
                        null, baseFilterItems.get(2).getValue(),
                        CellStyle.getStyleById(5).setThousandSep(getProductDetailPrecision(baseFilterItems.get(2))));
                cellTemplates.add(cellTemplate);
            }

            if (baseFilterItems.size() - 3 > 0) {
                cellTemplate = new CellTemplate(maxColumn - (baseFilterItems.size() - 3), 0, 1, 1,
                        null, baseFilterItems.get(3).getValue(),
                        CellStyle.getStyleById(5).setThousandSep(getProductDetailPrecision(baseFilterItems.get(3))));
                cellTemplates.add(cellTemplate);
            }

            if (baseFilterItems.size() - 4 > 0) {
                cellTemplate = new CellTemplate(maxColumn - (baseFilterItems.size() - 4), 0, 1, 1,
                        null, baseFilterItems.get(4).getValue(),
                        CellStyle.getStyleById(5).setThousandSep(getProductDetailPrecision(baseFilterItems.get(4))));
                cellTemplates.add(cellTemplate);
            }
            rowTemplate.setCellTemplates(cellTemplates);
        }
        // Both templates are attached even when they received no cells, so the layout carries a
        // header and a row template in every case.
        layout.setHeaderTemplate(headerTemplate);
        layout.setRowTemplate(rowTemplate);

        // Sort choices come from SortHelper using the whole query, independent of the bucket order
        // computed above.
        layout.setSortOptions(SortHelper.createProductSaleSort(query));
        return layout;
    }


    /**
     * Same split and column order as createSkuCommonLayout, returned as a DetailViewLayout with
     * title and image off. Header values use style 27 instead of 8, and header and row each handle
     * at most four items instead of five. The header also adds a fixed label cell at column 0 of
     * the value row. Example: 1 statistics item and 2 others give 3 columns. Header names and
     * values go to columns 1 and 2, the label to column 0 row 1, and row values to columns 0, 1
     * and 2.
     */
    public static DetailViewLayout createCommonLayout(LayoutPageQuery query) {
        List<BaseFilterItem> otherStyleItems = new ArrayList<>();
        List<BaseFilterItem> statisticsStyleItems = new ArrayList<>();
        for (Map<String, List<BaseFilterItem>> items : getProductDetailFilterItems(query)) {
            for (Map.Entry<String, List<BaseFilterItem>> entry : items.entrySet()) {
                if (entry.getKey().equals(STATISTICS_TYPE))
                    statisticsStyleItems.addAll(entry.getValue());
                else
                    otherStyleItems.addAll(entry.getValue());
            }
        }
        // Statistics items first, for the same reason as in createSkuCommonLayout: the offsets
        // below treat list index as column index.
        List<BaseFilterItem> baseFilterItems = new ArrayList<>();
        baseFilterItems.addAll(statisticsStyleItems);
        baseFilterItems.addAll(otherStyleItems);


        DetailViewLayout layout = new DetailViewLayout();
        // Title and image are switched off on the layout itself. The header and row templates
        // below also set their own image flags to false.
        layout.setHasTitle(false);
        layout.setHasImage(false);
        int maxColumn = baseFilterItems.size();

        LineTemplate headerTemplate = new LineTemplate();
        headerTemplate.setHasImage(false);
        headerTemplate.setRowCount(2);
        headerTemplate.setColumnCount(maxColumn);

        CellTemplate cellTemplate;
        List<CellTemplate> cellTemplates = new ArrayList<>();
        //header
        if (maxColumn - otherStyleItems.size() >= 0 && otherStyleItems.size() > 0) {
            // Header blocks start at the statistics count, as in createSkuCommonLayout. The
            // follow-up blocks cover indexes 1 to 3 only, so a fifth or later non-statistics item
            // gets no header cell.
            cellTemplate = new CellTemplate(maxColumn - otherStyleItems.size(), 0, 1, 1,
                    otherStyleItems.get(0).getName(),
                    null, CellStyle.getStyleById(11));
            CellTemplate cellTemplate2 = new CellTemplate(maxColumn - otherStyleItems.size(), 1, 1, 1,
                    null, otherStyleItems.get(0).getValue(), CellStyle.getStyleById(27)
                    .setThousandSep(getProductDetailPrecision(otherStyleItems.get(0))));
            cellTemplates.add(cellTemplate);
            cellTemplates.add(cellTemplate2);

            // Each step moves one column right: with 1 statistics item and 3 others, maxColumn is
            // 4 and the three blocks land in columns 1, 2 and 3.
            if (otherStyleItems.size() - 1 > 0) {
                cellTemplate = new CellTemplate(maxColumn - (otherStyleItems.size() - 1), 0, 1, 1,
                        otherStyleItems.get(1).getName(),
                        null, CellStyle.getStyleById(11));
                CellTemplate cellTemplate3 = new CellTemplate(maxColumn - (otherStyleItems.size() - 1), 1, 1, 1,
                        null, otherStyleItems.get(1).getValue(), CellStyle.getStyleById(27)
                        .setThousandSep(getProductDetailPrecision(otherStyleItems.get(1))));
                cellTemplates.add(cellTemplate);
                cellTemplates.add(cellTemplate3);
            }

            if (otherStyleItems.size() - 2 > 0) {
                cellTemplate = new CellTemplate(maxColumn - (otherStyleItems.size() - 2), 0, 1, 1,
                        otherStyleItems.get(2).getName(),
                        null, CellStyle.getStyleById(11));
                CellTemplate cellTemplate4 = new CellTemplate(maxColumn - (otherStyleItems.size() - 2), 1, 1, 1,
                        null, otherStyleItems.get(2).getValue(), CellStyle.getStyleById(27)
                        .setThousandSep(getProductDetailPrecision(otherStyleItems.get(2))));
                cellTemplates.add(cellTemplate);
                cellTemplates.add(cellTemplate4);
            }

            if (otherStyleItems.size() - 3 > 0) {
                cellTemplate = new CellTemplate(maxColumn - (otherStyleItems.size() - 3), 0, 1, 1,
                        otherStyleItems.get(3).getName(),
                        null, CellStyle.getStyleById(11));
                CellTemplate cellTemplate5 = new CellTemplate(maxColumn - (otherStyleItems.size() - 3), 1, 1, 1,
                        null, otherStyleItems.get(3).getValue(), CellStyle.getStyleById(27)
                        .setThousandSep(getProductDetailPrecision(otherStyleItems.get(3))));
                cellTemplates.add(cellTemplate);
                cellTemplates.add(cellTemplate5);
            }

            // The fixed label is placed at column 0, row 1 with style 10, after the item cells.
            // When statistics items exist, column 0 is a statistics column that has no header cell
            // of its own. The label is added only when the header branch runs, that is, when at
            // least one non-statistics item exists.
            cellTemplates.add(new CellTemplate(0, 1, 1, 1,
                    "总计:", null, CellStyle.getStyleById(10)));
            headerTemplate.setCellTemplates(cellTemplates);
        }

        LineTemplate rowTemplate = new LineTemplate();
        rowTemplate.setHasImage(false);
        rowTemplate.setRowCount(1);
        rowTemplate.setColumnCount(maxColumn);
        cellTemplates = new ArrayList<>();
        //row
        if (maxColumn - baseFilterItems.size() >= 0 && baseFilterItems.size() > 0) {

            // Same first-cell rule as in createSkuCommonLayout: column 0, with style 4 when
            // statistics items exist and 5 otherwise.
            if (statisticsStyleItems.isEmpty()) {
                CellTemplate cellTemplate1 = new CellTemplate(maxColumn - baseFilterItems.size(), 0, 1, 1,
                        null, baseFilterItems.get(0).getValue(), CellStyle.getStyleById(5)
                        .setThousandSep(getProductDetailPrecision(baseFilterItems.get(0))));
                cellTemplates.add(cellTemplate1);
            } else {
                cellTemplates.add(new CellTemplate(0, 0, 1, 1, null,
                        baseFilterItems.get(0).getValue(), CellStyle.getStyleById(4)
                        .setThousandSep(getProductDetailPrecision(baseFilterItems.get(0)))));
            }


            // Item k lands at column k. This chain stops at index 3, so at most four row cells are
            // created, even when more items produce more columns.
            if (baseFilterItems.size() - 1 > 0) {
                cellTemplate = new CellTemplate(maxColumn - (baseFilterItems.size() - 1),
                        0, 1, 1,
                        null, baseFilterItems.get(1).getValue(),
                        CellStyle.getStyleById(5).setThousandSep(getProductDetailPrecision(baseFilterItems.get(1))));
                cellTemplates.add(cellTemplate);
            }

            if (baseFilterItems.size() - 2 > 0) {
                cellTemplate = new CellTemplate(maxColumn - (baseFilterItems.size() - 2),
                        0, 1, 1,
                        null, baseFilterItems.get(2).getValue(),
                        CellStyle.getStyleById(5).setThousandSep(getProductDetailPrecision(baseFilterItems.get(2))));
                cellTemplates.add(cellTemplate);
            }

            if (baseFilterItems.size() - 3 > 0) {
                cellTemplate = new CellTemplate(maxColumn - (baseFilterItems.size() - 3),
                        0, 1, 1,
                        null, baseFilterItems.get(3).getValue(),
                        CellStyle.getStyleById(5).setThousandSep(getProductDetailPrecision(baseFilterItems.get(3))));
                cellTemplates.add(cellTemplate);
            }


            rowTemplate.setCellTemplates(cellTemplates);
        }

        layout.setHeaderTemplate(headerTemplate);
        layout.setRowTemplate(rowTemplate);
        // Sort options are taken from the query through SortHelper, as in the list variant, so
        // both layouts offer the same sorting for the same query.
        layout.setSortOptions(SortHelper.createProductSaleSort(query));

        return layout;
    }


    /**
     * Maps an item's format type to the number passed to setThousandSep: 1 gives 110, 2 gives 104,
     * and any other value, 0 included, gives 0. getOrderPrecision applies the same mapping to
     * order items.
     */
    private static int getProductDetailPrecision(BaseFilterItem data) {
        int precision = 0;
        switch (data.getFormatType()) {
            case 1:
                precision = 110;
                break;
            case 2:
                precision = 104;
                break;
        }
        return precision;
    }


    @NonNull
    public static List<Map<String, List<BaseFilterItem>>> getProductDetailFilterItems(LayoutPageQuery layoutQuery) {
        List<Map<String, List<BaseFilterItem>>> filterItems = new ArrayList<>();
        Map<String, List<BaseFilterItem>> stringListMap;

        // The emptiness check only skips the loop. Iterating an empty entry set would give the
        // same empty result.
        if (!layoutQuery.getViewFilterOptions().isEmpty()) {
            Set<Map.Entry<String, List<BaseFilterItem>>> viewFilterOptions = layoutQuery.getViewFilterOptions().entrySet();
            for (Map.Entry<String, List<BaseFilterItem>> viewFilterOption : viewFilterOptions) {
                // A new HashMap per entry keeps each group in its own element. The value list is
                // put in as the same reference, so the item lists are shared with the query.
                stringListMap = new HashMap<>();
                stringListMap.put(viewFilterOption.getKey(), viewFilterOption.getValue());
                filterItems.add(stringListMap);
            }
        }
        return filterItems;
    }

    /**
     * 初始化会员资金流水列表
     */
    public static ViewLayout createCustomerFinanceLayout() {
        // Fixed layout for a customer funds list. The header is 2 rows by 4 columns: row 0 holds
        // four labels with colored tips, and row 1 holds the totals total_income, total_give,
        // total_expend and total_surplus, column for column. Each label and the total below it use
        // the same negative style id (-116, -115, -112, -103), which pairs them by column. The row
        // template is a 3-row, 4-column block.
        ViewLayout.Builder builder = new ViewLayout.Builder();

        //顶部四个字段
        builder.setHeaderTemplateBaseInfo(2, 4, false);
        // setStyleType(1) and setTipColor are chained on the style returned by getStyleById.
        // Color.parseColor throws IllegalArgumentException for a malformed string, so each literal
        // must stay in #RRGGBB form.
        builder.addHeaderTemplateCellTemplate(new CellTemplate(0, 0, 1, 1,
                "▍ 总充值", null, CellStyle.getStyleById(-116).setStyleType(1).setTipColor(Color.parseColor("#419388"))));
        builder.addHeaderTemplateCellTemplate(new CellTemplate(1, 0, 1, 1,
                "▍ 总赠送", null, CellStyle.getStyleById(-115).setStyleType(1).setTipColor(Color.parseColor("#8B572A"))));
        builder.addHeaderTemplateCellTemplate(new CellTemplate(2, 0, 1, 1,
                "▍ 总支付", null, CellStyle.getStyleById(-112).setStyleType(1).setTipColor(Color.parseColor("#FF9800"))));
        builder.addHeaderTemplateCellTemplate(new CellTemplate(3, 0, 1, 1,
                "▍ 余额", null, CellStyle.getStyleById(-103).setStyleType(1).setTipColor(Color.parseColor("#333333"))));

        // Value cells carry no label text. The second text argument is the data key, and all four
        // totals use setThousandSep(104).
        builder.addHeaderTemplateCellTemplate(new CellTemplate(0, 1, 1, 1,
                null, "total_income", CellStyle.getStyleById(-116).setStyleType(1).setThousandSep(104)));
        builder.addHeaderTemplateCellTemplate(new CellTemplate(1, 1, 1, 1,
                null, "total_give", CellStyle.getStyleById(-115).setStyleType(1).setThousandSep(104)));
        builder.addHeaderTemplateCellTemplate(new CellTemplate(2, 1, 1, 1,
                null, "total_expend", CellStyle.getStyleById(-112).setStyleType(1).setThousandSep(104)));
        builder.addHeaderTemplateCellTemplate(new CellTemplate(3, 1, 1, 1,
                null, "total_surplus", CellStyle.getStyleById(-103).setStyleType(1).setThousandSep(104)));

        //底部三个字段--(中间有个双列)
        builder.setRowTemplateBaseInfo(3, 4, false);
        // Row cells: customer_chinese_name starts at column 0 and name at column 2, both with the
        // extent pair 2, 2, covering the first two rows.
        builder.addRowTemplateCellTemplate(new CellTemplate(0, 0, 2, 2,
                null, "customer_chinese_name", CellStyle.getStyleById(-125)));
        builder.addRowTemplateCellTemplate(new CellTemplate(2, 0, 2, 2,
                null, "name", CellStyle.getStyleById(-124)));

        // value_1 and value_3 get the identical slot, column 3 row 0 with extent 1 by 1. They
        // differ only in style id, -111 versus -118.
        builder.addRowTemplateCellTemplate(new CellTemplate(3, 0, 1, 1,
                null, "value_1", CellStyle.getStyleById(-111).setThousandSep(104)));
        builder.addRowTemplateCellTemplate(new CellTemplate(3, 0, 1, 1,
                null, "value_3", CellStyle.getStyleById(-118).setThousandSep(104)));

        // give_value sits one row lower at column 3. value_2 again starts at column 3 row 0, but
        // with the extent pair 2, 1, so it reaches into row 1 as well.
        builder.addRowTemplateCellTemplate(new CellTemplate(3, 1, 1, 1,
                null, "give_value", CellStyle.getStyleById(-111).setThousandSep(104)));//赠送金额
        builder.addRowTemplateCellTemplate(new CellTemplate(3, 0, 2, 1,
                null, "value_2", CellStyle.getStyleById(-123).setThousandSep(104)));//余额

        // Row 2 carries customer_name at column 0 and date at column 2, each with extent 1, 2, so
        // they split the bottom row into halves.
        builder.addRowTemplateCellTemplate(new CellTemplate(0, 2, 1, 2,
                null, "customer_name", CellStyle.getStyleById(-110)));
        builder.addRowTemplateCellTemplate(new CellTemplate(2, 2, 1, 2,
                null, "date", CellStyle.getStyleById(11)));


        return builder.build();
    }

    /**
     * 初始化会员现金流水
     */
    public static ViewLayout createCustomerCashHistoryLayout() {
        // Fixed layout: a 2-by-2 header with two labels on row 0 and the totals total_pay and
        // total_refund beneath them, then a 2-row, 3-column row template. Both labels use style
        // -100 with different tip colors. The totals use their own style ids, -102 and -113, with
        // thousand-separator 104.
        ViewLayout.Builder builder = new ViewLayout.Builder();

        //头部两个字段
        builder.setHeaderTemplateBaseInfo(2, 2, false);
        builder.addHeaderTemplateCellTemplate(new CellTemplate(0, 0, 1, 1,
                "总收款", null, CellStyle.getStyleById(-100).setStyleType(1).setTipColor(Color.parseColor("#419388")))
        );
        builder.addHeaderTemplateCellTemplate(new CellTemplate(1, 0, 1, 1,
                "总退款", null, CellStyle.getStyleById(-100).setStyleType(1).setTipColor(Color.parseColor("#FF3B30")))
        );

        builder.addHeaderTemplateCellTemplate(new CellTemplate(0, 1, 1, 1,
                null, "total_pay", CellStyle.getStyleById(-102).setStyleType(1).setThousandSep(104)));
        builder.addHeaderTemplateCellTemplate(new CellTemplate(1, 1, 1, 1,
                null, "total_refund", CellStyle.getStyleById(-113).setStyleType(1).setThousandSep(104)));


        //底部三个字段(前面单个后面双个)
        builder.setRowTemplateBaseInfo(2, 3, false);
        // name spans columns 0 and 1 of row 0. value_1 and value_2 both take column 2 of row 0 and
        // differ only in style id, -105 and -106.
        builder.addRowTemplateCellTemplate(new CellTemplate(0, 0, 1, 2,
                null, "name", CellStyle.getStyleById(-104)));
        builder.addRowTemplateCellTemplate(new CellTemplate(2, 0, 1, 1,
                null, "value_1", CellStyle.getStyleById(-105).setThousandSep(104)));
        builder.addRowTemplateCellTemplate(new CellTemplate(2, 0, 1, 1,
                null, "value_2", CellStyle.getStyleById(-106).setThousandSep(104)));


        // The second row mirrors the first: customer_name across columns 0 and 1, and date in
        // column 2.
        builder.addRowTemplateCellTemplate(new CellTemplate(0, 1, 1, 2,
                null, "customer_name", CellStyle.getStyleById(-110)));
        builder.addRowTemplateCellTemplate(new CellTemplate(2, 1, 1, 1,
                null, "date", CellStyle.getStyleById(11)));

        return builder.build();
    }

    /**
     * 员工报表or客单数报表列表
     */
    public static ViewLayout createStaffPerformanceLayout() {
        // Fixed 4-column list. Header row 0 labels columns 1 to 3 and leaves column 0 empty.
        // Header row 1 puts a total label in column 0 and the three totals under their labels.
        // Each row shows seller_name followed by the three per-seller figures in the same columns,
        // so header and rows line up by column index. Labels and numbers align to the end and
        // names to the start, each combined with Gravity.CENTER_VERTICAL.
        ViewLayout.Builder builder = new ViewLayout.Builder();

        //头部四个字段
        builder.setHeaderTemplateBaseInfo(2, 4, false);
        builder.addHeaderTemplateCellTemplate(new CellTemplate(1, 0, 1, 1,
                "销售金额", null, CellStyle.getStyleById(-100).setFontSize(14).setAlignment(Gravity.END | Gravity.CENTER_VERTICAL).setStyleType(1).setTipColor(Color.parseColor("#999999"))));
        builder.addHeaderTemplateCellTemplate(new CellTemplate(2, 0, 1, 1,
                "销售数量", null, CellStyle.getStyleById(-100).setFontSize(14).setAlignment(Gravity.END | Gravity.CENTER_VERTICAL).setStyleType(1).setTipColor(Color.parseColor("#999999"))));
        builder.addHeaderTemplateCellTemplate(new CellTemplate(3, 0, 1, 1,
                "销售次数", null, CellStyle.getStyleById(-100).setFontSize(14).setAlignment(Gravity.END | Gravity.CENTER_VERTICAL).setStyleType(1).setTipColor(Color.parseColor("#999999"))));

        // The total label is the only header cell aligned to the start, matching seller_name below
        // it. Its tip color is set to black instead of the grey used by the column labels.
        builder.addHeaderTemplateCellTemplate(new CellTemplate(0, 1, 1, 1,
                "总计", null, CellStyle.getStyleById(-100).setFontSize(14).setAlignment(Gravity.START | Gravity.CENTER_VERTICAL).setStyleType(1).setTipColor(Color.parseColor("#000000"))));

        // total_due_fee and total_quantity get thousand-separator 104. sale_count gets no
        // separator and instead sets a tip color.
        builder.addHeaderTemplateCellTemplate(new CellTemplate(1, 1, 1, 1,
                null, "total_due_fee", CellStyle.getStyleById(-102).setFontSize(14).setAlignment(Gravity.END | Gravity.CENTER_VERTICAL).setColor(Color.parseColor("#000000")).setStyleType(1).setThousandSep(104)));
        builder.addHeaderTemplateCellTemplate(new CellTemplate(2, 1, 1, 1,
                null, "total_quantity", CellStyle.getStyleById(-113).setFontSize(14).setAlignment(Gravity.END | Gravity.CENTER_VERTICAL).setColor(Color.parseColor("#000000")).setStyleType(1).setThousandSep(104)));
        builder.addHeaderTemplateCellTemplate(new CellTemplate(3, 1, 1, 1,
                null, "sale_count", CellStyle.getStyleById(-100).setFontSize(14).setAlignment(Gravity.END | Gravity.CENTER_VERTICAL).setColor(Color.parseColor("#000000")).setStyleType(1).setTipColor(Color.parseColor("#419388"))));


        //底部4个字段
        builder.setRowTemplateBaseInfo(1, 4, false);
        // Rows are a single line. Only total_due_fee sets setStyleType(1) and a thousand
        // separator; the other cells use the plain -100 style with size and alignment.
        builder.addRowTemplateCellTemplate(new CellTemplate(0, 0, 1, 1,
                null, "seller_name", CellStyle.getStyleById(-100).setFontSize(14).setAlignment(Gravity.START | Gravity.CENTER_VERTICAL)));

        builder.addRowTemplateCellTemplate(new CellTemplate(1, 0, 1, 1,
                null, "total_due_fee", CellStyle.getStyleById(-100).setFontSize(14).setAlignment(Gravity.END | Gravity.CENTER_VERTICAL).setStyleType(1).setThousandSep(104)));

        builder.addRowTemplateCellTemplate(new CellTemplate(2, 0, 1, 1,
                null, "total_quantity", CellStyle.getStyleById(-100).setFontSize(14).setAlignment(Gravity.END | Gravity.CENTER_VERTICAL)));
        builder.addRowTemplateCellTemplate(new CellTemplate(3, 0, 1, 1,
                null, "sale_count", CellStyle.getStyleById(-100).setFontSize(14).setAlignment(Gravity.END | Gravity.CENTER_VERTICAL)));


        return builder.build();
    }


    /**
     * 会员交易历史
     */
    public static ViewLayout createCustomerSaleHistoryLayout() {
        // Uses the 9-column grid shared by most methods below: columns 0-2 (span 3), 3-4 (span 2)
        // and 5-8 (span 4), since 3 + 2 + 4 = 9. Header row 0 labels the middle and right blocks.
        // Header row 1 holds a total label on the left, with total_quantity and total_fee under
        // the labels. Quantities use thousand-separator 110 and amounts use 106.
        ViewLayout.Builder builder = new ViewLayout.Builder();

        //头部9个字段
        builder.setHeaderTemplateBaseInfo(2, 9, false);
        builder.addHeaderTemplateCellTemplate(new CellTemplate(3, 0, 1, 2,
                "商品数量", null, CellStyle.getStyleById(11)));
        builder.addHeaderTemplateCellTemplate(new CellTemplate(5, 0, 1, 4,
                "总额", null, CellStyle.getStyleById(11)));

        // The total label sits only on row 1 of the left block, so row 0 of columns 0-2 stays
        // empty above it.
        builder.addHeaderTemplateCellTemplate(new CellTemplate(0, 1, 1, 3,
                "总计:", null, CellStyle.getStyleById(10)));
        builder.addHeaderTemplateCellTemplate(new CellTemplate(3, 1, 1, 2,
                null, "total_quantity", CellStyle.getStyleById(8).setThousandSep(110)));

        builder.addHeaderTemplateCellTemplate(new CellTemplate(5, 1, 1, 4,
                null, "total_fee", CellStyle.getStyleById(8).setThousandSep(106)));

        //底部9个字段
        builder.setRowTemplateBaseInfo(2, 9, false);
        builder.addRowTemplateCellTemplate(new CellTemplate(0, 0, 1, 3,
                null, "name", CellStyle.getStyleById(19)));
        builder.addRowTemplateCellTemplate(new CellTemplate(3, 0, 1, 2,
                null, "quantity", CellStyle.getStyleById(20).setThousandSep(110)));
        builder.addRowTemplateCellTemplate(new CellTemplate(5, 0, 1, 4,
                null, "due_fee", CellStyle.getStyleById(20).setThousandSep(106)));

        builder.addRowTemplateCellTemplate(new CellTemplate(0, 1, 1, 5,
                null, "number", CellStyle.getStyleById(-110)));

        builder.addRowTemplateCellTemplate(new CellTemplate(5, 1, 1, 4,
                null, "date", CellStyle.getStyleById(11)));


        return builder.build();
    }

    /**
     * 会员商品维度
     */
    public static ViewLayout createCustomerProductHistoryLayout() {
        ViewLayout.Builder builder = new ViewLayout.Builder();

        //头部9个字段
        builder.setHeaderTemplateBaseInfo(2, 9, true);
        builder.addHeaderTemplateCellTemplate(new CellTemplate(3, 0, 1, 2,
                "购买量", null, CellStyle.getStyleById(11)));
        builder.addHeaderTemplateCellTemplate(new CellTemplate(5, 0, 1, 4,
                "购买额", null, CellStyle.getStyleById(11)));

        builder.addHeaderTemplateCellTemplate(new CellTemplate(0, 1, 1, 3,
                "总计:", null, CellStyle.getStyleById(10)));
        builder.addHeaderTemplateCellTemplate(new CellTemplate(3, 1, 1, 2,
                null, "total_quantity", CellStyle.getStyleById(8).setThousandSep(110)));
        builder.addHeaderTemplateCellTemplate(new CellTemplate(5, 1, 1, 4,
                null, "total_value", CellStyle.getStyleById(8).setThousandSep(106)));

        //底部9个字段
        builder.setRowTemplateBaseInfo(2, 9, true);
        builder.addRowTemplateCellTemplate(new CellTemplate(0, 0, 1, 3,
                null, "item_ref", CellStyle.getStyleById(21)));
        // item_quantity and item_value use row 1, not row 0, so they appear under item_ref's line
        // rather than beside it.
        builder.addRowTemplateCellTemplate(new CellTemplate(3, 1, 1, 2,
                null, "item_quantity", CellStyle.getStyleById(20).setThousandSep(110)));
        builder.addRowTemplateCellTemplate(new CellTemplate(5, 1, 1, 4,
                null, "item_value", CellStyle.getStyleById(20).setThousandSep(106)));


        return builder.build();
    }

    /**
     * 会员商品明细
     */
    public static DetailViewLayout.Builder createCustomerProductLayout() {
        // Returns the builder instead of a built layout, so the caller can add or change settings
        // before building. One-line rows hold name, total_quantity and total_fee in the three
        // 9-column blocks, reusing the header's total keys as row keys.
        DetailViewLayout.Builder builder = new DetailViewLayout.Builder();

        //头部9个字段
        builder.setHeaderTemplateBaseInfo(2, 9, false);
        builder.addHeaderTemplateCellTemplate(new CellTemplate(3, 0, 1, 2,
                "购买量", null, CellStyle.getStyleById(11)));
        builder.addHeaderTemplateCellTemplate(new CellTemplate(5, 0, 1, 4,
                "购买额", null, CellStyle.getStyleById(11)));

        builder.addHeaderTemplateCellTemplate(new CellTemplate(0, 1, 1, 3,
                "总计:", null, CellStyle.getStyleById(10)));
        builder.addHeaderTemplateCellTemplate(new CellTemplate(3, 1, 1, 2,
                null, "total_quantity", CellStyle.getStyleById(8).setThousandSep(110)));
        builder.addHeaderTemplateCellTemplate(new CellTemplate(5, 1, 1, 4,
                null, "total_fee", CellStyle.getStyleById(8).setThousandSep(106)));

        //底部9个字段
        builder.setRowTemplateBaseInfo(1, 9, false);
        // Row cells use style ids 1 and 5, where the history lists use 19/21 and 20, so the same
        // keys render with a different look here.
        builder.addRowTemplateCellTemplate(new CellTemplate(0, 0, 1, 3,
                null, "name", CellStyle.getStyleById(1)));
        builder.addRowTemplateCellTemplate(new CellTemplate(3, 0, 1, 2,
                null, "total_quantity", CellStyle.getStyleById(5).setThousandSep(110)));
        builder.addRowTemplateCellTemplate(new CellTemplate(5, 0, 1, 4,
                null, "total_fee", CellStyle.getStyleById(5).setThousandSep(106)));

        return builder;
    }

    /**
     * 会员规格维度列表
     */
    public static ViewLayout createCustomerSkuLayout() {
        // Same header as the customer product layouts. Rows are one line, with number,
        // sku_quantity and sku_value in the left, middle and right blocks.
        ViewLayout.Builder builder = new ViewLayout.Builder();

        //头部9个字段
        builder.setHeaderTemplateBaseInfo(2, 9, false);
        builder.addHeaderTemplateCellTemplate(new CellTemplate(3, 0, 1, 2,
                "购买量", null, CellStyle.getStyleById(11)));
        builder.addHeaderTemplateCellTemplate(new CellTemplate(5, 0, 1, 4,
                "购买额", null, CellStyle.getStyleById(11)));

        builder.addHeaderTemplateCellTemplate(new CellTemplate(0, 1, 1, 3,
                "总计:", null, CellStyle.getStyleById(10)));
        builder.addHeaderTemplateCellTemplate(new CellTemplate(3, 1, 1, 2,
                null, "total_quantity", CellStyle.getStyleById(8).setThousandSep(110)));
        builder.addHeaderTemplateCellTemplate(new CellTemplate(5, 1, 1, 4,
                null, "total_fee", CellStyle.getStyleById(8).setThousandSep(106)));

        //底部9个字段
        builder.setRowTemplateBaseInfo(1, 9, false);
        builder.addRowTemplateCellTemplate(new CellTemplate(0, 0, 1, 3,
                null, "number", CellStyle.getStyleById(1)));
        builder.addRowTemplateCellTemplate(new CellTemplate(3, 0, 1, 2,
                null, "sku_quantity", CellStyle.getStyleById(5).setThousandSep(110)));
        builder.addRowTemplateCellTemplate(new CellTemplate(5, 0, 1, 4,
                null, "sku_value", CellStyle.getStyleById(5).setThousandSep(106)));

        return builder.build();
    }

    /**
     * 会员未付款单据
     */
    public static ViewLayout creatCustomerUnPayStatementLayout() {
        ViewLayout.Builder builder = new ViewLayout.Builder();

        //头部9个字段
        builder.setHeaderTemplateBaseInfo(2, 9, false);
        builder.addHeaderTemplateCellTemplate(new CellTemplate(3, 0, 1, 2,
                "单据数量", null, CellStyle.getStyleById(11)));
        builder.addHeaderTemplateCellTemplate(new CellTemplate(5, 0, 1, 4,
                "未付总额", null, CellStyle.getStyleById(11)));

        builder.addHeaderTemplateCellTemplate(new CellTemplate(0, 1, 1, 3,
                "总计:", null, CellStyle.getStyleById(10)));
        builder.addHeaderTemplateCellTemplate(new CellTemplate(3, 1, 1, 2,
                null, "total_order_count", CellStyle.getStyleById(8).setThousandSep(110)));
        builder.addHeaderTemplateCellTemplate(new CellTemplate(5, 1, 1, 4,
                null, "total_remianing", CellStyle.getStyleById(8).setThousandSep(106)));

        //底部9个字段
        builder.setRowTemplateBaseInfo(2, 9, false);
        builder.addRowTemplateCellTemplate(new CellTemplate(0, 0, 1, 3,
                null, "name", CellStyle.getStyleById(4)));
        builder.addRowTemplateCellTemplate(new CellTemplate(0, 1, 1, 3,
                null, "number", CellStyle.getStyleById(4)));
        builder.addRowTemplateCellTemplate(new CellTemplate(3, 0, 1, 2,
                null, "order_quantity", CellStyle.getStyleById(5).setThousandSep(110)));
        builder.addRowTemplateCellTemplate(new CellTemplate(5, 0, 1, 4,
                null, "need_pay", CellStyle.getStyleById(5).setThousandSep(106)));

        // date starts at column 0 of row 1 with span 9, the same origin as number.
        builder.addRowTemplateCellTemplate(new CellTemplate(0, 1, 1, 9,
                null, "date", CellStyle.getStyleById(11)));

        return builder.build();
    }

    /**
     * 会员未付款销售
     */
    public static ViewLayout createCustomerUnPaySaleLayout() {
        // Same arrangement as creatCustomerUnPayStatementLayout. The header uses total_quantity
        // and total_due_fee, and the rows use quantity and due_fee in place of order_quantity and
        // need_pay.
        ViewLayout.Builder builder = new ViewLayout.Builder();

        //头部9个字段
        builder.setHeaderTemplateBaseInfo(2, 9, false);
        builder.addHeaderTemplateCellTemplate(new CellTemplate(3, 0, 1, 2,
                "商品数量", null, CellStyle.getStyleById(11)));
        builder.addHeaderTemplateCellTemplate(new CellTemplate(5, 0, 1, 4,
                "总额", null, CellStyle.getStyleById(11)));

        builder.addHeaderTemplateCellTemplate(new CellTemplate(0, 1, 1, 3,
                "总计:", null, CellStyle.getStyleById(10)));
        builder.addHeaderTemplateCellTemplate(new CellTemplate(3, 1, 1, 2,
                null, "total_quantity", CellStyle.getStyleById(8).setThousandSep(110)));
        builder.addHeaderTemplateCellTemplate(new CellTemplate(5, 1, 1, 4,
                null, "total_due_fee", CellStyle.getStyleById(8).setThousandSep(106)));

        //底部9个字段
        builder.setRowTemplateBaseInfo(2, 9, false);
        builder.addRowTemplateCellTemplate(new CellTemplate(0, 0, 1, 3,
                null, "name", CellStyle.getStyleById(4)));
        builder.addRowTemplateCellTemplate(new CellTemplate(0, 1, 1, 3,
                null, "number", CellStyle.getStyleById(4)));
        builder.addRowTemplateCellTemplate(new CellTemplate(3, 0, 1, 2,
                null, "quantity", CellStyle.getStyleById(5).setThousandSep(110)));
        builder.addRowTemplateCellTemplate(new CellTemplate(5, 0, 1, 4,
                null, "due_fee", CellStyle.getStyleById(5).setThousandSep(106)));
        builder.addRowTemplateCellTemplate(new CellTemplate(0, 1, 1, 9,
                null, "date", CellStyle.getStyleById(11)));

        return builder.build();

    }

    /**
     * 供应商资金流水
     */
    public static ViewLayout createSupplierFinanceLayout() {
        ViewLayout.Builder builder = new ViewLayout.Builder();

        //头部字段
        builder.setHeaderTemplateBaseInfo(2, 3, false);
        builder.addHeaderTemplateCellTemplate(new CellTemplate(0, 0, 1, 1,
                "总充值", null, CellStyle.getStyleById(-100).setStyleType(1).setTipColor(Color.parseColor("#419388"))));
        builder.addHeaderTemplateCellTemplate(new CellTemplate(1, 0, 1, 1,
                "总支付", null, CellStyle.getStyleById(-100).setStyleType(1).setTipColor(Color.parseColor("#FF9800"))));
        builder.addHeaderTemplateCellTemplate(new CellTemplate(2, 0, 1, 1,
                "结余", null, CellStyle.getStyleById(-100).setStyleType(1).setTipColor(Color.parseColor("#333333"))));

        builder.addHeaderTemplateCellTemplate(new CellTemplate(0, 1, 1, 1,
                null, "total_income", CellStyle.getStyleById(-102).setStyleType(1).setThousandSep(104)));
        builder.addHeaderTemplateCellTemplate(new CellTemplate(1, 1, 1, 1,
                null, "total_expend", CellStyle.getStyleById(-114).setStyleType(1).setThousandSep(104)));
        builder.addHeaderTemplateCellTemplate(new CellTemplate(2, 1, 1, 1,
                null, "total_surplus", CellStyle.getStyleById(-103).setStyleType(1).setThousandSep(104)));

        //底部四个字段(两列)
        builder.setRowTemplateBaseInfo(2, 2, false);
        // value_1 and value_2 share column 1 of row 0 and differ only in style id, -105 and -111.
        builder.addRowTemplateCellTemplate(new CellTemplate(0, 0, 1, 1,
                null, "name", CellStyle.getStyleById(-104)));//描述
        builder.addRowTemplateCellTemplate(new CellTemplate(1, 0, 1, 1,
                null, "value_1", CellStyle.getStyleById(-105).setThousandSep(104)));
        builder.addRowTemplateCellTemplate(new CellTemplate(1, 0, 1, 1,
                null, "value_2", CellStyle.getStyleById(-111).setThousandSep(104)));

        builder.addRowTemplateCellTemplate(new CellTemplate(0, 1, 1, 1,
                null, "supplier_name", CellStyle.getStyleById(10)));
        builder.addRowTemplateCellTemplate(new CellTemplate(1, 1, 1, 1,
                null, "date", CellStyle.getStyleById(11)));

        return builder.build();
    }


    /**
     * 供应商现金流水
     */
    public static ViewLayout createSupplierCashHistoryLayout() {
        // Mirrors createCustomerCashHistoryLayout with the same header keys and style ids. The row
        // shows supplier_name in place of name, and number in place of customer_name on the second
        // line.
        ViewLayout.Builder builder = new ViewLayout.Builder();

        //头部两个字段
        builder.setHeaderTemplateBaseInfo(2, 2, false);
        builder.addHeaderTemplateCellTemplate(new CellTemplate(0, 0, 1, 1,
                "总收款", null, CellStyle.getStyleById(-100).setStyleType(1).setTipColor(Color.parseColor("#419388")))
        );
        builder.addHeaderTemplateCellTemplate(new CellTemplate(1, 0, 1, 1,
                "总付款", null, CellStyle.getStyleById(-100).setStyleType(1).setTipColor(Color.parseColor("#FF3B30")))
        );

        builder.addHeaderTemplateCellTemplate(new CellTemplate(0, 1, 1, 1,
                null, "total_pay", CellStyle.getStyleById(-102).setStyleType(1).setThousandSep(104)));
        builder.addHeaderTemplateCellTemplate(new CellTemplate(1, 1, 1, 1,
                null, "total_refund", CellStyle.getStyleById(-113).setStyleType(1).setThousandSep(104)));


        //底部三个字段(前面单个后面双个)
        builder.setRowTemplateBaseInfo(2, 3, false);
        builder.addRowTemplateCellTemplate(new CellTemplate(0, 0, 1, 2,
                null, "supplier_name", CellStyle.getStyleById(-104)));
        builder.addRowTemplateCellTemplate(new CellTemplate(2, 0, 1, 1,
                null, "value_1", CellStyle.getStyleById(-105).setThousandSep(104)));
        builder.addRowTemplateCellTemplate(new CellTemplate(2, 0, 1, 1,
                null, "value_2", CellStyle.getStyleById(-106).setThousandSep(104)));


        builder.addRowTemplateCellTemplate(new CellTemplate(0, 1, 1, 2,
                null, "number", CellStyle.getStyleById(-110)));
        builder.addRowTemplateCellTemplate(new CellTemplate(2, 1, 1, 1,
                null, "date", CellStyle.getStyleById(11)));

        return builder.build();
    }

    /**
     * 供应商交易历史
     */
    public static ViewLayout createSupplierSaleHistoryLayout(List<FilterOption> filterOptions) {
        // Data columns come from filterOptions. One option fills columns 3-8 as a single block;
        // two options use the 3-4 and 5-8 blocks. Each option adds a header label from getName on
        // row 0, plus a header value and a row value, both bound to getCode. Any other count, zero
        // or three and more, adds no option cells and leaves only the fixed cells added after the
        // switch.
        int size = filterOptions.size();
        ViewLayout.Builder builder = new ViewLayout.Builder();

        switch (size) {
            case 1:
                // In the one-option case, the block starts at column 3 with span 6, so it ends at
                // column 8 like the right edge of the two-option split.
                builder.addHeaderTemplateCellTemplate(new CellTemplate(3, 0, 1, 6,
                        filterOptions.get(0).getName(), null, CellStyle.getStyleById(11)));
                builder.addHeaderTemplateCellTemplate(new CellTemplate(3, 1, 1, 6,
                        null, filterOptions.get(0).getCode(), CellStyle.getStyleById(8)));
                builder.addRowTemplateCellTemplate(new CellTemplate(3, 0, 1, 6,
                        null, filterOptions.get(0).getCode(), CellStyle.getStyleById(20)));
                break;
            case 2:
                // The two options take the usual 2-column and 4-column blocks. Option 0 is always
                // the left one, so the list order decides placement.
                builder.addHeaderTemplateCellTemplate(new CellTemplate(3, 0, 1, 2,
                        filterOptions.get(0).getName(), null, CellStyle.getStyleById(11)));
                builder.addHeaderTemplateCellTemplate(new CellTemplate(5, 0, 1, 4,
                        filterOptions.get(1).getName(), null, CellStyle.getStyleById(11)));
                builder.addHeaderTemplateCellTemplate(new CellTemplate(3, 1, 1, 2,
                        null, filterOptions.get(0).getCode(), CellStyle.getStyleById(8)));
                builder.addHeaderTemplateCellTemplate(new CellTemplate(5, 1, 1, 4,
                        null, filterOptions.get(1).getCode(), CellStyle.getStyleById(8)));
                builder.addRowTemplateCellTemplate(new CellTemplate(3, 0, 1, 2,
                        null, filterOptions.get(0).getCode(), CellStyle.getStyleById(20)));
                builder.addRowTemplateCellTemplate(new CellTemplate(5, 0, 1, 4,
                        null, filterOptions.get(1).getCode(), CellStyle.getStyleById(20)));
                break;
        }

        //头部9个字段
        builder.setHeaderTemplateBaseInfo(2, 9, false);
        // Only the total label is added after the switch. Totals for the options come from the
        // row-1 header cells placed in the switch.
        builder.addHeaderTemplateCellTemplate(new CellTemplate(0, 1, 1, 3,
                "总计:", null, CellStyle.getStyleById(10)));

        //底部9个字段
        builder.setRowTemplateBaseInfo(2, 9, false);
        builder.addRowTemplateCellTemplate(new CellTemplate(0, 0, 1, 3,
                null, "warehouse_name", CellStyle.getStyleById(19)));
        builder.addRowTemplateCellTemplate(new CellTemplate(0, 1, 1, 5,
                null, "number", CellStyle.getStyleById(-110)));
        builder.addRowTemplateCellTemplate(new CellTemplate(5, 1, 1, 4,
                null, "date", CellStyle.getStyleById(11)));

        return builder.build();
    }

    /**
     * 供应商商品维度
     */
    public static ViewLayout createSupplierProductHistoryLayout(List<FilterOption> filterOptions) {
        int size = filterOptions.size();
        ViewLayout.Builder builder = new ViewLayout.Builder();

        switch (size) {
            case 1:
                builder.addHeaderTemplateCellTemplate(new CellTemplate(3, 0, 1, 6,
                        filterOptions.get(0).getName(), null, CellStyle.getStyleById(11)));
                builder.addHeaderTemplateCellTemplate(new CellTemplate(3, 1, 1, 6,
                        null, filterOptions.get(0).getCode(), CellStyle.getStyleById(8)));
                builder.addRowTemplateCellTemplate(new CellTemplate(3, 1, 1, 6,
                        null, filterOptions.get(0).getCode(), CellStyle.getStyleById(20)));

                break;
            case 2:
                builder.addHeaderTemplateCellTemplate(new CellTemplate(3, 0, 1, 2,
                        filterOptions.get(0).getName(), null, CellStyle.getStyleById(11)));
                builder.addHeaderTemplateCellTemplate(new CellTemplate(5, 0, 1, 4,
                        filterOptions.get(1).getName(), null, CellStyle.getStyleById(11)));
                builder.addHeaderTemplateCellTemplate(new CellTemplate(3, 1, 1, 2,
                        null, filterOptions.get(0).getCode(), CellStyle.getStyleById(8)));
                builder.addHeaderTemplateCellTemplate(new CellTemplate(5, 1, 1, 4,
                        null, filterOptions.get(1).getCode(), CellStyle.getStyleById(8)));
                builder.addRowTemplateCellTemplate(new CellTemplate(3, 1, 1, 2,
                        null, filterOptions.get(0).getCode(), CellStyle.getStyleById(20)));
                builder.addRowTemplateCellTemplate(new CellTemplate(5, 1, 1, 4,
                        null, filterOptions.get(1).getCode(), CellStyle.getStyleById(20)));
                break;
        }

        //头部9个字段
        builder.setHeaderTemplateBaseInfo(2, 9, true);
        builder.addHeaderTemplateCellTemplate(new CellTemplate(0, 1, 1, 3,
                "总计:", null, CellStyle.getStyleById(10)));

        //底部9个字段
        builder.setRowTemplateBaseInfo(2, 9, true);
        // item_ref is the only fixed row cell. Every other row value comes from the option codes
        // placed in the switch.
        builder.addRowTemplateCellTemplate(new CellTemplate(0, 0, 1, 3,
                null, "item_ref", CellStyle.getStyleById(21)));


        return builder.build();
    }

    /**
     * 供应商商品明细
     */
    public static DetailViewLayout.Builder createSupplierProductLayout() {
        // Returns the builder unbuilt, with image and title switched on. Header and rows follow
        // the 9-column split. Unlike createSupplierSkuLayout, total_fee here uses
        // thousand-separator 110 in both header and row.
        DetailViewLayout.Builder builder = new DetailViewLayout.Builder();

        builder.setHasImage(true);
        builder.setHasTitle(true);
        //头部9个字段
        builder.setHeaderTemplateBaseInfo(2, 9, false);
        builder.addHeaderTemplateCellTemplate(new CellTemplate(3, 0, 1, 2,
                "交易数量", null, CellStyle.getStyleById(11)));
        builder.addHeaderTemplateCellTemplate(new CellTemplate(5, 0, 1, 4,
                "交易金额", null, CellStyle.getStyleById(11)));

        builder.addHeaderTemplateCellTemplate(new CellTemplate(0, 1, 1, 3,
                "总计:", null, CellStyle.getStyleById(10)));
        builder.addHeaderTemplateCellTemplate(new CellTemplate(3, 1, 1, 2,
                null, "total_quantity", CellStyle.getStyleById(8).setThousandSep(110)));
        builder.addHeaderTemplateCellTemplate(new CellTemplate(5, 1, 1, 4,
                null, "total_fee", CellStyle.getStyleById(8).setThousandSep(110)));

        //底部9个字段
        builder.setRowTemplateBaseInfo(1, 9, false);
        builder.addRowTemplateCellTemplate(new CellTemplate(0, 0, 1, 3,
                null, "name", CellStyle.getStyleById(1)));
        builder.addRowTemplateCellTemplate(new CellTemplate(3, 0, 1, 2,
                null, "total_quantity", CellStyle.getStyleById(5).setThousandSep(110)));
        builder.addRowTemplateCellTemplate(new CellTemplate(5, 0, 1, 4,
                null, "total_fee", CellStyle.getStyleById(5).setThousandSep(110)));

        return builder;
    }

    /**
     * 供应商规格维度列表
     */
    public static ViewLayout createSupplierSkuLayout() {
        // Same header keys as createSupplierProductLayout, with 106 for total_fee. Rows are one
        // line: number, sku_quantity and sku_value in the three blocks.
        ViewLayout.Builder builder = new ViewLayout.Builder();

        //头部9个字段
        builder.setHeaderTemplateBaseInfo(2, 9, false);
        builder.addHeaderTemplateCellTemplate(new CellTemplate(3, 0, 1, 2,
                "交易数量", null, CellStyle.getStyleById(11)));
        builder.addHeaderTemplateCellTemplate(new CellTemplate(5, 0, 1, 4,
                "交易金额", null, CellStyle.getStyleById(11)));

        builder.addHeaderTemplateCellTemplate(new CellTemplate(0, 1, 1, 3,
                "总计:", null, CellStyle.getStyleById(10)));
        builder.addHeaderTemplateCellTemplate(new CellTemplate(3, 1, 1, 2,
                null, "total_quantity", CellStyle.getStyleById(8).setThousandSep(110)));
        builder.addHeaderTemplateCellTemplate(new CellTemplate(5, 1, 1, 4,
                null, "total_fee", CellStyle.getStyleById(8).setThousandSep(106)));

        //底部9个字段
        builder.setRowTemplateBaseInfo(1, 9, false);
        builder.addRowTemplateCellTemplate(new CellTemplate(0, 0, 1, 3,
                null, "number", CellStyle.getStyleById(1)));
        builder.addRowTemplateCellTemplate(new CellTemplate(3, 0, 1, 2,
                null, "sku_quantity", CellStyle.getStyleById(5).setThousandSep(110)));
        builder.addRowTemplateCellTemplate(new CellTemplate(5, 0, 1, 4,
                null, "sku_value", CellStyle.getStyleById(5).setThousandSep(106)));

        return builder.build();
    }

    /**
     * 供应商未付款单据
     */
    public static ViewLayout createSupplierUnPayStatementLayout() {
        // Same grid as creatCustomerUnPayStatementLayout, but no cell here calls setThousandSep.
        // The row's first line starts with number instead of name, and there is no second number
        // cell.
        ViewLayout.Builder builder = new ViewLayout.Builder();

        //头部9个字段
        builder.setHeaderTemplateBaseInfo(2, 9, false);
        builder.addHeaderTemplateCellTemplate(new CellTemplate(3, 0, 1, 2,
                "单据数量", null, CellStyle.getStyleById(11)));
        builder.addHeaderTemplateCellTemplate(new CellTemplate(5, 0, 1, 4,
                "未付总额", null, CellStyle.getStyleById(11)));

        builder.addHeaderTemplateCellTemplate(new CellTemplate(0, 1, 1, 3,
                "总计:", null, CellStyle.getStyleById(10)));
        builder.addHeaderTemplateCellTemplate(new CellTemplate(3, 1, 1, 2,
                null, "total_order_count", CellStyle.getStyleById(8)));
        builder.addHeaderTemplateCellTemplate(new CellTemplate(5, 1, 1, 4,
                null, "total_remianing", CellStyle.getStyleById(8)));

        //底部9个字段
        builder.setRowTemplateBaseInfo(2, 9, false);
        builder.addRowTemplateCellTemplate(new CellTemplate(0, 0, 1, 3,
                null, "number", CellStyle.getStyleById(4)));
        builder.addRowTemplateCellTemplate(new CellTemplate(3, 0, 1, 2,
                null, "order_quantity", CellStyle.getStyleById(5)));
        builder.addRowTemplateCellTemplate(new CellTemplate(5, 0, 1, 4,
                null, "need_pay", CellStyle.getStyleById(5)));

        builder.addRowTemplateCellTemplate(new CellTemplate(0, 1, 1, 9,
                null, "date", CellStyle.getStyleById(11)));

        return builder.build();
    }

    /**
     * 供应商未付款采购
     */
    public static ViewLayout createSuppllierUnPayPurchaseLayout() {
        ViewLayout.Builder builder = new ViewLayout.Builder();

        //头部9个字段
        builder.setHeaderTemplateBaseInfo(2, 9, false);
        builder.addHeaderTemplateCellTemplate(new CellTemplate(3, 0, 1, 2,
                "商品数量", null, CellStyle.getStyleById(11)));
        builder.addHeaderTemplateCellTemplate(new CellTemplate(5, 0, 1, 4,
                "总额", null, CellStyle.getStyleById(11)));

        builder.addHeaderTemplateCellTemplate(new CellTemplate(0, 1, 1, 3,
                "总计:", null, CellStyle.getStyleById(10)));
        builder.addHeaderTemplateCellTemplate(new CellTemplate(3, 1, 1, 2,
                null, "total_quantity", CellStyle.getStyleById(8).setThousandSep(110)));
        builder.addHeaderTemplateCellTemplate(new CellTemplate(5, 1, 1, 4,
                null, "total_due_fee", CellStyle.getStyleById(8).setThousandSep(106)));

        //底部9个字段
        builder.setRowTemplateBaseInfo(2, 9, false);
        builder.addRowTemplateCellTemplate(new CellTemplate(0, 0, 1, 3,
                null, "number", CellStyle.getStyleById(4)));
        builder.addRowTemplateCellTemplate(new CellTemplate(3, 0, 1, 2,
                null, "quantity", CellStyle.getStyleById(5).setThousandSep(110)));
        builder.addRowTemplateCellTemplate(new CellTemplate(5, 0, 1, 4,
                null, "due_fee", CellStyle.getStyleById(5).setThousandSep(106)));

        builder.addRowTemplateCellTemplate(new CellTemplate(0, 1, 1, 9,
                null, "date", CellStyle.getStyleById(11)));

        return builder.build();
    }

    /**
     * 汇总查询中所有的筛选项
     */
    @NonNull
    public static List<BaseFilterItem> getBaseFilterItems(LayoutPageQuery query) {
        // Concatenates every item list in the view filter map, in the map's iteration order, into
        // one flat list. The order builders switch on its size and treat index 0 as the first,
        // leftmost slot, so this order decides which item lands where. An empty map gives an empty
        // list.
        List<BaseFilterItem> baseFilterItems = new ArrayList<>();
        if (!query.getViewFilterOptions().isEmpty()) {
            Set<Map.Entry<String, List<BaseFilterItem>>> viewFilterOptions = query.getViewFilterOptions().entrySet();
            for (Map.Entry<String, List<BaseFilterItem>> viewFilterOption : viewFilterOptions) {
                baseFilterItems.addAll(viewFilterOption.getValue());
            }
        }
        return baseFilterItems;
    }

    /**
     * Same mapping as getProductDetailPrecision, applied to order filter items: format type 1
     * gives 110, 2 gives 104, and anything else gives 0.
     */
    private static int getOrderPrecision(BaseFilterItem baseFilterItem) {
        int precision = 0;
        switch (baseFilterItem.getFormatType()) {
            case 1:
                precision = 110;
                break;
            case 2:
                precision = 104;
                break;
        }
        return precision;
    }


    public static ViewLayout createSaleOrderLayout(SearchKey searchKey, LayoutPageQuery query) {

        List<BaseFilterItem> baseFilterItems = getBaseFilterItems(query);

        ViewLayout layout = new ViewLayout();
        // Each order layout built in this class uses the id 1L.
        layout.setId(1L);

        LineTemplate rowTemplate = new LineTemplate();
        // Row style 2 and the image flag are shared by every order row template here. The matching
        // headers use style 1.
        rowTemplate.setHasImage(true);
        rowTemplate.setStyle(2);
        rowTemplate.setRowCount(2);
        rowTemplate.setColumnCount(9);
        List<CellTemplate> cellTemplates = new ArrayList<>();

        CellTemplate cellTemplate;
        //row
        cellTemplate = new CellTemplate(0, 0, 1, 3, null,
                "customer_name", CellStyle.getStyleById(22));
        cellTemplates.add(cellTemplate);
        switch (baseFilterItems.size()) {
            case 1:
                BaseFilterItem orderStatus = baseFilterItems.get(0);
                int precision = getOrderPrecision(orderStatus);
                // A single item gets the right block, columns 5-8, in medium weight. This is the
                // slot its label and total take in getSaleOrderLineTemplate.
                cellTemplate = new CellTemplate(5, 0, 1, 4, null,
                        orderStatus.getValue(), CellStyle.getStyleById(23).setThousandSep(precision).setWeight("medium"));
                cellTemplates.add(cellTemplate);

                break;
            case 2:
                BaseFilterItem orderStatus1 = baseFilterItems.get(0);
                int precision1 = getOrderPrecision(orderStatus1);

                BaseFilterItem orderStatus2 = baseFilterItems.get(1);
                int precision2 = getOrderPrecision(orderStatus2);

                // Two items split columns 3-8 into 3-5 and 6-8. The first value is in normal
                // weight and only the second is medium.
                cellTemplate = new CellTemplate(3, 0, 1, 3, null,
                        orderStatus1.getValue(), CellStyle.getStyleById(23).setThousandSep(precision1));
                cellTemplates.add(cellTemplate);
                cellTemplate = new CellTemplate(6, 0, 1, 3, null,
                        orderStatus2.getValue(), CellStyle.getStyleById(23).setThousandSep(precision2).setWeight("medium"));
                cellTemplates.add(cellTemplate);
                break;
        }

        cellTemplate = new CellTemplate(0, 1, 1, 3, null,
                "number", CellStyle.getStyleById(24).setWeight("medium"));
        cellTemplates.add(cellTemplate);

        cellTemplate = new CellTemplate(3, 1, 1, 3, null,
                "shop", CellStyle.getStyleById(25));
        cellTemplates.add(cellTemplate);

        cellTemplate = new CellTemplate(6, 1, 1, 3, null,
                "date", CellStyle.getStyleById(25));
        cellTemplates.add(cellTemplate);

        rowTemplate.setCellTemplates(cellTemplates);

        // The header is built from the same item list, so its labels and totals follow the same
        // case split as the row.
        layout.setHeaderTemplate(getSaleOrderLineTemplate(searchKey, baseFilterItems));
        layout.setRowTemplate(rowTemplate);
        layout.setSortOptions(SortHelper.createOrderSort(baseFilterItems));

        return layout;
    }

    public static ViewLayout createBatchSaleOrderLayout(SearchKey searchKey, LayoutPageQuery query) {

        List<BaseFilterItem> baseFilterItems = getBaseFilterItems(query);

        ViewLayout layout = new ViewLayout();
        layout.setId(1L);

        LineTemplate rowTemplate = new LineTemplate();
        rowTemplate.setHasImage(true);
        rowTemplate.setStyle(2);
        rowTemplate.setRowCount(2);
        rowTemplate.setColumnCount(10);
        List<CellTemplate> cellTemplates = new ArrayList<>();

        CellTemplate cellTemplate;
        //row
        cellTemplate = new CellTemplate(0, 0, 1, 4, null,
                "customer_name", CellStyle.getStyleById(22));
        cellTemplates.add(cellTemplate);
        switch (baseFilterItems.size()) {
            case 1:
                BaseFilterItem orderStatus = baseFilterItems.get(0);
                int precision = getOrderPrecision(orderStatus);
                cellTemplate = new CellTemplate(5, 0, 1, 4, null,
                        orderStatus.getValue(), CellStyle.getStyleById(23).setThousandSep(precision).setWeight("medium"));
                cellTemplates.add(cellTemplate);

                break;
            case 2:
                BaseFilterItem orderStatus1 = baseFilterItems.get(0);
                int precision1 = getOrderPrecision(orderStatus1);

                BaseFilterItem orderStatus2 = baseFilterItems.get(1);
                int precision2 = getOrderPrecision(orderStatus2);

                // The second item ends at column 9, the last of the 10 columns; 4 + 3 + 3 fills
                // the row after customer_name.
                cellTemplate = new CellTemplate(4, 0, 1, 3, null,
                        orderStatus1.getValue(), CellStyle.getStyleById(23).setThousandSep(precision1));
                cellTemplates.add(cellTemplate);
                cellTemplate = new CellTemplate(7, 0, 1, 3, null,
                        orderStatus2.getValue(), CellStyle.getStyleById(23).setThousandSep(precision2).setWeight("medium"));
                cellTemplates.add(cellTemplate);
                break;
        }

        // number takes columns 0-3, matching customer_name above it, so the left block is 4 wide
        // on both lines.
        cellTemplate = new CellTemplate(0, 1, 1, 4, null,
                "number", CellStyle.getStyleById(24).setWeight("medium"));
        cellTemplates.add(cellTemplate);

        cellTemplate = new CellTemplate(4, 1, 1, 3, null,
                "shop", CellStyle.getStyleById(25));
        cellTemplates.add(cellTemplate);

        cellTemplate = new CellTemplate(7, 1, 1, 3, null,
                "date", CellStyle.getStyleById(25));
        cellTemplates.add(cellTemplate);

        rowTemplate.setCellTemplates(cellTemplates);

        layout.setHeaderTemplate(getSaleOrderLineTemplate(searchKey, baseFilterItems));
        layout.setRowTemplate(rowTemplate);
        layout.setSortOptions(SortHelper.createOrderSort(baseFilterItems));
        return layout;
    }

    /**
     * Builds the header for sale order lists on a 9-column grid with style 1. Without a search key
     * it has two rows: item names on row 0 and their totals on row 1 in medium weight. With a
     * search key it has one row of names only, with height 25. Positions mirror the non-batch row:
     * one item at columns 5-8, two at 3-5 and 6-8. Item counts other than one or two give an empty
     * cell list.
     */
    @NonNull
    public static LineTemplate getSaleOrderLineTemplate(SearchKey searchKey, List<BaseFilterItem> baseFilterItems) {
        CellTemplate cellTemplate;
        LineTemplate lineTemplate = new LineTemplate();
        List<CellTemplate> cellTemplates = new ArrayList<>();
        if (searchKey == null) {
            lineTemplate.setStyle(1);
            lineTemplate.setRowCount(2);
            lineTemplate.setColumnCount(9);
            switch (baseFilterItems.size()) {
                case 1:
                    BaseFilterItem orderStatus = baseFilterItems.get(0);
                    int precision = getOrderPrecision(orderStatus);
                    // Totals are bound to the item's getValue key and formatted with
                    // getOrderPrecision, as in the row template, so header total and row value use
                    // the same separator.
                    cellTemplate = new CellTemplate(5, 1, 1, 4, null,
                            orderStatus.getValue(), CellStyle.getStyleById(8).setThousandSep(precision).setWeight("medium"));
                    cellTemplates.add(cellTemplate);
                    cellTemplate = new CellTemplate(5, 0, 1, 4, orderStatus.getName(),
                            null, CellStyle.getStyleById(11));

                    cellTemplates.add(cellTemplate);
                    break;
                case 2:
                    BaseFilterItem orderStatus1 = baseFilterItems.get(0);
                    int precision1 = getOrderPrecision(orderStatus1);

                    BaseFilterItem orderStatus2 = baseFilterItems.get(1);
                    int precision2 = getOrderPrecision(orderStatus2);

                    cellTemplate = new CellTemplate(3, 1, 1, 3, null,
                            orderStatus1.getValue(), CellStyle.getStyleById(8).setThousandSep(precision1).setWeight("medium"));
                    cellTemplates.add(cellTemplate);
                    cellTemplate = new CellTemplate(6, 1, 1, 3, null,
                            orderStatus2.getValue(), CellStyle.getStyleById(8).setThousandSep(precision2).setWeight("medium"));
                    cellTemplates.add(cellTemplate);

                    cellTemplate = new CellTemplate(3, 0, 1, 3, orderStatus1.getName(),
                            null, CellStyle.getStyleById(11));
                    cellTemplates.add(cellTemplate);
                    cellTemplate = new CellTemplate(6, 0, 1, 3, orderStatus2.getName(),
                            null, CellStyle.getStyleById(11));
                    cellTemplates.add(cellTemplate);
                    break;
            }
        } else {
            // Search mode drops the totals row: only names are shown, and the height is fixed at
            // 25.
            lineTemplate.setStyle(1);
            lineTemplate.setRowCount(1);
            lineTemplate.setColumnCount(9);
            lineTemplate.setHeight(25);
            switch (baseFilterItems.size()) {
                case 1:
                    cellTemplate = new CellTemplate(5, 0, 1, 4, baseFilterItems.get(0).getName(),
                            null, CellStyle.getStyleById(11));
                    cellTemplates.add(cellTemplate);
                    break;
                // The search-mode names use the 3 (span 3) / 6 (span 3) split, matching the row values.
                case 2:
                    cellTemplate = new CellTemplate(3, 0, 1, 3, baseFilterItems.get(0).getName(),
                            null, CellStyle.getStyleById(11));
                    cellTemplates.add(cellTemplate);
                    cellTemplate = new CellTemplate(6, 0, 1, 3, baseFilterItems.get(1).getName(),
                            null, CellStyle.getStyleById(11));
                    cellTemplates.add(cellTemplate);
                    break;
            }
        }
        lineTemplate.setCellTemplates(cellTemplates);
        return lineTemplate;
    }


    public static ViewLayout createPurchaseOrderLayout(SearchKey searchKey, LayoutPageQuery query) {

        List<BaseFilterItem> baseFilterItems = getBaseFilterItems(query);

        ViewLayout layout = new ViewLayout();
        layout.setId(1L);

        LineTemplate rowTemplate = new LineTemplate();
        rowTemplate.setHasImage(true);
        rowTemplate.setStyle(2);
        rowTemplate.setRowCount(2);
        rowTemplate.setColumnCount(9);
        List<CellTemplate> cellTemplates = new ArrayList<>();

        CellTemplate cellTemplate;
        //row
        cellTemplate = new CellTemplate(0, 0, 1, 3, null,
                "supplier_name", CellStyle.getStyleById(22));
        cellTemplates.add(cellTemplate);
        switch (baseFilterItems.size()) {
            case 1:
                BaseFilterItem orderStatus = baseFilterItems.get(0);
                int precision = getOrderPrecision(orderStatus);
                cellTemplate = new CellTemplate(5, 0, 1, 4, null,
                        orderStatus.getValue(), CellStyle.getStyleById(23).setThousandSep(precision).setWeight("medium"));
                cellTemplates.add(cellTemplate);

                break;
            case 2:
                BaseFilterItem orderStatus1 = baseFilterItems.get(0);
                int precision1 = getOrderPrecision(orderStatus1);

                BaseFilterItem orderStatus2 = baseFilterItems.get(1);
                int precision2 = getOrderPrecision(orderStatus2);

                // The first of two items is in normal weight and the second in medium, the same
                // weighting as for sale orders.
                cellTemplate = new CellTemplate(3, 0, 1, 2, null,
                        orderStatus1.getValue(), CellStyle.getStyleById(23).setThousandSep(precision1));
                cellTemplates.add(cellTemplate);
                cellTemplate = new CellTemplate(5, 0, 1, 4, null,
                        orderStatus2.getValue(), CellStyle.getStyleById(23).setThousandSep(precision2).setWeight("medium"));
                cellTemplates.add(cellTemplate);
                break;
        }

        cellTemplate = new CellTemplate(0, 1, 1, 4, null,
                "number", CellStyle.getStyleById(24).setWeight("medium"));
        cellTemplates.add(cellTemplate);

        cellTemplate = new CellTemplate(4, 1, 1, 5, null,
                "date", CellStyle.getStyleById(25));
        cellTemplates.add(cellTemplate);

        rowTemplate.setCellTemplates(cellTemplates);

        layout.setHeaderTemplate(getPurchaseOrderLineTemplate(searchKey, baseFilterItems));
        layout.setRowTemplate(rowTemplate);
        layout.setSortOptions(SortHelper.createOrderSort(baseFilterItems));

        return layout;
    }

    public static ViewLayout createBatchPurchaseOrderLayout(SearchKey searchKey, LayoutPageQuery query) {
        List<BaseFilterItem> baseFilterItems = getBaseFilterItems(query);

        ViewLayout layout = new ViewLayout();
        layout.setId(1L);

        LineTemplate rowTemplate = new LineTemplate();
        rowTemplate.setHasImage(true);
        rowTemplate.setStyle(2);
        rowTemplate.setRowCount(2);
        rowTemplate.setColumnCount(10);
        List<CellTemplate> cellTemplates = new ArrayList<>();

        CellTemplate cellTemplate;
        //row
        cellTemplate = new CellTemplate(0, 0, 1, 4, null,
                "supplier_name", CellStyle.getStyleById(22));
        cellTemplates.add(cellTemplate);
        switch (baseFilterItems.size()) {
            case 1:
                BaseFilterItem orderStatus = baseFilterItems.get(0);
                int precision = getOrderPrecision(orderStatus);
                cellTemplate = new CellTemplate(5, 0, 1, 4, null,
                        orderStatus.getValue(), CellStyle.getStyleById(23).setThousandSep(precision).setWeight("medium"));
                cellTemplates.add(cellTemplate);

                break;
            case 2:
                BaseFilterItem orderStatus1 = baseFilterItems.get(0);
                int precision1 = getOrderPrecision(orderStatus1);

                BaseFilterItem orderStatus2 = baseFilterItems.get(1);
                int precision2 = getOrderPrecision(orderStatus2);

                cellTemplate = new CellTemplate(4, 0, 1, 3, null,
                        orderStatus1.getValue(), CellStyle.getStyleById(23).setThousandSep(precision1));
                cellTemplates.add(cellTemplate);
                cellTemplate = new CellTemplate(7, 0, 1, 3, null,
                        orderStatus2.getValue(), CellStyle.getStyleById(23).setThousandSep(precision2).setWeight("medium"));
                cellTemplates.add(cellTemplate);
                break;
        }

        cellTemplate = new CellTemplate(0, 1, 1, 4, null,
                "number", CellStyle.getStyleById(24).setWeight("medium"));
        cellTemplates.add(cellTemplate);

        cellTemplate = new CellTemplate(4, 1, 1, 5, null,
                "date", CellStyle.getStyleById(25));
        cellTemplates.add(cellTemplate);

        rowTemplate.setCellTemplates(cellTemplates);

        layout.setHeaderTemplate(getPurchaseOrderLineTemplate(searchKey, baseFilterItems));
        layout.setRowTemplate(rowTemplate);
        layout.setSortOptions(SortHelper.createOrderSort(baseFilterItems));
        return layout;
    }

    /**
     * Header for purchase orders. It has the same structure and search-mode behaviour as
     * getSaleOrderLineTemplate, but the two-item case uses columns 3-4 and 5-8. Without a search
     * key, names go on row 0 and totals, in medium weight, on row 1. With a search key, only the
     * names remain, on one row of height 25.
     */
    @NonNull
    public static LineTemplate getPurchaseOrderLineTemplate(SearchKey searchKey, List<BaseFilterItem> baseFilterItems) {
        CellTemplate cellTemplate;
        LineTemplate lineTemplate = new LineTemplate();
        List<CellTemplate> cellTemplates = new ArrayList<>();
        if (searchKey == null) {
            lineTemplate.setStyle(1);
            lineTemplate.setRowCount(2);
            lineTemplate.setColumnCount(9);
            switch (baseFilterItems.size()) {
                case 1:
                    BaseFilterItem orderStatus = baseFilterItems.get(0);
                    cellTemplate = new CellTemplate(5, 0, 1, 4, orderStatus.getName(),
                            null, CellStyle.getStyleById(11));
                    cellTemplates.add(cellTemplate);
                    cellTemplate = new CellTemplate(5, 1, 1, 4, null,
                            orderStatus.getValue(), CellStyle.getStyleById(8).setThousandSep(getOrderPrecision(orderStatus)).setWeight("medium"));
                    cellTemplates.add(cellTemplate);


                    break;
                case 2:
                    BaseFilterItem orderStatus1 = baseFilterItems.get(0);
                    BaseFilterItem orderStatus2 = baseFilterItems.get(1);
                    // Names are added before values in this method. The positions still pair each
                    // name with the value directly below it.
                    cellTemplate = new CellTemplate(3, 0, 1, 2, orderStatus1.getName(),
                            null, CellStyle.getStyleById(11));
                    cellTemplates.add(cellTemplate);
                    cellTemplate = new CellTemplate(5, 0, 1, 4, orderStatus2.getName(),
                            null, CellStyle.getStyleById(11));
                    cellTemplates.add(cellTemplate);

                    cellTemplate = new CellTemplate(3, 1, 1, 2, null,
                            orderStatus1.getValue(), CellStyle.getStyleById(8).setThousandSep(getOrderPrecision(orderStatus1)).setWeight("medium"));
                    cellTemplates.add(cellTemplate);
                    cellTemplate = new CellTemplate(5, 1, 1, 4, null,
                            orderStatus2.getValue(), CellStyle.getStyleById(8).setThousandSep(getOrderPrecision(orderStatus2)).setWeight("medium"));
                    cellTemplates.add(cellTemplate);

                    break;
            }
        } else {
            lineTemplate.setStyle(1);
            lineTemplate.setRowCount(1);
            lineTemplate.setColumnCount(9);
            lineTemplate.setHeight(25);
            // Search mode keeps the same column split as the two-row case, so labels stay above
            // the row values.
            switch (baseFilterItems.size()) {
                case 1:
                    cellTemplate = new CellTemplate(5, 0, 1, 4, baseFilterItems.get(0).getName(),
                            null, CellStyle.getStyleById(11));
                    cellTemplates.add(cellTemplate);
                    break;
                case 2:
                    cellTemplate = new CellTemplate(3, 0, 1, 2, baseFilterItems.get(0).getName(),
                            null, CellStyle.getStyleById(11));
                    cellTemplates.add(cellTemplate);
                    cellTemplate = new CellTemplate(5, 0, 1, 4, baseFilterItems.get(1).getName(),
                            null, CellStyle.getStyleById(11));
                    cellTemplates.add(cellTemplate);
                    break;
            }
        }
        lineTemplate.setCellTemplates(cellTemplates);
        return lineTemplate;
    }

    public static ViewLayout createInventoryOrderLayout(SearchKey searchKey, LayoutPageQuery query) {

        List<BaseFilterItem> baseFilterItems = getBaseFilterItems(query);

        ViewLayout layout = new ViewLayout();
        layout.setId(1L);
        LineTemplate rowTemplate = new LineTemplate();
        rowTemplate.setHasImage(true);
        rowTemplate.setStyle(2);
        rowTemplate.setRowCount(2);
        rowTemplate.setColumnCount(9);
        List<CellTemplate> cellTemplates = new ArrayList<>();

        CellTemplate cellTemplate;
        //row
        cellTemplate = new CellTemplate(0, 0, 1, 3, null,
                "name", CellStyle.getStyleById(19));
        cellTemplates.add(cellTemplate);
        switch (baseFilterItems.size()) {
            case 1:
                BaseFilterItem orderStatus = baseFilterItems.get(0);
                cellTemplate = new CellTemplate(5, 0, 1, 4, null,
                        orderStatus.getValue(), CellStyle.getStyleById(20).setThousandSep(getOrderPrecision(orderStatus)));
                cellTemplates.add(cellTemplate);

                break;
            case 2:
                BaseFilterItem orderStatus1 = baseFilterItems.get(0);
                BaseFilterItem orderStatus2 = baseFilterItems.get(1);
                cellTemplate = new CellTemplate(3, 0, 1, 2, null,
                        orderStatus1.getValue(), CellStyle.getStyleById(20).setThousandSep(getOrderPrecision(orderStatus1)));
                cellTemplates.add(cellTemplate);
                cellTemplate = new CellTemplate(5, 0, 1, 4, null,
                        orderStatus2.getValue(), CellStyle.getStyleById(20).setThousandSep(getOrderPrecision(orderStatus2)));
                cellTemplates.add(cellTemplate);

                break;
        }

        cellTemplate = new CellTemplate(0, 1, 1, 3, null,
                "number", CellStyle.getStyleById(10));
        cellTemplates.add(cellTemplate);
        cellTemplate = new CellTemplate(5, 1, 1, 4, null,
                "date", CellStyle.getStyleById(11));
        cellTemplates.add(cellTemplate);

        rowTemplate.setCellTemplates(cellTemplates);

        // Sort options come from the same flat item list as the cells, through
        // SortHelper.createOrderSort.
        layout.setHeaderTemplate(getInventoryOrderLineTemplate(searchKey, baseFilterItems));
        layout.setRowTemplate(rowTemplate);
        layout.setSortOptions(SortHelper.createOrderSort(baseFilterItems));
        return layout;
    }

    /**
     * Same positions as getPurchaseOrderLineTemplate, plus a fixed total label at column 0 of row
     * 1 in the two-row case. Totals here have no medium weight.
     */
    @NonNull
    public static LineTemplate getInventoryOrderLineTemplate(SearchKey searchKey, List<BaseFilterItem> baseFilterItems) {
        CellTemplate cellTemplate;
        LineTemplate lineTemplate = new LineTemplate();
        List<CellTemplate> cellTemplates = new ArrayList<>();
        if (searchKey == null) {
            lineTemplate.setStyle(1);
            lineTemplate.setRowCount(2);
            lineTemplate.setColumnCount(9);
            switch (baseFilterItems.size()) {
                case 1:
                    BaseFilterItem orderStatus = baseFilterItems.get(0);
                    cellTemplate = new CellTemplate(5, 0, 1, 4, orderStatus.getName(),
                            null, CellStyle.getStyleById(11));
                    cellTemplates.add(cellTemplate);
                    // The total label fills the left block of the totals row in both the one-item
                    // and two-item cases. In search mode it is not added.
                    cellTemplate = new CellTemplate(0, 1, 1, 3, "总计:",
                            null, CellStyle.getStyleById(10));
                    cellTemplates.add(cellTemplate);
                    cellTemplate = new CellTemplate(5, 1, 1, 4, null,
                            orderStatus.getValue(), CellStyle.getStyleById(8).setThousandSep(getOrderPrecision(orderStatus)));
                    cellTemplates.add(cellTemplate);

                    break;
                case 2:
                    BaseFilterItem orderStatus1 = baseFilterItems.get(0);
                    BaseFilterItem orderStatus2 = baseFilterItems.get(1);
                    cellTemplate = new CellTemplate(3, 0, 1, 2, orderStatus1.getName(),
                            null, CellStyle.getStyleById(11));
                    cellTemplates.add(cellTemplate);
                    cellTemplate = new CellTemplate(5, 0, 1, 4, orderStatus2.getName(),
                            null, CellStyle.getStyleById(11));
                    cellTemplates.add(cellTemplate);

                    cellTemplate = new CellTemplate(0, 1, 1, 3, "总计:",
                            null, CellStyle.getStyleById(10));
                    cellTemplates.add(cellTemplate);

                    cellTemplate = new CellTemplate(3, 1, 1, 2, null,
                            orderStatus1.getValue(), CellStyle.getStyleById(8).setThousandSep(getOrderPrecision(orderStatus1)));
                    cellTemplates.add(cellTemplate);
                    cellTemplate = new CellTemplate(5, 1, 1, 4, null,
                            orderStatus2.getValue(), CellStyle.getStyleById(8).setThousandSep(getOrderPrecision(orderStatus2)));
                    cellTemplates.add(cellTemplate);

                    break;
            }
        } else {
            lineTemplate.setStyle(1);
            lineTemplate.setRowCount(1);
            lineTemplate.setColumnCount(9);
            lineTemplate.setHeight(25);
            switch (baseFilterItems.size()) {
                case 1:
                    cellTemplate = new CellTemplate(5, 0, 1, 4, baseFilterItems.get(0).getName(),
                            null, CellStyle.getStyleById(11));
                    cellTemplates.add(cellTemplate);
                    break;
                case 2:
                    cellTemplate = new CellTemplate(3, 0, 1, 2, baseFilterItems.get(0).getName(),
                            null, CellStyle.getStyleById(11));
                    cellTemplates.add(cellTemplate);
                    cellTemplate = new CellTemplate(5, 0, 1, 4, baseFilterItems.get(1).getName(),
                            null, CellStyle.getStyleById(11));
                    cellTemplates.add(cellTemplate);
                    break;
            }
        }
        lineTemplate.setCellTemplates(cellTemplates);
        return lineTemplate;
    }

    public static ViewLayout createTransferOrderLayout(SearchKey searchKey) {

        ViewLayout layout = new ViewLayout();
        layout.setId(1L);
        LineTemplate rowTemplate = new LineTemplate();
        rowTemplate.setHasImage(true);
        rowTemplate.setStyle(2);
        rowTemplate.setRowCount(2);
        rowTemplate.setColumnCount(9);

        CellTemplate cellTemplate;

        List<CellTemplate> cellTemplates = new ArrayList<>();
        cellTemplate = new CellTemplate(0, 0, 1, 3, null,
                "from_to_warehouse", CellStyle.getStyleById(4));
        cellTemplates.add(cellTemplate);

        cellTemplate = new CellTemplate(3, 0, 1, 2, null,
                "total_count", CellStyle.getStyleById(5));
        cellTemplates.add(cellTemplate);

        cellTemplate = new CellTemplate(5, 0, 1, 4, null,
                "total_quantity", CellStyle.getStyleById(5).setThousandSep(110));
        cellTemplates.add(cellTemplate);

        cellTemplate = new CellTemplate(0, 1, 1, 4, null,
                "number", CellStyle.getStyleById(10));
        cellTemplates.add(cellTemplate);

        cellTemplate = new CellTemplate(4, 1, 1, 5, null,
                "date", CellStyle.getStyleById(11));
        cellTemplates.add(cellTemplate);

        rowTemplate.setCellTemplates(cellTemplates);

        // The header depends only on whether searchKey is null.
        layout.setHeaderTemplate(getTransferOrderLineTemplate(searchKey));
        layout.setRowTemplate(rowTemplate);
        return layout;

    }

    /**
     * Fixed header: labels for the count and quantity blocks on row 0. Without a search key, row 1
     * adds a total label plus total_count and total_quantity. With a search key, only the two
     * labels remain, on one row of height 25.
     */
    @NonNull
    public static LineTemplate getTransferOrderLineTemplate(SearchKey searchKey) {
        CellTemplate cellTemplate;
        LineTemplate lineTemplate = new LineTemplate();
        List<CellTemplate> cellTemplates = new ArrayList<>();
        if (searchKey == null) {
            lineTemplate.setStyle(1);
            lineTemplate.setRowCount(2);
            lineTemplate.setColumnCount(9);
            cellTemplate = new CellTemplate(3, 0, 1, 2, "项数",
                    null, CellStyle.getStyleById(11));
            cellTemplates.add(cellTemplate);
            cellTemplate = new CellTemplate(5, 0, 1, 4, "商品数量",
                    null, CellStyle.getStyleById(11));
            cellTemplates.add(cellTemplate);

            cellTemplate = new CellTemplate(0, 1, 1, 3, "总计:",
                    null, CellStyle.getStyleById(10));
            cellTemplates.add(cellTemplate);
            // total_count gets no thousand separator, while total_quantity uses 110, matching the
            // row cells in createTransferOrderLayout.
            cellTemplate = new CellTemplate(3, 1, 1, 2, null,
                    "total_count", CellStyle.getStyleById(8));
            cellTemplates.add(cellTemplate);
            cellTemplate = new CellTemplate(5, 1, 1, 4, null,
                    "total_quantity", CellStyle.getStyleById(8).setThousandSep(110));
            cellTemplates.add(cellTemplate);
        } else {
            lineTemplate.setStyle(1);
            lineTemplate.setRowCount(1);
            lineTemplate.setColumnCount(9);
            lineTemplate.setHeight(25);

            cellTemplate = new CellTemplate(3, 0, 1, 2, "项数",
                    null, CellStyle.getStyleById(11));
            cellTemplates.add(cellTemplate);
            cellTemplate = new CellTemplate(5, 0, 1, 4, "商品数量",
                    null, CellStyle.getStyleById(11));
            cellTemplates.add(cellTemplate);
        }
        lineTemplate.setCellTemplates(cellTemplates);
        return lineTemplate;
    }


    /**
     * Funds flow layout. Without a search key, the header is a 4-row, 8-column summary: labelled
     * totals for total_recharge, total_give, total_income, total_expend and total_surplus, a cell
     * with click type 10002, and column captions on row 3. With a search key, the header keeps 4
     * rows and 8 columns, takes height 25 and gets no cells. The 5-by-5 row template is the same
     * in both cases.
     */
    public static ViewLayout createFinancialFlowLayout(SearchKey searchKey) {

        ViewLayout.Builder builder = new ViewLayout.Builder();

        if (searchKey == null) {
            // The three-argument call leaves the header height unset; the four-argument call used
            // in search mode adds 25, the same height the order headers set directly.
            builder.setHeaderTemplateBaseInfo(4, 8, false);
            // Styles here are built from new CellStyle() with explicit color, alignment, size,
            // weight and background instead of from getStyleById. On rows 0 and 2, each label
            // takes one column and its value the next three.
            builder.addHeaderTemplateCellTemplate(new CellTemplate(0, 0, 1, 1,
                    "总充值", null, new CellStyle().setColor(Color.parseColor("#FFFFFF")).setAlignment(Gravity.CENTER).setFontSize(12).setWeight("normal").setBackground(Color.parseColor("#FF6D5B")).setStyleType(1)));
            builder.addHeaderTemplateCellTemplate(new CellTemplate(1, 0, 1, 3,
                    null, "total_recharge", new CellStyle().setColor(Color.parseColor("#FF6D5B")).setAlignment(Gravity.RIGHT | Gravity.CENTER_VERTICAL).setFontSize(14).setWeight("medium").setStyleType(1).setThousandSep(104)));

            builder.addHeaderTemplateCellTemplate(new CellTemplate(4, 0, 1, 1,
                    "总赠送", null, new CellStyle().setColor(Color.parseColor("#FFFFFF")).setAlignment(Gravity.CENTER).setFontSize(12).setWeight("normal").setBackground(Color.parseColor("#FF6D5B")).setStyleType(1)));
            builder.addHeaderTemplateCellTemplate(new CellTemplate(5, 0, 1, 3,
                    null, "total_give", new CellStyle().setColor(Color.parseColor("#FF6D5B")).setAlignment(Gravity.RIGHT | Gravity.CENTER_VERTICAL).setFontSize(14).setWeight("medium").setStyleType(1).setThousandSep(104)));


            // This label spans two columns and carries a right-side drawable loaded from the
            // resources of AppServiceManagerKt.Companion.getAppContext(), plus click type 10001.
            // total_income fills the next two columns.
            builder.addHeaderTemplateCellTemplate(new CellTemplate(0, 1, 1, 2,
                    "总实收", null, new CellStyle().setColor(Color.parseColor("#FFFFFF")).setAlignment(Gravity.CENTER).setFontSize(12).setWeight("normal").setRightDrawable(AppServiceManagerKt.Companion.getAppContext().getResources().getDrawable(R.mipmap.ic_finance_explain))
                    .setBackground(Color.parseColor("#E07C19")).setStyleType(1)
                    .setClickType(10001)));
            builder.addHeaderTemplateCellTemplate(new CellTemplate(2, 1, 1, 2,
                    null, "total_income", new CellStyle().setColor(Color.parseColor("#E07C19")).setAlignment(Gravity.RIGHT | Gravity.CENTER_VERTICAL).setFontSize(14).setWeight("medium").setStyleType(1).setThousandSep(104)));

            builder.addHeaderTemplateCellTemplate(new CellTemplate(4, 1, 1, 1,
                    "实付", null, new CellStyle().setColor(Color.parseColor("#FFFFFF")).setAlignment(Gravity.RIGHT | Gravity.CENTER_VERTICAL).setFontSize(12).setWeight("normal").setBackground(Color.parseColor("#6F6F6F")).setStyleType(1)));
            builder.addHeaderTemplateCellTemplate(new CellTemplate(5, 1, 1, 3,
                    null, "total_expend", new CellStyle().setColor(Color.parseColor("#333333")).setAlignment(Gravity.RIGHT | Gravity.CENTER_VERTICAL).setFontSize(14).setWeight("medium").setStyleType(1).setThousandSep(104)));

            builder.addHeaderTemplateCellTemplate(new CellTemplate(0, 2, 1, 1,
                    "结余", null, new CellStyle().setColor(Color.parseColor("#FFFFFF")).setAlignment(Gravity.RIGHT | Gravity.CENTER_VERTICAL).setFontSize(12).setWeight("normal").setBackground(Color.parseColor("#6F6F6F")).setStyleType(1)));
            builder.addHeaderTemplateCellTemplate(new CellTemplate(1, 2, 1, 3,
                    null, "total_surplus", new CellStyle().setColor(Color.parseColor("#333333")).setAlignment(Gravity.RIGHT | Gravity.CENTER_VERTICAL).setFontSize(14).setWeight("medium").setStyleType(1).setThousandSep(104)));

            // The cell covers columns 5-7 of row 2, with a right arrow drawable and click type
            // 10002.
            builder.addHeaderTemplateCellTemplate(new CellTemplate(5, 2, 1, 3,
                    "查看分类汇总", "null", new CellStyle().setColor(Color.parseColor("#FF6D5B")).setAlignment(Gravity.CENTER).setFontSize(16).setWeight("normal").setRightDrawable(AppServiceManagerKt.Companion.getAppContext().getResources().getDrawable(R.mipmap.right_arrow_icon)).setStyleType(1)
                    .setClickType(10002)));

            // Row 3 holds two captions over columns 4-5 and 6-7, using style ids 26 and 25 with
            // setStyleType(1).
            builder.addHeaderTemplateCellTemplate(new CellTemplate(4, 3, 1, 2,
                    "支付方式", null, CellStyle.getStyleById(26).setStyleType(1)));
            builder.addHeaderTemplateCellTemplate(new CellTemplate(6, 3, 1, 2,
                    "金额", null, CellStyle.getStyleById(25).setStyleType(1)));
        } else
            builder.setHeaderTemplateBaseInfo(4, 8, false, 25);

        // Row template of 5 rows and 5 columns. payer takes columns 0-1 and payName column 2 over
        // the first three rows, and the amount cells take columns 3-4. number_name and date fill
        // rows 3 and 4.
        builder.setRowTemplateBaseInfo(5, 5, false);
        builder.addRowTemplateCellTemplate(new CellTemplate(0, 0, 3, 2,
                null, "payer", CellStyle.getStyleById(22)));

        builder.addRowTemplateCellTemplate(new CellTemplate(2, 0, 3, 1,
                null, "payName", CellStyle.getStyleById(23)));
        // value_1 and value_1_disable take the same slot, and so do value_2 and value_2_disable.
        // Each _disable variant uses style -126 instead of its own style id.
        builder.addRowTemplateCellTemplate(new CellTemplate(3, 0, 3, 2,
                null, "value_1", CellStyle.getStyleById(-122).setThousandSep(104)));//充值

        builder.addRowTemplateCellTemplate(new CellTemplate(3, 0, 3, 2,
                null, "value_1_disable", CellStyle.getStyleById(-126).setThousandSep(104)));//充值

        builder.addRowTemplateCellTemplate(new CellTemplate(3, 0, 3, 2,
                null, "value_2", CellStyle.getStyleById(-123).setThousandSep(104)));//实收
        builder.addRowTemplateCellTemplate(new CellTemplate(3, 0, 3, 2,
                null, "value_2_disable", CellStyle.getStyleById(-126).setThousandSep(104)));//实收

        // value_recharge and give_value each have a _disable twin at the same position, styled
        // grey with setDeleteLine(true). value_recharge covers rows 0-1 and give_value row 2 of
        // columns 3-4.
        builder.addRowTemplateCellTemplate(new CellTemplate(3, 0, 2, 2,
                null, "value_recharge", new CellStyle().setColor(Color.parseColor("#E07C19")).setAlignment(Gravity.RIGHT | Gravity.CENTER_VERTICAL).setFontSize(14).setWeight("medium")
                .setThousandSep(104)));//会员充值
        builder.addRowTemplateCellTemplate(new CellTemplate(3, 0, 2, 2,
                null, "value_recharge_disable", new CellStyle().setColor(Color.parseColor("#999999")).setAlignment(Gravity.RIGHT | Gravity.CENTER_VERTICAL).setFontSize(14).setWeight("medium")
                .setDeleteLine(true)
                .setThousandSep(104)));//会员充值
        builder.addRowTemplateCellTemplate(new CellTemplate(3, 2, 1, 2,
                null, "give_value", new CellStyle().setColor(Color.parseColor("#E07C19")).setAlignment(Gravity.RIGHT | Gravity.CENTER_VERTICAL).setFontSize(12).setWeight("medium")
                .setThousandSep(104)));//赠送金额

        builder.addRowTemplateCellTemplate(new CellTemplate(3, 2, 1, 2,
                null, "give_value_disable", new CellStyle().setColor(Color.parseColor("#999999")).setAlignment(Gravity.RIGHT | Gravity.CENTER_VERTICAL).setFontSize(12).setWeight("medium")
                .setDeleteLine(true)
                .setThousandSep(104)));//赠送金额

        // number_name spans columns 0-2 and date columns 3-4, both across rows 3 and 4.
        builder.addRowTemplateCellTemplate(new CellTemplate(0, 3, 2, 3,
                null, "number_name", CellStyle.getStyleById(24)));
        builder.addRowTemplateCellTemplate(new CellTemplate(3, 3, 2, 2,
                null, "date", CellStyle.getStyleById(25)));

        return builder.build();
    }

    public static ViewLayout createFinancialSaleLayout(SearchKey searchKey) {

        ViewLayout.Builder builder = new ViewLayout.Builder();

        if (searchKey == null) {
            builder.setHeaderTemplateBaseInfo(2, 9, false);
            builder.addHeaderTemplateCellTemplate(new CellTemplate(3, 0, 1, 2,
                    "单据数量", null, CellStyle.getStyleById(11)));
            builder.addHeaderTemplateCellTemplate(new CellTemplate(5, 0, 1, 4,
                    "金额", null, CellStyle.getStyleById(11)));

            // trade_count has no thousand separator; total_fee uses 106.
            builder.addHeaderTemplateCellTemplate(new CellTemplate(3, 1, 1, 2,
                    null, "trade_count", CellStyle.getStyleById(8)));
            builder.addHeaderTemplateCellTemplate(new CellTemplate(5, 1, 1, 4,
                    null, "total_fee", CellStyle.getStyleById(8).setThousandSep(106)));
        } else {
            builder.setHeaderTemplateBaseInfo(1, 9, false, 25);
            builder.addHeaderTemplateCellTemplate(new CellTemplate(3, 0, 1, 2,
                    "单据数量", null, CellStyle.getStyleById(11)));
            builder.addHeaderTemplateCellTemplate(new CellTemplate(5, 0, 1, 4,
                    "金额", null, CellStyle.getStyleById(11)));
        }

        // The row template is the same whether or not a search key is given. Only the header
        // changes.
        builder.setRowTemplateBaseInfo(2, 9, false);
        builder.addRowTemplateCellTemplate(new CellTemplate(0, 0, 1, 3,
                null, "owner_name", CellStyle.getStyleById(22)));
        builder.addRowTemplateCellTemplate(new CellTemplate(3, 0, 1, 2,
                null, "order_quantity", CellStyle.getStyleById(23)));
        builder.addRowTemplateCellTemplate(new CellTemplate(5, 0, 1, 4,
                null, "value", CellStyle.getStyleById(23).setThousandSep(106)));
        builder.addRowTemplateCellTemplate(new CellTemplate(0, 1, 1, 4,
                null, "number", CellStyle.getStyleById(24)));
        builder.addRowTemplateCellTemplate(new CellTemplate(4, 1, 1, 5,
                null, "date", CellStyle.getStyleById(25)));


        return builder.build();

    }


    /**
     * Same as createFinancialSaleLayout, except that number and date use style ids -110 and -108
     * instead of 24 and 25.
     */
    public static ViewLayout createFinancialPurchaseLayout(SearchKey searchKey) {

        ViewLayout.Builder builder = new ViewLayout.Builder();

        if (searchKey == null) {
            builder.setHeaderTemplateBaseInfo(2, 9, false);
            builder.addHeaderTemplateCellTemplate(new CellTemplate(3, 0, 1, 2,
                    "单据数量", null, CellStyle.getStyleById(11)));
            builder.addHeaderTemplateCellTemplate(new CellTemplate(5, 0, 1, 4,
                    "金额", null, CellStyle.getStyleById(11)));

            builder.addHeaderTemplateCellTemplate(new CellTemplate(3, 1, 1, 2,
                    null, "trade_count", CellStyle.getStyleById(8)));
            builder.addHeaderTemplateCellTemplate(new CellTemplate(5, 1, 1, 4,
                    null, "total_fee", CellStyle.getStyleById(8).setThousandSep(106)));
        } else {
            // Search mode keeps only the two labels, on one row of height 25, exactly as in
            // createFinancialSaleLayout.
            builder.setHeaderTemplateBaseInfo(1, 9, false, 25);
            builder.addHeaderTemplateCellTemplate(new CellTemplate(3, 0, 1, 2,
                    "单据数量", null, CellStyle.getStyleById(11)));
            builder.addHeaderTemplateCellTemplate(new CellTemplate(5, 0, 1, 4,
                    "金额", null, CellStyle.getStyleById(11)));
        }

        builder.setRowTemplateBaseInfo(2, 9, false);
        builder.addRowTemplateCellTemplate(new CellTemplate(0, 0, 1, 3,
                null, "owner_name", CellStyle.getStyleById(22)));
        builder.addRowTemplateCellTemplate(new CellTemplate(3, 0, 1, 2,
                null, "order_quantity", CellStyle.getStyleById(23)));
        builder.addRowTemplateCellTemplate(new CellTemplate(5, 0, 1, 4,
                null, "value", CellStyle.getStyleById(23).setThousandSep(106)));
        builder.addRowTemplateCellTemplate(new CellTemplate(0, 1, 1, 4,
                null, "number", CellStyle.getStyleById(-110)));
        builder.addRowTemplateCellTemplate(new CellTemplate(4, 1, 1, 5,
                null, "date", CellStyle.getStyleById(-108)));


        return builder.build();

    }

}
