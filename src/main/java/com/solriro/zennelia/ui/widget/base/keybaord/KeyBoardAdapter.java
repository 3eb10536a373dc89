/*
 * Turns a list of string maps into the cells of a keyboard grid. getView reuses a recycled
 * TextView when one is given, otherwise it builds a styled key with createKey, and then it shows
 * the map's "name" entry. Item ids are the positions, and a null list counts as zero keys.
 */
package com.solriro.zennelia.ui.widget.base.keybaord;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

/**
 * The keys of VirtualKeyboardView's grid: one cell per map, showing its "name" (a digit, "-", "."
 * or nothing for a hidden key).
 */
public class KeyBoardAdapter extends BaseAdapter {

    private final Context context;
    private final List<Map<String, String>> valueList;

    public KeyBoardAdapter(Context context, List<Map<String, String>> valueList) {
        this.context = context;
        this.valueList = valueList;
    }

    @Override
    public int getCount() {
        return valueList == null ? 0 : valueList.size();
    }

    @Override
    public Object getItem(int position) {
        return valueList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled TextView already carries the key style, so only its text is set; a map
        // without "name" leaves the key blank.
        TextView key = convertView instanceof TextView ? (TextView) convertView : createKey();
        key.setText(valueList.get(position).get("name"));
        return key;
    }

    private TextView createKey() {
        TextView key = new TextView(context);
        // Fixed 50dp row height, converted to pixels for the current screen density.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, context.getResources().getDisplayMetrics());
        key.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        key.setGravity(Gravity.CENTER);
        key.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        key.setTextColor(Color.parseColor("#333333"));
        StateListDrawable background = new StateListDrawable();
        // The pressed state is added before the empty state set, because a StateListDrawable picks
        // the first entry that matches and the empty set matches every state.
        background.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(Color.parseColor("#D8D8D8")));
        background.addState(new int[]{}, new ColorDrawable(Color.WHITE));
        key.setBackground(background);
        return key;
    }
}
