/*
 * Serves a fixed list of Fragments to a ViewPager through FragmentPagerAdapter, with page titles
 * taken from a parallel array.
 */
package app.adapter;

import androidx.fragment.app.Fragment;

import java.util.List;

/**
 * Fragment适配器
 *
 */
public class FragmentArrayPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

    public List<Fragment> fragments;

    public String[] titles;

    public FragmentArrayPagerAdapter(androidx.fragment.app.FragmentManager host, List<Fragment> fragments,String[] titles) {
        super(host);
        this.fragments = fragments;

        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
            // titles must have at least as many entries as fragments, or this index throws.
            return titles[position];
    }
}
