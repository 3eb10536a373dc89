/*
 * Pools views made by a subclass's makeView. obtain hands out the most recently cached view, or a
 * new one when the cache is empty, and tracks it as used, while Recycling moves a view back to the
 * cache.
 */
package com.solriro.zennelia.ui.widget.logic;

import android.view.View;

import java.util.ArrayList;

public abstract class RecyclerBin {
    private ArrayList<View> usedList = new ArrayList<View>();
    private ArrayList<View> cachedList = new ArrayList<View>();

    public View obtain() {
        View view;
        int size = cachedList.size();
        if (cachedList != null && size > 0) {
            view = cachedList.get(size - 1);
            cachedList.remove(size - 1);
        } else {
            view = makeView();
        }
        usedList.add(view);
        return view;
    }

    public abstract View makeView();

    /**
     * Removes only the first matching reference from the used list, and the view is cached even if
     * it was not found there.
     */
    public void Recycling(View view) {
        int size = usedList.size();
        for (int i = 0; i < size; i++) {
            if (usedList.get(i) == view) {
                usedList.remove(i);
                break;
            }
        }
        if (cachedList != null) {
            cachedList.add(view);
        }
    }

    public void clear() {
        if (usedList != null) {
            usedList.clear();
            usedList = null;
        }
        if (cachedList != null) {
            cachedList.clear();
            cachedList = null;
        }
    }
}
