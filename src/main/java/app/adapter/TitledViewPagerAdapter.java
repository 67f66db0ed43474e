/*
 * Pages views in a ViewPager, with titles taken from a parallel list. The page count follows the
 * titles list, so views must hold at least as many entries.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class TitledViewPagerAdapter extends PagerAdapter {

    public List<View> views;
    public List<String> titles;

    public TitledViewPagerAdapter(Context context, List<String> titles, List<View> views) {
        this.titles = titles;
        this.views = views;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View v = views.get(position);
        container.addView(v);
        return v;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the page object the pager hands back rather than looking one up by position.
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object){
        // Returning POSITION_NONE for every page makes notifyDataSetChanged destroy and re-create
        // all pages, so changes to the lists take effect.
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
