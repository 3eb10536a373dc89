// Stand-in for androidx.core CompoundButtonCompat: the member flexbox 3.0.0 calls (see androidx/core/view/ViewCompat here).
package androidx.core.widget;

import android.graphics.drawable.Drawable;
import android.widget.CompoundButton;

public final class CompoundButtonCompat {
    private CompoundButtonCompat() {
    }

    public static Drawable getButtonDrawable(CompoundButton button) {
        return button.getButtonDrawable();
    }
}
