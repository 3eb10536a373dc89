/*
 * Shows a list of operation records, each an action text and a time text, inside an expandable
 * card. setOperationRecordList refills one internally owned list, creates and attaches the adapter
 * on its first call, then calls recalculate and notifies the adapter. The adapter reads that same
 * list, so its rows follow whatever the last call copied in. The first layout pass takes the
 * list's measured height off the card once. After that, recalculate sets the height back to
 * cardViewHeight whenever the adapter has at least one row.
 */
package com.solriro.zennelia.ui.widget.logic.order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.base.ExpandableCardView;
import com.solriro.zennelia.ui.widget.base.WithoutScrollListView;

import java.util.ArrayList;
import java.util.List;

public class OperationRecordView extends ExpandableCardView {
    /**
     * Created once in setup and refilled in place, so the adapter always reads this same instance.
     */
    private List<OperationRecord> operationRecordList;
    private WithoutScrollListView listView;
    /**
     * Null until the first setOperationRecordList call; recalculate leaves the height alone while
     * it is null.
     */
    private BaseAdapter mAdapter;
    /**
     * False until the first onLayout; guards the one-time shrink in minusEmptyListHeight.
     */
    private boolean isInitialEmptyListHandle;

    public OperationRecordView(Context context) {
        this(context, null);
    }

    public OperationRecordView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OperationRecordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup();
    }

    private void setup() {
        operationRecordList = new ArrayList<>();
        // Inflated without a parent and then added as this card's child; the layout's root must be
        // a WithoutScrollListView or the cast fails.
        listView = (WithoutScrollListView) View.inflate(getContext(), R.layout.widget_order_operation_record, null);
        addView(listView);
    }

    public void setOperationRecordList(List<OperationRecord> operationRecords) {
        // Clearing before copying means a null argument leaves an empty list rather than the
        // previous records.
        operationRecordList.clear();
        if (operationRecords != null) {
            operationRecordList.addAll(operationRecords);
        }

        // Only the first call builds the adapter; later calls reuse it and rely on
        // notifyDataSetChanged.
        if (mAdapter == null) {
            mAdapter = getAdapter();
            listView.setAdapter(mAdapter);

        }

        // recalculate reads the adapter count, which already reflects the new list because the
        // list was filled above.
        recalculate();
        mAdapter.notifyDataSetChanged();
    }

    @Override public void recalculate() {
        super.recalculate();
        // With zero rows, the height stays as super.recalculate and the initial shrink left it.
        if (mAdapter != null && mAdapter.getCount() > 0) {
            setViewHeight(cardViewHeight);
        }
    }

    @Override protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Runs after every layout pass, but minusEmptyListHeight acts only on the first.
        minusEmptyListHeight();
    }

    /**
     * Only the first call shrinks the view itself and cardViewHeight. For example, a measured
     * height of 300 with a list of 120 gives 180. The flag keeps later layout passes from shrinking
     * them again.
     */
    public void minusEmptyListHeight() {
        if (!isInitialEmptyListHandle) {
            cardViewHeight -= listView.getMeasuredHeight();
            isInitialEmptyListHandle = true;
            setViewHeight(getMeasuredHeight() - listView.getMeasuredHeight());
        }
    }

    /**
     * Depends on layout params already being set, which holds once a parent has added this view.
     */
    private void setViewHeight(int height) {
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.height = height;
        setLayoutParams(layoutParams);
    }

    private BaseAdapter getAdapter() {
        return new BaseAdapter() {
            @Override public int getCount() {
                return operationRecordList == null ? 0 : operationRecordList.size();
            }

            @Override public Object getItem(int position) {
                return operationRecordList.get(position);
            }

            @Override public long getItemId(int position) {
                // The position doubles as the id, so ids shift when records are added or removed.
                return position;
            }

            @Override public View getView(int position, View convertView, ViewGroup parent) {
                ViewHolder holder;
                // Recycled rows carry their ViewHolder as the tag, so findViewById runs only when
                // a row is first inflated.
                if (convertView == null) {
                    convertView = inflate(getContext(), R.layout.item_operation_record, null);
                    holder = new ViewHolder(convertView);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }

                OperationRecord operationRecord = operationRecordList.get(position);
                holder.action.setText(operationRecord.action);
                holder.time.setText(operationRecord.time);

                return convertView;
            }
        };
    }

    /**
     * Plain display strings; both are passed directly to setText.
     */
    public static class OperationRecord {
        public String action;
        public String time;
    }

    static class ViewHolder {
        TextView time;
        TextView action;

        public ViewHolder(View view) {
            this.action = (TextView) view.findViewById(R.id.item_action);
            this.time = (TextView) view.findViewById(R.id.item_time);
        }

    }

}
