/*
 * Pages a fixed list of prebuilt Views in a ViewPager. instantiateItem adds the view at that
 * position to the pager and returns the view itself as the page key. destroyItem removes the view,
 * and isViewFromObject matches a page to its key by identity. No page state is saved or restored.
 */
package app.adapter;

import android.os.Parcelable;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {
	public List<View> views;
	public ViewPagerAdapter(List<View> views) {
		this.views=views;
	}
	@Override
	public void destroyItem(View view, int position, Object object) {
		((ViewPager) view).removeView(views.get(position));
	}

	@Override
	public void finishUpdate(View view) {

	}

	@Override
	public int getCount() {
		if (views!=null) {
			return views.size();
		}
		return 0;
	}

	@Override
	public Object instantiateItem(View view, int position) {
		((ViewPager) view).addView(views.get(position), 0);
		return views.get(position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Identity works as the match because instantiateItem returns the View itself as the key
		// object.
		return view == object;
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {

	}

	@Override
	public Parcelable saveState() {
		return null;
	}

	@Override
	public void startUpdate(View view) {

	}

}
