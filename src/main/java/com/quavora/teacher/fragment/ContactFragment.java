/*
 * Builds a two-page pager of ContactListFragment children and keeps it in step with the activity's
 * toggle in both directions. onCreateView only finds the pager. The pages and the page listener
 * are attached in onActivityCreated, so setPosition can move the pager only once the view exists.
 */
package com.quavora.teacher.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavora.teacher.R;
import com.quavora.teacher.adapter.HomeViewPagerAdapter;
import com.quavora.teacher.base.BaseAbsFragment;
import com.quavora.teacher.param.ContactSelectParam;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;

/**
 * HomeActivity's contact tab: colleagues on page 0, parents on page 1. HomeActivity's toggle picks
 * the page through setPosition; a swipe posts ContactSelectParam so the toggle follows.
 */
public class ContactFragment extends BaseAbsFragment {

    private ViewPager mViewPager;

    public static ContactFragment newInstance() {
        return new ContactFragment();
    }

    @Override
    protected int getFragmentResourceId() {
        return R.layout.frag_contact;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        mViewPager = (ViewPager) rootView.findViewById(R.id.view_pager);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The order sets the page index: TYPE_TEACHER at 0 and TYPE_PARENT at 1, matching the
        // numbers setPosition takes.
        ArrayList<Fragment> fragList = new ArrayList<>();
        fragList.add(ContactListFragment.newInstance(ContactListFragment.TYPE_TEACHER));
        fragList.add(ContactListFragment.newInstance(ContactListFragment.TYPE_PARENT));
        mViewPager.setAdapter(new HomeViewPagerAdapter(getChildFragmentManager(), fragList));
        // This fires on swipes and also when setPosition moves the pager to a different page, so
        // the toggle is told of either change.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                ContactSelectParam param = new ContactSelectParam();
                param.position = position;
                EventBus.getDefault().post(param);
            }
        });
    }

    /**
     * 0 shows the colleagues, 1 the parents.
     */
    public void setPosition(int position) {
        // Before onCreateView has run there is no pager, so the call does nothing and the
        // requested page is not kept for later.
        if (mViewPager != null) {
            mViewPager.setCurrentItem(position);
        }
    }
}
