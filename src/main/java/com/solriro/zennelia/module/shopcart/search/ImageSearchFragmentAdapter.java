package com.solriro.zennelia.module.shopcart.search;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * One page per product group of the picture search, titled with the group's name. A state adapter,
 * so a new adapter over rebuilt pages (another customer) shows the new pages, not the old ones.
 */
public class ImageSearchFragmentAdapter extends FragmentStatePagerAdapter {
    private final List<ImageSearchItemFragment> fragments;
    private final List<CharSequence> titles;

    public ImageSearchFragmentAdapter(FragmentManager fm, List<ImageSearchItemFragment> fragments, List<CharSequence> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles != null && position < titles.size() ? titles.get(position) : "";
    }
}
