/*
 * Binds a MasterScheduleFragment's three view fields by id from its layout and clears them on
 * unbind. findRequiredView fails with the quoted field name when an id is absent, so the layout
 * must hold tv_top, ll_top and recycle_view, each of a type the field accepts.
 */
package com.quavora.teacher.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.quavora.teacher.R;

public class MasterScheduleFragment$$ViewBinder<T extends com.quavora.teacher.fragment.MasterScheduleFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_top, "field 'mTvTop'");
    target.mTvTop = finder.castView(view, R.id.tv_top, "field 'mTvTop'");
    view = finder.findRequiredView(source, R.id.ll_top, "field 'mLlTop'");
    target.mLlTop = finder.castView(view, R.id.ll_top, "field 'mLlTop'");
    view = finder.findRequiredView(source, R.id.recycle_view, "field 'mRecycleView'");
    target.mRecycleView = finder.castView(view, R.id.recycle_view, "field 'mRecycleView'");
  }

  @Override
  public void unbind(T target) {
    target.mTvTop = null;
    target.mLlTop = null;
    target.mRecycleView = null;
  }
}
