/*
 * Pages through a fixed list of PhotoView objects in a ViewPager, one page per view.
 * instantiateItem adds the view at that position to the container and returns the same view as the
 * page key. That is why isViewFromObject can compare by identity. destroyItem removes the view
 * again.
 */
package com.quavora.teacher.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.bm.library.PhotoView;

import java.util.ArrayList;

public class PicturesViewPagerAdapter extends PagerAdapter {

    // 图片展示
    private ArrayList<PhotoView> mListData;

    public PicturesViewPagerAdapter(ArrayList<PhotoView> listData) {
        this.mListData = listData;
    }

    @Override
    public int getCount() {
        return mListData.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView(mListData.get(position));
    }

    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView(mListData.get(position), 0);
        return mListData.get(position);
    }
}
