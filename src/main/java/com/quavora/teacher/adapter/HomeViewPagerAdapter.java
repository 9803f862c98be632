package com.quavora.teacher.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pages over a fixed list of fragments; the list's order is the page order.
 */
public class HomeViewPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<Fragment> mFragList;

    public HomeViewPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragList) {
        super(fm);
        mFragList = fragList;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragList.get(position);
    }

    @Override
    public int getCount() {
        return mFragList.size();
    }
}
