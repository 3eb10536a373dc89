/*
 * Static helpers that each post one BaseEvent to the shared RxBus instance, with a fixed event id
 * and sometimes a payload. Callers get no return value, and nothing here waits for or acts on the
 * event; the effect depends on the subscribers for each id. Calls that need two values wrap them
 * in an EventBean, as configFilter and addFragment do.
 */
package com.solriro.zennelia.module.main;

import android.support.v4.app.Fragment;

import com.solriro.zennelia.bean.NavigationItem;
import com.solriro.zennelia.module.filter.FilterConfig;
import com.solriro.zennelia.rxBus.BaseEvent;
import com.solriro.zennelia.rxBus.Event;
import com.solriro.zennelia.rxBus.EventBean;
import com.solriro.zennelia.rxBus.RxBus;

public class MainActionManager {
	/**
	 * fragment 配置菜单
	 * @param showMenu
     */
	public static void configMenu(boolean showMenu){
		// The boolean payload tells listeners whether to show the menu.
		RxBus.getInstance().post(new BaseEvent<>(Event.EVENT_MAIN_ACTION_CONFIG_MENU,showMenu));
	}

	public static void closeMenu(){
		RxBus.getInstance().post(new BaseEvent<>(Event.EVENT_MAIN_ACTION_CLOSE_MENU));
	}

	public static void openLeftMenu(){
		RxBus.getInstance().post(new BaseEvent<>(Event.EVENT_MAIN_ACTION_OPEN_LEFT_MENU));
	}

	public static void openRightMenu(){
		RxBus.getInstance().post(new BaseEvent<>(Event.EVENT_MAIN_ACTION_OPEN_RIGHT_MENU));
	}

	public static void toggleLeftMenu(){
		RxBus.getInstance().post(new BaseEvent<>(Event.EVENT_MAIN_ACTION_TOGGLE_LEFT_MENU));
	}

	public static void toggleRightMenu(){
		RxBus.getInstance().post(new BaseEvent<>(Event.EVENT_MAIN_ACTION_TOGGLE_RIGHT_MENU));
	}

	public static void showSearchView(){
		RxBus.getInstance().post(new BaseEvent<>(Event.EVENT_MAIN_ACTION_SHOW_SEARCH_VIEW));
	}

	public static void showCenterView(){
		RxBus.getInstance().post(new BaseEvent<>(Event.EVENT_MAIN_ACTION_SHOW_CENTER_VIEW));
	}

	public static void showOrHideFilter(boolean show){
		RxBus.getInstance().post(new BaseEvent<>(Event.EVENT_MAIN_ACTION_SHOW_FILTER,show));
	}

	public static void configFilter(boolean supportFilter , FilterConfig filterConfig){
		// Filter support and config travel together in one EventBean.
		RxBus.getInstance().post(new BaseEvent<>(Event.EVENT_MAIN_ACTION_SHOULD_LOCK_FILTER,new EventBean(supportFilter,filterConfig)));
	}
	public static void addFragment(Fragment fragment,String tag){
		// Fragment and tag are wrapped in one EventBean, matching FragmentStack.pushFragment's
		// arguments.
		RxBus.getInstance().post(new BaseEvent<>(Event.EVENT_MAIN_ACTION_ADD_FRAGMENT,new EventBean(fragment,tag)));
	}

	public static void removeFragment(Fragment fragment){
		RxBus.getInstance().post(new BaseEvent<>(Event.EVENT_MAIN_ACTION_REMOVE_FRAGMENT,fragment));
	}
	public static void toFragment(Class<? extends Fragment> fragmentClass){
		// The class object is the payload, matching FragmentStack.toFragment's argument.
		RxBus.getInstance().post(new BaseEvent<>(Event.EVENT_MAIN_ACTION_TO_FRAGMENT,fragmentClass));
	}

	/**
	 * 跳转到某个nav
	 *
	 * @param item nav
	 */
	public static void toNavFragment(NavigationItem item){
		RxBus.getInstance().post(new BaseEvent<>(Event.EVENT_MAIN_ACTION_TO_NAV_FRAGMENT,item));
	}

	/**
	 * The Menu methods below post the menu editing events; only MenuEditVisibility, MenuAdd and
	 * MenuDelete carry a payload.
	 */
	public static void MenuEdit(){
		RxBus.getInstance().post(new BaseEvent<>(Event.EVENT_MAIN_ACTION_EDIT_MENU));
	}

	public static void MenuFinish(){
		RxBus.getInstance().post(new BaseEvent<>(Event.EVENT_MAIN_ACTION_FINISH_MENU));
	}

	public static void MenuReset(){
		RxBus.getInstance().post(new BaseEvent<>(Event.EVENT_MAIN_ACTION_RESET_MENU));
	}

	public static void MenuResetVisibility(){
		RxBus.getInstance().post(new BaseEvent<>(Event.EVENT_MAIN_ACTION_RESET_VISIBILITY));
	}

	public static void MenuEditVisibility(boolean visibility){
		RxBus.getInstance().post(new BaseEvent<>(Event.EVENT_MAIN_ACTION_EDIT_VISIBILITY,visibility));
	}

	public static void MenuAdd(NavigationItem item){
		RxBus.getInstance().post(new BaseEvent<>(Event.EVENT_MAIN_ACTION_ADD_MENU,item));
	}

	public static void MenuDelete(NavigationItem item){
		RxBus.getInstance().post(new BaseEvent<>(Event.EVENT_MAIN_ACTION_DELETE_MENU,item));
	}
}
