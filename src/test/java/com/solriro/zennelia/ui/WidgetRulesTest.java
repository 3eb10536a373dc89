/*
 * Checks, under Robolectric with native graphics, behaviour inside shared widgets by building each
 * widget in a bare activity, laying it out at fixed sizes and reading back child views, texts,
 * colours and positions. Tests that need company data (customer list, product creation) call
 * Login.owner first so the local store is synced; the rest build their data by hand. The layout
 * helper stands in for a window layout pass, and several tests call it repeatedly so a
 * RecyclerView binds its rows before they are read. Main-looper idling runs posted work, RxBus
 * deliveries and animations before the assertions.
 */
package com.solriro.zennelia.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;
import android.text.InputFilter;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.R;
import com.solriro.zennelia.application.session.product.ProductCreateSession;
import com.solriro.zennelia.domain.bean.AllPriceBean;
import com.solriro.zennelia.domain.model.part1.company.PrecisionAndStrategy;
import com.solriro.zennelia.domain.model.part1.product.SalePriceType;
import com.solriro.zennelia.domain.model.part1.product.sku.SkuAttribute;
import com.solriro.zennelia.domain.model.part2.base.OrderTag;
import com.solriro.zennelia.domain.model.part3.page.LayoutPageQuery;
import com.solriro.zennelia.domain.model.part3.page.LayoutPageResults;
import com.solriro.zennelia.domain.model.part3.page.LineAnalysisData;
import com.solriro.zennelia.domain.model.part3.page.style.CellStyle;
import com.solriro.zennelia.domain.model.part3.page.style.CellTemplate;
import com.solriro.zennelia.helper.GridCellHelper;
import com.solriro.zennelia.module.main.client.customer.CustomerAdapter;
import com.solriro.zennelia.module.main.client.customer.CustomerGridCell;
import com.solriro.zennelia.module.main.product.ProductGridCell;
import com.solriro.zennelia.module.main.product.batchFiltrate.BatchFiltrateAdapter;
import com.solriro.zennelia.module.product.create.CreateProductBarcodeFragment;
import com.solriro.zennelia.module.product.create.warehouse.CreateProductWarehouseFragment;
import com.solriro.zennelia.rxBus.BaseEvent;
import com.solriro.zennelia.rxBus.Event;
import com.solriro.zennelia.rxBus.RxBus;
import com.solriro.zennelia.module.shopcart.base.ShopcartUtils;
import com.solriro.zennelia.testing.Login;
import com.solriro.zennelia.ui.widget.base.CommonSwitchView;
import com.solriro.zennelia.ui.widget.base.inputfilter.DecimalInputFilter;
import com.solriro.zennelia.ui.widget.base.tableview.GMIndexPath;
import com.solriro.zennelia.ui.widget.base.tableview.GMTableView;
import com.solriro.zennelia.ui.widget.base.tableview.GMTableViewCell;
import com.solriro.zennelia.ui.widget.base.tableview.GMTableViewDataSource;
import com.solriro.zennelia.ui.widget.base.taggroup.TagGroup;
import com.solriro.zennelia.ui.widget.logic.SelectItemAdapter;
import com.solriro.zennelia.ui.widget.logic.datepicker.DatePickerDialog;
import com.solriro.zennelia.ui.widget.logic.datepicker.DateProperty;
import com.solriro.zennelia.ui.widget.logic.gridCell.GridCellView;
import com.solriro.zennelia.ui.widget.logic.gridCell.TextGridCellItem;
import com.solriro.zennelia.ui.widget.logic.order.OperationRecordView;
import com.solriro.zennelia.ui.widget.logic.order.OrderBasicConfig;
import com.solriro.zennelia.ui.widget.logic.order.OrderBasicView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/** Rules inside shared widgets that jobs rest on: list grid cells, the barcode tree, order tags, date segments. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WidgetRulesTest {

    /**
     * Exact measure then layout at the origin gives a view real bounds without a window pass; for
     * a RecyclerView this is what binds its visible rows.
     */
    private static void layout(View v, int w, int h) {
        v.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, w, h);
    }

    /**
     * The customer list page, turned into grid cells and bound through CustomerAdapter, puts each
     * row's values into the template's cells at the template's positions.
     */
    @Test
    public void customerRowsFillTheTemplateGridCellByCell() {
        Login.owner();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The empty maps mean no filters and no sort.
        LayoutPageResults page = AppServiceManager.getCustomerService().customerAnalysisPageOfQuery(
                new LayoutPageQuery(1, 20, 3, new HashMap<>(), new HashMap<>()));
        List<CustomerGridCell> cells = GridCellHelper.getGridCellList(page, GridCellHelper.Grid_Cell_Type_Customer);
        // One grid cell per data row, in the same order, as the matching first id shows.
        assertEquals(page.getData().size(), cells.size());
        assertEquals(page.getData().get(0).getId(), cells.get(0).getId());

        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new CustomerAdapter(activity, 1, cells));
        activity.setContentView(list);
        // Using the display width gives the row the width it would get on screen.
        int screenW = activity.getResources().getDisplayMetrics().widthPixels;
        layout(list, screenW, 2000);
        GridCellView row = list.getChildAt(0).findViewById(R.id.gridCellView);
        // customer_list row: 4 columns x 2 rows; name | phone over total_due_fee | debt, each two columns wide.
        assertEquals(4, row.getChildCount());
        // Column width is rounded down before doubling, matching integer layout: a 481-pixel row
        // gives 481 / 4 = 120, so half = 240 rather than 240.5.
        int half = (row.getWidth() / 4) * 2, rowH = row.getHeight() / 2;
        int[][] at = {{0, 0}, {half, 0}, {0, rowH}, {half, rowH}};
        String[] params = {"name", "phone", "total_due_fee", "debt"};
        for (int i = 0; i < 4; i++) {
            View cell = row.getChildAt(i);
            String value = page.getData().get(0).get(params[i]);
            // A value missing from the row is expected as empty text; the parameter name is the
            // assertion message, so a failure names the cell.
            assertEquals(params[i], value == null ? "" : value, ((TextView) cell).getText().toString());
            assertEquals(params[i], at[i][0], cell.getLeft());
            // Vertically a cell sits in its row's band (GridLayout aligns a row's cells on the text baseline).
            assertTrue(params[i], cell.getTop() >= at[i][1] && cell.getTop() < at[i][1] + rowH);
            // Each cell spans exactly two columns and one row.
            assertEquals(half, cell.getWidth());
            assertEquals(rowH, cell.getHeight());
        }
    }

    /** A product row without a not_sale value leaves that cell blank instead of failing the list. */
    @Test
    public void notSaleCellOfARowWithoutTheValueIsBlank() {
        // The row built below holds only a name, so looking up not_sale in it finds nothing.
        CellTemplate notSale = new CellTemplate(0, 0, 1, 1, null, "not_sale", new CellStyle());
        LineAnalysisData.Builder row = new LineAnalysisData.Builder();
        row.addLineData("name", "T恤");
        List<TextGridCellItem> cells = GridCellHelper.transformCellTemplate(Arrays.asList(notSale), row.build());
        // The cell is expected to exist with empty text rather than the transform throwing.
        assertEquals("", cells.get(0).getText().toString());
    }

    private static List<String> rows(RecyclerView tree) {
        // A tall layout lets every tree row be bound; rows are read from child views, so only
        // laid-out rows are counted.
        layout(tree, 320, 5000);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tree.getChildCount(); i++) {
            titles.add(((TextView) tree.getChildAt(i).findViewById(R.id.title)).getText().toString());
        }
        return titles;
    }

    private static View row(RecyclerView tree, String title) {
        List<String> titles = rows(tree);
        // A missing title gives indexOf -1, getChildAt(-1) returns null, and the caller's click
        // throws NullPointerException.
        return tree.getChildAt(titles.indexOf(title));
    }

    private static SkuAttribute attr(long id, String name) {
        SkuAttribute a = new SkuAttribute();
        a.setId(id);
        a.setName(name);
        return a;
    }

    /**
     * The barcode tree of a new product shows item, colour and size levels, controlled by the two
     * switches and by taps on rows.
     */
    @Test
    public void barcodeTreeShowsColourAndSizeLevelsAsSwitchesAndTapsSay() {
        Login.owner();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ProductCreateSession session = new ProductCreateSession(activity);
        // After loading, one item ref with two colours and two sizes gives a full tree of 1 + 2 +
        // 2 × 2 = 7 rows.
        session.loadData();
        session.setItemRef("A1");
        session.setColors(Arrays.asList(attr(11, "红"), attr(12, "蓝")));
        session.setSizes(Arrays.asList(attr(21, "S"), attr(22, "M")));
        CreateProductBarcodeFragment fragment = new CreateProductBarcodeFragment(session, 0);
        // commitNow attaches the fragment at once; idling the main looper runs the work it posted
        // while building its views.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        // The tree is taken as the first child of the container view.
        RecyclerView tree = (RecyclerView) ((ViewGroup) fragment.getView().findViewById(R.id.container)).getChildAt(0);
        CommonSwitchView colors = fragment.getView().findViewById(R.id.color_switch_view);
        CommonSwitchView sizes = fragment.getView().findViewById(R.id.size_switch_view);

        // Both switches open (the session's default): every level shows, depth first.
        assertEquals(Arrays.asList("货号：A1", "颜色：红", "尺码：S", "尺码：M", "颜色：蓝", "尺码：S", "尺码：M"), rows(tree));
        // Closing the size switch leaves the item and the two colours, and the session's size bar
        // status reads 0.
        sizes.setRightOpen(false);
        assertEquals(Arrays.asList("货号：A1", "颜色：红", "颜色：蓝"), rows(tree));
        assertEquals(0, session.getSizeBarStatus());
        // A tap on a colour opens its sizes only; a tap on a size (no children) changes nothing.
        row(tree, "颜色：红").performClick();
        assertEquals(Arrays.asList("货号：A1", "颜色：红", "尺码：S", "尺码：M", "颜色：蓝"), rows(tree));
        // Child 2 is now 尺码：S under 红; a size has no children, so the row count stays 5.
        tree.getChildAt(2).performClick();
        assertEquals(5, rows(tree).size());
        // Closing colours hides every level under the item ref and also hides the size switch
        // itself.
        colors.setRightOpen(false);
        assertEquals(Arrays.asList("货号：A1"), rows(tree));
        assertEquals(View.GONE, sizes.getVisibility());
        // Reopening colours shows them with their sizes closed again, as the size switch says.
        colors.setRightOpen(true);
        assertEquals(Arrays.asList("货号：A1", "颜色：红", "颜色：蓝"), rows(tree));
    }

    /** The warehouse tab's 库存单位 button keeps naming the unit chosen in its dialog when the specification event redraws it. */
    @Test
    public void warehouseStockUnitButtonNamesTheChosenUnit() {
        // Login fills the local store that the session's unit packings come from.
        Login.owner();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ProductCreateSession session = new ProductCreateSession(activity);
        session.loadData();
        // All unit packings of the current specification are set on the session, so the unit
        // dialog has choices to list.
        session.setUnitPackings(session.getAllUnitPacking(session.getSpecification()));
        CreateProductWarehouseFragment fragment = new CreateProductWarehouseFragment(session);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        TextView unit = fragment.getView().findViewById(R.id.btn_selected_stock_unit);
        unit.performClick();
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        assertEquals("库存单位: 手(10件)(x10)", unit.getText().toString());
        // The specification-changed event is delivered through RxBus; idling lets the fragment
        // redraw, and the chosen unit must survive that redraw.
        RxBus.getInstance().post(new BaseEvent<>(Event.EVENT_PRODUCT_SPECIFICATION_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("库存单位: 手(10件)(x10)", unit.getText().toString());
    }

    /**
     * Builds an order tag with text and an ARGB colour.
     */
    private static OrderTag tag(String content, int color) {
        OrderTag t = new OrderTag();
        t.setContent(content);
        t.setColor(color);
        return t;
    }

    @Test
    public void orderTagsWrapOntoNewLinesAndKeepTheirColours() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TagGroup group = new TagGroup(activity);
        // The colours are full-alpha ARGB ints, so the text colour can be compared exactly.
        group.setTags(ShopcartUtils.getTagByOrderTags(activity, Arrays.asList(
                tag("加急", 0xFFF44336), tag("已核对", 0xFF2196F3), tag("很长的一个标签很长的一个标签很长的一个标签很长的一个标签", 0xFF4CAF50))));
        assertEquals(3, group.getChildCount());
        TextView first = (TextView) group.getChildAt(0);
        assertEquals("加急", first.getText().toString());
        assertEquals(0xFFF44336, first.getCurrentTextColor());
        int w = 200;
        // A 200-pixel width forces wrapping, and an UNSPECIFIED height lets the group grow to fit
        // every line.
        group.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        group.layout(0, 0, w, group.getMeasuredHeight());
        View second = group.getChildAt(1), third = group.getChildAt(2);
        // The two short tags share the first line; the long one starts a line and is cut to the width.
        assertEquals(first.getTop(), second.getTop());
        assertTrue(second.getLeft() > first.getRight());
        assertEquals(0, third.getLeft());
        assertTrue(third.getTop() >= first.getBottom());
        assertTrue(third.getRight() <= w);
        // The group's measured height ends at the last line's bottom, with no extra space below.
        assertEquals(third.getBottom(), group.getMeasuredHeight());
        // Passing null clears the group's children.
        group.setTags(null);
        assertEquals(0, group.getChildCount());
    }

    /**
     * The date picker's three segments carry the dialog's titles, share the width equally, and
     * stay in step with the pager both ways.
     */
    @Test
    public void dateSegmentsAreTheDialogTitlesAndFollowThePager() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DatePickerDialog dialog = new DatePickerDialog(activity);
        // Opens the dialog in custom day-range mode with the default setting.
        dialog.setRecentType(DateProperty.CUSTOM_DAY_RANGE, DatePickerDialog.DEFAULT);
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup segments = dialog.findViewById(R.id.sg_nav);
        ViewPager pager = dialog.findViewById(R.id.view_pager);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < segments.getChildCount(); i++) {
            texts.add(((TextView) segments.getChildAt(i)).getText().toString());
        }
        assertEquals(Arrays.asList("最近", "按日", "按月"), texts);
        // 300 pixels across three weighted segments gives about 100 each; the delta of 2 allows
        // for the overlapping borders.
        layout(segments, 300, 100);
        // Equal shares (weight 1 each; SegmentedGroup overlaps neighbours by its border).
        for (int i = 0; i < 3; i++) assertEquals(100, segments.getChildAt(i).getWidth(), 2);
        RadioButton recent = (RadioButton) segments.getChildAt(0), month = (RadioButton) segments.getChildAt(2);
        assertTrue(recent.isChecked());
        assertEquals(0, pager.getCurrentItem());
        // Tapping a segment moves the pager, and moving the pager checks the matching segment, so
        // the binding works in both directions.
        month.performClick();
        assertEquals(2, pager.getCurrentItem());
        pager.setCurrentItem(1);
        assertTrue(((RadioButton) segments.getChildAt(1)).isChecked());
        assertTrue(!month.isChecked());
    }

    /**
     * The decimal input filter must let a selection be replaced and a digit be put in front, while
     * keeping the two decimal places the test expects.
     */
    @Test
    public void priceTypedOverItsSelectionReplacesIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EditText price = new EditText(activity);
        price.setFilters(new InputFilter[]{new DecimalInputFilter(price, false, new PrecisionAndStrategy(2, -1, -1))});
        price.setText("12.34");
        // The whole price selected and 5 typed over it.
        price.getText().replace(0, 5, "5");
        assertEquals("5", price.getText().toString());
        // 9 typed in front of 1.23 gives 91.23, still two decimals.
        price.setText("1.23");
        // A digit put in front of the integer part is accepted because the decimals are unchanged.
        price.getText().insert(0, "9");
        assertEquals("91.23", price.getText().toString());
    }

    @Test
    public void levelPriceCutReadsAsAPositivePercentage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new SelectItemAdapter(activity, Arrays.<Object>asList(
                new AllPriceBean(SalePriceType.Level, "VIP", new BigDecimal("95"), new BigDecimal("-0.05"), 1)), false));
        activity.setContentView(list);
        layout(list, 480, 800);
        String text = ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString();
        assertTrue(text, text.endsWith(",并下调 5.00%"));
    }

    private static ProductGridCell product(long id) {
        // A bare grid cell is enough here because the adapter only compares ids.
        ProductGridCell cell = new ProductGridCell(1, 1, new ArrayList<>());
        cell.setId(id);
        return cell;
    }

    /** Batch list: one of two rows ticked from a search that also picked an unlisted product is not all selected. */
    @Test
    public void batchSelectionIsAllOnlyWhenEveryRowIsTicked() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ProductGridCell first = product(1), second = product(2);
        // A mutable copy is passed so the adapter can change its own list.
        BatchFiltrateAdapter adapter = new BatchFiltrateAdapter(activity, new ArrayList<>(Arrays.asList(first, second)));
        // First is ticked through the search but second is not, and product 3 is not listed, so
        // not every row is ticked.
        adapter.setSearchList(Arrays.asList(first, product(3)));
        assertFalse(adapter.isAll());
        // isAll is expected to be true after this call, so the earlier tick of the first row is
        // kept and both listed rows now count.
        adapter.setSearchList(Arrays.asList(second));
        assertTrue(adapter.isAll());
    }

    /** Scrolled into the second section, the pinned header still names that section after a data change. */
    @Test
    public void stickyHeaderKeepsItsSectionAfterADataChange() {
        // Two sections of 30 rows each, with a header title per section, make position 45 fall in
        // the second section.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GMTableView table = new GMTableView(activity);
        table.setDataSource(new GMTableViewDataSource() {
            @Override public int numberOfSectionsInTableView(GMTableView tableView) { return 2; }
            @Override public int numberOfRowsInSection(GMTableView tableView, int section) { return 30; }
            @Override public String titleForHeaderInSection(GMTableView tableView, int section) { return section == 0 ? "一月" : "二月"; }
            @Override public GMTableViewCell cellForRowAtIndexPath(GMTableView tableView, int viewType) { return new GMTableViewCell(new TextView(activity)); }
            @Override public void renderForRowAtIndexPath(GMTableViewCell cell, GMIndexPath indexPath, int adapterPosition) {
                ((TextView) cell.itemView).setText("行" + indexPath.row);
            }
        });
        activity.setContentView(table);
        layout(table, 400, 300);
        ((RecyclerView) table.getChildAt(0)).scrollToPosition(45);
        layout(table, 400, 300);
        // The pinned header is read as the table's last child, drawn over the list.
        TextView pinned = (TextView) table.getChildAt(table.getChildCount() - 1);
        assertEquals("二月", pinned.getText().toString());
        // After a data change the header must still name the section scrolled to, not fall back to
        // the first one.
        table.notifyDataSetChanged();
        pinned = (TextView) table.getChildAt(table.getChildCount() - 1);
        assertEquals("二月", pinned.getText().toString());
    }

    /** A plain order-info row given its own content colour shows its content in that colour; a row without one keeps the view's. */
    @Test
    public void plainOrderRowKeepsItsOwnContentColour() {
        // The first row gets an explicit red content colour; the second uses the two-argument form
        // and is expected to keep #333333.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        OrderBasicView view = new OrderBasicView(activity);
        view.setOrderBasicConfig(Arrays.asList(new OrderBasicConfig("支付方式", "未付款", Color.RED), new OrderBasicConfig("备注", "无")));
        assertEquals(Color.RED, ((TextView) view.getChildAt(0).findViewById(R.id.item_content)).getCurrentTextColor());
        assertEquals(Color.parseColor("#333333"), ((TextView) view.getChildAt(1).findViewById(R.id.item_content)).getCurrentTextColor());
    }

    /** An order's records card, laid out again and again, collapses and expands back to its full height. */
    @Test
    public void operationRecordCardExpandsToItsHeightAfterRelayouts() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        OperationRecordView card = new OperationRecordView(activity);
        activity.setContentView(card, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The card is laid out once before any records are set.
        layout(card, 400, 800);
        OperationRecordView.OperationRecord record = new OperationRecordView.OperationRecord();
        record.action = "创建";
        record.time = "2026-12-01 10:00";
        card.setOperationRecordList(Arrays.asList(record, record, record));
        // The full height is the one stored in the layout params right after the records are set.
        int full = card.getLayoutParams().height;
        // Repeated relayouts must not shrink or grow the stored height.
        for (int i = 0; i < 3; i++) {
            card.requestLayout();
            layout(card, 400, 800);
        }
        card.collapseLayout();
        // Collapse and expand are timed; advancing the main looper by a second lets each one
        // finish before the next step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        card.expandLayout();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(full, card.getLayoutParams().height);
    }
}
