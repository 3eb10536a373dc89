package com.solriro.zennelia.module.main;

import android.support.v4.app.Fragment;

import com.solriro.zennelia.bean.NavigationItem;
import com.solriro.zennelia.module.filter.FilterConfig;
import com.solriro.zennelia.rxBus.BaseEvent;
import com.solriro.zennelia.rxBus.EventBean;
import com.solriro.zennelia.rxBus.RxBus;

/**
 * Each action posts a BaseEvent code on RxBus, and subscribers tell the actions apart by code
 * alone. Codes 11000 through 11020 are all taken, so a new action needs an unused code.
 */
public class MainActionManager {
	/**
	 * fragment 配置菜单
	 * @param showMenu
     */
	public static void configMenu(boolean showMenu){
		// The payload is a Boolean, so the receiver of 11018 must read it as one.
		RxBus.getInstance().post(new BaseEvent<>(11018,showMenu));
	}

	public static void closeMenu(){
		RxBus.getInstance().post(new BaseEvent<>(11002));
	}

	public static void openLeftMenu(){
		RxBus.getInstance().post(new BaseEvent<>(11000));
	}

	public static void openRightMenu(){
		RxBus.getInstance().post(new BaseEvent<>(11001));
	}

	public static void toggleLeftMenu(){
		RxBus.getInstance().post(new BaseEvent<>(11003));
	}

	public static void toggleRightMenu(){
		RxBus.getInstance().post(new BaseEvent<>(11004));
	}

	public static void showSearchView(){
		RxBus.getInstance().post(new BaseEvent<>(11005));
	}

	public static void showCenterView(){
		RxBus.getInstance().post(new BaseEvent<>(11006));
	}

	public static void showOrHideFilter(boolean show){
		RxBus.getInstance().post(new BaseEvent<>(11019,show));
	}

	public static void configFilter(boolean supportFilter , FilterConfig filterConfig){
		// Both values travel in one EventBean because the event carries a single payload.
		RxBus.getInstance().post(new BaseEvent<>(11020,new EventBean(supportFilter,filterConfig)));
	}
	public static void addFragment(Fragment fragment,String tag){
		// The fragment and its tag share one EventBean, as pushFragment needs both.
		RxBus.getInstance().post(new BaseEvent<>(11007,new EventBean(fragment,tag)));
	}

	public static void removeFragment(Fragment fragment){
		RxBus.getInstance().post(new BaseEvent<>(11008,fragment));
	}
	public static void toFragment(Class<? extends Fragment> fragmentClass){
		// Sends the class, not an instance. FragmentStack.toFragment creates the fragment only if
		// the class is not already on the stack.
		RxBus.getInstance().post(new BaseEvent<>(11009,fragmentClass));
	}

	/**
	 * 跳转到某个nav
	 *
	 * @param item nav
	 */
	public static void toNavFragment(NavigationItem item){
		RxBus.getInstance().post(new BaseEvent<>(11017,item));
	}

	public static void MenuEdit(){
		RxBus.getInstance().post(new BaseEvent<>(11010));
	}

	public static void MenuFinish(){
		RxBus.getInstance().post(new BaseEvent<>(11011));
	}

	public static void MenuReset(){
		RxBus.getInstance().post(new BaseEvent<>(11012));
	}

	public static void MenuResetVisibility(){
		RxBus.getInstance().post(new BaseEvent<>(11015));
	}

	public static void MenuEditVisibility(boolean visibility){
		RxBus.getInstance().post(new BaseEvent<>(11016,visibility));
	}

	public static void MenuAdd(NavigationItem item){
		RxBus.getInstance().post(new BaseEvent<>(11013,item));
	}

	public static void MenuDelete(NavigationItem item){
		RxBus.getInstance().post(new BaseEvent<>(11014,item));
	}
}
