/*
 * Hosts the main screen: a left function menu, a center container whose fragments are tracked by a
 * FragmentStack, and a right drawer holding the filter fragment. Commands arrive as bus events in
 * onReceiveEvent, which pushes, replaces or removes center fragments. After each such change it
 * re-derives two states from the top fragment: menu editing is offered only for MainFragment, and
 * the right drawer is locked only for ChooseOrderTypeFragment. Sliding-menu touch interception is
 * turned off while the right drawer is open or the menu is being edited. Back presses unwind the
 * menu, the drawer and then the stack, in that order, before a two-press exit.
 */
package com.solriro.zennelia.module.main;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.solriro.zennelia.R;
import com.solriro.zennelia.common.utils.L;
import com.solriro.zennelia.common.utils.StatusBarUtils;
import com.solriro.zennelia.common.utils.ToastUtils;
import com.solriro.zennelia.module.base.MvpBaseActivity;
import com.solriro.zennelia.module.filter.FilterConfig;
import com.solriro.zennelia.module.filter.ui.FilterParentFragment;
import com.solriro.zennelia.module.main.menu.FunctionMenuFragment;
import com.solriro.zennelia.module.main.menu.MainFunctionMenuManager;
import com.solriro.zennelia.module.main.more.BannerHelper;
import com.solriro.zennelia.module.shopcart.other.ChooseOrderTypeFragment;
import com.solriro.zennelia.rxBus.BaseEvent;
import com.solriro.zennelia.rxBus.Event;
import com.solriro.zennelia.rxBus.EventBean;
import com.solriro.zennelia.rxBus.RxBus;
import com.solriro.zennelia.ui.widget.base.SlidingMenu;
import com.solriro.zennelia.ui.widget.logic.DrawMenuLayout;

public class MainActivity extends MvpBaseActivity<MainPresenter> implements MainView {
    public final static String TAG = "MainActivity";

    @BindView(R.id.slidingMenu)
    SlidingMenu slidingMenu;
    @BindView(R.id.horizontalDrawerLayout)
    DrawerLayout rightDrawerLayout;
    @BindView(R.id.drawmenu)
    DrawMenuLayout drawMenuLayout;

    /**
     * Time in milliseconds of the last back press that showed the exit toast. It starts at 0, so
     * the first press on the main screen always shows the toast instead of exiting.
     */
    private long lastBackTime = 0;
    FragmentManager fragmentManager;
    FragmentStack fragmentStack;
    /**
     * Runs the delayed filter update; onDestroy clears its pending callbacks.
     */
    private Handler handler;
    /**
     * Created once here and kept for the activity's life; the drawer-close listener and the
     * filter-lock event both call into it.
     */
    private FilterParentFragment parentFragment;

    @Override
    protected boolean willHandleMemory() {
        return true;
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);

        // The context must be set before the presenter requests at the end of this method.
        mPresenter.setContext(mContext);
        receiveEvent();
        handler = new Handler();
        fragmentManager = getSupportFragmentManager();

        // The stack only manages fragments in the center container; the left menu and the filter
        // fragment are placed directly with the fragment manager.
        fragmentStack = new FragmentStack(fragmentManager, R.id.center_container);
        FunctionMenuFragment menuFragment = FunctionMenuFragment.newInstance();
        fragmentManager.beginTransaction().replace(R.id.left_container, menuFragment, FunctionMenuFragment.class.getSimpleName()).commit();
        MainFragment mainFragment = MainFragment.newInstance();
        fragmentManager.beginTransaction().replace(R.id.center_container, mainFragment, MainFragment.class.getSimpleName()).commit();
        // Registering MainFragment as the root makes it the top fragment until something is
        // pushed, which the back handling and the edit-visibility checks rely on.
        fragmentStack.pushRootFragment(mainFragment);

        drawMenuLayout.setDrawerLayout(rightDrawerLayout);
        // The drawer layout's top space equals the toolbar height.
        drawMenuLayout.setTopSpaceHeight(StatusBarUtils.getToolbarHeight(mContext));
        parentFragment = new FilterParentFragment(null);
        fragmentManager.beginTransaction().replace(R.id.container, parentFragment, FilterParentFragment.class.getSimpleName()).commit();
        // While the filter drawer is open, the sliding menu is told not to intercept touches.
        // Closing the drawer restores interception and refreshes the filter fragment.
        rightDrawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerOpened(View drawerView) {
                slidingMenu.setNotIntercept(true);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                slidingMenu.setNotIntercept(false);
                parentFragment.updateWhenDrawerClosed();
            }
        });
        slidingMenu.setForbid(true);
        mPresenter.getMaskToken();
        mPresenter.checkAppVersion();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // With the window background cleared, only the layout's own views paint the screen.
        getWindow().setBackgroundDrawable(null);
    }

    @Override
    protected void onReceiveEvent(int eventType, BaseEvent event) {
        switch (eventType) {
            case Event.EVENT_MAIN_ACTION_OPEN_LEFT_MENU:
                if (slidingMenu != null)
                    slidingMenu.openLeftMenu();
                break;
            case Event.EVENT_MAIN_ACTION_OPEN_RIGHT_MENU:
                if (slidingMenu != null)
                    slidingMenu.openRightMenu();
                break;
            case Event.EVENT_MAIN_ACTION_CLOSE_MENU:
                closeSlideMenu();
                break;

            case Event.EVENT_MAIN_ACTION_TOGGLE_LEFT_MENU:
                if (slidingMenu != null)
                    slidingMenu.toggleLeftMenu();
                break;
            case Event.EVENT_MAIN_ACTION_TOGGLE_RIGHT_MENU:
                if (slidingMenu != null)
                    slidingMenu.toggleRightMenu();
                break;
            // The event data must be a Fragment class. The stack switches to it, then edit
            // visibility and the drawer lock are recomputed from the new top.
            case Event.EVENT_MAIN_ACTION_TO_FRAGMENT:
                closeSlideMenu();
                Class<? extends Fragment> clazz = (Class<? extends Fragment>) event.getData();
                fragmentStack.toFragment(clazz);
                checkMenuEditVisibility();
                checkRightDrawerEnable();
                break;
            case Event.EVENT_MAIN_ACTION_ADD_FRAGMENT:
                closeSlideMenu();
                // Carries the fragment in O1 and its tag in O2.
                EventBean data = (EventBean) event.getData();
                String tag = (String) data.getO2();
                Fragment fragment = (Fragment) data.getO1();
                fragmentStack.pushFragment(fragment, tag);
                checkMenuEditVisibility();
                checkRightDrawerEnable();
                break;
            case Event.EVENT_MAIN_ACTION_REMOVE_FRAGMENT:
                closeSlideMenu();
                Fragment rmfragment = (Fragment) event.getData();
                fragmentStack.removeFragment(rmfragment);
                checkMenuEditVisibility();
                checkRightDrawerEnable();
                break;
            // Interception stays off until FINISH_MENU or RESET_MENU turns it back on.
            case Event.EVENT_MAIN_ACTION_EDIT_MENU:
                slidingMenu.setNotIntercept(true);
                break;
            case Event.EVENT_MAIN_ACTION_FINISH_MENU:
            case Event.EVENT_MAIN_ACTION_RESET_MENU:
                slidingMenu.setNotIntercept(false);
                closeSlideMenu();
                break;
            // Only closes the menu here; MainFragment handles the same event by switching its
            // pager to the matching page.
            case Event.EVENT_MAIN_ACTION_TO_NAV_FRAGMENT:
                closeSlideMenu();
                break;
            case Event.EVENT_MAIN_ACTION_CONFIG_MENU:
                if (slidingMenu != null)
                    slidingMenu.setNotIntercept((Boolean) event.getData());
                break;
            case Event.EVENT_MAIN_ACTION_SHOW_FILTER:
                if (rightDrawerLayout != null) {
                    // The data is a Boolean: true opens the right drawer, false closes all
                    // drawers.
                    boolean open = (boolean) event.getData();
                    if (open)
                        rightDrawerLayout.openDrawer(Gravity.RIGHT);
                    else
                        rightDrawerLayout.closeDrawers();
                }
                break;
            case Event.EVENT_MAIN_ACTION_SHOULD_LOCK_FILTER:
                if (rightDrawerLayout != null) {
                    // O1 is an isReset flag and O2 the FilterConfig. false locks the drawer
                    // closed; true unlocks it and applies the config 300 ms later.
                    EventBean eventBean = (EventBean) event.getData();
                    boolean isReset = (boolean) eventBean.getO1();

                    final FilterConfig filterConfig = (FilterConfig) eventBean.getO2();
                    if (!isReset) {
                        configRightDrawer(true);
                    } else {
                        configRightDrawer(false);
                        // update the filter after a short delay
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                parentFragment.updateFragmentByConfig(filterConfig);
                            }
                        }, 300);
                    }
                }
                break;
        }
    }

    /**
     * Locking first closes any open drawer, then sets LOCKED_CLOSED so it cannot be swiped open.
     * Unlocking returns the layout to its default lock behavior.
     */
    private void configRightDrawer(boolean lock) {
        if (lock) {
            rightDrawerLayout.closeDrawers();
            rightDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        } else {
            rightDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNDEFINED);
        }
    }

    /**
     * Only the left menu is closed. The null check covers calls made while the view fields are
     * unbound.
     */
    private void closeSlideMenu() {
        if (slidingMenu != null)
            slidingMenu.closeLeftMenu();
    }

    /**
     * With an empty stack nothing is sent, so the last visibility stays in effect.
     */
    private void checkMenuEditVisibility() {
        Fragment topFragment = fragmentStack.getTopFragment();
        if (topFragment != null)
            MainActionManager.MenuEditVisibility(topFragment instanceof MainFragment);
    }

    private void checkRightDrawerEnable() {
        Fragment topFragment = fragmentStack.getTopFragment();
        if (topFragment != null)
            configRightDrawer(topFragment instanceof ChooseOrderTypeFragment);
    }

    /**
     * Returns false for an empty stack as well as for any top fragment other than MainFragment.
     */
    public boolean isCurrentTopFragment() {
        Fragment topFragment = fragmentStack.getTopFragment();
        if (topFragment != null)
            return topFragment instanceof MainFragment;
        return false;
    }

    @Nullable
    public Fragment getTopFragment() {
        return fragmentStack.getTopFragment();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Each step consumes the press and returns. Edit mode swallows it entirely, then an open
     * sliding menu, an open right drawer and a stack pop each take precedence in that order.
     */
    @Override
    public void onBackPressed() {
        if (MainFunctionMenuManager.getInstance().isMenuEdit()) {
            return;
        }
        if (!slidingMenu.isMenuClose()) {
            closeSlideMenu();
            return;
        }
        if (rightDrawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            rightDrawerLayout.closeDrawers();
            return;
        }
        // After a pop, the new top decides edit visibility and drawer lock.
        if (fragmentStack.onBackPressed()) {
            checkMenuEditVisibility();
            checkRightDrawerEnable();
            return;
        }
        // Only on MainFragment is the double-press exit used. A press more than 2000 ms after
        // lastBackTime shows the toast and resets the clock; otherwise the activity finishes. For
        // example, presses at 10000 and 11500 ms exit, while presses at 10000 and 12500 show the
        // toast twice. Other tops go straight to super.onBackPressed.
        Fragment topFragment = getTopFragment();
        if (topFragment instanceof MainFragment) {
            if (System.currentTimeMillis() - lastBackTime > 2000) {
                lastBackTime = System.currentTimeMillis();
                ToastUtils.showShort(mContext, "再按一次退出多客");
                return;
            } else {
                finish();
                // A new Handler is used rather than the field, so onDestroy's cleanup does not
                // cancel the process kill scheduled 300 ms after finish.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        android.os.Process.killProcess(android.os.Process.myPid());
                    }
                }, 300);
            }
        }
        super.onBackPressed();
    }

    @Override
    public void syncSuccess() {
        L.e("zennelia--->", "getbanners start");

        // Asks the presenter for banners first, then for the print templates to be saved.
        mPresenter.getBanners();

        L.e("zennelia--->", "printer templates");

        mPresenter.savePrintTemplates();
    }

    @Override
    public void getBannersSuccess() {
        // The dialog is shown only when BannerHelper's pre-save type is true; the layout is
        // inflated without a parent.
        if (BannerHelper.INSTANCE.getPreSaveType()) {
            BannerHelper.INSTANCE
                    .showMainIndexDialog(mContext,
                            LayoutInflater.from(mContext).inflate(R.layout.dialog_main_banner, null));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
        // Clears every sticky event held by the bus, not just this screen's.
        RxBus.getInstance().removeAllStickyEvents();
    }
}
