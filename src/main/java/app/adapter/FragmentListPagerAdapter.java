/*
 * Serves a list of Fragments to a ViewPager through FragmentStatePagerAdapter, with page titles
 * taken from a parallel list that must be at least as long as fragments.
 */
package app.adapter;

import androidx.fragment.app.Fragment;

import java.util.List;

/**
 * Fragment适配器
 *
 */
public class FragmentListPagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {

    public List<Fragment> fragments;

    public List<String> titles;

    public FragmentListPagerAdapter(androidx.fragment.app.FragmentManager host, List<Fragment> fragments,List<String> titles) {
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
            return titles.get(position);
    }

    // no fixed position, so every page is rebuilt on a data change
    @Override
    public int getItemPosition(Object object) {
        // -2 is the value of PagerAdapter.POSITION_NONE, which makes the pager drop and recreate
        // the page.
        return -2;
    }
}
