/*
 * Runs the function menu screen: a list of all navigation items, with the items used on the main
 * page at the front, plus edit, finish and reset buttons. Entering edit mode strips the used items
 * from the front of navList so only addable ones remain. Finishing puts the current used list back
 * at the front, and resetting reloads everything from MainFunctionMenuManager. navList is the
 * adapter's own list, so each change to it is followed by the matching notify call. Permission
 * changes from DomainEventPublisher rebuild the list, and RxBus events reinsert deleted items and
 * set button visibility.
 */
package com.solriro.zennelia.module.main.menu;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.solriro.zennelia.R;
import com.solriro.zennelia.bean.NavigationItem;
import com.solriro.zennelia.common.utils.L;
import com.solriro.zennelia.domain.DomainEventPublisher;
import com.solriro.zennelia.domain.DomainEventSubscriber;
import com.solriro.zennelia.domain.model.event.PermissionChangedEvent;
import com.solriro.zennelia.module.base.BaseFragment;
import com.solriro.zennelia.module.main.ListPermissionCheck;
import com.solriro.zennelia.module.main.MainActionManager;
import com.solriro.zennelia.rxBus.BaseEvent;
import com.solriro.zennelia.rxBus.Event;
import com.solriro.zennelia.rxBus.RxBus;
import com.solriro.zennelia.ui.widget.base.StateButton;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * @描述 功能（导航）菜单
 */
public class FunctionMenuFragment extends BaseFragment implements DomainEventSubscriber<PermissionChangedEvent> {

    @BindView(R.id.menu_edit)
    StateButton menuEdit;
    @BindView(R.id.menu_finish)
    StateButton menuFinish;
    @BindView(R.id.menu_reset)
    StateButton menuReset;
    @BindView(R.id.menu_list)
    RecyclerView menuList;

    /**
     * 功能列表 适配器
     */
    FunctionMenuAdapter menuAdapter;
    /**
     * 功能列表 数据集合，包含 所有项，方便取用
     */
    List<NavigationItem> navList;
    /**
     *初始位置位移动画 需要已使用项总数
     */
    private int usedNavSize;

    public static FunctionMenuFragment newInstance() {
        return new FunctionMenuFragment();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        receiveEvent();
        // navList is a new list, so adding and removing rows leaves the manager's list intact, but
        // the NavigationItem objects are shared, so status and badge changes reach them.
        navList = new ArrayList<>();
        navList.addAll(MainFunctionMenuManager.getInstance().getAllNavList());
        //进入编辑模式
        getDisposables()
                .add(RxView.clicks(menuEdit)
                .throttleFirst(300L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
            // throttleFirst passes the first click and drops the rest for 300 ms here and for 1000
            // ms on finish and reset, so a quick double tap acts once.
            @Override
            public void accept(@NonNull Object o) throws Exception {
                //进入编辑状态，记录一下
                MainFunctionMenuManager.getInstance().setMenuEdit(true);
                //进入编辑模式
                enterEdit();
            }
        }));
        //完成编辑
        getDisposables()
                .add(RxView.clicks(menuFinish)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object object) throws Exception {
                exitEditMode(false);
                //退出编辑状态，记录一下
                MainActionManager.MenuFinish();
                MainFunctionMenuManager.getInstance().setMenuEdit(false);
            }
        }));
        //恢复默认
        getDisposables()
                .add(RxView.clicks(menuReset)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                exitEditMode(true);
                //恢复默认也说明编辑完成了，记录一下
                MainActionManager.MenuReset();
                MainFunctionMenuManager.getInstance().setMenuEdit(false);
            }
        }));
        menuAdapter = new FunctionMenuAdapter(mContext, navList,new FunctionMenuFragment.OnChangeListener(){
            @Override
            public void onChange() {
                // The adapter calls this after each item it moves onto the main page; reset shows
                // only while the manager reports the menu as changed.
                menuReset.setVisibility(MainFunctionMenuManager.getInstance().isChanged()?View.VISIBLE:View.GONE);
            }
        });
        // The normal-mode divider follows the last used item, which sits at the front of navList.
        usedNavSize = MainFunctionMenuManager.getInstance().getUsedNavList().size();
        menuAdapter.setUsedNavSize(usedNavSize);
        menuList.setAdapter(menuAdapter);

        // 订阅权限变更事件
        DomainEventPublisher.instance().subscribe(this);
    }

    private void enterEdit(){
        menuEdit.setVisibility(View.GONE);
        menuReset.setVisibility(View.GONE);
        menuFinish.setVisibility(View.VISIBLE);
        menuAdapter.setEditMode(true);
        // Items from usedNavSize onward are the addable ones because navList starts with the used
        // items; with 4 used out of 10, positions 4 to 9 get status 0 and the green add badge.
        usedNavSize = MainFunctionMenuManager.getInstance().getUsedNavList().size();
        //编辑状态只判断可添加列表和不可添加列表
        for (int i = usedNavSize; i < navList.size(); i++) {
            navList.get(i).setStatus(0);//初始化的时候处理为添加状态，为了通知item处理
            navList.get(i).setBadgeIcon(R.mipmap.main_menu_green_add);//进入编辑模式，初始图标为可添加标志
        }
        // The change is reported before removal, so its positions still refer to the full list;
        // after removal those rows would sit at other indices.
        menuAdapter.notifyItemRangeChanged(usedNavSize, navList.size() - usedNavSize);
        // removeAll drops every element equal to a used item, then the first usedNavSize rows are
        // reported removed; in the example 6 rows remain.
        navList.removeAll(MainFunctionMenuManager.getInstance().getUsedNavList());
        //设置成-1 为了不触发分割标线
        menuAdapter.setUsedNavSize(-1);
        //删除已使用项
        menuAdapter.notifyItemRangeRemoved(0, usedNavSize);
        //进入编辑，记录一下
        MainActionManager.MenuEdit();
    }

    /**
     * 退出编辑模式
     * @param isDefault 是否恢复默认
     */
    public void exitEditMode(boolean isDefault){
        menuFinish.setVisibility(View.GONE);
        menuReset.setVisibility(View.GONE);
        menuEdit.setVisibility(View.VISIBLE);
        menuAdapter.setEditMode(false);
        if(!isDefault){//保存数据
            // All remaining rows are redrawn first so their add markers hide now that edit mode is
            // off.
            menuAdapter.notifyItemRangeChanged(0, menuAdapter.getDataList().size());
            List<NavigationItem> usedNavList = MainFunctionMenuManager.getInstance().getUsedNavList();
            usedNavSize = usedNavList.size();
            // Used items go back to the front in their stored order; with 5 used and 7 remaining,
            // the list grows to 12 and the divider falls under position 4.
            for (int i = 0; i <usedNavSize; i++) {
                navList.add(i,usedNavList.get(i) );
            }
            //全部功能列表依次插入对应的已添加项
            menuAdapter.setUsedNavSize(usedNavSize);
            menuAdapter.notifyItemRangeInserted(0, usedNavSize);
        }else{
            // The count is taken before clear because the removal notice needs the number of rows
            // that were shown.
            int itemCount = navList.size();
            //恢复初始化数据
            navList.clear();
            menuAdapter.notifyItemRangeRemoved(0, itemCount);
            // Reset takes the divider count from the manager's source used list, then reloads the
            // full list and reports it inserted.
            menuAdapter.setUsedNavSize(MainFunctionMenuManager.getInstance().getSourceUsedList().size());
            navList.addAll(MainFunctionMenuManager.getInstance().getAllNavList());
            menuAdapter.notifyItemRangeInserted(0, navList.size());
        }
    }

    @Override
    public synchronized void handleEvent(PermissionChangedEvent permissionChangedEvent) {
        L.e("zennelia-->", "PermissionChangedEvent>>>");

        // The used list is read before and after updateData(true) so isPermissionChanged can
        // compare the two.
        List<NavigationItem> usedList = MainFunctionMenuManager.getInstance().getUsedNavList();
        MainFunctionMenuManager.getInstance().updateData(true);
        List<NavigationItem> newUsedList = MainFunctionMenuManager.getInstance().getUsedNavList();
        boolean isChanged = MainFunctionMenuManager.getInstance().isPermissionChanged(usedList,newUsedList);

        boolean isChidChanged = false;
        // When the used lists compare equal, each flag is still checked: a permitted flag not in
        // use, or a used flag no longer permitted, counts as a change and ends the scan.
        if (!isChanged) {
            List<Integer> allFlagList = MainFunctionMenuManager.getInstance().getAllFlagList();
            List<Integer> usedFlagList = MainFunctionMenuManager.getInstance().getUsedFlagList();
            for (Integer f : allFlagList) {
                boolean permittedButUnused = (!usedFlagList.contains(f) && ListPermissionCheck.checkPermissionNav(f));
                boolean usedButNotPermitted = (usedFlagList.contains(f) && !ListPermissionCheck.checkPermissionNav(f));
                if (permittedButUnused || usedButNotPermitted) {
                    isChidChanged = true;
                    break;
                }
            }
        }

        // On either kind of change navList is reloaded in full, the divider count is refreshed and
        // the used list is saved.
        if (isChanged || isChidChanged) {
            navList.clear();
            navList.addAll(MainFunctionMenuManager.getInstance().getAllNavList());
            usedNavSize = MainFunctionMenuManager.getInstance().getUsedNavList().size();
            menuAdapter.setUsedNavSize(usedNavSize);
            menuAdapter.notifyDataSetChanged();

            MainFunctionMenuManager.getInstance().saveUsedNavList();
        }
        // Posted on every event, but the payload is isChanged alone, so a change found only by the
        // flag scan still posts false.
        RxBus.getInstance().post(new BaseEvent<>(Event.EVENT_MAIN_ACTION_PERMISSION_CHANGE_UPDATE, Boolean.valueOf(isChanged)));
    }

    @Override
    public Class<PermissionChangedEvent> subscribedToEventType() {
        return PermissionChangedEvent.class;
    }

    @Override
    protected void onReceiveEvent(int code, BaseEvent event) {
        if (code == Event.EVENT_MAIN_ACTION_DELETE_MENU) {
            NavigationItem navigationItem = (NavigationItem) event.getData();
            // An item taken off the main page goes back at the top of this list.
            navList.add(0, navigationItem);
            menuAdapter.notifyItemInserted(0);
        } else if (code == Event.EVENT_MAIN_ACTION_RESET_VISIBILITY) {
            menuReset.setVisibility(MainFunctionMenuManager.getInstance().isChanged()?View.VISIBLE:View.GONE);
        } else if (code == Event.EVENT_MAIN_ACTION_EDIT_VISIBILITY) {
            // INVISIBLE keeps the edit button's space in the layout, unlike GONE; the payload is
            // unboxed, so it must be a non-null Boolean.
            menuEdit.setVisibility((Boolean)event.getData()?View.VISIBLE:View.INVISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the subscribe in onViewCreated, so permission events stop reaching a fragment
        // that has no view.
        DomainEventPublisher.instance().unsubscribe(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_function_menu;
    }

    /**
     * @描述 主页菜单变动回调，隐藏重置按钮
     */
    public interface OnChangeListener {
        /**
         * Called by the adapter each time it moves an item onto the main page in edit mode.
         */
        void onChange();
    }
}
