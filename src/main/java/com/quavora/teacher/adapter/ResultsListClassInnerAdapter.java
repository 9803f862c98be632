/*
 * Lists the per-course results of one class, one ScoreClassCourse per row, showing course name,
 * average score, grade ranking and teacher name. Rows hold no click logic of their own. A tap
 * forwards the row's layout position to the adapter's onRecyclerViewClickItemListener when one is
 * set, which is how an enclosing list learns which course was chosen.
 */
package com.quavora.teacher.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavora.teacher.R;
import com.quavora.teacher.base.BaseRecyclerViewAdapter;
import com.quavora.teacher.bean.ScoreClassCourse;
import com.quavora.teacher.util.StringUtils;

public class ResultsListClassInnerAdapter extends BaseRecyclerViewAdapter<ScoreClassCourse> {
    public ResultsListClassInnerAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_results_class_list, parent, false), this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ScoreClassCourse scoreClassCourse = mDataList.get(position);
            // An empty course name is written as empty text rather than skipped, so a recycled row
            // never shows an earlier item's course. The teacher name below follows the same rule.
            if (StringUtils.notEmpty(scoreClassCourse.courseName)) {
                ((ViewHolder) holder).mTvSubject.setText(scoreClassCourse.courseName);
            } else {
                ((ViewHolder) holder).mTvSubject.setText("");
            }
            ((ViewHolder) holder).mTvAverage.setText(String.valueOf(scoreClassCourse.averageScore));
            ((ViewHolder) holder).mTvGradeRank.setText(String.valueOf(scoreClassCourse.gradeSort));
            if (StringUtils.notEmpty(scoreClassCourse.teacherName)) {
                ((ViewHolder) holder).mTvSubjectTeacher.setText(scoreClassCourse.teacherName);
            } else {
                ((ViewHolder) holder).mTvSubjectTeacher.setText("");
            }
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_subject)
        TextView mTvSubject;
        @Bind(R.id.iv_ranking)
        ImageView mIvRanking;
        @Bind(R.id.tv_average)
        TextView mTvAverage;
        @Bind(R.id.tv_subject_teacher)
        TextView mTvSubjectTeacher;
        @Bind(R.id.rl_left)
        RelativeLayout mRlLeft;
        @Bind(R.id.tv_grade_rank)
        TextView mTvGradeRank;
        @Bind(R.id.tv_exam_name)
        TextView mTvExamName;

        public ViewHolder(View view, final ResultsListClassInnerAdapter adapter) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition is read at tap time, not captured at construction, so the
                    // reported index follows whichever row the holder currently shows.
                    if (adapter.onRecyclerViewClickItemListener!=null){
                        adapter.onRecyclerViewClickItemListener.onItemClick(getLayoutPosition());
                    }
                }
            });
        }
    }
}
