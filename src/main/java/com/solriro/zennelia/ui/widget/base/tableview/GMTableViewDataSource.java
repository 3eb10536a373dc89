package com.solriro.zennelia.ui.widget.base.tableview;

/**
 * Supplies a GMTableView's sections and rows: counts, the cell for a row view type and the binding
 * of a cell to its index path. Section headers/footers come from a title, or from
 * {@link GMTableViewDataSourceHeaderEx} / {@link GMTableViewDataSourceFooterEx} when the data
 * source implements them.
 */
public abstract class GMTableViewDataSource {

    /**
     * A data source with no sections.
     */
    public static final GMTableViewDataSource EMPTY = new GMTableViewDataSource() {
        @Override
        public int numberOfRowsInSection(GMTableView tableView, int section) {
            return 0;
        }

        @Override
        public GMTableViewCell cellForRowAtIndexPath(GMTableView tableView, int viewType) {
            return null;
        }

        @Override
        public void renderForRowAtIndexPath(GMTableViewCell cell, GMIndexPath indexPath, int adapterPosition) {
        }

        @Override
        public int numberOfSectionsInTableView(GMTableView tableView) {
            return 0;
        }
    };

    public abstract int numberOfRowsInSection(GMTableView tableView, int section);

    /**
     * Creates an empty cell for the row view type returned by viewTypeForRowAtIndexPath.
     */
    public abstract GMTableViewCell cellForRowAtIndexPath(GMTableView tableView, int viewType);

    /**
     * Binds a cell; adapterPosition is the row's position in the table, as taken by
     * GMTableView.notifyItemChanged.
     */
    public abstract void renderForRowAtIndexPath(GMTableViewCell cell, GMIndexPath indexPath, int adapterPosition);

    public int viewTypeForRowAtIndexPath(GMIndexPath indexPath) {
        return 0;
    }

    public int numberOfSectionsInTableView(GMTableView tableView) {
        return 1;
    }

    /**
     * A non-null title gives the section a plain text header (when there is no header extension).
     */
    public String titleForHeaderInSection(GMTableView tableView, int section) {
        return null;
    }

    public String titleForFooterInSection(GMTableView tableView, int section) {
        return null;
    }
}
