/*
 * Shows one row per ScoreClassDetail in a RecyclerView. Each row holds a student's name, the
 * current course, and that student's score with class and grade rank, both for the course and for
 * the total. Rows are read by position from the base adapter's mDataList, while the course name is
 * one value shared by all rows and set through setCourseName. Tapping a row passes its position to
 * the base adapter's click listener, if one is set.
 */
package com.quavora.teacher.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavora.teacher.R;
import com.quavora.teacher.base.BaseRecyclerViewAdapter;
import com.quavora.teacher.bean.ScoreClassDetail;
import com.quavora.teacher.util.StringUtils;

/**
 *  成绩详情
 */

public class FenDetailAdapter extends BaseRecyclerViewAdapter<ScoreClassDetail> {

    /**
     * Course title printed in every row's subject column; it stays null until setCourseName is
     * called.
     */
    private String mCourseName;

    public FenDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_fen_detail, parent, false), this);
    }

    /**
     * Does not refresh rows already on screen; only rows bound afterwards pick up the new name.
     */
    public void setCourseName(String courseName) {
        mCourseName = courseName;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ScoreClassDetail scoreClassDetail = mDataList.get(position);
            // An empty name clears the view, so a recycled row does not keep the previous
            // student's name.
            if (StringUtils.notEmpty(scoreClassDetail.studentName)) {
                ((ViewHolder) holder).mTvName.setText(scoreClassDetail.studentName);
            } else {
                ((ViewHolder) holder).mTvName.setText("");
            }
            // When no course name is set, the subject view keeps whatever text it already had.
            if (StringUtils.notEmpty(mCourseName)) {
                ((ViewHolder) holder).mTvSubject.setText(mCourseName);
            }
            ((ViewHolder) holder).mTvSubjectPoints.setText(String.valueOf(scoreClassDetail.score));
            ((ViewHolder) holder).mTvSubjectClassRank.setText(String.valueOf(scoreClassDetail.scoreClassSort));
            ((ViewHolder) holder).mTvSubjectGradeRank.setText(String.valueOf(scoreClassDetail.scoreGradeSort));
            ((ViewHolder) holder).mTvTotalPoints.setText(String.valueOf(scoreClassDetail.totalScore));
            ((ViewHolder) holder).mTvTotalClassRank.setText(String.valueOf(scoreClassDetail.totalScoreClassSort));
            ((ViewHolder) holder).mTvTotalGradeRank.setText(String.valueOf(scoreClassDetail.totalScoreGradeSort));
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_name)
        TextView mTvName;
        @Bind(R.id.tv_subject)
        TextView mTvSubject;
        @Bind(R.id.tv_subject_points)
        TextView mTvSubjectPoints;
        @Bind(R.id.tv_subject_class_rank)
        TextView mTvSubjectClassRank;
        @Bind(R.id.tv_subject_grade_rank)
        TextView mTvSubjectGradeRank;
        @Bind(R.id.tv_total_points)
        TextView mTvTotalPoints;
        @Bind(R.id.tv_total_class_rank)
        TextView mTvTotalClassRank;
        @Bind(R.id.tv_total_grade_rank)
        TextView mTvTotalGradeRank;

        public ViewHolder(View itemView, final FenDetailAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition is read when the tap happens, so the reported index
                    // matches the row's current place in the list rather than the place it was
                    // created at.
                    if (adapter.onRecyclerViewClickItemListener != null)
                        adapter.onRecyclerViewClickItemListener.onItemClick(getLayoutPosition());
                }
            });

        }
    }
}
