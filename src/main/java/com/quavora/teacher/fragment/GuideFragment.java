/*
 * Shows a fixed set of guide pages in a ViewPager fed by a private PagerAdapter, and records the
 * shown flag as soon as its activity is created. Each page is inflated on demand from IMAGE_IDS
 * and TEXT_IDS by position. The last page's button calls startUse, which opens login and closes
 * this activity.
 */
package com.quavora.teacher.fragment;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavora.teacher.R;
import com.quavora.teacher.base.BaseAbsFragment;
import com.quavora.teacher.ui.LoginActivity;
import com.quavora.teacher.util.Utils;
import com.quavora.teacher.util.ViewUtils;

/**
 * 引导页. Shown on the first start only: it sets the flag SplashFragment reads, and the button on
 * the last page opens the login screen.
 */
public class GuideFragment extends BaseAbsFragment {

    private static final int[] IMAGE_IDS = {
            R.drawable.shape_guide_0, R.drawable.shape_guide_1, R.drawable.shape_guide_2
    };
    /**
     * Indexed by the same position as IMAGE_IDS, so both arrays must have the same length and
     * order.
     */
    private static final int[] TEXT_IDS = {
            R.string.guide_text_0, R.string.guide_text_1, R.string.guide_text_2
    };

    private ViewPager mViewPager;

    public static GuideFragment newInstance() {
        return new GuideFragment();
    }

    @Override
    protected int getFragmentResourceId() {
        return R.layout.frag_guide;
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
        // The guide counts as shown once it has been opened.
        mSharedPreferencesHelper.putBoolean(SplashFragment.KEY_GUIDE_SHOWN, true);
        mViewPager.setAdapter(new GuidePagerAdapter());
    }

    private void startUse() {
        Utils.getInstance().startNewActivity(LoginActivity.class);
        // Finishing the activity means Back from login does not return to the guide.
        getActivity().finish();
    }

    /**
     * One page per entry of IMAGE_IDS; only the last page shows the start button.
     */
    private class GuidePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // With three images the pages are 0 to 2, and only position 2 gets the start button.
            return IMAGE_IDS.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page view itself is the key returned by instantiateItem, so an identity
            // comparison is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated without attaching, so the adapter can add the page itself below, as the
            // PagerAdapter contract expects.
            View page = LayoutInflater.from(container.getContext()).inflate(R.layout.item_guide, container, false);
            ((ImageView) page.findViewById(R.id.iv_guide)).setImageResource(IMAGE_IDS[position]);
            ((TextView) page.findViewById(R.id.tv_guide)).setText(TEXT_IDS[position]);
            TextView start = (TextView) page.findViewById(R.id.tv_start);
            if (position == IMAGE_IDS.length - 1) {
                ViewUtils.setViewsVisible(true, start);
                start.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startUse();
                    }
                });
            } else {
                ViewUtils.setViewsGone(true, start);
            }
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes a page the pager no longer keeps; a later visit inflates it again.
            container.removeView((View) object);
        }
    }
}
