/*
 * Binds the seven views of one class-results row into ResultsListClassInnerAdapter.ViewHolder. For
 * each id, the finder locates the required view in source, casts it to the field's type and
 * assigns it. It fails with the quoted field name if the id is absent. unbind nulls the same seven
 * fields, so the holder drops all its view references.
 */
package com.quavora.teacher.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.quavora.teacher.R;

public class ResultsListClassInnerAdapter$ViewHolder$$ViewBinder<T extends ResultsListClassInnerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_subject, "field 'mTvSubject'");
        target.mTvSubject = finder.castView(view, R.id.tv_subject, "field 'mTvSubject'");
        view = finder.findRequiredView(source, R.id.iv_ranking, "field 'mIvRanking'");
        target.mIvRanking = finder.castView(view, R.id.iv_ranking, "field 'mIvRanking'");
        view = finder.findRequiredView(source, R.id.tv_average, "field 'mTvAverage'");
        target.mTvAverage = finder
                .castView(view, R.id.tv_average, "field 'mTvAverage'");
        view = finder.findRequiredView(source, R.id.tv_subject_teacher, "field 'mTvSubjectTeacher'");
        target.mTvSubjectTeacher = finder
                .castView(view, R.id.tv_subject_teacher, "field 'mTvSubjectTeacher'");
        // rl_left must be a RelativeLayout, and tv_exam_name must be a TextView, or the cast step
        // fails with that field's description.
        view = finder.findRequiredView(source, R.id.rl_left, "field 'mRlLeft'");
        target.mRlLeft = finder
                .castView(view, R.id.rl_left, "field 'mRlLeft'");
        view = finder.findRequiredView(source, R.id.tv_grade_rank, "field 'mTvGradeRank'");
        target.mTvGradeRank = finder
                .castView(view, R.id.tv_grade_rank, "field 'mTvGradeRank'");
        view = finder.findRequiredView(source, R.id.tv_exam_name, "field 'mTvExamName'");
        target.mTvExamName = finder
                .castView(view, R.id.tv_exam_name, "field 'mTvExamName'");
    }

    @Override
    public void unbind(T target) {
        target.mTvSubject = null;
        target.mIvRanking = null;
        target.mTvAverage = null;
        target.mTvSubjectTeacher = null;
        target.mRlLeft = null;
        target.mTvGradeRank = null;
        target.mTvExamName = null;
    }
}
