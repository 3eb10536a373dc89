/*
 * Shows an editable price form in one of two shapes, chosen by the model passed to setModel. A
 * SinglePriceSettingViewModel gets a single price field, and any other model is cast to
 * RowColumnPriceSettingViewModel and shown as a grid of row-by-column price cells in a
 * RecyclerView. setModel stores the model and rebuilds the children, so the view is empty until a
 * model is set. Edits flow from the text fields into the model through text watchers, and each
 * default model passes every change on to its own change listener. An optional custom view can be
 * added over the grid area, and the list is hidden while it is attached.
 */
package com.solriro.zennelia.ui.widget.logic;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.ColorInt;
import android.support.annotation.IdRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.R;
import com.solriro.zennelia.common.tuple.Tuple2;
import com.solriro.zennelia.common.utils.DensityUtil;
import com.solriro.zennelia.common.utils.SystemUtils;
import com.solriro.zennelia.domain.model.part1.company.PrecisionAndStrategy;
import com.solriro.zennelia.ui.widget.StringConverter;
import com.solriro.zennelia.ui.widget.base.ControlScrollLinearLayoutManager;
import com.solriro.zennelia.ui.widget.base.TextWatcherEditText;
import com.solriro.zennelia.ui.widget.base.inputfilter.DecimalInputFilter;
import com.solriro.zennelia.utils.BigDecimalUtil;

import java.lang.ref.WeakReference;
import java.lang.reflect.Array;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PriceSettingView extends FrameLayout {
    /**
     * Read once at construction from the company configuration and given to every
     * DecimalInputFilter this view installs, while displayed text is still formatted with
     * PrecisionAndStrategy.PRECISION_PRICE.
     */
    private PrecisionAndStrategy pricePrecisionAndStrategy;
    /**
     * Null means no content, and updateUI then removes every child.
     */
    private MPriceSettingViewModel model;
    private StringConverter converter;
    private StringConverter rowNameConverter;
    private StringConverter columnNameConverter;
    /**
     * Set only when a grid model has been shown and null before that; updateUIOnRowColumnModel and
     * the custom view methods check it before use.
     */
    RecyclerView rvPriceList;
    TextView tvTitle;
    TextView tvMark;
    /**
     * Kept after removeCustomView. updateUIImpl spares it only while it is still a child, so a
     * rebuild does not drop an attached custom view.
     */
    View customView;

    public PriceSettingView(Context context) {
        this(context, null);
    }

    public PriceSettingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PriceSettingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 查询所有商品的价格精度
        pricePrecisionAndStrategy = AppServiceManager.getCompanyConfigInfo().getPricePrecision();
    }


    private void updateUI() {
        if (this.model == null) {
            removeAllViews();
        } else {
            updateUIImpl();
            invalidate();
        }
    }

    /**
     * Clears the old content before inflating the new layout into this view. A custom view that is
     * still attached survives, so the grid can be rebuilt underneath it.
     */
    private void updateUIImpl() {
        if (customView != null) {
            List<View> removed = new ArrayList<>();
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != customView) {
                    removed.add(child);
                }
            }
            for (View v : removed) {
                removeView(v);
            }
        } else {
            removeAllViews();
        }
        if (model instanceof SinglePriceSettingViewModel) {
            final SinglePriceSettingViewModel model = (SinglePriceSettingViewModel) this.model;
            // inflate with attachToRoot true returns the root, so parentView is this view itself
            // and the listener checks below test whether this view still has a parent.
            final View parentView = LayoutInflater.from(getContext()).inflate(R.layout.view_price_setting_type_1, this, true);
            tvTitle = (TextView) findViewById(R.id.tv_title);
            tvMark = (TextView) findViewById(R.id.tv_mark);
            tvUnit = (TextView) findViewById(R.id.tv_unit);
            etPrice = (TextWatcherEditText) findViewById(R.id.et_price);
            tvTitle.setText(model.getLeftTopTitle());
            tvMark.setText(model.getMarkTitle());
            etPrice.setHint(model.getHint());
            final BigDecimal price = model.getPrice();
            setUnit(model);
            // A null price, or one equal to BigDecimalUtil.NegativeOne, leaves the field empty so
            // the hint shows. The text is set before the watcher is added, so filling the field
            // does not call setPrice.
            if (price != null && price.compareTo(BigDecimalUtil.NegativeOne) != 0) {
                etPrice.setText(BigDecimalUtil.bigDecimalToStringAlwaysStripZeros(price, PrecisionAndStrategy.PRECISION_PRICE));
                // A stored zero is drawn in red_pressed and any other value in black, so unpriced
                // items stand out.
                etPrice.setTextColor(price.compareTo(BigDecimal.ZERO) == 0 ? ContextCompat.getColor(getContext(), R.color.red_pressed) : Color.BLACK);
            }
            etPrice.setSelectAllOnFocus(true);
            etPrice.setOnFocusChangeListener(new OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // 如果父控件为空表示，已经从界面上移除
                    if (parentView.getParent() == null) {
                        return;
                    }
                    // On gaining focus the text turns black, the decimal filter is installed, and
                    // all text is selected so typing replaces it.
                    if (hasFocus) {
                        // 如果获取了焦点
                        etPrice.setTextColor(Color.BLACK);
                        etPrice.setFilters(new InputFilter[]{new DecimalInputFilter(etPrice, false, pricePrecisionAndStrategy)});
                        etPrice.selectAll();
                        // 显示软键盘
                        SystemUtils.showKeyBoardWidthDelay(etPrice);
                    } else {
                        // On focus loss the text is reformatted only if it parses as a BigDecimal,
                        // and empty or unparseable text is left as typed. The setText call fires
                        // the watcher, so the model receives the formatted value again.
                        String value = etPrice.getText() != null ? etPrice.getText().toString() : "";
                        BigDecimal decimal = null;
                        try {
                            decimal = new BigDecimal(value);
                        } catch (NumberFormatException e) {
                        }
                        if (decimal != null) {
                            etPrice.setFilters(new InputFilter[]{new DecimalInputFilter(etPrice, false, pricePrecisionAndStrategy)});
                            etPrice.setTextColor(decimal.compareTo(BigDecimal.ZERO) == 0 ? ContextCompat.getColor(getContext(), R.color.red_pressed) : Color.BLACK);
                            etPrice.setText(BigDecimalUtil.bigDecimalToStringAlwaysStripZeros(decimal, PrecisionAndStrategy.PRECISION_PRICE));
                        }
                    }
                }
            });
            etPrice.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // 如果父控件为空表示，已经从界面上移除
                    if (parentView.getParent() == null) {
                        return;
                    }
                    // Blank text clears the price instead of storing zero. The true flag reaches
                    // the listener as fromInput, marking the change as typed by the user.
                    if (s == null || s.toString().trim().isEmpty()) {
                        // 输入框为空时，价格设为 null
                        model.setPrice(Tuple2.create(true, null));
                    } else {
                        String value = s != null ? s.toString() : "0";
                        BigDecimal decimal = BigDecimal.ZERO;
                        try {
                            // Text that fails to parse ends as zero, either through the default
                            // passed in or through the caught exception that leaves the initial
                            // ZERO in place.
                            decimal = BigDecimalUtil.stringToBigDecimal(value, BigDecimal.ZERO, PrecisionAndStrategy.PRECISION_PRICE);
                        } catch (NumberFormatException e) {
                        }
                        model.setPrice(Tuple2.create(true, decimal));
                    }
                }
            });
        } else {
            // Any model that is not a single-price model is treated as a grid, and a model of
            // another type fails this cast with ClassCastException.
            final RowColumnPriceSettingViewModel model = (RowColumnPriceSettingViewModel) this.model;
            View view = LayoutInflater.from(getContext()).inflate(R.layout.view_price_setting_type_2, this, true);
            rvPriceList = (RecyclerView) findViewById(R.id.rv_price_list);
            rvPriceList.setLayoutManager(new ControlScrollLinearLayoutManager(getContext()));
            // Height is 40 dp per row plus 34 dp for the title row plus 2, converted to pixels;
            // for example, 3 rows give 156 dp. It is fixed here, so later row changes need
            // updateUIOnRowColumnModel.
            rvPriceList.getLayoutParams().height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40 * model.getRowCount() + 34 + 2, getResources().getDisplayMetrics());
            Adapter adapter = new Adapter();
            adapter.setHasStableIds(true);
            rvPriceList.setAdapter(adapter);
            rvPriceList.setItemAnimator(null);
            // The list stays hidden only while the custom view is actually attached here. After
            // removeCustomView the field is still set but has no parent, so the list shows.
            if (customView != null && customView.getParent() == this) {
                rvPriceList.setVisibility(View.GONE);
            }
            // Pads the inflated content 8 dp on the left and 2 dp on the right, converted through
            // dp2px.
            view.setPadding(dp2px(8), 0, dp2px(2), 0);
        }
    }

    /**
     * Writes the unit with a leading slash, so a unit of kg shows as /kg. An empty or null unit
     * leaves whatever text the label already had.
     */
    private void setUnit(SinglePriceSettingViewModel model) {
        if (!TextUtils.isEmpty(model.getRightUnit())) {
            tvUnit.setText("/" + model.getRightUnit());
        }
    }

    /**
     * Refreshes only the unit label, and only when the given model is the same instance currently
     * shown. Any other model, or a null one, is ignored.
     */
    public void updateUIOnUnit(DefaultSinglePriceSettingViewModel model) {
        if (this.model == null || model == null) {
            return;
        }
        if (this.model != model) {
            return;
        }
        setUnit(model);
    }

    /**
     * Call after the grid model's rows change. It recomputes the list height with the same 40, 34
     * and 2 dp formula as updateUIImpl and rebinds every row, and does nothing before a grid has
     * been built.
     */
    public void updateUIOnRowColumnModel() {
        if (rvPriceList != null) {
            rvPriceList.getLayoutParams().height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40 * getRowColumnModel().getRowCount() + 34 + 2, getResources().getDisplayMetrics());
            rvPriceList.getAdapter().notifyDataSetChanged();
        }
    }


    /**
     * 设置自定义的试图内容
     */
    public void setCustomView(View customView) {
        // The view's existing layout params are copied into FrameLayout params, so the view must
        // already carry params. The 34 dp top margin equals the height of the grid's title row.
        LayoutParams params = new LayoutParams(customView.getLayoutParams());
        params.topMargin = DensityUtil.dip2px(getContext(), 34);
        customView.setLayoutParams(params);
        this.customView = customView;
        // The view is added on top of any content already here, and the list is hidden while it is
        // shown.
        this.addView(customView);
        if (rvPriceList != null) {
            rvPriceList.setVisibility(View.GONE);
        }
    }

    /**
     * 移除自定义试图
     */
    public void removeCustomView() {
        // The field keeps its reference, but once the view is detached updateUIImpl no longer
        // hides the list for it.
        if (customView != null) {
            removeView(customView);
        }
        if (rvPriceList != null) {
            rvPriceList.setVisibility(View.VISIBLE);
        }
    }

    public StringConverter getConverter() {
        return converter;
    }

    public void setConverter(StringConverter converter) {
        this.converter = converter;
    }

    public StringConverter getRowNameConverter() {
        return rowNameConverter;
    }

    public void setRowNameConverter(StringConverter rowNameConverter) {
        this.rowNameConverter = rowNameConverter;
    }

    public StringConverter getColumnNameConverter() {
        return columnNameConverter;
    }

    public void setColumnNameConverter(StringConverter columnNameConverter) {
        this.columnNameConverter = columnNameConverter;
    }

    public MPriceSettingViewModel getModel() {
        return model;
    }

    /**
     * Setting any model rebuilds all children, and null clears them.
     */
    public void setModel(MPriceSettingViewModel model) {
        this.model = model;
        updateUI();
    }

    /**
     * Casts without checking, so calling it while a single-price model is set throws
     * ClassCastException; the adapter relies on it for every bind.
     */
    public RowColumnPriceSettingViewModel getRowColumnModel() {
        return (RowColumnPriceSettingViewModel) model;
    }

    /**
     * Casts without checking, so it throws ClassCastException while a grid model is set.
     */
    public SinglePriceSettingViewModel getSingleModel() {
        return (SinglePriceSettingViewModel) model;
    }

    TextWatcherEditText etPrice;
    TextView tvUnit;

    /**
     * Common type of both model shapes. The runtime type of the instance decides which layout
     * updateUIImpl builds.
     */
    public interface MPriceSettingViewModel extends Cloneable {

    }


    public interface SinglePriceSettingViewModel extends MPriceSettingViewModel {

        BigDecimal getPrice();

        /**
         * The Boolean half of the tuple is handed to the change listener as fromInput, and this
         * view always sends true.
         */
        void setPrice(Tuple2<Boolean, BigDecimal> price);

        CharSequence getMarkTitle();

        CharSequence getLeftTopTitle();

        void setHint(CharSequence hint);

        CharSequence getHint();

        CharSequence getRightUnit();
    }


    /**
     * 单价设置的数据模型
     */
    public static class DefaultSinglePriceSettingViewModel implements SinglePriceSettingViewModel {

        /**
         * Display texts read by updateUIImpl when the layout is built. Changing them later has no
         * effect until the model is set again, except rightUnit through updateUIOnUnit.
         */
        CharSequence leftTopTitle;
        CharSequence markTitle;
        CharSequence hint;
        CharSequence rightUnit;
        private BigDecimal price;

        SinglePriceSettingViewModelChangeListener changeListener;

        public SinglePriceSettingViewModelChangeListener getChangeListener() {
            return changeListener;
        }

        public void setChangeListener(SinglePriceSettingViewModelChangeListener changeListener) {
            this.changeListener = changeListener;
        }

        /**
         * 左上角的”类型“字样
         */
        @Override
        public CharSequence getLeftTopTitle() {
            return leftTopTitle;
        }

        public void setLeftTopTitle(CharSequence leftTopTitle) {
            this.leftTopTitle = leftTopTitle;
        }


        @Override
        public BigDecimal getPrice() {
            return price;
        }

        /**
         * Stores the new price and notifies the listener even when the value is unchanged, passing
         * the old price, the input flag and the new price. A null new price means the field was
         * cleared.
         */
        @Override
        public void setPrice(Tuple2<Boolean, BigDecimal> obj) {
            BigDecimal oldPrice = this.price;
            this.price = obj._2;
            // 通知改变
            if (changeListener != null) {
                changeListener.onChange(oldPrice, obj._1, this.price);
            }
        }

        @Override
        public CharSequence getMarkTitle() {
            // Never returns null, so the result can go straight into setText.
            return markTitle == null ? "" : markTitle;
        }

        @Override
        public void setHint(CharSequence hint) {
            this.hint = hint;
        }

        @Override
        public CharSequence getHint() {
            return hint;
        }

        @Override
        public CharSequence getRightUnit() {
            return rightUnit;
        }


        public void setMarkTitle(CharSequence markTitle) {
            this.markTitle = markTitle;
        }

        public void setRightUnit(CharSequence rightUnit) {
            this.rightUnit = rightUnit;
        }
    }

    public interface SinglePriceSettingViewModelChangeListener {
        /**
         * oldPrice and newPrice may be null, because a cleared field stores null.
         */
        void onChange(BigDecimal oldPrice, Boolean fromInput, BigDecimal newPrice);
    }


    /**
     * Rows and columns are addressed by zero-based index. The grid shows one row of edit cells per
     * row index below a header row holding the column names.
     */
    public interface RowColumnPriceSettingViewModel extends MPriceSettingViewModel {

        int getRowCount();

        int getColumnCount();

        Object getColumnName(int columnIndex);

        Object getRowName(int rowIndex);


        CharSequence getLeftTopTitle();

        BigDecimal getValueAt(int rowIndex, int columnIndex);

        void setValueAt(int rowIndex, int columnIndex, BigDecimal value);
    }

    /**
     * 多价设置的数据模型
     */
    public static class DefaultRowColumnPriceSettingViewModel implements RowColumnPriceSettingViewModel {


        CharSequence leftTopTitle;

        /**
         * Raw lists, so names may be any objects. The index lookups compare them with equals, and
         * they are displayed through toString or the view's converters.
         */
        private List columnNames;
        private List rowNames;
        /**
         * One inner list per row, each holding one value per column. addRow and removeRow keep
         * rows aligned by index with rowNames.
         */
        List<List<BigDecimal>> values;

        RowColumnPriceSettingViewModelChangeListener changeListener;


        public RowColumnPriceSettingViewModelChangeListener getChangeListener() {
            return changeListener;
        }

        public void setChangeListener(RowColumnPriceSettingViewModelChangeListener changeListener) {
            this.changeListener = changeListener;
        }


        public DefaultRowColumnPriceSettingViewModel(Object[] columnNames, Object[] rowNames) {
            // Starts every cell at zero, rows by columns; for example, 3 column names and 2 row
            // names give a 2 by 3 grid of zeros.
            this(columnNames, rowNames, initZeroPriceData(rowNames.length, columnNames.length));
        }

        /**
         * Copies both name lists and fills a fresh zero grid sized from them.
         */
        public DefaultRowColumnPriceSettingViewModel(List columnNames, List rowNames) {
            this.columnNames = new ArrayList(columnNames);
            this.rowNames = new ArrayList(rowNames);
            this.values = convertToList(initZeroPriceData(rowNames.size(), columnNames.size()));
        }

        /**
         * Copies only the outer lists, so the row lists inside values stay shared with the caller.
         */
        public DefaultRowColumnPriceSettingViewModel(List columnNames, List rowNames, List<List<BigDecimal>> values) {
            this.columnNames = new ArrayList(columnNames);
            this.rowNames = new ArrayList(rowNames);
            this.values = new ArrayList(values);
        }

        public DefaultRowColumnPriceSettingViewModel(Object[] columnNames, Object[] rowNames, final BigDecimal[][] values) {
            // All three arrays are required, and any null throws NullPointerException before
            // anything is stored.
            if (columnNames == null || rowNames == null || values == null) {
                throw new NullPointerException();
            }
            this.columnNames = convertToList(columnNames);
            this.rowNames = convertToList(rowNames);
            this.values = convertToList(values);
        }

        /**
         * Used by clone. The name lists and the outer value list are new, but each inner row list
         * is shared, so setValueAt on the copy also changes the same cell seen through the source.
         */
        DefaultRowColumnPriceSettingViewModel(DefaultRowColumnPriceSettingViewModel another) {
            this.columnNames = new ArrayList(another.columnNames);
            this.rowNames = new ArrayList(another.rowNames);
            this.values = new ArrayList(another.values);
        }

        /**
         * Copies array elements in order into a new raw list. Null input gives null and an empty
         * array gives an empty list.
         */
        protected static List convertToList(Object[] objs) {
            if (objs == null) {
                return null;
            }
            List list = new ArrayList(objs.length);
            for (Object obj : objs) {
                list.add(obj);
            }
            return list;
        }

        /**
         * Each inner array becomes its own list, so a null inner array becomes a null row.
         */
        protected static List<List<BigDecimal>> convertToList(Object[][] objs) {
            if (objs == null) {
                return null;
            }
            List<List<BigDecimal>> list = new ArrayList<>(objs.length);
            for (Object[] obj : objs) {
                list.add(convertToList(obj));
            }
            return list;
        }

        private static BigDecimal[][] initZeroPriceData(int rowsSize, int columnSize) {
            // Array.newInstance with two dimensions yields a rowsSize by columnSize array, and
            // every cell is set to BigDecimal.ZERO. Zero rows give an empty array.
            BigDecimal[][] values = (BigDecimal[][]) Array.newInstance(BigDecimal.class, rowsSize, columnSize);
            for (int i = 0; i < values.length; i++) {
                BigDecimal[] rows = values[i];
                for (int j = 0; j < rows.length; j++) {
                    rows[j] = BigDecimal.ZERO;
                }
            }
            return values;
        }

        /**
         * Builds one zero-filled row for addRow, sized to the current column count.
         */
        private static BigDecimal[] initZeroPriceData(int size) {
            BigDecimal[] values = new BigDecimal[size];
            for (int i = 0; i < values.length; i++) {
                values[i] = BigDecimal.ZERO;
            }
            return values;
        }

        @Override
        public int getRowCount() {
            return rowNames.size();
        }

        @Override
        public int getColumnCount() {
            return columnNames.size();
        }

        @Override
        public Object getColumnName(int columnIndex) {
            return this.columnNames.get(columnIndex);
        }

        @Override
        public Object getRowName(int rowIndex) {
            return this.rowNames.get(rowIndex);
        }

        /**
         * 左上角的”类型“字样
         */
        @Override
        public CharSequence getLeftTopTitle() {
            return leftTopTitle == null ? "" : leftTopTitle;
        }

        public void setLeftTopTitle(CharSequence leftTopTitle) {
            this.leftTopTitle = leftTopTitle;
        }

        /**
         * May return null for a cell that was cleared through an empty text field.
         */
        @Override
        public BigDecimal getValueAt(int rowIndex, int columnIndex) {
            return values.get(rowIndex).get(columnIndex);
        }

        /**
         * Looks names up with equals. If either name is missing the result is zero rather than an
         * exception, unlike the name-based setValueAt.
         */
        public BigDecimal getValueAt(Object rowName, Object columnName) {
            int rowIndex = rowNameIndexOf(rowName);
            int columnIndex = columnNameIndexOf(columnName);
            if (rowIndex != -1 && columnIndex != -1) {
                return getValueAt(rowIndex, columnIndex);
            }
            return BigDecimal.ZERO;
        }

        @Override
        public void setValueAt(int rowIndex, int columnIndex, BigDecimal value) {
            // The old value is read first so the listener can receive it. An index out of range
            // throws before anything changes.
            final BigDecimal oldValue = getValueAt(rowIndex, columnIndex);
            values.get(rowIndex).set(columnIndex, value);

            // 发出数据变更通知
            if (changeListener != null) {
                // The listener receives names, not indices; for example, editing row 1, column 0
                // reports the second row name and the first column name with the old and new
                // values.
                changeListener.onChange(rowNames.get(rowIndex), columnNames.get(columnIndex), oldValue, value);
            }
        }

        public void setValueAt(Object rowName, Object columnName, BigDecimal value) {
            int rowIndex = rowNameIndexOf(rowName);
            int columnIndex = columnNameIndexOf(columnName);
            // Unknown names throw IllegalArgumentException carrying both looked-up indices, at
            // least one of which is -1.
            if (rowIndex == -1 || columnIndex == -1) {
                throw new IllegalArgumentException(String.format("rowIndex:%d, columnIndex:%d", rowIndex, columnIndex));
            }
            setValueAt(rowIndex, columnIndex, value);
        }

        /**
         * Appends the name and the values as a new last row without notifying the listener, so the
         * view needs updateUIOnRowColumnModel to show it.
         */
        public void addRow(Object rowName, Object[] values) {
            this.rowNames.add(rowName);
            this.values.add(convertToList(values));
        }

        /**
         * Appends a row of zeros with one cell per current column.
         */
        public void addRow(Object rowName) {
            this.rowNames.add(rowName);
            this.values.add(convertToList(initZeroPriceData(getColumnCount())));
        }

        /**
         * Removes the first row whose name equals the given one, together with its values so
         * indices stay aligned. An unknown name does nothing.
         */
        public void removeRow(Object rowName) {
            int index;
            if ((index = this.rowNameIndexOf(rowName)) != -1) {
                this.rowNames.remove(index);
                this.values.remove(index);
            }
        }

        /**
         * Clears row names and values together, and the columns stay.
         */
        public void removeAllRow() {
            this.rowNames.clear();
            this.values.clear();
        }

        /**
         * Returns the first match by equals, or -1 when absent. With duplicate names only the
         * first such row is reachable by name.
         */
        public int rowNameIndexOf(Object rowName) {
            return this.rowNames.indexOf(rowName);
        }

        public int columnNameIndexOf(Object columnName) {
            return this.columnNames.indexOf(columnName);
        }

        @Override
        public RowColumnPriceSettingViewModel clone() {
            return new DefaultRowColumnPriceSettingViewModel(this);
        }
    }


    public interface RowColumnPriceSettingViewModelChangeListener {
        void onChange(Object rowName, Object columnName, BigDecimal originalValue, BigDecimal newValue);
    }


    /**
     * 重写多价商品试图的adapter
     */
    private class Adapter extends RecyclerView.Adapter {
        /**
         * Share of the row width given to the label cell, while each price column gets weight 1.
         */
        final float LEFT_TITLE_WEIGHT = 1.2f;
        /**
         * View id of the label cell in every row. Price cells use their column index, 0 to
         * columnCount - 1, as id, so findView reaches both kinds by id.
         */
        final int ROW_NAME_VIEW_ID = 0x10000;

        final int VIEW_TYPE_TITLE = 1;
        final int VIEW_TYPE_PRICE = 2;

        @ColorInt
        final int DEFAULT_COLUMN_ROW_NAME_COLOR = Color.parseColor("#6a6a6a");
        @ColorInt
        final int CHECKED_COLUMN_ROW_NAME_COLOR = ContextCompat.getColor(getContext(), R.color.primary_pressed);
        /**
         * Base width in pixels of one cell: screen width less 20 dp, divided by 5.2. For example,
         * 1080 px less 60 px at density 3 gives 196 px.
         */
        final int ITEM_COLUM_WIDTH = (int) ((DensityUtil.getScreenW(getContext()) - DensityUtil.dip2px(getContext(), 20)) / 5.2);
        // 保存表头的值
        private Map<Integer, WeakReference<TextView>> columnNameViewMap;
        /**
         * Row label views keyed by model row index and held weakly. Together with the header map,
         * this lets a focused cell recolour its column header and row label. Each bind replaces
         * the entry.
         */
        private Map<Integer, WeakReference<TextView>> rowNameViewMap;
        private int selectedRow = 1;
        private int selectedColumn = 0;


        private Adapter() {
            columnNameViewMap = new HashMap<>();
            rowNameViewMap = new HashMap<>();
        }


        @Override
        public int getItemViewType(int position) {
            // Only position 0 is the header, and every later position is a price row.
            return position == 0 ? VIEW_TYPE_TITLE : VIEW_TYPE_PRICE;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The number of cells in a row view is fixed when the view is created, from the column
            // count at that moment.
            return new RecyclerView.ViewHolder(viewType == VIEW_TYPE_TITLE ? newTitleView() : newPriceView()) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (getItemViewType(position) == VIEW_TYPE_TITLE) {
                onBindViewForTitle(holder.itemView);
            } else {
                onBindViewForPrice(holder.itemView, position);
            }

        }

        public void onBindViewForTitle(View holderView) {
            // 设置左上角的 ”类型“ 的值
            ((TextView) findView(holderView, ROW_NAME_VIEW_ID)).setText(getRowColumnModel().getLeftTopTitle());
            // Fills header cells by column index, which is also their view id.
            final int columnCount = getRowColumnModel().getColumnCount();
            for (int i = 0; i < columnCount; i++) {
                TextView tv = findView(holderView, i);
                tv.setText(convertModelColumnNameAtIndex(i));
                // 保存表头
                columnNameViewMap.put(i, new WeakReference<TextView>(tv));
            }
        }


        /**
         * position is the adapter position, and position - 1 is the model row because position 0
         * is the header.
         */
        public void onBindViewForPrice(final View holderView, final int position) {
            TextView tv = findView(holderView, ROW_NAME_VIEW_ID);
            tv.setText(convertModelRowNameAtIndex(position - 1));
            rowNameViewMap.put(position - 1, new WeakReference<TextView>(tv));
            final int columnCount = getRowColumnModel().getColumnCount();
            for (int i = 0; i < columnCount; i++) {
                final int finalColumnIndex = i;
                final TextWatcherEditText et = findView(holderView, i);
                // The earlier bind's listeners are detached first, and new ones are attached only
                // after setText, so filling a recycled cell does not write into the model.
                et.removeAllTextChangedListener();
                et.setOnFocusChangeListener(null);
                et.setText(convertModelValueAtIndex(position - 1, i));
                // Zero values are drawn in red. A null cell, left by clearing the field, shows
                // as 0 and is drawn red too.
                final BigDecimal cellValue = getRowColumnModel().getValueAt(position - 1, i);
                et.setTextColor(cellValue == null || cellValue.compareTo(BigDecimal.ZERO) == 0 ? ContextCompat.getColor(getContext(), R.color.red_pressed) : Color.BLACK);
                // Focus toggles the highlight of this cell's column header and row label; either
                // may be missing if its weak reference was cleared, which
                // setTextViewTextColorByChecked tolerates.
                et.setOnFocusChangeListener(new OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        // 如果父控件为空表示，已经从界面上移除
                        if (holderView == null) {
                            return;
                        }
                        TextView columnTv = getReferenceValue(columnNameViewMap.get(finalColumnIndex));
                        TextView rowTv = getReferenceValue(rowNameViewMap.get(position - 1));
                        setTextViewTextColorByChecked(columnTv, hasFocus);
                        setTextViewTextColorByChecked(rowTv, hasFocus);
                        if (hasFocus) {
                            et.setTextColor(Color.BLACK);
                            et.setFilters(new InputFilter[]{new DecimalInputFilter(et, false, pricePrecisionAndStrategy)});
                        } else {
                            // On focus loss, empty or unparseable text becomes zero, the filters
                            // are removed and the text is rewritten. Through the watcher this
                            // stores the value in the model, so leaving a blank cell stores zero
                            // and draws it in red.
                            String value = et.getText() != null ? et.getText().toString() : "";
                            BigDecimal enteredPrice = null;
                            try {
                                enteredPrice = new BigDecimal(value);
                            } catch (NumberFormatException e) {
                            }
                            if (enteredPrice == null) {
                                enteredPrice = BigDecimal.ZERO;
                            }
                            et.setFilters(new InputFilter[0]);
                            et.setTextColor(enteredPrice.compareTo(BigDecimal.ZERO) == 0 ? ContextCompat.getColor(getContext(), R.color.red_pressed) : Color.BLACK);
                            et.setText(BigDecimalUtil.bigDecimalToStringAlwaysStripZeros(enteredPrice, PrecisionAndStrategy.PRECISION_PRICE));
                        }
                    }
                });
                et.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // 如果父控件为空表示，已经从界面上移除
                        if (holderView == null || !(model instanceof RowColumnPriceSettingViewModel)) {
                            return;
                        }
                        // Blank text stores null rather than zero; the focus-loss handler later
                        // rewrites the cell, which replaces the null.
                        if (s == null || s.toString().trim().isEmpty()) {
                            // 输入框为空时，值设为 null
                            getRowColumnModel().setValueAt(position - 1, finalColumnIndex, null);
                        } else {
                            String value = s != null ? s.toString() : "0";
                            BigDecimal enteredPrice = BigDecimal.ZERO;
                            try {
                                // Text that fails to parse stores zero. Parsing here is plain new
                                // BigDecimal, without the precision argument used by the
                                // single-price field.
                                enteredPrice = new BigDecimal(value);
                            } catch (NumberFormatException e) {
                            }
                            getRowColumnModel().setValueAt(position - 1, finalColumnIndex, enteredPrice);
                        }
                    }
                });
            }
        }

        /**
         * Null is ignored because the referenced header or label may no longer exist.
         */
        private void setTextViewTextColorByChecked(TextView tv, boolean checked) {
            if (tv == null) {
                return;
            }
            tv.setTextColor(checked ? CHECKED_COLUMN_ROW_NAME_COLOR : DEFAULT_COLUMN_ROW_NAME_COLOR);
        }

        private TextView getReferenceValue(WeakReference<TextView> ref) {
            return ref == null ? null : ref.get();
        }

        @Override
        public int getItemCount() {
            // One header row plus one row per model row, so 3 rows give 4 items.
            return getRowColumnModel().getRowCount() + 1;
        }

        /**
         * Unchecked cast to the type the caller expects, so a wrong type throws ClassCastException
         * at the assignment.
         */
        private <T extends View> T findView(View root, @IdRes int id) {
            return (T) root.findViewById(id);
        }

        private View newTitleView() {
            final int columnCount = getRowColumnModel().getColumnCount();
            // Weight sum is the larger of the column count and 4, plus the label weight; 2 columns
            // give 4 + 1.2 = 5.2, and 6 columns give 7.2.
            final float parentViewWeightSum = (columnCount > 4 ? columnCount : 4) + LEFT_TITLE_WEIGHT;
            final int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 34, getResources().getDisplayMetrics());
            LinearLayout parent = newParentLayout(ViewGroup.LayoutParams.MATCH_PARENT, height, parentViewWeightSum);
            // j = -1 creates the label cell, followed by one cell per column with ids from 0
            // upward.
            for (int j = -1; j < columnCount; j++) {
                boolean isLeftTopTitleView = j == -1;
                TextView tv = newTextView();
                tv.setId(isLeftTopTitleView ? ROW_NAME_VIEW_ID : j);
                if (isLeftTopTitleView) {
                    tv.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                }
                tv.setLayoutParams(newChildLayoutParams(ITEM_COLUM_WIDTH, 34, isLeftTopTitleView ? LEFT_TITLE_WEIGHT : 1.0f));
                parent.addView(tv);
            }
            // Fewer than 4 columns are padded with blank cells inserted at index 1, between the
            // label and the real columns. The real columns therefore stay at the right end; for
            // example, 2 columns get 2 blanks.
            if (columnCount < 4) {
                for (int i = columnCount; i < 4; i++) {
                    TextView tv = newTextView();
                    tv.setLayoutParams(newChildLayoutParams(ITEM_COLUM_WIDTH, 34, 1.0f));
                    parent.addView(tv, 1);
                }
            }
            return parent;
        }

        private View newPriceView() {
            final int columnCount = getRowColumnModel().getColumnCount();
            final float parentViewWeightSum = (columnCount > 4 ? columnCount : 4) + LEFT_TITLE_WEIGHT;
            final int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
            LinearLayout parent = newParentLayout(ViewGroup.LayoutParams.MATCH_PARENT, height, parentViewWeightSum);
            // Same layout as the header row, so cells line up column by column.
            for (int j = -1; j < columnCount; j++) {
                boolean isLeftTopTitleView = j == -1;
                // The label is a plain TextView and every column is a TextWatcherEditText, which
                // is why onBindViewForPrice can treat its cells as edit texts.
                TextView tv = isLeftTopTitleView ? newTextView() : newEditText();
                tv.setId(isLeftTopTitleView ? ROW_NAME_VIEW_ID : j);
                if (isLeftTopTitleView) {
                    tv.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                }
                tv.setLayoutParams(newChildLayoutParams(ITEM_COLUM_WIDTH, 40, isLeftTopTitleView ? LEFT_TITLE_WEIGHT : 1.0f));
                parent.addView(tv);
            }
            if (columnCount < 4) {
                for (int i = columnCount; i < 4; i++) {
                    TextView tv = newTextView();
                    tv.setLayoutParams(newChildLayoutParams(ITEM_COLUM_WIDTH, 40, 1.0f));
                    parent.addView(tv, 1);
                }
            }
            return parent;
        }

        private LinearLayout newParentLayout(int width, int height, float weightSum) {
            LinearLayout parent = new LinearLayout(getContext());
            parent.setLayoutParams(new ViewGroup.LayoutParams(width, height));
            parent.setOrientation(LinearLayout.HORIZONTAL);
            parent.setWeightSum(weightSum);
            return parent;
        }

        private LinearLayout.LayoutParams newChildLayoutParams(int width, int height, float weight) {
            // height is given in dp and converted here, while width is already in pixels.
            return new LinearLayout.LayoutParams(width, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height, getResources().getDisplayMetrics()), weight);
        }

        private TextView newTextView() {
            TextView tv = new TextView(getContext());
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tv.setTextColor(DEFAULT_COLUMN_ROW_NAME_COLOR);
            tv.setSingleLine(true);
            tv.setEllipsize(TextUtils.TruncateAt.END);
            tv.setGravity(Gravity.CENTER);
            return tv;
        }

        private TextWatcherEditText newEditText() {
            TextWatcherEditText et = new TextWatcherEditText(getContext());
            // Accepts digits and a decimal point only, matching what the DecimalInputFilter and
            // BigDecimal parsing expect.
            et.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            et.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            et.setTextColor(Color.BLACK);
            et.setBackgroundResource(R.drawable.price_setting_edit_text_background);
            et.setGravity(Gravity.CENTER);
            et.setSelectAllOnFocus(true);
            return et;
        }

        /**
         * A null cell is passed straight to the formatter.
         */
        private String convertModelValueAtIndex(int rowIndex, int columnIndex) {
            return BigDecimalUtil.bigDecimalToStringAlwaysStripZeros(getRowColumnModel().getValueAt(rowIndex, columnIndex), PrecisionAndStrategy.PRECISION_PRICE);
        }

        private String convertModelRowNameAtIndex(int rowIndex) {
            // Without a converter the name's toString is shown, so a null name throws
            // NullPointerException.
            return rowNameConverter == null ? getRowColumnModel().getRowName(rowIndex).toString() : rowNameConverter.toString(getRowColumnModel().getRowName(rowIndex));
        }

        private String convertModelColumnNameAtIndex(int columnIndex) {
            // Column names follow the same rule as row names, using columnNameConverter when set.
            return columnNameConverter == null ? getRowColumnModel().getColumnName(columnIndex).toString() : columnNameConverter.toString(getRowColumnModel().getColumnName(columnIndex));
        }

        @Override
        public long getItemId(int position) {
            // Ids equal positions, so with stable ids the header always has id 0 and row r has id
            // r + 1.
            return position;
        }
    }

    private int dp2px(int dp) {
        // Converts dp to pixels with the current display density; for example, 8 dp at density 2
        // gives 16 px, truncated toward zero.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
