/*
 * Copies the four views of the exam fragment's layout into its package-level fields and makes taps
 * on the detail and statistics labels call its onClick, each through a debouncing listener; unbind
 * nulls those fields again.
 */
package com.quavora.teacher.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quavora.teacher.R;

public class ExamSingleFragment$$ViewBinder<T extends com.quavora.teacher.fragment.ExamSingleFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent from the inflated
    // layout, so the layout must hold every id bound here.
    view = finder.findRequiredView(source, R.id.tv_detail, "field 'mTvDetail' and method 'onClick'");
    target.mTvDetail = finder.castView(view, R.id.tv_detail, "field 'mTvDetail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tongji, "field 'mTvTongji' and method 'onClick'");
    target.mTvTongji = finder.castView(view, R.id.tv_tongji, "field 'mTvTongji'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.tv_top, "field 'mTvTop'");
    target.mTvTop = finder.castView(view, R.id.tv_top, "field 'mTvTop'");
  }

  /**
   * Only the fields are cleared; the click listeners stay on the old views.
   */
  @Override public void unbind(T target) {
    target.mTvDetail = null;
    target.mTvTongji = null;
    target.mViewPager = null;
    target.mTvTop = null;
  }
}
