/*
 * Shows counts from a statistics object in five text views. onCreateView binds the views,
 * setStatistic writes the counts as text, and onDestroyView unbinds them.
 */
package com.quavora.teacher.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavora.teacher.R;
import com.quavora.teacher.base.BaseAbsFragment;
import com.quavora.teacher.bean.ScoreClassStatistics;

/**
 * 统计布局子fragment
 */
public class StatisticFragment extends BaseAbsFragment {


    @Bind(R.id.tv_90_up)
    TextView mTv90Up;
    @Bind(R.id.tv_80_up)
    TextView mTv80Up;
    @Bind(R.id.tv_70_up)
    TextView mTv70Up;
    @Bind(R.id.tv_60_up)
    TextView mTv60Up;
    @Bind(R.id.tv_60_down)
    TextView mTv60Down;
    @Bind(R.id.tv_average)
    TextView mTvAverage;
    @Bind(R.id.tv_grade_rank)
    TextView mTvGradeRank;

    private ScoreClassStatistics mStatistics;


    /**
     * @return A new instance of fragment StatisticFragment.
     */
    public static StatisticFragment newInstance() {
        return new StatisticFragment();
    }

    @Override
    protected int getFragmentResourceId() {
        return R.layout.frag_statistic;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding happens after the base class returns the root view, so the @Bind fields can be
        // used only from this point on.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Call only between onCreateView and onDestroyView, while the fields are bound, and with
     * non-null statistics; otherwise the first field read or setText throws NullPointerException.
     * Each count is shown through String.valueOf, so if up90 is 12 the view shows "12".
     */
    public void setStatistic(ScoreClassStatistics statistics) {
        mStatistics = statistics;
        mTv90Up.setText(String.valueOf(mStatistics.up90));
        mTv80Up.setText(String.valueOf(mStatistics.up80));
        mTv70Up.setText(String.valueOf(mStatistics.up70));
        mTv60Up.setText(String.valueOf(mStatistics.up60));
        mTv60Down.setText(String.valueOf(mStatistics.down60));
    }
}
