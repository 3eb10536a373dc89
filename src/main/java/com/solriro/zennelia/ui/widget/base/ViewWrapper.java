/*
 * Holds a view through a weak reference, so callers can reach it and its children without keeping
 * it alive; the lookups return null once the view has been collected, and isRelease reports that
 * case.
 */
package com.solriro.zennelia.ui.widget.base;

import android.support.annotation.IdRes;
import android.view.View;

import java.lang.ref.WeakReference;

public class ViewWrapper {
    private WeakReference<View> reference;

    public ViewWrapper(View target) {
        this.reference = new WeakReference<>(target);
    }

    public static final ViewWrapper wrapper(View target) {
        return new ViewWrapper(target);
    }

    public <T extends View> T findViewById(@IdRes int id) {
        View view = this.reference.get();
        return view != null ? (T) view.findViewById(id) : null;
    }

    public View getView() {
        return this.reference.get();
    }

    public boolean isRelease() {
        View target = this.reference.get();
        return target == null ? true : false;
    }
}
