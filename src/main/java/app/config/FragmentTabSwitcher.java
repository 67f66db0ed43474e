/*
 * Switches fragments in one container as tab views are clicked. setTabViews registers the switcher
 * as click listener on each view, and setFragmentClasses gives a parallel array in which the class
 * at index i belongs to tab i; both must be set before any click. Each fragment is added once,
 * tagged with its tab view's id as a string, and later switches only hide and show fragments.
 * currentFragment and currentTab record the last choice, so the next switch can hide it and clear
 * its selected state.
 */
package app.config;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * 类似Tab切换的FragmentManager封装
 * */

public class FragmentTabSwitcher implements View.OnClickListener {

    // 放入Tab切换的Tabbar布局组件
    public View[] tabViews;

    // 各个按钮对应的Fragment
    public Class<? extends Fragment>[] fragmentClasses;

    // Fragment的参数
    public Bundle[] fragmentArgs;

    // Fragment的容器ID
    public int containerId;

    // 当前选中的Fragment
    public Fragment currentFragment;

    // 当前选中的Tab
    public View currentTab;

    // FragmentManager
    public androidx.fragment.app.FragmentManager fragmentManager;

    /**
     * Only the manager and the container id are fixed here; the tab and fragment arrays are set
     * afterwards.
     */
    public FragmentTabSwitcher(androidx.fragment.app.FragmentManager fragmentManager, int containerId) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    public Fragment getCurrentFragment() {
        return currentFragment;
    }

    @Override
    public void onClick(View v) {
        switchTab(v);
    }

    /**
     * 设置放在Tabbar上面的View
     *
     * @param views 放入Tab切换的Tabbar布局组件, 这里可以是ViewGroup或者具体的View,
     *              ViewGroup的子View会跟随切换选中状态
     * */
    public void setTabViews(View... views) {
        this.tabViews = views;
        for (View view : views) {
            view.setOnClickListener(this);
        }
    }

    public void setFragmentClasses(Class<? extends Fragment>... fragmentClasses) {
        this.fragmentClasses = fragmentClasses;
    }

    /**
     * 切换Tab并且替换/添加Tab对应的Fragment
     *
     * @param view 被Click的View
     * */
    public void switchTab(View view) {
        androidx.fragment.app.FragmentTransaction transaction = this.fragmentManager.beginTransaction();

        // The lookup by tag works because the add below uses the same id string, so tab views need
        // distinct ids; with duplicate ids the first matching tab wins.
        Fragment fragment = this.fragmentManager.findFragmentByTag(String.valueOf(view.getId()));
        // 判断被Click的view是第几个Tab
        int index = -1;
        View tab = null;
        for (int i = 0; i < this.tabViews.length; i++) {
            tab = this.tabViews[i];
            if (view.getId() == tab.getId()) {
                index = i;
                break;
            }
        }
        // 不是Tab上的View则不做处理
        if (index < 0) {
            return;
        }
        //Fragment还未添加: 1. 若当前不为null, 则先隐藏原有Fragment. 2. 新建将要切换的Fragment并且进行初始化并加入FragmentManager
        if (fragment == null) {
            //若当前不为null, 则先隐藏原有Fragment.
            if (this.currentFragment != null) {
                transaction.hide(this.currentFragment);

                if (this.currentTab instanceof ViewGroup) {
                    ViewGroup vg = (ViewGroup) this.currentTab;

                    int childCount = vg.getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        vg.getChildAt(i).setSelected(false);
                    }
                } else if (this.currentTab != null) {
                    this.currentTab.setSelected(false);
                }
            }

            //新建将要切换的Fragment并且进行初始化
            try {
                // newInstance needs a public no-argument constructor on the fragment class.
                // fragmentArgs, when set, is indexed like the tabs, and a null entry means no
                // arguments.
                fragment = this.fragmentClasses[index].newInstance();

                if (this.fragmentArgs != null && this.fragmentArgs[index] != null) {
                    fragment.setArguments(this.fragmentArgs[index]);
                }
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }

            transaction.add(this.containerId, fragment, String.valueOf(this.tabViews[index].getId()));

        } else if (fragment != this.currentFragment) {
            // Clicking the tab that is already current matches neither branch, so the committed
            // transaction is empty and only the selected state is set again.
            if (this.currentFragment != null) {
                transaction.hide(this.currentFragment);

                if (this.currentTab instanceof ViewGroup) {
                    ViewGroup vg = (ViewGroup) this.currentTab;

                    int childCount = vg.getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        vg.getChildAt(i).setSelected(false);
                    }

                } else if (this.currentTab != null) {
                    this.currentTab.setSelected(false);
                }
            }

            transaction.show(fragment);
        }

        transaction.commit();

        // tab is the view the loop matched, because the break leaves it at that index.
        this.currentFragment = fragment;
        this.currentTab = tab;

        // When the tab is a ViewGroup, every child is marked selected but the ViewGroup itself is
        // not; otherwise the view itself is marked.
        if (this.currentTab instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) this.currentTab;
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                viewGroup.getChildAt(i).setSelected(true);
            }

        } else {
            this.currentTab.setSelected(true);
        }
    }

}
