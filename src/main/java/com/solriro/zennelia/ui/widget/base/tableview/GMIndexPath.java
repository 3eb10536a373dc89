/*
 * Immutable pair of a row and its section that names one cell of a GMTableView; created only
 * through indexPathForRowInSection and printed as [row, section].
 */
package com.solriro.zennelia.ui.widget.base.tableview;

public class GMIndexPath {
    public final int row;
    public final int section;

    private GMIndexPath(int row, int section) {
        this.row = row;
        this.section = section;
    }

    public static GMIndexPath indexPathForRowInSection(int row, int section) {
        return new GMIndexPath(row, section);
    }

    @Override
    public String toString() {
        return "[" + row + ", " + section + "]";
    }
}
