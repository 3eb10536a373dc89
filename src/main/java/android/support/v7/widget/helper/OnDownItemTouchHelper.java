package android.support.v7.widget.helper;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

/** An ItemTouchHelper that starts dragging an item as soon as it is touched, not after a long press. */
public class OnDownItemTouchHelper extends ItemTouchHelper {
    private RecyclerView recyclerView;

    private final RecyclerView.OnItemTouchListener onDown = new RecyclerView.SimpleOnItemTouchListener() {
        @Override
        public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
                View child = rv.findChildViewUnder(e.getX(), e.getY());
                if (child != null) startDrag(rv.getChildViewHolder(child));
            }
            return false;
        }
    };

    public OnDownItemTouchHelper(@NonNull Callback callback) {
        super(callback);
    }

    @Override
    public void attachToRecyclerView(@Nullable RecyclerView view) {
        if (recyclerView != null) recyclerView.removeOnItemTouchListener(onDown);
        recyclerView = view;
        // added before the helper's own listener, so the drag is set up when that listener sees the down event
        if (view != null) view.addOnItemTouchListener(onDown);
        super.attachToRecyclerView(view);
    }
}
