/*
 * Keeps a list of fragments as the pages of a ViewPager, with a TabLayout in step with it. The
 * constructor finds both views in the activity, gives the pager an adapter that reads the list
 * live, and links the two views with a listener in each direction. add() then appends a page and
 * its tab together, so the n-th call gives both page n and tab n. The activity's layout must
 * already be set when the constructor runs.
 */
package com.alrador.widegt;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragments as the pages of a ViewPager, each with its tab (title, and icon unless 0) on a
 * TabLayout; a tap on a tab turns to its page, and turning a page selects its tab.
 */
public class UTab {
    private final AppCompatActivity activity;
    private final TabLayout tabLayout;
    private final List<Fragment> fragments = new ArrayList<>();
    private final FragmentPagerAdapter adapter;

    public UTab(AppCompatActivity activity, int viewPagerId, int tabLayoutId) {
        this.activity = activity;
        ViewPager viewPager = activity.findViewById(viewPagerId);
        tabLayout = activity.findViewById(tabLayoutId);
        // getItem and getCount read the fragments list on each call, so pages added later are seen
        // after notifyDataSetChanged.
        adapter = new FragmentPagerAdapter(activity.getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        };
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
    }

    public void add(Class<? extends Fragment> fragmentClass, String title, int icon, Bundle args) {
        fragments.add(Fragment.instantiate(activity, fragmentClass.getName(), args));
        adapter.notifyDataSetChanged();
        TabLayout.Tab tab = tabLayout.newTab().setText(title);
        if (icon != 0) {
            tab.setIcon(icon);
        }
        tabLayout.addTab(tab);
    }
}
