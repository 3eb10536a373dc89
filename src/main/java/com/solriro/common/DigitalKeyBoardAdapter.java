/*
 * Gives a grid one white, centred TextView key per integer in list, with the integer as its text.
 * setItemHeight stores the row height and calls notifyDataSetChanged, and getView applies that
 * height on every bind, so recycled keys pick it up.
 */
package com.solriro.common;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * The digit keys of the keypad grid, one cell per number, each itemHeight pixels high.
 */
public class DigitalKeyBoardAdapter extends BaseAdapter {

    private final Context context;
    private final List<Integer> list;
    private int itemHeight = AbsListView.LayoutParams.WRAP_CONTENT;

    public DigitalKeyBoardAdapter(Context context, List<Integer> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * A height below 0 leaves the keys at their own height.
     */
    public void setItemHeight(int itemHeight) {
        // MATCH_PARENT (-1) also becomes WRAP_CONTENT, while 0 passes through as a zero-pixel
        // height.
        this.itemHeight = itemHeight < 0 ? AbsListView.LayoutParams.WRAP_CONTENT : itemHeight;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    @Override
    public Integer getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a TextView can be reused; any other recycled view is replaced by a new key.
        TextView key = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        // Set on each bind, not only on creation, so a height changed after the keys were built
        // still reaches them.
        key.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, itemHeight));
        key.setGravity(Gravity.CENTER);
        key.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        key.setTextColor(Color.BLACK);
        key.setBackgroundColor(Color.WHITE);
        key.setText(String.valueOf(getItem(position)));
        return key;
    }
}
