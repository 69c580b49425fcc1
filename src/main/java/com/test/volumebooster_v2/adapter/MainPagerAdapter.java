/*
 * Keeps two parallel lists, the pages and their titles, which addFragment grows together so that
 * one position indexes both. The pager reads the page count, each page and each title straight
 * from these lists.
 */
package com.test.volumebooster_v2.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * The main screen's pages, in the order they are added, each with its title.
 */
public class MainPagerAdapter extends FragmentPagerAdapter {

    /**
     * Index i here matches index i in titles only while both lists grow through addFragment, since
     * getCount uses this list's size for both.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();
    public ArrayList<String> titles = new ArrayList<>();

    @SuppressWarnings("deprecation")
    public MainPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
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
}
