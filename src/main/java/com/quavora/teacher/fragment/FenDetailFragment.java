/*
 * Lists score detail rows for one course in a vertical RecyclerView. Views are bound in
 * onCreateView on the root that the base class returns. onActivityCreated then attaches a linear
 * layout manager and a new adapter, and the parent passes rows in later through setData together
 * with the course name.
 */
package com.quavora.teacher.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavora.teacher.R;
import com.quavora.teacher.adapter.FenDetailAdapter;
import com.quavora.teacher.base.BaseAbsFragment;
import com.quavora.teacher.bean.ScoreClassDetail;

import java.util.ArrayList;

/**
 * 成绩详情
 */
public class FenDetailFragment extends BaseAbsFragment {


    @Bind(R.id.tv_top)
    TextView mTvTop;
    @Bind(R.id.ll_top)
    LinearLayout mLlTop;
    @Bind(R.id.recycle_view)
    RecyclerView mRecycleView;
    private FenDetailAdapter mAdapter;


    public static FenDetailFragment newInstance() {
        return new FenDetailFragment();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setUpViewComponent();
    }

    @Override
    protected int getFragmentResourceId() {
        return R.layout.frag_recyclerview;
    }

    private void setUpViewComponent() {
        // A fresh adapter each time the view is rebuilt, so rows given to an earlier view are not
        // shown again until setData runs.
        mRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new FenDetailAdapter(getActivity());
        mRecycleView.setAdapter(mAdapter);
    }

    /**
     * Must come after onActivityCreated, since mAdapter is only created there; ExamSingleFragment
     * calls it when its score request succeeds with a non-empty list.
     */
    public void setData(ArrayList<ScoreClassDetail> dataList, String courseName) {
        mAdapter.setCourseName(courseName);
        mAdapter.addItems(dataList);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

}
