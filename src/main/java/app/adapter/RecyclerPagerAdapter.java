/*
 * Pages a fixed list of prebuilt RecyclerViews in a ViewPager, with one title per page. Each page
 * object is the RecyclerView itself: it is added to the container when the pager instantiates it
 * and removed when the pager destroys it.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class RecyclerPagerAdapter extends PagerAdapter {

    public String[] titles;
    public List<RecyclerView> views;

    public RecyclerPagerAdapter(List<RecyclerView> views, String[] titles) {
        this.views = views;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // An identity comparison works because instantiateItem returns the very view it added.
        return arg0 == arg1;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        RecyclerView r = views.get(position);
        container.addView(r);
        return r;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position));
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles must hold at least as many entries as views, or this throws for the later pages.
        return titles[position];
    }
}
