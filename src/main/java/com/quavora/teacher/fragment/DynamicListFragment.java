/*
 * Hosts a tabbed pager of two DynamicListAllFragment pages and adds a publish action to the
 * options menu. The view references are found in onCreateView, and the pages, adapter and tab
 * labels are wired in onActivityCreated. The menu appears only because onCreate calls
 * setHasOptionsMenu. Tab labels rely on the tabs that setupWithViewPager creates, so labelling
 * must follow that call.
 */
package com.quavora.teacher.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.quavora.teacher.R;
import com.quavora.teacher.adapter.HomeViewPagerAdapter;
import com.quavora.teacher.base.BaseAbsFragment;
import com.quavora.teacher.ui.PublishDynamicActivity;
import com.quavora.teacher.util.Utils;

import java.util.ArrayList;

/**
 * HomeActivity's dynamic tab: the school's dynamics and the teacher's own in two tabs. Its menu
 * opens the publish screen.
 */
public class DynamicListFragment extends BaseAbsFragment {

    /**
     * Tab titles, in the order of the pages in setUpViewComponent.
     */
    private static final int[] TAB_TITLES = {R.string.dynamic_school, R.string.dynamic_mine};

    private TabLayout mTabLayout;
    private ViewPager mViewPager;

    public static DynamicListFragment newInstance() {
        return new DynamicListFragment();
    }

    @Override
    protected int getFragmentResourceId() {
        return R.layout.frag_dynamic_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, the fragment's onCreateOptionsMenu and onOptionsItemSelected are
        // never invoked.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        mTabLayout = (TabLayout) rootView.findViewById(R.id.tab_layout);
        mViewPager = (ViewPager) rootView.findViewById(R.id.view_pager);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setUpViewComponent();
    }

    private void setUpViewComponent() {
        ArrayList<Fragment> fragList = new ArrayList<>();
        // SCHOOL at index 0 and MINE at index 1 must stay aligned with TAB_TITLES.
        fragList.add(DynamicListAllFragment.newInstance(DynamicListAllFragment.SCHOOL));
        fragList.add(DynamicListAllFragment.newInstance(DynamicListAllFragment.MINE));
        // Child fragments, so the pages live and die with this tab.
        mViewPager.setAdapter(new HomeViewPagerAdapter(getChildFragmentManager(), fragList));
        // Creates one tab per adapter page and replaces any tabs already present, so text set on
        // tabs before this call would be lost.
        mTabLayout.setupWithViewPager(mViewPager);
        // The adapter has no page titles, so the tabs are labelled here.
        for (int i = 0; i < TAB_TITLES.length; i++) {
            // getTabAt returns null past the last tab, so TAB_TITLES must not be longer than the
            // page list.
            mTabLayout.getTabAt(i).setText(TAB_TITLES[i]);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_publish_dynamic, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_publish_dynamic) {
            // Opens the publish screen; every menu item, handled or not, still goes on to the
            // superclass.
            Utils.getInstance().startNewActivity(PublishDynamicActivity.class);
        }
        return super.onOptionsItemSelected(item);
    }
}
