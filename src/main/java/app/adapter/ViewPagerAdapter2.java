/*
 * Pages a fixed list of ready-made views in a ViewPager. Each page is added to the container when
 * needed and removed when dropped, and the view itself serves as the page key.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class ViewPagerAdapter2<T extends View> extends androidx.viewpager.widget.PagerAdapter {
    public List<T> pages;

    public ViewPagerAdapter2(List<T> pages) {
        this.pages = pages;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return this.pages.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View item = this.pages.get(position);
        container.addView(item);
        return item;
    }

    @Override
    public int getItemPosition(Object object) {
        // -2 is POSITION_NONE, so each notifyDataSetChanged makes the pager drop and re-add every
        // page.
        return -2;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
