/*
 * Presents a list of values in two sections, selected first and unselected second, each row
 * showing a label and a check icon. Every value is wrapped with a selected flag. Both sections are
 * rebuilt from that flat list on each row count and bind, so a row's position comes from filtering
 * rather than from stored indexes. Tapping a row clears every other flag and toggles its own, then
 * reports the new state to the listener and redraws the table. Callers fill the list with setData,
 * may preselect with setSelectedData, and read the outcome with getSelectedData.
 */
package com.solriro.zennelia.ui.widget.logic;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.StringConverter;
import com.solriro.zennelia.ui.widget.base.tableview.GMIndexPath;
import com.solriro.zennelia.ui.widget.base.tableview.GMTableView;
import com.solriro.zennelia.ui.widget.base.tableview.GMTableViewCell;
import com.solriro.zennelia.ui.widget.base.tableview.GMTableViewDataSource;
import com.solriro.zennelia.ui.widget.base.tableview.GMTableViewDataSourceHeaderEx;

import java.util.ArrayList;
import java.util.List;

public class SelectedCategoryView extends FrameLayout {

    private GMTableView rvCategoryList;
    /**
     * Flat list in the order given to setData; its flags decide which section each value appears
     * in.
     */
    private List<UnitWrapper> data = new ArrayList<>();
    private SelectedCategoryListener listener;
    private StringConverter converter;

    LayoutInflater inflater;


    public SelectedCategoryView(@NonNull Context context) {
        this(context,null);
    }

    public SelectedCategoryView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context,attrs,0);
    }

    public SelectedCategoryView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.view_selected_category, this, true);

        rvCategoryList = (GMTableView) findViewById(R.id.gmtv_category_list);
        rvCategoryList.setDynamicHeaderEnabled(false);

        rvCategoryList.setDataSource(new DataSource());
    }

    public void setListener(SelectedCategoryListener listener) {
        this.listener = listener;
    }

    public interface SelectedCategoryListener {
        /**
         * Called once per tapped entry with its value and whether it is now selected.
         */
        void onChange(Object value, boolean state);
    }

    public <T> List<T> getData() {
        return (List<T>) data;
    }

    /**
     * Replaces all entries and resets every flag to unselected.
     */
    public <T> void setData(List<T> data) {
        this.data.clear();
        for (T d : data) {
            this.data.add(new UnitWrapper(d, false));
        }
    }

    /**
     * Matches through List.contains, so by equals, and only ever sets flags to true; entries
     * absent from the argument keep their current state.
     */
    public <T> void setSelectedData(List<T> data) {
        for (UnitWrapper wrapper : this.data) {
            if (data.contains(wrapper.value)) {
                wrapper.state = true;
            }
        }

    }


    /**
     * Builds a new list on every call, keeping setData order; section 0 is drawn from it, so row 2
     * of section 0 is the third selected value.
     */
    public <T> List<T> getSelectedData() {
        List<T> dataSelected = new ArrayList<>();
        for (UnitWrapper wrapper : this.data) {
            if (wrapper.state) {
                //noinspection unchecked
                dataSelected.add((T) wrapper.value);
            }
        }
        return dataSelected;
    }

    public <T> List<T> getUnSelectedData() {
        List<T> dataSelected = new ArrayList<>();
        for (UnitWrapper wrapper : this.data) {
            if (!wrapper.state) {
                //noinspection unchecked
                dataSelected.add((T) wrapper.value);
            }
        }
        return dataSelected;
    }

    public void setConverter(StringConverter converter) {
        this.converter = converter;
    }

    private void setUnitState(Object item, boolean checked) {
        for (UnitWrapper wrapper : data) {
            if (wrapper.value.equals(item)) {
                wrapper.state = checked;
            }
        }
    }

    /**
     * The first pass unselects all other entries and the second flips the tapped one. Tapping a
     * selected item therefore leaves nothing selected, and tapping an unselected one makes it the
     * only selection. Equal duplicates are all flipped and each is reported.
     */
    private void nageteUnitState(Object item) {
        for (UnitWrapper wrapper : data) {
            if (!wrapper.value.equals(item)) {
                wrapper.state = false;
            }
        }
        for (UnitWrapper wrapper : data) {
            if (wrapper.value.equals(item)) {
                wrapper.state = !wrapper.state;
                if (listener != null) {
                    listener.onChange(wrapper.value, wrapper.state);
                }
            }
        }
    }

    class DataSource extends GMTableViewDataSource implements GMTableViewDataSourceHeaderEx {

        @Override
        public int numberOfSectionsInTableView(GMTableView tableView) {
            // Section 0 holds selected values and section 1 the rest.
            return 2;
        }

        @Override
        public int numberOfRowsInSection(GMTableView tableView, int section) {

            List data = section == 0 ? getSelectedData() : getUnSelectedData();
            return data.size();
        }

        @Override
        public GMTableViewCell cellForRowAtIndexPath(GMTableView tableView, int type) {
            // One row layout serves both sections; the type argument is ignored.
            View view = inflater.inflate(R.layout.cell_type_3, tableView, false);
            return new GMTableViewCell(view);
        }

        @Override
        public void renderForRowAtIndexPath(GMTableViewCell cell, GMIndexPath indexPath, int adapterPosition) {
            TextView tvTitle = (TextView) cell.findViewById(R.id.title);
            ImageView ivCheckBox = (ImageView) cell.findViewById(R.id.checkbox);

            // The value is looked up by row in the freshly filtered list and captured for the
            // click handler, so the handler acts on that value.
            final Object unit;
            if (indexPath.section == 0) {

                unit = getSelectedData().get(indexPath.row);
                // Without a converter the label falls back to the value's toString.
                tvTitle.setText(converter == null ? unit.toString() : converter.toString(unit));

                ivCheckBox.setImageResource(R.mipmap.icon_checked_small);
            } else {
                unit = getUnSelectedData().get(indexPath.row);
                tvTitle.setText(converter == null ? unit.toString() : converter.toString(unit));

                ivCheckBox.setImageResource(R.mipmap.icon_unchecked_small);
            }
            cell.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.i("item点击", "onClick:================ ");
                    nageteUnitState(unit);
                    // The redraw moves the tapped value between sections, since counts and rows
                    // are recomputed from the flags.
                    rvCategoryList.notifyDataSetChanged();
                }
            });
        }

        @Override
        public int viewTypeForHeaderAtSection(int section) {
            // The same header type is returned for every section, so one header layout is reused.
            return -1;
        }

        @Override
        public View headerForRowAtIndexPath(GMTableView tableView, int viewType) {
            return inflater.inflate(R.layout.item_view_selected_category_title, tableView, false);
        }

        @Override
        public void renderForHeaderAtIndexPath(View header, int section) {
            TextView tvTitle = (TextView) header.findViewById(R.id.tv_title);
            if (section == 0) {
                int count = getSelectedData().size();
                // With three selected the title reads 已选择 (3); with none the count is left off.
                tvTitle.setText("已选择" + (count == 0 ? "" : String.format(" (%s)", count)));
            } else if (section == 1) {
                tvTitle.setText("未选择");
            }
        }
    }


    /**
     * Pairs a value with its selected flag; values are compared with equals.
     */
    private class UnitWrapper {
        Object value;
        boolean state;

        public UnitWrapper(Object value, boolean state) {
            this.value = value;
            this.state = state;
        }
    }
}
