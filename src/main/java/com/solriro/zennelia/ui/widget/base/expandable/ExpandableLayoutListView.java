/*
 * Keeps at most one row open. openedPositions holds the adapter position of the open row.
 * performItemClick updates it and animates the affected items, and layoutChildren reapplies it
 * without animation to whichever views now sit at each position. findItem searches a row's view
 * tree depth-first, so the item may be nested inside the row layout.
 */
package com.solriro.zennelia.ui.widget.base.expandable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.HashSet;
import java.util.Set;

/**
 * A ListView whose rows hold an ExpandableLayoutItem: tapping a row opens its content (closing
 * the others) or closes it again. The open rows are remembered by position, so recycled row views
 * show the right state.
 */
public class ExpandableLayoutListView extends ListView {

    private final Set<Integer> openedPositions = new HashSet<>();

    public ExpandableLayoutListView(Context context) {
        super(context);
    }

    public ExpandableLayoutListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableLayoutListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean performItemClick(View view, int position, long id) {
        // Rows without an item skip the state change but still reach super.
        ExpandableLayoutItem item = findItem(view);
        if (item != null) {
            // Read before clearing, so tapping the open row closes it.
            boolean open = !openedPositions.contains(position);
            openedPositions.clear();
            // Only attached children can be animated closed; the others are reset from the cleared
            // set in layoutChildren.
            for (int i = 0; i < getChildCount(); i++) {
                ExpandableLayoutItem other = findItem(getChildAt(i));
                if (other != null && other != item && other.isOpened()) {
                    other.hide();
                }
            }
            if (open) {
                openedPositions.add(position);
                item.show();
            } else {
                item.hide();
            }
        }
        // Still called so the item click listener runs.
        return super.performItemClick(view, position, id);
    }

    @Override
    protected void layoutChildren() {
        super.layoutChildren();
        int first = getFirstVisiblePosition();
        for (int i = 0; i < getChildCount(); i++) {
            ExpandableLayoutItem item = findItem(getChildAt(i));
            // Child i shows adapter position first + i.
            boolean open = openedPositions.contains(first + i);
            if (item != null && item.isOpened() != open) {
                // No animation, so recycled views show their state at once.
                item.setOpened(open, false);
            }
        }
    }

    private static ExpandableLayoutItem findItem(View view) {
        if (view instanceof ExpandableLayoutItem) return (ExpandableLayoutItem) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ExpandableLayoutItem found = findItem(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
