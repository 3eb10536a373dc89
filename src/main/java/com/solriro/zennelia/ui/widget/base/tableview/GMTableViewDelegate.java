/*
 * Row callbacks for a GMTableView with empty default bodies, so a subclass overrides only what it
 * needs; the adapter calls willDisplay after binding each row and didSelect on a row tap.
 */
package com.solriro.zennelia.ui.widget.base.tableview;

/**
 * Row events of a GMTableView; all optional.
 */
public abstract class GMTableViewDelegate {

    public static final GMTableViewDelegate EMPTY = new GMTableViewDelegate() {
    };

    public void willDisplayCellForRowAtIndexPath(GMTableView tableView, GMTableViewCell cell, GMIndexPath indexPath) {
    }

    public void didSelectRowAtIndexPath(GMTableView tableView, GMIndexPath indexPath) {
    }

    public void accessoryButtonTappedForRowWithIndexPath(GMTableView tableView, GMIndexPath indexPath) {
    }
}
