// Stand-in for androidx.core (core 1.x) ViewCompat: flexbox 3.0.0 (an androidx build) calls it while laying out
// FlexboxLayout, and this support-library app has no androidx.core. Only the member flexbox calls.
package androidx.core.view;

import android.view.View;

public final class ViewCompat {
    private ViewCompat() {
    }

    public static int getLayoutDirection(View view) {
        return view.getLayoutDirection();
    }
}
