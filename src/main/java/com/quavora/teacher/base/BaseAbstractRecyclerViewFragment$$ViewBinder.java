/*
 * Binds eleven views of BaseAbstractRecyclerViewFragment by resource id into the fragment's
 * fields, and clears them again. bind runs from ButterKnife.bind in the fragment's onCreateView,
 * and unbind runs from ButterKnife.unbind in onDestroyView. The fields are therefore non-null only
 * between those two calls, which the fragment's null checks depend on.
 */
package com.quavora.teacher.base;

import android.view.View;

import butterknife.ButterKnife;

import com.quavora.teacher.R;

public class BaseAbstractRecyclerViewFragment$$ViewBinder<T extends BaseAbstractRecyclerViewFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id must exist in the inflated layout and match its field's type. findRequiredView and
   * castView fail with an error that names the field, so a layout that lacks any of these ids
   * stops binding at that id.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_bg, "field 'mIvBg'");
    target.mIvBg = finder.castView(view, R.id.iv_bg, "field 'mIvBg'");
    view = finder.findRequiredView(source, R.id.recycle_view, "field 'mRecycleView'");
    target.mRecycleView = finder.castView(view, R.id.recycle_view, "field 'mRecycleView'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.pull_to_refresh_load_progress, "field 'mPullToRefreshLoadProgress'");
    target.mPullToRefreshLoadProgress = finder.castView(view, R.id.pull_to_refresh_load_progress, "field 'mPullToRefreshLoadProgress'");
    view = finder.findRequiredView(source, R.id.tv_tips_load_more, "field 'mTvTipsLoadMore'");
    target.mTvTipsLoadMore = finder.castView(view, R.id.tv_tips_load_more, "field 'mTvTipsLoadMore'");
    view = finder.findRequiredView(source, R.id.layout_load_more, "field 'mLayoutLoadMore'");
    target.mLayoutLoadMore = finder.castView(view, R.id.layout_load_more, "field 'mLayoutLoadMore'");
    view = finder.findRequiredView(source, R.id.layout_empty, "field 'mLayoutEmpty'");
    target.mLayoutEmpty = finder.castView(view, R.id.layout_empty, "field 'mLayoutEmpty'");
    view = finder.findRequiredView(source, R.id.re_root_view, "field 'mReRootView'");
    target.mReRootView = finder.castView(view, R.id.re_root_view, "field 'mReRootView'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'mEtContent'");
    target.mEtContent = finder.castView(view, R.id.et_content, "field 'mEtContent'");
    view = finder.findRequiredView(source, R.id.tv_send_comment, "field 'mTvSendComment'");
    target.mTvSendComment = finder.castView(view, R.id.tv_send_comment, "field 'mTvSendComment'");
    view = finder.findRequiredView(source, R.id.ll_comment, "field 'mLlComment'");
    target.mLlComment = finder.castView(view, R.id.ll_comment, "field 'mLlComment'");
  }

  @Override public void unbind(T target) {
    // Nulls every bound field so the fragment holds no views after its view is destroyed. Later
    // callbacks that check these fields, such as the delayed load-more task, then see null.
    target.mIvBg = null;
    target.mRecycleView = null;
    target.mSwipeRefreshLayout = null;
    target.mPullToRefreshLoadProgress = null;
    target.mTvTipsLoadMore = null;
    target.mLayoutLoadMore = null;
    target.mLayoutEmpty = null;
    target.mReRootView = null;
    target.mEtContent = null;
    target.mTvSendComment = null;
    target.mLlComment = null;
  }
}
