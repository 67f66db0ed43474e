/*
 * Pages a fixed list of views in a ViewPager, each with a title that can be edited. Pages are the
 * views themselves, added and removed by position. updateTabTitle rewrites one title in place and
 * notifies the pager so that the tab labels are read again.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.brareren.wiselearn.view.TabLayout.TabLayout;

import java.util.List;

public class TabPagerAdapter extends PagerAdapter {

    public List<View> views;
    public String[] titles;

    public TabPagerAdapter(List<View> views, String[] titles) {
        this.views = views;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // An identity check is enough because each page object is the view added in
        // instantiateItem.
        return arg0 == arg1;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position));
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return this.titles[position];
    }

    public void updateTabTitle(Context activity, TabLayout tl, int position, String newTitle) {
        // Out-of-range positions and null titles are ignored without any error. The array changed
        // is the one passed to the constructor, so anyone else holding it sees the new title.
        if(position < 0 || position >= titles.length || newTitle == null) return;
        titles[position] = newTitle;
        notifyDataSetChanged();
    }
}
