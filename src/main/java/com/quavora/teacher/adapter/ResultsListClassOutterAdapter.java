/*
 * Shows one card per class, each with a header line and a nested ResultsListClassInnerAdapter
 * listing that class's course results. Every outer holder owns its own inner adapter, created once
 * with the holder and handed the course list on each bind. Clicks on inner rows reach the outer
 * adapter's listener with two positions, the outer one first and the inner one second.
 */
package com.quavora.teacher.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavora.teacher.R;
import com.quavora.teacher.base.BaseRecyclerViewAdapter;
import com.quavora.teacher.bean.ScoreClassCourseLists;
import com.quavora.teacher.listener.OnRecyclerViewClickItemListener;

public class ResultsListClassOutterAdapter extends BaseRecyclerViewAdapter<ScoreClassCourseLists> {
    public ResultsListClassOutterAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_results_class_out, parent, false), this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            // The header joins the class name, the class count followed by "人", and sYearName,
            // separated by spaces. A name "A", a count of 40 and a year "B" read "A 40人 B".
            ScoreClassCourseLists scoreClassCourseLists = mDataList.get(position);
            ((ViewHolder) holder).mTvTop.setText(scoreClassCourseLists.className + " "+
            String.valueOf(scoreClassCourseLists.classNumberCount) +"人 "+scoreClassCourseLists.sYearName);
            ((ViewHolder) holder).mAdapter.addItems(scoreClassCourseLists.scoreClassCourses);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_top)
        TextView mTvTop;
        @Bind(R.id.ll_top)
        LinearLayout mLlTop;
        @Bind(R.id.recycle_view)
        RecyclerView mRecycleView;
        private ResultsListClassInnerAdapter mAdapter;

        public ViewHolder(View view, final ResultsListClassOutterAdapter adapter) {
            super(view);
            ButterKnife.bind(this, view);
            mRecycleView.setLayoutManager(new LinearLayoutManager(adapter.mContext));
            // Each holder builds its own inner adapter and layout manager once, so recycling an
            // outer row reuses them rather than creating new ones.
            mAdapter = new ResultsListClassInnerAdapter(adapter.mContext);
            mRecycleView.setAdapter(mAdapter);
            // 内层点击时回传外层位置和内层位置
            mAdapter.setOnRecyclerViewClickItemListener(new OnRecyclerViewClickItemListener() {
                @Override
                public void onItemClick(int position, Object... objects) {
                    if (adapter.onRecyclerViewClickItemListener!=null){
                        // The outer index is this holder's layout position at tap time, and the
                        // inner index comes from the inner listener. The first course of the third
                        // class arrives as (2, 0).
                        adapter.onRecyclerViewClickItemListener.onItemClick(getLayoutPosition(),position);
                    }
                }
            });
        }
    }
}
