/*
 * Fills the fragment's bound view fields. bind looks up each id in source, casts the view to the
 * field's type and assigns it, and unbind sets the same eighteen fields back to null. The fields
 * are assigned directly, so they must stay non-private and in this package. CourseTableFragment
 * triggers the two calls through ButterKnife.bind in onCreateView and ButterKnife.unbind in
 * onDestroyView.
 */
package com.quavora.teacher.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavora.teacher.R;

public class CourseTableFragment$$ViewBinder<T extends com.quavora.teacher.fragment.CourseTableFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required. A missing id makes findRequiredView throw, and a view of the wrong
   * class makes castView throw; both name the field from the quoted description. The order of the
   * pairs does not matter because each pair uses its own id.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The single reused local holds each found view only until it is cast and stored.
    view = finder.findRequiredView(source, R.id.tv_month, "field 'mTvMonth'");
    target.mTvMonth = finder.castView(view, R.id.tv_month, "field 'mTvMonth'");
    view = finder.findRequiredView(source, R.id.ll_column0, "field 'mLlColumn0'");
    target.mLlColumn0 = finder.castView(view, R.id.ll_column0, "field 'mLlColumn0'");
    view = finder.findRequiredView(source, R.id.tv_day_w1, "field 'mTvDayW1'");
    target.mTvDayW1 = finder.castView(view, R.id.tv_day_w1, "field 'mTvDayW1'");
    view = finder.findRequiredView(source, R.id.ll_column1, "field 'mLlColumn1'");
    target.mLlColumn1 = finder.castView(view, R.id.ll_column1, "field 'mLlColumn1'");
    view = finder.findRequiredView(source, R.id.tv_day_w2, "field 'mTvDayW2'");
    target.mTvDayW2 = finder.castView(view, R.id.tv_day_w2, "field 'mTvDayW2'");
    view = finder.findRequiredView(source, R.id.ll_column2, "field 'mLlColumn2'");
    target.mLlColumn2 = finder.castView(view, R.id.ll_column2, "field 'mLlColumn2'");
    view = finder.findRequiredView(source, R.id.tv_day_w3, "field 'mTvDayW3'");
    target.mTvDayW3 = finder.castView(view, R.id.tv_day_w3, "field 'mTvDayW3'");
    view = finder.findRequiredView(source, R.id.ll_column3, "field 'mLlColumn3'");
    target.mLlColumn3 = finder.castView(view, R.id.ll_column3, "field 'mLlColumn3'");
    view = finder.findRequiredView(source, R.id.tv_day_w4, "field 'mTvDayW4'");
    target.mTvDayW4 = finder.castView(view, R.id.tv_day_w4, "field 'mTvDayW4'");
    view = finder.findRequiredView(source, R.id.ll_column4, "field 'mLlColumn4'");
    target.mLlColumn4 = finder.castView(view, R.id.ll_column4, "field 'mLlColumn4'");
    view = finder.findRequiredView(source, R.id.tv_day_w5, "field 'mTvDayW5'");
    target.mTvDayW5 = finder.castView(view, R.id.tv_day_w5, "field 'mTvDayW5'");
    view = finder.findRequiredView(source, R.id.ll_column5, "field 'mLlColumn5'");
    target.mLlColumn5 = finder.castView(view, R.id.ll_column5, "field 'mLlColumn5'");
    view = finder.findRequiredView(source, R.id.tv_day_w6, "field 'mTvDayW6'");
    target.mTvDayW6 = finder.castView(view, R.id.tv_day_w6, "field 'mTvDayW6'");
    view = finder.findRequiredView(source, R.id.ll_column6, "field 'mLlColumn6'");
    target.mLlColumn6 = finder.castView(view, R.id.ll_column6, "field 'mLlColumn6'");
    view = finder.findRequiredView(source, R.id.tv_day_w7, "field 'mTvDayW7'");
    target.mTvDayW7 = finder.castView(view, R.id.tv_day_w7, "field 'mTvDayW7'");
    view = finder.findRequiredView(source, R.id.ll_column7, "field 'mLlColumn7'");
    target.mLlColumn7 = finder.castView(view, R.id.ll_column7, "field 'mLlColumn7'");
    // mLlWidth and mRlRootView are looked up like the rest. The fragment reads their laid-out
    // sizes and adds marker views to the root.
    view = finder.findRequiredView(source, R.id.ll_width, "field 'mLlWidth'");
    target.mLlWidth = finder.castView(view, R.id.ll_width, "field 'mLlWidth'");
    view = finder.findRequiredView(source, R.id.rl_root_view, "field 'mRlRootView'");
    target.mRlRootView = finder.castView(view, R.id.rl_root_view, "field 'mRlRootView'");
  }

  /**
   * Nulls exactly the eighteen fields that bind set, so the fragment keeps no views after
   * unbinding. The fragment's onSuccess relies on mLlColumn0 being null to skip replies that
   * arrive late.
   */
  @Override
  public void unbind(T target) {
    target.mTvMonth = null;
    target.mLlColumn0 = null;
    target.mTvDayW1 = null;
    target.mLlColumn1 = null;
    target.mTvDayW2 = null;
    target.mLlColumn2 = null;
    target.mTvDayW3 = null;
    target.mLlColumn3 = null;
    target.mTvDayW4 = null;
    target.mLlColumn4 = null;
    target.mTvDayW5 = null;
    target.mLlColumn5 = null;
    target.mTvDayW6 = null;
    target.mLlColumn6 = null;
    target.mTvDayW7 = null;
    target.mLlColumn7 = null;
    target.mLlWidth = null;
    target.mRlRootView = null;
  }
}
