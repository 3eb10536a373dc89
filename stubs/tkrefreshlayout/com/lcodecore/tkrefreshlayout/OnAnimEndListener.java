// Stand-in for TwinklingRefreshLayout (com.lcodecore:tkrefreshlayout): tells the layout that a header's finish animation is over.
package com.lcodecore.tkrefreshlayout;

public interface OnAnimEndListener {
    void onAnimEnd();
}
