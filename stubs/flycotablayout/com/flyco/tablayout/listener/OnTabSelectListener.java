// Stand-in for FlycoTabLayout (com.flyco.tablayout:FlycoTabLayout_Lib): tab click callback.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
