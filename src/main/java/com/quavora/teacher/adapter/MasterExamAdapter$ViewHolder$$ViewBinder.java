/*
 * Looks up each view that MasterExamAdapter.ViewHolder declares with @Bind in an inflated
 * item_master_exam row and stores it in the matching holder field, and unbind clears those fields
 * again. ButterKnife.bind on the holder reaches this binder, so bind runs once per holder, before
 * onBindViewHolder reads any field.
 */
package com.quavora.teacher.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavora.teacher.R;

public class MasterExamAdapter$ViewHolder$$ViewBinder<T extends MasterExamAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_class_name, "field 'mTvClassName'");
    target.mTvClassName = finder.castView(view, R.id.tv_class_name, "field 'mTvClassName'");
    view = finder.findRequiredView(source, R.id.tv_people_num, "field 'mTvPeopleNum'");
    target.mTvPeopleNum = finder.castView(view, R.id.tv_people_num, "field 'mTvPeopleNum'");
    view = finder.findRequiredView(source, R.id.tv_average, "field 'mTvAverage'");
    target.mTvAverage = finder.castView(view, R.id.tv_average, "field 'mTvAverage'");
    view = finder.findRequiredView(source, R.id.ll_average, "field 'mLlAverage'");
    target.mLlAverage = finder.castView(view, R.id.ll_average, "field 'mLlAverage'");
    view = finder.findRequiredView(source, R.id.tv_grade_rank, "field 'mTvGradeRank'");
    target.mTvGradeRank = finder.castView(view, R.id.tv_grade_rank, "field 'mTvGradeRank'");
    view = finder.findRequiredView(source, R.id.ll_grade_rank, "field 'mLlGradeRank'");
    target.mLlGradeRank = finder.castView(view, R.id.ll_grade_rank, "field 'mLlGradeRank'");
    view = finder.findRequiredView(source, R.id.tv_subject_teacher, "field 'mTvSubjectTeacher'");
    target.mTvSubjectTeacher = finder.castView(view, R.id.tv_subject_teacher, "field 'mTvSubjectTeacher'");
    view = finder.findRequiredView(source, R.id.tv_class_master, "field 'mTvClassMaster'");
    target.mTvClassMaster = finder.castView(view, R.id.tv_class_master, "field 'mTvClassMaster'");
  }

  /**
   * Setting every field to null lets the holder drop its references to the row's views.
   */
  @Override public void unbind(T target) {
    target.mTvClassName = null;
    target.mTvPeopleNum = null;
    target.mTvAverage = null;
    target.mLlAverage = null;
    target.mTvGradeRank = null;
    target.mLlGradeRank = null;
    target.mTvSubjectTeacher = null;
    target.mTvClassMaster = null;
  }
}
