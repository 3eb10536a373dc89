/*
 * Holds the main screen's navigation menu as one shared instance: the used (shown) items, every
 * item the user may pick from, the flags of the used items, and a copy of the used items taken at
 * load. updateData reads the used items from the user config JSON and falls back to five defaults.
 * It then builds the full list and drops every item the user lacks permission for. Editing calls
 * change only usedFlagList, while saveUsedNavList stores usedList and rebuilds the full list. The
 * getters hand out the live lists, so callers read and can change the shared state.
 */
package com.solriro.zennelia.module.main.menu;

import com.google.gson.reflect.TypeToken;
import com.solriro.zennelia.R;
import com.solriro.zennelia.application.App;
import com.solriro.zennelia.bean.NavigationItem;
import com.solriro.zennelia.common.utils.JsonUtils;
import com.solriro.zennelia.domainImpl.service.user.UserConfigInfoHelper;
import com.solriro.zennelia.module.main.ListPermissionCheck;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 主页功能菜单的管理类
 */
public class MainFunctionMenuManager {

    /**
     * volatile, together with the double-checked lock in getInstance, keeps a second thread from
     * seeing a half-built instance.
     */
    private static volatile MainFunctionMenuManager instance = null;
    /**
     * navList holds the used items first and then the addable ones; usedList holds the shown
     * items; sourceUsedList is a copy of usedList taken after the permission filter and is the
     * baseline for isChanged.
     */
    private volatile List<NavigationItem> navList, usedList, sourceUsedList;
    /**
     * updateAllNavMenu replaces this with a new list on each call, so a reference taken earlier
     * from getUsedFlagList stops following later rebuilds.
     */
    private volatile List<Integer> usedFlagList;
    public static final int MAX_COUNT = 5;
    public static final int MIN_COUNT = 0;

    //是否处于编辑状态
    private boolean isMenuEdit;

    public static MainFunctionMenuManager getInstance() {
        if (instance == null) {
            synchronized (MainFunctionMenuManager.class) {
                if (instance == null) {
                    instance = new MainFunctionMenuManager();
                }
            }
        }
        return instance;
    }

    /**
     * The saved menu is loaded once, when the first getInstance call builds the instance.
     */
    private MainFunctionMenuManager() {
        updateData(false);
    }

    /**
     * shouldReset true skips the saved config entirely, so the menu falls back to the defaults
     * below.
     */
    public void updateData(boolean shouldReset) {
        if (shouldReset) {
            usedList = null;
        } else {
            String jsonString = UserConfigInfoHelper.Companion.getInstance(App.getContext()).getMainNavMenu();
            try {
                Type listType = new TypeToken<ArrayList<NavigationItem>>() {
                }.getType();
                // A parse failure is caught and treated like no saved menu, so it also ends in the
                // defaults.
                usedList = JsonUtils.fromJson(jsonString, listType);
            } catch (Exception e) {
                e.printStackTrace();
                usedList = null;
            }
        }
        // A missing, unreadable or empty saved list gets flags 10, 11, 18, 12 and 13 in that
        // order; 13 is built with type 2 and a zero in place of the delete icon, unlike the other
        // four.
        if (usedList == null || usedList.size() == 0) {
            usedList = new ArrayList<>();
            usedList.add(new NavigationItem(R.mipmap.main_menu_product_c, R.mipmap.main_menu_product_n, R.mipmap.main_menu_product_r, R.mipmap.main_menu_red_delete, 1, 10, "商品"));
            usedList.add(new NavigationItem(R.mipmap.main_menu_user_c, R.mipmap.main_menu_user_n, R.mipmap.main_menu_user_r, R.mipmap.main_menu_red_delete, 1, 11, "关系"));
            usedList.add(new NavigationItem(R.mipmap.main_menu_placeorder_c, R.mipmap.main_menu_placeorder_n, R.mipmap.main_menu_placeorder_r, R.mipmap.main_menu_red_delete, 1, 18, "开单"));
            usedList.add(new NavigationItem(R.mipmap.main_menu_bill_c, R.mipmap.main_menu_bill_n, R.mipmap.main_menu_bill_r, R.mipmap.main_menu_red_delete, 1, 12, "单据"));
            usedList.add(new NavigationItem(R.mipmap.main_menu_more_c, R.mipmap.main_menu_more_n, R.mipmap.main_menu_more_r, 0, 2, 13, "更多"));
        } else {
            // Saved items get their icons set again from the current resources by flag, instead of
            // keeping the icon values that were stored.
            for (int i = 0; i < usedList.size(); i++) {
                NavigationItem item = usedList.get(i);
                resetIconByFlag(item);
            }
        }
        // Order matters: updateAllNavMenu creates navList and usedFlagList, which
        // updateByPermission then filters and rebuilds.
        updateAllNavMenu();
        updateByPermission();
    }

    private void updateByPermission() {
        List<NavigationItem> deletedUsed = new ArrayList<>();
        // Items from usedList sit in navList as the same objects, so one removal list strips a
        // denied item from both lists.
        for (NavigationItem item : navList) {
            if (!ListPermissionCheck.checkPermissionNav(item.getFlag())) {
                deletedUsed.add(item);
            }
        }
        navList.removeAll(deletedUsed);
        usedList.removeAll(deletedUsed);
        // The flags are rebuilt after filtering so they match usedList again.
        usedFlagList.clear();
        for (NavigationItem item : usedList) {
            usedFlagList.add(item.getFlag());
        }
        // A separate copy, so later edits to usedList do not change this baseline.
        sourceUsedList = new ArrayList<>(usedList);
    }

    private void resetIconByFlag(NavigationItem item) {
        if (item == null) {
            return;
        }
        // A flag that is not listed keeps the icons it already had.
        switch (item.getFlag()) {
            case 10:
                item.setCheckedIcon(R.mipmap.main_menu_product_c);
                item.setUnCheckedIcon(R.mipmap.main_menu_product_n);
                item.setMenuIcon(R.mipmap.main_menu_product_r);
                break;
            case 11:
                item.setCheckedIcon(R.mipmap.main_menu_user_c);
                item.setUnCheckedIcon(R.mipmap.main_menu_user_n);
                item.setMenuIcon(R.mipmap.main_menu_user_r);
                break;
            case 18:
                item.setCheckedIcon(R.mipmap.main_menu_placeorder_c);
                item.setUnCheckedIcon(R.mipmap.main_menu_placeorder_n);
                item.setMenuIcon(R.mipmap.main_menu_placeorder_r);
                break;
            case 12:
                item.setCheckedIcon(R.mipmap.main_menu_bill_c);
                item.setUnCheckedIcon(R.mipmap.main_menu_bill_n);
                item.setMenuIcon(R.mipmap.main_menu_bill_r);
                break;
            case 13:
                item.setCheckedIcon(R.mipmap.main_menu_more_c);
                item.setUnCheckedIcon(R.mipmap.main_menu_more_n);
                item.setMenuIcon(R.mipmap.main_menu_more_r);
                break;
            case 14:
                item.setCheckedIcon(R.mipmap.main_menu_orderflow_c);
                item.setUnCheckedIcon(R.mipmap.main_menu_orderflow_n);
                item.setMenuIcon(R.mipmap.main_menu_orderflow_r);
                break;
            case 19:
                item.setCheckedIcon(R.mipmap.main_menu_dashboard_c);
                item.setUnCheckedIcon(R.mipmap.main_menu_dashboard_n);
                item.setMenuIcon(R.mipmap.main_menu_dashboard_r);
                break;

            default:
                break;
        }
    }

    /**
     * 获取所有可用的菜单
     */
    private void updateAllNavMenu() {
        if (navList == null) {
            navList = new ArrayList<>();
        } else {
            navList.clear();
        }
        // Used items come first, in their saved order.
        navList.addAll(usedList);
        usedFlagList = new ArrayList<>();
        // Each of flags 19, 10, 18, 12, 14 and 11 that is not in use is then appended as an
        // addable item; flag 13 is never offered. Example: used 10, 11, 18, 12, 13 gives those
        // five followed by 19 and 14, seven items in all.
        for (NavigationItem item : usedList) {
            usedFlagList.add(item.getFlag());
        }
        //可用的剩下那几个加进去
        if (!usedFlagList.contains(19)) {
            //加入 统计控件
            navList.add(new NavigationItem(R.mipmap.main_menu_dashboard_c, R.mipmap.main_menu_dashboard_n, R.mipmap.main_menu_dashboard_r, R.mipmap.main_menu_green_add, 0, 19, "统计"));
        }
        if (!usedFlagList.contains(10)) {
            navList.add(new NavigationItem(R.mipmap.main_menu_product_c, R.mipmap.main_menu_product_n, R.mipmap.main_menu_product_r, R.mipmap.main_menu_green_add, 0, 10, "商品"));
        }
        if (!usedFlagList.contains(18)) {
            navList.add(new NavigationItem(R.mipmap.main_menu_placeorder_c, R.mipmap.main_menu_placeorder_n, R.mipmap.main_menu_placeorder_r, R.mipmap.main_menu_green_add, 0, 18, "开单"));
        }
        if (!usedFlagList.contains(12)) {
            navList.add(new NavigationItem(R.mipmap.main_menu_bill_c, R.mipmap.main_menu_bill_n, R.mipmap.main_menu_bill_r, R.mipmap.main_menu_green_add, 0, 12, "单据"));
        }
        if (!usedFlagList.contains(14)) {
            navList.add(new NavigationItem(R.mipmap.main_menu_orderflow_c, R.mipmap.main_menu_orderflow_n, R.mipmap.main_menu_orderflow_r, R.mipmap.main_menu_green_add, 0, 14, "财务"));
        }
        if (!usedFlagList.contains(11)) {
            navList.add(new NavigationItem(R.mipmap.main_menu_user_c, R.mipmap.main_menu_user_n, R.mipmap.main_menu_user_r, R.mipmap.main_menu_green_add, 0, 11, "关系"));
        }
    }


    public boolean isMenuEdit() {
        return isMenuEdit;
    }

    public void setMenuEdit(boolean menuEdit) {
        isMenuEdit = menuEdit;
    }

    public List<Integer> getUsedFlagList() {
        return usedFlagList;
    }

    public List<Integer> getAllFlagList() {
        // A new fixed-size list on each call; add or remove on it throws
        // UnsupportedOperationException.
        return Arrays.asList(19, 10, 14, 12, 13, 11, 18);
    }

    public boolean isUsed(NavigationItem item) {
        if (item == null) {
            return false;
        }
        // Only the flag is compared, so any item carrying a used flag counts as used.
        return usedFlagList.contains(item.getFlag());
    }

    public List<NavigationItem> getUsedNavList() {
        return usedList;
    }

    public List<NavigationItem> getSourceUsedList() {
        return sourceUsedList;
    }

    public List<NavigationItem> getAllNavList() {
        return navList;
    }

    /**
     * Returns true when either list is null, the sizes differ or any position holds another flag,
     * so reordering alone counts as a change. Example: source 10, 11, 18 against used 11, 10, 18
     * returns true at index 0.
     */
    public boolean isChanged() {
        if (sourceUsedList == null || usedList == null) {
            return true;
        }
        if (sourceUsedList.size() != usedList.size()) {
            return true;
        } else {
            for (int i = 0; i < usedList.size(); i++) {
                NavigationItem sourceNavItem = sourceUsedList.get(i);
                NavigationItem navItem = usedList.get(i);
                if (sourceNavItem.getFlag() != navItem.getFlag()) {
                    return true;
                }//上面只是判断排序的
            }
            return false;
        }
    }

    /**
     * The same position-by-position flag comparison as isChanged, applied to two lists the caller
     * passes in.
     */
    public boolean isPermissionChanged(List<NavigationItem> oldList, List<NavigationItem> newList ){
        if (oldList == null || newList == null) {
            return true;
        }
        if (oldList.size() != newList.size()) {
            return true;
        } else {
            for (int i = 0; i < oldList.size(); i++) {
                NavigationItem sourceNavItem = oldList.get(i);
                NavigationItem navItem = newList.get(i);
                if (sourceNavItem.getFlag() != navItem.getFlag()) {
                    return true;
                }
            }
            return false;
        }
    }

    public void addUsedNavigationItem(NavigationItem item) {
        if (item == null) {
            return;
        }
        // The flag goes to the front of usedFlagList only; usedList is not touched, and no
        // duplicate or count check happens here.
        usedFlagList.add(0, item.getFlag());
    }

    public void deleteNavigationItemFromUsed(NavigationItem item) {
        if (item == null) {
            return;
        }
        if (usedFlagList.contains(item.getFlag())) {
            // Removes by index, because handing the int flag straight to remove would choose the
            // index overload: flag 10 would remove the eleventh element.
            usedFlagList.remove(usedFlagList.indexOf(item.getFlag()));
        }
    }

    public void saveUsedNavList() {
        // Stores the string form of usedList, which updateData later parses as a list of
        // NavigationItem. updateAllNavMenu then rebuilds navList and replaces usedFlagList from
        // usedList, so flag-only edits are overwritten. The permission filter and sourceUsedList
        // are not redone.
        UserConfigInfoHelper.Companion.getInstance(App.getContext()).setMainNavMenu(usedList.toString());
        //重新计算所有可用的菜单
        updateAllNavMenu();
    }
}
