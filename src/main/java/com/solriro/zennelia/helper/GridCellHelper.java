/*
 * Turns row layout templates plus per-row key/value data into grid cell models for list screens.
 * getGridCellList walks each data row of a page and calls getGridCellByTemplate, which picks a
 * GridCell subclass from the type code and fills it with items built by transformCellTemplate.
 * Each template cell becomes one TextGridCellItem with its own style copy, span, position and
 * text. The text comes from the template's fixed name or is looked up in the row data by key. The
 * LineAnalysisData overloads also rewrite price-range and not-sale cells, and attach ids and other
 * row fields to the typed cells.
 */
package com.solriro.zennelia.helper;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.solriro.zennelia.common.utils.Preconditions;
import com.solriro.zennelia.common.utils.SpanUtils;
import com.solriro.zennelia.domain.model.part3.page.LayoutPageResults;
import com.solriro.zennelia.domain.model.part3.page.LineAnalysisData;
import com.solriro.zennelia.domain.model.part3.page.style.CellStyle;
import com.solriro.zennelia.domain.model.part3.page.style.CellTemplate;
import com.solriro.zennelia.domain.model.part3.page.style.LineTemplate;
import com.solriro.zennelia.module.client.detail.balance.UnPayGridCell;
import com.solriro.zennelia.module.client.detail.cashHistory.CashHistoryGridCell;
import com.solriro.zennelia.module.client.detail.productHistory.ProductHistoryGridCell;
import com.solriro.zennelia.module.client.detail.saleHistory.SaleHistoryGridCell;
import com.solriro.zennelia.module.main.client.customer.CustomerGridCell;
import com.solriro.zennelia.module.main.client.supplier.SupplierGridCell;
import com.solriro.zennelia.module.main.finance.FinanceGridCell;
import com.solriro.zennelia.module.main.more.staff.performance.StaffGridCell;
import com.solriro.zennelia.module.main.order.OrderGridCell;
import com.solriro.zennelia.module.main.product.ProductGridCell;
import com.solriro.zennelia.module.product.detail.sku.SkuDetailGridCell;
import com.solriro.zennelia.ui.widget.logic.gridCell.GridCell;
import com.solriro.zennelia.ui.widget.logic.gridCell.TextGridCellItem;
import com.solriro.zennelia.ui.widget.logic.gridCell.TextGridCellStyle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 帮助转换模版与网格单元
 *
 */
public class GridCellHelper {

    /**
     * Type codes passed as gridCellType to getGridCellByTemplate, where each one chooses a
     * GridCell subclass in the LineAnalysisData overload. Product_Detail (6) matches no branch
     * there, so it yields null.
     */
    public static final int Grid_Cell_Type_Order = 1;
    public static final int Grid_Cell_Type_Customer = 2;
    public static final int Grid_Cell_Type_Supplier = 3;
    public static final int Grid_Cell_Type_Finance = 4;
    public static final int Grid_Cell_Type_Product = 5;
    public static final int Grid_Cell_Type_Product_Detail = 6;
    public static final int Grid_Cell_Type_Staff_Performance = 7;

    /**
     * Codes 10 to 13 select the client detail history cells and 20 selects the SKU detail cell.
     */
    public static final int Grid_Cell_Type_Client_Detail_Sale = 10;
    public static final int Grid_Cell_Type_Client_Detail_Product = 11;
    public static final int Grid_Cell_Type_Client_Detail_Cash = 12;
    public static final int Grid_Cell_Type_Client_Detail_UnPay = 13;
    public static final int Grid_Cell_Type_Sku_Detail = 20;


    /**
     * Code 0 selects a plain GridCell, and it is the only code the Map overload of
     * getGridCellByTemplate handles.
     */
    public static final int Grid_Cell_Type = 0;

    /**
     * Text shown in a not_sale cell whose value parses to 1.
     */
    public static final String NOT_SALE = "停用";

    /**
     * cast from CellStyle to TextGridCellStyle
     */
    private static TextGridCellStyle cast(CellStyle cellStyle) {
        // Copies every style field into a new TextGridCellStyle, so each cell owns its style and a
        // later setBackground on one cell leaves the template's style untouched. The template must
        // carry a style, since its getters are called directly.
        TextGridCellStyle targetGridCellStyle = new TextGridCellStyle();
        targetGridCellStyle.setTextColor(cellStyle.getColor());
        targetGridCellStyle.setTextGravity(cellStyle.getAlignment());
        targetGridCellStyle.setTextSize(cellStyle.getFontSize());
        targetGridCellStyle.setTipColor(cellStyle.getTipColor());
        targetGridCellStyle.setStyleType(cellStyle.getStyleType());
        targetGridCellStyle.setContentType(cellStyle.getContentType());
        targetGridCellStyle.setThousandSep(cellStyle.getThousandSep());
        targetGridCellStyle.setWeight(cellStyle.getWeight());
        targetGridCellStyle.setBackground(cellStyle.getBackground());
        targetGridCellStyle.setRightDrawable(cellStyle.getRightDrawable());
        targetGridCellStyle.setClickType(cellStyle.getClickType());
        targetGridCellStyle.setDeleteLine(cellStyle.isDeleteLine());
        return targetGridCellStyle;
    }

    /**
     * cast CellTemplate to TextGridCellItem
     */
    public static List<TextGridCellItem> transformCellTemplate(List<CellTemplate> cellTemplates,
                                                               Map<String, String> map) {
        // A null template list gives null rather than an empty list; an empty list gives an empty
        // result.
        if (cellTemplates == null) return null;

        List<TextGridCellItem> cellItems = new ArrayList<>(cellTemplates.size());
        for (CellTemplate cellTemplate : cellTemplates) {
            TextGridCellItem cellItem = new TextGridCellItem();
            //set style
            cellItem.setStyleId(cast(cellTemplate.getStyle()));
            //set size
            cellItem.setRowSpan(cellTemplate.getRowSpan());
            cellItem.setColumnSpan(cellTemplate.getColumnSpan());
            //set position
            cellItem.setStartXCellPos(cellTemplate.getX());
            cellItem.setStartYCellPos(cellTemplate.getY());
            //set content
            String title = cellTemplate.hasName() ? cellTemplate.getName() : map == null ? "" : map.get(cellTemplate.getParam()) == null ? "" : map.get(cellTemplate.getParam());
            // The description value is appended after a "///" separator only when the template has
            // a desc key and the map holds a non-null value for it. For example, "qty" → "5" with
            // "unit" → "pcs" gives "5///pcs", and an empty-string unit still adds the separator,
            // giving "5///".
            String desc = cellTemplate.hasDesc() && map != null && map.get(cellTemplate.getDesc()) != null ? "///" + map.get(cellTemplate.getDesc()) : "";
            cellItem.setText(title + desc);

            cellItems.add(cellItem);
        }
        return cellItems;
    }

    /**
     * get GridCell by LayoutExample and AnalysisData
     */
    @Nullable
    public static <T extends GridCell> T getGridCellByTemplate(LineTemplate rowTemplate, Map<String, String> map, int gridCellType) {
        // Only Grid_Cell_Type builds a cell here, and any other code returns null. The cast to T
        // is unchecked, so a caller that expects a subclass gets a ClassCastException where it
        // uses the result.
        if (rowTemplate == null) return null;
        GridCell gridCell = null;
        if (gridCellType == Grid_Cell_Type) {
            gridCell = new GridCell(rowTemplate.getRowCount(), rowTemplate.getColumnCount(), transformCellTemplate(rowTemplate.getCellTemplates(), map));
            gridCell.setHasImage(rowTemplate.hasImage());
        }
        return (T) gridCell;
    }

    /**
     * cast CellTemplate to TextGridCellItem
     */
    public static List<TextGridCellItem> transformCellTemplate(List<CellTemplate> cellTemplates,
                                                               LineAnalysisData map) {
        if (cellTemplates == null) return null;
        // Unlike the Map overload, a null row yields null instead of cells with empty text.
        if (map == null) return null;

        List<TextGridCellItem> cellItems = new ArrayList<>(cellTemplates.size());
        for (CellTemplate cellTemplate : cellTemplates) {
            TextGridCellItem cellItem = new TextGridCellItem();
            //set style
            cellItem.setStyleId(cast(cellTemplate.getStyle()));
            //set size
            cellItem.setRowSpan(cellTemplate.getRowSpan());
            cellItem.setColumnSpan(cellTemplate.getColumnSpan());
            //set position
            cellItem.setStartXCellPos(cellTemplate.getX());
            cellItem.setStartYCellPos(cellTemplate.getY());
            //set content
            String title = cellTemplate.hasName() ? cellTemplate.getName() : map.get(cellTemplate.getParam()) == null ? "" : map.get(cellTemplate.getParam());
            // Here the separator is added only when the description is non-empty, so "qty" → "5"
            // with an empty unit value gives plain "5".
            String desc = cellTemplate.hasDesc() ? map.get(cellTemplate.getDesc()) == null ? "" : map.get(cellTemplate.getDesc()) : "";
            cellItem.setText(title + (TextUtils.isEmpty(desc) ? "" : "///") + desc);
            //处理 停用状态 销售上下限状态
            String key = cellTemplate.getParam();
            if (key != null) {
                // Price-range cells show the raw row value, dropping any description, on a fixed
                // background. The value, the "销:" marker and two colors are passed to
                // SpanUtils.setForeground. An empty or missing value clears the text. The
                // background change affects only this cell because cast gave it its own style
                // object.
                if (key.equals("sales_price_range") || key.equals("purchase_price_range")) {
                    if (!TextUtils.isEmpty(Preconditions.nullCheck(map.get(key), ""))) {
                        cellItem.getStyleId().setBackground(Color.parseColor("#F7F7F7"));
                        cellItem.setText(SpanUtils.setForeground(Preconditions.nullCheck(map.get(key), ""), "销:",
                                Color.parseColor("#333333"),
                                Color.parseColor("#999999")));
                    } else {
                        cellItem.setText("");
                    }
                } else if (key.equals("not_sale")) {
                    // Title holds this key's value unless the template has a fixed name. An empty
                    // or non-numeric value is treated as not 1. Only 1 shows NOT_SALE on black;
                    // any other value leaves the cell blank.
                    int notSale;
                    try {
                        notSale = Integer.parseInt(title);
                    } catch (NumberFormatException e) {
                        notSale = 0;
                    }
                    if (notSale == 1) {
                        cellItem.setText(NOT_SALE);
                        cellItem.getStyleId().setBackground(Color.BLACK);
                    } else {
                        cellItem.setText("");
                    }
                }
            }

            cellItems.add(cellItem);
        }
        return cellItems;
    }

    /**
     * get GridCell by LayoutExample and AnalysisData
     */
    @Nullable
    public static <T extends GridCell> T getGridCellByTemplate(LineTemplate rowTemplate, LineAnalysisData map, int gridCellType) {
        // Picks the GridCell subclass from gridCellType. Every branch builds its items the same
        // way and differs only in the extra row fields it copies. A type with no branch returns
        // null. The row must be non-null whenever a cell is built, since getId is read from it
        // below.
        if (rowTemplate == null) return null;

        GridCell gridCell = null;
        if (gridCellType == Grid_Cell_Type) {
            gridCell = new GridCell(rowTemplate.getRowCount(), rowTemplate.getColumnCount(), transformCellTemplate(rowTemplate.getCellTemplates(), map));
        } else if (gridCellType == Grid_Cell_Type_Customer) {
            gridCell = new CustomerGridCell(rowTemplate.getRowCount(), rowTemplate.getColumnCount(), transformCellTemplate(rowTemplate.getCellTemplates(), map));
        } else if (gridCellType == Grid_Cell_Type_Supplier) {
            gridCell = new SupplierGridCell(rowTemplate.getRowCount(), rowTemplate.getColumnCount(), transformCellTemplate(rowTemplate.getCellTemplates(), map));
        } else if (gridCellType == Grid_Cell_Type_Product) {
            gridCell = new ProductGridCell(rowTemplate.getRowCount(), rowTemplate.getColumnCount(), transformCellTemplate(rowTemplate.getCellTemplates(), map));
            gridCell.setHasImage(rowTemplate.hasImage());
            ((ProductGridCell) gridCell).setProductId(map.getId());
            ((ProductGridCell) gridCell).setImageUrl(map.getImageUrl());
        } else if (gridCellType == Grid_Cell_Type_Order) {
            gridCell = new OrderGridCell(rowTemplate.getRowCount(), rowTemplate.getColumnCount(), transformCellTemplate(rowTemplate.getCellTemplates(), map));
            ((OrderGridCell) gridCell).setOrderId(map.getId());
        } else if (gridCellType == Grid_Cell_Type_Finance) {
            gridCell = new FinanceGridCell(rowTemplate.getRowCount(), rowTemplate.getColumnCount(), transformCellTemplate(rowTemplate.getCellTemplates(), map));
            ((FinanceGridCell) gridCell).setMoney(map.getMoney());
        } else if (gridCellType == Grid_Cell_Type_Client_Detail_Sale) {
            gridCell = new SaleHistoryGridCell(rowTemplate.getRowCount(), rowTemplate.getColumnCount(), transformCellTemplate(rowTemplate.getCellTemplates(), map));
            ((SaleHistoryGridCell) gridCell).setHasId(map.getId() != LineAnalysisData.NOT_ID);
            ((SaleHistoryGridCell) gridCell).setDetailId(map.getDetailId());
        } else if (gridCellType == Grid_Cell_Type_Client_Detail_Product) {
            gridCell = new ProductHistoryGridCell(rowTemplate.getRowCount(), rowTemplate.getColumnCount(), transformCellTemplate(rowTemplate.getCellTemplates(), map));
            ((ProductHistoryGridCell) gridCell).setProductId(map.getId());
            gridCell.setHasImage(map.hasImage());
            ((ProductHistoryGridCell) gridCell).setImageUrl(map.getImageUrl());
        } else if (gridCellType == Grid_Cell_Type_Client_Detail_Cash) {
            gridCell = new CashHistoryGridCell(rowTemplate.getRowCount(), rowTemplate.getColumnCount(), transformCellTemplate(rowTemplate.getCellTemplates(), map));
        } else if (gridCellType == Grid_Cell_Type_Sku_Detail) {
            gridCell = new SkuDetailGridCell(rowTemplate.getRowCount(), rowTemplate.getColumnCount(), transformCellTemplate(rowTemplate.getCellTemplates(), map));
            ((SkuDetailGridCell) gridCell).setDate(map.getDate());
        } else if (gridCellType == Grid_Cell_Type_Client_Detail_UnPay) {
            gridCell = new UnPayGridCell(rowTemplate.getRowCount(), rowTemplate.getColumnCount(), transformCellTemplate(rowTemplate.getCellTemplates(), map));
        } else if (Grid_Cell_Type_Staff_Performance == gridCellType) {
            gridCell = new StaffGridCell(rowTemplate.getRowCount(), rowTemplate.getColumnCount(), transformCellTemplate(rowTemplate.getCellTemplates(), map));
            ((StaffGridCell) gridCell).setSellerId(map.get("seller_id"));
            ((StaffGridCell) gridCell).setSellerName(map.get("seller_name"));
        }

        // Runs after whichever branch matched, so each built cell gets the row id and the row
        // template's image flag. This replaces any image flag set in a branch above, including the
        // one taken from the row in the product history branch.
        if (gridCell != null) {
            gridCell.setId(map.getId());
            gridCell.setHasImage(rowTemplate.hasImage());
        }
        return (T) gridCell;
    }

    /**
     * 获取数据
     */
    @Nullable
    public static <T extends GridCell> List<T> getGridCellList(LayoutPageResults pageModel, int type) {
        // A missing page, layout or layout row template gives null; a page with no data rows gives
        // an empty list.
        if (pageModel == null || pageModel.getLayout() == null || pageModel.getLayout().getRowTemplate() == null)
            return null;
        List<T> gridCellList = new ArrayList<>();
        List<LineAnalysisData> data = pageModel.getData();
        if (data != null) {
            for (LineAnalysisData item : data) {
                // Adds one entry per data row, in order; for a type code with no branch the
                // entries are null.
                gridCellList.add(getGridCellByTemplate(pageModel.getRowTemplate(), item, type));
            }
        }
        return gridCellList;
    }
}
