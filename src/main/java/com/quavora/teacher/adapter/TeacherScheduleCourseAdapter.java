/*
 * Shows a course's exam schedule as a single-kind list, one row per mDataList item in order, with
 * no header offset. onBindViewHolder copies the name, date and average score into the row, and
 * each text field falls back to blank when it is empty. Each holder keeps its adapter, so a tap
 * forwards the row position to whatever click listener the adapter holds at that moment.
 */
package com.quavora.teacher.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavora.teacher.R;
import com.quavora.teacher.base.BaseRecyclerViewAdapter;
import com.quavora.teacher.bean.CfsExamScheduleCourse;
import com.quavora.teacher.util.StringUtils;

/**
 * One row per exam of a course: exam name, date and the class's average score. Row taps go to the
 * listener with the row's position.
 */
public class TeacherScheduleCourseAdapter extends BaseRecyclerViewAdapter<CfsExamScheduleCourse> {

    public TeacherScheduleCourseAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_teacher_schedule_course, parent, false), this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            // Position maps straight to the data index; setHeadCount must stay 0 here, or
            // getItemCount would report rows past the end of mDataList.
            CfsExamScheduleCourse course = mDataList.get(position);
            ViewHolder viewHolder = (ViewHolder) holder;
            // Blank instead of a missing value, so a recycled row never shows the previous exam's
            // name or date.
            viewHolder.mTvScheduleName.setText(StringUtils.notEmpty(course.eScheduleName) ? course.eScheduleName : "");
            viewHolder.mTvScheduleDate.setText(StringUtils.notEmpty(course.eScheduleDate) ? course.eScheduleDate : "");
            // Converted to text with String.valueOf; the score is shown as it prints, with no
            // rounding or unit added.
            viewHolder.mTvAverageScore.setText(String.valueOf(course.averageScore));
        }
    }

    protected static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvScheduleName;
        TextView mTvScheduleDate;
        TextView mTvAverageScore;

        public ViewHolder(View itemView, final TeacherScheduleCourseAdapter adapter) {
            super(itemView);
            mTvScheduleName = (TextView) itemView.findViewById(R.id.tv_schedule_name);
            mTvScheduleDate = (TextView) itemView.findViewById(R.id.tv_schedule_date);
            mTvAverageScore = (TextView) itemView.findViewById(R.id.tv_average_score);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps are ignored until a listener is set; getLayoutPosition gives the row's
                    // current place, which equals the data index in this adapter.
                    if (adapter.onRecyclerViewClickItemListener != null) {
                        adapter.onRecyclerViewClickItemListener.onItemClick(getLayoutPosition(), v);
                    }
                }
            });
        }
    }
}
