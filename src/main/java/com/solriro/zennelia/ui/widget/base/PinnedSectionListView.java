/*
 * Draws a copy of the current section's row over the top of the list and routes taps on it. The
 * list installs its own scroll listener and passes events on to any listener set from outside. On
 * each scroll, updatePinnedSection finds the nearest section at or above the first visible row,
 * builds and measures a separate view for it from the adapter, and computes how far the next
 * visible section pushes it up. dispatchDraw paints that view and a shadow after the children, and
 * dispatchTouchEvent claims gestures that begin on it. Adapter data changes drop the view so the
 * next scroll rebuilds it.
 */
package com.solriro.zennelia.ui.widget.base;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A ListView that keeps the section row of the rows on screen pinned at its top. Section rows are
 * the items whose view type the adapter marks with
 * {@link PinnedSectionListAdapter#isItemViewTypePinned(int)}; the next section row pushes the
 * pinned one up. A tap on the pinned row acts as a tap on that section row.
 */
public class PinnedSectionListView extends ListView {

    public interface PinnedSectionListAdapter extends ListAdapter {
        boolean isItemViewTypePinned(int viewType);
    }

    /**
     * The listener given through setOnScrollListener; the listener ListView actually calls stays
     * the internal one.
     */
    private OnScrollListener delegateOnScrollListener;
    /**
     * Not a child of the list: it is created by the adapter, laid out at the origin and drawn by
     * hand in dispatchDraw.
     */
    private View pinnedView;
    /**
     * -1 means no section is pinned.
     */
    private int pinnedPosition = -1;
    /**
     * Zero, or the negative offset of the pinned row while the next section pushes it up.
     */
    private int translateY;
    private boolean shadowVisible = true;
    private final GradientDrawable shadowDrawable;
    private final int shadowHeight;
    private boolean touchOnPinned;
    private ListAdapter observedAdapter;

    private final DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            // Dropping the view makes the next updatePinnedSection rebuild it from the new data.
            pinnedView = null;
        }

        @Override
        public void onInvalidated() {
            pinnedView = null;
        }
    };

    private final OnScrollListener onScrollListener = new OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            if (delegateOnScrollListener != null) {
                delegateOnScrollListener.onScrollStateChanged(view, scrollState);
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            if (delegateOnScrollListener != null) {
                delegateOnScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
            }
            updatePinnedSection(firstVisibleItem, visibleItemCount);
        }
    };

    public PinnedSectionListView(Context context) {
        this(context, null);
    }

    public PinnedSectionListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public PinnedSectionListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Set through super because the override below only stores the outside listener.
        super.setOnScrollListener(onScrollListener);
        shadowDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{0x33000000, 0x00000000});
        // Four dp, which is 8 px at density 2.
        shadowHeight = (int) (4 * getResources().getDisplayMetrics().density);
    }

    public void setShadowVisible(boolean visible) {
        this.shadowVisible = visible;
        invalidate();
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        delegateOnScrollListener = l;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        pinnedView = null;
        pinnedPosition = -1;
        // The observer moves to the new adapter, so changes in an old adapter no longer reach this
        // list.
        if (observedAdapter != null) {
            observedAdapter.unregisterDataSetObserver(dataSetObserver);
            observedAdapter = null;
        }
        if (adapter != null) {
            // Registered on the adapter as passed, before ListView may wrap it for headers or
            // footers.
            adapter.registerDataSetObserver(dataSetObserver);
            observedAdapter = adapter;
        }
        super.setAdapter(adapter);
    }

    private PinnedSectionListAdapter pinnedAdapter() {
        ListAdapter adapter = getAdapter();
        // With headers or footers, ListView wraps the adapter, and the pin check needs the
        // caller's adapter inside the wrapper.
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        return adapter instanceof PinnedSectionListAdapter ? (PinnedSectionListAdapter) adapter : null;
    }

    private boolean isPinned(int position) {
        PinnedSectionListAdapter pinned = pinnedAdapter();
        ListAdapter adapter = getAdapter();
        // Positions use the wrapper's numbering, headers included, and anything out of range is
        // not a section.
        if (pinned == null || adapter == null || position < 0 || position >= adapter.getCount()) return false;
        int type = adapter.getItemViewType(position);
        // Negative types, which ListView uses for headers, footers and ignored rows, never pin.
        return type >= 0 && pinned.isItemViewTypePinned(type);
    }

    private void updatePinnedSection(int firstVisibleItem, int visibleItemCount) {
        int section = -1;
        // Walks back to the nearest section at or above the first visible row. With sections at 3
        // and 9 and row 7 first, section 3 is pinned.
        for (int p = firstVisibleItem; p >= 0; p--) {
            if (isPinned(p)) {
                section = p;
                break;
            }
        }
        // No pin while the section row itself sits at the very top.
        View first = getChildAt(0);
        if (section < 0 || (section == firstVisibleItem && first != null && first.getTop() >= getPaddingTop())) {
            pinnedView = null;
            pinnedPosition = -1;
            invalidate();
            return;
        }
        // A new view is made only when the section changes or the data observer cleared it;
        // further scrolling within the same section reuses it.
        if (section != pinnedPosition || pinnedView == null) {
            pinnedView = getAdapter().getView(section, null, this);
            pinnedPosition = section;
            // The width is exactly the list's content width; the height may grow up to the list's
            // height.
            int widthSpec = MeasureSpec.makeMeasureSpec(getWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
            int heightSpec = MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.AT_MOST);
            pinnedView.measure(widthSpec, heightSpec);
            pinnedView.layout(0, 0, pinnedView.getMeasuredWidth(), pinnedView.getMeasuredHeight());
        }
        // The next section row pushes the pinned row up.
        translateY = 0;
        for (int i = 1; i < visibleItemCount; i++) {
            int position = firstVisibleItem + i;
            if (isPinned(position)) {
                View next = getChildAt(i);
                if (next != null) {
                    int bottom = pinnedView.getHeight() + getPaddingTop();
                    if (next.getTop() < bottom) {
                        // Offset so the pinned bottom meets the next section's top. With a pinned
                        // height of 40, no top padding and the next top at 25, the offset is -15.
                        translateY = next.getTop() - bottom;
                    }
                }
                // Only the first section below the top is checked, whether or not it overlaps.
                break;
            }
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawn after the children so it covers the rows beneath it.
        super.dispatchDraw(canvas);
        if (pinnedView == null) return;
        int save = canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop() + translateY);
        // The clip keeps the row and its shadow inside their own band.
        canvas.clipRect(0, 0, pinnedView.getWidth(), pinnedView.getHeight() + (shadowVisible ? shadowHeight : 0));
        pinnedView.draw(canvas);
        if (shadowVisible) {
            shadowDrawable.setBounds(0, pinnedView.getHeight(), pinnedView.getWidth(), pinnedView.getHeight() + shadowHeight);
            shadowDrawable.draw(canvas);
        }
        canvas.restoreToCount(save);
    }

    private boolean isOnPinned(MotionEvent ev) {
        if (pinnedView == null) return false;
        float top = getPaddingTop() + translateY;
        // Uses the same rectangle that dispatchDraw paints, push-up offset included.
        return ev.getY() >= top && ev.getY() <= top + pinnedView.getHeight()
                && ev.getX() >= getPaddingLeft() && ev.getX() <= getPaddingLeft() + pinnedView.getWidth();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchOnPinned = isOnPinned(ev);
                // A touch that starts on the pinned row is kept from the list, so it neither
                // scrolls nor presses the row underneath.
                if (touchOnPinned) return true;
                break;
            case MotionEvent.ACTION_UP:
                if (touchOnPinned) {
                    touchOnPinned = false;
                    if (isOnPinned(ev) && pinnedPosition >= 0) {
                        // Fires only when the finger lifts still over the pinned row, as a click
                        // on the section's own position and id.
                        performItemClick(pinnedView, pinnedPosition, getAdapter().getItemId(pinnedPosition));
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // The flag is reset and the cancel passes on to the list.
                touchOnPinned = false;
                break;
            default:
                // Moves in a gesture that began on the pinned row are swallowed.
                if (touchOnPinned) return true;
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
