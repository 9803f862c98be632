/*
 * Turns a list of Materials into one PhotoView per item, loads each full-size image with Glide,
 * and pages through them with PicturesViewPagerAdapter. The list and the start index arrive as
 * arguments in onCreate. All the views are built up front in onActivityCreated, and the pager
 * moves to the start index only after the adapter is set.
 */
package com.quavora.teacher.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.quavora.teacher.R;
import com.quavora.teacher.adapter.PicturesViewPagerAdapter;
import com.quavora.teacher.base.BaseAbsFragment;
import com.quavora.teacher.bean.Materials;
import com.quavora.teacher.util.MaterialUrlUtil;

import java.util.ArrayList;

/**
 * 查看大图: the pictures full screen in a pager, opened at the tapped one. A tap on a picture
 * closes the screen.
 */
public class PicturesFragment extends BaseAbsFragment {

    private ViewPager mViewPager;
    private ArrayList<Materials> mMaterials;
    private int mPosition;

    public static PicturesFragment newInstance(ArrayList<Materials> materials, int position) {
        PicturesFragment fragment = new PicturesFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("data", materials);
        bundle.putInt("id", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getFragmentResourceId() {
        return R.layout.frag_pictures;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mMaterials = getArguments().getParcelableArrayList("data");
            // A missing "id" reads as 0, so the pager then opens at the first picture.
            mPosition = getArguments().getInt("id");
        }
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
        ArrayList<PhotoView> photoViews = new ArrayList<>();
        if (mMaterials != null) {
            for (Materials material : mMaterials) {
                // All views are created at once here, rather than as their pages are shown.
                PhotoView photoView = new PhotoView(getActivity());
                photoView.enable();
                photoView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getActivity().finish();
                    }
                });
                // The original size: getImageUrl00 asks for no scaling.
                Glide.with(this).load(MaterialUrlUtil.getImageUrl00(material.materialUrl)).into(photoView);
                photoViews.add(photoView);
            }
        }
        mViewPager.setAdapter(new PicturesViewPagerAdapter(photoViews));
        // ViewPager clamps the index to the pages it has: with 3 pictures, 5 opens the last one
        // and -1 the first.
        mViewPager.setCurrentItem(mPosition);
    }
}
