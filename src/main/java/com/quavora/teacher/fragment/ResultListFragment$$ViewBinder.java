/*
 * Copies three views from an inflated layout onto a ResultListFragment's fields, and later clears
 * them. bind looks up each id with the Finder, casts the view to the field's type and stores it.
 * unbind nulls the same three fields.
 */
package com.quavora.teacher.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavora.teacher.R;

public class ResultListFragment$$ViewBinder<T extends ResultListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the layout lacks this id, so
    // every bound id must stay in the layout.
    view = finder.findRequiredView(source, R.id.ll_top, "field 'mLlTop'");
    target.mLlTop = finder.castView(view, R.id.ll_top, "field 'mLlTop'");
    view = finder.findRequiredView(source, R.id.recycle_view, "field 'mRecycleView'");
    target.mRecycleView = finder.castView(view, R.id.recycle_view, "field 'mRecycleView'");
    view = finder.findRequiredView(source, R.id.tv_top, "field 'mTvTop'");
    target.mTvTop = finder.castView(view, R.id.tv_top, "field 'mTvTop'");
  }

  @Override
  public void unbind(T target) {
    target.mLlTop = null;
    target.mRecycleView = null;
    target.mTvTop = null;
  }
}
