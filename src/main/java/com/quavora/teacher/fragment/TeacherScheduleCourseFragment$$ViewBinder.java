package com.quavora.teacher.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.quavora.teacher.R;

/**
 * Every id must exist in frag_recyclerview. findRequiredView throws when a view is missing, and
 * castView throws when a view has the wrong type.
 */
public class TeacherScheduleCourseFragment$$ViewBinder<T extends TeacherScheduleCourseFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_top, "field 'mLlTop'");
    target.mLlTop = finder.castView(view, R.id.ll_top, "field 'mLlTop'");
    view = finder.findRequiredView(source, R.id.recycle_view, "field 'mRecycleView'");
    target.mRecycleView = finder.castView(view, R.id.recycle_view, "field 'mRecycleView'");
    view = finder.findRequiredView(source, R.id.tv_top, "field 'mTvTop'");
    target.mTvTop = finder.castView(view, R.id.tv_top, "field 'mTvTop'");
  }

  /**
   * After this call the three view fields are null until the next bind.
   */
  @Override public void unbind(T target) {
    target.mLlTop = null;
    target.mRecycleView = null;
    target.mTvTop = null;
  }
}
