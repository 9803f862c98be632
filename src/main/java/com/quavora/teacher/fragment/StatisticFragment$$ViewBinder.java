/*
 * Binds seven text views from StatisticFragment's layout onto its fields. bind finds each required
 * id, casts the view to TextView and stores it; unbind nulls all seven.
 */
package com.quavora.teacher.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavora.teacher.R;

public class StatisticFragment$$ViewBinder<T extends StatisticFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when an id is missing from the inflated
    // layout, and castView fails when the view is not a TextView, so the layout must keep all
    // seven ids as text views.
    view = finder.findRequiredView(source, R.id.tv_90_up, "field 'mTv90Up'");
    target.mTv90Up = finder.castView(view, R.id.tv_90_up, "field 'mTv90Up'");
    view = finder.findRequiredView(source, R.id.tv_80_up, "field 'mTv80Up'");
    target.mTv80Up = finder.castView(view, R.id.tv_80_up, "field 'mTv80Up'");
    view = finder.findRequiredView(source, R.id.tv_70_up, "field 'mTv70Up'");
    target.mTv70Up = finder.castView(view, R.id.tv_70_up, "field 'mTv70Up'");
    view = finder.findRequiredView(source, R.id.tv_60_up, "field 'mTv60Up'");
    target.mTv60Up = finder.castView(view, R.id.tv_60_up, "field 'mTv60Up'");
    view = finder.findRequiredView(source, R.id.tv_60_down, "field 'mTv60Down'");
    target.mTv60Down = finder.castView(view, R.id.tv_60_down, "field 'mTv60Down'");
    view = finder.findRequiredView(source, R.id.tv_average, "field 'mTvAverage'");
    target.mTvAverage = finder.castView(view, R.id.tv_average, "field 'mTvAverage'");
    view = finder.findRequiredView(source, R.id.tv_grade_rank, "field 'mTvGradeRank'");
    target.mTvGradeRank = finder.castView(view, R.id.tv_grade_rank, "field 'mTvGradeRank'");
  }

  @Override
  public void unbind(T target) {
    // Once nulled, the fields must be bound again before any code writes to them.
    target.mTv90Up = null;
    target.mTv80Up = null;
    target.mTv70Up = null;
    target.mTv60Up = null;
    target.mTv60Down = null;
    target.mTvAverage = null;
    target.mTvGradeRank = null;
  }
}
