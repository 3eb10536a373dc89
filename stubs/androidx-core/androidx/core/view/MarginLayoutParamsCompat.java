// Stand-in for androidx.core MarginLayoutParamsCompat: the members flexbox 3.0.0 calls (see ViewCompat here).
package androidx.core.view;

import android.view.ViewGroup;

public final class MarginLayoutParamsCompat {
    private MarginLayoutParamsCompat() {
    }

    public static int getMarginStart(ViewGroup.MarginLayoutParams lp) {
        return lp.getMarginStart();
    }

    public static int getMarginEnd(ViewGroup.MarginLayoutParams lp) {
        return lp.getMarginEnd();
    }
}
