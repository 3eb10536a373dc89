/*
 * Maps the sections of a GMTableView's data source to flat adapter positions and back.
 * getItemCount and getIndexPath both walk the sections from the first, summing header, row and
 * footer counts, so every position lookup asks the data source for its counts again.
 * getItemViewType encodes which kind of item a position is in its view type, and
 * onCreateViewHolder decodes it by range. Binding turns the position into an index path once more,
 * renders the header, footer or row, and for rows wires the tap to the table's delegate.
 */
package com.solriro.zennelia.ui.widget.base.tableview;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Flattens a GMTableView's sections into RecyclerView positions: for each section an optional
 * header, its rows, then an optional footer.
 * <p>
 * View types: a header keeps the header extension's own type (or -1 for a title header), so
 * GMTableView can create a sticky header from it; rows are offset by ROW_TYPE_BASE and footers by
 * FOOTER_TYPE_BASE.
 */
public class GMTableViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row types are shifted into [0x100000, 0x200000) and footer types into [0x200000, ...), so a
     * data source's row types must stay within 0 to 0xFFFFF, and header types must stay below
     * 0x100000, for onCreateViewHolder to tell them apart.
     */
    static final int ROW_TYPE_BASE = 0x100000;
    static final int FOOTER_TYPE_BASE = 0x200000;
    private static final int TITLE_TYPE = -1;

    private final GMTableView tableView;
    /**
     * Null until setHeaderBgColor is called; while it is null, headers keep whatever background
     * their views set.
     */
    private Integer headerBgColor;

    public GMTableViewAdapter(GMTableView tableView) {
        this.tableView = tableView;
    }

    public void setHeaderBgColor(int color) {
        this.headerBgColor = color;
        notifyDataSetChanged();
    }

    private GMTableView._GMTableViewDataSource source() {
        return tableView.dataSource;
    }

    public boolean hasHeader(int section) {
        // A header extension gives every section a header; otherwise only sections with a non-null
        // title have one. Footers follow the same rule below.
        return source().supportHeaderEx() || source().titleForHeaderInSection(tableView, section) != null;
    }

    public boolean hasFooter(int section) {
        return source().supportFooterEx() || source().titleForFooterInSection(tableView, section) != null;
    }

    private int sectionSize(int section) {
        return (hasHeader(section) ? 1 : 0)
                + source().numberOfRowsInSection(tableView, section)
                + (hasFooter(section) ? 1 : 0);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        int sections = source().numberOfSectionsInTableView(tableView);
        for (int s = 0; s < sections; s++) {
            count += sectionSize(s);
        }
        return count;
    }

    /**
     * The index path at an adapter position: a header has row -1 and a footer has row equal to the
     * section's row count. For example, with a header and 3 rows in section 0, position 2 is
     * [1, 0].
     */
    public GMIndexPath getIndexPath(int position) {
        int sections = source().numberOfSectionsInTableView(tableView);
        int start = 0;
        for (int s = 0; s < sections; s++) {
            int size = sectionSize(s);
            // Worked through with section 0 as a header, 3 rows and no footer (size 4), and
            // section 1 as a header, 2 rows and a footer (size 4). Position 4 gives offset 0 in
            // section 1, which is row -1, its header. Position 7 gives offset 3, which is row 2;
            // that equals the row count, so it is the footer.
            if (position < start + size) {
                int offset = position - start;
                return GMIndexPath.indexPathForRowInSection(offset - (hasHeader(s) ? 1 : 0), s);
            }
            start += size;
        }
        // Positions past the end fall back to row -1 of the last section, or section 0 when there
        // are no sections.
        return GMIndexPath.indexPathForRowInSection(-1, Math.max(0, sections - 1));
    }

    private boolean isHeader(GMIndexPath indexPath) {
        return indexPath.row == -1 && hasHeader(indexPath.section);
    }

    private boolean isFooter(GMIndexPath indexPath) {
        // Any row at or beyond the row count is the footer, since getIndexPath only yields the row
        // count itself for a section that has one.
        return indexPath.row >= source().numberOfRowsInSection(tableView, indexPath.section);
    }

    @Override
    public int getItemViewType(int position) {
        GMIndexPath indexPath = getIndexPath(position);
        if (isHeader(indexPath)) {
            return source().supportHeaderEx()
                    ? source().getHeaderEx().viewTypeForHeaderAtSection(indexPath.section) : TITLE_TYPE;
        }
        if (isFooter(indexPath)) {
            return FOOTER_TYPE_BASE + (source().supportFooterEx()
                    ? source().getFooterEx().viewTypeForFooterAtSection(indexPath.section) : 0);
        }
        return ROW_TYPE_BASE + source().viewTypeForRowAtIndexPath(indexPath);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Checked from the highest base down, since every footer type is also at least
        // ROW_TYPE_BASE; whatever is left below ROW_TYPE_BASE, -1 included, is a header.
        if (viewType >= FOOTER_TYPE_BASE) {
            View footer = source().supportFooterEx()
                    ? source().getFooterEx().footerForRowAtIndexPath(tableView, viewType - FOOTER_TYPE_BASE)
                    : createTitleView(parent);
            return new SectionViewHolder(footer);
        }
        if (viewType >= ROW_TYPE_BASE) {
            return source().cellForRowAtIndexPath(tableView, viewType - ROW_TYPE_BASE);
        }
        View header = source().supportHeaderEx()
                ? source().getHeaderEx().headerForRowAtIndexPath(tableView, viewType)
                : createTitleView(parent);
        return new SectionViewHolder(header);
    }

    private View createTitleView(ViewGroup parent) {
        TextView title = new TextView(parent.getContext());
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                parent.getResources().getDisplayMetrics());
        title.setPadding(padding, padding / 2, padding, padding / 2);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        title.setTextColor(Color.parseColor("#999999"));
        title.setBackgroundColor(Color.parseColor("#F5F5F5"));
        title.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return title;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final GMIndexPath indexPath = getIndexPath(position);
        if (isHeader(indexPath)) {
            // Applied before the header is rendered, so a header extension can still set its own
            // background over it.
            if (headerBgColor != null) {
                holder.itemView.setBackgroundColor(headerBgColor);
            }
            if (source().supportHeaderEx()) {
                source().getHeaderEx().renderForHeaderAtIndexPath(holder.itemView, indexPath.section);
            } else if (holder.itemView instanceof TextView) {
                ((TextView) holder.itemView).setText(source().titleForHeaderInSection(tableView, indexPath.section));
            }
            return;
        }
        if (isFooter(indexPath)) {
            if (source().supportFooterEx()) {
                source().getFooterEx().renderForFooterAtIndexPath(holder.itemView, indexPath.section);
            } else if (holder.itemView instanceof TextView) {
                ((TextView) holder.itemView).setText(source().titleForFooterInSection(tableView, indexPath.section));
            }
            return;
        }
        // Anything that is neither a header nor a footer is a row, whose holder came from
        // cellForRowAtIndexPath and so must be a GMTableViewCell.
        GMTableViewCell cell = (GMTableViewCell) holder;
        // Set before rendering, so a click listener the data source sets on the row wins.
        cell.itemView.setOnClickListener(v -> tableView.delegate.didSelectRowAtIndexPath(tableView, indexPath));
        source().renderForRowAtIndexPath(cell, indexPath, position);
        // Called after rendering, so the delegate sees the cell already bound to this index path.
        tableView.delegate.willDisplayCellForRowAtIndexPath(tableView, cell, indexPath);
    }

    static class SectionViewHolder extends RecyclerView.ViewHolder {
        SectionViewHolder(View itemView) {
            super(itemView);
        }
    }
}
