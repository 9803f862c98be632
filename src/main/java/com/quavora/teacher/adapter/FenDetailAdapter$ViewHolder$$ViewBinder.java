/*
 * Fills the eight TextView fields of a FenDetailAdapter.ViewHolder from its row view and clears
 * them again. bind looks up each id through ButterKnife's Finder, which fails with the quoted
 * field name when the view is absent, and then casts the view to the field's type. unbind sets the
 * same fields back to null so the holder no longer points at the views.
 */
package com.quavora.teacher.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavora.teacher.R;

public class FenDetailAdapter$ViewHolder$$ViewBinder<T extends FenDetailAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines looks up one id in source and assigns it to a field. The layout must
   * contain all eight ids, or binding stops at the first one that is missing.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_subject, "field 'mTvSubject'");
    target.mTvSubject = finder.castView(view, R.id.tv_subject, "field 'mTvSubject'");
    view = finder.findRequiredView(source, R.id.tv_subject_points, "field 'mTvSubjectPoints'");
    target.mTvSubjectPoints = finder.castView(view, R.id.tv_subject_points, "field 'mTvSubjectPoints'");
    view = finder.findRequiredView(source, R.id.tv_subject_class_rank, "field 'mTvSubjectClassRank'");
    target.mTvSubjectClassRank = finder.castView(view, R.id.tv_subject_class_rank, "field 'mTvSubjectClassRank'");
    view = finder.findRequiredView(source, R.id.tv_subject_grade_rank, "field 'mTvSubjectGradeRank'");
    target.mTvSubjectGradeRank = finder.castView(view, R.id.tv_subject_grade_rank, "field 'mTvSubjectGradeRank'");
    view = finder.findRequiredView(source, R.id.tv_total_points, "field 'mTvTotalPoints'");
    target.mTvTotalPoints = finder.castView(view, R.id.tv_total_points, "field 'mTvTotalPoints'");
    view = finder.findRequiredView(source, R.id.tv_total_class_rank, "field 'mTvTotalClassRank'");
    target.mTvTotalClassRank = finder.castView(view, R.id.tv_total_class_rank, "field 'mTvTotalClassRank'");
    view = finder.findRequiredView(source, R.id.tv_total_grade_rank, "field 'mTvTotalGradeRank'");
    target.mTvTotalGradeRank = finder.castView(view, R.id.tv_total_grade_rank, "field 'mTvTotalGradeRank'");
  }

  /**
   * Nulls exactly the fields that bind assigned. After this, the holder's views must be bound
   * again before onBindViewHolder touches them.
   */
  @Override public void unbind(T target) {
    target.mTvName = null;
    target.mTvSubject = null;
    target.mTvSubjectPoints = null;
    target.mTvSubjectClassRank = null;
    target.mTvSubjectGradeRank = null;
    target.mTvTotalPoints = null;
    target.mTvTotalClassRank = null;
    target.mTvTotalGradeRank = null;
  }
}
