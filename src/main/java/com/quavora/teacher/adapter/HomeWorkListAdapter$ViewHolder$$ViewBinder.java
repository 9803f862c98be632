/*
 * Assigns the five TextView fields of a HomeWorkListAdapter.ViewHolder from the row view and
 * clears them on unbind. Each id is found through ButterKnife's Finder, which fails and names the
 * field when the view is missing, and is then cast to the field's type.
 */
package com.quavora.teacher.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavora.teacher.R;

public class HomeWorkListAdapter$ViewHolder$$ViewBinder<T extends HomeWorkListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The row layout must contain all five ids for binding to complete.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_year, "field 'mTvYear'");
    target.mTvYear = finder.castView(view, R.id.tv_year, "field 'mTvYear'");
    view = finder.findRequiredView(source, R.id.tv_day, "field 'mTvDay'");
    target.mTvDay = finder.castView(view, R.id.tv_day, "field 'mTvDay'");
    view = finder.findRequiredView(source, R.id.tv_class_name, "field 'mTvClassName'");
    target.mTvClassName = finder.castView(view, R.id.tv_class_name, "field 'mTvClassName'");
    view = finder.findRequiredView(source, R.id.tv_readed_num, "field 'mTvReadedNum'");
    target.mTvReadedNum = finder.castView(view, R.id.tv_readed_num, "field 'mTvReadedNum'");
    view = finder.findRequiredView(source, R.id.tv_checked_num, "field 'mTvCheckedNum'");
    target.mTvCheckedNum = finder.castView(view, R.id.tv_checked_num, "field 'mTvCheckedNum'");
  }

  /**
   * Clears only the field references; the click listener the holder sets on its row view is left
   * in place.
   */
  @Override public void unbind(T target) {
    target.mTvYear = null;
    target.mTvDay = null;
    target.mTvClassName = null;
    target.mTvReadedNum = null;
    target.mTvCheckedNum = null;
  }
}
