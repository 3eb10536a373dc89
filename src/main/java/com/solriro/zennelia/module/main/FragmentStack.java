/*
 * Keeps a Stack that mirrors the fragments added to one container, so the top entry is the one
 * shown. pushRootFragment must come first, because pushFragment hides the current top and
 * removeFragment shows the entry below it. toFragment either unwinds to the nearest entry of a
 * class or creates one with generateFragment and pushes it. onBackPressed lets the top fragment
 * handle back and pops it when it declines.
 */
package com.solriro.zennelia.module.main;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.solriro.zennelia.R;
import com.solriro.zennelia.common.utils.L;
import com.solriro.zennelia.module.base.IActivityBackPressed;
import com.solriro.zennelia.module.main.client.ClientFragment;
import com.solriro.zennelia.module.main.finance.FinanceFragment;
import com.solriro.zennelia.module.main.more.MoreFragment;
import com.solriro.zennelia.module.main.order.MultipleOrderFragment;
import com.solriro.zennelia.module.main.product.ProductListFragment;
import com.solriro.zennelia.module.main.statistics.StatisticsFragment;
import com.solriro.zennelia.module.shopcart.other.ChooseOrderTypeFragment;

import java.util.Stack;

/**
 *	@desc fragment入栈管理器
 *
 */
public class FragmentStack {

	private static final String TAG = "FragmentStack";

	private Stack<Fragment> fragmentStack;
	private FragmentManager fragmentManager;
	private int containerId;
	
	public FragmentStack(FragmentManager fragmentManager, int containerId) {
		this.fragmentManager = fragmentManager;
		this.containerId = containerId;
		fragmentStack = new Stack<Fragment>();
	}

	@Nullable
	public Fragment getTopFragment() {
		// Stack.peek throws EmptyStackException on an empty stack rather than returning null.
		return fragmentStack.peek();
	}

	/**
	 * 直接压入栈底
	 * @param fragment fragment
	 */
	public void pushRootFragment(Fragment fragment){
		// Records the root without a transaction; it is not added to the fragment manager here.
		fragmentStack.push(fragment);
	}

	/**
	 * 添加页面
	 * @param fragment  fragment
	 * @param tag       tag
	 */
	public void pushFragment(Fragment fragment , String tag) {
		if (fragmentManager != null) {
			if (fragment != null) {
				// Skipped when the fragment is already added or the tag is taken, so one tag holds
				// at most one pushed fragment.
				if (!fragment.isAdded() && fragmentManager.findFragmentByTag(tag) == null) {
					fragmentManager
							.beginTransaction()
							.setCustomAnimations(R.anim.right_slide_in, R.anim.left_slide_out, R.anim.left_slide_in, R.anim.right_slide_out)
							.hide(fragmentStack.peek())
							.add(containerId, fragment, tag)
							.commitAllowingStateLoss();
					fragmentStack.push(fragment);
				}
			}
		}
	}

	/**
	 * 移除页面
	 * @param fragment fragment
	 */
	public void removeFragment(Fragment fragment) {
		if (fragmentManager != null) {
			// Needs at least two entries, since the one below the top is shown; the top entry is
			// popped, so the fragment passed should be the top.
			if (fragment != null && fragment.isAdded()) {
				fragmentManager
						.beginTransaction()
						.setCustomAnimations(R.anim.left_slide_in, R.anim.right_slide_out, R.anim.right_slide_in, R.anim.left_slide_out)
						.show(fragmentStack.get(fragmentStack.size() - 2))
						.remove(fragment)
						.commit();

				fragmentStack.pop();
			}
		}
	}

	/**
	 * 跳转到某一页
	 * @param fragmentClass fragmentClass
	 */
	public void toFragment(Class<? extends Fragment> fragmentClass) {
		if (fragmentManager != null){
			if (fragmentClass != null){
				boolean isHadFragment = false;
				for (int i = 0; i < fragmentStack.size(); i++) {
					// Exact class match, so a subclass of fragmentClass does not count.
					if (fragmentStack.get(i).getClass() == fragmentClass){
						isHadFragment = true;
						break;
					}
				}
				// With stack Root, A, B, C, toFragment(A) removes C then B and shows A in one
				// transaction; a class not on the stack is created and pushed under its simple
				// name, and a null from generateFragment is ignored by pushFragment.
				if (isHadFragment){
					FragmentTransaction transaction = fragmentManager
							.beginTransaction()
							.setCustomAnimations(R.anim.left_slide_in, R.anim.right_slide_out, R.anim.right_slide_in, R.anim.left_slide_out);
					while(!fragmentStack.empty() && fragmentStack.peek().getClass() != fragmentClass) {
						transaction.remove(fragmentStack.peek());
						fragmentStack.pop();
					}
					transaction.show(fragmentStack.peek()).commit();
				}else{
					//find and add
					pushFragment(generateFragment(fragmentClass) , fragmentClass.getSimpleName());
				}
			}
		}
	}

	/**
	 * Logs each entry's index and class name, bottom first.
	 */
	private void printCurrentStack(){
		for (int i = 0; i < fragmentStack.size(); i++) {
			L.d(TAG,"fragment stack position :   " +" "+ i + "    " + fragmentStack.get(i).getClass().getSimpleName() );
		}
	}

	public boolean onBackPressed() {
		Fragment fragment = fragmentStack.peek();
		if (fragment != null) {
			// Only fragments that are IActivityBackPressed take part; for any other top fragment
			// this returns false.
			if (fragment instanceof IActivityBackPressed) {
				IActivityBackPressed backPressed = (IActivityBackPressed) fragment;
				boolean res = backPressed.onActivityBackPressed();
				// A fragment that declines back is popped when it is not the root and true is
				// returned; a declining root gives false.
				if (!res) {
					if (fragmentStack.size() > 1) {
						removeFragment(fragment);
						return  true;
					}
				}
				return res;
			}
		}

		return false;
	}

	@Nullable
	public Fragment generateFragment(Class<? extends Fragment> fragmentClass) {
		if (fragmentClass == StatisticsFragment.class) {
			return new StatisticsFragment(false);
		} else if (fragmentClass == ProductListFragment.class) {
			return new ProductListFragment(false);
		} else if (fragmentClass == ClientFragment.class) {
			return new ClientFragment(false);
		} else if (fragmentClass == MultipleOrderFragment.class) {
			return new MultipleOrderFragment(false);
		} else if (fragmentClass == MoreFragment.class) {
			return new MoreFragment(false);
		} else if (fragmentClass == ChooseOrderTypeFragment.class) {
			return new ChooseOrderTypeFragment();
		}else if (fragmentClass == FinanceFragment.class){
			return new FinanceFragment(false);
		}else {
			return null;
		}
	}
}
