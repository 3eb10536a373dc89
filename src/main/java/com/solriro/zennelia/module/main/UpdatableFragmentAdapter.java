/*
 * Backs a ViewPager with a fixed fragment list and matching tab titles, tolerates null lists, and
 * makes the pager rebuild every page whenever it is told the data changed.
 */
package com.solriro.zennelia.module.main;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.ViewGroup;

import com.solriro.zennelia.module.base.UpdatableFragmentStatePagerAdapter;

import java.util.List;

/**
 * @desc 定制的带Title的FragmentStatePagerAdapter
 */
public class UpdatableFragmentAdapter extends UpdatableFragmentStatePagerAdapter {
    private List<? extends Fragment> fragments = null;
    private List<CharSequence> pageTitles = null;

    public UpdatableFragmentAdapter(FragmentManager fm, List<? extends Fragment> fragments, List<CharSequence> pageTitles) {
        super(fm);
        this.fragments = fragments;
        this.pageTitles = pageTitles;
    }

    @Override
    public int getCount() {
        if (null == fragments) {
            return 0;
        }
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // A position past the last index returns null instead of throwing.
        if (null == fragments || position > (fragments.size() - 1)) {
            return null;
        }
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (pageTitles == null) {
            return "";
        }
        // Titles are looked up by the same position as fragments, so the title list must be at
        // least as long as the fragment list.
        return pageTitles.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE marks every page as gone, so after notifyDataSetChanged the ViewPager
        // destroys and recreates each page instead of reusing old ones.
        return POSITION_NONE;
    }
}
