/*
 * Hosts two tabbed message fragments in one container, switched by a RadioGroup. initViews wires
 * the views and the tab listener, then initFragments labels the tabs and fills fragments.
 * initFragments adds only the first fragment, and later fragments are added on first selection.
 * switchFragment hides the current fragment and adds or shows the chosen one, tracking the choice
 * in currentIndex. Fragments are tagged "tab" plus their index so that instances already held by
 * the fragment manager are found again and reused.
 */
package com.brareren.wiselearn.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.fragments.MessageListFragment;

import app.config.FontHelper;

import androidx.fragment.app.FragmentTransaction;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.baseclass.OldBaseActivity;
import com.brareren.wiselearn.fragment.ClassMessageFragment;

import java.util.ArrayList;
import java.util.List;

public class ClassMessageActivity extends OldBaseActivity {
    public Typeface typeface;
    public RelativeLayout backLayout;
    
    public TextView titleText;

    /**
     * Index into fragments of the visible tab; it starts at 0 because initFragments adds only the
     * first fragment.
     */
    public int currentIndex = 0;

    public RadioGroup tabGroup;
    public RadioButton[] tabButtons;
    public List<Fragment> fragments = new ArrayList<Fragment>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_message);
        initViews();
        initFragments();
    }

    public final void initFragments() {
        SharedPreferences preferences = getSharedPreferences("Login",
                Activity.MODE_PRIVATE);
        String cookie = preferences.getString("Cookies", null);
        String key = preferences.getString("csrf_code_key", null);
        String value = preferences.getString("csrf_code_value", null);
        String token = preferences.getString("token", null);

        // 添加Tab文字
        String[] tabTitles = getResources().getStringArray(
                R.array.class_message_title);
        // The array is sized by the title count but filled by iterating the group's children, so
        // the layout needs at least as many titles as RadioButtons.
        tabButtons = new RadioButton[tabTitles.length];
        RadioButton tabButton;
        for (int i = 0; i < tabGroup.getChildCount(); i++) {
            tabButton = (RadioButton) tabGroup.getChildAt(i);
            tabButtons[i] = tabButton;
            tabButtons[i].setText(tabTitles[i]);
        }

        // 班级消息Fragment
        Fragment restoredClassFragment = getSupportFragmentManager().findFragmentByTag("tab0");
        fragments.add(restoredClassFragment != null ? restoredClassFragment : new ClassMessageFragment());

        // 消息列表Fragment
        Fragment restoredListFragment = getSupportFragmentManager().findFragmentByTag("tab1");
        fragments.add(restoredListFragment != null ? restoredListFragment : new MessageListFragment());

        // 加载第一个Fragment
        FragmentTransaction t = getSupportFragmentManager()
                .beginTransaction();
        // A restored fragment reports isAdded as true and is not added again. The second tab is
        // left for switchFragment to add when it is first selected.
        if (!fragments.get(0).isAdded()) {
            t.add(R.id.fgContent, fragments.get(0), "tab0");
        }

        t.commit();
    }

    public final void initViews() {
        typeface = FontHelper.getIconFont();

        backLayout = (RelativeLayout) findView(R.id.backLayout);

        titleText = (TextView) findView(R.id.titleText);
        titleText.setTypeface(typeface);

        tabGroup = (RadioGroup) findView(R.id.tabGroup);
        
        RadioButton newMessageButton = (RadioButton) findView(R.id.newMessageButton);
        RadioButton privateMessageButton = (RadioButton) findView(R.id.privateMessageButton);

        FrameLayout fgContent = (FrameLayout) findView(R.id.fgContent);

        backLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        tabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A checked button's position in the group is also its index in fragments; the IDs
                // are compared against tabButtons filled in initFragments.
                for (int i = 0; i < tabGroup.getChildCount(); i++) {
                    if (tabButtons[i].getId() == checkedId) {
                        switchFragment(i);
                    }
                }
            }
        });
    }

    public void switchFragment(int index) {
        FragmentTransaction t = getSupportFragmentManager()
                .beginTransaction();

        Fragment currentFragment = fragments.get(currentIndex);
        Fragment nextFragment = fragments.get(index);

        // A tab never shown before is added with the same "tab"+index tag that initFragments looks
        // up. An already added tab is only shown, so hidden fragments keep their state.
        if (!nextFragment.isAdded()) {
            t.hide(currentFragment);
            t.add(R.id.fgContent, nextFragment, "tab" + index);
        } else {
            t.hide(currentFragment);
            t.show(nextFragment);
        }

        t.commit();
        // Updated after committing so the next switch hides this fragment.
        currentIndex = index;
    }
}
