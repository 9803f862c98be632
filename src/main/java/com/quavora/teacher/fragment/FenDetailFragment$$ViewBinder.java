/*
 * Fills the detail fragment's header text, header row and list fields from its inflated layout,
 * failing on any missing id, and nulls them again on unbind; no clicks are wired here.
 */
package com.quavora.teacher.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.quavora.teacher.R;

public class FenDetailFragment$$ViewBinder<T extends com.quavora.teacher.fragment.FenDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_top, "field 'mTvTop'");
    target.mTvTop = finder.castView(view, R.id.tv_top, "field 'mTvTop'");
    view = finder.findRequiredView(source, R.id.ll_top, "field 'mLlTop'");
    target.mLlTop = finder.castView(view, R.id.ll_top, "field 'mLlTop'");
    view = finder.findRequiredView(source, R.id.recycle_view, "field 'mRecycleView'");
    target.mRecycleView = finder.castView(view, R.id.recycle_view, "field 'mRecycleView'");
  }

  /**
   * Called from the fragment's onDestroyView so it keeps no references to a destroyed view tree.
   */
  @Override public void unbind(T target) {
    target.mTvTop = null;
    target.mLlTop = null;
    target.mRecycleView = null;
  }
}
