// Stand-in for the Udesk SDK (cn.udesk.DensityUtil): dp to px conversion.
package cn.udesk;

import android.content.Context;

public class DensityUtil {
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
