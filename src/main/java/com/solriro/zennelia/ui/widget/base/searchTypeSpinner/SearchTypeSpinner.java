/*
 * Shows the label of the current search type with a down arrow and, on tap, opens a list popup of
 * every label, anchored to itself. searchType is an index into TYPES, starting at 0. Picking a
 * different row updates it, redraws the label and tells the listener, while picking the current
 * row only closes the popup.
 */
package com.solriro.zennelia.ui.widget.base.searchTypeSpinner;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.ListPopupWindow;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ArrayAdapter;

/**
 * Picks what a client search looks in: 0 the customer (客户) or 1 the address (地址). It shows the
 * current type; a tap opens the list of types and a choice is reported to the listener.
 */
public class SearchTypeSpinner extends AppCompatTextView {

    private static final String[] TYPES = {"客户", "地址"};

    private int searchType = 0;
    private OnSearchTypeSelectListener listener;

    public SearchTypeSpinner(Context context) {
        // Both shorter constructors pass through to the three-argument one, so the gravity, the
        // label and the click handling are set in one place.
        this(context, null);
    }

    public SearchTypeSpinner(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public SearchTypeSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        showType();
        setOnClickListener(v -> showTypes());
    }

    public void setSearchTypeOnItemSelect(OnSearchTypeSelectListener listener) {
        this.listener = listener;
    }

    public int getSearchType() {
        return searchType;
    }

    private void showType() {
        setText(TYPES[searchType] + " ▾");
    }

    private void showTypes() {
        // A fresh popup is built on every tap, and its click handler dismisses it before doing
        // anything else.
        final ListPopupWindow popup = new ListPopupWindow(getContext());
        popup.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, TYPES));
        popup.setAnchorView(this);
        popup.setModal(true);
        popup.setOnItemClickListener((parent, view, position, id) -> {
            popup.dismiss();
            if (position != searchType) {
                searchType = position;
                showType();
                if (listener != null) {
                    listener.onSelect(searchType);
                }
            }
        });
        popup.show();
    }

    public interface OnSearchTypeSelectListener {
        void onSelect(int searchType);
    }
}
