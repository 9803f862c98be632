/*
 * Reads a HomeWork from the arguments in onCreate and, once the activity exists, binds it to a
 * vertical list through HomeWorkSingleAdapter. The same object feeds the adapter's header and its
 * student rows. The "data" key written by newInstance and the one read in onCreate must match.
 */
package com.quavora.teacher.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavora.teacher.R;
import com.quavora.teacher.adapter.HomeWorkSingleAdapter;
import com.quavora.teacher.base.BaseAbsFragment;
import com.quavora.teacher.bean.HomeWork;

/**
 * 作业详情: the homework as the header row, then one row per student. The students come with the
 * homework itself (HomeWork.students), so nothing is requested here.
 */
public class HomeWorkSingleFragment extends BaseAbsFragment {

    private RecyclerView mRecycleView;
    private HomeWork mHomeWork;

    public static HomeWorkSingleFragment newInstance(HomeWork homeWork) {
        HomeWorkSingleFragment fragment = new HomeWorkSingleFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", homeWork);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getFragmentResourceId() {
        return R.layout.frag_recyclerview;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Stays null when the fragment was built without arguments; the adapter then gets null
            // and no student rows are added.
            mHomeWork = getArguments().getParcelable("data");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        mRecycleView = (RecyclerView) rootView.findViewById(R.id.recycle_view);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A LinearLayoutManager lays the rows out top to bottom; a RecyclerView without a layout
        // manager shows nothing.
        mRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        HomeWorkSingleAdapter adapter = new HomeWorkSingleAdapter(getActivity(), mHomeWork);
        mRecycleView.setAdapter(adapter);
        // Position 0 is the homework header; the student rows follow it.
        adapter.setHeadCount(1);
        // A homework with a null student list shows only the header.
        if (mHomeWork != null && mHomeWork.students != null) {
            adapter.addItems(mHomeWork.students);
        }
    }
}
