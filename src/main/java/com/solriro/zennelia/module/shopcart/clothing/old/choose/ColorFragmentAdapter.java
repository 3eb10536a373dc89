package com.solriro.zennelia.module.shopcart.clothing.old.choose;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.solriro.zennelia.common.tuple.Tuple2;

import java.util.List;

/**
 * One page per colour of the selected product (the fragment is the second of each pair, the first
 * is the colour's attribute id), titled with the colour's name. A state adapter, so a new adapter
 * over rebuilt pages (another product) shows the new pages, not the old ones.
 */
public class ColorFragmentAdapter extends FragmentStatePagerAdapter {
    private final List<Tuple2<Long, BaseColorFragment>> fragments;
    private final List<CharSequence> titles;

    public ColorFragmentAdapter(FragmentManager fm, List<Tuple2<Long, BaseColorFragment>> fragments, List<CharSequence> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position)._2;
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
