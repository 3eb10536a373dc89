/*
 * Drives a ViewPager with fragments: instantiateItem and destroyItem queue adds and removes into
 * one shared transaction that finishUpdate commits, so the pager's startUpdate, instantiate or
 * destroy, then finishUpdate order is required. Live fragments and saved states sit in two maps
 * keyed by page id. A page moves from the first map to the second when it is destroyed while
 * added, and its state is handed back when that id is instantiated again. setPrimaryItem gives the
 * menu and user-visible hint to the current page only, and saveState and restoreState carry both
 * maps through a bundle with prefixed keys.
 */
package com.solriro.zennelia.module.base;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.util.LongSparseArray;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * A FragmentStatePagerAdapter whose pages are keyed by {@link #getItemId(int)} instead of their
 * position, so the fragment list can be replaced or reordered and notifyDataSetChanged shows the
 * new pages (subclasses return POSITION_NONE from getItemPosition). Saved states of removed pages
 * are kept per id and given back when a page with the same id comes again.
 */
public abstract class UpdatableFragmentStatePagerAdapter extends PagerAdapter {

    private final FragmentManager mFragmentManager;
    /**
     * Opened lazily by the first instantiate or destroy of an update and shared by the rest until
     * finishUpdate commits and clears it.
     */
    private FragmentTransaction mCurTransaction = null;

    /**
     * Live fragments by page id; destroyItem finds the id by the fragment object, so the same
     * instance must come back to it.
     */
    private final LongSparseArray<Fragment> mFragments = new LongSparseArray<>();
    private final LongSparseArray<Fragment.SavedState> mSavedStates = new LongSparseArray<>();
    private Fragment mCurrentPrimaryItem = null;

    public UpdatableFragmentStatePagerAdapter(FragmentManager fm) {
        mFragmentManager = fm;
    }

    /**
     * Return the Fragment associated with a specified position.
     */
    public abstract Fragment getItem(int position);

    /**
     * A stable id for the page at this position; by default the position itself.
     */
    public long getItemId(int position) {
        // Ids equal to positions make the adapter behave like a plain state adapter; a subclass
        // that reorders pages must return an id that follows the page, not its slot.
        return position;
    }

    @Override
    public void startUpdate(@NonNull ViewGroup container) {
        // Fragments are added into the container by its id, so a pager without an id cannot host
        // them.
        if (container.getId() == View.NO_ID) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        long id = getItemId(position);
        // A fragment still alive for this id is reused, and no transaction is opened for it.
        Fragment f = mFragments.get(id);
        if (f != null) {
            return f;
        }
        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }
        Fragment fragment = getItem(position);
        Fragment.SavedState fss = mSavedStates.get(id);
        // Saved state can only be applied before the fragment is added; getItem may hand back an
        // instance that is already attached.
        if (fss != null && !fragment.isAdded()) {
            fragment.setInitialSavedState(fss);
        }
        // Every page starts with menu and visible hint off; setPrimaryItem turns them on for the
        // current page.
        fragment.setMenuVisibility(false);
        fragment.setUserVisibleHint(false);
        mFragments.put(id, fragment);
        mCurTransaction.add(container.getId(), fragment);
        return fragment;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        Fragment fragment = (Fragment) object;
        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }
        // The id is found from the fragment, not from position, because after a data change the
        // position passed in may no longer map to the same id.
        int index = mFragments.indexOfValue(fragment);
        if (index >= 0) {
            long id = mFragments.keyAt(index);
            mFragments.removeAt(index);
            if (fragment.isAdded()) {
                // A page destroyed while added keeps its state under its id; leaving id 7 stores
                // its state at 7, and instantiating id 7 later restores it.
                mSavedStates.put(id, mFragmentManager.saveFragmentInstanceState(fragment));
            } else {
                mSavedStates.remove(id);
            }
        }
        mCurTransaction.remove(fragment);
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        Fragment fragment = (Fragment) object;
        if (fragment != mCurrentPrimaryItem) {
            if (mCurrentPrimaryItem != null) {
                mCurrentPrimaryItem.setMenuVisibility(false);
                mCurrentPrimaryItem.setUserVisibleHint(false);
            }
            fragment.setMenuVisibility(true);
            fragment.setUserVisibleHint(true);
            mCurrentPrimaryItem = fragment;
        }
    }

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        if (mCurTransaction != null) {
            // Runs synchronously so the added fragments have views before the pager calls
            // isViewFromObject; state loss is allowed so a commit after the host saved its state
            // does not throw.
            mCurTransaction.commitNowAllowingStateLoss();
            mCurTransaction = null;
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return ((Fragment) object).getView() == view;
    }

    @Override
    public Parcelable saveState() {
        Bundle state = new Bundle();
        long[] stateIds = new long[mSavedStates.size()];
        for (int i = 0; i < mSavedStates.size(); i++) {
            stateIds[i] = mSavedStates.keyAt(i);
            // Keys are prefixed by kind: id 7 gives "s7" for its saved state and "f7" for its live
            // fragment, and the stateIds array records which "s" keys exist.
            state.putParcelable("s" + stateIds[i], mSavedStates.valueAt(i));
        }
        state.putLongArray("stateIds", stateIds);
        for (int i = 0; i < mFragments.size(); i++) {
            Fragment f = mFragments.valueAt(i);
            if (f != null && f.isAdded()) {
                mFragmentManager.putFragment(state, "f" + mFragments.keyAt(i), f);
            }
        }
        return state;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        if (state == null) {
            return;
        }
        Bundle bundle = (Bundle) state;
        bundle.setClassLoader(loader);
        // Both maps are replaced by the bundle's content, not merged with what was there.
        mSavedStates.clear();
        mFragments.clear();
        long[] stateIds = bundle.getLongArray("stateIds");
        if (stateIds != null) {
            for (long id : stateIds) {
                Fragment.SavedState ss = bundle.getParcelable("s" + id);
                if (ss != null) {
                    mSavedStates.put(id, ss);
                }
            }
        }
        for (String key : bundle.keySet()) {
            // Only fragment keys start with "f", and the rest of the key is the page id, so "f7"
            // goes back under id 7.
            if (key.startsWith("f")) {
                Fragment f = mFragmentManager.getFragment(bundle, key);
                if (f != null) {
                    // Restored fragments start without a menu until setPrimaryItem picks the
                    // current one.
                    f.setMenuVisibility(false);
                    mFragments.put(Long.parseLong(key.substring(1)), f);
                }
            }
        }
    }
}
